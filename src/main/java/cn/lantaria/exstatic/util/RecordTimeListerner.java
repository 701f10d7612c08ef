/*
 * Records, per active vehicle and per hour of the day, whether a recent position was received,
 * keeping one row per vehicle per day in a recordTime table. The work starts only when run is
 * invoked. run looks up the toolDao bean through the servlet context held from construction and
 * creates recordTime if SQL Server reports it missing. It then schedules a Timer task that calls
 * sub every ten minutes. Each tick sets the current hour's column to 1 for every vehicle with a
 * recent Position_Last row. The timer field is shared with contextDestroyed, which cancels it;
 * contextInitialized does nothing.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.RecordTimeReport;
import cn.lantaria.exstatic.dao.ToolDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class RecordTimeListerner extends Thread implements
		ServletContextListener {
	/**
	 * Filled in by run from the Spring context and then handed to sub on every tick.
	 */
	private ToolDao toolDao = null;
	/**
	 * Supplied at construction; run needs it to reach the ServletContext, so a null event fails
	 * there.
	 */
	ServletContextEvent servletContextEvent = null;
	/**
	 * Holds the Timer created in run so contextDestroyed can cancel it; it is still null until run
	 * has got that far, and then destroy does nothing.
	 */
	private Timer timer = null;

	public RecordTimeListerner(ServletContextEvent servletContextEvent) {
		this.servletContextEvent = servletContextEvent;
	}

	/**
	 * Cancelling stops all further ticks; a tick already running is allowed to finish.
	 */
	@Override
	public void contextDestroyed(ServletContextEvent arg0) {
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void contextInitialized(ServletContextEvent arg0) {

	}

	/**
	 * Runs once: resolves the DAO, ensures the table exists, then hands all further work to the
	 * Timer thread.
	 */
	@SuppressWarnings("rawtypes")
	public void run() {
		// getRequiredWebApplicationContext throws IllegalStateException when no Spring root
		// context is registered, so nothing is scheduled in that case.
		WebApplicationContext wac = WebApplicationContextUtils
				.getRequiredWebApplicationContext(servletContextEvent.getServletContext());
		toolDao = (ToolDao) wac.getBean("toolDao");

		// On SQL Server, Object_ID returns NULL for an unknown name and ObjectProperty of NULL is
		// NULL, so a null first value means recordTime does not exist.
		String isSql = "select ObjectProperty(Object_ID( 'recordTime'),'IsUserTable')";
		List isExist = toolDao.findSQL(isSql);
		List listMax = null;
		if (isExist.get(0) == null) {
			// One row holds a vehicle id, a creation timestamp and 24 hour flags time0 to time23
			// that default to 0; ids start at 10000 and step by 1. The ALTER in the same batch
			// makes id the primary key.
			String doSql = "CREATE TABLE [dbo].[recordTime] ( "
					+ "[id] int IDENTITY(10000, 1) NOT NULL ,"
					+ "[vhcid] int NOT NULL ,"
					+ "[createtime] datetime NULL ,"
					+ "[time0] int NOT NULL DEFAULT ((0)) ,"
					+ "[time1] int NOT NULL DEFAULT ((0)) ,"
					+ "[time2] int NOT NULL DEFAULT ((0)) ,"
					+ "[time3] int NOT NULL DEFAULT ((0)) ,"
					+ "[time4] int NOT NULL DEFAULT ((0)) ,"
					+ "[time5] int NOT NULL DEFAULT ((0)) ,"
					+ "[time6] int NOT NULL DEFAULT ((0)) ,"
					+ "[time7] int NOT NULL DEFAULT ((0)) ,"
					+ "[time8] int NOT NULL DEFAULT ((0)) ,"
					+ "[time9] int NOT NULL DEFAULT ((0)) ,"
					+ "[time10] int NOT NULL DEFAULT ((0)) ,"
					+ "[time11] int NOT NULL DEFAULT ((0)) ,"
					+ "[time12] int NOT NULL DEFAULT ((0)) ,"
					+ "[time13] int NOT NULL DEFAULT ((0)) ,"
					+ "[time14] int NOT NULL DEFAULT ((0)) ,"
					+ "[time15] int NOT NULL DEFAULT ((0)) ,"
					+ "[time16] int NOT NULL DEFAULT ((0)) ,"
					+ "[time17] int NOT NULL DEFAULT ((0)) ,"
					+ "[time18] int NOT NULL DEFAULT ((0)) ,"
					+ "[time19] int NOT NULL DEFAULT ((0)) ,"
					+ "[time20] int NOT NULL DEFAULT ((0)) ,"
					+ "[time21] int NOT NULL DEFAULT ((0)) ,"
					+ "[time22] int NOT NULL DEFAULT ((0)) ,"
					+ "[time23] int NOT NULL DEFAULT ((0))" + ") "
					+ "ALTER TABLE [dbo].[recordTime] ADD "
					+ "PRIMARY KEY ([id]) ";
			toolDao.doSql(doSql);

		}
		Timer time = new Timer();
		// Stored in the field before scheduling so that a later contextDestroyed can cancel it.
		timer = time;
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				sub(toolDao);
			}
		};
		// First tick after 3000 ms, then every 600000 ms, which is ten minutes and matches the
		// ten-minute offset used in sub.
		time.schedule(task, 3000, (1000 * 60 * 10));

	}

	/**
	 * Each tick takes ids of vehicles with del=0 and keeps those whose last position is recent.
	 * For each kept vehicle, it sets the current hour's flag on today's recordTime rows, inserting
	 * a row if there is none.
	 */
	@SuppressWarnings("rawtypes")
	private void sub(ToolDao toolDao) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			String sql = "SELECT id FROM vehicle WHERE del=0";
			List list = toolDao.findSQL(sql);
			String vid = "";

			Date now = new Date();
			// Example: at 14:37:05, nowBfTen formats 14:27:05, nowDay is the leading yyyy-MM-dd
			// part and nowHour is "14".
			Date bfTen = new Date(now.getTime() - 1000 * 60 * 10);
			String nowTime=df.format(now);
			String nowBfTen = df.format(bfTen);
			String nowDay = nowTime.substring(0, 10);
			String nowHour = nowTime.substring(11, 13);
			System.out.println(nowHour);
			if (list.size() > 0 && list != null) {
				// List.toString gives "[3, 7]" for ids 3 and 7; dropping the first and last
				// characters leaves "3, 7" for the IN clause.
				vid = list.toString().substring(1, list.toString().length() - 1);
				// DATEDIFF(MINUTE, receive time, nowBfTen) <= 10 keeps receive times from about
				// ten minutes before nowBfTen, roughly twenty before now, and any later time,
				// because the difference is then negative.
				String sqlPosLast = "SELECT vehicleid FROM Position_Last WHERE vehicleid in ("
						+ vid
						+ ") AND DATEDIFF(MINUTE, 接收时间,'"+nowBfTen+"')<=10";
				List listPosLast = toolDao.findSQL(sqlPosLast);
				String vhcid = "";
				RecordTimeReport rt = null;
				String timeCloum = "";

				if (listPosLast.size() > 0 && listPosLast != null) {
					// The hour is fixed once per tick, so every vehicle in this tick writes the
					// same column.
					timeCloum = timeHour(nowHour);
					System.out.println(timeCloum);

					for (int i = 0; i < listPosLast.size(); i++) {
						vhcid = listPosLast.get(i).toString();

						// Today's rows are those with createtime at or after midnight of nowDay;
						// the extra empty vname column is part of what is mapped into
						// RecordTimeReport.
						String recordSql = "select *,'' as vname from recordTime where vhcid ="
								+ vhcid
								+ " AND createtime>='"
								+ nowDay + " 00:00:00'";
						List<RecordTimeReport> listIsData = toolDao.findSQL(
								recordSql, new RecordTimeReport());

						// Setting the flag to 1 is idempotent, so several ticks in the same hour
						// leave the same result.
						if (listIsData.size() > 0 && listIsData != null) {
							for (int j = 0; j < listIsData.size(); j++) {
								rt = listIsData.get(j);
								String updateData = "UPDATE recordTime  SET "
										+ timeCloum + "=1 WHERE id="
										+ rt.getId();
								toolDao.doSql(updateData);
							}
						} else {
							// The new row gets the database's current time as createtime and 1 in
							// this hour's column; the other hour columns take their default 0.
							String insertData = "INSERT INTO recordTime (vhcid,createtime,"
									+ timeCloum
									+ ") VALUES ("
									+ vhcid
									+ ",GETDATE(),1)";
							toolDao.doSql(insertData);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("异常！");
		}
	}
	/**
	 * Maps a two-digit hour to its column name, e.g. "07" gives "time7" and "23" gives "time23".
	 * Any other input, such as "7" or "24", returns an empty string.
	 */
	public String timeHour(String nowHour){
		String timeCloum="";
		if (nowHour.equals("00")) {
			timeCloum = "time0";
		}else if (nowHour.equals("01")) {
			timeCloum = "time1";
		}else if (nowHour.equals("02")) {
			timeCloum = "time2";
		}else if (nowHour.equals("03")) {
			timeCloum = "time3";
		}else if (nowHour.equals("04")) {
			timeCloum = "time4";
		}else if (nowHour.equals("05")) {
			timeCloum = "time5";
		}else if (nowHour.equals("06")) {
			timeCloum = "time6";
		}else if (nowHour.equals("07")) {
			timeCloum = "time7";
		}else if (nowHour.equals("08")) {
			timeCloum = "time8";
		}else if (nowHour.equals("09")) {
			timeCloum = "time9";
		}else if (nowHour.equals("10")) {
			timeCloum = "time10";
		}else if (nowHour.equals("11")) {
			timeCloum = "time11";
		}else if (nowHour.equals("12")) {
			timeCloum = "time12";
		}else if (nowHour.equals("13")) {
			timeCloum = "time13";
		}else if (nowHour.equals("14")) {
			timeCloum = "time14";
		}else if (nowHour.equals("15")) {
			timeCloum = "time15";
		}else if (nowHour.equals("16")) {
			timeCloum = "time16";
		}else if (nowHour.equals("17")) {
			timeCloum = "time17";
		}else if (nowHour.equals("18")) {
			timeCloum = "time18";
		}else if (nowHour.equals("19")) {
			timeCloum = "time19";
		}else if (nowHour.equals("20")) {
			timeCloum = "time20";
		}else if (nowHour.equals("21")) {
			timeCloum = "time21";
		}else if (nowHour.equals("22")) {
			timeCloum = "time22";
		}else if (nowHour.equals("23")) {
			timeCloum = "time23";
		}
		return timeCloum;

	}

}
