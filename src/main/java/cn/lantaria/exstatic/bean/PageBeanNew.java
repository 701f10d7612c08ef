/*
 * Holds the same five fields as PageBean plus a className string, with the same pass-through
 * accessors. The two classes share no type, so values move between them only by copying each
 * field.
 */
package cn.lantaria.exstatic.bean;

public class PageBeanNew {

	private Integer id;
	private Integer rid;
	private String rName;
	private String rPath;
	private Integer rType;
	/**
	 * className is null until setClassName is called.
	 */
	private String className;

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
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
}
