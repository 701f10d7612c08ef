/*
 * Checks the engine working-period report and the infrared passenger counts for vehicles 20001 and
 * 20002. The engine actions total the periods in work per vehicle and list them per period for one
 * vehicle. The passenger action gives one row per vehicle and day, with boardings, alightings and
 * the people left on board.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J68 engine working periods and J69 infrared passenger counts over the rows of data/20-obd.sql. */
public class WorkPassengerReportTest extends ExstaticTestCase {

	public void testEngineWorkingPeriods() throws Exception {
		String b = "2024-07-23 00:00:00", e = "2024-07-23 23:59:59";
		// only the periods in work (作业中), not the idling
		JSONArray work = json("/customAction_enginework.action", "carids", "(20001,20002)", "btime", b, "etime", e)
				.getJSONArray("afList");
		// One summary row per vehicle; the first has two periods totalling 3 h 30 min and 10.0 of
		// fuel.
		assertEquals(2, work.size());
		JSONObject first = work.getJSONObject(0);
		assertEquals(2, first.getInt("Num"));
		assertEquals("3小时30分", first.getString("times"));
		assertEquals(10.0, first.getDouble("oildv"));
		assertEquals("1小时", work.getJSONObject(1).getString("times"));
		// The detail action takes a single parenthesised id and answers in dtfList; its two
		// periods are 2 h and 1 h 30 min, adding up to the 3 h 30 min above.
		JSONArray detail = json("/customAction_engineworkmx.action", "id", "(20001)", "btime", b, "etime", e)
				.getJSONArray("dtfList");
		assertEquals(2, detail.size());
		assertEquals("1小时30分", detail.getJSONObject(1).getString("HMS"));
		assertEquals("工地", detail.getJSONObject(1).getString("beginAdd"));
	}

	public void testPassengersPerVehicleAndDay() throws Exception {
		JSONObject back = json("/detailedVehicle_1Action_personByInfrared.action", "carids", "(20001,20002)", "btime",
				"2024-07-24 00:00:00", "etime", "2024-07-25 23:59:59");
		// Two vehicles over two days give three rows, so one vehicle has no counts on one of the
		// days.
		assertEquals(3, back.getInt("pageAllCount"));
		JSONObject day = back.getJSONArray("afList").getJSONObject(0);
		assertEquals(8, day.getInt("addPer"));
		assertEquals(4, day.getInt("cutPer"));
		// stayPer comes as a string: 8 boarded less 4 alighted leaves 4.
		assertEquals("4", day.getString("stayPer"));
		assertEquals("京J20002", back.getJSONArray("afList").getJSONObject(2).getString("vcode"));
	}
}
