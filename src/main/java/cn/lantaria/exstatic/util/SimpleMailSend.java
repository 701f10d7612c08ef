/*
 * Turns one mail parameter object into a MIME message. SMTP settings go into Properties, and an
 * Authenticator is made only when validation is on. The session then builds a message whose
 * multipart holds the HTML body first, followed by any attachments, and Transport sends it.
 */
package cn.lantaria.exstatic.util;

import java.io.File;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;

/*
 * 用 javax.mail 发送 HTML 邮件（带附件），validate 为 true 时用用户名密码登录 SMTP 服务器。
 */
public class SimpleMailSend {

	// 发送成功返回 true，失败打印异常并返回 false
	public static boolean sendHtmlMail(final mail m) {
		Properties p = new Properties();
		p.put("mail.smtp.host", m.getMailServerHost());
		p.put("mail.smtp.port", m.getMailServerPort());
		// This property and the Authenticator below both follow isValidate, so they always agree.
		p.put("mail.smtp.auth", m.isValidate() ? "true" : "false");
		Authenticator auth = null;
		if (m.isValidate()) {
			// The Authenticator reads the user name and password from m only when the session asks
			// for them, and capturing m requires it to be final.
			auth = new Authenticator() {
				protected PasswordAuthentication getPasswordAuthentication() {
					return new PasswordAuthentication(m.getUserName(), m.getPassword());
				}
			};
		}
		try {
			MimeMessage msg = new MimeMessage(Session.getInstance(p, auth));
			msg.setFrom(new InternetAddress(m.getFromAddress()));
			// Only one TO recipient is set. A malformed address throws AddressException, a
			// MessagingException that is caught below.
			msg.setRecipient(Message.RecipientType.TO, new InternetAddress(m.getToAddress()));
			msg.setSubject(m.getSubject(), "UTF-8");
			msg.setSentDate(new Date());
			Multipart mp = new MimeMultipart();
			MimeBodyPart html = new MimeBodyPart();
			html.setContent(m.getContent(), "text/html; charset=utf-8");
			mp.addBodyPart(html);
			String[] files = m.getAttachFileNames();
			if (files != null) {
				// files[0] 是目录，其后是文件名
				for (int i = 1; i < files.length; i++) {
					MimeBodyPart att = new MimeBodyPart();
					att.setDataHandler(new DataHandler(new FileDataSource(new File(files[0], files[i]))));
					// RFC 2047 base64 encoding in UTF-8 keeps non-ASCII file names intact in the
					// header.
					att.setFileName(MimeUtility.encodeText(files[i], "UTF-8", "B"));
					mp.addBodyPart(att);
				}
			}
			msg.setContent(mp);
			Transport.send(msg);
			return true;
		} catch (MessagingException e) {
			e.printStackTrace();
		} catch (java.io.UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return false;
	}
}
