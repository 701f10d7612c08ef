package cn.lantaria.exstatic.bean;

public class OilTol {

	private String vhcCode;
	private String distance;
	private String oildv;
	private String addOilTime;
	private String addOil;
	private String leakOilTime;
	private String leakOil;

	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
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
	public String getAddOilTime() {
		return addOilTime;
	}
	public void setAddOilTime(String addOilTime) {
		this.addOilTime = addOilTime;
	}
	public String getAddOil() {
		return addOil;
	}
	public void setAddOil(String addOil) {
		this.addOil = addOil;
	}
	public String getLeakOilTime() {
		return leakOilTime;
	}
	public void setLeakOilTime(String leakOilTime) {
		this.leakOilTime = leakOilTime;
	}
	public String getLeakOil() {
		return leakOil;
	}
	public void setLeakOil(String leakOil) {
		this.leakOil = leakOil;
	}
}
