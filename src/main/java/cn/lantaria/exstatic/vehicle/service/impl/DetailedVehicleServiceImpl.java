/*
 * Builds report and alarm queries over a vehicle-tracking SQL Server database, runs them through
 * the injected ToolDao, and returns typed rows or JSON text. Most methods splice a parenthesised
 * id list such as "(1,2,3)" and begin and end time strings into SQL. Each query passes an empty
 * bean of the expected row type to findSQL or findObject, and the column aliases line up with that
 * type's fields. A few methods post-process rows in Java: they pair region events into trips, thin
 * out sign-in rows, add per-row oil figures from addLeakOil, or stitch temperature points from one
 * GPS table per day. The group statistics methods gather a group's vehicles, count online or
 * alarming vehicles, and return rates as JSON.
 */
package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.AccDateReport;
import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.NewDuanDian;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.NewStopOrStartInfo;
import cn.lantaria.exstatic.bean.ObdTjForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.ObdForm;
import cn.lantaria.exstatic.bean.Traffic;
import java.text.DecimalFormat;
import java.util.HashMap;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import org.apache.struts2.ServletActionContext;
import cn.lantaria.exstatic.bean.DisInfoForm;
import cn.lantaria.exstatic.bean.IotForm;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.vnameFloat;
import cn.lantaria.exstatic.bean.Diaoxian;
import cn.lantaria.exstatic.bean.SignForm;
import cn.lantaria.exstatic.bean.SignTjForm;
import cn.lantaria.exstatic.bean.TaxiDayForm;
import cn.lantaria.exstatic.bean.TaxiMonthForm;
import cn.lantaria.exstatic.bean.Xl;
import cn.lantaria.exstatic.bean.XlForm;
import cn.lantaria.exstatic.bean.ZfzCountForm;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.DriverBForm;
import cn.lantaria.exstatic.bean.IdLingForm;
import cn.lantaria.exstatic.bean.NewAccInfo;
import cn.lantaria.exstatic.bean.NewAccTongJi;
import cn.lantaria.exstatic.bean.TrafficForm2;
import cn.lantaria.exstatic.bean.TrafficTjForm;
import cn.lantaria.exstatic.bean.Battery;
import cn.lantaria.exstatic.bean.Mark;
import cn.lantaria.exstatic.bean.MovePath;
import cn.lantaria.exstatic.bean.Single;
import cn.lantaria.exstatic.bean.SumBattery;
import cn.lantaria.exstatic.bean.Synth;
import cn.lantaria.exstatic.bean.Vehicle;
import cn.lantaria.exstatic.bean.tempGraph;
import cn.lantaria.exstatic.bean.tempTraForm;
import cn.lantaria.exstatic.bean.tempTraffForm;
import cn.lantaria.exstatic.util.StaticHelper;
import java.util.Date;
import cn.lantaria.exstatic.bean.Lxsj;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.NewAddOrLeakOil;

/**
 * Vehicle report and alarm queries, which build SQL text from the given
 * vehicle ids, time range and filter values and run it through the DAO.
 */
@SuppressWarnings("unchecked")

public class DetailedVehicleServiceImpl implements DetailedVehicleService {

	@Resource
	private ToolDao toolDao;

	/**
	 * Lists raw daily_report rows of the vehicles in ids whose createtime lies strictly between
	 * the two times. The plate comes from a correlated subquery rather than a join, so a row whose
	 * vehicle is missing still appears, with a null vname. The times are spliced in unescaped and
	 * must not contain a single quote.
	 */
	public List<DailyReport> allReportDay(String ids, String begTime, String endTime) {
		StringBuilder sb = new StringBuilder();
		sb.append("select  id as id,vehicleid as vhcid, addoil,leakoil,begin_oil,end_oil,begin_dis,end_dis,createtime,(select v.车牌号码 from Vehicle v where v.ID=daily_report.vehicleid) as vname from daily_report where "
						+ "createtime>'").append(begTime).append("'").append(" and createtime<'").append(endTime).
				append("'  and vehicleid in ").append(ids);
		String sql = sb.toString();
		List<DailyReport> list = toolDao.findSQL(sql, new DailyReport());
		return list;
	}
	
