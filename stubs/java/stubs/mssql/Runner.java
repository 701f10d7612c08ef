/*
 * Stand-in for SQL Server (test sources only, not in the war): runs T-SQL on
 * one H2 connection. Batches are run statement by statement, IF conditions are
 * asked of H2, DBCC CHECKIDENT and SET IDENTITY_INSERT act on H2's identity
 * columns, and the per-day tables the production system makes (gps_yyyyMMdd in
 * gserver_yyyyMM, vhcOil_TTKJ_yyyyMMdd) are made when a statement names them.
 */
package stubs.mssql;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;

final class Runner {
	private final Connection h2;

	Runner(Connection h2) {
		this.h2 = h2;
	}

	/** The H2 text of a single statement, once the day tables it names exist. */
	String statement(List<TSql.Tok> t) throws SQLException {
		Set<String> days = new LinkedHashSet<String>();
		String sql = TSql.rewrite(t, 0, t.size(), days);
		if (!t.isEmpty() && !t.get(0).is("CREATE") && !t.get(0).is("DROP")) {
			for (String d : days) makeDayTable(d.substring(0, d.indexOf('.')), d.substring(d.indexOf('.') + 1));
		}
		return sql;
	}

	/** Whether a parsed text must be run here rather than prepared by H2 as one statement. */
	static boolean isBatch(List<TSql.Node> nodes) {
		if (nodes.size() != 1 || nodes.get(0).type != 's') return true;
		List<TSql.Tok> t = nodes.get(0).toks;
		return t.get(0).is("DBCC") || (t.get(0).is("SET") && t.size() > 1 && t.get(1).is("IDENTITY_INSERT"));
	}

	/** Runs a batch; gives the sum of the update counts. */
	int run(List<TSql.Node> nodes) throws SQLException {
		Set<String> identityInsert = new LinkedHashSet<String>();
		int count = 0;
		for (TSql.Node n : nodes) count += run(n, identityInsert);
		for (String table : identityInsert) syncIdentity(table);
		return count;
	}

	private int run(TSql.Node n, Set<String> identityInsert) throws SQLException {
		int count = 0;
		if (n == null) return 0;
		if (n.type == 'b') {
			for (TSql.Node c : n.block) count += run(c, identityInsert);
		} else if (n.type == 'i') {
			Object yes = row("SELECT CASE WHEN " + statement(n.toks) + " THEN 1 ELSE 0 END").get(0);
			count = run(((Number) yes).intValue() == 1 ? n.then : n.other, identityInsert);
		} else if (n.toks.get(0).is("DBCC")) { // DBCC CHECKIDENT(N'[dbo].[x]', RESEED, n)
			List<TSql.Tok> t = n.toks;
			int open = 0;
			while (!t.get(open).is("(")) open++;
			List<int[]> a = TSql.args(t, open + 1, TSql.close(t, open));
			List<Object> id = identity(TSql.bare(t.get(a.get(0)[0]).text));
			Object rows = row("SELECT COUNT(*) FROM [" + id.get(0) + "]").get(0);
			// the next id is the seed itself on a table that never had rows, seed + 1 otherwise
			long next = Long.parseLong(t.get(a.get(2)[0]).text) + (((Number) rows).longValue() == 0 ? 0 : 1);
			exec("ALTER TABLE [" + id.get(0) + "] ALTER COLUMN [" + id.get(1) + "] RESTART WITH " + next);
		} else if (n.toks.get(0).is("SET") && n.toks.get(1).is("IDENTITY_INSERT")) {
			// H2 takes explicit ids always; afterwards the identity goes past the largest, as in SQL Server
			String table = TSql.bare(n.toks.get(n.toks.size() - 2).text);
			if (n.toks.get(n.toks.size() - 1).is("ON")) {
				identityInsert.add(table);
			} else {
				identityInsert.remove(table);
				syncIdentity(table);
			}
		} else {
			Statement st = h2.createStatement();
			try {
				st.execute(statement(n.toks));
				count = Math.max(0, st.getUpdateCount());
			} finally {
				st.close();
			}
		}
		return count;
	}

	/** Table name as H2 has it, its identity column and the identity's next value. */
	private List<Object> identity(String table) throws SQLException {
		List<Object> id = row("SELECT TABLE_NAME, COLUMN_NAME, IDENTITY_BASE FROM INFORMATION_SCHEMA.COLUMNS"
				+ " WHERE TABLE_SCHEMA = 'dbo' AND LOWER(TABLE_NAME) = LOWER(?) AND IS_IDENTITY = 'YES'", table);
		if (id == null) throw new SQLException("no identity column in table " + table);
		return id;
	}

	private void syncIdentity(String table) throws SQLException {
		List<Object> id = identity(table);
		Object next = row("SELECT MAX([" + id.get(1) + "]) + 1 FROM [" + id.get(0) + "]").get(0);
		if (next != null && ((Number) next).longValue() > ((Number) id.get(2)).longValue()) {
			exec("ALTER TABLE [" + id.get(0) + "] ALTER COLUMN [" + id.get(1) + "] RESTART WITH " + next);
		}
	}

	/** Makes a day table missing from H2 with the columns of its template in sql/schema.sql. */
	private void makeDayTable(String schema, String table) throws SQLException {
		if (row("SELECT 1 FROM INFORMATION_SCHEMA.TABLES WHERE LOWER(TABLE_SCHEMA) = LOWER(?)"
				+ " AND LOWER(TABLE_NAME) = LOWER(?)", schema, table) != null) return;
		String template = table.toLowerCase().startsWith("gps_") ? "gps_template" : "vhcOil_TTKJ";
		for (TSql.Node n : schema()) {
			List<TSql.Tok> t = n.toks;
			if (n.type == 's' && t.size() > 3 && t.get(0).is("CREATE") && t.get(1).is("TABLE")) {
				int name = 2;
				while (t.get(name + 1).is(".")) name += 2;
				if (t.get(name).name().equalsIgnoreCase(template)) {
					exec("CREATE SCHEMA IF NOT EXISTS [" + schema + "]");
					exec("CREATE TABLE [" + schema + "].[" + table + "]"
							+ TSql.rewrite(t, name + 1, t.size(), new LinkedHashSet<String>()));
					return;
				}
			}
		}
		throw new SQLException("no table " + template + " in sql/schema.sql to make " + schema + "." + table);
	}

	/** The first row of a query, null if none. */
	private List<Object> row(String sql, String... params) throws SQLException {
		PreparedStatement ps = h2.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i]);
			ResultSet rs = ps.executeQuery();
			if (!rs.next()) return null;
			List<Object> row = new ArrayList<Object>();
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) row.add(rs.getObject(i));
			return row;
		} finally {
			ps.close();
		}
	}

	private void exec(String sql) throws SQLException {
		Statement st = h2.createStatement();
		try {
			st.execute(sql);
		} finally {
			st.close();
		}
	}

	private static List<TSql.Node> schema;

	/** The statements of the classpath resource sql/schema.sql (none if it is missing). */
	static synchronized List<TSql.Node> schema() {
		if (schema == null) {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			InputStream in = (cl != null ? cl : Runner.class.getClassLoader()).getResourceAsStream("sql/schema.sql");
			schema = new ArrayList<TSql.Node>();
			if (in != null) {
				Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A");
				schema = TSql.parse(TSql.lex(s.hasNext() ? s.next() : ""));
				s.close();
			}
		}
		return schema;
	}
}
