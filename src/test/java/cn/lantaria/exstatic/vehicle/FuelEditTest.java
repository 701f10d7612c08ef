/*
 * Edits refuel and leak records through the correction actions and reads each change back through
 * one day's refuel list of vehicle 20002 or the daily oil report. Later asserts in a method depend
 * on the edits made earlier in that method.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J65: corrections of refuel records of data/20-obd.sql (records and daily reports of 20-30 July only). */
public class FuelEditTest extends ExstaticTestCase {

	/**
	 * Lists vehicle 20002's refuel rows for one whole day, 00:00:00 to 23:59:59, first page in
	 * normal order; the tests read the edited row back through it.
	 */
	private JSONArray refuels(String day) throws Exception {
		return json("/detailedVehicle_1Action_doil.action", "tids", "(20002)", "btime", day + " 00:00:00", "etime",
				day + " 23:59:59", "mysort", "normal", "pageIndex", "1").getJSONArray("doilList");
	}

	public void testCorrectAmountAndDeleteLeak() throws Exception {
		// A non-numeric amount is rejected; call returns the raw body, so the whole JSON text is
		// compared after trimming.
		assertEquals("{\"flag\":false,\"msg\":\"请输入数字!\"}",
				call("/detailedVehicle_1Action_UpdateAddOil.action", "tids", "20006", "duration", "abc").trim());
		assertTrue(json("/detailedVehicle_1Action_UpdateAddOil.action", "tids", "20006", "duration", "12.5")
				.getBoolean("flag"));
		assertEquals("12.50", refuels("2024-07-20").getJSONObject(0).getString("oildv"));
		assertTrue(json("/selectVehicleAction_updeteOil.action", "str", "20006,15").getBoolean("bo"));
		assertEquals("15.00", refuels("2024-07-20").getJSONObject(0).getString("oildv"));
		// only a leak is deleted, once; no id deletes nothing
		assertEquals("{\"flag\":false,\"msg\":\"联系技术支持!\"}",
				call("/detailedVehicle_1Action_oilLeakDel.action", "vcid", "20006").trim());
		// Record 20005 is a leak, so this first delete succeeds; the repeat on the next line finds
		// no row and gets the error message.
		assertTrue(json("/detailedVehicle_1Action_oilLeakDel.action", "vcid", "20005").getBoolean("flag"));
		assertEquals("联系技术支持!", json("/detailedVehicle_1Action_oilLeakDel.action", "vcid", "20005").getString("msg"));
		assertFalse(json("/detailedVehicle_1Action_oilLeakDel.action").getBoolean("flag"));
	}

	public void testManualRefuelAndDailyAddOil() throws Exception {
		assertFalse(json("/selectVehicleAction_insertAddOil.action", "str", "20002,2024-07-25 10:00:00,abc")
				.getBoolean("bl"));
		// The comma-separated fields are read by position: 35 comes back as oildv 35.00, 9.5 as
		// boil 9.50, 260 as money 260.00 and the last field as posinfo.
		assertTrue(json("/selectVehicleAction_insertAddOil.action", "str",
				"20002,2024-07-25 10:00:00,35,wang,70,120,9.5,260,3400,ACC开,加油站D").getBoolean("bl"));
		JSONObject added = refuels("2024-07-25").getJSONObject(0);
		assertEquals("35.00", added.getString("oildv"));
		assertEquals("9.50", added.getString("boil"));
		assertEquals("260.00", added.getString("money"));
		assertEquals("加油站D", added.getString("posinfo"));
		// update_addoil sets the day's refuel amount (no answer)
		call("/obdAction_update_addoil.action", "addOil", "20", "rid", "20004");
		// The daily oil report is read as user j20; its 30 July row for vehicle 20002 shows the
		// amount set on record 20004 above.
		json("/loginAction_login.action", "userName", "j20", "userPass", "demo123");
		JSONObject day = json("/detailedVehicle_1Action_dayOil.action", "carids", "(20002)", "btime",
				"2024-07-30 00:00:00", "etime", "2024-07-30 23:59:59", "mysort", "normal", "pageIndex", "1");
		assertEquals("20.00", day.getJSONArray("doList").getJSONObject(0).getString("addoil"));
	}
}
