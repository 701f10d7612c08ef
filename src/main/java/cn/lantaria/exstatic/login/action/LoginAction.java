/*
 * Handles web login for three kinds of account and then serves the JSON that drives a report menu
 * and a vehicle photo list. Login stores the resolved loginUser under the session key "user". Most
 * other endpoints read that key back and return without writing anything when it is missing, so a
 * successful login must come first. The menu endpoints fetch a Base64 XML tree of categories and
 * leaf ids from the report server, then use those ids to filter page rows from loginService. login
 * returns the "json" result, built from this action's getters; the void methods write their JSON
 * straight to the response.
 */
package cn.lantaria.exstatic.login.action;

import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.PageBean;
import cn.lantaria.exstatic.bean.PageBeanNew;
import cn.lantaria.exstatic.bean.TkbbForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.hyBean;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.login.service.loginService;
import cn.lantaria.exstatic.util.Base64;
import cn.lantaria.exstatic.util.SendMsg;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.annotations.JSON;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Struts action whose request parameters are bound through the setters below. Its fields act both
 * as the input of an endpoint and, for login, as its output.
 */
public class LoginAction extends ActionSupport{

	private String userName; //用户名
	private String userPass; //密码
	/**
	 * Stays false on every rejected or failed login. It is set to true only after the user has
	 * been found and the session work has been attempted.
	 */
	private boolean flag = false;//返回标志位
	/**
	 * Holds the error text that is sent back on a rejected login. It stays empty when an exception
	 * ends the regular-user branch.
	 */
	private String Msg = "";//返回消息
	private SendMsg sendMsg;
	/**
	 * On a successful login it receives the single loginUser, which is then serialized to the
	 * client.
	 */
	private List data = new LinkedList();
	private int uid;
	/**
	 * Report category id that is read by findUser, findReportUrl and updatePages. A value of 0
	 * makes findUser and findReportUrl write nothing.
	 */
	private int hyId;
	/**
	 * Defaults to 1, which makes updatePages persist hyId as the user's default category. Any
	 * other value skips that update.
	 */
	private int tag = 1;
	/**
	 * At login it is copied into the session as "vhcid", with null turned into "". In loadPic it
	 * selects a single vehicle when userid is empty.
	 */
	private String vhcid;
	private String userid;
	private String groupid;
	/**
	 * btime and etime are passed unparsed as the time range of the single-vehicle photo query in
	 * loadPic.
	 */
	private String btime;
	private String etime;
	/**
	 * "1" selects the vehicle-manager path and "3" the third-party path in login. Anything else,
	 * including null, is treated as a regular user; loadDefaultHyNew and findUser also branch on
	 * "1".
	 */
	private String type;
	
	@Resource
	private vehicleService vhcSer;
	@Resource
	private loginService loginSer;
	@Resource
	private DetailedVehicle_1Service  dvhcSer;
	
