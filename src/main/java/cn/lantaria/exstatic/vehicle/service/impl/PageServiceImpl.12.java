package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class PageServiceImpl  implements PageService {

	@Resource	
	private ToolDao toolDao;

	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	private static String sqlNumber(String value) {
		if (value != null) {
			new BigDecimal(value.trim());
		}
		return value;
	}

	private static String sqlIdList(String ids) {
		if (ids != null && !ids.matches("[0-9,\\s()]*")) {
			throw new IllegalArgumentException("invalid id list");
		}
		return ids;
	}
	
	/**
	 * 平均里程明细数据
	 */
	@Override
	public String findaveTraDisMxData(String vhcids,String btime,
			String etime, String vtype, String dis) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);
		vtype = sqlText(vtype);
		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		
        String where="";		
		if(!vtype.equals("")){
			where=" AND vt.用途 LIKE '%"+vtype+"%'";
		}
		
		try {
			String sql = "SELECT t.id,t.vid,v.车牌号码,t.begin_time,t.end_time,ABS(t.distance) as dis," +
					"vt.用途,ABS(t.s_oil) " +
					"FROM traffic t " +
					"LEFT JOIN vehicle v on t.vid = v.id " +
					"LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id " +
					" WHERE t.vid in ("+vhcids+") " +
					"AND t.begin_time>='"+btime+"' AND t.end_time<='"+etime+"'"+where+"" +
							" and distance>0 and distance >= "+sqlNumber(dis)+" order by dis desc";
			List<Object[]> carStopList = toolDao.findSQL(sql); 
			
			int busy = 0;
			int leisure = 0;
			if(carStopList!=null && carStopList.size()>0){
				
					for(int i=0;i<carStopList.size();i++){
						JSONObject jso = new JSONObject();
						obj = carStopList.get(i);
						jso.put("id", obj[0]);
						jso.put("vhcid", obj[1]);
						jso.put("vname", (obj[2].toString()).trim());
						jso.put("btime", obj[3].toString());
						jso.put("etime", obj[4].toString());
						jso.put("dis", obj[5]);
						jso.put("vtype",obj[6] );
						jso.put("soil",obj[7] );
						ja.add(jso);
					}
				jsob.put("dataList", ja);
				jsob.put("success", true);
				jsob.put("dataCount", ja.size());
				
				}else{
					jsob.put("dataList", ja);
					jsob.put("success", false);
					jsob.put("dataCount",carStopList.size());
				}
			
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return jsob.toString();
	}
	
	
	
	/**
	 * 平均油耗按里程数据范围报表分析
	 */
	@Override
	public String aveOilByDisData(String vhcids, String btime,
			String etime, String vtype, String soil) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);
		vtype = sqlText(vtype);
		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String where="";
		
		if(!vtype.equals("")){
			where=" AND vt.用途 LIKE '%"+vtype+"%'";
		}
		
		try {
			String sql="SELECT MAX(t.id) as id,MAX(t.vid) as vid,MIN(t.begin_time) as btime," +
					"MAX(t.end_time) as etime,ABS(SUM(t.distance)) as dis,SUM(t.s_oil) as oil, " +
					"ABS(SUM(t.s_oil)/SUM(t.distance))/100  as aveoil,MAX(bb.gname) as gname,MAX(bb.GroupID) as gid " +
					"FROM traffic t " +
					"LEFT JOIN vehicle v on t.vid = v.id LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id," +
					"(select max(c.GroupID) as GroupID," +
					"max(c.VehicleID) as VehicleID," +
					"max(d.[组名]) as gname" +
					" FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID " +
					"WHERE c.VehicleID in ("+vhcids+") GROUP BY c.VehicleID ) bb " +
					"WHERE t.vid=bb.VehicleID AND t.vid in ("+vhcids+") " +
					"AND t.begin_time>='"+btime+"' AND t.end_time<='"+etime+"' and t.s_oil>0 and  t.s_oil>="+sqlNumber(soil)+"" +
					""+where+" GROUP BY  bb.GroupID";
			List<Object[]> carStopList = toolDao.findSQL(sql); 
			
			int busy = 0;
			int leisure = 0;
			if(carStopList!=null && carStopList.size()>0){
				
					for(int i=0;i<carStopList.size();i++){
						JSONObject jso = new JSONObject();
						obj = carStopList.get(i);
						jso.put("id", obj[0]);
						jso.put("vhcid", obj[1]);
						jso.put("btime", obj[2].toString());
						jso.put("etime", obj[3].toString());
						jso.put("dis",obj[4]);
						jso.put("oil",obj[5]);
						jso.put("aveoil",obj[6]);
						jso.put("gname",obj[7].toString().trim());
						jso.put("gid",obj[8]);
						ja.add(jso);
					}
					jsob.put("dataList", ja);
					jsob.put("success", true);
					jsob.put("dataCount", ja.size());
				
				}else{
					jsob.put("dataList", ja);
					jsob.put("success", false);
					jsob.put("dataCount",carStopList.size());
				}
			
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return jsob.toString();
	}
	
	
	
	/**
	 * 平均油耗按里程数据范围报表分析明细
	 */
	@Override
	public String aveOilByDisMxData(String vhcids,String btime, String etime, String vtype, String soil) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);
		vtype = sqlText(vtype);
		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		
		String where="";
		if(!vtype.equals("")){
			where=" AND vt.用途 LIKE '%"+vtype+"%'";
		}
			
		
		try {
			String sql = "SELECT t.id,t.vid,v.车牌号码,t.begin_time,t.end_time,vt.用途,ABS(t.distance),ABS(t.s_oil),ABS(t.s_oil/t.distance)/100 as ave" +
					" FROM traffic t LEFT JOIN vehicle v ON t.vid = v.id LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id " +
					"WHERE t.vid in ("+vhcids+") " +
					"AND t.begin_time>='"+btime+"' AND t.end_time<='"+etime+"' "+where+" and t.s_oil>0 and t.s_oil>="+sqlNumber(soil)+"";
			List<Object[]> carStopList = toolDao.findSQL(sql); 
			
			int busy = 0;
			int leisure = 0;
			if(carStopList!=null && carStopList.size()>0){
				
					for(int i=0;i<carStopList.size();i++){
						JSONObject jso = new JSONObject();
						obj = carStopList.get(i);
						jso.put("id", obj[0]);
						jso.put("vhcid", obj[1]);
						jso.put("vname", (obj[2].toString()));
						jso.put("btime", obj[3].toString());
						jso.put("etime", obj[4].toString());
						jso.put("vtype", obj[5]);
						jso.put("dis", obj[6]);
						jso.put("s_oil", obj[7]);
						jso.put("aveoil", obj[8]);
						ja.add(jso);
					}
					jsob.put("dataList", ja);
					jsob.put("success", true);
					jsob.put("dataCount", ja.size());
				}else{
					jsob.put("dataList", ja);
					jsob.put("success", false);
					jsob.put("dataCount",carStopList.size());
				}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return jsob.toString();
	}
	
	
	
	
	//平均油耗按工作时长数据范围报表分析
	@Override
	public String aveOilByWorkData(String vhcids, String btime, String etime,String vtype, String duration) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);
		vtype = sqlText(vtype);

		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String where="";		
		
		if(!vtype.equals("")){
			where=" AND vt.用途 LIKE '%"+vtype+"%'";
		}
		
		try {
			String sql = " SELECT  MAX(ac.id) as id,MAX(bb.GroupID) as gid,MAX(bb.gname) as gname,SUM(ac.minutes)as minutes," +
					"MIN(ac.begin_time) as bt,MAX(ac.end_time) as et,SUM(ac.s_oil) as soil,SUM(ac.minutes)/SUM(ac.s_oil)/60 as aveoil " +
					" FROM acc_state ac LEFT JOIN vehicle v on ac.VehicleID = v.id LEFT JOIN VehicleType vt on v.vehicleTypeID = vt.id," +
					"(select max(c.GroupID) as GroupID," +
					"max(c.VehicleID) as VehicleID," +
					"max(d.[组名]) as gname" +
					" FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID " +
					"WHERE c.VehicleID in ("+vhcids+") GROUP BY c.VehicleID ) bb " +
					" WHERE ac.VehicleID=bb.VehicleID AND ac.VehicleID in ("+vhcids+") " +
					"AND ac.begin_time>='"+btime+"' AND ac.end_time<='"+etime+"' " +
					"AND ac.minutes>="+sqlNumber(duration)+" AND ac.s_oil>0 "+where+" " +
					"GROUP BY bb.GroupID";
			
			List<Object[]> carStopList = toolDao.findSQL(sql); 
			
			int busy = 0;
			int leisure = 0;
			if(carStopList!=null && carStopList.size()>0){
				
					for(int i=0;i<carStopList.size();i++){
						JSONObject jso = new JSONObject();
						obj = carStopList.get(i);
						jso.put("id", obj[0]);
						jso.put("gid", obj[1]);
						jso.put("gname", (obj[2].toString()).trim());
						jso.put("minutes", obj[3]);
						jso.put("btime", obj[4].toString());
						jso.put("etime", obj[5].toString());
						jso.put("s_oil",obj[6] );
						jso.put("aveoil", obj[7]);
						ja.add(jso);
					}
					jsob.put("dataList", ja);
					jsob.put("success", true);
					jsob.put("dataCount", ja.size());
					
				}else{
					jsob.put("dataList", ja);
					jsob.put("success", false);
					jsob.put("dataCount",carStopList.size());
				}
			
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return jsob.toString();
		
	}

	
	
	@Override
	public String mobileTypeData(String type,String vhcids) {
		type = sqlText(type);
		vhcids = sqlIdList(vhcids);
		loginUser u=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		int uid=u.getId().intValue();
		int serverid=u.getServerId();
		Object[] obj = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String mobileID="";
		String vid="";
		
		
		//查询满足条件的终端类型ID
		String mtypeSql="SELECT id,类型,name FROM MobileType WHERE name like '%"+type+"%'";
		
		List<Object[]> mobileTypeList = toolDao.findSQL(mtypeSql); 
		if(mobileTypeList!=null && mobileTypeList.size()>0){
			
			for(int i=0;i<mobileTypeList.size();i++){
				
					obj = mobileTypeList.get(i);
					if(i==0){
					mobileID=obj[0].toString();
					}else{
						mobileID=mobileID+","+obj[0].toString();
					}
			}
		
		//根据以上查询出的终端ID集合，查询对应车的ID
	 String vehicleIDSql="SELECT * from vehicle WHERE MobileID IN ("+mobileID+") AND serverId="+serverid+" and del=0 "
	 		+ "AND id in ("+vhcids+")";
	 List<Object[]> vidList = toolDao.findSQL(vehicleIDSql); 
	 
	 if(vidList!=null && vidList.size()>0){
			
		 
					for(int i=0;i<vidList.size();i++){
						obj = vidList.get(i);
							
							if(i==0){
							vid=obj[0].toString();
							
							}else{
								
								vid=vid+","+obj[0].toString();
							}
						
					}
					jsob.put("vidData", "("+vid+")");
					jsob.put("success", true);
				}
		
		
			}else{
				jsob.put("vidData", "("+vid+")");
				jsob.put("success", false);
			}
		
		return jsob.toString();
	}
	
	
	@Override
	public String findOBDFailData(String vhcids, String btime, String etime) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);

		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob=new JSONObject();
		JSONArray ja = new JSONArray();
		
		String sql="SELECT obdfail.*,v.车牌号码,bb.gname FROM JZCOBD_FAILCODE obdfail  " +
				"LEFT JOIN vehicle v ON obdfail.VhcID = v.ID," +
				"(select max(c.GroupID) as GroupID," +
				"max(c.VehicleID) as VehicleID," +
				"max(d.[组名]) as gname" +
				" FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID GROUP BY " +
				"VehicleID) bb WHERE obdfail.VhcID=bb.vehicleid AND obdfail.VhcID in "+vhcids+" " +
				"AND obdfail.FailTime>='"+btime+"' AND obdfail.FailTime<='"+etime+"' order by obdfail.FailTime";
		
		try {
			list = toolDao.findSQL(sql);
			if (list!=null && list.size()>0) {
				for (int i=0;i<list.size();i++) {
					JSONObject js=new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("failTime", obj[1].toString());
					js.put("failCode", obj[2]);
					js.put("failNum", obj[3]);
					js.put("vhcid", obj[4]);
					js.put("vname", obj[5]);
					js.put("gname", obj[6]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}




	@Override
	public String findOBDDrivData(String vhcids, String btime, String etime) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);

		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob=new JSONObject();
		JSONArray ja = new JSONArray();
		String sql="SELECT jzcCount.vhcID,MAX(v.车牌号码) as vname,MAX(bb.gname) as gname," +
				"ISNULL(MAX(CASE typeName WHEN 'a' THEN jzcCount.dataCount END),0) as ac," +
				"ISNULL(MAX(CASE typeName WHEN 'b' THEN jzcCount.dataCount END),0) as de,ISNULL(MAX(CASE typeName " +
				"WHEN 'c' THEN jzcCount.dataCount END),0) as sh,ISNULL(MAX(CASE typeName WHEN 'd' THEN jzcCount.dataCount END),0) " +
				"as co,ISNULL(MAX(CASE typeName WHEN 'e' THEN jzcCount.dataCount END),0) as ca " +
				"FROM vehicle v LEFT JOIN " +
				"(SELECT ISNULL(MAX(vhcID),-1) as vhcID,'a' as typeName, " +
				"COUNT(vhcID) as dataCount FROM JZCOBD_ACCELERATE WHERE  vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"'  " +
				"UNION  All SELECT MAX(vhcID) as vhcID,'b' as typeName," +
				"COUNT(vhcID) as dataCount FROM JZCOBD_DECELERATE WHERE vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' " +
				"UNION  All SELECT MAX(vhcID) as vhcID,'c' as typeName, " +
				"COUNT(vhcID) as dataCount FROM JZCOBD_SHAROTURN WHERE vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' " +
				"UNION  All SELECT MAX(vhcID) as vhcID,'d' as typeName, " +
				"COUNT(vhcID) as dataCount FROM JZCOBD_COLLISION WHERE vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' " +
				"UNION  All SELECT MAX(vhcID) as vhcID,'e' as typeName, " +
				"COUNT(vhcID) as dataCount FROM JZCOBD_CARBREAK WHERE vhcID in "+vhcids+" " +
				"AND timePre>='"+btime+"' AND timePre<='"+etime+"' " +
				") jzcCount " +
				"ON v.id = jzcCount.vhcID," +
				"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID, max(d.[组名]) " +
				"as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  " +
				"WHERE c.VehicleID in "+vhcids+" GROUP BY VehicleID) bb WHERE v.id=bb.vehicleid " +
				"AND vhcID!=-1 GROUP BY vhcID ";
		
		try {
			list = toolDao.findSQL(sql);
			if (list!=null && list.size()>0) {
				for (int i=0;i<list.size();i++) {
					JSONObject js=new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("vname", obj[1].toString());
					js.put("gname", obj[2].toString());
					js.put("jijiasu", obj[3].toString());//急加速
					js.put("jijiansu", obj[4].toString());//急减速
					js.put("jizhuanwan", obj[5].toString());//急转弯
					js.put("pengzhuang", obj[6].toString());//碰撞
					js.put("brake", obj[7].toString());//急刹车
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}



	@Override
	public String findChangeData(String vhcids, String btime, String etime,
			String type, Integer page, Integer rows, Integer intType) {
		vhcids = sqlIdList(vhcids);
		btime = sqlText(btime);
		etime = sqlText(etime);

		
		String tableString = "JZCOBD_ACCELERATE";
		if (type.equals("1")) {
			tableString = "JZCOBD_DECELERATE";
		}
		if (type.equals("2")) {
			tableString = "JZCOBD_CARBREAK";
		}
		if (type.equals("3")) {
			tableString = "JZCOBD_COLLISION";
		}
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob=new JSONObject();
		JSONArray ja = new JSONArray();
		String sql="SELECT * FROM "+tableString+" WHERE vhcID in ("+vhcids+") AND timePre>='"+btime+"' AND timePre<='"+etime+"'";
		if (intType==1) {
			if (page==null || page<1) {
				page=1;
			}
			if (rows==null || rows<1) {
				rows=10;
			}
			 page = (page-1)*rows;
			list=toolDao.findPageSql(sql, page, rows, new Object[0]);
		}else {
			list=toolDao.findSQL(sql);
		}
		
		
		
		
		try {
			if (list!=null && list.size()>0) {
				for (int i=0;i<list.size();i++) {
					JSONObject js=new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("jiasuTime", obj[1].toString());
					js.put("lat", obj[2]);
					js.put("lng", obj[3]);
					js.put("height", obj[4]);
					js.put("veo", obj[5]);
					js.put("dir", StaticHelper.getdirect(Integer.parseInt(obj[6].toString())));
					js.put("duration", obj[7]);
					js.put("PreSpeed", obj[8]);
					js.put("FinalSpeed", obj[9]);
					js.put("PreRpm", obj[10]);
					js.put("FinalRpm", obj[11]);
					js.put("XData", obj[12]);
					js.put("YData", obj[13]);
					js.put("ZData", obj[14]);
					js.put("VhcID", obj[15]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			else{
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
			System.out.println(jsob.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}

}
