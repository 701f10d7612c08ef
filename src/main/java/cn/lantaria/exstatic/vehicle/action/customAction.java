/*
 * A Struts2 action that exposes vehicle monitoring reports and a few alarm operations as JSON
 * endpoints. Struts binds the request parameters to the string fields through the setters. Each
 * public action method then reads those fields, queries vhcSer, dvhcSer or toolDao, and builds a
 * JSON object from the rows. It writes that JSON to the servlet response itself or passes it to
 * StaticHelper.backJson. Some actions also send plain-text messages over UDP: an audit line, alarm
 * confirmations and overspeed uploads. engineoil rewrites btime and etime in place, so those
 * fields hold the adjusted range once it has run.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.AskMsgForm;
import cn.lantaria.exstatic.bean.Boil;
import cn.lantaria.exstatic.bean.Client;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DayWl;
import cn.lantaria.exstatic.bean.EngineOil;
import cn.lantaria.exstatic.bean.EngineWork;
import cn.lantaria.exstatic.bean.EngineWorkMx;
import cn.lantaria.exstatic.bean.FatigueForm;
import cn.lantaria.exstatic.bean.Note;
import cn.lantaria.exstatic.bean.OilTol;
import cn.lantaria.exstatic.bean.Operation;
import cn.lantaria.exstatic.bean.UpLoadAlarmForm;
import cn.lantaria.exstatic.bean.UpLoadStart;
import cn.lantaria.exstatic.bean.VehicleInfo;
import cn.lantaria.exstatic.bean.Violation;
import cn.lantaria.exstatic.bean.hyBean;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.patrolForm;
import cn.lantaria.exstatic.bean.patrolInfoForm;
import cn.lantaria.exstatic.bean.vhcAlarmInfoForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientSocket;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/**
 * @description  用于其他功能操作的接口
 */
public class customAction extends ActionSupport{

	private static final long serialVersionUID = 238755384420789288L;
	
	/**
	 * Service used for alarm vehicle lookups, operation and event-type lists, oil and daily
	 * reports, vehicle info and online rate.
	 */
	@Resource
	private DetailedVehicle_1Service dvhcSer;	
	
	/**
	 * Used only by getNewDis, to run a raw catalog query that checks whether a monthly
	 * daily-report table exists.
	 */
	@Resource
	private ToolDao toolDao;
	
	/**
	 * Service behind the patrol, alarm, fatigue, user, note, heartbeat, idle and upload-setting
	 * queries.
	 */
	@Resource
	private vehicleService vhcSer;
	
	/**
	 * Start of the query range, passed unparsed to most services; engineoil expects a month here
	 * in monthly mode and rewrites it to a full timestamp.
	 */
	private String btime;
	private String etime;
	/**
	 * Vehicle selection string handed to the services as is; this class never splits or checks it.
	 */
	private String carids;
	/**
	 * Its meaning depends on the action: an alarm record in vhcAlarmUpdate and vhcAlarmUpload, a
	 * user in loadClient, and a query key in violation, engineworkmx and operation.
	 */
	private String id;
	/**
	 * Mode switch whose meaning varies: "en-US" picks English text in fatigueCount, "0" selects
	 * the daily branch in engineoil, and other actions pass it straight to a service.
	 */
	private String param;
	private String uname;
	private String cxlx; //车型
	private String sjlx; //事件类型
	/**
	 * Together with daysetting, only read by uploadSetting, which forwards both to the service.
	 */
	private String mothsetting;
	private String daysetting;
	private String oil;
	private String totOil; //施救时施救油耗
	private String zs;     //施救时总数
	private String ssoil;  //施救时标准油耗
	
	/**
	 * Forwarded only to loadSpeedWear together with totOil, zs and ssoil.
	 */
	private String cotgas;
	/**
	 * Forwarded only to upLoadAlarm; carids carries the vehicle selection everywhere else.
	 */
	private String carid;
	
	/**
	 * Used only by violation to format createtime; vhcAlarmUpdate and logoutTime declare their own
	 * local formatter with the same pattern.
	 */
	private SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	
	
	/**
	 * 后台用于接受巡逻明细表的数据记录
	 */
	public void Patrol(){
	   // Needs a logged-in user stored under the session key "user"; its id and server id go into
	   // a fixed-format audit line, which is sent over UDP before the report query runs.
	   loginUser loginUser=(loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");	
	   String tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,604700,巡逻明细报表,0,"+loginUser.getServerId()+"#";
       UdpClientUtil.sendMsg(tjmsg);
		
		 HttpServletResponse response =  ServletActionContext.getResponse();
		 List<patrolForm> vhcList = null;
			// Any query failure is swallowed, so vhcList stays null and the client gets an empty
			// drList instead of an error.
			try {
				vhcList = vhcSer.vhcInfo(carids, btime, etime);	
			} catch (Exception e) {
			}
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			if(vhcList!=null && vhcList.size()>0){
				patrolForm pf = null;
				for(int i=0;i<vhcList.size();i++){				
					pf = vhcList.get(i);
					JSONObject jo = new JSONObject();
					// Each row's fields are filled inside their own try, so a failing getter logs
					// a trace and the row is still added with only the keys set before the
					// failure.
					try {
						jo.put("vhcid",pf.getVhcid());					
						jo.put("vhcCode",pf.getVhcCode());						
						// Null group and driver names become empty strings; non-null ones are
						// trimmed.
						jo.put("groupName",pf.getGroupName()!=null?pf.getGroupName().trim():"");		
						jo.put("driverName",pf.getDriverName()!=null?pf.getDriverName().trim():"");						
						jo.put("alredyPatrolMark",pf.getAlredyPatrolMark());					
						jo.put("yetPatrolMark",pf.getYetPatrolMark());						
						// The patrol distance is rendered with two decimals, e.g. 3.14159 becomes
						// "3.14".
						jo.put("dis",String.format("%.2f",pf.getDis()));						
						jo.put("count",pf.getCount());
					} catch (Exception e) {
						e.printStackTrace();
					}				
					ja.add(jo);
				}
			}
			// Unlike PatrolInfo, this response carries only drList and no pageAllCount.
			jos.put("drList",ja);			
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}	
	}
	
