/*
 * Struts action that lets external callers create, update, delete and query task records, and read
 * traffic, stop-count and position statistics. Request parameters reach the fields through the
 * setters. Each handler asks ExternalService for a JSON string and hands it to
 * StaticHelper.backJson as the response. addOrUpdateTaskData reads its whole payload from
 * dataJSON, not from the individual fields. It looks up the task first, so it can choose between
 * insert and update and keep the original createtime on update. Handlers wrapped in try/catch turn
 * any exception into a flag=false reply with a message.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.TaskTable;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.ExternalService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.opensymphony.xwork2.ActionSupport;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;

import net.sf.json.JSONArray;

public class ExternalFaceAction extends ActionSupport{

	private String task_id,task_name,child_task_id,child_name,btime,etime;
	private Integer isover;
	private String vehicle_id,vehicle_name,gps_terminal_id,gps_terminal_code,SIM;
	private String createtime , updatetime ;
	private Integer saveOrUpdate;
	private String etimenew;
	
	private String vhcid;
	
	
	/**
	 * Expected to be an object whose "data" member holds the TaskTable fields, including task_id
	 * and a saveOrUpdate value of "0" (insert) or "1" (update).
	 */
	private String dataJSON;//json数据包

	@Resource
	private ExternalService exSer;
	
	//新增或更新任务数据
	public void addOrUpdateTaskData(){
		
		String json="";
		JSONObject jo=new JSONObject();
		try {
			if(dataJSON!=null){
				JSONObject jsonData =JSONObject.parseObject(dataJSON);   //把字符串转为json对象
				
				JSONObject jsonOBJ=jsonData.getJSONObject("data");
				String taskId=jsonOBJ.getString("task_id");
				// The lookup result is itself JSON, carrying "dataSize" and a "data" array. The
				// rest of the method reads both.
				json=exSer.selectTaskData(taskId);
				System.out.println(json);
				
				JSONObject jsonA=JSONObject.parseObject(json);   //把字符串转为json对象
				
				
				//判断数据是否已存在，若存在，跳过【根据saveOrUpdate判断是增加还是修改】
				if((Integer.parseInt(jsonA.get("dataSize").toString())<=0) || jsonOBJ.getString("saveOrUpdate").equals("1")){
					Date date=new Date();
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					// fastjson maps the "data" keys onto TaskTable by property name, so a missing
					// key leaves that property null and fails the check below.
					TaskTable task=JSON.toJavaObject(jsonOBJ, TaskTable.class);
					// Eleven properties must be present; vehicle_name, createtime and updatetime
					// are not required.
					if( task.getTask_id()!=null && task.getTask_name()!=null && task.getChild_task_id()!=null && task.getChild_name()!=null
							&& task.getBtime()!=null && task.getEtime()!=null && task.getIsover()!=null && task.getVehicle_id()!=null
							&& task.getGps_terminal_id()!=null && task.getGps_terminal_code()!=null && task.getSim()!=null  ){
						if(jsonOBJ.getString("saveOrUpdate").equals("0")){  //新增
							task.setCreatetime(sdf.format(date));
						}else{   //更新
							// Converts through json-lib to reach the first stored record, then
							// back to fastjson, so the update keeps the createtime from the first
							// stored record rather than the current time.
							JSONArray jsar=JSONArray.fromObject(jsonA.get("data"));
							JSONObject jsob=JSONObject.parseObject(jsar.get(0).toString());   //把字符串转为json对象
							task.setCreatetime(jsob.get("createtime").toString());
						}
						// updatetime is set to the current time on both insert and update.
						task.setUpdatetime(sdf.format(date));
						// The service receives the mode as an int, 0 or 1, parsed from the same
						// string tested above.
						json=exSer.insertTaskData(task,Integer.parseInt(jsonOBJ.getString("saveOrUpdate")));
					}else{
						jo.put("flag", false);
						jo.put("msg", "参数不能为空");
						json=jo.toJSONString();
					}
				}
				
			}else{
				jo.put("flag", false);
				jo.put("msg", "参数有误");
				json=jo.toJSONString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			jo.put("flag", false);
			jo.put("msg", "系统异常");
			json=jo.toJSONString();
		}
		// Every path reaches this single write, including the exception path, so the caller always
		// gets exactly one JSON body.
		StaticHelper.backJson(json);
	}
	
	
	//删除task_id的数据
	public void deleteTaskData(){
		String json="";
		JSONObject jo=new JSONObject();
		try {
			// Only null is rejected; an empty task_id is still passed on to the service.
			if(task_id!=null){
				TaskTable task=new TaskTable();
				task.setTask_id(task_id);
				json=exSer.deleteTaskData(task);
			}else{
				jo.put("flag", false);
				jo.put("msg", "参数不能为空");
				json=jo.toJSONString();
			}
		} catch (Exception e) {
			e.printStackTrace();
			jo.put("flag", false);
			jo.put("msg", "系统异常");
			json=jo.toJSONString();
		}
		StaticHelper.backJson(json);
	}
	
	
	//按taskID查询
	public void selectTaskData(){
		String json="";
		JSONObject jo=new JSONObject();
		try {
			// task_id goes to the service as received, even when it is null.
			json=exSer.selectTaskData(task_id);
		} catch (Exception e) {
			e.printStackTrace();
			jo.put("flag", false);
			jo.put("msg", "系统异常");
			json=jo.toJSONString();
		}
		StaticHelper.backJson(json);
	}
	

	
	//交通流统计数据，按vhcid、child_name查询
	public void trafficCount(){
		// There is no try/catch here, so a service exception is not turned into a flag=false reply
		// the way the task handlers do it.
		String json=exSer.selectTrafficCount(vhcid,child_name);
		StaticHelper.backJson(json);
	}
	
	//停车数统计数据，按vhcid、child_name查询
	public void stopCarCount(){
		String json=exSer.selectStopCarCount(vhcid,child_name);
		StaticHelper.backJson(json);
	}
	
	
	//查询位置数据  vhcid  child_name
	public void position(){
		String json=exSer.positionData(vhcid,child_name);
		StaticHelper.backJson(json);
	}
	
	
	//setter&&getter
	public String getTask_id() {
		return task_id;
	}
	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
	public String getTask_name() {
		return task_name;
	}
	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}
	public String getChild_task_id() {
		return child_task_id;
	}
	public void setChild_task_id(String child_task_id) {
		this.child_task_id = child_task_id;
	}
	public String getChild_name() {
		return child_name;
	}
	public void setChild_name(String child_name) {
		this.child_name = child_name;
	}
	public String getBtime() {
		return btime;
	}
	public void setBtime(String btime) {
		this.btime = btime;
	}
	public String getEtime() {
		return etime;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public Integer getIsover() {
		return isover;
	}
	public void setIsover(Integer isover) {
		this.isover = isover;
	}
	public String getVehicle_id() {
		return vehicle_id;
	}
	public void setVehicle_id(String vehicle_id) {
		this.vehicle_id = vehicle_id;
	}
	public String getVehicle_name() {
		return vehicle_name;
	}
	public void setVehicle_name(String vehicle_name) {
		this.vehicle_name = vehicle_name;
	}
	public String getGps_terminal_id() {
		return gps_terminal_id;
	}
	public void setGps_terminal_id(String gps_terminal_id) {
		this.gps_terminal_id = gps_terminal_id;
	}
	public String getGps_terminal_code() {
		return gps_terminal_code;
	}
	public void setGps_terminal_code(String gps_terminal_code) {
		this.gps_terminal_code = gps_terminal_code;
	}
	public String getSIM() {
		return SIM;
	}
	public void setSIM(String sIM) {
		SIM = sIM;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getUpdatetime() {
		return updatetime;
	}
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	public Integer getSaveOrUpdate() {
		return saveOrUpdate;
	}
	public void setSaveOrUpdate(Integer saveOrUpdate) {
		this.saveOrUpdate = saveOrUpdate;
	}
	public String getVhcid() {
		return vhcid;
	}
	public void setVhcid(String vhcid) {
		this.vhcid = vhcid;
	}
	public String getDataJSON() {
		return dataJSON;
	}
	public void setDataJSON(String dataJSON) {
		this.dataJSON = dataJSON;
	}
	public String getEtimenew() {
		return etimenew;
	}
	public void setEtimenew(String etimenew) {
		this.etimenew = etimenew;
	}
	
}
