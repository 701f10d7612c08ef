/*
 * Checks the overspeed, alarm, fatigue, illegal and night driving, special alarm and group and
 * weekly reports of May 2024 by calling their action URIs and asserting counts, row order and
 * formatted fields in the JSON answers. The day helper adds the whole-day btime and etime pairs
 * that most single-day reports need. Most tests log in first. testFatigueReport, testSpecialAlarms
 * and testGroupAndWeeklyAlarms do not, and testIllegalAndNightDriving shows that the feifa action
 * answers nothing without a session user. Assertions index into lists by position, so they rely on
 * the order the actions sort their rows.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J33-J36, J39-J42: overspeed and alarm reports, on the May 2024 rows of data/18-alarms.sql. */
public class AlarmReportTest extends ExstaticTestCase {

	/**
	 * Whole-month bounds for the reports that take full timestamps.
	 */
	private static final String MAY_B = "2024-05-01 00:00:00", MAY_E = "2024-05-31 23:59:59";

	/**
	 * Appends btime and etime for the whole of one day after the caller's name/value pairs. For
	 * example, day(uri, "2024-05-10", "carids", "(1,2)") sends carids=(1,2), btime=2024-05-10
	 * 00:00:00 and etime=2024-05-10 23:59:59. params must hold whole pairs, or the appended names
	 * fall on value positions.
	 */
	private JSONObject day(String uri, String day, String... params) throws Exception {
		String[] all = new String[params.length + 4];
		System.arraycopy(params, 0, all, 0, params.length);
		all[params.length] = "btime";
		all[params.length + 1] = day + " 00:00:00";
		all[params.length + 2] = "etime";
		all[params.length + 3] = day + " 23:59:59";
		return json(uri, all);
	}

	/**
	 * Covers the overspeed summary and detail, the road-limit variant, the roxi count and the
	 * violation counts, all at a 60 km/h limit.
	 */
	public void testOverspeedReport() throws Exception {
		login();
		// periods of at least 60 s: vehicle 2 two (300 s + 60 s), vehicle 1 one (its 30 s period left out)
		JSONArray dis = json("/detailedVehicle_1Action_overspeedDis.action", "carids", "(1,2)", "btime", MAY_B, "etime", MAY_E, "sp", "60", "duration", "60").getJSONArray("vfList");
		// Vehicle 2 comes first, so the list is not ordered by vehicle id.
		assertEquals(2, dis.size());
		JSONObject v2 = dis.getJSONObject(0);
		assertEquals("京A00002", v2.getString("vhcCode"));
		assertEquals("8.9", v2.getString("overDistance"));
		assertEquals(2, v2.getInt("alarmCount"));
		// overTime is the sum of the kept periods: 300 s + 60 s = 360 s, shown as 6 minutes 0
		// seconds.
		assertEquals("6分0秒", v2.getString("overTime"));
		assertEquals("100.0", v2.getString("maxVeo"));
		assertEquals("3.5", dis.getJSONObject(1).getString("overDistance"));

		// With duration 0 no period is dropped, giving 4 rows: vehicle 1's 30 s period comes back
		// in.
		JSONObject detail = json("/detailedVehicle_1Action_overspeed.action", "tids", "(1,2)", "btime", MAY_B, "etime", MAY_E, "sp", "60", "duration", "0");
		assertEquals(4, detail.getInt("pageAllCount"));
		JSONObject first = detail.getJSONArray("dosList").getJSONObject(0);
		assertEquals("1/2", first.getString("cishu"));
		assertEquals(70, first.getInt("sp"));
		assertEquals("北京市朝阳区建国路", first.getString("posinfo"));

		// against the road limit: the period under its limit (70 of 80) is left out
		JSONArray road = json("/detailedVehicle_1Action_newOverSpeed.action", "tids", "(1,2)", "btime", MAY_B, "etime", MAY_E, "sp", "60", "duration", "x").getJSONArray("dosList");
		assertEquals(3, road.size());
		assertEquals("158.3", road.getJSONObject(0).getString("overspRatio"));
		assertEquals(3, json("/pageAction_roxioverspeed.action", "vhcids", "1,2", "btime", MAY_B, "etime", MAY_E, "duration", "60", "veolimited", "60", "veo", "90").getInt("count"));

		// violations: periods whose lowest speed is above the limit, the month widened from 2024-05
		JSONArray wg = json("/pageAction_carWeiGui.action", "vhcids", "1,2", "btime", "2024-05", "etime", "2024-05", "changeDate", "month", "type", "1").getJSONArray("data");
		assertEquals(1, wg.getJSONObject(0).getInt("overCount"));
		assertEquals(2, wg.getJSONObject(1).getInt("overCount"));
	}

