package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DriverBForm;
import cn.lantaria.exstatic.bean.JkVhcAlarm;
import cn.lantaria.exstatic.bean.NewDuanDian;
import cn.lantaria.exstatic.bean.SweeperForm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

// Action methods that read the selected ids from the request and build row lists for Excel export
// of disconnection, area, night-driving, alarm, driver work and sweeper reports.
@SuppressWarnings("serial")
public class downloadExcelAction extends ActionSupport {

	@Resource
	private vehicleService vhcSer;

	@Resource
	private DetailedVehicleService dvhcSer;
	@Resource
	private DetailedVehicle_1Service dvhcSer1;

	public void getIdToAjax() {
		boolean boo = false;
		JSONObject json = new JSONObject();
		loginUser user = null;
		HttpServletRequest request = ServletActionContext.getRequest();
		System.out.println("--" + request.getParameter("ids"));
		HttpSession session = request.getSession();
		String ids = "";
		try {
			if (session.getAttribute("user") != null) {
				user = (loginUser) session.getAttribute("user");
				if (request.getParameter("ids") != null) {// 点击导出时，将Ids放到session中
					ids = request.getParameter("ids");
				}
				if (user != null && ids != null && ids.length() > 0) {
					session.setAttribute("ids", ids);
					boo = true;
				} else {
					boo = false;
				}
			} else {
				if (request.getParameter("ids") != null) {// 点击导出时，将Ids放到session中
					ids = request.getParameter("ids");
					session.setAttribute("ids", ids);
					boo = true;
				} else {
					boo = false;
				}

			}

		
			json.put("boo", boo);
			ServletActionContext.getResponse().setContentType("text/json");
			ServletActionContext.getResponse().setCharacterEncoding("UTF-8");
			ServletActionContext.getResponse().getWriter().write(json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	
	/*************************************************************************************************
	 * 根据条件查询出断点数据，循环将数据放入List<List>，并返回给Excel生成方法
	 */
	public List downDuanDian(String ids, String beginTime, String endTime, String type, String mparam, String isAllow,
			String yx, String wx) {
		List<NewDuanDian> osaList = dvhcSer.getDuanDianAlarm(ids, beginTime, endTime, type, mparam);// 根据查询条件查出断点数据
		List<List> eList = new ArrayList<List>();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try{
			if (osaList!=null) {
				for (int i = 0; i < osaList.size(); i++) {
					List<String> str = new ArrayList<String>();
					NewDuanDian gc = osaList.get(i);
					str.add((1 + i) + "");//序号
					str.add(gc.getVname() == null ? "" : gc.getVname().trim());//车辆名称
					str.add(gc.getGroupName() == null ? "" : gc.getGroupName().trim());//车队
					str.add(gc.getDriver() == null ? "" : gc.getDriver());//驾驶员
					str.add(gc.getVeo() == null ? "" : gc.getVeo().toString());//车速
					String av="";//定位状态
					if (Integer.valueOf(gc.getAv())==0) {
						av=wx;
					}else if (Integer.valueOf(gc.getAv())==1) {
						av=yx;
					}
					str.add(av);
					if (isAllow.equals("on")) {
						str.add(gc.getInstallTime());//安装时间
					}
					str.add(df.format(df.parse(gc.getRecvtime())));//上报时间
					str.add(gc.getCstate().replace(" ", ""));//状态
					str.add(gc.getPosinfo().replace(" ", ""));//位置信息
					str.add(gc.getReMark()==null?"":gc.getReMark());//备注
					eList.add(str);
				}
				return eList;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		return eList;
	}
 
	/*************************************************************************************************
	 * 区域出入
	 */
	public List areaInTo(String ids,String beginTime,String endTime)
	{
		List<List> eList = new ArrayList<List>();
		List<AreaForm> tjList =dvhcSer1.getAreaData(ids, beginTime, endTime);
		List<String> str = null;
		if(tjList==null||tjList.size()==0){
			return eList;	
		}
		AreaForm yf = null;
		for (int i = 0; i < tjList.size(); i++) {
			str = new ArrayList<String>();
			yf = tjList.get(i);
			String str1="";
			String str0="";
			if(yf.getIntoTime()!=null&&!yf.getIntoTime().equals("1900-01-01 00:00:00")){
				str1=yf.getIntoTime(); 
			}
			if(yf.getOutTime()!=null&&!yf.getOutTime().equals("1900-01-01 00:00:00")){
				str0=yf.getOutTime();
				
			}
			str.add((1 + i) + "");
			str.add(yf.getVhcCode().trim());
			str.add(yf.getAreaName()==null?"":yf.getAreaName().trim());
			str.add(str1);
			str.add(str0);
			str.add(yf.getTimes()==null?"":yf.getTimes().toString().trim());
			
		  	eList.add(str);
		}
		return eList;
	}
	
	/*************************************************************************************************
	 * 根据条件查询夜间违法行驶
	 */
	public List dawnFeifa(String ids,String beginTime,String endTime){
		List<List> eList = new ArrayList<List>();
		List<DetailAlarm> dala=vhcSer.nightRun(ids,beginTime, endTime);
		if (dala==null||dala.size()==0) {
			return eList;
		}
		for (int i = 0; i < dala.size(); i++) {
			List<String> str=new ArrayList<String>();
			DetailAlarm da=dala.get(i);
			str.add((1 + i) + "");
			str.add(da.getVname());
			str.add(da.getDriver());
			str.add(da.getAv());
			str.add(da.getRecvtime().substring(0, 19));
			str.add(String.format("%.2f", da.getVeo()));
			str.add(da.getCstate());
			str.add(da.getPosinfo());
			eList.add(str);
		}
		return eList;
	}
	
	/*************************************************************************************************
	 * 按报警类型循环将数据放入List<List>，并返回给Excel生成方法
	 */
	public List alarmAll(String bjType,String ids,String beginTime,String endTime,String rwdTP) {
		List<List> eList = new ArrayList<List>();
		List<JkVhcAlarm> jvaList = null;
		List<String> str = null;
		DecimalFormat   dcf= new DecimalFormat( "##0.00");  
		if (bjType.equals("超速报警")) {// 超速
			jvaList =dvhcSer1.getJkVhcAlarmCs(ids, beginTime, endTime, bjType,rwdTP);
			if(jvaList==null||jvaList.size()==0){
				return eList;	
			}
			JkVhcAlarm yf = null;
			for (int i = 0; i < jvaList.size(); i++) {
				str = new ArrayList<String>();
				yf = jvaList.get(i);
				str.add((1 + i) + "");// 序号
				str.add(yf.getVname().trim());// 车辆名称
				str.add(yf.getGname());// 组别
				str.add(yf.getZdxh());// 终端型号
				str.add(yf.getSimkh());// SIM卡号
				str.add(String.format("%.0f",yf.getVeo()));// 当前车速
				str.add(yf.getVeolimited().toString());// 限速
				str.add(yf.getRoadlevel());// 道路等级
				str.add(dcf.format(yf.getOverspEvDis()));// 超速里程

				str.add(yf.getRecvtime());// 报警时间
				str.add(yf.getCstate().replace(" ", ""));// 车状态
				str.add(yf.getPosinfo().replace(" ", ""));// 地理位置
				str.add(yf.getDoAlarmPeople());// 跟进人
				str.add(yf.getDoAlarmTime().equals("1900-01-01 00:00:00")?"":yf.getDoAlarmTime()) ;// 跟进时间
				str.add(yf.getDoAlarmWay());// 跟进方式
				str.add(yf.getAlarmContent());// 报警内容
				str.add(yf.getDoAlarmResult());// 跟进结果
				eList.add(str);
			}
			return eList;
		} else if (bjType.equals("摄像头故障")) {// 摄像头故障
			jvaList = dvhcSer1.getJkVhcAlarm(ids, beginTime, endTime, bjType,rwdTP);
			if(jvaList==null||jvaList.size()==0){
				return eList;	
			}
			JkVhcAlarm yf = null;
			for (int i = 0; i < jvaList.size(); i++) {
				str = new ArrayList<String>();
				yf = jvaList.get(i);
				str.add((1 + i) + "");
				str.add(yf.getVname());// 车牌号
				str.add(yf.getGname());// 组别
				str.add(yf.getZdxh());// 终端型号
				str.add(yf.getSimkh());// SIM卡号
				str.add((yf.getRemark()));// 备注
				str.add((yf.getRecvtime()));// 报警时间
				str.add((yf.getCstate().replace(" ", "")));// 车状态
				str.add((yf.getPosinfo().replace(" ", "")));// 地址
				str.add(yf.getDoAlarmPeople());// 跟进人
				str.add(yf.getDoAlarmTime().equals("1900-01-01 00:00:00")?"":yf.getDoAlarmTime()) ;// 跟进时间
				str.add(yf.getDoAlarmWay());// 跟进方式
				str.add(yf.getAlarmContent());// 故障说明
				str.add(yf.getDoAlarmResult());// 跟进结果
				eList.add(str);
			}
			return eList;
		} else if (bjType.equals("SD卡、硬盘故障")) {// SD卡、硬盘故障
			jvaList =dvhcSer1.getJkVhcAlarm(ids, beginTime, endTime, bjType,rwdTP);
			if(jvaList==null||jvaList.size()==0){
				return eList;	
			}
			JkVhcAlarm yf = null;
			for (int i = 0; i < jvaList.size(); i++) {
				str = new ArrayList<String>();
				yf = jvaList.get(i);
				str.add((1 + i) + "");
				str.add(yf.getVname());// 车牌号
				str.add(yf.getGname());// 组别
				str.add(yf.getZdxh());// 终端型号
				str.add(yf.getSimkh());// SIM卡号
				str.add(yf.getRemark());// 描述
				str.add(yf.getRecvtime());// 报警时间
				str.add(yf.getCstate().replace(" ", ""));// 车状态
				str.add(yf.getPosinfo().replace(" ", ""));// 地址
				str.add(yf.getDoAlarmPeople());// 跟进人
				str.add(yf.getDoAlarmTime().equals("1900-01-01 00:00:00")?"":yf.getDoAlarmTime()) ;// 跟进时间
				str.add(yf.getDoAlarmWay());// 跟进方式
				str.add(yf.getAlarmContent());// 故障说明
				str.add(yf.getDoAlarmResult());// 跟进结果
				eList.add(str);
			}
			return eList;
		} else if (bjType.equals("夜间超速")){
			jvaList =dvhcSer1.getJkVhcAlarm(ids, beginTime, endTime, bjType,rwdTP);
			if(jvaList==null||jvaList.size()==0){
				return eList;	
			}
			JkVhcAlarm yf = null;
			for (int i = 0; i < jvaList.size(); i++) {
				str = new ArrayList<String>();
				yf = jvaList.get(i);
				str.add((1 + i) + "");// 序号
				str.add(yf.getVname());// 车牌号
				str.add(yf.getGname());// 组别
				str.add(yf.getZdxh());// 终端型号
				str.add(yf.getSimkh());// SIM卡号
				str.add(String.format("%.0f",yf.getVeo()));// 当前车速
				str.add(yf.getVeolimited().toString());// 限速
				str.add(yf.getRoadlevel());// 道路等级

				str.add((yf.getRecvtime()));// 开始时间

				str.add(yf.getCstate().replace(" ", ""));// 车状态

				str.add((yf.getPosinfo().replace(" ", "")));// 地址
				str.add(yf.getDoAlarmPeople());// 跟进人
				str.add(yf.getDoAlarmTime().equals("1900-01-01 00:00:00")?"":yf.getDoAlarmTime());// 跟进时间
				str.add(yf.getDoAlarmWay());// 跟进方式
				str.add(yf.getAlarmContent());// 报警内容
				str.add(yf.getDoAlarmResult());// 跟进结果

				eList.add(str);
			}
			return eList;
		} else{
			jvaList =dvhcSer1.getJkVhcAlarm(ids, beginTime, endTime, bjType,rwdTP);
			System.out.println(jvaList.size());
			if(jvaList==null||jvaList.size()==0){
				return eList;	
			}
			JkVhcAlarm yf = null;
			for (int i = 0; i < jvaList.size(); i++) {
				str = new ArrayList<String>();
				yf = jvaList.get(i);
				str.add((1 + i) + "");// 序号
				str.add(yf.getVname());// 车牌号
				str.add(yf.getGname());// 组别
				str.add(yf.getZdxh());// 终端型号
				str.add(yf.getSimkh());// SIM卡号
				str.add((yf.getRecvtime()));// 报警时间
				str.add((yf.getCstate().replace(" ", "")));// 车状态
				str.add((yf.getPosinfo().replace(" ", "")));// 地址
				str.add(yf.getDoAlarmPeople()==null?"":yf.getDoAlarmPeople());// 跟进人
				str.add(yf.getDoAlarmTime()==null?"":(yf.getDoAlarmTime().equals("1900-01-01 00:00:00")?"":yf.getDoAlarmTime()) );// 跟进时间
				str.add(yf.getDoAlarmWay()==null?"":yf.getDoAlarmWay());// 跟进方式
				str.add(yf.getAlarmContent()==null?"":yf.getAlarmContent());// 报警内容
				str.add(yf.getDoAlarmResult()==null?"":yf.getDoAlarmResult());// 跟进结果

				eList.add(str);
			}
			return eList;
		}

	}
	
	/* 驾驶员工作记录：循环将数据放入List<List>，并返回给Excel生成方法 */
	public List driverWork(String beginTime, String endTime, String ids,String names) {
		List<List> eList = new ArrayList<List>();	
		if (beginTime.equals(endTime)) {
			beginTime = beginTime + " 00:00:00";
			endTime = endTime + " 23:59:59";
		}
		List<DriverBForm> tlist =dvhcSer.getDriverData(ids, beginTime, endTime, names);
		List<String> str = null;
		if(tlist==null||tlist.size()==0){
			return eList;	
		}
		DriverBForm yf = null;
		String str0= "";
		for (int j = 0; j < tlist.size(); j++) {
			str = new ArrayList<String>();
			yf = tlist.get(j);
			
			if(yf.getTimes() >=60){
				if(yf.getTimes()%60==0){
					str0 = yf.getTimes()/60 +"小时";
				} else{
					str0 = yf.getTimes()/60 +"小时"+yf.getTimes()%60 +"分";
				}
			} else {
				str0 = yf.getTimes()+ "分";
			}
			str.add((1+j) + "");
			str.add(yf.getDriverName());
			str.add(yf.getVhcCode().trim());
			str.add(yf.getBtime());
			str.add(yf.getSposinfo());
			str.add("1900-01-01 00:00:00".equals(yf.getEtime()) ? "" : yf.getEtime());
			str.add(yf.getEposinfo());
			str.add(str0);
			str.add(String.format("%.1f",(yf.getDis().floatValue() > 0 ? yf.getDis().floatValue() : 0)));
			str.add(String.format(yf.getTs()));
			
			eList.add(str);
		}
		return eList;
	}
	/**
	 * 机扫车下载EXCEl表格
	 */
	public List jisaoche(String ids,String beginTime,String endTime) {
		List<List> eList = new ArrayList<List>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<SweeperForm> tjList =dvhcSer1.getSweeperData(ids, beginTime, endTime);
		List<String> str = null;
		if(tjList==null||tjList.size()==0){
			return eList;	
		}
		SweeperForm yf = null;
		for (int i = 0; i < tjList.size(); i++) {
			str = new ArrayList<String>();
			yf = tjList.get(i);
			String gotime = "";
			String backtime = "";
			try {
				gotime = sdf.format(sdf.parse(yf.getGoTime()));
				backtime = sdf.format(sdf.parse(yf.getBackTime()));
			} catch (Exception e) {}
			String kongTimesStr = "";
			if(yf.getKongTimes()!=null && yf.getKongTimes()>=60) {
				kongTimesStr = (int)(yf.getKongTimes()/60) +"小时"+ (int)(yf.getKongTimes()%60/1) + "分";
			} else if(yf.getKongTimes()==null) {
				kongTimesStr = "0分";
			} else {
				kongTimesStr = (int)(yf.getKongTimes()/1) + "分";
			}
			String TimesStr = "";
			if(yf.getTimes()!=null && yf.getTimes()>=60) {
				TimesStr = (int)(yf.getTimes()/60) +"小时"+ (int)(yf.getTimes()%60/1) + "分";
			} else if(yf.getTimes()==null) {
				TimesStr = "0分";
			} else {
				TimesStr = (int)(yf.getTimes()/1) + "分";
			}
			String totalTimesStr = "";
			if(yf.getTotalTimes()!=null && yf.getTotalTimes()>=60) {
				totalTimesStr = (int)(yf.getTotalTimes()/60) +"小时"+ (int)(yf.getTotalTimes()%60/1) + "分";
			} else if(yf.getTimes()==null) {
				totalTimesStr = "0分";
			} else {
				totalTimesStr = (int)(yf.getTotalTimes()/1) + "分";
			}
			str.add((1 + i) + "");
			str.add(yf.getVhcCode().trim());
			str.add(yf.getWorkRoad()==null ? "" : yf.getWorkRoad().trim());
			str.add(String.format("%.2f",(yf.getOildv()==null?"0":yf.getOildv())));
			str.add(gotime);
			str.add(backtime);
			str.add((yf.getTaskDis()==null ? "0":yf.getTaskDis().toString()));
			str.add(kongTimesStr);
			str.add(String.format("%.2f",(yf.getKongDis()==null ? "0":yf.getKongDis())));
			str.add(String.format("%.2f",(yf.getKongDis()/(yf.getKongTimes()/60==0 ? 1 : yf.getKongTimes()/60))));
			str.add(TimesStr);
			str.add(String.format("%.2f",(yf.getDistance()==null ? "0":yf.getDistance())));
			str.add(String.format("%.2f",(yf.getDistance()/(yf.getTimes()/60==0 ? 1 : yf.getTimes()/60))));
			str.add(totalTimesStr);
			str.add(String.format("%.2f",(yf.getTotalDis()==null ? "0":yf.getTotalDis())));
			str.add(String.format("%.2f",(yf.getTotalDis()/(yf.getTotalTimes()/60==0 ? 1 : yf.getTotalTimes()/60))));
			str.add((yf.getBili()==null?"0":yf.getBili().trim()));
			
		  	eList.add(str);
		}
		return eList;
	}
}
