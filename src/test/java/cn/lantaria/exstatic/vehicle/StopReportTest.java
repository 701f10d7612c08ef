/*
 * Checks the parking, long-time parking and idling report actions against fixed rows for vehicles
 * 15001 and 15002. Each test posts an action through json(...), passing parameter names and values
 * in turn. It then reads a list out of the parsed answer and checks counts, minutes and formatted
 * durations. The stop and idling tests call j15() before their first request. The long-time test
 * flags a place as home, reads the flag back through the list action and then clears it, so those
 * calls must stay in that order.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/** J22 parking report 604500 and long-time parking places 600045, J23 idling report 604950; rows of data/15-driving.sql. */
public class StopReportTest extends DrivingReportTestCase {

	/**
	 * CARS keeps the parenthesised id list that the carids actions take, while the pageAction ones
	 * take plain comma-separated vhcids.
	 */
	private static final String CARS = "(15001,15002)", B = "2024-02-05 00:00:00", E = "2024-02-05 23:59:59";

	public void testParkingReport() throws Exception {
		j15();
		JSONArray sum = json("/selectVehicleAction_tcbb.action", "dataType", "0", "min", "0", "carids", CARS, "btime", B,
				"etime", E).getJSONArray("list");
		// With min 0 every vehicle with a stop gets a row: the first has two stops that add up to
		// two and a half hours, the second has 20 minutes.
		assertEquals(2, sum.size());
		assertEquals("2小时30分", sum.getJSONObject(0).getString("stopTimeStr"));
		assertEquals(2, sum.getJSONObject(0).getInt("stopCount"));
		assertEquals(20, sum.getJSONObject(1).getInt("stopTime"));
		// stops shorter than min minutes are left out
		assertEquals(1, json("/selectVehicleAction_tcbb.action", "dataType", "0", "min", "30", "carids", CARS, "btime", B,
				"etime", E).getJSONArray("list").size());
		// The detail comes back under afList, not list, with one row per stop: three in all for
		// both vehicles.
		JSONArray detail = json("/selectVehicleAction_tcbb.action", "dataType", "1", "min", "", "carids", CARS, "btime", B,
				"etime", E).getJSONArray("afList");
		assertEquals(3, detail.size());
		// beginTime is written as yyyyMMdd followed by the time, unlike the dashed dates that are
		// sent.
		assertEquals("20240205 10:30:00", detail.getJSONObject(1).getString("beginTime"));
		assertEquals("1小时30分", detail.getJSONObject(1).getString("times"));
		assertEquals("北京海淀", detail.getJSONObject(1).getString("beginPos"));

		// stopCar takes day-only dates, and count is the number of vehicle rows.
		JSONObject stat = json("/pageAction_stopCar.action", "vhcids", "15001,15002", "btime", "2024-02-05", "etime", "2024-02-05");
		assertEquals(2, stat.getInt("count"));
		assertEquals("李四", stat.getJSONArray("data").getJSONObject(1).getString("driverName"));
		// two stops of 30 minutes: both count
		assertEquals("1小时", json("/pageAction_stopCar.action", "vhcids", "15002", "btime", "2024-02-08", "etime", "2024-02-08")
				.getJSONArray("data").getJSONObject(0).getString("stopTimeStr"));
		// Page 2 with 2 rows a page holds only the third of the three stops, while count still
		// gives the total of 3; this action writes the place with a space between its parts,
		// unlike beginPos above.
		JSONObject page = json("/pageAction_stopCarMingxi.action", "vhcids", "15001,15002", "btime", "2024-02-05",
				"etime", "2024-02-05", "pageIs", "true", "countIs", "true", "page", "2", "rows", "2");
		assertEquals(3, page.getInt("count"));
		assertEquals("天津 河西", page.getJSONArray("data").getJSONObject(0).getString("bpsoinfo"));
	}

	public void testLongTimeParkingPlaces() throws Exception {
		JSONObject list = json("/pageAction_longtimeCar.action", "vhcids", "15001,15002", "btime", B, "etime",
				"2024-02-07 23:59:59");
		// Three long stops over the three days; the third one lasts twelve whole hours, so no
		// minutes are shown.
		assertEquals(3, list.getInt("count"));
		assertEquals("12小时", list.getJSONArray("listData").getJSONObject(2).getString("minutes"));
		JSONArray count = json("/pageAction_longtimeCount.action", "vhcids", "15001,15002", "btime", B, "etime",
				"2024-02-07 23:59:59").getJSONArray("listData");
		assertEquals(2, count.getJSONObject(0).getInt("count")); // 15002's last stop ends when 15001's first does
		assertEquals("2024-02-07 04:00:00", count.getJSONObject(0).getString("et"));
		assertEquals("北京 昌平", count.getJSONObject(0).getString("posinfo")); // the place of the last stop

		// flag place 15001 as home, then back; an id without a row gives false
		assertEquals("true", call("/pageAction_updateHomePark.action", "vhcids", "15001", "type", "0").trim());
		// While the flag is set, the list shows 家 in ishome for that vehicle's place.
		assertEquals("家", json("/pageAction_longtimeCar.action", "vhcids", "15001", "btime", B, "etime", "2024-02-06 23:59:59")
				.getJSONArray("listData").getJSONObject(0).getString("ishome"));
		assertEquals("true", call("/pageAction_updateHomePark.action", "vhcids", "15001", "type", "1").trim());
		assertEquals("false", call("/pageAction_updateHomePark.action", "vhcids", "15999", "type", "0").trim());
	}

	public void testIdlingReport() throws Exception {
		j15();
		// the period marked 无效定位 does not count
		JSONArray sum = json("/detailedVehicleAction_daisu.action", "dataType", "0", "carids", CARS, "btime", B, "etime", E,
				"inTimes", "x", "maxTimes", "100").getJSONArray("afList");
		// An inTimes of x still yields both vehicles; the first row is 15002 with 25 idle minutes,
		// and the second shows its 20 minutes as text.
		assertEquals(2, sum.size());
		assertEquals("京B15002", sum.getJSONObject(0).getString("vhCode"));
		assertEquals(25, sum.getJSONObject(0).getInt("dsTime"));
		assertEquals("20分", sum.getJSONObject(1).getString("dsTimeStr"));

		// The detail is read through vehicleAction_daisu, a different action from the summary;
		// with inTimes 10 it lists two idling periods.
		JSONArray detail = json("/vehicleAction_daisu.action", "dataType", "1", "carids", CARS, "btime", B, "etime", E,
				"inTimes", "10", "maxTimes", "100").getJSONArray("afList");
		assertEquals(2, detail.size());
		assertEquals("2024-02-05 07:55:00", detail.getJSONObject(0).getString("beg_time"));
		assertEquals("25分", detail.getJSONObject(1).getString("times"));
		assertEquals("北京朝阳", detail.getJSONObject(1).getString("posinfo"));
		// Through detailedVehicleAction_daisu with inTimes 0, pageAllCount reaches three periods,
		// one more than the list above.
		assertEquals(3, json("/detailedVehicleAction_daisu.action", "dataType", "1", "carids", CARS, "btime", B,
				"etime", E, "inTimes", "0", "maxTimes", "100").getInt("pageAllCount"));
	}
}
