/*
 * Checks the record reports and side services by calling their actions and comparing fields of the
 * JSON answers with the June 2024 fixture rows. Many checks join several fields into one space- or
 * bar-separated string, so a single failure message shows every value at once. Some tests call
 * login() first, one logs in as hzwl itself, and others call with no login. Three tests change
 * state beyond the database reads: the mail test cancels and recreates a subscription, the Word
 * test writes a file and then removes it, and the suggestion test starts a local server on port
 * 8090 when nothing answers there.
 */
package cn.lantaria.exstatic.vehicle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFTable;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J47-J58: operation logs, spot checks, dispatch, IOT, parking lot, patrol, regulatory sheets and data quality,
 * user-device relation, suggestions, mail subscriptions, Word document (rows of data/19-records.sql, June 2024). */
public class RecordsTest extends ExstaticTestCase {

	/**
	 * Bounds of the whole month, with the last second included.
	 */
	private static final String JUNE = "2024-06-01 00:00:00", JUNE_END = "2024-06-30 23:59:59";

	/**
	 * Returns the array under key from the action's answer; json-lib's getJSONArray throws a
	 * JSONException when the key is absent or is not an array, so a renamed field fails here.
	 */
	private JSONArray list(String key, String uri, String... params) throws Exception {
		return json(uri, params).getJSONArray(key);
	}

	/** J47: operation log 620300 / 602034, by kind of operation, and first login / last logout of a day. */
	public void testUserOperationLog() throws Exception {
		login();
		JSONArray ht = list("htList", "/jkAction_getHistory.action", "btime", JUNE, "etime", JUNE_END, "carids", "(1)", "uname", "");
		assertEquals(3, ht.size());
		assertEquals("系统退出", ht.getJSONObject(0).getString("content"));
		assertEquals("失败", ht.getJSONObject(1).getString("result"));
		assertEquals("成功", ht.getJSONObject(2).getString("result"));
		// cxlx narrows the log to one kind of operation, which leaves a single login row in June.
		JSONObject note = json("/customAction_loadNote.action", "id", "1", "btime", JUNE, "etime", JUNE_END, "carids", "(1)", "uname", "", "cxlx", "用户登录");
		assertEquals(1, note.getInt("pageAllCount"));
		assertEquals("2024-06-03 08:00:00", note.getJSONArray("htList").getJSONObject(0).getString("time"));
		// The first and last times of the day and their difference: 08:00 to 17:30 gives 9 hours
		// 30 minutes, written 9小时30分.
		JSONObject out = json("/customAction_logoutTime.action", "btime", JUNE, "etime", JUNE_END, "carids", "1").getJSONArray("afList").getJSONObject(0);
		assertEquals("2024-06-03 08:00:00|2024-06-03 17:30:00|9小时30分", out.getString("min") + "|" + out.getString("max") + "|" + out.getString("time"));
	}

	/** J48: spot checks of a company, batch statistics and detail, success rate per company. */
	public void testSpotCheckReports() throws Exception {
		// carids carries a user name here, not an id list.
		JSONArray af = list("afList", "/customAction_askmsg.action", "btime", JUNE, "etime", JUNE_END, "carids", "hzwl");
		assertEquals(2, af.size());
		assertEquals("在线", af.getJSONObject(0).getString("islogin"));
		// timeorder is the batch key in yyyyMMddHHmmss form; 2 sent, 1 success and 1 failure give
		// a rate of 1 / 2 × 100 = 50.
		JSONObject batch = list("listData", "/pageAction_piciTongJi.action", "btime", JUNE, "etime", JUNE_END).getJSONObject(0);
		assertEquals("20240605100000 2 1 1 50", batch.getString("timeorder") + " " + batch.get("alldata") + " " + batch.get("fscg") + " "
				+ batch.get("fssb") + " " + batch.get("rate"));
		// btime carries the batch key from the statistics above, not a time bound.
		JSONArray detail = list("listData", "/pageAction_piciMingXi.action", "btime", "20240605100000");
		assertEquals("2024-06-05 10:03:00", detail.getJSONObject(0).getString("replytime"));
		assertEquals("/", detail.getJSONObject(1).getString("company"));
		// Per company, hzwl has 2 successes and a 100.0% rate; here the rate has one decimal and a
		// percent sign, unlike the bare 50 of the batch row.
		JSONArray users = list("listData", "/pageAction_userTongJi.action", "btime", JUNE, "etime", JUNE_END, "vhcids", "19001,19002");
		assertEquals("hzwl 2 100.0%", users.getJSONObject(0).getString("uname") + " " + users.getJSONObject(0).get("fscg") + " " + users.getJSONObject(0).get("rate"));
		assertEquals("szyl 0.0%", users.getJSONObject(1).getString("uname") + " " + users.getJSONObject(1).get("rate"));
	}

