/*
 * Stand-in for SQL Server (test sources only, not in the war): the JDBC driver
 * the program is given instead of Microsoft's. URL jdbc:stubmssql:<H2 database>,
 * e.g. jdbc:stubmssql:file:./target/db/gserver_synth;AUTO_SERVER=TRUE. It opens
 * H2 in MSSQLServer mode with schema dbo as default, the sysobjects /
 * syscolumns / sys.objects views, and on a database without tables runs the
 * classpath resource sql/schema.sql; statements go through Wrap and TSql.
 */
package stubs.mssql;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Scanner;
import java.util.logging.Logger;

public final class Driver implements java.sql.Driver {
	static final String PREFIX = "jdbc:stubmssql:";

	private static final String[] SETTINGS = { "MODE=MSSQLServer", "DATABASE_TO_UPPER=FALSE",
			"CASE_INSENSITIVE_IDENTIFIERS=TRUE" };

	private static final String[] INIT = { "CREATE SCHEMA IF NOT EXISTS dbo", "CREATE SCHEMA IF NOT EXISTS sys",
			// the tables of the database (schema dbo), all user tables; object_id() gives their id
			"CREATE VIEW IF NOT EXISTS sys.sysobjects AS SELECT ORA_HASH(LOWER(TABLE_NAME)) AS id,"
					+ " CAST(TABLE_NAME AS VARCHAR_IGNORECASE) AS name, 'U' AS xtype, 'U' AS type"
					+ " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'dbo' AND TABLE_TYPE = 'BASE TABLE'",
			"CREATE VIEW IF NOT EXISTS sys.syscolumns AS SELECT ORA_HASH(LOWER(TABLE_NAME)) AS id,"
					+ " CAST(COLUMN_NAME AS VARCHAR_IGNORECASE) AS name, ORDINAL_POSITION AS colid"
					+ " FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = 'dbo'",
			"CREATE VIEW IF NOT EXISTS sys.objects AS SELECT id AS object_id, name, type,"
					+ " 'USER_TABLE' AS type_desc FROM sys.sysobjects",
			"SET SCHEMA dbo" };

	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;
		String h2 = "jdbc:h2:" + url.substring(PREFIX.length());
		for (String s : SETTINGS) {
			if (!h2.toUpperCase().contains(";" + s.substring(0, s.indexOf('=') + 1).toUpperCase())) h2 += ";" + s;
		}
		Connection c = new org.h2.Driver().connect(h2, info);
		init(c);
		return Wrap.connection(c);
	}

	private static synchronized void init(Connection c) throws SQLException {
		Statement st = c.createStatement();
		try {
			for (String s : INIT) st.execute(s);
			ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES"
					+ " WHERE TABLE_TYPE = 'BASE TABLE' AND TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
			rs.next();
			if (rs.getInt(1) == 0) {
				try {
					new Runner(c).run(Runner.schema());
				} catch (SQLException e) { // start again from nothing next time
					st.execute("DROP ALL OBJECTS");
					c.close();
					throw new SQLException("sql/schema.sql: " + e.getMessage(), e);
				}
			}
		} finally {
			if (!c.isClosed()) st.close();
		}
	}

	/**
	 * Runs T-SQL files (or standard input) on the database, e.g. to put rows into
	 * the running program's: java -cp target/test-classes:target/classes:h2.jar
	 * stubs.mssql.Driver rows.sql. A first argument jdbc:stubmssql:... picks
	 * another database than ./target/db/gserver_synth.
	 */
	public static void main(String[] args) throws Exception {
		int i = args.length > 0 && args[0].startsWith(PREFIX) ? 1 : 0;
		String url = i == 1 ? args[0] : PREFIX + "file:./target/db/gserver_synth;AUTO_SERVER=TRUE";
		Connection c = DriverManager.getConnection(url, "sa", "");
		try {
			do {
				InputStream in = i < args.length && !args[i].equals("-") ? new FileInputStream(args[i]) : System.in;
				Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A");
				System.out.println(c.createStatement().executeUpdate(s.hasNext() ? s.next() : "") + " row(s)");
				s.close();
			} while (++i < args.length);
		} finally {
			c.close();
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
