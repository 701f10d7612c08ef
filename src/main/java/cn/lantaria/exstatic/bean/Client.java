/*
 * Plain mutable bean whose accessors read and write its fields directly.
 */
package cn.lantaria.exstatic.bean;

public class Client {

	private Integer id;
	private String cname;
	/**
	 * cid and gid are primitive, so unset values read as 0, not null.
	 */
	private int cid;
	private int gid;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public int getCid() {
		return cid;
	}
	public void setCid(int cid) {
		this.cid = cid;
	}
	public int getGid() {
		return gid;
	}
	public void setGid(int gid) {
		this.gid = gid;
	}
}
