/*
 * Checks the mobile and open API reports for user j22's vehicles over September: mileage, fuel,
 * ignition and stops, and alarms. Each test logs in as j22 and asserts that the login succeeded.
 * Rows left in no fixed order are looked up with find, and invalid parameters are checked for
 * their error messages or empty bodies. The alarm test adds two alarms dated today, since allAlarm
 * reads only the current day, and deletes them in a finally block.
 */
package cn.lantaria.exstatic.vehicle;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J82-J84, J86: the mobile app / open API reports (mileage, fuel, ignition and stops, alarms) on the September 2024
 * rows of user j22 (data/22-mobile.sql: 22001 京D22001, 22002 京D22002, 22003 京D22003 without rows).
 */
public class MobileReportTest extends ExstaticTestCase {

	private static final String B = "2024-09-01 00:00:00", E = "2024-09-30 23:59:59";

	private void loginJ22() throws Exception {
		// The login result is asserted, so a failed login stops the test at once.
		assertTrue(json("/loginAction_login.action", "userName", "j22", "userPass", "demo123").getBoolean("flag"));
	}

	/** The row of a list whose key has the value given (for rows a query leaves in no fixed order). */
	private static JSONObject find(JSONArray list, String key, String value) {
		// The first matching row is returned; on a miss the whole list goes into the failure
		// message.
		for (int i = 0; i < list.size(); i++) {
			if (list.getJSONObject(i).getString(key).equals(value)) return list.getJSONObject(i);
		}
		throw new AssertionError(key + "=" + value + " not in " + list);
	}

	public void testDailyMileage() throws Exception {
		loginJ22();
		// all vehicles of a user, summed per vehicle (the sums are float on SQL Server)
		JSONObject all = json("/phoneVehicleAction_dailyReport.action", "userId", "22000", "serverId", "1", "btime", B, "etime", E);
		// Four rows: 22001's three days plus 22002's one, as the single-vehicle and by-ids checks
		// below show.
		assertEquals(4, all.getInt("drCount"));
		assertEquals("250.00", all.getJSONArray("drList").getJSONObject(0).getString("daydis"));
		assertEquals("京D22002", all.getJSONArray("drList").getJSONObject(1).getString("vname"));
		JSONObject gps = json("/gpsDataAction_dailyReport.action", "userId", "22000", "serverId", "1", "btime", B, "etime", E,
				"pageSize", "10", "pageIndex", "1");
		assertEquals("50.00", gps.getJSONArray("drList").getJSONObject(1).getString("daydis"));
		// one vehicle, day by day
		JSONObject none = json("/gpsDataAction_dailyReport.action", "vid", "22003", "btime", B, "etime", E, "pageSize", "10", "pageIndex", "1");
		assertTrue(none.getBoolean("flag")); // no rows: an empty report
		assertEquals(0, none.getJSONArray("drList").size());
		JSONObject one = json("/phoneVehicleAction_dailyReport.action", "vid", "22001", "btime", B, "etime", E);
		assertEquals(3, one.getInt("drCount"));
		// The total is formatted with one decimal, the day rows with two.
		assertEquals("250.0", one.getString("totaldis"));
		assertEquals("2024-09-04", one.getJSONArray("drList").getJSONObject(0).getString("date"));
		assertEquals("120.00", one.getJSONArray("drList").getJSONObject(2).getString("daydis"));
		// by ids with totals; a vehicle without rows gets its plate only
		JSONArray byIds = json("/phoneVehicleAction_dailyReportByIds.action", "pids", "22001,22002,22003", "btime", B,
				"etime", E).getJSONArray("drListAll");
		// One entry per requested id, in the order the ids were passed, with 22001's 250.0 total
		// first.
		assertEquals("250.0", byIds.getJSONObject(0).getString("totaldis"));
		assertEquals(1, byIds.getJSONObject(1).getInt("drCount"));
		assertEquals("京D22003", byIds.getJSONObject(2).getString("vname"));
		assertEquals(0, byIds.getJSONObject(2).getInt("drCount"));

		// Without pids the by-ids action answers with an error message.
		assertEquals("参数不正确", json("/phoneVehicleAction_dailyReportByIds.action", "btime", B, "etime", E).getString("msg"));
		// A non-numeric id gives an empty body rather than JSON, so call's raw text is compared.
		assertEquals("", call("/phoneVehicleAction_dailyReport.action", "pids", "22001,x", "btime", B, "etime", E));
	}

