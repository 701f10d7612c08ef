/*
 * Mutable JavaBean for one record holding an id, a vehicle code, two timestamps kept as text, and
 * an oBDkey/oBDvalue pair, each behind a plain getter and setter.
 */
package cn.lantaria.exstatic.bean;

public class TiJianForm {

	private Integer id;
	private String vhcCode;
	private String recvTime;
	private String gpsTime;
	private String oBDkey;
	private String oBDvalue;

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
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public String getGpsTime() {
		return gpsTime;
	}
	public void setGpsTime(String gpsTime) {
		this.gpsTime = gpsTime;
	}
	/**
	 * Because the getter name has two leading capitals after get, JavaBeans introspection names
	 * this property OBDkey, not oBDkey, and the same holds for OBDvalue.
	 */
	public String getOBDkey() {
		return oBDkey;
	}
	public void setOBDkey(String oBDkey) {
		this.oBDkey = oBDkey;
	}
	public String getOBDvalue() {
		return oBDvalue;
	}
	public void setOBDvalue(String oBDvalue) {
		this.oBDvalue = oBDvalue;
	}
}
