/*
 * Holds five values as a mutable JavaBean with plain accessors and no logic, and every field
 * starts null.
 */
package cn.lantaria.exstatic.bean;

public class VhcOnlineMonth {

	private Integer id;
	private String vname;
	private String gname;
	/**
	 * The accessors are getGroupID and setGroupID, so the JavaBeans property is groupID. Like
	 * onlineCount, it is boxed and may be null when read.
	 */
	private Integer groupID;
	private Integer onlineCount;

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
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public Integer getGroupID() {
		return groupID;
	}
	public void setGroupID(Integer groupID) {
		this.groupID = groupID;
	}
	public Integer getOnlineCount() {
		return onlineCount;
	}
	public void setOnlineCount(Integer onlineCount) {
		this.onlineCount = onlineCount;
	}
}
