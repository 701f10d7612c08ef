package cn.lantaria.exstatic.vehicle.service.impl;
import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.Diaoxian;
import cn.lantaria.exstatic.bean.SignForm;
import cn.lantaria.exstatic.bean.SignTjForm;
import cn.lantaria.exstatic.bean.TaxiDayForm;
import cn.lantaria.exstatic.bean.TaxiMonthForm;
import cn.lantaria.exstatic.bean.Xl;
import cn.lantaria.exstatic.bean.XlForm;
import cn.lantaria.exstatic.bean.ZfzCountForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.annotation.Resource;

public class DetailedVehicleServiceImpl implements DetailedVehicleService {

	@Resource
	private ToolDao toolDao;
	/**
	 * 获取签到签离数据
	 *
	 * @param btime
	 *            开始时间
	 * @param etime
	 *            结束时间
	 */
	@Override
	public List<SignForm> getSignData(String ids, String btime, String etime) {
		String sql = "select vr.id as id, vhc.车牌号码 as vhcCode,"
				+ "CONVERT(varchar(100),vr.recvtime,120) as arrivedTime,"
				+ "CONVERT(varchar(100),vr.leaverecvtime,120) as outTime,"
				+ "case when DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)<0 then 0 else "
				+ "DATEDIFF(mi,vr.recvtime,vr.leaverecvtime) end as times," + "vr.posinfo as psoinfo " + " from "
				+ "VhcRegion vr,vehicle vhc where " + "vr.recvtime>'" + btime + "' and vr.recvtime<'"
				+ etime + "' and vr.vehicleId in " + ids + "  and " + "vr.VehicleID=vhc.id "
				+ "and Convert(varchar(100),vr.leaverecvtime,23) = Convert(varchar(100),vr.recvtime,23) "
				+ "order by vhc.车牌号码, vr.recvtime";
		List<SignForm> list = toolDao.findSQL(sql, new SignForm());

		return list;
	}

	/**
	 * 获取工作时间
	 *
	 * @param btime
	 *            开始时间
	 * @param etime
	 *            结束时间
	 */
	@Override
	public List<AccForm> WorkTimes(String ids, String btime, String etime) {
		String sql = "select max(vr.vehicleid) as id, "
				+ "max(vhc.[车牌号码]) as vhcCode," + "case when "
				+ " sum(DATEDIFF(mi,vr.recvtime,vr.leaverecvtime))<0 then 0 else "
				+ "sum(DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)) end as acccount,"
				+ "1 as datetype " + " from "
				+ "VhcRegion vr,vehicle vhc where DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)>0 and vr.recvtime>'"
				+ btime + "' and vr.recvtime<'" + etime + "' and vr.vehicleid in "
				+ ids + " and " + "vr.VehicleID=vhc.id "
				+ "and Convert(varchar(100),vr.leaverecvtime,23) = Convert(varchar(100),vr.recvtime,23) "
				+ "GROUP BY VehicleID order by acccount desc";

		List<AccForm> list = toolDao.findSQL(sql, new AccForm());

		return list;
	}

