/*
 * Holds the same four values as AccForm plus a Float oil. Each is reached only through a getter
 * and setter that store and return it unchanged.
 */
package cn.lantaria.exstatic.bean;

public class AccOilForm {
	
	private Integer id;
    private Integer datetype;
    private Float  oil;
    public Integer getId() {
		return id;
	}
	public  Integer getDatetype() {
		return datetype;
	}
	public void setDatetype(Integer datetype) {
		this.datetype = datetype;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getVhccode() {
		return vhccode;
	}
	public void setVhccode(String vhccode) {
		this.vhccode = vhccode;
	}
	public Integer getAcccount() {
		return acccount;
	}
	public void setAcccount(Integer acccount) {
		this.acccount = acccount;
	}
	/**
	 * These fields are declared after the accessors that use them, which Java allows because
	 * fields are visible to the whole class wherever they appear.
	 */
	private String vhccode;
    private Integer acccount;
    public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
	}
	
}
