package cn.lantaria.exstatic.vehicle.service.impl;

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

    
    /**
     * 拐点查询
     * */
	@Override
	public String findturnMxData(String vhcids, String btime, String etime,Integer page, Integer rows, Integer intType) {
		System.out.println(vhcids+"=-="+btime+"=-="+etime);
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
		String sql="SELECT * FROM JZCOBD_SHAROTURN WHERE vhcID in ("
				+ vhcids
				+ ") AND timePre>='"
				+ btime
				+ "' AND timePre<='"
				+ etime + "'";
		
		if(intType==1){
			if (page == null || page < 1) {
				page = 1;
			}
			if (rows == null || rows < 1) {
				rows = 10;
			}
			page = (page - 1) * rows;
			System.out.println("11111");
			list =toolDao.findPageSql(sql, page, rows);
		}else{
			System.out.println("222222222");
			list =toolDao.findSQL(sql);
		}
		try {
			if(list!=null&&list.size()>0){
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("createtime", obj[1].toString());
					js.put("lat", obj[2]);
					js.put("lng", obj[3]);
					js.put("height", obj[4]);
					js.put("veo", obj[5]);
					js.put("dir", StaticHelper.getdirect(Integer.parseInt(obj[6].toString())));
					js.put("duration", StaticHelper.getHMS(Integer.parseInt(obj[7].toString())));
					js.put("dirRange", StaticHelper.getdirect(Integer.parseInt(obj[8].toString())));
					js.put("lowSpeed", obj[9]);
					js.put("XData", obj[10]);
					js.put("YData", obj[11]);
					js.put("ZData", obj[12]);
					js.put("VhcID", obj[13]);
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
			System.out.println(jsob.toString());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	
	
	/**
     * ADAS报警按设备统计查询
     * */
	@Override
	public String adasDrivData(String vhcids, String btime, String etime,
			String type) {
		
		String where="";
		if(!type.equals("")){
			where=" AND alarmdesc like '%"+type.replace("'", "''")+"%'";
		}
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		int allCount=0;
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
		try {
			String sql="SELECT ads.device_id, COUNT(ads.id) as alarmCount,MAX(v.id) as vid,MAX(v.车牌号码) as vname,max(bb.gname) as gname from adsalarm ads LEFT JOIN vehicle v ON ads.device_id = v.数据号码"
					+"," +
					"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID, max(d.[组名]) as gname FROM VehicleGroup c " +
					"LEFT JOIN [Group] d ON c.GroupID = d.ID  WHERE c.VehicleID in ("+vhcids+") GROUP BY VehicleID) bb "
					+"WHERE v.id=bb.vehicleid AND v.id in ("
					+vhcids
					+") AND ads.createtime>='"
					+btime
					+"' AND ads.createtime<='"
					+etime
					+"' "
					+where
					+"GROUP BY ads.device_id order by alarmCount desc";
			
			list =toolDao.findSQL(sql);
			if(list!=null&&list.size()>0){
			
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("did", obj[0]);
					js.put("alarmCount",obj[1]);
					js.put("vid",obj[2]);
					js.put("vname", obj[3]);
					js.put("gname",obj[4]);
					ja.add(js);
					allCount+=Integer.parseInt(obj[1].toString());
				}
			}
			jsob.put("count", list.size());
			jsob.put("listData", ja);
			jsob.put("flag", true);
			jsob.put("allCount", allCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	
	
	/**
     * ADAS报警按类型统计概况数据
     * */
	@Override
	public String adasAlarmTypeCount(String vhcids, String btime, String etime,
			String type) {
		String where="";
		if(!type.equals("")){
			where=" AND alarmdesc like '%"+type+"%' ";
		}
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
	
		try {
			String sql="SELECT MAX(warning_type) as warningType,MAX(alarmdesc) as alarmStr, COUNT(ads.id) as alarmCount from adsalarm ads LEFT JOIN vehicle v ON ads.device_id = v.数据号码 "
					+"WHERE  v.id in ("+vhcids+") AND ads.createtime>='"+btime+"' AND ads.createtime<='"+etime+"'"
					+"GROUP BY ads.warning_type order by alarmCount desc";
			
			list =toolDao.findSQL(sql);
			if(list!=null&&list.size()>0){
			
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("warningType", obj[0]);
					js.put("alarmStr",obj[1]);
					js.put("alarmCount",obj[2]);
					ja.add(js);
				}
			}
			jsob.put("count", list.size());
			jsob.put("listData", ja);
			jsob.put("flag", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	
	/**
     * ADAS报警查询明细数据
     * */
	@Override
	public String adsAlarmMxData(String vhcids, String btime, String etime,
			String type, Integer page, Integer rows, String isPage) {
		
		List<Object[]> list = null;
		System.out.println("=-=-=");
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		System.out.println(type);
		String where="";
		if(!type.equals("")){
			where=" AND alarmdesc like '%"+type.replace("'", "''")+"%'";
		}
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
		try {
			String sql="SELECT ads.*,v.车牌号码,bb.gname from adsalarm ads LEFT JOIN vehicle v ON ads.device_id = v.数据号码"
					+"," +
					"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID, max(d.[组名]) as gname FROM VehicleGroup c " +
					"LEFT JOIN [Group] d ON c.GroupID = d.ID  WHERE c.VehicleID in ("+vhcids+") GROUP BY VehicleID) bb "
					+"WHERE v.id=bb.vehicleid AND v.id in ("
					+vhcids
					+") AND ads.createtime>='"
					+btime
					+"' AND ads.createtime<='"
					+etime
					+"' "
					+where
					+" order by ads.createtime desc";
			
			if(isPage.equals("1")){
				if (page == null || page < 1) {
					page = 1;
				}
				if (rows == null || rows < 1) {
					rows = 10;
				}
				page = (page - 1) * rows;
				
				list =toolDao.findPageSql(sql, page, rows);
			}else{
				
				list = toolDao.findSQL(sql);
			}
			
			if(list!=null&&list.size()>0){
			
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("id", obj[0]);
					js.put("createtime",obj[1].toString().substring(0,19));
					js.put("did",obj[2]);
					js.put("btime", obj[3].toString().substring(0,19));
					js.put("etime",obj[4].toString().substring(0,19));
					js.put("type",obj[5]==null?"":obj[5].toString());
					js.put("warntype",obj[6]);
					js.put("alarmDes",obj[7]);
					js.put("speed",obj[8]);
					js.put("lat", obj[9]);
					js.put("lng",obj[10]);
					js.put("gpsType",obj[11]);
					js.put("imgUrl",obj[12]);
					js.put("vedioUrl", obj[13]);
					js.put("vname",obj[15]);
					js.put("gname", obj[16]);
					ja.add(js);
				}
			}
			jsob.put("count", list.size());
			jsob.put("listData", ja);
			jsob.put("flag", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(jsob.toString());
		return jsob.toString();
	}


	


	/**
     * 车辆行驶汇总数据(里程、时长、停车、怠速、超速)
     * */
	@Override
	public String carTraAllData(String vhcids, String btime, String etime) {
		
		List<Object[]> list = null;
		Object[] obj = null;
		JSONObject jsob =new JSONObject();
		JSONArray ja = new JSONArray();
		// 过滤拼接进SQL的参数, 防止SQL注入
		vhcids = vhcids == null ? null : vhcids.replaceAll("[^0-9,]", "");
		btime = String.valueOf(btime).replace("'", "''");
		etime = String.valueOf(etime).replace("'", "''");
		
		try {
			String sql="SELECT tra.vid,MAX(v.车牌号码) as vname,MAX(v.cpys) as cpcolor," +
					"MAX(c.Compyname) as cname,MAX(bb.gname) as gname,SUM(tra.distance) as dis,SUM(DATEDIFF(MINUTE, tra.begin_time, tra.end_time)) as times," +
					"ISNULL(MAX(cc.stopCount),0) as stopCount,MAX(cc.stopTime) as stopTime,MAX(dd.dsTime) as dsTime,ISNULL(MAX(dd.dsCount),0) as dsCount," +
					"ISNULL(MAX(ee.alarmCount),0) as overCount FROM traffic tra  " +
					"LEFT JOIN vehicle v ON tra.vid=v.id LEFT JOIN client c on v.ClientId = c.id LEFT JOIN " +
					"(SELECT MAX(vhcid) as vhcid,COUNT(DISTINCT(id)) as stopCount,sum([minutes]) as stopTime " +
					"  FROM carstop_info WHERE vhcid in("+vhcids+") AND begin_time>='"+btime+"' and end_time<='"+etime+"' GROUP BY vhcid) cc ON tra.vid=cc.vhcid " +
					"LEFT JOIN (SELECT max(ast.id) as id,ast.vhcid as vid,sum(ast.minutes) as dsTime,count(DISTINCT(ast.id)) as dsCount  " +
					"FROM acc_stop ast WHERE ast.createtime >'"+btime+"' and ast.createtime <'"+etime+"' and ast.vhcid in ("+vhcids+") " +
					"AND ast.states NOT LIKE '%无效定位%' GROUP BY ast.vhcid) dd ON cc.vhcid=dd.vid LEFT JOIN " +
					"(SELECT max(a.vhcid) as vid,count(DISTINCT(a.id)) as alarmCount FROM overspeed_info a " +
					"where a.vhcid in ("+vhcids+") AND a.begin_time >'"+btime+"' and a.end_time <'"+etime+"'GROUP BY a.vhcid) ee " +
					"ON dd.vid = ee.vid," +
					"(SELECT vg.VehicleID,g.[组名] as gname from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in ("+vhcids+")) bb "
					+"WHERE tra.vid=bb.VehicleID  AND tra.vid in (" +
							vhcids +
							") AND tra.begin_time>='" +
							btime +
							"' and tra.end_time<='"
					+etime
					+"' GROUP BY tra.vid";
			
			list =toolDao.findSQL(sql);
			String cpColor="";
			if(list!=null&&list.size()>0){
			
				for(int i=0;i<list.size();i++){
					JSONObject js =new JSONObject();
					obj=list.get(i);
					js.put("vid", obj[0]);
					js.put("vname",obj[1]);
					if(obj[2].toString().equals("0")){
						cpColor="蓝色";
					}else if(obj[2].toString().equals("1")){
						cpColor="黄色";
					}else if(obj[2].toString().equals("2")){
						cpColor="黑色";
					}else{
						cpColor="白色";
					}
					js.put("color", cpColor);
					js.put("cname",  obj[3]);
					js.put("gname", obj[4].toString());
					js.put("dis", obj[5]);
					js.put("times", obj[6]==null?"":StaticHelper.getHMS(Integer.parseInt(obj[6].toString())));
					js.put("stopCount", obj[7]);
					js.put("stopTimes",obj[8]==null?"":StaticHelper.getHMS(Integer.parseInt(obj[8].toString())));
					js.put("dsTime",obj[9]==null?"":StaticHelper.getHMS(Integer.parseInt(obj[9].toString())));
					js.put("dsCount",obj[10]);
					js.put("overCount",obj[11]);
					ja.add(js);
				}
			}
			jsob.put("count", list.size());
			jsob.put("listData", ja);
			jsob.put("flag", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}

}
