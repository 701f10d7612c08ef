/*
 * Holds one vehicle row: vhcCode and vhcid, recvtime, eqNum, psoinfo and company as text, and an
 * Integer count.
 */
package cn.lantaria.exstatic.bean;

public class RubCollect {

	private Integer id;
	private String vhcCode;
	/**
	 * Both vhcCode and vhcid are kept, each with its own setter, and nothing checks that they
	 * agree.
	 */
	private Integer vhcid;
	private String recvtime;
	private String eqNum;
	private String psoinfo;
	/**
	 * count is null until it is set, so unboxing it to add up totals needs a null check first.
	 */
	private Integer count;
	private String company;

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
	public Integer getVhcid() {
		return vhcid;
	}
	public void setVhcid(Integer vhcid) {
		this.vhcid = vhcid;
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
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public String getCompany() {
		return company;
	}
	public void setCompany(String company) {
		this.company = company;
	}
}
