/*
 * Holds a recvtime, a vcode, three Integer values (addPer, cutPer, stayPer) and a cstate string,
 * each behind a plain getter and setter. No arithmetic links the three Integer fields: each is
 * stored and returned as given, and an unset one reads as null.
 */
package cn.lantaria.exstatic.bean;

public class ByInfraredRay {
 
	private Integer id;
	private String recvtime;
	private String vcode;
	private Integer addPer;
	private Integer cutPer;
	private Integer stayPer;
	/**
	 * cstate is declared last among the fields but its accessors come first, and this ordering has
	 * no effect in Java.
	 */
	private String cstate;
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getVcode() {
		return vcode;
	}
	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
	public Integer getAddPer() {
		return addPer;
	}
	public void setAddPer(Integer addPer) {
		this.addPer = addPer;
	}
	public Integer getCutPer() {
		return cutPer;
	}
	public void setCutPer(Integer cutPer) {
		this.cutPer = cutPer;
	}
	public Integer getStayPer() {
		return stayPer;
	}
	public void setStayPer(Integer stayPer) {
		this.stayPer = stayPer;
	}
	
}
