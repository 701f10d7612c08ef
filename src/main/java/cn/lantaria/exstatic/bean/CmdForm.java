/*
 * Carries one record as a plain mutable bean: each getter returns its field and each setter
 * replaces it, with nothing computed or checked. Apart from the Integer id, every field is a
 * String, so times, types and results are stored as text in whatever form the caller gives.
 */
package cn.lantaria.exstatic.bean;

public class CmdForm {

	private Integer id;
	private String vhcCode;
	/**
	 * recvTime is text, so sorting records by it only matches time order when every value uses one
	 * fixed-width format.
	 */
	private String recvTime;
	private String cmdContant;
	private String content;
	private String mobileType;
	private String type;
	private String userName;
	private String result;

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
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public String getCmdContant() {
		return cmdContant;
	}
	public void setCmdContant(String cmdContant) {
		this.cmdContant = cmdContant;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getMobileType() {
		return mobileType;
	}
	public void setMobileType(String mobileType) {
		this.mobileType = mobileType;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
