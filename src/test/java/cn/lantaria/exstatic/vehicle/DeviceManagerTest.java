/*
 * Runs the device manager end to end: it lists, adds, updates and deletes server id / terminal id
 * pairs, then imports pairs from an Excel sheet built with POI. Every step changes the same table,
 * so each expected eid list depends on the steps before it. eids() reads the current terminal ids
 * after each stage.
 */
package cn.lantaria.exstatic.vehicle;

import java.io.File;
import java.io.FileOutputStream;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J75 device manager 600010: the server id / terminal id pairs 21 / 21000xx of data/21-custom.sql. */
public class DeviceManagerTest extends ExstaticTestCase {

	public void testListAddUpdateDeleteAndImport() throws Exception {
		// The fixture starts with two pairs.
		assertEquals(2, eids().size());
		// btime and etime carry the server id and the terminal id. Adding a pair that already
		// exists gives the 已存在 message as raw JSON.
		assertEquals("{\"success\":\"false\",\"msg\":\"已存在!\"}",
				call("/obdAction_managerAdd.action", "btime", "21", "etime", "2100001").trim());
		JSONObject added = json("/obdAction_managerAdd.action", "btime", "21", "etime", "2100003");
		assertEquals("true", added.getString("success"));
		// The new row's id is kept so that it can be deleted below.
		int id = added.getInt("id");
		assertEquals("[\"2100001\",\"2100002\",\"2100003\"]", eids().toString());

		assertEquals("已存在!", json("/obdAction_managerUdp.action", "carids", "21001", "btime", "21", "etime", "2100002")
				.getString("msg"));
		// carids 21001 names the row to change, and its terminal id 2100001 becomes 2100009, as
		// the list at the end of this step shows.
		assertEquals("true", json("/obdAction_managerUdp.action", "carids", "21001", "btime", "21", "etime", "2100009")
				.getString("success"));
		assertEquals("true", json("/obdAction_managerDel.action", "carids", String.valueOf(id)).getString("success"));
		// Deleting the same id a second time fails with the 删除失败 message.
		assertEquals("删除失败,联系管理员!", json("/obdAction_managerDel.action", "carids", String.valueOf(id))
				.getString("msg"));
		assertEquals("[\"2100002\",\"2100009\"]", eids().toString());

		// rows from the third: a pair that exists, a new one in number cells
		File xls = File.createTempFile("devices", ".xls");
		xls.deleteOnExit();
		HSSFWorkbook book = new HSSFWorkbook();
		HSSFSheet sheet = book.createSheet();
		sheet.createRow(0).createCell(0).setCellValue("设备");
		sheet.createRow(1).createCell(0).setCellValue("serverid");
		HSSFRow dup = sheet.createRow(2);
		// The existing pair is written as text cells and the new pair as numeric cells, so the
		// import has to read both cell types.
		dup.createCell(0).setCellValue("21");
		dup.createCell(1).setCellValue("2100002");
		HSSFRow added2 = sheet.createRow(3);
		added2.createCell(0).setCellValue(21);
		added2.createCell(1).setCellValue(2100004);
		try (FileOutputStream out = new FileOutputStream(xls)) {
			book.write(out);
		}
		// excelName is a file path on the server side, not an upload. One pair is imported and one
		// is counted as a duplicate.
		assertEquals("本次导入成功 1个,重复 1个", json("/obdAction_excelUpload.action", "excelName", xls.getPath())
				.getString("msg"));
		assertEquals("[\"2100002\",\"2100004\",\"2100009\"]", eids().toString());
		// A path that does not exist gives the import failure message.
		assertEquals("导入失败,请联系技术支持!", json("/obdAction_excelUpload.action", "excelName", xls.getPath() + ".none")
				.getString("msg"));
	}

	private JSONArray eids() throws Exception {
		JSONArray list = json("/obdAction_manager.action", "carids", "21000").getJSONArray("list"), eids = new JSONArray();
		// Only the eid of each row is kept, so the assertions compare terminal ids in list order.
		for (int i = 0; i < list.size(); i++) eids.add(list.getJSONObject(i).getString("eid"));
		return eids;
	}
}
