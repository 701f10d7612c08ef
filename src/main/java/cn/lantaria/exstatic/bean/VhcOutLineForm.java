/*
 * Holds two Integer ids and six strings as a mutable JavaBean with plain getters and setters and
 * no validation. The implicit no-argument constructor leaves all of them null.
 */
package cn.lantaria.exstatic.bean;

public class VhcOutLineForm {

	private Integer id;
	/**
	 * Nothing here ties vhcid to id, so each is set on its own.
	 */
	private Integer vhcid;
	private String vhcCode;
	private String groupName;
	/**
	 * outTime is a String, so this class does no date parsing or ordering.
	 */
	private String outTime;
	private String fenceName;
	private String cstate;
	private String address;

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
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getOutTime() {
		return outTime;
	}
	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}
	public String getFenceName() {
		return fenceName;
	}
	public void setFenceName(String fenceName) {
		this.fenceName = fenceName;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
}
