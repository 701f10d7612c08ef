package cn.lantaria.exstatic.vehicle;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.mock.web.MockHttpServletRequest;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J85: refuel records entered in the app (manualrecord): add with a photo, search, update and delete by the user who
 * entered them; rows of data/22-mobile.sql (22001's two records by j22, 22002's one by demo).
 */
public class RefuelRecordTest extends ExstaticTestCase {

	private static final String B = "2024-09-01 00:00:00", E = "2024-09-30 23:59:59";

	/**
	 * Searches the refuel records of one vehicle over September 2024.
	 */
	private JSONArray search(String vid) throws Exception {
		return json("/phoneVehicleAction_refuelSearch.action", "vid", vid, "btime", B, "etime", E).getJSONArray("data");
	}

	public void testAddWithPhotoSearchUpdateDelete() throws Exception {
		assertTrue(json("/loginAction_login.action", "userName", "j22", "userPass", "demo123").getBoolean("flag"));
		JSONArray v1 = search("22001");
		assertEquals(2, v1.size());
		assertEquals("满箱", v1.getJSONObject(0).getString("remark"));
		assertEquals("7.10", v1.getJSONObject(1).getString("price"));

		// the upload as the upload interceptor leaves it: the photo's File among the parameters; the web root of the
		// test's servlet context is the class path, where /photo is made for the call
		File photos = new File(new File(RefuelRecordTest.class.getResource("/").toURI()), "photo");
		photos.mkdir();
		final File photo = File.createTempFile("j22", ".tmp");
		Files.write(photo.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
		MockHttpServletRequest plain = request;
		// Adds the photo as a File[] under andFile beside the String[] parameters. The raw map
		// lets both kinds of value share it.
		request = new MockHttpServletRequest() {
			@Override
			@SuppressWarnings({ "rawtypes", "unchecked" })
			public Map<String, String[]> getParameterMap() {
				Map map = new HashMap(super.getParameterMap());
				map.put("andFile", new File[] { photo });
				return map;
			}
		};
		JSONObject added;
		try {
			added = json("/phoneVehicleAction_refuelRecord.action", "recordJson", "{\"vhcid\":22002,\"userid\":22000,"
					+ "\"oildv\":40,\"money\":280,\"price\":7,\"address\":\"中石化 丰台站\",\"createtime\":\"2024-09-03 16:00:00\"}");
		} finally {
			// The plain request comes back even if the call fails, so later calls carry no photo.
			request = plain;
			photo.delete();
		}
		assertTrue(added.getBoolean("success"));
		JSONArray v2 = search("22002");
		assertEquals(2, v2.size());
		// 22002 already has record 22003, so the new record is the other row.
		JSONObject mine = v2.getJSONObject(0).getInt("id") == 22003 ? v2.getJSONObject(1) : v2.getJSONObject(0);
		String id = mine.getString("id");
		assertEquals("550.00", mine.getString("distance")); // the odometer at the end of that day (daily_report)
		// The stored photo path is relative to the web root.
		File saved = new File(photos.getParentFile(), mine.getString("photo"));
		assertEquals("jpeg", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
		saved.delete();
		photos.delete();

		// only the user who entered a record changes it
		assertFalse(json("/phoneVehicleAction_update.action", "recordJson", "{\"id\":" + id + ",\"userid\":1,\"oildv\":1}")
				.getBoolean("success"));
		assertTrue(json("/phoneVehicleAction_update.action", "recordJson", "{\"id\":" + id + ",\"userid\":22000,\"oildv\":42.5}")
				.getBoolean("success"));
		v2 = search("22002");
		mine = v2.getJSONObject(0).getString("id").equals(id) ? v2.getJSONObject(0) : v2.getJSONObject(1);
		assertEquals("42.50", mine.getString("oildv"));
		// Only the fields sent are changed.
		assertEquals(280.0, mine.getDouble("money")); // kept
		// Record 22003 was entered by demo, so user 22000 cannot delete it.
		assertFalse(json("/phoneVehicleAction_deleteRecod.action", "recordJson", "{\"id\":22003,\"userid\":22000}")
				.getBoolean("success"));
		assertTrue(json("/phoneVehicleAction_deleteRecod.action", "recordJson", "{\"id\":" + id + ",\"userid\":22000}")
				.getBoolean("success"));
		assertEquals(1, search("22002").size());

		// An empty recordJson, or none at all, gives the same message.
		assertEquals("参数为空!", json("/phoneVehicleAction_refuelRecord.action", "recordJson", "").getString("msg"));
		assertEquals("参数为空!", json("/phoneVehicleAction_update.action").getString("msg"));
		assertEquals("没有数据!", json("/phoneVehicleAction_refuelSearch.action", "vid", "22003", "btime", B, "etime", E)
				.getString("msg"));
	}
}
