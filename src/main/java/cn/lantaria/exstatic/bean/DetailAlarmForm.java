package cn.lantaria.exstatic.bean;

/**
 * Plain mutable bean with no id field; its getters and setters pass values through unchanged. Its
 * fields match DetailAlarm's, except that the name is held as vehicleName rather than vname.
 */
public class DetailAlarmForm {

	/**
	 * vehicleID is boxed, so a missing vehicle reads as null rather than 0.
	 */
	private Integer vehicleID;
	private String vehicleName;
	private String driver;
	/**
	 * recvtime is a String and is never parsed, so any date format is accepted as is.
	 */
	private String recvtime;
	private Float veo;
	private Integer direct;
	private String av;
	private String cstate;
	private String posinfo;

	public Integer getVehicleID() {
		return vehicleID;
	}
	public void setVehicleID(Integer vehicleID) {
		this.vehicleID = vehicleID;
	}
	public String getVehicleName() {
		return vehicleName;
	}
	public void setVehicleName(String vehicleName) {
		this.vehicleName = vehicleName;
	}
	public String getDriver() {
		return driver;
	}
	public void setDriver(String driver) {
		this.driver = driver;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public Float getVeo() {
		return veo;
	}
	public void setVeo(Float veo) {
		this.veo = veo;
	}
	public Integer getDirect() {
		return direct;
	}
	public void setDirect(Integer direct) {
		this.direct = direct;
	}
	public String getAv() {
		return av;
	}
	public void setAv(String av) {
		this.av = av;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
}
