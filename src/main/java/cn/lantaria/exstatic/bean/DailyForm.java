/*
 * Holds one per-vehicle row made of several strings, an Integer daydis and a Float dayoil, each
 * behind a plain getter and setter with no checks. The strings are vhccode, gname, recvtime,
 * cstate and posinfo, and there is also an Integer datetype.
 */
package cn.lantaria.exstatic.bean;

public class DailyForm {

	private Integer id;

	/**
	 * daydis is an Integer but dayoil is a Float, so a fractional distance must be converted,
	 * losing its fraction, before setDaydis accepts it.
	 */
	private Integer daydis;

	private String vhccode;

	
	
	private String gname;

	/**
	 * Boxed Integer, so an unset datetype is null and unboxing it throws NullPointerException.
	 */
	private Integer datetype;

	private String recvtime;

	private String cstate;

	private String posinfo;
	private Float dayoil;
	
	
	
	
	
	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public String getRecvtime() {
		return recvtime;
	}

	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}

	public String getCstate() {
		return cstate;
	}

	public void setCstate(String cstate) {
		this.cstate = cstate;
	}

	public String getPosinfo() {
		return posinfo;
	}

	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}

	public Float getDayoil() {
		return dayoil;
	}

	public void setDayoil(Float dayoil) {
		this.dayoil = dayoil;
	}

	

	public Integer getDatetype() {
		return datetype;
	}

	public void setDatetype(Integer datetype) {
		this.datetype = datetype;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getDaydis() {
		return daydis;
	}

	public void setDaydis(Integer daydis) {
		this.daydis = daydis;
	}

	public String getVhccode() {
		return vhccode;
	}

	public void setVhccode(String vhccode) {
		this.vhccode = vhccode;
	}

	

}
