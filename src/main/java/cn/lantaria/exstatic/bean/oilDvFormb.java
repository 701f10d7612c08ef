package cn.lantaria.exstatic.bean;

public class oilDvFormb {

	private String oildv;
	private String msg;

	public String getOildv() {
		return oildv;
	}
	public void setOildv(String oildv) {
		this.oildv = oildv;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
