package cn.lantaria.exstatic.bean;

public class ObdForm {

	private String vhccode;
	private String startTime;
	private String endTime;
	private String distance;
	private String vp_oil;
	private String oil;
	private String jiansuCount;
	private String jiasuCount;
	private String vp_veo;
	private String max_veo;
	private String overTimes;
	private String overMaxTime;
	private String driverTime;
	private String max_Temperature;
	private String max_count;
	private String falutUn;

	public String getVhccode() {
		return vhccode;
	}
	public void setVhccode(String vhccode) {
		this.vhccode = vhccode;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getVp_oil() {
		return vp_oil;
	}
	public void setVp_oil(String vp_oil) {
		this.vp_oil = vp_oil;
	}
	public String getOil() {
		return oil;
	}
	public void setOil(String oil) {
		this.oil = oil;
	}
	public String getJiansuCount() {
		return jiansuCount;
	}
	public void setJiansuCount(String jiansuCount) {
		this.jiansuCount = jiansuCount;
	}
	public String getJiasuCount() {
		return jiasuCount;
	}
	public void setJiasuCount(String jiasuCount) {
		this.jiasuCount = jiasuCount;
	}
	public String getVp_veo() {
		return vp_veo;
	}
	public void setVp_veo(String vp_veo) {
		this.vp_veo = vp_veo;
	}
	public String getMax_veo() {
		return max_veo;
	}
	public void setMax_veo(String max_veo) {
		this.max_veo = max_veo;
	}
	public String getOverTimes() {
		return overTimes;
	}
	public void setOverTimes(String overTimes) {
		this.overTimes = overTimes;
	}
	public String getOverMaxTime() {
		return overMaxTime;
	}
	public void setOverMaxTime(String overMaxTime) {
		this.overMaxTime = overMaxTime;
	}
	public String getDriverTime() {
		return driverTime;
	}
	public void setDriverTime(String driverTime) {
		this.driverTime = driverTime;
	}
	public String getMax_Temperature() {
		return max_Temperature;
	}
	public void setMax_Temperature(String max_Temperature) {
		this.max_Temperature = max_Temperature;
	}
	public String getMax_count() {
		return max_count;
	}
	public void setMax_count(String max_count) {
		this.max_count = max_count;
	}
	public String getFalutUn() {
		return falutUn;
	}
	public void setFalutUn(String falutUn) {
		this.falutUn = falutUn;
	}
}
