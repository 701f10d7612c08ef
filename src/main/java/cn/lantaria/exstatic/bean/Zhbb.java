package cn.lantaria.exstatic.bean;

public class Zhbb {

	private String id;
	private String vhcid;
	private String vhcCode;
	private String dname;
	private String type;
	private String out;
	private String intime;
	private String distance;
	private String workdis;
	private String worktime;
	private String workoil;
	private String cotgas;
	private String boil;
	private String addoil;
	private String times;
	private String stopcount;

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
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getOut() {
		return out;
	}
	public void setOut(String out) {
		this.out = out;
	}
	public String getIntime() {
		return intime;
	}
	public void setIntime(String intime) {
		this.intime = intime;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getWorkdis() {
		return workdis;
	}
	public void setWorkdis(String workdis) {
		this.workdis = workdis;
	}
	public String getWorktime() {
		return worktime;
	}
	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}
	public String getWorkoil() {
		return workoil;
	}
	public void setWorkoil(String workoil) {
		this.workoil = workoil;
	}
	public String getCotgas() {
		return cotgas;
	}
	public void setCotgas(String cotgas) {
		this.cotgas = cotgas;
	}
	public String getBoil() {
		return boil;
	}
	public void setBoil(String boil) {
		this.boil = boil;
	}
	public String getAddoil() {
		return addoil;
	}
	public void setAddoil(String addoil) {
		this.addoil = addoil;
	}
	public String getTimes() {
		return times;
	}
	public void setTimes(String times) {
		this.times = times;
	}
	public String getStopcount() {
		return stopcount;
	}
	public void setStopcount(String stopcount) {
		this.stopcount = stopcount;
	}
}
