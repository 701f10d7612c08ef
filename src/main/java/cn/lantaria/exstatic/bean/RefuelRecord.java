package cn.lantaria.exstatic.bean;

public class RefuelRecord {

	private String createtime;
	private String vhcid;
	private Integer id;
	private Integer userid;
	private Float money;
	private Float price;
	private Float oildv;
	private String address;
	private String remark;
	private String oilKind;
	private Float distance;
	private String addname;
	private String photo;
	private String updateTime;
	private String static_date;

	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getVhcid() {
		return vhcid;
	}
	public void setVhcid(String vhcid) {
		this.vhcid = vhcid;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getUserid() {
		return userid;
	}
	public void setUserid(Integer userid) {
		this.userid = userid;
	}
	public Float getMoney() {
		return money;
	}
	public void setMoney(Float money) {
		this.money = money;
	}
	public Float getPrice() {
		return price;
	}
	public void setPrice(Float price) {
		this.price = price;
	}
	public Float getOildv() {
		return oildv;
	}
	public void setOildv(Float oildv) {
		this.oildv = oildv;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getOilKind() {
		return oilKind;
	}
	public void setOilKind(String oilKind) {
		this.oilKind = oilKind;
	}
	public Float getDistance() {
		return distance;
	}
	public void setDistance(Float distance) {
		this.distance = distance;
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
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getStatic_date() {
		return static_date;
	}
	public void setStatic_date(String static_date) {
		this.static_date = static_date;
	}
}
