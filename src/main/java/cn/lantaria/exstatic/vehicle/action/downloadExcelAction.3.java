package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.gpsBean;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.oilDv;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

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

import org.apache.struts2.ServletActionContext;

public class downloadExcelAction extends ActionSupport {

    private String etimenew;//获得结束日期参数 天

	private String btimenew;
	@Resource
	private vehicleService vhcSer;
	@Resource
	private DetailedVehicleService dvhcSer;
	@Resource
	private DetailedVehicle_1Service dvhcSer1;
	/**
	 * 给定时间段查询GPS对象
	 * @param carids  多辆车辆id
	 * @param btime  开始时间
	 * @param etime  结束时间
	 */
    public List<gpsBean> tempexout(String carids, String btime,
                                            String etime,String temph,String templ, int otype,String duration) {
        int  vhcid =0;
        List<gpsBean>  odList = new ArrayList<gpsBean>();
        List<gpsBean>  odListf = new ArrayList<gpsBean>();
        SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd");
        DetailedVehicle_1Action d_1 = new DetailedVehicle_1Action();
        try{
        if (carids!=null){
        	 //取第一个长度不小于7的车辆id,去掉括号
        	 String[]  str =  carids.split(",");
        	 if (str.length > 1){
            	 for (int i=0;i<str.length;i++){
            		 if ((str[i]).length()>=7){
                         if (str[i].indexOf("(") != -1){
                        	 vhcid =Integer.parseInt((str[i]).substring(1,8));
                        	 break;
                         }else if (str[i].indexOf(")") != -1){
                        	 vhcid =Integer.parseInt((str[i]).substring(0,7));
                        	 break;
                         }else{
                        	 vhcid =Integer.parseInt((str[i]));
                        	 break;
                         }
                         
            		 }			 
            	 }
			}else{
				vhcid = Integer.parseInt(carids.replace("(", "").replace(")", ""));				
			}
        }
        
        }catch(Exception e){
        	e.printStackTrace();
        }
        
		int  tph,tpl;//获得高低温度参数
		try{
			tph = Integer.parseInt(temph);
			tpl = Integer.parseInt(templ);
		}catch(Exception e){
			tph = -50;
			tpl = 100;		
		}
        try{
        	if (sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
        		String  dataBaseName="gserver_";
        		String  tableName="gps_";
        		String  btableName = "";
        		try {
        			Date dt = sdf.parse(etime);
        			btableName = sdf.format(dt).toString().replaceAll("-","");
        		} catch (ParseException e) {
        			e.printStackTrace();
        		}
        		dataBaseName += btableName.substring(0,6);
        		tableName+= btableName;
				odListf=dvhcSer1.getTempByVid(vhcid,btime,etime,dataBaseName,tableName,tph,tpl,otype,duration);
			}else{
				
				
				int  i = 0;//是否第一天
				if (i==0)
					etimenew = btime;
				//逐日查询对应的按天分表
				while (sdf.parse(etimenew).getTime() <= (sdf.parse(etime)).getTime()){
					odList = new ArrayList<gpsBean>();
					String  dataBaseName="gserver_";
					String  tableName="gps_";
					String  btableName = "";
			    	if (i==0){
						try {
			    			java.util.Date dt = sdf.parse(btime);
			    			btableName =sdf.format(dt).toString().replaceAll("-", "");
			    		} catch (ParseException e) {
			    			e.printStackTrace();
			    		}
						dataBaseName += btableName.substring(0,6);
						tableName+= btableName;
						java.util.Date dt = sdf.parse(btime);
						String endtime = sdf.format(dt).toString()+" 23:59:59";						
						odList=dvhcSer1.getTempByVid(vhcid,btime,endtime,dataBaseName,tableName,tph,tpl,otype,duration);
						odListf.addAll(odList);
						etimenew = getDateTemp(1,btime);
			    	}else{
			    		
						if (sdf.format(sdf.parse(etimenew)).toString().equals(sdf.format(sdf.parse(etime)).toString())){
							try {
				    			java.util.Date dt = sdf.parse(etime);
				    			btableName =sdf.format(dt).toString().replaceAll("-", "");
				    		} catch (ParseException e) {
				    			e.printStackTrace();
				    		}
							dataBaseName += btableName.substring(0,6);
							tableName+= btableName;
							java.util.Date dt = sdf.parse(etime);
							String begintime = sdf.format(dt).toString()+" 00:00:00";								
							odList=dvhcSer1.getTempByVid(vhcid,begintime,etime,dataBaseName,tableName,tph,tpl,otype,duration);
							odListf.addAll(odList);
							return odListf;																						
						}
						
						btableName = etimenew.substring(0,10).replaceAll("-", "");
						dataBaseName += btableName.substring(0,6);
						tableName+= btableName;

						odList = dvhcSer1.getTempByVidAllDay(vhcid,dataBaseName,tableName,tph,tpl);
						odListf.addAll(odList);
						etimenew = getDateTemp(1,btime);							    		
			    	}	
			    	i++;
				}			
        	}
			
        }catch(Exception e){
        	e.printStackTrace();
        }
		return odListf;
	}
    

	
	//etimenew 推后一天,设为当天 23:59:59
	public String  getDateTemp(int tag,String btime){	
	    Calendar eCalendar = Calendar.getInstance();
        Date date = new Date(); 
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  

		if (etimenew == null && "" ==  etimenew )
			etimenew = btime;
			try {
				date = simpleDateFormat.parse(etimenew);  
			} catch (ParseException e) {
				e.printStackTrace();
			}  
            eCalendar.setTime(date);  
            eCalendar.add(Calendar.DATE, 1);
            eCalendar.set(Calendar.HOUR_OF_DAY,23);  
            eCalendar.set(Calendar.MINUTE,59);  
            eCalendar.set(Calendar.SECOND,59);  
            etimenew = simpleDateFormat.format(eCalendar.getTime()).toString();          
        return etimenew;		
	}
	