	/**
	 * Counts alarms per vehicle in the window, highest count first. type picks the cstate filter:
	 * "all" matches the caller's param as a LIKE substring, and "fangjie", "duandian" and
	 * "feifachaichu" each use a fixed keyword set. Only the "all" branch passes its times and
	 * param through escapeSql.
	 */
	public List<AccForm> getDetailAlarmCount(String ids,String begTime, String endTime,String type,String param) {
		String sql="";
		if(type.equals("all")){
			StringBuilder sb = new StringBuilder();
			// acccount holds the alarm count and datetype is the constant 1, so the shared AccForm
			// bean carries counts here rather than minutes.
			sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,COUNT(VehicleID) as acccount,1 as datetype from VhcAlarm a inner join Vehicle b  on a.VehicleID=b.ID where recvtime >'").append(escapeSql(begTime))
					.append("' and recvtime <'").append(escapeSql(endTime)).append("'  and VehicleID in ")
					.append(ids).append(" and cstate like '%").append(escapeSql(param))
					.append("%'  group by VehicleID,b.车牌号码 order by acccount DESC");
			sql = sb.toString();
		}else if(type.equals("fangjie")){
			StringBuilder sb = new StringBuilder();
			sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,COUNT(VehicleID) as acccount,1 as datetype from VhcAlarm a inner join Vehicle b  on a.VehicleID=b.ID where recvtime >'").append(begTime)
					.append("' and recvtime <'").append(endTime)
					.append("'   and (a.cstate like '%触发%' or a.cstate like '%紧急%' or a.cstate like '%防劫%' or a.cstate like '%求救%') and VehicleID in ").append(ids).append(" group by VehicleID,b.车牌号码 order by acccount DESC");
			sql = sb.toString();
		}else if(type.equals("duandian")){
			StringBuilder sb = new StringBuilder();
			sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,COUNT(VehicleID) as acccount,1 as datetype from VhcAlarm a inner join Vehicle b  on a.VehicleID=b.ID where recvtime >'").append(begTime).append(
					"' and recvtime <'").append(endTime).append("'   and (a.cstate like '%电瓶拆除%'  or a.cstate like '%断电%' or a.cstate like '%掉电%' )  and VehicleID in ").append(ids)
					.append(" group by VehicleID,b.车牌号码 order by acccount DESC");
			sql = sb.toString();
		}else if(type.equals("feifachaichu")){
			StringBuilder sb = new StringBuilder();
			sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,COUNT(VehicleID) as acccount,1 as datetype from VhcAlarm a inner join Vehicle b  on a.VehicleID=b.ID where recvtime >'").append(begTime).append(
					"' and recvtime <'").append(endTime).append("'   and a.cstate like '%非法拆除%'   and VehicleID in ").append(ids).append(" group by VehicleID,b.车牌号码 order by acccount DESC");
			sql = sb.toString();
		}
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}
	
	/**
	 * Per vehicle, sums the minutes of traffic records that lie fully inside the window and counts
	 * them. It joins the driver and one group per vehicle, the highest GroupID via max, and orders
	 * by total minutes descending. The comma joins to driver and to the group subquery act as
	 * inner joins, so vehicles lacking either drop out.
	 */
	public List<NewStopOrStart> newStartCar(String carids,String btime, String etime){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT max(ci.id) as id,ci.vid as vid,b.车牌号码 as vhcCode,max(bb.[组名]) as groupName,"+
					"max(dr.[姓名]) as driverName,sum(DATEDIFF(mi, ci.begin_time, ci.end_time)) as stopTime,count(DISTINCT(ci.id)) as stopCount "+
					"  from traffic ci LEFT JOIN Vehicle b  on ci.vid=b.ID,driver dr,(select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as '组名' FROM VehicleGroup a LEFT JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb where "+
					"b.id=bb.vehicleID and b.DriverID = dr.ID  and  begin_time >'").append(btime).append("' and end_time <'").append(etime).append("' and vid in ")
						.append(carids).append(" group by ci.vid,b.车牌号码  order by stopTime DESC");
		String sql = sb.toString();
		List<NewStopOrStart> list = toolDao.findSQL(sql, new NewStopOrStart());
		return list;
	}
	
	/**
	 * Lists each traffic record in the window with its duration in minutes, start and end address
	 * and group name, newest first. CONVERT style 120 renders both times as yyyy-mm-dd hh:mi:ss
	 * text.
	 */
	public List<NewStopOrStartInfo> newStartCarInfo(String carids,String btime, String etime){
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT   tc.id as id,tc.vid as vid,v.[车牌号码] as vhcCode,gg.gname,CONVERT(varchar(100),tc.begin_time,120) as btime,"+
			"CONVERT(varchar(100),tc.end_time,120) as etime,DATEDIFF(mi,tc.begin_time,tc.end_time) as startTime,"+
			"tc.begin_addr as bpsoinfo,tc.end_addr as epsoinfo  from  traffic  tc,vehicle v ,"+
			"(select max(a.GroupID) as groupid ,a.VehicleID,max(b.[组名]) as gname FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID GROUP BY a.vehicleid) gg  "+
			"where tc.vid = v.id AND tc.vid=gg.VehicleID and tc.begin_time >'").append(btime).append("' and tc.end_time <'").append(etime).append("' and vid in ")
				.append(carids).append(" order by tc.begin_time desc");
		String sql = sb.toString();
		List<NewStopOrStartInfo> list = toolDao.findSQL(sql, new NewStopOrStartInfo());
		return list;
	}
	
	/**
	 * Sums OBD distance and fuel per vehicle for records that start after begTime and end before
	 * endTime, ordered by vehicle id. A DAO failure is swallowed and null is returned, so callers
	 * must check for null as well as for an empty list.
	 */
	public List<ObdTjForm> getObdCount(String ids,String begTime, String endTime) {
		List<ObdTjForm> list = null;
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT max(vo.vhcid) as id,max(b.车牌号码) as vhccode,sum(totaldis) as totaldis,sum(totalFuel) as totaloil from VHC_OBD_GHT vo inner join vehicle b on vo.vhcid=b.id where starttime >'").append(begTime).append("' and endtime <'").append(endTime).append("' and vhcid in ").append(ids).append(" group by vhcid order by vhcid");
		String sql = sb.toString();
		try {
			list = toolDao.findSQL(sql, new ObdTjForm());
		} catch (Exception e) {
			list = null;
		}	
		return list;
	}
	
	/**
	 * Per vehicle, sums the running minutes and s_oil of acc_state records inside the window,
	 * longest total first; datetype is the constant 1.
	 */
	public List<AccOilForm> AccOil(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,sum([minutes]) as acccount,sum(s_oil) as oil,1 as datetype from acc_state a inner join Vehicle b  on a.VehicleID=b.ID  where begin_time >'").append(btime).append("' and   end_time <'")
		  .append(etime).append("' and VehicleID in ").append(carids).append(" group by VehicleID,b.车牌号码  order by acccount DESC");
		String sql = sb.toString();
		List<AccOilForm> list = toolDao.findSQL(sql, new AccOilForm());
		return list;
	}
	/**
	 * kc picks the source of the per-vehicle minute totals. "kc" sums traffic durations, "tc" sums
	 * carstop_info minutes, and a null or empty kc sums acc_state minutes. In every branch
	 * acccount is a minute total and datetype is 1, with the longest total first.
	 */
	public List<AccForm> AccTimes(String ids,String begTime, String endTime,String kc) {
		StringBuilder sb = new StringBuilder();
		String sql="";
		if(kc!=null&&!kc.equals("")){
			if(kc.equals("kc")){
				sb.append("select t.vid as id,b.车牌号码  as vhccode,sum(DATEDIFF(mi, t.begin_time, t.end_time)) as acccount,1 as datetype from traffic t inner join Vehicle b  on t.vid=b.ID where t.begin_time >'")
						.append(begTime).append("' and t.end_time <'").append(endTime)
						.append("' and t.vid in ").append(ids)
						.append(" group by t.vid,b.车牌号码  order by acccount DESC");
				sql = sb.toString();
			}else if(kc.equals("tc")){
				sb.append("SELECT ci.vhcid as id,b.车牌号码 as vhccode,sum([minutes]) as acccount,1 as datetype from carstop_info ci inner join Vehicle b  on ci.vhcid=b.ID where begin_time >'").append(begTime).append("' and end_time <'").append(endTime).append("' and vhcid in ").append(ids).append(" group by ci.vhcid,b.车牌号码  order by acccount DESC");
				sql = sb.toString();
			}
		}else{
			sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,sum([minutes]) as acccount,1 as datetype from acc_state a inner join Vehicle b  on a.VehicleID=b.ID  where begin_time >'").append(begTime).append("' and   end_time <'")
			  .append(endTime).append("' and VehicleID in ").append(ids).append(" group by VehicleID,b.车牌号码  order by acccount DESC");
			sql = sb.toString();
		}
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}
	
	/**
	 * Lists acc_state records that overlap the window. A record qualifies when its begin lies in
	 * [btime, etime) or its end lies in (btime, etime], so records straddling either edge are
	 * kept. Grouping by vehicle and begin_time merges records that share a start into one row
	 * through MAX. hourOil is abs(s_oil) divided by minutes, times 60, rounded to 2 places; the
	 * CASE returns 0 when minutes is 0, so there is no division by zero.
	 */
	public List<AccDateReport> loadAccDateReport(String carids,String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT MAX(a.id) as id,MAX(a.VehicleID) as vhcid,MAX(b.车牌号码) as vhcCode ,CONVERT(varchar(100), MAX(a.begin_time), 20) as beginTime,CONVERT(varchar(100),MAX(a.end_TIME), 20) AS endTime,MAX([minutes]) as times,round(CASE MAX([minutes]) when 0 THEN 0 else abs(MAX(a.s_oil))/MAX([minutes])*60  end,2) as hourOil,MAX(cstate) as cstate,MAX(distance) as distance,MAX(a.s_oil) as oil,MAX(begin_posinfo) as beginPso,MAX(end_posinfo) as endPso from acc_state a LEFT JOIN Vehicle b  on a.VehicleID=b.ID where  ((a.begin_time >='").append(btime).append("' and a.begin_time <'").append(etime).append("') or (a.end_time>'").append(btime).append("' and a.end_time<='").append(etime).append("')) ").append("and a.vehicleid in ").append(carids).append("  GROUP BY a.VehicleID,begin_time Order by vhcid,beginTime desc");
		String sql = sb.toString();
		// The list starts empty, so a failed query, whose trace is printed below, still returns a
		// non-null result.
		List<AccDateReport> list =  new ArrayList<AccDateReport>();
		try{
			list = toolDao.findSQL(sql, new AccDateReport());
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list;
	}
	
	/**
	 * Lists individual records from traffic for "kc", carstop_info for "tc", or acc_state
	 * otherwise. Only records fully inside the window and longer than zero minutes are kept.
	 * Unlike loadAccDateReport, both bounds here are inclusive. Columns a source lacks are filled
	 * with constants so all three branches share the AccReport shape; in the "kc" branch cstate
	 * carries the group name. Errors print a trace and return the empty list.
	 */
	public List<AccReport> loadAccDate(String tids,String btime, String etime,String kc) {
		StringBuilder sb = new StringBuilder();
		String sql="";
		if(kc!=null&&!kc.equals("")){
			if(kc.equals("kc")){
				// CharIndex sorts rows by where the vehicle id's text first appears in the tids
				// string, so vehicles follow the caller's listed order, and each vehicle's records
				// follow start time.
				sb.append("SELECT t.id as id,vid as vhcid,v.车牌号码 as vhcCode,CONVERT(varchar(100), t.begin_time, 20) as beginTime,CONVERT(varchar(100),t.end_TIME, 20) AS endTime,DATEDIFF(mi, t.begin_time, t.end_time) as times ,0 as hourOil,gg.gname as cstate,t.distance as distance,t.begin_addr as beginPso,t.end_addr as endPso  from traffic t left join Vehicle v  on t.vid=v.ID LEFT JOIN (select max(a.GroupID) as groupid ,a.VehicleID,max(b.[组名]) as gname "
						+"FROM VehicleGroup a  LEFT JOIN [Group] b ON a.GroupID = b.ID GROUP BY a.vehicleid) gg ON t.vid = gg.vehicleid where begin_time >='").append(btime).append("' and end_time<='").append(etime).append("' and DATEDIFF(mi, t.begin_time, t.end_time)>0 and vid in ").append(tids).append("  Order by CharIndex(Rtrim(cast(vid as nvarchar(30))),'").append(tids).append("'),beginTime");
				sql = sb.toString();
			}else if(kc.equals("tc")){
				sb.append("SELECT ci.id as id,ci.vhcid as vhcid,v.车牌号码 as vhcCode,CONVERT(varchar(100), ci.begin_time, 120) as beginTime,CONVERT(varchar(100),ci.end_TIME, 120) AS endTime,[minutes] as times ,0 as hourOil,'' as cstate,0 as distance,ci.posinfo as beginPso,'' as endPso  from carstop_info ci inner join Vehicle v  on ci.vhcid = v.ID  where  ci.begin_time >='").append(btime).append("' and ci.end_time<='").append(etime).append("' and [minutes]>0 and ci.vhcid in ").append(tids).append(" Order by CharIndex(Rtrim(cast(vhcid as nvarchar(30))),'").append(tids).append("'),beginTime");
				sql = sb.toString();
			}
		}else{
			sb.append("SELECT a.id as id,VehicleID as vhcid,b.车牌号码 as vhcCode ,CONVERT(varchar(100), begin_time, 20) as beginTime,CONVERT(varchar(100),end_TIME, 20) AS endTime,[minutes] as times,round(CASE [minutes] when 0 THEN 0 else abs(a.s_oil)/[minutes]*60  end,2) as hourOil,cstate as cstate,distance as distance,begin_posinfo as beginPso,end_posinfo as endPso from acc_state a inner join Vehicle b  on a.VehicleID=b.ID where begin_time >='").append(btime).append("' and end_time<='").append(etime).append("' and [minutes]>0 and vehicleid in ").append(tids).append("  Order by CharIndex(Rtrim(cast(VehicleID as nvarchar(30))),'").append(tids).append("'),beginTime");
			sql = sb.toString();
		}
		List<AccReport> list = new ArrayList<AccReport>();
		try{
			list = toolDao.findSQL(sql, new AccReport());
		}catch(Exception e){
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Lists individual alarms of the vehicles in ids, ordered by the caller's id order and then by
	 * receive time. The type values and their cstate filters match getDetailAlarmCount. The
	 * "duandian" and "feifachaichu" branches also join one group per vehicle and fill groupName;
	 * the comma join drops vehicles that have no group.
	 */
	public List<DetailAlarm> getDetailAlarm(String ids,String begTime, String endTime,String type,String param) {
		String sql="";
		if(type.equals("all")){
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT  a.id as id ,VehicleID as vehicleID,driver as driver,recvtime as recvtime,veo as veo,direct as direct,av as av,cstate as cstate,posinfo as posinfo ,B.车牌号码 as vname"
					+" FROM VhcAlarm a  inner join Vehicle b  on a.VehicleID=b.ID where recvtime>'")
					.append(escapeSql(begTime)).append("'").append(" and recvtime<'")
					.append(escapeSql(endTime)).append("'  and vehicleid in ").append(ids)
					.append(" and cstate like '%").append(escapeSql(param)).append("%' ")
					.append("Order by CharIndex(Rtrim(cast(VehicleID as nvarchar(30))),'").append(ids).append("'),recvtime");
			sql = sb.toString();
		}else if(type.equals("fangjie")){
			StringBuilder sb = new StringBuilder();
			sb.append(
							"SELECT  a.id as id ,VehicleID as vehicleID,driver as driver,recvtime as recvtime,veo as veo,direct as direct,av as av,cstate as cstate,posinfo as posinfo ,B.车牌号码 as vname "
									+" FROM VhcAlarm a  inner join Vehicle b  on a.VehicleID=b.ID where recvtime>'").append(begTime).append("'")
							.append(" and recvtime<'")
							.append(endTime).append("'  and (a.cstate like '%触发%' or a.cstate like '%紧急%' or a.cstate like '%防劫%' or a.cstate like '%求救%') and vehicleid in ").append(ids)
							.append(" Order by CharIndex(Rtrim(cast(VehicleID as nvarchar(30))),'").append(ids).append("'),recvtime");
			sql = sb.toString();
		}else if(type.equals("duandian")){
			StringBuilder sb = new StringBuilder();
			// The closing ORDER BY is appended right after ids with no space, so ids must end with
			// ")" for the SQL to read "in (...)Order by".
			sb.append(
							"SELECT  a.id as id ,a.VehicleID as vehicleID,driver as driver,a.recvtime as recvtime,a.veo as veo,a.direct as direct,a.av as av,a.cstate as cstate,a.posinfo as posinfo ,B.车牌号码 as vname,bb.[组名] as groupName "
									+" FROM VhcAlarm a  inner join Vehicle b  on a.VehicleID=b.ID,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY VehicleID) bb where a.vehicleid=bb.VehicleID and a.recvtime>'").append(begTime).append("'")
							.append(" and a.recvtime<'")
							.append(endTime).append("'  and (a.cstate like '%电瓶拆除%'  or a.cstate like '%断电%' or a.cstate like '%掉电%' )  and a.vehicleid in ").append(ids).append("Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(ids).append("'),a.recvtime");
			sql = sb.toString();
		}else if(type.equals("feifachaichu")){
			StringBuilder sb = new StringBuilder();
			sb.append(
							"SELECT  a.id as id ,a.VehicleID as vehicleID,driver as driver,a.recvtime as recvtime,a.veo as veo,a.direct as direct,a.av as av,a.cstate as cstate,a.posinfo as posinfo ,B.车牌号码 as vname,bb.[组名] as groupName "
									+" FROM VhcAlarm a  inner join Vehicle b  on a.VehicleID=b.ID,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY VehicleID) bb where a.vehicleid=bb.VehicleID and a.recvtime>'").append(begTime).append("'")
							.append(" and a.recvtime<'")
							.append(endTime).append("'  and a.cstate like '%非法拆除%'  and a.vehicleid in ").append(ids).append("Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(ids).append("'),a.recvtime");
			sql = sb.toString();
		}
		List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
		return list;
	}
	
	/**
	 * Lists power-related alarms, matching the same three cstate keywords as the "duandian" branch
	 * above, with driver name, install time and remark. Driver is a left join, so a vehicle
	 * without a driver still appears. The comma join to the group subquery drops vehicles that
	 * have no group. Exceptions are swallowed and null is returned.
	 */
	public List<NewDuanDian> getDuanDianAlarm(String ids,String begTime, String endTime,String type,String param) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT  a.id as id ,a.VehicleID as vehicleID,driver.[姓名] as driver,a.recvtime as recvtime,a.veo as veo,a.direct as direct,a.av as av,a.cstate as cstate,a.posinfo as posinfo ,B.车牌号码 as vname"+
				",bb.[组名] as groupName,CONVERT(varchar(100),b.installtime,120) as installTime,b.remark as  reMark FROM VhcAlarm a  left join Vehicle b  on a.VehicleID=b.ID LEFT JOIN Driver driver on b.driverid = driver.id,(select max(c.GroupID) as GroupID,"+
				"max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY VehicleID) bb where a.vehicleid=bb.VehicleID and a.recvtime>'").append(begTime).append("'")
			.append(" and a.recvtime<'")
			.append(endTime).append("'  and (a.cstate like '%电瓶拆除%'  or a.cstate like '%断电%' or a.cstate like '%掉电%' )  and a.vehicleid in ").append(ids).append("Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(ids).append("'),a.recvtime");
		String sql = sb.toString();
		List<NewDuanDian> list = null;
		try {
			list = toolDao.findSQL(sql, new NewDuanDian());
		} catch (Exception e) {}
		return list;
	}

    /**
     * Same query shape as getDuanDianAlarm but filtered on the single keyword 非法拆除, in the
     * caller's id order and then by receive time. Returns null if the DAO throws.
     */
    @Override
    public List<NewDuanDian> getFeiFaChaiChuAlarm(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append(" a.id as id ,");
        buf.append("a.VehicleID as vehicleID,driver.[姓名] as driver,a.recvtime as recvtime,a.veo as veo,");
        buf.append("a.direct as direct,a.av as av,");
        buf.append("a.cstate as cstate,a.posinfo as posinfo ,B.车牌号码 as vname,");
        buf.append("bb.[组名] as groupName,");
        buf.append("CONVERT(varchar(100),b.installtime,120) as installTime,b.remark as  reMark ");
        buf.append("FROM ");
        buf.append("VhcAlarm a  ");
        buf.append("left join Vehicle b  on a.VehicleID=b.ID ");
        buf.append("LEFT JOIN Driver driver on b.driverid = driver.id,");
        buf.append("(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,");
        buf.append("max(d.[组名]) as [组名] ");
        buf.append("FROM VehicleGroup c  ");
        buf.append("INNER JOIN [Group] d ON c.GroupID = d.ID ");
        buf.append("GROUP BY VehicleID) bb ");
        buf.append("where a.vehicleid=bb.VehicleID and a.recvtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and a.recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and a.cstate like '%非法拆除%' ");
        buf.append(" and a.vehicleid in ");
        buf.append(ids);
        buf.append("Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'");
        buf.append(ids);
        buf.append("'),a.recvtime");
        String sql = buf.toString();
        List<NewDuanDian> list = null;
        try {
            list = toolDao.findSQL(sql, new NewDuanDian());
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Lists every OBD summary record of the vehicles in tids that starts after btime and ends
     * before etime. Each column is mapped onto an ObdForm name; for example MaxRpm becomes
     * max_count and dtcs becomes falutUn. Rows are ordered only by the caller's id order. Any DAO
     * failure returns null.
     */
    @Override
    public List<ObdForm> getObdData(String tids, String btime, String etime) {
        List<ObdForm> list = null;
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append("vo.id as id,");
        buf.append("vo.vhcid as vhcid,");
        buf.append("b.车牌号码 as vhccode,");
        buf.append("CONVERT(VARCHAR(100),vo.starttime,120) as startTime,");
        buf.append("CONVERT(VARCHAR(100),vo.endtime,120) as endTime,");
        buf.append("vo.totaldis as distance,");
        buf.append("vo.totalfuel as oil,");
        buf.append("vo.moveFuel as vp_oil, ");//耗油
        buf.append("vo.fastAddtimes as jiansuCount,");
        buf.append("vo.fastreduceTimes as jiasuCount,");
        buf.append("AverageSpeed as vp_veo,");//平均速度
        buf.append("MaxSpeed as max_veo,");//最大速度
        buf.append("OverTimes as overTimes,");//超速次数
        buf.append("OverMaxDurime as overMaxTime,");//最长超速时间
        buf.append("TiredDrive as driverTime,");//疲劳驾驶时间
        buf.append("MaxTemp as max_Temperature,");//最高温度
        buf.append("MaxRpm as max_count,");//最高转速
        buf.append("dtcs as falutUn ");
        buf.append("from VHC_OBD_GHT vo inner join Vehicle b  on vo.vhcID=b.ID ");
        buf.append(" where  starttime >'");
        buf.append(btime);
        buf.append("' and endtime <'");
        buf.append(etime);
        buf.append("' and vhcid in ");
        buf.append(tids);
        buf.append(" Order by CharIndex(Rtrim(cast(vo.vhcid as nvarchar(30))),'");
        buf.append(tids);
        buf.append("')");
        String sql = buf.toString();
        try {
            list = toolDao.findSQL(sql, new ObdForm());
        } catch (Exception e) {
            return null;
        }
        return list;
    }

    /**
     * Lists all alarms of the given vehicles in the window, with no cstate filter, newest first.
     */
    @Override
    public List<DetailAlarm> getDetailAlarmByGid(String ids1, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append(" a.id as id ,");
        buf.append("VehicleID as vehicleID,driver as driver,recvtime as recvtime,veo as veo,");
        buf.append("direct as direct,av as av,");
        buf.append("cstate as cstate,posinfo as posinfo ,B.车牌号码 as vname ");
        buf.append("FROM ");
        buf.append("VhcAlarm a  ");
        buf.append("inner join Vehicle b  on a.VehicleID=b.ID ");
        buf.append("where recvtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid in ");
        buf.append(ids1);
        // ORDER BY follows the id list with no space, so ids1 must end with ")".
        buf.append("ORDER BY recvtime DESC");
        String sql = buf.toString();
        List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
        return list;
    }

    /**
     * Same alarm listing as getDetailAlarmByGid, restricted to the single vehicle vid, newest
     * first.
     */
    @Override
    public List<DetailAlarm> getDetailAlarmByVid(String ids, int vid, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append(" a.id as id ,");
        buf.append("VehicleID as vehicleID,driver as driver,recvtime as recvtime,veo as veo,");
        buf.append("direct as direct,av as av,");
        buf.append("cstate as cstate,posinfo as posinfo ,B.车牌号码 as vname ");
        buf.append("FROM ");
        buf.append("VhcAlarm a  ");
        buf.append("inner join Vehicle b  on a.VehicleID=b.ID ");
        buf.append("where recvtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid = ");
        buf.append(vid);
        buf.append("ORDER BY recvtime DESC");
        String sql = buf.toString();
        List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
        return list;
    }

    /**
     * Returns each vehicle's latest alarm in the window. The inner query finds the maximum
     * recvtime per vehicle, and the join pulls back the alarm rows at exactly that instant, so two
     * alarms sharing that time both appear. Rows are ordered by vehicle id descending.
     */
    @Override
    public List<DetailAlarm> getDetailAarmEnd(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append("a.id as id ,");
        buf.append("VehicleID as vehicleID,posinfo as posinfo,");
        buf.append("driver as driver,recvtime as recvtime,veo as veo,direct as direct,av as av,");
        buf.append("cstate as cstate,c.车牌号码 as vname ");
        buf.append("FROM ");
        buf.append("VhcAlarm a ");
        buf.append("INNER JOIN ");
        buf.append("(SELECT MAX(recvtime) rtime,VehicleID vid ");
        buf.append("FROM VhcAlarm ");
        buf.append("WHERE VehicleID in ");
        buf.append(ids);
        buf.append("AND  recvtime>'");
        buf.append(begTime);
        buf.append("' and recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" GROUP BY VehicleID )b ");
        buf.append("ON a.VehicleID=b.vid ");
        buf.append("AND a.recvtime =b.rtime ");
        buf.append("inner join Vehicle c  on VehicleID=c.ID ");
        buf.append("ORDER BY VehicleID DESC");
        String sql = buf.toString();
        List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
        return list;
    }

    /**
     * Single-vehicle form of getDetailAarmEnd: the newest alarm of vid in the window, or several
     * if they share that receive time.
     */
    @Override
    public List<DetailAlarm> getDetailAarmEndById(int vid, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append("a.id as id ,");
        buf.append("VehicleID as vehicleID,posinfo as posinfo,");
        buf.append("driver as driver,recvtime as recvtime,veo as veo,direct as direct,av as av,");
        buf.append("cstate as cstate,c.车牌号码 as vname ");
        buf.append("FROM ");
        buf.append("VhcAlarm a ");
        buf.append("INNER JOIN ");
        buf.append("(SELECT MAX(recvtime) rtime,VehicleID vid ");
        buf.append("FROM VhcAlarm ");
        buf.append("WHERE VehicleID = ");
        buf.append(vid);
        buf.append("AND  recvtime>'");
        buf.append(begTime);
        buf.append("' and recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" GROUP BY VehicleID )b ");
        buf.append("ON a.VehicleID=b.vid ");
        buf.append("AND a.recvtime =b.rtime ");
        buf.append("inner join Vehicle c  on VehicleID=c.ID ");
        buf.append("ORDER BY VehicleID DESC");
        String sql = buf.toString();
        List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
        return list;
    }

    /**
     * Per vehicle, sums the daily_report oil and odometer columns across the window and orders by
     * distance covered, sum(end_dis) minus sum(begin_dis). Returns null instead of a list if the
     * DAO throws.
     */
    @Override
    public List<DailyReport> getDailyReport(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        List<DailyReport> list = null;
        buf.append("select max(a.id) as id,vehicleid as vhcid, sum(addoil) ");
        buf.append("as addoil,sum(leakoil) as leakoil,");
        buf.append("sum(begin_oil) as begin_oil,");
        buf.append("sum(end_oil) as end_oil,");
        buf.append("sum(begin_dis) as begin_dis,");
        buf.append("sum(end_dis) as end_dis,");
        buf.append("max(a.createtime) as createtime,");
        buf.append("b.车牌号码 as vname ");
        buf.append("from daily_report a inner join  Vehicle b on a.vehicleid=b.ID ");
        buf.append("where a.createtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and a.createtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid in ");
        buf.append(ids);
        buf.append(" group by vehicleid,b.车牌号码  ");
        // Example: two days with begin/end distances of 100/150 and 150/230 give 380 − 250 = 130,
        // so vehicles that covered more distance sort first.
        buf.append("ORDER BY (sum(end_dis)-sum(begin_dis)) DESC");
        String sql = buf.toString();
        try {
            list = toolDao.findSQL(sql, new DailyReport());
        } catch (Exception e) {
            return null;
        }
        return list;
    }

    /**
     * Same per-vehicle sums as getDailyReport, ordered by vehicle id. DAO errors are not caught
     * here and reach the caller.
     */
    @Override
    public List<DailyReport> getDailyReportByGid(String ids1, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();

        buf.append("select max(a.id) as id,vehicleid as vhcid, sum(addoil) ");
        buf.append("as addoil,sum(leakoil) as leakoil,");
        buf.append("sum(begin_oil) as begin_oil,");
        buf.append("sum(end_oil) as end_oil,");
        buf.append("sum(begin_dis) as begin_dis,");
        buf.append("sum(end_dis) as end_dis,");
        buf.append("max(a.createtime) as createtime,");
        buf.append("b.车牌号码 as vname ");
        buf.append("from daily_report a inner join  Vehicle b on a.vehicleid=b.ID ");
        buf.append("where a.createtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and a.createtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid in ");
        buf.append(ids1);
        buf.append(" group by vehicleid,b.车牌号码  ");
        buf.append("ORDER BY vhcid");
        String sql = buf.toString();
        List<DailyReport> list = toolDao.findSQL(sql, new DailyReport());
        return list;
    }

    /**
     * Single-vehicle form of getDailyReportByGid for vid, returning at most one row.
     */
    @Override
    public List<DailyReport> getDailyReportByVid(int vid, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("select max(a.id) as id,vehicleid as vhcid, sum(addoil) ");
        buf.append("as addoil,sum(leakoil) as leakoil,");
        buf.append("sum(begin_oil) as begin_oil,");
        buf.append("sum(end_oil) as end_oil,");
        buf.append("sum(begin_dis) as begin_dis,");
        buf.append("sum(end_dis) as end_dis,");
        buf.append("max(a.createtime) as createtime,");
        buf.append("b.车牌号码 as vname ");
        buf.append("from daily_report a inner join  Vehicle b on a.vehicleid=b.ID ");
        buf.append("where a.createtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and a.createtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid = ");
        buf.append(vid);
        buf.append(" group by vehicleid,b.车牌号码  ");
        buf.append("ORDER BY vhcid");
        String sql = buf.toString();
        List<DailyReport> list = toolDao.findSQL(sql, new DailyReport());
        return list;
    }

    /**
     * Counts online vehicles per group on the single day begTime, which must match g_day exactly.
     * The group subquery is not reduced to one group per vehicle, so a vehicle in two groups is
     * counted in both.
     */
    @Override
    public List<GvhcOnline> getGroupVhcOnline(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("select ");
        buf.append(" count(aa.vhcid) as OnlineCount,");
        buf.append("bb.GroupID as GroupID ");
        buf.append("FROM ");
        buf.append("vhcOnline aa ");
        buf.append("INNER JOIN ");
        buf.append("(select a.GroupID ,a.VehicleID ,b.[组名] ");
        buf.append("FROM VehicleGroup a  INNER JOIN [Group] b ");
        buf.append("ON a.GroupID = b.ID) bb ");
        buf.append("ON aa.vhcid=bb.VehicleID ");
        buf.append("WHERE ");
        buf.append("aa.g_day = '");
        buf.append(begTime);
        buf.append("' and aa.online = 1 ");
        buf.append("AND aa.vhcid IN");
        buf.append(ids);
        buf.append(" GROUP BY bb.GroupID ,bb.[组名] ");
        buf.append("ORDER BY onlineCount DESC");
        String sql = buf.toString();
        List<GvhcOnline> list = toolDao.findSQL(sql, new GvhcOnline());
        return list;
    }

    // 车辆在线统计
    @Override
    public String getVhcOnlineTwo(String carids, String begTime, String endTime, List<GroupVehicle> gVhc) {
        // Dashes are removed from begTime before it is compared with g_day, as firm also does.
        begTime = begTime.replace("-", "");
        DecimalFormat df = new DecimalFormat("##0.00");
        List<GvhcOnline> voList = new ArrayList<GvhcOnline>();
        //组id -> 组内车辆数
        HashMap<String, Integer> hash1 = new HashMap<String, Integer>();
        //根据传过来的组id查询json里对应的车辆id
        String[] gids = carids.substring(1, (carids.length()) - 1).split(",");
        // carids arrives as "(g1,g2)"; the parentheses were cut off above before splitting on
        // commas.
        int j = 0; //组内车辆数
        int count = 0;
        // Reads a request-bound session, so this method only works while a Struts request is being
        // served, and the "vhcList" attribute must hold the JSON tree text.
        String str = (String) ServletActionContext.getRequest().getSession().getAttribute("vhcList");
        JSONObject jsonPre = JSONObject.fromObject(str);
        JSONArray jsonArrPre = jsonPre.getJSONArray("children");
        String ids = "";
        if (jsonArrPre != null && jsonArrPre.size() > 0) {
            for (int w = 0; w < gids.length; w++) {
                // Group ids shorter than five characters are skipped, so such groups get no hash1
                // entry and no row in the result.
                if (gids[w].length() < 5) {
                    continue;
                }
                // j is reset for each requested group and counts the vehicle children of every
                // tree node whose id equals it; the total is stored in hash1 below.
                j = 0;
                for (int i = 0; i < jsonArrPre.size(); i++) {
                    JSONObject jsonob = jsonArrPre.getJSONObject(i);
                    if (jsonob.getString("id").equals(gids[w])) { //找到匹配的组
                        JSONArray jsonArr = jsonob.getJSONArray("children");
                        for (int h = 0; h < jsonArr.size(); h++) {
                            // ids still refers to the initial literal until the first vehicle is
                            // stored, so this test takes the first id bare and later ones get a
                            // comma prefix, yielding "1,2,3".
                            if (ids == "") {
                                ids = jsonArr.getJSONObject(h).get("id").toString();
                            } else {
                                ids += "," + jsonArr.getJSONObject(h).get("id").toString();
                            }
                            ++j;
                        }
                    }
                }
                hash1.put(gids[w].toString(), j);
            }
        }
        ids = "(" + ids + ")";
        StringBuilder buf = new StringBuilder();
        buf.append("select ");
        buf.append(" count(aa.vhcid) as OnlineCount,");
        buf.append("bb.GroupID as GroupID ");
        buf.append("FROM ");
        buf.append("vhcOnline aa ");
        buf.append("INNER JOIN ");
        // VehicleGroup is reduced to one row per vehicle, its highest GroupID, so each online
        // vehicle counts toward exactly one group, unlike getGroupVhcOnline.
        buf.append("(select " + " MAX(a.GroupID) as GroupID ," + "MAX(a.VehicleID) as VehicleID ," + "MAX(b.[组名]) as [组名] ");
        buf.append("FROM VehicleGroup a  INNER JOIN [Group] b ");
        buf.append("ON a.GroupID = b.ID GROUP BY a.vehicleID)" + " bb ");
        buf.append("ON aa.vhcid=bb.VehicleID ");
        buf.append("WHERE ");
        buf.append("aa.g_day = '");
        buf.append(begTime);
        buf.append("' and aa.online = 1 ");
        buf.append("AND aa.vhcid IN");
        buf.append(ids);
        buf.append(" GROUP BY bb.GroupID ,bb.[组名] ");
        buf.append("ORDER BY onlineCount DESC");

        String sql = buf.toString();
        voList = toolDao.findSQL(sql, new GvhcOnline());

        GvhcOnlineForm gvf = null;
        GvhcOnline vo = null;
        List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
        DecimalFormat dcf = new DecimalFormat("##0.00");
        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        // Each group in hash1 yields one form. Its total comes from hash1, its online count from
        // the matching query row, and its name from gVhc. A group with no online row gets 0 just
        // below.
        for (String key : hash1.keySet()) {
            gvf = new GvhcOnlineForm();
            gvf.setG_day(endTime);
            gvf.setGroupID(Integer.valueOf(key));
            gvf.setAllCount(hash1.get(key));
            if (!voList.isEmpty()) {
                for (int i = 0; i < voList.size(); i++) {
                    vo = voList.get(i);
                    if (key.trim().equals(vo.getGroupID().toString().trim())) {
                        gvf.setOnlineCount(vo.getOnlineCount());
                    }
                }
            }
            for (GroupVehicle gv : gVhc) {
                if (String.valueOf(gv.getGid()).equals(String.valueOf(gvf.getGroupID()))) {
                    gvf.setGroupName(gv.getGname());
                }
            }
            if (gvf.getOnlineCount() == null) {
                gvf.setOnlineCount(0);
            }
            try {
                // Both counts are scaled by 100 before dividing, so the scaling cancels and the
                // rate is online/all × 100. For example, 3 online of 4 gives 300/400 × 100 = 75.0.
                // dcf rounds the result to two decimals before it is parsed back into a Float.
                // Failures here print a trace and leave the rate unset.
                Float OnlineCount = gvf.getOnlineCount().intValue() * 100F;
                Float AllCount = gvf.getAllCount().intValue() * 100F;
                Float onlinerate = (OnlineCount / AllCount) * 100F;
                Float ionlinerate = new Float(dcf.format(onlinerate));
                gvf.setOnlinerate(ionlinerate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (gvf != null) {
                count = count + 1;
                gvfList.add(gvf);
            }
        }
        // Each form becomes one JSON object, with the rate formatted again by df to two decimals.
        // With no groups at all, batList is the empty string and pageAllCount is 0.
        try {
            if (gvfList.size() > 0 && gvfList != null) {
                for (int i = 0; i < gvfList.size(); i++) {
                    gvf = gvfList.get(i);
                    JSONObject jo1 = new JSONObject();
                    jo1.put("vid", gvf.getId());
                    jo1.put("groupName", gvf.getGroupName());
                    jo1.put("g_day", gvf.getG_day());
                    jo1.put("onlineCount", gvf.getOnlineCount());
                    jo1.put("allCount", gvf.getAllCount());
                    jo1.put("onlinerate", df.format(gvf.getOnlinerate()));
                    ja.add(jo1);
                }
                jos.put("batList", ja);
                jos.put("pageAllCount", gvfList.size());
            } else {
                jos.put("batList", "");
                jos.put("pageAllCount", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jos.toString();
    }

    /**
     * Runs the same query as getGroupVhcOnline over ids1: online vehicles per group on the exact
     * day begTime.
     */
    @Override
    public List<GvhcOnline> getGroupVhcOnlineByGid(String ids1, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("select ");
        buf.append(" count(aa.vhcid) as OnlineCount ,");
        buf.append("bb.GroupID as GroupID ");
        buf.append("FROM ");
        buf.append("vhcOnline aa ");
        buf.append("INNER JOIN ");
        buf.append("(select a.GroupID ,a.VehicleID ,b.[组名]");
        buf.append("FROM VehicleGroup a  INNER JOIN [Group] b ");
        buf.append("ON a.GroupID = b.ID) bb ");
        buf.append("ON aa.vhcid=bb.VehicleID ");
        buf.append("WHERE ");
        buf.append("aa.g_day = '");
        buf.append(begTime);
        buf.append("' and aa.online = 1 ");
        buf.append("AND aa.vhcid IN");
        buf.append(ids1);
        buf.append(" GROUP BY bb.GroupID ,bb.[组名] ");
        buf.append("ORDER BY onlineCount DESC");
        String sql = buf.toString();
        List<GvhcOnline> list = toolDao.findSQL(sql, new GvhcOnline());
        return list;
    }

    /**
     * Lists trips of the given vehicles in the window with the driver's name; the inner join to
     * Driver drops vehicles that have none. Rows follow the caller's id order, then start time.
     */
    @Override
    public List<Traffic> getTraffic(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT aa.id AS id,vid AS vid,begin_time AS btime ,end_time AS etime,");
        buf.append("distance AS distance ,maveo AS maveo,begin_addr AS baddr,end_addr AS eaddr,");
        buf.append("bb.[姓名] AS dname ");
        buf.append("FROM traffic aa ");
        buf.append("INNER JOIN ");
        buf.append("(SELECT a.ID,b.[姓名] FROM Vehicle a INNER JOIN  Driver b ");
        buf.append("ON b.ID=a.DriverID)bb ON aa.vid=bb.ID ");
        buf.append("WHERE aa.begin_time >'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and aa.end_time <'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and aa.vid in ");
        buf.append(ids);
        buf.append("  ");
        buf.append("Order by CharIndex(Rtrim(cast(vid as nvarchar(30))),'");
        buf.append(ids);
        buf.append("'),btime ");
        String sql = buf.toString();
        List<Traffic> list = toolDao.findSQL(sql, new Traffic());
        return list;
    }

    /**
     * Lists the trips of one vehicle in the window with the driver's name, newest first.
     */
    @Override
    public List<Traffic> getTrafficByVid(int vid, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT aa.id AS id,vid AS vid,begin_time AS btime ,end_time AS etime,");
        buf.append("distance AS distance ,maveo AS maveo,begin_addr AS baddr,end_addr AS eaddr,");
        buf.append("bb.[姓名] AS dname ");
        buf.append("FROM traffic aa ");
        buf.append("INNER JOIN ");
        buf.append("(SELECT a.ID,b.[姓名] FROM Vehicle a INNER JOIN  Driver b ");
        buf.append("ON b.ID=a.DriverID)bb ON aa.vid=bb.ID ");
        buf.append("WHERE aa.begin_time >'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and aa.end_time <'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and aa.vid = ");
        buf.append(vid);
        buf.append("  ");
        buf.append("ORDER BY  aa.begin_time DESC ");
        String sql = buf.toString();
        List<Traffic> list = toolDao.findSQL(sql, new Traffic());
        return list;
    }

    /**
     * Reads the daily GPS table dbName.dbo.tableName for one vehicle and finds its first record in
     * the window: row_number by ascending recvtime, keeping cn = 1. The map has at most one entry,
     * from the vehicle id text to that record's totaldistance. Both names are spliced in as given,
     * so they must name an existing table with these columns.
     */
    @Override
    public HashMap<String, Float> getTrafficDisBeginById(String dbName, String tableName, int vid, String btime, String etime) {
        HashMap<String, Float> tfMap = new HashMap<String, Float>();
        StringBuilder sb = new StringBuilder("");
        sb.append("select a.id as id ,a.vehicleId as vid,");
        sb.append("totaldistance as totaldistance, vname as vname,");
        sb.append("oil as oil,recvtime as recvtime, ");
        sb.append("cstate as cstate ,posinfo as posinfo ,");
        sb.append("cname as cname,gname as gname ");
        sb.append("from");
        sb.append("(select a.id as id ,a.vehicleId,totaldistance,");
        sb.append("b.车牌号码 as vname,oil as oil ,");
        sb.append("a.recvtime as recvtime,");
        sb.append("a.cstate as cstate,a.posinfo as posinfo,");
        sb.append("c.姓名 as cname,e.组名 as gname,");
        sb.append("row_number() over(partition by a.VehicleID order by recvtime ASC)");
        sb.append(" as cn ");
        sb.append(" from ").append(dbName).append(".dbo.").append(tableName);
        sb.append(" a INNER JOIN gserver_synth.dbo.Vehicle  b on ");
        sb.append("a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on ");
        sb.append("a.VehicleID = d.VehicleID inner join [Group] e on d.GroupID= e.ID ");
        sb.append("where a.VehicleID = ").append(vid).append(" ");
        sb.append("AND a.recvtime>'").append(btime).append("' ");
        sb.append("AND a.recvtime<'").append(etime).append("' )  as a where a.cn =1 order by totaldistance DESC");
        String sql = sb.toString();
        List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
        for (DailyReportNew dailyReportNew : list) {
            tfMap.put(String.valueOf(dailyReportNew.getVid()), dailyReportNew.getTotaldistance());
        }
        return tfMap;
    }

    /**
     * Returns the largest totaldistance of one vehicle in the window, taken with MAX over all its
     * records in the named GPS table. The map is keyed by the vehicle id text.
     */
    @Override
    public HashMap<String, Float> getTrafficDisMax(String dbName, String tableName, int vid, String btime, String etime) {
        HashMap<String, Float> tfMap = new HashMap<String, Float>();
        StringBuilder sb = new StringBuilder("");
        sb.append("select ");
        sb.append("MAX(a.id) as id ,MAX(a.vehicleId) as vid,");
        sb.append("MAX(totaldistance) AS totaldistance ," + "MAX(b.车牌号码) as vname," + "MAX(oil) as oil ,");
        sb.append("MAX(a.recvtime) as recvtime," + "MAX(a.cstate) as cstate," + "MAX(a.posinfo) as posinfo," + "MAX(c.姓名) as cname," + "MAX(e.组名) as gname ");
        sb.append(" from ").append(dbName).append(".dbo.").append(tableName);
        sb.append(" a INNER JOIN gserver_synth.dbo.Vehicle  b on ");
        sb.append("a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on ");
        sb.append("a.VehicleID = d.VehicleID inner join [Group] e on d.GroupID= e.ID ");
        sb.append("where a.VehicleID =  ").append(vid).append(" ");
        sb.append("AND a.recvtime>'").append(btime).append("' ");
        sb.append("AND a.recvtime<'").append(etime).append("' ");
        String sql = sb.toString();
        List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
        for (DailyReportNew dailyReportNew : list) {
            tfMap.put(String.valueOf(dailyReportNew.getVid()), dailyReportNew.getTotaldistance());
        }
        return tfMap;
    }

	/**
	 * Sums daily_report.distancecot per vehicle in the window; the total comes back in the obj
	 * field of vnameFloat, with the plate in vname.
	 */
	@Override
	public List<vnameFloat> getdrDis(String ids, String btime,
			String etime) {

		String sql = "SELECT MAX(a.id) AS id ,a.vehicleid AS vid , MAX(b.[车牌号码]) AS vname ,SUM(a.distancecot) AS obj FROM daily_report a "
				+ "INNER JOIN Vehicle b on a.vehicleid=b.ID WHERE a.createtime>'"
				+ btime + "' AND a.createtime < '" + etime
				+ "' AND a.vehicleid in " + ids + " GROUP BY a.vehicleid  ";
		List<vnameFloat> list = toolDao.findSQL(sql, new vnameFloat());

		return list;
	}

	/**
	 * Multi-vehicle form of getTrafficDisBeginById. It maps each vehicle id text to the
	 * totaldistance of that vehicle's first record in the window; vehicles without a driver or
	 * group are left out by the inner joins.
	 */
	@Override
	public HashMap<String, Float> getTrafficDisBegin(String dbName,
													 String tableName, String ids, String btime, String etime) {
		HashMap<String, Float> tfMap = new HashMap<String, Float>();
		String sql = "select a.id as id ,a.vehicleId as vid,totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.id as id ,a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,a.cstate as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by recvtime ASC) as cn "
				+ " from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ " AND a.recvtime>'"
				+ btime
				+ "' AND a.recvtime<'"
				+ etime
				+ "' ) "
				+ " as a where a.cn =1 order by totaldistance DESC";

		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		for (DailyReportNew dailyReportNew : list) {
			tfMap.put(String.valueOf(dailyReportNew.getVid()),
					dailyReportNew.getTotaldistance());
		}
		return tfMap;

	}

	/**
	 * Like getTrafficDisBeginById but orders by descending recvtime, so cn = 1 is the vehicle's
	 * last record in the window. Taking this value minus the begin value gives the distance
	 * driven; for example, 1530.5 − 1480.0 = 50.5.
	 */
	@Override
	public HashMap<String, Float> getTrafficDisEndById(String dbName,
			String tableName, int vid, String btime, String etime) {
		HashMap<String, Float> tfMap = new HashMap<String, Float>();
		String sql = "select a.id as id ,a.vehicleId as vid,totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.id as id ,a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,a.cstate as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by recvtime DESC) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID = "
				+ vid
				+ " AND a.recvtime>'"
				+ btime
				+ "' AND a.recvtime<'"
				+ etime
				+ "' ) "
				+ " as a where a.cn =1 order by totaldistance DESC";

		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		for (DailyReportNew dailyReportNew : list) {
			tfMap.put(String.valueOf(dailyReportNew.getVid()),
					dailyReportNew.getTotaldistance());
		}
		return tfMap;

	}

	/**
	 * Multi-vehicle form of getTrafficDisEndById: each vehicle's totaldistance at its last record
	 * in the window, keyed by id text.
	 */
	@Override
	public HashMap<String, Float> getTrafficDisEnd(String dbName,
			String tableName, String ids, String btime, String etime) {
		HashMap<String, Float> tfMap = new HashMap<String, Float>();
		String sql = "select a.id as id ,a.vehicleId as vid,totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.id as id ,a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,a.cstate as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by recvtime DESC) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ " AND a.recvtime>'"
				+ btime
				+ "' AND a.recvtime<'"
				+ etime
				+ "' ) "
				+ " as a where a.cn =1 order by totaldistance DESC";

		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		for (DailyReportNew dailyReportNew : list) {
			tfMap.put(String.valueOf(dailyReportNew.getVid()),
					dailyReportNew.getTotaldistance());
		}
		return tfMap;

	}

	/**
	 * Counts, per vehicle, the distinct days it was online where g_day starts with begTime, so a
	 * month prefix yields the online days in that month. Each vehicle is given one group, its
	 * highest GroupID. Rows sort by online days ascending, with ties broken by group name
	 * descending.
	 */
	@Override
	public List<VhcOnlineMonth> getvhcOnlineMonth(String ids, String begTime) {
		String sql = "select  max(aa.vhcid) as id,count(DISTINCT(aa.g_day)) as OnlineCount,max(bb.GroupID) as GroupID,MAX(bb.组名) as gname,b.车牌号码 as vname from vhcOnline aa INNER JOIN "
				+ "(select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as '组名' FROM "
				+ "VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb "
				+ "ON aa.vhcid=bb.VehicleID left join Vehicle b  on aa.vhcid=b.ID WHERE aa.g_day like '"
				+ begTime
				+ "%' and aa.online = 1 AND aa.vhcid IN "
				+ ids
				+ " GROUP BY aa.vhcid "
				+ ",b.车牌号码  order BY onlineCount,gname DESC";
		List<VhcOnlineMonth> list = toolDao.findSQL(sql, new VhcOnlineMonth());

		return list;
	}

	/**
	 * Returns the latest record per vehicle from the named daily GPS table, with no time filter,
	 * joined to plate, driver and group.
	 */
	@Override
	public List<DailyReportNew> getDailyReportEnd(String dbName,
			String tableName, String ids) {
		String[] idArray = ids.split(",");
		// one row per requested vehicle id
		int idCount = idArray.length;
		// The inner TOP n, ordered by cn, puts every vehicle's cn = 1 row before any cn = 2 row.
		// With n equal to the id count, the outer cn = 1 filter then keeps exactly the newest row
		// of each vehicle that has data. For example, ids "(1,2,3)" splits into 3 parts, so TOP 3.
		// The left joins attach names without dropping rows.
		String sql = "select a.id as id ,a.vehicleId as vid,totaldistance as totaldistance, v.[车牌号码] as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo,c.[姓名] as cname,e.[组名] as gname "
				+ " from (select top "
				+ idCount
				+ " a.id as id ,a.vehicleId,totaldistance,oil as oil ,a.recvtime as recvtime,a.cstate as cstate,a.posinfo as posinfo,row_number() over(partition by a.VehicleID order by recvtime DESC) as cn "
				+ " from  " + dbName + ".dbo." + tableName
				+ " a where a.VehicleID in " + ids
				+ " ORDER BY cn) as a left JOIN gserver_synth.dbo.Vehicle v "
				+ "on a.vehicleId = v.id left join Driver c on v.DriverID = c.ID left join VehicleGroup d on a.VehicleID = d.VehicleID left join [Group] e "
				+ "on d.GroupID= e.ID "
				+ " where a.cn =1 order by totaldistance DESC";

		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}

	/**
	 * Returns each vehicle's earliest record in the whole named table, with no time filter, tagged
	 * with the fixed cstate '最大' and ordered by totaldistance descending.
	 */
	@Override
	public List<DailyReportNew> getDailyReportBegin(String dbName,
			String tableName, String ids) {
		String sql = "select a.id as id ,a.vehicleId as vid,totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.id as id ,a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,'最大' as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by recvtime ASC ) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ ")  "
				+ "as a where a.cn =1 order by totaldistance DESC";

		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}

	@Override
	public List<DailyReportNew> getTopDaily(String dbName, String tableName,
			String ids, String btime, String etime) {
		// Ranks up to ten vehicles by distance covered in the window. UNION ALL gathers three rows
		// per vehicle: its first record, its last record, and its record with the highest
		// totaldistance. GROUP BY vid then takes max − min of totaldistance, but reports 0 when
		// that difference equals the max, that is, when the minimum is 0. Example: first 1000,
		// last 1180, highest 1200 gives 200; a first reading of 0 with highest 1200 gives 0.
		String sql = "SELECT top 10 max(aa.id) as id,max(aa.vid) as vid,"
				+ "case when (max(aa.totaldistance) - min(aa.totaldistance))= max(aa.totaldistance) then 0 else (max(aa.totaldistance) - min(aa.totaldistance)) end  as totaldistance,"
				+ "max(aa.vname) as vname,max(aa.oil) as oil,CONVERT(varchar(100),max(aa.recvtime),120) as recvtime,'' as cstate"
				+ ",'' as posinfo,max(aa.cname) as cname,max(aa.gname) as gname"
				+ " from  " + "(" + "select a.id as id ,a.vehicleId as vid,"
				+ "totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.id as id , a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,'起始'"
				+ " as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by recvtime ASC ) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ " AND a.recvtime >'"
				+ btime
				+ "' AND a.recvtime <'"
				+ etime
				+ "'"
				+ ")  "
				+ "as a where a.cn =1 UNION ALL select a.id as id ,a.vehicleId as vid,"
				+ "totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.id as id ,a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,a.cstate as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by recvtime DESC ) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ " AND a.recvtime >'"
				+ btime
				+ "' AND a.recvtime <'"
				+ etime
				+ "'"
				+ ")  "
				+ "as a where a.cn =1 UNION ALL select a.id as id ,a.vehicleId as vid,"
				+ "totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.vehicleId as id ,a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,'最大' as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by totaldistance DESC ) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ " AND a.recvtime >'"
				+ btime
				+ "' AND a.recvtime <'"
				+ etime
				+ "'"
				+ ")  "
				+ "as a where a.cn =1) aa group by vid "
				+ "ORDER BY totaldistance desc";
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;

	}

	/**
	 * Returns up to three rows per vehicle for a detail report, ordered by plate. The rows are its
	 * first non-zero record in the window (cstate '起始'), its last record with its own cstate, and
	 * its record with the highest totaldistance (cstate '最大'). Because the first branch skips
	 * totaldistance 0, a vehicle whose readings are all 0 gets no start row.
	 */
	@Override
	public List<DailyReportNew> getDailyReport(String dbName, String tableName,
			String ids, String btime, String etime) {
		String sql = "select a.id as id ,a.vehicleId as vid,totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.id as id , a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,'起始'"
				+ " as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by recvtime ASC ) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ " and totaldistance!=0 AND a.recvtime >'"
				+ btime
				+ "' AND a.recvtime <'"
				+ etime
				+ "'"
				+ ")  "
				+ "as a where a.cn =1 UNION ALL select a.id as id ,a.vehicleId as vid,"
				+ "totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				+ "select a.id as id ,a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,a.cstate as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by recvtime DESC ) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ " AND a.recvtime >'"
				+ btime
				+ "' AND a.recvtime <'"
				+ etime
				+ "'"
				+ ")  "
				+ "as a where a.cn =1 UNION ALL select a.id as id ,a.vehicleId as vid,"
				+ "totaldistance as totaldistance, vname as vname,oil as oil,recvtime as recvtime, cstate as cstate ,posinfo as posinfo ,cname as cname,gname as gname"
				+ " from"
				+ "("
				// id取负: getDailyReportCar 以车辆id载入同一实体, 同一会话中相同id取回的是先载入的对象
				+ "select -a.vehicleId as id ,a.vehicleId,totaldistance,b.车牌号码 as vname,oil as oil ,a.recvtime as recvtime,'最大' as cstate,a.posinfo as posinfo,c.姓名 as cname,e.组名 as gname,row_number() "
				+ "over(partition by a.VehicleID order by totaldistance DESC ) as cn  from "
				+ dbName
				+ ".dbo."
				+ tableName
				+ " a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on a.VehicleID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "
				+ ids
				+ " AND a.recvtime >'"
				+ btime
				+ "' AND a.recvtime <'"
				+ etime
				+ "'"
				+ ")  "
				+ "as a where a.cn =1 order by vname";
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;

	}

	/**
	 * Returns one row per vehicle with zero distance and oil, with the vehicle id as both id and
	 * vid, giving plate, driver and group even when the vehicle has no GPS rows. The inner joins
	 * leave out vehicles without a driver or group; max picks one group name when there are
	 * several.
	 */
	@Override
	public List<DailyReportNew> getDailyReportCar(String ids) {
		String sql = "select max(b.ID) as id ,max(b.ID) as vid,0 as totaldistance,max(b.车牌号码) as vname,0 as oil,'' as recvtime, '' as cstate ,'' as posinfo ,max(c.姓名) as cname,max(e.组名) as gname  from"
				+ " Vehicle  b inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on b.ID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where b.ID in " + ids + " GROUP BY b.id";
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}
	

	/**
	 * Lists commands sent to the vehicles in the window, limited to four command codes, with
	 * sender, company and group. Rows are numbered by command time through Row_Number, and DAO
	 * errors are swallowed, returning null.
	 */
	@Override
	public List<DisInfoForm> getDispatchInfo(String ids, String btime,
			String etime) {
		List<DisInfoForm> list = null;
		// A null or empty ids becomes "(0)", so the IN clause stays well formed and matches only a
		// vehicle with id 0.
		if(ids == null || ids.equals("")){
			ids = "(0)";
		}
		// recvtime is stored as text. It is parsed as a datetime with CONVERT style 9 and then
		// rendered with style 120.
		String sql = " SELECT DISTINCT Row_Number() over ( order by 时间 ) as id,ve.车牌号码 as vhcCode,c.Compyname as companyName,ve.[GPRS号码] as equId,content,CONVERT(varchar(50),[时间],120) as sendtime,CONVERT(varchar(100),CONVERT(datetime,recvtime,9),120) as recvtime,result,us.监控员名称 as sender ,g.组名   as groupName " +
					 " from Cmd cd LEFT JOIN [user] us on cd.UserID = us.ID LEFT JOIN vehicle ve on cd.VehicleID = ve.id LEFT JOIN client c on ve.ClientId = c.id,VehicleGroup vg,[Group] g " +
					 "  where (cd.指令 ='7512' or cd.指令 ='7020' or cd.指令 ='7010' or cd.指令 ='7521') and ve.id = vg.vehicleid and g.id = vg.groupid and  " +
					 "[时间]>'"+btime+"' and [时间]<'"+etime+"' and cd.vehicleid in "+ids;
		try {
			list = toolDao.findSQL(sql, new DisInfoForm());
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Lists raw OBD key/value readings of the vehicles in the window, newest first, with plate and
	 * group. A null or empty ids becomes "(0)", and DAO errors give null.
	 */
	@Override
	public List<IotForm> getIotData(String ids,String btime,
			String etime) {
		List<IotForm> list = null;
		if(ids == null || ids.equals("")){
			ids = "(0)";
		}
		String sql = "SELECT  vk.id as id,vk.[OBDkey] as obdCode,obdvalue as obdValue,vh.[车牌号码] as vhcCode,CONVERT (varchar(100),vk.creattime,120) as createTime,g.组名 as groupName,obdtype as obdType,cmdType as cmdtype from  VHC_OBD_KEY_GHT vk,vehicle vh,VehicleGroup vg,[Group] g where vh.id = vg.vehicleid and g.id = vg.groupid and vk.vhcid = vh.id and vk.creattime>'"
				+ btime + "' and vk.creattime<'" + etime + "' and vk.vhcid in " + ids +" order by creattime desc";
		try {
			list =  toolDao.findSQL(sql, new IotForm());
		} catch (Exception e) {
			list = null;
		}
		return list;
	}
	/**
	 * 获取签到签离数据
	 *
	 * @param btime
	 *            开始时间
	 * @param etime
	 *            结束时间
	 */
	@Override
	public List<SignForm> getSignData(String ids, String btime, String etime) {
		String sql = "select vr.id as id, vhc.车牌号码 as vhcCode,"
				+ "CONVERT(varchar(100),vr.recvtime,120) as arrivedTime,"
				+ "CONVERT(varchar(100),vr.leaverecvtime,120) as outTime,"
				+ "case when DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)<0 then 0 else "
				+ "DATEDIFF(mi,vr.recvtime,vr.leaverecvtime) end as times," + "vr.posinfo as psoinfo " + " from "
				+ "VhcRegion vr,vehicle vhc where " + "vr.recvtime>'" + btime + "' and vr.recvtime<'"
				+ etime + "' and vr.vehicleId in " + ids + "  and " + "vr.VehicleID=vhc.id "
				+ "and Convert(varchar(100),vr.leaverecvtime,23) = Convert(varchar(100),vr.recvtime,23) "
				+ "order by vhc.车牌号码, vr.recvtime";
		List<SignForm> list = toolDao.findSQL(sql, new SignForm());

		return list;
	}

	/**
	 * 获取工作时间
	 *
	 * @param btime
	 *            开始时间
	 * @param etime
	 *            结束时间
	 */
	@Override
	public List<AccForm> WorkTimes(String ids, String btime, String etime) {
		String sql = "select max(vr.vehicleid) as id, "
				+ "max(vhc.[车牌号码]) as vhcCode," + "case when "
				+ " sum(DATEDIFF(mi,vr.recvtime,vr.leaverecvtime))<0 then 0 else "
				+ "sum(DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)) end as acccount,"
				+ "1 as datetype " + " from "
				+ "VhcRegion vr,vehicle vhc where DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)>0 and vr.recvtime>'"
				+ btime + "' and vr.recvtime<'" + etime + "' and vr.vehicleid in "
				+ ids + " and " + "vr.VehicleID=vhc.id "
				+ "and Convert(varchar(100),vr.leaverecvtime,23) = Convert(varchar(100),vr.recvtime,23) "
				+ "GROUP BY VehicleID order by acccount desc";

		List<AccForm> list = toolDao.findSQL(sql, new AccForm());

		return list;
	}

	/**
	 * 获取上班签到签离数据
	 *
	 * @param btime
	 *            开始日期
	 * @param etime
	 *            结束日期
	 * @param zqdTime
	 *            早签到时间段，以"--"分隔起止时间
	 * @param zqtTime
	 *            早签退时间段，以"--"分隔起止时间
	 * @param wqdTime
	 *            午签到时间段，以"--"分隔起止时间
	 * @param wqtTime
	 *            午签退时间段，以"--"分隔起止时间
	 */
	@Override
	public List<SignTjForm> getSignTjData(String ids, String btime, String etime, String zqdTime, String zqtTime,
			String wqdTime, String wqtTime) {
		// Each window string must hold "--" between its start and end. Without it the array has
		// one element, and reading index 1 below throws ArrayIndexOutOfBoundsException. The parts
		// are compared as text against CONVERT style 24 (hh:mi:ss), so they must be zero-padded
		// the same way, e.g. "08:00:00--08:30:00".
		String zqdt[] = zqdTime.split("--");
		String zqtt[] = zqtTime.split("--");
		String wqdt[] = wqdTime.split("--");
		String wqtt[] = wqtTime.split("--");

		// chiDaoTimes is 0 for an arrival inside either check-in window. An arrival before the
		// afternoon window's start counts minutes after the morning window's end; any other
		// arrival counts minutes after the afternoon window's end. Example: a morning window
		// ending 08:30:00 and an arrival at 08:45:00 give 15. zaoTuiTimes is 0 for a leave inside
		// either check-out window or after the relevant window's start, and is otherwise the
		// minutes short of that start.
		String sql = "select vr.id as id,vr.vehicleid as vhcid, vhc.车牌号码 as vhcCode,"
				+ "CONVERT(varchar(100),vr.recvtime,120) as arrivedTime,"
				+ "CONVERT(varchar(100),vr.leaverecvtime,120) as outTime," + "case when DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)<0 then 0 else "
				+ "DATEDIFF(mi,vr.recvtime,vr.leaverecvtime) end as worktimes,"
				+ "case " + " when Convert(varchar(100),vr.recvtime,24) BETWEEN '" + zqdt[0] + "' and '" + zqdt[1]
				+ "' or Convert(varchar(100),vr.recvtime,24) BETWEEN '" + wqdt[0] + "' and '" + wqdt[1]
				+ "' then 0 " + " when Convert(varchar(100),vr.recvtime,24)<'" + wqdt[0] + "' then DATEDIFF(mi, '"
				+ zqdt[1] + "',CONVERT(varchar(100),vr.recvtime,24)) else"
				+ " DATEDIFF(mi, '" + wqdt[1] + "',CONVERT(varchar(100),vr.recvtime,24)) end as chiDaoTimes," + " "
				+ "case when Convert(varchar(100),vr.leaverecvtime,24) BETWEEN '" + zqtt[0] + "' and '" + zqtt[1] + "' or "
				+ "Convert(varchar(100),vr.leaverecvtime,24) BETWEEN '" + wqtt[0] + "' and '" + wqtt[1]
				+ "' then 0  " + " when Convert(varchar(100),vr.recvtime,24)<'" + zqtt[1] + "' then "
				+ "case when Convert(varchar(100),vr.leaverecvtime,24)>'" + zqtt[0] + "' then 0 else "
				+ "DATEDIFF(mi,CONVERT(varchar(100),vr.leaverecvtime,24),'" + zqtt[0]
				+ "') end else " + "case when Convert(varchar(100),vr.leaverecvtime,24)>'" + wqtt[0] + "' then 0 "
				+ " else DATEDIFF(mi,CONVERT(varchar(100),vr.leaverecvtime,24),'" + wqtt[0] + "') end" + " end "
				+ " as zaoTuiTimes," + "''" + " as beiZhu" + " from "
				+ "VhcRegion vr,vehicle vhc where  DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)>0 and "
				+ "Convert(varchar(100),vr.leaverecvtime,23) = Convert(varchar(100),vr.recvtime,23) and " + "vr.recvtime>'"
				+ btime + "' and vr.recvtime<'" + etime + "' and" + " Convert(varchar(100),vr.recvtime,24)>'" + zqdt[0]
				+ "'  and Convert(varchar(100),vr.recvtime,24)<'" + wqtt[1] + "' and vr.vehicleId in " + ids
				+ "  and vr.VehicleID=vhc.id order by vhc.车牌号码, vr.recvtime";

		List<SignTjForm> list = null;
		try {
			list = toolDao.findSQL(sql, new SignTjForm());
		} catch (Exception e1) {
		}

		// 按时间去掉重复行驶
		List<SignTjForm> rList = new ArrayList<SignTjForm>();
		int vid = 0;
		SignTjForm sf = null;
		// Rows come sorted by plate and arrival. A vehicle's first row is kept. A later row of the
		// same vehicle is kept only if its day of month differs from the last kept row, or if the
		// last kept row arrived before 13:00 and this one at or after 13:00. So arrivals at 08:01,
		// 08:05 and 13:40 on one day keep 08:01 and 13:40.
		for (int i = 0; i < list.size(); i++) {
			sf = list.get(i);
			if (rList.size() == 0) {
				rList.add(sf);
			} else if ((sf.getVhcId() - rList.get(rList.size() - 1).getVhcId()) != 0) {
				rList.add(sf);
			} else {
				// A parse failure is ignored, leaving that Calendar at the current time when the
				// fields are compared.
				Calendar cal = Calendar.getInstance(), cal2 = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					cal.setTime(sdf.parse(sf.getArrivedTime()));
					cal2.setTime(sdf.parse(rList.get(rList.size() - 1).getArrivedTime()));
				} catch (ParseException e) {
				}
				if (cal.get(Calendar.DATE) != cal2.get(Calendar.DATE)) {
					rList.add(sf);
				} else if (cal2.get(Calendar.HOUR_OF_DAY) < 13 && cal.get(Calendar.HOUR_OF_DAY) >= 13) {
					rList.add(sf);
				}
			}
		}
		// 去掉4点至5点和13点至14点的签到数据
		SignTjForm sf2 = null;
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// After a removal, i steps back, so the next row, which shifts into slot i, is still
		// checked.
		for (int i = 0; i < rList.size(); i++) {
			sf2 = rList.get(i);
			try {
				cal.setTime(sdf.parse(sf2.getArrivedTime()));
			} catch (ParseException e) {
			}
			if ((cal.get(Calendar.HOUR_OF_DAY) >= 4 && cal.get(Calendar.HOUR_OF_DAY) < 5)
					|| (cal.get(Calendar.HOUR_OF_DAY) >= 13 && cal.get(Calendar.HOUR_OF_DAY) < 14)) {
				rList.remove(i);
				i--;
			}
		}

		return rList;
	}

	/**
	 * 各车辆日正反转统计
	 */
	@Override
	public List<XlForm> getXl(String ids, String btime, String etime) {

		List<XlForm> alist = new ArrayList<XlForm>();
		String sql = "SELECT id as id,CONVERT(varchar(100),createtime,120) as createtime,"
				+ "vehicleid as vehicleid,vhccode as vhcCode,type_ as type,driver as driver,groupName as groupName,"
				+ "clientName as compyName,states as states,posinfo as psoinfo  from " + " Vhc_Reversing "
				+ "where " + "createtime>'" + btime + "' and createtime<'" + etime + "' and "
				+ "vehicleid in " + ids + " order by vehicleId,createtime";
		List<Xl> list = toolDao.findSQL(sql, new Xl());
		Xl xl = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (list == null || list.size() == 0) {
			return alist;
		}
		for (int i = 0; i < list.size(); i++) {
			xl = list.get(i);
			XlForm xf = new XlForm();
			float fl = 0.0F;

			if (((i + 1) <= (list.size() - 1)) && (xl.getVehicleid().equals(list.get(i + 1).getVehicleid()))) {
				try {
					// The millisecond difference is divided by 60000 as a long, so minutes are
					// truncated before becoming a float; 150 seconds gives 2.0. A parse failure
					// leaves 0.
					fl = (sdf.parse(list.get(i + 1).getCreatetime())
							.getTime() - sdf.parse(xl.getCreatetime()).getTime()) / 60000;
				} catch (ParseException e) {
				}
				xf.setId(xl.getId());
				xf.setVhcCode(xl.getVhcCode());
				xf.setBeginTime(xl.getCreatetime());
				xf.setEndTime(list.get(i + 1).getCreatetime());
				xf.setGroupName(xl.getGroupName());
				xf.setCompyName(xl.getCompyName());
				xf.setTimes(fl);
				if (xl.getType() == 0) {
					xf.setCstate("正转");
				} else if (xl.getType() == 1) {
					xf.setCstate("反转");
				} else {
					xf.setCstate("停转");
				}
				xf.setDriverName(xl.getDriver());
				xf.setPsoinfo(xl.getPsoinfo());
				alist.add(xf);
			}
		}
		return alist;
	}

	/**
	 * 计价器日统计，按记录查询
	 */
	@Override
	public List<ZfzCountForm> getTaxiDay(String ids, String btime, String etime) {
		List<ZfzCountForm> list = null;
		String[] cs = null;
		// When ids is longer than 10 characters, only its first id is kept: "(12,34,56)" splits
		// into "(12", which becomes "(12)".
		if (ids.length() > 10) {
			cs = ids.split(",");
			ids = cs[0] + ")";
		}
		String sql = "SELECT id as id,vhcid as vhcid,carCode as vhcCode,zai_distance as zzTimes,kong_distance as fzTimes,money as tzTimes,'' as company,'' as groupName,'' as driverName,0 as tolCount"
				+ " from Taxi_HXK where vhcid in" + ids + " and ((begin_time>'" + btime
				+ "' and begin_time <'" + etime + "') or "
				+ "(end_time >'" + btime + "' and end_time <'" + etime + "'))";
		try {
			list = toolDao.findSQL(sql, new ZfzCountForm());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;

	}

	/**
	 * 计价器日数据
	 */
	@Override
	public List<TaxiDayForm> getTaxiDayData(String ids, String btime, String etime) {
		List<TaxiDayForm> list = null;
		String sql = "SELECT th.id as id,vhcid,carCode as carCode,v.[车牌号码] as vhcCode,"
				+ "CONVERT(varchar(100),begin_time,120) as beginTime,CONVERT(VARCHAR(100),end_time,120) as endTime,"
				+ "abs(DATEDIFF(mi,begin_time,end_time)) as times,waittime as waitTimes,kong_distance as kongDis,zai_distance as zaiDis,"
				+ "money as zaiPri " + " from "
				+ "Taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids + " and ((begin_time>'" + btime
				+ "' and begin_time <'" + etime + "') or (end_time >'" + btime + "' and end_time <'" + etime + "'))";
		try {
			list = toolDao.findSQL(sql, new TaxiDayForm());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}

	/**
	 * 计价器月统计，按月查询，按记录查询
	 */
	@Override
	public List<ZfzCountForm> getTaxiMonth(String ids, String btime) {
		List<ZfzCountForm> list = null;
		String sql = "";
		if (btime.length() > 4) {
			sql = "SELECT max(th.id) as id,vhcid as type,max(v.[车牌号码]) as vhcCode,"
					+ "sum(zai_distance) as zzTimes,sum(kong_distance) as fzTimes,sum(money) as tzTimes,'' as company,'' as groupName,'' as driverName,0 as tolCount"
					+ " from taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids
					+ " and CONVERT(varchar(100),th.createtime,112) like '%" + btime + "%'" + " GROUP BY vhcid";
		} else {
			sql = "SELECT max(th.id) as id,vhcid as type,max(v.[车牌号码]) as vhcCode,"
					+ "sum(zai_distance) as zzTimes,sum(kong_distance) as fzTimes,sum(money) as tzTimes,'' as company,'' as groupName,'' as driverName,0 as tolCount"
					+ " from taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids
					+ " and CONVERT(varchar(100),th.createtime,112) like '%" + btime + "%'" + " GROUP BY vhcid";
		}
		try {
			list = toolDao.findSQL(sql, new ZfzCountForm());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;

	}

	/**
	 * 计价器月度数据
	 */
	@Override
	public List<TaxiMonthForm> getTaxiMonthData(String ids, String btime) {
		List<TaxiMonthForm> list = null;
		String sql = "";
		if (btime.length() > 4) {
			sql = "SELECT max(th.id) as id,max(vhcid) as vhcid, max(CONVERT(varchar(100),th.createtime,112)) as yearMonth,max(v.[车牌号码]) as vhcCode,"
					+ "count(th.id) as counts,abs(sum(DATEDIFF(mi, begin_time,end_time))) as times,"
					+ "sum(waittime) as waitTimes,sum(zai_distance) as zaiDis,sum(kong_distance) as kongDis,"
					+ "sum(money) as zaiPri,max(carCode) as carCode from "
					+ "Taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids
					+ " and CONVERT(varchar(100),th.createtime,112) like '%" + btime + "%'" + " GROUP BY th.vhcid";
		} else {
			sql = "SELECT max(th.id) as id,max(vhcid) as vhcid,max(carCode) as carCode,max(CONVERT(varchar(100),th.createtime,112)) as yearMonth,max(v.[车牌号码]) as vhcCode,"
					+ "count(th.id) as counts,abs(sum(DATEDIFF(mi, begin_time,end_time))) as times,"
					+ "sum(waittime) as waitTimes,sum(zai_distance) as zaiDis,sum(kong_distance) as kongDis,"
					+ "sum(money) as zaiPri" + " from "
					+ "Taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids
					+ " and CONVERT(varchar(100),th.createtime,112) like '%" + btime + "%'" + " GROUP BY "
					+ " SUBSTRING(CONVERT(varchar(100),th.createtime,112),1,6),th.vhcid ORDER BY vhcid,"
					+ "SUBSTRING(CONVERT(varchar(100),th.createtime,112),1,6)";
		}
		try {
			list = toolDao.findSQL(sql, new TaxiMonthForm());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}

	/**
	 * 获取掉线数据
	 */
	@Override
	public List<Diaoxian> getOutLineData(String ids, String days, Integer timeT, int dyxy) {
		String sql = "";
		List<Diaoxian> afList = null;

		// 时间
		String where = "";
		if (days.equals("")) {
			// For example, timeT 0 keeps reports at least 10 minutes and under 1 hour old, 5 keeps
			// those 60 or more days old, and 300 those under 3 days. DATEDIFF counts boundaries
			// crossed, so day bands follow calendar dates rather than 24-hour spans.
			if (timeT == 0) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(hour,pl.[接收时间],GETDATE()) <1";
			} else if (timeT == 1) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(hour,pl.[接收时间],GETDATE()) <24";
			} else if (timeT == 2) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(day,pl.[接收时间],GETDATE()) <7";
			} else if (timeT == 3) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(day,pl.[接收时间],GETDATE()) <30";
			} else if (timeT == 4) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(day,pl.[接收时间],GETDATE()) <60";
			} else if (timeT == 5) {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) >=60";
			} else if (timeT == 6) {
				where = "DATEDIFF(hour,pl.[接收时间],GETDATE()) >=1 and DATEDIFF(hour,pl.[接收时间],GETDATE()) <24";
			} else if (timeT == 7) {
				where = "DATEDIFF(hour,pl.[接收时间],GETDATE()) >=24 and DATEDIFF(day,pl.[接收时间],GETDATE()) <7";
			} else if (timeT == 8) {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) >=7 and DATEDIFF(day,pl.[接收时间],GETDATE()) <30";
			} else if (timeT == 9) {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) >=30 and DATEDIFF(day,pl.[接收时间],GETDATE()) <60";
			} else if(timeT == 300){
				where="DATEDIFF(day,pl.[接收时间],GETDATE()) <3";
			}else if(timeT == 400){
				where="DATEDIFF(day,pl.[接收时间],GETDATE()) >3";
			}
		} else {
			// A non-numeric days value makes Integer.parseInt throw NumberFormatException before
			// any query is built.
			if (dyxy == 0) {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) >" + Integer.parseInt(days.trim());
			} else {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) <" + Integer.parseInt(days.trim());
			}
		}
		// 车辆
		sql = "SELECT Row_Number() over ( order by pl.[接收时间]) as id,pl.vehicleid as vhcid,vh.[车牌号码] as vhcCode,0 as online,bb.[组名] as gname,vh.[GPRS号码] as equID,"
				+ "CONVERT(varchar(100),pl.[接收时间],120) as outTime,DATEDIFF(MINUTE, pl.[接收时间],GETDATE()) as outTimes,"
				+ "vh.[车机号码] as sim,CONVERT(varchar(100),vh.installtime,23) as inStillTime,vh.remark as reMark,pl.memo as lastadd,"
				+ "ISNULL(driver.[姓名],'')  as winnerName,Driver.[手机号码] as winnerPhon,di.Name as driverName,di.Telhpone as driverPhon,"
				+ "CONVERT(varchar(100),vh.overduetime,23) as overduration from  "
				+ "Position_Last pl LEFT JOIN  vehicle vh ON pl.VehicleID = vh.id LEFT JOIN Driver driver ON vh.DriverID = driver.ID "
				+ "LEFT JOIN Driver_Itemize di ON vh.车牌号码=di.Veh,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,"
				+ "max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID "
				+ " GROUP BY VehicleID) bb where pl.vehicleid = bb.vehicleid AND " + where + "  and pl.vehicleid in "
				+ ids + " order by pl.[接收时间]";

		try {
			afList = toolDao.findSQL(sql, new Diaoxian());
		} catch (Exception e) {
			afList = null;
		}

		return afList;
	}

	@Override
	public List<NewStopOrStart> getDaisuCount(String carids, String btime, String etime, int min,String maxTimes) {
		System.out.println("=-=--1");
		StringBuilder sbsql = new StringBuilder();
		// Per vehicle, counts acc_stop records in the window whose minutes lie strictly between
		// min and maxTimes and sums their minutes. Records whose states mention 无效定位 are skipped.
		// The comma joins require each vehicle to have a group and a driver; the longest total
		// comes first.
		sbsql.append("SELECT max(ci.id) as id,ci.vhcid as vid,b.车牌号码 as vhcCode,max(gr.[组名]) as groupName,max(dr.[姓名]) as driverName,sum(ci.minutes) as stopTime,count(DISTINCT(ci.id)) as stopCount ")
					.append(" from acc_stop ci inner join Vehicle b  on ci.vhcid=b.ID,")
					.append("VehicleGroup vg,[Group] gr,driver dr where b.id=vg.vehicleID and b.DriverID = dr.ID and gr.id=vg.groupID and ")
					.append(" ci.createtime >'").append(btime).append("'")
					.append(" and ci.minutes>").append(min).append(" and ci.minutes<").append(maxTimes)
					.append(" and ci.createtime <'").append(etime).append("' and vhcid in ")
					.append(carids).append("  AND states NOT LIKE '%无效定位%' group by ci.vhcid,b.车牌号码  order by stopTime DESC");
		String sql = sbsql.toString();
		List<NewStopOrStart> list = toolDao.findSQL(sql, new NewStopOrStart());
		return list;
	}

	@Override
	public List<IdLingForm> getDaisuData(String carids, String btime, String etime, String inTimes,String maxTimes) {
		System.out.println("=-=--2");
		List<IdLingForm> alist = new ArrayList<IdLingForm>();
		StringBuilder sbsql = new StringBuilder();
		// Lists the individual acc_stop records behind getDaisuCount, with inclusive createtime
		// bounds and minutes at least inTimes and below maxTimes, ordered by start. Errors print
		// and return null.
		sbsql.append(
				"SELECT ap.id as id,vh.[车牌号码] as vhcCode,CONVERT(varchar(100),ap.begin_time,120) as begin_time,CONVERT(varchar(100),ap.end_time,120) as end_time,ap.minutes as times,ap.states as cstate, ap.posinfo as posinfo from ")
				.append("acc_stop ap,vehicle vh where ap.vhcid = vh.id and ap.createtime >='").append(btime)
				.append("' and ap.createtime<='").append(etime).append("' and ap.vhcid in ").append(carids)
				.append(" and ap.minutes >=").append(inTimes).append(" and ap.minutes<").append(maxTimes).append(" AND states NOT LIKE '%无效定位%' order by ap.begin_time");
		String sql = sbsql.toString();

		try {
			alist = toolDao.findSQL(sql, new IdLingForm());
			return alist;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	@Override
	public List<AccForm> getDriverWorkCount(String carids, String btime, String etime, String names) {
		StringBuilder sbsql = new StringBuilder();
		// Per driver, sums IC-card shift minutes and distances, each clamped at 0 per record, for
		// cards on the vehicles in carids, matched by plate or by vhcid. acccount carries minutes
		// and datetype carries distance.
		sbsql.append("SELECT max(id) as id,driver as vhccode,sum(case when datediff(minute,starttime,endtime)<0 then 0 else datediff(minute,starttime,endtime) end)as acccount,sum(case when (enddis-startdis)<0 then 0 else enddis-startdis end) as datetype  from IccardInfo")
					.append(" where  starttime >=:param0  and  endtime <=:param1")
					.append(" and driver in (:param2) and (code in (select 车牌号码  from vehicle  where id in ").append(carids)
					.append(")  OR vhcid in ").append(carids).append(") group by driver");

		String sql = sbsql.toString();
		List<AccForm> alist = null;
		try {
			// Times and names are bound parameters. nameArr turns "'a','b'" into {"a","b"} to fill
			// IN (:param2). Any failure returns null.
			alist = toolDao.findObject(sql, new Object[]{btime, etime, nameArr(names)}, new AccForm());
			return alist;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public List<DriverBForm> getDriverData(String carids, String btime, String etime, String names) {
		StringBuilder sbsql = new StringBuilder();
		// Lists IC-card shifts that start or end strictly inside the window for the named drivers
		// and vehicles, one row per card record through GROUP BY ic.id, ordered by driver name.
		// The left join to Vehicle combined with v.del = 0 keeps only cards whose plate matches a
		// vehicle with del 0.
		sbsql.append("SELECT MAX(ic.id) as id, MAX(ic.code) as vhcCode,MAX(ic.driver) as driverName,MAX(CONVERT(varchar(100),ic.starttime,120)) as btime,MAX(CONVERT(varchar(100),ic.endtime,120)) as etime,MAX(ic.worktime) as times,")
					.append("MAX((ic.enddis-ic.startdis)) as dis,MAX(ic.driverCode) as ts,0 as addOil,0 as leakOil,MAX(ic.startPosInfo) as sposinfo,MAX(ic.endPosInfo) as eposinfo,MAX(v.id) as vid,MAX(v.icon) as icon ")
					.append(" from ICCardInfo ic LEFT JOIN Vehicle v ON ic.code = v.车牌号码 ")
					.append(" where ((ic.starttime >:param0")
					.append(" and ic.starttime <:param1) or (ic.endtime>:param0")
					.append(" and ic.endtime <:param1)) and ic.driver in (:param2")
					.append(" ) and (ic.code in (select 车牌号码  from vehicle  where id in ").append(carids).append(")")
					.append("  or ic.vhcid in ").append(carids).append(") AND v.del=0 ")
					.append(" GROUP BY ic.id order by driverName");
		String sql = sbsql.toString();
		List<DriverBForm> alist = toolDao.findObject(sql, new Object[]{btime, etime, nameArr(names)}, new DriverBForm());	
		String driverName = "";
		int seq=1;
		if (alist == null || alist.size() == 0) // 如果查询没有执行数据则直接返回，下面几步都不在运行
		{
			return alist;
		} else {
			for (int i = 0; i < alist.size(); i++) {
				if (!driverName.equals((alist.get(i).getDriverName() == null ? ""
						: alist.get(i).getDriverName()).trim())) {
					driverName = (alist.get(i).getDriverName() == null ? ""
							: alist.get(i).getDriverName()).trim();
				}			
			}
		}
		return alist;
	}  
	
	@Override
	public List<DriverBForm> getDriverDataSecond(String carids,
			String btime, String etime, String names) {
		StringBuilder sbsql = new StringBuilder();
		// Like getDriverData but reads ICCardInfo alone and matches vehicles by plate only. Each
		// row then gets a per-driver sequence number in ts and oil figures from addLeakOil.
		sbsql.append("SELECT id,code as vhcCode,driver as driverName,CONVERT(varchar(100),starttime,120) as btime,CONVERT(varchar(100),endtime,120) as etime,worktime as times,(enddis-startdis) as dis,0 as ts,0 as addOil,0 as leakOil,'' as sposinfo,'' as eposinfo,0 as vid,0 as icon ")
					.append("from ICCardInfo where  (")
					.append("(starttime >:param0 and starttime <:param1) or (endtime>:param0 and endtime <:param1))")		
					.append(" and driver in (:param2)")
                    .append(" and code in (select 车牌号码  from vehicle  where id in ").append(carids).append(")")
					.append("  order by driver");
		
		String sql = sbsql.toString();
		List<DriverBForm> alist = toolDao.findObject(sql, new Object[]{btime, etime, nameArr(names)}, new DriverBForm());	
		String driverName = "";
		int seq=1;
		if (alist == null || alist.size() == 0) // 如果查询没有执行数据则直接返回，下面几步都不在运行
		{
			return alist;
		} else {
			for (int i = 0; i < alist.size(); i++) {
				// 每个司机的记录从 1 开始编号
				if (!driverName.equals((alist.get(i).getDriverName() == null ? ""
						: alist.get(i).getDriverName()).trim())) {
					driverName = (alist.get(i).getDriverName() == null ? ""
							: alist.get(i).getDriverName()).trim();
					// Example: rows for drivers A, A, B get ts 1, 2, 1. Names are trimmed, and a
					// null name counts as "".
					seq=1;
					alist.get(i).setTs(seq+"");
				    seq=seq+1;
				}else{
					alist.get(i).setTs(seq+"");
					seq=seq+1;
				}					
				// Runs one extra query per row: addLeakOil totals oil_vhc_dv changes for the row's
				// plate across the shift. Type 0 sums go into addOil and type 1 sums into leakOil.
				List<AccOilForm> list = addLeakOil(alist.get(i).getVhcCode(),alist.get(i).getBtime(),alist.get(i).getEtime());
				for(int j=0;j<list.size();j++){
					if(list.get(j).getDatetype()==0){
						alist.get(i).setAddOil(list.get(j).getOil() );
					}else if(list.get(j).getDatetype()==1){
						alist.get(i).setLeakOil(list.get(j).getOil());
					}
				}				
			}
		}
		return alist;
	}
    
	/**
	 * Sums oil_vhc_dv changes for the vehicle with plate vhcCode between the two times, both
	 * inclusive, giving one row per type. datetype carries the type and oil the sum. vhcCode is
	 * spliced in unescaped, so a plate with a single quote breaks the SQL.
	 */
	public List<AccOilForm> addLeakOil(String vhcCode,String staTime,String endTime){
		//1、通过车辆编号在oil_vhc_dv加油漏油明细表查询，根据时间段段查询得到结果
		StringBuilder sbsql = new StringBuilder();
		sbsql.append("SELECT  max(odv.id) as id, sum(odv.oildv) as oil ,odv.type as datetype,'' as vhccode,0 as acccount ")
             .append(" from oil_vhc_dv  odv LEFT JOIN vehicle vhc on odv.vhcid=vhc.id ")
             .append(" where  vhc.[车牌号码]='").append(vhcCode).append("'")
             .append(" and odv.createtime >='").append(staTime).append("' and odv.createtime <='").append(endTime).append("'")
             .append("  GROUP BY odv.vhcid,odv.type");
		String sql = sbsql.toString();
		List<AccOilForm> AddLeakList = toolDao.findSQL(sql, new AccOilForm());	
		return AddLeakList;
	}
	
	/**
	 * Lists acc_state records per vehicle and start time, longest first. mparam "1" keeps records
	 * that start inside the window; any other value keeps those that start or end inside it.
	 * mparam must not be null.
	 */
	@Override
	public List<NewAccInfo> newAccInfo(String carids, String btime,
			String etime,String mparam) {
		 String sql = "";
		if(mparam.equals("1"))
		{
			StringBuilder sbsql = new StringBuilder();
			sbsql.append("SELECT  MAX(ac.id) as id,MAX(ac.vehicleid) as vid,MAX(v.[车牌号码]) as vhcCode,convert(varchar(100),MAX(ac.begin_time),120) as btime,convert(varchar(100),MAX(ac.end_time),120) as etime,MAX([minutes])  as accTime,MAX(ac.s_oil) as sOil,MAX(ac.distance) as distance,MAX(ac.cstate) as cstate,MAX(ac.begin_posinfo) as bpsoinfo,MAX(ac.end_posinfo) as epsoinfo ")
			     .append("from acc_state ac,vehicle v where ac.vehicleid = v.id and ac.begin_time >'")
			     .append(btime).append("'")
			     .append("  and ac.begin_time <'")
			     .append(etime).append("' and ac.vehicleid in ")
			     .append(carids).append(" GROUP BY ac.vehicleid,begin_time ")
			     .append("order by accTime desc");
			 sql = sbsql.toString();
		}else{
			StringBuilder sbsql = new StringBuilder();
			sbsql.append("SELECT  MAX(ac.id) as id,MAX(ac.vehicleid) as vid,MAX(v.[车牌号码]) as vhcCode,convert(varchar(100),MAX(ac.begin_time),120) as btime,convert(varchar(100),MAX(ac.end_time),120) as etime,MAX([minutes])  as accTime,MAX(ac.s_oil) as sOil,MAX(ac.distance) as distance,MAX(ac.cstate) as cstate,MAX(ac.begin_posinfo) as bpsoinfo,MAX(ac.end_posinfo) as epsoinfo ")
			     .append("from acc_state ac,vehicle v where ac.vehicleid = v.id and ((ac.begin_time >'")
			     .append(btime).append("'")
			     .append("  and ac.begin_time <'")
			     .append(etime).append("') ")
			     .append("or (ac.end_time >'")
			     .append(btime).append("'")
			     .append("  and ac.end_time <'")
			     .append(etime)
			     .append("')) and ac.vehicleid in ")
			     .append(carids).append(" GROUP BY ac.vehicleid,begin_time ")
			     .append("order by accTime desc");
			 sql = sbsql.toString();
		}
		List<NewAccInfo> list = toolDao.findSQL(sql, new NewAccInfo());
        if(list != null && list.size() != 0)
        {
        	for(int i = 0;i<list.size();i++)
    		{
    			// A negative sOil is raised by each type-0 oil change of the same plate over the
    			// record's own span: sOil −5 with 20 added becomes 15. Type-1 rows are left out.
    			if(list.get(i).getsOil() < 0)
    			{
    				//1、通过车辆编号在oil_vhc_dv加油漏油明细表查询，根据时间段段查询得到结果
    				List<AccOilForm> accList = addLeakOil(list.get(i).getVhcCode(),list.get(i).getBtime(),list.get(i).getEtime());
    				if(accList != null && accList.size() > 0)
    				{
    					for(int j = 0;j<accList.size();j++)
        				{
        					if(accList.get(j).getDatetype() == 0)
        					{
        						list.get(i).setsOil(accList.get(j).getOil() + list.get(i).getsOil());
        					}
        				}
    				}
    			}
    		}
        	return list;
        }
        return list;
	}
			

	@Override
	public List<TrafficTjForm> trafficCount(String ids, String btime, String etime) {
		List<TrafficTjForm> list = null;
		// The seconds are forced to 59: "yyyy-MM-dd HH:mm:00" keeps its first 17 characters and
		// becomes "yyyy-MM-dd HH:mm:59". A string shorter than 17 characters throws here, outside
		// the try.
		etime = etime.substring(0, 17) + "59";// 设置秒的精度;
		try {
			 // Builds per-vehicle trip totals for the window: trip count, distance, minutes,
			 // absolute oil and top speed, plus group, vehicle type and colour. A vehicle in
			 // several groups is reduced to one group name by max. Query errors print a trace and
			 // return null.
			 String sql =  "select aa.vid as id ,MAX(cc.vhcCode) as vhcCode,max(bb.groupName) as groupName,MAX(aa.driverName) as driverName, "
				    	+ "max(aa.trfCount) as trfCount,max(aa.distance) as distance,MAX(aa.times) as times,abs(MAX(aa.s_oil)) as s_oil,"
				    	+ "MAX(cc.type) as vhcType,MAX(cc.col) as color,max(aa.mav) as mav "
				    	+ "from (SELECT tra.vid as vid,sum(tra.distance) as distance,max(tra.[车牌号码]) as vhcCode,COUNT(tra.vid) as trfCount,max(d.[姓名]) as driverName, "
						+ "SUM(DATEDIFF(MINUTE, begin_time, end_time)) as times,sum(tra.s_oil) as s_oil,max(tra.maveo) as mav from traffic tra "
						+ "LEFT JOIN Vehicle v on tra.vid = v.id LEFT JOIN Driver d ON v.DriverID = d.id where tra.vid in "
						+ ids + " and tra.begin_time>='" + btime + "' and tra.end_time<='" + etime + "' "
						+ "GROUP BY tra.vid ) aa LEFT JOIN (SELECT vg.VehicleID,g.[组名] as groupName from  VehicleGroup vg "
						+ "LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in "
						+ ids + ") bb ON aa.vid = bb.VehicleID "
						+ "LEFT JOIN "
						+ "(select vhc.id as vid ,vhc.[车牌号码] as vhcCode,vct.[用途] as type,cl.[颜色] as col from Vehicle vhc "
						+ "LEFT JOIN VehicleType vct on  vhc.VehicleTypeID = vct.id LEFT JOIN  Color cl on  vhc.ColorID = cl.ID WHERE vhc.id in "
						+ ids + ") cc "
						+ "ON cc.vid = aa.vid "
						+ "GROUP BY aa.vid ";
			list = toolDao.findSQL(sql, new TrafficTjForm());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}


	@Override
	public List<TrafficForm2> trafficDataExcel(String ids, String btime,String etime) 
	{
		// Lists each trip with driver, group and times for export, in the caller's id order and
		// then by start. Grouping by trip id and vid merges the rows a trip gets from several
		// group memberships. The inner join to Driver drops vehicles without one.
		String sql = "SELECT max(tf.id) as id,max(tf.vid) as vid,max(bb.vname) as vname,max(tf.s_oil) as oildv,max(g.[组名]) as gname,max(bb.[姓名]) as dname,CONVERT(varchar(100),max(tf.begin_time),120) as btime,max(s_oil) as oildv,convert(varchar(100),max(tf.end_time),120) as etime,max(tf.distance) as distance,max(tf.maveo) as maveo,max(tf.begin_addr) as baddr,max(tf.end_addr) as eaddr,case when DATEDIFF(mi,max(begin_time),max(end_time))<0 then 0 else DATEDIFF(mi,max(begin_time),max(end_time)) end as timeTaken,'' as msg from traffic tf,VehicleGroup vg,[Group] g, (SELECT a.ID,b.[姓名],a.[车牌号码] as vname FROM Vehicle a INNER JOIN  Driver b ON b.ID=a.DriverID) bb where tf.vid = bb.id and tf.vid =vg.vehicleid and g.id = vg.groupid and vid in"+ids+"  and tf.begin_time >'"+btime+"' and tf.end_time<'"+etime+"' group by  tf.id,vid Order by CharIndex(Rtrim(cast(max(VehicleID) as nvarchar(30))),'"+ids+"'),max(tf.begin_Time)";
				List<TrafficForm2> list=toolDao.findSQL(sql, new TrafficForm2());
		return list;
	}

	@Override
	public String trafficDataExcelCount(String ids, String btime, String etime) {
		// Counts trips in the window and returns {"count": n}. This method adds the parentheses
		// itself, so ids must be a bare list such as "1,2,3".
		String sql="SELECT COUNT(id) as countData from traffic WHERE vid in ("+ids+") and begin_time >'"+btime+"'  AND end_time<'"+etime+"'";
	  
		int count=toolDao.getnewSQLCount(sql);
		JSONObject jsob=new JSONObject();
		 JSONArray jsary = new JSONArray();
		 jsob.put("count", count);
		return jsob.toString();
	}

	 

	@Override
	public List<AreaForm> oilDailySC(String vid, String btime, String etime) {
		// Returns each vehicle's total trip minutes in the window in the times field of AreaForm.
		// vid is a bare comma list that is wrapped in parentheses here.
		String sql = "select max(tf.id) as id,'' as vhcCode,'' as areaName,'' as intoTime,'' as outTime, sum(DATEDIFF(mi,(begin_time),(end_time))) as times from traffic tf where tf.vid in ("+vid+") and tf.begin_time >'" + btime
				+ "' and tf.end_time<'" + etime + "' GROUP BY tf.vid";
		List<AreaForm> list = toolDao.findSQL(sql, new AreaForm());
		return list;
	}

	@Override
	public List<TrafficForm2> trafficData(String ids, String btime, String etime) {
		List<TrafficForm2> list = null;
		// Forces the seconds to 59 as in trafficCount. The query then lists each trip fully inside
		// the window with driver, group, minutes and absolute oil, ordered by vehicle.
		etime = etime.substring(0, 17) + "59";// 设置秒的精度;
		try {
			 String sql = " select aa.id as id,bb.vid as vid,aa.vhcCode as vname,bb.groupName as gname,aa.driverName as dname,aa.distance as distance,aa.times as timeTaken,aa.btime as btime,aa.etime as etime,aa.mav as maveo,aa.baddr as baddr,aa.eaddr as eaddr,'' as msg,abs(aa.s_oil) as oildv from "
						+ "(SELECT tra.id as id,tra.vid as vid,tra.distance as distance,v.[车牌号码] as vhcCode,d.[姓名] as driverName,tra.begin_time as btime,tra.end_time as etime,tra.maveo as mav,tra.begin_addr as baddr,tra.end_addr as eaddr,DATEDIFF(MINUTE, begin_time, end_time) as times,tra.s_oil as s_oil from traffic tra "
						+ "LEFT JOIN Vehicle v on tra.vid = v.id LEFT JOIN Driver d ON v.DriverID = d.id where tra.vid in "
						+ ids + " and tra.begin_time>='"
						+ btime + "' and tra.end_time<='" + etime
						+ "') aa "
						+ "LEFT JOIN (SELECT MAX(vg.VehicleID) as vid,MAX(g.[组名]) as groupName from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in "
						+ ids
						+ " group by vg.VehicleID) bb ON aa.vid = bb.vid ORDER BY aa.vid";
			list = toolDao.findSQL(sql, new TrafficForm2());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Gives per-vehicle ACC statistics. The inner query reduces acc_state to one row per vehicle
	 * and start time. The outer query sums their minutes, counts them, totals oil and takes the
	 * absolute summed distance, with one group name per vehicle. mparam "1" keeps records starting
	 * inside the window, inclusive; any other value also keeps records ending inside it. The comma
	 * join to driver drops vehicles without one.
	 */
	@Override
	public List<NewAccTongJi> newAccTongji(String carids, String btime,
			String etime,String mparam) {
		 String sql = "";
		if(mparam.equals("1"))
		{
			StringBuilder sbsql = new StringBuilder();
			sbsql.append("SELECT MAX(aa.id) as id,MAX(aa.vid) as vid,MAX(aa.vhcCode) as vhcCode,MAX(gg.groupName) as groupName,MAX(aa.driverName) as driverName,sum(DATEDIFF(mi,aa.begin_time,aa.end_time)) as accTime,COUNT(aa.id) as accCount,SUM(aa.sOil) as sOil,ABS(SUM(aa.distance)) as distance ")
			     .append("from (select  max(ac.id) as id,max(ac.vehicleid) as vid,max(v.[车牌号码]) as vhcCode,max(dr.[姓名]) as driverName, ")
					 .append("MAX(ac.begin_time) as begin_time,MAX(ac.end_time) as end_time,MAX(ac.s_oil) as sOil,MAX(ac.distance) as distance from  acc_state ac,Vehicle v,driver dr where  ac.vehicleid = v.id  and v.DriverID = dr.ID and ac.vehicleid in ")
			     .append(carids).append(" and ac.begin_time >='").
			     append(btime).append("'").
			     append("and ac.begin_time <='")
			     .append(etime)
			     .append("' GROUP BY  ac.vehicleid,ac.begin_time")
			     .append(")aa LEFT JOIN (select max(vg.VehicleID) as VehicleID,max(g.组名) as groupName from VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id ")
			     .append("where vg.VehicleID in ")
			     .append(carids)
			     .append(" group by VehicleID) gg on gg.VehicleID = aa.vid ")
			     .append("GROUP BY gg.vehicleid")
			     .append(" order by accTime desc");
			 sql = sbsql.toString();
		}else{
			StringBuilder sbsql = new StringBuilder();
			sbsql.append("SELECT MAX(aa.id) as id,MAX(aa.vid) as vid,MAX(aa.vhcCode) as vhcCode,MAX(gg.groupName) as groupName,MAX(aa.driverName) as driverName,sum(DATEDIFF(mi,aa.begin_time,aa.end_time)) as accTime,COUNT(aa.id) as accCount,SUM(aa.sOil) as sOil,ABS(SUM(aa.distance)) as distance ")
			     .append("from (select  max(ac.id) as id,max(ac.vehicleid) as vid,max(v.[车牌号码]) as vhcCode,max(dr.[姓名]) as driverName, ")
					 .append("MAX(ac.begin_time) as begin_time,MAX(ac.end_time) as end_time,MAX(ac.s_oil) as sOil,MAX(ac.distance) as distance from  acc_state ac,Vehicle v,driver dr where  ac.vehicleid = v.id  and v.DriverID = dr.ID and ac.vehicleid in ")
			     .append(carids).append(" and ((ac.begin_time >='")
			     .append(btime).append("'")
			     .append("and ac.begin_time <='")
			     .append(etime)
			     .append("') or (ac.end_time >= '")
			     .append(btime)
			     .append("' and ac.end_time <='")
			     .append(etime)
			     .append("' )) GROUP BY  ac.vehicleid,ac.begin_time")
			     .append(")aa LEFT JOIN (select max(vg.VehicleID) as VehicleID,max(g.组名) as groupName from VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id ")
			     .append("where vg.VehicleID in ")
			     .append(carids)
			     .append(" group by VehicleID) gg on gg.VehicleID = aa.vid ")
			     .append("GROUP BY gg.vehicleid")
			     .append("  order by accTime desc");
			 sql = sbsql.toString();
		}
		List<NewAccTongJi> list = toolDao.findSQL(sql, new NewAccTongJi());
        return list;
	}

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String escapeSql(String value) {
        // Doubles each single quote so a value can sit inside a '...' SQL literal: a'b becomes
        // a''b. A null value is returned as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 司机名单（'张三','李四'）拆成绑定参数的各个姓名
     */
    private static String[] nameArr(String names) {
        // Splits on commas, trims each part and strips one leading and one trailing quote, so "
        // 'x' " becomes "x". A name that itself contains a comma is split in two.
        String[] arr = names.split(",");
        for (int i = 0; i < arr.length; i++) {
            arr[i] = arr[i].trim().replaceAll("^'|'$", "");
        }
        return arr;
    }

    /**
     * Collects the map markers visible to a user for marker attribute order. userType −1 gathers
     * three sources: shared type-1 markers matched through the user's creater column, the user's
     * own type-1 markers, and shared markers of other users in the user's groups. userType 1 or 2
     * gathers the user's own markers plus shared type-1 markers of up to 30 users it created. Any
     * other userType returns the empty list.
     */
    @Override
    public List<Mark> getMark(Integer order, Integer userid, Integer userType) {
        List<Mark> list = new ArrayList<Mark>();
        List<Mark> slist = null;
        String sql = "";

        if (-1 == userType.intValue()) {
            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng from UserMarker um ,[User] u  where um.creater = u.creater and um.mark_Type=1 and um.share_Type=0 and u.id = ")
                    .append(userid).append(" and um.mark_attr=").append(order).append(") bb LEFT JOIN UserMarker_Group umg on bb.groupid = umg.id")
                    .toString();
            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
            }
            if (slist != null) {
                list.addAll(slist);
            }
            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng  from UserMarker um,[User] u where um.creater = u.id and um.mark_Type=1 and u.id = ")
                    .append(userid).append(" and um.mark_attr=").append(order).append(") bb LEFT JOIN UserMarker_Group umg on bb.groupid = umg.id ")
                    .toString();
            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
            }
            list.addAll(slist);
            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng  from UserMarker um ,[User] u where  um.creater = u.id and um.mark_Type!=-1 and um.share_Type=0  and um.mark_attr=")
                    .append(order)
                    .append(" and u.id in( SELECT userid from UserGroup where groupid in (SELECT groupid from userGroup where userid = ").append(userid)
                    .append("))"+" and u.id!= ").append(userid).append(") bb LEFT JOIN UserMarker_Group umg on bb.groupid = umg.id ").toString();
            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
            }
            list.addAll(slist);
        } else if (1 == userType.intValue() || 2 == userType.intValue()) {


            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng from UserMarker um ,[User] u   where um.creater = u.id and u.id = ")
                    .append(userid).append(" and um.mark_attr=").append(order).append(") bb left JOIN UserMarker_Group umg on bb.groupid = umg.id ").toString();

            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
                e.printStackTrace();

            }
            list.addAll(slist);
            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (SELECT um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng from UserMarker um,[User] u  where  um.creater = u.id  and um.creater in (SELECT top 30 id from [user] where creater = ")
                    .append(userid).append(" and um.mark_attr=").append(order).append(") and share_Type=0 and mark_Type=1) bb left JOIN UserMarker_Group umg on bb.groupid = umg.id ").toString();
            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
                e.printStackTrace();
            }

            list.addAll(slist);
        }

        return list;
    }

    @Override
    public List<tempTraffForm> loadTempTra(Integer vcid, Integer grid, String btime, String etime, String carids) {

        List<tempTraffForm> dataList = new ArrayList<tempTraffForm>();

        try {

            // Pairs region events into trips between markers vcid and grid for the vehicles in
            // carids. Rows come ordered by vehicle and time. A type-0 row becomes the current
            // departure, and a later type-1 row of the same vehicle yields one trip with both
            // names and times. The departure is not cleared after a match, so two arrivals after
            // one departure give two trips. Any exception discards everything and returns null.
            String sql = new StringBuilder(
                    "SELECT vr.id,vr.vehicleid as vhcid,vhl.[车牌号码] as vhcCode,um.title,um.mark_attr as type,vr.markid,CONVERT(varchar(20),vr.recvtime,120) as recvtime,vr.totaldistance as totalDis from VhcRegion vr LEFT JOIN UserMarker um on vr.markid = um.id LEFT JOIN vehicle vhl on vr.VehicleID=vhl.id  where um.title!='' and vr.markid in (").append(vcid)
                    .append(",").append(grid).append(") and vr.vehicleid in ").append(carids).append(" and recvtime >=").append("'").append(escapeSql(btime)).append("'").append(" and recvtime<=").append("'").append(escapeSql(etime))
                    .append("'"+" ORDER BY vehicleid,recvtime").toString();
            List<tempTraForm> list = toolDao.findSQL(sql, new tempTraForm());

            if (list != null && list.size() > 0) {
                tempTraForm mark = null;
                tempTraffForm trm = null;
                //辆车进出记录
                for (tempTraForm temp : list) {
                    if (temp.getType() == 0) {//出发点
                        mark = temp;
                    } else {
                        if (mark != null) {
                            if (mark.getVhcid() - temp.getVhcid() == 0) {
                                if (temp.getType() == 1) {//到达点
                                    trm = new tempTraffForm();
                                    trm.setId(temp.getId());
                                    trm.setVhcid(temp.getVhcid());
                                    trm.setVhcCode(temp.getVhcCode());
                                    trm.setFaMarkName(mark.getTitle());
                                    trm.setFaTime(mark.getRecvtime());

                                    trm.setShouMarkName(temp.getTitle());
                                    trm.setShouTime(temp.getRecvtime());

                                    // Elapsed time comes from StaticHelper, from the seconds
                                    // between the two receive times. Distance is the totaldistance
                                    // difference, clamped at 0 and shown to two decimals: 1250.40
                                    // − 1238.15 gives "12.25".
                                    trm.setDuration(StaticHelper.getHMSBySecond(StaticHelper.getSecond(mark.getRecvtime(), temp.getRecvtime())));
                                    trm.setDistance(String.format("%.2f", (temp.getTotalDis() - mark.getTotalDis() < 0 ? 0 : temp.getTotalDis() - mark.getTotalDis())));

                                    if (trm != null) {
                                        dataList.add(trm);
                                    }
                                }
                            }

                        }
                    }
                }

            }
        } catch (Exception e) {
            dataList = null;
        }
        return dataList;
    }

    /**
     * Finds the vehicle's latest departure, marker attribute 0, at or before btime, and loads
     * temperature points from then up to btime into a fresh list. Returns null when there is no
     * such departure, or when StaticHelper.getDay reports more than 31 days between it and btime.
     */
    @Override
    public List<tempGraph> loadtempGraph(Integer vcid, String btime, int maxVal, int minVal) {

        //时间格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:dd");

        List<tempGraph> dataList = new ArrayList<tempGraph>();

        //首先找出第一条用户设定时间点的前一条车辆出发的时间
        String sql = new StringBuilder(
                "SELECT  top 1 vr.id,vr.vehicleid as vhcid,vhl.[车牌号码] as vhcCode,um.title,um.mark_attr as type,vr.markid,CONVERT(varchar(20),vr.recvtime,120) as recvtime,vr.totaldistance as totalDis from VhcRegion vr LEFT JOIN UserMarker um on vr.markid = um.id LEFT JOIN vehicle vhl on vr.VehicleID=vhl.id  where um.title!='' and vr.vehicleid =").append(vcid)
                .append(" and recvtime <=").append("'").append(escapeSql(btime)).append("'"+"and um.mark_attr = 0 ORDER BY  vr.recvtime desc").toString();
        List<tempTraForm> list = toolDao.findSQL(sql, new tempTraForm());


        if (list != null && !list.isEmpty()) {
            //如果图表超过31天,终止
            if (StaticHelper.getDay(list.get(0).getRecvtime(), btime) > 31) {
                return null;
            }
            loadGpsData(vcid, list.get(0).getRecvtime(), btime, maxVal, minVal, list.get(0).getVhcCode(), dataList);

        } else {
            return null;
        }
        return dataList;
    }

    /**
     * 从gps表中找出DataList条温度数据
     *
     * @param vcid     车id
     * @param btime    开始时间
     * @param etime    结束时间
     * @param maxVal   最大值
     * @param minVal   最小值
     * @param vhcCode  车牌号码
     * @param dataList 结果列表
     * @return DataList
     */
    public List<tempGraph> loadGpsData(Integer vcid, String btime, String etime, int maxVal, int minVal, String vhcCode, List<tempGraph> dataList) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int i;


        String dbName = "";
        String midTime = "";

        // The step is the day span from StaticHelper.getDay plus one, or 1 when the span is 0,
        // capped at 10. A 3-day span gives 4, so loadGpsData2 keeps only ids divisible by 4 unless
        // a reading is out of range.
        int interval = (StaticHelper.getDay(btime, etime) == 0) ? 1 : StaticHelper.getDay(btime, etime) + 1;

        if (interval >= 10) {
            interval = 10;
        }
        try {

            // Each pass derives the table from midTime: "gserver_" plus its yyyyMM, then
            // ".dbo.gps_" plus its yyyyMMdd. Every table is queried with the full btime to etime
            // range. The loop stops after the table whose date equals etime's date.
            if (!btime.split(" ")[0].equals(etime.split(" ")[0])) {
                i = 0;
                midTime = btime;

                //查询从当前时间到结束时间
                boolean flag = true;
                while (flag) {

                    dbName = new StringBuilder("gserver_")
                            .append(midTime.split(" ")[0].replaceAll("-", "").substring(0, 6))
                            .append(".dbo.gps_")
                            .append(midTime.split(" ")[0].replaceAll("-", ""))
                            .toString();

                    List<tempGraph> list = loadGpsData2(dbName, vcid, btime, etime, maxVal, minVal, interval, vhcCode);
                    if (list != null) {
                        dataList.addAll(list);
                    }
                    //到达结束时间
                    if (midTime.split(" ")[0].equals(etime.split(" ")[0])) {
                        flag = false;
                    }
                    //下一天的当前时间,将midTime加载到下一天
                    midTime = sdf.format(new Date(sdf.parse(midTime).getTime() + 86400000)) + " 23:59:59";
                    i++;
                }
            } else {
                //查询同一天的
                dbName = new StringBuilder("gserver_")
                        .append(btime.split(" ")[0].replaceAll("-", "").substring(0, 6))
                        .append(".dbo.gps_")
                        .append(btime.split(" ")[0].replaceAll("-", ""))
                        .toString();
                List<tempGraph> list = loadGpsData2(dbName, vcid, btime, etime, maxVal, minVal, interval, vhcCode);
                if (list != null) {
                    dataList.addAll(list);
                }
            }
        } catch (Exception e) {

        }

        return dataList;
    }

    /**
     * 从服务商gps表中获取温度数据
     *
     * @param dbName   数据库名称
     * @param vcid     车id
     * @param btime    开始时间
     * @param etime    结束时间
     * @param maxVal   最大值
     * @param minVal   最小值
     * @param interval 间隔
     * @param vhcCode  车牌号码
     * @return List<tempGraph>
     */
    public List<tempGraph> loadGpsData2(String dbName, Integer vcid, String btime, String etime, int maxVal, int minVal, int interval, String vhcCode) {

        String sql = new StringBuilder(
                "SELECT ROW_NUMBER() over(order by id) as id,vehicleid as vhcid,'")
                .append(escapeSql(vhcCode))
                .append("' as vhcCode,CONVERT(varchar(100),recvtime,120) as recvtime,temperature as temp from  ")
                .append(dbName)
                .append(" where vehicleid =").append(vcid)
                .append(" and ").append(" recvtime >").append("'").append(escapeSql(btime)).append("'").append(" and recvtime <").append("'").append(escapeSql(etime)).append("'")
                .append(" and (id%").append(interval).append("=0 or temperature>").append(maxVal).append(" or temperature<").append(minVal)
                .append(") and temperature!=0")
                .toString();

        List<tempGraph> list = null;
        try {
            list = toolDao.findSQL(sql, new tempGraph());
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public List<Battery> getBattery(String vid, String btime, String etime) {
        List<Battery> batList = null;
        try {
            // Lists raw BSJ_CANSTATE battery records of the vehicles in the inclusive range, with
            // the plate from a left join. Errors print a trace and return null.
            String sql = new StringBuilder("select sta.id as id,v.ID as vid,v.[车牌号码] as vname,sta.CreateTime as createtime,sta.HighestTemp as higTemp,sta.LowestTemp as lowTemp,sta.HighestTempBox as higTempBox,sta.LowestTempBox as lowTempBox,sta.TotalCapacity as totCapacity,sta.ChargingTotalCapacity as chaTotCapacity from BSJ_CANSTATE sta LEFT JOIN Vehicle v on sta.VhcId = v.ID where sta.VhcId in ").append(vid).append(" AND sta.CreateTime >=").append("'").append(escapeSql(btime)).append("'").append(" and sta.CreateTime<=").append("'").append(escapeSql(etime)).append("'").toString();
            batList = toolDao.findSQL(sql, new Battery());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return batList;
    }

    @Override
    public List<Battery> getExcleBattery(String vid, String btime, String etime) {

        List<Battery> batList = null;
        try {
            // Per vehicle, sums ChargingTotalCapacity over the inclusive range and reports the
            // latest CreateTime. The other numeric fields are the constant 0 so the Battery shape
            // stays complete.
            String sql = new StringBuilder(
                    "select max(sta.id) as id,max(v.ID) as vid,max(v.[车牌号码]) as vname,max(sta.CreateTime) as createtime,sum(sta.ChargingTotalCapacity) as chaTotCapacity,0 as higTemp,0 as lowTemp,0 as higTempBox,0 as lowTempBox,0 as totCapacity from BSJ_CANSTATE sta LEFT JOIN Vehicle v on sta.VhcId = v.ID where sta.VhcId in ")
                    .append(vid).append(" AND sta.CreateTime >=").append("'").append(escapeSql(btime)).append("'")
                    .append(" and sta.CreateTime<=").append("'").append(escapeSql(etime)).append("'")
                    .append(" GROUP BY v.id").toString();

            batList = toolDao.findSQL(sql, new Battery());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return batList;
    }

    @Override
    public List<Single> getSingle(String vid, String btime, String etime) {

        // Lists single-box voltages in the range, ordered by time. Plate and driver come from a
        // left join, so records survive without a matching vehicle.
        String sql = new StringBuilder(
                "SELECT sig.id,vv.vname,vv.dname,sig.CreateTime as createtime,sig.boxNo,sig.voltage from (select id,VhcId,boxNo,voltage,CreateTime  from BSJ_SINGLEBOX where VhcId in ").append(vid)
                .append(" and CreateTime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND CreateTime<=").append("'").append(escapeSql(etime)).append("') sig ")
                .append("LEFT JOIN ")
                .append("(select v.id,v.[车牌号码] AS vname,d.[姓名] as dname from Vehicle v LEFT JOIN Driver d ON v.DriverId=d.id  where v.id in ")
                .append(vid).append(") vv ")
                .append("on sig.VhcId = vv.id  ORDER BY sig.CreateTime")
                .toString();
        List<Single> siList = toolDao.findSQL(sql, new Single());

        return siList;
    }

    @Override
    public List<SumBattery> getSumBattery(String vid, String btime, String etime) {

        // Joins each BSJ_CANSTATE record in the range with per-vehicle maxima of the single-box
        // temperature fields over the same range, and with plate, SIM and driver. A vehicle
        // without single-box rows keeps its records, with those fields null.
        String sql = new StringBuilder(
                "SELECT aa.id as id,aa.createtime as createtime,cc.vname as vname,cc.dname as dname,cc.sim as sim,aa.higNo as higNo,aa.higVol as higVol,aa.lowNo as lowNo,aa.lowVol as lowVol,bb.higTempNo as higTempNo,bb.lowTempNo as lowTempNo,aa.higBox as higBox,aa.lowBox as lowBox,aa.higTempBox as higTempBox,aa.lowTempBox as lowTempBox,aa.higVolTemp as higVolTemp,aa.lowVolTemp as lowVolTemp,bb.hig as hig,bb.low as low ")
                .append("FROM (SELECT sta.id as id,sta.CreateTime as createtime,sta.VhcId as vid,sta.HighestNo as higNo,sta.HighestVol as higVol,sta.LowestNo as lowNo,sta.LowestVol as lowVol,sta.HighestBox as higBox,sta.LowestBox as lowBox,sta.HighestTempBox as higTempBox,sta.LowestTempBox as lowTempBox,sta.HighestTemp as higVolTemp,sta.LowestTemp as lowVolTemp ")
                .append("from BSJ_CANSTATE sta where sta.VhcId in ").append(vid).append(" and sta.CreateTime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND sta.CreateTime<=").append("'").append(escapeSql(etime)).append("') aa ")
                .append("LEFT JOIN ")
                .append("(SELECT max(sig.VhcId) as vid,max(sig.HighestTempNo) as higTempNo,max(sig.LowTempNo) as lowTempNo,max(sig.HighestTemp) as hig,max(sig.LowTemp) as low ")
                .append("from BSJ_SINGLEBOX sig where sig.VhcId in ").append(vid)
                .append(" and sig.createtime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND sig.createtime<=").append("'").append(escapeSql(etime)).append("'")
                .append(" GROUP BY sig.VhcId) bb ")
                .append("ON aa.vid=bb.vid LEFT JOIN ")
                .append("(select v.id,v.[车牌号码] AS vname,v.[车机号码] as sim,d.[姓名] as dname from Vehicle v LEFT JOIN Driver d ON v.DriverId=d.id  where v.id in ").append(vid).append(") cc ")
                .append("ON cc.id=aa.vid")
                .toString();
        List<SumBattery> sbList = toolDao.findSQL(sql, new SumBattery());

        return sbList;
    }

    @Override
    public List<Synth> getSynth(String vid, String btime, String etime) {

        // Returns one row per BSJ_CANSTATE record, grouped by ss.id. The highest BMS value among
        // the vehicle's alarms in the range is attached through a left join, and the other text
        // columns are empty constants.
        String sql = new StringBuilder(
                "SELECT max(ss.id) as id ,max(ss.createtime) as createtime ,max(cc.vname) as vname,max(cc.sim) as sim ,max(cc.dname) as dname,max(alarm.bms) as bms,max(ss.totVol) as totVol,max(ss.soc) as soc,'' as bmsSm,'' as alarm,'' as other,'' as totCar,max(ss.higNo) as higNo,max(ss.higBox) as higBox,max(ss.higVol) as higVol,max(ss.lowNo) as lowNo,max(ss.lowBox) as lowBox,max(ss.lowVol) as lowVol,max(ss.higTempNo) as higTempNo,max(ss.higVolTemp) as higVolTemp,max(ss.lowTempNo) as lowTempNo,max(ss.lowVolTemp) as lowVolTemp ")
                .append("from (select sta.id as id,sta.CreateTime as createtime,sta.VhcId as vid,sta.TotalVol as totVol,sta.SOC as soc,sta.HighestNo as higNo,sta.HighestBox as higBox,sta.HighestVol as higVol,sta.LowestNo as lowNo,sta.LowestBox as lowBox,sta.LowestVol as lowVol,sta.HighestTempBox as higTempNo,sta.HighestTemp as higVolTemp,sta.LowestTempBox as lowTempNo,sta.LowestTemp as lowVolTemp from BSJ_CANSTATE sta where sta.VhcId in ").append(vid).append(" and sta.CreateTime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND sta.CreateTime<=").append("'").append(escapeSql(etime)).append("'")
                .append(") ss ")
                .append("LEFT JOIN ")
                .append("(select ala.VhcId as vid , ala.BMS as bms FROM BSJ_CANALARM ala where ala.VhcId in ").append(vid)
                .append(" and  ala.CreateTime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND ala.CreateTime<=").append("'").append(escapeSql(etime)).append("'")
                .append(") alarm ")
                .append("ON ss.vid = alarm.vid ")
                .append("LEFT JOIN ")
                .append("(select v.id,v.[车牌号码] AS vname,v.[车机号码] as sim,d.[姓名] as dname from Vehicle v LEFT JOIN Driver d ON v.DriverId=d.id  where v.id in ").append(vid).append(") cc ")
                .append("ON ss.vid=cc.id Group by ss.id")
                .toString();
        List<Synth> synList = toolDao.findSQL(sql, new Synth());

        return synList;
    }

    /**
     * Returns one vehicle's GPS track in time order. Plate and driver come from a first query. The
     * daily table is chosen from etime's date, "gserver_" plus yyyyMM and "gps_" plus yyyyMMdd,
     * and replaces whatever dbName and tableName were passed in.
     */
    @Override
    public List<MovePath> getMovePath(String vid, String dbName, String tableName, String btime, String etime) {
        //车牌号和司机名字
        String vSql = new StringBuilder(
                "select v.id as id,d.[姓名] as driverName,v.[车牌号码] as vhcCode,0 as driverId,0 as vehicleTypeId,0 as creater,overduetime from Vehicle v LEFT JOIN  Driver d ON v.DriverId=d.id where  v.id=")
                .append(vid).toString();
        List<Vehicle> vList = toolDao.findSQL(vSql, new Vehicle());
        String vhcCode = "";
        String driverName = "";
        if (vList != null && vList.size() != 0) {
            // With several rows the last one's values win; with none, both names stay "".
            for (int i = 0; i < vList.size(); i++) {
                Vehicle v = vList.get(i);
                vhcCode = v.getVhcCode();
                driverName = v.getDriverName();
            }
        }


        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            dbName = "gserver_";
            tableName = "gps_";
            String betTime = "";
            // If etime cannot be parsed, the trace is printed and the bare prefixes "gserver_" and
            // "gps_" are used as they are.
            Date dt = sdf.parse(etime);
            betTime = sdf.format(dt).toString().replaceAll("-", "");
            dbName += betTime.substring(0, 6);
            tableName += betTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String sql = new StringBuilder(
                "select db.id as id,db.VehicleID as vid,'")
                .append(escapeSql(vhcCode))
                .append("' as vname,'").append(escapeSql(driverName))
                .append("' as dname,db.recvtime as recvtime,db.av as av,db.cstate as cstate,CHARINDEX('超速报警',db.cstate) as speed,db.lng as lng,db.lat as lat,db.alt as alt, ")
                .append("db.veo as veo ,db.direct as direct,db.posinfo as posinfo,db.distance as dis,db.totaldistance as totdis ")
                .append("from ").append(dbName).append(".dbo.").append(tableName).append(" db ")
                .append("where db.VehicleID =").append(vid).append(" and db.recvtime>").append("'").append(escapeSql(btime)).append("' and db.recvtime<").append("'").append(escapeSql(etime)).append("' order by db.recvtime")
                .toString();

        List<MovePath> mpList = toolDao.findSQL(sql, new MovePath());
        MovePath mp = new MovePath();

        if (mpList != null && mpList.size() != 0) {

            for (int i = 0; i < mpList.size(); i++) {

                mp = mpList.get(i);

                // speed holds the CHARINDEX of 超速报警 in cstate, so any value other than "0" means
                // the text is present. It is replaced by that label, and otherwise by "".
                if (!mp.getSpeed().equals("0")) {
                    mp.setSpeed("超速报警");
                } else {
                    mp.setSpeed("");
                }
                // av "1" is cleared. av "0" is replaced by the whole cstate when that mentions
                // 补发数据, and otherwise by 无效定位.
                if (mp.getAv().equals("1")) {

                    mp.setAv("");

                } else if (mp.getAv().equals("0")) {

                    String cstate = mp.getCstate();
                    String bfsj = "补发数据";
                    int a = cstate.indexOf(bfsj);
                    if (a > -1) {
                        mp.setAv(mp.getCstate());
                    } else {
                        mp.setAv("无效定位");
                    }

                }
            }
        } else {
            return mpList;
        }


        return mpList;

    }

	@SuppressWarnings("unchecked")
	@Override
	public List<DetailAlarm> getNewList(String vid) {
		// Lists carstop_info stops lasting from 120 up to 240 hours. Fields are reused: av holds
		// begin_time, cstate end_time, direct the minutes, and driver the vehicle remark.
		String sql = "select car.id as id,car.vhcid as vehicleID,car.begin_time as av,car.end_time as cstate,car.minutes as direct,v.车牌号码 as vname,car.posinfo as posinfo ,0 as recvtime,0 as veo,v.remark as driver from  carstop_info car LEFT JOIN Vehicle v on  car.vhcid = v.id where DATEDIFF(Hour, car.begin_time,car.end_time) >=120 and DATEDIFF(Hour, car.begin_time,car.end_time) <240 and vhcid in "
				+ vid;
		List<DetailAlarm> alaList = toolDao.findSQL(sql, new DetailAlarm());
		return alaList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DetailAlarm> getLx(String vid) {
		// Lists vehicles whose last GPS time is between 72 and 240 hours before now, counting hour
		// boundaries. The state goes into cstate and the remark into driver.
		String sql = "select  pl.VehicleID as id,v.id as vehicleID,v.车牌号码 as vname,pl.[GPS时间] as recvtime,pl.memo as posinfo, pl.[状态2] as cstate,v.remark as driver ,0 as direct,'' as av,0 as veo  from Position_Last pl LEFT JOIN vehicle v on pl.VehicleID = v. id  where DATEDIFF(Hour,pl.[GPS时间], GETDATE()) >=72 and DATEDIFF(Hour, pl.[GPS时间], GETDATE()) <240 and v.id in "
				+ vid;

		List<DetailAlarm> alaList = toolDao.findSQL(sql, new DetailAlarm());
		return alaList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DetailAlarm> getDc(String vid, String btime, String etime, String hour, String min, String sec) {
		// Filters last positions by receive hour equal to hour, minute at least min and second at
		// least sec, each compared as quoted text, within the inclusive receive-time range. Minute
		// and second are tested separately, so hour 8, min 30, sec 15 accepts 08:45:20 but not
		// 08:45:05.
		String sql = "SELECT  pl.VehicleID as id,v.id as vehicleID,v.车牌号码 as vname,pl.[GPS时间] as recvtime,pl.memo as posinfo, pl.[状态2] as cstate,v.remark as driver ,0 as direct,'' as av,0 as veo   FROM Position_Last pl LEFT JOIN vehicle v on pl.VehicleID = v. id WHERE v.id in "
				+ vid + " and datepart(hour,pl.[接收时间])='" + escapeSql(hour) + "' and datepart(minute,pl.[接收时间])"
				+ ">= '" + escapeSql(min) + "' and datepart(second,pl.[接收时间])>= '" + escapeSql(sec) + "' and " + "pl.[接收时间] >='" + escapeSql(btime)
				+ "' and pl.[接收时间] <='" + escapeSql(etime) + "'  ORDER BY pl.[接收时间] ";
		List<DetailAlarm> alaList = toolDao.findSQL(sql, new DetailAlarm());
		return alaList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DailyReportNew> bjsj(String vid, String btime, String etime) {
		// Lists alarms in the inclusive range, with the SIM number in cname and the remark in
		// gname; totaldistance and oil are 0.
		String sql = "SELECT va.id as id,va.VehicleID as vid,v.[车牌号码] as vname,va.recvtime as recvtime,v.[车机号码] as cname,va.cstate as cstate,va.posinfo as posinfo,v.remark as gname,"
				+ "0 as totaldistance,0 as oil FROM VhcAlarm va LEFT JOIN Vehicle v ON v.id=va.VehicleID "
				+ "WHERE va.recvtime>='" + btime + "' AND va.recvtime<='" + etime + "' and v.id in " + vid + "";
		@SuppressWarnings("rawtypes")
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<NewOverSpeedone> cssj(String vid, String btime, String etime) {
		// Builds overspeed statistics per plate, only for records whose minimum speed exceeds the
		// limit. It counts distinct records, sums distinct durations in seconds, takes max, min
		// and average speeds, and returns the limit in param2. The comma joins require a group and
		// a driver.
		String sql = "select max(a.id) as id,max(a.vhcid) as vid,vhc.车牌号码 as vhcCode,max(gr.[组名]) as groupName,max(dr.[姓名]) as driverName,sum(overspEvDis) as overDistance,"
				+ "count(DISTINCT(a.id)) as alarmCount,sum(DISTINCT(DATEDIFF(second,begin_time,end_time))) as overTime,max(a.maxoversp) as maxVeo,min(minoversp) as minVeo,avg(av_sp) as avVeo,'' as param,max(a.veolimited) as param2 from overspeed_info a inner join Vehicle vhc "
				+ " on a.vhcid=vhc.ID ,VehicleGroup vg,[Group] gr,driver dr where vhc.id=vg.vehicleID and gr.id=vg.groupID and vhc.driverid = dr.id and begin_time >'"
				+ btime + "' and end_time <'" + etime + "' and vhcid in " + vid
				+ " and minoversp>veolimited group by vhc.车牌号码 order by overDistance DESC";
		List<NewOverSpeedone> list = toolDao.findSQL(sql, new NewOverSpeedone());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<NewStopOrStart> tcsj(String carids, String btime, String etime) {
		// Per vehicle, gives stop count and minutes from carstop_info inside the window, longest
		// first. stopTime sums distinct minute values, so two 10-minute stops add 10 only once.
		String sql = "SELECT max(ci.id) as id,ci.vhcid as vid,b.车牌号码 as vhcCode,max(gr.[组名]) as groupName,max(dr.[姓名]) as driverName,"
				+ "sum(DISTINCT([minutes])) as stopTime,count(DISTINCT(ci.id)) as stopCount  from carstop_info ci inner join Vehicle b  on ci.vhcid=b.ID"
				+ ",VehicleGroup vg,[Group] gr,driver dr where b.id=vg.vehicleID and b.DriverID = dr.ID and gr.id=vg.groupID and  begin_time >'" + btime + "' and end_time <'"
				+ etime + "' and vhcid in " + carids
				+ " group by ci.vhcid,b.车牌号码  order by stopTime DESC";

		List<NewStopOrStart> list = toolDao.findSQL(sql, new NewStopOrStart());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<TrafficTjForm> xcsj(String vid, String btime, String etime) {
		// Per vehicle trip totals like trafficCount, but without the seconds adjustment, with raw
		// summed oil, and with mav fixed at 0.
		String sql = "select aa.vid as id ,MAX(aa.vhcCode) as vhcCode,max(bb.groupName) as groupName,MAX(aa.driverName) as driverName, max(aa.trfCount) as trfCount,"
				+ "max(aa.distance) as distance,MAX(aa.times) as times,MAX(aa.s_oil) as s_oil,MAX(cc.type) as vhcType,MAX(cc.col) as color,0 as mav from (SELECT tra.vid as vid,sum(tra.distance) as distance,max(tra.[车牌号码])"
				+ " as vhcCode,COUNT(tra.vid) as trfCount,max(d.[姓名]) as driverName, SUM(DATEDIFF(MINUTE, begin_time, end_time)) as times,sum(tra.s_oil) as s_oil from "
				+ "traffic tra LEFT JOIN Vehicle v on tra.vid = v.id LEFT JOIN Driver d ON v.DriverID = d.id where tra.vid in " + vid
				+ " and tra.begin_time>='" + btime + "' and tra.end_time<='" + etime + "'" + " GROUP BY tra.vid ) aa "
				+ "LEFT JOIN (SELECT vg.VehicleID,g.[组名] as groupName from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in " + vid
				+ ") bb " + "ON aa.vid = bb.VehicleID LEFT JOIN " + "(select vhc.id as vid ,vct.[用途] as type,"
				+ "cl.[颜色] as col from Vehicle vhc LEFT JOIN VehicleType vct on  vhc.VehicleTypeID = vct.id LEFT JOIN "
				+ "Color cl on  vhc.ColorID = cl.ID WHERE vhc.id in " + vid + "" + ") cc ON cc.vid = aa.vid "
				+ "GROUP BY aa.vid ";

		List<TrafficTjForm> list = toolDao.findSQL(sql, new TrafficTjForm());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Lxsj> lxsj(String vid, String btime, String etime) {
		// For vehicles whose last receive time lies in the range, gives days since lastruntime and
		// the mobile type name in cname. lastruntime must fall within one calendar-year boundary
		// of now.
		String sql = "select v.ID as id,v.[车牌号码] as vname,v.[车机号码] as sim, d.[姓名] as dname, "
				+ "mt.name as cname,pl.lastruntime as lxtime,DATEDIFF(DAY, pl.lastruntime, GETDATE()) "
				+ "as lxcount from Position_Last pl LEFT JOIN Vehicle v ON pl.VehicleID = v.ID "
				+ " LEFT JOIN Driver d ON v.DriverID = d.ID LEFT JOIN MobileType mt ON v.MobileID = mt.ID "
				+ "where pl.[接收时间]>='" + btime + "' and pl.[接收时间]<='" + etime + "' "
				+ "AND DATEDIFF(YEAR, pl.lastruntime, GETDATE()) <=1 AND v.ID in " + vid;
		List<Lxsj> list = toolDao.findSQL(sql, new Lxsj());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DailyReportNew> lcsj(String vid, String btime, String etime) {
		// Per vehicle, gives total trip distance in totaldistance, top speed in oil, and the last
		// end address and time; the group join can repeat a vehicle once per group.
		String sql = "SELECT aa.id as id,aa.vid as vid,aa.vname as vname,bb.gname as gname,aa.mave as oil,aa.dis as totaldistance"
				+ ",aa.addr as posinfo,aa.recvtime as recvtime,'' as cname,'' as cstate FROM (SELECT max(t.id) as id,max(t.vid) as vid,"
				+ "MAX(t.车牌号码) as vname,MAX(t.maveo) as mave,SUM(t.distance) as dis,MAX(t.end_addr) as addr"
				+ ",max(CONVERT(varchar(100),end_time,120)) as recvtime FROM traffic t WHERE begin_time >'" + btime + "' "
				+ "and end_time <'" + etime + "' and vid in " + vid + " GROUP BY t.vid ) aa "
				+ "LEFT JOIN (select c.GroupID as GroupID,c.VehicleID as vid,d.[组名] as gname FROM VehicleGroup c "
				+ " LEFT JOIN [Group] d ON c.GroupID = d.ID  WHERE c.VehicleID in " + vid + ") bb "
				+ "ON aa.vid = bb.vid";
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public String firm(String btime, String etime, String ids, Integer uid, Integer serverid) {
		ids = ids.substring(1, ids.length() - 1);
		String[] stids = ids.split(",");
		String eetime = etime;
		// Dashes are removed for the g_day comparison; eetime keeps the original form for the
		// Vehicle.createtime test.
		btime = btime.replaceAll("-", "");
		etime = etime.replaceAll("-", "");
		List<VhcOnlineMonth> listVo = null;
		List<VhcOnlineMonth> list = null;
		VhcOnlineMonth vom = null;
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		float sumOnline = 0;
		float sumAll = 0;
		float sum = 0;
		for (int i = 0; i < stids.length; i++) {
			// 小组下的所有车辆
			String groupIds = idList(stids[i]);
			String idsql = "SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount"
					+ " from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId=" + serverid
					+ " and Vehicle.del=0  " + "and VehicleGroup.GroupID in (" + groupIds + ")"
					+ ",(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c"
					+ " LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID in (" + groupIds + ")  GROUP BY VehicleID) bb "
					+ "where Vehicle.id=bb.vehicleid " + " and " + " (Vehicle.creater=" + uid
					+ " or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "
					+ "in (" + groupIds + ")  and del=0  and  creater in(select id from [User] with(nolock)  " + "where creater =" + uid
					+ "))    or Vehicle.id in " + "(select vhcId from UserVehicle uro with(nolock)  where uro.userId=" + uid + ") or VehicleGroup.GroupId in "
					+ " (select groupid from UserGroup ug where ug.userid=" + uid + ")) AND Vehicle.createtime <='" + eetime + "'";
			listVo = toolDao.findSQL(idsql, new VhcOnlineMonth());

			StringBuffer sb = new StringBuffer();
			int j = 0;
			if (listVo.size() != 0) {
				/* 小组下的车辆ID */
				for (VhcOnlineMonth vo : listVo) {
					if (j == 0) {
						sb.append("(");
						sb.append(vo.getId());
					} else {
						sb.append("," + vo.getId());
					}
					j++;
				}
				sb.append(")");
				String sql = "SELECT MAX(vo.vhcid) as id,max(bb.GroupID) as GroupID,COUNT(bb.GroupID) as OnlineCount,MAX(bb.gname) as gname,'' as vname"
						+ " FROM vhcOnline vo LEFT JOIN (select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as gname"
						+ " FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID WHERE b.id in (" + ids
						+ ") group by a.VehicleID ) bb ON " + " vo.vhcid=bb.VehicleID left join Vehicle b  on vo.vhcid=b.ID WHERE vo.g_day >= '" + btime
						+ "' AND vo.g_day <= '" + etime + "' and vo.online = 1 AND vo.vhcid IN " + sb.toString() + " GROUP BY vo.vhcid";
				list = toolDao.findSQL(sql, new VhcOnlineMonth());

				DecimalFormat df = new DecimalFormat("0.00");// 转换百分比格式
				StringBuffer sb1 = new StringBuffer();
				for (int k = 0; k < list.size(); k++) {
					if (k == 0) {
						sb1.append("");
						sb1.append(list.get(k).getId());
					} else {
						sb1.append("," + list.get(k).getId());
					}
				}
				// Cuts the parentheses from "(1,2,3)" to get "1,2,3" for the offline comparison.
				String allId = sb.toString().substring(1, sb.toString().length() - 1);
				String onlineId = sb1.toString();
				String noOnlineId = noOnlineId(allId, onlineId);

				// noOnlineId leaves a trailing comma, which is cut here; when every vehicle was
				// online, "000000" is stored instead.
				if (noOnlineId.equals("")) {
					noOnlineId = "000000";
				} else {
					noOnlineId = noOnlineId.substring(0, noOnlineId.lastIndexOf(","));
				}
				if (list != null && list.size() != 0) {

					float online = list.size();
					float all = listVo.size();
					// zxl is online over all, times 100: 3 of 4 gives "75.00%" through df.
					float zxl = online / all * 100;

					JSONObject jo1 = new JSONObject();
					jo1.put("noOnineID", noOnlineId);
					jo1.put("vid", list.get(0).getId());
					jo1.put("GroupID", list.get(0).getGroupID());
					jo1.put("gname", list.get(0).getGname().trim());
					jo1.put("time", btime);
					jo1.put("count", list.size() + "/" + listVo.size());
					jo1.put("zxl", df.format(zxl) + "%");
					jo1.put("car", "car");
					ja.add(jo1);
					sumOnline += list.size();
					sumAll += listVo.size();
					// The overall rate is recomputed from running totals after each group, and is
					// not an average of rates: groups at 3/4 and 1/4 give 4/8 = "50.00%".
					// pageAllCount is the group count minus one.
					sum = sumOnline / sumAll * 100;
					jos.put("sum", df.format(sum) + "%");
					jos.put("batList", ja);
					jos.put("success", true);
					jos.put("pageAllCount", stids.length - 1);
				} else {
					// With no online rows, the group entry shows "0/n" and rate "0", and the
					// top-level sum and pageAllCount are set to 0.
					float online = list.size();
					float all = listVo.size();
					float zxl = online / all * 100;

					JSONObject jo1 = new JSONObject();
					jo1.put("noOnineID", noOnlineId);
					jo1.put("vid", "");
					jo1.put("gname", listVo.get(0).getGname().trim());
					jo1.put("time", btime);
					jo1.put("count", "0" + "/" + listVo.size());
					jo1.put("zxl", "0");
					jo1.put("car", "car");
					ja.add(jo1);
					jos.put("sum", 0);
					jos.put("batList", ja);
					jos.put("success", true);
					jos.put("pageAllCount", 0);

				}
			} else {
				// A group with no permitted vehicles puts 0 under both batList and sum.
				sb.append("");
				jos.put("sum", 0);
				jos.put("batList", 0);
				jos.put("success", true);
				jos.put("pageAllCount", 0);
			}
		}

		return jos.toString();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public String vhcName(String vid) {
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		System.out.println(vid);
		String sql = "SELECT * FROM vehicle where id in (" + vid + ")";
		List<Object[]> list = toolDao.findSQL(sql);
		try {
			System.out.println(list.size());
			for (int i = 0; i < list.size(); i++) {
				Object[] obj = list.get(i);
				JSONObject jo = new JSONObject();
				jo.put("vname", obj[5]);
				ja.add(jo);
			}
			jos.put("vnameList", ja);
			jos.put("length", list.size());
			jos.put("flag", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jos.toString();
	}

	/**
	 * @Title: noOnlineId
	 * @Description: 返回未在线id
	 * @param allIds
	 *            所有id 逗号分割
	 * @param onlineIds
	 *            在线id 逗号分割
	 * @return 未在线id, 每个id后跟逗号
	 */
	public String noOnlineId(String allIds, String onlineIds) {
		String[] arr1 = allIds.split(",");
		String[] arr2 = onlineIds.split(",");

		for (int i = 0; i < arr2.length; i++) {
			for (int j = 0; j < arr1.length; j++) {
				if (arr1[j].equals(arr2[i])) {
					arr1[j] = "";
				}
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < arr1.length; j++) {
			if (!"".equals(arr1[j])) {
				sb.append(arr1[j] + ",");
			}
		}
		return sb.toString();
	}

	/**
	 * Rebuilds a comma list by parsing each trimmed part as a long: " 3, 7" becomes "3,7". Any
	 * non-numeric part throws NumberFormatException.
	 */
	private static String idList(String ids) {
		StringBuilder sb = new StringBuilder();
		for (String id : ids.split(",")) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(Long.parseLong(id.trim()));
		}
		return sb.toString();
	}

	/**
	 * Doubles single quotes for use inside a SQL literal, as escapeSql does; null stays null.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Computes, per group, the share of vehicles with overspeed or fatigue alarms in the month
	 * btime (yyyyMM), as JSON. For the current month the range runs from the first day at 00:00:00
	 * to today at 23:59:59. For any other month it runs from btime plus "01" to the month's last
	 * day at 23:59:59. choice "1" counts 超速报警 alarms whose speed exceeds the limit; anything else
	 * counts 疲劳 alarms.
	 */
	@Override
	public String getGroupAlarm(String btime, String ids, Integer uid,
			Integer serverid, String choice) {
		ids=ids.substring(1, ids.length()-1);
		String etime="";
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		String date = format.format(new Date());
		
		String beginTime = "";
		String endTime = "";

		// 判断是不是当前月
		if (date.equals(btime)) {
			// 获取当前月第一天：
			SimpleDateFormat bTime = new SimpleDateFormat("yyyy-MM");
			beginTime = bTime.format(new Date());
			// 获取当前时间最后时间： 和当前时间
			SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
			endTime = time.format(new Date());
			beginTime += "-01 00:00:00";
			endTime += " 23:59:59";
		} else {
			String e = "";
			beginTime = btime + "01";
			System.out.println("====" + beginTime);
			endTime = btime.substring(4, 6);
			int year = Integer.parseInt(btime.substring(0, 4));
			// 判断是否为闰年(2月28或29)
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {// 判断是否为闰年
				if (endTime.equals("02")) {
					e = "29";
				}
			} else {
				if (endTime.equals("02")) {
					e = "28";
				}
			}
			if (endTime.equals("04") || endTime.equals("06")
					|| endTime.equals("09") || endTime.equals("11")) {
				e = "30";
			} else if (!endTime.equals("02")) {
				e = "31";
			}
			endTime = btime + e + " 23:59:59";
		}
		
		String[] stids=ids.split(",");	
		List<VhcOnlineMonth> listVo=null;
		List<VhcOnlineMonth> list = null;
		VhcOnlineMonth vom=null;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		for(int i=0;i<stids.length;i++){
			String groupIds=idList(stids[i]);
			// id取负: 下面的报警统计也以车辆id载入VhcOnlineMonth, 同一会话中相同id取回的是先载入的对象
			String idsql="SELECT distinct  -Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,Vehicle.id as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del=0  "
		       +"and VehicleGroup.GroupID in ("+groupIds+")  where Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "
		       +"in ("+groupIds+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "
		       +"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in "
		       +" (select groupid from UserGroup ug where ug.userid="+uid+")";
			listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
			StringBuffer sb=new StringBuffer();
			int j=0;
			if(listVo.size()!=0){
				// The query negates id, so the real vehicle id is carried in gname, and the IN
				// list is built from gname.
				for(VhcOnlineMonth vo:listVo){
					if(j==0){
						sb.append("(");
						sb.append(vo.getGname());
					}else{
						sb.append(","+vo.getGname());
					}
					j++;
				}
				sb.append(")");
				String sql="";
				if(choice.equals("1")){
					sql="SELECT MAX(va.VehicleID) as id,max(bb.GroupID) as GroupID,COUNT(bb.GroupID) as OnlineCount,MAX(bb.gname) as gname,'' as vname FROM VhcAlarm va LEFT JOIN (select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as gname FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb ON va.VehicleID=bb.VehicleID left join Vehicle b  on va.VehicleID=b.ID WHERE va.recvtime >'"+quote(beginTime)+"' and va.recvtime <'"+quote(endTime)+"' and va.cstate like '%超速报警%' and va.veo>va.veolimited "
					+"AND va.VehicleID IN "+sb.toString()+"\tGROUP BY va.VehicleID ";
				}else{
					sql="SELECT MAX(va.VehicleID) as id,max(bb.GroupID) as GroupID,COUNT(bb.GroupID) as OnlineCount,MAX(bb.gname) as gname,'' as vname FROM VhcAlarm va LEFT JOIN (select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as gname FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb ON va.VehicleID=bb.VehicleID left join Vehicle b  on va.VehicleID=b.ID WHERE va.recvtime >'"+quote(beginTime)+"' and va.recvtime <'"+quote(endTime)+"' and va.cstate like '%疲劳%' "
					+"AND va.VehicleID IN "+sb.toString()+"\tGROUP BY va.VehicleID ";					
				}
				
				list=toolDao.findSQL(sql, new VhcOnlineMonth());
				DecimalFormat df = new DecimalFormat("0.00");
				if(list!=null&&list.size()!=0){
				// bjl is alarming vehicles over all vehicles, times 100: 2 of 8 gives "25.00%".
				// pageAllCount is the group count minus one.
				float alarm=list.size();
				float all=listVo.size();
				float bjl=alarm/all*100;	
				JSONObject jo1=new JSONObject();
				jo1.put("vid", list.get(0).getId());
				jo1.put("gname", list.get(0).getGname().trim());
				jo1.put("time", btime);
				jo1.put("count", list.size()+"/"+listVo.size());
				jo1.put("bjl", df.format(bjl)+"%");
				ja.add(jo1);
				jos.put("batList", ja);
				jos.put("success", true);
				jos.put("pageAllCount",stids.length-1);
				}else{
					jos.put("batList", ja);
					jos.put("success", true);
					jos.put("pageAllCount",0);
				}
			}else{
				sb.append("");		
			}		
		}
		return jos.toString();
	
	}

	/**
	 * carids is a bare list of group ids, normalised by idList, so non-numeric text throws; the
	 * times are quote-escaped. The permitted vehicles are found as in firm. Their oil_vhc_dv
	 * changes are then summed per group, type 0 for "add" and 1 for anything else, and returned as
	 * "list" with oil formatted to one decimal.
	 */
	@Override
	public String groupAddOilData(String btime, String etime, String carids,
			Integer uid, Integer serverid, String type) {
		carids=idList(carids);
		btime=quote(btime);
		etime=quote(etime);
		List<VhcOnlineMonth> listVo=null;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del=0  "
				       +"and VehicleGroup.GroupID in ("+carids+"),(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID in ("+carids+")  GROUP BY VehicleID) bb "
				       +"where Vehicle.id=bb.vehicleid  and  (Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "
				       +"in ("+carids+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "
				       +"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in "
				       +" (select groupid from UserGroup ug where ug.userid="+uid+")) AND Vehicle.createtime <='"+etime+"'";	 
		
			listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
			StringBuffer sb=new StringBuffer();
			int j=0;
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					if(j==0){
						sb.append("(");
						sb.append(vo.getId());
					}else{
						sb.append(","+vo.getId());
					}
					j++;
				}
				sb.append(")");
				int oilType=0;
				if(type.equals("add")){
					oilType=0;
				}else{
					oilType=1;
				}
				// vid is filled with the group id; vhcCode and driverName are empty constants in
				// this per-group query.
				String sql="select  max(ol.id) as id,MAX(bb.GROUPID) AS vid,'' AS vhcCode,max(bb.[组名]) as groupName,'' as driverName,SUM(ol.oildv) AS oil,COUNT(ol.id) as addOrLeakcount   from oil_vhc_dv ol inner join  Vehicle b on ol.vhcid=b.ID,driver dr,"
                         +"(select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as '组名'FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb  where  b.DriverID = dr.ID  and ol.vhcid = bb.VehicleID and ol.vhcid in "
                         +sb.toString()+" and ol.createtime >'"+btime+"' and ol.createtime < '"+etime+"' and type="+oilType+" group by bb.GroupID order by oil DESC ";
				List<NewAddOrLeakOil> list=toolDao.findSQL(sql, new NewAddOrLeakOil());
				if(list!=null&&list.size()>0){
					NewAddOrLeakOil nk=null;
					for(int k=0;k<list.size();k++){
						JSONObject jo=new JSONObject();
						nk=list.get(k);
						jo.put("vid",nk.getVid());
						jo.put("vhcCode",nk.getVhcCode().trim());
						jo.put("groupName",nk.getGroupName().trim());
						jo.put("driverName",nk.getDriverName()==null?"":nk.getDriverName().trim());
						jo.put("oil", String.format("%.1f", nk.getOil()));
						jo.put("addOrLeakcount", nk.getAddOrLeakcount());
						ja.add(jo);
					}
				}
				jos.put("list", ja);
				jos.put("success", true);
				System.out.println(jos.toString());
			}else{
				sb.append("");	
				// With no permitted vehicles, sum, batList and pageAllCount are set instead of
				// list.
				jos.put("sum",0);
				jos.put("batList", 0);
				jos.put("success", true);
				jos.put("pageAllCount",0);
			}		
		return jos.toString();
	}

	/**
	 * Same flow as groupAddOilData but groups oil_vhc_dv by vehicle. Each entry carries the
	 * vehicle id, plate, group, driver, summed oil to one decimal, and the record count.
	 */
	@Override
	public String groupAddOilDataMx(String btime, String etime, String carids,
			Integer uid, Integer serverid, String type) {
		carids=idList(carids);
		btime=quote(btime);
		etime=quote(etime);
		List<VhcOnlineMonth> listVo=null;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del=0  "
				       +"and VehicleGroup.GroupID in ("+carids+"),(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID in ("+carids+")  GROUP BY VehicleID) bb "
				       +"where Vehicle.id=bb.vehicleid  and  (Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "
				       +"in ("+carids+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "
				       +"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in "
				       +" (select groupid from UserGroup ug where ug.userid="+uid+")) AND Vehicle.createtime <='"+etime+"'";	 
		
			listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
			StringBuffer sb=new StringBuffer();
			int j=0;
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					if(j==0){
						sb.append("(");
						sb.append(vo.getId());
					}else{
						sb.append(","+vo.getId());
					}
					j++;
				}
				sb.append(")");
				int oilType=0;
				if(type.equals("add")){
					oilType=0;
				}else{
					oilType=1;
				}
				String sql="select max(ol.id) as id,ol.vhcid AS vid,max(b.车牌号码) AS vhcCode,max(bb.[组名]) as groupName,max(dr.[姓名]) as driverName,SUM(ol.oildv) AS oil,count(ol.id) as addOrLeakcount   from oil_vhc_dv ol inner join  Vehicle b on ol.vhcid=b.ID,driver dr,"
                         +"(select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as '组名'FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb  where  b.DriverID = dr.ID  and ol.vhcid = bb.VehicleID and ol.vhcid in "
                         +sb.toString()+" and ol.createtime >'"+btime+"' and ol.createtime < '"+etime+"' and type="+oilType+" group by vhcid order by oil DESC ";
				List<NewAddOrLeakOil> list=toolDao.findSQL(sql, new NewAddOrLeakOil());
				if(list!=null&&list.size()>0){
					NewAddOrLeakOil nk=null;
					for(int k=0;k<list.size();k++){
						JSONObject jo=new JSONObject();
						nk=list.get(k);
						jo.put("vid",nk.getVid());
						jo.put("vhcCode",nk.getVhcCode().trim());
						jo.put("groupName",nk.getGroupName().trim());
						jo.put("driverName",nk.getDriverName()==null?"":nk.getDriverName().trim());
						jo.put("oil", String.format("%.1f", nk.getOil()));
						jo.put("addOrLeakcount", nk.getAddOrLeakcount());
						ja.add(jo);
					}
				}
				jos.put("list", ja);
				jos.put("success", true);
				System.out.println(jos.toString());
			}else{
				sb.append("");	
				jos.put("sum",0);
				jos.put("batList", 0);
				jos.put("success", true);
				jos.put("pageAllCount",0);
			}		
		return jos.toString();
	}
}
