/*
 * Mutable JavaBean carrying the fields of Traffic except id, plus vname, gname, timeTaken and msg,
 * each behind a plain getter and setter. The two classes have no declared link, so copying between
 * them goes field by field, and fields start null.
 */
package cn.lantaria.exstatic.bean;

public class TrafficForm {

	private Integer vid;
	private String vname;
	private String gname;
	private String dname;
	private String btime;
	private String etime;
	private Float distance;
	/**
	 * timeTaken is a stored Float, not derived from btime and etime, so changing the times leaves
	 * it unchanged.
	 */
	private Float timeTaken;
	private Float maveo;
	private String baddr;
	private String eaddr;
	/**
	 * msg is free text returned exactly as set; nothing here fills it in.
	 */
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
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getBtime() {
		return btime;
	}
	public void setBtime(String btime) {
		this.btime = btime;
	}
	public String getEtime() {
		return etime;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getTimeTaken() {
		return timeTaken;
	}
	public void setTimeTaken(Float timeTaken) {
		this.timeTaken = timeTaken;
	}
	public Float getMaveo() {
		return maveo;
	}
	public void setMaveo(Float maveo) {
		this.maveo = maveo;
	}
	public String getBaddr() {
		return baddr;
	}
	public void setBaddr(String baddr) {
		this.baddr = baddr;
	}
	public String getEaddr() {
		return eaddr;
	}
	public void setEaddr(String eaddr) {
		this.eaddr = eaddr;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
