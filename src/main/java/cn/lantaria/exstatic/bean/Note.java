/*
 * Plain mutable bean of a nullable Integer id and four Strings; getters and setters pass values
 * through unchanged.
 */
package cn.lantaria.exstatic.bean;

public class Note {

	private Integer id;
	private String userName;
	/**
	 * createTime is text, so its format is whatever the caller stored, and it is never parsed.
	 */
	private String createTime;
	private String content;
	private String result;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
