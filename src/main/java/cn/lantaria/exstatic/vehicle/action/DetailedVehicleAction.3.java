package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.DailyForm;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DetailAlarmForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.NewDuanDian;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class DetailedVehicleAction extends ActionSupport {


	private Integer pageAllCount;	//总记录数
	private Integer pageIndex;		//当前页数
	private Integer vcid; //选择车辆的id
	private Integer grid;//选择组的id
	private String btime; //开始时间
	private String etime; //结束时间
	private Boolean flag;
	private int count;
	private String mysort;
	private String tids;
	private String vname = "normal";
	private String kc;
	private String type = "all";
	private String mparam;
	private String carids;
	private List<DetailAlarmForm> AllAlarmData = new ArrayList<DetailAlarmForm>();//记录总报警报表信息
	private List<DailyForm> allDailyReport = new ArrayList<DailyForm>();//记录总的日报表信息
	private List<DetailAlarm> DetailAlarmList = new ArrayList<DetailAlarm>(); //记录所有车的最新详细报警信息
	private List<DailyReport> DailyReportList = new ArrayList<DailyReport>(); //记录所有车的行驶信息
	
	@Resource
	private vehicleService vhcSer;
	@Resource
	private DetailedVehicleService dvhcSer;
	
	
	/**
	 * 查看异常情况--断电报警
	 */
	public void getdAlarm() {
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<NewDuanDian> msList = new MySortList<NewDuanDian>();
		NewDuanDian osa = null;
		List<NewDuanDian> osaList = null;
		if (type.equals("feifachaichu")) {
			osaList = dvhcSer.getFeiFaChaiChuAlarm(tids, btime, etime);
			
		} else {
			osaList = dvhcSer.getDuanDianAlarm(tids, btime, etime,type,mparam);
		}
		List<NewDuanDian> odvList = new ArrayList<NewDuanDian>();
		if (!"normal".equals(mysort)) {
			String objName = mysort.substring(0, mysort.length() - 1);
			int aa = Integer
					.valueOf(mysort.substring(mysort.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(osaList, objName, isTrue);
		}
		int count = 0;
		if (!"normal".equals(vname)) {
			for (NewDuanDian Alarm : osaList) {
				count++;
				if (Alarm.getVname().trim().equals(vname.trim())) {
					break; // 定位到该车辆所在的页
				}
			}
			int index = count % 10 == 0 ? count / 10 : Integer
					.valueOf(count / 10) + 1;
			pageIndex = index;
		}
		if (1 == pageIndex) {

			// 只有一页或无记录的时候
			if (osaList.size() <= 10) {
				for (NewDuanDian osa1 : osaList) {
					if (osa1 != null) {
						odvList.add(osa1);
					}
				}
			} else {
				for (int i = 0; i < 10; i++) {
					osa = osaList.get(i);
					if (osa != null) {
						odvList.add(osa);
					}
				}
			}
		} else {
				// 只有一页或无记录的时候
				if (osaList.size() <= 10) {
					int beginCount = (pageIndex - 1) * 10;
					int endCount = osaList.size();
					for (int i = beginCount; i < endCount; i++) {
						osa = osaList.get(i);
						if (osa != null) {
							odvList.add(osa);
						}
					}
				} else {
					int beginCount = (pageIndex - 1) * 10;
					int endCount = beginCount + 10;
					if (endCount > osaList.size()) {
						endCount = osaList.size();
					}
					for (int i = beginCount; i < endCount; i++) {
						osa = osaList.get(i);
						if (osa != null) {
							odvList.add(osa);
						}
					}
				}
			} 
				
		String isAllow = "";
		boolean fl = false;
		try {
			ResourceBundle rBundle = ResourceBundle.getBundle("ColumnOnOff",
					Locale.getDefault());
			isAllow = rBundle.getString("duandianCloumn");
		} catch (Exception ex) {
		}
		if (isAllow.equals("on")) {
			fl = true;
		}
		if (odvList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			DecimalFormat dcf = new DecimalFormat("##0.00");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (int i = 0; i < odvList.size(); i++) {
				osa = odvList.get(i);
				JSONObject jo = new JSONObject();
				try {
					jo.put("vehicleName", osa.getVname());
					jo.put("driver", osa.getDriver());
					jo.put("groupName", osa.getGroupName());
					Date dt = sdf.parse(osa.getRecvtime());
					jo.put("recvtime", sdf.format(dt));
					jo.put("veo", dcf.format(osa.getVeo()));
					jo.put("av", osa.getAv());
					jo.put("remark", osa.getReMark().replace(" ", ""));//断电信息
					jo.put("anTime", osa.getInstallTime()); //安装时间
					jo.put("cstate", osa.getCstate().replace(" ", ""));
					jo.put("posinfo", osa.getPosinfo().replace(" ", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}
			jos.put("dosList", ja);
			jos.put("isAllow", fl);
			jos.put("pageAllCount", osaList == null ? 0 : osaList.size());
			jos.put("index", pageIndex);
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
	 * 非分页用
	 * 获取所有组下面车辆的报警信息记录
	 */
	public void getDetailAlarm(StringBuffer sb,StringBuffer sbGv,List<GroupVehicle> gVhc){
		String ids = sb.toString();
		String ids1 = sbGv.toString();
		if(ids1!=null&&ids1.length()>1){
			ids1 += ")";
		}
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String begTime = sf.format(new Date())+" 00:00:00";
		String endTime = sf.format(new Date())+" 23:59:59";
		List<DetailAlarm> DalarmList = new LinkedList<DetailAlarm>();
		if(vcid==-1 && grid==-1){//这里只用当天的时间，不用btime和etime
			DalarmList = dvhcSer.getDetailAlarm(ids,begTime,endTime,type,mparam);
			pageAllCount = DalarmList.size();
		}else if(vcid==0 && grid==0){
			DalarmList = dvhcSer.getDetailAlarm(ids,btime,etime,type,mparam);
			pageAllCount = DalarmList.size();
		}else if((grid>0)&&(vcid==0)){
			DalarmList = dvhcSer.getDetailAlarmByGid(ids1,btime,etime);
			pageAllCount = DalarmList.size();
		}else{
			DalarmList = dvhcSer.getDetailAlarmByVid(ids1,vcid,btime,etime);
			pageAllCount = DalarmList.size();
		}
		
		VhcAlarm va = null;
		AccForm af = null;
		DailyReport dr = null;
		DailyForm df = null;
		DetailAlarmForm daf = null;
		DetailAlarm da = null;
		for(Iterator<DetailAlarm> it=DalarmList.iterator();it.hasNext();){
			da = it.next();
			daf = new DetailAlarmForm();
			daf.setVehicleID(da.getVehicleID());
			daf.setCstate(da.getCstate().replace(" ", ""));
			daf.setRecvtime(da.getRecvtime());
			daf.setDriver(da.getDriver());
			daf.setVeo(da.getVeo());
			daf.setDirect(da.getDirect());
			daf.setAv(da.getAv());
			daf.setPosinfo(ToDBC(da.getPosinfo().replace(" ", "")));
			for(Iterator<GroupVehicle> it1=gVhc.iterator();it1.hasNext();){
				GroupVehicle gv = it1.next();
				if(daf.getVehicleID()==gv.getVid()){
					daf.setVehicleName(gv.getVhcCode());
				}
			}
			if(daf.getDriver()==null){
				daf.setDriver(" ");
			}
			if(daf!=null){
				count++;
				AllAlarmData.add(daf);
			}
		}
		HttpSession hsession = ServletActionContext.getRequest().getSession();
		if(hsession.getAttribute("AllAlarmData")==null){
			hsession.setAttribute("AllAlarmData", AllAlarmData);
		}
	}
	/**
	 * 获取所有车辆的日行驶信息
	 */
	public void getDailyReport(StringBuffer sb,StringBuffer sbGv,List<GroupVehicle> gVhc){
		MySortList<DailyForm> msList = new MySortList<DailyForm>();
		String ids = sb.toString();
		String ids1 = sbGv.toString();
		if(ids1!=null&&ids1.length()>1){
			ids1 = ids1.substring(0, ids1.length()-1);
			ids1 += ")";
		}
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String begTime = sf.format(new Date())+" 00:00:00";
		String endTime = sf.format(new Date())+" 23:59:59";
		HttpSession hsession = ServletActionContext.getRequest().getSession();
		if(hsession.getAttribute("DailyReport")==null){
			ActionContext.getContext().getSession().put("DailyReport", "isTrue");
			if(vcid==-1 && grid==-1){
				DailyReportList = dvhcSer.getDailyReport(ids,begTime,endTime);
				DetailAlarmList = dvhcSer.getDetailAarmEnd(ids,begTime,endTime);
			}else if(vcid==0 && grid==0){
				DailyReportList = dvhcSer.getDailyReport(ids,btime,etime);
				DetailAlarmList = dvhcSer.getDetailAarmEnd(ids,btime,etime);
			}else if((grid>0)&&(vcid==0)){
				DailyReportList = dvhcSer.getDailyReportByGid(ids1,btime,etime);
				DetailAlarmList = dvhcSer.getDetailAarmEnd(ids1,btime,etime);
			}else{
				DailyReportList = dvhcSer.getDailyReportByVid(vcid,btime,etime);
				DetailAlarmList = dvhcSer.getDetailAarmEndById(vcid,btime,etime);
			}
			hsession.setAttribute("DailyReportList", DailyReportList);
			hsession.setAttribute("DetailAlarmList", DetailAlarmList);
		}else{
			DailyReportList = (List<DailyReport>) hsession.getAttribute("DailyReportList");
			DetailAlarmList = (List<DetailAlarm>) hsession.getAttribute("DetailAlarmList");
			pageAllCount = DailyReportList.size();
		}
		
		
		
		VhcAlarm va = null;
		AccForm af = null;
		DailyReport dr = null;
		DailyForm df = null;
		DetailAlarmForm daf = null;
		DetailAlarm da = null;
		List<DailyForm> DrList = new ArrayList<DailyForm>();
		DecimalFormat dcf = new DecimalFormat("##0.00");
		for(int i=0;i<DailyReportList.size();i++){
			dr = DailyReportList.get(i);
			df = new DailyForm();
			df.setId(dr.getVhcid());
			Float Daydis = (dr.getEnd_dis()-dr.getBegin_dis())>0?(dr.getEnd_dis()-dr.getBegin_dis()):0;
			Float f1 = new Float(Daydis);
			df.setDaydis(f1.intValue());
			df.setDayoil((Float.valueOf(dcf.format((dr.getBegin_oil()+dr.getAddoil())-dr.getEnd_oil()))));
			for(Iterator<GroupVehicle> it1=gVhc.iterator();it1.hasNext();){
				GroupVehicle gv = it1.next();
				if(df.getId()==gv.getVid()){
					df.setVhccode(gv.getVhcCode());
					df.setGname(gv.getGname());
				}
			}
			for(Iterator<DetailAlarm> it2=DetailAlarmList.iterator();it2.hasNext();){
				DetailAlarm gv = it2.next();
				if(gv.getVehicleID().toString().equals(dr.getVhcid().toString())){
					df.setPosinfo(gv.getPosinfo());
					df.setRecvtime(gv.getRecvtime());
					df.setCstate(gv.getCstate());
				}
			}
			if(df.getPosinfo()==null){
				df.setPosinfo(" ");
			}
			if(df.getRecvtime()==null){
				df.setRecvtime(" ");
			}
			if(df.getCstate()==null){
				df.setCstate(" ");
			}
			if(df!=null&&df.getDaydis()>0){
				count++;
				DrList.add(df);
			}
		}
		pageAllCount = DrList.size();
		if (!"normal".equals(mysort)) {
			String objName = mysort.substring(0, mysort.length() - 1);
			int aa = Integer
					.valueOf(mysort.substring(mysort.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(DrList, objName, isTrue);
		}
		if(1==pageIndex){
			if(DrList.size()<=10){
				for(Iterator<DailyForm> it=DrList.iterator();it.hasNext();){
					DailyForm dailyf = it.next();
					if(dailyf!=null){
						count++;
						allDailyReport.add(dailyf);
					}
				}	
			}else{
				for(int i=0;i<10;i++){
					df = DrList.get(i);
					if(df!=null){
						count++;
						allDailyReport.add(df);
					}
				}
			}
		}else{
			if(DailyReportList.size()<=10){
				int beginCount = (pageIndex-1)*10;
				int endCount = DrList.size();
				for(int i=beginCount;i<endCount;i++){
					df = DrList.get(i);
					if(df!=null){
						count++;
						allDailyReport.add(df);
					}
				}
			}else{
				int beginCount = (pageIndex-1)*10;
				int endCount = beginCount+10;
				if(endCount>DrList.size()){
					endCount = DrList.size();
				}
				for(int i=beginCount;i<endCount;i++){
					df = DrList.get(i);
					if(df!=null){
						count++;
						allDailyReport.add(df);
					}
				}
			}
		}
	}
	/*
	*车辆在线查询
	*/
	public void getCarOnline(){
		
		//添加统计
		loginUser loginUser=(loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");	
		
		String tjmsg="";
		if(kc!=null&&kc.equals("cd")){
			tjmsg="#EXSTATIC,"+loginUser.getId()+","+"REPORT,"+"606100,"+"车队日在线率"+",0,"+loginUser.getServerId()+"#";  //车队日在线率606100
		}			
		UdpClientUtil.sendMsg(tjmsg);		
		
		loginUser u =  (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");	//获得登录用户
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();//记录组和车辆的对应关系
		if(u!=null){		
		if(u.getId()==0){
			return;
		}else if(u.getId()!=0){
			flag = true;
			List gList = vhcSer.getGroupName(u.getId(), u.getUserType(),u.getServerId(),1);
			for(int i=0;i<gList.size();i++){
				Group g = null;
				g = (Group)gList.get(i);
				for(int j=0;j<g.getData().size();j++){
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = (VehicleName)g.getData().get(j);
					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if(gv!=null){
						gVhc.add(gv);
					}
				}
			}
			List<String> list = new ArrayList<String>();
			for(int i = 0; i < gVhc.size(); i++ ){
				list.add(String.valueOf(gVhc.get(i).getGid()));
			}
			String json =dvhcSer.getVhcOnlineTwo(carids, btime, etime, gVhc);
			StaticHelper.backJson(json);
		}
		}
	}


	
	
	}
