package cn.lantaria.exstatic.bean;

public class Oil {

	private String id;
	private String vhcid;
	private String vhcCode;
	private String addoil;
	private String count;
	private String cotgas;
	private String dis;
	private String boil;
	private String workoil;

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
	public String getAddoil() {
		return addoil;
	}
	public void setAddoil(String addoil) {
		this.addoil = addoil;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getCotgas() {
		return cotgas;
	}
	public void setCotgas(String cotgas) {
		this.cotgas = cotgas;
	}
	public String getDis() {
		return dis;
	}
	public void setDis(String dis) {
		this.dis = dis;
	}
	public String getBoil() {
		return boil;
	}
	public void setBoil(String boil) {
		this.boil = boil;
	}
	public String getWorkoil() {
		return workoil;
	}
	public void setWorkoil(String workoil) {
		this.workoil = workoil;
	}
}
