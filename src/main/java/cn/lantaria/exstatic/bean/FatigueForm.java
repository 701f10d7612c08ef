/*
 * Holds one vehicle-and-driver record with a receive time, state text and position text as a
 * mutable JavaBean in which each accessor only stores or returns its own field.
 */
package cn.lantaria.exstatic.bean;

public class FatigueForm {

    private Integer id;
    private Integer vhcid;
    private String vhcCode;

    private String groupName;
    /**
     * driverName is independent of vhcid and vhcCode, and the bean does not check that the driver
     * belongs to the vehicle.
     */
    private String driverName;
    /**
     * recvtime, cstate and psoinfo are free text, so nothing here parses the time or checks the
     * state or position format.
     */
    private String recvtime;
    private String cstate;
    private String psoinfo;


    public String getDriverName() {
		return driverName;
	}


	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}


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


	public String getPsoinfo() {
		return psoinfo;
	}


	public void setPsoinfo(String psoinfo) {
		this.psoinfo = psoinfo;
	}

}
