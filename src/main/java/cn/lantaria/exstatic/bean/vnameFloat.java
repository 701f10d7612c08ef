package cn.lantaria.exstatic.bean;

/**
 * Pairs a vehicle id and name with one Float value named obj. Nothing in the class fixes what that
 * value measures.
 */
public class vnameFloat {

	private Integer id;
	private Integer vid;
	private String vname;
	private Float obj;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getVid() {
		return vid;
	}
	public void setVid(Integer vid) {
		this.vid = vid;
	}
	public String getVname() {
		return vname;
	}
	public void setVname(String vname) {
		this.vname = vname;
	}
	public Float getObj() {
		return obj;
	}
	public void setObj(Float obj) {
		this.obj = obj;
	}
}
