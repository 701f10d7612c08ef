package cn.lantaria.exstatic.bean;

public class WeiYun {

	private String totalDistance;
	private String totalTimes;
	private String vhcCode;
	private String maxVeo;
	private Float avVeo;
	private String overCount;
	private String overDistance;
	private String overTime;
	private String maxOverTime;
	private String maxOverDistance;

	public String getTotalDistance() {
		return totalDistance;
	}
	public void setTotalDistance(String totalDistance) {
		this.totalDistance = totalDistance;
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
	public String getMaxVeo() {
		return maxVeo;
	}
	public void setMaxVeo(String maxVeo) {
		this.maxVeo = maxVeo;
	}
	public Float getAvVeo() {
		return avVeo;
	}
	public void setAvVeo(Float avVeo) {
		this.avVeo = avVeo;
	}
	public String getOverCount() {
		return overCount;
	}
	public void setOverCount(String overCount) {
		this.overCount = overCount;
	}
	public String getOverDistance() {
		return overDistance;
	}
	public void setOverDistance(String overDistance) {
		this.overDistance = overDistance;
	}
	public String getOverTime() {
		return overTime;
	}
	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}
	public String getMaxOverTime() {
		return maxOverTime;
	}
	public void setMaxOverTime(String maxOverTime) {
		this.maxOverTime = maxOverTime;
	}
	public String getMaxOverDistance() {
		return maxOverDistance;
	}
	public void setMaxOverDistance(String maxOverDistance) {
		this.maxOverDistance = maxOverDistance;
	}
}
