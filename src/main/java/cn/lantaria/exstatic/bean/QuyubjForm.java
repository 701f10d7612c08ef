/*
 * Holds one vehicle row with owner and driver names, recvTime, a Float veo, and driect, av, cstate
 * and psoninfo as text, all behind pass-through accessors.
 */
package cn.lantaria.exstatic.bean;

public class QuyubjForm {

	private Integer id;
	private String vhcCode;
	/**
	 * The field and its accessors are spelled vhcOwiner, and renaming them changes the bean
	 * property name.
	 */
	private String vhcOwiner;
	private String driverName;
	private String recvTime;
	private Float veo;
	/**
	 * driect and av are Strings here, whereas OverSpeedAlarm keeps direct and av as Integers and
	 * PositionForm keeps driect as an Integer.
	 */
	private String driect;
	private String av;
	private String cstate;
	private String psoninfo;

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
	public String getVhcOwiner() {
		return vhcOwiner;
	}
	public void setVhcOwiner(String vhcOwiner) {
		this.vhcOwiner = vhcOwiner;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public Float getVeo() {
		return veo;
	}
	public void setVeo(Float veo) {
		this.veo = veo;
	}
	public String getDriect() {
		return driect;
	}
	public void setDriect(String driect) {
		this.driect = driect;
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
	public String getPsoninfo() {
		return psoninfo;
	}
	public void setPsoninfo(String psoninfo) {
		this.psoninfo = psoninfo;
	}
}
