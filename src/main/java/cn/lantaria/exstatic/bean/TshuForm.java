/*
 * Mutable JavaBean for one per-vehicle row: four time fields and ts kept as text, Float
 * quantities, and a posinfo string, each behind a plain getter and setter. Nothing is derived or
 * checked, and the implicit constructor leaves all fields null.
 */
package cn.lantaria.exstatic.bean;

public class TshuForm {

	private Integer id;
	private String vhcCode;
	/**
	 * arriveFHTime, leaveFHTime, arriveSHTime and leaveSHTime are unparsed Strings, so no order
	 * among them is checked.
	 */
	private String arriveFHTime;
	private String leaveFHTime;
	private String arriveSHTime;
	private String leaveSHTime;
	/**
	 * ts is text rather than a number or a time, and it is returned exactly as set.
	 */
	private String ts;
	private Float dis;
	private Float oil;
	private Float oilMass;
	/**
	 * aveOil is stored, not computed from oil and dis, so changing either one leaves it stale
	 * until its own setter runs.
	 */
	private Float aveOil;
	private String posinfo;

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
	public String getArriveFHTime() {
		return arriveFHTime;
	}
	public void setArriveFHTime(String arriveFHTime) {
		this.arriveFHTime = arriveFHTime;
	}
	public String getLeaveFHTime() {
		return leaveFHTime;
	}
	public void setLeaveFHTime(String leaveFHTime) {
		this.leaveFHTime = leaveFHTime;
	}
	public String getArriveSHTime() {
		return arriveSHTime;
	}
	public void setArriveSHTime(String arriveSHTime) {
		this.arriveSHTime = arriveSHTime;
	}
	public String getLeaveSHTime() {
		return leaveSHTime;
	}
	public void setLeaveSHTime(String leaveSHTime) {
		this.leaveSHTime = leaveSHTime;
	}
	public String getTs() {
		return ts;
	}
	public void setTs(String ts) {
		this.ts = ts;
	}
	public Float getDis() {
		return dis;
	}
	public void setDis(Float dis) {
		this.dis = dis;
	}
	public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
	}
	public Float getOilMass() {
		return oilMass;
	}
	public void setOilMass(Float oilMass) {
		this.oilMass = oilMass;
	}
	public Float getAveOil() {
		return aveOil;
	}
	public void setAveOil(Float aveOil) {
		this.aveOil = aveOil;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
}
