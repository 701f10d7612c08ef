package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.Boil;
import cn.lantaria.exstatic.bean.EngineOil;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.TrafficForm2;
import cn.lantaria.exstatic.bean.hyBean;
import cn.lantaria.exstatic.bean.overdue;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

public class downloadExcelAction extends ActionSupport
{
	@Resource
    private vehicleService vhcSer;
    @Resource
	private DetailedVehicleService dvhcSer;
    @Resource
	private DetailedVehicle_1Service dvhcSer1;

public List engFuel(String mparam,String beginTime,String endTime,String ids){		//发动机
	

	List<List> eList = new ArrayList<List>();
	int _time = 0;	int _time2 = 0;
	Calendar cal = Calendar.getInstance();
	String eTimeStr = endTime;
	SimpleDateFormat YMD = new SimpleDateFormat("yyyyMMdd");
	
	if (mparam.equals("0")) {
		_time = _time2 = 1440;
		if (YMD.format(new Date()).equals(eTimeStr.replaceAll("-", "")))
		{
			_time = (cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE));
		}
	}else{
		String str[] = endTime.split("-");
		cal.set(Calendar.YEAR, Integer.valueOf(str[0]));
		cal.set(Calendar.MONTH, Integer.valueOf(str[1]));
		beginTime = beginTime+"-01 00:00:00";
		endTime = endTime+"-"+cal.get(Calendar.DAY_OF_MONTH) +" 23:59:59";
		_time = _time2 = (cal.get(Calendar.DAY_OF_MONTH)-1)*24*60 + cal.get(Calendar.HOUR_OF_DAY)*60 + cal.get(Calendar.MINUTE);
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
					sname += gc.getDate().substring(0, 6);
					ename += gc.getDate();
					// 得到基表
					List listObj = dvhcSer1.disOrOilL(ids, sname, ename, mparam);
					gc.setZhuOilDv((gc.getTraffOilDv() == null || gc.getTraffOilDv() < 0) ? Float.parseFloat(listObj.get(0).toString())
									: (Float.parseFloat(listObj.get(0).toString()) >= gc.getTraffOilDv()) ? Float.parseFloat(listObj.get(0).toString()) - gc.getTraffOilDv() : 0);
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

					if (YMD.format(new Date())
							.equals(gc.getDate())) {
						str.add(StaticHelper.getHMS(_time -  (gc.getTraffTime() == null ? 0: gc.getTraffTime())  ));		//主驾时间
						gc.setZhuTime(_time - (gc.getTraffTime() == null ? 0: gc.getTraffTime()));
					} else {
						str.add((StaticHelper.getHMS(_time2  - (gc.getTraffTime() == null ? 0: gc.getTraffTime())  )));		//主驾时间
						gc.setZhuTime(_time2 - (gc.getTraffTime() == null ? 0: gc.getTraffTime()));
					}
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
			long day = ((e-b)/(24*60*60*1000))+1;
			float o = 0;
			float d = 0;
			for (int j = 0; j < day; j++) {
				String sname = "gserver_";
				sname += beginTime.replace("-", "").substring(0, 6);
				String ename = "gps_";
				int a = j + 1;
				ename += beginTime.replace("-", "").substring(0, 6);
				ename += a < 10 ? "0" + a : a;
				List listObj = dvhcSer1.disOrOilL(ids, sname, ename, mparam);//基表
				o += Float.parseFloat(listObj.get(0).toString());
				d += Float.parseFloat(listObj.get(1).toString());
			}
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
			e.printStackTrace();
		}
	}
	return eList;
}

//疲劳驾驶下载
public List downFatigue(String ids, String beginTime, String endTime) {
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
			str.add((gc.getType().indexOf("货车")<0 && gc.getType().indexOf("客运")<0 && gc.getType().indexOf("危险")<0 && gc.getType().indexOf("客车")<0 && gc.getType().indexOf("重型载货")<0 ) ? "-" : (gc.getType()==null ? "" :gc.getType().trim()));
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
	ids=ids.substring(1, ids.length()-1);
	List<TrafficForm2>  traffList;
	List<List> eList = new ArrayList<List>();
	traffList = dvhcSer.trafficData("("+ids+")", beginTime, endTime);
	
	int vid=0; int total_times=0; float total_dis=0; String total_name="";
	for(int i = 0; i < traffList.size(); i++){
		TrafficForm2	gc=traffList.get(i);
		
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
		
		total_dis+=Math.round(gc.getDistance()*10)/10.0F;
		total_times+=gc.getTimeTaken();
		
		eList.add(str);	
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