	public void testOverspeedAlarmReport() throws Exception {
		login();
		// With dsjg 0 every alarm counts: 3 in total, 2 of them for the first row's vehicle.
		JSONObject count = day("/detailedVehicle_1Action_overspeedAlarmCount.action", "2024-05-10", "carids", "(1,2)", "dsjg", "0");
		assertEquals("车辆总数: 2辆  报警总数: 3次", count.getString("msg"));
		assertEquals(2, count.getJSONArray("afList").getJSONObject(0).getInt("obj"));
		// the two alarms of vehicle 1 three minutes apart count once within a five-minute interval
		assertEquals(2, day("/detailedVehicle_1Action_overspeedAlarmCount.action", "2024-05-10", "carids", "(1,2)", "dsjg", "5").getInt("count"));

		// Sorting by veo1 puts the 90 km/h alarm first. Its direction and phone number come from
		// joined data.
		JSONObject detail = day("/detailedVehicle_1Action_overspeedAlarm.action", "2024-05-10", "tids", "(1,2)", "dsjg", "0", "mysort", "veo1", "vname", "normal", "pageIndex", "1");
		assertEquals(3, detail.getInt("pageAllCount"));
		JSONObject fastest = detail.getJSONArray("dosList").getJSONObject(0);
		assertEquals("90", fastest.getString("veo"));
		assertEquals("正南", fastest.getString("direct"));
		assertEquals("13800000001", fastest.getString("phoneNum"));
	}

	/**
	 * Counts alarms of 11 and 12 May by type: all, fangjie and duandian. It then pages the fangjie
	 * and feifachaichu details and lists alarms by user and group.
	 */
	public void testAllAlarms() throws Exception {
		login();
		String b = "2024-05-11 00:00:00", e = "2024-05-12 23:59:59";
		JSONObject all = json("/detailedVehicleAction_allAlarmCount.action", "carids", "(1,2,3)", "btime", b, "etime", e, "type", "all", "mparam", "报警");
		assertEquals("车辆总数(辆): 3 报警总数(次): 4", all.getString("msg"));
		assertEquals("车辆总数(辆): 2 报警总数(次): 2", json("/detailedVehicleAction_allAlarmCount.action", "carids", "(1,2,3)", "btime", b, "etime", e, "type", "fangjie").getString("msg"));
		// duandian leaves one vehicle with two alarms.
		JSONArray cut = json("/detailedVehicleAction_allAlarmCount.action", "carids", "(1,2,3)", "btime", b, "etime", e, "type", "duandian").getJSONArray("afList");
		assertEquals(1, cut.size());
		assertEquals(2, cut.getJSONObject(0).getInt("obj"));

		JSONObject robbery = json("/detailedVehicleAction_getFangJie.action", "tids", "(1,2,3)", "btime", b, "etime", e, "type", "fangjie", "mysort", "normal", "vname", "normal", "pageIndex", "1");
		assertEquals(2, robbery.getInt("pageAllCount"));
		assertEquals("防劫报警", robbery.getJSONArray("dosList").getJSONObject(1).getString("cstate"));
		assertTrue(robbery.getBoolean("isAllow"));
		JSONObject removal = json("/detailedVehicleAction_getdAlarm.action", "tids", "(1,2,3)", "btime", b, "etime", e, "type", "feifachaichu", "mysort", "normal", "vname", "normal", "pageIndex", "1");
		assertEquals("二车队", removal.getJSONArray("dosList").getJSONObject(0).getString("groupName"));
		// isAllow comes back as the string "true", not a JSON boolean, so it is compared with
		// getString.
		assertEquals("true", json("/customAction_cloumnCheck.action").getString("isAllow"));

		// the alarm list of all the user's vehicles, of one group
		assertEquals(4, json("/detailedVehicleAction_AllVehicleByUserId.action", "tag", "1", "vcid", "0", "grid", "0", "type", "all", "mparam", "报警", "btime", b, "etime", e).getInt("pageAllCount"));
		// grid 2 narrows the user's vehicles to one group, which has one alarm row.
		JSONArray group2 = json("/detailedVehicleAction_AllVehicleByUserId.action", "tag", "1", "vcid", "0", "grid", "2", "btime", b, "etime", e).getJSONArray("allAlarmData");
		assertEquals(1, group2.size());
		assertEquals("京A00003", group2.getJSONObject(0).getString("vehicleName"));
	}