	/** J49: dispatch commands (7512 / 7020 / 7010 / 7521 only) with sender and times. */
	public void testDispatchInformation() throws Exception {
		login();
		// Only the four listed command types count, which leaves 2 rows among vehicles 1 to 3;
		// send and receive times come back to the minute.
		JSONObject back = json("/detailedVehicleAction_dispatchInfo.action", "btime", JUNE, "etime", JUNE_END, "carids", "(1,2,3)");
		assertEquals(2, back.getInt("pageAllCount"));
		JSONObject first = back.getJSONArray("afList").getJSONObject(0);
		assertEquals("京A00001 前往仓库A 2024-06-07 09:00 2024-06-07 09:01 demo", first.getString("vhcCode") + " " + first.getString("content") + " "
				+ first.getString("sendTime") + " " + first.getString("recvTime") + " " + first.getString("sender"));
	}

	/** J50: IOT key data, newest first. */
	public void testIotReport() throws Exception {
		login();
		JSONArray af = list("afList", "/detailedVehicleAction_iotData.action", "btime", JUNE, "etime", JUNE_END, "carids", "(1,2,3)");
		// Row 0 is 京A00003 because the rows come newest first.
		assertEquals(2, af.size());
		assertEquals("京A00003 二车队 VOLT 12.6", af.getJSONObject(0).getString("vhcCode") + " " + af.getJSONObject(0).getString("groupName") + " "
				+ af.getJSONObject(0).getString("obdCode") + " " + af.getJSONObject(0).getString("obdValue"));
	}

	/** J51: parking-lot stays and attendance; late arrival and early leave in minutes, 13:00-14:00 arrivals left out. */
	public void testParkingLotDetailAndAttendance() throws Exception {
		login();
		String day = "2024-06-13 00:00:00", dayEnd = "2024-06-13 23:59:59";
		JSONArray sign = list("afList", "/detailedVehicleAction_sign.action", "btime", day, "etime", dayEnd, "carids", "(1,2)");
		// Four stays in the lot that day; the first lasted 3 hours 20 minutes.
		assertEquals(4, sign.size());
		assertEquals("3小时20分", sign.getJSONObject(0).getString("times"));
		// Each of the four windows is a start and end time joined by two hyphens; the four stays
		// give three attendance rows.
		JSONArray tj = list("afList", "/detailedVehicleAction_signtj.action", "btime", day, "etime", dayEnd, "carids", "(1,2)", "zqdTime",
				"07:00:00--09:00:00", "zqtTime", "11:30:00--12:00:00", "wqdTime", "13:30:00--14:30:00", "wqtTime", "17:30:00--18:00:00");
		assertEquals(3, tj.size());
		assertEquals("2小时50分 0分 30分", tj.getJSONObject(1).getString("workTimes") + " " + tj.getJSONObject(1).getString("chiDaoTimes") + " "
				+ tj.getJSONObject(1).getString("zaoTuiTimes"));
		// The second vehicle's row shows 20 minutes late.
		assertEquals("京A00002 20分", tj.getJSONObject(2).getString("vhcCode") + " " + tj.getJSONObject(2).getString("chiDaoTimes"));
		// The attendance rows are also left in the session under signtjList.
		assertNotNull(request.getSession().getAttribute("signtjList"));
	}

