package cn.lantaria.exstatic.login;

import net.sf.json.JSONObject;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J5: whether the user may upload alarms, as the report-server stand-in's auto-login answers (it knows demo, not j13). */
public class AllowAlarmTest extends ExstaticTestCase {

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		// The allow answer comes from the report server, so it is started or found before each
		// test.
		ReportMenuTest.reportServer();
	}

	public void testAllowFollowsTheReportServersLogin() throws Exception {
		JSONObject back = json("/tallowAlarm_allowAct.action", "uid", "1", "userName", "demo", "userPass", "demo123");
		assertTrue(back.getBoolean("flag"));
		assertEquals(1, back.getInt("allow"));
		// The answer is also kept in the HTTP session as an Integer.
		assertEquals(1, request.getSession().getAttribute("allow"));
		back = json("/tallowAlarm_allowAct.action", "uid", "13001", "userName", "j13", "userPass", "demo123");
		assertEquals(0, back.getInt("allow"));
		assertEquals(0, request.getSession().getAttribute("allow"));
	}

	public void testInputChecks() throws Exception {
		assertEquals("用户名或密码不能为空!", json("/tallowAlarm_allowAct.action", "uid", "1", "userName", "").getString("msg"));
		// unknown user, or allow already given: nothing is asked
		assertFalse(json("/tallowAlarm_allowAct.action", "uid", "99", "userName", "x", "userPass", "y").getBoolean("flag"));
		// When allow is already given, the answer is flag false and the session gets no allow.
		assertFalse(json("/tallowAlarm_allowAct.action", "uid", "1", "userName", "demo", "userPass", "demo123", "allow", "1").getBoolean("flag"));
		assertNull(request.getSession().getAttribute("allow"));
	}
}
