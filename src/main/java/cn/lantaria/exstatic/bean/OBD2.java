/*
 * Holds one record as a plain mutable bean: each getter returns its field and each setter replaces
 * it, with nothing computed, converted or checked. The numeric readings are split between types:
 * distance, oildv, avOil and batVoltage are Float, and times is Integer. veo, dongLiFuHe,
 * waterTemp, jieQiMenKaiDu and engineVeo are Strings, so they need parsing before any arithmetic.
 */
package cn.lantaria.exstatic.bean;

public class OBD2 {

	private Integer id;
	private String vhcCode;
	private String recvtime;
	private Float distance;
	private Float oildv;
	/**
	 * avOil is stored, not computed from distance and oildv, so it only matches them if the caller
	 * keeps it in step.
	 */
	private Float avOil;
	private Integer times;
	private String veo;
	private String dongLiFuHe;
	private String waterTemp;
	private String jieQiMenKaiDu;
	private String engineVeo;
	private Float batVoltage;
	/**
	 * faultCode is a single String, so the caller has to pack any list of several codes into it.
	 */
	private String faultCode;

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
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	public Float getAvOil() {
		return avOil;
	}
	public void setAvOil(Float avOil) {
		this.avOil = avOil;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public String getVeo() {
		return veo;
	}
	public void setVeo(String veo) {
		this.veo = veo;
	}
	public String getDongLiFuHe() {
		return dongLiFuHe;
	}
	public void setDongLiFuHe(String dongLiFuHe) {
		this.dongLiFuHe = dongLiFuHe;
	}
	public String getWaterTemp() {
		return waterTemp;
	}
	public void setWaterTemp(String waterTemp) {
		this.waterTemp = waterTemp;
	}
	public String getJieQiMenKaiDu() {
		return jieQiMenKaiDu;
	}
	public void setJieQiMenKaiDu(String jieQiMenKaiDu) {
		this.jieQiMenKaiDu = jieQiMenKaiDu;
	}
	public String getEngineVeo() {
		return engineVeo;
	}
	public void setEngineVeo(String engineVeo) {
		this.engineVeo = engineVeo;
	}
	public Float getBatVoltage() {
		return batVoltage;
	}
	public void setBatVoltage(Float batVoltage) {
		this.batVoltage = batVoltage;
	}
	public String getFaultCode() {
		return faultCode;
	}
	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}
}
