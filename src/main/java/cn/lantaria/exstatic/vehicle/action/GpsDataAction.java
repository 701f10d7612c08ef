/*
 * Struts action whose void handler methods read request parameters bound into its fields, query
 * the injected services for vehicle records and write JSON straight to the servlet response. oildv
 * and dailyReport use the phone vehicle service and answer {"flag":false} when an exception
 * escapes. ylcsReport sorts and pages rolling-count rows in memory, 14 per page. getMark, temptra
 * and tempGraph pass service results to StaticHelper.backJson. Getters marked @JSON(serialize =
 * false) keep input parameters out of Struts JSON plugin output, and pdfList is an instance field
 * that dailyReport only appends to.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.DailyReportP;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.Mark;
import cn.lantaria.exstatic.bean.PDailyForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.YlcstjForm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.oilDvForm;
import cn.lantaria.exstatic.bean.oilDvp;
import cn.lantaria.exstatic.bean.tempGraph;
import cn.lantaria.exstatic.bean.tempTraffForm;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.PhoneVehicleService;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.annotations.JSON;

/**
 * gps相关数据的action
 */
public class GpsDataAction extends ActionSupport {
	private String btime;// 开始时间
	private String etime;// 结束时间
	private int vid;// 车辆id
	private int otype; // 锁定类型
	private Boolean flag;// 返回的标识（true，成功）
	private Integer userId;// 空闲车辆中的用户ID
	private Integer serverId;// 服务器Id，可根据根据服务器ID获取用户ID
	private Integer pageSize;// pageSize,分页查询空闲数据时需要参数。或其他需要分页查询
	private Integer pageIndex;// 需要的当前页
	private String eadd;// 等级区域的end_address
	private String sadd;// 等级区域的start_address
	private Integer vcid;// 用于获取当前车辆的一些信息
	private Integer grid;// 获取当前组ID
	private String mysort;// 排列方式
	/**
	 * Vehicle id string forwarded unchanged to loadYlcsReport and loadTempTra; it starts as ""
	 * rather than null when the parameter is absent.
	 */
	private String carids = "";// 车辆值
	/**
	 * Both bounds are forwarded only to loadtempGraph and stay 0 unless the request sets them.
	 */
	private int maxVal = 0;
	private int minVal = 0;

	@JSON(serialize = false)
	public Boolean getVname() {
		return vname;
	}

	public void setVname(Boolean vname) {
		this.vname = vname;
	}

	/**
	 * In dailyReport every comma-separated piece must match isNumeric, or the method returns
	 * without writing any response.
	 */
	private String pids;// 车辆id集合,多个用逗号隔开。主要用于超速查询
	/**
	 * Starts at 1 and is forwarded to getDailyReport, getDetailDR and getMark.
	 */
	private Integer order = 1;// 超速、运行报表，ddr里面的排序
	/**
	 * Only oildv reads this; when true each output row also gets a "vname" key.
	 */
	private Boolean vname = false;// 当等于true的时候显示车台名称

	/**
	 * Used only by ylcsReport, while dvhcSer0 serves getMark, temptra and tempGraph.
	 */
	@Resource
	private DetailedVehicle_1Service dvhcSer;
	@Resource
	private DetailedVehicleService dvhcSer0;

	// 保存返回的业务数据
	private List<PDailyForm> pdfList = new ArrayList<PDailyForm>();

	/**
	 * Used only to load the user's groups, with their vehicles, in dailyReport.
	 */
	@Resource
	private vehicleService vhcSer;// 车辆业务Service

	/**
	 * Serves oildv and dailyReport; the public setter at the end of the class lets it be replaced.
	 */
	@Resource
	private PhoneVehicleService pvSer;

	/**
	 * dailyReport never clears this list, so a second call on the same instance would also output
	 * the earlier rows.
	 */
	@JSON(serialize = false)
	public List<PDailyForm> getPdfList() {
		return pdfList;
	}

	public void setPdfList(List<PDailyForm> pdfList) {
		this.pdfList = pdfList;
	}

