/*
 * Serves vehicle-report requests as a Struts2 action. Setters bind request parameters such as
 * carids, btime, etime, mysort, vname and pageIndex; a service call fetches rows, and the rows are
 * reshaped into JSON. Many handlers write that JSON straight to the response as UTF-8 text/json,
 * often after sending a usage message through UdpClientUtil. AllVehicleByUserId instead maps the
 * session user's groups to vehicles, dispatches on tag to a helper that fills a list field, and
 * returns "json". Where mysort drives sorting, it is a getter name plus a digit: 0 ascending, 1
 * descending.
 */
package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.DailyForm;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DetailAlarmForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.NewAccInfo;
import cn.lantaria.exstatic.bean.NewAccTongJi;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.NewStopOrStartInfo;
import cn.lantaria.exstatic.bean.ObdTjForm;
import cn.lantaria.exstatic.bean.TrafficForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import cn.lantaria.exstatic.bean.AccDateReport;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.ObdForm;
import cn.lantaria.exstatic.util.MySortList;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import cn.lantaria.exstatic.bean.NewDuanDian;
import cn.lantaria.exstatic.bean.VhcAlarm;
import com.opensymphony.xwork2.ActionContext;
import java.util.Iterator;
import java.util.LinkedList;
import javax.servlet.http.HttpSession;
import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.oilDvb;
import java.text.ParseException;
import java.util.Calendar;
import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.bean.vnameFloat;
import java.util.HashSet;
import cn.lantaria.exstatic.bean.DisInfoForm;
import cn.lantaria.exstatic.bean.IotForm;
import cn.lantaria.exstatic.bean.SignForm;
import cn.lantaria.exstatic.bean.Battery;
import cn.lantaria.exstatic.bean.IdLingForm;
import cn.lantaria.exstatic.bean.SignTjForm;
import cn.lantaria.exstatic.bean.XlForm;
import cn.lantaria.exstatic.bean.MovePath;
import cn.lantaria.exstatic.bean.Single;
import cn.lantaria.exstatic.bean.SumBattery;
import cn.lantaria.exstatic.bean.Synth;
import cn.lantaria.exstatic.bean.Lxsj;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.TrafficTjForm;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.struts2.json.annotations.JSON;

public class DetailedVehicleAction extends ActionSupport {
	private static final long serialVersionUID = -5821406194917770684L;
	/**
	 * Total row count before slicing. The paging helpers set it and the getter exposes it; it
	 * stays null when no helper runs.
	 */
	private Integer pageAllCount;
	/**
	 * One-based page number sent by the client. Methods that look up a vehicle by vname overwrite
	 * it with that vehicle's page.
	 */
	private Integer pageIndex;
	/**
	 * Vehicle choice read by getDetailAlarm and getDailyReport: -1 together with grid -1 means
	 * today, 0 together with grid 0 means every vehicle, and any other value queries that vehicle
	 * id.
	 */
	private Integer vcid;
	/**
	 * Group choice: a positive value with vcid 0 makes AllVehicleByUserId build the group's id set
	 * in sbGv.
	 */
	private Integer grid;
	private String btime;
	private String etime;
	/**
	 * Set to true once a logged-in user with a non-zero id is seen. Its getter is hidden from the
	 * JSON result.
	 */
	private Boolean flag;
	/**
	 * Selects the helper in AllVehicleByUserId. Values 2 and 6 also skip loading the group tree.
	 */
	private Integer tag;
	/**
	 * Incremented by the helpers once per row they build and again per row they put on the page,
	 * so it sums both passes. Its getter is serialised with the result.
	 */
	private int count;
	/**
	 * Passed unchanged with serverid to the company, fuel-adding and group-alarm services.
	 */
	private Integer uid;
	private Integer serverid;
	private String choice;
	private String mysort;
	/**
	 * Page length used only by groupVhcOnline and VhcOnlineMonth. The other paged methods slice
	 * fixed ten-row pages.
	 */
	private Integer pageSize;
	/**
	 * Id set read by getFangJie, getdAlarm and traffic, where most other handlers read carids.
	 */
	private String tids;
	private String btimenew;
	private String etimenew;
	/**
	 * "normal" means no vehicle was picked. Any other value makes the paged handlers find that
	 * vehicle's first row and jump to its page.
	 */
	private String vname = "normal";
	/**
	 * Chooses which usage message AllVehicleByUserId, loadAccCount and getCarOnline send; it never
	 * changes the query itself.
	 */
	private String kc;
	/**
	 * Alarm category handed to the alarm services; allAlarmCount also uses it to pick the usage
	 * message and getdAlarm to pick the query.
	 */
	private String type = "all";
	private String carname = "null";
	/**
	 * The four time bounds zqdTime, zqtTime, wqdTime and wqtTime are passed unchanged to
	 * getSignTjData by signtj.
	 */
	private String zqdTime;
	private String zqtTime;
	private String wqdTime;
	private String wqtTime;
	/**
	 * Extra filter text forwarded to the alarm and ignition services.
	 */
	private String mparam;
	/**
	 * Main id list for most handlers, expected as "(a,b,...)". dr and groupVhcOnline cut off the
	 * first and last characters to get the bare ids.
	 */
	private String carids;
	/**
	 * Threshold text for daisu: parsed to an int for the summary query and passed raw to the
	 * detail query; empty or non-numeric text parses as 0.
	 */
	private String inTimes = "";
	private String maxTimes = "";
	/**
	 * Branch selector: daisu treats 0 as summary and 1 as detail, and battery treats 1 as detail
	 * with every other value meaning summary.
	 */
	private Integer dataType = 0;
	private String vid;
	/**
	 * spe reads 0 as a request for getNewList; any other value selects getLx.
	 */
	private Integer val;
	/**
	 * Filled by getDetailAlarm and also stored in the session under "AllAlarmData".
	 */
	private List<DetailAlarmForm> AllAlarmData = new ArrayList<DetailAlarmForm>();
	/**
	 * The ten-row page of daily mileage rows produced by getDailyReport.
	 */
	private List<DailyForm> allDailyReport = new ArrayList<DailyForm>();
	/**
	 * The page of online-rate rows filled by groupVhcOnline or VhcOnlineMonth.
	 */
	private List<GvhcOnlineForm> allGvhOnline = new ArrayList<GvhcOnlineForm>();
	/**
	 * Per-vehicle distance rows from trafficAllDisEnd; the first row carries the summary text in
	 * its msg.
	 */
	private List<TrafficForm> tfList = new ArrayList<TrafficForm>();
	private List<AccForm> accList = new ArrayList<AccForm>();
	/**
	 * The ten-row page of trips built by traffic.
	 */
	private List<TrafficForm> dtfList = new ArrayList<TrafficForm>();
	/**
	 * Latest alarm rows joined into getDailyReport; cached in the session after the first call.
	 */
	private List<DetailAlarm> DetailAlarmList = new ArrayList<DetailAlarm>();
	/**
	 * Raw daily report rows for getDailyReport, cached in the session together with
	 * DetailAlarmList.
	 */
	private List<DailyReport> DailyReportList = new ArrayList<DailyReport>();
	/**
	 * Result of dr, sorted by total distance; the first row's cname carries the summary text.
	 */
	private List<DailyReportNew> tfListShow = new ArrayList<DailyReportNew>();

    /**
     * Three injected services: vhcSer supplies the user's group tree, dvhcSer most report queries,
     * and dvhcSer1 the fuel and day-report queries used by dr.
     */
    @Resource
	private vehicleService vhcSer;
    @Resource
	private DetailedVehicleService dvhcSer;
	@Resource
	private DetailedVehicle_1Service dvhcSer1;

	public List<DailyReportNew> getTfListShow() {
		return tfListShow;
	}

	public void setTfListShow(List<DailyReportNew> tfListShow) {
		this.tfListShow = tfListShow;
	}

	/**
	 * Entry point for the tag-driven reports. It needs a logged-in session user, builds the user's
	 * group-to-vehicle list unless tag is 2 or 6, derives the id sets sb and sbGv and a per-group
	 * vehicle count, then runs the one helper chosen by tag. The helpers write no response; they
	 * fill list and count fields, which the getters expose once the "json" result is returned.
	 */
	public String AllVehicleByUserId(){
		loginUser loginUser=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		// The default usage message carries the mileage-report code. kc "cd" or "cl" swaps in a
		// different code and label, and any other kc keeps the default.
		String tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,604400,里程报表,0,"+loginUser.getServerId()+"#";
		if(kc != null){
		    if(kc.equals("cd")){
		        tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,606100,车队日在线率,0,"+loginUser.getServerId()+"#";
		    }else if(kc.equals("cl")){
		        tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,606200,车辆月在线率,0,"+loginUser.getServerId()+"#";
		    }
		}
		// Sent before any query, so a request is logged even when it later finds nothing.
		UdpClientUtil.sendMsg(tjmsg);
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		StringBuffer sb = new StringBuffer();
		StringBuffer sbGv = new StringBuffer();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		HashMap<String, Integer> hash = new HashMap<String, Integer>();
		// Without a user or with user id 0, no helper runs and the lists keep their empty
		// defaults.
		if (u != null && u.getId() != 0) {
			flag = true;
			// tag 2 (dr) and tag 6 (VhcOnlineMonth) work from carids alone, so for them gVhc, sb
			// and sbGv stay empty and the group service is not called.
			if(tag != 2 && tag != 6){
				ServletActionContext.getRequest().getSession();
				// Each Group's getData lists VehicleName rows. Flattening them gives one
				// GroupVehicle per group-and-vehicle pair, so a vehicle listed under two groups
				// appears twice.
				List gList = vhcSer.getGroupName(u.getId(), u.getUserType(),u.getServerId(), 1);

				for (int i = 0; i < gList.size(); i++) {
					Group g = null;
					g = (Group) gList.get(i);

					for (int j = 0; j < g.getData().size(); j++) {
						VehicleName vn = new VehicleName();
						GroupVehicle gv = new GroupVehicle();
						vn = (VehicleName) g.getData().get(j);

						gv.setGid(g.getId());
						gv.setGname(g.getGroupName());
						gv.setVid(vn.getId());
						gv.setVhcCode(vn.getVehicleName());
						if (gv != null) {
							gVhc.add(gv);
						}
					}
				}
				ArrayList<String> list = new ArrayList<String>();

				// One group-id string per vehicle, in gVhc order, as input to the per-group count
				// below.
				for (int i = 0; i < gVhc.size(); i++) {
					list.add(String.valueOf(gVhc.get(i).getGid()));

				}
				// count vehicles per group id
				for (int i = 0; i < list.size(); i++) {

					// Group ids "5","5","7" give {5=2, 7=1}. An exception is swallowed, so a bad
					// entry only loses its own count.
					try {
						if (hash.isEmpty() || !hash.containsKey(list.get(i))) {

							hash.put(String.valueOf(list.get(i).toString()), 1);

						} else {
							hash.put(String.valueOf(list.get(i).toString()), hash.get(list.get(i)) + 1);
						}

					} catch (Exception e) {
					}
				}

				{
					int j = 0;
					GroupVehicle gv = null;
					// sb lists every vehicle id as a parenthesised comma-separated set, e.g.
					// vehicle ids 11, 12 and 13 give "(11,12,13)". With no vehicles both buffers
					// become "(0)", so neither set is empty.
					if (gVhc != null && gVhc.size() != 0) {
						for (int i = 0; i < gVhc.size(); i++) {
							gv = gVhc.get(i);

							if (i == 0) {
								sb.append("(");
								sb.append(gv.getVid());
							} else {
								sb.append(",");
								sb.append(gv.getVid());
							}
							if (i == gVhc.size() - 1) {
								sb.append(")");
							}
						}
						// sbGv is built only when a group is chosen without a vehicle (grid > 0,
						// vcid == 0). It is left open, e.g. "(11,12"; getDetailAlarm, traffic and
						// trafficAllDisEnd append the closing parenthesis themselves.
						if ((grid != null) && (vcid != null)) {
							if (grid > 0 && vcid == 0) {

								j = 0;
								for (int i = 0; i < gVhc.size(); i++) {
									gv = gVhc.get(i);
									if (grid == gv.getGid()) {
										if (j == 0) {
											sbGv.append("(");
											sbGv.append(gv.getVid());
											j++;
										} else {
											sbGv.append(",");
											sbGv.append(gv.getVid());
										}
									}
								}
							}
						}
					} else {
						sb.append("(0)");
						sbGv.append("(0)");
					}
				}
			}
			// tag 1 runs getDetailAlarm, 2 dr, 3 groupVhcOnline, 4 trafficAllDisEnd, 5 traffic and
			// 6 VhcOnlineMonth. Any other value fetches nothing.
			if (tag != null) {
				if (tag == 1) {
					getDetailAlarm(sb, sbGv, gVhc);
				}else if(tag==2){
					// dr receives carids rather than sb; on this path sbGv and gVhc are empty.
					dr(carids, sbGv, gVhc);
				} else if (tag == 3) {
					groupVhcOnline(sb, sbGv, hash, gVhc);
				} else if (tag == 4) {
					// trafficAllDisEnd also receives carids, but its queries read the carids field
					// directly.
					trafficAllDisEnd(carids, sbGv, gVhc);
				} else if (tag == 5) {
					traffic(sb, sbGv, gVhc);
				}else if (tag == 6) {
					VhcOnlineMonth(sb, sbGv, hash, gVhc);
				}

			}

		}
		// Returned on every path, including a failed user check, in which case the lists are still
		// empty.
		return "json";

	}


