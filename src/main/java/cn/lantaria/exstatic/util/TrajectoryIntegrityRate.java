/*
 * Startup switch for the daily rate jobs. When the calculate bundle's onOrOff key is exactly "on",
 * it starts a TrajectoryIntegrityRateListenter thread and a DataRateListenter thread, both given
 * the startup event. Any other value, or a missing bundle or key, leaves them off.
 */
package cn.lantaria.exstatic.util;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 描述：轨迹完整率计算的开关
 *
 */
public class TrajectoryIntegrityRate extends Thread implements
		ServletContextListener {
	private TrajectoryIntegrityRateListenter dr = null;
	private DataRateListenter rate = null;

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		if (dr != null) {
			dr.contextDestroyed(event);
		}
		if (rate != null) {
			rate.contextDestroyed(event);
		}
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		try {
			// dr is built even when switched off, so contextDestroyed reaches it; its timer is
			// then still null and nothing is cancelled.
			dr = new TrajectoryIntegrityRateListenter(
					event);

			String onOff = "";

			try {
				ResourceBundle rBundle = ResourceBundle.getBundle("calculate", Locale
						.getDefault());
				onOff = rBundle.getString("onOrOff");
			} catch (Exception e) {
				onOff = "off";
			}

			if (onOff.equals("on")) {
				dr.start();
				rate = new DataRateListenter(event);
				rate.start();
			} else
				System.out.println("不计算数据!");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
