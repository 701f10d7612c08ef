package cn.lantaria.exstatic.vehicle.service.impl;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.NewAddOrLeakOilInfo;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.Oil;
import cn.lantaria.exstatic.bean.ZongheInterFace;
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
		
		
		String sql=" SELECT ovd.id as id,ovd.vhcid as vid,v.[\u8f66\u724c\u53f7\u7801] as vhcCode,"
				+ "CONVERT(varchar(100),ovd.createtime,120) as recvtime,ovd.oildv as addOrLeakOil,ovd.oil as oil,"
				+ "ovd.totaldistance as totaldistance,ovd.cstate as cstate,ovd.posinfo as psoinfo,ovd.lng,ovd.lat  "
				+ "from  oil_vhc_dv  ovd,vehicle v  where ovd.vhcid = v.id and ovd.vhcid in (:param0) and ovd.createtime >=:param1 and ovd.createtime <=:param2 and type = 0 order by ovd.createtime DESC";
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
		String sql="SELECT "
				+ "max(ci.id) as id,ci.vhcid as vid,b.\u8f66\u724c\u53f7\u7801 as vhcCode,"
				+ "max(gr.[\u7ec4\u540d]) as groupName,max(dr.[\u59d3\u540d]) as driverName,"
				+ "sum(DISTINCT([minutes])) as stopTime,count(DISTINCT(ci.id)) as stopCount"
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

					json.put("btime", ((AccReport) list.get(i)).getBeginTime().replaceAll("-", ""));

					json.put("etime", ((AccReport) list.get(i)).getEndTime().replaceAll("-", ""));

					json.put("times", StaticHelper.getHMS(((AccReport) list.get(i)).getTimes()));

					json.put(
							"hourOil",
							String.format("%.2f",
									((AccReport) list.get(i)).getHourOil()));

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

	
}
