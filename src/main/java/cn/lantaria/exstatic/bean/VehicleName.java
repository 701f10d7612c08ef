/*
 * Holds eight values as a mutable JavaBean with paired getters and setters and no behaviour of its
 * own. Every field is a reference type, so each one reads null until it is set.
 */
package cn.lantaria.exstatic.bean;

public class VehicleName {

	private Integer id;
	private String vehicleName;
	private String aliases;
	private String simCode;
	private String gprsCode;
	/**
	 * icon, mobileId and vehicleTypeId are Integer rather than int, so unboxing one before it is
	 * set throws NullPointerException.
	 */
	private Integer icon;
	private Integer mobileId;
	private Integer vehicleTypeId;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getVehicleName() {
		return vehicleName;
	}
	public void setVehicleName(String vehicleName) {
		this.vehicleName = vehicleName;
	}
	public String getAliases() {
		return aliases;
	}
	public void setAliases(String aliases) {
		this.aliases = aliases;
	}
	public String getSimCode() {
		return simCode;
	}
	public void setSimCode(String simCode) {
		this.simCode = simCode;
	}
	public String getGprsCode() {
		return gprsCode;
	}
	public void setGprsCode(String gprsCode) {
		this.gprsCode = gprsCode;
	}
	public Integer getIcon() {
		return icon;
	}
	public void setIcon(Integer icon) {
		this.icon = icon;
	}
	public Integer getMobileId() {
		return mobileId;
	}
	public void setMobileId(Integer mobileId) {
		this.mobileId = mobileId;
	}
	public Integer getVehicleTypeId() {
		return vehicleTypeId;
	}
	public void setVehicleTypeId(Integer vehicleTypeId) {
		this.vehicleTypeId = vehicleTypeId;
	}
}
