package cn.lantaria.exstatic.vehicle;

import cn.lantaria.exstatic.ExstaticTestCase;

/** The tests of J16-J23: rows of data/15-driving.sql, seen by user j15. */
public abstract class DrivingReportTestCase extends ExstaticTestCase {

	/**
	 * The login reply is not checked; each test calls this before its requests.
	 */
	protected void j15() throws Exception {
		json("/loginAction_login.action", "userName", "j15", "userPass", "demo123");
	}
}
