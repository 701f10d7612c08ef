/*
 * Holds one row of counts for a vehicle. vhcid and vname identify it, createtime is a
 * java.util.Date, and twenty-four Integer slots, time0 through time23, each hold one value. The
 * slots are separate fields with their own accessors rather than an array, so code that works by
 * index must pick the accessor for that number. All fields start null, and the setters store
 * whatever they are given.
 */
package cn.lantaria.exstatic.bean;

import java.util.Date;

public class RecordTimeReport {

	private Integer id;
	private Integer vhcid;
	/**
	 * The setter keeps the Date object it receives and the getter returns that same object, so a
	 * caller that later mutates it, for example with setTime, also changes the value held here.
	 */
	private Date createtime;
	/**
	 * Each slot is a boxed Integer that stays null until it is set. Summing the slots with int
	 * arithmetic unboxes them and throws NullPointerException on any slot left unset, so building
	 * a total needs a null check on each slot.
	 */
	private Integer time0;
	private Integer time1;
	private Integer time2;
	private Integer time3;
	private Integer time4;
	private Integer time5;
	private Integer time6;
	private Integer time7;
	private Integer time8;
	private Integer time9;
	private Integer time10;
	private Integer time11;
	private Integer time12;
	private Integer time13;
	private Integer time14;
	private Integer time15;
	private Integer time16;
	private Integer time17;
	private Integer time18;
	private Integer time19;
	private Integer time20;
	private Integer time21;
	private Integer time22;
	private Integer time23;
	/**
	 * vname is stored next to vhcid with nothing linking the two, and each is set separately.
	 */
	private String vname;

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
	public Date getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	/**
	 * To read slot n, call getTimen: index 0 maps to getTime0 and index 23 maps to getTime23.
	 * There is no getTime24, so an index outside 0 to 23 has no slot.
	 */
	public Integer getTime0() {
		return time0;
	}
	public void setTime0(Integer time0) {
		this.time0 = time0;
	}
	public Integer getTime1() {
		return time1;
	}
	public void setTime1(Integer time1) {
		this.time1 = time1;
	}
	public Integer getTime2() {
		return time2;
	}
	public void setTime2(Integer time2) {
		this.time2 = time2;
	}
	public Integer getTime3() {
		return time3;
	}
	public void setTime3(Integer time3) {
		this.time3 = time3;
	}
	public Integer getTime4() {
		return time4;
	}
	public void setTime4(Integer time4) {
		this.time4 = time4;
	}
	public Integer getTime5() {
		return time5;
	}
	public void setTime5(Integer time5) {
		this.time5 = time5;
	}
	public Integer getTime6() {
		return time6;
	}
	public void setTime6(Integer time6) {
		this.time6 = time6;
	}
	public Integer getTime7() {
		return time7;
	}
	public void setTime7(Integer time7) {
		this.time7 = time7;
	}
	public Integer getTime8() {
		return time8;
	}
	public void setTime8(Integer time8) {
		this.time8 = time8;
	}
	public Integer getTime9() {
		return time9;
	}
	public void setTime9(Integer time9) {
		this.time9 = time9;
	}
	public Integer getTime10() {
		return time10;
	}
	public void setTime10(Integer time10) {
		this.time10 = time10;
	}
	public Integer getTime11() {
		return time11;
	}
	public void setTime11(Integer time11) {
		this.time11 = time11;
	}
	public Integer getTime12() {
		return time12;
	}
	public void setTime12(Integer time12) {
		this.time12 = time12;
	}
	public Integer getTime13() {
		return time13;
	}
	public void setTime13(Integer time13) {
		this.time13 = time13;
	}
	public Integer getTime14() {
		return time14;
	}
	public void setTime14(Integer time14) {
		this.time14 = time14;
	}
	public Integer getTime15() {
		return time15;
	}
	public void setTime15(Integer time15) {
		this.time15 = time15;
	}
	public Integer getTime16() {
		return time16;
	}
	public void setTime16(Integer time16) {
		this.time16 = time16;
	}
	public Integer getTime17() {
		return time17;
	}
	public void setTime17(Integer time17) {
		this.time17 = time17;
	}
	public Integer getTime18() {
		return time18;
	}
	public void setTime18(Integer time18) {
		this.time18 = time18;
	}
	public Integer getTime19() {
		return time19;
	}
	public void setTime19(Integer time19) {
		this.time19 = time19;
	}
	public Integer getTime20() {
		return time20;
	}
	public void setTime20(Integer time20) {
		this.time20 = time20;
	}
	public Integer getTime21() {
		return time21;
	}
	public void setTime21(Integer time21) {
		this.time21 = time21;
	}
	public Integer getTime22() {
		return time22;
	}
	public void setTime22(Integer time22) {
		this.time22 = time22;
	}
	public Integer getTime23() {
		return time23;
	}
	public void setTime23(Integer time23) {
		this.time23 = time23;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
}
