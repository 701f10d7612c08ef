/*
 * Records one vehicle event as a mutable bean in which every field except the Integer id is a
 * String, including eventTime and voltage, so no parsing or validation happens here.
 */
package cn.lantaria.exstatic.bean;

public class Operation {

	private Integer id;
	private String vhcCode;
	private String eid;
	private String eventType;
	private String addCode;
	private String czm;
	private String huoNum;
	private String eventTime;
	private String voltage;
	/**
	 * The accessors for eInfo are spelled geteInfo and seteInfo and keep the lowercase e, so
	 * reflection-based code that builds accessor names from the property must use that exact
	 * spelling.
	 */
	private String eInfo;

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
	public String getEid() {
		return eid;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
	public String getEventType() {
		return eventType;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	public String getAddCode() {
		return addCode;
	}
	public void setAddCode(String addCode) {
		this.addCode = addCode;
	}
	public String getCzm() {
		return czm;
	}
	public void setCzm(String czm) {
		this.czm = czm;
	}
	public String getHuoNum() {
		return huoNum;
	}
	public void setHuoNum(String huoNum) {
		this.huoNum = huoNum;
	}
	public String getEventTime() {
		return eventTime;
	}
	public void setEventTime(String eventTime) {
		this.eventTime = eventTime;
	}
	public String getVoltage() {
		return voltage;
	}
	public void setVoltage(String voltage) {
		this.voltage = voltage;
	}
	public String geteInfo() {
		return eInfo;
	}
	public void seteInfo(String eInfo) {
		this.eInfo = eInfo;
	}
}
