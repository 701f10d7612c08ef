/*
 * Struts2 action behind the vehicle report pages: oil added and leaked, fuel use over a period,
 * temperature, illegal driving, overspeed, positions, and daily, monthly and trip reports. Struts
 * fills the fields from the request through the setters. Each report method then reads them, often
 * sends a usage message through UdpClientUtil, queries an injected service and writes a JSON
 * object to the servlet response; oil() instead fills odfList and returns "json". Several methods
 * walk a date range one day at a time, building a database name "gserver_"+yyyyMM and a table name
 * "gps_"+yyyyMMdd per day, and they share the etimenew field as a cursor that getDate moves
 * forward. List pages are 10 rows long, or 15 in the trip report, chosen by the 1-based pageIndex.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.ByInfraredRay;
import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.MonDisReport;
import cn.lantaria.exstatic.bean.MonReport;
import cn.lantaria.exstatic.bean.NewAddOrLeakOil;
import cn.lantaria.exstatic.bean.NewAddOrLeakOilInfo;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.NewOverSpeedtwo;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.PositionForm;
import cn.lantaria.exstatic.bean.TshuForm;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.dayOil;
import cn.lantaria.exstatic.bean.gpsBean;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.oilDv;
import cn.lantaria.exstatic.bean.oilDvFormb;
import cn.lantaria.exstatic.bean.oilDvb;
import cn.lantaria.exstatic.bean.oil_Daily;
import cn.lantaria.exstatic.bean.overspeed;
import cn.lantaria.exstatic.bean.vnameFloat;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/**
 * 详细车辆 报表查询 Action
 * 
 */
public class DetailedVehicle_1Action extends ActionSupport {	
	
	private static final long serialVersionUID = 4574364057057031227L;
	/**
	 * Result list of oil(), one entry per vehicle row from getoilall. It starts empty for each
	 * action instance, and the "json" result reads it through getOdfList.
	 */
	private List<oilDvFormb> odfList=new ArrayList<oilDvFormb>();
	/**
	 * Total row count. Only oil(), oil_daily, feifa and dayOil store into this field; the other
	 * methods put their own counts straight into the JSON.
	 */
	private Integer pageAllCount;
	/**
	 * 1-based page number. doil, dfeifa, overspeedAlarm, dayOil, monReport, monDisReport and
	 * tsReport call intValue() on it without a null check, so the request must supply it. Only
	 * temp() defaults it to 1.
	 */
	private Integer pageIndex;
	/**
	 * Vehicle id from the request, used by oilLeakDel (null becomes 0). oil_daily overwrites this
	 * field with the id it parses from carids, while doil_daily, temp, position and dposition
	 * declare a local vcid that hides it.
	 */
	private Integer vcid;
	private Integer grid;
	private String btime;
	private String etime;
	/**
	 * Passed through unchanged to getPositionByVid1 by position() and dposition().
	 */
	private Integer times;
	private String eadd;
	private String sadd;
	/**
	 * Passed to getPositionByVid1. position and dposition set it to false when absent, and
	 * overspeedAlarmCount and dayReport set it to true.
	 */
	private Boolean flag;
	/**
	 * Report variant. In doil_daily, 5 selects the distance summary and 6 the ignition-time
	 * summary. In temp(), 1 limits the query to a single vehicle.
	 */
	private Integer tag;
	/**
	 * Sort request: "normal" means no sorting; any other value is a property name followed by one
	 * direction digit, where 0 passes true to sortByMethod and any other digit passes false.
	 */
	private String mysort;
	private Integer pageSize;	
	private String tids;
	/**
	 * 0 selects added-oil data and 1 selects leaked-oil data in oil(), doil() and the temperature
	 * query.
	 */
	private int otype=0;
	/**
	 * Day cursor shared by the range loops. getDate and the 24-hour steps in oil_daily, doil_daily
	 * and temp rewrite it, so its value only means something inside one report call.
	 */
	private String etimenew;
	
	/**
	 * Speed threshold passed to the overspeed queries; newOverSpeed turns a null into 0.
	 */
	private Integer sp=20;
	/**
	 * "normal" is a marker meaning no particular vehicle; any other name makes the paged methods
	 * jump to the page holding that vehicle's first row.
	 */
	private String vname="normal";	
	/**
	 * The literal string "null" acts as a marker here: oil_daily and doil_daily choose one of two
	 * day-walking loops depending on whether carname equals it.
	 */
	private String carname="null";
	/**
	 * Comma-separated vehicle ids, sometimes wrapped in parentheses such as "(id1,id2)". Several
	 * methods pull a single id out of it with fixed 7-character substrings.
	 */
	private String carids;
	private String cstate="";
	/**
	 * Free-text number. It is parsed as an int for the overspeed queries, as a float for
	 * UpdateAddOil, and passed as a string to the temperature query.
	 */
	private String duration="";
	private String oilType="";
	/**
	 * Upper temperature bound as text. temp() parses it together with templ and falls back to -50
	 * and 100 if either fails.
	 */
	private String temph="";
	private String templ="";
	/**
	 * Speed at or below which an ignition-on record counts as idling in doil_daily; default 5 when
	 * it does not parse.
	 */
	private String dszhi="";
	/**
	 * In doil_daily, the idle span in minutes after which idle fuel counts (default 30).
	 * overspeedAlarmCount compares it with "en-US" to pick the summary language and passes it to
	 * its queries.
	 */
	private String dsjg="";
	@Resource
	private vehicleService vhcSer;
	/**
	 * Main report service. Almost every method here gets its rows from it.
	 */
	@Resource
	private DetailedVehicle_1Service dvhcSer;
	
	/**
	 * Second report service, used only for the ignition duration lookup in doil_daily.
	 */
	@Resource
	private DetailedVehicleService dvhcSer0;
	
