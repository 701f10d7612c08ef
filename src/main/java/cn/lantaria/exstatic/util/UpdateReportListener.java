/*
 * Rebuilds four report-catalogue tables in a SQL Server database by sending hard-coded T-SQL
 * batches through a ToolDao bean, which it looks up in the Spring web application context. The
 * work happens in run(), on whatever thread starts this object, using the ServletContextEvent
 * given to the constructor. run() calls the four table updaters in a fixed order. Each updater
 * drops its table if present, recreates it, inserts fixed rows with explicit ids, then adds a
 * primary key. Each batch is sent inside its own try block that discards every exception, so one
 * failing table does not stop the later ones.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.dao.ToolDao;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Extends Thread so the rebuild can run off the caller's thread. Both ServletContextListener
 * callbacks are empty, so the SQL runs only when start() or run() is called on an instance built
 * with the constructor below.
 */
public class UpdateReportListener extends Thread implements ServletContextListener {
	/**
	 * Assigned in run() from the bean named "toolDao" and null until then. The private updaters
	 * take the DAO as a parameter rather than reading this field, and run() passes them this
	 * field's value once it has been filled.
	 */
	private ToolDao toolDao = null;
	/**
	 * Captured at construction and read only in run(), which needs its ServletContext to reach the
	 * Spring root context. If it is null when run() executes, getServletContext() throws
	 * NullPointerException before any SQL is sent. It has package-private visibility, unlike
	 * toolDao.
	 */
	ServletContextEvent contextEvent = null;
	/**
	 * Only stores the event. Nothing is looked up and no SQL is sent until run(), so constructing
	 * the object has no database side effects.
	 */
	public UpdateReportListener(ServletContextEvent contextEvent){
		this.contextEvent = contextEvent;
	}
	/**
	 * Empty. Shutting down the context does not interrupt or wait for a rebuild thread that may
	 * still be running.
	 */
	public void contextDestroyed(ServletContextEvent sce) {
	}

