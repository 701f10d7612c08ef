package cn.lantaria.exstatic.bean;

public class ZfzCountForm {

	private String id;
	private String vhcCode;
	private String zzTimes;
	private String fzTimes;
	private String tzTimes;
	private String company;
	private String groupName;
	private String driverName;
	private String tolCount;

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
	public String getZzTimes() {
		return zzTimes;
	}
	public void setZzTimes(String zzTimes) {
		this.zzTimes = zzTimes;
	}
	public String getFzTimes() {
		return fzTimes;
	}
	public void setFzTimes(String fzTimes) {
		this.fzTimes = fzTimes;
	}
	public String getTzTimes() {
		return tzTimes;
	}
	public void setTzTimes(String tzTimes) {
		this.tzTimes = tzTimes;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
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
	public String getTolCount() {
		return tolCount;
	}
	public void setTolCount(String tolCount) {
		this.tolCount = tolCount;
	}
}
