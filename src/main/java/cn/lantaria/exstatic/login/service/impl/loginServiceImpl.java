/*
 * Looks up users, vehicles, industries, report pages and menu modules through ToolDao by building
 * SQL text and mapping rows onto the prototype bean passed to findSQL. The two password logins
 * hash the given password with Md5 before comparing, while thrLogin compares it unchanged. A
 * user's industry choice is stored in Report_userRelation, and page lookups always add industry
 * 10001 to the chosen one. Single-row lookups return the first row or null.
 */
package cn.lantaria.exstatic.login.service.impl;

import cn.lantaria.exstatic.bean.ModuleListCu;
import cn.lantaria.exstatic.bean.PageBean;
import cn.lantaria.exstatic.bean.PageBeanNew;
import cn.lantaria.exstatic.bean.hyBean;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.login.service.loginService;
import cn.lantaria.exstatic.util.Md5;

import java.util.List;

import javax.annotation.Resource;

public class loginServiceImpl implements loginService{
	/**
	 * Injected by the container, so the methods only work on a container-managed instance.
	 */
	@Resource
	private ToolDao   toolDao;

	// doubles single quotes so a value cannot leave its SQL string literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public loginUser loginApp(String userName, String userPass) {
		// User names containing two ASCII or two full-width question marks in a row are refused
		// before any query runs.
		if((userName != null) && (userName.indexOf("??") >-1 || userName.indexOf("？？") >-1)){
			return null;
		}
		Md5 md = new Md5();
		String newPass = md.md5String(userPass);
		 
		StringBuilder sql = new StringBuilder("select ID as id,监控员名称 as userName,user_type as userType,serverid,email as mail,overduetime from [User] u ");
		// Only enabled, undeleted users match; escapeSql turns a name like O'Neil into O''Neil
		// inside the literal.
		sql.append(" where u.监控员名称='").append(escapeSql(userName))
				.append("' and u.监控员密码='").append(escapeSql(newPass)).
				append("' and u.del=0 and u.isenable=1");
		List<loginUser> list = null;
		try {
			// A failing query is printed and leaves list null, so the caller gets null as for a
			// wrong password.
			list = toolDao.findSQL(sql.toString(), new loginUser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list == null || list.size() == 0) {
			return null;
		} else {
			return list.get(0);
		}
	}
	@Override
	public loginUser VehicleLogin(String vhcName, String vhcPass) {
		System.out.println("==----=" +vhcPass.length());
		Md5 md = new Md5();
		String newPass = md.md5String(vhcPass);
		// Vehicle rows are shaped like a user: the plate column becomes userName, with constant
		// userType 1000, serverId 0 and an empty mail.
		String sql = "SELECT id as id,[车牌号码] as userName,1000 as userType,0 as serverId,'' as mail,overduetime as  overduetime  from vehicle where [车牌号码] ='"+escapeSql(vhcName)+"' and loginpass ='"+escapeSql(newPass)+"' and loginenable = 1 and del=0";
		List<loginUser> list = toolDao.findSQL(sql, new loginUser());
		if(list != null && list.size() > 0){
			return list.get(0);
		}
		return null;
	}
	@Override
	public loginUser thrLogin(String userid, String vhcPass) {
 
		// Matches by id, and unlike loginApp the password is compared exactly as passed, with no
		// Md5 step.
		String sql = "select ID as id,监控员名称 as userName,user_type as userType,serverid,email as mail,overduetime from [User] u  where u.id='"+escapeSql(userid)+"' and u.监控员密码='"+escapeSql(vhcPass)+"' and u.del=0 and u.isenable=1";
		List<loginUser> list = toolDao.findSQL(sql, new loginUser());
		if(list != null && list.size() > 0){
			return list.get(0);
		}
		return null;
	}
	@Override
	public List<hyBean> lastChoiseIdus(int userid) {
		String sql = "SELECT a.id AS id,b.industName AS idusName,b.industNumber AS idusId,b.picPath AS idusSrc FROM Report_userRelation a INNER JOIN Report_industry b ON a.industid = b.industNumber  WHERE a.userid = "+userid;
		List<hyBean> list = toolDao.findSQL(sql, new hyBean());
		return list;
	}
	@Override
	public loginUser getUser(int userid) {
		String sql = "SELECT ID as id,监控员名称 as userName,user_type as userType,serverid,email as mail,overduetime from [User] u  where u.del=0 and u.isenable=1 and u.id = "+userid;
		List<loginUser> list = toolDao.findSQL(sql, new loginUser());
		if(list != null && list.size() > 0){
			return list.get(0);
		}
		return null;
	}
	@Override
	public List<hyBean> allIdus(int userid) {
		// The userid argument is not used; every industry is returned in sortNum order.
		String sql = "SELECT b.id AS id,b.industName AS idusName,b.industNumber AS idusId,b.picPath AS idusSrc FROM  Report_industry b order by b.sortNum";
		List<hyBean> list = toolDao.findSQL(sql, new hyBean());
 
		return list;
	}
	@Override
	public Boolean addChoiseIdus(int userid) {
		// Always links the user to industry 10001; true only when the insert reports at least one
		// row.
		String sql ="INSERT INTO Report_userRelation(userid,industid) VALUES("+userid+",10001)";
        System.out.println(sql);
		int count = toolDao.doSql(sql);
		if(count > 0){
			return true;
		}else{
			return false;
		}
	}
	@Override
	public List<PageBean> getPages(int hyId) {
		String sql = "SELECT rf.id AS id ,rf.reportNumber AS rid, rf.reportName AS rName,rf.reprtPath AS rPath,rf.reportType AS rType  FROM  Report_forms rf INNER JOIN Report_ralation rr  ON rf.reportNumber = rr.report_id WHERE rr.indust_id = "+hyId;
		List<PageBean> list = toolDao.findSQL(sql, new PageBean());
		return list;
	}
	
