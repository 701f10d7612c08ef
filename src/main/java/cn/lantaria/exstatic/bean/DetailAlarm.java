package cn.lantaria.exstatic.bean;

/**
 * Holds one record as a plain mutable bean whose getters and setters pass field values through
 * unchanged. It has the same fields as DetailAlarmForm plus an id, except that the name is vname
 * here and vehicleName there. Copying between the two must map that pair by hand, because a copy
 * by matching property names would leave the name null.
 */
public class DetailAlarm {

	private Integer id;
	private Integer vehicleID;
	private String vname;
	private String driver;
	private String recvtime;
	/**
	 * veo is a Float and direct an Integer, and both are null until set.
	 */
	private Float veo;
	private Integer direct;
	private String av;
	private String cstate;
	private String posinfo;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVehicleID() {
		return vehicleID;
	}
	public void setVehicleID(Integer vehicleID) {
		this.vehicleID = vehicleID;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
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