	public void testFuel() throws Exception {
		loginJ22();
		// otype 0 asks for refuels; each vehicle row carries its count, total and detailOil list.
		JSONArray oildv = json("/phoneVehicleAction_oildv.action", "pids", "22001,22002", "otype", "0", "btime", B, "etime", E)
				.getJSONArray("odList");
		assertEquals(2, oildv.getJSONObject(0).getInt("count"));
		assertEquals("80.50", oildv.getJSONObject(0).getString("alloildv"));
		assertEquals("北京朝阳加油站", oildv.getJSONObject(0).getJSONArray("detailOil").getJSONObject(1).getString("posinfo"));
		// A vehicle without refuels reports 0 rather than 0.00.
		assertEquals("0", oildv.getJSONObject(1).getString("alloildv")); // 22002 only leaked
		// The gps variant takes one vid; otype 1 lists leaks, and vname true puts the plate in
		// each row.
		JSONArray leaks = json("/gpsDataAction_oildv.action", "vid", "22002", "otype", "1", "btime", B, "etime", E, "vname",
				"true").getJSONArray("odList");
		assertEquals("5.00", leaks.getJSONObject(0).getString("oildv"));
		assertEquals("京D22002", leaks.getJSONObject(0).getString("vname"));
		// idle fuel per day: cotgas per 100 km, or the vehicle's set consumption where there is none
		JSONArray boil = json("/phoneVehicleAction_boil.action", "pids", "22001,22002", "btime", "2024-09-01", "etime",
				"2024-09-30").getJSONArray("drList");
		assertEquals(4, boil.size());
		assertEquals("12.00", boil.getJSONObject(0).getString("boil"));
		// Row order is not fixed, so 22002's row is found by plate.
		assertEquals("4.00", find(boil, "vname", "京D22002").getString("boil"));
		JSONArray info = json("/phoneVehicleAction_oildv_info.action", "vid", "22001", "btime", "2024-09-01", "etime",
				"2024-09-30").getJSONArray("data");
		assertEquals("800.00", info.getJSONObject(1).getString("bglOilDv"));
		assertEquals("1小时30分", info.getJSONObject(1).getString("workTime"));
		// from the fuel sensor's day tables: first and last reading of the period
		JSONObject time = json("/phoneVehicleAction_time_oildv.action", "vid", "22001", "btime", "2024-09-03", "etime",
				"2024-09-04").getJSONArray("data").getJSONObject(0);
		assertEquals("6.0小时", time.getString("workTime"));
		assertEquals("130.0", time.getString("distance"));
		assertEquals("80.0", time.getString("addOil"));
		JSONObject daily = json("/phoneVehicleAction_dailyReport_oil.action", "vid", "22001", "btime", "2024-09-03", "etime",
				"2024-09-04");
		assertEquals(2, daily.getInt("days"));
		assertEquals("60.00", daily.getString("totalOil"));
		assertEquals("160.00", daily.getJSONArray("data").getJSONObject(1).getString("bgOil"));
		JSONArray instant = json("/phoneVehicleAction_instant_fuel.action", "vid", "22001", "btime", "2024-09-03", "etime",
				"2024-09-04", "order", "125", "flag", "true").getJSONArray("data");
		assertEquals(3, instant.size());
		assertEquals("2024-09-04 17:00:00", instant.getJSONObject(2).getString("createtime"));

		// Each error answer below comes from a different check: a non-numeric vid, an empty btime,
		// a missing etime, and a vehicle without rows.
		assertEquals("参数出错!", json("/phoneVehicleAction_oildv_info.action", "vid", "x", "btime", "2024-09-01", "etime",
				"2024-09-30").getString("msg"));
		assertEquals("参数为空!", json("/phoneVehicleAction_time_oildv.action", "vid", "22001", "btime", "", "etime",
				"2024-09-30").getString("msg"));
		assertEquals("参数为空!", json("/phoneVehicleAction_dailyReport_oil.action", "vid", "22001", "btime", "2024-09-03")
				.getString("msg"));
		assertEquals("无数据", json("/phoneVehicleAction_boil.action", "pids", "22003", "btime", "2024-09-01", "etime",
				"2024-09-30").getString("msg"));
		assertEquals("没有数据!", json("/phoneVehicleAction_instant_fuel.action", "vid", "22003", "btime", "2024-09-03",
				"etime", "2024-09-04", "order", "0", "flag", "true").getString("msg"));
	}

	public void testIgnitionAndStops() throws Exception {
		loginJ22();
		JSONArray acc = json("/phoneVehicleAction_accReport.action", "pids", "22001,22002", "btime", B, "etime", E)
				.getJSONArray("data");
		// Three ignition periods over 22001 and 22002.
		assertEquals(3, acc.size());
		assertEquals("1小时30分", acc.getJSONObject(0).getString("times"));
		assertEquals("5.00", acc.getJSONObject(2).getString("hourOil"));
		JSONArray byIds = json("/phoneVehicleAction_accReportByIds.action", "pids", "22001,22002,22003", "btime", B, "etime",
				E).getJSONArray("data");
		assertEquals(2, byIds.getJSONObject(0).getInt("count"));
		// In the by-ids form times is a whole number, 120 here, while the plain report gives text
		// such as 1小时30分.
		assertEquals(120, byIds.getJSONObject(1).getJSONArray("accdata").getJSONObject(0).getInt("times"));
		assertEquals(0, byIds.getJSONObject(2).getInt("count"));
		JSONArray accTime = json("/phoneVehicleAction_accTime.action", "vid", "22001,22002,22003", "btime", B, "etime", E)
				.getJSONArray("list");
		assertEquals(120, accTime.getJSONObject(0).getJSONArray("drList").getJSONObject(0).getInt("time"));
		assertEquals("2024-09-04", accTime.getJSONObject(1).getJSONArray("drList").getJSONObject(0).getString("static_date"));
		assertFalse(accTime.getJSONObject(2).has("vid")); // 22003 has no ignitions
		JSONObject stop = json("/phoneVehicleAction_stopTime.action", "vid", "22001", "btime", B, "etime", E);
		assertEquals(2, stop.getInt("count"));
		assertEquals(90, stop.getJSONArray("list").getJSONObject(0).getInt("stopTime"));

		// With only 22003, which has no ignitions, the by-ids report answers with a no-data
		// message instead of an empty list.
		assertEquals("无数据", json("/phoneVehicleAction_accReportByIds.action", "pids", "22003", "btime", B, "etime", E)
				.getString("msg"));
	}

