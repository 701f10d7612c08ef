/*
 * Supplies report rows for vehicle data downloads. Where needed, each method reads the logged-in
 * user from the Struts session and turns that user's groups into parenthesised vehicle id lists
 * such as "(11,12,13)". It then queries the three injected services, post-processes the rows, and
 * returns either the beans or List-of-String rows for spreadsheet generation. Range reports walk
 * day by day over per-day GPS tables named gserver_ plus yyyyMM and gps_ plus yyyyMMdd. Many bean
 * reports end with a MySortList sort driven by the mysort string. The fields etimenew and btimenew
 * are day cursors shared between methods and overwritten by getDate, getDateTemp and the range
 * loops.
 */
package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.Client;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.TshuForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.YlcstjForm;
import cn.lantaria.exstatic.bean.history;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.vhcOnline;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.struts2.ServletActionContext;
import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.MonReport;
import cn.lantaria.exstatic.bean.PositionForm;
import cn.lantaria.exstatic.bean.dayOil;
import cn.lantaria.exstatic.bean.oil_Daily;
import cn.lantaria.exstatic.bean.vnameFloat;
import javax.servlet.http.HttpServletResponse;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.gpsBean;
import cn.lantaria.exstatic.bean.oilDv;
import java.text.DecimalFormat;
import java.util.HashMap;
import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.DetailAlarmForm;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.bean.TrafficForm;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.oilDvb;
import cn.lantaria.exstatic.bean.overspeed;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.DriverBForm;
import cn.lantaria.exstatic.bean.JkVhcAlarm;
import cn.lantaria.exstatic.bean.NewDuanDian;
import cn.lantaria.exstatic.bean.SweeperForm;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import net.sf.json.JSONObject;
import cn.lantaria.exstatic.bean.Boil;
import cn.lantaria.exstatic.bean.EngineOil;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.TrafficForm2;
import cn.lantaria.exstatic.bean.hyBean;
import cn.lantaria.exstatic.bean.overdue;

public class downloadExcelAction extends ActionSupport {

	
	/**
	 * Day cursor shared across calls: dr steps it back one day at a time, while tempexout and
	 * getDateTemp step it forward. It holds the raw etime or btime on the first step and a
	 * "yyyy-MM-dd HH:mm:ss" string once getDate or getDateTemp has run. It lives on the action
	 * instance, so one method's loop leaves it changed for the next method that reads it.
	 */
	private String etimenew;

	@Resource
	private vehicleService vhcSer;// Vehicle 业务层
	
	@Resource
	private DetailedVehicleService dvhcSer;// Vehicle 业务层
	
	@Resource
	private DetailedVehicle_1Service dvhcSer1;// Vehicle 业务层
	
