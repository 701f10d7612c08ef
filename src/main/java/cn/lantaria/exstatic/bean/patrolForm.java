package cn.lantaria.exstatic.bean;

/**
 * Holds a per-vehicle patrol summary: row and vehicle ids, vehicle code, group and driver names,
 * three mark strings, a Float distance and an Integer count. All of them are mutable through
 * getters and setters.
 */
public class patrolForm {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String groupName;
	private String driverName;
	/**
	 * alredyPatrolMark, yetPatrolMark and allMark are separate strings. This class keeps no rule
	 * tying them together, so any consistency between them is up to whoever fills the bean.
	 */
	private String alredyPatrolMark;
	private String yetPatrolMark;
	private String allMark;
	/**
	 * dis and count are boxed and start as null, so code that sums or formats them must handle the
	 * unset case.
	 */
	private Float dis;
	private Integer count;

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
	public String getAlredyPatrolMark() {
		return alredyPatrolMark;
	}
	public void setAlredyPatrolMark(String alredyPatrolMark) {
		this.alredyPatrolMark = alredyPatrolMark;
	}
	public String getYetPatrolMark() {
		return yetPatrolMark;
	}
	public void setYetPatrolMark(String yetPatrolMark) {
		this.yetPatrolMark = yetPatrolMark;
	}
	public String getAllMark() {
		return allMark;
	}
	public void setAllMark(String allMark) {
		this.allMark = allMark;
	}
	public Float getDis() {
		return dis;
	}
	public void setDis(Float dis) {
		this.dis = dis;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
}
