/*
 * Holds one vehicle's row of counters: plate, group name, six separate Integer counts and a
 * sumValue, all behind plain get/set pairs. The bean does no arithmetic, so sumValue is whatever
 * the caller stores and is not kept in step with the individual counts.
 */
package cn.lantaria.exstatic.bean;

public class Hira {

    private Integer id;
    private String vhcCode;//车牌号码
    private String groupName;//车组名称
    /**
     * Every counter is a boxed Integer, so a count that was never set reads as null rather than 0.
     * Unboxing it into an int throws NullPointerException.
     */
    private Integer csCounts;//超速
    private Integer plCounts;
    private Integer clcCounts;
    private Integer cqyCounts;//超区域
    private Integer cstcCounts;
    private Integer ffxsCounts;
    /**
     * Set independently of the counters above. Changing one count through its setter leaves this
     * value unchanged.
     */
    private Integer sumValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Integer getCsCounts() {
        return csCounts;
    }

    public void setCsCounts(Integer csCounts) {
        this.csCounts = csCounts;
    }

    public Integer getPlCounts() {
        return plCounts;
    }

    public void setPlCounts(Integer plCounts) {
        this.plCounts = plCounts;
    }

    public Integer getClcCounts() {
        return clcCounts;
    }

    public void setClcCounts(Integer clcCounts) {
        this.clcCounts = clcCounts;
    }

    public Integer getCqyCounts() {
        return cqyCounts;
    }

    public void setCqyCounts(Integer cqyCounts) {
        this.cqyCounts = cqyCounts;
    }

    public Integer getCstcCounts() {
        return cstcCounts;
    }

    public void setCstcCounts(Integer cstcCounts) {
        this.cstcCounts = cstcCounts;
    }

    public Integer getFfxsCounts() {
        return ffxsCounts;
    }

    public void setFfxsCounts(Integer ffxsCounts) {
        this.ffxsCounts = ffxsCounts;
    }

    public Integer getSumValue() {
        return sumValue;
    }

    public void setSumValue(Integer sumValue) {
        this.sumValue = sumValue;
    }
}
