package cn.lantaria.exstatic.bean;

/**
 * Holds one alarm row for a vehicle: ids, vehicle code, group and driver names, state, alarm and
 * second time as text, content, and a number string.
 */
public class vhcAlarmInfoForm {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String groupName;
	private String cstate;
	/**
	 * alarmTime and reTime are independent strings, and this bean neither compares nor parses
	 * them.
	 */
	private String alarmTime;
	private String reTime;
	private String content;
	private String driverName;
	/**
	 * number is a String, so leading zeros and non-digit characters are kept exactly as given.
	 */
	private String number;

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
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getAlarmTime() {
		return alarmTime;
	}
	public void setAlarmTime(String alarmTime) {
		this.alarmTime = alarmTime;
	}
	public String getReTime() {
		return reTime;
	}
	public void setReTime(String reTime) {
		this.reTime = reTime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
}
