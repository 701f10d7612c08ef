/*
 * Holds one per-vehicle summary row: vhcId and vhcCode, arrivedTime and outTime as text, the three
 * Integer counts workTimes, chiDaoTimes and zaoTuiTimes, and a beiZhu string.
 */
package cn.lantaria.exstatic.bean;

public class SignTjForm {

	private Integer id;
	/**
	 * The id accessors are getVhcId and setVhcId with a capital I, unlike getVhcid in Oil and
	 * RubCollect.
	 */
	private Integer vhcId;
	private String vhcCode;
	private String arrivedTime;
	private String outTime;
	/**
	 * The three counts are independent boxed Integers, each null until set. Nothing here keeps
	 * chiDaoTimes or zaoTuiTimes at or below workTimes.
	 */
	private Integer workTimes;
	private Integer chiDaoTimes;
	private Integer zaoTuiTimes;
	private String beiZhu;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVhcId() {
		return vhcId;
	}
	public void setVhcId(Integer vhcId) {
		this.vhcId = vhcId;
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
	public Integer getWorkTimes() {
		return workTimes;
	}
	public void setWorkTimes(Integer workTimes) {
		this.workTimes = workTimes;
	}
	public Integer getChiDaoTimes() {
		return chiDaoTimes;
	}
	public void setChiDaoTimes(Integer chiDaoTimes) {
		this.chiDaoTimes = chiDaoTimes;
	}
	public Integer getZaoTuiTimes() {
		return zaoTuiTimes;
	}
	public void setZaoTuiTimes(Integer zaoTuiTimes) {
		this.zaoTuiTimes = zaoTuiTimes;
	}
	public String getBeiZhu() {
		return beiZhu;
	}
	public void setBeiZhu(String beiZhu) {
		this.beiZhu = beiZhu;
	}
}
