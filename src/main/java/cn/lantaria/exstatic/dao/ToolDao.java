package cn.lantaria.exstatic.dao;

import java.io.Serializable;
import java.util.List;

/**
 * Data access over Hibernate: entity reads and writes, HQL and native SQL queries, counts and
 * paging. In ToolDaoImpl, the boolean writes catch every exception, print it and return false
 * instead of throwing. Paged methods take a zero-based row offset, except findIn, which takes a
 * one-based page. getCountIn, findIn, findObject and findObjectSQLIn bind named parameters
 * :param0, :param1 and so on.
 */
public interface ToolDao {
	/**
	 * 根据id查询
	 * 
	 * @param classz
	 * @param pk
	 * @return
	 */
	public Object get(Class classz, Serializable pk);

	/**
	 * 根据hql查询
	 * 
	 * @param queryString
	 * @param values
	 * @return
	 */
	public List find(String queryString, final Object[] values);

	/**
	 * 保存新对象
	 * 
	 * @param obj
	 * @return
	 */
	public boolean save(Object obj);

	/**
	 * 保存或更新对象
	 * 
	 * @param obj
	 * @return
	 */
	public boolean saveOrUpdate(Object obj);

	/**
	 * 更新对象
	 * 
	 * @param obj
	 * @return
	 */
	public boolean update(Object obj);

	/**
	 * 删除对象
	 * 
	 * @param obj
	 * @return
	 */
	public boolean delete(Object obj);

	/**
	 * 根据hql查询
	 * 
	 * @param queryString
	 * @return
	 */
	public List find(String queryString);

	/**
	 * 根据hql分页查询
	 * 
	 * @param queryString
	 * @param offset
	 * @param pagesize
	 * @return
	 */
	public List find(String queryString, int offset, int pagesize);

	/**
	 * 根据sql查询
	 * 
	 * @param querySqLString
	 * @return
	 */
	public List findSQL(String querySqLString);

	/**
	 * 根据sql查询
	 * 
	 * @param querySqLString
	 * @param cls
	 * @return
	 */
	public List findSQL(String querySqLString, final Object cls);

	/**
	 * 根据sql分页查询
	 * 
	 * @param querySqLString
	 * @param cls
	 * @param offset
	 * @param pagesize
	 * @return
	 */
	public List findSQL(String querySqLString, final Object cls,
			final int offset, final int pagesize);

	/**
	 * 查询数据量
	 * 
	 * @param hql
	 * @return
	 */
	public int getnewCount(String hql);

	/**
	 * 查询数据量
	 * 
	 * @param hql
	 * @return
	 */
	public int getnewSQLCount(String hql);

	/**
	 * 删除对象
	 * 
	 * @param hql
	 * @return
	 */
	public boolean delete(String hql);

	/**
	 * 更新对象
	 * 
	 * @param hql
	 * @return
	 */
	public boolean update(String hql);

	/**
	 * 执行sql
	 * 
	 * @param sql
	 * @return
	 */
	public int doSql(String sql);
	
	/**
	 * 分页查询SQL
	 * 
	 * @param sql
	 * @param offset
	 * @param pagesize
	 * @param params
	 * @return
	 */
	public List findPageSql(final String sql,int offset,int pagesize,
			final Object[] params);
	
	/**
	 * HQL查询
	 * 
	 * @param hql
	 * @param values
	 * @return
	 */
	public List findByHQL(String hql, Object[] values);
	
	/**
	 * 查询记录数
	 * @param sql
	 * @param param
	 * @return
	 */
	public Integer getCountIn(String sql, Object[] param);
	
	/**
	 * 分页查询
	 * @param sql
	 * @param param
	 * @param page
	 * @param rows
	 * @param cls
	 * @return
	 */
	public List findIn(String sql, Object[] param, Integer page, Integer rows,Object cls);
	
	/**
	 * 查询记录
	 * @param sql
	 * @param param
	 * @return
	 */
	public List findObject(String sql, Object[] param, Object cls);
	
	/**
	 * 查询记录
	 * @param sql
	 * @param param
	 * @return
	 */
	public List<Object[]> findObjectSQLIn(String sql, Object[] param);
	
}
