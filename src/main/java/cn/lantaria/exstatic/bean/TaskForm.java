package cn.lantaria.exstatic.bean;

public class TaskForm {

	private String rwdNum;
	private String createTime;
	private String gcmc;
	private String jzSite;
	private String markName;
	private String trsType;
	private String biaohao;
	private String ysFangliang;
	private String wcFangliang;
	private String alTime;
	private String distance;
	private String flag;

	public String getRwdNum() {
		return rwdNum;
	}
	public void setRwdNum(String rwdNum) {
		this.rwdNum = rwdNum;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getGcmc() {
		return gcmc;
	}
	public void setGcmc(String gcmc) {
		this.gcmc = gcmc;
	}
	public String getJzSite() {
		return jzSite;
	}
	public void setJzSite(String jzSite) {
		this.jzSite = jzSite;
	}
	public String getMarkName() {
		return markName;
	}
	public void setMarkName(String markName) {
		this.markName = markName;
	}
	public String getTrsType() {
		return trsType;
	}
	public void setTrsType(String trsType) {
		this.trsType = trsType;
	}
	public String getBiaohao() {
		return biaohao;
	}
	public void setBiaohao(String biaohao) {
		this.biaohao = biaohao;
	}
	public String getYsFangliang() {
		return ysFangliang;
	}
	public void setYsFangliang(String ysFangliang) {
		this.ysFangliang = ysFangliang;
	}
	public String getWcFangliang() {
		return wcFangliang;
	}
	public void setWcFangliang(String wcFangliang) {
		this.wcFangliang = wcFangliang;
	}
	public String getAlTime() {
		return alTime;
	}
	public void setAlTime(String alTime) {
		this.alTime = alTime;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
}
