/*
 * Stand-in for SQL Server (test sources only, not in the war): wraps H2's
 * Connection and Statements so that every SQL text the program hands to
 * prepareStatement / prepareCall / execute* / addBatch is T-SQL rewritten for
 * H2 first. A batch (IF / BEGIN ... END, several statements, DBCC ...) is run
 * by Runner when executed, as SQL Server runs a batch.
 */
package stubs.mssql;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

final class Wrap implements InvocationHandler {
	private final Object target;
	private final Runner runner;
	private Object connection; // the wrapped Connection
	private final List<TSql.Node> batch; // a PreparedStatement of a batch, run on execute
	private int keys; // INSERT ... SELECT SCOPE_IDENTITY() (Hibernate's identity): 1 prepared, 2 run, 3 keys read

	private Wrap(Object target, Runner runner, Object connection, List<TSql.Node> batch) {
		this.target = target;
		this.runner = runner;
		this.connection = connection;
		this.batch = batch;
	}

	static Connection connection(Connection h2) {
		Wrap w = new Wrap(h2, new Runner(h2), null, null);
		w.connection = Proxy.newProxyInstance(Wrap.class.getClassLoader(), new Class<?>[] { Connection.class }, w);
		return (Connection) w.connection;
	}

	private Object wrap(Object statement, Class<?> type, List<TSql.Node> batch, int keys) {
		Wrap w = new Wrap(statement, runner, connection, batch);
		w.keys = keys;
		return Proxy.newProxyInstance(Wrap.class.getClassLoader(), new Class<?>[] { type }, w);
	}

	@Override
	public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
		String name = m.getName();
		if (name.equals("equals")) return proxy == args[0];
		if (name.equals("hashCode")) return System.identityHashCode(proxy);
		if (name.equals("getConnection")) return connection;
		boolean sql = args != null && args.length > 0 && args[0] instanceof String;
		if (target instanceof Connection && sql && (name.equals("prepareStatement") || name.equals("prepareCall"))) {
			Connection h2 = (Connection) target;
			List<TSql.Tok> t = TSql.lex((String) args[0]);
			int n = t.size();
			boolean identity = n > 4 && t.get(n - 4).is("SELECT") && t.get(n - 3).is("SCOPE_IDENTITY");
			if (identity) {
				return wrap(h2.prepareStatement(runner.statement(t.subList(0, n - 4)),
						Statement.RETURN_GENERATED_KEYS), m.getReturnType(), null, 1);
			}
			List<TSql.Node> nodes = TSql.parse(t);
			if (Runner.isBatch(nodes)) return wrap(h2.createStatement(), m.getReturnType(), nodes, 0);
			args[0] = runner.statement(t);
		} else if (sql && (name.startsWith("execute") || name.equals("addBatch") || name.equals("nativeSQL"))) {
			List<TSql.Tok> t = TSql.lex((String) args[0]);
			if (name.startsWith("execute") && !name.equals("executeQuery") && Runner.isBatch(TSql.parse(t))) {
				return result(name, runner.run(TSql.parse(t)));
			}
			args[0] = runner.statement(t);
		} else if (batch != null) {
			if (name.startsWith("execute")) return result(name, runner.run(batch));
			if (!m.getDeclaringClass().isInstance(target)) return null; // parameters: a batch has none
		} else if (keys == 1 && name.equals("execute")) {
			((PreparedStatement) target).executeUpdate();
			keys = 2;
			return false;
		} else if (keys == 2 && name.equals("getMoreResults")) {
			keys = 3;
			return true;
		} else if (keys == 3 && name.equals("getResultSet")) {
			return ((PreparedStatement) target).getGeneratedKeys();
		}
		Object r;
		try {
			r = m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
		if (r instanceof Statement) return wrap(r, m.getReturnType(), null, 0);
		if (r instanceof ResultSet && !(target instanceof ResultSet)) return wrap(r, ResultSet.class, null, 0);
		if (r != null && name.equals("getString") && target instanceof ResultSet) { // SUM(float) and float * numeric:
			ResultSet rs = (ResultSet) target; // DECFLOAT on H2 (text 1E+2), float on SQL Server (text 100.0)
			int i = args[0] instanceof Integer ? (Integer) args[0] : rs.findColumn((String) args[0]);
			String type = rs.getMetaData().getColumnTypeName(i);
			if (type.equals("DECFLOAT")) return String.valueOf(rs.getDouble(i));
			if (type.equals("TIMESTAMP")) return Timestamp.valueOf((String) r).toString(); // a datetime: yyyy-MM-dd HH:mm:ss.0 as on SQL Server
		}
		if (r != null && name.equals("getObject") && args.length == 1 && target instanceof ResultSet) { // the same as Double
			ResultSet rs = (ResultSet) target;
			int i = args[0] instanceof Integer ? (Integer) args[0] : rs.findColumn((String) args[0]);
			if (rs.getMetaData().getColumnTypeName(i).equals("DECFLOAT")) return rs.getDouble(i);
		}
		if ((name.equals("getInt") || name.equals("getLong")) && args.length == 1 && target instanceof ResultSet) {
			ResultSet rs = (ResultSet) target; // a float read as a whole number: rounded on H2, cut off on SQL Server
			int i = args[0] instanceof Integer ? (Integer) args[0] : rs.findColumn((String) args[0]);
			String type = rs.getMetaData().getColumnTypeName(i);
			if (type.equals("DOUBLE PRECISION") || type.equals("REAL") || type.equals("DECFLOAT") || type.equals("NUMERIC")) {
				double d = rs.getDouble(i);
				return name.equals("getInt") ? (Object) (int) d : (Object) (long) d;
			}
		}
		if (r instanceof ResultSetMetaData && !(target instanceof ResultSetMetaData)) return wrap(r, ResultSetMetaData.class, null, 0);
		if (target instanceof ResultSetMetaData && args != null && args.length == 1 && args[0] instanceof Integer
				&& ((ResultSetMetaData) target).getColumnTypeName((Integer) args[0]).equals("DECFLOAT")) { // and typed float
			if (name.equals("getColumnType")) return Types.DOUBLE; // (Hibernate reads a native query's scalars by it)
			if (name.equals("getColumnTypeName")) return "DOUBLE PRECISION";
			if (name.equals("getColumnClassName")) return Double.class.getName();
		}
		return r;
	}

	private static Object result(String execute, int count) {
		return execute.equals("execute") ? (Object) false : execute.equals("executeLargeUpdate") ? (Object) (long) count
				: (Object) count;
	}
}
