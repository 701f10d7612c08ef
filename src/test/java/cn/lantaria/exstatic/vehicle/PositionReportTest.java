/*
 * Checks the position reports by calling their actions with fixed time windows and comparing
 * fields of the JSON answers with the rows of one or two day tables. testPositionReport reads one
 * vehicle's points for one day and then narrows them by flag and by a sampling interval. It then
 * widens the window to a second day, and finally asks the multi-vehicle detail for one ACC state.
 * testLatestPositions checks the newest point of each vehicle, the list left in the session and
 * the place search. testTrackPlaybackAndMotionPath checks the playback order and the motion-path
 * rows, so changing a fixture row changes the expected counts.
 */
package cn.lantaria.exstatic.vehicle;

import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * J20 position report 604300 and latest positions 600035, J21 track playback and motion trajectory 600028; points of
 * the day tables gserver_202402.dbo.gps_20240205 / _20240206 in data/15-driving.sql (user j15).
 */
public class PositionReportTest extends DrivingReportTestCase {

	/**
	 * B and E bound one whole day, with the end second 23:59:59 included, in the yyyy-MM-dd
	 * HH:mm:ss form the position actions take; the playback test below uses yyyyMMdd instead.
	 */
	private static final String B = "2024-02-05 00:00:00", E = "2024-02-05 23:59:59";

	public void testPositionReport() throws Exception {
		j15();
		// carids goes as a parenthesised list here, while newplace takes a bare comma list;
		// pageAllCount 4 is every point of 15001 on the 5th.
		JSONObject all = json("/detailedVehicle_1Action_position.action", "carids", "(15001)", "btime", B, "etime", E);
		assertEquals(4, all.getInt("pageAllCount"));
		// Index 1 is the second row, so the check fixes the row order as well as the odometer and
		// speed values.
		assertEquals("1015.00", all.getJSONArray("odList").getJSONObject(1).getString("totaldistance"));
		assertEquals(55, all.getJSONArray("odList").getJSONObject(1).getInt("veo"));

		// positioned points only; one point every two hours; two day tables
		assertEquals(3, json("/detailedVehicle_1Action_position.action", "carids", "(15001)", "btime", B, "etime", E,
				"flag", "true").getInt("pageAllCount"));
		// times 120 keeps one point per 120 minutes: of the day's four points three remain, and
		// the last kept is at 10:30.
		JSONArray every = json("/detailedVehicle_1Action_position.action", "carids", "(15001)", "btime", B, "etime", E,
				"times", "120").getJSONArray("odList");
		assertEquals(3, every.size());
		assertEquals("2024-02-05 10:30:00", every.getJSONObject(2).getString("recvtime"));
		// Moving etime to the 6th also reads the second day table, giving 6 rows; the 1063.00
		// odometer of row 5 comes from the 6th.
		JSONArray two = json("/detailedVehicle_1Action_position.action", "carids", "(15001)", "btime", B, "etime",
				"2024-02-06 23:59:59").getJSONArray("odList");
		assertEquals(6, two.size());
		assertEquals("1063.00", two.getJSONObject(5).getString("totaldistance"));

		// cstate of a row holds all its states joined by commas, so filtering on ACC开 still
		// returns a row that also carries an overspeed alarm.
		JSONArray acc = json("/detailedVehicle_1Action_dposition.action", "carids", "(15001,15002)", "btime", B, "etime", E,
				"cstate", "ACC开").getJSONArray("psList");
		assertEquals(3, acc.size());
		assertEquals("正东", acc.getJSONObject(0).getString("direct"));
		assertEquals("ACC开,超速报警", acc.getJSONObject(0).getString("cstate"));
		assertEquals("京B15002", acc.getJSONObject(2).getString("vhcCode"));
	}

	public void testLatestPositions() throws Exception {
		JSONArray last = json("/detailedVehicle_1Action_newPosition.action", "carids", "(15001,15002)", "btime", B,
				"etime", E).getJSONArray("psList");
		// One row per vehicle, the newest in the window; 10:30 matches the last point kept by the
		// sampled query above.
		assertEquals(2, last.size());
		assertEquals("2024-02-05 10:30:00", last.getJSONObject(0).getString("recvtime"));
		assertEquals("无效", last.getJSONObject(0).getString("vsible"));
		assertEquals("天津河西", last.getJSONObject(1).getString("posinfo"));
		// The action also leaves its rows in the session attribute weizhiList, two here as in the
		// answer.
		assertEquals(2, ((List<?>) request.getSession().getAttribute("weizhiList")).size());

		// changeDate is matched against the place text: 北京 finds only 15001, while 市 finds both,
		// and the second row carries the 无效 validity.
		JSONObject place = json("/pageAction_newplace.action", "vhcids", "15001,15002", "changeDate", "北京");
		assertEquals(1, place.getInt("count"));
		assertEquals("京B15001", place.getJSONArray("data").getJSONObject(0).getString("vhcCode"));
		assertEquals("无效", json("/pageAction_newplace.action", "vhcids", "15001,15002", "changeDate", "市")
				.getJSONArray("data").getJSONObject(1).getString("isYx"));
	}

	public void testTrackPlaybackAndMotionPath() throws Exception {
		// day by day from the last day back to the first
		JSONArray track = json("/selectVehicleAction_polation.action", "carids", "15001", "btime", "20240205 00:00:00",
				"etime", "20240206 23:59:59").getJSONArray("dtfList");
		// Index 2 is already on the 5th, so the 6th gives rows 0 and 1.
		assertEquals(6, track.size());
		assertEquals("20240206 08:00:00", track.getJSONObject(0).getString("recvtime"));
		assertEquals("20240205 07:55:00", track.getJSONObject(2).getString("recvtime"));
		assertEquals("58.5", track.getJSONObject(3).getString("oil"));
		// Narrowing the window to 08:00-12:00 of the 5th leaves three points, with the 07:55 point
		// outside it.
		assertEquals(3, json("/selectVehicleAction_polation.action", "carids", "15001", "btime", "20240205 08:00:00",
				"etime", "20240205 12:00:00").getInt("pageAllCount"));

		JSONArray path = json("/detailedVehicleAction_movepath.action", "carids", "15001", "btime", B, "etime", E)
				.getJSONArray("batList");
		// Four rows, the same count as the day's points in the position report.
		assertEquals(4, path.size());
		assertEquals("张三", path.getJSONObject(0).getString("dname"));
		// The speed field carries alarm text here rather than a number.
		assertEquals("超速报警", path.getJSONObject(1).getString("speed"));
		assertEquals("15.50", path.getJSONObject(2).getString("dis"));
		assertEquals("无效定位", path.getJSONObject(3).getString("av"));
	}
}
