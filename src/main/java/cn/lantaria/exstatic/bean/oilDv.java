/*
 * Mutable bean for one record tied to vid, mixing boxed numeric measurements, text fields and the
 * otype code. Every field is a wrapper or string, so each reads null until its setter runs. The
 * accessors store and return values without checks or conversion, and no field is derived from
 * another.
 */
package cn.lantaria.exstatic.bean;

public class oilDv {
		private Integer id;
	 	private Integer vid;//车辆ID
	    private Integer otype;//加油类型
	    /**
	     * Timestamp kept as a string, so any ordering or comparison on it is textual, not
	     * chronological, unless the stored format happens to sort that way.
	     */
	    private String createtime;          
	    /**
	     * Float fields here, like oil and distance, are stored unrounded; any unit or precision is
	     * set by whoever fills them.
	     */
	    private Float oildv;          
	    private String posinfo;       
	    private String cstate;        
	    private Float oil;          
	    private Float distance;       
	    private Float totaldistance;  
	    private Float veo;            
	    private String vname;
	    private Float boil;
	    /**
	     * Held as a Float, so amounts carry binary floating-point rounding, and summing many
	     * values can drift from exact decimal totals.
	     */
	    private Float money;
	    private String payer;
		public Integer getId() {
			return id;
		}
		public void setId(Integer id) {
			this.id = id;
		}
		public Float getOil() {
			return oil;
		}
		public void setOil(Float oil) {
			this.oil = oil;
		}
		public Float getDistance() {
			return distance;
		}
		public void setDistance(Float distance) {
			this.distance = distance;
		}
		public Float getTotaldistance() {
			return totaldistance;
		}
		public void setTotaldistance(Float totaldistance) {
			this.totaldistance = totaldistance;
		}
		public Float getVeo() {
			return veo;
		}
		public void setVeo(Float veo) {
			this.veo = veo;
		}
		public String getVname() {
			return vname;
		}
		public void setVname(String vname) {
			this.vname = vname;
		}
		public Float getBoil() {
			return boil;
		}
		public void setBoil(Float boil) {
			this.boil = boil;
		}
		public String getPosinfo() {
			return posinfo;
		}
		public void setPosinfo(String posinfo) {
			this.posinfo = posinfo;
		}
		public String getCstate() {
			return cstate;
		}
		public void setCstate(String cstate) {
			this.cstate = cstate;
		}
		public String getCreatetime() {
			return createtime;
		}
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		public Integer getOtype() {
			return otype;
		}
		public void setOtype(Integer otype) {
			this.otype = otype;
		}
		public Float getOildv() {
			return oildv;
		}
		public void setOildv(Float oildv) {
			this.oildv = oildv;
		}
		public Integer getVid() {
			return vid;
		}
		public void setVid(Integer vid) {
			this.vid = vid;
		}
		public Float getMoney() {
			return money;
		}
		public void setMoney(Float money) {
			this.money = money;
		}
		public String getPayer() {
			return payer;
		}
		public void setPayer(String payer) {
			this.payer = payer;
		}
	    

}
