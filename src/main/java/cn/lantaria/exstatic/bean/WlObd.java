package cn.lantaria.exstatic.bean;

public class WlObd {

	private String vhcCode;
	private String recvtime;
	private String distance;
	private String totalDistance;
	private String instantOil;
	private String bGLOil;
	private String avOil;
	private String sOil;
	private String totalOil;
	private String totalTime;
	private String totalLLTime;
	private String avHVTime;
	private String trafficTime;
	private String veo;
	private String avVeo;
	private String maxVeo;
	private String speed;
	private String maxSpeed;
	private String waterTemp;
	private String coolantTemp;
	private String engineNous;
	private String throttleDegree;
	private String accTimes;
	private String impactWarn;
	private String vhcFaultCode;
	private String batteryVoltage;

	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getTotalDistance() {
		return totalDistance;
	}
	public void setTotalDistance(String totalDistance) {
		this.totalDistance = totalDistance;
	}
	public String getInstantOil() {
		return instantOil;
	}
	public void setInstantOil(String instantOil) {
		this.instantOil = instantOil;
	}
	public String getBGLOil() {
		return bGLOil;
	}
	public void setBGLOil(String bGLOil) {
		this.bGLOil = bGLOil;
	}
	public String getAvOil() {
		return avOil;
	}
	public void setAvOil(String avOil) {
		this.avOil = avOil;
	}
	public String getsOil() {
		return sOil;
	}
	public void setsOil(String sOil) {
		this.sOil = sOil;
	}
	public String getTotalOil() {
		return totalOil;
	}
	public void setTotalOil(String totalOil) {
		this.totalOil = totalOil;
	}
	public String getTotalTime() {
		return totalTime;
	}
	public void setTotalTime(String totalTime) {
		this.totalTime = totalTime;
	}
	public String getTotalLLTime() {
		return totalLLTime;
	}
	public void setTotalLLTime(String totalLLTime) {
		this.totalLLTime = totalLLTime;
	}
	public String getAvHVTime() {
		return avHVTime;
	}
	public void setAvHVTime(String avHVTime) {
		this.avHVTime = avHVTime;
	}
	public String getTrafficTime() {
		return trafficTime;
	}
	public void setTrafficTime(String trafficTime) {
		this.trafficTime = trafficTime;
	}
	public String getVeo() {
		return veo;
	}
	public void setVeo(String veo) {
		this.veo = veo;
	}
	public String getAvVeo() {
		return avVeo;
	}
	public void setAvVeo(String avVeo) {
		this.avVeo = avVeo;
	}
	public String getMaxVeo() {
		return maxVeo;
	}
	public void setMaxVeo(String maxVeo) {
		this.maxVeo = maxVeo;
	}
	public String getSpeed() {
		return speed;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public String getMaxSpeed() {
		return maxSpeed;
	}
	public void setMaxSpeed(String maxSpeed) {
		this.maxSpeed = maxSpeed;
	}
	public String getWaterTemp() {
		return waterTemp;
	}
	public void setWaterTemp(String waterTemp) {
		this.waterTemp = waterTemp;
	}
	public String getCoolantTemp() {
		return coolantTemp;
	}
	public void setCoolantTemp(String coolantTemp) {
		this.coolantTemp = coolantTemp;
	}
	public String getEngineNous() {
		return engineNous;
	}
	public void setEngineNous(String engineNous) {
		this.engineNous = engineNous;
	}
	public String getThrottleDegree() {
		return throttleDegree;
	}
	public void setThrottleDegree(String throttleDegree) {
		this.throttleDegree = throttleDegree;
	}
	public String getAccTimes() {
		return accTimes;
	}
	public void setAccTimes(String accTimes) {
		this.accTimes = accTimes;
	}
	public String getImpactWarn() {
		return impactWarn;
	}
	public void setImpactWarn(String impactWarn) {
		this.impactWarn = impactWarn;
	}
	public String getVhcFaultCode() {
		return vhcFaultCode;
	}
	public void setVhcFaultCode(String vhcFaultCode) {
		this.vhcFaultCode = vhcFaultCode;
	}
	public String getBatteryVoltage() {
		return batteryVoltage;
	}
	public void setBatteryVoltage(String batteryVoltage) {
		this.batteryVoltage = batteryVoltage;
	}
}
