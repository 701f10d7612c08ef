/*
 * Holds one alarm record for a vehicle: who the vehicle and its terminal are, the alarm type and
 * speed set against a limit, when and where it happened, and how the alarm was handled and
 * uploaded. Every field has a plain get/set pair, and nothing in the class links one field to
 * another.
 */
package cn.lantaria.exstatic.bean;

public class JkVhcAlarm {
    /**
     * id and vid are primitive int, unlike the boxed fields around them. An unset value reads 0
     * and null cannot be stored, so passing a null Integer to setId or setVid throws
     * NullPointerException on unboxing.
     */
    private int id;
    private int vid;//车辆id
    private String roadlevel;//道路等级
    /**
     * Integer here while veo is Float, so comparing the two unboxes both and fails with
     * NullPointerException if either was never set.
     */
    private Integer veolimited;//限制速度
    private String vname;//车牌号码
    private String gname;//所属车队.
    private String zdxh;//终端型号
    private String av;//报警类型
    private String simkh;
    private Float veo;//报警速度
    private Float minutes;
    private Float overspEvDis;
    /**
     * recvtime and endRecvtime are plain strings, and no ordering between them is checked here.
     */
    private String recvtime;
    private String cstate;
    private String posinfo;//位置
    private String remark;//备注
    private String doAlarmPeople;
    private String doAlarmTime;
    private String doAlarmWay;
    /**
     * Capitalized, unlike its neighbours. setAlarmContent assigns it without this., which works
     * only because the parameter alarmContent is a different name in case-sensitive Java. Renaming
     * the parameter to match the field would turn the line into a self-assignment that leaves the
     * field null.
     */
    private String AlarmContent;
    private String doAlarmResult;
    private String doAlarmStatus;
    /**
     * Boxed, so null marks a record whose status was never set, distinct from any numeric code.
     */
    private Integer upLoadStatus;//上报状态
    private String endRecvtime;//结束时间

    public String getDoAlarmPeople() {
        return doAlarmPeople;
    }

    public void setDoAlarmPeople(String doAlarmPeople) {
        this.doAlarmPeople = doAlarmPeople;
    }

    public String getDoAlarmTime() {
        return doAlarmTime;
    }

    public void setDoAlarmTime(String doAlarmTime) {
        this.doAlarmTime = doAlarmTime;
    }

    public String getDoAlarmWay() {
        return doAlarmWay;
    }

    public void setDoAlarmWay(String doAlarmWay) {
        this.doAlarmWay = doAlarmWay;
    }

    public String getAlarmContent() {
        return AlarmContent;
    }

    public void setAlarmContent(String alarmContent) {
        AlarmContent = alarmContent;
    }

    public String getDoAlarmResult() {
        return doAlarmResult;
    }

    public void setDoAlarmResult(String doAlarmResult) {
        this.doAlarmResult = doAlarmResult;
    }

    public String getDoAlarmStatus() {
        return doAlarmStatus;
    }

    public void setDoAlarmStatus(String doAlarmStatus) {
        this.doAlarmStatus = doAlarmStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Float getVeo() {
        return veo;
    }

    public void setVeo(Float veo) {
        this.veo = veo;
    }

    public Float getMinutes() {
        return minutes;
    }

    public void setMinutes(Float minutes) {
        this.minutes = minutes;
    }

    public Float getOverspEvDis() {
        return overspEvDis;
    }

    public void setOverspEvDis(Float overspEvDis) {
        this.overspEvDis = overspEvDis;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getZdxh() {
        return zdxh;
    }

    public void setZdxh(String zdxh) {
        this.zdxh = zdxh;
    }

    public String getAv() {
        return av;
    }

    public void setAv(String av) {
        this.av = av;
    }

    public String getSimkh() {
        return simkh;
    }

    public void setSimkh(String simkh) {
        this.simkh = simkh;
    }

    public String getRecvtime() {
        return recvtime;
    }

    public void setRecvtime(String recvtime) {
        this.recvtime = recvtime;
    }

    public String getCstate() {
        return cstate;
    }

    public void setCstate(String cstate) {
        this.cstate = cstate;
    }

    public String getPosinfo() {
        return posinfo;
    }

    public void setPosinfo(String posinfo) {
        this.posinfo = posinfo;
    }

    public String getRoadlevel() {
        return roadlevel;
    }

    public void setRoadlevel(String roadlevel) {
        this.roadlevel = roadlevel;
    }

    public Integer getVeolimited() {
        return veolimited;
    }

    public void setVeolimited(Integer veolimited) {
        this.veolimited = veolimited;
    }

    public Integer getUpLoadStatus() {
        return upLoadStatus;
    }

    public void setUpLoadStatus(Integer upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    public String getEndRecvtime() {
        return endRecvtime;
    }

    public void setEndRecvtime(String endRecvtime) {
        this.endRecvtime = endRecvtime;
    }
}
