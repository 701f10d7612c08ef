package cn.lantaria.exstatic.bean;

public class YlcstjForm {

	private String cs;
	private String distance;
	private String vhcCode;
	private String recvTime;
	private String totalDis;

	public String getCs() {
		return cs;
	}
	public void setCs(String cs) {
		this.cs = cs;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public String getTotalDis() {
		return totalDis;
	}
	public void setTotalDis(String totalDis) {
		this.totalDis = totalDis;
	}
}
