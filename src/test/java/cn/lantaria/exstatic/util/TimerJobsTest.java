package cn.lantaria.exstatic.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletContextEvent;
import javax.sql.DataSource;

import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J97-J101, J105: the start-up and timer jobs, each run through its listener's start method and its own timer
 * (rows of data/24-timers.sql; the rows on today and yesterday, which the jobs take from the clock, put in here).
 */
public class TimerJobsTest extends ExstaticTestCase {

	/**
	 * DAY gives the yyyyMMdd form that the jobs write as static_date and that names the
	 * yesterday's gserver_ database and gps_ table.
	 */
	static final SimpleDateFormat DAY = new SimpleDateFormat("yyyyMMdd"), TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Set once yesterday's rows are in, so a second test in the same run gets the day back without
	 * inserting the rows again.
	 */
	private static boolean yesterdayPut;

	/** The start event of a web application over the test's Spring context, as ContextLoaderListener leaves it. */
	static ServletContextEvent event() {
		// A child of the test's context, so the beans the listeners look up through the web
		// context are the test's own; it must be refreshed before use.
		StaticWebApplicationContext wac = new StaticWebApplicationContext();
		wac.setParent(applicationContext);
		wac.refresh();
		MockServletContext sc = new MockServletContext();
		// Kept under the root attribute, where a lookup of the root web context through the
		// servlet context finds it.
		sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, wac);
		return new ServletContextEvent(sc);
	}

	/** The rows a query answers, columns joined by ',' and rows by ';'. */
	static String text(String query) throws Exception {
		StringBuilder sb = new StringBuilder();
		DataSource ds = (DataSource) applicationContext.getBean("dataSource");
		try (Connection c = ds.getConnection(); Statement s = c.createStatement(); ResultSet r = s.executeQuery(query)) {
			while (r.next()) {
				// A separator goes before every row but the first, so an empty result gives "" and
				// a single row has no ';'.
				sb.append(sb.length() == 0 ? "" : ";");
				// Columns are 1-based, and append(Object) writes a SQL NULL as "null".
				for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) sb.append(i == 1 ? "" : ",").append(r.getObject(i));
			}
		}
		return sb.toString();
	}

	/** What the query answers once it answers expected, or after the given seconds (the timers run on their own threads). */
	static String await(String query, String expected, int seconds) throws Exception {
		// The multiplication is done in long, so 40 s becomes 40000 ms with no int overflow for
		// large values.
		long end = System.currentTimeMillis() + seconds * 1000L;
		String got = "";
		// Sleeps before each query, so the first answer comes half a second in; with 0 seconds
		// nothing runs and "" comes back.
		while (System.currentTimeMillis() < end && !got.equals(expected)) {
			Thread.sleep(500);
			try {
				got = text(query);
			} catch (SQLException notYet) { // the table is made by the job
				// The error text takes the answer's place, so a table that never appears shows up
				// in the failed assertion.
				got = notYet.getMessage();
			}
		}
		return got;
	}

	/** Last positions: 24001 and 24002 received 5 minutes ago, 24003 two hours ago. */
	static void lastPositions() throws Exception {
		// 5 * 60000 ms is 5 minutes and 2 * 3600000 ms is two hours, one inside and one outside
		// the last twenty minutes.
		String fresh = TIME.format(new Date(System.currentTimeMillis() - 5 * 60000L));
		String old = TIME.format(new Date(System.currentTimeMillis() - 2 * 3600000L));
		// The old rows of these vehicles are deleted first, so the test can run again without
		// doubling them.
		sql("DELETE FROM Position_Last WHERE VehicleID IN (24001,24002,24003);\n"
				+ "INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度) VALUES (24001, '" + fresh + "', '" + fresh + "', 117.2, 39.1, 30);\n"
				+ "INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度) VALUES (24002, '" + fresh + "', '" + fresh + "', 117.3, 39.2, 0);\n"
				+ "INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度) VALUES (24003, '" + old + "', '" + old + "', 117.4, 39.3, 0)");
	}

	/** Yesterday's positions (one a minute from 08:00) of 24001 and 24002: odometer, and the values J100 checks. */
	static String yesterday() throws Exception {
		// 86400000 ms is 24 hours, so this is the yyyyMMdd of yesterday by the JVM's clock.
		String day = DAY.format(new Date(System.currentTimeMillis() - 86400000L));
		if (!yesterdayPut) {
			// yyyyMMdd becomes "yyyy-MM-dd 08:0", and the single minute digit i is appended to it,
			// so a vehicle has at most ten rows, 08:00 to 08:09.
			String d = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) + " 08:0";
			StringBuilder sb = new StringBuilder();
			// One odometer reading a minute. 24001 jumps 14 at 08:01-08:02, then six 4s in a row
			// up to 08:09. 24002 jumps 3 five times, then 1 breaks the run, then 3, then 21 at
			// 08:07-08:08.
			double[][] odo = { { 100, 101, 115, 116, 120, 124, 128, 132, 136, 140 }, { 50, 53, 56, 59, 62, 65, 66, 69, 90 } };
			for (int v = 0; v < 2; v++) {
				for (int i = 0; i < odo[v].length; i++) {
					boolean a = v == 0; // 24001: lng 0 at 3, speed 200 at 5; 24002: drifting at 3 and 6, gpstime of the next day at 2, lat 60 at 4, alt 7000 at 7
					// The database takes the first six digits (yyyyMM) of day, and the table the
					// whole day.
					sb.append("INSERT INTO gserver_").append(day, 0, 6).append(".dbo.gps_").append(day)
							.append(" (vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, drifting, distance, totaldistance, posinfo) VALUES (")
							.append(24001 + v).append(", ").append(!a && i == 2 ? "DATEADD(day, 1, '" + d + i + ":00')" : "'" + d + i + ":00'")
							.append(", '").append(d).append(i).append(":00', ").append(a && i == 3 ? 0 : 117.2).append(", ").append(!a && i == 4 ? 60 : 39.1)
							.append(", ").append(a && i == 5 ? 200 : 40).append(", 90, ").append(!a && i == 7 ? 7000 : 10).append(", ")
							.append(!a && (i == 3 || i == 6) ? 1 : 0).append(", ").append(i == 0 ? 0 : odo[v][i] - odo[v][i - 1]).append(", ")
							.append(odo[v][i]).append(", N'地点").append(v).append(i).append("');\n");
				}
			}
			sql(sb.toString());
			// Set only after the insert succeeds, so a failed insert is tried again by the next
			// caller.
			yesterdayPut = true;
		}
		return day;
	}

	public void testPresenceRecordMarksTheHourOfVehiclesHeardInTheLastTwentyMinutes() throws Exception {
		lastPositions();
		new RecordTimeListerner(event()).run(); // creates recordTime, schedules the task in 3 s
		sql("INSERT INTO recordTime (vhcid, createtime) VALUES (24001, GETDATE())");
		// The column is "time" followed by the hour without padding, e.g. time8 or time14.
		String hour = "time" + Integer.parseInt(new SimpleDateFormat("H").format(new Date()));
		String q = "SELECT vhcid, " + hour + " FROM recordTime WHERE vhcid IN (24001,24002,24003) ORDER BY vhcid";
		// heard 5 minutes ago: today's row of 24001 is updated, 24002 gets one; 24003, heard two hours ago, none
		assertEquals("24001,1;24002,1", await(q, "24001,1;24002,1", 15));
	}

	public void testDistanceCorrectionWritesTheDayToDayDifferenceOnTheEarlierDay() throws Exception {
		new TraSubOnOff().contextInitialized(event());
		String q = "SELECT vehicleid, static_date, distancecot FROM daily_report WHERE id BETWEEN 24001 AND 24005 ORDER BY id";
		String expected = "24001,20241104,80.0;24001,20241105,120.0;24001,20241106,7.0;24002,20241104,50.0;24002,20241105,7.0";
		assertEquals(expected, await(q, expected, 15));
	}

	public void testMissingPositionsAreOdometerJumpsOverTenKmOrMoreThanFiveJumpsOfTwoToTenInARow() throws Exception {
		String day = yesterday();
		new DeficiencyLocation().contextInitialized(event());
		String q = "SELECT vhcid, static_date, CONVERT(varchar(8), begin_time, 108), CONVERT(varchar(8), end_time, 108), begin_loc, end_loc"
				+ " FROM dificiencyloc WHERE vhcid IN (24001,24002) ORDER BY vhcid, begin_time";
		// 24001's second gap is the last pair of its six 4 km jumps; 24002's run of five 3 km
		// jumps is not more than five, so only its 21 km jump counts.
		String expected = "24001," + day + ",08:01:00,08:02:00,地点01,地点02;24001," + day + ",08:08:00,08:09:00,地点08,地点09;24002," + day
				+ ",08:07:00,08:08:00,地点17,地点18";
		assertEquals(expected, await(q, expected, 30));
	}

	public void testTrajectoryIntegrityAndDataQualityRatesOfYesterday() throws Exception {
		lastPositions();
		String day = yesterday();
		new TrajectoryIntegrityRate().contextInitialized(event());
		String q = "SELECT vhcid, static_date, continuetime, actual_upload, rate, should_upload, qudata, locdrift, driftrate FROM tra_integrity"
				+ " WHERE vhcid IN (24001,24002) ORDER BY vhcid";
		// should_upload is one day over the interval: 86400/30 = 2880 and 86400/60 = 1440.
		// driftrate for 24002 is 2 drifting of 9 rows = 22.22.
		String expected = "24001," + day + ",30,10,55.0,2880,9,0,0.0;24002," + day + ",60,9,0.0,1440,8,2,22.22";
		assertEquals(expected, await(q, expected, 40));
		// Each rate is the share of good rows; all_rate is their mean. For 24001: lng 9/10 and veo
		// 9/10 give (100+90+100+100+90)/5 = 96. For 24002: 8/9 = 88.89 three times, so
		// (3*88.89+200)/5 = 93.33.
		assertEquals("24001,100.0,90.0,100.0,100.0,90.0,96.0;24002,88.89,100.0,88.89,88.89,100.0,93.33", text("SELECT vhcid,"
				+ " time_rate, lng_rate, lat_rate, height_rate, veo_rate, all_rate FROM data_rate WHERE vhcid IN (24001,24002) ORDER BY vhcid"));
	}

	public void testReportCatalogueIsRebuiltAndAnOutdatedOneReplacedAtStart() throws Exception {
		new UpdateReportListener(event()).run();
		String counts = "SELECT (SELECT COUNT(*) FROM Report_forms), (SELECT COUNT(*) FROM Report_class), (SELECT COUNT(*) FROM Report_industry),"
				+ " (SELECT COUNT(*) FROM Report_ralation), (SELECT reprtPath FROM Report_forms WHERE reportNumber = 600018)";
		String full = text(counts);
		assertEquals("141,18,5,143,onlinerate.jsp", full);
		// isDo=stop as shipped: without report 600018 the catalogue is dropped and made again by ColumnThread, custom_mail made
		sql("DELETE FROM Report_forms WHERE reportNumber = 600018");
		new IsDoUpdateReport().contextInitialized(event());
		assertEquals("1,1,1,1,onlinerate.jsp", text("SELECT ObjectProperty(Object_ID('Report_forms'), 'IsUserTable'),"
				+ " ObjectProperty(Object_ID('Report_class'), 'IsUserTable'), ObjectProperty(Object_ID('Report_ralation'), 'IsUserTable'),"
				+ " ObjectProperty(Object_ID('custom_mail'), 'IsUserTable'), (SELECT reprtPath FROM Report_forms WHERE reportNumber = 600018)"));
		// A second run must give the same counts as the first, so the rebuild can be repeated.
		new UpdateReportListener(event()).run();
		assertEquals(full, text(counts));
	}

	public void testVersionTimerNeedsTheVersionParameter() throws Exception {
		ServletContextEvent e = event();
		UpdateListener listener = new UpdateListener();
		try {
			// With no EXSTATIC_VERSION init parameter, the start throws NumberFormatException.
			listener.contextInitialized(e);
			fail("a start without EXSTATIC_VERSION must fail");
		} catch (NumberFormatException expected) {
		}
		((MockServletContext) e.getServletContext()).addInitParameter("EXSTATIC_VERSION", "1");
		// The same listener object is started again once the parameter is set.
		listener.contextInitialized(e);
		listener.contextDestroyed(e);
	}
}
