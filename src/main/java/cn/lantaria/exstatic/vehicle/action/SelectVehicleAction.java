/*
 * Serves the vehicle tree, the lookup lists and the report data of the tracking web pages as JSON.
 * Request parameters arrive through the setters into shared fields such as carids, btime, etime,
 * dataType and pageIndex, which the handlers read, and the logged-in user is read from the session
 * attribute "user". Tree handlers flatten the groups returned by vehicleService.getGroupName into
 * one GroupVehicle per vehicle and then reduce them to one row per group. Report handlers usually
 * send a usage message through UdpClientUtil, query one of the two detail services and format each
 * row. Most handlers write UTF-8 JSON straight to the servlet response and return void or null,
 * while userVehicle returns "json" and leaves its lists in fields read through getters.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.Client;
import cn.lantaria.exstatic.bean.CmdForm;
import cn.lantaria.exstatic.bean.DriverForm;
import cn.lantaria.exstatic.bean.DzwlForm;
import cn.lantaria.exstatic.bean.EquShowForm;
import cn.lantaria.exstatic.bean.EquipmentInfoForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.MarkForm;
import cn.lantaria.exstatic.bean.NewDzwlFr;
import cn.lantaria.exstatic.bean.NewPosition;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.ObdysForm;
import cn.lantaria.exstatic.bean.PhbbForm;
import cn.lantaria.exstatic.bean.QuyubjForm;
import cn.lantaria.exstatic.bean.SweeperForm;
import cn.lantaria.exstatic.bean.TaskForm;
import cn.lantaria.exstatic.bean.TiJianForm;
import cn.lantaria.exstatic.bean.TkbbForm;
import cn.lantaria.exstatic.bean.TrafficForm2;
import cn.lantaria.exstatic.bean.TrafficTjForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcTask;
import cn.lantaria.exstatic.bean.YcForm;
import cn.lantaria.exstatic.bean.ZfzCountForm;
import cn.lantaria.exstatic.bean.ZfzForm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.mailForm;
import cn.lantaria.exstatic.bean.oilDv;
import cn.lantaria.exstatic.bean.overdue;
import cn.lantaria.exstatic.util.NameComparatorASC;
import cn.lantaria.exstatic.util.NameComparatorDesc;
import cn.lantaria.exstatic.util.ObdType;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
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

/**
 * 查询车辆action
 * 
 */
public class SelectVehicleAction extends ActionSupport {
	private static final long serialVersionUID = -5308411539064746558L;
	/**
	 * Set to true by userVehicleMark once a user is found. polation reuses it to record whether
	 * the position list has more than 6000 points and must be thinned. It is exposed through
	 * getFlag.
	 */
	private Boolean flag;
	/**
	 * Filled by userVehicle with one entry per group, which is the first vehicle row seen for each
	 * group id. It is sorted with NameComparatorDesc and narrowed to the groups of client kh when
	 * cl is 1 and kh is positive.
	 */
	private List<GroupVehicle> vhclistG = new LinkedList<GroupVehicle>();// 初始车辆存放列表
	/**
	 * userVehicle appends every vehicle row whose group id equals vc to this list and then sorts
	 * it with NameComparatorASC.
	 */
	private List<GroupVehicle> vhclistV = new LinkedList<GroupVehicle>();// 初始车辆存放列表
	/**
	 * Clients of the user's groups, one entry per client id. userVehicle fills it only when cl is
	 * 1.
	 */
	private List<Client> vhclistC = new LinkedList<Client>();
	/**
	 * Group id whose vehicles userVehicle copies into vhclistV. A null value, or a value of 0 or
	 * less, skips that step.
	 */
	private Integer vc;
	/**
	 * Command flag for userVehicle. "removes" drops the DailyReport session attribute and
	 * "removes1" drops GroupVhcOnline. Either value skips all vehicle loading.
	 */
	private String isTrue;
	private String vids = "";
	private Integer vcid;
	private Integer grid;
	/**
	 * dingzhi and updatedz copy the user id, utype and serverid from the request onto the mail
	 * record. selectdz uses uid together with pagename.
	 */
	private Integer uid;
	private Integer utype;
	private Integer serverid;
	/**
	 * The mail address, page name and page id describe the subscription record built by dingzhi
	 * and updatedz.
	 */
	private String mail;
	private String pagename;
	private Integer pageid;
	/**
	 * Shared id parameter. It is the group id in vehicleData, the photo id in dele and delete, and
	 * the record id in updatedz.
	 */
	private Integer id;
	/**
	 * polation passes this unchanged to NewPosition for every day it queries. dingzhi and updatedz
	 * store it on the mail record.
	 */
	private Integer times;
	/**
	 * Range bounds passed to the report queries as strings. polation expects them as yyyyMMdd
	 * HH:mm:ss and overwrites both fields with the yyyy-MM-dd HH:mm:ss form.
	 */
	private String btime;
	private String etime;
	/**
	 * 1-based page number used by ysmx (14 rows per page) and ystj (15 rows per page). Those
	 * methods unbox it in the comparison with 1, so it must be set when they are called.
	 */
	private Integer pageIndex;
	private String cq;
	private String gd;
	/**
	 * Read as text and parsed to an integer by tcbb. A value that does not parse leaves the
	 * threshold passed to the stop queries at 0.
	 */
	private String min;
	private String trsType;
	/**
	 * Selects the mark list in userMark1. Each value from 1 to 6 is passed to userMark2 unchanged;
	 * any other value leaves the list null.
	 */
	private Integer markType;
	private String rwdNum; // 任务单号
	private String gcmc; // 工程名称
	/**
	 * When this is 1, userVehicle also loads clients into vhclistC and may filter vhclistG by kh.
	 * The default of 0 skips both steps.
	 */
	private int cl = 0;
	/**
	 * Client id that userVehicle uses to keep only that client's groups. Null, or 0 and below,
	 * means no filter.
	 */
	private Integer kh;
	/**
	 * Chooses the report shape in area, dzwl, quyubj, equOnline, zfz and tcbb. 0 gives per-vehicle
	 * summary rows, 1 gives detail rows, and any other value writes no response. It is unboxed in
	 * the comparisons, so it must be set.
	 */
	private Integer dataType;
	private String ycType;// 异常类型
	/**
	 * rwdTP and qfc are forwarded unchanged to getYc together with carids, the range and ycType.
	 */
	private String rwdTP;
	private String qfc;
	/**
	 * Vehicle selection read only by trafficData; the other reports read carids instead.
	 */
	private String tids;
	/**
	 * Vehicle selection passed unchanged to most report queries. polation parses it as a single
	 * integer vehicle id, so there it must hold exactly one number.
	 */
	private String carids;
	private String yid;
	/**
	 * Multi-purpose text parameter. It is a filter in equipmentInfo, an eleven-field
	 * comma-separated fuel record in insertAddOil, and an argument passed as is in updeteOil.
	 */
	private String str;
	/**
	 * Extra filter passed to both area-alarm queries in quyubj.
	 */
	private String vhcCode;
	/**
	 * Fence name filter passed, together with trsType, to both queries in dzwl.
	 */
	private String dzName;
	public String getTids() {
		return tids;
	}

	public void setTids(String tids) {
		this.tids = tids;
	}

	@Resource
	private vehicleService vhcSer;

	/**
	 * Second detail service, used only by trafficCount, trafficData and trafficMxExoutData.
	 */
	@Resource
	private DetailedVehicleService dvhcSer1;

	/**
	 * Main report service, used by the other report, photo, mail subscription and fuel methods.
	 */
	@Resource
	private DetailedVehicle_1Service dvhcSer;

