/*
 * Holds twelve values as a mutable JavaBean with one getter and setter each and no behaviour. It
 * is a concrete class, not a Java interface. All fields are boxed or strings and start null.
 */
package cn.lantaria.exstatic.bean;

public class ZongheInterFace {

	private Integer id;
	private String vhcCode;
	private Integer vhcid;
	/**
	 * distance, oil and addOil are Floats with about seven significant digits. oil and addOil are
	 * stored independently, with no sum or difference kept.
	 */
	private Float distance;
	private Float oil;
	private Float addOil;
	/**
	 * The counts and durations are paired Integers, such as tracounts with traduration and
	 * stopcounts with stopduration. Nothing checks that a zero count has a zero duration, so
	 * values of 0 and 120 are both kept as set.
	 */
	private Integer traduration;
	private Integer tracounts;
	private Integer acccounts;
	private Integer accduration;
	private Integer stopcounts;
	private Integer stopduration;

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
	public Integer getVhcid() {
		return vhcid;
	}
	public void setVhcid(Integer vhcid) {
		this.vhcid = vhcid;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
	}
	public Float getAddOil() {
		return addOil;
	}
	public void setAddOil(Float addOil) {
		this.addOil = addOil;
	}
	public Integer getTraduration() {
		return traduration;
	}
	public void setTraduration(Integer traduration) {
		this.traduration = traduration;
	}
	public Integer getTracounts() {
		return tracounts;
	}
	public void setTracounts(Integer tracounts) {
		this.tracounts = tracounts;
	}
	public Integer getAcccounts() {
		return acccounts;
	}
	public void setAcccounts(Integer acccounts) {
		this.acccounts = acccounts;
	}
	public Integer getAccduration() {
		return accduration;
	}
	public void setAccduration(Integer accduration) {
		this.accduration = accduration;
	}
	public Integer getStopcounts() {
		return stopcounts;
	}
	public void setStopcounts(Integer stopcounts) {
		this.stopcounts = stopcounts;
	}
	public Integer getStopduration() {
		return stopduration;
	}
	public void setStopduration(Integer stopduration) {
		this.stopduration = stopduration;
	}
}
