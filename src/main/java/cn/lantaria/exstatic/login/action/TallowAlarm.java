/*
 * Checks a stored user against the report server. allowAct loads the user by uid through
 * loginService, then posts that user's name and server id with the submitted password to an
 * autologin URL taken from the url bundle. It stores 1 or 0 as session attribute allow, depending
 * on whether the reply contains 992050. Every path returns the json result, which serializes only
 * the getters not marked @JSON(serialize = false).
 */
package cn.lantaria.exstatic.login.action;

import cn.lantaria.exstatic.bean.PageBean;
import cn.lantaria.exstatic.bean.PageBeanNew;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.login.service.loginService;
import cn.lantaria.exstatic.util.StaticHelper;

import com.opensymphony.xwork2.ActionSupport;

import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Resource;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.annotations.JSON;

public class TallowAlarm extends ActionSupport {

	private String userName;
	private String userPass;
	/**
	 * Becomes true only after the remote check has run and allow is in the session; it stays false
	 * on empty input, when allow was already supplied, or on an exception.
	 */
	private boolean flag = false;
	private String Msg = "";
	private List data = new LinkedList();
	private int uid;
	private int hyId;
	private int tag = 1;
	private String vhcid;
	private String userid;
	private String groupid;
	private String btime;
	private String etime;
	private loginUser logUser;
	private Integer type;
	private Integer allow;
	public loginUser getLogUser() {
		return logUser;
	}

	public void setLogUser(loginUser logUser) {
		this.logUser = logUser;
	}
	public Integer getAllow() {
		return allow;
	}

	public void setAllow(Integer allow) {
		this.allow = allow;
	}

	/**
	 * allowAct calls this before any input check, so the container must have injected it before
	 * the action runs.
	 */
	@Resource
	private loginService loginSer;

	
	public String allowAct(){
		// If no enabled, undeleted user has this uid, this is null and the later getUserName call
		// throws NullPointerException; the outer catch then answers json with flag still false.
		loginUser loginUser = this.loginSer.getUser(uid);
		ServletActionContext.getResponse();
		try {
			// Only the presence of userName is checked; the name actually sent is the one stored
			// for uid.
			if (userName == null || userName.length() == 0) {
				this.Msg = "用户名或密码不能为空!";
				return "json";
			}
			// A request that already carries allow skips the remote check and leaves the session
			// untouched.
			if (this.allow ==null) {
				StringBuffer params = new StringBuffer();
				// Only the password is URL-encoded; a null password is sent as the text null
				// through String.valueOf.
				params.append("puser.userName").append("=")
						.append(loginUser.getUserName()).append("&")
						.append("puser.userPwd").append("=").append(URLEncoder.encode(String.valueOf(userPass), "UTF-8"))
						.append("&").append("puser.serverId").append("=")
						.append(loginUser.getServerId()).append("&")
						.append("pt=1");
				String msgUrl = "";
				try {
					// A missing bundle or a missing upLoadAdd key lands in the catch and falls
					// back to the built-in address.
					ResourceBundle rBundle = ResourceBundle.getBundle("url",
							Locale.getDefault());
					msgUrl = rBundle.getString("upLoadAdd");
				} catch (Exception e) {
					msgUrl = "http://reports-host.example/synthReports/reports_to_synth/zdyloginAction_autologin.action";
				}
				String back = StaticHelper.backFollow(msgUrl,
						params.toString());
				
				allow = 0;
				// The marker may appear anywhere in the reply, even inside a longer page, to grant
				// 1; otherwise allow stays 0.
				if(back.indexOf("992050") > -1){
					allow = 1;
				}
				ServletActionContext.getRequest().getSession().setAttribute("allow", allow);
				System.out.println(allow);
				this.flag = true;
			}
			return "json";
		} catch (Exception e) {
			e.printStackTrace();

		}
		return "json";
	}
	

	public List<PageBean> loadDefaultHy(int hyid) {
		return loginSer.getPages(hyid);
	}
	public List<PageBeanNew> loadDefaultHyNew(int hyid) {
		return loginSer.getPagesNew(hyid);
	}


	@JSON(serialize = false)
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@JSON(serialize = false)
	public String getUserPass() {
		return userPass;
	}

	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}

	@JSON(serialize = false)
	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	@JSON(serialize = false)
	public int getHyId() {
		return hyId;
	}

	public void setHyId(int hyId) {
		this.hyId = hyId;
	}

	@JSON(serialize = false)
	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public String getBtime() {
		return btime;
	}

	public void setBtime(String btime) {
		this.btime = btime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public String getVhcid() {
		return vhcid;
	}

	public void setVhcid(String vhcid) {
		this.vhcid = vhcid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
