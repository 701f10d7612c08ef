/*
 * Checks three customer reports against fixture rows for vehicles 21001 and 21002: traffic
 * violations, vehicle basic data and e-lock operations. The tests make no login call. Each one
 * sends the vehicle ids as a parenthesised list and reads counts and fields from the returned
 * JSON.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J70 traffic violations 600014, J71 vehicle basic data 600017, J72 e-lock operations 600003; rows of data/21-custom.sql. */
public class CustomerReportTest extends ExstaticTestCase {

	public void testViolationsOfTheSelectedVehicles() throws Exception {
		// The violation action takes the vehicles as id, not carids, and its dates carry no time
		// of day.
		JSONObject back = json("/customAction_violation.action", "id", "(21001,21002)", "btime", "2024-08-01", "etime",
				"2024-08-31");
		assertEquals(3, back.getInt("pageAllCount"));
		JSONArray list = back.getJSONArray("list");
		int fen = 0;
		// Rows 0 and 1 both belong to the first vehicle, and their fen values must add up to 9
		// points.
		for (int i = 0; i < 2; i++) {
			JSONObject v = list.getJSONObject(i);
			assertEquals("京C21001", v.getString("vhcCode"));
			// On each violation row wzdate and createtime must be equal.
			assertEquals(v.getString("wzdate"), v.getString("createtime"));
			fen += v.getInt("fen");
		}
		assertEquals(9, fen);
		// a vehicle without violations is listed last, with empty fields
		JSONObject none = list.getJSONObject(2);
		assertEquals("京C21002", none.getString("vhcCode"));
		assertEquals("", none.getString("act"));
		assertEquals("", none.getString("createtime"));
	}

	public void testVehicleBasicDataInTheOrderOfTheSelection() throws Exception {
		// carids lists 21002 before 21001, and data keeps that order, which is why v2 is read at
		// index 0 and v1 at index 1.
		JSONObject back = json("/customAction_vehicleinfo.action", "carids", "(21002,21001)", "btime",
				"2024-08-15 00:00:00");
		assertEquals(2, back.getInt("count"));
		JSONObject v2 = back.getJSONArray("data").getJSONObject(0), v1 = back.getJSONArray("data").getJSONObject(1);
		assertEquals("京C21002", v2.getString("vhcCode"));
		assertEquals("停用", v2.getString("vhcState"));
		assertEquals("离线", v2.getString("terminalState")); // last report on the 1st, before btime
		// A vehicle with no driver still has the driverName key, holding an empty string.
		assertEquals("", v2.getString("driverName"));
		assertEquals("天津市河西区", v2.getString("posinfo"));
		assertEquals("张三", v1.getString("driverName"));
		assertEquals("在线", v1.getString("terminalState"));
		assertEquals("搅拌车", v1.getString("vhcType"));
		assertEquals("2024-01-02", v1.getString("installTime"));
		assertEquals("2024-08-20 10:00:05", v1.getString("lastTime"));
		assertEquals("13921000001", v1.getString("terid"));
	}

	public void testLockOperationsByEventTypeAndLock() throws Exception {
		String c = "(21001,21002)", b = "2024-08-01 00:00:00", e = "2024-08-31 23:59:59";
		// With cxlx and sjlx both 0 the call returns all 3 operations of August, and the earliest
		// one, the unlock at 08:00 on the 5th, comes first.
		JSONObject all = json("/customAction_operation.action", "carids", c, "btime", b, "etime", e, "cxlx", "0", "sjlx", "0");
		assertEquals(3, all.getInt("pageAllCount"));
		JSONObject first = all.getJSONArray("list").getJSONObject(0);
		assertEquals("开锁", first.getString("eventType"));
		assertEquals("2024-08-05 08:00:00", first.getString("eventTime"));
		// vol is a double, so it is compared with a tolerance of 0.001.
		assertEquals(12.5, first.getDouble("vol"), 0.001);
		assertEquals("油库开锁", first.getString("einfo"));

		// Setting cxlx and sjlx to 21001 and id to 0 narrows the list to 2 rows, and the second
		// belongs to the other vehicle.
		JSONArray opened = json("/customAction_operation.action", "carids", c, "btime", b, "etime", e, "cxlx", "21001",
				"sjlx", "21001", "id", "0").getJSONArray("list");
		assertEquals(2, opened.size());
		assertEquals("京C21002", opened.getJSONObject(1).getString("vhcCode"));
		// Passing only the lock id L2, with no cxlx or sjlx, returns the single operation of that
		// lock.
		JSONArray lock2 = json("/customAction_operation.action", "carids", c, "btime", b, "etime", e, "id", "L2")
				.getJSONArray("list");
		assertEquals(1, lock2.size());
		assertEquals("加油站开锁", lock2.getJSONObject(0).getString("einfo"));
	}
}
