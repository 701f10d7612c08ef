/*
 * Checks the street-sweeper work report for vehicles 1 and 2 over one month. There is one row per
 * vehicle and day, giving departure and return times, the work and idle durations, the distance
 * and the work share bili as a percentage.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J30: street-sweeper work detail 604190: ignition periods per vehicle and day, 作业中 ones as work. */
public class SweeperReportTest extends ExstaticTestCase {

	public void testWorkPerVehicleAndDay() throws Exception {
		login();
		JSONObject back = json("/selectVehicleAction_sweeper.action", "carids", "(1,2)", "btime",
				"2024-03-01 00:00:00", "etime", "2024-03-31 23:59:59");
		// Three vehicle-day rows in the month; afList holds them in the order that is checked
		// below.
		assertEquals(3, back.getInt("pageAllCount"));
		JSONArray days = back.getJSONArray("afList");
		JSONObject v1 = days.getJSONObject(0);
		assertEquals("2024-03-05 08:00:00", v1.getString("goTime"));
		assertEquals("2024-03-05 14:45:00", v1.getString("backTime"));
		assertEquals("1小时30分", v1.getString("times"));
		assertEquals("45分", v1.getString("kongTimes"));
		assertEquals("60.00", v1.getString("totalDis"));
		// 66.67 matches 90 work minutes out of 90 + 45: 90 / 135 = 0.6667.
		assertEquals("66.67", v1.getString("bili"));
		// Whole shares come out with one decimal (100.0, 0.0), not two, so the string form matters
		// here.
		assertEquals("100.0", days.getJSONObject(1).getString("bili"));
		assertEquals("0.0", days.getJSONObject(2).getString("bili"));
	}
}
