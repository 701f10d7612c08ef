package cn.lantaria.exstatic.bean;

public class TrafficTjForm {

	private String times;
	private String distance;
	private String id;
	private String vhcCode;
	private String groupName;
	private String driverName;
	private String trfCount;
	private String s_oil;
	private String mav;
	private String color;
	private String vhcType;

	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
		this.times = times;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public String getTrfCount() {
		return trfCount;
	}
	public void setTrfCount(String trfCount) {
		this.trfCount = trfCount;
	}
	public String getS_oil() {
		return s_oil;
	}
	public void setS_oil(String s_oil) {
		this.s_oil = s_oil;
	}
	public String getMav() {
		return mav;
	}
	public void setMav(String mav) {
		this.mav = mav;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getVhcType() {
		return vhcType;
	}
	public void setVhcType(String vhcType) {
		this.vhcType = vhcType;
	}
}
