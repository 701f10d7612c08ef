package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.MonReport;
import cn.lantaria.exstatic.bean.PositionForm;
import cn.lantaria.exstatic.bean.dayOil;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.oil_Daily;
import cn.lantaria.exstatic.bean.vnameFloat;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;

import com.opensymphony.xwork2.ActionSupport;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

public class downloadExcelAction extends ActionSupport{
	private String btimenew;
	@Resource
	private DetailedVehicle_1Service dvhcSer1;
	
	public List<MonReport> getmr(String tids, String btime, String etime,
			String mysort){
		MySortList<MonReport> msList = new MySortList<MonReport>();
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
		StringBuffer sb = new StringBuffer();
		StringBuffer sbf = new StringBuffer();
		List<MonReport> arr_mr = new ArrayList<MonReport>();
		List<MonReport> drList = new ArrayList<MonReport>();
		List<MonReport> drListn = new ArrayList<MonReport>();
		drList = dvhcSer1.loadMonReport(tids, btime, etime);
		if (!"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort
					.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(drList, objName, isTrue);
		}
		for(MonReport dr : drList){
			if(dr.getCotgas()<=0&&dr.getDistancecot()>0){
				Float boil = dr.getBgYouHao();
				if(boil<=0){
					boil = 10f;
				}
				dr.setCotgas(dr.getDistancecot()/100*boil);
			}else if(dr.getCotgas()==0&&dr.getDistancecot()==0){
				dr.setBgYouHao(0f);
			}else{
				Float f = dr.getCotgas()/dr.getDistancecot()*100;
				dr.setBgYouHao(f);
			}
		}
		return drList;
	}
	
	public List<PositionForm> getpf(String tids, String btime, String etime,
			String mysort,Integer vcid,Integer grid,int times,String names,String flag){
		boolean flagboo = Boolean.parseBoolean(flag);
		//通过组，其他就是vcid
		tids = tids.substring(0, tids.length()-1);
		tids = tids+")";
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		MySortList<PositionForm> msList = new MySortList<PositionForm>();
		if (tids != null) {
			if (tids.length() > 13) {
				String str[] = tids.split(",");
				for (int i = 0; i < str.length; i++) {
					if (str[i].length() >= 7) {
						if (str[i].indexOf("(") != -1) {
							vcid = Integer.parseInt(str[i].substring(1, 8));
							break;
						} else {
							vcid = Integer.parseInt(str[i]);
							break;
						}
					}
				}
			} else {
				vcid = Integer.parseInt(tids.substring(1, 8));
			}
		}
		//获取时间
		List<PositionForm> odList = new ArrayList<PositionForm>();
		List<PositionForm> odListf = new ArrayList<PositionForm>();
		GroupVehicle gv = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		ArrayList<Integer> vids = new ArrayList<Integer>();
		for(int i=0;i<gVhc.size();i++){
			gv = gVhc.get(i);
			if(grid==gv.getGid()){
				vids.add(gv.getVid());
			}
		}
		try {
			if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				for(int i=0;;i++){
					if(i==0){
						btimenew = btime;
					}
					if(sdf.parse(btimenew).getTime()>= sdf.parse(etime).getTime()){
						break;
					}
					String dataBaseName = "gserver_";
		    		String tableName = "gps_";
		    		String btableName = "";
		    		if(i==0){
		    			//获取表名
		            	try {
		        			Date dt = sdf.parse(btime);
		        			btableName = sdf.format(dt).toString().replaceAll("-", "");
		        		} catch (ParseException e) {
		        			e.printStackTrace();
		        		}
		        		dataBaseName += btableName.substring(0, 6);
		        		tableName += btableName;
		        		//获取结束时间
		            	Date dt = sdf.parse(btime);
		            	String endtime = sdf.format(dt).toString()+" 23:59:59";
		            	odListf = dvhcSer1.getPositionByVid1(tids, btime, etime, dataBaseName, tableName, times, names, flagboo);
		            	odList.addAll(odListf);
		    		}else{
		    			if(sdf.parse(btimenew).toString().equals(sdf.parse(etime).toString())){
		    				//获取表名
			            	try {
			        			Date dt = sdf.parse(etime);
			        			btableName = sdf.format(dt).toString().replaceAll("-", "");
			        		} catch (ParseException e) {
			        			e.printStackTrace();
			        		}
			        		dataBaseName += btableName.substring(0, 6);
			        		tableName += btableName;
			        		//获取开始时间
			            	Date dt = sdf.parse(etime);
			            	String begintime = sdf.format(dt).toString()+" 00:00:00";
			            	odListf = dvhcSer1.getPositionByVid1(tids, btime, etime, dataBaseName, tableName, times, names, flagboo);
			            	odList.addAll(odListf);
			            	break;
		    			}
		    			btableName = getDate(2,btimenew).substring(0, 10).replaceAll("-", "");
		    			dataBaseName += btableName.substring(0, 6);
		        		tableName += btableName;
		        		odListf = dvhcSer1.getPositionByVid1(tids, btime, etime, dataBaseName, tableName, times, names, flagboo);
		            	odList.addAll(odListf);
		    		}
				}
			}else{
				String dataBaseName = "gserver_";
				String tableName = "gps_";
				String btableName = "";
				//获取表名
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName += btableName.substring(0, 6);
				tableName += btableName;
				odList = dvhcSer1.getPositionByVid1(tids, btime, etime, dataBaseName, tableName, times, names, flagboo);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort
					.length() - 1));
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
	
