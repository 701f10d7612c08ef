/*
 * Pairs a group ID with an online count, and JavaBeans naming exposes the capitalised fields as
 * groupID and onlineCount.
 */
package cn.lantaria.exstatic.bean;

public class GvhcOnline {
	private Integer GroupID;
	private Integer OnlineCount;

	public Integer getGroupID() {
		return GroupID;
	}

	public void setGroupID(Integer groupID) {
		GroupID = groupID;
	}

	public Integer getOnlineCount() {
		return OnlineCount;
	}

	public void setOnlineCount(Integer onlineCount) {
		OnlineCount = onlineCount;
	}

}
