/*
 * A mutable bean holding two mark names with their two times plus duration and distance, all as
 * strings, alongside vhcid and vhcCode. Because duration and distance are text, they cannot be
 * summed or compared numerically without parsing. Nothing here derives duration from faTime and
 * shouTime.
 */
package cn.lantaria.exstatic.bean;

public class tempTraffForm {
	private Integer id;
	private Integer vhcid;
	private String vhcCode;
	private String faMarkName;
	private String shouMarkName;
	private String faTime;
	private String shouTime;
	private String duration;
	/**
	 * A String, unlike the Float distance in the other beans, so a value such as "12.5" must be
	 * parsed before any arithmetic.
	 */
	private String distance;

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

	public String getFaMarkName() {
		return faMarkName;
	}

	public void setFaMarkName(String faMarkName) {
		this.faMarkName = faMarkName;
	}

	public String getShouMarkName() {
		return shouMarkName;
	}

	public void setShouMarkName(String shouMarkName) {
		this.shouMarkName = shouMarkName;
	}

	public String getFaTime() {
		return faTime;
	}

	public void setFaTime(String faTime) {
		this.faTime = faTime;
	}

	public String getShouTime() {
		return shouTime;
	}

	public void setShouTime(String shouTime) {
		this.shouTime = shouTime;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

}
