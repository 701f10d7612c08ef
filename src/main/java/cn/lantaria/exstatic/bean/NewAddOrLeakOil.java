package cn.lantaria.exstatic.bean;

public class NewAddOrLeakOil {

	private String vid;
	private String vhcCode;
	private String groupName;
	private String driverName;
	private String oil;
	private String addOrLeakcount;
	private String id;

	public String getVid() {
		return vid;
	}
	public void setVid(String vid) {
		this.vid = vid;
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
	public String getOil() {
		return oil;
	}
	public void setOil(String oil) {
		this.oil = oil;
	}
	public String getAddOrLeakcount() {
		return addOrLeakcount;
	}
	public void setAddOrLeakcount(String addOrLeakcount) {
		this.addOrLeakcount = addOrLeakcount;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
