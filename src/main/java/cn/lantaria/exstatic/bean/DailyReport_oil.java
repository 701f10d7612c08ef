/*
 * Holds one dated row for a vehicle: vhcid, vhcCode, a static_date string and three Floats (oil,
 * oildv, time). Each field has a plain getter and setter.
 */
package cn.lantaria.exstatic.bean;

public class DailyReport_oil {

	private Integer id;

	private Integer vhcid;

	private String vhcCode;


	private String static_date;
	private Float oil;
	private Float oildv;
	/**
	 * time is a Float, so fractional values are kept as given. DailyReport_oilBg has these same
	 * fields plus dis.
	 */
	private Float time;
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
	public String getStatic_date() {
		return static_date;
	}
	public void setStatic_date(String static_date) {
		this.static_date = static_date;
	}
	public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
	}
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	public Float getTime() {
		return time;
	}
	public void setTime(Float time) {
		this.time = time;
	}
	
	
}
