/*
 * Drives the OBD, find-car OBD and ADAS report actions over fixed July 2024 rows for vehicles
 * 20001 and 20002, and checks exact counts and formatted field values. Each test sends an action
 * path with alternating parameter names and values, and reads either the whole JSON reply or,
 * through list, one array of it. The dates and id lists are shared constants. Some actions take
 * ids in parentheses, others as a bare comma list. Only testObdDataReports logs in, and it also
 * reads the session to see what TiJian stored there.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J59-J61: OBD, find-car OBD and ADAS reports over the rows of data/20-obd.sql (vehicles 20001, 20002). */
public class ObdCanAdasReportTest extends ExstaticTestCase {

	/**
	 * B and E bound July 2024 to the second; IDS is the parenthesized form passed as carids and to
	 * findOBDFail and findOBDDriv, while findCarOBD and the ADAS actions get a bare comma list
	 * instead.
	 */
	private static final String B = "2024-07-01 00:00:00", E = "2024-07-31 23:59:59", IDS = "(20001,20002)";

	/**
	 * Sends the request and keeps only the array stored under key, for reports whose one result of
	 * interest is a single list.
	 */
	private JSONArray list(String uri, String key, String... params) throws Exception {
		return json(uri, params).getJSONArray(key);
	}

	public void testObdDataReports() throws Exception {
		// Logs the session in as j20 before the report requests.
		json("/loginAction_login.action", "userName", "j20", "userPass", "demo123");
		// GHT trips, longest first; vname finds the page of that vehicle
		JSONObject ght = json("/detailedVehicleAction_getObdDate.action", "carids", IDS, "btime", B, "etime", E,
				"mysort", "distance1", "pageIndex", "1", "vname", "京J20002");
		assertEquals(3, ght.getInt("pageAllCount"));
		JSONObject trip = ght.getJSONArray("dosList").getJSONObject(0);
		assertEquals("京J20002", trip.getString("vehicleName"));
		// distance keeps one decimal and vp_veo two, so both are compared as exact strings.
		assertEquals("120.0", trip.getString("distance"));
		assertEquals("60.00", trip.getString("vp_veo"));
		assertEquals("P0300", trip.getString("falutUn"));
		JSONObject sum = list("/detailedVehicleAction_ObdCount.action", "afList", "carids", IDS, "btime", B, "etime", E)
				.getJSONObject(0);
		assertEquals("70.50", sum.getString("obj"));
		assertEquals("8.70", sum.getString("obj2"));
		// OBD report 2: one vehicle
		JSONArray obd2 = list("/obdAction_obd2.action", "list", "carids", "(20001)", "btime", B, "etime", E);
		assertEquals(2, obd2.size());
		// distance and avOil keep one decimal in this report.
		assertEquals("12.3", obd2.getJSONObject(0).getString("distance"));
		assertEquals("8.3", obd2.getJSONObject(0).getString("avOil"));
		// Weili: a frame with nothing above 0 is left out
		JSONArray wl = list("/obdAction_wlObd.action", "list", "carids", IDS, "btime", B, "etime", E);
		// Two frames remain once frames with nothing above 0 are dropped; totalOil is a
		// one-decimal string.
		assertEquals(2, wl.size());
		assertEquals("240.0", wl.getJSONObject(1).getString("totalOil"));
		// remote check-up: the keys read as names; raw OBD: the keys of one moment in one row
		JSONObject tj = json("/selectVehicleAction_TiJian.action", "carids", IDS, "btime", B, "etime", E);
		assertEquals(4, tj.getInt("pageAllCount"));
		assertEquals("时速", tj.getJSONArray("afList").getJSONObject(3).getString("OBDkey"));
		// TiJian also leaves its whole result in the session as tjList, and its 4 entries match
		// pageAllCount.
		assertEquals(4, ((java.util.List<?>) request.getSession().getAttribute("tjList")).size());
		JSONArray ys = list("/selectVehicleAction_Obdys.action", "afList", "carids", IDS, "btime", B, "etime", E);
		assertEquals(2, ys.size());
		assertEquals("101", ys.getJSONObject(0).getString("intopressure"));
		assertEquals("2100", ys.getJSONObject(0).getString("speedCount"));
		// A key missing at the second moment still comes back, as an empty string, since getString
		// would fail on an absent field.
		assertEquals("", ys.getJSONObject(1).getString("speedCount"));
	}

