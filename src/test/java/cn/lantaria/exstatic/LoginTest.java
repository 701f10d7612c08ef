/*
 * Tests the login action through the call and json helpers against the shared SQL rows: normal,
 * vehicle (type 1) and third-party (type 3) logins, the refusals for bad input and an expired
 * account, and the HTTP session attributes that keep-alive, tag insertion and logout set or
 * remove.
 */
package cn.lantaria.exstatic;

import net.sf.json.JSONObject;

/** J1: login of the three user types, the account expiry check, logout. */
public class LoginTest extends ExstaticTestCase {

	public void testNormalUserLogsInAndGetsASession() throws Exception {
		// The login helper posts demo/demo123; success gives flag true, the user as the first
		// element of data, and a user object in the HTTP session.
		JSONObject back = login();
		assertTrue(back.getBoolean("flag"));
		assertEquals("demo", back.getJSONArray("data").getJSONObject(0).getString("userName"));
		assertNotNull(request.getSession().getAttribute("user"));
	}

	public void testInputChecks() throws Exception {
		// A blank password is refused with its own message, while a wrong password and the name
		// with question marks both get the same wrong-credentials message.
		assertEquals("用户名或密码不能为空!", json("/loginAction_login.action", "userName", "demo", "userPass", "").getString("msg"));
		assertEquals("用户名或密码错误!", json("/loginAction_login.action", "userName", "demo", "userPass", "wrong").getString("msg"));
		assertEquals("用户名或密码错误!", json("/loginAction_login.action", "userName", "de??mo", "userPass", "x").getString("msg"));
	}

	public void testExpiredAccountIsRefused() throws Exception {
		// The password matches, so only the account's expiry can cause the refusal.
		JSONObject back = json("/loginAction_login.action", "userName", "expired", "userPass", "demo123");
		assertFalse(back.getBoolean("flag"));
		assertEquals("账号已过期!", back.getString("msg"));
	}

	public void testVehicleLogin() throws Exception {
		// Type 1 logs in by plate number; such a user comes back with userType 1000.
		JSONObject back = json("/loginAction_login.action", "type", "1", "userName", "京A00001", "userPass", "demo123");
		assertTrue(back.getBoolean("flag"));
		assertEquals(1000, back.getJSONArray("data").getJSONObject(0).getInt("userType"));
	}

	public void testThirdPartyLoginByIdAndStoredPassword() throws Exception {
		// With type 3 the name field carries the user id, and the plain password is refused; only
		// the stored value on the next line is accepted.
		assertEquals("用户名或密码错误!", json("/loginAction_login.action", "type", "3", "userName", "1", "userPass", "demo123").getString("msg"));
		JSONObject back = json("/loginAction_login.action", "type", "3", "userName", "1", "userPass", "62cc2d8b4bf2d8728120d052163a77df");
		assertTrue(back.getBoolean("flag"));
		assertEquals("demo", back.getJSONArray("data").getJSONObject(0).getString("userName"));
	}

	public void testKeepAliveAndLogout() throws Exception {
		login();
		// saveSession and refSession answer an empty body; between them inserttag puts the tag
		// page and an allow value in the session, and refSession removes both user and allow.
		assertEquals("", call("/loginAction_saveSession.action"));
		call("/loginAction_inserttag.action");
		assertEquals("fullx.jsp", request.getSession().getAttribute("tag"));
		assertNotNull(request.getSession().getAttribute("allow"));
		assertEquals("", call("/loginAction_refSession.action"));
		assertNull(request.getSession().getAttribute("user"));
		assertNull(request.getSession().getAttribute("allow"));
	}
}
