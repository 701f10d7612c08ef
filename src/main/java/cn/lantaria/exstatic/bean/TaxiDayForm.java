/*
 * Mutable JavaBean for one per-vehicle row: private boxed fields behind plain getters and setters,
 * with nothing computed or checked. The implicit constructor leaves every field null.
 */
package cn.lantaria.exstatic.bean;

public class TaxiDayForm {

	private Integer id;
	/**
	 * vhcid is an Integer id, while carCode and vhcCode are free text. Nothing inside this class
	 * ties them together, so callers must set them consistently.
	 */
	private Integer vhcid;
	private String carCode;
	private String vhcCode;
	/**
	 * beginTime and endTime stay as unparsed strings, and no order between them is enforced.
	 */
	private String beginTime;
	private String endTime;
	private Integer times;
	private Integer waitTimes;
	private Float kongDis;
	private Float zaiDis;
	/**
	 * zaiPri is a Float with binary rounding: 0.1f is held as about 0.100000001, so summing many
	 * such values drifts.
	 */
	private Float zaiPri;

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
	public String getCarCode() {
		return carCode;
	}
	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public Integer getWaitTimes() {
		return waitTimes;
	}
	public void setWaitTimes(Integer waitTimes) {
		this.waitTimes = waitTimes;
	}
	public Float getKongDis() {
		return kongDis;
	}
	public void setKongDis(Float kongDis) {
		this.kongDis = kongDis;
	}
	public Float getZaiDis() {
		return zaiDis;
	}
	public void setZaiDis(Float zaiDis) {
		this.zaiDis = zaiDis;
	}
	public Float getZaiPri() {
		return zaiPri;
	}
	public void setZaiPri(Float zaiPri) {
		this.zaiPri = zaiPri;
	}
}
