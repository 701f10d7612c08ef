/*
 * Starts a RecordTimeListerner worker at context startup only when the recordTime bundle's onOrOff
 * value is "on". Any lookup failure counts as off, and context shutdown is forwarded to that
 * worker.
 */
package cn.lantaria.exstatic.util;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class RecordTime extends Thread implements ServletContextListener {
	private RecordTimeListerner thread = null;

	@Override
	public void contextDestroyed(ServletContextEvent e) {
		if (thread != null) {
			thread.contextDestroyed(e);
		}
	}

	@Override
	public void contextInitialized(ServletContextEvent e) {
		try {
			// The worker is built before the switch is read, so contextDestroyed still forwards to
			// it when it was never started.
			thread = new RecordTimeListerner(e);
			String  onOff = "";
			try {
				ResourceBundle rBundle = ResourceBundle.getBundle("recordTime",Locale.getDefault()); 
				onOff =  rBundle.getString("onOrOff");
			} catch (Exception e2) {
				onOff = "off";
			}
			if (onOff.equals("on")) {
			thread.start();
			} else {
				System.out.println("24小时时间记录表");
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}

	}

}
