/*
 * Holds one interval record as a plain mutable bean: getters return fields and setters replace
 * them, with nothing computed.
 */
package cn.lantaria.exstatic.bean;

public class NewStopOrStartInfo {

	private Integer id;
	private Integer vid;
	private String vhcCode;
	private String gname;
	/**
	 * btime and etime are Strings that are never parsed or checked for order, and startTime is a
	 * separate boxed Integer that is not derived from them.
	 */
	private String btime;
	private String etime;
	private Integer startTime;
	/**
	 * bpsoinfo and epsoinfo are independent Strings, stored as given.
	 */
	private String bpsoinfo;
	private String epsoinfo;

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
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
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
	public Integer getStartTime() {
		return startTime;
	}
	public void setStartTime(Integer startTime) {
		this.startTime = startTime;
	}
	public String getBpsoinfo() {
		return bpsoinfo;
	}
	public void setBpsoinfo(String bpsoinfo) {
		this.bpsoinfo = bpsoinfo;
	}
	public String getEpsoinfo() {
		return epsoinfo;
	}
	public void setEpsoinfo(String epsoinfo) {
		this.epsoinfo = epsoinfo;
	}
}
