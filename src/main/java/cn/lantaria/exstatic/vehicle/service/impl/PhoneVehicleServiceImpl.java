/*
 * Builds SQL Server queries for vehicle statistics served to the phone client and runs them
 * through the injected ToolDao. The statistics cover oil changes, daily reports, fuel use per
 * distance, ACC periods, refuel records, alarms and stop time. Many methods splice the caller's id
 * lists and time strings straight into the SQL text. Others bind them as :paramN or ? values,
 * using StaticHelper.backIntArr to turn a comma-separated id string into an Integer[] for IN
 * lists. loadOilDv depends on the private helpers getTimeBySartTime and getTimeByEndTime, which
 * walk per-day vhcOil_TTKJ_yyyyMMdd tables for the first and last readings; save calls daily
 * before it persists a record. Many methods catch exceptions and return an empty list or a JSON
 * string built from fastjson objects holding net.sf.json arrays.
 */
package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.Boil;
import cn.lantaria.exstatic.bean.DailyReportP;
import cn.lantaria.exstatic.bean.DailyReport_oil;
import cn.lantaria.exstatic.bean.DailyReport_oilBg;
import cn.lantaria.exstatic.bean.PDailyForm;
import cn.lantaria.exstatic.bean.RefuelRecord;
import cn.lantaria.exstatic.bean.TimeOildvForm;
import cn.lantaria.exstatic.bean.oilDvp;
import cn.lantaria.exstatic.bean.oil_Daily;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PhoneVehicleService;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;

/**
 * @see 统计给手机端接口
 */
public class  PhoneVehicleServiceImpl implements PhoneVehicleService {
	/**
	 * Single data-access dependency; every query, save, update and delete in this class goes
	 * through it, passing either bound parameter values or a new bean instance of the type the
	 * result list is declared with.
	 */
	@Resource
	private ToolDao toolDao;

	/**
	 * Oil-change rows for the given vehicles between two exclusive times, filtered by the type
	 * column, newest first within each vehicle because of the ORDER BY o.vhcid, o.createtime desc.
	 */
	@Override
	public List<oilDvp> getOilDv(String vid,int otype,String begTime, String endTime) {
			String sql = new StringBuilder("select  o.id as id ,o.vhcid AS vid ,o.createtime as createtime,o.oildv as oildv,o.cstate as cstate,o.posinfo as posinfo,b.车牌号码 as vname from oil_vhc_dv o inner join Vehicle b on o.vhcid=b.ID where o.vhcid in ( ")
					.append(":param0 )and o.createtime>:param1 and o.createtime< :param2")
					.append(" and type=:param3")
					.append(" ORDER BY o.vhcid,o.createtime desc").toString();
			// The array order must match the placeholders: index 0 is the Integer[] of ids for
			// :param0, then begTime, endTime and otype for :param1 to :param3.
			List<oilDvp> list = toolDao.findObject(sql, new Object[]{StaticHelper.backIntArr(vid), begTime, endTime, otype}, new oilDvp());
		return list;
	}
	
	/**
	 * Counts oil_vhc_dv rows per vehicle in the window and sorts vehicles by that count, largest
	 * first; ids, times and otype are written into the SQL text rather than bound.
	 */
	public List<Object[]> getod(String ids, String begTime, String endTime,int pageSize,int pageIndex,int otype) {
			String sql = new StringBuilder(" select  o.vhcid AS vid ,b.车牌号码 as vname,COUNT(vhcid) as odcount from oil_vhc_dv o inner join Vehicle b on o.vhcid=b.ID where o.vhcid in (").append(ids).append(") and o.createtime>' ").
					append(begTime).append("' and o.createtime< '").
					append(endTime).append("'and type=")
					.append(otype)
					.append(" group by o.vhcid,b.车牌号码 order by odcount desc ").toString();
			// pageIndex is 1-based: with pageSize 20 and pageIndex 3 the offset is (3-1)*20 = 40,
			// so rows 41 to 60 come back.
			List<Object[]> list = toolDao.findPageSql(sql,(pageIndex-1)*pageSize, pageSize,null);
		return list;
	}
	
	/**
	 * Sums each vehicle's daily_report rows over the window into one row; CHAZHI is sum(end_dis)
	 * minus sum(begin_dis), e.g. 1500 - 1200 = 300.
	 */
	@Override
	public List<Object[]> getDailyReport(String ids, String begTime,
			String endTime,int pageSize,int pageIndex,int order) {
		// order 1 sorts by createtime and order 0 by the summed distance; any other value leaves
		// the column empty, so the text reads "ORDER BY  DESC".
		String order1="";
		if(order==1)//直接order=1 时间
			order1="createtime";
		else if(order==0)//order=0 里程
			order1="distance";
		
		String sql = new StringBuilder("select  max(a.id) as id,vehicleid as vhcid,")
				.append(" sum(addoil) as addoil,sum(leakoil) as leakoil,sum(begin_oil) as begin_oil,").
				  append("sum(end_oil) as end_oil,sum(begin_dis) as begin_dis,sum(end_dis) as end_dis,max(a.createtime) as createtime ,sum(end_dis)-sum(begin_dis) as CHAZHI, ")
				  .append("CONVERT(varchar(50),b.车牌号码) as vname,sum(a.distancecot) as distance")
			  .append(" from daily_report a inner join Vehicle b on a.vehicleid=b.ID")
			  .append(" where a.createtime>?")
			  .append(" and a.createtime<?")
			  .append("  and vehicleid in (").append(ids).append(")")
			  .append(" group by vehicleid,b.车牌号码 ")
		      .append(" ORDER BY ").append(order1).append(" DESC").toString();
		// The two ? placeholders are bound positionally to begTime and endTime, while ids are
		// already part of the text; the paging offset follows the same (pageIndex-1)*pageSize rule
		// as getod.
		List<Object[]> list =toolDao.findPageSql(sql, (pageIndex-1)*pageSize, pageSize,new Object[]{begTime, endTime});
		return list;
	}

	/**
	 * Returns one row per vehicle, static_date and createtime group, with inclusive time bounds,
	 * unlike the exclusive ones in getDailyReport.
	 */
	@Override
	public List<DailyReportP> getDetailDR(String vid, String begTime, String endTime,int order) {
		// Same choice as getDailyReport, but order 1 names a.createtime so that the column is
		// qualified for the join.
		String order1="";
		if(order==1)//直接order=1 时间
			order1="a.createtime";
		else if(order==0)//order=0 里程
			order1="distance";
		
		// ROW_NUMBER over the latest createtime numbers the rows 1, 2, 3... as the id column; a
		// negative distancecot is shown as 0, and rows with static_date 0 are left out.
		String sql = new StringBuilder("select ROW_NUMBER() over(order by max(a.createtime)) as id," +
				"max(vehicleid) as vhcid,")
				.append(" max(addoil) as addoil,max(leakoil) as leakoil,max(begin_oil) as begin_oil,").
				  append("max(end_oil) as end_oil,max(begin_dis) as begin_dis,max(end_dis) as end_dis,max(a.createtime) as createtime " +
				  		",max(end_dis-begin_dis) as CHAZHI," )
				  .append("max(b.车牌号码) as vname,CASE WHEN max(a.distancecot)<0 THEN 0 ELSE max(a.distancecot) END as distance " )
			  .append(" from daily_report a inner join Vehicle b on a.vehicleid=b.ID")
			  .append(" where a.createtime>=:param1")
			  .append(" and a.createtime<=:param2")
			  .append("  and vehicleid in (:param0) and a.static_date!=0")
			  .append(" group by vehicleid,a.static_date,a.createtime")
		      .append(" ORDER BY ").append(order1).append(" DESC").toString();
		// Index 0 of the array binds :param0 (the vehicle ids as Integer[]), index 1 binds :param1
		// and index 2 binds :param2, whatever order they appear in within the text.
		List<DailyReportP> list =toolDao.findObject(sql,new Object[]{StaticHelper.backIntArr(vid), begTime, endTime},new DailyReportP());
		return list;
	}

