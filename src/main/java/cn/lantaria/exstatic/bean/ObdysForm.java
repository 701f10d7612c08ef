/*
 * Carries one vehicle reading as a mutable bean in which every field except the Integer id is a
 * String, so each measured value comes in and goes out as text. Each setter stores its argument
 * unchanged and each getter returns it.
 */
package cn.lantaria.exstatic.bean;

public class ObdysForm {

	private Integer id;
	private String vhcCode;
	private String recvTime;
	/**
	 * veo and the fields below it are text, not numbers, and nothing here parses them or handles
	 * null, so callers that compute with them must do both.
	 */
	private String veo;
	private String intoPressure;
	private String intoTemperature;
	private String airFlow;
	private String speedCount;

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
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public String getVeo() {
		return veo;
	}
	public void setVeo(String veo) {
		this.veo = veo;
	}
	public String getIntoPressure() {
		return intoPressure;
	}
	public void setIntoPressure(String intoPressure) {
		this.intoPressure = intoPressure;
	}
	public String getIntoTemperature() {
		return intoTemperature;
	}
	public void setIntoTemperature(String intoTemperature) {
		this.intoTemperature = intoTemperature;
	}
	public String getAirFlow() {
		return airFlow;
	}
	public void setAirFlow(String airFlow) {
		this.airFlow = airFlow;
	}
	public String getSpeedCount() {
		return speedCount;
	}
	public void setSpeedCount(String speedCount) {
		this.speedCount = speedCount;
	}
}
