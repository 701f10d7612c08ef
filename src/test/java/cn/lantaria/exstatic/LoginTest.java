/*
 * Drives the login action end to end through the base class's login(), json(), call() and sql()
 * helpers, then checks the JSON answer and the attributes left in the mock session. The tests
 * cover the normal, vehicle (type 1) and third-party (type 3) logins, the expiry refusal, and the
 * keep-alive and logout calls. testLongPasswords rewrites two stored passwords and puts them back
 * in a finally block, so the other tests see unchanged rows.
 */
package cn.lantaria.exstatic;

import net.sf.json.JSONObject;

/** J1: login of the three user types, the account expiry check, logout. */
public class LoginTest extends ExstaticTestCase {

	public void testNormalUserLogsInAndGetsASession() throws Exception {
		JSONObject back = login();
		assertTrue(back.getBoolean("flag"));
		assertEquals("demo", back.getJSONArray("data").getJSONObject(0).getString("userName"));
		// A successful login also stores the user in the session, which the keep-alive and logout
		// calls rely on.
		assertNotNull(request.getSession().getAttribute("user"));
	}

	public void testInputChecks() throws Exception {
		assertEquals("用户名或密码不能为空!", json("/loginAction_login.action", "userName", "demo", "userPass", "").getString("msg"));
		assertEquals("用户名或密码错误!", json("/loginAction_login.action", "userName", "demo", "userPass", "wrong").getString("msg"));
		// An unknown user name gets the same message as a wrong password.
		assertEquals("用户名或密码错误!", json("/loginAction_login.action", "userName", "de??mo", "userPass", "x").getString("msg"));
	}

	public void testExpiredAccountIsRefused() throws Exception {
		JSONObject back = json("/loginAction_login.action", "userName", "expired", "userPass", "demo123");
		assertFalse(back.getBoolean("flag"));
		assertEquals("账号已过期!", back.getString("msg"));
	}

	public void testVehicleLogin() throws Exception {
		JSONObject back = json("/loginAction_login.action", "type", "1", "userName", "京A00001", "userPass", "demo123");
		assertTrue(back.getBoolean("flag"));
		// A vehicle login reports user type 1000 in its data row.
		assertEquals(1000, back.getJSONArray("data").getJSONObject(0).getInt("userType"));
	}

	/** A password longer than 25 characters is hashed like any other, for users and vehicles. */
	public void testLongPasswords() throws Exception {
		// The pass phrase is 31 characters long, over the 25-character boundary the test is named
		// for.
		String pass = "correct horse battery staple 42", hash = "653db310f651bb8af9ba3b29c81153ff";
		sql("UPDATE [User] SET 监控员密码 = '" + hash + "' WHERE ID = 13001;\nUPDATE Vehicle SET loginpass = '" + hash + "' WHERE ID = 1;");
		try {
			assertTrue(json("/loginAction_login.action", "userName", "j13", "userPass", pass).getBoolean("flag"));
			assertTrue(json("/loginAction_login.action", "type", "1", "userName", "京A00001", "userPass", pass).getBoolean("flag"));
		} finally {
			// Restoring in finally keeps an assertion failure from leaving the changed hashes
			// behind for later tests.
			sql("UPDATE [User] SET 监控员密码 = '62cc2d8b4bf2d8728120d052163a77df' WHERE ID = 13001;\n"
					+ "UPDATE Vehicle SET loginpass = '62cc2d8b4bf2d8728120d052163a77df' WHERE ID = 1;");
		}
	}

	public void testThirdPartyLoginByIdAndStoredPassword() throws Exception {
		// Type 3 matches userPass against the stored value as is, so the plain password is
		// refused.
		assertEquals("用户名或密码错误!", json("/loginAction_login.action", "type", "3", "userName", "1", "userPass", "demo123").getString("msg"));
		JSONObject back = json("/loginAction_login.action", "type", "3", "userName", "1", "userPass", "62cc2d8b4bf2d8728120d052163a77df");
		assertTrue(back.getBoolean("flag"));
		assertEquals("demo", back.getJSONArray("data").getJSONObject(0).getString("userName"));
	}

	public void testKeepAliveAndLogout() throws Exception {
		login();
		// Both saveSession and refSession answer with an empty body.
		assertEquals("", call("/loginAction_saveSession.action"));
		call("/loginAction_inserttag.action");
		assertEquals("fullx.jsp", request.getSession().getAttribute("tag"));
		assertNotNull(request.getSession().getAttribute("allow"));
		assertEquals("", call("/loginAction_refSession.action"));
		assertNull(request.getSession().getAttribute("user"));
		assertNull(request.getSession().getAttribute("allow"));
	}
}
