package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.IdLingForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Builds JSON report payloads for the report pages, querying through the
 * shared tool DAO.
 */
public class PageServiceImpl implements PageService {

	@Resource
	private ToolDao toolDao;// 实体类直接查询sql(调用工具类)

	/**
	 * 获取报警明细
	 * @param vhcids id
	 * @param time 时间
	 * @return json
	 */
	@Override
	public String alarmMingXi(String vhcids,String time) {
		vhcids = vhcids.substring(0,vhcids.lastIndexOf(","));
		vhcids = idList(StaticHelper.backIntArr(vhcids));
		time = literalText(time);
		List<IdLingForm> alarmList = new ArrayList<IdLingForm>();
		IdLingForm dataAlarm = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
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
			String sql = new StringBuilder("SELECT top 10 MAX(dr.id) as id,MAX(dr.vehicleid) as datetype,MAX(dr.distancecot) as oil,MAX(v.车牌号码) as vhccode,0 as acccount from daily_report dr LEFT JOIN Vehicle v ON dr.vehicleid = v.id WHERE dr.createtime>='"+btime+"'").append(" AND dr.vehicleid in ("+vhcids+") GROUP BY dr.vehicleid ORDER BY oil DESC ").toString();
			
			list = toolDao.findSQL(sql, new AccOilForm());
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
					js.put("id", obj[0]);
					js.put("vhcid", obj[2]);
					js.put("posinfo", obj[3]);
					js.put("lng", obj[4]);
					js.put("lat", obj[5]);
					js.put("ishome", obj[6].toString().equals("0")?"家":"停车点");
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
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			String sql = new StringBuilder("SELECT MAX(cl.id) as id,MAX(cl.vhcid) as vhcid,COUNT(cl.vhcid) as counts,MIN(cl.begin_time) as bt,MAX(cl.end_time) as et, MAX(v.车牌号码) as vname,MAX(dd.[组名]) as gname,MAX(d.姓名) as name,MAX(d.手机号码) as phone,max(bb.posinfo) as posinfo from carstop_longtime cl LEFT JOIN Vehicle v ON cl.vhcid = v.id LEFT JOIN Driver d ON v.driverid = d.id LEFT JOIN (select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY VehicleID) dd ON cl.vhcid=dd.vehicleid,"
					+ "(SELECT vhcid,posinfo FROM carstop_longtime WHERE end_time in (SELECT MAX(end_time) as et FROM carstop_longtime WHERE begin_time>=:param0  group by vhcid)  AND vhcid in (:param1)) bb")
					.append("  WHERE cl.vhcid=bb.vhcid and cl.vhcid in (:param2) AND begin_time>=:param3 AND end_time<=:param4 GROUP BY cl.vhcid").toString();
			list = toolDao.findObjectSQLIn(sql, new Object[]{btime,iint,iint,btime,etime});
			if (list!=null&&list.size()>0) {
				for(int i = 0;i<list.size();i++){
					JSONObject js = new JSONObject();
					Object[] obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("count", obj[2]);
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
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		btime = btime.replaceAll("-", "").substring(0,8);
		etime = etime.replaceAll("-", "").substring(0,8);
		try {
			String sql = new StringBuilder("SELECT MAX(ti.id) as id,MAX(ti.vhcid) as vhcid,MAX(ti.static_date) as sdate,MAX(ti.continuetime) as contime,MAX(ti.actual_upload) as acup,MAX(ti.createtime) as createtime,MAX(ti.rate) as tate,MAX(ti.should_upload) as shup,MAX(ti.locdrift) as locdrift,MAX(ti.driftrate) as driftrate,MAX(v.车牌号码) as vname,MAX(bb.[组名]) as gname FROM tra_integrity ti LEFT JOIN Vehicle v ON ti.vhcid = v.ID,"
					+ "(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb"
					+ " where ti.vhcid=bb.vehicleid and  ti.vhcid in (:param0)")
					.append("and ti.static_date>=:param1").append(" AND ti.static_date<=:param2")
					.append(" group by ti.static_date,ti.vhcid").toString();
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
					if (Float.parseFloat(obj[6].toString())>100) {
						rate = 100F;
					}else{
						rate = Float.parseFloat(obj[6].toString());
					}
					Float.parseFloat(obj[6].toString());
					sumAllRate+=rate;
					js.put("rate", rate==100F?rate:String.format("%.2f",rate));
					js.put("shouldUp", obj[7]);
					js.put("locdrift", obj[8]==null?"0":obj[8]);
					js.put("driftrate", obj[9]==null?"0":obj[9]);
					js.put("vname", obj[10]);
					js.put("gname", obj[11]);
					ja.add(js);
				}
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
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String type ="";
		try {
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
					js.put("oil", String.format("%.2f",Math.abs(Float.parseFloat(obj[5].toString()))));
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
		List<Object[]> list = null;
		String bt = "";
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date dt1 = df.parse(btime);
			Date dt2 = df.parse("2017-08-22 00:00:00");
			if (dt1.getTime()>dt2.getTime()) {
				bt = btime;
			}else{
				bt = "2017-08-22 00:00:00";
			}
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

	private static String literalText(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
