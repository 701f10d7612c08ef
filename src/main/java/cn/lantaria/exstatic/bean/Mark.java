/*
 * Holds one record as a plain mutable bean; getters return fields and setters replace them, with
 * no checks. It carries both a groupid and a groupName, and the class does not keep the two
 * consistent, so a caller that sets one must set the other.
 */
package cn.lantaria.exstatic.bean;

public class Mark {

	private Integer id;
	private String title;
	private String text;
	private String username;
	private Integer groupid;
	private String createtime;
	private String memo;
	/**
	 * lat and lng are Float; near 116 a float step is about 0.0000076, so coordinates keep roughly
	 * five decimal places.
	 */
	private Float lat;
	private Float lng;
	private String groupName;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Integer getGroupid() {
		return groupid;
	}
	public void setGroupid(Integer groupid) {
		this.groupid = groupid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public Float getLat() {
		return lat;
	}
	public void setLat(Float lat) {
		this.lat = lat;
	}
	public Float getLng() {
		return lng;
	}
	public void setLng(Float lng) {
		this.lng = lng;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
