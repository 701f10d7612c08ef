package cn.lantaria.exstatic.bean;

/**
 * Holds a per-vehicle engine summary as a mutable JavaBean: identity, group, distance, one Float
 * figure and two Integer counts, each with a plain getter and setter.
 */
public class EngineWork {
	
	private Integer id;
	private Integer vhcid;
	private String vhcCode;

	private String groupName;  // 车辆所属组别
	
	private Float distance;

	private Float oildv;
	/**
	 * Num and HMS begin with capitals, so under JavaBeans naming getNum exposes a property called
	 * num, while getHMS keeps HMS because its first two letters are uppercase.
	 */
	private Integer Num;
	private Integer HMS;
	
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
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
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
	public Integer getNum() {
		return Num;
	}
	public void setNum(Integer num) {
		Num = num;
	}
	public Integer getHMS() {
		return HMS;
	}
	public void setHMS(Integer hMS) {
		HMS = hMS;
	}
	
}
