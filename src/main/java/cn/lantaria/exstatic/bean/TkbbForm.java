/*
 * Mutable JavaBean for one per-vehicle record with an id, codes, a receive time and three text
 * fields, each behind a plain getter and setter. All fields start null.
 */
package cn.lantaria.exstatic.bean;

public class TkbbForm {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String recvTime;
	private String state;
	/**
	 * psoinfo and path are free-form Strings held exactly as given; nothing here parses them or
	 * bounds their length.
	 */
	private String psoinfo;
	private String path;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVhcid() {
		return vhcid;
	}
	public void setVhcid(Integer vhcid) {
		this.vhcid = vhcid;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
