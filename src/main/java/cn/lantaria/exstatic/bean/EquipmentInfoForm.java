/*
 * Holds a snapshot of one vehicle's equipment state as a mutable JavaBean. It carries identifiers,
 * simCode and gprsCode, a receive time, state and position text, two Float readings, the text
 * field av, an Integer elecpower value and a group name. Each getter and setter only reads or
 * writes its own field, so values stay exactly as set and unset ones remain null.
 */
package cn.lantaria.exstatic.bean;

public class EquipmentInfoForm {
	private Integer id;
	private String vhcCode;
	private String simCode;
	private String gprsCode;

	private String recvTime;
	private String cstate;
	private String posinfo;
	private Float veo;
	private String av;
	private Float toldis;
	private Integer elecpower;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getVhcCode() {
		return vhcCode;
	}

	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}

	public String getSimCode() {
		return simCode;
	}

	public void setSimCode(String simCode) {
		this.simCode = simCode;
	}

	public String getGprsCode() {
		return gprsCode;
	}

	public void setGprsCode(String gprsCode) {
		this.gprsCode = gprsCode;
	}

	public String getRecvTime() {
		return recvTime;
	}

	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}

	public String getPosinfo() {
		return posinfo;
	}

	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}

	public String getCstate() {
		return cstate;
	}

	public void setCstate(String cstate) {
		this.cstate = cstate;
	}

	public Float getVeo() {
		return veo;
	}

	public void setVeo(Float veo) {
		this.veo = veo;
	}

	public String getAv() {
		return av;
	}

	public void setAv(String av) {
		this.av = av;
	}

	public Float getToldis() {
		return toldis;
	}

	public void setToldis(Float toldis) {
		this.toldis = toldis;
	}

	public Integer getElecpower() {
		return elecpower;
	}

	public void setElecpower(Integer elecpower) {
		this.elecpower = elecpower;
	}

	/**
	 * Declared after the methods, but none of the fields has an initializer, so where it sits in
	 * the class body changes nothing.
	 */
	private String gname;

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

}
