/*
 * Mutable bean for one alarm record of a named vehicle, with its start and end times, duration,
 * distance, speed extremes, average and last position. Every field is a wrapper or string, so
 * unset values read null. No method derives one field from another: minutes is not computed from
 * btime and etime, nor av_sp from distance and minutes.
 */
package cn.lantaria.exstatic.bean;

public class overspeed {
		private Integer id;                 //id
	    private String vname;               //车名称
	    private String groupName;
	    private String btime;               //开始报警时间
	    private String etime;               //结束报警时间
	    private Integer minutes;            //时长 分钟
	    private Float distance;             //距离 公里
	    private Float maxoversp;            //最大报警速度 KM
	    private Float minoversp;            //最小报警速度 km
	    private Float av_sp;                //平均速度    km
	    private String posinfo;             //最后在的位置
	    /**
	     * An Integer while the speed fields are Float, so only whole numbers are held here, and no
	     * accessor compares it with maxoversp or minoversp.
	     */
	    private Integer veolimited;
	    private String roadlevel;           //道路等级
	    
		public Integer getId() {
			return id;
		}
		public void setId(Integer id) {
			this.id = id;
		}
		public Integer getVeolimited() {
			return veolimited;
		}
		public void setVeolimited(Integer veolimited) {
			this.veolimited = veolimited;
		}
		public String getRoadlevel() {
			return roadlevel;
		}
		public void setRoadlevel(String roadlevel) {
			this.roadlevel = roadlevel;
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
		 * The parameter name differs from the field, so the assignment needs no this prefix; the
		 * underscore in getAv_sp and setAv_sp keeps the bean property name as av_sp.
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
		public String getGroupName() {
			return groupName;
		}
		public void setGroupName(String groupName) {
			this.groupName = groupName;
		}
	    
}
