/*
 * Holds one engine-work detail row for a vehicle as a mutable JavaBean. It carries identity,
 * group, start and end time strings, an Integer HMS value, a Float figure, a state string and
 * start and end position text. Every accessor only stores or returns its own field, so no field is
 * computed from another.
 */
package cn.lantaria.exstatic.bean;

public class EngineWorkMx {
	

    private Integer id;
    private Integer vhcid;
    private String vhcCode;
    private String groupName;  // 车辆所属组别
	
	private String btime;
    private String etime;
    /**
     * HMS is stored as given and is not derived from btime and etime. Its setter parameter hMS
     * differs from the field only by case, so the bare assignment targets the field.
     */
    private Integer HMS;
    
    private Float oildv;
    private String cstate;
    
    private String beginAdd;      //起点位置
    private String endAdd;        //终点位置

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

	public String getCstate() {
		return cstate;
	}

	public void setCstate(String cstate) {
		this.cstate = cstate;
	}

	public String getBtime() {
		return btime;
	}

	public void setBtime(String btime) {
		this.btime = btime;
	}

	public String getEtime() {
		return etime;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}
	

	public Integer getHMS() {
		return HMS;
	}

	public void setHMS(Integer hMS) {
		HMS = hMS;
	}

	public Float getOildv() {
		return oildv;
	}

	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	
	public String getBeginAdd() {
		return beginAdd;
	}

	public void setBeginAdd(String beginAdd) {
		this.beginAdd = beginAdd;
	}

	public String getEndAdd() {
		return endAdd;
	}

	public void setEndAdd(String endAdd) {
		this.endAdd = endAdd;
	}
	
	
}
