/*
 * Mutable JavaBean in which every field is a String, including ids, times and isover, so values
 * pass through exactly as given with no parsing or validation. Field and accessor names use
 * underscores, and under JavaBeans introspection getTask_id maps to the property task_id. A tool
 * that binds by property name must therefore use task_id, not taskId. The implicit constructor
 * leaves all fields null.
 */
package cn.lantaria.exstatic.bean;

public class TaskTable {

	private String task_id;
	private String task_name;
	private String child_task_id;
	private String child_name;
	/**
	 * btime and etime are unparsed text, so nothing checks that one precedes the other or that
	 * either holds a valid time.
	 */
	private String btime;
	private String etime;
	/**
	 * isover is a String, not a boolean, so any text is accepted, and an unset value reads as null
	 * rather than false.
	 */
	private String isover;
	private String vehicle_id;
	private String vehicle_name;
	private String gps_terminal_id;
	private String gps_terminal_code;
	private String sim;
	private String createtime;
	private String updatetime;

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
	public String getIsover() {
		return isover;
	}
	public void setIsover(String isover) {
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
	public String getSim() {
		return sim;
	}
	public void setSim(String sim) {
		this.sim = sim;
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
}
