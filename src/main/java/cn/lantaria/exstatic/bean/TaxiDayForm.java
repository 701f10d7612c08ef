package cn.lantaria.exstatic.bean;

public class TaxiDayForm {

	private String zaiPri;
	private String kongDis;
	private String zaiDis;
	private String times;
	private String waitTimes;
	private String vhcCode;
	private String beginTime;
	private String endTime;
	private String carCode;

	public String getZaiPri() {
		return zaiPri;
	}
	public void setZaiPri(String zaiPri) {
		this.zaiPri = zaiPri;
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
	public String getCarCode() {
		return carCode;
	}
	public void setCarCode(String carCode) {
		this.carCode = carCode;
	}
}
