package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.mailForm;
import cn.lantaria.exstatic.dao.ToolDao;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 邮件发送
 */
public class MailSend implements ServletContextListener{
	private ToolDao toolDao = null;
	private String dateStr = "";
	private Timer timer = null;

	@Override
	public void contextDestroyed(ServletContextEvent e) {
		if (timer != null) {
			// Cancelling stops the timer's non-daemon thread, so the task does not keep firing
			// after the context shuts down.
			timer.cancel();
		}
	}

	@Override
	public void contextInitialized(final ServletContextEvent e) {
		// One hour in milliseconds, so the task fires hourly and does its work only in the run
		// whose hour matches.
		long daySpan = 60 * 60 * 1000;

		// This call throws if no Spring root context exists yet, so this listener must be
		// registered after the one that creates it.
		WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(e.getServletContext());
		toolDao = (ToolDao) wac.getBean("toolDao");

		Timer t = new Timer();
		timer = t;
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				Calendar cal = Calendar.getInstance();
				int h = cal.get(Calendar.HOUR_OF_DAY);
				int hour = 0;
				String sendTime = "";
				String pan = "";
				try {
					ResourceBundle rBundle = ResourceBundle.getBundle("url",Locale.getDefault()); 
					sendTime = rBundle.getString("sendTime");
					pan =  rBundle.getString("add");
					// Any failure here drops to hour 8: a missing bundle, a missing sendTime or
					// add key, or a non-numeric sendTime.
					hour  = Integer.parseInt(sendTime);
				} catch (Exception e2) {
					hour = 8;
				}
				if (h == hour) {

					SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
					// 86400000 ms is 24 hours, so the stamp is the previous day's date and the
					// file names are matched against the day before the send.
					String dateStr = sf.format(new Date(new Date().getTime()-86400000L));
					String sql="SELECT id,userid,pageid,createTime as createTime,mail,userType,type,del,serverid,times,mailtotime,pageName from custom_mail "+
				 " where del=0 order by userid";
					List<mailForm> list = toolDao.findSQL(sql, new mailForm());
					for(int i=0;i<list.size();i++){
						try {
							File f = new File("d://static//");
							File dir = null;
							try {
							dir = new File(f, list.get(i).getPageName()+list.get(i).getUserid()+"_"+dateStr+".xls");
							} catch (Exception e2) {
								continue;
							}
							// A missing file only logs a message. A found file is mailed and then
							// deleted, so it is sent at most once.
							if (dir.exists()) {
								String []str ={"d://static//",list.get(i).getPageName()+list.get(i).getUserid()+"_"+dateStr+".xls"};
								msgSend(list.get(i).getPageName()+"_"+dateStr, list.get(i).getPageName()+list.get(i).getUserid(),
										list.get(i).getMail(),str);
								dir.delete();
							} else {
								System.out.println("邮件不存在...");
							}
						} catch (Exception e1) {
							// Errors are caught per row, so one failing file or send does not stop
							// the remaining rows.
							e1.printStackTrace();
						}
					}

				}
			}
		};
		t.scheduleAtFixedRate(task, new Date(), daySpan);

	}
	private void msgSend(String zhuti, String neirong, String mail1, String[] str) {
		ResourceBundle rBundle = ResourceBundle.getBundle("url",Locale.getDefault());
		String userName = rBundle.getString("userName");
		String userPass = rBundle.getString("userPass");
		String sign = "";
		try {
			// Properties bundles are read as ISO-8859-1, so the raw bytes are decoded again as
			// UTF-8 to recover Chinese text.
			sign = new String(rBundle.getString("sign").getBytes("ISO-8859-1"),"utf-8");
		} catch (UnsupportedEncodingException e) {
			;
		}
		System.out.println("----"+sign);
		// The placeholder value means no signature. Any other value is added to the body between a
		// comma and a full stop.
		if (sign.equals("默认为空")) {
			sign = "";
		} else {
			sign = "," + sign + "。";
		}
		SimpleMailSend mailSend = new SimpleMailSend();
		// 邮件参数设置类
		mail ds = new mail();
		// SMTP服务器
		ds.setMailServerHost(rBundle.containsKey("mailHost") ? rBundle.getString("mailHost") : "smtp.qq.com");
		// SMTP服务器端口
		ds.setMailServerPort(rBundle.containsKey("mailPort") ? rBundle.getString("mailPort") : "25");
		// 是否需要验证
		ds.setValidate(true);
		// 用户名
		ds.setUserName(userName);
		// 密码
		ds.setPassword(userPass);
		// 发件人地址
		ds.setFromAddress(userName);
		// 收件人地址
		ds.setToAddress(mail1);
		// 邮件主题
		ds.setSubject(zhuti);
		// 邮件内容
		ds.setContent(zhuti + sign);
		// 附件列表：目录与文件名
		ds.setAttachFileNames(str);
		// HTML邮件发送
		SimpleMailSend.sendHtmlMail(ds);

	}

}
