package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DisInfoForm;
import cn.lantaria.exstatic.bean.IotForm;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.vnameFloat;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

/**
 * Builds the SQL text for daily report, traffic distance, online statistics,
 * dispatch and IoT queries and runs it through the shared tool DAO.
 */
public class DetailedVehicleServiceImpl implements DetailedVehicleService {

	@Resource
	private ToolDao toolDao;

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

	@Override
	public List<DailyReportNew> getDailyReportEnd(String dbName,
			String tableName, String ids) {
		String[] idArray = ids.split(",");
		// one row per requested vehicle id
		int idCount = idArray.length;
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
				+ "as a where a.cn =1 order by vname";
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;

	}

	@Override
	public List<DailyReportNew> getDailyReportCar(String ids) {
		String sql = "select max(b.ID) as id ,max(b.ID) as vid,0 as totaldistance,max(b.车牌号码) as vname,0 as oil,'' as recvtime, '' as cstate ,'' as posinfo ,max(c.姓名) as cname,max(e.组名) as gname  from"
				+ " Vehicle  b inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on b.ID = d.VehicleID "
				+ "inner join [Group] e on d.GroupID= e.ID where b.ID in " + ids + " GROUP BY b.id";
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}
	

	@Override
	public List<DisInfoForm> getDispatchInfo(String ids, String btime,
			String etime) {
		List<DisInfoForm> list = null;
		if(ids == null || ids.equals("")){
			ids = "(0)";
		}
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

	
}
