package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class PageServiceImpl implements PageService{
	@Resource private ToolDao toolDao;

	@Override
	public String userTer(String vhcCode, String userName, String groupName) {
		JSONObject jos=new JSONObject();
        JSONArray ja=new JSONArray();
        String sql="";
       
        int count=0;
        
        
        //判断搜索条件
        if (userName!=null&&!userName.equals("")) {
        	sql="SELECT er.id,er.[监控员名称] as username from  [user] er where  er.[监控员名称] like :param0 and er.del=0";
        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{"%"+userName+"%"});
       	 	if(list!=null && list.size()>0){
       	 		//获取用户id	 		
       	 		String userids="";
      	
       			for(int i=0;i<list.size();i++){
        			if(userids.equals("")){
        				userids=list.get(i)[0].toString();
        			}else{
        				userids+=","+list.get(i)[0].toString();
        			}
       			}
       			//根据用户id获取车辆列表
       			if(!userids.equals("")){
        			sql="SELECT  aa.* FROM (SELECT er.id,er.[监控员名称] as username,gr.[组名],vce.[车牌号码],vce.overduetime from  [user] er LEFT JOIN UserGroup ug  on er.id = ug.userid LEFT JOIN [Group] gr ON ug.groupid=gr.id LEFT JOIN VehicleGroup vg on ug.groupid = vg.groupid LEFT JOIN vehicle vce on vg.vehicleid = vce.id where  er.id in (:param0) and er.del=0 and vce.del = 0 "+ 
        					"UNION "+
        					"SELECT u.id,u.[监控员名称] as username,g.[组名] as [组名],v.车牌号码,v.overduetime FROM [User] u LEFT JOIN UserVehicle uv ON u.id=uv.userid "+
        					"LEFT JOIN vehicle v ON uv.vhcid=v.id LEFT JOIN VehicleGroup vg  ON v.id=vg.vehicleid LEFT JOIN [Group] g ON vg.groupID=g.id WHERE u.id in (:param1) AND u.del=0 AND v.del = 0"+ 
        					") aa ORDER BY aa.overduetime";  	
        			    Integer[] iint=StaticHelper.backIntArr(userids);
        			  	List<Object[]> vhcMap=toolDao.findObjectSQLIn(sql, new Object[]{iint,iint});
         				if(vhcMap!=null && vhcMap.size()>0){
         					count=vhcMap.size();
	    				    for(Object[] map:vhcMap) {
	                            JSONObject temp = new JSONObject();
	                            temp.put("id", map[0]);
	                            temp.put("vhcCode", map[3]==null?"":map[3].toString().trim());
	                            temp.put("groupName",map[2]==null?"":map[2].toString().trim());
	                            temp.put("userName", map[1]==null?"":map[1].toString().trim());
	                            temp.put("overTime", map[4]==null?"":map[4].toString().trim());
                                ja.add(temp);
                            } 	
         				}
        		}
        		jos.put("success", true);
        		jos.put("count", count);//返回查询车辆个数
        		jos.put("data", ja);
      		}else{
      			jos.put("success", false);
      			jos.put("msg", "用户不存在");
      		}
       	 	
        }else if (groupName!=null&&!groupName.equals("")) {
        	sql="SELECT gp.id,gp.[组名] from [Group] gp where gp.[组名] like :param0 and del = 0";
        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{"%"+groupName+"%"});
       	 	if(list!=null && list.size()>0){
       	 		//获取分组id
       	 		String groupids="";
       			for(int i=0;i<list.size();i++){
        			if(groupids.equals("")){
        				groupids=list.get(i)[0].toString();
        			}else{
        				groupids+=","+list.get(i)[0].toString();
        			}
       			}
       			//根据分组id获取车辆列表  
       			if(!groupids.equals("")){
       				sql="SELECT g.id,g.[组名] as groupname,u.[监控员名称] as username,v.[车牌号码] as vhcCode,v.overduetime FROM [Group] g LEFT JOIN VehicleGroup vg ON g.id=vg.groupid LEFT JOIN Vehicle v ON "+ 
           				" vg.vehicleid=v.id LEFT JOIN UserGroup ug ON vg.groupid=ug.groupid LEFT JOIN [User] u ON ug.userid=u.id WHERE g.id in (:param0) and g.del=0 and u.del = 0 and v.del=0 "+ 
           				"UNION "+ 
           				"SELECT MAX(g.id) as id, MAX(g.[组名]) as groupname,MAX(u.[监控员名称]) as username,MAX(v.[车牌号码]) as vhcCode,MAX(v.overduetime) FROM [Group] g LEFT JOIN VehicleGroup vg ON g.id=vg.groupid LEFT JOIN Vehicle v ON  "+ 
           				"vg.vehicleid=v.id LEFT JOIN UserVehicle uv ON  v.id=uv.vhcid LEFT JOIN [User] u ON uv.userid=u.id WHERE g.id in (:param1) and g.del=0 and u.del = 0 and v.del=0 GROUP BY u.id ";
       			    Integer[] iint=StaticHelper.backIntArr(groupids);
    			  	List<Object[]> vhcMap=toolDao.findObjectSQLIn(sql, new Object[]{iint,iint});
     				if(vhcMap!=null && vhcMap.size()>0){
         				count=vhcMap.size();
    				    for(Object[] map:vhcMap) {
                            JSONObject temp = new JSONObject();
                            temp.put("id", map[0]);
                            temp.put("vhcCode", map[3]==null?"":map[3].toString().trim());
                            temp.put("groupName",map[1]==null?"":map[1].toString().trim());
                            temp.put("userName", map[2]==null?"":map[2].toString().trim());
                            temp.put("overTime", map[4]==null?"":map[4].toString().trim());
                            ja.add(temp);
                        } 	
     				}
        			
       			}
       			jos.put("success", true);
        		jos.put("count", count);//返回查询车辆个数
        		jos.put("data", ja);
      		}else{
      			jos.put("success", false);
      			jos.put("msg", "分组不存在");
      		}
        }else if (vhcCode!=null&&!vhcCode.equals("")) {
        	System.out.println("c"+vhcCode);
        	sql="SELECT vce.id,vce.[车牌号码] as vhcCode from vehicle vce where vce.[车牌号码] like :param0 and vce.del = 0";
        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{"%"+vhcCode+"%"});
       	 	if(list!=null&&list.size()>0){
       	 		//获取车辆id 
       	 		String ids="";      		
       			for(int i=0;i<list.size();i++){
        			if(ids.equals("")){
        				ids=list.get(i)[0].toString();
        			}else{
        				ids+=","+list.get(i)[0].toString();
        			}
       			}
       			//根据车辆id获取展示信息
       			if(!ids.equals("")){
        			sql="SELECT vce.id,vce.[车牌号码] as vhcCode,bb.[组名] as gro,bb.username,vce.overduetime from  vehicle vce,"+
            "(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名],MAX(u.[监控员名称]) as username FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID LEFT JOIN UserGroup ug on ug.groupid=d.id "+ 
            "LEFT JOIN [User] u ON u.id = ug.userid WHERE c.vehicleid in (:param0) GROUP BY u.id) bb WHERE vce.id=bb.vehicleid AND vce.id in (:param1) "+
             "UNION "+
             "SELECT vce.id,vce.[车牌号码] as vhcCode,bb.[组名] as gro,bb.username,vce.overduetime from  vehicle vce,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID, max(d.[组名]) as [组名],MAX(u.[监控员名称]) as username FROM VehicleGroup c LEFT JOIN [Group] d "+ 
             "ON c.GroupID = d.ID LEFT JOIN UserVehicle uv on c.vehicleid=uv.vhcid LEFT JOIN [User] u ON uv.userid = u.id WHERE c.vehicleid in (:param2) GROUP BY u.id) bb WHERE vce.id=bb.vehicleid AND vce.id in (:param3)";
        			    Integer[] iint=StaticHelper.backIntArr(ids);
        			  	List<Object[]> vhcMap=toolDao.findObjectSQLIn(sql, new Object[]{iint,iint,iint,iint});//查询分组名和监控员
         				if(vhcMap!=null && vhcMap.size()>0){
         					count=vhcMap.size();
	    				    for(Object[] map:vhcMap) {
	                            JSONObject temp = new JSONObject();
	                            temp.put("id", map[0]);
	                            temp.put("vhcCode", map[1]==null?"":map[1].toString().trim());
	                            temp.put("groupName",map[2]==null?"":map[2].toString().trim());
	                            temp.put("userName", map[3]==null?"":map[3].toString().trim());
	                            temp.put("overTime", map[4]==null?"":map[4].toString().trim());
	                            ja.add(temp);
	                        } 	
         				}
        		}
        		jos.put("success", true);
        		jos.put("count", count);//返回查询车辆个数
        		jos.put("data", ja);
      		}else{
      			jos.put("success", false);
      			jos.put("msg", "设备不存在");
      		}
       	 	
        }

        
		return jos.toString();
	}
	@Override
	public Object[] getStartObj(String btime, String etime, String ids) {
		Object[] obj=null;
		try {			
		   //获取开始时间，结束时间
	        Calendar scalendar = Calendar.getInstance();
	        scalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(btime));
	        int year=0;
	        int mothn=0;
	        int day=0;
	        Calendar ecalendar = Calendar.getInstance();
	        ecalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(etime));
	        Long mins=scalendar.getTimeInMillis()/1000;
	        Long maxs=ecalendar.getTimeInMillis()/1000;
	        for(int i=0;i<=31&&mins<=maxs;i++){
	        	mins=mins+24*60*60L;
	        	day=scalendar.get(5);
	        	mothn=scalendar.get(2)+1;
	        	year=scalendar.get(1);
				
				String d=day<10? ("0"+ day):(day+"");
				String m=mothn<10?"0"+mothn:mothn+"";
				String y=year+"";
	        	String sql="select TOP 1 id,vehicleid,CONVERT(varchar(20),recvtime,120) as recvtime,oil,totaldistance,posinfo from gserver_"+y+m+".dbo.gps_"+y+m+""+d+" WHERE  vehicleid=:param0 and totaldistance!=0 and recvtime >=:param1 and recvtime <=:param2 ORDER BY recvtime";
	        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{ids,btime,etime});
	        	if(list!=null&&list.size()>0){
	        		obj=list.get(0);
	        		return obj;
	        	}else{
	        		scalendar.set(Calendar.DAY_OF_MONTH, scalendar.get(Calendar.DAY_OF_MONTH)+1);
	        	}
	        	
	        }	
		} catch (Exception e) {
			return obj;
		}	
		
		return obj;
	}
	@Override
	public Object[] getEndObj(String btime, String etime, String ids) {
		Object[] obj=null;
		try {	
	        Calendar scalendar = Calendar.getInstance();
	        scalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(btime));
	        int year=0;
	        int mothn=0;
	        int day=0;
	        Calendar ecalendar = Calendar.getInstance();
	        ecalendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(etime));
	        Long mins=scalendar.getTimeInMillis()/1000;
	        Long maxs=ecalendar.getTimeInMillis()/1000;
	        for(int i=0;i<=31&&maxs>=mins;i++){
	        	maxs=maxs-24*60*60L;
	        	day=ecalendar.get(5);
	        	mothn=ecalendar.get(2)+1;
	        	year=ecalendar.get(1);
	        	
				String d=day<10? ("0"+ day):(day+"");
				String m=mothn<10?"0"+mothn:mothn+"";
				String y=year+"";
	        	
	        	String sql="select TOP 1 id,vehicleid,CONVERT(varchar(20),recvtime,120) as recvtime,oil,totaldistance,posinfo from gserver_"+y+m+".dbo.gps_"+y+m+""+d+" WHERE  vehicleid=:param0 and totaldistance!=0 and recvtime >=:param1 and recvtime <=:param2 ORDER BY recvtime desc";
	        	List<Object[]> list=toolDao.findObjectSQLIn(sql, new Object[]{ids,btime,etime});
	        	if(list!=null&&list.size()>0){
	        		obj=list.get(0);
	        		return obj;
	        	}else{
	        		ecalendar.set(Calendar.DAY_OF_MONTH, ecalendar.get(Calendar.DAY_OF_MONTH)-1);
	        	}
	        	
	        }	
		} catch (Exception e) {
			return obj;
		}	
		
		return obj;
	}
	@Override
	public String tempAlarm(String vhcids, String btime, String etime, String type) {
		String sql="";
		List<Object[]> list = null;
		Integer[] iint=StaticHelper.backIntArr(vhcids);
		JSONObject jsob=new JSONObject();
        JSONArray ja=new JSONArray();
		Object[] obj=null;
		if (type.equals("tj")) {
			sql="select MAX(va.id) as id,MAX(v.车牌号码) as vname,MAX(bb.[组名]) as gname,COUNT(va.VehicleID) as alarms,MAX(va.VehicleID) as vid from VhcAlarm va LEFT JOIN Vehicle v ON va.VehicleID=v.ID,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb where va.VehicleID=bb.VehicleID AND va.VehicleID in (:param0) AND  va.recvtime>=:param1 AND va.recvtime<=:param2 AND ( va.cstate like '%低温报警%' OR va.cstate like '%高温报警%' OR va.cstate like '%温度报警%') GROUP BY va.VehicleID";	
		try {
			list=toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
			if(list!=null&&list.size()>0){
				for(int i = 0;i<list.size();i++){
					JSONObject jo = new JSONObject();
					obj = list.get(i);
					jo.put("id", obj[0]);
					jo.put("vname", obj[1]);
					jo.put("gname", obj[2]);
					jo.put("alarmCount", obj[3]);
					jo.put("vid", obj[4]);
					ja.add(jo);
				}
				jsob.put("success", true);
				jsob.put("count", list.size());
				jsob.put("list", ja);
			}else{
				jsob.put("success", true);
				jsob.put("count", 0);
				jsob.put("list", ja);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		}else {
			sql="select va.id,va.VehicleID,v.车牌号码,bb.[组名] as gname,va.recvtime,va.temperature,va.cstate,va.doAlarmPeople,va.doAlarmWay,va.posinfo from VhcAlarm va LEFT JOIN Vehicle v ON va.VehicleID=v.ID,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb where va.VehicleID=bb.VehicleID AND va.VehicleID in (:param0) AND va.recvtime>=:param1 AND va.recvtime<=:param2 AND (va.cstate like '%低温报警%' OR va.cstate like '%高温报警%' OR va.cstate like '%温度报警%') ORDER BY recvtime DESC";	
			try {

				list=toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
				if(list!=null&&list.size()>0){
					for(int i = 0;i<list.size();i++){
						JSONObject jo = new JSONObject();
						obj = list.get(i);
						jo.put("id", obj[0]);
						jo.put("vid", obj[1]);
						jo.put("vname", obj[2]);
						jo.put("gname", obj[3]);
						jo.put("recvtime", obj[4].toString());
						jo.put("temp", obj[5]);
						jo.put("cstate", obj[6]);
						jo.put("alarmP", obj[7]);
						jo.put("alarmW", obj[8]);
						jo.put("posinfo", obj[9]);
						ja.add(jo);
					}
					jsob.put("success", true);
					jsob.put("count", list.size());
					jsob.put("list", ja);
				}else{
					jsob.put("success", true);
					jsob.put("count", 0);
					jsob.put("list", ja);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return jsob.toString();
	}
	@Override
	public String homeBarDis(String vhcids) {
		List<Object[]> list = null;
		DailyReport dr = new DailyReport();
		List<DailyReport> list1 = null;
		Integer[] iint=StaticHelper.backIntArr(vhcids);
		JSONObject jsob=new JSONObject();
        JSONArray ja=new JSONArray();
		Object[] obj=null;
		Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat df1 = new SimpleDateFormat("yyyyMM");
        c.add(Calendar.MONTH,-1);
        Date m=c.getTime();
        String btime=df1.format(m)+"01";
        String etime=df.format(new Date());
		String showBarBTime=btime.substring(0, 6);
		String showBarETime=etime.substring(0, 6);
		try {
			//只把解析出的整数id拼进SQL
			StringBuilder idList=new StringBuilder();
			if(iint!=null){
				for(Integer id:iint){
					if(id!=null){
						if(idList.length()>0){
							idList.append(",");
						}
						idList.append(id);
					}
				}
			}
			String sql="SELECT top 10 max(a.id) as id,a.vehicleid as vhcid,MAX(v.车牌号码) as vname,SUM(CASE CONVERT(varchar(6), a.static_date, 112) WHEN '"+btime.substring(0, 6)+"' THEN a.distancecot ELSE 0 END) AS begin_dis,SUM(CASE CONVERT(varchar(6), a.static_date, 112) WHEN '"+etime.substring(0, 6)
			+"' THEN a.distancecot ELSE 0 END) AS end_dis, ((SUM(CASE CONVERT(varchar(6), a.static_date, 112) WHEN '"+btime.substring(0, 6)+"' THEN a.distancecot ELSE 0 END)) +(SUM(CASE CONVERT(varchar(6), a.static_date, 112) WHEN '"+etime.substring(0, 6)
			+"' THEN a.distancecot ELSE 0 END))) as begin_oil,0 as end_oil,0 as leakoil,0 as addoil,'' as createtime FROM daily_report a LEFT JOIN Vehicle v ON a.vehicleid = v.id WHERE a.createtime>="
			+"'"+btime+"' AND a.createtime<="+"'"+etime+"' and "+"a.vehicleid in (" +idList+") group by a.vehicleid ORDER BY begin_oil DESC";	
	 	 
			list1 = toolDao.findSQL(sql, new DailyReport());
			System.out.println(list1.size());
			int count1=0;
		if(list1.size()>0&&list1!=null){
			for(int i = 0;i<list1.size();i++){
				JSONObject jo = new JSONObject();
				dr = list1.get(i);
				if (dr.getBegin_dis().floatValue()>0||dr.getEnd_dis().floatValue()>0) {
					jo.put("vname", dr.getVname());
					jo.put("disbef", String.format("%.2f", dr.getBegin_dis()==null?"":dr.getBegin_dis()));
					jo.put("disnow", String.format("%.2f", dr.getEnd_dis()==null?"":dr.getEnd_dis()));
					ja.add(jo);
					count1++;
				}else{
					count1 = list1.size();
					jo.put("vname", dr.getVname());
					jo.put("disbef", 0);
					jo.put("disnow", 0);
					ja.add(jo);
				}
				
			}
			jsob.put("valueDis", ja);
			jsob.put("valueSize", count1);//车辆数
			jsob.put("bTime", showBarBTime);
			jsob.put("eTime", showBarETime);
		}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
}
