package cn.lantaria.exstatic.bean;

/**
 * Holds one patrol visit of a vehicle to a named mark: ids, vehicle code, group and driver names,
 * entry and exit times as text, a times count and a Float distance.
 */
public class patrolInfoForm {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String groupName;
	private String driverName;
	private String markName;
	/**
	 * intoTime and outTime are unchecked strings, so nothing here ensures that outTime follows
	 * intoTime or that either one parses as a time.
	 */
	private String intoTime;
	private String outTime;
	/**
	 * takenTimes is set independently and is not derived from the two times above.
	 */
	private Integer takenTimes;
	private Float distance;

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
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getMarkName() {
		return markName;
	}
	public void setMarkName(String markName) {
		this.markName = markName;
	}
	public String getIntoTime() {
		return intoTime;
	}
	public void setIntoTime(String intoTime) {
		this.intoTime = intoTime;
	}
	public String getOutTime() {
		return outTime;
	}
	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}
	public Integer getTakenTimes() {
		return takenTimes;
	}
	public void setTakenTimes(Integer takenTimes) {
		this.takenTimes = takenTimes;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
}
