package cn.lantaria.exstatic.bean;

public class NewAccTongJi {

	private String vid;
	private String vhcCode;
	private String groupName;
	private String driverName;
	private String accTime;
	private String accCount;
	private Float sOil;
	private String distance;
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
	public String getAccTime() {
		return accTime;
	}
	public void setAccTime(String accTime) {
		this.accTime = accTime;
	}
	public String getAccCount() {
		return accCount;
	}
	public void setAccCount(String accCount) {
		this.accCount = accCount;
	}
	public Float getsOil() {
		return sOil;
	}
	public void setsOil(Float sOil) {
		this.sOil = sOil;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
