/*
 * Holds sixteen values as a mutable JavaBean with paired getters and setters and no computation
 * between fields. All sixteen are reference types, so each reads null until its setter runs.
 */
package cn.lantaria.exstatic.bean;

public class VhcTask {

	private Integer id;
	private String rwdNum;
	private String vhcNum;
	private String vhcCode;
	private String driverName;
	private String gcName;
	private String jzRegion;
	private String biaohao;
	/**
	 * The underscore carries into the accessors getGd_name and setGd_name, so the JavaBeans
	 * property name is gd_name as well.
	 */
	private String gd_name;
	/**
	 * fangliang is the only floating-point field and keeps about seven significant decimal digits.
	 * For example, 0.1f is actually stored as 0.100000001490116…
	 */
	private Float fangliang;
	/**
	 * creatTime and the four time fields after it are strings. This class never parses or compares
	 * them, so it does not check their order.
	 */
	private String creatTime;
	private String outFacTime;
	private String intoBulTime;
	private String outBulTime;
	private String backFacTime;
	/**
	 * waitTime is the only Integer besides id. Being boxed, it reads null until set, and unboxing
	 * it before then throws NullPointerException.
	 */
	private Integer waitTime;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getRwdNum() {
		return rwdNum;
	}
	public void setRwdNum(String rwdNum) {
		this.rwdNum = rwdNum;
	}
	public String getVhcNum() {
		return vhcNum;
	}
	public void setVhcNum(String vhcNum) {
		this.vhcNum = vhcNum;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getGcName() {
		return gcName;
	}
	public void setGcName(String gcName) {
		this.gcName = gcName;
	}
	public String getJzRegion() {
		return jzRegion;
	}
	public void setJzRegion(String jzRegion) {
		this.jzRegion = jzRegion;
	}
	public String getBiaohao() {
		return biaohao;
	}
	public void setBiaohao(String biaohao) {
		this.biaohao = biaohao;
	}
	public String getGd_name() {
		return gd_name;
	}
	public void setGd_name(String gd_name) {
		this.gd_name = gd_name;
	}
	public Float getFangliang() {
		return fangliang;
	}
	public void setFangliang(Float fangliang) {
		this.fangliang = fangliang;
	}
	public String getCreatTime() {
		return creatTime;
	}
	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}
	public String getOutFacTime() {
		return outFacTime;
	}
	public void setOutFacTime(String outFacTime) {
		this.outFacTime = outFacTime;
	}
	public String getIntoBulTime() {
		return intoBulTime;
	}
	public void setIntoBulTime(String intoBulTime) {
		this.intoBulTime = intoBulTime;
	}
	public String getOutBulTime() {
		return outBulTime;
	}
	public void setOutBulTime(String outBulTime) {
		this.outBulTime = outBulTime;
	}
	public String getBackFacTime() {
		return backFacTime;
	}
	public void setBackFacTime(String backFacTime) {
		this.backFacTime = backFacTime;
	}
	public Integer getWaitTime() {
		return waitTime;
	}
	public void setWaitTime(Integer waitTime) {
		this.waitTime = waitTime;
	}
}
