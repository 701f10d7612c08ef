/*
 * Holds a vehicle's paired exit and entry records for a named zone as a mutable JavaBean. The
 * fields form two mirrored groups, out* and into*, each with a time string, a state string, a
 * position string and a total-distance figure, alongside shared identity fields. The accessors
 * only store and return values, so nothing checks that the two groups belong together or derives
 * distance or times from them.
 */
package cn.lantaria.exstatic.bean;

public class DzwlForm {

    private Integer id;
    /**
     * Named vehicleid here, whereas the sibling beans in this package use vhcid, so the JavaBean
     * property here is vehicleid.
     */
    private Integer vehicleid;
    private String groupName;
    private String vhcCode;
    private Integer times;
    /**
     * distance and times are stored as given and are not computed from outTotalDis and
     * intoTotalDis or from the two timestamps.
     */
    private Float distance;
    private String dzName;
    /**
     * Exit-side fields begin here, and outTime is free text, so ordering it against intoTime
     * requires parsing by the reader.
     */
    private String outTime;
    private String outCstate;
    private String outPsoinfo;
    private Float outTotalDis;
    /**
     * The entry-side fields mirror the exit side one for one, and keeping each pair filled
     * consistently is up to the caller.
     */
    private String intoTime;
    private String intoCstate;
    private String intoPsoinfo;
    private Float intoTotalDis;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getVehicleid() {
        return vehicleid;
    }

    public void setVehicleid(Integer vehicleid) {
        this.vehicleid = vehicleid;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public String getVhcCode() {
        return vhcCode;
    }

    public void setVhcCode(String vhcCode) {
        this.vhcCode = vhcCode;
    }

    public Integer getTimes() {
        return times;
    }

    public void setTimes(Integer times) {
        this.times = times;
    }

    public String getDzName() {
        return dzName;
    }

    public void setDzName(String dzName) {
        this.dzName = dzName;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getOutCstate() {
        return outCstate;
    }

    public void setOutCstate(String outCstate) {
        this.outCstate = outCstate;
    }

    public String getOutPsoinfo() {
        return outPsoinfo;
    }

    public void setOutPsoinfo(String outPsoinfo) {
        this.outPsoinfo = outPsoinfo;
    }

    public String getIntoTime() {
        return intoTime;
    }

    public void setIntoTime(String intoTime) {
        this.intoTime = intoTime;
    }

    public String getIntoCstate() {
        return intoCstate;
    }

    public void setIntoCstate(String intoCstate) {
        this.intoCstate = intoCstate;
    }

    public String getIntoPsoinfo() {
        return intoPsoinfo;
    }

    public void setIntoPsoinfo(String intoPsoinfo) {
        this.intoPsoinfo = intoPsoinfo;
    }

    public Float getOutTotalDis() {
        return outTotalDis;
    }

    public void setOutTotalDis(Float outTotalDis) {
        this.outTotalDis = outTotalDis;
    }

    public Float getIntoTotalDis() {
        return intoTotalDis;
    }

    public void setIntoTotalDis(Float intoTotalDis) {
        this.intoTotalDis = intoTotalDis;
    }
}
