/*
 * Startup listener that reads the onOff key from the sub bundle and starts a TraChangeListerner
 * thread only when the value is exactly "on". A missing bundle or key counts as off, and then only
 * a message is printed.
 */
package cn.lantaria.exstatic.util;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 描述：TraSubOnOff的开关
 *
 */
public class TraSubOnOff extends Thread implements ServletContextListener {

	@Override
	public void contextDestroyed(ServletContextEvent event) {
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		try {
			TraChangeListerner sub = new TraChangeListerner(event);

			String onOff = "";

			try {
				ResourceBundle rBundle = ResourceBundle.getBundle("sub", Locale
						.getDefault());
				onOff = rBundle.getString("onOff");
			} catch (Exception e) {
				onOff = "off";
			}

			if (onOff.equals("on")) {
				sub.start();
			} else
				System.out.println("校正daily_report表数据关闭");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
