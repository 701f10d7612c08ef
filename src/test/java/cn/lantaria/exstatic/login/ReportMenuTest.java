package cn.lantaria.exstatic.login;

import java.net.ConnectException;
import java.net.Socket;

import javax.servlet.ServletContextEvent;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

import stubs.servers.ReportServer;

import cn.lantaria.exstatic.ExstaticTestCase;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UpdateReportListener;

/**
 * J2-J4: pass-through login, the report menu by industry, the report ids and customised pages of the master
 * server. The report tables are those UpdateReportListener builds (141 pages, all of industry 10001 常用报表); the
 * master server is the report-server stand-in, which grants demo (id 1) 604100-604600, 607100 and 607200 and does
 * not know j13 (data/13-login.sql).
 */
public class ReportMenuTest extends ExstaticTestCase {

	private static boolean built;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		reportServer();
		if (!built) {
			StaticWebApplicationContext wac = new StaticWebApplicationContext();
			wac.setParent(applicationContext);
			wac.refresh();
			MockServletContext sc = new MockServletContext();
			sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, wac);
			new UpdateReportListener(new ServletContextEvent(sc)).run();
			built = true;
		}
	}

	/** Starts the report-server stand-in in this JVM when none answers on 127.0.0.1:8090; makes it the master server. */
	static void reportServer() throws Exception {
		try {
			new Socket("127.0.0.1", 8090).close();
		} catch (ConnectException e) {
			ReportServer.main(new String[] { "stubs/data" });
		}
		StaticHelper.MASTORURL = "127.0.0.1:8090";
	}

	/** The values at index (or under key) of each element, joined by ','. */
	private static String values(JSONArray list, Object at) {
		StringBuilder sb = new StringBuilder();
		for (Object o : list) {
			sb.append(sb.length() == 0 ? "" : ",").append(at instanceof Integer ? ((JSONArray) o).get((Integer) at) : ((JSONObject) o).get(at));
		}
		return sb.toString();
	}

	private int sessionUserId() {
		return ((loginUser) request.getSession().getAttribute("user")).getId();
	}

	public void testPassThroughLoginAndReportPath() throws Exception {
		assertEquals("tc.jsp", json("/loginAction_findUser.action", "type", "1", "uid", "13001", "hyId", "604500").getString("rpath"));
		assertEquals(13001, sessionUserId());
		assertEquals("", call("/loginAction_findUser.action", "type", "0", "userName", "demo", "userPass", "demo123"));
		assertEquals(1, sessionUserId());
		assertEquals("monReport.jsp", json("/loginAction_findReportUrl.action", "hyId", "607200").getString("rpath"));
	}

	public void testIndustryMenu() throws Exception {
		login();
		JSONArray industries = json("/loginAction_loadHy.action").getJSONArray("hyList");
		assertEquals("常用报表,渣土车,商砼车,出租车,公务车", values(industries, "idusName"));
		// 渣土车 without remembering it: the pages of 常用报表 and 渣土车 that the master server grants demo
		JSONArray pages = json("/loginAction_updatePages.action", "hyId", "10002", "tag", "0").getJSONArray("pageList");
		assertEquals("604100,604200,604300,604500,604400,604600,607100,607200", values(pages, 1));

		json("/loginAction_login.action", "userName", "j13", "userPass", "demo123");
		// no default industry yet: 常用报表 is stored and shown
		JSONObject menu = json("/loginAction_loadDefaultHy.action");
		assertEquals("常用报表", menu.getString("hyName"));
		assertEquals(141, menu.getJSONArray("pageList").size());
		// the master server grants j13 nothing: the module list decides (604100 and 604500 enabled); tag 1 remembers 商砼车
		pages = json("/loginAction_updatePages.action", "hyId", "10003", "tag", "1").getJSONArray("pageList");
		assertEquals("604100,604500", values(pages, 1));
		menu = json("/loginAction_loadDefaultHyNew.action", "type", "0");
		assertEquals("商砼车", menu.getString("hyName"));
		assertEquals(10003, menu.getInt("hyid"));
		// StatOnOff.properties has powerControl=on: every page of the industry
		assertEquals(141, menu.getJSONArray("pageList").size());
		// a vehicle login gets the fixed menu
		assertEquals(12, json("/loginAction_loadDefaultHyNew.action", "type", "1").getJSONArray("pageList").size());
	}

	public void testPermissionIdsAndCustomisedPages() throws Exception {
		login();
		assertEquals("604000,604100,604200,604300,604400,604500,604600,607000,607100,607200",
				values(json("/loginAction_showList.action").getJSONArray("ids"), "id"));
		JSONObject custom = json("/loginAction_updateDzPages.action");
		assertEquals("traffic.jsp,dayReport.jsp", values(custom.getJSONArray("pageList"), "rPath"));
		// j13's empty tree is replaced by the built-in one
		json("/loginAction_login.action", "userName", "j13", "userPass", "demo123");
		JSONArray ids = json("/loginAction_showList.action").getJSONArray("ids");
		assertEquals(69, ids.size());
		assertEquals("604000", ids.getJSONObject(0).getString("id"));
	}

	public void testWithoutUserNothingIsAnswered() throws Exception {
		assertEquals("", call("/loginAction_loadHy.action"));
		assertEquals("", call("/loginAction_loadDefaultHy.action"));
		assertEquals("", call("/loginAction_updatePages.action", "hyId", "10001"));
		assertEquals("", call("/loginAction_updateDzPages.action"));
	}

	public void testMasterServerUnreachable() throws Exception {
		login();
		StaticHelper.MASTORURL = "127.0.0.1:1";
		try {
			assertEquals("", call("/loginAction_showList.action"));
			// one answer each: the timeout, or the pages of the local module list
			String answer = call("/loginAction_updateDzPages.action").trim();
			assertFalse(answer, answer.contains("\n"));
			assertEquals("超时", JSONObject.fromObject(answer).getString("msg"));
			JSONArray pages = JSONObject.fromObject(call("/loginAction_updatePages.action", "hyId", "10001", "tag", "0")).getJSONArray("pageList");
			assertEquals("604100,604500", values(pages, 1));
			assertEquals(141, JSONObject.fromObject(call("/loginAction_loadDefaultHyNew.action", "type", "0")).getJSONArray("pageList").size());
		} finally {
			StaticHelper.MASTORURL = "127.0.0.1:8090";
		}
	}
}
