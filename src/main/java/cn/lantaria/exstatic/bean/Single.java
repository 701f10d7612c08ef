/*
 * Holds one row with vname, dname, createtime, boxno and voltage, all as text, plus an Integer id.
 */
package cn.lantaria.exstatic.bean;

public class Single {

	private Integer id;
	private String vname;
	private String dname;
	private String createtime;
	private String boxno;
	/**
	 * voltage is a String, so a numeric comparison needs parsing first, and a null or non-numeric
	 * value makes a parse such as Double.parseDouble throw.
	 */
	private String voltage;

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
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getBoxno() {
		return boxno;
	}
	public void setBoxno(String boxno) {
		this.boxno = boxno;
	}
	public String getVoltage() {
		return voltage;
	}
	public void setVoltage(String voltage) {
		this.voltage = voltage;
	}
}
