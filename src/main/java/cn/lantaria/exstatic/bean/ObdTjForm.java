/*
 * Holds one row of per-vehicle totals as a mutable bean: an Integer id, a vhccode string and two
 * Float totals, each passed through a plain getter and setter.
 */
package cn.lantaria.exstatic.bean;

public class ObdTjForm {

	private Integer id;
	/**
	 * Spelled vhccode here, so the accessors are getVhccode and setVhccode, unlike getVhcCode in
	 * ObdysForm.
	 */
	private String vhccode;
	private Float totalDis;
	private Float totalOil;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getVhccode() {
		return vhccode;
	}
	public void setVhccode(String vhccode) {
		this.vhccode = vhccode;
	}
	public Float getTotalDis() {
		return totalDis;
	}
	public void setTotalDis(Float totalDis) {
		this.totalDis = totalDis;
	}
	public Float getTotalOil() {
		return totalOil;
	}
	public void setTotalOil(Float totalOil) {
		this.totalOil = totalOil;
	}
}
