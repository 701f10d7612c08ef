/*
 * Holds nine values as a mutable JavaBean with paired accessors and no behaviour. The count fields
 * are boxed Integers, so each starts null and unboxing one before it is set throws
 * NullPointerException.
 */
package cn.lantaria.exstatic.bean;

public class ZfzCountForm {

	private Integer id;
	private String vhcCode;
	private Integer zzTimes;
	private Integer fzTimes;
	private Integer tzTimes;
	private String company;
	private String groupName;
	private String driverName;
	/**
	 * Nothing here ties tolCount to zzTimes, fzTimes and tzTimes. Setting those to 3, 2 and 1
	 * leaves tolCount null until its own setter runs.
	 */
	private Integer tolCount;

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
	public Integer getZzTimes() {
		return zzTimes;
	}
	public void setZzTimes(Integer zzTimes) {
		this.zzTimes = zzTimes;
	}
	public Integer getFzTimes() {
		return fzTimes;
	}
	public void setFzTimes(Integer fzTimes) {
		this.fzTimes = fzTimes;
	}
	public Integer getTzTimes() {
		return tzTimes;
	}
	public void setTzTimes(Integer tzTimes) {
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
	public Integer getTolCount() {
		return tolCount;
	}
	public void setTolCount(Integer tolCount) {
		this.tolCount = tolCount;
	}
}
