/*
 * Checks the pageAction reports for marker visits, comprehensive range and week reports, daily
 * totals, site trips, work times and equipment utilisation over the August 2024 rows of vehicles
 * 21001 and 21002. Where a report returns an average, the test recomputes it from sums, as litres
 * per hour or per 100 km, rather than writing the result down. Vehicle ids go as a bare comma
 * list. Only the last call logs in, as j21, before asking which vehicles carry a given device
 * type.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J76 training statistics 600037, J77 comprehensive vehicle reports, J78 report item 600053 and work reports
 * 600067/600068, J79 equipment utilisation 600071-600074; rows of data/21-custom.sql (the 5th and 6th, 8th, 9th).
 */
public class PageReportTest extends ExstaticTestCase {

	/**
	 * V is a bare comma list; B and E cover 08-05 and 08-06, the two days most reports here use.
	 */
	private static final String V = "21001,21002", B = "2024-08-05 00:00:00", E = "2024-08-06 23:59:59";

	public void testMarkerVisitsLastUntilTheNextVisit() throws Exception {
		JSONObject back = json("/pageAction_markRecord.action", "vhcids", V, "btime", "2024-08-08 00:00:00", "etime",
				"2024-08-08 23:59:59");
		assertEquals(3, back.getInt("count")); // the leaving of 08:40 is no visit
		JSONArray data = back.getJSONArray("data");
		JSONObject a = data.getJSONObject(0);
		assertEquals("训练场A", a.getString("markName"));
		assertEquals("二一车队", a.getString("groupName"));
		// The first visit ends at its own vehicle's next visit, giving 1小时30分.
		assertEquals("1小时30分", a.getString("duration"));
		// lng keeps five decimals in its string form.
		assertEquals("116.30000", a.getString("lng"));
		assertEquals("0分", data.getJSONObject(1).getString("duration")); // 京C21002's entry at 10:00 does not end it
		assertEquals("京C21002", data.getJSONObject(2).getString("vhcCode"));
		assertEquals("0分", data.getJSONObject(2).getString("duration"));
	}

	public void testComprehensiveReportOverARangeAndAWeek() throws Exception {
		JSONObject back = json("/pageAction_zhbb.action", "vhcids", V, "btime", "2024-08-05", "etime", "2024-08-06",
				"changeDate", "range");
		// With changeDate range, btime and etime are plain dates and each vehicle gets one row
		// over both days.
		assertEquals(2, back.getInt("count"));
		JSONObject v1 = back.getJSONArray("data").getJSONObject(0);
		assertEquals("张三", v1.getString("dname"));
		assertEquals("搅拌车", v1.getString("type"));
		assertEquals("2024-08-05 07:00:00", v1.getString("outTime"));
		assertEquals("2024-08-05 10:30:00", v1.getString("inTime"));
		assertEquals("72.00", v1.getString("dis"));
		assertEquals("59.50", v1.getString("workDis"));
		assertEquals("3小时", v1.getString("workTime"));
		assertEquals("11.00", v1.getString("workOil"));
		assertEquals("18.33", v1.getString("boil")); // 10 + 8.33 L/100 km of the two days
		assertEquals("20.00", v1.getString("addOil"));
		assertEquals("7分", v1.getString("oveTime"));
		assertEquals(1, v1.getInt("stopCount"));

		// a week: the seven days before the 6th; a page of one
		JSONObject week = json("/pageAction_zhbb.action", "vhcids", V, "btime", "2024-08-06", "etime", "2024-08-06",
				"changeDate", "week", "pageIs", "true", "countIs", "true", "page", "2", "rows", "1");
		// With rows 1, page 2 shows only the second vehicle, while count still reports both.
		assertEquals(2, week.getInt("count"));
		assertEquals("京C21002", week.getJSONArray("data").getJSONObject(0).getString("vhcCode"));
		assertEquals("8.89", week.getJSONArray("data").getJSONObject(0).getString("boil"));
	}

