/*
 * Plain mutable bean whose accessors read and write its fields unchanged; it mixes String,
 * primitive int and boxed Integer fields.
 */
package cn.lantaria.exstatic.bean;

public class GroupVehicle {

	/**
	 * id is a String here, while vid and gid are primitive ints that read 0 until set; level is
	 * boxed and can be null.
	 */
	private String id;
	private int vid;
	private String vhcCode;
	private int gid;
	private String gname;
	private Integer level;
	private String cparam;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getVid() {
		return vid;
	}
	public void setVid(int vid) {
		this.vid = vid;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public int getGid() {
		return gid;
	}
	public void setGid(int gid) {
		this.gid = gid;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public Integer getLevel() {
		return level;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	public String getCparam() {
		return cparam;
	}
	public void setCparam(String cparam) {
		this.cparam = cparam;
	}
}
