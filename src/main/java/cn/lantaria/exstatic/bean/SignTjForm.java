package cn.lantaria.exstatic.bean;

public class SignTjForm {

	private String workTimes;
	private String chiDaoTimes;
	private String zaoTuiTimes;
	private String vhcCode;
	private String arrivedTime;
	private String outTime;
	private String beiZhu;
	private String vhcId;

	public String getWorkTimes() {
		return workTimes;
	}
	public void setWorkTimes(String workTimes) {
		this.workTimes = workTimes;
	}
	public String getChiDaoTimes() {
		return chiDaoTimes;
	}
	public void setChiDaoTimes(String chiDaoTimes) {
		this.chiDaoTimes = chiDaoTimes;
	}
	public String getZaoTuiTimes() {
		return zaoTuiTimes;
	}
	public void setZaoTuiTimes(String zaoTuiTimes) {
		this.zaoTuiTimes = zaoTuiTimes;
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
	public String getBeiZhu() {
		return beiZhu;
	}
	public void setBeiZhu(String beiZhu) {
		this.beiZhu = beiZhu;
	}
	public String getVhcId() {
		return vhcId;
	}
	public void setVhcId(String vhcId) {
		this.vhcId = vhcId;
	}
}
