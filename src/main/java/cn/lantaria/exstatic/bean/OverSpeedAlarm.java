package cn.lantaria.exstatic.bean;

import java.util.Date;

public class OverSpeedAlarm {

	private String vname;
	private String groupName;
	private String driver;
	private String phoneNum;
	private Date recvtime;
	private String veo;
	private String lng;
	private String lat;
	private String veolimit;
	private String cstate;
	private String remark;
	private String type;
	private String col;
	private String posinfo;
	private Integer direct;
	private String av;

	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getDriver() {
		return driver;
	}
	public void setDriver(String driver) {
		this.driver = driver;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public Date getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(Date recvtime) {
		this.recvtime = recvtime;
	}
	public String getVeo() {
		return veo;
	}
	public void setVeo(String veo) {
		this.veo = veo;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getVeolimit() {
		return veolimit;
	}
	public void setVeolimit(String veolimit) {
		this.veolimit = veolimit;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCol() {
		return col;
	}
	public void setCol(String col) {
		this.col = col;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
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
}
