/*
 * A mutable bean pairing vhcid and markName with counts; all four fields are nullable wrappers
 * that read null until set, and counts is not kept in step with anything.
 */
package cn.lantaria.exstatic.bean;

public class patrol2 {
	private Integer id;
	private Integer vhcid;
	private String markName;
	private Integer counts;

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

	public Integer getCounts() {
		return counts;
	}

	public void setCounts(Integer counts) {
		this.counts = counts;
	}

}