	/** J52: marks patrolled / not yet patrolled per vehicle, and the visits. */
	public void testPatrolReport() throws Exception {
		login();
		String day = "2024-06-14 00:00:00", dayEnd = "2024-06-14 23:59:59";
		JSONObject v1 = list("drList", "/customAction_Patrol.action", "btime", day, "etime", dayEnd, "carids", "(1,2)").getJSONObject(0);
		// Patrolled marks are comma-joined, and the one mark not yet patrolled stands alone.
		assertEquals("巡逻点A,巡逻点B|巡逻点C|120.50|2", v1.getString("alredyPatrolMark") + "|" + v1.getString("yetPatrolMark") + "|" + v1.getString("dis")
				+ "|" + v1.getInt("count")); // the visits of every mark
		// PatrolInfo takes carids without parentheses, unlike Patrol.
		JSONArray info = list("drList", "/customAction_PatrolInfo.action", "btime", day, "etime", dayEnd, "carids", "1,2");
		assertEquals(3, info.size());
		assertEquals("巡逻点A 20分 10.50", info.getJSONObject(0).getString("markName") + " " + info.getJSONObject(0).getString("takenTimes") + " "
				+ info.getJSONObject(0).getString("distance"));
	}

	/** J53: the regulator's sheets of group 杭州队, for its user hzwl. */
	public void testRegulatorySheets() throws Exception {
		// Logs in as hzwl directly, since the sheets belong to that user's group; the flag check
		// stops the test if the login fails.
		assertTrue(json("/loginAction_login.action", "userName", "hzwl", "userPass", "demo123").getBoolean("flag"));
		JSONObject shift = list("dataList", "/pageAction_jiaojieban.action", "vhcids", "19001", "btime", "2024-06-10 00:00:00", "etime",
				"2024-06-10 23:59:59").getJSONObject(0);
		// Seven counters of the shift handover, compared as one string so every value shows on
		// failure.
		assertEquals("2 1 2 1 1 0 1", shift.get("allCar") + " " + shift.get("onlineCar") + " " + shift.get("outOnlineCar") + " " + shift.get("chaosuCount")
				+ " " + shift.get("pilaoCount") + " " + shift.get("otherCount") + " " + shift.get("cmdCount"));
		// btime is a date only; the rows are per hour, and row 2, hour 09, carries the overspeed
		// mark with its speed.
		JSONArray wz = list("dataList", "/pageAction_weizhang.action", "vhcids", "19001", "btime", "2024-06-10");
		assertEquals(3, wz.size());
		assertEquals("09 √ 速度:95", wz.getJSONObject(2).getString("hour") + " " + wz.getJSONObject(2).getString("haveOverSpeed"));
		JSONArray cz = list("dataList", "/pageAction_chuzhi.action", "vhcids", "19001", "btime", "3");
		assertEquals("浙A19002 李四", cz.getJSONObject(1).getString("vname") + " " + cz.getJSONObject(1).getString("dname"));
		JSONObject cc = json("/pageAction_choucha.action", "vhcids", "19001");
		assertEquals(1, cc.getInt("dataCount"));
		// Only the plate prefix is checked, so either vehicle of the group passes.
		assertTrue(cc.getJSONArray("dataList").getJSONObject(0).getString("vname").startsWith("浙A1900"));
		// btime is a month in yyyyMM form; 1 online vehicle of 2 gives the 50.00% online rate.
		JSONObject month = list("dataList", "/pageAction_yuebaobiao.action", "vhcids", "0,19001", "btime", "202406").getJSONObject(0);
		assertEquals("杭州队 2 1 1 50.00% 1 50.00% 50.00%", month.get("gname") + " " + month.get("allCar") + " " + month.get("addCar") + " " + month.get("delCar")
				+ " " + month.get("onlineRate") + " " + month.get("outOnlineCount") + " " + month.get("csRate") + " " + month.get("wzRate"));
		JSONObject patrol = list("dataList", "/pageAction_xuncha.action", "vhcids", "19001", "btime", "2024-06-10").getJSONObject(0);
		// time7 to time10 hold one mark per hour, √ or ×.
		assertEquals("浙A19001 × √ √ ×", patrol.get("vname") + " " + patrol.get("time7") + " " + patrol.get("time8") + " " + patrol.get("time9") + " " + patrol.get("time10"));
	}