	//加油、偷油报表记录
	public String oil() {
		HttpServletRequest req = ServletActionContext.getRequest();
		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
		
		// Usage message with code 601200 for the add-oil report. The next branch switches it to
		// 601300 when otype is 1.
		String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,601200,加油报表,0,"+loginUser.getServerId()+"#";
		if (otype==1) {
			tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,601300,漏油报表,0,"+loginUser.getServerId()+"#";
		}
		
		UdpClientUtil.sendMsg(tjmsg);
		
		// Reads the session user a second time. A missing user or id 0 skips the queries, leaving
		// odfList empty.
		loginUser u=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		if(u == null|| u.getId() == 0) {
		} else {
			List<oilDvb> odList = new ArrayList<oilDvb>();
			List<oilDv> odList1 = new ArrayList<oilDv>();
			// getoilall gives one row per vehicle and feeds odfList. getoil gives the detailed
			// records used only for the summary totals below.
			odList = dvhcSer.getoilall(carids, btime, etime,otype);
			odList1 = dvhcSer.getoil(carids, btime, etime,otype);
			// Count of per-vehicle rows, not of detailed records.
			pageAllCount = odList.size();
			for (oilDvb oilDv1 : odList) {
				oilDvFormb odf = new oilDvFormb();
				odf.setVid(oilDv1.getVid());
				// Vehicle names come back padded, so they are trimmed before display.
				odf.setVname(oilDv1.getVname().trim());
				odf.setOildv(oilDv1.getOildv());
				
				if(odf!=null){
					odfList.add(odf);
				}
				
			}
			
			DecimalFormat dcf=new DecimalFormat("##0.00");
			
			  try {
				    String vname="";
					Float dis=0.0f, oil = 0.0f;
					int k=0;
				    // k counts runs of equal vehicle names, so it equals the number of vehicles
				    // only when getoil returns records grouped by vehicle. Names A, A, B give 2;
				    // A, B, A would give 3.
				    for (oilDv oilDv1 : odList1) {
				    	if(k==0){
				    		vname=oilDv1.getVname();
				    		k++;
				    	}else if(!vname.equals(oilDv1.getVname())){
				    		k++;
				    		vname=oilDv1.getVname();
				    	}
				    	// Running totals over every detailed record of every vehicle, in km and
				    	// litres.
				    	dis=dis+oilDv1.getDistance();
				    	oil=oil+oilDv1.getOildv();
					}
					
					String n="";
					if(otype==0){
						n=" 加油量(升):";
					}else{
						n=" 漏油量(升):";
					}
					
					// With 2 vehicles, 120.5 km and 40 L this reads "车辆总数(辆): 2 行驶总里程(公里): 120.50"
					// followed by the add or leak label and 40.00.
					String msg="车辆总数(辆): "+k+" 行驶总里程(公里): "+dcf.format(dis)+n+dcf.format(oil);
					// The summary travels on the first row only, so the page must read msg from
					// element 0.
					if(odfList!=null&&odfList.size()>0){
					   odfList.get(0).setMsg(msg);
					}
					
			} catch (Exception e) {			
				e.printStackTrace();
			}
			
			  // Rounds each oildv to two decimals by formatting and parsing again; 12.345 becomes
			  // 12.35 under the HALF_EVEN rounding of DecimalFormat.
			  for(int i=0;i<odfList.size();i++){
				  odfList.get(i).setOildv(Float.valueOf(dcf.format(odfList.get(i).getOildv())));
			  }
			
			return "json";
			}
		return "json";
	}
	
	
	/**
	 * Writes {"list":[...]}, one entry per vehicle with its total added or leaked oil for oilType
	 * over the period. Any exception is only printed, and then nothing is written.
	 */
	public void NewAddOrLeakOil(){
		HttpServletResponse response = ServletActionContext.getResponse();
		
		try{
		List<NewAddOrLeakOil> list=dvhcSer.newAddOrLeak(carids, btime, etime, oilType);
		
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		
		if(list!=null&&list.size()>0){
		  NewAddOrLeakOil nk=null;		
		  for(int i=0;i<list.size();i++){
			  JSONObject jo=new JSONObject();
			  nk=list.get(i);
			  jo.put("vid", nk.getVid());
			  jo.put("vhcCode", nk.getVhcCode().trim());
			  jo.put("groupName", nk.getGroupName().trim());
			  // Driver names can be null, so they become "" instead of being trimmed.
			  jo.put("driverName", nk.getDriverName()==null?"":nk.getDriverName().trim());
			  // Oil is sent as text with one decimal, e.g. 35.46 becomes "35.5".
			  jo.put("oil", String.format("%.1f", nk.getOil()));
			  jo.put("addOrLeakcount", nk.getAddOrLeakcount());
			  ja.add(jo);
		  }
		  
		}
		
		// The list key is always present, so an empty result is sent as an empty array.
		jos.put("list", ja);
		
		 response.setContentType("text/json");
		 response.setCharacterEncoding("UTF-8");
	    
	     try {
		     response.getWriter().println(jos.toString());
	     } catch (IOException e) {
		     e.printStackTrace();
	     }
	
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	
	
	
	/**
	 * Sets a new add-oil amount on the records named by tids and replies {"flag","msg"}.
	 */
	public void UpdateAddOil(){
		HttpServletResponse response = ServletActionContext.getResponse();
		
		boolean flag=false;
		Float oildv=0.0f;
		String msg="";
		
		try{
			// Any failure, whether a non-numeric duration or an exception from the update, leaves
			// flag false and sends the "enter a number" message.
			oildv=Float.parseFloat(duration);
			flag=dvhcSer.updateAddOildv(tids, oildv);
		}catch(Exception e){
			msg="请输入数字!";
		}
		
		JSONObject jos = new JSONObject();
		jos.put("flag", flag);
		jos.put("msg", msg);
		
		 response.setContentType("text/json");
		 response.setCharacterEncoding("UTF-8");
	    
	     try {
		     response.getWriter().println(jos.toString());
	     } catch (IOException e) {
		     e.printStackTrace();
	     }	
	}
	
	
	/**
	 * Writes one entry per add or leak event of oilType for the selected vehicles, with the tank
	 * level before and after the change.
	 */
	public void NewAddOrLeakOilInfo(){
		HttpServletResponse response = ServletActionContext.getResponse();
		
		List<NewAddOrLeakOilInfo> list=dvhcSer.newAddOrLeakInfo(carids, btime, etime, oilType);
		
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		
		if(list!=null&&list.size()>0){
		  NewAddOrLeakOilInfo nk=null;	
		  
		  for(int i=0;i<list.size();i++){
			  JSONObject jo=new JSONObject();
			  nk=list.get(i);
			  jo.put("id", nk.getId());
			  jo.put("vid", nk.getVid());
			  jo.put("vhcCode", nk.getVhcCode().trim());
			  jo.put("recvtime", nk.getRecvtime());
			  // boil is the tank level minus the event amount, never below 0: oil 50.0 and amount
			  // 20.0 give "30.0", and oil 10.0 with amount 20.0 gives "0.0".
			  jo.put("boil", String.format("%.1f", (nk.getOil()-nk.getAddOrLeakOil()<0?0:(nk.getOil()-nk.getAddOrLeakOil()))));
			  // leakbefore adds the amount back: oil 50.0 and amount 5.0 give "55.0".
			  jo.put("leakbefore", String.format("%.1f", (nk.getAddOrLeakOil()+nk.getOil())));
			  jo.put("addOrLeakOil", String.format("%.1f",nk.getAddOrLeakOil()));
			  jo.put("oil", String.format("%.1f", nk.getOil()));
			  jo.put("totalDistance", String.format("%.1f", nk.getTotalDistance()));
			  // State and place texts have all spaces removed, not only the padding.
			  jo.put("cstate", nk.getCstate().replaceAll(" ", ""));
			  jo.put("psoinfo", nk.getPsoinfo().replaceAll(" ", ""));
			  jo.put("lng", nk.getLng());
			  jo.put("lat", nk.getLat());
			  ja.add(jo);
		  }
		  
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
	
	/**
	 * Deletes by vcid and replies through StaticHelper.backJson with flag and msg. A null vcid is
	 * sent as 0.
	 */
	public void oilLeakDel(){
		if(vcid==null){
			vcid=0;
		}
		
		String msg="";
		// On false, msg tells the user to contact support; on success msg stays empty.
		Boolean success=dvhcSer.oilLeakDel(vcid);
		JSONObject json=new JSONObject();
		
		if(success){
			
		}else{
			msg="联系技术支持!";
		}
		
		json.put("flag", success);
		json.put("msg", msg);
		StaticHelper.backJson(json.toString());
	}
	
	/**
	 * Detailed add or leak records for the vehicles in tids, optionally sorted, cut to a 10-row
	 * page and written as doilList with the total count and the page index.
	 */
	public void doil() {
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<oilDv> msList = new MySortList<oilDv>();
		oilDv od = null;
		List<oilDv> odList = dvhcSer.getoil(tids, btime, etime,otype);
		List<oilDv> odvList = new ArrayList<oilDv>();
		
		    if(!"normal".equals(mysort)){	
				// Everything but the last character is the property name; "oil0" sorts by "oil"
				// with isTrue true.
				String objName = mysort.substring(0,mysort.length()-1);
				int aa= Integer.valueOf(mysort.substring(mysort.length()-1));
				Boolean isTrue = false;
				if(aa==0){
					isTrue=true;
				} else if(aa==1){
					isTrue=false;
				}
				
				msList.sortByMethod(odList, objName, isTrue);			 
			}
				
			
			// count ends as the 1-based position of the first row whose trimmed name matches
			// vname, or the list size if none match.
			int count=0;
			if(!"normal".equals(vname)){
				for(oilDv ods: odList){						
					count++;
					if(ods.getVname().trim().equals(vname.trim())){
						break;
					}
				}
				
				// Ceiling of count/10: count 23 gives page 3, count 20 gives page 2, count 1 gives
				// page 1.
				int index = count % 10 == 0 ? count / 10 : Integer
						.valueOf(count / 10).intValue() + 1;
				
				pageIndex=index;
			}
		
		
		
		// Page 1 takes the first 10 rows, or all of them when there are 10 or fewer.
		if(1 == pageIndex.intValue()) { //第一次访问
			if(odList.size() <= 10) {
				for(oilDv od1 : odList) {
					if(od1 != null) {
						odvList.add(od1);
					}
				}
			} else {
				for(int i = 0; i < 10; i++) {
					od = odList.get(i);
					if(od!=null){						
						odvList.add(od);
					}
				}
			}
		} else {
			// For page 2 or higher with 10 rows or fewer, beginCount is at least 10, so the loop
			// adds nothing and the page comes back empty.
			if(odList.size() <= 10) {
				int beginCount = (pageIndex - 1) * 10;
				int endCount = odList.size();
				for(int i = beginCount; i < endCount; i++) {
					od = odList.get(i);
					if(od!=null){						
						odvList.add(od);
					}
				}
			} else {
				// Page 3 of 25 rows gives rows 20 to 24; endCount is clipped to the list size.
				int beginCount = (pageIndex - 1) * 10;
				int endCount = beginCount + 10;
				if(endCount > odList.size()) {
					endCount = odList.size();
				}
				for(int i = beginCount; i < endCount; i++) {
					od = odList.get(i);
					if(od!=null){						
						odvList.add(od);
					}
				}
			}
		}
		if(odvList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();			
			DecimalFormat dcf = new DecimalFormat("##0.00");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// vid and beg_dis track the previous row so each row's distance is the odometer gain
			// since the row before it of the same vehicle.
			int vid=0;
			Float beg_dis=0.0f;
			for(int i = 0; i < odvList.size(); i++) {
				 od = odvList.get(i);
				JSONObject jo = new JSONObject();
					  // The first row of a vehicle compares against itself and shows distance 0.
					  // Later rows use the previous row's total: totals 100, 130, 160 give 0, 30,
					  // 30.
					  if(vid!=od.getVid()){
						  vid=od.getVid();
						  beg_dis=od.getTotaldistance();
					  }else{
				          beg_dis=odvList.get(i-1).getTotaldistance();  
					  }
					
				
				try {
					jo.put("id", od.getId());
					jo.put("recvtime", od.getVname());
					
					String ct=od.getCreatetime();
					
					// Parsing and formatting again normalises createtime to yyyy-MM-dd HH:mm:ss; a
					// text that does not parse ends the try early.
					java.util.Date dt=sdf.parse(ct);
					jo.put("createtime",sdf.format(dt).toString());
					jo.put("oil",dcf.format(od.getOil()));				
					jo.put("oildv", dcf.format(od.getOildv()));						
					jo.put("payer",od.getPayer()==null?"":od.getPayer());
					jo.put("money", String.format("%.2f",od.getMoney()==null?0:od.getMoney()));
					// Negative gains, such as after an odometer drop, are shown as 0.
					jo.put("distance", dcf.format((od.getTotaldistance()-beg_dis)>0?(od.getTotaldistance()-beg_dis):0));
					jo.put("boil", dcf.format(od.getBoil()));
					jo.put("veo",dcf.format(od.getVeo()));						
					jo.put("vname", od.getVname().replace(" ", ""));		
					jo.put("totaldistance", dcf.format(od.getTotaldistance()));
					jo.put("cstate",od.getCstate().replace(" ", ""));
					jo.put("posinfo", od.getPosinfo().replace(" ", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				  
				ja.add(jo);
			}
			
			jos.put("doilList", ja);
			// pageAllCount is the size of the whole sorted list, not of the page.
			jos.put("pageAllCount", odList.size());	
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
	 * Time series of distance, speed and fuel level for one vehicle over btime..etime, read day by
	 * day from the per-day GPS tables, then rebased and smoothed.
	 */
	public void oil_daily() {
		HttpServletResponse response = ServletActionContext.getResponse();
				
		List<oil_Daily> odList = new ArrayList<oil_Daily>();
		List<oil_Daily> odListf=new ArrayList<oil_Daily>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 
		// Days in the range plus one, at least 1 and capped at 10: getDay 0 gives 1, 3 gives 4, 12
		// gives 10.
		int dayBteen = StaticHelper.getDay(btime, etime)==0?1:StaticHelper.getDay(btime, etime)+1;
		if(dayBteen>10){
			dayBteen=10;
		}
		
		try{
		if(carids!=null){	
		    // With several ids, the first part of at least 7 characters gives the vehicle id.
		    // "(1234567" yields "1234567" from chars 1..7, "1234567)" yields chars 0..6, and a
		    // bare part is parsed whole.
		    String str[]=carids.split(",");
		    if(str.length>1){
				for(int i=0; i < str.length; i++){					
					if(str[i].length()>=7){
							if(str[i].indexOf("(")!=-1){
								vcid=Integer.parseInt(str[i].substring(1, 8));
								break;
							}else if(str[i].indexOf(")")!=-1){		
								vcid=Integer.parseInt(str[i].substring(0, 7));
								break;
							}else{
								vcid=Integer.parseInt(str[i]);							
								break;
							}
					  }
				}	
		     }else{
		    	// A single id only loses its parentheses before parsing.
		    	vcid=Integer.parseInt(carids.replace("(", "").replace(")", ""));
		     }
		}
		
	}catch(Exception e){
		e.printStackTrace();
	}
		
		// The two branches differ in how the cursor moves. This one advances it only through
		// getDate; the "null" branch adds 24 hours after every pass.
		if(!"null".equals(carname)){
	    try {
				// sdf reads only the date prefix and ignores the time text, so this asks whether
				// btime and etime fall on different days.
				if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				int i=0;
				
		    	if(i==0){
					// The cursor starts at btime. Because i is 0 here, this always runs.
					etimenew=btime;
				}
				while(sdf.parse(etimenew).getTime()<sdf.parse(etime).getTime()){
					    odList = new ArrayList<oil_Daily>();	
					    String dataBaseName="gserver_";
					    String tableName="gps_";
					    String btableName="";
						// First pass: the table of btime's day, from btime to 23:59:59 of that
						// day.
						if(i==0){
							try {
								Date dt=sdf.parse(btime);
								btableName=sdf.format(dt).toString().replaceAll("-", "");
							} catch (ParseException e) {
							    e.printStackTrace();
							}
							// A day written yyyy-MM-dd becomes database gserver_yyyyMM and table
							// gps_yyyyMMdd.
							dataBaseName=dataBaseName + btableName.substring(0, 6);
							tableName=tableName + btableName;	
							Date dt=sdf.parse(btime);
							String endtime=sdf.format(dt).toString()+" 23:59:59";
				
							odList = dvhcSer.getoil_DailyByVid(carids, btime, endtime, dataBaseName, tableName, dayBteen);
							odListf.addAll(odList);
						}else{
							 // Equal day values mean the cursor has reached etime's day; its table
							 // is read from 00:00:00 up to etime and the loop stops.
							 if(sdf.parse(etimenew).toString().equals(sdf.parse(etime).toString())){
								try {
										Date dt=sdf.parse(etime);
										btableName=sdf.format(dt).toString().replaceAll("-", "");
								        } catch (ParseException e) {
								            e.printStackTrace();
								        }
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										Date dt=sdf.parse(etime);
										String begintime=sdf.format(dt).toString()+" 00:00:00";
										odList = dvhcSer.getoil_DailyByVid(carids, begintime, etime, dataBaseName, tableName, dayBteen);
										odListf.addAll(odList);
										break;
									}else{
										// getDate moves etimenew to 23:59:59 of the next day and
										// that day's whole table is read. For days D to D+2: pass
										// 0 reads D from btime, passes 1 and 2 read D+1 and D+2
										// whole, and then the loop condition ends the walk.
										btableName=getDate(1).substring(0, 10).replaceAll("-", "");
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										odList = dvhcSer.getoil_DailyByVidAllDay(carids, dataBaseName, tableName, dayBteen);
										odListf.addAll(odList);
									}
					    }		
					    i++;
			    }
				}else{
				// Same-day request: one query on etime's table from btime to etime.
				String dataBaseName="gserver_";
				String tableName="gps_";
				String btableName="";
				
				try {
					Date dt=sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName=dataBaseName + btableName.substring(0, 6);
				tableName=tableName + btableName;
				
				odListf = dvhcSer.getoil_DailyByVid(carids, btime, etime, dataBaseName, tableName,dayBteen);
			}		
			} catch (Exception e3) {	
			e3.printStackTrace();
		}
	}else{
			try {
				if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				int i=0;
				
		    	if(i==0){
					etimenew=btime;
				}
				// The cursor's day is compared with etime's full timestamp, so etime must carry a
				// time; a date-only etime fails to parse and the outer catch ends the report with
				// no data.
				while(sdf.parse(etimenew).getTime()<sdfD.parse(etime).getTime()){
					try{
					    odList = new ArrayList<oil_Daily>();	
					    String dataBaseName="gserver_";
					    String tableName="gps_";
					    String btableName="";
						if(i==0){
							try {
								Date dt=sdf.parse(btime);
								btableName=sdf.format(dt).toString().replaceAll("-", "");
							} catch (ParseException e) {
							    e.printStackTrace();
							}
							dataBaseName=dataBaseName + btableName.substring(0, 6);
							tableName=tableName + btableName;	
							Date dt=sdf.parse(btime);
							String endtime=sdf.format(dt).toString()+" 23:59:59";
				
							odList = dvhcSer.getoil_DailyByVid(carids, btime, endtime, dataBaseName, tableName, dayBteen);
							odListf.addAll(odList);
						}else{
							 // Comparing formatted dates ignores the time of day; on etime's day
							 // the table is read from 00:00:00 to etime and the loop ends.
							 if(sdf.format(sdf.parse(etimenew)).toString().equals(sdf.format(sdf.parse(etime)).toString())){
								try {
										Date dt=sdf.parse(etime);
										btableName=sdf.format(dt).toString().replaceAll("-", "");
								        } catch (ParseException e) {
								            e.printStackTrace();
								        }
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										Date dt=sdf.parse(etime);
										String begintime=sdf.format(dt).toString()+" 00:00:00";
										odList = dvhcSer.getoil_DailyByVid(carids, begintime, etime, dataBaseName, tableName, dayBteen);
										odListf.addAll(odList);
										break;
									}else{
										// Whole-day read of the cursor's own day, taken from the
										// first 10 characters of etimenew.
										btableName=etimenew.substring(0, 10).replaceAll("-", "");
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										odList = dvhcSer.getoil_DailyByVidAllDay(carids, dataBaseName, tableName, dayBteen);
										odListf.addAll(odList);
									}
					    }		
					    i++;
					    // Cursor moves forward exactly 24 hours. For days D to D+2: pass 0 reads D
					    // from btime, pass 1 reads D+1 whole, pass 2 reads D+2 up to etime and
					    // breaks.
					    etimenew=sdfD.format(new Date(sdfD.parse(etimenew).getTime()+24*60*60*1000));
					}catch(Exception e5){
						// A failing day still moves the cursor, so one bad day is skipped instead
						// of being retried forever.
						etimenew=sdfD.format(new Date(sdfD.parse(etimenew).getTime()+24*60*60*1000));
					}
			    }
				}else{
				String dataBaseName="gserver_";
				String tableName="gps_";
				String btableName="";
				
				try {
					Date dt=sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName=dataBaseName + btableName.substring(0, 6);
				tableName=tableName + btableName;
				
				odListf = dvhcSer.getoil_DailyByVid(carids, btime, etime, dataBaseName, tableName,dayBteen);
				// Only this same-day path records pageAllCount.
				pageAllCount = odListf.size();
			}		
			} catch (Exception e4) {				
				e4.printStackTrace();
		}
		}
		
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		if(odListf!=null&&odListf.size()!=0){
		oil_Daily od = null;
		// Distances are rebased so the first row is 0. The first row below 10 km becomes the new
		// base and adds on the already rebased value of the row before it.
		float btotaldistance = odListf.get(0).getTotaldistance();
		float num =0;
		boolean flg=true;
		for(int i=0; i<odListf.size(); i++){
			od=odListf.get(i);
			// Totals 500, 520, 3, 8 give 0, 20, 20, 25. At index 2 the base becomes 3 and num
			// takes row 1's rebased 20, because rows are updated in place.
			if(flg &&od.getTotaldistance()<10){
				btotaldistance=od.getTotaldistance();
				if(i!=0){
					num=odListf.get(i-1).getTotaldistance();
				}
				flg=false;
			}
			if(i==0){
				od.setTotaldistance(0);
			}else{
				od.setTotaldistance(od.getTotaldistance()-btotaldistance + num);
			}
		}
		// Smooths the fuel levels in place before they are written out.
		youLiangPingHuaChuLi(odListf);
		
		SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		float dis=0.0f;
		for(int i = 0; i < odListf.size(); i++){
			od = odListf.get(i); 
		    dis=odListf.get(0).getTotaldistance();
		    // Any rebased distance still negative is shown as 0.
		    if(odListf.get(i).getTotaldistance()<0){
		    	odListf.get(i).setTotaldistance(0);
		    }
			JSONObject jo = new JSONObject();
			try{
				String ct=od.getRecvtime();
				
				java.util.Date dt=sd.parse(ct);
				
				// substring(5) drops "yyyy-" and leaves "MM-dd HH:mm:ss" for the chart axis.
				jo.put("recvtime",sd.format(dt).toString().substring(5));
				jo.put("totaldistance", String.format("%.1f",od.getTotaldistance()));
				jo.put("ave",String.format("%.1f", od.getAve()));
				jo.put("oil", String.format("%.1f",od.getOil()));
				jo.put("oil1", String.format("%.1f",od.getOil1()));
				jo.put("oil2", String.format("%.1f",od.getOil2()));
			}catch(Exception e){
				e.printStackTrace();
			}
			ja.add(jo);
		}
		
		
		
		// addoilList gets two entries built only from constants, whatever the query returned.
		JSONObject jo1 = new JSONObject();
		JSONArray ja1 = new JSONArray();
		for(int i = 0; i < 2; i++){
			jo1.put("name","加油量");
			jo1.put("value", 70.8);
			jo1.put("symbol","star");
			jo1.put("xAxis", 3000+ i*1000);
			jo1.put("yAxis", 340.3); 
			ja1.add(jo1);
		}
		
		jos.put("odList", ja);
		jos.put("addoilList", ja1);
		jos.put("flag", true);

		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");

		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }

		}else{
			jos.put("odList", ja);
			jos.put("addoilList", 0);
			jos.put("flag", false);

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
	 * Writes the infrared passenger counts for the vehicles over btime..etime as afList with its
	 * size. Both branches make the same call, so the same-day test changes nothing.
	 */
	public void personByInfrared(){
		HttpServletRequest req = ServletActionContext.getRequest();
		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
		
		HttpServletResponse response = ServletActionContext.getResponse();
		List<ByInfraredRay> listByr = new ArrayList<ByInfraredRay>();
		List<ByInfraredRay> listAll=new ArrayList<ByInfraredRay>();
		try{
			// Only btime and etime are dereferenced before the call, so a null one is caught here
			// and an empty list is sent.
			if(btime.split(" ")[0].equals(etime.split(" ")[0])){
			listByr=dvhcSer.getByInfraredPer(carids, btime, etime, listByr);
			if(listByr!=null){
				listAll.addAll(listByr);
			}
		    }else{
		    	listByr=dvhcSer.getByInfraredPer(carids, btime, etime, listByr);
		    	if(listByr!=null){
					listAll.addAll(listByr);
				}
		    }
		}catch(Exception e){
			e.printStackTrace();
		}
		ByInfraredRay bir=null;
		
	     JSONObject jos = new JSONObject();
	     JSONArray ja = new JSONArray();
	     
		    for(int i = 0; i < listAll.size(); i++){
		    	// Assigning a new object and then overwriting it with the list element leaves bir
		    	// as the stored row.
		    	bir= new ByInfraredRay();
		    	bir = listAll.get(i); 
			JSONObject jo = new JSONObject();
			
			jo.put("recvTime", bir.getRecvtime());
			jo.put("vcode", bir.getVcode());
			jo.put("stayPer", bir.getCstate());	
			jo.put("cutPer", bir.getCutPer());
			jo.put("addPer", bir.getAddPer());
			ja.add(jo);
		  }
		    jos.put("afList", ja);
		    jos.put("pageAllCount", listAll.size());
		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    try {
			    response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }	
	}
	
	
	/**
	 * Fuel summary for one vehicle over the range. Tag 5 reports per distance and tag 6 per
	 * ignition time; the method writes the records as dodList, chart markers as addList and the
	 * totals. Any uncaught exception is printed and no response is written.
	 */
	public void doil_daily() {
		
	try{
		// tag must be present: unboxing a null tag throws and the outer catch then writes nothing.
		if(tag==5){
			HttpServletRequest req = ServletActionContext.getRequest();
			loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
			
			String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,601600,里程油耗报表,0,"+loginUser.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
		}else if(tag==6){
			HttpServletRequest req = ServletActionContext.getRequest();
			loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
			String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,601100,时间油耗报表,0,"+loginUser.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
		}
		
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<oil_Daily> msList = new MySortList<oil_Daily>();
		List<oil_Daily> odList = new ArrayList<oil_Daily>();
		List<oil_Daily> odListf=new ArrayList<oil_Daily>();
		List<oil_Daily> odListfd=new ArrayList<oil_Daily>();
		GroupVehicle gv = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdfHH = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		//注意，用的是前台传过来的车ID，而且 无论前台传了几个，只用一台车的数据为准，故而要一个个判断，与for循环无关
		int vcid=0; 
		   
		// Same range size as in oil_daily: days plus one, at least 1, capped at 10.
		int dayBteen = StaticHelper.getDay(btime, etime)==0?1:StaticHelper.getDay(btime, etime)+1;
		if(dayBteen>10){
			dayBteen=10;
		}

		if(carids!=null){	
		    String str[]=carids.split(",");
		    if(str.length>1){
				for(int i=0; i < str.length; i++){					
					if(str[i].length()>=7){
							if(str[i].indexOf("(")!=-1){
								vcid=Integer.parseInt(str[i].substring(1, 8));
								break;
							}else if(str[i].indexOf(")")!=-1){		
								vcid=Integer.parseInt(str[i].substring(0, 7));
								break;
							}else{
								vcid=Integer.parseInt(str[i]);							
								break;
							}
					  }
				}	
		     }else{
		    	// This local vcid, not the field, is the one later passed to oilDailySC.
		    	vcid=Integer.parseInt(carids.replace("(", "").replace(")", ""));
		     }
		}
		
		// Same two day-walking loops as in oil_daily; here the "null" branch has no per-pass
		// catch, so one failing day ends the walk.
		if(!"null".equals(carname)){
		try {
				if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				int i=0;
				
		    	if(i==0){
					etimenew=btime;
				}
				while(sdf.parse(etimenew).getTime()<sdf.parse(etime).getTime()){
					    odList = new ArrayList<oil_Daily>();	
					    String dataBaseName="gserver_";
					    String tableName="gps_";
					    String btableName="";
						if(i==0){
							try {
								Date dt=sdf.parse(btime);
								btableName=sdf.format(dt).toString().replaceAll("-", "");
							} catch (ParseException e) {
							    e.printStackTrace();
							}
							dataBaseName=dataBaseName + btableName.substring(0, 6);
							tableName=tableName + btableName;	
							Date dt=sdf.parse(btime);
							String endtime=sdf.format(dt).toString()+" 23:59:59";
				
							odList = dvhcSer.getoil_DailyByVid(carids, btime, endtime, dataBaseName, tableName, dayBteen);
							odListf.addAll(odList);
						}else{
							 if(sdf.parse(etimenew).toString().equals(sdf.parse(etime).toString())){
								try {
										Date dt=sdf.parse(etime);
										btableName=sdf.format(dt).toString().replaceAll("-", "");
								        } catch (ParseException e) {
								            e.printStackTrace();
								        }
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										Date dt=sdf.parse(etime);
										String begintime=sdf.format(dt).toString()+" 00:00:00";
										odList = dvhcSer.getoil_DailyByVid(carids, begintime, etime, dataBaseName, tableName, dayBteen);
										odListf.addAll(odList);
										break;
									}else{
										// getDate advances etimenew by one day so the loop ends
										btableName=getDate(1).substring(0, 10).replaceAll("-", "");	
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										odList = dvhcSer.getoil_DailyByVidAllDay(carids, dataBaseName, tableName, dayBteen);
										odListf.addAll(odList);
									}
					    }		
					    i++;
			    }
				}else{
				String dataBaseName="gserver_";
				String tableName="gps_";
				String btableName="";
				
				try {
					Date dt=sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName=dataBaseName + btableName.substring(0, 6);
				tableName=tableName + btableName;
				
				odListf = dvhcSer.getoil_DailyByVid(carids, btime, etime, dataBaseName, tableName,dayBteen);
			}		
			} catch (Exception e1) {
			e1.printStackTrace();
		}
		}else{
			try {
				if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				int i=0;
				
		    	if(i==0){
					etimenew=btime;
				}
				while(sdf.parse(etimenew).getTime()<sdfHH.parse(etime).getTime()){
					    odList = new ArrayList<oil_Daily>();	
					    String dataBaseName="gserver_";
					    String tableName="gps_";
					    String btableName="";
						if(i==0){
							try {
								Date dt=sdf.parse(btime);
								btableName=sdf.format(dt).toString().replaceAll("-", "");
							} catch (ParseException e5) {
							    e5.printStackTrace();
							}
							dataBaseName=dataBaseName + btableName.substring(0, 6);
							tableName=tableName + btableName;	
							Date dt=sdf.parse(btime);
							String endtime=sdf.format(dt).toString()+" 23:59:59";
				
							odList = dvhcSer.getoil_DailyByVid(carids, btime, endtime, dataBaseName, tableName, dayBteen);
							odListf.addAll(odList);
						}else{
							 if(sdf.format(sdf.parse(etimenew)).toString().equals(sdf.format(sdf.parse(etime)).toString())){
								try {
										Date dt=sdf.parse(etime);
										btableName=sdf.format(dt).toString().replaceAll("-", "");
								        } catch (ParseException e4) {
								            e4.printStackTrace();
								        }
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										Date dt=sdf.parse(etime);
										String begintime=sdf.format(dt).toString()+" 00:00:00";
										odList = dvhcSer.getoil_DailyByVid(carids, begintime, etime, dataBaseName, tableName, dayBteen);
										odListf.addAll(odList);
										break;
									}else{
										btableName=etimenew.substring(0, 10).replaceAll("-", "");										
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										
										odList = dvhcSer.getoil_DailyByVidAllDay(carids, dataBaseName, tableName, dayBteen);
										odListf.addAll(odList);
									}
					    }
						i++;
					    etimenew=sdfHH.format(new Date(sdfHH.parse(etimenew).getTime()+24*60*60*1000));
			    }
				}else{
				String dataBaseName="gserver_";
				String tableName="gps_";
				String btableName="";
				
				try {
					Date dt=sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e6) {
					e6.printStackTrace();
				}
				dataBaseName=dataBaseName + btableName.substring(0, 6);
				tableName=tableName + btableName;
				
				odListf = dvhcSer.getoil_DailyByVid(carids, btime, etime, dataBaseName, tableName,dayBteen);
			}		
			} catch (Exception e6) {
			e6.printStackTrace();
		}
		}
		JSONObject jos = new JSONObject();
		JSONObject jo1 = new JSONObject();
		JSONArray ja1 = new JSONArray();
		JSONArray ja = new JSONArray();		
		boolean flag=true;
		boolean flg=true;

	     if(odListf!=null&&odListf.size()>0){
		  // beginoil becomes the first fuel level that is not 0 at two decimals, and is later the
		  // starting amount in the consumption formula.
		  Float beginoil=0f;
		  float btotaldistance =odListf.get(0).getTotaldistance();
		  Float alldistance=0f;
		  String addoilTime="";
		  oil_Daily od = null;
	    for(int i=0; i<odListf.size(); i++){
		od=odListf.get(i);
		if(flag && Float.valueOf(String.format("%.2f",od.getOil()))!=0){
			beginoil=Float.valueOf(String.format("%.2f",od.getOil()));
			flag=false;
		}
		
		// The base is the first row's total until a row below 10 km appears; that row becomes the
		// base. Totals 500, 520, 3, 8 give 0, 20, 0, 5, because alldistance is still 0 here.
		if(flg &&od.getTotaldistance()<10){
			btotaldistance=od.getTotaldistance();
			flg=false;
		}		
		
		if(i==0){
			od.setTotaldistance(0);
		}else{
			od.setTotaldistance(od.getTotaldistance()-btotaldistance + alldistance);
		}
	}
	    DecimalFormat dcf = new DecimalFormat("##0.00");
		        Float addoil=0f,leakoil=0f,dsoil=0f;
		        
				String dstime = "";
				int k=odListf.size();
				Float[] list=new Float[k];
				Float endoil=0f,oil = 0.0f,boil = 0.0f,maxave=0f;
				int first=0;
				String aoil="";
				Float otherAdd=0f;
				boolean ff=true;
				List<oil_Daily> aLOilList=new ArrayList<oil_Daily>();
				for(int i = 0; i < odListf.size(); i++){
					try {
					od = odListf.get(i);
					// Speeds are collected for the maximum-speed figure below.
					list[i]=od.getAve();
					
					// Add events are found by their state text; the amount is the text between "约"
					// and "升", so "约35.5升" counts 35.5 L.
					if(od.getCstate()!=null&&od.getCstate().indexOf("加油")>=0){
						if(addoilTime!=null&&addoilTime.equals("")){
							addoilTime=od.getRecvtime();
						}
						// If the first add came within 20 minutes of btime, the fuel level at that
						// event becomes the starting amount.
						if(ff&&StaticHelper.getSecond(btime,addoilTime)/60<20){
							beginoil=od.getOil();
							first=i;
							ff=false;
						}
						// Adds other than that early first one are counted into otherAdd.
						// addoilTime stays fixed at the first add, so this test gives the same
						// answer for every add.
						if(i!=first&&StaticHelper.getSecond(btime,addoilTime)/60<20){
							aoil=od.getCstate().substring(od.getCstate().indexOf("约")+1,od.getCstate().indexOf("升"));
							otherAdd=otherAdd+Float.valueOf(aoil);
						}						
						aoil=od.getCstate().substring(od.getCstate().indexOf("约")+1,od.getCstate().indexOf("升"));
						addoil=addoil+Float.valueOf(aoil);
						// Each add or leak becomes a chart marker row: the amount is stored as oil
						// and the tank level as totaldistance, which becomes the marker's y value.
						oil_Daily ods=new oil_Daily();
						ods.setCstate("加油");
						ods.setOil(Float.valueOf(aoil));
						ods.setTotaldistance(od.getOil());
						ods.setRecvtime(sd.format(sd.parse(od.getRecvtime())));
						ods.setVname("加油量");
						aLOilList.add(ods);						
					}
					
					if(od.getCstate()!=null&&od.getCstate().indexOf("漏油")>=0){
						String loil=od.getCstate().substring(od.getCstate().indexOf("约")+1,od.getCstate().indexOf("升"));
						leakoil=leakoil+Float.valueOf(loil);
						
						oil_Daily ods=new oil_Daily();
						ods.setCstate("漏油");
						ods.setOil(Float.valueOf(loil));
						ods.setTotaldistance(od.getOil());
						ods.setRecvtime(sd.format(sd.parse(od.getRecvtime())));
						ods.setVname("漏油量");
						aLOilList.add(ods);
					}
				} catch (Exception e) {					
					e.printStackTrace();
				}
				
					// The last row supplies the total distance and the ending fuel level, both
					// rounded to two decimals.
					if(i == odListf.size() - 1){
						alldistance = Float.valueOf(dcf.format(od.getTotaldistance()));
						endoil=Float.valueOf(dcf.format(od.getOil()));
					}
				}
				
				String allinfo="";
				String allinfoUS="";
				boolean istrue=true;
				odListfd=odListf;
				int daisu=5;
				int daisujg=30;
				
				try{
					// Both parses share one try: if dszhi parses but dsjg does not, the new idle
					// speed is kept and the interval stays 30.
					daisu=Integer.parseInt(dszhi);
					daisujg=Integer.parseInt(dsjg);
					
				}catch(Exception e2){
				}
				
				int second=0;
				for(int i = 0; i < odListfd.size(); i++){
					od=odListfd.get(i);
					JSONObject jo = new JSONObject();	
					// Rows after the first never show a negative distance.
					if(i!=0&&odListfd.get(i).getTotaldistance()<0){
				    	odListfd.get(i).setTotaldistance(0);
				    }
					try{	
						String ct=od.getRecvtime();
						java.util.Date dt=sd.parse(ct);
						jo.put("recvtime",sd.format(dt).toString());
						jo.put("totaldistance", String.format("%.1f",od.getTotaldistance()<0?0:od.getTotaldistance()));
						
						jo.put("ave",String.format("%.1f", od.getAve()));
						jo.put("oil", String.format("%.1f",od.getOil()));
						jo.put("oil1", String.format("%.1f",od.getOil1()));
						jo.put("oil2", String.format("%.1f",od.getOil2()));
						
						// accTime is the running ignition time. Each row whose state contains
						// "ACC点火" adds the seconds since the row before it, so rows at 0 s, 30 s
						// (on) and 90 s (on) show 0秒, then 30 and 90 seconds.
						if(i==0){
							jo.put("accTime", "0秒");
						}else if(od.getCstate().indexOf("ACC点火")>-1&&i!=0){
							second=second+StaticHelper.getSecond(odListfd.get(i-1).getRecvtime(),odListfd.get(i).getRecvtime());
							jo.put("accTime", StaticHelper.getHMSBySecond(second));
						}else{
							jo.put("accTime", StaticHelper.getHMSBySecond(second));
						}
					
						
						// An idle run starts at the first slow ignition-on row. Once the run lasts
						// longer than daisujg minutes, each further row adds its fuel drop from
						// the previous row (never negative) to the idle total.
						if(od.getAve()<=daisu&&od.getCstate().indexOf("ACC点火")>-1&&i!=0){
							
						    if(istrue){
						    	dstime=od.getRecvtime();
						    	istrue=false;
						    }
						     
						    if(StaticHelper.getSecond(dstime, od.getRecvtime())>(daisujg*60)){				    	
				    	    jo.put("dsyh", String.format("%.2f", odListfd.get(i-1).getOil()-od.getOil()<0?0:odListfd.get(i-1).getOil()-od.getOil()));				    	  
				    	    dsoil=dsoil+(odListfd.get(i-1).getOil()-od.getOil()<0?0:odListfd.get(i-1).getOil()-od.getOil());
						    }else{
						       jo.put("dsyh", 0.0);
						    }
						  }else{
							  jo.put("dsyh", 0.0);
							  // Any row that is not idle ends the run, so the next idle row starts
							  // a new one.
							  istrue=true;
						  }
						jo.put("cstate",od.getCstate().replace(" ", "") );
						jo.put("posinfo",od.getPosinfo().replace(" ", "") );
						jo.put("vname", od.getVname());	
					}catch(Exception e){
						e.printStackTrace();
					}
					ja.add(jo);
				}
				
				try{
				// Consumption = start + adds − end − leaks. With start 100, adds 50, end 80 and
				// leaks 5 that is 65 L. When the first add came within 20 minutes, the starting
				// level already includes it, so only the later adds are counted.
				if(StaticHelper.getSecond(btime,addoilTime)/60>=20){					
					oil =Float.valueOf(dcf.format((beginoil+addoil)-endoil-leakoil));
				}else{
					oil =Float.valueOf(dcf.format((beginoil+otherAdd)-endoil-leakoil));
				}
				// A negative balance is reported by its size.
				if(oil<0){
					oil=Math.abs(oil);
				}
				float setBoil = 0f;
				if(oil>0&&alldistance>0){
					// Litres per 100 km: 65 L over 500 km gives 13.0. Results above 500 are
					// replaced by the vehicle's configured rate times the distance in hundreds of
					// km.
					boil = Float.valueOf(dcf.format((oil/alldistance) * 100));
					if(boil>500){
						setBoil = dvhcSer.getVhcSetBoil(carids);
						boil = (alldistance/100) * setBoil; 
					}
				}else{
					boil=0f;
				}				
				
				// After sorting, the last element is the highest speed.
				Arrays.sort(list);
				maxave=list[list.length-1];	
				
				String time="0分";
				float minS=1.0f;
				List<AreaForm> accList = new ArrayList<AreaForm>();
				// oilDailySC gives the ignition duration. Its first row's times value becomes the
				// displayed duration and the divisor for the per-time rate.
				accList = dvhcSer0.oilDailySC(vcid+"", btime, etime);
				
				if(accList != null && accList.size() > 0) {
					try{
						time = StaticHelper.getHMS(Integer.valueOf(String.format("%.0f",accList.get(0).getTimes())));
						minS=accList.get(0).getTimes();
					}catch(Exception e){
						e.printStackTrace();
					}
				}				
				
				// A zero duration becomes 1 so the division below cannot divide by zero; with no
				// rows minS is already 1.
				if(minS==0f){
					minS=1;
				}
				
			// Idle fuel can never exceed total consumption.
			if(dsoil>oil){
				dsoil=oil;
			}
				// oil / minS * 60: 65 and 120 give 32.5. Values above 500 are reported as 0.
				float timeoil =oil/minS*60;
				if(timeoil>500){
					timeoil=0;
				}
				
				if(tag==5){
					System.out.println(time);
					allinfo="总耗油:"+String.format("%.1f", oil)+"(升)"+" "+" 里程:"+String.format("%.1f", alldistance<0?0:alldistance)+"(公里)   "+"最大速度:"+String.format("%.1f", maxave)+"(千米/小时)   "+"    油耗:"+String.format("%.1f", boil<0?0:boil)+"(升/百公里)   "+"油耗:"+String.format("%.1f", timeoil)+"(升/小时)    加油量:"+String.format("%.1f", addoil)+"(升)   漏油量:"+String.format("%.1f", leakoil)+"(升)"+"  时长:"+time;
					allinfoUS="Total Fuel Cons;:"+String.format("%.1f", oil)+"(L)"+" "+" mileage:"+String.format("%.1f", alldistance<0?0:alldistance)+"(km)   "+"maximum speed:"+String.format("%.1f", maxave)+"(Km/H)   "+"    fuel consumption:"+String.format("%.1f", boil<0?0:boil)+"(L/km)   fuel consumption:"+String.format("%.1f", timeoil)+"(L/H)    amount of fuel:"+String.format("%.1f", addoil)+"(L)   leak of fuel:"+String.format("%.1f", leakoil)+"(L)  duration:"+time;
				}else if(tag==6){
					// Per-hour rate = oil / ignition seconds * 3600: 10 L over 7200 s gives 5.0;
					// no ignition time gives "0".
					allinfo="总耗油:"+String.format("%.1f", oil)+"(升)"+"  点火时长:"+StaticHelper.getHMSBySecond(second)+ " 油耗:"+((second+"").equals("0")?"0":String.format("%.1f", oil/second*3600))+"(升/小时)    加油量:"+String.format("%.1f", addoil)+"(升)   漏油量:"+String.format("%.1f", leakoil)+"(升)"+" 怠速油耗:"+String.format("%.1f", dsoil)+"(升)";
					allinfoUS="Total Fuel Cons;:"+String.format("%.1f", oil)+"(L)"+"  Ignition timing:"+StaticHelper.getHMSBySecond(second)+ " fuel consumption:"+((second+"").equals("0")?"0":String.format("%.1f", oil/second*3600))+"(L/H)    amount of fuel:"+String.format("%.1f", addoil)+"(L)   leak of fuel:"+String.format("%.1f", leakoil)+"(L)"+" Idle Fuel Cons;:"+String.format("%.1f", dsoil)+"(L)";
				}			
			}catch(Exception e1){
				e1.printStackTrace();
			}
			// Leak markers show a minus sign and the droplet symbol. The x value is the event time
			// without the year, and the y value is the tank level stored earlier.
			DecimalFormat dc = new DecimalFormat("##0.0");
			for(int i=0;i<aLOilList.size();i++){
				oil_Daily ody=aLOilList.get(i);
				 jo1.put("name", ody.getVname()); 
				 if(ody.getCstate().equals("漏油")){
					 jo1.put("value",  "-"+dc.format(ody.getOil()));
					 jo1.put("symbol", "droplet");
				 }else{
					 jo1.put("value",  dc.format(ody.getOil())); 
				 }
				   
				   jo1.put("xAxis",  ody.getRecvtime().toString().substring(5));
				   jo1.put("yAxis", dcf.format(ody.getTotaldistance()));
                   ja1.add(jo1);
			  }
			
			try {
				jos.put("addList", ja1);
				jos.put("dodList", ja);	
				jos.put("pageAllCount",odListf == null ? 0 : odListf.size());
				jos.put("maxave",maxave);
				jos.put("alldistance",alldistance);
				jos.put("oil", oil);
				jos.put("boil", boil);
				jos.put("addoil",addoil);
				jos.put("leakoil",leakoil);
				jos.put("allinfo",allinfo);
				jos.put("allinfoUS",allinfoUS);

			} catch (Exception e) {
				e.printStackTrace();
			}			
		}else{			
				jos.put("addList",ja1);
				jos.put("dodList", ja);
				jos.put("pageAllCount",odListf == null ? 0 : odListf.size());
				jos.put("maxave",0);
				jos.put("alldistance",0);
				jos.put("oil", 0);
				jos.put("boil", 0);
				jos.put("addoil",0);
				jos.put("leakoil",0);
				jos.put("allinfo",0);
		    }

		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    
		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
	}catch(Exception e){
		e.printStackTrace();
	}
	}
	
	/**
	 * Temperature report for one vehicle over at most 7 days. It also marks door and refrigeration
	 * events, stores the rows in the session as tempData and writes them newest-first.
	 */
	public void temp() {
		System.out.println(duration);
		if(pageIndex==null){
			pageIndex=1;
		}
		HttpServletResponse response = ServletActionContext.getResponse();
		
		
		loginUser loginUser=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		// Number of comma-separated parts, used to reject multi-vehicle requests when tag is 1.
		int howcar=carids.split(",").length;	
		SimpleDateFormat sdfC=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try{		
			String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,605100,温度报表,0,"+loginUser.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
				
				Date d1=sdfC.parse(btime);
				Date d2=sdfC.parse(etime);		
				// More than 7 calendar days between btime and etime is refused with an error
				// message and flag false.
				if(this.daysBetween(d1, d2)>7){
					JSONObject jos = new JSONObject();	
					    jos.put("errData", "所选日期不能超过7天");
					    jos.put("flag",  false);
						response.setContentType("text/json");
					    response.setCharacterEncoding("UTF-8");
						response.getWriter().println(jos.toString());
						return;
				}	
				
			    if(howcar>1&&tag==1){
			    	JSONObject jos = new JSONObject();	
					    jos.put("errData", "最多选择一个车");	
					    jos.put("flag",  false);	
					    response.setContentType("text/json");
					    response.setCharacterEncoding("UTF-8");
					    response.getWriter().println(jos.toString());
					    return;
				    }
			    
			}catch(Exception e){
				
			}
	
		List<gpsBean> odList = new ArrayList<gpsBean>();
		List<gpsBean> odListf=new ArrayList<gpsBean>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int vcid=0;
		try{
		if(carids!=null){	
		    String str[]=carids.split(",");
		    if(str.length>1){
				for(int i=0; i < str.length; i++){					
					if(str[i].length()>=7){
							if(str[i].indexOf("(")!=-1){
								vcid=Integer.parseInt(str[i].substring(1, 8));
								break;
							}else if(str[i].indexOf(")")!=-1){		
								vcid=Integer.parseInt(str[i].substring(0, 7));
								break;
							}else{
								vcid=Integer.parseInt(str[i]);							
								break;
							}
					  }
				}	
		     }else{
		    	vcid=Integer.parseInt(carids.replace("(", "").replace(")", ""));
		     }
		}
		
	}catch(Exception e){
		e.printStackTrace();
	}
		int tph=0;
		int tpl=0;
		try{
			tph=Integer.parseInt(temph);
			tpl=Integer.parseInt(templ);		
			
		}catch(Exception e1){
			// If either bound fails to parse, both defaults apply, even for a bound that did
			// parse.
			tph=-50;
			tpl=100;
		}		
	

		try {
				if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				int i=0;
				
		    	if(i==0){
					etimenew=btime;
				}
				// Unlike the oil loops, this loop uses <=, and the cursor moves by getDate after
				// each read. For days D to D+2 it reads D from btime, D+1 whole, then D+2 from
				// 00:00:00 to etime and breaks.
				while(sdf.parse(etimenew).getTime()<=sdf.parse(etime).getTime()){
					    odList = new ArrayList<gpsBean>();	
					    String dataBaseName="gserver_";
					    String tableName="gps_";
					    String btableName="";
						if(i==0){
							try {
								Date dt=sdf.parse(btime);
								btableName=sdf.format(dt).toString().replaceAll("-", "");
							} catch (ParseException e) {
							    e.printStackTrace();
							}
							dataBaseName=dataBaseName + btableName.substring(0, 6);
							tableName=tableName + btableName;	
							Date dt=sdf.parse(btime);
							String endtime=sdf.format(dt).toString()+" 23:59:59";
				
							odList = dvhcSer.getTempByVid(vcid, btime, endtime, dataBaseName, tableName,tph ,tpl,otype,duration);
							
							odListf.addAll(odList);
							etimenew=getDate(1);
						}else{
							 if(sdf.format(sdf.parse(etimenew)).toString().equals(sdf.format(sdf.parse(etime)).toString())){
								try {
										Date dt=sdf.parse(etime);
										btableName=sdf.format(dt).toString().replaceAll("-", "");
								        } catch (ParseException e) {
								            e.printStackTrace();
								        }
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										Date dt=sdf.parse(etime);
										String begintime=sdf.format(dt).toString()+" 00:00:00";
										odList = dvhcSer.getTempByVid(vcid, begintime, etime, dataBaseName, tableName,tph ,tpl,otype,duration);
										odListf.addAll(odList);
										break;
									}else{
										btableName=etimenew.substring(0, 10).replaceAll("-", "");
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										odList = dvhcSer.getTempByVidAllDay(vcid, dataBaseName, tableName,tph ,tpl);
										odListf.addAll(odList);
										etimenew=getDate(1);
									}
					    }		
					    i++;
			    }
				}else{
				String dataBaseName="gserver_";
				String tableName="gps_";
				String btableName="";
				
				try {
					Date dt=sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName=dataBaseName + btableName.substring(0, 6);
				tableName=tableName + btableName;
				
				odListf = dvhcSer.getTempByVid(vcid, btime, etime, dataBaseName, tableName,tph ,tpl,otype,duration);
			}		
			} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		
		HttpServletRequest req = ServletActionContext.getRequest();
		HttpSession session = req.getSession();
		// The session attribute holds this list object, so the rebasing and reversing below act on
		// the same list.
		session.setAttribute("tempData", odListf);	
		if(odListf!=null&&odListf.size()!=0){		
		float btotaldistance =odListf.get(0).getTotaldistance();
		gpsBean od =null;	    
		for(int i=0;i<odListf.size();i++){
			  od=odListf.get(i);
			  // Only rows with a positive fuel value are rebased against the first row's total;
			  // the others keep their raw distance.
			  if(!(od.getOil()<=0)){			  
			  if(i==0){
				  od.setTotaldistance(0);
			  }else{
			      od.setTotaldistance(od.getTotaldistance()-btotaldistance);
			      }
			  }
		}
		
		SimpleDateFormat sd=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	 
		    JSONObject jos = new JSONObject();
	        JSONArray ja = new JSONArray();
	        DecimalFormat dcf = new DecimalFormat("##0.00");
	        float values=0;
	        // values is the highest temp reading, at least 0; door and refrigeration markers are
	        // drawn 30 and 45 above it.
	        for(int i=0;i<odListf.size();i++){
	        	if(odListf.get(i).getTemp()>values){
	        		values= odListf.get(i).getTemp();
	        	}
	        }        
	        
	        float sumTemp=0,sumTemp1=0,sumTemp2=0;
	        String avgtemp=null,avgtemp1=null,avgtemp2=null;
	        // Reversed so the output runs from the last row returned to the first.
	        Collections.reverse(odListf);
	        
	        for(int i = 0; i < odListf.size(); i++){
	    		
	    		float avgTemp=0,avgTemp1=0,avgTemp2=0;	    		    			

				od = odListf.get(i);
				JSONObject jo = new JSONObject();
				try {
					
					
					String ct=od.getRecvtime();						
					java.util.Date dt=sd.parse(ct);
					jo.put("vname", od.getVname());
					jo.put("recvtime",sd.format(dt));	
					jo.put("totaldistance", dcf.format(od.getTotaldistance()));					
					
					jo.put("lng", String.format("%.6f", od.getLng()));
					jo.put("lat", String.format("%.6f", od.getLat()));
					// A door marker is placed on rows whose state shows the door open, and on the
					// row after the first open row of a run. Its value sits above the highest
					// temperature.
					if(od.getCstate().indexOf("车门打开")!=-1){
						jo.put("opendoor", values+30);
					}else if(i==1){
						if(odListf.get(i-1).getCstate().indexOf("车门打开")!=-1){
							jo.put("opendoor", values+30);
						}else{
							jo.put("opendoor", "-");
						}
					}else if(i>1){
						if(odListf.get(i-1).getCstate().indexOf("车门打开")!=-1&&odListf.get(i-2).getCstate().indexOf("车门打开")==-1){
							jo.put("opendoor", values+30);
						}else{
							jo.put("opendoor", "-");
						}
					}else{
						jo.put("opendoor", "-");
					}
					
					// Refrigeration markers follow the same rule with "制冷机开", 45 above the highest
					// temperature.
					if(od.getCstate().indexOf("制冷机开")!=-1){
						jo.put("zlj", values+45);
					}else if(i==1){
						if(odListf.get(i-1).getCstate().indexOf("制冷机开")!=-1){
							jo.put("zlj", values+45);
						}else{
							jo.put("zlj", "-");
						}
					}else if(i>1){
						if(odListf.get(i-1).getCstate().indexOf("制冷机开")!=-1&&odListf.get(i-2).getCstate().indexOf("制冷机开")==-1){
							jo.put("zlj", values+45);
						}else{
							jo.put("zlj", "-");
						}
					}else{
						jo.put("zlj", "-");
					}
					
					
					jo.put("ave", dcf.format(od.getAve()));
					jo.put("oil", dcf.format(od.getOil()));
					// Readings of ±127 (±127.5 or ±128 for the other probes) are shown as "-" and
					// left out of the sums.
					if(Math.abs(od.getTemp())==127){
						jo.put("temp", "-");
					}else{						
						sumTemp=sumTemp+od.getTemp();
						avgTemp=od.getTemp();
						jo.put("temp", String.format("%.1f",od.getTemp()));
					}
					if(Math.abs(od.getTemp1())==127||Math.abs(od.getTemp1())==127.5||Math.abs(od.getTemp1())==128){
						jo.put("temp1", "-");						
					}else{						
						sumTemp1=sumTemp1+od.getTemp1();
						avgTemp1=od.getTemp1();
						jo.put("temp1", String.format("%.1f",od.getTemp1()));
					}
					if(Math.abs(od.getTemp2())==127||Math.abs(od.getTemp2())==127.5||Math.abs(od.getTemp2())==128){
						jo.put("temp2", "-");
					}else{
						sumTemp2=sumTemp2+od.getTemp2();
						avgTemp2=od.getTemp2();
						jo.put("temp2", String.format("%.1f",od.getTemp2()));
					}					
					if(Math.abs(od.getTemp3())==127||Math.abs(od.getTemp3())==127.5||Math.abs(od.getTemp3())==128){
						jo.put("temp3", "-");
					}else{
						jo.put("temp3", String.format("%.1f",od.getTemp3()));
					}					
					if(Math.abs(od.getTemp4())==127||Math.abs(od.getTemp4())==127.5||Math.abs(od.getTemp4())==128){
						jo.put("temp4", "-");
					}else{
						jo.put("temp4", String.format("%.1f",od.getTemp4()));
					}
					
					
					// Mean of the three current probes, with 0 for any excluded one: 4.0,
					// excluded, 2.0 give "2.0".
					String avg=String.format("%.1f", (avgTemp+avgTemp1+avgTemp2)/3);
				    // Period averages divide by every row, excluded ones included. They are
				    // recomputed each pass, and the values from the last row are the ones sent.
				    avgtemp=String.format("%.1f", sumTemp/odListf.size());
				    avgtemp1=String.format("%.1f", sumTemp1/odListf.size());
				    avgtemp2=String.format("%.1f", sumTemp2/odListf.size());
				    jo.put("avgTemp",avg);
					jo.put("cstate",od.getCstate().replace(" ", ""));
					jo.put("posinfo", od.getPosinfo().replace(" ", ""));
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}
	        jos.put("avgtemp", avgtemp);	       
	        jos.put("avgtemp1", avgtemp1);
	        jos.put("avgtemp2", avgtemp2);
	        jos.put("odList", ja);
	        jos.put("flag",  true);
		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
	}else{
		JSONObject jos = new JSONObject();	    
	    jos.put("odList", "");
	    jos.put("flag",  false);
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
	 * Moves the etimenew cursor to 23:59:59 of the next day and returns it; the day-walking loops
	 * rely on this side effect. The tag argument does not affect the result.
	 */
	public String getDate(int tag) {
		Calendar eCalendar = Calendar.getInstance();
		
		java.util.Date date = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");				
		
		if(etimenew==null&&""==etimenew){
			etimenew=btime;
		}
		try {
			// etimenew must be a full yyyy-MM-dd HH:mm:ss text. If it does not parse, date keeps
			// the current time, so the cursor jumps to tomorrow.
			date = sdf.parse(etimenew);
		} catch (ParseException e) {			
			e.printStackTrace();
		}
		
		// A cursor at 08:00:00 on day D becomes 23:59:59 on day D+1.
		eCalendar.setTime(date);
		eCalendar.add(Calendar.DATE, 1);
		eCalendar.set(Calendar.HOUR_OF_DAY, 23);
		eCalendar.set(Calendar.MINUTE, 59);
		eCalendar.set(Calendar.SECOND, 59);
		etimenew=sdf.format(eCalendar.getTime()).toString();		
		
		return etimenew;
	}
	
	
	//违法行驶
	public void feifa() {
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		if(u == null|| u.getId() == 0) {
		} else {
			List<VhcAlarm> daList = new ArrayList<VhcAlarm>();
			VhcAlarm va=null;
			daList = dvhcSer.getfeifa(carids, btime, etime);
			// feifaList is an array when rows exist and the empty string otherwise.
			pageAllCount = daList.size();	
			
			if(daList.size()>0){
				JSONObject jo = new JSONObject();
				JSONArray ja = new JSONArray();
	            for(int i = 0; i < daList.size(); i++) {
	            	va=new VhcAlarm();
	            	va = daList.get(i);
	            	
	            	JSONObject jo1 = new JSONObject();				
					jo1.put("vid", va.getId());
					jo1.put("vname", va.getVname().trim());
					jo1.put("acccount", va.getAcccount());
					ja.add(jo1);
			}
	            
	            jo.put("flag", true);
	            jo.put("feifaList", ja);
				
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				
				try {
					response.getWriter().println(jo.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}	            
			}else{
				JSONObject jo= new JSONObject();
				jo.put("feifaList", "");
				
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				
				try {
					response.getWriter().println(jo.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}				
			}			
			}
	}
	
	//详细非法点
	public void dfeifa() {
		
		HttpServletRequest req = ServletActionContext.getRequest();
		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
		String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,603800,非法行驶,0,"+loginUser.getServerId()+"#";
		UdpClientUtil.sendMsg(tjmsg);
		
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<DetailAlarm> msList = new MySortList<DetailAlarm>();
		DetailAlarm da = null;
		List<DetailAlarm> daList = dvhcSer.getdfeifa(tids, btime, etime);
		List<DetailAlarm> odaList = new ArrayList<DetailAlarm>();
		
		    if(!"normal".equals(mysort)){	
				String objName = mysort.substring(0,mysort.length()-1);
				int aa= Integer.valueOf(mysort.substring(mysort.length()-1));
				Boolean isTrue = false;
				if(aa==0){
					isTrue=true;
				} else if(aa==1){
					isTrue=false;
				}
				
				msList.sortByMethod(daList, objName, isTrue);			 
			}
			
			int count=0;
			if(!"normal".equals(vname)){
				for(DetailAlarm detailAlarm: daList){						
					count++;
					if(detailAlarm.getVname().trim().equals(vname.trim())){
						break;
					}
				}
				
				// Ceiling of count/10: a match at position 11 opens page 2.
				int index = count % 10 == 0 ? count / 10 : Integer
						.valueOf(count / 10).intValue() + 1;
				
				pageIndex=index;
			}
		
		if(1 == pageIndex.intValue()) { //第一次访问
			if(daList.size() <= 10) {
				for(DetailAlarm da1 : daList) {
					if(da1 != null) {
						odaList.add(da1);
					}
				}
			} else {
				for(int i = 0; i < 10; i++) {
					da = daList.get(i);
					if(da!=null){						
						odaList.add(da);
					}
				}
			}
		} else {
			if(daList.size() <= 10) {
				System.out.println("第N次访问，数据小于10");
				int beginCount = (pageIndex - 1) * 10;
				int endCount = daList.size();
				for(int i = beginCount; i < endCount; i++) {
					da = daList.get(i);
					if(da!=null){						
						odaList.add(da);
					}
				}
			} else {
				int beginCount = (pageIndex - 1) * 10;
				int endCount = beginCount + 10;
				if(endCount > daList.size()) {
					endCount = daList.size();
				}
				for(int i = beginCount; i < endCount; i++) {
					da = daList.get(i);
					if(da!=null){						
						odaList.add(da);
					}
				}
			}
		}
		if(odaList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();			
			DecimalFormat dcf = new DecimalFormat("##0.00");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
			for(int i = 0; i < odaList.size(); i++) {				
				da = odaList.get(i);
				JSONObject jo = new JSONObject();
				
				try {
					jo.put("vid", da.getVehicleID());
					
					String ct=da.getRecvtime();
					
					java.util.Date dt=sdf.parse(ct);
					jo.put("recvtime",sdf.format(dt).toString());					
					jo.put("driver",da.getDriver());					
					jo.put("veo", dcf.format(da.getVeo()));					
					// av holds two values joined by "_": part 0 is sent as av and part 1 as both
					// gname and groupName. A value without "_" throws, and the record is sent
					// partly filled.
					jo.put("av", da.getAv()==null?"0":da.getAv().trim().split("_")[0]);	
					jo.put("gname", da.getAv()==null?"":da.getAv().trim().split("_")[1]);	
					jo.put("groupName", da.getAv()==null?"":da.getAv().trim().split("_")[1]);	
					jo.put("vname", da.getVname());							
					jo.put("cstate",da.getCstate().replace(" ", ""));
					jo.put("posinfo", da.getPosinfo().replace(" ", ""));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}
			
			jos.put("dfeifaList", ja);
			// Count of all records, not of the page.
			jos.put("pageAllCount", daList.size());	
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
	
	//超速报表
	public void overspeedDis(){
		HttpServletRequest req = ServletActionContext.getRequest();
		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
		String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,604200,超速报表,0,"+loginUser.getServerId()+"#";
		UdpClientUtil.sendMsg(tjmsg);
		
		HttpServletResponse response = ServletActionContext.getResponse();
		int durationTime=0;
		
		// Not guarded: a duration that is not an integer throws out of the action before any
		// response is written.
		durationTime=Integer.parseInt(duration);
		
		System.out.println(durationTime);
		
		List<NewOverSpeedone> vfList =dvhcSer.getoverspeedDis(carids, btime, etime, sp, durationTime);
		NewOverSpeedone vf =null;
		JSONObject jos = new JSONObject();	
		JSONArray ja = new JSONArray();
		
		if(vfList!=null){
			for(int i=0;i<vfList.size();i++){
				vf=vfList.get(i);
				
				JSONObject jo=new JSONObject();
				
				jo.put("vid", vf.getVid());
				jo.put("vhcCode", vf.getVhcCode().trim());
				jo.put("groupName", vf.getGroupName().trim());
				jo.put("driverName", vf.getDriverName().trim());
				jo.put("overDistance", String.format("%.1f", vf.getOverDistance()));
				jo.put("alarmCount", vf.getAlarmCount());
				// Overspeed time arrives in seconds and is formatted by getHMSBySecond.
				jo.put("overTime", StaticHelper.getHMSBySecond( vf.getOverTime()));
				jo.put("maxVeo", String.format("%.1f", vf.getMaxVeo()));
				jo.put("minVeo", String.format("%.1f", vf.getMinVeo()));
				jo.put("veolimit", vf.getParam2()==null?"":vf.getParam2());
				jo.put("remark", vf.getParam()==null?"":vf.getParam().trim());
				jo.put("avVeo", String.format("%.1f", vf.getAvVeo()));
				
				ja.add(jo);
			}
			
			jos.put("vfList", ja);
		}else{
			jos.put("vfList", ja);
		}
		
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
				
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {		
			e.printStackTrace();
	    }				
		
	}
	
	//详细超速报表(单击)
	public void overspeed() {
		HttpServletResponse response = ServletActionContext.getResponse();
		overspeed os = null;
		int durationTime=0;
		
		try{
			// A duration that does not parse leaves 0, meaning no minimum duration.
			durationTime=Integer.parseInt(duration);
		}catch(Exception esdf){
			
		}
		
		List<overspeed> osList = dvhcSer.getoverspeed(tids, btime, etime, sp,durationTime);
		List<vnameFloat> vfList = dvhcSer.getHigh_veo(tids);
		List<AccForm> cList = dvhcSer.getTimesCount(tids, btime, etime, sp,durationTime);
		AccForm af = null;
		int n=0;
		String carname="";
		if(osList != null && osList.size()>0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();			
			DecimalFormat dcf = new DecimalFormat("##0.00");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for(int i = 0; i < osList.size(); i++) {
				os = osList.get(i);
				// n restarts at 1 whenever the trimmed vehicle name changes, so it numbers each
				// vehicle's records in order, assuming they come back grouped.
				if(!carname.equals(os.getVname().trim())){
					n=0;
					n++;
					carname=os.getVname().trim();
				}else{
					n++;
				}
				
				String str="";
			   // Seconds become "分" plus "秒" text: 125 gives "2分5秒", 120 gives "2分", 45 gives
			   // "45秒".
			   if(os.getMinutes() >= 60) {
					try {
						if(os.getMinutes() % 60 == 0) {
							str =(os.getMinutes() / 60) + "分";
						} else {
							str =(os.getMinutes() / 60)+ "分"+ (os.getMinutes() % 60) + "秒";
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					str = os.getMinutes() + "秒";
				}

				JSONObject jo = new JSONObject();
				
				try {
					jo.put("vname",os.getVname());
					jo.put("groupName",os.getGroupName());				
					jo.put("btime", sdf.format(sdf.parse(os.getBtime())));
					jo.put("etime", sdf.format(sdf.parse(os.getEtime())));					
					jo.put("minutes", str);
					jo.put("distance", dcf.format(os.getDistance()));
					jo.put("maxoversp", dcf.format(os.getMaxoversp()));
					jo.put("minoversp", dcf.format(os.getMinoversp()));
					jo.put("veolimited", os.getVeolimited());	
					jo.put("roadlevel",os.getRoadlevel());
					jo.put("av_sp",dcf.format(os.getAv_sp()));
					jo.put("posinfo", os.getPosinfo().replace(" ", ""));
          
					// cishu shows this record's number over the vehicle's total count: the third
					// of 7 gives "3/7".
					for(int j = 0; j < cList.size(); j++) {
						af = cList.get(j);
						if(os.getVname().trim().equals(af.getVhccode().trim())) {
							jo.put("cishu", n+"/"+af.getAcccount());
						}
					}
					
					int j=0;
					for(vnameFloat vf:vfList){
						if(os.getVname().trim().equals(vf.getVname().trim())){
			                  j++;
							  jo.put("sp", vf.getObj());
					     }
				    }
					
					// A vehicle missing from getHigh_veo gets sp 0.
					if(j==0){
						jo.put("sp",0);
					}					
					
				} catch (Exception e) {				
					e.printStackTrace();
				}
				ja.add(jo);
			}
			
			jos.put("dosList", ja);
			jos.put("pageAllCount", osList.size());	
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
	 * Detailed overspeed records with the ratio of the highest speed to the speed limit. Nothing
	 * is written when there are no records.
	 */
	public void newOverSpeed(){
		int durationTime=0;
		float overspRatio=0.0f;
		
		try{
			durationTime=Integer.parseInt(duration);
		}catch(Exception esdf){
			
		}
		
		if(sp==null){
			sp=0;
		}
		
		HttpServletResponse response = ServletActionContext.getResponse();
		
		List<NewOverSpeedtwo> list=dvhcSer.getNewOverspeed(tids, btime, etime, sp, durationTime);
		NewOverSpeedtwo op=null;
		if(list!=null&&list.size()>0){
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for(int i=0;i<list.size();i++){
				JSONObject jo=new JSONObject();
				op=list.get(i);
				
				jo.put("vid", op.getVid());
				jo.put("vhcCode", op.getVname().trim());
				jo.put("veolimited", op.getVeolimited());
				jo.put("roadlevel", op.getRoadlevel());
				// Dashes are removed from the timestamps, turning yyyy-MM-dd into yyyyMMdd
				// followed by the time.
				jo.put("btime", op.getBtime().replaceAll("-", ""));
				jo.put("etime", op.getEtime().replaceAll("-", ""));
				jo.put("minutes", StaticHelper.getHMSBySecond(op.getMinutes()));
				jo.put("distance", String.format("%.1f", op.getDistance()));
				jo.put("maxoversp", String.format("%.1f", op.getMaxoversp()));
				jo.put("posinfo", op.getPosinfo().replace(" ", ""));
				if(op.getVeolimited()==0){
					overspRatio=0;
				}else{
					// A maximum of 96 with a limit of 80 gives "120.0"; a limit of 0 gives 0
					// rather than dividing.
					overspRatio=op.getMaxoversp()/op.getVeolimited()*100;
				}
				jo.put("overspRatio", String.format("%.1f", overspRatio));
				
				ja.add(jo);
			}
			
			jos.put("dosList", ja);
			
			response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    
		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
		}
	}
	
	//超速报警
	public void overspeedAlarmCount(){
		
		HttpServletRequest req = ServletActionContext.getRequest();
		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
		String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,603300,超速报警,0,"+loginUser.getServerId()+"#";
		UdpClientUtil.sendMsg(tjmsg);
		
		HttpServletResponse response = ServletActionContext.getResponse();
		flag=true;
		List<AccForm> afList = new ArrayList<AccForm>();
		afList = dvhcSer.getoverspeedCount(carids, btime, etime,cstate,dsjg);	
		
		int count=0;
		int sum=0;
		if(afList!=null&&afList.size()>0){	
			// sum is the number of vehicle rows and count the total alarms: rows with 3 and 4
			// alarms give 2 and 7.
			sum=afList.size();
			for(AccForm da:afList){
				count=count+da.getAcccount();
			}
		}
		
		String msg="";
		if(dsjg.equals("en-US")){
			msg=" vehicle fleet: "+sum+"  The total number of alarm: "+count;
		}else{
			msg="车辆总数: "+sum+"辆  报警总数: "+count+"次";
		}	
		AccForm af = null;
		if(afList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();			
			for(int i = 0; i < afList.size(); i++) {
				af = new AccForm();
				af = afList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("obj", af.getAcccount());
				jo.put("vname", af.getVhccode().trim());
				jo.put("vid", af.getId());				
				ja.add(jo);
		}			
			jos.put("afList", ja);
			jos.put("msg", msg);
			jos.put("count",count);
			
		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
		} 	
	}
	
	//详细超速报警(单击)
	public void overspeedAlarm(){
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<OverSpeedAlarm> msList = new MySortList<OverSpeedAlarm>();
		OverSpeedAlarm osa = null;
		String colorCp="";
		
		List<OverSpeedAlarm> osaList = dvhcSer.getoverspeedAlarm(tids, btime, etime, cstate, dsjg);
		List<OverSpeedAlarm> odvList = new ArrayList<OverSpeedAlarm>();
		
		    if(!"normal".equals(mysort)){	
				String objName = mysort.substring(0,mysort.length()-1);
				int aa= Integer.valueOf(mysort.substring(mysort.length()-1));
				Boolean isTrue = false;
				if(aa==0){
					isTrue=true;
				} else if(aa==1){
					isTrue=false;
				}
				
				msList.sortByMethod(osaList, objName, isTrue);			 
			}
				
			
			int count=0;
			if(!"normal".equals(vname)){
				for(OverSpeedAlarm detailAlarm: osaList){						
					count++;
					if(detailAlarm.getVname().trim().equals(vname.trim())){
						break;
					}
				}
				
				int index = count % 10 == 0 ? count / 10 : Integer
						.valueOf(count / 10).intValue() + 1;
				
				pageIndex=index;
			}
		
		
		
		if(1 == pageIndex.intValue()) { //第一次访问
			if(osaList.size() <= 10) {
				for(OverSpeedAlarm osa1 : osaList) {
					if(osa1 != null) {
						odvList.add(osa1);
					}
				}
			} else {
				for(int i = 0; i < 10; i++) {
					osa = osaList.get(i);
					if(osa!=null){						
						odvList.add(osa);
					}
				}
			}
		} else {
			if(osaList.size() <= 10) {
				int beginCount = (pageIndex - 1) * 10;
				int endCount = osaList.size();
				for(int i = beginCount; i < endCount; i++) {
					osa = osaList.get(i);
					if(osa!=null){						
						odvList.add(osa);
					}
				}
			} else {
				int beginCount = (pageIndex - 1) * 10;
				int endCount = beginCount + 10;
				if(endCount > osaList.size()) {
					endCount = osaList.size();
				}
				for(int i = beginCount; i < endCount; i++) {
					osa = osaList.get(i);
					if(osa!=null){						
						odvList.add(osa);
					}
				}
			}
		}
		if(odvList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			
			for(int i = 0; i < odvList.size(); i++) {
				osa = odvList.get(i); 
				JSONObject jo = new JSONObject();	
								
				try {					
				     jo.put("vname",osa.getVname().trim());
				     jo.put("groupName",osa.getGroupName());
				     jo.put("driver", osa.getDriver());
				     jo.put("phoneNum", osa.getPhoneNum());
								     
				     java.util.Date dt=sdf.parse(osa.getRecvtime());
					 jo.put("recvtime",sdf.format(dt));					
					 jo.put("veo", String.format("%.0f",osa.getVeo()));	
					 int direct=osa.getDirect();
					 jo.put("direct", getdirect(direct));				
					 
					 String av="";
					 // A value of 0 means invalid; any other value is shown as valid.
					 if(osa.getAv()==0){
						 av="无效";
					 }else{
						 av="有效";
					 }
					 
					 jo.put("av", av);	
					 jo.put("veolimit",osa.getVeolimit());	
					 jo.put("cstate",osa.getCstate().replace(" ", ""));
					 jo.put("remark", osa.getRemark()==null?"":osa.getRemark().trim());					
					 jo.put("posinfo", osa.getPosinfo().replace(" ", ""));
					 jo.put("lng", String.format("%.5f", osa.getLng()));
				     jo.put("lat", String.format("%.5f", osa.getLat()));
				     
				     // The type is shown only when it contains one of the five listed category
				     // words; otherwise "-".
				     if(osa.getType().indexOf("货车")<0&&osa.getType().indexOf("客运")<0&&osa.getType().indexOf("危险")<0&&osa.getType().indexOf("客车")<0&&osa.getType().indexOf("重型载货")<0){
				    	 jo.put("ctype", "-");
				     }else{
				    	 jo.put("ctype", osa.getType()==null?"":osa.getType().trim());					
				     }			
					 
					 // Plate colour codes "0", "1" and "2" map to blue, yellow and black; anything
					 // else is shown as white.
					 if(osa.getCol().equals("0")){
							colorCp="蓝色";	
					 }else if(osa.getCol().equals("1")){
							colorCp="黄色";
					 }else if(osa.getCol().equals("2")){
							colorCp="黑色";
					 }else{
							colorCp="白色";
					 }
					 
					 jo.put("color", colorCp);
					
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
	
	//获取方向
	public String getdirect(int d){
		
		if((d>=0&&d<=5)||(d>=355&&d<=360)){
			return "正北";
		}else if(d>5&&d<85){
			return "东北";
		}else if(d>=85&&d<=95){
			return "正东";
		}else if(d>95&&d<175){
			return "东南";
		}else if(d>=175&&d<=185){
			return "正南";			
		}else if(d>185&&d<265){
			return "西南";
		}else if(d>=265&&d<=275){
			return "正西";
		}else if(d>275&&d<355){
			return "西北";
		}

		   return "";
  }
				
	//单车详细位置汇报
	public void position() {		
		if(flag==null){
			flag=false;
		}
		
		HttpServletRequest req = ServletActionContext.getRequest();
		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
		String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,604300,位置报表,0,"+loginUser.getServerId()+"#";
		UdpClientUtil.sendMsg(tjmsg);
		
		HttpServletResponse response = ServletActionContext.getResponse();
		PositionForm pf = null;
		List<PositionForm> odList = new ArrayList<PositionForm>();
		List<PositionForm> odListf=new ArrayList<PositionForm>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int vcid=0;		
		
		String str[]=carids.split(",");
		if(str.length>1){
			// The search starts at the third part, so a list with only two ids leaves vcid at 0.
			for(int i=2; i < str.length; i++){			
			if(str[i].length()>=7){
			if(str[i].indexOf("(")!=-1){
				vcid=Integer.parseInt(str[i].substring(1, 8));
				break;
			}else if(str[i].indexOf(")")!=-1){		
				vcid=Integer.parseInt(str[i].substring(0, 7));
				break;
			}else{
				vcid=Integer.parseInt(str[i]);							
				break;
			}
			}
			}
			}else{
				vcid=Integer.parseInt(carids.replace("(", "").replace(")", ""));
			}
		
		try {
				if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				int i=0;
				
		    	if(i==0){
					etimenew=btime;
				}
				// Each pass reads a different day's table but always with the full btime..etime
				// bounds. getDate moves the cursor, and the loop ends once the cursor reaches
				// etime's day.
				while(sdf.parse(etimenew).getTime()<sdf.parse(etime).getTime()){
					    String dataBaseName="gserver_";
					    String tableName="gps_";
					    String btableName="";
						if(i==0){
							try {
								Date dt=sdf.parse(btime);
								btableName=sdf.format(dt).toString().replaceAll("-", "");
							} catch (ParseException e) {
							    e.printStackTrace();
							}
							dataBaseName=dataBaseName + btableName.substring(0, 6);
							tableName=tableName + btableName;	
							Date dt=sdf.parse(btime);
							String endtime=sdf.format(dt).toString()+" 23:59:59";
				
							odListf = dvhcSer.getPositionByVid1(carids, btime, etime, dataBaseName, tableName,times,cstate,flag);
							odList.addAll(odListf);
						}else{
							 if(sdf.parse(etimenew).toString().equals(sdf.parse(etime).toString())){
								try {
										Date dt=sdf.parse(etime);
										btableName=sdf.format(dt).toString().replaceAll("-", "");
								        } catch (ParseException e) {
								            e.printStackTrace();
								        }
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										Date dt=sdf.parse(etime);
										String begintime=sdf.format(dt).toString()+" 00:00:00";
										odListf = dvhcSer.getPositionByVid1(carids, btime, etime, dataBaseName, tableName,times,cstate,flag);
										odList.addAll(odListf);
										System.out.println("asdasdasdasd`");
										break;
									}else{
										btableName=getDate(1).substring(0, 10).replaceAll("-", "");
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										odListf = dvhcSer.getPositionByVid1(carids, btime, etime, dataBaseName, tableName,times,cstate,flag);
										odList.addAll(odListf);
									}
					    }		
					    i++;
			    }
				}else{
				String dataBaseName="gserver_";
				String tableName="gps_";
				String btableName="";
				
				try {
					Date dt=sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName=dataBaseName + btableName.substring(0, 6);
				tableName=tableName + btableName;
				
				odList = dvhcSer.getPositionByVid1(carids, btime, etime, dataBaseName, tableName,times,cstate,flag);
			}		
			} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		if(odList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();		
			DecimalFormat dcf = new DecimalFormat("##0.00");
			SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
			for(int i = 0; i < odList.size(); i++) {				
				pf = new PositionForm();
				pf = odList.get(i);
				JSONObject jo = new JSONObject();
				try {	
					jo.put("recvtime",sdff.format( sdff.parse(pf.getRecvtime())));
					jo.put("veo", pf.getVeo());				
					jo.put("oil", 1);	
					jo.put("totaldistance", dcf.format(pf.getTotaldistance()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}				
			
			jos.put("odList", ja);
			jos.put("flag", true);
			jos.put("pageAllCount", odList.size());	
		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    
		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
	}else{
		JSONObject jos = new JSONObject();	    
	    jos.put("odList", "");
	    jos.put("flag",  false);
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
	 * Latest position of each vehicle in carids up to etime. Days are searched backwards until
	 * every vehicle has a row or btime's day is reached; the list is kept in the session as
	 * weizhiList and written as psList.
	 */
	public void newPosition(){
		String midTime="";
		
		try{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat  sdfHH = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		Date dt1=sdfHH.parse(etime);
		Date dt2=sdf.parse(etime);	
		// An etime of exactly midnight equals its own date at 00:00:00 and is moved back one
		// second to 23:59:59 of the day before.
		if(dt1.getTime()==dt2.getTime()){
			etime=sdfHH.format(new Date(dt2.getTime()-1000));
		}
		midTime=etime;
		HttpServletResponse response = ServletActionContext.getResponse();		
		
		List<PositionForm> allList=new ArrayList<PositionForm>();
		List<PositionForm> odList=null;
		String dataBaseName="";
		String tableName="";
		String btableName="";
		int f=0;
		if(!sdf.format(sdf.parse(btime)).equals(sdf.format(sdf.parse(etime)))){
			boolean flag=true;			
			while(flag){
				try {	
				String midids="";
				String allids="";
				// allids lists the ids already found, so each later day queries only the vehicles
				// still missing.
				for(int i=0;i<allList.size();i++){
					PositionForm p=allList.get(i);
					if(allids.equals("")){
						allids=allids+p.getId();
					}else{
						allids=allids+","+p.getId();
					}
				}

				if(!allids.equals("")){
					// carids must look like "(id,id,...)": the first and last characters are
					// removed, and parts of 5 characters or fewer are skipped.
					String[] str=carids.substring(1, carids.length()-1).split(",");
					for(int i=0;i<str.length;i++){
						if(str[i].length()>5&&(","+allids+",").indexOf(","+str[i]+",")==-1){
							if(midids.equals("")){
								midids=midids+str[i];
							}else{
								midids=midids+","+str[i];
							}
						}
					}
				}

				// The first pass queries all of carids. After that, an empty midids ends the walk,
				// whether every vehicle has been found or nothing was found on the first day.
				if(midids.equals("")){
					if(f==0){
					 midids=carids;
					}else{
					 flag=false;
					 break;
				    }
				}else{				
				    midids="("+midids+")";
				}
				
				try{
					Date dt=sdf.parse(midTime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
				}catch(ParseException e1){
				}

				dataBaseName="gserver_"+btableName.substring(0, 6);
				tableName="gps_"+btableName;		
				f++;
				odList= dvhcSer.getLastPosition(midids, btime,midTime ,dataBaseName, tableName,cstate);
				allList.addAll(odList);
				// Reaching btime's day ends the walk once that day's results are added.
				if(sdf.format(sdf.parse(btime)).equals(sdf.format(sdf.parse(midTime)))){
					flag=false;
				}
				
				// midTime steps back to 23:59:59 of the previous day.
				midTime=sdf.format(new Date(sdf.parse(midTime).getTime()-24*60*60*1000))+" 23:59:59";				
				} catch (Exception e) {					
					e.printStackTrace();
					// The catch applies the same stop test and step back, so a failing day does
					// not stall the loop.
					if(sdf.format(sdf.parse(btime)).equals(sdf.format(sdf.parse(midTime)))){
						flag=false;
					}
					midTime=sdf.format(new Date(sdf.parse(midTime).getTime()-24*60*60*1000))+" 23:59:59";
				}
			}
		}else{			
			
			try{
				Date dt=sdf.parse(etime);
				btableName=sdf.format(dt).toString().replaceAll("-", "");
			}catch(ParseException e){
				e.printStackTrace();
			}
			
			dataBaseName="gserver_"+btableName.substring(0, 6);
			tableName="gps_"+btableName;
			odList= dvhcSer.getLastPosition(carids, btime,etime,dataBaseName, tableName,cstate);			
			allList.addAll(odList);
		}
		
		ServletActionContext.getRequest().getSession().setAttribute("weizhiList", allList);
		
		    if(allList != null) {		    	
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();				
				DecimalFormat dcf = new DecimalFormat("##0.00");
				SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
				PositionForm pf = null;
				
				for(int i = 0; i < allList.size(); i++) {				
					pf = allList.get(i);
					JSONObject jo = new JSONObject();
					try{
						jo.put("id", pf.getId());
						jo.put("vhcCode", pf.getVhccode());
						jo.put("gName", pf.getGname());
						jo.put("driverName", pf.getDriverName()==null?"":pf.getDriverName());						
						jo.put("recvtime",sdff.format( sdff.parse(pf.getRecvtime())));
						jo.put("lng", dcf.format(pf.getLng()));
						jo.put("lat", dcf.format(pf.getLat()));
						jo.put("veo",pf.getVeo());	
						int direct=pf.getDriect();
						jo.put("direct", getdirect(direct));
						String av="";
						 // Visibility "0" is shown as invalid; anything else as valid.
						 if(pf.getVsible().equals("0")){
							 av="无效";
						 }else{
							 av="有效";
						 }
						jo.put("vsible", av);
						jo.put("cstate", pf.getState().replaceAll(" ", ""));
						jo.put("posinfo", pf.getPosinfo().replaceAll(" ", ""));
					}catch(Exception e){
					    e.printStackTrace();
					}
					ja.add(jo);
				}				

				jos.put("psList", ja);
			    response.setContentType("text/json");
			    response.setCharacterEncoding("UTF-8");
			    try {
				   response.getWriter().println(jos.toString());
			    } catch (IOException e) {
				    e.printStackTrace();
			    }
			
	      }
		}catch(Exception e){
				e.printStackTrace();
		}
	}
	
	//单车汇报
	public void dposition() {
		if(flag==null){
			flag=false;
		}
		HttpServletResponse response = ServletActionContext.getResponse();
		PositionForm pf = null;
		DecimalFormat dcf = new DecimalFormat("##0.00");
		List<PositionForm> odList =new ArrayList<PositionForm>();
		List<PositionForm> odListf =new ArrayList<PositionForm>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int vcid = 0;

		if (carids != null) {
			try {
				// Lists of 13 characters or more are split, and the id is taken from the third
				// part onward: "...)" keeps the first 7 characters, otherwise the "(" is removed.
				if (carids.length() >= 13) {
					String str[] = carids.split(",");
					for (int i = 2; i < str.length; i++) {
						if (str[i].length() >= 7) {							
							if (str[i].indexOf(")") != -1) {
								vcid = Integer.parseInt(str[i].substring(0, 7));
								break;
							} else {
								vcid = Integer.parseInt(str[i].replace("(", ""));
								break;
							}
						}
					}
				} else {
					vcid = Integer.parseInt(carids.replace("(", "").replace(")",
							""));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				int i=0;
				
		    	if(i==0){
					etimenew=btime;
				}
				while(sdf.parse(etimenew).getTime()<sdf.parse(etime).getTime()){
					    String dataBaseName="gserver_";
					    String tableName="gps_";
					    String btableName="";
						if(i==0){
							try {
								Date dt=sdf.parse(btime);
								btableName=sdf.format(dt).toString().replace("-", "");
							} catch (ParseException e) {
							    e.printStackTrace();
							}
							dataBaseName=dataBaseName + btableName.substring(0, 6);
							tableName=tableName + btableName;	
							Date dt=sdf.parse(btime);
							String endtime=sdf.format(dt).toString()+" 23:59:59";
				
							odListf = dvhcSer.getPositionByVid1(carids, btime, etime, dataBaseName, tableName,times,cstate,flag);
							odList.addAll(odListf);
						}else{
							 if(sdf.parse(etimenew).toString().equals(sdf.parse(etime).toString())){
								try {
										Date dt=sdf.parse(etime);
										btableName=sdf.format(dt).toString().replace("-", "");
								        } catch (ParseException e) {
								            e.printStackTrace();
								        }
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										Date dt=sdf.parse(etime);
										String begintime=sdf.format(dt).toString()+" 00:00:00";
										odListf = dvhcSer.getPositionByVid1(carids, btime, etime, dataBaseName, tableName,times,cstate,flag);
										odList.addAll(odListf);
										break;
									}else{
										btableName=getDate(1).substring(0, 10).replaceAll("-", "");
										dataBaseName=dataBaseName + btableName.substring(0, 6);
										tableName=tableName + btableName;
										odListf = dvhcSer.getPositionByVid1(carids, btime, etime, dataBaseName, tableName,times,cstate,flag);
										odList.addAll(odListf);
									}
					    }		
					    i++;
			    }
				}else{
				String dataBaseName="gserver_";
				String tableName="gps_";
				String btableName="";
				
				try {
					Date dt=sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName=dataBaseName + btableName.substring(0, 6);
				tableName=tableName + btableName;
				
				odList = dvhcSer.getPositionByVid1(carids, btime, etime, dataBaseName, tableName,times,cstate,flag);
			}		
			} catch (Exception e) {
			e.printStackTrace();
		}
		
		System.out.println(odList.size());
		if(odList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();		
			SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
			for(int i = 0; i < odList.size(); i++) {				
				pf = odList.get(i);
				JSONObject jo = new JSONObject();
				try {	
					
					
					jo.put("id", pf.getId());
					jo.put("vhcCode", pf.getVhccode());
					jo.put("gName", pf.getGname());
					jo.put("driverName", pf.getDriverName()==null?"":pf.getDriverName());						
					
					jo.put("recvtime",sdff.format( sdff.parse(pf.getRecvtime())));
					jo.put("lng",  pf.getLng());
					jo.put("lat",  pf.getLat());
					jo.put("veo",pf.getVeo());	
					int direct=pf.getDriect();
					jo.put("direct", getdirect(direct));
					
					jo.put("totaldistance", dcf.format(pf.getTotaldistance()));
					String av="";
					 if(pf.getVsible().equals("0")){
						 av="无效";
					 }else{
						 av="有效";
					 }
					jo.put("vsible", av);
					jo.put("temp",pf.getTemp());
					jo.put("cstate", pf.getState().replaceAll(" ", ""));
					jo.put("posinfo", pf.getPosinfo().replaceAll(" ", ""));
										
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}			
			
			jos.put("psList", ja);
		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    
		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
	}else{
		JSONObject jos = new JSONObject();	    
	    jos.put("psList", "");
		response.setContentType("text/json");
	    response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	 }
	}
	
	//日油耗
	public void dayOil(){
			HttpServletRequest req = ServletActionContext.getRequest();
			loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
			String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,601500,日行/油耗报表,0,"+loginUser.getServerId()+"#";
			UdpClientUtil.sendMsg(tjmsg);
			
			HttpServletResponse response = ServletActionContext.getResponse();
			MySortList<dayOil> msList = new MySortList<dayOil>();
			List<dayOil> dayOilList=new ArrayList<dayOil>();
			List<dayOil> showDayOil=new ArrayList<dayOil>();
			List<vnameFloat> vfList=new ArrayList<vnameFloat>();
	
	        dayOilList=dvhcSer.getDayOil(carids, btime, etime);
	        vfList=dvhcSer.getdiyveo(carids);
	        // Counted before sorting and paging; this is the total sent as pageAllCount.
	        this.pageAllCount=dayOilList.size();
			
			dayOil df=null;
			
			    if(!"normal".equals(mysort)){	
					String objName = mysort.substring(0,mysort.length()-1);
					int aa= Integer.valueOf(mysort.substring(mysort.length()-1));
					Boolean isTrue = false;
					if(aa==0){
						isTrue=true;
					} else if(aa==1){
						isTrue=false;
					}
					
					msList.sortByMethod(dayOilList, objName, isTrue);			 
				}
		    
		    // 不能获取到油耗才用的
			DecimalFormat dcf=new DecimalFormat("##0.00");
		    if(dayOilList!=null&&dayOilList.size()>0){
		        for(dayOil doil: dayOilList){
		        	if(doil.getOil()!=null){
		        		// A day without a positive fuel value gets distance/100 times the first
		        		// value from getdiyveo: 250 km at 12 gives 30 L. A null fuel value becomes
		        		// 0.
		        		if(doil.getOil()<=0&&doil.getDistance()>=0){
			        		if(vfList!=null&&vfList.size()>0){
			        			doil.setOil(doil.getDistance()/100*vfList.get(0).getObj());			        			
								System.out.println(vfList.get(0).getObj());
			        		}else{
			        			doil.setOil(0f);
			        		}
			        		
							
			        	}
		        	}else{
		        		doil.setOil(0f);
		        	}
		        	
				}
		      }
			    
			    if(1 == pageIndex.intValue()) { //第一次访问
					if(dayOilList.size() <= 10) {
						for(dayOil dailyf : dayOilList) {
							if(dailyf != null) {
								showDayOil.add(dailyf);
							}
						}
					} else {
						for(int i = 0; i < 10; i++) {
							df = dayOilList.get(i);
							if(df!=null){						
								showDayOil.add(df);
							}
						}
					}
				} else {
					if(dayOilList.size() <= 10) {
						int beginCount = (pageIndex - 1) * 10;
						int endCount = dayOilList.size();
						for(int i = beginCount; i < endCount; i++) {
							df = dayOilList.get(i);
							if(df!=null){						
								showDayOil.add(df);
							}
						}
					} else {
						int beginCount = (pageIndex - 1) * 10;
						int endCount = beginCount + 10;
						if(endCount > dayOilList.size()) {
							endCount = dayOilList.size();
						}
						for(int i = beginCount; i < endCount; i++) {
							df = dayOilList.get(i);
							if(df!=null){						
								showDayOil.add(df);
							}
						}
					}
				}
	
			    
			    dayOil pf=null;
			    String vname="";
				Float dis=0.0f, oil = 0.0f;int oscount = 0,tccount=0;
				Float addoil=0.0f,leakoil=0.0f;
				int k=0;
			    // Totals run over every row, not only the page, and k counts runs of equal names
			    // as in oil().
			    for (dayOil doil : dayOilList){
			    	
			    	if(k==0){
			    		vname=doil.getVname();
			    		k++;
			    	}else if(!vname.equals(doil.getVname())){
			    		vname=doil.getVname();
			    		k++;
			    	}
			    	
					dis=dis+doil.getDistance();
					oil=oil+doil.getOil();
					oscount=oscount+doil.getOvercot();
					tccount=tccount+doil.getStopcot();
					addoil=addoil+doil.getAddoil();
					leakoil=leakoil+doil.getLeakoil();					
				}
				
				String msg="车辆总数: "+k+"(辆)  总里程: "+dcf.format(dis)+"(公里)  总油耗: "+dcf.format(oil)+"(升)  超速次数: "+oscount+"(次)"+" 停车超时次数: "+tccount+"(次)  加油量: "+dcf.format(addoil)+"(升)  漏油量: "+dcf.format(leakoil)+"(升)";
				String usmsg="vehicle fleet: "+k+"  Total KM: "+dcf.format(dis)+"(KM)  total fuel: "+dcf.format(oil)+"(L)  number of overspeed times: "+oscount+" timeout times: "+tccount+"  amount of fuel: "+dcf.format(addoil)+"(L)  leak of fuel: "+dcf.format(leakoil)+"(L)";
			    
			    if(showDayOil != null) {
					JSONObject jos = new JSONObject();
					JSONArray ja = new JSONArray();
					
					for(int i = 0; i < showDayOil.size(); i++) {
						pf = new dayOil();
						pf = showDayOil.get(i);
						JSONObject jo = new JSONObject();	
						jo.put("vname", pf.getVname().trim());
	                    jo.put("recvtime", pf.getRecvtime());
	                    // A negative distance is shown by its size.
	                    jo.put("distance", String.format("%.2f", pf.getDistance()<0?-pf.getDistance():pf.getDistance()));
	                    jo.put("oil", String.format("%.2f", pf.getOil()));
	                    jo.put("overcot", pf.getOvercot());
	                    jo.put("stopcot", pf.getStopcot());
	                    jo.put("addoil", dcf.format(pf.getAddoil()));
	                    jo.put("leakoil", dcf.format(pf.getLeakoil()));
	                    
	                    // Litres per 100 km, computed from the distance rounded to two decimals:
	                    // 30 L over 250 km gives "12.00".
	                    if(pf.getOil()>0&&pf.getDistance()>0){
	                    	
	                    	float distance=Float.parseFloat(String.format("%.2f",pf.getDistance()));
	                    	if(distance>0){	                    		
	                    		jo.put("boil", dcf.format((pf.getOil()/distance)*100));
	                    	}else{
	                    		jo.put("boil",0.0);
	                    	}
	                    	
	                    }else{
	                    	jo.put("boil",0.0);
	                    }
						ja.add(jo);
					}
					
					jos.put("doList", ja);
					jos.put("pageAllCount", pageAllCount);
					jos.put("msg", msg);
					jos.put("usmsg", usmsg);
				    response.setContentType("text/json");
				    response.setCharacterEncoding("UTF-8");
				    
				    try {
					   response.getWriter().println(jos.toString());
				    } catch (IOException e) {
					    e.printStackTrace();
				    }
				}else{
					JSONObject jos = new JSONObject();
				    jos.put("psList", "");	    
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
	 * One row per vehicle known to getdiyveo, taken from the daily report or filled with zeros,
	 * then sorted and written whole as drList without paging.
	 */
	public void dayReport (){
		System.out.println(btime+"==="+mysort+"===="+pageIndex);
		
		HttpServletRequest req = ServletActionContext.getRequest();
		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
		String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,607100,日报表,0,"+loginUser.getServerId()+"#";
		UdpClientUtil.sendMsg(tjmsg);
		
		
		MySortList<DayReport> msList = new MySortList<DayReport>();
		HttpServletResponse response = ServletActionContext.getResponse();		
		loginUser u=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");			
		List<DayReport> drList = new ArrayList<DayReport>();
		List<DayReport> drList1 = new ArrayList<DayReport>();		
		List<vnameFloat> vfList = new ArrayList<vnameFloat>();
		if(u == null|| u.getId() == 0) {
		} else {
			flag=true;
			// btime and etime must be plain dates here; the action turns them into full-day bounds
			// on its own fields.
			btime=btime+" 00:00:00";
			etime=etime+" 23:59:59";
			drList1=dvhcSer.getDayReport(carids, btime, etime);
			vfList=dvhcSer.getdiyveo(carids);
		}
		
		
		 // Each vehicle keeps only its first matching report row. Vehicles with no row get a zero
		 // row with an empty group name, so no vehicle is left out.
		 for(vnameFloat vf:vfList){
			  int k=0;
			  for(DayReport dr:drList1){ 
				 if(vf.getVid().toString().trim().equals(String.valueOf(dr.getId()).trim())){
					 drList.add(dr);
					k++;
				    break;
				 }
			 }
			 
			  
			 if(k==0){			
				   DayReport dr=new DayReport();	
				   dr.setAddoil(0f);
				   dr.setCotgas(0f);
				   dr.setDistancecot(0f);
				   dr.setLeakoil(0f);
				   dr.setOvercot(0);	
				   dr.setStopcot(0);
				   dr.setAccdur(0);
				   dr.setId(vf.getVid());
				   dr.setVname(vf.getVname());
				   dr.setGname("");
				   
				   drList.add(dr);
			  }
		 }
		    
		    if(!"normal".equals(mysort)){	
				String objName = mysort.substring(0,mysort.length()-1);
				int aa= Integer.valueOf(mysort.substring(mysort.length()-1));
				Boolean isTrue = false;
				if(aa==0){
					isTrue=true;
				} else if(aa==1){
					isTrue=false;
				}
				
				msList.sortByMethod(drList, objName, isTrue);			 
			}	
	
		
		DayReport pf=null;
		if(drList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();			
			DecimalFormat dcf = new DecimalFormat("##0.00");		
			for(int i = 0; i < drList.size(); i++) {				
				pf = new DayReport();
				pf = drList.get(i);
				JSONObject jo = new JSONObject();	
				 // Missing fuel is estimated as distance/100 times the vehicle's rate, or 10 if
				 // that rate is not positive: 300 km at 0 gives 30 L.
				 if(pf.getCotgas()<=0&&pf.getDistancecot()>0){
					  
					 Float boil=pf.getBgoil();
					 
					 if(boil<=0){
						 boil=10f;
					  }
					 
					 pf.setCotgas(pf.getDistancecot()/100*boil); 
				  }else if(pf.getCotgas().floatValue()==0&&pf.getDistancecot().floatValue()==0){
					  pf.setBgoil(0f);
				  }else if(pf.getCotgas()<0||pf.getDistancecot()<0){
					  pf.setBgoil(0f);
				  }else{
					 // Otherwise the rate is recomputed as fuel per 100 km: 45 L over 300 km gives
					 // 15.
					 Float f=(pf.getCotgas()/pf.getDistancecot())*100;
					 pf.setBgoil(f);
				  }
				
				jo.put("vid", pf.getId());	
				jo.put("vname", pf.getVname().trim());	
				jo.put("gname", pf.getGname().trim());	
				jo.put("cname", pf.getCname()==null?"":pf.getCname());
				jo.put("distancecot", dcf.format(pf.getDistancecot()));
				jo.put("cotgas", dcf.format(pf.getCotgas()));
				jo.put("addoil", dcf.format(pf.getAddoil()<0?0:pf.getAddoil()));
				jo.put("leakoil", dcf.format(pf.getLeakoil()<0?0:pf.getLeakoil()));
				jo.put("overcot", pf.getOvercot());
				jo.put("stopcot", pf.getStopcot());
				jo.put("boil", dcf.format(pf.getBgoil()));	
				// A null ignition duration is shown as 0.
				jo.put("accdur", StaticHelper.getHMS(pf.getAccdur()==null?0:pf.getAccdur()));				
				
				ja.add(jo);
			}
					
			jos.put("drList", ja);
			jos.put("pageAllCount", drList == null ? 0 : drList.size());	
		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    
		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }			
		}else{
			JSONObject jos = new JSONObject();
		    jos.put("psList", "");	    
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
    * Detailed daily rows: the dates become full-day bounds and the service's JSON text is sent as
    * it is.
    */
   public void dayReportMingxi() {
	   	btime=btime+" 00:00:00";
		etime=etime+" 23:59:59";

		String json=dvhcSer.getDayReportMingxi(carids, btime, etime);
		StaticHelper.backJson(json);
	}	
		
	/**
	 * Monthly per-vehicle totals with the same fuel estimate as dayReport, sorted and paged by 10.
	 */
	public void monReport (){
		HttpServletRequest req = ServletActionContext.getRequest();
		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
		String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,607200,月报表,0,"+loginUser.getServerId()+"#";
		UdpClientUtil.sendMsg(tjmsg);
		
		MySortList<MonReport> msList = new MySortList<MonReport>();
		HttpServletResponse response = ServletActionContext.getResponse();		
		loginUser u=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");			
		List<MonReport> drList = new ArrayList<MonReport>();
		
		List<MonReport> drListShow = new ArrayList<MonReport>();
		System.out.println(btime+"==="+etime);
		 drList=dvhcSer.loadMonReport(carids, btime, etime);
		
		if(!"normal".equals(mysort)){	
			String objName = mysort.substring(0,mysort.length()-1);
			int aa= Integer.valueOf(mysort.substring(mysort.length()-1));
			Boolean isTrue = false;
			if(aa==0){
				isTrue=true;
			} else if(aa==1){
				isTrue=false;
			}
			
			msList.sortByMethod(drList, objName, isTrue);
		}
		
		 for(MonReport dr: drList ){
			 // Missing fuel becomes distance/100 times the vehicle's rate, or 10 when that rate is
			 // not positive.
			 if(dr.getCotgas()<=0&&dr.getDistancecot()>0){
				  
				 Float boil=dr.getBgYouHao();
				 
				 if(boil<=0){
					 boil=10f;
				  }
				 
				 dr.setCotgas(dr.getDistancecot()/100*boil); 
			  }else if(dr.getCotgas().floatValue()==0&&dr.getDistancecot().floatValue()==0){
				  dr.setBgYouHao(0f);
			  }else{
				 // Fuel per 100 km from the recorded totals: 60 L over 400 km gives 15.
				 Float f=(dr.getCotgas()/dr.getDistancecot())*100;
				 
				 dr.setBgYouHao(f);
			  }	
		 }	    
		
		 MonReport df=new MonReport();
		if(1 == pageIndex.intValue()) { //第一次访问
			if(drList.size() <= 10) {
				for(MonReport dailyf : drList) {
					if(dailyf != null) {
						drListShow.add(dailyf);
					}
				}
			} else {
				for(int i = 0; i < 10; i++) {
					df = drList.get(i);
					if(df!=null){						
						drListShow.add(df);
					}
				}
			}
		} else {
			if(drList.size() <= 10) {
				int beginCount = (pageIndex - 1) * 10;
				int endCount = drList.size();
				for(int i = beginCount; i < endCount; i++) {
					df = drList.get(i);
					if(df!=null){						
						drListShow.add(df);
					}
				}
			} else {
				int beginCount = (pageIndex - 1) * 10;
				int endCount = beginCount + 10;
				if(endCount > drList.size()) {
					endCount = drList.size();
				}
				for(int i = beginCount; i < endCount; i++) {
					df = drList.get(i);
					if(df!=null){						
						drListShow.add(df);
					}
				}
			}
		}
	    
		MonReport pf=null;
		JSONArray ja = new JSONArray();	
		if(drListShow != null) {
			JSONObject jos = new JSONObject();					
			for(int i = 0; i < drListShow.size(); i++) {				
				pf = new MonReport();
				pf = drListShow.get(i);
				JSONObject jo = new JSONObject();					
				
                  try{
    				    jo.put("vname", pf.getVname().trim());
    				    jo.put("gname", pf.getGname().trim()==null?"":pf.getGname());
    				    jo.put("cname", pf.getCname()==null?"":pf.getCname());
    				    // Negative distances are shown as 0.
    				    jo.put("distancecot", String.format("%.1f", pf.getDistancecot()<0?0:pf.getDistancecot()));
    				    jo.put("cotgas", String.format("%.1f", pf.getCotgas()));
    					jo.put("addoil", String.format("%.1f",pf.getAddoil()));
    					jo.put("leakoil", String.format("%.1f",pf.getLeakoil()));
    					jo.put("overcot", pf.getOvercot());
    					jo.put("stopcot", pf.getStopcot());
    			        jo.put("bgYouHao", String.format("%.1f",pf.getBgYouHao()));	
                  }catch(Exception e){
                	  e.printStackTrace();
                  }	
				ja.add(jo);
		    }
		
			jos.put("drList", ja);
			jos.put("pageAllCount", drList.size());	
		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    
		    try {
			   response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }

	    }else{
             JSONObject jos = new JSONObject();					
			 jos.put("drList", ja);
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
    * Daily distance rows per vehicle for the period, paged by 15 rows times the number of days in
    * the range.
    */
   public void  monDisReport(){
	   HttpServletRequest req = ServletActionContext.getRequest();
 		loginUser loginUser=(loginUser)req.getSession().getAttribute("user");
 		String tjmsg="#EXSTATIC,"+loginUser.getId()+",REPORT,607300,月里程报表,0,"+loginUser.getServerId()+"#";
 		UdpClientUtil.sendMsg(tjmsg);
 		
 		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
 		
 		Map<Integer,Integer> map=new  HashMap<Integer,Integer>();
 		
 		 int days=0;
 		try{
 			 // Whole days between etime and btime plus one: the same day gives 1, a 30-day span
 			 // gives 31. A parse failure leaves 0, which makes every page empty.
 			 days= (int) ((sdf.parse(this.etime).getTime()- sdf.parse(this.btime).getTime())/(24 * 60 * 60 * 1000)+1);  
 		     Date sdatetime=sdf.parse(this.btime);
 			 for(int i=0; i<days; i++){
 				Date date=StaticHelper.addCurrdateDay(sdatetime, i);
 				 Calendar cal = Calendar.getInstance();
 				 cal.setTime(date);
 				 if( date!= null ){
 					// Key year*10000 + month*100 + day, an 8-digit number, set to -1 for each day
 					// in the range.
 					map.put(cal.get(Calendar.YEAR)*10000+(cal.get(Calendar.MONTH)+1)*100+cal.get(Calendar.DATE), -1);
 				 }
 			 }
 		 
 		}catch(Exception e){
 			e.printStackTrace();
 		}	 
 		
		MySortList<MonDisReport> msList = new MySortList<MonDisReport>();
		HttpServletResponse response = ServletActionContext.getResponse();	
		
		List<MonDisReport> drListShow = new ArrayList<MonDisReport>();
		 
		 List<MonDisReport> drList = new ArrayList<MonDisReport>();
		 
		 try{
			  drList=dvhcSer.loadMonDisReport(carids, btime, etime);
		 }catch(Exception e){
			 e.printStackTrace();
		 }
		 
		 if(drList!=null&&drList.size()>0){	

		    MonDisReport df=new MonDisReport();
		    
			if(1 == pageIndex.intValue()) { //第一次访问
				// A page holds 15 rows for each day, so a 31-day range shows 465 rows on each
				// page.
				if(drList.size() <= 15*days) {
					for(MonDisReport dailyf : drList) {
						if(dailyf != null) {
							drListShow.add(dailyf);
						}
					}
				} else {
					for(int i = 0; i < 15*days; i++) {
						df = drList.get(i);
						if(df!=null){						
							drListShow.add(df);
						}
					}
				}
			} else {
				if(drList.size() <= 15*days) {
					int beginCount = (pageIndex - 1) * 15*days;
					int endCount = drList.size();
					for(int i = beginCount; i < endCount; i++) {
						df = drList.get(i);
						if(df!=null){						
							drListShow.add(df);
						}
					}
				} else {
					int beginCount = (pageIndex - 1) * 15*days;
					int endCount = beginCount + 15*days;
					if(endCount > drList.size()) {
						endCount = drList.size();
					}
					for(int i = beginCount; i < endCount; i++) {
						df = drList.get(i);
						if(df!=null){						
							drListShow.add(df);
						}
					}
				}
			}
		    
		    JSONObject jos = new JSONObject();
		    JSONArray ja = new JSONArray();			
			MonDisReport mr=null;
	  		
	  		try{
	  			for(int i=0;i<drListShow.size();i++){
	  			    mr=drListShow.get(i);
	  			    JSONObject jo=new JSONObject();
	  			    
	  			    jo.put("vhcCode", mr.getVhcCode().trim());
	  			    jo.put("groupName", mr.getGroupName()==null?"":mr.getGroupName().trim());
	  			    jo.put("driverName", mr.getDriverName()==null?"":mr.getDriverName().trim());
	  			    
	  			  jo.put("vehicleid", mr.getVehicleid());
	  			  jo.put("days", mr.getDays());
		  		  jo.put("distance", String.format("%.2f",mr.getDistance()));
		  		  // mon joins the createtime value and the day number with no separator.
		  		  jo.put("mon", mr.getCreatetime()+""+mr.getDays());
		  		  ja.add(jo);
	  		 }
	  		}catch(Exception e){
	  			e.printStackTrace();
	  		}
		  		
	  		jos.put("drList", ja);
			jos.put("pageAllCount", drList.size());	
			
		    response.setContentType("text/json");
		    response.setCharacterEncoding("UTF-8");
		    
		    try {
			     response.getWriter().println(jos.toString());
		    } catch (IOException e) {
			    e.printStackTrace();
		    }
		 }else{
			JSONObject jos = new JSONObject();	    
			jos.put("psList", "");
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
    * Trip records between the two points sadd and eadd, sorted and paged by 15, each with its
    * travel and stay times.
    */
   public void tsReport(){
	   	MySortList<TshuForm> msList = new MySortList<TshuForm>();
		List<TshuForm> drList = null;
		List<TshuForm> drListShow = new ArrayList<TshuForm>();
		HttpServletResponse response = ServletActionContext.getResponse();
		drList = dvhcSer.loadTsReport(carids,btime,etime, sadd,eadd,"");
		TshuForm pf = null;
		
		try{
		
			if(drList!=null){	
					if (!"normal".equals(mysort)) {
						String objName = mysort.substring(0, mysort.length() - 1);
						int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
						Boolean isTrue = false;
						if (aa == 0) {
							isTrue = true;
						} else if (aa == 1) {
							isTrue = false;
						}
	
						msList.sortByMethod(drList, objName, isTrue);
					}
					
					TshuForm df = new TshuForm();
					if (1 == pageIndex.intValue()) { 
						if (drList.size() <= 15) { 
							for (TshuForm dailyf : drList) {
								if (dailyf != null) {
									drListShow.add(dailyf);
								}
							}
						} else {
							for (int i = 0; i < 15; i++) {
								df = drList.get(i);
								if (df != null) {
									drListShow.add(df);
								}
							}
						}
					} else { 
						if (drList.size() <= 15) {
							int beginCount = (pageIndex - 1) * 15;
							int endCount = drList.size();
							for (int i = beginCount; i < endCount; i++) {
								df = drList.get(i);
								if (df != null) {
									drListShow.add(df);
								}
							}
						} else {
							int beginCount = (pageIndex - 1) * 15;
							int endCount = beginCount + 15;
							if (endCount > drList.size()) {
								endCount = drList.size();
							}
							for (int i = beginCount; i < endCount; i++) {
								df = drList.get(i);
								if (df != null) {
									drListShow.add(df);
								}
							}
						}
					}
				
				if(drListShow != null||drListShow.size()==0) {
					JSONObject jos = new JSONObject();
					JSONArray ja = new JSONArray();			
					for(int i = 0; i < drListShow.size(); i++) {				
						pf = new TshuForm();
						pf = drListShow.get(i);
						JSONObject jo = new JSONObject();	
											
						jo.put("vhcCode", pf.getVhcCode().trim());	
						jo.put("arriveFHTime",pf.getArriveFHTime().trim() );				
						jo.put("leaveFHTime",pf.getLeaveFHTime()  );				
						jo.put("arriveSHTime", pf.getArriveSHTime() );						
						jo.put("leaveSHTime",pf.getLeaveSHTime() );					
						// traTimes runs from leaving the first point to arriving at the second;
						// FHtimes and SHtimes are the stays at each point.
						jo.put("traTimes", StaticHelper.getTimes(pf.getLeaveFHTime(), pf.getArriveSHTime()));
						jo.put("FHtimes", StaticHelper.getTimes(pf.getArriveFHTime(), pf.getLeaveFHTime()));
						jo.put("SHtimes", StaticHelper.getTimes(pf.getArriveSHTime(), pf.getLeaveSHTime()));						
						jo.put("ts", pf.getTs() );
						jo.put("dis", String.format("%.1f",pf.getDis() ));
						jo.put("oil", String.format("%.1f",pf.getOil() ));	
						jo.put("oilMass", String.format("%.1f",pf.getOilMass() ));
						jo.put("aveOil", String.format("%.1f",pf.getAveOil() ));
						
						jo.put("posinfo", pf.getPosinfo().replace(" ", ""));				
						ja.add(jo);
					}
							
					jos.put("drList", ja);
					jos.put("pageAllCount", 
							drList != null ? drList.size() : 0);	
					
				    response.setContentType("text/json");
				    response.setCharacterEncoding("UTF-8");
				    
				    try {
					   response.getWriter().println(jos.toString());
				    } catch (IOException e) {
					    e.printStackTrace();
				    }
				    
				}else{
					JSONObject jos = new JSONObject();
				    jos.put("drList", "");	    
					response.setContentType("text/json");
				    response.setCharacterEncoding("UTF-8");
					try {
						response.getWriter().println(jos.toString());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			}else{
				JSONObject jos = new JSONObject();
			    jos.put("drList", "");	    
				response.setContentType("text/json");
			    response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}	
			
		}catch(Exception e){
			e.printStackTrace();
		}
   }
  
  /**
   * Smooths fuel levels in place with a 9-row trimmed mean. Each window's value goes to its middle
   * row, and lists shorter than 9 and the first and last 4 rows are left as they are.
   */
  public void youLiangPingHuaChuLi(List<oil_Daily> list) {
	  if (list.size() < 9) {
		return;
	  }
	  for(int i = 0; i <= list.size() - 9; i++) {
		  float oil0 = list.get(i).getOil();
		  float oil1 = list.get(i + 1).getOil();
		  float oil2 = list.get(i + 2).getOil();
		  float oil3 = list.get(i + 3).getOil();
		  float oil4 = list.get(i + 4).getOil();
		  float oil5 = list.get(i + 5).getOil();
		  float oil6 = list.get(i + 6).getOil();
		  float oil7 = list.get(i + 7).getOil();
		  float oil8 = list.get(i + 8).getOil();
		  float totalOil = 0.0f;
		  totalOil += oil0;
		  totalOil += oil1;
		  totalOil += oil2;
		  totalOil += oil3;
		  totalOil += oil4;
		  totalOil += oil5;
		  totalOil += oil6;
		  totalOil += oil7;
		  totalOil += oil8;
		  // The maximum search starts from 0, so it equals the window's maximum when at least one
		  // level is positive.
		  float maxOil = 0.0f;
		  if(oil0 > maxOil) {
			  maxOil = oil0;
		  }
		  if(oil1 > maxOil) {
			  maxOil = oil1;
		  }
		  if(oil2 > maxOil) {
			  maxOil = oil2;
		  }
		  if(oil3 > maxOil) {
			  maxOil = oil3;
		  }
		  if(oil4 > maxOil) {
			  maxOil = oil4;
		  }
		  if(oil5 > maxOil) {
			  maxOil = oil5;
		  }
		  if(oil6 > maxOil) {
			  maxOil = oil6;
		  }
		  if(oil7 > maxOil) {
			  maxOil = oil7;
		  }
		  if(oil8 > maxOil) {
			  maxOil = oil8;
		  }
		  float minOil = maxOil;
		  if(oil0 < minOil) {
			  minOil = oil0;
		  }
		  if(oil1 < minOil) {
			  minOil = oil1;
		  }
		  if(oil2 < minOil) {
			  minOil = oil2;
		  }
		  if(oil3 < minOil) {
			  minOil = oil3;
		  }
		  if(oil4 < minOil) {
			  minOil = oil4;
		  }
		  if(oil5 < minOil) {
			  minOil = oil5;
		  }
		  if(oil6 < minOil) {
			  minOil = oil6;
		  }
		  if(oil7 < minOil) {
			  minOil = oil7;
		  }
		  if(oil8 < minOil) {
			  minOil = oil8;
		  }
		  
		  // One highest and one lowest value are dropped and the remaining 7 averaged: 10, 10, 10,
		  // 10, 50, 10, 10, 10, 10 gives (130 − 50 − 10)/7 = 10.
		  float averageOil = (totalOil - maxOil - minOil) / 7.0f;
		  // Writing in place means later windows read rows that have already been smoothed.
		  list.get(i + 4).setOil(averageOil);
	  }
  }
  
	/**
	 * Accessors through which Struts fills the request fields and reads odfList for the json
	 * result.
	 */
	public Integer getPageAllCount() {
		return pageAllCount;
	}
	public void setPageAllCount(Integer pageAllCount) {
		this.pageAllCount = pageAllCount;
	}
	public Integer getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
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
	public Boolean getFlag() {
		return flag;
	}
	public void setFlag(Boolean flag) {
		this.flag = flag;
	}
	public Integer getTag() {
		return tag;
	}
	public void setTag(Integer tag) {
		this.tag = tag;
	}
	public String getMysort() {
		return mysort;
	}
	public void setMysort(String mysort) {
		this.mysort = mysort;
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
	public String getEadd() {
		return eadd;
	}
	public void setEadd(String eadd) {
		this.eadd = eadd;
	}
	public String getSadd() {
		return sadd;
	}
	public void setSadd(String sadd) {
		this.sadd = sadd;
	}
	public String getCarids() {
		return carids;
	}
	public void setCarids(String carids) {
		this.carids = carids;
	}
	public String getCarname() {
		return carname;
	}
	public void setCarname(String carname) {
		this.carname = carname;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public Integer getSp() {
		return sp;
	}
	public void setSp(Integer sp) {
		this.sp = sp;
	}
	public vehicleService getVhcSer() {
		return vhcSer;
	}
	public void setVhcSer(vehicleService vhcSer) {
		this.vhcSer = vhcSer;
	}
	public DetailedVehicle_1Service getDvhcSer() {
		return dvhcSer;
	}
	public void setDvhcSer(DetailedVehicle_1Service dvhcSer) {
		this.dvhcSer = dvhcSer;
	}
	public String getEtimenew() {
		return etimenew;
	}
	public void setEtimenew(String etimenew) {
		this.etimenew = etimenew;
	}
	public int getOtype() {
		return otype;
	}
	public void setOtype(int otype) {
		this.otype = otype;
	}	
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public List<oilDvFormb> getOdfList() {
		return odfList;
	}
	public void setOdfList(List<oilDvFormb> odfList) {
		this.odfList = odfList;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getOilType() {
		return oilType;
	}
	public void setOilType(String oilType) {
		this.oilType = oilType;
	}

	public String getTemph() {
		return temph;
	}
	public void setTemph(String temph) {
		this.temph = temph;
	}
	
	public String getTempl() {
		return templ;
	}
	public void setTempl(String templ) {
		this.templ = templ;
	}

	public String getDszhi() {
		return dszhi;
	}
	public void setDszhi(String dszhi) {
		this.dszhi = dszhi;
	}
	public String getDsjg() {
		return dsjg;
	}

	public void setDsjg(String dsjg) {
		this.dsjg = dsjg;
	}	

	/**
	 * Whole calendar days from smdate to bdate, times ignored: 08:00 on day D and 07:00 on day D+3
	 * give 3. A reversed pair gives a negative value.
	 */
	public static int daysBetween(Date smdate,Date bdate) throws ParseException    
	{    
	    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");    
	    // Formatting and parsing again drops the time of day, so only the dates are compared.
	    smdate=sdf.parse(sdf.format(smdate));    
	    bdate=sdf.parse(sdf.format(bdate));  
	    Calendar cal = Calendar.getInstance();    
	    cal.setTime(smdate);    
	    long time1 = cal.getTimeInMillis();                 
	    cal.setTime(bdate);    
	    long time2 = cal.getTimeInMillis();         
	    long between_days=(time2-time1)/(1000*3600*24);  
	        
	   return Integer.parseInt(String.valueOf(between_days));           
	} 	
 }
