package cn.lantaria.exstatic.bean;

public class oil_Daily {

	private Float totaldistance;
	private String recvtime;
	private String ave;
	private Float oil;
	private String oil1;
	private String oil2;
	private String cstate;
	private String posinfo;
	private String vname;

	public Float getTotaldistance() {
		return totaldistance;
	}
	public void setTotaldistance(Float totaldistance) {
		this.totaldistance = totaldistance;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getAve() {
		return ave;
	}
	public void setAve(String ave) {
		this.ave = ave;
	}
	public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
	}
	public String getOil1() {
		return oil1;
	}
	public void setOil1(String oil1) {
		this.oil1 = oil1;
	}
	public String getOil2() {
		return oil2;
	}
	public void setOil2(String oil2) {
		this.oil2 = oil2;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
}
