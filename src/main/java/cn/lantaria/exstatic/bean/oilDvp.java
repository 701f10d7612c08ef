/*
 * Holds one timestamped reading for a vehicle: row id, vehicle id and name, a Float value, and
 * state and position text.
 */
package cn.lantaria.exstatic.bean;

public class oilDvp {

	private Integer id;
	private Integer vid;
	/**
	 * The time is kept as text, not a date type, so sorting on it with MySortList compares strings
	 * character by character.
	 */
	private String createtime;
	private Float oildv;
	private String cstate;
	private String posinfo;
	private String vname;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
}
