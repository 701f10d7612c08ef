/*
 * Takes three request-bound strings, prints orderName and formJSON to standard output, and passes
 * all three to WordOrderUtil.orderWordUtil; service() returns nothing and writes no response
 * itself.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.util.WordOrderUtil;

import com.opensymphony.xwork2.ActionSupport;

/*
 * 调用工具类，生成word方法
 */
public class OrderWordAction extends ActionSupport {
	/*
	 * 存json数据
	 */
	private String formJSON = "";
	/*
	 * 存json的名字。
	 */
	private String wordName ="";
	/*
	 * 存word文件的名字。
	 */
	private String orderName ="";
	
	public void service(){
		System.out.println(orderName+"aaa---"+formJSON+"===");
		
		// Missing parameters arrive as "" because each field starts empty.
		WordOrderUtil.orderWordUtil(formJSON, wordName, orderName);
		
	}

	public String getFormJSON() {
		return formJSON;
	}

	public void setFormJSON(String formJSON) {
		this.formJSON = formJSON;
	}

	public String getWordName() {
		return wordName;
	}

	public void setWordName(String wordName) {
		this.wordName = wordName;
	}

	public String getOrderName() {
		return orderName;
	}

	public void setOrderName(String orderName) {
		this.orderName = orderName;
	}
	
	
	
}
