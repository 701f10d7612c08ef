/*
 * Serves a mobile client's vehicle reports as JSON: mileage, fuel use, idle fuel, ignition
 * periods, refuelling records, live fuel readings and alarms. Request values such as the time
 * range (btime/etime), a single vehicle id (vid) and a comma-separated id list (pids) are set on
 * the fields through the setters before an action method runs. Each public void action method
 * reads those fields, queries PhoneVehicleService (and vehicleService for a user's vehicle
 * groups), reshapes the returned rows into JSONObject/JSONArray trees and writes the result
 * itself, either straight to the servlet response or through StaticHelper.backJson. Several
 * methods rewrite btime, etime or flag and append to pdfList, so calling more than one method on
 * the same instance carries that state over.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.Boil;
import cn.lantaria.exstatic.bean.DailyReportP;
import cn.lantaria.exstatic.bean.DailyReport_oil;
import cn.lantaria.exstatic.bean.DailyReport_oilBg;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.PDailyForm;
import cn.lantaria.exstatic.bean.RefuelRecord;
import cn.lantaria.exstatic.bean.TimeOildvForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.oilDvForm;
import cn.lantaria.exstatic.bean.oilDvp;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PhoneVehicleService;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.google.gson.Gson;
import com.opensymphony.xwork2.ActionSupport;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/**
 * Action methods return void and write their own response body, so no result name reaches the
 * framework. The constructor defaults decide which branch a method takes when a parameter is not
 * sent.
 */
public class PhoneVehicleAction extends ActionSupport {
	/**
	 * Start of the queried range. boil and the two oildv methods rewrite it in place before
	 * querying.
	 */
	private String btime;
	/**
	 * End of the queried range, rewritten the same way as btime by the methods that widen it to
	 * whole days.
	 */
	private String etime;
	/**
	 * Single vehicle id kept as text. An empty string, the constructor default, makes oildv and
	 * dailyReport use pids instead.
	 */
	private String vid;
	/**
	 * Passed through unchanged to getOilDv.
	 */
	private int otype;
	/**
	 * Set to true by oildv, dailyReport and accReportByIds, and passed as a query argument by
	 * instant_fuel.
	 */
	private Boolean flag;
	/**
	 * When null or 0, dailyReport reports on vid or pids; otherwise it reports on every vehicle in
	 * this user's groups.
	 */
	private Integer userId;
	private Integer serverId;
	/**
	 * Page size for getDailyReport. It defaults to 10, with pageIndex starting at 1.
	 */
	private Integer pageSize;
	private Integer pageIndex;
	/**
	 * Comma-separated vehicle ids such as "3,5,8". Per-vehicle outputs follow this order, one
	 * entry per listed id.
	 */
	private String pids;
	private Integer order;
	/**
	 * When true, each detail row of the plain oildv list also carries its vehicle name.
	 */
	private Boolean vname;
	/**
	 * Working end time for getDate, which advances it by one day on each call.
	 */
	private String etimenew;
	/**
	 * Refuel record as JSON text. It is required by refuelRecord, update and deleteRecod.
	 */
	private String recordJson;
	/**
	 * Photo file copied under /photo by refuelRecord; it stays null when no photo was sent.
	 */
	private File andFile = null;// 照片
	/**
	 * Alarm kind forwarded to aloneAlarmData.
	 */
	private String type;

	public File getAndFile() {
		return andFile;
	}

	public void setAndFile(File andFile) {
		this.andFile = andFile;
	}

	public Boolean getVname() {
		return vname;
	}

	public void setVname(Boolean vname) {
		this.vname = vname;
	}

	/**
	 * Report rows collected by dailyReport and dailyReportByIds. The list is created once in the
	 * constructor and never cleared, so rows from an earlier call on the same instance remain in
	 * it.
	 */
	private List<PDailyForm> pdfList;

	@Resource
	private vehicleService vhcSer;
	@Resource
	private PhoneVehicleService pvSer;

	public List<PDailyForm> getPdfList() {
		return pdfList;
	}

	public void setPdfList(List<PDailyForm> pdfList) {
		this.pdfList = pdfList;
	}

	/**
	 * pids and vid start as empty strings rather than null, because the branch tests use
	 * "".equals(...) and split(","). Paging starts at page 1 with 10 rows, and vehicle names are
	 * left out of the oildv list by default.
	 */
	public PhoneVehicleAction() {
		super();
		this.pids = "";
		this.vid = "";
		this.pageSize = 10;
		this.pageIndex = 1;
		this.order = 1;
		this.vname = false;

		this.pdfList = new ArrayList<PDailyForm>();
	}

