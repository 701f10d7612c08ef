/*
 * Mutable JavaBean for one record with ids, btime and etime as text, Float distance and maveo, and
 * address and name strings. Each field has a plain getter and setter, and all start null.
 */
package cn.lantaria.exstatic.bean;

public class Traffic {

	private Integer id;
	private Integer vid;
	private String btime;
	private String etime;
	private Float distance;
	/**
	 * maveo is stored independently of distance and the times. Nothing here recomputes it when
	 * they change, so a row stays consistent only if callers set these fields together.
	 */
	private Float maveo;
	private String baddr;
	private String eaddr;
	private String dname;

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
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
}
