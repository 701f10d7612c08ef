/*
 * Stand-in for the report server of the sister system (synthReports and manager), over HTTP:
 * the auto-login, the report-permission list, the keep-alive page, the URL list of its servers,
 * the suggestion form and the traffic-violation list. It answers on every address of its own server
 * list and works from its data directory (default stubs/data), read at start:
 * users.txt (users, passwords, granted report ids), servers.txt (its servers), violations.txt.
 * Usage: java stubs.servers.ReportServer [dataDir]
 */
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReportServer implements HttpHandler {

	/** users.txt: userid, userName, password, granted report ids as category:leaf,leaf;category:leaf */
	private final List<String[]> users = new ArrayList<String[]>();
	/** servers.txt: id, ip, port */
	private final List<String[]> servers = new ArrayList<String[]>();
	/** violations.txt: the header names the Violation properties, one row a violation */
	private String[] violationKeys;
	private final List<String[]> violations = new ArrayList<String[]>();
	/** the suggestions it was sent, kept while it runs */
	private final List<Map<String, String>> suggestions = new ArrayList<Map<String, String>>();
	private final String activtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

	public static void main(String[] args) throws Exception {
		File dir = new File(args.length > 0 ? args[0] : "stubs/data");
		ReportServer rs = new ReportServer();
		for (String[] r : rows(new File(dir, "users.txt"), "\\s+")) {
			rs.users.add(r);
		}
		for (String[] r : rows(new File(dir, "servers.txt"), "\\s+")) {
			rs.servers.add(r);
		}
		List<String[]> v = rows(new File(dir, "violations.txt"), "\t");
		rs.violationKeys = v.remove(0);
		rs.violations.addAll(v);
		for (String[] s : rs.servers) {
			HttpServer server = HttpServer.create(new InetSocketAddress(s[1], Integer.parseInt(s[2])), 0);
			server.createContext("/", rs);
			server.start();
			System.out.println("report server stand-in listening on http://" + s[1] + ":" + s[2] + "/");
		}
	}

	/** the lines of a data file that are neither empty nor comments (#), split */
	private static List<String[]> rows(File f, String sep) throws IOException {
		List<String[]> rows = new ArrayList<String[]>();
		for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().length() > 0 && !line.startsWith("#")) {
				rows.add(line.trim().split(sep, -1));
			}
		}
		return rows;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		Map<String, String> form = form(ex.getRequestURI().getRawQuery());
		form.putAll(form(new String(body.toByteArray(), StandardCharsets.UTF_8)));
		String answer;
		String type = "text/plain; charset=UTF-8";
		if (path.endsWith("/reports_to_synth/zdyloginAction_autologin.action")) {
			answer = autologin(form.get("puser.userName"), form.get("puser.userPwd"));
		} else if (path.endsWith("/bbgn/bbgnAction_showstat.action")) {
			answer = showstat(form.get("userid"));
		} else if (path.endsWith("/keepalived/keepalived.html")) {
			answer = "<html><body>ok</body></html>";
			type = "text/html; charset=UTF-8";
		} else if (path.endsWith("/keepalived/urllist.jsp")) {
			answer = urllist();
			type = "application/json; charset=UTF-8";
		} else if (path.endsWith("/manager/suggestionAction_saveSuggestion.action")) {
			answer = saveSuggestion(form);
			type = "application/json; charset=UTF-8";
		} else if (path.endsWith("/mobile_to_synth/weiZhangAction_wzlist.action")) {
			answer = wzlist(form.get("wz.vhcid"));
			type = "application/json; charset=UTF-8";
		} else {
			answer = null;
		}
		System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + ex.getRequestMethod() + " "
				+ ex.getLocalAddress().getPort() + " " + ex.getRequestURI() + " " + form + " -> " + answer);
		byte[] out = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(answer == null ? 404 : 200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	/** a query string or form body, name=value&..., decoded as a servlet container would */
	private static Map<String, String> form(String s) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		if (s == null || s.length() == 0) {
			return form;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				value = URLDecoder.decode(value, "UTF-8");
			} catch (Exception e) {
				// the program does not encode its values: keep the raw text
			}
			form.put(name, value);
		}
		return form;
	}

	/** 992050 when the user name and password match one of its users */
	private String autologin(String userName, String password) {
		for (String[] u : users) {
			if (u[1].equals(userName) && u[2].equals(password)) {
				return "992050";
			}
		}
		return "0";
	}

	/** Base64 of <statRoot><categories id><leaf id/>...</categories></statRoot>: the report ids granted to the user */
	private String showstat(String userid) {
		StringBuilder xml = new StringBuilder("<statRoot>");
		for (String[] u : users) {
			if (u[0].equals(userid) && u.length > 3) {
				for (String cat : u[3].split(";")) {
					String[] c = cat.split(":");
					xml.append("<categories id='").append(c[0]).append("'>");
					for (String leaf : c.length > 1 ? c[1].split(",") : new String[0]) {
						xml.append("<leaf id='").append(leaf).append("'/>");
					}
					xml.append("</categories>");
				}
			}
		}
		xml.append("</statRoot>");
		return Base64.getEncoder().encodeToString(xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** {"data":[{id,ip,port,activtime,dmnnm}]}: its servers, dmnnm 1 for a host name and 0 for an address */
	private String urllist() {
		StringBuilder json = new StringBuilder("{\"data\":[");
		for (int i = 0; i < servers.size(); i++) {
			String[] s = servers.get(i);
			json.append(i == 0 ? "" : ",").append("{\"id\":").append(s[0]).append(",\"ip\":").append(quote(s[1]))
					.append(",\"port\":").append(s[2]).append(",\"activtime\":").append(quote(activtime))
					.append(",\"dmnnm\":").append(s[1].matches("[0-9.:]+") ? 0 : 1).append("}");
		}
		return json.append("]}").toString();
	}

	/** keeps the suggestion and answers success */
	private String saveSuggestion(Map<String, String> form) {
		synchronized (suggestions) {
			suggestions.add(form);
			System.out.println("suggestion " + suggestions.size() + " kept: " + form);
			return "{\"success\":true,\"id\":" + suggestions.size() + "}";
		}
	}

	/** {"data":[...]}: the violations it holds for the vehicle, keys as the program's bean Violation */
	private String wzlist(String vhcid) {
		StringBuilder json = new StringBuilder("{\"data\":[");
		boolean first = true;
		for (String[] v : violations) {
			if (v[0].equals(vhcid)) {
				json.append(first ? "{" : ",{");
				first = false;
				for (int k = 0; k < violationKeys.length; k++) {
					String key = violationKeys[k];
					boolean number = key.equals("vhcid") || key.equals("serverId") || key.equals("del");
					json.append(k == 0 ? "" : ",").append(quote(key)).append(":").append(number ? v[k] : quote(v[k]));
				}
				json.append("}");
			}
		}
		return json.append("]}").toString();
	}

	private static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
