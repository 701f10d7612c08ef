package cn.lantaria.exstatic.bean;

public class tempTraForm {

	private String type;
	private String vhcid;
	private String id;
	private String vhcCode;
	private String title;
	private String recvtime;
	private String totalDis;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getVhcid() {
		return vhcid;
	}
	public void setVhcid(String vhcid) {
		this.vhcid = vhcid;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getTotalDis() {
		return totalDis;
	}
	public void setTotalDis(String totalDis) {
		this.totalDis = totalDis;
	}
}
