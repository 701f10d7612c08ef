package cn.lantaria.exstatic.bean;

/**
 * Holds one vehicle row with group and driver names, a phone number, identifier and date fields
 * kept as text, a state and a remark. Plain getters and setters expose each field.
 */
public class overdue {

	/**
	 * vid is the only non-String field here. It is a boxed Integer and may be null.
	 */
	private Integer vid;
	private String vname;
	private String gname;
	private String driverName;
	private String phoneNum;
	private String sbid;
	private String simkh;
	private String azdate;
	private String dqdate;
	private String ztime;
	private String state;
	private String remark;

	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public String getSbid() {
		return sbid;
	}
	public void setSbid(String sbid) {
		this.sbid = sbid;
	}
	public String getSimkh() {
		return simkh;
	}
	public void setSimkh(String simkh) {
		this.simkh = simkh;
	}
	/**
	 * These dates are plain strings. Comparing them orders them by character, which matches time
	 * order only when every value uses the same zero-padded layout.
	 */
	public String getAzdate() {
		return azdate;
	}
	public void setAzdate(String azdate) {
		this.azdate = azdate;
	}
	public String getDqdate() {
		return dqdate;
	}
	public void setDqdate(String dqdate) {
		this.dqdate = dqdate;
	}
	public String getZtime() {
		return ztime;
	}
	public void setZtime(String ztime) {
		this.ztime = ztime;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
