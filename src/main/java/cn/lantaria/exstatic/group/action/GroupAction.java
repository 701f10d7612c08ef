/*
 * An empty Struts 2 action; ActionSupport's default execute returns success.
 */
package cn.lantaria.exstatic.group.action;

import com.opensymphony.xwork2.ActionSupport;

public class GroupAction extends ActionSupport {
}
