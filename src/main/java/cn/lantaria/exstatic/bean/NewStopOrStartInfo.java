package cn.lantaria.exstatic.bean;

public class NewStopOrStartInfo {

	private String vid;
	private String vhcCode;
	private String gname;
	private String btime;
	private String etime;
	private String startTime;
	private String bpsoinfo;
	private String epsoinfo;
	private String id;

	public String getVid() {
		return vid;
	}
	public void setVid(String vid) {
		this.vid = vid;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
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
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getBpsoinfo() {
		return bpsoinfo;
	}
	public void setBpsoinfo(String bpsoinfo) {
		this.bpsoinfo = bpsoinfo;
	}
	public String getEpsoinfo() {
		return epsoinfo;
	}
	public void setEpsoinfo(String epsoinfo) {
		this.epsoinfo = epsoinfo;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
}
