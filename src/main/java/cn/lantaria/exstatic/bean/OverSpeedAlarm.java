/*
 * Describes one speed alarm for a vehicle as a mutable bean. It mixes text fields (names,
 * recvtime, veolimit, cstate, posinfo, remark, type, col) with numeric ones: a Float veo, Integer
 * direct and av, and Double lng and lat. Every accessor passes its value straight through.
 */
package cn.lantaria.exstatic.bean;

public class OverSpeedAlarm {

	private Integer id;
	private String vname;
	private String groupName;
	private String driver;
	private String phoneNum;
	private String recvtime;
	/**
	 * veo is a Float while veolimit is a String, so comparing the two means parsing veolimit
	 * first. A null or non-numeric veolimit makes a parse such as Float.parseFloat throw.
	 */
	private Float veo;
	private Integer direct;
	private Integer av;
	/**
	 * lng and lat are Double here, wider than the Float coordinates in PositionForm, so copying
	 * from this bean into that one narrows them to float precision.
	 */
	private Double lng;
	private Double lat;
	private String veolimit;
	private String cstate;
	private String posinfo;
	private String remark;
	private String type;
	private String col;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getDriver() {
		return driver;
	}
	public void setDriver(String driver) {
		this.driver = driver;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public Float getVeo() {
		return veo;
	}
	public void setVeo(Float veo) {
		this.veo = veo;
	}
	public Integer getDirect() {
		return direct;
	}
	public void setDirect(Integer direct) {
		this.direct = direct;
	}
	public Integer getAv() {
		return av;
	}
	public void setAv(Integer av) {
		this.av = av;
	}
	public Double getLng() {
		return lng;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public String getVeolimit() {
		return veolimit;
	}
	public void setVeolimit(String veolimit) {
		this.veolimit = veolimit;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCol() {
		return col;
	}
	public void setCol(String col) {
		this.col = col;
	}
}
