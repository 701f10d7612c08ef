/*
 * Checks five custom obdAction reports against August 2024 rows for vehicles 21001 and 21002,
 * comparing exact counts, formatted strings and per-row sums. No test logs in. Each sends ids and
 * a time range, or a month, plus a switch such as excelName where needed, then reads the list or
 * data array of the reply.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J73 hazard assessment 600016, operation statistics 600019, monthly GPS monitoring 600012; J74 NPC machine report
 * 600043 and resource recycling 600011; rows of data/21-custom.sql.
 */
public class ObdReportTest extends ExstaticTestCase {

	/**
	 * C is the parenthesized id list passed as carids; B and E span August 2024.
	 */
	private static final String C = "(21001,21002)", B = "2024-08-01 00:00:00", E = "2024-08-31 23:59:59";

	public void testHazardAssessmentCountsTheRiskAlarms() throws Exception {
		JSONArray list = json("/obdAction_hira.action", "carids", C, "btime", B, "etime", E).getJSONArray("list");
		assertEquals(2, list.size());
		JSONObject v1 = list.getJSONObject(0);
		assertEquals("京C21001", v1.getString("vhcCode"));
		assertEquals(2, v1.getInt("csCounts"));
		assertEquals(1, v1.getInt("plCounts"));
		assertEquals(1, v1.getInt("cstcCounts"));
		// sumValue adds the counted risk alarms: 2 + 1 + 1 = 4.
		assertEquals(4, v1.getInt("sumValue"));
		// an emergency alarm is no risk: only the area exit counts
		assertEquals(1, list.getJSONObject(1).getInt("cqyCounts"));
		assertEquals(1, list.getJSONObject(1).getInt("sumValue"));
	}

	public void testOperationStatisticsPerDayAndPerMonth() throws Exception {
		JSONArray days = json("/obdAction_operatstatis.action", "carids", C, "btime", B, "etime", E).getJSONArray("list");
		assertEquals(3, days.size());
		JSONObject day5 = days.getJSONObject(0);
		assertEquals("2024-08-05", day5.getString("date"));
		assertEquals("2024-08-05 07:00:00", day5.getString("btime"));
		assertEquals("2024-08-05 10:30:00", day5.getString("etime"));
		// A day row runs from the day's first start to its last end, and beAddress joins the start
		// and end places with ——.
		assertEquals("搅拌站——搅拌站", day5.getString("beAddress"));
		assertEquals("60.00", day5.getString("distance"));

		// excelName 1 switches to one row per vehicle and month, so three day rows become two
		// month rows.
		JSONArray months = json("/obdAction_operatstatis.action", "carids", C, "btime", B, "etime", E, "excelName", "1")
				.getJSONArray("list");
		assertEquals(2, months.size());
		assertEquals("2024-08", months.getJSONObject(0).getString("date"));
		assertEquals("搅拌站——料场", months.getJSONObject(0).getString("beAddress"));
		// The month row runs from the first start to the last end of the month, so it ends at 料场,
		// and its distance 72.00 covers more than the 60.00 of 08-05 alone.
		assertEquals("72.00", months.getJSONObject(0).getString("distance"));
	}

	public void testMonthlyGpsMonitoring() throws Exception {
		// weiyun takes only a yyyy-MM month as btime and no etime.
		JSONArray list = json("/obdAction_weiyun.action", "carids", C, "btime", "2024-08").getJSONArray("list");
		assertEquals(2, list.size());
		JSONObject v1 = list.getJSONObject(0);
		assertEquals("180分", v1.getString("totaltimes"));
		assertEquals("72.0", v1.getString("totaldistance"));
		// The existing figures agree: 180分 is 3 h, and 72.0 / 3 = 24.0.
		assertEquals("24.0", v1.getString("avveo")); // 72 km in 3 h
		assertEquals("95", v1.getString("maxveo"));
		assertEquals(2, v1.getInt("overcount"));
		assertEquals("10.0", v1.getString("overdistance"));
		assertEquals(450, v1.getInt("overtime"));
		assertEquals("5分30秒", v1.getString("maxovertime"));
		assertEquals("1.5", list.getJSONObject(1).getString("overdistance"));
	}

	public void testNpcMachineStatesOverTheDailyTables() throws Exception {
		// npc takes ids as a bare comma list, not in parentheses.
		JSONObject day = json("/obdAction_npc.action", "carids", "21001,21002", "btime", "2024-08-05 00:00:00", "etime",
				"2024-08-05 23:59:59");
		assertEquals(2, day.getInt("count"));
		assertEquals("成品12", day.getJSONArray("data").getJSONObject(0).getString("countCP"));
		// A vehicle without a product count gets an empty countCP string, not a missing field.
		assertEquals("", day.getJSONArray("data").getJSONObject(1).getString("countCP"));

		JSONArray twoDays = json("/obdAction_npc.action", "carids", "21001,21002", "btime", "2024-08-05 00:00:00",
				"etime", "2024-08-06 23:59:59").getJSONArray("data");
		// Widening the range to two days adds a third row, so each day's table contributes its own
		// rows.
		assertEquals(3, twoDays.size());
		assertEquals("合模 成品30个", twoDays.getJSONObject(2).getString("cstate"));
		assertEquals("注塑车间", twoDays.getJSONObject(2).getString("posinfo"));
	}

	public void testRubbishCollections() throws Exception {
		JSONArray list = json("/obdAction_rubcollect.action", "carids", C, "btime", "2024-08-07 00:00:00", "etime",
				"2024-08-07 23:59:59").getJSONArray("list");
		assertEquals(2, list.size());
		JSONObject second = list.getJSONObject(1);
		assertEquals("京C21002", second.getString("vhcCode"));
		assertEquals("环卫二所", second.getString("comany"));
		assertEquals("2024-08-07 09:30:00", second.getString("recvtime"));
		assertEquals(5, second.getInt("count"));
		assertEquals("T002", second.getString("eqNum"));
	}
}
