/*
 * Holds one position report for a vehicle: recvtime and gpsTime strings, sbid and SIM strings, jd
 * and wd Float values, a yxx integer, a cstate string and place text. All of these sit behind
 * plain get/set pairs.
 */
package cn.lantaria.exstatic.bean;

public class NewPlace {
    private Integer id;
    private Integer vid;
    private String vname;
    private String recvtime;
    /**
     * recvtime and gpsTime are kept as separate strings. The class neither compares them nor
     * parses either one.
     */
    private String gpsTime;
    private String sbid;
    /**
     * All-caps name whose accessors getSIM/setSIM keep the caps. java.beans introspection leaves a
     * name whose first two letters are uppercase as it is, so the property is SIM rather than sIM.
     */
    private String SIM;
    private Float jd;
    private Float wd;
    /**
     * Integer, so it reads null until set.
     */
    private Integer yxx;
    private String cstate;
    private String place;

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

    public String getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(String gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getSbid() {
        return sbid;
    }

    public void setSbid(String sbid) {
        this.sbid = sbid;
    }

    public String getSIM() {
        return SIM;
    }

    public void setSIM(String SIM) {
        this.SIM = SIM;
    }

    public Float getJd() {
        return jd;
    }

    public void setJd(Float jd) {
        this.jd = jd;
    }

    public Float getWd() {
        return wd;
    }

    public void setWd(Float wd) {
        this.wd = wd;
    }

    public Integer getYxx() {
        return yxx;
    }

    public void setYxx(Integer yxx) {
        this.yxx = yxx;
    }

    public String getCstate() {
        return cstate;
    }

    public void setCstate(String cstate) {
        this.cstate = cstate;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
