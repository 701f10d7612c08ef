/*
 * Pairs a vehicle ID with a mark name under its own record ID, as three boxed fields with get/set
 * pairs. Any field not yet set reads null.
 */
package cn.lantaria.exstatic.bean;

public class MarkForm2 {

    private Integer id;
    private Integer vhcid;
    private String markName;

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

    public String getMarkName() {
        return markName;
    }

    public void setMarkName(String markName) {
        this.markName = markName;
    }
}
