/*
 * A servlet context listener that, after the web application starts, looks up the toolDao bean and
 * runs a timer task that picks a reachable server. Each run reads all rp_url rows as RpUrl
 * entities, probes them in turn, and writes host:port of the first one that passes into
 * StaticHelper.MASTORURL. contextDestroyed cancels the timer.
 */
package cn.lantaria.exstatic.listener;

import cn.lantaria.exstatic.bean.RpUrl;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;

import com.alibaba.fastjson.JSONArray;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class UrlMonitor extends HttpServlet implements ServletContextListener {
	private static final long serialVersionUID = 1L;
	private ToolDao toolDao = null;
	private JSONArray addressArr = null;
	private Timer timer = null;

	public void contextDestroyed(ServletContextEvent event) {
		if (timer != null) {
			timer.cancel();
		}
	}

	public void contextInitialized(ServletContextEvent event) {
		WebApplicationContext wac = WebApplicationContextUtils
				.getRequiredWebApplicationContext(event.getServletContext());
		toolDao = (ToolDao) wac.getBean("toolDao");
		try {
			System.out.println("主服务器监听启动...");
			Timer task1 = new Timer();
			timer = task1;
			// The first run comes after 5000 ms, then one every 180000 ms (3 minutes); a host that
			// does not answer can take up to about 40 s, from two attempts with 10 s connect and
			// read timeouts.
			task1.scheduleAtFixedRate(tk1, 1000 * 5, 1000 * 60 * 3);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Built with the listener object, before contextInitialized runs, and it reads toolDao only
	 * when it runs.
	 */
	TimerTask tk1 = new TimerTask() {
		@Override
		public void run() {
			long begd = System.currentTimeMillis();
			String sql="select id,ip,port,activtime,dmnnm from rp_url";
			List<RpUrl> list=toolDao.findSQL(sql, new RpUrl());
			long endd = System.currentTimeMillis();
			System.out.println("本次查询数据耗时:" + (endd - begd)/1000.0 + "秒");
			if (list!=null&&list.size()>0) {
				for (int i = 0; i < list.size(); i++) {
					long beg = System.currentTimeMillis();
					System.out.println("地址:" + list.get(i).getIp());
					boolean flg = getCode(list.get(i));
					long end = System.currentTimeMillis();
					System.out.println("访问结果:" + flg);
					System.out.println("本次耗时:" + (end - beg)/1000.0 + "秒");
					// Only the first passing row is kept; if none passes, MASTORURL keeps its
					// previous value.
					if (flg) {
						StaticHelper.MASTORURL=list.get(i).getIp()+":"+list.get(i).getPort();
						break;
					}
				}
			}
		}
		
		private boolean getCode(RpUrl rpUrl) {
			boolean flag=false;
			boolean firstflag=false,secondflag=false;
			try {
				// A host passes only when both POST attempts return HTTP 200; an exception in an
				// attempt fails that attempt.
				for (int i = 0; i < 2; i++) {
					try {
						HttpURLConnection connection = null;
						String urlstr = "http://" + rpUrl.getIp()
								+ ":"
								+ rpUrl.getPort()
								+ "/synthReports/keepalived/keepalived.html";
						URL url = new URL(urlstr);
						// 创建连接
						connection = (HttpURLConnection) url.openConnection();
						connection.setDoOutput(true);
						connection.setConnectTimeout(1000*10);
						connection.setReadTimeout(1000*10);
						connection.setRequestMethod("POST");
						connection.setRequestProperty("Content-Type",
								"application/x-www-form-urlencoded");
						
						if (connection.getResponseCode() == 200) {
							if (i==0) {
								firstflag=true;
							}else if (i==1) {
								secondflag=true;
							}
						}
					} catch (Exception e2) {
					}
				}
				if (firstflag&&secondflag) {
					flag=true;
				}
			} catch (Exception e) {
			}
			return flag;
		}
	};
}
