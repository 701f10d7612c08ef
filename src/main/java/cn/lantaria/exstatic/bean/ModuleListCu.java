/*
 * Mutable bean of two Strings, name and mask, stored exactly as set.
 */
package cn.lantaria.exstatic.bean;

public class ModuleListCu {

	private String name;
	private String mask;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getMask() {
		return mask;
	}
	public void setMask(String mask) {
		this.mask = mask;
	}
}
