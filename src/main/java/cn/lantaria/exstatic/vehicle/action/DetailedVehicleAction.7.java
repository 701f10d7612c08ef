package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.Battery;
import cn.lantaria.exstatic.bean.IdLingForm;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.SignTjForm;
import cn.lantaria.exstatic.bean.XlForm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class DetailedVehicleAction extends ActionSupport{

	private String btime;//签到统计开始时间
	private String etime;//签到统计结束时间
	private String zqdTime;//上班迟到时间点(签到统计 自定义)
	private String zqtTime;//上班早退时间点
	private String wqdTime;//下班迟到时间点
	private String wqtTime;//下班早退时间点
	private String carids;
	private String inTimes = "";
	private String maxTimes = ""; //最长停车时长
	
	private Integer dataType = 0;
	
	@Resource
	private DetailedVehicleService dvhcSer;// 详细车情模块Service层的类
	
	
	public void signtj(){
		String tjmsg="";
		loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		tjmsg = "#EXSTATIC," + loginUser1.getId() + ",REPORT,604180,进出停车场考勤,0,"
				+ loginUser1.getServerId() + "#";
		// 统计函数
		UdpClientUtil.sendMsg(tjmsg);
		
		
		
		HttpServletResponse response = ServletActionContext.getResponse();
		List<SignTjForm> afList = dvhcSer.getSignTjData(carids,btime,etime,zqdTime,zqtTime,wqdTime,wqtTime);
		ServletActionContext.getRequest().getSession().setAttribute(
				"signtjList", afList);
		SignTjForm af=null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				af = new SignTjForm();
				af = afList.get(i);
				String str="";String str2="";String str3="";
				if(af.getWorkTimes()!=null && af.getWorkTimes()>=60){
					str=(int)(af.getWorkTimes()/60)+"小时"+((int)(af.getWorkTimes()%60/1))+"分" ;
				}else{
					if(af.getWorkTimes()==null){
						str="0分";
					}else{
						str=(int)(af.getWorkTimes()/1)+"分";
					}
					
				}
				if(af.getChiDaoTimes()!=null && af.getChiDaoTimes()>=60){
					str2=(int)(af.getChiDaoTimes()/60)+"小时"+((int)(af.getChiDaoTimes()%60/1))+"分" ;
				}else{
					if(af.getChiDaoTimes()==null){
						str2="0分";
					}else{
						str2=(int)(af.getChiDaoTimes()/1)+"分";
					}
					
				}
				if(af.getZaoTuiTimes()!=null && af.getZaoTuiTimes()>=60){
					str3=(int)(af.getZaoTuiTimes()/60)+"小时"+((int)(af.getZaoTuiTimes()%60/1))+"分" ;
				}else{
					if(af.getZaoTuiTimes()==null){
						str3="0分";
					}else{
						str3=(int)(af.getZaoTuiTimes()/1)+"分";
					}
					
				}
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode().trim());
				jo.put("arrivedTime",af.getArrivedTime()==null?"" :af.getArrivedTime().trim());
				jo.put("outTime",af.getOutTime()==null?"" :af.getOutTime().trim());
				jo.put("workTimes", str);
				jo.put("chiDaoTimes", str2);
				jo.put("zaoTuiTimes", str3);
				jo.put("beiZhu", af.getBeiZhu()==null?"":af.getBeiZhu());
	
				ja.add(jo);
			}
			jos.put("afList", ja);
			jos.put("pageAllCount", afList==null?0:afList.size()); //只是显示多少条结果   不跟后台交互
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {// 如果没有数据，则返回空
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
	
	
	public void xl(){
		String tjmsg="";
		loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		tjmsg = "#EXSTATIC," + loginUser1.getId() + ",REPORT,616000,卸料报表,0,"
				+ loginUser1.getServerId() + "#";
		// 统计函数
		UdpClientUtil.sendMsg(tjmsg);
		HttpServletResponse response = ServletActionContext.getResponse();
		List<XlForm> afList = dvhcSer.getXl(carids,btime,etime);
		DecimalFormat dcf=new DecimalFormat("##0.00");
		XlForm af=null;
		if (afList != null && afList.size() > 0) {
			JSONObject jos = new JSONObject();
			JSONArray ja = new JSONArray();
			for (int i = 0; i < afList.size(); i++) {
				 af = afList.get(i);
				JSONObject jo = new JSONObject();
				jo.put("vhcCode", af.getVhcCode().trim());
				jo.put("driver",af.getDriverName()==null?"" :af.getDriverName().trim());
				jo.put("beginTime", af.getBeginTime()==null?"" :af.getBeginTime().trim());
				jo.put("endTime",af.getEndTime()==null?"" :af.getEndTime().trim());
				jo.put("times", af.getTimes()==null?"":af.getTimes().toString().trim());
				jo.put("type", af.getCstate()==null?"":(af.getCstate().toString().replace(" ", "")));
				jo.put("psoinfo", af.getPsoinfo()==null?"":af.getPsoinfo().replace(" ", ""));
			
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
		} else {// 如果没有数据，则返回空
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
	 * 电池分析
	 */
	public void battery(){
		HttpServletResponse response = ServletActionContext.getResponse();
		DecimalFormat dcf=new DecimalFormat("##0.00");
		try {
			if(dataType==1) {
				List<Battery> batList = dvhcSer.getBattery(carids,btime,etime);
				if (batList==null || batList.size() == 0) {
					JSONObject jos = new JSONObject();
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
					return ;
				}
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				
				for (int i = 0; i < batList.size(); i++) {
					Battery bat= batList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vname", bat.getVname());
					jo1.put("creaTime",bat.getCreatetime().substring(0, 19));
					jo1.put("higTemp", bat.getHigTemp());
					jo1.put("lowTemp", bat.getLowTemp());
					jo1.put("higTempBox", bat.getHigTempBox());
					jo1.put("lowTempBox",bat.getLowTempBox());
					jo1.put("totCapacity",dcf.format(bat.getTotCapacity()));
					jo1.put("chaTotCapacity", dcf.format(bat.getChaTotCapacity()));
					ja.add(jo1);
				}
				jos.put("batList",ja);
				jos.put("pageAllCount",batList.size()); //只是显示多少条结果   不跟后台交互
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}else{
				List<Battery> batList = dvhcSer.getExcleBattery(carids,btime,etime);
				DecimalFormat dcf2=new DecimalFormat("##0.00");
				float cha=0;
				Integer first=0,second=0;
				Battery bat = null;
				if (batList==null || batList.size() == 0) {
					JSONObject jos = new JSONObject();
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
					return ;
				}
				JSONObject jos = new JSONObject();
				JSONArray ja = new JSONArray();
				
				for (int i = 0; i < batList.size(); i++) {
					bat= batList.get(i);
					JSONObject jo1 = new JSONObject();
					jo1.put("vid", bat.getVid());
					jo1.put("vname",bat.getVname());
					jo1.put("creaTime",bat.getCreatetime().substring(0, 19));
					jo1.put("chaTotCapacity", dcf.format(bat.getChaTotCapacity()));
					ja.add(jo1);
				}								
				jos.put("batList",ja);
				jos.put("pageAllCount",batList.size()); //只是显示多少条结果   不跟后台交互
				response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				response.getWriter().println(jos.toString());
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 怠速报表
	 */
	public void daisu(){
		loginUser loginUser1 = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		String tjmsg = "#EXSTATIC," + loginUser1.getId() + ",REPORT,604950,怠速报表,0,"
		+ loginUser1.getServerId() + "#";
		HttpServletResponse response = ServletActionContext.getResponse();
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
		int inT = 0; 
		try{
			inT = Integer.parseInt(inTimes);
		}catch(Exception e){
			
		}
		if(dataType==0) {
			List<NewStopOrStart> afList = new ArrayList<NewStopOrStart>();
			afList = dvhcSer.getDaisuCount(carids,btime,etime,inT,maxTimes);
			NewStopOrStart newS = null;
			if (afList != null && afList.size() > 0) {
				for (int i = 0; i < afList.size(); i++) {
					newS = afList.get(i);
					JSONObject jo = new JSONObject();
					jo.put("vid",newS.getVid());
					jo.put("vhCode",newS.getVhcCode());
					jo.put("groupName", newS.getGroupName().trim());
					jo.put("driverName",newS.getDriverName().trim());
					jo.put("dsTimeStr", StaticHelper.getHMS(newS.getStopTime()));
					jo.put("dsTime", newS.getStopTime());
					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList.size()); //只是显示多少条结果   不跟后台交互
			}else{
				jos.put("afList", "");
				jos.put("pageAllCount",0);
			}
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jos.toString());
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}else if (dataType ==1 ) {
			List<IdLingForm> afList = new ArrayList<IdLingForm>();
			afList = dvhcSer.getDaisuData(carids,btime,etime,inTimes,maxTimes);
			IdLingForm af=null;
			if(afList!=null && afList.size()>0){
				String str0="";
				for (int i = 0; i < afList.size(); i++) {
					 af = afList.get(i);
					 if(af.getTimes()>=60){//时间大于等于一个小时写法
						if(af.getTimes()%60==0){
							str0=(af.getTimes()/60)+"小时";
						}else{
							str0=(af.getTimes()/60)+"小时"+af.getTimes()%60+"分";
						}
					}else{
						str0=af.getTimes()+"分";
					}
					JSONObject jo = new JSONObject();
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("beg_time",af.getBegin_time()==null?"" :af.getBegin_time());
					jo.put("end_time", af.getEnd_time()==null?"" :af.getEnd_time());
					jo.put("times",str0);
					jo.put("cstate", af.getCstate().replace(" ", ""));
					jo.put("posinfo", af.getPosinfo()==null?"":af.getPosinfo().replace(" ", ""));
					ja.add(jo);
				}
				jos.put("afList", ja);
				jos.put("pageAllCount", afList.size());//只是显示多少条结果   不跟后台交互
			}else{
				jos.put("afList", "");
				jos.put("pageAllCount",0);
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
	
	
	
	
}
