/*
 * Builds JSON strings for vehicle-statistics requests from the tasktable and from traffic, stop
 * and GPS records. Each of selectTrafficCount, selectStopCarCount and positionData first resolves
 * its vehicles through tasktableData, which returns one merged task row per vehicle holding the
 * terminal id and the btime–etime window. Each then queries once per row and appends to one array
 * with a running count. positionData reads per-day GPS tables and steps through the days with the
 * etimenew field, which getDate advances and which stays on the instance between calls. Exceptions
 * inside the query blocks are printed and reported as flag false rather than rethrown.
 */
package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.PositionForm;
import cn.lantaria.exstatic.bean.TaskTable;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.ExternalService;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ExternalServiceImpl implements ExternalService {

	/**
	 * Runs all SQL for this service; both the entity lists and the raw Object[] rows come from it.
	 */
	@Resource
	private ToolDao toolDao;

	private StaticHelper staticHelp;
	
	/**
	 * 时间的变量
	 */
	private String etimenew;

	/*
	 * 
	 * 从tasktable表中取到所需要的需要进行车辆统计的车辆
	 * 
	 * 
	 */
	@Override
	public String selectTaskData(String task_id) {

		JSONArray jsa = new JSONArray();
		JSONObject jo = new JSONObject();
		String msg = "";
		boolean flag = true;
		List<TaskTable> all = null;
		String sql = "";

		try {

			// "-1" asks for every vehicle: grouping by vehicle_id with max() per column gives one
			// row per vehicle, but each column's max is taken separately, so one row can mix
			// values from different tasks.
			if (task_id.equals("-1")) {
				sql = "select max(task_name) as task_name, max(child_task_id) as child_task_id, max(child_name) as child_name, "
						+ " 		max(btime) as btime, max(etime) as etime, max(isover) as isover, "
						+ " 		max(vehicle_id) as vehicle_id, max(gps_terminal_id) as gps_terminal_id, max(gps_terminal_code) as gps_terminal_code, "
						+ " 		max(sim) as sim, max(createtime) as createtime,  max(updatetime) as updatetime, max(vehicle_name) as vehicle_name, "
						+ " 		max(task_id) as task_id from tasktable   group by vehicle_id ORDER BY vehicle_name";
			} else {
				// Doubling single quotes keeps task_id inside the SQL string literal.
				sql = "select * from tasktable where task_id='" + task_id.replace("'", "''")
						+ "'";
			}

			all = toolDao.findSQL(sql, new TaskTable());
			TaskTable ct = null;
			if (all != null && all.size() > 0) {

				for (int i = 0; i < all.size(); i++) {

					JSONObject job = new JSONObject();
					ct = all.get(i);
					// The "-1" shape is a tree node: id and trimmed name, initially closed, so the
					// vehicle can be expanded later.
					if (task_id.equals("-1")) {
						job.put("id", ct.getVehicle_id());
						job.put("name", ct.getVehicle_name().trim());
						job.put("state", "closed");
						job.put("open", "false");
					} else {
						job.put("task_id", ct.getTask_id());
						job.put("task_name", ct.getTask_name());
						job.put("child_task_id", ct.getChild_task_id());
						job.put("child_name", ct.getChild_name());
						job.put("btime", ct.getBtime());
						job.put("etime", ct.getEtime());
						job.put("isover", ct.getIsover());
						job.put("vehicle_id", ct.getVehicle_id());
						job.put("vehicle_name", ct.getVehicle_name());
						job.put("gps_terminal_id", ct.getGps_terminal_id());
						job.put("gps_terminal_code", ct.getGps_terminal_code());
						job.put("SIM", ct.getSim());
						job.put("createtime", ct.getCreatetime());
						job.put("updatetime", ct.getUpdatetime());
					}
					jsa.add(job);
				}
				// "已存在" only signals that at least one row came back; with no rows msg stays empty
				// and flag stays true.
				msg = "已存在";

			} else {
				msg = "";

			}

		} catch (Exception e) {
			e.printStackTrace();
			msg = "系统异常";
			flag = false;
		}
		// The "-1" response wraps the rows as children of a root node named "所有车辆"; any other id
		// returns them flat under "data".
		if (task_id.equals("-1")) {
			jo.put("id", "-1");
			jo.put("name", "所有车辆");
			jo.put("children", jsa);

		} else {
			jo.put("data", jsa);
		}

		jo.put("flag", flag);
		// dataSize is 0 when the query threw before assigning the list.
		jo.put("dataSize", all == null ? 0 : all.size());
		jo.put("msg", msg);

		return jo.toString();
	}

	/*
	 * 
	 * 调用toolsdao的saveOrUpdate方法，成功返回true
	 * 
	 * 
	 */
	
	@Override
	public String insertTaskData(TaskTable task, Integer saveOrUpdate) {

		JSONObject jo = new JSONObject();
		boolean flag = true;
		String msg = "";

		try {
			flag = toolDao.saveOrUpdate(task);
			if (flag) {
				// saveOrUpdate 0 picks the save wording and any other value picks the update
				// wording; comparing the Integer with 0 unboxes it, so null throws inside the try
				// and ends as "系统异常".
				msg = saveOrUpdate == (0) ? "保存成功" : "修改成功";
			} else {
				msg = saveOrUpdate == (0) ? "保存失败" : "修改失败";
			}
		} catch (Exception e) {
			// The exception is not printed here, only turned into flag false.
			flag = false;
			msg = "系统异常";
		}

		jo.put("flag", flag);
		jo.put("msg", msg);

		return jo.toString();

	}

	/*
	 * 
	 * 调用toolsdao的delete方法，成功返回true
	 * 
	 */
	@Override
	public String deleteTaskData(TaskTable task) {

		JSONObject jo = new JSONObject();
		boolean flag = true;
		String msg = "";
		try {
			// The DAO's boolean result becomes flag unchanged, so a false return without an
			// exception yields "删除失败".
			flag = toolDao.delete(task);
			if (flag) {
				msg = "删除成功";
			} else {
				msg = "删除失败";
			}
		} catch (Exception e) {
			flag = false;
			msg = "系统异常";
		}

		jo.put("flag", flag);
		jo.put("msg", msg);

		return jo.toString();
	}

	/*
	 * 
	 * 从traffic表中取得车辆统计的数据信息，包括里程，时间，油耗，平均速度
	 * 
	 */

	@Override
	public String selectTrafficCount(String vhcid, String child_name) {

		System.out.println(vhcid + "======" + child_name);

		List<TaskTable> tasklist = null;

		TaskTable obj = null;

		List<Object[]> listObj = null;

		Object[] objs = (Object[]) null;

		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();

		boolean flag = true;
		int count = 0;

		/*
		 * 
		 * 调用tasktableData方法得到车辆的gps_terminal_id和采集数据的起止时间
		 * 
		 * */

		try {
			// One row per vehicle, matched either by child_name or by the vhcid list, each with
			// its own btime–etime window.
			tasklist = tasktableData(child_name, vhcid);

			if (tasklist.size() > 0 && tasklist != null) {

				// Named parameters are bound in order: param0 is the GPS terminal id matched
				// against the vehicle's gprs number, param1 btime and param2 etime; only trips
				// lying fully inside the window are summed.
				String sqlCount = "SELECT MAX(tra.id) as id,tra.vid as vid,sum(tra.distance) as distance, COUNT(tra.vid) as trfCount,max(d.[姓名]) as driverName,SUM(DATEDIFF(MINUTE, begin_time, end_time)) as times,sum(tra.s_oil) as s_oil,max(tra.maveo) as mav FROM traffic tra LEFT JOIN Vehicle v on tra.vid = v.id LEFT JOIN Driver d ON v.DriverID = d.id  where tra.vid in (SELECT MAX(ID) FROM vehicle where gprs号码 = :param0) AND tra.begin_time>=:param1 and tra.end_time<=:param2 GROUP BY tra.vid";

				for (int i = 0; i < tasklist.size(); i++) {

					obj = tasklist.get(i);

					System.out.println(obj.getGps_terminal_id());

					listObj = toolDao.findObjectSQLIn(sqlCount,
							new Object[] { obj.getGps_terminal_id(),
									obj.getBtime(), obj.getEtime() });

					if (listObj != null && listObj.size() > 0) {

						for (int j = 0; j < listObj.size(); j++) {

							objs = listObj.get(j);

							JSONObject josData = new JSONObject();
							// Column indexes follow the SELECT list: 1 vid, 2 distance, 3 trip
							// count, 4 driver, 5 minutes, 6 oil, 7 max speed.
							josData.put("vid", objs[1]);
							josData.put("distance", String.format(
									"%.1f",
									Float.parseFloat(objs[2].toString())));
							josData.put("tracount", objs[3]);
							josData.put("dname", objs[4]);
							josData.put("child_name", obj.getChild_name());
							josData.put(
									"times",
									StaticHelper
											.getHMS(Integer.parseInt(objs[5]
													.toString())));
							josData.put("oil",
									String.format("%.1f", objs[6]));
							josData.put("maxveo", objs[7]);
							// 平均速度：里程 / 小时数（分钟为0时按1计）
							josData.put(
									"av_veo",
									String.format(
											"%.1f",
											Float.parseFloat(objs[2].toString())
													/ (Float.parseFloat(objs[5]
															.toString()) == 0.0f ? 1.0f
															: Float.parseFloat(objs[5]
																	.toString()) / 60.0f)));
							josData.put("vname", obj.getVehicle_name());
							josData.put("btime", obj.getBtime());
							josData.put("etime", obj.getEtime());

							ja.add(josData);

							count++;
						}

						// "data" is set only after a vehicle yields rows, so when vehicles exist
						// but none match, the response has flag and count without a data key.
						jos.put("data", ja);

					}

				}

			} else {
				jos.put("data", ja);
				count = 0;
			}
		} catch (Exception e) {
			flag = false;

			jos.put("data", ja);

			e.printStackTrace();
		}

		jos.put("flag", flag);
		// count totals rows over all vehicles, not vehicles.
		jos.put("count", count);

		System.out.println(jos.toString());

		return jos.toString();
	}

	/*
	 * 
	 * 得到车辆停车统计数据
	 */

	@Override
	public String selectStopCarCount(String vhcid, String child_name) {

		System.out.println(vhcid + "===" + child_name);

		List<TaskTable> tasklist = null;

		TaskTable obj = null;

		List<Object[]> listObj = null;

		Object[] objs = (Object[]) null;

		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();

		boolean flag = true;
		int count = 0;

		/*
		 * 
		 * 调用tasktableData方法得到车辆的gps_terminal_id和采集数据的起止时间
		 * 
		 * */

		try {
			tasklist = tasktableData(child_name, vhcid);

			if (tasklist.size() > 0 && tasklist != null) {

				// Parameter order differs from the traffic query: param0 btime, param1 etime,
				// param2 terminal id; only stops with positive minutes count, and rows are sorted
				// by total stop time, longest first.
				String sqlCount = "SELECT max(ci.id) as id,ci.vhcid as vid,b.车牌号码 as vhcCode,max(bb.[组名]) as groupName,max(dr.[姓名]) as driverName,sum([minutes]) as stopTime,count(DISTINCT(ci.id)) as stopCount from carstop_info ci LEFT JOIN Vehicle b ON  ci.vhcid=b.ID LEFT JOIN driver dr ON b.DriverID=dr.id ,(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,max(d.[组名]) as [组名] FROM VehicleGroup c LEFT JOIN [Group] d ON c.GroupID = d.ID  GROUP BY VehicleID) bb where ci.vhcid=bb.vehicleid and  begin_time >=:param0 and [minutes]>0 and end_time <=:param1 and vhcid in (SELECT MAX(ID) FROM vehicle where gprs号码 = :param2)group by ci.vhcid,b.车牌号码  order by stopTime DESC";

				for (int i = 0; i < tasklist.size(); i++) {

					obj = tasklist.get(i);

					System.out.println(obj.getBtime());
					System.out.println(obj.getGps_terminal_id());

					listObj = toolDao.findObjectSQLIn(sqlCount,
							new Object[] { obj.getBtime(), obj.getEtime(),
									obj.getGps_terminal_id() });

					if (listObj != null && listObj.size() > 0) {

						for (int j = 0; j < listObj.size(); j++) {

							objs = listObj.get(j);

							JSONObject josData = new JSONObject();
							josData.put("vid", objs[1]);
							// Nullable columns become empty strings so the JSON never holds null
							// for group, driver, stop time or stop count.
							josData.put("groupName",
									objs[3] == null ? "" : objs[3].toString());
							josData.put("childName", obj.getChild_name() == null ? "": obj.getChild_name());
							josData.put("driverName",objs[4] == null ? "" : objs[4].toString());
							josData.put("stopTimeStr", objs[5] == null ? "": objs[5].toString());
							josData.put("stopCount", objs[6] == null ? "": objs[6].toString());
							josData.put("vhcCode", obj.getVehicle_name());
							josData.put("btime", obj.getBtime());
							josData.put("etime", obj.getEtime());

							ja.add(josData);

							count++;
						}

						jos.put("data", ja);

					}

				}

			} else {
				jos.put("data", ja);
				count = 0;
			}
		} catch (Exception e) {
			flag = false;

			jos.put("data", ja);

			e.printStackTrace();
		}

		jos.put("flag", flag);
		jos.put("count", count);

		System.out.println(jos.toString());

		return jos.toString();
	}

	/*
	 * 
	 * 得到有采集数据的车辆
	 */

	@Override
	public List<TaskTable> tasktableData(String child_name, String vhcid) {

		List<TaskTable> list = null;

		String where = "";

		// A non-empty child_name wins and matches as a substring; only an empty one falls back to
		// the vehicle id list.
		if (!child_name.equals("")) {
			where = "child_name like '%" + child_name.replace("'", "''") + "%'";
		} else {
			where = "vehicle_id in (" + toSqlInList(vhcid) + ")";
		}

		// Grouping by vehicle_id merges all of a vehicle's tasks into one row using independent
		// max() per column, so btime and etime are each the latest value seen.
		String sql = "SELECT max(task_name) as task_name, max(child_task_id) as child_task_id, max(child_name) as child_name,"
				+ " max(btime) as btime, max(etime) as etime, max(isover) as isover, max(vehicle_id) as vehicle_id,"
				+ " max(gps_terminal_id) as gps_terminal_id, max(gps_terminal_code) as gps_terminal_code, max(sim) as sim,"
				+ " max(createtime) as createtime, max(updatetime) as updatetime, max(vehicle_name) as vehicle_name,max(task_id) as task_id"
				+ " FROM tasktable WHERE " + where + " GROUP BY vehicle_id";
		// 执行sql
		list = toolDao.findSQL(sql, new TaskTable());

		return list;
	}

	/*
	 * 将逗号分隔的车辆id转换为带引号的SQL列表
	 */
	private static String toSqlInList(String ids) {
		// Example: "a, b'c" becomes 'a','b''c'; each id is trimmed and its quotes doubled, and an
		// empty input yields a single '' entry.
		StringBuilder sb = new StringBuilder();
		for (String id : ids.split(",")) {
			if (sb.length() > 0) {
				sb.append(",");
			}
			sb.append("'").append(id.trim().replace("'", "''")).append("'");
		}
		return sb.toString();
	}

	/*
	 * 
	 * 得到分段的车辆位置信息
	 */

	@Override
	public String positionData(String vhcid, String child_name) {

		PositionForm pf = null;
		List<PositionForm> odList = new ArrayList<PositionForm>();
		List<PositionForm> odListf = new ArrayList<PositionForm>();

		DecimalFormat dcf = new DecimalFormat("##0.00");

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		List<TaskTable> list = null;
		TaskTable obj = null;

		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();

		boolean flag = true;
		int count = 0;

		try {
			list = tasktableData(child_name, vhcid);

			if (list.size() > 0 && list != null) {

				for (int j = 0; j < list.size(); j++) {

					obj = list.get(j);
					// 比对时间，时间长短不同生成的坐标数据库表信息会不同
					if (sdf.parse(obj.getBtime()).toString()
							.equals(sdf.parse(obj.getEtime()).toString())) {

						String dataBaseName = "gserver_";
						String tableName = "gps_";

						String btableName = "";

						// 取得表名中的时间信息
						try {
							Date dt = sdf.parse(obj.getEtime());
							btableName = sdf.format(dt).toString()
									.replaceAll("-", "");
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// 库名为gserver_+年月，表名为gps_+年月日
						dataBaseName += btableName.substring(0, 6);
						tableName += btableName;

						odList = dvhcSer.getPositionUrl(
								obj.getGps_terminal_id(), obj.getBtime(),
								obj.getEtime(), dataBaseName, tableName, 5, "");

					} else {

						// Multi-day case: the first pass reads btime's day table; every later pass
						// calls getDate to move etimenew one day on and reads that day's table;
						// the loop stops once etimenew's day is no longer before etime's day.
						// Example: btime on day D, etime on D+2 reads tables D, D+1, D+2.
						int i = 0;
						odList = new ArrayList<PositionForm>();

						if (i == 0) {
							// etimenew must start at btime before the loop, because both the while
							// condition and getDate read it.
							etimenew = obj.getBtime();
						}

						while (sdf.parse(etimenew).getTime() < sdf.parse(
								obj.getEtime()).getTime()) {
							String dataBaseName = "gserver_";
							String tableName = "gps_";

							String btableName = "";
							if (i == 0) {
								try {
									Date date = sdf.parse(obj.getBtime());
									btableName = sdf.format(date)
											.toString().replace("-", "");
								} catch (ParseException e) {
									e.printStackTrace();
								}
								dataBaseName += btableName.substring(0, 6);
								tableName += btableName;
								Date date = sdf.parse(obj.getBtime());
								String etTime = sdf.format(date).toString()
										+ " 23:59:59";
								odListf = dvhcSer.getPositionUrl(
										obj.getGps_terminal_id(), obj.getBtime(),
										obj.getEtime(), dataBaseName, tableName, 5,
										"");
								odList.addAll(odListf);

							} else {
								if (sdf.parse(etimenew).toString().equals(
										sdf.parse(obj.getEtime()).toString())) {
									try {
										Date date = sdf
												.parse(obj.getEtime());
										btableName = sdf.format(date)
												.toString().replace("-", "");
									} catch (ParseException e) {
										e.printStackTrace();
									}
									dataBaseName += btableName.substring(0,
											6);
									tableName += btableName;
									Date date = sdf.parse(obj.getEtime());
									String btTime = sdf.format(date).toString()
											+ " 00:00:00";
									odListf = dvhcSer
											.getPositionByVid1(
													obj.getGps_terminal_id(),
													obj.getBtime(), obj.getEtime(),
													dataBaseName, tableName, 5, "",false);
									odList.addAll(odListf);
									break;

								} else {
									// getDate advances the shared cursor as a side effect; the day
									// part of its result names the next table.
									btableName = getDate(1, obj.getBtime())
											.substring(0, 10).replaceAll(
													"-", "");

									dataBaseName += btableName.substring(0,
											6);
									tableName += btableName;

									odListf = dvhcSer
											.getPositionUrlByVid(
													obj.getGps_terminal_id(),
													obj.getBtime(), obj.getEtime(),
													dataBaseName, tableName, 5, "");
									odList.addAll(odListf);
								}
							}
							i++;
						}

					}

					/*
					 * 
					 * 将方法中得到的list，进行拼装，形成json数据
					 */

					if (odList != null) {
						SimpleDateFormat sdff = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm:ss");

						for (int i = 0; i < odList.size(); i++) {
							/*
							 * 
							 * 将分段得到的信息，放入json对象中
							 */
							pf = odList.get(i);
							JSONObject jo = new JSONObject();

							// A failure on one point is printed and the partly filled object is
							// still added, so count includes it.
							try {
								jo.put("id", pf.getId());

								jo.put("vhcCode", obj.getVehicle_name());

								jo.put("gName", pf.getGname());
								jo
										.put(
												"driverName",
												pf
														.getDriverName() == null ? ""
														: pf
																.getDriverName());
								jo
										.put(
												"recvtime",
												sdff.format(sdff.parse(pf
														.getRecvtime())));
								jo.put("lng", pf.getLng());
								jo.put("lat", pf.getLat());
								jo.put("veo", pf.getVeo());
								int direct = pf.getDriect();
								jo.put("direct", StaticHelper.getdirect(direct));
								jo.put("totaldistance", dcf.format(pf
										.getTotaldistance()));
								String av = "";
								// Visibility code "0" is shown as "无效", any other value as "有效".
								if (pf.getVsible().equals("0")) {
									av = "无效";
								} else {
									av = "有效";
								}
								jo.put("vsible", av);
								jo.put("temp", pf.getTemp());

								// Spaces are stripped from the state and position text.
								jo.put("cstate", pf.getState().replaceAll(
										" ", ""));
								jo.put("posinfo", pf.getPosinfo().replaceAll(
										" ", ""));

							} catch (Exception e) {
								e.printStackTrace();
							}

							ja.add(jo);
							count++;
						}

						jos.put("data", ja);
					}
				}

			} else {
				jos.put("data", ja);
				count = 0;
			}
		} catch (Exception e) {
			flag = false;

			jos.put("data", ja);

			e.printStackTrace();
		}

		jos.put("flag", flag);
		jos.put("count", count);

		return jos.toString();

	}

	/*
	 * 
	 * 得到分段的时间
	 */

	public String getEtimenew() {
		return etimenew;
	}

	public void setEtimenew(String etimenew) {
		this.etimenew = etimenew;
	}

	/*
	 * 
	 * 得到分段的时间
	 */

	public String getDate(int tag, String btime) {

		Calendar eCalendar = Calendar.getInstance();

		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		if (etimenew == null && "" == etimenew) {
			etimenew = btime;
		}

		try {
			date = sdf.parse(etimenew);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		eCalendar.setTime(date);

		eCalendar.add(Calendar.DATE, 1);
		eCalendar.set(Calendar.HOUR_OF_DAY, 23);
		eCalendar.set(Calendar.MINUTE, 59);
		eCalendar.set(Calendar.SECOND, 59);
		etimenew = sdf.format(eCalendar.getTime()).toString();

		return etimenew;

	}

	/**
	 * Supplies the per-day GPS lookups that positionData calls, injected by the container.
	 */
	@Resource
	/*
	 * spring注入 DetailedVehicle_1Service
	 */
	private DetailedVehicle_1Service dvhcSer;

}
