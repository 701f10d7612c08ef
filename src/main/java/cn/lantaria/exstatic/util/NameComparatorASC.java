/*
 * Orders vehicles by the first character of their code only, so codes sharing it compare equal.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.GroupVehicle;

import java.util.Comparator;

public class NameComparatorASC implements Comparator<GroupVehicle>{
	@Override
	public int compare(GroupVehicle o1, GroupVehicle o2) {
		return o1.getVhcCode().substring(0, 1).compareTo(o2.getVhcCode().substring(0, 1));
	}
}