	/**
	 * 获取上班签到签离数据
	 *
	 * @param btime
	 *            开始日期
	 * @param etime
	 *            结束日期
	 * @param zqdTime
	 *            早签到时间段，以"--"分隔起止时间
	 * @param zqtTime
	 *            早签退时间段，以"--"分隔起止时间
	 * @param wqdTime
	 *            午签到时间段，以"--"分隔起止时间
	 * @param wqtTime
	 *            午签退时间段，以"--"分隔起止时间
	 */
	@Override
	public List<SignTjForm> getSignTjData(String ids, String btime, String etime, String zqdTime, String zqtTime,
			String wqdTime, String wqtTime) {
		String zqdt[] = zqdTime.split("--");
		String zqtt[] = zqtTime.split("--");
		String wqdt[] = wqdTime.split("--");
		String wqtt[] = wqtTime.split("--");

		String sql = "select vr.id as id,vr.vehicleid as vhcid, vhc.车牌号码 as vhcCode,"
				+ "CONVERT(varchar(100),vr.recvtime,120) as arrivedTime,"
				+ "CONVERT(varchar(100),vr.leaverecvtime,120) as outTime," + "case when DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)<0 then 0 else "
				+ "DATEDIFF(mi,vr.recvtime,vr.leaverecvtime) end as worktimes,"
				+ "case " + " when Convert(varchar(100),vr.recvtime,24) BETWEEN '" + zqdt[0] + "' and '" + zqdt[1]
				+ "' or Convert(varchar(100),vr.recvtime,24) BETWEEN '" + wqdt[0] + "' and '" + wqdt[1]
				+ "' then 0 " + " when Convert(varchar(100),vr.recvtime,24)<'" + wqdt[0] + "' then DATEDIFF(mi, '"
				+ zqdt[1] + "',CONVERT(varchar(100),vr.recvtime,24)) else"
				+ " DATEDIFF(mi, '" + wqdt[1] + "',CONVERT(varchar(100),vr.recvtime,24)) end as chiDaoTimes," + " "
				+ "case when Convert(varchar(100),vr.leaverecvtime,24) BETWEEN '" + zqtt[0] + "' and '" + zqtt[1] + "' or "
				+ "Convert(varchar(100),vr.leaverecvtime,24) BETWEEN '" + wqtt[0] + "' and '" + wqtt[1]
				+ "' then 0  " + " when Convert(varchar(100),vr.recvtime,24)<'" + zqtt[1] + "' then "
				+ "case when Convert(varchar(100),vr.leaverecvtime,24)>'" + zqtt[0] + "' then 0 else "
				+ "DATEDIFF(mi,CONVERT(varchar(100),vr.leaverecvtime,24),'" + zqtt[0]
				+ "') end else " + "case when Convert(varchar(100),vr.leaverecvtime,24)>'" + wqtt[0] + "' then 0 "
				+ " else DATEDIFF(mi,CONVERT(varchar(100),vr.leaverecvtime,24),'" + wqtt[0] + "') end" + " end "
				+ " as zaoTuiTimes," + "''" + " as beiZhu" + " from "
				+ "VhcRegion vr,vehicle vhc where  DATEDIFF(mi,vr.recvtime,vr.leaverecvtime)>0 and "
				+ "Convert(varchar(100),vr.leaverecvtime,23) = Convert(varchar(100),vr.recvtime,23) and " + "vr.recvtime>'"
				+ btime + "' and vr.recvtime<'" + etime + "' and" + " Convert(varchar(100),vr.recvtime,24)>'" + zqdt[0]
				+ "'  and Convert(varchar(100),vr.recvtime,24)<'" + wqtt[1] + "' and vr.vehicleId in " + ids
				+ "  and vr.VehicleID=vhc.id order by vhc.车牌号码, vr.recvtime";

		List<SignTjForm> list = null;
		try {
			list = toolDao.findSQL(sql, new SignTjForm());
		} catch (Exception e1) {
		}

		// 按时间去掉重复行驶
		List<SignTjForm> rList = new ArrayList<SignTjForm>();
		int vid = 0;
		SignTjForm sf = null;
		for (int i = 0; i < list.size(); i++) {
			sf = list.get(i);
			if (rList.size() == 0) {
				rList.add(sf);
			} else if ((sf.getVhcId() - rList.get(rList.size() - 1).getVhcId()) != 0) {
				rList.add(sf);
			} else {
				Calendar cal = Calendar.getInstance(), cal2 = Calendar.getInstance();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					cal.setTime(sdf.parse(sf.getArrivedTime()));
					cal2.setTime(sdf.parse(rList.get(rList.size() - 1).getArrivedTime()));
				} catch (ParseException e) {
				}
				if (cal.get(Calendar.DATE) != cal2.get(Calendar.DATE)) {
					rList.add(sf);
				} else if (cal2.get(Calendar.HOUR_OF_DAY) < 13 && cal.get(Calendar.HOUR_OF_DAY) >= 13) {
					rList.add(sf);
				}
			}
		}
		// 去掉4点至5点和13点至14点的签到数据
		SignTjForm sf2 = null;
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (int i = 0; i < rList.size(); i++) {
			sf2 = rList.get(i);
			try {
				cal.setTime(sdf.parse(sf2.getArrivedTime()));
			} catch (ParseException e) {
			}
			if ((cal.get(Calendar.HOUR_OF_DAY) >= 4 && cal.get(Calendar.HOUR_OF_DAY) < 5)
					|| (cal.get(Calendar.HOUR_OF_DAY) >= 13 && cal.get(Calendar.HOUR_OF_DAY) < 14)) {
				rList.remove(i);
				i--;
			}
		}

