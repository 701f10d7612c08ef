/*
 * Declares the login and report-lookup operations that the action layer calls through the injected
 * loginService; each login method returns a matching loginUser or null.
 */
package cn.lantaria.exstatic.login.service;

import cn.lantaria.exstatic.bean.PageBean;
import cn.lantaria.exstatic.bean.PageBeanNew;
import cn.lantaria.exstatic.bean.hyBean;
import cn.lantaria.exstatic.bean.loginUser;

import java.util.List;

public interface loginService {
	public loginUser loginApp(String userName, String pwd);
	public List<hyBean> lastChoiseIdus(int userid);
	public Boolean addChoiseIdus(int userid);
	public List<PageBean> getPages(int hyId);
	public List<hyBean> allIdus(int userid);
	
	public Boolean updateDefaultIdus(int uid, int hyId);
	public List<PageBean> getDzPages(String realName);
	public loginUser getUser(int uid);
	public List<PageBeanNew> getPagesNew(int hyId);
	public List<Object[]> getPagesNewUS(int hyId);
	public String getPageByIds2(loginUser loginUser);
	public loginUser VehicleLogin(String vhcName, String vhcPass);
	/**
	 * Unlike loginApp and VehicleLogin, the password is compared as given, without Md5 hashing.
	 */
	public loginUser thrLogin(String userid, String vhcPass);
	
	public PageBeanNew getReportName(int reportId);
}
