/*
 * Plain mutable bean whose getters return its fields and whose setters overwrite them with no
 * checks; it holds only Strings and boxed Integers, so every field starts as null.
 */
package cn.lantaria.exstatic.bean;

public class Lxsj {

	private Integer id;
	private String vname;
	private String sim;
	private String dname;
	private String cname;
	/**
	 * lxtime is a String, while lxcount is a boxed Integer that reads null until set, not 0.
	 */
	private String lxtime;
	private Integer lxcount;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getSim() {
		return sim;
	}
	public void setSim(String sim) {
		this.sim = sim;
	}
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getLxtime() {
		return lxtime;
	}
	public void setLxtime(String lxtime) {
		this.lxtime = lxtime;
	}
	public Integer getLxcount() {
		return lxcount;
	}
	public void setLxcount(Integer lxcount) {
		this.lxcount = lxcount;
	}
}
