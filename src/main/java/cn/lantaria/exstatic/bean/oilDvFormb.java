/*
 * Pairs a vehicle id and name with a Float reading and a text message through plain getters and
 * setters. Fields left unset stay null.
 */
package cn.lantaria.exstatic.bean;

public class oilDvFormb {

	private Integer vid;
	private String vname;
	private Float oildv;
	private String msg;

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
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
