package cn.lantaria.exstatic.bean;

public class TshuForm {

	private String vhcCode;
	private String arriveFHTime;
	private String leaveFHTime;
	private String arriveSHTime;
	private String leaveSHTime;
	private String ts;
	private String dis;
	private String oil;
	private String oilMass;
	private String aveOil;
	private String posinfo;

	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getArriveFHTime() {
		return arriveFHTime;
	}
	public void setArriveFHTime(String arriveFHTime) {
		this.arriveFHTime = arriveFHTime;
	}
	public String getLeaveFHTime() {
		return leaveFHTime;
	}
	public void setLeaveFHTime(String leaveFHTime) {
		this.leaveFHTime = leaveFHTime;
	}
	public String getArriveSHTime() {
		return arriveSHTime;
	}
	public void setArriveSHTime(String arriveSHTime) {
		this.arriveSHTime = arriveSHTime;
	}
	public String getLeaveSHTime() {
		return leaveSHTime;
	}
	public void setLeaveSHTime(String leaveSHTime) {
		this.leaveSHTime = leaveSHTime;
	}
	public String getTs() {
		return ts;
	}
	public void setTs(String ts) {
		this.ts = ts;
	}
	public String getDis() {
		return dis;
	}
	public void setDis(String dis) {
		this.dis = dis;
	}
	public String getOil() {
		return oil;
	}
	public void setOil(String oil) {
		this.oil = oil;
	}
	public String getOilMass() {
		return oilMass;
	}
	public void setOilMass(String oilMass) {
		this.oilMass = oilMass;
	}
	public String getAveOil() {
		return aveOil;
	}
	public void setAveOil(String aveOil) {
		this.aveOil = aveOil;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
}
