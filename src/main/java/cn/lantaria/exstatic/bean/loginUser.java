/*
 * Mutable bean for a login user, built through one of several constructors that fill different
 * leading subsets of the fields, with getters and setters for the rest. Fields that no constructor
 * argument covers stay null until their setter runs. The only accessor with logic is getUserName,
 * which trims on read.
 */
package cn.lantaria.exstatic.bean;

import java.util.Date;

public class loginUser {
	private Integer id;
	private String userName;
	private Integer userType;
	private Integer serverId;
	private Date overduetime;
	private String mail;
	private Date onlineTime;
	private Date msgTime;
	
	public loginUser(Integer id, String userName, Integer userType,
			Integer serverId, Date overduetime, String mail, Date onlineTime,
			Date msgTime, Integer del) {
		super();
		this.id = id;
		this.userName = userName;
		this.userType = userType;
		this.serverId = serverId;
		this.overduetime = overduetime;
		this.mail = mail;
		this.onlineTime = onlineTime;
		this.msgTime = msgTime;
	}

	public Date getOverduetime() {
		return overduetime;
	}

	public void setOverduetime(Date overduetime) {
		this.overduetime = overduetime;
	}

	public Date getMsgTime() {
		return msgTime;
	}

	public void setMsgTime(Date msgTime) {
		this.msgTime = msgTime;
	}

	public Date getOnlineTime() {
		return onlineTime;
	}

	public void setOnlineTime(Date onlineTime) {
		this.onlineTime = onlineTime;
	}

	/**
	 * Leaves mail, onlineTime and msgTime null until their setters are called.
	 */
	public loginUser(Integer id, String userName, Integer userType,
			Integer serverId, Date overduetime) {
		super();
		this.id = id;
		this.userName = userName;
		this.userType = userType;
		this.serverId = serverId;
		this.overduetime = overduetime;
	}

	public loginUser() {

	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public Integer getServerId() {
		return serverId;
	}

	public void setServerId(Integer serverId) {
		this.serverId = serverId;
	}

	public Integer getId() {
		return id;
	}

	/**
	 * Leaves serverId, overduetime, mail, onlineTime and msgTime null.
	 */
	public loginUser(Integer id, String userName, Integer userType) {
		super();
		this.id = id;
		this.userName = userName;
		this.userType = userType;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * The stored name is kept exactly as set and trimming happens on every read, so "  ab  " is
	 * returned as "ab", while a null name is returned as null instead of throwing on trim.
	 */
	public String getUserName() {
		if (userName == null) {
			return userName;
		}
		return userName.trim();
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(Integer userType) {
		this.userType = userType;
	}

}
