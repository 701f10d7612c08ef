/*
 * Holds one vehicle row with arrivedTime and outTime as text, an Integer times and a psoinfo
 * string, all through pass-through accessors.
 */
package cn.lantaria.exstatic.bean;

public class SignForm {

	private Integer id;
	private String vhcCode;
	/**
	 * The two times are plain strings, and nothing here orders them or computes times from them.
	 */
	private String arrivedTime;
	private String outTime;
	/**
	 * times is set on its own through setTimes and starts null.
	 */
	private Integer times;
	private String psoinfo;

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
	public String getArrivedTime() {
		return arrivedTime;
	}
	public void setArrivedTime(String arrivedTime) {
		this.arrivedTime = arrivedTime;
	}
	public String getOutTime() {
		return outTime;
	}
	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
}
