/*
 * Integration tests that call the concrete-truck report actions for vehicles 1 and 2 over March
 * 2024 and check counts, durations and row fields from fixture rows. Each test logs in first and
 * then sends the same carids, btime and etime to every action. On the drum-rotation action,
 * dataType chooses the output: 0 gives a summary per vehicle in afList, 1 gives detail rows with a
 * total count.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J28: concrete-truck reports: drum rotation 604801, unloading 616000, transport 614000/615000, abnormal 617000. */
public class ConcreteTruckReportTest extends ExstaticTestCase {

	/**
	 * B and E cover all of March 2024 and are the btime/etime of every report call below.
	 */
	private static final String B = "2024-03-01 00:00:00", E = "2024-03-31 23:59:59";

	public void testDrumRotationAndUnloading() throws Exception {
		login();
		// each state lasts until the next record of the same vehicle
		JSONObject v1 = json("/selectVehicleAction_zfz.action", "carids", "(1,2)", "btime", B, "etime", E, "dataType",
				"0").getJSONArray("afList").getJSONObject(0);
		assertEquals(50, v1.getInt("zzTimes"));
		assertEquals(10, v1.getInt("fzTimes"));
		// tzTimesStr is a formatted duration of hours and minutes, so it is compared as text.
		assertEquals("24小时20分", v1.getString("tzTimesStr"));
		assertEquals(4, v1.getInt("tolCount"));
		// The same query with dataType 1 returns detail rows in list, plus the pageAllCount total.
		JSONObject detail = json("/selectVehicleAction_zfz.action", "carids", "(1,2)", "btime", B, "etime", E,
				"dataType", "1");
		assertEquals(6, detail.getInt("pageAllCount"));
		assertEquals("反转", detail.getJSONArray("list").getJSONObject(1).getString("state"));

		JSONArray xl = json("/detailedVehicleAction_xl.action", "carids", "(1,2)", "btime", B, "etime", E)
				.getJSONArray("afList");
		assertEquals(6, xl.size());
		// times comes back as a string with one decimal, so "45.0" is compared as text, not as a
		// number.
		assertEquals("45.0", xl.getJSONObject(4).getString("times"));
		assertEquals("李四", xl.getJSONObject(4).getString("driver"));
	}

	public void testTransportAndAbnormalReports() throws Exception {
		login();
		JSONObject ysmx = json("/selectVehicleAction_ysmx.action", "carids", "(1,2)", "btime", B, "etime", E,
				"pageIndex", "1");
		assertEquals(3, ysmx.getInt("pageAllCount"));
		// total is a double, so it is compared with a tolerance of 0.01.
		assertEquals(27.5, ysmx.getDouble("total"), 0.01);
		JSONObject run = ysmx.getJSONArray("drList").getJSONObject(0);
		assertEquals("40分", run.getString("goTime"));
		assertEquals("35分", run.getString("backTime"));
		// allTime (105) exceeds goTime plus backTime (40 + 35 = 75), so it is not their sum.
		assertEquals("105分", run.getString("allTime"));
		assertEquals("2", ysmx.getJSONArray("drList").getJSONObject(1).getString("vhcNum"));

		JSONArray tasks = json("/selectVehicleAction_ystj.action", "carids", "(1,2)", "btime", B, "etime", E,
				"pageIndex", "1").getJSONArray("drList");
		assertEquals(2, tasks.size());
		assertEquals("16001", tasks.getJSONObject(1).getString("rwdNum"));
		assertEquals(18.0, tasks.getJSONObject(1).getDouble("wcFangliang"), 0.01);
		// alTime is read as the string "2", not as a number.
		assertEquals("2", tasks.getJSONObject(1).getString("alTime"));
		assertEquals("完成", tasks.getJSONObject(1).getString("flag"));

		JSONArray yc = json("/selectVehicleAction_yc.action", "carids", "(1,2)", "btime", B, "etime", E)
				.getJSONArray("afList");
		// The abnormal report returns two rows for the two vehicles, the first still running and
		// the second a stop that ran too long.
		assertEquals(2, yc.size());
		assertEquals("执行中", yc.getJSONObject(0).getString("flag"));
		assertEquals("超时停车", yc.getJSONObject(1).getString("type"));
	}
}
