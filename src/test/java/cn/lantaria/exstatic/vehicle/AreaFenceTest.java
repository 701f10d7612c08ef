/*
 * Logs in as user j17 before each test, then checks the area stay report, the fence pass report
 * and its entry/exit window, the daily fence trips, the fence out/into list with paging and date
 * widening, and the area, route-deviation and area-overspeed alarms, all on April 2024 rows. The
 * selectVehicleAction and customAction URIs take carids as a parenthesised list, while pageAction
 * URIs take vhcids as a plain comma list. dataType 0 asks for per-vehicle counts and dataType 1
 * for detail rows.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;


import cn.lantaria.exstatic.ExstaticTestCase;

/** J31 areas and electronic fences, J32 area / route-deviation / area-overspeed alarms, on the rows of data/17-areas.sql. */
public class AreaFenceTest extends ExstaticTestCase {

	/**
	 * Parenthesised because the carids parameter is given in that form.
	 */
	private static final String CARS = "(17001,17002,17003)";
	private static final String APRIL_B = "2024-04-01 00:00:00", APRIL_E = "2024-04-30 23:59:59";

	/** Each call is a request of its own, as OpenSessionInViewFilter makes it: report rows share ids between calls. */

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// The login must succeed, or every report below would be computed without a session user.
		assertTrue(json("/loginAction_login.action", "userName", "j17", "userPass", "demo123").getBoolean("flag"));
	}

	/**
	 * Counts per vehicle first (two vehicles with 2 and 1 stays), then the three detail rows.
	 */
	public void testAreaReport() throws Exception {
		JSONArray count = json("/selectVehicleAction_area.action", "dataType", "0", "carids", CARS, "btime", APRIL_B, "etime", APRIL_E).getJSONArray("afList");
		assertEquals(2, count.size());
		assertEquals("沪B17001", count.getJSONObject(0).getString("vname"));
		assertEquals(2, count.getJSONObject(0).getInt("obj"));
		assertEquals(1, count.getJSONObject(1).getInt("obj"));

		JSONObject detail = json("/selectVehicleAction_area.action", "dataType", "1", "carids", CARS, "btime", APRIL_B, "etime", APRIL_E);
		assertEquals(3, detail.getInt("pageAllCount"));
		JSONObject first = detail.getJSONArray("afList").getJSONObject(0), last = detail.getJSONArray("afList").getJSONObject(2);
		assertEquals("仓库A", first.getString("areaName"));
		assertEquals("2024-04-02 09:30:00", first.getString("outTime"));
		// Parsed as float so that both 90 and 90.0 pass.
		assertEquals(90f, Float.parseFloat(first.getString("times")));
		// not left yet (1900-01-01): no exit time, no stay
		assertEquals("", last.getString("outTime"));
		assertEquals(0f, Float.parseFloat(last.getString("times")));
	}

	public void testFenceReport() throws Exception {
		// trsType 0 counts exits. The first fence has 2 passes totalling 150 in duration and 97.5
		// in distance.
		JSONArray count = json("/selectVehicleAction_dzwl.action", "dataType", "0", "carids", CARS, "btime", APRIL_B, "etime", APRIL_E, "trsType", "0").getJSONArray("afList");
		assertEquals(2, count.size());
		JSONObject one = count.getJSONObject(0);
		assertEquals("厂区围栏", one.getString("wlName"));
		assertEquals(2, one.getInt("num"));
		assertEquals(150, one.getInt("duration"));
		assertEquals("97.5", one.getString("distance"));

		JSONArray detail = json("/selectVehicleAction_dzwl.action", "dataType", "1", "carids", CARS, "btime", APRIL_B, "etime", APRIL_E, "trsType", "0").getJSONArray("afList");
		assertEquals(3, detail.size());
		assertEquals("三车队", detail.getJSONObject(0).getString("groupName"));
		// Detail rows format the stay in hours and the distance with two decimals, unlike the
		// count row's 97.5.
		assertEquals("2小时", detail.getJSONObject(0).getString("times"));
		assertEquals("85.50", detail.getJSONObject(0).getString("distance"));
		assertEquals("2024-04-05 13:00:00", detail.getJSONObject(2).getString("intoTime"));
	}

	/** trsType 0 takes the exits in the window, 1 the entries, anything else either; dzName keeps one fence. */
	public void testFenceWindowAndName() throws Exception {
		// The window covers only part of 5 April, so the exit filter finds 1 pass and the entry
		// filter 2.
		String b = "2024-04-05 09:00:00", e = "2024-04-05 23:59:59";
		assertEquals(1, json("/selectVehicleAction_dzwl.action", "dataType", "1", "carids", CARS, "btime", b, "etime", e, "trsType", "0").getInt("pageAllCount"));
		assertEquals(2, json("/selectVehicleAction_dzwl.action", "dataType", "1", "carids", CARS, "btime", b, "etime", e, "trsType", "1").getInt("pageAllCount"));
		// An empty trsType takes passes whichever way they cross the window.
		JSONArray named = json("/selectVehicleAction_dzwl.action", "dataType", "1", "carids", CARS, "btime", APRIL_B, "etime", APRIL_E, "trsType", "", "dzName", "市区").getJSONArray("afList");
		assertEquals(1, named.size());
		assertEquals("沪B17002", named.getJSONObject(0).getString("vhcCode"));
		JSONObject none = json("/selectVehicleAction_dzwl.action", "dataType", "0", "carids", CARS, "btime", "2024-04-20 00:00:00", "etime", APRIL_E, "trsType", "0");
		// With no rows afList is an empty string, not an empty array, hence getString.
		assertEquals("", none.getString("afList"));
		assertEquals(0, none.getInt("pageAllCount"));
	}

	public void testFenceDailyReport() throws Exception {
		// Three trips are expected. plainNum numbers them 1, 2 within the listed order.
		JSONArray list = json("/customAction_daywl.action", "carids", CARS, "btime", APRIL_B, "etime", APRIL_E).getJSONArray("list");
		assertEquals(3, list.size());
		// a trip: out of a fence, then the first entry into a fence after that
		JSONObject trip = list.getJSONObject(0);
		assertEquals("厂区围栏", trip.getString("begAdd"));
		assertEquals("2024-04-05 08:00:00", trip.getString("leveTime"));
		assertEquals("厂区围栏", trip.getString("endAdd"));
		assertEquals("2024-04-05 10:00:00", trip.getString("arrTime"));
		assertEquals("1", trip.getString("plainNum"));
		assertEquals("2", list.getJSONObject(1).getString("plainNum"));
		assertEquals("2024-04-06 09:30:00", list.getJSONObject(1).getString("arrTime"));
		assertEquals("市区围栏", list.getJSONObject(2).getString("endAdd"));
	}

	public void testFenceOutIntoList() throws Exception {
		// outInto 0 lists exits, here of 5 April with changeDate day.
		JSONObject exits = json("/pageAction_outInto.action", "vhcids", "17001,17002", "btime", "2024-04-05", "etime", "2024-04-05", "changeDate", "day", "outInto", "0");
		assertEquals(2, exits.getInt("count"));
		JSONObject exit = exits.getJSONArray("data").getJSONObject(0);
		assertEquals("沪B17001", exit.getString("vname"));
		// The time keeps its ".0" fraction, the form of a java.sql.Timestamp printed as text.
		assertEquals("2024-04-05 08:00:00.0", exit.getString("outTime"));
		assertEquals("厂区围栏", exit.getString("pass"));

		// With paging on, count is the total (3 entries in April) while data holds only the first
		// page's 2 rows.
		JSONObject entries = json("/pageAction_outInto.action", "vhcids", "17001,17002", "btime", APRIL_B, "etime", APRIL_E, "outInto", "1",
				"pageIs", "true", "countIs", "true", "page", "1", "rows", "2");
		assertEquals(3, entries.getInt("count"));
		assertEquals(2, entries.getJSONArray("data").size());
		assertEquals("2024-04-05 10:00:00.0", entries.getJSONArray("data").getJSONObject(0).getString("intoTime"));
	}

	/** Dates shorter than 19 characters are widened by changeDate: week = the 7 days before btime, month = btime's month. */
	public void testOutIntoChangeDate() throws Exception {
		// A week before 5 April still yields 2 exits. The month 2024-04 yields all 3, and an empty
		// changeDate on 6 April yields 1.
		assertEquals(2, json("/pageAction_outInto.action", "vhcids", "17001,17002", "btime", "2024-04-05", "etime", "2024-04-05", "changeDate", "week", "outInto", "0").getInt("count"));
		assertEquals(3, json("/pageAction_outInto.action", "vhcids", "17001,17002", "btime", "2024-04", "etime", "2024-04", "changeDate", "month", "outInto", "0").getInt("count"));
		assertEquals(1, json("/pageAction_outInto.action", "vhcids", "17001,17002", "btime", "2024-04-06", "etime", "2024-04-06", "changeDate", "", "outInto", "0").getInt("count"));
	}

	public void testAreaAlarm() throws Exception {
		// 8 and 9 April hold three area alarms, two on vehicle 17001.
		String b = "2024-04-08 00:00:00", e = "2024-04-09 23:59:59";
		JSONArray count = json("/selectVehicleAction_quyubj.action", "dataType", "0", "carids", CARS, "btime", b, "etime", e).getJSONArray("afList");
		assertEquals(2, count.size());
		assertEquals(17001, count.getJSONObject(0).getInt("vid"));
		assertEquals(2, count.getJSONObject(0).getInt("obj"));

		JSONArray detail = json("/selectVehicleAction_quyubj.action", "dataType", "1", "carids", CARS, "btime", b, "etime", e).getJSONArray("afList");
		assertEquals(3, detail.size());
		JSONObject one = detail.getJSONObject(0);
		assertEquals("张三", one.getString("driverName"));
		assertEquals("示范物流", one.getString("vhcOwiner"));
		// av shows whether each alarm was judged valid or invalid.
		assertEquals("有效", one.getString("av"));
		assertEquals("无效", detail.getJSONObject(1).getString("av"));
		// vhcCode narrows to the alarms naming that area
		JSONArray port = json("/selectVehicleAction_quyubj.action", "dataType", "1", "carids", CARS, "btime", b, "etime", e, "vhcCode", "码头").getJSONArray("afList");
		assertEquals(1, port.size());
		assertEquals("进区域报警(码头B)", port.getJSONObject(0).getString("cstate"));
	}

	public void testRouteDeviationAlarm() throws Exception {
		JSONArray list = json("/selectVehicleAction_ph.action", "carids", CARS, "btime", APRIL_B, "etime", APRIL_E).getJSONArray("afList");
		assertEquals(2, list.size());
		assertEquals("偏移路线报警", list.getJSONObject(0).getString("type"));
		assertEquals("56", list.getJSONObject(0).getString("veo"));
		assertEquals("四车队", list.getJSONObject(1).getString("groupName"));
		assertEquals("偏航报警", list.getJSONObject(1).getString("type"));
	}

	public void testAreaOverspeed() throws Exception {
		// An empty mparam keeps every area overspeed alarm (2). Naming an area keeps only its one
		// alarm, with that area's limit of 50.
		JSONObject all = json("/pageAction_quyuOverSpeedVhcalarm.action", "vhcids", "17001,17002,17003", "btime", APRIL_B, "etime", APRIL_E, "mparam", "");
		assertEquals(2, all.getInt("count"));
		JSONObject one = all.getJSONArray("data").getJSONObject(0);
		assertEquals("沪B17001", one.getString("vhcCode"));
		assertEquals(80, one.getInt("veo"));
		assertEquals(60, one.getInt("veolimited"));
		assertEquals("冷链", one.getString("remark"));
		JSONObject port = json("/pageAction_quyuOverSpeedVhcalarm.action", "vhcids", "17001,17002,17003", "btime", APRIL_B, "etime", APRIL_E, "mparam", "码头");
		assertEquals(1, port.getInt("count"));
		assertEquals(50, port.getJSONArray("data").getJSONObject(0).getInt("veolimited"));
	}
}
