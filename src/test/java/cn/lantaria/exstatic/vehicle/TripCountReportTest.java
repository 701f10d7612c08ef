/*
 * Checks the trip-count reports built from fence passes of vehicles 1 and 2 over one month. A trip
 * runs from a pass of one fence to the next pass of another. With sadd and eadd given, only trips
 * from the start fence to the end fence count. pageAction_tangshuTj sums the trips per vehicle and
 * day.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J25: trip-count reports 604110 / 600054 over the fence passes (VhcOutLine) of data/16-ignition.sql. */
public class TripCountReportTest extends ExstaticTestCase {

	private static final String B = "2024-03-01 00:00:00", E = "2024-03-31 23:59:59";

	public void testTripsFromStartToEndFence() throws Exception {
		JSONObject back = json("/detailedVehicle_1Action_tsReport.action", "carids", "(1,2)", "btime", B, "etime", E,
				"mysort", "normal", "pageIndex", "1", "sadd", "搅拌站", "eadd", "工地");
		// Three trips from 搅拌站 to 工地; the one at index 1 is the first vehicle's second trip.
		assertEquals(3, back.getInt("pageAllCount"));
		JSONArray trips = back.getJSONArray("drList");
		JSONObject second = trips.getJSONObject(1);
		assertEquals("京A00001", second.getString("vhcCode"));
		assertEquals("2", second.getString("ts"));
		assertEquals("20.0", second.getString("dis"));
		assertEquals("40分", second.getString("traTimes"));
		// posinfo joins the start and end fence with an arrow.
		assertEquals("搅拌站→工地", second.getString("posinfo"));
		assertEquals("15.0", trips.getJSONObject(2).getString("dis"));
	}

	public void testWithoutAddressesAnyOtherFenceEndsATrip() throws Exception {
		// the next pass of any other fence ends a trip, so 工地→搅拌站 counts too
		JSONObject back = json("/detailedVehicle_1Action_tsReport.action", "carids", "(1,2)", "btime", B, "etime", E,
				"mysort", "normal", "pageIndex", "1");
		// Leaving out sadd and eadd adds the return trip, so the count rises from 3 to 4.
		assertEquals(4, back.getInt("pageAllCount"));
		assertEquals("工地→搅拌站", back.getJSONArray("drList").getJSONObject(1).getString("posinfo"));
	}

	public void testTripsPerVehicleAndDay() throws Exception {
		JSONObject back = json("/pageAction_tangshuTj.action", "vhcids", "1,2", "btime", B, "etime", E);
		assertEquals(2, back.getInt("count"));
		JSONObject day = back.getJSONArray("list").getJSONObject(0);
		// The fences passed on the day are joined with a double dash, in the order of the passes.
		assertEquals("搅拌站——工地——工地", day.getString("fenName"));
		// The day's distance has two decimals, unlike the one decimal of single trips.
		assertEquals("82.00", day.getString("allDis"));
		assertEquals("4小时30分", day.getString("duration"));
		assertEquals("1小时20分", back.getJSONArray("list").getJSONObject(1).getString("duration"));
	}
}
