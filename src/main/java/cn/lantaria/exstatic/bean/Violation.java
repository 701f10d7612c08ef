/*
 * Holds twenty values as a mutable JavaBean with paired getters and setters and no logic. They are
 * one java.util.Date, two Integers and seventeen strings. Each starts null under the implicit
 * no-argument constructor.
 */
package cn.lantaria.exstatic.bean;

import java.util.Date;

public class Violation {

	private Integer id;
	private Integer vhcid;
	private String vhcName;
	/**
	 * createtime is the only Date field, while wzdate stays a String. The setter keeps the given
	 * Date object itself and the getter returns that same object, so mutating it through either
	 * reference changes the value held here.
	 */
	private Date createtime;
	private String hpzl;
	private String engineno;
	private String classno;
	private String registno;
	private String serverId;
	private String wzdate;
	private String area;
	private String act;
	private String code;
	/**
	 * fen and money are strings, so nothing here checks that they are numeric. Arithmetic needs a
	 * conversion by the caller; for example, Double.parseDouble("200") gives 200.0, and a
	 * non-numeric string throws NumberFormatException there.
	 */
	private String fen;
	private String money;
	private String handled;
	private String payNo;
	/**
	 * Unlike gpsBean, which keeps lng and lat as Double, longitude and latitude are stored here as
	 * text, with no range check.
	 */
	private String longitude;
	private String latitude;
	/**
	 * del accepts any string or null, because the setter enforces no set of allowed values.
	 */
	private String del;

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
	public String getVhcName() {
		return vhcName;
	}
	public void setVhcName(String vhcName) {
		this.vhcName = vhcName;
	}
	public Date getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	public String getHpzl() {
		return hpzl;
	}
	public void setHpzl(String hpzl) {
		this.hpzl = hpzl;
	}
	public String getEngineno() {
		return engineno;
	}
	public void setEngineno(String engineno) {
		this.engineno = engineno;
	}
	public String getClassno() {
		return classno;
	}
	public void setClassno(String classno) {
		this.classno = classno;
	}
	public String getRegistno() {
		return registno;
	}
	public void setRegistno(String registno) {
		this.registno = registno;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public String getWzdate() {
		return wzdate;
	}
	public void setWzdate(String wzdate) {
		this.wzdate = wzdate;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getAct() {
		return act;
	}
	public void setAct(String act) {
		this.act = act;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getFen() {
		return fen;
	}
	public void setFen(String fen) {
		this.fen = fen;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getHandled() {
		return handled;
	}
	public void setHandled(String handled) {
		this.handled = handled;
	}
	public String getPayNo() {
		return payNo;
	}
	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getDel() {
		return del;
	}
	public void setDel(String del) {
		this.del = del;
	}
}
