/*
 * Computes, once a day, per-vehicle completeness percentages for the previous day's GPS records
 * and builds a data_rate insert statement for each vehicle. run is executed when the thread
 * starts. It looks up toolDao from the Spring web context, creates the data_rate table if it is
 * missing, caches the latest stored static_date in MAX_DATE and schedules sub on a Timer.
 * contextDestroyed cancels that timer. sub reads the day's rows from the monthly gserver database,
 * counts the fields that are present and within range, and turns those counts into rates.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.dao.ToolDao;

import com.mchange.v2.log.log4j.Log4jMLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 用于完整度统计及计算
 */
public class DataRateListenter extends Thread implements ServletContextListener{
	
	private ToolDao toolDao = null;
	
	/**
	 * Event captured at construction; run needs it to reach the ServletContext, so the object must
	 * be built with a non-null event.
	 */
	ServletContextEvent arg = null;

	/**
	 * Latest static_date already stored in data_rate, as a yyyyMMdd number, or 0 when the table is
	 * empty. It is static and set only in run, so every timer pass compares against the value read
	 * at start-up.
	 */
	private static Integer MAX_DATE=0;
	/**
	 * Kept so contextDestroyed can cancel it; it stays null until run has scheduled the task.
	 */
	private Timer timer = null;
	
	public DataRateListenter(ServletContextEvent event){
		this.arg = event;
	}
	