	/**
	 * 根据车辆ID、开始时间、结束时间，获取对应的流程数据
	 * 
	 * @throws IOException
	 */
	public void oildv() throws IOException {
		// Fetched before the try so the catch block can still write the failure reply.
		HttpServletResponse response = ServletActionContext.getResponse();
		try {

			oilDvp od = null;
			oilDvForm odf = null;
			List<oilDvp> olist = new ArrayList<oilDvp>();// 用于保存流程数据
			List<oilDvForm> odList = new ArrayList<oilDvForm>();// 用于保存流程数据转换后的集合

			// 数据查询部分
			olist = pvSer.getOilDv(vid + "", otype, btime, etime);
			// 数据转换部分
			if (olist != null) {
				// Set only when the service returns a list; if it returns null nothing at all is
				// written.
				flag = true;
				for (int j = 0; j < olist.size(); j++) {
					od = olist.get(j);
					odf = new oilDvForm();

					odf.setOildv(od.getOildv());

					odf.setPosinfo(od.getPosinfo());

					odf.setCstate(od.getCstate());
					// A null vehicle name throws here, and the outer catch then replies with flag
					// false.
					odf.setVname(od.getVname().trim());

					String ct = od.getCreatetime();
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					try {
						// Parsing and reformatting with the same pattern yields a canonical
						// zero-padded string; parse reads only a prefix, so a trailing ".0"
						// fraction is dropped. On a parse failure the trace is printed and
						// createtime stays unset.
						Date dt = sdf.parse(ct);
						odf.setCreatetime(sdf.format(dt).toString());
					} catch (ParseException e) {
						e.printStackTrace();
					}

					if (odf != null) {
						odList.add(odf);
					}
				}

				// JSON部分
				JSONObject jo = new JSONObject();
				JSONArray ja = new JSONArray();
				// "#.00" always prints two decimals and omits a zero integer part, e.g. 3.14159
				// gives "3.14" and 0.5 gives ".50".
				DecimalFormat dcf = new DecimalFormat("#.00");
				for (int i = 0; i < odList.size(); i++) {
					odf = new oilDvForm();
					odf = odList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("oildv", dcf.format(odf.getOildv()));
					// Spaces are removed entirely, not just trimmed; a null posinfo or cstate
					// throws into the outer catch.
					jo1.put("posinfo", odf.getPosinfo().replace(" ", ""));
					jo1.put("cstate", odf.getCstate().replace(" ", ""));
					jo1.put("createtime", odf.getCreatetime());
					if (vname) {
						jo1.put("vname", odf.getVname());
					}
					ja.add(jo1);
				}

				jo.put("flag", true);
				jo.put("odList", ja);// 最后将遍历的数据放进去
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try {
					response.getWriter().print(jo.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			JSONObject jbs = new JSONObject();
			jbs.put("flag", false);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			response.getWriter().println(jbs.toString());
		}

	}

	/**
	 * 获取行驶日报表(vehicle_distance_daily数据库表)
	 * 
	 * @throws IOException
	 */
	public void dailyReport() throws IOException {
		HttpServletResponse response = ServletActionContext.getResponse();

		try {
			List<Object[]> drList = null;// 声明用于接收字段信息的采集信息
			List<DailyReportP> ddrList = null;
			GroupVehicle vhc = null;
			DailyReportP dr = null;
			PDailyForm pdf = null;
			List<GroupVehicle> vhclist = null;
			// The source is chosen by priority: a non-null, non-zero userId wins, then a non-zero
			// vid, then pids.
			int drcount = 0;
			// 只要有条件就会有真
			flag = true;

			vhclist = new ArrayList<GroupVehicle>();// 用于保存查询出来账户下的车辆信息

			if (userId != null && userId != 0) {// 获取账户下车辆日报表，同时验证用户id不能为0
				// 获取组
				List gList = vhcSer.getGroupName(userId, 1, serverId, 1);
				// Flattens each group's vehicles into GroupVehicle rows that carry the group id
				// and name with the vehicle id and code.
				for (int i = 0; i < gList.size(); i++) {
					Group g = null;
					g = (Group) gList.get(i);
					for (int j = 0; j < g.getData().size(); j++) {
						VehicleName vn = new VehicleName();
						GroupVehicle gv = new GroupVehicle();

						vn = (VehicleName) g.getData().get(j);// 取出车辆

						gv.setGid(g.getId());
						gv.setGname(g.getGroupName());
						gv.setVid(vn.getId());
						gv.setVhcCode(vn.getVehicleName());

						if (gv != null) {
							vhclist.add(gv);
						}
					}

				}

				String ids = "";// 用于保存车辆id集合
				String gids = "";// 用于保存组id集合

				if (vhclist != null && vhclist.size() != 0) {
					// 拼接账户下车台id
					vhc = null;
					// ids becomes a comma-joined vehicle list, e.g. vehicles 5, 7 and 9 give
					// "5,7,9"; with no vehicles the else branch sets it to "0".
					for (int i = 0; i < vhclist.size(); i++) {
						vhc = vhclist.get(i);
						if (i == 0) {
							ids = ids + vhc.getVid();
						} else {
							ids = ids + "," + vhc.getVid();
						}
						if (gids.indexOf(vhc.getGid() + "") <= -1) {
							if (i == 0) {

								gids = gids + vhc.getGid() + ",";
							} else {
								if (i == vhclist.size() - 1) {
									gids = gids + vhc.getGid();
								} else {

									gids = gids + vhc.getGid() + ",";
								}
							}
						} else {
							continue;
						}
					}

				} else {
					ids = "0";
				}

				// 获取账户下日数据
				drList = pvSer.getDailyReport(ids, btime, etime, pageSize,
						pageIndex, order);

				// 获取账户下日数据个数
				drcount = pvSer.getDrCount(ids, btime, etime);

				Object[] obj = null;
				for (int i = 0; i < drList.size(); i++) {
					// Rows are positional: [1] vehicle id, [10] vehicle name, [11] distance as
					// Double, [8] date.
					obj = drList.get(i);

					pdf = new PDailyForm();
					pdf.setVid((Integer) obj[1]);

					pdf.setVname(obj[10].toString().trim());

					Double Daydis = (Double) obj[11];
					Float f = new Float(Daydis);
					// Float.intValue truncates toward zero, so 12.9 becomes 12.
					Integer dis = f.intValue();
					pdf.setDaydis(dis);

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

					Date d = null;
					try {
						// The "yyyy-MM-dd" parse reads only the date prefix, which drops any time
						// part. If it fails, d stays null, format throws, and the outer catch
						// replies with flag false.
						d = sdf.parse(obj[8].toString());

					} catch (ParseException e) {
						e.printStackTrace();
					}
					pdf.setCreatetime(sdf.format(d).toString());

					if (pdf != null) {
						pdfList.add(pdf);
					}
				}

			} else if (vid != 0) {// 获取车辆一段时间距离信息，
				// Single-vehicle mode returns DailyReportP beans, and a separate count query
				// supplies drCount.
				ddrList = pvSer.getDetailDR(vid + "", btime, etime, order);

				// 获取当前车辆一段时间距离记录总条数
				drcount = pvSer.getDDrCount(vid + "", btime, etime);
				if (ddrList != null) {// 判断返回集合是否非空
					for (int i = 0; i < ddrList.size(); i++) {
						dr = ddrList.get(i);

						pdf = new PDailyForm();
						pdf.setVid(dr.getVhcid());
						pdf.setVname(dr.getVname().trim());

						Float daydis = dr.getDistance();
						// Same truncation as the account branch, but a date parse failure here
						// only leaves createtime unset instead of aborting.
						Integer dis = daydis.intValue();
						pdf.setDaydis(dis);

						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						try {
							Date d = sdf.parse(dr.getCreatetime());
							pdf.setCreatetime(sdf.format(d));
						} catch (ParseException e) {
							e.printStackTrace();
						}

						if (pdf != null) {
							pdfList.add(pdf);
						}
					}
				}
			} else if (pids != null || pids != "") {
				
				// 车辆id必须全部为数字
				if(pids != null) {
					// split drops trailing empty pieces and [0-9]* accepts empty ones, so "3,,4,"
					// passes as ["3","","4"]. Only a string made of commas, such as ",,", splits
					// to length 0; it then fails isNumeric and returns. A null pids skips
					// validation entirely.
					String[] id = pids.split(",");
					if(id.length > 0){
						for(int i = 0; i < id.length; i++) {
							if(!isNumeric(id[i])) {
								return;
							}
						}
					}else {
						if(!isNumeric(pids)) {
							return;
						}
					}
				}
				drList = pvSer.getDailyReport(pids, btime, etime, pageSize,
						pageIndex, order);

				// 获取日数据个数
				drcount = pvSer.getDrCount(pids, btime, etime);

				Object[] obj = null;
				for (int i = 0; i < drList.size(); i++) {
					obj = drList.get(i);

					pdf = new PDailyForm();
					pdf.setVid((Integer) obj[1]);

					pdf.setVname(obj[10].toString().trim());

					Double Daydis = (Double) obj[11];
					Float f = new Float(Daydis);
					Integer dis = f.intValue();
					pdf.setDaydis(dis);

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

			// The output shape depends on vid alone, not on which branch loaded the rows, so a
			// request with both userId and vid gets the per-day shape.
			if (vid != 0) {// 单台车日报表
				float alldis = 0f;
				JSONObject jo = new JSONObject();
				JSONArray ja1 = new JSONArray();

				for (int i = 0; i < pdfList.size(); i++) {
					pdf = pdfList.get(i);

					JSONObject jo2 = new JSONObject();

					// daydis already holds an integer, so this always ends in ".00", e.g. 12 gives
					// "12.00".
					jo2.put("daydis", String.format("%.2f", pdf.getDaydis().doubleValue()));
					jo2.put("date", pdf.getCreatetime());
					ja1.add(jo2);
					// Sums the truncated integers, so rows of 12 and 7 give a totaldis of "19.0".
					alldis += pdf.getDaydis();
				}

				jo.put("flag", true);
				// With no rows, the requested vid and an empty name are returned instead of values
				// from the first row.
				jo.put("vid", pdfList.isEmpty() ? Integer.valueOf(vid) : pdfList.get(0).getVid());
				jo.put("vname", pdfList.isEmpty() ? "" : pdfList.get(0).getVname());
				jo.put("drList", ja1);
				jo.put("drCount", drcount);
				jo.put("totaldis", String.format("%.1f", alldis));
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");

				try {
					response.getWriter().println(jo.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// JSON部分
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();

				for (int i = 0; i < pdfList.size(); i++) {
					pdf = pdfList.get(i);

					JSONObject jo = new JSONObject();

					jo.put("vid", pdf.getVid());
					jo.put("vname", pdf.getVname());
					jo.put("daydis", String.format("%.2f", pdf.getDaydis().doubleValue()));

					ja.add(jo);
				}

				jos.put("flag", true);

				jos.put("drList", ja);
				jos.put("drCount", drcount);

				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");

				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			JSONObject jbs = new JSONObject();
			jbs.put("flag", false);
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			response.getWriter().println(jbs.toString());
		}

	}

	/**
	 * 压路次数报表
	 */
	public void ylcsReport() {
		// Requires a "user" session attribute; the method has no try, so if the attribute is
		// absent getId throws before anything is written.
		loginUser loginUser1 = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC,"+loginUser1.getId()+",REPORT,604160,压路次数报表,0,"+loginUser1.getServerId()+"#";
		// The message is built from the session user's id and server id and sent over UDP before
		// the report is loaded.
		UdpClientUtil.sendMsg(tjmsg);
		// 排序工具
		MySortList<YlcstjForm> msList = new MySortList<YlcstjForm>();

		HttpServletResponse response = ServletActionContext.getResponse();
		List<YlcstjForm> drList = null;// 保存获取的数据
		List<YlcstjForm> drListShow = new ArrayList<YlcstjForm>();// 保存前台展示的数据

		// 获取压路次数数据
		drList = dvhcSer.loadYlcsReport(carids, btime, etime);

		YlcstjForm pf = null;
		if (drList != null) {

			if (!"normal".equals(mysort)) {
				// 获取排序类型
				String objName = mysort.substring(0, mysort.length() - 1);
				Integer aa = Integer.valueOf(mysort
						.substring(mysort.length() - 1));
				Boolean isTrue = false;
				if (aa == 0) { // 升序
					isTrue = true;
				} else if (aa == 1) { // 降序
					isTrue = false;
				}
				msList.sortByMethod(drList, objName, isTrue);
			}

			YlcstjForm df = new YlcstjForm();
			// 获取全部数据中，当前分页需要的数据
			if (1 == pageIndex) {
				if (drList.size() <= 14) {
					for (YlcstjForm dailyf : drList) {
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
					// For page n the window is rows (n-1)*14 up to the next 14, capped at the list
					// size, e.g. 30 rows on page 3 gives indexes 28 and 29.
					int beginCount = (pageIndex - 1) * 14;
					int endCount = beginCount + 14;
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

			// Totals cover every loaded row, not only the current page.
			int cs = 0;
			Float totaldis = 0f;
			for (int i = 0; i < drList.size(); i++) {
				cs += drList.get(i).getCs();
				totaldis += drList.get(i).getDistance();

			}

			if (drListShow == null && drListShow.size() != 0) {
				// JSON部分
				JSONObject jos = new JSONObject();
				jos.put("drList", "");

				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");

				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {

				// JSON部分
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();

				for (int i = 0; i < drListShow.size(); i++) {
					pf = new YlcstjForm();
					pf = drListShow.get(i);

					JSONObject jo = new JSONObject();

					jo.put("vhcCode", pf.getVhcCode().trim());
					jo.put("recvTime", pf.getRecvTime().trim());
					jo.put("distance", String.format("%.2f", pf.getDistance()));
					jo.put("totalDis", String.format("%.2f", pf.getTotalDis()));
					jo.put("cs", pf.getCs());
					// Metres per pass: distance divided by the count, times 1000, e.g. 2.5 over 10
					// passes gives "250.00".
					jo.put("vp_dis", String.format("%.2f", pf.getDistance()
							/ pf.getCs() * 1000));

					ja.add(jo);
				}

				jos.put("drList", ja);
				jos.put("cs", cs);
				jos.put("totaldis", String.format("%.2f", totaldis));
				// This is the total row count, from which the client can derive the number of
				// pages.
				jos.put("pageAllCount", drList.size());

				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");

				try {
					response.getWriter().println(jos.toString());
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		} else {// 数据为空

			// JSON部分
			JSONObject jos = new JSONObject();
			// A null service result is reported as an empty string under drList rather than an
			// empty array.
			jos.put("drList", "");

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
	 * 获取锚点
	 */
	public void getMark() {
		loginUser loginUser1 = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		// Marks are filtered by the session user's id and type plus the order parameter; titles
		// and usernames are trimmed in place before serialization.
		List<Mark> markList = dvhcSer0.getMark(order, loginUser1.getId(),
				loginUser1.getUserType());

		for (Mark mark : markList) {
			mark.setTitle(mark.getTitle().trim());
			mark.setUsername(mark.getUsername().trim());
		}

		JSONObject jos = new JSONObject();
		jos.put("list", markList);
		StaticHelper.backJson(jos.toString());
	}

	/**
	 * 温度轨迹
	 */
	public void temptra() {
		// success turns false only for a null list; an empty list still reports true.
		boolean success = true;
		List<tempTraffForm> list = dvhcSer0.loadTempTra(vcid, grid, btime,
				etime, carids);
		if (list == null) {
			success = false;
		}

		JSONObject jos = new JSONObject();
		jos.put("success", success);
		jos.put("list", list);
		StaticHelper.backJson(jos.toString());
	}

	/**
	 * 温度曲线
	 */
	public void tempGraph() {
		// Unlike temptra, only the start time is forwarded, together with the maxVal and minVal
		// bounds.
		List<tempGraph> list = dvhcSer0.loadtempGraph(vcid, btime, maxVal,
				minVal);
		boolean success = true;
		if (list == null) {
			success = false;
		}

		JSONObject jos = new JSONObject();
		jos.put("success", success);
		jos.put("list", list);
		StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * 功能：判断字符串是否为数字
	 * @param str
	 * @return 是：true，否：false
	 */
	public boolean isNumeric(String str) {
		// Whole-string match of [0-9]*, so "" is true while "-1" and "1.5" are false; a null str
		// throws.
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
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

	@JSON(serialize = false)
	public int getVid() {
		return vid;
	}

	public void setVid(int vid) {
		this.vid = vid;
	}

	@JSON(serialize = false)
	public int getOtype() {
		return otype;
	}

	public void setOtype(int otype) {
		this.otype = otype;
	}

	/**
	 * Not excluded from JSON output, unlike the input parameters; oildv and dailyReport set it to
	 * true.
	 */
	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	@JSON(serialize = false)
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@JSON(serialize = false)
	public Integer getServerId() {
		return serverId;
	}

	public void setServerId(Integer serverId) {
		this.serverId = serverId;
	}

	@JSON(serialize = false)
	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@JSON(serialize = false)
	public Integer getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(Integer pageIndex) {
		this.pageIndex = pageIndex;
	}

	@JSON(serialize = false)
	public String getPids() {
		return pids;
	}

	public void setPids(String pids) {
		this.pids = pids;
	}

	@JSON(serialize = false)
	public Integer getOrder() {
		return order;
	}

	public void setOrder(Integer order) {
		this.order = order;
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

	public String getMysort() {
		return mysort;
	}

	public void setMysort(String mysort) {
		this.mysort = mysort;
	}

	public PhoneVehicleService getPvSer() {
		return pvSer;
	}

	public void setPvSer(PhoneVehicleService pvSer) {
		this.pvSer = pvSer;
	}

	public String getCarids() {
		return carids;
	}

	public void setCarids(String carids) {
		this.carids = carids;
	}

	public int getMaxVal() {
		return maxVal;
	}

	public void setMaxVal(int maxVal) {
		this.maxVal = maxVal;
	}

	public int getMinVal() {
		return minVal;
	}

	public void setMinVal(int minVal) {
		this.minVal = minVal;
	}

}
