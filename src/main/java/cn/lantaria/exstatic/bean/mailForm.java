/*
 * Holds one mail record as a mutable bean. It carries ids for the row, user, page and server, an
 * address, creation and send times, and several integer flags and counters. Every field is a boxed
 * type, so any field never set reads as null, and each has a plain getter and setter.
 */
package cn.lantaria.exstatic.bean;

public class mailForm {

	private Integer id;
	private Integer userid;
	private Integer pageid;
	/**
	 * Both times are unparsed text, so any format check or time ordering has to happen in the
	 * caller.
	 */
	private String createTime;
	private String mail;
	private String mailToTime;
	/**
	 * Boxed Integer: an unset value is null, not 0, so unboxing it without a check throws
	 * NullPointerException.
	 */
	private Integer del;
	private String pageName;
	private Integer userType;
	private Integer serverid;
	private Integer times;
	private Integer type;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getUserid() {
		return userid;
	}
	public void setUserid(Integer userid) {
		this.userid = userid;
	}
	public Integer getPageid() {
		return pageid;
	}
	public void setPageid(Integer pageid) {
		this.pageid = pageid;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getMail() {
		return mail;
	}
	public void setMail(String mail) {
		this.mail = mail;
	}
	public String getMailToTime() {
		return mailToTime;
	}
	public void setMailToTime(String mailToTime) {
		this.mailToTime = mailToTime;
	}
	public Integer getDel() {
		return del;
	}
	public void setDel(Integer del) {
		this.del = del;
	}
	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	public Integer getUserType() {
		return userType;
	}
	public void setUserType(Integer userType) {
		this.userType = userType;
	}
	public Integer getServerid() {
		return serverid;
	}
	public void setServerid(Integer serverid) {
		this.serverid = serverid;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
}
