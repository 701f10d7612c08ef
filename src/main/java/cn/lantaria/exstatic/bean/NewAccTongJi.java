/*
 * Plain mutable bean for one summary row; the accessors read and write the fields directly. Every
 * field is boxed or a String, so all of them start as null.
 */
package cn.lantaria.exstatic.bean;

public class NewAccTongJi {

	private Integer id;
	private Integer vid;
	private String vhcCode;
	private String groupName;
	private String driverName;
	/**
	 * accTime and accCount are both boxed Integers, and the class does not relate one to the
	 * other.
	 */
	private Integer accTime;
	private Integer accCount;
	/**
	 * The accessors for sOil are getsOil and setsOil, so any mapping that matches methods by name
	 * has to use that spelling.
	 */
	private Float sOil;
	private Float distance;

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
	public Integer getAccTime() {
		return accTime;
	}
	public void setAccTime(Integer accTime) {
		this.accTime = accTime;
	}
	public Integer getAccCount() {
		return accCount;
	}
	public void setAccCount(Integer accCount) {
		this.accCount = accCount;
	}
	public Float getsOil() {
		return sOil;
	}
	public void setsOil(Float sOil) {
		this.sOil = sOil;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
}
