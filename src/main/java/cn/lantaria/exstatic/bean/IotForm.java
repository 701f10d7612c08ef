/*
 * Carries one record of device data for a vehicle: plate, createTime, the obdCode/obdValue/obdType
 * trio, cmdType and group name. All of these sit behind plain get/set pairs.
 */
package cn.lantaria.exstatic.bean;

public class IotForm {
    private Integer id;
    private String vhcCode;
    /**
     * Kept as text. The class neither parses nor validates it, so its format is whatever the
     * source supplies.
     */
    private String createTime;
    private String obdCode;
    /**
     * Typed String rather than numeric, so any conversion of the value is left to the code that
     * reads it.
     */
    private String obdValue;
    private String groupName;
    private String obdType;
    private String cmdType;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getObdCode() {
        return obdCode;
    }

    public void setObdCode(String obdCode) {
        this.obdCode = obdCode;
    }

    public String getObdValue() {
        return obdValue;
    }

    public void setObdValue(String obdValue) {
        this.obdValue = obdValue;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getObdType() {
        return obdType;
    }

    public void setObdType(String obdType) {
        this.obdType = obdType;
    }

    public String getCmdType() {
        return cmdType;
    }

    public void setCmdType(String cmdType) {
        this.cmdType = cmdType;
    }
}
