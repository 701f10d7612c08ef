/*
 * Holds one interval record for a vehicle: btime and etime strings, an accTime integer, sOil and
 * distance figures, a cstate string and bpsoinfo/epsoinfo texts. Each has a plain get/set pair,
 * and no value is derived from another.
 */
package cn.lantaria.exstatic.bean;

public class NewAccInfo {
    private Integer id;
    private Integer vid;
    private String vhcCode;
    private String btime;
    private String etime;
    /**
     * Stored separately from btime and etime. The class does not work it out from them, so the
     * three can disagree if set apart.
     */
    private Integer accTime;
    /**
     * The accessors are getsOil and setsOil, keeping the lowercase s right after get/set. Renaming
     * this field to the usual pattern would change those accessor names as well.
     */
    private Float sOil;
    private Float distance;
    private String cstate;
    private String bpsoinfo;
    private String epsoinfo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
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

    public Integer getAccTime() {
        return accTime;
    }

    public void setAccTime(Integer accTime) {
        this.accTime = accTime;
    }

    public Float getsOil() {
        return sOil;
    }

    public void setsOil(Float sOil) {
        this.sOil = sOil;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public String getCstate() {
        return cstate;
    }

    public void setCstate(String cstate) {
        this.cstate = cstate;
    }

    public String getBpsoinfo() {
        return bpsoinfo;
    }

    public void setBpsoinfo(String bpsoinfo) {
        this.bpsoinfo = bpsoinfo;
    }

    public String getEpsoinfo() {
        return epsoinfo;
    }

    public void setEpsoinfo(String epsoinfo) {
        this.epsoinfo = epsoinfo;
    }
}
