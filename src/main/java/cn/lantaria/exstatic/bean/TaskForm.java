/*
 * Mutable JavaBean holding one row of task figures: private boxed fields, each exposed by a getter
 * and setter that store and return the value unchanged. Fields start null under the implicit
 * constructor, so flag, alTime and the Float amounts need a null check before primitive use.
 */
package cn.lantaria.exstatic.bean;

public class TaskForm {

	private Integer id;
	private String rwdNum;
	private String createTime;
	private String gcmc;
	private String jzSite;
	private String markName;
	private String trsType;
	private String biaohao;
	/**
	 * Float keeps about seven significant digits, so 16777217 set here comes back as 16777216.
	 */
	private Float ysFangliang;
	private Float wcFangliang;
	private Integer alTime;
	private Float distance;
	/**
	 * flag is a boxed Integer, so an unset flag reads as null rather than 0. Comparing it with ==
	 * against another Integer tests identity, which matches value equality only inside the small
	 * cached range of -128 to 127.
	 */
	private Integer flag;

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
	public Float getYsFangliang() {
		return ysFangliang;
	}
	public void setYsFangliang(Float ysFangliang) {
		this.ysFangliang = ysFangliang;
	}
	public Float getWcFangliang() {
		return wcFangliang;
	}
	public void setWcFangliang(Float wcFangliang) {
		this.wcFangliang = wcFangliang;
	}
	public Integer getAlTime() {
		return alTime;
	}
	public void setAlTime(Integer alTime) {
		this.alTime = alTime;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Integer getFlag() {
		return flag;
	}
	public void setFlag(Integer flag) {
		this.flag = flag;
	}
}
