/*
 * Checks the road-roller pass report for vehicles 1 and 2 over March: the overall pass count and
 * distance, then the first day row with its own passes and distances.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J27: road-roller pass count report 604160: drum turns (Vhc_Reversing) per day against daily_report mileage. */
public class RollerPassReportTest extends ExstaticTestCase {

	public void testPassesPerVehicleAndDay() throws Exception {
		login();
		JSONObject back = json("/gpsDataAction_ylcsReport.action", "carids", "(1,2)", "btime", "2024-03-01 00:00:00",
				"etime", "2024-03-31 23:59:59", "mysort", "normal", "pageIndex", "1");
		assertEquals(3, back.getInt("pageAllCount"));
		// 8 passes in total over the 3 day rows, of which the 12th has 3.
		assertEquals(8, back.getInt("cs"));
		assertEquals("25.50", back.getString("totaldis"));
		JSONObject day = back.getJSONArray("drList").getJSONObject(0);
		assertEquals("2024-03-12", day.getString("recvTime"));
		assertEquals(3, day.getInt("cs"));
		assertEquals("2012.50", day.getString("totalDis"));
		assertEquals("4166.67", day.getString("vp_dis")); // metres a pass
	}
}
