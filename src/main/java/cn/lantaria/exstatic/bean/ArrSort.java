/*
 * Holds id, vid, a Float dis, vname, recvtime and posinfo, each with a plain getter and setter.
 * The class defines no ordering of its own: it neither implements Comparable nor supplies a
 * Comparator.
 */
package cn.lantaria.exstatic.bean;

public class ArrSort {
	private Integer id;
	private Integer vid;
	/**
	 * Boxed Float, so any comparison over dis must handle null entries.
	 */
	private Float dis;
	private String vname;
	private String recvtime;
	private String posinfo;
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
	}
	public Float getDis() {
		return dis;
	}
	public void setDis(Float dis) {
		this.dis = dis;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
	
}