		return rList;
	}

	/**
	 * 各车辆日正反转统计
	 */
	@Override
	public List<XlForm> getXl(String ids, String btime, String etime) {

		List<XlForm> alist = new ArrayList<XlForm>();
		String sql = "SELECT id as id,CONVERT(varchar(100),createtime,120) as createtime,"
				+ "vehicleid as vehicleid,vhccode as vhcCode,type_ as type,driver as driver,groupName as groupName,"
				+ "clientName as compyName,states as states,posinfo as psoinfo  from " + " Vhc_Reversing "
				+ "where " + "createtime>'" + btime + "' and createtime<'" + etime + "' and "
				+ "vehicleid in " + ids + " order by vehicleId,createtime";
		List<Xl> list = toolDao.findSQL(sql, new Xl());
		Xl xl = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (list == null || list.size() == 0) {
			return alist;
		}
		for (int i = 0; i < list.size(); i++) {
			xl = list.get(i);
			XlForm xf = new XlForm();
			float fl = 0.0F;

			if (((i + 1) <= (list.size() - 1)) && (xl.getVehicleid().equals(list.get(i + 1).getVehicleid()))) {
				try {
					fl = (sdf.parse(list.get(i + 1).getCreatetime())
							.getTime() - sdf.parse(xl.getCreatetime()).getTime()) / 60000;
				} catch (ParseException e) {
				}
				xf.setId(xl.getId());
				xf.setVhcCode(xl.getVhcCode());
				xf.setBeginTime(xl.getCreatetime());
				xf.setEndTime(list.get(i + 1).getCreatetime());
				xf.setGroupName(xl.getGroupName());
				xf.setCompyName(xl.getCompyName());
				xf.setTimes(fl);
				if (xl.getType() == 0) {
					xf.setCstate("正转");
				} else if (xl.getType() == 1) {
					xf.setCstate("反转");
				} else {
					xf.setCstate("停转");
				}
				xf.setDriverName(xl.getDriver());
				xf.setPsoinfo(xl.getPsoinfo());
				alist.add(xf);
			}
		}
		return alist;
	}

	/**
	 * 计价器日统计，按记录查询
	 */
	@Override
	public List<ZfzCountForm> getTaxiDay(String ids, String btime, String etime) {
		List<ZfzCountForm> list = null;
		String[] cs = null;
		if (ids.length() > 10) {
			cs = ids.split(",");
			ids = cs[0] + ")";
		}
		String sql = "SELECT id as id,vhcid as vhcid,carCode as vhcCode,zai_distance as zzTimes,kong_distance as fzTimes,money as tzTimes"
				+ " from Taxi_HXK where vhcid in" + ids + " and ((begin_time>'" + btime
				+ "' and begin_time <'" + etime + "') or "
				+ "(end_time >'" + btime + "' and end_time <'" + etime + "'))";
		try {
			list = toolDao.findSQL(sql, new ZfzCountForm());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;

	}

	/**
	 * 计价器日数据
	 */
	@Override
	public List<TaxiDayForm> getTaxiDayData(String ids, String btime, String etime) {
		List<TaxiDayForm> list = null;
		String sql = "SELECT th.id as id,vhcid,carCode as carCode,v.[车牌号码] as vhcCode,"
				+ "CONVERT(varchar(100),begin_time,120) as beginTime,CONVERT(VARCHAR(100),end_time,120) as endTime,"
				+ "abs(DATEDIFF(mi,begin_time,end_time)) as times,waittime as waitTimes,kong_distance as kongDis,zai_distance as zaiDis,"
				+ "money as zaiPri " + " from "
				+ "Taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids + " and ((begin_time>'" + btime
				+ "' and begin_time <'" + etime + "') or (end_time >'" + btime + "' and end_time <'" + etime + "'))";
		try {
			list = toolDao.findSQL(sql, new TaxiDayForm());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}

	/**
	 * 计价器月统计，按月查询，按记录查询
	 */
	@Override
	public List<ZfzCountForm> getTaxiMonth(String ids, String btime) {
		List<ZfzCountForm> list = null;
		String sql = "";
		if (btime.length() > 4) {
			sql = "SELECT max(th.id) as id,vhcid as type,max(v.[车牌号码]) as vhcCode,"
					+ "sum(zai_distance) as zzTimes,sum(kong_distance) as fzTimes,sum(money) as tzTimes"
					+ " from taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids
					+ " and CONVERT(varchar(100),th.createtime,112) like '%" + btime + "%'" + " GROUP BY vhcid";
		} else {
			sql = "SELECT max(th.id) as id,vhcid as type,max(v.[车牌号码]) as vhcCode,"
					+ "sum(zai_distance) as zzTimes,sum(kong_distance) as fzTimes,sum(money) as tzTimes"
					+ " from taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids
					+ " and CONVERT(varchar(100),th.createtime,112) like '%" + btime + "%'" + " GROUP BY vhcid";
		}
		try {
			list = toolDao.findSQL(sql, new ZfzCountForm());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;

	}

	/**
	 * 计价器月度数据
	 */
	@Override
	public List<TaxiMonthForm> getTaxiMonthData(String ids, String btime) {
		List<TaxiMonthForm> list = null;
		String sql = "";
		if (btime.length() > 4) {
			sql = "SELECT max(th.id) as id,max(vhcid) as vhcid, max(CONVERT(varchar(100),th.createtime,112)) as yearMonth,max(v.[车牌号码]) as vhcCode,"
					+ "count(th.id) as counts,abs(sum(DATEDIFF(mi, begin_time,end_time))) as times,"
					+ "sum(waittime) as waitTimes,sum(zai_distance) as zaiDis,sum(kong_distance) as kongDis,"
					+ "sum(money) as zaiPri,max(carCode) as carCode from "
					+ "Taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids
					+ " and CONVERT(varchar(100),th.createtime,112) like '%" + btime + "%'" + " GROUP BY vhcid";
		} else {
			sql = "SELECT max(th.id) as id,max(vhcid) as vhcid,max(carCode) as carCode,max(CONVERT(varchar(100),th.createtime,112)) as yearMonth,max(v.[车牌号码]) as vhcCode,"
					+ "count(th.id) as counts,abs(sum(DATEDIFF(mi, begin_time,end_time))) as times,"
					+ "sum(waittime) as waitTimes,sum(zai_distance) as zaiDis,sum(kong_distance) as kongDis,"
					+ "sum(money) as zaiPri" + " from "
					+ "Taxi_HXK th,vehicle v where th.vhcid = v.id and vhcid in " + ids
					+ " and CONVERT(varchar(100),th.createtime,112) like '%" + btime + "%'" + " GROUP BY "
					+ " SUBSTRING(CONVERT(varchar(100),th.createtime,112),1,6),vhcid ORDER BY vhcid,"
					+ "SUBSTRING(CONVERT(varchar(100),th.createtime,112),1,6)";
		}
		try {
			list = toolDao.findSQL(sql, new TaxiMonthForm());
		} catch (Exception e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}

	/**
	 * 获取掉线数据
	 */
	@Override
	public List<Diaoxian> getOutLineData(String ids, String days, Integer timeT, int dyxy) {
		String sql = "";
		List<Diaoxian> afList = null;

		// 时间
		String where = "";
		if (days.equals("")) {
			if (timeT == 0) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(hour,pl.[接收时间],GETDATE()) <1";
			} else if (timeT == 1) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(hour,pl.[接收时间],GETDATE()) <24";
			} else if (timeT == 2) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(day,pl.[接收时间],GETDATE()) <7";
			} else if (timeT == 3) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(day,pl.[接收时间],GETDATE()) <30";
			} else if (timeT == 4) {
				where = "DATEDIFF(MINUTE,pl.[接收时间],GETDATE()) >=10 AND DATEDIFF(day,pl.[接收时间],GETDATE()) <60";
			} else if (timeT == 5) {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) >=60";
			} else if (timeT == 6) {
				where = "DATEDIFF(hour,pl.[接收时间],GETDATE()) >=1 and DATEDIFF(hour,pl.[接收时间],GETDATE()) <24";
			} else if (timeT == 7) {
				where = "DATEDIFF(hour,pl.[接收时间],GETDATE()) >=24 and DATEDIFF(day,pl.[接收时间],GETDATE()) <7";
			} else if (timeT == 8) {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) >=7 and DATEDIFF(day,pl.[接收时间],GETDATE()) <30";
			} else if (timeT == 9) {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) >=30 and DATEDIFF(day,pl.[接收时间],GETDATE()) <60";
			} else if(timeT == 300){
				where="DATEDIFF(day,pl.[接收时间],GETDATE()) <3";
			}else if(timeT == 400){
				where="DATEDIFF(day,pl.[接收时间],GETDATE()) >3";
			}
		} else {
			if (dyxy == 0) {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) >" + days;
			} else {
				where = "DATEDIFF(day,pl.[接收时间],GETDATE()) <" + days;
			}
		}
		// 车辆
		sql = "SELECT Row_Number() over ( order by pl.[接收时间]) as id,pl.vehicleid as vhcid,vh.[车牌号码] as vhcCode,0 as online,bb.[组名] as gname,vh.[GPRS号码] as equID,"
				+ "CONVERT(varchar(100),pl.[接收时间],120) as outTime,DATEDIFF(MINUTE, pl.[接收时间],GETDATE()) as outTimes,"
				+ "vh.[车机号码] as sim,CONVERT(varchar(100),vh.installtime,23) as inStillTime,vh.remark as reMark,pl.memo as lastadd,"
				+ "ISNULL(driver.[姓名],'')  as winnerName,Driver.[手机号码] as winnerPhon,di.Name as driverName,di.Telhpone as driverPhon,"
				+ "CONVERT(varchar(100),vh.overduetime,23) as overduration from  "
				+ "Position_Last pl LEFT JOIN  vehicle vh ON pl.VehicleID = vh.id LEFT JOIN Driver driver ON vh.DriverID = driver.ID "
				+ "LEFT JOIN Driver_Itemize di ON vh.车牌号码=di.Veh,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,"
				+ "max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID "
				+ " GROUP BY VehicleID) bb where pl.vehicleid = bb.vehicleid AND " + where + "  and pl.vehicleid in "
				+ ids + " order by pl.[接收时间]";

		try {
			afList = toolDao.findSQL(sql, new Diaoxian());
		} catch (Exception e) {
			afList = null;
		}

		return afList;
	}
}
