/*
 * Builds SQL text for a vehicle-tracking report layer and runs it through the injected ToolDao,
 * with one public method per report, count or edit. Most methods splice a time range, a
 * parenthesised id list such as "(12,5,7)" and optional keyword filters into one statement, then
 * pass it to findSQL with an empty instance of the row bean and return the rows unchanged. A few
 * read raw Object[] rows and build beans or JSON strings themselves. Position, temperature and
 * fuel-curve queries read a per-day table named by dbName and tableName and join
 * gserver_synth.dbo.Vehicle; the rest read shared tables such as VhcAlarm, daily_report,
 * overspeed_info, carstop_info and VhcOutLine. Private helpers supply shared WHERE fragments, the
 * alarm-thinning interval, the first id of a list, an id base per day table and the start of the
 * current month.
 */
package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.JkVhcAlarm;
import cn.lantaria.exstatic.bean.MonDisReport;
import cn.lantaria.exstatic.bean.MonReport;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.PositionForm;
import cn.lantaria.exstatic.bean.TaskForm;
import cn.lantaria.exstatic.bean.TshuForm;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.VhcTask;
import cn.lantaria.exstatic.bean.YlcstjForm;
import cn.lantaria.exstatic.bean.dayOil;
import cn.lantaria.exstatic.bean.gpsBean;
import cn.lantaria.exstatic.bean.mailForm;
import cn.lantaria.exstatic.bean.oilDv;
import cn.lantaria.exstatic.bean.oilDvb;
import cn.lantaria.exstatic.bean.oil_Daily;
import cn.lantaria.exstatic.bean.overspeed;
import cn.lantaria.exstatic.bean.vhcOnline;
import cn.lantaria.exstatic.bean.vnameFloat;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Resource;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.CmdForm;
import cn.lantaria.exstatic.bean.DzwlForm;
import cn.lantaria.exstatic.bean.EquShowForm;
import cn.lantaria.exstatic.bean.EquipmentInfoForm;
import cn.lantaria.exstatic.bean.Mark;
import cn.lantaria.exstatic.bean.NewAddOrLeakOil;
import cn.lantaria.exstatic.bean.NewAddOrLeakOilInfo;
import cn.lantaria.exstatic.bean.NewDzwlFr;
import cn.lantaria.exstatic.bean.NewOverSpeedtwo;
import cn.lantaria.exstatic.bean.ObdysForm;
import cn.lantaria.exstatic.bean.PhbbForm;
import cn.lantaria.exstatic.bean.QuyubjForm;
import cn.lantaria.exstatic.bean.SweeperForm;
import cn.lantaria.exstatic.bean.TiJianForm;
import cn.lantaria.exstatic.bean.TkbbForm;
import cn.lantaria.exstatic.bean.YcForm;
import cn.lantaria.exstatic.bean.ZfzCountForm;
import cn.lantaria.exstatic.bean.ZfzForm;
import cn.lantaria.exstatic.bean.history;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.opendoor;
import cn.lantaria.exstatic.bean.overdue;
import java.util.Date;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.Boil;
import cn.lantaria.exstatic.bean.ByInfraredRay;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DayWl;
import cn.lantaria.exstatic.bean.DistanceForm;
import cn.lantaria.exstatic.bean.EngineOil;
import cn.lantaria.exstatic.bean.Hira;
import cn.lantaria.exstatic.bean.NewPosition;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.NewStopOrStartInfo;
import cn.lantaria.exstatic.bean.Operation;
import cn.lantaria.exstatic.bean.OperatstatisForm;
import cn.lantaria.exstatic.bean.SpeedWearForm;
import cn.lantaria.exstatic.bean.VehicleInfo;
import cn.lantaria.exstatic.bean.VhcOutLineForm;
import cn.lantaria.exstatic.util.StaticHelper;
import java.util.Calendar;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * The only state is the ToolDao reference, so calls are independent of each other. The one place
 * where one public method depends on another is getoverspeedCount, which calls getoverspeedAlarm
 * with the same arguments to recount thinned alarms.
 */
public class DetailedVehicle_1ServiceImpl implements DetailedVehicle_1Service {


	/**
	 * Every method goes through this DAO. Three calls are used: findSQL with a bean instance,
	 * which returns typed rows; findSQL with only SQL, which returns raw rows as Object[] (or
	 * plain values for single-column queries, as getdz and onlineCount read them); and doSql,
	 * whose int result the write methods compare with 1 or 0 as an affected-row count.
	 */
	@Resource
	private ToolDao toolDao;

	//加油(otype=0)、漏油(otype=1)明细
	@Override
	public List<oilDv> getoil(String carids, String btime, String etime, int otype) {
		// btime and etime are spliced as quoted literals and compared in SQL as datetimes, so they
		// must be in a form the database converts, such as yyyy-MM-dd HH:mm:ss. Both bounds are
		// exclusive here. carids is spliced verbatim after "in", so it must already carry its
		// parentheses.
		StringBuilder sb = new StringBuilder();
		// The final ORDER BY keeps vehicles in the order they appear in carids. CharIndex finds
		// each vehicle id's text inside the carids string: for "(12,5,7)", id 12 sorts at position
		// 2, id 5 at 5 and id 7 at 7. Rows of one vehicle then follow createtime. The same
		// ordering idiom recurs throughout the file wherever the caller's vehicle order must be
		// kept.
		sb.append("select o.id as id,o.vhcid as vid,o.type as otype,CONVERT(varchar(100),o.createtime,120) as createtime,o.oildv as oildv,")
			.append("o.posinfo as posinfo,o.cstate as cstate,o.oil as oil,o.distance as distance,o.totaldistance as totaldistance,o.veo as veo,")
			.append("b.车牌号码 as vname,o.boil as boil,o.money as money,o.payer as payer from oil_vhc_dv o inner join Vehicle b on o.vhcid=b.ID ")
			.append("where o.createtime>'").append(btime).append("' and o.createtime<'").append(etime)
			.append("' and o.type=").append(otype).append(" and o.vhcid in ").append(carids)
			.append(" Order by CharIndex(Rtrim(cast(o.vhcid as nvarchar(30))),'").append(carids).append("'),o.createtime");
		String sql = sb.toString();
		// CONVERT style 120 in the select list turns createtime into yyyy-mm-dd hh:mi:ss text. As
		// a result, the bean receives a fixed-width string that sorts like the time, not a date
		// object.
		List<oilDv> list = toolDao.findSQL(sql, new oilDv());
		return list;
	}

	//每车加油(otype=0)、漏油(otype=1)合计
	@Override
	public List<oilDvb> getoilall(String carids, String btime, String etime, int otype) {
		StringBuilder sb = new StringBuilder();
		// Sums oildv per vehicle over the exclusive range. max() around the plate only lifts that
		// column out of the grouping by o.vhcid. The sort puts the largest total first.
		sb.append("select o.vhcid as vid,sum(o.oildv) as oildv,max(b.车牌号码) as vname from oil_vhc_dv o inner join Vehicle b on o.vhcid=b.ID ")
			.append("where o.createtime>'").append(btime).append("' and o.createtime<'").append(etime)
			.append("' and o.type=").append(otype).append(" and o.vhcid in ").append(carids)
			.append(" group by o.vhcid order by oildv DESC");
		String sql = sb.toString();
		// 加油、漏油两次查询同一辆车, 不作为实体载入(否则第二次取到第一次的缓存对象)
		List<Object[]> rows = toolDao.findSQL(sql);
		List<oilDvb> list = new ArrayList<oilDvb>();
		// Column positions follow the select list: row[0] is the vehicle id, row[1] the sum and
		// row[2] the plate. Reading through Number accepts whatever numeric type the driver
		// returns for each column.
		for (Object[] row : rows) {
			oilDvb od = new oilDvb();
			od.setVid(((Number) row[0]).intValue());
			// SUM yields null when every oildv in a group is null; that case is stored as 0f
			// rather than failing on unboxing.
			od.setOildv(row[1] == null ? 0f : ((Number) row[1]).floatValue());
			od.setVname((String) row[2]);
			list.add(od);
		}
		return list;
	}

	/**
	 * Single-vehicle form of getoilall. The id is an int, so no list parentheses are involved.
	 * With one vehicle the result has at most one row, and none when that vehicle has no matching
	 * records in the range.
	 */
	@Override
	public List<oilDvb> getoilallByVid(int vid, String btime, String etime, int otype) {
		StringBuilder sb = new StringBuilder();
		sb.append("select o.vhcid as vid,sum(o.oildv) as oildv,max(b.车牌号码) as vname from oil_vhc_dv o inner join Vehicle b on o.vhcid=b.ID ")
			.append("where o.createtime>'").append(btime).append("' and o.createtime<'").append(etime)
			.append("' and o.type=").append(otype).append(" and o.vhcid = ").append(vid)
			.append(" group by o.vhcid");
		String sql = sb.toString();
		List<Object[]> rows = toolDao.findSQL(sql);
		List<oilDvb> list = new ArrayList<oilDvb>();
		// Same manual mapping and null-sum handling as getoilall, for the same reason.
		for (Object[] row : rows) {
			oilDvb od = new oilDvb();
			od.setVid(((Number) row[0]).intValue());
			od.setOildv(row[1] == null ? 0f : ((Number) row[1]).floatValue());
			od.setVname((String) row[2]);
			list.add(od);
		}
		return list;
	}

	//非法行驶次数
	@Override
	public List<VhcAlarm> getfeifa(String carids, String btime, String etime) {
		// Counts, per vehicle, the alarms whose cstate contains the marker text in the LIKE
		// pattern; the count lands in VhcAlarm's acccount property. Vehicles without such alarms
		// are absent rather than zero, because the query starts from VhcAlarm. The busiest vehicle
		// comes first.
		String sql = "select a.VehicleID as id,COUNT(a.VehicleID) as acccount,b.车牌号码 as vname from VhcAlarm a inner join Vehicle b "
				+ "on a.VehicleID=b.ID where a.recvtime>'" + btime + "' and a.recvtime<'" + etime + "' and a.VehicleID in "
				+ carids + " and a.cstate like '%非法行驶%' GROUP BY a.VehicleID,b.车牌号码 ORDER BY COUNT(a.VehicleID) DESC";
		List<VhcAlarm> list = toolDao.findSQL(sql, new VhcAlarm());
		return list;
	}

	@Override
	public List<VhcAlarm> getfeifaByVid(int vid, String btime, String etime) {
		// Per-vehicle variant. No ORDER BY is needed because grouping a single vehicle yields at
		// most one row.
		String sql = "select a.VehicleID as id,COUNT(a.VehicleID) as acccount,b.车牌号码 as vname from VhcAlarm a inner join Vehicle b "
				+ "on a.VehicleID=b.ID where a.recvtime>'" + btime + "' and a.recvtime<'" + etime + "' and a.VehicleID = "
				+ vid + " and a.cstate like '%非法行驶%' GROUP BY a.VehicleID,b.车牌号码";
		List<VhcAlarm> list = toolDao.findSQL(sql, new VhcAlarm());
		return list;
	}

