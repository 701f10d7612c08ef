/*
 * Carries one vehicle position row: the text identity fields vhccode, gname and driverName,
 * recvtime, Float lng, lat, veo, totaldistance and temp, Integer driect, and the text fields
 * vsible, state and posinfo. Each accessor stores or returns its value unchanged, with no range
 * checks on coordinates or speed.
 */
package cn.lantaria.exstatic.bean;

public class PositionForm {

	private Integer id;
	private String vhccode;
	private String gname;
	private String driverName;
	private String recvtime;
	/**
	 * The coordinates are Float, which keeps about seven significant decimal digits, so a
	 * longitude such as 120.123456 is held only to about five decimal places.
	 */
	private Float lng;
	private Float lat;
	private Float veo;
	/**
	 * driect is an Integer here but a String in QuyubjForm, so copying between the two needs a
	 * conversion.
	 */
	private Integer driect;
	private String vsible;
	private String state;
	private String posinfo;
	private Float totaldistance;
	private Float temp;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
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
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public Float getLng() {
		return lng;
	}
	public void setLng(Float lng) {
		this.lng = lng;
	}
	public Float getLat() {
		return lat;
	}
	public void setLat(Float lat) {
		this.lat = lat;
	}
	public Float getVeo() {
		return veo;
	}
	public void setVeo(Float veo) {
		this.veo = veo;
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
	public Float getTotaldistance() {
		return totaldistance;
	}
	public void setTotaldistance(Float totaldistance) {
		this.totaldistance = totaldistance;
	}
	public Float getTemp() {
		return temp;
	}
	public void setTemp(Float temp) {
		this.temp = temp;
	}
}
