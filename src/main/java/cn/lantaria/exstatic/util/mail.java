/*
 * Carries each setting that SimpleMailSend.sendHtmlMail reads. The defaults leave the port at "25"
 * and authentication off.
 */
package cn.lantaria.exstatic.util;

/*
 * 邮件参数：SMTP 服务器与端口、是否验证、用户名密码、发件人、收件人、主题、内容、附件（目录, 文件名...）。
 */
public class mail {
	private String mailServerHost;
	/**
	 * Kept as a String because it goes straight into the SMTP Properties.
	 */
	private String mailServerPort = "25";
	private boolean validate = false;
	private String userName;
	/**
	 * Read only when validate is true, and only when the session's Authenticator asks for it.
	 */
	private String password;
	private String fromAddress;
	private String toAddress;
	private String subject;
	/**
	 * Sent as text/html in UTF-8, so this should be markup rather than plain text.
	 */
	private String content;
	// 第一个是目录，其后是该目录下的文件名
	private String[] attachFileNames;

	public String getMailServerHost() {
		return mailServerHost;
	}
	public void setMailServerHost(String mailServerHost) {
		this.mailServerHost = mailServerHost;
	}
	public String getMailServerPort() {
		return mailServerPort;
	}
	public void setMailServerPort(String mailServerPort) {
		this.mailServerPort = mailServerPort;
	}
	public boolean isValidate() {
		return validate;
	}
	public void setValidate(boolean validate) {
		this.validate = validate;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getFromAddress() {
		return fromAddress;
	}
	public void setFromAddress(String fromAddress) {
		this.fromAddress = fromAddress;
	}
	public String getToAddress() {
		return toAddress;
	}
	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * Returns the stored array itself, so changes the caller makes to it later show up in the next
	 * send.
	 */
	public String[] getAttachFileNames() {
		return attachFileNames;
	}
	public void setAttachFileNames(String[] attachFileNames) {
		this.attachFileNames = attachFileNames;
	}
}
