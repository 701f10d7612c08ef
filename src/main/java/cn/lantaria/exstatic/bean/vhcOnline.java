/*
 * A mutable bean for one row combining vid, gid, names, a last-day distance, terminal fields and
 * enable state. The int fields default to 0 and so read 0 when never set, while the String fields
 * and lastdaydistance read null. Callers therefore cannot tell an unset online or isenable from a
 * stored 0. Accessors store and return values without checks.
 */
package cn.lantaria.exstatic.bean;

public class vhcOnline {
	private int id;
	private int vid;
	private String vname;
	private int gid;
	private String gname;
	/**
	 * The only numeric field that is a wrapper, so it alone can hold null; unboxing it into a
	 * float while it is null throws NullPointerException.
	 */
	private Float lastdaydistance;
	private String g_day;
	private int online;
	private String zdh;
	private String zdxh;
	private String lastTime;
	private String lastCaste;//终端类型
	private int isenable;
	private String isenableTime;
	private String dingwei;

	public String getDingwei() {
		return dingwei;
	}

	public void setDingwei(String dingwei) {
		this.dingwei = dingwei;
	}

	public String getIsenableTime() {
		return isenableTime;
	}

	public void setIsenableTime(String isenableTime) {
		this.isenableTime = isenableTime;
	}

	public int getIsenable() {
		return isenable;
	}

	public void setIsenable(int isenable) {
		this.isenable = isenable;
	}

	public String getZdh() {
		return zdh;
	}

	public void setZdh(String zdh) {
		this.zdh = zdh;
	}

	public String getZdxh() {
		return zdxh;
	}

	public void setZdxh(String zdxh) {
		this.zdxh = zdxh;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getLastCaste() {
		return lastCaste;
	}

	public void setLastCaste(String lastCaste) {
		this.lastCaste = lastCaste;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getVid() {
		return vid;
	}

	public void setVid(int vid) {
		this.vid = vid;
	}

	public String getVname() {
		return vname;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	public Float getLastdaydistance() {
		return lastdaydistance;
	}

	public void setLastdaydistance(Float lastdaydistance) {
		this.lastdaydistance = lastdaydistance;
	}

	public String getG_day() {
		return g_day;
	}

	/**
	 * The parameter is gDay, so the bare assignment reaches the field; the getter and setter keep
	 * the bean property name g_day.
	 */
	public void setG_day(String gDay) {
		g_day = gDay;
	}

	public int getOnline() {
		return online;
	}

	public void setOnline(int online) {
		this.online = online;
	}

}
