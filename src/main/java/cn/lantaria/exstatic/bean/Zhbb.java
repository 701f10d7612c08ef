/*
 * Holds sixteen values as a mutable JavaBean with plain getters and setters and no derived fields.
 * Each field is a boxed number or a string, so all start null.
 */
package cn.lantaria.exstatic.bean;

public class Zhbb {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String dname;
	/**
	 * type is a String here, unlike the Integer type in Xl and ZfzForm, so values are not
	 * interchangeable without conversion.
	 */
	private String type;
	private Float distance;
	private Float workdis;
	private Integer worktime;
	private Float workoil;
	/**
	 * out and intime are strings with no parsing. The accessors getOut and setOut give a JavaBeans
	 * property named out.
	 */
	private String out;
	private String intime;
	private Integer stopcount;
	/**
	 * cotgas, addoil and boil are independent Floats, and nothing here computes one from another
	 * or from workoil.
	 */
	private Float cotgas;
	private Float addoil;
	private Float boil;
	/**
	 * times is an Integer here, holding whole numbers only, unlike the Float and Double fields of
	 * the same name in XlForm and ZfzForm.
	 */
	private Integer times;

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
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getWorkdis() {
		return workdis;
	}
	public void setWorkdis(Float workdis) {
		this.workdis = workdis;
	}
	public Integer getWorktime() {
		return worktime;
	}
	public void setWorktime(Integer worktime) {
		this.worktime = worktime;
	}
	public Float getWorkoil() {
		return workoil;
	}
	public void setWorkoil(Float workoil) {
		this.workoil = workoil;
	}
	public String getOut() {
		return out;
	}
	public void setOut(String out) {
		this.out = out;
	}
	public String getIntime() {
		return intime;
	}
	public void setIntime(String intime) {
		this.intime = intime;
	}
	public Integer getStopcount() {
		return stopcount;
	}
	public void setStopcount(Integer stopcount) {
		this.stopcount = stopcount;
	}
	public Float getCotgas() {
		return cotgas;
	}
	public void setCotgas(Float cotgas) {
		this.cotgas = cotgas;
	}
	public Float getAddoil() {
		return addoil;
	}
	public void setAddoil(Float addoil) {
		this.addoil = addoil;
	}
	public Float getBoil() {
		return boil;
	}
	public void setBoil(Float boil) {
		this.boil = boil;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
}
