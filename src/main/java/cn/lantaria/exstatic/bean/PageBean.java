/*
 * Describes one entry with id, rid, rName, rPath and rType in a mutable bean.
 */
package cn.lantaria.exstatic.bean;

public class PageBean {

	private Integer id;
	private Integer rid;
	/**
	 * The accessors keep the lowercase r after get or set (getrName, setrPath), so callers must
	 * use that spelling.
	 */
	private String rName;
	private String rPath;
	private Integer rType;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getRid() {
		return rid;
	}
	public void setRid(Integer rid) {
		this.rid = rid;
	}
	public String getrName() {
		return rName;
	}
	public void setrName(String rName) {
		this.rName = rName;
	}
	public String getrPath() {
		return rPath;
	}
	public void setrPath(String rPath) {
		this.rPath = rPath;
	}
	public Integer getrType() {
		return rType;
	}
	public void setrType(Integer rType) {
		this.rType = rType;
	}
}
