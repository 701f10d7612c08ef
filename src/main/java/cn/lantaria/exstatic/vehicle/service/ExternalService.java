/*
 * Declares task and statistics operations that mostly return strings: task lookup by ordId,
 * TaskTable insertion and deletion, range counts, and a TaskTable list.
 */
package cn.lantaria.exstatic.vehicle.service;

import cn.lantaria.exstatic.bean.TaskTable;

import java.util.List;

/**
 * 
 * @Title: ExternalService.java
 * @Package cn.lantaria.exstatic.vehicle.service
 */
public interface ExternalService {  
	
	String selectTaskData(String ordId);
	
	String deleteTaskData(TaskTable task);
	
	String insertTaskData(TaskTable task, Integer uid);
	
	String selectTrafficCount(String start, String end);	
	
	String selectStopCarCount(String start, String end);
	
	List<TaskTable> tasktableData(String start, String end);
	
	String positionData(String start, String end);
	
}
