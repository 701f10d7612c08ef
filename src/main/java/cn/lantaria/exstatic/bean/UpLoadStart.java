/*
 * Mutable JavaBean for one vehicle position record, mostly held as Strings, with Integer id, flag
 * and upLoadStatus, each behind a plain getter and setter. Nothing is parsed or validated, and the
 * implicit constructor leaves all fields null, so every reader must allow for unset values.
 */
package cn.lantaria.exstatic.bean;

public class UpLoadStart {

	private Integer id;
	private String alarmStatus;
	private String vhcColor;
	/**
	 * totalDistance, veo, altitude, longtitude and latitude are Strings. They keep the exact text
	 * given, including digits beyond float precision, and any arithmetic on them needs an explicit
	 * parse.
	 */
	private String totalDistance;
	private String gpsTime;
	private String veo;
	private String direction;
	/**
	 * flag and upLoadStatus are the only Integer fields besides id. A null value means never set,
	 * which is distinct from 0.
	 */
	private Integer flag;
	private String altitude;
	/**
	 * The field and its accessors spell longtitude as written, so the bean property is longtitude,
	 * and a binder that uses longitude finds nothing.
	 */
	private String longtitude;
	private String latitude;
	private String vhcCode;
	private String vhcStatus;
	private String veolimited;
	private Integer upLoadStatus;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getAlarmStatus() {
		return alarmStatus;
	}
	public void setAlarmStatus(String alarmStatus) {
		this.alarmStatus = alarmStatus;
	}
	public String getVhcColor() {
		return vhcColor;
	}
	public void setVhcColor(String vhcColor) {
		this.vhcColor = vhcColor;
	}
	public String getTotalDistance() {
		return totalDistance;
	}
	public void setTotalDistance(String totalDistance) {
		this.totalDistance = totalDistance;
	}
	public String getGpsTime() {
		return gpsTime;
	}
	public void setGpsTime(String gpsTime) {
		this.gpsTime = gpsTime;
	}
	public String getVeo() {
		return veo;
	}
	public void setVeo(String veo) {
		this.veo = veo;
	}
	public String getDirection() {
		return direction;
	}
	public void setDirection(String direction) {
		this.direction = direction;
	}
	public Integer getFlag() {
		return flag;
	}
	public void setFlag(Integer flag) {
		this.flag = flag;
	}
	public String getAltitude() {
		return altitude;
	}
	public void setAltitude(String altitude) {
		this.altitude = altitude;
	}
	public String getLongtitude() {
		return longtitude;
	}
	public void setLongtitude(String longtitude) {
		this.longtitude = longtitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getVhcStatus() {
		return vhcStatus;
	}
	public void setVhcStatus(String vhcStatus) {
		this.vhcStatus = vhcStatus;
	}
	public String getVeolimited() {
		return veolimited;
	}
	public void setVeolimited(String veolimited) {
		this.veolimited = veolimited;
	}
	public Integer getUpLoadStatus() {
		return upLoadStatus;
	}
	public void setUpLoadStatus(Integer upLoadStatus) {
		this.upLoadStatus = upLoadStatus;
	}
}
