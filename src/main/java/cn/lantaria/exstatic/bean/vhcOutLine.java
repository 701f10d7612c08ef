/*
 * A mutable bean of nullable wrapper and string fields with plain getters and setters. The fields
 * are declared after the methods, which Java allows because member order within a class does not
 * affect access. Each field reads null until its setter runs.
 */
package cn.lantaria.exstatic.bean;

public class vhcOutLine {
		private Integer id;
		private Integer vhcid;
		private String vhcCode;
		private String equID;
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
		 * Accessor pairs are not grouped with their fields or with each other; setOnline sits here
		 * and setEquID follows it, so search by name rather than position when editing.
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
		/**
		 * An Integer count kept beside the outTime string; nothing here keeps the two in step, so
		 * callers must update them separately.
		 */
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
		private Integer online;
		private String outTime;
		private Integer outTimes;
		private String sim;
		private String inStillTime;
		private String reMark;
		private String lastadd;
		private String gname;       
}
