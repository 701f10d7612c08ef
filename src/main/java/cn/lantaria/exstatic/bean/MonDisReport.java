/*
 * Holds one report row as a plain mutable bean: getters return fields and setters replace them,
 * with nothing computed. Both id and vehicleid are boxed Integers, so either can be null.
 */
package cn.lantaria.exstatic.bean;

public class MonDisReport {

	private Integer id;
	private Integer vehicleid;
	private String vhcCode;
	private String groupName;
	private String driverName;
	private String createtime;
	/**
	 * days is a String, not a number, so sorting rows by it orders text, and "10" comes before
	 * "9".
	 */
	private String days;
	/**
	 * distance is a boxed Float and is null until set.
	 */
	private Float distance;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVehicleid() {
		return vehicleid;
	}
	public void setVehicleid(Integer vehicleid) {
		this.vehicleid = vehicleid;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getDays() {
		return days;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
}