	// 里程油耗信息
	public void oildv() {
		// The id list wins over the single vehicle id, because pids is tested for being empty
		// first.
		HttpServletResponse response = ServletActionContext.getResponse();
		oilDvp od = null;
		oilDvForm odf = null;
		List<oilDvp> olist = new ArrayList<oilDvp>();
		List<oilDvForm> odList = new ArrayList<oilDvForm>();
		if (!"".equals(this.pids)) {
			olist = this.pvSer.getOilDv(this.pids, this.otype, this.btime,
					this.etime);
		} else {
			olist = this.pvSer.getOilDv(this.vid, this.otype, this.btime,
					this.etime);
		}
		// If the service returns null, nothing is written to the response.
		if (olist != null) {
			List<oilDvp> olistCount = new ArrayList<oilDvp>();
			this.flag = true;
			int vid = 0;
			String vn = "";
			int tag = 0;
			// count and oil hold the row count and fuel total of the current run of rows with one
			// vehicle name. tag counts the runs, so the first name change has no previous run to
			// flush.
			int count = 1;
			Float oil = 0f;
			for (int j = 0; j < olist.size(); j++) {
				od = olist.get(j);
				if (this.pids != null) {
					// Rows must arrive grouped by vehicle name for these totals to be per vehicle.
					// For rows A 2.0, A 3.0, B 1.5, the loop flushes A with count 2 and oil 5.0
					// when B starts, and the code after the loop flushes B with count 1 and oil
					// 1.5.
					if (vn.equals(od.getVname())) {
						System.out.println(count);
						count++;
						oil = oil + od.getOildv();
					} else {
						// On a new name, the finished run is stored as an oilDvp whose id field
						// holds the row count and whose oildv holds the summed fuel. The run is
						// then reset to start from the current row.
						if (tag != 0) {
							oilDvp od1 = new oilDvp();

							od1.setVid(vid);
							od1.setVname(vn);
							od1.setId(count);
							od1.setOildv(oil);

							olistCount.add(od1);
							count = 1;
							oil = 0f;
						}
						vn = od.getVname();
						vid = od.getVid();
						oil = od.getOildv();
						tag++;
					}
				}
				odf = new oilDvForm();
				odf.setOildv(od.getOildv());
				odf.setPosinfo(od.getPosinfo());
				odf.setCstate(od.getCstate());
				odf.setVname(od.getVname().trim());
				String ct = od.getCreatetime();
				// Parsing and re-formatting with the same pattern normalises createtime. If
				// parsing fails, the row is still kept, only without a createtime.
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss");
				try {
					Date dt = sdf.parse(ct);
					odf.setCreatetime(sdf.format(dt).toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				if (odf != null) {
					odList.add(odf);
				}
			}
			if (this.pids != null) {
				// Flushes the last run. The flush runs even when olist is empty, which leaves a
				// single summary with vid 0, name "" and count 1.
				oilDvp od1 = new oilDvp();
				od1.setVid(vid);
				od1.setVname(vn);
				od1.setId(count);
				od1.setOildv(oil);
				olistCount.add(od1);
			}
			if (!"".equals(pids)) {

				// "#.00" always prints two decimals but no leading zero, so 5 becomes "5.00" and
				// 0.5 becomes ".50".
				DecimalFormat dcf = new DecimalFormat("#.00");
				JSONObject jo = new JSONObject();
				JSONArray ja = new JSONArray();
				String[] id = this.pids.split(",");
				for (int i = 0; i < id.length; i++) {
					od  = null;
					// Matches the id text against the summary's vid as a string. Only an exact
					// textual match counts, so " 5" or "05" finds nothing, and the last matching
					// summary is the one used.
					for (oilDvp od1 : olistCount) {
						if (id[i].equals(od1.getVid().toString())) {
							od = od1;
						}
					}
					JSONObject jo1 = new JSONObject();
					if (od != null) {
						jo1.put("vname", od.getVname().trim());
						jo1.put("vid", od.getVid());
						System.out.println(od.getId());
						jo1.put("count", od.getId());
						jo1.put("alloildv", dcf.format(od.getOildv()));
						JSONArray ja1 = new JSONArray();
						// Detail rows belong to a vehicle when their trimmed names are equal, so
						// the detail list is joined by name, not by id.
						for (int k = 0; k < odList.size(); k++) {
							odf=new oilDvForm();
							odf = odList.get(k);
							if (odf.getVname().trim()
									.equals(od.getVname().trim())) {
								JSONObject jo2 = new JSONObject();
								jo2.put("oildv", dcf.format(odf.getOildv()));
								// Spaces are removed from position and state text before output.
								jo2.put("posinfo",
										odf.getPosinfo().replace(" ", ""));
								jo2.put("cstate", odf.getCstate().replace(" ", ""));
								jo2.put("createtime", odf.getCreatetime());
								ja1.add(jo2);
							}
						}

						jo1.put("detailOil", ja1);
					} else {
						// An id with no rows still gets an entry: its name is looked up
						// separately, its counts are zero, and detailOil is the string "[]" rather
						// than an array.
						List<Object[]> vnames = this.pvSer.getVname(id[i]);
						if (vnames != null && vnames.size() > 0) {
							Object [] obj = vnames.get(0);
							jo1.put("vname", obj[0].toString().trim());
						} else{
							jo1.put("vname", "");
						}
						
						jo1.put("vid", id[i]);
						jo1.put("count", "0");
						jo1.put("alloildv", "0");
						jo1.put("detailOil", "[]");
					}

					ja.add(jo1);
				}

				jo.put("flag", true);
				jo.put("odList", ja);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().print(jo.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Returns here so the id-list response is the only one written.
				return;

			}

			// Without pids, the output is one flat list of detail rows in service order, with no
			// per-vehicle totals.
			JSONObject jo = new JSONObject();
			JSONArray ja = new JSONArray();
			DecimalFormat dcf = new DecimalFormat("#.00");
			for (int i = 0; i < odList.size(); i++) {
				odf=new oilDvForm();
				odf = odList.get(i);
				JSONObject jo1 = new JSONObject();
				jo1.put("oildv", dcf.format(odf.getOildv()));
				jo1.put("posinfo", odf.getPosinfo().replace(" ", ""));
				jo1.put("cstate", odf.getCstate().replace(" ", ""));
				jo1.put("createtime", odf.getCreatetime());
				if (vname) {
					jo1.put("vname", odf.getVname().trim());
				}
				ja.add(jo1);
			}
			jo.put("flag", true);
			jo.put("odList", ja);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().print(jo.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	// 里程信息
	public void dailyReport() {
		// Has three input paths: a single vehicle (vid), an id list (pids), or every vehicle of a
		// user (userId). Each path fills pdfList and drcount. The response shape then depends only
		// on whether vid is empty.
		HttpServletResponse response = ServletActionContext.getResponse();
		List<Object[]> drList = null;
		List<DailyReportP> ddrList = null;
		GroupVehicle vhc = null;
		DailyReportP dr = null;
		PDailyForm pdf = null;
		List<GroupVehicle> vhclist = null;
		int vhcCount = 0;
		this.flag = true;
		vhclist = new ArrayList<GroupVehicle>();
		ServletActionContext.getRequest().getSession();
		int drcount = 0;
		if (this.userId == null || this.userId == 0) {
			// Single-vehicle path. The detail rows come from getDetailDR, and the total row count
			// comes from a separate getDDrCount query.
			if (!"".equals(this.vid)) {// 单车里程
				ddrList = this.pvSer.getDetailDR(this.vid, this.btime,
						this.etime, this.order);
				drcount = this.pvSer.getDDrCount(this.vid, this.btime,
						this.etime);
				if (ddrList != null) {

					for (int i = 0; i < ddrList.size(); i++) {
						dr = ddrList.get(i);
						pdf = new PDailyForm();
						pdf.setVid(dr.getVhcid());
						pdf.setVname(dr.getVname().trim());
						Float daydis = dr.getDistance();
						// The distance is truncated to whole units, so 12.9 is stored as 12.
						Integer dis = daydis.intValue();
						pdf.setDaydis(dis);
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						Date d;
						try {
							d = sdf.parse(dr.getCreatetime());
							pdf.setCreatetime(sdf.format(d));
						} catch (ParseException e) {
							e.printStackTrace();
						}

						if (pdf != null) {
							pdfList.add(pdf);
						}
					}
				}

			} else {
				if (this.pids != null || this.pids != "") {
					if (this.pids != null) {
						// Each comma-separated part must contain only digits, or the method
						// returns without writing any response. An empty part passes, because
						// isNumeric accepts a string with zero digits.
						String[] id = this.pids.split(",");
						if (id.length > 0) {
							for (int i = 0; i < id.length; i++) {
								if (!isNumeric(id[i])) {
									return;
								}
							}
						} else {
							if (!isNumeric(this.pids)) {
								return;
							}
						}

					}
					// Paged query for the listed ids. drcount comes from a separate count query
					// over the same range, for the client's paging.
					drList = this.pvSer.getDailyReport(this.pids, this.btime,
							this.etime, this.pageSize, this.pageIndex,
							this.order);
					drcount = this.pvSer.getDrCount(this.pids, this.btime,
							this.etime);
					Object[] obj = null;
					for (int i = 0; i < drList.size(); i++) {
						obj = drList.get(i);
						pdf = new PDailyForm();
						// Positional columns: [1] is the vehicle id, [8] the date, [9] the
						// distance and [10] the vehicle name.
						pdf.setVid((Integer) obj[1]);
						pdf.setVname(String.valueOf(obj[10]).trim());
						try {
							// The distance column may come back as Float or Double. The Float cast
							// is tried first, and a ClassCastException falls back to reading it as
							// Double; either way the value is truncated to an int.
							Float Daydis = (Float) obj[9];
							Float f1 = new Float(Daydis);
							Integer dis = f1.intValue();
							pdf.setDaydis(dis);
						} catch (Exception e) {
							Double Daydis = (Double) obj[9];
							Float f1 = new Float(Daydis);
							Integer dis = f1.intValue();
							pdf.setDaydis(dis);
						}

						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						Date d = null;
						try {
							d = sdf.parse(obj[8].toString());
						} catch (ParseException e) {
							e.printStackTrace();
						}
						pdf.setCreatetime(sdf.format(d).toString());
						if (pdf != null) {
							pdfList.add(pdf);
						}
					}
				}
			}

		} else {
			// User path. The user type defaults to 0 when loginApp finds no user, and it selects
			// which groups getGroupName returns.
			loginUser loginUser1 = this.vhcSer.loginApp(this.userId);
			int userType = 0;
			if (loginUser1 != null) {
				userType = loginUser1.getUserType();
			}
			List gList = this.vhcSer.getGroupName(this.userId, userType,
					this.serverId, 1);

			for (int i = 0; i < gList.size(); i++) {
				Group g = null;
				g = (Group) gList.get(i);
				// Flattens every group's vehicle list into GroupVehicle entries, each tagged with
				// its group id and name.
				for (int j = 0; j < g.getData().size(); j++) {
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = (VehicleName) g.getData().get(j);

					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if (gv != null) {
						vhclist.add(gv);
					}

				}
			}
			String ids = "";
			String gids = "";
			if (vhclist != null && vhclist.size() != 0) {
				vhc = null;
				// With one vehicle the list is wrapped in parentheses, as "(7)". With several it
				// is a bare comma list: vehicles 3, 5 and 8 give "3,5,8". With none it becomes
				// "0".
				if (vhclist.size() == 1) {
					ids = "(" + vhclist.get(0).getVid() + ")";
				} else {
					for (int i = 0; i < vhclist.size(); i++) {
						vhc = vhclist.get(i);
						if (i == 0) {
							ids += vhc.getVid() + ",";
						} else if (i == vhclist.size() - 1) {
							ids += vhc.getVid();
						} else {
							ids += vhc.getVid() + ",";
						}
						// A group id is skipped when its text already occurs in gids, so groups
						// are added once.
						if (gids.indexOf(vhc.getGid() + "") > -1) {
							continue;
						}
						if (i == 0) {
							gids += vhc.getGid() + ",";
						} else if (i == vhclist.size() - 1) {
							gids += vhc.getGid();
						} else {
							gids += vhc.getGid() + ",";
						}
					}
				}

			} else {
				ids = "0";
			}
			drList = this.pvSer.getDailyReport(ids, this.btime, this.etime,
					this.pageSize, this.pageIndex, this.order);
			drcount = this.pvSer.getDrCount(ids, this.btime, this.etime);
			Object[] obj = null;
			for (int i = 0; i < drList.size(); i++) {
				obj = drList.get(i);
				pdf = new PDailyForm();
				pdf.setVid((Integer) obj[1]);
				pdf.setVname(String.valueOf(obj[10]).trim());
				try {
					// On this path the distance column is cast to Double first.
					Double Daydis = (Double) obj[9];
					Double f1 = new Double(Daydis);
					Integer dis = f1.intValue();
					pdf.setDaydis(dis);
				} catch (Exception e) {
					Double Daydis = (Double) obj[9];
					Float f1 = new Float(Daydis);
					Integer dis = f1.intValue();
					pdf.setDaydis(dis);
				}

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date d = null;
				try {
					d = sdf.parse(obj[8].toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}
				pdf.setCreatetime(sdf.format(d).toString());
				if (pdf != null) {
					pdfList.add(pdf);
				}
			}

		}
		// List response, used whenever vid is empty. daydis is printed from the truncated integer
		// with two decimals, so 12 becomes "12.00", and drCount is the service's count, not the
		// size of this page.
		if ("".equals(vid)) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < pdfList.size(); i++) {
				pdf = pdfList.get(i);
				JSONObject jo1 = new JSONObject();
				jo1.put("vid", pdf.getVid());
				jo1.put("vname", pdf.getVname().trim());
				jo1.put("daydis", String.format("%.2f", pdf.getDaydis().floatValue()));
				ja.add(jo1);
			}
			jos.put("flag", true);
			jos.put("drList", ja);
			jos.put("drCount", drcount);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			return;
		}
		if (pdfList != null) {
			float alldis = 0;
			JSONObject jo = new JSONObject();
			JSONArray ja1 = new JSONArray();
			for (int i = 0; i < pdfList.size(); i++) {
				pdf = pdfList.get(i);
				JSONObject jo2 = new JSONObject();
				jo2.put("daydis", String.format("%.2f", pdf.getDaydis().floatValue()));
				jo2.put("date", pdf.getCreatetime());
				ja1.add(jo2);
				// The total adds the truncated daily values and is printed with one decimal: days
				// of 12 and 7 give "19.0".
				alldis += pdf.getDaydis().intValue();
			}
			// With no rows, a placeholder with vid 0 is sent, and drList is the string "[]" rather
			// than an array.
			if (pdfList.size() == 0) {
				jo.put("flag", true);
				jo.put("vid", 0);
				jo.put("vname", "");
				jo.put("drList", "[]");
				jo.put("drCount", 0);
				jo.put("totaldis", 0);
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().println(jo.toString());
				} catch (IOException e1) {
					e1.printStackTrace();
				}

				return;
			}
			jo.put("flag", true);
			// The vehicle id and name are taken from the first row, since this branch is reached
			// with a single vid.
			jo.put("vid", pdfList.get(0).getVid());
			jo.put("vname", pdfList.get(0).getVname());
			jo.put("drList", ja1);
			jo.put("drCount", drcount);

			jo.put("totaldis", String.format("%.1f", alldis));
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jo.toString());
			} catch (IOException e1) {
				e1.printStackTrace();
			}

		}

	}

	/**
	 * Returns per-vehicle daily mileage for every id in pids in one response. Unlike dailyReport,
	 * it is not paged, and drCount is counted from the rows returned.
	 */
	public void dailyReportByIds() {
		System.out.println("=-=");
		HttpServletResponse response = ServletActionContext.getResponse();
		List<DailyReportP> ddrList = null;
		DailyReportP dr = null;
		PDailyForm pdf = null;
		int drcount = 0;
		// Only empty strings are rejected here; the response then carries flag false and a
		// message.
		if ("".equals(this.pids) || "".equals(this.btime) || "".equals(this.etime)) {
			JSONObject jo = new JSONObject();
			jo.put("flag", false);
			jo.put("vid", 0);
			jo.put("vname", "");
			jo.put("drList", "[]");
			jo.put("drCount", 0);
			jo.put("totaldis", 0);
			jo.put("msg", "参数不正确");
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jo.toString());
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return;
		}

		ddrList = this.pvSer.getDetailDR(this.pids, this.btime, this.etime,
				this.order);
		// If getDetailDR returns null, nothing is written.
		if (ddrList != null) {
			drcount = ddrList.size();

			for (int i = 0; i < ddrList.size(); i++) {
				dr = ddrList.get(i);
				pdf = new PDailyForm();
				pdf.setVid(dr.getVhcid());
				pdf.setVname(dr.getVname().trim());
				Float daydis = dr.getDistance();
				Integer dis = daydis.intValue();
				pdf.setDaydis(dis);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date d;
				try {
					d = sdf.parse(dr.getCreatetime());
					pdf.setCreatetime(sdf.format(d));
				} catch (ParseException e) {
					e.printStackTrace();
				}

				if (pdf != null) {
					pdfList.add(pdf);
				}
			}
			String[] id = this.pids.split(",");
			JSONObject jo = new JSONObject();
			JSONArray ja = new JSONArray();
			// "0.0" prints one decimal with a leading zero: a total of 19 gives "19.0", and a day
			// of 0 gives "0.0".
			DecimalFormat df = new DecimalFormat("0.0");
			for (int i = 0; i < id.length; i++) {
				JSONObject jo1 = new JSONObject();
				List<PDailyForm> pdfListbyone = new ArrayList<PDailyForm>();
				float totaldis = 0;
				int count = 0;
				for (PDailyForm pf : pdfList) {
					// Groups rows by comparing the requested id text with the row's vid. Each id's
					// total is the sum of its truncated daily distances, and count is its number
					// of days.
					if (id[i].equals(pf.getVid().toString())) {
						pdfListbyone.add(pf);
						totaldis += pf.getDaydis().intValue();
						count++;
					}
				}
				if (pdfListbyone != null && pdfListbyone.size() > 0) {
					jo1.put("vid", pdfListbyone.get(0).getVid());
					jo1.put("vname", pdfListbyone.get(0).getVname().trim());
					jo1.put("drCount", count);
					jo1.put("totaldis", df.format(totaldis));
					JSONArray ja1 = new JSONArray();
					for (PDailyForm pd1 : pdfListbyone) {
						JSONObject jo2 = new JSONObject();
						jo2.put("daydis", df.format(pd1.getDaydis()));
						jo2.put("date", pd1.getCreatetime());
						ja1.add(jo2);
					}
					jo1.put("drList", ja1);
				} else {

					// An id with no rows keeps the requested text as vid and looks up its name.
					// drList is then the string "[]".
					jo1.put("vid", id[i]);
					List<Object[]> vnames = this.pvSer.getVname(id[i]);
					if (vnames != null && vnames.size() > 0) {
						Object [] obj = vnames.get(0);
						jo1.put("vname", obj[0].toString().trim());
					} else{
						jo1.put("vname", "");
					}
					
					jo1.put("drList", "[]");
					jo1.put("drCount", 0);
					jo1.put("totaldis", 0);
				}
				ja.add(jo1);
			}
			jo.put("flag", true);
			jo.put("drListAll", ja);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jo.toString());
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			return;

		}
	}

