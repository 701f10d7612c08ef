package cn.lantaria.exstatic.bean;

public class ObdTjForm {

	private String totalDis;
	private String totalOil;
	private String vhccode;
	private String id;

	public String getTotalDis() {
		return totalDis;
	}
	public void setTotalDis(String totalDis) {
		this.totalDis = totalDis;
	}
	public String getTotalOil() {
		return totalOil;
	}
	public void setTotalOil(String totalOil) {
		this.totalOil = totalOil;
	}
	public String getVhccode() {
		return vhccode;
	}
	public void setVhccode(String vhccode) {
		this.vhccode = vhccode;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
