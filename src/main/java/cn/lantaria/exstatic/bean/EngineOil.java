/*
 * Holds per-vehicle engine and fuel figures for a date as a mutable JavaBean. It carries identity
 * and grouping text, engine identifiers, a distance, several fuel figures paired with Integer time
 * counts, and two further Float figures. Every getter and setter only reads or writes its own
 * private field, so no figure is derived from another and unset ones stay null.
 */
package cn.lantaria.exstatic.bean;

public class EngineOil {


    private Integer id;
    private Integer vhcid;
    private String vhcCode;
    private String groupName;  // 车辆所属组别

    /**
     * eNum and eName start with one lowercase letter followed by an uppercase one, so their
     * accessors are named geteNum, seteNum, geteName and seteName, and JavaBeans introspection
     * exposes them as properties eNum and eName.
     */
    private String eNum;     //发动机编号
    private String eName;    //发动机名称
    private String guiNum;   //归属编号

    private String date;
    private Float distance;
    
    /**
     * oilDv is kept separately from traffOilDv and zhuOilDv, and nothing here requires it to equal
     * their sum.
     */
    private Float oilDv;
    private Float traffOilDv;
    /**
     * The time counts are Integers and the fuel figures are Floats, so any consumer dividing one
     * by the other must handle null and zero itself.
     */
    private Integer traffTime;
    private Float zhuOilDv;
    private Integer zhuTime;
    
    private Float xinBGLOil;
    private Float zhuBGLOil;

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
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String geteNum() {
		return eNum;
	}
	public void seteNum(String eNum) {
		this.eNum = eNum;
	}
	public String geteName() {
		return eName;
	}
	public void seteName(String eName) {
		this.eName = eName;
	}
	public String getGuiNum() {
		return guiNum;
	}
	public void setGuiNum(String guiNum) {
		this.guiNum = guiNum;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

	public Float getOilDv() {
		return oilDv;
	}
	public void setOilDv(Float oilDv) {
		this.oilDv = oilDv;
	}
	public Float getTraffOilDv() {
		return traffOilDv;
	}
	public void setTraffOilDv(Float traffOilDv) {
		this.traffOilDv = traffOilDv;
	}
	public Integer getTraffTime() {
		return traffTime;
	}
	public void setTraffTime(Integer traffTime) {
		this.traffTime = traffTime;
	}
	public Float getZhuOilDv() {
		return zhuOilDv;
	}
	public void setZhuOilDv(Float zhuOilDv) {
		this.zhuOilDv = zhuOilDv;
	}
	public Integer getZhuTime() {
		return zhuTime;
	}
	public void setZhuTime(Integer zhuTime) {
		this.zhuTime = zhuTime;
	}
	public Float getXinBGLOil() {
		return xinBGLOil;
	}
	public void setXinBGLOil(Float xinBGLOil) {
		this.xinBGLOil = xinBGLOil;
	}
	public Float getZhuBGLOil() {
		return zhuBGLOil;
	}
	public void setZhuBGLOil(Float zhuBGLOil) {
		this.zhuBGLOil = zhuBGLOil;
	}
	
}