	/**
	 * glType 1 counts all alarms of the type, 2 only processed ones and 0 only unprocessed ones,
	 * as the assertions below show.
	 */
	public void testAlarmStatistics() throws Exception {
		login();
		JSONArray overspeed = day("/jkAction_VhcAlarmCount.action", "2024-05-10", "carids", "(1,2)", "bjType", "超速报警", "glType", "1").getJSONArray("afList");
		assertEquals(2, overspeed.getJSONObject(0).getInt("obj"));
		assertEquals(1, overspeed.getJSONObject(1).getInt("obj"));
		// processed ones only / unprocessed ones only
		JSONArray done = day("/jkAction_VhcAlarmCount.action", "2024-05-10", "carids", "(1,2)", "bjType", "超速报警", "glType", "2").getJSONArray("afList");
		assertEquals(1, done.size());
		assertEquals("京A00002", done.getJSONObject(0).getString("vname"));
		assertEquals("京A00001", day("/jkAction_VhcAlarmCount.action", "2024-05-10", "carids", "(1,2)", "bjType", "全部报警", "glType", "0").getJSONArray("afList").getJSONObject(0).getString("vname"));

		// overspeed details carry their overspeed period
		JSONObject alarm = day("/jkAction_VhcAlarm.action", "2024-05-10", "tids", "(1,2)", "bjType", "超速报警", "glType", "1").getJSONArray("jvaList").getJSONObject(0);
		// Overspeed details carry the end and distance of their period. The distance is compared
		// within 0.001 because it is a double.
		assertEquals("2024-05-10 08:02:00", alarm.getString("endRecvtime"));
		assertEquals(3.5, alarm.getDouble("overspEvDis"), 0.001);
		assertEquals(2, day("/jkAction_VhcAlarm.action", "2024-05-11", "tids", "(1,2)", "bjType", "全部报警", "glType", "1").getJSONArray("jvaList").size());

		String b = "2024-05-11 00:00:00", e = "2024-05-12 23:59:59";
		// The info count and the paged info list cover 11 and 12 May for vehicles 1 to 3.
		assertEquals(3, json("/customAction_vhcAlarmInfoCount.action", "carids", "(1,2,3)", "btime", b, "etime", e).getJSONArray("afList").getJSONObject(0).getInt("obj"));
		JSONObject info = json("/customAction_vhcAlarmInfo.action", "carids", "(1,2,3)", "btime", b, "etime", e);
		assertEquals(4, info.getInt("pageAllCount"));
		assertEquals("13800000001", info.getJSONArray("drList").getJSONObject(0).getString("number"));
	}

	/**
	 * param picks the language of the summary: zh-CN gives the Chinese sentence, en-US the English
	 * one with its leading space. The counts are the same either way.
	 */
	public void testFatigueReport() throws Exception {
		JSONObject count = day("/customAction_fatigueCount.action", "2024-05-13", "carids", "(1,2)", "param", "zh-CN");
		assertEquals("车辆总数: 2辆  报警总数: 3次", count.getString("msg"));
		assertEquals(2, count.getJSONArray("afList").getJSONObject(0).getInt("obj"));
		assertEquals(" vehicle fleet: 2  The total number of alarm: 3", day("/customAction_fatigueCount.action", "2024-05-13", "carids", "(1,2)", "param", "en-US").getString("msg"));
		JSONObject detail = day("/customAction_fatigue.action", "2024-05-13", "carids", "(1,2)");
		assertEquals(3, detail.getInt("pageAllCount"));
		assertEquals("李四", detail.getJSONArray("drList").getJSONObject(2).getString("driverName"));
	}

