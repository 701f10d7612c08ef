/*
 * Mutable bean holding an id, a group name and a list of VehicleName entries.
 */
package cn.lantaria.exstatic.bean;

import java.util.ArrayList;
import java.util.List;

public class Group {

	private Integer id;
	private String groupName;
	/**
	 * Starts empty and is never null unless setData(null) is called; getData returns this same
	 * list, so a caller's edits change the group.
	 */
	private List<VehicleName> data = new ArrayList<VehicleName>();

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public List<VehicleName> getData() {
		return data;
	}
	public void setData(List<VehicleName> data) {
		this.data = data;
	}
}
