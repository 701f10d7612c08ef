package cn.lantaria.exstatic.bean;

public class PositionForm {

	private String recvtime;
	private String veo;
	private String totaldistance;
	private String id;
	private String vhccode;
	private String gname;
	private String driverName;
	private String lng;
	private String lat;
	private Integer driect;
	private String vsible;
	private String state;
	private String posinfo;
	private String temp;

	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getVeo() {
		return veo;
	}
	public void setVeo(String veo) {
		this.veo = veo;
	}
	public String getTotaldistance() {
		return totaldistance;
	}
	public void setTotaldistance(String totaldistance) {
		this.totaldistance = totaldistance;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getVhccode() {
		return vhccode;
	}
	public void setVhccode(String vhccode) {
		this.vhccode = vhccode;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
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
	public Integer getDriect() {
		return driect;
	}
	public void setDriect(Integer driect) {
		this.driect = driect;
	}
	public String getVsible() {
		return vsible;
	}
	public void setVsible(String vsible) {
		this.vsible = vsible;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
	public String getTemp() {
		return temp;
	}
	public void setTemp(String temp) {
		this.temp = temp;
	}
}
