package cn.lantaria.exstatic.bean;

public class vnameFloat {

	private Float obj;
	private String vname;
	private String vid;

	public Float getObj() {
		return obj;
	}
	public void setObj(Float obj) {
		this.obj = obj;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getVid() {
		return vid;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}
}
