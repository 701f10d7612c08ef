/*
 * Implements the DAO contract on Spring's Hibernate support: most methods run through the
 * HibernateTemplate, either directly or through a HibernateCallback that builds an HQL or native
 * SQL query. Every boolean write method catches any exception, prints it and returns false.
 * getCountIn, findIn and findObject use getSession() directly and bind named parameters param0,
 * param1 and so on, while doSql opens its own session and runs plain JDBC.
 */
package cn.lantaria.exstatic.dao.impl;

import cn.lantaria.exstatic.dao.ToolDao;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public class ToolDaoImpl extends HibernateDaoSupport implements ToolDao {

	@Override
	public Object get(Class classz, Serializable pk) {
		return getHibernateTemplate().get(classz, pk);
	}

	@Override
	public List find(String queryString, final Object[] values) {
		return getHibernateTemplate().find(queryString, values);
	}

	@Override
	public boolean delete(Object obj) {
		// Failures are printed and become false rather than exceptions, so callers must check the
		// result.
		try {
			getHibernateTemplate().delete(obj);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean save(Object obj) {
		try {
			getHibernateTemplate().save(obj);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean saveOrUpdate(Object obj) {
		try {
			// Only a duplicate key reaches the inner catch; any other failure, including a failing
			// merge, yields false.
			try {
				getHibernateTemplate().saveOrUpdate(obj);
			} catch (DuplicateKeyException e) { // the request's session (OpenSessionInViewFilter) holds this row, read before
				// merge copies this object's state onto the instance the session already holds, so
				// the call still returns true.
				getHibernateTemplate().merge(obj);
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean update(Object obj) {
		try {
			getHibernateTemplate().update(obj);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public int getnewCount(String hql) {
		final String hql_ = hql;
		Object v = this.getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				// uniqueResult needs the HQL to yield at most one row, such as a count query.
				return session.createQuery(hql_).uniqueResult();
			}
		});
		if (v == null) {
			return 0;
		}
		// Integer or Long are accepted and null gives 0; a Long is narrowed by intValue, and any
		// other type throws ClassCastException.
		if (v instanceof Integer) {
			return (Integer) v;
		} else {
			return v != null ? ((Long) v).intValue() : 0;
		}
	}

	@Override
	public int getnewSQLCount(String hql) {
		final String sql = hql;
		Object v = this.getHibernateTemplate().execute(new HibernateCallback() {
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				return session.createSQLQuery(sql).uniqueResult();
			}
		});
		// Native scalars have the driver's type: Integer is returned as is, Long is narrowed, null
		// gives 0, and other types such as BigDecimal throw ClassCastException.
		if (v instanceof Integer) {
			return (Integer) v;
		} else {
			return v != null ? ((Long) v).intValue() : 0;
		}
	}

	@Override
	public List find(String queryString) {
		return getHibernateTemplate().find(queryString);
	}

	@Override
	public List find(String queryString, int offset, int pagesize) {
		// offset is a zero-based row index, not a page number: offset 20 with pagesize 10 returns
		// rows 21 to 30.
		final int first = offset;
		final int max = pagesize;
		final String hql = queryString;
		List list = getHibernateTemplate().executeFind(new HibernateCallback() {
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				return session.createQuery(hql).setFirstResult(first)
						.setMaxResults(max).list();
			}
		});
		return list;
	}

	@Override
	public List findSQL(String querySqLString) {
		final String sql = querySqLString;
		List list = getHibernateTemplate().executeFind(new HibernateCallback() {
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				SQLQuery query = session.createSQLQuery(sql);
				return query.list();
			}
		});
		return list;
	}

	@Override
	public List findSQL(String querySqLString, final Object cls) {
		final Object cl = cls;
		final String sql = querySqLString;
		List list = getHibernateTemplate().executeFind(new HibernateCallback() {

			@Override
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				// Only the runtime class of cls is used, so callers pass an instance such as new
				// RpUrl(); that class must be a mapped entity, and a null cls throws
				// NullPointerException.
				return session.createSQLQuery(sql).addEntity(cl.getClass())
						.list();
			}

		});
		return list;
	}

	@Override
	public List findSQL(String querySqLString, final Object cls,
			final int offset, final int pagesize) {
		final Object cl = cls;
		final int first = offset;
		final int max = pagesize;
		final String sql = querySqLString;
		List list = getHibernateTemplate().executeFind(new HibernateCallback() {

			@Override
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				return session.createSQLQuery(sql).addEntity(cl.getClass())
						.setFirstResult(first).setMaxResults(max)
						.list();
			}

		});
		return list;
	}

	@Override
	public boolean delete(String hql) {
		try {
			// bulkUpdate runs the HQL update or delete in the database, and update(String) does
			// the same; the affected row count is discarded.
			getHibernateTemplate().bulkUpdate(hql);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean update(String hql) {
		try {
			getHibernateTemplate().bulkUpdate(hql);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public int doSql(String sql) {
		Session session = null;
		Transaction ts = null;
		Connection con = null;
		PreparedStatement ps = null;
		int count = 0;
		// A session of its own, not the template's, keeps this statement and its commit apart from
		// the thread's session; the finally block closes the statement, the connection and the
		// session.
		session = getHibernateTemplate().getSessionFactory().openSession();
		ts = session.beginTransaction();
		con = session.connection();
		try {
			ps = con.prepareStatement(sql);
			// If prepare or execute throws SQLException, nothing is committed and 0 is returned.
			count = ps.executeUpdate();
			ts.commit();
			return count;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				ps.close();
				con.close();
				session.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return count;

	}
	
	@Override
	public List findPageSql(final String sql,int offset,int pagesize,
			final Object[] params) {
		final int first = offset;
		final int max = pagesize;
		final String hql = sql;
		final Object[] values = params;
		List list = getHibernateTemplate().executeFind(new HibernateCallback() {
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
				SQLQuery query=session.createSQLQuery(hql);
				if (values!=null) {
					// Binding is positional: values[0] fills the first ?, values[1] the second,
					// and a null array binds nothing.
					for (int i = 0; i < values.length; i++) {
						((Query) query).setParameter(i, values[i]);
					}
				}
				return ((Query) query).setFirstResult(first).setMaxResults(max).list();
			}
		});
		return list;
	}
	
	@Override
	public List findByHQL(String hql, Object[] values) {
		return getHibernateTemplate().find(hql, values);
	}
	
	@Override
	public Integer getCountIn(String sql,Object[] param){
		Session ssion=this.getSession();
		SQLQuery query=ssion.createSQLQuery(sql);
		// param[i] binds to :param<i>, and an array element binds as a list, so in (:param1) with
		// {1,2,3} expands to three values; a null element throws NullPointerException.
		if (param!=null&&param.length>0) {
			for (int i = 0; i < param.length; i++) {
				if (param[i].getClass().isArray())
					query.setParameterList("param"+i, (Object[])param[i]);
				else
					query.setParameter("param"+i, param[i]);
			}
		}
		// The count is the size of the fetched row list, so the SQL must select the rows to be
		// counted, not count(*).
		return query.list().size();
	}
	
	@Override
	public List findIn(String sql,Object[] param,Integer page,Integer rows,Object cls){
		// page is one-based and rows defaults to 10: page 3 with 10 rows skips (3-1)*10 = 20 rows;
		// null or values below 1 fall back to these defaults.
		if (page==null||page<1) page=1;
		if (rows==null||rows<1) rows=10;
		Session ssion=this.getSession();
		SQLQuery query=ssion.createSQLQuery(sql).addEntity(cls.getClass());
		if (param!=null&&param.length>0) {
			for (int i = 0; i < param.length; i++) {
				if (param[i].getClass().isArray())
					query.setParameterList("param"+i, (Object[])param[i]);
				else
					query.setParameter("param"+i, param[i]);
			}
		}
		return query.setFirstResult((page-1)*rows).setMaxResults(rows).list();
	}
	
	@Override
	public List findObject(String sql,Object[] param,Object cls){
		Session session=this.getSession();
		SQLQuery query=session.createSQLQuery(sql).addEntity(cls.getClass());
		if (param!=null&&param.length>0) {
			for (int i = 0; i < param.length; i++) {
				if (param[i].getClass().isArray())
					query.setParameterList("param"+i, (Object[])param[i]);
				else
					query.setParameter("param"+i, param[i]);
			}
		}
		return query.list();
	}
	
	@Override
	public List<Object[]> findObjectSQLIn(final String sql,final Object[] param){
		// through the template: outside a request (the listeners' timers) the session is closed again, and its connection with it
		return getHibernateTemplate().executeFind(new HibernateCallback() {
			public Object doInHibernate(Session session)
					throws HibernateException, SQLException {
		SQLQuery query=session.createSQLQuery(sql);
		// Binds as in getCountIn; with no entity added, each row of two or more columns comes back
		// as an Object[].
		if (param!=null&&param.length>0) {
			for (int i = 0; i < param.length; i++) {
				if (param[i].getClass().isArray())
					query.setParameterList("param"+i, (Object[])param[i]);
				else
					query.setParameter("param"+i, param[i]);
			}
		}
		return query.list();
			}
		});
	}
}
