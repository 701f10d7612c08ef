/*
 * A servlet context listener that keeps the local rp_url table in step with a master server. On
 * startup it gets the toolDao bean and schedules a timer task that fetches a JSON list from the
 * master URL and saves or updates each entry as an RpUrl entity. It then checks synchronously that
 * the rp_url table exists, creating and seeding it when it is missing. The master URL and the
 * seeded host and port can be overridden from the url resource bundle, and contextDestroyed
 * cancels the timer.
 */
package cn.lantaria.exstatic.listener;

import cn.lantaria.exstatic.bean.RpUrl;
import cn.lantaria.exstatic.dao.ToolDao;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mchange.v2.log.log4j.Log4jMLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServlet;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class UrlSync extends HttpServlet implements ServletContextListener {
	private static final long serialVersionUID = 1L;
	private ToolDao toolDao = null;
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
			Log4jMLog.info("主服务器同步URL数据启动...");
			Timer t = new Timer();
			timer = t;
			// The first sync comes after 5000 ms, then one every 600000 ms (10 minutes); the table
			// check runs right after scheduling, while the first sync is still 5 s away.
			t.scheduleAtFixedRate(task, 1000*5,1000*60*10);
		} catch (Exception e) {
			Log4jMLog.info("主服务器同步URL数据失败!");
		}
		this.rp_urlCheck();
	}

	private void rp_urlCheck() {
		// A single SQL Server batch: the table is created and seeded only when sysobjects shows no
		// user table named rp_url, so an existing table and its rows are left as they are.
		String sql="if not exists (select * from sysobjects where id = object_id(N'[dbo].[rp_url]') and OBJECTPROPERTY(id, N'IsUserTable') = 1)"
				+ " begin CREATE TABLE [dbo].[rp_url] ( [id] int NOT NULL ,"
				+ "[ip] nvarchar(50) COLLATE Chinese_PRC_CI_AS NOT NULL ,"
				+ "[port] int NOT NULL ,"
				+ "[activtime] datetime NOT NULL DEFAULT ((0)),"
				+ "[dmnnm] int NOT NULL DEFAULT ((0)),"
				+ "CONSTRAINT [PK__rp_url__3213E83F561655B1] PRIMARY KEY ([id]))"
				+ " INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'1', N'app.fleet.example', N'80', N'2017-01-03 02:02:02.000', N'1');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'2', N'weixin.fleet.example', N'80', N'2017-01-03 02:02:02.000', N'1');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'3', N'interface.fleet.example', N'80', N'2017-01-03 02:02:02.000', N'1');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'4', N'203.0.113.1', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'5', N'203.0.113.2', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'6', N'203.0.113.3', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'7', N'203.0.113.4', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'8', N'203.0.113.5', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'9', N'203.0.113.6', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'10', N'203.0.113.7', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'11', N'203.0.113.8', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'12', N'203.0.113.9', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'13', N'203.0.113.10', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'14', N'203.0.113.11', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'15', N'203.0.113.12', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'16', N'203.0.113.13', N'80', N'2017-01-03 02:02:02.000', N'0');"
				+ "INSERT INTO [dbo].[rp_url] ([id], [ip], [port], [activtime], [dmnnm]) VALUES (N'17', N'www.fleet.example', N'80', N'2017-01-03 02:02:02.000', N'1');end";
			try {
				ResourceBundle rBundle=ResourceBundle.getBundle("url",Locale.getDefault());
				// When rpUrlHost is set, the regex replaces each seed row's ip and port pair,
				// meaning the quoted value before N'80' and N'80' itself, so every row points at
				// one host: rpUrlHost=h and rpUrlPort=8080 give N'h', N'8080'. rpUrlPort must then
				// exist too, because a missing key or bundle throws MissingResourceException and
				// the check is skipped.
				if (rBundle.containsKey("rpUrlHost")) sql=sql.replaceAll("N'[^']+', N'80'", "N'"+rBundle.getString("rpUrlHost")+"', N'"+rBundle.getString("rpUrlPort")+"'");
				// doSql catches SQLException itself, so a failing batch is printed there and never
				// reaches the log line below.
				toolDao.doSql(sql);
			} catch (Exception e) {
				Log4jMLog.info("检测re_url表失败!");
			}
			sql="If Exists(Select * From rp_url) BEGIN ";
	}
	
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// A null reply means the fetch failed, and that run saves nothing.
			String backStr = getMasterUrl();
			if (backStr != null) {
				saveOrUpdate(backStr);
			}
		}

		private void saveOrUpdate(String backStr) {
			JSONObject json = null;
			try {
				// Invalid JSON leaves json null, and arr with it, so nothing is saved.
				json = JSONObject.parseObject(backStr);
			} catch (Exception e) {
				Log4jMLog.info("解析主服务器URL数据失败!");
			}
			// The reply must be an object whose data array holds objects with RpUrl's fields, for
			// example {"data":[{"id":1,"port":80}]}.
			JSONArray arr=json==null?null:json.getJSONArray("data");
			if(arr!=null){
				for (int i = 0; i < arr.size(); i++) {
					JSONObject temp=arr.getJSONObject(i);
					// Each entry is saved on its own, so one bad entry does not stop the rest;
					// toolDao.saveOrUpdate reports its own failures through a boolean that is
					// ignored here, so this catch mainly sees conversion errors.
					try {
						RpUrl rp = (RpUrl) JSONObject.toJavaObject(temp,
								RpUrl.class);
						toolDao.saveOrUpdate(rp);
					} catch (Exception e) {
						Log4jMLog.info("保存数据库连接失败!");
					}
				}
			}
		}

		private String getMasterUrl() {
			String json="";
			String str="http://www.fleet.example/synthReports/keepalived/urllist.jsp";
			try {
				ResourceBundle rBundle=ResourceBundle.getBundle("url",Locale.getDefault());
				// mastor_url from the url bundle replaces the built-in URL; a missing bundle or
				// key is swallowed and the built-in URL is used.
				str=rBundle.getString("mastor_url");
			} catch (Exception e) {
			}
				try {
					URL url=new URL(str); 
					HttpURLConnection connection = (HttpURLConnection) url.openConnection(); 
					connection.setDoOutput(true); 
					connection.setRequestMethod("POST"); 
					connection.setConnectTimeout(1000*10);
					connection.setReadTimeout(1000*10);
					connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded"); 
					connection.connect();
					InputStream inputStream = null;
					InputStreamReader inputStreamReader = null;
					BufferedReader reader = null;
					String strg = "";
					StringBuffer sb = null;
					// On a non-200 reply sb stays null, so sb.toString() throws and the catch
					// returns null, just as it does for network errors or the 10 s timeouts.
					if (connection.getResponseCode() == 200) {
						inputStream = connection.getInputStream();
						// 防止中文乱码
						inputStreamReader = new InputStreamReader(inputStream,
								"UTF-8");
						reader = new BufferedReader(inputStreamReader);
						sb = new StringBuffer();
						// readLine drops the line breaks, so the lines are joined without
						// separators before the JSON is parsed.
						while ((strg = reader.readLine()) != null) {
							sb.append(strg);
						}
						inputStreamReader.close();
						connection.disconnect();
					}
					json = sb.toString();
				} catch (Exception e) {
					json=null;
				}
			return json;
		}
	};

}
