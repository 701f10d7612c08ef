/*
 * Holds ten values as a mutable JavaBean with plain accessors and no behaviour. Only id, vehicleid
 * and type are Integers and the rest are strings, and all start null.
 */
package cn.lantaria.exstatic.bean;

public class Xl {

	private Integer id;
	/**
	 * createtime is a String here, unlike the Date in Violation, so no conversion or parsing
	 * happens.
	 */
	private String createtime;
	private Integer vehicleid;
	private String vhcCode;
	/**
	 * type is a boxed Integer with no allowed set of values, so null or any int is accepted.
	 */
	private Integer type;
	private String driver;
	private String groupName;
	private String compyName;
	private String states;
	/**
	 * psoinfo is stored as given, with no length or format limit.
	 */
	private String psoinfo;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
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
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public String getDriver() {
		return driver;
	}
	public void setDriver(String driver) {
		this.driver = driver;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getCompyName() {
		return compyName;
	}
	public void setCompyName(String compyName) {
		this.compyName = compyName;
	}
	public String getStates() {
		return states;
	}
	public void setStates(String states) {
		this.states = states;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
}
