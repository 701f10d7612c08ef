/*
 * Flattens a user's visible groups and their vehicles into one row per group-vehicle pair.
 * getVehicle asks a newly constructed vehicleServiceImpl for the groups through getGroupName. It
 * then copies each group's id and name, together with each vehicle's id and name, into
 * GroupVehicle objects. It prints these before returning the list, which is empty when no group
 * holds vehicles.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.vehicle.service.impl.vehicleServiceImpl;

import java.util.ArrayList;
import java.util.List;

public class UserRightsImpl extends UserRights {
	public List<GroupVehicle> getVehicle(Integer userId,Integer userType,Integer serverId,Integer dataType){
		System.out.println(userId+"-"+userType+"-"+serverId+"-"+dataType);
		vehicleServiceImpl vsi = new vehicleServiceImpl();
		List<GroupVehicle> gvList = new ArrayList<GroupVehicle>();
		List gList=null;
		gList = vsi.getGroupName(userId, userType, serverId, dataType);
		System.out.println("gList"+gList.size());
		if(gList!=null){
            for(int i=0;i<gList.size();i++){
            	Group g=null;
                g = (Group) gList.get(i);
            	// A group with no vehicles adds no row; group 5 holding vehicles 11 and 12 yields
            	// two rows that both carry gid 5 and the group's name.
            	for(int j=0;j<g.getData().size();j++){
                	VehicleName vn=null;
                	GroupVehicle gv=new GroupVehicle();
                	vn=(VehicleName)g.getData().get(j);
                	gv.setGid(g.getId());
                	gv.setGname(g.getGroupName());
                	gv.setVid(vn.getId());
                	gv.setVhcCode(vn.getVehicleName());
                	if(gv!=null){
                		gvList.add(gv);
                	}
                }
            }
       }
	if(gList!=null){
		for(int k=0;k<gvList.size();k++){
	   			GroupVehicle g=gvList.get(k);
	   		System.out.println(g.getVid()+"-"+g.getVhcCode()+"-"+g.getGid()+"-"+g.getGname());
	   	}
    	return gvList;
	}else{
		System.out.println("集合为空");
	}
	return gvList;
	}
}
