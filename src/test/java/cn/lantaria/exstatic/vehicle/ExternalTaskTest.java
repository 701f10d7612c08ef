package cn.lantaria.exstatic.vehicle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J88, J89: the task interface of an outside system (tasktable) and the statistics of a child task's time window:
 * task T22001, child task 二二送货 of 京D22002 (terminal 13922000002) on 5 Sep 2024 08:00-18:00, and 二二取货 of 京D22001
 * (data/22-mobile.sql).
 */
public class ExternalTaskTest extends ExstaticTestCase {

	/**
	 * Fixed part of the record, without etime and saveOrUpdate, which task() appends. Every call
	 * uses task id T22009, so the steps of the test below depend on one another.
	 */
	private static final String TASK = "\"task_id\":\"T22009\",\"task_name\":\"二二回程\",\"child_task_id\":\"C22009\","
			+ "\"child_name\":\"二二回收\",\"btime\":\"2024-09-06 08:00:00\",\"isover\":\"0\",\"vehicle_id\":\"22001\","
			+ "\"vehicle_name\":\"京D22001\",\"gps_terminal_id\":\"13922000001\",\"gps_terminal_code\":\"GT22001\","
			+ "\"sim\":\"13922000001\"";

	/**
	 * `more` must be empty or start with a comma, since it is pasted after the saveOrUpdate field
	 * inside the data object.
	 */
	private JSONObject task(String saveOrUpdate, String more) throws Exception {
		return json("/externalFaceAction_addOrUpdateTaskData.action", "dataJSON", "{\"data\":{" + TASK
				+ ",\"saveOrUpdate\":\"" + saveOrUpdate + "\"" + more + "}}");
	}

	/**
	 * The order matters: first save, repeated save, update, query, delete. Each step reads the row
	 * the step before left.
	 */
	public void testAddUpdateQueryDeleteTask() throws Exception {
		assertEquals("参数不能为空", task("0", "").getString("msg")); // no etime
		assertEquals("保存成功", task("0", ",\"etime\":\"2024-09-06 12:00:00\"").getString("msg"));
		JSONObject saved = json("/externalFaceAction_selectTaskData.action", "task_id", "T22009");
		assertEquals(1, saved.getInt("dataSize"));
		// Kept so the later update can be shown to leave createtime unchanged.
		String created = saved.getJSONArray("data").getJSONObject(0).getString("createtime");
		// saved again without saveOrUpdate=1: the stored row comes back
		assertEquals("已存在", task("0", ",\"etime\":\"2024-09-06 13:00:00\"").getString("msg"));
		// an update keeps the creation time (the row was read into the request's session just before)
		assertEquals("修改成功", task("1", ",\"etime\":\"2024-09-06 13:00:00\"").getString("msg"));
		JSONObject row = json("/externalFaceAction_selectTaskData.action", "task_id", "T22009").getJSONArray("data")
				.getJSONObject(0);
		assertEquals("2024-09-06 13:00:00.0", row.getString("etime")); // a datetime as SQL Server's driver gives its text
		assertEquals(created, row.getString("createtime"));
		// With task_id -1 the action answers with the vehicle tree under "children" rather than
		// task rows.
		JSONArray tree = json("/externalFaceAction_selectTaskData.action", "task_id", "-1").getJSONArray("children");
		assertTrue(tree.toString(), tree.toString().contains("{\"id\":\"22001\",\"name\":\"京D22001\""));
		assertTrue(tree.toString().contains("{\"id\":\"22002\",\"name\":\"京D22002\""));
		// Removes the row this test added; the query after it shows 0 rows.
		assertEquals("删除成功", json("/externalFaceAction_deleteTaskData.action", "task_id", "T22009").getString("msg"));
		assertEquals(0, json("/externalFaceAction_selectTaskData.action", "task_id", "T22009").getInt("dataSize"));

		// No dataJSON at all gives a different message than a record that only lacks etime.
		assertEquals("参数有误", json("/externalFaceAction_addOrUpdateTaskData.action").getString("msg"));
		assertEquals("参数不能为空", json("/externalFaceAction_deleteTaskData.action").getString("msg"));
	}

	public void testChildTaskStatistics() throws Exception {
		// An empty child_name with a vhcid selects by vehicle. The next call selects by child name
		// with an empty vhcid.
		JSONObject trips = json("/externalFaceAction_trafficCount.action", "vhcid", "22002", "child_name", "")
				.getJSONArray("data").getJSONObject(0);
		assertEquals(2, trips.getInt("tracount"));
		assertEquals("75.0", trips.getString("distance"));
		assertEquals("2小时", trips.getString("times"));
		// 75 km over 2 hours gives the 37.5 average.
		assertEquals("37.5", trips.getString("av_veo"));
		assertEquals("李四", trips.getString("dname"));
		assertEquals(2, json("/externalFaceAction_trafficCount.action", "vhcid", "", "child_name", "送货").getJSONArray("data")
				.getJSONObject(0).getInt("tracount"));
		JSONObject stops = json("/externalFaceAction_stopCarCount.action", "vhcid", "22002", "child_name", "")
				.getJSONArray("data").getJSONObject(0);
		assertEquals("2", stops.getString("stopCount"));
		assertEquals("265", stops.getString("stopTimeStr"));
		assertEquals("二二车队", stops.getString("groupName"));
		// the positions within the window (the one at 19:00 is after it), each task's vehicle its own
		JSONObject position = json("/externalFaceAction_position.action", "vhcid", "22001,22002", "child_name", "");
		assertEquals(3, position.getInt("count"));
		JSONArray points = position.getJSONArray("data");
		List<String> seen = new ArrayList<String>();
		for (int i = 0; i < points.size(); i++) {
			JSONObject p = points.getJSONObject(i);
			seen.add(p.getString("vhcCode") + " " + p.getString("recvtime") + " " + p.getString("posinfo"));
		}
		// Sorted, so the comparison does not depend on the order the rows come back in.
		Collections.sort(seen);
		assertEquals("[京D22001 2024-09-05 10:00:00 北京朝阳, 京D22002 2024-09-05 09:00:00 北京大兴, 京D22002 2024-09-05 09:30:00 北京亦庄]",
				seen.toString());
	}
}
