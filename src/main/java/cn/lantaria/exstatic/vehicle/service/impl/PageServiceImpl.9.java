package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class PageServiceImpl implements PageService {

	@Resource
	private ToolDao toolDao;

	@Override
	public String tangshuTjData(String vhcids, String btime, String etime) {
		List<Object[]> list = null;
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		Object[] obj = null;
		Object[] objAfter = null;
		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		Map dataMap = null;
		try {
			String sql = "SELECT vol.id as '0',vol.vhcid as '1',v.车牌号码  as '2',bb.gname as '3',CONVERT(varchar(100), vol.intotime, 23) as '4',vol.intotime  as '5',vol.outtime as '6',vol.intoTotalDistance as '7',vol.outTotalDistance as '8',vol.fencieid as '9',fn.name as '10' FROM vhcOutLine vol LEFT JOIN vehicle v ON vol.vhcid = v.id LEFT JOIN FenceName fn ON vol.fencieid = fn.id,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as gname FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID   GROUP BY VehicleID) bb WHERE vol.vhcid = bb.VehicleID  AND vol.vhcid in (:param0) AND vol.intotime>=:param1 and vol.intotime<=:param2 AND vol.outtime>=:param3 and vol.outtime<=:param4 ORDER BY vhcid,intotime";
			list = toolDao.findObjectSQLIn(sql, new Object[] { iint, btime,
					etime, btime, etime });
			List<Map> listMap = new ArrayList<Map>();
			String vhcid = "";
			String time = "";
			long duration = 0;
			String intotime = "";
			String dis = "";
			String tradura = "";
			float disCha = 0;
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (list != null && list.size() > 0) {
				int ts = 0;
				for (int i = 0; i < list.size(); i++) {
					obj = list.get(i);
					// 同一车辆同一天的记录合并为一趟
					if (vhcid.equals(obj[1].toString())
							&& time.equals(obj[4].toString())) {
						if (!obj[9].toString().equals(
								dataMap.get("fenID").toString())) {
							dataMap.put("fenName", dataMap.get("fenName")
									+ "——" + obj[10].toString());
						}
						dataMap.put("outdis", obj[8]);
						dataMap.put("outtime", obj[6]);

					} else {
						if (dataMap != null) {
							Date d1 = sf.parse(intotime);
							Date d2 = sf
									.parse(dataMap.get("outtime").toString());
							System.out.println(dataMap.get("outtime")
									.toString()
									+ "=-="
									+ intotime);
							duration = Math.abs(d2.getTime() - d1.getTime());
							tradura = StaticHelper.getHMS((int) StaticHelper
									.weScondChange(duration));
							disCha = Math
									.abs(Float.parseFloat(dataMap.get("outdis")
											.toString())
											- Float.parseFloat(dis));
							dataMap.put("allDis",
									String.format("%.2f", disCha));
							dataMap.put("duration", tradura);

							listMap.add(dataMap);

						}
						

						if (dataMap != null
								&& dataMap.get("vhcid").equals(obj[1])) {
							ts++;
						} else {
							ts = 1;
						}
						dataMap = new HashMap();
						dataMap.put("tangshu", ts);
						dataMap.put("vhcid", obj[1]);
						dataMap.put("vhcname", obj[2]);
						dataMap.put("groupName", obj[3]);
						dataMap.put("time", obj[4]);
						dataMap.put("intotime", obj[5]);
						dataMap.put("outtime", obj[6]);
						dataMap.put("intodis", obj[7]);
						dataMap.put("outdis", obj[8]);
						dataMap.put("fenID", obj[9]);
						dataMap.put("fenName", obj[10]); // 首个任务区域的名字
						dataMap.put("tangshu", ts);
						vhcid = obj[1].toString();
						time = obj[4].toString();
						intotime = obj[5].toString();
						dis = obj[7].toString();
					}
				}
				Date d1 = sf.parse(intotime);
				Date d2 = sf.parse(dataMap.get("outtime").toString());
				duration = d2.getTime() - d1.getTime();
				tradura = StaticHelper.getHMS((int) StaticHelper
						.weScondChange(duration));
				dataMap.put("allDis", Float.parseFloat(dataMap.get("outdis")
						.toString()) - Float.parseFloat(dis));
				dataMap.put("duration", tradura);
				listMap.add(dataMap);
				jsob.put("success", true);
				jsob.put("count", listMap.size());
				jsob.put("list", listMap);
			} else {
				jsob.put("count", list.size());
				jsob.put("list", ja);
				jsob.put("success", true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return jsob.toString();
	}

	@Override
	public String jiaojiebanData(String groupID, String btime, String etime) { // 在线与离线交接班数据
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		int id = u.getId();
		int serId = u.getServerId();
		List<VhcOnlineMonth> listVo = null;

		String onlineBt = btime.replaceAll("-", "").substring(0, 8);
		String onlineEt = etime.replaceAll("-", "").substring(0, 8);

		JSONObject josData = new JSONObject();
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		listVo = searchVehicleData(groupID, 0);
		StringBuffer sb = new StringBuffer();
		int j = 0;
		if (listVo.size() != 0) {
			for (VhcOnlineMonth vo : listVo) {
				if (j == 0) {
					sb.append(vo.getId());
				} else {
					sb.append("," + vo.getId());
				}
				j++;
			}

			Integer[] iint = StaticHelper.backIntArr(sb.toString());
			// 当前在线车辆
			String onlineSql = "SELECT COUNT(vhcid) onlineCount FROM vhcOnline WHERE online = 1 AND vhcid in (:param0) AND  "
					+ " g_day>=:param1 AND g_day<=:param2";
			List onlineList = toolDao.findObjectSQLIn(onlineSql, new Object[] {
					iint, onlineBt, onlineEt });
			// 当前离线车辆
			String outOnlineSql = "SELECT COUNT(DISTINCT(VehicleID)) as outOnlineCount FROM Position_Last  WHERE vehicleid IN("
					+ sb
					+ ") AND DATEDIFF(HOUR,接收时间,getdate())>24";
			List outOnlineList = toolDao.findSQL(outOnlineSql);
			// 当前告警（总告警）
			String allAlarmCount = "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND vehicleid in (:param0)";
			List allAlarmCountList = toolDao.findObjectSQLIn(allAlarmCount,
					new Object[] { iint, btime, etime });
			int allcountAlarm = Integer.parseInt(allAlarmCountList.get(0)
					.toString());
			// 各类报警及调度指令的车辆数
			String alarmCount = "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%超速报警%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND vehicleid in (:param0) "
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%疲劳驾驶%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND  "
					+ "vehicleid in (:param0) "
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%偏移路线%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND  "
					+ "vehicleid in (:param0) "
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%非法行驶%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND  "
					+ "vehicleid in (:param0) "
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT vehicleid) as a FROM VhcAlarm WHERE cstate like '%摄像头故障%' AND recvtime>=:param1"
					+ " AND recvtime<=:param2"
					+ " AND  "
					+ "vehicleid in (:param0) "
					
					+ "UNION ALL "
					+ "SELECT COUNT(DISTINCT VehicleID) as a from cmd cd,vehicle v,MobileType mt,[user] u,PredictCmd pc  where cd.VehicleID = v.id and v.MobileID = mt.id and cd.UserID = u.id and v.MobileID = pc.MobileID and pc.[掩码] = cd.[指令] and cd.[时间]>=:param1"
					+ " and cd.[时间]<=:param2"
					+ " and vehicleid in (:param0)";
			List alarmCountList = toolDao.findObjectSQLIn(alarmCount,
					new Object[] { iint, btime, etime });

			int chaosuCount = Integer.parseInt(alarmCountList.get(0).toString());
			int pilaoCount = Integer.parseInt(alarmCountList.get(1).toString());
			int pianyiCount = Integer.parseInt(alarmCountList.get(2)
					.toString());
			int feifaCount = Integer.parseInt(alarmCountList.get(3).toString());
			int shexiangtouCount = Integer.parseInt(alarmCountList.get(4)
					.toString());
			int cmdCount = Integer.parseInt(alarmCountList.get(5)
					.toString());

			int otherCount = allcountAlarm - chaosuCount - pilaoCount
					- pianyiCount - feifaCount - shexiangtouCount;
			
		
			josData.put("allCar", listVo.size()); // 总车辆数目
			josData.put("onlineCar", onlineList.get(0));// 当前在线车辆
			josData.put("outOnlineCar", outOnlineList.get(0));// 当前离线车辆
			josData.put("chaosuCount", chaosuCount); // 超速报警
			josData.put("pilaoCount", pilaoCount); // 疲劳报警
			josData.put("pianyiCount", pianyiCount); // 偏移报警
			josData.put("feifaCount", feifaCount); // 非法报警
			josData.put("shexiangtouCount", shexiangtouCount); // 摄像头故障
			josData.put("otherCount", otherCount < 0 ? 0 : otherCount); // 其它报警
			josData.put("cmdCount",cmdCount); //调度

			ja.add(josData);

			jos.put("dataList", ja);
			jos.put("success", true);
		} else {
			josData.put("allCar", 0); // 总车辆数目
			josData.put("onlineCar", 0);// 当前在线车辆
			josData.put("outOnlineCar", 0);// 当前离线车辆
			josData.put("chaosuCount", 0); // 超速报警
			josData.put("pilaoCount", 0); // 疲劳报警
			josData.put("pianyiCount", 0); // 偏移报警
			josData.put("feifaCount", 0); // 非法报警
			josData.put("shexiangtouCount", 0); // 摄像头故障
			josData.put("otherCount", 0); // 其它报警
			ja.add(josData);
			jos.put("dataList", ja);
			jos.put("success", true);
			jos.put("dataCount", 0);
		}

		return jos.toString();
	}

	// 违章记录（疲劳驾驶、超速、紧急报警）
	@Override
	public String weizhangData(String groupID, String btime) {

		String bt = btime + " 00:00:00";
		String et = btime + " 23:59:59";
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		int id = u.getId();
		int serId = u.getServerId();
		List<VhcOnlineMonth> listVo = null;

		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		List<Object[]> list = null;
		Object[] obj = null;
		try {
			listVo = searchVehicleData(groupID, 0);
			StringBuffer sb = new StringBuffer();
			int j = 0;
			if (listVo.size() != 0) {
				for (VhcOnlineMonth vo : listVo) {
					if (j == 0) {
						sb.append(vo.getId());
					} else {
						sb.append("," + vo.getId());
					}
					j++;
				}
				Integer[] iint = StaticHelper.backIntArr(sb.toString());
				// 当天的违章报警记录
				String sql = "SELECT va.id,va.VehicleID,va.recvtime,va.cstate,va.veo,v.车牌号码,va.posinfo FROM VhcAlarm va LEFT JOIN vehicle v "
						+ "ON va.VehicleID=v.id where va.vehicleID in (:param0) "
						+ "and va.recvtime>=:param1 AND va.recvtime<=:param2 "
						+ "  AND (cstate like '%疲劳驾驶%' OR cstate like '%超速%' OR cstate like '%紧急%') order by recvtime desc";
				list = toolDao.findObjectSQLIn(sql, new Object[] { iint, bt, et });
				if (list.size() > 0 && list != null) {

					for (int i = 0; i < list.size(); i++) {
						obj = list.get(i);
						JSONObject josData = new JSONObject();
						String day = obj[2].toString().substring(8, 10);
						String hour = obj[2].toString().substring(11, 13);
						String minute = obj[2].toString().substring(14, 16);
						josData.put("day", day); // 日
						josData.put("hour", hour); // 时
						josData.put("minute", minute); // 分
						float veo = Float.parseFloat(obj[4].toString());
						if (obj[3].toString().indexOf("超速") >= 0) {
							josData.put("haveOverSpeed", "√ 速度:"
									+ String.format("%.0f", veo));
						} else {
							josData.put("haveOverSpeed", "");
						}

						if (obj[3].toString().indexOf("疲劳驾驶") >= 0) {
							josData.put("havePLJS", "√ 速度:"
									+ String.format("%.0f", veo));
						} else {
							josData.put("havePLJS", "");
						}
						josData.put("vname", obj[5]); // 车牌号码
						josData.put("posinfo", obj[6]); // 地址

						ja.add(josData);
					}

					jos.put("dataList", ja);
					jos.put("success", true);
					jos.put("dataCount", list.size());
				} else {
					jos.put("dataList", ja);
					jos.put("success", false);
					jos.put("dataCount", 0);
				}

			} else {

				jos.put("dataList", 0);
				jos.put("success", false);
				jos.put("dataCount", 0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println(jos.toString());
		return jos.toString();
	}

	@Override
	public String chuzhiData(String groupID, String btime) {

		List<VhcOnlineMonth> listVo = null;
		StringBuffer sb = new StringBuffer();
		int j = 0;
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		List<Object[]> list = null;
		Object[] obj = null;
		try {
			listVo = searchVehicleData(groupID, 0);
			if (listVo.size() != 0) {
				for (VhcOnlineMonth vo : listVo) {
					if (j == 0) {
						sb.append(vo.getId());
					} else {
						sb.append("," + vo.getId());
					}
					j++;
				}
				Integer[] iint = StaticHelper.backIntArr(sb.toString());

				// 最后上报时间距今不少于指定天数的车辆
				String sql = "SELECT Row_Number() over ( order by pl.[接收时间]) as id,pl.vehicleid,v.车牌号码,CONVERT(varchar(100),pl.[接收时间],120) as outTime,pl.memo as posinfo,d.[姓名] as dname,d.手机号码 as telenumber FROM Position_Last pl LEFT JOIN vehicle v ON pl.vehicleid=v.id "
						+ " LEFT JOIN Driver d ON v.DriverID = d.id"
						+ " WHERE pl.vehicleid in (:param0) AND DATEDIFF(day,pl.[接收时间],GETDATE())>=:param1";
				list = toolDao.findObjectSQLIn(sql, new Object[] { iint, btime });
				if (list.size() > 0 && list != null) {
					for (int i = 0; i < list.size(); i++) {
						obj = list.get(i);
						JSONObject josData = new JSONObject();
						josData.put("vname", obj[2]);
						josData.put("outtime", obj[3]);
						josData.put("posinfo", obj[4]);
						josData.put("dname", obj[5]);

						josData.put("teleNum", obj[6]);

						ja.add(josData);
					}

					jos.put("dataList", ja);
					jos.put("success", true);
					jos.put("dataCount", list.size());
				} else {
					jos.put("dataList", ja);
					jos.put("success", false);
					jos.put("dataCount", 0);
				}

			} else {

				jos.put("dataList", 0);
				jos.put("success", false);
				jos.put("dataCount", 0);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return jos.toString();
	}

}
