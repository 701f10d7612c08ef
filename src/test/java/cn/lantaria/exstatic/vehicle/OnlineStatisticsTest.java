/*
 * Checks the fleet, vehicle, enterprise and device online rates, the online-rate report, offline
 * vehicles and expired or expiring service for vehicles 17001 to 17003. All but
 * testOnlineRateReports first log in as j17 through loginJ17, which asserts the login flag. The
 * fleet test also loads the vehicle tree before its grouped query. Tests whose data sits at fixed
 * past or future dates work out their day counts from LocalDate.now(). This keeps each threshold
 * between the same stored dates whatever day the tests run.
 */
package cn.lantaria.exstatic.vehicle;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;


import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J43 online rates, J44 device online rates, J45 offline vehicles, J46 expired / expiring service, on the rows of
 * data/17-areas.sql (user j17, groups 17001/17002, vehicles 17001-17003).
 */
public class OnlineStatisticsTest extends ExstaticTestCase {

	/**
	 * CARS covers all three vehicles; the fleet and enterprise tests pass only 17001 and 17002 in
	 * their own literals.
	 */
	private static final String CARS = "(17001,17002,17003)";

	/** Each call is a request of its own, as OpenSessionInViewFilter makes it: report rows share ids between calls. */

	private void loginJ17() throws Exception {
		// The flag is asserted so that a failed login stops the test here instead of showing up as
		// wrong report numbers.
		assertTrue(json("/loginAction_login.action", "userName", "j17", "userPass", "demo123").getBoolean("flag"));
	}

	/** tag=3: per group of the session's vehicle tree, the vehicles online that day; 17001 of group 三车队 and 17003 of 四车队. */
	public void testFleetDailyOnlineRate() throws Exception {
		loginJ17();
		// Runs before the tag=3 request, whose groups come from the session's vehicle tree.
		call("/selectVehicleAction_loadVhc.action");
		JSONObject back = json("/detailedVehicleAction_AllVehicleByUserId.action", "tag", "3", "kc", "cd", "carids", "(17001,17002)",
				"btime", "2024-04-15", "etime", "2024-04-15", "mysort", "onlinerate1", "pageIndex", "1", "pageSize", "10");
		assertEquals(2, back.getInt("pageAllCount"));
		// Under mysort onlinerate1 the 100% group 四车队 comes before 三车队 at 50%.
		JSONObject full = back.getJSONArray("allGvhOnline").getJSONObject(0), half = back.getJSONArray("allGvhOnline").getJSONObject(1);
		assertEquals("四车队", full.getString("groupName"));
		assertEquals(100.0, full.getDouble("onlinerate"));
		assertEquals("三车队", half.getString("groupName"));
		assertEquals(1, half.getInt("onlineCount"));
		assertEquals(2, half.getInt("allCount"));
		// 三车队 has 1 of 2 vehicles online that day: 1 / 2 * 100 = 50.0.
		assertEquals(50.0, half.getDouble("onlinerate"));

		JSONArray same = json("/detailedVehicleAction_getCarOnline.action", "kc", "cd", "carids", "(17001,17002)", "btime", "2024-04-15", "etime", "2024-04-15")
				.getJSONArray("batList");
		assertEquals(2, same.size());
		// Rows are not assumed to keep the same order here; each row's expected rate is chosen by
		// its group name, and this action writes rates as two-decimal strings.
		for (int i = 0; i < 2; i++) {
			JSONObject g = same.getJSONObject(i);
			assertEquals(g.getString("groupName").equals("三车队") ? "50.00" : "100.00", g.getString("onlinerate"));
		}
	}

	/** tag=6: online days of each vehicle in the month (btime yyyyMM, etime the month number) out of the month's 30 days. */
	public void testVehicleMonthlyOnlineRate() throws Exception {
		loginJ17();
		JSONObject back = json("/detailedVehicleAction_AllVehicleByUserId.action", "tag", "6", "kc", "cl", "carids", CARS,
				"btime", "202404", "etime", "4", "mysort", "onlineCount1", "pageIndex", "1", "pageSize", "2");
		// pageAllCount still counts all three vehicles, though pageSize 2 returns only two rows.
		assertEquals(3, back.getInt("pageAllCount"));
		JSONArray page = back.getJSONArray("allGvhOnline");
		assertEquals(2, page.size());
		assertEquals("沪B17001", page.getJSONObject(0).getString("vname"));
		assertEquals(3, page.getJSONObject(0).getInt("onlineCount"));
		assertEquals(30, page.getJSONObject(0).getInt("allCount"));
		// 3 online days out of the month's 30: 3 / 30 * 100 = 10.0.
		assertEquals(10.0, page.getJSONObject(0).getDouble("onlinerate"));
		// One day in 30 is 3.333..., which comes back as 3.33, hence the tolerance.
		assertEquals(3.33, page.getJSONObject(1).getDouble("onlinerate"), 0.001);
	}

