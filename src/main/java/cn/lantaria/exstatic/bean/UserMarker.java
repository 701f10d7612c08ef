/*
 * Mutable JavaBean for one marker record: Dates for its times, Integers for ids, types and
 * counters, Floats for two coordinate pairs, and Strings for text. Each field has a plain getter
 * and setter with no checks. The implicit constructor leaves all fields null, so nothing here
 * supplies a default creation time, state or counter.
 */
package cn.lantaria.exstatic.bean;

import java.util.Date;

public class UserMarker {

	private Integer id;
	/**
	 * Date is mutable, and the setter stores and the getter returns the same reference. Changing a
	 * Date after passing it in, or one obtained from a getter, therefore changes this bean's value
	 * too; overduetime and updatetime behave the same way.
	 */
	private Date createtime;
	private Date overduetime;
	private Date updatetime;
	private Integer creater;
	private String gserverid;
	private String text;
	private String title;
	private String icon;
	/**
	 * Underscored names such as mark_type, share_type and mark_attr map under introspection to
	 * JavaBeans properties spelled the same way.
	 */
	private Integer mark_type;
	private Integer share_type;
	private Integer state;
	/**
	 * visit_counter is a plain stored Integer. Nothing here increments it, and it starts null
	 * rather than 0.
	 */
	private Integer visit_counter;
	/**
	 * A Float keeps about seven significant digits, so near 116 its spacing is about 0.0000076,
	 * and a value given with six decimals is rounded. lat2 and lng2 carry the same limit.
	 */
	private Float lat1;
	private Float lng1;
	private Float lat2;
	private Float lng2;
	/**
	 * parentid is just an Integer; no reference to another UserMarker is held or checked.
	 */
	private Integer parentid;
	private String memo;
	private String markcode;
	private Integer mark_attr;
	private Integer entcode;
	private Integer groupid;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Date getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	public Date getOverduetime() {
		return overduetime;
	}
	public void setOverduetime(Date overduetime) {
		this.overduetime = overduetime;
	}
	public Date getUpdatetime() {
		return updatetime;
	}
	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}
	public Integer getCreater() {
		return creater;
	}
	public void setCreater(Integer creater) {
		this.creater = creater;
	}
	public String getGserverid() {
		return gserverid;
	}
	public void setGserverid(String gserverid) {
		this.gserverid = gserverid;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public Integer getMark_type() {
		return mark_type;
	}
	public void setMark_type(Integer mark_type) {
		this.mark_type = mark_type;
	}
	public Integer getShare_type() {
		return share_type;
	}
	public void setShare_type(Integer share_type) {
		this.share_type = share_type;
	}
	public Integer getState() {
		return state;
	}
	public void setState(Integer state) {
		this.state = state;
	}
	public Integer getVisit_counter() {
		return visit_counter;
	}
	public void setVisit_counter(Integer visit_counter) {
		this.visit_counter = visit_counter;
	}
	public Float getLat1() {
		return lat1;
	}
	public void setLat1(Float lat1) {
		this.lat1 = lat1;
	}
	public Float getLng1() {
		return lng1;
	}
	public void setLng1(Float lng1) {
		this.lng1 = lng1;
	}
	public Float getLat2() {
		return lat2;
	}
	public void setLat2(Float lat2) {
		this.lat2 = lat2;
	}
	public Float getLng2() {
		return lng2;
	}
	public void setLng2(Float lng2) {
		this.lng2 = lng2;
	}
	public Integer getParentid() {
		return parentid;
	}
	public void setParentid(Integer parentid) {
		this.parentid = parentid;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public String getMarkcode() {
		return markcode;
	}
	public void setMarkcode(String markcode) {
		this.markcode = markcode;
	}
	public Integer getMark_attr() {
		return mark_attr;
	}
	public void setMark_attr(Integer mark_attr) {
		this.mark_attr = mark_attr;
	}
	public Integer getEntcode() {
		return entcode;
	}
	public void setEntcode(Integer entcode) {
		this.entcode = entcode;
	}
	public Integer getGroupid() {
		return groupid;
	}
	public void setGroupid(Integer groupid) {
		this.groupid = groupid;
	}
}
