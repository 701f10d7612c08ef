/*
 * Orders vehicles by the first character of PinyinConv.cn2py applied to each group name, in
 * ascending string order.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.GroupVehicle;

import java.util.Comparator;

public class NameComparatorDesc implements Comparator<GroupVehicle>{

	@Override
	public int compare(GroupVehicle o1, GroupVehicle o2) {
		return PinyinConv.cn2py(o1.getGname()).substring(0,1).compareTo(PinyinConv.cn2py(o2.getGname()).substring(0, 1));
	}

}
