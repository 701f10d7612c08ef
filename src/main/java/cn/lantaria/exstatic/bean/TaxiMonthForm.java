/*
 * Mutable JavaBean for one per-vehicle row keyed by yearMonth: private boxed fields behind plain
 * getters and setters, with no derived values. All fields start null under the implicit
 * constructor.
 */
package cn.lantaria.exstatic.bean;

public class TaxiMonthForm {

	private Integer id;
	private Integer vhcid;
	/**
	 * yearMonth is plain text, so no format is checked, and any sorting on it is by text.
	 */
	private String yearMonth;
	private String vhcCode;
	/**
	 * counts and times are separate boxed Integers. Neither is derived from the other here, and
	 * either may be null.
	 */
	private Integer counts;
	private Integer times;
	private Integer waitTimes;
	private Float zaiDis;
	private Float kongDis;
	/**
	 * zaiPri is a Float, so 0.1f is held as about 0.100000001, and totals built from many values
	 * accumulate rounding error.
	 */
	private Float zaiPri;
	private String carCode;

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
	public String getYearMonth() {
		return yearMonth;
	}
	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public Integer getCounts() {
		return counts;
	}
	public void setCounts(Integer counts) {
		this.counts = counts;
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
	public Float getZaiDis() {
		return zaiDis;
	}
	public void setZaiDis(Float zaiDis) {
		this.zaiDis = zaiDis;
	}
	public Float getKongDis() {
		return kongDis;
	}
	public void setKongDis(Float kongDis) {
		this.kongDis = kongDis;
	}
	public Float getZaiPri() {
		return zaiPri;
	}
	public void setZaiPri(Float zaiPri) {
		this.zaiPri = zaiPri;
	}
	public String getCarCode() {
		return carCode;
	}
	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}
}