	public void testDailyReportTotalsAndOperationOverview() throws Exception {
		JSONArray totals = json("/pageAction_zongHeTongji.action", "vhcids", V, "btime", "2024-08-05 12:00:00", "etime",
				"2024-08-06 00:00:00").getJSONArray("data");
		// The range starts at noon on 08-05 and ends at midnight, at the start of 08-06.
		assertEquals(2, totals.size());
		JSONObject v1 = totals.getJSONObject(0);
		assertEquals("72.00", v1.getString("distance"));
		assertEquals("7.00", v1.getString("oil"));
		assertEquals(3, v1.getInt("tracounts"));
		assertEquals("3小时", v1.getString("traduration"));
		assertEquals(2, v1.getInt("stopcounts"));
		assertEquals("1小时", v1.getString("stopduration"));
		assertEquals("1小时30分", totals.getJSONObject(1).getString("accduration"));

		JSONObject all = json("/pageAction_carTraAll.action", "vhcids", V, "btime", B, "etime", E);
		assertEquals(2, all.getInt("count"));
		JSONObject o1 = all.getJSONArray("listData").getJSONObject(0), o2 = all.getJSONArray("listData").getJSONObject(1);
		assertEquals("黄色", o1.getString("color"));
		assertEquals("示范物流", o1.getString("cname"));
		assertEquals(72.0, o1.getDouble("dis"), 0.001);
		assertEquals("3小时", o1.getString("times"));
		assertEquals("10分", o1.getString("dsTime")); // the idle stop without a fix is left out
		assertEquals(1, o1.getInt("dsCount"));
		assertEquals(2, o1.getInt("overCount"));
		assertEquals("蓝色", o2.getString("color"));
		assertEquals("1小时", o2.getString("stopTimes"));
		assertEquals("", o2.getString("dsTime"));
		assertEquals(1, o2.getInt("overCount")); // no idle stops, yet its overspeed counts
	}

	public void testSiteTripAndStopPositions() throws Exception {
		JSONObject back = json("/pageAction_reportItem.action", "vhcids", V, "btime", "2024-08-09 00:00:00", "etime",
				"2024-08-09 23:59:59");
		assertEquals(1, back.getInt("count")); // 京C21002 left the plant but reached no site
		JSONObject trip = back.getJSONArray("listData").getJSONObject(0);
		assertEquals("京C21001", trip.getString("vname"));
		// This report's times keep a trailing .0 fraction, so they are compared with it.
		assertEquals("2024-08-09 07:10:00.0", trip.getString("outFactime"));
		assertEquals("工地", trip.getString("buildName"));
		assertEquals("2024-08-09 08:00:00.0", trip.getString("intoBuildtime"));
		assertEquals("2024-08-09 09:00:00.0", trip.getString("outBuildtime"));
		assertEquals("反转卸料", trip.getString("cstate"));
		assertEquals("40分", trip.getString("minutes"));
		assertEquals("加油站", trip.getString("wayto"));

		JSONObject stops = json("/pageAction_reportItemPosition.action", "vhcids", V, "btime",
				"2024-08-09 00:00:00", "etime", "2024-08-09 23:59:59");
		// reportItemPosition names its fields dataCount and dataList rather than count and
		// listData.
		assertEquals(2, stops.getInt("dataCount"));
		assertEquals("路口", stops.getJSONArray("dataList").getJSONObject(1).getString("posinfo"));
	}

	public void testWorkTimesDetailAndMileage() throws Exception {
		JSONArray times = json("/pageAction_workTimes.action", "vhcids", V, "btime", B, "etime", E).getJSONArray("dataList");
		assertEquals(2, times.size());
		// account counts ignitions that add up to acdura, while workDura also includes the gaps
		// between them.
		assertEquals(3, times.getJSONObject(0).getInt("account"));
		assertEquals("3小时", times.getJSONObject(0).getString("acdura"));
		assertEquals("25小时20分", times.getJSONObject(0).getString("workDura")); // first start to last stop
		assertEquals(4, json("/pageAction_workTimesMxData.action", "vhcids", V, "btime", B, "etime", E).getInt("dataCount"));

		JSONArray days = json("/pageAction_workDisData.action", "vhcids", V, "btime", B, "etime", E).getJSONArray("dataList");
		// Rows are dated yyyy/MM/dd with durations as H:mm: here 2:40 of workDura within 3:40 of
		// accDura.
		assertEquals(3, days.size());
		JSONObject day5 = days.getJSONObject(1);
		assertEquals("2024/08/05", day5.getString("staticDate"));
		assertEquals("2:40", day5.getString("workDura"));
		assertEquals("3:40", day5.getString("accDura"));
		assertEquals("59.50", day5.getString("dis"));
	}

