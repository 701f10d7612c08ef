/*
 * Checks the ignition reports of vehicles 1 and 2 over March: totals per vehicle, the list of
 * ignition periods, statistics and details, the region work time, and the paged statistics and
 * detail. The figures agree across reports, such as vehicle 2's 240 minutes appearing as 4小时 in
 * the paged statistics, so the test rows and several asserts change together.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J24: ignition (ACC) report 604600: totals, periods, statistics, region work time; rows of data/16-ignition.sql. */
public class IgnitionReportTest extends ExstaticTestCase {

	private static final String B = "2024-03-01 00:00:00", E = "2024-03-31 23:59:59";

	public void testIgnitionReport() throws Exception {
		login();
		JSONObject acc = json("/detailedVehicleAction_loadAccCount.action", "carids", "(1,2)", "btime", B, "etime", E);
		// 6 h 15 min is 375 minutes: vehicle 2's 240 plus vehicle 1's 135, which the statistics
		// below show as 2小时15分.
		assertEquals("点火总时长：6小时15分钟", acc.getString("msg"));
		JSONObject v2 = acc.getJSONArray("afList").getJSONObject(0);
		assertEquals("京A00002", v2.getString("vname"));
		assertEquals(240, v2.getInt("obj"));
		assertEquals("0.0", v2.getString("oil")); // 8 L used, 20 L gained: below zero shows 0
		assertEquals("8.0", acc.getJSONArray("afList").getJSONObject(1).getString("oil"));

		JSONObject dates = json("/detailedVehicleAction_loadAccdate.action", "carids", "(1,2)", "btime", B, "etime", E,
				"mysort", "normal", "pageIndex", "1", "vname", "normal");
		// Four ignition periods in March over both vehicles.
		assertEquals(4, dates.getInt("pageAllCount"));
		JSONObject first = dates.getJSONArray("dosList").getJSONObject(0);
		assertEquals("2024-03-05 14:00:00", first.getString("beginTime"));
		assertEquals("3.3", first.getString("hourOil"));

		JSONArray tongji = json("/detailedVehicleAction_NewAccTongJi.action", "carids", "(1,2)", "btime", B, "etime", E,
				"mparam", "1").getJSONArray("list");
		assertEquals("2小时15分", tongji.getJSONObject(1).getString("accTimeStr"));
		assertEquals(2, tongji.getJSONObject(1).getInt("accCount"));
		assertEquals("110.0", tongji.getJSONObject(0).getString("distance"));

		// a period whose fuel rose gets the refuelled amount (oil_vhc_dv) added back: -20 + 30
		JSONArray info = json("/detailedVehicleAction_NewAccInfo.action", "carids", "(1,2)", "btime", B, "etime", E,
				"mparam", "1").getJSONArray("list");
		assertEquals(4, info.size());
		// This list writes its times as yyyyMMdd HH:mm:ss, unlike the dashed form of loadAccdate.
		assertEquals("20240307 08:00:00", info.getJSONObject(1).getString("btime"));
		assertEquals("10.0", info.getJSONObject(1).getString("sOil"));

		JSONArray work = json("/detailedVehicleAction_loadWorkCount.action", "carids", "(1,2)", "btime", B, "etime", E)
				.getJSONArray("afList");
		assertEquals(55, work.getJSONObject(0).getInt("obj")); // the stay over midnight does not count
		assertEquals(20, work.getJSONObject(1).getInt("obj"));
	}

	public void testPagedStatisticsAndDetail() throws Exception {
		login();
		// The window runs from 10:00 on 1 March to 10:00 on 31 March, yet vehicle 2 still shows
		// its full 4 h.
		JSONObject tongji = json("/pageAction_accTongji.action", "vhcids", "1,2", "btime", "2024-03-01 10:00:00", "etime",
				"2024-03-31 10:00:00", "page", "1", "rows", "10", "pageIs", "true", "countIs", "true");
		assertEquals(2, tongji.getInt("count"));
		JSONObject v2 = tongji.getJSONArray("data").getJSONObject(0);
		// Row order is not fixed, so the vehicle 2 row is picked by vhcid.
		if (v2.getInt("vhcid") != 2) v2 = tongji.getJSONArray("data").getJSONObject(1);
		assertEquals("4小时", v2.getString("accTime"));
		// Here the 8 L used shows as is, where loadAccCount showed 0.0 for the same vehicle.
		assertEquals("8.00", v2.getString("sOil"));
		assertEquals("110.00", v2.getString("distance"));

		// rows 3 caps the page at three of the four periods while count still gives four.
		JSONObject mingxi = json("/pageAction_accMingxi.action", "vhcids", "1,2", "btime", B, "etime", E, "page", "1",
				"rows", "3", "pageIs", "true", "countIs", "true");
		assertEquals(4, mingxi.getInt("count"));
		assertEquals(3, mingxi.getJSONArray("data").size());
		assertEquals("45分", mingxi.getJSONArray("data").getJSONObject(0).getString("accTime"));
	}

	public void testStatisticsNeedVehiclesAndDates() throws Exception {
		// Without btime and etime the statistics answer with the empty-parameter message.
		assertEquals("参数为空!", json("/pageAction_accTongji.action", "vhcids", "1,2").getString("msg"));
	}
}
