/*
 * Plain mutable bean for one record; getters and setters pass values through unchanged, and the
 * boxed fields start as null.
 */
package cn.lantaria.exstatic.bean;

public class IdLingForm {

	private Integer id;
	private String vhcCode;
	/**
	 * begin_time and end_time are Strings and are never parsed; their accessors keep the
	 * underscore, as in getBegin_time, so property names derived from them keep it too.
	 */
	private String begin_time;
	private String end_time;
	private Integer times;
	private String cstate;
	private String posinfo;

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
	public String getBegin_time() {
		return begin_time;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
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
}