	/** J54: data pass rate, trajectory integrity (capped at 100), positions not qualified, missing positions. */
	public void testDataQuality() throws Exception {
		// The same parameter array serves three actions, since the varargs parameter takes a
		// String[] directly.
		String[] day = { "vhcids", "19001,19002", "btime", "2024-06-15 00:00:00", "etime", "2024-06-15 23:59:59" };
		JSONObject qua = json("/pageAction_quaData.action", day);
		// The total rate has four decimals and the row rate one.
		assertEquals("94.0000% 98.0%", qua.getString("sum") + " " + qua.getJSONArray("listData").getJSONObject(0).getString("all_rate"));
		JSONObject tra = json("/pageAction_traJectory.action", day);
		// Row 1's trajectory rate stops at 100, while the total reads 96.8750%.
		assertEquals("96.8750% 100 杭州队", tra.getString("sum") + " " + tra.getJSONArray("listData").getJSONObject(1).get("rate") + " "
				+ tra.getJSONArray("listData").getJSONObject(1).get("gname"));
		// This action takes btime as a yyyyMMdd day rather than a time range.
		JSONArray no = list("listData", "/pageAction_noQuaData.action", "vhcids", "19001,19002", "btime", "20240615");
		assertEquals(3, no.size());
		assertEquals("2024-06-15 09:00:00 180 正南", no.getJSONObject(0).get("gtime") + " " + no.getJSONObject(0).get("veo") + " " + no.getJSONObject(0).get("direct"));
		JSONArray def = list("listData", "/pageAction_deficLocData.action", day);
		assertEquals(2, def.size());
		// Gap rows give the first and last time of the missing stretch, 12:00 to 12:40 here.
		assertEquals("浙A19001 2024-06-15 12:00:00 2024-06-15 12:40:00", def.getJSONObject(0).get("vname") + " " + def.getJSONObject(0).get("btime") + " "
				+ def.getJSONObject(0).get("etime"));
	}

	/** J55: vehicles by user, by group and by plate; each search's answer when nothing is found. */
	public void testUserDeviceRelation() throws Exception {
		// userTer searches by whichever of userName, groupName or vhcCode is sent.
		JSONObject byUser = json("/pageAction_userTer.action", "userName", "hzwl");
		assertEquals(2, byUser.getInt("count"));
		assertEquals("浙A19002 杭州队", byUser.getJSONArray("data").getJSONObject(1).get("vhcCode") + " " + byUser.getJSONArray("data").getJSONObject(1).get("groupName"));
		assertEquals(2, json("/pageAction_userTer.action", "groupName", "杭州队").getInt("count"));
		// The plate search matches part of a plate, so the rows are checked through indexOf over
		// their concatenation, which does not depend on row order; the joined text is the failure
		// message.
		JSONArray byPlate = json("/pageAction_userTer.action", "vhcCode", "浙A1900").getJSONArray("data");
		StringBuilder seen = new StringBuilder();
		for (int i = 0; i < byPlate.size(); i++) seen.append(byPlate.getJSONObject(i).get("vhcCode")).append(byPlate.getJSONObject(i).get("userName")).append(' ');
		assertTrue(seen.toString(), seen.indexOf("浙A19001hzwl") >= 0 && seen.indexOf("浙A19002hzwl") >= 0);
		// Each kind of search has its own not-found message.
		assertEquals("用户不存在", json("/pageAction_userTer.action", "userName", "无此用户").getString("msg"));
		assertEquals("分组不存在", json("/pageAction_userTer.action", "groupName", "无此分组").getString("msg"));
		assertEquals("设备不存在", json("/pageAction_userTer.action", "vhcCode", "无此车").getString("msg"));
	}

