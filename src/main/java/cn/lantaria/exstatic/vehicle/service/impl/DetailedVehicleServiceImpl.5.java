package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.DriverBForm;
import cn.lantaria.exstatic.bean.IdLingForm;
import cn.lantaria.exstatic.bean.NewAccInfo;
import cn.lantaria.exstatic.bean.NewAccTongJi;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.TrafficForm2;
import cn.lantaria.exstatic.bean.TrafficTjForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class DetailedVehicleServiceImpl implements DetailedVehicleService {

	@Resource
	private ToolDao toolDao;

	@Override
	public List<NewStopOrStart> getDaisuCount(String carids, String btime, String etime, int min,String maxTimes) {
		System.out.println("=-=--1");
		StringBuilder sbsql = new StringBuilder();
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
		sbsql.append(
				"SELECT ap.id as id,vh.[车牌号码] as vhcCode,CONVERT(varchar(100),ap.begin_time,120) as begin_time,CONVERT(varchar(100),ap.end_time,120) as end_time,ap.minutes as times,ap.states as cstate, ap.posinfo as posinfo from ")
				.append("acc_stop ap,vehicle vh where ap.vhcid = vh.id and ap.createtime >='").append(btime)
				.append("' and ap.createtime<='").append(etime).append("' and ap.vhcid in ").append(carids)
				.append(" and ap.minutes >=").append(inTimes).append(" and ap.minutes<").append(maxTimes).append(" AND states NOT LIKE '%无效定位%' order by vh.begin_time");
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
		sbsql.append("SELECT max(id) as id,driver as vhccode,sum(case when datediff(minute,starttime,endtime)<0 then 0 else datediff(minute,starttime,endtime) end)as acccount,sum(case when (enddis-startdis)<0 then 0 else enddis-startdis end) as datetype  from IccardInfo")
					.append(" where  starttime >='").append(btime).append("'  and  endtime <='").append(etime).append("'")
					.append(" and driver in (").append(names).append(") and (code in (select 车牌号码  from vehicle  where id in ").append(carids)
					.append(")  OR vhcid in ").append(carids).append(") group by driver");

		String sql = sbsql.toString();
		List<AccForm> alist = null;
		try {
			alist = toolDao.findSQL(sql, new AccForm());
			return alist;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public List<DriverBForm> getDriverData(String carids, String btime, String etime, String names) {
		StringBuilder sbsql = new StringBuilder();
		sbsql.append("SELECT MAX(ic.id) as id, MAX(ic.code) as vhcCode,MAX(ic.driver) as driverName,MAX(CONVERT(varchar(100),ic.starttime,120)) as btime,MAX(CONVERT(varchar(100),ic.endtime,120)) as etime,MAX(ic.worktime) as times,")
					.append("MAX((ic.enddis-ic.startdis)) as dis,MAX(ic.driverCode) as ts,0 as addOil,0 as leakOil,MAX(ic.startPosInfo) as sposinfo,MAX(ic.endPosInfo) as eposinfo,MAX(v.id) as vid,MAX(v.icon) as icon ")
					.append(" from ICCardInfo ic LEFT JOIN Vehicle v ON ic.code = v.车牌号码 ")
					.append(" where ((ic.starttime >'")
					.append(btime).append("' and ic.starttime <'").append(etime).append("') or (ic.endtime>'").append(btime)
					.append("' and ic.endtime <'").append(etime).append("')) and ic.driver in (").append(names)
					.append(" ) and (ic.code in (select 车牌号码  from vehicle  where id in ").append(carids).append(")")
					.append("  or ic.vhcid in ").append(carids).append(") AND v.del=0 ")
					.append(" GROUP BY ic.id order by driverName");
		String sql = sbsql.toString();
		List<DriverBForm> alist = toolDao.findSQL(sql, new DriverBForm());	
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
		sbsql.append("SELECT id,code as vhcCode,driver as driverName,CONVERT(varchar(100),starttime,120) as btime,CONVERT(varchar(100),endtime,120) as etime,worktime as times,(enddis-startdis) as dis,0 as ts,0 as addOil,0 as leakOil,'' as sposinfo,'' as eposinfo,0 as vid,0 as icon ")
					.append("from ICCardInfo where  (")
					.append("(starttime >'").append(btime).append("' and starttime <'").append(etime).append("') or (endtime>'").append(btime).append("' and endtime <'").append(etime).append("'))")		
					.append(" and driver in (").append(names).append(")")
                    .append(" and code in (select 车牌号码  from vehicle  where id in ").append(carids).append(")")
					.append("  order by driver");
		
		String sql = sbsql.toString();
		List<DriverBForm> alist = toolDao.findSQL(sql, new DriverBForm());	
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
					seq=1;
					alist.get(i).setTs(seq+"");
				    seq=seq+1;
				}else{
					alist.get(i).setTs(seq+"");
					seq=seq+1;
				}					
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
		etime = etime.substring(0, 17) + "59";// 设置秒的精度;
		try {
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
		String sql = "SELECT max(tf.id) as id,max(tf.vid) as vid,max(bb.vname) as vname,max(tf.s_oil) as oildv,max(g.[组名]) as gname,max(bb.[姓名]) as dname,CONVERT(varchar(100),max(tf.begin_time),120) as btime,max(s_oil) as oildv,convert(varchar(100),max(tf.end_time),120) as etime,max(tf.distance) as distance,max(tf.maveo) as maveo,max(tf.begin_addr) as baddr,max(tf.end_addr) as eaddr,case when DATEDIFF(mi,max(begin_time),max(end_time))<0 then 0 else DATEDIFF(mi,max(begin_time),max(end_time)) end as timeTaken,'' as msg from traffic tf,VehicleGroup vg,[Group] g, (SELECT a.ID,b.[姓名],a.[车牌号码] as vname FROM Vehicle a INNER JOIN  Driver b ON b.ID=a.DriverID) bb where tf.vid = bb.id and tf.vid =vg.vehicleid and g.id = vg.groupid and vid in"+ids+"  and tf.begin_time >'"+btime+"' and tf.end_time<'"+etime+"' group by  tf.id,vid Order by CharIndex(Rtrim(cast(max(VehicleID) as nvarchar(30))),'"+ids+"'),max(tf.begin_Time)";
				List<TrafficForm2> list=toolDao.findSQL(sql, new TrafficForm2());
		return list;
	}

	@Override
	public String trafficDataExcelCount(String ids, String btime, String etime) {
		String sql="SELECT COUNT(id) as countData from traffic WHERE vid in ("+ids+") and begin_time >'"+btime+"'  AND end_time<'"+etime+"'";
	  
		int count=toolDao.getnewSQLCount(sql);
		JSONObject jsob=new JSONObject();
		 JSONArray jsary = new JSONArray();
		 jsob.put("count", count);
		return jsob.toString();
	}

	 

	@Override
	public List<AreaForm> oilDailySC(String vid, String btime, String etime) {
		String sql = "select max(tf.id) as id,'' as vhcCode,'' as areaName,'' as intoTime,'' as outTime, sum(DATEDIFF(mi,(begin_time),(end_time))) as times from traffic tf where tf.vid in ("+vid+") and tf.begin_time >'" + btime
				+ "' and tf.end_time<'" + etime + "' GROUP BY tf.vid";
		List<AreaForm> list = toolDao.findSQL(sql, new AreaForm());
		return list;
	}

	@Override
	public List<TrafficForm2> trafficData(String ids, String btime, String etime) {
		List<TrafficForm2> list = null;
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

	
}
