/*
 * Holds one position record as a plain mutable bean; getters return fields and setters replace
 * them with no conversion. Unlike the Float coordinates in MovePath and Mark, lng and lat here are
 * Double, so copying them into those classes narrows them.
 */
package cn.lantaria.exstatic.bean;

public class NewPosition {

	private Integer id;
	private String vhcCode;
	private String gname;
	private String driverName;
	private String recvtime;
	/**
	 * A double keeps about 15 to 16 significant digits, so a value such as 116.397128 reads back
	 * unchanged, while a float would round it to a step of about 0.0000076.
	 */
	private Double lng;
	private Double lat;
	/**
	 * veo is text here, and driect, spelled so, is a boxed Integer; vsible is also a boxed
	 * Integer, not a boolean.
	 */
	private String veo;
	private Integer driect;
	private Integer vsible;
	private Float oil;
	private String state;
	private String posinfo;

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
	public Double getLng() {
		return lng;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public String getVeo() {
		return veo;
	}
	public void setVeo(String veo) {
		this.veo = veo;
	}
	public Integer getDriect() {
		return driect;
	}
	public void setDriect(Integer driect) {
		this.driect = driect;
	}
	public Integer getVsible() {
		return vsible;
	}
	public void setVsible(Integer vsible) {
		this.vsible = vsible;
	}
	public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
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
}
