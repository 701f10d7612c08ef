/*
 * Builds the JSON text behind the vehicle-monitoring report pages from SQL Server queries. Most
 * public methods take a comma-separated vehicle-id string and a time window, run one or more
 * queries through the injected toolDao, copy each result row into a JSONObject inside a JSONArray,
 * and return the serialized wrapper with a success or flag key and a count. The paged reports
 * share one switch: isPage and isCount choose between findIn with page and rows and plain
 * findObject, and getCountIn supplies the total. Methods tied to the logged-in user read loginUser
 * from the Struts session, mostly through searchVehicleData. The helper choice expands short
 * dates, while idList, quoted, sqlText, sqlNumber and sqlIdList prepare values that are spliced
 * into SQL text.
 */
package cn.lantaria.exstatic.vehicle.service.impl;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.NewAccInfo;
import cn.lantaria.exstatic.bean.NewAccTongJi;
import cn.lantaria.exstatic.bean.NewAddOrLeakOil;
import cn.lantaria.exstatic.bean.TrafficForm2;
import cn.lantaria.exstatic.bean.TrafficTjForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.NewAddOrLeakOilInfo;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.Oil;
import cn.lantaria.exstatic.bean.ZongheInterFace;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.NewPlace;
import cn.lantaria.exstatic.bean.Zhbb;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import cn.lantaria.exstatic.bean.MarkRecord;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.SpeedWearForm;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.IdLingForm;
import java.util.HashMap;
import java.util.Map;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.loginUser;
import org.apache.struts2.ServletActionContext;
import cn.lantaria.exstatic.bean.RecordTimeReport;
import java.text.DecimalFormat;
import java.math.BigDecimal;

/**
 * Holds no state besides the injected DAO. Every method builds its SQL, argument array and JSON in
 * local variables, so calls do not affect each other. The session-dependent methods read the
 * current user on each call instead of caching it.
 */
public class PageServiceImpl implements PageService {

	/**
	 * All database access in this class goes through this DAO. The argument arrays passed to it
	 * list values in the order of the :param0, :param1 … placeholders in each SQL string, so a new
	 * placeholder needs a new array entry at the matching position.
	 */
	@Resource
	private ToolDao toolDao;
	private StaticHelper staticHelp;


	/**
	 * Summary per vehicle of the traffic trips whose begin and end both fall inside [btime,
	 * etime]. It reports trip count, total distance, minutes driven, fuel, group, driver, vehicle
	 * type and colour, plus an average speed computed here. The JSON wrapper always carries
	 * success, count and data. data is empty when nothing matches, and success turns false on any
	 * exception.
	 */
	@Override
	public String traffic(String vhcids, String btime, String etime, Integer page, Integer rows,String isPage,String  isCount) {
		// An id that Integer.valueOf rejects leaves a null slot instead of stopping the method, so
		// "12,abc,7" yields {12, null, 7}. The array always has one slot per comma-separated part.
		String[] aa = vhcids.split(",");
		Integer[] bb = new Integer[aa.length];
		for (int i = 0; i < aa.length; i++) {
			try {
				bb[i] = Integer.valueOf(aa[i]);
			} catch (Exception ex) {

			}
		}
		// Subquery aa totals distance, fuel and DATEDIFF minutes per vehicle and counts its trips;
		// bb adds group names and cc adds vehicle type and colour. The outer GROUP BY with MAX
		// folds a vehicle listed in several groups back into one row. The id array fills :param0,
		// :param3 and :param4 and the times fill :param1 and :param2, which is why the argument
		// array repeats bb.
		String sql = "select aa.vid as id ,MAX(aa.vhcCode) as vhcCode,max(bb.groupName) as groupName,MAX(aa.driverName) as driverName, max(aa.trfCount) as trfCount,max(aa.distance) as distance,MAX(aa.times) as times,MAX(aa.s_oil) as s_oil,MAX(cc.type) as vhcType,MAX(cc.col) as color,0 as mav " +
				"from (SELECT tra.vid as vid,sum(tra.distance) as distance,max(tra.[车牌号码]) as vhcCode,COUNT(tra.vid) as trfCount,max(d.[姓名]) as driverName, SUM(DATEDIFF(MINUTE, begin_time, end_time)) as times,sum(tra.s_oil) as s_oil from " +
				"traffic tra LEFT JOIN Vehicle v on tra.vid = v.id " +
				"LEFT JOIN Driver d ON v.DriverID = d.id " +
				"where tra.vid in (:param0) and tra.begin_time>=:param1 and tra.end_time<=:param2 GROUP BY tra.vid ) aa " +
				"LEFT JOIN (SELECT vg.VehicleID,g.[组名] as groupName from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in " +"(:param3)"
				+ ") bb ON aa.vid = bb.VehicleID " +
				"LEFT JOIN (select vhc.id as vid ,vct.[用途] as type,cl.[颜色] as col from Vehicle vhc " +
				"LEFT JOIN VehicleType vct on  vhc.VehicleTypeID = vct.id " +
				"LEFT JOIN  Color cl on  vhc.ColorID = cl.ID " +
				"WHERE vhc.id in "+ "(:param4)"+") cc ON cc.vid = aa.vid GROUP BY aa.vid " ;



		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = 0;
		List<TrafficTjForm> list = null;

		// Paging applies only when both flags are non-null and isPage is exactly "true". A null
		// isCount, or the value "TRUE", switches to the unpaged findObject path. isCount matters
		// only while paging.
		boolean isPa = false;
		boolean isCo = false;
		//解析是否进行分页
		if (isPage != null && isCount != null) {
			isPa = isPage.equals("true") ? true : false;
			isCo = isCount.equals("true") ? true : false;
		}

		try {
			if (isPa) {
				// Both branches pass the same argument array; findIn also takes page and rows.
				list = toolDao.findIn(sql,new Object[]{bb,btime,etime,bb,bb}, page, rows,new TrafficTjForm());
			}else {
				list = toolDao.findObject(sql, new Object[]{bb,btime,etime,bb,bb}, new TrafficTjForm());
			}



			// The total comes from a separate getCountIn call only when paging and isCount are
			// both on. Paging without isCount leaves count at 0. The unpaged path reports the
			// number of rows returned.
			if (list != null && list.size() > 0) {

				if (isPa){
					if (isCo) count = toolDao.getCountIn(sql, new Object[]{bb,btime,etime,bb,bb});
				}else{
					count = list.size();
				}

				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();

					json.put("id",list.get(i).getId());
					json.put("vhcCode", list.get(i).getVhcCode());
					// Group and driver names come from LEFT JOINs and are trimmed here. A vehicle
					// with no group or no driver makes trim() throw, and the whole result falls
					// into the catch block.
					json.put("groupName", list.get(i).getGroupName().trim());
					json.put("driverName", list.get(i).getDriverName().trim());
					// times holds the minutes from the SQL DATEDIFF, rendered through
					// StaticHelper.getHMS.
					json.put("times", StaticHelper.getHMS(list.get(i).getTimes()));
					json.put("distance", String.format("%.1f",list.get(i).getDistance()));
					// Average speed is distance divided by hours, where hours = minutes / 60; zero
					// minutes uses a divisor of 1 instead. Example: 30.0 km over 90 minutes gives
					// 30 / 1.5 = 20.0, and 12.0 km over 0 minutes gives 12.0.
					json.put("av_veo",String.format("%.1f",list.get(i).getDistance().floatValue()/(list.get(i).getTimes()!=0?list.get(i).getTimes()/60f:1f)));

					json.put("trfCount", list.get(i).getTrfCount());
					json.put("s_oil", String.format("%.1f",list.get(i).getS_oil()));
					json.put("color", list.get(i).getColor());
					json.put("vhcType", list.get(i).getVhcType());

					jsonarr.add(json);
				}

				js.put("success", true);
				js.put("count", count);
				js.put("data", jsonarr);

			}else{
				js.put("success", true);
				js.put("count", 0);
				js.put("data", jsonarr);
			}

		} catch (Exception ex) {
			// On any exception success becomes false and count becomes 0, but data keeps the rows
			// already appended before the failing one.
			js.put("success", false);
			js.put("count", 0);
			js.put("data", jsonarr);
			ex.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Trip-level detail behind the traffic summary: one row per traffic record inside [btime,
	 * etime], with begin and end times and addresses, minutes taken, top speed, distance and fuel.
	 * The group subquery is not grouped, so a vehicle in two groups lists each trip twice.
	 */
	@Override
	public String trafficMingxi(String vhcids, String btime, String etime, Integer page, Integer rows,String isPage,String  isCount){
		String[] aa = vhcids.split(",");
		Integer[] bb = new Integer[aa.length];
		for (int i = 0; i < aa.length; i++) {
			try {
				bb[i] = Integer.valueOf(aa[i]);
			} catch (Exception ex) {

			}
		}
		// Argument order is ids, btime, etime, ids for :param0 to :param3. msg is selected as an
		// empty string and is not copied to the JSON.
		String sql = " select aa.id as id,bb.vid as vid,aa.vhcCode as vname,bb.groupName as gname,aa.driverName as dname,aa.distance as distance,aa.times as timeTaken," +
				"aa.btime as btime,aa.etime as etime,aa.mav as maveo,aa.baddr as baddr,aa.eaddr as eaddr,'' as msg,aa.s_oil as oildv from " +
				"(SELECT tra.id as id,tra.vid as vid,tra.distance as distance,tra.[车牌号码] as vhcCode,d.[姓名] as driverName,tra.begin_time as btime,tra.end_time as etime,tra.maveo as mav," +
				"tra.begin_addr as baddr,tra.end_addr as eaddr,DATEDIFF(MINUTE, begin_time, end_time) as times,tra.s_oil as s_oil from " +
				"traffic tra LEFT JOIN Vehicle v on tra.vid = v.id " +
				"LEFT JOIN Driver d ON v.DriverID = d.id " +
				"where tra.vid in (:param0) and tra.begin_time>=:param1 and tra.end_time<=:param2) aa " +
				"LEFT JOIN (SELECT vg.VehicleID as vid,g.[组名] as groupName from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in (:param3)) bb ON aa.vid = bb.vid ";

		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = 0;
		List<TrafficForm2> list = null;

		boolean isPa = false;
		boolean isCo = false;
		//解析是否进行分页
		if (isPage != null && isCount != null) {
			isPa = isPage.equals("true") ? true : false;
			isCo = isCount.equals("true") ? true : false;
		}

		try {
			if (isPa) {
				list = toolDao.findIn(sql,new Object[]{bb,btime,etime,bb}, page, rows,new TrafficForm2());
			}else {
				list = toolDao.findObject(sql, new Object[]{bb,btime,etime,bb}, new TrafficForm2());
			}



			if (list != null && list.size() > 0) {

				if (isPa){
					if (isCo) count = toolDao.getCountIn(sql, new Object[]{bb,btime,etime,bb});
				}else{
					count = list.size();
				}

				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();

					json.put("id", list.get(i).getId());
					json.put("vhcCode", list.get(i).getVname());
					json.put("groupName", list.get(i).getGname().trim());
					json.put("driverName", list.get(i).getDname().trim());
					json.put("btime", list.get(i).getBtime());
					json.put("etime", list.get(i).getEtime());
					// times here is the raw DATEDIFF minute count, unlike the summary report,
					// which formats it with getHMS.
					json.put("times", list.get(i).getTimeTaken());
					// maveo keeps two decimals, while distance and fuel keep one.
					json.put("maveo", String.format("%.2f",list.get(i).getMaveo()));
					json.put("distance", String.format("%.1f",list.get(i).getDistance()));
					json.put("s_oil", String.format("%.1f",list.get(i).getOildv()));
					json.put("baddr", list.get(i).getBaddr());
					json.put("eaddr", list.get(i).getEaddr());

					jsonarr.add(json);
				}

				js.put("success", true);
				js.put("count", count);
				js.put("data", jsonarr);

			}else{
				js.put("success", true);
				js.put("count", 0);
				js.put("data", jsonarr);
			}

		} catch (Exception ex) {
			js.put("success", false);
			js.put("count", 0);
			js.put("data", jsonarr);
			ex.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Ignition summary per vehicle from the acc_state records that lie fully inside the window:
	 * total on-minutes, number of distinct records, fuel and distance, with group and driver
	 * names. The comma joins to Vehicle and driver drop vehicles that have no matching driver row.
	 */
	@Override
	public String accTongji(String vhcids, String btime, String etime, Integer page, Integer rows,String isPage,String  isCount) {
		String[] aa = vhcids.split(",");
		Integer[] bb = new Integer[aa.length];
		for (int i = 0; i < aa.length; i++) {
			try {
				bb[i] = Integer.valueOf(aa[i]);
			} catch (Exception ex) {

			}
		}
		// Inside aa, negative fuel on a record counts as 0 before summing, and the distance total
		// is made absolute. A zero record count becomes NULL through the CASE. The group subquery
		// gg is grouped by VehicleID, so each vehicle keeps a single row.
		String sql = "SELECT aa.id as id,aa.vid as vid,aa.vhcCode as vhcCode,gg.groupName as groupName,aa.driverName as driverName," +
				"aa.accTime as accTime,(CASE when aa.accCount=0 then NULL ELSE aa.accCount END) as accCount,aa.sOil as sOil,aa.distance as distance from (select  max(ac.id) as id," +
				"max(ac.vehicleid) as vid,max(v.[车牌号码]) as vhcCode,max(dr.[姓名]) as driverName, " +
				"sum(DATEDIFF(mi,ac.begin_time,ac.end_time)) as accTime,count(DISTINCT(ac.id)) as accCount," +
				"sum(case  when ac.s_oil<0 THEN 0 ELSE ac.s_oil END) as sOil,abs(sum(ac.distance)) as distance " +
				"from  acc_state ac,Vehicle v,driver dr  where  ac.vehicleid = v.id  and v.DriverID = dr.ID and " +
				"ac.vehicleid in (:param0) and ac.begin_time >= :param1 and ac.end_time <=:param2 GROUP BY  ac.vehicleid) " +
				"aa LEFT JOIN (select max(vg.VehicleID) as VehicleID,max(g.组名) as groupName from VehicleGroup vg " +
				"LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in "+ "(:param3)" +" group by VehicleID) gg on " +
				"gg.VehicleID = aa.vid";

		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = 0;
		List<NewAccTongJi> list = null;

		boolean isPa = false;
		boolean isCo = false;
		//解析是否进行分页
		if (isPage != null && isCount != null) {
			isPa = isPage.equals("true") ? true : false;
			isCo = isCount.equals("true") ? true : false;
		}

		try {
			if (isPa) {
				list = toolDao.findIn(sql,new Object[]{bb,btime,etime,bb}, page, rows,new NewAccTongJi());
			}else {
				list = toolDao.findObject(sql, new Object[]{bb,btime,etime,bb}, new NewAccTongJi());
			}



			if (list != null && list.size() > 0) {

				if (isPa){
					if (isCo) count = toolDao.getCountIn(sql, new Object[]{bb,btime,etime,bb});
				}else{
					count = list.size();
				}

				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();
					json.put("id", list.get(i).getId());
					json.put("vhcid", list.get(i).getVid());
					json.put("vhcCode", list.get(i).getVhcCode());
					json.put("groupName", list.get(i).getGroupName().trim());
					json.put("driverName", list.get(i).getDriverName().trim());

					json.put("accTime", StaticHelper.getHMS(list.get(i).getAccTime()));
					json.put("accCount", list.get(i).getAccCount());
					// Null fuel or null distance is shown as 0.00; other values keep two decimals,
					// e.g. 7.1 becomes "7.10".
					json.put("sOil", String.format("%.2f",list.get(i).getsOil()==null?0F:list.get(i).getsOil().floatValue()));
					json.put("distance", String.format("%.2f",list.get(i).getDistance()==null?0F:list.get(i).getDistance().floatValue()));
					jsonarr.add(json);
				}

				js.put("success", true);
				js.put("count", count);
				js.put("data", jsonarr);

			}else{
				js.put("success", true);
				js.put("count", 0);
				js.put("data", jsonarr);
			}

		} catch (Exception ex) {
			// This catch does not print the stack trace, unlike the neighbouring reports, so a
			// failure shows only as success false.
			js.put("success", false);
			js.put("count", 0);
			js.put("data", jsonarr);
		}
		return js.toString();
	}

	/**
	 * Always-paged mileage summary per vehicle: total distance and fuel from traffic, the latest
	 * trip end time, the group name, and the end address of the vehicle's highest-id trip. The
	 * count query runs first. Rows are mapped only when both count and list are non-empty.
	 */
	@Override
	public String licheng(String vhcids, String btime, String etime, Integer page,Integer rows) {
		String[] aa = vhcids.split(",");
		Integer[] bb = new Integer[aa.length];
		for (int i = 0; i < aa.length; i++) {
			try {
				bb[i] = Integer.valueOf(aa[i]);
			} catch (Exception ex) {

			}
		}
		// bb sums per vehicle using strict > and < on the window, dd picks one group per vehicle,
		// and cc finds the end address of the max-id trip in the same window. All three are inner
		// comma joins, so a vehicle needs a group and a trip to appear. The arguments run btime,
		// etime, ids, ids, btime, etime to match :param0 to :param5.
		String sql = "select DISTINCT bb.*,dd.[组名] as gname,cc.end_addr as posinfo from (SELECT  max(id) as id,vid as vid,max(rtrim(车牌号码)) as vname,'' as cname," +
				"sum(distance) as totaldistance,sum(s_oil) as oil," +
				"max(CONVERT(varchar(100),end_time,120)) as recvtime,'' as cstate from  traffic   where begin_time > :param0 " +
				"and end_time < :param1 and vid in (:param2) GROUP BY vid) bb,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID," +
				"max(d.[组名]) as [组名] FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY VehicleID) dd," +
				"(SELECT vid,end_addr from  traffic where  id in (SELECT max(id) from traffic  where vid in (:param3) and begin_time > :param4 and  end_time < :param5 group by vid)) cc " +
				"where bb.vid= dd.vehicleid  and bb.vid=cc.vid";


		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		try {

			Integer count = toolDao.getCountIn(sql,new Object[]{btime,etime,bb,bb,btime,etime});

			List<DailyReportNew> list = toolDao.findIn(sql, new Object[]{btime,etime,bb,bb,btime,etime}, page, rows,new DailyReportNew());

			// When count or list is empty, nothing is put, so the method returns "{}" with no
			// success key.
			if (count !=null && count>0 && list!=null && list.size()>0) {

				for (int i = 0; i < list.size(); i++) {

					JSONObject json = new JSONObject();

					json.put("id", list.get(i).getId());
					json.put("vhcid", list.get(i).getVid());
					json.put("vhcCode", list.get(i).getVname());
					json.put("groupName", list.get(i).getGname().trim());
					// cname is selected as a constant empty string, so driverName is always empty;
					// cstate is likewise always empty.
					json.put("driverName", list.get(i).getCname().trim());//driver

					// totaldistance is passed through unformatted, while oil is fixed to two
					// decimals.
					json.put("totaldistance", list.get(i).getTotaldistance());//行驶距离
					json.put("oil", String.format("%.2f",list.get(i).getOil()));
					json.put("recvtime", list.get(i).getRecvtime());//日期
					json.put("cstate", list.get(i).getCstate());
					json.put("posinfo",list.get(i).getPosinfo());//终点

					jsonarr.add(json);
				}

				js.put("success", true);
				js.put("count", count);
				js.put("data", jsonarr);

			}

		} catch (Exception ex) {
			js.put("success", false);
			js.put("count", 0);
			js.put("data", jsonarr);
		}
		return js.toString();
	}

	/**
	 * One row per acc_state record inside the window, ordered by vehicle and then newest first.
	 * Each row has start and end addresses, fuel, distance and on-minutes.
	 */
	@Override
	public String accMingxi(String vhcids, String btime, String etime, Integer page, Integer rows,String isPage,String  isCount) {
		String[] aa = vhcids.split(",");
		Integer[] bb = new Integer[aa.length];
		for (int i = 0; i < aa.length; i++) {
			try {
				bb[i] = Integer.valueOf(aa[i]);
			} catch (Exception ex) {

			}
		}
		// Times are converted with style 120 (yyyy-mm-dd hh:mi:ss), so ordering by the btime text
		// gives the same order as the timestamp. The arguments are btime, etime, ids.
		String sql = "SELECT  ac.id as id,ac.vehicleid as vid,v.[车牌号码] as vhcCode,convert(varchar(100),ac.begin_time,120) as btime,convert(varchar(100),ac.end_time,120) as etime,DATEDIFF(mi," +
				"ac.begin_time,ac.end_time) as accTime,ac.s_oil as sOil,ac.distance as distance,ac.cstate as cstate,ac.begin_posinfo as bpsoinfo," +
				"ac.end_posinfo as epsoinfo  from acc_state ac,vehicle v where ac.vehicleid = v.id " +
				"and ac.begin_time >=:param0  and ac.end_time <=:param1  and ac.vehicleid in (:param2) order by ac.vehicleid,btime desc";


		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = 0;
		List<NewAccInfo> list = null;

		boolean isPa = false;
		boolean isCo = false;
		//解析是否进行分页
		if (isPage != null && isCount != null) {
			isPa = isPage.equals("true") ? true : false;
			isCo = isCount.equals("true") ? true : false;
		}

		try {
			if (isPa) {
				list = toolDao.findIn(sql,new Object[]{btime,etime,bb}, page, rows,new NewAccInfo());
			}else {
				list = toolDao.findObject(sql, new Object[]{btime,etime,bb}, new NewAccInfo());
			}

			if (list != null && list.size() > 0) {

				if (isPa){
					if (isCo) count = toolDao.getCountIn(sql, new Object[]{btime,etime,bb});
				}else{
					count = list.size();
				}

				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();
					json.put("id", list.get(i).getId());
					json.put("vhcid", list.get(i).getVid());
					json.put("vhcCode", list.get(i).getVhcCode());
					json.put("btime", list.get(i).getBtime());
					json.put("etime", list.get(i).getEtime());

					json.put("accTime", StaticHelper.getHMS(list.get(i).getAccTime()));
					json.put("sOil", String.format("%.2f",list.get(i).getsOil()==null?0F:list.get(i).getsOil().floatValue()));
					json.put("distance", String.format("%.2f",list.get(i).getDistance()==null?0F:list.get(i).getDistance().floatValue()));
					// State and both addresses are trimmed. A null in any of them throws, and the
					// whole call returns success false.
					json.put("cstate", list.get(i).getCstate().trim());
					json.put("bpsoinfo", list.get(i).getBpsoinfo().trim());
					json.put("epsoinfo", list.get(i).getEpsoinfo().trim());
					jsonarr.add(json);
				}

				js.put("success", true);
				js.put("count", count);
				js.put("data", jsonarr);

			}else{
				js.put("success", true);
				js.put("count", 0);
				js.put("data", jsonarr);
			}

		} catch (Exception ex) {
			js.put("success", false);
			js.put("count", 0);
			js.put("data", jsonarr);
		}
		return js.toString();
	}

