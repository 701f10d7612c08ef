/*
 * Checks the temperature report over the daily GPS tables, and the temperature trip list and
 * curve, for vehicle 1. The report must cover at most seven days and a single vehicle. It keeps
 * its data in the tempData session attribute. The curve is read from the vehicle's last departure
 * up to the given time.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J26: temperature report 605100 (daily GPS tables), temperature trips and curve 600020; data/16-ignition.sql. */
public class TemperatureReportTest extends ExstaticTestCase {

	/**
	 * The two report days span two daily tables, so the points come from both of them.
	 */
	public void testTemperatureReportOverTwoDays() throws Exception {
		login();
		JSONObject back = json("/detailedVehicle_1Action_temp.action", "carids", "(1)", "tag", "1", "btime",
				"2024-03-10 00:00:00", "etime", "2024-03-11 23:59:59");
		assertTrue(back.getBoolean("flag"));
		// avgtemp is a formatted string with one decimal.
		assertEquals("5.3", back.getString("avgtemp"));
		JSONArray points = back.getJSONArray("odList");
		assertEquals(4, points.size());
		// The first point is from the second day, at 07:00, and carries 30.00 km of total
		// distance.
		assertEquals("2024-03-11 07:00:00", points.getJSONObject(0).getString("recvtime"));
		assertEquals("30.00", points.getJSONObject(0).getString("totaldistance"));
		assertEquals("-", points.getJSONObject(0).getString("temp2")); // 127: no sensor
		assertEquals("4.5", points.getJSONObject(3).getString("temp"));
		// The test reads the session of the last request, so this check must follow the report
		// call.
		assertNotNull(request.getSession().getAttribute("tempData"));
	}

	public void testTemperatureTripsAndCurve() throws Exception {
		JSONArray trips = json("/gpsDataAction_temptra.action", "carids", "(1,2)", "vcid", "16001", "grid", "16002",
				"btime", "2024-03-01 00:00:00", "etime", "2024-03-31 23:59:59").getJSONArray("list");
		// vcid and grid are sent with the two ids, and two trips are found in the month.
		assertEquals(2, trips.size());
		assertEquals("30.50", trips.getJSONObject(0).getString("distance"));
		// The duration here also carries seconds, unlike the other reports.
		assertEquals("1小时40分0秒", trips.getJSONObject(0).getString("duration"));
		assertEquals("80.00", trips.getJSONObject(1).getString("distance"));

		// the curve runs from the last departure (07:50) up to btime
		JSONArray curve = json("/gpsDataAction_tempGraph.action", "vcid", "1", "btime", "2024-03-10 09:10:00")
				.getJSONArray("list");
		assertEquals(3, curve.size());
		// The third and last point of the curve has 8.0 degrees.
		assertEquals(8.0, curve.getJSONObject(2).getDouble("temp"), 0.01);
	}

	public void testInputChecks() throws Exception {
		login();
		// The period of 11 days is over the limit of 7.
		assertEquals("所选日期不能超过7天", json("/detailedVehicle_1Action_temp.action", "carids", "(1)", "tag", "1",
				"btime", "2024-03-01 00:00:00", "etime", "2024-03-11 23:59:59").getString("errData"));
		// Two vehicles are refused even though the period is within the limit.
		assertEquals("最多选择一个车", json("/detailedVehicle_1Action_temp.action", "carids", "(1,2)", "tag", "1",
				"btime", "2024-03-10 00:00:00", "etime", "2024-03-11 23:59:59").getString("errData"));
		// more than 31 days after the last departure: no curve
		assertFalse(json("/gpsDataAction_tempGraph.action", "vcid", "1", "btime", "2024-04-20 09:10:00")
				.getBoolean("success"));
	}
}
