/*
 * Holds one vehicle's per-day online entry, with a mobile id and name, as a mutable JavaBean whose
 * accessors only store and return fields.
 */
package cn.lantaria.exstatic.bean;

public class EquVhcOnlineForm {

	private Integer id;
	private Integer vhcid;
	/**
	 * g_day keeps its underscore, and under JavaBeans naming its accessors expose a property with
	 * the same name.
	 */
	private Integer g_day;
	/**
	 * An Integer with no range check, so null or any number is stored unchanged.
	 */
	private Integer online;
	private Integer mobileid;
	private String mobileName;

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

	public Integer getG_day() {
		return g_day;
	}

	public void setG_day(Integer gDay) {
		g_day = gDay;
	}

	public Integer getOnline() {
		return online;
	}

	public void setOnline(Integer online) {
		this.online = online;
	}

	public Integer getMobileid() {
		return mobileid;
	}

	public void setMobileid(Integer mobileid) {
		this.mobileid = mobileid;
	}

	public String getMobileName() {
		return mobileName;
	}

	public void setMobileName(String mobileName) {
		this.mobileName = mobileName;
	}

}
