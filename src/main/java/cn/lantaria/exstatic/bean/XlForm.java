/*
 * Holds ten values as a mutable JavaBean with paired accessors and no logic. Only id and times are
 * not strings, and every field reads null until set.
 */
package cn.lantaria.exstatic.bean;

public class XlForm {

	private Integer id;
	private String vhcCode;
	private String driverName;
	private String groupName;
	private String compyName;
	/**
	 * beginTime and endTime are independent strings. Nothing checks that the begin comes before
	 * the end.
	 */
	private String beginTime;
	private String endTime;
	/**
	 * times is a Float set on its own and never computed from beginTime and endTime. For example,
	 * setting the two times leaves times null until setTimes runs.
	 */
	private Float times;
	private String cstate;
	private String psoinfo;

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
	public Float getTimes() {
		return times;
	}
	public void setTimes(Float times) {
		this.times = times;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
}
