package cn.lantaria.exstatic.vehicle.service.impl;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.Lxsj;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.TrafficTjForm;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;

import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class DetailedVehicleServiceImpl implements DetailedVehicleService {

	@Resource
	private ToolDao toolDao;

	@SuppressWarnings("unchecked")
	@Override
	public List<DetailAlarm> getNewList(String vid) {
		String sql = "select car.id as id,car.vhcid as vehicleID,car.begin_time as av,car.end_time as cstate,car.minutes as direct,v.车牌号码 as vname,car.posinfo as posinfo ,0 as recvtime,0 as veo,v.remark as driver from  carstop_info car LEFT JOIN Vehicle v on  car.vhcid = v.id where DATEDIFF(Hour, car.begin_time,car.end_time) >=120 and DATEDIFF(Hour, car.begin_time,car.end_time) <240 and vhcid in "
				+ vid;
		List<DetailAlarm> alaList = toolDao.findSQL(sql, new DetailAlarm());
		return alaList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DetailAlarm> getLx(String vid) {
		String sql = "select  pl.VehicleID as id,v.id as vehicleID,v.车牌号码 as vname,pl.[GPS时间] as recvtime,pl.memo as posinfo, pl.[状态2] as cstate,v.remark as driver ,0 as direct,'' as av,0 as veo  from Position_Last pl LEFT JOIN vehicle v on pl.VehicleID = v. id  where DATEDIFF(Hour,pl.[GPS时间], GETDATE()) >=72 and DATEDIFF(Hour, pl.[GPS时间], GETDATE()) <240 and v.id in "
				+ vid;

		List<DetailAlarm> alaList = toolDao.findSQL(sql, new DetailAlarm());
		return alaList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DetailAlarm> getDc(String vid, String btime, String etime, String hour, String min, String sec) {
		String sql = "SELECT  pl.VehicleID as id,v.id as vehicleID,v.车牌号码 as vname,pl.[GPS时间] as recvtime,pl.memo as posinfo, pl.[状态2] as cstate,v.remark as driver ,0 as direct,'' as av,0 as veo   FROM Position_Last pl LEFT JOIN vehicle v on pl.VehicleID = v. id WHERE v.id in "
				+ vid + " and datepart(hour,pl.[接收时间])='" + hour + "' and datepart(minute,pl.[接收时间])"
				+ ">= '" + min + "' and datepart(second,pl.[接收时间])>= '" + sec + "' and " + "pl.[接收时间] >='" + btime
				+ "' and pl.[接收时间] <='" + etime + "'  ORDER BY pl.[接收时间] ";
		List<DetailAlarm> alaList = toolDao.findSQL(sql, new DetailAlarm());
		return alaList;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DailyReportNew> bjsj(String vid, String btime, String etime) {
		String sql = "SELECT va.id as id,va.VehicleID as vid,v.[车牌号码] as vname,va.recvtime as recvtime,v.[车机号码] as cname,va.cstate as cstate,va.posinfo as posinfo,v.remark as gname,"
				+ "0 as totaldistance,0 as oil FROM VhcAlarm va LEFT JOIN Vehicle v ON v.id=va.VehicleID "
				+ "WHERE va.recvtime>='" + btime + "' AND va.recvtime<='" + etime + "' and v.id in " + vid + "";
		@SuppressWarnings("rawtypes")
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<NewOverSpeedone> cssj(String vid, String btime, String etime) {
		String sql = "select max(a.id) as id,max(a.vhcid) as vid,vhc.车牌号码 as vhcCode,max(gr.[组名]) as groupName,max(dr.[姓名]) as driverName,sum(overspEvDis) as overDistance,"
				+ "count(DISTINCT(a.id)) as alarmCount,sum(DISTINCT(DATEDIFF(second,begin_time,end_time))) as overTime,max(a.maxoversp) as maxVeo,min(minoversp) as minVeo,avg(av_sp) as avVeo,'' as param,max(a.veolimited) as param2 from overspeed_info a inner join Vehicle vhc "
				+ " on a.vhcid=vhc.ID ,VehicleGroup vg,[Group] gr,driver dr where vhc.id=vg.vehicleID and gr.id=vg.groupID and vhc.driverid = dr.id and begin_time >'"
				+ btime + "' and end_time <'" + etime + "' and vhcid in " + vid
				+ " and minoversp>veolimited group by vhc.车牌号码 order by overDistance DESC";
		List<NewOverSpeedone> list = toolDao.findSQL(sql, new NewOverSpeedone());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<NewStopOrStart> tcsj(String carids, String btime, String etime) {
		String sql = "SELECT max(ci.id) as id,ci.vhcid as vid,b.车牌号码 as vhcCode,max(gr.[组名]) as groupName,max(dr.[姓名]) as driverName,"
				+ "sum(DISTINCT([minutes])) as stopTime,count(DISTINCT(ci.id)) as stopCount  from carstop_info ci inner join Vehicle b  on ci.vhcid=b.ID"
				+ ",VehicleGroup vg,[Group] gr,driver dr where b.id=vg.vehicleID and b.DriverID = dr.ID and gr.id=vg.groupID and  begin_time >'" + btime + "' and end_time <'"
				+ etime + "' and vhcid in " + carids
				+ " group by ci.vhcid,b.车牌号码  order by stopTime DESC";

		List<NewStopOrStart> list = toolDao.findSQL(sql, new NewStopOrStart());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<TrafficTjForm> xcsj(String vid, String btime, String etime) {
		String sql = "select aa.vid as id ,MAX(aa.vhcCode) as vhcCode,max(bb.groupName) as groupName,MAX(aa.driverName) as driverName, max(aa.trfCount) as trfCount,"
				+ "max(aa.distance) as distance,MAX(aa.times) as times,MAX(aa.s_oil) as s_oil,MAX(cc.type) as vhcType,MAX(cc.col) as color,0 as mav from (SELECT tra.vid as vid,sum(tra.distance) as distance,max(tra.[车牌号码])"
				+ " as vhcCode,COUNT(tra.vid) as trfCount,max(d.[姓名]) as driverName, SUM(DATEDIFF(MINUTE, begin_time, end_time)) as times,sum(tra.s_oil) as s_oil from "
				+ "traffic tra LEFT JOIN Vehicle v on tra.vid = v.id LEFT JOIN Driver d ON v.DriverID = d.id where tra.vid in " + vid
				+ " and tra.begin_time>='" + btime + "' and tra.end_time<='" + etime + "'" + " GROUP BY tra.vid ) aa "
				+ "LEFT JOIN (SELECT vg.VehicleID,g.[组名] as groupName from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in " + vid
				+ ") bb " + "ON aa.vid = bb.VehicleID LEFT JOIN " + "(select vhc.id as vid ,vct.[用途] as type,"
				+ "cl.[颜色] as col from Vehicle vhc LEFT JOIN VehicleType vct on  vhc.VehicleTypeID = vct.id LEFT JOIN "
				+ "Color cl on  vhc.ColorID = cl.ID WHERE vhc.id in " + vid + "" + ") cc ON cc.vid = aa.vid "
				+ "GROUP BY aa.vid ";

		List<TrafficTjForm> list = toolDao.findSQL(sql, new TrafficTjForm());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<Lxsj> lxsj(String vid, String btime, String etime) {
		String sql = "select v.ID as id,v.[车牌号码] as vname,v.[车机号码] as sim, d.[姓名] as dname, "
				+ "mt.name as cname,pl.lastruntime as lxtime,DATEDIFF(DAY, pl.lastruntime, GETDATE()) "
				+ "as lxcount from Position_Last pl LEFT JOIN Vehicle v ON pl.VehicleID = v.ID "
				+ " LEFT JOIN Driver d ON v.DriverID = d.ID LEFT JOIN MobileType mt ON v.MobileID = mt.ID "
				+ "where pl.[接收时间]>='" + btime + "' and pl.[接收时间]<='" + etime + "' "
				+ "AND DATEDIFF(YEAR, pl.lastruntime, GETDATE()) <=1 AND v.ID in " + vid;
		List<Lxsj> list = toolDao.findSQL(sql, new Lxsj());
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<DailyReportNew> lcsj(String vid, String btime, String etime) {
		String sql = "SELECT aa.id as id,aa.vid as vid,aa.vname as vname,bb.gname as gname,aa.mave as oil,aa.dis as totaldistance"
				+ ",aa.addr as posinfo,aa.recvtime as recvtime,'' as cname,'' as cstate FROM (SELECT max(t.id) as id,max(t.vid) as vid,"
				+ "MAX(t.车牌号码) as vname,MAX(t.maveo) as mave,SUM(t.distance) as dis,MAX(t.end_addr) as addr"
				+ ",max(CONVERT(varchar(100),end_time,120)) as recvtime FROM traffic t WHERE begin_time >'" + btime + "' "
				+ "and end_time <'" + etime + "' and vid in " + vid + " GROUP BY t.vid ) aa "
				+ "LEFT JOIN (select c.GroupID as GroupID,c.VehicleID as vid,d.[组名] as gname FROM VehicleGroup c "
				+ " LEFT JOIN [Group] d ON c.GroupID = d.ID  WHERE c.VehicleID in " + vid + ") bb "
				+ "ON aa.vid = bb.vid";
		List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
		return list;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public String firm(String btime, String etime, String ids, Integer uid, Integer serverid) {
		ids = ids.substring(1, ids.length() - 1);
		String[] stids = ids.split(",");
		String eetime = etime;
		btime = btime.replaceAll("-", "");
		etime = etime.replaceAll("-", "");
		List<VhcOnlineMonth> listVo = null;
		List<VhcOnlineMonth> list = null;
		VhcOnlineMonth vom = null;
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		float sumOnline = 0;
		float sumAll = 0;
		float sum = 0;
		for (int i = 0; i < stids.length; i++) {
			// 小组下的所有车辆
			String idsql = "SELECT distinct  Vehicle.id as id,convert(varchar(50),Vehicle.车牌号码) as vname,bb.[组名] as gname,VehicleGroup.GroupID as GroupID, 0 as OnlineCount"
					+ " from Vehicle with(nolock)   join VehicleGroup with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and Vehicle.serverId=" + serverid
					+ " and Vehicle.del=0  " + "and VehicleGroup.GroupID in (" + stids[i] + ")"
					+ ",(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c"
					+ " LEFT JOIN [Group] d ON c.GroupID = d.ID where c.GroupID in (" + stids[i] + ")  GROUP BY VehicleID) bb "
					+ "where Vehicle.id=bb.vehicleid " + " and " + " Vehicle.creater=" + uid
					+ " or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  "
					+ "in (" + stids[i] + ")  and del=0  and  creater in(select id from [User] with(nolock)  " + "where creater =" + uid
					+ "))    or Vehicle.id in " + "(select vhcId from UserVehicle uro with(nolock)  where uro.userId=" + uid + ") or VehicleGroup.GroupId in "
					+ " (select groupid from UserGroup ug where ug.userid=" + uid + ") AND Vehicle.createtime <='" + eetime + "'";
			listVo = toolDao.findSQL(idsql, new VhcOnlineMonth());

			StringBuffer sb = new StringBuffer();
			int j = 0;
			if (listVo.size() != 0) {
				/* 小组下的车辆ID */
				for (VhcOnlineMonth vo : listVo) {
					if (j == 0) {
						sb.append("(");
						sb.append(vo.getId());
					} else {
						sb.append("," + vo.getId());
					}
					j++;
				}
				sb.append(")");
				String sql = "SELECT MAX(vo.vhcid) as id,max(bb.GroupID) as GroupID,COUNT(bb.GroupID) as OnlineCount,MAX(bb.gname) as gname,'' as vname"
						+ " FROM vhcOnline vo LEFT JOIN (select max(a.GroupID) as GroupID,a.VehicleID ,max(b.[组名]) as gname"
						+ " FROM VehicleGroup a  INNER JOIN [Group] b ON a.GroupID = b.ID WHERE b.id in (" + ids
						+ ") group by a.VehicleID ) bb ON " + " vo.vhcid=bb.VehicleID left join Vehicle b  on vo.vhcid=b.ID WHERE vo.g_day >= '" + btime
						+ "' AND vo.g_day <= '" + etime + "' and vo.online = 1 AND vo.vhcid IN " + sb.toString() + " GROUP BY vo.vhcid";
				list = toolDao.findSQL(sql, new VhcOnlineMonth());

				DecimalFormat df = new DecimalFormat("0.00");// 转换百分比格式
				StringBuffer sb1 = new StringBuffer();
				for (int k = 0; k < list.size(); k++) {
					if (k == 0) {
						sb1.append("");
						sb1.append(list.get(k).getId());
					} else {
						sb1.append("," + list.get(k).getId());
					}
				}
				String allId = sb.toString().substring(1, sb.toString().length() - 1);
				String onlineId = sb1.toString();
				String noOnlineId = noOnlineId(allId, onlineId);

				if (noOnlineId.equals("")) {
					noOnlineId = "000000";
				} else {
					noOnlineId = noOnlineId.substring(0, noOnlineId.lastIndexOf(","));
				}
				if (list != null && list.size() != 0) {

					float online = list.size();
					float all = listVo.size();
					float zxl = online / all * 100;

					JSONObject jo1 = new JSONObject();
					jo1.put("noOnineID", noOnlineId);
					jo1.put("vid", list.get(0).getId());
					jo1.put("GroupID", list.get(0).getGroupID());
					jo1.put("gname", list.get(0).getGname().trim());
					jo1.put("time", btime);
					jo1.put("count", list.size() + "/" + listVo.size());
					jo1.put("zxl", df.format(zxl) + "%");
					jo1.put("car", "car");
					ja.add(jo1);
					sumOnline += list.size();
					sumAll += listVo.size();
					sum = sumOnline / sumAll * 100;
					jos.put("sum", df.format(sum) + "%");
					jos.put("batList", ja);
					jos.put("success", true);
					jos.put("pageAllCount", stids.length - 1);
				} else {
					float online = list.size();
					float all = listVo.size();
					float zxl = online / all * 100;

					JSONObject jo1 = new JSONObject();
					jo1.put("noOnineID", noOnlineId);
					jo1.put("vid", "");
					jo1.put("gname", listVo.get(0).getGname().trim());
					jo1.put("time", btime);
					jo1.put("count", "0" + "/" + listVo.size());
					jo1.put("zxl", "0");
					jo1.put("car", "car");
					ja.add(jo1);
					jos.put("sum", 0);
					jos.put("batList", ja);
					jos.put("success", true);
					jos.put("pageAllCount", 0);

				}
			} else {
				sb.append("");
				jos.put("sum", 0);
				jos.put("batList", 0);
				jos.put("success", true);
				jos.put("pageAllCount", 0);
			}
		}

		return jos.toString();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public String vhcName(String vid) {
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		System.out.println(vid);
		String sql = "SELECT * FROM vehicle where id in (" + vid + ")";
		List<Object[]> list = toolDao.findSQL(sql);
		try {
			System.out.println(list.size());
			for (int i = 0; i < list.size(); i++) {
				Object[] obj = list.get(i);
				JSONObject jo = new JSONObject();
				jo.put("vname", obj[5]);
				ja.add(jo);
			}
			jos.put("vnameList", ja);
			jos.put("length", list.size());
			jos.put("flag", true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jos.toString();
	}

	/**
	 * @Title: noOnlineId
	 * @Description: 返回未在线id
	 * @param allIds
	 *            所有id 逗号分割
	 * @param onlineIds
	 *            在线id 逗号分割
	 * @return 未在线id, 每个id后跟逗号
	 */
	public String noOnlineId(String allIds, String onlineIds) {
		String[] arr1 = allIds.split(",");
		String[] arr2 = onlineIds.split(",");

		for (int i = 0; i < arr2.length; i++) {
			for (int j = 0; j < arr1.length; j++) {
				if (arr1[j].equals(arr2[i])) {
					arr1[j] = "";
				}
			}
		}
		StringBuffer sb = new StringBuffer();
		for (int j = 0; j < arr1.length; j++) {
			if (!"".equals(arr1[j])) {
				sb.append(arr1[j] + ",");
			}
		}
		return sb.toString();
	}

}
