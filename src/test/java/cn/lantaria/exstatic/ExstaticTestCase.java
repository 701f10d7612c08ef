package cn.lantaria.exstatic;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Scanner;

import javax.sql.DataSource;

import net.sf.json.JSONObject;

import com.opensymphony.xwork2.ActionContext;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.StrutsSpringTestCase;
import org.hibernate.FlushMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.orm.hibernate3.SessionFactoryUtils;
import org.springframework.orm.hibernate3.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * The real struts.xml and applicationContext.xml over the SQL Server stand-in (an in-memory database, see the
 * pom's jdbc.url), with the shared rows of src/test/resources/data/*.sql put in once. Requests go through the
 * action proxy as a browser's would, with a Hibernate session bound as OpenSessionInViewFilter binds it; each
 * call starts as a new request does: a new value stack, an empty session cache.
 */
public abstract class ExstaticTestCase extends StrutsSpringTestCase {

	/**
	 * Static, so the data scripts run once per JVM and not once per test; the in-memory database
	 * keeps their rows for every later test.
	 */
	private static boolean loaded;
	private SessionFactory sessionFactory;
	private Session session;

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		sessionFactory = (SessionFactory) applicationContext.getBean("sessionFactory");
		if (!loaded) {
			Resource[] files = new PathMatchingResourcePatternResolver().getResources("classpath*:data/*.sql");
			// The files run in file-name order, so a later script can rely on the rows of an
			// earlier one.
			Arrays.sort(files, (a, b) -> a.getFilename().compareTo(b.getFilename()));
			for (Resource f : files) {
				try (InputStream in = f.getInputStream()) {
					// With the "\A" delimiter, next() answers the whole file as one string; an
					// empty file has no token and makes next() throw.
					sql(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
				}
			}
			// This is set only after every script ran, so a failing script leaves it false and the
			// next test runs all scripts again.
			loaded = true;
		}
		session = SessionFactoryUtils.getSession(sessionFactory, true);
		session.setFlushMode(FlushMode.AUTO);
		// While this holder is bound, session lookups through SessionFactoryUtils find this
		// session; tearDown unbinds it before closing it.
		TransactionSynchronizationManager.bindResource(sessionFactory, new SessionHolder(session));
	}

	@Override
	protected void tearDown() throws Exception {
		TransactionSynchronizationManager.unbindResource(sessionFactory);
		SessionFactoryUtils.closeSession(session);
		super.tearDown();
	}

	/** Runs T-SQL on the test database, statements separated by ';' at a line end. */
	protected static void sql(String script) throws Exception {
		DataSource ds = (DataSource) applicationContext.getBean("dataSource");
		try (Connection c = ds.getConnection(); Statement s = c.createStatement()) {
			// The script is split only at a ';' that ends a line, so a ';' inside a line stays in
			// its statement.
			for (String one : script.split(";\\s*(\\r?\\n|$)")) {
				// A part holding only blanks and '--' lines is skipped; other parts run with their
				// comment lines still in them.
				if (!one.replaceAll("(?m)^\\s*--.*$", "").trim().isEmpty()) s.execute(one);
			}
		}
	}

	/** Calls /uri with the parameters given as name, value, ... and answers the response body. */
	protected String call(String uri, String... params) throws Exception {
		// The request and its HTTP session are kept, so a login carries over to the next call;
		// only the parameters are dropped.
		request.removeAllParameters();
		// A trailing name without a value is ignored.
		for (int i = 0; i + 1 < params.length; i += 2) request.setParameter(params[i], params[i + 1]);
		response = new MockHttpServletResponse();
		// Both the value stack and the action context are dropped; otherwise executeAction would
		// go on with those of the previous call.
		request.removeAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY);
		ActionContext.setContext(null);
		// Flush comes before clear so pending changes reach the database; clear then makes the
		// next call read rows afresh.
		session.flush();
		session.clear();
		return executeAction(uri);
	}

	protected JSONObject json(String uri, String... params) throws Exception {
		return JSONObject.fromObject(call(uri, params));
	}

	/** Logs in as the shared rows' user demo (its account runs to 2030). */
	protected JSONObject login() throws Exception {
		return json("/loginAction_login.action", "userName", "demo", "userPass", "demo123");
	}
}