	//非法行驶明细, av为"有效性_组名"
	@Override
	public List<DetailAlarm> getdfeifa(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// av is the validity flag as text, an underscore and the group name, or an empty name when
		// the vehicle has no group. For example, validity 1 in a group named G gives "1_G".
		sb.append("SELECT a.id as id,a.VehicleID as vehicleID,a.driver as driver,CONVERT(varchar(100),a.recvtime,120) as recvtime,a.veo as veo,")
			.append("a.direct as direct,cast(a.av as varchar(10))+'_'+ISNULL(bb.[组名],'') as av,a.cstate as cstate,a.posinfo as posinfo,b.车牌号码 as vname ")
			.append("FROM VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID ")
			.append("where a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime)
			.append("' and a.cstate like '%非法行驶%' and a.VehicleID in ").append(carids)
			.append(" Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(carids).append("'),a.recvtime");
		String sql = sb.toString();
		List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
		return list;
	}

	@Override
	public List<DetailAlarm> getdfeifaByVid(int vid, String btime, String etime) {
		// Same query as getdfeifa restricted to one vehicle, ordered by receive time only.
		StringBuilder sb = new StringBuilder();
		sb.append("SELECT a.id as id,a.VehicleID as vehicleID,a.driver as driver,CONVERT(varchar(100),a.recvtime,120) as recvtime,a.veo as veo,")
			.append("a.direct as direct,cast(a.av as varchar(10))+'_'+ISNULL(bb.[组名],'') as av,a.cstate as cstate,a.posinfo as posinfo,b.车牌号码 as vname ")
			.append("FROM VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID ")
			.append("where a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime)
			.append("' and a.cstate like '%非法行驶%' and a.VehicleID = ").append(vid)
			.append(" Order by a.recvtime");
		String sql = sb.toString();
		List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
		return list;
	}

	//油量曲线: 每dayBteen条取一条, 加油漏油点全部保留
	@Override
	public List<oil_Daily> getoil_DailyByVid(String carids, String btime, String etime, String dbName,
			String tableName, int dayBteen) {
		// Only the first vehicle of carids is read, through firstVid. Thinning tests the table's
		// own a.id, not the computed id column. With dayBteen 5, rows whose id is 5, 10, 15 and so
		// on survive, and so does every row whose cstate contains either of the two markers. The
		// curve therefore always keeps its refuel and leak points.
		StringBuilder sb = new StringBuilder();
		// The id column is the number of seconds from a fixed base date to recvtime. Each point's
		// id is thus unique per second for one vehicle and increases with time, independent of the
		// table's own ids.
		sb.append("select DATEDIFF(second,'2000-01-01 00:00:00',a.recvtime) as id,a.VehicleID as vid,b.车牌号码 as vname,CONVERT(varchar(100),a.recvtime,120) as recvtime,")
			.append("ISNULL(a.totaldistance,0) as totaldistance,ISNULL(a.oil,0) as oil,ISNULL(a.veo,0) as ave,a.cstate as cstate,a.posinfo as posinfo,a.val1 as oil1,a.val2 as oil2 from ")
			.append(dbName).append(".dbo.").append(tableName).append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID ")
			.append("where a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime)
			.append("' and a.VehicleID = ").append(firstVid(carids))
			.append(" and (a.id%").append(dayBteen).append("=0 or a.cstate like '%加油%' or a.cstate like '%漏油%') order by a.recvtime");
		String sql = sb.toString();
		List<oil_Daily> list = toolDao.findSQL(sql, new oil_Daily());
		return list;
	}

	@Override
	public List<oil_Daily> getoil_DailyByVidAllDay(String carids, String dbName, String tableName, int dayBteen) {
		// Whole-day form: there is no time bound, and rows whose oil is 0 or below are dropped.
		// The first-vehicle rule, the thinning and the marker rules are the same as in
		// getoil_DailyByVid.
		StringBuilder sb = new StringBuilder();
		sb.append("select DATEDIFF(second,'2000-01-01 00:00:00',a.recvtime) as id,a.VehicleID as vid,b.车牌号码 as vname,CONVERT(varchar(100),a.recvtime,120) as recvtime,")
			.append("ISNULL(a.totaldistance,0) as totaldistance,ISNULL(a.oil,0) as oil,ISNULL(a.veo,0) as ave,a.cstate as cstate,a.posinfo as posinfo,a.val1 as oil1,a.val2 as oil2 from ")
			.append(dbName).append(".dbo.").append(tableName).append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID ")
			.append("where a.oil>0 and a.VehicleID = ").append(firstVid(carids))
			.append(" and (a.id%").append(dayBteen).append("=0 or a.cstate like '%加油%' or a.cstate like '%漏油%') order by a.recvtime");
		String sql = sb.toString();
		List<oil_Daily> list = toolDao.findSQL(sql, new oil_Daily());
		return list;
	}

	//温度: duration(分钟)为取点间隔, 为空时全部; 高于tph或低于tpl的点全部保留
	@Override
	public List<gpsBean> getTempByVid(int vid, String btime, String etime, String dbName, String tableName, int tph,
			int tpl, int otype, String duration) {
		// The three-part name db.dbo.table lets the statement read a day table in another
		// database. The Vehicle join names gserver_synth explicitly for the same reason.
		String table = dbName + ".dbo." + tableName;
		int interval = 0;
		// A null duration (trim throws) or blank or non-numeric text ends in the catch and leaves
		// interval at 0, which disables thinning. A negative number also leads to no thinning,
		// because only interval > 0 adds the clause.
		try {
			interval = Integer.parseInt(duration.trim());
		} catch (Exception e) {
			interval = 0;
		}
		StringBuilder sb = new StringBuilder();
		sb.append("select DATEDIFF(second,'2000-01-01 00:00:00',a.recvtime) as id,ISNULL(a.totaldistance,0) as totaldistance,ISNULL(a.oil,0) as oil,ISNULL(a.temperature,0) as temp,CONVERT(varchar(100),a.recvtime,120) as recvtime,")
			.append("b.车牌号码 as vname,a.lng as lng,a.lat as lat,a.cstate as cstate,a.veo as ave,a.temp1 as temp1,a.temp2 as temp2,")
			.append("a.temp3 as temp3,a.temp4 as temp4,a.posinfo as posinfo from ").append(table)
			.append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID where a.VehicleID = ").append(vid)
			.append(" and a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime).append("'");
		// With interval > 0, the subquery groups the vehicle's points by whole minutes since btime
		// divided by interval and keeps the smallest table id of each bucket. With interval 10,
		// minutes 0-9 form bucket 0 and minutes 10-19 bucket 1. Points above tph or below tpl are
		// OR-ed in, so out-of-range temperatures are never thinned away.
		if (interval > 0) {
			sb.append(" and (a.id in (select min(c.id) as mid from ").append(table).append(" c where c.VehicleID = ").append(vid)
				.append(" and c.recvtime>'").append(btime).append("' and c.recvtime<'").append(etime)
				.append("' group by (DATEDIFF(mi,'").append(btime).append("',c.recvtime)/").append(interval).append("))")
				.append(" or a.temperature>").append(tph).append(" or a.temperature<").append(tpl).append(")");
		}
		sb.append(" order by a.recvtime");
		String sql = sb.toString();
		List<gpsBean> list = toolDao.findSQL(sql, new gpsBean());
		return list;
	}

	@Override
	public List<gpsBean> getTempByVidAllDay(int vid, String dbName, String tableName, int tph, int tpl) {
		// Whole-table variant: no time range and no thinning. As a result, tph and tpl do not
		// affect the query.
		StringBuilder sb = new StringBuilder();
		sb.append("select DATEDIFF(second,'2000-01-01 00:00:00',a.recvtime) as id,ISNULL(a.totaldistance,0) as totaldistance,ISNULL(a.oil,0) as oil,ISNULL(a.temperature,0) as temp,CONVERT(varchar(100),a.recvtime,120) as recvtime,")
			.append("b.车牌号码 as vname,a.lng as lng,a.lat as lat,a.cstate as cstate,a.veo as ave,a.temp1 as temp1,a.temp2 as temp2,")
			.append("a.temp3 as temp3,a.temp4 as temp4,a.posinfo as posinfo from ").append(dbName).append(".dbo.").append(tableName)
			.append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID where a.VehicleID = ").append(vid)
			.append(" order by a.recvtime");
		String sql = sb.toString();
		List<gpsBean> list = toolDao.findSQL(sql, new gpsBean());
		return list;
	}

	//超速明细: 速度不低于sp, 持续不少于durationTime秒; minutes为秒数
	@Override
	public List<overspeed> getoverspeed(String carids, String btime, String etime, int sp, int durationTime) {
		StringBuilder sb = new StringBuilder();
		// An event is kept only when it starts after btime and ends before etime; events that
		// straddle either bound are dropped. The thresholds are maxoversp >= sp and a length of at
		// least durationTime seconds. With sp 80 and durationTime 30, an event peaking at 85 for
		// 40 s is kept and one peaking at 85 for 20 s is not. Null limits and road levels are
		// returned as 0 and an empty string.
		sb.append("select a.id as id,vhc.车牌号码 as vname,ISNULL(bb.[组名],'') as groupName,CONVERT(varchar(100),a.begin_time,120) as btime,")
			.append("CONVERT(varchar(100),a.end_time,120) as etime,DATEDIFF(second,a.begin_time,a.end_time) as minutes,a.overspEvDis as distance,")
			.append("a.maxoversp as maxoversp,a.minoversp as minoversp,a.av_sp as av_sp,a.posinfo as posinfo,ISNULL(a.veolimited,0) as veolimited,ISNULL(a.roadlevel,'') as roadlevel ")
			.append("from overspeed_info a inner join Vehicle vhc on a.vhcid=vhc.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on a.vhcid=bb.VehicleID ")
			.append("where a.begin_time>'").append(btime).append("' and a.end_time<'").append(etime).append("' and a.vhcid in ").append(carids)
			.append(" and a.maxoversp>=").append(sp).append(" and DATEDIFF(second,a.begin_time,a.end_time)>=").append(durationTime)
			.append(" Order by CharIndex(Rtrim(cast(a.vhcid as nvarchar(30))),'").append(carids).append("'),a.begin_time");
		String sql = sb.toString();
		List<overspeed> list = toolDao.findSQL(sql, new overspeed());
		return list;
	}

	@Override
	public List<overspeed> getoverspeedByVid(int vid, String btime, String etime, int sp) {
		// Single-vehicle variant with the same bounds and speed threshold but no duration
		// threshold.
		StringBuilder sb = new StringBuilder();
		sb.append("select a.id as id,vhc.车牌号码 as vname,ISNULL(bb.[组名],'') as groupName,CONVERT(varchar(100),a.begin_time,120) as btime,")
			.append("CONVERT(varchar(100),a.end_time,120) as etime,DATEDIFF(second,a.begin_time,a.end_time) as minutes,a.overspEvDis as distance,")
			.append("a.maxoversp as maxoversp,a.minoversp as minoversp,a.av_sp as av_sp,a.posinfo as posinfo,ISNULL(a.veolimited,0) as veolimited,ISNULL(a.roadlevel,'') as roadlevel ")
			.append("from overspeed_info a inner join Vehicle vhc on a.vhcid=vhc.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on a.vhcid=bb.VehicleID ")
			.append("where a.begin_time>'").append(btime).append("' and a.end_time<'").append(etime).append("' and a.vhcid = ").append(vid)
			.append(" and a.maxoversp>=").append(sp).append(" Order by a.begin_time");
		String sql = sb.toString();
		List<overspeed> list = toolDao.findSQL(sql, new overspeed());
		return list;
	}

	//超速统计(每车): param为车辆备注, param2为限速
	@Override
	public List<NewOverSpeedone> getoverspeedDis(String carids, String btime, String etime, int sp, int durationTime) {
		StringBuilder sb = new StringBuilder();
		// Aggregates the same events as getoverspeed per vehicle: total distance, total seconds,
		// event count, highest peak, lowest minimum and the average of av_sp. The driver name
		// comes through the vehicle's DriverID. The id is the largest event id, and the sort puts
		// the vehicle that covered the most distance while speeding first.
		sb.append("select max(a.id) as id,a.vhcid as vid,max(vhc.车牌号码) as vhcCode,ISNULL(max(bb.[组名]),'') as groupName,ISNULL(max(dr.[姓名]),'') as driverName,")
			.append("ISNULL(sum(a.overspEvDis),0) as overDistance,ISNULL(sum(DATEDIFF(second,a.begin_time,a.end_time)),0) as overTime,count(a.id) as alarmCount,")
			.append("max(a.maxoversp) as maxVeo,min(a.minoversp) as minVeo,avg(a.av_sp) as avVeo,ISNULL(max(vhc.remark),'') as param,max(a.veolimited) as param2 ")
			.append("from overspeed_info a inner join Vehicle vhc on a.vhcid=vhc.ID LEFT JOIN Driver dr on vhc.DriverID=dr.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID ")
			.append("GROUP BY c.VehicleID) bb on a.vhcid=bb.VehicleID where a.begin_time>'").append(btime).append("' and a.end_time<'").append(etime)
			.append("' and a.vhcid in ").append(carids).append(" and a.maxoversp>=").append(sp)
			.append(" and DATEDIFF(second,a.begin_time,a.end_time)>=").append(durationTime)
			.append(" group by a.vhcid order by overDistance DESC");
		String sql = sb.toString();
		List<NewOverSpeedone> list = toolDao.findSQL(sql, new NewOverSpeedone());
		return list;
	}

	@Override
	public List<vnameFloat> getoverspeedDisByVid(int vid, String btime, String etime, int sp) {
		// One vnameFloat per vehicle, with the summed overspeed distance in obj. There is no
		// duration threshold here, and ISNULL turns an empty sum into 0.
		String sql = "SELECT MAX(a.id) AS id,a.vhcid AS vid,MAX(b.[车牌号码]) AS vname,ISNULL(SUM(a.overspEvDis),0) AS obj FROM overspeed_info a "
				+ "INNER JOIN Vehicle b on a.vhcid=b.ID WHERE a.begin_time>'" + btime + "' AND a.end_time<'" + etime
				+ "' AND a.vhcid = " + vid + " AND a.maxoversp>=" + sp + " GROUP BY a.vhcid";
		List<vnameFloat> list = toolDao.findSQL(sql, new vnameFloat());
		return list;
	}

	//超速报警次数(每车); dsjg为正整数时按明细的间隔合并后计数
	@Override
	public List<AccForm> getoverspeedCount(String carids, String btime, String etime, String cstate, String dsjg) {
		StringBuilder sb = new StringBuilder();
		// Counts raw alarms per vehicle whose cstate has the overspeed marker. datetype is the
		// constant 1 to fill the AccForm shape.
		sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,COUNT(a.VehicleID) as acccount,1 as datetype from VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID ")
			.append("where a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime).append("' and a.VehicleID in ").append(carids)
			.append(" and a.cstate like '%超速报警%'");
		// The optional cstate keyword narrows by a second substring; it is trimmed and placed
		// inside LIKE '%...%'.
		if (cstate != null && !cstate.trim().equals("")) {
			sb.append(" and a.cstate like '%").append(cstate.trim()).append("%'");
		}
		sb.append(" group by a.VehicleID,b.车牌号码 order by acccount DESC");
		String sql = sb.toString();
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		// When dsjg is a positive integer, each vehicle's raw count is replaced by the number of
		// thinned alarms from getoverspeedAlarm. That call re-runs the detail query with the same
		// arguments. For example, alarms at 10:00, 10:02 and 10:20 with dsjg 5 count 3 raw and 2
		// after thinning.
		if (overspeedAlarmInterval(dsjg) > 0 && list != null) {
			List<OverSpeedAlarm> osaList = getoverspeedAlarm(carids, btime, etime, cstate, dsjg);
			for (AccForm af : list) {
				int count = 0;
				for (OverSpeedAlarm osa : osaList) {
					// Matching is by plate text (vname against vhccode), not by vehicle id. The
					// nested loops cost rows times vehicles, and a vehicle whose plate matches
					// nothing ends with 0.
					if (osa.getVname().equals(af.getVhccode())) {
						count++;
					}
				}
				af.setAcccount(count);
			}
		}
		return list;
	}

	//超速报警明细; dsjg为正整数时同一车辆dsjg分钟内的报警只保留第一条
	@Override
	public List<OverSpeedAlarm> getoverspeedAlarm(String carids, String btime, String etime, String cstate, String dsjg) {
		StringBuilder sb = new StringBuilder();
		// Driver, phone, vehicle type and plate colour (cpys cast to text) come through LEFT JOINs
		// with ISNULL. Missing references therefore produce empty strings instead of dropping the
		// alarm.
		sb.append("SELECT a.id as id,b.车牌号码 as vname,ISNULL(bb.[组名],'') as groupName,ISNULL(d.[姓名],'') as driver,")
			.append("ISNULL(d.[手机号码],'') as phoneNum,CONVERT(varchar(100),a.recvtime,120) as recvtime,a.veo as veo,a.lng as lng,a.lat as lat,")
			.append("a.veolimited as veolimit,a.cstate as cstate,ISNULL(a.remark,'') as remark,ISNULL(vct.[用途],'') as type,")
			.append("ISNULL(cast(b.cpys as varchar(10)),'') as col,a.posinfo as posinfo,a.direct as direct,a.av as av ")
			.append("FROM VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN VehicleType vct on b.VehicleTypeID=vct.id LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID ")
			.append("where a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime).append("' and a.VehicleID in ").append(carids)
			.append(" and a.cstate like '%超速报警%'");
		if (cstate != null && !cstate.trim().equals("")) {
			// Single quotes in the keyword are doubled so the spliced literal stays closed.
			sb.append(" and a.cstate like '%").append(cstate.trim().replace("'", "''")).append("%'");
		}
		// Ordering by the vehicle's position in carids and then by time is what the thinning loop
		// relies on. All alarms of one vehicle arrive together and in time order.
		sb.append(" Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(carids).append("'),a.recvtime");
		String sql = sb.toString();
		List<OverSpeedAlarm> list = toolDao.findSQL(sql, new OverSpeedAlarm());
		// interval is in minutes. A null, blank, non-numeric or non-positive dsjg leaves the list
		// exactly as queried.
		int interval = overspeedAlarmInterval(dsjg);
		if (interval > 0 && list != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			List<OverSpeedAlarm> osaList = new ArrayList<OverSpeedAlarm>();
			OverSpeedAlarm last = null;
			for (OverSpeedAlarm osa : list) {
				try {
					// An alarm is kept when it is the first one, when its plate differs from the
					// last kept alarm, or when it is at least interval minutes after the last kept
					// alarm. interval * 60000L multiplies in long, turning 5 minutes into 300000
					// ms. Because last moves only on keep, the gap is measured from the kept
					// alarm. With interval 5 and alarms at 10:00, 10:03 and 10:06, the middle one
					// is dropped and 10:06 is kept.
					if (last == null || !last.getVname().equals(osa.getVname())
							|| sdf.parse(osa.getRecvtime()).getTime() - sdf.parse(last.getRecvtime()).getTime() >= interval * 60000L) {
						osaList.add(osa);
						last = osa;
					}
				} catch (ParseException e) {
					// An alarm whose time fails to parse is kept but does not become last. It
					// therefore never suppresses later alarms.
					osaList.add(osa);
				}
			}
			list = osaList;
		}
		return list;
	}

	/**
	 * Shared by getoverspeedCount and getoverspeedAlarm, so both read dsjg the same way. A null
	 * argument (trim throws) or non-numeric text returns 0. A negative number is returned
	 * unchanged, and both callers treat it like 0 because they test > 0.
	 */
	private int overspeedAlarmInterval(String dsjg) {
		try {
			return Integer.parseInt(dsjg.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	//单车位置: vtype为取点间隔(分钟), 0为全部; s为状态过滤
	@Override
	public List<PositionForm> getPositionByVid(Integer vid, String btime, String etime, String dbName, String tableName,
			Integer vtype, String s) {
		String table = dbName + ".dbo." + tableName;
		StringBuilder sb = new StringBuilder();
		// id is seconds from a fixed base date to recvtime, as in the fuel curve. Ids are
		// therefore per-second and rise with time within one vehicle. Column aliases such as
		// driect and vsible are the names PositionForm is filled under.
		sb.append("select DATEDIFF(second,'2000-01-01 00:00:00',a.recvtime) as id,b.车牌号码 as vhccode,ISNULL(bb.[组名],'') as gname,ISNULL(d.[姓名],'') as driverName,")
			.append("CONVERT(varchar(100),a.recvtime,120) as recvtime,a.lng as lng,a.lat as lat,a.veo as veo,a.direct as driect,a.av as vsible,")
			.append("a.cstate as state,a.posinfo as posinfo,a.totaldistance as totaldistance,a.temperature as temp from ").append(table)
			.append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID where a.VehicleID = ").append(vid)
			.append(" and a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime).append("'");
		// s keeps only points whose cstate contains the trimmed, quote-doubled text.
		if (s != null && !s.trim().equals("")) {
			sb.append(" and a.cstate like '%").append(s.trim().replace("'", "''")).append("%'");
		}
		// With vtype minutes, the subquery keeps the smallest table id in each vtype-minute bucket
		// counted from btime. The state filter s applies only to the outer query, so a bucket
		// whose first point fails it contributes no point at all.
		if (vtype != null && vtype > 0) {
			sb.append(" and a.id in (select min(e.id) as mid from ").append(table).append(" e where e.VehicleID = ").append(vid)
				.append(" and e.recvtime>'").append(btime).append("' and e.recvtime<'").append(etime)
				.append("' group by (DATEDIFF(mi,'").append(btime).append("',e.recvtime)/").append(vtype).append("))");
		}
		sb.append(" order by a.recvtime");
		String sql = sb.toString();
		List<PositionForm> list = toolDao.findSQL(sql, new PositionForm());
		return list;
	}

	//日行/油耗: 每车每天一条
	@Override
	public List<dayOil> getDayOil(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// daily_report is read with inclusive bounds, so the range brackets whole days. Style 23
		// reduces createtime to yyyy-mm-dd, giving one labelled row per vehicle and day. All
		// columns except cotgas are wrapped in ISNULL.
		sb.append("select a.id as id,b.车牌号码 as vname,CONVERT(varchar(100),a.createtime,23) as recvtime,ISNULL(a.distancecot,0) as distance,")
			.append("a.cotgas as oil,ISNULL(a.overcot,0) as overcot,ISNULL(a.stopcot,0) as stopcot,ISNULL(a.addoil,0) as addoil,ISNULL(a.leakoil,0) as leakoil ")
			.append("from daily_report a inner join Vehicle b on a.vehicleid=b.ID where a.createtime>='").append(btime)
			.append("' and a.createtime<='").append(etime).append("' and a.vehicleid in ").append(carids)
			.append(" Order by CharIndex(Rtrim(cast(a.vehicleid as nvarchar(30))),'").append(carids).append("'),a.createtime");
		String sql = sb.toString();
		List<dayOil> list = toolDao.findSQL(sql, new dayOil());
		return list;
	}

	@Override
	public List<dayOil> getDayOilCo(String carids, String btime, String etime) {
		// Delegates unchanged to getDayOil, so both return identical rows for the same arguments.
		return getDayOil(carids, btime, etime);
	}

	//日报表: 每车合计; id为车辆id, bgoil为设定百公里油耗, accdur为点火分钟
	@Override
	public List<DayReport> getDayReport(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Sums daily_report per vehicle and adds two side tables. ac sums acc_state minutes inside
		// the same range, and vs takes each vehicle's largest VhcSettings.oil. Both are grouped
		// per vehicle before joining, so they add one row each and do not multiply the daily rows
		// being summed; max() then only lifts their single value out of the group.
		sb.append("select a.vehicleid as id,max(b.车牌号码) as vname,ISNULL(max(bb.[组名]),'') as gname,ISNULL(max(d.[姓名]),'') as cname,")
			.append("ISNULL(sum(a.distancecot),0) as distancecot,ISNULL(sum(a.cotgas),0) as cotgas,ISNULL(sum(a.overcot),0) as overcot,")
			.append("ISNULL(sum(a.stopcot),0) as stopcot,ISNULL(sum(a.addoil),0) as addoil,ISNULL(sum(a.leakoil),0) as leakoil,")
			.append("ISNULL(max(ac.accdur),0) as accdur,ISNULL(max(vs.oil),0) as bgoil ")
			.append("from daily_report a inner join Vehicle b on a.vehicleid=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.vehicleid=bb.VehicleID ")
			.append("LEFT JOIN (select VehicleID,sum([minutes]) as accdur from acc_state where begin_time>='").append(btime)
			.append("' and end_time<='").append(etime).append("' and VehicleID in ").append(carids).append(" group by VehicleID) ac on a.vehicleid=ac.VehicleID ")
			.append("LEFT JOIN (select vhcid,max(oil) as oil from VhcSettings group by vhcid) vs on a.vehicleid=vs.vhcid ")
			.append("where a.createtime>='").append(btime).append("' and a.createtime<='").append(etime).append("' and a.vehicleid in ").append(carids)
			.append(" group by a.vehicleid Order by CharIndex(Rtrim(cast(a.vehicleid as nvarchar(30))),'").append(carids).append("')");
		String sql = sb.toString();
		List<DayReport> list = toolDao.findSQL(sql, new DayReport());
		return list;
	}

	//所选车辆及其设定百公里油耗(obj)
	@Override
	public List<vnameFloat> getdiyveo(String carids) {
		// Starts from Vehicle, so every listed vehicle appears, with obj 0 when it has no
		// settings. id and vid both carry the vehicle id. vs takes the largest oil value when a
		// vehicle has several settings rows.
		String sql = "SELECT b.ID AS id,b.ID AS vid,b.[车牌号码] AS vname,ISNULL(vs.oil,0) AS obj FROM Vehicle b "
				+ "LEFT JOIN (select vhcid,max(oil) as oil from VhcSettings group by vhcid) vs on b.ID=vs.vhcid WHERE b.ID in " + carids
				+ " Order by CharIndex(Rtrim(cast(b.ID as nvarchar(30))),'" + carids + "')";
		List<vnameFloat> list = toolDao.findSQL(sql, new vnameFloat());
		return list;
	}

	//月报表: 每车合计; bgYouHao为设定百公里油耗
	@Override
	public List<MonReport> loadMonReport(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Same per-vehicle sums and settings join as getDayReport, without the ACC-minute side
		// table. The result is in carids order rather than sorted by any total.
		sb.append("select a.vehicleid as id,max(b.车牌号码) as vname,ISNULL(max(bb.[组名]),'') as gname,ISNULL(max(d.[姓名]),'') as cname,")
			.append("ISNULL(sum(a.distancecot),0) as distancecot,ISNULL(sum(a.cotgas),0) as cotgas,ISNULL(sum(a.addoil),0) as addoil,")
			.append("ISNULL(sum(a.leakoil),0) as leakoil,ISNULL(sum(a.overcot),0) as overcot,ISNULL(sum(a.stopcot),0) as stopcot,ISNULL(max(vs.oil),0) as bgYouHao ")
			.append("from daily_report a inner join Vehicle b on a.vehicleid=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.vehicleid=bb.VehicleID ")
			.append("LEFT JOIN (select vhcid,max(oil) as oil from VhcSettings group by vhcid) vs on a.vehicleid=vs.vhcid ")
			.append("where a.createtime>='").append(btime).append("' and a.createtime<='").append(etime).append("' and a.vehicleid in ").append(carids)
			.append(" group by a.vehicleid Order by CharIndex(Rtrim(cast(a.vehicleid as nvarchar(30))),'").append(carids).append("')");
		String sql = sb.toString();
		List<MonReport> list = toolDao.findSQL(sql, new MonReport());
		return list;
	}

	//月里程: 每车每天一条, createtime为yyyyMM, days为dd
	@Override
	public List<MonDisReport> loadMonDisReport(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Style 112 renders createtime as yyyymmdd. SUBSTRING from position 7 for 2 characters
		// takes the day, and varchar(6) keeps yyyymm. A row for the fifth of a month therefore
		// gets days "05".
		sb.append("select a.id as id,b.车牌号码 as vhcCode,ISNULL(bb.[组名],'') as groupName,ISNULL(d.[姓名],'') as driverName,a.vehicleid as vehicleid,")
			.append("SUBSTRING(CONVERT(varchar(100),a.createtime,112),7,2) as days,ISNULL(a.distancecot,0) as distance,CONVERT(varchar(6),a.createtime,112) as createtime ")
			.append("from daily_report a inner join Vehicle b on a.vehicleid=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.vehicleid=bb.VehicleID ")
			.append("where a.createtime>='").append(btime).append("' and a.createtime<='").append(etime).append("' and a.vehicleid in ").append(carids)
			.append(" Order by CharIndex(Rtrim(cast(a.vehicleid as nvarchar(30))),'").append(carids).append("'),a.createtime");
		String sql = sb.toString();
		List<MonDisReport> list = toolDao.findSQL(sql, new MonDisReport());
		return list;
	}

	//趟数: 发货区(sadd)离开后下一次进入卸货区(eadd)为一趟; 区域为空时为任意区域(卸货区与发货区不同)
	//oil为离开发货区到进入卸货区的油耗, oilMass为到达发货区到离开卸货区的油耗
	@Override
	public List<TshuForm> loadTsReport(String carids, String btime, String etime, String sadd, String eadd, String s) {
		StringBuilder fh = new StringBuilder();
		if (sadd != null && !sadd.trim().equals("")) {
			// A loading fence matches either by name or by its id written as text, so "12" matches
			// fence id 12 as well as a fence named "12".
			fh.append(" and (fn.name='").append(sadd.trim().replace("'", "''")).append("' or cast(f.fencieid as varchar(20))='").append(sadd.trim().replace("'", "''")).append("')");
		}
		StringBuilder sh = new StringBuilder();
		if (eadd != null && !eadd.trim().equals("")) {
			sh.append(" and (fn2.name='").append(eadd.trim().replace("'", "''")).append("' or cast(s2.fencieid as varchar(20))='").append(eadd.trim().replace("'", "''")).append("')");
		} else {
			// Without an unloading fence, any fence other than the loading record's fence ends the
			// trip. This stops a vehicle that returns to the same fence from counting as a trip.
			sh.append(" and s2.fencieid<>f.fencieid");
		}
		// Innermost level: each VhcOutLine record f of a listed vehicle whose outtime falls in the
		// inclusive range is a loading visit. shId is the id of the first later record of the same
		// vehicle, with intotime at or after f's outtime, that passes the unloading condition.
		StringBuilder sb = new StringBuilder();
		// The inner join to s on shId drops loading visits that never reached an unloading fence.
		// The filter on s.intotime drops trips whose unloading arrival is after etime, so only
		// trips completed within the range count.
		sb.append("select x.id as id,x.vhcCode as vhcCode,x.arriveFHTime as arriveFHTime,x.leaveFHTime as leaveFHTime,x.arriveSHTime as arriveSHTime,")
			.append("x.leaveSHTime as leaveSHTime,x.ts as ts,x.dis as dis,ISNULL(x.oil,0) as oil,ISNULL(x.oilMass,0) as oilMass,")
			.append("case when x.dis<=0 then 0 else ISNULL(x.oil,0)/x.dis*100 end as aveOil,x.posinfo as posinfo from ")
			.append("(select aa.id,aa.vhcid,aa.arriveFH,v.车牌号码 as vhcCode,CONVERT(varchar(100),aa.arriveFH,120) as arriveFHTime,")
			.append("CONVERT(varchar(100),aa.leaveFH,120) as leaveFHTime,CONVERT(varchar(100),s.intotime,120) as arriveSHTime,")
			.append("CONVERT(varchar(100),s.outtime,120) as leaveSHTime,cast(ROW_NUMBER() over(partition by aa.vhcid order by aa.arriveFH) as varchar(10)) as ts,")
			.append("ISNULL(s.intoTotalDistance-aa.fhDis,0) as dis,")
			.append("(select abs(sum(t.s_oil)) from traffic t where t.vid=aa.vhcid and t.begin_time>=aa.leaveFH and t.end_time<=s.intotime) as oil,")
			.append("(select abs(sum(t.s_oil)) from traffic t where t.vid=aa.vhcid and t.begin_time>=aa.arriveFH and t.end_time<=s.outtime) as oilMass,")
			.append("ISNULL(aa.fhName,'')+'→'+ISNULL(fn3.name,'') as posinfo from ")
			.append("(select f.id,f.vhcid,f.intotime as arriveFH,f.outtime as leaveFH,f.outTotalDistance as fhDis,fn.name as fhName,")
			.append("(select top 1 s2.id from VhcOutLine s2 LEFT JOIN FenceName fn2 ON s2.fencieid = fn2.id where s2.vhcid=f.vhcid and s2.intotime>=f.outtime")
			.append(sh).append(" order by s2.intotime) as shId ")
			.append("from VhcOutLine f LEFT JOIN FenceName fn ON f.fencieid = fn.id where f.vhcid in ").append(carids)
			.append(" and f.outtime>='").append(btime).append("' and f.outtime<='").append(etime).append("'").append(fh).append(") aa ")
			.append("inner join VhcOutLine s on s.id=aa.shId inner join Vehicle v on aa.vhcid=v.id LEFT JOIN FenceName fn3 ON s.fencieid = fn3.id ")
			.append("where s.intotime<='").append(etime).append("') x")
			.append(" Order by CharIndex(Rtrim(cast(x.vhcid as nvarchar(30))),'").append(carids).append("'),x.arriveFH");
		// ts numbers trips per vehicle by loading arrival, starting at 1. dis is the odometer at
		// unloading arrival minus the odometer at loading departure. aveOil is oil per 100
		// distance units and 0 when dis is not positive; dis 50 and oil 10 give 20. The traffic
		// subqueries take abs() of each sum, so a negative total appears as positive.
		String sql = sb.toString();
		List<TshuForm> list = toolDao.findSQL(sql, new TshuForm());
		return list;
	}

	//压路次数: 每车每天一条, cs为当天正反转(往返)次数, distance为当天里程, totalDis为当天结束总里程
	@Override
	public List<YlcstjForm> loadYlcsReport(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Per-day counts of Vhc_Reversing rows are joined to the daily_report row of the same
		// vehicle and date, using style-23 date text on both sides. The inner join drops days
		// without reversing records, so cs is at least 1 in every returned row.
		sb.append("select a.id as id,b.车牌号码 as vhcCode,CONVERT(varchar(100),a.createtime,23) as recvTime,ISNULL(a.distancecot,0) as distance,")
			.append("ISNULL(a.end_dis,0) as totalDis,rr.cs as cs from daily_report a inner join Vehicle b on a.vehicleid=b.ID ")
			.append("inner join (select r.vehicleid,CONVERT(varchar(100),r.createtime,23) as rday,count(r.id) as cs from Vhc_Reversing r ")
			.append("where r.createtime>='").append(btime).append("' and r.createtime<='").append(etime).append("' and r.vehicleid in ").append(carids)
			.append(" group by r.vehicleid,CONVERT(varchar(100),r.createtime,23)) rr on rr.vehicleid=a.vehicleid and rr.rday=CONVERT(varchar(100),a.createtime,23) ")
			.append("where a.createtime>='").append(btime).append("' and a.createtime<='").append(etime).append("' and a.vehicleid in ").append(carids)
			.append(" Order by CharIndex(Rtrim(cast(a.vehicleid as nvarchar(30))),'").append(carids).append("'),a.createtime");
		String sql = sb.toString();
		List<YlcstjForm> list = toolDao.findSQL(sql, new YlcstjForm());
		return list;
	}

	//定制报表邮件
	@Override
	public Boolean savemail(mailForm mf) {
		int i = 0;
		try {
			// Quotes in mail and pageName are doubled. Numeric and time fields are spliced through
			// string concatenation, so the form's getters must return values that read correctly
			// in SQL.
			String sql = "INSERT INTO custom_mail (userid,pageid,createTime,mail,mailtotime,del,pageName,userType,serverid,times,type) VALUES ("
					+ mf.getUserid() + "," + mf.getPageid() + ",'" + mf.getCreateTime() + "','" + mf.getMail().replace("'", "''") + "','"
					+ mf.getMailToTime() + "'," + mf.getDel() + ",'" + mf.getPageName().replace("'", "''") + "'," + mf.getUserType() + ","
					+ mf.getServerid() + "," + mf.getTimes() + "," + mf.getType() + ")";
			i = toolDao.doSql(sql);
		} catch (Exception e) {
			// Any exception, including a null mail or pageName, is printed and leaves i at 0. The
			// method then returns false rather than throwing.
			e.printStackTrace();
		}
		// Success means exactly one inserted row.
		if (i == 1) {
			return true;
		}
		return false;
	}

	@Override
	public int getdz(int uid, String pagename) {
		// Counts active (del=0) subscriptions of one user for a page name. pagename must not be
		// null, since replace is called on it.
		String sql = "select count(id) from custom_mail where userid=" + uid + " and pageName='" + pagename.replace("'", "''")
				+ "' and del=0";
		List<Object> list = toolDao.findSQL(sql);
		// The single-column query comes back as plain values, so element 0 is the count. A null or
		// empty result is read as 0.
		if (list == null || list.isEmpty() || list.get(0) == null) {
			return 0;
		}
		return ((Number) list.get(0)).intValue();
	}

	@Override
	public Boolean updatemail(mailForm mf) {
		int i = 0;
		try {
			// Rewrites every column except createTime on the row whose id is mf.getId(). It
			// returns true only when exactly one row changed, so an unknown id gives false.
			String sql = "UPDATE custom_mail SET userid=" + mf.getUserid() + ",pageid=" + mf.getPageid() + ",mail='"
					+ mf.getMail().replace("'", "''") + "',mailtotime='" + mf.getMailToTime() + "',del=" + mf.getDel() + ",pageName='"
					+ mf.getPageName().replace("'", "''") + "',userType=" + mf.getUserType() + ",serverid=" + mf.getServerid() + ",times="
					+ mf.getTimes() + ",type=" + mf.getType() + " where id=" + mf.getId();
			i = toolDao.doSql(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (i == 1) {
			return true;
		}
		return false;
	}

	//多车位置: vtype为取点间隔(分钟), 0为全部
	@Override
	public List<PositionForm> getPosition(String carids, String btime, String etime, String dbName, String tableName,
			Integer vtype) {
		String table = dbName + ".dbo." + tableName;
		StringBuilder sb = new StringBuilder();
		// Multi-vehicle form of getPositionByVid with no state filter. Here id is the table's own
		// id rather than a time-derived number.
		sb.append("select a.id as id,b.车牌号码 as vhccode,ISNULL(bb.[组名],'') as gname,ISNULL(d.[姓名],'') as driverName,")
			.append("CONVERT(varchar(100),a.recvtime,120) as recvtime,a.lng as lng,a.lat as lat,a.veo as veo,a.direct as driect,a.av as vsible,")
			.append("a.cstate as state,a.posinfo as posinfo,a.totaldistance as totaldistance,a.temperature as temp from ").append(table)
			.append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID where a.VehicleID in ").append(carids)
			.append(" and a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime).append("'");
		// Buckets are per vehicle and counted in vtype minutes from btime, so each vehicle keeps
		// its own earliest point per bucket. For example, vtype 15 over a one-hour range keeps at
		// most four points per vehicle.
		if (vtype != null && vtype > 0) {
			sb.append(" and a.id in (select min(e.id) as mid from ").append(table).append(" e where e.VehicleID in ").append(carids)
				.append(" and e.recvtime>'").append(btime).append("' and e.recvtime<'").append(etime)
				.append("' group by e.VehicleID,(DATEDIFF(mi,'").append(btime).append("',e.recvtime)/").append(vtype).append("))");
		}
		sb.append(" Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(carids).append("'),a.recvtime");
		String sql = sb.toString();
		List<PositionForm> list = toolDao.findSQL(sql, new PositionForm());
		return list;
	}

	//运输明细: vehicle_Schedule每车每趟一条; gcmc工程名称, cq施工区段, gd工点, min最少等待分钟, trsType运输类型
	@Override
	public List<VhcTask> loadysmxReport(String carids, String btime, String etime, String gcmc, String cq, String gd,
			String min, String trsType) {
		StringBuilder sb = new StringBuilder();
		// Stage times are turned into style-120 text with an empty-string fallback, so missing
		// stages show blank. vhcNum numbers the schedules within each task (rw_num) by factory
		// departure, giving each truck's order within its task.
		sb.append("select vs.id as id,ISNULL(vs.fangliang,0) as fangliang,ISNULL(CONVERT(varchar(100),vs.outFacTime,120),'') as outFacTime,")
			.append("ISNULL(CONVERT(varchar(100),vs.intoBulTime,120),'') as intoBulTime,ISNULL(CONVERT(varchar(100),vs.outBulTime,120),'') as outBulTime,")
			.append("ISNULL(CONVERT(varchar(100),vs.backFacTime,120),'') as backFacTime,ISNULL(cast(vs.rw_num as varchar(20)),'') as rwdNum,")
			.append("cast(ROW_NUMBER() over(partition by vs.rw_num order by vs.outFacTime) as varchar(10)) as vhcNum,v.车牌号码 as vhcCode,")
			.append("ISNULL(d.[姓名],'') as driverName,ISNULL(t.gc_name,'') as gcName,ISNULL(t.jz_site,'') as jzRegion,ISNULL(t.bianhao,'') as biaohao,")
			.append("ISNULL(vs.gd_name,'') as gd_name,CONVERT(varchar(100),vs.createtime,120) as creatTime,ISNULL(vs.waitTime,0) as waitTime ")
			.append("from vehicle_Schedule vs inner join Vehicle v on vs.vhcid=v.id LEFT JOIN Driver d on v.DriverID=d.ID ")
			.append("LEFT JOIN Task_Concrete_diaodu t on vs.rw_num=t.rw_num where vs.vhcid in ").append(carids)
			.append(" and vs.createtime>='").append(btime).append("' and vs.createtime<='").append(etime).append("'");
		// Each optional filter is added only when non-blank. Values are trimmed and quote-doubled;
		// gcmc matches by substring, while cq, gd and trsType must match exactly.
		if (gcmc != null && !gcmc.trim().equals("")) {
			sb.append(" and t.gc_name like '%").append(gcmc.trim().replace("'", "''")).append("%'");
		}
		if (cq != null && !cq.trim().equals("")) {
			sb.append(" and vs.cq_name='").append(cq.trim().replace("'", "''")).append("'");
		}
		if (gd != null && !gd.trim().equals("")) {
			sb.append(" and vs.gd_name='").append(gd.trim().replace("'", "''")).append("'");
		}
		// min is appended only when it is all digits, which is why it can be spliced without
		// quotes. "15" keeps schedules with a waitTime of 15 or more; anything else adds no
		// condition.
		if (min != null && min.trim().matches("\\d+")) {
			sb.append(" and vs.waitTime>=").append(min.trim());
		}
		if (trsType != null && !trsType.trim().equals("")) {
			sb.append(" and t.trs_type='").append(trsType.trim().replace("'", "''")).append("'");
		}
		sb.append(" order by vs.createtime");
		String sql = sb.toString();
		List<VhcTask> list = toolDao.findSQL(sql, new VhcTask());
		return list;
	}

	//运输统计: 用户(uid)的调度任务单, 完成方量/车次为所选车辆的运输合计; flag=1为完成
	@Override
	public List<TaskForm> loadystjReport(String carids, String btime, String etime, String rwdNum, String gcmc, String cq,
			String gd, String trsType, Integer uid) {
		StringBuilder sb = new StringBuilder();
		// Starts from the user's tasks (t.PID = uid) and left-joins trip totals for the selected
		// vehicles. A task with no trips shows 0 volume and 0 trips. The date range applies to
		// task creation only: ss sums schedules of any time.
		sb.append("select ROW_NUMBER() over(order by t.creatertime) as id,cast(t.rw_num as varchar(20)) as rwdNum,CONVERT(varchar(100),t.creatertime,23) as createTime,")
			.append("ISNULL(t.gc_name,'') as gcmc,ISNULL(t.jz_site,'') as jzSite,ISNULL(um.title,'') as markName,ISNULL(t.trs_type,'') as trsType,")
			.append("ISNULL(t.bianhao,'') as biaohao,ISNULL(t.fangliang,0) as ysFangliang,ISNULL(ss.wcFangliang,0) as wcFangliang,")
			.append("ISNULL(ss.alTime,0) as alTime,ISNULL(t.distance,0) as distance,ISNULL(t.flag,0) as flag ")
			.append("from Task_Concrete_diaodu t LEFT JOIN UserMarker um on t.gd_id=um.id LEFT JOIN ")
			.append("(select vs.rw_num,sum(vs.fangliang) as wcFangliang,count(vs.id) as alTime from vehicle_Schedule vs where vs.vhcid in ").append(carids)
			.append(" group by vs.rw_num) ss on t.rw_num=ss.rw_num where t.PID=").append(uid)
			.append(" and t.creatertime>='").append(btime).append("' and t.creatertime<='").append(etime).append("'");
		if (rwdNum != null && !rwdNum.trim().equals("")) {
			sb.append(" and cast(t.rw_num as varchar(20)) like '%").append(rwdNum.trim().replace("'", "''")).append("%'");
		}
		if (gcmc != null && !gcmc.trim().equals("")) {
			sb.append(" and t.gc_name like '%").append(gcmc.trim().replace("'", "''")).append("%'");
		}
		if (cq != null && !cq.trim().equals("")) {
			// cq keeps tasks that have at least one schedule in that section, from any vehicle,
			// not only the selected ones.
			sb.append(" and t.rw_num in (select rw_num from vehicle_Schedule where cq_name='").append(cq.trim().replace("'", "''")).append("')");
		}
		if (gd != null && !gd.trim().equals("")) {
			sb.append(" and um.title='").append(gd.trim().replace("'", "''")).append("'");
		}
		if (trsType != null && !trsType.trim().equals("")) {
			sb.append(" and t.trs_type='").append(trsType.trim().replace("'", "''")).append("'");
		}
		sb.append(" order by t.creatertime DESC");
		String sql = sb.toString();
		List<TaskForm> list = toolDao.findSQL(sql, new TaskForm());
		return list;
	}

	//当天在线情况(vhcOnline), 未上线车辆online为0
	@Override
	public List<vhcOnline> getVhcOnline(String vids, String bday, String eday) {
		StringBuilder sb = new StringBuilder();
		// aa collapses each vehicle's vhcOnline rows between bday and eday (inclusive) into
		// maxima, so online is the largest value and g_day the latest day. Vehicle is the driving
		// table, so listed vehicles without rows still appear with 0 and empty text. lastTime,
		// isenableTime and dingwei are constant empty strings that only fill the vhcOnline shape.
		sb.append("select v.id as id,v.id as vid,v.车牌号码 as vname,ISNULL(bb.GroupID,0) as gid,ISNULL(bb.[组名],'') as gname,")
			.append("ISNULL(aa.lastdaydistance,0) as lastdaydistance,ISNULL(cast(aa.g_day as varchar(20)),'') as g_day,ISNULL(aa.online,0) as online,")
			.append("ISNULL(v.GPRS号码,'') as zdh,ISNULL(mt.[类型],'') as zdxh,'' as lastTime,ISNULL(mt.name,'') as lastCaste,ISNULL(v.isenable,0) as isenable,")
			.append("'' as isenableTime,'' as dingwei from Vehicle v LEFT JOIN (select vo.vhcid,max(vo.online) as online,max(vo.g_day) as g_day,")
			.append("max(vo.lastdaydistance) as lastdaydistance from vhcOnline vo where vo.g_day>='").append(bday).append("' and vo.g_day<='").append(eday)
			.append("' and vo.vhcid in ").append(vids).append(" group by vo.vhcid) aa on v.id=aa.vhcid ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on v.id=bb.VehicleID LEFT JOIN MobileType mt on v.MobileID=mt.id ")
			.append("where v.id in ").append(vids).append(" order by v.id");
		String sql = sb.toString();
		List<vhcOnline> list = toolDao.findSQL(sql, new vhcOnline());
		return list;
	}

	//定位车辆: btime以后有数据且最后位置有效(Position_Last)
	@Override
	public List<vhcOnline> getdingwei(String vids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// A vehicle is listed only when its Position_Last receive time is at or after btime (and
		// at or before etime when one is given) and its validity column equals '1'. online is
		// fixed at 1, and dingwei carries a constant label.
		sb.append("select v.id as id,v.id as vid,v.车牌号码 as vname,ISNULL(bb.GroupID,0) as gid,ISNULL(bb.[组名],'') as gname,0 as lastdaydistance,")
			.append("CONVERT(varchar(100),pl.[接收时间],120) as g_day,1 as online,ISNULL(v.GPRS号码,'') as zdh,ISNULL(mt.[类型],'') as zdxh,")
			.append("CONVERT(varchar(100),pl.[接收时间],120) as lastTime,ISNULL(mt.name,'') as lastCaste,ISNULL(v.isenable,0) as isenable,")
			.append("'' as isenableTime,'定位' as dingwei from Position_Last pl inner join Vehicle v on pl.VehicleID=v.id ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on v.id=bb.VehicleID LEFT JOIN MobileType mt on v.MobileID=mt.id ")
			.append("where pl.VehicleID in ").append(vids).append(" and pl.[接收时间]>='").append(btime).append("'");
		// A null or blank etime leaves the range open-ended.
		if (etime != null && !etime.trim().equals("")) {
			sb.append(" and pl.[接收时间]<='").append(etime).append("'");
		}
		sb.append(" and pl.[有效性]='1' order by v.id");
		String sql = sb.toString();
		List<vhcOnline> list = toolDao.findSQL(sql, new vhcOnline());
		return list;
	}

	//不定位车辆: btime以后有数据但最后位置无效(Position_Last)
	@Override
	public List<vhcOnline> getbudingwei(String vids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Mirror of getdingwei with the validity test inverted, so the two split the vehicles that
		// reported in the window. A null validity matches neither method, because <> with null is
		// not true in SQL.
		sb.append("select v.id as id,v.id as vid,v.车牌号码 as vname,ISNULL(bb.GroupID,0) as gid,ISNULL(bb.[组名],'') as gname,0 as lastdaydistance,")
			.append("CONVERT(varchar(100),pl.[接收时间],120) as g_day,1 as online,ISNULL(v.GPRS号码,'') as zdh,ISNULL(mt.[类型],'') as zdxh,")
			.append("CONVERT(varchar(100),pl.[接收时间],120) as lastTime,ISNULL(mt.name,'') as lastCaste,ISNULL(v.isenable,0) as isenable,")
			.append("'' as isenableTime,'不定位' as dingwei from Position_Last pl inner join Vehicle v on pl.VehicleID=v.id ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on v.id=bb.VehicleID LEFT JOIN MobileType mt on v.MobileID=mt.id ")
			.append("where pl.VehicleID in ").append(vids).append(" and pl.[接收时间]>='").append(btime).append("'");
		if (etime != null && !etime.trim().equals("")) {
			sb.append(" and pl.[接收时间]<='").append(etime).append("'");
		}
		sb.append(" and pl.[有效性]<>'1' order by v.id");
		String sql = sb.toString();
		List<vhcOnline> list = toolDao.findSQL(sql, new vhcOnline());
		return list;
	}

	//监控报警明细: bjType报警类型("全部报警"为所有), glType处理情况(1全部,2已处理,其它未处理)
	@Override
	public List<JkVhcAlarm> getJkVhcAlarm(String carids, String btime, String etime, String bjType, String glType) {
		StringBuilder sb = new StringBuilder();
		// minutes and overspEvDis are constant 0 and endRecvtime is empty. This lets the query
		// fill the same JkVhcAlarm shape as getJkVhcAlarmCs.
		sb.append("SELECT a.id as id,a.VehicleID as vid,ISNULL(a.roadlevel,'') as roadlevel,ISNULL(a.veolimited,0) as veolimited,b.车牌号码 as vname,")
			.append("ISNULL(bb.[组名],'') as gname,ISNULL(mt.[类型],'') as zdxh,cast(a.av as varchar(10)) as av,ISNULL(b.车机号码,'') as simkh,a.veo as veo,")
			.append("0 as minutes,0 as overspEvDis,CONVERT(varchar(100),a.recvtime,120) as recvtime,a.cstate as cstate,a.posinfo as posinfo,")
			.append("ISNULL(a.remark,'') as remark,ISNULL(a.doAlarmPeople,'') as doAlarmPeople,ISNULL(CONVERT(varchar(100),a.doAlarmTime,120),'') as doAlarmTime,")
			.append("ISNULL(a.doAlarmWay,'') as doAlarmWay,ISNULL(a.AlarmContent,'') as AlarmContent,ISNULL(a.doAlarmResult,'') as doAlarmResult,")
			.append("ISNULL(cast(a.doAlarmStatus as varchar(10)),'') as doAlarmStatus,ISNULL(a.uploadStatus,0) as upLoadStatus,'' as endRecvtime ")
			.append("FROM VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID LEFT JOIN MobileType mt on b.MobileID=mt.id ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID ")
			.append("where a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime).append("' and a.VehicleID in ").append(carids)
			.append(jkVhcAlarmFilter(bjType, glType))
			.append(" Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(carids).append("'),a.recvtime");
		String sql = sb.toString();
		List<JkVhcAlarm> list = toolDao.findSQL(sql, new JkVhcAlarm());
		return list;
	}

	//超速报警明细: 超速时长(分钟)、超速里程、结束时间取报警所在的超速段(overspeed_info)
	@Override
	public List<JkVhcAlarm> getJkVhcAlarmCs(String carids, String btime, String etime, String bjType, String glType) {
		StringBuilder sb = new StringBuilder();
		// The overspeed_info join matches segments of the same vehicle whose span contains the
		// alarm time. An alarm inside no segment gets 0 and empty values, and one inside two
		// overlapping segments appears once per segment. minutes divides seconds by 60.0 to keep
		// fractions: 90 s gives 1.5.
		sb.append("SELECT a.id as id,a.VehicleID as vid,ISNULL(a.roadlevel,'') as roadlevel,ISNULL(a.veolimited,0) as veolimited,b.车牌号码 as vname,")
			.append("ISNULL(bb.[组名],'') as gname,ISNULL(mt.[类型],'') as zdxh,cast(a.av as varchar(10)) as av,ISNULL(b.车机号码,'') as simkh,a.veo as veo,")
			.append("ISNULL(DATEDIFF(second,o.begin_time,o.end_time)/60.0,0) as minutes,ISNULL(o.overspEvDis,0) as overspEvDis,")
			.append("CONVERT(varchar(100),a.recvtime,120) as recvtime,a.cstate as cstate,a.posinfo as posinfo,")
			.append("ISNULL(a.remark,'') as remark,ISNULL(a.doAlarmPeople,'') as doAlarmPeople,ISNULL(CONVERT(varchar(100),a.doAlarmTime,120),'') as doAlarmTime,")
			.append("ISNULL(a.doAlarmWay,'') as doAlarmWay,ISNULL(a.AlarmContent,'') as AlarmContent,ISNULL(a.doAlarmResult,'') as doAlarmResult,")
			.append("ISNULL(cast(a.doAlarmStatus as varchar(10)),'') as doAlarmStatus,ISNULL(a.uploadStatus,0) as upLoadStatus,")
			.append("ISNULL(CONVERT(varchar(100),o.end_time,120),'') as endRecvtime ")
			.append("FROM VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID LEFT JOIN MobileType mt on b.MobileID=mt.id ")
			.append("LEFT JOIN overspeed_info o on o.vhcid=a.VehicleID and o.begin_time<=a.recvtime and o.end_time>=a.recvtime ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID ")
			.append("where a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime).append("' and a.VehicleID in ").append(carids)
			.append(jkVhcAlarmFilter(bjType, glType))
			.append(" Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(carids).append("'),a.recvtime");
		String sql = sb.toString();
		List<JkVhcAlarm> list = toolDao.findSQL(sql, new JkVhcAlarm());
		return list;
	}

	//每车报警次数
	@Override
	public List<AccForm> getJkVhcAlarmCount(String carids, String btime, String etime, String bjType, String glType) {
		StringBuilder sb = new StringBuilder();
		// Counts alarms per vehicle with the same type and handling filters as the two detail
		// queries, so each count matches the number of detail rows for that vehicle.
		sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,COUNT(a.VehicleID) as acccount,1 as datetype from VhcAlarm a ")
			.append("inner join Vehicle b on a.VehicleID=b.ID where a.recvtime>'").append(btime).append("' and a.recvtime<'").append(etime)
			.append("' and a.VehicleID in ").append(carids).append(jkVhcAlarmFilter(bjType, glType))
			.append(" group by a.VehicleID,b.车牌号码 order by acccount DESC");
		String sql = sb.toString();
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	/**
	 * Returns a WHERE tail that assumes the alarm table is aliased a. A blank or null bjType, or
	 * the literal that means all alarm types, adds no type condition. Otherwise the trimmed,
	 * quote-doubled type is matched as a substring of cstate.
	 */
	private String jkVhcAlarmFilter(String bjType, String glType) {
		StringBuilder sb = new StringBuilder();
		if (bjType != null && !bjType.trim().equals("") && !bjType.equals("全部报警")) {
			sb.append(" and a.cstate like '%").append(bjType.trim().replace("'", "''")).append("%'");
		}
		// glType "2" keeps handled alarms only, and "1" adds nothing. Any other value, null
		// included, keeps unhandled alarms. ISNULL is needed in that branch because LIKE on a null
		// result would be unknown, and alarms never handled would otherwise vanish from the list.
		if ("2".equals(glType)) {
			sb.append(" and a.doAlarmResult like '%已处理%'");
		} else if (!"1".equals(glType)) {
			sb.append(" and ISNULL(a.doAlarmResult,'') not like '%已处理%'");
		}
		return sb.toString();
	}

	/**
	 * 日志报表：所选客户下用户的操作记录
	 */
	@Override
	public List<history> gethistoryAll(String btime, String etime, String ids, String uname) {
		StringBuilder sb = new StringBuilder();
		// ids is a parenthesised list of client ids. The subquery turns it into the ids of users
		// belonging to those clients. The time bounds are exclusive.
		sb.append("SELECT id,loginuser as userName,CONVERT(varchar(100),createTime,120) as createTime,operation as content,result from ")
				.append(" history where userid in (SELECT id from [User] where clientID in ").append(ids)
				.append(") and createTime >'").append(btime).append("' and createtime<'").append(etime).append("'");
		// uname matches loginuser as a substring; a null or empty uname lists every user's
		// entries.
		if (uname != null && !uname.equals("")) {
			sb.append(" and loginuser like '%").append(uname.replace("'", "''")).append("%'");
		}
		sb.append(" order by createtime desc");
		String sql = sb.toString();
		List<history> list = toolDao.findSQL(sql, new history());
		return list;
	}

	/**
	 * 报警审核：报警时刻在当日GPS表中有该车的定位记录则确认(doAlarmStatus=2)，否则视为无效报警(doAlarmStatus=0)
	 */
	@Override
	public boolean shenhe(int id, String dataBaseName, String tableName, loginUser u) {
		// Counts points in the given day table that belong to the same vehicle and carry exactly
		// the alarm's recvtime. Equality on datetime means a point one second off does not count.
		String sql = "SELECT COUNT(g.id) FROM VhcAlarm va," + dataBaseName + ".dbo." + tableName
				+ " g WHERE g.VehicleID = va.VehicleID AND g.recvtime = va.recvtime AND va.id = " + id;
		int count = toolDao.getnewSQLCount(sql);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The review time is the application server's clock formatted as yyyy-MM-dd HH:mm:ss.
		String time = sdf.format(new Date());
		// Sets status 2 when a matching point exists and 0 otherwise. The reviewer's name is
		// quote-doubled.
		String upSql = "UPDATE VhcAlarm SET doAlarmStatus=" + (count > 0 ? 2 : 0) + ",doAlarmPeople='"
				+ u.getUserName().replace("'", "''") + "',doAlarmTime='" + time + "' where id=" + id;
		int i = toolDao.doSql(upSql);
		// true only if the alarm row exists and was updated; an unknown id updates 0 rows and
		// returns false.
		if (i == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 服务到期：flag=1 已过期(到期时间在btime与etime之间)，否则即将到期(现在到etime之间)
	 */
	@Override
	public List<overdue> getoverdue(String ids, String btime, String etime, int flag) {
		StringBuilder sb = new StringBuilder();
		// state compares overduetime with the database clock at query time, so its label does not
		// depend on flag. Vehicles whose del is not 0 are excluded.
		sb.append("SELECT v.id as id,v.id as vid,v.车牌号码 as vname,bb.gname as gname,d.[姓名] as driverName,d.[手机号码] as phoneNum,")
				.append("v.[GPRS号码] as sbid,v.[车机号码] as simkh,CONVERT(varchar(100),v.installtime,120) as azdate,")
				.append("CONVERT(varchar(100),v.overduetime,120) as dqdate,CONVERT(varchar(100),pl.[接收时间],120) as ztime,")
				.append("case when v.overduetime<GETDATE() then '已过期' else '未过期' end as state,v.remark as remark ")
				.append("FROM Vehicle v LEFT JOIN Driver d ON v.DriverID = d.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as gname ")
				.append("FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID group by c.VehicleID) bb ON v.id = bb.VehicleID ")
				.append("LEFT JOIN Position_Last pl ON v.id = pl.VehicleID WHERE v.del=0 and v.id in ").append(ids);
		// flag 1 uses the caller's inclusive range. Any other value ignores btime and starts from
		// GETDATE(), listing vehicles due between now and etime.
		if (flag == 1) {
			sb.append(" and v.overduetime>='").append(btime).append("' and v.overduetime<='").append(etime).append("'");
		} else {
			sb.append(" and v.overduetime>=GETDATE() and v.overduetime<='").append(etime).append("'");
		}
		sb.append(" order by v.overduetime");
		String sql = sb.toString();
		List<overdue> list = toolDao.findSQL(sql, new overdue());
		return list;
	}

	/**
	 * 车门开关报表
	 */
	@Override
	public List<opendoor> getopendoor(String ids, String btime, String etime) {
		// Keeps every alarm whose cstate contains the single character in the LIKE pattern, with
		// inclusive bounds. The LEFT JOIN to Vehicle keeps alarms even when the vehicle row is
		// missing, leaving a null plate.
		String sql = "SELECT va.id as id,va.VehicleID as vid,v.车牌号码 as vname,bb.gname as gname,CONVERT(varchar(100),va.recvtime,120) as recvtime,"
				+ "va.veo as veo,va.cstate as cstate,va.posinfo as posinfo FROM VhcAlarm va LEFT JOIN Vehicle v ON va.VehicleID = v.id "
				+ "LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as gname FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID group by c.VehicleID) bb "
				+ "ON va.VehicleID = bb.VehicleID WHERE va.VehicleID in " + ids + " and va.recvtime>='" + btime + "' and va.recvtime<='" + etime
				+ "' and va.cstate like '%门%' order by va.VehicleID,va.recvtime";
		List<opendoor> list = toolDao.findSQL(sql, new opendoor());
		return list;
	}

	/**
	 * 停车报表统计(各车停车时长)
	 */
	@Override
	public List<AccForm> getTcbbData(String ids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Sums stop minutes per vehicle over stops lying fully inside the exclusive range;
		// zero-length stops are ignored. acccount carries minutes here, not a count, and the
		// longest total comes first.
		sb.append("SELECT ci.vhcid as id,b.车牌号码 as vhccode,sum([minutes]) as acccount,1 as datetype from carstop_info ci inner join Vehicle b  on ci.vhcid=b.ID where begin_time >'")
				.append(btime).append("' and end_time <'").append(etime).append("' and [minutes]>0 and vhcid in ").append(ids)
				.append(" group by ci.vhcid,b.车牌号码  order by acccount DESC");
		String sql = sb.toString();
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	/**
	 * 停车明细：停车时长不少于mint分钟(endPso为车队名)
	 */
	@Override
	public List<AccReport> getTcData(String tids, String btime, String etime, Integer mint) {
		StringBuilder sb = new StringBuilder();
		// Stops must lie fully inside the inclusive range and last at least mint minutes; the
		// [minutes]>0 condition still drops empty stops when mint is 0. hourOil, cstate and
		// distance are constants filling the AccReport shape, and beginPso is the stop address.
		sb.append("SELECT ci.id as id,ci.vhcid as vhcid,v.车牌号码 as vhcCode,CONVERT(varchar(100), ci.begin_time, 120) as beginTime,CONVERT(varchar(100),ci.end_time, 120) AS endTime,")
				.append("[minutes] as times,0 as hourOil,'' as cstate,0 as distance,ISNULL(ci.posinfo,'') as beginPso,ISNULL(gg.gname,'') as endPso from carstop_info ci inner join Vehicle v on ci.vhcid = v.ID ")
				.append("LEFT JOIN (select max(a.GroupID) as groupid,a.VehicleID,max(b.[组名]) as gname FROM VehicleGroup a LEFT JOIN [Group] b ON a.GroupID = b.ID GROUP BY a.vehicleid) gg ON ci.vhcid = gg.vehicleid ")
				.append("where ci.begin_time >='").append(btime).append("' and ci.end_time<='").append(etime).append("' and [minutes]>0 and [minutes]>=").append(mint)
				.append(" and ci.vhcid in ").append(tids).append(" Order by ci.vhcid,ci.begin_time");
		String sql = sb.toString();
		List<AccReport> list = toolDao.findSQL(sql, new AccReport());
		return list;
	}

	/**
	 * 远程体检报表(OBD数据项)
	 */
	@Override
	public List<TiJianForm> getTiJianData(String ids, String btime, String etime) {
		// recvTime and gpsTime are both creattime. Rows come per vehicle, newest first, one row
		// per OBD key reading.
		String sql = "SELECT vk.id as id,vh.[车牌号码] as vhcCode,CONVERT(varchar(100),vk.creattime,120) as recvTime,CONVERT(varchar(100),vk.creattime,120) as gpsTime,"
				+ "vk.[OBDkey] as oBDkey,vk.obdvalue as oBDvalue from VHC_OBD_KEY_GHT vk,vehicle vh where vk.vhcid = vh.id and vk.creattime>'"
				+ btime + "' and vk.creattime<'" + etime + "' and vk.vhcid in " + ids + " order by vk.vhcid,vk.creattime desc";
		List<TiJianForm> list = toolDao.findSQL(sql, new TiJianForm());
		return list;
	}

	/**
	 * OBD原始数据：同一时刻上传的时速、进气压力、进气温度、进气流量、发动机转速
	 */
	@Override
	public List<ObdysForm> getObdysData(String ids, String btime, String etime) {
		// Pivots OBD rows into one row per vehicle and second. Rows sharing the same style-120
		// creattime are grouped, and each CASE picks the value of one key, leaving null where that
		// key was not sent in that second. If one key appears twice within a second, max keeps the
		// larger value.
		String sql = "SELECT max(vk.id) as id,max(vh.[车牌号码]) as vhcCode,CONVERT(varchar(100),vk.creattime,120) as recvTime,"
				+ "max(case when vk.[OBDkey]='010D' then vk.obdvalue end) as veo,"
				+ "max(case when vk.[OBDkey]='010B' then vk.obdvalue end) as intoPressure,"
				+ "max(case when vk.[OBDkey]='010F' then vk.obdvalue end) as intoTemperature,"
				+ "max(case when vk.[OBDkey]='0110' then vk.obdvalue end) as airFlow,"
				+ "max(case when vk.[OBDkey]='010C' then vk.obdvalue end) as speedCount "
				+ "from VHC_OBD_KEY_GHT vk,vehicle vh where vk.vhcid = vh.id and vk.creattime>'" + btime + "' and vk.creattime<'" + etime
				+ "' and vk.vhcid in " + ids + " and vk.[OBDkey] in ('010D','010B','010F','0110','010C') "
				+ "GROUP BY vk.vhcid,CONVERT(varchar(100),vk.creattime,120) order by vhcCode,recvTime";
		List<ObdysForm> list = toolDao.findSQL(sql, new ObdysForm());
		return list;
	}

	/**
	 * 命令报表：下发给终端的指令
	 */
	@Override
	public List<CmdForm> getCmdData(String ids, String btime, String etime) {
		// Comma joins act as inner joins: a command appears only when its vehicle, terminal type,
		// user and a PredictCmd entry all exist, with the entry's mask equal to the sent command
		// for the vehicle's terminal type. A command matching several PredictCmd rows appears once
		// per match.
		String sql = "SELECT cd.id as id,v.车牌号码 as vhcCode,CONVERT(varchar(100),cd.[时间],120) as recvTime,pc.[名称] as cmdContant,"
				+ "ISNULL(cd.content,'') as content,mt.name as mobileType,cd.[指令] as type,u.监控员名称 as userName,cd.result as result "
				+ "from cmd cd,vehicle v,MobileType mt,[user] u,PredictCmd pc where cd.VehicleID = v.id and v.MobileID = mt.id and cd.UserID = u.id "
				+ "and v.MobileID = pc.MobileID and pc.[掩码] = cd.[指令] and cd.[时间]>='" + btime + "' and cd.[时间]<='" + etime
				+ "' and cd.VehicleID in " + ids + " order by v.车牌号码,cd.[时间] desc";
		List<CmdForm> list = toolDao.findSQL(sql, new CmdForm());
		return list;
	}

	/**
	 * 设备信息：车辆终端最后位置，可按车牌号码、GPRS号码、SIM卡号过滤
	 */
	@Override
	public List<EquipmentInfoForm> getEquipmentInfo(String ids, String vhcCode, String gprsCode, String simCode) {
		StringBuilder sb = new StringBuilder();
		// Starts from Vehicle with LEFT JOINs, so vehicles that never reported still appear with
		// null position fields. Deleted vehicles (del not 0) are excluded.
		sb.append("SELECT v.id as id,v.车牌号码 as vhcCode,v.[车机号码] as simCode,v.[GPRS号码] as gprsCode,CONVERT(varchar(100),pl.[接收时间],120) as recvTime,")
				.append("pl.[状态2] as cstate,pl.memo as posinfo,pl.[速度] as veo,pl.[有效性] as av,pl.totaldistance as toldis,pl.elecpower as elecpower,bb.gname as gname ")
				.append("FROM Vehicle v LEFT JOIN Position_Last pl ON v.id = pl.VehicleID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as gname ")
				.append("FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID group by c.VehicleID) bb ON v.id = bb.VehicleID WHERE v.del=0 and v.id in ").append(ids);
		// Each filter is a substring match added when non-empty. These checks do not trim, so a
		// string of spaces is still applied as a filter.
		if (vhcCode != null && !vhcCode.equals("")) {
			sb.append(" and v.车牌号码 like '%").append(vhcCode.replace("'", "''")).append("%'");
		}
		if (gprsCode != null && !gprsCode.equals("")) {
			sb.append(" and v.[GPRS号码] like '%").append(gprsCode.replace("'", "''")).append("%'");
		}
		if (simCode != null && !simCode.equals("")) {
			sb.append(" and v.[车机号码] like '%").append(simCode.replace("'", "''")).append("%'");
		}
		sb.append(" order by v.车牌号码");
		String sql = sb.toString();
		List<EquipmentInfoForm> list = toolDao.findSQL(sql, new EquipmentInfoForm());
		return list;
	}

	/**
	 * 区域报表统计：各车进入区域次数
	 */
	@Override
	public List<AccForm> getAreaCount(String ids, String btime, String etime) {
		// Counts VhcRegion entries per vehicle within the exclusive range, most entries first. The
		// comma join drops entries whose vehicle row is missing.
		String sql = "select vr.vehicleid as id,max(vhc.车牌号码) as vhccode,count(vr.id) as acccount,1 as datetype from VhcRegion vr,vehicle vhc "
				+ "where vr.VehicleID=vhc.id and vr.recvtime>'" + btime + "' and vr.recvtime<'" + etime + "' and vr.vehicleid in " + ids
				+ " GROUP BY vr.vehicleid order by acccount desc";
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	/**
	 * 区域报表明细：进出区域时间与停留时长(分)
	 */
	@Override
	public List<AreaForm> getAreaData(String ids, String btime, String etime) {
		// times is the whole minutes between entry and leave. A negative difference becomes 0, so
		// a leave time earlier than the entry time never yields a negative stay.
		String sql = "select vr.id as id,vhc.车牌号码 as vhcCode,vr.regionname as areaName,CONVERT(varchar(100),vr.recvtime,120) as intoTime,"
				+ "CONVERT(varchar(100),vr.leaverecvtime,120) as outTime,case when DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)<0 then 0 else "
				+ "DATEDIFF(mi,vr.recvtime,vr.leaverecvtime) end as times from VhcRegion vr,vehicle vhc where vr.VehicleID=vhc.id and vr.recvtime>'"
				+ btime + "' and vr.recvtime<'" + etime + "' and vr.vehicleid in " + ids + " order by vhc.车牌号码,vr.recvtime";
		List<AreaForm> list = toolDao.findSQL(sql, new AreaForm());
		return list;
	}

	/**
	 * 正反转统计：各车正转、反转、停转时长(分)，由相邻两条记录的时间差得出
	 */
	@Override
	public List<ZfzCountForm> getZfzCount(String ids, String btime, String etime) {
		// rows numbers each vehicle's Vhc_Reversing records by time inside the exclusive range.
		// Joining the set with itself on rn+1 pairs each record with the next one, so a record's
		// state lasts until the next record. The last record of each vehicle has no successor and
		// adds nothing.
		String rows = "(SELECT id,vehicleid,createtime,type_,driver,groupName,clientName,ROW_NUMBER() over(partition by vehicleid order by createtime) as rn from Vhc_Reversing "
				+ "where createtime>'" + btime + "' and createtime<'" + etime + "' and vehicleid in " + ids + ")";
		// Example: records at minute 0 with type '0', minute 10 with '1' and minute 25 with '0'
		// give zzTimes 10, fzTimes 15, tzTimes 0 and tolCount 2. Any type other than '0' or '1'
		// goes into tzTimes. The rows text is spliced twice, so the subquery is evaluated twice.
		String sql = "SELECT a.vehicleid as id,max(v.车牌号码) as vhcCode,"
				+ "sum(case when a.type_='0' then DATEDIFF(mi,a.createtime,b.createtime) else 0 end) as zzTimes,"
				+ "sum(case when a.type_='1' then DATEDIFF(mi,a.createtime,b.createtime) else 0 end) as fzTimes,"
				+ "sum(case when a.type_<>'0' and a.type_<>'1' then DATEDIFF(mi,a.createtime,b.createtime) else 0 end) as tzTimes,"
				+ "max(a.clientName) as company,max(a.groupName) as groupName,max(a.driver) as driverName,count(a.id) as tolCount "
				+ "from " + rows + " a INNER JOIN " + rows + " b ON a.vehicleid = b.vehicleid and b.rn = a.rn+1 "
				+ "LEFT JOIN vehicle v ON a.vehicleid = v.id GROUP BY a.vehicleid order by vhcCode";
		List<ZfzCountForm> list = toolDao.findSQL(sql, new ZfzCountForm());
		return list;
	}

	/**
	 * 正反转明细：每段状态的起止时间和时长(分)
	 */
	@Override
	public List<ZfzForm> getZfzData(String ids, String btime, String etime) {
		String rows = "(SELECT id,vehicleid,createtime,vhccode,type_,driver,groupName,clientName,posinfo,ROW_NUMBER() over(partition by vehicleid order by createtime) as rn from Vhc_Reversing "
				+ "where createtime>'" + btime + "' and createtime<'" + etime + "' and vehicleid in " + ids + ")";
		// Same pairing as getZfzCount, one row per pair. endTime is the next record's time, and
		// times is the whole minutes between the two.
		String sql = "SELECT a.id as id,a.vehicleid as vehicleid,a.vhccode as vhcCode,a.type_ as type,CONVERT(varchar(100),a.createtime,120) as beginTime,"
				+ "CONVERT(varchar(100),b.createtime,120) as endTime,DATEDIFF(mi,a.createtime,b.createtime) as times,a.driver as driverName,"
				+ "a.groupName as groupName,a.clientName as clientName,a.posinfo as psoinfo "
				+ "from " + rows + " a INNER JOIN " + rows + " b ON a.vehicleid = b.vehicleid and b.rn = a.rn+1 order by a.vehicleid,a.createtime";
		List<ZfzForm> list = toolDao.findSQL(sql, new ZfzForm());
		return list;
	}

	/**
	 * 机扫车作业明细：按车按天汇总ACC记录，作业中的为作业时长/里程，其余为空驶
	 */
	@Override
	public List<SweeperForm> getSweeperData(String ids, String btime, String etime) {
		// work is the CASE condition reused in every split, so the work/idle division depends on
		// this one marker in cstate.
		String work = "a.cstate like '%作业中%'";
		// Groups acc_state per vehicle and per calendar day of begin_time; goTime and backTime are
		// that day's first start and last end. bili is work distance as a percentage of total
		// distance, rounded to two decimals and 0 when the total is 0; 30 of 40 gives 75.00.
		// taskDis and workRoad are constants.
		String sql = "SELECT max(a.id) as id,max(v.车牌号码) as vhcCode,'' as workRoad,CONVERT(varchar(100),min(a.begin_time),120) as goTime,"
				+ "CONVERT(varchar(100),max(a.end_time),120) as backTime,"
				+ "sum(case when " + work + " then a.[minutes] else 0 end) as times,"
				+ "sum(case when " + work + " then 0 else a.[minutes] end) as kongTimes,"
				+ "sum(a.[minutes]) as totalTimes,sum(a.s_oil) as oildv,0 as taskDis,"
				+ "sum(case when " + work + " then a.distance else 0 end) as distance,"
				+ "sum(case when " + work + " then 0 else a.distance end) as kongDis,"
				+ "sum(a.distance) as totalDis,"
				+ "case when sum(a.distance)=0 then 0 else round(sum(case when " + work + " then a.distance else 0 end)*100.0/sum(a.distance),2) end as bili "
				+ "from acc_state a LEFT JOIN Vehicle v ON a.VehicleID = v.id where a.begin_time>='" + btime + "' and a.end_time<='" + etime
				+ "' and a.VehicleID in " + ids + " GROUP BY a.VehicleID,CONVERT(varchar(100),a.begin_time,23) order by vhcCode,goTime";
		List<SweeperForm> list = toolDao.findSQL(sql, new SweeperForm());
		return list;
	}

	/**
	 * 异常报表(混凝土车)
	 */
	@Override
	public List<YcForm> getYc(String ids, String btime, String etime, String ycType, String rwdTP, String qfc) {
		StringBuilder sb = new StringBuilder();
		// LEFT JOINs keep abnormal records whose vehicle or driver is missing, with null names.
		// The range is inclusive.
		sb.append("SELECT ya.id as id,CAST(ya.flag as varchar(10)) as flag,CONVERT(varchar(100),ya.createtime,120) as timeStr,v.车牌号码 as vhcCode,d.[姓名] as driverName,")
				.append("ya.rwd_bh as rwdBH,ya.ysd_bh as ysdBH,ya.fac_name as facName,ya.bul_name as bulName,ya.type_ as type,CAST(ya.veo as varchar(20)) as veo,ya.posinfo as psoinfo ")
				.append("FROM Vhc_Abnormal ya LEFT JOIN Vehicle v ON ya.vehicleid = v.id LEFT JOIN Driver d ON v.DriverID = d.ID ")
				.append("WHERE ya.createtime>='").append(btime).append("' and ya.createtime<='").append(etime).append("' and ya.vehicleid in ").append(ids);
		// Three optional substring filters on type, task number and factory name; each is skipped
		// when null or empty, and quotes are doubled.
		if (ycType != null && !ycType.equals("")) {
			sb.append(" and ya.type_ like '%").append(ycType.replace("'", "''")).append("%'");
		}
		if (rwdTP != null && !rwdTP.equals("")) {
			sb.append(" and ya.rwd_bh like '%").append(rwdTP.replace("'", "''")).append("%'");
		}
		if (qfc != null && !qfc.equals("")) {
			sb.append(" and ya.fac_name like '%").append(qfc.replace("'", "''")).append("%'");
		}
		sb.append(" order by v.车牌号码,ya.createtime");
		String sql = sb.toString();
		List<YcForm> list = toolDao.findSQL(sql, new YcForm());
		return list;
	}

	/**
	 * 区域报警统计：areacode为报警状态中的区域/类型关键字，空为全部区域报警
	 */
	@Override
	public List<AccForm> getquyubjCount(String ids, String btime, String etime, String areacode) {
		StringBuilder sb = new StringBuilder();
		// Always limited to alarms whose cstate contains the area marker. areacode, when
		// non-empty, must appear as a second substring. The range is exclusive, and the vehicle
		// with the most alarms comes first.
		sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,COUNT(VehicleID) as acccount,1 as datetype from VhcAlarm a inner join Vehicle b  on a.VehicleID=b.ID ")
				.append("where recvtime >'").append(btime).append("' and recvtime <'").append(etime).append("' and VehicleID in ").append(ids)
				.append(" and a.cstate like '%区域%'");
		if (areacode != null && !areacode.equals("")) {
			sb.append(" and a.cstate like '%").append(areacode.replace("'", "''")).append("%'");
		}
		sb.append(" group by VehicleID,b.车牌号码 order by acccount DESC");
		String sql = sb.toString();
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	/**
	 * 区域报警明细
	 */
	@Override
	public List<QuyubjForm> getQuyubjData(String ids, String btime, String etime, String areacode) {
		StringBuilder sb = new StringBuilder();
		// driverName prefers the name on the vehicle's driver record and falls back to the driver
		// text stored on the alarm. The owner comes from the client linked to the vehicle.
		sb.append("select a.id as id,CAST(a.direct as varchar(10)) as driect,b.车牌号码 as vhcCode,c.Compyname as vhcOwiner,ISNULL(d.[姓名],a.driver) as driverName,")
				.append("CONVERT(varchar(100),a.recvtime,120) as recvTime,a.veo as veo,CAST(a.av as varchar(10)) as av,a.cstate as cstate,a.posinfo as psoninfo ")
				.append("from VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d ON b.DriverID = d.ID LEFT JOIN client c ON b.ClientId = c.id ")
				.append("where a.recvtime >'").append(btime).append("' and a.recvtime <'").append(etime).append("' and a.VehicleID in ").append(ids)
				.append(" and a.cstate like '%区域%'");
		if (areacode != null && !areacode.equals("")) {
			sb.append(" and a.cstate like '%").append(areacode.replace("'", "''")).append("%'");
		}
		sb.append(" order by b.车牌号码,a.recvtime");
		String sql = sb.toString();
		List<QuyubjForm> list = toolDao.findSQL(sql, new QuyubjForm());
		return list;
	}

	/**
	 * 各车设置的超速阀值
	 */
	@Override
	public List<vnameFloat> getHigh_veo(String tids) {
		// obj is the largest highveo set for the vehicle, or 0 when it has no settings. No ORDER
		// BY is given, so the row order is whatever the database returns.
		String sql = "select v.id as id,v.id as vid,v.车牌号码 as vname,ISNULL(vs.highveo,0) as obj from Vehicle v "
				+ "LEFT JOIN (select vhcid,max(highveo) as highveo from VhcSettings group by vhcid) vs ON v.id = vs.vhcid where v.id in "
				+ tids;
		List<vnameFloat> list = toolDao.findSQL(sql, new vnameFloat());
		return list;
	}

	/**
	 * 电子围栏统计：各车各围栏出围栏次数、时长(分)和围栏外行驶里程
	 */
	@Override
	public List<NewDzwlFr> getDzwlCount(String ids, String btime, String etime, String dzName, String trsType) {
		// Groups by vehicle and fence, so a vehicle that left two fences yields two rows. duration
		// counts only records whose return is after the exit, and distance only those whose
		// odometer also increased. Open or inconsistent records still count in num but add 0 time
		// and distance.
		String sql = "SELECT max(vol.id) as id,vol.vhcid as vid,max(v.车牌号码) as vhcCode,"
				+ "sum(case when vol.intotime>vol.outtime then DATEDIFF(mi,vol.outtime,vol.intotime) else 0 end) as duration,"
				+ "max(fn.name) as wlName,count(vol.id) as num,"
				+ "sum(case when vol.intotime>vol.outtime and vol.intoTotalDistance>vol.outTotalDistance then vol.intoTotalDistance-vol.outTotalDistance else 0 end) as distance "
				+ "FROM VhcOutLine vol LEFT JOIN vehicle v ON vol.vhcid = v.id LEFT JOIN FenceName fn ON vol.fencieid = fn.id WHERE vol.vhcid in " + ids
				+ dzwlWhere(btime, etime, dzName, trsType) + " GROUP BY vol.vhcid,vol.fencieid order by vhcCode";
		List<NewDzwlFr> list = toolDao.findSQL(sql, new NewDzwlFr());
		return list;
	}

	/**
	 * 电子围栏明细：出、进围栏的时间、状态、位置及里程
	 */
	@Override
	public List<DzwlForm> getDzwlData(String ids, String btime, String etime, String dzName, String trsType) {
		// distance is the plain odometer difference, unlike the guarded sum in getDzwlCount, and
		// times follows the same return-after-exit rule. Rows come per vehicle in exit order.
		String sql = "SELECT vol.id as id,vol.vhcid as vehicleid,ISNULL(bb.gname,'') as groupName,v.车牌号码 as vhcCode,"
				+ "case when vol.intotime>vol.outtime then DATEDIFF(mi,vol.outtime,vol.intotime) else 0 end as times,"
				+ "vol.intoTotalDistance-vol.outTotalDistance as distance,fn.name as dzName,"
				+ "CONVERT(varchar(100),vol.outtime,120) as outTime,vol.outstates as outCstate,vol.outposinfo as outPsoinfo,vol.outTotalDistance as outTotalDis,"
				+ "CONVERT(varchar(100),vol.intotime,120) as intoTime,vol.intostates as intoCstate,vol.intoposinfo as intoPsoinfo,vol.intoTotalDistance as intoTotalDis "
				+ "FROM VhcOutLine vol LEFT JOIN vehicle v ON vol.vhcid = v.id LEFT JOIN FenceName fn ON vol.fencieid = fn.id "
				+ "LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as gname FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID group by c.VehicleID) bb "
				+ "ON vol.vhcid = bb.VehicleID WHERE vol.vhcid in " + ids + dzwlWhere(btime, etime, dzName, trsType)
				+ " order by vol.vhcid,vol.outtime";
		List<DzwlForm> list = toolDao.findSQL(sql, new DzwlForm());
		return list;
	}

	/**
	 * 电子围栏查询条件：trsType 0 按出围栏时间，1 按进围栏时间，其它为出或进在时间段内；dzName 围栏名称
	 */
	private String dzwlWhere(String btime, String etime, String dzName, String trsType) {
		// Expects the caller's query to alias VhcOutLine as vol and FenceName as fn, and returns
		// text starting with AND so it can follow the vehicle condition.
		StringBuilder sb = new StringBuilder();
		if ("0".equals(trsType)) {
			sb.append(" AND vol.outtime>='").append(btime).append("' and vol.outtime<='").append(etime).append("'");
		} else if ("1".equals(trsType)) {
			sb.append(" AND vol.intotime>='").append(btime).append("' and vol.intotime<='").append(etime).append("'");
		} else {
			// For any trsType other than "0" or "1", null included, a record counts when either
			// its exit or its return falls in the inclusive range. A trip spanning the start or
			// end bound therefore still appears.
			sb.append(" AND (vol.outtime>='").append(btime).append("' and vol.outtime<='").append(etime)
					.append("' or vol.intotime>='").append(btime).append("' and vol.intotime<='").append(etime).append("')");
		}
		if (dzName != null && !dzName.equals("")) {
			sb.append(" and fn.name like '%").append(dzName.replace("'", "''")).append("%'");
		}
		return sb.toString();
	}

	/**
	 * 偏航报警
	 */
	@Override
	public List<PhbbForm> getPhData(String ids, String btime, String etime) {
		// Matches alarms containing either of the two route-deviation keywords; the vehicle's
		// Aliases column becomes ziNo. The bounds are exclusive.
		String sql = "select a.id as id,ISNULL(bb.gname,'') as groupName,b.车牌号码 as vhcCode,b.Aliases as ziNo,CONVERT(varchar(100),a.recvtime,120) as recvTime,"
				+ "a.cstate as type,a.veo as veo,a.posinfo as psoinfo from VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID "
				+ "LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as gname FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID group by c.VehicleID) bb "
				+ "ON a.VehicleID = bb.VehicleID where a.recvtime >'" + btime + "' and a.recvtime <'" + etime + "' and a.VehicleID in " + ids
				+ " and (a.cstate like '%偏移路线%' or a.cstate like '%偏航%') order by b.车牌号码,a.recvtime";
		List<PhbbForm> list = toolDao.findSQL(sql, new PhbbForm());
		return list;
	}

	/**
	 * 车辆图库：时间段内的照片
	 */
	@Override
	public List<TkbbForm> getTkData(String ids, String btime, String etime) {
		// Photos within inclusive bounds, per vehicle, newest first. path is returned as stored in
		// VhcPhoto.
		String sql = "SELECT vp.id as id,vp.vehicleid as vhcid,v.车牌号码 as vhcCode,CONVERT(varchar(100),vp.recvtime,120) as recvTime,vp.path as path,"
				+ "vp.cstate as state,vp.posinfo as psoinfo from VhcPhoto vp LEFT JOIN Vehicle v ON vp.vehicleid = v.id where vp.recvtime>='" + btime
				+ "' and vp.recvtime<='" + etime + "' and vp.vehicleid in " + ids + " order by vp.vehicleid,vp.recvtime desc";
		List<TkbbForm> list = toolDao.findSQL(sql, new TkbbForm());
		return list;
	}

	/**
	 * 标注报表：用户(及其下级用户)建立的标注，可按标注名称、建立人过滤
	 */
	@Override
	public List<Mark> getMark(String title, String uname, int uid, Integer userType) {
		StringBuilder sb = new StringBuilder();
		// The inner query selects markers by their creator u, since um.creater = u.id. The outer
		// LEFT JOIN adds the marker group name, which is null when groupid matches no group.
		sb.append("SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,CONVERT(varchar(100),um.createtime,120) as createtime,")
				.append("um.memo,um.lat2 as lat,um.lng2 as lng from UserMarker um,[User] u where um.creater = u.id and ");
		// userType 1 or 2 sees markers created by uid or by users whose creater is uid. Any other
		// type, null included, sees uid's own markers plus markers with share_Type 0 created by
		// the user who created uid.
		if (userType != null && (1 == userType.intValue() || 2 == userType.intValue())) {
			sb.append("(u.id = ").append(uid).append(" or u.creater = ").append(uid).append(")");
		} else {
			sb.append("(u.id = ").append(uid).append(" or (um.share_Type=0 and um.creater = (select creater from [User] where id = ").append(uid).append(")))");
		}
		if (title != null && !title.equals("")) {
			sb.append(" and um.title like '%").append(title.replace("'", "''")).append("%'");
		}
		if (uname != null && !uname.equals("")) {
			sb.append(" and u.监控员名称 like '%").append(uname.replace("'", "''")).append("%'");
		}
		// Newest markers first, by the style-120 creation text, which sorts like the time.
		sb.append(") bb LEFT JOIN UserMarker_Group umg on bb.groupid = umg.id order by bb.createtime desc");
		String sql = sb.toString();
		List<Mark> list = toolDao.findSQL(sql, new Mark());
		return list;
	}

	/**
	 * 删除一张照片
	 */
	@Override
	public boolean dele(Integer id) {
		// Returns true when at least one row was deleted; an unknown id returns false. dele and
		// delete issue the same statement.
		String sql = "DELETE FROM VhcPhoto WHERE id=" + id;
		int i = toolDao.doSql(sql);
		if (i > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 设备日在线率统计：acccount 在线天数，datetype 统计天数
	 */
	@Override
	public List<AccForm> getOnlineCount(String ids, String month) {
		// Dashes are removed from month before it is used as a g_day prefix, so yyyy-MM text
		// becomes yyyyMM and matches every day of that month. acccount counts distinct days with
		// online=1, and datetype counts distinct days with any row. Together they form a ratio
		// such as 20 online days out of 25 recorded days.
		String sql = "select vo.vhcid as id,max(v.车牌号码) as vhccode,count(DISTINCT(case when vo.online=1 then vo.g_day end)) as acccount,"
				+ "count(DISTINCT(vo.g_day)) as datetype from vhcOnline vo LEFT JOIN Vehicle v ON vo.vhcid = v.id where vo.g_day like '"
				+ month.replaceAll("-", "").replace("'", "''") + "%' and vo.vhcid in " + ids + " GROUP BY vo.vhcid order by vhccode";
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	/**
	 * 设备日在线明细：各车每天的在线次数(终端类型)
	 */
	@Override
	public List<EquShowForm> getOnline(String ids, String month) {
		// id is a running number over the sorted result, because a grouped row has no single table
		// id. countNum sums online per vehicle per day, and mobileName comes from the vehicle's
		// terminal type.
		String sql = "select ROW_NUMBER() over(order by vo.vhcid,vo.g_day) as id,vo.vhcid as vhcid,vo.g_day as datetype,max(mt.name) as mobileName,"
				+ "sum(vo.online) as countNum from vhcOnline vo LEFT JOIN Vehicle v ON vo.vhcid = v.id LEFT JOIN MobileType mt ON v.MobileID = mt.id "
				+ "where vo.g_day like '" + month.replaceAll("-", "") + "%' and vo.vhcid in " + ids + " GROUP BY vo.vhcid,vo.g_day order by vo.vhcid,vo.g_day";
		List<EquShowForm> list = toolDao.findSQL(sql, new EquShowForm());
		return list;
	}

	/**
	 * 批量删除照片(页面对所选的每张照片调用一次)
	 */
	@Override
	public boolean delete(Integer id) {
		// Same statement and result rule as dele: one call removes one photo.
		String sql = "DELETE FROM VhcPhoto WHERE id=" + id;
		int i = toolDao.doSql(sql);
		if (i > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 用户车辆的最新照片(每车一张)
	 */
	@Override
	public List<TkbbForm> getTkData2(String ids) {
		// A null or empty id list becomes "(0)", so the "in" clause still receives a valid list.
		if (ids == null || ids.equals("")) {
			ids = "(0)";
		}
		// ROW_NUMBER per vehicle, newest first; keeping cn=1 leaves each vehicle's latest photo.
		// The final sort by recvTime text works as a time sort because style 120 is fixed-width.
		String sql = "SELECT id,vhcid,vhcCode,recvTime,path,state,psoinfo from (SELECT vp.id as id,vp.vehicleid as vhcid,v.车牌号码 as vhcCode,"
				+ "CONVERT(varchar(100),vp.recvtime,120) as recvTime,vp.path as path,vp.cstate as state,vp.posinfo as psoinfo,"
				+ "ROW_NUMBER() over(partition by vp.vehicleid order by vp.recvtime desc) as cn from VhcPhoto vp LEFT JOIN Vehicle v ON vp.vehicleid = v.id "
				+ "where vp.vehicleid in " + ids + ") a where a.cn=1 order by recvTime desc";
		List<TkbbForm> list = toolDao.findSQL(sql, new TkbbForm());
		return list;
	}

	/**
	 * 车辆最近的照片
	 */
	@Override
	public List<TkbbForm> getTkData3(String ids) {
		// The ten newest photos across all listed vehicles together, not ten per vehicle.
		String sql = "SELECT top 10 vp.id as id,vp.vehicleid as vhcid,v.车牌号码 as vhcCode,CONVERT(varchar(100),vp.recvtime,120) as recvTime,vp.path as path,"
				+ "vp.cstate as state,vp.posinfo as psoinfo from VhcPhoto vp LEFT JOIN Vehicle v ON vp.vehicleid = v.id where vp.vehicleid in " + ids
				+ " order by vp.recvtime desc";
		List<TkbbForm> list = toolDao.findSQL(sql, new TkbbForm());
		return list;
	}

	/**
	 * 手工录入加油记录
	 */
	@Override
	public Boolean insertoil(oilDv od) {
		// Text fields are quote-doubled, and a null otype is stored as 0. Numeric fields are
		// spliced by concatenation, so a null Float becomes the word null, which the database
		// reads as NULL.
		String sql = "INSERT INTO oil_vhc_dv (vhcid,createtime,type,oildv,oil,totaldistance,cstate,posinfo,money,payer,distance,veo,boil) VALUES ("
				+ od.getVid() + ",'" + od.getCreatetime().replace("'", "''") + "'," + (od.getOtype() == null ? 0 : od.getOtype()) + ","
				+ od.getOildv() + "," + od.getOil() + "," + od.getTotaldistance() + ",'" + od.getCstate().replace("'", "''") + "','"
				+ od.getPosinfo().replace("'", "''") + "'," + od.getMoney() + ",'" + od.getPayer().replace("'", "''") + "',"
				+ od.getDistance() + "," + od.getVeo() + "," + od.getBoil() + ")";
		int i = toolDao.doSql(sql);
		// Success means exactly one inserted row.
		if (i == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 修改加油量：str 为 "记录id,加油量"
	 */
	@Override
	public Boolean updateoil(String str) {
		// "15, 32.5" updates record 15 to an oildv of 32.5; spaces around either part are trimmed.
		// Text without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric part
		// throws NumberFormatException; both reach the caller.
		String[] strs = str.split(",");
		// Both parts are converted to numbers before splicing, so only their numeric text enters
		// the statement.
		String sql = "UPDATE oil_vhc_dv SET oildv=" + Float.valueOf(strs[1].trim()) + " WHERE id=" + Integer.valueOf(strs[0].trim());
		int i = toolDao.doSql(sql);
		if (i == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 安装报表：时间段内安装(建立)的车辆
	 */
	@Override
	public List<overdue> getinstall(String ids, String btime, String etime) {
		// Same columns and joins as getoverdue, but the filter is installation time within the
		// inclusive range. Rows are ordered by installation time.
		String sql = "SELECT v.id as id,v.id as vid,v.车牌号码 as vname,bb.gname as gname,d.[姓名] as driverName,d.[手机号码] as phoneNum,"
				+ "v.[GPRS号码] as sbid,v.[车机号码] as simkh,CONVERT(varchar(100),v.installtime,120) as azdate,"
				+ "CONVERT(varchar(100),v.overduetime,120) as dqdate,CONVERT(varchar(100),pl.[接收时间],120) as ztime,"
				+ "case when v.overduetime<GETDATE() then '已过期' else '未过期' end as state,v.remark as remark "
				+ "FROM Vehicle v LEFT JOIN Driver d ON v.DriverID = d.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as gname "
				+ "FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID group by c.VehicleID) bb ON v.id = bb.VehicleID "
				+ "LEFT JOIN Position_Last pl ON v.id = pl.VehicleID WHERE v.del=0 and v.id in " + ids + " and v.installtime>='" + btime
				+ "' and v.installtime<='" + etime + "' order by v.installtime";
		List<overdue> list = toolDao.findSQL(sql, new overdue());
		return list;
	}

	/**
	 * 各车超速次数(最高速度不低于sp、持续不少于duration秒)
	 */
	@Override
	public List<AccForm> getTimesCount(String tids, String btime, String etime, Integer sp, Integer duration) {
		// Counts overspeed events per vehicle with the same peak and duration thresholds as
		// getoverspeed, using exclusive bounds. The vehicle with the most events comes first.
		String sql = "SELECT a.vhcid as id,max(b.车牌号码) as vhccode,count(a.id) as acccount,1 as datetype from overspeed_info a inner join Vehicle b on a.vhcid=b.ID "
				+ "where a.begin_time >'" + btime + "' and a.end_time <'" + etime + "' and a.vhcid in " + tids + " and a.maxoversp>=" + sp
				+ " and DATEDIFF(second,a.begin_time,a.end_time)>=" + duration + " group by a.vhcid order by acccount DESC";
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	/**
	 * 多车历史位置(当日GPS表)：times>0 时每车每 times 分钟取一个点；names 为状态关键字
	 */
	@Override
	public List<PositionForm> VhcsPositiondate(String tids, String btime, String etime, String dataBaseName, String tableName,
			int times, String names) {
		// Thins with ROW_NUMBER instead of a min(id) subquery. Each vehicle's points are split
		// into buckets of times minutes counted from a fixed base date, and cn=1 keeps the
		// earliest point per bucket. The buckets align to that base, not to btime, so with times
		// 10 they start at :00, :10 and :20 of each hour.
		StringBuilder sb = new StringBuilder();
		sb.append("select id,vhccode,gname,driverName,recvtime,lng,lat,veo,driect,vsible,state,posinfo,totaldistance,temp from (")
				.append("select a.id as id,b.车牌号码 as vhccode,e.组名 as gname,c.姓名 as driverName,CONVERT(varchar(100),a.recvtime,120) as recvtime,")
				.append("a.lng as lng,a.lat as lat,a.veo as veo,a.direct as driect,a.av as vsible,a.cstate as state,a.posinfo as posinfo,")
				.append("a.totaldistance as totaldistance,a.temperature as temp,a.VehicleID as vid,");
		// The ROW_NUMBER expression is chosen here because the bucket width is only known at run
		// time.
		if (times > 0) {
			sb.append("ROW_NUMBER() over(partition by a.VehicleID,DATEDIFF(mi,'2000-01-01 00:00:00',a.recvtime)/").append(times)
					.append(" order by a.recvtime) as cn ");
		} else {
			// With times 0 or less, every row gets cn 1, so the outer filter keeps all points.
			sb.append("1 as cn ");
		}
		sb.append("from ").append(dataBaseName).append(".dbo.").append(tableName)
				.append(" a INNER JOIN gserver_synth.dbo.Vehicle b on a.vehicleid=b.ID left join Driver c on b.DriverID = c.ID ")
				.append("left join (select max(GroupID) as GroupID,VehicleID from VehicleGroup group by VehicleID) d on a.VehicleID = d.VehicleID ")
				.append("left join [Group] e on d.GroupID= e.ID where a.VehicleID in ").append(tids)
				.append(" AND a.recvtime>='").append(btime).append("' AND a.recvtime<='").append(etime).append("'");
		// The state filter is applied before numbering, so a bucket's kept point is the first one
		// that matches.
		if (names != null && !names.trim().equals("")) {
			sb.append(" and a.cstate like '%").append(names.trim().replace("'", "''")).append("%'");
		}
		// Sorted by vehicle id and then by recvtime text. The inner query carries vid only for
		// this ordering.
		sb.append(") as p where p.cn=1 order by p.vid,p.recvtime");
		String sql = sb.toString();
		List<PositionForm> list = toolDao.findSQL(sql, new PositionForm());
		return list;
	}

	/**
	 * 超速报表(新)：超过路段限速、最高速度不低于sp、持续不少于duration秒的超速记录，minutes 为秒数
	 */
	@Override
	public List<NewOverSpeedtwo> getNewOverspeed(String tids, String btime, String etime, Integer sp, int duration) {
		// Besides sp and duration, keeps only events whose peak exceeds the segment limit
		// veolimited. An event with a null limit fails that comparison and is left out. The bounds
		// are inclusive.
		String sql = "select oif.id as id,oif.vhcid as vid,vl.车牌号码 as vname,ISNULL(bb.gname,'') as groupName,CONVERT(varchar(100),oif.begin_time,120) as btime,"
				+ "CONVERT(varchar(100),oif.end_time,120) as etime,DATEDIFF(SECOND,oif.begin_time,oif.end_time) as minutes,oif.overspEvDis as distance,"
				+ "oif.maxoversp as maxoversp,oif.minoversp as minoversp,oif.av_sp as av_sp,oif.posinfo as posinfo,oif.veolimited as veolimited,oif.roadlevel as roadlevel "
				+ "from overspeed_info oif left join vehicle vl on oif.vhcid = vl.id "
				+ "LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as gname FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) bb "
				+ "ON oif.vhcid = bb.VehicleID where oif.maxoversp > oif.veolimited and oif.vhcid in " + tids + " and oif.begin_time>='" + btime
				+ "' and oif.end_time<='" + etime + "' and oif.maxoversp>=" + sp + " and DATEDIFF(SECOND,oif.begin_time,oif.end_time)>=" + duration
				+ " order by oif.vhcid,oif.begin_time";
		List<NewOverSpeedtwo> list = toolDao.findSQL(sql, new NewOverSpeedtwo());
		return list;
	}

	/**
	 * 加油(flag=0)/漏油(flag=1)统计，按车汇总
	 */
	@Override
	public List<NewAddOrLeakOil> newAddOrLeak(String carids, String btime, String etime, String flag) {
		int oilType = 0;
		// "1" or "leak" selects leak records (type 1). Anything else, null included, selects type
		// 0.
		if ("1".equals(flag) || "leak".equals(flag)) {
			oilType = 1;
		}
		// bb is joined by a comma and a WHERE equality, which acts as an inner join: vehicles with
		// no VehicleGroup row are left out. The driver join comes before the comma and stays a
		// LEFT JOIN, so a missing driver only leaves driverName null.
		String sql = "select max(ol.id) as id,ol.vhcid AS vid,max(b.车牌号码) AS vhcCode,max(bb.gname) as groupName,max(dr.[姓名]) as driverName,"
				+ "SUM(ol.oildv) AS oil,count(ol.id) as addOrLeakcount from oil_vhc_dv ol inner join Vehicle b on ol.vhcid=b.ID LEFT JOIN driver dr ON b.DriverID = dr.ID,"
				+ "(select max(a.GroupID) as GroupID,a.VehicleID,max(g.[组名]) as gname FROM VehicleGroup a INNER JOIN [Group] g ON a.GroupID = g.ID group by a.VehicleID) bb "
				+ "where ol.vhcid = bb.VehicleID and ol.vhcid in " + carids + " and ol.createtime >='" + btime + "' and ol.createtime <='" + etime
				+ "' and ol.type=" + oilType + " group by ol.vhcid order by oil DESC";
		List<NewAddOrLeakOil> list = toolDao.findSQL(sql, new NewAddOrLeakOil());
		return list;
	}

	/**
	 * 加油(flag=0)/漏油(flag=1)明细
	 */
	@Override
	public List<NewAddOrLeakOilInfo> newAddOrLeakInfo(String carids, String btime, String etime, String flag) {
		int oilType = 0;
		// Same flag mapping as newAddOrLeak.
		if ("1".equals(flag) || "leak".equals(flag)) {
			oilType = 1;
		}
		// Records per vehicle, newest first, with the coordinates stored on the fuel record. The
		// comma join requires the vehicle row.
		String sql = "SELECT ovd.id as id,ovd.vhcid as vid,v.车牌号码 as vhcCode,CONVERT(varchar(100),ovd.createtime,120) as recvtime,ovd.oildv as addOrLeakOil,"
				+ "ovd.oil as oil,ovd.totaldistance as totalDistance,ISNULL(ovd.cstate,'') as cstate,ISNULL(ovd.posinfo,'') as psoinfo,ovd.lng as lng,ovd.lat as lat "
				+ "from oil_vhc_dv ovd,vehicle v where ovd.vhcid = v.id and ovd.vhcid in " + carids + " and ovd.createtime >='" + btime
				+ "' and ovd.createtime <='" + etime + "' and ovd.type = " + oilType + " order by ovd.vhcid,ovd.createtime DESC";
		List<NewAddOrLeakOilInfo> list = toolDao.findSQL(sql, new NewAddOrLeakOilInfo());
		return list;
	}

	//停车统计: 每车停车时长(分)和次数, 只计时长不少于min分的停车
	@Override
	public List<NewStopOrStart> newStopCar(String carids, String btime, String etime, Integer min) {
		StringBuilder sb = new StringBuilder();
		// stopCount counts distinct stop ids. A stop must lie fully inside the inclusive range and
		// last at least min minutes, and more than 0. The vehicle with the longest total comes
		// first.
		sb.append("SELECT max(ci.id) as id,ci.vhcid as vid,b.车牌号码 as vhcCode,ISNULL(max(bb.[组名]),'') as groupName,ISNULL(max(dr.[姓名]),'') as driverName,")
			.append("sum([minutes]) as stopTime,count(DISTINCT(ci.id)) as stopCount from carstop_info ci inner join Vehicle b on ci.vhcid=b.ID ")
			.append("LEFT JOIN driver dr ON b.DriverID=dr.id LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on ci.vhcid=bb.VehicleID ")
			.append("where ci.begin_time>='").append(btime).append("' and ci.end_time<='").append(etime)
			.append("' and [minutes]>0 and [minutes]>=").append(min).append(" and ci.vhcid in ").append(carids)
			.append(" group by ci.vhcid,b.车牌号码 order by stopTime DESC");
		String sql = sb.toString();
		List<NewStopOrStart> list = toolDao.findSQL(sql, new NewStopOrStart());
		return list;
	}

	//轨迹回放: 一车一天的全部坐标(times>0时每times分钟取一点), id为年内天数*1000000+行号以免跨天重复
	@Override
	public List<NewPosition> NewPosition(int vid, String btime, String etime, String dbName, String tableName,
			Integer times, String cstate) {
		String table = dbName + ".dbo." + tableName;
		StringBuilder sb = new StringBuilder();
		// id is the row number in time order plus positionIdBase for the table's date. For day 64
		// of the year, ids run 64000001, 64000002 and so on, so rows from different day tables do
		// not collide while each holds fewer than a million points.
		sb.append("select ROW_NUMBER() over(order by a.recvtime)+").append(positionIdBase(tableName)).append(" as id,b.车牌号码 as vhcCode,ISNULL(bb.[组名],'') as gname,")
			.append("ISNULL(d.[姓名],'') as driverName,CONVERT(varchar(100),a.recvtime,120) as recvtime,a.lng as lng,a.lat as lat,a.veo as veo,")
			.append("a.direct as driect,a.av as vsible,a.oil as oil,a.cstate as state,a.posinfo as posinfo from ").append(table)
			.append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID where a.VehicleID = ").append(vid)
			.append(" and a.recvtime>='").append(btime).append("' and a.recvtime<='").append(etime).append("'");
		// cstate narrows the outer query only; the thinning subquery below still picks its points
		// from all states.
		if (cstate != null && !cstate.trim().equals("")) {
			sb.append(" and a.cstate like '%").append(cstate.trim().replace("'", "''")).append("%'");
		}
		// Buckets are times minutes counted from btime, keeping the smallest table id of each
		// bucket, with inclusive bounds.
		if (times != null && times > 0) {
			sb.append(" and a.id in (select min(e.id) as mid from ").append(table).append(" e where e.VehicleID = ").append(vid)
				.append(" and e.recvtime>='").append(btime).append("' and e.recvtime<='").append(etime)
				.append("' group by DATEDIFF(mi,'").append(btime).append("',e.recvtime)/").append(times).append(")");
		}
		sb.append(" order by a.recvtime");
		String sql = sb.toString();
		List<NewPosition> list = toolDao.findSQL(sql, new NewPosition());
		return list;
	}

	//最后位置: 每车在该日表中时间段内的最后一点, id为车辆id
	@Override
	public List<PositionForm> getLastPosition(String carids, String btime, String etime, String dbName,
			String tableName, String cstate) {
		StringBuilder sb = new StringBuilder();
		// id carries the vehicle id. The inner query numbers each vehicle's points newest first
		// within the inclusive range (after the optional state filter), and cn=1 keeps the latest
		// one. Vehicles with no matching point are absent.
		sb.append("select a.VehicleID as id,b.车牌号码 as vhccode,ISNULL(bb.[组名],'') as gname,ISNULL(d.[姓名],'') as driverName,")
			.append("CONVERT(varchar(100),a.recvtime,120) as recvtime,a.lng as lng,a.lat as lat,a.veo as veo,a.direct as driect,a.av as vsible,")
			.append("a.cstate as state,a.posinfo as posinfo,a.totaldistance as totaldistance,a.temperature as temp from ")
			.append("(select e.*,row_number() over(partition by e.VehicleID order by e.recvtime DESC) as cn from ")
			.append(dbName).append(".dbo.").append(tableName).append(" e where e.VehicleID in ").append(carids)
			.append(" and e.recvtime>='").append(btime).append("' and e.recvtime<='").append(etime).append("'");
		if (cstate != null && !cstate.trim().equals("")) {
			sb.append(" and e.cstate like '%").append(cstate.trim()).append("%'");
		}
		sb.append(") a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID where a.cn=1")
			.append(" Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'").append(carids).append("')");
		String sql = sb.toString();
		List<PositionForm> list = toolDao.findSQL(sql, new PositionForm());
		return list;
	}

	//电子锁事件类型: id, vhccode为类型名称
	@Override
	public List<AccForm> loadEventType() {
		// Reuses AccForm as an id and name pair with zero counts, ordered by id.
		String sql = "select id as id,name as vhccode,0 as acccount,0 as datetype from EventType order by id";
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	//电子锁操作记录: cxlx车型, sjlx事件类型, eid锁号, 为空或0时不过滤
	@Override
	public List<Operation> loadOperation(String carids, String btime, String etime, String cxlx, String sjlx,
			String eid) {
		StringBuilder sb = new StringBuilder();
		// Rows come per vehicle in event order with inclusive bounds. The event type name comes
		// through a LEFT JOIN, so an unknown type id gives null.
		sb.append("select o.id as id,v.车牌号码 as vhcCode,o.eid as eid,et.name as eventType,o.addcode as addCode,o.czm as czm,")
			.append("o.huonum as huoNum,CONVERT(varchar(100),o.eventtime,120) as eventTime,o.voltage as voltage,o.einfo as eInfo ")
			.append("from OperationNote o inner join Vehicle v on o.vhcid=v.ID LEFT JOIN EventType et on o.eventtypeid=et.id ")
			.append("where o.eventtime>='").append(btime).append("' and o.eventtime<='").append(etime)
			.append("' and o.vhcid in ").append(carids);
		// Each filter is skipped when null, empty or "0", which lets "0" mean all. Values are
		// compared as quoted text, leaving the conversion to the database.
		if (cxlx != null && !cxlx.equals("") && !cxlx.equals("0")) {
			sb.append(" and v.VehicleTypeID='").append(cxlx.replace("'", "''")).append("'");
		}
		if (sjlx != null && !sjlx.equals("") && !sjlx.equals("0")) {
			sb.append(" and o.eventtypeid='").append(sjlx.replace("'", "''")).append("'");
		}
		if (eid != null && !eid.equals("") && !eid.equals("0")) {
			sb.append(" and o.eid='").append(eid.replace("'", "''")).append("'");
		}
		sb.append(" order by o.vhcid,o.eventtime");
		String sql = sb.toString();
		List<Operation> list = toolDao.findSQL(sql, new Operation());
		return list;
	}

	//发动机油耗: param=0每车每天一条(date为yyyyMMdd), 否则每车一条(date为yyyyMM); 怠速为不行驶的ACC时段
	@Override
	public List<EngineOil> loadEventOil(String btime, String etime, String carids, String param) {
		StringBuilder sb = new StringBuilder();
		// Idle time and idle fuel come from acc_state segments with distance 0 inside the range;
		// abs() makes each segment's s_oil positive before summing. In this daily branch they are
		// grouped by vehicle and style-112 date text (yyyymmdd) and matched to static_date
		// converted to text, so the two texts must agree for the join to find them.
		if ("0".equals(param)) {
			sb.append("select max(dr.id) as id,dr.vehicleid as vhcid,max(v.车牌号码) as vhcCode,ISNULL(max(bb.[组名]),'') as groupName,")
				.append("'' as eNum,'' as eName,'' as guiNum,CONVERT(varchar(100),dr.static_date) as [date],ISNULL(sum(dr.distancecot),0) as distance,")
				.append("ISNULL(sum(dr.cotgas),0) as oilDv,ISNULL(max(ds.dsOil),0) as traffOilDv,ISNULL(max(ds.dsTime),0) as traffTime,")
				.append("0 as zhuOilDv,0 as zhuTime,0 as xinBGLOil,0 as zhuBGLOil from daily_report dr inner join Vehicle v on dr.vehicleid=v.ID ")
				.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] d ")
				.append("ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on dr.vehicleid=bb.VehicleID ")
				.append("LEFT JOIN (select VehicleID,CONVERT(varchar(100),begin_time,112) as dsDate,sum([minutes]) as dsTime,sum(abs(s_oil)) as dsOil ")
				.append("from acc_state where begin_time>='").append(btime).append("' and end_time<='").append(etime)
				.append("' and distance=0 and VehicleID in ").append(carids).append(" group by VehicleID,CONVERT(varchar(100),begin_time,112)) ds ")
				.append("on dr.vehicleid=ds.VehicleID and CONVERT(varchar(100),dr.static_date)=ds.dsDate ")
				.append("where dr.createtime>='").append(btime).append("' and dr.createtime<='").append(etime)
				.append("' and dr.vehicleid in ").append(carids).append(" group by dr.vehicleid,dr.static_date order by dr.vehicleid,dr.static_date");
		} else {
			// Monthly branch: one row per vehicle over the whole range. date is the yyyymm of the
			// latest createtime, and idle sums are per vehicle for the whole range. zhuOilDv,
			// zhuTime and the two per-100 fields are constant 0 in both branches.
			sb.append("select max(dr.id) as id,dr.vehicleid as vhcid,max(v.车牌号码) as vhcCode,ISNULL(max(bb.[组名]),'') as groupName,")
				.append("'' as eNum,'' as eName,'' as guiNum,CONVERT(varchar(6),max(dr.createtime),112) as [date],ISNULL(sum(dr.distancecot),0) as distance,")
				.append("ISNULL(sum(dr.cotgas),0) as oilDv,ISNULL(max(ds.dsOil),0) as traffOilDv,ISNULL(max(ds.dsTime),0) as traffTime,")
				.append("0 as zhuOilDv,0 as zhuTime,0 as xinBGLOil,0 as zhuBGLOil from daily_report dr inner join Vehicle v on dr.vehicleid=v.ID ")
				.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] d ")
				.append("ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on dr.vehicleid=bb.VehicleID ")
				.append("LEFT JOIN (select VehicleID,sum([minutes]) as dsTime,sum(abs(s_oil)) as dsOil from acc_state where begin_time>='")
				.append(btime).append("' and end_time<='").append(etime).append("' and distance=0 and VehicleID in ").append(carids)
				.append(" group by VehicleID) ds on dr.vehicleid=ds.VehicleID ")
				.append("where dr.createtime>='").append(btime).append("' and dr.createtime<='").append(etime)
				.append("' and dr.vehicleid in ").append(carids).append(" group by dr.vehicleid order by dr.vehicleid");
		}
		String sql = sb.toString();
		List<EngineOil> list = toolDao.findSQL(sql, new EngineOil());
		return list;
	}

	//每车超速次数(speedWear)
	@Override
	public List<SpeedWearForm> loadSpeedWear(String btime, String etime, String carids) {
		// Counts overspeed events per vehicle whose minoversp exceeds veolimited, inside inclusive
		// bounds. bb groups Vehicle by its id so each vehicle gives one plate row. The remaining
		// columns are constants filling the SpeedWearForm shape.
		String sql = "SELECT aa.id as id,aa.vhcid as vhcid,aa.overcount as speedWear,bb.vhcCode as vhcCode,0 as motorid,'' as groupName,'' as recvTime,"
				+ "0 as currentOil,0 as totalOil,0 as liquidLevel FROM (SELECT MAX(id) as id,vhcid,COUNT(vhcid) as overcount from overspeed_info "
				+ "WHERE vhcid in " + carids + " and begin_time>='" + btime + "' AND end_time<='" + etime + "' AND minoversp>veolimited GROUP BY vhcid) aa "
				+ "LEFT JOIN (select MAX(v.id) as vid,max(v.[车牌号码]) as vhcCode FROM Vehicle v WHERE v.id in " + carids + " GROUP BY v.id) bb "
				+ "ON aa.vhcid=bb.vid";
		List<SpeedWearForm> list = toolDao.findSQL(sql, new SpeedWearForm());
		return list;
	}

	//围栏日报: 离开一个围栏(begAdd, leveTime)到进入下一个围栏(endAdd, arrTime), plainNum为车次
	@Override
	public List<DayWl> loadDayWl(String btime, String etime, String carids) {
		// sub numbers each vehicle's fence records by entry time inside the range and drops
		// placeholder entry times at or before a fixed early date. The text is spliced three
		// times, so the subquery is evaluated three times.
		String sub = "(select id,vhcid,fencieid,intotime,outtime,ROW_NUMBER() over(partition by vhcid order by intotime) as rn from VhcOutLine "
				+ "where vhcid in " + carids + " and intotime>='" + btime + "' and intotime<='" + etime + "' and intotime>'1990-01-01')";
		StringBuilder sb = new StringBuilder();
		// For each record a, b is the same vehicle's record with the smallest rn whose entry is
		// after a's exit, i.e. the next fence reached after leaving. The LEFT JOIN keeps the last
		// leg with empty endAdd and arrTime. plainNum is a's position in the vehicle's sequence,
		// so the third record in the range shows "3". Records with a placeholder exit time are
		// dropped by the final filter.
		sb.append("select a.id as id,a.vhcid as vhcid,v.车牌号码 as vhcCode,CONVERT(varchar(100),a.outtime,23) as createtime,")
			.append("ISNULL(fa.name,'') as begAdd,CONVERT(varchar(100),a.outtime,120) as leveTime,ISNULL(fb.name,'') as endAdd,")
			.append("ISNULL(CONVERT(varchar(100),b.intotime,120),'') as arrTime,cast(a.rn as varchar(10)) as plainNum from ").append(sub)
			.append(" a LEFT JOIN ").append(sub).append(" b on a.vhcid=b.vhcid and b.rn=(select min(c.rn) from ").append(sub)
			.append(" c where c.vhcid=a.vhcid and c.intotime>a.outtime) LEFT JOIN FenceName fa on a.fencieid=fa.id ")
			.append("LEFT JOIN FenceName fb on b.fencieid=fb.id LEFT JOIN Vehicle v on a.vhcid=v.ID where a.outtime>'1990-01-01' ")
			.append("order by a.vhcid,a.rn");
		String sql = sb.toString();
		List<DayWl> list = toolDao.findSQL(sql, new DayWl());
		return list;
	}

	//新日里程: 每车每天一条, cstate为车辆备注
	@Override
	public List<DailyReportNew> loadNewLicheng(String btime, String etime, String carids) {
		StringBuilder sb = new StringBuilder();
		// totaldistance here is the day's distance (distancecot), not an odometer reading, and oil
		// is cotgas. Rows come per vehicle by date with inclusive bounds.
		sb.append("select dr.id as id,dr.vehicleid as vid,v.车牌号码 as vname,ISNULL(bb.[组名],'') as gname,ISNULL(d.[姓名],'') as cname,")
			.append("ISNULL(dr.distancecot,0) as totaldistance,ISNULL(dr.cotgas,0) as oil,CONVERT(varchar(100),dr.createtime,23) as recvtime,")
			.append("ISNULL(v.remark,'') as cstate,'' as posinfo from daily_report dr inner join Vehicle v on dr.vehicleid=v.ID ")
			.append("LEFT JOIN Driver d on v.DriverID=d.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on dr.vehicleid=bb.VehicleID ")
			.append("where dr.createtime>='").append(btime).append("' and dr.createtime<='").append(etime)
			.append("' and dr.vehicleid in ").append(carids).append(" order by dr.vehicleid,dr.createtime");
		String sql = sb.toString();
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}

	//新日里程(按月分表daily_report<yyyyMM>): 逐月查询, 不存在的月表跳过
	@Override
	public String getNewDailyReport(String btime, String etime, String carids) {
		// Returns JSON text with success, count and list instead of beans, because rows are
		// gathered across several monthly tables.
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		int count = 0;
		try {
			// The first eight characters of a yyyy-MM-dd time are yyyy-MM-, and stripping
			// non-digits leaves yyyyMM, the suffix of the monthly table names. Shorter input
			// throws, which the outer catch turns into an empty result.
			String bm = btime.substring(0, 8).replaceAll("[^0-9]", "");
			String em = etime.substring(0, 8).replaceAll("[^0-9]", "");
			Calendar cal = Calendar.getInstance();
			// Parsing bm seeds the calendar used to step month by month; bm itself is the first
			// table suffix.
			cal.setTime(sdf.parse(bm));
			String month = bm;
			// Fixed-width yyyyMM strings compare in calendar order, so the loop visits every month
			// from btime's to etime's inclusive.
			while (month.compareTo(em) <= 0) {
				StringBuilder sb = new StringBuilder();
				sb.append("select dr.vehicleid as vid,v.车牌号码 as vname,ISNULL(bb.[组名],'') as gname,ISNULL(d.[姓名],'') as cname,ISNULL(dr.distancecot,0) as distancecot,ISNULL(dr.cotgas,0) as cotgas,")
					.append("ISNULL(v.remark,'') as remark,CONVERT(varchar(100),dr.createtime,23) as recvtime,'' as posinfo from daily_report").append(month)
					.append(" dr inner join Vehicle v on dr.vehicleid=v.ID LEFT JOIN Driver d on v.DriverID=d.ID ")
					.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
					.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on dr.vehicleid=bb.VehicleID ")
					.append("where dr.createtime>='").append(btime).append("' and dr.createtime<='").append(etime)
					.append("' and dr.vehicleid in ").append(carids).append(" order by dr.vehicleid,dr.createtime");
				List<Object[]> list = null;
				// A month whose table does not exist throws inside findSQL. The exception is
				// printed and list stays null, so that month is skipped and the loop continues.
				try {
					list = toolDao.findSQL(sb.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (list != null) {
					for (Object[] obj : list) {
						JSONObject jo = new JSONObject();
						// Column positions follow the select list. Distance and fuel are parsed
						// from text so any numeric type works. Negative values are shown as 0.0
						// and others with one decimal, e.g. 12.345 becomes "12.3".
						float dis = obj[4] == null ? 0 : Float.parseFloat(obj[4].toString());
						float oil = obj[5] == null ? 0 : Float.parseFloat(obj[5].toString());
						// id carries obj[0], which is dr.vehicleid, not a report row id.
						jo.put("id", obj[0]);
						jo.put("vname", obj[1] == null ? "" : obj[1].toString().trim());
						jo.put("gname", obj[2] == null ? "" : obj[2].toString().trim());
						jo.put("cname", obj[3] == null ? "" : obj[3].toString().trim());
						jo.put("totaldistance", String.format("%.1f", dis < 0 ? 0 : dis));
						jo.put("oil", String.format("%.1f", oil < 0 ? 0 : oil));
						jo.put("remark", obj[6] == null ? "" : obj[6].toString().trim());
						jo.put("recvtime", obj[7] == null ? "" : obj[7].toString());
						jo.put("posinfo", obj[8] == null ? "" : obj[8].toString().replaceAll(" ", ""));
						ja.add(jo);
						count++;
					}
				}
				// Calendar.add rolls the twelfth month into the first month of the next year, so
				// ranges crossing a year boundary work.
				cal.add(Calendar.MONTH, 1);
				month = sdf.format(cal.getTime());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// success is true only when at least one month produced rows. A failure to parse btime
		// ends with success false, count 0 and an empty list.
		jos.put("success", count > 0);
		jos.put("count", count);
		jos.put("list", ja);
		return jos.toString();
	}

	//修改加油记录(oil_vhc_dv)的加油量
	@Override
	public boolean updateAddOildv(String id, Float oil) {
		// id is quoted as text and compared with the id column, leaving the conversion to the
		// database. A null oil is spliced as the word null.
		String sql = "update oil_vhc_dv set oildv=" + oil + " where id='" + String.valueOf(id).replace("'", "''") + "'";
		int i = 0;
		try {
			i = toolDao.doSql(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Exceptions are printed and leave i at 0, so any failure or unknown id returns false.
		return i > 0;
	}

	//TOP10越界次数(本月), datetype为车辆id; 三个TOP10同在一次导出中, id各取一段(1起, 101起, 201起)以免互相覆盖
	@Override
	public List<AccForm> getOutLineChart(String carids) {
		// Counts fence-exit records since the first moment of the current month. ROW_NUMBER is
		// computed over the grouped counts, so the ten kept rows carry ranks 1 to 10 in descending
		// count order.
		String sql = "select top 10 ROW_NUMBER() over(order by count(o.id) DESC) as id,o.vhcid as datetype,max(v.车牌号码) as vhccode,count(o.id) as acccount from VhcOutLine o "
				+ "inner join Vehicle v on o.vhcid=v.ID where o.outtime>='" + topMonthBegin() + "' and o.vhcid in " + carids
				+ " group by o.vhcid order by acccount DESC";
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	//TOP10超速次数(本月), datetype为车辆id
	@Override
	public List<AccForm> getOverSpeedChart(String carids) {
		// Counts only events whose peak exceeded the segment limit. After the +100 offset the
		// ranks are 101 to 110.
		String sql = "select top 10 ROW_NUMBER() over(order by count(a.id) DESC)+100 as id,a.vhcid as datetype,max(v.车牌号码) as vhccode,count(a.id) as acccount from overspeed_info a "
				+ "inner join Vehicle v on a.vhcid=v.ID where a.begin_time>='" + topMonthBegin() + "' and a.maxoversp>a.veolimited and a.vhcid in "
				+ carids + " group by a.vhcid order by acccount DESC";
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	//TOP10停车时长(分, 本月), datetype为车辆id
	@Override
	public List<AccForm> getStopTimesChart(String carids) {
		// acccount is the summed minutes of stops longer than 0 since the month began. The ranks
		// are 201 to 210.
		String sql = "select top 10 ROW_NUMBER() over(order by sum([minutes]) DESC)+200 as id,ci.vhcid as datetype,max(v.车牌号码) as vhccode,sum([minutes]) as acccount from carstop_info ci "
				+ "inner join Vehicle v on ci.vhcid=v.ID where ci.begin_time>='" + topMonthBegin() + "' and [minutes]>0 and ci.vhcid in " + carids
				+ " group by ci.vhcid order by acccount DESC";
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	//TOP10里程(本月), oil为里程, datetype为车辆id
	@Override
	public List<AccOilForm> getDistanceChart(String carids) {
		// Unlike the three ranked charts, id is the largest daily_report id of the vehicle, not a
		// rank. oil holds the month's summed distance, and acccount is 0.
		String sql = "select top 10 max(dr.id) as id,dr.vehicleid as datetype,sum(dr.distancecot) as oil,max(v.车牌号码) as vhccode,0 as acccount "
				+ "from daily_report dr inner join Vehicle v on dr.vehicleid=v.ID where dr.createtime>='" + topMonthBegin() + "' and dr.vehicleid in "
				+ carids + " group by dr.vehicleid order by oil DESC";
		List<AccOilForm> list = toolDao.findSQL(sql, new AccOilForm());
		return list;
	}

	//越界明细: 驶出围栏的记录
	@Override
	public List<VhcOutLineForm> getOutLine(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// cstate is read from intostates while the address is the exit position outposinfo. Rows
		// are filtered and ordered by exit time, with inclusive bounds.
		sb.append("select o.id as id,o.vhcid as vhcid,v.车牌号码 as vhcCode,ISNULL(bb.[组名],'') as groupName,CONVERT(varchar(100),o.outtime,120) as outTime,")
			.append("ISNULL(fn.name,'') as fenceName,ISNULL(o.intostates,'') as cstate,ISNULL(o.outposinfo,'') as address from VhcOutLine o inner join Vehicle v on o.vhcid=v.ID ")
			.append("LEFT JOIN FenceName fn on o.fencieid=fn.id LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on o.vhcid=bb.VehicleID ")
			.append("where o.outtime>='").append(btime).append("' and o.outtime<='").append(etime).append("' and o.vhcid in ").append(carids)
			.append(" order by o.vhcid,o.outtime");
		String sql = sb.toString();
		List<VhcOutLineForm> list = toolDao.findSQL(sql, new VhcOutLineForm());
		return list;
	}

	//超速明细
	@Override
	public List<overspeed> getOverSpeed(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Inclusive bounds and only events above the segment limit, with no speed or duration
		// threshold. veolimited and roadlevel are not wrapped in ISNULL here.
		sb.append("select a.id as id,vhc.车牌号码 as vname,ISNULL(bb.[组名],'') as groupName,CONVERT(varchar(100),a.begin_time,120) as btime,")
			.append("CONVERT(varchar(100),a.end_time,120) as etime,DATEDIFF(second,a.begin_time,a.end_time) as minutes,a.overspEvDis as distance,")
			.append("a.maxoversp as maxoversp,a.minoversp as minoversp,a.av_sp as av_sp,a.posinfo as posinfo,a.veolimited as veolimited,a.roadlevel as roadlevel ")
			.append("from overspeed_info a inner join Vehicle vhc on a.vhcid=vhc.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on a.vhcid=bb.VehicleID ")
			.append("where a.begin_time>='").append(btime).append("' and a.end_time<='").append(etime).append("' and a.maxoversp>a.veolimited and a.vhcid in ")
			.append(carids).append(" order by a.vhcid,a.begin_time");
		String sql = sb.toString();
		List<overspeed> list = toolDao.findSQL(sql, new overspeed());
		return list;
	}

	//停车明细: startTime为时长(分), bpsoinfo为地点, epsoinfo为所属组
	@Override
	public List<NewStopOrStartInfo> getStopTimes(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Both bpsoinfo and epsoinfo are filled from ci.posinfo, the stop address; the group name
		// arrives in gname. startTime carries the stop length in minutes, and only stops longer
		// than 0 are listed.
		sb.append("select ci.id as id,ci.vhcid as vid,v.车牌号码 as vhcCode,ISNULL(bb.[组名],'') as gname,CONVERT(varchar(100),ci.begin_time,120) as btime,")
			.append("CONVERT(varchar(100),ci.end_time,120) as etime,ci.[minutes] as startTime,ci.posinfo as bpsoinfo,ci.posinfo as epsoinfo ")
			.append("from carstop_info ci inner join Vehicle v on ci.vhcid=v.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on ci.vhcid=bb.VehicleID ")
			.append("where ci.begin_time>='").append(btime).append("' and ci.end_time<='").append(etime).append("' and [minutes]>0 and ci.vhcid in ")
			.append(carids).append(" order by ci.vhcid,ci.begin_time");
		String sql = sb.toString();
		List<NewStopOrStartInfo> list = toolDao.findSQL(sql, new NewStopOrStartInfo());
		return list;
	}

	//里程明细: 每车每天一条
	@Override
	public List<DistanceForm> getDistance(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// One row per vehicle and day with inclusive bounds. begin_dis and end_dis are copied as
		// stored, with 0 for nulls, next to the day's distancecot.
		sb.append("select dr.id as id,dr.vehicleid as vhcid,v.车牌号码 as vhcCode,ISNULL(bb.[组名],'') as groupName,CONVERT(varchar(100),dr.createtime,23) as [date],")
			.append("ISNULL(dr.distancecot,0) as distance,ISNULL(dr.begin_dis,0) as beg_dis,ISNULL(dr.end_dis,0) as end_dis from daily_report dr ")
			.append("inner join Vehicle v on dr.vehicleid=v.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] g ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on dr.vehicleid=bb.VehicleID ")
			.append("where dr.createtime>='").append(btime).append("' and dr.createtime<='").append(etime).append("' and dr.vehicleid in ")
			.append(carids).append(" order by dr.vehicleid,dr.createtime");
		String sql = sb.toString();
		List<DistanceForm> list = toolDao.findSQL(sql, new DistanceForm());
		return list;
	}

	//风险评估: 每车各类报警次数, sumValue为合计
	@Override
	public List<Hira> HiraList(String btime, String etime, String carids) {
		StringBuilder sb = new StringBuilder();
		// Each CASE counts alarms whose cstate contains one keyword. An alarm matching several
		// keywords adds 1 to each of those counters but only 1 to sumValue, which tests them with
		// OR. A cstate containing both the overspeed and fatigue words raises csCounts and
		// plCounts by 1 each and sumValue by 1. Vehicles with the highest total come first.
		sb.append("select max(a.id) as id,max(b.车牌号码) as vhcCode,ISNULL(max(bb.[组名]),'') as groupName,")
			.append("sum(case when a.cstate like '%超速%' then 1 else 0 end) as csCounts,")
			.append("sum(case when a.cstate like '%疲劳%' then 1 else 0 end) as plCounts,")
			.append("sum(case when a.cstate like '%超里程%' then 1 else 0 end) as clcCounts,")
			.append("sum(case when a.cstate like '%出区域%' then 1 else 0 end) as cqyCounts,")
			.append("sum(case when a.cstate like '%停车超时%' then 1 else 0 end) as cstcCounts,")
			.append("sum(case when a.cstate like '%非法行驶%' then 1 else 0 end) as ffxsCounts,")
			.append("sum(case when a.cstate like '%超速%' or a.cstate like '%疲劳%' or a.cstate like '%超里程%' or a.cstate like '%出区域%' ")
			.append("or a.cstate like '%停车超时%' or a.cstate like '%非法行驶%' then 1 else 0 end) as sumValue ")
			.append("from VhcAlarm a inner join Vehicle b on a.VehicleID=b.ID LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] ")
			.append("FROM VehicleGroup c INNER JOIN [Group] d ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID ")
			.append("where a.recvtime>='").append(btime).append("' and a.recvtime<='").append(etime).append("' and a.VehicleID in ").append(carids)
			.append(" group by a.VehicleID order by sumValue DESC");
		String sql = sb.toString();
		List<Hira> list = toolDao.findSQL(sql, new Hira());
		return list;
	}

	//车辆基础资料: 终端自btime起有上报为在线
	@Override
	public List<VehicleInfo> loadVehicleInfo(String btime, String carids, String param) {
		StringBuilder sb = new StringBuilder();
		// terminalState compares the Position_Last time with btime. A vehicle with no last
		// position gets the offline label, because comparing null is not true. vhcState maps
		// isenable 1 to the enabled label and any other value, null included, to the disabled one.
		sb.append("select v.ID as id,v.车牌号码 as vhcCode,ISNULL(vt.用途,'') as vhcType,ISNULL(v.车机号码,'') as sIMNum,ISNULL(d.[姓名],'') as driverName,")
			.append("ISNULL(CONVERT(varchar(100),pl.[接收时间],120),'') as lastTime,ISNULL(CONVERT(varchar(100),v.installtime,23),'') as installTime,")
			.append("case when v.isenable=1 then '启用' else '停用' end as vhcState,")
			.append("case when pl.[接收时间]>='").append(btime).append("' then '在线' else '离线' end as terminalState,")
			.append("ISNULL(v.GPRS号码,'') as terid,ISNULL(pl.memo,'') as posinfo from Vehicle v LEFT JOIN VehicleType vt on v.VehicleTypeID=vt.id ")
			.append("LEFT JOIN Driver d on v.DriverID=d.ID LEFT JOIN Position_Last pl on v.ID=pl.VehicleID where v.ID in ").append(carids)
			.append(" Order by CharIndex(Rtrim(cast(v.ID as nvarchar(30))),'").append(carids).append("')");
		String sql = sb.toString();
		List<VehicleInfo> list = toolDao.findSQL(sql, new VehicleInfo());
		return list;
	}

	//在线率: acccount在线天数, oil里程, datetype时间段天数
	@Override
	public List<AccOilForm> loadonlineRate(String btime, String etime, String carids) {
		// btime and etime need at least ten characters; their yyyy-MM-dd part goes to
		// StaticHelper.getDay, and one is added to its result.
		int days = StaticHelper.getDay(btime.substring(0, 10), etime.substring(0, 10)) + 1;
		// With dashes removed, the dates match the yyyyMMdd text stored in g_day.
		String bday = btime.substring(0, 10).replaceAll("-", "");
		String eday = etime.substring(0, 10).replaceAll("-", "");
		StringBuilder sb = new StringBuilder();
		// days is the same for every row and travels as datetype. acccount counts distinct online
		// days and oil sums the distance. Both are 0 for vehicles without data, because the query
		// starts from Vehicle.
		sb.append("select v.ID as id,v.车牌号码 as vhccode,ISNULL(vo.onlines,0) as acccount,ISNULL(dr.dis,0) as oil,").append(days)
			.append(" as datetype from Vehicle v LEFT JOIN (select vhcid,count(DISTINCT(g_day)) as onlines from vhcOnline where online=1 and g_day>='")
			.append(bday).append("' and g_day<='").append(eday).append("' and vhcid in ").append(carids).append(" group by vhcid) vo on v.ID=vo.vhcid ")
			.append("LEFT JOIN (select vehicleid,sum(distancecot) as dis from daily_report where createtime>='").append(btime)
			.append("' and createtime<='").append(etime).append("' and vehicleid in ").append(carids).append(" group by vehicleid) dr on v.ID=dr.vehicleid ")
			.append("where v.ID in ").append(carids).append(" Order by CharIndex(Rtrim(cast(v.ID as nvarchar(30))),'").append(carids).append("')");
		String sql = sb.toString();
		List<AccOilForm> list = toolDao.findSQL(sql, new AccOilForm());
		return list;
	}

	//车辆运行统计: 每车每天(time为1时每月)首次出车、末次收车、起止地点和里程
	@Override
	public List<OperatstatisForm> operatstatis(String btime, String etime, String carids, String time) {
		// Style 120 cut to 7 characters gives yyyy-mm and cut to 10 gives yyyy-mm-dd. time "1"
		// therefore groups trips by month, and any other value, null included, groups them by day.
		String len = "1".equals(time) ? "7" : "10";
		StringBuilder sb = new StringBuilder();
		// rn1 marks the period's first trip and rn2 its last. beAddress joins the first trip's
		// start address and the last trip's end address with a comma, and btime and etime are the
		// earliest start and latest end. Each traffic row must lie fully inside the range.
		sb.append("select max(t.id) as id,max(v.车牌号码) as vhcCode,t.d as [date],CONVERT(varchar(100),min(t.begin_time),120) as btime,")
			.append("CONVERT(varchar(100),max(t.end_time),120) as etime,'' as zone,")
			.append("max(case when t.rn1=1 then t.begin_addr else '' end)+','+max(case when t.rn2=1 then t.end_addr else '' end) as beAddress,")
			.append("ISNULL(sum(t.distance),0) as distance from (select id,vid,begin_time,end_time,begin_addr,end_addr,distance,")
			.append("CONVERT(varchar(").append(len).append("),begin_time,120) as d,")
			.append("ROW_NUMBER() over(partition by vid,CONVERT(varchar(").append(len).append("),begin_time,120) order by begin_time) as rn1,")
			.append("ROW_NUMBER() over(partition by vid,CONVERT(varchar(").append(len).append("),begin_time,120) order by begin_time DESC) as rn2 ")
			.append("from traffic where begin_time>='").append(btime).append("' and end_time<='").append(etime).append("' and vid in ").append(carids)
			.append(") t inner join Vehicle v on t.vid=v.ID group by t.vid,t.d order by t.vid,t.d");
		String sql = sb.toString();
		List<OperatstatisForm> list = toolDao.findSQL(sql, new OperatstatisForm());
		return list;
	}

	//红外线人数明细: 日期时间段内每天startTime至endTime之间的记录
	@Override
	public List<ByInfraredRay> getByInfrared(String btime, String etime, String startTime, String endTime, String carids) {
		StringBuilder sb = new StringBuilder();
		// cstate repeats stayPer as text, so the detail rows and the daily totals from
		// getByInfraredPer share one shape.
		sb.append("select i.id as id,CONVERT(varchar(100),i.recvtime,120) as recvtime,v.车牌号码 as vcode,ISNULL(i.addper,0) as addPer,")
			.append("ISNULL(i.cutper,0) as cutPer,ISNULL(i.stayper,0) as stayPer,CONVERT(varchar(20),ISNULL(i.stayper,0)) as cstate ")
			.append("from vhc_infrared i inner join Vehicle v on i.vehicleid=v.ID where i.recvtime>='").append(btime)
			.append("' and i.recvtime<='").append(etime).append("' and i.vehicleid in ").append(carids);
		// The time-of-day filter applies only when both bounds are given. Style 24 yields hh:mi:ss
		// text, compared inclusively as strings, so the bounds must use the same form, e.g.
		// 07:00:00 and 09:00:00, and a window crossing midnight matches nothing.
		if (startTime != null && !startTime.equals("") && endTime != null && !endTime.equals("")) {
			sb.append(" and CONVERT(varchar(100),i.recvtime,24) between '").append(startTime).append("' and '").append(endTime).append("'");
		}
		sb.append(" order by i.vehicleid,i.recvtime");
		String sql = sb.toString();
		List<ByInfraredRay> list = toolDao.findSQL(sql, new ByInfraredRay());
		return list;
	}

	//红外线人数: 每车每天上车(addPer)、下车(cutPer)合计, cstate为车上人数; 结果加入infraredRays
	@Override
	public List<ByInfraredRay> getByInfraredPer(String carids, String btime, String etime, List<ByInfraredRay> infraredRays) {
		StringBuilder sb = new StringBuilder();
		// Per vehicle per calendar day, boardings minus alightings give stayPer; 40 on and 35 off
		// leave 5. cstate repeats that number as text.
		sb.append("select max(i.id) as id,CONVERT(varchar(100),i.recvtime,23) as recvtime,max(v.车牌号码) as vcode,ISNULL(sum(i.addper),0) as addPer,")
			.append("ISNULL(sum(i.cutper),0) as cutPer,ISNULL(sum(i.addper),0)-ISNULL(sum(i.cutper),0) as stayPer,")
			.append("CONVERT(varchar(20),ISNULL(sum(i.addper),0)-ISNULL(sum(i.cutper),0)) as cstate ")
			.append("from vhc_infrared i inner join Vehicle v on i.vehicleid=v.ID where i.recvtime>='").append(btime)
			.append("' and i.recvtime<='").append(etime).append("' and i.vehicleid in ").append(carids)
			.append(" group by i.vehicleid,CONVERT(varchar(100),i.recvtime,23) order by i.vehicleid,recvtime");
		String sql = sb.toString();
		List<ByInfraredRay> list = toolDao.findSQL(sql, new ByInfraredRay());
		// The given list is appended to in place rather than copied. A null argument gets a fresh
		// list, so the return value is the list that holds the rows.
		if (infraredRays == null) {
			infraredRays = new ArrayList<ByInfraredRay>();
		}
		infraredRays.addAll(list);
		return infraredRays;
	}

	//位置报表: 日表中时间段内的坐标(times>0时每times分钟取一点, flag为true时只取有效定位), id为年内天数*1000000+坐标行id以免跨天、跨车重复
	@Override
	public List<PositionForm> getPositionByVid1(String carids, String btime, String etime, String dbName, String tableName,
			Integer times, String cstate, Boolean flag) {
		String table = dbName + ".dbo." + tableName;
		StringBuilder sb = new StringBuilder();
		// id is the table's own id plus positionIdBase, so point 12 in the table for day 64 gets
		// 64000012. Points from different day tables therefore keep distinct ids.
		sb.append("select a.id+").append(positionIdBase(tableName)).append(" as id,b.车牌号码 as vhccode,ISNULL(bb.[组名],'') as gname,")
			.append("ISNULL(d.[姓名],'') as driverName,CONVERT(varchar(100),a.recvtime,120) as recvtime,a.lng as lng,a.lat as lat,a.veo as veo,")
			.append("a.direct as driect,a.av as vsible,a.cstate as state,a.posinfo as posinfo,a.totaldistance as totaldistance,a.temperature as temp from ")
			.append(table).append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID where a.VehicleID in ").append(carids)
			.append(" and a.recvtime>='").append(btime).append("' and a.recvtime<='").append(etime).append("'");
		if (cstate != null && !cstate.trim().equals("")) {
			sb.append(" and a.cstate like '%").append(cstate.trim()).append("%'");
		}
		// flag true keeps only points whose av is not 0; null or false keeps all of them.
		if (flag != null && flag) {
			sb.append(" and a.av<>0");
		}
		// Buckets are per vehicle and counted in times minutes from btime, keeping each bucket's
		// smallest table id.
		if (times != null && times > 0) {
			sb.append(" and a.id in (select min(e.id) as mid from ").append(table).append(" e where e.VehicleID in ").append(carids)
				.append(" and e.recvtime>='").append(btime).append("' and e.recvtime<='").append(etime)
				.append("' group by e.VehicleID,DATEDIFF(mi,'").append(btime).append("',e.recvtime)/").append(times).append(")");
		}
		sb.append(" order by a.VehicleID,a.recvtime");
		String sql = sb.toString();
		List<PositionForm> list = toolDao.findSQL(sql, new PositionForm());
		return list;
	}

	//日报表明细: 每车每天一条
	@Override
	public String getDayReportMingxi(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		sb.append("select dr.id as id,dr.vehicleid as vid,v.车牌号码 as vname,ISNULL(bb.[组名],'') as gname,ISNULL(d.[姓名],'') as cname,CONVERT(varchar(100),dr.createtime,23) as rdate,")
			.append("ISNULL(dr.distancecot,0) as distancecot,ISNULL(dr.cotgas,0) as cotgas,ISNULL(dr.overcot,0) as overcot,ISNULL(dr.stopcot,0) as stopcot,ISNULL(dr.addoil,0) as addoil,ISNULL(dr.leakoil,0) as leakoil ")
			.append("from daily_report dr inner join Vehicle v on dr.vehicleid=v.ID LEFT JOIN Driver d on v.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on dr.vehicleid=bb.VehicleID ")
			.append("where dr.createtime>='").append(btime).append("' and dr.createtime<='").append(etime).append("' and dr.vehicleid in ")
			.append(carids).append(" order by dr.vehicleid,dr.createtime");
		// The result is JSON text in which success is always true, with count and data.
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		List<Object[]> list = null;
		try {
			list = toolDao.findSQL(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		int count = 0;
		if (list != null && list.size() > 0) {
			count = list.size();
			// obj[3], obj[4] and the numeric columns are read with toString() directly because the
			// query wraps them in ISNULL. obj[2] and obj[5] are checked for null.
			for (Object[] obj : list) {
				JSONObject jo = new JSONObject();
				float dis = Float.parseFloat(obj[6].toString());
				float oil = Float.parseFloat(obj[7].toString());
				jo.put("id", obj[0]);
				jo.put("vid", obj[1]);
				jo.put("vname", obj[2] == null ? "" : obj[2].toString().trim());
				jo.put("gname", obj[3].toString().trim());
				jo.put("cname", obj[4].toString().trim());
				jo.put("date", obj[5] == null ? "" : obj[5].toString());
				jo.put("distancecot", String.format("%.2f", dis));
				jo.put("cotgas", String.format("%.2f", oil));
				jo.put("overcot", obj[8]);
				jo.put("stopcot", obj[9]);
				jo.put("addoil", String.format("%.2f", Float.parseFloat(obj[10].toString())));
				jo.put("leakoil", String.format("%.2f", Float.parseFloat(obj[11].toString())));
				// bgoil is fuel per 100 distance units with two decimals, and 0 when either value
				// is 0 or below; distance 200 and fuel 30 give "15.00".
				jo.put("bgoil", String.format("%.2f", dis <= 0 || oil <= 0 ? 0 : oil / dis * 100));
				ja.add(jo);
			}
		}
		jos.put("success", true);
		jos.put("count", count);
		jos.put("data", ja);
		return jos.toString();
	}

	//报警记录所属车辆: vhccode为车牌号码, datetype为车辆id
	@Override
	public List<AccForm> getAlarmVhcode(String id) {
		// id is spliced without quotes, so it must be numeric text. An existing alarm gives one
		// row, carrying the vehicle id in datetype; an unknown id gives none.
		String sql = "select a.id as id,a.VehicleID as datetype,b.车牌号码 as vhccode,0 as acccount from VhcAlarm a inner join Vehicle b "
				+ "on a.VehicleID=b.ID where a.id=" + id;
		List<AccForm> list = toolDao.findSQL(sql, new AccForm());
		return list;
	}

	//掉线报警
	@Override
	public String outconnalarm(String carids, String btime, String etime) {
		StringBuilder sb = new StringBuilder();
		// Alarms whose cstate contains the disconnect marker, per vehicle, newest first, with
		// inclusive bounds. gname, gprs and sim come back through ISNULL, which is why they are
		// read below without null checks.
		sb.append("select va.id as id,va.VehicleID as vid,v.车牌号码 as vhcCode,ISNULL(bb.[组名],'') as gname,ISNULL(v.GPRS号码,'') as gprs,ISNULL(v.车机号码,'') as sim,")
			.append("CONVERT(varchar(100),va.recvtime,120) as recvtime,va.cstate as cstate,va.posinfo as posinfo from VhcAlarm va inner join Vehicle v on va.VehicleID=v.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] d ")
			.append("ON c.GroupID = d.ID GROUP BY c.VehicleID) bb on va.VehicleID=bb.VehicleID ")
			.append("where va.recvtime>='").append(btime).append("' and va.recvtime<='").append(etime).append("' and va.cstate like '%掉线%' ")
			.append("and va.VehicleID in ").append(carids).append(" order by va.VehicleID,va.recvtime DESC");
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		List<Object[]> list = null;
		try {
			list = toolDao.findSQL(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		int count = 0;
		if (list != null && list.size() > 0) {
			count = list.size();
			for (Object[] obj : list) {
				JSONObject jo = new JSONObject();
				jo.put("id", obj[0]);
				jo.put("vid", obj[1]);
				jo.put("vhcCode", obj[2] == null ? "" : obj[2].toString().trim());
				jo.put("gname", obj[3].toString().trim());
				jo.put("gprs", obj[4].toString().trim());
				jo.put("sim", obj[5].toString().trim());
				jo.put("recvtime", obj[6] == null ? "" : obj[6].toString());
				// Spaces are stripped from cstate and posinfo before output; the address goes out
				// under the key poinfo.
				jo.put("cstate", obj[7] == null ? "" : obj[7].toString().replaceAll(" ", ""));
				jo.put("poinfo", obj[8] == null ? "" : obj[8].toString().replaceAll(" ", ""));
				ja.add(jo);
			}
		}
		jos.put("success", true);
		jos.put("count", count);
		jos.put("data", ja);
		return jos.toString();
	}

	//删除漏油记录
	@Override
	public Boolean oilLeakDel(Integer id) {
		// type=1 limits deletion to leak records, so a refuel record's id deletes nothing and
		// returns false.
		String sql = "delete from oil_vhc_dv where type=1 and id=" + id;
		int i = 0;
		try {
			i = toolDao.doSql(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Exceptions are printed and leave i at 0, giving false.
		return i > 0;
	}

	//车辆设定的百公里油耗
	@Override
	public float getVhcSetBoil(String carids) {
		// Takes one positive setting among the listed vehicles. With no ORDER BY, any matching row
		// may be picked. 0 means no listed vehicle has a positive setting.
		String sql = "select top 1 oil from VhcSettings where vhcid in " + carids + " and oil>0";
		List<Object> list = toolDao.findSQL(sql);
		if (list != null && list.size() > 0 && list.get(0) != null) {
			return Float.parseFloat(list.get(0).toString());
		}
		return 0f;
	}

	//日表中每车的里程和油耗(最大值减最小值)及设定百公里油耗
	@Override
	public List<Boil> disOrOil(String carids, String dbName, String tableName, String param) {
		// Only rows with oil > 0 count, so points without a fuel reading do not pull the minimum
		// down. distance and cotgas are max minus min within the day table, and boil is cotgas per
		// 100 distance units. An odometer span of 150 and fuel readings from 80 down to 62 give 18
		// / 150 * 100 = 12. datestatic holds the digits of the table name.
		StringBuilder sb = new StringBuilder();
		sb.append("select max(a.id) as id,max(b.车牌号码) as vname,max(a.totaldistance)-min(a.totaldistance) as distance,")
			.append("max(a.oil)-min(a.oil) as cotgas,0 as addoil,0 as leakoil,")
			.append("case when max(a.totaldistance)-min(a.totaldistance)<=0 then 0 else (max(a.oil)-min(a.oil))/(max(a.totaldistance)-min(a.totaldistance))*100 end as boil,")
			.append("ISNULL(max(vs.oil),0) as vsetoil,'").append(tableName.replaceAll("[^0-9]", "")).append("' as datestatic from ")
			.append(dbName).append(".dbo.").append(tableName).append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID ")
			.append("LEFT JOIN VhcSettings vs on a.VehicleID=vs.vhcid where a.VehicleID in ").append(carids)
			.append(" and a.oil>0 group by a.VehicleID");
		// The LEFT JOIN to VhcSettings can repeat a vehicle's rows when it has several settings
		// rows; the max and min differences are not changed by that repetition.
		String sql = sb.toString();
		// Starts as an empty list, so a failed query, such as a missing day table, returns an
		// empty list rather than null.
		List<Boil> list = new ArrayList<Boil>();
		try {
			list = toolDao.findSQL(sql, new Boil());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	//日表中所选车辆的油耗(0)和里程(1), 日表不存在时为0
	@Override
	public List<Object> disOrOilL(String carids, String dbName, String tableName, String param) {
		List<Object> list = new ArrayList<Object>();
		float oil = 0f;
		float dis = 0f;
		// Sums the per-vehicle max-minus-min of fuel and odometer in one day table. Element 0 of
		// the result is fuel and element 1 is distance, both Float.
		String sql = "select ISNULL(sum(t.oil),0) as oil,ISNULL(sum(t.dis),0) as dis from (select max(a.oil)-min(a.oil) as oil,"
				+ "max(a.totaldistance)-min(a.totaldistance) as dis from " + dbName + ".dbo." + tableName + " a where a.VehicleID in "
				+ carids + " and a.oil>0 group by a.VehicleID) t";
		// Any failure, such as a missing day table, is printed and leaves both values at 0.
		try {
			List<Object[]> rs = toolDao.findSQL(sql);
			if (rs != null && rs.size() > 0) {
				Object[] obj = rs.get(0);
				oil = obj[0] == null ? 0f : Float.parseFloat(obj[0].toString());
				dis = obj[1] == null ? 0f : Float.parseFloat(obj[1].toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		list.add(oil);
		list.add(dis);
		return list;
	}

	//节油降盗: 实际油耗与标准油耗(百公里油耗cotgas, 未填时用车辆设定)加施救油耗(totOil+zs*ssoil)比较
	@Override
	public String loadSpeedWear(String btime, String etime, String carids, String cotgas, String totOil, String zs,
			String ssoil) {
		// Each parse is independent. A blank or bad cotgas leaves boil at 0, so each vehicle's own
		// setting is used. A bad totOil, zs or ssoil just adds nothing to rescueOil.
		float boil = 0f;
		float rescueOil = 0f;
		try {
			boil = Float.parseFloat(cotgas);
		} catch (Exception e) {
		}
		try {
			rescueOil += Float.parseFloat(totOil);
		} catch (Exception e) {
		}
		try {
			rescueOil += Float.parseFloat(zs) * Float.parseFloat(ssoil);
		} catch (Exception e) {
		}
		// One row per listed vehicle in carids order. Distance and fuel are summed from
		// daily_report over the inclusive range, with 0 for vehicles without rows.
		StringBuilder sb = new StringBuilder();
		sb.append("select v.ID,v.车牌号码,ISNULL(dr.dis,0) as dis,ISNULL(dr.oil,0) as oil,ISNULL(vs.oil,0) as setoil from Vehicle v ")
			.append("LEFT JOIN (select vehicleid,sum(distancecot) as dis,sum(cotgas) as oil from daily_report where createtime>='").append(btime)
			.append("' and createtime<='").append(etime).append("' and vehicleid in ").append(carids).append(" group by vehicleid) dr on v.ID=dr.vehicleid ")
			.append("LEFT JOIN (select vhcid,max(oil) as oil from VhcSettings group by vhcid) vs on v.ID=vs.vhcid where v.ID in ").append(carids)
			.append(" Order by CharIndex(Rtrim(cast(v.ID as nvarchar(30))),'").append(carids).append("')");
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		List<Object[]> list = null;
		try {
			list = toolDao.findSQL(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		int count = 0;
		if (list != null && list.size() > 0) {
			count = list.size();
			for (Object[] obj : list) {
				JSONObject jo = new JSONObject();
				float dis = Float.parseFloat(obj[2].toString());
				float oil = Float.parseFloat(obj[3].toString());
				// A positive cotgas overrides every vehicle's setting. Otherwise each row uses its
				// own VhcSettings value, 0 when missing.
				float setBoil = boil > 0 ? boil : Float.parseFloat(obj[4].toString());
				// Example: distance 300 at 10 per 100 gives a standard of 30. With rescueOil 5 and
				// actual fuel 32, saveOil is 30 + 5 - 32 = 3.0. A negative saveOil means more fuel
				// was used than standard plus rescue.
				float standard = dis / 100 * setBoil;
				jo.put("vhcid", obj[0]);
				jo.put("vhcCode", obj[1] == null ? "" : obj[1].toString().trim());
				jo.put("distance", String.format("%.1f", dis));
				jo.put("oil", String.format("%.1f", oil));
				jo.put("boil", String.format("%.1f", setBoil));
				jo.put("standardOil", String.format("%.1f", standard));
				jo.put("rescueOil", String.format("%.1f", rescueOil));
				jo.put("saveOil", String.format("%.1f", standard + rescueOil - oil));
				ja.add(jo);
			}
		}
		jos.put("success", true);
		jos.put("count", count);
		jos.put("data", ja);
		return jos.toString();
	}

	//今天在线的车辆数(vcode为逗号分隔的车辆id)
	@Override
	public Float onlineCount(String vcode) {
		// vcode is a bare comma list; the parentheses are added here. Counts distinct vehicles
		// marked online for today's g_day in yyyyMMdd on the server clock, returned as a Float.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		String sql = "select count(DISTINCT(vhcid)) from vhcOnline where online=1 and g_day='" + today + "' and vhcid in (" + vcode + ")";
		List<Object> list = toolDao.findSQL(sql);
		if (list != null && list.size() > 0 && list.get(0) != null) {
			return Float.parseFloat(list.get(0).toString());
		}
		return 0f;
	}

	//外部接口位置: vcodes为终端号(gprs号码), length>0时每length分钟取一点
	@Override
	public List<PositionForm> getPositionUrl(String gprs, String btime, String etime, String dbName, String tableName,
			Integer length, String cstate) {
		String table = dbName + ".dbo." + tableName;
		// vhc resolves the terminal number to the largest vehicle ID carrying that GPRS number. An
		// unknown number yields null, and "in (null)" matches no point.
		String vhc = "(SELECT MAX(ID) FROM vehicle where gprs号码 = '" + gprs.replace("'", "''") + "')";
		StringBuilder sb = new StringBuilder();
		// Ids get the day-table base from positionIdBase, so consecutive day queries for one
		// terminal do not collide.
		sb.append("select a.id+").append(positionIdBase(tableName)).append(" as id,b.车牌号码 as vhccode,ISNULL(bb.[组名],'') as gname,")
			.append("ISNULL(d.[姓名],'') as driverName,CONVERT(varchar(100),a.recvtime,120) as recvtime,a.lng as lng,a.lat as lat,a.veo as veo,")
			.append("a.direct as driect,a.av as vsible,a.cstate as state,a.posinfo as posinfo,a.totaldistance as totaldistance,a.temperature as temp from ")
			.append(table).append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID where a.VehicleID in ").append(vhc)
			.append(" and a.recvtime>='").append(btime).append("' and a.recvtime<='").append(etime).append("'");
		if (cstate != null && !cstate.trim().equals("")) {
			sb.append(" and a.cstate like '%").append(cstate.trim()).append("%'");
		}
		// Buckets are length minutes counted from btime, keeping each bucket's smallest table id;
		// the cstate filter applies only to the outer query.
		if (length != null && length > 0) {
			sb.append(" and a.id in (select min(e.id) as mid from ").append(table).append(" e where e.VehicleID in ").append(vhc)
				.append(" and e.recvtime>='").append(btime).append("' and e.recvtime<='").append(etime)
				.append("' group by DATEDIFF(mi,'").append(btime).append("',e.recvtime)/").append(length).append(")");
		}
		sb.append(" order by a.recvtime");
		String sql = sb.toString();
		List<PositionForm> list = toolDao.findSQL(sql, new PositionForm());
		return list;
	}

	//外部接口位置(整张日表, 用于时间段中间的日子): vcodes为终端号(gprs号码), length>0时每length分钟取一点
	@Override
	public List<PositionForm> getPositionUrlByVid(String gprs, String btime, String etime, String dbName,
			String tableName, Integer length, String cstate) {
		String table = dbName + ".dbo." + tableName;
		// day is the digits of tableName. It must have at least eight digits, because the bucket
		// base is built from them as midnight of that day.
		String day = tableName.replaceAll("[^0-9]", "");
		String vhc = "(SELECT MAX(ID) FROM vehicle where gprs号码 = '" + gprs + "')";
		StringBuilder sb = new StringBuilder();
		sb.append("select a.id+").append(positionIdBase(tableName)).append(" as id,b.车牌号码 as vhccode,ISNULL(bb.[组名],'') as gname,")
			.append("ISNULL(d.[姓名],'') as driverName,CONVERT(varchar(100),a.recvtime,120) as recvtime,a.lng as lng,a.lat as lat,a.veo as veo,")
			.append("a.direct as driect,a.av as vsible,a.cstate as state,a.posinfo as posinfo,a.totaldistance as totaldistance,a.temperature as temp from ")
			.append(table).append(" a inner join gserver_synth.dbo.Vehicle b on a.VehicleID=b.ID LEFT JOIN Driver d on b.DriverID=d.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on a.VehicleID=bb.VehicleID where a.VehicleID in ").append(vhc);
		if (cstate != null && !cstate.trim().equals("")) {
			sb.append(" and a.cstate like '%").append(cstate.trim()).append("%'");
		}
		// Buckets start at midnight of the table's day rather than btime, because this query reads
		// the whole table with no time range.
		if (length != null && length > 0) {
			sb.append(" and a.id in (select min(e.id) as mid from ").append(table).append(" e where e.VehicleID in ").append(vhc)
				.append(" group by DATEDIFF(mi,'").append(day.substring(0, 4)).append("-").append(day.substring(4, 6)).append("-")
				.append(day.substring(6, 8)).append(" 00:00:00',e.recvtime)/").append(length).append(")");
		}
		sb.append(" order by a.recvtime");
		String sql = sb.toString();
		List<PositionForm> list = toolDao.findSQL(sql, new PositionForm());
		return list;
	}

	//车辆状态(最后位置): g_day为最后上报时间, zdh终端号, zdxh终端型号, lastCaste终端类型, isenable=3为停用, lastdaydistance为昨日里程
	@Override
	public List<vhcOnline> getVhcOnlineByPoslast(String carids, String btime, String etime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// yesterday is the server clock minus 24 hours, formatted as a date. Its daily_report rows
		// are summed from 00:00:00 to 23:59:59 of that day.
		String yesterday = sdf.format(new Date(new Date().getTime() - 24 * 60 * 60 * 1000));
		StringBuilder sb = new StringBuilder();
		// online is fixed at 0 here. g_day and lastTime both show the last report time, and every
		// listed vehicle appears because Vehicle drives the query.
		sb.append("select v.ID as id,v.ID as vid,v.车牌号码 as vname,ISNULL(bb.GroupID,0) as gid,ISNULL(bb.[组名],'') as gname,")
			.append("ISNULL(dr.dis,0) as lastdaydistance,ISNULL(CONVERT(varchar(100),pl.[接收时间],120),'') as g_day,0 as online,")
			.append("ISNULL(v.GPRS号码,'') as zdh,ISNULL(mt.[类型],'') as zdxh,ISNULL(CONVERT(varchar(100),pl.[接收时间],120),'') as lastTime,")
			.append("ISNULL(mt.name,'') as lastCaste,ISNULL(v.isenable,0) as isenable,'' as isenableTime,'' as dingwei ")
			.append("from Vehicle v LEFT JOIN Position_Last pl on v.ID=pl.VehicleID LEFT JOIN MobileType mt on v.MobileID=mt.ID ")
			.append("LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID,max(g.[组名]) as [组名] FROM VehicleGroup c INNER JOIN [Group] g ")
			.append("ON c.GroupID = g.ID GROUP BY c.VehicleID) bb on v.ID=bb.VehicleID ")
			.append("LEFT JOIN (select vehicleid,sum(distancecot) as dis from daily_report where createtime>='").append(yesterday)
			.append(" 00:00:00' and createtime<='").append(yesterday).append(" 23:59:59' and vehicleid in ").append(carids)
			.append(" group by vehicleid) dr on v.ID=dr.vehicleid where v.ID in ").append(carids)
			.append(" Order by CharIndex(Rtrim(cast(v.ID as nvarchar(30))),'").append(carids).append("')");
		String sql = sb.toString();
		List<vhcOnline> list = toolDao.findSQL(sql, new vhcOnline());
		return list;
	}

	//只用一台车的数据为准(见Action): carids (a,b,...) 中的第一台车
	private int firstVid(String carids) {
		// Strips parentheses and whitespace, then takes the text before the first comma: "( 12,
		// 34)" gives 12. Non-numeric text throws NumberFormatException to the caller.
		return Integer.parseInt(carids.replaceAll("[()\\s]", "").split(",")[0]);
	}

	//坐标id的起点: 日表日期在年内的天数*1000000, 逐日查询时id不重复
	private int positionIdBase(String tableName) {
		// Keeps only the digits of the table name and reads them as yyyyMMdd. The day of the year
		// times a million becomes the id base, so day 64 gives 64000000.
		try {
			Calendar cal = Calendar.getInstance();
			cal.setTime(new SimpleDateFormat("yyyyMMdd").parse(tableName.replaceAll("[^0-9]", "")));
			return cal.get(Calendar.DAY_OF_YEAR) * 1000000;
		} catch (Exception e) {
			// Names whose digits do not parse give 0, and the rows then keep their raw ids.
			return 0;
		}
	}

	//本月第一天 yyyy-MM-01 00:00:00
	private String topMonthBegin() {
		// Uses the server clock and default time zone. The text marks the first moment of the
		// current month and is the lower bound for all four chart queries.
		return new SimpleDateFormat("yyyy-MM").format(new Date()) + "-01 00:00:00";
	}
}
