/*
 * Holds twenty-nine values as a mutable JavaBean, one getter and setter per field, with no
 * computation between them. Apart from vhcCode, groupName and recvtime, every field is a boxed
 * Integer or Float, so all start null and any of them can be left unset.
 */
package cn.lantaria.exstatic.bean;

public class WlObd {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String groupName;
	/**
	 * recvtime is a String, so this class does no date parsing or ordering.
	 */
	private String recvtime;
	private Float distance;
	private Float totalDistance;
	private Float instantOil;
	/**
	 * The accessors getBGLOil and setBGLOil give a JavaBeans property named BGLOil, not bGLOil,
	 * because a name starting with two capitals keeps its case.
	 */
	private Float bGLOil;
	private Float avOil;
	/**
	 * The accessors are getsOil and setsOil, with a lower-case s after get and set. Under
	 * JavaBeans naming the property comes out as sOil, matching the field, whereas getSOil would
	 * have yielded SOil.
	 */
	private Float sOil;
	/**
	 * The oil fields are separate Floats, and totalOil is never summed from the others here.
	 * Setting instantOil to 5 and avOil to 7 leaves totalOil null until its own setter runs.
	 */
	private Float totalOil;
	/**
	 * totalTime, totalLLTime, avHVTime and trafficTime are Integers, so they hold whole numbers
	 * only, up to 2147483647 when unboxed.
	 */
	private Integer totalTime;
	private Integer totalLLTime;
	private Integer avHVTime;
	private Integer trafficTime;
	/**
	 * veo, avVeo and maxVeo are Float, while speed and maxSpeed are Integer. No conversion links
	 * the two groups, so 45.5 fits veo but must be rounded by the caller before it can go into
	 * speed.
	 */
	private Float veo;
	private Integer speed;
	private Float avVeo;
	private Float maxVeo;
	private Integer maxSpeed;
	/**
	 * waterTemp and coolantTemp are two independent Floats, and neither is copied from the other.
	 */
	private Float waterTemp;
	private Float coolantTemp;
	private Float engineNous;
	private Float throttleDegree;
	private Integer accTimes;
	/**
	 * impactWarn and vhcFaultCode are plain Integers, and this class assigns no meaning to their
	 * values.
	 */
	private Integer impactWarn;
	private Integer vhcFaultCode;
	/**
	 * batteryVoltage, like the other Float fields, keeps about seven significant digits and is not
	 * range-checked.
	 */
	private Float batteryVoltage;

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
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getTotalDistance() {
		return totalDistance;
	}
	public void setTotalDistance(Float totalDistance) {
		this.totalDistance = totalDistance;
	}
	public Float getInstantOil() {
		return instantOil;
	}
	public void setInstantOil(Float instantOil) {
		this.instantOil = instantOil;
	}
	public Float getBGLOil() {
		return bGLOil;
	}
	public void setBGLOil(Float bGLOil) {
		this.bGLOil = bGLOil;
	}
	public Float getAvOil() {
		return avOil;
	}
	public void setAvOil(Float avOil) {
		this.avOil = avOil;
	}
	public Float getsOil() {
		return sOil;
	}
	public void setsOil(Float sOil) {
		this.sOil = sOil;
	}
	public Float getTotalOil() {
		return totalOil;
	}
	public void setTotalOil(Float totalOil) {
		this.totalOil = totalOil;
	}
	public Integer getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(Integer totalTime) {
		this.totalTime = totalTime;
	}
	public Integer getTotalLLTime() {
		return totalLLTime;
	}
	public void setTotalLLTime(Integer totalLLTime) {
		this.totalLLTime = totalLLTime;
	}
	public Integer getAvHVTime() {
		return avHVTime;
	}
	public void setAvHVTime(Integer avHVTime) {
		this.avHVTime = avHVTime;
	}
	public Integer getTrafficTime() {
		return trafficTime;
	}
	public void setTrafficTime(Integer trafficTime) {
		this.trafficTime = trafficTime;
	}
	public Float getVeo() {
		return veo;
	}
	public void setVeo(Float veo) {
		this.veo = veo;
	}
	public Integer getSpeed() {
		return speed;
	}
	public void setSpeed(Integer speed) {
		this.speed = speed;
	}
	public Float getAvVeo() {
		return avVeo;
	}
	public void setAvVeo(Float avVeo) {
		this.avVeo = avVeo;
	}
	public Float getMaxVeo() {
		return maxVeo;
	}
	public void setMaxVeo(Float maxVeo) {
		this.maxVeo = maxVeo;
	}
	public Integer getMaxSpeed() {
		return maxSpeed;
	}
	public void setMaxSpeed(Integer maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public Float getWaterTemp() {
		return waterTemp;
	}
	public void setWaterTemp(Float waterTemp) {
		this.waterTemp = waterTemp;
	}
	public Float getCoolantTemp() {
		return coolantTemp;
	}
	public void setCoolantTemp(Float coolantTemp) {
		this.coolantTemp = coolantTemp;
	}
	public Float getEngineNous() {
		return engineNous;
	}
	public void setEngineNous(Float engineNous) {
		this.engineNous = engineNous;
	}
	public Float getThrottleDegree() {
		return throttleDegree;
	}
	public void setThrottleDegree(Float throttleDegree) {
		this.throttleDegree = throttleDegree;
	}
	public Integer getAccTimes() {
		return accTimes;
	}
	public void setAccTimes(Integer accTimes) {
		this.accTimes = accTimes;
	}
	public Integer getImpactWarn() {
		return impactWarn;
	}
	public void setImpactWarn(Integer impactWarn) {
		this.impactWarn = impactWarn;
	}
	public Integer getVhcFaultCode() {
		return vhcFaultCode;
	}
	public void setVhcFaultCode(Integer vhcFaultCode) {
		this.vhcFaultCode = vhcFaultCode;
	}
	public Float getBatteryVoltage() {
		return batteryVoltage;
	}
	public void setBatteryVoltage(Float batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}
}