	public List<PositionForm> vhcsPosinfoDate(String tids, String btime, String etime,
			String mysort,Integer vcid,Integer grid,int times,String names){
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		MySortList<PositionForm> msList = new MySortList<PositionForm>();
		//获取时间
		List<PositionForm> odList = new ArrayList<PositionForm>();
		List<PositionForm> odListf = new ArrayList<PositionForm>();
		GroupVehicle gv = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		ArrayList<Integer> vids = new ArrayList<Integer>();
		for(int i=0;i<gVhc.size();i++){
			gv = gVhc.get(i);
			if(grid==gv.getGid()){
				vids.add(gv.getVid());
			}
		}
		try {
			if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				for(int i=0;;i++){
					if(i==0){
						btimenew = btime;
					}
					if(sdf.parse(btimenew).getTime()>= sdf.parse(etime).getTime()){
						break;
					}
					String dataBaseName = "gserver_";
		    		String tableName = "gps_";
		    		String btableName = "";
		    		if(i==0){
		    			//获取表名
		            	try {
		        			Date dt = sdf.parse(btime);
		        			btableName = sdf.format(dt).toString().replaceAll("-", "");
		        		} catch (ParseException e) {
		        			e.printStackTrace();
		        		}
		        		dataBaseName += btableName.substring(0, 6);
		        		tableName += btableName;
		        		//获取结束时间
		            	Date dt = sdf.parse(btime);
		            	String endtime = sdf.format(dt).toString()+" 23:59:59";
		            	odListf = dvhcSer1.VhcsPositiondate(tids, btime, etime, dataBaseName, tableName, times, names);
		            	odList.addAll(odListf);
		    		}else{
		    			if(sdf.parse(btimenew).toString().equals(sdf.parse(etime).toString())){
		    				//获取表名
			            	try {
			        			Date dt = sdf.parse(etime);
			        			btableName = sdf.format(dt).toString().replaceAll("-", "");
			        		} catch (ParseException e) {
			        			e.printStackTrace();
			        		}
			        		dataBaseName += btableName.substring(0, 6);
			        		tableName += btableName;
			        		//获取开始时间
			            	Date dt = sdf.parse(etime);
			            	String begintime = sdf.format(dt).toString()+" 00:00:00";
			            	odListf = dvhcSer1.VhcsPositiondate(tids, btime, etime, dataBaseName, tableName, times, names);
			            	odList.addAll(odListf);
			            	break;
		    			}
		    			btableName = getDate(2,btimenew).substring(0, 10).replaceAll("-", "");
		    			dataBaseName += btableName.substring(0, 6);
		        		tableName += btableName;
		        		odListf = dvhcSer1.VhcsPositiondate(tids, btime, etime, dataBaseName, tableName, times, names);
		            	odList.addAll(odListf);
		    		}
				}
			}else{
				String dataBaseName = "gserver_";
				String tableName = "gps_";
				String btableName = "";
				//获取表名
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName += btableName.substring(0, 6);
				tableName += btableName;
				odList = dvhcSer1.VhcsPositiondate(tids, btime, etime, dataBaseName, tableName, times, names);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort
					.length() - 1));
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
	
