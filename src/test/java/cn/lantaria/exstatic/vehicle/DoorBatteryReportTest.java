/*
 * Tests door events and battery reports for vehicles 20001 and 20002 over July 2024.
 * testDoorEvents logs in as j20 and shows that carname decides which rows come back: the literal
 * string "null" gives all the selected vehicles, a plate narrows them to one, and leaving carname
 * out returns none. testBatteryReports calls four battery actions on the same ids and dates. Only
 * the first takes dataType, which switches between detail rows (1) and the charged capacity per
 * vehicle (0).
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J62 door events and J63 battery reports over the rows of data/20-obd.sql (vehicles 20001, 20002). */
public class DoorBatteryReportTest extends ExstaticTestCase {

	/**
	 * B and E cover all of July 2024, and IDS is the parenthesised vehicle list that every call
	 * passes as carids.
	 */
	private static final String B = "2024-07-01 00:00:00", E = "2024-07-31 23:59:59", IDS = "(20001,20002)";

	public void testDoorEvents() throws Exception {
		// Logs in as j20, the user among whose vehicles the plate filter searches.
		json("/loginAction_login.action", "userName", "j20", "userPass", "demo123");
		// carname "null": the selected vehicles; the overspeed alarm is no door event
		JSONArray all = json("/jkAction_opendoor.action", "carids", IDS, "btime", B, "etime", E, "carname", "null")
				.getJSONArray("odList");
		// The call returns 3 door events, and the overspeed alarm is not among them.
		assertEquals(3, all.size());
		assertEquals("关门", all.getJSONObject(1).getString("cstate"));
		assertEquals("二十车队", all.getJSONObject(2).getString("gname"));
		// a plate: that vehicle among the user's
		JSONArray one = json("/jkAction_opendoor.action", "carids", IDS, "btime", B, "etime", E, "carname", "京J20002")
				.getJSONArray("odList");
		assertEquals(1, one.size());
		assertEquals("北京市朝阳区", one.getJSONObject(0).getString("posinfo"));
		// without carname nothing is found
		assertEquals(0, json("/jkAction_opendoor.action", "carids", IDS, "btime", B, "etime", E).getJSONArray("odList")
				.size());
	}

	public void testBatteryReports() throws Exception {
		JSONObject power = json("/detailedVehicleAction_battery.action", "carids", IDS, "btime", B, "etime", E, "dataType",
				"1");
		assertEquals(3, power.getInt("pageAllCount"));
		// chaTotCapacity is a string with two decimals, so "12.25" is compared as text.
		assertEquals("12.25", power.getJSONArray("batList").getJSONObject(1).getString("chaTotCapacity"));
		// otherwise the charged capacity per vehicle
		JSONArray charged = json("/detailedVehicleAction_battery.action", "carids", IDS, "btime", B, "etime", E,
				"dataType", "0").getJSONArray("batList");
		assertEquals(2, charged.size());
		// The first vehicle's total is 22.75, with 9:00 on 10 July as its creaTime.
		assertEquals("22.75", charged.getJSONObject(0).getString("chaTotCapacity"));
		assertEquals("2024-07-10 09:00:00", charged.getJSONObject(0).getString("creaTime"));
		// cells: the voltages of a box, one column each
		JSONArray cells = json("/detailedVehicleAction_single.action", "carids", IDS, "btime", B, "etime", E)
				.getJSONArray("batList");
		assertEquals(2, cells.size());
		assertEquals("3.45", cells.getJSONObject(0).getString("vo2"));
		// A missing cell voltage comes back as an empty string, not as an absent key.
		assertEquals("", cells.getJSONObject(1).getString("vo2"));
		assertEquals("张三", cells.getJSONObject(1).getString("dname"));
		JSONArray sum = json("/detailedVehicleAction_sumBattery.action", "carids", IDS, "btime", B, "etime", E)
				.getJSONArray("batList");
		assertEquals(3, sum.size());
		// hig keeps one decimal ("36.0"), while lowVol has two ("3.21").
		assertEquals("36.0", sum.getJSONObject(0).getString("hig"));
		assertEquals("3.21", sum.getJSONObject(0).getString("lowVol"));
		JSONArray can = json("/detailedVehicleAction_synth.action", "carids", IDS, "btime", B, "etime", E)
				.getJSONArray("batList");
		assertEquals(3, can.size());
		assertEquals("单体过压", can.getJSONObject(1).getString("bms"));
		assertEquals("75.50", can.getJSONObject(1).getString("soc"));
		// The synth rows format soc and totVol with two decimals.
		assertEquals("600.00", can.getJSONObject(2).getString("totVol"));
	}
}
