/*
 * Mutable bean of two Strings, id and markName; unlike in Mark, the id here is text.
 */
package cn.lantaria.exstatic.bean;

public class MarkForm {

	private String id;
	private String markName;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMarkName() {
		return markName;
	}
	public void setMarkName(String markName) {
		this.markName = markName;
	}
}
