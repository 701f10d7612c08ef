package cn.lantaria.exstatic.vehicle.service.impl;
import cn.lantaria.exstatic.bean.RecordTimeReport;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class PageServiceImpl implements PageService{
	@Resource
	private ToolDao toolDao;

	
	@SuppressWarnings({ "rawtypes", "unchecked"})
	@Override
	public String chouchaData(String groupID) {
		List<VhcOnlineMonth> listVo=null;
		StringBuffer sb=new StringBuffer();
		int j=0;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		List<Object[]> list=null;
		Object[] obj=null;
		try {
			 listVo=searchVehicleData(groupID, 0);
			 List listA=new ArrayList();
			 List listNew=new ArrayList();
			 int getCount=0;
			 if(listVo.size()<50){
				 getCount=(int) (listVo.size()*0.2);
				 if(getCount<=0){
					 getCount=1;
				 }
			 }else if(listVo.size()>=50&&listVo.size()<500){
				 getCount=(int) (listVo.size()*0.1);
			 }else if(listVo.size()>=500){
				 getCount=(int) (listVo.size()*0.05);
			 } 
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					listA.add(vo.getId());
				}
				listNew=this.createRandomList(listA, getCount);
				for(int i=0;i<listNew.size();i++){
					if(i==0){
						sb.append(listNew.get(i));
					}else
						sb.append(","+listNew.get(i));
					
				}
				Integer[] iint =StaticHelper.backIntArr(sb.toString());
				
				String sql="SELECT pl.VehicleID,v.车牌号码,pl.接收时间,pl.速度,pl.memo,CASE WHEN DATEDIFF(MINUTE, 接收时间, GETDATE())>10 THEN 1 ELSE 2 END AS isOutLine,pl.状态2 FROM Position_Last pl LEFT JOIN vehicle v on pl.VehicleID=v.id WHERE VehicleID in (:param0) AND 接收时间<=GETDATE()";
				list=toolDao.findObjectSQLIn(sql, new Object[]{iint});
				String yesOnline="";
				String noOnline="";
				String yesOver="";
				String noOver="";
				String yesPilao="";
				String noPilao="";
				if(list.size()>0 && list!=null){
					for(int i=0;i<list.size();i++){
						obj=list.get(i);
						JSONObject jsData=new JSONObject();
						jsData.put("vid", obj[0]);
						jsData.put("vname", obj[1]);
						jsData.put("recvtime", obj[2].toString());
						jsData.put("veo",String.format("%.2f", Float.parseFloat(obj[3].toString())));
						jsData.put("posinfo", obj[4].toString());	
						if(obj[5].toString().equals("1")){
							yesOnline="是□";
							noOnline="否☑";
						}else{
							yesOnline="是☑";
							noOnline="否□";
						}
						jsData.put("online", yesOnline);
						jsData.put("notOnline", noOnline);
						
						if(obj[6].toString().indexOf("超速报警")>=0){
							yesOver="是☑";
							noOver="否□";
						}else{
							yesOver="是□";
							noOver="否☑";
						}
						jsData.put("overSpeed", yesOver);
						jsData.put("notOver", noOver);
						
						if(obj[6].toString().indexOf("疲劳驾驶")>=0){
							yesPilao="是☑";
							noPilao="否□";
						}else{
							yesPilao="是□";
							noPilao="否☑";
						}
						jsData.put("pilao", yesPilao);
						jsData.put("notpilao", noPilao);
						ja.add(jsData);
					}
					jos.put("dataList", ja);
					jos.put("success", true);
					jos.put("dataCount", list.size());				
				}else{
					jos.put("dataList", ja);
					jos.put("success", false);
					jos.put("dataCount", 0);
				}
			
			}else{
				jos.put("dataList", 0);
				jos.put("success", false);
				jos.put("dataCount", 0);
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jos.toString();
	}

	
	@SuppressWarnings("static-access")
	@Override
	public String yuebaobiaoData(String groupID, String btime) {
		int bt=Integer.parseInt(btime.substring(4,6));
		String etime="";
		if(bt==1||bt==3||bt==5||bt==7||bt==8||bt==10||bt==12){
			etime=btime+"31";
		}else if(bt==2){
			int year=Integer.parseInt(btime.substring(0, 4));
			if(year%400==0||(year%4==0&&year%100!=0)){
				System.out.println(year+"是闰年!!!!");
				etime=btime+"29";	
			}else{
				etime=btime+"28";	
				System.out.println(year+"是平年!!!!");
			}	
		}else{
			etime=btime+"30";			
		}
		btime=btime+"01";
		List<VhcOnlineMonth> listVo=null;
		List<VhcOnlineMonth> listDel=null;
		List<VhcOnlineMonth> listAdd=null;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		List<Object[]> listOnline=null;
		List<Object[]> listOutOnline=null;
		List<Object[]> listOverSpeed=null;
		List<Object[]> listWeizhang=null;
		Object[] obj=null;
		List<String> listString=new ArrayList<String>();
		try {
			String[] groupSplit =groupID.substring(2).split(",");
			for(int i=0;i<groupSplit.length;i++){
				int j=0;
				JSONObject jsData=new JSONObject();
				StringBuffer sb=new StringBuffer();
				
				listVo=searchVehicleData(groupSplit[i], 0);
				listAdd=findVehicleToTime(groupSplit[i], 0, btime, etime);
				listDel=findVehicleToTime(groupSplit[i], 1, btime, etime);	
				
				
				if(listVo.size()!=0){
					for(VhcOnlineMonth vo:listVo){
						if(j==0){
							sb.append(vo.getId());
						}
						else
							sb.append(","+vo.getId());
						j++;
					}		
							
					

					Integer[] iint =StaticHelper.backIntArr(sb.toString());
					String onlineSql="SELECT COUNT(vhcid) as online FROM vhcOnline WHERE  vhcid in (:param0) AND online=1 AND g_day>=:param1 AND g_day<=:param2 GROUP BY vhcid";
					listOnline=toolDao.findObjectSQLIn(onlineSql, new Object[]{iint,btime,etime});
					
					float onlineRate=(float)listOnline.size()/(float)listVo.size()*100;
					DecimalFormat fnum = new DecimalFormat("##0.00");
					String rateOnline=fnum.format(onlineRate);	
					
					String csSql="SELECT COUNT(vehicleid) FROM VhcAlarm WHERE vehicleid in (:param0) AND cstate LIKE '%超速报警%' AND recvtime>=:param1 AND recvtime<=:param2 GROUP BY vehicleid";
					listOverSpeed=toolDao.findObjectSQLIn(csSql, new Object[]{iint,btime,etime+" 23:59:59"});
					
					String csRate="";
					if(listOverSpeed.size()==0){
						csRate="0";
					}else{
						float overSpeedRate=(float)listOverSpeed.size()/(float)listVo.size()*100;
						csRate=fnum.format(overSpeedRate);						
					}
					
					String wzSql="SELECT COUNT(vehicleid) FROM VhcAlarm WHERE vehicleid in (:param0) AND cstate LIKE '%疲劳驾驶%' AND recvtime>=:param1 AND recvtime<=:param2 GROUP BY vehicleid";
					listWeizhang=toolDao.findObjectSQLIn(wzSql, new Object[]{iint,btime,etime+" 23:59:59"});
					
					String wzRate="";
					if(listWeizhang.size()==0){
						wzRate="0";
					}else{
						float weizhangRate=(float)listWeizhang.size()/(float)listVo.size()*100;
						wzRate=fnum.format(weizhangRate);						
					}
					
					System.out.println(listVo.size());
					jsData.put("gname", listVo.get(0).getGname());
					jsData.put("allCar", listVo.size());
					jsData.put("addCar", listAdd.size());
					jsData.put("delCar", listDel.size());
					jsData.put("onlineRate", rateOnline+"%");
					jsData.put("outOnlineCount", iint.length-listOnline.size());
					jsData.put("csCar", listOverSpeed.size());
					jsData.put("csRate", csRate+"%");
					jsData.put("wzCar", listWeizhang.size());
					jsData.put("wzRate", wzRate+"%");	
					
					ja.add(jsData);
					
				}
					
			}		
			jos.put("dataList", ja);
			jos.put("success", true);
			jos.put("dataCount", ja.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jos.toString();
	}
	@SuppressWarnings({ "rawtypes", "unchecked"})
	public List searchVehicleData(String groupID,int del){
		loginUser u=(loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		int uid=u.getId();
		int serverid=u.getServerId();
		List<VhcOnlineMonth> listVo=null;
		if(groupID!=null){
			// the group id list is put into the SQL text, so only digits and commas are kept
			groupID=groupID.replaceAll("[^0-9,]", "");
		}
		  String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,"+
					"VehicleGroup.GroupID as GroupID, 0 as OnlineCount "+					
						  "from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del="+del+
						 "and VehicleGroup.GroupID in ("+groupID+")," +			
				"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID "+
				"where c.GroupID in ("+groupID+")  GROUP BY VehicleID) bb "+
				"where Vehicle.id=bb.vehicleid "+
				" and  Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "+
				"in ("+groupID+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "+
				"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in " +
				" (select groupid from UserGroup ug where ug.userid="+uid+")";
		 
		 listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
		return listVo;
	}
	@SuppressWarnings({"rawtypes", "unchecked"})
	public List findVehicleToTime(String groupID,int del,String btime,String etime){
		loginUser u=(loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		int uid=u.getId();
		int serverid=u.getServerId();
		List<VhcOnlineMonth> listVo=null;
		if(groupID!=null){
			// the group id list is put into the SQL text, so only digits and commas are kept
			groupID=groupID.replaceAll("[^0-9,]", "");
		}
		if(btime!=null) btime=btime.replace("'", "''");
		if(etime!=null) etime=etime.replace("'", "''");
		String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,"+
				"VehicleGroup.GroupID as GroupID, 0 as OnlineCount "+
				 "from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del="+del+
				  "  AND Vehicle.createtime >='"+btime+"' AND Vehicle.createtime <='"+etime+"' "+
						 " and VehicleGroup.GroupID in ("+groupID+")," +			
				"(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID "+
				"where c.GroupID in ("+groupID+")  GROUP BY VehicleID) bb "+
				"where Vehicle.id=bb.vehicleid "+
				" and  Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "+
				"in ("+groupID+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "+
				"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in " +
				" (select groupid from UserGroup ug where ug.userid="+uid+")";
		 
		 listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
		return listVo;		
	}
	@SuppressWarnings({"rawtypes", "unchecked"})
	public List createRandomList(List list,int n){
		Map map=new HashMap();
		List listNew=new ArrayList();
		if(list.size()<=n){
			return list;
		}
		while(true){//循环，直到获取n个不重复的随机数
			while(map.size()<n){
				int random=(int) (Math.random()*list.size());
				if(!map.containsKey(random)){
					map.put(random, "");
					listNew.add(list.get(random));
				}
			}
			return listNew;
		}		
	}


	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public String xunchaData(String groupID, String btime) {
	
		List<VhcOnlineMonth> listVo=null;
		StringBuffer sb=new StringBuffer();
		int j=0;
		btime=btime+" 00:00:00";
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		List<RecordTimeReport> list=null;	
		RecordTimeReport rt=null;
		Object[] obj=null;
		try {
			 listVo=searchVehicleData(groupID, 0);		
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					if(j==0){
						sb.append(vo.getId());
					}else
						sb.append(","+vo.getId());	
					j++;
				}
				String sql="SELECT rt.*,v.车牌号码 as vname FROM recordTime rt LEFT JOIN vehicle v on rt.vhcid=v.id WHERE rt.vhcid in ("+sb.toString()+") AND rt.createtime>='"+btime.replace("'", "''")+"'";
				list=toolDao.findSQL(sql, new RecordTimeReport());
				if(list.size()>0 && list!=null){
					for(int i=0;i<list.size();i++){
						rt=list.get(i);
						JSONObject josData=new JSONObject();
						josData.put("time0", resultString(rt.getTime0()));
						josData.put("time1", resultString(rt.getTime1()));
						josData.put("time2", resultString(rt.getTime2()));
						josData.put("time3", resultString(rt.getTime3()));
						josData.put("time4", resultString(rt.getTime4()));
						josData.put("time5", resultString(rt.getTime5()));
						josData.put("time6", resultString(rt.getTime6()));
						josData.put("time7", resultString(rt.getTime7()));
						josData.put("time8", resultString(rt.getTime8()));
						josData.put("time9", resultString(rt.getTime9()));
						josData.put("time10", resultString(rt.getTime10()));
						josData.put("time11", resultString(rt.getTime11()));
						josData.put("time12", resultString(rt.getTime12()));
						josData.put("time13", resultString(rt.getTime13()));
						josData.put("time14", resultString(rt.getTime14()));
						josData.put("time15", resultString(rt.getTime15()));
						josData.put("time16", resultString(rt.getTime16()));
						josData.put("time17", resultString(rt.getTime17()));
						josData.put("time18", resultString(rt.getTime18()));
						josData.put("time19", resultString(rt.getTime19()));
						josData.put("time20", resultString(rt.getTime20()));
						josData.put("time21", resultString(rt.getTime21()));
						josData.put("time22", resultString(rt.getTime22()));
						josData.put("time23", resultString(rt.getTime23()));
						josData.put("vname", rt.getVname());
						ja.add(josData);
					}
					jos.put("dataList", ja);
					jos.put("success", true);
					jos.put("dataCount", list.size());				
				}else{
					jos.put("dataList", ja);
					jos.put("success", false);
					jos.put("dataCount", 0);
				}			
			}else{
				jos.put("dataList", 0);
				jos.put("success", false);
				jos.put("dataCount", 0);
			}
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jos.toString();       
	}
	
	public String resultString(int which){
		String res="";
		if(which==0){
			res="×";
		}else
			res="√";
		
		return res;
	}


	@Override
	public String workTimesData(String vhcids, String btime, String etime) {		
		System.out.println(vhcids+"=1="+btime+"=1="+etime);
		StaticHelper.backIntArr(vhcids);
		if(vhcids!=null){
			// the vehicle id list is put into the SQL text, so only digits and commas are kept
			vhcids=vhcids.replaceAll("[^0-9,]", "");
		}
		if(btime!=null) btime=btime.replace("'", "''");
		if(etime!=null) etime=etime.replace("'", "''");
		Object[] obj=null;
		JSONObject jsob=new JSONObject();
		JSONArray ja=new JSONArray();
		String sql="SELECT MAX(ac.VehicleID) as vid,"+
		"COUNT(ac.VehicleID) as acccount,"+
		"MAX(v.车牌号码) as vname,"+
		" MAX(bb.[组名]) as gname,"+
		"SUM(DATEDIFF(MINUTE, ac.begin_time,ac.end_time)) as accdura,"+
		"DATEDIFF(MINUTE, MIN(ac.begin_time),MAX(ac.end_time)) workdura FROM acc_state ac LEFT JOIN "+
		"vehicle v ON ac.VehicleID = v.id,"+
		" (select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] "+
		"FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID WHERE c.VehicleID in ("+vhcids+") GROUP BY c.VehicleID  ) bb "+
		"WHERE ac.VehicleID=bb.VehicleID AND ac.VehicleID in("+vhcids+") AND ac.begin_time>='"+btime+"' "+
		"AND ac.end_time<='"+etime+"'  GROUP BY ac.VehicleID";
		List<Object[]> carStopList = toolDao.findSQL(sql);
		if(carStopList !=null && carStopList.size()>0){
			for(int i=0;i<carStopList.size();i++){
				JSONObject jso=new JSONObject();
				obj=carStopList.get(i);
				jso.put("vhcid", obj[0]);
				jso.put("account", obj[1]);//点火次数
				jso.put("vname", obj[2]);
				jso.put("gname", obj[3]);
				jso.put("acdura",StaticHelper.getHMS(Integer.parseInt(obj[4].toString())));//点火时长
				jso.put("workDura", StaticHelper.getHMS(Integer.parseInt(obj[5].toString())));//工作时长
				ja.add(jso);
			}
			jsob.put("dataList", ja);
			jsob.put("success", true);
			jsob.put("dataCount", carStopList.size());
		}else{
			jsob.put("dataList", ja);
			jsob.put("success", false);
			jsob.put("dataCount", carStopList.size());
		}
		System.out.println(jsob.toString());
		return jsob.toString();   
		}
	}
