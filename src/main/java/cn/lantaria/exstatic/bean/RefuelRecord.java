/*
 * Records one refuelling entry for a vehicle as a mutable bean. It holds the Float amounts oildv,
 * money, price, oilKind and distance, text for dates, address, remark, addname and photo, and the
 * Integers vhcid and userid. The accessors pass values through without checks.
 */
package cn.lantaria.exstatic.bean;

public class RefuelRecord {

	private Integer id;
	private Integer vhcid;
	private Float oildv;
	private Integer userid;
	/**
	 * The field name contains an underscore, so its accessors are getStatic_date and
	 * setStatic_date.
	 */
	private String static_date;
	private String createtime;
	/**
	 * money and price are stored independently, and nothing here derives one from another field.
	 */
	private Float money;
	private String address;
	private Float price;
	/**
	 * oilKind is typed Float like the amounts around it, so it accepts any float value, including
	 * null.
	 */
	private Float oilKind;
	private Float distance;
	private String remark;
	/**
	 * createtime and updateTime are both text and are set separately, so updating the record
	 * leaves updateTime unchanged unless a caller calls setUpdateTime.
	 */
	private String updateTime;
	private String addname;
	private String photo;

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
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	public Integer getUserid() {
		return userid;
	}
	public void setUserid(Integer userid) {
		this.userid = userid;
	}
	public String getStatic_date() {
		return static_date;
	}
	public void setStatic_date(String static_date) {
		this.static_date = static_date;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public Float getMoney() {
		return money;
	}
	public void setMoney(Float money) {
		this.money = money;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public Float getPrice() {
		return price;
	}
	public void setPrice(Float price) {
		this.price = price;
	}
	public Float getOilKind() {
		return oilKind;
	}
	public void setOilKind(Float oilKind) {
		this.oilKind = oilKind;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getAddname() {
		return addname;
	}
	public void setAddname(String addname) {
		this.addname = addname;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
