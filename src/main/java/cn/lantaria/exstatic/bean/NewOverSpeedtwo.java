/*
 * Holds one overspeed interval for a vehicle: name and group, btime and etime strings, minutes,
 * distance, maxoversp, minoversp and av_sp, posinfo text, and the speed limit and road level that
 * applied. Values are stored exactly as set and none is computed, so minutes is not derived from
 * btime and etime.
 */
package cn.lantaria.exstatic.bean;

public class NewOverSpeedtwo {
    private Integer id;
    private Integer vid;
    private String vname;
    private String groupName;
    private String btime;
    private String etime;
    /**
     * Integer, so it holds whole numbers only, while distance and the three speed fields are
     * Float.
     */
    private Integer minutes;
    private Float distance;
    private Float maxoversp;
    private Float minoversp;
    /**
     * The underscore carries through to getAv_sp and setAv_sp, unlike the camel-case accessors
     * around it.
     */
    private Float av_sp;
    private String posinfo;
    /**
     * veolimited and roadlevel are declared last, but their accessors come first, right after
     * getVid. Comparing veolimited with maxoversp unboxes an Integer and a Float, and throws
     * NullPointerException if either is null.
     */
    private Integer veolimited;
    private String roadlevel;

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

    public Integer getVeolimited() {
        return veolimited;
    }

    public void setVeolimited(Integer veolimited) {
        this.veolimited = veolimited;
    }

    public String getRoadlevel() {
        return roadlevel;
    }

    public void setRoadlevel(String roadlevel) {
        this.roadlevel = roadlevel;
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

    public Integer getMinutes() {
        return minutes;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public Float getMaxoversp() {
        return maxoversp;
    }

    public void setMaxoversp(Float maxoversp) {
        this.maxoversp = maxoversp;
    }

    public Float getMinoversp() {
        return minoversp;
    }

    public void setMinoversp(Float minoversp) {
        this.minoversp = minoversp;
    }

    public Float getAv_sp() {
        return av_sp;
    }

    public void setAv_sp(Float av_sp) {
        this.av_sp = av_sp;
    }

    public String getPosinfo() {
        return posinfo;
    }

    public void setPosinfo(String posinfo) {
        this.posinfo = posinfo;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
