/*
 * Stand-in for SQL Server (test sources only, not in the war): the T-SQL side.
 * Splits a T-SQL batch into statements and IF / BEGIN ... END blocks, and
 * rewrites the T-SQL forms the program sends that H2 (MSSQLServer mode) does
 * not take, see shared/HOSTS_AND_SQL.md section 3.1.
 */
package stubs.mssql;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class TSql {

	/** A token: the text before it (blanks, comments), its text and kind. */
	static final class Tok {
		final String pre, text;
		final char kind; // w word, n number, s 'string', q [quoted], p punctuation

		Tok(String pre, String text, char kind) {
			this.pre = pre;
			this.text = text;
			this.kind = kind;
		}

		boolean is(String s) {
			return (kind == 'w' || kind == 'p') && text.equalsIgnoreCase(s);
		}

		String name() { // identifier without [] or ""
			return kind == 'q' ? text.substring(1, text.length() - 1) : text;
		}
	}

	/** A parsed batch element: a statement, an IF, or a BEGIN ... END block. */
	static final class Node {
		final char type; // s statement, i IF, b block
		final List<Tok> toks;
		final List<Node> block = new ArrayList<Node>();
		Node then, other;

		Node(char type, List<Tok> toks) {
			this.type = type;
			this.toks = toks;
		}
	}

	static List<Tok> lex(String s) {
		List<Tok> out = new ArrayList<Tok>();
		int i = 0, n = s.length();
		while (true) {
			int p = i;
			while (i < n) { // blanks and comments go into the next token's pre
				if (Character.isWhitespace(s.charAt(i))) i++;
				else if (s.startsWith("--", i)) { int e = s.indexOf('\n', i); i = e < 0 ? n : e; }
				else if (s.startsWith("/*", i)) { int e = s.indexOf("*/", i + 2); i = e < 0 ? n : e + 2; }
				else break;
			}
			if (i >= n) return out;
			String pre = s.substring(p, i);
			char c = s.charAt(i);
			int st = i;
			char kind;
			if (c == '\'' || ((c == 'N' || c == 'n') && i + 1 < n && s.charAt(i + 1) == '\'')) {
				i = s.indexOf('\'', st) + 1;
				while (true) {
					int e = s.indexOf('\'', i);
					if (e < 0) { i = n; break; }
					if (e + 1 < n && s.charAt(e + 1) == '\'') { i = e + 2; continue; }
					i = e + 1;
					break;
				}
				kind = 's';
			} else if (c == '[' || c == '"') {
				int e = s.indexOf(c == '[' ? ']' : '"', i + 1);
				i = e < 0 ? n : e + 1;
				kind = 'q';
			} else if (Character.isLetterOrDigit(c) || c == '_' || c == '@' || c == '#' || c == '$') {
				while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || "_@#$".indexOf(s.charAt(i)) >= 0
						|| (Character.isDigit(c) && s.charAt(i) == '.'))) i++;
				kind = Character.isDigit(c) ? 'n' : 'w';
			} else {
				String two = i + 1 < n ? s.substring(i, i + 2) : "";
				i += two.matches("<=|>=|<>|!=|!<|!>|\\|\\|") ? 2 : 1;
				kind = 'p';
			}
			out.add(new Tok(pre, s.substring(st, i), kind));
		}
	}

	// ---------------------------------------------------------------- batches

	static List<Node> parse(List<Tok> t) {
		List<Node> out = new ArrayList<Node>();
		int[] p = { 0 };
		while (p[0] < t.size()) {
			Node x = stmt(t, p);
			if (x != null) out.add(x);
		}
		return out;
	}

	private static Node stmt(List<Tok> t, int[] p) {
		Tok k = t.get(p[0]);
		if (k.is(";") || k.is("END")) { // END without BEGIN: skipped
			p[0]++;
			return null;
		}
		if (k.is("IF")) {
			int e = end(t, p[0] + 1, "IF");
			Node x = new Node('i', t.subList(p[0] + 1, e));
			p[0] = e;
			x.then = nextStmt(t, p);
			int q = p[0];
			while (q < t.size() && t.get(q).is(";")) q++;
			if (q < t.size() && t.get(q).is("ELSE")) {
				p[0] = q + 1;
				x.other = nextStmt(t, p);
			}
			return x;
		}
		if (k.is("BEGIN")) {
			Node x = new Node('b', null);
			p[0]++;
			while (p[0] < t.size() && !t.get(p[0]).is("END")) {
				Node c = stmt(t, p);
				if (c != null) x.block.add(c);
			}
			p[0]++;
			return x;
		}
		int e = end(t, p[0] + 1, k.text.toUpperCase());
		Node x = new Node('s', t.subList(p[0], e));
		p[0] = e;
		return x;
	}

	private static Node nextStmt(List<Tok> t, int[] p) {
		while (p[0] < t.size() && t.get(p[0]).is(";")) p[0]++;
		return p[0] < t.size() ? stmt(t, p) : null;
	}

	/** Where the statement begun by first ends: at ';' or where the next one starts. */
	private static int end(List<Tok> t, int i, String first) {
		int depth = 0, cases = 0;
		for (; i < t.size(); i++) {
			Tok k = t.get(i);
			if (k.is("(")) depth++;
			else if (k.is(")")) depth--;
			if (depth != 0 || k.kind != 'w' || t.get(i - 1).is(".")) {
				if (depth == 0 && k.is(";")) return i;
				continue;
			}
			String w = k.text.toUpperCase();
			String prev = t.get(i - 1).text.toUpperCase(), next = i + 1 < t.size() ? t.get(i + 1).text.toUpperCase() : "";
			if (w.equals("CASE")) cases++;
			else if (w.equals("END") && cases > 0) cases--;
			else if (cases == 0 && starts(w, first, prev, next)) return i;
		}
		return i;
	}

	private static boolean starts(String w, String first, String prev, String next) {
		if (w.equals("END") || w.equals("IF") || w.equals("BEGIN") || w.equals("ELSE") || w.equals("INSERT")
				|| w.equals("DBCC") || w.equals("CREATE") || w.equals("TRUNCATE")) return true;
		if (w.equals("ALTER") || w.equals("DROP")) return !next.equals("COLUMN") && !next.equals("CONSTRAINT");
		if (w.equals("SET")) return !first.equals("UPDATE");
		if (w.equals("UPDATE") || w.equals("DELETE")) return !prev.equals("ON") && !prev.equals("FOR");
		return false;
	}

	// -------------------------------------------------------------- rewriting

	/**
	 * H2 text of the tokens [a, b) of one statement. Tables of the form
	 * gserver_yyyyMM.dbo.gps_yyyyMMdd and vhcOil_TTKJ_yyyyMMdd it names are added
	 * to days as "schema.table".
	 */
	static String rewrite(List<Tok> t, int a, int b, Set<String> days) {
		StringBuilder o = new StringBuilder();
		java.util.Map<Integer, String> grouped = groupBy(t, a, b);
		boolean datetime = false; // inside a datetime column definition
		for (int i = a; i < b; i++) {
			Tok k = t.get(i);
			String w = k.kind == 'w' && (i == 0 || !t.get(i - 1).is(".")) ? k.text.toUpperCase() : "";
			if (k.is(",")) datetime = false;
			if (w.equals("DATETIME") || w.equals("SMALLDATETIME")) datetime = true;
			if (i + 1 < b && t.get(i + 1).is("(") && FUNCS.contains("," + w + ",")) {
				int c = close(t, i + 1);
				o.append(k.pre).append(function(w, t, args(t, i + 2, c), days));
				i = c;
			} else if (w.equals("AS") && i + 1 < b && t.get(i + 1).kind == 's') { // as '组名'
				Tok s = t.get(i + 1);
				o.append(k.pre).append(k.text).append(s.pre).append('"').append(unquote(s.text)).append('"');
				i++;
			} else if (w.equals("DISTINCT") && i + 2 < b && t.get(i + 1).is("TOP")) { // DISTINCT TOP n: H2 takes TOP n DISTINCT
				Tok top = t.get(i + 1), n = t.get(i + 2);
				o.append(k.pre).append(top.text).append(n.pre).append(n.text).append(' ').append(k.text);
				i += 2;
			} else if (w.equals("COLLATE") || w.equals("CLUSTERED") || w.equals("NONCLUSTERED")) {
				i += w.equals("COLLATE") ? 1 : 0;
			} else if (w.equals("SYSOBJECTS") || w.equals("SYSCOLUMNS")) {
				o.append(k.pre).append("sys.").append(k.text);
			} else if (w.equals("DEFAULT") && datetime && i + 1 < b && zero(t, i + 1)) { // DEFAULT ((0)): 1900-01-01
				o.append(k.pre).append("DEFAULT '1900-01-01 00:00:00'");
				i = close(t, i + 1);
			} else if (w.equals("INDEX") && i + 3 < b && t.get(i + 2).is("ON")) { // index names are per table
				int j = i + 3;
				while (j + 2 < b && t.get(j + 1).is(".")) j += 2;
				o.append(k.pre).append(k.text).append(t.get(i + 1).pre).append('[').append(t.get(i + 1).name())
						.append('_').append(t.get(j).name()).append(']');
				i++;
			} else if ((k.kind == 'w' || k.kind == 'q') && i + 4 < b && t.get(i + 1).is(".")
					&& t.get(i + 2).name().equalsIgnoreCase("dbo") && t.get(i + 3).is(".")) { // db.dbo.table
				String db = k.name(), table = t.get(i + 4).name();
				if (db.equalsIgnoreCase("gserver_synth")) db = "dbo";
				o.append(k.pre).append('[').append(db).append("].[").append(table).append(']');
				if (db.matches("(?i)gserver_\\d{6}") && table.matches("(?i)gps_\\d{8}")) days.add(db + "." + table);
				i += 4;
			} else {
				if (grouped.containsKey(i)) o.append(k.pre).append(grouped.get(i)).append('.').append(k.text);
				else if ((k.kind == 'w' || k.kind == 'q') && k.name().matches("(?i)vhcOil_TTKJ_\\d{8}")) {
					days.add("dbo." + k.name());
				}
				if (!grouped.containsKey(i)) o.append(k.pre).append(k.text);
			}
		}
		return o.toString();
	}

	private static final String AGGS = ",MAX,MIN,SUM,AVG,COUNT,";

	/**
	 * SQL Server reads GROUP BY x as the column x, H2 as the select list's alias
	 * x where there is one: for "MAX(t.x) AS x ... GROUP BY x" H2 fails, also
	 * where a call wraps the aggregate ("ISNULL(MAX(x),-1) AS x"). Gives, for
	 * each such bare x after GROUP BY, the qualifier that makes it the column
	 * (t, or the only table of the FROM when the aggregate names x bare).
	 */
	private static java.util.Map<Integer, String> groupBy(List<Tok> t, int a, int b) {
		java.util.Map<Integer, String> out = new java.util.HashMap<Integer, String>();
		int[] depth = new int[b];
		for (int i = a, d = 0; i < b; i++) {
			if (t.get(i).is(")")) d--;
			depth[i] = d;
			if (t.get(i).is("(")) d++;
		}
		for (int g = a; g + 1 < b; g++) {
			if (!t.get(g).is("GROUP") || !t.get(g + 1).is("BY")) continue;
			int d = depth[g], sel = g;
			while (sel >= a && !(depth[sel] == d && t.get(sel).is("SELECT"))) sel--;
			if (sel < a) continue;
			java.util.Map<String, String> alias = new java.util.HashMap<String, String>();
			String single = null;
			for (int i = sel; i < g; i++) {
				String w = t.get(i).text.toUpperCase();
				boolean sub = false; // an aggregate in a call of the select list, not in a sub-select
				for (int k = i - 1; depth[i] > d && k > sel && !(depth[k] == d && t.get(k).is(",")); k--) {
					if (t.get(k).is("SELECT")) sub = true;
				}
				if (depth[i] != d && (depth[i] < d || sub)) continue;
				if (AGGS.contains("," + w + ",") && i + 1 < g && t.get(i + 1).is("(")) {
					int c = close(t, i + 1), j = i + 2, e = c;
					while (e + 1 < g && (depth[e + 1] > d || depth[e + 1] == d && t.get(e + 1).is(")"))) e++;
					String q = "";
					if (c - j == 3 && t.get(j + 1).is(".")) { q = t.get(j).text; j += 2; }
					if (c - j == 1 && e + 2 < g && t.get(e + 1).is("AS")
							&& t.get(e + 2).name().equalsIgnoreCase(t.get(j).name())) {
						alias.put(t.get(j).name().toUpperCase(), q);
					}
				} else if (depth[i] == d && w.equals("FROM") && i + 1 < g && !t.get(i + 1).is("(")) {
					int j = i + 1;
					while (j + 2 < g && t.get(j + 1).is(".")) j += 2;
					single = t.get(j).text;
					if (j + 1 < g && t.get(j + 1).kind == 'w' && !t.get(j + 1).text.toUpperCase()
							.matches("WHERE|GROUP|LEFT|RIGHT|INNER|JOIN|WITH|ON|FULL|CROSS")) single = t.get(j + 1).text;
					for (int k = j + 1; k < g; k++) { // a second table: no single one
						if (depth[k] == d && (t.get(k).is(",") || t.get(k).is("JOIN"))) { single = null; break; }
					}
				}
			}
			for (int i = g + 2; i < b && depth[i] >= d; i++) {
				Tok k = t.get(i);
				if (depth[i] == d && k.kind == 'w' && k.text.toUpperCase().matches("HAVING|ORDER|UNION")) break;
				String q = alias.get(k.name().toUpperCase());
				if (depth[i] != d || (k.kind != 'w' && k.kind != 'q') || q == null || t.get(i - 1).is(".")
						|| (i + 1 < b && t.get(i + 1).is("."))) continue;
				if (q.isEmpty()) q = single;
				if (q != null) out.put(i, q);
			}
		}
		return out;
	}

	private static final String FUNCS = ",CONVERT,DATEPART,DATEDIFF,ISNUMERIC,OBJECT_ID,OBJECTPROPERTY,COUNT,";

	private static final String CHARS = " IS OF (CHARACTER, CHARACTER VARYING, VARCHAR_IGNORECASE)";

	private static String function(String f, List<Tok> t, List<int[]> a, Set<String> days) {
		List<String> r = new ArrayList<String>();
		for (int[] x : a) r.add(rewrite(t, x[0], x[1], days).trim());
		if (f.equals("CONVERT") && a.size() == 3) {
			// CONVERT(type, e, style): the style applies to a date; a string is only cut to the length
			String type = r.get(0).toUpperCase(), e = "(" + r.get(1) + ")";
			int style = Integer.parseInt(r.get(2));
			if (type.startsWith("DATETIME")) { // style 9 in: mon dd yyyy hh:mi:ss:mmmAM
				return "(CASE WHEN " + e + CHARS + " AND NOT REGEXP_LIKE(" + e + ", '^\\s*\\d') THEN CAST(PARSEDATETIME("
						+ "REGEXP_REPLACE(TRIM(" + e + "), '\\s+', ' '), 'MMM d yyyy h:mm:ss:SSSa', 'en') AS TIMESTAMP)"
						+ " ELSE CAST(" + e + " AS TIMESTAMP) END)";
			}
			String len = type.matches(".*\\(\\s*\\d+\\s*\\).*") ? type.replaceAll("\\D", "") : "30";
			String fmt = style == 23 ? "yyyy-MM-dd" : style == 24 || style == 108 ? "HH:mm:ss"
					: style == 112 ? "yyyyMMdd" : "yyyy-MM-dd HH:mm:ss";
			List<Tok> x = t.subList(a.get(1)[0], a.get(1)[1]);
			int n = x.size();
			if (n > 5 && x.get(0).is("ISNULL") && x.get(1).is("(") && x.get(n - 3).is(",") && x.get(n - 2).kind == 's'
					&& unquote(x.get(n - 2).text).isEmpty() && close(t, a.get(1)[0] + 1) == a.get(1)[1] - 1) {
				// ISNULL(d, ''): for a datetime d the '' is 1900-01-01, as on SQL Server (a null d, whose type H2 does
				// not tell here, is taken as the datetime that the style asks for); a string d is only cut
				String d = "(" + rewrite(t, a.get(1)[0] + 2, a.get(1)[1] - 3, days).trim() + ")";
				return "(CASE WHEN " + d + CHARS + " THEN LEFT(COALESCE(CAST(" + d + " AS VARCHAR), ''), " + len
						+ ") ELSE LEFT(FORMATDATETIME(COALESCE(" + d + ", CAST('1900-01-01 00:00:00' AS TIMESTAMP)), '"
						+ fmt + "'), " + len + ") END)";
			}
			return "(CASE WHEN " + e + CHARS + " THEN LEFT(" + e + ", " + len + ") WHEN " + e
					+ " IS OF (TINYINT, SMALLINT, INTEGER, BIGINT) THEN (CASE WHEN LENGTH(CAST(" + e + " AS VARCHAR)) <= " + len
					+ " THEN CAST(" + e + " AS VARCHAR) ELSE '*' END)" // an int takes no style; too long for the type: *
					+ " ELSE LEFT(FORMATDATETIME(" + e + ", '" + fmt + "'), " + len + ") END)";
		}
		if (f.equals("DATEPART")) {
			String u = r.get(0).toUpperCase();
			u = u.equals("HH") ? "HOUR" : u.equals("MI") || u.equals("N") ? "MINUTE" : u.equals("SS") || u.equals("S")
					? "SECOND" : u.equals("DD") || u.equals("D") ? "DAY" : u.equals("MM") || u.equals("M") ? "MONTH"
					: u.startsWith("YY") ? "YEAR" : u;
			return "EXTRACT(" + u + " FROM " + r.get(1) + ")";
		}
		if (f.equals("DATEDIFF")) { // a time of day is 1900-01-01 hh:mi:ss in SQL Server
			for (int j = 1; j < 3; j++) {
				List<Tok> x = t.subList(a.get(j)[0], a.get(j)[1]);
				if (x.size() == 1 && x.get(0).kind == 's' && unquote(x.get(0).text).matches("\\s*\\d{1,2}:\\d\\d.*")) {
					r.set(j, "'1900-01-01 " + unquote(x.get(0).text).trim() + "'");
				} else if (x.get(0).is("CONVERT") && x.get(x.size() - 2).text.equals("24")) {
					r.set(j, "('1900-01-01 ' || " + r.get(j) + ")");
				}
			}
		}
		if (f.equals("COUNT")) { // int on SQL Server, bigint on H2
			StringBuilder o = new StringBuilder("CAST(COUNT(");
			for (int j = 0; j < r.size(); j++) o.append(j > 0 ? ", " : "").append(r.get(j));
			return o.append(") AS INT)").toString();
		}
		if (f.equals("ISNUMERIC")) {
			return "(CASE WHEN REGEXP_LIKE(CAST(" + r.get(0) + " AS VARCHAR), "
					+ "'^\\s*[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?\\s*$') THEN 1 ELSE 0 END)";
		}
		if (f.equals("OBJECT_ID")) { // ids of sys.sysobjects, a view made by Driver
			String name = a.size() == 1 && t.get(a.get(0)[0]).kind == 's' ? "'" + bare(t.get(a.get(0)[0]).text) + "'"
					: r.get(0);
			return "(SELECT MAX(id) FROM sys.sysobjects WHERE name = " + name + ")";
		}
		if (f.equals("OBJECTPROPERTY") && unquote(r.get(1)).equalsIgnoreCase("IsUserTable")) {
			return "(CASE WHEN (" + r.get(0) + ") IS NULL THEN NULL ELSE 1 END)"; // sysobjects holds user tables only
		}
		StringBuilder o = new StringBuilder(f).append('(');
		for (int j = 0; j < r.size(); j++) o.append(j > 0 ? ", " : "").append(r.get(j));
		return o.append(')').toString();
	}

	/** Whether the parentheses at i hold just 0, as in ((0)). */
	private static boolean zero(List<Tok> t, int i) {
		if (!t.get(i).is("(")) return false;
		for (int j = i, c = close(t, i); j < c; j++) {
			if (!t.get(j).is("(") && !t.get(j).is(")") && !t.get(j).text.equals("0")) return false;
		}
		return true;
	}

	/** Index of the ')' closing the '(' at i. */
	static int close(List<Tok> t, int i) {
		for (int d = 0; i < t.size(); i++) {
			if (t.get(i).is("(")) d++;
			else if (t.get(i).is(")") && --d == 0) return i;
		}
		return i;
	}

	/** The comma-separated ranges in [a, b). */
	static List<int[]> args(List<Tok> t, int a, int b) {
		List<int[]> out = new ArrayList<int[]>();
		int s = a;
		for (int i = a, d = 0; i < b; i++) {
			if (t.get(i).is("(")) d++;
			else if (t.get(i).is(")")) d--;
			else if (d == 0 && t.get(i).is(",")) { out.add(new int[] { s, i }); s = i + 1; }
		}
		if (b > a) out.add(new int[] { s, b });
		return out;
	}

	static String unquote(String s) {
		if (s.startsWith("N'") || s.startsWith("n'")) s = s.substring(1);
		return s.startsWith("'") ? s.substring(1, s.length() - 1).replace("''", "'") : s;
	}

	/** Table name without quotes, brackets, database and schema: N'[dbo].[x]' gives x. */
	static String bare(String s) {
		s = unquote(s);
		return s.substring(s.lastIndexOf('.') + 1).replace("[", "").replace("]", "").replace("\"", "").trim();
	}
}
