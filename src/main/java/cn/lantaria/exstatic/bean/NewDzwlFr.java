/*
 * Holds one per-vehicle record for a named wlName: duration, a Num count and distance, plus
 * vehicle ID and plate. Each has a get/set pair, and the class contains no logic.
 */
package cn.lantaria.exstatic.bean;

public class NewDzwlFr {
    private Integer id;
    private Integer vid;
    private String vhcCode;
    private Integer duration;
    private String wlName;
    /**
     * Capitalized field behind getNum/setNum. setNum assigns Num = num without this., relying on
     * the case difference, so a parameter renamed to Num would leave the field untouched.
     */
    private Integer Num;
    private Float distance;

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

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public String getWlName() {
        return wlName;
    }

    public void setWlName(String wlName) {
        this.wlName = wlName;
    }

    public Integer getNum() {
        return Num;
    }

    public void setNum(Integer num) {
        Num = num;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }
}
