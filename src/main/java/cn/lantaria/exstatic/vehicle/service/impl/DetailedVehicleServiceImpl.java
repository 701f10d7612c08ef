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

/**
 * Vehicle report and alarm queries, which build SQL text from the given
 * vehicle ids, time range and filter values and run it through the DAO.
 */
@SuppressWarnings("unchecked")
public class DetailedVehicleServiceImpl implements DetailedVehicleService {

	@Resource
	private ToolDao toolDao;

	public List<DailyReport> allReportDay(String ids, String begTime, String endTime) {
		StringBuilder sb = new StringBuilder();
		sb.append("select  id as id,vehicleid as vhcid, addoil,leakoil,begin_oil,end_oil,begin_dis,end_dis,createtime from daily_report where "
						+ "createtime>'").append(begTime).append("'").append(" and createtime<'").append(endTime).
				append("'  and vehicleid in ").append(ids);
		String sql = sb.toString();
		List<DailyReport> list = toolDao.findSQL(sql, new DailyReport());
		return list;
	}
	
	public List<AccForm> getDetailAlarmCount(String ids,String begTime, String endTime,String type,String param) {
		String sql="";
		if(type.equals("all")){
			StringBuilder sb = new StringBuilder();
			sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,COUNT(VehicleID) as acccount,1 as datetype from VhcAlarm a inner join Vehicle b  on a.VehicleID=b.ID where recvtime >'").append(begTime)
					.append("' and recvtime <'").append(endTime).append("'  and VehicleID in ")
					.append(ids).append(" and cstate like '%").append(param)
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
	
	public List<AccOilForm> AccOil(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,sum([minutes]) as acccount,sum(s_oil) as oil,1 as datetype from acc_state a inner join Vehicle b  on a.VehicleID=b.ID  where begin_time >'").append(btime).append("' and   end_time <'")
		  .append(etime).append("' and VehicleID in ").append(carids).append(" group by VehicleID,b.车牌号码  order by acccount DESC");
		String sql = sb.toString();
		List<AccOilForm> list = toolDao.findSQL(sql, new AccOilForm());
		return list;
	}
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
	
	public List<AccDateReport> loadAccDateReport(String carids,String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT MAX(a.id) as id,MAX(a.VehicleID) as vhcid,MAX(b.车牌号码) as vhcCode ,CONVERT(varchar(100), MAX(a.begin_time), 20) as beginTime,CONVERT(varchar(100),MAX(a.end_TIME), 20) AS endTime,MAX([minutes]) as times,round(CASE MAX([minutes]) when 0 THEN 0 else abs(MAX(a.s_oil))/MAX([minutes])*60  end,2) as hourOil,MAX(cstate) as cstate,MAX(distance) as distance,MAX(a.s_oil) as oil,MAX(begin_posinfo) as beginPso,MAX(end_posinfo) as endPso from acc_state a LEFT JOIN Vehicle b  on a.VehicleID=b.ID where  ((a.begin_time >='").append(btime).append("' and a.begin_time <'").append(etime).append("') or (a.end_time>'").append(btime).append("' and a.end_time<='").append(etime).append("')) ").append("and a.vehicleid in ").append(carids).append("  GROUP BY a.VehicleID,begin_time Order by vhcid,beginTime desc");
		String sql = sb.toString();
		List<AccDateReport> list =  new ArrayList<AccDateReport>();
		try{
			list = toolDao.findSQL(sql, new AccDateReport());
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return list;
	}
	
	public List<AccReport> loadAccDate(String tids,String btime, String etime,String kc) {
		StringBuilder sb = new StringBuilder();
		String sql="";
		if(kc!=null&&!kc.equals("")){
			if(kc.equals("kc")){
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
	
	public List<DetailAlarm> getDetailAlarm(String ids,String begTime, String endTime,String type,String param) {
		String sql="";
		if(type.equals("all")){
			StringBuilder sb = new StringBuilder();
			sb.append("SELECT  a.id as id ,VehicleID as vehicleID,driver as driver,recvtime as recvtime,veo as veo,direct as direct,av as av,cstate as cstate,posinfo as posinfo ,B.车牌号码 as vname"
					+" FROM VhcAlarm a  inner join Vehicle b  on a.VehicleID=b.ID where recvtime>'")
					.append(begTime).append("'").append(" and recvtime<'")
					.append(endTime).append("'  and vehicleid in ").append(ids)
					.append(" and cstate like '%").append(param).append("%' ")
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
	
}
