/*
 * Holds one per-vehicle record as private fields with matching getters and setters and no other
 * logic. The fields match AccDateReport's except that this class has no oil field, so code copying
 * between the two must skip that value.
 */
package cn.lantaria.exstatic.bean;

public class AccReport {
	
	private Integer id;
	
	private Integer vhcid;
	
	private String vhcCode;
    
	/**
	 * Both times are plain Strings and nothing here parses or orders them, so whether beginTime
	 * precedes endTime depends only on what callers store.
	 */
	private String beginTime;
	private String endTime;
	private Integer times;
	/**
	 * Boxed Float, so an unset value stays null rather than zero.
	 */
	private Float hourOil;
	private String cstate;
	private Float distance;
	private String beginPso;
	private String endPso;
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
	public String getBeginTime() {
		return beginTime;
	}
	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public Integer getTimes() {
		return times;
	}
	public void setTimes(Integer times) {
		this.times = times;
	}
	public Float getHourOil() {
		return hourOil;
	}
	public void setHourOil(Float hourOil) {
		this.hourOil = hourOil;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public String getBeginPso() {
		return beginPso;
	}
	public void setBeginPso(String beginPso) {
		this.beginPso = beginPso;
	}
	public String getEndPso() {
		return endPso;
	}
	public void setEndPso(String endPso) {
		this.endPso = endPso;
	}
}
