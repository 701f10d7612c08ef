/*
 * Holds twelve values as a mutable JavaBean with one getter and setter each and no logic. Every
 * field except the Integer id is a String, so none of the values is parsed or checked.
 */
package cn.lantaria.exstatic.bean;

public class YcForm {

	private Integer id;
	private String vhcCode;
	private String driverName;
	private String rwdBH;
	private String ysdBH;
	private String facName;
	private String bulName;
	private String type;
	private String timeStr;
	/**
	 * veo is a String here, whereas WlObd keeps veo as a Float. Moving a value across needs
	 * parsing, for example Float.parseFloat("60.5") gives 60.5, and non-numeric text throws
	 * NumberFormatException.
	 */
	private String veo;
	private String psoinfo;
	/**
	 * flag is stored as given, and no set of allowed values is enforced, so any string or null is
	 * accepted.
	 */
	private String flag;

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
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getRwdBH() {
		return rwdBH;
	}
	public void setRwdBH(String rwdBH) {
		this.rwdBH = rwdBH;
	}
	public String getYsdBH() {
		return ysdBH;
	}
	public void setYsdBH(String ysdBH) {
		this.ysdBH = ysdBH;
	}
	public String getFacName() {
		return facName;
	}
	public void setFacName(String facName) {
		this.facName = facName;
	}
	public String getBulName() {
		return bulName;
	}
	public void setBulName(String bulName) {
		this.bulName = bulName;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTimeStr() {
		return timeStr;
	}
	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}
	public String getVeo() {
		return veo;
	}
	public void setVeo(String veo) {
		this.veo = veo;
	}
	public String getPsoinfo() {
		return psoinfo;
	}
	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
}