	public List<dayOil> getdo(String tids, String btime, String etime,
			String mysort,int vcid,int grid){
		MySortList<dayOil> msList = new MySortList<dayOil>();
		List<dayOil> dayOilList = new ArrayList<dayOil>();
		dayOilList = dvhcSer1.getDayOil(tids, btime, etime);
		List<vnameFloat> vfList = dvhcSer1.getdiyveo(tids);
		if (!"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort
					.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}
			msList.sortByMethod(dayOilList, objName, isTrue);
		}
		if(dayOilList!=null&&dayOilList.size()>0){
			for(dayOil  dayOil1:dayOilList){
				if(dayOil1.getOil()!=null){
					if(dayOil1.getOil()<=0&&dayOil1.getDistance()>=0){
						if(vfList!=null&&vfList.size()>0){
							dayOil1.setOil(dayOil1.getDistance()/100*vfList.get(0).getObj());
						}else{
							dayOil1.setOil(0f);
						}
					}
				}else{
					dayOil1.setOil(0f);
				}
			}
		}
		return dayOilList;
	}
	
	public List<DayReport> getdre(String tids, String btime, String etime,
			String mysort){
		MySortList<DayReport> msList = new MySortList<DayReport>();
		List<DayReport> drList = new ArrayList<DayReport>();
		List<vnameFloat> vfList = new ArrayList<vnameFloat>();
		drList = dvhcSer1.getDayReport(tids, btime, etime);
		vfList = dvhcSer1.getdiyveo(tids);
			if (!"normal".equals(mysort)) {
				String objName = mysort
						.substring(0, mysort.length() - 1);
				int aa = Integer.valueOf(mysort.substring(mysort
						.length() - 1));
				Boolean isTrue = false;
				if (aa == 0) {
					isTrue = true;
				} else if (aa == 1) {
					isTrue = false;
				}
				msList.sortByMethod(drList, objName, isTrue);
			}
			for(DayReport dr : drList){
				if(dr.getCotgas()<=0){
					for(int i=0;i<vfList.size();i++){
						if(dr.getVname().trim().equals(vfList.get(i).getVname().trim())){
							Float boil = vfList.get(i).getObj();
							if(boil<=0){
								boil = 10f;
							}
							dr.setCotgas(dr.getDistancecot()/100*boil);
						}
					}
				}
			}
		return drList;
	}
	
	public List<oil_Daily> getod(String tids, String btime, String etime,
			String mysort,Integer grid,String ids){
		MySortList<oil_Daily> msList = new MySortList<oil_Daily>();
		List<oil_Daily> odList = new ArrayList<oil_Daily>();
		List<oil_Daily> odListf = new ArrayList<oil_Daily>();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		GroupVehicle gv = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		int dayBteen = StaticHelper.getDay(btime, etime)==0?1:StaticHelper.getDay(btime, etime)+1;
		if(dayBteen>10){
    		dayBteen = 10;
    	}
		//获取时间
		try {
			if(!sdf.parse(btime).toString().equals(sdf.parse(etime).toString())){
				for(int i=0;;i++){
					if(i==0){
						btimenew = btime;
					}
					if(sdf.parse(btimenew).getTime()>= sdf.parse(etime).getTime()){
						break;
					}
					String dataBaseName = "gserver_";
		    		String tableName = "gps_";
		    		String btableName = "";
		    		odList = new ArrayList<oil_Daily>();
		    		if(i==0){
		    			//获取表名
		    			try {
							Date dt = sdf.parse(btime);
			    			btableName = sdf.format(dt).toString().replaceAll("-", "");
						} catch (ParseException e) {
							e.printStackTrace();
						}
		    			dataBaseName += btableName.substring(0, 6);
		    			tableName += btableName;
		    			//获取结束时间
		        		Date dt = sdf.parse(btime);
		    			String endtime = sdf.format(dt).toString()+" 23:59:59";
		    			odList = dvhcSer1.getoil_DailyByVid(ids, btime, endtime, dataBaseName, tableName, dayBteen);
		    			odListf.addAll(odList);
		    		}else{
		    			if(sdf.parse(btimenew).toString().equals(sdf.parse(etime).toString())){
		    				//获取表名
			    			try {
								Date dt = sdf.parse(etime);
				    			btableName = sdf.format(dt).toString().replaceAll("-", "");
							} catch (ParseException e) {
								e.printStackTrace();
							}
		    				dataBaseName += btableName.substring(0, 6);
		    				tableName += btableName;
		    				//获取开始时间
		    				Date dt = sdf.parse(etime);
			    			String begintime = sdf.format(dt).toString()+" 00:00:00";
			    			odList = dvhcSer1.getoil_DailyByVid(ids, begintime, etime, dataBaseName, tableName, dayBteen);
			    			odListf.addAll(odList);
			    			break;
		    			}
		    			btableName = getDate(2,btimenew).substring(0, 10).replaceAll("-", "");
		    			dataBaseName += btableName.substring(0, 6);
		    			tableName += btableName;
						odList = dvhcSer1.getoil_DailyByVidAllDay(ids, dataBaseName, tableName, dayBteen);
						odListf.addAll(odList);
		    		}
				}
			}else{
				String dataBaseName = "gserver_";
				String tableName = "gps_";
				String btableName = "";
				//获取表名
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
				dataBaseName += btableName.substring(0, 6);
				tableName += btableName;
				odListf = dvhcSer1.getoil_DailyByVid(ids, btime, etime, dataBaseName, tableName, dayBteen);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(odListf!=null&&odListf.size()>0){
			float btotaldistance = odListf.get(0).getTotaldistance();
			oil_Daily od = null;
			for(int i=0;i<odListf.size();i++){
				od = odListf.get(i);
				if(i==0){
					od.setTotaldistance(0f);
				}else{
					od.setTotaldistance(od.getTotaldistance()-btotaldistance);
				}
			}
			if (!"normal".equals(mysort)) {
				String objName = mysort
						.substring(0, mysort.length() - 1);
				int aa = Integer.valueOf(mysort.substring(mysort
						.length() - 1));
				Boolean isTrue = false;
				if (aa == 0) {
					isTrue = true;
				} else if (aa == 1) {
					isTrue = false;
				}
				msList.sortByMethod(odListf, objName, isTrue);
			}
			return odListf;
		}else{
			return odListf;
		}
	}

}
