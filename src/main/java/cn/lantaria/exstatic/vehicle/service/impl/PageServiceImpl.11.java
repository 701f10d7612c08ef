package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class PageServiceImpl implements PageService {
	@Resource
	private ToolDao toolDao;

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
				jso.put("workDura", StaticHelper.getHMSNew(Integer.parseInt(obj[3].toString())));
				jso.put("accDura", StaticHelper.getHMSNew(Integer.parseInt(obj[4].toString())));				
				jso.put("dis", String.format("%.2f",Float.parseFloat(obj[5].toString())));	
				try {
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
			 sql = "SELECT obdcan.*,v.车牌号码,bb.gname FROM JZCOBD_CAN obdcan  LEFT JOIN vehicle v ON obdcan.VhcID = v.ID, (select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb WHERE obdcan.VhcID=bb.vehicleid AND obdcan.VhcID in "+idList(vhcids)+" AND obdcan.OBDTime>="+quoted(btime)+" AND obdcan.OBDTime<="+quoted(etime)+" order by obdcan.OBDTime desc";
			 if(type.equals("1")){//查询分页表
				 if (page == null || page<1) {
						page = 1;
					}
					if (rows == null || rows<1) {
						rows = 10;
					}
					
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
					 js.put("obj34", ob[34].toString());
					 js.put("obj35", ob[35]);
					 //求百公里油耗
					 String KM = ob[32].toString().substring(0, ob[32].toString().indexOf("Km"));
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
		if(!vtype.equals("")){
			where = " AND vt.用途 LIKE :param4";
		}
		
		try {
			Integer [] iint = StaticHelper.backIntArr(vhcids);
			Object [] params = vtype.equals("") ? new Object[]{iint, iint, btime, etime}
					: new Object[]{iint, iint, btime, etime, "%" + vtype + "%"};
			sql = "SELECT  MAX(ac.id) as id,MAX(bb.GroupID) as gid,MAX(bb.gname) as gname,SUM(ac.minutes)as minutes,MIN(ac.begin_time) as bt,MAX(ac.end_time) as et " +
					" FROM acc_state ac LEFT JOIN vehicle v on ac.VehicleID = v.id LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id," +
					" (select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID WHERE c.VehicleID in (:param0) GROUP BY c.VehicleID ) bb" +
					"  WHERE ac.VehicleID=bb.VehicleID AND ac.VehicleID in (:param1) AND ac.begin_time>=:param2 AND ac.end_time<=:param3 " + where + " GROUP BY ac.VehicleID ";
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
					if(Integer.parseInt(obj[3].toString())>=duration){
						 busy = busy +1;
					}else{
						 leisure = leisure+1;
					}
				}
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
			sql = "SELECT ac.id,ac.VehicleID,v.车牌号码,ac.begin_time,ac.end_time,ac.minutes,vt.用途,ABS(ac.s_oil),ABS(ac.s_oil/ac.minutes/60) as aveoil " +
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

	private static String quoted(String value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}
}
