package cn.lantaria.exstatic.bean;

public class SpeedWearForm {

	private String vhcid;
	private String vhcCode;
	private String speedWear;
	private String motorid;

	public String getVhcid() {
		return vhcid;
	}
	public void setVhcid(String vhcid) {
		this.vhcid = vhcid;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getSpeedWear() {
		return speedWear;
	}
	public void setSpeedWear(String speedWear) {
		this.speedWear = speedWear;
	}
	public String getMotorid() {
		return motorid;
	}
	public void setMotorid(String motorid) {
		this.motorid = motorid;
	}
}
