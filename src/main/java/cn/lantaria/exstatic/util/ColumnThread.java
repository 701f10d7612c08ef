/*
 * Makes sure a SQL Server database has the report tables and columns the application reads,
 * working once on a separate thread. run uses the servlet event passed to the constructor to reach
 * the Spring web context and fetch the toolDao bean. It then passes that DAO through a fixed
 * sequence of helpers. Each helper builds one T-SQL batch, guarded by an existence test, and hands
 * it to doSql, so a database that already has the table is left as it is. The first step can
 * remove the three report tables, and the next three steps rebuild and reseed them, so the call
 * order matters. Each helper catches its own exceptions, so one failing batch does not stop the
 * steps after it.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.dao.ToolDao;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Extends Thread so the schema work can run apart from the caller, and implements
 * ServletContextListener, but both listener callbacks are empty. All database work happens in run,
 * which depends on the event given to the constructor.
 */
public class ColumnThread extends Thread implements ServletContextListener   {
	/**
	 * Assigned in run from the Spring bean named toolDao. Each helper receives the DAO as a
	 * parameter, which shadows this field inside the helper.
	 */
	private ToolDao toolDao = null;
	/**
	 * Servlet event supplied at construction. run reads its ServletContext to find the Spring root
	 * context, so it must not be null by the time run executes.
	 */
	ServletContextEvent event=null;
	/**
	 * Only stores the event. No database work happens until run executes.
	 */
	public ColumnThread(ServletContextEvent servletContextEvent) {
		this.event=servletContextEvent; 
	}

	/**
	 * Empty: nothing is released or stopped when the web context shuts down.
	 */
	@Override
	public void contextDestroyed(ServletContextEvent sce) {
	}
	/**
	 * Empty: registering this class as a listener does nothing by itself, because the schema steps
	 * run only through run.
	 */
	@Override
	public void contextInitialized(ServletContextEvent sce) {
	}
	
	/**
	 * Performs the schema steps in a fixed order on whichever thread calls it. checkFormIsNew may
	 * drop Report_forms, report_ralation and report_class, so the three calls after it must follow
	 * it; that way a dropped table is recreated and seeded in the same pass. custom_mail does not
	 * depend on the others.
	 */
	@Override
	public void run() {
		// getRequiredWebApplicationContext throws IllegalStateException when no root context is
		// registered in the servlet context. Nothing catches it here, so it would end run before
		// any SQL is sent.
		WebApplicationContext wac = WebApplicationContextUtils
				.getRequiredWebApplicationContext(event.getServletContext());
		// Looks the DAO up by bean name and casts it. A bean of another type would fail with
		// ClassCastException at this point, before any step runs.
		toolDao = (ToolDao) wac.getBean("toolDao");
		// Worked case: suppose Report_forms exists but has no row with reportNumber 600018. All
		// three report tables are dropped here, the next three calls find them absent and recreate
		// them, and their seed contains 600018 (Report_forms id 79). On the following run this
		// check finds that row and drops nothing.
		this.checkFormIsNew(toolDao);
		this.report_formsCheck(toolDao);
		// Report_ralation rows refer to reports by reportNumber, stored in report_id, not by the
		// Report_forms id. Both tables are therefore seeded with matching numbers; for example,
		// 604100 is Report_forms id 1 and Report_ralation id 1.
		this.report_ralationCheck(toolDao);
		this.report_classCheck(toolDao);
		// Creates custom_mail only when it is absent. The drop step never touches it, so an
		// existing custom_mail keeps its rows.
		this.custom_mail(toolDao);
	}
	
