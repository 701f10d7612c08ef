/*
 * Has the same vehicle id, name and Float reading as oilDvFormb but no message field. Each field
 * stays null until it is set.
 */
package cn.lantaria.exstatic.bean;

public class oilDvb {

	private Integer vid;
	private String vname;
	private Float oildv;

	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
}
