/*
 * Holds per-vehicle values: ids, a name, a createtime string, four Integer values and two float
 * capacities, all behind plain accessors with no checks. The two capacity fields are primitive
 * float while the rest are boxed, so only those two can never be null.
 */
package cn.lantaria.exstatic.bean;

public class Battery {
	
	private Integer id;	
	private Integer vid;	
	private String vname;
	private String createtime;
	private Integer higTemp;
	private Integer lowTemp;
	private Integer higTempBox;
	private Integer lowTempBox;
	/**
	 * A primitive float defaults to 0.0f, so an unset capacity cannot be told apart from a stored
	 * zero. Passing a null Float to its setter throws NullPointerException on unboxing.
	 */
	private float totCapacity;
	private float chaTotCapacity;
	
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}

	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public Integer getHigTemp() {
		return higTemp;
	}
	public void setHigTemp(Integer higTemp) {
		this.higTemp = higTemp;
	}
	public Integer getLowTemp() {
		return lowTemp;
	}
	public void setLowTemp(Integer lowTemp) {
		this.lowTemp = lowTemp;
	}
	public Integer getHigTempBox() {
		return higTempBox;
	}
	public void setHigTempBox(Integer higTempBox) {
		this.higTempBox = higTempBox;
	}
	public Integer getLowTempBox() {
		return lowTempBox;
	}
	public void setLowTempBox(Integer lowTempBox) {
		this.lowTempBox = lowTempBox;
	}
	
	public float getTotCapacity() {
		return totCapacity;
	}
	public void setTotCapacity(float totCapacity) {
		this.totCapacity = totCapacity;
	}
	public float getChaTotCapacity() {
		return chaTotCapacity;
	}
	public void setChaTotCapacity(float chaTotCapacity) {
		this.chaTotCapacity = chaTotCapacity;
	}
	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
	}
}
