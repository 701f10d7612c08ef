package cn.lantaria.exstatic.bean;

public class MonReport {

	private Float cotgas;
	private Float distancecot;
	private Float bgYouHao;
	private String vname;
	private String gname;
	private String cname;
	private String addoil;
	private String leakoil;
	private String overcot;
	private String stopcot;

	public Float getCotgas() {
		return cotgas;
	}
	public void setCotgas(Float cotgas) {
		this.cotgas = cotgas;
	}
	public Float getDistancecot() {
		return distancecot;
	}
	public void setDistancecot(Float distancecot) {
		this.distancecot = distancecot;
	}
	public Float getBgYouHao() {
		return bgYouHao;
	}
	public void setBgYouHao(Float bgYouHao) {
		this.bgYouHao = bgYouHao;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public String getCname() {
		return cname;
	}
	public void setCname(String cname) {
		this.cname = cname;
	}
	public String getAddoil() {
		return addoil;
	}
	public void setAddoil(String addoil) {
		this.addoil = addoil;
	}
	public String getLeakoil() {
		return leakoil;
	}
	public void setLeakoil(String leakoil) {
		this.leakoil = leakoil;
	}
	public String getOvercot() {
		return overcot;
	}
	public void setOvercot(String overcot) {
		this.overcot = overcot;
	}
	public String getStopcot() {
		return stopcot;
	}
	public void setStopcot(String stopcot) {
		this.stopcot = stopcot;
	}
}
