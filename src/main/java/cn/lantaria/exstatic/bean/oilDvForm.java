/*
 * A narrower bean carrying five of the fields also found in oilDv, each with a plain getter and
 * setter and no validation. All fields are nullable and start as null, and createtime is plain
 * text, not a parsed date.
 */
package cn.lantaria.exstatic.bean;

public class oilDvForm {
	private String createtime;          
    private Float oildv;          
    private String posinfo;       
    private String cstate;        
    private String vname;
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getPosinfo() {
		return posinfo;
	}
	public void setPosinfo(String posinfo) {
		this.posinfo = posinfo;
	}
	public String getCstate() {
		return cstate;
	}
	public void setCstate(String cstate) {
		this.cstate = cstate;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}

	
}
