/*
 * Builds JSON reports on vehicle alarms, fuel add or leak events, daily distance and ignition
 * sessions for a list of vehicle ids over a day range. Each method widens both bounds to whole
 * days, turns the id string into an Integer array through StaticHelper, and runs one SQL query
 * through the injected ToolDao with named parameters param0 onward. Rows come back sorted by
 * vehicle and then newest first, and three of the methods fold them into day groups. Every method
 * returns an object holding success, count and data, and none of them throws for errors raised
 * inside its try block.
 */
package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.weixinService;

import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class weixinServiceImpl implements weixinService {
	/**
	 * Injected by the container; each query method reads through it and keeps no other shared
	 * state.
	 */
	@Resource
	private ToolDao toolDao;
	@Override
	public String weixinVhcAlarm(String pids, String btime, String etime) {
		boolean flag = true;
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		JSONArray tempArr = new JSONArray();
		JSONObject tempjson = new JSONObject();
		Integer count = 0;
		Integer tempCount = 0;
		// The split runs before the try, so a null bound raises an exception to the caller instead
		// of giving success false.
		String start = btime.split(" ")[0];
		String end = etime.split(" ")[0];
		// Keeps only the date part and covers the whole day, so "D 08:30" becomes "D 00:00:00" for
		// the start and "D 23:59:59" for the end.
		btime = start+" 00:00:00";
		etime = end+" 23:59:59";
		try {
			Integer[] arr = StaticHelper.backIntArr(pids);
			// Style 112 gives the day as yyyymmdd in column 6, which is the group key; style 120
			// gives recvtime as yyyy-mm-dd hh:mi:ss.
			String sql = " SELECT vm.id,vm.vehicleid,vl.[车牌号码] as vhcCode,CONVERT(varchar(20),vm.recvtime,120) as recvtime,vm.cstate,vm.posinfo,CONVERT(varchar(100),vm.recvtime, 112) as static_date from  vhcalarm  vm LEFT JOIN  vehicle vl on vm.vehicleid = vl.id  where vm.vehicleid in (:param0) and vm.recvtime >=:param1 and vm.recvtime <=:param2 ORDER BY vm.vehicleid,vm.recvtime desc";
			List<Object[]> list = toolDao.findObjectSQLIn(sql, new Object[]{arr,btime,etime});
			String dateFlag = "";
			
			if(list != null && list.size() > 0){
				// Seeding the key from the first row stops an empty group from being closed on the
				// first pass.
				dateFlag = list.get(0)[6].toString();
				// group consecutive rows by their day (static_date)
				for(int i=0;i<list.size();i++){
					Object[] obj = list.get(i);
					// Rows sort by vehicle before time, so the same day starts a new group when
					// another vehicle's rows come between its runs; count is runs, not distinct
					// days.
					if(!dateFlag.equals(obj[6].toString())){
						count++;
						tempjson.put("dateflag", dateFlag);
						tempjson.put("count", tempCount);
						tempjson.put("data", tempArr);
						ja.add(tempjson);
						dateFlag = obj[6].toString();
						tempCount = 0;
						tempArr = new JSONArray();
						tempjson = new JSONObject();
					}
					// Days A, A, B give a group for A with count 2 when B first appears, then the
					// last row closes B with count 1, and count ends at 2.
					tempCount++;
					JSONObject json = new JSONObject();
					json.put("id",obj[0]);
					json.put("vhcCode",obj[2]);
					json.put("recvtime",obj[3]);
					json.put("cstate",obj[4]);
					json.put("posinfo",obj[5]);
					tempArr.add(json);
					// The last row has no later key change to close its group, so it is closed
					// here.
					if(i == list.size() -1){
						count++;
						tempjson.put("dateflag", dateFlag);
						tempjson.put("count", tempCount);
						tempjson.put("data", tempArr);
						ja.add(tempjson);
					}
				}				
			}
		} catch (Exception e) {
			// Groups already closed stay in data and count, so a failure can still return partial
			// results.
			flag = false;
			e.printStackTrace();
		}
		// An empty result gives success true, count 0 and an empty data array.
		jos.put("success", flag);
		jos.put("count", count);
		jos.put("data", ja);
		return jos.toString();
	}
	
	@Override
	public String weixinAddOrLeakOil(String pids, String btime, String etime,
			Integer type) {
		boolean flag = true;
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		JSONArray tempArr = new JSONArray();
		JSONObject tempjson = new JSONObject();
		Integer count = 0;
		Integer tempCount = 0;
		String start = btime.split(" ")[0];
		String end = etime.split(" ")[0];
		btime = start+" 00:00:00";
		etime = end+" 23:59:59";
		try {
			Integer[] arr = StaticHelper.backIntArr(pids);
			// Same layout as the alarm query but with oildv added, so the day key moves to column
			// 7; type picks which kind of oil event rows are returned.
			String sql = " SELECT ovd.id,ovd.vhcid,vl.[车牌号码] as vhcCode,CONVERT(varchar(20),ovd.createtime,120) as createtime,ovd.oildv,ovd.cstate,ovd.posinfo,CONVERT(varchar(100),ovd.createtime, 112) as static_date from  oil_vhc_dv ovd LEFT JOIN vehicle vl on ovd.vhcid = vl.id  where ovd.vhcid in (:param0) and ovd.createtime >=:param1 and ovd.createtime <=:param2 and ovd.type=:param3 ORDER BY ovd.vhcid,ovd.createtime desc";
			List<Object[]> list = toolDao.findObjectSQLIn(sql, new Object[]{arr,btime,etime,type});
			String dateFlag = "";
			
			if(list != null && list.size() > 0){
				dateFlag = list.get(0)[7].toString();
				// group consecutive rows by their day (static_date)
				for(int i=0;i<list.size();i++){
					Object[] obj = list.get(i);
					if(!dateFlag.equals(obj[7].toString())){
						count++;
						tempjson.put("dateflag", dateFlag);
						tempjson.put("count", tempCount);
						tempjson.put("data", tempArr);
						ja.add(tempjson);
						dateFlag = obj[7].toString();
						tempCount = 0;
						tempArr = new JSONArray();
						tempjson = new JSONObject();
					}
					tempCount++;
					JSONObject json = new JSONObject();
					json.put("id",obj[0]);
					json.put("vhcCode",obj[2]);
					json.put("createtime",obj[3]);
					// Parses the value as a Float and prints one decimal, so 12.36 becomes "12.4";
					// a null value throws and sets success false.
					json.put("oildv",String.format("%.1f",Float.valueOf(obj[4].toString())));
					json.put("cstate",obj[5]);
					json.put("posinfo",obj[6]);
					tempArr.add(json);
					if(i == list.size() -1){
						count++;
						tempjson.put("dateflag", dateFlag);
						tempjson.put("count", tempCount);
						tempjson.put("data", tempArr);
						ja.add(tempjson);
					}
				}				
			}
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}
		jos.put("success", flag);
		jos.put("count", count);
		jos.put("data", ja);
		return jos.toString();
	}

	@Override
	public String weixinDistance(String pids, String btime, String etime) {
		boolean flag = true;
		String start = btime.split(" ")[0];
		String end = etime.split(" ")[0];
		btime = start+" 00:00:00";
		etime = end+" 23:59:59";
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		Integer count = 0;
		try {
			Integer[] arr = StaticHelper.backIntArr(pids);
			// Rows filter on createtime but report static_date, and they are not grouped by day.
			String sql = " SELECT drt.id,drt.vehicleid,vl.[车牌号码] as vhcCode,drt.static_date,drt.distancecot from  daily_report drt LEFT JOIN vehicle vl on drt.vehicleid = vl.id   where drt.vehicleid in (:param0) and drt.createtime >=:param1 and drt.createtime<=:param2 ORDER BY drt.vehicleid,drt.createtime desc";
			List<Object[]> list = toolDao.findObjectSQLIn(sql, new Object[]{arr,btime,etime});
			if(list != null && list.size() > 0){
				// Here count is the number of rows, unlike the grouping methods where it counts
				// day groups.
				count = list.size();
				for(Object[] obj : list){
					JSONObject json = new JSONObject();
					json.put("id",obj[0]);
					json.put("vhcCode",obj[2]);
					json.put("static_date",obj[3]);
					json.put("distancecot", String.format("%.1f",Float.valueOf(obj[4].toString())));
					ja.add(json);
				}				
			}
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}
		jos.put("success", flag);
		jos.put("count", count);
		jos.put("data", ja);
		return jos.toString();
	}

	@Override
	public String weixinAcc(String pids, String btime, String etime) {
		boolean flag = true;
		String start = btime.split(" ")[0];
		String end = etime.split(" ")[0];
		btime = start+" 00:00:00";
		etime = end+" 23:59:59";
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		JSONArray tempArr = new JSONArray();
		JSONObject tempjson = new JSONObject();
		Integer count = 0;
		Integer tempCount = 0;
		try {
			Integer[] arr = StaticHelper.backIntArr(pids);
			// A session must start at or after the start bound and end at or before the end bound,
			// so one that crosses either bound is left out; groups follow the day of begin_time in
			// column 10.
			String sql = "SELECT att.id,att.vehicleid,vl.[车牌号码] as vhcCode,att.minutes,att.distance,att.s_oil,CONVERT(varchar(20),att.begin_time,120) as begin_time,CONVERT(varchar(20),att.end_time,120) as end_time,att.begin_posinfo,att.end_posinfo,CONVERT(varchar(100),att.begin_time, 112) as static_date from acc_state att LEFT JOIN vehicle vl ON att.vehicleid = vl.id  where att.vehicleid in (:param0) and att.begin_time >=:param1 and att.end_time <=:param2 ORDER BY att.vehicleid,att.begin_time desc";
			List<Object[]> list = toolDao.findObjectSQLIn(sql, new Object[]{arr,btime,etime});
			String dateFlag = "";
			if(list != null && list.size() > 0){
				dateFlag = list.get(0)[10].toString();
				// group consecutive rows by their day (static_date)
				for(int i=0;i<list.size();i++){
					Object[] obj = list.get(i);
					if(!dateFlag.equals(obj[10].toString())){
						count++;
						tempjson.put("dateflag", dateFlag);
						tempjson.put("count", tempCount);
						tempjson.put("data", tempArr);
						ja.add(tempjson);
						dateFlag = obj[10].toString();
						tempCount = 0;
						tempArr = new JSONArray();
						tempjson = new JSONObject();
					}
					tempCount++;
					JSONObject json = new JSONObject();
					json.put("id",obj[0]);
					json.put("vhcCode",obj[2]);
					// The minutes column is sent under the key accduration.
					json.put("accduration",obj[3]);
					// Only distance is rounded to one decimal; s_oil goes out as the query
					// returned it.
					json.put("distance",String.format("%.1f",Float.valueOf(obj[4].toString())));
					json.put("soil",obj[5]);
					json.put("begin_time",obj[6]);
					json.put("end_time",obj[7]);
					json.put("begin_posinfo",obj[8]);
					json.put("end_posinfo",obj[9]);
					tempArr.add(json);
					if(i == list.size() -1){
						count++;
						tempjson.put("dateflag", dateFlag);
						tempjson.put("count", tempCount);
						tempjson.put("data", tempArr);
						ja.add(tempjson);
					}
				}				
			}
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}
		jos.put("success", flag);
		jos.put("count", count);
		jos.put("data", ja);
		return jos.toString();
	}
	
}
