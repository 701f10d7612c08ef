/*
 * Tests the home-page widgets, fleet overview, one-key report with its TOP-10 lists, and
 * comprehensive statistics as user j14, mostly on fixed January 2024 rows. Some endpoints read the
 * current day or month. For those, TODAY is built as SQL from the run date and run through sql()
 * just before the calls, and UNDO removes those rows in a finally block, even when an assertion
 * fails. values() flattens chosen fields of a JSON array into one string, so a single assertEquals
 * checks both the order and the content of the rows.
 */
package cn.lantaria.exstatic.vehicle;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;


import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J12-J15: home-page widgets, fleet overview, one-key report / TOP-10 charts, comprehensive statistics, on the January
 * 2024 rows of user j14 (data/14-selection.sql, vehicles 14001-14003). What a job reads by the clock (today, this
 * month) comes from rows dated today that the test puts in for its calls and takes out after.
 */
public class DashboardTest extends ExstaticTestCase {

	/**
	 * D is today's date as yyyy-MM-dd and N is the same digits without dashes (yyyyMMdd). Both are
	 * computed once, when the class loads.
	 */
	private static final String D = new SimpleDateFormat("yyyy-MM-dd").format(new Date()), N = D.replace("-", "");
	/**
	 * The table name has the form database.dbo.table: the database part takes yyyyMM from N's
	 * first six characters, and the table part takes the full yyyyMMdd.
	 */
	private static final String GPS = "gserver_" + N.substring(0, 6) + ".dbo.gps_" + N;
	/**
	 * IDENTITY_INSERT is switched on around the VhcAlarm inserts so that the rows get the fixed
	 * ids 14911-14913 that UNDO deletes by id. The two GPS rows of 14001 give a distance of 1042 -
	 * 1000 = 42, which is the daydis the home widget expects.
	 */
	private static final String TODAY = "SET IDENTITY_INSERT VhcAlarm ON;\n"
			+ "INSERT INTO VhcAlarm (id, VehicleID, recvtime, cstate, doAlarmStatus) VALUES (14911, 14001, '" + D + " 00:00:10', N'超速报警', 1);\n"
			+ "INSERT INTO VhcAlarm (id, VehicleID, recvtime, cstate, doAlarmStatus) VALUES (14912, 14001, '" + D + " 00:00:20', N'非法行驶报警', 1);\n"
			+ "INSERT INTO VhcAlarm (id, VehicleID, recvtime, cstate, doAlarmStatus) VALUES (14913, 14002, '" + D + " 00:00:30', N'非法行驶报警', 2);\n"
			+ "SET IDENTITY_INSERT VhcAlarm OFF;\n"
			+ "INSERT INTO vhcOnline (vhcid, g_day, online) VALUES (14001, " + N + ", 1);\n"
			+ "INSERT INTO vhcOnline (vhcid, g_day, online) VALUES (14002, " + N + ", 0);\n"
			+ "INSERT INTO VhcOutLine (vhcid, fencieid, outtime) VALUES (14001, 14001, '" + D + " 00:00:05');\n"
			+ "INSERT INTO VhcOutLine (vhcid, fencieid, outtime) VALUES (14001, 14001, '" + D + " 00:00:06');\n"
			+ "INSERT INTO VhcOutLine (vhcid, fencieid, outtime) VALUES (14002, 14001, '" + D + " 00:00:07');\n"
			+ "INSERT INTO overspeed_info (vhcid, begin_time, end_time, maxoversp, veolimited) VALUES (14002, '" + D + " 00:00:05', '" + D + " 00:00:50', 90, 60);\n"
			+ "INSERT INTO carstop_info (vhcid, begin_time, end_time, minutes) VALUES (14001, '" + D + " 00:00:05', '" + D + " 00:00:25', 20);\n"
			+ "INSERT INTO carstop_info (vhcid, begin_time, end_time, minutes) VALUES (14002, '" + D + " 00:00:05', '" + D + " 00:00:45', 40);\n"
			+ "INSERT INTO daily_report (vehicleid, static_date, createtime, distancecot) VALUES (14001, " + N + ", '" + D + " 00:00:00', 33.3);\n"
			+ "INSERT INTO " + GPS + " (vehicleid, recvtime, totaldistance, oil) VALUES (14001, '" + D + " 00:00:01', 1000, 50);\n"
			+ "INSERT INTO " + GPS + " (vehicleid, recvtime, totaldistance, oil) VALUES (14001, '" + D + " 00:00:30', 1042, 48);";
	/**
	 * UNDO deletes only rows of the fixture vehicles dated today or later, plus every row of 14001
	 * in today's GPS table, so the January rows stay in place.
	 */
	private static final String UNDO = "DELETE FROM VhcAlarm WHERE id IN (14911, 14912, 14913);\n"
			+ "DELETE FROM vhcOnline WHERE vhcid IN (14001, 14002) AND g_day = " + N + ";\n"
			+ "DELETE FROM VhcOutLine WHERE vhcid IN (14001, 14002) AND outtime >= '" + D + "';\n"
			+ "DELETE FROM overspeed_info WHERE vhcid = 14002 AND begin_time >= '" + D + "';\n"
			+ "DELETE FROM carstop_info WHERE vhcid IN (14001, 14002) AND begin_time >= '" + D + "';\n"
			+ "DELETE FROM daily_report WHERE vehicleid = 14001 AND createtime >= '" + D + "';\n"
			+ "DELETE FROM " + GPS + " WHERE vehicleid = 14001;";
	/**
	 * Name/value pairs passed as the varargs params. Index 1 is the carids list and 3 and 5 are
	 * the begin and end times, which some calls use on their own.
	 */
	private static final String JAN[] = { "carids", "(14001,14002)", "btime", "2024-01-01 00:00:00", "etime", "2024-01-31 23:59:59" };

