/*
 * A variant of the overspeed record with the same time, duration, distance, speed and position
 * fields plus two extra figures, overb and sp, and without group or road fields. Like the other
 * beans it only stores and returns values. overb and sp are not computed here from maxoversp or
 * any other field, so whoever fills the form must set them.
 */
package cn.lantaria.exstatic.bean;

public class overspeedForm {
	private Integer id;                 //id
    private String btime;               //开始报警时间
    private String etime;               //结束报警时间
    private Integer minutes;            //时长 分钟
    private Float distance;             //距离 公里
    private Float maxoversp;            //最大报警速度 KM
    private Float minoversp;            //最小报警速度 km
    private Float av_sp;                //平均速度    km
    private String posinfo;             //最后在的位置
    private String vname;
    private Float overb; //最大超速百分比
    private Float sp;//最高车速
    
	public Float getOverb() {
		return overb;
	}
	public void setOverb(Float overb) {
		this.overb = overb;
	}
	public Float getSp() {
		return sp;
	}
	public void setSp(Float sp) {
		this.sp = sp;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getBtime() {
		return btime;
	}
	public void setBtime(String btime) {
		this.btime = btime;
	}
	public String getEtime() {
		return etime;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public Integer getMinutes() {
		return minutes;
	}
	public void setMinutes(Integer minutes) {
		this.minutes = minutes;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getMaxoversp() {
		return maxoversp;
	}
	public void setMaxoversp(Float maxoversp) {
		this.maxoversp = maxoversp;
	}
	public Float getMinoversp() {
		return minoversp;
	}
	public void setMinoversp(Float minoversp) {
		this.minoversp = minoversp;
	}
	public Float getAv_sp() {
		return av_sp;
	}
	/**
	 * The bare assignment works because the parameter is named avSp, not av_sp; renaming the
	 * parameter to match the field would turn this into a self-assignment.
	 */
	public void setAv_sp(Float avSp) {
		av_sp = avSp;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
    
}