	/**
	 * Runs the SQL it is given and reads the first element of the result as the count.
	 */
	@Override
	public int getnewSQLCount(String sql) {
		List list = toolDao.findSQL(sql);
		// A null or empty result gives 0.
		if(list!=null&&!list.isEmpty()){
			try {
				Object obj=list.get(0);
				// The cast succeeds only when the driver returns an Integer; a Long or BigDecimal
				// makes it throw, and the catch turns that into 0.
				return (Integer) obj;
			} catch (Exception e) {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * Counts daily_report rows between two exclusive times; the ids are spliced into the text
	 * while the two times are bound as :param0 and :param1.
	 */
	@Override
	public int getDrCount(String ids, String begTime, String endTime) {
		String sql = new StringBuilder("select count(id) from daily_report") 
				.append(" where createtime>:param0")
				  .append(" and createtime<:param1")
				  .append("  and vehicleid in (").append(ids).append(") ").toString();
		List count = toolDao.findObjectSQLIn(sql, new Object[]{begTime, endTime});
		// A COUNT query always yields one row, and casting through Number accepts Integer, Long or
		// BigDecimal alike.
		return ((Number) count.get(0)).intValue();
	}
	
	/**
	 * Same count as getDrCount, but the ids are bound as an Integer[] for :param0, so the times
	 * move to :param1 and :param2.
	 */
	@Override
	public int getDDrCount(String vid, String begTime, String endTime) {
			String sql = new StringBuilder("select count(id) from daily_report") 
					.append(" where createtime>:param1")
					  .append(" and createtime<:param2")
					  .append("  and vehicleid in( :param0)").toString();
		List count = toolDao.findObjectSQLIn(sql, new Object[]{StaticHelper.backIntArr(vid), begTime, endTime});
		return ((Number) count.get(0)).intValue();
	}
	
	/**
	 * Reads raw position-and-oil records from a table in the database named by dbname, joined with
	 * the vehicle table in gserver_synth; recvtime bounds are exclusive.
	 */
	@Override
	public List<oil_Daily> oil_DailyByVid(String vid,String begTime, String endTime,String dbname,String tablename) {
		// Aliases ave, oil1 and oil2 rename veo, val1 and val2 so that the columns line up with
		// oil_Daily.
		String sql = new StringBuilder ("select a.id as id , a.VehicleID as vid,B.车牌号码 as vname,") 
		.append(" a.recvtime,a.totaldistance,a.oil,a.veo as ave,a.cstate,a.posinfo,a.val1 as oil1,a.val2 as oil2 from ")
		.append(dbname).append(".dbo.").append(tablename).append(" a")//有一部分数据存储在另外的库
		.append(" inner join gserver_synth.dbo.Vehicle b ")
		.append(" on a.VehicleID=b.ID ")
		.append("where a.recvtime>'").append(begTime).append("'").append(" and a.recvtime < '").append(endTime).append("' ")
		.append("and VehicleID in ( ").append(vid).append(" )  ").toString();
		List<oil_Daily> list = toolDao.findSQL(sql,new oil_Daily());
		return list;
	}

	/**
	 * Same columns as oil_DailyByVid but with no time window; only rows with oil above 0 are kept.
	 */
	@Override
	public List<oil_Daily> oil_DailyByVidAllDay(String vid,String dbname,String tablename) {
		String sql = new StringBuilder ("select a.id as id ,a.VehicleID as vid,B.车牌号码 as vname, ") 
				.append("a.recvtime,a.totaldistance,a.oil,a.veo as ave,a.cstate,a.posinfo,a.val1 as oil1,a.val2 as oil2 from ")
				.append(dbname).append(".dbo.").append(tablename).append(" a ")//有一部分数据存储在另外的库
				.append("inner join gserver_synth.dbo.Vehicle b  ")
				.append("on a.VehicleID=b.ID where  oil>0 and VehicleID in ( ").append(vid).append(" )  ")
				.toString();
		List<oil_Daily> list = toolDao.findSQL(sql,new oil_Daily());
		return list;
	}

	/**
	 * Builds one row per vehicle and static_date; MAX picks a single value from each group, and
	 * the left joins keep report rows that lack a vehicle or settings match.
	 */
	@Override
	public List<Boil> boilTongJi(String vid, String btime, String etime) {
		// boil is cotgas/distancecot*100 with both zero cases mapped to 0, e.g. cotgas 12 over
		// distancecot 150 gives 8.
		String  sql=new StringBuilder() 
				.append("select MAX(dr.id) as id ,MAX(vhc.[车牌号码]) as vname,MAX(dr.distancecot) as distance,MAX(dr.static_date) as datestatic,")
				.append("MAX(dr.cotgas) as cotgas,MAX(dr.addoil) as addoil,MAX(dr.leakoil) as leakoil,")
				.append("MAX(CASE WHEN dr.distancecot=0 then 0 WHEN dr.cotgas=0 then 0 else dr.cotgas/dr.distancecot*100 END) as boil,")//耗油量，distancecot公里，统计时间
				.append("MAX(vset.oil) as vsetoil ")
				.append("from daily_report dr ")
				.append("left join vehicle  vhc ")
				.append("on dr.vehicleid = vhc.id ")
				.append("LEFT JOIN  VhcSettings vset ")
				.append("ON dr.vehicleid =vset.vhcid ")
				.append("where dr.vehicleid in (")
				.append(vid).append(") and dr.createtime>='").append(btime).append("' ")
				.append("and dr.createtime<='").append(etime).append("' ")
				.append("GROUP BY dr.static_date,dr.vehicleid ")
				.append("ORDER BY datestatic DESC").toString();
		List<Boil> list = toolDao.findSQL(sql,new Boil());
		return list;
	}
	
	/**
	 * Lists ACC-state periods that lie fully inside the window, starting at or after btime and
	 * ending at or before etime, and have a positive duration.
	 */
	@Override
	public List<AccReport> loadAccDate(String tids,String btime,String etime) {
		String sql ="";
		// hourOil scales abs(s_oil) from minutes to an hour and rounds to two places, e.g. s_oil
		// -9 over 45 minutes gives 9/45*60 = 12.00.
		sql = new StringBuilder()
		.append("SELECT a.id as id,VehicleID as vhcid,b.车牌号码 as vhcCode ,")
		.append("CONVERT(varchar(100), begin_time, 20) as beginTime,")
		.append("CONVERT(varchar(100),end_TIME, 20) AS endTime,")
		.append("[minutes] as times,round(CASE [minutes] when 0 THEN 0 ")
		.append("else abs(a.s_oil)/[minutes]*60  end,2) as hourOil,")
		.append("cstate as cstate,distance as distance,")
		.append("begin_posinfo as beginPso,end_posinfo as endPso" )
		.append(" from acc_state a ")
		.append("inner join Vehicle b ")
		.append(" on a.VehicleID=b.ID ")
		.append("where begin_time >='").append(btime).append("' ")
		.append("and end_time<='").append(etime).append("' ")
		.append("and [minutes]>0 and vehicleid in(").append(tids).append(")  ")
		.append("Order by CharIndex(Rtrim(cast(VehicleID as nvarchar(30))),'(").append(tids).append(")'),beginTime").toString();
		// Any query failure is printed and the empty list created here is returned instead.
		List<AccReport> list = new ArrayList<AccReport>();
		try {
			list = toolDao.findSQL(sql,new AccReport());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list;
	}

	/**
	 * Returns the Vehicle column aliased vname for the given ids, plus a constant id of 1.
	 */
	@Override
	public List<Object[]> getVname(String ids) {
		String sql = new StringBuilder(" select CONVERT(varchar(50),b.车牌号码) " +
				"as vname,1 as id from  Vehicle b  where b.ID in (")
		.append(ids).append(") ").toString();
		
		// Fetches only the first page, at most 10 rows, so longer id lists are cut off.
		List<Object[]> list = toolDao.findPageSql(sql, 0, 10,null);
		return list;
	}

	/**
	 * vid is appended right after "in", so the caller must pass it already in parentheses, e.g.
	 * "(5,8)".
	 */
	@Override
	public List<DailyReport_oil> dailyReport_oil(String btime,String etime,String vid) {
		// Vehicle drives the query through left joins, so each listed vehicle appears even without
		// readings; oil is max minus min currentOil per vehicle and day, with zero readings
		// ignored, and style 23 keys the day as yyyy-MM-dd.
		String sql = new StringBuilder("SELECT ff.id,ff.vhcid,ff.oil,vh.[车牌号码] as vhcCode,ff.static_date,ISNULL(ff.time,0) as [time],ISNULL(dd.oildv,0) as oildv from vehicle vh ")
		.append("LEFT JOIN (SELECT  max(vt.id) as id,max(vt.vhcid) as vhcid,")
		.append("(max(vt.currentOil)- min(vt.currentOil)) as oil, ")
		.append("CONVERT(varchar(100),vt.createtime,23) as static_date,sum(worktime) as [time] from  vhcOil_TTKJ  vt ")
		.append("where vt.vhcid in ")
		.append(vid)
		.append(" and vt.currentOil !=0 and vt.createtime >'")
		.append(btime)
		.append("' and vt.createtime <'").append(etime)
		.append("' GROUP BY vhcid,CONVERT(varchar(100),vt.createtime,23)) ff on vh.id = ff.vhcid  ")
		.append(" LEFT JOIN  (SELECT  max(mr.vhcid) as vhcid,sum(mr.oildv) as oildv, mr.static_date from  manualRecord mr where mr.vhcid in ")
		.append(vid).append(" and mr.createtime >'").append(btime).append("' and mr.createtime <'").append(etime).append("' ")
		.append(" GROUP BY vhcid,static_date) dd ").append(" on ff.vhcid = dd.vhcid and ff.static_date = dd.static_date ")
		.append("where vh.id in ").append(vid).append(" order by ff.static_date desc").toString();
		// Failures are printed and leave this list empty.
		List<DailyReport_oil> list = new ArrayList<DailyReport_oil>();
		try {
			list = toolDao.findSQL(sql,new DailyReport_oil());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Before saving, copies the day's daily_report end_dis, which daily returns in the oil field,
	 * into the record's distance.
	 */
	@Override
	public boolean save(RefuelRecord re) {
		try {
			// When no daily_report row exists, daily returns null and getOil throws; the catch
			// lets the record be saved without a distance.
			AccOilForm ac = daily(re);
			re.setDistance(ac.getOil());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return toolDao.save(re);
	}
	
	/**
	 * Finds the daily_report row for the record's vehicle on the day of its createtime;
	 * static_date is compared as a yyyyMMdd number.
	 */
	@Override
	public AccOilForm daily(RefuelRecord re) {
		String pat1 = "yyyy-MM-dd";
		String pat2 = "yyyyMMdd";
		SimpleDateFormat sdf1 = new SimpleDateFormat(pat1);
		SimpleDateFormat sdf2 = new SimpleDateFormat(pat2);
		Date now = null;
		try {
			// Parsing with the yyyy-MM-dd pattern reads only the date prefix, so a createtime with
			// a time part still yields that day.
			now = sdf1.parse(re.getCreatetime());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If parsing failed, now is null and sdf2.format throws here; the exception reaches the
		// caller.
		String sql = new StringBuilder("select id,0 as datetype,end_dis as oil,'' as vhccode,0 as acccount from daily_report where static_date=")
		.append(sdf2.format(now)).append(" and vehicleid =").append(re.getVhcid()).toString();
		List<AccOilForm> daL = toolDao.findSQL(sql,new AccOilForm());
		// Returns the first matching row, whose oil field holds end_dis, or null when the day has
		// none.
		if(daL!=null&&daL.size()>0)
		return daL.get(0);
		else return null;
	}

	/**
	 * Updates a manualrecord row from a JSON request, but only when the stored userid equals the
	 * one in the request; returns true only when the update was issued.
	 */
	@Override
	public boolean saveOrUpdate(String json) {
		RefuelRecord re = new Gson().fromJson(json, RefuelRecord.class);
		Integer id=re.getId();
		Integer userid=re.getUserid();
		boolean flag=false;
		String sql = new StringBuilder("select * from manualrecord where id =").append(id).toString();
		List<RefuelRecord> list=toolDao.findSQL(sql,new RefuelRecord());
		String date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		if(list!=null&&list.size()!=0){
			// Both userid values are unboxed for the subtraction, so a null userid on either side
			// throws instead of being refused.
			if(list.get(0).getUserid()-userid==0){//判断是否有修改权限
				RefuelRecord refu=list.get(0);
				// Each field left null in the request keeps the stored value; a non-null one
				// replaces it, and the update time is stamped with the current time.
				refu.setMoney(re.getMoney()==null?list.get(0).getMoney():re.getMoney());
				refu.setPrice(re.getPrice()==null?list.get(0).getPrice():re.getPrice());
				refu.setOildv(re.getOildv()==null?list.get(0).getOildv():re.getOildv());
				refu.setAddress(re.getAddress()==null?list.get(0).getAddress():re.getAddress());
				refu.setUpdateTime(date);
				toolDao.update(refu);
				flag=true;
			}else{
				System.out.println("你没有修改权限!");
			}
		}
		return flag ;
	}

	/**
	 * Deletes the manualrecord row named by the JSON id under the same userid match as
	 * saveOrUpdate; a missing row or a different user gives false.
	 */
	@Override
	public boolean delete(String json) {
		RefuelRecord re = new Gson().fromJson(json, RefuelRecord.class);
		Integer id=re.getId();
		Integer userid=re.getUserid();
		boolean flag=false;
		String sql = new StringBuilder("select * from manualrecord where id =").append(id).toString();
		List<RefuelRecord> list=toolDao.findSQL(sql,new RefuelRecord());
		if(list!=null&&list.size()!=0){
			if(list.get(0).getUserid()-userid==0){//判断是否有删除权限
				toolDao.delete(list.get(0));
				flag=true;
			}else{
				System.out.println("你没有删除权限!");
			}
		}
		return flag ;
	}

	/**
	 * Lists refuel records between two inclusive times for the given vehicles, with createtime
	 * formatted by style 120 as yyyy-mm-dd hh:mi:ss.
	 */
	@Override
	public List<RefuelRecord> refuelSearch(String btime, String etime,
			String vid) {
		String sql = new StringBuilder() 
				.append("select DISTINCT(m.id),m.vhcid,m.oildv,m.userid,")
				.append("m.static_date,CONVERT(varchar(100),m.createtime,120) as createtime,m.money,m.address,")
				.append("m.price as price,m.oilKind,")
				.append("m.distance as distance,m.remark,m.updateTime,")
				.append("m.addname,m.photo from manualrecord m  ")
				.append("where  m.createtime>=:param0 ")
				.append("AND m.createtime<=:param1 ")
				.append("and m.vhcid in (:param2)").toString();
		List<RefuelRecord> list = new ArrayList<RefuelRecord>();
		try {
			// The ids go to :param2 as an Integer[]; failures are printed and an empty list is
			// returned.
			list = toolDao.findObject(sql,new Object[]{btime, etime, StaticHelper.backIntArr(vid)},new RefuelRecord());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Builds per-vehicle figures for one day; tableName is a yyyyMMdd text used both as the suffix
	 * of the vhcOil_TTKJ_ day table and as a date literal for that day.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DailyReport_oilBg> dailyReport_oil2(String btime,
			String etime, String vid,String tableName,Integer count) {
		
		// count shifts the ROW_NUMBER ids so rows from several days do not repeat ids, e.g. count
		// 5 numbers the rows 6, 7, and so on.
		String sql = new StringBuilder("SELECT ROW_NUMBER() over(order by vh.id)+").append(count)
		.append(" as id,vh.id as vhcid,ISNULL(ff.oil,0) as oil,vh.[车牌号码] as vhcCode,ff.static_date,ISNULL(ss.worktime-nn.worktime,0) as [time],ISNULL(dd.oildv,0) as oildv,ee.dis from vehicle vh RIGHT JOIN ")
		.append("(SELECT  max(vt.id) as id,max(vt.vhcid) as vhcid,")
		.append("(max(vt.currentOil)- min(vt.currentOil)) as oil,")
		.append(" CONVERT(varchar(100),vt.createtime,23) as static_date from  vhcOil_TTKJ_").append(tableName).append("  vt ")
		.append("where vt.vhcid in ")
		.append(vid)
		.append(" and vt.currentOil !=0 and vt.createtime <'")
		.append(tableName).append(" 23:59:59' GROUP BY vhcid,CONVERT(varchar(100),vt.createtime,23)) ff on vh.id = ff.vhcid  ")
		.append(" LEFT JOIN  (SELECT  max(mr.vhcid) as vhcid,sum(mr.oildv) as oildv, mr.static_date from  manualRecord mr where mr.vhcid in ")
		.append(vid).append(" and mr.createtime >'").append(btime).append("' and mr.createtime <'").append(etime).append("' ")
		.append(" GROUP BY vhcid,static_date) dd ").append(" on ff.vhcid = dd.vhcid and ff.static_date = dd.static_date ")
		.append("LEFT JOIN ").append("(SELECT top 1 vhcid,(CASE WHEN worktime<0 THEN -worktime ELSE worktime END) as worktime FROM vhcOil_TTKJ_")
		.append(tableName).append(" WHERE vhcid in ").append(vid).append(" ORDER BY createtime DESC) ss ").append("ON ss.vhcid = ff.vhcid ")
		.append("LEFT JOIN ").append("(SELECT top 1 vhcid,(CASE WHEN worktime<0 THEN -worktime ELSE worktime END) as worktime FROM vhcOil_TTKJ_")
		.append(tableName).append(" WHERE vhcid in ").append(vid).append(" ORDER BY createtime) nn ").append("ON nn.vhcid = ff.vhcid ")
		.append("LEFT JOIN ").append("(SELECT MAX(id) as id, MAX(vehicleid) as vid,MAX(cotgas) as oil,MAX(distancecot) as dis FROM daily_report WHERE vehicleid in ")
		.append(vid).append(" AND static_date = '").append(tableName).append("' ").append("GROUP BY vehicleid,static_date) ee ")
		.append("ON ee.vid=ff.vhcid ").append("order by ff.static_date desc").toString();
		// Any exception is swallowed without output, and the empty list is returned.
		List<DailyReport_oilBg> list = new ArrayList<DailyReport_oilBg>();
		try {
			list = toolDao.findSQL(sql,new DailyReport_oilBg());
		} catch (Exception e) {
		}
		return list;
	
	}
	/**
	 * Reads readings from one day table, filtered on totalOil against order: flag true keeps
	 * totalOil >= order and false keeps <= order; a null flag throws on unboxing.
	 */
	@Override
	public List<AccOilForm> getCurrentOrder(String btime,String etime,String vid,Integer order,Boolean flag,String tableName,Integer i){
		String where = "";
		if (flag) {
			where += " and totalOil >=" + order;
		} else {
			where += " and totalOil <=" + order;
		}
		   
		// i offsets the row numbers the same way count does in dailyReport_oil2; the aliases pack
		// createtime into vhccode, totalOil into oil and vhcid into datetype so that AccOilForm
		// can hold the row.
		String sql = new StringBuilder("SELECT ROW_NUMBER() over(order by id)+").append(i)
				.append(" as id,CONVERT(varchar(100),createtime,120) as vhccode,totalOil as oil,vhcid as datetype,0 as")
				.append(" acccount from vhcOil_TTKJ_").append(tableName)
				.append(" where vhcid in (").append(vid).append(")")
				.append(" and totalOil!=0 ").append(where).toString();
		
		List<AccOilForm> list = new ArrayList<AccOilForm>();
		try {
			list = toolDao.findSQL(sql,new AccOilForm());
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Builds per-day rows for a single vehicle, since vid is compared with =; each row joins
	 * daily_report with that day's total traffic minutes.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<DailyReport_oil> loadOilDv_info(String btime, String etime,String vid) {
		// The aliases reuse DailyReport_oil fields: vhcid holds the traffic minutes (0 when there
		// are none), time the vehicle id, oil the distancecot and oildv the cotgas.
		String sql = new StringBuilder("SELECT max(drt.id) as id,ISNULL(max(tra.times),0) as vhcid,drt.static_date,max(vhl.[车牌号码]) as vhcCode,")
		.append("max(drt.vehicleid) as time,max(drt.distancecot) as oil,max(drt.cotgas) as oildv  from daily_report  drt ")
		.append("LEFT JOIN vehicle vhl on drt.vehicleid = vhl.id LEFT JOIN ")		                   
		.append("(SELECT max(id) as id,max(vid) as vid,sum(DATEDIFF(MINUTE,begin_time,end_time)) as times,static_date  from ")
		.append(" traffic  where vid = ").append(vid).append(" and  createtime >'").append(btime).append("' ")
		.append(" and createtime <'").append(etime).append("' GROUP BY static_date) as tra on ")
		.append("drt.vehicleid = tra.vid and drt.static_date = tra.static_date ")
		.append(" where drt.vehicleid = ").append(vid)
		.append(" and drt.createtime >'").append(btime).append("'")
		.append(" ")
		.append("and drt.createtime <'").append(etime)
		.append("' GROUP BY drt.static_date order by drt.static_date desc").toString();
		List<DailyReport_oil> list = new ArrayList<DailyReport_oil>();
		try {
			list = toolDao.findSQL(sql,new DailyReport_oil());
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return list;
	}
	

	/**
	 * Computes, for one vehicle, work hours, oil rise and distance between the first reading at or
	 * after btime and the last one at or before etime, then adds manual refuel totals in one SQL
	 * row.
	 */
	@Override
	public List<TimeOildvForm> loadOilDv(String btime,String etime,String vid) {
		// Dropping the dashes and keeping 8 characters turns a yyyy-MM-dd... time into its
		// yyyyMMdd form.
		String bt = btime.replaceAll("-", "");
		bt = bt.substring(0, 8);
		String et = etime.replaceAll("-", "");
		et = et.substring(0, 8);
		    // The helper returns [worktime, oil, distance], with -1 in each slot when no start
		    // reading was found; an empty list would make get(0) throw here, outside the try.
		    List startList = getTimeBySartTime(btime, etime, vid);
		    Float positiveSequenceTimeMark = (Float) startList.get(0);
		    Float startOil = (Float)startList.get(1);
		    Float startDis = (Float)startList.get(2);
			Float FlashBackTimeMark = 0.0f;
			Float result = 0.0f ;
			Float endOil = 0.0f;
			Float endDis = 0.0f;
			Float oildv = 0.0f;
			Float totalDis = 0.0f;
			//如果没有工作时间则直接不比较
			if(positiveSequenceTimeMark != -1.0f){
			   List endList = getTimeByEndTime(btime,etime,vid);
			   FlashBackTimeMark = (Float) endList.get(0);
			   // Work time is the end counter minus the start counter, e.g. 128.0 - 120.5 = 7.5,
			   // and a negative difference is treated as 0.
			   result=FlashBackTimeMark-positiveSequenceTimeMark;
			   //工作时长小于0则置为0
			   if(result<0){
				   result =0.0f;
			   }
			}
			//如果没有开始油量则直接不比较
			if(startOil != -1.0f){
			   List endList = getTimeByEndTime(btime,etime,vid);
			   endOil = (Float) endList.get(1);
			   // Only a rise counts: a start of 80 and an end of 65 give -15, stored as 0.
			   oildv=endOil-startOil;
			   if(oildv < 0){
				   oildv =0.0f;
			   }
			}
			//如果没有开始里程则直接不比较
			if(startDis != -1.0f){
				List endList = getTimeByEndTime(btime,etime,vid);
				endDis = (Float) endList.get(2);
				// Distance is the end minus the start odometer value, clamped at 0 in the same
				// way.
				totalDis=endDis-startDis;
				//里程小于0则置为0
				if(totalDis < 0){
					totalDis = 0.0f;
				}
			}
			
		List<TimeOildvForm> list = new ArrayList<TimeOildvForm>();
		try {
			// The end day, as a yyyyMMdd number, decides which query runs; from the cutoff on, the
			// distance computed above is written into the SQL as a literal.
			int etd = Integer.parseInt(et);
            String sql = "";
            //判断结束时间
 			if (etd >= 20170502) {
 				sql = new StringBuilder("SELECT max(drt.id) as id,drt.vehicleid as vhcid,max(vhl.[车牌号码]) as vhcCode, ")
 				.append(oildv).append(" as oildv, ")
 				.append(totalDis)
 				.append(" as distance,")
 				.append("DATEDIFF(HOUR,'").append(btime).append("','").append(etime).append("') as toTime,")
 				.append("0 as bglOilDv,ISNULL(max(ad.addoil),0) as addoil,ISNULL(max(ad.money),0) as money,")
 				.append(result).append(" as workTime ")						                                               
 				.append(
 							"from  daily_report drt ")
 				.append(
 							"LEFT JOIN (SELECT vhcid as id,sum(oilDv) as addoil,sum(money) as money ")
 				.append(
 							"from manualRecord where vhcid=").append(vid).append(" and createtime >'")
 				.append(btime)
 				.append("' and createtime <'").append(etime)
 				.append("' GROUP BY vhcid) as ad on drt.vehicleid = ad.id ")
 				.append(
 							"LEFT JOIN vehicle vhl on drt.vehicleid = vhl.ID ")
 				.append(
 							" where drt.vehicleid =").append(vid).append(" and drt.createtime >'")
 				.append(btime)
 				.append("' and drt.createtime <'")
 				.append(etime).append("' GROUP BY drt.vehicleid").toString();
 			} else {
 				// Before the cutoff, distance comes from sum(distancecot) in daily_report instead
 				// of the odometer difference.
 				sql = new StringBuilder("SELECT max(drt.id) as id,drt.vehicleid as vhcid,max(vhl.[车牌号码]) as vhcCode, ")
 						.append(oildv).append(" as oildv, ").append("sum(distancecot) as distance,")
 						.append(
 								"DATEDIFF(HOUR,'").append(btime).append("','").append(etime)
 						.append("') as toTime,")
 						.append("0 as bglOilDv,ISNULL(max(ad.addoil),0) as addoil,ISNULL(max(ad.money),0) as money,")
 						.append(result).append(" as workTime ")
 						.append(
 						   							"from  daily_report drt ")
 						.append(
 						   							"LEFT JOIN (SELECT vhcid as id,sum(oilDv) as addoil,sum(money) as money ")
 						.append(
 						   							"from manualRecord where vhcid=").append(vid).append(" and createtime >'")
 						.append(btime)
 						.append("' and createtime <'").append(etime)
 						.append("' GROUP BY vhcid) as ad on drt.vehicleid = ad.id ")
 						.append(
 						   							"LEFT JOIN vehicle vhl on drt.vehicleid = vhl.ID ")
 						.append(
 						   							" where drt.vehicleid =").append(vid).append(" and drt.createtime >'")
 						.append(btime)
 						.append("' and drt.createtime <'")
 						.append(etime).append("' GROUP BY drt.vehicleid").toString();
 			}
			// Any failure here is printed and the empty list is returned.
			list = toolDao.findSQL(sql,new TimeOildvForm());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	/**
	 * 从结束日期所在天往前逐天查找最后一条记录，返回工作时间、油量、总里程
	 */
	private List getTimeByEndTime(String btime, String etime, String vid) {
		// Each found reading gives a three-element result: worktime, currentOil, and totalDis or 0
		// for day tables before the cutoff.
		Float hourTime=0f;
		Float endOil = 0f;
		Float endDis = 0f;
		 List byEnd = new ArrayList();
		 String sql = "";
		//获取当月最后一天作为倒叙最大值
			try {
				// When etime falls in the current month and year, the backward scan starts at
				// today; otherwise it starts at etime's own day.
				Calendar currentCalendar = Calendar.getInstance();
				currentCalendar.setTime(new Date());
				//当前月
				int currentMonth =currentCalendar.get(Calendar.MONTH)+1;
				int currentyear = currentCalendar.get(Calendar.YEAR);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(etime));
				//结束时间的月份
				int bmonth = calendar.get(Calendar.MONTH) + 1;
				int byear = calendar.get(Calendar.YEAR);
				int maxDay = 1;
				int minDay = 0;
				// At most 31 steps, each one day back; the table name keeps byear and bmonth fixed
				// and changes only the day part.
				for (int i = 0; i < 31; i++) {
					if(maxDay<=minDay){
						break;
					}
					// Clearing at each step means that a day without rows leaves nothing behind
					// for the next one.
					byEnd.clear();
					if(currentyear==byear&&currentMonth==bmonth){
					    maxDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
						currentCalendar.set(Calendar.DATE, currentCalendar.get(Calendar.DATE) - 1);//让日期减1
						// Builds the yyyyMMdd table suffix, padding month and day below 10 with a
						// leading zero, e.g. month 3, day 7 becomes 0307.
						String name = new StringBuilder().append(byear).append(bmonth <= 9? "0"+bmonth:bmonth).append(maxDay <= 9? "0"+maxDay:maxDay ).toString();
						int isGetDisTime = Integer.parseInt(name);
						//判断表中是否有总里程字段
						if (isGetDisTime >= 20170502) {
							//查找到总里程的值
							sql = new StringBuilder("select TOP 1 vhcID,worktime,currentOil,totalDis from vhcOil_TTKJ_")
							.append(name).append(" WHERE  vhcID in (:param0) ORDER BY createtime desc").toString();
							// vid is bound here as the raw string for :param0, not as an
							// Integer[].
							List<Object[]> list = toolDao.findObjectSQLIn(sql,new Object[]{vid});
							if(list!=null&&list.size()>0){
								try {
									// A null column is read as 0 before conversion to Float.
									hourTime=Float.valueOf(list.get(0)[1]==null?"0":list.get(0)[1].toString());
									endOil  = Float.valueOf(list.get(0)[2]==null?"0":list.get(0)[2].toString());
									endDis  = Float.valueOf(list.get(0)[3]==null?"0":list.get(0)[3].toString());
			    	            	byEnd.add(hourTime);
				   				    byEnd.add(endOil);
				   				    byEnd.add(endDis);
				   		            return byEnd;
								} catch (Exception e) {
									// If a value cannot be read as a Float, the list returned may
									// hold fewer than three entries.
									return byEnd;
								}
								
							}
							
						}else{
							sql = new StringBuilder("select TOP 1 vhcID,worktime,currentOil from vhcOil_TTKJ_")
							.append(name).append(" WHERE  vhcID in (:param0) ORDER BY createtime desc").toString();
							List<Object[]> list = toolDao.findObjectSQLIn(sql,new Object[]{vid});
							if(list!=null&&list.size()>0){
								try {
									hourTime=Float.valueOf(list.get(0)[1]==null?"0":list.get(0)[1].toString());
									endOil  = Float.valueOf(list.get(0)[2]==null?"0":list.get(0)[2].toString());
			    	            	byEnd.add(hourTime);
				   				    byEnd.add(endOil);
				   		            byEnd.add(0);
				   		         return byEnd;
								} catch (Exception e) {
									return byEnd;
								}
							}
						}
					}else{
						//否则查找最后一天的工作时间
						maxDay = calendar.get(Calendar.DAY_OF_MONTH);
						calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);//让日期减1
						String name = new StringBuilder().append(byear).append(bmonth <= 9? "0"+bmonth:bmonth).append(maxDay <= 9? "0"+maxDay:maxDay ).toString();
						int isGetDisTime = Integer.parseInt(name);
						//判断表中是否有总里程字段
						if (isGetDisTime >= 20170502) {
							//查找到总里程的值
							sql = new StringBuilder("select TOP 1 vhcID,worktime,currentOil,totalDis from vhcOil_TTKJ_")
							.append(name).append(" WHERE  vhcID in (:param0) ORDER BY createtime desc").toString();
							List<Object[]> list = toolDao.findObjectSQLIn(sql,new Object[]{vid});
							if(list!=null&&list.size()>0){
								try {
									hourTime=Float.valueOf(list.get(0)[1]==null?"0":list.get(0)[1].toString());
									endOil  = Float.valueOf(list.get(0)[2]==null?"0":list.get(0)[2].toString());
									endDis  = Float.valueOf(list.get(0)[3]==null?"0":list.get(0)[3].toString());
			    	            	byEnd.add(hourTime);
				   				    byEnd.add(endOil);
				   				    byEnd.add(endDis);
				   		            return byEnd;
								} catch (Exception e) {
									return byEnd;
								}
							}
							
						}else{
							sql = new StringBuilder("select TOP 1 vhcID,worktime,currentOil from vhcOil_TTKJ_")
							.append(name).append(" WHERE  vhcID in (:param0) ORDER BY createtime desc").toString();
							List<Object[]> list = toolDao.findObjectSQLIn(sql,new Object[]{vid});
							if(list!=null&&list.size()>0){
								try {
									hourTime=Float.valueOf(list.get(0)[1]==null?"0":list.get(0)[1].toString());
									endOil  = Float.valueOf(list.get(0)[2]==null?"0":list.get(0)[2].toString());
			    	            	byEnd.add(hourTime);
				   				    byEnd.add(endOil);
				   		            byEnd.add(0f);
				   		         return byEnd;
								} catch (Exception e) {
									return byEnd;
								}
							}
						}
					}
				}
			} catch (Exception e) {
			}
		// Reached when no day table returned a row or an exception ended the scan; byEnd is then
		// empty.
		return byEnd;
	}

	/**
	 * 从开始日期起逐天查找第一条记录，返回工作时间、油量、总里程（没有记录时为 -1）
	 */
	private List getTimeBySartTime(String btime, String etime, String vid) {
		// Each found reading gives a three-element result: worktime, currentOil, and the starting
		// distance.
		Float hourTime=0f;
		Float startDis = 0f;
		Float startOil = 0f;
		List byStart = new ArrayList();
		String sql = "";
		try {
			Calendar currentCalendar = Calendar.getInstance();
			currentCalendar.setTime(new Date());
			//当前月
			int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
			//获取开始内的第一天
			Calendar calendar = Calendar.getInstance();
			// Only btime's month is compared with the current month, not its year; in the current
			// month the scan stops at today's day number, otherwise at the month's last day.
			calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(btime));
			//算出开始时间的月
			int bmonth = calendar.get(Calendar.MONTH) + 1;
			int year = calendar.get(Calendar.YEAR);
			int maxDay = 0;
			int minDay = 0;
			if(currentMonth==bmonth){
				maxDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
			}else{
				// 获取开始月的最大天数
				maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			}
			// Walks forward one day per iteration from btime's day; name uses the day before the
			// increment, so the first table checked is btime's own day.
			for (int i = 0; i < maxDay; i++) {
				if(minDay>maxDay){
					break;
				}
				byStart.clear();
				minDay = calendar.get(Calendar.DAY_OF_MONTH);
				calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);//让日期加1
			    String name = new StringBuilder().append(year).append(bmonth <= 9? "0"+bmonth:bmonth).append(minDay <= 9? "0"+minDay:minDay ).toString();
			    int isGetDisTime = Integer.parseInt(name);
			    //判断表中是否有总里程字段
			    if (isGetDisTime >= 20170502) {
				    //查找到总里程的值
			    	sql = new StringBuilder("select TOP 1 vhcID,worktime,currentOil,totalDis from vhcOil_TTKJ_")
			   				.append(name).append(" WHERE  vhcID in (:param0) ORDER BY createtime").toString();
			        List<Object[]> list = toolDao.findObjectSQLIn(sql,new Object[]{vid});
			        if(list!=null&&list.size()>0){
			    	   try {
			    		   hourTime=Float.valueOf(list.get(0)[1]==null?"0":list.get(0)[1].toString());
			    		   startOil  = Float.valueOf(list.get(0)[2]==null?"0":list.get(0)[2].toString());
			    		   startDis  = Float.valueOf(list.get(0)[3]==null?"0":list.get(0)[3].toString());
			    	       byStart.add(hourTime);
		   				   byStart.add(startOil);
		   				   byStart.add(startDis);
		   		           return byStart;
			    	   } catch (Exception e) {
			    		   return byStart;
						}
			       }else{
			    	   //如果没有开始时间则返回开始时间为 -1 然后 结束时候给置0
			    	  hourTime = -1f;
			    	  startDis = -1f;
			    	  startOil = -1f;
			    	  byStart.add(hourTime);
	   				  byStart.add(startOil);
	   				  byStart.add(startDis);
			       }
			    }else{
			    	sql = new StringBuilder("select TOP 1 vhcID,worktime,currentOil from vhcOil_TTKJ_")
			   				.append(name).append(" WHERE  vhcID in (:param0) ORDER BY createtime").toString();
			        List<Object[]> list = toolDao.findObjectSQLIn(sql,new Object[]{vid});
			        if(list!=null&&list.size()>0){
			    	   try {
			    		   hourTime=Float.valueOf(list.get(0)[1]==null?"0":list.get(0)[1].toString());
			    		   startOil  = Float.valueOf(list.get(0)[2]==null?"0":list.get(0)[2].toString());
			    		   // Before the cutoff, the starting distance is the first totaldistance
			    		   // in that day's gps table, in the database named after year and month,
			    		   // gserver_yyyyMM.
			    		   String befname = new StringBuilder().append(year).append(bmonth <= 9? "0"+bmonth:bmonth).toString();
			    		    sql = new StringBuilder("select TOP 1 vehicleid,totaldistance from gserver_")
			    			.append(befname)
			    			.append(".dbo.gps_")
			    			.append(name).append(" WHERE  vehicleid in (:param0) ORDER BY recvtime").toString();
			    	        List<Object[]> list1 = toolDao.findObjectSQLIn(sql,new Object[]{vid});
			    	        System.out.println(sql);
			    	        
			    	        byStart.add(hourTime);
		   				   byStart.add(startOil);
		   				   // If the gps query returned nothing, get(0) throws, and the catch
		   				   // returns only worktime and oil, two entries.
		   				   startDis  = Float.valueOf(list1.get(0)[1]==null?"0":list1.get(0)[1].toString());
		   				   byStart.add(startDis);
		   		           return byStart;
			    	   } catch (Exception e) {
			    		   return byStart;
						}
			       }else{
			    	   //如果没有开始时间则返回开始时间为 -1 然后 结束时候给置0
			    	  hourTime = -1f;
			    	  startOil = -1f;
			    	  startDis = -1f;
			    	  byStart.add(hourTime);
	   				  byStart.add(startOil);
	   				  byStart.add(startDis);
			       }
			    }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after the loop, holding [-1, -1, -1] when every day was empty, or an empty list
		// if parsing btime failed.
		return byStart;
	}


	/**
	 * Returns the latest alarm of each listed vehicle since midnight today as a JSON string with
	 * flag, count and result; btime and etime do not limit the query.
	 */
	@Override
	public String allAlarmData(String btime, String etime, String vid) {
		System.out.println(vid);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String zid ="";//报警记录id
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			// The window always starts at today's 00:00:00 in local time.
			String nowDate =new StringBuilder(sdf.format(new Date())).append(" 00:00:00").toString();//默认今天开始
			 // Picks the highest alarm id per vehicle since that start, one per vehicle.
			 String sql = new StringBuilder()
             .append("SELECT MAX(id) as id,MAX(recvtime) as vhccode,0 as datetype,0 as acccount ")
             .append("FROM VhcAlarm ")
             .append("WHERE vehicleid in (").append(vid).append(") ")
             .append("AND recvtime>='").append(nowDate).append("' GROUP BY vehicleid").toString();
		   List<AccForm> list = toolDao.findSQL(sql,new AccForm());
         if(list!=null&&list.size()>0){
    	 for (int i = 0; i < list.size(); i++) {
    		 zid  +=list.get(i).getId().toString()+",";
		}
    	 // Drops the trailing comma, e.g. ids 12 and 40 build "12,40," and become "12,40", which
    	 // is then split back into Integer values.
    	 zid = zid.substring(0,zid.length()-1);
    	 String[] str = zid.split(",");
    	 Integer[] arr = new Integer[str.length];
    	 for (int i = 0; i < str.length; i++) {
    		 try {
				arr[i]=Integer.valueOf(str[i]);
			} catch (Exception e) {
			}
		}
	// Joins each chosen alarm to its vehicle, driver, last position and a grouping subquery that
	// takes the highest GroupID per vehicle; alarms of vehicles with no group row drop out through
	// the WHERE match.
	String sql1 = "SELECT alarm.id,alarm.vehicleid,bb.GroupId,veh.[车牌号码] as vname,veh.[车机号码] as simkh,bb.[组名] AS gname,dri.[姓名] as dname,alarm.cstate,alarm.recvtime,alarm.doAlarmResult,alarm.veo,alarm.direct,alarm.lng,alarm.lat,alarm.lng2,alarm.lat2,alarm.posinfo,alarm.distance,alarm.totaldistance,"
			+"pl.[接收时间] as newtime,DATEDIFF(MINUTE,pl.[接收时间], getdate())"
			+"FROM VhcAlarm alarm "
			+"LEFT JOIN Vehicle veh ON alarm.vehicleid=veh.id "
			+"LEFT JOIN Driver dri ON veh.DriverId=dri.id "
			+"LEFT JOIN Position_Last pl ON alarm.vehicleid=pl.vehicleid, "
			+"(select max(c.GroupID) as GroupID,c.VehicleID ,max(d.[组名]) as '组名' FROM VehicleGroup c  "
			+"INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) bb WHERE alarm.id in (:param0) AND alarm.vehicleid = bb.VehicleID  AND alarm.recvtime>:param1";
	   List<Object[]> list1 = toolDao.findObjectSQLIn(sql1,new Object[]{arr,nowDate});
	   int isOnline = 0;
       if (list1.size()>0&&list!=null) {
	    for (int i=0;i<list1.size();i++) {
	      isOnline = 0;
	      JSONObject json = new JSONObject();
	      Object[] obj=list1.get(i);
	      json.put("vhcid", obj[1]);
	      json.put("gid",obj[2]);
	      json.put("vname", obj[3]);
	      json.put("sim", obj[4]);
	      json.put("gname", obj[5]);
	      json.put("dname", obj[6]);
	      json.put("cstate", obj[7]);
	      json.put("recvtime", obj[8].toString());
	      json.put("isAlarmResult", obj[9]);
	      json.put("veo", obj[10]);
	      json.put("dir", obj[11]);
	      json.put("lng", obj[12]);
	      json.put("lat", obj[13]);
	      json.put("lng2", obj[14]);
	      json.put("lat2", obj[15]);
	      json.put("posinfo", obj[16]);
	      json.put("distance", obj[17]);
	      json.put("totaldis", obj[18]);
	      json.put("newtime", obj[19].toString());
	      // Online means the last position was received at most 10 minutes ago, e.g. 7 minutes
	      // gives 1 and 11 gives 0.
	      if(Integer.parseInt(obj[20].toString())<=10){
	    	  isOnline=1;
	      }
	      json.put("isOnline", isOnline);
	      ja.add(json);
	}
	jsob.put("flag", true);
	jsob.put("count", list1.size());
	jsob.put("result", ja);
	   }else {
			jsob.put("flag", false);
			jsob.put("count", 0);
			jsob.put("result", null);
		}
  }else{
	  jsob.put("flag", false);
	  jsob.put("count", 0);
	  jsob.put("result", null);
  }
}catch (Exception e) {
	// An exception is printed, and whatever jsob holds by then is returned; this is "{}" if it
	// came before the flag was set.
	e.printStackTrace();
}
   return jsob.toString();
}

	@Override
	public String aloneAlarmData(String btime, String etime, String vid,String type) {
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String where ="";
		// type "1" keeps every alarm, "2" keeps those whose result text contains the handled
		// marker, and any other value keeps the rest; a null type throws before the try.
		if(type.equals("1")){
			 where="";//显示全部
		}else if(type.equals("2")){
			 where = "AND alarm.doAlarmResult LIKE '%已处理%'";//已处理
		}else{
			 where = "AND alarm.doAlarmResult NOT LIKE '%已处理%'";//未处理
		}
			try {
				String sql = new StringBuilder()
				.append("SELECT alarm.id,alarm.vehicleid,veh.[车牌号码] as vname,")
				.append("veh.[车机号码] as simkh,dri.[姓名] as dname,alarm.cstate,")
				.append("alarm.recvtime,alarm.doAlarmResult,alarm.AlarmContent,")
				.append("bb.[组名] as gname,alarm.posinfo as posinfo ")
				.append("FROM VhcAlarm alarm LEFT JOIN Vehicle veh ")
				.append("ON alarm.vehicleid=veh.id LEFT JOIN Driver dri ")
				.append("ON veh.DriverId=dri.id,(select max(c.GroupID) as GroupID,c.VehicleID ,")
				.append("max(d.[组名]) as '组名' FROM VehicleGroup c  ")
				.append("INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) bb ")
				.append("WHERE alarm.vehicleid = bb.vehicleid AND alarm.vehicleid in (:param0) ")
				.append(" AND alarm.recvtime>:param1 AND alarm.recvtime<=:param2 ").append(where).toString();
			// vid is bound as a string for :param0, followed by btime and etime.
			List<Object[]> list = toolDao.findObjectSQLIn(sql,new Object[]{vid,btime,etime});
			if (list!=null&&list.size()>0) {
		    for (int i=0;i<list.size();i++) {
		      JSONObject json = new JSONObject();
		      Object[] obj=list.get(i);
		      json.put("vid", obj[1]);
		      json.put("vname", obj[2]);
		      json.put("sim", obj[3]);
		      json.put("dname", obj[4]);
		      json.put("cstate", obj[5]);
		      json.put("recvtime", obj[6].toString());
		      json.put("alarmResult", obj[7]);
		      json.put("content", obj[8]);
		      json.put("gname", obj[9]);
		      json.put("posinfo", obj[10]);
		      ja.add(json);
		}
		jsob.put("flag", true);
	    jsob.put("count", list.size());
		jsob.put("result", ja);
		}else {
			jsob.put("flag", false);
			jsob.put("count", 0);
			jsob.put("result", null);
		}
	  }catch (Exception e) {
		e.printStackTrace();
	}
	return jsob.toString();
}

	/**
	 * Totals stop minutes per vehicle and static_date from carstop_info for stops inside the
	 * window, and returns them as JSON.
	 */
	@Override
	public String stopTimeData(String btime, String etime, String vid) {
		String sql = "";
		List<Object[]> list=null;
		Integer[] iint=StaticHelper.backIntArr(vid);
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		Object[] obj=null;
		sql = "SELECT max(vhcid) as vhcid,SUM([minutes]) as stopTime,MAX(static_date) as static_date " +
				" FROM carstop_info WHERE vhcid in (:param0) and  begin_time >=:param1 and [minutes]>0 and end_time <=:param2 GROUP BY vhcid,static_date  Order by static_date,vhcid ";
		 try {
			 list = toolDao.findObjectSQLIn(sql,new Object[]{iint,btime,etime});
			if(list!=null&&list.size()>0){
				String static_date="";
				for (int i = 0; i < list.size(); i++) {
					JSONObject jo = new JSONObject();
					obj=list.get(i);
					jo.put("vhcid", obj[0]);
					jo.put("stopTime", obj[1]);
					// Reformats the yyyyMMdd static_date as yyyy-MM-dd by cutting it at characters
					// 4 and 6; a shorter value would throw and end in the catch.
					static_date = new StringBuilder(obj[2].toString().substring(0, 4)).append("-")
					.append(obj[2].toString().substring(4, 6)).append("-").append(obj[2].toString().substring(6, 8)).toString();
					jo.put("static_date", static_date);
					ja.add(jo);
				}
				jsob.put("success", true);
				jsob.put("count", list.size());
				jsob.put("list", ja);
			}else{
				// No rows still counts as success, with count 0 and an empty list.
				jsob.put("success", true);
				jsob.put("count", 0);
				jsob.put("list", ja);
			}
		 } catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

	/**
	 * Totals ACC-on minutes per vehicle and static_date and returns them grouped per requested
	 * vehicle, in the order of the vid string.
	 */
	@Override
	public String accTimeData(String btime, String etime, String vid) {
		String sql = "";
		List<Object[]> list =null;
		List<AccForm> list1 =null;
		List<PDailyForm> pdfList = new ArrayList<PDailyForm>();
		Integer[] iint=StaticHelper.backIntArr(vid);
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		Object[] obj=null;
		AccForm aac = null;
		PDailyForm pdf =null;
		// A period counts when its begin or its end falls inside the window; one that starts
		// before and ends after the window matches neither test.
		sql = new StringBuilder("SELECT max(aa.id) as id,aa.vhcid as datetype,")
			.append("sum(DATEDIFF(mi,aa.btime,aa.etime)) as acccount,aa.static_date as vhcCode ")
			.append("FROM (select ac.id, ac.vehicleid as vhcid,ac.begin_time as btime,ac.end_time as etime,ac.static_date as static_date ")
			.append("FROM acc_state ac ")
			.append("WHERE ac.vehicleid in (").append(vid).append(") and ((ac.begin_time >='")
			.append(btime).append("' and ac.begin_time <='").append(etime).append("') ")
			.append("or (ac.end_time >='").append(btime).append("' and ac.end_time <='").append(etime).append("' ))) aa ")
		    .append("GROUP BY aa.vhcid,aa.static_date").toString();
		try {
			list1 = toolDao.findSQL(sql,new AccForm());
			if(list1!=null&&list1.size()>0){
				for (int i = 0; i < list1.size(); i++) {
					aac=(AccForm) list1.get(i);
						pdf = new PDailyForm();
						// Moves the fields into PDailyForm: datetype holds the vehicle id, vhcCode
						// the static_date and acccount the minutes.
						pdf.setVid(aac.getDatetype());
						pdf.setCreatetime(aac.getVhccode());
						pdf.setDaydis(aac.getAcccount());
						if(pdf!=null)
							pdfList.add(pdf);
				}
			}
			// Each id token is compared as text with the vehicle id's toString, so tokens with
			// spaces, such as " 8", find no rows.
			String[] id = vid.split(",");
			List<PDailyForm> pdfListbyone = new ArrayList<PDailyForm>();
				String str="";
				JSONObject jo1 = new JSONObject();
				int count=0;
				for (int i = 0; i < id.length; i++) {
					pdfListbyone = new ArrayList<PDailyForm>();
					for (PDailyForm pf : pdfList) {
						if(id[i].equals(pf.getVid().toString())){
							pdfListbyone.add(pf);
							count++;
						}
					}
					String static_date = "";
					
						jo1 = new JSONObject();
						if(pdfListbyone!=null&&pdfListbyone.size()>0){
							jo1.put("vid", pdfListbyone.get(0).getVid());
							JSONArray ja1 = new JSONArray();
							for (PDailyForm pd1 : pdfListbyone) {
								JSONObject jo2 = new JSONObject();
				                // Reformats the yyyyMMdd static_date as yyyy-MM-dd before adding
				                // it to the per-day entry.
				                static_date = new StringBuilder(pd1.getCreatetime().substring(0, 4)).append("-").append(pd1.getCreatetime().substring(4, 6))
								.append("-").append(pd1.getCreatetime().substring(6, 8)).toString();
								jo2.put("static_date", static_date);
								jo2.put("time", pd1.getDaydis());
								ja1.add(jo2);
							}
							jo1.put("drList", ja1);
						}else{
							// A vehicle without rows gets drList as the text "[]" plus drCount and
							// totaldis set to 0, while one with rows gets vid and a real array.
							jo1.put("drList", "[]");
							jo1.put("drCount", 0);
							jo1.put("totaldis", 0);
						}
						ja.add(jo1);
					}
				jsob.put("success", true);
				jsob.put("list", ja);
				
		} catch (Exception e) {			
			e.printStackTrace();
		}
		return jsob.toString();
}

	/**
	 * Counts alarms per vehicle and day in the window and returns them grouped per requested
	 * vehicle, in the same JSON shape as accTimeData.
	 */
	@Override
	public String allAlarmPhoneData(String btime, String etime, String vid) {
		String sql = "";
		List<Object[]> list = null;
		List<AccForm> list1 = null;
		List<PDailyForm> pdfList = new ArrayList<PDailyForm>();
		Integer[] iint = StaticHelper.backIntArr(vid);
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		Object[] obj = null;
		AccForm aac = null;
		PDailyForm pdf = null;
		// Style 23 already yields yyyy-MM-dd, so the day is passed on unchanged; the count travels
		// in acccount and the vehicle id in datetype.
		sql = new StringBuilder("SELECT MAX(id)as id, MAX(vehicleid) as datetype,")
				.append("COUNT(vehicleid) as acccount,CONVERT(varchar(100), recvtime, 23) as vhcCode ")
				.append("FROM VhcAlarm ").append("WHERE recvtime >'")
				.append(btime).append("' and recvtime <'").append(etime)
				.append("'  AND vehicleid in(").append(vid).append(") ")
				.append("GROUP BY vehicleid,CONVERT(varchar(100), recvtime, 23) ORDER BY vehicleid")
			    .toString();
		try {
			list1 = toolDao.findSQL(sql,new AccForm());
			if (list1 != null && list1.size() > 0) {
				for (int i = 0; i < list1.size(); i++) {
					aac = (AccForm) list1.get(i);
					pdf = new PDailyForm();
					pdf.setVid(aac.getDatetype());
					pdf.setCreatetime(aac.getVhccode());
					pdf.setDaydis(aac.getAcccount());
					if (pdf != null)
						pdfList.add(pdf);
				}
			}
			String[] id = vid.split(",");
			List<PDailyForm> pdfListbyone = new ArrayList<PDailyForm>();
			String str = "";
			JSONObject jo1 = new JSONObject();
			int count = 0;
				for (int i = 0; i < id.length; i++) {
					pdfListbyone = new ArrayList<PDailyForm>();
					for (PDailyForm pf : pdfList) {
						// The same exact text match as in accTimeData decides which rows belong to
						// each requested id.
						if (id[i].equals(pf.getVid().toString())) {
							pdfListbyone.add(pf);
							count++;
						}
					}
					String static_date = "";
					jo1 = new JSONObject();
					if (pdfListbyone != null && pdfListbyone.size() > 0) {
						jo1.put("vid", pdfListbyone.get(0).getVid());
						JSONArray ja1 = new JSONArray();
						for (PDailyForm pd1 : pdfListbyone) {
							JSONObject jo2 = new JSONObject();
							jo2.put("static_date", pd1.getCreatetime());
							jo2.put("alarmCount", pd1.getDaydis());
							ja1.add(jo2);
						}
						jo1.put("drList", ja1);
					} else {
						// Vehicles with no alarms get the same placeholder entry as in
						// accTimeData.
						jo1.put("drList", "[]");
						jo1.put("drCount", 0);
						jo1.put("totaldis", 0);
					}
					ja.add(jo1);
				}
				jsob.put("success", true);
				jsob.put("list", ja);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

}
