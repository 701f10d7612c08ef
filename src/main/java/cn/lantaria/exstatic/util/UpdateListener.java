/*
 * Servlet context listener that, at startup, parses the EXSTATIC_VERSION init parameter into the
 * static VERSION, records the web root's real path and starts a Timer; shutdown cancels that
 * Timer, so contextInitialized must have run first.
 */
package cn.lantaria.exstatic.util;

import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class UpdateListener implements ServletContextListener {
	private static int VERSION = 0;
	private String realPath = "";

	private Timer timer;

	public void contextDestroyed(ServletContextEvent sce) {
		timer.cancel();
	}

	public void contextInitialized(ServletContextEvent sce) {
		ServletContext application = sce.getServletContext();
		String EXSTATIC_VERSION = application.getInitParameter("EXSTATIC_VERSION");
		// A missing or non-numeric parameter makes parseInt throw NumberFormatException, which
		// aborts the rest of startup.
		VERSION = Integer.parseInt(EXSTATIC_VERSION);
		realPath = application.getRealPath("/");
		timer = new Timer();

		// First run after 60 000 ms, then every 300 000 ms.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
			}

		}, 60 * 1000,
 5 * 60 * 1000);
	}
}