	/**
	 * Empty. Context start-up does not by itself trigger the rebuild; that takes an explicit
	 * start() or run() on an instance created with the constructor.
	 */
	public void contextInitialized(ServletContextEvent sce) {
	}
	/**
	 * Runs the whole rebuild sequentially on the current thread. Exceptions from doSql are caught
	 * inside each updater. A failure in the two Spring lookup lines below is not caught here, so
	 * it ends run() before any table is touched.
	 */
	@Override
	public void run() {
		// getRequiredWebApplicationContext throws IllegalStateException when no root
		// WebApplicationContext is registered in the servlet context. That makes it a precondition
		// that Spring's context loader has finished before this thread runs.
		WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(contextEvent.getServletContext());
		// The cast assumes the bean named "toolDao" is a ToolDao. A bean of another type gives
		// ClassCastException, and a missing bean name gives Spring's
		// NoSuchBeanDefinitionException. Either way the exception escapes run().
		toolDao = (ToolDao) wac.getBean("toolDao");
		//更新报表形式表
		updateReport_Forms(toolDao);
		//更新报表分类表
		updateReport_Class(toolDao);
		//更新行业报表关系表
		updateReport_Industry(toolDao);
		// The relation rows store industNumber values from updateReport_Industry and reportNumber
		// values from updateReport_Forms, so this call comes last. No foreign keys are declared,
		// so calling it earlier would not fail in the database. The tables would only disagree
		// until the other two batches had run.
		updateReport_Ralation(toolDao);
	} 
	/** 
	* @Title：updateReport_Class 
	* @Description: 更新报表分类表
	 */
		private void updateReport_Class(ToolDao toolDao)
		{
			// Progress goes only to standard output. With failures swallowed below, this line and
			// its siblings are the only trace that a step was reached.
			System.out.println("更新Report_Class");
			// First batch. For each of usName and classId, it checks syscolumns for a column with
			// that name on the table's object_id and runs ALTER TABLE ADD only when no row
			// matches, so re-running it against a table that already has both columns changes
			// nothing. If the table is absent, object_id yields NULL, nothing matches, and the
			// ALTER on the missing table throws, which the catch below discards. usName gets a
			// single-space default so existing rows can satisfy NOT NULL.
			String sqlUsName="IF NOT EXISTS(select * from syscolumns where id = object_id(N'[dbo].[report_class]') and name = 'usName') "
							+"BEGIN ALTER table Report_class add usName nvarchar(50) NOT NULL DEFAULT (' ') "+
							"END " +
							"IF NOT EXISTS(select * from syscolumns where id = object_id(N'[dbo].[report_class]') and name = 'classId') " +
							"BEGIN ALTER table Report_class add classId int NOT NULL "+
							"END " +
							"";
			// Kept in its own try so that an error from the column-adding batch does not skip the
			// drop-and-recreate batch that follows.
			try {
				toolDao.doSql(sqlUsName);
			}  catch (Exception e) {
				
			}
			// Second batch, sent as one string. It drops Report_class if sysobjects lists it as a
			// user table, recreates it and reseeds the identity with DBCC CHECKIDENT. It then sets
			// IDENTITY_INSERT ON so the INSERTs can supply id values, sets it OFF, and adds the
			// primary key last. The key needs the explicit ids to be unique by then. The ids skip
			// 7, while classId runs 101 to 118. Other tables refer to classId, not id: for
			// example, Report_forms rows with classId 101 belong to the row whose usName is
			// Driving Report.
			String sql = "IF EXISTS (SELECT * from sysobjects where id = object_id(N'[dbo].[report_class]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) "
					+ "DROP TABLE [dbo].[report_class] "
					+ "CREATE TABLE [dbo].[Report_class]("
					+ "[id] int NOT NULL IDENTITY(1,1),"
					+ "[classId] int NOT NULL," 
					+ "[className] nvarchar(50) NOT NULL  DEFAULT (' '),"
					+ "[sortNum] int NOT NULL,"
					+ "[usName] nvarchar(50) NOT NULL DEFAULT (' '))  "
					+ "DBCC CHECKIDENT(N'[dbo].[Report_class]', RESEED, 17)  "
					+ "SET IDENTITY_INSERT [dbo].[Report_class] ON  "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'1', N'101', N'行驶报表', N'1', N'Driving Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'2', N'102', N'报警统计', N'2', N'Alarm Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'3', N'103', N'周期报表', N'3', N'Periodic Reports'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'4', N'104', N'车辆图库', N'4', N'Vehicle Gallery'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'5', N'105', N'油耗报表', N'5', N'Fuel Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'6', N'106', N'温度报表', N'6', N'Temperature Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'8', N'107', N'区域报表', N'7', N'Regional Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'9', N'108', N'上线统计', N'8', N'Online Statistics'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'10', N'109', N'物流报表', N'9', N'Logistics Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'11', N'110', N'运营统计', N'10', N'Operation Statistics'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'12', N'111', N'车载诊断', N'11', N'OBD'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'13', N'112', N'出租车', N'0', N'Taxi'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'14', N'113', N'商砼车', N'0', N'Bituminous Concrete Car'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'15', N'114', N'公务车', N'0', N'Service Car'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'16', N'115', N'用户报表', N'12', N'Users Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'17', N'116', N'定制报表', N'13', N'Custom Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'18', N'117', N'监管报表', N'14', N'Regulatory Report'); "
					+ "INSERT INTO [dbo].[Report_class] ([id], [classId], [className], [sortNum], [usName]) VALUES (N'19', N'118', N'工程设备报表', N'15', N'Engineering equipment Report'); "
					+ "SET IDENTITY_INSERT [dbo].[Report_class] OFF  "
					+ "ALTER TABLE [dbo].[Report_class] ADD PRIMARY KEY ([id]) ";
			// Any exception from the batch is discarded, including one raised after the DROP has
			// already run. In that case Report_class can be left missing or only partly filled
			// with no error surfacing, and run() still moves on to updateReport_Industry.
			try {
				// All statements in the string go through one doSql call. Whether they run in a
				// single transaction is decided inside ToolDao, not here.
				toolDao.doSql(sql);
			}  catch (Exception e) {
			}
		}
	/** 
	* @Title：updateReport_Forms 
	* @Description: 更新报表表
	 */
	private void updateReport_Forms(ToolDao toolDao) {
		// Printed before any SQL, so it appears even if both batches below fail. This is the first
		// step run() performs after the bean lookup.
		System.out.println("更新Report_Forms");
		// Same existence test as in updateReport_Class, here for reportUSName and classId on
		// report_forms. reportUSName gets a single-space default so rows already in the table
		// satisfy NOT NULL. The classId column added here carries no default.
		String sqlUsName="IF NOT EXISTS(select * from syscolumns where id = object_id(N'[dbo].[report_forms]') and name = 'reportUSName') "
				+"BEGIN ALTER table report_forms add reportUSName nvarchar(50) NOT NULL DEFAULT (' ') "+
				"END " +
				"IF NOT EXISTS(select * from syscolumns where id = object_id(N'[dbo].[report_forms]') and name = 'classId') " +
				"BEGIN ALTER table report_forms add classId int NOT NULL "+
				"END " +
				"";
	// A separate try, so the full rebuild below still runs if this ALTER batch throws, for example
	// when report_forms does not exist yet.
	try {
		// Result and failure of the column batch are both ignored; the next step does not depend
		// on it because the table is dropped and recreated anyway.
		toolDao.doSql(sqlUsName);
	}  catch (Exception e) {
		
	}
		// Drops and recreates Report_forms with explicit ids under IDENTITY_INSERT, as for
		// Report_class. The business key is reportNumber: Report_ralation.report_id stores these
		// numbers, so traffic.jsp is referenced as 604100, not as id 1. classId points at
		// Report_class.classId, and reportType is a small per-row number, such as 1 and 2 for
		// dayReport.jsp and monReport.jsp under class 103. The reprtPath column holds a page file
		// name, mostly .jsp with a few .html. Every INSERT supplies all columns, so the DEFAULTs
		// matter only for rows added later.
		String sql="IF EXISTS (SELECT * from sysobjects where id = object_id(N'[dbo].[report_forms]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) "+
				"DROP TABLE [dbo].[report_forms] "+
				"CREATE TABLE [dbo].[Report_forms] ( [id] int NOT NULL IDENTITY(1,1) , "+
				"[reportNumber] int NOT NULL DEFAULT ((0)) ,"+
				"[reportName] nvarchar(50) NOT NULL DEFAULT (' ') ,"+
				"[reprtPath] nvarchar(50) NOT NULL DEFAULT (' ') ,"+
				"[reportType] int NOT NULL DEFAULT ((0)) ,"+
				"[classId] int NOT NULL DEFAULT ((1)) ,"+
				"[reportUSName] nvarchar(50) NOT NULL DEFAULT (' ')) "+
				"DBCC CHECKIDENT(N'[dbo].[Report_forms]', RESEED, 69)  "+
				"SET IDENTITY_INSERT [dbo].[Report_forms] ON  "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'1', N'604100', N'行驶报表', N'traffic.jsp', N'1', N'101',N'Driving Report');  "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'2', N'604200', N'超速报表', N'overspeed.jsp', N'2', N'101',N'Speeding Report');  "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'3', N'604300', N'位置报表', N'location.jsp', N'3', N'101',N'Position Report');  "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'4', N'604500', N'停车报表', N'tc.jsp', N'4', N'101',N'Parking Report');  "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'5', N'604400', N'里程报表', N'allDailyReport.jsp', N'5', N'101',N'Mileage Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'6', N'604120', N'命令报表', N'cmd.jsp', N'6', N'101',N'Command Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'7', N'604600', N'点火报表', N'acc.jsp', N'7', N'101',N'Ignition Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'8', N'604180', N'开车报表', N'kc.jsp', N'8', N'101',N'Drive Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'9', N'604950', N'怠速报表', N'idling.jsp', N'9', N'101',N'Idling Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'10', N'604801', N'正反转报表', N'zfz.jsp', N'10', N'101',N'Positive&Negative Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'11', N'604110', N'趟数报表', N'ts.jsp', N'11', N'101',N'Number of Tangs Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'12', N'604700', N'巡逻明细报表', N'patrol.jsp', N'12', N'101',N'Patrol Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'13', N'604170', N'设备信息报表', N'equipmentInfo.jsp', N'13', N'101',N'Equipment Information Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'14', N'603100', N'全部报警', N'jkVhcAlarm.jsp', N'1', N'102',N'All Alarm Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'15', N'603300', N'超速报警', N'overspeedAlarm.jsp', N'2', N'102',N'Speed Alarm Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'16', N'603110', N'疲劳驾驶报表', N'fatigue.jsp', N'3', N'102',N'Fatigue Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'17', N'603200', N'防劫报警', N'fangjie.jsp', N'4', N'102',N'Air-Conditions Alarm Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'18', N'609400', N'偏航报警', N'phbb.jsp', N'5', N'102',N'Sheer Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'19', N'603800', N'非法行驶', N'feifa.jsp', N'6', N'102',N'Illegal Driving Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'20', N'603400', N'断电报警', N'duandian.jsp', N'7', N'102',N'Dying Gasp Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'21', N'603500', N'区域报警', N'quyubj.jsp', N'8', N'102',N'Local Alarm Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'22', N'607100', N'日报表', N'dayReport.jsp', N'1', N'103',N'Daily Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'23', N'607200', N'月报表', N'monReport.jsp', N'2', N'103',N'Monthly Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'24', N'607300', N'月里程报表', N'monDisReport.jsp', N'3', N'103' ,N'Odometer Of Monthly') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'25', N'608100', N'车辆图库', N'cltk.jsp', N'1', N'104',N'Vehicle Gallery'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'26', N'601500', N'日行油耗报表', N'dayoil.jsp', N'1', N'105',N'Daily Fuel Consumption Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'27', N'601100', N'时间油耗报表', N'oil_times.jsp', N'2', N'105',N'Time Fuel Consumption Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'28', N'601600', N'里程油耗报表', N'oil_daily.jsp', N'3', N'105',N'Mileage Fuel Consumption Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'29', N'601200', N'加油报表', N'addoil.jsp', N'4', N'105',N'Refuel Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'30', N'601300', N'漏油报表', N'oilleak.jsp', N'5', N'105',N'Fuel Leak Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'31', N'605100', N'温度报表', N'temp.jsp', N'1', N'106',N'Temperature Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'32', N'609200', N'电子围栏报表', N'dzwl.jsp', N'1', N'107',N'Electronic Fence Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'33', N'609000', N'区域报表', N'area.jsp', N'2', N'107',N'Local Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'34', N'604960', N'标注报表', N'mark.jsp', N'3', N'107',N'Label Report') "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'35', N'606400', N'综合统计', N'jksy.jsp', N'1', N'108',N'Report Summariesin Columns'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'36', N'606500', N'掉线报表', N'outline.jsp', N'2', N'108',N'Dropped Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'37', N'606300', N'设备日在线率', N'equOnline.jsp', N'3', N'108',N'Equipment Daily Online Rate'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'38', N'606100', N'车队日在线率', N'groupVhcOnline.jsp', N'4', N'108',N'Motorcade Daily Online Rate'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'39', N'606200', N'车辆月在线率', N'VhcOnlineMonth.jsp', N'5', N'108',N'Vehicle Monthly Online Rate'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'40', N'602200', N'司机工作明细', N'driverinfo.jsp', N'6', N'109',N'Detail Of Drivers At Work'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'41', N'611000', N'过期车辆', N'overdueVhc.jsp', N'1', N'110',N'Vehicle Of Past Due '); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'42', N'612000', N'将要过期车辆', N' jyoverdueVhc.jsp', N'2', N'110',N'Vehicle Will Be Overdue'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'43', N'616000', N'安装报表', N'install.jsp', N'3', N'110',N'Install Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'44', N'602016', N'车门开关报表', N'opendoor.jsp', N'1', N'111',N'Tueroeffner Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'45', N'602034', N'日志报表', N'history.jsp', N'1', N'115',N'Journal Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'46', N'602035', N'调度信息', N'dispatchInfo.jsp', N'2', N'115',N'Dispatching Form Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'47', N'602036', N'查岗报表', N'askmsg.jsp', N'3', N'115',N'Inspect The Sentries Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'48', N'602019', N'IOT报表', N'iot.jsp', N'1', N'116',N'IOT Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'49', N'604900', N'震动报表', N'zhendong.jsp', N'2', N'116',N'Shake Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'50', N'616001', N'卸料报表', N'xlbb.jsp', N'3', N'116',N'Unload Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'51', N'617000', N'异常报表', N'ycbb.jsp', N'4', N'102',N'Abnormal Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'52', N'604160', N'压路次数报表', N'ylcstj.jsp', N'5', N'116',N'Pressure Road Number Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'53', N'614000', N'运输明细报表', N'ysmx.jsp', N'6', N'110',N'Transport Details Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'54', N'615000', N'运输统计报表', N'ystj.jsp', N'7', N'110',N'Transport Statistics Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'55', N'602021', N'日报表(出租车)', N'taxi-day.jsp', N'8', N'116',N'Daily Report(Taxi)'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'56', N'602022', N'月报表(出租车)', N'taxi-month.jsp', N'9', N'116',N'Monthly Report(Taxi)'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'57', N'602023', N'年报表(出租车)', N'taxi-year.jsp', N'10', N'116',N'Yearly Report(Taxi)'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'58', N'602041', N'OBD原始数据', N'obdys.jsp', N'11', N'116',N'Original Data Of OBD'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'59', N'602040', N'远程体检报表', N'tijian.jsp', N'12', N'116',N'Remote of Physical Examination Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'60', N'602018', N'GHT行程统计报表', N'obdtj.jsp', N'13', N'116',N'GHT Of Itineraries Reprot'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'61', N'604190', N'机扫车作业明细表', N'sweeper.jsp', N'14', N'116',N'JiSao Car At Work Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'62', N'600001', N'进出停车场考勤', N'signtj.jsp', N'15', N'110',N'Access To Parking Lot Of Checking Attendance'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'63', N'600002', N'进出停车场明细', N'signmx.jsp', N'16', N'110',N'Access To Parking Lot Of Detail'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'64', N'600003', N'电子锁操作记录', N'operationnote.jsp', N'4', N'115',N'E-Lock Of Operating Record'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'65', N'600004', N'发动机油耗报表', N'engineoil.jsp', N'5', N'115',N'Engine Fuel Consumption Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'66', N'600005', N'转速油耗报表', N'speedwear.jsp', N'6', N'115',N'Rotate Speed Fuel Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'67', N'600006', N'围栏日报表', N'daywl.jsp', N'7', N'115',N'Daily Of Rail Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'68', N'600007', N'油量汇总', N'oiltol.jsp', N'7', N'105',N'Oil Summary Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'69', N'600008', N'发动机工作报表', N'enginework.jsp', N'4', N'115',N'Engine At Work Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'70', N'600009', N'OBD报表2', N'obd2.jsp', N'2', N'111',N'OBD Report2'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'71', N'600010', N'设备管理', N'devicemanager.jsp', N'8', N'115',N'Equipment Control'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'72', N'600011', N'资源回收报表', N'rubcollect.jsp', N'9', N'115',N'Eesources Recovery'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'73', N'600012', N'车辆GPS监控数据月报表', N'weiYunMonth.jsp', N'10', N'115',N'Monthly Of Vehicle GPS'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'74', N'600013', N'纬力OBD', N'wlobd.jsp', N'3', N'111',N'OBD Of Parallel Force'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'75', N'600014', N'违章报表', N'violation.jsp', N'11', N'115',N'Break Rules And Regulations'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'76', N'600015', N'一键报表', N'custom_hubei.jsp', N'12', N'115',N'One-Key Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'77', N'600016', N'车辆危险评估', N'hira.jsp', N'13', N'115',N'Vehicle Hazard Assessment'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'78', N'600017', N'基础资料报表', N'vehicleinfo.jsp', N'14', N'115',N'Initial Value Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'79', N'600018', N'在线率', N'onlinerate.jsp', N'15', N'115',N'Online Rate'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'80', N'600019', N'车辆运行统计报表', N'operatstatis.jsp', N'16', N'115',N'Traffic Statistics Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'81', N'600020', N'温度行程报表', N'temptra.jsp', N'17', N'115',N'The Temperature Schedule Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'82', N'600021', N'趟数报表2', N'tsSecond.jsp', N'18', N'115',N'Number of Tangs Report2'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'83', N'600022', N'司机工作明细2', N'driverSecond.jsp', N'19', N'115',N'Detail Of Drivers At Work2'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'84', N'600023', N'红外线读取人数报表', N'infrared.jsp', N'15', N'116',N'Infrared Readership Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'86', N'600024', N'电量信息', N'battery.jsp', N'11', N'115',N'Power Information'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'87', N'600025', N'单体信息', N'single.jsp', N'12', N'115',N'Monomer Information'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'88', N'600026', N'电池汇总', N'sumbattery.jsp', N'13', N'115',N'Battery Summary'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'89', N'600027', N'综合信息', N'synth.jsp', N'14', N'115',N'General Message'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'90', N'600028', N'运行轨迹', N'movepath.jsp', N'15', N'115',N'Motion Trajectory'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'91', N'600029', N'新报表', N'spe.jsp', N'15', N'115',N'New Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'92', N'600030', N'统计报表', N'alltj.jsp', N'16', N'115',N'Statistics Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'93', N'600031', N'日报表统计明细', N'daily_mingxi_custom.jsp', N'17', N'116',N'Daily Statistics Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'94', N'600032', N'月报表统计明细', N'month_mingxi_custom.jsp', N'18', N'116',N'Monthly Statistics Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'95', N'600033', N'企业月在线率', N'firmMonth.jsp', N'6', N'108',N'Enterprise Online rate Of Monthly'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'96', N'600034', N'企业违章率', N'groupAlarm.jsp', N'9', N'102',N'Enterprise Avoidance Rate'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'97', N'600035', N'最新位置报表', N'newPlace.jsp', N'14', N'101',N'The Latest Location Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'98', N'600036', N'凌晨非法行驶报表', N'dawnFifa.jsp', N'10', N'102',N'In The Wee hours Of The Morning'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'99', N'600037', N'训练信息统计报表 ', N'markRecord.jsp', N'18', N'115',N'Training Statistics Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'100', N'600038', N'区域超速报表', N'areaalarm.jsp', N'19', N'115',N'Regional Speeding Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'101', N'600039', N'工作加班报表', N'worktot.jsp', N'20', N'115',N'Work Overtime Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'102', N'600040', N'道路限速超速报表', N'roxioverspeed.jsp', N'21', N'115',N'Road Speed Limits And Speed Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'103', N'600041', N'掉线报警报表', N'outconnalarm.jsp', N'9', N'102',N'Drop The Alarm Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'104', N'602037', N'用户设备关系表', N'userter.jsp', N'18', N'115',N'User Device Relational Tables'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'105', N'600042', N'温度报警', N'tempalarm.jsp', N'10', N'102',N'Temperature Alarm Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'106', N'600043', N'NPC塑机报表', N'npc.jsp', N'19', N'116',N'NPC Machinery Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'107', N'600044', N'周报表', N'weekalarm.jsp', N'20', N'116',N'Week Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'108', N'600045', N'常停地点表', N'stopCarMap.jsp', N'22', N'115',N'Long stopping place'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'109', N'600046', N'非法拆除报警', N'ffchaichu.jsp', N'22', N'102',N'Illegal demolition'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'110', N'600047', N'加油报表（分组）', N'addoilfz.jsp', N'8', N'105',N'Refueling Report(Group)'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'111', N'600048', N'停车点火报警', N'stopacc.jsp', N'23', N'102',N'Stop the ignition Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'112', N'600049', N'数据合格率', N'qualifiedData.jsp', N'1', N'117',N'Data pass rate'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'113', N'600050', N'轨迹完整率', N'trajectory.jsp', N'2', N'117',N'Trajectory integrity rate'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'114', N'600051', N'卫星定位漂移率', N'excursion.jsp', N'3', N'117',N'Satellite positioning drift rate'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'115', N'600052', N'当班油耗', N'dutyoil.jsp', N'9', N'105',N'Fuel consumption on duty'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'116', N'600053', N'报表项目', N'reportitem.jsp', N'21', N'116',N'Report Item'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'117', N'600054', N'趟数统计', N'tangshutj.jsp', N'22', N'116',N'Train number statistics'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'118', N'600055', N'交班记录表', N'jiaojieban.html', N'4', N'117',N'Make the shift record'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'119', N'600056', N'违章记录表', N'weizhang.html', N'5', N'117',N'An illegal record'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'120', N'600057', N'日巡查记录表', N'xuncha.html', N'6', N'117',N'Patrol record sheet'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'121', N'600058', N'离线处置记录表', N'chuzhi.html', N'7', N'117',N'Disposal record'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'122', N'600059', N'车辆动态监控月报表', N'yuebaobiao.html', N'8', N'117',N'Dynamic monitoring month record'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'123', N'600060', N'抽查表（普货）', N'choucha.html', N'9', N'117',N'Check the table'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'124', N'600061', N'行驶报表', N'trafficUrl.jsp', N'23', N'116',N'Driving Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'125', N'600062', N'停车报表', N'stopCarUrl.jsp', N'24', N'116',N'Parking Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'126', N'600063', N'在途库存统计', N'ztkctj.jsp', N'23', N'115',N'Repertory Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'127', N'600064', N'运费计算统计', N'yfjstj.jsp', N'24', N'115',N'Freight Charge Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'128', N'600065', N'补方申请统计', N'bfsqtj.jsp', N'25', N'115',N'Supplementary application statistics'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'129', N'600066', N'位置报表', N'placeUrl.jsp', N'25', N'116',N'Location Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'130', N'600067', N'作业次数', N'workTimes.jsp', N'26', N'116',N'Work times'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'131', N'600068', N'工作里程报表', N'workDis.jsp', N'15', N'101',N'Work Distance Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'132', N'600069', N'缺失位置报表', N'deficLoc.jsp', N'4', N'117',N'Loss of position Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'133', N'600070', N'就找车OBD', N'findCarOBD.jsp', N'4', N'111',N'FindCarOBD'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'134', N'600071', N'设备闲置报表', N'sbxzl.jsp', N'1', N'118',N'Idelness ratio of plant Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'135', N'600072', N'设备里程报表', N'averageDis.jsp', N'2', N'118',N'Mean mileage Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'136', N'600073', N'设备油耗报表', N'terOil.jsp', N'3', N'118',N'Equipment oil consumption Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'137', N'600074', N'设备工时报表', N'terWorkDur.jsp', N'4', N'118',N'Equipment working hours'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'138', N'600075', N'OBD故障表', N'obdFail.jsp', N'5', N'111',N'OBD ERR Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'139', N'600076', N'OBD驾驶行为表', N'obdDriv.jsp', N'6', N'111',N'OBD Drivingbehavior Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'140', N'600077', N'安全辅助驾驶报警', N'adasDriv.jsp', N'7', N'111',N'ADAS Drivingbehavior Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'141', N'600078', N'车辆运行综合报表', N'carTraAll.jsp', N'27', N'116',N'The Car Traffic Comprehensive Report'); "+
				"INSERT INTO [dbo].[Report_forms] ([id], [reportNumber], [reportName], [reprtPath], [reportType], [classId],[reportUSName]) VALUES (N'142', N'600079', N'安全辅助驾驶图库', N'photoAdas.jsp', N'8', N'111',N'Phtot of Safety assisted driving Report'); "+
				"SET IDENTITY_INSERT [dbo].[Report_forms] OFF  "+
				"CREATE INDEX [reportIndex] ON [dbo].[Report_forms] ([reportNumber] ASC)  "+
				"ALTER TABLE [dbo].[Report_forms] ADD PRIMARY KEY ([id]) "
				;
		// As with the other tables, any exception from this batch is discarded. A failure partway
		// through can leave Report_forms absent or partial, and run() continues with
		// updateReport_Class.
		try {
			// This is the largest batch. Its rows are the ones Report_ralation later refers to by
			// reportNumber, so its outcome determines whether those references find a match.
			toolDao.doSql(sql);
		}  catch (Exception e) {
			
		}	
	}
	
	/** 
	* @Title：updateReport_Industry 
	* @Description: 更新行业分类表
	 */
	private void updateReport_Industry(ToolDao toolDao)
	{
		// Unlike the two updaters above, there is no preliminary column-adding batch; the table is
		// only ever dropped and rebuilt in one step.
		System.out.println("更新Report_Industry");
		// Recreates Report_industry with five fixed rows. Report_ralation.indust_id stores
		// industNumber values 10001 to 10005, not the identity ids 1 to 5. picPath holds a short
		// string per row, with rows 4 and 5 sharing the same value. sortNum follows the id order 1
		// to 5. The identity is reseeded to 5, the highest explicit id inserted, and the primary
		// key on id is added after the rows.
		String sql= "IF EXISTS (SELECT * from sysobjects where id = object_id(N'[dbo].[Report_industry]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) "+
				"DROP TABLE [dbo].[report_industry]  "+
				"CREATE TABLE [dbo].[Report_industry]("+
				"[id] int NOT NULL IDENTITY(1,1),"+
				"[industNumber] int NOT NULL DEFAULT ((0)),"+
				"[industName] nvarchar(50) NOT NULL DEFAULT (' '),"+
				"[picPath] nvarchar(50) NOT NULL DEFAULT (' '),"+
				"[sortNum] int NOT NULL DEFAULT ((0)))"+
				" DBCC CHECKIDENT(N'[dbo].[Report_industry]', RESEED, 5) "+
				"SET IDENTITY_INSERT [dbo].[Report_industry] ON "+
				"INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'1', N'10001', N'常用报表', N'cybb', N'1')  "+
				"INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'2', N'10002', N'渣土车', N'ztc', N'2')  "+
				"INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'3', N'10003', N'商砼车', N'stc', N'3')  "+
				"INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'4', N'10004', N'出租车', N'czc', N'4')  "+
				"INSERT INTO [dbo].[Report_industry] ([id], [industNumber], [industName], [picPath], [sortNum]) VALUES (N'5', N'10005', N'公务车', N'czc', N'5')  "+
				"SET IDENTITY_INSERT [dbo].[Report_industry] OFF  "+
				"ALTER TABLE [dbo].[Report_industry] ADD PRIMARY KEY ([id]) "
				;
		// Errors are swallowed here too. If this batch fails, the relation rows written next still
		// carry indust_id 10001 with no industry row holding that industNumber.
		try {
			// The batch drops the table before recreating it, so an exception after the DROP
			// leaves no Report_industry at all until a later successful run.
			toolDao.doSql(sql);
		}  catch (Exception e) {
			
		}
	}
	
	/** 
	* @Title：updateReport_Ralation 
	* @Description: 更新 【行业】、【报表】关系
	 */
	private void updateReport_Ralation(ToolDao toolDao)
	{
		// Printed before the last batch of run(). After this method returns, run() ends and the
		// thread finishes.
		System.out.println("更新Report_Ralation");
		// Recreates Report_ralation, a link table with only id, indust_id and report_id. Every row
		// inserted here has indust_id 10001. report_id holds reportNumber values, not Report_forms
		// ids; row 1, for example, links 10001 to 604100, the reportNumber of traffic.jsp. No
		// foreign keys are declared, so the pairing holds only by value, and the database does not
		// check that a report_id exists in Report_forms. The DBCC CHECKIDENT reseed sets the
		// current identity value before the explicit-id inserts under IDENTITY_INSERT ON.
		String sql="IF EXISTS (SELECT * from sysobjects where id = object_id(N'[dbo].[Report_ralation]') and OBJECTPROPERTY(id, N'IsUserTable') = 1) "+
				"DROP TABLE [dbo].[report_ralation]  "+
				"CREATE TABLE [dbo].[Report_ralation]("+
				"[id] int NOT NULL IDENTITY(1,1),"+
				"[indust_id] int NOT NULL DEFAULT ((0)),"+
				"[report_id] int NOT NULL DEFAULT ((0))"+
				") "+
				"DBCC CHECKIDENT(N'[dbo].[Report_ralation]', RESEED, 108)"+
				" SET IDENTITY_INSERT [dbo].[Report_ralation] ON "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'1', N'10001', N'604100'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'2', N'10001', N'604200'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'3', N'10001', N'604300'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'4', N'10001', N'604500'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'5', N'10001', N'603100'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'6', N'10001', N'604400'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'7', N'10001', N'607300'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'8', N'10001', N'601300'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'9', N'10001', N'608100'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'10', N'10001', N'601600'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'11', N'10001', N'606500'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'12', N'10001', N'609400'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'13', N'10001', N'606300'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'14', N'10001', N'604600'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'15', N'10001', N'607100'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'16', N'10001', N'614000'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'17', N'10001', N'615000'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'18', N'10001', N'617000'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'19', N'10001', N'616000'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'20', N'10001', N'602021'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'21', N'10001', N'602022'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'22', N'10001', N'602023'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'23', N'10001', N'611000'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'24', N'10001', N'612000'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'25', N'10001', N'606100'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'26', N'10001', N'606200'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'27', N'10001', N'604120'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'28', N'10001', N'604950'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'29', N'10001', N'630001'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'30', N'10001', N'604801'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'31', N'10001', N'604160'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'32', N'10001', N'603200'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'33', N'10001', N'603300'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'34', N'10001', N'603400'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'35', N'10001', N'603800'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'36', N'10001', N'601500'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'37', N'10001', N'605100'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'38', N'10001', N'609200'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'39', N'10001', N'609000'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'40', N'10001', N'604960'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'41', N'10001', N'602200'); "+	
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'42', N'10001', N'604110'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'43', N'10001', N'607200'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'44', N'10001', N'601100'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'45', N'10001', N'606400'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'46', N'10001', N'603900'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'47', N'10001', N'602034'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'48', N'10001', N'602035'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'49', N'10001', N'604180'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'50', N'10001', N'604700'); "+ 
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'51', N'10001', N'604170'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'52', N'10001', N'601200'); "+ 
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'53', N'10001', N'603110'); "+ 
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'54', N'10001', N'602016'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'55', N'10001', N'602036'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'56', N'10001', N'602040'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'57', N'10001', N'603500'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'58', N'10001', N'604900'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'59', N'10001', N'604190'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'60', N'10001', N'602018'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'61', N'10001', N'602019'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'62', N'10001', N'602041'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'63', N'10001', N'616001'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'64', N'10001', N'600001'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'65', N'10001', N'600002'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'66', N'10001', N'600003'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'67', N'10001', N'600004'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'68', N'10001', N'600005'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'69', N'10001', N'600006'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'70', N'10001', N'600007'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'71', N'10001', N'600008'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'72', N'10001', N'600009'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'73', N'10001', N'600010'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'74', N'10001', N'600011'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'75', N'10001', N'600012'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'76', N'10001', N'600013'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'77', N'10001', N'600014'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'78', N'10001', N'600015'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'79', N'10001', N'600016'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'80', N'10001', N'600017'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'81', N'10001', N'600018'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'82', N'10001', N'600019'); "+ 
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'83', N'10001', N'600020'); "+ 
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'84', N'10001', N'600021'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'85', N'10001', N'600022'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'86', N'10001', N'600023'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'87', N'10001', N'600024'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'88', N'10001', N'600025'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'89', N'10001', N'600026'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'90', N'10001', N'600027'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'91', N'10001', N'600028'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'92', N'10001', N'600029'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'93', N'10001', N'600030'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'94', N'10001', N'600031'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'95', N'10001', N'600032'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'96', N'10001', N'600033'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'97', N'10001', N'600034'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'98', N'10001', N'600035'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'99', N'10001', N'600036'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'100', N'10001', N'600037'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'101', N'10001', N'600038'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'102', N'10001', N'600039'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'103', N'10001', N'600040'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'104', N'10001', N'600041'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'105', N'10001', N'602037'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'106', N'10001', N'600042'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'107', N'10001', N'600043'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'108', N'10001', N'600044'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'109', N'10001', N'600045'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'110', N'10001', N'600046'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'111', N'10001', N'600047'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'112', N'10001', N'600048'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'113', N'10001', N'600049'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'114', N'10001', N'600050'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'115', N'10001', N'600051'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'116', N'10001', N'600052'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'117', N'10001', N'600053'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'118', N'10001', N'600054'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'119', N'10001', N'600055'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'120', N'10001', N'600056'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'121', N'10001', N'600057'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'122', N'10001', N'600058'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'123', N'10001', N'600059'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'124', N'10001', N'600060'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'125', N'10001', N'600061'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'126', N'10001', N'600062'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'127', N'10001', N'600063'); "+ 
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'128', N'10001', N'600064'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'129', N'10001', N'600065'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'130', N'10001', N'600066'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'131', N'10001', N'600067'); "+ 
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'132', N'10001', N'600068'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'133', N'10001', N'600069'); "+ 
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'134', N'10001', N'600070'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'135', N'10001', N'600071'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'136', N'10001', N'600072'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'137', N'10001', N'600073'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'138', N'10001', N'600074'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'139', N'10001', N'600075'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'140', N'10001', N'600076'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'141', N'10001', N'600077'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'142', N'10001', N'600078'); "+
				"INSERT INTO [dbo].[Report_ralation] ([id], [indust_id], [report_id]) VALUES (N'143', N'10001', N'600079'); "+
				"SET IDENTITY_INSERT [dbo].[Report_ralation] OFF  "+
				"ALTER TABLE [dbo].[Report_ralation] ADD PRIMARY KEY ([id]) "
				;
		// Any exception is discarded and run() then returns normally. The code that started the
		// thread therefore gets no signal of whether any of the four rebuilds succeeded, apart
		// from the printed progress lines.
		try {
			// The final doSql call of the sequence. Its outcome does not affect the other tables,
			// which were already processed before this point.
			toolDao.doSql(sql);
		}  catch (Exception e) {
			
		}
	}

}
