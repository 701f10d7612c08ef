/*
 * Carries one record as a plain mutable bean: getters return the fields and setters replace them,
 * with no checks. Every field except the Integer id is a String, including both sendTime and
 * recvTime.
 */
package cn.lantaria.exstatic.bean;

public class DisInfoForm {

	private Integer id;
	private String vhcCode;
	private String companyName;
	private String groupName;
	private String equId;
	private String content;
	/**
	 * sendTime and recvTime are independent text values; nothing here requires one to come before
	 * the other or both to be present.
	 */
	private String sendTime;
	private String recvTime;
	/**
	 * result is free text, and the class holds no fixed set of values for it.
	 */
	private String result;
	private String sender;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getEquId() {
		return equId;
	}
	public void setEquId(String equId) {
		this.equId = equId;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getSendTime() {
		return sendTime;
	}
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getSender() {
		return sender;
	}
	public void setSender(String sender) {
		this.sender = sender;
	}
}
