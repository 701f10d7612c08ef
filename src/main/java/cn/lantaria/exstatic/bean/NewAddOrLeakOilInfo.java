/*
 * Holds one oil event for a vehicle: receive time, an addOrLeakOil amount, the oil figure, total
 * distance, cstate, psoinfo text and lng/lat, each behind a get/set pair. A single Float carries
 * both kinds of change, and the class itself has no flag or sign rule for telling them apart.
 */
package cn.lantaria.exstatic.bean;

public class NewAddOrLeakOilInfo {

    private Integer id;
    private Integer vid;
    private String vhcCode;
    private String recvtime;
    /**
     * Boxed Float, so an event whose amount was never set reads null. Arithmetic on it unboxes and
     * throws NullPointerException.
     */
    private Float addOrLeakOil;
    private Float oil;
    private Float totalDistance;
    private String cstate;
    private String psoinfo;
    /**
     * lng and lat are Float, and their accessors appear before getVhcCode, out of field order.
     * Nothing ties them to psoinfo.
     */
    private Float lng;
    private Float lat;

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

    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public String getVhcCode() {
        return vhcCode;
    }

    public void setVhcCode(String vhcCode) {
        this.vhcCode = vhcCode;
    }

    public String getRecvtime() {
        return recvtime;
    }

    public void setRecvtime(String recvtime) {
        this.recvtime = recvtime;
    }

    public Float getAddOrLeakOil() {
        return addOrLeakOil;
    }

    public void setAddOrLeakOil(Float addOrLeakOil) {
        this.addOrLeakOil = addOrLeakOil;
    }

    public Float getOil() {
        return oil;
    }

    public void setOil(Float oil) {
        this.oil = oil;
    }

    public Float getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Float totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getCstate() {
        return cstate;
    }

    public void setCstate(String cstate) {
        this.cstate = cstate;
    }

    public String getPsoinfo() {
        return psoinfo;
    }

    public void setPsoinfo(String psoinfo) {
        this.psoinfo = psoinfo;
    }
}
