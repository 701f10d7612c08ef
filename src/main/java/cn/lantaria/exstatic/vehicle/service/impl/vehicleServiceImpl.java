/*
 * Implements vehicleService by turning user, group, vehicle, time-range and id-list arguments into
 * SQL Server statements, running them through the injected ToolDao, and returning typed bean
 * lists, single beans, counts or JSON strings. Which groups and vehicles a user may see is decided
 * by OR-ed or UNIONed routes: vehicles the user created, UserVehicle, UserGroup,
 * UserRole/RoleVehicle, and seeNext groups created by the user's sub-users; getGroupName hands its
 * group list to getVehicleName so vehicles can be attached. Per-day GPS data is addressed by table
 * name as gserver_yyyyMM.dbo.gps_yyyyMMdd, and multi-day reports walk those tables one day at a
 * time with getDate. Alarm upload runs from upLoadAlarm through sendMsg, which loads the alarm
 * with vhcAlarmUpLoadStart, sends UDP text messages and marks the alarm with vhcAlarmLoadUpdate.
 * The class keeps no state besides the DAO, so calls do not depend on each other's order.
 */
package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AlarmUploadSetting;
import cn.lantaria.exstatic.bean.ArrSort;
import cn.lantaria.exstatic.bean.AskMsgForm;
import cn.lantaria.exstatic.bean.Client;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.DailyReportP;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DeviceManager;
import cn.lantaria.exstatic.bean.Dialy_Mingxi_custom;
import cn.lantaria.exstatic.bean.DriverForm;
import cn.lantaria.exstatic.bean.EngineWork;
import cn.lantaria.exstatic.bean.EngineWorkMx;
import cn.lantaria.exstatic.bean.FatigueForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.MarkForm;
import cn.lantaria.exstatic.bean.MarkForm2;
import cn.lantaria.exstatic.bean.Note;
import cn.lantaria.exstatic.bean.OBD2;
import cn.lantaria.exstatic.bean.OilTol;
import cn.lantaria.exstatic.bean.RubCollect;
import cn.lantaria.exstatic.bean.UpLoadAlarmForm;
import cn.lantaria.exstatic.bean.UpLoadStart;
import cn.lantaria.exstatic.bean.UserMarker;
import cn.lantaria.exstatic.bean.Vehicle;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.Violation;
import cn.lantaria.exstatic.bean.WeiYun;
import cn.lantaria.exstatic.bean.WlObd;
import cn.lantaria.exstatic.bean.hyBean;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.patrol2;
import cn.lantaria.exstatic.bean.patrolForm;
import cn.lantaria.exstatic.bean.patrolInfoForm;
import cn.lantaria.exstatic.bean.vhcAlarmInfoForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.alibaba.fastjson.JSON;
import com.mchange.v2.log.log4j.Log4jMLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class vehicleServiceImpl implements vehicleService {
	
	@Resource private ToolDao toolDao;
	public static final Integer ADMIN_TYPE = 0;//平台管理员
	/**
	 * ADMIN_TYPE, YJ_TYPE and EJ_TYPE share one branch in getGroupName and the getVehicleName
	 * methods, while PT_TYPE and the literal -10 share the branch that starts from groups assigned
	 * in userGroup.
	 */
	public static final Integer YJ_TYPE = 1;
	public static final Integer EJ_TYPE = 2;
	public static final Integer PT_TYPE = -1;
	public static final Integer YS_TYPE = 10;
	
	/**
	 * Plain pass-through to the DAO. The rows are untyped, so callers in this class cast each
	 * element themselves: Object[] for multi-column selects and a single value for count queries.
	 */
	@Override
	public List findSQL(String querySqLString) {
		List list = toolDao.findSQL(querySqLString);
        return list;
	}
	/**
	 * Reads the first value of a single-column count query. A null or empty result gives 0, and so
	 * does a first value that is not an Integer, because the ClassCastException from the cast is
	 * caught; a count row of 7 comes back as 7. Every permission check in this class that asks
	 * whether a user has roles or groups goes through here.
	 */
	@Override
	public int getnewSQLCount(String sql){
		  List list = this.findSQL(sql);
	      if(list == null || list.isEmpty()) return 0;
	      try{
	    	  Object obj = list.get(0);
			return (Integer)obj;
	      }catch(Exception e){
	    	  return 0;
	      }
	  }
	/**
	 * Returns the raw Object[] rows of the group query (id, name, pid, level, cparam) without
	 * turning them into Group beans.
	 */
	@Override
	public List getGroupDataName(Integer userId, Integer userType,
			Integer serverId) {
		// Five UNIONed branches collect groups holding a non-deleted vehicle on this server:
		// vehicles the user created, vehicles in UserVehicle, vehicles reached through UserRole
		// and RoleVehicle, groups marked seeNext=1 whose creator was created by this user, and
		// groups linked in UserGroup. UNION drops repeated (id, name) pairs; the outer select pads
		// each row with pid 0, level 0 and an empty cparam and sorts by name.
		String groupSql="select distinct id,name,0 as pid,  0  as level,'' as cparam"
				+" from ("+
		" select g.id as id ,g.组名 as name from Vehicle v with(nolock) "+
                		          " join VehicleGroup vg with(nolock) on v.id=vg.vehicleid and v.del=0 and  v.serverid="+
                		        serverId+" and  v.creater ="+userId+
                		        " join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 "+
                		          " union "+
                		        " select g.id as id ,g.组名 as name from Vehicle v with(nolock) join  "+
                		          " UserVehicle uv with(nolock)  on v.id=uv.vhcid and  v.del=0 "+
                		        " and v.serverid="+serverId+" and uv.userid ="+userId+
                		        " join VehicleGroup vg with(nolock) on v.id=vg.vehicleid and v.del=0 and  v.serverid="+
                		        serverId+" join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 "+
                		          " union "+
                		        " select g.id as id ,g.组名 as name  from Vehicle v with(nolock) join  "+
                		          " RoleVehicle rv with(nolock)  on v.id=rv.vhcid and  v.del=0 and v.serverid="+serverId+
                		        " join UserRole ur with(nolock) on ur.userid="+userId+" "+
                		        " and ur.roleId=rv.roleId "+
                		          " join VehicleGroup vg with(nolock) on v.id=vg.vehicleid and v.del=0 and  v.serverid="+
                		        serverId+" join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 "+
                		          " union "+
                		        " select g.id as id ,g.组名 as name  from Vehicle v with(nolock) join  "+
                		          " VehicleGroup vg with(nolock)  on vg.vehicleid=v.id and v.del=0 and v.serverid="+
                		        serverId+" join  [group] g with(nolock) on g.id =vg.groupid and  g.del=0 and "+
                		      "  g.serverid= "+serverId+" and "+
                		    "g.seeNext=1 "+
                		" join [User] u  with(nolock) on  u.creater =" +userId+" and u.del=0 and "+
                		"u.serverid="+serverId+" and u.id=g.creater "+
                		     " union "+
                		" select g.id as id ,g.组名 as name from Vehicle v with(nolock) "+
                                    " join  VehicleGroup vg with(nolock)  on vg.vehicleid=v.id and v.del=0 "+
                                 " and v.serverid="+serverId+" join  UserGroup ug with(nolock) on ug.userid="+
                                 userId+" and ug.groupid=vg.groupid join  [Group] g with(nolock) on vg.groupid=g.id and"+
                                " g.del=0 ) t "+
                                " order by t.name ";
		
		List lv=findSQL(groupSql);
		return lv;
	}
	/**
	 * Lists vehicles of one group that the user may see, as Object[] rows in select order: id,
	 * plate, alias, group id, sim, gprs, icon, mobileId, vehicleTypeId.
	 */
	@Override
	public List getVehicleDataName(Integer gids, Integer userId,
			Integer serverId) {
		// gids is a single Integer, so each IN list holds one group id. The JOIN already limits
		// rows to that group, the server and non-deleted vehicles, so the OR-ed visibility routes
		// in the WHERE only choose among vehicles of the requested group. convert(varchar(50),
		// ...) makes the plate, alias, sim and gprs columns come back as strings for the later
		// casts.
		String sql="SELECT distinct  Vehicle.id as id, convert(varchar(50),Vehicle.车牌号码),convert(varchar(50),Vehicle.Aliases) as Aliases," +
				"VehicleGroup.GroupID ,convert(varchar(50),Vehicle.车机号码) as sim ,convert(varchar(50),Vehicle.GPRS号码) as gprs," +
				"Vehicle.icon as icon,Vehicle.mobileId,Vehicle.vehicleTypeId from Vehicle with(nolock)  " +
				" join VehicleGroup with(nolock)  on " +
				"VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverId+" and Vehicle.del=0 " +
				" and VehicleGroup.GroupID in("+gids+") where  Vehicle.creater="+userId+" or VehicleGroup.groupId in"+
				"(select id from [Group] with(nolock)  where seeNext=1 and id in("+gids+") " +
				" and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+userId+"))   "+
				" or Vehicle.id in (select vhcId from UserVehicle uro with(nolock)  where uro.userId="+userId+")" +
				" or VehicleGroup.GroupId in (select groupid from[Group] g,userGroup ug where"
				+ " g.id = ug.groupid and ug.userid="+userId+")" +
				" or Vehicle.id in (select vhcId from RoleVehicle where roleId in" +
				"(select roleId from UserRole where userId ="+userId+"))"+
				" ORDER BY convert(varchar(50),Vehicle.车牌号码)" ;
		List list=toolDao.findSQL(sql);
		return list;
	}
	/**
	 * Builds the user's group list as Group beans and, when dataType is null or 1, fills each
	 * group with its vehicles through getVehicleName. The branch taken depends on userType:
	 * administrator-like types use only the visibility query, PT_TYPE and -10 first take groups
	 * assigned directly in userGroup and then merge, and any other type gets an empty list.
	 */
	@Override
	public List getGroupName(Integer userId, Integer userType,
			Integer serverId, Integer dataType) {
		String groupSql="";
		try {
			// Same five-route UNION as getGroupDataName; the outer columns are read below as t[0]
			// (Integer id) and t[1] (String name).
			groupSql="select distinct id,name,0 as pid,  0  as level,'' as cparam from ("+
					" select g.id as id ,g.组名 as name from Vehicle v with(nolock) join VehicleGroup vg with(nolock) on v.id=vg.vehicleid and v.del=0 and  v.serverid="+
					serverId+" and  v.creater ="+userId+
					" join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 union select g.id as id ,g.组名 as name from Vehicle v with(nolock) join  UserVehicle uv with(nolock)  on v.id=uv.vhcid and  v.del=0 "+
					" and v.serverid="+serverId+" and uv.userid ="+userId+
					" join VehicleGroup vg with(nolock) on v.id=vg.vehicleid and v.del=0 and  v.serverid="+
					serverId+" join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 union select g.id as id ,g.组名 as name  from Vehicle v with(nolock) join  RoleVehicle rv with(nolock)  on v.id=rv.vhcid and  v.del=0 and v.serverid="+
					serverId+" join UserRole ur with(nolock) on ur.userid="+userId+
					"  and ur.roleId=rv.roleId "+
					" join VehicleGroup vg with(nolock) on v.id=vg.vehicleid and v.del=0 and  v.serverid="+
					serverId+" join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0  union select g.id as id ,g.组名 as name  from Vehicle v with(nolock) join  VehicleGroup vg with(nolock)  on vg.vehicleid=v.id and v.del=0 and v.serverid="+
					serverId+" join  [group] g with(nolock) on g.id =vg.groupid and  g.del=0 and g.serverid="+
					serverId+"  and g.seeNext=1 "+
					" join [User] u  with(nolock) on  u.creater ="+userId+" and u.del=0 and u.serverid="+serverId+
					" and u.id=g.creater  union select g.id as id ,g.组名 as name from Vehicle v with(nolock) join  VehicleGroup vg with(nolock)  on vg.vehicleid=v.id and v.del=0 and v.serverid="+
					serverId+" join  UserGroup ug with(nolock) on ug.userid="+userId+
					" and ug.groupid=vg.groupid join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 ) t  order by t.name ";
		} catch (Exception e) {
			e.printStackTrace();
		}
		//角色组
		if(getnewSQLCount("select count(roleId)  from UserRole where userId="+userId)>0){
			groupSql="select distinct id,name,0 as pid,  0  as level,'' as cparam from ("+
					" select g.id as id ,g.组名 as name from Vehicle v with(nolock) join VehicleGroup vg with(nolock) on v.id=vg.vehicleid and v.del=0 and  v.serverid="+
					serverId+" and  v.creater ="+userId+
					" join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 union select g.id as id ,g.组名 as name from Vehicle v with(nolock) join  UserVehicle uv with(nolock)  on v.id=uv.vhcid and  v.del=0 "+
					" and v.serverid="+serverId+" and uv.userid ="+userId+
					" join VehicleGroup vg with(nolock) on v.id=vg.vehicleid and v.del=0 and  v.serverid="+
					serverId+" join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 union select g.id as id ,g.组名 as name  from Vehicle v with(nolock) join  RoleVehicle rv with(nolock)  on v.id=rv.vhcid and  v.del=0 and v.serverid="+
					serverId+" join UserRole ur with(nolock) on ur.userid="+userId+
					"  and ur.roleId=rv.roleId "+
					" join VehicleGroup vg with(nolock) on v.id = vg.vehicleid and v.del=0 and  v.serverid="+
					serverId+" join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0  union select g.id as id ,g.组名 as name  from Vehicle v with(nolock) join  VehicleGroup vg with(nolock)  on vg.vehicleid=v.id and v.del=0 and v.serverid="+
					serverId+" join  [group] g with(nolock) on g.id =vg.groupid and  g.del=0 and g.serverid="+
					serverId+"  and g.seeNext=1 "+
					" join [User] u  with(nolock) on u.creater ="+userId+" and u.del=0 and u.serverid="+serverId+
					" and u.id=g.creater  union select g.id as id ,g.组名 as name from Vehicle v with(nolock) join  VehicleGroup vg with(nolock)  on vg.vehicleid=v.id and v.del=0 and v.serverid="+
					serverId+" join  UserGroup ug with(nolock) on ug.userid="+userId+
					" and ug.groupid=vg.groupid join  [Group] g with(nolock) on vg.groupid=g.id and g.del=0 ) t  order by t.name ";
		}
		// userType is unboxed and compared numerically with the boxed constants, so values 0, 1
		// and 2 skip this block and go to the plain path at the end.
		if(userType.intValue()!=ADMIN_TYPE && userType.intValue()!=YJ_TYPE && userType.intValue()!=EJ_TYPE){
			// Only PT_TYPE (-1) and -10 continue; every other type outside 0, 1 and 2 returns an
			// empty list without running the group query.
			if(userType.intValue()!=PT_TYPE && userType.intValue()!=-10){
				return new LinkedList();
			}
			//普通用户：先取用户直接分配的组，再合并可见组
			String hql="select  g.id,convert(varchar(50),g.组名) as name  from [Group] g, userGroup u where g.id = u.groupid and u.userid = "
					+userId.intValue()+" ORDER BY name";
			// Group ids and names come back as Object[]; each row is replaced in place by a Group
			// whose name is trimmed, so the list keeps the name order of this query.
			List lv=findSQL(hql);
			for(int i=0;i<lv.size();i++){
				Object[] t=(Object[]) lv.get(i);
				Group g_=new Group();
				g_.setId((Integer) t[0]);
				g_.setGroupName(((String)t[1]).trim());
				lv.set(i, g_);
			}
			// Visible groups from the union query are appended after the directly assigned ones,
			// so a group reached both ways appears twice before the deduplication below.
			List lv_=findSQL(groupSql);
			for(int i=0;i<lv_.size();i++){
				Object[] t=(Object[]) lv_.get(i);
				Group g_=new Group();
				g_.setId((Integer) t[0]);
				g_.setGroupName(((String)t[1]).trim());
				lv.add(g_);
			}
			// Deduplication keeps the first occurrence of each id, so a directly assigned group
			// keeps its place in the first, name-ordered part of the list.
			lv=removeDuplicateWithOrderGroup(lv);
			// dataType.intValue()-1==0 holds only for 1, so vehicles are attached when dataType is
			// null or 1; any other value returns the bare groups.
			if(dataType==null || dataType.intValue()-1==0){
				getVehicleName(lv, userId, userType, serverId);
			}
			return lv;
		}
		// Administrator-like types build a fresh LinkedList of trimmed Group beans straight from
		// the union query, in its name order.
		List lv_=findSQL(groupSql);
		List lv=new LinkedList();
		for(int i=0;i<lv_.size();i++){
			Object[] t=(Object[]) lv_.get(i);
			Group g_=new Group();
			g_.setId((Integer) t[0]);
			g_.setGroupName(((String)t[1]).trim());
			lv.add(g_);
		}
		if(dataType==null || dataType.intValue()-1==0){
			getVehicleName(lv, userId, userType, serverId);
		}
		return lv;
	}
	/**
	 * Removes groups with a repeated id while keeping the first one and the original order, by
	 * using a HashSet of ids as a seen-set. For ids [3, 5, 3] the list becomes [3, 5]. The
	 * argument list itself is cleared and refilled, so callers holding it see the change. If an
	 * exception occurs it is printed and the list is returned as it stands.
	 */
	@Override
	public List removeDuplicateWithOrderGroup(List<Group> arlList) {
        try{
        	Set set  = new HashSet(); 
        	List newList=new ArrayList();
        	for (Iterator iter = arlList.iterator(); iter.hasNext();) {
        			Group element = (Group) iter.next();
        			if (set.add(element.getId()))
        			newList.add(element);
        	}
        	arlList.clear();
        	arlList.addAll(newList);
        	return arlList;
        } catch(Exception e) {
           e.printStackTrace();
        }
        return arlList;
       }
	/**
	 * Appends VehicleName beans to the data list of each Group in lg, matching every vehicle row
	 * to the first group with the same id. PT_TYPE and -10 users first get vehicles of groups
	 * assigned to them in userGroup; then every type in the five handled ones gets vehicles from
	 * the visibility query, skipping pairs already added. Other user types get nothing attached.
	 */
	@SuppressWarnings("unused")
	@Override
	public void getVehicleName(List<Group> lg, Integer userId, Integer userType,
			Integer serverId) {
		// With no groups there is no id list to build, so the method returns before any query
		// runs.
		if(lg==null || lg.isEmpty()) return ;
		// Starting the list at "0" lets every group id be appended with a leading comma; groups 3
		// and 5 give "0,3,5".
		String gids="0";
		for(int i=0;i<lg.size();i++){
			gids+=","+lg.get(i).getId();
		}
			//查询车辆用户直属的
		LinkedHashSet lhs=new LinkedHashSet();
		if(userType.intValue()==PT_TYPE || userType.intValue()==-10 ){
		// The direct-group query runs only when at least one of the listed groups is assigned to
		// this user in userGroup.
		if(
				getnewSQLCount("select count(ug.groupid) from userGroup ug where ug.userid="+userId+" and ug.groupid in("+gids+") ")>0
		){ //普通用户
		// In this select the group id is column 2 and the empty alias is column 3, which differs
		// from the visibility query below where the group id is column 3.
		String hql="select  distinct v.id ,convert(varchar(50),v.车牌号码) as vehicleName,vg.groupId,''"
		+ " as Aliases,convert(varchar(50),v.车机号码) as simCode ,convert(varchar(50), v.gprs号码) as gprs,"
		+ " v.icon,v.mobileId,v.vehicleTypeId from Vehicle v ,vehicleGroup vg where v.id = vg.vehicleid and "
		+ "vg.groupid  in("+gids+") and vg.groupId in( select ug.groupid from userGroup ug where ug.userid="+userId+") and v.del=0 ORDER BY groupid";
		
		List lv=findSQL(hql);
		for(int i=0;i<lv.size();i++){
			for(int j=0;j<lg.size();j++){
			// Each vehicle row is compared against the groups in order and attached to the first
			// match only; the break stops it from being attached again to a later group with the
			// same id.
			Object[] obj=(Object[])lv.get(i);
			Integer gid=(Integer) obj[2];
			 // Integer ids are compared by subtraction so the values, not the boxed objects,
			 // decide the match.
			 if((gid-lg.get(j).getId())==0){
				    VehicleName vn=new VehicleName();
					Integer vid=(Integer) obj[0];
					String vname=(String) obj[1];
					vn.setId(vid);
					vn.setVehicleName(vname);
					vn.setSimCode((String)obj[4]);
					vn.setGprsCode((String)obj[5]);
					vn.setIcon((Integer) obj[6]);
					vn.setMobileId((Integer) obj[7]);
					vn.setVehicleTypeId((Integer) obj[8]);
				    lg.get(j).getData().add(vn);
					lhs.add(gid+","+vid);
					break;
				}
			}
		}
		}
		}
		// Runs for all five handled user types, so PT_TYPE and -10 users get both the directly
		// assigned vehicles and those reached by the other visibility routes.
		if(userType.intValue()==ADMIN_TYPE || userType.intValue()==YJ_TYPE || userType.intValue()==EJ_TYPE ||userType.intValue()==PT_TYPE || userType.intValue()==-10 ){
		String vhcSql="SELECT distinct  Vehicle.id as id, convert(varchar(50),Vehicle.车牌号码),convert(varchar(50),Vehicle.Aliases) as Aliases," +
		"VehicleGroup.GroupID ," +
				"convert(varchar(50),Vehicle.车机号码) as sim ,convert(varchar(50),Vehicle.GPRS号码) as gprs,Vehicle.icon as icon," +
				"Vehicle.mobileId,Vehicle.vehicleTypeId from Vehicle with(nolock)  " +
				" join VehicleGroup with(nolock)  on " +
				"VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverId+" and Vehicle.del=0 " +
				" and VehicleGroup.GroupID in("+gids+") where " +
				" Vehicle.creater="+userId+" or VehicleGroup.groupId in  "+
				"(select id from [Group] with(nolock)  where seeNext=1 and id in("+gids+") " +
				" and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+userId+"))   "+
				" or Vehicle.id in (select vhcId from UserVehicle uro with(nolock)  where uro.userId="+userId+")" +
						" or VehicleGroup.GroupId in (select groupid from UserGroup ug where ug.userid="+userId+")" +
														" ORDER BY convert(varchar(50),Vehicle.车牌号码)" ;
		//角色组
		if(
				getnewSQLCount("select count(roleId)  from UserRole where userId="+userId)>0){
		vhcSql="SELECT distinct  Vehicle.id as id, convert(varchar(50),Vehicle.车牌号码),convert(varchar(50),Vehicle.Aliases) as Aliases," +
				"VehicleGroup.GroupID ,convert(varchar(50),Vehicle.车机号码) as sim ,convert(varchar(50),Vehicle.GPRS号码) as gprs," +
						"Vehicle.icon as icon,Vehicle.mobileId,Vehicle.vehicleTypeId from Vehicle with(nolock)  " +
						" join VehicleGroup with(nolock)  on " +
						"VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverId+" and Vehicle.del=0 " +
						" and VehicleGroup.GroupID in("+gids+") where  Vehicle.creater="+userId+" or VehicleGroup.groupId in  "+
						"(select id from [Group] with(nolock)  where seeNext=1 and id in("+gids+") " +
						" and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+userId+"))   "+
						" or Vehicle.id in (select vhcId from UserVehicle uro with(nolock)  where uro.userId="+userId+")" +
						" or VehicleGroup.GroupId in (select groupid from UserGroup ug where ug.userid="+userId+")" +
								" or Vehicle.id in (select vhcId from RoleVehicle where roleId in" +
								"(select roleId from UserRole where userId ="+userId+"))"+
										" ORDER BY convert(varchar(50),Vehicle.车牌号码)" ;
		}
		  List lv_=findSQL(vhcSql);
			for(int i=0;i<lv_.size();i++){
				Object[] t=(Object[]) lv_.get(i);
				for(int j=0;j<lg.size();j++){
					Integer gid=(Integer) t[3];
				 if((gid-lg.get(j).getId())==0){
					 // A vehicle already attached to this group by the direct query is skipped
					 // here, so the same vehicle does not appear twice in one group.
					 if(lhs.contains(gid+","+t[0])) break;
					 VehicleName g_=new VehicleName();
					 g_.setId((Integer) t[0]);
					 g_.setVehicleName((String)t[1]);
					 g_.setSimCode((String)t[4]);
					 g_.setGprsCode((String)t[5]);
					 g_.setIcon((Integer) t[6]);
					 g_.setMobileId((Integer) t[7]);
					 g_.setVehicleTypeId((Integer) t[8]);
					lg.get(j).getData().add(g_);
					break;
				}
				}
			}
			return;
		}
}
	/**
	 * Returns the ids of vehicles the user may see, not VehicleName beans. A PT_TYPE or -10 user
	 * with any userGroup row gets only the vehicles of those groups. Administrator-like types, and
	 * users with no userGroup row, get ids from the visibility query instead.
	 */
	@Override
	public List getVehicleName(Integer userId, Integer userType,
			Integer serverId) {
		List lhs=new LinkedList();
		if(userType.intValue()==PT_TYPE || userType.intValue()==-10 ){
		if(
				getnewSQLCount("select count(ug.groupid) from userGroup ug where ug.userid="+userId) >0
		){ 
		String hql="select  distinct v.id ,convert(varchar(50),v.车牌号码) as vehicleName,vg.groupId,"
						+ ""
						+ "'' as Aliases,convert(varchar(50),v.车机号码) as simCode ,"
						+ "convert(varchar(50), v.gprs号码) as gprs, v.icon,v.mobileId,v.vehicleTypeId from Vehicle v ,vehicleGroup vg "
						+ "where v.id = vg.vehicleid and vg.groupId in( select ug.groupid from userGroup ug where ug.userid="+userId+") and v.del=0";
		// The select is distinct over vehicle and group together, so a vehicle that sits in more
		// than one of the user's groups adds its id once per group.
		List lv=findSQL(hql);
		for(int i=0;i<lv.size();i++){
			Object[] obj=(Object[])lv.get(i);
			Integer gid=(Integer) obj[2];
			    VehicleName vn=new VehicleName();
				Integer vid=(Integer) obj[0];
				String vname=(String) obj[1];
				vn.setId(vid);
				vn.setVehicleName(vname);
				vn.setAliases((String)obj[3]);
				vn.setSimCode((String)obj[4]);
				vn.setGprsCode((String)obj[5]);
				vn.setIcon((Integer) obj[6]);
				vn.setMobileId((Integer) obj[7]);
				vn.setVehicleTypeId((Integer) obj[8]);
			   lhs.add(vid);
		}
		}
		}
		// Users of any type with no userGroup row also reach this query, so a PT_TYPE user without
		// group assignments is served by the creator, seeNext and UserVehicle routes.
		if(userType.intValue()==ADMIN_TYPE || userType.intValue()==YJ_TYPE || userType.intValue()==EJ_TYPE ||
				getnewSQLCount("select count(ug.groupid) from userGroup ug where ug.userid="+userId+" ")<1
		){
		// The group id is selected as a constant 0 and the alias as an empty string, so only the
		// vehicle columns vary per row.
		String vhcSql="SELECT distinct  Vehicle.id as id, convert(varchar(50),Vehicle.车牌号码),''"
				+ " as Aliases," +
				"0  as gid ,convert(varchar(50),Vehicle.车机号码) as sim ,convert(varchar(50)"
				+ ",Vehicle.GPRS号码) as gprs,Vehicle.icon as icon," +
				"Vehicle.mobileId,Vehicle.vehicleTypeId from Vehicle with(nolock)  " +
				" join VehicleGroup with(nolock)  on " +
				"VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverId+" and "
						+ "Vehicle.del=0   "+
				" where  Vehicle.creater="+userId+" or VehicleGroup.groupId in  "+
				"(select id from [Group] with(nolock)  where seeNext=1  "
				+ "and del=0  "
						+ "and  creater in"
								+ "(select id from [User] with(nolock)  where creater ="+userId+"))   "+
				" or Vehicle.id in (select vhcId from UserVehicle uro with(nolock) "
						+ " where uro.userId="+userId+")" +
		" order by Vehicle.车牌号码";
		
		// Users holding any role get the role-extended form of the query, which also ORs in
		// vehicles reached through UserRole and RoleVehicle.
		if(
				getnewSQLCount("select count(roleId)  from UserRole where userId="+userId)>0){
		vhcSql="SELECT distinct  Vehicle.id as id, convert(varchar(50),Vehicle.车牌号码)," +
				"'' as Aliases," +
				"0 as gid ,convert(varchar(50),Vehicle.车机号码) as sim ,convert(varchar(50),Vehicle.GPRS号码)"
				+ " as gprs,Vehicle.icon as icon," +
						"Vehicle.mobileId,Vehicle.vehicleTypeId from Vehicle with(nolock)  " +
						" join VehicleGroup with(nolock)  on " +
						"VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId="+serverId+" and Vehicle.del=0 " +
						" where  Vehicle.creater="+userId+" or "
								+ "VehicleGroup.groupId in  "+
						"(select id from [Group] with(nolock)  where seeNext=1  and del=0  and "
						+ " creater in(select id from [User] with(nolock)  where creater ="+userId+"))"
								+ "   "+
						" or Vehicle.id in (select vhcId from UserVehicle uro with(nolock)  where uro.userId="+userId+")" +
						" or Vehicle.id in (select vhcId from RoleVehicle where roleId in" +
								"(select roleId from UserRole where userId ="+userId+"))" +
										" order by Vehicle.车牌号码";
		}
		  List lv_=findSQL(vhcSql);
			for(int i=0;i<lv_.size();i++){
				Object[] t=(Object[]) lv_.get(i);
					 VehicleName g_=new VehicleName();
					 g_.setId((Integer) t[0]);
					 g_.setVehicleName((String)t[1]);
					 g_.setAliases((String)t[2]);
					 g_.setSimCode((String)t[4]);
					 g_.setGprsCode((String)t[5]);
					 g_.setIcon((Integer) t[6]);
					 g_.setMobileId((Integer) t[7]);
					 g_.setVehicleTypeId((Integer) t[8]);
					lhs.add(g_.getId());
			}
		}
			return lhs;
}
	/**
	 * Returns vehicles created by the given user, with the plate and the linked driver's name
	 * exposed under the aliases vhcCode and driverName; the LEFT JOIN keeps vehicles that have no
	 * driver.
	 */
	@Override
	public List<Vehicle> getVehicleByUserId(Integer id) {
		String sql="select v.*,v.[车牌号码] as vhcCode,d.[姓名] as driverName from vehicle v LEFT JOIN Driver d ON v.DriverId=d.id where v.creater="+id;
		List<Vehicle> list=this.toolDao.findSQL(sql,new Vehicle());
		return list;
	}

	/**
	 * Lists group-vehicle pairs the user may see, one row per vehicle in each of its groups.
	 * Integer.valueOf(str) throws NumberFormatException for a non-numeric str before any query
	 * runs.
	 */
	@Override
	public List<GroupVehicle> getVehicleByUserId2(Integer id,String str) {
		Integer.valueOf(str);
		
		 // The row id is the group id text followed by the vehicle id text, so group 12 with
		 // vehicle 345 gives "12345"; level is fixed at 2 and cparam carries the vehicle id as
		 // text.
		 String sql=" select  distinct  cast(VehicleGroup.GroupId AS varchar(10))+ cast(Vehicle.id AS varchar(10)) as id ,VehicleGroup.VehicleID as vid,"
					+ "车牌号码 as vhcCode,VehicleGroup.GroupId as gid,[group].组名 as gname, 2 as level, convert(varchar(10),Vehicle.id) as cparam from Vehicle "
                    +" with(nolock) join VehicleGroup with(nolock)  on "
				+"VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.del=0  join  [group] on VehicleGroup.groupId = [group].id where( Vehicle."
				+ "creater= "+id+"or VehicleGroup.groupId in(select distinct g.id as id  "
							+ "from [group] g with(nolock) WHERE g.del=0 "
									+ "and (g.id in (select ug.GroupID FROM UserGroup ug WHERE "
											+ "ug.UserID="+id+")OR g.creater="+id+"))"
													+ "or Vehicle.id in (select distinct vhcId from UserVehicle uro with"
															+ "(nolock)  where uro.userId="+id+") )" 
									                + "";
		 
		 List<GroupVehicle> list=toolDao.findSQL(sql,new GroupVehicle());
		return list;
	}

	/**
	 * Returns the ten vehicles with the most alarms whose doAlarmStatus is not 0, between begTime
	 * and endTime with both ends excluded. ids is spliced in as it stands, so it must already be a
	 * parenthesised list such as "(1,2,3)".
	 */
	@Override
	public List<VhcAlarm> accByids(String ids,String begTime, String endTime,int dataCount) {
		String sql = "select top 10 VehicleID as id,COUNT(vehicleid) as acccount,b.车牌号码 as vname from vhcalarm  a "
				+ "inner join  Vehicle b on a.VehicleID=b.ID where a.recvtime>'"+begTime+"'"
				+ " and a.recvtime<'"+endTime+"' and doAlarmStatus!=0  and vehicleid in "
				+ ids+" GROUP BY VehicleID,b.车牌号码  ORDER BY acccount DESC ";
		List<VhcAlarm> list = this.toolDao.findSQL(sql,new VhcAlarm());
		return list;
	}

	/**
	 * Lists every alarm of the given vehicles in the open time range, newest first, with the plate
	 * fetched per row by a correlated subquery. ids must already carry its parentheses.
	 */
	@Override
	public List<DetailAlarm> accByidsP(String ids,String begTime, String endTime,int pageSize, int pageIndex) {
		String sql = "SELECT id as id ,VehicleID as vehicleID,driver as driver,recvtime as recvtime,veo as veo,direct as direct,av as av,"
				+ "cstate as cstate,posinfo as posinfo,(select v.车牌号码 from Vehicle v where v.ID=VhcAlarm.VehicleID) as vname FROM VhcAlarm where recvtime>'"+begTime+"'"
				+ " and recvtime<'"+endTime+"'  and vehicleid in "
				+ ids+" ORDER BY recvtime DESC";
		List<DetailAlarm> list = this.toolDao.findSQL(sql, new DetailAlarm());
		return list;
	}

	/**
	 * Pages the per-vehicle alarm counts through the DAO's findPageSql with a row offset of
	 * (pageIndex - 1) * pageSize; pageIndex 2 with pageSize 10 skips the first ten vehicles. Here
	 * ids is a bare comma list, because the SQL adds the parentheses itself.
	 */
	@Override
	public List<Object[]> accByidspe(String ids,String begTime, String endTime,int pageSize, int pageIndex) {
		String sql = "";
		sql = "select  VehicleID as id,COUNT(vehicleid) as acccount,B.车牌号码 as vname from vhcalarm a "
				+ " inner join Vehicle b  on a.VehicleID=b.ID where recvtime>'"+begTime+"'"
				+ " and recvtime<'"+endTime+"'  and vehicleid in ("
				+ ids+") GROUP BY VehicleID,b.车牌号码  ORDER BY acccount DESC ";
		List<Object[]> list = this.toolDao.findPageSql(sql, (pageIndex - 1) * pageSize,pageSize, null);
		return list;
	}

	/**
	 * Same per-vehicle alarm count as accByidspe, restricted to one vehicle id, so the result has
	 * at most one row.
	 */
	@Override
	public List<VhcAlarm> accByVidspe(int vid,String begTime, String endTime) {
		String sql = "select  VehicleID as id,COUNT(vehicleid) as acccount,B.车牌号码 as vname from vhcalarm a "
				+ " inner join Vehicle b  on a.VehicleID=b.ID where recvtime>'"+begTime+"'"
				+ " and recvtime<'"+endTime+"'  and vehicleid = "
				+ vid+" GROUP BY VehicleID,b.车牌号码  ORDER BY acccount DESC ";
		List<VhcAlarm> list = this.toolDao.findSQL(sql,new VhcAlarm());
		return list;
	}

	/**
	 * Counts the single vehicle's alarm rows in the open time range through getnewSQLCount.
	 */
	@Override
	public int accByVidspeCount(int vid, String begTime, String endTime) {
		String sql = " select  count(*)  from vhcalarm where recvtime>'"+begTime+"'"
				+ " and recvtime<'"+endTime+"'  and vehicleid = "+vid+"  ";
		return getnewSQLCount(sql);
	}

	/**
	 * Counts distinct vehicles with alarms in the range, which equals the number of grouped rows
	 * accByidspe can page over, so callers can work out the page count from it.
	 */
	@Override
	public int accByidspeCount(String ids, String begTime, String endTime) {
		String sql = " select  count(distinct VehicleID)  from vhcalarm where recvtime>'"+begTime+"'"
     		+ " and recvtime<'"+endTime+"'  and vehicleid in ("
		    +ids+")  ";

	    return getnewSQLCount(sql);
	}

	/**
	 * Reads the daily GPS table for the day of begTime and returns the ten vehicles with the
	 * largest distance span on that day. Any failure, including an unparseable begTime, is printed
	 * and the method returns null.
	 */
	@Override
	public List<DailyReport> reportDay(String ids,String begTime, String endTime,int dataCount) {
		String begTime_ = begTime;
		String dataBaseName = "gserver_";
		String tableName = "gps_";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String btableName ;
		try {
			Date sd;
			// Parsing and reformatting normalises begTime to yyyy-MM-dd; removing the dashes gives
			// yyyyMMdd, whose first six characters select the database gserver_yyyyMM and whose
			// whole value selects the table gps_yyyyMMdd.
			sd = sdf.parse(begTime_);
			btableName = sdf.format(sd).toString().replaceAll("-", "");
			dataBaseName += btableName.substring(0, 6); 
			tableName += btableName;
			// The distance is max minus min of totaldistance per vehicle, rounded to whole units,
			// and any span above 3000 is reported as 0. The oil columns and createtime are
			// constants, so only the id, vehicle, distance and plate come from the data. The inner
			// joins keep only vehicles with a driver and a group.
			String sql = "select top 10 max(a.id) as id,max(a.vehicleid) as vhcid, (case when max(a.totaldistance)-min(a.totaldistance)>3000 then 0 else round(max(a.totaldistance)-min(a.totaldistance),0) end) as Begin_dis "
					+ ",0 as end_dis,0 as begin_oil,0 as end_oil,0 as leakoil,0 as addoil,'2015' as createtime ,"
					+ "b.车牌号码 as vname  from "+dataBaseName+".dbo."+tableName+" a INNER JOIN gserver_synth.dbo.Vehicle  b on a.vehicleid=b.ID"
					+ " inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on "
					+ "a.VehicleID = d.VehicleID inner join [Group] e on d.GroupID= e.ID where a.VehicleID in "+ids+""
					+ " group by a.VehicleID,b.车牌号码 order by Begin_dis DESC"; 
			List<DailyReport> list = toolDao.findSQL(sql,new DailyReport());
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Pages daily_report rows of the given vehicles by distance covered (end_dis - begin_dis),
	 * largest first. ids is a bare comma list here.
	 */
	@Override
	public List<DailyReport> reportDaype(String ids,String begTime, String endTime, int pageSize,
			int pageIndex) {
		String sql = "";
		if(pageIndex>1){
			// Later pages use the TOP / NOT IN pattern: the inner query selects the ids of the
			// first (pageIndex - 1) * pageSize rows in the same order, and the outer query takes
			// the next pageSize rows not among them. With pageSize 20 and pageIndex 3, the first
			// 40 ids are excluded and rows 41 to 60 come back.
			sql = "select  top "+pageSize+" id as id,vehicleid as vhcid, addoil,leakoil,begin_oil,end_oil,begin_dis,end_dis,createtime,"
					+ "end_dis-begin_dis as CHAZHI,(select v.车牌号码 from Vehicle v where v.ID=daily_report.vehicleid) as vname from daily_report where createtime>'"+begTime+"' and "
					+ "createtime<'"+endTime+"'  and vehicleid in ("+ids+") and id not in ("
					+ "select top "+(pageIndex-1)*pageSize+" id from daily_report where createtime>'"+begTime+"' "
					+ "and createtime<'"+endTime+"'  and vehicleid in ("+ids+") ORDER BY (end_dis-begin_dis)  DESC"
					+ ")ORDER BY CHAZHI DESC";
		}else{
			sql = "select top "+pageSize+" id as id,vehicleid as vhcid, addoil,leakoil,begin_oil,end_oil,begin_dis,"
					+ "end_dis,createtime,end_dis-begin_dis as CHAZHI,(select v.车牌号码 from Vehicle v where v.ID=daily_report.vehicleid) as vname from daily_report where "
					+ "createtime>'"+begTime+"'"
					+ " and createtime<'"+endTime+"'  and vehicleid in ("
					+ ids+") ORDER BY CHAZHI DESC";
		}
		List<DailyReport> list = this.toolDao.findSQL(sql, new DailyReport());
		return list;
	}

	/**
	 * Returns the ten vehicles with the most alarms whose cstate contains '非法行驶' in the open time
	 * range. ids must already be parenthesised.
	 */
	@Override
	public List<VhcAlarm> feifadate(String ids, String begTime, String endTime,int dataCount) {
		String sql = "select top 10 VehicleID as id,COUNT(vehicleid) as acccount ,"
				+ "B.车牌号码 as vname from vhcalarm a  inner join Vehicle b  "
				+ "on a.VehicleID=b.ID where a.recvtime>'"+begTime+"'"
				+ " and a.recvtime<'"+endTime+"'  and vehicleid in "
				+ ids+" and cstate like '%非法行驶%' GROUP BY a.VehicleID,B.车牌号码  "
						+ "ORDER BY COUNT(a.vehicleid) DESC";
		List<VhcAlarm> list = this.toolDao.findSQL(sql, new VhcAlarm());
		return list;
	}

	/**
	 * Counts vehicles marked online for the day given in begTime, grouped by vehicle group,
	 * largest count first. A vehicle in two groups counts in both. ids must already be
	 * parenthesised.
	 */
	@Override
	public List<GvhcOnline> VehicleonlineDate(String ids, String begTime, String endTime, int dataCount) {
		String sql = "select  count(aa.vhcid) as OnlineCount,bb.GroupID as GroupID FROM "
				+ "vhcOnline aa INNER JOIN (select a.GroupID ,a.VehicleID ,b.[组名] FROM "
				+ "VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID) bb ON aa.vhcid=bb.VehicleID "
				+ "WHERE aa.g_day = '"+begTime+"' and aa.online = 1 AND "
				+ "aa.vhcid IN"+ids+" GROUP BY bb.GroupID ,bb.[组名] ORDER BY onlineCount DESC";
		List<GvhcOnline> list = this.toolDao.findSQL(sql,new GvhcOnline());
		return list;
	}

	/**
	 * Pages the same per-group online counts with TOP pageSize and a GroupID NOT IN subquery over
	 * the first (pageIndex - 1) * pageSize groups in the same order. On page 1 that subquery is
	 * TOP 0 and excludes nothing. ids is a bare comma list here.
	 */
	@Override
	public List<GvhcOnline> VehicleonlineDatep(String ids, String begTime,
			String endTime, int pageSize, int pageIndex) {
		String sql = "select top "+pageSize+"  count(aa.vhcid) as OnlineCount,"
				+ "bb.GroupID as GroupID FROM "
				+ "vhcOnline aa INNER JOIN (select a.GroupID ,a.VehicleID ,b.[组名] FROM "
				+ "VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID) bb ON "
				+ "aa.vhcid=bb.VehicleID "
				+ "WHERE aa.g_day = '"+begTime+"' and aa.online = 1 AND "
						+ "aa.vhcid IN("+ids+") and GroupID not in("
								+ "select  top "+(pageIndex-1)*pageSize+" bb.GroupID as GroupID FROM "
										+ "vhcOnline aa INNER JOIN (select a.GroupID ,a.VehicleID ,"
										+ "b.[组名] FROM VehicleGroup a  INNER JOIN [Group] b ON"
										+ " a.GroupID = b.ID) bb ON aa.vhcid=bb.VehicleID "
										+ "WHERE aa.g_day = '"+begTime+"' and aa.online = 1 AND"
										+ " aa.vhcid IN("+ids+") GROUP BY bb.GroupID ,bb.[组名] "
										+ "ORDER BY count(aa.vhcid) DESC) "
														+ "GROUP BY bb.GroupID ,bb.[组名] ORDER BY onlineCount DESC";
		List<GvhcOnline> list = this.toolDao.findSQL(sql,new GvhcOnline());
		return list;
	}

	/**
	 * Returns one row per distinct marker title linked to any of the given vehicles, with the
	 * highest marker id for that title. ids must already be parenthesised.
	 */
	@Override
	public List<MarkForm> userMark(String ids) {
		String sql  = "select um.title as markName,max(um.id) as id  from UserMarker um,UserMarker_Vehicle uv  "
				+ "where uv.vhcId in "+ids+" and uv.markId=um.id "
						+ "group by um.title ORDER BY max(uv.vhcId)";
		List<MarkForm> list = this.toolDao.findSQL(sql,new MarkForm());
		return list;
	}

	/**
	 * Returns one row per vehicle and marker title pair, ordered by vehicle then title. The same
	 * query also feeds the all-markers column in vhcInfo.
	 */
	@Override
	public List<MarkForm2> vehicleMark(String ids) {
		String sql  = "select um.title as markName,uv.vhcId as vhcid,max(uv.id) as id  from UserMarker um,UserMarker_Vehicle uv  "
				+ "where uv.vhcId in "+ids+" and uv.markId=um.id "
						+ "group by uv.vhcId,um.title"
						+ " ORDER BY max(uv.vhcId),max(um.title)";
		List<MarkForm2> list = this.toolDao.findSQL(sql,new MarkForm2());
		return list;
	}

	/**
	 * Returns one row per vehicle and marker entered in the open time range, with the highest
	 * VhcRegion id and the marker title.
	 */
	@Override
	public List<MarkForm2> ReachMark(String ids,String btime,String etime) {
		String sql = "SELECT max(vr.id) as id,vr.vehicleid as vhcid,max(Um.title) as markName from  VhcRegion  vr,UserMarker um "
				+ "where vr.markid = um.id and  recvtime >'"+btime+"' and recvtime <'"+etime+"' and "
				+ "vehicleid in "+ids+" GROUP BY  vr.vehicleid,vr.markid ORDER BY markid";
		List<MarkForm2> list = this.toolDao.findSQL(sql,new MarkForm2());
		return list;
	}

	/**
	 * Picks one of six lookups by type, each returning an id and a markName column keyed by the
	 * parent id. The id is quoted as text in types 1 and 2 and spliced as a number in the others.
	 * A null type throws when it is unboxed.
	 */
	@Override
	public List<MarkForm> userMark2(Integer id, Integer type) {
		String sql="";
		if(type==1){
			//施工进度
			sql = "select DISTINCT max(id) as id,cq_name as markName from vehicle_Schedule where PID='"+id+"' GROUP BY cq_name";
		}else if(type==2){
			//工点
			sql = "select DISTINCT max(id) as id,gd_name as markName from vehicle_Schedule where PID='"+id+"' GROUP BY gd_name";
		}else if(type==3){
			//建管联单
			sql = "SELECT DISTINCT max(id) as id, um.title as markName from Contract_diaodu cd,UserMarker um where cd.gd_id = um.id and pid="+id+" GROUP BY  um.title";
		}else if(type==4){
			//施工调度
			sql = "SELECT rw_num as id , bianhao as markName from Task_Concrete_diaodu where PID = "+id+" order by creatertime DESC";
		}else if(type==5){
			//合同
			sql = "SELECT max(gc_num) as id, ht_name as markName from Contract_diaodu  where pid ="+id+" GROUP BY  ht_name";
		}else if(type==6){
			//上级调度
			sql = "SELECT max(id) as id, sjName as markName from vehicle_Schedule  where pid ="+id+"and sjName!=''  GROUP BY  sjName";
		}
		List<MarkForm> list = this.toolDao.findSQL(sql,new MarkForm());
		return list;
	}

	/**
	 * Lists clients linked to the given groups, one row per ClientGroup link. ids must already be
	 * parenthesised.
	 */
	@Override
	public List<Client> getClient(String ids) {
		String sql = "select b.id AS id,a.Compyname AS cname ,a.id AS cid,b.groupid as gid "
				+ " from  Client a INNER JOIN ClientGroup b ON a.id = b.clientid  WHERE b.groupid in "+ids;
		List<Client> list = this.toolDao.findSQL(sql, new Client());
		return list;
	}

	/**
	 * Lists distinct driver names from ICCardInfo whose card code equals a plate of the given
	 * vehicles, keeping names with length 2 to 14 and dropping '' and '未插卡'.
	 */
	@Override
	public List<DriverForm> driverList(String ids) {
		String sql = "select  max(id) as id, max(driver) as driverName from ICCardInfo where  LEN(driver) >=2 and len(driver) <15 and  driver!='' and  driver!='未插卡' and code in (select 车牌号码 from vehicle where id in "+ids+") GROUP BY driver ORDER BY  driver";
		List<DriverForm> list = this.toolDao.findSQL(sql, new DriverForm());
		return list;
	}

	/**
	 * Builds a per-vehicle patrol summary by joining three query results in memory: the vehicle
	 * with its summed daily distance, all markers bound to the vehicle, and markers it entered in
	 * the range with entry counts. From these it fills allMark, alredyPatrolMark, count and
	 * yetPatrolMark. carids must already be parenthesised.
	 */
	@Override
	public List<patrolForm> vhcInfo(String carids, String btime, String etime) {
		// The bb subquery reduces each vehicle to one row with its highest group id and the
		// largest group name, so a vehicle in several groups is not repeated. Vehicles without a
		// driver or without daily_report rows in the range drop out through the inner joins.
		String sql = "SELECT max(c.id) as id,vh.id as vhcid,max(vh.[车牌号码]) as vhcCode,max(bb.组名) as groupName,"
				+ "max(c.姓名) as driverName,max('') as alredyPatrolMark,max('') as yetPatrolMark,max('') as allMark,"
				+ "sum(distancecot) as dis,0 as count  from  vehicle vh,driver c,(select max(a.GroupID) as GroupID,a.VehicleID "
				+ ",max(b.[组名]) as '组名'FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID) bb,daily_report dr   where vh.ID = dr.vehicleid and "
				+ "vh.id=bb.VehicleID and vh.DriverID = c.ID  and  "
				+ "dr.createtime >'"+btime+"' and dr.createtime <'"+etime+"' and "
				+ "vh.id in "+carids+" GROUP BY  vh.id ORDER BY vh.id";//////////////车辆
		List<patrolForm> vhcList = this.toolDao.findSQL(sql, new patrolForm());

		String sql2  = "select um.title as markName,uv.vhcId as vhcid,max(uv.id) as id  from UserMarker um,UserMarker_Vehicle uv  "
				+ "where uv.vhcId in "+carids+" and uv.markId=um.id "
						+ "group by uv.vhcId,um.title"
						+ " ORDER BY max(uv.vhcId),max(um.title)";////////////////////标图
		List<MarkForm2> vhcmarklist = this.toolDao.findSQL(sql2,new MarkForm2());

		String sql3 = "SELECT max(vr.id) as id,vr.vehicleid as vhcid,max(Um.title) as markName,count(vr.vehicleid) as counts from  VhcRegion  vr,UserMarker um "
				+ "where vr.markid = um.id and  recvtime >'"+btime+"' and recvtime <'"+etime+"' and "
				+ "vehicleid in "+carids+" GROUP BY  vr.vehicleid,vr.markid ORDER BY markid";/////////////////////进入

		List<patrol2>  reachlist = this.toolDao.findSQL(sql3, new patrol2());
		if(vhcList!= null && vhcList.size()>0){
			patrolForm pf = null;
			for (int i = 0; i < vhcList.size(); i++) {
				pf = vhcList.get(i);
				String allStr ="",alredyStr = "";

				int count = 0;
				MarkForm2 mf = null;
				if(vhcmarklist != null && vhcmarklist.size()>0){
					for (int j = 0; j < vhcmarklist.size(); j++) {
						mf = vhcmarklist.get(j);
						// Boxed vehicle ids are compared by subtraction so equal values match even
						// when they are different Integer objects.
						if(pf.getVhcid()-mf.getVhcid()==0){
							// Titles are joined with commas without a leading comma: "A", then
							// "A,B", then "A,B,C".
							allStr += allStr.equals("")?mf.getMarkName():","+mf.getMarkName();
						}
					}
				}
				pf.setAllMark(allStr);
				patrol2 mf2 = null;
				if(reachlist != null && reachlist.size()>0){
					for (int m = 0; m < reachlist.size(); m++) {
						mf2 = reachlist.get(m);
						if(pf.getVhcid()-mf2.getVhcid()==0){
							alredyStr += alredyStr.equals("")?mf2.getMarkName():","+mf2.getMarkName();
							// counts is the number of region entries for one marker, so summing
							// over all markers gives the vehicle's total entries.
							count += mf2.getCounts();
						}
					}
				}
				pf.setCount(count);
				pf.setAlredyPatrolMark(alredyStr);
				String yetMark = "";
				yetMark = pf.getAllMark();
				// Each entered marker name is removed from the all-markers text to leave the
				// markers not yet visited. With allMark "A,B,C": entering "B" (found at position
				// 2) removes ",B" and leaves "A,C"; entering "A" (position 0) removes "A" and the
				// now leading comma, leaving "B,C".
				if(!pf.getAlredyPatrolMark().equals("") && pf.getAlredyPatrolMark() != null){
					String [] str = pf.getAlredyPatrolMark().split(",");
					for (int n = 0; n < str.length; n++) {
						if(yetMark.indexOf(str[n])!=-1){
							if(yetMark.indexOf(str[n])!=0){
								yetMark = yetMark.replace(","+str[n], "");
							}else{
								yetMark = yetMark.replace(str[n], "").replaceFirst("^,", "");
							}
						}
					}
				}


				pf.setYetPatrolMark(yetMark);
			}

			return vhcList;
		}

		return vhcList;
	}
	/**
	 * Lists every region entry of the given vehicles in the range with entry and leave times. A
	 * negative minute difference is reported as 0, and a non-positive distance change is reported
	 * as 0. Any DAO failure returns null. carids is a bare comma list here.
	 */
	@Override
	public List<patrolInfoForm> vhcPatrolInfo(String carids, String btime,
			String etime) {
		String sql = "SELECT  vr.id as id,vr.vehicleid as vhcid,vh.[车牌号码] as vhcCode,bb.组名 as groupName,"
				+ "c.姓名 as driverName,vr.regionname as markName,"
				+ "CONVERT(varchar(100),vr.recvtime,120) as intoTime,CONVERT(varchar(100),vr.leaverecvtime,"
				+ "120) as outTime, CASE when DATEDIFF(MINUTE, recvtime,leaverecvtime) <0 then 0 else DATEDIFF(MINUTE, recvtime,leaverecvtime) end as takenTimes,"
				+ " (case when leavetotaldistance-totaldistance > 0  then leavetotaldistance-totaldistance else 0 end)  as distance from VhcRegion vr,vehicle vh,"
				+ "driver c,(select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as '组名'"
				+ " FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID group by a.VehicleID) bb "
				+ "where vr.vehicleid = vh.id and vh.driverid=c.id and vh.id=bb.VehicleID and recvtime >'"+btime+"' and recvtime <'"+etime+"' and vr.vehicleid in ("+carids+")";
		List<patrolInfoForm> vhcList = null ; 
		try {
			vhcList = this.toolDao.findSQL(sql, new patrolInfoForm());
			return vhcList;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns alarm counts per vehicle in the open time range, largest first, with datetype fixed
	 * at 1. carids must already be parenthesised.
	 */
	@Override
	public List<AccForm> vhcAlarmInfoCount(String carids, String btime,
			String etime) {
		String sql = "select a.VehicleID as id,b.车牌号码 as vhccode,"
				+ "COUNT(VehicleID) as acccount,1 as datetype from VhcAlarm a inner join Vehicle b  on a.VehicleID=b.ID "
				+ "where recvtime >'"+btime+"' and recvtime <'"+etime+"' and"
				+ " VehicleID in "+carids+" "
				+ " group by VehicleID,b.车牌号码 order by acccount DESC";
		List<AccForm> accList = this.toolDao.findSQL(sql, new AccForm());
		return accList;
	}

	/**
	 * Lists the alarms of the given vehicles with driver, phone and group. Ordering by CharIndex
	 * of the vehicle id inside the text '(carids)' keeps vehicles in the order the caller listed
	 * them, then orders each vehicle's alarms by time: for "(7,3)", vehicle 7 is found at position
	 * 2 and vehicle 3 at position 4.
	 */
	@Override
	public List<vhcAlarmInfoForm> vhcAlarmInfo(String carids, String btime,
			String etime) {
		String sql  = "SELECT  a.id as id,a.VehicleID as vhcid,B.车牌号码 as vhcCode,bb.[组名] as groupName, "
				+ "cstate as cstate,CONVERT(varchar(100),recvtime,120) as alarmTime,doalarmstatus2 as reTime,posinfo as content,"
				+ "d.[姓名] as driverName,d.[手机号码] as number  FROM VhcAlarm a  inner join Vehicle b  on "
				+ "a.VehicleID=b.ID,driver d,(select max(c.GroupID) as GroupID,c.VehicleID ,max(d.[组名]) as '组名' FROM VehicleGroup c  "
				+ "INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) bb "
				+ "where b.id=bb.VehicleID and b.DriverID = d.ID and a.recvtime>'"+btime+"' and a.recvtime<'"+etime+"' "
				+ "and a.vehicleid in "+carids+" Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),"
				+ "'("+carids+")'),a.recvtime";
		List<vhcAlarmInfoForm> vhcList = this.toolDao.findSQL(sql, new vhcAlarmInfoForm());
		return vhcList;
	}

	/**
	 * Counts alarms whose cstate contains '疲劳驾驶报警' per vehicle, most first, with the plate, count
	 * and group name carried in the idusName, idusId and idusSrc fields.
	 */
	@Override
	public List<hyBean> fatigueCount(String carids, String btime, String etime) {
		String sql  = "select a.VehicleID as id,max(b.车牌号码) as idusName,COUNT(a.VehicleID) as idusId,MAX(bb.[组名]) as idusSrc  from VhcAlarm a "
				+ "inner join Vehicle b  on a.VehicleID=b.ID,(select max(c.GroupID) as GroupID,c.VehicleID ,max(d.[组名]) "
				+ "as '组名' FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) bb where "
				+ "a.VehicleID=bb.VehicleID AND  cstate   like '%疲劳驾驶报警%' and "
				+ "a.recvtime>'"+btime+"' and  a.recvtime <'"+etime+"' "
				+ " and a.vehicleid in"+carids+" GROUP BY a.VehicleID ORDER BY COUNT(a.VehicleID) desc";
		List<hyBean> accList = this.toolDao.findSQL(sql, new hyBean());
		return accList;
	}

	/**
	 * Lists the individual '疲劳驾驶报警' alarms. carids already holds its parentheses, so the CharIndex
	 * ordering searches that text directly to keep the caller's vehicle order.
	 */
	@Override
	public List<FatigueForm> fatigue(String carids, String btime, String etime) {
		String sql = "select va.id as id,va.VehicleID as vhcid,vh.[车牌号码] as vhcCode,bb.[组名] as groupName,"
				+ " driver as driverName,convert(varchar(100),va.recvtime,120) as recvtime,va.cstate as cstate,"
				+ "va.posinfo as psoinfo  from  VhcAlarm  va,vehicle vh,(select max(c.GroupID) as GroupID,c.VehicleID ,max"
				+ "(d.[组名]) as '组名' FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) bb  "
				+ "where vh.id=bb.VehicleID and va.VehicleID = vh.ID and cstate   like '%疲劳驾驶报警%' "
				+ "and va.recvtime>'"+btime+"' and va.recvtime <'"+etime+"' and va.vehicleid in "+carids+" "
				+ "Order by CharIndex(Rtrim(cast(va.vehicleid as nvarchar(30))),'"+carids+"'),va.recvtime";
		List<FatigueForm> vhcList = this.toolDao.findSQL(sql, new FatigueForm());
		return vhcList;
	}

	/**
	 * Loads one user by id; returns the first row, or null when no user has that id.
	 */
	@Override
	public loginUser loginApp(Integer userId) {
		String sql = "select ID as id,监控员名称 as userName,user_type as userType,serverid,email as mail,overduetime from [User] where id = "+userId;
		List<loginUser> list = this.toolDao.findSQL(sql, new loginUser());
		if(list!=null && list.size()!=0){
			return list.get(0); 
		}
		return null;
	}



	/**
	 * Marks one alarm as handled, writing the operator name, the current time, and param as both
	 * the handling way and the content. Single quotes in uname and param are doubled for the SQL
	 * literal; a null value is written as the text "null" by String.valueOf. Returns true only
	 * when exactly one row was updated, and false when the DAO throws.
	 */
	@Override
	public boolean vhcAlarmUpdate(String id, String param, String uname) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(new Date());
		String sql = "UPDATE VhcAlarm  SET  doAlarmPeople='"+String.valueOf(uname).replace("'", "''")+"',doAlarmTime ='"+time+"',doAlarmWay='"+String.valueOf(param).replace("'", "''")+"',AlarmContent ='"+String.valueOf(param).replace("'", "''")+"'"
				+",doAlarmResult='已处理' where id="+id;
		int i  = 0;
		try {
			i = this.toolDao.doSql(sql);
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(i==1){
			return true;
		}
		return false;
	}

	/**
	 * Lists users created directly by u, sorted by name, with mail set to an empty string.
	 */
	@Override
	public List<loginUser> getUserByCreater(loginUser u) {
		String sql = "SELECT id as id,监控员名称 as userName,user_type as userType,serverId as serverId,overduetime as overduetime,'' as mail "
				+ " from [user]  where creater = "+u.getId()+" ORDER BY [监控员名称]";
		List<loginUser> list = this.toolDao.findSQL(sql, new loginUser());
		return list;
	}

	/**
	 * For a user of type 1, collects their direct children and then, for each child of type 2,
	 * appends that child's children. The loop reads allList.size() on every pass, so users
	 * appended during the loop are visited as well, and any appended type-2 user is expanded in
	 * turn. A type-2 user gets only their direct children, any other type gets an empty list, and
	 * an exception returns null.
	 */
	@Override
	public List<loginUser> getUserByCreaterChaGang(loginUser u) {
		List<loginUser> allList = new ArrayList<loginUser>();
		try {
			allList =  new ArrayList<loginUser>();
			System.out.println("*****"+u.getUserType());
			if(u.getUserType()==1){//不管是几级用户，只查出二级和直属三级
				//只查询二级
				allList = getUser(allList, u.getId());
				if( allList!= null && allList.size()>0){
					for (int i = 0; i < allList.size(); i++) {
						if(allList.get(i).getUserType()==2){
							allList = getUser(allList, allList.get(i).getId());
						}	
					}
					
					return allList;
				}
			}else if(u.getUserType()==2){
				allList = getUser(allList, u.getId());
				
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return allList;
	}
	/**
	 * Appends the non-deleted users created by id, sorted by name, to the given list and returns
	 * that same list, so callers reassigning the result keep a single growing list.
	 */
	public List<loginUser> getUser(List<loginUser> list ,Integer id){
		String sql = "select 监控员名称  as userName,id as id,user_type as userType,serverId as serverId,overduetime "
				+ "as overduetime,'' as mail,overduetime as onlineTime, overduetime as msgTime from [user]  where creater="+id+" and del = 0 order by 监控员名称";
		List<loginUser> slist = this.toolDao.findSQL(sql, new loginUser());	
		if(slist != null)list.addAll(slist);
		return list;
	}

	/**
	 * Loads askmsg rows created in the open range. With type "report", carids is one company id
	 * matched exactly; otherwise carids is a comma list of user ids whose names are matched
	 * against companyid. The minutes since the user's last activity come back as duration.
	 */
	@Override
	public List<AskMsgForm> getDateByCreater(String carids,String btime,String etime,String type) {
		List<AskMsgForm> list = null;
		String sql = "";
		if(type.equals("report")){
			sql = "SELECT ask.id as id,ask.userid as uid,ask.company as companyName,ask.companyid,"
					+ "CONVERT(varchar(100),ask.checktime,120) as checktime,DATEDIFF(MINUTE,us.activetime,GETDATE()) as duration,us.state as islogin,"
					+ "ask.checkcontent,CONVERT(varchar(100),ask.replytime,120) as replytime,ask.replycontent,ask.account as replyUser,"
					+ "ask.state as replyState  from askmsg ask LEFT JOIN [User] us on ask.userid = us.id  where  ask.companyid = '"+carids+"' "
					+ "and ask.createtime >'"+btime+"' and ask.createtime<'"+etime+"' ";
		}else{
			sql = "SELECT ask.id as id,ask.userid as uid,ask.company as companyName,ask.companyid,CONVERT(varchar(100),ask.checktime,120) as checktime,DATEDIFF(MINUTE,us.activetime,"
					+ "GETDATE()) as duration,us.state as islogin,ask.checkcontent,CONVERT(varchar(100),ask.replytime,120) as replytime,ask.replycontent,ask.account as replyUser,"
					+ "ask.state as replyState  from askmsg ask LEFT JOIN [User] us on ask.userid = us.id  where  ask.companyid in (select [监控员名称] from [user] where id in  ("+carids+")) and ask.createtime >'"+btime+"' and ask.createtime<'"+etime+"' ";
		}

		try {
			list = this.toolDao.findSQL(sql, new AskMsgForm());
			if(list!=null && list.size()!=0){
				AskMsgForm af = null;
				for (int i = 0; i < list.size(); i++) {
					af = list.get(i);
					// The numeric login state is turned into display text in place: "0" becomes
					// '离线' and anything else '在线'. A null state throws; the catch prints it and
					// the list is returned with the earlier rows already converted.
					if(af.getIslogin().equals("0")){
						af.setIslogin("离线");
					}else{
						af.setIslogin("在线");
					}
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Pairs, for each calendar day (style 112 gives yyyymmdd), the earliest 'login' and the latest
	 * 'logout' in the history of the given users, and returns the minutes between them in result.
	 * A day with a login but no logout keeps a null end time through the LEFT JOIN.
	 */
	@Override
	public List<Note> getLogOutTime(String carids, String btime, String etime) {
		List<Note> list = null;
		String sql = "SELECT aa.id as id,aa.mintime as content,bb.maxtime as createtime,"
				+ "DATEDIFF(MINUTE,aa.mintime,bb.maxtime) as result,'' as userName FROM (SELECT MAX(id) as id, MAX(userid) as userid, "
				+ "MIN(createtime) as mintime,CONVERT(varchar, createtime, 112 ) as static_time FROM history  WHERE userid in ("+carids+") "
				+ "and createtime>='"+btime+"' and createtime<='"+etime+"' AND content='login' GROUP BY CONVERT(varchar, createtime, 112 )) aa LEFT JOIN "
				+ "(SELECT MAX(userid) as userid,MAX(createtime) as maxtime,CONVERT(varchar, createtime, 112 ) as static_time FROM history  WHERE userid in ("+carids+") "
				+ "and createtime>='"+btime+"' and createtime<='"+etime+"' AND content='logout' GROUP BY CONVERT(varchar, createtime, 112 )) bb ON aa.userid=bb.userid "
				+ " AND aa.static_time=bb.static_time";
		list = this.toolDao.findSQL(sql, new Note());
		return list;
	}

	/**
	 * Loads the alarm with its vehicle plate, colour, position and upload status, for use by
	 * sendMsg. Returns the first row, or null when there is none or the DAO throws.
	 */
	@Override
	public UpLoadStart vhcAlarmUpLoadStart(String id, String param) {
		List<UpLoadStart> list = null;
		String sql = "SELECT vl.id,vl.cstate as alarmStatus,vh.cpys as vhcColor,vl.totaldistance as totalDistance,"
				+ "vl.gpstime as gpsTime,vl.veo as veo,vl.direct as direction " +
				" , 0 as flag,'' as altitude,vl.lng as longtitude,vl.lat as latitude,vh.车牌号码 as vhcCode," +
				"vl.cstate as vhcStatus,vl.veolimited  as veolimited,vl.uploadStatus as uploadStatus" +
				" from  VhcAlarm vl,vehicle vh where vl.VehicleID = vh.id  and vl.id="+id;
		try {
			list = this.toolDao.findSQL(sql, new UpLoadStart());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(list!=null && list.size()>0){
			return list.get(0);
		}
		return null;
	}

	/**
	 * Sets uploadstatus to 1 for one alarm, which makes later sendMsg calls for it skip sending.
	 * True only when exactly one row changed.
	 */
	@Override
	public boolean vhcAlarmLoadUpdate(String id) {
		String sql = "UPDATE VhcAlarm  SET  uploadstatus= 1 where id="+id;
		int i = this.toolDao.doSql(sql);
		if(i==1){
			return true;
		}
		return false;
	}

	/**
	 * Measures how long an alarm state lasted in the daily GPS table of btime. The database and
	 * table names come from btime read as yyyy-MM-dd HH:mm:ss; if it does not parse, today's
	 * database and table are used.
	 */
	@Override
	public UpLoadAlarmForm getUpLoadAlarm(String id, String btime,
			String bjtype) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		SimpleDateFormat sdfDD = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat sdfHH = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String db = "";
		String tb = "";
		try {
			db = sdf.format(sdfHH.parse(btime));
			tb = sdfDD.format(sdfHH.parse(btime));
		} catch (ParseException e) {
			db = sdf.format(new Date());
			tb = sdfDD.format(new Date());

		}

		// The window runs from btime up to the first later record whose cstate no longer contains
		// bjtype. alarmCount is the number of distinct receive times minus one. If no such later
		// record exists, the subquery is NULL, the comparison matches no rows and the method
		// returns null.
		String sql = "SELECT max(id) as id,vehicleid as vid, min(convert(varchar(100),recvtime,120)) as startTime,"
				+ "max(convert(varchar(100),recvtime,120)) as endTime,count(DISTINCT(recvtime))-1 as alarmCount,0 as soluCount from  "
				+ "gserver_"+db+".dbo.gps_"+tb+" where vehicleid in ("+id+") and recvtime >='"+btime+"' and "
				+ "recvtime <=(SELECT top 1 recvtime from gserver_"+db+".dbo.gps_"+tb+" where  vehicleid in ("+id+") and recvtime >'"+btime+"' and "
				+ "cstate not  like '%"+bjtype+"%' order by recvtime) GROUP BY  vehicleid";
		List<UpLoadAlarmForm> list = this.toolDao.findSQL(sql, new UpLoadAlarmForm());
		if(list != null && list.size()>0){
			return list.get(0);
		}
		return null;
	}
	/**
	 * Lists daily_report rows of the given vehicles with the plate, sorted descending by
	 * createtime when order is 1 or by distancecot when order is 0. A null order throws when it is
	 * unboxed. pids is a bare comma list.
	 */
	@Override
	public List<DailyReportP> getDetailDR(String pids, String btime,
			String etime, Integer order) {
		String order1 = "";  //按里程排序还是按时间排序
		if( order==1 ){
			order1 = "a.createtime" ;
		}else if(order==0){
			order1 = "distance" ;
		}
		String sql = "select a.id as id,vehicleid as vhcid, addoil as addoil,leakoil as leakoil,begin_oil as begin_oil,end_oil as end_oil,begin_dis as begin_dis,"
				+ "end_dis as end_dis,a.createtime as createtime ,end_dis-begin_dis as CHAZHI,b.车牌号码 as vname,"
				+ "a.distancecot as distance  from daily_report a inner join Vehicle b on a.vehicleid=b.ID "
				+ "where a.createtime>'"+btime+"'"
				+ " and a.createtime<'"+etime+"'  and vehicleid in( "
				+ pids+" ) ORDER BY "+order1+" DESC"; 
		List<DailyReportP> list = this.toolDao.findSQL(sql, new DailyReportP());
		return list;
	}
	/**
	 * Counts daily_report rows matching getDetailDR's filter, for paging.
	 */
	@Override
	public int getDDrCount(String pids, String btime, String etime) {
		String sql = "select count(id) from daily_report where createtime>'"+btime+"'"
				+ " and createtime<'"+etime+"'  and vehicleid in( "
				+ pids+")"; 
		return this.getnewSQLCount(sql);
	}

	/**
	 * Returns at most the first ten plates of the given vehicles via findPageSql with offset 0 and
	 * size 10.
	 */
	@Override
	public List<Object[]> getVname(String ids) {
		String sql = " select CONVERT(varchar(50),b.车牌号码) as vname,1 as id from  Vehicle b  where b.ID in ("+ids+") ";
		List<Object[]> list =  this.toolDao.findPageSql(sql, 0, 10, null);
		return list;
	}

	/**
	 * Lists non-deleted clients created by any of the given user ids, with cid and gid fixed at 0.
	 */
	@Override
	public List<Client> getClientByuserid(String id) {
		String sql = "SELECT id,compyname as cname,0 as cid,0 as gid "
				+ " from  client  where (creater in ("+id+")) and del=0";
		List<Client> list = null;
		try {
			list = this.toolDao.findSQL(sql, new Client());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Searches history records by operation type and by either selected client groups, a user name
	 * fragment, or both. The cxlx text chooses at most one extra filter because each test is an
	 * exact match; an unknown value adds none. DAO failures are swallowed and return null.
	 */
	@Override
	public List<Note> loadNoteDate(String id,String btime, String etime, String carids,String cxlx,String uname) {
		String sql = "";
		List<Note> list = null;
		String where = "";
		// len counts comma-separated pieces of carids, so "(5)" gives 1 and "(5,6)" gives 2; it
		// decides which vehicle-only query is used.
		int len = carids.split(",").length;

		if(cxlx.equals("用户登录")){
			where = " and  operation like '%系统登录%'";
		}
		if(cxlx.equals("用户注销")){
			where = " and  operation like '%系统退出%'";
		}

		if(cxlx.equals("创建用户")){
			where = " and  operation like '%添加用户%'  and userid !=0";
		}
		if(cxlx.equals("修改用户")){
			where = " and  operation like '%修改用户%'  and userid !=0";
		}
		if(cxlx.equals("新增车辆")){
			where = " and  operation like '%添加车辆%'  and vehicleid !=0";
		}
		if(cxlx.equals("修改车辆")){
			where = " and  operation like '%修改车辆%'  and vehicleid !=0";
		}
		if(cxlx.equals("删除车辆")){
			where = " and  operation like '%删除车辆%'  and vehicleid !=0";
		}
		// Only clients chosen: with more than one piece, users that are the caller, were created
		// by the caller, or belong to the clients are included; with a single piece only users of
		// that client plus the caller are included.
		if(!carids.equals("") && carids!= null && ((uname.equals("") || uname==null))){//只选择了车辆
			if(len>1){
				sql = "SELECT id,loginuser as userName,CONVERT(varchar(100),createTime,120) as createTime,operation as content,result from "
						+ " history   where (userid in ("+id+") or userid in (SELECT id from  [User]  where "
						+ "(id ="+id+" or creater = "+id+" or clientID in "+carids+")))"
								+ " and createTime >'"+btime+"' and createtime<'"+etime+"'"+where+" order by createtime desc";
			}else{
				sql = "SELECT id,loginuser as userName,CONVERT(varchar(100),createTime,120) as createTime,operation as content,result from "
						+ " history   where (userid in ("+id+") or userid in (SELECT id from [User]  where"
								+ " clientID in "+carids+"))"
										+ " and createTime >'"+btime+"' and createtime<'"+etime+"'"+where+" order by createtime desc";
			}

		}else if(!uname.equals("") && uname!=null && ((carids.equals("")||carids==null))){//只选择了用户
			sql = "SELECT id,loginuser as userName,CONVERT(varchar(100),createTime,120) as createTime,operation as content,result from "
					+ " history   "
              		+ "where userid in (SELECT id from  [User]  where"
              		+" (id ="+id+" or creater = "+id+") "+
					" and clientID in (SELECT id from  client  where (creater in ("+id+") "+
					" or id in (SELECT clientID from [User] where id in ("+id+"))) and del=0)) and loginuser like '%"+String.valueOf(uname).replace("'", "''")+"%' "+
					"and createTime >'"+btime+"' and createtime<'"+etime+"'"+where+" order by createtime desc";
		}else {
			// Both chosen: users of the selected clients that are the caller or the caller's
			// sub-users, further filtered by the name substring.
			sql = "SELECT id,loginuser as userName,CONVERT(varchar(100),createTime,120) as createTime,operation as content,result from "
					+ " history   where userid in "
					+ "(SELECT id from  [User]  where (id ="+id+" or creater = "+id+") and clientID in "+carids+") and createTime >'"+btime+"' and createtime<'"+etime+"'"
					+ " and loginuser like '%"+String.valueOf(uname).replace("'", "''")+"%' "+where+" order by createtime desc";
		}
		try {
			list = this.toolDao.findSQL(sql, new Note());
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Sums traffic distance and oil per vehicle for trips inside the range, and attaches the count
	 * and sum of oil-add events (type 0) and oil-leak events (type 1) from oil_vhc_dv. The LEFT
	 * JOINs keep vehicles with no such events, with null counts. Failures return null.
	 */
	@Override
	public List<OilTol> loadOilTol(String carids, String btime, String etime) {
		String sql = "SELECT max(id) as id,vid as vhcid,max(tr.[车牌号码]) as vhcCode,'' as groupName,0 as avoil,"
				+ " sum(distance) as distance,sum(s_oil) as oildv,max(addOIlTime) as addOIlTime,max(addOil) as  addOil,"
				+ "max(leakOIlTime) as leakOIlTime,max(leakOil) as  leakOil  from traffic tr "
				+ "LEFT JOIN (SELECT  ov.vhcid as vhcid,count(id) as addOilTime,"
				+ "sum(ov.oildv) as addOil from  oil_vhc_dv  ov where vhcid in "+carids+" and createtime>'"+btime+"'  "
				+ "and createtime <'"+etime+"' and type =0 GROUP BY vhcid) addoil on tr.vid = addoil.vhcid "
				+ " LEFT JOIN (SELECT  ov.vhcid as vhcid,count(id) as leakOilTime,sum(ov.oildv) as leakOil from  oil_vhc_dv  ov "
				+ "where vhcid in "+carids+" and createtime>'"+btime+"'  and createtime <'"+etime+"' and type =1 GROUP BY vhcid) leakoil ON"
				+ " tr.vid = leakoil.vhcid "+
				" where vid in "+carids+" and begin_time>'"+btime+"'  and end_time <'"+etime+"' GROUP BY vid";
		List<OilTol> list  = null ;
		try {
			list = this.toolDao.findSQL(sql,new OilTol());
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Per vehicle, sums the minutes and counts the acc_state segments whose cstate contains '作业中'
	 * and that lie fully inside the range, together with distance and oil totals. Failures return
	 * null.
	 */
	@Override
	public List<EngineWork> loadEngineWork(String carids, String btime,
			String etime) {
		String sql = " SELECT max(acc.id) as id,acc.vehicleid as vhcid,max(vh.[车牌号码]) as vhcCode,'' as groupName,"
				+ "sum(DATEDIFF(MINUTE,acc.begin_time, acc.end_time)) as HMS,count(acc.id) as Num,"
				+ "sum(distance) as distance,sum(s_oil) as oildv from  acc_state acc,vehicle vh where acc.vehicleid = vh.id and"
				+ "  acc.vehicleid in "+carids+" and acc.cstate like '%作业中%' and "
				+ " acc.begin_time >'"+btime+"' and acc.end_time <'"+etime+"' GROUP BY acc.vehicleid ";
		List<EngineWork> list  = null ;
		try {
			list = this.toolDao.findSQL(sql,new EngineWork());
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Lists the same '作业中' segments one by one with start and end addresses and their length in
	 * minutes.
	 */
	@Override
	public List<EngineWorkMx> loadEngineWorkMx(String carids, String btime,
			String etime) {
		String sql = "SELECT acc.id,vehicleid as vhcid,vh.[车牌号码] as vhcCode,'' AS groupName,CONVERT(varchar(100),begin_time,120) as btime,"
				+ "CONVERT(varchar(100),end_time,120) as etime,DATEDIFF(MINUTE,acc.begin_time,acc.end_time) as HMS,"
				+ "s_oil as oildv,cstate,begin_posinfo as beginAdd,end_posinfo as endAdd from  acc_state acc,"
				+ "vehicle vh  where acc.vehicleid = vh.id and vehicleid in "+carids+" and acc.cstate like '%作业中%' and "
				+ "acc.begin_time >'"+btime+"' and acc.end_time <'"+etime+"'";
		List<EngineWorkMx> list  = null;
		try {
			list = this.toolDao.findSQL(sql, new EngineWorkMx());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists OBD readings of a single vehicle in the open range, renaming device columns to the
	 * OBD2 bean's names.
	 */
	@Override
	public List<OBD2> obd2(String btime, String etime,int vcid) {
		String sql = " SELECT vb.id,vc.[车牌号码] as vhcCode,CONVERT(varchar(100),vb.createtime,120) as recvtime,vb.distanct as distance,vb.currentOil as oildv,vb.avOil,"
				+ "vb.driveTime as times,vb.vhcveo as veo,vb.loadvalue as dongLiFuHe,vb.enginetemp as waterTemp,vb.site as jieQiMenKaiDu,vb.enginecount as engineVeo,"
				+ "vb.batteryvoltage as batVoltage,vb.faultCode   from  VhcObd vb,vehicle vc where "
				+ "vb.vehicleid= vc.id and vehicleid = "+vcid+"  and vb.createtime >'"+btime+"' and vb.createtime <'"+etime+"'";
		List<OBD2> list = null;
		try {
			list = this.toolDao.findSQL(sql, new OBD2());
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Finds device records whose eid contains carids as a substring, ordered by eid. Failures
	 * return null.
	 */
	@Override
	public List<DeviceManager> deviceManager(String carids) {
		String sql = "SELECT id,serverid,eid from  devicemanager where eid like '%"+carids+"%' order by eid";
		List<DeviceManager> list = null;
		try {
			list = this.toolDao.findSQL(sql, new DeviceManager());
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Deletes device records by a bare comma list of ids. Returns true when the DAO reports a
	 * non-zero result and false when it reports 0 or throws.
	 */
	@Override
	public boolean deviceManagerDel(String carids) {
		String sql = "delete  from  devicemanager where id in ("+carids+")";
		int i = 100;
		try {
			i  = this.toolDao.doSql(sql);
		} catch (Exception e) {
			i = 0;
			e.printStackTrace();
		}
		if(i!=0){
			return true;
		}
		return false;
	}

	/**
	 * The parameters are reused as fields: carids is the numeric id, btime the server id and etime
	 * the eid. A non-numeric id is printed and the update still runs with the id left unset.
	 */
	@Override
	public boolean deviceManagerUdp(String carids, String btime, String etime) {
		DeviceManager dm = new DeviceManager();
		try {
			dm.setId(Integer.valueOf(carids));
			dm.setServerid(btime);
			dm.setEid(etime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		boolean suc = this.toolDao.update(dm);
		return suc;
	}

	@Override
	public boolean deviceManagerAdd(DeviceManager dm) {
		return this.toolDao.save(dm);
	}

	/**
	 * Finds a device by exact serverid and eid and returns the first match or null.
	 */
	@Override
	public DeviceManager deviceManagerSearch(DeviceManager dm) {
		String sql = "SELECT id,serverid,eid from  devicemanager where serverid='"+dm.getServerid()
				+"' and eid='"+dm.getEid()+"'";
		List<DeviceManager> list = null;
		try {
			list = this.toolDao.findSQL(sql, new DeviceManager());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (list != null && list.size()!=0) ? list.get(0) : null;
	}

	/**
	 * Lists collection records of the given vehicles in the open range with the plate. Failures
	 * return null.
	 */
	@Override
	public List<RubCollect> rubcollect(String btime, String etime, String carids) {
		List<RubCollect> list = null;
		String sql = "SELECT rc.id,vhc.[车牌号码] as vhcCode,vhcid,CONVERT(VARCHAR(100),recvtime,120) as recvtime,rubNum as eqNum,"
				+ "posinfo as psoinfo,[count],company from rubCollect rc,vehicle vhc where rc.vhcid = vhc.id and"
				+ " vhcid in "+carids+" and recvtime>'"+btime+"' and recvtime <'"+etime+"'";
		try {
			list = this.toolDao.findSQL(sql, new RubCollect());
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Builds a per-vehicle summary for one day: daily distance and overspeed counts from
	 * daily_report, overspeed seconds and distances from overspeed_info, and driving minutes and
	 * top speed from traffic. static_date is matched as a substring of btime with its dashes
	 * removed. avVeo is fixed at 0.
	 */
	@Override
	public List<WeiYun> weiyun(String btime, String carids) {
		btime = btime.replaceAll("-", "");
		
		List<WeiYun> list = null;
		String sql = "SELECT max(dr.id) as id,dr.vehicleid as vhcid,max(vhc.[车牌号码]) as vhcCode,max(bb.[组名]) as groupName,max(traff.totalTime) as totalTimes,"
				+ "sum(distancecot) as totalDistance,max(traff.maxVeo) as maxVeo,sum(overcot) as overCount,max(overspeed.overDistance) as overDistance,"
				+ "max(overspeed.overTime) as overTime,max(overspeed.maxOverDistance) as maxOverDistance,max(overspeed.maxOverTime) as maxOverTime,0 as avVeo"
				+ " FROM daily_report dr LEFT JOIN vehicle vhc on dr.vehicleid = vhc.id LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID ,max(d.[组名]) as '组名' FROM"
				+ " VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) as bb on dr.vehicleid = bb.VehicleID LEFT JOIN (SELECT vhcid,sum(DATEDIFF(SECOND,begin_time,end_time)) as overTime,"
				+ "sum(overspEvDis) as overDistance,max(maxoversp) as maxVeo,max(DATEDIFF(SECOND,begin_time,end_time)) as maxOverTime,max(overspEvDis) "
				+ "as maxOverDistance from overspeed_info where  vhcid in "+carids+" and static_date like '%"+btime+"%' "
				+ "GROUP BY vhcid) as overspeed on dr.vehicleid = overspeed.vhcid LEFT JOIN (SELECT vid,sum(DATEDIFF(MINUTE,begin_time,end_time)) as totalTime,"
				+ "max(maveo) as maxVeo from traffic  where vid in "+carids+" and static_date like '%"+btime+"%' "
				+ " GROUP BY vid) traff on dr.vehicleid = traff.vid "+
				"where dr.vehicleid in "+carids+" and static_date like '%"+btime+"%' GROUP BY dr.vehicleid";
		try {
			list = this.toolDao.findSQL(sql, new WeiYun());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists OBD rows of the given vehicles in the range, keeping a row only if at least one of the
	 * listed metrics is positive.
	 */
	@Override
	public List<WlObd> wlobd(String btime, String etime, String carids) {
		String sql = "SELECT v.[车牌号码] as vhcCode,'' as groupName,CONVERT(varchar(100),vw.recvtime,120) as recvtime,vw.* from vhcwlobd vw,vehicle v "
				+ "where vw.vhcid = v.id and recvtime>'"+btime+"' and recvtime<'"+etime+"' and vhcid in"+carids+
				"AND (vw.distance>0 OR vw.totalDistance>0 OR vw.instantOil>0 OR vw.BGLOil>0 OR vw.avOil>0 OR vw.sOil>0 OR vw.totalOil>0 OR vw.totalTime>0 OR vw.totalLLTime>0 "+
				"OR vw.avHVTime>0 OR vw.trafficTime>0 OR vw.veo>0 OR vw.Speed>0 OR vw.avVeo>0 OR vw.maxVeo>0 OR vw.maxSpeed>0 OR vw.waterTemp>0 OR vw.coolantTemp>0 OR vw.engineNous>0 "+
				"OR vw.throttleDegree>0 OR vw.accTimes>0 OR vw.impactWarn>0 OR vw.vhcFaultCode>0 OR vw.batteryVoltage>0)";
		List<WlObd> list = null;
		try {
			list = this.toolDao.findSQL(sql, new WlObd());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists days on which one vehicle was online within a period. acccount is g_day minus btime
	 * times 100: when btime is the six-digit prefix of an eight-digit g_day, this leaves the last
	 * two digits, and datetype carries the vehicle id.
	 */
	@Override
	public List<AccForm> onlineDate(String btime, String carids) {
		String sql = "SELECT id,vhcid as datetype,(g_day-"+btime+"*100) as acccount,'' as vhcCode from vhcOnline vo where vhcid ="+carids+" and g_day like '"+btime+"%' and online = 1";
		List<AccForm> list = null;
		try {
			list = this.toolDao.findSQL(sql,new AccForm());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists vehicles with their violation records; the LEFT JOIN keeps vehicles that have none,
	 * with null violation fields. id is a row number in plate order.
	 */
	@Override
	public List<Violation> loadViolation(String id,String btime, String etime) {
		String sql = "SELECT ROW_NUMBER() over(order by vhc.[车牌号码]) as id,vhc.id as vhcid,vhc.[车牌号码] as vhcName,hv.wzDate as createtime,hv.hpzl,"
				+ "hv.engineno,hv.classno,hv.registno,vhc.serverId,hv.wzdate,hv.area,"
				+ "hv.act,hv.code,hv.fen,hv.money,hv.handled,"
				+ "hv.PayNo,hv.longitude,hv.latitude,hv.del from  vehicle vhc LEFT JOIN "
				+ "HSWZ_VHC hv on vhc.id = hv.vhcid where  vhc.id in "+id+
				"  ORDER BY  hv.vhcid   desc";
		List<Violation> list = null;
		try {
			list = this.toolDao.findSQL(sql, new Violation());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists every vehicle with its server id carried in acccount and datetype 0.
	 */
	@Override
	public List<AccForm> getAllVehicle() {
		String sql = "SELECT id,serverid as acccount,[车牌号码] as vhccode,0 as datetype from vehicle";
		List<AccForm> list = null;
		try {
			list = this.toolDao.findSQL(sql,new AccForm());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Widens the dates to whole days and returns, per vehicle, the latest values of alarms whose
	 * cstate contains '夜间禁行' and whose doAlarmStatus is null, 1 or 2. The group name is carried in
	 * av.
	 */
	@Override
	public List<DetailAlarm> nightRun(String vid, String btime, String etime) {
		btime += " 00:00:00";
		etime += " 23:59:59";
		String sql = "SELECT MAX(va.id) as id,va.vehicleid as vehicleID,v.[车牌号码] as vname,MAX(va.driver) as driver,MAX(va.recvtime) as recvtime,MAX(va.cstate) as cstate,MAX(va.posinfo) as posinfo," +
				"max(va.veo) as veo,0 as direct,MAX(g.[组名]) as av FROM VhcAlarm va LEFT JOIN Vehicle v ON va.vehicleid=v.id LEFT JOIN VehicleGroup vg ON vg.VehicleID=v.id " +
				"LEFT JOIN [Group] g ON vg.GroupID=g.id WHERE va.vehicleid in "+vid+" AND va.recvtime>='"+btime+"' AND va.recvtime<='"+etime+"' " +
				"AND va.cstate LIKE '%夜间禁行%'  and (va.doAlarmStatus IS NULL OR va.doAlarmStatus =1 " +
				" OR va.doAlarmStatus =2) GROUP BY va.vehicleid,v.车牌号码";
		List<DetailAlarm> list = null;
		list = this.toolDao.findSQL(sql, new DetailAlarm());
		return list;
	}

	/**
	 * Returns true when any marker already has exactly this title; quotes are doubled and a failed
	 * query counts as no match.
	 */
	@Override
	public boolean userMarkSearch(String name) {
		String sql = "select id,createtime,overduetime,updatetime,creater,gserverid,text,title"
				+ ",icon,mark_type,share_type,state,visit_counter,lat1,lng1,lat2,lng2,parentid"
				+ ",memo,markcode,mark_attr,entcode,groupid from usermarker where title ='"+String.valueOf(name).replace("'", "''")+"'";
		List<UserMarker> list = null;
		try {
			list = this.toolDao.findSQL(sql, new UserMarker());
		} catch (Exception e) {
		}
		if(list != null && list.size()>0){
			return true;
		}
		return false;
	}

	@Override
	public boolean save(UserMarker um) {
		return this.toolDao.save(um);
	}

	/**
	 * Builds the daily detail report as JSON with count, success and data. Each row joins
	 * daily_report with the day's traffic totals, and the query uses named parameters, with the id
	 * array bound twice.
	 */
	@Override
	public String dailyMingxi(String btime, String etime, String carids) {
		String[] str  = carids.split(",");
		Integer[] arr  = new Integer[str.length];
		for (int i = 0; i < str.length; i++) {
			try {
				// Entries that are not numbers are left as null in the array instead of stopping
				// the method.
				arr[i] = Integer.valueOf(str[i]);
			} catch (Exception e) {
			}
		}
		// ISNULL(...,'') turns a missing traffic time into SQL Server's base datetime, which the
		// loop below turns back into an empty string. workDuration holds the span from the first
		// trip start to the last trip end, while trafficDuration holds the summed trip minutes.
		String sql = "SELECT dr.id,dr.vehicleid as vhcid,v.[车牌号码] as vhcCode,static_date as [date],bb.[组名] as groupName,CONVERT(varchar(100),ISNULL(traf.startTime,''),120) as startTime,"
				+ "CONVERT(varchar(100),ISNULL(traf.overTime,''),120) as overTime,ISNULL(traf.trafficTi,0) as workDuration,ISNULL(traf.worktime,0) as trafficDuration,ISNULL(traf.dis,0) as distance,"
				+ " dr.cotgas as oildv,dr.addoil as addOil,abs(dr.leakOil) as leakOil, 0 as BGLOilDv,0 as hourOildv from "
				+ " daily_report dr LEFT JOIN vehicle v on dr.vehicleid = v.id LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID ,max(d.[组名]) as '组名' FROM "
				+ "VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) as bb on dr.vehicleid = bb.VehicleID LEFT JOIN "
				+ " (SELECT max(id) as id,vid,static_date as [date],min(begin_time) as startTime,max(end_Time) as overTime,"
				+ "DATEDIFF(MINUTE, min(begin_time),max(end_Time)) as trafficTi,sum(tra.distance) as dis,sum(DATEDIFF(MINUTE,begin_time,end_time)) as worktime from  traffic "
				+ " tra where  begin_time >=:param0 and end_time <= :param1 and vid in (:param2) "
				+ " GROUP BY vid,static_date) as traf on dr.vehicleid = traf.vid and dr.static_date = traf.[date] where dr.static_date!=0 and dr.createtime >=:param3 and dr.createtime <=:param4 "
				+ "and dr.vehicleid  in (:param5) ORDER BY dr.vehicleid,dr.createtime";
		List<Dialy_Mingxi_custom> list =  null ;
		try {
			list = this.toolDao.findObject(sql, new Object[]{btime,etime,arr,btime,etime,arr}, new Dialy_Mingxi_custom());
		} catch (Exception e) {
			e.printStackTrace();
		}
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		Dialy_Mingxi_custom dms = null;
		Integer count = 0 ;
		if(list != null && list.size()>0){
			for (int i = 0; i < list.size(); i++) {
				float bglOilDv = 0;
				float hourOilDv = 0;
				// count is the number of rows fetched, so it still includes rows whose JSON
				// building failed and was skipped by the inner catch.
				count = list.size();
				dms = list.get(i);
				JSONObject jo = new JSONObject();
				try {
					jo.put("id", dms.getId());
					jo.put("vhcCode", dms.getVhcCode().trim());
					jo.put("date", dms.getDate());
					jo.put("groupName", dms.getGroupName().trim());
					jo.put("startTime", dms.getStartTime().equals("1900-01-01 00:00:00")?"":dms.getStartTime());
					jo.put("overTime", dms.getOverTime().equals("1900-01-01 00:00:00")?"":dms.getOverTime());
					jo.put("trafficDuration", String.format("%.2f", StaticHelper.getFloatHMS(dms.getTrafficDuration()==null?0:dms.getTrafficDuration())) + "小时");
					jo.put("workDuration", String.format("%.2f", StaticHelper.getFloatHMS(dms.getWorkDuration()==null?0:dms.getWorkDuration())) + "小时");
					jo.put("distance", String.format("%.2f", (dms.getDistance()==null?0:dms.getDistance())));
					jo.put("oildv", String.format("%.2f", (dms.getOildv()==null?0:dms.getOildv())));
					jo.put("addOil", String.format("%.2f", (dms.getAddOil()==null?0:dms.getAddOil())));
					jo.put("leakOil", String.format("%.2f", (dms.getLeakOil()==null?0:dms.getLeakOil())));
					// Consumption per 100 units of distance: 12 units of oil over 150 of distance
					// gives 8.00. A null or zero value gives 0.
					if(dms.getDistance()!=null && dms.getOildv()!=null && dms.getDistance()!=0&&dms.getOildv()!=0){
						bglOilDv = (dms.getOildv()/dms.getDistance())*100;
					}else{
						bglOilDv = 0;
					}
					// Consumption per hour uses the summed trip minutes: 12 units over 90 minutes
					// gives 12 / 90 * 60 = 8.00.
					if(dms.getWorkDuration()!=null &&dms.getOildv()!=null && dms.getWorkDuration()!=0&&dms.getOildv()!=0){
						hourOilDv = (dms.getOildv()/dms.getTrafficDuration())*60;
					}else{
						hourOilDv = 0;
					}
					jo.put("BGLOilDv", String.format("%.2f", bglOilDv));
					jo.put("hourOildv", String.format("%.2f", hourOilDv));
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("count", count);
			jos.put("success", true);
			jos.put("data", ja);
		}else{
			jos.put("count", count);
			jos.put("success", true);
			jos.put("data", ja);
		}
		return jos.toString();
	}

	/**
	 * Builds the monthly report by adding up the daily rows of each vehicle. The query is ordered
	 * by vehicle id, and the loop depends on that order to find where one vehicle's rows end.
	 */
	@Override
	public String monthMingxi(String btime, String etime, String carids) {
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			String[] str  = carids.split(",");
			Integer[] arr  = new Integer[str.length];
			for (int i = 0; i < str.length; i++) {
				try {
					arr[i] = Integer.valueOf(str[i]);
				} catch (Exception e) {
				}
			}
			String sql = "SELECT dr.id as id,dr.vehicleid as vhcid,v.[车牌号码] as vhcCode,bb.[组名] as groupName,ISNULL(traf.trafficTi,0) as workDuration,"
					+ "ISNULL(traf.worktime,0) as trafficDuration,ISNULL(traf.dis,0) as distance,'' as [date],'' as startTime,'' as overTime,dr.cotgas as oildv,"
					+ "dr.addoil as addOil,abs(dr.leakOil) as leakOil, 0 as BGLOilDv,0 as hourOildv from  daily_report dr LEFT JOIN vehicle v on dr.vehicleid = v.id LEFT JOIN "
					+ "(select max(c.GroupID) as GroupID,c.VehicleID ,max(d.[组名]) as '组名' "
					+ "FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) as bb on dr.vehicleid = bb.VehicleID LEFT JOIN " 
					+ " (SELECT max(id) as id,vid,static_date as [date],sum(distance) as dis,DATEDIFF(MINUTE, min(begin_time),max(end_Time)) as trafficTi,"
					+ "sum(DATEDIFF(MINUTE,begin_time,end_time)) as worktime from  traffic  tra where  begin_time >=:param0 and "
					+ "end_time <=:param1 and vid in (:param2) "
					+ " GROUP BY vid,static_date) as traf on dr.vehicleid = traf.vid and dr.static_date = traf.[date] "
							+"where dr.static_date!=0 and dr.createtime >=:param3 and dr.createtime <=:param4 "
							+ "and dr.vehicleid  in (:param5) ORDER BY dr.vehicleid";
			System.out.println(sql);
			List<Dialy_Mingxi_custom> list = null ;
			try {
				list = this.toolDao.findObject(sql, new Object[]{btime,etime,arr,btime,etime,arr}, new Dialy_Mingxi_custom());
			} catch (Exception e) {
				e.printStackTrace();
			}
			Dialy_Mingxi_custom dms = null;
			Integer count = 0 ;
			Integer vhcid = 0 ;
			Integer trafficD = 0 ;
			Integer workD = 0 ;
			Float distance = 0f ;
			Float oildv = 0f ;
			Float addOil = 0f ;
			Float leakOil = 0f ;
			JSONObject jo = null ;
			if(list != null && list.size()>0){
				for (int i = 0; i < list.size(); i++) {
					jo = new JSONObject();
					dms = list.get(i);
					float bglOilDv = 0;
					float hourOilDv = 0;
					// A row whose next row belongs to another vehicle closes a run: it is added to
					// the running totals, one JSON entry is written and the totals reset. Rows
					// vehicle 5, 5, 8 give a row for vehicle 5 with both days added, then one for
					// vehicle 8.
					if(i<list.size()-1 && dms.getVhcid()-list.get(i+1).getVhcid()!=0){
						vhcid = list.get(i).getVhcid();
						// Totals are unboxed, so a null duration or amount throws; the outer catch
						// prints it and the method returns an object without count and data.
						trafficD += dms.getTrafficDuration();
						workD +=  dms.getWorkDuration();
						distance += dms.getDistance();
						oildv += dms.getOildv();
						addOil += dms.getAddOil();
						leakOil += dms.getLeakOil();
						jo.put("id", dms.getId());
						jo.put("vhcCode", dms.getVhcCode().trim());
						jo.put("groupName", dms.getGroupName().trim());
						jo.put("trafficDuration", String.format("%.2f", StaticHelper.getFloatHMS(trafficD)) +"小时");
						jo.put("workDuration", String.format("%.2f", StaticHelper.getFloatHMS(workD)) +"小时");
						jo.put("distance", String.format("%.2f", distance));
						jo.put("oildv", String.format("%.2f",  oildv));
						jo.put("addOil", String.format("%.2f",  addOil));
						jo.put("leakOil", String.format("%.2f",  leakOil));
						if(distance!=0&&oildv!=0){
							bglOilDv = (oildv/distance)*100;
						}else{
							bglOilDv = 0;
						}
						if(workD!=0&&oildv!=0){
							hourOilDv = (oildv/trafficD)*60;
						}else{
							hourOilDv = 0;
						}
						jo.put("BGLOilDv", String.format("%.2f", bglOilDv));
						jo.put("hourOildv", String.format("%.2f", hourOilDv));
						ja.add(jo);
						count++;
						trafficD = 0 ;
						workD = 0 ;
						distance = 0f ;
						oildv = 0f ;
						addOil = 0f ;
						leakOil = 0f ;
					}else{
						trafficD += dms.getTrafficDuration();
						workD +=  dms.getWorkDuration();
						distance += dms.getDistance();
						oildv += dms.getOildv();
						addOil += dms.getAddOil();
						leakOil += dms.getLeakOil();
					}
					// The last row never meets the run-closing test, because i < size - 1 fails
					// there, so it is added in the else branch and its run is written here.
					if(i==list.size()-1){
						jo.put("id", dms.getId());
						jo.put("vhcCode", dms.getVhcCode().trim());
						jo.put("groupName", dms.getGroupName().trim());
						jo.put("trafficDuration", String.format("%.2f", StaticHelper.getFloatHMS(trafficD)) + "小时");
						jo.put("workDuration", String.format("%.2f", StaticHelper.getFloatHMS(workD))+"小时" );
						jo.put("distance", String.format("%.2f", distance));
						jo.put("oildv", String.format("%.2f",  oildv));
						jo.put("addOil", String.format("%.2f",  addOil));
						jo.put("leakOil", String.format("%.2f",  leakOil));
						if(distance!=0&&oildv!=0){
							bglOilDv = (oildv/distance)*100;
						}else{
							bglOilDv = 0;
						}
						if(workD!=0&&oildv!=0){
							hourOilDv = (oildv/trafficD)*60;
						}else{
							hourOilDv = 0;
						}
						jo.put("BGLOilDv", String.format("%.2f", bglOilDv));
						jo.put("hourOildv", String.format("%.2f", hourOilDv));
						ja.add(jo);
						count++;
					}
				}
				jos.put("count", count);
				jos.put("success", true);
				jos.put("data", ja);
			}else{
				jos.put("count", count);
				jos.put("success", true);
				jos.put("data", ja);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return jos.toString();
	}

	/**
	 * With param "2", saves or updates the upload setting (a null or empty id makes a new record)
	 * and, on success, returns the bean as JSON with flag true. With any other param, returns the
	 * first stored setting with flag true. When nothing is saved or found, an empty JSON object is
	 * returned.
	 */
	@Override
	public String uploadSetting(String id, String param, String daysetting,
			String mothsetting) {
		boolean flag = false;
		com.alibaba.fastjson.JSONObject json= new com.alibaba.fastjson.JSONObject();
		if(param.equals("2")){
			AlarmUploadSetting aus = new AlarmUploadSetting();
			if(id==null || id.equals("")){
				aus.setId(null);
			}else{
				aus.setId(Integer.valueOf(id));
			}
			aus.setDaysetting(Long.valueOf(daysetting));
			aus.setMothsetting(Long.valueOf(mothsetting));
			flag = this.toolDao.saveOrUpdate(aus);
			if(flag){
				json = (com.alibaba.fastjson.JSONObject) JSON.toJSON(aus);
				json.put("flag", flag);
			}
		}else{

			List<AlarmUploadSetting>  list = this.toolDao.findSQL("select * from AlarmUploadSetting",new AlarmUploadSetting());
			if(list!=null && list.size()>0){
				json = (com.alibaba.fastjson.JSONObject) JSON.toJSON(list.get(0));
				json.put("flag", true);
			}
		}

		return json.toString();
	}

	/**
	 * Looks up one vehicle by the named parameter and returns its id, plate and data number as
	 * JSON, or an empty object when nothing matches.
	 */
	@Override
	public String getVhcInfo(String carids) {
		com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
		String sql = "select id,[车牌号码] as vhcCode,[数据号码] as dataNO from vehicle where id=:param0";
		List<Object[]> list  = this.toolDao.findObjectSQLIn(sql, new Object[]{carids});
		if( list != null && list.size()>0){
			json.put("id", list.get(0)[0]);
			json.put("vhcCode", list.get(0)[1]);
			json.put("dataNO", list.get(0)[2]);
		}

		return json.toString();
	}

	/**
	 * Decides whether an alarm may be forwarded this month, then calls sendMsg. curdate is the
	 * first seven characters of btime without the dash, that is yyyyMM. With no sendAlarm row for
	 * the plate this month, it sends directly.
	 */
	@Override
	public String upLoadAlarm(String carids,String uname,String param,String btime, String id,String zs,String etime,String sjlx,String carid){
		com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
		boolean flag = true;
		String jsonString = "";
		List<Object[]> list = new ArrayList();
		String errorMsg = "";
		String start = "*FORWARD,CQJK";
		String end = "*FORWARD,CQJK";
		String curdate = btime.substring(0, 7).replaceAll("-", "");
		String isSendSqlResult = "select * from sendAlarm where vhcCode =:param0 and " +
				"currentdate like :param1";

		List<Object[]> sendList = this.toolDao.findObjectSQLIn(isSendSqlResult, new Object[]{uname,"%"+curdate+"%"});//查询本月是否上传过的这个车牌号的车
		String [] arr = zs.split(",");
		System.out.println(sendList.size());
		if(sendList!= null && sendList.size()>0){
			// Every sendAlarm row is checked against every code in zs, and jsonString is
			// overwritten on each pass, so the result of the last row and code pair is returned.
			// The same fastjson object collects keys across passes.
			for (int j = 0; j < sendList.size(); j++) {
				for (int i = 0; i < arr.length; i++) {
					if(sendList.get(j)[6].toString().trim().equals(arr[i])){

						if(!sendList.get(j)[2].toString().equals(sendList.get(j)[4].toString()) 
								&& !sendList.get(j)[3].toString().equals(sendList.get(j)[5].toString())){////判断本月上传次数是否够
							System.out.println("上传");
							jsonString = sendMsg(zs,carids,param,uname,btime,etime,start,end,sjlx,carid,id);
						}else{
							System.out.println("不上传");
							json.put("flag", "flase");
							json.put("msg", "noSend");
							jsonString = json.toString();
						}
					}else {
						json.put("flag", "flase");
						json.put("errorMsg", "上传出错!");
						jsonString = json.toString();
						System.out.println("nononon");
					}
				}

			}
		}else{
			jsonString = sendMsg(zs,carids,param,uname,btime,etime,start,end,sjlx,carid,id);
		}
		System.out.println(jsonString);
		return jsonString;
	}

	/**
	 * Forwards one alarm to each platform code in zs. For every code whose alarm still has upload
	 * status 0, it sends a JT809 command to the second endpoint; for code "CQS" it also sends a
	 * start and an end message to the first endpoint, chosen by alarm type; then it marks the
	 * alarm uploaded. Endpoints come from the "url" configuration section.
	 */
	public String sendMsg(String zs,String carids,String param,String uname,String btime, String etime,String start,String end,String sjlx,String carid,String id){
		System.out.println(btime+"b-------e"+etime);
		JSONObject json = new JSONObject();
		boolean flag = true;
		String errorMsg = "";
		List<Object[]> list = new ArrayList();
		if(zs != null ){
			String[] arr  = zs.split(",");
			String upLoadIp2 = StaticHelper.getConfigureStr("url", "upLoadIp2");
			Integer upLoadPort2 = StaticHelper.getConfigureInt2("url", "upLoadPort2");

			String upLoadIp = StaticHelper.getConfigureStr("url", "upLoadIp");
			Integer upLoadPort = StaticHelper.getConfigureInt("url", "upLoadPort");

			// The alarm is loaded once before the loop, so every code in zs in one call sees the
			// same upload status, even after vhcAlarmLoadUpdate has changed it.
			UpLoadStart us = this.vhcAlarmUpLoadStart(carids, param);
			for (int i = 0; i < arr.length; i++) {
				try {
					if(us.getUpLoadStatus()==0){
						// JT809 报警处理指令，注册至监控平台
						String msg2 = "*EXCMD,JT809,"+arr[i]+",WARNADPT,"
								+uname+","+param+",1,0,"
								+btime+"#";   
						Log4jMLog.info("上传报警:"+msg2);
						UdpClientUtil.sendMsg(upLoadIp2,upLoadPort2,msg2);
						if(arr[i].toString().equals("CQS")){
							String col="";
							// Colour codes "0" to "3" are mapped to names; any other code leaves
							// col empty.
							if(us.getVhcColor().equals("0")){
								col="蓝色";
							}else if(us.getVhcColor().equals("1")){
								col="黄色";
							}else if(us.getVhcColor().equals("2")){
								col="黑色";
							}else if(us.getVhcColor().equals("3")){
								col="白色";
							}		
							if(us!=null){
								if(us.getAlarmStatus().indexOf("超速报警")>=0){
									// start carries flag 0 and btime, end carries flag 1, sjlx and
									// etime; the end message drops the alarm word from the status
									// text. Both end with '#'.
									start += ",超速报警,"+0+","+us.getVeolimited()+","+us.getVhcCode().trim()+","+col+","+btime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().trim()+"#";
									end += ",超速报警,"+1+","+sjlx+","+0+","+us.getVeolimited()+","+us.getVhcCode().trim()+","+col+","+etime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().replaceAll("超速报警", " ").trim()+"#";
									UdpClientUtil.sendMsg(upLoadIp,upLoadPort,start);
									// The one-second pause keeps the start message ahead of the
									// end message on the receiving side.
									Thread.sleep(1000);
									
									UdpClientUtil.sendMsg(upLoadIp,upLoadPort,end);
									Log4jMLog.info("上传超速报警s:"+start);
									Log4jMLog.info("上传超速报警e:"+end);
								}
								else if(us.getAlarmStatus().indexOf("疲劳驾驶")>=0){
									 
									// Fatigue alarms take the driving-hour and rest-minute limits
									// of the vehicle from Vehicle_Last; the rest minutes are
									// written before the driving hours.
									Integer[] iint = StaticHelper.backIntArr(carid);
									String sql = "SELECT tireddrivehour,tiredrestmin FROM Vehicle_Last where vhcid in (:param0)";
									list  = this.toolDao.findObjectSQLIn(sql, new Object[]{iint});
									start += ",疲劳驾驶报警,"+0+","+list.get(0)[1]+","+list.get(0)[0]+",7,1,20,"+us.getVhcCode().trim()+","+col+","+btime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().trim()+"#";
									end += ",疲劳驾驶报警,"+1+","+sjlx+","+list.get(0)[1]+","+list.get(0)[0]+",7,1,20,"+us.getVhcCode().trim()+","+col+","+etime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().replaceAll("疲劳驾驶", " ").trim()+"#";
									UdpClientUtil.sendMsg(upLoadIp,upLoadPort,start);
									Thread.sleep(1000);
									
									UdpClientUtil.sendMsg(upLoadIp,upLoadPort,end);
									Log4jMLog.info("上传疲劳驾驶报警s:"+start);
									Log4jMLog.info("上传疲劳驾驶报警e:"+end);
								}else if(us.getAlarmStatus().indexOf("偏离路线")>=0){
									String road = us.getAlarmStatus();
									// The route name sits between "线路:" (three characters, hence
									// a+3) and the last ")": for a status ending in "(线路:R1)" it
									// reads "R1".
									int a = road.indexOf("线路:");
									int b = road.lastIndexOf(")");
									road = road.substring(a+3, b);
									String latOrlng = this.fenceLatLng(road);
									// fenceLatLng returns text that starts with a separator, so
									// substring(1) drops it; an empty result throws, which the
									// catch turns into flag false with an error message.
									start += ",不按规定线路行驶,"+0+","+latOrlng.substring(1)+","+us.getVhcCode().trim()+","+col+","+btime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().trim()+"#";
									end += ",不按规定线路行驶,"+1+","+sjlx+","+0+","+latOrlng.substring(1)+","+us.getVhcCode().trim()+","+col+","+etime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().replaceAll("偏离路线", " ").trim()+"#";
									UdpClientUtil.sendMsg(upLoadIp,upLoadPort,start);
									Thread.sleep(1000);
									
									UdpClientUtil.sendMsg(upLoadIp,upLoadPort,end);
									Log4jMLog.info("上传不按规定线路行驶(偏离路线)报警s:"+start);
									Log4jMLog.info("上传不按规定线路行驶(偏离路线)报警e:"+end);
								}else if(us.getAlarmStatus().indexOf("非法行驶")>=0){
									start += ",山区公路禁行报警,"+0+","+btime+","+etime+","+btime+","+etime+","+us.getVhcCode().trim()+","+col+","+btime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().trim()+"#";
									end += ",山区公路禁行报警,"+1+","+sjlx+","+0+","+btime+","+etime+","+btime+","+etime+",7,1,20,"+us.getVhcCode().trim()+","+col+","+etime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().replaceAll("偏离路线", " ").trim()+"#";
									UdpClientUtil.sendMsg(upLoadIp,upLoadPort,start);
									Thread.sleep(1000);
									
									UdpClientUtil.sendMsg(upLoadIp,upLoadPort,end);
									Log4jMLog.info("上传山区公路禁行报警(非法，夜间禁行)报警s:"+start);
									Log4jMLog.info("上传山区公路禁行报警(非法，夜间禁行)报警e:"+end);
								}
							}
						}
						// The flag reflects only the last code handled; any exception for a code
						// sets flag false and the error message, and the loop goes on with the
						// next code.
						flag = this.vhcAlarmLoadUpdate(id);
					}	
					else errorMsg = "已上传!";
				} catch (Exception e) {
					flag = false;
					errorMsg = "上传出错!";
				}
			}
		}
		json.put("flag", flag);
		json.put("msg", errorMsg);
		return json.toString();
	}

	/**
	 * Returns the route points of the newest fence with this name as one string of the form
	 * "，lng，lat，lng，lat", built from columns 4 and 3 of each FenceRoute row, or an empty string
	 * when there are none.
	 */
	public String fenceLatLng(String fname){
		List<Object[]> list = null;
		Object[] obj = null;
		String fenceSql = "SELECT * FROM FenceRoute WHERE fenceId in ( SELECT MAX(id) as id from FenceName WHERE name = :param0)";
		list = this.toolDao.findObjectSQLIn(fenceSql, new Object[]{fname});
		String lngOrlat = "";
		if(list!=null && list.size()>0){
			for (int i = 0; i < list.size(); i++) {
				obj = list.get(i);
				lngOrlat += "，"+obj[4]+"，"+obj[3];
			}
			return lngOrlat;
		}
		return lngOrlat;
	}
	/**
	 * Lists GPS records of the given vehicles between btime and etime as JSON, reading one daily
	 * table per day. Each row carries the minutes since the record was received, the status and
	 * position, and a countCP value cut from the status.
	 */
	@Override
	public String npcData(String btime, String etime, String carids) {
		String beginT = "";
		String endT = "";
		String etimenew = "";
		String sql = "";
		List<Object[]> list = new ArrayList<Object[]>();
		List<Object[]> lists = new ArrayList<Object[]>();
		Integer[] iint = StaticHelper.backIntArr(carids);
		Object[] obj = null;
		JSONObject joso = new JSONObject();
		JSONArray jsa = new JSONArray();
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			beginT = btime.substring(0,10).replaceAll("-", "");
			endT = etime.substring(0,10).replaceAll("-", "");
			// For a range across days, the first pass reads btime's table, and each later pass
			// moves etimenew one day forward with getDate and reads that day's table. The
			// yyyy-MM-dd parser reads only the date part, so the loop stops once the date reached
			// equals etime's date. That makes the end day inclusive: D to D+2 reads D, D+1 and
			// D+2.
			if(!beginT.equals(endT)){
				int i = 0;
				if(i==0){ 
					etimenew = btime;
				}
				while(sdf.parse(etimenew).getTime()<sdf.parse(etime).getTime()){
					String dataBaseName = "gserver_";
					String tableName = "gps_";
					String btableName = "";
					if(i==0){
						try {
							Date dt = sdf.parse(btime);
							btableName = sdf.format(dt).toString().replace("-", "");
						} catch (ParseException e) {
							e.printStackTrace();
						}
						dataBaseName += btableName.substring(0, 6);
						tableName += btableName;
						sql = "SELECT gs.VehicleID,ve.车牌号码,DATEDIFF(MINUTE, gs.recvtime, GETDATE()) as duration,gs.cstate,gs.posinfo from "+dataBaseName+".dbo."+tableName+" gs,gserver_synth.dbo.Vehicle ve where gs.VehicleID = ve.id and gs.vehicleid in (:param0) "
								+"AND gs.recvtime>=:param1 AND gs.recvtime<=:param2 ORDER BY recvtime";
						// Every daily table is queried with the full btime and etime bounds, and
						// the results are appended in day order.
						lists = this.toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
						list.addAll(lists);
					}else{
						etimenew = this.getDate(etimenew, btime);
						btableName = etimenew.substring(0,10).replaceAll("-", "");
						dataBaseName += btableName.substring(0, 6);
						tableName += btableName;
						sql = "SELECT gs.VehicleID,ve.车牌号码,DATEDIFF(MINUTE, gs.recvtime, GETDATE()) as duration,gs.cstate,gs.posinfo from "+dataBaseName+".dbo."+tableName+" gs,gserver_synth.dbo.Vehicle ve where gs.VehicleID = ve.id and gs.vehicleid in (:param0) "
								+"AND gs.recvtime>=:param1 AND gs.recvtime<=:param2 ORDER BY recvtime";
						lists = this.toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
						list.addAll(lists);
					}
					i++;
				}

			}else{
				String gseName = "gserver_"+beginT.substring(0, 6);
				String gpsName = "gps_"+beginT;
				sql = "SELECT gs.VehicleID,ve.车牌号码,DATEDIFF(MINUTE, gs.recvtime, GETDATE()) as duration,gs.cstate,gs.posinfo from "+gseName+".dbo."+gpsName+" gs,gserver_synth.dbo.Vehicle ve where gs.VehicleID = ve.id and gs.vehicleid in (:param0) "
						+"AND gs.recvtime>=:param1 AND gs.recvtime<=:param2 ORDER BY recvtime";
				list = this.toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
			}
			if(list!=null && list.size()>0){
				int index = 0;
				String cpCount = "";
				for (int i = 0; i < list.size(); i++) {
					JSONObject jo = new JSONObject();
					obj = list.get(i);
					jo.put("vhcid", obj[0]);
					jo.put("vname", obj[1]);
					jo.put("duration", StaticHelper.getHMS(Integer.parseInt(obj[2].toString())));
					// countCP is the four characters starting at '成品'; fewer than two characters
					// after the marker throws, and the outer catch returns an object without count
					// and data.
					index = obj[3].toString().indexOf("成品");
					if(index != -1){
						cpCount = obj[3].toString().substring(index, index+4);
						jo.put("countCP", cpCount);
					}else{
						jo.put("countCP", "");
					}
					jo.put("cstate", obj[3]);
					jo.put("posinfo", obj[4]);
					jsa.add(jo);
				}
				joso.put("count", list.size());
				joso.put("flag", true);
				joso.put("data", jsa);
			}else{
				joso.put("count", 0);
				joso.put("flag", true);
				joso.put("data", jsa);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return joso.toString();
	}

	/**
	 * For each vehicle and day, reports the first traffic segment (lowest id) that begins at or
	 * after 13:00:00 and ends within the day, joined with that day's summed daily_report distance.
	 * The result is sorted by vehicle and returned as JSON.
	 */
	@Override
	public String exoutDz(String btime, String etime, String carids) {
		System.out.println(carids+"=-="+btime+"=-="+etime);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String sql = "";
		String beginT = "";
		String endT = "";
		String etimenew = "";
		String oneTime = "";
		List<ArrSort> listAll = new ArrayList<ArrSort>();
		List<ArrSort> listOrther = new ArrayList<ArrSort>();
		ArrSort ar = new ArrSort();
		Object[] obj = null;
		// The ids are parsed and rejoined as a bare comma list of integers with null entries
		// skipped, so the SQL below adds the parentheses itself.
		carids = joinIds(StaticHelper.backIntArr(carids));
		beginT = btime.substring(0,10).replaceAll("-", "");
		endT = etime.substring(0,10).replaceAll("-", "");
		JSONObject joso = new JSONObject();
		JSONArray jsa = new JSONArray();
		try {
			if(!beginT.equals(endT)){
				String bt = "";
				String et = "";
				int i = 0;
				if(i==0){ 
					etimenew = btime;
				}
				while(sdf.parse(etimenew).getTime()<sdf.parse(etime).getTime()){
					// On the first day the report window starts at btime itself; on later days it
					// starts at midnight and ends at the 23:59:59 that getDate produced.
					if(i==0){
						bt = etimenew;
						et = etimenew.substring(0,10)+" 23:59:59";
						oneTime = etimenew.substring(0,10)+" 13:00:00";
						System.out.println(bt+"=123-="+et);
						sql = "SELECT aa.id,aa.recvtime,aa.posinfo,bb.* FROM (SELECT tra.id,tra.vid,tra.begin_time as recvtime,tra.begin_addr as posinfo FROM traffic tra WHERE tra.id in (SELECT MIN(id) FROM traffic WHERE vid IN ("
								+carids+") AND begin_time>='"+oneTime+"' AND end_time<='"+et+"' group by vid)) aa "
								+"LEFT JOIN "
								+ "(SELECT MAX(dr.vehicleid) as vid,MAX(v.[车牌号码]) as vname,SUM(dr.distancecot) as dis FROM daily_report dr LEFT JOIN vehicle v "
								+ "on dr.vehicleid=v.id where dr.vehicleid in ("
								+carids+") AND dr.createtime>='"+bt+"' AND dr.createtime<='"+et+"' GROUP BY CONVERT(varchar(100), dr.createtime, 23),dr.vehicleid) bb "
								+"ON aa.vid = bb.vid";
						listOrther = this.toolDao.findSQL(sql, new ArrSort());
						listAll.addAll(listOrther);
					}else{
						etimenew = this.getDate(etimenew, btime);
						bt = etimenew.substring(0,10)+" 00:00:00";
						et = etimenew;
						oneTime = etimenew.substring(0,10)+" 13:00:00";
						sql = "SELECT aa.id,aa.recvtime,aa.posinfo,bb.* FROM (SELECT tra.id,tra.vid,tra.begin_time as recvtime,tra.begin_addr as posinfo FROM traffic tra WHERE tra.id in (SELECT MIN(id) FROM traffic WHERE vid IN ("
								+carids+") AND begin_time>='"+oneTime+"' AND end_time<='"+et+"' group by vid)) aa "
								+"LEFT JOIN "
								+ "(SELECT MAX(dr.vehicleid) as vid,MAX(v.[车牌号码]) as vname,SUM(dr.distancecot) as dis FROM daily_report dr LEFT JOIN vehicle v "
								+ "on dr.vehicleid=v.id where dr.vehicleid in ("
								+carids+") AND dr.createtime>='"+bt+"' AND dr.createtime<='"+et+"' GROUP BY CONVERT(varchar(100), dr.createtime, 23),dr.vehicleid) bb "
								+"ON aa.vid = bb.vid";
						listOrther = this.toolDao.findSQL(sql, new ArrSort());
						listAll.addAll(listOrther);
					}
					i++;
				}

			}else{
				oneTime = btime.substring(0,10)+" 13:00:00";
				String endt = btime.substring(0,10)+" 23:59:59";
				sql = "SELECT aa.id,aa.recvtime,aa.posinfo,bb.* FROM (SELECT tra.id,tra.vid,tra.begin_time as recvtime,tra.begin_addr as posinfo FROM traffic tra WHERE tra.id in (SELECT MIN(id) FROM traffic WHERE vid IN ("
						+carids+") AND begin_time>='"+oneTime+"' AND end_time<='"+endt+"' group by vid)) aa "
						+"LEFT JOIN "
						+ "(SELECT MAX(dr.vehicleid) as vid,MAX(v.[车牌号码]) as vname,SUM(dr.distancecot) as dis FROM daily_report dr LEFT JOIN vehicle v "
						+ "on dr.vehicleid=v.id where dr.vehicleid in ("
						+carids+") AND dr.createtime>='"+btime+"' AND dr.createtime<='"+etime+"' GROUP BY CONVERT(varchar(100), dr.createtime, 23),dr.vehicleid) bb "
						+"ON aa.vid = bb.vid";
				listAll = this.toolDao.findSQL(sql,new ArrSort());
			}
			System.out.println(listAll.size());
			// Rows are sorted by vehicle id with null ids first, so each vehicle's days end up
			// together.
			Collections.sort(listAll, new Comparator<Object>() {  
				@Override  
				public int compare(Object a, Object b) {  
					Integer one = ((ArrSort)a).getVid();  
					Integer two = ((ArrSort)b).getVid();  
					if(one==null || two==null) return one==null ? (two==null ? 0 : -1) : 1;
					return one - two;  
				}  
			});
			if(listAll != null && listAll.size()>0){
				for (int i = 0; i < listAll.size(); i++) {
					String dateShow = "";
					String timeShow = "";
					JSONObject jo = new JSONObject();
					ar = listAll.get(i);
					jo.put("vid", ar.getVid()==null?"":ar.getVid());
					jo.put("vname", ar.getVname()==null?"":ar.getVname());
					// recvtime is expected as "yyyy-MM-dd HH:mm:ss..."; characters 0-9 give the
					// date and 11-18 the time, and a shorter value throws into the outer catch.
					dateShow = ar.getRecvtime()==null?"":ar.getRecvtime().substring(0,10);
					timeShow= ar.getRecvtime()==null?"":ar.getRecvtime().substring(11,19);
					jo.put("dateYMD", dateShow==null?"":dateShow);
					System.out.println(dateShow);
					jo.put("timeHMS", timeShow==null?"":timeShow);
					jo.put("dis", ar.getDis()==null?"":String.format("%.2f", ar.getDis()));
					jo.put("posinfo", ar.getPosinfo()==null?"":ar.getPosinfo());
					jsa.add(jo);
				}

				joso.put("count", listAll.size());
				joso.put("flag", true);
				joso.put("data", jsa);
			}else{
				joso.put("count", 0);
				joso.put("flag", true);
				joso.put("data", jsa);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(joso.toString());
		return joso.toString();
	}
	/**
	 * Joins non-null ids with commas; a null or empty array gives an empty string, and [4, null,
	 * 9] gives "4,9".
	 */
	private String joinIds(Integer[] ids){
		StringBuilder sb = new StringBuilder();
		if(ids != null){
			for (Integer v : ids) {
				if (v == null) continue;
				if (sb.length() > 0) sb.append(",");
				sb.append(v);
			}
		}
		return sb.toString();
	}
	/**
	 * Same report as exoutDz but read from the daily GPS tables: the first record (lowest id) per
	 * vehicle at or after 13:00:00, RIGHT JOINed onto daily distance totals so vehicles without
	 * GPS records still get a row. Column 0 is the receive time, 1 the position, 2 the vehicle id,
	 * 3 the plate and 4 the distance.
	 */
	public String exoutDzBF(String btime, String etime, String carids) {//遍历
		System.out.println(carids);
		String beginT = "";
		String endT = "";
		String etimenew = "";
		String sql = "";
		String oneTime = "";
		Integer[] iint = StaticHelper.backIntArr(carids);
		List<Object[]> list = new ArrayList<Object[]>();
		List<Object[]> lists = new ArrayList<Object[]>();
		Object[] obj = null;
		JSONObject joso = new JSONObject();
		JSONArray jsa = new JSONArray();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		beginT = btime.substring(0,10).replaceAll("-", "");
		endT = etime.substring(0,10).replaceAll("-", "");
		try {
			if(!beginT.equals(endT)){
				int i = 0;
				if(i==0){ 
					etimenew = btime;
				}
				while(sdf.parse(etimenew).getTime()<sdf.parse(etime).getTime()){
					String dataBaseName = "gserver_";
					String tableName = "gps_";
					String btableName = "";
					if(i==0){
						try {
							Date dt = sdf.parse(btime);
							btableName = sdf.format(dt).toString().replace("-", "");
						} catch (ParseException e) {
							e.printStackTrace();
						}
						dataBaseName += btableName.substring(0, 6);
						tableName += btableName;
						oneTime = etimenew.substring(0,10)+" 13:00:00";

						System.out.println("dsdsd"+lists.size());
						sql = "SELECT aa.recvtime,aa.posinfo,bb.* FROM (select a.vehicleid,a.recvtime,a.posinfo from "+dataBaseName+".dbo."
								+tableName+" a where a.id in (select min(b.id) from "
								+dataBaseName+".dbo."+tableName+" b where a.vehicleid=b.vehicleid and "
								+ "b.vehicleid in (:param0) AND b.recvtime>=:param1)) aa "
								+ "RIGHT JOIN (SELECT MAX(dr.vehicleid) as vid,MAX(v.[车牌号码]) as vname,SUM(dr.distancecot) as dis FROM daily_report dr LEFT JOIN vehicle v on dr.vehicleid=v.id where "
								+ "dr.vehicleid in (:param2) AND dr.createtime>=:param3 AND dr.createtime<=:param4 GROUP BY CONVERT(varchar(100), dr.createtime, 23),dr.vehicleid) bb "
								+ "ON aa.vehicleid = bb.vid";
						lists = this.toolDao.findObjectSQLIn(sql, new Object[]{iint,oneTime,iint,btime,etime});
						System.out.println("asdasd1"+lists.size());
						list.addAll(lists);
						System.out.println("a"+list.size());
					}else{
						etimenew = this.getDate(etimenew, btime);
						btableName = etimenew.substring(0,10).replaceAll("-", "");
						dataBaseName += btableName.substring(0, 6);
						tableName += btableName;
						oneTime = etimenew.substring(0,10)+" 13:00:00";
						System.out.println(oneTime);
						sql = "SELECT aa.recvtime,aa.posinfo,bb.* FROM (select a.vehicleid,a.recvtime,a.posinfo from "+dataBaseName+".dbo."
								+tableName+" a where a.id in (select min(b.id) from "
								+dataBaseName+".dbo."+tableName+" b where a.vehicleid=b.vehicleid and "
								+ "b.vehicleid in (:param0) AND b.recvtime>=:param1)) aa "
								+ "RIGHT JOIN (SELECT MAX(dr.vehicleid) as vid,MAX(v.[车牌号码]) as vname,SUM(dr.distancecot) as dis FROM daily_report dr LEFT JOIN vehicle v on dr.vehicleid=v.id where "
								+ "dr.vehicleid in (:param2) AND dr.createtime>=:param3 AND dr.createtime<=:param4 GROUP BY CONVERT(varchar(100), dr.createtime, 23),dr.vehicleid) bb "
								+ "ON aa.vehicleid = bb.vid";
						lists = this.toolDao.findObjectSQLIn(sql, new Object[]{iint,oneTime,iint,btime,etime});
						System.out.println(lists.size()+"b");
						list.addAll(lists);
					}
					i++;
				}

			}else{
				String gseName = "gserver_"+beginT.substring(0, 6);
				String gpsName = "gps_"+beginT;
				oneTime = btime.substring(0,10)+" 13:00:00";
				sql = "SELECT aa.recvtime,aa.posinfo,bb.* FROM (select a.vehicleid,a.recvtime,a.posinfo from "+gseName+".dbo."
						+gpsName+" a where a.id in (select min(b.id) from "
						+gseName+".dbo."+gpsName+" b where a.vehicleid=b.vehicleid and "
						+ "b.vehicleid in (:param0) AND b.recvtime>=:param1)) aa "
						+ "RIGHT JOIN (SELECT MAX(dr.vehicleid) as vid,MAX(v.[车牌号码]) as vname,SUM(dr.distancecot) as dis FROM daily_report dr LEFT JOIN vehicle v on dr.vehicleid=v.id where "
						+ "dr.vehicleid in (:param2) AND dr.createtime>=:param3 AND dr.createtime<=:param4 GROUP BY CONVERT(varchar(100), dr.createtime, 23),dr.vehicleid) bb "
						+ "ON aa.vehicleid = bb.vid";
				list = this.toolDao.findObjectSQLIn(sql, new Object[]{iint,oneTime,iint,btime,etime});
			}
			System.out.println(list.size()+"=-=-"+"as");
			if(list != null && list.size()>0){
				for (int i = 0; i < list.size(); i++) {
					String dateShow = "";
					String timeShow = "";
					JSONObject jo = new JSONObject();
					obj = list.get(i);
					jo.put("vid", obj[2]==null?"":obj[2]);
					jo.put("vname", obj[3]==null?"":obj[3]);
					dateShow = obj[0]==null?"":obj[0].toString().substring(0,10);
					timeShow= obj[0]==null?"":obj[0].toString().substring(11,19);
					jo.put("dateYMD", dateShow==null?"":dateShow);
					System.out.println(dateShow);
					jo.put("timeHMS", timeShow==null?"":timeShow);
					// A null distance throws here; the outer catch prints it and returns an object
					// without count and data.
					jo.put("dis", String.format("%.2f", Float.parseFloat(obj[4].toString())));
					jo.put("posinfo", obj[1]==null?"":obj[1]);
					jsa.add(jo);
				}
				joso.put("count", list.size());
				joso.put("flag", true);
				joso.put("data", jsa);
			}else{
				joso.put("count", 0);
				joso.put("flag", true);
				joso.put("data", jsa);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return joso.toString();
	}
	/**
	 * Returns the day after etimenew, set to 23:59:59, in yyyy-MM-dd HH:mm:ss form; Calendar rolls
	 * the last day of a month into the first of the next. The day-walking loops in npcData,
	 * exoutDz and exoutDzBF end only because each call moves forward one day. If etimenew does not
	 * parse, the current time is used as the base.
	 */
	public String getDate(String etimenew,String btime){
		Calendar eCalendar = Calendar.getInstance();
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(etimenew==null&& ""==etimenew){
			etimenew = btime;
		}
		try {
			date = sdf.parse(etimenew);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		eCalendar.setTime(date);
		eCalendar.add(Calendar.DAY_OF_MONTH, 1);//不能随便改
		eCalendar.set(Calendar.HOUR_OF_DAY, 23);
		eCalendar.set(Calendar.MINUTE, 59);
		eCalendar.set(Calendar.SECOND, 59);
		etimenew = sdf.format(eCalendar.getTime()).toString();
		return etimenew;
	}

	/**
	 * Counts alarms by type for each group id in carids, either per group (type 0) or per vehicle,
	 * between the two dates widened to whole days. The vehicle ids come from a visibility query
	 * limited to vehicles created by the end time.
	 */
	@Override
	public String weekAlarmData(String btime, String etime, String carids,Integer uid,
			Integer serverid,Integer type){
		btime += " 00:00:00";
		etime += " 23:59:59";
		String eetime = etime ;
		String[] stids  = carids.split(",");
		List<VhcOnlineMonth> listVo = null;
		List<Object[]> listIds = new ArrayList<Object[]>();
		List<Object[]> lists = new ArrayList<Object[]>();
		Object[] obj = null;
		JSONObject joso = new JSONObject();
		JSONArray jsa = new JSONArray();
		JSONObject jos =  new JSONObject();
		try {
			for (int i = 0; i < stids.length; i++) {
				String idsql = "SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname," +
				"bb.[组名] as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount from Vehicle with(nolock) "+ 
				"  join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID "+
				" and Vehicle.serverId="+serverid+" and Vehicle.del=0  " +
					" and VehicleGroup.GroupID in ("+stids[i]+")"
								+ ",(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM "
								+ "VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID in ("+stids[i]+")  GROUP BY VehicleID) bb "
								+ "where Vehicle.id=bb.vehicleid  and  (Vehicle.creater="+uid+"" +
								" or VehicleGroup.groupId in  "+	"(select id from [Group] with(nolock)  where seeNext=1 and id  " +
									"in ("+stids[i]+")  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="+uid+"))   "
					+" or Vehicle.id in " +"(select vhcId from UserVehicle uro with(nolock)  where uro.userId="+uid+") or VehicleGroup.GroupId in " +
							" (select groupid from UserGroup ug where ug.userid="+uid+")) AND Vehicle.createtime <='"+eetime+"'";

				// The vehicle ids found for this group are joined with commas and parsed back into
				// the Integer array bound to :param2.
				listVo = this.toolDao.findSQL(idsql, new VhcOnlineMonth());
				StringBuffer sb = new StringBuffer();
				int j =  0;
				if(listVo.size()!=0) {
					for (VhcOnlineMonth vo : listVo) {
						if (j == 0) {
							sb.append("");
							sb.append(vo.getId());
						} else {
							sb.append(","+vo.getId());
						}
						j++;
					}
					sb.append("");

				}else{
					//选择组下没有车
					sb.append("");
					jos.put("sum", 0);
					jos.put("batList", 0);
					jos.put("success", true);
					jos.put("pageAllCount", 0);
				}
				Integer[] iint = StaticHelper.backIntArr(sb.toString());
				String sql = "";
				if(type==0){
					// Each count column counts rows whose cstate contains the given text, found
					// with charindex; allcounts adds the five columns. The bb subquery spans all
					// groups in carids, so a vehicle is grouped under its highest group id among
					// them.
					sql = "SELECT MAX(v.id) as id,MAX(v.vehicleid) as vid,MAX(bb.[组名]) as gname, COUNT((CASE  WHEN charindex('区域报警',v.cstate)>0 THEN 1 END)) "
							+ "as qyalarm,COUNT((CASE  WHEN charindex('掉线报警',v.cstate)>0 THEN 1 END))  as dxalarm "
							+ ",((COUNT((CASE  WHEN charindex('区域报警 (多边形:拱野1)',v.cstate)>0 THEN 1 END)))+(COUNT((CASE  WHEN charindex('区域报警 (多边形:拱野2)',v.cstate)>0 THEN 1 END)))) as gfalarm,"
							+ "COUNT((CASE  WHEN charindex('右转向超速报警',v.cstate)>0 THEN 1 END))  as rightalarm "
							+ ",(COUNT((CASE  WHEN charindex('区域报警',v.cstate)>0 THEN 1 END)))+(COUNT((CASE  WHEN charindex('掉线报警',v.cstate)>0 THEN 1 END))) +(COUNT((CASE"
							+ "  WHEN charindex('区域报警 (多边形:拱野1)',v.cstate)>0 THEN 1 END)))+(COUNT((CASE  WHEN charindex('区域报警 (多边形:拱野2)',v.cstate)>0 THEN 1 END)))"
							+ " +COUNT((CASE  WHEN charindex('右转向超速报警',v.cstate)>0 THEN 1 END)) as allcounts,bb.GroupID,'' as vname  FROM VhcAlarm v,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) "+ 
							"as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID IN("+carids+") GROUP BY VehicleID) bb WHERE v.vehicleid=bb.vehicleid AND "
							+ "v.recvtime >=:param0 and v.recvtime <=:param1  and v.vehicleid in (:param2) GROUP BY bb.GroupID ORDER BY allcounts DESC";	
				}else{
					sql = "SELECT MAX(v.id) as id,MAX(v.vehicleid) as vid,MAX(bb.[组名]) as gname, COUNT((CASE  WHEN charindex('区域报警',v.cstate)>0 THEN 1 END)) "
							+ "as qyalarm,COUNT((CASE  WHEN charindex('掉线报警',v.cstate)>0 THEN 1 END))  as dxalarm "
							+ ",((COUNT((CASE  WHEN charindex('区域报警 (多边形:拱野1)',v.cstate)>0 THEN 1 END)))+(COUNT((CASE  WHEN charindex('区域报警 (多边形:拱野2)',v.cstate)>0 THEN 1 END)))) as gfalarm,"
							+ "COUNT((CASE  WHEN charindex('右转向超速报警',v.cstate)>0 THEN 1 END))  as rightalarm "
							+ ",(COUNT((CASE  WHEN charindex('区域报警',v.cstate)>0 THEN 1 END)))+(COUNT((CASE  WHEN charindex('掉线报警',v.cstate)>0 THEN 1 END))) +(COUNT((CASE"
							+ "  WHEN charindex('区域报警 (多边形:拱野1)',v.cstate)>0 THEN 1 END)))+(COUNT((CASE  WHEN charindex('区域报警 (多边形:拱野2)',v.cstate)>0 THEN 1 END)))"
							+ " +COUNT((CASE  WHEN charindex('右转向超速报警',v.cstate)>0 THEN 1 END)) as allcounts,MAX(bb.GroupID) as gid ,MAX(veh.[车牌号码]) as vname FROM VhcAlarm v LEFT JOIN Vehicle"
							+ " veh ON v.vehicleid=veh.id"
							+ ",(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) "+ 
							"as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID IN("+carids+") GROUP BY VehicleID) bb WHERE v.vehicleid=bb.vehicleid AND "
							+ "v.recvtime >=:param0 and v.recvtime <=:param1  and v.vehicleid in (:param2) GROUP BY v.vehicleid ORDER BY allcounts DESC";
				}

				lists = this.toolDao.findObjectSQLIn(sql, new Object[]{btime,etime,iint});
				if(lists.size()>0 && lists!=null){
					for (int k = 0; k < lists.size(); k++) {
						obj = lists.get(k);
						JSONObject json = new JSONObject();
						// Rows whose four alarm counts are all "0" are left out of data.
						if(!(obj[3].toString().equals("0") &&obj[4].toString().equals("0") && obj[5].toString().equals("0") && obj[6].toString().equals("0"))){
							json.put("vid", obj[1]);
							json.put("gname", obj[2]);
							json.put("qyAlarm", obj[3]);
							json.put("dxAlarm", obj[4]);
							json.put("gfAlarm", obj[5]);
							json.put("rightAlarm", obj[6]);
							json.put("allCount", obj[7]);
							json.put("gid", obj[8]);
							json.put("vname", obj[9]);
							jsa.add(json);
						}
					}
					// jsa is shared across all groups, so data accumulates, while list is
					// overwritten with the row count of the latest group.
					joso.put("list", lists.size());
					joso.put("flag", true);
					joso.put("data", jsa);
				}else{
					joso.put("list", 0);
					joso.put("flag", true);
					joso.put("data", jsa);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return joso.toString();
	}
}
