/*
 * Holds one vehicle trip row: date, btime, etime, zone and beAddress as text, plus a Float
 * distance, all passed through plain accessors.
 */
package cn.lantaria.exstatic.bean;

public class OperatstatisForm {

	private Integer id;
	private String vhcCode;
	private String date;
	/**
	 * btime and etime are independent strings, and nothing here checks that one comes before the
	 * other or that either matches date.
	 */
	private String btime;
	private String etime;
	private String zone;
	private String beAddress;
	/**
	 * distance is the only numeric field besides id, and it is null until it is set.
	 */
	private Float distance;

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
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getBtime() {
		return btime;
	}
	public void setBtime(String btime) {
		this.btime = btime;
	}
	public String getEtime() {
		return etime;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public String getZone() {
		return zone;
	}
	public void setZone(String zone) {
		this.zone = zone;
	}
	public String getBeAddress() {
		return beAddress;
	}
	public void setBeAddress(String beAddress) {
		this.beAddress = beAddress;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
}
