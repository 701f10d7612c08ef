/*
 * Holds one per-vehicle row of begin and end values for distance and oil, plus leakoil, addoil, a
 * createtime string and vname, behind plain accessors. Nothing here derives a value from the
 * others. DailyReportP has the same fields plus a separately set distance.
 */
package cn.lantaria.exstatic.bean;

public class DailyReport {

	private Integer id;

	private Integer vhcid;

	/**
	 * Begin and end readings are independent Floats and nothing enforces begin_dis <= end_dis. A
	 * difference taken from them can therefore be negative: for example, begin 120.5 and end 100.0
	 * give -20.5.
	 */
	private Float begin_dis;

	private Float end_dis;
	
	private Float begin_oil;
	
	private Float end_oil;
	
	private Float leakoil;
	
	private Float addoil;
	
	private String createtime;
	
	
	private String vname;
	
	
	
	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getVhcid() {
		return vhcid;
	}

	public void setVhcid(Integer vhcid) {
		this.vhcid = vhcid;
	}

	public Float getBegin_dis() {
		return begin_dis;
	}

	public void setBegin_dis(Float begin_dis) {
		this.begin_dis = begin_dis;
	}

	public Float getEnd_dis() {
		return end_dis;
	}

	public void setEnd_dis(Float end_dis) {
		this.end_dis = end_dis;
	}

	public Float getBegin_oil() {
		return begin_oil;
	}

	public void setBegin_oil(Float begin_oil) {
		this.begin_oil = begin_oil;
	}

	public Float getEnd_oil() {
		return end_oil;
	}

	public void setEnd_oil(Float end_oil) {
		this.end_oil = end_oil;
	}

	public Float getLeakoil() {
		return leakoil;
	}

	public void setLeakoil(Float leakoil) {
		this.leakoil = leakoil;
	}

	public Float getAddoil() {
		return addoil;
	}

	public void setAddoil(Float addoil) {
		this.addoil = addoil;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	
}