	public void testEnterpriseMonthlyOnlineRate() throws Exception {
		loginJ17();
		JSONObject back = json("/detailedVehicleAction_firmMonth.action", "carids", "(17001,17002)", "btime", "2024-04-01", "etime", "2024-04-30", "uid", "17000", "serverid", "1");
		assertEquals("100.00%", back.getString("sum"));
		JSONObject first = back.getJSONArray("batList").getJSONObject(0);
		assertEquals("三车队", first.getString("gname"));
		// count is written as a fraction: vehicles online over vehicles of the group.
		assertEquals("2/2", first.getString("count"));
		// on 04-15 only 17001 of 三车队 is online; 17002 is listed as the one not online
		JSONObject day = json("/detailedVehicleAction_firmMonth.action", "carids", "(17001,17002)", "btime", "2024-04-15", "etime", "2024-04-15", "uid", "17000", "serverid", "1");
		assertEquals("1/2", day.getJSONArray("batList").getJSONObject(0).getString("count"));
		// zxl is the group's rate as percent text with two decimals: 1 / 2 gives 50.00%.
		assertEquals("50.00%", day.getJSONArray("batList").getJSONObject(0).getString("zxl"));
		assertEquals("17002", day.getJSONArray("batList").getJSONObject(0).getString("noOnineID"));
		assertEquals("66.67%", day.getString("sum"));
	}

	public void testDeviceDailyOnlineRate() throws Exception {
		loginJ17();
		JSONArray rate = json("/selectVehicleAction_equOnline.action", "dataType", "0", "carids", CARS, "btime", "2024-04").getJSONArray("afList");
		// dataType 0 gives one row per vehicle for the month, with obj as a whole-number percent
		// string such as 100 or 33.
		assertEquals(3, rate.size());
		assertEquals("100", rate.getJSONObject(0).getString("obj"));
		assertEquals("33", rate.getJSONObject(1).getString("obj"));

		JSONArray days = json("/selectVehicleAction_equOnline.action", "dataType", "1", "carids", CARS, "btime", "2024-04").getJSONArray("afList");
		// dataType 1 lists days instead; dateType is the day as a yyyyMMdd integer, and a day with
		// nothing online has countNum 0.
		assertEquals(7, days.size());
		assertEquals("JT808", days.getJSONObject(0).getString("mobileName"));
		assertEquals(20240401, days.getJSONObject(0).getInt("dateType"));
		assertEquals(0, days.getJSONObject(4).getInt("countNum"));
	}

	public void testOnlineRateReports() throws Exception {
		JSONObject back = json("/customAction_onlineRate.action", "carids", CARS, "btime", "2024-04-01 00:00:00", "etime", "2024-04-10 23:59:59");
		// Runs without a login; count matches the three vehicles of CARS.
		assertEquals(3, back.getInt("count"));
		assertEquals("200.5", back.getString("distanceTol"));
		JSONArray data = back.getJSONArray("data");
		assertEquals(2, data.getJSONObject(0).getInt("onlines"));
		// Over the ten days of the range, 2 online days give 20.00%, while 10.00% and 0.00% follow
		// for fewer days.
		assertEquals("20.00%", data.getJSONObject(0).getString("rate"));
		assertEquals("10.00%", data.getJSONObject(1).getString("rate"));
		assertEquals("0.00%", data.getJSONObject(2).getString("rate"));

		// unlineDate takes a single bare vehicle id and a yyyyMM month.
		JSONArray days = json("/obdAction_unlineDate.action", "carids", "17001", "btime", "202404").getJSONArray("list");
		assertEquals(3, days.size());
		assertEquals(15, days.getJSONObject(2).getInt("acccount"));
	}

