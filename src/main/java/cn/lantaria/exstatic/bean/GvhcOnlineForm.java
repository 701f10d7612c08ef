/*
 * Holds one row of per-unit online figures: the unit, its vehicle totals and online count, a rate,
 * a g_day string and a vname. Every value is read and written through its own get/set pair, with
 * no logic in between.
 */
package cn.lantaria.exstatic.bean;

public class GvhcOnlineForm {

    private Integer id;
    /**
     * These capitalized fields are reached only through accessors such as getGroupName. The
     * setters below assign without this. and still reach the field, because Java names are
     * case-sensitive.
     */
    private String GroupName;//单位名称
    private Integer GroupID;//单位ID
    private Integer AllCount;//总车辆
    private Integer OnlineCount;//在线
    /**
     * Stored exactly as given. Nothing in this class computes it from OnlineCount and AllCount, so
     * a caller that changes either count must set this too.
     */
    private Float onlinerate;//在线率
    private String g_day;
    private String vname;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public Float getOnlinerate() {
        return onlinerate;
    }

    public void setOnlinerate(Float onlinerate) {
        this.onlinerate = onlinerate;
    }

    public String getG_day() {
        return g_day;
    }

    public void setG_day(String g_day) {
        this.g_day = g_day;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public Integer getGroupID() {
        return GroupID;
    }

    public void setGroupID(Integer groupID) {
        GroupID = groupID;
    }

    public Integer getAllCount() {
        return AllCount;
    }

    public void setAllCount(Integer allCount) {
        AllCount = allCount;
    }

    public Integer getOnlineCount() {
        return OnlineCount;
    }

    public void setOnlineCount(Integer onlineCount) {
        OnlineCount = onlineCount;
    }
}