	//tag 1: 前一天 23:59:59   其他: 后一天 00:00:00
	public String  getDate(int tag,String indate){	
	    Calendar eCalendar = Calendar.getInstance();
        Date date = new Date(); 
		String  retdate;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
		if (tag==1){
			try {
				date = simpleDateFormat.parse(indate);
			} catch (ParseException e) {
				e.printStackTrace();
			}  
            eCalendar.setTime(date);  
            eCalendar.add(Calendar.DATE, -1);
            eCalendar.set(Calendar.HOUR_OF_DAY,23);  
            eCalendar.set(Calendar.MINUTE,59);  
            eCalendar.set(Calendar.SECOND,59); 
            retdate = simpleDateFormat.format(eCalendar.getTime()).toString();          
			return retdate;	

		}else{
			try {
				date = simpleDateFormat.parse(indate);
			} catch (ParseException e) {
				e.printStackTrace();
			}  
            eCalendar.setTime(date);  
            eCalendar.add(Calendar.DATE, 1);
            eCalendar.set(Calendar.HOUR_OF_DAY,0);  
            eCalendar.set(Calendar.MINUTE,0);  
            eCalendar.set(Calendar.SECOND,00); 
            btimenew = simpleDateFormat.format(eCalendar.getTime()).toString();	
	        return btimenew;
		}
	}
	
	

	
	
	//飞发报警
    public List<DetailAlarm> getfeifa(String tids,String btime, String etime,String mysort) {
        MySortList<DetailAlarm> msList = new MySortList<DetailAlarm>();
		List<DetailAlarm> daList=dvhcSer1.getdfeifa(tids,btime,etime);
        if (!"normal".equals(mysort)) {
            String objName = mysort.substring(0, mysort.length() - 1);
            int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
            Boolean isTrue = false;
            if (aa == 0) {
                isTrue = true;
            } else if (aa == 1) {
                isTrue = false;
            }
            msList.sortByMethod(daList, objName, isTrue);
        }				   
		return daList;
    }

