/*
 * Holds one vehicle reading with the Integers vhcid, speedWear and motorid, the text fields
 * vhcCode, groupName and recvTime, and the Floats currentOil, totalOil and liquidLevel. The
 * accessors store and return values unchanged.
 */
package cn.lantaria.exstatic.bean;

public class SpeedWearForm {

	private Integer id;
	private Integer vhcid;
	/**
	 * speedWear is an Integer while the oil and level values are Float, and arithmetic that mixes
	 * them promotes to float, so 3 plus 2.5f gives 5.5f.
	 */
	private Integer speedWear;
	private String vhcCode;
	private Integer motorid;
	private String groupName;
	private String recvTime;
	/**
	 * currentOil, totalOil and liquidLevel are set separately, and nothing here derives one from
	 * the others or keeps currentOil within totalOil.
	 */
	private Float currentOil;
	private Float totalOil;
	private Float liquidLevel;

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
	public Integer getSpeedWear() {
		return speedWear;
	}
	public void setSpeedWear(Integer speedWear) {
		this.speedWear = speedWear;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public Integer getMotorid() {
		return motorid;
	}
	public void setMotorid(Integer motorid) {
		this.motorid = motorid;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public Float getCurrentOil() {
		return currentOil;
	}
	public void setCurrentOil(Float currentOil) {
		this.currentOil = currentOil;
	}
	public Float getTotalOil() {
		return totalOil;
	}
	public void setTotalOil(Float totalOil) {
		this.totalOil = totalOil;
	}
	public Float getLiquidLevel() {
		return liquidLevel;
	}
	public void setLiquidLevel(Float liquidLevel) {
		this.liquidLevel = liquidLevel;
	}
}
