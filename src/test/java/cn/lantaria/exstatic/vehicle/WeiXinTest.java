/*
 * Checks the weiXin actions, which query by pids and a period after the j22 login. The tests cover
 * mileage per vehicle with day rows and totals, the paged distance list, alarms, refuels and
 * leaks, and ignition periods. The alarm, oil and ignition answers group rows under data per
 * vehicle and day, each group with its dateflag (yyyyMMdd), its count and its own data list. The
 * last call leaves out pids, so the action answers with a message instead of a list.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J87: the WeChat client's queries by pids and period: mileage with totals, alarms, refuels and leaks, ignition; the
 * lists are grouped by day (each group under its own day); rows of data/22-mobile.sql.
 */
public class WeiXinTest extends ExstaticTestCase {

	private static final String B = "2024-09-01 00:00:00", E = "2024-09-30 23:59:59";

	public void testWeiXinQueries() throws Exception {
		// The queries below rely on this login and its session.
		assertTrue(json("/loginAction_login.action", "userName", "j22", "userPass", "demo123").getBoolean("flag"));
		JSONArray all = json("/weiXinAction_WeiXinAccInterFace.action", "pids", "22001,22002,22003", "btime", B, "etime", E)
				.getJSONArray("drListAll");
		// totaldis has one decimal while each day's daydis has two.
		assertEquals("250.0", all.getJSONObject(0).getString("totaldis"));
		assertEquals("120.00", all.getJSONObject(0).getJSONArray("drList").getJSONObject(2).getString("daydis"));
		// The second vehicle has a single day row.
		assertEquals(1, all.getJSONObject(1).getInt("drCount"));
		assertEquals("京D22003", all.getJSONObject(2).getString("vname"));
		// The copy action returns the same day distance for 22001, and its value reads as the
		// integer 120.
		assertEquals(120, json("/copyOfWeiXinAction_WeiXinAccInterFace.action", "pids", "22001", "btime", B, "etime", E)
				.getJSONArray("drListAll").getJSONObject(0).getJSONArray("drList").getJSONObject(2).getInt("daydis"));
		JSONObject dis = json("/weiXinAction_WeiXinDistance.action", "pids", "22001,22002", "btime", "2024-09-01", "etime",
				"2024-09-30");
		// The distance list counts four day rows for the two vehicles and takes dates without
		// times.
		assertEquals(4, dis.getInt("count"));
		assertEquals("120.4", dis.getJSONArray("data").getJSONObject(2).getString("distancecot"));

		// 22001: one alarm on 4 Sep, two on 3 Sep; 22002: one on 4 Sep
		JSONObject alarms = json("/weiXinAction_WeiXinVhcAlarm.action", "pids", "22001,22002", "btime", B, "etime", E);
		// count is the number of day groups, not of alarms: three groups hold four alarms.
		assertEquals(3, alarms.getInt("count"));
		JSONArray days = alarms.getJSONArray("data");
		// The first vehicle's groups come first, the later day first, then the other vehicle's
		// group.
		assertEquals("20240904", days.getJSONObject(0).getString("dateflag"));
		assertEquals("20240903", days.getJSONObject(1).getString("dateflag"));
		assertEquals(2, days.getJSONObject(1).getInt("count"));
		assertEquals("疲劳驾驶", days.getJSONObject(1).getJSONArray("data").getJSONObject(0).getString("cstate"));
		assertEquals("京D22002", days.getJSONObject(2).getJSONArray("data").getJSONObject(0).getString("vhcCode"));
		JSONArray refuels = json("/weiXinAction_WeiXinAddOrLeakOil.action", "pids", "22001,22002", "btime", B, "etime", E,
				"type", "0").getJSONArray("data");
		// type 0 asks for refuels: two day groups, the later day first.
		assertEquals(2, refuels.size());
		assertEquals("20240904", refuels.getJSONObject(0).getString("dateflag"));
		assertEquals("30.5", refuels.getJSONObject(0).getJSONArray("data").getJSONObject(0).getString("oildv"));
		assertEquals("20240903", refuels.getJSONObject(1).getString("dateflag"));
		// type 1 asks for leaks, and the first group holds a 5.0 leak of the second vehicle.
		JSONObject leak = json("/weiXinAction_WeiXinAddOrLeakOil.action", "pids", "22001,22002", "btime", B, "etime", E,
				"type", "1").getJSONArray("data").getJSONObject(0);
		assertEquals("5.0", leak.getJSONArray("data").getJSONObject(0).getString("oildv"));
		assertEquals("京D22002", leak.getJSONArray("data").getJSONObject(0).getString("vhcCode"));
		JSONArray acc = json("/weiXinAction_WeiXinAcc.action", "pids", "22001,22002", "btime", B, "etime", E)
				.getJSONArray("data");
		assertEquals("20240903", acc.getJSONObject(0).getString("dateflag"));
		assertEquals(2, acc.getJSONObject(0).getInt("count"));
		// accduration is in minutes: the second ignition period of the first group lasts 90.
		assertEquals(90, acc.getJSONObject(0).getJSONArray("data").getJSONObject(1).getInt("accduration"));
		assertEquals("20240904", acc.getJSONObject(1).getString("dateflag"));

		assertEquals("参数不正确", json("/weiXinAction_WeiXinAccInterFace.action", "btime", B, "etime", E).getString("msg"));
	}
}
