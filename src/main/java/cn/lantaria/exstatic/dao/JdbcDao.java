/*
 * Contract for obtaining a JDBC connection by name and closing query resources.
 */
package cn.lantaria.exstatic.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public interface JdbcDao {
	public Connection getConnection(String conName);

	public void closeConnection(ResultSet rs, Statement stmt, Connection conn);
}
