/*
 * Holds one daily row for a vehicle: Integer daydis and vid, with createtime and vname as text.
 * Unlike most beans here it has no id field, and all four fields start null.
 */
package cn.lantaria.exstatic.bean;

public class PDailyForm {

	private Integer daydis;
	private String createtime;
	private Integer vid;
	private String vname;

	public Integer getDaydis() {
		return daydis;
	}
	public void setDaydis(Integer daydis) {
		this.daydis = daydis;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
}
