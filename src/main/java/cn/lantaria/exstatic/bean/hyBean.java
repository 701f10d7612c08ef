/*
 * A mutable bean of two int ids and two strings with plain accessors; the int fields read 0 until
 * set, so an unset id cannot be told apart from a stored zero.
 */
package cn.lantaria.exstatic.bean;

public class hyBean {
	private int id;
	private int idusId;
	private String idusName;
	private String idusSrc;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIdusId() {
		return idusId;
	}
	public void setIdusId(int idusId) {
		this.idusId = idusId;
	}
	public String getIdusName() {
		return idusName;
	}
	public void setIdusName(String idusName) {
		this.idusName = idusName;
	}
	public String getIdusSrc() {
		return idusSrc;
	}
	public void setIdusSrc(String idusSrc) {
		this.idusSrc = idusSrc;
	}
	
}