	/**
	 * Fills vhclistG, vhclistV and vhclistC for a result named "json" instead of writing the
	 * response itself. Every path returns "json", including when no user is logged in or the user
	 * has no vehicles; in those cases nothing is added to the lists.
	 */
	public String userVehicle() {
		List<GroupVehicle> vhclist = new ArrayList<GroupVehicle>();// 初始车辆存放列表
		if (isTrue != null && isTrue.equals("removes")) {
			ServletActionContext.getRequest().getSession()
					.removeAttribute("DailyReport");
		} else if (isTrue != null && isTrue.equals("removes1")) {
			ServletActionContext.getRequest().getSession()
					.removeAttribute("GroupVhcOnline");
		} else {	
			// Only a logged-in user with a non-zero id gets data. The user object comes from the
			// session key "user", the same key every handler here uses.
			loginUser u = (loginUser) ServletActionContext.getRequest()
					.getSession().getAttribute("user");
			if (u != null && u.getId() != 0) {	
				HttpSession hsession = ServletActionContext.getRequest()
						.getSession();
				List<Group> gList = null;
				try {
					gList = vhcSer.getGroupName(u.getId(), u.getUserType(),
							u.getServerId(),1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Flattens each group into one GroupVehicle per vehicle that carries the group id
				// and name alongside the vehicle id and name. A vehicle listed in two groups
				// therefore yields two rows.
				for (int i = 0; i < gList.size(); i++) {
					Group g = null;

					g = gList.get(i);
					for (int j = 0; j < g.getData().size(); j++) {
						VehicleName vn = new VehicleName();
						GroupVehicle gv = new GroupVehicle();
						vn = g.getData().get(j);
						gv.setGid(g.getId());
						gv.setGname(g.getGroupName());
						gv.setVid(vn.getId());
						gv.setVhcCode(vn.getVehicleName());
						if (gv != null) {
							vhclist.add(gv);
						}
					}
				}	
				GroupVehicle gv1 = null;
				GroupVehicle gv2 = null;
				GroupVehicle gv3 = null;	
				if (vhclist != null && vhclist.size() != 0) {
					// Works on a copy so that vhclist keeps every vehicle row for the vc filter
					// below. The inner loop walks backward from the end, so removing index j never
					// shifts a row it has yet to visit, and the first row of each group survives.
					// Example: (g1,v1),(g1,v2),(g2,v3) leaves (g1,v1),(g2,v3).
					List<GroupVehicle> vhclistCopy = new LinkedList<GroupVehicle>();
					vhclistCopy.addAll(vhclist);
					// 按分组去重
					for (int i = 0; i < vhclistCopy.size() - 1; i++) {
						gv1 = vhclistCopy.get(i);
						for (int j = vhclistCopy.size() - 1; j > i; j--) {
							gv2 = vhclistCopy.get(j);
							if (gv2.getGid() == gv1.getGid()) {
								vhclistCopy.remove(j);
							}
						}
					}
					vhclistG = vhclistCopy;
					Collections.sort(vhclistG, new NameComparatorDesc());	
					// Builds a parenthesised id list from the surviving group rows and passes it
					// to getClient; group ids 3 and 7 become "(3,7)". The first id is written
					// without a comma and each later one is prefixed with one.
					if (cl == 1) {
						StringBuffer sb=new StringBuffer();
						int i=0;
						for (GroupVehicle groupVehicle : vhclistG) {
							if(i==0){
								sb.append("(");
								sb.append(groupVehicle.getGid());
							}else {
								sb.append(",".concat(String.valueOf(groupVehicle.getGid())));
							}
							i++;
						}
						sb.append(")");
						
						List<Client> clientList = vhcSer.getClient(sb.toString());
						List<Client> clientListCopy = new ArrayList<Client>();
						// Reduces the clients with the same backward removal, keyed on client id.
						// The unreduced clientList is kept for the kh filter because that filter
						// needs every client-to-group pairing, not just one per client.
						clientListCopy.addAll(clientList);
						Client cl1 = null;
						Client cl2 = null;
						Client cl3 = null;
						// 按客户去重
						for (int k = 0; k < clientListCopy.size() - 1; k++) {
							cl1 = clientListCopy.get(k);
							for (int j = clientListCopy.size() - 1; j > k; j--) {
								cl2 = clientListCopy.get(j);
								if (cl2.getCid() == cl1.getCid()) {
									clientListCopy.remove(j);
								}
							}
						}
						vhclistC = clientListCopy;
						
						// Keeps only the groups paired with client kh. Rows are added in
						// clientList order, and the result replaces the sorted vhclistG.
						if (kh != null && kh > 0) {
							List<GroupVehicle> vhclistcl=new LinkedList<GroupVehicle>();
							for (Client client : clientList) {
								if (client.getCid() == kh) {
									for (GroupVehicle gv : vhclistG) {
										if (gv.getGid() == client.getGid()) {
											vhclistcl.add(gv);
										}
									}
								}
							}
							vhclistG=vhclistcl;
						}
					}
					// Scans the full vhclist, not the per-group copy, so every vehicle of group vc
					// is collected, not just the first one.
					if (vc != null && vc > 0) {
						for (int m = 0; m < vhclist.size(); m++) {
							gv3 = vhclist.get(m);
							if (gv3.getGid() == vc) {
								vhclistV.add(gv3);
							}
						}
					}
					Collections.sort(vhclistV, new NameComparatorASC());
					return "json";
				}
			}
		}
		return "json";
	}

	// 加载司机
	public void loadDriver(){
		// Writes the driver list for all of the user's vehicles as a one-node tree under the key
		// cars. Nothing is written when no user is logged in or the user has no vehicles.
		loginUser u = (loginUser) ServletActionContext.getRequest()
		.getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		
		StringBuffer sb=new StringBuffer();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		if(u != null && u.getId() != 0){
			List<Group> gList = vhcSer.getGroupName(u.getId(),
					u.getUserType(), u.getServerId(),1);
			for (int m = 0; m < gList.size(); m++) {
				Group group = gList.get(m);
			}
			for (int i = 0; i < gList.size(); i++) {
				Group g = null;
				g = gList.get(i);
				for (int j = 0; j < g.getData().size(); j++) {
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = g.getData().get(j);
					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if (gv != null) {
						gVhc.add(gv);
					}
				}
			}
			
			// Builds "(id,id,...)" from every vehicle row, duplicates included. For example,
			// vehicle ids 5, 8, 8, 9 give "(5,8,8,9)", and a single vehicle 7 gives "(7)".
			if (gVhc != null && gVhc.size() != 0) {			
				GroupVehicle gv = null;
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
				String ids=sb.toString();	
				// Removes repeated ids by wrapping the accumulated string in commas and searching
				// it for ",id,". The parentheses stay attached to the first and last pieces, so
				// the example splits into "(5", "8", "8", "9)" and is rebuilt as "(5,8,9)", which
				// is what driverList receives.
				String[] arr=ids.split(",");
				String str="";
				for (int i = 0; i < arr.length; i++) {
					if((","+str+",").indexOf(","+arr[i]+",")==-1){
						if(str==""){
							str=str+arr[i];
						}else{
							str=str+","+arr[i];
						}						
					}
				}
				
				List<DriverForm> drlist=vhcSer.driverList(str);
				
				// The output is {cars:[{id:2, name, children:[{id, name}]}]}, with each driver
				// name trimmed.
				JSONObject jos=new JSONObject();
				JSONArray jas=new JSONArray();
				DriverForm df=null;
				for (int i = 0; i < drlist.size(); i++) {
					df=drlist.get(i);
					JSONObject jo1=new JSONObject();
					jo1.put("id", df.getId());
					jo1.put("name", df.getDriverName().trim());	
					jas.add(jo1);
				}
				jos.put("id", 2);			
				jos.put("name", "所有司机");
				jos.put("children", jas);	
				JSONArray ja2=new JSONArray();
				ja2.add(jos);
				JSONObject jo2=new JSONObject();
				jo2.put("cars", ja2);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jo2.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * 加载车辆树
	 */
	public void loadVhc() {
		// Builds the full vehicle tree for the logged-in user, adds today's alarm and online
		// counts to the root node, caches the root JSON in the session under vhcList, and writes
		// it. Any exception thrown inside is printed, and then nothing more is written.
		long beginTime = System.currentTimeMillis();
		int count = 0;
		try {
			List<GroupVehicle> vhclist = new ArrayList<GroupVehicle>();// 初始车辆存放列表
			loginUser u = (loginUser) ServletActionContext.getRequest()
					.getSession().getAttribute("user");
			// If the session has a vhcid, that vehicle is pre-checked in the tree. It is compared
			// as a string with each vehicle id.
			String vhcid = (String) ServletActionContext.getRequest()
					.getSession().getAttribute("vhcid");
			HttpServletResponse response = ServletActionContext.getResponse();
			if (u != null && u.getId() != 0) {
				HttpSession hsession = ServletActionContext.getRequest()
						.getSession();
				List<Group> gList = null;
				try {
					gList = vhcSer.getGroupName(u.getId(), u.getUserType(),
							u.getServerId(),1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				for (int i = 0; i < gList.size(); i++) {
					Group g = null;
					g = gList.get(i);
					// vhcids is reset for each group, so duplicates are dropped only within one
					// group. A vehicle shared by two groups still appears under both.
					String vhcids = "";
					// Sorts the group's own data list in place by vehicle name, so the children of
					// each group come out in name order.
					Collections.sort(g.getData(),
							new Comparator<VehicleName>() {
								public int compare(VehicleName o1,
										VehicleName o2) {
									return o1.getVehicleName().compareTo(
											o2.getVehicleName());
								}
							});
					// 对分组下的车辆重新排序
					for (int j = 0; j < g.getData().size(); j++) {
						VehicleName vn = new VehicleName();
						GroupVehicle gv = new GroupVehicle();
						vn = g.getData().get(j);
						// Skips a vehicle id already seen in this group by searching for ",id,"
						// inside the comma-wrapped list. For example, with vhcids "4,12", id 2 is
						// not matched by the 2 in "12" because of the surrounding commas.
						if (("," + vhcids + ",").indexOf("," + vn.getId().toString() + ",") > -1) {
						} else {
							gv.setGid(g.getId());
							gv.setGname(g.getGroupName());
							gv.setVid(vn.getId());
							gv.setVhcCode(vn.getVehicleName());
							if (gv != null) {
								vhclist.add(gv);
							}
							if (vhcids.equals("")) {
								vhcids = vhcids + vn.getId();
							} else {
								vhcids = vhcids + "," + vn.getId();
							}
						}
					}
				}
				GroupVehicle gv1 = null;
				GroupVehicle gv2 = null;
				String vhic = "";
				if (vhclist != null && vhclist.size() != 0) {
					List<GroupVehicle> vhclistCopy = new LinkedList<GroupVehicle>();
					vhclistCopy.addAll(vhclist);
					// count is taken before the per-group reduction, so it counts one per vehicle
					// row, and a vehicle in two groups counts twice.
					count = vhclist.size();
					// 按分组去重
					for (int i = 0; i < vhclistCopy.size() - 1; i++) {
						gv1 = vhclistCopy.get(i);
						for (int j = vhclistCopy.size() - 1; j > i; j--) {
							gv2 = vhclistCopy.get(j);
							if (gv2.getGid() == gv1.getGid()) {
								vhclistCopy.remove(j);
							}
						}
					}

					// 封装车辆树型结构
					JSONObject jos = new JSONObject();
					JSONArray jas = new JSONArray();
					// k starts at 2 and rises once per group, so the root id ends up as 2 plus the
					// number of groups; three groups give root id 5.
					int k = 2;
					for (int i = 0; i < vhclistCopy.size(); i++) {
						List<GroupVehicle> vhclistG = new LinkedList<GroupVehicle>();
						GroupVehicle g = null;
						g = vhclistCopy.get(i);
						JSONObject jo = new JSONObject();
						JSONArray ja = new JSONArray();
						jo.put("id", g.getGid());
						jo.put("name", g.getGname().trim());
						jo.put("state", "closed");
						jo.put("open", "false");
						// Gathers this group's vehicles from the full row list, keeping the name
						// order set by the sort above.
						for (int j = 0; j < vhclist.size(); j++) {
							GroupVehicle gv = vhclist.get(j);
							if (g.getGid() == gv.getGid()) {
								vhclistG.add(gv);
							}
						}
						for (int n = 0; n < vhclistG.size(); n++) {
							GroupVehicle gv = vhclistG.get(n);
							JSONObject jo1 = new JSONObject();
							jo1.put("id", gv.getVid());

							// vhic collects every vehicle id followed by a comma, for example
							// "3,5,9,"; the cut after the loop removes the last comma. The list is
							// never empty at that cut, because each kept group has at least one
							// row.
							vhic = vhic + gv.getVid() + ",";
							// Commas inside a vehicle name become dots, and surrounding spaces are
							// trimmed.
							jo1.put("name", gv.getVhcCode().replaceAll(",", ".")
									.trim());
							jo1.put("iconCls", "mycar");
							// 会话中记录的车辆及其分组标记为选中
							if (vhcid != null
									&& vhcid.equals(String.valueOf(gv.getVid()))) {
								// A checked vehicle also marks its group node as checked.
								jo1.put("checked", "true");
								jo.put("checked", "true");
							}
							ja.add(jo1);
						}
						jo.put("children", ja);
						jas.add(jo);
						k++;
					}
					jos.put("id", k);
					int last = vhic.lastIndexOf(",");
					vhic = vhic.substring(0, last);
					// Today's window runs from 00:00:00 to 23:59:59 on the server's current date
					// and is passed as two strings.
					SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
					String btime = df.format(new Date()) + " 00:00:00";
					String etime = df.format(new Date()) + " 23:59:59";
					List<AccForm> jvaListCount = new ArrayList<AccForm>();
					AccForm ac = new AccForm();
					Float onlineCount = 0f;
					// Both counts are optional. If either call throws, the exception is dropped
					// and the root shows what was set before it, starting from an empty alarm list
					// and zero online.
					try {
						// 查询当天各车辆的报警总数。
						jvaListCount = dvhcSer.getJkVhcAlarmCount("(" + vhic
								+ ")", btime, etime, "全部报警", "0");
						onlineCount = dvhcSer.onlineCount(vhic);
					} catch (Exception e) {
					}
					int alarmCount = 0;
					String vid = "";
					// Sums the alarms over all vehicles and lists the ids that have any, each
					// followed by a comma; ids 3 and 9 give "3,9,". alarmCar is the number of such
					// rows.
					if (jvaListCount != null && jvaListCount.size() > 0) {
						for (int i = 0; i < jvaListCount.size(); i++) {
							ac = jvaListCount.get(i);
							alarmCount += ac.getAcccount();
							vid = vid + ac.getId() + ",";
						}
					}
					jos.put("name", "所有车辆");
					jos.put("carCount", count);
					jos.put("alarmCount", alarmCount);
					jos.put("onlineCount", onlineCount);
					jos.put("alarmVid", vid);
					Float onlineRate = onlineCount / count * 100;
					jos.put("vhcid", vhic);
					// notOnline is count minus the float online count, so it is sent as a float.
					jos.put("notOnline", count - onlineCount);
					jos.put("alarmCar", jvaListCount.size());

					jos.put("state", "closed");
					jos.put("open", "true");
					jos.put("children", jas);
					JSONArray ja2 = new JSONArray();
					ja2.add(jos);
					JSONObject jo2 = new JSONObject();
					jo2.put("cars", ja2);
					// The copy stored in the session under vhcList is the same root JSON that is
					// written to the response.
					hsession.setAttribute("vhcList", jos.toString());
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					try {
						response.getWriter().println(jos.toString());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		long endTime = System.currentTimeMillis();
	}

	/**
	 * 加载组
	 */
	@SuppressWarnings("unchecked")
	public void groupData() {

		// Writes the user's groups as flat child nodes of one root with id 0 and the all-vehicles
		// label. Each row from getGroupDataName is read as [Integer id, String name], and the name
		// is trimmed.
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");

		List<Object[]> list = null;
		JSONObject jos = new JSONObject();
		JSONArray jas = new JSONArray();

		if (u != null && u.getId() != 0) {

			list = (List<Object[]>) vhcSer.getGroupDataName(u.getId(),
					u.getUserType(), u.getServerId());

			for (int i = 0; i < list.size(); i++) {
				JSONObject jo = new JSONObject();
				Object[] t = list.get(i);
				Group g_ = new Group();
				g_.setId((Integer) t[0]);
				g_.setGroupName(((String) t[1]).trim());

				jo.put("id", g_.getId());
				// Every group node carries pId 1, open false, isParent true and isTer false,
				// whatever the group contains.
				jo.put("pId", 1);
				jo.put("name", g_.getGroupName().trim());
				jo.put("open", false);
				jo.put("isParent", true);
				jo.put("isTer", false);

				jas.add(jo);
			}

			jos.put("name", "所有车辆");
			jos.put("id", 0);
			jos.put("children", jas);
			jos.put("open", true);
			jos.put("isParent", true);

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
	 * Writes the vehicles of group id for the session user as {children:[{id, name}]}, taking the
	 * first two columns of each row. Nothing is written when the list is empty or null. The
	 * session user is required here.
	 */
	@SuppressWarnings("unchecked")
	public void vehicleData() {
		List list = null;
		JSONObject jos = new JSONObject();
		JSONArray jas = new JSONArray();
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");

		list = (List<Object[]>) vhcSer.getVehicleDataName(id, u.getId(),
				u.getServerId());

		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				Object[] t = (Object[]) list.get(i);
				JSONObject jo = new JSONObject();
				jo.put("id", t[0]);
				jo.put("name", t[1]);

				jas.add(jo);
			}

			jos.put("children", jas);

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
	 * Writes only the group level of the tree. It applies the same flattening and per-group
	 * reduction as userVehicle, then writes one {id, text, name} node per group under a root with
	 * id 0, wrapped as {cars:[root]}. Nothing is written if the user has no vehicles.
	 */
	public void loadGrp() {
		List<GroupVehicle> vhclist = new ArrayList<GroupVehicle>();// 初始车辆存放列表
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();

		if (u != null && u.getId() != 0) {
			HttpSession hsession = ServletActionContext.getRequest()
					.getSession();
			List<Group> gList = null;
			try {
				gList = vhcSer
						.getGroupName(u.getId(), u.getUserType(), u.getServerId(),1);
			} catch (Exception e) {

				e.printStackTrace();
			}
			for (int i = 0; i < gList.size(); i++) {
				Group g = null;

				g = gList.get(i);
				for (int j = 0; j < g.getData().size(); j++) {
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = g.getData().get(j);
					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if (gv != null) {
						vhclist.add(gv);
					}
				}
			}

			GroupVehicle gv1 = null;
			GroupVehicle gv2 = null;
			GroupVehicle gv3 = null;
			if (vhclist != null && vhclist.size() != 0) {
				List<GroupVehicle> vhclistCopy = new LinkedList<GroupVehicle>();
				vhclistCopy.addAll(vhclist);
				// 按分组去重
				for (int i = 0; i < vhclistCopy.size() - 1; i++) {
					gv1 = vhclistCopy.get(i);
					for (int j = vhclistCopy.size() - 1; j > i; j--) {
						gv2 = vhclistCopy.get(j);
						if (gv2.getGid() == gv1.getGid()) {
							vhclistCopy.remove(j);
						}
					}
				}

				// 封装车辆树型结构
				JSONObject jos = new JSONObject();
				JSONArray jas = new JSONArray();
				int k = 2;
				for (int i = 0; i < vhclistCopy.size(); i++) {
					List<GroupVehicle> vhclistG = new LinkedList<GroupVehicle>();
					GroupVehicle g = null;
					g = vhclistCopy.get(i);
					JSONObject jo = new JSONObject();
					JSONArray ja = new JSONArray();
					jo.put("id", g.getGid());
					jo.put("text", g.getGname().trim());
					jo.put("name", g.getGname().trim());
					jas.add(jo);
					k++;
				}
				jos.put("id", 0);
				jos.put("text", "所有车队");
				jos.put("name", "所有车队");
				jos.put("children", jas);
				JSONArray ja2 = new JSONArray();
				ja2.add(jos);
				JSONObject jo2 = new JSONObject();
				jo2.put("cars", ja2);

				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {

					response.getWriter().println(jo2.toString());
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Looks up the marks for all of the user's vehicles and writes them as {list:[{id,
	 * markName}]}. It also sets flag to true when a user is found.
	 */
	public void userVehicleMark() {

		HttpServletResponse response = ServletActionContext.getResponse();
		StringBuffer sb=new StringBuffer();
		StringBuffer sbGv=new StringBuffer();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");

		if (u != null && u.getId() != 0) {
			flag = true;
			HttpSession hsession = ServletActionContext.getRequest()
					.getSession();
			List<Group> gList = vhcSer
					.getGroupName(u.getId(), u.getUserType(), u.getServerId(),1);
			for (int i = 0; i < gList.size(); i++) {
				Group g = null;
				g = gList.get(i);
				for (int j = 0; j < g.getData().size(); j++) {
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = g.getData().get(j);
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
			// The id list always has parentheses: several vehicles give "(4,7,9)", one gives
			// "(7)", and none gives "(0)". userMark therefore always receives a parenthesised
			// list.
			if (gVhc != null && gVhc.size() != 0) {
				if (gVhc.size() != 1) {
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
				} else {
					sb.append("("+ gVhc.get(0).getVid() + ")");
				}
			} else {
				sb.append("(0)");
				sbGv.append("(0)");
			}

			String ids=sb.toString();
			List<MarkForm> list = vhcSer.userMark(ids);

			if (list != null) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				MarkForm mf = null;
				for (int i = 0; i < list.size(); i++) {
					mf = list.get(i);
					JSONObject jo = new JSONObject();
					jo.put("id", mf.getId().toString());
					jo.put("markName", mf.getMarkName().trim());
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
	}

	/**
	 * 报表下拉框
	 * 
	 */
	public void userMark1() {

		// Writes the marks of the type in markType for the session user. With no user, or a
		// markType outside 1 to 6, the list stays null and the response carries list as null.
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		List<MarkForm> list = null;
		if (u != null) {
			// markType is unboxed here, so it must be set whenever a user is logged in.
			if (markType == 1) {
				list = vhcSer.userMark2(u.getId(), markType);
			} else if (markType == 2) {
				list = vhcSer.userMark2(u.getId(), markType);
			} else if (markType == 3) {
				list = vhcSer.userMark2(u.getId(), markType);
			} else if (markType == 4) {
				list = vhcSer.userMark2(u.getId(), markType);
			} else if (markType == 5) {
				list = vhcSer.userMark2(u.getId(), markType);
			} else if (markType == 6) {
				list = vhcSer.userMark2(u.getId(), markType);
			}
		}
		
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		if (list != null) {
		
			MarkForm mf = null;
			for (int i = 0; i < list.size(); i++) {
				mf = list.get(i);
				JSONObject jo = new JSONObject();
				jo.put("id", mf.getId().toString());
				jo.put("markName", mf.getMarkName().trim());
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
		} else {
			jos.put("list", null);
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
	 * 运输明细报表
	 * 
	 */
	public String ysmx() {
		// Before querying, the report sends one text message through UdpClientUtil: #EXSTATIC,
		// then the user id, REPORT, a report code, the report name, 0 and the server id, closed by
		// #. The other report handlers build the same message. The session user is required
		// because its id is read without a check.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "614000,运输明细报表,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<VhcTask> drListShow = new ArrayList<VhcTask>();

		// carids, the time range and the filters gcmc, cq, gd, min and trsType go to
		// loadysmxReport unchanged.
		List<VhcTask> drList = dvhcSer.loadysmxReport(carids, btime, etime,
				gcmc, cq, gd, min, trsType);
		if (drList != null && drList.size() > 0) {
			VhcTask df = null;
			// Pages hold 14 rows, and page 1 takes up to the first 14. A later page starts at
			// (pageIndex - 1) * 14 and ends 14 rows later, clipped to the list size; page 3 of 40
			// rows shows rows 28 to 39. A later page of a list of 14 rows or fewer is empty. Null
			// rows are skipped.
			if (1 == pageIndex) {
				if (drList.size() <= 14) {
					for (VhcTask dailyf : drList) {
						if (dailyf != null) {
							drListShow.add(dailyf);
						}
					}
				} else {
					for (int i = 0; i < 14; i++) {
						df = drList.get(i);
						if (df != null) {
							drListShow.add(df);
						}
					}
				}
			} else {
				if (drList.size() <= 14) {
					int beginCount = (pageIndex - 1) * 14;
					int endCount = drList.size();
					for (int i = beginCount; i < endCount; i++) {
						df = drList.get(i);
						if (df != null) {
							drListShow.add(df);
						}
					}
				} else {
					int beginCount = (pageIndex - 1) * 14;
					int endCount =beginCount+ 14;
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

			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			DecimalFormat df2 = new DecimalFormat("##0.00");
			SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			VhcTask mf = null;
			Float totalFnagliang = 0f;

			// The volume total covers every row returned, not only the current page.
			for (int i = 0; i < drList.size(); i++) {
				totalFnagliang += drList.get(i).getFangliang();
			}

			for (int i = 0; i < drListShow.size(); i++) {
				mf = drListShow.get(i);
				// 去程时间
				Float mingo = 0f;
				// 回程时间
				Float minback = 0f;
				// 全程时间
				Float minall = 0f;
				// 去程时长
				if (mf.getOutFacTime() != null && mf.getIntoBulTime() != null
						&& !mf.getOutFacTime().equals("")
						&& !mf.getIntoBulTime().equals("")) {
					// Each duration is a whole number of minutes from integer division of the
					// millisecond gap, and a leftover of even one millisecond adds a minute; a gap
					// of 90500 ms gives 2. Missing or unparseable times leave the duration at 0.
					try {
						long ss = sdff.parse(mf.getIntoBulTime()).getTime()
								- sdff.parse(mf.getOutFacTime()).getTime();
						mingo = (float) (ss / (1000 * 60));
						if ((float) (ss % (1000 * 60)) > 0.5) {
							mingo = mingo + 1;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// 回程时长
				if (mf.getBackFacTime() != null && mf.getOutBulTime() != null
						&& !mf.getBackFacTime().equals("")
						&& !mf.getOutBulTime().equals("")) {
					try {
						long ss = sdff.parse(mf.getBackFacTime()).getTime()
								- sdff.parse(mf.getOutBulTime()).getTime();
						minback = (float) (ss / (1000 * 60));
						if ((float) (ss % (1000 * 60)) > 0.5) {
							minback = minback + 1;
						}

					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				// 全程时间
				if (mf.getOutFacTime() != null && mf.getBackFacTime() != null
						&& !mf.getOutFacTime().equals("")
						&& !mf.getBackFacTime().equals("")) {
					try {
						long ss = sdff.parse(mf.getBackFacTime()).getTime()
								- sdff.parse(mf.getOutFacTime()).getTime();
						minall = (float) (ss / (1000 * 60));
						if ((float) (ss % (1000 * 60)) > 0.5) {
							minall = minall + 1;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

				JSONObject jo = new JSONObject();
				// A row that throws while being filled, for example on a null task number or
				// project name, is printed and left out of the output.
				try {
					jo.put("rwdNum", mf.getRwdNum().toString());
					jo.put("vhcNum", mf.getVhcNum().toString());
					// The trip ordinal counts within the page, so it restarts at 1 on every page.
					jo.put("vhcTimes", "第" + (i + 1) + "次");
					jo.put("vhcCode", mf.getVhcCode().trim());
					jo.put("driverName", mf.getDriverName() == null ? "" : mf
							.getDriverName());
					jo.put("gcName", mf.getGcName().trim());
					jo.put("jzRegion", mf.getJzRegion().trim());
					jo.put("biaohao", mf.getBiaohao().trim());
					jo.put("gd_Name", mf.getGd_name().trim());
					jo.put("fangliang", mf.getFangliang().toString());
					jo.put("creatTime",
							sdff.format(sdff.parse(mf.getCreatTime())));
					jo.put("goTime", String.format("%.0f", mingo) + "分");
					jo.put("backTime", String.format("%.0f", minback) + "分");
					jo.put("waitTime",
							(mf.getWaitTime() == null ? "0" : mf.getWaitTime())
									+ "分");
					jo.put("allTime", String.format("%.0f", minall) + "分");
					jo.put("outFacTime",
							mf.getOutFacTime() == null ? "" : mf.getOutFacTime()
									.toString());
					jo.put("intoBulTime", mf.getIntoBulTime() == null ? "" : mf
							.getIntoBulTime().toString());
					jo.put("outBulTime", mf.getOutBulTime() == null ? "" : mf
							.getOutBulTime().toString());
					jo.put("backFacTime", mf.getBackFacTime() == null ? ""
							: mf.getBackFacTime().toString());
					ja.add(jo);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			jos.put("drList", ja);
			jos.put("total", totalFnagliang);
			// pageAllCount is the full row count, not the size of the page.
			jos.put("pageAllCount", drList.size());
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// With no rows, only drList is sent, as an empty string.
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

		// Returns null so that Struts renders no result after the direct write.
		return null;
	}

	/**
	 * 新行驶报表
	 */
	public void trafficCount() {

		// The usage message is wrapped in a try, so a missing session user or a failed send is
		// ignored and the report still runs.
		try {
			loginUser loginUser = (loginUser) ServletActionContext.getRequest()
					.getSession().getAttribute("user");
			UdpClientUtil.sendMsg("#EXSTATIC," + loginUser.getId() + ","
					+ "REPORT,604100,行驶报表,0," + loginUser.getServerId()
					+ "#");
		} catch (Exception e2) {
		}
		HttpServletResponse response = ServletActionContext.getResponse();
		List<TrafficTjForm> accList = dvhcSer1.trafficCount(carids, btime, etime);

		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		if (accList != null && accList.size() > 0) {
			String msg = "";
			Float disCount = 0f;
			int times = 0;
			TrafficTjForm af = null;
			for (int i = 0; i < accList.size(); i++) {
				JSONObject jo = new JSONObject();
				af = accList.get(i);
				// times and distance are summed across all vehicles for the summary line.
				times += af.getTimes();
				disCount = disCount + af.getDistance();
				jo.put("id", af.getId());

				jo.put("vhcCode", af.getVhcCode().trim());

				// 所属分组
				jo.put("groupName",
						af.getGroupName() == null ? "" : af.getGroupName()
								.trim());
				// 司机
				jo.put("driverName",
						af.getDriverName() == null ? "" : af.getDriverName()
								.trim());
				jo.put("times", StaticHelper.getHMS(af.getTimes()));
				// Average speed is distance divided by times/60, with a divisor of 1 when times is
				// 0. For example, distance 30 with times 90 gives 30 / 1.5 = 20.0.
				jo.put("av_veo",
						String.format(
								"%.1f",
								(af.getDistance() / (af.getTimes() == 0 ? 1
										: ((float) af.getTimes() / 60)))));
				jo.put("distance", String.format("%.1f", af.getDistance()));
				jo.put("trfCount", af.getTrfCount());
				jo.put("s_oil", String.format("%.1f", af.getS_oil()));
				jo.put("mav", String.format("%.1f", af.getMav()));
				jo.put("color", af.getColor().trim());
				jo.put("vhcType", af.getVhcType().trim());

				ja.add(jo);
			}
			// The summary text gives the vehicle count, the total distance as the raw float sum,
			// and the total time formatted through getHMS.
			msg = "车辆数: " + accList.size() + " (辆) "+ " 行驶总里程: " + disCount +" (公里) " +" 总时长：" + StaticHelper.getHMS(times);
			jos.put("tfList", ja);
			jos.put("msg", msg);
			jos.put("pageAllCount", accList == null ? 0 : accList.size());
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
		} else {
			// With no rows, tfList is a single space and pageAllCount is 0.
			jos.put("tfList", " ");
			jos.put("pageAllCount", 0);
		}
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 新行驶明细表
	 */
	public void trafficData() {
		// Writes driving detail rows for tids, and every row carries a running distance total in
		// disSum.
		HttpServletResponse response = ServletActionContext.getResponse();
		SimpleDateFormat sdff = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		SimpleDateFormat sdfD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		List<TrafficForm2> aList = dvhcSer1.trafficData(tids, btime, etime);
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		TrafficForm2 af = null;
		String str = "";
		String msg="";
		Float disSum = (float) 0;
		DecimalFormat df = new DecimalFormat("##0.00");
		for (int i = 0; i < aList.size(); i++) {
			JSONObject jo = new JSONObject();
			// Each row's distance is rounded to one decimal before it is added, and the running
			// total is rounded again for display. For example, 1.24 then 2.36 give disSum 1.2 and
			// then 3.6. Both branches compute the same value.
			if (i == 0) {
				disSum += Math.round(aList.get(i).getDistance() * 10) / 10.0f;
				jo.put("disSum", String.format("%.1f",Math.round(disSum * 10) / 10.0f));
			} else {
				float dis = Math.round(aList.get(i).getDistance() * 10) / 10.0f;
				disSum += dis;
				jo.put("disSum", String.format("%.1f",
						(float) (Math.round(disSum * 10) / 10.0f)));
			}
			// If any field throws, the exception is dropped and the row is still added with the
			// keys filled so far.
			try {
				str = "";
				af = aList.get(i);
				// The time taken is truncated to an int before getHMS formats it.
				str = StaticHelper.getHMS((int) (double) af.getTimeTaken());
				jo.put("id", af.getVid());
				jo.put("vname", af.getVname() == null ? "" : af.getVname()
						.trim());
				jo.put("gname", af.getGname() == null ? "" : af.getGname()
						.trim());
				jo.put("dname", af.getDname() == null ? "" : af.getDname()
						.trim());

				// Begin and end times are converted from yyyy-MM-dd HH:mm:ss to yyyyMMdd HH:mm:ss.
				jo.put("btime",
						sdff.format(sdfD
								.parse(af.getBtime() == null ? "" : af
										.getBtime())));
				jo.put("etime",
						sdff.format(sdfD
								.parse(af.getEtime() == null ? "" : af
										.getEtime())));
				jo.put("timeTaken", str);
				jo.put("distance",
						String.format("%.1f",
								af.getDistance() == null ? "" : af
										.getDistance()));
				jo.put("oildv",
						String.format("%.1f",
								af.getOildv() == null ? "" : af.getOildv()));
				jo.put("maveo",
						String.format("%.1f",
								af.getMaveo() == null ? "" : af.getMaveo()));
				jo.put("baddr", af.getBaddr() == null ? "" : af.getBaddr()
						.replace(" ", ""));
				jo.put("eaddr", af.getEaddr() == null ? "" : af.getEaddr()
						.replace(" ", ""));

			} catch (Exception e) {
			}

			ja.add(jo);
		}
		jos.put("dtfList", ja);
		jos.put("pageAllCount", aList == null ? 0 : aList.size());
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 查询历史坐标
	 */
	public void polation() {
		// Loads the stored positions of one vehicle, reading one day's table at a time, and writes
		// them as dtfList, thinned when there are many.
		HttpServletResponse response = ServletActionContext.getResponse();
		SimpleDateFormat sdff = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		SimpleDateFormat sdfD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// carids must hold a single integer vehicle id here.
		int vid = Integer.parseInt(carids);
		List<NewPosition> list = new ArrayList<NewPosition>();
		List<NewPosition> slist = new ArrayList<NewPosition>();
		try {
			// Both range fields are rewritten in place from yyyyMMdd HH:mm:ss to yyyy-MM-dd
			// HH:mm:ss. A parse failure ends the whole lookup and leaves the list empty.
			btime = sdfD.format(sdff.parse(btime));
			etime = sdfD.format(sdff.parse(etime));
			String midTime = etime;
			String dataBaseName = "";
			String tableName = "";
			String btableName = "";
			// Positions are split by day: the database name is gserver_ plus the yyyyMM of the
			// day, and the table name is gps_ plus its yyyyMMdd. For a multi-day range the loop
			// starts on the end day and steps back a day at a time, each time querying from btime
			// up to midTime. It stops after the start day's table, so a three-day range reads
			// three tables with the newest day first.
			if (!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())) {
				boolean flag = true;
				while (flag) {
					try {
						Date dt = sdf.parse(midTime);
						btableName = sdf.format(dt).toString().replaceAll("-",
								"");
					} catch (ParseException e) {

					}
					dataBaseName = "gserver_" + btableName.substring(0, 6);
					tableName = "gps_" + btableName;
					slist = dvhcSer.NewPosition(vid, btime, midTime,
							dataBaseName, tableName, times, " ");
					list.addAll(slist);
					if (sdf.format(sdf.parse(btime)).equals(
							sdf.format(sdf.parse(midTime)))) {
						flag = false;
					}
					// midTime moves back exactly 24 hours from the start of the current day and is
					// set to 23:59:59, the last second of the previous day.
					midTime = sdf.format(new Date(sdf.parse(midTime).getTime()
							- (1000 * 60 * 60 * 24)))
							+ " " + "23:59:59";
				}
			} else {
				// A single-day range reads only that day's table, from btime to etime.
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName = "gserver_" + btableName.substring(0, 6);
				tableName = "gps_" + btableName;
				// 查询坐标
				slist = dvhcSer.NewPosition(vid, btime, etime, dataBaseName,
						tableName, times, " ");
				list.addAll(slist);
			}

		} catch (Exception e2) {
			e2.printStackTrace();
		}
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		NewPosition pf = null;
		String recvTime = "";
		flag = false;
		// Above 6000 points, only every third one (indexes 0, 3, 6 and so on) is written. 9000
		// points send 3000 entries, while pageAllCount still reports 9000.
		if (list.size() > 6000) {
			flag = true;
		}
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				JSONObject jo = new JSONObject();
				pf = list.get(i);
				if (flag == false || i % 3 == 0) {
					try {
						jo.put("id", pf.getId());
						jo.put("vhcCode", pf.getVhcCode());
						jo.put("gName", pf.getGname());
						jo.put("driverName", pf.getDriverName());
						recvTime = pf.getRecvtime();
						// Dashes are removed from recvtime, giving the yyyyMMdd form used in the
						// request.
						jo.put("recvtime", recvTime.replaceAll("-", ""));
						jo.put("lng", String.format("%.6f", pf.getLng()));
						jo.put("lat", String.format("%.6f", pf.getLat()));
						jo.put("veo", pf.getVeo());
						int direct = pf.getDriect();
						// The heading in degrees is turned into a compass label by getdirect.
						jo.put("direct", getdirect(direct));
						String av = "";
						// A vsible value of 0 is shown as invalid, and any other value as valid.
						if (pf.getVsible() == 0) {
							av = "无效";
						} else {
							av = "有效";
						}
						jo.put("oil", String.format("%.1f", pf.getOil()));
						jo.put("vsible", av);
						jo.put("cstate", pf.getState().replaceAll(" ", ""));
						jo.put("posinfo", pf.getPosinfo().replaceAll(" ", ""));
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					ja.add(jo);
				}
			}
		}
		jos.put("dtfList", ja);
		jos.put("pageAllCount", list == null ? 0 : list.size());
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Area report. dataType 0 writes per-vehicle counts (obj, vname, vid) from getAreaCount, and
	 * dataType 1 writes entry and exit rows from getAreaData. Both write afList as an empty string
	 * and pageAllCount 0 when there are no rows.
	 */
	public void area() {
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "609000,区域报表,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<AreaForm> afList;
		AreaForm af = null;
		if (dataType == 0) {
			List<AccForm> afList1 = new ArrayList<AccForm>();
			afList1 = dvhcSer.getAreaCount(carids, btime, etime);
			AccForm af1 = null;
			if (afList1 != null && afList1.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList1.size(); i++) {
					af1 = afList1.get(i);
					JSONObject jo = new JSONObject();
					jo.put("obj", af1.getAcccount());
					jo.put("vname", af1.getVhccode().trim());
					jo.put("vid", af1.getId());

					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList1.size());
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
		} else if (dataType == 1) {
			afList = new ArrayList<AreaForm>();
			afList = dvhcSer.getAreaData(carids, btime, etime);
			if (afList != null && afList.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList.size(); i++) {
					String str = "";
					String str0 = "";
					af = afList.get(i);
					// An entry or exit time that is null, or equal to the placeholder timestamp
					// checked here, is sent as an empty string.
					if ((af.getIntoTime() == null)
							|| af.getIntoTime().equals("1900-01-01 00:00:00")) {
					} else {
						str = af.getIntoTime();
					}
					if ((af.getOutTime() == null)
							|| af.getOutTime().equals("1900-01-01 00:00:00")) {
					} else {
						str0 = af.getOutTime();
					}
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", af.getVhcCode());
					jo.put("areaName",
							af.getAreaName() == null ? "" : af.getAreaName());
					jo.put("intoTime", str);
					jo.put("outTime", str0);
					jo.put("times", af.getTimes() == null ? "" : af.getTimes()
							.toString());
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
		}
	}

	/**
	 * Fence report with the same dataType split as area, filtered by dzName and trsType. Only the
	 * summary branch sends the usage message.
	 */
	public void dzwl() {
		HttpServletResponse response = ServletActionContext.getResponse();
		if (dataType == 0) {
			loginUser loginUser = (loginUser) ServletActionContext.getRequest()
					.getSession().getAttribute("user");
			UdpClientUtil.sendMsg("#EXSTATIC," + loginUser.getId() + ","
					+ "REPORT,609200,电子围栏报表,0," + loginUser.getServerId() + "#");
			List<NewDzwlFr> afList = new ArrayList<NewDzwlFr>();
			afList = dvhcSer.getDzwlCount(carids, btime, etime,dzName,trsType);
			NewDzwlFr af = null;
			if (afList != null && afList.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getVid());
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("wlName", af.getWlName().trim());
					jo.put("duration", af.getDuration());
					jo.put("num", af.getNum());
					jo.put("distance",
							String.format("%.1f", af.getDistance()));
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
		} else if (dataType == 1) {
			List<DzwlForm> afList = new ArrayList<DzwlForm>();
			afList = dvhcSer.getDzwlData(carids, btime, etime,dzName,trsType);
			DzwlForm af = null;
			if (afList != null && afList.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList.size(); i++) {
					String str = "";
					af = afList.get(i);
					str = StaticHelper.getHMS(af.getTimes());
					JSONObject jo = new JSONObject();	
					jo.put("vhcCode", af.getVhcCode().trim());				
					jo.put("groupName", af.getGroupName().trim());	
					jo.put("times", str);
					// Distance is 0 when the exit state is null or empty, or when the entry state
					// is null or the entry position text is empty. Otherwise a negative distance
					// is clamped to 0 and the value is printed with two decimals.
					if((af.getOutCstate() == null) || (af.getOutCstate().equals(""))){
						jo.put("distance", 0);	
					}else{
						if((af.getIntoCstate() == null) || (af.getIntoPsoinfo().equals(""))){
							jo.put("distance", 0);	
						}else{
							jo.put("distance", String.format("%.2f",af.getDistance()==null?"":(af.getDistance() < 0 ? 0 : af.getDistance())));		
						}					
					}	
					jo.put("dzName", af.getDzName() == null ? "" : af.getDzName());
					jo.put("outTime", af.getOutTime() == null ? "" : af.getOutTime());
					jo.put("outCstate", af.getOutCstate() == null ? "" : af.getOutCstate().replaceAll(" ", ""));
					jo.put("outPsoinfo", af.getOutPsoinfo() == null ? "" : af.getOutPsoinfo().replaceAll(" ", ""));
					jo.put("intoTime", af.getIntoTime() == null ? "" : af.getIntoTime());
					jo.put("intoCstate", af.getIntoCstate() == null ? "" : af.getIntoCstate().replaceAll(" ", ""));
					jo.put("intoPsoinfo", af.getIntoPsoinfo() == null ? "" : af.getIntoPsoinfo().replaceAll(" ", ""));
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
		}
	}

	/**
	 * Off-route report rows from getPhData. A row that throws while being filled is printed and
	 * left out.
	 */
	public void ph() {
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "609400,偏航报警,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<PhbbForm> afList = new ArrayList<PhbbForm>();
		afList = dvhcSer.getPhData(carids, btime, etime);
		PhbbForm af = null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				af = afList.get(i);
				try {
					JSONObject jo = new JSONObject();
					jo.put("groupName", af.getGroupName().trim());
					jo.put("vhcCode", af.getVhcCode() == null ? "" : af
							.getVhcCode());
					jo.put("ziNo", af.getZiNo() == null ? "" : af.getZiNo());
					jo.put("recvTime",
							af.getRecvTime() == null ? "" : af.getRecvTime());
					jo.put("type", af.getType() == null ? "" : af.getType()
							.replace(" ", ""));
					// Speed is printed with no decimals.
					jo.put("veo", String.format("%.0f",
							af.getVeo() == null ? "" : af.getVeo()));
					jo.put("psoinfo", af.getPsoinfo() == null ? "" : af
							.getPsoinfo().replace(" ", ""));
					ja.add(jo);
				} catch (Exception e) {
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

	/**
	 * Photo report. Each row's image path is checked on disk and replaced by a fallback image when
	 * the file is missing, and every row carries the isDele setting.
	 */
	public void tk() {
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");

		UdpClientUtil.sendMsg("#EXSTATIC," + loginUser.getId() + ","
				+ "REPORT,608100,车辆图库,0," + loginUser.getServerId() + "#");
		HttpServletResponse response = ServletActionContext.getResponse();
		List<TkbbForm> afList = new ArrayList<TkbbForm>();
		afList = dvhcSer.getTkData(carids, btime, etime);
		TkbbForm af = null;
		String str = ServletActionContext.getRequest().getSession()
				.getServletContext().getRealPath("/");
		String isDel = "0";
		// isDele comes from the url resource bundle for the default locale. If the bundle or the
		// key is missing, it stays "0".
		try {
			ResourceBundle rBundle = ResourceBundle.getBundle("url",
					Locale.getDefault());
			isDel = rBundle.getString("isDele");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			String path = "";
			for (int i = 0; i < afList.size(); i++) {
				af = afList.get(i);
				// The file is looked up relative to the web application's real root, one level up
				// in Interface/vhcphoto. Backslashes in the stored path are turned into forward
				// slashes for the path sent to the client.
				str = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/")
						+ "../Interface/vhcphoto/" + af.getPath();
				File file = new File(str);
				if (file.exists()==true) {
					path = "../Interface/vhcphoto/"
							+ af.getPath().replace("\\", "/");
				} else {
					path = "image/eorr.jpg";
				}
				try {
					JSONObject jo = new JSONObject();
					jo.put("id", af.getId().toString());
					jo.put("vhcid", af.getVhcid().toString());
					jo.put("vhcCode",
							af.getVhcCode() == null ? "" : af.getVhcCode()
									.trim());
					jo.put("recvTime", af.getRecvTime());
					jo.put("isDele", isDel);
					jo.put("path", path);
					jo.put("state",
							af.getState() == null ? "" : af.getState().replace(
									" ", ""));
					jo.put("psoinfo", af.getPsoinfo() == null ? "" : af
							.getPsoinfo().replace(" ", ""));
					ja.add(jo);
				} catch (Exception e) {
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

	/**
	 * 单条删除 照片
	 */
	public void dele() {
		// Deletes one photo by id and writes flag as the string "true" or "false".
		HttpServletResponse response = ServletActionContext.getResponse();
		boolean flag = dvhcSer.dele(id);
		JSONObject jos = new JSONObject();
		if (flag) {
			jos.put("flag", "true");
		} else {
			jos.put("flag", "false");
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
	 * 批量删除 照片
	 * 
	 */
	public void delete() {
		// Same reply shape as dele, but calls the service's delete with the same id parameter.
		HttpServletResponse response = ServletActionContext.getResponse();
		boolean flag = dvhcSer.delete(id);
		JSONObject jos = new JSONObject();
		if (flag) {
			jos.put("flag", "true");
		} else {
			jos.put("flag", "false");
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
	 * 区域报警报表
	 * 
	 */
	public void quyubj() {
		// Area alarm report, where vhcCode filters both queries. Summary rows carry the vehicle id
		// twice, as id and vid.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		UdpClientUtil.sendMsg("#EXSTATIC," + loginUser.getId() + ","
				+ "REPORT,603500,区域报警,0," + loginUser.getServerId()
				+ "#");
		HttpServletResponse response = ServletActionContext.getResponse();
		List<QuyubjForm> afList;
		QuyubjForm af = null;
		if (dataType == 0) {
			List<AccForm> afList1 = new ArrayList<AccForm>();
			afList1 = dvhcSer.getquyubjCount(carids, btime, etime, vhcCode);
			AccForm af1 = null;
			if (afList1 != null && afList1.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList1.size(); i++) {
					af1 = afList1.get(i);
					JSONObject jo = new JSONObject();
					jo.put("id", af1.getId());
					jo.put("obj", af1.getAcccount());
					jo.put("vname", af1.getVhccode().trim());
					jo.put("vid", af1.getId());
					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList1.size());
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {// 没有数据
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
		} else if (dataType == 1) {
			afList = new ArrayList<QuyubjForm>();
			afList = dvhcSer.getQuyubjData(carids, btime, etime, vhcCode);
			DecimalFormat df2 = new DecimalFormat("##0.00");
			if (afList != null && afList.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList.size(); i++) {
					String driect = "";
					af = afList.get(i);
					// The heading text comes from StaticHelper.getdirect after the stored
					// direction is parsed. If parsing fails, the heading is blank.
					try {
						driect = StaticHelper.getdirect(Integer.parseInt(af
								.getDriect()));
					} catch (Exception e) {
					}
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", af.getVhcCode());
					jo.put("vhcOwiner",
							af.getVhcOwiner() == null ? "" : af.getVhcOwiner());
					jo.put("driverName",
							af.getDriverName() == null ? "" : af
									.getDriverName());
					jo.put("time",
							af.getRecvTime() == null ? "" : af.getRecvTime());
					jo.put("veo",
							af.getVeo() == null ? "" : af.getVeo().toString());
					jo.put("driect", driect);

					// An av of "1" is shown as valid and anything else as invalid.
					jo.put("av", af.getAv().equals("1") ? "有效" : "无效");
					jo.put("cstate",
							af.getCstate() == null ? "" : af.getCstate()
									.toString().replace(" ", ""));
					jo.put("psoinfo", af.getPsoninfo() == null ? "" : af
							.getPsoninfo().toString().replace(" ", ""));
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
		}
	}

	/**
	 * Daily online-rate report for the day given in btime; etime is not used.
	 */
	public void equOnline() {
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "606300,设备日在线率,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<AccForm> afList;
		AccForm af = null;
		if (dataType == 0) {
			afList = new ArrayList<AccForm>();
			afList = dvhcSer.getOnlineCount(carids, btime);
			if (afList != null && afList.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					JSONObject jo = new JSONObject();
					try {
						// obj is the online percentage acccount * 100 / datetype, printed with no
						// decimals; 18 and 24 give 75. A row that throws is printed and left out.
						jo.put("obj", String.format("%.0f", (float) (af
								.getAcccount() * 100) / af.getDatetype()));
						jo.put("vname", af.getVhccode());
						jo.put("vid", af.getId());
						ja.add(jo);
					} catch (Exception e) {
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
		} else if (dataType == 1) {
			List<EquShowForm> afList1 = new ArrayList<EquShowForm>();
			afList1 = dvhcSer.getOnline(carids, btime);
			EquShowForm af1 = null;
			if (afList1 != null && afList1.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList1.size(); i++) {
					af1 = afList1.get(i);
					JSONObject jo = new JSONObject();
					// The detail branch passes values through unchanged, with an empty string or 0
					// for null fields.
					jo.put("id", af1.getId() == null ? "" : af1.getId());
					jo.put("vhcid",
							af1.getVhcid() == null ? 0 : af1.getVhcid()
									.toString());
					jo.put("mobileName", af1.getMobileName());
					jo.put("dateType", af1.getDatetype() == null ? "" : af1
							.getDatetype());
					jo.put("countNum", af1.getCountNum() == null ? "" : af1
							.getCountNum());
					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList1.size());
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
	 * 正反转
	 * 
	 */
	public void zfz() {
		// Rotation report. The summary branch sends each duration both as the raw number and as
		// getHMS text, and it omits pageAllCount.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		UdpClientUtil.sendMsg("#EXSTATIC," + loginUser.getId() + ","
				+ "REPORT,604801,正反转报表,0," + loginUser.getServerId()
				+ "#");
		HttpServletResponse response = ServletActionContext.getResponse();
		List<ZfzForm> afList;
		ZfzForm af = null;
		if (dataType == 0) {
			List<ZfzCountForm> afList1 = new ArrayList<ZfzCountForm>();
			afList1 = dvhcSer.getZfzCount(carids, btime, etime);
			ZfzCountForm af1 = null;
			if (afList1 != null && afList1.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				for (int i = 0; i < afList1.size(); i++) {
					af1 = afList1.get(i);
					JSONObject jo = new JSONObject();
					try {
						jo.put("vid", af1.getId());
						jo.put("vhcCode", af1.getVhcCode());
						jo.put("zzTimes", af1.getZzTimes());
						jo.put("fzTimes", af1.getFzTimes());
						jo.put("tzTimes", af1.getTzTimes());
						jo.put("zzTimesStr", StaticHelper.getHMS(af1.getZzTimes()));
						jo.put("fzTimesStr", StaticHelper.getHMS(af1.getFzTimes()));
						jo.put("tzTimesStr", StaticHelper.getHMS(af1.getTzTimes()));
						jo.put("company", af1.getCompany());
						jo.put("groupName", af1.getGroupName());
						jo.put("driverName", af1.getDriverName());
						// tolCount defaults to 0 when it is null.
						jo.put("tolCount", af1.getTolCount()==null?0:af1.getTolCount());						
					} catch (Exception e) {
						e.printStackTrace();
					}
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
			} else {// 没有数据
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
		} else if (dataType == 1) {
			afList = new ArrayList<ZfzForm>();
			afList = dvhcSer.getZfzData(carids, btime, etime);
			if (afList != null && afList.size() > 0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				String str = "";
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					// The detail branch maps type 0, 1 and 2 to the forward, reverse and stopped
					// labels, and it puts its rows under list rather than afList.
					if (af.getType() == 0) {
						str = "正转";
					} else if (af.getType() == 1) {
						str = "反转";
					} else if (af.getType() == 2) {
						str = "停转";
					}
					String str0 = "";
					str0 = StaticHelper.getHMS((int) (double) af.getTimes());
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getVehicleid());
					jo.put("vhcCode", af.getVhcCode());
					// Dashes are removed from the begin and end times, as in the other detail
					// reports.
					jo.put("beginTime",
							(af.getBeginTime() == null ? "" : af.getBeginTime())
									.replaceAll("-", ""));
					jo.put("endTime",
							(af.getEndTime() == null ? "" : af.getEndTime())
									.replaceAll("-", ""));
					jo.put("state", str);
					jo.put("times", str0);
					jo.put("driverName",
							af.getDriverName() == null ? "" : af.getDriverName());
					jo.put("groupName",
							af.getGroupName() == null ? "" : af.getGroupName());
					jo.put("clientName",
							af.getClientName() == null ? "" : af.getClientName());
					jo.put("psoinfo",
							af.getPsoinfo() == null ? "" : af.getPsoinfo()
									.replace(" ", ""));

					ja.add(jo);
				}
				jos.put("list", ja);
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

	public void tcbb() {
		try {
			loginUser loginUser = (loginUser) ServletActionContext.getRequest()
					.getSession().getAttribute("user");
			String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
					+ "604500,停车报表,0,"
					+ loginUser.getServerId() + "#";
			UdpClientUtil.sendMsg(tjmsg);
		} catch (Exception e) {
		}
		HttpServletResponse response = ServletActionContext.getResponse();
		Integer mint = 0;
		// min is parsed to the threshold passed to both stop queries, and a value that does not
		// parse leaves 0.
		try {
			mint = Integer.parseInt(min);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		if (dataType == 0) {
			List<NewStopOrStart> list = dvhcSer.newStopCar(carids, btime, etime, mint);
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			NewStopOrStart af = null;
			// Summary rows carry the stop time as a number and as getHMS text, plus the stop
			// count. With an empty list, list is an empty array and vcount is 0.
			if ((list != null) && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					JSONObject jo = new JSONObject();
					af = list.get(i);
					jo.put("vid", af.getVid());
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("groupName", af.getGroupName().trim());
					jo.put("driverName",af.getDriverName().trim());					
					jo.put("stopTime", af.getStopTime());
					jo.put("stopTimeStr", StaticHelper.getHMS(af
							.getStopTime()));
					jo.put("stopCount", af.getStopCount());
					ja.add(jo);
				}
				jos.put("list", ja);
			} else {
				jos.put("list", ja);
				jos.put("vcount", list.size());
			}
			try {
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		} else if (dataType == 1) {
			List<AccReport> afList = new ArrayList<AccReport>();
			afList = dvhcSer.getTcData(carids, btime, etime, mint);
			AccReport af = null;
			DecimalFormat dcf = new DecimalFormat("##0.00");
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			if (afList != null && afList.size() > 0) {
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid", af.getVhcid());
					jo.put("vhcCode", af.getVhcCode());
					jo.put("beginTime", af.getBeginTime().replaceAll("-", ""));
					jo.put("endTime", af.getEndTime().replaceAll("-", ""));
					jo.put("times", StaticHelper.getHMS(af.getTimes()));
					// Fuel per hour and distance use DecimalFormat ##0.00, so 3.456 becomes 3.46.
					jo.put("hourOil", dcf.format(af.getHourOil()));
					jo.put("distance", dcf.format(af.getDistance()));
					jo.put("cstate", af.getCstate().replace(" ", ""));
					jo.put("beginPos", af.getBeginPso().replace(" ", ""));
					// The end position is sent under the key gname.
					jo.put("gname", af.getEndPso().replace(" ", ""));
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
				jos.put("afList", ja);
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
	 * 体检表
	 * 
	 */
	public void TiJian() {
		// Remote check report with rows from getTiJianData.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "602040,远程体检报表,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<TiJianForm> afList = dvhcSer.getTiJianData(carids, btime, etime);
		// The full result list is stored in the session under tjList before formatting, even when
		// it is empty or null.
		ServletActionContext.getRequest().getSession()
				.setAttribute("tjList", afList);
		TiJianForm af = null; 
		ObdType od = new ObdType();
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				af = afList.get(i);
				// OBDkey is replaced by the label from ObdType.getType before it is sent.
				String str = od.getType(af.getOBDkey());
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode()); 
				jo.put("recvTime", af.getRecvTime() == null ? "" : af.getRecvTime().trim());
				jo.put("gpsTime", af.getGpsTime() == null ? "" : af.getGpsTime().trim());
				jo.put("OBDkey", str);
				jo.put("OBDvalue", af.getOBDvalue() == null ? "" : af.getOBDvalue());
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
	}

	/**
	 * OBD原始数据
	 */
	public void Obdys() {
		// Raw OBD rows. Numeric fields become strings and null fields become empty strings.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "602041,OBD原始数据,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<ObdysForm> afList = dvhcSer.getObdysData(carids, btime, etime);
		ObdysForm af = null;
		ObdType od = new ObdType();
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				af = afList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode());
				jo.put("recvTime", af.getRecvTime() == null ? "" : af.getRecvTime().trim());
				jo.put("veo", af.getVeo() == null ? "" : af.getVeo().toString());
				jo.put("intopressure", af.getIntoPressure() == null ? "" : af.getIntoPressure().toString());
				jo.put("intotemperature", af.getIntoTemperature() == null ? "" : af.getIntoTemperature().toString());
				jo.put("airflow", af.getAirFlow() == null ? "" : af.getAirFlow().toString());
				jo.put("speedCount", af.getSpeedCount() == null ? "" : af.getSpeedCount().toString());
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
	}

	/**
	 * Sweeper work report with three time spans, each formatted from a count in minutes and paired
	 * with a distance and an average speed.
	 */
	public void sweeper() {
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "604190,机扫车作业明细表,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<SweeperForm> afList = dvhcSer.getSweeperData(carids, btime, etime);
		SweeperForm af = null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			SimpleDateFormat sdf = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			for (int i = 0; i < afList.size(); i++) {
				af = afList.get(i);
				String gotime = "";
				String backtime = "";
				// A go or back time that fails to parse is left blank, and a failure on the go
				// time also skips the back time.
				try {
					gotime = sdf.format(sdf.parse(af.getGoTime()));
					backtime = sdf.format(sdf.parse(af.getBackTime()));
				} catch (Exception e) {
				}
				String kongTimesStr = "";
				// A span of 60 or more becomes hours and minutes; 135 gives 2小时15分. A null span
				// gives 0分, and a shorter span gives just the minutes.
				if (af.getKongTimes() != null && af.getKongTimes() >= 60) {
					kongTimesStr = (int) (af.getKongTimes() / 60) + "小时"
							+ (int) (af.getKongTimes() % 60 / 1) + "分";
				} else if (af.getKongTimes() == null) {
					kongTimesStr = "0分";
				} else {
					kongTimesStr = (int) (af.getKongTimes() / 1) + "分";
				}
				String TimesStr = "";
				if (af.getTimes() != null && af.getTimes() >= 60) {
					TimesStr = (int) (af.getTimes() / 60) + "小时"
							+ (int) (af.getTimes() % 60 / 1) + "分";
				} else if (af.getTimes() == null) {
					TimesStr = "0分";
				} else {
					TimesStr = (int) (af.getTimes() / 1) + "分";
				}
				String totalTimesStr = "";
				if (af.getTotalTimes() != null && af.getTotalTimes() >= 60) {
					totalTimesStr = (int) (af.getTotalTimes() / 60) + "小时"
							+ (int) (af.getTotalTimes() % 60 / 1) + "分";
				} else if (af.getTimes() == null) {
					totalTimesStr = "0分";
				} else {
					totalTimesStr = (int) (af.getTotalTimes() / 1) + "分";
				}
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode());
				jo.put("workRoad",
						af.getWorkRoad() == null ? "" : af.getWorkRoad().trim());
				jo.put("oildv", String.format("%.2f", af.getOildv()));
				jo.put("goTime", gotime);
				jo.put("backTime", backtime);
				jo.put("taskDis", af.getTaskDis() == null ? "" : af.getTaskDis()
						.toString());
				jo.put("kongTimes", kongTimesStr);
				jo.put("kongDis", String.format("%.2f", af.getKongDis()));
				// Average speeds divide the distance by the span over 60, using 1 when that
				// quotient is zero; 12 over 120 gives 6.00.
				jo.put("kongVeoAv", String.format("%.2f", af.getKongDis()
						/ (af.getKongTimes() / 60 == 0 ? 1 : af.getKongTimes()
								/ 60)));
				jo.put("times", TimesStr);
				jo.put("distance",
						String.format("%.2f", af.getDistance() == null ? "" : af
								.getDistance()));
				jo.put("veoAv", String.format("%.2f", af.getDistance()
						/ (af.getTimes() / 60 == 0 ? 1 : af.getTimes() / 60)));
				jo.put("totalTimes", totalTimesStr);
				jo.put("totalDis", String.format("%.2f", af.getTotalDis()));
				jo.put("totalVeoAv", String.format("%.2f", af.getTotalDis()
						/ (af.getTotalTimes() / 60 == 0 ? 1 : af
								.getTotalTimes() / 60)));
				jo.put("bili", af.getBili() == null ? "" : af.getBili()
						.toString());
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
	}

	/**
	 * Command log report from getCmdData.
	 */
	public void cmd() {
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		UdpClientUtil.sendMsg("#EXSTATIC," + loginUser.getId() + ","
				+ "REPORT,604120,命令报表,0," + loginUser.getServerId() + "#");
		HttpServletResponse response = ServletActionContext.getResponse();
		List<CmdForm> afList = dvhcSer.getCmdData(carids, btime, etime);
		CmdForm af = null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				af = afList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("id", af.getId());
				jo.put("vhcCode", af.getVhcCode());
				jo.put("recvTime",
						af.getRecvTime() == null ? "" : af.getRecvTime().trim());
				jo.put("cmdContant",
						af.getCmdContant() == null ? "" : af.getCmdContant()
								.toString());
				// Angle brackets are stripped from the content before it is shown.
				af.setContent(af.getContent().replaceAll("<", ""));

				af.setContent(af.getContent().replaceAll(">", ""));

				try {
					// When the content has a space that is not its last character, only the word
					// after the first space is sent; "SET 30" gives "30". Otherwise the whole
					// content is sent.
					if (af.getContent() != null && !af.getContent().equals(" ")
							&& af.getContent().indexOf(" ") > -1) {
						if (af.getContent().indexOf(" ") + 1 != af.getContent()
								.length()) {
							jo.put("content", af.getContent() == null ? "" : af
									.getContent().split(" ")[1]);
						} else {
							jo.put("content", af.getContent() == null ? "" : af
									.getContent());
						}
					} else {
						jo.put("content", af.getContent() == null ? "" : af
								.getContent());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				jo.put("mobileType", af.getMobileType() == null ? "" : af
						.getMobileType().toString());
				jo.put("type", af.getType() == null ? "" : af.getType()
						.toString());
				jo.put("userName", af.getUserName() == null ? "" : af
						.getUserName().toString());
				jo.put("result",
						af.getResult() == null ? "" : af.getResult().toString());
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
	}

	/**
	 * 查询设备信息
	 */
	public void equipmentInfo() {
		// Device status rows filtered by carids, str, gcmc and rwdNum. No usage message is sent.
		HttpServletResponse response = ServletActionContext.getResponse();
		List<EquipmentInfoForm> afList = dvhcSer.getEquipmentInfo(carids, str,
				gcmc, rwdNum);
		EquipmentInfoForm af = null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				af = afList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("id", af.getId());
				jo.put("vhcCode", af.getVhcCode());
				jo.put("gprsCode", af.getGprsCode());
				jo.put("veo", String.format("%.1f", af.getVeo()));
				jo.put("toldis", String.format("%.1f", af.getToldis()));
				// An av that is null, or anything other than "0", is shown as valid.
				jo.put("av", af.getAv() == null ? "有效" : (af.getAv().equals("0") ? "无效" : "有效"));
				jo.put("simCode", af.getSimCode());
				jo.put("recvTime",
						af.getRecvTime() == null ? "" : af.getRecvTime().trim());
				jo.put("cstate",
						af.getCstate() == null ? "" : af.getCstate().toString()
								.replace(" ", ""));
				jo.put("posinfo",
						af.getPosinfo() == null ? "" : af.getPosinfo().toString()
								.replace(" ", ""));
				jo.put("epower", af.getElecpower() == null ? "" : af.getElecpower()); //电池电压
				jo.put("gname", af.getGname() == null ? "" : af.getGname());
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
}

	

	/**
	 * 异常报表
	 */
	public void yc() {
		// Exception report filtered by ycType, rwdTP and qfc.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "617000,异常报表,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<YcForm> afList = new ArrayList<YcForm>();
		afList = dvhcSer.getYc(carids, btime, etime, ycType, rwdTP, qfc);
		YcForm af = null;	
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				String str = "";
				String timeStr = "";
				af = afList.get(i);
				// A flag of "0" is shown as in progress, and any other value as done.
				if (af.getFlag().equals("0")) {
					str = "执行中";
				} else {
					str = "完成";
				}

				// timeStr is normalised by parsing and formatting it again. An unparseable value
				// is sent blank.
				try {
					timeStr = sdf.format(sdf.parse(af.getTimeStr()));
				} catch (Exception e) {

				}
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode().trim());
				jo.put("driverName", af.getDriverName() == null ? "" : af
						.getDriverName().trim());
				jo.put("rwdBH",
						af.getRwdBH() == null ? "" : af.getRwdBH().trim());
				jo.put("ysdBH",
						af.getYsdBH() == null ? "" : af.getYsdBH().trim());
				jo.put("facName",
						af.getFacName() == null ? "" : af.getFacName().trim());
				jo.put("flag", str);
				jo.put("bulName", af.getBulName() == null ? "" : af.getBulName()
						.trim());
				jo.put("type", af.getType() == null ? "" : af.getType().trim());
				jo.put("timeStr", timeStr);
				jo.put("veo", af.getVeo() == null ? "" : af.getVeo().trim());
				jo.put("psoinfo",
						af.getPsoinfo() == null ? "" : af.getPsoinfo().trim()
								.replace(" ", ""));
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
	}

	
	/**
	 * 运输统计
	 * 
	 */
	public String ystj() {

		// Transport statistics, paged at 15 rows. The session user is read twice: once for the
		// usage message and once for the user id passed to the query.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "615000,运输统计报表,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		List<TaskForm> drList = null;
		List<TaskForm> drListShow = new ArrayList<TaskForm>();
		drList = dvhcSer.loadystjReport(carids, btime, etime, rwdNum, gcmc,
				cq, gd, trsType, u.getId());
		// Only a null result takes the fallback branch, which sends psList. An empty list sends
		// drList as [] with pageAllCount 0.
		if (drList != null) {
			TaskForm df = null;
			// Same slicing as ysmx but with 15 rows per page, so page 2 of 20 rows shows rows 15
			// to 19.
			if (1 == pageIndex) {
				if (drList.size() <= 15) {
					for (TaskForm dailyf : drList) {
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
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			DecimalFormat df2 = new DecimalFormat("##0.00");
			SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd");
			TaskForm mf = null;
			for (int i = 0; i < drListShow.size(); i++) {
				mf = drListShow.get(i);
				JSONObject jo = new JSONObject();

				try {
					jo.put("rwdNum", mf.getRwdNum().toString());
					// The midnight suffix is removed so that only the date part is shown.
					jo.put("createTime", mf.getCreateTime().replace(
							" 00:00:00.000", ""));
					jo.put("gcmc", mf.getGcmc());
					jo.put("jz_site", mf.getJzSite());
					jo.put("markName", mf.getMarkName());
					jo.put("trsType", mf.getTrsType());
					jo.put("biaohao", mf.getBiaohao());
					jo.put("ysFangliang", mf.getYsFangliang());
					jo.put("wcFangliang", mf.getWcFangliang());
					jo.put("alTime", mf.getAlTime().toString());
					jo.put("distance", mf.getDistance().toString());
					// A flag of 1 is shown as done, and anything else as in progress.
					jo.put("flag", mf.getFlag() == 1 ? "完成" : "执行中");
					ja.add(jo);
				} catch (Exception e) {
					e.printStackTrace();
				}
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
		} else {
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
		return null;
	}
	
	public String getRwdNum() {
		return rwdNum;
	}

	public void setRwdNum(String rwdNum) {
		this.rwdNum = rwdNum;
	}

	public String getGcmc() {
		return gcmc;
	}

	public void setGcmc(String gcmc) {
		this.gcmc = gcmc;
	}

	/**
	 * Saves a new mail subscription built from the request fields, with type 0, del 0 and both
	 * timestamps set to now, and writes {bl}.
	 */
	public void dingzhi() {
		SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		HttpServletResponse response = ServletActionContext.getResponse();
		mailForm mf = new mailForm();
		mf.setMail(mail);
		mf.setCreateTime(sdff.format(new Date()));
		mf.setMailToTime(sdff.format(new Date()));
		mf.setPageid(pageid);
		mf.setPageName(pagename);
		mf.setServerid(serverid);
		mf.setTimes(times);
		mf.setUserid(uid);
		mf.setUserType(utype);
		mf.setType(0);
		mf.setDel(0);
		Boolean bl = dvhcSer.savemail(mf);
		JSONObject jos = new JSONObject();
		jos.put("bl", bl);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes the number of subscriptions that getdz finds for uid and pagename.
	 */
	public void selectdz() {
		HttpServletResponse response = ServletActionContext.getResponse();
		int dzcount = dvhcSer.getdz(uid, pagename);
		JSONObject jos = new JSONObject();
		jos.put("dzcount", dzcount);

		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates record id with the same fields as dingzhi, but with del set to 1.
	 */
	public void updatedz() {
		HttpServletResponse response = ServletActionContext.getResponse();
		SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		mailForm mf = new mailForm();
		mf.setMail(mail);
		mf.setCreateTime(sdff.format(new Date()));
		mf.setMailToTime(sdff.format(new Date()));
		mf.setPageName(pagename);
		mf.setUserid(uid);
		mf.setId(id);
		mf.setPageid(pageid);
		mf.setServerid(serverid);
		mf.setTimes(times);
		mf.setUserType(utype);
		mf.setType(0);
		mf.setDel(1);
		Boolean bl = dvhcSer.updatemail(mf);
		JSONObject jos = new JSONObject();
		jos.put("bl", bl);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * str must hold at least eleven comma-separated fields in this order: vehicle id, create time,
	 * oildv, payer, oil, distance, boil, money, total distance, state text and position text. veo
	 * is fixed at 0. A missing field or a number that fails to parse stops before the insert, so
	 * bl stays false, and no field can itself contain a comma.
	 */
	public void insertAddOil() {
		HttpServletResponse response = ServletActionContext.getResponse();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		oilDv od = new oilDv();
		Boolean bl = false;
		try {
			String strs[] = str.split(",");
			od.setVid(Integer.valueOf(strs[0]));
			od.setCreatetime(strs[1]);
			od.setOildv(Float.valueOf(strs[2]));
			od.setPayer(strs[3]);
			od.setOil(Float.valueOf(strs[4]));
			od.setDistance(Float.valueOf(strs[5]));
			od.setBoil(Float.valueOf(strs[6]));
			od.setMoney(Float.valueOf(strs[7]));
			od.setVeo(0f);
			od.setTotaldistance(Float.valueOf(strs[8]));
			od.setCstate(strs[9]);
			od.setPosinfo(strs[10]);
			bl = dvhcSer.insertoil(od);
		} catch (Exception e) {
			e.printStackTrace();
		}

		JSONObject jos = new JSONObject();
		jos.put("bl", bl);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Passes str unchanged to updateoil and writes the result under the key bo.
	 */
	public void updeteOil() {
		HttpServletResponse response = ServletActionContext.getResponse();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Boolean bl = false;
		JSONObject jos = new JSONObject();
		bl = dvhcSer.updateoil(str);
		jos.put("bo", bl);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 安装
	public void install() {
		// Install report. flag is always true, and count and its describe the rows, with count 0
		// and an empty array when there are none.
		loginUser loginUser = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser.getId() + ",REPORT,"
				+ "630001,安装报表,0,"
				+ loginUser.getServerId() + "#";
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<overdue> its = dvhcSer.getinstall(carids, btime, etime);
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		overdue ov = null;
		System.out.println(its);
		if (its != null && its.size() > 0) {
			for (int i = 0; i < its.size(); i++) {
				ov = its.get(i);
				JSONObject jo = new JSONObject();
				jo.put("vid", ov.getVid());
				jo.put("vname", ov.getVname());
				jo.put("gname", ov.getGname());
				jo.put("sbid", ov.getSbid());
				jo.put("remark", ov.getRemark());
				jo.put("simkh", ov.getSimkh());
				jo.put("azdate", ov.getAzdate());
				jo.put("dqdate", ov.getDqdate());
				jo.put("ztime", ov.getZtime());
				jo.put("state", ov.getState());
				ja.add(jo);
			}
			jos.put("flag", true);
			jos.put("count", its.size());
			jos.put("its", ja);
		} else {
			jos.put("flag", true);
			jos.put("count", 0);
			jos.put("its", ja);
		}
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println(jos.toString());

	}

	/**
	 * 行驶明细导出Excel数据
	 */
	public void trafficMxExoutData() {
		// Fetches the export data from dvhcSer1 as a ready JSON string and passes it to
		// StaticHelper.backJson.
		String json = dvhcSer1.trafficDataExcelCount(carids,btime,etime);
		StaticHelper.backJson(json);
	}

	/**
	 * Maps a heading in degrees to one of eight compass labels. Within 5 degrees of 0 or 360, 90,
	 * 180 or 270 gives the cardinal name, and values strictly between those bands give the
	 * diagonal name; 90 is east, 45 northeast, 356 north. Anything below 0 or above 360 returns an
	 * empty string.
	 */
	public String getdirect(int d) {
		if (((d >= 0 && d <= 5) || (d >= 355 && d <= 360))) {
			return "正北";
		} else if (d > 5 && d < 85) {
			return "东北";
		} else if (d >= 85 && d <= 95) {
			return "正东";
		} else if (d > 95 && d < 175) {
			return "东南";
		} else if (d >= 175 && d <= 185) {
			return "正南";
		} else if (d > 185 && d < 265) {
			return "西南";
		} else if (d >= 265 && d <= 275) {
			return "正西";
		} else if (d > 275 && d < 355) {
			return "西北";
		} else {
			return "";
		}
	}

	/**
	 * vhclistV, vhclistG and vhclistC have getters because userVehicle returns a result name and
	 * leaves its data in these fields rather than writing JSON itself.
	 */
	public List<GroupVehicle> getVhclistV() {
		return vhclistV;
	}

	public void setVhclistV(List<GroupVehicle> vhclistV) {
		this.vhclistV = vhclistV;
	}

	public Integer getVc() {
		return vc;
	}

	public void setVc(Integer vc) {
		this.vc = vc;
	}

	public List<GroupVehicle> getVhclistG() {
		return vhclistG;
	}

	public void setVhclistG(List<GroupVehicle> vhclistG) {
		this.vhclistG = vhclistG;
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public Integer getUid() {
		return uid;
	}

	public void setUid(Integer uid) {
		this.uid = uid;
	}

	public Integer getUtype() {
		return utype;
	}

	public void setUtype(Integer utype) {
		this.utype = utype;
	}

	public Integer getServerid() {
		return serverid;
	}

	public void setServerid(Integer serverid) {
		this.serverid = serverid;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getIsTrue() {
		return isTrue;
	}

	public void setIsTrue(String isTrue) {
		this.isTrue = isTrue;
	}

	public Integer getPageid() {
		return pageid;
	}

	public void setPageid(Integer pageid) {
		this.pageid = pageid;
	}

	public String getPagename() {
		return pagename;
	}

	public void setPagename(String pagename) {
		this.pagename = pagename;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getTimes() {
		return times;
	}

	public void setTimes(Integer times) {
		this.times = times;
	}

	public String getVids() {
		return vids;
	}

	public void setVids(String vids) {
		this.vids = vids;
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

	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	public String getCq() {
		return cq;
	}

	public void setCq(String cq) {
		this.cq = cq;
	}

	public String getGd() {
		return gd;
	}

	public void setGd(String gd) {
		this.gd = gd;
	}

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getTrsType() {
		return trsType;
	}

	public void setTrsType(String trsType) {
		this.trsType = trsType;
	}

	public Integer getMarkType() {
		return markType;
	}

	public void setMarkType(Integer markType) {
		this.markType = markType;
	}

	public List<Client> getVhclistC() {
		return vhclistC;
	}

	public void setVhclistC(List<Client> vhclistC) {
		this.vhclistC = vhclistC;
	}

	public int getCl() {
		return cl;
	}

	public void setCl(int cl) {
		this.cl = cl;
	}

	public Integer getKh() {
		return kh;
	}

	public void setKh(Integer kh) {
		this.kh = kh;
	}

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public String getYcType() {
		return ycType;
	}

	public void setYcType(String ycType) {
		this.ycType = ycType;
	}

	public String getRwdTP() {
		return rwdTP;
	}

	public void setRwdTP(String rwdTP) {
		this.rwdTP = rwdTP;
	}

	public String getQfc() {
		return qfc;
	}

	public void setQfc(String qfc) {
		this.qfc = qfc;
	}

	public String getVhcCode() {
		return vhcCode;
	}

	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getDzName() {
		return dzName;
	}

	public void setDzName(String dzName) {
		this.dzName = dzName;
	}

	public String getCarids() {
		return carids;
	}

	public void setCarids(String carids) {
		this.carids = carids;
	}

	public String getYid() {
		return yid;
	}

	public void setYid(String yid) {
		this.yid = yid;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}
	
}