	/** days with tag 0 = no position for more than that many days, other tags = fewer; no days: the timeType bands. */
	public void testOfflineVehicles() throws Exception {
		loginJ17();
		// Counting from 2024-04-22 to today keeps the threshold after 17001's last position of
		// 04-20 but before 17002's, however late the test runs.
		String days = String.valueOf(ChronoUnit.DAYS.between(LocalDate.of(2024, 4, 22), LocalDate.now()));
		JSONObject older = json("/vehicleAction_outLine.action", "carids", CARS, "days", days, "tag", "0", "timeType", "0");
		assertEquals(1, older.getInt("pageAllCount"));
		JSONObject one = older.getJSONArray("afList").getJSONObject(0);
		assertEquals("沪B17001", one.getString("vhcCode"));
		assertEquals("三车队", one.getString("gname"));
		assertEquals("2024-04-20 08:00:00", one.getString("outTime"));
		assertEquals("王五", one.getString("driverName"));
		assertEquals("张三", one.getString("winnerName"));
		// The row after the last vehicle is a total line carried in vhcCode; pageAllCount 1 counts
		// only the vehicle rows.
		assertEquals("掉线车辆总数:1(辆)", older.getJSONArray("afList").getJSONObject(1).getString("vhcCode"));
		JSONArray newer = json("/vehicleAction_outLine.action", "carids", CARS, "days", days, "tag", "1", "timeType", "0").getJSONArray("afList");
		assertEquals("沪B17002", newer.getJSONObject(0).getString("vhcCode"));
		// With days empty, timeType picks a band: band 5 holds two vehicles, band 1 none.
		assertEquals(2, json("/vehicleAction_outLine.action", "carids", CARS, "days", "", "timeType", "5").getInt("pageAllCount"));
		assertEquals(0, json("/vehicleAction_outLine.action", "carids", CARS, "days", "", "timeType", "1").getInt("pageAllCount"));
	}

	/** glType=YES: service ran out in the last cls days (from midnight); otherwise it runs out between now and cls days on. */
	public void testExpiredAndExpiringVehicles() throws Exception {
		loginJ17();
		// Both counts are taken from today, so a cls of sinceExpiry reaches back exactly to the
		// 04-10 midnight expiry of 17001.
		long sinceExpiry = ChronoUnit.DAYS.between(LocalDate.of(2024, 4, 10), LocalDate.now());
		long toExpiry = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2030, 1, 1));
		JSONArray expired = json("/jkAction_getOverDue.action", "glType", "YES", "cls", String.valueOf(sinceExpiry)).getJSONArray("htList");
		assertEquals(2, expired.size());
		assertEquals("沪B17001", expired.getJSONObject(0).getString("vname"));
		assertEquals("2024-04-10 00:00:00", expired.getJSONObject(0).getString("dqdate"));
		assertEquals("张三", expired.getJSONObject(0).getString("driverName"));
		assertEquals("2024-04-20 08:00:00", expired.getJSONObject(0).getString("ztime"));
		assertEquals("已过期", expired.getJSONObject(1).getString("state"));
		assertEquals("三车队", expired.getJSONObject(1).getString("gname"));
		// One day shorter, the window starts after 04-10, and only 17002, which ran out later,
		// remains.
		JSONArray later = json("/jkAction_getOverDue.action", "glType", "YES", "cls", String.valueOf(sinceExpiry - 1)).getJSONArray("htList");
		assertEquals(1, later.size());
		assertEquals("沪B17002", later.getJSONObject(0).getString("vname"));

		JSONArray expiring = json("/jkAction_getOverDue.action", "glType", "NO", "cls", String.valueOf(toExpiry)).getJSONArray("htList");
		assertEquals(1, expiring.size());
		assertEquals("沪B17003", expiring.getJSONObject(0).getString("vname"));
		assertEquals("未过期", expiring.getJSONObject(0).getString("state"));
		assertEquals("四车队", expiring.getJSONObject(0).getString("gname"));
		// One day short of 2030-01-01, the window no longer reaches 17003's expiry, so the list is
		// empty.
		assertEquals(0, json("/jkAction_getOverDue.action", "glType", "NO", "cls", String.valueOf(toExpiry - 1)).getJSONArray("htList").size());
	}
}
