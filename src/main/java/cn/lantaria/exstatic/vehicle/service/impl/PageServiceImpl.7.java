package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class PageServiceImpl implements PageService {
	@Resource
	private ToolDao toolDao; // 工具Dao
	
	@Override
	public String qualifiedData(String vhcids, String btime, String etime) {
		// 将逗号分隔的id转换为数组
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		System.out.println(btime+"=-=-=" + etime);
		List<Object[]> list = null;
		Object[] obj = null;

		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		btime = btime.replaceAll("-", "").substring(0,9);
		etime = etime.replaceAll("-", "").substring(0,9);
		try {

			String sql = "SELECT da.*,v.车牌号码 as vname,c.颜色 as ys FROM data_rate da LEFT JOIN Vehicle v ON da.vhcid = v.id LEFT JOIN Color c ON v.colorid = c.id "
							+ "WHERE vhcid in (:param0) AND static_date>=:param1 AND static_date<=:param2";
			
			list = toolDao.findObjectSQLIn(sql, new Object[] { iint, Long.valueOf(btime.trim()), Long.valueOf(etime.trim()) });
			float sumAllRate=0f;
			if (list != null && list.size() > 0) {
			
				for(int i=0;i<list.size();i++){
					JSONObject js = new JSONObject();
					obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("static_date", obj[2]);
					js.put("time_rate", obj[4] + "%");
					js.put("lng_rate", obj[5] + "%");
					js.put("lat_rate", obj[6] + "%");
					js.put("height_rate", obj[7] + "%");
					js.put("veo_rate", obj[8]+ "%");
					js.put("all_rate", obj[9] + "%");
					sumAllRate+=Float.parseFloat(obj[9].toString());
					js.put("vname", obj[10]);
					js.put("color", obj[11]);
					ja.add(js);
				}
				jsob.put("sum", String.format("%.4f", sumAllRate/list.size())+"%");
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			} else {
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return  jsob.toString();
	}

	/************************************************************************************
	 * 方法名: getdirect  方向角度信息     
	 * 功能描述: 方向角度信息
	 *  参数   int degree       方向
	 * @return String    返回朝哪个方向
	 *
	 /*************************************************************************************/
	public   String  getdirect(int degree){
		int direct=degree;
		if((direct >= 0 && direct <= 5)||(direct >= 355 && direct <= 360)){
			return "正北";
		}
		else if(direct > 5&&direct< 85 ){
			return "东北";
		}
		else if(direct>= 85  && direct <= 95 ){
			return "正东";
		}
		else if(direct > 95&&direct< 175 ){
			return "东南";
		}
		else if(direct>= 175  && direct <= 185  ){
			return "正南";
		}
		else if(direct > 185&&direct <265){
			return "西南";
		}
		else if(direct>= 265  && direct <= 275 ){
			return "正西";
		}
		else if(direct > 275&&direct <355){
			return "西北";
		}
		else {
			return "";
		}
	}
	@Override
	public String noQualifiedData(String vhcids, String btime, String etime) {
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		Object[] obj = null;

		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		String gpstime = new StringBuilder(String.valueOf(btime)).append(" 23:59:59").toString();
		try {
			if (btime == null || !btime.matches("\\w+")) {
				throw new IllegalArgumentException("btime");
			}
		
			String sql = new StringBuilder(
					"select id,vehicleid,gpstime,lng,lat,veo,direct,alt from gserver_")
					.append(gpstime.substring(0, 6)).append(".dbo.gps_").append(btime).append(" ") .append("WHERE vehicleid in (:param0")
					.append(") AND (gpstime<:param1").append(" OR lng>135.05 OR lng<73.33 OR lat>53.33 OR lat<3.51 OR veo>160 OR veo<0 OR alt>6500 OR alt<-200)").toString();
			list = toolDao.findObjectSQLIn(sql, new Object[] { iint, btime });
			if (list != null&&list.size() > 0) {
				for(int i=0;i<list.size();i++){
					JSONObject js = new JSONObject();
					obj = list.get(i);
					js.put("id", obj[0]);
					js.put("vhcid", obj[1]);
					js.put("gtime", obj[2].toString().substring(0,19));
					js.put("lng", obj[3]);
					js.put("lat", obj[4]);
					js.put("veo", obj[5]);
					js.put("direct", getdirect(Integer.parseInt(obj[6].toString())));
					js.put("height", obj[7]);
					ja.add(js);
				}
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);
			} else {				
				jsob.put("count", list.size());
				jsob.put("listData", ja);
				jsob.put("flag", true);			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return jsob.toString();
	}
	
	@Override
	public String updateHomeParkData(String vhcids, String type) {
		String sql = new StringBuilder(
				"UPDATE carstop_longtime SET ishome=")
				.append(Long.parseLong(type.trim())).append(" WHERE id = ").append(Long.parseLong(vhcids.trim())).toString();
		int flag = toolDao.doSql(sql);
		
		 String flagString ="";
		if(flag==1){
		  flagString ="true";		
		}else {
			flagString ="false";	
		}
		return flagString;
		}

	@Override
	public String reportItemDataBF(String vhcids, String btime, String etime) {
		vhcids="10847287";
		int vid=0;
		Integer[] iint = StaticHelper.backIntArr(vhcids);
		List<Object[]> list = null;
		Object[] obj=null;

		JSONObject jsob = new JSONObject();
		JSONArray ja = new JSONArray();
		try {
			 // 规则汇总表 
			String vehc_region ="SELECT vr.id,vr.vehicleid,v.车牌号码  as vname,vr.recvtime,vr.leaverecvtime,vr.cstate,vr.posinfo,vr.regionname,um.title,um.mark_attr FROM VhcRegion vr LEFT JOIN UserMarker um ON vr.markid=um.id LEFT JOIN vehicle v ON vr.vehicleid= v.id WHERE vr.vehicleid in (:param0) AND vr.recvtime>=:param1 AND recvtime<=:param2 AND vr.recvtime!='1900-01-01 00:00:00.0' AND vr.leaverecvtime !='1900-01-01 00:00:00.0' ORDER BY vr.vehicleid,vr.recvtime";
			 list = toolDao.findObjectSQLIn(vehc_region,new Object[]{iint,btime,etime});
		if(list.size()>=0&&list!=null){
				// 按车辆分组区域记录
				Map<Integer,List<Object[]>> map = new HashMap<Integer,List<Object[]>>();
				List<Object[]> objList = null;
				for(int i=0;i<list.size();i++){
                        obj=list.get(i);
						if(vid - Integer.parseInt(obj[1].toString())!=0){
							if(objList!=null){
								map.put(vid, objList);
							}
							vid= Integer.parseInt(obj[1].toString());
							objList = new ArrayList<Object[]>();
							objList.add(obj);
						}else{
							objList.add(obj);
						}
						if((list.size()-1)==i&&objList!=null){
							map.put(vid, objList);
						}
				}
				List<Object[]> entryList=null;
				Map<String,Object> newMap=null;
				Object[] newObj=null;
				int inoutfac=0;
				String outFacTime = "firstnull";
				String intoBuildtime = "firstnull";
				String outBuildtime = "";
				String buildName = "";
				int intoBuildCount=0;
				int outBuildToggle=0;
				int buildFlag=0;
				int outFacSet=0;
				List<Map<String,Object>> allList = new ArrayList<Map<String,Object>>();
				for (Map.Entry<Integer, List<Object[]>> entry : map.entrySet()) {
					entryList = entry.getValue();
					newMap = new HashMap<String,Object>();
					outFacTime = "firstnull";
					intoBuildtime = "";
					inoutfac = 0;
					for(int i=0;i<entryList.size();i++){
						newObj=entryList.get(i);
						newMap.put("vhcid", newObj[1]);
						newMap.put("vname", newObj[2]);
						if(newObj[9]!=null){
							if(newObj[9].toString().equals("0")){
								
								if(newObj[5].toString().indexOf("出区域")>-1){
								   
									inoutfac+=1;
									if(outFacTime.equals("firstnull")){
										newMap.put("outFactime", newObj[3].toString());
										outFacTime = "secoundhave";
									}
								}else if(newObj[5].toString().indexOf("进区域")>-1){
									newMap.put("intoFactime", newObj[3].toString());	
									newMap.put("intoBuildtime", intoBuildtime);	
									newMap.put("buildName", buildName);
									newMap.put("outBuildtime", outBuildtime);	
									allList.add(newMap);
									newMap = new HashMap<String,Object>();	
									outFacTime = "firstnull";
									outFacSet = 0;
									intoBuildCount=0;
								}else {
									outFacTime = "break";
								}
						
							}else {
								if(i-1>=0&&entryList.get(i-1)[9]!=null&&entryList.get(i-1)[9].toString().equals("0")){
									if(outFacSet==0&&newMap.get("outFactime")==null&&i>0){
										newMap.put("outFactime", entryList.get(i-1)[4].toString());	
										outFacSet = 1;
									}
									
									if(newObj[5].toString().indexOf("进区域")>-1&&newObj[5].toString().indexOf("出区域")>-1){
										intoBuildtime += "," +entryList.get(i-1)[4].toString();
										outBuildtime += "," +newObj[3].toString();
										buildName += "," +newObj[7].toString();
								
									}else if(newObj[5].toString().indexOf("进区域")>-1&&newObj[5].toString().indexOf("出区域")<0){
										if(intoBuildCount==0){
											intoBuildtime += "," +newObj[3].toString();
											outBuildtime += "," +newObj[4].toString();
											buildName += "," +newObj[7].toString();
											intoBuildCount++;
										}else {
											intoBuildtime += "," +newObj[3].toString();	
										    outBuildtime +=  "," +newObj[4].toString();
										    buildName += "," +newObj[7].toString();
									    }
									}else {
										if(intoBuildCount!=0||buildFlag!=0){
											if(outBuildToggle==0){
												outBuildtime += "," +newObj[3].toString();
												outBuildToggle = outBuildToggle + 1;
											}else{
												outBuildtime += "," +newObj[3].toString();
												outBuildToggle=0;
											}	
										}
									}
									
								}

						}
							
					}
				 }
			
			}
				String unload_reversing = "";  // 运输过程中的 反转信息
				List<Object[]> uploadResvList=null;
				Object[] ResvDataList=null;
				
				String car_stop_sql = "";		// 停车时间和停车地点
				List<Object[]> carStopList=null;
				List<Object[]> returnFacList=null;
				Object[] parkList=null;
				Object[] returnParkList=null;
				String wayto = "";
				String minutes = ""	;
				String return_wayto = "";
				String return_minutes = "";
				String inbuildt = "";
				String intofact = "";
				String outbuildt ="";
				String returnfact_sql = "";
				String intobtSplit = "";
				String outubtSplit = "";
				String firstCstate = "";
				String secondCstate = "";
				String tjdIntoBuidTime = "";
				String tjdOutBuidTime = "";
				String resCstate = ""; //反转返回结果
				int count = 0;
				for(int i=0;i<allList.size();i++){
					JSONObject js = new JSONObject();
				  	 outbuildt = "";
				  if(allList.get(i).get("outFactime")!=null&&!allList.get(i).get("outBuildtime").toString().equals("")){
					  count = count + 1;
					  if(allList.get(i).get("intoBuildtime")!=null&&!allList.get(i).get("intoBuildtime").toString().equals("")&&allList.get(i).get("outBuildtime")!=null){
							js.put("vhcid", allList.get(i).get("vhcid"));
							js.put("vname", allList.get(i).get("vname"));
							js.put("outFactime", allList.get(i).get("outFactime"));
							js.put("intoFactime", allList.get(i).get("intoFactime"));
										if(!allList.get(i).get("intoBuildtime").toString().equals("")) {
											intobtSplit = allList.get(i).get("intoBuildtime").toString().substring(1,allList.get(i).get("intoBuildtime").toString().length()) ;
										}
										if(!allList.get(i).get("outBuildtime").toString().equals("")) {
											outubtSplit = allList.get(i).get("outBuildtime").toString().substring(1,allList.get(i).get("outBuildtime").toString().length()) ;
										}
										
									  	unload_reversing= "SELECT ID,vehicleid,createtime,states FROM vhc_reversing  WHERE vehicleID in (:param0) AND createtime>=:param1 AND createtime <=:param2 ";
									  	if(intobtSplit.split(",").length>1&& outubtSplit.split(",").length>1) {
									  		
									  		 boolean resOk = false;  // 判断反转信息是否正常
									  		int someTimes = 0;
									  		int lengthSplit = intobtSplit.split(",").length;
									  		for (int j = 0; j < lengthSplit && !resOk; j++) {
									  			uploadResvList = toolDao.findObjectSQLIn(unload_reversing,
																new Object[] { allList.get(i).get("vhcid"),
																		intobtSplit.split(",")[j], outubtSplit.split(",")[j] });
															if (uploadResvList.size() > 0 && uploadResvList != null) {
																for (int k = 0; k < uploadResvList.size(); k++) {
																	ResvDataList = uploadResvList.get(k);
																	if(resOk) {
																		break;
																	}
																	if(ResvDataList[3].toString().indexOf("反转") > 0) {
																		resCstate = "正常";
																		someTimes = j;
																		resOk = true;
																	}else {
																		resCstate = "信号故障";
																	}
																}
															}
															else {
																resCstate = "信号故障";
															}
									  		}	
									  		
											if(someTimes == 0) {
												js.put("buildName", allList.get(i).get("buildName").toString().split(",")[someTimes+lengthSplit]);
												js.put("outBuildtime", allList.get(i).get("outBuildtime").toString().split(",")[someTimes+lengthSplit]);
											}else {
												
												js.put("buildName", allList.get(i).get("buildName").toString().split(",")[1] + "," + allList.get(i).get("buildName").toString().split(",")[someTimes + 1]);
												js.put("intoBuildtime", allList.get(i).get("intoBuildtime").toString().split(",")[someTimes + 1]);
												js.put("outBuildtime", allList.get(i).get("outBuildtime").toString().split(",")[someTimes + 1]);
											}
									
											System.out.println(someTimes + 1);
										  	tjdIntoBuidTime = allList.get(i).get("intoBuildtime").toString().split(",")[someTimes + 1];	
											tjdOutBuidTime = allList.get(i).get("outBuildtime").toString().split(",")[someTimes + 1];	
												js.put("cstate",resCstate);

									  	}else {
									  		System.out.println(intobtSplit + "=-a--" + i + "------" + outubtSplit);
									  		
									  		
									  		if(intobtSplit.split(",").length>1) {
									  			intobtSplit = intobtSplit.split(",")[0];
									  		}
									  		if(outubtSplit.split(",").length>1) {
									  			outubtSplit = outubtSplit.split(",")[outubtSplit.split(",").length-1];
									  		}
									  		uploadResvList = toolDao.findObjectSQLIn(unload_reversing,
													new Object[] { allList.get(i).get("vhcid"),
															intobtSplit,outubtSplit});
															if (uploadResvList.size() > 0 && uploadResvList != null) {
									  		for (int j = 0; j < uploadResvList.size(); j++) {
												ResvDataList = uploadResvList.get(j);
												if(ResvDataList[3].toString().indexOf("反转") != 1) {
													js.put("cstate","正常");
										  			js.put("buildName", allList.get(i).get("buildName").toString().substring(allList.get(i).get("buildName").toString().lastIndexOf(",")+1));
											      	System.out.println(allList.get(i).get("intoBuildtime").toString());
													js.put("intoBuildtime", allList.get(i).get("intoBuildtime").toString().substring(1));
													js.put("outBuildtime",  allList.get(i).get("outBuildtime").toString().substring(1));
													 tjdIntoBuidTime = allList.get(i).get("intoBuildtime").toString().substring(1);	
													tjdOutBuidTime = allList.get(i).get("outBuildtime").toString().substring(1);	
												}else {
													 js.put("cstate", "信号故障");
												}
									  		}
									  	}else {
											js.put("vhcid", allList.get(i).get("vhcid"));
											js.put("vname", allList.get(i).get("vname"));
											js.put("outFactime", allList.get(i).get("outFactime"));
											js.put("cstate", "信号故障");
									  		js.put("buildName", allList.get(i).get("buildName")=="" ? "" : allList.get(i).get("buildName").toString().substring(allList.get(i).get("buildName").toString().lastIndexOf(",")+1));
											js.put("intoBuildtime",allList.get(i).get("intoBuildtime")=="" ? "" : allList.get(i).get("intoBuildtime").toString().substring(1));
											js.put("outBuildtime",  allList.get(i).get("outBuildtime")=="" ? "" : allList.get(i).get("outBuildtime").toString().substring(1));
											tjdIntoBuidTime = allList.get(i).get("intoBuildtime").toString();	
											tjdOutBuidTime = allList.get(i).get("outBuildtime").toString();	
										}
									  		
											
									  	} 
								
					  }	else {
							js.put("vhcid", allList.get(i).get("vhcid"));
							js.put("vname", allList.get(i).get("vname"));
							js.put("outFactime", allList.get(i).get("outFactime"));
							js.put("cstate", "");
					  		js.put("buildName","");
							js.put("intoBuildtime","");
							js.put("outBuildtime", "");
						
					  }
					if(allList.get(i).get("intoBuildtime")!=null&&allList.get(i).get("outFactime")!=null&&!"".equals(allList.get(i).get("intoBuildtime").toString())&&!"".equals(allList.get(i).get("outFactime").toString())){
						// 停车地点和时间
									  car_stop_sql="SELECT id,vhcid,minutes,posinfo FROM carstop_info WHERE vhcid in (:param0) AND begin_time>=:param1 AND end_time<=:param2 AND minutes>30";
									  inbuildt =tjdIntoBuidTime;
									  carStopList= toolDao.findObjectSQLIn(car_stop_sql,
														new Object[] { 
															allList.get(i).get("vhcid"),
															allList.get(i).get("outFactime"),
															inbuildt.substring(1)
														});
									  if(carStopList.size()>0&&carStopList!=null){
										  for(int j=0;j<carStopList.size();j++){
											  parkList=carStopList.get(j);
											  if(j==0){
												  minutes=StaticHelper.getHMS(Integer.parseInt(parkList[2].toString()));
							
												  wayto = parkList[3].toString();
											  }else{
												  minutes += "," + StaticHelper.getHMS(Integer.parseInt(parkList[2].toString()));
												  wayto += "," + parkList[3].toString();
											  }
										  }
										  js.put("minutes",minutes);
										  js.put("wayto", wayto);
									  }else {
				  						  js.put("minutes","");
										  js.put("wayto", "");
									  }
					  	}else {
							  js.put("minutes","");
							  js.put("wayto", "");
						  }
								ja.add(js);
						
							}
				}
				jsob.put("count", count);
				jsob.put("listData", ja);
				jsob.put("flag", true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsob.toString();
	}
}
