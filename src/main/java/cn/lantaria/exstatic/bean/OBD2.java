package cn.lantaria.exstatic.bean;

public class OBD2 {

	private String vhcCode;
	private String recvtime;
	private String distance;
	private String oildv;
	private String avOil;
	private String times;
	private String veo;
	private String dongLiFuHe;
	private String waterTemp;
	private String jieQiMenKaiDu;
	private String engineVeo;
	private String batVoltage;
	private String faultCode;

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
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getOildv() {
		return oildv;
	}
	public void setOildv(String oildv) {
		this.oildv = oildv;
	}
	public String getAvOil() {
		return avOil;
	}
	public void setAvOil(String avOil) {
		this.avOil = avOil;
	}
	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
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
	public String getBatVoltage() {
		return batVoltage;
	}
	public void setBatVoltage(String batVoltage) {
		this.batVoltage = batVoltage;
	}
	public String getFaultCode() {
		return faultCode;
	}
	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}
}
