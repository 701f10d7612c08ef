/*
 * Holds fifteen values as a mutable JavaBean with paired accessors and no logic. One field is a
 * primitive float and the rest are boxed or strings.
 */
package cn.lantaria.exstatic.bean;

public class gpsBean {

	private Integer id;
	private String vname;
	private String recvtime;
	/**
	 * totaldistance is a primitive float, so it starts at 0.0 and can never be null, unlike the
	 * boxed fields beside it. Passing a null Float to setTotaldistance throws NullPointerException
	 * while unboxing.
	 */
	private float totaldistance;
	private Float oil;
	private Float ave;
	/**
	 * temp and temp1 through temp4 are five independent Floats with no ordering or relation
	 * enforced.
	 */
	private Float temp;
	private Float temp1;
	private Float temp2;
	private Float temp3;
	private Float temp4;
	/**
	 * lng and lat are Doubles with about 15 to 16 significant digits, enough for coordinates such
	 * as 120.1234567. No range check limits them.
	 */
	private Double lng;
	private Double lat;
	private String cstate;
	/**
	 * posinfo and cstate are stored as given, with no format rule.
	 */
	private String posinfo;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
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
	public Float getTemp() {
		return temp;
	}
	public void setTemp(Float temp) {
		this.temp = temp;
	}
	public Float getTemp1() {
		return temp1;
	}
	public void setTemp1(Float temp1) {
		this.temp1 = temp1;
	}
	public Float getTemp2() {
		return temp2;
	}
	public void setTemp2(Float temp2) {
		this.temp2 = temp2;
	}
	public Float getTemp3() {
		return temp3;
	}
	public void setTemp3(Float temp3) {
		this.temp3 = temp3;
	}
	public Float getTemp4() {
		return temp4;
	}
	public void setTemp4(Float temp4) {
		this.temp4 = temp4;
	}
	public Double getLng() {
		return lng;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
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
