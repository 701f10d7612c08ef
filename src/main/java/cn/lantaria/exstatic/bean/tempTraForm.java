package cn.lantaria.exstatic.bean;

/**
 * Holds one track record for a vehicle: row and vehicle ids, vehicle code, a title, integer type
 * and mark id, a receive time as text, and a Float total distance.
 */
public class tempTraForm {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String title;
	/**
	 * type and markid are boxed Integers and are null until set. A caller switching on type must
	 * handle null first.
	 */
	private Integer type;
	private Integer markid;
	private String recvtime;
	private Float totalDis;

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
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Integer getMarkid() {
		return markid;
	}
	public void setMarkid(Integer markid) {
		this.markid = markid;
	}
	public String getRecvtime() {
		return recvtime;
	}
	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}
	public Float getTotalDis() {
		return totalDis;
	}
	public void setTotalDis(Float totalDis) {
		this.totalDis = totalDis;
	}
}
