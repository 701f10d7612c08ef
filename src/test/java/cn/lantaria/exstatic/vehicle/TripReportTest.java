/*
 * Checks the driving report actions for vehicles 15001 and 15002: per-vehicle totals and per-trip
 * detail, the paged trip grids and the start statistics. The totals and the driver report call
 * j15() first. The grids take plain comma-separated vhcids and day-only or mixed dates. The checks
 * tie the numbers together: 43 km and 80 km give the 123 km total.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/** J16 driving (trip) report 604100, J17 vehicle start statistics; rows of data/15-driving.sql (user j15). */
public class TripReportTest extends DrivingReportTestCase {

	private static final String B = "2024-02-05 00:00:00", E = "2024-02-05 23:59:59";

	public void testTripStatisticsDetailAndExportCount() throws Exception {
		j15();
		JSONObject count = json("/selectVehicleAction_trafficCount.action", "carids", "(15001,15002)", "btime", B, "etime", E);
		// 123.0 km is 43 + 80, and 3 h 30 min is 1 h 30 min + 2 h over both vehicles.
		assertEquals("车辆数: 2 (辆)  行驶总里程: 123.0 (公里)  总时长：3小时30分", count.getString("msg"));
		JSONObject v1 = count.getJSONArray("tfList").getJSONObject(0);
		assertEquals("京B15001", v1.getString("vhcCode"));
		assertEquals(2, v1.getInt("trfCount"));
		assertEquals("43.0", v1.getString("distance"));
		assertEquals("1小时30分", v1.getString("times"));
		// 43 / 1.5 = 28.67, shown with one decimal.
		assertEquals("28.7", v1.getString("av_veo")); // 43 km in 1.5 h
		assertEquals("4.5", v1.getString("s_oil"));
		assertEquals("白色", v1.getString("color"));

		// This action takes tids, not carids, and returns three trips.
		JSONArray detail = json("/selectVehicleAction_trafficData.action", "tids", "(15001,15002)", "btime", B, "etime", E)
				.getJSONArray("dtfList");
		assertEquals(3, detail.size());
		assertEquals("20240205 10:00:00", detail.getJSONObject(1).getString("btime"));
		assertEquals("30分", detail.getJSONObject(1).getString("timeTaken"));
		// The last row's disSum equals the total of all trips, 123.0.
		assertEquals("123.0", detail.getJSONObject(2).getString("disSum"));

		// Two days of trips give four export rows.
		assertEquals(4, json("/selectVehicleAction_trafficMxExoutData.action", "carids", "15001,15002", "btime", B,
				"etime", "2024-02-06 23:59:59").getInt("count"));
	}

	public void testTripGridPagesAndDetail() throws Exception {
		// btime carries a time and etime a day only; page 2 with one row a page holds the second
		// of the two rows.
		JSONObject page = json("/pageAction_traffic.action", "vhcids", "15001,15002", "btime", "2024-02-05 12:00:00",
				"etime", "2024-02-05", "pageIs", "true", "countIs", "true", "page", "2", "rows", "1");
		assertEquals(2, page.getInt("count"));
		assertEquals(1, page.getJSONArray("data").size());
		assertEquals("80.0", page.getJSONArray("data").getJSONObject(0).getString("distance"));

		// the day part only counts: the 5th and the 6th
		JSONObject mingxi = json("/pageAction_trafficMingxi.action", "vhcids", "15001,15002", "btime", "2024-02-05 09:30:00",
				"etime", "2024-02-06 08:00:00");
		assertEquals(4, mingxi.getInt("count"));
		JSONObject last = mingxi.getJSONArray("data").getJSONObject(3);
		// btime is written with a trailing .0, as a timestamp prints, unlike the other actions.
		assertEquals("2024-02-06 08:00:00.0", last.getString("btime"));
		// times is a whole number of minutes: 60 for this trip.
		assertEquals(60, last.getInt("times"));
		assertEquals("北京 昌平", last.getString("eaddr"));
	}

	public void testTripPagesOfTheDriverReport() throws Exception {
		j15();
		JSONObject back = json("/detailedVehicleAction_AllVehicleByUserId.action", "tag", "5", "tids", "(15001,15002)",
				"btime", B, "etime", E, "pageIndex", "1", "mysort", "getDistance1");
		// Sorting by getDistance1 puts the 80 km trip first and the 12.5 km one last.
		assertEquals(3, back.getInt("pageAllCount"));
		JSONArray trips = back.getJSONArray("dtfList");
		assertEquals(80.0, trips.getJSONObject(0).getDouble("distance"));
		assertEquals("十五车队", trips.getJSONObject(0).getString("gname"));
		assertEquals(12.5, trips.getJSONObject(2).getDouble("distance"));
		// timeTaken comes as a number of minutes here, not as text.
		assertEquals(30.0, trips.getJSONObject(2).getDouble("timeTaken"));
	}

	public void testStartStatistics() throws Exception {
		JSONArray starts = json("/detailedVehicleAction_NewStartCar.action", "carids", "(15001,15002)", "btime", B, "etime", E)
				.getJSONArray("list");
		// One row per vehicle, with 15002 first and its two hours written as text.
		assertEquals(2, starts.size());
		assertEquals("京B15002", starts.getJSONObject(0).getString("vhcCode"));
		assertEquals("2小时", starts.getJSONObject(0).getString("startTimeStr"));
		// 15001 started twice, for 90 minutes in all.
		assertEquals(90, starts.getJSONObject(1).getInt("startTime"));
		assertEquals(2, starts.getJSONObject(1).getInt("startCount"));

		JSONArray info = json("/detailedVehicleAction_NewStartCarInfo.action", "carids", "(15001,15002)", "btime", B,
				"etime", E).getJSONArray("list");
		// Three start rows, matching the two starts plus one.
		assertEquals(3, info.size());
		assertEquals("20240205 10:00:00", info.getJSONObject(0).getString("btime"));
		assertEquals("北京 朝阳", info.getJSONObject(1).getString("bpsoinfo"));

		// no start in the period: nothing is written
		assertEquals("", call("/detailedVehicleAction_NewStartCar.action", "carids", "(15001,15002)", "btime",
				"2024-02-07 00:00:00", "etime", "2024-02-07 23:59:59").trim());
	}
}
