package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.oilDvb;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import com.opensymphony.xwork2.ActionSupport;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class DetailedVehicleAction extends ActionSupport {

	private Integer pageAllCount;  //总数量
	private Integer pageIndex;		  //当前页
	private String btime;			   //开始时间
	private String etime;			   //结束时间
	private int count;				  //总数
	private String mysort;  		   //排序
	private Integer pageSize; //页面大小
	private String vname = "normal";
	private String carids;
	private List<GvhcOnlineForm> allGvhOnline=new ArrayList<GvhcOnlineForm>();
	private List<DailyReportNew> tfListShow = new ArrayList<DailyReportNew>();
	@Resource
	private DetailedVehicleService dvhcSer;
	@Resource
	private DetailedVehicle_1Service dvhcSer1;
	
    public void groupVhcOnline(StringBuffer sb, StringBuffer sbGv, HashMap<String, Integer> hash,
      List<GroupVehicle> gVhc) {
    	
	    btime = btime.replace("-", "");
	    MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
	    List<GvhcOnline> voList = new ArrayList<GvhcOnline>();
	    HashMap<String,Integer> hash1=new HashMap<String,Integer>();
	    String[] gids =carids.substring(1,carids.length()-1).split(",");
	    int j=0;
	    String str = (String)ServletActionContext.getRequest().getSession().getAttribute("vhcList");
       	JSONObject  jsonPre = JSONObject.fromObject(str);
       	JSONArray jsonArrPre = jsonPre.getJSONArray("children");
       	String ids="";
       	// count the vehicles of each selected group from the session's vehicle tree
       	if(jsonArrPre!=null&&jsonArrPre.size()>0){
       		for(int w=0;w<gids.length;w++){
       			if(gids[w].length()>=5){
       				j=0;
       				for (int i = 0; i < jsonArrPre.size(); i++) {
       					JSONObject jsonob = jsonArrPre.getJSONObject(i);
       					if(jsonob.getString("id").equals(gids[w])){
       						JSONArray jsonArr = jsonob.getJSONArray("children");
       						for(int h =0; h<jsonArr.size();h++){
       							if(ids==""){
       								ids = jsonArr.getJSONObject(h).get("id").toString();
       							}else{
       								ids= ids+","+jsonArr.getJSONObject(h).get("id").toString();
       							}
       							j++;
       						}
       					}
       				}
       				hash1.put(gids[w].toString(),j);
       			}
       		}
       	}
       	ids="("+ids+")";
	    voList = dvhcSer.getGroupVhcOnline(sb.toString(), btime, etime);
	    GvhcOnlineForm gvf = null;
	    GvhcOnline vo = null;
	    List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
	    DecimalFormat dcf = new DecimalFormat("##0.00");
	    for (String key : hash1.keySet()) {
	      gvf = new GvhcOnlineForm();
	      gvf.setG_day(etime);
	      gvf.setGroupID(Integer.valueOf(key));
	      gvf.setAllCount(hash1.get(key));
	      if (!voList.isEmpty()) {
	        for (int i = 0; i < voList.size(); i++) {
	          vo = voList.get(i);
	          if (key.trim().equals(vo.getGroupID().toString().trim())) {
	            gvf.setOnlineCount(vo.getOnlineCount());
	          }
	        }
	      }
	      for (GroupVehicle gv : gVhc) {
	        if (String.valueOf(gv.getGid()).equals(String.valueOf(gvf.getGroupID()))) {
	          gvf.setGroupName(gv.getGname());
	        }
	      }
	      if (gvf.getOnlineCount() == null) {
	        gvf.setOnlineCount(0);
	      }
	      try {
	        Float OnlineCount = gvf.getOnlineCount() * 100.0f;
	        Float AllCount = gvf.getAllCount() * 100.0f;
	        Float onlinerate = (OnlineCount / AllCount) * 100;
	        Float ionlinerate = new Float(dcf.format(onlinerate));
	
	        gvf.setOnlinerate(ionlinerate);
	      } catch (Exception e) {
	        e.printStackTrace();
	      }
	      if (gvf != null) {
	        count++;
	        gvfList.add(gvf);
	      }
	    }
	    pageAllCount = gvfList.size();
	    if (!"normal".equals(mysort)) {
	      String objName = mysort.substring(0, mysort.length() - 1);
	      int sort = Integer.valueOf(mysort.substring(mysort.length() - 1));
	      Boolean isTrue = false;
	      if (sort == 0) {
	        isTrue = true;
	      } else if (sort == 1) {
	        isTrue = false;
	      }
	      msList.sortByMethod(gvfList, objName, isTrue);
	    }
	    if (1 == pageIndex) {
	      if (gvfList.size() <= pageSize) {
	        for (GvhcOnlineForm gvf1 : gvfList) {
	          if (gvf1 != null) {
	            count++;
	            allGvhOnline.add(gvf1);
	          }
	        }
	      } else {
	        for (int i = 0; i < pageSize; i++) {
	          gvf = gvfList.get(i);
	          if (gvf != null) {
	            count++;
	            allGvhOnline.add(gvf);
	          }
	        }
	      }
	    } else {
	      if (gvfList.size() <= pageSize) {
	        int beginCount = (pageIndex - 1) * pageSize;
	        int endCount = gvfList.size();
	        for (int i = beginCount; i < endCount; i++) {
	          gvf = gvfList.get(i);
	          if (gvf != null) {
	            count++;
	            allGvhOnline.add(gvf);
	          }
	        }
	      } else {
	        int beginCount = (pageIndex - 1) * pageSize;
	        int endCount = beginCount + pageSize;
	        if (endCount > gvfList.size()) {
	          endCount = gvfList.size();
	        }
	        for (int i = beginCount; i < endCount; i++) {
	          gvf = gvfList.get(i);
	          if (gvf != null) {
	            count++;
	            allGvhOnline.add(gvf);
	          }
	        }
	      }
	    }
    }

    public void VhcOnlineMonth(StringBuffer sb, StringBuffer sbGv, HashMap<String, Integer> hash,
      List<GroupVehicle> gVhc) {
    MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
    List<VhcOnlineMonth> voList = new ArrayList<VhcOnlineMonth>();
    voList = dvhcSer.getvhcOnlineMonth(carids, btime);
    pageAllCount = voList.size();
    GvhcOnlineForm gvf = null;
    VhcOnlineMonth vom = null;
    List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
    for (int i = 0; i < voList.size(); i++) {
      vom = voList.get(i);
      Calendar cal = Calendar.getInstance();
      cal.clear();
      int month = Integer.valueOf(etime);
      int year = Integer.valueOf(btime.substring(0, 4));
      cal.set(Calendar.YEAR, year);
      cal.set(Calendar.MONTH, month - 1);
      int MaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
      DecimalFormat dcf = new DecimalFormat("##0.00");
      gvf = new GvhcOnlineForm();
      gvf.setAllCount(MaxDay);
      int onlinecount = vom.getOnlineCount();
      if (onlinecount > MaxDay) {
        onlinecount = MaxDay;
      }
      gvf.setId(vom.getId());
      gvf.setOnlineCount(onlinecount);
      gvf.setGroupName(vom.getGname());
      gvf.setGroupID(vom.getGroupID());
      gvf.setG_day(btime);
      Float OnlineCount = gvf.getOnlineCount() * 100.0f;
      Float AllCount = gvf.getAllCount() * 100.0f;
      Float onlinerate = (OnlineCount / AllCount) * 100;
      Float ionlinerate = new Float(dcf.format(onlinerate));
      gvf.setOnlinerate(ionlinerate);
      gvf.setVname(vom.getVname());
      if (gvf != null) {
        count++;
        gvfList.add(gvf);
      }
    }
    if (!"normal".equals(mysort)) {
      String objName = mysort.substring(0, mysort.length() - 1);
      int sort = Integer.valueOf(mysort.substring(mysort.length() - 1));
      Boolean isTrue = false;
      if (sort == 0) {
        isTrue = true;
      } else if (sort == 1) {
        isTrue = false;
      }
      msList.sortByMethod(gvfList, objName, isTrue);
    }
    if (1 == pageIndex) {
      if (gvfList.size() <= pageSize) {
        for (GvhcOnlineForm gvf1 : gvfList) {
          if (gvf1 != null) {
            count++;
            allGvhOnline.add(gvf1);
          }
        }
      } else {
        for (int i = 0; i < pageSize; i++) {
          gvf = gvfList.get(i);
          if (gvf != null) {
            count++;
            allGvhOnline.add(gvf);
          }
        }
      }
    } else {
      if (gvfList.size() <= pageSize) {
        int beginCount = (pageIndex - 1) * pageSize;
        int endCount = gvfList.size();
        for (int i = beginCount; i < endCount; i++) {
          gvf = gvfList.get(i);
          if (gvf != null) {
            count++;
            allGvhOnline.add(gvf);
          }
        }
      } else {
        int beginCount = (pageIndex - 1) * pageSize;
        int endCount = beginCount + pageSize;
        if (endCount > gvfList.size()) {
          endCount = gvfList.size();
        }
        for (int i = beginCount; i < endCount; i++) {
          gvf = gvfList.get(i);
          if (gvf != null) {
            count++;
            allGvhOnline.add(gvf);
          }
        }
      }
    }
    }
    // ----------------------------------------------------------------------------- 设备日报明细
    public void dr(String ids,StringBuffer sbGv,List<GroupVehicle> gVhc){
    	String[] str = ids.substring(1,carids.length()-1).split(",");
    	String idsStr = "";
    	for(int i = 0;i < str.length;i++){
    		if(idsStr.indexOf(str[i])==-1&&str[i].length()>5){
	    		if(idsStr.equals("")){
	    			idsStr = idsStr + str[i];
	    		}else{
	    			idsStr = idsStr + "," + str[i];
	    		}
    		}
    	}
    	carids = "("+idsStr+")";
      DecimalFormat df = new DecimalFormat("##0.00");
      MySortList<DailyReportNew> msList = new MySortList<DailyReportNew>();
      List<DailyReportNew> tfListbegin = new ArrayList<DailyReportNew>();
      List<DailyReportNew> tfListend = new ArrayList<DailyReportNew>();
      List<DailyReportNew> tfListAll = new ArrayList<DailyReportNew>();
      String[] sids = null;
      int j=0;
		String[] sid = idsStr.split(",");
		int k=0,y=0;
		for(int i=0;i < sid.length ;i++){
			if(Integer.valueOf(sid[i])>500){
				y++;
			}
		}
		sids = new String[y];
		for(int i=0;i < sid.length ;i++){
			if(Integer.valueOf(sid[i])>500){
				sids[k] = sid[i];
				k++;
			}
		}
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      List<oilDvb> odList=new ArrayList<oilDvb>();
      List<oilDvb> odList1=new ArrayList<oilDvb>();
      tfListAll = dvhcSer.getDailyReportCar(carids);
      try {
      if(sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
      	String dataBaseName = "gserver_";
      	String tableName = "gps_";
      	String btableName = "";
      	try{
	      	Date dt = sdf.parse(etime);
	      	btableName = sdf.format(dt).toString();
	      	btableName = btableName.replaceAll("-", "");
      	} catch (ParseException e){
	      	e.printStackTrace();
      	}
      	dataBaseName = dataBaseName + btableName.substring(0, 6);
      	tableName = tableName + btableName;
      	tfListend = dvhcSer.getDailyReport(dataBaseName, tableName, carids, btime, etime);
      	odList=dvhcSer1.getoilall(carids, btime, etime, 0);
        odList1 = dvhcSer1.getoilall(carids, btime, etime, 1);
      	tfListShow = getDrDis(sids, tfListend,odList,tfListAll,odList1);
      	msList.sortByMethod(tfListShow, "getTotaldistance", true);
      }else{
      	String dataBaseName = "gserver_";
      	String tableName = "gps_";
      	String btableName = "";
      	try{
      		Date dt = sdf.parse(btime);
      		btableName = sdf.format(dt).toString();
	      	btableName = btableName.replaceAll("-", "");
      	} catch (ParseException e){
      		e.printStackTrace();
      	}
      	dataBaseName = dataBaseName + btableName.substring(0, 6);
      	tableName = tableName + btableName;
      	Date dt = sdf.parse(btime);
      	String endtime = (sdf.format(dt).toString() + " 23:59:59");
      	tfListbegin = dvhcSer.getDailyReport(dataBaseName, tableName, carids, btime, endtime);
      	odList=dvhcSer1.getoilall(carids, btime, endtime, 0);
        odList1 = dvhcSer1.getoilall(carids, btime, endtime, 1);
      	tfListbegin = getDrDis(sids, tfListbegin,odList,tfListAll,odList1);
      	dataBaseName = "gserver_";
      	tableName = "gps_";
      	btableName = "";
      	try
      	{
      		dt = sdf.parse(etime);
      		btableName = sdf.format(dt).toString();
      		btableName = btableName.replaceAll("-", "");
      	} catch (ParseException e){
      		e.printStackTrace();
      	}
      	dataBaseName = dataBaseName + btableName.substring(0, 6);
      	tableName = tableName + btableName;
      	dt = sdf.parse(etime);
      	String begintime = (sdf.format(dt).toString() + " 00:00:00");
      	tfListend = dvhcSer.getDailyReport(dataBaseName, tableName, carids, begintime, etime);
      	odList=dvhcSer1.getoilall(carids, begintime, etime,0);
        odList1 = dvhcSer1.getoilall(carids, begintime, etime, 1);
      	tfListend = getDrDis(sids, tfListend,odList,tfListAll,odList1);
      	if(sdf.format(sdf.parse(getDate(0, btime))).toString().equals(sdf.format(sdf.parse(etime)).toString()))
      	{
      		for(DailyReportNew dr:tfListend){
      			for(DailyReportNew dr1:tfListbegin){
      				if(dr.getVname().equals(dr1.getVname())){
      					dr.setTotaldistance(Float.valueOf(df.format(dr.getTotaldistance()+dr1.getTotaldistance())));
      					dr.setOil(Float.valueOf(df.format(dr.getOil()+dr1.getOil())));
      				}
      			}
      		}
      		tfListShow = tfListend;
      		msList.sortByMethod(tfListShow, "getTotaldistance", true);
      	}else{
      		// the days between the first and the last day come from the day reports
      		String bt = getDate(0, btime);
      		String et = getDate(1, etime);
      		List<DayReport> drs = new ArrayList<DayReport>();
      		drs = dvhcSer1.getDayReport(carids, bt, et);
      		for(DailyReportNew dr:tfListend){
      			for(DailyReportNew dr1:tfListbegin){
      				if(dr.getVname().equals(dr1.getVname())){
      					dr.setTotaldistance(dr.getTotaldistance()+dr1.getTotaldistance());
      					dr.setOil(dr.getOil()+dr1.getOil());
      				}
      			}
      			for(DayReport dr2:drs){
      				if(dr.getVname().equals(dr2.getVname())){
      					dr.setTotaldistance(Float.valueOf(df.format(dr.getTotaldistance()+dr2.getDistancecot())));
      					dr.setOil(Float.valueOf(df.format(dr.getOil()+dr2.getCotgas())));
      				}
      			}
      		}
      		tfListShow = tfListend;
      		msList.sortByMethod(tfListShow, "getTotaldistance", true);
      	}
      }
	   int f=0;
	   Float dis=0f;
	   Float oil=0f;
	   String vname="";
	   for(DailyReportNew dr:tfListShow){
		   if(f==0){
			   vname=dr.getVname();
			   dis=dr.getTotaldistance();
			   oil=dr.getOil();
			   f++;
		   }else{
			   if(!(dr.getVname().equals(vname))){
				   vname=dr.getVname();
				   f++;
			   }
			   dis+=dr.getTotaldistance();
			   oil+=dr.getOil();
		   }
	   }
	   String msg="车辆总数(辆): "+f+" 总里程(公里): "+df.format(dis)+" 总油耗(升): "+df.format(oil);
	   if(tfListShow!=null&&tfListShow.size()>0){
	       tfListShow.get(0).setCname(msg);
	   }
    }catch (Exception e) {
		e.printStackTrace();
	}
    } 
}
