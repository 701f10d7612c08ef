package cn.lantaria.exstatic.bean;

public class history {

	private String result;

	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
