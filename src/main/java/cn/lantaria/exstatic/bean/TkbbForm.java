package cn.lantaria.exstatic.bean;

public class TkbbForm {

	private String path;
	private String id;
	private String vhcid;
	private String vhcCode;
	private String recvTime;
	private String state;
	private String psoinfo;

	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getVhcid() {
		return vhcid;
	}
	public void setVhcid(String vhcid) {
		this.vhcid = vhcid;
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
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
}
