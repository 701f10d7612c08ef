/*
 * Holds one record as plain mutable properties. Each private field has a getter that returns it
 * and a setter that overwrites it, with no checks, conversion or side effects, so values come out
 * exactly as they were put in. The numeric fields are boxed Integer and are null until set. The
 * time and text fields are raw Strings that the class never parses.
 */
package cn.lantaria.exstatic.bean;

public class AskMsgForm {

	private Integer id;
	private Integer uid;
	private String companyName;
	private String companyid;
	/**
	 * checkTime and replyTime are kept as Strings, so their format is whatever the caller
	 * supplies, and comparing two of them compares text, not instants.
	 */
	private String checkTime;
	private Integer duration;
	/**
	 * islogin is a String, not a boolean; the class gives no meaning to its values.
	 */
	private String islogin;
	private String checkContent;
	private String replyTime;
	private String replyContent;
	private String replyUser;
	private String replyState;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getUid() {
		return uid;
	}
	public void setUid(Integer uid) {
		this.uid = uid;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getCompanyid() {
		return companyid;
	}
	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}
	public String getCheckTime() {
		return checkTime;
	}
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}
	public Integer getDuration() {
		return duration;
	}
	public void setDuration(Integer duration) {
		this.duration = duration;
	}
	public String getIslogin() {
		return islogin;
	}
	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}
	public String getCheckContent() {
		return checkContent;
	}
	public void setCheckContent(String checkContent) {
		this.checkContent = checkContent;
	}
	public String getReplyTime() {
		return replyTime;
	}
	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}
	public String getReplyUser() {
		return replyUser;
	}
	public void setReplyUser(String replyUser) {
		this.replyUser = replyUser;
	}
	public String getReplyState() {
		return replyState;
	}
	public void setReplyState(String replyState) {
		this.replyState = replyState;
	}
}
