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

public class PageServiceImpl implements PageService {

	@Resource
	private ToolDao toolDao;
	private StaticHelper staticHelp;


	@Override
	public String traffic(String vhcids, String btime, String etime, Integer page, Integer rows,String isPage,String  isCount) {
		String[] aa = vhcids.split(",");
		Integer[] bb = new Integer[aa.length];
		for (int i = 0; i < aa.length; i++) {
			try {
				bb[i] = Integer.valueOf(aa[i]);
			} catch (Exception ex) {

			}
		}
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

		boolean isPa = false;
		boolean isCo = false;
		//解析是否进行分页
		if (isPage != null && isCount != null) {
			isPa = isPage.equals("true") ? true : false;
			isCo = isCount.equals("true") ? true : false;
		}

		try {
			if (isPa) {
				list = toolDao.findIn(sql,new Object[]{bb,btime,etime,bb,bb}, page, rows,new TrafficTjForm());
			}else {
				list = toolDao.findObject(sql, new Object[]{bb,btime,etime,bb,bb}, new TrafficTjForm());
			}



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
					json.put("groupName", list.get(i).getGroupName().trim());
					json.put("driverName", list.get(i).getDriverName().trim());
					json.put("times", StaticHelper.getHMS(list.get(i).getTimes()));
					json.put("distance", String.format("%.1f",list.get(i).getDistance()));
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
			js.put("success", false);
			js.put("count", 0);
			js.put("data", jsonarr);
			ex.printStackTrace();
		}
		return js.toString();
	}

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
					json.put("times", list.get(i).getTimeTaken());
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
			js.put("success", false);
			js.put("count", 0);
			js.put("data", jsonarr);
		}
		return js.toString();
	}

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

			Integer count = toolDao.getCountIn(sql,new Object[]{bb,btime,etime,vhcids});

			List<DailyReportNew> list = toolDao.findIn(sql, new Object[]{bb,btime,etime}, page, rows,new DailyReportNew());

			if (count !=null && count>0 && list!=null && list.size()>0) {

				for (int i = 0; i < list.size(); i++) {

					JSONObject json = new JSONObject();

					json.put("id", list.get(i).getId());
					json.put("vhcid", list.get(i).getVid());
					json.put("vhcCode", list.get(i).getVname());
					json.put("groupName", list.get(i).getGname().trim());
					json.put("driverName", list.get(i).getCname().trim());//driver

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




}