    public List<GvhcOnlineForm> getgvom(String tids,String btime, String etime,String mysort){
        MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
	 	String  myfmt = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(myfmt);
	    List<VhcOnlineMonth> voList= new ArrayList<VhcOnlineMonth>();
		List<Integer[]> eg=new ArrayList<Integer[]>();
		HashMap<Integer , Integer[]> gids= new HashMap<Integer, Integer[]>();
		voList = dvhcSer.getvhcOnlineMonth(tids,btime);
        GvhcOnlineForm gvf = null;
        GvhcOnline vo = null;
        VhcOnlineMonth vom = null;        
        List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
        for (int i=0;i<voList.size();i++){
        	vom = new VhcOnlineMonth();
        	vom = voList.get(i);
	        Calendar cal = Calendar.getInstance();
	        cal.clear();
			int month = Integer.valueOf(btime.substring(5,7));
			int year = Integer.valueOf(btime.substring(0,4));
			cal.set(Calendar.YEAR,year);
			cal.set(Calendar.MONTH,month-1);
			int MaxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			DecimalFormat dcf = new DecimalFormat("##0.00");
				gvf = new GvhcOnlineForm();
				gvf.setAllCount(MaxDay);
				int onlinecount = vom.getOnlineCount();
				if(onlinecount>MaxDay){
					onlinecount = MaxDay;
				}
				gvf.setOnlineCount(onlinecount);
				gvf.setGroupName(vom.getGname());
				gvf.setGroupID(vom.getGroupID());
				gvf.setG_day(btime);
				Float OnlineCount = gvf.getOnlineCount()*100f;
				Float AllCount = gvf.getAllCount()*1.0f*100;
				Float onlinerate = (OnlineCount/AllCount)*100;
				Float ionlinerate = new Float(dcf.format(onlinerate));
				gvf.setOnlinerate(ionlinerate);
                gvf.setVname(vom.getVname());
				if(gvf!=null){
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
		return gvfList;
    }

    public List<GvhcOnlineForm> getgvo(String tids,String btime, String etime,String mysort,Integer grid,Integer vcid){
		btime = btime.replace("-","");
        MySortList<GvhcOnlineForm> msList = new MySortList<GvhcOnlineForm>();
	    loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		//所有车辆
		List<GroupVehicle> gVhc=new ArrayList<GroupVehicle>();
		HashMap<String,Integer> hash =new HashMap<String,Integer>();
		if (u!=null && u.getId()!=0){
			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);
			for(int m=0;m<gList.size();m++){
				Group  group = (Group)gList.get(m);
			}
			

			for(int i=0;i<gList.size();i++){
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
			
			
	         ArrayList<String> list = new ArrayList<String>();
	  		for(int i=0;i<gVhc.size();i++){
				list.add(String.valueOf(gVhc.get(i).getGid()));
	  		}
	        //统计每个分组的车辆数
	        for (int i=0;i<list.size();i++) {
	            try {  
	                    if(!hash.isEmpty() && hash.containsKey(list.get(i))){  
	                    	hash.put(list.get(i).toString(), hash.get(list.get(i))+1);  
	                    }else  
	                    	hash.put(list.get(i).toString(),1);
	               } catch (Exception e) {  
	            }  
	    	}
		}
        HashMap<String,Integer> hash1 =new HashMap<String,Integer>();	
        List<GvhcOnline> voList= new ArrayList<GvhcOnline>();
		if(grid==0){
		    String  tid = getids();
		    voList = dvhcSer.getGroupVhcOnline(tid,btime,etime);
		}else if(grid>0){
			String tid = getids1(grid,vcid);
			voList = dvhcSer.getGroupVhcOnlineByGid(tid,btime,etime);
			for(String key : hash.keySet()){
				if(key.equals(grid.toString())){
					hash1.put(key, hash.get(key));
				}
			}
		}
        GvhcOnlineForm gvf = null;
        GvhcOnline vo = null;
        List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
    	for (String key:hash1.keySet()){
			gvf = new GvhcOnlineForm();
			gvf.setG_day(etime);
			gvf.setGroupID(Integer.valueOf(key));
			gvf.setAllCount(hash.get(key));
			
			if(!voList.isEmpty()){
			    for(int i=0;i<voList.size();i++){
			    	vo=voList.get(i);
			    	if(key.equals(vo.getGroupID().toString())){
			    		gvf.setOnlineCount(vo.getOnlineCount());
			    	}						 
			    }
			}
		    for(GroupVehicle gv1:gVhc){
				if(String.valueOf(gv1.getGid()).equals(String.valueOf(gvf.getGroupID()))){
					gvf.setGroupName(gv1.getGname());
				}
				
			}						
			if(gvf.getOnlineCount()==null){
				gvf.setOnlineCount(0);
			}
			Float OnlineCount = gvf.getOnlineCount()*100f;
			Float AllCount = gvf.getAllCount()*1.0f*100;
			Float onlinerate = (OnlineCount/AllCount)*100;
			Float ionlinerate = new Float(onlinerate);
			gvf.setOnlinerate(ionlinerate);
			System.out.println(onlinerate+"=-=-=-=b");
			if(gvf!=null){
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
		return gvfList;
    }
	
    public List<oilDv> getao(String tids,String btime, String etime,String mysort,int otype){
        MySortList<oilDv> msList = new MySortList<oilDv>();
	    List<oilDv> odList= new ArrayList<oilDv>();
	    odList = dvhcSer1.getoil(tids,btime,etime,otype);
        if (!"normal".equals(mysort)) {
            String objName = mysort.substring(0, mysort.length() - 1);
            int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
            Boolean isTrue = false;
            if (aa == 0) {
                isTrue = true;
            } else if (aa == 1) {
                isTrue = false;
            }
            msList.sortByMethod(odList, objName, isTrue);
        }
	    return odList;
    }

    public List<AccReport> getar(String tids, String btime, String etime,String mysort,String kc){
        MySortList<AccReport> msList = new MySortList<AccReport>();
        List<AccReport> osaList = dvhcSer.loadAccDate(tids,btime,etime,kc);
        if (!"normal".equals(mysort)) {
            String objName = mysort.substring(0, mysort.length() - 1);
            int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
            Boolean isTrue = false;
            if (aa == 0) {
                isTrue = true;
            } else if (aa == 1) {
                isTrue = false;
            }
            msList.sortByMethod(osaList, objName, isTrue);
        }
        return osaList;
    }



   


}
