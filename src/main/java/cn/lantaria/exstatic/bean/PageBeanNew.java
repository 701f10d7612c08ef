package cn.lantaria.exstatic.bean;

public class PageBeanNew {

	private String rPath;

	public String getrPath() {
		return rPath;
	}
	public void setrPath(String rPath) {
		this.rPath = rPath;
	}
}
