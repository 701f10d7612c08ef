/*
 * Holds one row of figures as a plain mutable bean whose accessors pass values through unchanged.
 * The measures are boxed Float and the counts boxed Integer, so a row built without them reads
 * null rather than 0. Arithmetic on an unset value throws NullPointerException when it is unboxed.
 */
package cn.lantaria.exstatic.bean;

public class MonReport {

	private Integer id;
	private String vname;
	private String gname;
	private String cname;
	/**
	 * Float keeps about seven significant digits; summing 0.1f ten times gives 1.0000001, not 1,
	 * so totals of these values can be off in the last digit.
	 */
	private Float distancecot;
	private Float cotgas;
	private Float addoil;
	private Float leakoil;
	private Integer overcot;
	private Integer stopcot;
	private Float bgYouHao;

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
	public Integer getOvercot() {
		return overcot;
	}
	public void setOvercot(Integer overcot) {
		this.overcot = overcot;
	}
	public Integer getStopcot() {
		return stopcot;
	}
	public void setStopcot(Integer stopcot) {
		this.stopcot = stopcot;
	}
	public Float getBgYouHao() {
		return bgYouHao;
	}
	public void setBgYouHao(Float bgYouHao) {
		this.bgYouHao = bgYouHao;
	}
}
