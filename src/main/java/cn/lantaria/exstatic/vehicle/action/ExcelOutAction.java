/*
 * Turns report export requests into downloadable .xls files. DetailAlarmForm reads query
 * parameters, picks one branch by the tag parameter, asks one of the injected services for records
 * and flattens each record into a row of cell strings, in most branches led by a 1-based serial
 * number. It then sets download headers and passes titles and rows to StatExcelHelperBF, or, for
 * yijian and yijiantop, passes per-sheet rows keyed by sheet index to StatExcelHelper2.
 * getIdToAjax stores a vehicle id list in the session, and the export uses it when its own request
 * carries no ids. getids builds the bracketed id list for the TOP10 export.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DistanceForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.Hira;
import cn.lantaria.exstatic.bean.NewStopOrStartInfo;
import cn.lantaria.exstatic.bean.OperatstatisForm;
import cn.lantaria.exstatic.bean.PositionForm;
import cn.lantaria.exstatic.bean.VehicleInfo;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcOutLineForm;
import cn.lantaria.exstatic.bean.Violation;
import cn.lantaria.exstatic.bean.WlObd;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.overspeed;
import cn.lantaria.exstatic.bean.tempTraffForm;
import cn.lantaria.exstatic.util.StatExcelHelper2;
import cn.lantaria.exstatic.util.StatExcelHelperBF;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.ExternalService;
import cn.lantaria.exstatic.vehicle.service.PageService;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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

public class ExcelOutAction extends ActionSupport {

	private static final long serialVersionUID = -5469623674288062341L;

	/* 车辆 */
	@Resource
	private vehicleService vhcSer;
	/* 统计表 */
	@Resource
	private DetailedVehicleService dvhcSer;
	/* 车辆 */
	@Resource
	private DetailedVehicle_1Service dvhcSer1;
	/* 调用接口 */
	@Resource
	private PageService pageSer;
	/* 第三方 */
	@Resource
	private ExternalService exter;

	/**
	 * Builds and streams one .xls report chosen by the tag request parameter. It returns null so
	 * Struts renders no result page: the bytes written to the response are the whole answer. A tag
	 * that matches no branch still reaches the writer, with an empty row list and a null title
	 * array.
	 */
	public String DetailAlarmForm() {
		// Both objects come from the Struts thread-bound context. Nothing is written to the
		// response until every branch has finished collecting rows near the end of the method.
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();

		// Rows of the single-sheet export. Each inner list is one row of cell strings in header
		// order. The yijian branches reassign a fresh list to this variable for each sheet before
		// storing it in map.
		List<List> eList = new ArrayList<List>();
		// 组织对应的不同Sheet的数据
		Map<Integer, List<List>> map = new HashMap<Integer, List<List>>();
		// 起始时间
		String btime = "";
		// 结束时间
		String etime = "";
		// Declared outside the try so that the outer catch can close the stream if it was already
		// opened when something failed.
		OutputStream out = null;
		// 文件名
		String fileName = "";
		// 额外信息
		String params = "";
		/* 定义标题行 */
		String[] title = null;
		// Stays as four null names unless a multi-sheet branch replaces it. Only StatExcelHelper2
		// receives it, so single-sheet exports never read it.
		String[] SheetName = new String[4];
		String tag = "";
		String msg = "";
		String ids = "";
		String time = "";
		String faMark = "";
		String shouMark = "";
		String changeDate = "";
		String type = "";
		String userName = "";
		String groupName = "";
		String vhcCode = "";
		// Numeric parameters default to 0 when absent. The weekAlarm branch treats rid 0 as the
		// per-unit layout without a plate column.
		Integer uid = 0;
		Integer serverid = 0;
		String isCnOrUs = "";
		Integer rid = 0;
		// Each parameter read below keeps its empty-string or zero default when absent. That lets
		// later branch code call equals, split and substring without null checks.
		try {

			if (ServletActionContext.getRequest().getParameter("tag") != null) {
				tag = ServletActionContext.getRequest().getParameter("tag");
			}

			if (ServletActionContext.getRequest().getParameter("faMark") != null) {
				faMark = ServletActionContext.getRequest().getParameter("faMark");
			}

			if (ServletActionContext.getRequest().getParameter("userName") != null) {

				// The container decodes query strings as ISO-8859-1, so text sent as UTF-8 arrives
				// as one char per byte. Re-encoding to ISO-8859-1 recovers the raw bytes, and
				// decoding them as UTF-8 restores the text. For example, 京 arrives as three chars
				// for bytes E4 BA AC and comes back as 京. Only userName, groupName, vhcCode and
				// type get this treatment.
				userName = new String(ServletActionContext.getRequest().getParameter("userName").getBytes("iso8859-1"),
						"utf-8");
			}

			if (ServletActionContext.getRequest().getParameter("groupName") != null) {

				groupName = new String(ServletActionContext.getRequest().getParameter("groupName").getBytes("iso8859-1"),
						"utf-8");
			}

			if (ServletActionContext.getRequest().getParameter("vhcCode") != null) {

				vhcCode = new String(ServletActionContext.getRequest().getParameter("vhcCode").getBytes("iso8859-1"),
						"utf-8");
			}

			if (ServletActionContext.getRequest().getParameter("shouMark") != null) {
				shouMark = ServletActionContext.getRequest().getParameter("shouMark");
			}

			if (ServletActionContext.getRequest().getParameter("time") != null) {
				time = ServletActionContext.getRequest().getParameter("time");
			}

			if (ServletActionContext.getRequest().getParameter("changeDate") != null) {
				changeDate = ServletActionContext.getRequest().getParameter("changeDate");
			}

			if (ServletActionContext.getRequest().getParameter("isCnOrUs") != null) {
				isCnOrUs = ServletActionContext.getRequest().getParameter("isCnOrUs");
			}

			if (ServletActionContext.getRequest().getParameter("type") != null) {
				// type is re-decoded like the names because zhbb and areaalarm compare it to or
				// pass it on as text; the other plain parameters are used as received.
				type = new String(ServletActionContext.getRequest().getParameter("type").getBytes("iso8859-1"),
						"utf-8");
			}

			if (ServletActionContext.getRequest().getParameter("loadTime") != null) {
				btime = ServletActionContext.getRequest().getParameter("loadTime");
				// params collects the date range that the helper prints with the sheet. With both
				// dates present it reads "起始日期:  B  结束日期:  E". Many branches below overwrite it
				// completely.
				params = (params.length()) > 0 ? params + "  起始日期:  " + btime : "起始日期:  " + btime;
			}

			if (ServletActionContext.getRequest().getParameter("unLoadTime") != null) {
				etime = ServletActionContext.getRequest().getParameter("unLoadTime");
				params = (params.length()) > 0 ? params + "  结束日期:  " + etime : "结束日期:  " + etime;
			}

			// An ids request parameter wins; otherwise the value stored earlier by getIdToAjax is
			// used. This lets a long comma-joined id list travel by an earlier AJAX post instead
			// of the download URL.
			if (request.getParameter("ids") != null) {
				ids = request.getParameter("ids").toString();
			} else {
				if (request.getSession().getAttribute("ids") != null) {
					ids = request.getSession().getAttribute("ids").toString();
				}
			}

			if (ServletActionContext.getRequest().getParameter("uid") != null) {
				// A non-numeric uid, rid or serverid throws NumberFormatException here. That lands
				// in the outer catch, so no branch runs and no file is produced.
				uid = Integer.valueOf(ServletActionContext.getRequest().getParameter("uid"));
			}

			if (ServletActionContext.getRequest().getParameter("rid") != null) {
				rid = Integer.valueOf(ServletActionContext.getRequest().getParameter("rid"));
			}

			if (ServletActionContext.getRequest().getParameter("serverid") != null) {
				serverid = Integer.valueOf(ServletActionContext.getRequest().getParameter("serverid"));
			}
			// Shared second-precision formatter, used for export timestamps in params and for
			// violation record times.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// Exactly one branch runs: the first test that matches wins. Each branch sets fileName
			// and title and appends rows to eList, or for the yijian tags to map. The tests
			// compare the whole tag with equals, except the later endsWith tests, which match any
			// tag with that suffix.
			if (tag.equals("wlobd")) {// 纬力obd报表

				// This service takes the times before the ids, unlike most calls in this method,
				// which put ids first.
				List<WlObd> list = vhcSer.wlobd(btime, etime, ids);
				// Only the exact value "en-US" selects English headers and file name. Any other
				// value, including absent, gives the Chinese ones. The data cells are the same
				// either way.
				if (isCnOrUs.equals("en-US")) {
					fileName = "OBD Of Parallel Force";
					String[] title10 = { "Number", "Number plate", "Time", "Mileage(km)", "Total distance",
							"Onstant fuel", "Fuel consumption Of 100km", "Average fuel", "The fuel consumption",
							"Add up oil", "Cumulative time", "Add up idling time", "Average hot car time",
							"Travel time", "Velocity", "Average velocity", "Maximum velocity", "Engine speed",
							"Maximum speed", "Water temperature", "Coolant temperature", "Engine load",
							"Throttle percentage", "Total number of ignition", "FCW", "Body fault codes",
							"Battery voltage" };
					title = title10;

				} else {
					fileName = "纬力OBD报表";
					String[] title10 = { "序号", "车牌号码", "时间", "行驶里程", "总里程", "瞬时油耗", "百公里油耗", "平均油耗", "本次油耗",
							"累计油耗", "累计行驶时间", "累计怠速时间", "平均热车时间", "行驶时间", "车速", "平均车速", "最高速度", "发动机转速",
							"最高转速", "水温", "冷却液温度", "发动机负荷", "节气门开度", "总点火次数", "碰撞预警", "车身故障码", "电瓶电压" };

					title = title10;
				}
				// A null list leaves eList empty, so the file holds only the header row.
				if (list != null) {
					WlObd rc = null;
					for (int i = 0; i < list.size(); i++) {
						List<String> str = new ArrayList<String>();
						rc = list.get(i);
						// The serial cell counts from 1 using the list index, so row i of the data
						// is numbered i + 1.
						str.add((1 + i) + "");
						str.add(rc.getVhcCode().trim());
						str.add(rc.getRecvtime()); // 时间
						// %.1f rounds to one decimal, e.g. 12.345 becomes "12.3". Getters
						// formatted this way or turned into text with toString must not return
						// null, since they have no null guard here.
						str.add(String.format("%.1f", rc.getDistance()));// 行驶里程
						str.add(String.format("%.1f", rc.getTotalDistance()));// 总里程
						str.add(String.format("%.1f", rc.getInstantOil()));// 瞬时油耗
						str.add(String.format("%.1f", rc.getBGLOil()));// 百公里油耗
						str.add(String.format("%.1f", rc.getAvOil()));// 平均油耗
						str.add(String.format("%.1f", rc.getsOil()));// 本次油耗
						str.add(String.format("%.1f", rc.getTotalOil()));// 累计油耗
						str.add(rc.getTotalTime().toString());// 累计行驶时间
						str.add(rc.getTotalLLTime().toString());// 累计怠速时间
						str.add(rc.getAvHVTime().toString());// 平均热车时间
						str.add(rc.getTrafficTime().toString());// 行驶时间
						str.add(String.format("%.1f", rc.getVeo()));// 车速
						str.add(String.format("%.1f", rc.getAvVeo()));// 平均车速
						str.add(String.format("%.1f", rc.getMaxVeo()));// 最高速度
						str.add(rc.getSpeed().toString());// 发动机转速
						str.add(rc.getMaxSpeed().toString());// 最高转速
						str.add(String.format("%.1f", rc.getWaterTemp()));// 水温
						str.add(String.format("%.1f", rc.getCoolantTemp()));// 冷却液温度
						str.add(rc.getEngineNous().toString());// 发动机负荷
						str.add(rc.getThrottleDegree().toString());// 节气门开度
						str.add(rc.getAccTimes().toString());// 总点火次数
						str.add(rc.getImpactWarn().toString());// 碰撞预警
						str.add(rc.getVhcFaultCode().toString());// 车身故障码
						str.add(String.format("%.1f", rc.getBatteryVoltage()));// 电瓶电压
						eList.add(str);
					}
				}
			} else if (tag.equals("weizhang")) {
				fileName = "违章报表";
				Violation rc = null;
				// The violation export replaces any date text in params with the export moment,
				// formatted by df.
				params = "  导出时间   : " + df.format(new Date());
				List<Violation> list = vhcSer.loadViolation(ids, btime, etime);
				// 表头数组------此处可自由选择设置
				String[] title10 = { "编号", "车辆", "时间", "地址", "行为", "代码", "记分", "罚款", "状态" };
				title = title10;
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						List<String> str = new ArrayList<String>();
						rc = list.get(i);
						str.add((1 + i) + "");
						str.add(rc.getVhcName().trim());
						// Each nullable violation field becomes an empty cell, so partial records
						// still produce full-width rows.
						str.add(rc.getCreatetime() == null ? "" : df.format(rc.getCreatetime()));
						str.add(rc.getArea() == null ? "" : rc.getArea().toString());
						str.add(rc.getAct() == null ? "" : rc.getAct());
						str.add(rc.getCode() == null ? "" : rc.getCode());
						str.add(rc.getFen() == null ? "" : rc.getFen().toString());
						str.add(rc.getMoney() == null ? "" : rc.getMoney().toString());
						str.add(rc.getHandled() == null ? "" : rc.getHandled().toString());
						eList.add(str);
					}
				}
			} else if (tag.equals("yijian")) {
				fileName = "一键报表";
				// Four header entries, one per sheet, in the same order as the sheet names and map
				// keys below.
				String[] title10 = new String[4];

				// Each entry holds a whole sheet's header as one comma-separated string, unlike
				// the single-sheet branches, where each array element is one column.
				String title0 = "编号,车牌号码,所属单位,越界时间,围栏名称,状态,地点";
				String title1 = "编号,车牌号码,所属单位,超速时间,速度,地点";
				String title2 = "编号,车牌号码,所属单位,起始时间,结束时间,时长,地点";
				String title3 = "编号,车牌号码,所属单位,日期,里程,开始里程,结束里程";

				title10[0] = title0;
				title10[1] = title1;
				title10[2] = title2;
				title10[3] = title3;
				title = title10;

				// Sheet i of the workbook is named sheet[i] and filled from map key i, for i from
				// 0 to 3.
				String[] sheet = { "越界数据", "超速数据", "停车时长", "里程数据" };

				SheetName = sheet;

				// 获取越界数据
				List<VhcOutLineForm> outlist = dvhcSer1.getOutLine(ids, btime, etime);
				// 获取超速数据
				List<overspeed> overlist = dvhcSer1.getOverSpeed(ids, btime, etime);
				// 获取停靠时长
				List<NewStopOrStartInfo> stoplist = dvhcSer1.getStopTimes(ids, btime, etime);
				// 获取里程
				List<DistanceForm> dislist = dvhcSer1.getDistance(ids, btime, etime);

				// Each sheet starts a new row list and stores it under its sheet index. A null
				// result leaves that key absent from map.
				if (outlist != null) {
					eList = new ArrayList<List>();
					VhcOutLineForm rc = null;
					for (int i = 0; i < outlist.size(); i++) {
						List<String> str = new ArrayList<String>();
						rc = outlist.get(i);
						str.add((1 + i) + "");
						str.add(rc.getVhcCode().trim() + "");
						str.add(rc.getGroupName() == null ? "" : rc.getGroupName().trim() + "");
						str.add(rc.getOutTime() == null ? "" : rc.getOutTime());
						str.add(rc.getFenceName() == null ? "" : rc.getFenceName());
						str.add(rc.getCstate() == null ? "" : rc.getCstate().trim());
						str.add(rc.getAddress() == null ? "" : rc.getAddress());
						eList.add(str);
					}
					map.put(0, eList);
				}

				if (overlist != null) {
					eList = new ArrayList<List>();
					overspeed rc = null;
					for (int i = 0; i < overlist.size(); i++) {
						List<String> str = new ArrayList<String>();
						rc = overlist.get(i);
						str.add((1 + i) + "");
						str.add(rc.getVname().trim() + "");

						str.add(rc.getGroupName() == null ? "" : rc.getGroupName().trim() + "");
						str.add(rc.getBtime() == null ? "" : rc.getBtime());
						// The maximum over-speed is shown with one decimal, or as an empty cell
						// when missing.
						str.add(rc.getMaxoversp() == null ? "" : String.format("%.1f", rc.getMaxoversp()));
						str.add(rc.getPosinfo() == null ? "" : rc.getPosinfo());
						eList.add(str);
					}
					map.put(1, eList);
				}

				if (stoplist != null) {
					eList = new ArrayList<List>();
					NewStopOrStartInfo rc = null;
					for (int i = 0; i < stoplist.size(); i++) {
						List<String> str = new ArrayList<String>();
						rc = stoplist.get(i);
						str.add((1 + i) + "");
						str.add(rc.getVhcCode().trim() + "");

						str.add(rc.getGname() == null ? "" : rc.getGname().trim() + "");
						str.add(rc.getBtime());
						str.add(rc.getEtime());
						// The stop duration cell is formatted by StaticHelper.getHMS from the
						// integer value of getStartTime.
						str.add(rc.getStartTime() == null ? "" : StaticHelper.getHMS(rc.getStartTime().intValue()));
						str.add(rc.getBpsoinfo() == null ? "" : rc.getBpsoinfo());
						eList.add(str);
					}
					map.put(2, eList);
				}

				if (dislist != null) {
					eList = new ArrayList<List>();
					DistanceForm rc = null;
					for (int i = 0; i < dislist.size(); i++) {
						List<String> str = new ArrayList<String>();
						rc = dislist.get(i);
						str.add((1 + i) + "");
						str.add(rc.getVhcCode().trim() + "");

						str.add(rc.getGroupName() == null ? "" : rc.getGroupName().trim() + "");
						str.add(rc.getDate() == null ? "" : rc.getDate());
						str.add(rc.getDistance() == null ? "" : rc.getDistance().toString());
						str.add(rc.getBeg_dis() == null ? "" : rc.getBeg_dis().toString());
						str.add(rc.getEnd_dis() == null ? "" : rc.getEnd_dis().toString());
						eList.add(str);
					}
					map.put(3, eList);
				}

			} else if (tag.equals("yijiantop")) {
				// The TOP10 export ignores the ids parameter and the time range, and ranks the
				// logged-in user's own vehicles instead.
				fileName = "TOP10导出";
				String[] title10 = new String[4];

				String title0 = "编号,车牌号码,越界次数";
				String title1 = "编号,车牌号码,超速次数";
				String title2 = "编号,车牌号码,停车时长";
				String title3 = "编号,车牌号码,车辆里程";

				title10[0] = title0;
				title10[1] = title1;
				title10[2] = title2;
				title10[3] = title3;
				title = title10;

				String[] sheet = { "越界次数", "超速次数", "停车次数", "里程数据" };

				SheetName = sheet;

				// cids looks like "(3,7,9)", or "(0)" when there is no user or no vehicle. See
				// getids.
				String cids = getids();

				// 越界
				List<AccForm> yuejielist = dvhcSer1.getOutLineChart(cids);
				// 超速
				List<AccForm> chaosulist = dvhcSer1.getOverSpeedChart(cids);
				// 停车
				List<AccForm> tingchelist = dvhcSer1.getStopTimesChart(cids);
				// 里程
				List<AccOilForm> lichenglist = dvhcSer1.getDistanceChart(cids);

				// If one sheet loop fails, the sheets already stored stay in map and the later
				// ones are missing. The export itself still continues to the writer.
				try {

					if (yuejielist != null) {
						eList = new ArrayList<List>();
						AccForm rc = null;
						for (int i = 0; i < yuejielist.size(); i++) {
							List<String> str = new ArrayList<String>();
							rc = yuejielist.get(i);
							str.add((1 + i) + "");
							str.add(rc.getVhccode().trim() + "");
							str.add(rc.getAcccount() == null ? "" : rc.getAcccount().toString());
							eList.add(str);
						}
						map.put(0, eList);
					}
					if (chaosulist != null) {
						eList = new ArrayList<List>();
						AccForm rc = null;
						for (int i = 0; i < chaosulist.size(); i++) {
							List<String> str = new ArrayList<String>();
							rc = chaosulist.get(i);
							str.add((1 + i) + "");
							str.add(rc.getVhccode().trim() + "");
							str.add(rc.getAcccount() == null ? "" : rc.getAcccount().toString());
							eList.add(str);
						}
						map.put(1, eList);
					}
					if (tingchelist != null) {
						eList = new ArrayList<List>();
						AccForm rc = null;
						for (int i = 0; i < tingchelist.size(); i++) {
							List<String> str = new ArrayList<String>();
							rc = tingchelist.get(i);
							str.add((1 + i) + "");
							str.add(rc.getVhccode().trim() + "");
							// The stop-time sheet turns the count value into a duration string
							// through StaticHelper.getHMS.
							str.add(rc.getAcccount() == null ? "" : StaticHelper.getHMS(rc.getAcccount().intValue()));
							eList.add(str);
						}
						map.put(2, eList);
					}
					if (lichenglist != null) {
						eList = new ArrayList<List>();
						AccOilForm rc = null;
						for (int i = 0; i < lichenglist.size(); i++) {
							List<String> str = new ArrayList<String>();
							rc = lichenglist.get(i);
							str.add((1 + i) + "");
							str.add(rc.getVhccode().trim() + "");
							// The mileage sheet takes its figure from getOil of each AccOilForm.
							str.add(rc.getOil() == null ? "" : rc.getOil().toString());
							eList.add(str);
						}
						map.put(3, eList);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (tag.equals("hira")) {
				fileName = "风险评估";
				Hira hi = null;
				// Like the violation export, the assessment export puts the export moment in
				// params instead of the dates.
				params = "  导出时间   : " + df.format(new Date());
				List<Hira> list = dvhcSer1.HiraList(btime, etime, ids);
				// 表头数组------此处可自由选择设置
				String[] title10 = { "序号", "车牌号码", "停车超时", "超速报警", "疲劳报警", "出区域报警", "超里程报警", "违章", "评估值" };
				title = title10;
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						List<String> str = new ArrayList<String>();
						hi = list.get(i);
						str.add((1 + i) + "");
						str.add(hi.getVhcCode().trim());
						// Every count is written with toString and has no null guard, so each Hira
						// record must carry all seven values.
						str.add(hi.getCstcCounts().toString());
						str.add(hi.getCsCounts().toString());
						str.add(hi.getPlCounts().toString());
						str.add(hi.getCqyCounts().toString());
						str.add(hi.getClcCounts().toString());
						str.add(hi.getFfxsCounts().toString());
						str.add(hi.getSumValue().toString());
						eList.add(str);
					}
				}
			} else if (tag.equals("vehicleinfo")) {
				fileName = "车辆基础资料";
				VehicleInfo hi = null;
				// params is set before the query because the same text is also passed to
				// loadVehicleInfo as its third argument.
				params = "起始日期   : " + btime;
				List<VehicleInfo> list = dvhcSer1.loadVehicleInfo(btime, ids, params);
				// 表头数组------此处可自由选择设置
				String[] title10 = { "序号", "车牌号码", "车辆类型", "SIM卡号", "驾驶员", "最后上线时间", "安装日期", "车辆状态", "终端状态",
						"设备ID", "最后位置" };
				title = title10;
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						List<String> str = new ArrayList<String>();
						hi = list.get(i);
						str.add((1 + i) + "");
						str.add(hi.getVhcCode().trim());
						str.add(hi.getVhcType() == null ? "" : hi.getVhcType().toString().trim());
						str.add(hi.getSIMNum() == null ? "" : hi.getSIMNum().toString().trim());
						str.add(hi.getDriverName() == null ? "" : hi.getDriverName().toString().trim());
						// Missing last-online and install times show as "0", while the other
						// missing fields show as empty cells.
						str.add(hi.getLastTime() == null ? "0" : hi.getLastTime().toString());
						str.add(hi.getInstallTime() == null ? "0" : hi.getInstallTime().toString());
						str.add(hi.getVhcState() == null ? "" : hi.getVhcState().toString().trim());
						str.add(hi.getTerminalState() == null ? "" : hi.getTerminalState().toString().trim());
						str.add(hi.getTerid() == null ? "" : hi.getTerid().toString().trim());
						// Every space in the last position text is removed before it is written.
						str.add(hi.getPosinfo() == null ? "" : hi.getPosinfo().replaceAll(" ", ""));
						eList.add(str);
					}
				}
			} else if (tag.equals("onlinerate")) {
				fileName = "在线率导出";
				AccOilForm hi = null;
				params = "起始日期  : " + btime + " " + "结束日期 : " + etime;
				List<AccOilForm> list = dvhcSer1.loadonlineRate(btime, etime, ids);
				// 表头数组------此处可自由选择设置
				String[] title10 = { "序号", "车牌号码", "里程", "在线天数", "在线率" };
				title = title10;
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						List<String> str = new ArrayList<String>();
						hi = list.get(i);
						str.add((1 + i) + "");
						str.add(hi.getVhccode().trim());
						// The mileage column is filled from getOil with one decimal.
						str.add(String.format("%.1f", hi.getOil()));
						str.add(hi.getAcccount() == null ? "" : hi.getAcccount().toString());
						// The online-rate cell divides getAcccount by getDatetype. A divisor of 0
						// gives "0", a quotient equal to 1 gives "100%", and otherwise the float
						// ratio times 100 is printed with two decimals. For example, 3 and 4 give
						// "75.00%".
						if (hi.getDatetype() == 0) {
							str.add("0");
						} else {
							if (hi.getAcccount() / hi.getDatetype() == 1) {
								str.add("100%");
							} else {
								str.add(
										String.format("%.2f", (float) hi.getAcccount() / hi.getDatetype() * 100) + "%");
							}
						}
						eList.add(str);
					}
				}
			} else if (tag.equals("operatstatis")) {
				fileName = "车辆运行统计报表导出";
				OperatstatisForm of = null;
				// The extra time argument is the raw time request parameter.
				List<OperatstatisForm> list = dvhcSer1.operatstatis(btime, etime, ids, time);
				// 表头数组------此处可自由选择设置
				String[] title10 = { "序号", "车牌号码", "日期", "开车时间", "收车时间", "地区", "起止地点", "公里数" };
				title = title10;
				String add = "";
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						List<String> str = new ArrayList<String>();
						// The try is per row: any exception while building a row is printed, that
						// row is skipped and later rows go on. Skipped rows leave gaps in the
						// serial numbers, since the numbers come from the list index.
						try {
							of = list.get(i);
							// Commas in the start and end address text are replaced with "——".
							add = of.getBeAddress().replaceAll(",", "——");
							str.add((1 + i) + "");
							str.add(of.getVhcCode().trim());
							str.add(of.getDate());
							str.add(of.getBtime());
							str.add(of.getEtime());
							str.add(of.getZone());
							str.add(add);
							str.add(String.format("%.2f", of.getDistance()));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else if (tag.equals("temptra")) {
				fileName = "躺数统计导出";
				tempTraffForm of = null;
				int vcid = 0;
				int grid = 0;
				try {
					// faMark and shouMark are read as integer ids, with empty meaning 0. A
					// non-numeric value leaves both at 0 because the catch is empty.
					vcid = Integer.valueOf((faMark != null && !faMark.equals("")) ? faMark : "0");
					grid = Integer.valueOf((shouMark != null && !shouMark.equals("")) ? shouMark : "0");
				} catch (Exception e) {

				}
				List<tempTraffForm> list = dvhcSer.loadTempTra(vcid, grid, btime, etime, ids);
				// 表头数组------此处可自由选择设置
				String[] title10 = { "序号", "车牌号码", "发货方", "收货方", "发货时间", "收货时间", "总时长", "总里程" };
				title = title10;
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						List<String> str = new ArrayList<String>();
						try {
							of = list.get(i);
							str.add((1 + i) + "");
							str.add(of.getVhcCode().trim());
							str.add(of.getFaMarkName().trim());
							str.add(of.getShouMarkName().trim());
							str.add(of.getFaTime());
							str.add(of.getShouTime());
							str.add(StaticHelper
									.getHMSBySecond(StaticHelper.getSecond(of.getFaTime(), of.getShouTime())));
							// Distance is converted with Float.valueOf and printed with two
							// decimals.
							str.add(String.format("%.2f", Float.valueOf(of.getDistance())));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else if (tag.equals("tempMinXi")) {// 温度明细导出
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				fileName = "温度明细导出";
				PositionForm of = null;

				// Position data is split by day: the database name gets the year and month digits
				// of the end date, and the table name gets all eight date digits. For example, an
				// end date written as yyyy-MM-dd yields gserver_yyyyMM and gps_yyyyMMdd.
				String dataBaseName = "gserver_";
				String tableName = "gps_";
				String btableName = "";
				int vcid = 0;
				try {
					// ids must be a single integer vehicle id here. A NumberFormatException is not
					// a ParseException, so it escapes to the outer catch.
					vcid = Integer.valueOf(ids);
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");

				} catch (ParseException e) {
					e.printStackTrace();
				}
				// If etime failed to parse, btableName is still empty and substring(0, 6) throws,
				// which ends the export in the outer catch.
				dataBaseName = dataBaseName + btableName.substring(0, 6);
				tableName = tableName + btableName;
				// The final 0 and "" are fixed arguments for this export; the query uses only the
				// single vehicle and the time range.
				List<PositionForm> list = dvhcSer1.getPositionByVid(vcid, btime, etime, dataBaseName, tableName, 0, "");
				// 表头数组------此处可自由选择设置
				String[] title10 = { "序号", "车牌号码", "时间", "温度" };
				title = title10;
				if (list != null) {
					for (int i = 0; i < list.size(); i++) {
						List<String> str = new ArrayList<String>();
						try {
							of = list.get(i);
							// Readings with temperature 0 are dropped, and the next kept row still
							// uses its own list index, so the serial numbers can skip.
							if (of.getTemp() == 0) {
								continue;
							}
							str.add((1 + i) + "");
							str.add(of.getVhccode());
							str.add(of.getRecvtime());
							str.add(of.getTemp().toString());
							eList.add(str);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			} else if (tag.equals("mingxi_custom")) { // 日报表统计明细
				// The daily report service returns JSON text, not beans. The rows are read from
				// its data array further down.
				String json = vhcSer.dailyMingxi(btime, etime, ids);
				if (isCnOrUs.equals("en-US")) {
					fileName = "Daily Statistics Report";
					String[] title10 = { "Number", "Number plate", "Affiliated group", "Time", "Car out of time",
							"Off-running time", "Travel time", "Working time", "Total distance", "Total oil mass",
							"The amount of fuel", "The leak of fuel", "Fuel consumption Of 100km", "Hours of fuel" };
					title = title10;
				} else {
					fileName = "日报表统计明细";
					String[] title10 = { "序号", "车牌号码", "所属分组", "日期", "出车时间", "收车时间", "行驶时间", "工作时间", "总里程", "总油耗",
							"加油量", "漏油量", "百公里油耗", "小时油耗" };
					title = title10;
				}

				// The reply must be a JSON object with a boolean success field. When success is
				// false no rows are added and the file has only the header row.
				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						// json-lib getString throws when a key is missing. The catch then skips
						// just that row and keeps its serial number unused.
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName").trim());
							str.add(jo.getString("date").trim());
							str.add(jo.getString("startTime").trim());
							str.add(jo.getString("overTime").trim());
							str.add(jo.getString("trafficDuration").trim());
							str.add(jo.getString("workDuration").trim());
							str.add(jo.getString("distance").trim());
							str.add(jo.getString("oildv").trim());
							str.add(jo.getString("addOil").trim());
							str.add(jo.getString("leakOil").trim());
							str.add(jo.getString("BGLOilDv").trim());
							str.add(jo.getString("hourOildv").trim());

							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("month_custom")) { // 月报表统计明细
				// Same shape as the daily export, but without the date and the start and end time
				// columns.
				String json = vhcSer.monthMingxi(btime, etime, ids);
				if (isCnOrUs.equals("en-US")) {
					fileName = "Monthly Statistics Report";
					String[] title10 = { "Number", "Number plate", "Affiliated group", "Travel time",
							"Working time", "Total distance", "Total oil mass", "The amount of fuel", "The leak of fuel",
							"Fuel consumption Of 100km", "Hours of fuel" };
					title = title10;
				} else {
					fileName = "月报表统计明细";
					String[] title10 = { "序号", "车牌号码", "所属分组", "行驶时间",
							"工作时间", "总里程", "总油耗", "加油量", "漏油量", "百公里油耗", "小时油耗" };
					title = title10;
				}

				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName").trim());
							str.add(jo.getString("trafficDuration").trim());
							str.add(jo.getString("workDuration").trim());
							str.add(jo.getString("distance").trim());
							str.add(jo.getString("oildv").trim());
							str.add(jo.getString("addOil").trim());
							str.add(jo.getString("leakOil").trim());
							str.add(jo.getString("BGLOilDv").trim());
							str.add(jo.getString("hourOildv").trim());
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("accTongji")) {
				// Both ends of the range are widened to whole days: the part before the first
				// space is kept and the day bounds are appended. For example, "D 08:30:00" becomes
				// "D 00:00:00" as the start and "E 23:59:59" as the end. The values 10, 0, "", ""
				// are fixed arguments repeated by the sibling calls.
				String json = pageSer.accTongji(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "点火统计";

				String[] title10 = { "序号", "车牌号码", "所属分组", "车主", "点火时长", "点火次数", "里程(公里)", "耗油" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName").trim());
							// Only driverName gets a null guard; the other fields of this row are
							// trimmed directly.
							str.add(jo.getString("driverName") == null ? "" : jo.getString("driverName").trim());
							str.add(jo.getString("accTime").trim());
							str.add(jo.getString("accCount").trim());
							str.add(jo.getString("distance").trim());
							str.add(jo.getString("sOil").trim());
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("accMingxi")) {
				// The ignition detail rows keep the start and end times and duration untrimmed,
				// while the plate, distance, fuel and positions are trimmed.
				String json = pageSer.accMingxi(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "点火明细";

				String[] title10 = { "序号", "车牌号码", "起始时间", "结束时间", "点火时长", "里程(公里)", "油耗(升)", "起始位置", "结束位置" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("btime"));
							str.add(jo.getString("etime"));
							str.add(jo.getString("accTime"));
							str.add(jo.getString("distance").trim());
							str.add(jo.getString("sOil").trim());
							str.add(jo.getString("bpsoinfo").trim());
							str.add(jo.getString("epsoinfo").trim());
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("sOilTongji")) {
				// Fuel totals use the same day-widened range; driver, volume and count cells are
				// copied as returned.
				String json = pageSer.sOilTongji(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "加油统计";

				String[] title10 = { "序号", "车牌号码", "所属分组", "车主", "加油量(升)", "加油次数" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName").trim());
							str.add(jo.getString("driverName"));
							str.add(jo.getString("oildv"));
							str.add(jo.getString("addOrLeakcount"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("sOilMingxi")) {
				// Each detail row lists fuel before, added and after the event, total distance,
				// state and position for one refuel.
				String json = pageSer.sOilMingxi(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "加油明细";

				String[] title10 = { "序号", "车牌号码", "接收时间", "加油前油量(升)", "加油量(升)", "加油后油量(升)", "行驶里程(公里)", "状态", "位置" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("recvtime"));
							str.add(jo.getString("beforAdd"));
							str.add(jo.getString("addOrLeakOil"));
							str.add(jo.getString("oil"));
							str.add(jo.getString("totalDistance"));
							str.add(jo.getString("cstate"));
							str.add(jo.getString("psoinfo"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("zongHeTongji")) {
				// The combined statistics return durations and amounts already formatted as text,
				// so the cells are copied without conversion.
				String json = pageSer.zongHeTongji(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "综合统计";

				String[] title10 = { "序号", "车牌号码", "行驶时长", "里程", "油耗", "加油量", "点火", "停车" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("traduration"));
							str.add(jo.getString("distance"));
							str.add(jo.getString("oil"));
							str.add(jo.getString("addOil"));
							str.add(jo.getString("accduration"));
							str.add(jo.getString("stopduration"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("traffic")) {
				// The trip summary fields s_oil and av_veo go to the fuel and average-speed
				// columns, and trfCount goes to the trip-count column.
				String json = pageSer.traffic(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "行驶统计";

				String[] title10 = { "序号", "车牌号码", "组名", "司机", "行驶时长", "行驶里程(公里)", "耗油(升)", "平均速度(千米/时)",
						"颜色", "类型", "行驶次数" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName"));
							str.add(jo.getString("driverName"));
							str.add(jo.getString("times"));
							str.add(jo.getString("distance"));
							str.add(jo.getString("s_oil"));
							str.add(jo.getString("av_veo"));
							str.add(jo.getString("color"));
							str.add(jo.getString("vhcType"));
							str.add(jo.getString("trfCount"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("trafficMingxi")) {
				// One row per trip, from start to end address, with maximum speed taken from the
				// maveo field.
				String json = pageSer.trafficMingxi(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "行驶明细";

				String[] title10 = { "序号", "车牌号码", "组名", "司机", "开始时间", "结束时间", "时长", "最大速度", "里程", "油耗", "开始位置",
						"结束位置" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName"));
							str.add(jo.getString("driverName"));
							str.add(jo.getString("btime"));
							str.add(jo.getString("etime"));
							str.add(jo.getString("times"));
							str.add(jo.getString("maveo"));
							str.add(jo.getString("distance"));
							str.add(jo.getString("s_oil"));
							str.add(jo.getString("baddr"));
							str.add(jo.getString("eaddr"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("stopCar")) {
				// stopTimeStr holds the stop duration already formatted by the service.
				String json = pageSer.stopCar(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "停车统计";

				String[] title10 = { "序号", "车牌号码", "组名", "司机", "停车时长", "停车次数" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName"));
							str.add(jo.getString("driverName"));
							str.add(jo.getString("stopTimeStr"));
							str.add(jo.getString("stopCount"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("stopCarMingxi")) {
				// Stop detail rows come from CarStopMingxi, whose capital-C name differs from the
				// other page service calls.
				String json = pageSer.CarStopMingxi(ids, btime.split(" ")[0] + " 00:00:00",
						etime.split(" ")[0] + " 23:59:59", 10, 0, "", "");

				fileName = "停车明细";

				String[] title10 = { "序号", "车牌号码", "开始时间", "结束时间", "时长", "小时油耗", "里程", "状态", "开始位置", "结束位置" };
				title = title10;

				JSONObject job = JSONObject.fromObject(json);

				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("btime"));
							str.add(jo.getString("etime"));
							str.add(jo.getString("times"));
							str.add(jo.getString("hourOil"));
							str.add(jo.getString("distance"));
							str.add(jo.getString("cstate"));
							str.add(jo.getString("bpsoinfo"));
							str.add(jo.getString("epsoinfo"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("oil")) {// 油耗报表
				// The id list and the two day parts are printed to standard output before the
				// query.
				System.out.println(ids + "-=" + btime.split(" ")[0] + "-=" + etime.split(" ")[0]);
				String json = pageSer.oil(ids, btime.split(" ")[0] + " 00:00:00", etime.split(" ")[0] + " 23:59:59", 10,
						0, "", "");
				fileName = "油耗报表";
				String[] title10 = { "序号", "车牌号码", "总加油量（升）", "加油次数", "总油耗（升）", "总行驶里程（公里）", "百公里油耗（升/百公里）", "作业总油耗" };
				title = title10;
				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("addOil"));
							str.add(jo.getString("count"));
							str.add(jo.getString("cotgas"));
							str.add(jo.getString("dis"));
							str.add(jo.getString("boil"));
							// workOil fills the last column, the total fuel used while working.
							str.add(jo.getString("workOil"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else if (tag.equals("addOil")) {// 加油报表
				// Refuel events with time, amount, vehicle type and group, over the same
				// day-widened range.
				String json = pageSer.addOil(ids, btime.split(" ")[0] + " 00:00:00", etime.split(" ")[0] + " 23:59:59",
						10, 0, "", "");
				fileName = "加油报表";
				String[] title10 = { "序号", "车牌号码", "加油时间", "加油量", "车辆类型", "组织部门" };
				title = title10;
				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("cretime"));
							str.add(jo.getString("oildv"));
							str.add(jo.getString("type"));
							str.add(jo.getString("groupName"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			} else if (tag.equals("zhbb")) {
				// The combined report takes changeDate and type first, then day-only dates without
				// the appended day bounds used by the sibling calls.
				String json = pageSer.zhbb(changeDate, type, ids, btime.split(" ")[0], etime.split(" ")[0], 10, 0, "",
						"");
				fileName = "综合报表";
				// type picks the header set: jisao and water have 16 columns, yasuo and baibi 14,
				// gongwu 13. Any other type leaves title null.
				if (type.equals("jisao")) {
					String[] title10 = { "序号", "车牌号码", "驾驶员", "车辆类型", "出车时间", "收车时间", "加油量", "超速时长", "超时停车次数",
							"油量异常次数", "行驶里程", "作业里程", "作业时长", "作业油耗", "百公里耗油", "耗油" };
					title = title10;
					// A daily jisao report shows only the start day in params.
					if (changeDate.equals("day")) {
						params = "起始时间:" + btime;
					}
					// Week mode ends the range at the end of the chosen day and starts it seven
					// days earlier. For example, btime D gives etime "D 23:59:59" and btime "(D
					// minus 7) 00:00:00", and both appear in params.
					if (changeDate.equals("week")) {
						etime = btime + " 23:59:59";
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
						Date now = null;
						try {
							now = sdf.parse(btime);
							Calendar c = Calendar.getInstance();
							c.setTime(now);
							c.add(Calendar.DATE, -7);
							Date before = c.getTime();
							btime = sdf.format(before);
							btime = btime + " 00:00:00";
						} catch (Exception e) {
							e.printStackTrace();
						}
						params = "开始始时间:" + btime + "结束时间:" + etime;
					}

					else if (changeDate.equals("month")) {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
						SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
						// 当前时间
						Date now = new Date();
						Date month = null;
						// For the current month params is not rebuilt, so it keeps the text built
						// from the loadTime and unLoadTime parameters.
						if (btime.equals(sdf.format(now))) {
							btime = btime + "-01 00:00:00";
							etime = sdf1.format(now) + " 23:59:59";

						} else {
							// 将字符串转为Date型
							btime = btime + "-01 00:00:00";
							try {
								// The yyyy-MM pattern parses only the leading year and month, and
								// DateFormat.parse ignores the "-01 00:00:00" that follows.
								month = sdf.parse(btime);
								Calendar c = Calendar.getInstance();
								c.setTime(month);
								// 设置月份的最后一天为etime
								int lastDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
								c.set(Calendar.DAY_OF_MONTH, lastDay);
								etime = sdf1.format(c.getTime()) + " 23:59:59";
							} catch (ParseException e) {

								e.printStackTrace();
							}
							params = "开始时间:" + btime + "结束时间:" + etime;
						}

					}

				} else if (type.equals("water")) {
					String[] title10 = { "序号", "车牌号码", "驾驶员", "车辆类型", "出车时间", "收车时间", "加油量", "超速时长", "超时停车次数",
							"油量异常次数", "行驶里程", "作业里程", "作业时长", "百公里耗油", "耗油", "加水次数" };
					title = title10;
				} else if (type.equals("yasuo")) {
					String[] title10 = { "序号", "车牌号码", "驾驶员", "车辆类型", "出车时间", "收车时间", "加油量", "超速时长", "超时停车次数",
							"油量异常次数", "行驶里程", "百公里耗油", "耗油", "收运箱数" };
					title = title10;
				} else if (type.equals("baibi")) {
					String[] title10 = { "序号", "车牌号码", "驾驶员", "车辆类型", "出车时间", "收车时间", "加油量", "超速时长", "超时停车次数",
							"油量异常次数", "行驶里程", "百公里耗油", "耗油", "收地埋箱次数" };
					title = title10;
				} else if (type.equals("gongwu")) {
					String[] title10 = { "序号", "车牌号码", "驾驶员", "车辆类型", "出车时间", "收车时间", "加油量", "超速时长", "超时停车次数",
							"油量异常次数", "行驶里程", "百公里耗油", "耗油" };
					title = title10;
				}

				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("dname"));
							str.add(jo.getString("type"));
							str.add(jo.getString("outTime"));
							str.add(jo.getString("inTime"));
							str.add(jo.getString("addOil"));
							str.add(jo.getString("oveTime"));
							str.add(jo.getString("stopCount"));
							str.add(jo.getString("oilQue"));
							// Every type shares the first ten cells. The type-specific tail must
							// match the header chosen above: jisao and water add six cells, yasuo
							// and baibi four, gongwu three. An unknown type gets only the ten
							// shared cells.
							if (type.equals("jisao")) {
								str.add(jo.getString("dis"));
								str.add(jo.getString("workDis"));
								str.add(jo.getString("workTime"));
								str.add(jo.getString("workOil"));
								str.add(jo.getString("boil"));
								str.add(jo.getString("cotgas"));

							} else if (type.equals("water")) {
								str.add(jo.getString("dis"));
								str.add(jo.getString("workDis"));
								str.add(jo.getString("workTime"));
								str.add(jo.getString("boil"));
								str.add(jo.getString("cotgas"));
								str.add(jo.getString("addWater"));
							} else if (type.equals("yasuo")) {
								str.add(jo.getString("dis"));
								str.add(jo.getString("boil"));
								str.add(jo.getString("cotgas"));
								str.add(jo.getString("syxs"));
							} else if (type.equals("baibi")) {
								str.add(jo.getString("dis"));
								str.add(jo.getString("boil"));
								str.add(jo.getString("cotgas"));
								str.add(jo.getString("qxcs"));
							} else if (type.equals("gongwu")) {
								str.add(jo.getString("dis"));
								str.add(jo.getString("boil"));
								str.add(jo.getString("cotgas"));
							}
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			} else if (tag.equals("newPlace")) {

				// The latest-location report takes changeDate instead of a time range.
				String json = pageSer.newPlace(ids, changeDate);

				if (isCnOrUs.equals("en-US")) {
					fileName = "The Latest Location Report";
					String[] title10 = { "Number", "Number plate", "Server Time", "GPS Time", "Facility Id",
							"SIM Number", "Longitude", "Latitude", "Validity", "State", "Location" };
					title = title10;
				} else {
					fileName = "新位置报表";
					String[] title10 = { "序号", "车牌号码", "服务器时间", "GPS时间", "设备id", "SIM号码", "经度", "纬度", "有效性",
							"状态", "位置" };
					title = title10;
				}

				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("recvtime"));
							str.add(jo.getString("gpstime"));
							str.add(jo.getString("sbid"));
							str.add(jo.getString("sim"));
							str.add(jo.getString("jd"));
							str.add(jo.getString("wd"));
							str.add(jo.getString("isYx"));
							str.add(jo.getString("cstate"));
							str.add(jo.getString("place"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			} else if (tag.equals("night")) {
				fileName = "非法夜间行驶报表";
				DetailAlarm da = null;
				// 表头数组------此处可自由选择设置
				String[] title10 = { "编号", "车牌号码", "当班司机", "报警时间", "速度", "状态", "位置" };
				title = title10;
				List<DetailAlarm> list = vhcSer.nightRun(ids, btime, etime);
				// An empty or null result leaves eList empty and writes only headers.
				if (list == null || list.size() == 0) {

				} else {
					for (int i = 0; i < list.size(); i++) {
						da = list.get(i);
						List<String> str = new ArrayList<String>();
						str.add((1 + i) + "");
						str.add(da.getVname());
						str.add(da.getDriver());
						// Only the first 19 characters of the receive time are kept, the length of
						// yyyy-MM-dd HH:mm:ss, which drops any trailing fraction.
						str.add(da.getRecvtime().substring(0, 19));
						// Speed is shown with two decimals here, unlike the one-decimal OBD
						// speeds.
						str.add(String.format("%.2f", da.getVeo()));
						str.add(da.getCstate());
						str.add(da.getPosinfo());
						eList.add(str);
					}
				}
			} else if (tag.equals("markRecord")) {

				// Elapsed time is printed in seconds, e.g. 2345 ms prints as 2.345.
				long beg = System.currentTimeMillis();
				if (isCnOrUs.equals("en-US")) {
					fileName = "Training Statistics Report";
					String[] title10 = { "Number", "Device name", "Affiliated group", "Label Name",
							"Mark point longitude", "Mark point latitude", "", "Time for the next time", "Longitude",
							"Latitude", "Gauss coordinate X", "Gauss coordinate Y", "Location" };
					title = title10;
				} else {
					fileName = "训练信息统计";
					String[] title10 = { "编号", "设备名称", "分组名称", "标注名称", "标注点经度", "标注点纬度", "区域时间", "到下个标注时长",
							"经度", "纬度", "高斯坐标_X", "高斯坐标_Y", "位置" };
					title = title10;
				}

				String json = pageSer.getMarkRecord(ids, btime, etime);

				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName").trim());
							str.add(jo.getString("markName").trim());
							str.add(jo.getString("markLng"));
							str.add(jo.getString("markLat"));
							// intotime and duration fill the area-time and time-to-next-mark
							// columns, and lat_x and lng_y fill the two coordinate columns in that
							// order.
							str.add(jo.getString("intotime"));
							str.add(jo.getString("duration"));
							str.add(jo.getString("lng"));
							str.add(jo.getString("lat"));
							str.add(jo.getString("lat_x"));
							str.add(jo.getString("lng_y"));
							str.add(jo.getString("psoinfo"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				long end = System.currentTimeMillis();
				System.out.println("本次导出耗时:" + (end - beg) / 1000.0 + "秒");

			} else if (tag.equals("areaalarm")) {// 区域超速报表
				long beg = System.currentTimeMillis();
				fileName = "区域超速报表";
				String[] title10 = { "编号", "车牌号码", "所属车队", "当班司机", "联系电话", "时间", "速度", "状态", "备注", "超速路段" };
				title = title10;
				// The decoded type parameter is passed through as a filter for the area speeding
				// query.
				String json = pageSer.getQuyuOverSpeedVhcalarm(ids, btime, etime, type);
				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("groupName").trim());
							str.add(jo.getString("driverName").trim());
							str.add(jo.getString("phoneNum"));
							str.add(jo.getString("recvtime"));
							str.add(jo.getString("veo"));
							str.add(jo.getString("cstate"));
							str.add(jo.getString("remark"));
							str.add(jo.getString("spoinfo"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				long end = System.currentTimeMillis();
				System.out.println("本次导出耗时:" + (end - beg) / 1000.0 + "秒");
			} else if (tag.equals("grupVhcOnline")) {
				// Only the first ten characters of btime are kept, the yyyy-MM-dd day. A shorter
				// btime throws here and ends in the outer catch.
				btime = btime.substring(0, 10);
				// The logged-in user from the session decides which groups and vehicles are passed
				// to the online-rate service. With no user, or a user id of 0, gVhc stays empty.
				loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
				List gList = new ArrayList();

				List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();

				if (u != null && u.getId() != 0) {
					// 单位
					gList = vhcSer.getGroupName(u.getId(), u.getUserType(), u.getServerId(), 1);
					for (int i = 0; i < gList.size(); i++) {
						Group g = null;
						g = (Group) gList.get(i);
						for (int j = 0; j < g.getData().size(); j++) {
							VehicleName vn = new VehicleName();
							GroupVehicle gv = new GroupVehicle();
							// Each group's data list holds VehicleName entries. Each becomes a
							// GroupVehicle pairing the group id and name with the vehicle id and
							// name.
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
					List<String> listString = new ArrayList<String>();
					for (int i = 0; i < gVhc.size(); i++) {
						listString.add(String.valueOf(gVhc.get(i).getGid()));
					}
				}

				// The online-rate service receives both the id list and the group-vehicle pairs
				// built above.
				String json = dvhcSer.getVhcOnlineTwo(ids, btime, etime, gVhc);

				JSONObject job = JSONObject.fromObject(json);
				// This branch reads batList without testing success, unlike most JSON branches.
				JSONArray arr = job.getJSONArray("batList");
				if (isCnOrUs.equals("en-US")) {
					fileName = "Motorcade Daily Online Rate";
					String[] title1 = { "Number", "Motorcade", "Time", "Number of online/Total quantity\t",
							"Online rate" };
					title = title1;
				} else {
					fileName = "车队日在线率统计明细";
					String[] title10 = { "序号", "车队名称", "时间", "在线数量/总数量", "在线率" };
					title = title10;
				}
				for (int i = 0; i < arr.size(); i++) {
					JSONObject jo = arr.getJSONObject(i);
					List<String> str = new ArrayList<String>();
					try {
						str.add((1 + i) + "");
						str.add(jo.getString("groupName").trim());
						str.add(jo.getString("g_day").trim());
						// Online and total counts are joined as a ratio, e.g. 8 and 10 give
						// "8/10", and the rate gets a "%" suffix.
						String count = jo.getString("onlineCount") + "/" + jo.getString("allCount");
						str.add(count);
						str.add(jo.getString("onlinerate") + "%");
						eList.add(str);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			} else if (tag.equals("groupAlarm")) {// 企业违章率
				if (isCnOrUs.equals("en-US")) {
					fileName = "Enterprise Avoidance Rate";
					String[] title1 = { "Number", "Affiliated group", "Time", "Alarm of car number/Total number",
							"Alert rate" };
					title = title1;
				} else {
					fileName = "企业违章率";
					String[] title1 = { "编号", "组名", "时间", "报警车数/总车数", "报警率" };
					title = title1;
				}

				// The group alarm rate is the one query that uses uid, serverid and type together
				// with the start time and ids.
				String json = dvhcSer.getGroupAlarm(btime, ids, uid, serverid, type);

				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("batList");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("gname").trim());
							str.add(jo.getString("time"));
							str.add(jo.getString("count"));
							str.add(jo.getString("bjl"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			} else if (tag.equals("roxioverspeed")) {

				long beg = System.currentTimeMillis();
				fileName = "道路限速超速报表";
				String[] title10 = { "编号", "所属车队", "车牌号码", "超速阀值", "道路等级", "超速比", "开始时间", "结束时间", "持续时长", "持续里程",
						"最大速度", "平均速度", "超速路段" };
				title = title10;

				// time, faMark and shouMark are passed through as extra filters to the road
				// speed-limit query.
				String json = pageSer.roxioverspeed(ids, btime, etime, time, faMark, shouMark);

				JSONObject job = JSONObject.fromObject(json);
				if (job.getBoolean("success")) {
					JSONArray arr = job.getJSONArray("data");
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						try {
							str.add((1 + i) + "");
							str.add(jo.getString("groupName").trim());
							str.add(jo.getString("vhcCode").trim());
							str.add(jo.getString("veolimited"));
							str.add(jo.getString("roadlevel"));
							str.add(jo.getString("overs"));
							str.add(jo.getString("btime"));
							str.add(jo.getString("etime"));
							str.add(jo.getString("duration"));
							str.add(jo.getString("distance"));
							str.add(jo.getString("maxveo"));
							str.add(jo.getString("avveo"));
							str.add(jo.getString("posinfo"));
							eList.add(str);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
				long end = System.currentTimeMillis();
				System.out.println("本次导出耗时:" + (end - beg) / 1000.0 + "秒");

			} else if (tag.equals("outcon")) {
				if (isCnOrUs.equals("en-US")) {
					fileName = "Drop The Alarm Report";
					String[] title1 = { "Number", "Number plate", "Motorcade", "STBID", "SIM Number", "Alarm time",
							"Alarm Status", "Alarm location" };
					title = title1;
				} else {
					fileName = "掉线报警报表";
					String[] title1 = { "编号", "车牌号码", "所属车队", "终端序列号", "SIM卡号", "报警时间", "报警状态", "报警位置" };
					title = title1;
				}
				// outcon reads the data array directly, without a success test. An empty or null
				// array leaves only the header row.
				String json = dvhcSer1.outconnalarm(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(json);
				JSONArray arr = job.getJSONArray("data");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((1 + i) + "");
						str.add(jo.getString("vhcCode").trim());
						str.add(jo.getString("gname").trim());
						str.add(jo.getString("gprs"));
						str.add(jo.getString("sim"));
						str.add(jo.getString("recvtime"));
						str.add(jo.getString("cstate"));
						str.add(jo.getString("poinfo"));
						eList.add(str);
					}
				}

			} else if (tag.equals("userter")) {
				// 用户车辆关系表
				fileName = "用户设备关系表";
				String[] title1 = { "编号", "设备名称", "分组名称", "用户名称", "过期时间" };
				title = title1;
				// The user-device relation lookup is filtered by the three decoded text parameters
				// instead of ids and dates.
				String text = pageSer.userTer(vhcCode, userName, groupName);
				System.out.println(text);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("data");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((1 + i) + "");
						str.add(jo.getString("vhcCode") == null ? "" : jo.getString("vhcCode").trim());
						str.add(jo.getString("groupName") == null ? "" : jo.getString("groupName").trim());
						str.add(jo.getString("userName") == null ? "" : jo.getString("userName").trim());
						str.add(jo.getString("overTime") == null ? "" : jo.getString("overTime").trim());
						eList.add(str);
					}
				}

			} else if (tag.equals("tempalarm")) {

				if (isCnOrUs.equals("en-US")) {
					fileName = "Temperature Alarm Report";
					String[] title10 = { "Number", "Number plate", "Affiliated group", "Alarm time", "Temperature",
							"State", "Solution alarm people", "Solution alarm way", "Alarm location" };
					title = title10;
				} else {
					fileName = "温度报警";
					String[] title1 = { "编号", "车牌号码", "所属分组", "报警时间", "温度", "状态", "处警人", "处警方式", "报警位置" };
					title = title1;
				}

				// The temperature alarm call passes the fixed mode "mx", and its reply keeps rows
				// under list instead of data.
				String text = pageSer.tempAlarm(ids, btime, etime, "mx");
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("list");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((1 + i) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						str.add(jo.getString("recvtime") == null ? "" : jo.getString("recvtime").trim());
						str.add(jo.getString("temp") == null ? "" : jo.getString("temp").trim());
						str.add(jo.getString("cstate") == null ? "" : jo.getString("cstate").trim());
						str.add(jo.getString("alarmP") == null ? "" : jo.getString("alarmP").trim());
						str.add(jo.getString("alarmW") == null ? "" : jo.getString("alarmW").trim());
						str.add(jo.getString("posinfo") == null ? "" : jo.getString("posinfo").trim());
						eList.add(str);
					}
				}

			} else if (tag.equals("npc")) {
				System.out.println("a");
				if (isCnOrUs.equals("en-US")) {
					fileName = "NPC Machinery Report";
					String[] title10 = { "Number", "NPC machine number", "Online duration", "Product count",
							"Working state", "Running parameters" };
					title = title10;
				} else {
					fileName = "NPC塑机报表";
					String[] title10 = { "编号", "NPC注塑机编号", "在线时长（接收数据到现在的时间）", "产品数(成品数)", "工作状态(状态)", "运行参数(位置)" };
					title = title10;
				}

				// Machine rows come from vhcSer.npcData with the time-first argument order.
				String text = vhcSer.npcData(btime, etime, ids);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("data");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((1 + i) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("duration") == null ? "" : jo.getString("duration").trim());
						str.add(jo.getString("countCP") == null ? "" : jo.getString("countCP").trim());
						str.add(jo.getString("cstate") == null ? "" : jo.getString("cstate").trim());
						str.add(jo.getString("posinfo") == null ? "" : jo.getString("posinfo").trim());
						eList.add(str);
					}
				}

			} else if (tag.equals("exoutDz")) {
				// 定制报表导出
				fileName = "定制导出";
				// This export has no serial column. Only the plate, date, destination, short-trip
				// distance and time positions get data from the record; every other cell is an
				// empty string.
				String[] title10 = { "车牌号码", "日期", "表底数", "公里数", "目的地", "短途公里", "长途公里", "长途总公里数", "时间", "在京加油数", "外加油数",
						"应用燃油", "扣油数", "超用油", "收入", "回程", "路桥", "油费", "其他", "毛利" };
				title = title10;
				String text = vhcSer.exoutDz(btime, etime, ids);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("data");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					System.out.println();
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("dateYMD") == null ? "" : jo.getString("dateYMD"));
						str.add("");
						str.add("");
						str.add(jo.getString("posinfo") == null ? "" : jo.getString("posinfo").trim());
						str.add(jo.getString("dis") == null ? "" : jo.getString("dis").trim());
						str.add("");
						str.add("");
						str.add(jo.getString("timeHMS") == null ? "" : jo.getString("timeHMS"));
						str.add("");
						str.add("");
						str.add("");
						str.add("");
						str.add("");
						str.add("");
						str.add("");
						str.add("");
						str.add("");
						str.add("");
						eList.add(str);
					}
				}

			} else if (tag.equals("weekAlarm")) {
				fileName = "周报表导出";
				// rid 0 gives per-unit rows; any other rid adds a plate column. The row builder
				// below checks rid the same way so cells stay under the right headers.
				if (rid == 0) {
					String[] title10 = { "编号", "单位名称", "区域报警", "转弯报警", "高峰报警", "GPS离线报警", "共计" };
					title = title10;
				} else {
					String[] title10 = { "编号", "单位名称", "车牌号码", "区域报警", "转弯报警", "高峰报警", "GPS离线报警", "共计" };
					title = title10;
				}

				String text = vhcSer.weekAlarmData(btime, etime, ids, uid, serverid, rid);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("data");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((1 + i) + "");
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						if (rid != 0) {
							str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						}
						str.add(jo.getString("qyAlarm") == null ? "" : jo.getString("qyAlarm"));
						str.add(jo.getString("rightAlarm") == null ? "" : jo.getString("rightAlarm"));
						str.add(jo.getString("gfAlarm") == null ? "" : jo.getString("gfAlarm"));
						str.add(jo.getString("dxAlarm") == null ? "" : jo.getString("dxAlarm"));
						str.add(jo.getString("allCount") == null ? "" : jo.getString("allCount"));
						eList.add(str);
					}
				}

			} else if (tag.equals("stopCarMap")) {

				fileName = "常停地点表";
				String[] title10 = { "编号", "车牌号码", "地点类型", "位置", "经度", "纬度" };
				title = title10;
				// Frequent stop places come back under listData, and longitude and latitude are
				// copied without a null guard.
				String text = pageSer.longtimeCarData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					System.out.println();
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("ishome") == null ? "" : jo.getString("ishome").trim());
						str.add(jo.getString("posinfo") == null ? "" : jo.getString("posinfo").trim());
						str.add(jo.getString("lng"));
						str.add(jo.getString("lat"));
						eList.add(str);
					}
				}

			} else if (tag.equals("stopAccAlarm")) {

				fileName = "停车点火报警";
				String[] title10 = { "编号", "车牌号码", "时间", "状态", "油量", "位置" };
				title = title10;
				// Stop-with-ignition alarms use the same listData reply shape as the frequent-stop
				// export.
				String text = pageSer.stopAccAlarmrData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					System.out.println();
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("recvtime") == null ? "" : jo.getString("recvtime").trim());
						str.add(jo.getString("cstate") == null ? "" : jo.getString("cstate").trim());
						str.add(jo.getString("oil") == null ? "" : jo.getString("oil").trim());
						str.add(jo.getString("posinfo") == null ? "" : jo.getString("posinfo").trim());
						eList.add(str);
					}
				}
			} else if (tag.equals("trajectory")) {
				fileName = "轨迹完整率";
				String[] title10 = { "编号", "企业名称", "车牌号码", "时间", "实传条数", "轨迹完整率" };
				title = title10;
				// Track completeness uses traJectoryData and reads the actualUp and rate fields.
				String text = pageSer.traJectoryData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("static_date") == null ? "" : jo.getString("static_date").trim());
						str.add(jo.getString("actualUp") == null ? "" : jo.getString("actualUp").trim());
						str.add(jo.getString("rate") == null ? "" : jo.getString("rate").trim());
						eList.add(str);
					}
				}
			} else if (tag.equals("excursion")) {
				fileName = "卫星定位漂移率";
				String[] title10 = { "编号", "企业名称", "车牌号码", "时间", "漂移数据", "漂移率" };
				title = title10;
				// The drift export calls the same traJectoryData service but reads locdrift and
				// driftrate from each row instead.
				String text = pageSer.traJectoryData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("static_date") == null ? "" : jo.getString("static_date").trim());
						str.add(jo.getString("locdrift") == null ? "" : jo.getString("locdrift").trim());
						str.add(jo.getString("driftrate") == null ? "" : jo.getString("driftrate").trim());
						eList.add(str);
					}
				}
			} else if (tag.equals("askmsgTj")) {
				fileName = "查岗成功率统计";
				String[] title10 = { "编号", "用户名", "总数", "成功数", "失败数", "成功率" };
				title = title10;
				// This service takes the time range before the ids.
				String text = pageSer.userTongJiData(btime, etime, ids);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("uname") == null ? "" : jo.getString("uname").trim());
						str.add(jo.getString("alldata") == null ? "" : jo.getString("alldata").trim());
						str.add(jo.getString("fscg") == null ? "" : jo.getString("fscg").trim());
						str.add(jo.getString("fssb") == null ? "" : jo.getString("fssb").trim());
						str.add(jo.getString("rate") == null ? "" : jo.getString("rate").trim());
						eList.add(str);
					}
				}

			} else if (tag.equals("dutyoil")) {
				fileName = "当班油耗";
				String[] title10 = { "编号", "车牌号码", "开始时间", "结束时间", "当班油耗", "班次" };
				title = title10;
				// day_night fills the shift column of each on-duty fuel row.
				String text = pageSer.dutyOilData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("btime") == null ? "" : jo.getString("btime").trim());
						str.add(jo.getString("etime") == null ? "" : jo.getString("etime").trim());
						str.add(jo.getString("oil") == null ? "" : jo.getString("oil").trim());
						str.add(jo.getString("day_night") == null ? "" : jo.getString("day_night").trim());
						eList.add(str);
					}
				}
			} else if (tag.equals("qualDataOut")) {
				fileName = "数据合格率";
				String[] title10 = { "编号", "车牌号码", "颜色", "时间", "时间合格率", "经度合格率", "纬度合格率", "海拔合格率", "速度合格率", "数据合格率" };
				title = title10;
				// Each row carries per-field pass rates for time, longitude, latitude, altitude
				// and speed, plus the overall rate.
				String text = pageSer.qualifiedData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("color") == null ? "" : jo.getString("color").trim());
						str.add(jo.getString("static_date") == null ? "" : jo.getString("static_date").trim());
						str.add(jo.getString("time_rate") == null ? "" : jo.getString("time_rate").trim());
						str.add(jo.getString("lng_rate") == null ? "" : jo.getString("lng_rate").trim());
						str.add(jo.getString("lat_rate") == null ? "" : jo.getString("lat_rate").trim());
						str.add(jo.getString("height_rate") == null ? "" : jo.getString("height_rate").trim());
						str.add(jo.getString("veo_rate") == null ? "" : jo.getString("veo_rate").trim());
						str.add(jo.getString("all_rate") == null ? "" : jo.getString("all_rate").trim());
						eList.add(str);
					}
				}
			} else if (tag.equals("reportItemData")) {
				fileName = "报表项目";
				String[] title10 = { "编号", "车牌号码", "出工厂时间", "停留地点", "停留时长", "中途状态", "到达工地时间", "工地名称", "卸料状态",
						"离开工地时间", };
				title = title10;
				String text = pageSer.reportItemDataNew(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				// The whole parsed reply is printed to standard output before its rows are read.
				System.out.println(job);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("outFactime") == null ? "" : jo.getString("outFactime").trim());
						str.add(jo.getString("wayto") == null ? "" : jo.getString("wayto").trim());
						str.add(jo.getString("minutes") == null ? "" : jo.getString("minutes").trim());
						str.add(jo.getString("Tjcstate") == null ? "" : jo.getString("Tjcstate").trim());
						str.add(jo.getString("intoBuildtime") == null ? "" : jo.getString("intoBuildtime").trim());
						str.add(jo.getString("buildName") == null ? "" : jo.getString("buildName").trim());
						str.add(jo.getString("cstate") == null ? "" : jo.getString("cstate").trim());
						str.add(jo.getString("outBuildtime") == null ? "" : jo.getString("outBuildtime").trim());
						eList.add(str);
					}
				}

			} else if (tag.endsWith("traUrl")) {
				fileName = "行驶报表";
				String[] title10 = { "编号", "车牌号码", "车主", "子任务名称", "行驶时长", "行驶里程(公里)", "油耗(升)", "最大速度", "平均速度(千米/时)" };
				title = title10;
				// These third-party lookups take ids and vhcCode but no time range.
				String text = exter.selectTrafficCount(ids, vhcCode);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("data");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("dname") == null ? "" : jo.getString("dname").trim());
						str.add(jo.getString("child_name") == null ? "" : jo.getString("child_name").trim());
						str.add(jo.getString("times") == null ? "" : jo.getString("times").trim());
						str.add(jo.getString("distance") == null ? "" : jo.getString("distance").trim());
						str.add(jo.getString("oil") == null ? "" : jo.getString("oil").trim());
						str.add(jo.getString("maxveo") == null ? "" : jo.getString("maxveo").trim());
						str.add(jo.getString("av_veo") == null ? "" : jo.getString("av_veo").trim());
						eList.add(str);
					}
				}
			} else if (tag.endsWith("stopcarUrl")) {
				fileName = "停车报表";
				String[] title10 = { "编号", "车牌号码", "子任务名称", "车主", "停车时长", "停车次数" };
				title = title10;
				String text = exter.selectStopCarCount(ids, vhcCode);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("data");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vhcCode") == null ? "" : jo.getString("vhcCode").trim());
						str.add(jo.getString("childName") == null ? "" : jo.getString("childName").trim());
						str.add(jo.getString("driverName") == null ? "" : jo.getString("driverName").trim());
						str.add(jo.getString("stopTimeStr") == null ? "" : jo.getString("stopTimeStr").trim());
						str.add(jo.getString("stopCount") == null ? "" : jo.getString("stopCount").trim());
						eList.add(str);
					}
				}
			} else if (tag.endsWith("placeUrl")) {
				fileName = "位置报表";
				String[] title10 = { "编号", "车牌号码", "时间", "经度", "纬度", "速度", "方向", "有效性", "状态", "位置" };
				title = title10;
				String text = exter.positionData(ids, vhcCode);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("data");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vhcCode") == null ? "" : jo.getString("vhcCode").trim());
						str.add(jo.getString("recvtime") == null ? "" : jo.getString("recvtime").trim());
						str.add(jo.getString("lng") == null ? "" : jo.getString("lng").trim());
						str.add(jo.getString("lat") == null ? "" : jo.getString("lat").trim());
						str.add(jo.getString("veo") == null ? "" : jo.getString("veo").trim());
						str.add(jo.getString("direct") == null ? "" : jo.getString("direct").trim());
						str.add(jo.getString("vsible") == null ? "" : jo.getString("vsible").trim());
						str.add(jo.getString("cstate") == null ? "" : jo.getString("cstate").trim());
						str.add(jo.getString("posinfo") == null ? "" : jo.getString("posinfo").trim());
						eList.add(str);
					}
				}
			} else if (tag.endsWith("workCount")) {
				// The work-time services reply under dataList, not listData or data.
				fileName = "作业统计";
				String[] title10 = { "编号", "车牌号码", "所属分组", "工作时长", "作业次数" };
				title = title10;
				String text = pageSer.workTimesData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("dataList");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						str.add(jo.getString("workDura") == null ? "" : jo.getString("workDura").trim());
						str.add(jo.getString("account") == null ? "" : jo.getString("account").trim());
						eList.add(str);
					}
				}
			} else if (tag.endsWith("workMx")) {
				fileName = "作业明细";
				String[] title10 = { "编号", "车牌号码", "开始时间", "结束时间", "时长", "开始位置", "结束位置" };
				title = title10;
				String text = pageSer.workTimesDataMx(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("dataList");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("btime") == null ? "" : jo.getString("btime").trim());
						str.add(jo.getString("etime") == null ? "" : jo.getString("etime").trim());
						str.add(jo.getString("workDura") == null ? "" : jo.getString("workDura").trim());
						str.add(jo.getString("baddr") == null ? "" : jo.getString("baddr").trim());
						str.add(jo.getString("eaddr") == null ? "" : jo.getString("eaddr").trim());

						eList.add(str);
					}
				}
			} else if (tag.endsWith("workDis")) {
				fileName = "工作里程报表";
				String[] title10 = { "编号", "车牌号码", "时间", "工作时长", "点火时长", "行驶里程" };
				title = title10;
				String text = pageSer.workDisData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("dataList");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("staticDate") == null ? "" : jo.getString("staticDate").trim());
						str.add(jo.getString("workDura") == null ? "" : jo.getString("workDura").trim());
						str.add(jo.getString("accDura") == null ? "" : jo.getString("accDura").trim());
						str.add(jo.getString("dis") == null ? "" : jo.getString("dis").trim());
						eList.add(str);
					}
				}
			} else if (tag.endsWith("deficLoc")) {
				fileName = "缺失位置报表";
				String[] title10 = { "编号", "车牌号码", "所属分组", "开始时间", "结束时间", "开始位置", "结束位置" };
				title = title10;
				// Missing-location spans give start and end times with the positions around each
				// gap.
				String text = pageSer.deficLocData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						str.add(jo.getString("btime") == null ? "" : jo.getString("btime").trim());
						str.add(jo.getString("etime") == null ? "" : jo.getString("etime").trim());
						str.add(jo.getString("bloc") == null ? "" : jo.getString("bloc").trim());
						str.add(jo.getString("eloc") == null ? "" : jo.getString("eloc").trim());

						eList.add(str);
					}
				}
			} else if (tag.equals("findCarOBD")) {
				// The 38 headers line up with serial, plate, group, obj1 to obj34 in order, and
				// boil last. Adding or removing an obj field means changing the header array at
				// the same position.
				fileName = "就找车OBD报表";
				String[] title10 = { "编号", "车牌号码", "\t所属分组", "车辆状态", "车门状态", "车窗状态", "车门锁状态", "故障灯开关",
						"故障码个数", "OBD类型", "电瓶电压", "发动机转速", "速度", "进气孔温度", "水温", "车辆环境温度", "进气歧管压力", "燃油压力",
						"大气压力", "空气流量", "绝对节气门位置", "\t油门踏板位置", "\t运行时间", "故障行驶里程", "剩余油量", "发动机负荷",
						"\t燃油修正值", "点火提前角", "仪表盘里程", "左前胎压", "右前胎压", "左后胎压", "右后胎压", "总里程类型", "行驶里程",
						"总燃油", "OBD时间", "百公里油耗" };
				title = title10;
				// The fixed arguments 0, 0 and "0" are passed as-is for this export.
				String text = pageSer.findCarOBDData(ids, btime, etime, 0, 0, "0");
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						str.add(jo.getString("obj1") == null ? "" : jo.getString("obj1").trim());
						str.add(jo.getString("obj2") == null ? "" : jo.getString("obj2").trim());
						str.add(jo.getString("obj3") == null ? "" : jo.getString("obj3").trim());
						str.add(jo.getString("obj4") == null ? "" : jo.getString("obj4").trim());
						str.add(jo.getString("obj5") == null ? "" : jo.getString("obj5").trim());
						str.add(jo.getString("obj6") == null ? "" : jo.getString("obj6").trim());
						str.add(jo.getString("obj7") == null ? "" : jo.getString("obj7").trim());
						str.add(jo.getString("obj8") == null ? "" : jo.getString("obj8").trim());
						str.add(jo.getString("obj9") == null ? "" : jo.getString("obj9").trim());
						str.add(jo.getString("obj10") == null ? "" : jo.getString("obj10").trim());
						str.add(jo.getString("obj11") == null ? "" : jo.getString("obj11").trim());
						str.add(jo.getString("obj12") == null ? "" : jo.getString("obj12").trim());
						str.add(jo.getString("obj13") == null ? "" : jo.getString("obj13").trim());
						str.add(jo.getString("obj14") == null ? "" : jo.getString("obj14").trim());
						str.add(jo.getString("obj15") == null ? "" : jo.getString("obj15").trim());
						str.add(jo.getString("obj16") == null ? "" : jo.getString("obj16").trim());
						str.add(jo.getString("obj17") == null ? "" : jo.getString("obj17").trim());
						str.add(jo.getString("obj18") == null ? "" : jo.getString("obj18").trim());
						str.add(jo.getString("obj19") == null ? "" : jo.getString("obj19").trim());
						str.add(jo.getString("obj20") == null ? "" : jo.getString("obj20").trim());
						str.add(jo.getString("obj21") == null ? "" : jo.getString("obj21").trim());
						str.add(jo.getString("obj22") == null ? "" : jo.getString("obj22").trim());
						str.add(jo.getString("obj23") == null ? "" : jo.getString("obj23").trim());
						str.add(jo.getString("obj24") == null ? "" : jo.getString("obj24").trim());
						str.add(jo.getString("obj25") == null ? "" : jo.getString("obj25").trim());
						str.add(jo.getString("obj26") == null ? "" : jo.getString("obj26").trim());
						str.add(jo.getString("obj27") == null ? "" : jo.getString("obj27").trim());
						str.add(jo.getString("obj28") == null ? "" : jo.getString("obj28").trim());
						str.add(jo.getString("obj29") == null ? "" : jo.getString("obj29").trim());
						str.add(jo.getString("obj30") == null ? "" : jo.getString("obj30").trim());
						str.add(jo.getString("obj31") == null ? "" : jo.getString("obj31").trim());
						str.add(jo.getString("obj32") == null ? "" : jo.getString("obj32").trim());
						str.add(jo.getString("obj33") == null ? "" : jo.getString("obj33").trim());
						str.add(jo.getString("obj34") == null ? "" : jo.getString("obj34").trim());
						str.add(jo.getString("boil") == null ? "" : jo.getString("boil").trim());
						eList.add(str);
					}
				}
			} else if (tag.equals("OBDFail")) {

				fileName = "OBD故障表";
				String[] title10 = { "编号", "车牌号码", "\t所属分组", "故障码发送时间", "故障码", "故障码个数" };
				title = title10;
				// One row per fault report with its time, code text and code count.
				String text = pageSer.findOBDFailData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						str.add(jo.getString("failTime") == null ? "" : jo.getString("failTime").trim());
						str.add(jo.getString("failCode") == null ? "" : jo.getString("failCode").trim());
						str.add(jo.getString("failNum") == null ? "" : jo.getString("failNum").trim());
						eList.add(str);
					}
				}
			} else if (tag.equals("OBDDriv")) {
				fileName = "OBD驾驶行为表";
				String[] title10 = { "编号", "车牌号码", "\t所属分组", "急加速次数", "急减速次数", "急转弯次数" };
				title = title10;
				// Counts of harsh acceleration, harsh braking and sharp turns per vehicle.
				String text = pageSer.findOBDDrivData(ids, btime, etime);
				JSONObject job = JSONObject.fromObject(text);
				JSONArray arr = job.getJSONArray("listData");
				if ((arr == null) || (arr.size() == 0)) {

				} else {
					for (int i = 0; i < arr.size(); i++) {
						JSONObject jo = arr.getJSONObject(i);
						List<String> str = new ArrayList<String>();
						str.add((i + 1) + "");
						str.add(jo.getString("vname") == null ? "" : jo.getString("vname").trim());
						str.add(jo.getString("gname") == null ? "" : jo.getString("gname").trim());
						str.add(jo.getString("jijiasu") == null ? "" : jo.getString("jijiasu").trim());
						str.add(jo.getString("jijiansu") == null ? "" : jo.getString("jijiansu").trim());
						str.add(jo.getString("jizhuanwan") == null ? "" : jo.getString("jizhuanwan").trim());
						eList.add(str);
					}

				}
			}
			// The file name gets a yyMMddHHmmss timestamp so repeated exports on the same report
			// do not share a name.
			DateFormat dff = new SimpleDateFormat("yyMMddHHmmss");
			Date d = new Date();
			response.setCharacterEncoding("UTF-8");
			// The header name is the percent-encoded report name plus the timestamp plus ".xls".
			// For example, "A京" at a given moment becomes "A%E4%BA%AC" followed by twelve digits.
			// The header is set before getOutputStream is called.
			response.setHeader("Content-Disposition", "attachment;fileName="
					+ new String((toUtf8String(fileName) + dff.format(d)).getBytes(), "ISO-8859-1") + ".xls");
			response.setContentType("application/vnd.ms-excel;charset=ISO-8859-1");
			// The stream is opened only after all rows are collected, so a failure in any branch
			// leaves the response unwritten.
			out = response.getOutputStream();
			/*
			 * 输出Excel 文件
			 */
			try {
				// Only the two multi-sheet tags use StatExcelHelper2, with the sheet names and the
				// index-keyed map. Every other tag, matched or not, goes through StatExcelHelperBF
				// with eList.
				if (tag.equals("yijian") || tag.equals("yijiantop")) {
					StatExcelHelper2.createExls(out, fileName, SheetName, title, map, params);
				} else {
					StatExcelHelperBF.createExls(out, fileName, title, eList, params, msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			// The outer catch closes the stream only when it had been opened. A failure in close
			// is printed, and a second close is then tried.
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e1) {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a header-safe file name. Chars 0 to 255 are copied unchanged, and every other char
	 * becomes its UTF-8 bytes written as %XX with uppercase hex. For example, 京 becomes %E4%BA%AC,
	 * while ASCII letters and digits pass through.
	 */
	public static String toUtf8String(String s) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// A char is never negative, so this test keeps exactly the chars up to 255.
			if (c >= 0 && c <= 255) {
				sb.append(c);
			} else {
				byte[] b;
				try {
					b = Character.toString(c).getBytes("utf-8");
				} catch (Exception ex) {
					System.out.println(ex);
					// If encoding fails the byte array is empty, so that char adds nothing to the
					// result.
					b = new byte[0];
				}
				for (int j = 0; j < b.length; j++) {
					// Java bytes are signed, so adding 256 maps, for example, -28 to 228, which
					// prints as E4. UTF-8 bytes of chars above 255 are all at least 0x80, so each
					// hex part always has two digits.
					int k = b[j];
					if (k < 0)
						k += 256;
					sb.append("%" + Integer.toHexString(k).toUpperCase());
				}
			}
		}
		return sb.toString();

	}

	/**
	 * Stores the ids parameter in the session under "ids", where DetailAlarmForm reads it when its
	 * own request has none. It writes {"boo": true} on success and {"boo": false} otherwise, as
	 * text/json.
	 */
	public void getIdToAjax() {

		boolean boo = false;
		JSONObject json = new JSONObject();
		loginUser user = null;
		HttpServletRequest request = ServletActionContext.getRequest();
		HttpSession session = request.getSession();
		String ids = "";
		try {
			// With a logged-in user, only a non-empty ids value is stored.
			if (session.getAttribute("user") != null) {
				user = (loginUser) session.getAttribute("user");
				if (request.getParameter("ids") != null) {
					ids = request.getParameter("ids");
				}
				if (user != null && ids != null && ids.length() > 0) {
					session.setAttribute("ids", ids);
					boo = true;
				} else {
					boo = false;
				}
			} else {
				// Without a user any non-null ids value is stored, even an empty one.
				if (request.getParameter("ids") != null) {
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

	/**
	 * Returns the logged-in user's vehicle ids as a bracketed list for SQL-style IN filters. For
	 * example, vehicles 3, 7 and 9 give "(3,7,9)", and a single vehicle 5 gives "(5)". No user, a
	 * user id of 0 or no vehicles gives "(0)".
	 */
	public String getids() {
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		StringBuffer sb = new StringBuffer();
		List gList = new ArrayList();

		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();

		if (u != null && u.getId() != 0) {
			// 单位
			gList = vhcSer.getGroupName(u.getId(), u.getUserType(), u.getServerId(), 1);
			for (int m = 0; m < gList.size(); m++) {
				Group group = (Group) gList.get(m);
			}
			// Vehicles are listed group by group, in the order getGroupName returns the groups and
			// each group's data.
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
			GroupVehicle gv = null;

			if (gVhc != null && gVhc.size() != 0) {
				for (int i = 0; i < gVhc.size(); i++) {
					gv = gVhc.get(i);

					// The first id opens the bracket and later ids are preceded by a comma. The
					// last id also closes the bracket, so for a single vehicle both happen in the
					// same iteration.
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

				String ids = sb.toString();
				return ids;
			} else {
				return "(0)";
			}

		} else {
			return "(0)";
		}
	}
}
