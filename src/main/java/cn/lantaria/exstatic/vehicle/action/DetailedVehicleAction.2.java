package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccDateReport;
import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.ObdForm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/**
 * Request handlers that query vehicle report data and write it back to the
 * response as JSON: OBD trip figures, ignition counts, work time totals,
 * ignition date reports and alarm lists, with paging and sorting.
 */
public class DetailedVehicleAction extends ActionSupport {

	private Integer pageIndex;// 分页偏移量

	private String btime;
	private String etime;
	private String mysort;

	private String vname = "normal";// 查询车辆名称

	private String kc;

	private String carids;
	@Resource
	private DetailedVehicleService dvhcSer;

	// Obd报表
	public void getObdDate() {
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
				alTimes += af.getAcccount();
				JSONObject jo = new JSONObject();
				jo.put("obj", af.getAcccount());
				jo.put("oil",
						String.format("%.1f", (af.getOil() < 0 ? 0f : af
								.getOil())));
				jo.put("vname", af.getVhccode().trim());
				jo.put("vid", af.getId());
				ja.add(jo);
			}
			String str = "";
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
		HttpServletResponse response = ServletActionContext.getResponse();
		MySortList<AccDateReport> msList = new MySortList<AccDateReport>();
		AccDateReport osa = null;
		List<AccDateReport> osaList = dvhcSer.loadAccDateReport(carids, btime,
				etime);
		List<AccDateReport> odvList = new ArrayList<AccDateReport>();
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

	private String tids;
	private String type = "all";
	private String mparam;

	// 查询断电报警详细数据
	public void getFangJie() {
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

}
