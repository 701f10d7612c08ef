/*
 * Holds a vehicle code, an area name, two time strings and a Float times value behind plain
 * accessors. Nothing derives times from intoTime and outTime, so a caller that changes either time
 * must also set times if the three are to agree.
 */
package cn.lantaria.exstatic.bean;

public class AreaForm {
	 	private Integer id;
	    private String vhcCode;
	    private String areaName;
	    private String intoTime;
	    private String outTime;
	    /**
	     * This is a Float here, whereas AccReport keeps its times as an Integer.
	     */
	    private Float times;
		public Integer getId() {
			return id;
		}
		public void setId(Integer id) {
			this.id = id;
		}
		public String getVhcCode() {
			return vhcCode;
		}
		public void setVhcCode(String vhcCode) {
			this.vhcCode = vhcCode;
		}
		public String getAreaName() {
			return areaName;
		}
		public void setAreaName(String areaName) {
			this.areaName = areaName;
		}
		public String getIntoTime() {
			return intoTime;
		}
		public void setIntoTime(String intoTime) {
			this.intoTime = intoTime;
		}
		public String getOutTime() {
			return outTime;
		}
		public void setOutTime(String outTime) {
			this.outTime = outTime;
		}
		public Float getTimes() {
			return times;
		}
		public void setTimes(Float times) {
			this.times = times;
		}

	    
}
