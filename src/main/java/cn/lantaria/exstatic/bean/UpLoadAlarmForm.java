/*
 * Mutable JavaBean for one per-vehicle row with startTime and endTime as text and two Integer
 * counts, each behind a plain getter and setter. All fields start null.
 */
package cn.lantaria.exstatic.bean;

public class UpLoadAlarmForm {

	private Integer id;
	private Integer vid;
	private String startTime;
	private String endTime;
	private Integer alarmCount;
	/**
	 * alarmCount and soluCount are independent, and nothing bounds soluCount by alarmCount.
	 */
	private Integer soluCount;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public Integer getAlarmCount() {
		return alarmCount;
	}
	public void setAlarmCount(Integer alarmCount) {
		this.alarmCount = alarmCount;
	}
	public Integer getSoluCount() {
		return soluCount;
	}
	public void setSoluCount(Integer soluCount) {
		this.soluCount = soluCount;
	}
}
