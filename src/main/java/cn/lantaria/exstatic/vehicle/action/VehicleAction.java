/*
 * Serves vehicle report requests for a web front end through Struts2. Each entry point reads the
 * logged-in user from the HTTP session or takes vehicle and group ids from request parameters. It
 * builds id-list strings such as "(11,12)", queries the injected services for alarm, mileage,
 * online, idling, driver, outage and taxi data, and reshapes the rows into form beans or json-lib
 * objects. Request parameters arrive through the setters before any action method runs, so every
 * method reads shared fields such as btime, etime, carids, dataType, tag and the paging values.
 * Results go out in one of two ways: list fields serialized by the Struts JSON result when a
 * method returns "json", or a JSON text written straight to the servlet response by the void
 * methods.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.DailyForm;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DetailAlarmForm;
import cn.lantaria.exstatic.bean.Diaoxian;
import cn.lantaria.exstatic.bean.DriverBForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.IdLingForm;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.TaxiDayForm;
import cn.lantaria.exstatic.bean.TaxiMonthForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.ZfzCountForm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.oilDvb;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.impl.vehicleServiceImpl;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.annotations.JSON;

public class VehicleAction extends ActionSupport {
	/**
	 * Starts false and is set to true only once a user or user id has been resolved, so the JSON
	 * result tells the page whether any lookup ran.
	 */
	private boolean flag = false;
	/**
	 * Filled by the top-ten ignition count branch of VehicleByuserId and by PhoneVehicleByuserId;
	 * in the second case its ids also form the id list for the alarm detail query.
	 */
	private List<AccForm> accdata = new ArrayList<AccForm>();
	/**
	 * Holds DailyForm rows for the top-mileage view, datetype 2.
	 */
	private List dailydata = new ArrayList();
	/**
	 * Holds AccForm rows from the feifadate query, datetype 3.
	 */
	private List feifadata = new ArrayList();
	/**
	 * Holds at most two GvhcOnlineForm entries per request, picked after sorting the per-group
	 * online rates.
	 */
	private List onlineData = new ArrayList();
	/**
	 * Filled from DetailAlarm rows; PhoneVehicleByuserId later groups these by vehicle id into
	 * nested JSON arrays.
	 */
	private List<DetailAlarmForm> detailAlarm = new ArrayList<DetailAlarmForm>();
	private List<DailyForm> allDailyReport = new ArrayList<DailyForm>(); // 日报
	/**
	 * Zero means no user id was sent; PhoneVehicleByuserId then falls back to pids or vid.
	 */
	private Integer userId = 0;
	private Integer serverId;
	/**
	 * Passed unchanged to the top-ten and online queries; the action itself never changes it.
	 */
	private Integer dataCount = 0;
	private String btime;
	private String etime;
	/**
	 * Bumped once for each row added by the various branches. getDailyReport bumps it once per
	 * built row and again per paged row, so it is not a simple size of any one list.
	 */
	private int count=0;
	private int tag;//标记链接
	private int tagIndex;//表示页签
	/**
	 * Rows per page. Used both by the service paging calls and by the in-memory slicing in
	 * getDailyReport.
	 */
	private int pageSize = 10;
	/**
	 * One-based page number; 1 selects the first pageSize rows.
	 */
	private int pageIndex = 1;
	/**
	 * Comma-separated vehicle ids with no parentheses. Each entry must pass isNumeric before it is
	 * used.
	 */
	private String pids="";
	private int vid;//车辆id
	/**
	 * Only when this is 1 does PhoneVehicleByuserId nest each vehicle's detail rows under
	 * "detailAlarm"; any other value sends just the summary per vehicle.
	 */
	private Integer isShow =1;//第一页与其它页面
	/**
	 * Selects the view in the report methods: 0 is the summary query and 1 the detail query. Other
	 * values write no response at all.
	 */
	private Integer dataType=0;
	private Integer vcid;//车辆id
	private Integer grid;
	private String vhcCode = "";
	private String title = "";
	private String content = "";
	private String phone = "";
	private String qq = "";
	/**
	 * Id list used by the report methods, usually parenthesized and comma-separated. dr rewrites
	 * it after removing duplicates and taxiDay reads a single id out of it.
	 */
	private String carids="";
	private String days = "";
	private String timeType = "";
	/**
	 * Parsed to an int for the idling count query, where a non-numeric value becomes 0, and passed
	 * as raw text to the detail query.
	 */
	private String inTimes = "";
	private String names = "";
    private String maxTimes = "";
	
	@Resource
	private vehicleService vhcSer;
	@Resource
	private DetailedVehicleService dvhcSer;
	@Resource
	private DetailedVehicle_1Service dvhcSer1;
	
	public Integer getIsShow() {
		return isShow;
	}
	public void setIsShow(Integer isShow) {
		this.isShow = isShow;
	}
	public List getDetailAlarm() {
		return detailAlarm;
	}
	public void setDetailAlarm(List detailAlarm) {
		this.detailAlarm = detailAlarm;
	}
	@JSON(serialize=false)
	public String getBtime() {
		return btime;
	}
	public void setBtime(String btime) {
		this.btime = btime;
	}
	@JSON(serialize=false)
	public String getEtime() {
		return etime;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	@JSON(serialize=false)
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	@JSON(serialize=false)
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	@JSON(serialize=false)
	public int getTag() {
		return tag;
	}
	public void setTag(int tag) {
		this.tag = tag;
	}
	
	public int getTagIndex() {
		return tagIndex;
	}
	public void setTagIndex(int tagIndex) {
		this.tagIndex = tagIndex;
	}
	/**
	 * With no session user, or a user id of 0, returns "json" at once with flag still false and
	 * every list empty. Otherwise it expands the user's groups into GroupVehicle entries and
	 * builds the id list. tag and tagIndex then pick one report: alarm details plus the paged
	 * daily report, today's top ignition counts, top mileage, feifadate counts, or per-group
	 * online rates. The result name is always "json".
	 */
	public String VehicleByuserId(){
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		if(u==null||u.getId()==0){
			return "json";
		}else {
			
			this.flag = true;
			//获取车辆
			List<GroupVehicle> vhclist = new ArrayList<GroupVehicle>();		
			ServletActionContext.getRequest().getSession();	
			new vehicleServiceImpl();
			// Returns Group objects whose getData holds VehicleName entries. Each pair becomes one
			// GroupVehicle, so a vehicle that sits in two groups appears twice in vhclist.
			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);

			for(int i=0;i<gList.size();i++){
				Group g = null;	
			     g = (Group)gList.get(i);
					for(int j=0;j<g.getData().size();j++){
						VehicleName vn = new VehicleName();
						GroupVehicle gv = new GroupVehicle();
						vn =(VehicleName)g.getData().get(j);
						
						gv.setGid(g.getId());
						gv.setGname(g.getGroupName());						
						gv.setVid(vn.getId());
						gv.setVhcCode(vn.getVehicleName());
						
					    if(gv==null) continue;
					    else vhclist.add(gv);
					}
									
			}
			
			// Counts vehicles per group id, keyed by the id as text. For example, group ids 5, 5
			// and 7 give {"5":2,"7":1}. The online-rate branch uses these totals as the
			// denominators.
			ArrayList<String> list=new ArrayList<String>();
			for(int i=0;i<vhclist.size();i++){
				list.add(String.valueOf(vhclist.get(i).getGid()));
			}
			// 记录群组下车辆的总数
			HashMap<String,Integer> hash = new HashMap<String,Integer>(); 
			for(int i=0;i<list.size();i++){
				 try{
			            if(!hash.isEmpty()&&hash.containsKey(list.get(i))){
			                hash.put(list.get(i).toString(), hash.get(list.get(i))+1);
			            }else{
			                hash.put(list.get(i).toString(), 1);
			            }
			        }catch(Exception e){
			            
			        }
			}
		
			
			// ids becomes "(v1,v2,...)" with the closing parenthesis added on the last element.
			// Vehicles 11 and 12 give "(11,12)". With no vehicles the string is "(0)", so it
			// always holds at least one element.
			String ids ="";
			String gids="";
			if(vhclist==null||vhclist.size()==0){
				ids="(0)";
			}else{
				GroupVehicle vhc = null;
				for(int i=0;i<vhclist.size();i++){
					vhc = vhclist.get(i);
					if(i==0){
						ids+="("+vhc.getVid();
					}else{
						ids+=","+vhc.getVid();
					}
					if(i==vhclist.size()-1) ids+=")";
					if(gids.indexOf(vhc.getGid()+"")>-1){
						
					}else{
						if(i==0){
							gids+="("+vhc.getGid()+",";
						}else if(i==vhclist.size()-1){
							gids+=vhc.getGid()+")";
						}else {
							gids+=vhc.getGid()+",";
						}
					}
				}
			}
			
			
			// The bounds of the current day; the tagIndex branches use these, while the tag 1
			// branch uses the btime and etime request fields.
			SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
			String begTime = sf.format(new Date())+" 00:00:00";
			String endTime = sf.format(new Date())+" 23:59:59";
			GroupVehicle vhc = null;
			VhcAlarm va = null;
			DailyReport dr = null;
			DailyForm df = null;
			AccForm af = null;
			DetailAlarm da = null;
			DetailAlarmForm daf=null;
			// Paged alarm details for the request period. A vehicle name is attached by matching
			// vehicle id against vhclist, and then getDailyReport fills allDailyReport from the
			// same ids.
			if(this.tag==1){
				List<DetailAlarm> detailAlarmList=vhcSer.accByidsP(ids,btime,etime,pageSize,pageIndex);
				for(int i=0;i<detailAlarmList.size();i++){
					da=detailAlarmList.get(i);
					daf=new DetailAlarmForm();
					daf.setVehicleID(da.getVehicleID());
					daf.setCstate(da.getCstate());
					daf.setRecvtime(da.getRecvtime());
					daf.setDriver(da.getDriver());
					daf.setVeo(da.getVeo());
					daf.setDirect(da.getDirect());
					daf.setAv(da.getAv());
					daf.setPosinfo(da.getPosinfo());
					for (GroupVehicle gv : vhclist) {
						if(daf.getVehicleID()==gv.getVid())
						daf.setVehicleName(gv.getVhcCode());
					}
					if(daf!=null) this.detailAlarm.add(daf);
				}
				this.getDailyReport(ids,vhclist);
				return "json";
			}else if(this.tag==2){
				
			}else if(this.tag==3){
				
				// The loop runs at most ten times with a size guard, so at most the first ten
				// service rows become AccForm entries.
				if(this.tagIndex==0){
					List<VhcAlarm> alarmlist = vhcSer.accByids(ids,begTime,endTime,dataCount);
					for(int i=0;i<10;i++){
						if(alarmlist.size()>i){
						va = alarmlist.get(i);
						af = new AccForm();
						af.setDatetype(1);
						af.setId(va.getId());
						af.setAcccount(va.getAcccount());
						for(int j=0;j<vhclist.size();j++){
							vhc = vhclist.get(j);
							// Leaves the code unset when the alarm id matches no vehicle; with
							// several matches the last one wins.
							if(va.getId()==vhc.getVid()){
								af.setVhccode(vhc.getVhcCode());
							}
						}
						
						if(af==null) continue;
						else{
							count++;			
							this.accdata.add(af);
						}
						}
					}
					return "json";
				}else if(this.tagIndex==1){
					
					
					
					// Builds a per-month database name and a per-day table name from today's date.
					// A day in yyyy-MM-dd form becomes "gserver_" plus its yyyyMM and "gps_" plus
					// its yyyyMMdd.
					String dataBaseName = "gserver_";
					String tableName = "gps_";
					String btableName = "";
					
					try {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						// parse reads only the leading yyyy-MM-dd and ignores the trailing time
						// text. begTime comes from the same pattern, so btableName is always eight
						// digits here and substring(0, 6) cannot fail.
						Date dt = sdf.parse(begTime);
						btableName = sdf.format(dt).toString().replaceAll("-", "");
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					dataBaseName+=btableName.substring(0, 6);
					tableName+=btableName;
					List<DailyReportNew> relist = dvhcSer.getTopDaily(dataBaseName,tableName,ids,begTime,endTime);	
					DailyReportNew drn = null;
					if(relist!=null){
					for(int i=0;i<relist.size();i++){
						if(relist.size()>i){
							try {
								drn = relist.get(i);
								df = new DailyForm();
								df.setDatetype(2);
								df.setId(drn.getVid());
								// Rounds the distance to a whole number through text: 12.6 formats
								// as "13" and parses to 13. A row that throws is logged and
								// skipped while the loop continues.
								df.setDaydis(Integer.parseInt(String.format("%.0f", drn.getTotaldistance())));
								df.setVhccode(drn.getVname());								
							if(df==null) continue;
							else {	
								count++;
								this.dailydata.add(df);
							}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					
					}else{
						return "json";
					}
					return "json";
				}else if(this.tagIndex==2){				
					List<VhcAlarm> feifalist = vhcSer.feifadate(ids,begTime,endTime,dataCount);
					for(int i=0;i<10;i++){
						if(feifalist.size()>i){
							va = feifalist.get(i);
							af = new AccForm();
							af.setDatetype(3);
							af.setId(va.getId());
							af.setAcccount(va.getAcccount());
							for(int j=0;j<vhclist.size();j++){
								vhc = vhclist.get(j);
								if(va.getId()==vhc.getVid()){
									af.setVhccode(vhc.getVhcCode());
								}
							}
							
							if(af==null) continue;
							else{
								count++;			
								this.feifadata.add(af);
							}
						}
					}
					return "json";
				}else if(this.tagIndex==3){
					// The local btime hides the field and holds today as yyyyMMdd for the online
					// query.
					SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
					String btime = sf1.format(new Date());
					btime = btime.replace("-", "");
					List<GvhcOnline> onlineList = vhcSer.VehicleonlineDate(ids,btime,endTime,dataCount);
					GvhcOnlineForm gvf = null;
					GvhcOnline vo = null;
					List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
					// One form per group key: the total comes from the hash, the online count from
					// the matching query row, and the name from any vehicle in that group.
					for (String key : hash.keySet()) {
						gvf = new GvhcOnlineForm();
						gvf.setGroupID(Integer.valueOf(key));
						gvf.setAllCount(hash.get(key));
						if(!onlineList.isEmpty()){
							for(int i=0;i<onlineList.size();i++){
								vo = onlineList.get(i);
								if(key.equals(vo.getGroupID().toString())){
									gvf.setOnlineCount(vo.getOnlineCount());
								}
							}
						}
						for (GroupVehicle gv : vhclist) {
							if(String.valueOf(gv.getGid()).equals(String.valueOf(gvf.getGroupID()))){
								gvf.setGroupName(gv.getGname());
							}
						}
						// A group with no online row counts as 0 online, so the rate below is
						// never computed from null.
						if(gvf.getOnlineCount()==null) gvf.setOnlineCount(0);
						Float OnlineCount = (gvf.getOnlineCount())*100.0f;
						Float AllCount = (gvf.getAllCount())*100.0f;
						// Both counts are scaled by 100 before dividing, which cancels out, so the
						// result is online/all as a percentage. For example, 3 of 4 online gives
						// 300/400*100 = 75.0. The total is at least 1 for every key, so the
						// division is never by zero.
						Float onlinerate = (OnlineCount/AllCount)*100.0f;
						Float ionlinerate = new Float(onlinerate);
						gvf.setOnlinerate(ionlinerate);
						if(gvf==null) continue;
						else {
							count++;
							gvfList.add(gvf);
						}						
					}
					// MySortList orders the forms by the value of getOnlinerate; only rates of 100
					// or less are then kept.
					MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
					msList.sortByMethod(gvfList,"getOnlinerate",true);
					// Walks the sorted list and stops once two entries are kept. With one group,
					// that group is kept only if its rate is at most 100.
					if(gvfList.size() >= 2){
						for(int i=0;i<gvfList.size();i++){
							if(gvfList.get(i).getOnlinerate()<=100.0f){
								this.onlineData.add(gvfList.get(i));
							}
							if(this.onlineData!=null&&this.onlineData.size()==2){
								break;
							}
						}
					}else if(gvfList.size() == 1){
						if(gvfList.get(0).getOnlinerate()<=100.0f){
							this.onlineData.add(gvfList.get(0));
						}
					}
					
					
					return "json";
				}
			}
			

			return "json";
		}
	}

		
		/**
		 * Removes the outer parentheses from ids, with the end bound taken from the length of the
		 * carids field, so both strings must be in step. It then removes duplicates, drops ids of
		 * five characters or fewer, and writes the result back into carids. When the day range
		 * covers a single day, it computes per-vehicle mileage and oil through getDrDis.
		 */
		public void dr(String ids,StringBuffer sbGv,List<GroupVehicle> gVhc) {
			
			String[] str = ids.substring(1, carids.length() - 1).split(",");
			String idsStr = "";
			for (int i = 0; i < str.length; i++) {
				// Wrapping both sides in commas makes the match exact, so "12" is not found inside
				// "123". For example, "(1234567,1234567,42)" keeps only "1234567".
				if ((","+idsStr+",").indexOf(","+str[i]+",") == -1 && str[i].length() > 5) {
					if (idsStr.equals(""))
						idsStr += str[i];
					else
						idsStr += "," + str[i];
				}
			}
			carids = "(" + idsStr + ")";
			// When nothing survives the filter, carids is left as "()" and no query runs.
			if (idsStr.equals("")) {
				return;
			}

			DecimalFormat df = new DecimalFormat("##0.00");
			MySortList<DailyReportNew> msList = new MySortList<DailyReportNew>();
			List<DailyReportNew> tfListend = new ArrayList<DailyReportNew>();
			List<DailyReportNew> tfListAll = new ArrayList<DailyReportNew>();
			List<DailyReportNew> tfListShow = new ArrayList<DailyReportNew>();
			
			String[] sids = null;
			int j = 0;
			String[] sid = idsStr.split(",");
			int k = 0;
			int y = 0;
			// Two passes: the first counts ids above 500 so the array can be sized, and the second
			// fills it. A non-numeric entry makes Integer.valueOf throw here, outside the try
			// block.
			for (int i = 0; i < sid.length; i++) {
				if (Integer.valueOf(sid[i]) > 500) {
					
					y++;
				
				}
			}
			
			sids = new String[y];
			for (int i = 0; i < sid.length; i++) {
				if (Integer.valueOf(sid[i]) > 500) {
					sids[k] = sid[i];
					
					k++;
				}
			}
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			List<oilDvb> odList = new ArrayList<oilDvb>();
			List<oilDvb> odList1 = new ArrayList<oilDvb>();
	
				// The full vehicle rows fetched here are the fallback that getDrDis uses for
				// vehicles with no end-of-day record.
				tfListAll = dvhcSer.getDailyReportCar(carids);
			
				
	
			try {
				// Compares the parsed dates through their text, so the queries run only when btime
				// and etime fall on the same day. Otherwise tfListShow stays empty.
				if (sdf.parse(btime).toString().equals(sdf.parse(etime).toString())) {
	               	
					String dataBaseName = "gserver_";
					String tableName = "gps_";
					String btableName = "";
					try {
						Date dt = sdf.parse(etime);
						btableName = sdf.format(dt).toString().replaceAll("-", "");
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					dataBaseName+=btableName.substring(0, 6);
					tableName+=btableName;
					tfListend = dvhcSer.getDailyReport(dataBaseName,tableName,carids,btime,etime);
				 	
					// The last argument selects which oil list comes back; getDrDis takes the 0
					// list as added oil and the 1 list as leaked oil.
					odList = dvhcSer1.getoilall(carids,btime,etime,0);
					odList1 = dvhcSer1.getoilall(carids,btime,etime,1);
					
					tfListShow = getDrDis(sids, tfListend, odList, tfListAll,odList1);
					
					msList.sortByMethod(tfListShow, "getTotaldistance", true);
					
				} 
				// f counts changes of vehicle name between consecutive rows, while dis and oil add
				// up the distance and oil of every row in the sorted list.
				int f = 0;
				Float dis = 0f;
				Float oil = 0f;
				String vname = "";
				for (DailyReportNew dr : tfListShow) {
					if (f == 0) {
						vname = dr.getVname();
						dis = dr.getTotaldistance();
						oil = dr.getOil();
						f++;
						continue;
					} else {
						if (!dr.getVname().equals(vname)) {
							vname = dr.getVname();
							f++;
						}
						
						dis += dr.getTotaldistance();
						oil += dr.getOil();
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		/**
		 * Builds one result row per id in sids from the rows returned for that vehicle. A row
		 * whose cstate is "起始" gives the start mileage and oil, "最大" gives the maximum mileage,
		 * and any other value gives the end values, where the last such row wins. Vehicles with no
		 * end row are answered from tfListAll instead.
		 */
		public List<DailyReportNew> getDrDis(String[] sids,
				List<DailyReportNew> drListend, List<oilDvb> odList,
				List<DailyReportNew> tfListAll,List<oilDvb> odList1) {
			DecimalFormat df = new DecimalFormat("##0.00");
			List<DailyReportNew> allDr = new ArrayList<DailyReportNew>();
			for (String vid : sids) {
				List<DailyReportNew> drnList = new ArrayList<DailyReportNew>();
				for (DailyReportNew dailyReportNew : drListend) {
					if (vid.equals(dailyReportNew.getVid()+"")) {
						drnList.add(dailyReportNew);
					}
				} 
				
				DailyReportNew dr2 = null;
				Float begindis = 0f;
				Float enddis = 0f;
				Float maxdis = 0f;
				Float beginoil = 0f;
				Float endoil = 0f;
				Float addoil = 0f;
				Float leakoil = 0f;
				Float dis = 0f;
				DailyReportNew lastDr = null;
				for (DailyReportNew dr : drnList) {
					if (dr.getCstate().equals("起始")) {
						begindis = dr.getTotaldistance();
						beginoil = dr.getOil();
					} else if (dr.getCstate().equals("最大")) {
						maxdis = dr.getTotaldistance();
					} else {
						enddis = dr.getTotaldistance();
						endoil = dr.getOil();
						lastDr = dr;
					}
				}
				// Only the first matching entry for the vehicle counts; when none matches, added
				// oil stays 0.
				if (odList != null && odList.size() > 0) {
					for (oilDvb oilDvb : odList) {
						if (vid.equals(oilDvb.getVid()+"")) {
							addoil = oilDvb.getOildv();
							break;
						}
					}
				}
				if (odList1 != null && odList1.size() > 0) {
					for (oilDvb oilDvb : odList1) {
						if (vid.equals(oilDvb.getVid()+"")) {
							leakoil = oilDvb.getOildv();
							break;
						}
					}
				}
				// With no end row there is nothing to subtract from, so the vehicle's fallback row
				// is added as-is, or the vehicle is skipped if tfListAll lacks it too.
				if (lastDr == null) {
					for (DailyReportNew dr2_2 : tfListAll) {
						if (vid.equals(dr2_2.getVid()+"")) {
							dr2 = dr2_2;
							break;
						}
					}
					if (dr2 != null) allDr.add(dr2);
					continue;
				}
				// 正常行驶里程
				if (begindis > 0 && enddis > 0) {
					dis = enddis - begindis;
					// A drop of more than 50 is read as the counter wrapping past its maximum. For
					// example, begin 9990, end 20 and max 10000 give -9970, which becomes
					// 10000-9990+20 = 30.
					if (dis < -50) {// 处理行驶里程溢出情况
						dis = maxdis - begindis + enddis;
					}
				}
				// 新实例赋值
				DailyReportNew lastDr1 = new DailyReportNew();
				lastDr1.setCname(lastDr.getCname());
				lastDr1.setCstate(lastDr.getCstate());
				lastDr1.setGname(lastDr.getGname());
				lastDr1.setId(lastDr.getId());
				lastDr1.setPosinfo(lastDr.getPosinfo());
				lastDr1.setRecvtime(lastDr.getRecvtime());
				lastDr1.setVid(lastDr.getVid());
				lastDr1.setVname(lastDr.getVname());
				if("".equals(lastDr1.getVname()) || lastDr1.getVname()==null )
				{
					lastDr1.setVname("");
				}
				// Oil used is start plus added minus end minus leaked, rounded to two decimals and
				// floored at 0. For example, 50+20-40-5 gives 25.00, and a negative result gives
				// 0.
				lastDr1.setOil((Float.valueOf(df.format((beginoil+addoil)-endoil-leakoil))) > 0 ? (Float.valueOf(df.format((beginoil+addoil)-endoil-leakoil))) : 0);
				lastDr1.setTotaldistance(Float.valueOf(df.format(dis)));
				allDr.add(lastDr1);
			}
			return allDr;
		}
		
		
		
		
		/**
		 * Writes JSON straight to the response instead of returning a result name. Rows come from
		 * the first source that applies: userId (expanded through its groups), then the pids list,
		 * then the single vid. Alarm detail rows for the resulting ids are then attached per
		 * vehicle. Any exception is logged and answered with {"flag":false}.
		 */
		public void PhoneVehicleByuserId() throws IOException{
			HttpServletResponse response = ServletActionContext.getResponse();			
			try{	
			List<Object[]> alarmlist = null;
			List<VhcAlarm> valarmlist = new ArrayList<VhcAlarm>();
			Object[] obj = null;
			GroupVehicle vhc = null;
			VhcAlarm va = null;
			AccForm af = null;
			DetailAlarm da = null;
			DetailAlarmForm daf=null;
			List<GroupVehicle> vhclist = null;
			int vhcCount = 0;
			if(this.userId!=0){
				this.flag = true;
				//获取车辆
				vhclist = new ArrayList<GroupVehicle>();		
				ServletActionContext.getRequest().getSession();		
				// User type is fixed to 1 here, whereas VehicleByuserId passes the session user's
				// type.
				List gList = vhcSer.getGroupName(this.userId,1,this.serverId,1);
	          	for(int i=0;i<gList.size();i++){
	          		Group g = null;	
					g = (Group)gList.get(i);
	          		for(int j=0;j<g.getData().size();j++){
	          			VehicleName vn = new VehicleName();
	          	    	GroupVehicle gv = new GroupVehicle();
	          			vn =(VehicleName)g.getData().get(j);
	          			
	          			gv.setGid(g.getId());
	          			gv.setGname(g.getGroupName());						
	          			gv.setVid(vn.getId());
	          			gv.setVhcCode(vn.getVehicleName());
	          			
	          		    if(gv==null) continue;
	          		    else vhclist.add(gv);
	          		}						
	          	}
				// Unlike VehicleByuserId, this list has no parentheses: vehicles 1, 2 and 3 give
				// "1,2,3", and no vehicles gives "0".
				String ids ="";
				String gids="";
				if(vhclist==null||vhclist.size()==0){
					ids="0";
				}else{
					vhc = null;
					for(int i=0;i<vhclist.size();i++){
						vhc = vhclist.get(i);
						if(i==0){
							ids+=vhc.getVid()+",";
						}else if(i==vhclist.size()-1){
							ids+=vhc.getVid();
						}else {
							ids+=vhc.getVid()+",";
						}
						if(gids.indexOf(vhc.getGid()+"")>-1){
							
						}else{
							if(i==0){
								gids+=vhc.getGid()+",";
							}else if(i==vhclist.size()-1){
								gids+=vhc.getGid();
							}else {
								gids+=vhc.getGid();
							}
						}
					}
				}
				
				SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
				String begTime = sf.format(new Date())+" 00:00:00";
				String endTime = sf.format(new Date())+" 23:59:59";
				
				alarmlist = vhcSer.accByidspe(ids,btime,etime,pageSize,pageIndex);
				vhcCount = vhcSer.accByidspeCount(ids,btime,etime);
				
			}else if(!"".equals(this.pids)){
				
					// Any entry with a non-digit character ends the call without writing any
					// response. An empty entry passes, because isNumeric accepts the empty string.
					String[] id = pids.split(",");
					for (int i=0;i<id.length;i++){					 
					if(!isNumeric(id[i])){
                     return;
					}
				}		
				alarmlist = vhcSer.accByidspe(pids,btime,etime,pageSize,pageIndex);
				vhcCount = vhcSer.accByidspeCount(pids,btime,etime);
			}else if(this.vid!=0){
				valarmlist = vhcSer.accByVidspe(vid,btime,etime);
				vhcCount = vhcSer.accByVidspeCount(vid,btime,etime);
			}
				// When userId is 0, pids is empty and vid is 0, alarmlist is still null, so its
				// size call throws and the catch answers {"flag":false}.
				if(this.vid!=0){
					for(int i=0; i<valarmlist.size(); i++){
						va = valarmlist.get(i);
						af = new AccForm();
						af.setDatetype(1);
						af.setId(va.getId());
						af.setAcccount(va.getAcccount());
						af.setVhccode(va.getVname());
						if(af==null) continue;
						else {
							count++;			
							this.accdata.add(af);
						}
						
					}
				}else{
					// Each row is an Object[] of id, count and name, cast directly to Integer and
					// String form.
					for(int i=0; i<alarmlist.size(); i++){
						obj = alarmlist.get(i);
						af = new AccForm();
						af.setId((Integer)obj[0]);
						af.setAcccount((Integer)obj[1]);
						af.setVhccode(obj[2].toString().trim());
						if(af==null) continue;
						else {
							count++;			
							this.accdata.add(af);
						}
						
					}
				}
				
			
			// Builds "(a,b,...)" from the ids in accdata, or "(0)" when it is empty, for the
			// detail query.
			String ids ="";
			if(accdata.size()==0){
				ids="(0)";
			}else{
				ids+="(";
				for(int j=0;j<accdata.size();j++){
					af = accdata.get(j);
					if(j==accdata.size()-1){
						ids+=af.getId()+")";
					}else{
						ids+=af.getId()+",";
					}
				}
			}
		
			List<DetailAlarm> detailAlarmList=dvhcSer.getDetailAlarm(ids,this.btime,this.etime,"all","");
			for(int i=0;i<detailAlarmList.size();i++){
				da=detailAlarmList.get(i);
				daf=new DetailAlarmForm();
				
				daf.setVehicleID(da.getVehicleID());
				daf.setCstate(da.getCstate());
				daf.setRecvtime(da.getRecvtime());
				daf.setDriver(da.getDriver());
				daf.setVeo(da.getVeo());
				daf.setDirect(da.getDirect());
				daf.setAv(da.getAv());
				// ToDBC turns full-width characters to half-width and removes all whitespace from
				// the position text.
				daf.setPosinfo(ToDBC(da.getPosinfo()));
				daf.setVehicleName(da.getVname());
				if(daf!=null) this.detailAlarm.add(daf);
			}
			
			// Single-vehicle reply: one object for the first accdata entry. Details are matched
			// against af, which still holds the last AccForm read while building the id list, so
			// this relies on accdata having one entry.
			if(this.vid!=0){
				List<DetailAlarmForm> dafList=new ArrayList<DetailAlarmForm>();
				JSONObject jos = new JSONObject();
				JSONArray ja2 = new JSONArray();
				if(accdata.size()!=0){
				jos.put("acccount", accdata.get(0).getAcccount());
				jos.put("id", accdata.get(0).getId());
				jos.put("vhccode", accdata.get(0).getVhccode().trim());
	         	for(int m=0;m<this.detailAlarm.size();m++){
					if(af.getId().toString().equals(this.detailAlarm.get(m).getVehicleID().toString())){
						dafList.add(this.detailAlarm.get(m));
					}
				}
				ja2 = new JSONArray();
				for(int n=0;n<dafList.size();n++){
					JSONObject jb3 = new JSONObject();
					daf=new DetailAlarmForm();
					daf=dafList.get(n);
					String str=daf.getRecvtime();
					// Drops the last two characters of the receive time, so a value ending in ".0"
					// loses that suffix.
					jb3.put("recvtime", str.substring(0,str.length()-2));
					jb3.put("cstate", daf.getCstate().replace(" ", ""));
					jb3.put("posinfo", daf.getPosinfo().replace(" ", ""));
					jb3.put("driver", daf.getDriver());
					jb3.put("direct", daf.getDirect());
					jb3.put("av", daf.getAv());
					DecimalFormat dcf = new DecimalFormat("##0.00");
					jb3.put("veo",dcf.format(daf.getVeo()) );
					ja2.add(jb3);
				}
				jos.put("flag", true);
				jos.put("detailAlarm",ja2);
				}else{
					jos.put("acccount", 0);
					jos.put("id", " ");
					jos.put("vhccode", " ");
					jos.put("flag", true);
					// With no rows, fixed placeholder values are sent so the client still receives
					// every key.
					jos.put("detailAlarm", "[]");
				}
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
				return;
			}		
			// Multi-vehicle reply: an array of vehicles, each with its details nested only when
			// isShow is 1, plus vhcCount from the count query for paging.
			JSONObject jbs = new JSONObject();
			JSONArray ja = new JSONArray();	
			JSONArray ja2 = null;
			for(int k=0;k<accdata.size();k++){
				af=accdata.get(k);
				JSONObject jb = new JSONObject();
				jb.put("acccount", af.getAcccount());
				jb.put("id", af.getId());
				jb.put("vhccode", af.getVhccode().trim());
				ja2 = new JSONArray();
				List<DetailAlarmForm> dafList=new ArrayList<DetailAlarmForm>();
				for(int m=0;m<this.detailAlarm.size();m++){
					if(af.getId().toString().equals(this.detailAlarm.get(m).getVehicleID().toString())){
						dafList.add(this.detailAlarm.get(m));
					}
				}
				for(int n=0;n<dafList.size();n++){
					JSONObject jb3 = new JSONObject();
					daf=new DetailAlarmForm();
					daf=dafList.get(n);
					String str=daf.getRecvtime();
					jb3.put("recvtime", str.substring(0,str.length()-2));
					jb3.put("cstate", daf.getCstate().replace(" ", ""));
					jb3.put("posinfo", daf.getPosinfo().replace(" ", ""));
					jb3.put("driver", daf.getDriver());
					jb3.put("direct", daf.getDirect());
					jb3.put("av", daf.getAv());
					DecimalFormat dcf = new DecimalFormat("##0.00");
					jb3.put("veo",dcf.format(daf.getVeo()) );
					ja2.add(jb3);
				}
				
				if(isShow==1){
					jb.put("detailAlarm", ja2);
				}
				ja.add(jb);
			}
			
			jbs.put("vhcCount", vhcCount);
			jbs.put("flag", true);
			jbs.put("accdata", ja);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			response.getWriter().println(jbs.toString());
		}catch(Exception e){
			e.printStackTrace();
			JSONObject jbs = new JSONObject(); 
			jbs.put("flag", false);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			
			response.getWriter().println(jbs.toString());
		}
		}
		/**
		 * Caches the report rows in the HTTP session. The first call in a session stores a marker
		 * through the Struts session map, which wraps the same HttpSession, and saves both lists.
		 * Later calls reuse the cached lists whatever ids, btime or etime they get. The rows are
		 * turned into DailyForm entries and one page is copied into allDailyReport.
		 */
		public void getDailyReport(String ids,List<GroupVehicle> gVhc) {
			List<DetailAlarm> DetailAlarmList = new ArrayList<DetailAlarm>();
			List<DailyReport> DailyReportList = new ArrayList<DailyReport>();
			HttpSession hsession = ServletActionContext.getRequest().getSession();		
			if (hsession.getAttribute("DailyReport") == null) {	
				 ActionContext.getContext().getSession().put("DailyReport", "isTrue");
			
					DailyReportList = dvhcSer.getDailyReport(ids, btime, etime);
					DetailAlarmList = dvhcSer.getDetailAarmEnd(ids, btime, etime);
					hsession.setAttribute("DailyReportList", DailyReportList);
					hsession.setAttribute("DetailAlarmList", DetailAlarmList);
					
				} else {
					DailyReportList = (List) hsession.getAttribute("DailyReportList");
					DetailAlarmList = (List) hsession.getAttribute("DetailAlarmList");
				}
				
				VhcAlarm va = null;
				AccForm af = null;
				DailyReport dr = null;
				DailyForm df = null;
				DetailAlarmForm daf=null;
				DetailAlarm da = null;
				List<DailyForm> DrList = new ArrayList<DailyForm>();
				for(int i=0; i<DailyReportList.size(); i++){
					dr =DailyReportList.get(i);
					df = new DailyForm();
					df.setId(dr.getVhcid());
					// Daily distance is end minus start mileage, floored at 0 and then truncated:
					// 120.7-100.2 = 20.5 becomes 20. Oil is start plus added minus end, with no
					// floor.
					Float Daydis= dr.getEnd_dis()-dr.getBegin_dis() > 0 ? (dr.getEnd_dis()-dr.getBegin_dis()) : 0;
					Float f1 = new Float(Daydis);
					df.setDaydis(f1.intValue());
					df.setDayoil(dr.getBegin_oil()+dr.getAddoil()-dr.getEnd_oil());
				
				for (GroupVehicle gv : gVhc) {
					if(df.getId()==gv.getVid()){
						df.setVhccode(gv.getVhcCode());
						df.setGname(gv.getGname());
					}
				}
				// When a vehicle has several alarm rows, the last matching one supplies position,
				// time and state.
				for (DetailAlarm gv : DetailAlarmList) {
					if(gv.getVehicleID().toString().equals(dr.getVhcid().toString())){
						df.setPosinfo(gv.getPosinfo());
						df.setRecvtime(gv.getRecvtime());
						df.setCstate(gv.getCstate());
					}
				}
				// Missing fields become a single space so every serialized row has a string value.
				if(df.getPosinfo()==null){
					df.setPosinfo(" ");
				}
				if(df.getRecvtime()==null){
					df.setRecvtime(" ");
				}
				if(df.getCstate()==null){
					df.setCstate(" ");
				}
				if(df==null) continue;
				else {
					this.count++;			
					DrList.add(df);
				}
			}
			// Pages slice DrList, which has one entry per report row. Page 1 takes everything when
			// the total fits in pageSize, or else the first pageSize rows.
			if(1==this.pageIndex){
				if(DailyReportList.size() <= pageSize){
					for(DailyForm dailyf:DrList){
						if(dailyf==null) continue;
						else{
							this.count++;
							this.allDailyReport.add(dailyf);
						}
					}
				}else {
					for(int i=0;i<this.pageSize;i++){
						df = DrList.get(i);
						if(df==null) continue;
						else{
							this.count++;
							this.allDailyReport.add(df);
						}
					}
				}
			}else {
				// When the whole report fits on one page, any page after the first starts at or
				// beyond the end and adds nothing. For example, pageIndex 2 with pageSize 10 and 8
				// rows starts at 10.
				if(DailyReportList.size()<=pageSize){	
					int beginCount = ((pageIndex-1) * pageSize);
					int endCount = DailyReportList.size();
					for(int i = beginCount; i < endCount; i++){
						df = DrList.get(i);
						if(df==null) continue;
						else{
							this.count++;
							this.allDailyReport.add(df);
						}
					}
				}else { 
					// Takes rows from (pageIndex-1)*pageSize up to one page later, capped at the
					// total. With pageSize 10 and 25 rows, page 3 takes rows 20 to 24.
					int beginCount = ((pageIndex-1) * pageSize);
					int endCount = beginCount + pageSize;
					if (endCount > DailyReportList.size()) {
						endCount = DailyReportList.size();
					}
					for (int i = beginCount; i < endCount; i++) {
						df = DrList.get(i);
						if (df == null)
							continue;
						else {
							this.count++;
							this.allDailyReport.add(df);
						}
					}
					}
			}
		
		}
		/**
		 * Needs a user in the session, since its server id and user id go into the parameters.
		 * Builds a form-style string from title, content, phone and qq with fixed type and code
		 * values, appended without URL encoding. Only a reply containing "true" after its first
		 * character counts as success.
		 */
		public void collMessage(){
			HttpServletResponse response = ServletActionContext.getResponse();
			loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			StringBuffer params = new StringBuffer();
			params.append("form.content").append("=").append(this.content).append("&")
					.append("form.phone").append("=").append(this.phone).append("&")
					.append("form.qq").append("=").append(this.qq).append("&")
					.append("form.title").append("=").append(this.title).append("&")
					.append("form.type").append("=").append("8").append("&")
					.append("form.code").append("=").append("-1").append("&")
					.append("form.serverId").append("=").append(u.getServerId()).append("&")
					.append("form.userId").append("=").append(u.getId());
			 String result = StaticHelper.collMsg(params.toString());
			 JSONObject jo = new JSONObject();
			 if(result.indexOf("true")>0){
				 jo.put("flag", true);
			 }else jo.put("flag", false);
			 	response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jo.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Sends a UDP statistics message and then writes idling data as JSON. dataType 0 gives
		 * per-vehicle idle totals and 1 gives individual idle periods. An empty result is sent as
		 * afList "" with pageAllCount 0.
		 */
		public void daisu(){
			System.out.println("*************");
			loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			// The message joins the session user's id and server id into a fixed #...# frame; a
			// missing session user makes this line throw.
			String tjmsg="#EXSTATIC,"+loginUser1.getId()+",REPORT,604950,怠速报表,0,"+loginUser1.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			HttpServletResponse response = ServletActionContext.getResponse();
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			int inT=0;
			try {
				// A blank or non-numeric inTimes leaves the minimum at 0.
				inT = Integer.parseInt(inTimes);
			} catch (Exception e) {}
			if(dataType==0){
					List<NewStopOrStart> afList = new ArrayList<NewStopOrStart>();
					afList = dvhcSer.getDaisuCount(carids,btime,etime,inT, maxTimes);
					NewStopOrStart newS = null;
					if (afList != null && afList.size() > 0) {
						for (int i = 0; i < afList.size(); i++) {
							newS = afList.get(i);
							JSONObject jo = new JSONObject();
							jo.put("vid", newS.getVid());
							jo.put("vhCode", newS.getVhcCode());
							jo.put("groupName", newS.getGroupName().trim());
							jo.put("driverName", newS.getDriverName().trim());
							jo.put("dsTimeStr", StaticHelper.getHMS(newS.getStopTime()));
							jo.put("dsTime", newS.getStopTime());
							ja.add(jo);
						}
						
						jos.put("afList", ja);
						jos.put("pageAllCount", afList.size());
					} else {
						jos.put("afList", "");
						jos.put("pageAllCount", 0);
					}
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					try {
						response.getWriter().println(jos.toString());
					} catch (IOException e) {
						e.printStackTrace();
					}
			}else if(dataType==1){
				List<IdLingForm> afList = new ArrayList<IdLingForm>();
				afList = dvhcSer.getDaisuData(carids,btime,etime,inTimes, maxTimes);
				IdLingForm af = null;
				if (afList != null && afList.size() > 0) {
					String str0 = "";
					for (int i = 0; i < afList.size(); i++) {
						af = afList.get(i);
						// Minutes become hours and minutes: 125 gives "2小时5分", 120 gives "2小时",
						// and 45 gives "45分".
						if(af.getTimes()>=60)
						{
							if(af.getTimes()%60==0){
								str0 = af.getTimes()/60+"小时";
							}else{
								str0 = af.getTimes()/60+"小时"+af.getTimes()%60+"分";
							}
						}else{
							str0 = af.getTimes()+"分";
						}
						JSONObject jo = new JSONObject();
						jo.put("vhcCode", af.getVhcCode().trim());
						jo.put("beg_time", af.getBegin_time()==null?"":af.getBegin_time());
						jo.put("end_time", af.getEnd_time()==null?"":af.getEnd_time());
						jo.put("times", str0);
						jo.put("cstate", af.getCstate().replace(" ", ""));
						jo.put("posinfo", af.getPosinfo()==null?"":af.getPosinfo().replace(" ", ""));
						ja.add(jo);
					}
					jos.put("afList", ja);
					jos.put("pageAllCount", afList.size());
				} else {
					jos.put("afList", "");
					jos.put("pageAllCount", 0);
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
		/**
		 * Reports driver work for the vehicles in carids, optionally filtered by names. dataType 0
		 * gives per-vehicle totals and 1 gives individual shifts. Service failures are logged and
		 * treated as an empty result.
		 */
		public void DriverInfo(){
			loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			String tjmsg="#EXSTATIC,"+loginUser1.getId()+",REPORT,602200,司机工作明细,0,"+loginUser1.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			HttpServletResponse response = ServletActionContext.getResponse();
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			// Assumes btime and etime are plain yyyy-MM-dd days and widens them to full-day
			// bounds. The fields themselves change, so a second call on the same instance would
			// append the times twice.
			this.btime=this.btime+" 00:00:00";
			this.etime=this.etime+" 23:59:59";
			
			if(dataType==0){	
					List<AccForm> afList = new ArrayList<AccForm>();
					try {
						System.out.println(carids);
						afList = dvhcSer.getDriverWorkCount(carids,this.btime,this.etime,names);
					} catch (Exception e) {
						e.printStackTrace();
					}
				
					AccForm af = null;
					if (afList != null && afList.size() > 0) {
						for (int i = 0; i < afList.size(); i++) {
							af = afList.get(i);
							JSONObject jo = new JSONObject();
							// AccForm fields are reused with other meanings: acccount goes out as
							// "obj" and datetype as "dis".
							jo.put("obj",af.getAcccount());
							jo.put("dis",af.getDatetype());
							jo.put("vname", af.getVhccode().trim());
							jo.put("vid", af.getId());
							ja.add(jo);
						}
						jos.put("afList", ja);
						jos.put("pageAllCount", afList.size());
					} else {
						jos.put("afList", "");
						jos.put("pageAllCount", 0);
					}
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					try {
						response.getWriter().println(jos.toString());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else if(dataType==1){
					List<DriverBForm> afList = new ArrayList<DriverBForm>();
					try {
						afList = dvhcSer.getDriverData(carids,this.btime,this.etime,names);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					DriverBForm af = null;
					if (afList != null && afList.size() > 0) {
						String str0 = "";
						for (int i = 0; i < afList.size(); i++) {
							af = afList.get(i);
							if(af.getTimes()>=60)
							{
								if(af.getTimes()%60==0){
									str0 = af.getTimes()/60+"小时";
								}else{
									str0 = af.getTimes()/60+"小时"+af.getTimes()%60+"分";
								}
							}else{
								str0 = af.getTimes()+"分";
							}
							JSONObject jo = new JSONObject();
							jo.put("vid", af.getVid()==null?"":af.getVid());
							jo.put("driverName", af.getDriverName()==null?"":af.getDriverName());
							jo.put("vhcCode", af.getVhcCode().trim());
							jo.put("btime", af.getBtime()==null?"":af.getBtime());
							// A missing end time or the fixed placeholder value is sent as an
							// empty string.
							if (af.getEtime()==null || af.getEtime().equals("1900-01-01 00:00:00")) {
								jo.put("etime", "");
							}else{
								jo.put("etime", af.getEtime());
							}
								    jo.put("times", str0);
								    jo.put("driverCode",af.getTs()==null?"":af.getTs());
								    // Distance is floored at 0 and formatted with one decimal.
								    jo.put("dis", String.format("%.1f",(af.getDis()>0?af.getDis():0)));
								    jo.put("sposinfo", af.getSposinfo()==null?"":af.getSposinfo());
								    jo.put("eposinfo", af.getEposinfo()==null?"":af.getEposinfo());
								    jo.put("icon", af.getIcon()==null?0:af.getIcon());
								    ja.add(jo);
							
						}
						jos.put("afList", ja);
						jos.put("pageAllCount", afList.size());
					} else {
						jos.put("afList", "");
						jos.put("pageAllCount", 0);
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
		/**
		 * Same flow as DriverInfo but with the second detail query, which also reports added and
		 * leaked oil. The service calls are not wrapped, so a failure there leaves the response
		 * unwritten.
		 */
		public void DriverInfoSecond(){
			loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			String tjmsg="#EXSTATIC,"+loginUser1.getId()+",REPORT,600022,司机工作明细,0,"+loginUser1.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			HttpServletResponse response = ServletActionContext.getResponse();
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			this.btime=this.btime+" 00:00:00";
			this.etime=this.etime+" 23:59:59";		
			if(dataType==0){
					List<AccForm> afList = new ArrayList<AccForm>();
					afList = dvhcSer.getDriverWorkCount(carids,this.btime,this.etime,names);
					AccForm af = null;
					if (afList != null && afList.size() > 0) {
						for (int i = 0; i < afList.size(); i++) {
							af = afList.get(i);
							JSONObject jo = new JSONObject();
							jo.put("obj",af.getAcccount());
							jo.put("dis",af.getDatetype());
							jo.put("vname", af.getVhccode().trim());
							jo.put("vid", af.getId());
							
							ja.add(jo);
						}
						
						jos.put("afList", ja);
						jos.put("pageAllCount", afList.size());
					} else {
						jos.put("afList", "");
						jos.put("pageAllCount", 0);
					}
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					try {
						response.getWriter().println(jos.toString());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else if(dataType==1){
					List<DriverBForm> afList = new ArrayList<DriverBForm>();
					afList = dvhcSer.getDriverDataSecond(carids,this.btime,this.etime,names);
					DriverBForm af = null;
					if (afList != null && afList.size() > 0) {
						String str0 = "";
						for (int i = 0; i < afList.size(); i++) {
							af = afList.get(i);
							if(af.getTimes()>=60)
							{
								if(af.getTimes()%60==0){
									str0 = af.getTimes()/60+"小时";
								}else{
									str0 = af.getTimes()/60+"小时"+af.getTimes()%60+"分";
								}
							}else{
								str0 = af.getTimes()+"分";
							}
							
							
							JSONObject jo = new JSONObject();
							jo.put("driverName", af.getDriverName()==null?"":af.getDriverName());
							jo.put("vhcCode", af.getVhcCode().trim());
							jo.put("btime", af.getBtime()==null?"":af.getBtime());
							if (af.getEtime()==null || af.getEtime().equals("1900-01-01 00:00:00")) {
								jo.put("etime", "");
							}else{
								jo.put("etime", af.getEtime());
							}
								    jo.put("ts", af.getTs());
								    jo.put("times", str0);
								    jo.put("dis", String.format("%.1f",(af.getDis()>0?af.getDis():0)));
								    // Added and leaked oil are each floored at 0 and given one
								    // decimal, like the distance.
								    jo.put("addOil", String.format("%.1f",(af.getAddOil()>0?af.getAddOil():0)));
								    jo.put("leakOil", String.format("%.1f", (af.getLeakOil()>0?af.getLeakOil():0)));
								    ja.add(jo);
								    
							
						}
						jos.put("afList", ja);
						jos.put("pageAllCount", afList.size());
					} else {
						jos.put("afList", "");
						jos.put("pageAllCount", 0);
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
		
		/**
		 * Lists vehicles that went offline, using carids, days, the numeric timeType and tag. A
		 * non-numeric timeType makes parseInt throw before any response is written.
		 */
		public void outLine(){
			loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			String tjmsg="#EXSTATIC,"+loginUser1.getId()+",REPORT,600001,掉线报表,0,"+loginUser1.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			HttpServletResponse response = ServletActionContext.getResponse();
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			int dayN=0;
			    int timeChoice = Integer.parseInt(timeType);
				List<Diaoxian> afList = dvhcSer.getOutLineData(carids, days,timeChoice,tag);
				
				if (afList != null && afList.size() > 0) {
					Diaoxian af = null;
					String str = "";
					String str0 = "";
					for (int i = 0; i < afList.size(); i++) {
						af = afList.get(i);
						if(af.getOutTimes()>=24)
						{
							if(af.getOutTimes()%24==0){
								str0 = af.getOutTimes()/24+"天";
							}else{
								str0 = af.getOutTimes()/24+"天"+af.getOutTimes()%24+"小时";
							}
						}else{
							str0 = af.getOutTimes()+"小时";
						}
						JSONObject jo = new JSONObject();
						jo.put("vhcCode", af.getVhcCode().trim());
						jo.put("gname", af.getGname().trim());
						jo.put("equID", af.getEquID().trim());
						jo.put("outTime", af.getOutTime().trim());
						// An online value of 0 is labelled offline and any other value online.
						jo.put("online", af.getOnline()==0?"离线":"在线");
						jo.put("outTimes",StaticHelper.getHMSDay(af.getOutTimes()) );
						jo.put("sim", af.getSim());
						jo.put("inStillTime", af.getInStillTime());
						jo.put("reMark", af.getReMark());
						jo.put("lastadd", af.getLastadd());
						jo.put("overduration", af.getOverduration());
						jo.put("winnerName", af.getWinnerName());
						jo.put("winnerPhon", af.getWinnerPhon());
						jo.put("driverName", af.getDriverName()==null?"":af.getDriverName());
						jo.put("driverPhon", af.getDriverPhon()==null?"":af.getDriverPhon());
						ja.add(jo);
					}
				
					// A final summary object with the total count in its vhcCode is appended, so
					// afList holds one more element than pageAllCount.
					str = "掉线车辆总数:"+afList.size()+"(辆)";
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", str);
					ja.add(jo);
					jos.put("afList", ja);
					jos.put("pageAllCount", afList.size());
				} else {
					jos.put("afList", "");
					jos.put("pageAllCount", 0);
				
			}	
				try {
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}	
		}
		
		
		
		/**
		 * Reports taxi loaded, empty and stop activity for a single vehicle taken from carids.
		 * dataType 0 gives counts and 1 gives individual trips with a totals row appended.
		 */
		public void taxiDay(){
			loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			String tjmsg="#EXSTATIC,"+loginUser1.getId()+",REPORT,602021,日报表(出租车),0,"+loginUser1.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			HttpServletResponse response = ServletActionContext.getResponse();
			// The local vcid hides the field. It stays 0 when carids is null, so the query then
			// runs for "(0)".
			int vcid=0;
			if(carids != null){
					// In a long list, the first token of seven or more characters is used. A token
					// with "(" yields its seven characters after the parenthesis, so
					// "(1234567,7654321" gives 1234567. A short carids such as "(1234567)" is read
					// the same way, which assumes seven-digit ids.
					if(carids.length()>15){
						String[] str=carids.split(",");
						for(int i=0;i<str.length;i++){
							if(str[i].length()>=7){
								if(str[i].indexOf("(") != -1)
								{
									vcid=Integer.parseInt(str[i].substring(1,8));
									break;
								}
								else
								{
									vcid=Integer.parseInt(str[i]);
									break;
								}
							}
						}
					}else{
						vcid=Integer.parseInt(carids.substring(1,8));
					}
			}
			if(dataType==0){
			List<ZfzCountForm> afList = dvhcSer.getTaxiDay("("+vcid+")",btime,etime);
			ZfzCountForm af = null;
			if (afList != null && afList.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getId());
					// vhcCode carries the 1-based row number rather than a vehicle code.
					jo.put("vhcCode", (i+1)+"");
					jo.put("zzTimes", af.getZzTimes().toString());
					jo.put("fzTimes", af.getFzTimes().toString());
					jo.put("tzTimes", af.getTzTimes().toString());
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
			} else if(dataType==1){
				List<TaxiDayForm> afList = dvhcSer.getTaxiDayData("("+vcid+")",btime,etime);
				TaxiDayForm af = null;
				if (afList != null && afList.size() > 0) {
					JSONObject jos = new JSONObject();
					JSONArray ja = new JSONArray();
					Float tolMoney = 0f;
					Float tolDis = 0f;
					int tolMin = 0;
					int count = 0;	
					String str = "";
					for (int i = 0; i < afList.size(); i++) {
						af = afList.get(i);
						// Running totals: each row counts as one trip, distance adds empty and
						// loaded kilometres, and time adds minutes.
						tolMoney += af.getZaiPri();
						count++;
						tolDis+=af.getKongDis()+af.getZaiDis();
						tolMin+=af.getTimes();
						String str0 = "";
						String str1 = "";
						if(af.getTimes()>=60)
						{
							if(af.getTimes()%60==0){
								str0 = af.getTimes()/60+"小时";
							}else{
								str0 = af.getTimes()/60+"小时"+af.getTimes()%60+"分";
							}
						}else{
							str0 = af.getTimes()+"分";
						}
						if(af.getWaitTimes()>=60)
						{
							if(af.getWaitTimes()%60==0){
								str1 = af.getWaitTimes()/60+"小时";
							}else{
								str1 = af.getWaitTimes()/60+"小时"+af.getWaitTimes()%60+"分";
							}
						}else{
							str1 = af.getWaitTimes()+"分";
						}
					
						JSONObject jo = new JSONObject();
						try {
							jo.put("vhcCode", af.getVhcCode().trim());
							// A fixed placeholder time string is sent as empty.
							jo.put("begTimes", "1990-01-01 00:00:00.000".equals(af.getBeginTime())?"":af.getBeginTime());
							jo.put("endTime", "1990-01-01 00:00:00.000".equals(af.getEndTime())?"":af.getEndTime());
							jo.put("times", str0);
							jo.put("carCode", af.getCarCode()==null ? "": (af.getCarCode()));
							jo.put("waitTime", str1);
							// When a value is null, the "" argument makes %.1f throw; the catch
							// logs it and the row is still added with the keys set so far.
							jo.put("kongDis",String.format("%.1f", af.getKongDis()==null? "":(af.getKongDis()) ));
							jo.put("zaiDis", String.format("%.1f",af.getZaiDis()==null? "":(af.getZaiDis())));
							jo.put("zaiPri", String.format("%.1f",af.getZaiPri()==null? "" :(af.getZaiPri())));
						} catch (Exception e) {
							e.printStackTrace();
						}
						ja.add(jo);
					}		
					String str0 = "";
					if(tolMin>=60){
						if(tolMin%60==0){
							str0 = tolMin/60+"小时";
						}else{
							str0 = tolMin/60+"小时"+tolMin%60+"分";
						}
					}else{
						str0 = tolMin+"分";
					}
					// The totals row reuses the hours-and-minutes format: 135 minutes gives
					// "2小时15分".
					str = "载客趟数:"+count+"(次) 总公里:"+tolDis+"(公里) 总时长:"+str0+" 总金额:"+tolMoney+"(元)";
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", str);
					ja.add(jo);
					jos.put("afList", ja);
					jos.put("pageAllCount", afList.size());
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
		}
		
		/**
		 * Monthly taxi report keyed by btime for the vehicles in carids. dataType 0 gives counts
		 * per vehicle and 1 gives monthly rows with a totals row that includes loaded distance.
		 */
		public void taxiMonth(){
			loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			String tjmsg="#EXSTATIC,"+loginUser1.getId()+",REPORT,602022,月报表(出租车),0,"+loginUser1.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			HttpServletResponse response = ServletActionContext.getResponse();
			if(dataType==0){
				List<ZfzCountForm> afList = dvhcSer.getTaxiMonth(carids,btime);
				ZfzCountForm af = null;
				if (afList != null && afList.size() > 0) {
					JSONObject jos = new JSONObject();
					JSONArray ja = new JSONArray();
					for (int i = 0; i < afList.size(); i++) {
						af = afList.get(i);	
						JSONObject jo = new JSONObject();
						jo.put("vid", af.getId());
						jo.put("vhcCode", af.getVhcCode().trim());
						jo.put("zzTimes", af.getZzTimes().toString());
						jo.put("fzTimes", af.getFzTimes().toString());
						jo.put("tzTimes", af.getTzTimes().toString());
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
			}else if(dataType==1){
				List<TaxiMonthForm> afList = dvhcSer.getTaxiMonthData(carids,btime);
				TaxiMonthForm af = null;
				if (afList != null && afList.size() > 0) {
					JSONObject jos = new JSONObject();
					JSONArray ja = new JSONArray();
					Float tolMoney = 0f;
					Float tolDis = 0f;
					Float zaiDis= 0f;
					Float kongDis =0f;
					int tolMin = 0;
					int count = 0;	
					String str = "";
					for (int i = 0; i < afList.size(); i++) {
						af = afList.get(i);
						tolMoney += af.getZaiPri();
						// Unlike the daily report, trips are summed from each row's own count, not
						// one per row.
						count+=af.getCounts();
						tolDis+=af.getKongDis()+af.getZaiDis();
						tolMin+=af.getTimes();
						zaiDis+= af.getZaiDis();
						kongDis+=af.getKongDis();
						String str0 = "";
						if(af.getTimes()>=60)
						{
							if(af.getTimes()%60==0){
								str0 = af.getTimes()/60+"小时";
							}else{
								str0 = af.getTimes()/60+"小时"+af.getTimes()%60+"分";
							}
						}else{
							str0 = af.getTimes()+"分";
						}
						String str1 = "";
						if(af.getWaitTimes()>=60)
						{
							if(af.getWaitTimes()%60==0){
								str1 = af.getWaitTimes()/60+"小时";
							}else{
								str1 = af.getWaitTimes()/60+"小时"+af.getWaitTimes()%60+"分";
							}
						}else{
							str1 = af.getWaitTimes()+"分";
						}
						
						JSONObject jo = new JSONObject();
						try {
							// Keeps the first six characters of the year-month value, so something
							// longer than yyyyMM is cut down to that form.
							jo.put("yearMonth", af.getYearMonth()==null ? "" : af.getYearMonth().toString().substring(0, 6));
							jo.put("vhcCode", af.getVhcCode().trim());
							jo.put("counts", af.getCounts()==null? "":af.getCounts().toString());
							jo.put("times", str0);
							jo.put("waitTimes", str1);
							jo.put("carCode", af.getCarCode()==null ? "":af.getCarCode().toString());
							jo.put("kongDis", String.format("%.2f", af.getKongDis()==null? "" :(af.getKongDis()) ));
							jo.put("zaiDis",String.format("%.2f", af.getZaiDis()==null? "": (af.getZaiDis()) ));
							jo.put("zaiPri",String.format("%.2f", af.getZaiPri()==null? "": (af.getZaiPri()) ));
						} catch (Exception e) {
							e.printStackTrace();
						}
						ja.add(jo);
					}		
					String str0 = "";
					if(tolMin>=60){
						if(tolMin%60==0){
							str0 = tolMin/60+"小时";
						}else{
							str0 = tolMin/60+"小时"+tolMin%60+"分";
						}
					}else{
						str0 = tolMin+"分";
					}
					str = "载客趟数:"+count+"(次) 总公里:"+tolDis+"(公里) 载客总里程:"+zaiDis+"(公里)  总时长:"+str0+" 总金额:"+tolMoney+"(元)";
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", str);
					ja.add(jo);
					jos.put("afList", ja);
					jos.put("pageAllCount", afList.size());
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
		}
		
		
		
	/**
	 * Maps full-width characters to half-width: U+3000 becomes a space, and U+FF01 to U+FF5E move
	 * down by 65248 to their ASCII forms, so 'Ａ' becomes 'A'. The regex then removes every
	 * whitespace character, including those spaces. A null input throws.
	 */
	public String ToDBC(String input) {  
			    char c[] = input.toCharArray();  
			    for (int i = 0; i < c.length; i++) {  
			        if (c[i] == '\u3000') {  
			            c[i] = ' ';  
			        } else if (c[i] > '\uff00' && c[i] < '\uff5f') {  
			            c[i] = (char) (c[i] - 65248);  
			        }  
			    }  
			    String returnString = new String(c);  
			    
			    Pattern p = Pattern.compile("\\s*|\t|\r|\n");   
			    Matcher m = p.matcher(returnString);   
			    returnString = m.replaceAll("");
			    
			    return returnString;  
			}

	/**
	 * Matches digits only against the whole string, so "12a" is false and the empty string is
	 * true.
	 */
	public boolean isNumeric(String str){
		   Pattern pattern = Pattern.compile("[0-9]*");
		   Matcher isNum = pattern.matcher(str);
		   if( !isNum.matches() ){
		       return false; 
		   }
		   return true; 
		}
	/**
	 * Serialized as "flag" in the JSON result, where it tells the page whether a user was
	 * resolved.
	 */
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
	public List getAccdata() {
		return accdata;
	}
	public void setAccdata(List accdata) {
		this.accdata = accdata;
	}
	public List getDailydata() {
		return dailydata;
	}
	public void setDailydata(List dailydata) {
		this.dailydata = dailydata;
	}
	/**
	 * Serialized in the JSON result with the running total built up by the action methods.
	 */
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List getFeifadata() {
		return feifadata;
	}

	public void setFeifadata(List feifadata) {
		this.feifadata = feifadata;
	}

	public List getOnlineData() {
		return onlineData;
	}

	public void setOnlineData(List onlineData) {
		this.onlineData = onlineData;
	}


	public Integer getDataCount() {
		return dataCount;
	}

	public void setDataCount(Integer dataCount) {
		this.dataCount = dataCount;
	}
	
	/**
	 * Kept out of the JSON result; PhoneVehicleByuserId uses it as an input only.
	 */
	@JSON(serialize=false)
	public Integer getServerId() {
		return serverId;
	}

	public void setServerId(Integer serverId) {
		this.serverId = serverId;
	}
	
	@JSON(serialize=false)
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	/**
	 * Serialized in the JSON result with the page of daily rows from getDailyReport.
	 */
	public List<DailyForm> getAllDailyReport() {
		return allDailyReport;
	}

	public void setAllDailyReport(List<DailyForm> allDailyReport) {
		this.allDailyReport = allDailyReport;
	}

	@JSON(serialize=false)
	public String getPids() {
		return pids;
	}

	public void setPids(String pids) {
		this.pids = pids;
	}
	/**
	 * Kept out of the JSON result; a nonzero value makes PhoneVehicleByuserId build a
	 * single-vehicle reply.
	 */
	@JSON(serialize=false)
	public int getVid() {
		return vid;
	}
	public void setVid(int vid) {
		this.vid = vid;
	}


	public Integer getDataType() {
		return dataType;
	}


	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}


	public Integer getVcid() {
		return vcid;
	}


	public void setVcid(Integer vcid) {
		this.vcid = vcid;
	}


	public Integer getGrid() {
		return grid;
	}


	public void setGrid(Integer grid) {
		this.grid = grid;
	}


	public String getVhcCode() {
		return vhcCode;
	}


	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getContent() {
		return content;
	}


	public void setContent(String content) {
		this.content = content;
	}


	public String getPhone() {
		return phone;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}


	public String getQq() {
		return qq;
	}


	public void setQq(String qq) {
		this.qq = qq;
	}


	
	/**
	 * Returns the current text, which dr may have rewritten into its filtered form.
	 */
	public String getCarids() {
		return carids;
	}


	public void setCarids(String carids) {
		this.carids = carids;
	}


	public String getDays() {
		return days;
	}


	public void setDays(String days) {
		this.days = days;
	}

	public String getTimeType() {
		return timeType;
	}

	public void setTimeType(String timeType) {
		this.timeType = timeType;
	}

	public String getInTimes() {
		return inTimes;
	}

	public void setInTimes(String inTimes) {
		this.inTimes = inTimes;
	}

	public String getNames() {
		return names;
	}

	public void setNames(String names) {
		this.names = names;
	}

	public String getMaxTimes() {
		return maxTimes;
	}

	public void setMaxTimes(String maxTimes) {
		this.maxTimes = maxTimes;
	}
	
	
	
	
}
