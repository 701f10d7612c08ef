package cn.lantaria.exstatic.bean;

public class TaxiMonthForm {

	private String zaiPri;
	private String counts;
	private String kongDis;
	private String zaiDis;
	private String times;
	private String waitTimes;
	private String yearMonth;
	private String vhcCode;
	private String carCode;

	public String getZaiPri() {
		return zaiPri;
	}
	public void setZaiPri(String zaiPri) {
		this.zaiPri = zaiPri;
	}
	public String getCounts() {
		return counts;
	}
	public void setCounts(String counts) {
		this.counts = counts;
	}
	public String getKongDis() {
		return kongDis;
	}
	public void setKongDis(String kongDis) {
		this.kongDis = kongDis;
	}
	public String getZaiDis() {
		return zaiDis;
	}
	public void setZaiDis(String zaiDis) {
		this.zaiDis = zaiDis;
	}
	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
		this.times = times;
	}
	public String getWaitTimes() {
		return waitTimes;
	}
	public void setWaitTimes(String waitTimes) {
		this.waitTimes = waitTimes;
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
	public String getCarCode() {
		return carCode;
	}
	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}
}
