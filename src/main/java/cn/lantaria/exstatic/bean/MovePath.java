/*
 * Holds one track point as a plain mutable bean: getters return fields and setters replace them,
 * with nothing derived. The position fields lng, lat and alt are Float, as are veo, dis and
 * totdis, while speed and recvtime are Strings and direct is an Integer. The class does not
 * compute totdis from dis; each holds whatever the caller stored.
 */
package cn.lantaria.exstatic.bean;

public class MovePath {

	private Integer id;
	private Integer vid;
	private String vname;
	private String dname;
	private String recvtime;
	private String av;
	private String cstate;
	/**
	 * speed is kept as text even though veo is numeric, so the two are never compared or converted
	 * here.
	 */
	private String speed;
	/**
	 * lng is declared before lat. A float step near 116 is about 0.0000076, so about five decimal
	 * places survive.
	 */
	private Float lng;
	private Float lat;
	private Float alt;
	private Float veo;
	private Integer direct;
	private String posinfo;
	private Float dis;
	private Float totdis;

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
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public String getAv() {
		return av;
	}
	public void setAv(String av) {
		this.av = av;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getSpeed() {
		return speed;
	}
	public void setSpeed(String speed) {
		this.speed = speed;
	}
	public Float getLng() {
		return lng;
	}
	public void setLng(Float lng) {
		this.lng = lng;
	}
	public Float getLat() {
		return lat;
	}
	public void setLat(Float lat) {
		this.lat = lat;
	}
	public Float getAlt() {
		return alt;
	}
	public void setAlt(Float alt) {
		this.alt = alt;
	}
	public Float getVeo() {
		return veo;
	}
	public void setVeo(Float veo) {
		this.veo = veo;
	}
	public Integer getDirect() {
		return direct;
	}
	public void setDirect(Integer direct) {
		this.direct = direct;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
	public Float getDis() {
		return dis;
	}
	public void setDis(Float dis) {
		this.dis = dis;
	}
	public Float getTotdis() {
		return totdis;
	}
	public void setTotdis(Float totdis) {
		this.totdis = totdis;
	}
}
