/*
 * Plain mutable bean pairing a nullable Integer id with two String fields, serverid and eid,
 * stored exactly as set.
 */
package cn.lantaria.exstatic.bean;

public class DeviceManager {

	private Integer id;
	private String serverid;
	private String eid;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getServerid() {
		return serverid;
	}
	public void setServerid(String serverid) {
		this.serverid = serverid;
	}
	public String getEid() {
		return eid;
	}
	public void setEid(String eid) {
		this.eid = eid;
	}
}