	/** Each call is a request of its own, as OpenSessionInViewFilter makes it: report rows share ids between calls. */

	private void loginJ14() throws Exception {
		assertTrue(json("/loginAction_login.action", "userName", "j14", "userPass", "demo123").getBoolean("flag"));
	}

	/**
	 * Joins rows with ',' and the fields of a row with ':'. The test i + k > 0 puts no separator
	 * before the very first value, so two rows with keys a and b give a0:b0,a1:b1.
	 */
	private static String values(JSONArray a, String... keys) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < a.size(); i++) {
			for (int k = 0; k < keys.length; k++) s.append(i + k > 0 ? (k > 0 ? ":" : ",") : "").append(a.getJSONObject(i).getString(keys[k]));
		}
		return s.toString();
	}

	private JSONArray list(String uri, String... params) throws Exception {
		return json(uri, params).getJSONArray("list");
	}

	/** J12: day report with the last alarm, alarm list, fuel bars; today's widgets; this and last month's mileage bars. */
	public void testHomePageWidgets() throws Exception {
		// Before login, the widget call reports flag false.
		assertFalse(json("/vehicleAction_VehicleByuserId.action", "tag", "3").getBoolean("flag"));
		loginJ14();
		JSONObject day = json("/vehicleAction_VehicleByuserId.action", "tag", "1", "pageSize", "10", "pageIndex", "1", "btime", JAN[3], "etime", JAN[5]);
		// The replace removes the ".0" that numbers such as 200.0 get when read as strings, but
		// only where a colon follows.
		assertEquals("鄂A14001:甲队:200:30:非法行驶报警,鄂A14002:甲队:50:5:紧急报警", values(day.getJSONArray("allDailyReport"), "vhccode", "gname", "daydis", "dayoil", "cstate")
				.replace(".0:", ":"));
		assertEquals("鄂A14002,鄂A14001,鄂A14001", values(day.getJSONArray("detailAlarm"), "vehicleName"));
		// vhcids is a comma-ended list, unlike the parenthesised carids of the other calls.
		assertEquals("鄂A14001:20.00,鄂A14002:5.00", values(json("/pageAction_homeBarCotgas.action", "vhcids", "14001,14002,", "btime", "2024-01-01").getJSONArray("valueCotgas"), "vname", "cotgas"));
		assertEquals("鄂A14002:紧急报警,鄂A14001:超速报警", values(json("/pageAction_alarmMingXi.action", "vhcids", "14001,14002,", "btime", "2024-01-01").getJSONArray("data"), "vname", "cstate"));

		// The tag 3 widgets read today's rows, so TODAY must be in place before they are called.
		sql(TODAY);
		try {
			assertEquals("鄂A14001:2,鄂A14002:1", values(json("/vehicleAction_VehicleByuserId.action", "tag", "3", "tagIndex", "0").getJSONArray("accdata"), "vhccode", "acccount"));
			assertEquals("鄂A14001:42", values(json("/vehicleAction_VehicleByuserId.action", "tag", "3", "tagIndex", "1").getJSONArray("dailydata"), "vhccode", "daydis"));
			// feifadata counts TODAY's 非法行驶报警 alarms, which are one for each vehicle. The 超速报警 row
			// of 14001 is not counted.
			assertEquals("鄂A14001:1,鄂A14002:1", values(json("/vehicleAction_VehicleByuserId.action", "tag", "3", "tagIndex", "2").getJSONArray("feifadata"), "vhccode", "acccount"));
			// Both vehicles are in 甲队, and today 14001 is online while 14002 is offline, which
			// gives a rate of 50.0.
			assertEquals("乙队:0.0,甲队:50.0", values(json("/vehicleAction_VehicleByuserId.action", "tag", "3", "tagIndex", "3").getJSONArray("onlineData"), "groupName", "onlinerate"));
			// disnow 33.30 is the daily_report row that TODAY dates to this month.
			assertEquals("鄂A14001:0.00:33.30", values(json("/pageAction_homeBarDis.action", "vhcids", "14001,14002,").getJSONArray("valueDis"), "vname", "disbef", "disnow"));
		} finally {
			sql(UNDO);
		}
	}

	/** J13: online / positioned / disabled; 14002 reported within the uid hours, 14001 before, 14003 is disabled. */
	public void testFleetOverview() throws Exception {
		loginJ14();
		// uid is the number of hours from 21 January 2024 to now, so the window always reaches
		// back to that moment, whatever day the test runs.
		String uid = String.valueOf(ChronoUnit.HOURS.between(LocalDateTime.of(2024, 1, 21, 0, 0), LocalDateTime.now()));
		JSONObject all = json("/jkAction_getzonghe.action", "cls", "0", "grid", "0", "vcid", "0", "uid", uid);
		assertEquals("3 1 1 1 1 0", all.getInt("zs") + " " + all.getInt("zx") + " " + all.getInt("lx") + " " + all.getInt("ty") + " " + all.getInt("dw") + " " + all.getInt("bdw"));
		// The rates are percentages with one decimal: 50.0 matches 1 of 2 vehicles, and 33.3
		// matches 1 disabled vehicle of the 3.
		assertEquals("50.0 50.0 33.3", all.getString("zxl") + " " + all.getString("dwl") + " " + all.getString("tyl"));
		assertEquals("鄂A14002", values(all.getJSONArray("zxList"), "vname"));
		assertEquals("鄂A14001", values(all.getJSONArray("lxList"), "vname"));
		assertEquals("鄂A14003", values(all.getJSONArray("dwList"), "vname"));
		// cls 14001 limits the count to that client's 2 vehicles.
		JSONObject client = json("/jkAction_getzonghe.action", "cls", "14001", "grid", "0", "vcid", "0", "uid", uid);
		assertEquals("2 1 0", client.getInt("zs") + " " + client.getInt("zx") + " " + client.getInt("ty"));

		// getzongheBF takes a fixed day as btime/etime in place of uid, so its result does not
		// depend on the clock.
		JSONObject day = json("/jkAction_getzongheBF.action", "cls", "0", "grid", "0", "vcid", "0", "btime", "2024-01-15 00:00:00", "etime", "2024-01-15 23:59:59");
		assertEquals("1 1 1", day.getInt("zx") + " " + day.getInt("lx") + " " + day.getInt("ty"));
		assertEquals("鄂A14001:2024-01-15 18:00:00.0:118", values(day.getJSONArray("zxList"), "vname", "lastTime", "lastdaydistance"));
	}

	/** J14: fence exits, overspeed, stops and mileage of the selected vehicles; this month's TOP-10 of all j14's vehicles. */
	public void testOneKeyReportAndTopTen() throws Exception {
		// Before login, the TOP-10 list is empty.
		assertEquals(0, list("/obdAction_vhcOutLine.action").size());
		loginJ14();
		assertEquals("鄂A14001:十四围栏:2024-01-15 08:00:00:武汉 江汉,鄂A14002:十四围栏:2024-01-16 08:30:00:武汉 洪山",
				values(list("/obdAction_vhcOutLine2.action", JAN), "vhcCode", "fenceName", "outtime", "address"));
		assertEquals("鄂A14001:京港澳高速,鄂A14001:沪渝高速", values(list("/obdAction_vhcOverSpeed2.action", JAN), "vhcCode", "posinfo"));
		assertEquals("鄂A14001:30分,鄂A14001:45分,鄂A14002:150小时", values(list("/obdAction_vhcStopTimesInfo.action", JAN), "vhcCode", "times"));
		assertEquals("2024-01-15:120.0,2024-01-16:80.0,2024-01-15:50.0", values(list("/obdAction_vhcDailyDistanceInfo.action", JAN), "date", "distance"));

		sql(TODAY);
		try {
			assertEquals("鄂A14001:2,鄂A14002:1", values(list("/obdAction_vhcOutLine.action"), "vhcCode", "acccount"));
			assertEquals("鄂A14002:1", values(list("/obdAction_vhcOverSpeed.action"), "vhcCode", "acccount"));
			// The list runs from the longest stop down: 40 minutes for 14002 before 20 for 14001,
			// as in TODAY's carstop_info rows.
			assertEquals("鄂A14002:40,鄂A14001:20", values(list("/obdAction_vhcStopTimes.action"), "vhcCode", "acccount"));
			assertEquals("鄂A14001:33.3", values(list("/obdAction_vhcDailyDistance.action"), "vhcCode", "acccount"));
		} finally {
			sql(UNDO);
		}
	}

	/** J15: alarms, overspeed, stops, trips, mileage, continuous driving, names; long stops and silent vehicles. */
	public void testComprehensiveStatistics() throws Exception {
		// This test makes no login call, and every endpoint takes the vehicles from the carids in
		// JAN.
		assertEquals(3, json("/detailedVehicleAction_bjsj.action", JAN).getInt("pageAllCount"));
		assertEquals("鄂A14001:2:95.0:65.0", values(json("/detailedVehicleAction_cssj.action", JAN).getJSONArray("batList"), "vhcCode", "alarmCount", "maxVeo", "minVeo"));
		assertEquals("鄂A14002:150小时:1,鄂A14001:1小时15分:2", values(json("/detailedVehicleAction_tcsj.action", JAN).getJSONArray("batList"), "vhcCode", "stopTimeStr", "stopCount"));
		assertEquals("鄂A14001:100.0:2:2小时30分,鄂A14002:25.0:1:30分", values(json("/detailedVehicleAction_xcsj.action", JAN).getJSONArray("batList"), "vname", "distance", "trfCount", "times"));
		assertEquals("鄂A14001:100.00:江夏,鄂A14002:25.00:武昌", values(json("/detailedVehicleAction_lcsj.action", JAN).getJSONArray("batList"), "vname", "dis", "posinfo"));
		assertEquals("鄂A14001:王五:3", values(json("/detailedVehicleAction_lxsj.action", JAN).getJSONArray("batList"), "vname", "dname", "lxcount"));
		assertEquals(2, json("/detailedVehicleAction_vhc.action", "carids", "14001,14002").getInt("length"));
		assertEquals("鄂A14002:2024-01-17 00:00:00:150小时", values(json("/detailedVehicleAction_spe.action", "val", "0", "carids", JAN[1]).getJSONArray("batList"), "vname", "btime", "min"));
		assertEquals("鄂A14001:ACC开", values(json("/detailedVehicleAction_spe.action", "val", "1", "carids", JAN[1]).getJSONArray("batList"), "vname", "zt"));
		// Without val the action writes nothing, so the raw body is empty once trimmed.
		assertEquals("", call("/detailedVehicleAction_spe.action", "carids", JAN[1]).trim());
	}
}
