/*
 * Holds eleven values as a mutable JavaBean. Each private field is read and written only through
 * its own public getter and setter, and no logic, checks or conversions link them. No constructor
 * is declared, so the implicit no-argument one leaves every field null until a setter runs.
 */
package cn.lantaria.exstatic.bean;

public class VehicleInfo {

	private Integer id;
	private String vhcCode;
	private String vhcType;
	/**
	 * The accessors getSIMNum and setSIMNum give a JavaBeans property named SIMNum, not sIMNum,
	 * because a name whose first two letters are capitals keeps its case.
	 */
	private String sIMNum;
	private String driverName;
	/**
	 * installTime and lastTime are plain strings, so this class parses and checks no format and
	 * keeps any text as given.
	 */
	private String installTime;
	private String lastTime;
	private String vhcState;
	private String terminalState;
	private String terid;
	private String posinfo;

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
	public String getVhcType() {
		return vhcType;
	}
	public void setVhcType(String vhcType) {
		this.vhcType = vhcType;
	}
	public String getSIMNum() {
		return sIMNum;
	}
	public void setSIMNum(String sIMNum) {
		this.sIMNum = sIMNum;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getInstallTime() {
		return installTime;
	}
	public void setInstallTime(String installTime) {
		this.installTime = installTime;
	}
	public String getLastTime() {
		return lastTime;
	}
	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	public String getVhcState() {
		return vhcState;
	}
	public void setVhcState(String vhcState) {
		this.vhcState = vhcState;
	}
	public String getTerminalState() {
		return terminalState;
	}
	public void setTerminalState(String terminalState) {
		this.terminalState = terminalState;
	}
	public String getTerid() {
		return terid;
	}
	public void setTerid(String terid) {
		this.terid = terid;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
}
