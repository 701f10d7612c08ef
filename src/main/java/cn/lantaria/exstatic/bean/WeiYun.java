/*
 * Holds thirteen values as a mutable JavaBean with plain accessors and no derived fields. Integer
 * and Float fields are mixed, all boxed, so each starts null and unboxing an unset one throws
 * NullPointerException.
 */
package cn.lantaria.exstatic.bean;

public class WeiYun {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String groupName;
	private Integer totalTimes;
	/**
	 * totalDistance, maxVeo and the other Float fields each keep about seven significant digits. A
	 * distance of 1234567.8 is stored as 1234567.75, because that is the nearest float.
	 */
	private Float totalDistance;
	/**
	 * Nothing keeps the Float values consistent with each other. maxVeo is not checked against
	 * avVeo, and maxOverDistance is not checked against overDistance, so any combination set by a
	 * caller is kept.
	 */
	private Float maxVeo;
	/**
	 * overCount, overTime and maxOverTime are independent Integers with no relation enforced. Each
	 * is limited to the int range, up to 2147483647, when unboxed.
	 */
	private Integer overCount;
	private Float overDistance;
	private Integer overTime;
	private Float maxOverDistance;
	private Integer maxOverTime;
	private Float avVeo;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVhcid() {
		return vhcid;
	}
	public void setVhcid(Integer vhcid) {
		this.vhcid = vhcid;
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
	public Integer getTotalTimes() {
		return totalTimes;
	}
	public void setTotalTimes(Integer totalTimes) {
		this.totalTimes = totalTimes;
	}
	public Float getTotalDistance() {
		return totalDistance;
	}
	public void setTotalDistance(Float totalDistance) {
		this.totalDistance = totalDistance;
	}
	public Float getMaxVeo() {
		return maxVeo;
	}
	public void setMaxVeo(Float maxVeo) {
		this.maxVeo = maxVeo;
	}
	public Integer getOverCount() {
		return overCount;
	}
	public void setOverCount(Integer overCount) {
		this.overCount = overCount;
	}
	public Float getOverDistance() {
		return overDistance;
	}
	public void setOverDistance(Float overDistance) {
		this.overDistance = overDistance;
	}
	public Integer getOverTime() {
		return overTime;
	}
	public void setOverTime(Integer overTime) {
		this.overTime = overTime;
	}
	public Float getMaxOverDistance() {
		return maxOverDistance;
	}
	public void setMaxOverDistance(Float maxOverDistance) {
		this.maxOverDistance = maxOverDistance;
	}
	public Integer getMaxOverTime() {
		return maxOverTime;
	}
	public void setMaxOverTime(Integer maxOverTime) {
		this.maxOverTime = maxOverTime;
	}
	public Float getAvVeo() {
		return avVeo;
	}
	public void setAvVeo(Float avVeo) {
		this.avVeo = avVeo;
	}
}
