/*
 * A mutable bean for one entry keyed by vhcid and vhcCode, with recvtime as text and temp as a
 * Float. The fields are nullable wrappers that read null until set, and nothing here sorts entries
 * or parses the time.
 */
package cn.lantaria.exstatic.bean;

public class tempGraph {
	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String recvtime;
	private Float temp;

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

	public String getRecvtime() {
		return recvtime;
	}

	public void setRecvtime(String recvtime) {
		this.recvtime = recvtime;
	}

	public Float getTemp() {
		return temp;
	}

	public void setTemp(Float temp) {
		this.temp = temp;
	}

}