	public void allAlarmCount(){
		// Writes per-vehicle alarm counts and a summary line. "fangjie" and "duandian" for type
		// only swap the usage message. The same carids, time range, type and mparam feed two
		// queries: per-vehicle counts for the list, and individual alarm rows used only for the
		// summary.
		loginUser loginUser=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,603100,全部报警,0,"+loginUser.getServerId()+"#";
		if(type.equals("fangjie")){
			tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,603200,防劫报警,0,"+loginUser.getServerId()+"#";
		}else if(type.equals("duandian")){
			tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,603400,断电报警,0,"+loginUser.getServerId()+"#";
		}
		UdpClientUtil.sendMsg(tjmsg);
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		if (u != null && u.getId() != 0) {
			List<AccForm> afList = new ArrayList<AccForm>();
			List<DetailAlarm> osaList = new ArrayList<DetailAlarm>();
			afList = dvhcSer.getDetailAlarmCount(carids, btime, etime, type,mparam);
			osaList = dvhcSer.getDetailAlarm(carids,btime, etime, type,mparam);
            DetailAlarm fjDa = null;
			int j = 0;
			String vname = "";
			// Vehicles are counted as runs of equal trimmed names in osaList order, so A, A, B, A
			// gives 3 and A, A, B, B, C gives 3.
			for(DetailAlarm da2 : osaList){
				if(j == 0){
					vname = da2.getVname();
					j++;
				}else{
					if(vname.trim().equals(da2.getVname().trim())){
						//上一辆车和此条异常所对应的车辆是同一辆
					}else{
						//记录非同一辆车的异常每次加１，如：出现A、A、B、B、C、C  则记录为　１＋１＋１
						j++;
						vname = da2.getVname();
					}
				}
			}
			   // The alarm total is the raw size of osaList, not the sum of the per-vehicle
			   // counts.
			   String msg = "车辆总数(辆): "+j+" 报警总数(次): "+osaList.size();
		// A null count list leaves the response unwritten.
		if (afList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			
			AccForm af = null;
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
			for (int i = 0; i < afList.size(); i++) {
			 af = new AccForm();
				af = afList.get(i);
				JSONObject jo = new JSONObject();
				
				// "obj" carries the alarm count for the vehicle, next to its trimmed code and id.
				jo.put("obj", af.getAcccount());
				jo.put("vname", af.getVhccode().trim());
				jo.put("vid", af.getId());
				
				
				ja.add(jo);
			}
			jos.put("afList", ja);
			jos.put("msg", msg);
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



	
	//获取ＯＢＤ的里程和油耗
		public void ObdCount(){
			// Writes per-vehicle OBD distance and fuel totals for carids over btime–etime. A null
			// result still produces a response, with "afList" as an empty string instead of an
			// array.
			HttpServletResponse response = ServletActionContext.getResponse();
			List<ObdTjForm> afList = dvhcSer.getObdCount(carids, btime, etime);
			DecimalFormat df = new DecimalFormat("##0.00");
			ObdTjForm af = null;
		if (afList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
		
			for (int i = 0; i < afList.size(); i++) {
			 af = new ObdTjForm();
				af = afList.get(i);
				JSONObject jo = new JSONObject();
				
				// String.format with "%.2f" gives two-decimal text, e.g. 3.14159 becomes "3.14".
				// Vehicle codes are trimmed.
				jo.put("obj", String.format("%.2f", af.getTotalDis()));
				jo.put("obj2", String.format("%.2f", af.getTotalOil()));
				jo.put("vname", af.getVhccode().trim());
				jo.put("vid", af.getId());
				
				
				ja.add(jo);
			}
			jos.put("afList", ja);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {

				e.printStackTrace();
			}
		
		
		}else{
		
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			jos.put("afList", "");
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				
				e.printStackTrace();
			}
			
		}
		}
		
		//车辆启动情况统计
		public void NewStartCar(){
			// Writes per-vehicle start statistics. An empty or null result writes nothing, so the
			// caller receives an empty body.
			HttpServletResponse response = ServletActionContext.getResponse();
					
			
			List<NewStopOrStart> list = dvhcSer.newStartCar(carids, btime, etime);
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			NewStopOrStart af = null;
			if(list!=null&&list.size()>0){
				for(int i=0;i<list.size();i++){
					af = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getVid());
					// Code, group name and driver name are trimmed. A null in any of them throws
					// out of the method before the response is written.
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("groupName", af.getGroupName().trim());
					jo.put("driverName", af.getDriverName().trim());
					
					// The start duration comes from the bean's stop-time field and is sent twice:
					// raw as "startTime" and as StaticHelper.getHMS text as "startTimeStr".
					jo.put("startTime", af.getStopTime());
					jo.put("startTimeStr", StaticHelper.getHMS(af.getStopTime()));
					jo.put("startCount", af.getStopCount());
					
					
					ja.add(jo);
				}
				jos.put("list", ja);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
				}
		}
		
		public void NewStartCarInfo(){
			// Lists individual start events per vehicle. As in NewStartCar, nothing is written
			// when the result is empty.
			HttpServletResponse response = ServletActionContext.getResponse();
			
			List<NewStopOrStartInfo> list = dvhcSer.newStartCarInfo(carids, btime, etime);
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			NewStopOrStartInfo af = null;
			if(list!=null&&list.size()>0){
				for(int i=0;i<list.size();i++){
					af = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getVid());
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("gname", af.getGname().trim());
					// Removing hyphens turns "yyyy-MM-dd HH:mm:ss" text into "yyyyMMdd HH:mm:ss";
					// the time part keeps its colons.
					jo.put("btime", af.getBtime().replaceAll("-", ""));
					jo.put("etime", af.getEtime().replaceAll("-", ""));
					// Only the formatted duration is sent here, not the raw value.
					jo.put("startTime", StaticHelper.getHMS(af.getStartTime()));
					
					

					jo.put("bpsoinfo", af.getBpsoinfo());
					jo.put("epsoinfo", af.getEpsoinfo());
					
				
					
					
					ja.add(jo);
				}
				jos.put("list", ja);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
				}
		}
		
		public void NewAccTongJi(){
			// Writes per-vehicle ignition totals and always produces a response: flag true, count
			// equal to the row count, and "list" as an array that is empty when no rows come back.
			HttpServletResponse response = ServletActionContext.getResponse();
			
					
			List<NewAccTongJi> list = dvhcSer.newAccTongji(carids, btime, etime,mparam);
			JSONObject jos = new JSONObject();
			
			JSONArray ja = new JSONArray();
			NewAccTongJi af = null;
			if(list!=null&&list.size()>0){
				af = new NewAccTongJi();
				
				for(int i=0;i<list.size();i++){
					af = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getVid());
					
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("groupName", af.getGroupName().trim());
					jo.put("driverName", af.getDriverName().trim());
					
					
					jo.put("accTime", af.getAccTime());
					jo.put("accTimeStr", StaticHelper.getHMS(af.getAccTime()));
					jo.put("accCount", af.getAccCount());
					// Negative fuel is clamped to 0 before formatting to one decimal, so -0.3 is
					// sent as "0.0" and 12.46 as "12.5". Distance is formatted without clamping.
					float sOil = af.getsOil();
					if(sOil < 0) sOil = 0; 
					jo.put("sOil", String.format("%.1f", sOil));
					jo.put("distance", String.format("%.1f", af.getDistance()));
					
					
					ja.add(jo);
				}
				jos.put("list", ja);
				jos.put("flag", true);
				jos.put("count", list.size());
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
			}else{
				jos.put("list", ja);
				jos.put("flag", true);
				jos.put("count", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
			}
			// The write follows both branches, so headers are set either way before the body goes
			// out.
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
				
		}
		
		//车辆启动情况统计
		public void NewAccInfo(){
			// Lists individual ignition periods. The non-empty response carries only "list", while
			// the empty one adds flag true and count 0.
			HttpServletResponse response = ServletActionContext.getResponse();
					
			
			List<NewAccInfo> list = dvhcSer.newAccInfo(carids, btime, etime,mparam);
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			NewAccInfo af = null;
			if(list!=null&&list.size()>0){
				for(int i=0;i<list.size();i++){
					af = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getVid());
					jo.put("vhcCode", af.getVhcCode().trim());
					
					jo.put("btime", af.getBtime().replaceAll("-", ""));
					jo.put("etime", af.getEtime().replaceAll("-", ""));
					jo.put("accTime", StaticHelper.getHMS(af.getAccTime()));
					
					// Fuel and distance are both clamped at 0 and shown with one decimal.
					float sOil = af.getsOil(); 
					if(sOil < 0) sOil = 0;
					jo.put("sOil", String.format("%.1f", sOil));
					float dis = af.getDistance();
					if(dis < 0) dis = 0; 
					jo.put("distance", String.format("%.1f", dis));
					jo.put("cstate", af.getCstate());

					// Start and end position text has every space removed; a null position throws
					// out of the method before anything is written.
					jo.put("bpsoinfo", af.getBpsoinfo().replaceAll(" ", ""));
					jo.put("epsoinfo", af.getEpsoinfo().replaceAll(" ", ""));
										
					
					ja.add(jo);
				}
				jos.put("list", ja);
			}else{
				jos.put("list", ja);
				jos.put("flag", true);
				jos.put("count", 0);
			}
			
