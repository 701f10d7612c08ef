package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.bean.TrafficForm;
import cn.lantaria.exstatic.bean.vnameFloat;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import com.opensymphony.xwork2.ActionSupport;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Resource;

public class DetailedVehicleAction extends ActionSupport {

	private String btime;//查询开始时间
	private String etime;//查询结束时间

	private List<TrafficForm> tfList = new ArrayList<TrafficForm>();//底层车辆行驶公里于终点视图


	@Resource
	private DetailedVehicleService dvhcSer;//注入service

	private int count;

	private String carids;//车辆id集合


	@SuppressWarnings("null")
	public  void trafficAllDisEnd(String ids,StringBuffer sbGv,List<GroupVehicle> gVhc){
		ids = sbGv.toString();
		if(ids !=null && ids.length() > 1){
			ids +=")";
		}
		HashMap<String, Float> tfListbegin = new HashMap<String, Float>();
		HashMap<String, Float> tfListmax = new HashMap<String, Float>();
		List<Traffic> TrafficList = new ArrayList<Traffic>();
		HashMap<String, Float> tfListend = new HashMap<String, Float>();
		String[] sids = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			if( sdf.format(sdf.parse(etime)).equals(sdf.format(sdf.parse(btime)))){
				String dataBaseName = "gserver_";//数据库名字
				String tableName = "gps_";//表名字
				String btableName ="";
				Date dt = sdf.parse(etime);
				btableName=sdf.format(dt).toString().replaceAll("-", "");
				dataBaseName = dataBaseName+btableName.substring(0, 6);
				tableName = tableName+btableName;
				tfListend = dvhcSer.getTrafficDisEnd(dataBaseName,tableName, carids, btime, etime);
				TrafficList = dvhcSer.getTraffic(carids, btime, etime); // 获取区域内车辆行驶公里数（总公里数）
				tfListbegin = dvhcSer.getTrafficDisBegin(dataBaseName,tableName, carids, btime, etime);
				for (String S : tfListbegin.keySet()){//起点
					TrafficForm tf = new TrafficForm();
					tf.setVid(Integer.valueOf(S));
					for (GroupVehicle gv : gVhc) {//赋初值
						if (tf.getVid() == gv.getVid()) {
							tf.setVname(gv.getVhcCode().trim());
						}
					}
					if (tfListend.get(S) != null && tfListbegin.get(S) != null) {
						DecimalFormat df = new DecimalFormat("##0.00");
						Float bDistance = Float.valueOf(df.format(tfListbegin.get(S) == null ? 0: tfListbegin.get(S)));
						Float eDistance = Float.valueOf(df.format(tfListend.get(S) == null ? 0: tfListend.get(S)));
						if (eDistance >= 0 && bDistance >= 0) {
							tf.setDistance(Float.valueOf(df.format
									(eDistance-bDistance)) > 0 ? Float.valueOf(df.format(eDistance-bDistance)) : 0);
							// 如果终点公里数大于起点公里数
							if(eDistance - bDistance > 0){
								tf.setDistance(Float.valueOf(df.format(eDistance-bDistance)));
							}else if(eDistance - bDistance < 0){
								tfListmax = dvhcSer.getTrafficDisMax(dataBaseName,tableName, Integer.valueOf(S), btime, etime);
								tf.setDistance((tfListmax.get(S)-bDistance)+eDistance);
							}else{
								tf.setDistance(0f);
							}
						} else {
							tf.setDistance(0f);
						}
						
						if (tf != null && tf.getDistance() > 0) {
							List<String> vnames = new ArrayList<String>();
							for (Traffic traffic : TrafficList) {
								String vname = "";
								for (GroupVehicle gv : gVhc) {
									if (traffic.getVid() == gv.getVid()) {
										vnames.add(gv.getVhcCode());
									}
								}
							}
							HashSet h = new HashSet(vnames);
							vnames.clear();
							vnames.addAll(h);
							for (String s : vnames) {
								if (s.trim().equals(tf.getVname())) {
									tfList.add(tf);
								}
							}
						}
					}		
				}			
			}else{
				if( sdf.format(sdf.parse(getDate(0, btime))).equals(sdf.format(sdf.parse(etime)))){
					String dataBaseName = "gserver_";//数据库名字
					String tableName = "gps_";//表名字
					String btableName ="";
					Date dt = sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
					dataBaseName = dataBaseName+btableName.substring(0, 6);
					tableName = tableName+btableName;
					String begintime=sdf.format(sdf.parse(etime))+" 00:00:00";
					tfListend = dvhcSer.getTrafficDisEnd(dataBaseName,tableName, carids, begintime, etime);
					TrafficList = dvhcSer.getTraffic(carids, btime, etime); // 获取区域内车辆行驶公里数（总公里数）
					dataBaseName = "gserver_";//数据库名字
					tableName = "gps_";//表名字
					btableName ="";
					dt = sdf.parse(btime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
					dataBaseName = dataBaseName+btableName.substring(0, 6);
					tableName = tableName+btableName;
					String endtime = sdf.format(sdf.parse(btime))+" 23:59:59";
					tfListbegin = dvhcSer.getTrafficDisBegin(dataBaseName,tableName, carids, btime, endtime);			
					for (String S : tfListbegin.keySet()){
						TrafficForm tf = new TrafficForm();
						tf.setVid(Integer.valueOf(S));
						for (GroupVehicle gv : gVhc) {//赋初值
							if (tf.getVid() == gv.getVid()) {
								tf.setVname(gv.getVhcCode().trim());
							}
						}
						DecimalFormat df = new DecimalFormat("##0.00");
						Float bDistance = Float.valueOf(df.format(tfListbegin.get(S) == null ? 0: tfListbegin.get(S)));
						Float eDistance = Float.valueOf(df.format(tfListend.get(S) == null ? 0: tfListend.get(S)));
						if(tfListend.get(S) == null){//底层终点视图为跨天数据需要查找上一天的数据
							HashMap<String, Float> tfListend1 = dvhcSer.getTrafficDisEndById(dataBaseName,tableName, Integer.valueOf(S), btime,endtime);
							eDistance = Float.valueOf(df.format(tfListend1.get(S) == null ? 0: tfListend1.get(S)));
						}
						if (eDistance >= 0 && bDistance>= 0) {
							tf.setDistance(Float.valueOf(df.format
									(eDistance-bDistance)) > 0 ? Float.valueOf(df.format(eDistance-bDistance)) : 0);
							// 如果底层终点视图公里数大于底层起点视图公里数
							if(eDistance - bDistance > 0){
								tf.setDistance(Float.valueOf(df.format(eDistance-bDistance)));
								// 如果底层终点视图公里数小于底层起点视图公里数
							}else if(eDistance - bDistance < 0){
								tfListmax = dvhcSer.getTrafficDisMax(dataBaseName,tableName, Integer.valueOf(S), btime, etime);
								tf.setDistance((tfListmax.get(S)-bDistance)+eDistance);
								// 如果底层终点视图公里数等于底层起点视图公里数
							}else{
								tf.setDistance(0f);
							}
						} else {
							tf.setDistance(0f);
						}
						if (tf != null&& tf.getDistance() > 0) {
							List<String> vnames = new ArrayList<String>();
							for (Traffic traffic : TrafficList) {
								String vname = "";
								for (GroupVehicle gv : gVhc) {
									if (traffic.getVid() == gv.getVid()) {
										vnames.add(gv.getVhcCode());
									}
								}
							}
							HashSet h = new HashSet(vnames);
							vnames.clear();
							vnames.addAll(h);
							for (String s : vnames) {
								if (s.trim().equals(tf.getVname())) {
									tfList.add(tf);
								}
							}
						}
					}
				}else{
					String dataBaseName = "gserver_";//数据库名字
					String tableName = "gps_";//表名字
					String btableName ="";
					Date dt = sdf.parse(btime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
					dataBaseName = dataBaseName+btableName.substring(0, 6);
					tableName = tableName+btableName;
					String endtime =sdf.format(sdf.parse(btime))+" 23:59:59";
					tfListend = dvhcSer.getTrafficDisEnd(dataBaseName,tableName, carids, btime, endtime);
					String[] sid=carids.substring(1, carids.length()-1).split(",");
					int y=0,o=0;
					for(int i=0;i<sid.length;i++){
						if(Integer.valueOf(sid[i])>500){
						y++	;
						}
					}
					sids=new String[y];
					for(int i=0;i<sid.length;i++){
						if(Integer.valueOf(sid[i])>500){
						sids[o]=sid[i];
						o++;	
						}
					}
					TrafficList = dvhcSer.getTraffic(carids, btime, etime); // 获取区域内车辆行驶公里数（总公里数）
					tfListbegin = dvhcSer.getTrafficDisBegin(dataBaseName,tableName, carids, btime, endtime);			
					List<TrafficForm> tfList1 = new ArrayList<TrafficForm>();
					for (String S : tfListbegin.keySet()){
						TrafficForm tf = new TrafficForm();
						tf.setVid(Integer.valueOf(S));
						for (GroupVehicle gv : gVhc) {//赋初值
							if (tf.getVid() == gv.getVid()) {
								tf.setVname(gv.getVhcCode().trim());
							}
						}
						if (tfListend.get(S) != null && tfListbegin.get(S) != null) {
							DecimalFormat df = new DecimalFormat("##0.00");
							Float bDistance = Float.valueOf(df.format(tfListbegin.get(S) == null ? 0: tfListbegin.get(S)));
							Float eDistance = Float.valueOf(df.format(tfListend.get(S) == null ? 0: tfListend.get(S)));
							if (eDistance >= 0 && bDistance >= 0) {
								tf.setDistance(Float.valueOf(df.format
										(eDistance-bDistance)) > 0 ? Float.valueOf(df.format(eDistance-bDistance)) : 0);
							} else {
								tf.setDistance(0f);
							}
							if (tf != null&& tf.getDistance() >= 0) {
								List<String> vnames = new ArrayList<String>();
								for (Traffic traffic : TrafficList) {
									String vname = "";
									for (GroupVehicle gv : gVhc) {
										if (traffic.getVid() == gv.getVid()) {
											vnames.add(gv.getVhcCode());
										}
									}
								}
								HashSet h = new HashSet(vnames);
								vnames.clear();
								vnames.addAll(h);
								for (String s : vnames) {
									if (s.trim().equals(tf.getVname())) {
										tfList1.add(tf);
									}
								}
							}
						}
					}
					// 验证跨天的数据
					dataBaseName = "gserver_";//数据库名字
					tableName = "gps_";//表名字
					btableName ="";
					dt = sdf.parse(etime);
					btableName=sdf.format(dt).toString().replaceAll("-", "");
					dataBaseName = dataBaseName+btableName.substring(0, 6);
					tableName = tableName+btableName;
					String begintime=sdf.format(sdf.parse(etime))+" 00:00:00";
					tfListend = null;
					tfListend = dvhcSer.getTrafficDisEnd(dataBaseName,tableName, carids, begintime, etime);
					tfListbegin = dvhcSer.getTrafficDisBegin(dataBaseName,tableName, carids, begintime, etime);			
					List<TrafficForm> tfList2 = new ArrayList<TrafficForm>();
					for (String S : tfListbegin.keySet()){
						TrafficForm tf = new TrafficForm();
						tf.setVid(Integer.valueOf(S));
						for (GroupVehicle gv : gVhc) {//赋初值
							if (tf.getVid() == gv.getVid()) {
								tf.setVname(gv.getVhcCode().trim());
							}
						}
						if (tfListend.get(S) != null && tfListbegin.get(S) != null) {
							DecimalFormat df = new DecimalFormat("##0.00");
							Float bDistance = Float.valueOf(df.format(tfListbegin.get(S) == null ? 0: tfListbegin.get(S)));
							Float eDistance = Float.valueOf(df.format(tfListend.get(S) == null ? 0: tfListend.get(S)));
							if (eDistance >= 0 && bDistance >= 0) {
								tf.setDistance(Float.valueOf(df.format
										(eDistance-bDistance)) > 0 ? Float.valueOf(df.format(eDistance-bDistance)) : 0);
							} else {
								tf.setDistance(0f);
							}		
							if (tf != null && tf.getDistance() >= 0) {
								List<String> vnames = new ArrayList<String>();
								for (Traffic traffic : TrafficList) {
									String vname = "";
									for (GroupVehicle gv : gVhc) {
										if (traffic.getVid() == gv.getVid()) {
											vnames.add(gv.getVhcCode());
										}
									}
								}
								HashSet h = new HashSet(vnames);
								vnames.clear();
								vnames.addAll(h);
								for (String s : vnames) {
									if (s.trim().equals(tf.getVname())) {
										tfList2.add(tf);
									}
								}
							}
						}
					}
					List<vnameFloat> vfList=new ArrayList<vnameFloat>();
					String bt= sdf.format(sdf.parse(getDate(0, btime)))+" 00:00:00";
					String et= sdf.format(sdf.parse(getDate(1, etime)))+" 23:59:59";
					vfList=dvhcSer.getdrDis(carids, bt, et);
					for(String string:sids){
						Float dis=0f;
						int k=0;
						TrafficForm tf1=new TrafficForm();
						for(TrafficForm tf2:tfList2){
							if(string.equals(tf2.getVid().toString())){
								dis+=tf2.getDistance();
								tf1=tf2;
								 k++;
								break;
							}					
						}

						for(TrafficForm tf3:tfList1){
							if(string.equals(tf3.getVid().toString())){
								dis+=tf3.getDistance();
								tf1=tf3;
								k++;
								break;
							}					
						}
						for(vnameFloat vf:vfList){
							if(string.equals(vf.getVid().toString())){
								dis+=vf.getObj();
								tf1.setVid(vf.getVid());
								tf1.setVname(vf.getVname().trim());
								break;
							}					
						}
						if(tf1!=null){
							if(k>0&&dis>0){
								DecimalFormat df = new DecimalFormat("##0.00");
								Float dis2= Float.valueOf(df.format(dis));
								tf1.setDistance(dis2);
								tfList.add(tf1);
							}
						}
					}		
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 定义遍历对象
		Traffic tf = null;
		TrafficForm tff = null;
		List<TrafficForm> tffList = new ArrayList<TrafficForm>();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// 设置数字保留两位小数
		DecimalFormat dcf = new DecimalFormat("##0.00");
		for (int i = 0; i < TrafficList.size(); i++) {
			// 初始化变量
			tf = TrafficList.get(i);
			tff = new TrafficForm();
			// 封装底层车辆信息到页面车辆信息中
			tff.setVid(tf.getVid());
			tff.setDname(tf.getDname());
			try {
				tff.setBtime(df.format(df.parse(tf.getBtime())));
				tff.setEtime(df.format(df.parse(tf.getEtime())));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			tff.setDistance(Float.valueOf(dcf.format(tf.getDistance())));
			tff.setMaveo(tf.getMaveo());
			tff.setBaddr(tf.getBaddr().replace(" ", ""));
			tff.setEaddr(tf.getEaddr().replace(" ", ""));
			// 获得时间差
			Date d1 = null;
			Date d2 = null;
			try {
				d1 = df.parse(tf.getBtime());
				d2 = df.parse(tf.getEtime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			long diff = d2.getTime() - d1.getTime();
			// 获得两个时间差（分钟）
			long days = diff / (60 * 1000);

			tff.setTimeTaken((float) days);
			// 封装车辆信息到页面车辆表中
			for (GroupVehicle gv : gVhc) {// 循环查找公司下所有车辆
				if (tf.getVid() == gv.getVid()) {
					tff.setVname(gv.getVhcCode());
					tff.setGname(gv.getGname());
				}
			}
			// 判断车辆是否为空
			if (tff != null) {
				count++;
				tffList.add(tff);
			}
		}
		// 总车辆数
		int k = 0;// 控制车辆辆数
		Float dis = 0.0f;// 里程数累计
		int times = 0;// 时长累计
		String vname = "";
		Float veo = 0.0f;
		for (TrafficForm t : tffList) {
			if (k == 0) {
				vname = t.getVname();
				veo = t.getMaveo();
				k++;
			} else if (k > 0) {
				if (t.getMaveo() > veo) {
					veo = t.getMaveo();
				}
		 if (!vname.equals(t.getVname())) {
			 k++;
			 vname = t.getVname();
		 }

			}

			dis += t.getDistance();
			times += t.getTimeTaken();

		}


		String msg = "车辆总数(辆): " + k + "  " + "总里程(公里):" + dcf.format(dis) + "  "
				+ "总时长(分):" + (int) times + "  " + "最大速度(公里/时):" + dcf.format(veo);

		if (tfList != null && tfList.size() > 0) {
			tfList.get(0).setMsg(msg);
		}
	}
}
