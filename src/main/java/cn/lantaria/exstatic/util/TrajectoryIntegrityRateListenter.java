/*
 * Computes, once a day, per-vehicle trajectory integrity and data quality figures for the previous
 * day and stores them in tra_integrity and data_rate. run() fetches the toolDao bean and creates
 * either table if absent. It then loads each table's highest static_date into a static field and
 * schedules sub() on a daemon Timer. sub() picks vehicles with a nonzero upload interval, reads
 * each one's GPS rows from a per-month database and per-day table, counts in-range and drifting
 * points, and estimates continuous mileage. It inserts rows only for days later than the stored
 * maximum. contextDestroyed cancels the timer.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.dao.ToolDao;

import com.mchange.v2.log.log4j.Log4jMLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 描述：轨迹完整率及数据合格率计算
 *
 */
public class TrajectoryIntegrityRateListenter extends Thread implements
		ServletContextListener {
	private ToolDao toolDao = null;
	ServletContextEvent event = null;
	/**
	 * Latest static_date (yyyyMMdd parsed as an int) already in tra_integrity and in data_rate;
	 * they stay 0 for an empty table and are set only in run(), not after inserts.
	 */
	private static Integer MAX_DATE = 0;
	private static Integer MAX_DATE_DATA = 0;
	/**
	 * Kept so contextDestroyed can cancel the schedule.
	 */
	private Timer timer = null;

	public TrajectoryIntegrityRateListenter(ServletContextEvent event) {
		this.event = event;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
	 */
	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		if (timer != null) {
			timer.cancel();
		}

	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
	 */
	@Override
	public void contextInitialized(ServletContextEvent sce) {

	}

	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {
		WebApplicationContext wac = WebApplicationContextUtils
				.getRequiredWebApplicationContext(event.getServletContext());
		toolDao = (ToolDao) wac.getBean("toolDao");

		// SQL Server's ObjectProperty yields null when no user table of that name exists, so a
		// null first value triggers creation.
		String isSql = "select ObjectProperty(Object_ID( 'tra_integrity'),'IsUserTable')";
		List isExist = toolDao.findSQL(isSql);
		List listMax = null;
		if (isExist.get(0) == null) {
			// One batch creates the table with an identity id starting at 10000, indexes on vhcid
			// and static_date, and the primary key on id.
			String doSql = "CREATE TABLE [dbo].[tra_integrity] ( [id] int IDENTITY(10000, 1) NOT NULL,"
					+ "[vhcid] int NOT NULL,[static_date] nvarchar(50) NOT NULL,[continuetime] int NOT NULL,[actual_upload] int NOT NULL,"
					+ "[createtime] datetime NULL,  [rate] float(53) NOT NULL,[should_upload] int NOT NULL,[qudata] int NOT NULL,[locdrift] int NOT NULL,[driftrate] float(53) NOT NULL)"
					+ " CREATE INDEX [index_vhcid] ON [dbo].[tra_integrity]"
					+ " ([vhcid] ASC)"
					+ " CREATE INDEX [index_static_date] ON [dbo].[tra_integrity]([static_date] ASC)"
					+ " ALTER TABLE [dbo].[tra_integrity] ADD PRIMARY KEY ([id])";
			toolDao.doSql(doSql);
		}
		String maxIdSql = "SELECT MAX(static_date) as sdate FROM tra_integrity";
		listMax = toolDao.findSQL(maxIdSql);
		// MAX over an empty table returns one null row, so a null first element leaves MAX_DATE at
		// 0.
		if (listMax != null && listMax.get(0) != null) {
			MAX_DATE = Integer.parseInt(listMax.get(0).toString());
		}

		//data_rate
		String isSqlData = "select ObjectProperty(Object_ID( 'data_rate'),'IsUserTable')";
		List isExistData = toolDao.findSQL(isSqlData);
		List listMaxData = null;
		if (isExistData.get(0) == null) {
			String doSql = "CREATE TABLE [dbo].[data_rate] ( [id] int IDENTITY(10000, 1) NOT NULL,"
					+ "[vhcid] int NOT NULL,[static_date] nvarchar(50) NOT NULL,"
					+ "[createtime] datetime NULL,  [time_rate] float(53) NOT NULL,"
					+ "[lng_rate] float(53) NOT NULL,[lat_rate] float(53) NOT NULL,"
					+ "[height_rate] float(53) NOT NULL,[veo_rate] float(53) NOT NULL,[all_rate] float(53) NOT NULL)"
					+ " CREATE INDEX [index_vhcid] ON [dbo].[data_rate]"
					+ " ([vhcid] ASC)"
					+ " CREATE INDEX [index_static_date] ON [dbo].[data_rate]([static_date] ASC)"
					+ " ALTER TABLE [dbo].[data_rate] ADD PRIMARY KEY ([id])";
			toolDao.doSql(doSql);
		}
		String maxIdSqlData = "SELECT MAX(static_date) as sdate FROM data_rate";
		listMaxData = toolDao.findSQL(maxIdSqlData);
		if (listMaxData != null && listMaxData.get(0) != null) {
			MAX_DATE_DATA = Integer.parseInt(listMaxData.get(0).toString());
		}
		
		// A daemon timer thread does not keep the JVM alive on shutdown.
		Timer time = new Timer(true);
		timer = time;

		TimerTask task = new TimerTask() {
			public void run() {
				sub(toolDao);
				Log4jMLog.info("执行---------------------");
				System.out.println("执行---------------------");
			}
		};

		// First run after 3 seconds, then every 86,400,000 ms; Timer.schedule is fixed-delay, so a
		// late run shifts later ones.
		time.schedule(task, 3 * 1000,
				1 * 24 * 60 * 60 * 1000);

	}

	private void sub(ToolDao toolDao) {
		List<AccOilForm> list = null;
		List<AccOilForm> listGserver = null;
		List listT = null;
		List listQua = null;
		List<Object[]> listQuaData = null;
		Object[] obj = null;
		Object[] obj2 = null;
		AccOilForm data = null;
		
		// format gives the yyyyMMdd day key and table suffix, formatT the yyyy-MM-dd date for bt,
		// and df parses full timestamps.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat formatT = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// Buffer of pending medium jumps (above 2, up to 10) for the continuity estimate; it and d
		// are declared once per sub() call and are not reset between vehicles.
		List listCha = new ArrayList();
		
		Date date = new Date();
		
		ResourceBundle rBundle = ResourceBundle.getBundle("calculate", Locale
				.getDefault());
		// The literal "null" means use the current time; otherwise a yyyy-MM-dd value gets
		// midnight appended, and a parse failure keeps the current time.
		String strDate = rBundle.getString("dateCal");
			if (!strDate.equals("null")) {
				try {
					strDate=strDate+" 00:00:00";
					date = df.parse(strDate);
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
			}
			
		Calendar calendar =Calendar.getInstance();
		calendar.setTime(date);
		// One day is subtracted, so the job always covers the day before the chosen date.
		calendar.add(Calendar.DATE, -1);
		date = calendar.getTime();
		
		String static_date = format.format(date);
		String bt = formatT.format(date)+" 00:00:00";
		
		// First six characters are yyyyMM, naming the monthly database gserver_yyyyMM that holds
		// the daily table gps_yyyyMMdd.
		String gsData = static_date.substring(0, 6);
		System.out.println(bt+"=-=-="+gsData+"----"+static_date);
		Log4jMLog.info(bt+"=-=-="+gsData+"----"+static_date);
		// 计算上传个数。位置有个RecvTime
		String reSql = "SELECT vs.id as id,vs.vhcid as datetype,vs.continuetime as acccount,'' as vhccode, 0 as oil FROM "
				+ "Vehicle v LEFT JOIN VhcSettings vs on v.id=vs.vhcid LEFT JOIN "
				+ "Position_Last pl ON v.id=pl.vehicleid WHERE  vs.continuetime!=0 AND "
				+ "pl.接收时间>='"+bt+"'"; 
		
		// AccOilForm is reused as a carrier: datetype holds the vehicle id, acccount the upload
		// interval, and vhccode later the fetched row count.
		list = toolDao.findSQL(reSql, new AccOilForm());

		// 符合条件的轨迹个数:经度，纬度，高程，方向角，速度值，是否漂移，与前一个点比较，偏差在>10的范围内（值，分布），时间
		String sql = "";
		String quaSql = "";
		String insertSql = "";
		String insertSqlData = "";

		float rate = 0;// 完整率
		float shouldUP=0;// 应该上传个数
		int quaData = 0;// 合格个数 gps_
		float drift_count = 0;// 漂移个数
		float drift_rate = 0;
		

		float time_rate = 0;
		float lng_rate = 0;
		float lat_rate = 0;
		float height_rate = 0;
		float veo_rate = 0;
		float all_rate = 0;
		
		float time_count = 0;//时间合格个数
		float lng_count = 0;//经度合格个数
		float lat_count = 0;//纬度合格个数
		float height_count = 0;//高度合格个数
		float veo_count = 0;//速度合格个数

		float sum_dis=0;//总里程
		float sum_disTance=0;//总里程
		float conous_dis=0;//连续范围里程
		float cha=0;//里程差
		float a_dis=0;
		float b_dis=0;
		int c=0;//区间连续
		float b_a=0;
		int d=0;
		
		String time = "";
		String lng = "";
		String lat = "";
		String height = "";
		String veo = "";
		 
		try {
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					// Per-vehicle try, so a failure on one vehicle only skips that vehicle.
					try {
						time_count = 0;
						lng_count = 0;
						lat_count = 0;
						height_count = 0;
						veo_count = 0;
						drift_count = 0;
						conous_dis=0;
						b_a=0;
						sum_dis=0;
						cha=0;
					
					data = list.get(i);
					
					sql = "select id,vehicleid,gpstime,lng,lat,veo,direct,alt,drifting,distance,totaldistance from gserver_"
						+gsData+".dbo.gps_"+static_date
						+" WHERE vehicleid in (" + data.getDatetype() + ") "
						+ " and recvtime>='"+bt+"' order by recvtime";
					
					// Each row is an Object[] in select order: 2 gpstime, 3 lng, 4 lat, 5 veo, 7
					// alt, 8 drifting, 9 distance, 10 totaldistance.
					listQuaData = toolDao.findObjectSQLIn(sql,new Object[] {});
					
					Log4jMLog.info(static_date+"sql:------"+sql);
					Thread.sleep(2000);
					
					data.setVhccode(listQuaData.size()+"");
				
						
					if(listQuaData!=null&&listQuaData.size()>0){

					// The single count of rows with speed 0 to 160, direction 0 to 360 and
					// altitude -200 to 6500 becomes quaData, stored as qudata.
					quaSql = "select count(id) as cccount from gserver_" + gsData + ".dbo.gps_"
							+ static_date +" WHERE vehicleid in (" + data.getDatetype() + ") and "
								+ "veo>=0 AND veo<=160 AND direct>=0 AND direct<=360 AND alt>=-200 AND alt<=6500 and recvtime>='"+bt+"'";
					
					listQua = toolDao.findSQL(quaSql);
				//距离计算
					for(int j=0;j<listQuaData.size();j++){
						obj = listQuaData.get(j);
						
						//漂移：0未漂移
						//位移：第一个点不算
						if(j>0&&Integer.parseInt(obj[8].toString())==0){
							if(j==0){
								continue;
							}
							sum_dis=sum_dis+Float.parseFloat(obj[9].toString());
							
							obj2 = listQuaData.get(j-1);
							cha=Float.parseFloat(obj[10].toString())-Float.parseFloat(obj2[10].toString());
							if(cha<0){
								cha=0;
							}
							//连续行驶（2）
							if(cha<=2){
								
								//判断上一个点距离，是否存在 最远连续点》五
								conous_dis=conous_dis+cha;
								b_a=b_a+cha;
								if(d>0){
									d++;
								}
								
								if(d>5){
									if(listCha.size()>5){
										for(int B=0;B<listCha.size();B++)
											conous_dis=conous_dis+Float.parseFloat(listCha.get(B).toString());
										d++;//权重：连续点个数
									}
									
									listCha.clear();
								}
							}else if(cha>2&&cha<=10){
								//判断（1-5）20、（7）
								b_a=b_a+cha;
								// Medium jumps are buffered while d is below 5. Trace five jumps
								// of 3: d goes 1 to 5 and listCha holds five 3s. A sixth jump of 3
								// then finds d at 5, adds the buffered 15 to conous_dis, and
								// resets d and the buffer.
								if(d<5){
									listCha.add(cha);
									d++;
								}else if(d!=7){
									for(int B=0;B<listCha.size();B++)
										conous_dis=conous_dis+Float.parseFloat(listCha.get(B).toString());
									d=0;
									listCha.clear();
								}else{
									conous_dis=conous_dis+cha;
									d=0;
								}
							}else if(cha>10){
								//判断（6）
								if(d>5){
									for(int B=0;B<listCha.size();B++)
										conous_dis=conous_dis+Float.parseFloat(listCha.get(B).toString());

								}
								b_a=b_a+cha;
								d=0;
								listCha.clear();

							}
							
						}


						//时间
						time = obj[2] == null ? "" : obj[2].toString();

						// A point's time counts as valid when gpstime is at or before 23:59:59 of
						// the target day.
						if (obj[2] != null) {

							Date dt1 = df.parse(obj[2].toString());
							
							String ti = formatT.format(date);
							
							Date dt2 = df.parse(ti+" 23:59:59");

							if (dt1.getTime() <= dt2.getTime()) {
								time_count++;
							}

						}

						lng = obj[3] == null ? "" : obj[3].toString();

						lat = obj[4] == null ? "" : obj[4].toString();

						veo = obj[5] == null ? "" : obj[5].toString();

						height =  obj[7] == null ? "" : obj[7].toString();

						//经度
						if (obj[3] != null
								&& Float.parseFloat(obj[3].toString()) >= 73.33
								&& Float.parseFloat(obj[3].toString()) <= 135.05)
							{
							lng_count++;
							}
						
						//纬度
						if (obj[4] != null
								&& Float.parseFloat(obj[4].toString()) >= 3.51
								&& Float.parseFloat(obj[4].toString()) <= 53.33)
							{
							lat_count++;
							}
						
						if (obj[5] != null
								&& Float.parseFloat(obj[5].toString()) >= 0
								&& Float.parseFloat(obj[5].toString()) <= 160)
							{
							veo_count++;
							}
						
						//高度
						if (obj[7] != null
								&& Float.parseFloat(obj[7].toString()) >= -200
								&& Float.parseFloat(obj[7].toString()) <= 6500)
							{
							height_count++;
							}
						
						//漂移
						if (obj[8].toString().equals("1")) {
							drift_count++;
						}

					}
					
					
					
					if (listQua != null && listQua.size() > 0) {
						
						quaData = Integer.parseInt(listQua.get(0).toString());
					}
					// Expected uploads per day from the interval in seconds: an interval of 30
					// gives 2880. The vehicle query excludes an interval of 0.
					shouldUP=86400 / data.getAcccount();
					
					// Each rate is the percentage of fetched rows valid for that field. The
					// counters are floats, so 950 of 1000 gives 95.0 rather than truncating to 0.
					// all_rate is the plain mean of the five.
					time_rate = time_count	/ listQuaData.size() * 100;
					lng_rate = lng_count	/ listQuaData.size() * 100;
					lat_rate = lat_count	/ listQuaData.size() * 100;
					height_rate = height_count	/ listQuaData.size() * 100;
					veo_rate = veo_count	/ listQuaData.size() * 100;
					
					all_rate = (time_rate+lng_rate+lat_rate+height_rate+veo_rate)/5;
						
					// Inserts only for days after the startup maximum, so a day already stored is
					// not written again.
					if (MAX_DATE_DATA < Integer.parseInt(static_date)) {
						insertSql = "insert into data_rate(vhcid,static_date,createtime,time_rate,lng_rate,lat_rate,height_rate,veo_rate," +
								"all_rate) values ("
							+ data.getDatetype() +","+static_date+",GETDATE(),"
							+ String.format("%.2f", time_rate)
							+ ","+ String.format("%.2f", lng_rate)
							+ ","+ String.format("%.2f", lat_rate)
							+ ","+ String.format("%.2f", height_rate)
							+ ","+ String.format("%.2f", veo_rate)
							+ ","+ String.format("%.2f", all_rate) + ")";
						Log4jMLog.info(static_date+"sql:------"+insertSql);
						toolDao.doSql(insertSql);
					}
					
					
					if(data.getVhccode().equals("0")){
						rate=0;
					}
					else{
						System.out.println(conous_dis+"=-=-"+sum_dis);
						// Continuous share of the day's mileage, capped at 100: 8.5 of 10 gives
						// 85. No mileage at all counts as 100.
						if(sum_dis!=0){
							rate = conous_dis / sum_dis * 100;
							if(rate>100){
								rate=100;
							}
						}
						else
							rate=100;
					}
					
					drift_rate = drift_count / listQuaData.size() * 100;

					//insert
					Thread.sleep(3000);
										
					// actual_upload takes vhccode, the number of GPS rows fetched for the vehicle.
					if (MAX_DATE < Integer.parseInt(static_date)) {
					insertSqlData = "insert into tra_integrity(vhcid,static_date,continuetime,actual_upload,createtime,rate," +
					"should_upload,qudata,locdrift,driftrate) values ("
				+ data.getDatetype() +","+static_date+","+data.getAcccount()+"," 
				+data.getVhccode()+",GETDATE(),"
				+ String.format("%.2f", rate)
				+ ","+ shouldUP+","+quaData
				+ ","+ drift_count
				+ ","+ String.format("%.2f", drift_rate) + ")";
					Log4jMLog.info(static_date+"sql:------"+insertSqlData);
					toolDao.doSql(insertSqlData);
					}
				
					}
					
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log4jMLog.info("异常捕获-data_rate：---》"+insertSql);
			Log4jMLog.info("异常捕获-tra_integrity：---》"+insertSqlData);
		}
	}

}
