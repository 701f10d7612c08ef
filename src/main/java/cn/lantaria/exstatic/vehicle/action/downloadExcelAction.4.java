package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DetailAlarmForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.bean.TrafficForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.oilDvb;
import cn.lantaria.exstatic.bean.overspeed;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.struts2.ServletActionContext;

public class downloadExcelAction extends ActionSupport{
	@Resource
	private vehicleService vhcSer;
	@Resource
	private DetailedVehicleService dvhcSer;
	@Resource
	private DetailedVehicle_1Service dvhcSer1;
	
	public List<TrafficForm> gettr(String tids,String btime,String etime,String mysort){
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
			long diff = d2.getTime() - d1.getTime();//差值为毫秒
			long days = diff / (1000 * 60) ;//换算成分钟
			tff.setTimeTaken((float) days);

			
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
		MySortList<DailyReportNew> msList = new MySortList<DailyReportNew>();
		List<DailyReportNew> tfListbegin = new ArrayList<DailyReportNew>();
		List<DailyReportNew> tfListend = new ArrayList<DailyReportNew>();
		List<DailyReportNew> tfListAll = new ArrayList<DailyReportNew>();
		List<DailyReportNew> tfListShow = new ArrayList<DailyReportNew>();
		
		String[] sids = null;
		int j=0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		List<oilDvb> odList = new ArrayList<oilDvb>();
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
				odList = dvhcSer1.getoilall(tids, btime, etime,0);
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
				

				odList = dvhcSer1.getoilall(tids, btime, etime,0);
				tfListend = getDrDis(sids, tfListend, odList,tfListAll);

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
					String bt = getDate(0, btime);
					String et = getDate(1, etime);
					List<DayReport> drs = new ArrayList<DayReport>();
					drs = dvhcSer1.getDayReport(tids, bt, et);
					for(DailyReportNew dr : tfListend){
						for(DailyReportNew dr1 : tfListbegin){
							if(dr.getVname().equals(dr1.getVname())){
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
			if(odList!=null && odList.size()>0){
				for(oilDvb oilDvb : odList){
					if(vid.equals(oilDvb.getVid().toString()))
						addoil = oilDvb.getOildv();
					else
						continue ;
					break B;
				}
				
			}}
			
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
			if(begindis>0 && enddis>0){
				dis = enddis - begindis;
				//车辆里程清零
				if(dis<-50){
					dis = maxdis - begindis + enddis;
				}

			}
			lastDr.setOil(Float.valueOf(df.format(beginoil+addoil-endoil)).floatValue() > 0 ? Float.valueOf(df.format(beginoil+addoil-endoil)).floatValue() :0);
			lastDr.setTotaldistance(Float.valueOf(df.format(dis)));
			
			allDr.add(lastDr);
			
			
		} 		
		return allDr;
	}
	
	
	public List<OverSpeedAlarm> getosa(String tids,String btime,String etime,String mysort,String cstate,String minQ){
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
	
}
