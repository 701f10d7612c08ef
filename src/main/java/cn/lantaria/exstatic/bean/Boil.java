/*
 * Holds one dated row of Float figures for a named vehicle, with plain getters and setters.
 * Nothing here computes boil from the other fields, so it only reflects what a caller stored.
 */
package cn.lantaria.exstatic.bean;

public class Boil {
	/**
	 * Boxed Integer id, so it is null until set.
	 */
	private Integer id;
	
	private String vname;
	
	// 里程
	private Float distance;
	
	// 本车油耗
	private Float cotgas;

	// 加注油量
	private Float addoil;
	
	// 漏油量
	private Float leakoil;
	
	/**
	 * No relation to distance, cotgas, addoil or leakoil is enforced here. Each Float is set on
	 * its own and may be null.
	 */
	private Float boil;
	
	// 设置油量
	private Float vsetoil;
	
	// 日期
	private String datestatic;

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

	public Float getDistance() {
		return distance;
	}

	public void setDistance(Float distance) {
		this.distance = distance;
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

	public Float getLeakoil() {
		return leakoil;
	}

	public void setLeakoil(Float leakoil) {
		this.leakoil = leakoil;
	}

	public Float getBoil() {
		return boil;
	}

	public void setBoil(Float boil) {
		this.boil = boil;
	}

	public Float getVsetoil() {
		return vsetoil;
	}

	public void setVsetoil(Float vsetoil) {
		this.vsetoil = vsetoil;
	}

	public String getDatestatic() {
		return datestatic;
	}

	public void setDatestatic(String datestatic) {
		this.datestatic = datestatic;
	}
}
