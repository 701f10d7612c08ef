/*
 * Three-field mutable JavaBean with plain accessors: an Integer id, an Integer acccount and a
 * String vname, all null until set.
 */
package cn.lantaria.exstatic.bean;

public class VhcAlarm {

	private Integer id;
	private Integer acccount;
	private String vname;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getAcccount() {
		return acccount;
	}
	public void setAcccount(Integer acccount) {
		this.acccount = acccount;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
}
