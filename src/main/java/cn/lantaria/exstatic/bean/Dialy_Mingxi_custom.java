/*
 * Holds one row of per-vehicle daily figures as a mutable JavaBean in which each private field has
 * only a plain getter and setter, so it carries no logic, validation or derived values. Callers
 * fill it through the setters and read it back through the getters in any order. Each setter
 * stores its argument as given, null included. Every field is a boxed type or String and starts as
 * null, so a consumer that unboxes an unset Integer or Float to a primitive gets a
 * NullPointerException.
 */
package cn.lantaria.exstatic.bean;

public class Dialy_Mingxi_custom {

	private Integer id;
    private Integer vhcid;
    private String vhcCode;
    /**
     * Dates and times are kept as raw text and are never parsed or format-checked here, so
     * ordering or comparing them is left to the reader.
     */
    private String date;
    private String groupName;  // 车辆所属组别
    
    private String startTime;
    private String overTime;
    private Integer trafficDuration;
    private Integer workDuration;
    private Float distance;
    private Float oildv;
    private Float addOil;
    private Float leakOil;
    private Float BGLOilDv;
    private Float hourOildv;
	
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVhcid() {
		return vhcid;
	}
	public void setVhcid(Integer vhcid) {
		this.vhcid = vhcid;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getOverTime() {
		return overTime;
	}
	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}
	public Integer getTrafficDuration() {
		return trafficDuration;
	}
	public void setTrafficDuration(Integer trafficDuration) {
		this.trafficDuration = trafficDuration;
	}
	public Integer getWorkDuration() {
		return workDuration;
	}
	public void setWorkDuration(Integer workDuration) {
		this.workDuration = workDuration;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	public Float getAddOil() {
		return addOil;
	}
	public void setAddOil(Float addOil) {
		this.addOil = addOil;
	}
	public Float getLeakOil() {
		return leakOil;
	}
	public void setLeakOil(Float leakOil) {
		this.leakOil = leakOil;
	}
	public Float getBGLOilDv() {
		return BGLOilDv;
	}
	/**
	 * The parameter name differs from the field only in the case of its first letter, so the bare
	 * assignment reaches the field without needing this.
	 */
	public void setBGLOilDv(Float bGLOilDv) {
		BGLOilDv = bGLOilDv;
	}
	public Float getHourOildv() {
		return hourOildv;
	}
	public void setHourOildv(Float hourOildv) {
		this.hourOildv = hourOildv;
	}
	
}
