package cn.lantaria.exstatic.bean;

public class ZongheInterFace {

	private String id;
	private String vhcid;
	private String vhcCode;
	private String distance;
	private String oil;
	private String addOil;
	private String tracounts;
	private String traduration;
	private String acccounts;
	private String accduration;
	private String stopcounts;
	private String stopduration;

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
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getOil() {
		return oil;
	}
	public void setOil(String oil) {
		this.oil = oil;
	}
	public String getAddOil() {
		return addOil;
	}
	public void setAddOil(String addOil) {
		this.addOil = addOil;
	}
	public String getTracounts() {
		return tracounts;
	}
	public void setTracounts(String tracounts) {
		this.tracounts = tracounts;
	}
	public String getTraduration() {
		return traduration;
	}
	public void setTraduration(String traduration) {
		this.traduration = traduration;
	}
	public String getAcccounts() {
		return acccounts;
	}
	public void setAcccounts(String acccounts) {
		this.acccounts = acccounts;
	}
	public String getAccduration() {
		return accduration;
	}
	public void setAccduration(String accduration) {
		this.accduration = accduration;
	}
	public String getStopcounts() {
		return stopcounts;
	}
	public void setStopcounts(String stopcounts) {
		this.stopcounts = stopcounts;
	}
	public String getStopduration() {
		return stopduration;
	}
	public void setStopduration(String stopduration) {
		this.stopduration = stopduration;
	}
}
