/*
 * Checks the selector actions that feed the report pages: the vehicle tree with its counts, the
 * driver and marker lists, the photo gallery, the user, client and event-type trees, and the
 * export ids kept in the session. Most tests log in as j14 through loginJ14 and compare
 * comma-joined fields built by names, so row order is part of each check. Several tests first call
 * an action with no login and expect an empty answer. Tests that add rows or files (today's alarm
 * and online rows, the imported marker, the Excel file) remove them in finally blocks, so reruns
 * see the same fixtures.
 */
package cn.lantaria.exstatic.vehicle;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J6-J11: the report selector's vehicle tree, drivers, markers, photos, users / clients / event types and the staged
 * export ids; user demo of the shared rows, and user j14 of data/14-selection.sql (groups 甲队 14001 with 鄂A14001 and
 * 鄂A14002, 乙队 14002 with 鄂A14003).
 */
public class SelectionTest extends ExstaticTestCase {

	/** Each call is a request of its own, as OpenSessionInViewFilter makes it: report rows share ids between calls. */

	private void loginJ14() throws Exception {
		// Asserting the flag stops the test at the login rather than at a later, misleading check.
		assertTrue(json("/loginAction_login.action", "userName", "j14", "userPass", "demo123").getBoolean("flag"));
	}

	/**
	 * Joins one key's values with commas and no trailing comma; an empty array gives "".
	 */
	private static String names(JSONArray a, String key) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < a.size(); i++) s.append(i > 0 ? "," : "").append(a.getJSONObject(i).getString(key));
		return s.toString();
	}

	/** J6: demo's tree with today's alarm and online counts; j14's client and group filters (ids past 127). */
	public void testVehicleTreeAndLists() throws Exception {
		// Without a login the tree action answers an empty body.
		assertEquals("", call("/selectVehicleAction_loadVhc.action").trim());
		login();
		// The alarm and online counts are of today, so the inserted rows carry today's date; g_day
		// is the same date as a yyyyMMdd number.
		String d = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// IDENTITY_INSERT lets the alarm take the fixed id 14901, so the cleanup can delete
		// exactly that row.
		sql("SET IDENTITY_INSERT VhcAlarm ON;\nINSERT INTO VhcAlarm (id, VehicleID, recvtime, cstate) VALUES (14901, 1, '" + d
				+ " 00:00:01', N'超速报警');\nSET IDENTITY_INSERT VhcAlarm OFF;\nINSERT INTO vhcOnline (vhcid, g_day, online) VALUES (2, "
				+ d.replace("-", "") + ", 1);");
		JSONObject tree;
		try {
			tree = json("/selectVehicleAction_loadVhc.action");
		} finally {
			// Runs even if the call fails, so no dated row outlives the test.
			sql("DELETE FROM VhcAlarm WHERE id = 14901;\nDELETE FROM vhcOnline WHERE vhcid = 2 AND g_day = " + d.replace("-", "") + ";");
		}
		JSONArray groups = tree.getJSONArray("children");
		// Only the first two groups are checked.
		assertTrue(names(groups, "name").startsWith("一车队,二车队"));
		assertEquals("京A00001,京A00002", names(groups.getJSONObject(0).getJSONArray("children"), "name"));
		assertEquals("京A00003", names(groups.getJSONObject(1).getJSONArray("children"), "name"));
		int cars = 0;
		for (int i = 0; i < groups.size(); i++) cars += groups.getJSONObject(i).getJSONArray("children").size();
		// carCount must equal the vehicles summed over every group.
		assertEquals(cars, tree.getInt("carCount"));
		assertEquals(1, tree.getInt("alarmCount"));
		// alarmVid lists ids each followed by a comma: "1,".
		assertEquals("1,", tree.getString("alarmVid"));
		assertEquals(1, tree.getInt("onlineCount"));
		// Vehicle 2's online row gives 1, and every other vehicle counts as not online.
		assertEquals(cars - 1, tree.getInt("notOnline"));
		// The session keeps the same tree, read back through fromObject.
		assertEquals(cars, JSONObject.fromObject(request.getSession().getAttribute("vhcList")).getInt("carCount"));

		assertTrue(names(json("/selectVehicleAction_loadGrp.action").getJSONArray("cars").getJSONObject(0).getJSONArray("children"), "name").startsWith("一车队,二车队"));
		assertTrue(names(json("/selectVehicleAction_groupData.action").getJSONArray("children"), "name").startsWith("一车队,二车队"));
		assertEquals("京A00001,京A00002", names(json("/selectVehicleAction_vehicleData.action", "id", "1").getJSONArray("children"), "name"));

		loginJ14();
		JSONObject lists = json("/selectVehicleAction_userVehicle.action", "cl", "1", "kh", "14001", "vc", "14001");
		assertEquals("甲队", names(lists.getJSONArray("vhclistG"), "gname"));
		assertEquals("十四物流,十四运输", names(lists.getJSONArray("vhclistC"), "cname"));
		assertEquals("鄂A14001,鄂A14002", names(lists.getJSONArray("vhclistV"), "vhcCode"));
		assertFalse(lists.containsKey("dvhcSer")); // no service in the answer
		// With DailyReport set, isTrue=removes returns no groups and clears the attribute.
		request.getSession().setAttribute("DailyReport", "isTrue");
		assertEquals(0, json("/selectVehicleAction_userVehicle.action", "isTrue", "removes").getJSONArray("vhclistG").size());
		assertNull(request.getSession().getAttribute("DailyReport"));
	}

	/** J7: the IC-card drivers of j14's vehicles, each name once, '未插卡' left out. */
	public void testDriverList() throws Exception {
		// Without a login the driver list is an empty body.
		assertEquals("", call("/selectVehicleAction_loadDriver.action").trim());
		loginJ14();
		JSONObject all = json("/selectVehicleAction_loadDriver.action").getJSONArray("cars").getJSONObject(0);
		assertEquals("所有司机", all.getString("name"));
		assertEquals("王五,赵六", names(all.getJSONArray("children"), "name"));
		// The ids follow the same order as the names.
		assertEquals("14003,14002", names(all.getJSONArray("children"), "id"));
	}

	/** J8: markers of j14's vehicles, dispatch marks, the marker report and the Excel import. */
	public void testMarkers() throws Exception {
		loginJ14();
		assertEquals("十四仓库,十四工地", names(json("/selectVehicleAction_userVehicleMark.action").getJSONArray("list"), "markName"));
		assertEquals("一号工点,二号工点", names(json("/selectVehicleAction_userMark1.action", "markType", "2").getJSONArray("list"), "markName"));
		assertEquals("十四仓库", names(json("/gpsDataAction_getMark.action", "order", "0").getJSONArray("list"), "title"));
		JSONArray report = json("/jkAction_getMark.action", "uid", "14001").getJSONArray("htList");
		// The report includes the sub-user's marks, and row 1 belongs to j14sub.
		assertEquals("十四码头,十四工地,十四仓库", names(report, "title"));
		assertEquals("j14sub", report.getJSONObject(1).getString("username"));
		// uname narrows the list to the sub-user's mark.
		assertEquals("十四工地", names(json("/jkAction_getMark.action", "uid", "14001", "uname", "sub").getJSONArray("htList"), "title"));

		File xls = File.createTempFile("marks", ".xls");
		HSSFWorkbook book = new HSSFWorkbook();
		HSSFSheet sheet = book.createSheet();
		// A title row, a header row, a new marker with memo in cell 3 and longitude and latitude
		// in cells 4 and 5, an existing name, and a total row; the answer counts only the two data
		// rows.
		Object[][] rows = { { "标注导入" }, { "序号" }, { 1d, "十四新点", "说明", "备注", 114.1d, 30.1d }, { 2d, "十四仓库" }, { "合计", "x" } };
		for (int i = 0; i < rows.length; i++) {
			HSSFRow row = sheet.createRow(i);
			for (int j = 0; j < rows[i].length; j++) {
				// Doubles become numeric cells and everything else string cells; the cast picks
				// the matching setCellValue overload.
				if (rows[i][j] instanceof Double) row.createCell(j).setCellValue((Double) rows[i][j]);
				else row.createCell(j).setCellValue((String) rows[i][j]);
			}
		}
		try (FileOutputStream out = new FileOutputStream(xls)) {
			book.write(out);
		}
		try {
			// One marker imported and one duplicate skipped, since 十四仓库 already exists.
			assertEquals("本次导入成功 1个,重复 1个", json("/obdAction_markEXUpload.action", "excelName", xls.getPath()).getString("msg"));
			JSONObject added = json("/jkAction_getMark.action", "uid", "14001", "vname", "新点").getJSONArray("htList").getJSONObject(0);
			assertEquals("备注", added.getString("memo"));
			assertEquals(114.1, added.getDouble("lng"), 0.001);
			// A path to no file gives success "false".
			assertEquals("false", json("/obdAction_markEXUpload.action", "excelName", xls.getPath() + ".none").getString("success"));
		} finally {
			// Removing the imported marker lets a rerun import it as new again.
			sql("DELETE FROM UserMarker WHERE title = N'十四新点';");
			xls.delete();
		}
	}

	/** J9: photos of the selected vehicles, of a user / group / vehicle without login, and their deletion. */
	public void testPhotoGallery() throws Exception {
		loginJ14();
		JSONObject tk = json("/selectVehicleAction_tk.action", "carids", "(14001,14002)", "btime", "2024-01-01 00:00:00", "etime", "2024-01-11 23:59:59");
		assertEquals(2, tk.getInt("pageAllCount"));
		JSONObject first = tk.getJSONArray("afList").getJSONObject(0);
		// The first row is 14002, path and place as stored; isDele "1" is returned as text.
		assertEquals("14002", first.getString("id"));
		assertEquals("image/eorr.jpg", first.getString("path"));
		assertEquals("武汉江夏", first.getString("psoinfo"));
		assertEquals("1", first.getString("isDele"));

		// No login is needed here: by user three photos, and the group filter drops 14005.
		assertEquals("14005,14003,14002", names(json("/loginAction_loadPic.action", "userid", "14001").getJSONArray("afList"), "id"));
		assertEquals("14003,14002", names(json("/loginAction_loadPic.action", "userid", "14001", "groupid", "14001").getJSONArray("afList"), "id"));
		assertEquals("14001", names(json("/loginAction_loadPic.action", "vhcid", "14001", "btime", "2024-01-10 00:00:00", "etime", "2024-01-10 23:59:59").getJSONArray("afList"), "id"));
		assertEquals("14003", names(json("/loginAction_loadPic.action", "vhcid", "14002", "btime", "2024-01-20 00:00:00", "etime", "2024-01-20 23:59:59").getJSONArray("afList"), "id"));
		// With no filter the count is 0.
		assertEquals(0, json("/loginAction_loadPic.action").getInt("pageAllCount"));

		assertEquals("true", json("/selectVehicleAction_dele.action", "id", "14004").getString("flag"));
		// A second delete of the same id answers false.
		assertEquals("false", json("/selectVehicleAction_dele.action", "id", "14004").getString("flag"));
		assertEquals("true", json("/selectVehicleAction_delete.action", "id", "14005").getString("flag"));
		// 14005 is gone from the user's list; 14004 was never in it.
		assertEquals("14003,14002", names(json("/loginAction_loadPic.action", "userid", "14001").getJSONArray("afList"), "id"));
	}

	/** J10: the sub-users of j14 (for spot checks also the third level), its clients, the event types. */
	public void testUsersClientsEventTypes() throws Exception {
		// Without a login the user tree has no children.
		assertEquals(0, json("/customAction_loadUser.action").getJSONArray("children").size());
		loginJ14();
		assertEquals("j14sub,j14", names(json("/customAction_loadUser.action").getJSONArray("children"), "name"));
		// The spot-check tree adds the third level, j14third.
		assertEquals("j14sub,j14third,j14", names(json("/customAction_loadUserChaGang.action").getJSONArray("children"), "name"));
		// loadClient answers a bare JSON array, hence JSONArray.fromObject on the text; with no id
		// the answer is "[]".
		assertEquals("十四物流,十四运输", names(JSONArray.fromObject(call("/customAction_loadClient.action", "id", "14001")), "text"));
		assertEquals("[]", call("/customAction_loadClient.action").trim());
		String types = names(json("/customAction_loadEventType.action").getJSONArray("list"), "eventType");
		// Only the adjacent pair of event types is checked.
		assertTrue(types, types.contains("施封,解封"));
	}

	/** J11: the ids staged in the session for the export, with and without login. */
	public void testStageIdsForExport() throws Exception {
		// The excelOut action stores ids even with no login; the download action with no login and
		// no ids answers false.
		assertTrue(json("/excelOutAction_getIdToAjax.action", "ids", "14001,14002").getBoolean("boo"));
		assertFalse(json("/downloadExcelAction_getIdToAjax.action").getBoolean("boo"));
		loginJ14();
		assertTrue(json("/downloadExcelAction_getIdToAjax.action", "ids", "14003").getBoolean("boo"));
		assertEquals("14003", request.getSession().getAttribute("ids"));
		// Empty ids answer false and leave the stored 14003 in place.
		assertFalse(json("/excelOutAction_getIdToAjax.action", "ids", "").getBoolean("boo"));
		assertEquals("14003", request.getSession().getAttribute("ids"));
	}
}
