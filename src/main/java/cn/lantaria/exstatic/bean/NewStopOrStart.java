/*
 * Plain mutable bean for one summary row whose accessors read and write fields directly; all
 * fields are boxed or Strings and start as null.
 */
package cn.lantaria.exstatic.bean;

public class NewStopOrStart {

	private Integer id;
	private Integer vid;
	private String vhcCode;
	private String groupName;
	private String driverName;
	/**
	 * stopTime and stopCount are separate boxed Integers; the class does not compute either from
	 * the other or check that they agree.
	 */
	private Integer stopTime;
	private Integer stopCount;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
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
	public Integer getStopTime() {
		return stopTime;
	}
	public void setStopTime(Integer stopTime) {
		this.stopTime = stopTime;
	}
	public Integer getStopCount() {
		return stopCount;
	}
	public void setStopCount(Integer stopCount) {
		this.stopCount = stopCount;
	}
}
