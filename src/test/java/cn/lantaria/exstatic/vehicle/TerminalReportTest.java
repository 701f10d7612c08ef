/*
 * Checks the terminal reports for vehicles 16001 and 16002: equipment info, the command log and
 * the installation records. Each one is an action call with a parenthesised vehicle list, and the
 * last two also take a period.
 */
package cn.lantaria.exstatic.vehicle;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J29: terminal administration: equipment info 604170, command log 604120, installation 630001. */
public class TerminalReportTest extends ExstaticTestCase {

	public void testTerminalReports() throws Exception {
		login();
		JSONArray eq = json("/selectVehicleAction_equipmentInfo.action", "carids", "(16001,16002)")
				.getJSONArray("afList");
		assertEquals(2, eq.size());
		assertEquals("1234.5", eq.getJSONObject(0).getString("toldis"));
		// The position validity flag is shown as text; 无效 is shown for the second vehicle.
		assertEquals("无效", eq.getJSONObject(1).getString("av"));
		// str narrows the equipment list to vehicles matching 16002, so the only row left is that
		// vehicle.
		assertEquals("京B16002", json("/selectVehicleAction_equipmentInfo.action", "carids", "(16001,16002)", "str",
				"16002").getJSONArray("afList").getJSONObject(0).getString("vhcCode"));

		JSONArray cmd = json("/selectVehicleAction_cmd.action", "carids", "(16001,16002)", "btime",
				"2024-03-01 00:00:00", "etime", "2024-03-31 23:59:59").getJSONArray("afList");
		assertEquals(2, cmd.size());
		assertEquals("位置查询", cmd.getJSONObject(0).getString("cmdContant"));
		assertEquals("心跳30秒", cmd.getJSONObject(1).getString("content")); // "<8103> 心跳30秒" without the code

		JSONObject its = json("/selectVehicleAction_install.action", "carids", "(1,2,16001,16002)", "btime",
				"2024-03-01 00:00:00", "etime", "2024-03-31 23:59:59");
		// Four ids are sent but only two installations fall in the month.
		assertEquals(2, its.getInt("count"));
		JSONObject first = its.getJSONArray("its").getJSONObject(0);
		assertEquals("京B16001", first.getString("vname"));
		assertEquals("2024-03-02 10:00:00", first.getString("azdate"));
		assertEquals("设备组", first.getString("gname"));
	}
}
