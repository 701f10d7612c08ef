package cn.lantaria.exstatic.bean;

public class SignForm {

	private String times;
	private String vhcCode;
	private String arrivedTime;
	private String outTime;
	private String psoinfo;

	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
		this.times = times;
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
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
}
