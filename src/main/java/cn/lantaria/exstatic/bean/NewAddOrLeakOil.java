/*
 * Plain mutable bean for one summary row whose getters and setters pass values through unchanged;
 * every field is boxed or a String, so each starts as null.
 */
package cn.lantaria.exstatic.bean;

public class NewAddOrLeakOil {

	private Integer id;
	private Integer vid;
	private String vhcCode;
	private String groupName;
	private String driverName;
	/**
	 * oil is a boxed Float and addOrLeakcount a boxed Integer; nothing here derives one from the
	 * other.
	 */
	private Float oil;
	private Integer addOrLeakcount;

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
	public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
	}
	public Integer getAddOrLeakcount() {
		return addOrLeakcount;
	}
	public void setAddOrLeakcount(Integer addOrLeakcount) {
		this.addOrLeakcount = addOrLeakcount;
	}
}
