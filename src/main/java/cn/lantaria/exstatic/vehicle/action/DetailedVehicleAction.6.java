package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DetailAlarmForm;
import cn.lantaria.exstatic.bean.DisInfoForm;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.IotForm;
import cn.lantaria.exstatic.bean.SignForm;
import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.bean.TrafficForm;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.oilDvb;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class DetailedVehicleAction extends ActionSupport {

	@Resource
	private DetailedVehicleService dvhcSer;

	private String vid;
    private String tids;

	private String btime;
	private String etime;

	private Integer pageAllCount;
	private Integer pageIndex;
	private int count;
	private List<TrafficForm> dtfList = new ArrayList<TrafficForm>();

	//排序类型
	private String mysort;
	//要定位的车辆名称
	private String vname = "normal";
	private String etimenew;
	private String carids;


	public List<DailyReportNew> getDrDis(String[] sids,
			List<DailyReportNew> drListend, List<oilDvb> odList,
			List<DailyReportNew> tfListAll, List<oilDvb> odList1) {
		//            格式化小数
		DecimalFormat df = new DecimalFormat("##0.00");
		List<DailyReportNew> drnList = null;
		List<DailyReportNew> allDr = new ArrayList<DailyReportNew>();
		Float begindis = 0.0f;
		Float enddis = 0.0f;
		Float maxdis = 0.0f;
		Float dis = 0.0f;
		Float beginoil = 0.0f;
		Float endoil = 0.0f;
		Float addoil = 0.0f;
		Float leakoil = 0.0f;
		DailyReportNew lastDr = null;
		for (String vid : sids) {
			drnList = new ArrayList<DailyReportNew>();
			for (DailyReportNew dailyReportNew : drListend) {
				if(vid.equals(dailyReportNew.getVid().toString())){
					drnList.add(dailyReportNew);
				}
			}
			begindis = 0.0f;
			enddis = 0.0f;
			maxdis = 0.0f;
			dis = 0.0f;
			beginoil = 0.0f;
			endoil = 0.0f;
			addoil = 0.0f;
			leakoil = 0.0f;
			lastDr=null;
			for (DailyReportNew dr1 : drnList) {
				if (dr1.getCstate().equals("起始")) {
					begindis = dr1.getTotaldistance();
					beginoil = dr1.getOil();
				}else if (dr1.getCstate().equals("最大")) {
					maxdis = dr1.getTotaldistance();
				}else {
					enddis = dr1.getTotaldistance();
					endoil = dr1.getOil();
					lastDr = dr1;
				}
			}
			if(odList!=null&&odList.size()>0){
				for (oilDvb oilDvb : odList) {
					if(vid.equals(oilDvb.getVid().toString())){
						addoil = oilDvb.getOildv();
						break;
					}
				}
			}
			if(odList1!=null&&odList1.size()>0){
				for (oilDvb oilDvb : odList1) {
					if(vid.equals(oilDvb.getVid().toString())){
						leakoil = oilDvb.getOildv();
						break;
					}
				}
			}
			if (lastDr==null) {
				for (DailyReportNew dailyReportNew : tfListAll) {
					if(vid.equals(dailyReportNew.getVid().toString())){
						allDr.add(dailyReportNew);
						break;
					}
				}
			}else{
				if (begindis>0&&enddis>0) {
					dis=enddis-begindis;
					if (dis<-50) {
						dis=maxdis-begindis+enddis;
					}
				}
				DailyReportNew lastDr1 = new DailyReportNew();
				lastDr1.setCname(lastDr.getCname());
				lastDr1.setCstate(lastDr.getCstate());
				lastDr1.setGname(lastDr.getGname());
				lastDr1.setId(lastDr.getId());
				lastDr1.setPosinfo(lastDr.getPosinfo());
				lastDr1.setRecvtime(lastDr.getRecvtime());
				lastDr1.setVid(lastDr.getVid());
				lastDr1.setVname(lastDr.getVname());
				if("".equals(lastDr1.getVname())||lastDr1.getVname()==null){
					lastDr1.setVname("");
				}
				lastDr1.setOil((Float.valueOf(df.format(beginoil+addoil-endoil-leakoil)).floatValue())>0?Float.valueOf(df.format(beginoil+addoil-endoil-leakoil)).floatValue():0.0f);
				lastDr1.setTotaldistance(Float.valueOf(String.format("%.0f", dis)));
				allDr.add(lastDr1);
			}
		}
		return allDr;
	}

/**
 * tag为1时返回前一天的23:59:59，否则返回后一天的00:00:00
 * */
	public String getDate(int tag, String indate){
		Calendar eCalendar = Calendar.getInstance();
		Date date=new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (tag==1) {//结束时间
			try {
				date = sdf.parse(indate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			eCalendar.setTime(date);
			eCalendar.add(Calendar.DATE, -1);
			eCalendar.set(Calendar.HOUR_OF_DAY, 23);
			eCalendar.set(Calendar.MINUTE, 59);
			eCalendar.set(Calendar.SECOND, 59);
			String etimenew = sdf.format(eCalendar.getTime()).toString();
			return  etimenew;
		}else {//起始时间
			try {
				date = sdf.parse(indate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			eCalendar.setTime(date);
			eCalendar.add(Calendar.DATE, 1);
			eCalendar.set(Calendar.HOUR_OF_DAY, 00);
			eCalendar.set(Calendar.MINUTE, 00);
			eCalendar.set(Calendar.SECOND, 00);
			String btimenew = sdf.format(eCalendar.getTime()).toString();
			return btimenew;
		}
	}

	public void traffic(StringBuffer sb, StringBuffer sbGv,List<GroupVehicle> gVhc) {
		MySortList<TrafficForm> msList = new MySortList<TrafficForm>();

		sb.toString();
		String ids1 = sbGv.toString();
		if (ids1 != null && ids1.length() > 1) {
			ids1 = ids1 + ")";
		}
		SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
		String todayBegin=sf.format(new Date())+" 00:00:00";
		String todayEnd=sf.format(new Date())+" 23:59:59";

		ServletActionContext.getRequest().getSession();

		List<Traffic> TrafficList = new ArrayList<Traffic>();
			TrafficList=dvhcSer.getTraffic(tids,btime,etime);

		pageAllCount=TrafficList.size();
		VhcAlarm va = null;
		AccForm af = null;
		Traffic tf=null;
		TrafficForm tff=null;
		DetailAlarmForm daf = null;
		DetailAlarm da = null;
		List<TrafficForm> tffList=new ArrayList<TrafficForm>();
		SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DecimalFormat dcf=new DecimalFormat("##0.00");
		for (int i = 0; i < TrafficList.size(); i++) {
			tf = TrafficList.get(i);
			tff = new TrafficForm();
			tff.setVid(tf.getVid());
			tff.setDname(tf.getDname());
			try {
				tff.setBtime(df.format(df.parse(tf.getBtime())));
				tff.setEtime(df.format(df.parse(tf.getEtime())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			tff.setDistance(Float.valueOf(dcf.format(tf.getDistance())));
			tff.setMaveo(tf.getMaveo());
			tff.setBaddr(tf.getBaddr().replace(" ", ""));
			tff.setEaddr(tf.getEaddr().replace(" ", ""));
			
			Date d1 = null;
			Date d2 = null;

			try {
				d1 = df.parse(tf.getBtime());
				d2 = df.parse(tf.getEtime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			//毫秒ms
			long diff = d2.getTime() - d1.getTime();
			long days = diff / (1000 * 60);
			tff.setTimeTaken((float)days);
			
			for (GroupVehicle gv1:gVhc) {
				if (tf.getVid().intValue()==gv1.getVid()) {
					tff.setVname(gv1.getVhcCode());
					tff.setGname(gv1.getGname());
				}
			}
			
			if (tff!=null) {
				count++;
				tffList.add(tff);
			}
		}
		
		
		if(!"normal".equals(mysort)){
			String objName = mysort.substring(0, mysort.length()-1);
			int aa = Integer.valueOf(mysort.substring(mysort.length()-1));
			Boolean isTrue=false;
			if (aa==0) {
				isTrue=true;
			}else if (aa==1) {
				isTrue=false;
			}
			msList.sortByMethod(tffList, objName, isTrue);
		}
		
		int count=0;
		//得到当前唯一一个vname的页数
		if(!"normal".equals(vname)){//normal是没有选择任何车辆的意思
		for (TrafficForm detailAlarm : tffList) {
			count++;
			if(detailAlarm.getVname().trim().equals(vname.trim())){
				break;
			}
		}
		int	index = count%10==0?count/10:(Integer.valueOf(count/10)+1);
		pageIndex=index;
		}
		if(1==pageIndex.intValue()){
			if (tffList.size()<=10) {
				for (TrafficForm tff2 : tffList) {
					if (tff2!=null) {
						count++;
						dtfList.add(tff2);
					}
				}
			}else {
				for (int i = 0; i < 10; i++) {
					tff = tffList.get(i);
					if (tff!=null) {
						count++;
						dtfList.add(tff);
					}
				}
			}
		}else{
			if (tffList.size()<=10) {
				int beginCount = (pageIndex.intValue()-1)*10;
				int endCount = tffList.size();
				for (int i = beginCount; i < endCount; i++) {
					tff = tffList.get(i);
					if (tff!=null) {
						count++;
						dtfList.add(tff);
					}
				}
			}else{
				int beginCount = (pageIndex.intValue()-1)*10;
				int endCount = beginCount+10;
				if (endCount>tffList.size()) {
					endCount = tffList.size();
				}
				for (int i = beginCount; i < endCount; i++) {
					tff = tffList.get(i);
					if (tff!=null) {
						count++;
						dtfList.add(tff);
					}
				}
			}
		}
	}
/**
 * 调度信息
 * */
	public void dispatchInfo(){
		loginUser loginUser = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		//日志记录
		String tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,620400,调度信息,0,"+loginUser.getServerId()+"#";
		UdpClientUtil.sendMsg(tjmsg);
		
		HttpServletResponse response = ServletActionContext.getResponse();
		List<DisInfoForm> afList=dvhcSer.getDispatchInfo(carids,btime,etime);
		DisInfoForm af = null;
		DecimalFormat df = new DecimalFormat("##0.00");
		SimpleDateFormat df2=new SimpleDateFormat("yyyy-MM-dd HH:mm");
		if(afList!=null&&afList.size()>0){
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				try{
				af = afList.get(i);
				String str = "";
				String str0 = "";
				try{
					str=df2.format(df2.parse(af.getRecvTime()));
					str0=df2.format(df2.parse(af.getSendTime()));
				}catch (Exception e) {
					str = af.getRecvTime();
					str0 = af.getSendTime();
				}
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode().trim());
				jo.put("companyName", af.getCompanyName()==null?"":af.getCompanyName().trim());
				jo.put("groupName", af.getGroupName()==null?"":af.getGroupName().trim());
				jo.put("equId", af.getEquId()==null?"":af.getEquId().trim());
				jo.put("content", af.getContent()==null?"":af.getContent().replace(" ", ""));
				jo.put("sendTime", str0);
				jo.put("recvTime", str==null?"":str);
				jo.put("result", af.getResult()==null?"":af.getResult().replace(" ", ""));
				jo.put("sender", af.getSender()==null?"":af.getSender().replace("", ""));
				ja.add(jo);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
			jos.put("afList", ja);
			jos.put("pageAllCount", afList.size());
			
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}else{
			JSONObject jos = new JSONObject();
			jos.put("afList", "");
			jos.put("pageAllCount", 0);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}	
		}
	}

	/**
	 * IOT数据
	 * */
		public void iotData(){
			loginUser loginUser = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			//日志记录
			String tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,602019,IOT报表,0,"+loginUser.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			
			HttpServletResponse response = ServletActionContext.getResponse();
			List<IotForm> afList=dvhcSer.getIotData(carids,btime,etime);
			IotForm af = null;
			if(afList!=null&&afList.size()>0){
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				SimpleDateFormat df2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("groupName", af.getGroupName()==null?"":af.getGroupName().trim());
					jo.put("obdCode", af.getObdCode()==null?"":af.getObdCode().trim());
					jo.put("obdValue", af.getObdValue()==null?"":af.getObdValue().trim());
					jo.put("creattime", af.getCreateTime()==null?"":af.getCreateTime().trim());
					jo.put("obdType", af.getObdType()==null?"":af.getObdType().trim());
					jo.put("cmdType", af.getCmdType()==null?"":af.getCmdType());
					
					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList.size());
				
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}	
			}else{
				JSONObject jos = new JSONObject();
				jos.put("afList", "");
				jos.put("pageAllCount", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}	
			}
		}
	
	/**
	 * 进出停车场统计
	 * */
		public void sign(){
			loginUser loginUser = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			//日志记录
			String tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,604170,进出停车场明细,0,"+loginUser.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			
			HttpServletResponse response = ServletActionContext.getResponse();
			List<SignForm> afList=new ArrayList<SignForm>();
				afList=dvhcSer.getSignData(carids,btime,etime);
			SignForm af = null;
			if(afList!=null&&afList.size()>0){
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				SimpleDateFormat df2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					String str = "";
					if (af.getTimes()!=null&&af.getTimes()>=60) {
						str=(int)(af.getTimes()/60)+"小时"+(int)(af.getTimes()%60/1)+"分";
					}else if(af.getTimes()==null){
						str="0分";
					}else {
						str=(int)(af.getTimes()/1)+"分";
					}
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("arrivedTime", af.getArrivedTime()==null?"":af.getArrivedTime().trim());
					jo.put("outTime", af.getOutTime()==null?"":af.getOutTime().trim());
					jo.put("times", str);
					jo.put("psoinfo", af.getPsoinfo()==null?"":af.getPsoinfo().replace(" ", ""));
					
					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList.size());
				
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}	
			}else{
				JSONObject jos = new JSONObject();
				jos.put("afList", "");
				jos.put("pageAllCount", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}	
			}
		}
	

}
