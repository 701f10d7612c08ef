/*
 * Checks the refuel, leak, fuel-consumption and oil-summary actions against fixed fuel rows of two
 * vehicles in July, asserting exact figures and formatted messages. Tests of the
 * detailedVehicle_1Action reports first log in as j20, while the statistics-page and summary tests
 * do not call loginJ20. Many asserted numbers are tied to one another, such as the group total
 * being the sum of the per-vehicle refuels, so changing the test rows means reworking several
 * asserts together.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J64 refuel/leak reports (1-15 July), J66 fuel consumption (16-22 July) and J67 oil summaries over the rows of
 * data/20-obd.sql (vehicles 20001, 20002; FuelEditTest changes only rows of 20-30 July).
 */
public class FuelReportTest extends ExstaticTestCase {

	/**
	 * Window of 1-15 July; IDS is the parenthesised id list that the detailedVehicle actions take.
	 */
	private static final String B = "2024-07-01 00:00:00", E = "2024-07-15 23:59:59", IDS = "(20001,20002)";

	/**
	 * The login answer is not checked; only the session it leaves matters to the reports that
	 * follow.
	 */
	private void loginJ20() throws Exception {
		json("/loginAction_login.action", "userName", "j20", "userPass", "demo123");
	}

	public void testRefuelAndLeakReports() throws Exception {
		loginJ20();
		// Refuels per vehicle; the first row's msg carries the totals over both, where 120.50 L is
		// this row's 70.5 plus 50.0 on the other row.
		JSONArray add = json("/detailedVehicle_1Action_oil.action", "carids", IDS, "btime", B, "etime", E)
				.getJSONArray("odfList");
		assertEquals(2, add.size());
		assertEquals("车辆总数(辆): 2 行驶总里程(公里): 250.00 加油量(升):120.50", add.getJSONObject(0).getString("msg"));
		assertEquals(70.5, add.getJSONObject(0).getDouble("oildv"));
		// otype 1 switches the same action to leaks: one vehicle with 100 km and 12.00 L.
		JSONObject leak = json("/detailedVehicle_1Action_oil.action", "carids", IDS, "btime", B, "etime", E, "otype",
				"1");
		assertEquals(1, leak.getInt("pageAllCount"));
		assertEquals("车辆总数(辆): 1 行驶总里程(公里): 100.00 漏油量(升):12.00",
				leak.getJSONArray("odfList").getJSONObject(0).getString("msg"));
		// Three refuel rows in all over both vehicles; the oildv1 sort puts the 50.00 row first.
		JSONObject detail = json("/detailedVehicle_1Action_doil.action", "tids", IDS, "btime", B, "etime", E, "mysort",
				"oildv1", "pageIndex", "1");
		assertEquals(3, detail.getInt("pageAllCount"));
		assertEquals("50.00", detail.getJSONArray("doilList").getJSONObject(0).getString("oildv"));
		assertEquals("加油站B", detail.getJSONArray("doilList").getJSONObject(2).getString("posinfo"));
		JSONObject perCar = json("/detailedVehicle_1Action_NewAddOrLeakOil.action", "carids", IDS, "btime", B, "etime",
				E, "oilType", "0").getJSONArray("list").getJSONObject(0);
		assertEquals("70.5", perCar.getString("oil"));
		assertEquals(2, perCar.getInt("addOrLeakcount"));
		JSONObject leakInfo = json("/detailedVehicle_1Action_NewAddOrLeakOilInfo.action", "carids", IDS, "btime", B,
				"etime", E, "oilType", "1").getJSONArray("list").getJSONObject(0);
		assertEquals("52.0", leakInfo.getString("leakbefore"));
		assertEquals("28.0", leakInfo.getString("boil"));
	}

