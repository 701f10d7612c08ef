package cn.lantaria.exstatic.bean;

public class VhcAlarm {

	private String id;
	private String vname;
	private String acccount;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getAcccount() {
		return acccount;
	}
	public void setAcccount(String acccount) {
		this.acccount = acccount;
	}
}
