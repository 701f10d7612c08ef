package cn.lantaria.exstatic.bean;

public class TimeOildvForm {

	private String vhcCode;
	private String oildv;
	private String toTime;
	private String workTime;
	private String distance;
	private String addOil;
	private String money;

	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getOildv() {
		return oildv;
	}
	public void setOildv(String oildv) {
		this.oildv = oildv;
	}
	public String getToTime() {
		return toTime;
	}
	public void setToTime(String toTime) {
		this.toTime = toTime;
	}
	public String getWorkTime() {
		return workTime;
	}
	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getAddOil() {
		return addOil;
	}
	public void setAddOil(String addOil) {
		this.addOil = addOil;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
}