	public void testRefuelStatisticsPages() throws Exception {
		JSONObject stat = json("/pageAction_sOilTongji.action", "vhcids", "20001,20002", "btime", B, "etime", E);
		assertEquals(2, stat.getInt("count"));
		assertEquals("70.50", stat.getJSONArray("data").getJSONObject(0).getString("oildv"));
		assertEquals("李四", stat.getJSONArray("data").getJSONObject(1).getString("driverName"));
		// Paged with rows 2: count still reports all three refuels while data holds only the first
		// two.
		JSONObject page = json("/pageAction_sOilMingxi.action", "vhcids", "20001,20002", "btime", B, "etime", E, "page",
				"1", "rows", "2", "pageIs", "true", "countIs", "true");
		assertEquals(3, page.getInt("count"));
		assertEquals(2, page.getJSONArray("data").size());
		assertEquals("25.00", page.getJSONArray("data").getJSONObject(0).getString("beforAdd"));
		JSONArray adds = json("/pageAction_addOil.action", "vhcids", "20001,20002", "btime", B, "etime", E)
				.getJSONArray("data");
		assertEquals(3, adds.size());
		assertEquals("货车", adds.getJSONObject(2).getString("type"));
		// by group, and per vehicle of the group
		JSONObject group = json("/detailedVehicleAction_groupAddOil.action", "carids", "20001", "btime", B, "etime", E,
				"uid", "20001", "serverid", "1", "type", "add").getJSONArray("list").getJSONObject(0);
		// The group figures match the per-vehicle reports: 120.5 L is 70.5 + 50.0, and three
		// refuels are the first vehicle's two plus one more.
		assertEquals("二十车队", group.getString("groupName"));
		assertEquals("120.5", group.getString("oil"));
		assertEquals(3, group.getInt("addOrLeakcount"));
		// type leak lists the group's leak rows; there is a single one, as in the leak report
		// above.
		JSONArray leaks = json("/detailedVehicleAction_groupAddOilMX.action", "carids", "20001", "btime", B, "etime", E,
				"uid", "20001", "serverid", "1", "type", "leak").getJSONArray("list");
		assertEquals(1, leaks.size());
		assertEquals("京J20002", leaks.getJSONObject(0).getString("vhcCode"));
	}

	public void testFuelConsumptionFromTheFuelLevel() throws Exception {
		loginJ20();
		String b = "2024-07-16 00:00:00", e = "2024-07-16 23:59:59";
		// by mileage: 60 + 30 refuelled - 70 left - 4 leaked over 120 km in the 4 h trip
		JSONObject km = json("/detailedVehicle_1Action_doil_daily.action", "carids", "(20001)", "btime", b, "etime", e,
				"tag", "5");
		assertEquals(5, km.getInt("pageAllCount"));
		assertEquals(16.0, km.getDouble("oil"));
		// boil is per 100 km: 16 L over 120 km gives 16 × 100 / 120 = 13.33.
		assertEquals(13.33, km.getDouble("boil"));
		assertEquals(30.0, km.getDouble("addoil"));
		assertEquals(4.0, km.getDouble("leakoil"));
		// The hourly figure divides the same 16 L by the 4 h trip: 16 / 4 = 4.0.
		assertTrue(km.getString("allinfo"), km.getString("allinfo").contains("油耗:4.0(升/小时)"));
		// The leak appears in addList as a negative change of the fuel level.
		assertEquals("-4.0", km.getJSONArray("addList").getJSONObject(1).getString("value"));
		// by time: 3 h with the ignition on
		JSONObject time = json("/detailedVehicle_1Action_doil_daily.action", "carids", "(20001)", "btime", b, "etime", e,
				"tag", "6");
		// The 16 L over the 3 ignition hours gives 5.33, shown with one decimal as 5.3.
		assertTrue(time.getString("allinfo"), time.getString("allinfo").contains("点火时长:3小时0分0秒 油耗:5.3(升/小时)"));
		assertEquals("3小时0分0秒", time.getJSONArray("dodList").getJSONObject(4).getString("accTime"));
		// Without a tag the action writes an empty body, so the raw text is compared.
		assertEquals("", call("/detailedVehicle_1Action_doil_daily.action", "carids", "(20001)", "btime", b, "etime", e)
				.trim());
		// a plate searched for, one day
		assertEquals(5, json("/detailedVehicle_1Action_doil_daily.action", "carids", "(20001)", "btime", b, "etime", e,
				"tag", "5", "carname", "京J20001").getInt("pageAllCount"));
		// two vehicles: the first one's data only
		JSONArray curve = json("/detailedVehicle_1Action_oil_daily.action", "carids", "(0020001,0020002)", "btime", b, "etime", e)
				.getJSONArray("odList");
		// Five points, the same count as the tag 5 list of 20001 above, although the ids here are
		// written with leading zeros.
		assertEquals(5, curve.size());
		assertEquals("80.0", curve.getJSONObject(2).getString("totaldistance"));
	}

