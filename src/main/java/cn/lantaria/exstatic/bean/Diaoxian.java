/*
 * Carries one vehicle's offline record, with grouping and contact details, as a mutable JavaBean
 * whose private fields are reached only through matching getters and setters. No method computes,
 * converts or checks anything, so values pass through exactly as set and any field never set reads
 * back as null. Each accessor pair touches only its own field, so the order of the methods in the
 * class has no effect.
 */
package cn.lantaria.exstatic.bean;

public class Diaoxian {

	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String equID;
	private String outTime;    //离线时间
	/**
	 * The offline time above is text while this count is an Integer, and nothing keeps the two
	 * fields consistent with each other.
	 */
	private Integer outTimes; //离线时长
	private Integer online;
	private String sim;        //SIM号
	/**
	 * Held as a String rather than a number, so a caller must parse it before doing arithmetic on
	 * it.
	 */
	private String inStillTime; //在线时长
	private String reMark;   //备注
	private String lastadd; //最后断开定位
	
	/**
	 * This grouping field and the contact fields below it are plain text with no enforced format,
	 * so empty strings and nulls are both accepted.
	 */
	private String gname;     //车辆分组
	private String overduration; //超出标准离线时长
	private String winnerName;  //车主姓名
	private String winnerPhon;  //车主电话
	private String driverName;  //司机姓名
	private String driverPhon;  //司机电话
			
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
	public String getEquID() {
		return equID;
	}
	/**
	 * An Integer rather than a boolean, so null, zero and any other value can all be stored, and
	 * no meaning is attached to them here.
	 */
	public Integer getOnline() {
		return online;
	}
	public void setOnline(Integer online) {
		this.online = online;
	}
	
	public void setEquID(String equID) {
		this.equID = equID;
	}
	public String getOutTime() {
		return outTime;
	}
	public void setOutTime(String outTime) {
		this.outTime = outTime;
	}
	public Integer getOutTimes() {
		return outTimes;
	}
	public void setOutTimes(Integer outTimes) {
		this.outTimes = outTimes;
	}
	public String getSim() {
		return sim;
	}
	public void setSim(String sim) {
		this.sim = sim;
	}
	public String getInStillTime() {
		return inStillTime;
	}
	public void setInStillTime(String inStillTime) {
		this.inStillTime = inStillTime;
	}
	public String getReMark() {
		return reMark;
	}
	public void setReMark(String reMark) {
		this.reMark = reMark;
	}
	public String getLastadd() {
		return lastadd;
	}
	public void setLastadd(String lastadd) {
		this.lastadd = lastadd;
	}
	public String getGname() {
		return gname;
	}
	public void setGname(String gname) {
		this.gname = gname;
	}
	public String getOverduration() {
		return overduration;
	}
	public void setOverduration(String overduration) {
		this.overduration = overduration;
	}
	public String getWinnerName() {
		return winnerName;
	}
	public void setWinnerName(String winnerName) {
		this.winnerName = winnerName;
	}
	public String getWinnerPhon() {
		return winnerPhon;
	}
	public void setWinnerPhon(String winnerPhon) {
		this.winnerPhon = winnerPhon;
	}
	
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getDriverPhon() {
		return driverPhon;
	}
	public void setDriverPhon(String driverPhon) {
		this.driverPhon = driverPhon;
	}
	
	
}
