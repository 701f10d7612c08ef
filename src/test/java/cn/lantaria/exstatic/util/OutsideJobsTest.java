/*
 * Runs three timer jobs that reach outside servers and checks what they leave behind: Excel
 * reports written and then mailed, violations imported per vehicle, and the report-server list
 * synced with a new master chosen. The report and SMTP servers are the ones already listening on
 * their ports, else ones started in this JVM. The report test moves the JVM clock zone so the
 * jobs' fixed hours fall at the current moment. Each test moves rows of other tests aside with
 * reversible updates and puts them back in a finally block.
 */
package cn.lantaria.exstatic.util;

import static cn.lantaria.exstatic.util.TimerJobsTest.await;
import static cn.lantaria.exstatic.util.TimerJobsTest.event;
import static cn.lantaria.exstatic.util.TimerJobsTest.text;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimerTask;
import java.util.TimeZone;
import java.util.TreeSet;

import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeMessage;

import jxl.Sheet;
import jxl.Workbook;
import cn.lantaria.exstatic.ExstaticTestCase;
import cn.lantaria.exstatic.listener.UrlMonitor;
import cn.lantaria.exstatic.listener.UrlSync;

/**
 * J102-J104: the timer jobs that call outside servers, with the stand-ins of url.properties (report server
 * 127.0.0.1:8090-8092, SMTP 127.0.0.1:3025): those of stubs/start.sh where they run, else started here.
 */
public class OutsideJobsTest extends ExstaticTestCase {

	/** The report-server stand-in on its own data (stubs/data), unless stubs/start.sh's already holds its port. */
	static void reportServer() throws Exception {
		// ReportServer.main binds its port; a BindException means another process already holds
		// it, and that server is used instead.
		try {
			stubs.servers.ReportServer.main(new String[] { "stubs/data" });
		} catch (BindException running) {
		}
	}

	/** The raw mails an SMTP receiver on 127.0.0.1:3025 got, when the GreenMail stand-in does not run. */
	private static final List<byte[]> RECEIVED = Collections.synchronizedList(new ArrayList<byte[]>());
	/**
	 * Null until the first smtp call; true when this class's receiver runs, false when port 3025
	 * was taken, so mail is read over IMAP on 3143.
	 */
	private static Boolean ownSmtp;