	public void testAlarms() throws Exception {
		loginJ22();
		JSONObject alone = json("/phoneVehicleAction_aloneAlarm.action", "vid", "22001", "btime", B, "etime", E, "type", "3");
		assertEquals(2, alone.getInt("count")); // not handled
		assertEquals("疲劳驾驶", alone.getJSONArray("result").getJSONObject(0).getString("cstate"));
		assertEquals("二二车队", alone.getJSONArray("result").getJSONObject(0).getString("gname"));
		assertEquals(1, json("/phoneVehicleAction_aloneAlarm.action", "vid", "22001", "btime", B, "etime", E, "type", "2")
				.getInt("count"));
		JSONArray phone = json("/phoneVehicleAction_allAlarmPhone.action", "vid", "22001,22002", "btime", B, "etime", E)
				.getJSONArray("list");
		// Per-day alarm counts; the date row is looked up by static_date since the order is not
		// fixed.
		assertEquals(2, find(phone.getJSONObject(0).getJSONArray("drList"), "static_date", "2024-09-03").getInt("alarmCount"));
		assertEquals(1, phone.getJSONObject(1).getJSONArray("drList").getJSONObject(0).getInt("alarmCount"));
		JSONObject user = json("/vehicleAction_PhoneVehicleByuserId.action", "userId", "22000", "serverId", "1", "btime", B,
				"etime", E, "isShow", "1");
		JSONArray accdata = user.getJSONArray("accdata");
		assertEquals(2, user.getInt("vhcCount")); // vehicles with alarms
		// acccount 3 matches the three detailAlarm rows, the third of which is checked next; the
		// vid form below returns the same three.
		assertEquals(3, accdata.getJSONObject(0).getInt("acccount"));
		JSONObject cut = accdata.getJSONObject(0).getJSONArray("detailAlarm").getJSONObject(2);
		assertEquals("断电报警 2024-09-04 10:00:00", cut.getString("cstate") + " " + cut.getString("recvtime"));
		assertEquals("京D22002", accdata.getJSONObject(1).getString("vhccode"));
		assertEquals(3, json("/vehicleAction_PhoneVehicleByuserId.action", "vid", "22001", "btime", B, "etime", E)
				.getJSONArray("detailAlarm").size());
		// As with the daily report, a non-numeric id yields an empty body.
		assertEquals("", call("/vehicleAction_PhoneVehicleByuserId.action", "pids", "22001,x", "btime", B, "etime", E));

		// allAlarm reads today's alarms: the latest of each vehicle
		String d = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// IDENTITY_INSERT lets the rows take the fixed ids 22901 and 22902, which the cleanup then
		// deletes by id.
		sql("SET IDENTITY_INSERT VhcAlarm ON;\n"
				+ "INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, doAlarmResult) VALUES (22901, 22001, '" + d + " 00:00:10', 90, N'超速报警', N'北京', ' ');\n"
				+ "INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, doAlarmResult) VALUES (22902, 22001, '" + d + " 00:00:20', 0, N'断电报警', N'北京', ' ');\n"
				+ "SET IDENTITY_INSERT VhcAlarm OFF;");
		// The finally block removes the rows even when an assertion fails, so later runs do not
		// see them.
		try {
			JSONObject today = json("/phoneVehicleAction_allAlarm.action", "vid", "22001,22002");
			// count is 1: only 22001's latest alarm, the one at 00:00:20.
			assertEquals(1, today.getInt("count"));
			assertEquals("断电报警", today.getJSONArray("result").getJSONObject(0).getString("cstate"));
			assertEquals("张三", today.getJSONArray("result").getJSONObject(0).getString("dname"));
		} finally {
			sql("DELETE FROM VhcAlarm WHERE id IN (22901, 22902);");
		}
		// After the cleanup no alarm falls on today, so the answer's flag is false.
		assertFalse(json("/phoneVehicleAction_allAlarm.action", "vid", "22001,22002").getBoolean("flag"));
	}
}
