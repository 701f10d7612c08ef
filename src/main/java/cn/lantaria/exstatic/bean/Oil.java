/*
 * Groups one vehicle's fuel figures in a mutable bean: two Integer keys, a vehicle code, an
 * Integer count and five Float quantities. The accessors pass values through with no checks or
 * conversion.
 */
package cn.lantaria.exstatic.bean;

public class Oil {

	private Integer id;
	/**
	 * vhcid and vhcCode are set independently, and nothing here keeps them referring to the same
	 * vehicle.
	 */
	private Integer vhcid;
	private String vhcCode;
	private Float addoil;
	/**
	 * count is a boxed Integer that starts as null, so unboxing it into an int before it is set
	 * throws NullPointerException.
	 */
	private Integer count;
	private Float cotgas;
	private Float dis;
	private Float boil;
	private Float workoil;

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
	public Float getAddoil() {
		return addoil;
	}
	public void setAddoil(Float addoil) {
		this.addoil = addoil;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public Float getCotgas() {
		return cotgas;
	}
	public void setCotgas(Float cotgas) {
		this.cotgas = cotgas;
	}
	public Float getDis() {
		return dis;
	}
	public void setDis(Float dis) {
		this.dis = dis;
	}
	public Float getBoil() {
		return boil;
	}
	public void setBoil(Float boil) {
		this.boil = boil;
	}
	public Float getWorkoil() {
		return workoil;
	}
	public void setWorkoil(Float workoil) {
		this.workoil = workoil;
	}
}
