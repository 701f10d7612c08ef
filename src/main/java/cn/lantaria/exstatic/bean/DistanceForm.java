/*
 * Holds one vehicle's distance figures for a date as a mutable JavaBean of private fields, each
 * with one getter and one setter and no logic linking them.
 */
package cn.lantaria.exstatic.bean;

public class DistanceForm {
	
	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String groupName;  // 车辆所属组别
	private String date;
	/**
	 * distance is stored independently of beg_dis and end_dis, and nothing here derives it from
	 * their difference or checks that the three agree.
	 */
	private Float distance;
	private Float beg_dis;
	private Float end_dis;
	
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
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getBeg_dis() {
		return beg_dis;
	}
	public void setBeg_dis(Float begDis) {
		beg_dis = begDis;
	}
	public Float getEnd_dis() {
		return end_dis;
	}
	/**
	 * Accepts null or any float, including a value below beg_dis, because no range check is made.
	 */
	public void setEnd_dis(Float endDis) {
		end_dis = endDis;
	}
	
}
