/*
 * Collects one driver-and-vehicle record as a mutable JavaBean: time strings, a count, distance
 * and fuel figures, and start and end position text. Each private field is reached only through
 * its own getter and setter, which store and return values unchanged. No field is derived from
 * another, so callers must set each one they need, and unset fields read back as null.
 */
package cn.lantaria.exstatic.bean;

public class DriverBForm {
    private Integer id;
    private String driverName;
    private String vhcCode;
    /**
     * btime and etime are plain strings, so nothing here parses them or checks that one comes
     * before the other, and times is not computed from them.
     */
    private String btime;
    private String etime;
    private Integer times;
    private Float dis;
    private String ts;
    /**
     * addOil and leakOil are independent Floats that accept null, negative values or zero
     * unchanged.
     */
    private Float addOil;
    private Float leakOil;

    private String sposinfo;
    private String eposinfo;
    /**
     * vid is separate from id, and the bean neither links nor checks the two.
     */
    private Integer vid;

    private Integer icon;

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public Float getAddOil() {
        return addOil;
    }

    public void setAddOil(Float addOil) {
        this.addOil = addOil;
    }

    public Float getLeakOil() {
        return leakOil;
    }

    public void setLeakOil(Float leakOil) {
        this.leakOil = leakOil;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getVhcCode() {
        return vhcCode;
    }

    public void setVhcCode(String vhcCode) {
        this.vhcCode = vhcCode;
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

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public Float getDis() {
        return dis;
    }

    public void setDis(Float dis) {
        this.dis = dis;
    }

    public String getSposinfo() {
        return sposinfo;
    }

    public void setSposinfo(String sposinfo) {
        this.sposinfo = sposinfo;
    }

    public String getEposinfo() {
        return eposinfo;
    }

    public void setEposinfo(String eposinfo) {
        this.eposinfo = eposinfo;
    }

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }
}
