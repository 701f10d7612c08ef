package cn.lantaria.exstatic.bean;

public class VhcTask {

	private String fangliang;
	private String outFacTime;
	private Long intoBulTime;
	private Long backFacTime;
	private String outBulTime;
	private String rwdNum;
	private String vhcNum;
	private String vhcCode;
	private String driverName;
	private String gcName;
	private String jzRegion;
	private String biaohao;
	private String gd_name;
	private String creatTime;
	private String waitTime;

	public String getFangliang() {
		return fangliang;
	}
	public void setFangliang(String fangliang) {
		this.fangliang = fangliang;
	}
	public String getOutFacTime() {
		return outFacTime;
	}
	public void setOutFacTime(String outFacTime) {
		this.outFacTime = outFacTime;
	}
	public Long getIntoBulTime() {
		return intoBulTime;
	}
	public void setIntoBulTime(Long intoBulTime) {
		this.intoBulTime = intoBulTime;
	}
	public Long getBackFacTime() {
		return backFacTime;
	}
	public void setBackFacTime(Long backFacTime) {
		this.backFacTime = backFacTime;
	}
	public String getOutBulTime() {
		return outBulTime;
	}
	public void setOutBulTime(String outBulTime) {
		this.outBulTime = outBulTime;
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
	public String getCreatTime() {
		return creatTime;
	}
	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}
	public String getWaitTime() {
		return waitTime;
	}
	public void setWaitTime(String waitTime) {
		this.waitTime = waitTime;
	}
}
