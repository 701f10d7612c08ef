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
private ToolDao toolDao;

/**
* 报表
 * @param vhcids
 */
@Override
@SuppressWarnings({ "unchecked", "unused", "rawtypes" })
public String reportItemDataNew(String vhcids,String btime,String etime){
	System.out.println(vhcids+"==="+btime+"=-="+etime);
	int vid=0;			
	Integer[] iint= StaticHelper.backIntArr(vhcids);			//现对车辆id进行转换
	//查询所需参数
	List<Object[]> list=null;
	List<Object[]> listData=null;
	Object[] obj=null;
	Map<Integer,List<Object[]>> vhcMap=null;
	JSONObject jsob=new JSONObject();
	JSONArray ja=new JSONArray();
	JSONObject jso = null;
    //判断状态
	int someTimes=0;
	//------------------------------------------
	//分组sql参数
	int inoutfac=0,intoRegionCount=0,outRegionCount=0;
	int pendingCount=0,stateCount=0;						//待定
	int splitFlag=0;										//组内是否已拆分
	String outFacTime="firstnull";
	String intoBuildtime="";
	String outBuildtime="";
	String buildName="";
	//------------------------------------------
	//根据车辆id  进行分组
	List<Map<String,Object>> outList=new ArrayList<Map<String,Object>>();
	//------------------------------------------
	String unload_reversing="";				//反转上传时间
	List<Object[]> uploadResvList=null;
	Object[] ResvDataList=null;
	//------------------------------------------
	String car_stop_sql="";			//停靠地址
	List<Object[]> carStopList=null;
	List<Object[]> returnFacList=null;
	Object[] parkList=null;
	Object[] returnParkList=null;
	//------------------------------------------
	//  车辆停靠地址
	String wayto="";
	String minutes="";
	//------------------------------------------
	// 车辆返回停靠地址
	String return_wayto ="";
	String return_minutes="";
	//------------------------------------------
	//进出基地时间区间
	String inbuildt="",intofact="",outbuildt="";
	String returnfact_sql="";
	//------------------------------------------
	//进出基地时间数值转成字符串
	String intobtSplit="";
	String outubtSplit="";
	//------------------------------------------
	String firstCstate="";
	String secondCstate="";
	String tjdIntoBuidTime="";
	String tjdOutBuidTime="";

	String resCstate="";
	int count=0;
	//--------------------------------------
	try {
		//只加载车辆id 起始时间 ，结束时间三个参数
		String sql="SELECT vr.id,vr.vehicleid,v.车牌号码  as vname,vr.recvtime,vr.leaverecvtime,vr.cstate,vr.posinfo,vr.regionname,um.title,ISNULL(um.mark_attr,1) as mark_attr "
			+"FROM VhcRegion vr LEFT JOIN UserMarker um ON vr.markid=um.id LEFT JOIN vehicle v ON vr.vehicleid= v.id WHERE vr.vehicleid in (:param0) AND vr.recvtime>=:param1 AND recvtime<=:param2" +
			" AND vr.recvtime!='1900-01-01 00:00:00.0' AND vr.leaverecvtime !='1900-01-01 00:00:00.0' ORDER BY vr.vehicleid,vr.recvtime";
		
		list = toolDao.findObjectSQLIn(sql, new Object[]{iint,btime,etime});
		//sql查询结果不为空
		
		if(list.size()>=0&&list!=null){
			vhcMap=new HashMap<Integer, List<Object[]>>();
			listData=null;
			//循环遍历  list里边的区域数据根据车辆id进行分组
			for(int i=0;i<list.size();i++){
				obj=list.get(i);
				if(vid-(Integer.parseInt(obj[1].toString()))!=0){
					if(listData!=null){
						vhcMap.put(vid, listData);
					}
					vid=Integer.parseInt(obj[1].toString());
					listData = new ArrayList<Object[]>();
					listData.add(obj);
				}else{
					listData.add(obj);
				}
				if(list.size()-1==i){
					if(listData!=null){
						vhcMap.put(vid, listData);
					}
				}
			}
			//------------------------------------------
			List<Object[]> entryList=null;
			Map<String,Object> newMap=null;
			Object[] newObj=null;
			//循环根据车辆id 进行分组的list
			String stage="";
			for (Map.Entry<Integer, List<Object[]>> entry : vhcMap.entrySet()) {
				entryList=entry.getValue();
				newMap=new HashMap<String,Object>();
				outFacTime="firstnull";
				intoBuildtime="";
				inoutfac=0;
				//循环根据车辆id分组后的list的值
				for(int i=0;i<entryList.size();i++){
					newObj=entryList.get(i);
					//存入车辆id与车牌
					newMap.put("vhcid", newObj[1]);
					newMap.put("vname",newObj[2]);
					
					if(newObj[9]!=null){//判断坐标模型
						if(newObj[9].toString().equals("0")){//出厂
							//工作状态字段是否包含出关字段
							
							if(newObj[5].toString().indexOf("出区域")>-1){
								inoutfac++;
								if(outFacTime.equals("firstnull")&&!stage.equals("two")){	
									newMap.put("outFactime", newObj[3].toString());  //存入出厂第一个值
									outFacTime="secoundhave";
									stage="two";
								}
							}
						}else{
							if(i-1>=0){
								if(entryList.get(i-1)[9]!=null){//判断上一个坐标模型是否为空
									
									if(stateCount==0){//判断状态为开始改变的是否是出厂  计数是否是第一次
										if(entryList.get(i-1)[9].toString().equals("0")){
											 newMap.put("outFactime", entryList.get(i-1)[4].toString());
										}
										stage="two";
									}
									
									if(newObj[5].toString().indexOf("进区域")>-1&&newObj[5].toString().indexOf("出区域")>-1){
										intoBuildtime+=","+entryList.get(i-1)[4].toString();
										outBuildtime+=","+newObj[4].toString();
										buildName+=","+newObj[7].toString();
									}else if(newObj[5].toString().indexOf("进区域")>-1&&newObj[5].toString().indexOf("出区域")<0){
										// 第一次出现进区域状态开始记录时间
										if(intoRegionCount==0){
											intoBuildtime+=","+newObj[3].toString();
											outBuildtime+=","+newObj[4].toString();
											buildName+=","+newObj[7].toString();
											intoRegionCount++;
										}else{
											intoBuildtime+=","+newObj[3].toString();
											outBuildtime+=","+newObj[4].toString();
											buildName+=","+newObj[7].toString();
										}
									}else if(intoRegionCount!=0||pendingCount!=0){//此前已记录过进区域
										if(outRegionCount==0){
											outBuildtime+=","+newObj[3].toString();
											outRegionCount++;
										}else{
											outBuildtime+=","+newObj[3].toString();
											outRegionCount=0;
										}
									}
								}
							}
								if((i+2)<entryList.size()){
									if(!entryList.get(i+1)[9].toString().equals(entryList.get(i)[9].toString())){
										// 选定一个 ，，进出基地时间重新计算
										newMap.put("intoBuildtime", intoBuildtime);//进基地时间
										newMap.put("buildName", buildName);//基地名称
										newMap.put("outBuildtime", outBuildtime);
										outList.add(newMap);
										//-------------------------------------
										newMap=new HashMap<String,Object>();
										//-------------------------------------
										outFacTime="firstnull";
										intoBuildtime="";
										buildName="";
										outBuildtime="";
										intoRegionCount=0;
										splitFlag=1;
									}
								}
							}
						}
				}
				newMap.put("intoBuildtime", intoBuildtime);//进基地时间
				newMap.put("buildName", buildName);//基地名称
				newMap.put("outBuildtime", outBuildtime);
				outList.add(newMap);
				//---------------------------------------
				newMap=new HashMap<String,Object>();
				//---------------------------------------
				outFacTime="firstnull";
				intoBuildtime="";
				buildName="";
				outBuildtime="";
				intoRegionCount=0;
				splitFlag=0;
			}
			
			//------------------------------------------
			unload_reversing="";				//反转上传时间
			uploadResvList=null;
			ResvDataList=null;
			//------------------------------------------
			car_stop_sql="";			//停靠地址
			carStopList=null;
			returnFacList=null;
			parkList=null;
			returnParkList=null;
			//------------------------------------------
			//  车辆停靠地址
			wayto="";
			minutes="";
			//------------------------------------------
			// 车辆返回停靠地址
			return_wayto ="";
			return_minutes="";
			//------------------------------------------
			//进出基地时间区间
			inbuildt="";
			intofact="";
			outbuildt="";
			returnfact_sql="";
			//------------------------------------------
			//进出基地时间数值转成字符串
			intobtSplit="";
			outubtSplit="";
			//------------------------------------------
			 firstCstate="";
			 secondCstate="";
			 tjdIntoBuidTime="";
			 tjdOutBuidTime="";
			 resCstate="";
			 count=0;
			//--------------------------------------
			for(int i=0;i<outList.size();i++){
				jso=new JSONObject();
				outbuildt="";
				if(outList.get(i).get("outFactime")==null||(outList.get(i).get("outBuildtime")).toString().equals("")){
					continue;
				}
				count++;
				//判断是否进入基地
				if(outList.get(i).get("intoBuildtime")!=null&&!(outList.get(i).get("intoBuildtime").toString().equals(""))){
					if(outList.get(i).get("outBuildtime") !=null){
						jso.put("vhcid", outList.get(i).get("vhcid"));
						jso.put("vname", outList.get(i).get("vname"));
						jso.put("outFactime", outList.get(i).get("outFactime"));
						jso.put("intoFactime", outList.get(i).get("intoFactime"));
						/**
						 * 判断能否找到开始反转的时间  且这个时间是否在进入基地的时间范围内
						 */
						//去掉开头的逗号
						if(!outList.get(i).get("intoBuildtime").toString().equals("")){
							 intobtSplit =	outList.get(i).get("intoBuildtime").toString().substring(1, outList.get(i).get("intoBuildtime").toString().length());
						}
						if(!outList.get(i).get("outBuildtime").toString().equals("")){
							 outubtSplit =	outList.get(i).get("outBuildtime").toString().substring(1, outList.get(i).get("outBuildtime").toString().length());
						}
						unload_reversing="SELECT ID,vehicleid,createtime,states FROM vhc_reversing "
							+" WHERE vehicleID in (:param0) AND createtime>=:param1 AND createtime <=:param2 ";
						//进入进出基地时间时间戳遍历
						if(intobtSplit.split(",").length>1&&outubtSplit.split(",").length>1){
							boolean resOk = false;
							 someTimes=0;
							//获取进出基地区间个数
							int lengthSplit=intobtSplit.split(",").length;
							for(int j=0;j<lengthSplit;j++){
								if(resOk){
									break;
								}
								uploadResvList=toolDao.findObjectSQLIn(unload_reversing, 
										new Object[]{outList.get(i).get("vhcid"),intobtSplit.split(",")[j],outubtSplit.split(",")[j]});
								if(uploadResvList.size()>0&&uploadResvList!=null){
									for(int k=0;k<uploadResvList.size();k++){
										ResvDataList=uploadResvList.get(k);
										if(resOk){
											break;									
										}
										if(ResvDataList[3].toString().indexOf("反转")>0){
											someTimes=j;
											resOk=true;
										}
										resCstate=ResvDataList[3].toString();
									}
								}else{
									resCstate="";
								}
							}
							
							if(someTimes==0){
								jso.put("buildName", outList.get(i).get("buildName").toString().split(",")[someTimes+1]);
								jso.put("intoBuildtime", outList.get(i).get("intoBuildtime").toString().split(",")[someTimes+1]);
								jso.put("outBuildtime", outList.get(i).get("outBuildtime").toString().split(",")[someTimes+1]);
							}else{
								jso.put("buildName", outList.get(i).get("buildName").toString().split(",")[someTimes+1]);
								jso.put("intoBuildtime", outList.get(i).get("intoBuildtime").toString().split(",")[someTimes+1]);
								jso.put("outBuildtime", outList.get(i).get("outBuildtime").toString().split(",")[someTimes+1]);
							}
							//---------------------------------
							tjdIntoBuidTime =  outList.get(i).get("intoBuildtime").toString().substring(outList.get(i).get("intoBuildtime").toString().lastIndexOf(",")+1);
							tjdOutBuidTime = outList.get(i).get("outBuildtime").toString().substring(outList.get(i).get("outBuildtime").toString().lastIndexOf(",")+1);
							jso.put("cstate",resCstate);
						}else{
							//判断进出基地区间是否为1个
							if(intobtSplit.split(",").length>1){
								intobtSplit = intobtSplit.split(",")[0];
							}
							if(outubtSplit.split(",").length>1){
								outubtSplit = outubtSplit.split(",")[outubtSplit.split(",").length-1];
							}
							boolean resOk = false;
							uploadResvList=toolDao.findObjectSQLIn(unload_reversing, 
									new Object[]{outList.get(i).get("vhcid"),intobtSplit,outubtSplit});
							if(uploadResvList.size()>0&&uploadResvList!=null){
								jso.put("buildName",outList.get(i).get("buildName").toString().substring(outList.get(i).get("buildName").toString().lastIndexOf(",")+1));
								jso.put("intoBuildtime", outList.get(i).get("intoBuildtime").toString().substring(1));
								jso.put("outBuildtime", outList.get(i).get("outBuildtime").toString().substring(1));
								tjdIntoBuidTime =  outList.get(i).get("intoBuildtime").toString().substring(1);
								tjdOutBuidTime = outList.get(i).get("outBuildtime").toString().substring(1);
								for(int j=0;j<uploadResvList.size();j++){
									if(resOk){
										break;
									}
									ResvDataList=uploadResvList.get(j);
									if(ResvDataList[3].toString().indexOf("反转")!=1){
										resOk=true;
									}
									jso.put("cstate",ResvDataList[3].toString());
								}
							}else{
								jso.put("vhcid", outList.get(i).get("vhcid"));
								jso.put("vname", outList.get(i).get("vname"));
								jso.put("outFactime", outList.get(i).get("outFactime"));
								jso.put("cstate","");
								jso.put("buildName", outList.get(i).get("buildName")=="" ? "" : outList.get(i).get("buildName").toString().substring(outList.get(i).get("buildName").toString().lastIndexOf(",")+1));
								jso.put("intoBuildtime", outList.get(i).get("intoBuildtime")=="" ? "" : outList.get(i).get("intoBuildtime").toString().substring(1));
								jso.put("outBuildtime", outList.get(i).get("outBuildtime") =="" ? "" : outList.get(i).get("outBuildtime").toString().substring(1));
								tjdIntoBuidTime =  outList.get(i).get("intoBuildtime").toString().substring(1);
								tjdOutBuidTime = outList.get(i).get("outBuildtime").toString().substring(1);
							}
						}
					}
				}else{
					jso.put("vhcid", outList.get(i).get("vhcid"));
					jso.put("vname", outList.get(i).get("vname"));
					jso.put("outFactime", outList.get(i).get("outFactime"));
					jso.put("cstate","");
					jso.put("buildName","");
					jso.put("intoBuildtime","");
					jso.put("outBuildtime","");
				}
				/**
				 * 筛选在区间内的停靠点
				 */
				if(outList.get(i).get("intoBuildtime")!=null&&outList.get(i).get("outFactime")!=null
						&&!("").equals(outList.get(i).get("intoBuildtime").toString())&&
						!("").equals(outList.get(i).get("outFactime").toString())
						){
					car_stop_sql="SELECT id,vhcid,minutes,posinfo FROM carstop_info WHERE vhcid in (:param0) AND begin_time>=:param1 AND end_time<=:param2 AND minutes>30";
					inbuildt=tjdIntoBuidTime;
					carStopList = toolDao.findObjectSQLIn(car_stop_sql,new Object[]{outList.get(i).get("vhcid"),outList.get(i).get("outFactime"),inbuildt});
					if(carStopList.size()>0&&carStopList!=null){
						for(int j=0;j<carStopList.size();j++){
							parkList=carStopList.get(j);
							if(j==0){
								// 车辆停靠时间 
								minutes=StaticHelper.getHMS(Integer.parseInt(parkList[2].toString()));
								// 车辆停靠地址
								wayto=parkList[3].toString();
							}else{
								minutes+=","+StaticHelper.getHMS(Integer.parseInt(parkList[2].toString()));
								wayto+=","+parkList[3].toString();
							}
						}
						jso.put("minutes",minutes);
						jso.put("wayto",wayto);
						
					}else{
						jso.put("minutes","");
						jso.put("wayto","");
					}
					//返回进基地 状态
					boolean resTjOk = false;
					uploadResvList=toolDao.findObjectSQLIn(unload_reversing, 
							new Object[]{outList.get(i).get("vhcid"),outList.get(i).get("outFactime"),jso.get("intoBuildtime")});
					//判断车是否是返回就基地
					if(uploadResvList.size()>0&&uploadResvList!=null){
						for(int j=0;j<uploadResvList.size();j++){
							if(resTjOk){
								break;
							}
							ResvDataList=uploadResvList.get(j);
							if(ResvDataList[3].toString().indexOf("反转")!=1){
								resTjOk=true;
								jso.put("Tjcstate",ResvDataList[3].toString());
							}else{
								jso.put("Tjcstate","");
							}
						}
					}else{
						jso.put("Tjcstate","");
					}
				}else{
					jso.put("minutes","");
					jso.put("wayto","");
					jso.put("Tjcstate","");
				}
				ja.add(jso);
			}
			jsob.put("count",count);
			jsob.put("listData",ja);
			jsob.put("flag", true);
		}
	} catch (Exception e) {
		jsob.put("count",0);
		jsob.put("listData",ja);
		jsob.put("flag", false);
		e.printStackTrace();
	}
	return jsob.toString();
}