	public void testFindCarObdReports() throws Exception {
		JSONObject can = json("/pageAction_findCarOBD.action", "vhcids", "20001,20002", "btime", B, "etime", E, "type",
				"1", "page", "1", "rows", "2");
		assertEquals(2, can.getInt("count"));
		JSONObject last = can.getJSONArray("listData").getJSONObject(0);
		assertEquals(20002, last.getInt("id"));
		assertEquals("8.00", last.getString("boil")); // 20 L over 250 km
		// With the same vehicles and range, type 2 counts 3 rows against 2 for type 1, so type
		// changes what is counted, not only the layout.
		assertEquals(3, json("/pageAction_findCarOBD.action", "vhcids", "20001,20002", "btime", B, "etime", E, "type",
				"2").getInt("count"));
		JSONArray fail = list("/pageAction_findOBDFail.action", "listData", "vhcids", IDS, "btime", B, "etime", E);
		// Several fault codes of one row arrive joined by commas in one string.
		assertEquals("P0300,P0171", fail.getJSONObject(1).getString("failCode"));
		// each vehicle's harsh events count for that vehicle
		JSONArray driv = list("/pageAction_findOBDDriv.action", "listData", "vhcids", IDS, "btime", B, "etime", E);
		assertEquals(2, driv.size());
		JSONObject first = driv.getJSONObject(0);
		assertEquals("2", first.getString("jijiasu"));
		assertEquals("1", first.getString("jijiansu"));
		assertEquals("1", first.getString("jizhuanwan"));
		assertEquals("1", driv.getJSONObject(1).getString("jijiasu"));
	}

	public void testFindCarObdDetails() throws Exception {
		// type picks the table (1 decelerations, else accelerations); outInto=1 pages, page/rows below 1 as 1/10
		assertEquals(1, json("/pageAction_mxDataDiv.action", "vhcids", "20001", "btime", B, "etime", E, "type", "1",
				"outInto", "0").getInt("count"));
		JSONArray acc = list("/pageAction_mxDataDiv.action", "listData", "vhcids", "20001", "btime", B, "etime", E,
				"type", "0", "outInto", "1", "page", "0", "rows", "0");
		// page 0 and rows 0 fall back to 1 and 10, so both acceleration rows of 20001 fit on that
		// one page.
		assertEquals(2, acc.size());
		assertEquals("正南", acc.getJSONObject(1).getString("dir"));
		JSONObject turn = list("/pageAction_turnMxData.action", "listData", "vhcids", "20001", "btime", B, "etime", E,
				"outInto", "0").getJSONObject(0);
		// Durations come back as hour and minute text, here 65 minutes.
		assertEquals("1小时5分", turn.getString("duration"));
	}

	public void testAdasAlarms() throws Exception {
		JSONObject byBox = json("/pageAction_adasDriv.action", "vhcids", "20001,20002", "btime", B, "etime", E, "type", "");
		// An empty type takes every alarm type; allCount sums both vehicles to 3, while the first
		// row alone has 2.
		assertEquals(3, byBox.getInt("allCount"));
		assertEquals(2, byBox.getJSONArray("listData").getJSONObject(0).getInt("alarmCount"));
		assertEquals(2, list("/pageAction_adasAlarmType.action", "listData", "vhcids", "20001,20002", "btime", B,
				"etime", E, "type", "").size());
		JSONArray types = list("/pageAction_adasAlarmType.action", "listData", "vhcids", "20001,20002", "btime", B,
				"etime", E, "type", "碰撞");
		// Filtering on 碰撞 keeps one type row, and its alarmCount 2 matches the two detail rows
		// returned below with mparam 0.
		assertEquals(1, types.size());
		assertEquals(2, types.getJSONObject(0).getInt("alarmCount"));
		JSONArray page = list("/pageAction_adsAlarmMx.action", "listData", "vhcids", "20001,20002", "btime", B, "etime",
				E, "type", "", "mparam", "1", "page", "1", "rows", "2");
		// With mparam 1 the detail list is paged: page 1 of rows 2 gives two alarms, the 京J20002
		// one first.
		assertEquals(2, page.size());
		assertEquals("京J20002", page.getJSONObject(0).getString("vname"));
		assertEquals("2024-07-08 08:59:50", page.getJSONObject(1).getString("btime"));
		assertEquals(2, list("/pageAction_adsAlarmMx.action", "listData", "vhcids", "20001,20002", "btime", B, "etime",
				E, "type", "碰撞", "mparam", "0").size());
	}
}