	public void testDailyOilAndShifts() throws Exception {
		loginJ20();
		// a day without consumption takes the set 9 l/100 km
		JSONObject day = json("/detailedVehicle_1Action_dayOil.action", "carids", IDS, "btime", "2024-07-21 00:00:00",
				"etime", "2024-07-22 23:59:59", "mysort", "normal", "pageIndex", "1");
		assertEquals(3, day.getInt("pageAllCount"));
		// At the set 9 l/100 km, 7.20 L stands for 80 km: 80 × 9 / 100 = 7.2.
		assertEquals("7.20", day.getJSONArray("doList").getJSONObject(2).getString("oil"));
		// The message sums every row: 330 km and 29.20 L over both vehicles and both days.
		assertTrue(day.getString("msg"), day.getString("msg").startsWith("车辆总数: 2(辆)  总里程: 330.00(公里)  总油耗: 29.20(升)"));
		// This action takes plain dates and a comma list of ids without parentheses.
		JSONObject oil = json("/pageAction_oil.action", "vhcids", "20001", "btime", "2024-07-01", "etime", "2024-07-31")
				.getJSONArray("data").getJSONObject(0);
		assertEquals("70.50", oil.getString("addOil"));
		assertEquals("250.00", oil.getString("dis"));
		assertEquals("18.00", oil.getString("boil"));
		// Two days split into shifts give three rows here; the second is a night shift.
		JSONArray duty = json("/pageAction_dutyOil.action", "vhcids", "20001,20002", "btime", "2024-07-17 00:00:00",
				"etime", "2024-07-18 23:59:59").getJSONArray("listData");
		assertEquals(3, duty.size());
		assertEquals("12.50", duty.getJSONObject(0).getString("oil"));
		assertEquals("夜班", duty.getJSONObject(1).getString("day_night"));
	}

	public void testOilSummaries() throws Exception {
		// The second row's 12.0 L leak is the same one the leak report counted for 1-15 July.
		JSONArray tol = json("/customAction_oilTol.action", "carids", IDS, "btime", B, "etime", E).getJSONArray("afList");
		assertEquals("150.0", tol.getJSONObject(0).getString("distance"));
		assertEquals("9", tol.getJSONObject(0).getString("avoil"));
		assertEquals("12.0", tol.getJSONObject(1).getString("leakoil"));
		// per day: the fuel level of the day's GPS table, less the idling
		JSONArray days = json("/customAction_engineoil.action", "carids", "(20001)", "btime", "2024-07-21", "etime",
				"2024-07-22", "param", "0").getJSONArray("list");
		// param 0 lists day by day, one row each for 21 and 22 July.
		assertEquals(2, days.size());
		JSONObject d1 = days.getJSONObject(0);
		assertEquals("100.0", d1.getString("distance"));
		assertEquals("10.0", d1.getString("oilDv"));
		assertEquals("8.5", d1.getString("zhuOilDv"));
		// 23 h 30 min is 1410 minutes, a 1440-minute day less 30 minutes.
		assertEquals("23小时30分", d1.getString("zhuTime"));
		// param 1 switches to months, so btime and etime take the yyyy-MM form.
		JSONObject month = json("/customAction_engineoil.action", "carids", "(20001)", "btime", "2024-07", "etime",
				"2024-07", "param", "1").getJSONArray("list").getJSONObject(0);
		assertEquals("370.0", month.getString("distance"));
		assertEquals("47.0", month.getString("oilDv"));
		assertEquals("743小时30分", month.getString("zhuTime")); // all of July (31 days) less the 30 minutes on the road
		// The standard and saved fuel depend on the totOil, zs and ssoil values passed here, so
		// changing them changes the amounts asserted below.
		JSONArray wear = json("/customAction_speedWear.action", "carids", IDS, "btime", "2024-07-21 00:00:00", "etime",
				"2024-07-22 23:59:59", "totOil", "2", "zs", "1", "ssoil", "0.5").getJSONArray("data");
		assertEquals("22.5", wear.getJSONObject(0).getString("standardOil"));
		assertEquals("3.0", wear.getJSONObject(0).getString("saveOil"));
		assertEquals("2.5", wear.getJSONObject(1).getString("saveOil"));
	}
}
