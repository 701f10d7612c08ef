/*
 * Holds eleven values as a mutable JavaBean with one getter and setter per field and no logic. The
 * values are Integer ids and type, one Double and strings, all starting null.
 */
package cn.lantaria.exstatic.bean;

public class ZfzForm {

	private Integer id;
	private Integer vehicleid;
	private String vhcCode;
	private Integer type;
	/**
	 * times is a Double here, while XlForm uses Float and Zhbb uses Integer, so copying between
	 * them needs an explicit conversion. A Double keeps about 15 to 16 significant digits.
	 */
	private Double times;
	/**
	 * beginTime and endTime are unchecked strings, and times is never derived from them. Setting
	 * both times leaves times null until setTimes runs.
	 */
	private String beginTime;
	private String endTime;
	private String driverName;
	private String groupName;
	private String clientName;
	private String psoinfo;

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
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Double getTimes() {
		return times;
	}
	public void setTimes(Double times) {
		this.times = times;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
}
