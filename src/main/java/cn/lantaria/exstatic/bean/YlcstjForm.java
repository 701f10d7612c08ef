/*
 * Holds six values as a mutable JavaBean with plain accessors and no logic, all null until set.
 */
package cn.lantaria.exstatic.bean;

public class YlcstjForm {

	private Integer id;
	private String vhcCode;
	private String recvTime;
	/**
	 * distance and totalDis are separate Floats. totalDis is not accumulated from distance here,
	 * and cs is likewise an unrelated boxed Integer.
	 */
	private Float distance;
	private Float totalDis;
	private Integer cs;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getVhcCode() {
		return vhcCode;
	}
	public void setVhcCode(String vhcCode) {
		this.vhcCode = vhcCode;
	}
	public String getRecvTime() {
		return recvTime;
	}
	public void setRecvTime(String recvTime) {
		this.recvTime = recvTime;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public Float getTotalDis() {
		return totalDis;
	}
	public void setTotalDis(Float totalDis) {
		this.totalDis = totalDis;
	}
	public Integer getCs() {
		return cs;
	}
	public void setCs(Integer cs) {
		this.cs = cs;
	}
}
