/*
 * Mutable JavaBean for one vehicle record with ids, text codes and names, and an overduetime Date,
 * each behind a plain getter and setter. The implicit constructor leaves all fields null.
 */
package cn.lantaria.exstatic.bean;

import java.util.Date;

public class Vehicle {

	private Integer id;
	private String vhcCode;
	private String driverName;
	/**
	 * driverId and driverName are set separately and never reconciled here.
	 */
	private Integer driverId;
	private Integer vehicleTypeId;
	private Integer creater;
	/**
	 * overduetime holds the Date reference passed to the setter, so later changes to that Date
	 * object show through this bean.
	 */
	private Date overduetime;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public Integer getDriverId() {
		return driverId;
	}
	public void setDriverId(Integer driverId) {
		this.driverId = driverId;
	}
	public Integer getVehicleTypeId() {
		return vehicleTypeId;
	}
	public void setVehicleTypeId(Integer vehicleTypeId) {
		this.vehicleTypeId = vehicleTypeId;
	}
	public Integer getCreater() {
		return creater;
	}
	public void setCreater(Integer creater) {
		this.creater = creater;
	}
	public Date getOverduetime() {
		return overduetime;
	}
	public void setOverduetime(Date overduetime) {
		this.overduetime = overduetime;
	}
}
