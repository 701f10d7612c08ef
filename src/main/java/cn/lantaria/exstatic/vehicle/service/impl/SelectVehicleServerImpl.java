/*
 * Implements SelectVehicleService with both group and vehicle lookups returning null, so callers
 * receive no list from this class.
 */
package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.UserGroup;
import cn.lantaria.exstatic.vehicle.service.SelectVehicleService;

import java.util.List;

public class SelectVehicleServerImpl implements SelectVehicleService{

	@Override
	public List<UserGroup> getGroup() {
		
		
		return null;
	}

	@Override
	public List<GroupVehicle> getVehicle() {
		
			
		return null;
	}

}