	/**
	 * Refuel summary: sums oildv over the oil_vhc_dv records with type = 0 per vehicle and counts
	 * them, largest total first. Driver and group come through inner joins, so vehicles missing
	 * either one are left out.
	 */
	@Override
	public String sOilTongji(String vhcids, String btime, String etime, Integer page, Integer rows,String isPage,String  isCount) {
		String[] aa = vhcids.split(",");
		Integer[] bb = new Integer[aa.length];
		for (int i = 0; i < aa.length; i++) {
			try {
				bb[i] = Integer.valueOf(aa[i]);
			} catch (Exception ex) {

			}
		}
		// The group subquery keeps one group per vehicle through max(). The argument array is ids,
		// btime, etime for :param0 to :param2.
		String sql ="select max(ol.id) as id,ol.vhcid AS vid,max(b.车牌号码) AS vhcCode,max(bb.[组名]) as groupName," +
				"max(dr.[姓名]) as driverName,SUM(ol.oildv) AS oil,count(ol.id) as addOrLeakcount " +
				"from oil_vhc_dv ol inner join Vehicle b on ol.vhcid=b.ID,driver dr," +
				"(select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as '组名'FROM VehicleGroup a  " +
				"INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb  where  b.DriverID = dr.ID  " +
				"and ol.vhcid = bb.VehicleID and ol.vhcid in (:param0) " +
				"and ol.createtime >=:param1 and ol.createtime <= :param2 and type=0 " +
				"group by vhcid order by oil DESC ";



		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = 0;
		List<NewAddOrLeakOil> list = null;

		boolean isPa = false;
		boolean isCo = false;
		//解析是否进行分页
		if (isPage != null && isCount != null) {
			isPa = isPage.equals("true") ? true : false;
			isCo = isCount.equals("true") ? true : false;
		}

		try {
			if (isPa) {
				list = toolDao.findIn(sql,new Object[]{bb,btime,etime}, page, rows,new NewAddOrLeakOil());
			}else {
				list = toolDao.findObject(sql, new Object[]{bb,btime,etime}, new NewAddOrLeakOil());
			}


			if (list != null && list.size() > 0) {

				if (isPa){
					if (isCo) count = toolDao.getCountIn(sql, new Object[]{bb,btime,etime});
				}else{
					count = list.size();
				}

				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();
					json.put("id", list.get(i).getId());
					json.put("vhcid", list.get(i).getVid());
					json.put("vhcCode", list.get(i).getVhcCode());
					json.put("groupName", list.get(i).getGroupName().trim());
					json.put("driverName", list.get(i).getDriverName().trim());//driver

					// A null total is shown as 0.00.
					json.put("oildv", String.format("%.2f",list.get(i).getOil()==null?0F:list.get(i).getOil().floatValue()));
					json.put("addOrLeakcount", list.get(i).getAddOrLeakcount());

					jsonarr.add(json);
				}

				js.put("success", true);
				js.put("count", count);
				js.put("data", jsonarr);

			}else{
				js.put("success", true);
				js.put("count", 0);
				js.put("data", jsonarr);
			}

		} catch (Exception ex) {
			js.put("success", false);
			js.put("count", 0);
			js.put("data", jsonarr);
			ex.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Refuel event detail: every oil_vhc_dv record with type = 0 in the window, newest first, with
	 * the event amount, tank level, odometer, state and address.
	 */
	@Override
	public String sOilMingxi(String vhcids, String btime, String etime,
			Integer page, Integer rows, String isPage, String isCount) {
		String[] str=vhcids.split(",");
		Integer[] arr=new Integer[str.length];
		for(int i=0;i<str.length;i++){
			try {
				arr[i]=Integer.valueOf(str[i]);
			} catch (Exception e) {
			}
		}
		
		
		// lng and lat are selected but not copied to the JSON. The argument array is ids, btime,
		// etime.
		String sql=" SELECT ovd.id as id,ovd.vhcid as vid,v.[\u8f66\u724c\u53f7\u7801] as vhcCode,"
				+ "CONVERT(varchar(100),ovd.createtime,120) as recvtime,ovd.oildv as addOrLeakOil,ovd.oil as oil,"
				+ "ovd.totaldistance as totaldistance,ovd.cstate as cstate,ovd.posinfo as psoinfo,ovd.lng,ovd.lat  "
				+ "from  oil_vhc_dv  ovd,vehicle v  where ovd.vhcid = v.id and ovd.vhcid in (:param0) and ovd.createtime >=:param1 and ovd.createtime <=:param2 and type = 0 order by ovd.createtime DESC";
		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = Integer.valueOf(0);

		// Declared as List<?>, so each row is cast to NewAddOrLeakOilInfo when it is read.
		List<?> list = null;
		boolean isPa = false;
		boolean isCo = false;

		if ((isPage != null) && (isCount != null)) {
			isPa = isPage.equals("true");
			isCo = isCount.equals("true");
		}
		try {
			if (isPa)
				list = this.toolDao.findIn(sql, new Object[]{arr,btime,etime}, page, rows,
						new NewAddOrLeakOilInfo());
			else {
				list = this.toolDao.findObject(sql, new Object[]{arr,btime,etime}, new NewAddOrLeakOilInfo());
			}
			if ((list != null) && (list.size() > 0)) {
				if (isPa) {
					if (isCo)
						count = this.toolDao.getCountIn(sql, new Object[]{arr,btime,etime});
				}
				else {
					count = Integer.valueOf(list.size());
				}
				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();
					json.put("id", ((NewAddOrLeakOilInfo) list.get(i))
							.getId());
					json.put("vhcid", ((NewAddOrLeakOilInfo) list.get(i))
							.getVid());
					json.put("vhcCode",
							((NewAddOrLeakOilInfo) list.get(i)).getVhcCode());
					json.put("recvtime",
							((NewAddOrLeakOilInfo) list.get(i)).getRecvtime());
					// A null amount or null tank level is shown as 0.00.
					json.put(
							"addOrLeakOil",
							String.format(
									"%.2f",
									Float.valueOf(((NewAddOrLeakOilInfo) list
											.get(i)).getAddOrLeakOil() == null ? 0.0F
											: ((NewAddOrLeakOilInfo) list.get(i))
													.getAddOrLeakOil()
													.floatValue())));
					json.put(
							"oil",
							String.format(
									"%.2f",
									Float.valueOf(((NewAddOrLeakOilInfo) list
											.get(i)).getOil() == null ? 0.0F
											: ((NewAddOrLeakOilInfo) list.get(i))
													.getOil().floatValue())));
					// beforAdd is the level before the refuel: oil - addOrLeakOil, clamped at 0.
					// Example: a level of 80.0 after adding 50.0 gives 30.00, and a level of 20.0
					// after adding 50.0 gives 0.00. Both values must be non-null here, or the call
					// ends in the catch block.
					json.put(
							"beforAdd",
							String.format(
									"%.2f",
									Float.valueOf(((NewAddOrLeakOilInfo) list.get(i))
											.getOil()
											.floatValue()
											- ((NewAddOrLeakOilInfo) list.get(i))
													.getAddOrLeakOil()
													.floatValue() < 0.0F ? 0.0F
											: ((NewAddOrLeakOilInfo) list.get(i))
													.getOil().floatValue()
													- ((NewAddOrLeakOilInfo) list
															.get(i))
															.getAddOrLeakOil()
															.floatValue())));
					// totalDistance is the odometer reading stored on the record; null is shown as
					// 0.00.
					json.put(
							"totalDistance",
							String.format(
									"%.2f",
									Float.valueOf(((NewAddOrLeakOilInfo) list
											.get(i)).getTotalDistance() == null ? 0.0F
											: ((NewAddOrLeakOilInfo) list.get(i))
													.getTotalDistance()
													.floatValue())));

					json.put("cstate",
							((NewAddOrLeakOilInfo) list.get(i)).getCstate()
									.trim());
					json.put("psoinfo",
							((NewAddOrLeakOilInfo) list.get(i)).getPsoinfo()
									.trim());

					jsonarr.add(json);
				}
				js.put("success", Boolean.valueOf(true));
				js.put("count", count);
				js.put("data", jsonarr);
			} else {
				js.put("success", Boolean.valueOf(true));
				js.put("count", Integer.valueOf(0));
				js.put("data", jsonarr);
			}
		} catch (Exception e) {
			js.put("success", Boolean.valueOf(false));
			js.put("count", Integer.valueOf(0));
			js.put("data", jsonarr);
			e.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Stop summary per vehicle from carstop_info: total stop minutes and distinct stop count, for
	 * stops with positive minutes strictly inside the window, longest total first. Group and
	 * driver come through inner joins, so vehicles missing either one are left out.
	 */
	@Override
	public String stopCar(String vhcids, String btime, String etime,
			Integer page, Integer rows, String isPage, String isCount) {
		String[] str=vhcids.split(",");
		Integer[] arr=new Integer[str.length];
		for(int i=0;i<str.length;i++){
			try {
				arr[i]=Integer.valueOf(str[i]);
			} catch (Exception e) {
			}
		}
		// GROUP BY uses the vehicle id and one escaped column, and the group and driver columns
		// use max(). The argument order here is btime, etime, ids.
		String sql="SELECT "
				+ "max(ci.id) as id,ci.vhcid as vid,b.\u8f66\u724c\u53f7\u7801 as vhcCode,"
				+ "max(gr.[\u7ec4\u540d]) as groupName,max(dr.[\u59d3\u540d]) as driverName,"
				+ "sum([minutes]) as stopTime,count(DISTINCT(ci.id)) as stopCount"
			    + "  from carstop_info ci inner join Vehicle b "
				+ " on ci.vhcid=b.ID,VehicleGroup vg,[Group] gr,driver dr "
				+ "where "
				+ "b.id=vg.vehicleID and b.DriverID = dr.ID and "
				+ "gr.id=vg.groupID and  begin_time > :param0 "
				+ "and [minutes]>0 and end_time < :param1 and vhcid in (:param2) "
				+ "group by ci.vhcid,b.\u8f66\u724c\u53f7\u7801 "
				+ " order by stopTime DESC";
		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = Integer.valueOf(0);

		List<?> list = null;
		boolean isPa = false;
		boolean isCo = false;

		if ((isPage != null) && (isCount != null)) {
			isPa = isPage.equals("true");
			isCo = isCount.equals("true");
		}
		try {
			if (isPa)
				list = this.toolDao.findIn(sql, new Object[]{btime,etime,arr}, page, rows,
						new NewStopOrStart());
			else {
				list = this.toolDao.findObject(sql, new Object[]{btime,etime,arr}, new NewStopOrStart());
			}
			if ((list != null) && (list.size() > 0)) {
				if (isPa) {
					if (isCo)
						count = this.toolDao.getCountIn(sql, new Object[]{btime,etime,arr});
				}
				else {
					count = Integer.valueOf(list.size());
				}
				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();
					json.put("id", ((NewStopOrStart) list.get(i)).getId());
					json.put("vhcid", ((NewStopOrStart) list.get(i)).getVid());
					json.put("vhcCode",
							((NewStopOrStart) list.get(i)).getVhcCode());
					json.put("groupName",
							((NewStopOrStart) list.get(i)).getGroupName().trim());
					json.put("driverName", ((NewStopOrStart) list.get(i)).getDriverName().trim());
					// Total stop minutes are formatted by getHMS under the key stopTimeStr.
					json.put("stopTimeStr", StaticHelper.getHMS(((NewStopOrStart) list.get(i)).getStopTime()));
					json.put("stopCount", ((NewStopOrStart) list.get(i)).getStopCount());

					jsonarr.add(json);
				}
				js.put("success", Boolean.valueOf(true));
				js.put("count", count);
				js.put("data", jsonarr);
			} else {
				js.put("success", Boolean.valueOf(true));
				js.put("count", Integer.valueOf(0));
				js.put("data", jsonarr);
			}
		} catch (Exception e) {
			js.put("success", Boolean.valueOf(false));
			js.put("count", Integer.valueOf(0));
			js.put("data", jsonarr);
			e.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Stop detail: one row per carstop_info record with positive minutes inside the window,
	 * ordered by vehicle and start time.
	 */
	@Override
	public String CarStopMingxi(String vhcids, String btime, String etime,
			Integer page, Integer rows, String isPage, String isCount) {
		String[] str=vhcids.split(",");
		Integer[] arr=new Integer[str.length];
		for(int i=0;i<str.length;i++){
			try {
				arr[i]=Integer.valueOf(str[i]);
			} catch (Exception e) {
			}
		}
		
		
		// The stop fields are aliased onto AccReport's property names: lng goes into hourOil, lat
		// into distance and posinfo into beginPso, while cstate and endPso are constant empty
		// strings. The JSON keys below follow those property names, not what the stop columns
		// hold.
		String sql="SELECT "
				+ "ci.id as id,"
				+ "ci.vhcid as vhcid,"
				+ "v.\u8f66\u724c\u53f7\u7801 as vhcCode,"
				+ "CONVERT(varchar(100), ci.begin_time, 120) as beginTime,"
				+ "CONVERT(varchar(100),ci.end_TIME, 120) AS endTime,"
				+ "[minutes] as times ,"
				+ "ci.lng as hourOil,"
				+ "'' as cstate," 
				+ "ci.lat as distance,"
				+ "ci.posinfo as beginPso,"
				+ "'' as endPso "
				+ " from carstop_info ci inner join Vehicle v " 
				+ " on ci.vhcid = v.ID  where  ci.begin_time >= :param0 and ci.end_time<= :param1 "
				+ "and [minutes]>0 and ci.vhcid in (:param2) Order by ci.vhcid,ci.begin_time";
		
		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = Integer.valueOf(0);

		List<?> list = null;
		boolean isPa = false;
		boolean isCo = false;

		if ((isPage != null) && (isCount != null)) {
			isPa = isPage.equals("true");
			isCo = isCount.equals("true");
		}
		try {
			if (isPa)
				list = this.toolDao.findIn(sql,new Object[]{btime,etime,arr}, page, rows,
						new AccReport());
			else {
				list = this.toolDao.findObject(sql, new Object[]{btime,etime,arr}, new AccReport());
			}
			if ((list != null) && (list.size() > 0)) {
				if (isPa) {
					if (isCo)
						count = this.toolDao.getCountIn(sql, new Object[]{btime,etime,arr});
				}
				else {
					count = Integer.valueOf(list.size());
				}
				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();
					json.put("id", ((AccReport) list.get(i)).getId());
					json.put("vhcid", ((AccReport) list.get(i)).getVhcid());
					json.put("vhcCode",
							((AccReport) list.get(i)).getVhcCode());

					// Removing "-" turns the style-120 text yyyy-mm-dd hh:mi:ss into yyyymmdd
					// hh:mi:ss. A null begin or end time throws.
					json.put("btime", ((AccReport) list.get(i)).getBeginTime().replaceAll("-", ""));

					json.put("etime", ((AccReport) list.get(i)).getEndTime().replaceAll("-", ""));

					json.put("times", StaticHelper.getHMS(((AccReport) list.get(i)).getTimes()));

					// hourOil carries the longitude value from the query, formatted to two
					// decimals.
					json.put(
							"hourOil",
							String.format("%.2f",
									((AccReport) list.get(i)).getHourOil()));

					// distance carries the latitude value; null is shown as 0.00.
					json.put(
							"distance",
							String.format(
									"%.2f",
									Float.valueOf(((AccReport) list.get(i)).getDistance() == null ? 0.0F
											: ((AccReport) list.get(i)).getDistance().floatValue())));

					json.put("cstate",
							((AccReport) list.get(i)).getCstate().trim());
					json.put("bpsoinfo",
							((AccReport) list.get(i)).getBeginPso().trim());

					// endPso is selected as an empty string, so epsoinfo is always empty.
					json.put("epsoinfo",
							((AccReport) list.get(i)).getEndPso().trim());

					jsonarr.add(json);
				}
				js.put("success", Boolean.valueOf(true));
				js.put("count", count);
				js.put("data", jsonarr);
			} else {
				js.put("success", Boolean.valueOf(true));
				js.put("count", Integer.valueOf(0));
				js.put("data", jsonarr);
			}
		} catch (Exception e) {
			js.put("success", Boolean.valueOf(false));
			js.put("count", Integer.valueOf(0));
			js.put("data", jsonarr);
			e.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Combined report per vehicle: daily_report totals for distance, fuel and refuel, joined with
	 * trip, ignition and stop counts and minutes taken from traffic, acc_state and carstop_info
	 * over the same window.
	 */
	@Override
	public String zongHeTongji(String vhcids, String btime, String etime,
			Integer page, Integer rows, String pageIs, String countIs) {
		String[] str=vhcids.split(",");
		Integer[] arr=new Integer[str.length];
		for(int i=0;i<str.length;i++){
			try {
				arr[i]=Integer.valueOf(str[i]);
			} catch (Exception e) {
			}
		}
		
		// Each LEFT JOIN subquery has one row per vehicle, so max(ISNULL(x,0)) just carries that
		// value through the outer GROUP BY, and a vehicle missing from a subquery gets 0. The
		// twelve placeholders form four (ids, btime, etime) groups, and the argument array repeats
		// them in that order.
		String sql="SELECT "
				+ "max(dr.id) as id,"
				+ "max(v.[\u8f66\u724c\u53f7\u7801]) as vhcCode,"
				+ "dr.vehicleid as vhcid,"
				+ "sum(dr.distancecot) as distance,"
				+ "sum(dr.cotgas) as oil,"
				+ "SUM(dr.addoil) as addOil,"
				+ "max(ISNULL(tra.duration,0)) as traduration,"
				+ "max(ISNULL(tra.counts,0)) as tracounts,"
				+ "max(ISNULL(acc.counts,0)) as acccounts,"
				+ "max(ISNULL(acc.duration,0)) as accduration,"
				+ "max(ISNULL(stop.counts,0)) as stopcounts,"
				+ "max(ISNULL(stop.stopduration,0)) as stopduration "
				+ "from  daily_report dr "
				+ "LEFT JOIN vehicle v on dr.vehicleid = v.id "
				+ "LEFT JOIN  (SELECT vid,count(id) as counts,sum(DATEDIFF(MINUTE,begin_time,end_time)) as duration "
				+ "from  traffic  where vid in (:param0) and begin_time >= :param1 and end_time <=:param2 "
				+ "GROUP BY vid) as tra on dr.vehicleid = tra.vid "
				+ "LEFT JOIN  (SELECT a.vehicleid as vhcid,count(a.id) as counts,sum(DATEDIFF(MINUTE,a.begin_time,a.end_time)) as duration "
				+ "from  acc_state a where  a.vehicleid in (:param3) and  a.begin_time >=:param4  and a.end_time <=:param5 "
				+ " GROUP BY a.vehicleid) as acc "
				+ "on dr.vehicleid = acc.vhcid "
				+ "LEFT JOIN   (SELECT vhcid,count(c.id) as counts,sum(DATEDIFF(MINUTE,c.begin_time,c.end_time)) as stopduration "
				+ "from carstop_info c where c.vhcid in (:param6)  and c.begin_time >=:param7 and  c.end_time <=:param8 "
				+ "GROUP BY c.vhcid) as stop on dr.vehicleid = stop.vhcid "
				+ " where dr.vehicleid in (:param9) and dr.createtime >=:param10 and dr.createtime <=:param11"
				+ " GROUP BY dr.vehicleid";
		
				
				
		JSONObject js = new JSONObject();
		JSONArray jsonarr = new JSONArray();
		Integer count = Integer.valueOf(0);

		List<ZongheInterFace> list = null;
		boolean isPa = false;
		boolean isCo = false;

		if ((pageIs != null) && (countIs != null)) {
			isPa = pageIs.equals("true");
			isCo = countIs.equals("true");
		}
		try {
			if (isPa)
				list = this.toolDao.findIn(sql, new Object[]{arr,btime,etime,arr,btime,etime,arr,btime,etime,arr,btime,etime}, page,
						rows, new ZongheInterFace());
			else {
				list = this.toolDao.findObject(sql, new Object[]{arr,btime,etime,arr,btime,etime,arr,btime,etime,arr,btime,etime},
						new ZongheInterFace());
			}
			if ((list != null) && (list.size() > 0)) {
				if (isPa) {
					if (isCo)
						count = this.toolDao.getCountIn(sql, new Object[]{arr,btime,etime,arr,btime,etime,arr,btime,etime,arr,btime,etime});
				}
				else {
					count = Integer.valueOf(list.size());
				}
				for (int i = 0; i < list.size(); i++) {
					JSONObject json = new JSONObject();
					json.put("id", ((ZongheInterFace) list.get(i)).getId());
					json.put("vhcid", ((ZongheInterFace) list.get(i)).getVhcid());
					json.put("vhcCode",
							((ZongheInterFace) list.get(i)).getVhcCode().trim());

					json.put(
							"distance",
							String.format(
									"%.2f",
									Float.valueOf(((ZongheInterFace) list.get(i)).getDistance() == null ? 0.0F
											: ((ZongheInterFace) list.get(i)).getDistance().floatValue())));

					json.put(
							"oil",
							String.format(
									"%.2f",
									Float.valueOf(((ZongheInterFace) list.get(i)).getOil() == null ? 0.0F
											: ((ZongheInterFace) list.get(i)).getOil().floatValue())));

					json.put(
							"addOil",
							String.format(
									"%.2f",
									Float.valueOf(((ZongheInterFace) list.get(i)).getAddOil() == null ? 0.0F
											: ((ZongheInterFace) list.get(i)).getAddOil().floatValue())));

					json.put("tracounts",
							((ZongheInterFace) list.get(i)).getTracounts());

					// Durations are minutes from DATEDIFF, formatted by getHMS. The list is typed,
					// so no cast is needed.
					json.put("traduration",
							StaticHelper.getHMS(list.get(i).getTraduration()));

					json.put("acccounts",
							((ZongheInterFace) list.get(i)).getAcccounts());

					json.put("accduration",
							StaticHelper.getHMS(list.get(i).getAccduration()));

					json.put("stopcounts",
							((ZongheInterFace) list.get(i)).getStopcounts());

					json.put("stopduration",
							StaticHelper.getHMS(list.get(i).getStopduration()));

					jsonarr.add(json);
				}
				js.put("success", Boolean.valueOf(true));
				js.put("count", count);
				js.put("data", jsonarr);
			} else {
				js.put("success", Boolean.valueOf(true));
				js.put("count", Integer.valueOf(0));
				js.put("data", jsonarr);
			}
		} catch (Exception e) {
			js.put("success", Boolean.valueOf(false));
			js.put("count", Integer.valueOf(0));
			js.put("data", jsonarr);
			e.printStackTrace();
		}
		return js.toString();
	}

	/**
	 * Fuel overview per vehicle: refuel total and count from oil_vhc_dv (type = 0), joined with
	 * daily_report totals of distance and consumption over the same window.
	 */
	@Override
	public String oil(String vhcids, String btime, String etime, Integer page,
			Integer rows, String pageIs, String countIs) {
		String[] str=vhcids.split(",");
		Integer[] arr=new Integer[str.length];
		for(int i=0;i<str.length;i++){
			try {
				arr[i]=Integer.valueOf(str[i]);
			} catch (Exception e) {
			}
		}
	
		// boil is computed on each daily row as cotgas / distancecot * 100, or 0 when either is
		// zero, and those per-day values are summed, so two days at 8.0 and 9.0 give 17.0. workoil
		// repeats the cotgas column. Base rows come from aa, so a vehicle with no refuel in the
		// window does not appear.
		String sql="SELECT aa.id as id,aa.vid as vhcid,bb.vname as vhcCode"
		+",aa.addoil as addoil,aa.addOrLeakcount as count,bb.cotgas as cotgas,"
		+ "bb.dis as dis," +
		"bb.boil as boil,bb.cotgas as workoil "+
		"FROM "+
				"(SELECT MAX(ovd.id) as id,MAX(ovd.vhcid) as vid,SUM(ovd.oildv) as addoil,COUNT(ovd.id) as addOrLeakcount "+
				"FROM oil_vhc_dv ovd WHERE ovd.vhcid in (:param0) AND ovd.createtime>=:param1 and ovd.createtime<=:param2 AND type=0 GROUP BY vhcid) " +
				"aa "+
				"LEFT JOIN (SELECT MAX(dr.vehicleid) as vid,MAX(v.[\u8f66\u724c\u53f7\u7801]) as vname,SUM(dr.distancecot) as dis,SUM(dr.cotgas) as cotgas,SUM(CASE WHEN dr.distancecot=0 then 0 WHEN dr.cotgas=0 then 0 else dr.cotgas/dr.distancecot*100 END) as boil FROM daily_report dr LEFT JOIN Vehicle v ON dr.vehicleid = v.id "+
				"WHERE dr.vehicleid in (:param3) AND dr.createtime>=:param4 and dr.createtime<=:param5 GROUP BY dr.vehicleid) "+
				"bb "+
				"ON aa.vid=bb.vid"; 

	JSONObject js = new JSONObject();
	JSONArray jsonarr = new JSONArray();
	Integer count = Integer.valueOf(0);

	List<Oil> list = null;
	boolean isPa = false;
	boolean isCo = false;

	if ((pageIs != null) && (countIs != null)) {
		isPa = pageIs.equals("true");
		isCo = countIs.equals("true");
	}
	try {
		if (isPa)
			list = this.toolDao.findIn(sql,new Object[]{arr,btime,etime,arr,btime,etime}, page, rows,
					new Oil());
		else {
			list = this.toolDao.findObject(sql, new Object[]{arr,btime,etime,arr,btime,etime}, new Oil());
		}
		if ((list != null) && (list.size() > 0)) {
			if (isPa) {
				if (isCo)
					count = this.toolDao.getCountIn(sql,new Object[]{arr,btime,etime,arr,btime,etime});
			}
			else {
				count = Integer.valueOf(list.size());
			}
			for (int i = 0; i < list.size(); i++) {
				JSONObject json = new JSONObject();
				json.put("id", list.get(i).getId());
				json.put("vhcid", list.get(i).getVhcid());
				// vhcCode comes from the LEFT-joined daily_report side and is trimmed, so it must
				// be present.
				json.put("vhcCode", list.get(i).getVhcCode().trim());

				json.put("addOil",
						String.format("%.2f", list.get(i).getAddoil()));
				json.put("count", list.get(i).getCount());
				json.put("cotgas",
						String.format("%.2f", list.get(i).getCotgas()));
				json.put("dis", String.format("%.2f", list.get(i).getDis()));
				json.put("boil", String.format("%.2f", list.get(i).getBoil()));
				json.put("workOil", String.format("%.2f", list.get(i).getWorkoil()));

				jsonarr.add(json);
			}
			js.put("success", Boolean.valueOf(true));
			js.put("count", count);
			js.put("data", jsonarr);
		} else {
			js.put("success", Boolean.valueOf(true));
			js.put("count", Integer.valueOf(0));
			js.put("data", jsonarr);
		}
	} catch (Exception e) {
		js.put("success", Boolean.valueOf(false));
		js.put("count", Integer.valueOf(0));
		js.put("data", jsonarr);
		e.printStackTrace();
	}
	return js.toString();
	}

    /**
     * Refuel event list: each oil_vhc_dv record with type = 0, with the vehicle's plate, type and
     * group name.
     */
    @Override
    public String addOil(String vhcids, String btime, String etime, Integer page, Integer rows, String isPage, String isCount) {
        String[] str = vhcids.split(",");
        Integer[] arr = new Integer[str.length];
        for (int i = 0; i < str.length; i++) {
            try {
                arr[i] = Integer.valueOf(str[i]);
            } catch (Exception e) {
            }
        }
        // The columns are aliased onto AccReport: createtime fills beginTime, oildv fills hourOil,
        // the vehicle type fills beginPso and the group name fills endPso. The JSON below renames
        // them to cretime, oildv, type and groupName. The group subquery is not grouped, so a
        // vehicle in two groups lists each refuel twice.
        String sql = "SELECT aa.id as id,aa.vhcid as vhcid,bb.车牌号码  as vhcCode,aa.createtime as beginTime,'' as endTime,0 as times,'' as cstate,0 as distance,aa.oildv as hourOil,bb.[用途] as beginPso,cc.groupName as endPso FROM (SELECT ovd.id,ovd.vhcid,ovd.createtime,ovd.oildv from oil_vhc_dv ovd WHERE ovd.vhcid in (:param0) AND ovd.createtime>=:param1 and ovd.createtime<=:param2 AND type=0) aa LEFT JOIN (SELECT v.id,v.车牌号码,vt.用途 FROM vehicle v LEFT JOIN VehicleType vt ON  v.VehicleTypeID=vt.id  WHERE v.id in(:param3)) bb ON aa.vhcid = bb.id LEFT JOIN (SELECT vg.VehicleID,g.[组名] as groupName from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in (:param4)) cc ON aa.vhcid=cc.vehicleID";
        JSONObject js = new JSONObject();
        JSONArray jsonarr = new JSONArray();
        Integer count = Integer.valueOf(0);
        List<AccReport> list = null;
        JSONObject json;
        boolean isPa = false;
        boolean isCo = false;
        if ((isPage != null) && (isCount != null)) {
            isPa = isPage.equals("true");
            isCo = isCount.equals("true");
        }
        try {
            if (isPa) {
                list = this.toolDao.findIn(sql, new Object[]{arr, btime, etime, arr, arr}, page, rows,
                        new AccReport());
            } else {
                list = this.toolDao.findObject(sql, new Object[]{arr, btime, etime, arr, arr},
                        new AccReport());
            }
            // The empty case is tested first here; the result shape matches the other paged
            // reports.
            if ((list == null) || (list.size() <= 0)) {
                js.put("success", Boolean.valueOf(true));
                js.put("count", Integer.valueOf(0));
                js.put("data", jsonarr);
            } else {
                if (isPa) {
                    if (isCo) {
                        count = this.toolDao.getCountIn(sql, new Object[]{arr, btime, etime, arr, arr});
                    }
                } else {
                    count = Integer.valueOf(list.size());
                }
                for (int i = 0; i < list.size(); i++) {
                    json = new JSONObject();
                    json.put("id", list.get(i).getId());
                    json.put("vhcid", list.get(i).getVhcid());
                    json.put("vhcCode", list.get(i).getVhcCode());
                    json.put("cretime", list.get(i).getBeginTime());
                    json.put("oildv", String.format("%.2f", new Object[]{
                            Float.valueOf(list.get(i).getHourOil() == null
                                    ? 0.0F
                                    : list.get(i).getHourOil().floatValue())}));
                    // Type and group name are trimmed and must be non-null.
                    json.put("type", list.get(i).getBeginPso().trim());
                    json.put("groupName", list.get(i).getEndPso().trim());
                    jsonarr.add(json);
                }
                js.put("success", Boolean.valueOf(true));
                js.put("count", count);
                js.put("data", jsonarr);
            }
        } catch (Exception e) {
            js.put("success", Boolean.valueOf(false));
            js.put("count", Integer.valueOf(0));
            js.put("data", jsonarr);
            e.printStackTrace();
        }

        return js.toString();
    }

    /**
     * Comprehensive report over a period produced by choice. Per vehicle it gives the earliest
     * departure and latest arrival from VhcOutLine, plate, driver and type, the stop-timeout alarm
     * count, daily_report distance and fuel, work distance, time and fuel from acc_state, and
     * overspeed minutes.
     */
    @Override
    public String zhbb(String changeDate, String type, String vhcids, String btime, String etime,
                       Integer page, Integer rows, String isPage, String isCount) {
        // choice returns [start, end] already expanded to full timestamps; these replace the raw
        // btime and etime for everything below.
        List listbe = choice(changeDate, type, vhcids, btime, etime);
        btime = (String) listbe.get(0);
        etime = (String) listbe.get(1);
        String sss = "vhcids: " + vhcids + "=-=-=" + btime + "=-=-=+" + etime;
        System.out.println(sss);
        String[] str = vhcids.split(",");
        Integer[] arr = new Integer[str.length];
        for (int i = 0; i < str.length; i++) {
            try {
                arr[i] = Integer.valueOf(str[i]);
            } catch (Exception e) {
            }
        }
        // aa drives the report, so only vehicles with a departure or arrival record in the window
        // appear. ISNULL substitutes zeros and a fixed sentinel timestamp for missing parts, and
        // the sentinel is turned into a blank below. There are 23 placeholders: :param1 to :param4
        // and :param19 to :param22 are the start/end pairs of the OR conditions on outtime and
        // intotime.
        String sql = "SELECT aa.id,aa.vhcid,bb.vhcCode,bb.dname,bb.type,ISNULL(dd.distance,0) as distance,ISNULL(ee.workdis,0) as workdis,ISNULL(ee.worktime,0) as worktime,ISNULL(ee.workoil,0) as workoil,ISNULL(aa.out,'1900-01-01') as out,ISNULL(gg.intime,'1900-01-01') as intime,ISNULL(cc.stopcount,0) as stopcount,dd.cotgas,dd.addoil,dd.boil,ISNULL(ff.times,0) as times FROM (select max(id) as id,max(vhcid) as vhcid,min(outtime) as out FROM VhcOutLine v WHERE v.vhcid in (:param0) AND (v.outtime>=:param1 and v.outtime<=:param2 or v.intotime>=:param3 and v.intotime<=:param4) and outtime>'1990-01-01' group by vhcid) aa LEFT JOIN (select MAX(v.id) as vid,max(v.[车牌号码]) as vhcCode,max(d.[姓名]) as dname,MAX(vct.[用途]) as type FROM  Vehicle v LEFT JOIN Driver d ON v.DriverID = d.id LEFT JOIN VehicleType vct on  v.VehicleTypeID = vct.id WHERE v.id in(:param5) GROUP BY v.id) bb ON aa.vhcid = bb.vid LEFT JOIN (select va.VehicleID as id, count(va.vehicleid) as stopcount from VhcAlarm va where va.vehicleid in (:param6) AND recvtime >=:param7 and recvtime <=:param8 AND cstate LIKE '%停车超时%' GROUP BY va.vehicleid) cc ON aa.vhcid = cc.id LEFT JOIN (SELECT MAX(dr.vehicleid) as vid,SUM(dr.cotgas) as cotgas,SUM(dr.addoil) as addoil,SUM(dr.distancecot) as distance,SUM(CASE WHEN dr.distancecot=0 then 0 WHEN dr.cotgas=0 then 0 else dr.cotgas/dr.distancecot*100 END) as boil FROM daily_report dr WHERE dr.vehicleid in (:param9)  AND dr.createtime>=:param10 AND dr.createtime<=:param11 GROUP BY dr.vehicleid) dd ON aa.vhcid=dd.vid LEFT JOIN (SELECT MAX(acc.vehicleid) as vid,SUM(acc.distance) as workdis,SUM(acc.s_oil) as workoil,SUM(acc.minutes) as worktime FROM acc_state acc WHERE acc.vehicleid in (:param12) AND acc.begin_time>=:param13 AND acc.end_time<=:param14  GROUP BY acc.vehicleid) ee ON aa.vhcid=ee.vid LEFT JOIN (SELECT MAX(ov.vhcid) as vid ,ISNULL(SUM(DATEDIFF(MINUTE,ov.begin_time, ov.end_time)),0) as times FROM overspeed_info ov WHERE ov.vhcid in (:param15) AND ov.begin_time>=:param16 AND ov.end_time<=:param17 GROUP BY ov.vhcid) as ff ON aa.vhcid=ff.vid LEFT JOIN (select max(vhcid) as vid,max(intotime) as intime from VhcOutLine v where v.vhcid in (:param18) AND(v.outtime>=:param19 and v.outtime<=:param20 or v.intotime>=:param21  and v.intotime<=:param22 ) and intotime>'1990-01-01' group by vhcid) gg on aa.vhcid=gg.vid";

        JSONObject js = new JSONObject();
        JSONArray jsonarr = new JSONArray();
        Integer count = Integer.valueOf(0);
        List<Zhbb> list = null;
        JSONObject json;
        boolean isPa = false;
        boolean isCo = false;
        if ((isPage != null) && (isCount != null)) {
            isPa = isPage.equals("true");
            isCo = isCount.equals("true");
        }
        try {
            if (isPa) {
                // The argument array must list exactly 23 values in placeholder order; ids appear
                // at positions 0, 5, 6, 9, 12, 15 and 18.
                list = this.toolDao.findIn(sql, new Object[]{arr, btime, etime, btime, etime, arr,
                                arr, btime, etime, arr, btime, etime, arr, btime, etime, arr, btime,
                                etime, arr
                                , btime, etime, btime, etime}, page, rows,
                        new Zhbb());
            } else {
                list = this.toolDao.findObject(sql, new Object[]{arr, btime, etime, btime, etime,
                        arr, arr, btime, etime, arr, btime, etime, arr, btime, etime, arr, btime,
                        etime, arr, btime
                        , etime, btime, etime}, new Zhbb());
            }
            if ((list == null) || (list.size() <= 0)) {
                js.put("success", Boolean.valueOf(true));
                js.put("count", Integer.valueOf(0));
                js.put("data", jsonarr);
            } else {
                if (isPa) {
                    if (isCo) {
                        count = this.toolDao.getCountIn(sql,
                                new Object[]{arr, btime, etime, btime, etime, arr, arr, btime,
                                        etime, arr, btime, etime, arr, btime, etime, arr,
                                        btime, etime, arr, btime, etime, btime, etime});
                    }
                } else {
                    count = Integer.valueOf(list.size());
                }
                for (int i = 0; i < list.size(); i++) {
                    json = new JSONObject();
                    json.put("id", list.get(i).getId());
                    json.put("vhcid", list.get(i).getVhcid());
                    json.put("vhcCode", list.get(i).getVhcCode());
                    json.put("dname", list.get(i).getDname());
                    json.put("type", list.get(i).getType());
                    // The first 19 characters are yyyy-MM-dd HH:mm:ss. When they equal the ISNULL
                    // default, the out time is shown as a single space. A value shorter than 19
                    // characters throws.
                    if (list.get(i).getOut().substring(0, 19).equals("1900-01-01 00:00:00")) {
                        json.put("outTime", " ");
                    } else {
                        json.put("outTime", list.get(i).getOut().substring(0, 19));
                    }
                    if (list.get(i).getIntime().substring(0, 19).equals("1900-01-01 00:00:00")) {
                        json.put("inTime", " ");
                    } else {
                        json.put("inTime", list.get(i).getIntime().substring(0, 19));
                    }
                    // Distances and fuel values keep two decimals; work time and overspeed time
                    // are minutes formatted by getHMS.
                    json.put("dis", String.format("%.2f", new Object[]{list.get(i).getDistance()}));
                    json.put("workDis", String.format("%.2f", new Object[]{list.get(i).getWorkdis()}));
                    json.put("workTime", StaticHelper.getHMS(list.get(i).getWorktime()));
                    json.put("workOil", String.format("%.2f", new Object[]{list.get(i).getWorkoil()}));
                    json.put("cotgas", String.format("%.2f", new Object[]{list.get(i).getCotgas()}));
                    json.put("boil", String.format("%.2f", new Object[]{list.get(i).getBoil()}));
                    json.put("addOil", String.format("%.2f", new Object[]{list.get(i).getAddoil()}));
                    json.put("oveTime", StaticHelper.getHMS(list.get(i).getTimes()));
                    json.put("stopCount", list.get(i).getStopcount());
                    json.put("oilQue", "0");
                    json.put("addWater", "0");
                    json.put("syxs", "0");
                    json.put("qxcs", "0");
                    jsonarr.add(json);
                }
                js.put("success", Boolean.valueOf(true));
                js.put("count", count);
                js.put("data", jsonarr);
            }
        } catch (Exception e) {
            js.put("success", Boolean.valueOf(false));
            js.put("count", Integer.valueOf(0));
            js.put("data", jsonarr);
            e.printStackTrace();
        }

        return js.toString();
    }

    // Expands short date inputs into full start/end timestamps for the chosen period (day, week, month or range).
    public List choice(String changeDate, String type, String vhcids, String btime, String etime) {
        // Expansion happens only when both strings are shorter than 19 characters, i.e. not
        // already yyyy-MM-dd HH:mm:ss. Otherwise both are returned unchanged.
        if ((btime.length() < 19) && (etime.length() < 19)) {
            if (changeDate.equals("day")) {
                // etime is set first because it is derived from the unmodified btime: a day D
                // becomes D 00:00:00 to D 23:59:59.
                etime = btime + " 23:59:59";
                btime = btime + " 00:00:00";
            } else if (changeDate.equals("week")) {
                // A week ends at the end of day btime and starts seven days earlier at midnight,
                // so it spans eight calendar days, from D-7 through D.
                etime = btime + " 23:59:59";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                Date now = null;
                try {
                    now = sdf.parse(btime);
                    Calendar c = Calendar.getInstance();
                    c.setTime(now);

                    // Field 5 is Calendar.DATE, so this subtracts seven days and rolls the month
                    // and year as needed.
                    c.add(5, -7);
                    Date before = c.getTime();
                    btime = sdf.format(before);
                    btime = btime + " 00:00:00";
                } catch (Exception ex) {
                    // If parsing fails, etime is already expanded but btime stays a bare date and
                    // is returned that way.
                    ex.printStackTrace();
                }
            } else if (changeDate.equals("month")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                Date now = new Date();
                Date month = null;
                // btime here is yyyy-MM. The current month runs from its first day to today at
                // 23:59:59; any other month runs to its last day.
                if (btime.equals(sdf.format(now))) {
                    btime = btime + "-01 00:00:00";
                    etime = sdf1.format(now) + " 23:59:59";
                } else {
                    btime = btime + "-01 00:00:00";
                    try {
                        // SimpleDateFormat.parse reads only the leading yyyy-MM of the expanded
                        // string and ignores the rest, so this parses the first of the month.
                        month = sdf.parse(btime);
                        Calendar c = Calendar.getInstance();
                        c.setTime(month);
                        // Field 5 is again the day of month. Its actual maximum is 28 to 31
                        // depending on month and year, e.g. 30 for a 30-day month.
                        int lastDay = c.getActualMaximum(5);
                        c.set(5, lastDay);

                        etime = sdf1.format(c.getTime()) + " 23:59:59";
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                // Any other changeDate is an explicit range: btime gets 00:00:00 and etime gets
                // 23:59:59.
                btime = btime + " 00:00:00";
                etime = etime + " 23:59:59";
            }
        }
        // A raw list of two strings: index 0 is the start and index 1 the end. Callers cast both
        // back to String.
        List li = new ArrayList();
        li.add(btime);
        li.add(etime);
        return li;
    }

    /**
     * Departure or arrival records from VhcOutLine for the period produced by choice, with the
     * plate and the polygon name parsed out of intostates.
     */
    @Override
    public String outInto(String changeDate, String type, String vhcids, String btime, String etime,
                          Integer page, Integer rows, String isPage, String isCount, Integer outInto) {
        List listbe = choice(changeDate, type, vhcids, btime, etime);
        btime = (String) listbe.get(0);
        etime = (String) listbe.get(1);

        String[] str = vhcids.split(",");
        Integer[] arr = new Integer[str.length];
        for (int i = 0; i < str.length; i++) {
            try {
                arr[i] = Integer.valueOf(str[i]);
            } catch (Exception e) {
            }
        }
        String sql = "";
        // outInto 0 lists departures (outTime filled, intoTime empty); any other value lists
        // arrivals. Row_Number over the plate supplies the id. The filter on the shown time column
        // drops rows whose value is not after a fixed cutoff.
        if (outInto.intValue() == 0) {
            sql = "select Row_Number() over (order by veh.[车牌号码]) as id,veh.[车牌号码] as vhcCode,v.outtime as outTime,'' as intoTime,0 as times, v.intostates as areaName from VhcOutLine v left join vehicle veh on v.vhcid=veh.id where v.vhcid in (:param0) AND(v.outtime>=:param1 and v.outtime<=:param2 or v.intotime>=:param3 and v.intotime<=:param4 ) and v.outtime>'1990-01-01'";
        } else {
            sql = "select Row_Number() over (order by veh.[车牌号码]) as id,veh.[车牌号码] as vhcCode,v.intotime as intoTime,'' as outTime,0 as times, v.intostates as areaName from VhcOutLine v left join vehicle veh on v.vhcid=veh.id where v.vhcid in (:param0) AND(v.outtime>=:param1 and v.outtime<=:param2 or v.intotime>=:param3 and v.intotime<=:param4 ) and v.intotime>'1990-01-01'";
        }
        JSONObject js = new JSONObject();
        JSONArray jsonarr = new JSONArray();
        Integer count = Integer.valueOf(0);
        List<AreaForm> list = null;
        JSONObject json;
        boolean isPa = false;
        boolean isCo = false;
        if ((isPage != null) && (isCount != null)) {
            isPa = isPage.equals("true");
            isCo = isCount.equals("true");
        }
        try {
            if (isPa) {
                // The arguments are ids, btime, etime, btime, etime, matching the OR of the two
                // time windows.
                list = this.toolDao.findIn(sql, new Object[]{arr, btime, etime, btime, etime}, page, rows,
                        new AreaForm());
            } else {
                list = this.toolDao.findObject(sql, new Object[]{arr, btime, etime, btime, etime},
                        new AreaForm());
            }
            if ((list == null) || (list.size() <= 0)) {
                js.put("success", Boolean.valueOf(true));
                js.put("count", Integer.valueOf(0));
                js.put("data", jsonarr);
            } else {
                if (isPa) {
                    if (isCo) {
                        count = this.toolDao.getCountIn(sql, new Object[]{arr, btime, etime, btime, etime});
                    }
                } else {
                    count = Integer.valueOf(list.size());
                }
                for (int i = 0; i < list.size(); i++) {
                    json = new JSONObject();
                    String pass = "";
                    json.put("id", list.get(i).getId());
                    json.put("vname", list.get(i).getVhcCode());
                    json.put("outTime", list.get(i).getOutTime());
                    json.put("intoTime", list.get(i).getIntoTime());
                    // pass is the text between the last "多边形:" (4 characters, hence the +4) and
                    // the last ")"; e.g. "区域(多边形:北门)" gives "北门". An empty areaName gives "", and
                    // a null one throws.
                    if (list.get(i).getAreaName().length() != 0) {
                        pass = list.get(i).getAreaName().substring(
                                list.get(i).getAreaName().lastIndexOf("多边形:") + 4,
                                list.get(i).getAreaName().lastIndexOf(")"));
                    } else {
                        pass = "";
                    }
                    json.put("pass", pass);

                    jsonarr.add(json);
                }
                js.put("success", Boolean.valueOf(true));
                js.put("count", count);
                js.put("data", jsonarr);
            }
        } catch (Exception e) {
            js.put("success", Boolean.valueOf(false));
            js.put("count", Integer.valueOf(0));
            js.put("data", jsonarr);
            e.printStackTrace();
        }

        return js.toString();
    }

    /**
     * Current positions from Position_Last for the given vehicles whose memo text contains place,
     * ordered by receive time.
     */
    @Override
    public String newPlace(String vhcids, String place) {
        String[] str = vhcids.split(",");
        Integer[] arr = new Integer[str.length];
        for (int i = 0; i < str.length; i++) {
            try {
                arr[i] = Integer.valueOf(str[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<NewPlace> list = null;
        // place is wrapped as %place% for LIKE and bound as :param1, so its characters are not
        // spliced into the SQL text.
        String sql = "SELECT Row_Number() over (order by pl.[接收时间]) as id,v.id as vid,v.[车牌号码] as vname,pl.[接收时间] as recvtime,pl.GPS时间 as gpsTime,v.GPRS号码 as sbid,v.[车机号码] as SIM,pl.[经度] as jd,pl.[纬度] as wd,pl.[有效性] as yxx,pl.[状态2] as cstate,pl.memo  as place  FROM Position_Last pl LEFT JOIN Vehicle v ON pl.vehicleid=v.id WHERE v.id in (:param0) and pl.memo like :param1 ORDER BY pl.[接收时间]";

        try {
            // A failed query leaves list null. That case falls to the else branch and returns
            // success true with an empty data array.
            list = this.toolDao.findObject(sql, new Object[]{arr, "%" + place + "%"}, new NewPlace());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        JSONObject json = null;
        NewPlace np = null;
        Integer count = Integer.valueOf(0);
        if ((list != null) && (list.size() > 0)) {
            count = Integer.valueOf(list.size());
            for (int i = 0; i < list.size(); i++) {
                np = list.get(i);
                json = new JSONObject();
                // yxx 0 means invalid (无效); any other value keeps valid (有效).
                String isYx = "有效";
                // A row that throws while being mapped is skipped silently, but count has already
                // been set to the full list size.
                try {
                    if (np.getYxx().intValue() == 0) {
                        isYx = "无效";
                    }
                    json.put("id", np.getId());
                    json.put("vhcid", np.getVid());
                    json.put("vhcCode", np.getVname());
                    json.put("recvtime", np.getRecvtime().substring(0, 19));
                    json.put("gpstime", np.getGpsTime().substring(0, 19));
                    json.put("sbid", np.getSbid());
                    json.put("sim", np.getSIM());
                    // Longitude and latitude are cut to two decimals.
                    json.put("jd", String.format("%.2f", new Object[]{np.getJd()}));
                    json.put("wd", String.format("%.2f", new Object[]{np.getWd()}));
                    json.put("isYx", isYx);
                    json.put("cstate", np.getCstate());
                    json.put("place", np.getPlace());
                    ja.add(json);
                } catch (Exception e) {
                }
            }
            jos.put("count", count);
            jos.put("success", Boolean.valueOf(true));
            jos.put("data", ja);
        } else {
            jos.put("count", count);
            jos.put("success", Boolean.valueOf(true));
            jos.put("data", ja);
        }
        return jos.toString();
    }

    //超速违规统计
    @Override
    public String carWeiGui(String changeDate, String type, String vhcids, String btime, String etime) {

        // Overspeed count per vehicle over a period from choice, so short date inputs are expanded
        // the same way as in zhbb.
        List listbe = choice(changeDate, type, vhcids, btime, etime);

        btime = (String) listbe.get(0);
        etime = (String) listbe.get(1);

        String tmp[] = vhcids.split(",");
        Integer arr[] = new Integer[tmp.length];
        for(int i = 0;i<tmp.length;i++){
            try{
                arr[i] = Integer.valueOf(tmp[i]);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        List<SpeedWearForm> list = null;

        // Counts the overspeed_info records per vehicle where minoversp exceeds veolimited inside
        // the window. The other columns are fixed values so the row fits SpeedWearForm.
        String sql = "SELECT aa.id as id,aa.vhcid as vhcid,aa.overcount as speedWear,bb.vhcCode as vhcCode,0 as motorid,'' as groupName,'' as recvTime,0 as currentOil,0 as totalOil,0 as liquidLevel FROM (SELECT  MAX(id) as id,vhcid,COUNT(vhcid) as overcount from overspeed_info WHERE vhcid in (:param0) and begin_time>=:param1 AND end_time<=:param2  AND minoversp>veolimited GROUP BY vhcid) aa LEFT JOIN (select MAX(v.id) as vid,max(v.[车牌号码]) as vhcCode FROM  Vehicle v  WHERE v.id in(:param3) GROUP BY v.id ) bb ON aa.vhcid=bb.vid";
        try{
            list = toolDao.findObject(sql,new Object[]{arr,btime,etime,arr},new SpeedWearForm());
        }catch (Exception e){
            e.printStackTrace();
        }


        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        SpeedWearForm wg = null;
        Integer count = 0;

        if(list != null && list.size()>0 ){
            count = list.size();
            for(int i = 0;i<list.size();i++){
                wg = list.get(i);

                JSONObject json = new JSONObject();
                try{

                    json.put("vhcid",wg.getVhcid());
                    json.put("vname",wg.getVhcCode());
                    json.put("overCount",wg.getSpeedWear());
                    // motorid is selected as the constant 0, so weiGui is always 0.
                    json.put("weiGui",wg.getMotorid());

                    ja.add(json);
                }catch (Exception e){

                }
            }
            jos.put("count",count);
            jos.put("success",true);
            jos.put("data",ja);
        }else {
            jos.put("count",count);
            jos.put("success",true);
            jos.put("data",ja);
        }
        return jos.toString();
    }

    //区域到时
    @Override
    public String getMarkRecord(String vhcids, String btime, String etime) {
        // Region-arrival list: every region-entry event of the vehicles in the window, with the
        // marker, the vehicle's position projected through StaticHelper.BLToGauss, and the minutes
        // until its next entry.
        String tmp[] = vhcids.split(",");
        Integer arr[] = new Integer[tmp.length];
        for(int i = 0;i<tmp.length;i++){
            try{
                arr[i] = Integer.valueOf(tmp[i]);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        List<MarkRecord> list = null;

        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        Integer count = 0;
        Boolean flag = true;

        int iType = 0; //坐标转换类型
        int Degree = 3; //投影带宽（度）

        double lat = 0;
        double lon = 0;

        List listXY = null;

        // Each row has the marker title and coordinates and the vehicle's group. duration is the
        // minutes from this entry to the same vehicle's next entry with a higher id in the window,
        // and 0 when there is none. The arguments are ids, btime, etime, ids, btime, etime.
        String sql = "SELECT vr.id,vr.vehicleid as vhcid,veh.[车牌号码] as vhcCode,gg.[组名] as groupName,um.title as markName,um.lat2 as markLng,um.lng2 as markLat,vr.recvtime as intotime,vr.lng,vr.lat,vr.posinfo,ISNULL(DATEDIFF(MINUTE, vr.recvtime, (SELECT TOP 1 recvtime FROM VhcRegion a WHERE a.id>vr.id  and a.vehicleid=vr.vehicleid and vehicleid in (:param0) AND a.recvtime>=:param1  AND a.recvtime<=:param2   and cstate like '%进区域%' ORDER BY recvtime)),0) as duration,0 as lat_x,0 as lng_y FROM VhcRegion vr LEFT JOIN UserMarker um ON vr.markid = um.id LEFT JOIN vehicle veh ON vr.vehicleid = veh.id LEFT JOIN (select max(a.GroupID) as groupid ,a.VehicleID,max(b.[组名]) as 组名 FROM VehicleGroup a INNER JOIN [Group] b ON a.GroupID = b.ID GROUP BY a.vehicleid) gg ON vr.vehicleid = gg.vehicleid WHERE vr.vehicleid in (:param3)  AND vr.recvtime>=:param4 AND vr.recvtime<=:param5 AND vr.cstate like '%进区域%' ORDER BY gpstime";


        try{
            list = toolDao.findObject(sql,new Object[]{arr,btime,etime,arr,btime,etime},new MarkRecord());
            if(list != null && list.size()>0){
                count = list.size();
                for(int i = 0;i<list.size();i++){

                    // BLToGauss gets latitude and then longitude as floats, plus iType and Degree.
                    // Element 0 of its result feeds lat_x and element 1 feeds lng_y. A null lat or
                    // lng throws here, before the null checks below.
                    listXY = StaticHelper.BLToGauss(list.get(i).getLat().floatValue(),list.get(i).getLng().floatValue(),iType,Degree);

                    JSONObject json = new JSONObject();

                    json.put("id",list.get(i).getId());
                    json.put("vhcCode",list.get(i).getVhcCode().trim());
                    json.put("groupName",list.get(i).getGroupName()==null?"":list.get(i).getGroupName().trim());
                    json.put("markName",list.get(i).getMarkName()==null?"":list.get(i).getMarkName().trim());
                    json.put("markLng",list.get(i).getMarkLng() == null?"":String.format("%.5f",list.get(i).getMarkLng()));
                    json.put("markLat",list.get(i).getMarkLat() == null?"":String.format("%.5f",list.get(i).getMarkLat()));
                    json.put("intotime",list.get(i).getIntoTime());
                    // duration is a minute count formatted by getHMS. Coordinates keep five
                    // decimals and the projected values seven.
                    json.put("duration",list.get(i).getDuration()==null?"":StaticHelper.getHMS(list.get(i).getDuration().intValue()));
                    json.put("lng",list.get(i).getLng() == null?"":String.format("%.5f",list.get(i).getLng()));
                    json.put("lat",list.get(i).getLat()== null?"":String.format("%.5f",list.get(i).getLat()));
                    json.put("lat_x",listXY.get(0) == null?"":String.format("%.7f",Double.parseDouble(listXY.get(0).toString())));
                    json.put("lng_y",listXY.get(1) == null?"":String.format("%.7f",Double.parseDouble(listXY.get(1).toString())));
                    json.put("psoinfo",list.get(i).getPosinfo()==null?"":list.get(i).getPosinfo());

                    ja.add(json);
                }
            }

            // The keys are written only after the loop succeeds, so any exception returns "{}".
            jos.put("success",flag);
            jos.put("count",count);
            jos.put("data",ja);
        }catch (Exception e){
            flag = false;
            e.printStackTrace();
        }
        return jos.toString();
    }

    //区域超速
    @Override
    public String getQuyuOverSpeedVhcalarm(String vhcids, String btime, String etime, String mparam) {
        // Overspeed alarms raised inside regions for the vehicles in the window, optionally
        // narrowed to states that contain mparam.
        vhcids.split(",");
        Integer[] iint = StaticHelper.backIntArr(vhcids);
        Object[] obj = null;
        List<OverSpeedAlarm> list = null;
        List<Object[]> list1 = null;
        Boolean flag = true;
        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        Integer count = 0;

        // A non-empty mparam adds a cstate LIKE :param3 clause and a fourth argument %mparam%, so
        // the placeholder count and the array length stay in step.
        String where = "";
        Object[] params = new Object[]{iint,btime,etime};
        if(!mparam.equals("")){//如果区域名称不等于空，那么进行区域名称查找
            where = "and a.cstate like :param3";
            params = new Object[]{iint,btime,etime,"%" + mparam + "%"};
        }


        // Keeps alarms whose state contains a region marker and the overspeed marker. Driver and
        // group are inner-joined, so vehicles without a driver row are skipped, and DISTINCT keeps
        // separate rows for a vehicle's different groups.
        String sql = "select DISTINCT a.id as id,b.车牌号码 as vname,gr.[组名]  as groupName,d.[姓名] as driver," +
                "d.[手机号码] as phoneNum,CONVERT(varchar(20),a.recvtime,120) as recvtime,veo as veo,direct as direct," +
                "(CASE WHEN ISNUMERIC(AV) =0  THEN 1 ELSE AV  END) as av ,cstate as cstate," +
                "posinfo as posinfo,a.veolimited as veolimit,b.remark as remark,'' as lng,'' as lat," +
                "'' as type,'' as col from VhcAlarm a,Vehicle b, driver d," +
                "VehicleGroup vg,[Group] gr where a.vehicleid = b.id and  b.DriverID = d.ID and b.id=vg.vehicleID and gr.id=vg.groupID and a.VehicleID in(:param0)  " +
                "and (a.cstate like '%在区域超速报警%' OR a.cstate like '%在区域%' ) and a.cstate like '%超速报警%' and a.recvtime >=:param1  and a.recvtime <=:param2  " + where + " Order by recvtime ";

        try{
            list1 = toolDao.findObjectSQLIn(sql, params);
            if(list1 != null && list1.size()>0){
                count = list1.size();
                for(int i = 0 ;i<list1.size();i++){
                    JSONObject json = new JSONObject();
                    obj = list1.get(i);

                    // Columns are read by position: 0 id, 1 plate, 2 group, 3 driver, 4 phone, 5
                    // time, 6 speed, 9 state, 10 address, 11 limit, 12 remark. The direction, av
                    // and constant columns are not output.
                    json.put("id",obj[0]);
                    json.put("vhcCode",obj[1]);
                    json.put("groupName",obj[2]);
                    json.put("driverName",obj[3]);
                    json.put("phoneNum",obj[4]);
                    json.put("recvtime",obj[5]);
                    json.put("veo",obj[6]);
                    json.put("veolimited",obj[11]);
                    json.put("cstate",obj[9]);
                    json.put("remark",obj[12]);
                    json.put("spoinfo",obj[10]);

                    ja.add(json);
                }
            }
            // As in getMarkRecord, the keys are set only on success, so an exception returns "{}".
            jos.put("success",flag);
            jos.put("count",count);
            jos.put("data",ja);
        }catch (Exception e){
            flag = false;

            e.printStackTrace();
        }
        return jos.toString();
    }

    //超速统计
    @Override
    public String roxioverspeed(String vhcids,String btime,String etime,String duration, String veolimited, String veo) {
        // Overspeed episodes with optional minimums on duration in seconds, speed limit and
        // maximum speed, with the group name and the overspeed ratio.
        Integer []iint = StaticHelper.backIntArr(vhcids);
        System.out.println(vhcids);


        // Keeps overspeed_info episodes whose maximum speed exceeds the limit and that meet all
        // three minimums. overs is maxoversp / veolimited, with 0 for a zero limit.
        String sql = "select oif.id,bb.[组名] as groupName,oif.vhcid,vl.[车牌号码],oif.veolimited,oif.roadlevel," + "case when oif.veolimited=0 then 0 else (oif.maxoversp/oif.veolimited) end  as overs," +
                "CONVERT(VARCHAR(20),oif.begin_time,120) as btime," +
                "CONVERT(VARCHAR(20),oif.end_time,120) as etime,DATEDIFF(SECOND,oif.begin_time,oif.end_time) as duration," +
                "oif.overspEvDis as distance,oif.maxoversp,oif.av_sp,oif.posinfo  from  overspeed_info  oif left join vehicle vl on oif.vhcid = vl.id " +
                "LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID ,max(d.[组名]) as '组名' FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) as bb on oif.vhcid = bb.vehicleid  where oif.maxoversp > oif.veolimited and oif.vhcid in (:param0) and oif.begin_time>=:param1 and oif.end_time<=:param2 " +
                "and DATEDIFF(SECOND,oif.begin_time,oif.end_time) >=:param3 and oif.veolimited >=:param4 and oif.maxoversp >=:param5";


        List<Object[]> list = null;
        Boolean flag = true;
        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        Integer count = 0;

        // A threshold that does not parse stays 0, so an empty duration, veolimited or veo removes
        // that minimum.
        Integer durations = 0;
        Integer veolimiteds = 0;
        Integer veos = 0;

        try{
            durations = Integer.valueOf(duration);
        }catch (Exception e){}

        try{
            veolimiteds = Integer.valueOf(veolimited);
        }catch (Exception e){}

        try{
            veos = Integer.valueOf(veo);
        }catch (Exception e){}


        try{
            list = toolDao.findObjectSQLIn(sql,new Object[]{iint,btime,etime,durations,veolimiteds,veos});
        }catch (Exception e){
            // A failed query is only printed; the method then returns success true with count 0.
            e.printStackTrace();
        }

        if(list != null && list.size()>0){
            count = list.size();
            for(Object obj[]:list){
                JSONObject json = new JSONObject();
                //id,vhcCode,GroupName,VehicleLimit,RoadLevel,OverCount,BTime,ETime,Timelong,Distance,MaxVeo,AvVeo,Location;
                json.put("id",obj[0]);
                json.put("groupName",obj[1]==null?"":obj[1].toString().trim());
                json.put("vhcCode",obj[3]==null?"":obj[3].toString().trim());
                json.put("veolimited",obj[4]);
                json.put("roadlevel",obj[5]);
                // overs is shown as a percentage with one decimal: a ratio of 1.25 becomes
                // "125.0%".
                json.put("overs",String.format("%.1f",Float.valueOf(obj[6].toString())*100)+"%");
                json.put("btime",obj[7]);
                json.put("etime",obj[8]);
                // duration is in seconds, hence getHMSBySecond; a null duration counts as 0.
                json.put("duration",StaticHelper.getHMSBySecond(Integer.valueOf(obj[9]==null?"0":obj[9].toString())));
                json.put("distance",String.format("%.1f",Float.valueOf(obj[10].toString())));
                json.put("maxveo",String.format("%.0f",Float.valueOf(obj[11].toString())));
                json.put("avveo",String.format("%.0f",Float.valueOf(obj[12].toString())));
                json.put("posinfo",obj[13]);

                ja.add(json);

            }
        }
        jos.put("success",flag);
        jos.put("count",count);
        jos.put("data",ja);

        return jos.toString();
    }

	/**
	 * Looks up vehicles by user name, group name or plate, checked in that order. The first
	 * non-empty argument decides the branch and the others are ignored. Each branch first finds
	 * matching ids with LIKE, then loads vehicle rows with group, user and overdue time. An
	 * unmatched name returns success false with a msg; if all three are empty, the result is "{}".
	 */
	@Override
	public String userTer(String vhcCode, String userName, String groupName) {
		JSONObject jos=new JSONObject();
        JSONArray ja=new JSONArray();
        String sql="";
       
        int count=0;
        
        
        //判断搜索条件
        if (userName!=null&&!userName.equals("")) {
        	// Only users with del = 0 match; the name is bound as %userName%.
        	sql="SELECT er.id,er.[监控员名称] as username from  [user] er where  er.[监控员名称] like :param0 and er.del=0";
        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{"%"+userName+"%"});
       	 	if(list!=null && list.size()>0){
       	 		//获取用户id	 		
       	 		String userids="";
      	
       			// Builds a comma list of the matched user ids, e.g. rows 4 and 9 give "4,9".
       			for(int i=0;i<list.size();i++){
        			if(userids.equals("")){
        				userids=list.get(i)[0].toString();
        			}else{
        				userids+=","+list.get(i)[0].toString();
        			}
       			}
       			//根据用户id获取车辆列表
       			if(!userids.equals("")){
        			// UNION merges the vehicles reached through the user's groups with the
        			// vehicles assigned to the user directly, removing duplicate rows, ordered by
        			// overdue time. The columns are id, user name, group, plate, overdue time.
        			sql="SELECT  aa.* FROM (SELECT er.id,er.[监控员名称] as username,gr.[组名],vce.[车牌号码],vce.overduetime from  [user] er LEFT JOIN UserGroup ug  on er.id = ug.userid LEFT JOIN [Group] gr ON ug.groupid=gr.id LEFT JOIN VehicleGroup vg on ug.groupid = vg.groupid LEFT JOIN vehicle vce on vg.vehicleid = vce.id where  er.id in (:param0) and er.del=0 and vce.del = 0 "+ 
        					"UNION "+
        					"SELECT u.id,u.[监控员名称] as username,g.[组名] as [组名],v.车牌号码,v.overduetime FROM [User] u LEFT JOIN UserVehicle uv ON u.id=uv.userid "+
        					"LEFT JOIN vehicle v ON uv.vhcid=v.id LEFT JOIN VehicleGroup vg  ON v.id=vg.vehicleid LEFT JOIN [Group] g ON vg.groupID=g.id WHERE u.id in (:param1) AND u.del=0 AND v.del = 0"+ 
        					") aa ORDER BY aa.overduetime";  	
        			    // The same id array fills :param0 and :param1 of the two halves.
        			    Integer[] iint=StaticHelper.backIntArr(userids);
        			  	List<Object[]> vhcMap=toolDao.findObjectSQLIn(sql, new Object[]{iint,iint});
         				if(vhcMap!=null && vhcMap.size()>0){
         					count=vhcMap.size();
	    				    for(Object[] map:vhcMap) {
	                            JSONObject temp = new JSONObject();
	                            temp.put("id", map[0]);
	                            // The indexes follow the column order above: plate at 3, group at
	                            // 2, user at 1.
	                            temp.put("vhcCode", map[3]==null?"":map[3].toString().trim());
	                            temp.put("groupName",map[2]==null?"":map[2].toString().trim());
	                            temp.put("userName", map[1]==null?"":map[1].toString().trim());
	                            temp.put("overTime", map[4]==null?"":map[4].toString().trim());
                                ja.add(temp);
                            } 	
         				}
        		}
        		jos.put("success", true);
        		jos.put("count", count);//返回查询车辆个数
        		jos.put("data", ja);
      		}else{
      			jos.put("success", false);
      			jos.put("msg", "用户不存在");
      		}
       	 	
        }else if (groupName!=null&&!groupName.equals("")) {
        	// Groups are matched by name with del = 0.
        	sql="SELECT gp.id,gp.[组名] from [Group] gp where gp.[组名] like :param0 and del = 0";
        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{"%"+groupName+"%"});
       	 	if(list!=null && list.size()>0){
       	 		//获取分组id
       	 		String groupids="";
       			for(int i=0;i<list.size();i++){
        			if(groupids.equals("")){
        				groupids=list.get(i)[0].toString();
        			}else{
        				groupids+=","+list.get(i)[0].toString();
        			}
       			}
       			//根据分组id获取车辆列表  
       			if(!groupids.equals("")){
       				// The first half lists the group's vehicles with the group's users; the second
       				// half, grouped by user, adds a row for each directly assigned user. Columns
       				// here are group id, group name, user, plate, overdue time, so group and user
       				// swap positions compared with the user branch.
       				sql="SELECT g.id,g.[组名] as groupname,u.[监控员名称] as username,v.[车牌号码] as vhcCode,v.overduetime FROM [Group] g LEFT JOIN VehicleGroup vg ON g.id=vg.groupid LEFT JOIN Vehicle v ON "+ 
           				" vg.vehicleid=v.id LEFT JOIN UserGroup ug ON vg.groupid=ug.groupid LEFT JOIN [User] u ON ug.userid=u.id WHERE g.id in (:param0) and g.del=0 and u.del = 0 and v.del=0 "+ 
           				"UNION "+ 
           				"SELECT MAX(g.id) as id, MAX(g.[组名]) as groupname,MAX(u.[监控员名称]) as username,MAX(v.[车牌号码]) as vhcCode,MAX(v.overduetime) FROM [Group] g LEFT JOIN VehicleGroup vg ON g.id=vg.groupid LEFT JOIN Vehicle v ON  "+ 
           				"vg.vehicleid=v.id LEFT JOIN UserVehicle uv ON  v.id=uv.vhcid LEFT JOIN [User] u ON uv.userid=u.id WHERE g.id in (:param1) and g.del=0 and u.del = 0 and v.del=0 GROUP BY u.id ";
       			    Integer[] iint=StaticHelper.backIntArr(groupids);
    			  	List<Object[]> vhcMap=toolDao.findObjectSQLIn(sql, new Object[]{iint,iint});
     				if(vhcMap!=null && vhcMap.size()>0){
         				count=vhcMap.size();
    				    for(Object[] map:vhcMap) {
                            JSONObject temp = new JSONObject();
                            temp.put("id", map[0]);
                            temp.put("vhcCode", map[3]==null?"":map[3].toString().trim());
                            // Group is at 1 and user at 2, matching this branch's column order.
                            temp.put("groupName",map[1]==null?"":map[1].toString().trim());
                            temp.put("userName", map[2]==null?"":map[2].toString().trim());
                            temp.put("overTime", map[4]==null?"":map[4].toString().trim());
                            ja.add(temp);
                        } 	
     				}
        			
       			}
       			jos.put("success", true);
        		jos.put("count", count);//返回查询车辆个数
        		jos.put("data", ja);
      		}else{
      			jos.put("success", false);
      			jos.put("msg", "分组不存在");
      		}
        }else if (vhcCode!=null&&!vhcCode.equals("")) {
        	System.out.println("c"+vhcCode);
        	// Plates are matched by LIKE on vehicles that are not deleted.
        	sql="SELECT vce.id,vce.[车牌号码] as vhcCode from vehicle vce where vce.[车牌号码] like :param0 and vce.del = 0";
        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{"%"+vhcCode+"%"});
       	 	if(list!=null&&list.size()>0){
       	 		//获取车辆id 
       	 		String ids="";      		
       			for(int i=0;i<list.size();i++){
        			if(ids.equals("")){
        				ids=list.get(i)[0].toString();
        			}else{
        				ids+=","+list.get(i)[0].toString();
        			}
       			}
       			//根据车辆id获取展示信息
       			if(!ids.equals("")){
        			// Both halves group per vehicle and user, one through group users and one
        			// through direct assignment. All four placeholders take the same id array.
        			sql="SELECT vce.id,vce.[车牌号码] as vhcCode,bb.[组名] as gro,bb.username,vce.overduetime from  vehicle vce,"+
            "(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名],MAX(u.[监控员名称]) as username FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID LEFT JOIN UserGroup ug on ug.groupid=d.id "+ 
            "LEFT JOIN [User] u ON u.id = ug.userid WHERE c.vehicleid in (:param0) GROUP BY c.VehicleID,u.id) bb WHERE vce.id=bb.vehicleid AND vce.id in (:param1) "+
             "UNION "+
             "SELECT vce.id,vce.[车牌号码] as vhcCode,bb.[组名] as gro,bb.username,vce.overduetime from  vehicle vce,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID, max(d.[组名]) as [组名],MAX(u.[监控员名称]) as username FROM VehicleGroup c LEFT JOIN [Group] d "+ 
             "ON c.GroupID = d.ID LEFT JOIN UserVehicle uv on c.vehicleid=uv.vhcid LEFT JOIN [User] u ON uv.userid = u.id WHERE c.vehicleid in (:param2) GROUP BY c.VehicleID,u.id) bb WHERE vce.id=bb.vehicleid AND vce.id in (:param3)";
        			    Integer[] iint=StaticHelper.backIntArr(ids);
        			  	List<Object[]> vhcMap=toolDao.findObjectSQLIn(sql, new Object[]{iint,iint,iint,iint});//查询分组名和监控员
         				if(vhcMap!=null && vhcMap.size()>0){
         					count=vhcMap.size();
	    				    for(Object[] map:vhcMap) {
	                            JSONObject temp = new JSONObject();
	                            temp.put("id", map[0]);
	                            // The columns are id, plate, group, user, overdue time.
	                            temp.put("vhcCode", map[1]==null?"":map[1].toString().trim());
	                            temp.put("groupName",map[2]==null?"":map[2].toString().trim());
	                            temp.put("userName", map[3]==null?"":map[3].toString().trim());
	                            temp.put("overTime", map[4]==null?"":map[4].toString().trim());
	                            ja.add(temp);
	                        } 	
         				}
        		}
        		jos.put("success", true);
        		jos.put("count", count);//返回查询车辆个数
        		jos.put("data", ja);
      		}else{
      			jos.put("success", false);
      			jos.put("msg", "设备不存在");
      		}
       	 	
        }

        
		return jos.toString();
	}
	/**
	 * Finds the earliest GPS record with non-zero totaldistance for one vehicle by walking day by
	 * day from btime. Records live in per-month databases named gserver_yyyyMM with per-day tables
	 * gps_yyyyMMdd, so each day needs its own query. Returns the first row found, or null when
	 * nothing is found or a query fails.
	 */
	@Override
	public Object[] getStartObj(String btime, String etime, String ids) {
		Object[] obj=null;
		try {			
		   //获取开始时间，结束时间
	        Calendar scalendar = Calendar.getInstance();
	        scalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(btime));
	        int year=0;
	        int mothn=0;
	        int day=0;
	        Calendar ecalendar = Calendar.getInstance();
	        ecalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(etime));
	        Long mins=scalendar.getTimeInMillis()/1000;
	        Long maxs=ecalendar.getTimeInMillis()/1000;
	        // At most 32 days are tried, and only while the walked time has not passed etime.
	        // Example: btime at midnight of day D and etime at 23:59:59 of D+2 queries D, D+1 and
	        // D+2.
	        for(int i=0;i<=31&&mins<=maxs;i++){
	        	mins=mins+24*60*60L;
	        	day=scalendar.get(5);
	        	// Calendar months are 0-based, hence the +1. Day and month are zero-padded to two
	        	// digits for the table name.
	        	mothn=scalendar.get(2)+1;
	        	year=scalendar.get(1);
				
				String d=day<10? ("0"+ day):(day+"");
				String m=mothn<10?"0"+mothn:mothn+"";
				String y=year+"";
	        	// Each daily table is still filtered by the full btime-to-etime range, and TOP 1
	        	// ORDER BY recvtime picks the earliest row.
	        	String sql="select TOP 1 id,vehicleid,CONVERT(varchar(20),recvtime,120) as recvtime,oil,totaldistance,posinfo from gserver_"+y+m+".dbo.gps_"+y+m+""+d+" WHERE  vehicleid=:param0 and totaldistance!=0 and recvtime >=:param1 and recvtime <=:param2 ORDER BY recvtime";
	        	// ids is bound as a single value for vehicleid = :param0, so it must hold one
	        	// vehicle id.
	        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{ids,btime,etime});
	        	if(list!=null&&list.size()>0){
	        		obj=list.get(0);
	        		return obj;
	        	}else{
	        		// Calendar is lenient by default, so day 31 + 1 rolls to the first of the next
	        		// month, and the next query moves to that month's database.
	        		scalendar.set(Calendar.DAY_OF_MONTH, scalendar.get(Calendar.DAY_OF_MONTH)+1);
	        	}
	        	
	        }	
		} catch (Exception e) {
			// A failing query ends the search and returns null instead of trying the next day.
			return obj;
		}	
		
		return obj;
	}
	/**
	 * Mirror of getStartObj: walks backwards from etime and returns the latest record with
	 * non-zero distance, or null.
	 */
	@Override
	public Object[] getEndObj(String btime, String etime, String ids) {
		Object[] obj=null;
		try {	
	        Calendar scalendar = Calendar.getInstance();
	        scalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(btime));
	        int year=0;
	        int mothn=0;
	        int day=0;
	        Calendar ecalendar = Calendar.getInstance();
	        ecalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(etime));
	        Long mins=scalendar.getTimeInMillis()/1000;
	        Long maxs=ecalendar.getTimeInMillis()/1000;
	        // maxs steps back one day per pass. The loop stops once maxs drops below btime or
	        // after 32 passes.
	        for(int i=0;i<=31&&maxs>=mins;i++){
	        	maxs=maxs-24*60*60L;
	        	day=ecalendar.get(5);
	        	mothn=ecalendar.get(2)+1;
	        	year=ecalendar.get(1);
	        	
				String d=day<10? ("0"+ day):(day+"");
				String m=mothn<10?"0"+mothn:mothn+"";
				String y=year+"";
	        	
	        	// ORDER BY recvtime desc makes TOP 1 the latest row of that day.
	        	String sql="select TOP 1 id,vehicleid,CONVERT(varchar(20),recvtime,120) as recvtime,oil,totaldistance,posinfo from gserver_"+y+m+".dbo.gps_"+y+m+""+d+" WHERE  vehicleid=:param0 and totaldistance!=0 and recvtime >=:param1 and recvtime <=:param2 ORDER BY recvtime desc";
	        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{ids,btime,etime});
	        	if(list!=null&&list.size()>0){
	        		obj=list.get(0);
	        		return obj;
	        	}else{
	        		// The lenient Calendar rolls day 1 - 1 back to the last day of the previous
	        		// month.
	        		ecalendar.set(Calendar.DAY_OF_MONTH, ecalendar.get(Calendar.DAY_OF_MONTH)-1);
	        	}
	        	
	        }	
		} catch (Exception e) {
			return obj;
		}	
		
		return obj;
	}
	/**
	 * Temperature alarms (low, high or generic temperature states) from VhcAlarm. type "tj"
	 * returns a count per vehicle; any other value returns the individual alarms, newest first.
	 * Results go under the key list, and an exception returns "{}".
	 */
	@Override
	public String tempAlarm(String vhcids, String btime, String etime, String type) {
		String sql="";
		List<Object[]> list = null;
		Integer[] iint=StaticHelper.backIntArr(vhcids);
		JSONObject jsob=new JSONObject();
        JSONArray ja=new JSONArray();
		Object[] obj=null;
		if (type.equals("tj")) {
			// The comma join to the grouped VehicleGroup subquery keeps only vehicles that have a
			// group row.
			sql="select MAX(va.id) as id,MAX(v.车牌号码) as vname,MAX(bb.[组名]) as gname,COUNT(va.VehicleID) as alarms,MAX(va.VehicleID) as vid from VhcAlarm va LEFT JOIN Vehicle v ON va.VehicleID=v.ID,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb where va.VehicleID=bb.VehicleID AND va.VehicleID in (:param0) AND  va.recvtime>=:param1 AND va.recvtime<=:param2 AND ( va.cstate like '%低温报警%' OR va.cstate like '%高温报警%' OR va.cstate like '%温度报警%') GROUP BY va.VehicleID";	
		try {
			list=toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
			if(list!=null&&list.size()>0){
				for(int i = 0;i<list.size();i++){
					JSONObject jo = new JSONObject();
					obj = list.get(i);
					jo.put("id", obj[0]);
					jo.put("vname", obj[1]);
					jo.put("gname", obj[2]);
					jo.put("alarmCount", obj[3]);
					jo.put("vid", obj[4]);
					ja.add(jo);
				}
				jsob.put("success", true);
				jsob.put("count", list.size());
				jsob.put("list", ja);
			}else{
				jsob.put("success", true);
				jsob.put("count", 0);
				jsob.put("list", ja);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		}else {
			// Detail rows carry temperature, state, handler, handling method and address.
			sql="select va.id,va.VehicleID,v.车牌号码,bb.[组名] as gname,va.recvtime,va.temperature,va.cstate,va.doAlarmPeople,va.doAlarmWay,va.posinfo from VhcAlarm va LEFT JOIN Vehicle v ON va.VehicleID=v.ID,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb where va.VehicleID=bb.VehicleID AND va.VehicleID in (:param0) AND va.recvtime>=:param1 AND va.recvtime<=:param2 AND (va.cstate like '%低温报警%' OR va.cstate like '%高温报警%' OR va.cstate like '%温度报警%') ORDER BY recvtime DESC";	
			try {

				list=toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
				if(list!=null&&list.size()>0){
					for(int i = 0;i<list.size();i++){
						JSONObject jo = new JSONObject();
						obj = list.get(i);
						jo.put("id", obj[0]);
						jo.put("vid", obj[1]);
						jo.put("vname", obj[2]);
						jo.put("gname", obj[3]);
						// recvtime must be non-null here.
						jo.put("recvtime", obj[4].toString());
						jo.put("temp", obj[5]);
						jo.put("cstate", obj[6]);
						jo.put("alarmP", obj[7]);
						jo.put("alarmW", obj[8]);
						jo.put("posinfo", obj[9]);
						ja.add(jo);
					}
					jsob.put("success", true);
					jsob.put("count", list.size());
					jsob.put("list", ja);
				}else{
					jsob.put("success", true);
					jsob.put("count", 0);
					jsob.put("list", ja);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return jsob.toString();
	}
	/**
	 * Top-ten bar chart data: each vehicle's daily_report distance for last month and for this
	 * month, from the first of last month up to today.
	 */
	@Override
	public String homeBarDis(String vhcids) {
		List<Object[]> list = null;
		DailyReport dr = new DailyReport();
		List<DailyReport> list1 = null;
		Integer[] iint=StaticHelper.backIntArr(vhcids);
		JSONObject jsob=new JSONObject();
        JSONArray ja=new JSONArray();
		Object[] obj=null;
		Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat df1 = new SimpleDateFormat("yyyyMM");
        // Stepping back one month and taking yyyyMM + "01" gives the first day of last month. When
        // the current month is January, Calendar moves to December of the previous year.
        c.add(Calendar.MONTH,-1);
        Date m=c.getTime();
        String btime=df1.format(m)+"01";
        String etime=df.format(new Date());
		// The two yyyyMM prefixes label the bars. They are also the month keys compared with
		// LEFT(static_date, 6) in the SQL.
		String showBarBTime=btime.substring(0, 6);
		String showBarETime=etime.substring(0, 6);
		try {
			//只把解析出的整数id拼进SQL
			StringBuilder idList=new StringBuilder();
			if(iint!=null){
				for(Integer id:iint){
					// Null slots from ids that failed to parse are skipped, so the list never has
					// empty entries.
					if(id!=null){
						if(idList.length()>0){
							idList.append(",");
						}
						idList.append(id);
					}
				}
			}
			// begin_dis and end_dis sum distancecot over the rows whose static_date starts with
			// last month's and this month's yyyyMM. begin_oil, despite its name, is the sum of the
			// two and only ranks the top ten: 120.5 + 80.0 = 200.5.
			String sql="SELECT top 10 max(a.id) as id,a.vehicleid as vhcid,MAX(v.车牌号码) as vname,SUM(CASE LEFT(a.static_date, 6) WHEN '"+btime.substring(0, 6)+"' THEN a.distancecot ELSE 0 END) AS begin_dis,SUM(CASE LEFT(a.static_date, 6) WHEN '"+etime.substring(0, 6)
			+"' THEN a.distancecot ELSE 0 END) AS end_dis, ((SUM(CASE LEFT(a.static_date, 6) WHEN '"+btime.substring(0, 6)+"' THEN a.distancecot ELSE 0 END)) +(SUM(CASE LEFT(a.static_date, 6) WHEN '"+etime.substring(0, 6)
			+"' THEN a.distancecot ELSE 0 END))) as begin_oil,0 as end_oil,0 as leakoil,0 as addoil,'' as createtime FROM daily_report a LEFT JOIN Vehicle v ON a.vehicleid = v.id WHERE a.createtime>="
			+"'"+btime+"' AND a.createtime<="+"'"+etime+"' and "+"a.vehicleid in (" +idList+") group by a.vehicleid ORDER BY begin_oil DESC";	
	 	 
			list1 = toolDao.findSQL(sql, new DailyReport());
			System.out.println(list1.size());
			int count1=0;
		if(list1.size()>0&&list1!=null){
			for(int i = 0;i<list1.size();i++){
				JSONObject jo = new JSONObject();
				dr = list1.get(i);
				// A vehicle with positive distance in either month shows both values. A vehicle
				// with none in both months is still listed, with zeros.
				if (dr.getBegin_dis().floatValue()>0||dr.getEnd_dis().floatValue()>0) {
					jo.put("vname", dr.getVname());
					jo.put("disbef", String.format("%.2f", dr.getBegin_dis()==null?"":dr.getBegin_dis()));
					jo.put("disnow", String.format("%.2f", dr.getEnd_dis()==null?"":dr.getEnd_dis()));
					ja.add(jo);
					count1++;
				}else{
					count1 = list1.size();
					jo.put("vname", dr.getVname());
					jo.put("disbef", 0);
					jo.put("disnow", 0);
					ja.add(jo);
				}
				
			}
			// These keys are written only when rows were found; otherwise the result is "{}".
			jsob.put("valueDis", ja);
			jsob.put("valueSize", count1);//车辆数
			jsob.put("bTime", showBarBTime);
			jsob.put("eTime", showBarETime);
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}// 实体类直接查询sql(调用工具类)

	/**
	 * 获取报警明细
	 * @param vhcids id
	 * @param time 时间
	 * @return json
	 */
	@Override
	public String alarmMingXi(String vhcids,String time) {
		// Unhandled alarms of the vehicles since time. This line cuts at the last comma, so the
		// input is expected to end with one: "3,5,8," becomes "3,5,8", while "3,5,8" would lose
		// the 8, and "8" alone throws.
		vhcids = vhcids.substring(0,vhcids.lastIndexOf(","));
		// The ids are re-rendered from parsed integers and time has its quotes doubled, because
		// both are spliced into the SQL text below.
		vhcids = idList(StaticHelper.backIntArr(vhcids));
		time = literalText(time);
		List<IdLingForm> alarmList = new ArrayList<IdLingForm>();
		IdLingForm dataAlarm = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		// Lists alarms since time whose handling status is null, 1 or 2, newest first.
		String sql = new StringBuilder("SELECT v.id as id,recvtime as begin_time,'' as end_time,0 as times,cstate as Cstate,veh.车牌号码 as vhcCode,'' as posinfo FROM VhcAlarm v LEFT JOIN vehicle veh ON v.vehicleid = veh.id WHERE  recvtime>='"+time+"'").append(" AND vehicleid in ("+vhcids+") "+"and (doAlarmStatus IS NULL OR doAlarmStatus =1 OR doAlarmStatus =2) ORDER BY recvtime DESC")
				.toString();
		//获取报警信息
		alarmList = toolDao.findSQL(sql, new IdLingForm());
		if(alarmList!=null&&alarmList.size()>=0){
			for(int i=0;i<alarmList.size();i++){
				dataAlarm = alarmList.get(i);
				JSONObject js = new JSONObject();
				js.put("id", dataAlarm.getId());
				js.put("vname", dataAlarm.getVhcCode());
				// Only the first 19 characters of the receive time (yyyy-MM-dd HH:mm:ss) are kept.
				js.put("recvtime", dataAlarm.getBegin_time().substring(0,19));
				js.put("cstate", dataAlarm.getCstate());
				ja.add(js);
			}
			jsob.put("count", alarmList.size());
			jsob.put("data", ja);
			jsob.put("flag", true);
		}else{
			jsob.put("count", 0);
			jsob.put("data", ja);
			jsob.put("flag", true);
		}
		
		return jsob.toString();
	}
	
	/**
	 * 功能描述：首页耗油
	 *@param vhcids
	 *@param btime
	 *@return
	 */
	@Override
	public String homeBarOil(String vhcids, String btime) {
		// Top-ten fuel chart: per vehicle, the largest single daily_report cotgas value since the
		// start of the btime day, highest first. A null btime is replaced by an empty string
		// before it is quoted into the SQL.
		if(btime!=null){
			btime = btime+" 00:00:00";
		}else{
			btime="";
		}
		btime = literalText(btime);
		
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		
		AccOilForm dataResult = null;
		List<AccOilForm> list = new ArrayList<AccOilForm>();
		
		try {
			vhcids = idList(StaticHelper.backIntArr(vhcids));
			// MAX(dr.cotgas) takes the largest daily value, not a total. datetype carries the
			// vehicle id and acccount the constant 0 so the row fits AccOilForm.
			String sql = new StringBuilder("SELECT top 10 MAX(dr.id) as id,MAX(dr.vehicleid) as datetype,MAX(dr.cotgas) as oil,MAX(v.车牌号码) as vhccode,0 as acccount from daily_report dr LEFT JOIN Vehicle v ON dr.vehicleid = v.id WHERE dr.createtime>='"+btime+"'").append(" AND dr.vehicleid in ("+vhcids+") GROUP BY dr.vehicleid ORDER BY oil DESC ").toString();
			
			list = toolDao.findSQL(sql, new AccOilForm());
			// Without rows the result is "{}".
			if(list.size()>0&&list!=null){
				for(int i=0;i<list.size();i++){
					JSONObject js = new JSONObject();
					dataResult = list.get(i);
					js.put("vname", dataResult.getVhccode());
					js.put("cotgas", dataResult.getOil()==null?"":String.format("%.2f",dataResult.getOil()));//油耗保留两位小数
					ja.add(js);
				}	
				jsob.put("count", list.size());
				jsob.put("flag", true);
				jsob.put("valueCotgas", ja);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	/**
	 * 描述:停车后点火
	 * @param vhcids
	 * @param btime
	 * @param etime
	 * @return String
	 */
	@Override
	public String stopAccAlarmrData(String vhcids, String btime, String etime) {
		// Alarms whose state contains 停车点火 (ignition after parking) for the given vehicles and
		// window, returned under listData with a flag.
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			String sql = "SELECT vm.id,vm.vehicleid,v.车牌号码,vm.recvtime,vm.cstate,vm.posinfo,vm.oil FROM VhcAlarm vm LEFT JOIN Vehicle v ON vm.vehicleid = v.id WHERE vm.cstate LIKE '%停车点火%' AND vm.vehicleid  in (:param0) AND vm.recvtime>=:param1 AND vm.recvtime<=:param2";
			list = toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("vname", obj[2]);
					// recvtime must be non-null and at least 19 characters long.
					js.put("recvtime", obj[3].toString().substring(0,19));
					js.put("cstate", obj[4]);
					js.put("posinfo", obj[5]);
					js.put("oil", obj[6]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}

	
	/**
	 * 描述:车辆长时间停车可疑报警
	 * @param vhcids
	 * @param btime
	 * @param etime
	 * @return String
	 */
	@Override
	public String longtimeCarData(String vhcids, String btime, String etime) {
		// Long-stop records from carstop_longtime, with the plate appended after cl.*.
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			String sql = "SELECT cl.*,v.车牌号码 FROM carstop_longtime cl LEFT JOIN Vehicle v ON cl.vhcid = v.id WHERE cl.vhcid in (:param0) AND cl.begin_time>=:param1 AND cl.end_time<=:param2";
			list = toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					// The positions assume carstop_longtime has exactly ten columns, with the
					// plate at index 10. Index 2 is read as the vehicle id and index 7 as minutes.
					js.put("id", obj[0]);
					js.put("vhcid", obj[2]);
					js.put("posinfo", obj[3]);
					js.put("lng", obj[4]);
					js.put("lat", obj[5]);
					// ishome "0" shows 家 (home); any other value shows 停车点 (parking spot).
					js.put("ishome", obj[6].toString().equals("0")?"家":"停车点");
					// minutes must be an integer string for parseInt before getHMS formats it.
					js.put("minutes", StaticHelper.getHMS(Integer.parseInt(obj[7].toString())));
					js.put("vname", obj[10]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	/**
	 * 描述:长时间停车统计
	 * @param vhcids
	 * @param btime
	 * @param etime
	 * @return String
	 */
	@Override
	public String longtimeCountData(String vhcids, String btime, String etime) {
		// Per vehicle: long-stop count, first begin and last end, plate, group, driver, phone, and
		// the address of its latest-ending stop since btime.
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			// bb picks, for each vehicle, the stop whose end_time equals its latest end_time since
			// :param0. The arguments are btime, ids, ids, btime, etime.
			String sql = new StringBuilder("SELECT MAX(cl.id) as id,MAX(cl.vhcid) as vhcid,COUNT(cl.vhcid) as counts,MIN(cl.begin_time) as bt,MAX(cl.end_time) as et, MAX(v.车牌号码) as vname,MAX(dd.[组名]) as gname,MAX(d.姓名) as name,MAX(d.手机号码) as phone,max(bb.posinfo) as posinfo from carstop_longtime cl LEFT JOIN Vehicle v ON cl.vhcid = v.id LEFT JOIN Driver d ON v.driverid = d.id LEFT JOIN (select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY VehicleID) dd ON cl.vhcid=dd.vehicleid,"
					+ "(SELECT vhcid,posinfo FROM carstop_longtime bl WHERE end_time in (SELECT MAX(end_time) as et FROM carstop_longtime WHERE begin_time>=:param0 and vhcid=bl.vhcid group by vhcid)  AND vhcid in (:param1)) bb")
					.append("  WHERE cl.vhcid=bb.vhcid and cl.vhcid in (:param2) AND begin_time>=:param3 AND end_time<=:param4 GROUP BY cl.vhcid").toString();
			list = toolDao.findObjectSQLIn(sql, new Object[]{btime,iint,iint,btime,etime});
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("count", obj[2]);
					// Begin and end times are cut to yyyy-MM-dd HH:mm:ss. A missing driver, phone
					// or address shows as an empty string.
					js.put("bt", obj[3].toString().substring(0,19));
					js.put("et", obj[4].toString().substring(0,19));
					js.put("vname", obj[5]);
					js.put("gname", obj[6]);
					js.put("dname", obj[7]==null?"":obj[7]);
					js.put("phone", obj[8]==null?"":obj[8]);
					js.put("posinfo", obj[9]==null?"":obj[9]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}

	
	/**
	 * 描述:轨迹完整率
	 * @param vhcids
	 * @param btime
	 * @param etime
	 * @return String
	 */
	@Override
	public String traJectoryData(String vhcids, String btime, String etime) {
		// Daily track integrity per vehicle from tra_integrity, for static_date between the two
		// days, plus the average rate over all rows.
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		// Dashes are removed and the first 8 characters kept, so yyyy-MM-dd HH:mm:ss becomes
		// yyyyMMdd, which is later compared with static_date as an Integer.
		btime = btime.replaceAll("-", "").substring(0,8);
		etime = etime.replaceAll("-", "").substring(0,8);
		try {
			String sql = new StringBuilder("SELECT MAX(ti.id) as id,MAX(ti.vhcid) as vhcid,MAX(ti.static_date) as sdate,MAX(ti.continuetime) as contime,MAX(ti.actual_upload) as acup,MAX(ti.createtime) as createtime,MAX(ti.rate) as tate,MAX(ti.should_upload) as shup,MAX(ti.locdrift) as locdrift,MAX(ti.driftrate) as driftrate,MAX(v.车牌号码) as vname,MAX(bb.[组名]) as gname FROM tra_integrity ti LEFT JOIN Vehicle v ON ti.vhcid = v.ID,"
					+ "(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb"
					+ " where ti.vhcid=bb.vehicleid and  ti.vhcid in (:param0)")
					.append("and ti.static_date>=:param1").append(" AND ti.static_date<=:param2")
					.append(" group by ti.static_date,ti.vhcid").toString();
			// static_date is bound as an Integer, so btime and etime must begin with a valid date.
			list = toolDao.findObjectSQLIn(sql, new Object[]{iint,Integer.valueOf(btime),Integer.valueOf(etime)});
			float sumAllRate = 0;
			float rate = 0;
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("static_date", obj[2]);
					js.put("contime", obj[3]);
					js.put("actualUp", obj[4]);
					// Rates above 100 are capped at 100 before they are output and summed.
					if (Float.parseFloat(obj[6].toString())>100) {
						rate = 100F;
					}else{
						rate = Float.parseFloat(obj[6].toString());
					}
					Float.parseFloat(obj[6].toString());
					sumAllRate+=rate;
					// A capped rate is output as the float 100.0; other rates are output as
					// two-decimal strings.
					js.put("rate", rate==100F?rate:String.format("%.2f",rate));
					js.put("shouldUp", obj[7]);
					js.put("locdrift", obj[8]==null?"0":obj[8]);
					js.put("driftrate", obj[9]==null?"0":obj[9]);
					js.put("vname", obj[10]);
					js.put("gname", obj[11]);
					ja.add(js);
				}
				// sum is the mean of the capped rates with four decimals: rates 100, 95.5 and 120
				// become 100, 95.5 and 100, giving 98.5000%.
				jsob.put("sum", String.format("%.4f",sumAllRate/list.size())+"%");
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}

	
	/**
	 * 描述:车辆班次油量统计
	 * @param vhcids
	 * @param btime
	 * @param etime
	 * @return String
	 */
	@Override
	public String dutyOilData(String vhcids, String btime, String etime) {
		// Shift fuel records from duty_oil for the given vehicles, with the end time, the absolute
		// fuel amount and a day or night shift label.
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String type ="";
		try {
			// Rows whose etime equals the fixed sentinel are excluded, and the list is ordered by
			// vehicle.
			String sql = "SELECT do.id,do.vhcid,v.车牌号码 as vname,do.btime,do.etime,do.oil,do.day_night FROM duty_oil do LEFT JOIN Vehicle v ON do.vhcid=v.ID WHERE do.vhcid IN (:param0) AND btime>=:param1 AND etime<=:param2 AND etime!='2001-01-01 00:00:00' order by do.vhcid";
			list = toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
			//拼接2001-01-01 00:00:00时间
			String timetype = "";
			String endTime = "";
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("vname", obj[2]);
					// Characters 11 to 12 of btime are its hour. A sentinel end time is replaced
					// by 20:00:00 of the btime day when the shift starts at 08, and by 08:00:00 of
					// that day otherwise.
					timetype = obj[3].toString().substring(11,13);
					if (obj[4].toString().substring(0,19).equals("2001-01-01 00:00:00")) {
						if (timetype.equals("08")) {
							endTime = obj[3].toString().substring(0,10)+" 20:00:00";
						}else
							endTime = obj[3].toString().substring(0,10)+" 08:00:00";
					}else
						endTime = obj[4].toString().substring(0,19);
					js.put("btime", obj[3].toString().substring(0,19));
					js.put("etime", endTime);
					// Fuel is shown as an absolute value with two decimals, e.g. -12.5 becomes
					// "12.50".
					js.put("oil", String.format("%.2f",Math.abs(Float.parseFloat(obj[5].toString()))));
					// day_night "0" is 白班 (day shift); any other value is 夜班 (night shift).
					if (obj[6].toString().equals("0")) {
						type = "白班";
					}else
						type="夜班";
					js.put("day_night", type);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

	
	/**
	 * 描述:批次统计
	 * @param btime
	 * @param etime
	 * @return String
	 */
	@Override
	public String piciTongJiData(String btime, String etime) {
		// Message batch statistics from askmsg grouped by timeorder: total, sent, failed and
		// success rate.
		List<Object[]> list = null;
		String bt = "";
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dt1 = df.parse(btime);
			Date dt2 = df.parse("2017-08-22 00:00:00");
			// btime is clamped so it is never earlier than a fixed cutoff timestamp; later values
			// pass through. An unparseable btime ends in the catch block and returns "{}".
			if (dt1.getTime()>dt2.getTime()) {
				bt = btime;
			}else{
				bt = "2017-08-22 00:00:00";
			}
			// A message counts as sent when its state contains 发送成功; the rest count as failed. The
			// rate converts to float before dividing and rounds to two decimals: 8 of 10 gives
			// 80.0.
			String sql = "select max(id) as id,COUNT(ask.id) as alldata,COUNT((case when charindex('发送成功',ask.state)>0 then 1 end)) as fscg,"
					+ "(COUNT(ask.id)-COUNT((case when charindex('发送成功',ask.state)>0 then 1 end))) as fssb, "
					+ "round((convert(float,COUNT((case when charindex('发送成功',ask.state)>0 then 1 end)))/convert(float,COUNT(ask.id))*100),2)  as rate,"
					+ "MAX(ask.timeorder) as timeorder  from askmsg ask where ask.createtime>=:param0 and ask.createtime<=:param1 group by ask.timeorder";
			list = toolDao.findObjectSQLIn(sql, new Object[]{bt,etime});
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					js.put("id", obj[0]);
					js.put("alldata", obj[1]);
					js.put("fscg", obj[2]);
					js.put("fssb", obj[3]);
					js.put("rate", obj[4]);
					js.put("timeorder", obj[5]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}

	/**
	 * 描述:批次统计明细（发送信息（公司名称，回复时间，回复内容，操作人，状态））
	 * @param timeorder
	 * @return String
	 */
	@Override
	public String piciMingXiData(String timeorder) {
		// Lists every askmsg row of one batch. Rows whose state is exactly 发送失败 (send failed) show
		// "/" for company, reply time, reply content and user.
		List<Object[]> list = null;
		String bt = "";
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			String sql = "select id,company,replytime,replycontent,userid,state,companyid from askmsg ask where timeorder = :param0";
			list = toolDao.findObjectSQLIn(sql, new Object[]{timeorder});
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					if (obj[5].equals("发送失败")) {
						js.put("id", obj[0]);
						js.put("company", "/");
						js.put("replytime", "/");
						js.put("replycontent", "/");
						js.put("userid", "/");
						js.put("state", obj[5]);
						js.put("companyid", obj[6]);
					}else{
						js.put("id", obj[0]);
						js.put("company", obj[1]);
						// For the other rows replytime must be non-null, since it is cut to 19
						// characters.
						js.put("replytime", obj[2].toString().substring(0,19));
						js.put("replycontent", obj[3]);
						js.put("userid", obj[4]);
						js.put("state", obj[5]);
						js.put("companyid", obj[6]);
					}
					
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

	/**
	 * 描述:用户统计
	 * @param btime
	 * @param etime
	 * @param vhcids
	 * @return String
	 */
	@Override
	public String userTongJiData(String btime, String etime,String vhcids) {
		// Per-company message statistics for messages sent by the given users in the window. Rows
		// with an empty companyid are excluded.
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		String bt = "";
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			String sql = "select max(ask.id) as id,COUNT(ask.id) as alldata,COUNT((case when charindex('发送成功',ask.state)>0 then 1 end)) as fscg, " 
					+ "(COUNT(ask.id)-COUNT((case when charindex('发送成功',ask.state)>0 then 1 end))) as fssb,"
					+ "round((convert(float,COUNT((case when charindex('发送成功',ask.state)>0 then 1 end)))/convert(float,COUNT(ask.id))*100),2)  as rate, "
					+ "ask.companyid as uname,MAX(us.id) as uid from askmsg ask LEFT JOIN [User] us on ask.userid = us.id where ask.userid in (:param0) and ask.createtime>=:param1 and ask.createtime<=:param2 and ask.companyid !='' group by ask.companyid";
			list = toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					js.put("id", obj[0]);
					js.put("alldata", obj[1]);
					js.put("fscg", obj[2]);
					js.put("fssb", obj[3]);
					// rate already has two decimals from ROUND and gets a % sign appended.
					js.put("rate", obj[4]+"%");
					js.put("uname", obj[5]);
					js.put("uid", obj[6]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

	/**
	 * Joins the ids with commas for an IN (...) list spliced into SQL: {3, 5} becomes "3,5". A
	 * null array gives an empty string.
	 */
	private static String idList(Integer[] ids) {
		StringBuilder sb = new StringBuilder();
		if (ids != null) {
			for (Integer id : ids) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				sb.append(id);
			}
		}
		return sb.toString();
	}

	/**
	 * Doubles single quotes so the value can sit inside a '...' SQL literal: a'b becomes a''b.
	 * null stays null.
	 */
	private static String literalText(String value) {
		return value == null ? null : value.replace("'", "''");
	} // 工具Dao
	
	/**
	 * Daily data-quality rates from data_rate for the given vehicles, with plate and colour, plus
	 * the mean overall rate.
	 */
	@Override
	public String qualifiedData(String vhcids, String btime, String etime) {
		// 将逗号分隔的id转换为数组
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		System.out.println(btime+"=-=-=" + etime);
		List<Object[]> list = null;
		Object[] obj = null;

		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		// After removing dashes the first nine characters are kept, so yyyy-MM-dd HH:mm:ss gives
		// "yyyyMMdd " and trim() drops the trailing space before Long.valueOf. These lines run
		// outside the try block, so an input shorter than nine characters throws to the caller.
		btime = btime.replaceAll("-", "").substring(0,9);
		etime = etime.replaceAll("-", "").substring(0,9);
		try {

			String sql = "SELECT da.*,v.车牌号码 as vname,c.颜色 as ys FROM data_rate da LEFT JOIN Vehicle v ON da.vhcid = v.id LEFT JOIN Color c ON v.colorid = c.id "
							+ "WHERE vhcid in (:param0) AND static_date>=:param1 AND static_date<=:param2";
			
			list = toolDao.findObjectSQLIn(sql, new Object[] { iint, Long.valueOf(btime.trim()), Long.valueOf(etime.trim()) });
			float sumAllRate=0f;
			if (list != null && list.size() > 0) {
			
				for(int i=0;i<list.size();i++){
					JSONObject js = new JSONObject();
					obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("static_date", obj[2]);
					// The positions assume data_rate has exactly ten columns. Index 3 is skipped;
					// 4 to 9 are the time, longitude, latitude, height, speed and overall rates;
					// 10 is the plate and 11 the colour.
					js.put("time_rate", obj[4] + "%");
					js.put("lng_rate", obj[5] + "%");
					js.put("lat_rate", obj[6] + "%");
					js.put("height_rate", obj[7] + "%");
					js.put("veo_rate", obj[8]+ "%");
					js.put("all_rate", obj[9] + "%");
					// Only the overall rate feeds the sum. The mean is printed with four decimals,
					// e.g. 90 and 95 give 92.5000%.
					sumAllRate+=Float.parseFloat(obj[9].toString());
					js.put("vname", obj[10]);
					js.put("color", obj[11]);
					ja.add(js);
				}
				jsob.put("sum", String.format("%.4f", sumAllRate/list.size())+"%");
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			} else {
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return  jsob.toString();
	}

	/************************************************************************************
	 * 方法名: getdirect  方向角度信息     
	 * 功能描述: 方向角度信息
	 *  参数   int degree       方向
	 * @return String    返回朝哪个方向
	 *
	 /*************************************************************************************/
	public   String  getdirect(int degree){
		int direct=degree;
		// Angles within 5 degrees of 0/360, 90, 180 or 270 give the exact direction; the ranges
		// between give the diagonals. Example: 30 is 东北 (north-east), 90 is 正东 (due east) and 200
		// is 西南 (south-west). Values below 0 or above 360 give an empty string.
		if((direct >= 0 && direct <= 5)||(direct >= 355 && direct <= 360)){
			return "正北";
		}
		else if(direct > 5&&direct< 85 ){
			return "东北";
		}
		else if(direct>= 85  && direct <= 95 ){
			return "正东";
		}
		else if(direct > 95&&direct< 175 ){
			return "东南";
		}
		else if(direct>= 175  && direct <= 185  ){
			return "正南";
		}
		else if(direct > 185&&direct <265){
			return "西南";
		}
		else if(direct>= 265  && direct <= 275 ){
			return "正西";
		}
		else if(direct > 275&&direct <355){
			return "西北";
		}
		else {
			return "";
		}
	}
	/**
	 * Lists one day's GPS points that fail plausibility checks. They are read from the daily table
	 * named by btime, inside the monthly database named by btime's first six characters.
	 */
	@Override
	public String noQualifiedData(String vhcids, String btime, String etime) {
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		Object[] obj = null;

		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		// gpstime is btime plus 23:59:59; only its first six characters are used, to name the
		// database.
		String gpstime = new StringBuilder(String.valueOf(btime)).append(" 23:59:59").toString();
		try {
			// btime must consist of letters, digits or underscores, since it becomes part of the
			// table name. Anything else throws IllegalArgumentException, which the catch turns
			// into "{}".
			if (btime == null || !btime.matches("\\w+")) {
				throw new IllegalArgumentException("btime");
			}
		
			// A point qualifies when gpstime is before :param1, which is bound to btime, or when
			// longitude, latitude, speed or altitude lies outside the fixed bounds written here.
			String sql = new StringBuilder(
					"select id,vehicleid,gpstime,lng,lat,veo,direct,alt from gserver_")
					.append(gpstime.substring(0, 6)).append(".dbo.gps_").append(btime).append(" ") .append("WHERE vehicleid in (:param0")
					.append(") AND (gpstime<:param1").append(" OR lng>135.05 OR lng<73.33 OR lat>53.33 OR lat<3.51 OR veo>160 OR veo<0 OR alt>6500 OR alt<-200)").toString();
			list = toolDao.findObjectSQLIn(sql, new Object[] { iint, btime });
			if (list != null&&list.size() > 0) {
				for(int i=0;i<list.size();i++){
					JSONObject js = new JSONObject();
					obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("gtime", obj[2].toString().substring(0,19));
					js.put("lng", obj[3]);
					js.put("lat", obj[4]);
					js.put("veo", obj[5]);
					// The direction column is turned into a compass label by getdirect.
					js.put("direct", getdirect(Integer.parseInt(obj[6].toString())));
					js.put("height", obj[7]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			} else {				
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	/**
	 * Sets ishome on one carstop_longtime row: vhcids holds that row's id and type holds the new
	 * value. Both pass through Long.parseLong, so only numbers reach the SQL, and a non-number
	 * throws NumberFormatException to the caller. Returns "true" only when doSql returns 1.
	 */
	@Override
	public String updateHomeParkData(String vhcids, String type) {
		String sql = new StringBuilder(
				"UPDATE carstop_longtime SET ishome=")
				.append(Long.parseLong(type.trim())).append(" WHERE id = ").append(Long.parseLong(vhcids.trim())).toString();
		int flag = toolDao.doSql(sql);
		
		 String flagString ="";
		if(flag==1){
		  flagString ="true";		
		}else {
			flagString ="false";	
		}
		return flagString;
		}

	/**
	 * Factory-trip report. It reads region enter and leave events per vehicle and cuts them into
	 * trips that start by leaving a factory marker (mark_attr 0) and record the work sites
	 * visited. It then checks reversal records in vhc_reversing to label each trip, and lists
	 * stops over 30 minutes on the way out.
	 */
	@Override
	public String reportItemDataBF(String vhcids, String btime, String etime) {
		int vid=0;
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		Object[] obj=null;

		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			 // 规则汇总表 
			String vehc_region ="SELECT vr.id,vr.vehicleid,v.车牌号码  as vname,vr.recvtime,vr.leaverecvtime,vr.cstate,vr.posinfo,vr.regionname,um.title,um.mark_attr FROM VhcRegion vr LEFT JOIN UserMarker um ON vr.markid=um.id LEFT JOIN vehicle v ON vr.vehicleid= v.id WHERE vr.vehicleid in (:param0) AND vr.recvtime>=:param1 AND recvtime<=:param2 AND vr.recvtime!='1900-01-01 00:00:00.0' AND vr.leaverecvtime !='1900-01-01 00:00:00.0' ORDER BY vr.vehicleid,vr.recvtime";
			 list = toolDao.findObjectSQLIn(vehc_region,new Object[]{iint,btime,etime});
		if(list.size()>=0&&list!=null){
				// 按车辆分组区域记录
				Map<Integer,List<Object[]>> map = new HashMap<Integer,List<Object[]>>();
				List<Object[]> objList = null;
				for(int i=0;i<list.size();i++){
                        obj=list.get(i);
						// Consecutive rows with the same vehicle id go into one list. When the id
						// changes, the finished list is stored under the previous id. The last
						// list is stored when i reaches the final row.
						if(vid - Integer.parseInt(obj[1].toString())!=0){
							if(objList!=null){
								map.put(vid, objList);
							}
							vid= Integer.parseInt(obj[1].toString());
							objList = new ArrayList<Object[]>();
							objList.add(obj);
						}else{
							objList.add(obj);
						}
						if((list.size()-1)==i&&objList!=null){
							map.put(vid, objList);
						}
				}
				List<Object[]> entryList=null;
				Map<String,Object> newMap=null;
				Object[] newObj=null;
				int inoutfac=0;
				String outFacTime = "firstnull";
				String intoBuildtime = "firstnull";
				String outBuildtime = "";
				String buildName = "";
				int intoBuildCount=0;
				int outBuildToggle=0;
				int buildFlag=0;
				int outFacSet=0;
				List<Map<String,Object>> allList = new ArrayList<Map<String,Object>>();
				// HashMap iteration means vehicles are processed in no particular order.
				for (Map.Entry<Integer, List<Object[]>> entry : map.entrySet()) {
					entryList = entry.getValue();
					newMap = new HashMap<String,Object>();
					outFacTime = "firstnull";
					intoBuildtime = "";
					inoutfac = 0;
					for(int i=0;i<entryList.size();i++){
						newObj=entryList.get(i);
						newMap.put("vhcid", newObj[1]);
						newMap.put("vname", newObj[2]);
						// mark_attr at index 9 decides the branch: "0" marks a factory region and
						// anything else a work-site region. Rows with a null mark_attr are
						// ignored.
						if(newObj[9]!=null){
							if(newObj[9].toString().equals("0")){
								
								// Leaving the factory records the trip's first leave time.
								// Entering it closes the trip, stores the collected site data and
								// starts a new map.
								if(newObj[5].toString().indexOf("出区域")>-1){
								   
									inoutfac+=1;
									if(outFacTime.equals("firstnull")){
										newMap.put("outFactime", newObj[3].toString());
										outFacTime = "secoundhave";
									}
								}else if(newObj[5].toString().indexOf("进区域")>-1){
									newMap.put("intoFactime", newObj[3].toString());	
									newMap.put("intoBuildtime", intoBuildtime);	
									newMap.put("buildName", buildName);
									newMap.put("outBuildtime", outBuildtime);	
									allList.add(newMap);
									newMap = new HashMap<String,Object>();	
									outFacTime = "firstnull";
									outFacSet = 0;
									intoBuildCount=0;
								}else {
									outFacTime = "break";
								}
						
							}else {
								// Site rows count only when they come directly after a factory
								// row. The first such row sets outFactime from the factory row's
								// leave time (index 4) when none has been recorded yet.
								if(i-1>=0&&entryList.get(i-1)[9]!=null&&entryList.get(i-1)[9].toString().equals("0")){
									if(outFacSet==0&&newMap.get("outFactime")==null&&i>0){
										newMap.put("outFactime", entryList.get(i-1)[4].toString());	
										outFacSet = 1;
									}
									
									// A state with both enter and leave text appends the factory
									// leave time and this row's receive time. An enter-only state
									// appends its own receive and leave times. Each list starts
									// with a comma.
									if(newObj[5].toString().indexOf("进区域")>-1&&newObj[5].toString().indexOf("出区域")>-1){
										intoBuildtime += "," +entryList.get(i-1)[4].toString();
										outBuildtime += "," +newObj[3].toString();
										buildName += "," +newObj[7].toString();
								
									}else if(newObj[5].toString().indexOf("进区域")>-1&&newObj[5].toString().indexOf("出区域")<0){
										if(intoBuildCount==0){
											intoBuildtime += "," +newObj[3].toString();
											outBuildtime += "," +newObj[4].toString();
											buildName += "," +newObj[7].toString();
											intoBuildCount++;
										}else {
											intoBuildtime += "," +newObj[3].toString();	
										    outBuildtime +=  "," +newObj[4].toString();
										    buildName += "," +newObj[7].toString();
									    }
									}else {
										// Other states append the receive time to outBuildtime
										// once a site entry has been recorded.
										if(intoBuildCount!=0||buildFlag!=0){
											if(outBuildToggle==0){
												outBuildtime += "," +newObj[3].toString();
												outBuildToggle = outBuildToggle + 1;
											}else{
												outBuildtime += "," +newObj[3].toString();
												outBuildToggle=0;
											}	
										}
									}
									
								}

						}
							
					}
				 }
			
			}
				String unload_reversing = "";  // 运输过程中的 反转信息
				List<Object[]> uploadResvList=null;
				Object[] ResvDataList=null;
				
				String car_stop_sql = "";		// 停车时间和停车地点
				List<Object[]> carStopList=null;
				List<Object[]> returnFacList=null;
				Object[] parkList=null;
				Object[] returnParkList=null;
				String wayto = "";
				String minutes = ""	;
				String return_wayto = "";
				String return_minutes = "";
				String inbuildt = "";
				String intofact = "";
				String outbuildt ="";
				String returnfact_sql = "";
				String intobtSplit = "";
				String outubtSplit = "";
				String firstCstate = "";
				String secondCstate = "";
				String tjdIntoBuidTime = "";
				String tjdOutBuidTime = "";
				String resCstate = ""; //反转返回结果
				int count = 0;
				for(int i=0;i<allList.size();i++){
					JSONObject js = new JSONObject();
				  	 outbuildt = "";
				  // Only trips with a factory leave time and at least one site leave time are
				  // counted and output.
				  if(allList.get(i).get("outFactime")!=null&&!allList.get(i).get("outBuildtime").toString().equals("")){
					  count = count + 1;
					  if(allList.get(i).get("intoBuildtime")!=null&&!allList.get(i).get("intoBuildtime").toString().equals("")&&allList.get(i).get("outBuildtime")!=null){
							js.put("vhcid", allList.get(i).get("vhcid"));
							js.put("vname", allList.get(i).get("vname"));
							js.put("outFactime", allList.get(i).get("outFactime"));
							js.put("intoFactime", allList.get(i).get("intoFactime"));
										if(!allList.get(i).get("intoBuildtime").toString().equals("")) {
											// The leading comma is stripped, so ",t1,t2" becomes
											// "t1,t2".
											intobtSplit = allList.get(i).get("intoBuildtime").toString().substring(1,allList.get(i).get("intoBuildtime").toString().length()) ;
										}
										if(!allList.get(i).get("outBuildtime").toString().equals("")) {
											outubtSplit = allList.get(i).get("outBuildtime").toString().substring(1,allList.get(i).get("outBuildtime").toString().length()) ;
										}
										
									  	unload_reversing= "SELECT ID,vehicleid,createtime,states FROM vhc_reversing  WHERE vehicleID in (:param0) AND createtime>=:param1 AND createtime <=:param2 ";
									  	// With two or more site visits, each visit's [enter,
									  	// leave] window is checked in order for a vhc_reversing
									  	// state containing 反转 (reversal) after its first
									  	// character. The first hit labels the trip 正常 (normal) and
									  	// records the visit index; without a hit the label is 信号故障
									  	// (signal fault).
									  	if(intobtSplit.split(",").length>1&& outubtSplit.split(",").length>1) {
									  		
									  		 boolean resOk = false;  // 判断反转信息是否正常
									  		int someTimes = 0;
									  		int lengthSplit = intobtSplit.split(",").length;
									  		for (int j = 0; j < lengthSplit && !resOk; j++) {
									  			uploadResvList = toolDao.findObjectSQLIn(unload_reversing,
																new Object[] { allList.get(i).get("vhcid"),
																		intobtSplit.split(",")[j], outubtSplit.split(",")[j] });
															if (uploadResvList.size() > 0 && uploadResvList != null) {
																for (int k = 0; k < uploadResvList.size(); k++) {
																	ResvDataList = uploadResvList.get(k);
																	if(resOk) {
																		break;
																	}
																	if(ResvDataList[3].toString().indexOf("反转") > 0) {
																		resCstate = "正常";
																		someTimes = j;
																		resOk = true;
																	}else {
																		resCstate = "信号故障";
																	}
																}
															}
															else {
																resCstate = "信号故障";
															}
									  		}	
									  		
											if(someTimes == 0) {
												// The stored strings start with a comma and split
												// into lengthSplit + 1 parts, so index lengthSplit
												// is the last visit. With a hit at visit j, the
												// output uses part j + 1, plus the first site name.
												js.put("buildName", allList.get(i).get("buildName").toString().split(",")[someTimes+lengthSplit]);
												js.put("outBuildtime", allList.get(i).get("outBuildtime").toString().split(",")[someTimes+lengthSplit]);
											}else {
												
												js.put("buildName", allList.get(i).get("buildName").toString().split(",")[1] + "," + allList.get(i).get("buildName").toString().split(",")[someTimes + 1]);
												js.put("intoBuildtime", allList.get(i).get("intoBuildtime").toString().split(",")[someTimes + 1]);
												js.put("outBuildtime", allList.get(i).get("outBuildtime").toString().split(",")[someTimes + 1]);
											}
									
											System.out.println(someTimes + 1);
										  	// tjdIntoBuidTime and tjdOutBuidTime keep the chosen
										  	// visit's times for the stop query below.
										  	tjdIntoBuidTime = allList.get(i).get("intoBuildtime").toString().split(",")[someTimes + 1];	
											tjdOutBuidTime = allList.get(i).get("outBuildtime").toString().split(",")[someTimes + 1];	
												js.put("cstate",resCstate);

									  	}else {
									  		System.out.println(intobtSplit + "=-a--" + i + "------" + outubtSplit);
									  		
									  		
									  		// With a single window, the first enter time and the
									  		// last leave time bound one reversal query.
									  		if(intobtSplit.split(",").length>1) {
									  			intobtSplit = intobtSplit.split(",")[0];
									  		}
									  		if(outubtSplit.split(",").length>1) {
									  			outubtSplit = outubtSplit.split(",")[outubtSplit.split(",").length-1];
									  		}
									  		uploadResvList = toolDao.findObjectSQLIn(unload_reversing,
													new Object[] { allList.get(i).get("vhcid"),
															intobtSplit,outubtSplit});
															if (uploadResvList.size() > 0 && uploadResvList != null) {
									  		for (int j = 0; j < uploadResvList.size(); j++) {
												ResvDataList = uploadResvList.get(j);
												// Each row overwrites cstate: 正常, with the last site
												// name and the full time lists, when 反转 is not at
												// position 1, and 信号故障 when it is. The last row
												// therefore decides.
												if(ResvDataList[3].toString().indexOf("反转") != 1) {
													js.put("cstate","正常");
										  			js.put("buildName", allList.get(i).get("buildName").toString().substring(allList.get(i).get("buildName").toString().lastIndexOf(",")+1));
											      	System.out.println(allList.get(i).get("intoBuildtime").toString());
													js.put("intoBuildtime", allList.get(i).get("intoBuildtime").toString().substring(1));
													js.put("outBuildtime",  allList.get(i).get("outBuildtime").toString().substring(1));
													 tjdIntoBuidTime = allList.get(i).get("intoBuildtime").toString().substring(1);	
													tjdOutBuidTime = allList.get(i).get("outBuildtime").toString().substring(1);	
												}else {
													 js.put("cstate", "信号故障");
												}
									  		}
									  	}else {
											js.put("vhcid", allList.get(i).get("vhcid"));
											js.put("vname", allList.get(i).get("vname"));
											js.put("outFactime", allList.get(i).get("outFactime"));
											js.put("cstate", "信号故障");
									  		// Without reversal rows the trip is labelled 信号故障 and
									  		// shows the last site name and the time lists without
									  		// their leading comma.
									  		js.put("buildName", allList.get(i).get("buildName")=="" ? "" : allList.get(i).get("buildName").toString().substring(allList.get(i).get("buildName").toString().lastIndexOf(",")+1));
											js.put("intoBuildtime",allList.get(i).get("intoBuildtime")=="" ? "" : allList.get(i).get("intoBuildtime").toString().substring(1));
											js.put("outBuildtime",  allList.get(i).get("outBuildtime")=="" ? "" : allList.get(i).get("outBuildtime").toString().substring(1));
											tjdIntoBuidTime = allList.get(i).get("intoBuildtime").toString();	
											tjdOutBuidTime = allList.get(i).get("outBuildtime").toString();	
										}
									  		
											
									  	} 
								
					  }	else {
							js.put("vhcid", allList.get(i).get("vhcid"));
							js.put("vname", allList.get(i).get("vname"));
							js.put("outFactime", allList.get(i).get("outFactime"));
							js.put("cstate", "");
					  		js.put("buildName","");
							js.put("intoBuildtime","");
							js.put("outBuildtime", "");
						
					  }
					// Stops over 30 minutes between leaving the factory and the chosen site entry
					// time are listed as comma-joined durations and addresses.
					if(allList.get(i).get("intoBuildtime")!=null&&allList.get(i).get("outFactime")!=null&&!"".equals(allList.get(i).get("intoBuildtime").toString())&&!"".equals(allList.get(i).get("outFactime").toString())){
						// 停车地点和时间
									  car_stop_sql="SELECT id,vhcid,minutes,posinfo FROM carstop_info WHERE vhcid in (:param0) AND begin_time>=:param1 AND end_time<=:param2 AND minutes>30";
									  inbuildt =tjdIntoBuidTime;
									  // The saved entry time loses its first character before it
									  // is bound as the end bound.
									  carStopList= toolDao.findObjectSQLIn(car_stop_sql,
														new Object[] { 
															allList.get(i).get("vhcid"),
															allList.get(i).get("outFactime"),
															inbuildt.substring(1)
														});
									  if(carStopList.size()>0&&carStopList!=null){
										  for(int j=0;j<carStopList.size();j++){
											  parkList=carStopList.get(j);
											  if(j==0){
												  minutes=StaticHelper.getHMS(Integer.parseInt(parkList[2].toString()));
							
												  wayto = parkList[3].toString();
											  }else{
												  minutes += "," + StaticHelper.getHMS(Integer.parseInt(parkList[2].toString()));
												  wayto += "," + parkList[3].toString();
											  }
										  }
										  js.put("minutes",minutes);
										  js.put("wayto", wayto);
									  }else {
				  						  js.put("minutes","");
										  js.put("wayto", "");
									  }
					  	}else {
							  js.put("minutes","");
							  js.put("wayto", "");
						  }
								ja.add(js);
						
							}
				}
				jsob.put("count", count);
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

/**
* 报表
 * @param vhcids
 */
@Override
@SuppressWarnings({ "unchecked", "unused", "rawtypes" })
public String reportItemDataNew(String vhcids,String btime,String etime){
	// Revised factory-trip report. It uses the same region-event query with a missing mark_attr
	// treated as 1 and also splits trips when the region type changes. It reports each trip's
	// reversal state and return state as the vhc_reversing text itself.
	System.out.println(vhcids+"==="+btime+"=-="+etime);
	int vid=0;			
	Integer[] iint= StaticHelper.backIntArr(vhcids);			//现对车辆id进行转换
	//查询所需参数
	List<Object[]> list=null;
	List<Object[]> listData=null;
	Object[] obj=null;
	Map<Integer,List<Object[]>> vhcMap=null;
	JSONObject jsob=new JSONObject();
	JSONArray ja=new JSONArray();
	JSONObject jso = null;
    //判断状态
	int someTimes=0;
	//------------------------------------------
	//分组sql参数
	int inoutfac=0,intoRegionCount=0,outRegionCount=0;
	int pendingCount=0,stateCount=0;						//待定
	int splitFlag=0;										//组内是否已拆分
	String outFacTime="firstnull";
	String intoBuildtime="";
	String outBuildtime="";
	String buildName="";
	//------------------------------------------
	//根据车辆id  进行分组
	List<Map<String,Object>> outList=new ArrayList<Map<String,Object>>();
	//------------------------------------------
	String unload_reversing="";				//反转上传时间
	List<Object[]> uploadResvList=null;
	Object[] ResvDataList=null;
	//------------------------------------------
	String car_stop_sql="";			//停靠地址
	List<Object[]> carStopList=null;
	List<Object[]> returnFacList=null;
	Object[] parkList=null;
	Object[] returnParkList=null;
	//------------------------------------------
	//  车辆停靠地址
	String wayto="";
	String minutes="";
	//------------------------------------------
	// 车辆返回停靠地址
	String return_wayto ="";
	String return_minutes="";
	//------------------------------------------
	//进出基地时间区间
	String inbuildt="",intofact="",outbuildt="";
	String returnfact_sql="";
	//------------------------------------------
	//进出基地时间数值转成字符串
	String intobtSplit="";
	String outubtSplit="";
	//------------------------------------------
	String firstCstate="";
	String secondCstate="";
	String tjdIntoBuidTime="";
	String tjdOutBuidTime="";

	String resCstate="";
	int count=0;
	//--------------------------------------
	try {
		//只加载车辆id 起始时间 ，结束时间三个参数
		String sql="SELECT vr.id,vr.vehicleid,v.车牌号码  as vname,vr.recvtime,vr.leaverecvtime,vr.cstate,vr.posinfo,vr.regionname,um.title,ISNULL(um.mark_attr,1) as mark_attr "
			+"FROM VhcRegion vr LEFT JOIN UserMarker um ON vr.markid=um.id LEFT JOIN vehicle v ON vr.vehicleid= v.id WHERE vr.vehicleid in (:param0) AND vr.recvtime>=:param1 AND recvtime<=:param2" +
			" AND vr.recvtime!='1900-01-01 00:00:00.0' AND vr.leaverecvtime !='1900-01-01 00:00:00.0' ORDER BY vr.vehicleid,vr.recvtime";
		
		// Events are ordered by vehicle and receive time, and the grouping loop relies on that
		// order.
		list = toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
		//sql查询结果不为空
		
		if(list.size()>=0&&list!=null){
			vhcMap=new HashMap<Integer, List<Object[]>>();
			listData=null;
			//循环遍历  list里边的区域数据根据车辆id进行分组
			for(int i=0;i<list.size();i++){
				obj=list.get(i);
				// Same grouping as in reportItemDataBF: a change of vehicle id stores the finished
				// list and starts a new one, and the last list is stored at the final row.
				if(vid-(Integer.parseInt(obj[1].toString()))!=0){
					if(listData!=null){
						vhcMap.put(vid, listData);
					}
					vid=Integer.parseInt(obj[1].toString());
					listData = new ArrayList<Object[]>();
					listData.add(obj);
				}else{
					listData.add(obj);
				}
				if(list.size()-1==i){
					if(listData!=null){
						vhcMap.put(vid, listData);
					}
				}
			}
			//------------------------------------------
			List<Object[]> entryList=null;
			Map<String,Object> newMap=null;
			Object[] newObj=null;
			//循环根据车辆id 进行分组的list
			String stage="";
			// vhcMap is a HashMap, so vehicles are visited in no particular order.
			for (Map.Entry<Integer, List<Object[]>> entry : vhcMap.entrySet()) {
				entryList=entry.getValue();
				newMap=new HashMap<String,Object>();
				outFacTime="firstnull";
				intoBuildtime="";
				inoutfac=0;
				//循环根据车辆id分组后的list的值
				for(int i=0;i<entryList.size();i++){
					newObj=entryList.get(i);
					//存入车辆id与车牌
					newMap.put("vhcid", newObj[1]);
					newMap.put("vname",newObj[2]);
					
					if(newObj[9]!=null){//判断坐标模型
						if(newObj[9].toString().equals("0")){//出厂
							//工作状态字段是否包含出关字段
							
							if(newObj[5].toString().indexOf("出区域")>-1){
								inoutfac++;
								// Leaving a factory region sets outFactime only while outFacTime
								// is "firstnull" and stage is not yet "two".
								if(outFacTime.equals("firstnull")&&!stage.equals("two")){	
									newMap.put("outFactime", newObj[3].toString());  //存入出厂第一个值
									outFacTime="secoundhave";
									stage="two";
								}
							}
						}else{
							if(i-1>=0){
								if(entryList.get(i-1)[9]!=null){//判断上一个坐标模型是否为空
									
									if(stateCount==0){//判断状态为开始改变的是否是出厂  计数是否是第一次
										// When the previous row was a factory row, its leave time
										// (index 4) becomes outFactime.
										if(entryList.get(i-1)[9].toString().equals("0")){
											 newMap.put("outFactime", entryList.get(i-1)[4].toString());
										}
										stage="two";
									}
									
									// A state with both enter and leave text appends the previous
									// row's leave time as the entry and this row's leave time as
									// the exit. An enter-only state appends this row's receive and
									// leave times.
									if(newObj[5].toString().indexOf("进区域")>-1&&newObj[5].toString().indexOf("出区域")>-1){
										intoBuildtime+=","+entryList.get(i-1)[4].toString();
										outBuildtime+=","+newObj[4].toString();
										buildName+=","+newObj[7].toString();
									}else if(newObj[5].toString().indexOf("进区域")>-1&&newObj[5].toString().indexOf("出区域")<0){
										// 第一次出现进区域状态开始记录时间
										if(intoRegionCount==0){
											intoBuildtime+=","+newObj[3].toString();
											outBuildtime+=","+newObj[4].toString();
											buildName+=","+newObj[7].toString();
											intoRegionCount++;
										}else{
											intoBuildtime+=","+newObj[3].toString();
											outBuildtime+=","+newObj[4].toString();
											buildName+=","+newObj[7].toString();
										}
									}else if(intoRegionCount!=0||pendingCount!=0){//此前已记录过进区域
										if(outRegionCount==0){
											outBuildtime+=","+newObj[3].toString();
											outRegionCount++;
										}else{
											outBuildtime+=","+newObj[3].toString();
											outRegionCount=0;
										}
									}
								}
							}
								// If at least two more rows follow and the next row's mark_attr
								// differs from this row's, the trip collected so far is closed and
								// a new map begins. The next row's mark_attr must be non-null
								// here.
								if((i+2)<entryList.size()){
									if(!entryList.get(i+1)[9].toString().equals(entryList.get(i)[9].toString())){
										// 选定一个 ，，进出基地时间重新计算
										newMap.put("intoBuildtime", intoBuildtime);//进基地时间
										newMap.put("buildName", buildName);//基地名称
										newMap.put("outBuildtime", outBuildtime);
										outList.add(newMap);
										//-------------------------------------
										newMap=new HashMap<String,Object>();
										//-------------------------------------
										outFacTime="firstnull";
										intoBuildtime="";
										buildName="";
										outBuildtime="";
										intoRegionCount=0;
										splitFlag=1;
									}
								}
							}
						}
				}
				// After a vehicle's rows, whatever trip is still open is stored as well, and the
				// accumulators are reset for the next vehicle.
				newMap.put("intoBuildtime", intoBuildtime);//进基地时间
				newMap.put("buildName", buildName);//基地名称
				newMap.put("outBuildtime", outBuildtime);
				outList.add(newMap);
				//---------------------------------------
				newMap=new HashMap<String,Object>();
				//---------------------------------------
				outFacTime="firstnull";
				intoBuildtime="";
				buildName="";
				outBuildtime="";
				intoRegionCount=0;
				splitFlag=0;
			}
			
			//------------------------------------------
			unload_reversing="";				//反转上传时间
			uploadResvList=null;
			ResvDataList=null;
			//------------------------------------------
			car_stop_sql="";			//停靠地址
			carStopList=null;
			returnFacList=null;
			parkList=null;
			returnParkList=null;
			//------------------------------------------
			//  车辆停靠地址
			wayto="";
			minutes="";
			//------------------------------------------
			// 车辆返回停靠地址
			return_wayto ="";
			return_minutes="";
			//------------------------------------------
			//进出基地时间区间
			inbuildt="";
			intofact="";
			outbuildt="";
			returnfact_sql="";
			//------------------------------------------
			//进出基地时间数值转成字符串
			intobtSplit="";
			outubtSplit="";
			//------------------------------------------
			 firstCstate="";
			 secondCstate="";
			 tjdIntoBuidTime="";
			 tjdOutBuidTime="";
			 resCstate="";
			 count=0;
			//--------------------------------------
			for(int i=0;i<outList.size();i++){
				jso=new JSONObject();
				outbuildt="";
				// Trips without a factory leave time or without site leave times are skipped and
				// not counted.
				if(outList.get(i).get("outFactime")==null||(outList.get(i).get("outBuildtime")).toString().equals("")){
					continue;
				}
				count++;
				//判断是否进入基地
				if(outList.get(i).get("intoBuildtime")!=null&&!(outList.get(i).get("intoBuildtime").toString().equals(""))){
					if(outList.get(i).get("outBuildtime") !=null){
						jso.put("vhcid", outList.get(i).get("vhcid"));
						jso.put("vname", outList.get(i).get("vname"));
						jso.put("outFactime", outList.get(i).get("outFactime"));
						jso.put("intoFactime", outList.get(i).get("intoFactime"));
						/**
						 * 判断能否找到开始反转的时间  且这个时间是否在进入基地的时间范围内
						 */
						//去掉开头的逗号
						if(!outList.get(i).get("intoBuildtime").toString().equals("")){
							 intobtSplit =	outList.get(i).get("intoBuildtime").toString().substring(1, outList.get(i).get("intoBuildtime").toString().length());
						}
						if(!outList.get(i).get("outBuildtime").toString().equals("")){
							 outubtSplit =	outList.get(i).get("outBuildtime").toString().substring(1, outList.get(i).get("outBuildtime").toString().length());
						}
						unload_reversing="SELECT ID,vehicleid,createtime,states FROM vhc_reversing "
							+" WHERE vehicleID in (:param0) AND createtime>=:param1 AND createtime <=:param2 ";
						//进入进出基地时间时间戳遍历
						if(intobtSplit.split(",").length>1&&outubtSplit.split(",").length>1){
							// With several windows, each [enter, leave] window is queried in order
							// until a state containing 反转 after its first character is found.
							// cstate ends as the text of the last reversal row examined, or empty
							// when the last window queried had none.
							boolean resOk = false;
							 someTimes=0;
							//获取进出基地区间个数
							int lengthSplit=intobtSplit.split(",").length;
							for(int j=0;j<lengthSplit;j++){
								if(resOk){
									break;
								}
								uploadResvList=toolDao.findObjectSQLIn(unload_reversing, 
										new Object[]{outList.get(i).get("vhcid"),intobtSplit.split(",")[j],outubtSplit.split(",")[j]});
								if(uploadResvList.size()>0&&uploadResvList!=null){
									for(int k=0;k<uploadResvList.size();k++){
										ResvDataList=uploadResvList.get(k);
										if(resOk){
											break;									
										}
										if(ResvDataList[3].toString().indexOf("反转")>0){
											someTimes=j;
											resOk=true;
										}
										resCstate=ResvDataList[3].toString();
									}
								}else{
									resCstate="";
								}
							}
							
							// Both branches pick part someTimes + 1 of the comma-led lists, i.e.
							// the matched visit, or the first visit when none matched.
							if(someTimes==0){
								jso.put("buildName", outList.get(i).get("buildName").toString().split(",")[someTimes+1]);
								jso.put("intoBuildtime", outList.get(i).get("intoBuildtime").toString().split(",")[someTimes+1]);
								jso.put("outBuildtime", outList.get(i).get("outBuildtime").toString().split(",")[someTimes+1]);
							}else{
								jso.put("buildName", outList.get(i).get("buildName").toString().split(",")[someTimes+1]);
								jso.put("intoBuildtime", outList.get(i).get("intoBuildtime").toString().split(",")[someTimes+1]);
								jso.put("outBuildtime", outList.get(i).get("outBuildtime").toString().split(",")[someTimes+1]);
							}
							//---------------------------------
							tjdIntoBuidTime =  outList.get(i).get("intoBuildtime").toString().substring(outList.get(i).get("intoBuildtime").toString().lastIndexOf(",")+1);
							tjdOutBuidTime = outList.get(i).get("outBuildtime").toString().substring(outList.get(i).get("outBuildtime").toString().lastIndexOf(",")+1);
							jso.put("cstate",resCstate);
						}else{
							//判断进出基地区间是否为1个
							if(intobtSplit.split(",").length>1){
								// A single window runs from the first enter time to the last leave
								// time.
								intobtSplit = intobtSplit.split(",")[0];
							}
							if(outubtSplit.split(",").length>1){
								outubtSplit = outubtSplit.split(",")[outubtSplit.split(",").length-1];
							}
							boolean resOk = false;
							uploadResvList=toolDao.findObjectSQLIn(unload_reversing, 
									new Object[]{outList.get(i).get("vhcid"),intobtSplit,outubtSplit});
							if(uploadResvList.size()>0&&uploadResvList!=null){
								jso.put("buildName",outList.get(i).get("buildName").toString().substring(outList.get(i).get("buildName").toString().lastIndexOf(",")+1));
								jso.put("intoBuildtime", outList.get(i).get("intoBuildtime").toString().substring(1));
								jso.put("outBuildtime", outList.get(i).get("outBuildtime").toString().substring(1));
								tjdIntoBuidTime =  outList.get(i).get("intoBuildtime").toString().substring(1);
								tjdOutBuidTime = outList.get(i).get("outBuildtime").toString().substring(1);
								for(int j=0;j<uploadResvList.size();j++){
									if(resOk){
										break;
									}
									ResvDataList=uploadResvList.get(j);
									// The first row whose state does not have 反转 at position 1
									// stops the loop. cstate is that row's text, or the last row's
									// text when none qualifies.
									if(ResvDataList[3].toString().indexOf("反转")!=1){
										resOk=true;
									}
									jso.put("cstate",ResvDataList[3].toString());
								}
							}else{
								jso.put("vhcid", outList.get(i).get("vhcid"));
								jso.put("vname", outList.get(i).get("vname"));
								jso.put("outFactime", outList.get(i).get("outFactime"));
								jso.put("cstate","");
								jso.put("buildName", outList.get(i).get("buildName")=="" ? "" : outList.get(i).get("buildName").toString().substring(outList.get(i).get("buildName").toString().lastIndexOf(",")+1));
								jso.put("intoBuildtime", outList.get(i).get("intoBuildtime")=="" ? "" : outList.get(i).get("intoBuildtime").toString().substring(1));
								jso.put("outBuildtime", outList.get(i).get("outBuildtime") =="" ? "" : outList.get(i).get("outBuildtime").toString().substring(1));
								tjdIntoBuidTime =  outList.get(i).get("intoBuildtime").toString().substring(1);
								tjdOutBuidTime = outList.get(i).get("outBuildtime").toString().substring(1);
							}
						}
					}
				}else{
					jso.put("vhcid", outList.get(i).get("vhcid"));
					jso.put("vname", outList.get(i).get("vname"));
					jso.put("outFactime", outList.get(i).get("outFactime"));
					jso.put("cstate","");
					jso.put("buildName","");
					jso.put("intoBuildtime","");
					jso.put("outBuildtime","");
				}
				/**
				 * 筛选在区间内的停靠点
				 */
				if(outList.get(i).get("intoBuildtime")!=null&&outList.get(i).get("outFactime")!=null
						&&!("").equals(outList.get(i).get("intoBuildtime").toString())&&
						!("").equals(outList.get(i).get("outFactime").toString())
						){
					// Stops over 30 minutes between leaving the factory and the last site entry
					// time.
					car_stop_sql="SELECT id,vhcid,minutes,posinfo FROM carstop_info WHERE vhcid in (:param0) AND begin_time>=:param1 AND end_time<=:param2 AND minutes>30";
					inbuildt=tjdIntoBuidTime;
					carStopList = toolDao.findObjectSQLIn(car_stop_sql,new Object[]{outList.get(i).get("vhcid"),outList.get(i).get("outFactime"),inbuildt});
					if(carStopList.size()>0&&carStopList!=null){
						for(int j=0;j<carStopList.size();j++){
							parkList=carStopList.get(j);
							if(j==0){
								// 车辆停靠时间 
								minutes=StaticHelper.getHMS(Integer.parseInt(parkList[2].toString()));
								// 车辆停靠地址
								wayto=parkList[3].toString();
							}else{
								minutes+=","+StaticHelper.getHMS(Integer.parseInt(parkList[2].toString()));
								wayto+=","+parkList[3].toString();
							}
						}
						jso.put("minutes",minutes);
						jso.put("wayto",wayto);
						
					}else{
						jso.put("minutes","");
						jso.put("wayto","");
					}
					//返回进基地 状态
					boolean resTjOk = false;
					// Return state: reversal rows between leaving the factory and the output
					// intoBuildtime. The first row whose state lacks 反转 at position 1 gives
					// Tjcstate; otherwise Tjcstate stays empty.
					uploadResvList=toolDao.findObjectSQLIn(unload_reversing, 
							new Object[]{outList.get(i).get("vhcid"),outList.get(i).get("outFactime"),jso.get("intoBuildtime")});
					//判断车是否是返回就基地
					if(uploadResvList.size()>0&&uploadResvList!=null){
						for(int j=0;j<uploadResvList.size();j++){
							if(resTjOk){
								break;
							}
							ResvDataList=uploadResvList.get(j);
							if(ResvDataList[3].toString().indexOf("反转")!=1){
								resTjOk=true;
								jso.put("Tjcstate",ResvDataList[3].toString());
							}else{
								jso.put("Tjcstate","");
							}
						}
					}else{
						jso.put("Tjcstate","");
					}
				}else{
					jso.put("minutes","");
					jso.put("wayto","");
					jso.put("Tjcstate","");
				}
				ja.add(jso);
			}
			jsob.put("count",count);
			jsob.put("listData",ja);
			jsob.put("flag", true);
		}
	} catch (Exception e) {
		// Any exception yields flag false, count 0 and the rows built so far.
		jsob.put("count",0);
		jsob.put("listData",ja);
		jsob.put("flag", false);
		e.printStackTrace();
	}
	return jsob.toString();
}




/**
 * 车辆停车时间
 * @param vhcids
 */
@Override
@SuppressWarnings({ "unchecked", "unused" })
public String reportItemPosition(String vhcids,String btime, String etime){
	// Every stop in carstop_info for the vehicles and window, with minutes, address and
	// coordinates. success is false when there are none. The query runs outside any try block.
	Object[] obj=null;
	JSONObject jsob=new JSONObject();
	JSONArray ja=new JSONArray();
	//----------------------------------------------------
	//  停靠时间
	//----------------------------------------------------
	String car_stop_sql="SELECT id,vhcid,minutes,posinfo,lng,lat FROM carstop_info WHERE vhcid in (:param0) " +
			"AND begin_time>=:param1 AND end_time<=:param2";
	List<Object[]> carStopList = toolDao.findObjectSQLIn(car_stop_sql,new Object[]{StaticHelper.backIntArr(vhcids),btime,etime});
	if(carStopList!=null&&carStopList.size()>0){
		for(int i=0;i<carStopList.size();i++){
			JSONObject jso=new JSONObject();
			obj=carStopList.get(i);
			jso.put("vhcid",obj[1]);
			jso.put("minutes",obj[2]);
			jso.put("posinfo",obj[3]);
			jso.put("lng",obj[4]);
			jso.put("lat",obj[5]);
			ja.add(jso);
		}
		jsob.put("dataList",ja);
		jsob.put("success",true);
		jsob.put("dataCount",carStopList.size());
	}else{
		jsob.put("dataList",ja);
		jsob.put("success",false);
		jsob.put("dataCount",carStopList.size());
	}
	System.out.println(jsob.toString());
	return jsob.toString();
}

	/**
	 * Trip count report through fences: VhcOutLine passes with both entry and exit inside the
	 * window. One vehicle's passes on one calendar day are merged into one trip, numbered per
	 * vehicle in tangshu.
	 */
	@Override
	public String tangshuTjData(String vhcids, String btime, String etime) {
		List<Object[]> list = null;
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		Object[] obj = null;
		Object[] objAfter = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		Map dataMap = null;
		try {
			// Columns are aliased '0' to '10' to match the Object[] positions read below. Style 23
			// makes column 4 the yyyy-mm-dd day used as the merge key. Rows are ordered by vehicle
			// and entry time, and the merging depends on that order.
			String sql = "SELECT vol.id as '0',vol.vhcid as '1',v.车牌号码  as '2',bb.gname as '3',CONVERT(varchar(100), vol.intotime, 23) as '4',vol.intotime  as '5',vol.outtime as '6',vol.intoTotalDistance as '7',vol.outTotalDistance as '8',vol.fencieid as '9',fn.name as '10' FROM vhcOutLine vol LEFT JOIN vehicle v ON vol.vhcid = v.id LEFT JOIN FenceName fn ON vol.fencieid = fn.id,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID   GROUP BY VehicleID) bb WHERE vol.vhcid = bb.VehicleID  AND vol.vhcid in (:param0) AND vol.intotime>=:param1 and vol.intotime<=:param2 AND vol.outtime>=:param3 and vol.outtime<=:param4 ORDER BY vhcid,intotime";
			list = toolDao.findObjectSQLIn(sql, new Object[] { iint, btime,
					etime, btime, etime });
			List<Map> listMap = new ArrayList<Map>();
			String vhcid = "";
			String time = "";
			long duration = 0;
			String intotime = "";
			String dis = "";
			String tradura = "";
			float disCha = 0;
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (list != null && list.size() > 0) {
				int ts = 0;
				for (int i = 0; i < list.size(); i++) {
					obj = list.get(i);
					// 同一车辆同一天的记录合并为一趟
					if (vhcid.equals(obj[1].toString())
							&& time.equals(obj[4].toString())) {
						// Same vehicle and same day: the pass joins the current trip, and its exit
						// distance and time replace the stored ones. A fence different from the
						// trip's first fence is appended to fenName with "——"; e.g. fences A, A, B
						// on one day give "A——B".
						if (!obj[9].toString().equals(
								dataMap.get("fenID").toString())) {
							dataMap.put("fenName", dataMap.get("fenName")
									+ "——" + obj[10].toString());
						}
						dataMap.put("outdis", obj[8]);
						dataMap.put("outtime", obj[6]);

					} else {
						// A new key finishes the previous trip. duration is |exit - entry| through
						// weScondChange and getHMS, and allDis is |exit distance - entry distance|
						// with two decimals, e.g. 1250.4 - 1200.0 gives "50.40".
						if (dataMap != null) {
							Date d1 = sf.parse(intotime);
							Date d2 = sf
									.parse(dataMap.get("outtime").toString());
							System.out.println(dataMap.get("outtime")
									.toString()
									+ "=-="
									+ intotime);
							duration = Math.abs(d2.getTime() - d1.getTime());
							tradura = StaticHelper.getHMS((int) StaticHelper
									.weScondChange(duration));
							disCha = Math
									.abs(Float.parseFloat(dataMap.get("outdis")
											.toString())
											- Float.parseFloat(dis));
							dataMap.put("allDis",
									String.format("%.2f", disCha));
							dataMap.put("duration", tradura);

							listMap.add(dataMap);

						}
						

						// tangshu counts trips per vehicle: it increases while the vehicle repeats
						// and resets to 1 for a new vehicle.
						if (dataMap != null
								&& dataMap.get("vhcid").equals(obj[1])) {
							ts++;
						} else {
							ts = 1;
						}
						dataMap = new HashMap();
						dataMap.put("tangshu", ts);
						dataMap.put("vhcid", obj[1]);
						dataMap.put("vhcname", obj[2]);
						dataMap.put("groupName", obj[3]);
						dataMap.put("time", obj[4]);
						dataMap.put("intotime", obj[5]);
						dataMap.put("outtime", obj[6]);
						dataMap.put("intodis", obj[7]);
						dataMap.put("outdis", obj[8]);
						dataMap.put("fenID", obj[9]);
						dataMap.put("fenName", obj[10]); // 首个任务区域的名字
						dataMap.put("tangshu", ts);
						vhcid = obj[1].toString();
						time = obj[4].toString();
						intotime = obj[5].toString();
						dis = obj[7].toString();
					}
				}
				// The last trip is finished after the loop without Math.abs, and its allDis is
				// stored as an unformatted float.
				Date d1 = sf.parse(intotime);
				Date d2 = sf.parse(dataMap.get("outtime").toString());
				duration = d2.getTime() - d1.getTime();
				tradura = StaticHelper.getHMS((int) StaticHelper
						.weScondChange(duration));
				dataMap.put("allDis", Float.parseFloat(dataMap.get("outdis")
						.toString()) - Float.parseFloat(dis));
				dataMap.put("duration", tradura);
				listMap.add(dataMap);
				jsob.put("success", true);
				jsob.put("count", listMap.size());
				jsob.put("list", listMap);
			} else {
				jsob.put("count", list.size());
				jsob.put("list", ja);
				jsob.put("success", true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsob.toString();
	}

	/**
	 * Shift-handover summary for the vehicles the current user can see in groupID. It gives the
	 * total, the online count, the count offline for over 24 hours, and the number of distinct
	 * vehicles with each alarm type and with dispatch commands in the window.
	 */
	@Override
	public String jiaojiebanData(String groupID, String btime, String etime) { // 在线与离线交接班数据
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		int id = u.getId();
		int serId = u.getServerId();
		List<VhcOnlineMonth> listVo = null;

		// g_day is compared as yyyyMMdd, so dashes are removed and eight characters kept.
		String onlineBt = btime.replaceAll("-", "").substring(0, 8);
		String onlineEt = etime.replaceAll("-", "").substring(0, 8);

		JSONObject josData = new JSONObject();
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		// searchVehicleData applies the user's visibility rules; an empty result takes the
		// all-zero branch below.
		listVo = searchVehicleData(groupID, 0);
		StringBuffer sb = new StringBuffer();
		int j = 0;
		if (listVo.size() != 0) {
			for (VhcOnlineMonth vo : listVo) {
				if (j == 0) {
					sb.append(vo.getId());
				} else {
					sb.append("," + vo.getId());
				}
				j++;
			}

			Integer[] iint = StaticHelper.backIntArr(sb.toString());
			// 当前在线车辆
			String onlineSql = "SELECT COUNT(vhcid) onlineCount FROM vhcOnline WHERE online = 1 AND vhcid in (:param0) AND  "
					+ " g_day>=:param1 AND g_day<=:param2";
			List onlineList = toolDao.findObjectSQLIn(onlineSql, new Object[] {
					iint, onlineBt, onlineEt });
			// 当前离线车辆
			String outOnlineSql = "SELECT COUNT(DISTINCT(VehicleID)) as outOnlineCount FROM Position_Last  WHERE vehicleid IN("
					+ sb
					+ ") AND DATEDIFF(HOUR,接收时间,getdate())>24";
			// The ids in sb come from vehicle ids returned by the database and are spliced
			// directly into IN (...).
			List outOnlineList = toolDao.findSQL(outOnlineSql);
			// 当前告警（总告警）
			String allAlarmCount = "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND vehicleid in (:param0)";
			List allAlarmCountList = toolDao.findObjectSQLIn(allAlarmCount,
					new Object[] { iint, btime, etime });
			// The count query returns one row, whose value is parsed as the total of distinct
			// alarmed vehicles.
			int allcountAlarm = Integer.parseInt(allAlarmCountList.get(0)
					.toString());
			// 各类报警及调度指令的车辆数
			String alarmCount = "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%超速报警%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND vehicleid in (:param0) "
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%疲劳驾驶%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND  "
					+ "vehicleid in (:param0) "
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%偏移路线%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND  "
					+ "vehicleid in (:param0) "
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%非法行驶%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND  "
					+ "vehicleid in (:param0) "
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%摄像头故障%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND  "
					+ "vehicleid in (:param0) "
					
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT VehicleID) as a from cmd cd,vehicle v,MobileType mt,[user] u,PredictCmd pc  where cd.VehicleID = v.id and v.MobileID = mt.id and cd.UserID = u.id and v.MobileID = pc.MobileID and pc.[掩码] = cd.[指令] and cd.[时间]>=:param1"
					+ " and cd.[时间]<=:param2"
					+ " and vehicleid in (:param0)";
			// The six SELECTs are read back by position in the order written: overspeed, fatigue
			// driving, route deviation, illegal driving, camera fault, then dispatch commands. All
			// of them bind the same ids, btime and etime.
			List alarmCountList = toolDao.findObjectSQLIn(alarmCount,
					new Object[] { iint, btime, etime });

			int chaosuCount = Integer.parseInt(alarmCountList.get(0).toString());
			int pilaoCount = Integer.parseInt(alarmCountList.get(1).toString());
			int pianyiCount = Integer.parseInt(alarmCountList.get(2)
					.toString());
			int feifaCount = Integer.parseInt(alarmCountList.get(3).toString());
			int shexiangtouCount = Integer.parseInt(alarmCountList.get(4)
					.toString());
			int cmdCount = Integer.parseInt(alarmCountList.get(5)
					.toString());

			// otherCount is the total minus the five alarm categories, clamped at 0. The clamp
			// matters when a vehicle falls into several categories and the parts add up to more
			// than the total; e.g. 20 total with 5+3+2+1+4 gives 5.
			int otherCount = allcountAlarm - chaosuCount - pilaoCount
					- pianyiCount - feifaCount - shexiangtouCount;
			
		
			josData.put("allCar", listVo.size()); // 总车辆数目
			josData.put("onlineCar", onlineList.get(0));// 当前在线车辆
			josData.put("outOnlineCar", outOnlineList.get(0));// 当前离线车辆
			josData.put("chaosuCount", chaosuCount); // 超速报警
			josData.put("pilaoCount", pilaoCount); // 疲劳报警
			josData.put("pianyiCount", pianyiCount); // 偏移报警
			josData.put("feifaCount", feifaCount); // 非法报警
			josData.put("shexiangtouCount", shexiangtouCount); // 摄像头故障
			josData.put("otherCount", otherCount < 0 ? 0 : otherCount); // 其它报警
			josData.put("cmdCount",cmdCount); //调度

			ja.add(josData);

			jos.put("dataList", ja);
			jos.put("success", true);
		} else {
			// With no visible vehicles every count is 0 and dataCount is added.
			josData.put("allCar", 0); // 总车辆数目
			josData.put("onlineCar", 0);// 当前在线车辆
			josData.put("outOnlineCar", 0);// 当前离线车辆
			josData.put("chaosuCount", 0); // 超速报警
			josData.put("pilaoCount", 0); // 疲劳报警
			josData.put("pianyiCount", 0); // 偏移报警
			josData.put("feifaCount", 0); // 非法报警
			josData.put("shexiangtouCount", 0); // 摄像头故障
			josData.put("otherCount", 0); // 其它报警
			ja.add(josData);
			jos.put("dataList", ja);
			jos.put("success", true);
			jos.put("dataCount", 0);
		}

		return jos.toString();
	}

	// 违章记录（疲劳驾驶、超速、紧急报警）
	@Override
	public String weizhangData(String groupID, String btime) {

		// Violation log for one day: fatigue, overspeed and emergency alarms of the user's visible
		// vehicles in groupID, newest first, split into day, hour and minute. btime is a
		// yyyy-MM-dd day expanded to its first and last second.
		String bt = btime + " 00:00:00";
		String et = btime + " 23:59:59";
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		int id = u.getId();
		int serId = u.getServerId();
		List<VhcOnlineMonth> listVo = null;

		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		List<Object[]> list = null;
		Object[] obj = null;
		try {
			listVo = searchVehicleData(groupID, 0);
			StringBuffer sb = new StringBuffer();
			int j = 0;
			if (listVo.size() != 0) {
				for (VhcOnlineMonth vo : listVo) {
					if (j == 0) {
						sb.append(vo.getId());
					} else {
						sb.append("," + vo.getId());
					}
					j++;
				}
				Integer[] iint = StaticHelper.backIntArr(sb.toString());
				// 当天的违章报警记录
				String sql = "SELECT va.id,va.VehicleID,va.recvtime,va.cstate,va.veo,v.车牌号码,va.posinfo FROM VhcAlarm va LEFT JOIN vehicle v "
						+ "ON va.VehicleID=v.id where va.vehicleID in (:param0) "
						+ "and va.recvtime>=:param1 AND va.recvtime<=:param2 "
						+ "  AND (cstate like '%疲劳驾驶%' OR cstate like '%超速%' OR cstate like '%紧急%') order by recvtime desc";
				list = toolDao.findObjectSQLIn(sql, new Object[] { iint, bt, et });
				if (list.size() > 0 && list != null) {

					for (int i = 0; i < list.size(); i++) {
						obj = list.get(i);
						JSONObject josData = new JSONObject();
						// The recvtime text is read by position in yyyy-MM-dd HH:mm:ss: 8-9 day,
						// 11-12 hour, 14-15 minute.
						String day = obj[2].toString().substring(8, 10);
						String hour = obj[2].toString().substring(11, 13);
						String minute = obj[2].toString().substring(14, 16);
						josData.put("day", day); // 日
						josData.put("hour", hour); // 时
						josData.put("minute", minute); // 分
						float veo = Float.parseFloat(obj[4].toString());
						// The overspeed and fatigue flags show "√ 速度:" plus the speed rounded to a
						// whole number, e.g. 83.6 gives "√ 速度:84".
						if (obj[3].toString().indexOf("超速") >= 0) {
							josData.put("haveOverSpeed", "√ 速度:"
									+ String.format("%.0f", veo));
						} else {
							josData.put("haveOverSpeed", "");
						}

						if (obj[3].toString().indexOf("疲劳驾驶") >= 0) {
							josData.put("havePLJS", "√ 速度:"
									+ String.format("%.0f", veo));
						} else {
							josData.put("havePLJS", "");
						}
						josData.put("vname", obj[5]); // 车牌号码
						josData.put("posinfo", obj[6]); // 地址

						ja.add(josData);
					}

					jos.put("dataList", ja);
					jos.put("success", true);
					jos.put("dataCount", list.size());
				} else {
					jos.put("dataList", ja);
					jos.put("success", false);
					jos.put("dataCount", 0);
				}

			} else {

				// With no visible vehicles dataList is the number 0, not an array.
				jos.put("dataList", 0);
				jos.put("success", false);
				jos.put("dataCount", 0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(jos.toString());
		return jos.toString();
	}

	/**
	 * Vehicles whose last position report is at least btime days old; here btime is a day count
	 * bound into DATEDIFF(day, ...).
	 */
	@Override
	public String chuzhiData(String groupID, String btime) {

		List<VhcOnlineMonth> listVo = null;
		StringBuffer sb = new StringBuffer();
		int j = 0;
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		List<Object[]> list = null;
		Object[] obj = null;
		try {
			listVo = searchVehicleData(groupID, 0);
			if (listVo.size() != 0) {
				for (VhcOnlineMonth vo : listVo) {
					if (j == 0) {
						sb.append(vo.getId());
					} else {
						sb.append("," + vo.getId());
					}
					j++;
				}
				Integer[] iint = StaticHelper.backIntArr(sb.toString());

				// 最后上报时间距今不少于指定天数的车辆
				String sql = "SELECT Row_Number() over ( order by pl.[接收时间]) as id,pl.vehicleid,v.车牌号码,CONVERT(varchar(100),pl.[接收时间],120) as outTime,pl.memo as posinfo,d.[姓名] as dname,d.手机号码 as telenumber FROM Position_Last pl LEFT JOIN vehicle v ON pl.vehicleid=v.id "
						+ " LEFT JOIN Driver d ON v.DriverID = d.id"
						+ " WHERE pl.vehicleid in (:param0) AND DATEDIFF(day,pl.[接收时间],GETDATE())>=:param1";
				list = toolDao.findObjectSQLIn(sql, new Object[] { iint, btime });
				if (list.size() > 0 && list != null) {
					for (int i = 0; i < list.size(); i++) {
						obj = list.get(i);
						JSONObject josData = new JSONObject();
						josData.put("vname", obj[2]);
						josData.put("outtime", obj[3]);
						josData.put("posinfo", obj[4]);
						josData.put("dname", obj[5]);

						josData.put("teleNum", obj[6]);

						ja.add(josData);
					}

					jos.put("dataList", ja);
					jos.put("success", true);
					jos.put("dataCount", list.size());
				} else {
					jos.put("dataList", ja);
					jos.put("success", false);
					jos.put("dataCount", 0);
				}

			} else {

				jos.put("dataList", 0);
				jos.put("success", false);
				jos.put("dataCount", 0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return jos.toString();
	}

	
	/**
	 * Random spot check: samples part of the user's visible vehicles in groupID and reports each
	 * one's last position with checkbox-style online, overspeed and fatigue marks.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked"})
	@Override
	public String chouchaData(String groupID) {
		List<VhcOnlineMonth> listVo=null;
		StringBuffer sb=new StringBuffer();
		int j=0;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		List<Object[]> list=null;
		Object[] obj=null;
		try {
			 listVo=searchVehicleData(groupID, 0);
			 List listA=new ArrayList();
			 List listNew=new ArrayList();
			 int getCount=0;
			 // Sample size is 20% below 50 vehicles (at least 1), 10% from 50 to 499, and 5% from
			 // 500, truncated: 3 vehicles give 1, 30 give 6, 120 give 12 and 600 give 30.
			 if(listVo.size()<50){
				 getCount=(int) (listVo.size()*0.2);
				 if(getCount<=0){
					 getCount=1;
				 }
			 }else if(listVo.size()>=50&&listVo.size()<500){
				 getCount=(int) (listVo.size()*0.1);
			 }else if(listVo.size()>=500){
				 getCount=(int) (listVo.size()*0.05);
			 } 
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					listA.add(vo.getId());
				}
				// createRandomList returns the whole list when the sample size is not smaller than
				// it.
				listNew=this.createRandomList(listA, getCount);
				for(int i=0;i<listNew.size();i++){
					if(i==0){
						sb.append(listNew.get(i));
					}else
						sb.append(","+listNew.get(i));
					
				}
				Integer[] iint =StaticHelper.backIntArr(sb.toString());
				
				// isOutLine is 1 when the last report is more than 10 minutes old, otherwise 2.
				String sql="SELECT pl.VehicleID,v.车牌号码,pl.接收时间,pl.速度,pl.memo,CASE WHEN DATEDIFF(MINUTE, 接收时间, GETDATE())>10 THEN 1 ELSE 2 END AS isOutLine,pl.状态2 FROM Position_Last pl LEFT JOIN vehicle v on pl.VehicleID=v.id WHERE VehicleID in (:param0) AND 接收时间<=GETDATE()";
				list=toolDao.findObjectSQLIn(sql, new Object[]{iint});
				String yesOnline="";
				String noOnline="";
				String yesOver="";
				String noOver="";
				String yesPilao="";
				String noPilao="";
				if(list.size()>0 && list!=null){
					for(int i=0;i<list.size();i++){
						obj=list.get(i);
						JSONObject jsData=new JSONObject();
						jsData.put("vid", obj[0]);
						jsData.put("vname", obj[1]);
						jsData.put("recvtime", obj[2].toString());
						jsData.put("veo",String.format("%.2f", Float.parseFloat(obj[3].toString())));
						jsData.put("posinfo", obj[4].toString());	
						// isOutLine 1 ticks 否 (no) for online. Overspeed and fatigue are ticked
						// when the last state text contains their alarm names.
						if(obj[5].toString().equals("1")){
							yesOnline="是□";
							noOnline="否☑";
						}else{
							yesOnline="是☑";
							noOnline="否□";
						}
						jsData.put("online", yesOnline);
						jsData.put("notOnline", noOnline);
						
						if(obj[6].toString().indexOf("超速报警")>=0){
							yesOver="是☑";
							noOver="否□";
						}else{
							yesOver="是□";
							noOver="否☑";
						}
						jsData.put("overSpeed", yesOver);
						jsData.put("notOver", noOver);
						
						if(obj[6].toString().indexOf("疲劳驾驶")>=0){
							yesPilao="是☑";
							noPilao="否□";
						}else{
							yesPilao="是□";
							noPilao="否☑";
						}
						jsData.put("pilao", yesPilao);
						jsData.put("notpilao", noPilao);
						ja.add(jsData);
					}
					jos.put("dataList", ja);
					jos.put("success", true);
					jos.put("dataCount", list.size());				
				}else{
					jos.put("dataList", ja);
					jos.put("success", false);
					jos.put("dataCount", 0);
				}
			
			}else{
				jos.put("dataList", 0);
				jos.put("success", false);
				jos.put("dataCount", 0);
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jos.toString();
	}

	
	/**
	 * Monthly summary per group for a yyyyMM month: vehicle total, vehicles added and removed in
	 * the month, online rate, offline count, and the share of vehicles with overspeed and fatigue
	 * alarms.
	 */
	@SuppressWarnings("static-access")
	@Override
	public String yuebaobiaoData(String groupID, String btime) {
		// Characters 4-5 are the month. 31-day months get 31, February gets 28 or 29 by the
		// leap-year rule, and the rest get 30. A year divisible by 4 but not by 100, or divisible
		// by 400, gets 29.
		int bt=Integer.parseInt(btime.substring(4,6));
		String etime="";
		if(bt==1||bt==3||bt==5||bt==7||bt==8||bt==10||bt==12){
			etime=btime+"31";
		}else if(bt==2){
			int year=Integer.parseInt(btime.substring(0, 4));
			if(year%400==0||(year%4==0&&year%100!=0)){
				System.out.println(year+"是闰年!!!!");
				etime=btime+"29";	
			}else{
				etime=btime+"28";	
				System.out.println(year+"是平年!!!!");
			}	
		}else{
			etime=btime+"30";			
		}
		// btime becomes yyyyMM01, and etime is yyyyMMdd for the last day.
		btime=btime+"01";
		List<VhcOnlineMonth> listVo=null;
		List<VhcOnlineMonth> listDel=null;
		List<VhcOnlineMonth> listAdd=null;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		List<Object[]> listOnline=null;
		List<Object[]> listOutOnline=null;
		List<Object[]> listOverSpeed=null;
		List<Object[]> listWeizhang=null;
		Object[] obj=null;
		List<String> listString=new ArrayList<String>();
		try {
			// The first two characters are dropped before splitting, so "ab12,15" yields the
			// groups "12" and "15".
			String[] groupSplit =groupID.substring(2).split(",");
			for(int i=0;i<groupSplit.length;i++){
				int j=0;
				JSONObject jsData=new JSONObject();
				StringBuffer sb=new StringBuffer();
				
				listVo=searchVehicleData(groupSplit[i], 0);
				// findVehicleToTime with del 0 gives vehicles created in the month that are still
				// active; with del 1 it gives vehicles created in the month and flagged deleted.
				listAdd=findVehicleToTime(groupSplit[i], 0, btime, etime);
				listDel=findVehicleToTime(groupSplit[i], 1, btime, etime);	
				
				
				// Groups with no visible vehicles are left out of dataList.
				if(listVo.size()!=0){
					for(VhcOnlineMonth vo:listVo){
						if(j==0){
							sb.append(vo.getId());
						}
						else
							sb.append(","+vo.getId());
						j++;
					}		
							
					

					Integer[] iint =StaticHelper.backIntArr(sb.toString());
					String onlineSql="SELECT COUNT(vhcid) as online FROM vhcOnline WHERE  vhcid in (:param0) AND online=1 AND g_day>=:param1 AND g_day<=:param2 GROUP BY vhcid";
					// The query is grouped by vhcid, so the row count is the number of vehicles
					// online on at least one day. onlineRate divides that by the group total, e.g.
					// 8 of 10 gives "80.00".
					listOnline=toolDao.findObjectSQLIn(onlineSql, new Object[]{iint,btime,etime});
					
					float onlineRate=(float)listOnline.size()/(float)listVo.size()*100;
					DecimalFormat fnum = new DecimalFormat("##0.00");
					String rateOnline=fnum.format(onlineRate);	
					
					String csSql="SELECT COUNT(vehicleid) FROM VhcAlarm WHERE vehicleid in (:param0) AND cstate LIKE '%超速报警%' AND recvtime>=:param1 AND recvtime<=:param2 GROUP BY vehicleid";
					// etime gets 23:59:59 here because recvtime is a timestamp, while g_day above
					// is compared with bare yyyyMMdd strings.
					listOverSpeed=toolDao.findObjectSQLIn(csSql, new Object[]{iint,btime,etime+" 23:59:59"});
					
					String csRate="";
					if(listOverSpeed.size()==0){
						csRate="0";
					}else{
						// Same ratio for vehicles with at least one overspeed alarm, e.g. 3 of 12
						// gives "25.00".
						float overSpeedRate=(float)listOverSpeed.size()/(float)listVo.size()*100;
						csRate=fnum.format(overSpeedRate);						
					}
					
					String wzSql="SELECT COUNT(vehicleid) FROM VhcAlarm WHERE vehicleid in (:param0) AND cstate LIKE '%疲劳驾驶%' AND recvtime>=:param1 AND recvtime<=:param2 GROUP BY vehicleid";
					listWeizhang=toolDao.findObjectSQLIn(wzSql, new Object[]{iint,btime,etime+" 23:59:59"});
					
					String wzRate="";
					if(listWeizhang.size()==0){
						wzRate="0";
					}else{
						float weizhangRate=(float)listWeizhang.size()/(float)listVo.size()*100;
						wzRate=fnum.format(weizhangRate);						
					}
					
					System.out.println(listVo.size());
					// The group name is taken from the first vehicle.
					jsData.put("gname", listVo.get(0).getGname());
					jsData.put("allCar", listVo.size());
					jsData.put("addCar", listAdd.size());
					jsData.put("delCar", listDel.size());
					jsData.put("onlineRate", rateOnline+"%");
					// outOnlineCount is the length of the id array minus the vehicles online at
					// least once.
					jsData.put("outOnlineCount", iint.length-listOnline.size());
					jsData.put("csCar", listOverSpeed.size());
					jsData.put("csRate", csRate+"%");
					jsData.put("wzCar", listWeizhang.size());
					jsData.put("wzRate", wzRate+"%");	
					
					ja.add(jsData);
					
				}
					
			}		
			jos.put("dataList", ja);
			jos.put("success", true);
			jos.put("dataCount", ja.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jos.toString();
	}
	/**
	 * Vehicles on the current user's server with the given del flag in the listed groups. A
	 * vehicle is kept when the user created it, when its group is marked seeNext and was created
	 * by a user this user created, when it is assigned to the user directly, or when the user
	 * belongs to its group.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked"})
	public List searchVehicleData(String groupID,int del){
		// Requires a logged-in loginUser in the session under "user"; its id and serverId are
		// spliced into the SQL as integers.
		loginUser u=(loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		int uid=u.getId();
		int serverid=u.getServerId();
		List<VhcOnlineMonth> listVo=null;
		if(groupID!=null){
			// the group id list is put into the SQL text, so only digits and commas are kept
			groupID=groupID.replaceAll("[^0-9,]", "");
		}
		  String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,"+
					"VehicleGroup.GroupID as GroupID, 0 as OnlineCount "+					
						  "from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del="+del+
						 "and VehicleGroup.GroupID in ("+groupID+")," +			
				"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID "+
				"where c.GroupID in ("+groupID+")  GROUP BY VehicleID) bb "+
				"where Vehicle.id=bb.vehicleid "+
				" and  (Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "+
				"in ("+groupID+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "+
				"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in " +
				" (select groupid from UserGroup ug where ug.userid="+uid+"))";
		 
		 listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
		return listVo;
	}
	/**
	 * Same visibility rules as searchVehicleData, further limited to vehicles whose createtime
	 * lies between btime and etime.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public List findVehicleToTime(String groupID,int del,String btime,String etime){
		loginUser u=(loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		int uid=u.getId();
		int serverid=u.getServerId();
		List<VhcOnlineMonth> listVo=null;
		if(groupID!=null){
			// the group id list is put into the SQL text, so only digits and commas are kept
			groupID=groupID.replaceAll("[^0-9,]", "");
		}
		// Quotes are doubled because the dates sit inside '...' literals in the SQL text.
		if(btime!=null) btime=btime.replace("'", "''");
		if(etime!=null) etime=etime.replace("'", "''");
		String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,"+
				"VehicleGroup.GroupID as GroupID, 0 as OnlineCount "+
				 "from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del="+del+
				  "  AND Vehicle.createtime >='"+btime+"' AND Vehicle.createtime <='"+etime+"' "+
						 " and VehicleGroup.GroupID in ("+groupID+")," +			
				"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID "+
				"where c.GroupID in ("+groupID+")  GROUP BY VehicleID) bb "+
				"where Vehicle.id=bb.vehicleid "+
				" and  (Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "+
				"in ("+groupID+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "+
				"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in " +
				" (select groupid from UserGroup ug where ug.userid="+uid+"))";
		 
		 listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
		return listVo;		
	}
	/**
	 * Returns n distinct elements picked at random, or the original list itself when n is not
	 * smaller than its size. Random indexes are kept as map keys so none repeats; e.g. a list of
	 * 30 with n = 6 yields 6 distinct entries in pick order. An n of 0 or less gives an empty
	 * list.
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public List createRandomList(List list,int n){
		Map map=new HashMap();
		List listNew=new ArrayList();
		if(list.size()<=n){
			return list;
		}
		while(true){//循环，直到获取n个不重复的随机数
			while(map.size()<n){
				int random=(int) (Math.random()*list.size());
				if(!map.containsKey(random)){
					map.put(random, "");
					listNew.add(list.get(random));
				}
			}
			return listNew;
		}		
	}


	/**
	 * Hourly record flags from recordTime since the start of the btime day for the user's visible
	 * vehicles in groupID. Each record becomes one row, with time0 to time23 shown as × or √.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public String xunchaData(String groupID, String btime) {
	
		List<VhcOnlineMonth> listVo=null;
		StringBuffer sb=new StringBuffer();
		int j=0;
		btime=btime+" 00:00:00";
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		List<RecordTimeReport> list=null;	
		RecordTimeReport rt=null;
		Object[] obj=null;
		try {
			 listVo=searchVehicleData(groupID, 0);		
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					if(j==0){
						sb.append(vo.getId());
					}else
						sb.append(","+vo.getId());	
					j++;
				}
				// The ids come from database vehicle ids; btime has its quotes doubled before it
				// is quoted into the SQL.
				String sql="SELECT rt.*,v.车牌号码 as vname FROM recordTime rt LEFT JOIN vehicle v on rt.vhcid=v.id WHERE rt.vhcid in ("+sb.toString()+") AND rt.createtime>='"+btime.replace("'", "''")+"'";
				list=toolDao.findSQL(sql, new RecordTimeReport());
				if(list.size()>0 && list!=null){
					for(int i=0;i<list.size();i++){
						rt=list.get(i);
						JSONObject josData=new JSONObject();
						josData.put("time0", resultString(rt.getTime0()));
						josData.put("time1", resultString(rt.getTime1()));
						josData.put("time2", resultString(rt.getTime2()));
						josData.put("time3", resultString(rt.getTime3()));
						josData.put("time4", resultString(rt.getTime4()));
						josData.put("time5", resultString(rt.getTime5()));
						josData.put("time6", resultString(rt.getTime6()));
						josData.put("time7", resultString(rt.getTime7()));
						josData.put("time8", resultString(rt.getTime8()));
						josData.put("time9", resultString(rt.getTime9()));
						josData.put("time10", resultString(rt.getTime10()));
						josData.put("time11", resultString(rt.getTime11()));
						josData.put("time12", resultString(rt.getTime12()));
						josData.put("time13", resultString(rt.getTime13()));
						josData.put("time14", resultString(rt.getTime14()));
						josData.put("time15", resultString(rt.getTime15()));
						josData.put("time16", resultString(rt.getTime16()));
						josData.put("time17", resultString(rt.getTime17()));
						josData.put("time18", resultString(rt.getTime18()));
						josData.put("time19", resultString(rt.getTime19()));
						josData.put("time20", resultString(rt.getTime20()));
						josData.put("time21", resultString(rt.getTime21()));
						josData.put("time22", resultString(rt.getTime22()));
						josData.put("time23", resultString(rt.getTime23()));
						josData.put("vname", rt.getVname());
						ja.add(josData);
					}
					jos.put("dataList", ja);
					jos.put("success", true);
					jos.put("dataCount", list.size());				
				}else{
					jos.put("dataList", ja);
					jos.put("success", false);
					jos.put("dataCount", 0);
				}			
			}else{
				jos.put("dataList", 0);
				jos.put("success", false);
				jos.put("dataCount", 0);
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jos.toString();       
	}
	
	/**
	 * 0 gives × and any other value gives √.
	 */
	public String resultString(int which){
		String res="";
		if(which==0){
			res="×";
		}else
			res="√";
		
		return res;
	}


	/**
	 * Per vehicle: ignition count, total ignition minutes, and work span from the first start to
	 * the last end. Example: sessions 08:00-09:00 and 13:00-14:30 give 150 ignition minutes and a
	 * 390-minute span.
	 */
	@Override
	public String workTimesData(String vhcids, String btime, String etime) {		
		System.out.println(vhcids+"=1="+btime+"=1="+etime);
		StaticHelper.backIntArr(vhcids);
		if(vhcids!=null){
			// the vehicle id list is put into the SQL text, so only digits and commas are kept
			vhcids=vhcids.replaceAll("[^0-9,]", "");
		}
		// Quotes are doubled because the times are spliced inside '...' literals.
		if(btime!=null) btime=btime.replace("'", "''");
		if(etime!=null) etime=etime.replace("'", "''");
		Object[] obj=null;
		JSONObject jsob=new JSONObject();
		JSONArray ja=new JSONArray();
		String sql="SELECT MAX(ac.VehicleID) as vid,"+
		"COUNT(ac.VehicleID) as acccount,"+
		"MAX(v.车牌号码) as vname,"+
		" MAX(bb.[组名]) as gname,"+
		"SUM(DATEDIFF(MINUTE, ac.begin_time,ac.end_time)) as accdura,"+
		"DATEDIFF(MINUTE, MIN(ac.begin_time),MAX(ac.end_time)) workdura FROM acc_state ac LEFT JOIN "+
		"vehicle v ON ac.VehicleID = v.id,"+
		" (select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] "+
		"FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID WHERE c.VehicleID in ("+vhcids+") GROUP BY c.VehicleID  ) bb "+
		"WHERE ac.VehicleID=bb.VehicleID AND ac.VehicleID in("+vhcids+") AND ac.begin_time>='"+btime+"' "+
		"AND ac.end_time<='"+etime+"'  GROUP BY ac.VehicleID";
		List<Object[]> carStopList = toolDao.findSQL(sql);
		if(carStopList !=null && carStopList.size()>0){
			for(int i=0;i<carStopList.size();i++){
				JSONObject jso=new JSONObject();
				obj=carStopList.get(i);
				jso.put("vhcid", obj[0]);
				jso.put("account", obj[1]);//点火次数
				jso.put("vname", obj[2]);
				jso.put("gname", obj[3]);
				// Both minute totals must be integer strings for parseInt.
				jso.put("acdura",StaticHelper.getHMS(Integer.parseInt(obj[4].toString())));//点火时长
				jso.put("workDura", StaticHelper.getHMS(Integer.parseInt(obj[5].toString())));//工作时长
				ja.add(jso);
			}
			jsob.put("dataList", ja);
			jsob.put("success", true);
			jsob.put("dataCount", carStopList.size());
		}else{
			jsob.put("dataList", ja);
			jsob.put("success", false);
			jsob.put("dataCount", carStopList.size());
		}
		System.out.println(jsob.toString());
		return jsob.toString();   
		}

	/**
	 * One row per acc_state session, with start and end times, duration and addresses. The query
	 * has no try block around it.
	 */
	@Override
	public String workTimesDataMx(String vhcids, String btime, String etime) {
		String sql;
		List<Object []> carStopList;
		Integer [] iint = StaticHelper.backIntArr(vhcids);
		Object [] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		sql = "SELECT ac.VehicleID as vid,CONVERT(varchar(100), ac.begin_time, 120) as btime,CONVERT(varchar(100), ac.end_time, 120) as etime,DATEDIFF(MINUTE, ac.begin_time,ac.end_time) as workdura,ac.begin_posinfo,ac.end_posinfo,v.车牌号码  as vname  FROM acc_state ac left join vehicle v on ac.vehicleID = v.id WHERE ac.VehicleID in (:param0) AND ac.begin_time>=:param1 AND ac.end_time<=:param2";
		carStopList = toolDao.findObjectSQLIn(sql, new Object[]{iint, btime, etime});
		if (carStopList != null && carStopList.size() > 0) {			
			for (int i=0; i < carStopList.size();i++){			 
				JSONObject jso = new JSONObject();
				obj = carStopList.get(i);
				jso.put("vhcid", obj[0]);
				jso.put("btime", obj[1]);
				jso.put("etime", obj[2]);
				jso.put("workDura", StaticHelper.getHMS(Integer.parseInt(obj[3].toString())));
				jso.put("baddr", obj[4]);
				jso.put("eaddr", obj[5]);
				jso.put("vname", obj[6]);
				ja.add(jso);
			}
			jsob.put("dataList", ja);
			jsob.put("success", true);
			jsob.put("dataCount", carStopList.size());
		} else {
			jsob.put("dataList", ja);
			jsob.put("success", false);
			jsob.put("dataCount", carStopList.size());
		}
		System.out.println(jsob.toString());
		return jsob.toString();		
	}

	/**
	 * Per vehicle and per static_date: summed ignition minutes, first-to-last span and distance,
	 * newest day first.
	 */
	@Override
	public String workDisData(String vhcids, String btime, String etime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd"); 
	    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyyMMdd" );   
	    String sql;
		List<Object []> carStopList;
		Integer [] iint = StaticHelper.backIntArr(vhcids);
		Object [] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		sql = "SELECT MAX(ac.id) as id,MAX(ac.VehicleID) as vid,MAX(v.车牌号码) as vname,SUM(DATEDIFF(MINUTE, ac.begin_time,ac.end_time)) as accdura,DATEDIFF(MINUTE, MIN(ac.begin_time),MAX(ac.end_time)) as workdura,SUM(ac.distance) as distance,max(ac.static_date) as sta_date  FROM acc_state ac left join vehicle v on ac.vehicleID = v.id WHERE ac.VehicleID in (:param0) AND ac.begin_time>=:param1 AND ac.end_time<=:param2 GROUP BY ac.VehicleID,ac.static_date order by ac.VehicleID,ac.static_date desc";
		carStopList = toolDao.findObjectSQLIn(sql, new Object[]{iint, btime, etime});
		
		if (carStopList != null && carStopList.size() > 0) {			
			for (int i=0; i < carStopList.size();i++){
				JSONObject jso = new JSONObject();
				obj = carStopList.get(i);
				jso.put("id", obj[0]);
				jso.put("vhcid", obj[1]);
				jso.put("vname", obj[2]);
				// workDura is filled from the summed session minutes (index 3) and accDura from
				// the span (index 4), both through getHMSNew.
				jso.put("workDura", StaticHelper.getHMSNew(Integer.parseInt(obj[3].toString())));
				jso.put("accDura", StaticHelper.getHMSNew(Integer.parseInt(obj[4].toString())));				
				jso.put("dis", String.format("%.2f",Float.parseFloat(obj[5].toString())));	
				try {
					// static_date yyyyMMdd is shown again as yyyy/MM/dd; an unparseable value
					// leaves staticDate out of that row.
					jso.put("staticDate", sdf.format(formatter2.parse(obj[6].toString())));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				ja.add(jso);
			}
			jsob.put("dataList", ja);
			jsob.put("success", true);
			jsob.put("dataCount", carStopList.size());
		} else {
			jsob.put("dataList", ja);
			jsob.put("success", false);
			jsob.put("dataCount", carStopList.size());
		}
		System.out.println(jsob.toString());
		return jsob.toString();	
	}

	/**
	 * Rows from dificiencyloc for the vehicles inside the window, with begin and end times and
	 * locations, ordered by vehicle and creation time. The inner comma join requires a group row.
	 */
	@Override
	public String deficLocData(String vhcids,String btime,String etime) {
		System.out.println(vhcids+"=-=-=" + btime + "=-=-" + etime);
		List<Object []> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			String sql = "SELECT dl.id,dl.vhcid,v.车牌号码,bb.gname,CONVERT(varchar(100), dl.begin_time, 120) as btime,CONVERT(varchar(100), dl.end_time, 120) as etiem,dl.begin_loc,dl.end_loc FROM dificiencyloc dl LEFT JOIN vehicle v on dl.vhcid=v.id," +
					"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb" +
					" WHERE dl.vhcid=bb.vehicleid AND dl.vhcid in (:param0) AND dl.begin_time>=:param1 AND dl.end_time<=:param2 ORDER BY dl.vhcid,dl.createtime";
			list = toolDao.findObjectSQLIn(sql, new Object[]{StaticHelper.backIntArr(vhcids), btime, etime});
			float sumAllRate = 0;
			float rate = 0;
			if (list != null && list.size() > 0) {
				 for(int i =0 ;i<list.size();i++){
					 JSONObject js = new JSONObject();
					 Object [] ob = list.get(i);
					 js.put("id", ob[0]);
					 js.put("vhcid", ob[1]);
					 js.put("vname", ob[2]);
					 js.put("gname", ob[3]);
					 js.put("btime", ob[4]);
					 js.put("etime", ob[5]);
					 js.put("bloc", ob[6]);
					 js.put("eloc", ob[7]);
					 ja.add(js);
				 }
				 jsob.put("count", list.size());
				 jsob.put("listData", ja);
				 jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

	@Override
	public String findCarOBDData(String vhcids, String btime, String etime,Integer page,Integer rows,String type) {
		//查询车辆OBD2信息
		//type :1:查询分页,2:不分页
		List<Object []> list = null;
		Object [] ob = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String sql;
		 try {
			 // idList turns the id string into a parenthesized list of parsed numbers, and quoted
			 // puts quotes around each time with inner quotes doubled. A non-numeric id throws,
			 // and the catch returns "{}".
			 sql = "SELECT obdcan.*,v.车牌号码,bb.gname FROM JZCOBD_CAN obdcan  LEFT JOIN vehicle v ON obdcan.VhcID = v.ID, (select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb WHERE obdcan.VhcID=bb.vehicleid AND obdcan.VhcID in "+idList(vhcids)+" AND obdcan.OBDTime>="+quoted(btime)+" AND obdcan.OBDTime<="+quoted(etime)+" order by obdcan.OBDTime desc";
			 if(type.equals("1")){//查询分页表
				 if (page == null || page<1) {
						page = 1;
					}
					if (rows == null || rows<1) {
						rows = 10;
					}
					
					// page and rows default to 1 and 10 when missing or below 1. The row offset is
					// (page - 1) * rows, e.g. page 3 of 10 rows starts at 20.
					int line=(page-1)*rows;
					list = toolDao.findPageSql(sql, line, rows, new Object[0]);
			 }else{//不分页
				  list = toolDao.findSQL(sql);
			 }
			if (list != null && list.size() > 0) {
				for(int i =0 ;i<list.size();i++){
					JSONObject js = new JSONObject();
					 ob = list.get(i);
					 js.put("id", ob[0]);
					 js.put("obj1", ob[1]);
					 js.put("obj2", ob[2]);
					 js.put("obj3", ob[3]);
					 js.put("obj4", ob[4]);
					 js.put("obj5", ob[5]);
					 js.put("obj6", ob[6]);
					 js.put("obj7", ob[7]);
					 js.put("obj8", ob[8]);
					 js.put("obj9", ob[9]);
					 js.put("obj10", ob[10]);
					 js.put("obj11", ob[11]);
					 js.put("obj12", ob[12]);
					 js.put("obj13", ob[13]);
					 js.put("obj14", ob[14]);
					 js.put("obj15", ob[15]);
					 js.put("obj16", ob[16]);
					 js.put("obj17", ob[17]);
					 js.put("obj18", ob[18]);
					 js.put("obj19", ob[19]);
					 js.put("obj20", ob[20]);
					 js.put("obj21", ob[21]);
					 js.put("obj22", ob[22]);
					 js.put("obj23", ob[23]);
					 js.put("obj24", ob[24]);
					 js.put("obj25", ob[25]);
					 js.put("obj26", ob[26]);
					 js.put("obj27", ob[27]);
					 js.put("obj28", ob[28]);
					 js.put("obj29", ob[29]);
					 js.put("obj30", ob[30]);
					 js.put("obj31", ob[31]);
					 js.put("obj32", ob[32]);
					 js.put("obj33", ob[33]);
					 // Positions 0 to 35 are the table's own columns, so the table must have
					 // exactly 36 columns for the plate at 36 and the group at 37.
					 js.put("obj34", ob[34].toString());
					 js.put("obj35", ob[35]);
					 //求百公里油耗
					 String KM = ob[32].toString().substring(0, ob[32].toString().indexOf("Km"));
					 // Fuel per 100 km is the number before "L" divided by the number before "Km",
					 // times 100: "12.5L" over "250Km" gives 5.00.
					 String L = ob[33].toString().substring(0, ob[33].toString().indexOf("L"));
					 js.put("boil", String.format("%.2f", (Float.parseFloat(L)/Float.parseFloat(KM))*100));
					 js.put("vname", ob[36].toString().trim());
					 js.put("gname", ob[37].toString().trim());
					ja.add(js);
				}
				 jsob.put("count", list.size());
				 jsob.put("listData", ja);
				 jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

	/**
	 * Busy and idle vehicle counts per group. Each vehicle's ignition minutes in the window are
	 * compared with duration. Runs of consecutive rows with the same group id are folded into one
	 * entry, with the group's earliest start and latest end.
	 */
	@Override
	public String findSbxzlData(String vhcids, String btime,String etime, int duration,String vtype) {
		//vtype  vehicletype
		System.out.println(vhcids+"=1=" + btime + "=1=" + etime);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
		String sql;
		List<Object []> carStopList;
		Object [] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		JSONObject jso = new JSONObject();
		String where = "";
		// A non-empty vtype adds a LIKE on the vehicle type bound as :param4, and params gets a
		// fifth entry to match.
		if(!vtype.equals("")){
			where = " AND vt.用途 LIKE :param4";
		}
		
		try {
			Integer [] iint = StaticHelper.backIntArr(vhcids);
			Object [] params = vtype.equals("") ? new Object[]{iint, iint, btime, etime}
					: new Object[]{iint, iint, btime, etime, "%" + vtype + "%"};
			// Rows are ordered by gid, so all vehicles of a group arrive together, and the folding
			// loop relies on that.
			sql = "SELECT  MAX(ac.id) as id,MAX(bb.GroupID) as gid,MAX(bb.gname) as gname,SUM(ac.minutes)as minutes,MIN(ac.begin_time) as bt,MAX(ac.end_time) as et " +
					" FROM acc_state ac LEFT JOIN vehicle v on ac.VehicleID = v.id LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id," +
					" (select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID WHERE c.VehicleID in (:param0) GROUP BY c.VehicleID ) bb" +
					"  WHERE ac.VehicleID=bb.VehicleID AND ac.VehicleID in (:param1) AND ac.begin_time>=:param2 AND ac.end_time<=:param3 " + where + " GROUP BY ac.VehicleID ORDER BY gid ";
			 carStopList = toolDao.findObjectSQLIn(sql, params);
			 int busy = 0;
			 int leisure = 0;
			 String gid = "";
			 String gname = "";
			 String bbt = "";
			 String eet = "";
			if (carStopList != null && carStopList.size() > 0) {
				for(int i = 0 ;i<carStopList.size();i++){			
					obj = carStopList.get(i);
					// A new group id flushes the previous group's counts, if it had any, and
					// starts fresh with this row's times.
					if(!gid.equals(obj[1].toString())){
						if (busy != 0 || leisure !=0) {
							jso.put("gid", gid);
							jso.put("gname", gname);
							jso.put("btime", bbt);
							jso.put("etime", eet);
							jso.put("busy", busy);
							jso.put("leisure", leisure);
							ja.add(jso);
						}
						//第一次或改变了分组
						gid = obj[1].toString();
					    gname = obj[2].toString();
						 bbt = obj[4].toString();
						 eet = obj[5].toString();
						busy = 0;					
						leisure = 0;
						jso = new JSONObject();
						//分组结束
					}else{//分组没有改变求出最大和最小日期
						gid = obj[1].toString().trim();
						gname = obj[2].toString().trim();
						if(!bbt.equals("") && !eet.equals("")){
							//求最大和最小
							Date dt1 = df.parse(bbt);
							// Within a group, the earliest start and latest end are kept by
							// comparing parsed timestamps.
							Date dt2 = df.parse(obj[4].toString());

							Date dt3 = df.parse(eet);
							Date dt4 = df.parse(obj[5].toString());
							
							if(dt1.getTime() > dt2.getTime()){
								bbt = obj[4].toString();//开始日期
							}
							if(dt3.getTime() < dt4.getTime()){
								eet = obj[5].toString();//结束日期
							}
						}else{
							//第一次
							bbt = obj[4].toString();//开始日期
							eet = obj[5].toString();//结束日期
						}
					}
					// A vehicle is busy when its total minutes reach duration: with a duration of
					// 120, 150 minutes is busy and 90 is idle.
					if(Integer.parseInt(obj[3].toString())>=duration){
						 busy = busy +1;
					}else{
						 leisure = leisure+1;
					}
				}
					// The last group is flushed after the loop.
					jso.put("gid", gid.trim());
					jso.put("gname", gname.trim());
					jso.put("busy", busy);
					jso.put("leisure", leisure);
					jso.put("btime", bbt);
					jso.put("etime", eet);
					ja.add(jso);
					jsob.put("dataList", ja);
					jsob.put("success", true);
					jsob.put("dataCount", ja.size());				
			} else {
				jsob.put("dataList", ja);
				jsob.put("success", false);
				jsob.put("dataCount", carStopList.size());
			}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();	
	}

	/**
	 * Detail per ignition session, with vehicle type, fuel and fuel per hour, labelled 工作
	 * (working) or 闲置 (idle).
	 */
	@Override
	public String findSbxzMxData(String vhcids, String btime, String etime,
			int duration,String vtype) {
		System.out.println(vhcids+"=1=" + btime + "=1=" + etime);
		String sql;
		List<Object []> carStopList;
		Object [] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String where = "";
		if(!vtype.equals("")){
			where = " AND vt.用途 LIKE :param3";
		}
		try {
			Integer [] iint = StaticHelper.backIntArr(vhcids);
			Object [] params = vtype.equals("") ? new Object[]{iint, btime, etime}
					: new Object[]{iint, btime, etime, "%" + vtype + "%"};
			// aveoil is |s_oil / minutes * 60|, i.e. fuel per hour: 5 over 30 minutes gives 10.
			// The minutes > 0 filter keeps the divisor non-zero.
			sql = "SELECT ac.id,ac.VehicleID,v.车牌号码,ac.begin_time,ac.end_time,ac.minutes,vt.用途,ABS(ac.s_oil),ABS(ac.s_oil/ac.minutes*60) as aveoil " +
					"FROM acc_state ac LEFT JOIN vehicle v on ac.VehicleID = v.id " +
					"LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id  WHERE ac.VehicleID in (:param0) AND ac.begin_time>=:param1 " +
					"AND ac.end_time<=:param2 and ac.minutes>0 " + where;
			carStopList = toolDao.findObjectSQLIn(sql, params);
			 int busy = 0;
			 int leisure = 0;
			if (carStopList != null && carStopList.size() > 0) {
				for(int i = 0 ;i<carStopList.size();i++){
					JSONObject jso = new JSONObject();
					obj = carStopList.get(i);
					
					jso.put("vhcid", obj[1]);
					jso.put("vname", obj[2].toString().trim());
					jso.put("btime", obj[3].toString());
					jso.put("etime", obj[4].toString());
					jso.put("dura", obj[5]);
					jso.put("vtype", obj[6]);
					jso.put("s_oil", obj[7]);
					jso.put("aveoil", obj[8]);
					// Uses a strict >: with a duration of 60, a 60-minute session is 闲置 and a
					// 61-minute session is 工作.
					if(Integer.parseInt(obj[5].toString())>duration){
						 jso.put("workCstate", "工作");
					}else{
						 jso.put("workCstate", "闲置");
					}
					ja.add(jso);
				}
				jsob.put("dataList", ja);
				jsob.put("success", true);
				jsob.put("dataCount", ja.size());				
			} else {
				jsob.put("dataList", ja);
				jsob.put("success", false);
				jsob.put("dataCount", carStopList.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();	
	}

	/**
	 * Per-group distance totals for trips with positive distance of at least dis, optionally
	 * limited to one vehicle type, largest first.
	 */
	@Override
	public String findaveTraDisData(String vhcids, String btime, String etime,
			String vtype,String dis) {
		String sql;
		List<Object []> carStopList;
		Object [] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String where = "";
		if(!vtype.equals("")){
			where = " AND vt.用途 LIKE :param5";
		}
		try {
			Integer [] iint = StaticHelper.backIntArr(vhcids);
			// The vtype clause uses :param5, so params has six entries only when vtype is
			// non-empty.
			Object [] params = vtype.equals("") ? new Object[]{iint, iint, btime, etime, dis}
					: new Object[]{iint, iint, btime, etime, dis, "%" + vtype + "%"};
			sql = "SELECT MAX(t.id)as id,MAX(t.vid) as vid,MAX(bb.gname) as gname ,MIN(t.begin_time) as bt,MAX(t.end_time) as et," +
					"SUM(ABS(distance)) as dis,max(bb.GroupID) as gid FROM traffic t LEFT JOIN vehicle v on t.vid = v.id " +
					"LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id," +
					"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID WHERE c.VehicleID in (:param0) GROUP BY c.VehicleID ) bb " +
					"WHERE t.vid=bb.VehicleID AND  t.vid in (:param1) " +
					"AND t.begin_time>=:param2 AND t.end_time<=:param3 "+where+ " and distance >0 and distance >= :param4" +
					" GROUP BY bb.GroupID order by dis desc";
			carStopList = toolDao.findObjectSQLIn(sql, params);
			 int busy = 0;
			 int leisure = 0;
			if (carStopList != null && carStopList.size() > 0) {
				for(int i = 0 ;i<carStopList.size();i++){
					JSONObject jso = new JSONObject();
					obj = carStopList.get(i);
					jso.put("gid", obj[6]);
					jso.put("vhcid", obj[1]);
					jso.put("gname", obj[2].toString().trim());
					jso.put("btime", obj[3].toString());
					jso.put("etime", obj[4].toString());
					jso.put("dis", obj[5]);
					jso.put("gid", obj[6]);
					ja.add(jso);
				}
				jsob.put("dataList", ja);
				jsob.put("success", true);
				jsob.put("dataCount", ja.size());				
			} else {
				jsob.put("dataList", ja);
				jsob.put("success", false);
				jsob.put("dataCount", carStopList.size());
			}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();	
	}

	/**
	 * Strips parentheses, skips blank parts, and re-renders each part as a parsed long inside
	 * parentheses: " (3, 5,,8)" becomes "(3,5,8)". A non-number throws NumberFormatException, and
	 * an empty input gives "()".
	 */
	private static String idList(String vhcids) {
		StringBuilder sb = new StringBuilder("(");
		for (String part : vhcids.replace("(", "").replace(")", "").split(",")) {
			String id = part.trim();
			if (id.length() == 0) {
				continue;
			}
			if (sb.length() > 1) {
				sb.append(',');
			}
			sb.append(Long.parseLong(id));
		}
		return sb.append(')').toString();
	}

	/**
	 * Wraps the value in single quotes after doubling any quotes inside it: a'b becomes 'a''b',
	 * and null becomes 'null'.
	 */
	private static String quoted(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Doubles single quotes for use inside a '...' literal; null stays null.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Validates by building a BigDecimal, which throws NumberFormatException for text that is not
	 * a number, then returns the original untrimmed string. null passes through.
	 */
	private static String sqlNumber(String value) {
		if (value != null) {
			new BigDecimal(value.trim());
		}
		return value;
	}

	/**
	 * Accepts only digits, commas, whitespace and parentheses; anything else throws
	 * IllegalArgumentException. null passes through.
	 */
	private static String sqlIdList(String ids) {
		if (ids != null && !ids.matches("[0-9,\\s()]*")) {
			throw new IllegalArgumentException("invalid id list");
		}
		return ids;
	}
	
	/**
	 * 平均里程明细数据
	 */
	@Override
	public String findaveTraDisMxData(String vhcids,String btime,
			String etime, String vtype, String dis) {
		// Trip detail behind findaveTraDisData: each trip with positive distance of at least dis,
		// largest first. These checks run before the try block, so a bad id list propagates to the
		// caller. A bad dis throws from sqlNumber inside the try and returns "{}".
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);
		vtype = sqlText(vtype);
		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		
        String where="";		
		if(!vtype.equals("")){
			where=" AND vt.用途 LIKE '%"+vtype+"%'";
		}
		
		try {
			String sql = "SELECT t.id,t.vid,v.车牌号码,t.begin_time,t.end_time,ABS(t.distance) as dis," +
					"vt.用途,ABS(t.s_oil) " +
					"FROM traffic t " +
					"LEFT JOIN vehicle v on t.vid = v.id " +
					"LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id " +
					" WHERE t.vid in ("+vhcids+") " +
					"AND t.begin_time>='"+btime+"' AND t.end_time<='"+etime+"'"+where+"" +
							" and distance>0 and distance >= "+sqlNumber(dis)+" order by dis desc";
			List<Object[]> carStopList = toolDao.findSQL(sql); 
			
			int busy = 0;
			int leisure = 0;
			if(carStopList!=null && carStopList.size()>0){
				
					for(int i=0;i<carStopList.size();i++){
						JSONObject jso = new JSONObject();
						obj = carStopList.get(i);
						jso.put("id", obj[0]);
						jso.put("vhcid", obj[1]);
						jso.put("vname", (obj[2].toString()).trim());
						jso.put("btime", obj[3].toString());
						jso.put("etime", obj[4].toString());
						jso.put("dis", obj[5]);
						jso.put("vtype",obj[6] );
						jso.put("soil",obj[7] );
						ja.add(jso);
					}
				jsob.put("dataList", ja);
				jsob.put("success", true);
				jsob.put("dataCount", ja.size());
				
				}else{
					jsob.put("dataList", ja);
					jsob.put("success", false);
					jsob.put("dataCount",carStopList.size());
				}
			
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return jsob.toString();
	}
	
	
	
	/**
	 * 平均油耗按里程数据范围报表分析
	 */
	@Override
	public String aveOilByDisData(String vhcids, String btime,
			String etime, String vtype, String soil) {
		// Per-group fuel totals for trips with positive fuel of at least soil. aveoil is |total
		// fuel / total distance| * 100, e.g. 30 over 400 gives 7.5.
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);
		vtype = sqlText(vtype);
		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String where="";
		
		if(!vtype.equals("")){
			where=" AND vt.用途 LIKE '%"+vtype+"%'";
		}
		
		try {
			String sql="SELECT MAX(t.id) as id,MAX(t.vid) as vid,MIN(t.begin_time) as btime," +
					"MAX(t.end_time) as etime,ABS(SUM(t.distance)) as dis,SUM(t.s_oil) as oil, " +
					"ABS(SUM(t.s_oil)/SUM(t.distance))*100  as aveoil,MAX(bb.gname) as gname,MAX(bb.GroupID) as gid " +
					"FROM traffic t " +
					"LEFT JOIN vehicle v on t.vid = v.id LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id," +
					"(select max(c.GroupID) as GroupID," +
					"max(c.VehicleID) as VehicleID," +
					"max(d.[组名]) as gname" +
					" FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID " +
					"WHERE c.VehicleID in ("+vhcids+") GROUP BY c.VehicleID ) bb " +
					"WHERE t.vid=bb.VehicleID AND t.vid in ("+vhcids+") " +
					"AND t.begin_time>='"+btime+"' AND t.end_time<='"+etime+"' and t.s_oil>0 and  t.s_oil>="+sqlNumber(soil)+"" +
					""+where+" GROUP BY  bb.GroupID";
			List<Object[]> carStopList = toolDao.findSQL(sql); 
			
			int busy = 0;
			int leisure = 0;
			if(carStopList!=null && carStopList.size()>0){
				
					for(int i=0;i<carStopList.size();i++){
						JSONObject jso = new JSONObject();
						obj = carStopList.get(i);
						jso.put("id", obj[0]);
						jso.put("vhcid", obj[1]);
						jso.put("btime", obj[2].toString());
						jso.put("etime", obj[3].toString());
						jso.put("dis",obj[4]);
						jso.put("oil",obj[5]);
						jso.put("aveoil",obj[6]);
						jso.put("gname",obj[7].toString().trim());
						jso.put("gid",obj[8]);
						ja.add(jso);
					}
					jsob.put("dataList", ja);
					jsob.put("success", true);
					jsob.put("dataCount", ja.size());
				
				}else{
					jsob.put("dataList", ja);
					jsob.put("success", false);
					jsob.put("dataCount",carStopList.size());
				}
			
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return jsob.toString();
	}
	
	
	
	/**
	 * 平均油耗按里程数据范围报表分析明细
	 */
	@Override
	public String aveOilByDisMxData(String vhcids,String btime, String etime, String vtype, String soil) {
		// Per-trip version: ave is |s_oil / distance| * 100 for each trip with positive fuel of at
		// least soil.
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);
		vtype = sqlText(vtype);
		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		
		String where="";
		if(!vtype.equals("")){
			where=" AND vt.用途 LIKE '%"+vtype+"%'";
		}
			
		
		try {
			String sql = "SELECT t.id,t.vid,v.车牌号码,t.begin_time,t.end_time,vt.用途,ABS(t.distance) as dis,ABS(t.s_oil) as soil,ABS(t.s_oil/t.distance)*100 as ave" +
					" FROM traffic t LEFT JOIN vehicle v ON t.vid = v.id LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id " +
					"WHERE t.vid in ("+vhcids+") " +
					"AND t.begin_time>='"+btime+"' AND t.end_time<='"+etime+"' "+where+" and t.s_oil>0 and t.s_oil>="+sqlNumber(soil)+"";
			List<Object[]> carStopList = toolDao.findSQL(sql); 
			
			int busy = 0;
			int leisure = 0;
			if(carStopList!=null && carStopList.size()>0){
				
					for(int i=0;i<carStopList.size();i++){
						JSONObject jso = new JSONObject();
						obj = carStopList.get(i);
						jso.put("id", obj[0]);
						jso.put("vhcid", obj[1]);
						jso.put("vname", (obj[2].toString()));
						jso.put("btime", obj[3].toString());
						jso.put("etime", obj[4].toString());
						jso.put("vtype", obj[5]);
						jso.put("dis", obj[6]);
						jso.put("s_oil", obj[7]);
						jso.put("aveoil", obj[8]);
						ja.add(jso);
					}
					jsob.put("dataList", ja);
					jsob.put("success", true);
					jsob.put("dataCount", ja.size());
				}else{
					jsob.put("dataList", ja);
					jsob.put("success", false);
					jsob.put("dataCount",carStopList.size());
				}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return jsob.toString();
	}
	
	
	
	
	//平均油耗按工作时长数据范围报表分析
	@Override
	public String aveOilByWorkData(String vhcids, String btime, String etime,String vtype, String duration) {
		// Per-group ignition fuel for sessions of at least duration minutes with positive fuel.
		// aveoil is total fuel / total minutes * 60, e.g. 20 over 240 minutes gives 5.
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);
		vtype = sqlText(vtype);

		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String where="";		
		
		if(!vtype.equals("")){
			where=" AND vt.用途 LIKE '%"+vtype+"%'";
		}
		
		try {
			String sql = " SELECT  MAX(ac.id) as id,MAX(bb.GroupID) as gid,MAX(bb.gname) as gname,SUM(ac.minutes)as minutes," +
					"MIN(ac.begin_time) as bt,MAX(ac.end_time) as et,SUM(ac.s_oil) as soil,SUM(ac.s_oil)/SUM(ac.minutes)*60 as aveoil " +
					" FROM acc_state ac LEFT JOIN vehicle v on ac.VehicleID = v.id LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id," +
					"(select max(c.GroupID) as GroupID," +
					"max(c.VehicleID) as VehicleID," +
					"max(d.[组名]) as gname" +
					" FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID " +
					"WHERE c.VehicleID in ("+vhcids+") GROUP BY c.VehicleID ) bb " +
					" WHERE ac.VehicleID=bb.VehicleID AND ac.VehicleID in ("+vhcids+") " +
					"AND ac.begin_time>='"+btime+"' AND ac.end_time<='"+etime+"' " +
					"AND ac.minutes>="+sqlNumber(duration)+" AND ac.s_oil>0 "+where+" " +
					"GROUP BY bb.GroupID";
			
			List<Object[]> carStopList = toolDao.findSQL(sql); 
			
			int busy = 0;
			int leisure = 0;
			if(carStopList!=null && carStopList.size()>0){
				
					for(int i=0;i<carStopList.size();i++){
						JSONObject jso = new JSONObject();
						obj = carStopList.get(i);
						jso.put("id", obj[0]);
						jso.put("gid", obj[1]);
						jso.put("gname", (obj[2].toString()).trim());
						jso.put("minutes", obj[3]);
						jso.put("btime", obj[4].toString());
						jso.put("etime", obj[5].toString());
						jso.put("s_oil",obj[6] );
						jso.put("aveoil", obj[7]);
						ja.add(jso);
					}
					jsob.put("dataList", ja);
					jsob.put("success", true);
					jsob.put("dataCount", ja.size());
					
				}else{
					jsob.put("dataList", ja);
					jsob.put("success", false);
					jsob.put("dataCount",carStopList.size());
				}
			
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return jsob.toString();
		
	}

	
	
	/**
	 * Finds which of the given vehicles use a terminal type whose name contains type, and returns
	 * them as "(id,id)" in vidData.
	 */
	@Override
	public String mobileTypeData(String type,String vhcids) {
		type = sqlText(type);
		vhcids = sqlIdList(vhcids);
		loginUser u=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		int uid=u.getId().intValue();
		int serverid=u.getServerId();
		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String mobileID="";
		String vid="";
		
		
		//查询满足条件的终端类型ID
		String mtypeSql="SELECT id,类型,name FROM MobileType WHERE name like '%"+type+"%'";
		
		List<Object[]> mobileTypeList = toolDao.findSQL(mtypeSql); 
		// With no matching terminal type, vidData is "()" and success is false.
		if(mobileTypeList!=null && mobileTypeList.size()>0){
			
			for(int i=0;i<mobileTypeList.size();i++){
				
					obj = mobileTypeList.get(i);
					if(i==0){
					mobileID=obj[0].toString();
					}else{
						mobileID=mobileID+","+obj[0].toString();
					}
			}
		
		//根据以上查询出的终端ID集合，查询对应车的ID
	 String vehicleIDSql="SELECT * from vehicle WHERE MobileID IN ("+mobileID+") AND serverId="+serverid+" and del=0 "
	 		+ "AND id in ("+vhcids+")";
	 // SELECT * means obj[0] must be the vehicle id column. Only vehicles on the user's server
	 // with del = 0 count.
	 List<Object[]> vidList = toolDao.findSQL(vehicleIDSql); 
	 
	 // When types match but no vehicle does, neither vidData nor success is written, so the result
	 // is "{}".
	 if(vidList!=null && vidList.size()>0){
			
		 
					for(int i=0;i<vidList.size();i++){
						obj = vidList.get(i);
							
							if(i==0){
							vid=obj[0].toString();
							
							}else{
								
								vid=vid+","+obj[0].toString();
							}
						
					}
					jsob.put("vidData", "("+vid+")");
					jsob.put("success", true);
				}
		
		
			}else{
				jsob.put("vidData", "("+vid+")");
				jsob.put("success", false);
			}
		
		return jsob.toString();
	}
	
	
	/**
	 * Fault codes in the window, with plate and group. vhcids is spliced after "in" as given, so
	 * it must carry its own parentheses, e.g. "(3,5)".
	 */
	@Override
	public String findOBDFailData(String vhcids, String btime, String etime) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);

		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob=new JSONObject();
		JSONArray ja = new JSONArray();
		
		String sql="SELECT obdfail.*,v.车牌号码,bb.gname FROM JZCOBD_FAILCODE obdfail  " +
				"LEFT JOIN vehicle v ON obdfail.VhcID = v.ID," +
				"(select max(c.GroupID) as GroupID," +
				"max(c.VehicleID) as VehicleID," +
				"max(d.[组名]) as gname" +
				" FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID GROUP BY " +
				"VehicleID) bb WHERE obdfail.VhcID=bb.vehicleid AND obdfail.VhcID in "+vhcids+" " +
				"AND obdfail.FailTime>='"+btime+"' AND obdfail.FailTime<='"+etime+"' order by obdfail.FailTime";
		
		try {
			list = toolDao.findSQL(sql);
			if (list!=null && list.size()>0) {
				for (int i=0;i<list.size();i++) {
					JSONObject js=new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					// The positions assume the fault table has five columns (id, time, code, count
					// and vehicle id), followed by plate and group.
					js.put("failTime", obj[1].toString());
					js.put("failCode", obj[2]);
					js.put("failNum", obj[3]);
					js.put("vhcid", obj[4]);
					js.put("vname", obj[5]);
					js.put("gname", obj[6]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}




	/**
	 * Counts five event kinds per vehicle, one table each. Every UNION branch is tagged a to e,
	 * and the outer MAX(CASE) pivots them into columns, with ISNULL giving 0. vhcids must carry
	 * its own parentheses.
	 */
	@Override
	public String findOBDDrivData(String vhcids, String btime, String etime) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);

		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob=new JSONObject();
		JSONArray ja = new JSONArray();
		String sql="SELECT jzcCount.vhcID,MAX(v.车牌号码) as vname,MAX(bb.gname) as gname," +
				"ISNULL(MAX(CASE typeName WHEN 'a' THEN jzcCount.dataCount END),0) as ac," +
				"ISNULL(MAX(CASE typeName WHEN 'b' THEN jzcCount.dataCount END),0) as de,ISNULL(MAX(CASE typeName " +
				"WHEN 'c' THEN jzcCount.dataCount END),0) as sh,ISNULL(MAX(CASE typeName WHEN 'd' THEN jzcCount.dataCount END),0) " +
				"as co,ISNULL(MAX(CASE typeName WHEN 'e' THEN jzcCount.dataCount END),0) as ca " +
				"FROM vehicle v LEFT JOIN " +
				"(SELECT ISNULL(MAX(vhcID),-1) as vhcID,'a' as typeName, " +
				"COUNT(vhcID) as dataCount FROM JZCOBD_ACCELERATE WHERE  vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' GROUP BY vhcID " +
				"UNION  All SELECT MAX(vhcID) as vhcID,'b' as typeName," +
				"COUNT(vhcID) as dataCount FROM JZCOBD_DECELERATE WHERE vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' GROUP BY vhcID " +
				"UNION  All SELECT MAX(vhcID) as vhcID,'c' as typeName, " +
				"COUNT(vhcID) as dataCount FROM JZCOBD_SHAROTURN WHERE vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' GROUP BY vhcID " +
				"UNION  All SELECT MAX(vhcID) as vhcID,'d' as typeName, " +
				"COUNT(vhcID) as dataCount FROM JZCOBD_COLLISION WHERE vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' GROUP BY vhcID " +
				"UNION  All SELECT MAX(vhcID) as vhcID,'e' as typeName, " +
				"COUNT(vhcID) as dataCount FROM JZCOBD_CARBREAK WHERE vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' GROUP BY vhcID " +
				") jzcCount " +
				"ON v.id = jzcCount.vhcID," +
				"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID, max(d.[组名]) " +
				"as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  " +
				"WHERE c.VehicleID in "+vhcids+" GROUP BY VehicleID) bb WHERE v.id=bb.vehicleid " +
				"AND vhcID!=-1 GROUP BY vhcID ";
		
		try {
			// The filter vhcID != -1 is not true for vehicles with no joined events, since a
			// comparison with NULL is unknown, so only vehicles with events appear.
			list = toolDao.findSQL(sql);
			if (list!=null && list.size()>0) {
				for (int i=0;i<list.size();i++) {
					JSONObject js=new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("vname", obj[1].toString());
					js.put("gname", obj[2].toString());
					// Tags a to e become indices 3 to 7, in that order.
					js.put("jijiasu", obj[3].toString());//急加速
					js.put("jijiansu", obj[4].toString());//急减速
					js.put("jizhuanwan", obj[5].toString());//急转弯
					js.put("pengzhuang", obj[6].toString());//碰撞
					js.put("brake", obj[7].toString());//急刹车
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}



	/**
	 * Event detail from one table chosen by type: "1", "2" and "3" pick the decelerate, brake and
	 * collision tables, and anything else picks the accelerate table. The query runs before the
	 * try block, so a DAO failure reaches the caller.
	 */
	@Override
	public String findChangeData(String vhcids, String btime, String etime,
			String type, Integer page, Integer rows, Integer intType) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);

		
		String tableString = "JZCOBD_ACCELERATE";
		if (type.equals("1")) {
			tableString = "JZCOBD_DECELERATE";
		}
		if (type.equals("2")) {
			tableString = "JZCOBD_CARBREAK";
		}
		if (type.equals("3")) {
			tableString = "JZCOBD_COLLISION";
		}
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob=new JSONObject();
		JSONArray ja = new JSONArray();
		// vhcids is wrapped in parentheses here, unlike in findOBDFailData.
		String sql="SELECT * FROM "+tableString+" WHERE vhcID in ("+vhcids+") AND timePre>='"+btime+"' AND timePre<='"+etime+"'";
		if (intType==1) {
			if (page==null || page<1) {
				page=1;
			}
			if (rows==null || rows<1) {
				rows=10;
			}
			 // page is reused to hold the row offset, e.g. page 2 of 10 rows becomes 10.
			 page = (page-1)*rows;
			list=toolDao.findPageSql(sql, page, rows, new Object[0]);
		}else {
			list=toolDao.findSQL(sql);
		}
		
		
		
		
		try {
			if (list!=null && list.size()>0) {
				for (int i=0;i<list.size();i++) {
					JSONObject js=new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("jiasuTime", obj[1].toString());
					js.put("lat", obj[2]);
					js.put("lng", obj[3]);
					js.put("height", obj[4]);
					js.put("veo", obj[5]);
					// Columns are read by position. The direction uses StaticHelper.getdirect, not
					// this class's getdirect.
					js.put("dir", StaticHelper.getdirect(Integer.parseInt(obj[6].toString())));
					js.put("duration", obj[7]);
					js.put("PreSpeed", obj[8]);
					js.put("FinalSpeed", obj[9]);
					js.put("PreRpm", obj[10]);
					js.put("FinalRpm", obj[11]);
					js.put("XData", obj[12]);
					js.put("YData", obj[13]);
					js.put("ZData", obj[14]);
					js.put("VhcID", obj[15]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

    
    /**
     * 拐点查询
     * */
	@Override
	public String findturnMxData(String vhcids, String btime, String etime,Integer page, Integer rows, Integer intType) {
		// Sharp-turn events for the vehicles in the window, paged when intType is 1.
		System.out.println(vhcids+"=-="+btime+"=-="+etime);
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
		String sql="SELECT * FROM JZCOBD_SHAROTURN WHERE vhcID in ("
				+ vhcids
				+ ") AND timePre>='"
				+ btime
				+ "' AND timePre<='"
				+ etime + "'";
		
		if(intType==1){
			if (page == null || page < 1) {
				page = 1;
			}
			if (rows == null || rows < 1) {
				rows = 10;
			}
			// page becomes the row offset (page - 1) * rows.
			page = (page - 1) * rows;
			System.out.println("11111");
			list =toolDao.findPageSql(sql, page, rows, new Object[0]);
		}else{
			System.out.println("222222222");
			list =toolDao.findSQL(sql);
		}
		try {
			if(list!=null&&list.size()>0){
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("createtime", obj[1].toString());
					js.put("lat", obj[2]);
					js.put("lng", obj[3]);
					js.put("height", obj[4]);
					js.put("veo", obj[5]);
					js.put("dir", StaticHelper.getdirect(Integer.parseInt(obj[6].toString())));
					// Index 7 is a duration formatted by getHMS, and index 8 is another angle
					// turned into a direction label.
					js.put("duration", StaticHelper.getHMS(Integer.parseInt(obj[7].toString())));
					js.put("dirRange", StaticHelper.getdirect(Integer.parseInt(obj[8].toString())));
					js.put("lowSpeed", obj[9]);
					js.put("XData", obj[10]);
					js.put("YData", obj[11]);
					js.put("ZData", obj[12]);
					js.put("VhcID", obj[13]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			System.out.println(jsob.toString());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	
	
	/**
     * ADAS报警按设备统计查询
     * */
	@Override
	public String adasDrivData(String vhcids, String btime, String etime,
			String type) {
		
		// Per-device ADAS alarm counts, matched to vehicles by device_id, plus allCount, the sum
		// of all counts.
		String where="";
		// A non-empty type adds a LIKE on alarmdesc with its quotes doubled; a null type throws
		// before the try block.
		if(!type.equals("")){
			where=" AND alarmdesc like '%"+type.replace("'", "''")+"%'";
		}
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		int allCount=0;
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
		try {
			String sql="SELECT ads.device_id, COUNT(ads.id) as alarmCount,MAX(v.id) as vid,MAX(v.车牌号码) as vname,max(bb.gname) as gname from adsalarm ads LEFT JOIN vehicle v ON ads.device_id = v.数据号码"
					+"," +
					"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID, max(d.[组名]) as gname FROM VehicleGroup c " +
					"LEFT JOIN [Group] d ON c.GroupID = d.ID  WHERE c.VehicleID in ("+vhcids+") GROUP BY VehicleID) bb "
					+"WHERE v.id=bb.vehicleid AND v.id in ("
					+vhcids
					+") AND ads.createtime>='"
					+btime
					+"' AND ads.createtime<='"
					+etime
					+"' "
					+where
					+"GROUP BY ads.device_id order by alarmCount desc";
			
			list =toolDao.findSQL(sql);
			if(list!=null&&list.size()>0){
			
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("did", obj[0]);
					js.put("alarmCount",obj[1]);
					js.put("vid",obj[2]);
					js.put("vname", obj[3]);
					js.put("gname",obj[4]);
					ja.add(js);
					allCount+=Integer.parseInt(obj[1].toString());
				}
			}
			jsob.put("count", list.size());
			jsob.put("listData", ja);
			jsob.put("flag", true);
			jsob.put("allCount", allCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	
	
	/**
     * ADAS报警按类型统计概况数据
     * */
	@Override
	public String adasAlarmTypeCount(String vhcids, String btime, String etime,
			String type) {
		String where="";
		if(!type.equals("")){
			where=" AND alarmdesc like '%"+type.replace("'", "''")+"%' ";
		}
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
	
		try {
			String sql="SELECT MAX(warning_type) as warningType,MAX(alarmdesc) as alarmStr, COUNT(ads.id) as alarmCount from adsalarm ads LEFT JOIN vehicle v ON ads.device_id = v.数据号码 "
					+"WHERE  v.id in ("+vhcids+") AND ads.createtime>='"+btime+"' AND ads.createtime<='"+etime+"'"
					+where+"GROUP BY ads.warning_type order by alarmCount desc";
			
			list =toolDao.findSQL(sql);
			if(list!=null&&list.size()>0){
			
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("warningType", obj[0]);
					js.put("alarmStr",obj[1]);
					js.put("alarmCount",obj[2]);
					ja.add(js);
				}
			}
			jsob.put("count", list.size());
			jsob.put("listData", ja);
			jsob.put("flag", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	
	/**
     * ADAS报警查询明细数据
     * */
	@Override
	public String adsAlarmMxData(String vhcids, String btime, String etime,
			String type, Integer page, Integer rows, String isPage) {
		
		List<Object[]> list = null;
		System.out.println("=-=-=");
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		System.out.println(type);
		String where="";
		if(!type.equals("")){
			where=" AND alarmdesc like '%"+type.replace("'", "''")+"%'";
		}
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
		try {
			String sql="SELECT ads.*,v.车牌号码,bb.gname from adsalarm ads LEFT JOIN vehicle v ON ads.device_id = v.数据号码"
					+"," +
					"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID, max(d.[组名]) as gname FROM VehicleGroup c " +
					"LEFT JOIN [Group] d ON c.GroupID = d.ID  WHERE c.VehicleID in ("+vhcids+") GROUP BY VehicleID) bb "
					+"WHERE v.id=bb.vehicleid AND v.id in ("
					+vhcids
					+") AND ads.createtime>='"
					+btime
					+"' AND ads.createtime<='"
					+etime
					+"' "
					+where
					+" order by ads.createtime desc";
			
			if(isPage.equals("1")){
				if (page == null || page < 1) {
					page = 1;
				}
				if (rows == null || rows < 1) {
					rows = 10;
				}
				page = (page - 1) * rows;
				
				list =toolDao.findPageSql(sql, page, rows, new Object[0]);
			}else{
				
				list = toolDao.findSQL(sql);
			}
			
			if(list!=null&&list.size()>0){
			
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("createtime",obj[1].toString().substring(0,19));
					js.put("did",obj[2]);
					js.put("btime", obj[3].toString().substring(0,19));
					js.put("etime",obj[4].toString().substring(0,19));
					js.put("type",obj[5]==null?"":obj[5].toString());
					js.put("warntype",obj[6]);
					js.put("alarmDes",obj[7]);
					js.put("speed",obj[8]);
					js.put("lat", obj[9]);
					js.put("lng",obj[10]);
					js.put("gpsType",obj[11]);
					js.put("imgUrl",obj[12]);
					js.put("vedioUrl", obj[13]);
					js.put("vname",obj[15]);
					js.put("gname", obj[16]);
					ja.add(js);
				}
			}
			jsob.put("count", list.size());
			jsob.put("listData", ja);
			jsob.put("flag", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(jsob.toString());
		return jsob.toString();
	}


	


	/**
     * 车辆行驶汇总数据(里程、时长、停车、怠速、超速)
     * */
	@Override
	public String carTraAllData(String vhcids, String btime, String etime) {
		
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
		
		try {
			String sql="SELECT tra.vid,MAX(v.车牌号码) as vname,MAX(v.cpys) as cpcolor," +
					"MAX(c.Compyname) as cname,MAX(bb.gname) as gname,SUM(tra.distance) as dis,SUM(DATEDIFF(MINUTE, tra.begin_time, tra.end_time)) as times," +
					"ISNULL(MAX(cc.stopCount),0) as stopCount,MAX(cc.stopTime) as stopTime,MAX(dd.dsTime) as dsTime,ISNULL(MAX(dd.dsCount),0) as dsCount," +
					"ISNULL(MAX(ee.alarmCount),0) as overCount FROM traffic tra  " +
					"LEFT JOIN vehicle v ON tra.vid=v.id LEFT JOIN client c on v.ClientId = c.id LEFT JOIN " +
					"(SELECT MAX(vhcid) as vhcid,COUNT(DISTINCT(id)) as stopCount,sum([minutes]) as stopTime " +
					"  FROM carstop_info WHERE vhcid in("+vhcids+") AND begin_time>='"+btime+"' and end_time<='"+etime+"' GROUP BY vhcid) cc ON tra.vid=cc.vhcid " +
					"LEFT JOIN (SELECT max(ast.id) as id,ast.vhcid as vid,sum(ast.minutes) as dsTime,count(DISTINCT(ast.id)) as dsCount  " +
					"FROM acc_stop ast WHERE ast.createtime >'"+btime+"' and ast.createtime <'"+etime+"' and ast.vhcid in ("+vhcids+") " +
					"AND ast.states NOT LIKE '%无效定位%' GROUP BY ast.vhcid) dd ON tra.vid=dd.vid LEFT JOIN " +
					"(SELECT max(a.vhcid) as vid,count(DISTINCT(a.id)) as alarmCount FROM overspeed_info a " +
					"where a.vhcid in ("+vhcids+") AND a.begin_time >'"+btime+"' and a.end_time <'"+etime+"'GROUP BY a.vhcid) ee " +
					"ON tra.vid = ee.vid," +
					"(SELECT vg.VehicleID,g.[组名] as gname from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in ("+vhcids+")) bb "
					+"WHERE tra.vid=bb.VehicleID  AND tra.vid in (" +
							vhcids +
							") AND tra.begin_time>='" +
							btime +
							"' and tra.end_time<='"
					+etime
					+"' GROUP BY tra.vid";
			
			list =toolDao.findSQL(sql);
			String cpColor="";
			if(list!=null&&list.size()>0){
			
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("vid", obj[0]);
					js.put("vname",obj[1]);
					if(obj[2].toString().equals("0")){
						cpColor="蓝色";
					}else if(obj[2].toString().equals("1")){
						cpColor="黄色";
					}else if(obj[2].toString().equals("2")){
						cpColor="黑色";
					}else{
						cpColor="白色";
					}
					js.put("color", cpColor);
					js.put("cname",  obj[3]);
					js.put("gname", obj[4].toString());
					js.put("dis", obj[5]);
					js.put("times", obj[6]==null?"":StaticHelper.getHMS(Integer.parseInt(obj[6].toString())));
					js.put("stopCount", obj[7]);
					js.put("stopTimes",obj[8]==null?"":StaticHelper.getHMS(Integer.parseInt(obj[8].toString())));
					js.put("dsTime",obj[9]==null?"":StaticHelper.getHMS(Integer.parseInt(obj[9].toString())));
					js.put("dsCount",obj[10]);
					js.put("overCount",obj[11]);
					ja.add(js);
				}
			}
			jsob.put("count", list.size());
			jsob.put("listData", ja);
			jsob.put("flag", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
}
