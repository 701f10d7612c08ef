package cn.lantaria.exstatic.vehicle;

import org.apache.struts2.ServletActionContext;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.SessionFactoryUtils;

import com.opensymphony.xwork2.ActionContext;

import cn.lantaria.exstatic.ExstaticTestCase;

/** The tests of issue 15 (J16-J23): rows of data/15-driving.sql, seen by user j15. */
public abstract class DrivingReportTestCase extends ExstaticTestCase {

	/**
	 * Each call starts as a browser's new request does: with an empty value stack (else the chain interceptor copies
	 * the previous action's fields into the new one) and an empty Hibernate session (else rows of the same id come
	 * back as the previous call's objects).
	 */
	@Override
	protected String call(String uri, String... params) throws Exception {
		request.removeAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY);
		if (ActionContext.getContext() != null && ActionContext.getContext().getValueStack() != null) {
			ActionContext.getContext().getValueStack().getRoot().clear();
		}
		Session session = SessionFactoryUtils.getSession((SessionFactory) applicationContext.getBean("sessionFactory"), false);
		session.flush();
		session.clear();
		return super.call(uri, params);
	}

	protected void j15() throws Exception {
		json("/loginAction_login.action", "userName", "j15", "userPass", "demo123");
	}
}
