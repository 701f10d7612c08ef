/*
 * Holds one vehicle's overspeed summary: plate, group and driver name, overDistance, overTime, an
 * alarm count, maxVeo, minVeo and avVeo, and two generic param fields. The bean only stores what
 * it is given. It checks neither that minVeo ≤ avVeo ≤ maxVeo nor that the counts are
 * non-negative.
 */
package cn.lantaria.exstatic.bean;

public class NewOverSpeedone {
    private Integer id;
    private Integer vid;
    private String vhcCode;
    private String groupName;
    private String driverName;
    private Float overDistance;
    private Integer overTime;
    /**
     * overTime and alarmCount are Integer, while the distance and the Veo fields are Float. Each
     * reads null until set, so code summing rows must handle null before unboxing.
     */
    private Integer alarmCount;
    private Float maxVeo;
    private Float minVeo;
    private Float avVeo;
    /**
     * param is a String and param2 an Integer. The class gives neither a meaning, and their
     * accessors sit ahead of the measurement accessors.
     */
    private String param;
    private Integer param2;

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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public Integer getParam2() {
        return param2;
    }

    public void setParam2(Integer param2) {
        this.param2 = param2;
    }

    public Float getOverDistance() {
        return overDistance;
    }

    public void setOverDistance(Float overDistance) {
        this.overDistance = overDistance;
    }

    public Integer getOverTime() {
        return overTime;
    }

    public void setOverTime(Integer overTime) {
        this.overTime = overTime;
    }

    public Integer getAlarmCount() {
        return alarmCount;
    }

    public void setAlarmCount(Integer alarmCount) {
        this.alarmCount = alarmCount;
    }

    public Float getMaxVeo() {
        return maxVeo;
    }

    public void setMaxVeo(Float maxVeo) {
        this.maxVeo = maxVeo;
    }

    public Float getMinVeo() {
        return minVeo;
    }

    public void setMinVeo(Float minVeo) {
        this.minVeo = minVeo;
    }

    public Float getAvVeo() {
        return avVeo;
    }

    public void setAvVeo(Float avVeo) {
        this.avVeo = avVeo;
    }
}
