package cn.lantaria.exstatic.bean;

public class UpLoadStart {

	private String upLoadStatus;
	private String vhcColor;
	private String alarmStatus;
	private String veolimited;
	private String vhcCode;
	private String longtitude;
	private String latitude;
	private String veo;
	private String direction;
	private String totalDistance;

	public String getUpLoadStatus() {
		return upLoadStatus;
	}
	public void setUpLoadStatus(String upLoadStatus) {
		this.upLoadStatus = upLoadStatus;
	}
	public String getVhcColor() {
		return vhcColor;
	}
	public void setVhcColor(String vhcColor) {
		this.vhcColor = vhcColor;
	}
	public String getAlarmStatus() {
		return alarmStatus;
	}
	public void setAlarmStatus(String alarmStatus) {
		this.alarmStatus = alarmStatus;
	}
	public String getVeolimited() {
		return veolimited;
	}
	public void setVeolimited(String veolimited) {
		this.veolimited = veolimited;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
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
	public String getTotalDistance() {
		return totalDistance;
	}
	public void setTotalDistance(String totalDistance) {
		this.totalDistance = totalDistance;
	}
}
