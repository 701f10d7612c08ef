package cn.lantaria.exstatic.bean;

/**
 * Holds one daily row per vehicle: ids, name, receive time, a distance, several Float readings,
 * and state and position text. The time and text fields stay as strings.
 */
public class oil_Daily {

	private Integer id;
	private Integer vid;
	private String vname;
	private String recvtime;
	/**
	 * totaldistance is the only primitive field, so it defaults to 0 rather than null. MySortList
	 * receives its getter's result boxed as a Float and never sees a null here.
	 */
	private float totaldistance;
	private Float oil;
	private Float ave;
	private String cstate;
	private String posinfo;
	private Float oil1;
	private Float oil2;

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
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public float getTotaldistance() {
		return totaldistance;
	}
	public void setTotaldistance(float totaldistance) {
		this.totaldistance = totaldistance;
	}
	public Float getOil() {
		return oil;
	}
	public void setOil(Float oil) {
		this.oil = oil;
	}
	public Float getAve() {
		return ave;
	}
	public void setAve(Float ave) {
		this.ave = ave;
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
	public Float getOil1() {
		return oil1;
	}
	public void setOil1(Float oil1) {
		this.oil1 = oil1;
	}
	public Float getOil2() {
		return oil2;
	}
	public void setOil2(Float oil2) {
		this.oil2 = oil2;
	}
}
