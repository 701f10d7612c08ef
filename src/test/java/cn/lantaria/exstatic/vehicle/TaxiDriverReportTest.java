/*
 * Checks the taxi day and month reports and the driver work reports, logged in as j21 before each
 * test. Each request goes through json(...) with the vehicle list in parentheses and a period.
 * dataType 1 switches an action from its summary rows to per-ride, per-month or per-shift detail.
 * Several detail lists end with a totals row whose text is carried in vhcCode.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J80 taxi day / month report 602021/602022, J81 driver work detail 602200/600022; rows of data/21-custom.sql. */
public class TaxiDriverReportTest extends ExstaticTestCase {

	/**
	 * Logging in again for each test lets any test run alone with the same user.
	 */
	@Override
	protected void setUp() throws Exception {
		super.setUp();
		json("/loginAction_login.action", "userName", "j21", "userPass", "demo123");
	}

	public void testTaxiDayOfTheFirstVehicle() throws Exception {
		// the page's ids have seven digits: the first one's are read
		String c = "(0021001)", b = "2024-08-12 00:00:00", e = "2024-08-12 23:59:59";
		JSONArray rides = json("/vehicleAction_taxiDay.action", "carids", c, "btime", b, "etime", e).getJSONArray("afList");
		// Two summary rows for the one vehicle on that day.
		assertEquals(2, rides.size());
		assertEquals("10", rides.getJSONObject(0).getString("zzTimes"));
		assertEquals("2", rides.getJSONObject(0).getString("fzTimes")); // 2.5 km cut to whole ones as SQL Server reads it

		JSONArray detail = json("/vehicleAction_taxiDay.action", "carids", c, "btime", b, "etime", e, "dataType", "1")
				.getJSONArray("afList");
		// Three rows: two rides and a closing totals row.
		assertEquals(3, detail.size());
		assertEquals("1小时15分", detail.getJSONObject(1).getString("times"));
		assertEquals("1小时10分", detail.getJSONObject(1).getString("waitTime"));
		assertEquals("55.5", detail.getJSONObject(1).getString("zaiPri"));
		// The last row is no ride: its vhcCode holds the totals for both rides, 35.5 km, 1 h 45
		// min and 85.5 in fares.
		assertEquals("载客趟数:2(次) 总公里:35.5(公里) 总时长:1小时45分 总金额:85.5(元)",
				detail.getJSONObject(2).getString("vhcCode"));
	}

	public void testTaxiMonth() throws Exception {
		// btime takes a year and month here, with no day.
		JSONArray sums = json("/vehicleAction_taxiMonth.action", "carids", "(21001,21002)", "btime", "202408")
				.getJSONArray("afList");
		assertEquals(2, sums.size());
		assertEquals("30", sums.getJSONObject(0).getString("zzTimes"));
		assertEquals("85", sums.getJSONObject(0).getString("tzTimes"));

		// With dataType 1 and btime given as a year only, there is one row per vehicle and month,
		// plus the totals row at index 2.
		JSONArray months = json("/vehicleAction_taxiMonth.action", "carids", "(21001,21002)", "btime", "2024",
				"dataType", "1").getJSONArray("afList");
		assertEquals(3, months.size());
		JSONObject v1 = months.getJSONObject(0);
		assertEquals("202408", v1.getString("yearMonth"));
		assertEquals("2", v1.getString("counts"));
		assertEquals("1小时15分", v1.getString("waitTimes"));
		assertEquals("5.50", v1.getString("kongDis"));
		assertEquals("载客趟数:3(次) 总公里:41.5(公里) 载客总里程:35.0(公里)  总时长:2小时5分 总金额:100.5(元)",
				months.getJSONObject(2).getString("vhcCode"));
	}

	public void testDriverWorkCountAndShifts() throws Exception {
		String c = "(21001,21002)", n = "'张三','李四'", d = "2024-08-13";
		// The names go in as a quoted SQL list, in the same shape as the parenthesised carids.
		JSONArray count = json("/vehicleAction_DriverInfo.action", "carids", c, "names", n, "btime", d, "etime", d)
				.getJSONArray("afList");
		assertEquals(2, count.size());
		assertEquals("张三", count.getJSONObject(0).getString("vname"));
		// 390 minutes is 6 h 30 min of work for the first driver on that day.
		assertEquals(390, count.getJSONObject(0).getInt("obj")); // minutes
		assertEquals(120, count.getJSONObject(0).getInt("dis")); // km

		// Filtering by one name leaves that driver's two shifts; the second lasts 2 h 30 min over
		// 40 km.
		JSONArray shifts = json("/vehicleAction_DriverInfo.action", "carids", c, "names", "'张三'", "btime", d, "etime", d,
				"dataType", "1").getJSONArray("afList");
		assertEquals(2, shifts.size());
		assertEquals("2小时30分", shifts.getJSONObject(1).getString("times"));
		assertEquals("40.0", shifts.getJSONObject(1).getString("dis"));
		assertEquals("工地", shifts.getJSONObject(1).getString("sposinfo"));
	}

	public void testDriverShiftsWithFuel() throws Exception {
		String c = "(21001,21002)", n = "'张三','李四'", d = "2024-08-13";
		// pageAllCount counts the summary rows, one per driver.
		assertEquals(2, json("/vehicleAction_DriverInfoSecond.action", "carids", c, "names", n, "btime", d, "etime", d)
				.getInt("pageAllCount"));
		JSONArray shifts = json("/vehicleAction_DriverInfoSecond.action", "carids", c, "names", n, "btime", d, "etime", d,
				"dataType", "1").getJSONArray("afList");
		// Three shift rows: two for the first driver, then one for the second, whose shift number
		// starts again at 1.
		assertEquals(3, shifts.size());
		JSONObject second = shifts.getJSONObject(1);
		assertEquals("2", second.getString("ts")); // 张三's second shift
		assertEquals("40.0", second.getString("addOil"));
		assertEquals("8.0", second.getString("leakOil"));
		// A shift without any refuel shows 0.0 rather than an empty value.
		assertEquals("0.0", shifts.getJSONObject(0).getString("addOil"));
		assertEquals("1", shifts.getJSONObject(2).getString("ts"));
	}
}