/**
 * 车辆停车时间
 * @param vhcids
 */
@Override
@SuppressWarnings({ "unchecked", "unused" })
public String reportItemPosition(String vhcids,String btime, String etime){
	Object[] obj=null;
	JSONObject jsob=new JSONObject();
	JSONArray ja=new JSONArray();
	//----------------------------------------------------
	//  停靠时间
	//----------------------------------------------------
	String car_stop_sql="SELECT id,vhcid,minutes,posinfo,lng,lat FROM carstop_info WHERE vhcid in (:param0) " +
			"AND begin_time>=:param1 AND end_time<=:param2";
	List<Object[]> carStopList = toolDao.findObjectSQLIn(car_stop_sql,new Object[]{vhcids,btime,etime});
	if(carStopList!=null&&carStopList.size()>0){
		for(int i=0;i<carStopList.size();i++){
			JSONObject jso=new JSONObject();
			obj=carStopList.get(i);
			jso.put("vhcid",obj[1]);
			jso.put("minutes",obj[2]);
			jso.put("posinfo",obj[3]);
			jso.put("lng",obj[4]);
			jso.put("lat",obj[5]);
			ja.add(jso);
		}
		jsob.put("dataList",ja);
		jsob.put("success",true);
		jsob.put("dataCount",carStopList.size());
	}else{
		jsob.put("dataList",ja);
		jsob.put("success",false);
		jsob.put("dataCount",carStopList.size());
	}
	System.out.println(jsob.toString());
	return jsob.toString();
}
}
