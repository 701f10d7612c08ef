/*
 * Holds one per-vehicle record of six strings (createtime, begAdd, leveTime, endAdd, arrTime,
 * plainNum) plus id and vhcid, each with a plain getter and setter. All time values are kept as
 * text, so nothing here parses leveTime or arrTime or checks their order. Any ordering or duration
 * must be worked out by the caller.
 */
package cn.lantaria.exstatic.bean;

public class DayWl {

	private Integer id;

	private Integer vhcid;
	private String vhcCode;

	private String createtime;
	private String begAdd;
	private String leveTime;
	private String endAdd;
	private String arrTime;
	/**
	 * plainNum is a String rather than a number, so leading zeros or letters survive, and a
	 * numeric comparison needs explicit parsing.
	 */
	private String plainNum;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getVhcid() {
		return vhcid;
	}

	public void setVhcid(Integer vhcid) {
		this.vhcid = vhcid;
	}

	public String getVhcCode() {
		return vhcCode;
	}

	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getBegAdd() {
		return begAdd;
	}

	public void setBegAdd(String begAdd) {
		this.begAdd = begAdd;
	}

	public String getLeveTime() {
		return leveTime;
	}

	public void setLeveTime(String leveTime) {
		this.leveTime = leveTime;
	}

	public String getEndAdd() {
		return endAdd;
	}

	public void setEndAdd(String endAdd) {
		this.endAdd = endAdd;
	}

	public String getArrTime() {
		return arrTime;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public String getPlainNum() {
		return plainNum;
	}

	public void setPlainNum(String plainNum) {
		this.plainNum = plainNum;
	}

}
