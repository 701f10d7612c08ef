/*
 * Plain mutable bean for one row of data: getters return fields and setters overwrite them, with
 * no computation. Identifiers are boxed Integer, names and times are Strings, and totaldistance
 * and oil are boxed Float, so every field starts as null.
 */
package cn.lantaria.exstatic.bean;

public class DailyReportNew {

	private Integer id;
	private Integer vid;
	private String vname;
	private String gname;
	private String cname;
	private String recvtime;
	private String cstate;
	private String posinfo;
	/**
	 * Float holds about seven significant digits, so a total of 123456.78 is stored as
	 * 123456.78125, and sums over many rows can drift in the last places.
	 */
	private Float totaldistance;
	private Float oil;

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
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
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
	public Float getTotaldistance() {
		return totaldistance;
	}
	public void setTotaldistance(Float totaldistance) {
		this.totaldistance = totaldistance;
	}
	public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
	}
}
