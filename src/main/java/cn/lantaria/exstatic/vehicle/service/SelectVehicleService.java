package cn.lantaria.exstatic.vehicle.service;

import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.UserGroup;

import java.util.List;

/**
 * 用户车选择service接口
 * @Title: SelectVehicleService.java
 * @Package cn.lantaria.exstatic.vehicle.service
 */
public interface SelectVehicleService {

	/**
	 * 用户管理的车队
	 */
	List<UserGroup> getGroup();

	/**
	 * 用户管理的车
	 */
	List<GroupVehicle> getVehicle();
	
}
