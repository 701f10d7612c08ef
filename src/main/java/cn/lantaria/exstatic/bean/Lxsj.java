package cn.lantaria.exstatic.bean;

public class Lxsj {

	private String id;
	private String sim;
	private String dname;
	private String vname;
	private String cname;
	private String lxtime;
	private String lxcount;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getSim() {
		return sim;
	}
	public void setSim(String sim) {
		this.sim = sim;
	}
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getLxtime() {
		return lxtime;
	}
	public void setLxtime(String lxtime) {
		this.lxtime = lxtime;
	}
	public String getLxcount() {
		return lxcount;
	}
	public void setLxcount(String lxcount) {
		this.lxcount = lxcount;
	}
}