	@Override
	public void contextDestroyed(ServletContextEvent sce) {
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void contextInitialized(ServletContextEvent sce) {
		
	}
	
	@Override
	public void run() {
		// Throws IllegalStateException if no Spring root context is registered for this servlet
		// context.
		WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(arg.getServletContext());
		toolDao = (ToolDao) wac.getBean("toolDao");
		// ObjectProperty yields NULL when the table does not exist, and the check below relies on
		// that to decide whether to create it.
		String isSql = "select ObjectProperty(Object_ID( 'data_rate'),'IsUserTable')";
		List isExist = toolDao.findSQL(isSql);
		List listMax =null ;
		if(isExist.get(0)==null){ 
			String doSql = "CREATE TABLE [dbo].[data_rate] ( [id] int IDENTITY(10000, 1) NOT NULL,[vhcid] int NOT NULL,[static_date] nvarchar(50) NOT NULL,[createtime] datetime NULL, "
					+ " [time_rate] float(53) NOT NULL,[lng_rate] float(53) NOT NULL,[lat_rate] float(53) NOT NULL,[height_rate] float(53) NOT NULL,[veo_rate] float(53) NOT NULL,[all_rate] float(53) NOT NULL)"
					+ " CREATE INDEX [index_vhcid] ON [dbo].[data_rate] ([vhcid] ASC) CREATE INDEX [index_static_date] ON [dbo].[data_rate]([static_date] ASC) ALTER TABLE [dbo].[data_rate] ADD PRIMARY KEY ([id])";
			toolDao.doSql(doSql);
		}
		String maxIdSql="SELECT MAX(static_date) as sdate FROM data_rate";
		listMax = toolDao.findSQL(maxIdSql);
		// MAX(static_date) is NULL on an empty table, which leaves MAX_DATE at 0 so any day counts
		// as new; the column is nvarchar, so a non-numeric value would make parseInt throw here.
		if(null!=listMax && listMax.get(0)!=null){
			MAX_DATE = Integer.parseInt(listMax.get(0).toString());
		}
		Timer time = new Timer();
		timer = time;
		TimerTask task = new TimerTask() {
			public void run() {
				sub(toolDao);
				System.out.println("执行");
			}
		};
		// First pass runs after 3 seconds, then every 86,400,000 ms (24 hours) counted from that
		// start, not aligned to midnight.
		time.schedule(task, 3000, 24 * 60 * 60 * 1000);
	}
	
	/**
	 * One pass over yesterday's data; any exception, including a date or number parse failure in a
	 * single row, is printed and ends the whole pass.
	 */
	private void sub(ToolDao toolDao) {
		try{
			List<AccOilForm> list =null;
			List<Object[]> listQua =null;
			Object[] obj =null;
			AccOilForm data = null;
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
			Date date = new Date();
			Calendar calendar = Calendar.getInstance(); 
			calendar.setTime(date); 
			// Steps back one day so the pass covers a complete day; the first six characters of
			// the yyyyMMdd text (year and month) name the gserver_ database and all eight name the
			// gps_ table.
			calendar.add(Calendar.DATE, -1); 
			date = calendar.getTime();

			String static_date = format.format(date);
			String gsData = static_date.substring(0, 6);

			// Yields at most one row, whose id is the vehicleid in the filter; the other columns
			// are constants so the row maps onto AccOilForm.
			String reSql ="select MAX(vehicleid) as id,0 as datetype,0 as oil,'' as vhccode,0 as acccount from gserver_"+gsData+".dbo.gps_"+static_date+" where vehicleid = 11859476 GROUP BY vehicleid";		

			list = toolDao.findSQL(reSql,new AccOilForm());			
			String quaSql = "";	
			String insertSql = "";

			float time_rate = 0,lng_rate = 0,lat_rate =0,height_rate =0,veo_rate =0,all_rate =0;
			float time_count = 0,lng_count =0,lat_count =0,height_count =0,veo_count =0;
			String  time = "",lng ="",lat="",height ="",veo ="";
			if(list!=null && list.size()>0){	
				for(int i=0;i<list.size();i++){

					data = list.get(i);
					time_count = 0;
					lng_count = 0;
					lat_count = 0;
					height_count = 0;
					veo_count = 0;

					StaticHelper.backIntArr(data.getId().toString());
					quaSql = "select id,vehicleid,gpstime,lng,lat,veo,direct,alt "
							+"from gserver_"+gsData+".dbo.gps_"
							+static_date+" WHERE vehicleid in (" +	data.getId()+")";
					listQua = toolDao.findObjectSQLIn(quaSql,new Object[0]);		

					if(listQua.size()>0 && listQua !=null){	

						for(int j=0;j<listQua.size();j++){
							obj =listQua.get(j);
							time = obj[2]==null ?"":obj[2].toString();		//时间阀值判断					
							// A timestamp counts only if it parses as yyyy-MM-dd HH:mm:ss and
							// falls no later than 23:59:59 of the processed day; an unparsable
							// value throws ParseException and aborts the pass.
							if(obj[2]!=null){				
								Date dt1 = df.parse(obj[2].toString());
								String ti = df1.format(date);								
								Date dt2 = df.parse(ti+" 23:59:59");
								if (dt1.getTime() <= dt2.getTime()) {
									time_count++;	
								}
							}
							lng = obj[3]==null ?"":obj[3].toString();    //经度
							lat = obj[4]==null ?"":obj[4].toString();  //纬度
							veo = obj[5]==null ?"":obj[5].toString(); //速度
							// The checks below count a field when it is present and inside an
							// inclusive range: longitude 73.33 to 135.05, latitude 3.51 to 53.33,
							// speed 0 to 160, height -200 to 6500; a non-numeric value throws and
							// ends the pass.
							height = obj[7]==null ?"":obj[7].toString();    //高度

							//范围阀值判断
							if(obj[3]!=null && Float.parseFloat(obj[3].toString())>=73.33 && Float.parseFloat(obj[3].toString())<=135.05){
								lng_count++;
							}				
							if(obj[4]!=null && Float.parseFloat(obj[4].toString())>=3.51 && Float.parseFloat(obj[4].toString())<=53.33){
								lat_count++;
							}				
							if(obj[5]!=null && Float.parseFloat(obj[5].toString())>=0 && Float.parseFloat(obj[5].toString())<=160){
								veo_count++;	
							}			
							if(obj[7]!=null && Float.parseFloat(obj[7].toString())>=-200 && Float.parseFloat(obj[7].toString())<=6500){
								height_count++;	
							}
						}

						// The counts are floats, so the division keeps fractions: 90 valid times
						// out of 120 rows gives 0.75*100 = 75.0.
						time_rate = time_count/listQua.size()*100;
						lng_rate = lng_count/listQua.size()*100;
						lat_rate = lat_count/listQua.size()*100;
						height_rate = height_count/listQua.size()*100;
						veo_rate = veo_count/listQua.size()*100;
						// Unweighted mean of the five rates, e.g. 75, 100, 100, 80 and 95 average
						// to 90.
						all_rate = (time_rate+lng_rate+lat_rate+height_rate+veo_rate)/5;
						// Parsing yyyyMMdd as an int keeps chronological order, so a larger number
						// is always a later day.
						if(MAX_DATE<Integer.parseInt(static_date)) {//只处理尚未统计过的日期
							Log4jMLog.info("erro:"+data.getId()+"===="+static_date);
							Log4jMLog.info("erro:"+time_rate+"=-=-="+lng_rate+"=-=-"+lat_rate+"=-=-"+veo_rate+"=-=-"+height_rate);
							insertSql = "insert into data_rate(vhcid,static_date,createtime,time_rate,lng_rate,lat_rate,height_rate,veo_rate,all_rate) values (";
							// Rates are written with two decimals via String.format, which uses
							// the default locale's decimal separator; static_date goes in
							// unquoted, as a number.
							insertSql = insertSql+data.getId()+","+static_date+",GETDATE()"+","+String.format("%.2f", time_rate)+","+String.format("%.2f", lng_rate)+","+String.format("%.2f", lat_rate)+","+String.format("%.2f", height_rate)+","+String.format("%.2f", veo_rate)
									+ ","+String.format("%.2f", all_rate)+")";
							Log4jMLog.info("sql:------"+insertSql);
							System.out.println("-------------------------执行增加数据-----------------------------");
						}

					}

				}				
			}else
				return ;
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	

}
