/*
 * Servlet listener that decides at start-up whether to run the missing-location job. It reads
 * onOrOff from the deficiency bundle and starts a DeficiencyLocationListenter thread only when the
 * value is "on". On shutdown it forwards to that listener so its timer is cancelled.
 */
package cn.lantaria.exstatic.util;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class DeficiencyLocation extends Thread implements ServletContextListener{
	private DeficiencyLocationListenter thread = null;

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		if (thread != null) {
			thread.contextDestroyed(sce);
		}
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		try{
			thread = new DeficiencyLocationListenter(event);
			String onOff="";
			try{
				//加载配置文件
				ResourceBundle rBundle = ResourceBundle.getBundle("deficiency",Locale.getDefault());
				onOff = rBundle.getString("onOrOff");
			}catch(Exception e){
				// A missing bundle or key counts as off.
				onOff = "off";
			}
			if(onOff.equals("on")){
				System.out.println("-=-=-="); thread.start();
			}else{
				System.out.println("不计算缺失位置数据!");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

}
