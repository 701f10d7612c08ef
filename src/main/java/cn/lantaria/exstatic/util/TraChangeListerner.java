/*
 * Corrects the distancecot column of daily_report once, on its own thread, from the daily mileage
 * rows in vhcOnline. TraSubOnOff builds it with the startup event and starts it only when its
 * switch is on. run() takes the toolDao bean from the Spring web context. sub() then reads vhcid,
 * btime and etime from the sub bundle, fetches one row per vehicle per day, and writes the
 * absolute mileage difference between consecutive days of the same vehicle. Its own listener
 * callbacks do nothing.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.dao.ToolDao;

import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 描述：TraChangeListerner
 *
 */
public class TraChangeListerner extends Thread implements
		ServletContextListener {
	private ToolDao toolDao = null;
	/**
	 * Startup event kept by the constructor; run() needs it to reach the servlet context.
	 */
	ServletContextEvent event = null;

	public TraChangeListerner(ServletContextEvent event) {
		this.event = event;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
	 */
	@Override
	public void contextDestroyed(ServletContextEvent sce) {

	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
	 */
	@Override
	public void contextInitialized(ServletContextEvent sce) {

	}

	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		// getRequiredWebApplicationContext throws when no root context is registered, which ends
		// the thread before sub() runs.
		WebApplicationContext wac = WebApplicationContextUtils
				.getRequiredWebApplicationContext(event.getServletContext());
		toolDao = (ToolDao) wac.getBean("toolDao");

		sub(toolDao);
	}

	private void sub(ToolDao toolDao) {
		try {
			String vhcid = "";
			String btime = "";
			String etime = "";

			ResourceBundle rBundle = ResourceBundle.getBundle("sub", Locale
					.getDefault());

			vhcid = rBundle.getString("vhcid");
			btime = rBundle.getString("btime");
			etime = rBundle.getString("etime");

			// ResourceBundle.getString throws MissingResourceException for an absent key rather
			// than returning null, so missing keys end in the outer catch.
			if (vhcid == null || btime == null || etime == null) {

				System.out.println("修改配置文件!");

				return;
			}

			String sql = "";

			System.out.println(vhcid);

			// "0" means every vehicle; any other value is placed inside an IN list, so it holds
			// comma-separated ids such as "12,15". Ordering by vhcid then g_day keeps each
			// vehicle's days adjacent and in date order.
			if (!vhcid.equals("0"))
				sql = "SELECT MAX(id) as id,MAX(vhcid) as vid,MAX(g_day) as btime,MAX(lastdaydistance) as distance,'' as etime, 0 as maveo,'' as baddr ,'' as eaddr,'' as dname FROM vhcOnline where vhcid in ("
						+ vhcid
						+ ") and g_day>='"
						+ btime
						+ "' and g_day<='"
						+ etime
						+ "' "
						+ "GROUP BY g_day,vhcid order by vhcid,g_day ";
			else
				sql = "SELECT MAX(id) as id,MAX(vhcid) as vid,MAX(g_day) as btime,MAX(lastdaydistance) as distance,'' as etime, 0 as maveo,'' as baddr ,'' as eaddr,'' as dname FROM vhcOnline where g_day>='"
						+ btime
						+ "' and g_day<='"
						+ etime
						+ "' "
						+ "GROUP BY g_day,vhcid order by vhcid,g_day ";

			List<Traffic> list = null;

			try {
				list = toolDao.findSQL(sql,
						new Traffic());
			} catch (Exception e) {
				e.printStackTrace();
			}

			float cha = 0;
			Integer tempVhcid = 0;
			
			// A failed query leaves list null, so nothing is updated.
			if (list == null || list.size() == 0) {
				return;
			}

			for (int i = 0; i < list.size(); i++) {
				// A new vid restarts the group, so the first day of each vehicle writes nothing,
				// having no earlier day to compare with.
				if (tempVhcid - list.get(i).getVid() != 0) {
					tempVhcid = list.get(i).getVid();
					cha = 0;
				} else {
					// Absolute difference of distance between this row and the previous one: 1500
					// and 1320 give 180, as do 1320 and 1500.
					cha = list.get(i).getDistance()
							- list.get(i - 1).getDistance() < 0 ? list
							.get(i - 1).getDistance()
							- list.get(i).getDistance() : list.get(i)
							.getDistance()
							- list.get(i - 1).getDistance();

					// The difference is stored on the earlier day's report row, using that row's
					// vehicle and btime.
					String update = "update daily_report set distancecot="
							+ cha + " where vehicleid="
							+ list.get(i - 1).getVid() + " AND static_date ='"
							+ list.get(i - 1).getBtime() + "'";

					toolDao.doSql(update);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("配置文件不存在！");
		}
	}
}
