package cn.lantaria.exstatic.bean;

public class RubCollect {

	private String vhcCode;
	private String company;
	private String recvtime;
	private String eqNum;
	private String count;
	private String psoinfo;

	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getEqNum() {
		return eqNum;
	}
	public void setEqNum(String eqNum) {
		this.eqNum = eqNum;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
}
