/*
 * Mutable JavaBean holding one per-vehicle row of Float quantities plus an Integer toTime, each
 * behind a plain getter and setter. No value is derived from another, and the implicit constructor
 * leaves every field null.
 */
package cn.lantaria.exstatic.bean;

public class TimeOildvForm {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private Float oildv;
	private Float distance;
	/**
	 * toTime is an Integer while workTime is a Float, so the two are not interchangeable without
	 * conversion, and both start null.
	 */
	private Integer toTime;
	private Float bglOilDv;
	private Float addOil;
	/**
	 * money is a Float, so binary rounding applies: 0.1f is stored as about 0.100000001, and sums
	 * of such values drift.
	 */
	private Float money;
	private Float workTime;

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
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Integer getToTime() {
		return toTime;
	}
	public void setToTime(Integer toTime) {
		this.toTime = toTime;
	}
	public Float getBglOilDv() {
		return bglOilDv;
	}
	public void setBglOilDv(Float bglOilDv) {
		this.bglOilDv = bglOilDv;
	}
	public Float getAddOil() {
		return addOil;
	}
	public void setAddOil(Float addOil) {
		this.addOil = addOil;
	}
	public Float getMoney() {
		return money;
	}
	public void setMoney(Float money) {
		this.money = money;
	}
	public Float getWorkTime() {
		return workTime;
	}
	public void setWorkTime(Float workTime) {
		this.workTime = workTime;
	}
}
