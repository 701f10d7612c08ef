package cn.lantaria.exstatic.vehicle.service.impl;
import cn.lantaria.exstatic.bean.NewAddOrLeakOil;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class DetailedVehicleServiceImpl implements DetailedVehicleService {

	@Resource
	private ToolDao toolDao;

	private static String idList(String ids) {
		StringBuilder sb = new StringBuilder();
		for (String id : ids.split(",")) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			sb.append(Long.parseLong(id.trim()));
		}
		return sb.toString();
	}

	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	@Override
	public String getGroupAlarm(String btime, String ids, Integer uid,
			Integer serverid, String choice) {
		ids=ids.substring(1, ids.length()-1);
		String etime="";
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		String date = format.format(new Date());
		
		String beginTime = "";
		String endTime = "";

		// 判断是不是当前月
		if (date.equals(btime)) {
			// 获取当前月第一天：
			SimpleDateFormat bTime = new SimpleDateFormat("yyyy-MM");
			beginTime = bTime.format(new Date());
			// 获取当前时间最后时间： 和当前时间
			SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
			endTime = time.format(new Date());
			beginTime += "-01 00:00:00";
			endTime += " 23:59:59";
		} else {
			String e = "";
			beginTime = btime + "01";
			System.out.println("====" + beginTime);
			endTime = btime.substring(4, 6);
			int year = Integer.parseInt(btime.substring(0, 4));
			// 判断是否为闰年(2月28或29)
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {// 判断是否为闰年
				if (endTime.equals("02")) {
					e = "29";
				}
			} else {
				if (endTime.equals("02")) {
					e = "28";
				}
			}
			if (endTime.equals("04") || endTime.equals("06")
					|| endTime.equals("09") || endTime.equals("11")) {
				e = "30";
			} else if (!endTime.equals("02")) {
				e = "31";
			}
			endTime = btime + e + " 23:59:59";
		}
		
		String[] stids=ids.split(",");	
		List<VhcOnlineMonth> listVo=null;
		List<VhcOnlineMonth> list = null;
		VhcOnlineMonth vom=null;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		for(int i=0;i<stids.length;i++){
			String groupIds=idList(stids[i]);
			String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,Vehicle.id as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del=0  "
		       +"and VehicleGroup.GroupID in ("+groupIds+")  where Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "
		       +"in ("+groupIds+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "
		       +"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in "
		       +" (select groupid from UserGroup ug where ug.userid="+uid+")";
			listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
			StringBuffer sb=new StringBuffer();
			int j=0;
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					if(j==0){
						sb.append("(");
						sb.append(vo.getGname());
					}else{
						sb.append(","+vo.getGname());
					}
					j++;
				}
				sb.append(")");
				String sql="";
				if(choice.equals("1")){
					sql="SELECT MAX(va.VehicleID) as id,max(bb.GroupID) as GroupID,COUNT(bb.GroupID) as OnlineCount,MAX(bb.gname) as gname,'' as vname FROM VhcAlarm va LEFT JOIN (select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as gname FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb ON va.VehicleID=bb.VehicleID left join Vehicle b  on va.VehicleID=b.ID WHERE va.recvtime >'"+quote(beginTime)+"' and va.recvtime <'"+quote(endTime)+"' and va.cstate like '%超速报警%' and va.veo>va.veolimited "
					+"AND va.VehicleID IN "+sb.toString()+"\tGROUP BY va.VehicleID ";
				}else{
					sql="SELECT MAX(va.VehicleID) as id,max(bb.GroupID) as GroupID,COUNT(bb.GroupID) as OnlineCount,MAX(bb.gname) as gname,'' as vname FROM VhcAlarm va LEFT JOIN (select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as gname FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb ON va.VehicleID=bb.VehicleID left join Vehicle b  on va.VehicleID=b.ID WHERE va.recvtime >'"+quote(beginTime)+"' and va.recvtime <'"+quote(endTime)+"' and va.cstate like '%疲劳%' "
					+"AND va.VehicleID IN "+sb.toString()+"\tGROUP BY va.VehicleID ";					
				}
				
				list=toolDao.findSQL(sql, new VhcOnlineMonth());
				DecimalFormat df = new DecimalFormat("0.00");
				if(list!=null&&list.size()!=0){
				float alarm=list.size();
				float all=listVo.size();
				float bjl=alarm/all*100;	
				JSONObject jo1=new JSONObject();
				jo1.put("vid", list.get(0).getId());
				jo1.put("gname", list.get(0).getGname().trim());
				jo1.put("time", btime);
				jo1.put("count", list.size()+"/"+listVo.size());
				jo1.put("bjl", df.format(bjl)+"%");
				ja.add(jo1);
				jos.put("batList", ja);
				jos.put("success", true);
				jos.put("pageAllCount",stids.length-1);
				}else{
					jos.put("batList", ja);
					jos.put("success", true);
					jos.put("pageAllCount",0);
				}
			}else{
				sb.append("");		
			}		
		}
		return jos.toString();
	
	}

	@Override
	public String groupAddOilData(String btime, String etime, String carids,
			Integer uid, Integer serverid, String type) {
		carids=idList(carids);
		btime=quote(btime);
		etime=quote(etime);
		List<VhcOnlineMonth> listVo=null;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del=0  "
				       +"and VehicleGroup.GroupID in ("+carids+"),(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID in ("+carids+")  GROUP BY VehicleID) bb "
				       +"where Vehicle.id=bb.vehicleid  and  Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "
				       +"in ("+carids+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "
				       +"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in "
				       +" (select groupid from UserGroup ug where ug.userid="+uid+") AND Vehicle.createtime <='"+etime+"'";	 
		
			listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
			StringBuffer sb=new StringBuffer();
			int j=0;
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					if(j==0){
						sb.append("(");
						sb.append(vo.getId());
					}else{
						sb.append(","+vo.getId());
					}
					j++;
				}
				sb.append(")");
				int oilType=0;
				if(type.equals("add")){
					oilType=0;
				}else{
					oilType=1;
				}
				String sql="select  max(ol.id) as id,MAX(bb.GROUPID) AS vid,'' AS vhcCode,max(bb.[组名]) as groupName,'' as driverName,SUM(ol.oildv) AS oil,COUNT(ol.id) as addOrLeakcount   from oil_vhc_dv ol inner join  Vehicle b on ol.vhcid=b.ID,driver dr,"
                         +"(select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as '组名'FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb  where  b.DriverID = dr.ID  and ol.vhcid = bb.VehicleID and ol.vhcid in "
                         +sb.toString()+" and ol.createtime >'"+btime+"' and ol.createtime < '"+etime+"' and type="+oilType+" group by bb.GroupID order by oil DESC ";
				List<NewAddOrLeakOil> list=toolDao.findSQL(sql, new NewAddOrLeakOil());
				if(list!=null&&list.size()>0){
					NewAddOrLeakOil nk=null;
					for(int k=0;k<list.size();k++){
						JSONObject jo=new JSONObject();
						nk=list.get(k);
						jo.put("vid",nk.getVid());
						jo.put("vhcCode",nk.getVhcCode().trim());
						jo.put("groupName",nk.getGroupName().trim());
						jo.put("driverName",nk.getDriverName()==null?"":nk.getDriverName().trim());
						jo.put("oil", String.format("%.1f", nk.getOil()));
						jo.put("addOrLeakcount", nk.getAddOrLeakcount());
						ja.add(jo);
					}
				}
				jos.put("list", ja);
				jos.put("success", true);
				System.out.println(jos.toString());
			}else{
				sb.append("");	
				jos.put("sum",0);
				jos.put("batList", 0);
				jos.put("success", true);
				jos.put("pageAllCount",0);
			}		
		return jos.toString();
	}

	@Override
	public String groupAddOilDataMx(String btime, String etime, String carids,
			Integer uid, Integer serverid, String type) {
		carids=idList(carids);
		btime=quote(btime);
		etime=quote(etime);
		List<VhcOnlineMonth> listVo=null;
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		String idsql="SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverid+" and Vehicle.del=0  "
				       +"and VehicleGroup.GroupID in ("+carids+"),(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID in ("+carids+")  GROUP BY VehicleID) bb "
				       +"where Vehicle.id=bb.vehicleid  and  Vehicle.creater="+uid+" or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "
				       +"in ("+carids+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))    or Vehicle.id in "
				       +"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in "
				       +" (select groupid from UserGroup ug where ug.userid="+uid+") AND Vehicle.createtime <='"+etime+"'";	 
		
			listVo=toolDao.findSQL(idsql, new VhcOnlineMonth());
			StringBuffer sb=new StringBuffer();
			int j=0;
			if(listVo.size()!=0){
				for(VhcOnlineMonth vo:listVo){
					if(j==0){
						sb.append("(");
						sb.append(vo.getId());
					}else{
						sb.append(","+vo.getId());
					}
					j++;
				}
				sb.append(")");
				int oilType=0;
				if(type.equals("add")){
					oilType=0;
				}else{
					oilType=1;
				}
				String sql="select max(ol.id) as id,ol.vhcid AS vid,max(b.车牌号码) AS vhcCode,max(bb.[组名]) as groupName,max(dr.[姓名]) as driverName,SUM(ol.oildv) AS oil,count(ol.id) as addOrLeakcount   from oil_vhc_dv ol inner join  Vehicle b on ol.vhcid=b.ID,driver dr,"
                         +"(select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as '组名'FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID ) bb  where  b.DriverID = dr.ID  and ol.vhcid = bb.VehicleID and ol.vhcid in "
                         +sb.toString()+" and ol.createtime >'"+btime+"' and ol.createtime < '"+etime+"' and type="+oilType+" group by vhcid order by oil DESC ";
				List<NewAddOrLeakOil> list=toolDao.findSQL(sql, new NewAddOrLeakOil());
				if(list!=null&&list.size()>0){
					NewAddOrLeakOil nk=null;
					for(int k=0;k<list.size();k++){
						JSONObject jo=new JSONObject();
						nk=list.get(k);
						jo.put("vid",nk.getVid());
						jo.put("vhcCode",nk.getVhcCode().trim());
						jo.put("groupName",nk.getGroupName().trim());
						jo.put("driverName",nk.getDriverName()==null?"":nk.getDriverName().trim());
						jo.put("oil", String.format("%.1f", nk.getOil()));
						jo.put("addOrLeakcount", nk.getAddOrLeakcount());
						ja.add(jo);
					}
				}
				jos.put("list", ja);
				jos.put("success", true);
				System.out.println(jos.toString());
			}else{
				sb.append("");	
				jos.put("sum",0);
				jos.put("batList", 0);
				jos.put("success", true);
				jos.put("pageAllCount",0);
			}		
		return jos.toString();
	}

}
