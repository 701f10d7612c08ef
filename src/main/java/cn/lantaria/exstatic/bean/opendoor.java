package cn.lantaria.exstatic.bean;

/**
 * Holds one event row for a vehicle: row and vehicle ids, vehicle and group names, a receive time,
 * a Float value, and state and position text.
 */
public class opendoor {

	private Integer id;
	private Integer vid;
	private String vname;
	private String gname;
	private String recvtime;
	/**
	 * Boxed Float, so unlike a primitive it can be null and must be checked before arithmetic.
	 */
	private Float veo;
	private String cstate;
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
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public Float getVeo() {
		return veo;
	}
	public void setVeo(Float veo) {
		this.veo = veo;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
}
