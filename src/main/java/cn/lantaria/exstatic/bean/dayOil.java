/*
 * Holds one row of daily figures per vname as a mutable bean. Every field is a boxed wrapper with
 * a plain getter and setter, so any value that is never set reads back as null rather than zero.
 * No method checks or converts what it stores.
 */
package cn.lantaria.exstatic.bean;

public class dayOil {
		private Integer id;           
	    private String vname;         
	    /**
	     * Kept as text, so no date parsing or format check happens here; callers get back exactly
	     * the string they set.
	     */
	    private String recvtime;      
	    private Float distance;       
	    private Float oil;            
	    private Integer overcot;    
	    private Integer stopcot; 
	    private Float addoil;          
	    private Float leakoil;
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
		public Float getDistance() {
			return distance;
		}
		public void setDistance(Float distance) {
			this.distance = distance;
		}
		public Float getOil() {
			return oil;
		}
		public void setOil(Float oil) {
			this.oil = oil;
		}
		public Integer getOvercot() {
			return overcot;
		}
		public void setOvercot(Integer overcot) {
			this.overcot = overcot;
		}
		public Integer getStopcot() {
			return stopcot;
		}
		public void setStopcot(Integer stopcot) {
			this.stopcot = stopcot;
		}
		public Float getAddoil() {
			return addoil;
		}
		public void setAddoil(Float addoil) {
			this.addoil = addoil;
		}
		public Float getLeakoil() {
			return leakoil;
		}
		public void setLeakoil(Float leakoil) {
			this.leakoil = leakoil;
		}	    	    	    
}
