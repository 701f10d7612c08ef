package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.DailyForm;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DetailAlarmForm;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.Lxsj;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.TrafficForm;
import cn.lantaria.exstatic.bean.TrafficTjForm;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import com.opensymphony.xwork2.ActionSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.annotations.JSON;

@SuppressWarnings("serial")
public class DetailedVehicleAction extends ActionSupport {

	private Integer pageAllCount;
	private Integer pageIndex;
	private Integer vcid;
	private Integer grid;
	private String btime;
	private String etime;
	private Boolean flag;
	private Integer tag;

	private int count;
	private Integer uid;
	private Integer serverid;
	private String choice;

	private String mysort;
	private Integer pageSize;

	private String tids;


	private String btimenew;
	private String etimenew;
	
	private String vname = "normal";

	private String kc;
	private String type = "all";
	private String carname = "null";

	private String zqdTime;
	private String zqtTime;
	private String wqdTime;
	private String wqtTime;

	private String mparam;

	private String carids;// 用户选择的车辆集合
	
	private String inTimes = "";
	private String maxTimes = "";
	
	private Integer dataType = 0;

	private String vid;
	private Integer val;

	private List<DetailAlarmForm> AllAlarmData = new ArrayList<DetailAlarmForm>();
	private List<DailyForm> allDailyReport = new ArrayList<DailyForm>();
	private List<GvhcOnlineForm> allGvhOnline = new ArrayList<GvhcOnlineForm>();

	private List<TrafficForm> tfList = new ArrayList<TrafficForm>();
	private List<TrafficForm> dtfList = new ArrayList<TrafficForm>();

	@Resource
	private DetailedVehicleService dvhcSer;
	

	// val 为 0 时输出 getNewList 的结果，否则输出 getLx 的结果
	@SuppressWarnings("unchecked")
	public void spe()
	{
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
		String json = dvhcSer.vhcName(carids);
		System.out.println(json.toString());
		StaticHelper.backJson(json.toString());
		
	}
	//公司
	public void firmMonth(){
		String list = dvhcSer.firm(btime, etime, carids, uid, serverid);
		StaticHelper.backJson(list.toString());
	}
	public void groupAddOil(){
		String list = dvhcSer.groupAddOilData(btime, etime, carids, uid, serverid,type);
		StaticHelper.backJson(list.toString());
	}
	public void groupAddOilMX(){
		String list = dvhcSer.groupAddOilDataMx(btime, etime,carids ,uid, serverid,type);
		StaticHelper.backJson(list.toString());
	}
	public void groupAlarm() {
		String list = dvhcSer.getGroupAlarm(btime, carids, uid, serverid, choice);
		StaticHelper.backJson(list.toString());
	}
	
	 /*** 
     * 全角转半角，并去掉空白字符
     * @param input String. 
     * @return half-width String 
     */  

	  public  String ToDBC(String input) {
		  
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

	@JSON(serialize = false)
	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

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
