/*
 * Checks the mileage, daily and monthly reports of vehicles 15001 and 15002 in February, from the
 * GPS tables, the daily mileage lists and the customised detail actions. Some lists leave vehicles
 * in no fixed order, so byVid picks those rows by id; elsewhere the tests rely on the order the
 * action returns. The same figures recur across reports, 43 km on the 5th and 20 km on the 6th
 * adding up to 15001's 63 km.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * J18 mileage report 604400, J19 day 607100 / month 607200 / month mileage 607300 reports and the customised day and
 * month details; rows of data/15-driving.sql (user j15).
 */
public class MileageReportTest extends DrivingReportTestCase {

	private static final String CARS = "(15001,15002)";

	/**
	 * Finds a vehicle's row by an integer key; the first match wins and a miss fails the test with
	 * an AssertionError.
	 */
	private static JSONObject byVid(JSONArray rows, String key, int vid) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.getJSONObject(i).getInt(key) == vid) return rows.getJSONObject(i);
		}
		throw new AssertionError("no row of vehicle " + vid);
	}

	public void testMileageFromTheGpsTables() throws Exception {
		j15();
		// the 5th and the 6th: the odometer of each day's first and last point
		JSONObject back = json("/detailedVehicleAction_AllVehicleByUserId.action", "tag", "4", "carids", CARS, "grid", "15001",
				"vcid", "0", "btime", "2024-02-05 00:00:00", "etime", "2024-02-06 23:59:59");
		JSONArray rows = back.getJSONArray("tfList");
		assertEquals(2, rows.size());
		assertEquals(63.0, byVid(rows, "vid", 15001).getDouble("distance"));
		assertEquals(80.0, byVid(rows, "vid", 15002).getDouble("distance"));
		// The message sums both rows: 63 + 80 = 143 km.
		assertEquals("车辆总数(辆): 2  总里程(公里):143.00  总时长(分):270  最大速度(公里/时):70.00",
				rows.getJSONObject(0).getString("msg"));
	}

	public void testDailyMileageLists() throws Exception {
		// This action takes plain dates and ids without parentheses.
		JSONObject licheng = json("/pageAction_licheng.action", "vhcids", "15001,15002", "btime", "2024-02-05",
				"etime", "2024-02-06", "page", "1", "rows", "10");
		assertEquals(2, licheng.getInt("count"));
		JSONObject v1 = byVid(licheng.getJSONArray("data"), "vhcid", 15001);
		// 63 km is 43 on the 5th plus 20 on the 6th, as the detail lists below show.
		assertEquals(63, v1.getInt("totaldistance"));
		assertEquals("6.50", v1.getString("oil"));
		assertEquals("北京 昌平", v1.getString("posinfo"));
		// Without btime and etime the action answers with the empty-parameter message.
		assertEquals("参数为空!", json("/pageAction_licheng.action", "vhcids", "15001").getString("msg"));

		// February has its month table daily_report202402, so the newer list reads it
		JSONObject month = json("/customAction_getNewDis.action", "carids", CARS, "btime", "2024-02-05 00:00:00",
				"etime", "2024-02-06 23:59:59");
		assertEquals(2, month.getInt("count"));
		assertEquals("43.2", month.getJSONArray("list").getJSONObject(0).getString("totaldistance"));
		assertEquals("8.1", month.getJSONArray("list").getJSONObject(1).getString("oil"));

		JSONArray old = json("/customAction_newLicheng.action", "carids", CARS, "btime", "2024-02-05 00:00:00",
				"etime", "2024-02-06 23:59:59").getJSONArray("list");
		assertEquals(3, old.size());
		assertEquals("2024-02-06", old.getJSONObject(1).getString("recvtime"));
		assertEquals("20.0", old.getJSONObject(1).getString("totaldistance"));
		assertEquals("李四", old.getJSONObject(2).getString("cname"));
	}

	public void testDayAndMonthReports() throws Exception {
		j15();
		JSONArray day = json("/detailedVehicle_1Action_dayReport.action", "carids", CARS, "btime", "2024-02-05",
				"etime", "2024-02-05", "mysort", "normal", "pageIndex", "1").getJSONArray("drList");
		// 4.5 × 100 / 43 = 10.465, rounded to 10.47.
		assertEquals("10.47", day.getJSONObject(0).getString("boil")); // 4.5 L over 43 km
		assertEquals("2小时40分", day.getJSONObject(0).getString("accdur"));
		assertEquals("8.00", day.getJSONObject(1).getString("cotgas")); // no fuel figure: 80 km at 10 L/100 km
		assertEquals("3.00", day.getJSONObject(1).getString("leakoil"));
		assertEquals(2, day.getJSONObject(1).getInt("overcot"));

		JSONObject detail = json("/detailedVehicle_1Action_dayReportMingxi.action", "carids", CARS, "btime", "2024-02-05",
				"etime", "2024-02-06");
		assertEquals(3, detail.getInt("count"));
		assertEquals("2024-02-06", detail.getJSONArray("data").getJSONObject(1).getString("date"));
		assertEquals("10.00", detail.getJSONArray("data").getJSONObject(1).getString("addoil"));

		JSONArray mon = json("/detailedVehicle_1Action_monReport.action", "carids", CARS, "btime", "2024-02-01 00:00:00",
				"etime", "2024-02-29 23:59:59", "mysort", "getDistancecot1", "pageIndex", "1").getJSONArray("drList");
		assertEquals("京B15002", mon.getJSONObject(0).getString("vname"));
		assertEquals("63.0", mon.getJSONObject(1).getString("distancecot"));
		// 10.3 agrees with 6.5 L over 63 km: 6.5 × 100 / 63 ≈ 10.32.
		assertEquals("10.3", mon.getJSONObject(1).getString("bgYouHao"));

		JSONObject dis = json("/detailedVehicle_1Action_monDisReport.action", "carids", CARS, "btime", "2024-02-01 00:00:00",
				"etime", "2024-02-29 23:59:59", "mysort", "normal", "pageIndex", "1");
		assertEquals(3, dis.getInt("pageAllCount"));
		// Day keys here are written yyyyMMdd.
		assertEquals("20240206", dis.getJSONArray("drList").getJSONObject(1).getString("mon"));
		assertEquals("20.00", dis.getJSONArray("drList").getJSONObject(1).getString("distance"));
	}

	public void testCustomisedDayAndMonthDetail() throws Exception {
		JSONObject daily = json("/obdAction_daily_Mingxi_custom.action", "carids", "15001,15002", "btime", "2024-02-05 00:00:00",
				"etime", "2024-02-06 23:59:59");
		assertEquals(3, daily.getInt("count"));
		JSONObject first = daily.getJSONArray("data").getJSONObject(0);
		assertEquals("2024-02-05 08:00:00", first.getString("startTime"));
		assertEquals("2024-02-05 10:30:00", first.getString("overTime"));
		assertEquals("1.50小时", first.getString("trafficDuration")); // driving 90 of the 150 minutes
		// workDuration spans 08:00 to 10:30, 150 minutes, while trafficDuration counts only the
		// driving.
		assertEquals("2.50小时", first.getString("workDuration"));
		assertEquals("43.00", first.getString("distance"));

		JSONObject month = json("/obdAction_month_Mingxi_custom.action", "carids", "15001,15002", "btime",
				"2024-02-01 00:00:00", "etime", "2024-02-29 23:59:59");
		assertEquals(2, month.getInt("count"));
		JSONObject v1 = month.getJSONArray("data").getJSONObject(0);
		assertEquals("63.00", v1.getString("distance"));
		// The month's 10.00 L refuel matches the addoil of the 6 February detail row.
		assertEquals("10.00", v1.getString("addOil"));
		assertEquals("3.00", month.getJSONArray("data").getJSONObject(1).getString("leakOil"));
	}
}