			try {
				// Content type and encoding are set inside the try on both branches, just before
				// the body.
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	// Obd报表
	public void getObdDate() {
		// Returns the whole OBD trip list in one response. No page slicing happens here; "index"
		// only tells the client which page to show.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId()
				+ ",REPORT,602018,GHT行程统计报表,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<ObdForm> msList = new MySortList<ObdForm>();
		ObdForm osa = null;
		List<ObdForm> osaList = dvhcSer.getObdData(carids, btime, etime);
		// mysort is a getter name followed by one digit: "getMax_veo0" sorts by getMax_veo
		// ascending and "getMax_veo1" descending. Any other final digit leaves isTrue false. A
		// non-numeric last character throws NumberFormatException out of the method.
		if (!"normal".equals(mysort)) {
			String objName = mysort.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {// asc
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(osaList, objName, isTrue);
		}
		int count = 0;
		// With a vehicle name given, count becomes the one-based position of its first row, or the
		// list size when it is absent. The page is that position divided by 10, rounded up:
		// position 23 gives page 3, position 20 gives page 2.
		if (!"normal".equals(vname)) {
			for (ObdForm obdForm : osaList) {
				count++;
				if (obdForm.getVhccode().trim().equals(vname.trim())) {
					break;
				}
			}
			int index = (count % 10 == 0 ? (count / 10)
					: ((Integer.valueOf(count / 10) + 1)));
			pageIndex = index;
		}

		if (osaList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			DecimalFormat dcf = new DecimalFormat("##0.00");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (int i = 0; i < osaList.size(); i++) {
				osa = osaList.get(i);
				JSONObject jo = new JSONObject();

				// Each row is filled inside a try. A getter that throws, such as toString on a
				// null distance, stops that row early, but the partly filled object is still
				// added.
				try {
					jo.put("vehicleName", osa.getVhccode());
					jo.put("startTime", osa.getStartTime());
					jo.put("endTime", osa.getEndTime());
					jo.put("distance", osa.getDistance().toString());
					jo.put("vp_oil", osa.getVp_oil().toString());
					jo.put("oil", osa.getOil().toString());
					jo.put("jiansuCount", osa.getJiansuCount());
					jo.put("jiasuCount", osa.getJiasuCount());
					jo.put("vp_veo", String.format("%.2f", osa.getVp_veo()));
					jo.put("max_veo", osa.getMax_veo());
					jo.put("overTimes", osa.getOverTimes());
					jo.put("overMaxTime", osa.getOverMaxTime());
					jo.put("driverTime", osa.getDriverTime());
					jo.put("temperature", osa.getMax_Temperature());
					jo.put("maxCount", osa.getMax_count());
					jo.put("falutUn", osa.getFalutUn());
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}
			jos.put("dosList", ja);
			// The total is the full list size, which matches the unsliced list sent.
			jos.put("pageAllCount", osaList.size());
			jos.put("index", pageIndex);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Null-result branch: "dosList" is an empty string, the total 0, and the index as it
			// stood.
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			jos.put("dosList", "");
			jos.put("pageAllCount", 0);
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

	// 点火报表
	public void loadAccCount() {
		// Writes per-vehicle ignition minutes and fuel with a grand-total line. kc "tc", "zd" or
		// "kc" changes only the usage message, not the query; a null result writes nothing.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId()
				+ ",REPORT,604600,点火报表,0," + loginUser.getServerId() + "#";
		if (kc != null) {
			if (kc.equals("tc")) {
				tjmsg = "#EXSTATIC," + loginUser.getId()
						+ ",REPORT,604110,趟数报表,0," + loginUser.getServerId()
						+ "#";
			} else if (kc.equals("zd")) {
				tjmsg = "#EXSTATIC," + loginUser.getId()
						+ ",REPORT,604900,震动报表,0," + loginUser.getServerId()
						+ "#";
			} else if (kc.equals("kc")) {
				tjmsg = "#EXSTATIC," + loginUser.getId()
						+ ",REPORT,620500,开车报表明细,0,"
						+ loginUser.getServerId() + "#";
			}
		}
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<AccOilForm> afList = dvhcSer.AccOil(carids, btime, etime);
		DecimalFormat dcf = new DecimalFormat("##0.00");
		AccOilForm af = null;
		if (afList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			int alTimes = 0;// 共计开关时长
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (int i = 0; i < afList.size(); i++) {
				af = afList.get(i);
				// alTimes sums every vehicle's acccount; the text below reads the sum as minutes.
				alTimes += af.getAcccount();
				JSONObject jo = new JSONObject();
				jo.put("obj", af.getAcccount());
				// Negative fuel is shown as "0.0"; other values get one decimal.
				jo.put("oil",
						String.format("%.1f", (af.getOil() < 0 ? 0f : af
								.getOil())));
				jo.put("vname", af.getVhccode().trim());
				jo.put("vid", af.getId());
				ja.add(jo);
			}
			String str = "";
			// Totals above 60 minutes are split into hours and minutes: 125 gives "2小时5分钟", 120
			// gives "2小时". Exactly 60 stays "60分钟" because the test is strict.
			if (alTimes > 60) {
				if (alTimes % 60 == 0) {
					str = alTimes / 60 + "小时";
				} else {
					str = alTimes / 60 + "小时" + alTimes % 60 + "分钟";
				}
			} else {
				str = alTimes + "分钟";
			}

			String msg = "点火总时长：" + str;
			jos.put("afList", ja);
			jos.put("msg", msg);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 报表
	public void loadWorkCount() {
		// Writes per-vehicle work-time counts. An empty or null result returns "afList" as an
		// empty string with pageAllCount 0; the filled response has no pageAllCount key.
		HttpServletResponse response = ServletActionContext.getResponse();
		List<AccForm> afList = dvhcSer.WorkTimes(carids, btime, etime);
		AccForm af = null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (int i = 0; i < afList.size(); i++) {
				af = new AccForm();
				af = afList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("obj", af.getAcccount());
				jo.put("vname", af.getVhccode().trim());
				jo.put("vid", af.getId());
				ja.add(jo);
			}
			jos.put("afList", ja);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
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

	public void loadAccdate() {
		// Pages ignition-period rows ten at a time after optional sorting and vehicle lookup. The
		// response carries the slice, the full count and the page index actually used.
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<AccDateReport> msList = new MySortList<AccDateReport>();
		AccDateReport osa = null;
		List<AccDateReport> osaList = dvhcSer.loadAccDateReport(carids, btime,
				etime);
		List<AccDateReport> odvList = new ArrayList<AccDateReport>();
		// Same mysort convention as getObdDate.
		if (!"normal".equals(mysort)) {
			String objName = mysort.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {// asc
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(osaList, objName, isTrue);
		}
		int count = 0;
		// Same page lookup as getObdDate; it overrides any pageIndex the client sent.
		if (!"normal".equals(vname)) {
			for (AccDateReport detailAlarm : osaList) {
				count++;
				if (detailAlarm.getVhcCode().trim().equals(vname.trim())) {
					break;
				}
			}
			int index = (count % 10 == 0 ? (count / 10)
					: ((Integer.valueOf(count / 10) + 1)));
			pageIndex = index;
		}
		// 分割List
		if (1 == pageIndex) {
			// Page 1 takes up to the first ten rows. Later pages take indices (pageIndex-1)*10 up
			// to the smaller of that plus 10 and the list size, so 23 rows on page 3 give indices
			// 20–22. With ten rows or fewer, a page above 1 starts past the end and yields an
			// empty slice. Null rows are skipped.
			if (osaList.size() <= 10) {
				for (AccDateReport osa1 : osaList) {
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
				if ((endCount) > osaList.size()) {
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
		if (odvList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			// One decimal for hourly fuel and distance. Fuel itself goes through String.format
			// with negatives clamped to 0.
			DecimalFormat dcf = new DecimalFormat("##0.0");
			for (int i = 0; i < odvList.size(); i++) {
				osa = odvList.get(i);
				JSONObject jo = new JSONObject();
				try {
					jo.put("vhcCode", osa.getVhcCode());
					jo.put("beginTime", osa.getBeginTime());
					jo.put("endTime", osa.getEndTime());
					jo.put("times", osa.getTimes());
					jo.put("hourOil", dcf.format(osa.getHourOil()));
					jo.put("oil",
							String.format("%.1f",
									(osa.getOil() < 0 ? 0f : osa.getOil())));
					jo.put("distance", dcf.format(osa.getDistance()));
					// Spaces are stripped from the state and both position strings. A null there
					// throws into the row's catch, and the row keeps only the fields set before
					// it.
					jo.put("cstate", osa.getCstate().replace(" ", ""));
					jo.put("beginPos", osa.getBeginPso().replace(" ", ""));
					jo.put("endPos", osa.getEndPso().replace(" ", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}
			jos.put("dosList", ja);
			jos.put("pageAllCount", osaList.size());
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

	// 查询断电报警详细数据
	public void getFangJie() {
		// Pages alarm details for tids over btime–etime, filtered in the service by type and
		// mparam. It uses the same sort, vehicle lookup and ten-row slicing as loadAccdate.
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<DetailAlarm> msList = new MySortList<DetailAlarm>();
		DetailAlarm osa = null;
		List<DetailAlarm> osaList = dvhcSer.getDetailAlarm(tids, btime, etime,
				type, mparam);
		List<DetailAlarm> odvList = new ArrayList<DetailAlarm>();
		if (!"normal".equals(mysort)) {
			String objName = mysort.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {// asc
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(osaList, objName, isTrue);
		}
		int count = 0;
		if (!"normal".equals(vname)) {
			for (DetailAlarm Alarm : osaList) {
				count++;
				if (Alarm.getVname().trim().equals(vname.trim())) {
					break;
				}
			}

			int index = (count % 10 == 0 ? (count / 10)
					: ((Integer.valueOf(count / 10) + 1)));
			pageIndex = index;
		}
		// 分割List
		if (1 == pageIndex) {
			if (osaList.size() <= 10) {
				for (DetailAlarm osa1 : osaList) {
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
				if ((endCount) > osaList.size()) {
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

		// The optional "duandianCloumn" key of the ColumnOnOff resource bundle sets "isAllow".
		// Only the exact value "on" turns it true; a missing bundle or key is swallowed and leaves
		// it false.
		String isAllow = "";
		boolean fl = false;
		try {
			ResourceBundle rBundle = ResourceBundle.getBundle("ColumnOnOff",
					Locale.getDefault());
			isAllow = rBundle.getString("duandianCloumn");
		} catch (Exception e) {

		}

		if (isAllow.equals("on")) {
			fl = true;
		}

		if (odvList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			DecimalFormat dcf = new DecimalFormat("##0.00");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date dt = null;
			for (int i = 0; i < odvList.size(); i++) {
				osa = odvList.get(i);
				JSONObject jo = new JSONObject();

				try {
					jo.put("vehicleName", osa.getVname());
					jo.put("driver", osa.getDriver());
					// Parsing and reformatting recvtime keeps just the "yyyy-MM-dd HH:mm:ss" part,
					// because DateFormat.parse reads from the start and ignores trailing text such
					// as fractional seconds. An unparsable value throws into the catch, so that
					// row keeps only vehicleName and driver.
					dt = sdf.parse(osa.getRecvtime());
					jo.put("recvtime", sdf.format(dt));
					jo.put("veo", dcf.format(osa.getVeo()));
					jo.put("av", osa.getAv());
					jo.put("cstate", osa.getCstate().replace(" ", ""));
					jo.put("posinfo", osa.getPosinfo().replace(" ", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}
			jos.put("dosList", ja);
			jos.put("isAllow", fl);
			// The total is the unsliced list size, so the client can count pages.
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
	 * 查看异常情况--断电报警
	 */
	public void getdAlarm() {
		// Like getFangJie, but type chooses the source: "feifachaichu" uses getFeiFaChaiChuAlarm,
		// which takes no type or mparam, and anything else uses getDuanDianAlarm. Rows also carry
		// group name, remark and install time.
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
		// Same ten-row slicing as getFangJie.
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
				
		// Same resource-bundle switch as getFangJie, read on every call.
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
					// Same recvtime normalisation. A failure here leaves the row with vehicleName,
					// driver and groupName only.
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
		// Fills AllAlarmData for tag 1 and stores it in the session. sb supplies every vehicle id;
		// sbGv, closed here with ")", supplies the chosen group's ids.
		String ids = sb.toString();
		String ids1 = sbGv.toString();
		if(ids1!=null&&ids1.length()>1){
			ids1 += ")";
		}
		// vcid and grid choose the query. Both -1 means today from 00:00:00 to 23:59:59, ignoring
		// btime and etime. Both 0 means every vehicle over btime–etime. grid > 0 with vcid 0 means
		// the group's vehicles, and anything else queries vcid. pageAllCount is the raw alarm
		// count.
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
			// Position text loses ASCII spaces, then ToDBC converts full-width characters and
			// removes any remaining whitespace.
			daf.setPosinfo(ToDBC(da.getPosinfo().replace(" ", "")));
			// The name lookup scans every GroupVehicle, and the last one with a matching id wins.
			// An alarm with no match keeps a null name.
			for(Iterator<GroupVehicle> it1=gVhc.iterator();it1.hasNext();){
				GroupVehicle gv = it1.next();
				if(daf.getVehicleID()==gv.getVid()){
					daf.setVehicleName(gv.getVhcCode());
				}
			}
			// A null driver becomes a single space for display.
			if(daf.getDriver()==null){
				daf.setDriver(" ");
			}
			if(daf!=null){
				count++;
				AllAlarmData.add(daf);
			}
		}
		// The list is stored only when the session holds none, so a later call in the same session
		// leaves the first stored list in place.
		HttpSession hsession = ServletActionContext.getRequest().getSession();
		if(hsession.getAttribute("AllAlarmData")==null){
			hsession.setAttribute("AllAlarmData", AllAlarmData);
		}
	}
	/**
	 * 获取所有车辆的日行驶信息
	 */
	public void getDailyReport(StringBuffer sb,StringBuffer sbGv,List<GroupVehicle> gVhc){
		// Builds a ten-row page of per-vehicle daily mileage and fuel into allDailyReport. Each
		// report row is joined to its group data and to its latest alarm row for position, time
		// and state.
		MySortList<DailyForm> msList = new MySortList<DailyForm>();
		String ids = sb.toString();
		String ids1 = sbGv.toString();
		// The last character of the group id text is replaced by ")".
		if(ids1!=null&&ids1.length()>1){
			ids1 = ids1.substring(0, ids1.length()-1);
			ids1 += ")";
		}
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String begTime = sf.format(new Date())+" 00:00:00";
		String endTime = sf.format(new Date())+" 23:59:59";
		// The first call in a session sets the "DailyReport" flag through the Struts session map,
		// which wraps the same HTTP session, and caches both query results. Later calls reuse the
		// cached lists and ignore new vcid, grid or time values.
		HttpSession hsession = ServletActionContext.getRequest().getSession();
		if(hsession.getAttribute("DailyReport")==null){
			ActionContext.getContext().getSession().put("DailyReport", "isTrue");
			// The query choice mirrors getDetailAlarm: -1/-1 means today, 0/0 every vehicle over
			// btime–etime, grid > 0 the group ids, and otherwise the single vehicle vcid.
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
			// Daily distance is end minus begin odometer, floored at 0 and truncated, so 1200.7 −
			// 1150.2 gives 50. Fuel is begin plus added minus end, rounded to two decimals, so 40
			// + 20 − 35 gives 25.00.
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
			// Ids are compared as strings, and the last matching alarm row supplies position, time
			// and state.
			for(Iterator<DetailAlarm> it2=DetailAlarmList.iterator();it2.hasNext();){
				DetailAlarm gv = it2.next();
				if(gv.getVehicleID().toString().equals(dr.getVhcid().toString())){
					df.setPosinfo(gv.getPosinfo());
					df.setRecvtime(gv.getRecvtime());
					df.setCstate(gv.getCstate());
				}
			}
			// Missing text becomes a single space so the page shows blank cells.
			if(df.getPosinfo()==null){
				df.setPosinfo(" ");
			}
			if(df.getRecvtime()==null){
				df.setRecvtime(" ");
			}
			if(df.getCstate()==null){
				df.setCstate(" ");
			}
			// Only vehicles with a positive whole-kilometre distance are kept, so pageAllCount
			// counts those.
			if(df!=null&&df.getDaydis()>0){
				count++;
				DrList.add(df);
			}
		}
		pageAllCount = DrList.size();
		// Sorting runs after filtering, so it orders only the kept rows.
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
		// Ten-row slicing as in loadAccdate, into allDailyReport.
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
		
		// Only kc "cd" fills the usage message.
		String tjmsg="";
		if(kc!=null&&kc.equals("cd")){
			tjmsg="#EXSTATIC,"+loginUser.getId()+","+"REPORT,"+"606100,"+"车队日在线率"+",0,"+loginUser.getServerId()+"#";  //车队日在线率606100
		}			
		UdpClientUtil.sendMsg(tjmsg);		
		
		loginUser u =  (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");	//获得登录用户
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();//记录组和车辆的对应关系
		// A missing user, or user id 0, returns without writing anything.
		if(u!=null){		
		if(u.getId()==0){
			return;
		}else if(u.getId()!=0){
			flag = true;
			// The flattened group-to-vehicle list goes with carids and the time range to
			// getVhcOnlineTwo. StaticHelper.backJson writes the JSON text it returns.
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
	
    public void groupVhcOnline(StringBuffer sb, StringBuffer sbGv, HashMap<String, Integer> hash,
      List<GroupVehicle> gVhc) {
    	
	    // btime loses its hyphens before the query. This changes the bound field for the rest of
	    // the request.
	    btime = btime.replace("-", "");
	    MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
	    List<GvhcOnline> voList = new ArrayList<GvhcOnline>();
	    HashMap<String,Integer> hash1=new HashMap<String,Integer>();
	    // carids is expected as "(a,b,...)": the outer characters are dropped and the rest is
	    // split on commas.
	    String[] gids =carids.substring(1,carids.length()-1).split(",");
	    int j=0;
	    // The session's "vhcList" JSON text is read as a tree. Its top-level "children" are nodes
	    // with an "id", each holding its own vehicle "children".
	    String str = (String)ServletActionContext.getRequest().getSession().getAttribute("vhcList");
       	JSONObject  jsonPre = JSONObject.fromObject(str);
       	JSONArray jsonArrPre = jsonPre.getJSONArray("children");
       	String ids="";
       	// count the vehicles of each selected group from the session's vehicle tree
       	if(jsonArrPre!=null&&jsonArrPre.size()>0){
       		// Only selected ids at least five characters long are looked up, and each gets its
       		// child count in hash1. Shorter ids never become rows, and a selected id with no
       		// matching node gets 0.
       		for(int w=0;w<gids.length;w++){
       			if(gids[w].length()>=5){
       				j=0;
       				for (int i = 0; i < jsonArrPre.size(); i++) {
       					JSONObject jsonob = jsonArrPre.getJSONObject(i);
       					if(jsonob.getString("id").equals(gids[w])){
       						JSONArray jsonArr = jsonob.getJSONArray("children");
       						for(int h =0; h<jsonArr.size();h++){
       							if(ids==""){
       								ids = jsonArr.getJSONObject(h).get("id").toString();
       							}else{
       								ids= ids+","+jsonArr.getJSONObject(h).get("id").toString();
       							}
       							j++;
       						}
       					}
       				}
       				hash1.put(gids[w].toString(),j);
       			}
       		}
       	}
       	ids="("+ids+")";
	    // Online counts arrive per group for all the user's vehicles (sb). Each selected group
	    // takes the count from its matching row, the last match winning, or 0 when none matches.
	    voList = dvhcSer.getGroupVhcOnline(sb.toString(), btime, etime);
	    GvhcOnlineForm gvf = null;
	    GvhcOnline vo = null;
	    List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
	    DecimalFormat dcf = new DecimalFormat("##0.00");
	    // HashMap key order sets the row order unless mysort sorts afterwards.
	    for (String key : hash1.keySet()) {
	      gvf = new GvhcOnlineForm();
	      gvf.setG_day(etime);
	      gvf.setGroupID(Integer.valueOf(key));
	      gvf.setAllCount(hash1.get(key));
	      if (!voList.isEmpty()) {
	        for (int i = 0; i < voList.size(); i++) {
	          vo = voList.get(i);
	          if (key.trim().equals(vo.getGroupID().toString().trim())) {
	            gvf.setOnlineCount(vo.getOnlineCount());
	          }
	        }
	      }
	      // The group name comes from the last GroupVehicle whose group id matches.
	      for (GroupVehicle gv : gVhc) {
	        if (String.valueOf(gv.getGid()).equals(String.valueOf(gvf.getGroupID()))) {
	          gvf.setGroupName(gv.getGname());
	        }
	      }
	      if (gvf.getOnlineCount() == null) {
	        gvf.setOnlineCount(0);
	      }
	      try {
	        // The rate is online over total as a percentage; both factors of 100 cancel, so 3
	        // online of 8 gives 37.5. Rounding to two decimals goes through DecimalFormat text,
	        // and any failure in that conversion is caught and leaves the rate unset.
	        Float OnlineCount = gvf.getOnlineCount() * 100.0f;
	        Float AllCount = gvf.getAllCount() * 100.0f;
	        Float onlinerate = (OnlineCount / AllCount) * 100;
	        Float ionlinerate = new Float(dcf.format(onlinerate));
	
	        gvf.setOnlinerate(ionlinerate);
	      } catch (Exception e) {
	        e.printStackTrace();
	      }
	      if (gvf != null) {
	        count++;
	        gvfList.add(gvf);
	      }
	    }
	    // pageAllCount counts group rows before slicing.
	    pageAllCount = gvfList.size();
	    if (!"normal".equals(mysort)) {
	      String objName = mysort.substring(0, mysort.length() - 1);
	      int sort = Integer.valueOf(mysort.substring(mysort.length() - 1));
	      Boolean isTrue = false;
	      if (sort == 0) {
	        isTrue = true;
	      } else if (sort == 1) {
	        isTrue = false;
	      }
	      msList.sortByMethod(gvfList, objName, isTrue);
	    }
	    // Slicing uses pageSize instead of 10 but follows the same rule as loadAccdate.
	    if (1 == pageIndex) {
	      if (gvfList.size() <= pageSize) {
	        for (GvhcOnlineForm gvf1 : gvfList) {
	          if (gvf1 != null) {
	            count++;
	            allGvhOnline.add(gvf1);
	          }
	        }
	      } else {
	        for (int i = 0; i < pageSize; i++) {
	          gvf = gvfList.get(i);
	          if (gvf != null) {
	            count++;
	            allGvhOnline.add(gvf);
	          }
	        }
	      }
	    } else {
	      if (gvfList.size() <= pageSize) {
	        int beginCount = (pageIndex - 1) * pageSize;
	        int endCount = gvfList.size();
	        for (int i = beginCount; i < endCount; i++) {
	          gvf = gvfList.get(i);
	          if (gvf != null) {
	            count++;
	            allGvhOnline.add(gvf);
	          }
	        }
	      } else {
	        int beginCount = (pageIndex - 1) * pageSize;
	        int endCount = beginCount + pageSize;
	        if (endCount > gvfList.size()) {
	          endCount = gvfList.size();
	        }
	        for (int i = beginCount; i < endCount; i++) {
	          gvf = gvfList.get(i);
	          if (gvf != null) {
	            count++;
	            allGvhOnline.add(gvf);
	          }
	        }
	      }
	    }
    }

    public void VhcOnlineMonth(StringBuffer sb, StringBuffer sbGv, HashMap<String, Integer> hash,
      List<GroupVehicle> gVhc) {
    // Computes each vehicle's monthly online rate. btime supplies the year in its first four
    // characters, and etime supplies the month as plain integer text.
    MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
    List<VhcOnlineMonth> voList = new ArrayList<VhcOnlineMonth>();
    voList = dvhcSer.getvhcOnlineMonth(carids, btime);
    // pageAllCount is the raw row count from the service.
    pageAllCount = voList.size();
    GvhcOnlineForm gvf = null;
    VhcOnlineMonth vom = null;
    List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
    for (int i = 0; i < voList.size(); i++) {
      vom = voList.get(i);
      Calendar cal = Calendar.getInstance();
      cal.clear();
      int month = Integer.valueOf(etime);
      int year = Integer.valueOf(btime.substring(0, 4));
      cal.set(Calendar.YEAR, year);
      cal.set(Calendar.MONTH, month - 1);
      // getActualMaximum gives the month's day count, e.g. 29 for month 2 of a leap year. The
      // Calendar is rebuilt identically for every row.
      int MaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
      DecimalFormat dcf = new DecimalFormat("##0.00");
      gvf = new GvhcOnlineForm();
      gvf.setAllCount(MaxDay);
      // Online days above the month length are capped, so 32 reported days in a 31-day month
      // become 31 and a rate of 100.0.
      int onlinecount = vom.getOnlineCount();
      if (onlinecount > MaxDay) {
        onlinecount = MaxDay;
      }
      gvf.setId(vom.getId());
      gvf.setOnlineCount(onlinecount);
      gvf.setGroupName(vom.getGname());
      gvf.setGroupID(vom.getGroupID());
      gvf.setG_day(btime);
      Float OnlineCount = gvf.getOnlineCount() * 100.0f;
      Float AllCount = gvf.getAllCount() * 100.0f;
      // The rate is online days over month days times 100, e.g. 15 of 30 gives 50.0, rounded to
      // two decimals through DecimalFormat text.
      Float onlinerate = (OnlineCount / AllCount) * 100;
      Float ionlinerate = new Float(dcf.format(onlinerate));
      gvf.setOnlinerate(ionlinerate);
      gvf.setVname(vom.getVname());
      if (gvf != null) {
        count++;
        gvfList.add(gvf);
      }
    }
    if (!"normal".equals(mysort)) {
      String objName = mysort.substring(0, mysort.length() - 1);
      int sort = Integer.valueOf(mysort.substring(mysort.length() - 1));
      Boolean isTrue = false;
      if (sort == 0) {
        isTrue = true;
      } else if (sort == 1) {
        isTrue = false;
      }
      msList.sortByMethod(gvfList, objName, isTrue);
    }
    // pageSize slicing as in groupVhcOnline.
    if (1 == pageIndex) {
      if (gvfList.size() <= pageSize) {
        for (GvhcOnlineForm gvf1 : gvfList) {
          if (gvf1 != null) {
            count++;
            allGvhOnline.add(gvf1);
          }
        }
      } else {
        for (int i = 0; i < pageSize; i++) {
          gvf = gvfList.get(i);
          if (gvf != null) {
            count++;
            allGvhOnline.add(gvf);
          }
        }
      }
    } else {
      if (gvfList.size() <= pageSize) {
        int beginCount = (pageIndex - 1) * pageSize;
        int endCount = gvfList.size();
        for (int i = beginCount; i < endCount; i++) {
          gvf = gvfList.get(i);
          if (gvf != null) {
            count++;
            allGvhOnline.add(gvf);
          }
        }
      } else {
        int beginCount = (pageIndex - 1) * pageSize;
        int endCount = beginCount + pageSize;
        if (endCount > gvfList.size()) {
          endCount = gvfList.size();
        }
        for (int i = beginCount; i < endCount; i++) {
          gvf = gvfList.get(i);
          if (gvf != null) {
            count++;
            allGvhOnline.add(gvf);
          }
        }
      }
    }
    }
    // ----------------------------------------------------------------------------- 设备日报明细
    public void dr(String ids,StringBuffer sbGv,List<GroupVehicle> gVhc){
    	// Strips the outer parentheses, with the end index taken from carids, which is the same
    	// string when AllVehicleByUserId calls this method. Each id longer than five characters is
    	// kept once, so "(123456,42,123456,654321)" gives "123456,654321".
    	String[] str = ids.substring(1,carids.length()-1).split(",");
    	String idsStr = "";
    	for(int i = 0;i < str.length;i++){
    		// Wrapping both sides in commas makes the duplicate test match whole ids only, so
    		// "12345" is not treated as part of "123456".
    		if((","+idsStr+",").indexOf(","+str[i]+",")==-1&&str[i].length()>5){
	    		if(idsStr.equals("")){
	    			idsStr = idsStr + str[i];
	    		}else{
	    			idsStr = idsStr + "," + str[i];
	    		}
    		}
    	}
    	// carids is replaced by the cleaned set. When nothing is left, the method returns with
    	// tfListShow still empty.
    	carids = "("+idsStr+")";
    	if(idsStr.equals("")){
    		return;
    	}
      DecimalFormat df = new DecimalFormat("##0.00");
      MySortList<DailyReportNew> msList = new MySortList<DailyReportNew>();
      List<DailyReportNew> tfListbegin = new ArrayList<DailyReportNew>();
      List<DailyReportNew> tfListend = new ArrayList<DailyReportNew>();
      List<DailyReportNew> tfListAll = new ArrayList<DailyReportNew>();
      String[] sids = null;
      int j=0;
		String[] sid = idsStr.split(",");
		int k=0,y=0;
		// sids keeps, in order, the ids whose numeric value exceeds 500; they drive getDrDis. A
		// non-numeric id throws NumberFormatException out of the method.
		for(int i=0;i < sid.length ;i++){
			if(Integer.valueOf(sid[i])>500){
				y++;
			}
		}
		sids = new String[y];
		for(int i=0;i < sid.length ;i++){
			if(Integer.valueOf(sid[i])>500){
				sids[k] = sid[i];
				k++;
			}
		}
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      List<oilDvb> odList=new ArrayList<oilDvb>();
      List<oilDvb> odList1=new ArrayList<oilDvb>();
      // tfListAll supplies a fallback row for vehicles that have no end-of-day row.
      tfListAll = dvhcSer.getDailyReportCar(carids);
      try {
      // With the pattern "yyyy-MM-dd", comparing the parsed values tests only the calendar day, so
      // a range inside one day takes this branch.
      if(sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
      	String dataBaseName = "gserver_";
      	String tableName = "gps_";
      	String btableName = "";
      	try{
	      	Date dt = sdf.parse(etime);
	      	btableName = sdf.format(dt).toString();
	      	btableName = btableName.replaceAll("-", "");
      	} catch (ParseException e){
	      	e.printStackTrace();
      	}
      	// Position data lives in a per-month database named "gserver_" plus the first six digits
      	// of the compact date, and a per-day table named "gps_" plus all eight digits.
      	dataBaseName = dataBaseName + btableName.substring(0, 6);
      	tableName = tableName + btableName;
      	tfListend = dvhcSer.getDailyReport(dataBaseName, tableName, carids, btime, etime);
      	// The flag-0 fuel query feeds getDrDis's added fuel, and the flag-1 query its subtracted
      	// fuel.
      	odList=dvhcSer1.getoilall(carids, btime, etime, 0);
        odList1 = dvhcSer1.getoilall(carids, btime, etime, 1);
      	tfListShow = getDrDis(sids, tfListend,odList,tfListAll,odList1);
      	// true sorts ascending by total distance, following the mysort convention where 0 means
      	// ascending.
      	msList.sortByMethod(tfListShow, "getTotaldistance", true);
      }else{
      	String dataBaseName = "gserver_";
      	String tableName = "gps_";
      	String btableName = "";
      	try{
      		Date dt = sdf.parse(btime);
      		btableName = sdf.format(dt).toString();
	      	btableName = btableName.replaceAll("-", "");
      	} catch (ParseException e){
      		e.printStackTrace();
      	}
      	dataBaseName = dataBaseName + btableName.substring(0, 6);
      	tableName = tableName + btableName;
      	// A multi-day range reads the first day from btime to 23:59:59 on that day's table and the
      	// last day from 00:00:00 to etime on its own table. getDrDis reduces each day per vehicle.
      	Date dt = sdf.parse(btime);
      	String endtime = (sdf.format(dt).toString() + " 23:59:59");
      	tfListbegin = dvhcSer.getDailyReport(dataBaseName, tableName, carids, btime, endtime);
      	odList=dvhcSer1.getoilall(carids, btime, endtime, 0);
        odList1 = dvhcSer1.getoilall(carids, btime, endtime, 1);
      	tfListbegin = getDrDis(sids, tfListbegin,odList,tfListAll,odList1);
      	dataBaseName = "gserver_";
      	tableName = "gps_";
      	btableName = "";
      	try
      	{
      		dt = sdf.parse(etime);
      		btableName = sdf.format(dt).toString();
      		btableName = btableName.replaceAll("-", "");
      	} catch (ParseException e){
      		e.printStackTrace();
      	}
      	dataBaseName = dataBaseName + btableName.substring(0, 6);
      	tableName = tableName + btableName;
      	dt = sdf.parse(etime);
      	String begintime = (sdf.format(dt).toString() + " 00:00:00");
      	tfListend = dvhcSer.getDailyReport(dataBaseName, tableName, carids, begintime, etime);
      	odList=dvhcSer1.getoilall(carids, begintime, etime,0);
        odList1 = dvhcSer1.getoilall(carids, begintime, etime, 1);
      	tfListend = getDrDis(sids, tfListend,odList,tfListAll,odList1);
      	// When the day after btime is etime's day, there are only two days: last-day rows add the
      	// first day's distance and fuel for the same vehicle name, rounded to two decimals.
      	if(sdf.format(sdf.parse(getDate(0, btime))).toString().equals(sdf.format(sdf.parse(etime)).toString()))
      	{
      		for(DailyReportNew dr:tfListend){
      			for(DailyReportNew dr1:tfListbegin){
      				if(dr.getVname().equals(dr1.getVname())){
      					dr.setTotaldistance(Float.valueOf(df.format(dr.getTotaldistance()+dr1.getTotaldistance())));
      					dr.setOil(Float.valueOf(df.format(dr.getOil()+dr1.getOil())));
      				}
      			}
      		}
      		tfListShow = tfListend;
      		msList.sortByMethod(tfListShow, "getTotaldistance", true);
      	}else{
      		// the days between the first and the last day come from the day reports
      		String bt = getDate(0, btime);
      		// bt is the day after btime at 00:00:00 and et the day before etime at 23:59:59. Day
      		// reports in that span add distancecot and cotgas per vehicle name. Only vehicles with
      		// a last-day row appear in the result.
      		String et = getDate(1, etime);
      		List<DayReport> drs = new ArrayList<DayReport>();
      		drs = dvhcSer1.getDayReport(carids, bt, et);
      		for(DailyReportNew dr:tfListend){
      			for(DailyReportNew dr1:tfListbegin){
      				if(dr.getVname().equals(dr1.getVname())){
      					dr.setTotaldistance(dr.getTotaldistance()+dr1.getTotaldistance());
      					dr.setOil(dr.getOil()+dr1.getOil());
      				}
      			}
      			for(DayReport dr2:drs){
      				if(dr.getVname().equals(dr2.getVname())){
      					dr.setTotaldistance(Float.valueOf(df.format(dr.getTotaldistance()+dr2.getDistancecot())));
      					dr.setOil(Float.valueOf(df.format(dr.getOil()+dr2.getCotgas())));
      				}
      			}
      		}
      		tfListShow = tfListend;
      		msList.sortByMethod(tfListShow, "getTotaldistance", true);
      	}
      }
	   // The summary counts vehicles as runs of equal names in the sorted list and sums distance
	   // and fuel over all rows, e.g. rows of 10, 20 and 30 km give 60.00. The text is stored in
	   // the first row's cname.
	   int f=0;
	   Float dis=0f;
	   Float oil=0f;
	   String vname="";
	   for(DailyReportNew dr:tfListShow){
		   if(f==0){
			   vname=dr.getVname();
			   dis=dr.getTotaldistance();
			   oil=dr.getOil();
			   f++;
		   }else{
			   if(!(dr.getVname().equals(vname))){
				   vname=dr.getVname();
				   f++;
			   }
			   dis+=dr.getTotaldistance();
			   oil+=dr.getOil();
		   }
	   }
	   String msg="车辆总数(辆): "+f+" 总里程(公里): "+df.format(dis)+" 总油耗(升): "+df.format(oil);
	   if(tfListShow!=null&&tfListShow.size()>0){
	       tfListShow.get(0).setCname(msg);
	   }
    }catch (Exception e) {
		// A failure in date handling or the queries is printed, and tfListShow keeps whatever it
		// held at that point.
		e.printStackTrace();
	}
    }//车辆id集合


	@SuppressWarnings("null")
	public  void trafficAllDisEnd(String ids,StringBuffer sbGv,List<GroupVehicle> gVhc){
		// Fills tfList with one distance row per vehicle over btime–etime, derived from begin and
		// end odometer readings. The trip list is then walked for a summary attached to tfList's
		// first row.
		ids = sbGv.toString();
		if(ids !=null && ids.length() > 1){
			ids +=")";
		}
		HashMap<String, Float> tfListbegin = new HashMap<String, Float>();
		HashMap<String, Float> tfListmax = new HashMap<String, Float>();
		List<Traffic> TrafficList = new ArrayList<Traffic>();
		HashMap<String, Float> tfListend = new HashMap<String, Float>();
		String[] sids = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// A single-day range takes both readings from that day's table.
			if( sdf.format(sdf.parse(etime)).equals(sdf.format(sdf.parse(btime)))){
				String dataBaseName = "gserver_";//数据库名字
				String tableName = "gps_";//表名字
				String btableName ="";
				Date dt = sdf.parse(etime);
				btableName=sdf.format(dt).toString().replaceAll("-", "");
				dataBaseName = dataBaseName+btableName.substring(0, 6);
				tableName = tableName+btableName;
				tfListend = dvhcSer.getTrafficDisEnd(dataBaseName,tableName, carids, btime, etime);
				TrafficList = dvhcSer.getTraffic(carids, btime, etime); // 获取区域内车辆行驶公里数（总公里数）
				tfListbegin = dvhcSer.getTrafficDisBegin(dataBaseName,tableName, carids, btime, etime);
				for (String S : tfListbegin.keySet()){//起点
					TrafficForm tf = new TrafficForm();
					tf.setVid(Integer.valueOf(S));
					for (GroupVehicle gv : gVhc) {//赋初值
						if (tf.getVid() == gv.getVid()) {
							tf.setVname(gv.getVhcCode().trim());
						}
					}
					// Vehicles missing either reading are skipped. Readings are rounded to two
					// decimals, and an end above the begin gives the difference. When the end is
					// below the begin, the maximum reading bridges the gap: begin 900, max 1000,
					// end 50 gives 150. Equal readings give 0.
					if (tfListend.get(S) != null && tfListbegin.get(S) != null) {
						DecimalFormat df = new DecimalFormat("##0.00");
						Float bDistance = Float.valueOf(df.format(tfListbegin.get(S) == null ? 0: tfListbegin.get(S)));
						Float eDistance = Float.valueOf(df.format(tfListend.get(S) == null ? 0: tfListend.get(S)));
						if (eDistance >= 0 && bDistance >= 0) {
							tf.setDistance(Float.valueOf(df.format
									(eDistance-bDistance)) > 0 ? Float.valueOf(df.format(eDistance-bDistance)) : 0);
							// 如果终点公里数大于起点公里数
							if(eDistance - bDistance > 0){
								tf.setDistance(Float.valueOf(df.format(eDistance-bDistance)));
							}else if(eDistance - bDistance < 0){
								tfListmax = dvhcSer.getTrafficDisMax(dataBaseName,tableName, Integer.valueOf(S), btime, etime);
								tf.setDistance((tfListmax.get(S)-bDistance)+eDistance);
							}else{
								tf.setDistance(0f);
							}
						} else {
							tf.setDistance(0f);
						}
						
						// A vehicle is kept only with a positive distance, and only if its trimmed
						// name is among the distinct names of vehicles that have trips in
						// TrafficList.
						if (tf != null && tf.getDistance() > 0) {
							List<String> vnames = new ArrayList<String>();
							for (Traffic traffic : TrafficList) {
								String vname = "";
								for (GroupVehicle gv : gVhc) {
									if (traffic.getVid() == gv.getVid()) {
										vnames.add(gv.getVhcCode());
									}
								}
							}
							HashSet h = new HashSet(vnames);
							vnames.clear();
							vnames.addAll(h);
							for (String s : vnames) {
								if (s.trim().equals(tf.getVname())) {
									tfList.add(tf);
								}
							}
						}
					}		
				}			
			}else{
				// A two-day range takes end readings from etime's day starting at 00:00:00 and
				// begin readings from btime's day up to 23:59:59.
				if( sdf.format(sdf.parse(getDate(0, btime))).equals(sdf.format(sdf.parse(etime)))){
					String dataBaseName = "gserver_";//数据库名字
					String tableName = "gps_";//表名字
					String btableName ="";
					Date dt = sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
					dataBaseName = dataBaseName+btableName.substring(0, 6);
					tableName = tableName+btableName;
					String begintime=sdf.format(sdf.parse(etime))+" 00:00:00";
					tfListend = dvhcSer.getTrafficDisEnd(dataBaseName,tableName, carids, begintime, etime);
					TrafficList = dvhcSer.getTraffic(carids, btime, etime); // 获取区域内车辆行驶公里数（总公里数）
					dataBaseName = "gserver_";//数据库名字
					tableName = "gps_";//表名字
					btableName ="";
					dt = sdf.parse(btime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
					dataBaseName = dataBaseName+btableName.substring(0, 6);
					tableName = tableName+btableName;
					String endtime = sdf.format(sdf.parse(btime))+" 23:59:59";
					tfListbegin = dvhcSer.getTrafficDisBegin(dataBaseName,tableName, carids, btime, endtime);			
					for (String S : tfListbegin.keySet()){
						TrafficForm tf = new TrafficForm();
						tf.setVid(Integer.valueOf(S));
						for (GroupVehicle gv : gVhc) {//赋初值
							if (tf.getVid() == gv.getVid()) {
								tf.setVname(gv.getVhcCode().trim());
							}
						}
						DecimalFormat df = new DecimalFormat("##0.00");
						Float bDistance = Float.valueOf(df.format(tfListbegin.get(S) == null ? 0: tfListbegin.get(S)));
						Float eDistance = Float.valueOf(df.format(tfListend.get(S) == null ? 0: tfListend.get(S)));
						// Without an end reading on the last day, the end is re-read by vehicle
						// id. dataBaseName and tableName were last set for btime, so this lookup
						// uses btime's table and time span.
						if(tfListend.get(S) == null){//底层终点视图为跨天数据需要查找上一天的数据
							HashMap<String, Float> tfListend1 = dvhcSer.getTrafficDisEndById(dataBaseName,tableName, Integer.valueOf(S), btime,endtime);
							eDistance = Float.valueOf(df.format(tfListend1.get(S) == null ? 0: tfListend1.get(S)));
						}
						if (eDistance >= 0 && bDistance>= 0) {
							tf.setDistance(Float.valueOf(df.format
									(eDistance-bDistance)) > 0 ? Float.valueOf(df.format(eDistance-bDistance)) : 0);
							// 如果底层终点视图公里数大于底层起点视图公里数
							if(eDistance - bDistance > 0){
								tf.setDistance(Float.valueOf(df.format(eDistance-bDistance)));
								// 如果底层终点视图公里数小于底层起点视图公里数
							}else if(eDistance - bDistance < 0){
								// The maximum reading also comes from btime's table, over the full
								// btime–etime span.
								tfListmax = dvhcSer.getTrafficDisMax(dataBaseName,tableName, Integer.valueOf(S), btime, etime);
								tf.setDistance((tfListmax.get(S)-bDistance)+eDistance);
								// 如果底层终点视图公里数等于底层起点视图公里数
							}else{
								tf.setDistance(0f);
							}
						} else {
							tf.setDistance(0f);
						}
						if (tf != null&& tf.getDistance() > 0) {
							List<String> vnames = new ArrayList<String>();
							for (Traffic traffic : TrafficList) {
								String vname = "";
								for (GroupVehicle gv : gVhc) {
									if (traffic.getVid() == gv.getVid()) {
										vnames.add(gv.getVhcCode());
									}
								}
							}
							HashSet h = new HashSet(vnames);
							vnames.clear();
							vnames.addAll(h);
							for (String s : vnames) {
								if (s.trim().equals(tf.getVname())) {
									tfList.add(tf);
								}
							}
						}
					}
				}else{
					// Longer ranges are split into the first day, the last day and the days in
					// between.
					String dataBaseName = "gserver_";//数据库名字
					String tableName = "gps_";//表名字
					String btableName ="";
					Date dt = sdf.parse(btime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
					dataBaseName = dataBaseName+btableName.substring(0, 6);
					tableName = tableName+btableName;
					String endtime =sdf.format(sdf.parse(btime))+" 23:59:59";
					tfListend = dvhcSer.getTrafficDisEnd(dataBaseName,tableName, carids, btime, endtime);
					// sids collects the ids above 500 from carids, which must have the "(a,b,...)"
					// form.
					String[] sid=carids.substring(1, carids.length()-1).split(",");
					int y=0,o=0;
					for(int i=0;i<sid.length;i++){
						if(Integer.valueOf(sid[i])>500){
						y++	;
						}
					}
					sids=new String[y];
					for(int i=0;i<sid.length;i++){
						if(Integer.valueOf(sid[i])>500){
						sids[o]=sid[i];
						o++;	
						}
					}
					TrafficList = dvhcSer.getTraffic(carids, btime, etime); // 获取区域内车辆行驶公里数（总公里数）
					tfListbegin = dvhcSer.getTrafficDisBegin(dataBaseName,tableName, carids, btime, endtime);			
					List<TrafficForm> tfList1 = new ArrayList<TrafficForm>();
					for (String S : tfListbegin.keySet()){
						TrafficForm tf = new TrafficForm();
						tf.setVid(Integer.valueOf(S));
						for (GroupVehicle gv : gVhc) {//赋初值
							if (tf.getVid() == gv.getVid()) {
								tf.setVname(gv.getVhcCode().trim());
							}
						}
						if (tfListend.get(S) != null && tfListbegin.get(S) != null) {
							DecimalFormat df = new DecimalFormat("##0.00");
							Float bDistance = Float.valueOf(df.format(tfListbegin.get(S) == null ? 0: tfListbegin.get(S)));
							Float eDistance = Float.valueOf(df.format(tfListend.get(S) == null ? 0: tfListend.get(S)));
							if (eDistance >= 0 && bDistance >= 0) {
								tf.setDistance(Float.valueOf(df.format
										(eDistance-bDistance)) > 0 ? Float.valueOf(df.format(eDistance-bDistance)) : 0);
							} else {
								tf.setDistance(0f);
							}
							// First-day rows with a non-negative distance go into tfList1, and
							// last-day rows likewise into tfList2. Here a negative difference
							// becomes 0 rather than being bridged with a maximum reading.
							if (tf != null&& tf.getDistance() >= 0) {
								List<String> vnames = new ArrayList<String>();
								for (Traffic traffic : TrafficList) {
									String vname = "";
									for (GroupVehicle gv : gVhc) {
										if (traffic.getVid() == gv.getVid()) {
											vnames.add(gv.getVhcCode());
										}
									}
								}
								HashSet h = new HashSet(vnames);
								vnames.clear();
								vnames.addAll(h);
								for (String s : vnames) {
									if (s.trim().equals(tf.getVname())) {
										tfList1.add(tf);
									}
								}
							}
						}
					}
					// 验证跨天的数据
					dataBaseName = "gserver_";//数据库名字
					tableName = "gps_";//表名字
					btableName ="";
					dt = sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
					dataBaseName = dataBaseName+btableName.substring(0, 6);
					tableName = tableName+btableName;
					String begintime=sdf.format(sdf.parse(etime))+" 00:00:00";
					tfListend = null;
					tfListend = dvhcSer.getTrafficDisEnd(dataBaseName,tableName, carids, begintime, etime);
					tfListbegin = dvhcSer.getTrafficDisBegin(dataBaseName,tableName, carids, begintime, etime);			
					List<TrafficForm> tfList2 = new ArrayList<TrafficForm>();
					for (String S : tfListbegin.keySet()){
						TrafficForm tf = new TrafficForm();
						tf.setVid(Integer.valueOf(S));
						for (GroupVehicle gv : gVhc) {//赋初值
							if (tf.getVid() == gv.getVid()) {
								tf.setVname(gv.getVhcCode().trim());
							}
						}
						if (tfListend.get(S) != null && tfListbegin.get(S) != null) {
							DecimalFormat df = new DecimalFormat("##0.00");
							Float bDistance = Float.valueOf(df.format(tfListbegin.get(S) == null ? 0: tfListbegin.get(S)));
							Float eDistance = Float.valueOf(df.format(tfListend.get(S) == null ? 0: tfListend.get(S)));
							if (eDistance >= 0 && bDistance >= 0) {
								tf.setDistance(Float.valueOf(df.format
										(eDistance-bDistance)) > 0 ? Float.valueOf(df.format(eDistance-bDistance)) : 0);
							} else {
								tf.setDistance(0f);
							}		
							if (tf != null && tf.getDistance() >= 0) {
								List<String> vnames = new ArrayList<String>();
								for (Traffic traffic : TrafficList) {
									String vname = "";
									for (GroupVehicle gv : gVhc) {
										if (traffic.getVid() == gv.getVid()) {
											vnames.add(gv.getVhcCode());
										}
									}
								}
								HashSet h = new HashSet(vnames);
								vnames.clear();
								vnames.addAll(h);
								for (String s : vnames) {
									if (s.trim().equals(tf.getVname())) {
										tfList2.add(tf);
									}
								}
							}
						}
					}
					List<vnameFloat> vfList=new ArrayList<vnameFloat>();
					// The middle days span from the day after btime at 00:00:00 to the day before
					// etime at 23:59:59, summed per vehicle by getdrDis.
					String bt= sdf.format(sdf.parse(getDate(0, btime)))+" 00:00:00";
					String et= sdf.format(sdf.parse(getDate(1, etime)))+" 23:59:59";
					vfList=dvhcSer.getdrDis(carids, bt, et);
					// For each id, the first matching row of the last day, of the first day and of
					// the middle days are added together, and the output reuses the matched
					// TrafficForm object. A vehicle seen only in middle days (k = 0), or with a
					// zero total, is left out. For example, 12.5 + 30 + 100.25 gives 142.75.
					for(String string:sids){
						Float dis=0f;
						int k=0;
						TrafficForm tf1=new TrafficForm();
						for(TrafficForm tf2:tfList2){
							if(string.equals(tf2.getVid().toString())){
								dis+=tf2.getDistance();
								tf1=tf2;
								 k++;
								break;
							}					
						}

						for(TrafficForm tf3:tfList1){
							if(string.equals(tf3.getVid().toString())){
								dis+=tf3.getDistance();
								tf1=tf3;
								k++;
								break;
							}					
						}
						for(vnameFloat vf:vfList){
							if(string.equals(vf.getVid().toString())){
								dis+=vf.getObj();
								tf1.setVid(vf.getVid());
								tf1.setVname(vf.getVname().trim());
								break;
							}					
						}
						if(tf1!=null){
							if(k>0&&dis>0){
								DecimalFormat df = new DecimalFormat("##0.00");
								Float dis2= Float.valueOf(df.format(dis));
								tf1.setDistance(dis2);
								tfList.add(tf1);
							}
						}
					}		
				}
			}
		} catch (Exception e) {
			// Parsing or query failures are printed, and the summary below still runs on whatever
			// TrafficList holds.
			e.printStackTrace();
		}

		// 定义遍历对象
		Traffic tf = null;
		TrafficForm tff = null;
		List<TrafficForm> tffList = new ArrayList<TrafficForm>();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 设置数字保留两位小数
		DecimalFormat dcf = new DecimalFormat("##0.00");
		// Each trip becomes a TrafficForm with a two-decimal distance, space-free addresses and a
		// duration in whole minutes, so 90 seconds give 1.
		for (int i = 0; i < TrafficList.size(); i++) {
			// 初始化变量
			tf = TrafficList.get(i);
			tff = new TrafficForm();
			// 封装底层车辆信息到页面车辆信息中
			tff.setVid(tf.getVid());
			tff.setDname(tf.getDname());
			try {
				tff.setBtime(df.format(df.parse(tf.getBtime())));
				tff.setEtime(df.format(df.parse(tf.getEtime())));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			tff.setDistance(Float.valueOf(dcf.format(tf.getDistance())));
			tff.setMaveo(tf.getMaveo());
			tff.setBaddr(tf.getBaddr().replace(" ", ""));
			tff.setEaddr(tf.getEaddr().replace(" ", ""));
			// 获得时间差
			Date d1 = null;
			Date d2 = null;
			try {
				d1 = df.parse(tf.getBtime());
				d2 = df.parse(tf.getEtime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = d2.getTime() - d1.getTime();
			// 获得两个时间差（分钟）
			long days = diff / (60 * 1000);

			tff.setTimeTaken((float) days);
			// 封装车辆信息到页面车辆表中
			for (GroupVehicle gv : gVhc) {// 循环查找公司下所有车辆
				if (tf.getVid() == gv.getVid()) {
					tff.setVname(gv.getVhcCode());
					tff.setGname(gv.getGname());
				}
			}
			// 判断车辆是否为空
			if (tff != null) {
				count++;
				tffList.add(tff);
			}
		}
		// 总车辆数
		int k = 0;// 控制车辆辆数
		// The summary counts vehicles as runs of equal names in trip order, adds up distance, adds
		// up minutes with each duration truncated to int as it is added, and keeps the largest
		// maximum speed.
		Float dis = 0.0f;// 里程数累计
		int times = 0;// 时长累计
		String vname = "";
		Float veo = 0.0f;
		for (TrafficForm t : tffList) {
			if (k == 0) {
				vname = t.getVname();
				veo = t.getMaveo();
				k++;
			} else if (k > 0) {
				if (t.getMaveo() > veo) {
					veo = t.getMaveo();
				}
		 if (!vname.equals(t.getVname())) {
			 k++;
			 vname = t.getVname();
		 }

			}

			dis += t.getDistance();
			times += t.getTimeTaken();

		}


		String msg = "车辆总数(辆): " + k + "  " + "总里程(公里):" + dcf.format(dis) + "  "
				+ "总时长(分):" + (int) times + "  " + "最大速度(公里/时):" + dcf.format(veo);

		// Only tfList's first row receives the summary text, so an empty tfList gets none.
		if (tfList != null && tfList.size() > 0) {
			tfList.get(0).setMsg(msg);
		}
	}


	/**
	 * Reduces raw day rows to one row per id in sids. A row with state "起始" gives the begin
	 * distance and fuel, "最大" the maximum distance, and any other state the end values, the last
	 * such row winning. Added and subtracted fuel come from the first matching entry of odList and
	 * odList1. A vehicle without an end row falls back, unchanged, to its first row in tfListAll.
	 */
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
			// Rows are picked by comparing vehicle ids as strings, so sids must hold the same
			// digits the rows report.
			for (DailyReportNew dailyReportNew : drListend) {
				if(vid.equals(dailyReportNew.getVid().toString())){
					drnList.add(dailyReportNew);
				}
			}
			// Every accumulator is reset per vehicle, so values never leak from one vehicle into
			// the next.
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
				// Distance is computed only when both readings are positive; otherwise it stays 0.
				// A drop of more than 50 is bridged with the maximum, so begin 9990, max 10000,
				// end 30 gives 40; a smaller drop such as −20 is kept as it is.
				if (begindis>0&&enddis>0) {
					dis=enddis-begindis;
					if (dis<-50) {
						dis=maxdis-begindis+enddis;
					}
				}
				// A fresh row is built so the source rows stay as they were. Fuel is begin + added
				// − end − subtracted, rounded to two decimals and floored at 0, so 50 + 20 − 40 −
				// 5 gives 25.00. Distance is rounded to a whole number, so 40.6 becomes 41.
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
		// Both branches expect "yyyy-MM-dd HH:mm:ss" input. On a parse failure the error is
		// printed and the current time is shifted instead. Calendar.add carries across month and
		// year ends.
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
		// Builds a ten-row page of trips for tids into dtfList. pageAllCount is set to the raw
		// trip count.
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
			// The query reads tids; sb and sbGv play no part in it.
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
			// Distance is rounded to two decimals through DecimalFormat text, and spaces are
			// stripped from both addresses.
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
			// Duration is in whole minutes, truncated, so 150 seconds give 2.
			long days = diff / (1000 * 60);
			tff.setTimeTaken((float)days);
			
			// The last matching GroupVehicle supplies the vehicle code and group name.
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
		
		
		// Sorting uses the same mysort convention as getObdDate.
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
		
		// This local count shadows the field, so the increments during slicing below change only
		// the local. The field receives just the per-trip increments above.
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
		// Same ten-row slicing as loadAccdate, into dtfList.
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
		// Lists dispatch records with both times cut to minute precision and text fields cleaned
		// for display.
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
				// The row is added inside the same try, so a row whose mapping throws, such as one
				// with a null vehicle code, is left out entirely.
				try{
				af = afList.get(i);
				String str = "";
				String str0 = "";
				// Both times go through "yyyy-MM-dd HH:mm". If either fails to parse, both fall
				// back to their raw text.
				try{
					str=df2.format(df2.parse(af.getRecvTime()));
					str0=df2.format(df2.parse(af.getSendTime()));
				}catch (Exception e) {
					str = af.getRecvTime();
					str0 = af.getSendTime();
				}
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode().trim());
				// Null text fields become "" so every key is present in each row.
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
			// Lists IOT records. Null text fields become "" and the vehicle code is trimmed.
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
			// Lists arrival and departure records per vehicle, with the stay length shown as text.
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
					// From 60 minutes up, the stay is shown as hours and minutes, so 135 gives
					// "2小时15分". Below 60 only minutes are shown, and null gives "0分"; fractions
					// are truncated.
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
		}// 详细车情模块Service层的类
	
	
	public void signtj(){
		String tjmsg="";
		// Passes the four time bounds zqdTime, zqtTime, wqdTime and wqtTime to getSignTjData
		// together with carids and the range.
		loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		tjmsg = "#EXSTATIC," + loginUser1.getId() + ",REPORT,604180,进出停车场考勤,0,"
				+ loginUser1.getServerId() + "#";
		// 统计函数
		UdpClientUtil.sendMsg(tjmsg);
		
		
		
		HttpServletResponse response = ServletActionContext.getResponse();
		List<SignTjForm> afList = dvhcSer.getSignTjData(carids,btime,etime,zqdTime,zqtTime,wqdTime,wqtTime);
		// The result, null included, is kept in the session under "signtjList" before any output.
		ServletActionContext.getRequest().getSession().setAttribute(
				"signtjList", afList);
		SignTjForm af=null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				af = new SignTjForm();
				af = afList.get(i);
				String str="";String str2="";String str3="";
				// Work, late and early-leave minutes use the same hours-and-minutes text as sign,
				// e.g. 61 gives "1小时1分".
				if(af.getWorkTimes()!=null && af.getWorkTimes()>=60){
					str=(int)(af.getWorkTimes()/60)+"小时"+((int)(af.getWorkTimes()%60/1))+"分" ;
				}else{
					if(af.getWorkTimes()==null){
						str="0分";
					}else{
						str=(int)(af.getWorkTimes()/1)+"分";
					}
					
				}
				if(af.getChiDaoTimes()!=null && af.getChiDaoTimes()>=60){
					str2=(int)(af.getChiDaoTimes()/60)+"小时"+((int)(af.getChiDaoTimes()%60/1))+"分" ;
				}else{
					if(af.getChiDaoTimes()==null){
						str2="0分";
					}else{
						str2=(int)(af.getChiDaoTimes()/1)+"分";
					}
					
				}
				if(af.getZaoTuiTimes()!=null && af.getZaoTuiTimes()>=60){
					str3=(int)(af.getZaoTuiTimes()/60)+"小时"+((int)(af.getZaoTuiTimes()%60/1))+"分" ;
				}else{
					if(af.getZaoTuiTimes()==null){
						str3="0分";
					}else{
						str3=(int)(af.getZaoTuiTimes()/1)+"分";
					}
					
				}
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode().trim());
				jo.put("arrivedTime",af.getArrivedTime()==null?"" :af.getArrivedTime().trim());
				jo.put("outTime",af.getOutTime()==null?"" :af.getOutTime().trim());
				jo.put("workTimes", str);
				jo.put("chiDaoTimes", str2);
				jo.put("zaoTuiTimes", str3);
				jo.put("beiZhu", af.getBeiZhu()==null?"":af.getBeiZhu());
	
				ja.add(jo);
			}
			jos.put("afList", ja);
			// The count here is for display only; the list is not sliced on the server.
			jos.put("pageAllCount", afList==null?0:afList.size()); //只是显示多少条结果   不跟后台交互
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {// 如果没有数据，则返回空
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
	
	
	public void xl(){
		String tjmsg="";
		loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		tjmsg = "#EXSTATIC," + loginUser1.getId() + ",REPORT,616000,卸料报表,0,"
				+ loginUser1.getServerId() + "#";
		// 统计函数
		UdpClientUtil.sendMsg(tjmsg);
		// Lists the rows from getXl. Times are sent as text, and the state and position have their
		// spaces removed.
		HttpServletResponse response = ServletActionContext.getResponse();
		List<XlForm> afList = dvhcSer.getXl(carids,btime,etime);
		DecimalFormat dcf=new DecimalFormat("##0.00");
		XlForm af=null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				 af = afList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode().trim());
				jo.put("driver",af.getDriverName()==null?"" :af.getDriverName().trim());
				jo.put("beginTime", af.getBeginTime()==null?"" :af.getBeginTime().trim());
				jo.put("endTime",af.getEndTime()==null?"" :af.getEndTime().trim());
				jo.put("times", af.getTimes()==null?"":af.getTimes().toString().trim());
				jo.put("type", af.getCstate()==null?"":(af.getCstate().toString().replace(" ", "")));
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
		} else {// 如果没有数据，则返回空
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
	 * 电池分析
	 */
	public void battery(){
		// dataType 1 sends detailed rows with temperatures and capacities; any other value sends
		// the summary query with vehicle id. Both cut createtime to its first 19 characters, the
		// length of "yyyy-MM-dd HH:mm:ss", and send an empty "batList" with count 0 when there are
		// no rows. Exceptions are printed.
		HttpServletResponse response = ServletActionContext.getResponse();
		DecimalFormat dcf=new DecimalFormat("##0.00");
		try {
			if(dataType==1) {
				List<Battery> batList = dvhcSer.getBattery(carids,btime,etime);
				if (batList==null || batList.size() == 0) {
					JSONObject jos = new JSONObject();
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
					return ;
				}
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				
				for (int i = 0; i < batList.size(); i++) {
					Battery bat= batList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vname", bat.getVname());
					jo1.put("creaTime",bat.getCreatetime().substring(0, 19));
					jo1.put("higTemp", bat.getHigTemp());
					jo1.put("lowTemp", bat.getLowTemp());
					jo1.put("higTempBox", bat.getHigTempBox());
					jo1.put("lowTempBox",bat.getLowTempBox());
					jo1.put("totCapacity",dcf.format(bat.getTotCapacity()));
					jo1.put("chaTotCapacity", dcf.format(bat.getChaTotCapacity()));
					ja.add(jo1);
				}
				jos.put("batList",ja);
				jos.put("pageAllCount",batList.size()); //只是显示多少条结果   不跟后台交互
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}else{
				List<Battery> batList = dvhcSer.getExcleBattery(carids,btime,etime);
				DecimalFormat dcf2=new DecimalFormat("##0.00");
				float cha=0;
				Integer first=0,second=0;
				Battery bat = null;
				if (batList==null || batList.size() == 0) {
					JSONObject jos = new JSONObject();
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
					return ;
				}
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				
				for (int i = 0; i < batList.size(); i++) {
					bat= batList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vid", bat.getVid());
					jo1.put("vname",bat.getVname());
					jo1.put("creaTime",bat.getCreatetime().substring(0, 19));
					jo1.put("chaTotCapacity", dcf.format(bat.getChaTotCapacity()));
					ja.add(jo1);
				}								
				jos.put("batList",ja);
				jos.put("pageAllCount",batList.size()); //只是显示多少条结果   不跟后台交互
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 怠速报表
	 */
	public void daisu(){
		// The usage message is built from the session user's id and server id.
		loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser1.getId() + ",REPORT,604950,怠速报表,0,"
		+ loginUser1.getServerId() + "#";
		HttpServletResponse response = ServletActionContext.getResponse();
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		// An empty or non-numeric inTimes leaves inT at 0.
		int inT = 0; 
		try{
			inT = Integer.parseInt(inTimes);
		}catch(Exception e){
			
		}
		// dataType 0 sends per-vehicle idle totals using the integer threshold. 1 sends detail
		// rows using the raw threshold text. Other values write nothing.
		if(dataType==0) {
			List<NewStopOrStart> afList = new ArrayList<NewStopOrStart>();
			afList = dvhcSer.getDaisuCount(carids,btime,etime,inT,maxTimes);
			NewStopOrStart newS = null;
			if (afList != null && afList.size() > 0) {
				for (int i = 0; i < afList.size(); i++) {
					newS = afList.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid",newS.getVid());
					jo.put("vhCode",newS.getVhcCode());
					jo.put("groupName", newS.getGroupName().trim());
					jo.put("driverName",newS.getDriverName().trim());
					jo.put("dsTimeStr", StaticHelper.getHMS(newS.getStopTime()));
					jo.put("dsTime", newS.getStopTime());
					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList.size()); //只是显示多少条结果   不跟后台交互
			}else{
				jos.put("afList", "");
				jos.put("pageAllCount",0);
			}
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}else if (dataType ==1 ) {
			List<IdLingForm> afList = new ArrayList<IdLingForm>();
			afList = dvhcSer.getDaisuData(carids,btime,etime,inTimes,maxTimes);
			IdLingForm af=null;
			if(afList!=null && afList.size()>0){
				String str0="";
				for (int i = 0; i < afList.size(); i++) {
					 af = afList.get(i);
					 // Idle minutes become text: 90 gives "1小时30分", 120 gives "2小时", 45 gives
					 // "45分".
					 if(af.getTimes()>=60){//时间大于等于一个小时写法
						if(af.getTimes()%60==0){
							str0=(af.getTimes()/60)+"小时";
						}else{
							str0=(af.getTimes()/60)+"小时"+af.getTimes()%60+"分";
						}
					}else{
						str0=af.getTimes()+"分";
					}
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("beg_time",af.getBegin_time()==null?"" :af.getBegin_time());
					jo.put("end_time", af.getEnd_time()==null?"" :af.getEnd_time());
					jo.put("times",str0);
					jo.put("cstate", af.getCstate().replace(" ", ""));
					jo.put("posinfo", af.getPosinfo()==null?"":af.getPosinfo().replace(" ", ""));
					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList.size());//只是显示多少条结果   不跟后台交互
			}else{
				jos.put("afList", "");
				jos.put("pageAllCount",0);
			}
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void single(){
		// Sends battery-cell voltages per record, spread over the keys vo0 to vo14.
		HttpServletResponse response=ServletActionContext.getResponse();
		try {

			List<Single> siList=dvhcSer.getSingle(carids,btime,etime);

	        if (siList!=null&&siList.size()!=0) {
	        	 JSONObject jos = new JSONObject();//最外层JSON对象
 		        JSONArray ja = new JSONArray();         	
	        	for (int i = 0; i < siList.size(); i++) {
					Single sig = siList.get(i);
					String date=sig.getCreatetime();
					date=date.substring(0, 19);
					JSONObject jo1 = new JSONObject();
					jo1.put("dname", sig.getDname());
					jo1.put("vname", sig.getVname());
					jo1.put("createtime", date);
					jo1.put("boxno", sig.getBoxno());
					// The voltage text is "label:value" pairs joined by commas. Each part keeps
					// the text after its first colon, or the whole part when there is no colon, so
					// "1:3.65,2:3.70" gives "3.65" and "3.70".
					String vot=sig.getVoltage();
					String[] s=vot.split(",");
					for(int j=0;j<s.length;j++){
						int n=s[j].indexOf(":");
						s[j]=s[j].substring(n+1);
				        // The vo0–vo14 block runs once per part inside the loop, so the last pass,
				        // with every part stripped, sets the values sent. The first keys get
				        // values and the rest "". More than 15 parts match no branch, and then no
				        // vo key is written.
				        if(s.length<=1)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", "");
				        	jo1.put("vo2", "");
				        	jo1.put("vo3", "");
				        	jo1.put("vo4", "");
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=2)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", "");
				        	jo1.put("vo3", "");
				        	jo1.put("vo4", "");
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=3)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", "");
				        	jo1.put("vo4", "");
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=4)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", "");
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=5)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=6)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=7)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=8)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=9)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=10)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=11)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=12)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", s[11]);
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=13)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", s[11]);
				        	jo1.put("vo12", s[12]);
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=14)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", s[11]);
				        	jo1.put("vo12", s[12]);
				        	jo1.put("vo13", s[13]);
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=15)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", s[11]);
				        	jo1.put("vo12", s[12]);
				        	jo1.put("vo13", s[13]);
				        	jo1.put("vo14", s[14]);
				        }
					}
					ja.add(jo1);
				}
	        	jos.put("batList", ja);
	 	        jos.put("pageAllCount", siList.size());
	 	        response.setContentType("text/json");
	 	        response.setCharacterEncoding("UTF-8");
	 	        response.getWriter().println(jos.toString());
	        }
	        else{
	        	JSONObject jos = new JSONObject();//最外层JSON对象
	        	jos.put("batList", "");
		 	    jos.put("pageAllCount", 0);
		 	    response.setContentType("text/json");
			    response.setCharacterEncoding("UTF-8");
			    response.getWriter().println(jos.toString());
	        }
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	public void sumBattery(){
		// Sends summary battery rows with createtime cut to 19 characters. An empty result gives
		// an empty "batList" and count 0.
		HttpServletResponse response = ServletActionContext.getResponse();
		try 
		{	
			List<SumBattery> sbList=dvhcSer.getSumBattery(carids,btime,etime);
			if(sbList!=null && sbList.size()!=0)
			{
				JSONObject jos = new JSONObject();// 最外层JSON对象
				JSONArray ja = new JSONArray();
				for (int i = 0; i < sbList.size(); i++)
				{
					 SumBattery sb = sbList.get(i);
					JSONObject jo1 = new JSONObject();
					 jo1.put("creaTime", sb.getCreatetime().substring(0, 19));
					 jo1.put("dname", sb.getDname());
					 jo1.put("vname", sb.getVname());
					 jo1.put("sim", sb.getSim());
					 jo1.put("higNo", sb.getHigNo());
					 jo1.put("higVol", sb.getHigVol());
					 jo1.put("lowNo", sb.getLowNo());
					 jo1.put("lowVol", sb.getLowVol());
					 jo1.put("higTempNo", sb.getHigTempNo());
					 jo1.put("higVolTemp", sb.getHigVolTemp());
					 jo1.put("lowTempNo", sb.getLowTempNo());
					 jo1.put("lowVolTemp", sb.getLowVolTemp());
					 jo1.put("higBox", sb.getHigBox());
					 jo1.put("lowBox", sb.getLowBox());
					 jo1.put("higTempBox", sb.getHigTempBox());
					 jo1.put("lowTempBox", sb.getLowTempBox());
					 jo1.put("hig", sb.getHig());
					 jo1.put("low", sb.getLow());
					 ja.add(jo1); 
				 }  
				 jos.put("batList", ja);
				 jos.put("pageAllCount", sbList.size());
				 response.setContentType("text/json");
				 response.setCharacterEncoding("UTF-8");
				 response.getWriter().println(jos.toString());
		     }
			  else 
			 {
				  JSONObject jos = new JSONObject();//最外层JSON对象
				  jos.put("batList", "");
				  jos.put("pageAllCount", 0);
				  response.setContentType("text/json");
				  response.setCharacterEncoding("UTF-8");
				  response.getWriter().println(jos.toString());
			 }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	
	public void synth(){
		// Sends combined battery rows. Total voltage and soc get two decimals, and createtime is
		// cut to 19 characters.
		HttpServletResponse response=ServletActionContext.getResponse();	
		try {
			
			
				List<Synth> synList=dvhcSer.getSynth(carids,btime,etime);
				DecimalFormat dcf=new DecimalFormat("##0.00");
			    
				if (synList!=null&&synList.size()!=0) {
					JSONObject jos = new JSONObject();// 最外层JSON对象
					JSONArray ja = new JSONArray();
					for (int i = 0; i < synList.size(); i++) {
						Synth syn = synList.get(i);
						JSONObject jo1 = new JSONObject();
						String date = syn.getCreatetime();
						date = date.substring(0, 19);
						jo1.put("createTime", date);
						jo1.put("dname", syn.getDname());
						jo1.put("vname", syn.getVname());
						jo1.put("sim", syn.getSim());
						jo1.put("bms", syn.getBms());
						jo1.put("totVol", dcf.format(syn.getTotVol()));
						jo1.put("soc", dcf.format(syn.getSoc()));
						jo1.put("bmsSm", syn.getBmsSm());
						jo1.put("alarm", syn.getAlarm());
						jo1.put("other", syn.getOther());
						jo1.put("totCar", syn.getTotCar());
						jo1.put("higNo", syn.getHigNo());
						jo1.put("higBox", syn.getHigBox());
						jo1.put("higVol", syn.getHigVol());
						jo1.put("lowNo", syn.getLowNo());
						jo1.put("lowBox", syn.getLowBox());
						jo1.put("lowVol", syn.getLowVol());
						jo1.put("higTempNo", syn.getHigTempNo());
						jo1.put("higVolTemp", syn.getHigVolTemp());
						jo1.put("lowTempNo", syn.getLowTempNo());
						jo1.put("lowVolTemp", syn.getLowVolTemp());
						ja.add(jo1);
					}
					jos.put("batList", ja);
					jos.put("pageAllCount", synList.size());
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				} else {
					JSONObject jos = new JSONObject();// 最外层JSON对象
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	 
		
	}
	
	public void movepath(){
		   // Sends track points for carids. Coordinates, altitude, speed and distances are
		   // formatted to two decimals, and recvtime is cut to 19 characters.
		   new SimpleDateFormat("yyyy-MM-dd");
			HttpServletResponse response=ServletActionContext.getResponse();
            String dbName = "";
			String tableName = "";
			try {
				List<MovePath> mpList=dvhcSer.getMovePath(carids,dbName,tableName,btime,etime);
			    
				if (mpList!=null&&mpList.size()!=0) {
					JSONObject jos = new JSONObject();// 最外层JSON对象
					JSONArray ja = new JSONArray();
					for (int i = 0; i < mpList.size(); i++) {
						MovePath mp = mpList.get(i);
						JSONObject jo1 = new JSONObject();
						String date = mp.getRecvtime();
						date = date.substring(0, 19);
						
						jo1.put("vid", mp.getVid());
						jo1.put("dname", mp.getDname());
						jo1.put("vname", mp.getVname());
						jo1.put("lng", String.format("%.2f", mp.getLng()));
						jo1.put("lat", String.format("%.2f", mp.getLat()));
						jo1.put("alt", String.format("%.2f",mp.getAlt()));
						jo1.put("veo", String.format("%.2f",mp.getVeo()));
						jo1.put("direct", mp.getDirect());
						
						jo1.put("dis", String.format("%.2f",mp.getDis()));
						jo1.put("totdis", String.format("%.2f",mp.getTotdis()));
						jo1.put("recvtime", date);
						jo1.put("av", mp.getAv());
						jo1.put("speed", mp.getSpeed());
						jo1.put("posinfo", mp.getPosinfo());
						ja.add(jo1);
					}
					jos.put("batList", ja);
					jos.put("pageAllCount", mpList.size());
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				} else {
					JSONObject jos = new JSONObject();// 最外层JSON对象
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				}			
			} catch (Exception e) {
				e.printStackTrace();
			}
		 
		
		
	}
	

	// val 为 0 时输出 getNewList 的结果，否则输出 getLx 的结果
	@SuppressWarnings("unchecked")
	public void spe()
	{
		// With val 0, getNewList rows reuse DetailAlarm fields for other data: av is sent as
		// btime, cstate as etime, direct as a getHMS duration and driver as "bz". Otherwise getLx
		// rows send recvtime, cstate as "zt" and av as "bjzt".
		HttpServletResponse response = ServletActionContext.getResponse();
		try {
			if(val==0)
			{
				List<DetailAlarm> dala = dvhcSer.getNewList(carids);
				if(dala!=null && dala.size()!=0)
				{
					JSONObject jos = new JSONObject();
					JSONArray ja = new JSONArray();
					for (int i = 0; i < dala.size(); i++) 
					{
						DetailAlarm da = dala.get(i);
						JSONObject jo1 = new JSONObject();
						jo1.put("vid", da.getVehicleID());
						jo1.put("vname", da.getVname());
						jo1.put("btime",da.getAv().substring(0, 19));
						jo1.put("etime",da.getCstate().substring(0, 19));
						jo1.put("min",StaticHelper.getHMS(da.getDirect()));
						jo1.put("posinfo", da.getPosinfo());
						jo1.put("bz", da.getDriver());
						ja.add(jo1);
					}
					jos.put("batList", ja);
					jos.put("pageAllCount", dala.size());
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				}else{
					JSONObject jos = new JSONObject();
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				}
			}else{
				List<DetailAlarm> dala = dvhcSer.getLx(carids);
				if(dala!=null && dala.size()!=0)
				{
					JSONObject jos = new JSONObject();
					JSONArray ja = new JSONArray();
					for (int i = 0; i < dala.size(); i++) 
					{
						DetailAlarm da = dala.get(i);
						JSONObject jo1 = new JSONObject();
						jo1.put("vid", da.getVehicleID());
						jo1.put("vname", da.getVname());
						jo1.put("recvtime", da.getRecvtime().substring(0, 19));
						jo1.put("posinfo", da.getPosinfo());
						jo1.put("zt",da.getCstate());
						jo1.put("bjzt",da.getAv());
						jo1.put("bz", da.getDriver());
						ja.add(jo1);
					}
					jos.put("batList", ja);
					jos.put("pageAllCount", dala.size());
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				}else{
					JSONObject jos = new JSONObject();
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//报警数据json
	@SuppressWarnings("unchecked")
	public void bjsj()
	{
		// Sends alarm rows from bjsj; the group-name field is sent under "remark".
		HttpServletResponse response = ServletActionContext.getResponse();
		try {
			List<DailyReportNew> sbList = dvhcSer.bjsj(carids, btime, etime);
			if(sbList!=null && sbList.size()!=0)
			{
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < sbList.size(); i++) 
				{
					DailyReportNew lx = sbList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vid", lx.getVid());
					jo1.put("vname", lx.getVname());
					jo1.put("cname", lx.getCname());
					jo1.put("recvtime", lx.getRecvtime());
					jo1.put("cstate", lx.getCstate());
					jo1.put("remark", lx.getGname());
					jo1.put("posinfo", lx.getPosinfo());
					ja.add(jo1);
				}
				jos.put("batList", ja);
				jos.put("pageAllCount", sbList.size());
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}else{
				JSONObject jos = new JSONObject();
				jos.put("batList", "");
				jos.put("pageAllCount", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 车辆总体超速情况json
	@SuppressWarnings("unchecked")
	public void cssj() {
		// Sends per-vehicle overspeed totals. A null list gives an empty "batList", speeds get one
		// decimal, and param2 is sent as "veolimit".
		HttpServletResponse response = ServletActionContext.getResponse();
		List<NewOverSpeedone> vfList = dvhcSer.cssj(carids,btime,etime);
		NewOverSpeedone vf = null;
		try {
			if (vfList != null) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < vfList.size(); i++) {
					vf = vfList.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", vf.getVid());
					jo.put("vhcCode", vf.getVhcCode().trim());
					jo.put("groupName", vf.getGroupName().trim());
					jo.put("driverName", vf.getDriverName().trim());
					jo.put("alarmCount", vf.getAlarmCount());
					jo.put("maxVeo", String.format("%.1f", vf.getMaxVeo()));
					jo.put("minVeo", String.format("%.1f", vf.getMinVeo()));
					jo.put("veolimit", vf.getParam2());
					ja.add(jo);
				}
				jos.put("batList", ja);
				jos.put("pageAllCount", vfList.size());
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} else {
				JSONObject jos = new JSONObject();
				jos.put("batList", "");
				jos.put("pageAllCount", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	//车辆停车总体情况
	@SuppressWarnings("unchecked")
	public void tcsj()
	{
		// Sends per-vehicle stop totals, both raw and as getHMS text.
		HttpServletResponse response = ServletActionContext.getResponse();
		List<NewStopOrStart> vfList = dvhcSer.tcsj(carids,btime,etime);
		NewStopOrStart af = null;
		try {
			if (vfList != null) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < vfList.size(); i++) {
					af = vfList.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getVid());
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("groupName", af.getGroupName().trim());
					jo.put("driverName", af.getDriverName().trim());
					jo.put("stopTime", af.getStopTime());
					jo.put("stopTimeStr", StaticHelper.getHMS(af.getStopTime()));
					jo.put("stopCount", af.getStopCount());
					ja.add(jo);
				}
				jos.put("batList", ja);
				jos.put("pageAllCount", vfList.size());
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} else {
				JSONObject jos = new JSONObject();
				jos.put("batList", "");
				jos.put("pageAllCount", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//车辆行车统计
	@SuppressWarnings("unchecked")
	public void xcsj()
	{
		// Sends per-vehicle trip totals. Duration goes through getHMS, and distance and fuel get
		// one decimal.
		HttpServletResponse response = ServletActionContext.getResponse();
		try {
			List<TrafficTjForm> sbList = dvhcSer.xcsj(carids, btime, etime);
			if(sbList!=null && sbList.size()!=0)
			{
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < sbList.size(); i++) 
				{
					TrafficTjForm xc = sbList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vid", xc.getId());
					jo1.put("vname", xc.getVhcCode());
					jo1.put("gname", xc.getGroupName().trim());
					jo1.put("dname", xc.getDriverName().trim());
					jo1.put("times",StaticHelper.getHMS(xc.getTimes()));
					jo1.put("distance", String.format("%.1f", xc.getDistance()));
					jo1.put("trfCount", xc.getTrfCount());
					jo1.put("s_oil", String.format("%.1f", xc.getS_oil()));
					jo1.put("color", xc.getColor());
					jo1.put("vhcType", xc.getVhcType());
					ja.add(jo1);
				}
				jos.put("batList", ja);
				jos.put("pageAllCount", sbList.size());
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}else{
				JSONObject jos = new JSONObject();
				jos.put("batList", "");
				jos.put("pageAllCount", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//里程数据显示
	@SuppressWarnings("unchecked")
	public void lcsj()
	{
		// Sends mileage rows with two-decimal distance; the fuel field is sent under "mav".
		HttpServletResponse response = ServletActionContext.getResponse();
		try {
			
			List<DailyReportNew> sbList = dvhcSer.lcsj(carids,btime,etime);
			if(sbList!=null && sbList.size()!=0)
			{
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < sbList.size(); i++) 
				{
					DailyReportNew lx = sbList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vid", lx.getVid());
					jo1.put("vname", lx.getVname());
					jo1.put("gname", lx.getGname());
					jo1.put("dis", String.format("%.2f", lx.getTotaldistance()));
					jo1.put("mav", lx.getOil());
					jo1.put("posinfo", lx.getPosinfo());
					jo1.put("recvtime", lx.getRecvtime());
					ja.add(jo1);
				}
				jos.put("batList", ja);
				jos.put("pageAllCount", sbList.size());
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}else{
				JSONObject jos = new JSONObject();
				jos.put("batList", "");
				jos.put("pageAllCount", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//连续驾驶json
	@SuppressWarnings("unchecked")
	public void lxsj() {
		// Sends per-vehicle rows from lxsj with lxtime and lxcount passed through unchanged.
		HttpServletResponse response = ServletActionContext.getResponse();
		try {
			List<Lxsj> sbList = dvhcSer.lxsj(carids, btime, etime);
			if (sbList != null && sbList.size() != 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < sbList.size(); i++) {
					Lxsj lx = sbList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vid", lx.getId());
					jo1.put("sim", lx.getSim());
					jo1.put("dname", lx.getDname());
					jo1.put("vname", lx.getVname());
					jo1.put("cname", lx.getCname());
					jo1.put("lxtime", lx.getLxtime());
					jo1.put("lxcount", lx.getLxcount());
					ja.add(jo1);
				}
				jos.put("batList", ja);
				jos.put("pageAllCount", sbList.size());
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} else {
				JSONObject jos = new JSONObject();
				jos.put("batList", "");
				jos.put("pageAllCount", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

   //根据id查询车辆名字
	public void vhc()
	{
		// The JSON text from vhcName is printed to standard output and then written back through
		// StaticHelper.backJson.
		String json = dvhcSer.vhcName(carids);
		System.out.println(json.toString());
		StaticHelper.backJson(json.toString());
		
	}
	//公司
	public void firmMonth(){
		// Passes the range, carids, uid and serverid to firm and writes the returned text as is.
		String list = dvhcSer.firm(btime, etime, carids, uid, serverid);
		StaticHelper.backJson(list.toString());
	}
	public void groupAddOil(){
		// Same pass-through with type added, for the fuel-adding summary.
		String list = dvhcSer.groupAddOilData(btime, etime, carids, uid, serverid,type);
		StaticHelper.backJson(list.toString());
	}
	public void groupAddOilMX(){
		// Detail form of groupAddOil with the same arguments.
		String list = dvhcSer.groupAddOilDataMx(btime, etime,carids ,uid, serverid,type);
		StaticHelper.backJson(list.toString());
	}
	public void groupAlarm() {
		// choice and the start time go to getGroupAlarm; etime is not passed.
		String list = dvhcSer.getGroupAlarm(btime, carids, uid, serverid, choice);
		StaticHelper.backJson(list.toString());
	}
	
	 /*** 
     * 全角转半角，并去掉空白字符
     * @param input String. 
     * @return half-width String 
     */  

	  public  String ToDBC(String input) {
		  
	        // Converts full-width text to half-width. The ideographic space (12288) becomes an
	        // ASCII space, and characters 65281–65374 move down by 65248 onto ASCII 33–126, so
	        // full-width "Ａ" (65313) becomes "A" (65). A null input throws NullPointerException at
	        // toCharArray.
	        char[] c = input.toCharArray();
	        for (int i = 0; i< c.length; i++) {
	            if (c[i] == 12288) {
	                c[i] = (char) 32;
	                continue;
	            }
	            if (c[i]> 65280&& c[i]< 65375)
	                c[i] = (char) (c[i] - 65248);
	        }
	        String returnString = new String(c);
	        
	        // The pattern removes every run of whitespace; its empty matches replace nothing, so
	        // the spaces produced above are removed as well, and "Ａ Ｂ" ends as "AB".
	        Pattern p  = Pattern.compile("\\s*|\t|\r|\n");
	        Matcher m  = p.matcher(returnString);
	        returnString    = m.replaceAll("");
	        
	        return returnString;
	    }  
	  

	public List<DetailAlarmForm> getAllAlarmData() {
		return AllAlarmData;
	}

	public void setAllAlarmData(List<DetailAlarmForm> allAlarmData) {
		AllAlarmData = allAlarmData;
	}

	public String getBtimenew() {
		return btimenew;
	}

	public void setBtimenew(String btimenew) {
		this.btimenew = btimenew;
	}

	public String getEtimenew() {
		return etimenew;
	}

	public void setEtimenew(String etimenew) {
		this.etimenew = etimenew;
	}

	/**
	 * Hidden from the JSON result by the Struts JSON plugin, like the other getters marked
	 * serialize = false, so these request parameters are not echoed back.
	 */
	@JSON(serialize = false)
	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	/**
	 * Serialised with the result and reflects the helpers' increments.
	 */
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@JSON(serialize = false)
	public Integer getVcid() {
		return vcid;
	}

	public void setVcid(Integer vcid) {
		this.vcid = vcid;
	}

	@JSON(serialize = false)
	public Integer getGrid() {
		return grid;
	}

	public void setGrid(Integer grid) {
		this.grid = grid;
	}

	@JSON(serialize = false)
	public String getBtime() {
		return btime;
	}

	public void setBtime(String btime) {
		this.btime = btime;
	}

	@JSON(serialize = false)
	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	/**
	 * Set by the paging helpers; null when no helper ran.
	 */
	public Integer getPageAllCount() {
		return pageAllCount;
	}

	public void setPageAllCount(Integer pageAllCount) {
		this.pageAllCount = pageAllCount;
	}

	/**
	 * May have been overwritten by the vehicle page lookup before the result is serialised.
	 */
	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public Integer getTag() {
		return tag;
	}

	public void setTag(Integer tag) {
		this.tag = tag;
	}

	public List<DailyForm> getAllDailyReport() {
		return allDailyReport;
	}

	public void setAllDailyReport(List<DailyForm> allDailyReport) {
		this.allDailyReport = allDailyReport;
	}

	@JSON(serialize = false)
	public String getMysort() {
		return mysort;
	}

	public void setMysort(String mysort) {
		this.mysort = mysort;
	}

	/**
	 * Its first row carries the summary text set by trafficAllDisEnd.
	 */
	public List<TrafficForm> getTfList() {
		return tfList;
	}

	public void setTfList(List<TrafficForm> tfList) {
		this.tfList = tfList;
	}

	public List<GvhcOnlineForm> getAllGvhOnline() {
		return allGvhOnline;
	}

	public void setAllGvhOnline(List<GvhcOnlineForm> allGvhOnline) {
		this.allGvhOnline = allGvhOnline;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}



	public String getTids() {
		return tids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}

	public List<TrafficForm> getDtfList() {
		return dtfList;
	}

	public void setDtfList(List<TrafficForm> dtfList) {
		this.dtfList = dtfList;
	}

	public String getKc() {
		return kc;
	}

	public void setKc(String kc) {
		this.kc = kc;
	}

	@JSON(serialize = false)
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@JSON(serialize = false)
	public String getCarname() {
		return carname;
	}

	public void setCarname(String carname) {
		this.carname = carname;
	}

	public String getZqdTime() {
		return zqdTime;
	}

	public void setZqdTime(String zqdTime) {
		this.zqdTime = zqdTime;
	}

	public String getZqtTime() {
		return zqtTime;
	}

	public void setZqtTime(String zqtTime) {
		this.zqtTime = zqtTime;
	}

	public String getWqdTime() {
		return wqdTime;
	}

	public void setWqdTime(String wqdTime) {
		this.wqdTime = wqdTime;
	}

	public String getWqtTime() {
		return wqtTime;
	}

	public void setWqtTime(String wqtTime) {
		this.wqtTime = wqtTime;
	}

	/**
	 * The default "normal" turns the vehicle page lookup off.
	 */
	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public String getMparam() {
		return mparam;
	}

	public void setMparam(String mparam) {
		this.mparam = mparam;
	}

	public String getCarids() {
		return carids;
	}

	public void setCarids(String carids) {
		this.carids = carids;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public Integer getVal() {
		return val;
	}

	public void setVal(Integer val) {
		this.val = val;
	}

	public String getInTimes() {
		return inTimes;
	}

	public void setInTimes(String inTimes) {
		this.inTimes = inTimes;
	}

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public Integer getServerid() {
		return serverid;
	}

	public void setServerid(Integer serverid) {
		this.serverid = serverid;
	}

	public String getChoice() {
		return choice;
	}

	public void setChoice(String choice) {
		this.choice = choice;
	}

	public String getMaxTimes() {
		return maxTimes;
	}

	public void setMaxTimes(String maxTimes) {
		this.maxTimes = maxTimes;
	}
}
