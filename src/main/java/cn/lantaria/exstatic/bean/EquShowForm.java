/*
 * Holds a vehicle's count figure for one mobile name and datetype as a mutable JavaBean with plain
 * getters and setters and no logic.
 */
package cn.lantaria.exstatic.bean;

public class EquShowForm {
	private Integer id;
	private Integer vhcid;
	private Integer datetype;
	private String mobileName;
	/**
	 * countNum is a Float, so it can hold fractional values as well as null, and nothing here
	 * rounds it.
	 */
	private Float countNum;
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
	public Integer getDatetype() {
		return datetype;
	}
	public void setDatetype(Integer datetype) {
		this.datetype = datetype;
	}
	public String getMobileName() {
		return mobileName;
	}
	public void setMobileName(String mobileName) {
		this.mobileName = mobileName;
	}
	public Float getCountNum() {
		return countNum;
	}
	public void setCountNum(Float countNum) {
		this.countNum = countNum;
	}
	
	
}