	private static void smtp() throws Exception {
		if (ownSmtp != null) return;
		final ServerSocket server;
		try {
			// Backlog 50, bound to the loopback address only; a port in use ends here with ownSmtp
			// false.
			server = new ServerSocket(3025, 50, java.net.InetAddress.getByName("127.0.0.1"));
		} catch (BindException running) {
			ownSmtp = false;
			return;
		}
		ownSmtp = true;
		// A minimal SMTP dialogue on one connection at a time: greet with 220, answer 250 to every
		// command, 354 to DATA, then collect lines up to a lone dot and store them as one raw
		// mail; QUIT answers 221 and closes.
		Thread t = new Thread(() -> {
			while (true) {
				try (Socket s = server.accept()) {
					// ISO-8859-1 maps each byte to one char, so the stored bytes equal the bytes
					// received.
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
					PrintWriter out = new PrintWriter(s.getOutputStream(), true);
					out.print("220 j24\r\n");
					out.flush();
					StringBuilder data = null;
					for (String l; (l = in.readLine()) != null;) {
						String answer = "250 ok";
						if (data != null) {
							if (!l.equals(".")) {
								// A leading dot is dropped, undoing SMTP dot-stuffing, so a body
								// line such as "..x" is stored as ".x".
								data.append(l.startsWith(".") ? l.substring(1) : l).append("\r\n");
								continue;
							}
							RECEIVED.add(data.toString().getBytes(StandardCharsets.ISO_8859_1));
							data = null;
						} else if (l.toUpperCase().startsWith("DATA")) {
							data = new StringBuilder();
							answer = "354 go on";
						} else if (l.toUpperCase().startsWith("QUIT")) {
							out.print("221 bye\r\n");
							out.flush();
							break;
						}
						out.print(answer + "\r\n");
						out.flush();
					}
				} catch (Exception e) {
					// Any I/O error ends the thread, and mails sent after that are not received.
					return;
				}
			}
		});
		// A daemon thread, so the endless accept loop does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	/** The subjects of the mails to the address sent since then, from this receiver or through GreenMail's IMAP (login = address). */
	private static TreeSet<String> subjects(String to, Date since) throws Exception {
		// A TreeSet keeps the entries sorted, which fixes the order of the expected string; each
		// entry is the subject plus the count of MIME parts.
		TreeSet<String> subjects = new TreeSet<String>();
		Session session = Session.getInstance(new Properties());
		if (ownSmtp) {
			// Iterates a copy, since the receiver thread may add mails meanwhile.
			for (byte[] raw : new ArrayList<byte[]>(RECEIVED)) {
				MimeMessage m = new MimeMessage(session, new ByteArrayInputStream(raw));
				// Only mails whose first recipient is the address and whose Date header is not
				// earlier than since.
				if (m.getAllRecipients()[0].toString().equals(to) && !m.getSentDate().before(since)) subjects.add(m.getSubject() + " " + ((javax.mail.Multipart) m.getContent()).getCount());
			}
			return subjects;
		}
		Store store = session.getStore("imap");
		// GreenMail's mailbox takes the address as both login and password.
		store.connect("127.0.0.1", 3143, to, to);
		Folder inbox = store.getFolder("INBOX");
		inbox.open(Folder.READ_ONLY);
		for (Message m : inbox.getMessages()) if (!m.getSentDate().before(since)) subjects.add(m.getSubject() + " " + ((javax.mail.Multipart) m.getContent()).getCount());
		store.close();
		return subjects;
	}

	/** The zone in which the clock now reads the given hour on the same day as hour 0 reads in the zone for 0. */
	private static TimeZone zoneAt(int hour) {
		// o is the hours left until the next UTC midnight; above 10 it is taken as a negative
		// offset. If UTC now reads 03, o is 21, so -3: hour 0 gives GMT-03:00, where the clock
		// reads 00, and hour 8 gives GMT+05:00, where it reads 08.
		int o = (24 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)) % 24;
		return TimeZone.getTimeZone(String.format("GMT%+03d:00", (o > 10 ? o - 24 : o) + hour));
	}

	/** The JVM's zone, as H2 sees it too (it keeps the zone it first read). */
	private static void zone(TimeZone z) {
		TimeZone.setDefault(z);
		// H2 keeps the calendar it first built, so it is reset for its date handling to follow the
		// new zone.
		org.h2.util.DateTimeUtils.resetCalendar();
	}

	/**
	 * First sheet only; cells are joined by ',' within a row and rows by ';'.
	 */
	private static String cells(File xls, int fromRow, int toRow) throws Exception {
		Workbook book = Workbook.getWorkbook(xls);
		Sheet sheet = book.getSheet(0);
		StringBuilder sb = new StringBuilder();
		for (int r = fromRow; r <= toRow; r++) {
			for (int c = 0; c < sheet.getColumns(); c++) sb.append(c == 0 ? (r == fromRow ? "" : ";") : ",").append(sheet.getCell(c, r).getContents());
		}
		book.close();
		return sb.toString();
	}

