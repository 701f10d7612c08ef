/*
 * Mutable JavaBean for one per-vehicle row of counts, a distance, s_oil, mav and descriptive
 * strings, each behind a plain getter and setter with no derived values. Fields start null under
 * the implicit constructor.
 */
package cn.lantaria.exstatic.bean;

public class TrafficTjForm {

	private Integer id;
	private String vhcCode;
	private String groupName;
	private String driverName;
	/**
	 * trfCount, times and distance are independent boxed values, and nothing here keeps them in
	 * step.
	 */
	private Integer trfCount;
	private Float distance;
	private Integer times;
	/**
	 * Because the getter is getS_oil, JavaBeans introspection yields the property name s_oil, and
	 * a name-based binder must use that exact spelling.
	 */
	private Float s_oil;
	private String vhcType;
	private String color;
	private Float mav;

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
	public Integer getTrfCount() {
		return trfCount;
	}
	public void setTrfCount(Integer trfCount) {
		this.trfCount = trfCount;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public Float getS_oil() {
		return s_oil;
	}
	public void setS_oil(Float s_oil) {
		this.s_oil = s_oil;
	}
	public String getVhcType() {
		return vhcType;
	}
	public void setVhcType(String vhcType) {
		this.vhcType = vhcType;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public Float getMav() {
		return mav;
	}
	public void setMav(Float mav) {
		this.mav = mav;
	}
}
