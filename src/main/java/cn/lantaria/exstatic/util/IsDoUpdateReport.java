/*
 * At start-up it runs ColumnThread synchronously, then starts UpdateReportListener as a separate
 * thread only when the isDoUpdateReport bundle sets isDo to "readyDo". A missing bundle or key
 * counts as "stop".
 */
package cn.lantaria.exstatic.util;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class IsDoUpdateReport extends Thread implements ServletContextListener {

	public IsDoUpdateReport() {
		super();
	}

	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		
	}
	
	@Override
	public void contextInitialized(ServletContextEvent sce) {
		try{
			UpdateReportListener thread = new UpdateReportListener(sce);
			String isDo = "";
			try{
				//加载配置文件
				ResourceBundle rBundle = ResourceBundle.getBundle("isDoUpdateReport",Locale.getDefault());
				isDo = rBundle.getString("isDo");
			}catch(Exception e){
				isDo = "stop";
			}
			// Calling run() rather than start() makes this finish on the container thread before
			// the decision below.
			new ColumnThread(sce).run();//checks the report tables before they are rebuilt, and creates custom_mail
			if(isDo.equals("readyDo")){
				
				thread.start();
			}else{
				System.out.println("不更新report表");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