	/**
	 * 加载巡逻数据的明细
	 */
	public void PatrolInfo(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		// The query runs with no try, and groupName and driverName are trimmed without null
		// checks, so the service has to return both as non-null.
		List<patrolInfoForm> vhcList =  vhcSer.vhcPatrolInfo(carids,btime,etime);		
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		int size = 0;
		if(vhcList!=null && vhcList.size()>0){
			size = vhcList.size();
			patrolInfoForm pf = null;
			for(int i=0;i<vhcList.size();i++){
				pf = vhcList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("vhcid",pf.getVhcid());					
				jo.put("vhcCode",pf.getVhcCode());						
				jo.put("groupName",pf.getGroupName().trim());		
				jo.put("driverName",pf.getDriverName().trim());						
				jo.put("markName",pf.getMarkName());					
				jo.put("intoTime",pf.getIntoTime());						
				jo.put("outTime",pf.getOutTime());
				// takenTimes is converted to display text by StaticHelper.getHMS rather than sent
				// as a raw number.
				jo.put("takenTimes",StaticHelper.getHMS(pf.getTakenTimes()));
				jo.put("distance",String.format("%.2f",pf.getDistance()));
				ja.add(jo);
			}
		}
		jos.put("drList",ja);
		// pageAllCount is the full row count, 0 for a null or empty list; no paging is applied
		// here.
		jos.put("pageAllCount",size);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 实时报警中确认处理完成
	 */
	public void vhcAlarmUpdate(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		// The confirmation time is taken before the update runs and is returned to the client
		// whether or not the update succeeds.
		SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = sdf.format(new Date());
		// The service marks alarm id as handled using param and uname and reports success as a
		// boolean.
		boolean isTrue=vhcSer.vhcAlarmUpdate(id,param,uname);
		JSONObject jos = new JSONObject();			
		jos.put("isTrue",isTrue);
		jos.put("time",time);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		// The front server is notified only after a successful update; getAlarmVhcode must return
		// at least one row, because only the first row's vehicle code is used.
		if(isTrue){
			
			List<AccForm> jvaList= dvhcSer.getAlarmVhcode(id);
			String vCode = jvaList.get(0).getVhccode();
			String result = "1";
			// Result "1" is the only value this class ever sends as a confirmation.
			sendResult(vCode,result);
		}
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	//向前置服务器发送报警确认消息
	public void sendResult(String carCode, String result){
		// Defaults apply when the "sendResu" bundle cannot be read; if ipHost loads but ipPort is
		// missing or not numeric, the bundle host is kept with port 8080.
		String serverHost = "127.0.0.1";
		int serverPort =  8080;
		try {
			
			ResourceBundle rBundle = ResourceBundle.getBundle("sendResu", Locale.getDefault());
			
			serverHost=rBundle.getString("ipHost");
			serverPort =  Integer.parseInt(rBundle.getString("ipPort"));
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
		// For carCode AB12 and result 1 the datagram text is "*EXCMD,JT809,WARNINFO,AB12,1#".
		String info = "*EXCMD,JT809,WARNINFO,"+carCode+","+result+"#";
		
		System.out.println(info);
		UdpClientSocket client;
			try {
				// A new UDP client is created on every call; send failures are only printed, so
				// vhcAlarmUpdate still reports success to the browser.
				client = new UdpClientSocket();
				client.send(serverHost,serverPort,info.getBytes());
			} catch (Exception e) {
				e.printStackTrace();
			}
		
	}
	
	
	
	
	/**
	 * 实时报警开始结束上传
	 */
	public void vhcAlarmUpload(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		// Both messages start with the same prefix and are only extended and sent in the
		// not-yet-uploaded overspeed branch.
		String start = "*FORWARD,CQJK";
		String end = "*FORWARD,CQJK";		
		boolean isTrue = false; 
		String msg="";
		// Loads the alarm record by id and param; null means the record does not exist, and the
		// last else reports that.
		UpLoadStart us = vhcSer.vhcAlarmUpLoadStart(id, param);
		String col = "";
		if(us!=null){
		// Colour codes "0" to "3" map to display names; any other code leaves col empty but still
		// uploads. getVhcColor must not be null when a record is found.
		if(us.getVhcColor().equals("0")){
			col="蓝色";
		}else if(us.getVhcColor().equals("1")){
			col="黄色";
		}else if(us.getVhcColor().equals("2")){
			col="黑色";
		}else if(us.getVhcColor().equals("3")){
			col="白色";
		}	
		}
		if(us!=null){
		// Only alarms whose status text contains the overspeed label are uploaded; every other
		// type gets the "only overspeed supported" message.
		if(us.getAlarmStatus().indexOf("超速报警")>=0){
			// A record already marked as uploaded is not resent; the client only gets the "already
			// uploaded" message and isTrue stays false.
			if(us.getUpLoadStatus()==0){ //未上传			
				// Start message: type, flag 0, speed limit, trimmed plate, colour, request btime,
				// longitude, latitude, speed, direction, total distance and full alarm status.
				start+=",超速报警,0,"+us.getVeolimited()+","+us.getVhcCode().trim()+","+col+","+btime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().trim()+"#";
				// The end message uses flag 1 and etime, adds carids and param after the flag, and
				// replaces the overspeed label in the status with a space before trimming.
				end+=",超速报警,1,"+carids+","+param+","+us.getVeolimited()+","+us.getVhcCode().trim()+","+col+","+etime+","+us.getLongtitude()+","+us.getLatitude()+","+us.getVeo()+","+us.getDirection()+","+us.getTotalDistance()+","+us.getAlarmStatus().replaceAll("超速报警", " ").trim()+"#";			
				String upLoadIp = "";
				int upLoadPort = 0;
				ResourceBundle rBundle = null;
				// If the "url" bundle fails to load, rBundle stays null, so the port lookup below
				// also throws and falls back; if only a key is missing, each value falls back on
				// its own.
				try {
					
					rBundle = ResourceBundle.getBundle("url", Locale.getDefault());
					upLoadIp=rBundle.getString("upLoadIp");
				} catch (Exception e) {
					upLoadIp="127.0.0.1";
				}
				
				try {
					upLoadPort =  Integer.parseInt(rBundle.getString("upLoadPort"));
				} catch (Exception e) {
					upLoadPort =  6566;
				}
				
				// Start is sent before end. The record is then marked uploaded, so isTrue reflects
				// that database update and not UDP delivery.
				UdpClientUtil.sendMsg(upLoadIp,upLoadPort,start);
				UdpClientUtil.sendMsg(upLoadIp,upLoadPort,end);
				isTrue =  vhcSer.vhcAlarmLoadUpdate(id);
			}else{
				msg="已上传!";
			}
		}else{
			msg="暂时只支持超速报警上传!";
		}
		}else{
			msg="该条报警数据不存在!";
		}
		JSONObject jos = new JSONObject();			
		jos.put("isTrue",isTrue);	
		jos.put("msg",msg);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 实时报警数量统计
	 */
	public void vhcAlarmInfoCount(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		// The service returns one AccForm per vehicle, with the alarm count in acccount.
		List<AccForm> accList =  vhcSer.vhcAlarmInfoCount(carids,btime,etime);
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		int size = 0;
		if(accList!=null && accList.size()>0){
			size = accList.size();
			AccForm pf = null;
			for(int i=0;i<accList.size();i++){				
				pf = accList.get(i);
				JSONObject jo = new JSONObject();
				// Uses the same obj/vname/vid keys as fatigueCount, with obj holding the
				// per-vehicle count.
				jo.put("obj",pf.getAcccount());
				jo.put("vname",pf.getVhccode().trim());
				jo.put("vid",pf.getId());
				ja.add(jo);
			}
		}
		jos.put("afList",ja);	
		jos.put("pageAllCount",size);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//查询车辆违章表
	public void violation(){
		// id goes to loadViolation as its first argument, followed by the time range.
		List<Violation> list = vhcSer.loadViolation(id,btime,etime);		
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		int size = 0;
		if(list!=null && list.size()>0){
			size = list.size();
			Violation vl = null;
			for(int i=0;i<list.size();i++){
				vl = list.get(i);
				JSONObject jo = new JSONObject();
				jo.put("id",vl.getId());
				jo.put("vhcid",vl.getVhcid());
				jo.put("vhcCode",vl.getVhcName().trim());
				// createtime is formatted with the shared sdf; each other nullable field becomes
				// an empty string.
				jo.put("createtime",vl.getCreatetime() == null ? "" : sdf.format(vl.getCreatetime()));
				jo.put("hpzl",vl.getHpzl() == null ? "" : vl.getHpzl());
				jo.put("engineno",vl.getEngineno() == null ? "" : vl.getEngineno());
				jo.put("classno",vl.getClassno() == null ? "" : vl.getClassno());
				jo.put("registno",vl.getRegistno() == null ? "" : vl.getRegistno());
				jo.put("serverId",vl.getServerId() == null ? "" : vl.getServerId());
				jo.put("wzdate",vl.getWzdate() == null ? "" : vl.getWzdate());
				jo.put("area",vl.getArea() == null ? "" : vl.getArea());
				jo.put("act",vl.getAct() == null ? "" : vl.getAct());
				jo.put("code",vl.getCode() == null ? "" : vl.getCode());
				jo.put("fen",vl.getFen() == null ? "" : vl.getFen());
				jo.put("money",vl.getMoney() == null ? "" : vl.getMoney());
				jo.put("handled",vl.getHandled() == null ? "" : vl.getHandled());
				jo.put("PayNo",vl.getPayNo() == null ? "" : vl.getPayNo());
				jo.put("longitude",vl.getLongitude() == null ? "" : vl.getLongitude());
				jo.put("latitude",vl.getLatitude() == null ? "" : vl.getLatitude());
				jo.put("del",vl.getDel() == null ? "" : vl.getDel());
				ja.add(jo);
			}
			// list and pageAllCount are added only when rows exist, so an empty result is returned
			// as "{}".
			jos.put("list",ja);	
			jos.put("pageAllCount",size);
		}
		// The finished JSON goes to StaticHelper.backJson instead of being written to the response
		// here.
		StaticHelper.backJson(jos.toString());
	}


	
	/**
	 * 实时报警信息
	 */
	public void vhcAlarmInfo(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		List<vhcAlarmInfoForm> vhcList = vhcSer.vhcAlarmInfo(carids,btime,etime);	
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		int size = 0;
		if(vhcList!=null && vhcList.size()>0){
			size = vhcList.size();
			vhcAlarmInfoForm pf = null;
			for(int i=0;i<vhcList.size();i++){				
				pf = vhcList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("id",pf.getId());					
				jo.put("vhcid",pf.getVhcid());						
				jo.put("vhcCode",pf.getVhcCode().trim());
				jo.put("groupName",pf.getGroupName().trim());
				// cstate and content have every space removed, not just the outer ones; "a b c"
				// becomes "abc".
				jo.put("cstate",pf.getCstate().replace(" ",""));
				jo.put("alarmTime",pf.getAlarmTime());						
				jo.put("reTime",pf.getReTime());
				jo.put("content",pf.getContent().replace(" ",""));
				jo.put("driverName",pf.getDriverName());
				jo.put("number",pf.getNumber());
				ja.add(jo);
			}
		}
		jos.put("drList",ja);	
		jos.put("pageAllCount",size);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	
	/**
	 * 疲劳报警统计
	 */
	public void fatigueCount(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		List<hyBean> accList =  vhcSer.fatigueCount(carids, btime, etime);
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		int count =0;
		int sum = 0;
		if(accList!=null && accList.size()>0){
			// sum counts rows (vehicles) and count adds each row's idusId. For rows with 3 and 5
			// this gives sum 2 and count 8, i.e. "车辆总数: 2辆  报警总数: 8次".
			sum = accList.size();
			for(hyBean da:accList){
				count+=da.getIdusId();
			}
		}
		String msg="";
		// param must be non-null. Exactly "en-US" yields the English summary; any other value
		// yields the Chinese one.
		if(param.equals("en-US")){
			 msg=" vehicle fleet: "+sum +"  The total number of alarm: "+count;
		}else{
			 msg="车辆总数: "+sum +"辆  报警总数: "+count+"次";
		}
		
		
		if(accList!=null && accList.size()>0){
			hyBean pf = null;
			for(int i=0;i<accList.size();i++){				
				pf = accList.get(i);
				JSONObject jo = new JSONObject();
				// obj carries the alarm count from idusId, vname the trimmed name from idusName,
				// and gname the idusSrc value.
				jo.put("obj",pf.getIdusId());
				jo.put("vname",pf.getIdusName().trim());
				jo.put("vid",pf.getId());
				jo.put("gname",pf.getIdusSrc());
				ja.add(jo);
			}
		}
		jos.put("afList",ja);	
		jos.put("msg",msg);
		// pageAllCount is read from accList directly, so the service must return a list, even an
		// empty one.
		jos.put("pageAllCount",accList.size());		
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
	}
	
	/**
	 * 获取是否开启断电列配置
	 */
	public void cloumnCheck(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		JSONObject jos = new JSONObject();
		ResourceBundle rBundle = null;
		String isAllow = "";
		try {
			// The result is "true" only when the ColumnOnOff bundle's duandianCloumn value is
			// exactly "on". A missing bundle or key leaves isAllow empty, and the else branch then
			// writes "false" again.
			rBundle = ResourceBundle.getBundle("ColumnOnOff", Locale.getDefault());
			isAllow=rBundle.getString("duandianCloumn");
		} catch (Exception e) {
			jos.put("isAllow","false");
		}
		if(isAllow.equals("on")){
			jos.put("isAllow","true");
		}else{
			jos.put("isAllow","false");
		}		
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 疲劳报警
	 */
	public void fatigue(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		List<FatigueForm> vhcList = vhcSer.fatigue(carids,btime,etime);		
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		if(vhcList!=null && vhcList.size()>0){
			FatigueForm pf = null;
			for(int i=0;i<vhcList.size();i++){				
				pf = vhcList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("vhcid",pf.getVhcid());					
				jo.put("vhcCode",pf.getVhcCode().trim());						
				jo.put("groupName",pf.getGroupName().trim());
				jo.put("driverName",pf.getDriverName().trim());
				jo.put("recvtime",pf.getRecvtime());						
				// Spaces are stripped from the state and position text, as in vhcAlarmInfo.
				jo.put("cstate",pf.getCstate().replace(" ",""));
				jo.put("psoinfo",pf.getPsoinfo().replace(" ",""));
				ja.add(jo);
			}
		}
		jos.put("drList",ja);	
		// pageAllCount is read from vhcList directly, so the service must not return null.
		jos.put("pageAllCount",vhcList.size());
		response.setContentType("text/json");
	    response.setCharacterEncoding("UTF-8");
	    try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 新增加载用户的方法
	 */
	public void loadUser(){
	
		HttpServletResponse response =  ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");	
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();	
		// Only a session user with a non-zero id gets child nodes; otherwise the fixed root is
		// returned with an empty children array.
		if(u!=null && u.getId()!=0){

			List<loginUser> list = vhcSer.getUserByCreater(u);
			// The session user is appended after the users it created, so it is always the last
			// child; the returned list must be mutable for this add.
			list.add(u);
			loginUser user = null;
			if(list!=null && list.size()>0){
				for(int i=0;i<list.size();i++){
					user = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("id",user.getId());
					jo.put("name",user.getUserName().trim());	
					// Every child shares the same icon class and carries only id and the trimmed
					// user name.
					jo.put("iconCls","mycar");	
					ja.add(jo);
				}
			}
		}		
		// The root node is fixed: id "1", label "所有用户", state "closed", and open sent as the
		// string "true".
		jos.put("id","1");
		jos.put("open","true");	
		jos.put("name","所有用户");
		jos.put("state","closed");		
		jos.put("children",ja);		
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 车乘加载用户加载的方法
	 */
	public void loadUserChaGang(){
		
		HttpServletResponse response =  ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");	
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();	
		if(u!=null && u.getId()!=0){

			// Same tree as loadUser, but children come from getUserByCreaterChaGang; the JSON is
			// also printed to standard output.
			List<loginUser> list = vhcSer.getUserByCreaterChaGang(u);
			list.add(u);
			loginUser user = null;
			if(list!=null && list.size()>0){
				for(int i=0;i<list.size();i++){
					user = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("id",user.getId());
					jo.put("name",user.getUserName().trim());	
					jo.put("iconCls","mycar");	
					ja.add(jo);
				}
			}
		}		
		jos.put("id","1");
		jos.put("open","true");	
		jos.put("name","所有用户");
		jos.put("state","closed");		
		jos.put("children",ja);		
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			System.out.println("jos:"+jos.toString());
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	
	
	/**
	 * 加载用户名
	 */
	public void loadClient(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		List<Client> list  = new ArrayList<Client>();
		// With no id, the list stays empty and the response is "[]".
		if(id!=null && !id.equals("")){	
			list = vhcSer.getClientByuserid(id);
		}
		Client user = null;
		if(list!=null && list.size()>0){
			for(int i=0;i<list.size();i++){
				user = list.get(i);
				JSONObject jo = new JSONObject();
				jo.put("id",user.getId());
				jo.put("text",user.getCname());	
						
				ja.add(jo);
			}
		}
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			// Unlike the other actions, this writes a bare array of {id,text} objects with no
			// wrapper object or count.
			response.getWriter().println(ja.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * 下发文本信息的记录
	 */
	
	public void loadNote(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		// Filters by id, time range, carids, vehicle type cxlx and uname.
		List<Note> list = vhcSer.loadNoteDate(id, btime, etime,carids,cxlx,uname);
		Note user = null;
		if(list!=null && list.size()>0){
			for(int i=0;i<list.size();i++){
				user = list.get(i);
				JSONObject jo = new JSONObject();
				jo.put("name",user.getUserName());
				jo.put("time",user.getCreateTime());	
				jo.put("content",user.getContent());
				// Every returned record is labelled "成功"; no result field from the Note is
				// consulted.
				jo.put("result","成功");
				ja.add(jo);
			}
		}
		jos.put("htList",ja);		
		// The count is null-safe here, 0 when the service returns null.
		jos.put("pageAllCount",list==null?0:list.size());		
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 终端心跳
	 */
	public void askmsg(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		// The literal "report" is always passed as the fourth argument.
		List<AskMsgForm> list = vhcSer.getDateByCreater(carids, btime, etime,"report");
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		int size = 0;
		if(list!=null && list.size()>0){
			size = list.size();
			AskMsgForm af = null;
			if(list!=null && list.size()>0){
				for(int i=0;i<list.size();i++){
					af = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("userid",af.getUid());
					jo.put("company",af.getCompanyName().trim());	
					jo.put("companyid",af.getCompanyid());
					// A null duration is treated as 0 before being converted by getHMS.
					jo.put("duration",StaticHelper.getHMS(af.getDuration()==null?0:af.getDuration().intValue()));						
					jo.put("islogin",af.getIslogin()==null?"":af.getIslogin());					
					jo.put("checkTime",af.getCheckTime());	
					jo.put("checkContent",af.getCheckContent());					
					jo.put("replyTime",af.getReplyTime());
					jo.put("replyContent",af.getReplyContent());
					jo.put("replyUser",af.getReplyUser());
					jo.put("replyState",af.getReplyState());
					ja.add(jo);
				}
			}
		}
		jos.put("afList",ja);	
		jos.put("pageAllCount",size);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取离线时间
	 */
	public void logoutTime(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<Note> list = vhcSer.getLogOutTime(carids,btime,etime);
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		int size = 0;
		try {
			if(list!=null && list.size()>0){
				size = list.size();
				Note af = null;
				if(list!=null && list.size()>0){
					for(int i=0;i<list.size();i++){
						af = list.get(i);
						JSONObject jo = new JSONObject();
						// Note fields are reused here: content holds the start time, createTime
						// the end time and result the duration. Both times are cut to 19
						// characters, so "yyyy-MM-dd HH:mm:ss.S" loses its fraction, and each must
						// be at least 19 characters long.
						jo.put("min",af.getContent().substring(0,19));
						jo.put("max",af.getCreateTime().substring(0,19));	
						 // result must be an integer string; a NumberFormatException is not caught
						 // by the IOException handler and escapes the action.
						 int sc = Integer.parseInt(af.getResult());
						 jo.put("time",StaticHelper.getHMS(sc==0?0:sc));		
						ja.add(jo);
					}
				}
			}		
			
			jos.put("afList",ja);	
			jos.put("pageAllCount",size);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	

	/**
	 * 油耗综合报表
	 */
	public void oilTol(){
		
		
		HttpServletResponse response =  ServletActionContext.getResponse();		
		List<OilTol> list = vhcSer.loadOilTol(carids, btime, etime);		
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		int size = 0;
		if(list!=null && list.size()>0){
			size = list.size();
			OilTol ot = null;
			if(list!=null && list.size()>0){
				for(int i=0;i<list.size();i++){
					ot = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vhcCode",ot.getVhcCode().trim());
					// Distance and oil are shown with one decimal, and negative oil is clamped to
					// 0.
					jo.put("distance",String.format("%.1f", ot.getDistance()));
					jo.put("oildv",String.format("%.1f", (ot.getOildv()<0?0:ot.getOildv())));	
					// avoil is oil per 100 km: oildv / distance * 100, 0 when distance is not
					// positive, negative results clamped to 0, rounded to a whole number. For 30
					// litres over 200 km it is "15".
					jo.put("avoil",String.format("%.0f", ((ot.getDistance()>0?ot.getOildv()/ot.getDistance()*100:0)<0?0:(ot.getDistance()>0?ot.getOildv()/ot.getDistance()*100:0)) )			);	
					// Missing add-oil and leak counts or amounts become 0.
					jo.put("addoiltime",ot.getAddOilTime()==null?0:ot.getAddOilTime());	
					jo.put("addoil",String.format("%.1f", ot.getAddOil()==null?0:ot.getAddOil()));
					jo.put("leakoiltime",ot.getLeakOilTime()==null?0:ot.getLeakOilTime());
					jo.put("leakoil",String.format("%.1f", ot.getLeakOil()==null?0:ot.getLeakOil()));
					ja.add(jo);
				}
			}
		}					
			jos.put("afList",ja);	
			jos.put("pageAllCount",size);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	
	/**
	 * 加载时间和里程参数
	 */
	public void alarmparam(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		JSONObject jos = new JSONObject();
		// Re-reads the same alarm record as vhcAlarmUpload; a record must exist, because its
		// upload status is read without a null check.
		UpLoadStart us = vhcSer.vhcAlarmUpLoadStart(id, param);
		if(us.getUpLoadStatus()==0){
			// For a not-yet-uploaded record, looks up the overspeed window for carids starting at
			// btime and returns its start, end and alarm count; flag is false when none is found.
			UpLoadAlarmForm uf = vhcSer.getUpLoadAlarm(carids, btime, "超速报警");
			if(uf!=null){
				jos.put("flag",true);
				jos.put("start",uf.getStartTime());
				jos.put("end",uf.getEndTime());
				jos.put("alarm",uf.getAlarmCount());
			}else{
				jos.put("flag",false);
			}
		}else{
			// An uploaded record returns flag false plus a message, so the client can tell this
			// case apart from "no window found".
			jos.put("flag",false);
			jos.put("msg","该条报警已上传!");
		}			
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 重要事件报表 操作明细
	 */
	public void operation(){
		
		HttpServletResponse response =  ServletActionContext.getResponse();
		// Filters by range, vehicle type cxlx, event type sjlx and id.
		List<Operation> list = dvhcSer.loadOperation(carids, btime, etime, cxlx, sjlx, id);		
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		System.out.println(list.size());
		int size = 0;
		if(list!=null && list.size()>0){
			size = list.size();
			Operation af = null;
			if(list!=null && list.size()>0){
				for(int i=0;i<list.size();i++){
					af = list.get(i);
					JSONObject jo = new JSONObject();
					// vhcCode is trimmed without a null check; every other field maps null to an
					// empty string.
					jo.put("vhcCode",af.getVhcCode().trim());
					jo.put("eid",af.getEid()==null?"":af.getEid());	
					jo.put("eventType",af.getEventType()==null?"":af.getEventType().trim());
					jo.put("addCode",af.getAddCode()==null?"":af.getAddCode());					
					jo.put("czm",af.getCzm()==null?"":af.getCzm());						
					jo.put("huoNum",af.getHuoNum()==null?"":af.getHuoNum());
					jo.put("eventTime",af.getEventTime()==null?"":af.getEventTime());
					// Voltage is sent under "vol" and eInfo under "einfo".
					jo.put("vol",af.getVoltage()==null?"":af.getVoltage());
					jo.put("einfo",af.geteInfo()==null?"":af.geteInfo());					
					ja.add(jo);
				}
			}
		}					

		jos.put("list",ja);	
		jos.put("pageAllCount",size);	
		System.out.println(jos.toString());
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
	}
	
	/**
	 * 重要事件报表 怠速明细
	 */
	public void enginework(){
	
		
		
		HttpServletResponse response =  ServletActionContext.getResponse();
		List<EngineWork> list = vhcSer.loadEngineWork(carids, btime, etime);		
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		int size = 0;
		if(list!=null && list.size()>0){
			size = list.size();
			EngineWork af = null;
			if(list!=null && list.size()>0){
				for(int i=0;i<list.size();i++){
					af = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid",af.getVhcid());
					jo.put("vhcCode",af.getVhcCode().trim());	
					// A null distance becomes "" but a null oildv becomes 0.0, so the client gets
					// a string in one case and a number in the other.
					jo.put("distance",af.getDistance()==null?"":af.getDistance());
					jo.put("oildv",af.getOildv()==null?0.0F:af.getOildv().floatValue());					
					jo.put("Num",af.getNum()==null?"":af.getNum());						
					// The same HMS value is sent twice: raw under "time" and converted by getHMS
					// under "times".
					jo.put("time",af.getHMS()==null?"":af.getHMS());
					jo.put("times",StaticHelper.getHMS(af.getHMS()==null?0:af.getHMS().intValue()));
					ja.add(jo);
				}
			}
		}					

		jos.put("afList",ja);	
		jos.put("pageAllCount",size);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	
	
	/**
	 * 怠速明细
	 */
	public void engineworkmx(){
		
		HttpServletResponse response =  ServletActionContext.getResponse();
		// The detail query uses id together with the range, and the rows go out under dtfList.
		List<EngineWorkMx> list = vhcSer.loadEngineWorkMx(id, btime, etime);		
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		int size = 0;
		if(list!=null && list.size()>0){
			size = list.size();
			EngineWorkMx af = null;
			if(list!=null && list.size()>0){
				for(int i=0;i<list.size();i++){
					af = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vhcCode",af.getVhcCode().trim());					
					jo.put("btime",af.getBtime()==null?"":af.getBtime());
					jo.put("etime",af.getEtime()==null?"":af.getEtime());
					jo.put("HMS",StaticHelper.getHMS(af.getHMS()==null?0:af.getHMS().intValue()));
					jo.put("oildv",af.getOildv()==null?"":af.getOildv());						
					jo.put("beginAdd",af.getBeginAdd()==null?"":af.getBeginAdd());
					jo.put("endAdd",af.getEndAdd()==null?"":af.getEndAdd());
					ja.add(jo);
				}
			}
		}					
			jos.put("dtfList",ja);
			jos.put("pageAllCount",size);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * 加载事件类型
	 */
	public void loadEventType(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		List<AccForm> list = dvhcSer.loadEventType();
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();	
		
		// A null list returns "{}" with no list key, while an empty list returns {"list":[]}.
		if(list!=null){
			AccForm af = null;
			for(int i=0;i<list.size();i++){
				af = list.get(i);
				JSONObject jo = new JSONObject();
				jo.put("id",af.getId());
				// The event type name is stored in the AccForm's vhccode property.
				jo.put("eventType",af.getVhccode().trim());	
				ja.add(jo);
			}
			jos.put("list",ja);
		}
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	

	/**
	 * 油量报表
	 */
	public void engineoil(){
	    HttpServletResponse response =  ServletActionContext.getResponse();
	    // YMD turns today into yyyyMMdd so it can be compared with etime and with each row's date.
	    SimpleDateFormat YMD = new SimpleDateFormat("yyyyMMdd");
	    // _time is the minutes counted for today or the current month; _time2 is the minutes in a
	    // full day or full month.
	    int _time = 0; 
	    int _time2 = 0;
	    String eTimeStr = etime;
	    Calendar cal = Calendar.getInstance();
		// Daily mode uses 1440 minutes per day. If etime with its dashes removed equals today,
		// _time becomes the minutes elapsed so far; at 09:30 that is 9*60+30 = 570.
		if(param.equals("0")){  //日报表
			_time2 = 1440;
			_time = 1440;
			if( YMD.format(new Date()).equals(eTimeStr.replaceAll("-", "")) ){
				_time = cal.get(Calendar.HOUR_OF_DAY)*60 + cal.get(Calendar.MINUTE) ;
			}
		}else{ //月报表
			String[] month =  etime.split("-");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			
			Date now=  new Date();
			Date month1=null;
			// Monthly mode expects btime as "yyyy-MM" and rewrites it to the first day at
			// 00:00:00. For the current month, etime becomes today at 23:59:59 and _time2 stays 0
			// until the fallback below.
			if( this.btime.equals(sdf.format(now)) ){
				this.btime = btime + "-01 00:00:00";
				etime = sdf1.format(now)+" 23:59:59";
			}else{
				this.btime = btime + "-01 00:00:00";
				try {
					// btime already carries the "-01 00:00:00" suffix; parse reads only the
					// leading year and month and ignores the rest.
					month1 = sdf.parse(btime);
					Calendar	c = Calendar.getInstance();
					c.setTime(month1);
					int lastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
					c.set(Calendar.DAY_OF_MONTH,lastDay);
					etime = sdf1.format(c.getTime())+" 23:59:59";
					// A past month spans its whole length; a 30-day month gives 30*24*60 = 43200
					// minutes.
					_time2 = lastDay*24*60;
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// _time2 is still 0 only for the current month or after a parse failure; it then
			// becomes the minutes elapsed this month, e.g. day 3 at 01:15 gives 2*1440+75 = 2955.
			if(_time2==0){
				_time2 = (cal.get(Calendar.DAY_OF_MONTH)-1)*24*60+cal.get(Calendar.HOUR_OF_DAY)*60 + cal.get(Calendar.MINUTE);
			}
			_time=_time2;
		}
		// The load uses the btime and etime just rewritten, so monthly rows cover the full month
		// or the month so far.
		List<EngineOil> list = dvhcSer.loadEventOil(btime, etime, carids ,param);
		List<Boil>  listDisOrOil = null;
		try {
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		if(list !=null && list.size() != 0){
		EngineOil af = null;
		if(param.equals("0")){  //日报表
		for(int i=0;i<list.size();i++){
			// Each row's date is expected as yyyyMMdd; the gserver_ table name takes its first six
			// characters and the gps_ name the whole date. disOrOilL returns oil at index 0 and
			// distance at index 1.
			String sname ="gserver_";			
			String ename ="gps_";			
			sname=sname+list.get(i).getDate().substring(0, 6);
			ename=ename+list.get(i).getDate();
			List listObj =  dvhcSer.disOrOilL(carids,sname,ename,param);
			af = list.get(i);
			JSONObject jo = new JSONObject();
			String traOil="";
			float traOilF =0;
			// Traffic oil is formatted to one decimal and parsed back, so traOilF and the
			// traffOilDv string both hold the rounded value taken before any capping.
			if(af.getTraffOilDv()!=null){
				traOil=String.format("%.1f",af.getTraffOilDv());
				traOilF =Float.parseFloat(traOil);
			}else{
				traOil="0";	
				traOilF =0;
			}
			
			// The distance is rounded to one decimal the same way and is used below as the divisor
			// for xinBGLOil.
			String dis=String.format("%.1f",listObj.get(1));
			float disF =Float.parseFloat(dis);
			float oilDv = 0;
			try {
				// zhuOilDv is total oil minus a non-negative traffic oil, floored at 0, or the
				// total when traffic oil is null or negative. For total 20.0 and traffic 3.5 it is
				// 16.5; for traffic 25 it is 0.
				af.setZhuOilDv(af.getTraffOilDv()!=null&&!(af.getTraffOilDv()<0)?(Float.parseFloat(listObj.get(0).toString())-af.getTraffOilDv()>=0?Float.parseFloat(listObj.get(0).toString())-af.getTraffOilDv():0):Float.parseFloat(listObj.get(0).toString()));
			    // Traffic oil is then capped at the row's own oilDv, with null or negative values
			    // set to 0. This runs after zhuOilDv, so zhuOilDv used the uncapped value.
			    af.setTraffOilDv(af.getTraffOilDv()!=null&&!(af.getTraffOilDv()<0)?(af.getTraffOilDv()>af.getOilDv()?af.getOilDv():af.getTraffOilDv()):0);
			jo.put("id",af.getId());
			jo.put("vhcCode",af.getVhcCode().trim());
			jo.put("eNum",af.geteNum()==null?"":af.geteNum().trim());
			jo.put("eName",af.geteName()==null?"":af.geteName().trim());
			jo.put("groupName",af.getGroupName()==null?"":af.getGroupName().trim());
			jo.put("date",af.getDate()==null?"":af.getDate().trim());
			jo.put("distance",String.format("%.1f", listObj.get(1)==null?0:listObj.get(1)));
			if(listObj.get(0)==null){
				oilDv=0;
			}else{
				oilDv = Float.parseFloat(listObj.get(0).toString());
			}
			
			// A negative total oil is sent as its absolute value, so -4.2 becomes 4.2.
			if(Float.parseFloat(listObj.get(0).toString())<0){
				oilDv= Math.abs(Float.parseFloat(listObj.get(0).toString()));
			}
			jo.put("oilDv",String.format("%.1f", oilDv));  //参考油耗
			jo.put("traffOilDv",traOil);
			jo.put("traffTime",StaticHelper.getHMS(af.getTraffTime()==null?0:af.getTraffTime()));  //怠速时长
			jo.put("zhuOilDv",String.format("%.1f", af.getZhuOilDv())); //主驱动油耗
			// Today's row uses the elapsed minutes and other days use the full 1440; zhuTime
			// subtracts the traffic time, e.g. 1440 - 300 = 1140.
			if( YMD.format(new Date()).equals(af.getDate()) ){
				af.setZhuTime(_time-(af.getTraffTime()==null?0:af.getTraffTime()));
				jo.put("zhuTime",StaticHelper.getHMS(_time-(af.getTraffTime()==null?0:af.getTraffTime())));
			}else{
				af.setZhuTime(_time2-(af.getTraffTime()==null?0:af.getTraffTime()));
				jo.put("zhuTime",StaticHelper.getHMS(_time2-(af.getTraffTime()==null?0:af.getTraffTime())));
			}
			// xinBGLOil is rounded traffic oil per 100 km of rounded distance, e.g. 3.5 / 140 *
			// 100 = "2.5", and 0 when either value is 0.
			jo.put("xinBGLOil",String.format("%.1f", disF==0||traOilF==0?0:traOilF/disF*100));
			// zhuBGLOil is zhuOilDv * 60 / zhuTime, e.g. 16.5 * 60 / 1140 ≈ 0.87, shown as "0.9";
			// it is 0 when either value is null or zero.
			jo.put("zhuBGLOil",String.format("%.1f", af.getZhuOilDv()==null||af.getZhuOilDv()==0?0:af.getZhuTime()==0?0:af.getZhuOilDv()*60/af.getZhuTime()));
			}catch (Exception e) {
				e.printStackTrace();
			}
			ja.add(jo);
		}					
			jos.put("list",ja);	
			
		}else{ //月报表
			// Both bounds are cut to yyyy-MM-dd and the day count is inclusive, so the 1st through
			// the 30th gives 29 + 1 = 30 days.
			this.btime=this.btime.substring(0,10);
			this.etime=this.etime.substring(0,10);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			long b = df.parse(this.btime).getTime();
			long e = df.parse(this.etime).getTime();
			long day = (e-b)/(1000 * 60 * 60 * 24)+1;
			
			float oil=0;
			float dis=0;
			// Each day index j builds a gps_ table for btime's month with a two-digit day (j = 4
			// gives "05") and adds that day's oil and distance. The range must stay within one
			// month, which the rewrite above ensures.
			for(int j =0;j<day;j++){
			String sname ="gserver_";			
			String ename ="gps_";	
			sname=sname+this.btime.replace("-", "").substring(0,6);
			int a = j+1;
			ename=ename+this.btime.replace("-","").substring(0,6) +(a<10?"0"+a:a);
			List listObj =  dvhcSer.disOrOilL(carids,sname,ename,param);
			oil=oil+Float.parseFloat(listObj.get(0).toString());
			dis=dis+Float.parseFloat(listObj.get(1).toString());
			}
			for(int i=0;i<list.size();i++){				
			af = list.get(i);
			JSONObject jo = new JSONObject();
			try {
			// Every monthly row uses the same summed oil, so zhuOilDv uses the same formula as
			// daily mode but with the month total.
			af.setZhuOilDv(af.getTraffOilDv()!=null&&!(af.getTraffOilDv()<0)?(oil-af.getTraffOilDv()>=0?oil-af.getTraffOilDv():0):oil);	
	        af.setTraffOilDv(af.getTraffOilDv()!=null&&!(af.getTraffOilDv()<0)?(af.getTraffOilDv()>af.getOilDv()?af.getOilDv():af.getTraffOilDv()):0);
			jo.put("id",af.getId());
			jo.put("vhcCode",af.getVhcCode().trim());
			jo.put("eNum",af.geteNum()==null?"":af.geteNum().trim());
			jo.put("eName",af.geteName()==null?"":af.geteName().trim());
			jo.put("groupName",af.getGroupName()==null?"":af.getGroupName().trim());
			jo.put("date",af.getDate()==null?"":af.getDate().trim());
			// The distance and oilDv sent for each row are the shared monthly totals, not values
			// stored on the row.
			jo.put("distance",String.format("%.1f", dis));
			jo.put("oilDv",String.format("%.1f", oil)); //参考油耗即总油耗
			jo.put("traffOilDv",String.format("%.1f", af.getTraffOilDv())); //可信油耗
			jo.put("traffTime",StaticHelper.getHMS(af.getTraffTime()==null?0:af.getTraffTime()));
			jo.put("zhuOilDv",String.format("%.1f", af.getZhuOilDv()));
			if( YMD.format(new Date()).equals(af.getDate()) ){
				af.setZhuTime(_time-(af.getTraffTime()==null?0:af.getTraffTime()));
				jo.put("zhuTime",StaticHelper.getHMS(_time-(af.getTraffTime()==null?0:af.getTraffTime())));
			}else{
				af.setZhuTime(_time2-(af.getTraffTime()==null?0:af.getTraffTime()));
				jo.put("zhuTime",StaticHelper.getHMS(_time2-(af.getTraffTime()==null?0:af.getTraffTime())));
			}
			// Unlike the daily branch, xinBGLOil here divides the capped traffic oil by the row's
			// own distance property.
			jo.put("xinBGLOil",String.format("%.1f", af.getDistance()==0||af.getTraffOilDv()==0?0:af.getTraffOilDv()/af.getDistance()*100));
			jo.put("zhuBGLOil",String.format("%.1f", af.getZhuOilDv()==null||af.getZhuOilDv()==0?0:af.getZhuTime()==0?0:af.getZhuOilDv()*60/af.getZhuTime()));
			}catch (Exception f) {
				f.printStackTrace();
			}					
			ja.add(jo);
			}
			jos.put("list",ja);				
		}                   	
		}
		
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	}
	
	
	/**
	 * 节油降盗
	 */
	public void speedWear(){
		// The service builds the complete JSON string from the range, carids and the rescue
		// parameters cotgas, totOil, zs and ssoil.
		String json = dvhcSer.loadSpeedWear(btime, etime, carids,cotgas,totOil,zs,ssoil);
		StaticHelper.backJson(json);
	}
	
	/**
	 * 百公  
	 */
	public void daywl(){
	    HttpServletResponse response =  ServletActionContext.getResponse();
	    List<DayWl> list = dvhcSer.loadDayWl(btime, etime, carids);
		JSONObject jo = new JSONObject();	
		String json="";
		
		if(list!=null){
			DayWl af = null;
			for(int i=0;i<list.size();i++){
				af = list.get(i);
					if(i==0){
						// Each DayWl bean is serialized by json-lib from its bean properties and
						// joined with commas, with no comma before the first one.
						json+=JSONObject.fromObject(af);
					}else{
						json+=","+JSONObject.fromObject(af);
					}
			}
		}
		// The joined text is wrapped as {"list":[...]}, so a null or empty result becomes
		// {"list":[]}.
		json="{\"list\":["+json+"]}";
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(json);
		} catch (IOException e) {
			e.printStackTrace();
		}	
		
	}
	
	//新的日里程报表
	public void getNewDis(){
		// 只保留数字，防止表名拼接进 SQL 时被注入
		String bt = btime.substring(0,8).replaceAll("[^0-9]","");
		// For input shaped like yyyy-MM-dd, the first eight characters are year, dash, month,
		// dash, which leaves six digits naming a monthly daily_report table.
		String et = etime.substring(0,8).replaceAll("[^0-9]","");
		String sql = "";
		// Both bounds in the same month need one catalog lookup; otherwise a UNION checks both
		// months' table names in sys.objects, the SQL Server catalog view.
		if(bt.equals(et)){
			sql="select name from sys.objects WHERE NAME='daily_report"+bt+"'";
		}else{
			sql="select name from sys.objects WHERE NAME='daily_report"+bt+"'"+"UNION SELECT name from sys.objects WHERE NAME='daily_report"+et+"'";
		}	 
		List list = toolDao.findSQL(sql);
		// Any returned row, even when only one of the two months' tables exists, selects the newer
		// report path; no row falls back to newLicheng on the same fields.
		if(list!=null && list.size()>0){  // 新的表
			String json  = dvhcSer.getNewDailyReport(btime, etime, carids);
			StaticHelper.backJson(json.toString());
			
		}else{  //旧的数据库
			newLicheng();
		}
	}
	
	/**
	 * 新日里程报表
	 */
	public void newLicheng(){
		HttpServletResponse response =  ServletActionContext.getResponse();
		List<DailyReportNew> list  = dvhcSer.loadNewLicheng(btime, etime, carids);	
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		int count =0;
		Boolean flag = false;
		// success is true and count is set only when rows exist; otherwise the response carries
		// false, 0 and an empty list.
		if(list!=null && list.size()>0){
			count = list.size();
			flag = true;
			DailyReportNew af = null;
			for(int i=0;i<list.size();i++){
				af = list.get(i);
				JSONObject jo = new JSONObject();
				try {
						jo.put("id",af.getVid());
						jo.put("vname",af.getVname().trim());
						jo.put("gname",af.getGname()==null?"":af.getGname().trim());
						jo.put("cname",af.getCname()==null?"":af.getCname().trim());						
						// Negative distance and oil are clamped to 0 before being shown with one
						// decimal.
						jo.put("totaldistance",String.format("%.1f",af.getTotaldistance()<0?0:af.getTotaldistance()));
						jo.put("oil",String.format("%.1f", af.getOil()<0?0:af.getOil()));
						// The remark comes from cstate, and posinfo has every space removed.
						jo.put("remark",af.getCstate()==null?"":af.getCstate().trim());
						jo.put("recvtime",af.getRecvtime()==null?"":af.getRecvtime());
						jo.put("posinfo",af.getPosinfo()==null?"":af.getPosinfo().replaceAll(" ", ""));						
				}catch (Exception e) {
					 e.printStackTrace();
				}					
				ja.add(jo);
			}					
		}			
		jos.put("success",flag);
		jos.put("count",count);
		jos.put("list",ja);	
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
	/**
	 * 获取车辆信息（展示数据用）
	 */
	public void vehicleinfo(){
		// btime is passed alone, as a point in time rather than a range, together with carids and
		// param.
		List<VehicleInfo> list = dvhcSer.loadVehicleInfo(btime, carids, param);
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		boolean success = false;
		int count=0;
		if(list!=null&&list.size()>0){
			success=true;
			count=list.size();
			VehicleInfo af = null;
			for(int i=0;i<list.size();i++){
				af = list.get(i);
				JSONObject jo = new JSONObject();
				try {
					jo.put("id",af.getId());
					jo.put("vhcCode",af.getVhcCode().trim());
					jo.put("vhcType",af.getVhcType()==null?"":af.getVhcType().trim());
					jo.put("SIMNum",af.getSIMNum()==null?"":af.getSIMNum().trim());
					jo.put("driverName",af.getDriverName()==null?"":af.getDriverName().toString().trim());
					jo.put("installTime",af.getInstallTime()==null?"":af.getInstallTime());
					jo.put("lastTime",af.getLastTime()==null?"":af.getLastTime());
					jo.put("vhcState",af.getVhcState()==null?"":af.getVhcState().trim());
					jo.put("terminalState",af.getTerminalState()==null?"":af.getTerminalState().trim());
					jo.put("terid",af.getTerid()==null?"":af.getTerid().trim());
					jo.put("posinfo",af.getPosinfo()==null?"":af.getPosinfo().replaceAll(" ", ""));							
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}						
							 
		}
		// The response uses success/count/data keys, where newLicheng uses list.
		jos.put("success",success);
		jos.put("count",count);
		jos.put("data",ja);
		StaticHelper.backJson(jos.toString());
	}
	
	
	//获取在线率
	public void onlineRate(){
		List<AccOilForm> list=dvhcSer.loadonlineRate(btime, etime, carids);
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		boolean success=false;
		int count=0;
		Float distanceTol = 0f;
		if(list!=null && list.size()>0){
			success=true;
			count=list.size();
			AccOilForm af =null;
			for(int i=0;i<list.size();i++){
				af=list.get(i);
				// The oil property is summed into distanceTol and also sent as each row's
				// distance.
				distanceTol +=af.getOil()==null?0:af.getOil();
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", af.getId());
					jo.put("vhcCode", af.getVhccode().trim());
					jo.put("onlines", af.getAcccount()==null?0:af.getAcccount());
					jo.put("distance", String.format("%.1f", af.getOil()==null?0f:af.getOil()));
					// rate is the number 0 when datetype is 0. Otherwise integer division decides:
					// 30/24 is 1, giving "100%"; 18/24 is 0, so the float path gives "75.00%".
					if(af.getDatetype()==0)
						jo.put("rate",0);
					else if(af.getAcccount()/af.getDatetype()==1){
						jo.put("rate","100%");
					}else{
						jo.put("rate",String.format("%.2f", (float)af.getAcccount()/af.getDatetype()*100f) + "%");
					}	
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}
		}
		jos.put("success", success);
		jos.put("count", count);
		jos.put("distanceTol", String.format("%.1f",distanceTol));
		jos.put("data", ja);
		StaticHelper.backJson(jos.toString());
	}
	
	//上传里程油量的配置
	public void uploadSetting(){
		// The service stores the day and month settings for id and param and returns the response
		// text itself.
		String text = vhcSer.uploadSetting(id, param, daysetting, mothsetting);
		StaticHelper.backJson(text);
	}
	
	//获取车辆的信息
	public void getVhcInfo(){
		// The service returns ready-made JSON for carids, passed through unchanged.
		String text = vhcSer.getVhcInfo(carids);
		StaticHelper.backJson(text);
	}
	
	//手动上传报警里程和时间
	public void upLoadAlarm(){
		// All parameters are printed to standard output before the upload runs.
		System.out.println(carids+"=-="+uname+"=-="+param+"=-="+btime+"=-="+zs+"=-=="+etime);
		// The service takes nine arguments in this fixed order and returns the response text.
		String text = vhcSer.upLoadAlarm(carids,uname,param,btime,id,zs,etime,sjlx,carid);
		StaticHelper.backJson(text);
	}
	
	//获取终端异动报警
	public void outconnalarm(){
		// The service builds the terminal abnormal-connection alarm JSON for carids within the
		// range.
		String json = dvhcSer.outconnalarm(carids, btime, etime);
		StaticHelper.backJson(json);
	}

	/**
	 * Struts2 fills the fields through these setters from request parameters before an action
	 * method runs; the getters simply return the current values.
	 */
	public String getBtime() {
		return btime;
	}

	public void setBtime(String btime) {
		this.btime = btime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public String getCarids() {
		return carids;
	}

	public void setCarids(String carids) {
		this.carids = carids;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getCxlx() {
		return cxlx;
	}

	public void setCxlx(String cxlx) {
		this.cxlx = cxlx;
	}

	public String getSjlx() {
		return sjlx;
	}

	public void setSjlx(String sjlx) {
		this.sjlx = sjlx;
	}

	public String getMothsetting() {
		return mothsetting;
	}

	public void setMothsetting(String mothsetting) {
		this.mothsetting = mothsetting;
	}

	public String getDaysetting() {
		return daysetting;
	}

	public void setDaysetting(String daysetting) {
		this.daysetting = daysetting;
	}

	public String getOil() {
		return oil;
	}

	public void setOil(String oil) {
		this.oil = oil;
	}

	public String getTotOil() {
		return totOil;
	}

	public void setTotOil(String totOil) {
		this.totOil = totOil;
	}

	public String getZs() {
		return zs;
	}

	public void setZs(String zs) {
		this.zs = zs;
	}

	public String getSsoil() {
		return ssoil;
	}

	public void setSsoil(String ssoil) {
		this.ssoil = ssoil;
	}

	public String getCotgas() {
		return cotgas;
	}

	public void setCotgas(String cotgas) {
		this.cotgas = cotgas;
	}

	public String getCarid() {
		return carid;
	}

	public void setCarid(String carid) {
		this.carid = carid;
	}

	
}
