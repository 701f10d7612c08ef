/*
 * Drives alarm review, the processed confirmation, upload to the regulator platform, the upload
 * settings and the vehicle info through their action URIs. Each outcome is checked twice: in the
 * JSON answer, and in the VhcAlarm or AlarmUploadSetting row read back over the Spring dataSource
 * with column. The alarms are fixed ids from data/18-alarms.sql, and the expected statuses are the
 * values those rows hold after each call.
 */
package cn.lantaria.exstatic.vehicle;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J37 alarm review and "processed" confirmation, J38 alarm upload to the regulator platform, on the alarms of
 * 20-21 May 2024 in data/18-alarms.sql. What the UDP messages announce is shown on the database side.
 */
public class AlarmHandlingTest extends ExstaticTestCase {

	/**
	 * Reads the first column of the first row over the dataSource bean. It answers null when the
	 * query finds no row, so an assertEquals against a missing row fails on null instead of
	 * throwing.
	 */
	private static String column(String sql) throws Exception {
		DataSource ds = (DataSource) applicationContext.getBean("dataSource");
		try (Connection c = ds.getConnection(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
			// getString turns numeric columns such as doAlarmStatus and uploadStatus into text, so
			// the assertions compare against strings like "0" and "1".
			return r.next() ? r.getString(1) : null;
		}
	}

	/**
	 * Reviews two alarms of 2024-05-21, then marks a third as processed with a way and a user
	 * name. Only this method logs in first.
	 */
	public void testReviewAndProcessedConfirmation() throws Exception {
		login();
		// vehicle 1 has a GPS record at the alarm moment: confirmed (2); vehicle 2 has none: invalid (0)
		assertTrue(json("/jkAction_vhcAlarmsh.action", "vhcAlarmid", "18030", "btime", "2024-05-21").getBoolean("istrue"));
		assertTrue(json("/jkAction_vhcAlarmsh.action", "vhcAlarmid", "18031", "btime", "2024-05-21").getBoolean("istrue"));
		// The CAST is needed because SQL Server resolves int + varchar by converting the text to
		// int, which would fail on ' demo'.
		assertEquals("2 demo", column("SELECT CAST(doAlarmStatus AS varchar(5))+' '+doAlarmPeople FROM VhcAlarm WHERE id=18030"));
		assertEquals("0", column("SELECT doAlarmStatus FROM VhcAlarm WHERE id=18031"));

		assertTrue(json("/customAction_vhcAlarmUpdate.action", "id", "18032", "param", "电话提醒司机", "uname", "demo").getBoolean("isTrue"));
		assertEquals("已处理 电话提醒司机 demo", column("SELECT doAlarmResult+' '+doAlarmWay+' '+doAlarmPeople FROM VhcAlarm WHERE id=18032"));
		// Id 18999 has no VhcAlarm row, so the update answers isTrue false instead of an error.
		assertFalse(json("/customAction_vhcAlarmUpdate.action", "id", "18999", "param", "x", "uname", "demo").getBoolean("isTrue"));
	}

	/**
	 * Uploads alarm 18024 with its carids and time window, then checks the refusal messages for
	 * other alarms.
	 */
	public void testUploadOverspeedAlarm() throws Exception {
		JSONObject sent = json("/customAction_vhcAlarmUpload.action", "id", "18024", "param", "1", "carids", "1", "btime", "2024-05-20 08:00:00", "etime", "2024-05-20 08:02:00");
		assertTrue(sent.getBoolean("isTrue"));
		assertEquals("1", column("SELECT uploadStatus FROM VhcAlarm WHERE id=18024"));
		// The messages are compared verbatim. 18025 answers the already-uploaded message, 18026
		// the overspeed-only one and 18999 the missing-alarm one, so rewording them in the action
		// breaks these lines.
		assertEquals("已上传!", json("/customAction_vhcAlarmUpload.action", "id", "18025", "param", "1").getString("msg"));
		assertEquals("暂时只支持超速报警上传!", json("/customAction_vhcAlarmUpload.action", "id", "18026", "param", "1").getString("msg"));
		assertEquals("该条报警数据不存在!", json("/customAction_vhcAlarmUpload.action", "id", "18999", "param", "1").getString("msg"));
	}

	/**
	 * Asks for the overspeed window of alarm 18028, then uploads alarm 18029 by hand and tries
	 * alarm 18027 on two platforms.
	 */
	public void testAlarmWindowAndManualUpload() throws Exception {
		// the overspeed run from the alarm until the first GPS record without overspeed: three records after the first
		JSONObject window = json("/customAction_alarmparam.action", "id", "18028", "carids", "1", "btime", "2024-05-20 08:00:30");
		assertEquals("2024-05-20 08:00:30", window.getString("start"));
		assertEquals("2024-05-20 08:01:30", window.getString("end"));
		assertEquals(2, window.getInt("alarm"));
		// An alarm already uploaded answers a message in place of a window.
		assertEquals("该条报警已上传!", json("/customAction_alarmparam.action", "id", "18025", "carids", "1", "btime", "2024-05-20 09:00:00").getString("msg"));

		// carids and id both carry the alarm id here, while carid carries the vehicle.
		// uploadStatus turning to 1 shows the upload was recorded.
		JSONObject up = json("/customAction_upLoadAlarm.action", "carids", "18029", "uname", "京A00001", "param", "1", "btime", "2024-05-20 12:00:00",
				"etime", "2024-05-20 12:05:00", "id", "18029", "zs", "CQS", "sjlx", "1", "carid", "1");
		assertTrue(up.getBoolean("flag"));
		assertEquals("1", column("SELECT uploadStatus FROM VhcAlarm WHERE id=18029"));
		// vehicle 2 has used up this month's quota; another platform than the quota's: an error
		String[] v2 = { "carids", "18027", "uname", "京A00002", "param", "1", "btime", "2024-05-20 08:00:00", "etime", "2024-05-20 08:05:00", "id", "18027", "sjlx", "1", "carid", "2", "zs" };
		// v2 ends on the bare name "zs", so with supplies its value. The same request goes once
		// with the quota's platform (noSend) and once with another (errorMsg).
		assertEquals("noSend", json("/customAction_upLoadAlarm.action", with(v2, "CQS")).getString("msg"));
		assertEquals("上传出错!", json("/customAction_upLoadAlarm.action", with(v2, "ZJ")).getString("errorMsg"));
		// Neither refused attempt sets uploadStatus.
		assertEquals("0", column("SELECT uploadStatus FROM VhcAlarm WHERE id=18027"));
	}

	/**
	 * Returns a copy one slot longer with last at the end. params is left unchanged, so v2 can be
	 * reused for each platform.
	 */
	private static String[] with(String[] params, String last) {
		String[] all = java.util.Arrays.copyOf(params, params.length + 1);
		all[params.length] = last;
		return all;
	}

	/**
	 * Saves the daily and monthly quota with param 2 for setting row 18001, reads the monthly
	 * value back with param 1, and fetches one vehicle's info.
	 */
	public void testUploadSettingAndVehicleInfo() throws Exception {
		JSONObject saved = json("/customAction_uploadSetting.action", "param", "2", "id", "18001", "daysetting", "8", "mothsetting", "200");
		assertTrue(saved.getBoolean("flag"));
		assertEquals("200 8", column("SELECT CAST(mothsetting AS varchar(10))+' '+CAST(daysetting AS varchar(10)) FROM AlarmUploadSetting WHERE id=18001"));
		assertEquals(200, json("/customAction_uploadSetting.action", "param", "1").getInt("mothsetting"));

		// carids here is a bare vehicle id, not a parenthesised list.
		JSONObject vhc = json("/customAction_getVhcInfo.action", "carids", "2");
		assertEquals("京A00002", vhc.getString("vhcCode"));
		assertEquals("1002", vhc.getString("dataNO"));
	}
}
