/*
 * Carries one row of per-vehicle work figures as a mutable JavaBean: private boxed fields, each
 * read and written through a plain getter and setter with no checks or derived values. The class
 * declares no constructor, so the implicit no-argument one leaves every field null until a setter
 * runs. Callers must test for null before unboxing a getter result into int or float, or a
 * NullPointerException follows.
 */
package cn.lantaria.exstatic.bean;

public class SweeperForm {

	private Integer id;
	private String vhcCode;
	private String workRoad;
	private Float oildv;
	/**
	 * goTime and backTime are raw strings, so no format is enforced, and any ordering done on them
	 * compares text rather than instants.
	 */
	private String goTime;
	private String backTime;
	private Float taskDis;
	private Integer kongTimes;
	private Float kongDis;
	private Integer times;
	private Float distance;
	private Integer totalTimes;
	private Float totalDis;
	/**
	 * bili is kept as a String even though the neighbouring totals are numeric, so whatever text
	 * the setter receives is returned unchanged, with no parsing or rounding.
	 */
	private String bili;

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
	public String getWorkRoad() {
		return workRoad;
	}
	public void setWorkRoad(String workRoad) {
		this.workRoad = workRoad;
	}
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	public String getGoTime() {
		return goTime;
	}
	public void setGoTime(String goTime) {
		this.goTime = goTime;
	}
	public String getBackTime() {
		return backTime;
	}
	public void setBackTime(String backTime) {
		this.backTime = backTime;
	}
	public Float getTaskDis() {
		return taskDis;
	}
	public void setTaskDis(Float taskDis) {
		this.taskDis = taskDis;
	}
	public Integer getKongTimes() {
		return kongTimes;
	}
	public void setKongTimes(Integer kongTimes) {
		this.kongTimes = kongTimes;
	}
	public Float getKongDis() {
		return kongDis;
	}
	public void setKongDis(Float kongDis) {
		this.kongDis = kongDis;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Integer getTotalTimes() {
		return totalTimes;
	}
	public void setTotalTimes(Integer totalTimes) {
		this.totalTimes = totalTimes;
	}
	public Float getTotalDis() {
		return totalDis;
	}
	public void setTotalDis(Float totalDis) {
		this.totalDis = totalDis;
	}
	public String getBili() {
		return bili;
	}
	public void setBili(String bili) {
		this.bili = bili;
	}
}
