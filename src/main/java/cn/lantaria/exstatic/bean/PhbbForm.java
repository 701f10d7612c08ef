/*
 * Holds one vehicle row with group, vehicle code, ziNo, recvTime, type and psoinfo as text and veo
 * as a Float, all passed through plain accessors.
 */
package cn.lantaria.exstatic.bean;

public class PhbbForm {

	private Integer id;
	private String groupName;
	private String vhcCode;
	private String ziNo;
	private String recvTime;
	private String type;
	/**
	 * veo is the only numeric field besides id, and reading it into a float primitive while it is
	 * null throws NullPointerException.
	 */
	private Float veo;
	/**
	 * Spelled psoinfo, the same as in RubCollect and SignForm.
	 */
	private String psoinfo;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getZiNo() {
		return ziNo;
	}
	public void setZiNo(String ziNo) {
		this.ziNo = ziNo;
	}
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Float getVeo() {
		return veo;
	}
	public void setVeo(Float veo) {
		this.veo = veo;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
}
