package cn.lantaria.exstatic.bean;

public class SweeperForm {

	private String goTime;
	private String backTime;
	private String kongTimes;
	private String times;
	private String totalTimes;
	private String vhcCode;
	private String workRoad;
	private String oildv;
	private String taskDis;
	private String kongDis;
	private String distance;
	private String totalDis;
	private String bili;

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
	public String getKongTimes() {
		return kongTimes;
	}
	public void setKongTimes(String kongTimes) {
		this.kongTimes = kongTimes;
	}
	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
		this.times = times;
	}
	public String getTotalTimes() {
		return totalTimes;
	}
	public void setTotalTimes(String totalTimes) {
		this.totalTimes = totalTimes;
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
	public String getOildv() {
		return oildv;
	}
	public void setOildv(String oildv) {
		this.oildv = oildv;
	}
	public String getTaskDis() {
		return taskDis;
	}
	public void setTaskDis(String taskDis) {
		this.taskDis = taskDis;
	}
	public String getKongDis() {
		return kongDis;
	}
	public void setKongDis(String kongDis) {
		this.kongDis = kongDis;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getTotalDis() {
		return totalDis;
	}
	public void setTotalDis(String totalDis) {
		this.totalDis = totalDis;
	}
	public String getBili() {
		return bili;
	}
	public void setBili(String bili) {
		this.bili = bili;
	}
}