	// 怠速油耗统计
	public void boil() {
		// Keeps only the date part of each bound and widens the range to whole days, from midnight
		// of the start date to 23:59:59 of the end date.
		this.btime = this.btime.split(" ")[0] + " 00:00:00";
		this.etime = this.etime.split(" ")[0] + " 23:59:59";
		float boil = 0;
		HttpServletResponse response = ServletActionContext.getResponse();
		List<Boil> boilList = new ArrayList<Boil>();
	 
		try {
			boilList =  this.pvSer.boilTongJi(this.pids, this.btime, this.etime);
		  
			if (boilList != null && boilList.size() != 0) {
				Boil bo = null;
				System.out.println(boilList.get(0).getDatestatic());
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				DecimalFormat df = new DecimalFormat("0.00");
					
				for (int i = 0; i < boilList.size(); i++) {
					bo = boilList.get(i);
					
					// A recorded idle-fuel value above 500, or not above 0, is replaced by an
					// estimate of distance / 100 times the vehicle's set consumption. For example,
					// a distance of 250 with a set value of 8 gives 20.00.
					if (bo.getBoil() > 500 || bo.getBoil() <= 0) {
						boil = (bo.getDistance() / 100f) * bo.getVsetoil();
					} else {
						boil = bo.getBoil();
					}
					JSONObject jo1 = new JSONObject();
					jo1.put("vname", bo.getVname());
					// "0.00" always prints two decimals with a leading zero, so 0.5 becomes
					// "0.50".
					jo1.put("alldistance", df.format(bo.getDistance()));
					jo1.put("addoil", df.format(bo.getAddoil()));
					jo1.put("leakoil", df.format(bo.getLeakoil()));
					jo1.put("oil", df.format(bo.getCotgas()));
					jo1.put("boil", df.format(boil));
					jo1.put("static_date", bo.getDatestatic());
					ja.add(jo1);
				}

				jos.put("flag", true);
				jos.put("drList", ja);

				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} else {
				JSONObject jos = new JSONObject();

				jos.put("flag", true);
				jos.put("data", "[]");
				jos.put("msg", "无数据");
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// 点火熄火信息
	public void accReport() {
		// "#0.00" keeps at least one integer digit, so 0.5 prints as "0.50".
		HttpServletResponse response = ServletActionContext.getResponse();
		DecimalFormat dcf = new DecimalFormat("#0.00");
		try {
			List<AccReport> accList = this.pvSer.loadAccDate(this.pids,
					this.btime, this.etime);
			if (accList != null && accList.size()>0) {
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				AccReport acc = new AccReport();
				for (int i = 0; i < accList.size(); i++) {
					acc = accList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vhcid", acc.getVhcid());
					jo1.put("vhcCode", acc.getVhcCode().trim());
					jo1.put("beginTime", acc.getBeginTime());
					jo1.put("endTime", acc.getEndTime());
					// The duration is passed through StaticHelper.getHMS here, whereas
					// accReportByIds sends the raw times value.
					jo1.put("times", StaticHelper.getHMS(acc.getTimes()));
					jo1.put("hourOil", dcf.format(acc.getHourOil()));
					jo1.put("distance", dcf.format(acc.getDistance()));
					jo1.put("cstate", acc.getCstate());
					jo1.put("beginPosition", acc.getBeginPso());
					jo1.put("endPosition", acc.getEndPso());
					ja.add(jo1);
				}

				jos.put("flag", true);
				jos.put("data", ja);
				jos.put("msg", "");

				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} else {
				JSONObject jos = new JSONObject();

				jos.put("flag", true);
				jos.put("data", "[]");
				jos.put("msg", "无数据");
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// 点火熄火信息
	public void accReportByIds() {
		// Like oildv, counts rows per run of equal vhcCode to give each vehicle a count, then
		// answers once per id in pids. Each answer carries that vehicle's ignition rows.
		HttpServletResponse response = ServletActionContext.getResponse();
		DecimalFormat dcf = new DecimalFormat("#0.00");
		try {
			List<AccReport> accList = this.pvSer.loadAccDate(this.pids,
					this.btime, this.etime);
			List<AccReport> olistCount = new ArrayList<AccReport>();
			AccReport od = new AccReport();
			this.flag = true;
			int vid = 0;
			String vn = "";
			int tag = 0;
			int count = 1;
			Float oil = 0f;
			// Rows must be grouped by vehicle code. A row repeating the current code only adds to
			// count; a new code flushes the previous run, except before the first run.
			for (int j = 0; j < accList.size(); j++) {
				od = accList.get(j);
				if (this.pids != null) {
					if (vn.equals(od.getVhcCode())) {
						count++;
						continue;
					}
					if (tag != 0) {
						AccReport od1 = new AccReport();

						od1.setVhcid(vid);
						od1.setVhcCode(vn);
						od1.setId(count);

						olistCount.add(od1);
						count = 1;
						oil = 0f;
					}
					vn = od.getVhcCode();
					vid = od.getVhcid();
					tag++;
				}

			} // 计算每个车的次数
			// The last run is always appended after the loop, including when no rows were read.
			AccReport od1 = new AccReport();
			od1.setVhcid(vid);
			od1.setVhcCode(vn);
			od1.setId(count);
			olistCount.add(od1);

			if (accList != null && accList.size()>0) {
				JSONArray ja = new JSONArray();
				JSONObject jos = new JSONObject();
				String[] id = this.pids.split(",");
				for (int i = 0; i < id.length; i++) {
					od = null;
					for (AccReport od2 : olistCount) {

						if (id[i].equals(od2.getVhcid().toString())) {
							od = od2;
						}
					}
					JSONObject jo = new JSONObject();
					if (od != null) {
						jo.put("vhcCode", od.getVhcCode().trim());
						jo.put("vhcid", od.getVhcid());
						jo.put("count", od.getId());
						JSONArray ja1 = new JSONArray();
						for (int j = 0; j < accList.size(); j++) {
							AccReport acc = accList.get(j);
							// Detail rows are joined to the summary by an untrimmed vhcCode
							// equality check.
							if (acc.getVhcCode().equals(od.getVhcCode())) {
								JSONObject jo1 = new JSONObject();
								jo1.put("vhcid", acc.getVhcid());
								jo1.put("vhcCode", acc.getVhcCode().trim());
								jo1.put("beginTime", acc.getBeginTime());
								jo1.put("endTime", acc.getEndTime());
								jo1.put("times", acc.getTimes());
								jo1.put("hourOil", dcf.format(acc.getHourOil()));
								jo1.put("distance",
										dcf.format(acc.getDistance()));
								jo1.put("cstate",
										acc.getCstate().replace(" ", ""));
								jo1.put("beginPosition", acc.getBeginPso()
										.replace(" ", ""));
								jo1.put("endPosition", acc.getEndPso().replace(
										" ", ""));
								ja1.add(jo1);
							}
						}
						jo.put("accdata", ja1);
					} else {
						// An entry for an id with no rows uses the key "vid", while entries with
						// data use "vhcid". Its accdata is the string "[]".
						List<Object[]> vnames = this.pvSer.getVname(id[i]);
						if(vnames!=null && vnames.size()>0){
							Object [] obj = vnames.get(0);
							jo.put("vhcCode", obj[0].toString().trim());
						} else {
							jo.put("vhcCode", "");
						}						
						jo.put("vid", id[i]);
						jo.put("count", 0);
						jo.put("accdata", "[]");
					

					}
					ja.add(jo);
				}
				jos.put("flag", true);
				jos.put("data", ja);
				jos.put("msg", "");
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} else {
				JSONObject jos = new JSONObject();
				jos.put("flag", true);
				jos.put("data", "[]");
				jos.put("msg", "无数据");

				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
				return;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Saves a refuel record sent as JSON, together with an optional photo. The reply is a small
	 * success/msg JSON written through StaticHelper.backJson.
	 */
	public void refuelRecord() {
		if (this.recordJson == null || this.recordJson.equals("")) {
			StaticHelper
					.backJson("{\"success\":false,\"msg\":\"参数为空!\"}");
			return;
		}
		// The photo folder lives under the web application's real path and is created when
		// missing.
		String savePath = ServletActionContext.getServletContext().getRealPath(
				"/photo");
		File file = new File(savePath);
		if (!file.isDirectory()) {
			file.mkdirs();
		}
		Date now = new Date();
		// The file is named from the current time down to the second with a .jpg suffix, so names
		// are distinct only per second.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String timeName = formatter.format(now);
		String filename = timeName + ".jpg";
		File save = new File(savePath, filename);
		Gson gson = new Gson();
		RefuelRecord re = gson.fromJson(this.recordJson, RefuelRecord.class);
		try {
			if (this.andFile != null) {
				// 开始写 把路径放到图片域字段
				copy(andFile, save);
				re.setPhoto(filename);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = time.format(new Date());
		// The record's static_date is set to the current server time, whatever the JSON held.
		re.setStatic_date(date);
		boolean flag = this.pvSer.save(re);
		if (flag) {
			StaticHelper
					.backJson("{\"success\":true,\"msg\":\"\"}");
		} else {
			StaticHelper
					.backJson("{\"success\":false,\"msg\":\"\"}");
		}

	}

	/**
	 * Copies a file through 1 KB buffered streams. Both streams are closed in finally, and any
	 * exception is printed, not rethrown, so callers cannot tell whether the copy succeeded.
	 */
	public static void copy(File inputSt, File save) {
		try {
			InputStream in = null;
			OutputStream out = null;
			try {

				in = new BufferedInputStream(new FileInputStream(inputSt), 1024);
				out = new BufferedOutputStream(new FileOutputStream(save), 1024);

				byte[] buffer = new byte[1024];

				int len;
				while ((len = in.read(buffer)) > 0) {
					out.write(buffer, 0, len);
				}
			} finally {
				if (null != in) {
					in.close();
				}
				if (null != out) {
					out.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hands the raw JSON text to saveOrUpdate and reports whether it returned true.
	 */
	public void update() {
		if (this.recordJson == null || this.recordJson.equals("")) {
			StaticHelper
					.backJson("{\"success\":false,\"msg\":\"参数为空!\"}");
			return;
		}
		Gson gson = new Gson();
		RefuelRecord re = gson.fromJson(this.recordJson, RefuelRecord.class);
		boolean flag = this.pvSer.saveOrUpdate(this.recordJson);
		if (flag) {

			StaticHelper
					.backJson("{\"success\":true,\"msg\":\"\"}");
		} else {
			StaticHelper
					.backJson("{\"success\":false,\"msg\":\"\"}");
		}

	}

	/**
	 * Passes the raw JSON text to the service's delete. success mirrors the boolean it returns.
	 */
	public void deleteRecod() {
		if (this.recordJson == null || this.recordJson.equals("")) {
			StaticHelper
					.backJson("{\"success\":false,\"msg\":\"参数为空!\"}");
			return;
		}
		boolean flag = this.pvSer.delete(this.recordJson);
		if (flag) {
			StaticHelper
					.backJson("{\"success\":true,\"msg\":\"\"}");
		} else {
			StaticHelper
					.backJson("{\"success\":false,\"msg\":\"\"}");
		}

	}

	/**
	 * Lists refuel records for one vehicle in the range. success is false with the no-data message
	 * when the service returns null or an empty list.
	 */
	public void refuelSearch() {
		List<RefuelRecord> list = this.pvSer.refuelSearch(this.btime,
				this.etime, this.vid);
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		String msg = "没有数据!";
		boolean success = false;
		if (list != null && list.size() > 0) {
			success = true;
			msg = "";
			for (RefuelRecord refuelRecord : list) {
				JSONObject jo = new JSONObject();
				try {

					jo.put("id", refuelRecord.getId());
					jo.put("vhcid", refuelRecord.getVhcid());
					jo.put("createtime", refuelRecord.getCreatetime());
					// Missing remark and add-name become "" and a missing money becomes 0.0. A
					// missing price, oil kind or distance becomes 0, and present ones become
					// two-decimal strings.
					jo.put("remark", refuelRecord.getRemark() == null ? ""
							: refuelRecord.getRemark().trim());
					jo.put("money", refuelRecord.getMoney() == null ? 0.0F
							: refuelRecord.getMoney().floatValue());
					jo.put("oildv", String.format("%.2f",
							refuelRecord.getOildv()));
					jo.put("address", refuelRecord.getAddress());
					jo.put("price", refuelRecord.getPrice() == null ? 0
							: String.format("%.2f", refuelRecord.getPrice()));
					jo.put("oilKind", refuelRecord.getOilKind() == null ? 0
							: String.format("%.2f", refuelRecord.getOilKind()));
					jo.put("distance", refuelRecord.getDistance() == null ? 0
							: String.format("%.2f", refuelRecord.getDistance()));
					jo.put("addName",
							refuelRecord.getAddname() == null ? "" : refuelRecord
									.getAddname().trim());
					// The photo path is relative to the same /photo folder that refuelRecord
					// writes to.
					jo.put("photo", "/photo/" + refuelRecord.getPhoto());
				} catch (Exception e) {
					// A failure while filling one record is printed, and the partly filled object
					// is still added.
					e.printStackTrace();
				}
				ja.add(jo);
			}
		}

		jos.put("success", success);
		jos.put("msg", msg);
		jos.put("data", ja);
		StaticHelper.backJson(jos.toString());

	}

	// 日常油耗统计
	public void dailyReport_oil() {
		// Here btime and etime are plain dates. Each day's data is read from a table named by the
		// date with its dashes removed.
		if (this.btime == null || this.etime == null || this.vid == null) {
			StaticHelper
					.backJson("{\"flag\":false,\"msg\":\"参数为空!\"}");
			return;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String midtime = "";
		String tableName = "";
		Integer count = 0;
		int days = 0;
		List<DailyReport_oilBg> tolist = new ArrayList<DailyReport_oilBg>();
		midtime = this.btime;
		// A single-day range makes one query with an offset of 0.
		if (this.btime.equals(this.etime)) {
			tableName = midtime.replaceAll("-", "");
			List<DailyReport_oilBg> list = this.pvSer.dailyReport_oil2(
					this.btime, this.etime, "(" + this.vid + ")", tableName,
					0);
			if (list != null) {
				tolist.addAll(list);
			}
		} else {
			try {
				// 按天查询各日表并合并结果
				while ((sdf.parse(midtime).getTime() <= sdf.parse(this.etime)
						.getTime())) {
					// Walks each day from btime to etime, both included, moving midtime forward 24
					// hours per pass. Each query is given the number of rows already gathered as
					// its last argument.
					tableName = midtime.replaceAll("-", "");
					if (tolist != null) {
						count = tolist.size();
					}
					List<DailyReport_oilBg> list = this.pvSer
							.dailyReport_oil2(this.btime, this.etime, "("
									+ this.vid + ")", tableName, count);
					if (list != null) {
						tolist.addAll(list);
					}
					midtime = sdf.format(new Date(sdf.parse(midtime).getTime()
							+ 24 * 3600 * 1000));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Sorts the merged rows by static_date, newest first, comparing the value as text.
		Collections.sort(tolist, new Comparator<DailyReport_oilBg>() {
			public int compare(DailyReport_oilBg arg0, DailyReport_oilBg arg1) {
				return arg1.getStatic_date().compareTo(arg0.getStatic_date());
			}
		});
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		DailyReport_oilBg dro = null;
		JSONObject jo = null;
		Float totalOil = 0f;
		Float totalOilDv = 0f;
		float a = 0;
		int b = 0;
		float totalTime = 0;
		boolean flag = false;
		String msg = "没有数据!";
		if (tolist != null && tolist.size() > 0) {
			flag = true;
			msg = "";

			days = tolist.size();
			for (int i = 0; i < tolist.size(); i++) {
				jo = new JSONObject();
				dro = tolist.get(i);
				a = dro.getTime() == null ? 0 : dro.getTime();
				b = (int) a;
				try {
					// The totals run over every row; a missing work time adds 0.
					totalOil += dro.getOil();
					totalOilDv += dro.getOildv();
					totalTime += dro.getTime() == null ? 0 : dro.getTime();
					jo.put("vhcid", dro.getVhcid());
					jo.put("vhcCode", dro.getVhcCode().trim());
					jo.put("static_date", dro.getStatic_date());
					jo.put("oil",
							dro.getOil() == 0 ? "0" : String.format("%.2f",
									dro.getOil()));
					// bgOil is distance per unit of fuel times 100: a distance of 300 with 30 fuel
					// gives "1000.00". It is "0" when either value is 0.
					jo.put("bgOil",
							dro.getOil() == 0
									|| dro.getDis() == 0 ? "0" : String
									.format("%.2f", (float) dro.getDis()
											/ dro.getOil() * 100));
					jo.put("worktime",
							dro.getTime() == 0 ? "0.00小时" : String.format(
									"%.2f", dro.getTime()) + "小时");

					jo.put("oildv", String.format("%.2f", dro.getOildv() == null ? 0 : dro.getOildv()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ja.add(jo);
			}
		}
		jos.put("success", flag);
		jos.put("msg", msg);
		jos.put("days", days);
		jos.put("totalOil", String.format("%.2f", totalOil));
		jos.put("totalOilDv", String.format("%.2f", totalOilDv));
		jos.put("totalTime", String.format("%.2f", totalTime)
				+ "小时");
		jos.put("data", ja);
		StaticHelper.backJson(jos.toString());
	}

	// 实时油耗
	public void instant_fuel() {
		// Uses the same per-day table walk as dailyReport_oil, querying getCurrentOrder with the
		// order and flag fields. The range is not checked for null here.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		List<AccOilForm> tolist = new ArrayList<AccOilForm>();
		String midtime = "";
		String tableName = "";
		Integer count = 0;
		midtime = this.btime;
		if (this.btime.equals(this.etime)) {
			tableName = midtime.replaceAll("-", "");
			List<AccOilForm> list = this.pvSer.getCurrentOrder(this.btime,
					this.etime, this.vid, this.order, this.flag, tableName, count);
			if (list != null) {
				tolist.addAll(list);
			}
		} else {
			try {
				while ((sdf.parse(midtime).getTime() <= sdf.parse(this.etime)
						.getTime())) {
					tableName = midtime.replaceAll("-", "");
					if (tolist != null) {
						count = tolist.size();
					}
					List<AccOilForm> list = this.pvSer.getCurrentOrder(
							this.btime, this.etime, this.vid, this.order,
							this.flag, tableName, count);
					if (list != null) {
						tolist.addAll(list);
					}
					midtime = sdf.format(new Date(sdf.parse(midtime).getTime()
							+ 24 * 3600 * 1000));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		boolean success = false;
		String msg = "没有数据!";
		if (tolist != null && tolist.size() > 0) {
			success = true;
			msg = "";
			AccOilForm af = null;
			JSONObject jo = null;
			for (int i = 0; i < tolist.size(); i++) {
				jo = new JSONObject();
				af = tolist.get(i);
				// The keys are filled from these getters exactly as written, so clients read
				// datetype under "vhcid" and vhccode under "createtime".
				jo.put("vhcid", af.getDatetype());
				jo.put("createtime", af.getVhccode());
				jo.put("currentOil", String.format("%.2f", af.getOil()));
				ja.add(jo);
			}
		}
		jos.put("success", success);
		jos.put("msg", msg);
		jos.put("data", ja);
		StaticHelper.backJson(jos.toString());
	}

	// 单车油耗额里程信息
	public void oildv_info() {
		// Rejects null or empty bounds and a vid that is not an integer, answering with flag false
		// and a message.
		if (this.btime == null || this.etime == null || this.vid == null
				|| this.btime.equals("") || this.etime.equals("")) {
			StaticHelper
					.backJson("{\"flag\":false,\"msg\":\"参数为空!\"}");
			return;
		}
		try {
			Integer.valueOf(this.vid);
		} catch (Exception e2) {
			StaticHelper
					.backJson("{\"flag\":false,\"msg\":\"参数出错!\"}");
			return;
		}

		// The date-only bounds are widened to whole days. The fields themselves are rewritten, so
		// a second call on the same instance appends the time again.
		this.btime = this.btime + " 00:00:00";
		this.etime = this.etime + " 23:59:59";
		List<DailyReport_oil> list = this.pvSer.loadOilDv_info(this.btime,
				this.etime, this.vid);
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		DailyReport_oil dro = null;
		JSONObject jo = null;
		boolean success = false;
		String msg = "没有数据!";
		if (list != null && list.size() > 0) {
			success = true;
			msg = "";
			for (int i = 0; i < list.size(); i++) {
				jo = new JSONObject();
				dro = list.get(i);
				jo.put("vhcCode", dro.getVhcCode().trim());
				jo.put("static_date", dro.getStatic_date());
				// bglOilDv is oil / oildv times 100: oil 12 over oildv 150 gives "8.00". It is "0"
				// when either is 0.
				jo.put("bglOilDv",
						dro.getOil() == 0 || dro.getOildv() == 0 ? "0" : String
								.format("%.2f", dro.getOil() / dro.getOildv()
										* 100));
				jo.put("workTime", StaticHelper.getHMS(dro.getVhcid()));

				ja.add(jo);
			}
		}
		jos.put("success", success);
		jos.put("msg", msg);
		jos.put("data", ja);
		StaticHelper.backJson(jos.toString());
	}

	/**
	 * Validates and widens the range exactly like oildv_info, then logs how many seconds the whole
	 * call took.
	 */
	public void time_oildv() {
		long beg = System.currentTimeMillis();
		if (this.btime == null || this.etime == null || this.vid == null
				|| this.btime.equals("") || this.etime.equals("")) {
			StaticHelper
					.backJson("{\"flag\":false,\"msg\":\"参数为空!\"}");
			return;
		}
		try {
			Integer.valueOf(this.vid);
		} catch (Exception e2) {
			StaticHelper
					.backJson("{\"flag\":false,\"msg\":\"参数出错!\"}");
			return;
		}

		this.btime = this.btime + " 00:00:00";
		this.etime = this.etime + " 23:59:59";
		List<TimeOildvForm> list = this.pvSer.loadOilDv(this.btime, this.etime,
				this.vid);
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		TimeOildvForm tof = null;
		JSONObject jo = null;
		boolean success = false;
		String msg = "没有数据!";
		if (list != null && list.size() > 0) {
			success = true;
			msg = "";
			for (int i = 0; i < list.size(); i++) {
				jo = new JSONObject();
				tof = list.get(i);
				jo.put("vhcCode", tof.getVhcCode().trim());
				jo.put("oildv", String.format("%.1f", tof.getOildv()));
				// toTime is appended as-is with the hours suffix, while workTime is rounded to one
				// decimal first.
				jo.put("toTime", tof.getToTime() + "小时");
				jo.put("workTime",
						String.format("%.1f", tof.getWorkTime()) + "小时");
				// bglOilDv here is distance / oildv times 100: 150 over 12 gives "1250.00". It is
				// "0" when either value is 0.
				jo.put("bglOilDv",
						tof.getDistance() == 0 || tof.getOildv() == 0 ? "0"
								: String.format("%.2f", tof.getDistance()
										/ tof.getOildv() * 100));
				jo.put("addOil", String.format("%.1f", tof.getAddOil()));
				jo.put("money", String.format("%.1f", tof.getMoney()));
				jo.put("distance", String.format("%.1f", tof.getDistance()));

				ja.add(jo);
			}
		}
		jos.put("success", success);
		jos.put("msg", msg);
		jos.put("data", ja);
		StaticHelper.backJson(jos.toString());
		long end = System.currentTimeMillis();
		System.out.println("本次查询耗时:" + (end - beg) / 1000.00 + "秒");
	}

	/**
	 * Returns true when the whole string is digits: "123" gives true, "" gives true, "-1" and
	 * "1.5" give false. A null argument makes Pattern.matcher throw.
	 */
	public boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * Moves etimenew to 23:59:59 on the day after its current value, falling back to btime when it
	 * is empty. It stores and returns the result, so each call advances another day. A value at
	 * 08:30:00 on some day becomes 23:59:59 on the next day. If parsing fails, the current time is
	 * used as the base.
	 */
	public String getDate(int tag) {
		Calendar eCalendar = Calendar.getInstance();
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (this.etimenew == null || "".equals(this.etimenew)) {
			this.etimenew = this.btime;
		}
		try {
			date = sdf.parse(this.etimenew);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		eCalendar.setTime(date);
		eCalendar.add(Calendar.DATE, 1);
		eCalendar.set(Calendar.HOUR_OF_DAY, 23);
		eCalendar.set(Calendar.MINUTE, 59);
		eCalendar.set(Calendar.SECOND, 59);
		this.etimenew = sdf.format(eCalendar.getTime()).toString();
		return etimenew;
	}

	// 所有报警数据
	public void allAlarm() {

		// The alarm and timing methods below forward the range and vid to the service, which
		// builds the JSON text. That text is sent unchanged.
		String json = pvSer.allAlarmData(this.btime, this.etime, this.vid);
		StaticHelper.backJson(json);
	}
		// 单项报警数据
		public void aloneAlarm() {

			// Also forwards the type field to select the alarm kind.
			String json = pvSer.aloneAlarmData(this.btime, this.etime, this.vid,this.type);
			StaticHelper.backJson(json);
		}
			// 停止时间
			public void stopTime() {

				// Forwards the range and vid; stopTimeData builds the JSON sent back unchanged.
				String json = pvSer.stopTimeData(this.btime, this.etime, this.vid);
				StaticHelper.backJson(json);
			}
				// 点火时间
				public void accTime() {

					// Forwards the range and vid; accTimeData builds the JSON sent back unchanged.
					String json = pvSer.accTimeData(this.btime, this.etime, this.vid);
					StaticHelper.backJson(json);
				}
					// 手机端所有报警数据
					public void allAlarmPhone() {

						// Forwards the range and vid; allAlarmPhoneData builds the JSON sent back
						// unchanged.
						String json = pvSer.allAlarmPhoneData(this.btime, this.etime, this.vid);
						StaticHelper.backJson(json);
					}
					
			/**
			 * The getters and setters below are how request values reach the fields read by the
			 * action methods.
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

			public String getVid() {
				return vid;
			}

			public void setVid(String vid) {
				this.vid = vid;
			}

			public int getOtype() {
				return otype;
			}

			public void setOtype(int otype) {
				this.otype = otype;
			}

			public Boolean getFlag() {
				return flag;
			}

			public void setFlag(Boolean flag) {
				this.flag = flag;
			}

			public Integer getUserId() {
				return userId;
			}

			public void setUserId(Integer userId) {
				this.userId = userId;
			}

			public Integer getServerId() {
				return serverId;
			}

			public void setServerId(Integer serverId) {
				this.serverId = serverId;
			}

			public Integer getPageSize() {
				return pageSize;
			}

			public void setPageSize(Integer pageSize) {
				this.pageSize = pageSize;
			}

			public Integer getPageIndex() {
				return pageIndex;
			}

			public void setPageIndex(Integer pageIndex) {
				this.pageIndex = pageIndex;
			}

			public String getPids() {
				return pids;
			}

			public void setPids(String pids) {
				this.pids = pids;
			}

			public Integer getOrder() {
				return order;
			}

			public void setOrder(Integer order) {
				this.order = order;
			}

			public String getRecordJson() {
				return recordJson;
			}

			public void setRecordJson(String recordJson) {
				this.recordJson = recordJson;
			}

			public String getType() {
				return type;
			}

			public void setType(String type) {
				this.type = type;
			}

}
