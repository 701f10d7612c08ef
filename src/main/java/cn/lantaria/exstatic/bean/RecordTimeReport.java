package cn.lantaria.exstatic.bean;

public class RecordTimeReport {

	private String id;
	private String time0;
	private String time1;
	private String time2;
	private String time3;
	private String time4;
	private String time5;
	private String time6;
	private String time7;
	private String time8;
	private String time9;
	private String time10;
	private String time11;
	private String time12;
	private String time13;
	private String time14;
	private String time15;
	private String time16;
	private String time17;
	private String time18;
	private String time19;
	private String time20;
	private String time21;
	private String time22;
	private String time23;
	private String vname;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTime0() {
		return time0;
	}
	public void setTime0(String time0) {
		this.time0 = time0;
	}
	public String getTime1() {
		return time1;
	}
	public void setTime1(String time1) {
		this.time1 = time1;
	}
	public String getTime2() {
		return time2;
	}
	public void setTime2(String time2) {
		this.time2 = time2;
	}
	public String getTime3() {
		return time3;
	}
	public void setTime3(String time3) {
		this.time3 = time3;
	}
	public String getTime4() {
		return time4;
	}
	public void setTime4(String time4) {
		this.time4 = time4;
	}
	public String getTime5() {
		return time5;
	}
	public void setTime5(String time5) {
		this.time5 = time5;
	}
	public String getTime6() {
		return time6;
	}
	public void setTime6(String time6) {
		this.time6 = time6;
	}
	public String getTime7() {
		return time7;
	}
	public void setTime7(String time7) {
		this.time7 = time7;
	}
	public String getTime8() {
		return time8;
	}
	public void setTime8(String time8) {
		this.time8 = time8;
	}
	public String getTime9() {
		return time9;
	}
	public void setTime9(String time9) {
		this.time9 = time9;
	}
	public String getTime10() {
		return time10;
	}
	public void setTime10(String time10) {
		this.time10 = time10;
	}
	public String getTime11() {
		return time11;
	}
	public void setTime11(String time11) {
		this.time11 = time11;
	}
	public String getTime12() {
		return time12;
	}
	public void setTime12(String time12) {
		this.time12 = time12;
	}
	public String getTime13() {
		return time13;
	}
	public void setTime13(String time13) {
		this.time13 = time13;
	}
	public String getTime14() {
		return time14;
	}
	public void setTime14(String time14) {
		this.time14 = time14;
	}
	public String getTime15() {
		return time15;
	}
	public void setTime15(String time15) {
		this.time15 = time15;
	}
	public String getTime16() {
		return time16;
	}
	public void setTime16(String time16) {
		this.time16 = time16;
	}
	public String getTime17() {
		return time17;
	}
	public void setTime17(String time17) {
		this.time17 = time17;
	}
	public String getTime18() {
		return time18;
	}
	public void setTime18(String time18) {
		this.time18 = time18;
	}
	public String getTime19() {
		return time19;
	}
	public void setTime19(String time19) {
		this.time19 = time19;
	}
	public String getTime20() {
		return time20;
	}
	public void setTime20(String time20) {
		this.time20 = time20;
	}
	public String getTime21() {
		return time21;
	}
	public void setTime21(String time21) {
		this.time21 = time21;
	}
	public String getTime22() {
		return time22;
	}
	public void setTime22(String time22) {
		this.time22 = time22;
	}
	public String getTime23() {
		return time23;
	}
	public void setTime23(String time23) {
		this.time23 = time23;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
}