	@Override
	public List<PageBeanNew> getPagesNew(int hyId) {
		// Report_ralation can link one report to both industries, so grouping by rf.id with max()
		// keeps one row per report; rows sort by class sortNum, then report type and number.
		String sql = "SELECT max(rf.id) AS id ,max(rf.reportNumber) AS rid, max(rf.reportName) AS rName,max(rf.reprtPath) AS rPath,max(rf.reportType) AS rType,max(rc.className) as className  FROM  Report_forms rf INNER JOIN Report_ralation rr  ON rf.reportNumber = rr.report_id INNER JOIN Report_class rc ON rf.classId = rc.classId"
				+ " WHERE rr.indust_id IN"
				+ " (10001,"+hyId+")"
				+ "group by rf.id ORDER BY max(rc.sortNum),max(rf.reportType),max(rf.reportNumber)";
		List<PageBeanNew> list = toolDao.findSQL(sql, new PageBeanNew());
		return list;
	}
	
	@Override
	public List<Object[]> getPagesNewUS(int hyId) {
		
		List<Object[]> list = null;
		Object[] obj = null;
		// Same query as getPagesNew plus the US names, but hyId is bound to :param0 through the
		// obj array instead of being joined into the text.
		String sql = "SELECT max(rf.id) AS id ,max(rf.reportNumber) AS rid, max(rf.reportName) AS rName,max(rf.reprtPath) AS rPath,max(rf.reportType) AS rType,max(rc.className) as className"+
				",max(rc.usName) as usName,max(rf.reportUSName) AS usRName"+
				"  FROM  Report_forms rf INNER JOIN Report_ralation rr  ON rf.reportNumber = rr.report_id INNER JOIN Report_class rc ON rf.classId = rc.classId"
				+ " WHERE rr.indust_id IN"
				+ " (10001,:param0)"
				+ "group by rf.id ORDER BY max(rc.sortNum),max(rf.reportType),max(rf.reportNumber)";
		
		obj = new Object[1];
		obj[0] = hyId;
		list = toolDao.findObjectSQLIn(sql, obj);

		return list;
	}
	public Boolean updateDefaultIdus(int userid, int hyId) {
		// Changes every relation row of the user; false when the user has none, since nothing is
		// inserted here.
		String sql ="UPDATE Report_userRelation SET industid = "+hyId+" WHERE userid = "+userid;
        System.out.println(sql);
		int count = toolDao.doSql(sql);
		if(count > 0){
			return true;
		}else{
			return false;
		}
	}
	@Override
	public List<PageBean> getDzPages(String realName) {
		// realName must be a bracketed list such as "(3,7)"; an empty "()" becomes "(0)" so the IN
		// clause still parses.
		if(realName.equals("()")){
			realName = "(0)";
		}
		String sql = "SELECT rf.id AS id ,rf.reportNumber AS rid, rf.reportName AS rName,rf.reprtPath AS rPath,rf.reportType AS rType  FROM  Report_forms rf where rf.reportType = 1 AND rf.reportNumber IN "+realName;
		List<PageBean> list = toolDao.findSQL(sql, new PageBean());
		return list;
	}
	public PageBeanNew getReportName(int reportId) {
		// className is returned blank because Report_class is not joined here.
		String sql = "SELECT rf.id,rf.reportNumber as rid,rf.reportName AS rName,rf.reprtPath AS rPath,rf.reportType AS rType,'' as className FROM Report_forms rf WHERE rf.reportNumber = ("+reportId+")";
		List<PageBeanNew> list = toolDao.findSQL(sql, new  PageBeanNew());
		if(list != null && list.size() > 0){
			return list.get(0);
		}
		return null;
	}
	
	public String getPageByIds2(loginUser user) {
	
		String sql = "";
		// Fetches the modules whose parent mask is 600000, in moduleOrder.
		sql = "select * from ModuleListCU  where pmask ='600000' order by moduleOrder";
		
		List<ModuleListCu> list = null;
		try {
			list = toolDao.findSQL(sql, new ModuleListCu());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		String pmask ="";
		// Joins their masks with commas, so masks 601 and 602 give "601,602" for the IN list
		// below.
		for (int i=0 ; i < list.size() ;i++){
			System.out.println(list.get(i).getName());
			if(pmask.equals(""))
			{
				pmask += list.get(i).getMask();			
			}else
			{
				pmask +=","+list.get(i).getMask();
			}	
		}		
		List<ModuleListCu> clist = getModuleListCuByParentmask(pmask);
		String str="";

		// The child masks are joined the same way and returned as one comma-separated string.
		for (ModuleListCu mc : clist) 
		{
			if(str.equals(""))
			{
				str += mc.getMask();
			}
			else
			{
				str +=","+mc.getMask();
			}
		}
		return str;
	}

	public List<ModuleListCu> getModuleListCuByParentmask(String pmask){
		StringBuilder sql=new StringBuilder("select * from ModuleListCU  where pmask in(");
		// pmask is placed inside the brackets as is, so it must already be a comma-separated list;
		// only enabled children are returned.
		sql.append(pmask).append(") and isenable=1 order by moduleOrder");
		List<ModuleListCu> list=toolDao.findSQL(sql.toString(), new ModuleListCu());
		return list;
	}
	

}
