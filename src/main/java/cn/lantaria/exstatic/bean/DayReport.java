/*
 * Holds one report row per vehicle behind plain accessors. It has three names (vname, gname,
 * cname), Float totals, two int fields, an Integer accdur and a Float bgoil. Because primitive and
 * boxed types are mixed, id, overcot and stopcot start at 0 and can never be null, while every
 * other numeric field starts as null.
 */
package cn.lantaria.exstatic.bean;

public class DayReport {

	private int id;
	private String vname;
	private String gname;
	private String cname;

	private Float distancecot;
	private Float cotgas;

	/**
	 * Primitive int, so an overcot or stopcot that was never set reads 0, the same as a stored
	 * zero. Passing a null Integer to either setter throws NullPointerException on unboxing.
	 */
	private int overcot;
	private int stopcot;

	private Float addoil;
	private Float leakoil;

	private Integer accdur;

	private Float bgoil;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public Float getDistancecot() {
		return distancecot;
	}

	public void setDistancecot(Float distancecot) {
		this.distancecot = distancecot;
	}

	public Float getCotgas() {
		return cotgas;
	}

	public void setCotgas(Float cotgas) {
		this.cotgas = cotgas;
	}

	public int getOvercot() {
		return overcot;
	}

	public void setOvercot(int overcot) {
		this.overcot = overcot;
	}

	public int getStopcot() {
		return stopcot;
	}

	public void setStopcot(int stopcot) {
		this.stopcot = stopcot;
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

	public Integer getAccdur() {
		return accdur;
	}

	public void setAccdur(Integer accdur) {
		this.accdur = accdur;
	}

	public Float getBgoil() {
		return bgoil;
	}

	public void setBgoil(Float bgoil) {
		this.bgoil = bgoil;
	}

}
