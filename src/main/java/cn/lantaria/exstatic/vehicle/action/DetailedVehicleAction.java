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

public class DetailedVehicleAction extends ActionSupport {
	private static final long serialVersionUID = -5821406194917770684L;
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
	private String carids;
	private String inTimes = "";
	private String maxTimes = "";
	private Integer dataType = 0;
	private String vid;
	private Integer val;
	private List<DetailAlarmForm> AllAlarmData = new ArrayList<DetailAlarmForm>();
	private List<DailyForm> allDailyReport = new ArrayList<DailyForm>();
	private List<GvhcOnlineForm> allGvhOnline = new ArrayList<GvhcOnlineForm>();
	private List<TrafficForm> tfList = new ArrayList<TrafficForm>();
	private List<AccForm> accList = new ArrayList<AccForm>();
	private List<TrafficForm> dtfList = new ArrayList<TrafficForm>();
	private List<DetailAlarm> DetailAlarmList = new ArrayList<DetailAlarm>();
	private List<DailyReport> DailyReportList = new ArrayList<DailyReport>();
	private List<DailyReportNew> tfListShow = new ArrayList<DailyReportNew>();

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

	public String AllVehicleByUserId(){
		loginUser loginUser=(loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,604400,里程报表,0,"+loginUser.getServerId()+"#";
		if(kc != null){
		    if(kc.equals("cd")){
		        tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,606100,车队日在线率,0,"+loginUser.getServerId()+"#";
		    }else if(kc.equals("cl")){
		        tjmsg = "#EXSTATIC,"+loginUser.getId()+",REPORT,606200,车辆月在线率,0,"+loginUser.getServerId()+"#";
		    }
		}
		UdpClientUtil.sendMsg(tjmsg);
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		StringBuffer sb = new StringBuffer();
		StringBuffer sbGv = new StringBuffer();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		HashMap<String, Integer> hash = new HashMap<String, Integer>();
		if (u != null && u.getId() != 0) {
			flag = true;
			if(tag != 2 && tag != 6){
				ServletActionContext.getRequest().getSession();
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

				for (int i = 0; i < gVhc.size(); i++) {
					list.add(String.valueOf(gVhc.get(i).getGid()));

				}
				// count vehicles per group id
				for (int i = 0; i < list.size(); i++) {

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
			if (tag != null) {
				if (tag == 1) {
					getDetailAlarm(sb, sbGv, gVhc);
				}else if(tag==2){
					dr(carids, sbGv, gVhc);
				} else if (tag == 3) {
					groupVhcOnline(sb, sbGv, hash, gVhc);
				} else if (tag == 4) {
					trafficAllDisEnd(carids, sbGv, gVhc);
				} else if (tag == 5) {
					traffic(sb, sbGv, gVhc);
				}else if (tag == 6) {
					VhcOnlineMonth(sb, sbGv, hash, gVhc);
				}

			}

		}
		return "json";

	}


	public void allAlarmCount(){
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
			   String msg = "车辆总数(辆): "+j+" 报警总数(次): "+osaList.size();
		if (afList != null) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			
			AccForm af = null;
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
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("groupName", af.getGroupName().trim());
					jo.put("driverName", af.getDriverName().trim());
					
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
					jo.put("btime", af.getBtime().replaceAll("-", ""));
					jo.put("etime", af.getEtime().replaceAll("-", ""));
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
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
				
		}
		
		//车辆启动情况统计
		public void NewAccInfo(){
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
					
					float sOil = af.getsOil(); 
					if(sOil < 0) sOil = 0;
					jo.put("sOil", String.format("%.1f", sOil));
					float dis = af.getDistance();
					if(dis < 0) dis = 0; 
					jo.put("distance", String.format("%.1f", dis));
					jo.put("cstate", af.getCstate());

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
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

}
