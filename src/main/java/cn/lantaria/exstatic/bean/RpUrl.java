/*
 * Holds one address entry: an ip string, an Integer port, a Date activtime and an Integer dmnnm,
 * with plain accessors.
 */
package cn.lantaria.exstatic.bean;

import java.util.Date;

public class RpUrl {

	private Integer id;
	private String ip;
	/**
	 * port is not range-checked, so any Integer, including null, is accepted.
	 */
	private Integer port;
	private Date activtime;
	private Integer dmnnm;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public Integer getPort() {
		return port;
	}
	public void setPort(Integer port) {
		this.port = port;
	}
	public Date getActivtime() {
		return activtime;
	}
	public void setActivtime(Date activtime) {
		this.activtime = activtime;
	}
	public Integer getDmnnm() {
		return dmnnm;
	}
	public void setDmnnm(Integer dmnnm) {
		this.dmnnm = dmnnm;
	}
}
