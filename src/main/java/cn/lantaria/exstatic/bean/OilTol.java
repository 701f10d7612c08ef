/*
 * Holds one vehicle's fuel summary row: the identity fields id, vhcid, vhcCode and groupName,
 * Float quantities, and Integer counts paired with Float amounts for addOil and leakOil. It is a
 * plain mutable bean whose accessors copy values in and out unchanged.
 */
package cn.lantaria.exstatic.bean;

public class OilTol {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String groupName;
	private Float avoil;
	private Float distance;
	private Float oildv;
	/**
	 * addOilTime is an Integer paired with the Float addOil, and leakOilTime is paired the same
	 * way with leakOil. Each value in a pair has its own setter, so one can be updated without the
	 * other.
	 */
	private Integer addOilTime;
	private Float addOil;
	private Integer leakOilTime;
	private Float leakOil;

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
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public Float getAvoil() {
		return avoil;
	}
	public void setAvoil(Float avoil) {
		this.avoil = avoil;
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
	public Integer getAddOilTime() {
		return addOilTime;
	}
	public void setAddOilTime(Integer addOilTime) {
		this.addOilTime = addOilTime;
	}
	public Float getAddOil() {
		return addOil;
	}
	public void setAddOil(Float addOil) {
		this.addOil = addOil;
	}
	public Integer getLeakOilTime() {
		return leakOilTime;
	}
	public void setLeakOilTime(Integer leakOilTime) {
		this.leakOilTime = leakOilTime;
	}
	public Float getLeakOil() {
		return leakOil;
	}
	public void setLeakOil(Float leakOil) {
		this.leakOil = leakOil;
	}
}
