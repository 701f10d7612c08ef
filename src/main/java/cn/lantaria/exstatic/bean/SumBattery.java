/*
 * Holds one battery summary row for a vehicle: createtime, vname, dname and sim, then matching hig
 * and low fields (higNo/lowNo, higVol/lowVol, higTempNo/lowTempNo, higBox/lowBox,
 * higTempBox/lowTempBox, higVolTemp/lowVolTemp), and finally hig and low. Every field except id is
 * a String, and each accessor passes its value through unchanged.
 */
package cn.lantaria.exstatic.bean;

public class SumBattery {

	private Integer id;
	private String createtime;
	private String vname;
	private String dname;
	private String sim;
	/**
	 * Each hig field has a low counterpart with its own setter, and nothing ties the two together,
	 * so updating higVol leaves lowVol as it was.
	 */
	private String higNo;
	/**
	 * The values are text even where they look like numbers, so comparing two of them as strings
	 * orders them by character: "9.8" sorts after "12.1".
	 */
	private String higVol;
	private String lowNo;
	private String lowVol;
	private String higTempNo;
	private String lowTempNo;
	private String higBox;
	private String lowBox;
	private String higTempBox;
	private String lowTempBox;
	private String higVolTemp;
	private String lowVolTemp;
	/**
	 * hig and low stand apart from the paired fields above and are set through setHig and setLow.
	 */
	private String hig;
	private String low;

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
	public String getDname() {
		return dname;
	}
	public void setDname(String dname) {
		this.dname = dname;
	}
	public String getSim() {
		return sim;
	}
	public void setSim(String sim) {
		this.sim = sim;
	}
	public String getHigNo() {
		return higNo;
	}
	public void setHigNo(String higNo) {
		this.higNo = higNo;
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
	public String getLowTempNo() {
		return lowTempNo;
	}
	public void setLowTempNo(String lowTempNo) {
		this.lowTempNo = lowTempNo;
	}
	public String getHigBox() {
		return higBox;
	}
	public void setHigBox(String higBox) {
		this.higBox = higBox;
	}
	public String getLowBox() {
		return lowBox;
	}
	public void setLowBox(String lowBox) {
		this.lowBox = lowBox;
	}
	public String getHigTempBox() {
		return higTempBox;
	}
	public void setHigTempBox(String higTempBox) {
		this.higTempBox = higTempBox;
	}
	public String getLowTempBox() {
		return lowTempBox;
	}
	public void setLowTempBox(String lowTempBox) {
		this.lowTempBox = lowTempBox;
	}
	public String getHigVolTemp() {
		return higVolTemp;
	}
	public void setHigVolTemp(String higVolTemp) {
		this.higVolTemp = higVolTemp;
	}
	public String getLowVolTemp() {
		return lowVolTemp;
	}
	public void setLowVolTemp(String lowVolTemp) {
		this.lowVolTemp = lowVolTemp;
	}
	public String getHig() {
		return hig;
	}
	public void setHig(String hig) {
		this.hig = hig;
	}
	public String getLow() {
		return low;
	}
	public void setLow(String low) {
		this.low = low;
	}
}
