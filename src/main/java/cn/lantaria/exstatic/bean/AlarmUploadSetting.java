package cn.lantaria.exstatic.bean;

/**
 * <p>预警上传配置</p>
 *
 */
public class AlarmUploadSetting {

	/**
	 * id
	 */
	private Integer id;
	
	/**
	 * mothsetting
	 */
	private Long mothsetting;
	
	/**
	 * daysetting
	 */
	private Long daysetting;
	
	/**
	 * 构造函数
	 */
	public AlarmUploadSetting(){}
	
	/**
	 * 构造函数
	 * @param id
	 * @param mothsetting
	 * @param daysetting
	 */
	public AlarmUploadSetting(Integer id,
								Long mothsetting, Long daysetting) {
		// Calls Object's constructor, which has no side effects.
		super();
		this.id = id;
		this.mothsetting = mothsetting;
		this.daysetting = daysetting;
	}
	
	/**
	 * id
	 * @return id
	 */
	public Integer getId() {
		return id;
	}

	/**
	 * id
	 * @param id
	 */
	public void setId(Integer id) {
		this.id = id;
	}
	
	/**
	 * mothsetting
	 * @return mothsetting
	 */
	public Long getMothsetting() {
		return mothsetting;
	}
	
	/**
	 * mothsetting
	 * @param mothsetting 
	 */
	public void setMothsetting(Long mothsetting) {
		this.mothsetting = mothsetting;
	}
	
	/**
	 * daysetting
	 * @return daysetting
	 */
	public Long getDaysetting() {
		return daysetting;
	}
	
	/**
	 * daysetting
	 * @param daysetting 
	 */
	public void setDaysetting(Long daysetting) {
		this.daysetting = daysetting;
	}

	/**
	 * super.toString() is Object's version (class name plus hash), so this method does not call
	 * itself. It also includes getClass() and hashCode(), so the output differs between instances
	 * that hold equal values.
	 */
	@Override
	public String toString() {
		return "AlarmUploadSetting [daysetting=" + daysetting + ", id=" + id
				+ ", mothsetting=" + mothsetting + ", getDaysetting()="
				+ getDaysetting() + ", getId()=" + getId()
				+ ", getMothsetting()=" + getMothsetting() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}

}
