/*
 * Holds one record of a vehicle at a named mark: vehicle ID, plate and group, the mark's own
 * coordinates, an intoTime and duration, two lat/lng pairs and a posinfo text. The class computes
 * nothing, so duration is not derived from intoTime and the mark and vehicle coordinates are never
 * compared.
 */
package cn.lantaria.exstatic.bean;

public class MarkRecord {

    private Integer id;
    private Integer vhcid;
    private String vhcCode;
    private String groupName;
    private String markName;
    /**
     * markLng and markLat describe the mark and are separate from lat/lng and lat_X/lng_Y below.
     * Their accessors sit at the end of the class.
     */
    private Float markLng;
    private Float markLat;
    private String intoTime;
    private Integer duration;
    private Float lat;
    private Float lng;
    /**
     * The underscores carry into the accessors as getLat_X and getLng_Y. Anything that maps by
     * accessor name therefore sees lat_X and lng_Y, not camel-case names.
     */
    private Float lat_X;
    private Float lng_Y;
    private String posinfo;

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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }

    public String getIntoTime() {
        return intoTime;
    }

    public void setIntoTime(String intoTime) {
        this.intoTime = intoTime;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public Float getLat_X() {
        return lat_X;
    }

    public void setLat_X(Float lat_X) {
        this.lat_X = lat_X;
    }

    public Float getLng_Y() {
        return lng_Y;
    }

    public void setLng_Y(Float lng_Y) {
        this.lng_Y = lng_Y;
    }

    public String getPosinfo() {
        return posinfo;
    }

    public void setPosinfo(String posinfo) {
        this.posinfo = posinfo;
    }

    public Float getMarkLng() {
        return markLng;
    }

    public void setMarkLng(Float markLng) {
        this.markLng = markLng;
    }

    public Float getMarkLat() {
        return markLat;
    }

    public void setMarkLat(Float markLat) {
        this.markLat = markLat;
    }
}