	// Drops the report tables when Report_forms exists but lacks report 600018
	private void checkFormIsNew(ToolDao toolDao){
		// The outer IF EXISTS means the SELECT on [Report_forms] below is reached only when that
		// table exists. On a fresh database the whole batch does nothing, and the create steps
		// that follow build the tables from scratch.
		String sql = " IF EXISTS (select * from sysobjects where id = object_id(N'[dbo].[Report_forms]') and OBJECTPROPERTY(id, N'IsUserTable') = 1)  " ;
		sql += " BEGIN  ";
		// 600018 serves as the marker of a current seed. A table that already holds that report
		// number is left alone; one that lacks it is dropped together with its two companion
		// tables.
		sql += "IF not EXISTS (SELECT * FROM [Report_forms] WHERE [reportNumber]=600018) ";
		// Each drop has its own existence test. A database that has Report_forms but not
		// report_ralation or report_class still gets through the batch without an error from the
		// missing tables.
		sql += "BEGIN  if EXISTS(select * from sysobjects where id = object_id(N'[dbo].[Report_forms]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) BEGIN  drop table report_forms  end  ";
		sql += " if EXISTS(select * from sysobjects where id = object_id(N'[dbo].[report_ralation]') and OBJECTPROPERTY(id, N'IsUserTable') = 1)"; 
		sql += " BEGIN drop table report_ralation end ";
		sql += "if EXISTS(select * from sysobjects where id = object_id(N'[dbo].[report_class]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) ";
		sql += "BEGIN drop table report_class end ";
		// The first END closes the block opened for the missing-600018 case, and the second closes
		// the block opened by the outer table-exists test. The two must stay paired with those
		// BEGINs.
		sql += " end  end";
		
		// Unlike the other steps, a failure here prints its stack trace instead of being discarded
		// silently. Either way, run continues with report_formsCheck.
		try{
			toolDao.doSql(sql);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds money and payer to oil_vhc_dv in one batch, keyed on money alone. If money already
	 * exists the whole block is skipped, so payer is never checked or added on its own.
	 */
	private void oil_vhc_dvAdd(ToolDao toolDao){
		String sql="";
		// object_id resolves the table name and syscolumns lists that table's columns. If
		// oil_vhc_dv itself is missing, object_id yields NULL, no column matches, the NOT EXISTS
		// test is true, and the ALTERs then fail inside the try.
		sql += "if not exists(select * from syscolumns where id=object_id('oil_vhc_dv') and name='money') " ;
		sql += " begin ";
		// A NOT NULL column added to a table that may already hold rows needs a default. Existing
		// rows get 0 for money and a single space for payer.
		sql += " ALTER TABLE oil_vhc_dv ADD money float NOT NULL default 0 ";
		sql += " ALTER TABLE oil_vhc_dv ADD payer varchar(100) NOT NULL default ' ' ";
		sql += " end ";
		// The exception is discarded without logging, so a failed ALTER leaves no trace in the
		// output.
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	
	/**
	 * Same pattern as for oil_vhc_dv, on overSpeed_info. The presence of veolimited stands for
	 * both new columns; existing rows receive 60 for veolimited and a single space for roadlevel.
	 */
	private void overSpeed_infoAdd(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from syscolumns where id=object_id('overSpeed_info') and name='veolimited') " ;
		sql += " begin ";
		sql += " ALTER TABLE overSpeed_info ADD veolimited int NOT NULL default 60 ";
		sql += " ALTER TABLE overSpeed_info ADD roadlevel varchar(20) NOT NULL default ' ' ";
		sql += " end ";
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	
	/**
	 * Adds the same two columns, with the same defaults, to vhcAlarm. The test looks only at
	 * vhcAlarm's own columns, so vhcAlarm and overSpeed_info are upgraded independently of each
	 * other.
	 */
	private void vhcAlarmAdd(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from syscolumns where id=object_id('vhcAlarm') and name='veolimited') " ;
		sql += " begin ";
		sql += " ALTER TABLE vhcAlarm ADD veolimited int NOT NULL default 60 ";
		sql += " ALTER TABLE vhcAlarm ADD roadlevel varchar(20) NOT NULL default ' ' ";
		sql += " end ";
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	/**
	 * Adds seven alarm-handling columns to vhcAlarm as one unit, guarded by doAlarmPeople only. If
	 * that column already exists, none of the other six are checked or added.
	 */
	private void vhcAlarmAdd2(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from syscolumns where id=object_id('vhcAlarm') and name='doAlarmPeople') " ;
		sql += " begin  ";
		sql += " ALTER TABLE vhcAlarm ADD doAlarmPeople varchar(20) NOT NULL default ' ' ";
		// A datetime NOT NULL column needs a concrete default, so existing rows get the fixed
		// moment written here instead of a null.
		sql += " ALTER TABLE vhcAlarm ADD doAlarmTime datetime NOT NULL default '1900-01-01 00:00:00.000' ";
		sql += " ALTER TABLE vhcAlarm ADD doAlarmWay varchar(50) NOT NULL default ' ' ";
		sql += " ALTER TABLE vhcAlarm ADD AlarmContent varchar(150) NOT NULL default ' ' ";
		sql += " ALTER TABLE vhcAlarm ADD doAlarmResult varchar(50) NOT NULL default ' ' ";
		// Existing alarm rows start with doAlarmStatus 1, while every text column in this block
		// starts as a single space.
		sql += " ALTER TABLE vhcAlarm ADD doAlarmStatus int NOT NULL default 1 ";
		sql += " ALTER TABLE vhcAlarm ADD remark varchar(150) NOT NULL default ' '  ";
		sql += " end ";
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	/**
	 * Adds uploadStatus, default 0, to vhcAlarm. It has its own guard, so it applies whether or
	 * not the columns from the two earlier vhcAlarm helpers exist.
	 */
	private void vhcAlarmAdd3(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from syscolumns where id=object_id('vhcAlarm') and name='uploadStatus') ";
		sql += " begin ";
		// The END closing the begin block is part of this same literal, so the guarded block holds
		// this single ALTER.
		sql += "ALTER TABLE vhcAlarm ADD uploadStatus int NOT NULL default 0 end";
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	
	/**
	 * Creates an empty Report_userRelation table with an id primary key. No rows are inserted.
	 */
	private void report_userRalationCheck(ToolDao toolDao){
		String sql="";
		// Joining sysobjects with OBJECTPROPERTY IsUserTable = 1 limits the match to user tables.
		// A view or other object with this name does not count as the table.
		sql += "if not exists(select * from sysobjects where id = object_id(N'[dbo].[Report_userRelation]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) " ;
		sql += " begin ";
		sql += " CREATE TABLE [dbo].[Report_userRelation]( ";
		sql += " [id] int NOT NULL IDENTITY(1,1), ";
		sql += " [userid] int NOT NULL DEFAULT ((0)), ";
		sql += " [industid] int NOT NULL ";
		sql += " ) ";
		// Moves the identity counter of the newly created table to 71, so ids assigned
		// automatically continue from there instead of from 1.
		sql += " DBCC CHECKIDENT(N'[dbo].[Report_userRelation]', RESEED, 71) ";
		// Turns IDENTITY_INSERT on for this table in the current session, which lets INSERT
		// statements supply explicit id values.
		sql += " SET IDENTITY_INSERT [dbo].[Report_userRelation] ON ";
		// The primary key is created after the table, as a separate ALTER inside the same guarded
		// block.
		sql += " ALTER TABLE [dbo].[Report_userRelation] ADD PRIMARY KEY ([id]) ";
		sql += " end ";
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Creates Report_industry and seeds five rows with industNumber 10001 to 10005. 10001 is the
	 * indust_id carried by every Report_ralation row seeded in report_ralationCheck.
	 */
	private void report_industryCheck(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from sysobjects where id = object_id(N'[dbo].[Report_industry]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) " ;
		sql += " begin ";
		sql += " CREATE TABLE [dbo].[Report_industry]( ";
		sql += " [id] int NOT NULL IDENTITY(1,1), ";
		sql += " [industNumber] int NOT NULL DEFAULT ((0)), ";
		sql += " [industName] nvarchar(50) NOT NULL DEFAULT (' '), ";
		sql += " [picPath] nvarchar(50) NOT NULL DEFAULT (' '), ";
		sql += " [sortNum] int NOT NULL DEFAULT ((0)) ";
		sql += " ) ";
		// RESEED 5 matches the highest explicit id inserted below, so later rows without an
		// explicit id follow after 5.
		sql += " DBCC CHECKIDENT(N'[dbo].[Report_industry]', RESEED, 5) ";
		// The explicit ids 1 to 5 can be written only while IDENTITY_INSERT is ON. It is switched
		// OFF again after the fifth insert.
		sql += " SET IDENTITY_INSERT [dbo].[Report_industry] ON ";
		
		// Values are written as N'' strings even for int columns. SQL Server converts them
		// implicitly, so N'10001' is stored as the integer 10001 and N'1' as id 1.
		sql += " INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'1', N'10001', N'常用报表', N'cybb', N'1') ";
		sql += " INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'2', N'10002', N'渣土车', N'ztc', N'2') ";
		sql += " INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'3', N'10003', N'商砼车', N'stc', N'3') ";
		sql += " INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'4', N'10004', N'出租车', N'czc', N'4') ";
		sql += " INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'5', N'10005', N'公务车', N'czc', N'5') ";
		sql += " SET IDENTITY_INSERT [dbo].[Report_industry] OFF ";
		// The primary key on id is added after the inserts, so it is built over the five seeded
		// rows.
		sql += " ALTER TABLE [dbo].[Report_industry] ADD PRIMARY KEY ([id]) ";
		sql += " end ";
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	
	/**
	 * Creates Report_class and seeds sixteen categories with classId 101 to 116. Every classId
	 * seeded in report_formsCheck falls inside that range, which is how a report is placed in a
	 * category.
	 */
	private void report_classCheck(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from sysobjects where id = object_id(N'[dbo].[report_class]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) " ;
		sql += " begin ";
		sql += " CREATE TABLE [dbo].[Report_class]( ";
		sql += " [id] int NOT NULL IDENTITY(1,1), ";
		sql += " [classId] int NOT NULL, ";
		sql += " [className] nvarchar(50) NOT NULL, ";
		sql += " [sortNum] int NOT NULL )";
		// RESEED 17 equals the highest explicit id inserted below, so rows added later without an
		// id continue after it.
		sql += " DBCC CHECKIDENT(N'[dbo].[Report_class]', RESEED, 17) ";
		// Must come before the inserts: explicit values for the identity column id are rejected
		// while IDENTITY_INSERT is OFF.
		sql += " SET IDENTITY_INSERT [dbo].[Report_class] ON ";
		// Ids and classIds do not move in step. Ids 1 to 6 carry classIds 101 to 106, then id 8
		// carries 107, up to id 17 with 116, so lookups should match on classId, not on id.
		sql += " "
			+"INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
			+ "VALUES (N'1', N'101', N'行驶报表', N'1'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
			+ "VALUES (N'2', N'102', N'报警统计', N'2'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum])  "
			+ "VALUES (N'3', N'103', N'周期报表', N'3'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
			+ "VALUES (N'4', N'104', N'车辆图库', N'4'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
			+ "VALUES (N'5', N'105', N'油耗报表', N'5'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
			+ "VALUES (N'6', N'106', N'温度报表', N'6'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
			+ "VALUES (N'8', N'107', N'区域报表', N'7'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum])  "
			+ "VALUES (N'9', N'108', N'上线统计', N'8'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
			+ "VALUES (N'10', N'109', N'物流报表', N'9'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
		    +"VALUES (N'11', N'110', N'运营统计', N'10'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
		    +"VALUES (N'12', N'111', N'车载诊断', N'11'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
		   	+"VALUES (N'13', N'112', N'出租车', N'0'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
   			+"VALUES (N'14', N'113', N'商砼车', N'0'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
   			+"VALUES (N'15', N'114', N'公务车', N'0'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
   			+"VALUES (N'16', N'115', N'用户报表', N'12'); INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum]) "
    		+"VALUES (N'17', N'116', N'定制报表', N'13'); SET IDENTITY_INSERT [dbo].[Report_class] OFF ";
		// Added after the inserts; the sixteen seeded ids are distinct, so the key can be built
		// over them.
		sql += " ALTER TABLE [dbo].[Report_class] ADD PRIMARY KEY ([id]) ";
		sql += " end ";
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	
	/**
	 * Creates custom_mail with no rows. Unlike the report tables it has no reseed and no seed, so
	 * ids start from the IDENTITY(1,1) defaults.
	 */
	private void custom_mail(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from sysobjects where id = object_id(N'[dbo].[custom_mail]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) " ;
		sql += " begin ";
		sql += " CREATE TABLE [dbo].[custom_mail]( ";
		sql += "[id] int NOT NULL IDENTITY(1,1), ";
		sql += "[userid] int NOT NULL, ";
		sql += "[pageid] int NOT NULL , ";
		sql += "[createTime] datetime NOT NULL , ";
		sql += "[mail] nvarchar(50) NOT NULL , ";
		// mailtotime is the only nullable column. Every other column except the identity id is NOT
		// NULL with no default, so each insert must supply all of them.
		sql += "[mailtotime] datetime NULL , ";
		sql += "[del] int NOT NULL , ";
		sql += "[pageName] nvarchar(100) NOT NULL , ";
		sql += "[userType] int NOT NULL , ";
		sql += "[serverid] int NOT NULL , ";
		sql += "[times] int NOT NULL , ";
		sql += "[type] int NOT NULL ";
		sql += ") ";
		// Sets IDENTITY_INSERT OFF for custom_mail, so inserts must leave id to the identity
		// counter.
		sql += "SET IDENTITY_INSERT [dbo].[custom_mail] OFF ";
		sql += " end";
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	
	
	/**
	 * Creates Report_forms, seeds its rows with explicit ids, indexes reportNumber and adds the id
	 * primary key. All of this sits in one guarded block, so nothing runs when the table already
	 * exists.
	 */
	private void report_formsCheck(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from sysobjects where id = object_id(N'[dbo].[report_forms]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) " ;
		sql += " begin ";
		sql += " CREATE TABLE [dbo].[Report_forms]( ";
		sql += "[id] int NOT NULL IDENTITY(1,1), ";
		sql += "[reportNumber] int NOT NULL DEFAULT ((0)), ";
		sql += "[reportName] nvarchar(50) NOT NULL DEFAULT (' '), ";
		// reprtPath holds the .jsp file name seeded for each report; for example, reportNumber
		// 604100 has traffic.jsp.
		sql += "[reprtPath] nvarchar(50) NOT NULL DEFAULT (' '), ";
		// reportType numbers reports within their class and restarts for each class. Ids 1 to 13
		// in class 101 have reportType 1 to 13, and id 14 starts class 102 at 1. Values can repeat
		// within a class: ids 17 and 51 both have 4 in class 102.
		sql += "[reportType] int NOT NULL DEFAULT ((0)), ";
		// classId refers to Report_class.classId. Every seeded row supplies it explicitly, so the
		// default is used only by inserts that omit the column.
		sql += "[classId] int NOT NULL DEFAULT ((1)) ";
		sql += ") ";
		// Sets the identity counter before the seed. The inserts that follow supply their own ids,
		// running up to 105.
		sql += "DBCC CHECKIDENT(N'[dbo].[Report_forms]', RESEED, 61) ";
		// Must come before the inserts: explicit values for the identity column id are rejected
		// while IDENTITY_INSERT is OFF.
		sql += "SET IDENTITY_INSERT [dbo].[Report_forms] ON ";
		// Statements are separated sometimes by a semicolon and sometimes only by whitespace.
		// T-SQL accepts both, so the whole seed is sent to the server as one batch. reportNumber
		// is the value other tables use: Report_ralation.report_id stores these same numbers.
		sql += "INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
			+ "VALUES (N'1', N'604100', N'行驶报表', N'traffic.jsp', N'1', N'101') "
			+ "INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
			+ "VALUES (N'2', N'604200', N'超速报表', N'overspeed.jsp', N'2', N'101') "
			+ "INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId])  "
			+ "VALUES (N'3', N'604300', N'位置报表', N'location.jsp', N'3', N'101') "
			+ "INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
			+ "VALUES (N'4', N'604500', N'停车报表', N'tc.jsp', N'4', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
			+ "VALUES (N'5', N'604400', N'里程报表', N'allDailyReport.jsp', N'5', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId])  "
			+ "VALUES (N'6', N'604120', N'命令报表', N'cmd.jsp', N'6', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
			+ "VALUES (N'7', N'604600', N'点火报表', N'acc.jsp', N'7', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
			+ "VALUES (N'8', N'604180', N'开车报表', N'kc.jsp', N'8', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
			+ "VALUES (N'9', N'604950', N'怠速报表', N'idling.jsp', N'9', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
			+ "VALUES (N'10', N'604801', N'正反转报表', N'zfz.jsp', N'10', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
		    +"VALUES (N'11', N'604110', N'趟数报表', N'ts.jsp', N'11', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
		    +"VALUES (N'12', N'604700', N'巡逻明细报表', N'patrol.jsp', N'12', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
		   	+"VALUES (N'13', N'604170', N'设备信息报表', N'equipmentInfo.jsp', N'13', N'101'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
   			+"VALUES (N'14', N'603100', N'全部报警', N'jkVhcAlarm.jsp', N'1', N'102'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
   			+"VALUES (N'15', N'603300', N'超速报警', N'overspeedAlarm.jsp', N'2', N'102') "
   			+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'16', N'603110', N'疲劳驾驶报表', N'fatigue.jsp', N'3', N'102') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'17', N'603200', N'防劫报警', N'fangjie.jsp', N'4', N'102') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'18', N'609400', N'偏航报警', N'phbb.jsp', N'5', N'102'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'19', N'603800', N'非法行驶', N'feifa.jsp', N'6', N'102'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'20', N'603400', N'断电报警', N'duandian.jsp', N'7', N'102') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'21', N'603500', N'区域报警', N'quyubj.jsp', N'8', N'102') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'22', N'607100', N'日报表', N'dayReport.jsp', N'1', N'103'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'23', N'607200', N'月报表', N'monReport.jsp', N'2', N'103') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'24', N'607300', N'月里程报表', N'monDisReport.jsp', N'3', N'103') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'25', N'608100', N'车辆图库', N'cltk.jsp', N'1', N'104'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'26', N'601500', N'日行油耗报表', N'dayoil.jsp', N'1', N'105'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'27', N'601100', N'时间油耗报表', N'oil_times.jsp', N'2', N'105') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'28', N'601600', N'里程油耗报表', N'oil_daily.jsp', N'3', N'105') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'29', N'601200', N'加油报表', N'addoil.jsp', N'4', N'105') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'30', N'601300', N'漏油报表', N'oilleak.jsp', N'5', N'105') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'31', N'605100', N'温度报表', N'temp.jsp', N'1', N'106'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'32', N'609200', N'电子围栏报表', N'dzwl.jsp', N'1', N'107'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'33', N'609000', N'区域报表', N'area.jsp', N'2', N'107'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'34', N'604960', N'标注报表', N'mark.jsp', N'3', N'107') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'35', N'606400', N'综合统计', N'jksy.jsp', N'1', N'108'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'36', N'606500', N'掉线报表', N'outline.jsp', N'2', N'108'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'37', N'606300', N'设备日在线率', N'equOnline.jsp', N'3', N'108'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'38', N'606100', N'车队日在线率', N'groupVhcOnline.jsp', N'4', N'108'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'39', N'606200', N'车辆月在线率', N'VhcOnlineMonth.jsp', N'5', N'108'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'40', N'602200', N'司机工作明细', N'driverinfo.jsp', N'6', N'109'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'41', N'611000', N'过期车辆', N'overdueVhc.jsp', N'1', N'110'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'42', N'612000', N'将要过期车辆', N' jyoverdueVhc.jsp', N'2', N'110'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'43', N'616000', N'安装报表', N'install.jsp', N'3', N'110'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'44', N'602016', N'车门开关报表', N'opendoor.jsp', N'1', N'111') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId])  "
    		+"VALUES (N'45', N'602034', N'日志报表', N'history.jsp', N'1', N'115'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'46', N'602035', N'调度信息', N'dispatchInfo.jsp', N'2', N'115'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'47', N'602036', N'查岗报表', N'askmsg.jsp', N'3', N'115'); INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'48', N'602019', N'IOT报表', N'iot.jsp', N'1', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'49', N'604900', N'震动报表', N'zhendong.jsp', N'2', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'50', N'616001', N'卸料报表', N'xlbb.jsp', N'3', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'51', N'617000', N'异常报表', N'ycbb.jsp', N'4', N'102') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'52', N'604160', N'压路次数报表', N'ylcstj.jsp', N'5', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'53', N'614000', N'运输明细报表', N'ysmx.jsp', N'6', N'110') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'54', N'615000', N'运输统计报表', N'ystj.jsp', N'7', N'110') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'55', N'602021', N'日报表(出租车)', N'taxi-day.jsp', N'8', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'56', N'602022', N'月报表(出租车)', N'taxi-month.jsp', N'9', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'57', N'602023', N'年报表(出租车)', N'taxi-year.jsp', N'10', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'58', N'602041', N'OBD原始数据', N'obdys.jsp', N'11', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'59', N'602040', N'远程体检报表', N'tijian.jsp', N'12', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'60', N'602018', N'GHT行程统计报表', N'obdtj.jsp', N'13', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'61', N'604190', N'机扫车作业明细表', N'sweeper.jsp', N'14', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'62', N'600001', N'进出停车场考勤', N'signtj.jsp', N'15', N'110') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'63', N'600002', N'进出停车场明细', N'signmx.jsp', N'16', N'110') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'64', N'600003', N'电子锁操作记录', N'operationnote.jsp', N'4', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'65', N'600004', N'发动机油耗报表', N'engineoil.jsp', N'5', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'66', N'600005', N'转速油耗报表', N'speedwear.jsp', N'6', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'67', N'600006', N'围栏日报表', N'daywl.jsp', N'7', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'68', N'600007', N'油量汇总', N'oiltol.jsp', N'7', N'105') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'69', N'600008', N'发动机工作报表', N'enginework.jsp', N'4', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'70', N'600009', N'OBD报表2', N'obd2.jsp', N'2', N'111') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'71', N'600010', N'设备管理', N'devicemanager.jsp', N'8', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'72', N'600011', N'资源回收报表', N'rubcollect.jsp', N'9', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'73', N'600012', N'车辆GPS监控数据月报表', N'weiYunMonth.jsp', N'10', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'74', N'600013', N'纬力OBD', N'wlobd.jsp', N'3', N'111') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'75', N'600014', N'违章报表', N'violation.jsp', N'11', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'76', N'600015', N'一键报表', N'custom_hubei.jsp', N'12', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'77', N'600016', N'车辆危险评估', N'hira.jsp', N'13', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'78', N'600017', N'基础资料报表', N'vehicleinfo.jsp', N'14', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'79', N'600018', N'在线率', N'onlinerate.jsp', N'15', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'80', N'600019', N'车辆运行统计报表', N'operatstatis.jsp', N'16', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'81', N'600020', N'温度行程报表', N'temptra.jsp', N'17', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'82', N'600021', N'趟数报表2', N'tsSecond.jsp', N'18', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'83', N'600022', N'司机工作明细2', N'driverSecond.jsp', N'19', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'84', N'600023', N'红外线读取人数报表', N'infrared.jsp', N'15', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'86', N'600024', N'电量信息', N'battery.jsp', N'11', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'87', N'600025', N'单体信息', N'single.jsp', N'12', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'88', N'600026', N'电池汇总', N'sumbattery.jsp', N'13', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'89', N'600027', N'综合信息', N'synth.jsp', N'14', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'90', N'600028', N'运行轨迹', N'movepath.jsp', N'15', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'91', N'600029', N'新报表', N'spe.jsp', N'15', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'92', N'600030', N'统计报表', N'alltj.jsp', N'16', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'93', N'600031', N'日报表统计明细', N'daily_mingxi_custom.jsp', N'17', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'94', N'600032', N'月报表统计明细', N'month_mingxi_custom.jsp', N'18', N'116') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'95', N'600033', N'企业月在线率', N'firmMonth.jsp', N'6', N'108') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'96', N'600034', N'企业违章率', N'groupAlarm.jsp', N'9', N'102') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'97', N'600035', N'最新位置报表', N'newPlace.jsp', N'14', N'101') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'98', N'600036', N'凌晨非法行驶报表', N'dawnFifa.jsp', N'10', N'102') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'99', N'600037', N'训练信息统计报表 ', N'markRecord.jsp', N'18', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'100', N'600038', N'区域超速报表', N'areaalarm.jsp', N'19', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'101', N'600039', N'工作加班报表', N'worktot.jsp', N'20', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'102', N'600040', N'道路限速超速报表', N'roxioverspeed.jsp', N'21', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'103', N'600041', N'掉线报警报表', N'outconnalarm.jsp', N'9', N'102') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'104', N'602037', N'用户设备关系表', N'userter.jsp', N'18', N'115') "
    		+"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId]) "
    		+"VALUES (N'105', N'600042', N'温度报警', N'tempalarm.jsp', N'10', N'102') ";
		// Turned off once all rows are in, so later inserts from the application get their ids
		// from the identity counter.
		sql += " SET IDENTITY_INSERT [dbo].[Report_forms] OFF ";
		// Non-unique ascending index on reportNumber, the column that Report_ralation rows and the
		// 600018 test in checkFormIsNew use to find reports.
		sql += " CREATE INDEX [reportIndex] ON [dbo].[Report_forms] ([reportNumber] ASC)  ";
		// The key is added last, over the explicit ids already inserted, which are distinct in the
		// seed.
		sql += " ALTER TABLE [dbo].[Report_forms] ADD PRIMARY KEY ([id]) ";
		sql += " end ";
		// Any error, including one partway through the long seed batch, is discarded, and run
		// moves on to report_ralationCheck.
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}
	
	/**
	 * Creates Report_ralation and seeds 106 rows, all with indust_id 10001. Each row links
	 * industry number 10001 to one Report_forms reportNumber.
	 */
	private void report_ralationCheck(ToolDao toolDao){
		String sql="";
		sql += "if not exists(select * from sysobjects where id = object_id(N'[dbo].[Report_ralation]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) " ;
		sql += " begin ";
		sql += " CREATE TABLE [dbo].[Report_ralation]( ";
		sql += "[id] int NOT NULL IDENTITY(1,1), ";
		// indust_id and report_id store business numbers such as 10001 and 604100, not the id
		// columns of the tables they refer to.
		sql += "[indust_id] int NOT NULL DEFAULT ((0)), ";
		sql += "[report_id] int NOT NULL DEFAULT ((0)) ";
		sql += ") ";
		// RESEED 108 and IDENTITY_INSERT ON are issued in the same string, ahead of the inserts.
		// The inserts then supply ids 1 to 106 themselves, and the last one is followed by
		// IDENTITY_INSERT OFF.
		sql +="DBCC CHECKIDENT(N'[dbo].[Report_ralation]', RESEED, 108)  SET IDENTITY_INSERT [dbo].[Report_ralation] ON "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'1', N'10001', N'604100'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'2', N'10001', N'604200'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'3', N'10001', N'604300'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'4', N'10001', N'604500'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'5', N'10001', N'603100'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'6', N'10001', N'604400'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'7', N'10001', N'607300'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'8', N'10001', N'601300'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'9', N'10001', N'608100'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'10', N'10001', N'601600'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'11', N'10001', N'606500'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'12', N'10001', N'609400'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'13', N'10001', N'606300'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'14', N'10001', N'604600'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'15', N'10001', N'607100'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'16', N'10001', N'614000'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'17', N'10001', N'615000'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'18', N'10001', N'617000'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'19', N'10001', N'616000'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'20', N'10001', N'602021'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'21', N'10001', N'602022'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'22', N'10001', N'602023'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'23', N'10001', N'611000'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'24', N'10001', N'612000'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'25', N'10001', N'606100'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'26', N'10001', N'606200'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'27', N'10001', N'604120'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'28', N'10001', N'604950'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'29', N'10001', N'630001'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'30', N'10001', N'604801'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'31', N'10001', N'604160'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'32', N'10001', N'603200'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'33', N'10001', N'603300'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'34', N'10001', N'603400'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'35', N'10001', N'603800'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'36', N'10001', N'601500'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'37', N'10001', N'605100'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'38', N'10001', N'609200'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'39', N'10001', N'609000'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'40', N'10001', N'604960'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'41', N'10001', N'602200'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'42', N'10001', N'604110'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'43', N'10001', N'607200'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'44', N'10001', N'601100'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'45', N'10001', N'606400'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'46', N'10001', N'603900'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'47', N'10001', N'602034'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'48', N'10001', N'602035'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'49', N'10001', N'604180'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'50', N'10001', N'604700'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'51', N'10001', N'604170'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'52', N'10001', N'601200'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'53', N'10001', N'603110'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'54', N'10001', N'602016'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'55', N'10001', N'602036'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'56', N'10001', N'602040'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'57', N'10001', N'603500'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'58', N'10001', N'604900'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'59', N'10001', N'604190'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'60', N'10001', N'602018'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'61', N'10001', N'602019'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'62', N'10001', N'602041'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'63', N'10001', N'616001'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'64', N'10001', N'600001'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'65', N'10001', N'600002'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'66', N'10001', N'600003'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'67', N'10001', N'600004'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'68', N'10001', N'600005'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'69', N'10001', N'600006'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'70', N'10001', N'600007'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'71', N'10001', N'600008'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'72', N'10001', N'600009'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'73', N'10001', N'600010'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'74', N'10001', N'600011'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'75', N'10001', N'600012'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'76', N'10001', N'600013'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'77', N'10001', N'600014'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'78', N'10001', N'600015'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'79', N'10001', N'600016'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'80', N'10001', N'600017'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'81', N'10001', N'600018'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'82', N'10001', N'600019'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'83', N'10001', N'600020'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'84', N'10001', N'600021'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'85', N'10001', N'600022'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'86', N'10001', N'600023'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'87', N'10001', N'600024'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'88', N'10001', N'600025'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'89', N'10001', N'600026'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'90', N'10001', N'600027'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'91', N'10001', N'600028'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'92', N'10001', N'600029'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'93', N'10001', N'600030'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'94', N'10001', N'600031'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'95', N'10001', N'600032'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'96', N'10001', N'600033'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'97', N'10001', N'600034'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'98', N'10001', N'600035'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'99', N'10001', N'600036'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'100', N'10001', N'600037'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'101', N'10001', N'600038'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'102', N'10001', N'600039'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'103', N'10001', N'600040'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'104', N'10001', N'600041'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'105', N'10001', N'602037'); "
			+"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'106', N'10001', N'600042'); SET IDENTITY_INSERT [dbo].[Report_ralation] OFF ";
		// Added after IDENTITY_INSERT is switched off at the end of the seed, over the 106
		// explicit ids.
		sql += " ALTER TABLE [dbo].[Report_ralation] ADD PRIMARY KEY ([id]) ";
		sql += " end ";
		// Last of the report steps. Any error is discarded and run goes on to custom_mail.
		try {
			toolDao.doSql(sql);
		} catch (Exception e) {

		}
	}

}
