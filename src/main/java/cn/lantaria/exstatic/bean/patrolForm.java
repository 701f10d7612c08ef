package cn.lantaria.exstatic.bean;

public class patrolForm {

	private String vhcid;
	private String allMark;
	private String alredyPatrolMark;
	private String vhcCode;
	private String groupName;
	private String driverName;
	private String yetPatrolMark;
	private String dis;
	private Integer count;

	public String getVhcid() {
		return vhcid;
	}
	public void setVhcid(String vhcid) {
		this.vhcid = vhcid;
	}
	public String getAllMark() {
		return allMark;
	}
	public void setAllMark(String allMark) {
		this.allMark = allMark;
	}
	public String getAlredyPatrolMark() {
		return alredyPatrolMark;
	}
	public void setAlredyPatrolMark(String alredyPatrolMark) {
		this.alredyPatrolMark = alredyPatrolMark;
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
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getYetPatrolMark() {
		return yetPatrolMark;
	}
	public void setYetPatrolMark(String yetPatrolMark) {
		this.yetPatrolMark = yetPatrolMark;
	}
	public String getDis() {
		return dis;
	}
	public void setDis(String dis) {
		this.dis = dis;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
}