	/**
	 * call returns the raw body, trimmed here, since with no session user there is no JSON to
	 * parse.
	 */
	public void testIllegalAndNightDriving() throws Exception {
		// no session user: nothing computed
		assertEquals("", call("/detailedVehicle_1Action_feifa.action", "carids", "(1,2)", "btime", "2024-05-14 00:00:00", "etime", "2024-05-14 23:59:59").trim());
		login();
		JSONArray feifa = day("/detailedVehicle_1Action_feifa.action", "2024-05-14", "carids", "(1,2)").getJSONArray("feifaList");
		assertEquals(2, feifa.getJSONObject(0).getInt("acccount"));
		assertEquals("京A00002", feifa.getJSONObject(0).getString("vname"));
		// Asks for page 2 of the details filtered by vname, and pins the answered index as 1 with
		// a page count of 3.
		JSONObject detail = day("/detailedVehicle_1Action_dfeifa.action", "2024-05-14", "tids", "(1,2)", "mysort", "normal", "vname", "京A00002", "pageIndex", "2");
		assertEquals(3, detail.getInt("pageAllCount"));
		assertEquals(1, detail.getInt("index"));
		assertEquals("一车队", detail.getJSONArray("dfeifaList").getJSONObject(0).getString("gname"));

		// night driving: a reviewed-invalid alarm (vehicle 3) is left out
		JSONArray night = json("/obdAction_night.action", "carids", "(1,3)", "btime", "2024-05-15", "etime", "2024-05-15").getJSONArray("NigList");
		assertEquals(1, night.size());
		assertEquals("50.00", night.getJSONObject(0).getString("veo"));
	}

	/**
	 * type tj answers a count and type mx a list, on 16 May. The stop and lost-connection reports
	 * use the 17th and 18th.
	 */
	public void testSpecialAlarms() throws Exception {
		assertEquals(2, day("/pageAction_tempAlarm.action", "2024-05-16", "vhcids", "1,2", "type", "tj").getInt("count"));
		JSONArray temp = day("/pageAction_tempAlarm.action", "2024-05-16", "vhcids", "1,2", "type", "mx").getJSONArray("list");
		assertEquals(-5, temp.getJSONObject(0).getInt("temp"));
		assertEquals("电话", temp.getJSONObject(1).getString("alarmW"));
		JSONObject stop = day("/pageAction_stopAccAlarm.action", "2024-05-17", "vhcids", "1,2");
		assertEquals(2, stop.getInt("count"));
		assertEquals(50, stop.getJSONArray("listData").getJSONObject(0).getInt("oil"));
		JSONObject lost = day("/customAction_outconnalarm.action", "2024-05-18", "carids", "(1,2,3)");
		assertEquals(2, lost.getInt("count"));
		JSONObject one = lost.getJSONArray("data").getJSONObject(0);
		assertEquals("13900000002", one.getString("gprs"));
		assertEquals("1002", one.getString("sim"));
		// recvtime is formatted without a fraction here, unlike outTime in the fence out/into
		// list.
		assertEquals("2024-05-18 10:00:00", one.getString("recvtime"));
	}

	/**
	 * The group rate pairs a count of 2/2 with bjl 100.00%. The weekly list over 18 and 19 May has
	 * 3 rows, and the first vehicle's counts are split by alarm kind.
	 */
	public void testGroupAndWeeklyAlarms() throws Exception {
		JSONObject group = json("/detailedVehicleAction_groupAlarm.action", "btime", "202405", "carids", "(1,2)", "uid", "1", "serverid", "1", "choice", "1").getJSONArray("batList").getJSONObject(0);
		assertEquals("一车队", group.getString("gname"));
		assertEquals("2/2", group.getString("count"));
		assertEquals("100.00%", group.getString("bjl"));

		JSONArray week = json("/obdAction_weekAlarm.action", "btime", "2024-05-18", "etime", "2024-05-19", "carids", "1,2", "uid", "1", "serverid", "1", "rid", "1").getJSONArray("data");
		assertEquals(3, week.size());
		JSONObject v1 = week.getJSONObject(0);
		assertEquals("京A00001", v1.getString("vname"));
		assertEquals(1, v1.getInt("qyAlarm"));
		assertEquals(1, v1.getInt("rightAlarm"));
		assertEquals(3, v1.getInt("allCount"));
	}
}
