/*
 * Plain mutable bean holding a nullable Integer id and a driver name String, both stored as given.
 */
package cn.lantaria.exstatic.bean;

public class DriverForm {

	private Integer id;
	private String driverName;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
}