	/** J56: a suggestion goes to the manager server (its stand-in, started here unless it runs). */
	public void testSuggestion() throws Exception {
		// A successful connection to port 8090 means a server already listens, and the socket is
		// closed at once; on IOException the report server's main is run with stubs/data.
		try (Socket s = new Socket("127.0.0.1", 8090)) {
		} catch (IOException e) {
			stubs.servers.ReportServer.main(new String[] { "stubs/data" });
		}
		login();
		assertTrue(json("/vehicleAction_collMessage.action", "title", "建议", "content", "增加导出", "phone", "13800000001", "qq", "12345").getBoolean("flag"));
	}

	/** J57: count, cancel (update with del=1) and create a daily mail subscription; an unknown id is not updated. */
	public void testMailSubscription() throws Exception {
		// The page parameters are reused by the three counts.
		String[] page = { "uid", "19001", "pagename", "里程报表" };
		assertEquals(1, json("/selectVehicleAction_selectdz.action", page).getInt("dzcount"));
		// Updating id 19001 cancels the existing subscription, so the count drops to 0.
		assertTrue(json("/selectVehicleAction_updatedz.action", "id", "19001", "uid", "19001", "pagename", "里程报表", "pageid", "604400", "mail",
				"hzwl@localhost", "serverid", "1", "times", "8", "utype", "1").getBoolean("bl"));
		assertEquals(0, json("/selectVehicleAction_selectdz.action", page).getInt("dzcount"));
		// Creating a new one brings the count back to 1, the same count as before the test.
		assertTrue(json("/selectVehicleAction_dingzhi.action", "uid", "19001", "pagename", "里程报表", "pageid", "604400", "mail", "hzwl@localhost",
				"serverid", "1", "times", "9", "utype", "1").getBoolean("bl"));
		assertEquals(1, json("/selectVehicleAction_selectdz.action", page).getInt("dzcount"));
		// An unknown id updates nothing, and bl is false.
		assertFalse(json("/selectVehicleAction_updatedz.action", "id", "19999", "uid", "19001", "pagename", "里程报表", "pageid", "604400", "mail",
				"x@localhost", "serverid", "1", "times", "8", "utype", "1").getBoolean("bl"));
	}

	/** J58: the form's JSON becomes a Word table under d://static//. */
	public void testWordDocument() throws Exception {
		// The document is written inside dir; both are removed again in the finally block.
		File dir = new File("d://static//"), doc = new File(dir, "j19order.docx");
		try {
			// call is used because the answer text is not checked, only the file it writes.
			call("/orderWordAction_service.action", "wordName", "派车单", "orderName", "j19order", "formJSON", "{\"车牌\":\"京A00001\",\"司机\":\"张三\"}");
			// try-with-resources closes the stream and the document before the finally block
			// deletes the file.
			try (FileInputStream in = new FileInputStream(doc); XWPFDocument word = new XWPFDocument(in)) {
				// The first paragraph is wordName, and each JSON member becomes one table row of
				// key and value, in the form's order.
				assertEquals("派车单", word.getParagraphs().get(0).getText());
				XWPFTable table = word.getTables().get(0);
				assertEquals("车牌 京A00001 司机 张三", table.getRow(0).getCell(0).getText() + " " + table.getRow(0).getCell(1).getText() + " "
						+ table.getRow(1).getCell(0).getText() + " " + table.getRow(1).getCell(1).getText());
			}
		} finally {
			// File.delete removes only an empty directory, so dir and its parent stay if anything
			// else is in them.
			doc.delete();
			dir.delete();
			dir.getParentFile().delete();
		}
	}
}