	/**
	 * Percent-encodes a string. Characters 0 to 255 are copied unchanged; every other character is
	 * replaced by its UTF-8 bytes written as uppercase %XX pairs, so "a车" becomes "a%E8%BD%A6".
	 * Spaces and Latin-1 characters are left as they are. If getBytes fails, the exception is
	 * printed and that character is dropped, because an empty byte array is used.
	 */
	public static String toUtf8String(String s){  
		     StringBuffer sb = new StringBuffer();  
		     for (int i=0;i<s.length();i++){  
		         char c = s.charAt(i);  
		         if (c >= 0 && c <= 255){sb.append(c);}  
		         else{  
		             byte[] b;  
		             try { b = Character.toString(c).getBytes("utf-8");}  
		             catch (Exception ex) {  
		                 System.out.println(ex);  
		                 b = new byte[0];  
		             }  
		             for (int j = 0; j < b.length; j++) {  
		                 int k = b[j];  
		                 // Java bytes are signed, so bytes of 0x80 and above arrive negative, and
		                 // adding 256 restores 0..255 before hex formatting: -24 becomes 232 and
		                 // prints as E8. Every byte of a multi-byte UTF-8 sequence is at least
		                 // 0x80, so each byte yields two hex digits without padding.
		                 if (k < 0) k += 256;  
		                 sb.append("%" + Integer.toHexString(k).toUpperCase());  
		             }  
		         }  
		     }  
		     return sb.toString();  
		 }
	//车辆状况统计
	public List<vhcOnline> getzonghe(String btime,String etime,int vcid,int grid,int cls,int timeValue){
		// Builds the vehicle-status list for the user's selection. The window start is recomputed
		// as now minus timeValue hours, overwriting the btime argument. Each last-position row
		// from getVhcOnlineByPoslast is flagged online or offline, then labelled located or not by
		// checking whether its vid appears in the getdingwei result. Returns null rather than an
		// empty list when no user is logged in, so callers must test for null.
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");

		ServletActionContext.getResponse();
		
		String ids = this.getidsgs(grid,vcid,cls);//组装车辆ids
		
		  SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		  SimpleDateFormat beendtime= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		  String day = "";
		  try {
				Calendar calendar = Calendar.getInstance();
				// Setting HOUR_OF_DAY to the current hour minus timeValue relies on Calendar's
				// lenient rollover. At 02:40 with timeValue 5 the field becomes -3, and the time
				// lands on 21:40 of the previous day.
				calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - timeValue);
				btime = beendtime.format(calendar.getTime());
				day = sf.format(sf.parse(btime)).replaceAll("-", "");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		if (u == null || u.getId() == 0) {
			return null;
		}else{
			List<vhcOnline> vos = dvhcSer1.getVhcOnlineByPoslast(ids,btime, etime);
			List<vhcOnline> dwList = dvhcSer1.getdingwei(ids,btime, etime);
			List<vhcOnline> budwList = dvhcSer1.getbudingwei(ids,btime, etime);
			List<vhcOnline> zxList = new ArrayList<vhcOnline>();
			List<vhcOnline> lxList = new ArrayList<vhcOnline>();
			List<vhcOnline> tyList = new ArrayList<vhcOnline>();
			int ty = 0;
			for (vhcOnline vo : vos) {
				String now0 = beendtime.format(new Date()).toString();
				String g_day0 = vo.getG_day();
				// StaticHelper.getHour compares the vehicle's last report time with now. A value
				// above 1 marks the vehicle offline (online 0), otherwise online. The second loop
				// below applies the same rule again, so the flag ends up the same.
				long hour0 = StaticHelper.getHour(g_day0, now0);
				if (hour0 > 1) {
					vo.setOnline(0);
				}else{
					vo.setOnline(1);
				}
				// Vehicles with isenable 3 are the stopped ones; they are counted in ty for the
				// stopped-vehicle percentage.
				if (vo.getIsenable() == 3) {//停运车
					tyList.add(vo);
					ty++;
				}
			}
			int zs = vos.size();
			for (vhcOnline vo : vos) {
				
				String now = beendtime.format(new Date()).toString();
				String g_day = vo.getG_day();
				long hour = StaticHelper.getHour(g_day, now);
				if (hour > 1) {
					vo.setOnline(0);
				}else{
					vo.setOnline(1);
				}
				// Vehicles whose report age is at most timeValue go to the online list. The
				// else-if test holds for every remaining vehicle, so each vehicle lands in exactly
				// one of the two lists.
				if (hour <= timeValue) {
					zxList.add(vo);
				} else if (hour >= timeValue) {
					lxList.add(vo);
				}
			}
			// Percentages are integer division on counts scaled by 100, so they truncate: 30
			// online of 40 gives 75, and 1 of 3 gives 33. An empty vos yields 0 instead of
			// dividing by zero.
			int zxl = (zxList == null || zs == 0 ? 0 : zxList.size()*100/zs);
			int dwl = (dwList == null || zs == 0 ? 0 : dwList.size()*100/zs);
			int tyl = (zs == 0 ? 0 : ty*100/zs);

			vhcOnline vo = null;
			if (vos != null) {
				try {
					// Each vehicle is searched for in the located list by vid. A hit sets the
					// label "定位"; no hit, or a null list, leaves "不定位". The scan is nested, so its
					// cost grows with the product of the two list sizes.
					for (int i = 0;i < vos.size();i++) {
						vo = vos.get(i);
						String dingwei = "不定位";
						if (dwList != null) {
							for (vhcOnline vhcOnline : dwList) {
								if (vo.getVid() == vhcOnline.getVid()) {
									dingwei = "定位";
									break;
								}
							}
						}
						vo.setDingwei(dingwei);
					
					}
					return vos;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return vos;
		}
		
	}
	
	//组装车辆id
	public String getidsgs(int grid,int vcid,int cls){
	  	// Turns the logged-in user's groups into an SQL-style id list "(v1,v2,...)" and narrows it
	  	// by client (cls) or group (grid). Returns "(0)" when there is no user or the user has no
	  	// vehicles. Every path returns a non-empty bracketed string, so callers can splice it into
	  	// queries directly.
	  	loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
	  	StringBuffer sbGv = new StringBuffer();
	    StringBuffer sb = new StringBuffer();
	  	int grid_ = grid;
	  	int vcid_ = vcid;
	  	List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
	  
		if (u == null || u.getId() == 0) {
			return "(0)";
		}else{

			

			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);
			for (int m = 0;m<gList.size();m++) {
				Group group = (Group)gList.get(m);
			}

			// Flattens the groups into one group-vehicle pair per vehicle. A vehicle listed under
			// two groups yields two pairs and appears twice in the id lists built from them.
			for (int i = 0;i<gList.size();i++) {
					Group g = null;
					g = (Group) gList.get(i);
					for (int j = 0;j<g.getData().size();j++) {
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
			
			GroupVehicle gv = null;
			if (gVhc != null && gVhc.size() != 0) {
				// Writes "(" at the first pair and ")" after the last, so vids 11, 12 and 13 give
				// "(11,12,13)". The non-empty check above means the closing bracket is always
				// written.
				for (int i = 0;i<gVhc.size();i++){
					gv = gVhc.get(i);
					if (i == 0) {
						sb.append("(");
						sb.append(gv.getVid());
					} else {
						sb.append(",");
						sb.append(gv.getVid());
					}
					if (i == gVhc.size()-1) {
						sb.append(")");
					}
				}
				String ids = sb.toString();

				GroupVehicle gv1 = null;
				GroupVehicle gv2 = null;
				GroupVehicle gv3 = null;
				List<GroupVehicle> vhclistCopy = new LinkedList<GroupVehicle>();

				vhclistCopy.addAll(gVhc);
				// Working from the end, removes every later pair whose group id equals an earlier
				// one. This leaves one pair per group in first-seen order, and because it works on
				// a copy, gVhc stays intact for the vehicle filters below.
				for (int i = 0; i < vhclistCopy.size() - 1; i++) {

					gv1 = vhclistCopy.get(i);
					for (int j = vhclistCopy.size() - 1; j > i; j--) {

						gv2 = vhclistCopy.get(j);
						if (gv2.getGid() == gv1.getGid()) {
							vhclistCopy.remove(j);
						}
					}
				}
				// The distinct group ids become "(g1,g2)" for getClient, which supplies the
				// client-to-group links used when cls selects a client.
				StringBuffer sb2 = new StringBuffer();
				int j = 0;
				for (GroupVehicle groupVehicle : vhclistCopy) {
					if (j == 0) {
						sb2.append("(");
						sb2.append(groupVehicle.getGid());
					} else {
						sb2.append(new StringBuilder(",").append(
								groupVehicle.getGid()));
					}
					j++;
				}
				sb2.append(")");
				List<Client> cList = vhcSer.getClient(sb2.toString());
				List<Integer> gids = new ArrayList<Integer>();
				// cls -1, or cls 0 with grid 0, means no filter and returns every vehicle id. cls
				// above 0 with grid 0 keeps the vehicles of groups whose client id equals cls. cls
				// and grid both above 0 keeps the vehicles of group grid. Every other combination
				// returns "(0)".
				if (cls == -1) {//全部

					return  ids;
				} else if (cls == 0 && grid == 0) {

					return ids;
				} else if (cls > 0 && grid == 0) {

					for (Client cl : cList) {
						if (cl.getCid() == cls) {
							gids.add(cl.getGid());
						}
					}
					sbGv.append("(");
					for (Integer integer : gids) {
						if (gVhc != null && gVhc.size() != 0) {
							for (int i = 0;i<gVhc.size();i++){
								gv = gVhc.get(i);
								if (integer.intValue() == gv.getGid()) {
										sbGv.append(gv.getVid());
										sbGv.append(",");
								}
							}
						}
					}

					String ids2 = sbGv.toString();
					// Each id is written with a trailing comma, which is cut here, so "(5,6,"
					// becomes "(5,6)". When no vehicle matched, only "(" is present and the result
					// becomes "(0)".
					ids2 = ids2.length() > 1 ? ids2.substring(0, ids2.length() - 1) : "(0";
					ids2 =ids2 + ")";
					return  ids2;

				} else if (cls > 0 && grid > 0) {//车组 车
					// The group's vehicles are listed only when vcid is 0. The "(" is written at
					// the first pair whether or not that pair belongs to the group.
					if (gVhc != null && gVhc.size() != 0) {
						if (grid > 0 && vcid == 0) {
							for (int i = 0;i<gVhc.size();i++){
								gv = gVhc.get(i);
								if (i == 0) {
									sbGv.append("(");
									if (grid == gv.getGid()) {
										sbGv.append(gv.getVid());
										sbGv.append(",");
									}
								}else{
									if (grid == gv.getGid()) {
										sbGv.append(gv.getVid());
										sbGv.append(",");
									}
								}
								
							}

						
						}
					} 
					String ids2 = sbGv.toString();
					// With no matching vehicle the buffer holds at most "(", and the result falls
					// back to vcid itself. vcid 0 gives "(0)"; vcid 1234567 with an empty buffer
					// gives "(1234567)".
					ids2 = ids2.length() > 1 ? ids2.substring(0, ids2.length() - 1) : "(" + vcid;
					ids2 =ids2 + ")";
					return ids2;

				} else {
					return  "(0)";
				}
				
			}else{
				return "(0)";
			}
			
		}
		
	}
	
	public List<DailyReportNew> dr(String ids, String btime, String etime) {
		// Finds each vehicle's latest end row at or before etime. First it walks back one day
		// table at a time from etime's day, until getDailyReportEnd returns rows for the whole id
		// list or the day falls before btime. Any vehicle missing from that batch is then searched
		// for alone in the same way. Returns one row per id, in list order, with blank fields
		// where nothing was found.
		List<DailyReportNew> tfListend = new ArrayList<DailyReportNew>();
		List<DailyReportNew> tfListAll = new ArrayList<DailyReportNew>();
		String[] sids = null;
		int i = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		while (tfListend.size() == 0) {// 结果为空时逐日向前查表
			String dataBaseName = "gserver_";
			String tableName = "gps_";
			String btableName = "";
			// The first pass uses etime's own day. Later passes move the cursor to the previous
			// day at 23:59:59 through getDate(1, ...), whose parser expects "yyyy-MM-dd HH:mm:ss",
			// so etime should carry a time part.
			if (i == 0) {
				etimenew = etime;
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString()
							.replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				etimenew = getDate(1, etimenew);
				try {
					btableName = etimenew.substring(0, 10).replaceAll("-", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Per-day storage naming: a day yyyyMMdd lives in database gserver_ plus its first six
			// digits and in table gps_ plus all eight. Each month therefore has its own database
			// and each day its own table.
			dataBaseName = dataBaseName + btableName.substring(0, 6);
			tableName = tableName + btableName;
			// The loop stops before querying once the cursor day is earlier than btime's day, so
			// no table outside the range is read.
			try {
				if (sdf.parse(etimenew).getTime() < sdf.parse(btime)
						.getTime())
					break;
			} catch (ParseException e2) {
				e2.printStackTrace();
			}
			tfListend = dvhcSer.getDailyReportEnd(dataBaseName,
					tableName, ids);
	
			// Strips the surrounding brackets and splits on commas, so "(5,6)" gives "5" and "6".
			// These strings are matched against each row's vid rendered as text.
			sids = ids.substring(1, ids.length() - 1).split(",");
	
			for(String s : sids){
		
			}
			// A single-day range queries only one table, even when that table returned nothing.
			// Parse failures are printed and the loop carries on.
			try {
				if (sdf.parse(btime).toString().equals(
						sdf.parse(etime).toString())) {// 开始与结束为同一天
					break;
				} else if (sdf.parse(etimenew).getTime() < sdf.parse(
						btime).getTime()) {// 已查到开始日期之前
					break;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			i++;
		}
		// For each id, the loop below takes the first batch row with the same vid. An empty
		// Recvtime after the scan marks a vehicle the batch did not cover.
		String Vname = "";
		String Gname = "";
		String Cname = "";
		String Recvtime = "";
		String Cstate = "";
		String Posinfo = "";
		//tfListend  为之前查找的结果集
		
		for (String string : sids) {
			Vname = "";
			Gname = "";
			Cname = "";
			Recvtime = "";
			Cstate = "";
			Posinfo = "";
			for (DailyReportNew drn : tfListend) {
				if(string.equals(drn.getVid().toString())){
					Vname = drn.getVname();
					Gname = drn.getGname();
					Cname = drn.getCname();
					Recvtime = drn.getRecvtime();
					Cstate = drn.getCstate();
					Posinfo = drn.getPosinfo();
					break;
				}
			}
			if (Recvtime.equals("")) {
				//+++++++++++++++++  查表
				DailyReportNew dr = null;
				Date dt;
				String onedate = "";
				List<DailyReportNew> tfListendone = new ArrayList<DailyReportNew>();
				int k = 0;
				// Same backward day walk as above, but for one vehicle using ids2 "(id)". The
				// first row found supplies every field.
				while(tfListendone.size() == 0){
					String dataBaseName = "gserver_";
					String tableName = "gps_";
					String btableName = "";
					if (k == 0) {
						onedate = etime;
						try {
							dt = sdf.parse(etime);
							btableName = sdf.format(dt).toString().replaceAll("-", "");
						} catch (ParseException e2) {
							e2.printStackTrace();
						}
					}else{
						onedate = getDate(1, onedate);
						btableName = onedate.substring(0, 10).replaceAll("-", "");
					}
					dataBaseName = dataBaseName + btableName.substring(0, 6);
					tableName = tableName + btableName;
					try {
						if (sdf.parse(onedate).getTime() < sdf.parse(btime).getTime())
							break;
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					String ids2 = "("+string+")";
					tfListendone = dvhcSer.getDailyReportEnd(dataBaseName, tableName ,ids2);
					try {
						if (sdf.parse(btime).toString().equals(sdf.parse(etime).toString())) {		//开始与结束为同一天
							break;
						}else if(sdf.parse(onedate).getTime() < sdf.parse(btime).getTime()){		//已查到开始日期之前
							break;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					k++;
				}
				if (tfListendone.size()>0) {
					DailyReportNew drn = tfListendone.get(0);
					Vname = drn.getVname();
					Gname = drn.getGname();
					Cname = drn.getCname();
					Recvtime = drn.getRecvtime();
					Cstate = drn.getCstate();
					Posinfo = drn.getPosinfo();
				}
				//+++++++++++++++++  查表
			}
				// A row is added for every id, filled or blank, so the result has exactly one
				// entry per id in id-list order.
				DailyReportNew dr = new DailyReportNew();
				dr.setVname(Vname);
				dr.setGname(Gname);
				dr.setCname(Cname);
				dr.setRecvtime(Recvtime);
				dr.setCstate(Cstate);
				dr.setPosinfo(Posinfo);
				if (dr != null)
					tfListAll.add(dr);
		}

		
		 
		return tfListAll;
		
	}
	public List<history> getHistory(String btime,String etime,String uname,String ids){
		// Loads operation history for the given ids and user name. Result "1" becomes "成功" and any
		// other value "失败". With no logged-in user, an empty list comes back and no query runs.
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");

		ServletActionContext.getResponse();
		List<history> htList = new ArrayList<history>();
		if (u == null || u.getId() == 0) {
			return htList;
		}else{
			htList = dvhcSer1.gethistoryAll(btime, etime, ids, uname);
		
			for (history history : htList) {
				if (history.getResult().equals("1")) {
					history.setResult("成功");
				} else {
					history.setResult("失败");
				}
			}
			return htList;
		}
		
	}
	
	public List<TshuForm> tsReport(String tids,String btime,String etime,String mysort,Integer vcid
			,Integer grid,String sadd,String eadd){
		// Loads rows from loadTsReport with the address filters and an empty last argument, then
		// sorts unless mysort is "normal". mysort is a getter name followed by one digit:
		// "getVname0" sorts by getVname with flag true, "getVname1" with flag false, and any other
		// digit also passes false. A mysort without a trailing digit makes Integer.valueOf throw.
		MySortList<TshuForm> msList = new MySortList<TshuForm>();


		List<TshuForm> drList = null;
 
		drList = dvhcSer1.loadTsReport(tids, btime, etime,sadd,eadd,"");
		//排序
		if (drList != null && !"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}

			msList.sortByMethod(drList, objName, isTrue);
		}

		return drList;
	
	}
	
	public List<YlcstjForm> getYlcs(String ids,String btime,String etime,String mysort,Integer vcid
			,Integer grid){

		ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		StringBuffer sb = new StringBuffer();
		StringBuffer sbGv = new StringBuffer();

		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		
		List<YlcstjForm> drList = null;
		List<vhcOnline> list = new ArrayList<vhcOnline>();
		
		Boolean flag = false;
		if (u == null || u.getId() == 0) {
			
		} else {
			flag = true;

			ServletActionContext.getRequest()
					.getSession();

		
			List gList = vhcSer.getGroupName(u.getId(),1,u.getServerId(),1);

			for (int i = 0;i<gList.size();i++) {
					Group g = null;
					g = (Group) gList.get(i);
					for (int j = 0;j<g.getData().size();j++) {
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
			
			GroupVehicle gv = null;
			if (gVhc != null && gVhc.size() != 0) {
				for (int i = 0;i<gVhc.size();i++){
					gv = gVhc.get(i);
					if (i == 0) {
						sb.append("(");
						sb.append(gv.getVid());
					} else {
						sb.append(",");
						sb.append(gv.getVid());
					}
					if (i == gVhc.size()-1) {
						sb.append(")");
					}
				}
				
				// When a group is chosen and vcid is 0, sbGv collects that group's vehicle ids as
				// "(a,b)", in the same comma-joined form as sb.
				if (grid != null && vcid !=null && grid > 0 && vcid == 0) {
					int j = 0;
					for (int i = 0;i<gVhc.size();i++){
						gv = gVhc.get(i);
						if (grid.intValue() == gv.getGid()) {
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
					sbGv.append(")");
				}

			} else {
				sb.append("(0)");
				sbGv.append("(0)");
			}
			
		}
		// The result is loadYlcsReport for the ids, btime and etime arguments. The query runs
		// whether or not a user is logged in.
		drList = dvhcSer1.loadYlcsReport(ids, btime, etime);
			
		return drList;
	
	}
	/**
	 * Forward day cursor, set to btime at the start of each range walk and moved to the next day
	 * at 00:00:00 by getDate with any tag other than 1.
	 */
	private String btimenew;
	
	public List<MonReport> getmr(String tids, String btime, String etime,
			String mysort){
		// Loads monthly rows and sorts them as tsReport does. The fuel figures are filled in
		// afterwards, so the sort sees the raw values.
		MySortList<MonReport> msList = new MySortList<MonReport>();
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		StringBuffer sb = new StringBuffer();
		StringBuffer sbf = new StringBuffer();
		List<MonReport> arr_mr = new ArrayList<MonReport>();
		List<MonReport> drList = new ArrayList<MonReport>();
		List<MonReport> drListn = new ArrayList<MonReport>();
		drList = dvhcSer1.loadMonReport(tids, btime, etime);
		if (!"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort
					.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(drList, objName, isTrue);
		}
		for(MonReport dr : drList){
			// Three cases per row. No fuel but some distance: fuel is estimated from the per-100
			// figure. Zero fuel and zero distance: that figure is set to 0. Otherwise: the figure
			// is recomputed from fuel and distance.
			if(dr.getCotgas()<=0&&dr.getDistancecot()>0){
				Float boil = dr.getBgYouHao();
				if(boil<=0){
					boil = 10f;
				}
				// Estimated fuel is distance / 100 * rate, with rate 10 when the row's own figure
				// is not positive. For example, 250 distance at rate 8 gives 20.
				dr.setCotgas(dr.getDistancecot()/100*boil);
			}else if(dr.getCotgas()==0&&dr.getDistancecot()==0){
				dr.setBgYouHao(0f);
			}else{
				// Per-100 figure from actual values: 30 fuel over 400 distance gives 7.5.
				Float f = dr.getCotgas()/dr.getDistancecot()*100;
				dr.setBgYouHao(f);
			}
		}
		return drList;
	}
	
	public List<PositionForm> getpf(String tids, String btime, String etime,
			String mysort,Integer vcid,Integer grid,int times,String names,String flag){
		// Loads position rows for the ids over btime..etime by calling getPositionByVid1 once per
		// day table in the range and concatenating the results, then sorts as tsReport does. Each
		// call receives the full btime and etime; only the database and table change from day to
		// day. The flag text becomes true only for "true", ignoring case.
		boolean flagboo = Boolean.parseBoolean(flag);
		//通过组，其他就是vcid
		tids = tids.substring(0, tids.length()-1);
		// Replaces the last character with ")": "(11,12," becomes "(11,12)", and "(11,12)" stays
		// the same.
		tids = tids+")";
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		MySortList<PositionForm> msList = new MySortList<PositionForm>();
		if (tids != null) {
			// Reads a vcid from the list, assuming seven-digit ids. In a list longer than 13
			// characters, the first comma piece of at least 7 characters is used; if it starts
			// with "(", characters 1 to 7 are taken. A shorter list such as "(1234567)" is read
			// from characters 1 to 7 directly. A non-numeric slice throws NumberFormatException
			// out of this method.
			if (tids.length() > 13) {
				String str[] = tids.split(",");
				for (int i = 0; i < str.length; i++) {
					if (str[i].length() >= 7) {
						if (str[i].indexOf("(") != -1) {
							vcid = Integer.parseInt(str[i].substring(1, 8));
							break;
						} else {
							vcid = Integer.parseInt(str[i]);
							break;
						}
					}
				}
			} else {
				vcid = Integer.parseInt(tids.substring(1, 8));
			}
		}
		//获取时间
		List<PositionForm> odList = new ArrayList<PositionForm>();
		List<PositionForm> odListf = new ArrayList<PositionForm>();
		GroupVehicle gv = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		ArrayList<Integer> vids = new ArrayList<Integer>();
		for(int i=0;i<gVhc.size();i++){
			gv = gVhc.get(i);
			if(grid==gv.getGid()){
				vids.add(gv.getVid());
			}
		}
		try {
			if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				// Day walk when btime and etime differ. The first pass reads btime's day. Each
				// later pass moves btimenew to the next day at 00:00:00 via getDate(2, ...) and
				// reads that day. The loop ends once btimenew reaches etime's day, so for days D0
				// to D2 the passes read D0, D1 and D2, then stop.
				for(int i=0;;i++){
					if(i==0){
						btimenew = btime;
					}
					if(sdf.parse(btimenew).getTime()>= sdf.parse(etime).getTime()){
						break;
					}
					String dataBaseName = "gserver_";
		    		String tableName = "gps_";
		    		String btableName = "";
		    		if(i==0){
		    			//获取表名
		            	try {
		        			Date dt = sdf.parse(btime);
		        			btableName = sdf.format(dt).toString().replaceAll("-", "");
		        		} catch (ParseException e) {
		        			e.printStackTrace();
		        		}
		        		dataBaseName += btableName.substring(0, 6);
		        		tableName += btableName;
		        		//获取结束时间
		            	Date dt = sdf.parse(btime);
		            	String endtime = sdf.format(dt).toString()+" 23:59:59";
		            	odListf = dvhcSer1.getPositionByVid1(tids, btime, etime, dataBaseName, tableName, times, names, flagboo);
		            	odList.addAll(odListf);
		    		}else{
		    			if(sdf.parse(btimenew).toString().equals(sdf.parse(etime).toString())){
		    				//获取表名
			            	try {
			        			Date dt = sdf.parse(etime);
			        			btableName = sdf.format(dt).toString().replaceAll("-", "");
			        		} catch (ParseException e) {
			        			e.printStackTrace();
			        		}
			        		dataBaseName += btableName.substring(0, 6);
			        		tableName += btableName;
			        		//获取开始时间
			            	Date dt = sdf.parse(etime);
			            	String begintime = sdf.format(dt).toString()+" 00:00:00";
			            	odListf = dvhcSer1.getPositionByVid1(tids, btime, etime, dataBaseName, tableName, times, names, flagboo);
			            	odList.addAll(odListf);
			            	break;
		    			}
		    			btableName = getDate(2,btimenew).substring(0, 10).replaceAll("-", "");
		    			dataBaseName += btableName.substring(0, 6);
		        		tableName += btableName;
		        		odListf = dvhcSer1.getPositionByVid1(tids, btime, etime, dataBaseName, tableName, times, names, flagboo);
		            	odList.addAll(odListf);
		    		}
				}
			}else{
				// Single-day range: one call against etime's day table.
				String dataBaseName = "gserver_";
				String tableName = "gps_";
				String btableName = "";
				//获取表名
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName += btableName.substring(0, 6);
				tableName += btableName;
				odList = dvhcSer1.getPositionByVid1(tids, btime, etime, dataBaseName, tableName, times, names, flagboo);
			}
			
		} catch (Exception e) {
			// Any exception, including a parse failure, is printed. The rows gathered so far are
			// still sorted and returned.
			e.printStackTrace();
		}
		if (!"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort
					.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(odList, objName, isTrue);
		}
		return odList;
	}
	
	public List<PositionForm> vhcsPosinfoDate(String tids, String btime, String etime,
			String mysort,Integer vcid,Integer grid,int times,String names){
		// Same day-table walk and sorting as getpf, but through VhcsPositiondate and without
		// reshaping tids or reading a vcid from it. Each call again receives the full btime and
		// etime.
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		MySortList<PositionForm> msList = new MySortList<PositionForm>();
		//获取时间
		List<PositionForm> odList = new ArrayList<PositionForm>();
		List<PositionForm> odListf = new ArrayList<PositionForm>();
		GroupVehicle gv = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		ArrayList<Integer> vids = new ArrayList<Integer>();
		for(int i=0;i<gVhc.size();i++){
			gv = gVhc.get(i);
			if(grid==gv.getGid()){
				vids.add(gv.getVid());
			}
		}
		try {
			if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				for(int i=0;;i++){
					if(i==0){
						btimenew = btime;
					}
					if(sdf.parse(btimenew).getTime()>= sdf.parse(etime).getTime()){
						break;
					}
					String dataBaseName = "gserver_";
		    		String tableName = "gps_";
		    		String btableName = "";
		    		if(i==0){
		    			//获取表名
		            	try {
		        			Date dt = sdf.parse(btime);
		        			btableName = sdf.format(dt).toString().replaceAll("-", "");
		        		} catch (ParseException e) {
		        			e.printStackTrace();
		        		}
		        		dataBaseName += btableName.substring(0, 6);
		        		tableName += btableName;
		        		//获取结束时间
		            	Date dt = sdf.parse(btime);
		            	String endtime = sdf.format(dt).toString()+" 23:59:59";
		            	odListf = dvhcSer1.VhcsPositiondate(tids, btime, etime, dataBaseName, tableName, times, names);
		            	odList.addAll(odListf);
		    		}else{
		    			if(sdf.parse(btimenew).toString().equals(sdf.parse(etime).toString())){
		    				//获取表名
			            	try {
			        			Date dt = sdf.parse(etime);
			        			btableName = sdf.format(dt).toString().replaceAll("-", "");
			        		} catch (ParseException e) {
			        			e.printStackTrace();
			        		}
			        		dataBaseName += btableName.substring(0, 6);
			        		tableName += btableName;
			        		//获取开始时间
			            	Date dt = sdf.parse(etime);
			            	String begintime = sdf.format(dt).toString()+" 00:00:00";
			            	odListf = dvhcSer1.VhcsPositiondate(tids, btime, etime, dataBaseName, tableName, times, names);
			            	odList.addAll(odListf);
			            	break;
		    			}
		    			btableName = getDate(2,btimenew).substring(0, 10).replaceAll("-", "");
		    			dataBaseName += btableName.substring(0, 6);
		        		tableName += btableName;
		        		odListf = dvhcSer1.VhcsPositiondate(tids, btime, etime, dataBaseName, tableName, times, names);
		            	odList.addAll(odListf);
		    		}
				}
			}else{
				String dataBaseName = "gserver_";
				String tableName = "gps_";
				String btableName = "";
				//获取表名
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName += btableName.substring(0, 6);
				tableName += btableName;
				odList = dvhcSer1.VhcsPositiondate(tids, btime, etime, dataBaseName, tableName, times, names);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort
					.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(odList, objName, isTrue);
		}
		return odList;
	}
	
	public List<dayOil> getdo(String tids, String btime, String etime,
			String mysort,int vcid,int grid){
		// Loads daily fuel rows and the per-vehicle figures from getdiyveo, sorts the rows, then
		// fills in missing fuel. The fill runs after the sort, so the sort sees the raw values.
		MySortList<dayOil> msList = new MySortList<dayOil>();
		List<dayOil> dayOilList = new ArrayList<dayOil>();
		dayOilList = dvhcSer1.getDayOil(tids, btime, etime);
		List<vnameFloat> vfList = dvhcSer1.getdiyveo(tids);
		if (!"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort
					.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(dayOilList, objName, isTrue);
		}
		if(dayOilList!=null&&dayOilList.size()>0){
			for(dayOil  dayOil1:dayOilList){
				if(dayOil1.getOil()!=null){
					// A non-positive fuel with non-negative distance is estimated as distance /
					// 100 times the first getdiyveo figure; for example, 300 at 9 gives 27. With
					// no figure available the fuel becomes 0, and a null fuel also becomes 0.
					if(dayOil1.getOil()<=0&&dayOil1.getDistance()>=0){
						if(vfList!=null&&vfList.size()>0){
							dayOil1.setOil(dayOil1.getDistance()/100*vfList.get(0).getObj());
						}else{
							dayOil1.setOil(0f);
						}
					}
				}else{
					dayOil1.setOil(0f);
				}
			}
		}
		return dayOilList;
	}
	
	public List<DayReport> getdre(String tids, String btime, String etime,
			String mysort){
		// Loads day reports and getdiyveo figures, sorts the rows, then estimates fuel for rows
		// with none. Figures are matched to rows by trimmed vehicle name, and a figure that is not
		// positive falls back to 10, so 200 distance gives 20.
		MySortList<DayReport> msList = new MySortList<DayReport>();
		List<DayReport> drList = new ArrayList<DayReport>();
		List<vnameFloat> vfList = new ArrayList<vnameFloat>();
		drList = dvhcSer1.getDayReport(tids, btime, etime);
		vfList = dvhcSer1.getdiyveo(tids);
			if (!"normal".equals(mysort)) {
				String objName = mysort
						.substring(0, mysort.length() - 1);
				int aa = Integer.valueOf(mysort.substring(mysort
						.length() - 1));
				Boolean isTrue = false;
				if (aa == 0) {
					isTrue = true;
				} else if (aa == 1) {
					isTrue = false;
				}
				msList.sortByMethod(drList, objName, isTrue);
			}
			for(DayReport dr : drList){
				if(dr.getCotgas()<=0){
					for(int i=0;i<vfList.size();i++){
						if(dr.getVname().trim().equals(vfList.get(i).getVname().trim())){
							Float boil = vfList.get(i).getObj();
							if(boil<=0){
								boil = 10f;
							}
							dr.setCotgas(dr.getDistancecot()/100*boil);
						}
					}
				}
			}
		return drList;
	}
	
	public List<oil_Daily> getod(String tids, String btime, String etime,
			String mysort,Integer grid,String ids){
		// Loads per-day fuel rows for ids across the day tables between btime and etime, rebases
		// total distance on the first row, then sorts. The first day is read from btime to that
		// day's 23:59:59; later days go through the whole-day query.
		MySortList<oil_Daily> msList = new MySortList<oil_Daily>();
		List<oil_Daily> odList = new ArrayList<oil_Daily>();
		List<oil_Daily> odListf = new ArrayList<oil_Daily>();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		GroupVehicle gv = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Day span passed to the service: StaticHelper.getDay plus one (1 when getDay returns 0),
		// capped at 10. A getDay of 3 gives 4, and 15 gives 10.
		int dayBteen = StaticHelper.getDay(btime, etime)==0?1:StaticHelper.getDay(btime, etime)+1;
		if(dayBteen>10){
    		dayBteen = 10;
    	}
		//获取时间
		try {
			if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				for(int i=0;;i++){
					if(i==0){
						btimenew = btime;
					}
					if(sdf.parse(btimenew).getTime()>= sdf.parse(etime).getTime()){
						break;
					}
					String dataBaseName = "gserver_";
		    		String tableName = "gps_";
		    		String btableName = "";
		    		// odList is recreated on each pass, while odListf accumulates every day's rows
		    		// in day order.
		    		odList = new ArrayList<oil_Daily>();
		    		if(i==0){
		    			//获取表名
		    			try {
							Date dt = sdf.parse(btime);
			    			btableName = sdf.format(dt).toString().replaceAll("-", "");
						} catch (ParseException e) {
							e.printStackTrace();
						}
		    			dataBaseName += btableName.substring(0, 6);
		    			tableName += btableName;
		    			//获取结束时间
		        		Date dt = sdf.parse(btime);
		    			String endtime = sdf.format(dt).toString()+" 23:59:59";
		    			odList = dvhcSer1.getoil_DailyByVid(ids, btime, endtime, dataBaseName, tableName, dayBteen);
		    			odListf.addAll(odList);
		    		}else{
		    			if(sdf.parse(btimenew).toString().equals(sdf.parse(etime).toString())){
		    				//获取表名
			    			try {
								Date dt = sdf.parse(etime);
				    			btableName = sdf.format(dt).toString().replaceAll("-", "");
							} catch (ParseException e) {
								e.printStackTrace();
							}
		    				dataBaseName += btableName.substring(0, 6);
		    				tableName += btableName;
		    				//获取开始时间
		    				Date dt = sdf.parse(etime);
			    			String begintime = sdf.format(dt).toString()+" 00:00:00";
			    			odList = dvhcSer1.getoil_DailyByVid(ids, begintime, etime, dataBaseName, tableName, dayBteen);
			    			odListf.addAll(odList);
			    			break;
		    			}
		    			// On later days, getDate(2, ...) moves btimenew to the next day at
		    			// 00:00:00 and that day is read whole. Tracing days D0 to D2: D0 is read
		    			// from btime, D1 and D2 whole, then the loop stops because btimenew has
		    			// reached etime's day.
		    			btableName = getDate(2,btimenew).substring(0, 10).replaceAll("-", "");
		    			dataBaseName += btableName.substring(0, 6);
		    			tableName += btableName;
						odList = dvhcSer1.getoil_DailyByVidAllDay(ids, dataBaseName, tableName, dayBteen);
						odListf.addAll(odList);
		    		}
				}
			}else{
				String dataBaseName = "gserver_";
				String tableName = "gps_";
				String btableName = "";
				//获取表名
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName += btableName.substring(0, 6);
				tableName += btableName;
				odListf = dvhcSer1.getoil_DailyByVid(ids, btime, etime, dataBaseName, tableName, dayBteen);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(odListf!=null&&odListf.size()>0){
			// Distances become offsets from the first row, so totals 1200, 1250, 1300 turn into 0,
			// 50, 100. The base is read before the loop, so zeroing the first row does not disturb
			// it. The rebasing follows query order, before the sort.
			float btotaldistance = odListf.get(0).getTotaldistance();
			oil_Daily od = null;
			for(int i=0;i<odListf.size();i++){
				od = odListf.get(i);
				if(i==0){
					od.setTotaldistance(0f);
				}else{
					od.setTotaldistance(od.getTotaldistance()-btotaldistance);
				}
			}
			if (!"normal".equals(mysort)) {
				String objName = mysort
						.substring(0, mysort.length() - 1);
				int aa = Integer.valueOf(mysort.substring(mysort
						.length() - 1));
				Boolean isTrue = false;
				if (aa == 0) {
					isTrue = true;
				} else if (aa == 1) {
					isTrue = false;
				}
				msList.sortByMethod(odListf, objName, isTrue);
			}
			return odListf;
		}else{
			return odListf;
		}
	}
	/**
	 * 给定时间段查询GPS对象
	 * @param carids  多辆车辆id
	 * @param btime  开始时间
	 * @param etime  结束时间
	 */
    public List<gpsBean> tempexout(String carids, String btime,
                                            String etime,String temph,String templ, int otype,String duration) {
        // Reads temperature rows from getTempByVid for a single vehicle across the day tables of
        // the range, passing the high and low limits, otype and duration. The vehicle id is the
        // first one parsed out of carids.
        int  vhcid =0;
        List<gpsBean>  odList = new ArrayList<gpsBean>();
        List<gpsBean>  odListf = new ArrayList<gpsBean>();
        SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd");
        DetailedVehicle_1Action d_1 = new DetailedVehicle_1Action();
        try{
        if (carids!=null){
        	 //取第一个长度不小于7的车辆id,去掉括号
        	 String[]  str =  carids.split(",");
        	 // With several ids, the first comma piece of at least 7 characters is used. A piece
        	 // containing "(" gives characters 1 to 7, one containing ")" gives characters 0 to 6,
        	 // and a bare piece is parsed whole. A single id has its brackets removed. Parse
        	 // failures are printed and leave vhcid at 0.
        	 if (str.length > 1){
            	 for (int i=0;i<str.length;i++){
            		 if ((str[i]).length()>=7){
                         if (str[i].indexOf("(") != -1){
                        	 vhcid =Integer.parseInt((str[i]).substring(1,8));
                        	 break;
                         }else if (str[i].indexOf(")") != -1){
                        	 vhcid =Integer.parseInt((str[i]).substring(0,7));
                        	 break;
                         }else{
                        	 vhcid =Integer.parseInt((str[i]));
                        	 break;
                         }
                         
            		 }			 
            	 }
			}else{
				vhcid = Integer.parseInt(carids.replace("(", "").replace(")", ""));				
			}
        }
        
        }catch(Exception e){
        	e.printStackTrace();
        }
        
		// Both limits come from the text arguments. If either fails to parse, both fall back
		// together to -50 and 100.
		int  tph,tpl;//获得高低温度参数
		try{
			tph = Integer.parseInt(temph);
			tpl = Integer.parseInt(templ);
		}catch(Exception e){
			tph = -50;
			tpl = 100;		
		}
        try{
        	if (sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
        		String  dataBaseName="gserver_";
        		String  tableName="gps_";
        		String  btableName = "";
        		try {
        			Date dt = sdf.parse(etime);
        			btableName = sdf.format(dt).toString().replaceAll("-","");
        		} catch (ParseException e) {
        			e.printStackTrace();
        		}
        		dataBaseName += btableName.substring(0,6);
        		tableName+= btableName;
				// Same-day range: one query against etime's day table with the caller's btime and
				// etime.
				odListf=dvhcSer1.getTempByVid(vhcid,btime,etime,dataBaseName,tableName,tph,tpl,otype,duration);
			}else{
				
				
				// i is 0 here, so the cursor always starts at btime. Pass 0 reads btime's day from
				// btime to 23:59:59. Each later pass either reads the cursor's whole day or, once
				// the cursor has reached etime's day, reads 00:00:00 to etime and returns at once.
				// For D0 to D2: D0 partial, D1 whole, D2 up to etime.
				int  i = 0;//是否第一天
				if (i==0)
					etimenew = btime;
				//逐日查询对应的按天分表
				while (sdf.parse(etimenew).getTime() <= (sdf.parse(etime)).getTime()){
					odList = new ArrayList<gpsBean>();
					String  dataBaseName="gserver_";
					String  tableName="gps_";
					String  btableName = "";
			    	if (i==0){
						try {
			    			java.util.Date dt = sdf.parse(btime);
			    			btableName =sdf.format(dt).toString().replaceAll("-", "");
			    		} catch (ParseException e) {
			    			e.printStackTrace();
			    		}
						dataBaseName += btableName.substring(0,6);
						tableName+= btableName;
						java.util.Date dt = sdf.parse(btime);
						String endtime = sdf.format(dt).toString()+" 23:59:59";						
						odList=dvhcSer1.getTempByVid(vhcid,btime,endtime,dataBaseName,tableName,tph,tpl,otype,duration);
						odListf.addAll(odList);
						// getDateTemp advances from the etimenew field rather than from its btime
						// argument. Each call therefore moves the cursor forward one day to
						// 23:59:59, so after D0 it holds D1 23:59:59.
						etimenew = getDateTemp(1,btime);
			    	}else{
			    		
						if (sdf.format(sdf.parse(etimenew)).toString().equals(sdf.format(sdf.parse(etime)).toString())){
							try {
				    			java.util.Date dt = sdf.parse(etime);
				    			btableName =sdf.format(dt).toString().replaceAll("-", "");
				    		} catch (ParseException e) {
				    			e.printStackTrace();
				    		}
							dataBaseName += btableName.substring(0,6);
							tableName+= btableName;
							java.util.Date dt = sdf.parse(etime);
							String begintime = sdf.format(dt).toString()+" 00:00:00";								
							odList=dvhcSer1.getTempByVid(vhcid,begintime,etime,dataBaseName,tableName,tph,tpl,otype,duration);
							odListf.addAll(odList);
							return odListf;																						
						}
						
						btableName = etimenew.substring(0,10).replaceAll("-", "");
						dataBaseName += btableName.substring(0,6);
						tableName+= btableName;

						odList = dvhcSer1.getTempByVidAllDay(vhcid,dataBaseName,tableName,tph,tpl);
						odListf.addAll(odList);
						etimenew = getDateTemp(1,btime);							    		
			    	}	
			    	i++;
				}			
        	}
			
        }catch(Exception e){
        	e.printStackTrace();
        }
		return odListf;
	}
    

	
	//etimenew 推后一天,设为当天 23:59:59
	public String  getDateTemp(int tag,String btime){	
	    // Parses the etimenew field as "yyyy-MM-dd HH:mm:ss", adds one day, sets the time to
	    // 23:59:59, stores the result back into etimenew and returns it. For example, day D at
	    // 08:15:00 becomes D+1 at 23:59:59. A parse failure is printed and the current time is
	    // used as the starting point.
	    Calendar eCalendar = Calendar.getInstance();
        Date date = new Date(); 
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  

		if (etimenew == null && "" ==  etimenew )
			etimenew = btime;
			try {
				date = simpleDateFormat.parse(etimenew);  
			} catch (ParseException e) {
				e.printStackTrace();
			}  
            eCalendar.setTime(date);  
            eCalendar.add(Calendar.DATE, 1);
            eCalendar.set(Calendar.HOUR_OF_DAY,23);  
            eCalendar.set(Calendar.MINUTE,59);  
            eCalendar.set(Calendar.SECOND,59);  
            etimenew = simpleDateFormat.format(eCalendar.getTime()).toString();          
        return etimenew;		
	}
	
	//tag 1: 前一天 23:59:59   其他: 后一天 00:00:00
	public String  getDate(int tag,String indate){	
	    // tag 1 returns the previous day at 23:59:59 and leaves the fields alone. Any other tag
	    // returns the next day at 00:00:00 and also stores it in btimenew, which the range loops
	    // read as their cursor. The input must match "yyyy-MM-dd HH:mm:ss"; on a parse failure the
	    // current time is the starting point.
	    Calendar eCalendar = Calendar.getInstance();
        Date date = new Date(); 
		String  retdate;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		if (tag==1){
			try {
				date = simpleDateFormat.parse(indate);
			} catch (ParseException e) {
				e.printStackTrace();
			}  
            eCalendar.setTime(date);  
            eCalendar.add(Calendar.DATE, -1);
            eCalendar.set(Calendar.HOUR_OF_DAY,23);  
            eCalendar.set(Calendar.MINUTE,59);  
            eCalendar.set(Calendar.SECOND,59); 
            retdate = simpleDateFormat.format(eCalendar.getTime()).toString();          
			return retdate;	

		}else{
			try {
				date = simpleDateFormat.parse(indate);
			} catch (ParseException e) {
				e.printStackTrace();
			}  
            eCalendar.setTime(date);  
            eCalendar.add(Calendar.DATE, 1);
            eCalendar.set(Calendar.HOUR_OF_DAY,0);  
            eCalendar.set(Calendar.MINUTE,0);  
            eCalendar.set(Calendar.SECOND,00); 
            btimenew = simpleDateFormat.format(eCalendar.getTime()).toString();	
	        return btimenew;
		}
	}
	
	

	
	
	//飞发报警
    public List<DetailAlarm> getfeifa(String tids,String btime, String etime,String mysort) {
        // Loads alarm rows from getdfeifa and sorts them by the same mysort rule as tsReport.
        MySortList<DetailAlarm> msList = new MySortList<DetailAlarm>();
		List<DetailAlarm> daList=dvhcSer1.getdfeifa(tids,btime,etime);
        if (!"normal".equals(mysort)) {
            String objName = mysort.substring(0, mysort.length() - 1);
            int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
            Boolean isTrue = false;
            if (aa == 0) {
                isTrue = true;
            } else if (aa == 1) {
                isTrue = false;
            }
            msList.sortByMethod(daList, objName, isTrue);
        }				   
		return daList;
    }

    public List<GvhcOnlineForm> getgvom(String tids,String btime, String etime,String mysort){
        // Builds one monthly online-rate row per VhcOnlineMonth row. The denominator is the day
        // count of btime's month; the numerator is the row's online count, capped at that day
        // count. btime must start with "yyyy-MM".
        MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
	 	String  myfmt = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(myfmt);
	    List<VhcOnlineMonth> voList= new ArrayList<VhcOnlineMonth>();
		List<Integer[]> eg=new ArrayList<Integer[]>();
		HashMap<Integer , Integer[]> gids= new HashMap<Integer, Integer[]>();
		voList = dvhcSer.getvhcOnlineMonth(tids,btime);
        GvhcOnlineForm gvf = null;
        GvhcOnline vo = null;
        VhcOnlineMonth vom = null;        
        List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
        for (int i=0;i<voList.size();i++){
        	vom = new VhcOnlineMonth();
        	vom = voList.get(i);
	        Calendar cal = Calendar.getInstance();
	        cal.clear();
			int month = Integer.valueOf(btime.substring(5,7));
			int year = Integer.valueOf(btime.substring(0,4));
			cal.set(Calendar.YEAR,year);
			cal.set(Calendar.MONTH,month-1);
			// cal.clear() followed by setting only year and month leaves the first of that month.
			// Its actual maximum day is then the month length, e.g. 29 for February of a leap
			// year.
			int MaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			DecimalFormat dcf = new DecimalFormat("##0.00");
				gvf = new GvhcOnlineForm();
				gvf.setAllCount(MaxDay);
				int onlinecount = vom.getOnlineCount();
				if(onlinecount>MaxDay){
					onlinecount = MaxDay;
				}
				gvf.setOnlineCount(onlinecount);
				gvf.setGroupName(vom.getGname());
				gvf.setGroupID(vom.getGroupID());
				gvf.setG_day(btime);
				// Both counts are scaled by 100, which cancels, so the rate is online / days *
				// 100, rounded by "##0.00": 20 of 30 days gives 66.67.
				Float OnlineCount = gvf.getOnlineCount()*100f;
				Float AllCount = gvf.getAllCount()*1.0f*100;
				Float onlinerate = (OnlineCount/AllCount)*100;
				Float ionlinerate = new Float(dcf.format(onlinerate));
				gvf.setOnlinerate(ionlinerate);
                gvf.setVname(vom.getVname());
				if(gvf!=null){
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
		return gvfList;
    }

    public List<GvhcOnlineForm> getgvo(String tids,String btime, String etime,String mysort,Integer grid,Integer vcid){
		// Daily per-group online rates: counts the user's vehicles per group, takes online counts
		// per group from the group query, and divides. btime has its dashes removed first, so
		// "yyyy-MM-dd" becomes "yyyyMMdd".
		btime = btime.replace("-","");
        MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
	    loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		//所有车辆
		List<GroupVehicle> gVhc=new ArrayList<GroupVehicle>();
		HashMap<String,Integer> hash =new HashMap<String,Integer>();
		if (u!=null && u.getId()!=0){
			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);
			for(int m=0;m<gList.size();m++){
				Group  group = (Group)gList.get(m);
			}
			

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
			
			
	         ArrayList<String> list = new ArrayList<String>();
	  		for(int i=0;i<gVhc.size();i++){
				list.add(String.valueOf(gVhc.get(i).getGid()));
	  		}
	        //统计每个分组的车辆数
	        for (int i=0;i<list.size();i++) {
	            // hash maps group id text to its vehicle count, so pairs in groups 3, 3 and 7 give
	            // {3=2, 7=1}. A vehicle in two groups is counted in both.
	            try {  
	                    if(!hash.isEmpty() && hash.containsKey(list.get(i))){  
	                    	hash.put(list.get(i).toString(), hash.get(list.get(i))+1);  
	                    }else  
	                    	hash.put(list.get(i).toString(),1);
	               } catch (Exception e) {  
	            }  
	    	}
		}
        HashMap<String,Integer> hash1 =new HashMap<String,Integer>();	
        List<GvhcOnline> voList= new ArrayList<GvhcOnline>();
		// grid 0 takes every group the user sees. A positive grid takes only that group's count,
		// with its vehicles from getids1. A negative grid leaves hash1 empty, so the result has no
		// rows.
		if(grid==0){
		    String  tid = getids();
		    voList = dvhcSer.getGroupVhcOnline(tid,btime,etime);
		    hash1.putAll(hash);
		}else if(grid>0){
			String tid = getids1(grid,vcid);
			voList = dvhcSer.getGroupVhcOnlineByGid(tid,btime,etime);
			for(String key : hash.keySet()){
				if(key.equals(grid.toString())){
					hash1.put(key, hash.get(key));
				}
			}
		}
        GvhcOnlineForm gvf = null;
        GvhcOnline vo = null;
        List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
    	for (String key:hash1.keySet()){
			gvf = new GvhcOnlineForm();
			gvf.setG_day(etime);
			gvf.setGroupID(Integer.valueOf(key));
			gvf.setAllCount(hash.get(key));
			
			// When several online rows share the group id, the last match wins. A group missing
			// from voList gets count 0 below.
			if(!voList.isEmpty()){
			    for(int i=0;i<voList.size();i++){
			    	vo=voList.get(i);
			    	if(key.equals(vo.getGroupID().toString())){
			    		gvf.setOnlineCount(vo.getOnlineCount());
			    	}						 
			    }
			}
		    for(GroupVehicle gv1:gVhc){
				if(String.valueOf(gv1.getGid()).equals(String.valueOf(gvf.getGroupID()))){
					gvf.setGroupName(gv1.getGname());
				}
				
			}						
			if(gvf.getOnlineCount()==null){
				gvf.setOnlineCount(0);
			}
			// The rate is online / vehicles * 100 without rounding, so 3 of 4 gives 75.0. A
			// missing user leaves hash empty and produces no rows.
			Float OnlineCount = gvf.getOnlineCount()*100f;
			Float AllCount = gvf.getAllCount()*1.0f*100;
			Float onlinerate = (OnlineCount/AllCount)*100;
			Float ionlinerate = new Float(onlinerate);
			gvf.setOnlinerate(ionlinerate);
			System.out.println(onlinerate+"=-=-=-=b");
			if(gvf!=null){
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
		return gvfList;
    }
	
    public List<oilDv> getao(String tids,String btime, String etime,String mysort,int otype){
        // Loads fuel rows from getoil with the given otype and sorts them by the mysort rule.
        MySortList<oilDv> msList = new MySortList<oilDv>();
	    List<oilDv> odList= new ArrayList<oilDv>();
	    odList = dvhcSer1.getoil(tids,btime,etime,otype);
        if (!"normal".equals(mysort)) {
            String objName = mysort.substring(0, mysort.length() - 1);
            int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
            Boolean isTrue = false;
            if (aa == 0) {
                isTrue = true;
            } else if (aa == 1) {
                isTrue = false;
            }
            msList.sortByMethod(odList, objName, isTrue);
        }
	    return odList;
    }

    public List<AccReport> getar(String tids, String btime, String etime,String mysort,String kc){
        // Loads ignition rows through loadAccDate with the kc filter and sorts them by the mysort
        // rule.
        MySortList<AccReport> msList = new MySortList<AccReport>();
        List<AccReport> osaList = dvhcSer.loadAccDate(tids,btime,etime,kc);
        if (!"normal".equals(mysort)) {
            String objName = mysort.substring(0, mysort.length() - 1);
            int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
            Boolean isTrue = false;
            if (aa == 0) {
                isTrue = true;
            } else if (aa == 1) {
                isTrue = false;
            }
            msList.sortByMethod(osaList, objName, isTrue);
        }
        return osaList;
    }
	
	public List<TrafficForm> gettr(String tids,String btime,String etime,String mysort){
		// Turns trip rows into display rows. Times are re-formatted through "yyyy-MM-dd HH:mm:ss",
		// distance is rounded to two decimals, spaces are stripped from addresses, and duration is
		// set in minutes. Vehicle and group names come from the user's groups, then the rows are
		// sorted per mysort.
		MySortList<TrafficForm> msList = new MySortList<TrafficForm>();
		List<Traffic> TrafficList = new ArrayList<Traffic>();
		TrafficList = dvhcSer.getTraffic(tids, btime, etime);
		VhcAlarm va  = null;
		AccForm af = null;
		Traffic tf = null;
		TrafficForm tff = null;
		DetailAlarmForm daf = null;
		DetailAlarm da = null;
		List<TrafficForm> tffList = new ArrayList<TrafficForm>();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();

		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		if(u != null && u.getId()!=0){
			ServletActionContext.getRequest().getSession();
			List gList = vhcSer.getGroupName(u.getId(), u.getUserType(), u.getServerId(),1);
			Group group = null;
			for(int m=0;m<gList.size();m++){
				group = (Group)gList.get(m);
			}
			for(int i=0;i<gList.size();i++){
				//取出车组信息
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
		}
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		DecimalFormat dcf = new DecimalFormat("##0.00");
		for(int i=0;i<TrafficList.size();i++){
			tf = TrafficList.get(i);
			tff = new TrafficForm();
			tff.setVid(tf.getVid());
			tff.setDname(tf.getDname());
			try {
				tff.setBtime(df.format(df.parse(tf.getBtime())).toString());
				tff.setEtime(df.format(df.parse(tf.getEtime())).toString());
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			tff.setDistance(Float.valueOf(dcf.format(tf.getDistance())));
			tff.setMaveo(tf.getMaveo());
			tff.setBaddr(tf.getBaddr().replace(" ", ""));
			tff.setEaddr(tf.getEaddr().replace(" ",""));
			Date d1 = null;
			Date d2 = null;
			try {
				d1 = df.parse(tf.getBtime());
				d2 = df.parse(tf.getEtime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Duration in whole minutes, truncated: 09:00:00 to 10:30:45 is 5,445,000 ms, which
			// gives 90.
			long diff = d2.getTime() - d1.getTime();//差值为毫秒
			long days = diff / (1000 * 60) ;//换算成分钟
			tff.setTimeTaken((float) days);

			
			// When a vehicle sits in several groups, the last matching pair wins. Without a
			// logged-in user the pair list is empty and the names stay unset.
			for(GroupVehicle gv :gVhc){
				if(tf.getVid().intValue()==gv.getVid()){
					tff.setVname(gv.getVhcCode());
					tff.setGname(gv.getGname());
				}
			}
			if(tff!=null){
				tffList.add(tff);
			}		
		}

		if(!"normal".equals(mysort)){
			String objName = mysort.substring(0,mysort.length()-1);
			int aa = Integer.valueOf(mysort.substring(mysort.length()-1));
			Boolean isTrue = false;
			if(aa==0){
				isTrue = true;
			}else if(aa==1){
				isTrue = false;
			}
		
			msList.sortByMethod(tffList, objName, isTrue);
		}
		return tffList;
	}
	
	
	
	public List<DailyReportNew> getdr(String tids,String btime,String etime,String mysort, Integer vcid,Integer grid){
		// Daily mileage and fuel per vehicle for btime..etime. A same-day range reads one day
		// table. Otherwise the first day comes from btime's table up to 23:59:59 and the last day
		// from etime's table from 00:00:00, each reduced to one row per vehicle by getDrDis, while
		// the days in between come from getDayReport. Results are sorted by getTotaldistance with
		// flag true.
		MySortList<DailyReportNew> msList = new MySortList<DailyReportNew>();
		List<DailyReportNew> tfListbegin = new ArrayList<DailyReportNew>();
		List<DailyReportNew> tfListend = new ArrayList<DailyReportNew>();
		List<DailyReportNew> tfListAll = new ArrayList<DailyReportNew>();
		List<DailyReportNew> tfListShow = new ArrayList<DailyReportNew>();
		
		String[] sids = null;
		int j=0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		List<oilDvb> odList = new ArrayList<oilDvb>();
		// Fallback rows per vehicle, which getDrDis uses for vehicles that have no end row in a
		// day table.
		tfListAll = dvhcSer.getDailyReportCar(tids);
		try {
			if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				//起始时间转换成表名
				String dataBaseName = "gserver_";
				String tableName="gps_";
				String btableName = "";
				Date dt;
				try{

					 dt = sdf.parse(btime);//java.text.ParseException
					 btableName = sdf.format(dt).toString().replaceAll("-", ""); //格式转换
				} catch (ParseException e) {
				    e.printStackTrace();
				}
				dataBaseName = dataBaseName + btableName.substring(0, 6);
				tableName = tableName + btableName;
				dt = sdf.parse(btime);
				String endtime = sdf.format(dt).toString() + " 23:59:59";
				tfListbegin = dvhcSer.getDailyReport(dataBaseName,tableName,tids, btime, endtime);	
				odList = dvhcSer1.getoilall(tids, btime, endtime,0);
				// The id strings come from tids with its brackets removed, and are reused for the
				// last-day reduction too.
				sids = tids.substring(1, tids.length()-1).split(",");
				tfListbegin = getDrDis(sids, tfListbegin, odList,tfListAll);
				
				dataBaseName = "gserver_";
				tableName="gps_";
				btableName = "";
				try{

					 dt = sdf.parse(etime);//java.text.ParseException
					 btableName = sdf.format(dt).toString().replaceAll("-", ""); //格式转换
				} catch (ParseException e) {
				    e.printStackTrace();
				}

				dataBaseName = dataBaseName + btableName.substring(0, 6);
				tableName = tableName + btableName;
				//[当日]
				dt = sdf.parse(etime);
				
				String begintime = sdf.format(dt).toString() + " 00:00:00";
				tfListend = dvhcSer.getDailyReport(dataBaseName,tableName,tids, begintime, etime);				
				

				odList = dvhcSer1.getoilall(tids, begintime, etime,0);
				tfListend = getDrDis(sids, tfListend, odList,tfListAll);

				// getDate(0, btime) is the day after btime, and the call also overwrites btimenew.
				// If that equals etime's day, the range spans two days: only the first-day and
				// last-day rows are added, per vehicle name, rounded to two decimals.
				if(sdf.format(sdf.parse(getDate(0,btime))).toString().equals(sdf.format(sdf.parse(etime)).toString())){
					for(DailyReportNew dr : tfListend){
						for(DailyReportNew dr1 : tfListbegin){
							if(dr.getVname().equals(dr1.getVname())){
								dr.setTotaldistance(Float.valueOf(String.format("%.2f", dr.getTotaldistance()+dr1.getTotaldistance())));
								dr.setOil(Float.valueOf(String.format("%.2f", dr.getOil()+dr1.getOil())));					
							}
						}
					}
					
					tfListShow = tfListend;
					msList.sortByMethod(tfListShow, "getTotaldistance", true);
					return tfListShow;
				}else{
					// Longer ranges: the middle days run from the day after btime at 00:00:00 to
					// the day before etime at 23:59:59. For days D0 to D3, D0 and D3 come from the
					// day tables and D1 to D2 from getDayReport.
					String bt = getDate(0, btime);
					String et = getDate(1, etime);
					List<DayReport> drs = new ArrayList<DayReport>();
					drs = dvhcSer1.getDayReport(tids, bt, et);
					for(DailyReportNew dr : tfListend){
						for(DailyReportNew dr1 : tfListbegin){
							if(dr.getVname().equals(dr1.getVname())){
								// First-day and last-day sums are not rounded here. Rounding to
								// two decimals happens only when a matching getDayReport row is
								// added, and rows are matched by vehicle name, not id.
								dr.setTotaldistance(dr.getTotaldistance()+dr1.getTotaldistance());
								dr.setOil(dr.getOil()+dr1.getOil());
							}
						}
						for(DayReport dr2 : drs){
							if(dr.getVname().equals(dr2.getVname())){
								dr.setTotaldistance(Float.valueOf(String.format("%.2f", dr.getTotaldistance()+dr2.getDistancecot())));
								dr.setOil(Float.valueOf(String.format("%.2f", dr.getOil()+dr2.getCotgas())));						
							}
						}
					}
					tfListShow = tfListend;
					msList.sortByMethod(tfListShow, "getTotaldistance", true);
					return tfListShow;
					
				}

				
			}else{
				//起始时间转换成表名
				String dataBaseName = "gserver_";
				String tableName="gps_";
				String btableName = "";
				Date dt;
				try{

					 dt = sdf.parse(etime);//java.text.ParseException
					 btableName = sdf.format(dt).toString().replaceAll("-", ""); //格式转换
				} catch (ParseException e) {
				    e.printStackTrace();
				}
				dataBaseName = dataBaseName + btableName.substring(0, 6);
				tableName = tableName + btableName;

				// Same-day range: a single table covers btime..etime, and its rows are reduced per
				// vehicle before the fixed getTotaldistance sort.
				tfListend = dvhcSer.getDailyReport(dataBaseName,tableName,tids, btime, etime);	
				odList = dvhcSer1.getoilall(tids, btime, etime,0);
				sids = tids.substring(1, tids.length()-1).split(",");
				tfListShow = getDrDis(sids, tfListend, odList,tfListAll);

				msList.sortByMethod(tfListShow, "getTotaldistance", true);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tfListShow;
	}
	
	
	
	
	public List<DailyReportNew> getDrDis(String[] sids,  List<DailyReportNew> drListend,List<oilDvb> odList,List<DailyReportNew> tfListAll){
		// Reduces a day's rows to one row per id. Rows with cstate "起始" give start distance and
		// fuel, "最大" gives the maximum distance, and any other state gives end distance and fuel,
		// with the last such row becoming the output row. Refuel amounts come from odList. A
		// vehicle without an end row is replaced by its first tfListAll row, or left out if it has
		// none.
		DecimalFormat df = new DecimalFormat("##0.00");
		List<DailyReportNew> allDr = new ArrayList<DailyReportNew>();
		A:for(String vid : sids){
			List<DailyReportNew> drnList = new ArrayList<DailyReportNew>();
			
			for(DailyReportNew dailyReportNew : drListend){
				if(vid.equals(dailyReportNew.getVid().toString())) {
					drnList.add(dailyReportNew);
					}
				
			}
			
			Float begindis = 0f,enddis=0f,maxdis=0f;
			Float beginoil = 0f, endoil = 0f, addoil = 0f;
			Float dis=0f;

			DailyReportNew lastDr =null;
			for(DailyReportNew dr : drnList){
				if(dr.getCstate().equals("起始")){
					begindis = dr.getTotaldistance();
					beginoil = dr.getOil();
					
				}else if(dr.getCstate().equals("最大")){
					maxdis = dr.getTotaldistance();
				}else{
					enddis = dr.getTotaldistance();
					endoil = dr.getOil();
					lastDr = dr;
				}
			}
			
			
			//有加油的情况
			B:{
			// Takes the first refuel entry for this vehicle. The labelled break leaves the search
			// at that match, and entries for other vehicles are skipped; no entry leaves addoil at
			// 0.
			if(odList!=null && odList.size()>0){
				for(oilDvb oilDvb : odList){
					if(vid.equals(oilDvb.getVid().toString()))
						addoil = oilDvb.getOildv();
					else
						continue ;
					break B;
				}
				
			}}
			
			// The inner loop adds the first fallback row whose vid matches, then jumps straight to
			// the next vehicle. With no match the vehicle is omitted from the output.
			if(lastDr==null) {
				for(DailyReportNew dr : tfListAll) {
				 if(vid.equals(dr.getVid().toString())){
					 allDr.add(dr); 
					 }else
						 continue ;
					continue A;
				}
				continue A;
			}
			// Distance is computed only when both start and end readings are positive; otherwise
			// it stays 0. Start 1000 and end 1080 give 80.
			if(begindis>0 && enddis>0){
				dis = enddis - begindis;
				//车辆里程清零
				if(dis<-50){
					dis = maxdis - begindis + enddis;
				}

			}
			// Fuel used is start + refuel - end, rounded to two decimals and clamped at 0. So 60 +
			// 40 - 70 gives 30, while 60 + 0 - 70 gives 0. The output row is the input row object,
			// changed in place.
			lastDr.setOil(Float.valueOf(df.format(beginoil+addoil-endoil)).floatValue() > 0 ? Float.valueOf(df.format(beginoil+addoil-endoil)).floatValue() :0);
			lastDr.setTotaldistance(Float.valueOf(df.format(dis)));
			
			allDr.add(lastDr);
			
			
		} 		
		return allDr;
	}
	
	
	public List<OverSpeedAlarm> getosa(String tids,String btime,String etime,String mysort,String cstate,String minQ){
		// Loads overspeed alarm rows filtered by cstate and minQ and sorts them by the mysort
		// rule.
		MySortList<OverSpeedAlarm> msList = new MySortList<OverSpeedAlarm>();
		List<OverSpeedAlarm> osaList = dvhcSer1.getoverspeedAlarm(tids,btime,etime,cstate,minQ);
		if(!"normal".equals(mysort)){
			String objName = mysort.substring(0,mysort.length()-1);
			int aa = Integer.valueOf(mysort.substring(mysort.length()-1));
			Boolean isTrue = false;
			if(aa==0){
				isTrue = true;
			}else if(aa==1){
				isTrue = false;
			}
		
			msList.sortByMethod(osaList, objName, isTrue);
		}
		return osaList;
	}
	
	
	public List<overspeed> getos(String tids,String btime,String etime,String mysort,int sp,int durationTime){
		// Loads overspeed rows for speed sp and duration durationTime and sorts them by the mysort
		// rule.
		MySortList<overspeed> msList = new MySortList<overspeed>();
		List<overspeed> osList = dvhcSer1.getoverspeed(tids,btime, etime,sp,durationTime);
		if(!"normal".equals(mysort)){
			String objName = mysort.substring(0,mysort.length()-1);
			int aa = Integer.valueOf(mysort.substring(mysort.length()-1));
			Boolean isTrue = false;
			if(aa==0){
				isTrue = true;
			}else if(aa==1){
				isTrue = false;
			}
		
			msList.sortByMethod(osList, objName, isTrue);
		}
		return osList;
		
	}
	
	public List<DetailAlarm> getdAlarm(String tids,String btime,String etime,String mysort,String type,String mparam){
		
		// Loads detail alarm rows of the given type and parameter from dvhcSer and sorts them by
		// the mysort rule.
		MySortList<DetailAlarm> msList = new MySortList<DetailAlarm>();
		List<DetailAlarm> osaList = dvhcSer.getDetailAlarm(tids, btime, etime,type,mparam);
		if(!"normal".equals(mysort)){
			String objName = mysort.substring(0,mysort.length()-1);
			int aa = Integer.valueOf(mysort.substring(mysort.length()-1));
			Boolean isTrue = false;
			if(aa==0){
				isTrue = true;
			}else if(aa==1){
				isTrue = false;
			}
		
			msList.sortByMethod(osaList, objName, isTrue);
		}
		return osaList;
	}
	
	public String getdirect(int d){
		// Maps a heading in degrees to one of eight labels. Within 5 degrees of 0/360, 90, 180 or
		// 270 gives due north, east, south or west; the open ranges in between give the diagonals,
		// so 45 gives "东北" and 200 gives "西南". Values below 0 or above 360 return an empty string.
		String direct = "";
		if(d>=0&&d<=5 || d>=355&&d<=360){
			direct = "正北";	
		}else if(d>5&&d<85){
			direct = "东北";
		}else if(d>=85&&d<=95){
			direct = "正东";
		}else if(d>95&&d<175){
			direct = "东南";
		}else if(d>=175&&d<=185){
			direct = "正南";
		}else if(d>185&&d<265){
			direct = "西南";
		}else if(d>=265&&d<=275){
			direct = "正西";
		}else if(d>275&&d<355){
			direct = "西北";
		}
		return direct;
	}
	
	public String getids(){
		// Lists every vehicle the logged-in user sees as "(v1,v2,...)", in group order. Unlike
		// getidsgs, it returns an empty string rather than "(0)" when there is no user or no
		// vehicle.
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		ServletActionContext.getResponse();
		StringBuffer sb = new StringBuffer();
		StringBuffer sbGv = new StringBuffer();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		if(u != null && u.getId()!=0){
			List gList = vhcSer.getGroupName(u.getId(), u.getUserType(), u.getServerId(),1);
			Group group = null;
			for(int m=0;m<gList.size();m++){
				group = (Group)gList.get(m);
			}
			for(int i=0;i<gList.size();i++){
				//取出车组信息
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
			GroupVehicle gv = null; 
			if(gVhc!=null && gVhc.size()!=0){

				for(int i=0;i<gVhc.size();i++){
					gv = gVhc.get(i);

					if(i==0){
						sb.append("(");
						sb.append(gv.getVid());
					}else{
						sb.append(",");
						sb.append(gv.getVid());
					}
					
					if(i==gVhc.size()-1){
						sb.append(")");
					}

				} 
				String ids = sb.toString();
				return ids;
			}else{
				return "";
			}
		}else{
			return "";
		}
	}
	
	/**
	 * 取得特定车组or车辆的idsStr
	 */
	public String getids1(int gid,int vid){
		// Lists the vehicles of group gid as "(a,b)", but only when gid is positive and vid is 0;
		// the closing bracket is added at the end when anything was written. The result is an
		// empty string with no user. It is also empty when the user has vehicles but none gets
		// written: gid not positive, vid not 0, or no vehicle in gid.
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		StringBuffer sbGv = new StringBuffer();
		int grid = gid;
		int vcid = vid;
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		if(u != null && u.getId()!=0){
			List gList = vhcSer.getGroupName(u.getId(), u.getUserType(), u.getServerId(),1);
			Group group = null;
			for(int m=0;m<gList.size();m++){
				group = (Group)gList.get(m);
			}
			for(int i=0;i<gList.size();i++){
				//取出车组信息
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
			GroupVehicle gv = null; 
			if(gVhc!=null && gVhc.size()!=0){

				int j=0;
				if(grid>0 && vcid==0){
					for(int i=0;i<gVhc.size();i++){
						gv = gVhc.get(i);

						if(grid == gv.getGid()){
							if(j==0){
								sbGv.append("(");
								sbGv.append(gv.getVid());
								j++;
							}else{
								sbGv.append(",");
								sbGv.append(gv.getVid());
							}

						}						
					} 					
				}

			}else{
				
				sbGv.append("(0)");
			}
		}
		
		String ids1 =sbGv.toString();
		
		if(null!=ids1 && ids1.length()>1)
		ids1 = ids1 + ")";
		
		return ids1;
		
	}

	public void getIdToAjax() {
		// Stores the request's ids parameter in the session under "ids" and answers with JSON
		// {"boo": ...} saying whether it was stored. With a session user, the flag is true only
		// for a non-empty ids. Without one, any ids parameter, even an empty one, is stored and
		// reported as true. The answer is written straight to the response as text/json in UTF-8.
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
		// Turns getDuanDianAlarm rows into spreadsheet rows in this column order: serial number,
		// vehicle, group, driver, speed, positioning label, and install time only when isAllow is
		// "on". Then come report time, state and position with spaces removed, and remark. Nulls
		// in the guarded fields become empty strings.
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
					// av 0 shows the caller's wx text and av 1 the yx text; any other value gives
					// an empty cell.
					if (Integer.valueOf(gc.getAv())==0) {
						av=wx;
					}else if (Integer.valueOf(gc.getAv())==1) {
						av=yx;
					}
					str.add(av);
					if (isAllow.equals("on")) {
						str.add(gc.getInstallTime());//安装时间
					}
					// Normalises the report time through parse and format. An exception here, or
					// anywhere in the loop, is printed and the rows built up to that point are
					// returned.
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
		// Area entry/exit rows: serial, vehicle, area name, entry time, exit time and the times
		// value. An entry or exit time that is null or equal to the literal timestamp in the
		// comparison is shown blank.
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
		// Rows from nightRun: serial, vehicle, driver, av, and the report time cut to its first 19
		// characters (the length of "yyyy-MM-dd HH:mm:ss", dropping any fraction). Then speed to
		// two decimals, state and position.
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
		// Picks the query and column set by bjType. "超速报警" uses getJkVhcAlarmCs with 17 columns,
		// including speed, limit, road level and overspeed distance. "摄像头故障" and "SD卡、硬盘故障" use 14
		// columns with the remark. "夜间超速" uses 16 columns with speed, limit and road level, and
		// any other type uses 13 columns. Follow-up times equal to the literal in the comparison
		// are shown blank.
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
			// Of all the branches, only this one guards the follow-up fields against null, turning
			// each null into an empty string.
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
		// Driver work rows. When the begin and end strings are equal, the range is widened to that
		// whole day, 00:00:00 to 23:59:59. Each row shows driver, vehicle, start time and place,
		// end time (blank when it equals the literal in the comparison) and place, duration,
		// distance, and the ts text.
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
			
			// Minutes are shown as hours and minutes: a multiple of 60 shows only hours, other
			// values show hours plus the remainder, and under 60 shows only minutes.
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
			// Distance is shown to one decimal, with negative values shown as 0.0.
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
		// Sweeper rows: vehicle, work road, fuel, departure and return times, and task distance.
		// Then duration, distance and average speed for each of idle running, working and total,
		// and finally the ratio text. Unparseable departure or return times are left blank.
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
			// Minutes become hours and minutes through int casts: 135 gives "2小时15分", 45 gives
			// "45分", and null gives "0分".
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
			} else if(yf.getTotalTimes()==null) {
				totalTimesStr = "0分";
			} else {
				totalTimesStr = (int)(yf.getTotalTimes()/1) + "分";
			}
			str.add((1 + i) + "");
			str.add(yf.getVhcCode().trim());
			str.add(yf.getWorkRoad()==null ? "" : yf.getWorkRoad().trim());
			str.add(String.format("%.2f",(yf.getOildv()==null?0f:yf.getOildv())));
			str.add(gotime);
			str.add(backtime);
			str.add((yf.getTaskDis()==null ? "0":yf.getTaskDis().toString()));
			str.add(kongTimesStr);
			str.add(String.format("%.2f",(yf.getKongDis()==null ? 0f:yf.getKongDis())));
			// Average speed is distance divided by minutes/60, with 1 used when that quotient is
			// 0; for example, 30 over 120 minutes gives 15.00.
			str.add(String.format("%.2f",((yf.getKongDis()==null ? 0f:yf.getKongDis())/(yf.getKongTimes()/60==0 ? 1 : yf.getKongTimes()/60))));
			str.add(TimesStr);
			str.add(String.format("%.2f",(yf.getDistance()==null ? 0f:yf.getDistance())));
			str.add(String.format("%.2f",((yf.getDistance()==null ? 0f:yf.getDistance())/(yf.getTimes()/60==0 ? 1 : yf.getTimes()/60))));
			str.add(totalTimesStr);
			str.add(String.format("%.2f",(yf.getTotalDis()==null ? 0f:yf.getTotalDis())));
			str.add(String.format("%.2f",((yf.getTotalDis()==null ? 0f:yf.getTotalDis())/(yf.getTotalTimes()/60==0 ? 1 : yf.getTotalTimes()/60))));
			str.add((yf.getBili()==null?"0":yf.getBili().trim()));
			
		  	eList.add(str);
		}
		return eList;
	}

public List engFuel(String mparam,String beginTime,String endTime,String ids){		//发动机
	

	// Engine fuel rows in two modes, picked by mparam: "0" means a single day, anything else a
	// month given as "yyyy-MM". The available minutes for the period are worked out first.
	// loadEventOil rows are then split into idle and main fuel, with totals from disOrOilL over
	// the day tables: index 0 is used as fuel and index 1 as distance.
	List<List> eList = new ArrayList<List>();
	int _time = 0;	int _time2 = 0;
	Calendar cal = Calendar.getInstance();
	String eTimeStr = endTime;
	SimpleDateFormat YMD = new SimpleDateFormat("yyyyMMdd");
	
	// Day mode allows 1440 minutes, or, for today, the minutes elapsed so far; 14:30 gives 870.
	if (mparam.equals("0")) {
		_time = _time2 = 1440;
		if (YMD.format(new Date()).equals(eTimeStr.replaceAll("-", "")))
		{
			_time = (cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE));
		}
	}else{
		String str[] = endTime.split("-");
		boolean curMonth = cal.get(Calendar.YEAR) == Integer.parseInt(str[0]) && cal.get(Calendar.MONTH) + 1 == Integer.parseInt(str[1]);
		if (!curMonth) {
			// For another month, the day is set to 1 before the month changes, so a current day of
			// 31 cannot roll over into the following month. The calendar then moves to that
			// month's last day.
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.YEAR, Integer.valueOf(str[0]));
			cal.set(Calendar.MONTH, Integer.valueOf(str[1]) - 1);
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		}
		// beginTime becomes the first of the month at 00:00:00. endTime becomes the calendar's day
		// at 23:59:59: the month's last day, or today in the current month.
		beginTime = beginTime+"-01 00:00:00";
		endTime = endTime+"-"+cal.get(Calendar.DAY_OF_MONTH) +" 23:59:59";
		// Month minutes: the current month counts up to now, so day 5 at 06:30 gives 4*1440 + 390
		// = 6150. Any other month counts all its days, so 30 days give 43200.
		_time = _time2 = curMonth ? (cal.get(Calendar.DAY_OF_MONTH)-1)*24*60 + cal.get(Calendar.HOUR_OF_DAY)*60 + cal.get(Calendar.MINUTE) : cal.get(Calendar.DAY_OF_MONTH)*24*60;
	}
	
	List Elist = 	dvhcSer1.loadEventOil(beginTime,endTime,ids,mparam);
	List<Boil> listDisOrOil = null;
	if (Elist != null) {
		EngineOil gc = null;
		try {
			if (mparam.equals("0")) {
				for (int i = 0; i < Elist.size(); i++) {
					List<String> str = new ArrayList<String>();
					gc = (EngineOil) Elist.get(i);
					String sname = "gserver_";
					String ename = "gps_";
					// Each row's yyyyMMdd date names its own database and table for the disOrOilL
					// totals.
					sname += gc.getDate().substring(0, 6);
					ename += gc.getDate();
					// 得到基表
					List listObj = dvhcSer1.disOrOilL(ids, sname, ename, mparam);
					// Main fuel is total minus idle fuel: 0 when idle exceeds the total, and the
					// whole total when idle is null or negative. Total 20 with idle 3 gives 17.
					// This uses the idle value before the next statement clamps it.
					gc.setZhuOilDv((gc.getTraffOilDv() == null || gc.getTraffOilDv() < 0) ? Float.parseFloat(listObj.get(0).toString())
									: (Float.parseFloat(listObj.get(0).toString()) >= gc.getTraffOilDv()) ? Float.parseFloat(listObj.get(0).toString()) - gc.getTraffOilDv() : 0);
					// Idle fuel is then clamped to the row's own fuel figure, and a null or
					// negative value becomes 0.
					gc.setTraffOilDv((gc.getTraffOilDv() == null || gc.getTraffOilDv() < 0) ? 0
									: (gc.getTraffOilDv() > gc.getOilDv() ? gc.getOilDv():gc.getTraffOilDv()));
					str.add(String.valueOf(1 + i));
					
					str.add(gc.getVhcCode()
							.trim());
					str.add((gc.geteNum() == null ? "" : gc.geteNum().trim()));
					str.add((gc.geteName() == null ? "" : gc.geteName().trim()));
					str.add((gc.getGroupName() == null ? "" : gc.getGroupName().trim()));
					str.add((gc.getDate() == null ? "" : gc.getDate().trim()));				//日期

					str.add(String.format("%.1f", listObj.get(1) == null ? 0.0F : listObj.get(1)));

					str.add(String.format("%.1f", listObj.get(0) == null ? 0 : listObj.get(0)));

					str.add(String.format("%.1f", gc.getTraffOilDv() == null ? 0 : gc.getTraffOilDv()));

					str.add((StaticHelper.getHMS(gc.getTraffTime() == null ? 0 : gc.getTraffTime())));			//怠速时间
					str.add(String.format("%.1f", gc.getZhuOilDv() == null ? 0: gc.getZhuOilDv()));			//主油耗

					// Main driving time is the period's minutes minus idle minutes, using the
					// partial count when the row's date is today. A past day with 60 idle minutes
					// gives 1380.
					if (YMD.format(new Date())
							.equals(gc.getDate())) {
						str.add(StaticHelper.getHMS(_time -  (gc.getTraffTime() == null ? 0: gc.getTraffTime())  ));		//主驾时间
						gc.setZhuTime(_time - (gc.getTraffTime() == null ? 0: gc.getTraffTime()));
					} else {
						str.add((StaticHelper.getHMS(_time2  - (gc.getTraffTime() == null ? 0: gc.getTraffTime())  )));		//主驾时间
						gc.setZhuTime(_time2 - (gc.getTraffTime() == null ? 0: gc.getTraffTime()));
					}
					// Per-100 figure: idle fuel over distance. Main fuel per hour: main fuel * 60
					// / main minutes, so 17 over 1380 minutes shows 0.7. A zero divisor prints 0.
					str.add(String.format("%.1f",(gc.getDistance() != 0 && gc.getTraffOilDv() != 0 ? (gc.getTraffOilDv() / gc.getDistance()) * 100 : 0)));//每百公里油耗
					str.add(String.format("%.1f",(gc.getZhuOilDv() != null && gc.getZhuOilDv()  != 0?(gc.getZhuTime() == 0 ? 0: gc.getZhuOilDv() * 60 / (gc.getZhuTime()) ):0)));//主驾油耗
					
					eList.add(str);
				}
				return eList;
			}
			beginTime = beginTime.substring(0,10);
			endTime = endTime.substring(0,10);
			SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
			long  b = dfs.parse(beginTime).getTime();
			long  e = dfs.parse(endTime).getTime();
			// Month mode counts the inclusive days between the two dates; a 30-day month gives 30,
			// so 30 day tables are summed.
			long day = ((e-b)/(24*60*60*1000))+1;
			float o = 0;
			float d = 0;
			for (int j = 0; j < day; j++) {
				String sname = "gserver_";
				sname += beginTime.replace("-", "").substring(0, 6);
				String ename = "gps_";
				int a = j + 1;
				// Tables are named from beginTime's month plus a two-digit day j+1, gps_yyyyMM01
				// onward, all in beginTime's month database.
				ename += beginTime.replace("-", "").substring(0, 6);
				ename += a < 10 ? "0" + a : a;
				List listObj = dvhcSer1.disOrOilL(ids, sname, ename, mparam);//基表
				o += Float.parseFloat(listObj.get(0).toString());
				d += Float.parseFloat(listObj.get(1).toString());
			}
			// Every row in month mode gets the same summed fuel o and distance d; only the idle
			// and main figures differ per row.
			for (int j = 0; j < Elist.size(); j++) {
				gc = (EngineOil) Elist.get(j);
				List<String> str = new ArrayList<String>();

				gc.setZhuOilDv((gc.getTraffOilDv() == null || gc.getTraffOilDv() < 0) ? o
								: (o >= gc.getTraffOilDv()) ? o - gc.getTraffOilDv() : 0);
				gc.setTraffOilDv((gc.getTraffOilDv() == null || gc.getTraffOilDv() < 0) ? 0
								: (gc.getTraffOilDv() > gc.getOilDv() ? gc.getOilDv():gc.getTraffOilDv()));
				str.add(String.valueOf(1 + j));	
				str.add(gc.getVhcCode()
						.trim());
				str.add((gc.geteNum() == null ? "" : gc.geteNum().trim()));
				str.add((gc.geteName() == null ? "" : gc.geteName().trim()));
				str.add((gc.getGroupName() == null ? "" : gc.getGroupName().trim()));
				str.add((gc.getDate() == null ? "" : gc.getDate().trim()));					//日期

				str.add(String.format("%.2f", d ));// 行驶里程

				str.add(String.format("%.2f", o));

				str.add(String.format("%.2f", gc.getTraffOilDv() == null ? 0: gc.getTraffOilDv()));					//怠速油耗

				str.add(StaticHelper.getHMS(gc.getTraffTime() == null ? 0: gc.getTraffTime()));					//怠速时间

				str.add(String.format("%.2f", gc.getZhuOilDv() == null ? 0 : gc.getZhuOilDv()));					//主驾油耗


				if (YMD.format(new Date()).equals(gc.getDate())) {
						str.add(StaticHelper.getHMS(_time -  (gc.getTraffTime() == null ? 0: gc.getTraffTime())));		//主驾时间
						gc.setZhuTime(_time - (gc.getTraffTime() == null ? 0: gc.getTraffTime()));
				} else {
						str.add((StaticHelper.getHMS(_time2  - (gc.getTraffTime() == null ? 0: gc.getTraffTime()) )));		//主驾时间
						gc.setZhuTime(_time2 - (gc.getTraffTime() == null ? 0: gc.getTraffTime()));
				}			   	  

				str.add(String.format("%.1f",(gc.getDistance() != 0 && gc.getTraffOilDv() != 0 ? (gc.getTraffOilDv() / gc.getDistance()) * 100 : 0)));//每百公里油耗

				str.add(String.format("%.1f",(gc.getZhuOilDv() != null && gc.getZhuOilDv()  != 0?(gc.getZhuTime() == 0 ? 0: gc.getZhuOilDv() * 60 / (gc.getZhuTime()) ):0)));//主驾油耗
				eList.add(str);
			}
			return eList;
		} catch (Exception e) {
			// Any failure is printed, and the rows already built are returned through the final
			// return.
			e.printStackTrace();
		}
	}
	return eList;
}

//疲劳驾驶下载
public List downFatigue(String ids, String beginTime, String endTime) {
	// Fatigue rows with four columns: serial, the trimmed source and name fields, and the id.
	List<List>	eList=new ArrayList<List>();
	List<hyBean> vhcList=vhcSer.fatigueCount(ids, beginTime, endTime);
	if(vhcList!=null){
		try {
			for(int i=0; i<vhcList.size(); i++){
				List<String>	str=new ArrayList<String>();
				hyBean	vf=vhcList.get(i);
				
				str.add(String.valueOf(1+i));
				str.add(vf.getIdusSrc()
						.trim());
				str.add(vf.getIdusName().trim());
				str.add(vf.getIdusId()+"");
				
				eList.add(str);
			}
			return eList;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		return eList;
}

//超速车辆下载
public List overspeed(String ids, String beginTime, String endTime, int sp, int durationTime,String  isAllow)
{
	// Per-vehicle overspeed summary rows. When isAllow is "on", two extra columns follow the
	// group: driver and the param field. Duration comes from seconds through getHMSBySecond;
	// speeds and distance are shown to one decimal.
	List<List>	eList=new ArrayList<List>();
	List<NewOverSpeedone> onelist=dvhcSer1.getoverspeedDis(ids, beginTime, endTime,sp,durationTime);
	if(onelist!=null){
		NewOverSpeedone gc=null;
		try {
			for(int i=0; i<onelist.size(); i++){
				List<String>	str=new ArrayList<String>();
				gc=(NewOverSpeedone) onelist.get(i);
				str.add(String.valueOf(1+i));
				str.add(gc.getVhcCode()
						.trim());
				str.add((gc.getGroupName()==null? "":gc.getGroupName().trim()));
				if (isAllow.equals("on") ) {
					str.add((gc.getDriverName()==null? "":gc.getDriverName().trim()));				//司机名称
					str.add((gc.getParam()==null? "":gc.getParam().trim()));		//手机号
				}

				str.add(StaticHelper.getHMSBySecond(gc.getOverTime()==null? 0:gc.getOverTime()));			//超速时间
				str.add(String.format("%.1f", gc.getOverDistance()==null? 0:gc.getOverDistance()));			//超速里程
				str.add(gc.getAlarmCount()==null ? "":gc.getAlarmCount()+"");			//超速次数
				str.add(gc.getMaxVeo() == null ? "" : String.format("%.1f", gc.getMaxVeo()));			//最高速度
				str.add(gc.getMinVeo() == null ? "" : String.format("%.1f", gc.getMinVeo()));			//最低速度
				str.add(gc.getParam2().toString());
				str.add(String.format("%.1f", gc.getAvVeo() == null ? 0:gc.getAvVeo()));			//平均超速速度
				eList.add(str);		
				
			}
			return eList;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	return eList;
}

//超速详细下载
public List overSpeedAlarm(List<OverSpeedAlarm> list2, String isAllow){

	// Detail rows built from a list the caller has already loaded. Driver and phone columns are
	// added only when isAllow is "on", and coordinates keep five decimals.
	SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	List<List>	eList=new ArrayList<List>();
	OverSpeedAlarm gc;
	String colorCp = "";
	try {
		for(int i=0; i<list2.size(); i++){
			List<String>	str=new ArrayList<String>();
			gc=(OverSpeedAlarm)list2.get(i);
			str.add(String.valueOf(1+i));
			str.add(gc.getVname().trim());
			str.add(gc.getGroupName().trim());
			if (isAllow.equals("on")) {
				str.add(gc.getDriver()==null? "" : gc.getDriver());
				str.add(gc.getPhoneNum()==null? "" : gc.getPhoneNum());
			}
			str.add(df.format(df.parse(gc.getRecvtime())));
			str.add(String.format("%.0f",gc.getVeo()));
			str.add(String.format("%.5f", gc.getLng()));
			str.add(String.format("%.5f", gc.getLat()));
			str.add(gc.getVeolimit()==null?"" :gc.getVeolimit()+"");
			str.add(gc.getCstate().replace(" ", ""));
			str.add((gc.getRemark()==null ? "" :gc.getRemark().trim()));
			// The type column shows the trimmed type only when it contains one of the five listed
			// keywords, otherwise "-"; a null type shows empty.
			str.add(gc.getType()==null ? "" : ((gc.getType().indexOf("货车")<0 && gc.getType().indexOf("客运")<0 && gc.getType().indexOf("危险")<0 && gc.getType().indexOf("客车")<0 && gc.getType().indexOf("重型载货")<0 ) ? "-" : gc.getType().trim()));
			// Color code 0, 1 and 2 map to "蓝色", "黄色" and "黑色"; any other code shows "白色".
			if(gc.getCol().equals("0")){
				colorCp ="蓝色";
			}
			else if(gc.getCol().equals("1")){
				colorCp ="黄色";
			}
			else if(gc.getCol().equals("2")){
				colorCp ="黑色";
			}
			else {
				colorCp ="白色";
			}
			str.add(colorCp);
			str.add(gc.getPosinfo().replace(" ", ""));
			eList.add(str);
		}
		return eList;
	} catch (Exception e) {
		e.printStackTrace();
	}
	return eList;
}

//超期车辆下载
public List overdueVhc(List<overdue> iotList, String isAllow) {
	overdue yf;
	// Rows for the given list. isAllow "on" adds four columns after the group: driver, phone, sbid
	// and SIM number. Null or empty input gives an empty list.
	List<List> eList = new ArrayList<List>();
	if(iotList==null || iotList.size()==0){
		return eList;}
	List<String> str=null;
	for(int i =0;i<iotList.size();i++){
		str = new ArrayList<String>();
		yf = (overdue)iotList.get(i);
		str.add(String.valueOf(1+i));
		str.add(yf.getVname().trim());
		str.add(yf.getGname().trim());
		if (isAllow.equals("on") ) {
		str.add(yf.getDriverName().trim());
		}
		if (isAllow.equals("on") ) {
		str.add(yf.getPhoneNum().trim());
		}
		if (isAllow.equals("on") ) {
		str.add(yf.getSbid().trim());
		}
		if (isAllow.equals("on") ) {
		str.add(yf.getSimkh());
		}
		str.add(yf.getAzdate());
		str.add(yf.getDqdate());
		str.add(yf.getZtime());
		str.add(yf.getState());
		eList.add(str);
	}
	return eList;
}

//里程和时间的详细报表下载
public List trafficVhcMx(String ids, String beginTime, String endTime, String hj) {
	// Trip rows grouped by vehicle, each vehicle followed by a subtotal row labelled hj with total
	// time and distance. ids has its brackets removed and put back before the query.
	ids=ids.substring(1, ids.length()-1);
	List<TrafficForm2>  traffList;
	List<List> eList = new ArrayList<List>();
	traffList = dvhcSer.trafficData("("+ids+")", beginTime, endTime);
	
	int vid=0; int total_times=0; float total_dis=0; String total_name="";
	for(int i = 0; i < traffList.size(); i++){
		TrafficForm2	gc=traffList.get(i);
		
		// A change of vid closes the previous vehicle's subtotal. vid starts at 0, so the first
		// row opens a block without emitting one. Rows must arrive grouped by vehicle; a vehicle
		// that appears in two runs gets two subtotals.
		if(vid!=gc.getVid()){
			if(vid!=0){
				List<String>	total_str=new ArrayList<String>();
				total_str.add(hj);
				total_str.add(total_name.trim());
				total_str.add("");
				total_str.add("");
				total_str.add("");
				total_str.add("");
				total_str.add(StaticHelper.getHMS(total_times));
				total_str.add(String.format("%.1f", total_dis));
				total_str.add("");
				total_str.add("");
				total_str.add("");
				eList.add(total_str);
			}
			
			total_times=0;
			total_dis=0;
			vid=gc.getVid();
			total_name=gc.getVname();
		}
		List<String>	str=new ArrayList<String>();
		String str0="";
		str0=StaticHelper.getHMS((int)(double)gc.getTimeTaken());
		str.add(String.valueOf(1+i));
		str.add(gc.getVname()==null? "" : gc.getVname().trim());
		str.add(gc.getGname()==null? "" : gc.getGname().trim());
		str.add(gc.getDname()==null? "" : gc.getDname().trim());
		str.add(gc.getBtime() == null ? "" :gc.getBtime()+"");
		str.add((gc.getEtime()==null? "" : gc.getEtime()));
		str.add(str0);
		str.add(gc.getDistance()==null? "" : String.format("%.1f", gc.getDistance()));
		str.add(gc.getMaveo()==null? "" : String.format("%.1f", gc.getMaveo()));
		str.add(gc.getBaddr()==null? "" : gc.getBaddr().replace(" ", ""));
		str.add(gc.getEaddr()==null? "" : gc.getEaddr().replace(" ", ""));
		
		// Each distance is rounded to one decimal before summing, so the subtotal matches the
		// values shown: 10.04 and 5.06 add as 10.0 + 5.1 = 15.1.
		total_dis+=Math.round(gc.getDistance()*10)/10.0F;
		total_times+=gc.getTimeTaken();
		
		eList.add(str);	
		// The last row also emits the final vehicle's subtotal. An empty list produces no rows at
		// all.
		if(i==traffList.size()-1){
			List<String>	total_str=new ArrayList<String>();
			total_str.add(hj);
			total_str.add(total_name.trim());
			total_str.add("");
			total_str.add("");
			total_str.add("");
			total_str.add("");
			total_str.add(StaticHelper.getHMS(total_times));
			total_str.add(String.format("%.1f", total_dis));
			total_str.add("");
			total_str.add("");
			total_str.add("");
			eList.add(total_str);
		}
	}
	return eList;
}
}
