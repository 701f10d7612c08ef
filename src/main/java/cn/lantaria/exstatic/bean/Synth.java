/*
 * Holds one record of mixed text and numeric fields as a mutable JavaBean, with a plain getter and
 * setter per field and no validation, conversion or derived state. With no declared constructor,
 * the implicit no-argument one leaves all fields null. A caller that unboxes getTotVol or getSoc
 * into a primitive float gets a NullPointerException when the value was never set.
 */
package cn.lantaria.exstatic.bean;

public class Synth {

	private Integer id;
	/**
	 * createtime is an unparsed String, so no format is imposed, and sorting by it matches time
	 * order only when every value shares one zero-padded layout.
	 */
	private String createtime;
	private String vname;
	private String sim;
	private String dname;
	private String bms;
	/**
	 * Only totVol and soc are numeric. higVol, lowVol, higVolTemp and lowVolTemp below are
	 * Strings, so numbers stored there are neither parsed nor range-checked.
	 */
	private Float totVol;
	/**
	 * A Float keeps about seven significant decimal digits, so a large value loses precision; for
	 * example, 16777217 passed in is stored and returned as 16777216.
	 */
	private Float soc;
	private String bmsSm;
	private String alarm;
	private String other;
	private String totCar;
	private String higNo;
	private String higBox;
	private String higVol;
	private String lowNo;
	private String lowBox;
	private String lowVol;
	private String higTempNo;
	private String higVolTemp;
	private String lowTempNo;
	private String lowVolTemp;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getSim() {
		return sim;
	}
	public void setSim(String sim) {
		this.sim = sim;
	}
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getBms() {
		return bms;
	}
	public void setBms(String bms) {
		this.bms = bms;
	}
	public Float getTotVol() {
		return totVol;
	}
	public void setTotVol(Float totVol) {
		this.totVol = totVol;
	}
	public Float getSoc() {
		return soc;
	}
	public void setSoc(Float soc) {
		this.soc = soc;
	}
	public String getBmsSm() {
		return bmsSm;
	}
	public void setBmsSm(String bmsSm) {
		this.bmsSm = bmsSm;
	}
	public String getAlarm() {
		return alarm;
	}
	public void setAlarm(String alarm) {
		this.alarm = alarm;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public String getTotCar() {
		return totCar;
	}
	public void setTotCar(String totCar) {
		this.totCar = totCar;
	}
	public String getHigNo() {
		return higNo;
	}
	public void setHigNo(String higNo) {
		this.higNo = higNo;
	}
	public String getHigBox() {
		return higBox;
	}
	public void setHigBox(String higBox) {
		this.higBox = higBox;
	}
	public String getHigVol() {
		return higVol;
	}
	public void setHigVol(String higVol) {
		this.higVol = higVol;
	}
	public String getLowNo() {
		return lowNo;
	}
	public void setLowNo(String lowNo) {
		this.lowNo = lowNo;
	}
	public String getLowBox() {
		return lowBox;
	}
	public void setLowBox(String lowBox) {
		this.lowBox = lowBox;
	}
	public String getLowVol() {
		return lowVol;
	}
	public void setLowVol(String lowVol) {
		this.lowVol = lowVol;
	}
	public String getHigTempNo() {
		return higTempNo;
	}
	public void setHigTempNo(String higTempNo) {
		this.higTempNo = higTempNo;
	}
	public String getHigVolTemp() {
		return higVolTemp;
	}
	public void setHigVolTemp(String higVolTemp) {
		this.higVolTemp = higVolTemp;
	}
	public String getLowTempNo() {
		return lowTempNo;
	}
	public void setLowTempNo(String lowTempNo) {
		this.lowTempNo = lowTempNo;
	}
	public String getLowVolTemp() {
		return lowVolTemp;
	}
	public void setLowVolTemp(String lowVolTemp) {
		this.lowVolTemp = lowVolTemp;
	}
}
