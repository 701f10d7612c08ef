package cn.lantaria.exstatic.login;

import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

import com.opensymphony.xwork2.ActionContext;

import cn.lantaria.exstatic.ExstaticTestCase;

/** J5: whether the user may upload alarms, as the report-server stand-in's auto-login answers (it knows demo, not j13). */
public class AllowAlarmTest extends ExstaticTestCase {

	/** Each call a request of its own: no value stack (and so no action properties) carried over from the call before. */
	@Override
	protected String call(String uri, String... params) throws Exception {
		request.removeAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY);
		ActionContext.setContext(null);
		return super.call(uri, params);
	}

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		ReportMenuTest.reportServer();
	}

	public void testAllowFollowsTheReportServersLogin() throws Exception {
		JSONObject back = json("/tallowAlarm_allowAct.action", "uid", "1", "userName", "demo", "userPass", "demo123");
		assertTrue(back.getBoolean("flag"));
		assertEquals(1, back.getInt("allow"));
		assertEquals(1, request.getSession().getAttribute("allow"));
		back = json("/tallowAlarm_allowAct.action", "uid", "13001", "userName", "j13", "userPass", "demo123");
		assertEquals(0, back.getInt("allow"));
		assertEquals(0, request.getSession().getAttribute("allow"));
	}

	public void testInputChecks() throws Exception {
		assertEquals("用户名或密码不能为空!", json("/tallowAlarm_allowAct.action", "uid", "1", "userName", "").getString("msg"));
		// unknown user, or allow already given: nothing is asked
		assertFalse(json("/tallowAlarm_allowAct.action", "uid", "99", "userName", "x", "userPass", "y").getBoolean("flag"));
		assertFalse(json("/tallowAlarm_allowAct.action", "uid", "1", "userName", "demo", "userPass", "demo123", "allow", "1").getBoolean("flag"));
		assertNull(request.getSession().getAttribute("allow"));
	}
}