	public void testSubscribedReportsAreWrittenAtProTimeAndMailedAtSendTime() throws Exception {
		new IsDoUpdateReport().contextInitialized(event()); // ColumnThread makes custom_mail
		TimeZone zone = TimeZone.getDefault();
		File dir = new File("d://static//");
		// Shifting del by 10 takes every other subscription out of the del values 0 and 1; the
		// finally block subtracts it again.
		sql("UPDATE custom_mail SET del = del + 10 WHERE id NOT BETWEEN 24000 AND 24999"); // other tests' subscriptions kept aside
		try {
			zone(zoneAt(0)); // url.properties proTime=0
			// Yesterday's date, formatted in the zone just set, dates all the rows below.
			String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
			sql("SET IDENTITY_INSERT custom_mail ON;\n"
					+ "INSERT INTO custom_mail (id, userid, pageid, createTime, mail, del, pageName, userType, serverid, times, type) VALUES (24001, 24001, 607400, GETDATE(), 'j24@localhost', 0, N'日报表', 1, 1, 1, 0);\n"
					+ "INSERT INTO custom_mail (id, userid, pageid, createTime, mail, del, pageName, userType, serverid, times, type) VALUES (24002, 24001, 603100, GETDATE(), 'j24@localhost', 0, N'全部报警', 1, 1, 1, 0);\n"
					+ "INSERT INTO custom_mail (id, userid, pageid, createTime, mail, del, pageName, userType, serverid, times, type) VALUES (24003, 24001, 604200, GETDATE(), 'j24@localhost', 1, N'超速报表', 1, 1, 1, 0);\n"
					+ "SET IDENTITY_INSERT custom_mail OFF;\n"
					+ "SET IDENTITY_INSERT daily_report ON;\n"
					+ "INSERT INTO daily_report (id, vehicleid, static_date, createtime, distancecot, cotgas, overcot, stopcot, addoil, leakoil) VALUES (24010, 24001, 0, '" + day + " 01:00:00', 120.5, 10, 2, 1, 30, 0);\n"
					+ "INSERT INTO daily_report (id, vehicleid, static_date, createtime, distancecot, cotgas, overcot, stopcot, addoil, leakoil) VALUES (24011, 24001, 0, '" + day + " 23:00:00', 30, 3, 1, 0, 0, 2);\n"
					+ "INSERT INTO daily_report (id, vehicleid, static_date, createtime, distancecot, cotgas, overcot, stopcot, addoil, leakoil) VALUES (24012, 24002, 0, '" + day + " 12:00:00', 44, 5, 0, 2, 0, 0);\n"
					+ "SET IDENTITY_INSERT daily_report OFF;\n"
					+ "SET IDENTITY_INSERT VhcAlarm ON;\n"
					+ "INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, av, cstate, posinfo, driver) VALUES (24001, 24001, '" + day + " 09:10:00', 95, '1', N'超速报警', N'天津市南开区', N'张三');\n"
					+ "INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, av, cstate, posinfo, driver) VALUES (24002, 24002, '" + day + " 07:00:00', 0, '0', N'断电报警', N'天津市和平区', N'李四');\n"
					+ "INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, av, cstate, posinfo, driver) VALUES (24003, 24001, '" + day + " 08:00:00', 60, '1', N'疲劳驾驶', N'天津市河东区', N'张三');\n"
					+ "SET IDENTITY_INSERT VhcAlarm OFF");
			new excelProListener().contextInitialized(event());
			// Names are the subscription's pageName, user id and day.
			File daily = new File(dir, "日报表24001_" + day + ".xls"), alarms = new File(dir, "全部报警24001_" + day + ".xls");
			String got = "";
			// Polls every 500 ms for up to 30 s; reading fails while a file is missing or
			// unfinished, and the loop tries again.
			for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && got.isEmpty(); Thread.sleep(500)) {
				try {
					got = cells(daily, 3, 4) + "|" + cells(alarms, 3, 6);
				} catch (Exception notYet) {
				}
			}
			// per vehicle the day's sums; the alarms by vehicle (in the order of the ids) and time, then the totals
			assertEquals("1,津C24001,定时车队,张三,150.5,13.0,3,1,30.0,2.0;2,津C24002,定时车队,李四,44.0,5.0,0,2,0.0,0.0|"
					+ "1,津C24001,张三,60.0,有效," + day + " 08:00:00,疲劳驾驶,天津市河东区;2,津C24001,张三,95.0,有效," + day + " 09:10:00,超速报警,天津市南开区;"
					+ "3,津C24002,李四,0.0,无效," + day + " 07:00:00,断电报警,天津市和平区;车辆总数(辆): 2 报警总数(次): 3,,,,,,,", got);
			// Subscription 24003 has del 1, so no file is written for it.
			assertFalse("not subscribed any more (del=1)", new File(dir, "超速报表24001_" + day + ".xls").exists());

			zone(zoneAt(8)); // url.properties sendTime=8, the same day
			smtp();
			// Cut to whole seconds, since a mail's Date header holds no milliseconds.
			Date since = new Date(System.currentTimeMillis() / 1000 * 1000);
			new MailSend().contextInitialized(event());
			// One mail per written file, each with two parts.
			String sent = "[全部报警_" + day + " 2, 日报表_" + day + " 2]"; // the text and the file
			got = "";
			// Waits both for the mails and for the job to delete the files it sent.
			for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !(got.equals(sent) && !daily.exists() && !alarms.exists()); Thread.sleep(500)) {
				try {
					got = subjects("j24@localhost", since).toString();
				} catch (javax.mail.AuthenticationFailedException noMailboxYet) { // GreenMail makes it with the first mail
				}
			}
			assertEquals(sent, got);
			assertFalse("a mailed file is deleted", daily.exists() || alarms.exists());
		} finally {
			// Restores the zone before the data, so later tests see the normal clock.
			zone(zone);
			sql("UPDATE custom_mail SET del = del - 10 WHERE id NOT BETWEEN 24000 AND 24999");
			// File.delete removes only an empty directory, so the directory and its parent go only
			// if nothing is left in them.
			dir.delete();
			dir.getParentFile().delete();
		}
	}

	public void testViolationImportReplacesTheViolationsOfEachVehicleTheServerKnows() throws Exception {
		reportServer();
		// the stand-in knows vehicles 1 and 2: their rows of other tests are kept aside meanwhile
		sql("UPDATE HSWZ_VHC SET vhcid = -vhcid WHERE vhcid IN (1, 2)");
		try {
			new WzDataLoad().contextInitialized(event()); // url.properties violation=open
			String q = "SELECT vhcid, wzdate, code, money, handled, PayNo FROM HSWZ_VHC WHERE vhcid IN (1, 2, 24001) ORDER BY vhcid, wzdate";
			// Vehicles 1 and 2 carry the server's violations, while vehicle 24001's row stays as
			// it was.
			String expected = "1,2024-03-05 08:30:00,1625,200,0,;1,2024-03-12 17:45:10,1039,150,1,PT20240313001;2,2024-04-01 09:05:00,1636,200,0,;"
					+ "24001,2024-11-08 10:00:00,1039,150,0,null";
			assertEquals(expected, await(q, expected, 30));
		} finally {
			sql("DELETE FROM HSWZ_VHC WHERE vhcid IN (1, 2);\nUPDATE HSWZ_VHC SET vhcid = -vhcid WHERE vhcid IN (-1, -2)");
		}
	}

	public void testUrlListIsSyncedFromTheMasterAndTheFirstServerAliveBecomesMaster() throws Exception {
		reportServer();
		new UrlSync().contextInitialized(event()); // rp_url seeded with url.properties rpUrlHost:rpUrlPort, the list fetched in 5 s
		String q = "SELECT id, ip, port FROM rp_url WHERE id IN (1, 2, 3, 17) ORDER BY id";
		String synced = "1,127.0.0.1,8090;2,127.0.0.1,8091;3,127.0.0.1,8092;17,127.0.0.1,8090";
		assertEquals(synced, await(q, synced, 20));
		// The whole list has 17 rows.
		assertEquals("17", text("SELECT COUNT(*) FROM rp_url"));

		int closed;
		// Port 0 yields a free port; once closed, nothing listens there, so server 1 does not
		// answer.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		sql("UPDATE rp_url SET port = " + closed + " WHERE id = 1");
		UrlMonitor monitor = new UrlMonitor();
		// toolDao is set from the context and the task tk1 runs on this thread, so no timer has to
		// fire.
		Field dao = UrlMonitor.class.getDeclaredField("toolDao"), task = UrlMonitor.class.getDeclaredField("tk1");
		dao.setAccessible(true);
		task.setAccessible(true);
		dao.set(monitor, applicationContext.getBean("toolDao"));
		// Saved so later tests find the master they expect.
		String master = StaticHelper.MASTORURL;
		try {
			((TimerTask) task.get(monitor)).run();
			// The first server in the list that answers, 8091, becomes master.
			assertEquals("server 1 does not answer", "127.0.0.1:8091", StaticHelper.MASTORURL);
		} finally {
			StaticHelper.MASTORURL = master;
			sql("UPDATE rp_url SET port = 8090 WHERE id = 1");
		}
	}
}
