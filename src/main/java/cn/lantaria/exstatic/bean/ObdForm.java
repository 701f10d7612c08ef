/*
 * Holds one summary row as a plain mutable bean: each getter returns its field and each setter
 * replaces it, with no computation or checks. Only distance, oil, vp_oil and vp_veo are Float.
 * Counts and maxima such as jiansuCount, jiasuCount, max_veo, overTimes and max_count are Strings,
 * so comparing two of them compares text, and "100" sorts before "99".
 */
package cn.lantaria.exstatic.bean;

public class ObdForm {

	/**
	 * id and vhcid are both boxed Integers and can be null. vhccode is spelled with a lower-case
	 * c, unlike vhcCode in the other beans, so name-based mapping must match it.
	 */
	private Integer id;
	private Integer vhcid;
	private String vhccode;
	/**
	 * startTime and endTime are Strings that are never parsed or checked for order.
	 */
	private String startTime;
	private String endTime;
	private Float distance;
	private Float oil;
	/**
	 * vp_oil and vp_veo are stored, not derived from distance, oil or the times, so they stay as
	 * the caller set them.
	 */
	private Float vp_oil;
	private String jiansuCount;
	private String jiasuCount;
	private Float vp_veo;
	private String max_veo;
	private String overTimes;
	private String overMaxTime;
	private String driverTime;
	/**
	 * The accessors keep the field spelling, including underscores and case, as in
	 * getMax_Temperature and getFalutUn.
	 */
	private String max_Temperature;
	private String max_count;
	private String falutUn;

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
	public Float getVp_oil() {
		return vp_oil;
	}
	public void setVp_oil(Float vp_oil) {
		this.vp_oil = vp_oil;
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
	public Float getVp_veo() {
		return vp_veo;
	}
	public void setVp_veo(Float vp_veo) {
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