	public void testEquipmentUtilisation() throws Exception {
		JSONObject idle = json("/pageAction_sbxzlData.action", "vhcids", V, "btime", B, "etime", E, "duration", "95", "type",
				"").getJSONArray("dataList").getJSONObject(0);
		// duration is each report's threshold: 95 here, then 20 km, 3 L and 60 minutes below; an
		// empty type takes every vehicle type.
		assertEquals("二一车队", idle.getString("gname"));
		assertEquals(1, idle.getInt("busy"));
		assertEquals(1, idle.getInt("leisure"));
		JSONArray idleMx = json("/pageAction_sbxzMxData.action", "vhcids", V, "btime", B, "etime", E, "duration", "95",
				"type", "搅拌").getJSONArray("dataList");
		// Detail rows carry a work or idle state each; type 搅拌 filters them by vehicle type.
		assertEquals(4, idleMx.size());
		assertEquals("工作", idleMx.getJSONObject(1).getString("workCstate"));
		JSONObject work = idleMx.getJSONObject(1); // litres an hour
		// dura is in minutes, hence the factor 60.
		assertEquals(work.getDouble("s_oil") / work.getInt("dura") * 60, work.getDouble("aveoil"), 1e-6);
		assertEquals("闲置", idleMx.getJSONObject(3).getString("workCstate"));

		// trips of 20 km or more: 45 + 30.5 + 29.5
		assertEquals(105.0, json("/pageAction_aveTraDis.action", "vhcids", V, "btime", B, "etime", E, "duration", "20",
				"type", "").getJSONArray("dataList").getJSONObject(0).getDouble("dis"), 0.001);
		JSONArray trips = json("/pageAction_aveTraDisMx.action", "vhcids", V, "btime", B, "etime", E, "duration", "20",
				"type", "").getJSONArray("dataList");
		// The detail list holds the same three trips, the 45 km one first.
		assertEquals(3, trips.size());
		assertEquals(45.0, trips.getJSONObject(0).getDouble("dis"), 0.001);

		// trips of 3 L or more: 10 L over 105 km
		JSONObject byDis = json("/pageAction_aveOilByDis.action", "vhcids", V, "btime", B, "etime", E, "duration", "3",
				"type", "").getJSONArray("dataList").getJSONObject(0);
		assertEquals(10.0, byDis.getDouble("oil"), 0.001);
		// 10 / 105 * 100 ≈ 9.524 L per 100 km.
		assertEquals(10.0 / 105 * 100, byDis.getDouble("aveoil"), 1e-5);
		JSONObject trip = json("/pageAction_aveOilByDisMx.action", "vhcids", V, "btime", B, "etime", E, "duration", "3",
				"type", "搅拌").getJSONArray("dataList").getJSONObject(0);
		assertEquals(30.5, trip.getDouble("dis"), 0.001);
		assertEquals(3.0, trip.getDouble("s_oil"), 0.001);
		// 3 / 30.5 * 100 ≈ 9.836 L per 100 km for that single trip.
		assertEquals(3.0 / 30.5 * 100, trip.getDouble("aveoil"), 1e-6);

		// ignitions of 60 minutes or more with fuel used: 250 minutes, 15.5 L
		JSONObject byWork = json("/pageAction_aveOilByWork.action", "vhcids", V, "btime", B, "etime", E, "duration", "60",
				"type", "").getJSONArray("dataList").getJSONObject(0);
		assertEquals(250, byWork.getInt("minutes"));
		assertEquals(15.5, byWork.getDouble("s_oil"), 0.001);
		// 15.5 / 250 * 60 = 3.72 litres an hour.
		assertEquals(15.5 / 250 * 60, byWork.getDouble("aveoil"), 1e-5);

		json("/loginAction_login.action", "userName", "j21", "userPass", "demo123");
		// After the j21 login, mobileTypeData answers the ids of the vehicles with device type
		// BSJ-A21 as one parenthesized list.
		assertEquals("(21001,21002)", json("/pageAction_mobileTypeData.action", "type", "BSJ-A21", "vhcids", V)
				.getString("vidData"));
	}
}