	//登录验证
	public String login() {
		
		// A user name containing two question marks in a row, either ASCII or full-width, is
		// rejected before any lookup with the generic wrong-credentials message.
		if(userName != null && (userName.indexOf("??")>-1 || userName.indexOf("？？")>-1)){
			this.Msg = "用户名或密码错误!";
			return "json";
		}
		if(type != null && type.equals("1")){
			//车管
			if(userName != null && userPass != null && userName.length() != 0 && userPass.length() != 0){
				// Both names must be non-null and non-empty before the service is asked; a null
				// result means the credentials did not match.
				loginUser loginUser = loginSer.VehicleLogin(this.userName, this.userPass);
				if (loginUser == null) {
					this.Msg = "用户名或密码错误!";
					return "json";
				}
				this.data.add(loginUser);
				try{
					// Session storage and the UDP notice share one try whose failures are ignored.
					// flag is still set to true afterwards, so the client sees success even if the
					// notice was not sent.
					ServletActionContext.getRequest().getSession().setAttribute("user",loginUser);
					//发送udp
					UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",LOGIN,0,0,1,0,"+loginUser.getServerId()+"#");
				}catch(Exception e){}
				flag = true;
				return "json";
			}else{
				this.Msg = "用户名或密码不能为空!";
				return "json";
			}
		}else if(type != null && type.equals("3")){
			//第三方
			if(userName != null && userPass != null && userName.length() != 0 && userPass.length() != 0){
				// Same flow as the vehicle-manager branch, but it resolves the account through
				// thrLogin. The UDP message is identical, with 1 in the sixth comma field.
				loginUser loginUser = this.loginSer.thrLogin(this.userName, this.userPass);
				if (loginUser == null) {
					this.Msg = "用户名或密码错误!";
					return "json";
				}
				this.data.add(loginUser);
				try{
					ServletActionContext.getRequest().getSession().setAttribute("user",loginUser);
					//发送udp
					UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",LOGIN,0,0,1,0,"+loginUser.getServerId()+"#");
				}catch(Exception e){}
				flag = true;
				return "json";
			}else{
				this.Msg = "用户名或密码不能为空!";
				return "json";
			}
		}else{
			//普通用户
			try {
				if(userName != null && userPass != null && userName.length() != 0 && userPass.length() != 0){
					// Regular users get two extra checks that the other branches lack: an expiry
					// check and a call to the report server that decides the session "allow"
					// value.
					loginUser loginUser = this.loginSer.loginApp(this.userName, this.userPass);
					if (loginUser == null) {
						this.Msg = "用户名或密码错误!";
						return "json";
					}
					// A missing expiry time counts as expired. Otherwise the account is rejected
					// only when the expiry lies strictly before now, so a difference of exactly 0
					// ms still passes.
					if(loginUser.getOverduetime() == null ||
							loginUser.getOverduetime().getTime()-(new Date().getTime())<0){
						this.Msg = "账号已过期!";
						return "json";
					}
					this.data.add(loginUser);
					// Form body for the report server. Only the password is URL-encoded; the user
					// name and serverId are appended as they are. Example: user abc, password
					// p@ss, server 3 gives
					// "puser.userName=abc&puser.userPwd=p%40ss&puser.serverId=3&pt=1".
					StringBuffer params = new StringBuffer();
					params.append("puser.userName").append("=").append(loginUser.getUserName()).append("&")
					.append("puser.userPwd").append("=").append(URLEncoder.encode(userPass, "UTF-8")).append("&")
					.append("puser.serverId").append("=").append(loginUser.getServerId()).append("&")
					.append("pt").append("=").append(1);
					String msgUrl = "";
					try {
						// The target comes from the "url" resource bundle. If the bundle or the
						// key cannot be read, the fixed fallback address below is used instead.
						ResourceBundle rBundle = ResourceBundle.getBundle("url",Locale.getDefault());
						msgUrl = rBundle.getString("");
					} catch (Exception e) {
						msgUrl = "http://report-server.example/synthReports/reports_to_synth/zdyloginAction_autologin.action";
					}
					String back = StaticHelper.backFollow(msgUrl,params.toString());
					System.out.println(loginUser.getUserName()+"--->"+back);
					int allow = 0;
					// allow becomes 1 only when the server reply contains that digit sequence
					// anywhere as a substring; otherwise it stays 0.
					if(back.indexOf("992050") > -1){
						allow = 1;
					}
					// Keeps the "vhcid" session attribute from being stored as null.
					if(vhcid == null){
						vhcid = "";
					}
					try{
						ServletActionContext.getRequest().getSession().setAttribute("allow",allow);
						ServletActionContext.getRequest().getSession().setAttribute("vhcid",vhcid);
						// In this branch the UDP message carries 0 in the sixth comma field, where
						// the other two login branches send 1.
						ServletActionContext.getRequest().getSession().setAttribute("user",loginUser);
						//发送udp
						UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",LOGIN,0,0,0,0,"+loginUser.getServerId()+"#");
					}catch(Exception e){}
					flag = true;
					return "json";
				}else{
					this.Msg = "用户名或密码不能为空!";
					return "json";
				}
			} catch (Exception e) {
				return "json";
			}
		}
	}
	
	//注销
	private String out(){
		// Removes only "user". The "allow" and "vhcid" attributes written at login stay in the
		// session.
		try{
			ServletActionContext.getRequest().getSession().removeAttribute("user");
			flag = true;
		}catch(Exception e){}
		return "json";
	}
	
	public void saveSession(){
		// Only writes a console line; it neither reads nor changes the session.
		System.out.println("延长session");
	}
	
	public void refSession(){
		try{
			System.out.println("**注销session,车队");
			// Clears the login user, the "vhcList" attribute and "allow". "vhcid" is left in
			// place, and every failure is swallowed.
			ServletActionContext.getRequest().getSession().removeAttribute("user");
			ServletActionContext.getRequest().getSession().removeAttribute("vhcList");
			try{
				ServletActionContext.getRequest().getSession().removeAttribute("allow");
			}catch(Exception e){}
			
		}catch(Exception e){}
	}
	
	public void inserttag(){
			// Writes a fixed page name under the session key "tag". This is separate from the tag
			// field of this action.
			ServletActionContext.getRequest().getSession().setAttribute("tag","fullx.jsp");
	}

		/**
		 * Writes {"ids":[{"id":…},…]} listing every category id, each followed by its leaf ids,
		 * from the user's report tree. For example, a tree whose first category is 604000 with
		 * leaves 604100 and 604200 yields ids in the order 604000, 604100, 604200.
		 */
		public void showList(){
			HttpServletResponse response = ServletActionContext.getResponse();
			loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
			// Without a logged-in user nothing is written, and the client receives an empty body.
			if(u == null || u.getId()==0){
				return;
			}
			String statxml = "";
			//连接数据交换中心
			String urlString = "http://"+StaticHelper.MASTORURL+"/synthReports/bbgn/bbgnAction_showstat.action?userid="+u.getId()+"&languagetype=zh_CN";
			try {
				URL url = new URL(urlString);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// 20-second limits for both connect and read, much shorter than the 60 seconds
				// used by ReportIds.
				conn.setConnectTimeout(20000);
				conn.setReadTimeout(20000);
				conn.setRequestProperty("Content-length", "");  
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");  
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Charset", "UTF-8");
				conn.connect();
				// Opening and closing the output stream sends the empty POST body before the
				// response code is read.
				OutputStream out = conn.getOutputStream();
				out.close();
				int code = conn.getResponseCode();
				// Only a 200 reply is read. For anything else statxml stays empty, the XML parse
				// below fails and is caught, and no JSON is written.
				if(code==200){
					String result = "";
					BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
					String line;
					while ((line = reader.readLine()) != null) {
						// Lines are joined with no separator, which is harmless because the body
						// is Base64 text.
						result += line;
					}
					statxml = result;
					// The decoded bytes are turned into text with the platform default charset,
					// while the parser below re-encodes them as UTF-8.
					statxml = new String(Base64.decode(statxml));
					// A decoded reply of 50 characters or fewer is replaced by the fixed built-in
					// tree. The client then receives the full default id list rather than an empty
					// one.
					if(statxml.length() <= 50){
						statxml = "<statRoot><categories id='604000' name='行驶报表' url=''><leaf id='604100' name='行驶报表' url='views/xsbb/xsbb.swf'/><leaf id='604200' name='超速报表' url='views/xsbb/csbb.swf'/><leaf id='604300' name='位置报表' url='views/xsbb/wzbb.swf'/><leaf id='604400' name='里程报表' url='views/xsbb/lcbb.swf'/><leaf id='604500' name='停车报表' url='views/xsbb/stopcar.swf'/><leaf id='604600' name='点火报表' url='views/xsbb/acc.swf'/><leaf id='604950' name='怠速报表' url='views/xsbb/dsbb.swf'/><leaf id='604801' name='正反转报表' url='views/xsbb/zfzbb.swf'/><leaf id='604110' name='趟数报表' url='views/tsbb.swf'/><leaf id='604130' name='趟数汇总报表' url='views/tshzbb.swf'/><leaf id='604150' name='多车查询/位置报表' url='views/xsbb/dcwzbb.swf'/></categories><categories id='603000' name='报警统计' url=''><leaf id='603100' name='全部报警' url='views/bjbb/qbbj.swf'/><leaf id='603200' name='防劫报警' url='views/bjbb/fjbj.swf'/><leaf id='603300' name='超速报警' url='views/bjbb/csbj.swf'/><leaf id='603400' name='断电报警' url='views/bjbb/ddbj.swf'/><leaf id='603500' name='区域报警' url='views/bjbb/qybj.swf'/></categories><categories id='607000' name='周期报表' url=''><leaf id='607100' name='日报表' url='views/zqbb/rbb.swf'/><leaf id='607200' name='月报表' url='views/zqbb/ybb.swf'/><leaf id='607300' name='月里程报表' url='views/zqbb/ylcbb.swf'/></categories><categories id='608000' name='车辆图库' url=''><leaf id='608100' name='车辆图库' url='views/tkbb.swf'/></categories><categories id='601000' name='油耗报表' url=''><leaf id='601100' name='时间/油耗报表' url='views/yhbb/ylbb.swf'/><leaf id='601200' name='加油报表' url='views/yhbb/jybbs.swf'/><leaf id='601300' name='漏油报表' url='views/yhbb/lybbs.swf'/><leaf id='601500' name='日行/油耗报表' url='views/yhbb/rxyhbb.swf'/><leaf id='601600' name='里程/油耗报表' url='views/yhbb/lcyhbb.swf'/><leaf id='601800' name='燃油报表' url='views/yhbb/rybb.swf'/></categories><categories id='605000' name='温度报表' url=''><leaf id='605100' name='温度报表' url='views/wdbb.swf'/></categories><categories id='609000' name='区域报表' url=''><leaf id='609100' name='区域报表' url='views/qybb/qybb.swf'/><leaf id='609200' name='电子围栏报表' url='views/qybb/dzwl.swf'/><leaf id='609400' name='偏航报警' url='views/qybb/phbj.swf'/><leaf id='609500' name='模拟调度报表' url='views/qybb/mnddbb.swf'/></categories><categories id='606000' name='上线统计' url=''><leaf id='606100' name='分组日上线率' url='views/sxtj/grouprsxl.swf'/><leaf id='606200' name='车辆月上线率' url='views/sxtj/clysxl.swf'/><leaf id='606300' name='设备日上线率' url='views/sxtj/sbrsxl.swf'/></categories><categories id='602000' name='物流报表' url=''><leaf id='602100' name='小红帽物流' url='views/wlbb/xhm.swf'/><leaf id='602200' name='司机工作明细' url='views/wlbb/sjbb.swf'/><leaf id='602300' name='物流区域报表' url='views/wlbb/wlqubb.swf'/><leaf id='602400' name='日信息报表' url='views/wlbb/rxxbb.swf'/><leaf id='604960' name='标注报表' url='views/xsbb/bzbb.swf'/><leaf id='602210' name='货运报表' url='views/wlbb/hybb.swf'/></categories><categories id='610000' name='运营统计' url=''><leaf id='611000' name='过期车辆' url='views/yytj/yytj.swf'/><leaf id='612000' name='将要过期车辆' url='views/yytj/jygqcl.swf'/></categories><categories id='602010' name='车载诊断' url=''><leaf id='602011' name='OBD报表' url='views/obd/obd.swf'/><leaf id='602013' name='行驶记录仪报表' url='views/obd/xsjly2.swf'/><leaf id='602015' name='OBD报表2' url='views/obd/obd_2.swf'/><leaf id='602016' name='车门开关报表' url='views/vhc_door.swf'/><leaf id='602017' name='分段OBD记录报表' url='views/obd/fdobdbb.swf'/><leaf id='602012' name='OBD报表(电动车)' url='views/obd/obd_ddc.swf'/><leaf id='602014' name='东风起亚OBD' url='views/obd/dfqy_obd.swf'/></categories><categories id='602020' name='出租车报表' url=''><leaf id='602021' name='日报表' url='views/czcbb/czcrbb.swf'/><leaf id='602022' name='月报表' url='views/czcbb/czcybb.swf'/><leaf id='602023' name='年报表' url='views/czcbb/czcnbb.swf'/></categories><categories id='602030' name='用户报表' url=''><leaf id='602032' name='历史统计' url='views/dltj/dltj2.swf'/><leaf id='602033' name='在线统计' url='views/dltj/zxtj.swf'/></categories><categories id='601400' name='里程报表' url=''><leaf id='601410' name='里程报表' url='views/lcbb/lcbb.swf'/></categories></statRoot>";
					}
				}
			} catch (Exception e) {e.printStackTrace();}
			ArrayList<String> ids = new ArrayList<String>();
			//创建DocumentBuilderFactory实例
			DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
			try{
				// Makes the parser reject any document that has a DOCTYPE declaration. If the
				// parser does not support the feature, the failure is ignored and parsing
				// continues without it.
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			}catch(Exception e){}
			InputStream iStream=null;
			try{	
				DocumentBuilder db=dbf.newDocumentBuilder();
				iStream=new ByteArrayInputStream(statxml.getBytes("utf-8"));
				
				Document dm=db.parse(iStream);
				
				// Each category id is added before all of its leaf ids, because
				// getElementsByTagName searches every descendant of that category.
				NodeList persons = dm.getElementsByTagName("categories");
				for(int i=0;i<persons.getLength();i++){
					Element personElement=(Element)persons.item(i);
					String id = personElement.getAttribute("id");
					ids.add(id);
					NodeList nameList = personElement.getElementsByTagName("leaf");
					
					for(int k=0;k<nameList.getLength();k++){
						Element	name=(Element)nameList.item(k);
						String att = name.getAttribute("id");
						ids.add(att);
					}
					
				}
				// ids is created above and is never null, so a JSON body is written whenever the
				// parse succeeds.
				if(ids != null){
					JSONObject jos = new JSONObject();
					JSONArray ja = new JSONArray();
					
					//格式化000数字构造器
					DecimalFormat df1 = new DecimalFormat("##0.00");
					//格式化时间构造器
					SimpleDateFormat df2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
									
					for(int i =0 ; i < ids.size(); i++){
						String id = ids.get(i);
						//将每一条记录放入jo中，在循环外循环input放入ja中
						JSONObject jo = new JSONObject();
						try {
							// Ids are written as the attribute strings, quoted in the JSON; a
							// missing attribute comes out as an empty string.
							jo.put("id", id);
						} catch (Exception e) {
							e.printStackTrace();
						}
						ja.add(jo);
					}
					jos.put("ids", ja);
					//将obj放入response中
					response.setContentType("text/json");  
					response.setCharacterEncoding("UTF-8");
					try {
						response.getWriter().println(jos.toString());
					} catch (IOException e) { 
						e.printStackTrace();
					}
				}
				
			}catch (Exception e) {	
						e.printStackTrace();
			}finally{
				try {
					iStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	
	//加载默认报表
	public void loadDefaultHy(){
		// Older form of the default-category endpoint. It returns the PageBean list of the user's
		// last chosen category, without the permission filtering that loadDefaultHyNew applies.
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		if(u == null || u.getId()==0){
			return;
		}
		int userid = u.getId();
		//查询出默认的页面
		List<hyBean> hyList = loginSer.lastChoiseIdus(userid);
		JSONObject jo = new JSONObject();
		hyBean hb = null;
		// Only the first stored choice is used when the service returns several.
		if(hyList != null && hyList.size() > 0){
			hb = hyList.get(0);
		}else{
			//添加默认的数据
			loginSer.addChoiseIdus(userid);
			hb = new hyBean();
			hb.setIdusId(10001);
			hb.setIdusName("常用报表");
			hb.setIdusSrc("cybb");
		}
		// Calls the int overload near the end of the class, which delegates to loginSer.getPages.
		List<PageBean> pbList = loadDefaultHy(hb.getIdusId());
		if(pbList != null){
			jo.put("flag", true);
			jo.put("hyName", hb.getIdusName());
			jo.put("hyPath", hb.getIdusSrc());
			jo.put("hyid", hb.getIdusId());
			jo.put("pageList", pbList);
		}else{
			jo.put("flag", false);
			jo.put("hyName", hb.getIdusName());
		}
		response.setContentType("text/json");  
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jo.toString());
		} catch (IOException e) { 
			e.printStackTrace();
		}
	}
	//加载默认报表 
	public void loadDefaultHyNew(){
		try { 
		// Each switch starts as "off". When it reads "on" from the StatOnOff bundle, its fixed
		// report id is added to the permitted id list below.
		String devicemanager = "off";//定位设备管理
		String yichangStat = "off";//签收签到异常统计
		String signmxStat = "off";//签收签到明细报表
		String signtjStat = "off";//签收签到汇总报表
		String operationnote = "off";//装卸货记录统计
		String engineOilStat = "off";//发动机油耗统计
		String speedWearStat = "off";//时速、转速磨损统计
		String daywl = "off";//物流日报表
		String oilTol = "off";//机械延时报警记录
		String enginework = "off";//发动机工况记录
		String obd2 = "off";//车载OBD报表2
		String temptra = "off";//温湿度报表列表
		String manager = "off";//设备管理
		String onlinerate = "off";
		String operatstatis = "off";
		String rubCollect = "off";
		String weiYunMonth = "off";
		String wlobd = "off";
		String violation = "off";//违规报警
		String custom_hubei = "off";//历史数据报表
		String sweeper = "off";//环卫项目
		String hira = "off";
		String vehicleinfo = "off";//车辆信息基本对比
		String powerControl = "off";
		String secondTs = "off";//二次驾培统计
		String secondDriver = "off";//二次驾培司机个人报告
		String infrared = "off";
		String battery = "off";
		String single = "off";
		String sumbattery = "off";
		String synth = "off";
		String movepath = "off";
		String spe = "off";
		String month_mingxi_custom = "off";//定制报表
		String alltj = "off";
		String daily_mingxi_custom = "off";//定制报表
		String firmMonth = "off";//定制报表
		String groupAlarm = "off";//分组报警统计
		String newPlace = "off";//区域记录报表
		String roxioverspeed = "off";//疲劳驾驶统计报表
		String dawnFifa = "off";//世界杯定制排名
		String worktot = "off";//作业总统计
		String markRecord = "off";
		String areaalarm = "off";//区域报警统计
		String outconnalarm = "off";//位移报警统计
		String tempalarm = "off";//温感报警统计
		String npc = "off";//入网证
		String weekAlarm = "off";//周期报警
		String stopCarMap = "off";//老人车守护
		String ffchaichu = "off";
		String addoilfz = "off";//加油分组
		String stopacc = "off";//停车统计
		String qualifiedData = "off";
		String trajectory = "off";//车控轨迹导出
		String excursion = "off";//进出区域停留时间报表
		String dutyoil = "off";//油耗统计
		String reportitem = "off";//报表项统计
		String tangshutj = "off";//交接班统计报表
		String jiaojieban = "off";//驾接班
		String weizhang ="off";//违章
		String xuncha = "off";//巡查
		String chuzhi = "off";//处置
		String yuebaobiao = "off";//月报表
		String choucha = "off";//抽查
		String ztkctj = "off";//加油抽查统计
		String yfjstj = "off";//有效加油次数统计
		String bfsqtj = "off";//拜访商圈报表
		String worktimes = "off";//疫苗（作业次数统计）
		String workdis = "off";//疫苗（作业里程统计）　
		String deficLoc = "off";//疫苗（定位情况统计）
		String findcarobd = "off"; //找车报表
		String sbxzl = "off";  // 上报下载率
		String aveDis = "off"; //平均油耗_平均里程统计
		String terOil = "off"; //终端油耗统计
		String terWorkDur = "off"; //终端作业时长统计
		String obdfail = "off"; //OBD故障分析报表
		String obddriv = "off"; //驾驶行为统计报表
		String adasdriv = "off";// 视频智能报警报表
		String carTraAll = "off";//车辆轨迹总览
		String adasPhoto = "off";//手机拍照图片报表
		HttpServletResponse response = ServletActionContext.getResponse();
		
		// Vehicle-manager sessions get a fixed twelve-page list with the same keys as the regular
		// reply. This branch does not check the session user.
		if(type.equals("1")){
			//车管
			String json = "{\"pageList\":[{\"id\":1,\"rName\":\"行驶报表\",\"rType\":1,\"rid\":604100,\"rPath\":\"traffic.jsp\",\"className\":\"行驶报表\"},{\"id\":2,\"rName\":\"超速报表\",\"rType\":2,\"rid\":604200,\"rPath\":\"overspeed.jsp\",\"className\":\"行驶报表\"},{\"id\":3,\"rName\":\"位置报表\",\"rType\":3,\"rid\":604300,\"rPath\":\"location.jsp\",\"className\":\"行驶报表\"},{\"id\":4,\"rName\":\"停车报表\",\"rType\":4,\"rid\":604500,\"rPath\":\"tc.jsp\",\"className\":\"行驶报表\"},{\"id\":5,\"rName\":\"里程报表\",\"rType\":5,\"rid\":604400,\"rPath\":\"allDailyReport.jsp\",\"className\":\"行驶报表\"},{\"id\":7,\"rName\":\"点火报表\",\"rType\":7,\"rid\":604600,\"rPath\":\"acc.jsp\",\"className\":\"行驶报表\"},{\"id\":14,\"rName\":\"全部报警\",\"rType\":1,\"rid\":603100,\"rPath\":\"jkVhcAlarm.jsp\",\"className\":\"报警统计\"},{\"id\":22,\"rName\":\"日报表\",\"rType\":1,\"rid\":607100,\"rPath\":\"dayReport.jsp\",\"className\":\"周期报表\"},{\"id\":23,\"rName\":\"月报表\",\"rType\":2,\"rid\":607200,\"rPath\":\"monReport.jsp\",\"className\":\"周期报表\"},{\"id\":24,\"rName\":\"月里程报表\",\"rType\":3,\"rid\":607300,\"rPath\":\"monDisReport.jsp\",\"className\":\"周期报表\"},{\"id\":25,\"rName\":\"车辆图库\",\"rType\":1,\"rid\":608100,\"rPath\":\"cltk.jsp\",\"className\":\"车辆图库\"},{\"id\":26,\"rName\":\"日行/油耗报表\",\"rType\":1,\"rid\":601500,\"rPath\":\"dayoil.jsp\",\"className\":\"油耗报表\"}],\"flag\":true,\"hyid\":10001,\"hyPath\":\"cybb\",\"hyName\":\"常用报表\"}";
			response.setContentType("text/json");  
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(json);
			} catch (IOException e) { 
				e.printStackTrace();
			}
		}else{//普通用户
			loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
			// Regular users without a session user get no body.
			if(u == null || u.getId()==0){
				return;
			}
			int userid = u.getId();
			//查询出默认的页面
			List<hyBean> hyList = loginSer.lastChoiseIdus(userid);
			JSONObject jo = new JSONObject();
			hyBean hb = null;
			if(hyList != null && hyList.size() > 0){
				hb = hyList.get(0);
			}else{
				//添加默认的数据
				loginSer.addChoiseIdus(userid);
				hb = new hyBean();
				hb.setIdusId(10001);
				hb.setIdusName("常用报表");
				hb.setIdusSrc("cybb");
			}
			String PageIds = "";
			// Starts the permission list as the comma-joined leaf ids from the report server, or
			// as text beginning with "err" when the request failed.
			PageIds = ReportIds();//报表配置
			try {
				// All keys are read inside one try. A missing key raises an exception that leaves
				// that switch, and every switch read after it, at "off", while switches read
				// earlier keep their values.
				ResourceBundle rBundle = ResourceBundle.getBundle("StatOnOff",Locale.getDefault());
				devicemanager = rBundle.getString("devicemanager");
				yichangStat = rBundle.getString("yichangStat");
				signmxStat = rBundle.getString("signmxStat");
				signtjStat = rBundle.getString("signtjStat");
				operationnote = rBundle.getString("operationnote");
				engineOilStat = rBundle.getString("engineOilStat");
				speedWearStat = rBundle.getString("speedWearStat");
				daywl = rBundle.getString("daywl");
				oilTol = rBundle.getString("oilTol");
				enginework = rBundle.getString("enginework");
				obd2 = rBundle.getString("obdReport2");
				manager = rBundle.getString("manager");
				rubCollect = rBundle.getString("rubCollect");
				weiYunMonth = rBundle.getString("weiYunMonth");
				wlobd = rBundle.getString("wlobd");
				violation = rBundle.getString("violation");
				custom_hubei = rBundle.getString("custom_hubei");
				sweeper = rBundle.getString("sweeper");
				hira = rBundle.getString("hira");
				vehicleinfo = rBundle.getString("vehicleinfo");
				onlinerate = rBundle.getString("onlinerate");
				operatstatis = rBundle.getString("operatstatis");
				temptra = rBundle.getString("temptra");
				powerControl = rBundle.getString("powerControl");
				secondTs = rBundle.getString("secondTs");
				secondDriver = rBundle.getString("secondDriver");
				infrared = rBundle.getString("infrared");
				battery = rBundle.getString("battery");
				single = rBundle.getString("single");
				sumbattery = rBundle.getString("sumbattery");
				synth = rBundle.getString("synth");
				movepath = rBundle.getString("movepath");
				spe = rBundle.getString("spe");
				alltj = rBundle.getString("alltj");
				daily_mingxi_custom = rBundle.getString("daily_mingxi_custom");
				month_mingxi_custom = rBundle.getString("month_mingxi_custom");
				firmMonth = rBundle.getString("firmMonth");
				groupAlarm = rBundle.getString("groupAlarm");
				newPlace = rBundle.getString("newPlace");
				dawnFifa = rBundle.getString("dawnFifa");
				markRecord = rBundle.getString("markRecord");
				areaalarm = rBundle.getString("areaalarm");
				worktot = rBundle.getString("worktot");
				roxioverspeed = rBundle.getString("roxioverspeed");
				outconnalarm = rBundle.getString("outconnalarm");
				tempalarm = rBundle.getString("tempalarm");
				npc = rBundle.getString("npc");
				weekAlarm = rBundle.getString("weekAlarm");
				stopCarMap = rBundle.getString("stopCarMap");
				ffchaichu = rBundle.getString("ffchaichu");
				addoilfz = rBundle.getString("addoilfz");
				stopacc = rBundle.getString("stopacc");
				qualifiedData = rBundle.getString("qualifiedData");
				trajectory = rBundle.getString("trajectory");
				excursion = rBundle.getString("excursion");
				dutyoil = rBundle.getString("dutyoil");
				reportitem = rBundle.getString("reportitem");
				tangshutj = rBundle.getString("tangshutj");
				jiaojieban = rBundle.getString("jiaojieban");
				weizhang = rBundle.getString("weizhang");
				xuncha = rBundle.getString("xuncha");
				chuzhi = rBundle.getString("chuzhi");
				yuebaobiao = rBundle.getString("yuebaobiao");
				choucha = rBundle.getString("choucha");
				ztkctj = rBundle.getString("ztkctj");
				yfjstj = rBundle.getString("yfjstj");
				bfsqtj= rBundle.getString("bfsqtj");
				worktimes= rBundle.getString("worktimes");
				workdis= rBundle.getString("workdis");
				deficLoc= rBundle.getString("deficLoc");
				findcarobd= rBundle.getString("findcarobd");
				sbxzl= rBundle.getString("sbxzl");
				aveDis= rBundle.getString("aveDis");
				terOil= rBundle.getString("terOil");
				terWorkDur= rBundle.getString("terWorkDur");
				obdfail= rBundle.getString("obdfail");
				obddriv= rBundle.getString("obddriv");
				adasdriv= rBundle.getString("adasdriv");
				carTraAll= rBundle.getString("carTraAll");
				adasPhoto= rBundle.getString("adasPhoto");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each enabled switch appends ",id". For example, "604100,604200" with sweeper on
			// becomes "604100,604200,604190".
			if(sweeper.equals("on")) PageIds = PageIds + ",604190";//环卫项目
			if(devicemanager.equals("on")) PageIds = PageIds + ",600010";//定位设备管理
			if(yichangStat.equals("on")) PageIds = PageIds + ",617000";//签收签到异常统计
			if(signmxStat.equals("on")) PageIds = PageIds + ",600002";//签收签到明细报表
			if(signtjStat.equals("on")) PageIds = PageIds + ",600001";//签收签到汇总报表
			if(operationnote.equals("on")) PageIds = PageIds + ",600003";//装卸货记录统计
			if(engineOilStat.equals("on")) PageIds = PageIds + ",600004";//发动机油耗统计
			if(speedWearStat.equals("on")) PageIds = PageIds + ",600005";//时速、转速磨损统计
			if(daywl.equals("on")) PageIds = PageIds + ",600006";//物流日报表
			if(oilTol.equals("on")) PageIds = PageIds + ",600007";//机械延时报警
			if(enginework.equals("on")) PageIds = PageIds + ",600008";//工况在线监测
			if(obd2.equals("on")) PageIds = PageIds + ",600009";//车载OBD报表2
			// Id 600010 can be appended twice, once by devicemanager and once here for user type
			// 0. A duplicate does not change the substring test below.
			if(u.getUserType()==0 && manager.equals("on")) PageIds = PageIds + ",600010";//设备管理
			if(rubCollect.equals("on")) PageIds = PageIds + ",600011";//装卸次分时统计报表
			if(weiYunMonth.equals("on")) PageIds = PageIds + ",600012";//月总用量报表
			if(wlobd.equals("on")) PageIds = PageIds + ",600013";
			if(violation.equals("on")) PageIds = PageIds + ",600014";//违规统计报表
			if(custom_hubei.equals("on")) PageIds = PageIds + ",600015";//历史数据报表
			if(hira.equals("on")) PageIds = PageIds + ",600016";
			if(vehicleinfo.equals("on")) PageIds = PageIds + ",600017";//车辆信息基本对比
			if(onlinerate.equals("on")) PageIds = PageIds + ",600018";//上线率统计
			if(operatstatis.equals("on")) PageIds = PageIds + ",600019";//车辆运营统计
			if(temptra.equals("on")) PageIds = PageIds + ",600020";//温湿度报表列表
			if(secondTs.equals("on")) PageIds = PageIds + ",600021";//二次驾培统计
			if(secondDriver.equals("on")) PageIds = PageIds + ",600022";//二次驾培司机个人报告
			if(infrared.equals("on")) PageIds = PageIds + ",600023";//红外距离报表 
			if(battery.equals("on")) PageIds = PageIds + ",600024";//电池电压统计图
			if(single.equals("on")) PageIds = PageIds + ",600025";//电池电压统计单体
			if(sumbattery.equals("on")) PageIds = PageIds + ",600026";//单体+范围数据
			if(synth.equals("on")) PageIds = PageIds + ",600027";//综合数据
			if(movepath.equals("on")) PageIds = PageIds + ",600028";//移动轨迹
			if(spe.equals("on")) PageIds = PageIds + ",600029";//三证统计报表
			if(alltj.equals("on")) PageIds = PageIds + ",600030";//综合统计
			if(daily_mingxi_custom.equals("on")) PageIds = PageIds + ",600031";//定制日明细报表
			if(month_mingxi_custom.equals("on")) PageIds = PageIds + ",600032";//定制月明细报表
			if(firmMonth.equals("on")) PageIds = PageIds + ",600033";//定制月明细报表
			if(groupAlarm.equals("on")) PageIds = PageIds + ",600034";//分组报警统计
			if(newPlace.equals("on")) PageIds = PageIds + ",600035";//区域记录报表
			if(dawnFifa.equals("on")) PageIds = PageIds + ",600036";//世界杯定制排名
			if(markRecord.equals("on")) PageIds = PageIds + ",600037";//标记点记录数
			if(areaalarm.equals("on")) PageIds = PageIds + ",600038";//区域报警统计
			if(worktot.equals("on")) PageIds = PageIds + ",600039";//作业总统计
			if(roxioverspeed.equals("on")) PageIds = PageIds + ",600040";//疲劳驾驶统计报表
			if(outconnalarm.equals("on")) PageIds = PageIds + ",600041";
			if(tempalarm.equals("on")) PageIds = PageIds + ",600042";//温感报警统计
			if(npc.equals("on")) PageIds = PageIds + ",600043";//入网证报表
			if(weekAlarm.equals("on")) PageIds = PageIds + ",600044";//周期报警统计
			if(stopCarMap.equals("on")) PageIds = PageIds + ",600045";//老人守护地图展示
			if(ffchaichu.equals("on")) PageIds = PageIds + ",600046";
			if(addoilfz.equals("on")) PageIds = PageIds + ",600047";//加油分组
			if(stopacc.equals("on")) PageIds = PageIds + ",600048";//停车统计
			if(qualifiedData.equals("on")) PageIds = PageIds + ",600049";//疫苗阶段报表
			if(trajectory.equals("on")) PageIds = PageIds + ",600050";//车控轨迹导出
			if(excursion.equals("on")) PageIds = PageIds + ",600051";//进出区域停留时间报表
			if(dutyoil.equals("on")) PageIds = PageIds + ",600052";//油耗统计
			if(reportitem.equals("on")) PageIds = PageIds + ",600053";//报表项统计
			if(tangshutj.equals("on")) PageIds = PageIds + ",600054";//交接班统计报表
			if(jiaojieban.equals("on")) PageIds = PageIds + ",600055";//驾接班
			if(weizhang.equals("on")) PageIds = PageIds + ",600056"; //违章 
			if(xuncha.equals("on")) PageIds = PageIds + ",600057";
			if(chuzhi.equals("on")) PageIds = PageIds + ",600058";
			if(yuebaobiao.equals("on")) PageIds = PageIds + ",600059";
			if(choucha.equals("on")) PageIds = PageIds + ",600060";
			if(ztkctj.equals("on")) PageIds = PageIds + ",600063";
			if(yfjstj.equals("on")) PageIds = PageIds + ",600064";
			if(bfsqtj.equals("on")) PageIds = PageIds + ",600065";
			if(worktimes.equals("on")) PageIds = PageIds + ",600067";//疫苗（作业次数统计）
			if(workdis.equals("on")) PageIds = PageIds + ",600068";//疫苗（作业里程统计）　
			if(deficLoc.equals("on")) PageIds = PageIds + ",600069";//疫苗（定位情况统计）
			if(findcarobd.equals("on")) PageIds = PageIds + ",600070";//找车报表
			if(sbxzl.equals("on")) PageIds = PageIds + ",600071";  // 上报下载率
			if(aveDis.equals("on")) PageIds = PageIds + ",600072"; //平均油耗_平均里程统计
			if(terOil.equals("on")) PageIds = PageIds + ",600073"; //终端油耗统计
			if(terWorkDur.equals("on")) PageIds = PageIds + ",600074"; //终端作业时长统计
			if(obdfail.equals("on")) PageIds = PageIds + ",600075"; //OBD故障分析报表
			if(obddriv.equals("on")) PageIds = PageIds + ",600076"; //驾驶行为统计报表
			if(adasdriv.equals("on")) PageIds = PageIds + ",600077";// 视频智能报警报表
			if(carTraAll.equals("on")) PageIds = PageIds + ",600078";//车辆轨迹总览
			if(adasPhoto.equals("on")) PageIds = PageIds + ",600079";//手机拍照图片报表
			// When ReportIds failed, the whole string, including any switch ids appended above, is
			// replaced by the service's stored id list for this user. Example: "err,604190"
			// becomes the getPageByIds2 result.
			if(PageIds.startsWith("err")){
				//如果报表id数据接口响应超时
				PageIds = loginSer.getPageByIds2(u);
			}
			
			JSONArray json = new JSONArray(); 
			JSONObject js = new JSONObject();
			List<Object[]> pbList2 = loadDefaultHyNew(hb.getIdusId());
			List<Object[]> pbList = new ArrayList<Object[]>();
			// Each row is an Object[] laid out as id, rid, rName, rPath, rType, className, usName,
			// usRName. A row is kept when its trimmed rid text occurs anywhere in PageIds.
			for(int i = 0; i < pbList2.size(); i++){
				if(PageIds.indexOf((pbList2.get(i)[1]+"").trim()) != -1){
					js = new JSONObject();
					Object[] objData = pbList2.get(i);
					js.put("id", objData[0]);
					js.put("rid", objData[1]);
					js.put("rName", objData[2]);
					js.put("rPath", objData[3]);
					js.put("rType", objData[4]);
					js.put("className", objData[5]);
					js.put("usName", objData[6]);
					js.put("usRName", objData[7]);
					json.add(js);
				}
			}
			// With powerControl on, the filtered list is discarded and every row of the category
			// is sent, so no permission filtering applies.
			if(powerControl.equals("on")){//授权离线
				json.clear();
				for(int i = 0; i < pbList2.size(); i++){
					js = new JSONObject();
					Object[] objData = pbList2.get(i);
					js.put("id", objData[0]);
					js.put("rid", objData[1]);
					js.put("rName", objData[2]);
					js.put("rPath", objData[3]);
					js.put("rType", objData[4]);
					js.put("className", objData[5]);
					js.put("usName", objData[6]);
					js.put("usRName", objData[7]);
					json.add(js);
				}
				System.out.println(json);
			}
			
			if(pbList != null){
				// The reply carries the kept rows as pageList, together with the chosen category's
				// id, name and path.
				jo.put("flag", true);
				jo.put("hyName", hb.getIdusName());
				jo.put("hyPath", hb.getIdusSrc());
				jo.put("hyid", hb.getIdusId());
				jo.put("pageList", json);
			}else{
				jo.put("flag", false);
				jo.put("hyName", hb.getIdusName());
			}
			response.setContentType("text/json");  
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jo.toString());
			} catch (IOException e) { 
				e.printStackTrace();
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//对用户只给与某些报表项权限
	private String ReportIds(){
		// Returns the comma-joined leaf ids of the session user's report tree. It returns "" when
		// the tree has no leaves or the reply could not be parsed, and "err" when the HTTP
		// exchange threw.
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		String statxml = "";
		//连接数据交换中心
		String urlString = "http://"+StaticHelper.MASTORURL+"/synthReports/bbgn/bbgnAction_showstat.action?userid="+u.getId()+"&languagetype=zh_CN";
		String PageIds = "";
		try {
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// A 60-second timeout, because this result gates the page list. A timeout ends in the
			// "err" marker rather than an empty list.
			conn.setConnectTimeout(60000);
			conn.setReadTimeout(60000);
			conn.setRequestProperty("Content-length", "");  
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");  
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Charset", "UTF-8");
			conn.connect();
			OutputStream out = conn.getOutputStream();
			out.close();
			int code = conn.getResponseCode();
			if(code==200){
				String result = "";
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
				String line;
				while ((line = reader.readLine()) != null) {
					result += line;
				}
				statxml = result;
				statxml = new String(Base64.decode(statxml));
			}else{
				String result = "";
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
				String line;
				while ((line = reader.readLine()) != null) {
					result += line;
				}
			}
		} catch (Exception e) {
			// After "err" is set, the XML below is the empty string and its parse fails silently,
			// so "err" is what gets returned.
			PageIds = "err";
			e.printStackTrace();
		}
		//创建DocumentBuilderFactory实例
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
		try{
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		}catch(Exception e){}
		InputStream iStream=null;
		try{	
			DocumentBuilder db=dbf.newDocumentBuilder();
			iStream=new ByteArrayInputStream(statxml.getBytes("utf-8"));
			
			Document dm=db.parse(iStream);
			
			NodeList persons = dm.getElementsByTagName("categories");
			for(int i=0;i<persons.getLength();i++){
				Element personElement=(Element)persons.item(i);
				NodeList nameList = personElement.getElementsByTagName("leaf");
				// Only leaf ids are collected here, unlike showList and updateDzPages, which also
				// include category ids. Example: leaves 604100 and 604200 give "604100,604200".
				for(int k=0;k<nameList.getLength();k++){
					Element	name=(Element)nameList.item(k);
					String att = name.getAttribute("id");
					if(PageIds.equals("")){
						PageIds = PageIds + att;
					}else{
						PageIds = PageIds + "," + att;
					}
					
				}
				
			}
			
		}catch(Exception e){	
		}finally{
			try {
				iStream.close();
			} catch (IOException e) {
			}
		}
		return PageIds;
	}

	/**
	 * Writes {"afList":[…],"pageAllCount":n} for vehicle photos. A non-empty userid takes
	 * priority: that user's vehicles, optionally limited to one group. Otherwise the single
	 * vehicle in vhcid is used.
	 */
	public void loadPic(){
		HttpServletResponse response = ServletActionContext.getResponse();
		JSONObject jos = new JSONObject();
		JSONArray ja = new JSONArray();
    	List<TkbbForm> afList = new ArrayList<TkbbForm>(); 
		if( userid != null && !userid.equals("") ){
			int userId = 0;
			int groupId = 0;
			try {
				// An unparseable userid becomes 0, for which getUserVhcIds returns "". A null or
				// bad groupid becomes 0, which means all groups.
				userId = Integer.parseInt(userid);
			} catch (Exception e) {}
			try {
				groupId = Integer.parseInt(groupid);
			} catch (Exception e) {}
			String vhcIds = this.getUserVhcIds(userId,groupId);
			afList = dvhcSer.getTkData2(vhcIds);
			if(afList != null && afList.size() > 0){
				String path = "";
				TkbbForm af = null;
				String str = "";
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					//验证磁盘中的图片能够显示否
				    str = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/")+ "../Interface/vhcphoto/" +  af.getPath();
					File file = new File(str);
					if (file.exists()) {
						// Backslashes in the stored path are turned into forward slashes so the
						// value can be used as a URL.
						path =  "../Interface/vhcphoto/" + af.getPath().replace("\\", "/");
					}else{
						path = "image/eorr.jpg";
					}
					// A row that throws while being built is skipped, but pageAllCount still
					// counts every service row.
					try{
						JSONObject jo = new JSONObject();
						jo.put("id", af.getId().toString());
						jo.put("vhcid", af.getVhcid().toString());
						jo.put("vhcCode", af.getVhcCode()==null?"":af.getVhcCode().trim());
						jo.put("recvTime", af.getRecvTime());
						jo.put("path", path);
						jo.put("state", af.getState()==null?"":af.getState());
						jo.put("psoinfo", af.getPsoinfo()==null?"":af.getPsoinfo());
						ja.add(jo);
					}catch(Exception e){e.printStackTrace();}
				}
				jos.put("afList",ja);
				jos.put("pageAllCount", afList.size());
			}else{
				// When there are no rows, afList is sent as an empty string, not an empty array.
				jos.put("afList", "");
				jos.put("pageAllCount", 0);
			}
		}
		else if(vhcid != null && !vhcid.equals("")){
			int vid = 0;
			try {
				vid = Integer.parseInt(vhcid);
			} catch (Exception e) {}
			// The id is wrapped in parentheses, so vhcid "123" becomes "(123)"; an unparseable
			// vhcid becomes "(0)".
			afList = dvhcSer.getTkData("("+vid+")",btime,etime);
			
			// If nothing falls inside btime..etime, the query is repeated without a time range. A
			// null result skips both calls and produces the empty reply.
			if (afList != null && afList.size() == 0) {
				afList = dvhcSer.getTkData3("("+vid+")");
			}
			if(afList != null && afList.size() > 0){
				String path = "";
				TkbbForm af = null;
				String str = "";
				for (int i = 0; i < afList.size(); i++) {
					af = afList.get(i);
					//验证磁盘中的图片能够显示否
				    str = ServletActionContext.getRequest().getSession()
						.getServletContext().getRealPath("/")+ "../Interface/vhcphoto/" +  af.getPath();
					File file = new File(str);
					if (file.exists()) {
						path =  "../Interface/vhcphoto/" + af.getPath().replace("\\", "/");
					}else{
						path = "image/eorr.jpg";
					}
					try{
						JSONObject jo = new JSONObject();
						jo.put("id", af.getId().toString());
						jo.put("vhcid", af.getVhcid().toString());
						jo.put("vhcCode", af.getVhcCode()==null?"":af.getVhcCode().trim());
						jo.put("recvTime", af.getRecvTime());
						jo.put("path", path);
						jo.put("state", af.getState()==null?"":af.getState());
						jo.put("psoinfo", af.getPsoinfo()==null?"":af.getPsoinfo());
						ja.add(jo);
					}catch(Exception e){e.printStackTrace();}
				}
				jos.put("afList",ja);
				jos.put("pageAllCount", afList.size());
			}else{
				jos.put("afList", "");
				jos.put("pageAllCount", 0);
			}
		}
		else{
			jos.put("afList", "");
			jos.put("pageAllCount", 0);
		}
		
		response.setContentType("text/json");  
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jos.toString());
		} catch (IOException e) { 
			e.printStackTrace();
		}
	}
	
    /**
     * Builds a parenthesised, comma-separated list of vehicle ids over the user's groups. It
     * returns "(0)" for an unknown user, and "" for user id 0 or when no vehicle is found.
     */
    public String getUserVhcIds(int userid,int groupId){
    	
    	HttpServletResponse response = ServletActionContext.getResponse();
		StringBuffer sb = new StringBuffer();
		StringBuffer hqsb = new StringBuffer();
		loginUser u = null;
		if (userid != 0) {
			//--------------------------获取用户车辆id集合----------------------------
			u = loginSer.getUser(userid);
			if (u == null) {
				return "(0)";
			}
			GroupVehicle gv = null; // 分组车辆
			List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>(); // 组织分组车辆
			List gList = null; // 分组列表
			List aList = new ArrayList();
			// 查询出所有车组
			gList = vhcSer.getGroupName(u.getId(), u.getUserType(), u
					.getServerId(), 1);
			// A non-zero groupId keeps only groups with that id. If none matches, the list is
			// empty and the method returns "".
			if (groupId != 0) {
				for (int m = 0; m < gList.size(); m++) {
					Group g = (Group) gList.get(m);
					if (g.getId() == groupId) {
						aList.add(gList.get(m));
					}
				}
			} else {
				aList = gList;
			}
			for (int i = 0; i < aList.size(); i++) {
				Group g = null;
				g = (Group) aList.get(i);
				// Every element of a group's data list is cast to VehicleName. A vehicle that
				// belongs to several groups appears once per group.
				for (int j = 0; j < g.getData().size(); j++) {
					VehicleName vn = new VehicleName();
					gv = new GroupVehicle();
					vn = (VehicleName) g.getData().get(j);
					// 制作分组车辆关系表
					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if (gv != null) {
						gVhc.add(gv);
					}
				}
			}
			gv = null;
			 if (gVhc == null || gVhc.size() == 0) {
				return "";
			} else {
				// The first id opens the bracket and the last one closes it. For example, vids 5,
				// 8 and 9 give "(5,8,9)", and a single vid 5 gives "(5)".
				for (int i = 0; i < gVhc.size(); i++) {
					gv = (GroupVehicle) gVhc.get(i);
					if (i == 0) {
						sb.append("(");
						sb.append(gv.getVid());
					} else {
						sb.append(",");
						sb.append(gv.getVid());
					}
					if (i == gVhc.size() - 1) {
						sb.append(")");
					}
				}
			String ids = sb.toString();
			return ids;
			}
		}else{
			return "";
		}
		
	}
    
    //透传登录
    public void findUser(){
    	HttpServletResponse response = ServletActionContext.getResponse();
    	loginUser u = null;
    	// With type "1" the user is loaded by uid alone, with no password. Otherwise the name and
    	// password go through loginApp.
    	if(type.equals("1")){
    		u =  loginSer.getUser(uid);
    	}else{
			u =  loginSer.loginApp(userName, userPass);
    	}
    	try{
			 // The result is stored even when it is null, which replaces any user already in the
			 // session.
			 ServletActionContext.getRequest().getSession().setAttribute("user",u);
			}catch(Exception e){}
		// The report path is written only for a non-zero hyId. With hyId 0 the session is updated
		// but the body stays empty.
		if(hyId != 0){
    		JSONObject jos = new JSONObject();
    		PageBeanNew pbn = loginSer.getReportName(hyId);
    		jos.put("rpath",pbn.getrPath());
    		response.setContentType("text/json");  
    		response.setCharacterEncoding("UTF-8");
    		try {
    			response.getWriter().println(jos.toString());
    		} catch (IOException e) { 
    			e.printStackTrace();
    		}
    	}
    }
    
    /**
     * Same lookup as the tail of findUser. It does not touch or require the session.
     */
    public void findReportUrl(){
    	HttpServletResponse response = ServletActionContext.getResponse();
    	if(hyId != 0){
    		JSONObject jos = new JSONObject();
    		PageBeanNew pbn = loginSer.getReportName(hyId);
    		jos.put("rpath",pbn.getrPath());
    		response.setContentType("text/json");  
    		response.setCharacterEncoding("UTF-8");
    		try {
    			response.getWriter().println(jos.toString());
    		} catch (IOException e) { 
    			e.printStackTrace();
    		}
    	}
    }
    
    
    //加载报表
	public void loadHy(){
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		if(u == null || u.getId()==0){
			return;
		}
		// Lists every category from allIdus(0), whichever user is logged in. A null or empty list
		// gives {"flag":false}.
		List<hyBean> hyList = loginSer.allIdus(0);
		JSONObject jo = new JSONObject();
		if(hyList != null && hyList.size() > 0){
			jo.put("flag", true);
			jo.put("hyList", hyList);
		}else{
			jo.put("flag", false);
		}
		response.setContentType("text/json");  
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jo.toString());
		} catch (IOException e) { 
			e.printStackTrace();
		}
	}
	
	public void updatePages(){
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		if(u == null || u.getId()==0){
			return;
		}
		// Same permission source as loadDefaultHyNew. Here an empty result also triggers the
		// stored-id fallback, and the StatOnOff switches are not applied.
		String PageIds = ReportIds();//报表配置
		if(PageIds.equals("") || PageIds.equals("err") || PageIds == null){
			PageIds = loginSer.getPageByIds2(u);
		}
		List<Object[]> pbList2 = loadDefaultHyNew(hyId);
		List<Object[]> pageList = new ArrayList<Object[]>();
		for(int i = 0; i < pbList2.size(); i++){
			// Rows are filtered with the same substring test as loadDefaultHyNew and kept as raw
			// Object[] rows. json-lib then writes each one as an array, not as a keyed object.
			if(PageIds.indexOf((pbList2.get(i)[1]+"").trim()) != -1){
				pageList.add(pbList2.get(i));
			}
		}
		// With the default tag of 1, the requested category is saved as the user's default before
		// the reply is built.
		if(tag == 1){//点常用报表时（更新常用报表）
			loginSer.updateDefaultIdus(u.getId(), hyId);
		}
		JSONObject jo = new JSONObject();
		if(pageList != null && pageList.size() > 0){
			jo.put("flag", true);
			jo.put("pageList", pageList);
		}else{
			jo.put("flag", false);
		}
		response.setContentType("text/json");  
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jo.toString());
		} catch (IOException e) { 
			e.printStackTrace();
		}
	}
	/**
	 * Asks the service for custom pages whose ids appear in the user's report tree. The ids are
	 * sent as an SQL-style parenthesised list that includes both category and leaf ids.
	 */
	public void updateDzPages(){
		HttpServletResponse response = ServletActionContext.getResponse();
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		if(u == null || u.getId()==0){
			return;
		}
		String statxml = "";
		//连接数据交换中心
		String urlString = "http://"+StaticHelper.MASTORURL+"/synthReports/bbgn/bbgnAction_showstat.action?userid="+u.getId()+"&languagetype=zh_CN";
		try {
			URL url = new URL(urlString);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			conn.setRequestProperty("Content-length", "");  
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");  
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Charset", "UTF-8");
			conn.connect();
			OutputStream out = conn.getOutputStream();
			out.close();
			int code = conn.getResponseCode();
			if(code==200){
				String result = "";
				BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));  
				String line;
				while ((line = reader.readLine()) != null) {
					result += line;
				}
				statxml = result;
				statxml = new String(Base64.decode(statxml));
			}
		} catch (Exception e) {
			// A thrown connection or read error is answered with flag false and the "超时" message,
			// and the method stops there.
			JSONObject jo = new JSONObject();
			jo.put("flag", false);
			jo.put("msg", "超时");
			response.setContentType("text/json");  
			response.setCharacterEncoding("UTF-8");
			try {
				response.getWriter().println(jo.toString());
			} catch (IOException es) { 
				es.printStackTrace();
			}
			e.printStackTrace();
			return;
		}
		
		// A non-200 reply leaves statxml empty. The parse then fails and is printed, and ids stays
		// empty, so the service receives "()".
		ArrayList<String> ids = new ArrayList<String>();
		//创建DocumentBuilderFactory实例
		DocumentBuilderFactory dbf=DocumentBuilderFactory.newInstance();
		try{
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		}catch(Exception e){}
		InputStream iStream=null;
		try{	
			DocumentBuilder db=dbf.newDocumentBuilder();
			iStream=new ByteArrayInputStream(statxml.getBytes("utf-8"));
			
			Document dm=db.parse(iStream);
			
			NodeList persons = dm.getElementsByTagName("categories");
			for(int i=0;i<persons.getLength();i++){
				Element personElement=(Element)persons.item(i);
				String id = personElement.getAttribute("id");
				ids.add(id);
				NodeList nameList = personElement.getElementsByTagName("leaf");
				
				for(int k=0;k<nameList.getLength();k++){
					Element	name=(Element)nameList.item(k);
					String att = name.getAttribute("id");
					ids.add(att);
				}
				
			}
			
		}catch (Exception e) {	
			e.printStackTrace();
		}finally{
			try {
				iStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		StringBuffer sb = new StringBuffer();
		// Example: category 604000 with leaves 604100 and 604200 gives "(604000,604100,604200)".
		sb.append("(");
		for(int i =0 ; i < ids.size() ; i++){
			String id = ids.get(i);
			if(i == 0){
				sb.append(id);
			}else{
				sb.append(",");
				sb.append(id);
			}
		}
		sb.append(")");
		List<PageBean> pageList = loginSer.getDzPages(sb.toString());
		JSONObject jo = new JSONObject();
		if(pageList != null && pageList.size() > 0){
			jo.put("flag", true);
			jo.put("pageList", pageList);
		}else{
			jo.put("flag", false);
		}
		response.setContentType("text/json");  
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jo.toString());
		} catch (IOException e) { 
			e.printStackTrace();
		}
	}
	
	/**
	 * Int overload that shares its name with the void endpoint above. It returns loginSer.getPages
	 * for one category id.
	 */
	public List<PageBean> loadDefaultHy(int hyid){
		return loginSer.getPages(hyid);
	}
	
	/**
	 * Returns loginSer.getPagesNewUS rows for one category. loadDefaultHyNew and updatePages read
	 * them by fixed index 0 to 7.
	 */
	public List<Object[]> loadDefaultHyNew(int hyid){
		return loginSer.getPagesNewUS(hyid);
	}
	/**
	 * Getters marked serialize=false (userName, userPass, uid, hyId, tag) are left out of the
	 * "json" result. All other getters of this action become JSON properties.
	 */
	@JSON(serialize=false)
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	@JSON(serialize=false)
	public String getUserPass() {
		return userPass;
	}

	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}

	/**
	 * Serialized as "flag", the success marker that the client checks after login.
	 */
	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	/**
	 * Appears in the serialized result as "msg", following the JavaBean name of this getter, not
	 * the field name "Msg".
	 */
	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	/**
	 * On success it carries the loginUser that login added; it is empty otherwise.
	 */
	public List getData() {
		return data;
	}

	public void setData(List data) {
		this.data = data;
	}
	@JSON(serialize=false)
	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	@JSON(serialize=false)
	public int getHyId() {
		return hyId;
	}

	public void setHyId(int hyId) {
		this.hyId = hyId;
	}

	
	@JSON(serialize=false)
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

	/**
	 * vhcid, btime, etime, userid, groupid and type have no serialize=false mark, so they are
	 * echoed back in the "json" result.
	 */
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

	/**
	 * Read with equals directly by loadDefaultHyNew and findUser, while login first checks it for
	 * null.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	

}
