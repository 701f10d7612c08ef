/*
 * Finds stretches in the previous day's GPS track where a vehicle's total distance jumps, and
 * stores each one as a begin/end row in dificiencyloc. DeficiencyLocation starts this class as a
 * thread. run resolves toolDao from the Spring context, creates the table if it is missing, caches
 * the latest stored static_date and schedules deifcLocData daily. contextDestroyed cancels that
 * timer. deifcLocData walks each enabled vehicle's rows in receive-time order and compares each
 * row with the one before it. It inserts the gaps it keeps when the day is newer than MAX_DATE.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.dao.ToolDao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class DeficiencyLocationListenter extends Thread implements ServletContextListener {
	
	private ToolDao toolDao = null;
	
	ServletContextEvent arg = null;
	
	/**
	 * Highest static_date in dificiencyloc when run started, or 0 for an empty table; later timer
	 * passes do not refresh it.
	 */
	private static Integer MAX_DATE=0;
	private Timer timer = null;
	
	public DeficiencyLocationListenter(ServletContextEvent event){
		this.arg  =event;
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
		WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(arg.getServletContext());
		toolDao = (ToolDao) wac.getBean("toolDao");
		
		// ObjectProperty returns NULL here when the table does not exist yet, which triggers the
		// CREATE below.
		String isSql="select ObjectProperty(Object_ID( 'dificiencyloc'),'IsUserTable')";
		List isExist= toolDao.findSQL(isSql);
		List listMax = null;
		if(isExist.get(0)==null){ 
			String doSql = "CREATE TABLE [dbo].[dificiencyloc] ( "
					+ "[id] int IDENTITY(10000, 1) NOT NULL,[vhcid] int NOT NULL,[static_date] nvarchar(50) NOT NULL,[createtime] datetime NOT NULL,[begin_time] datetime NOT NULL,"
					+ "[end_time] datetime NOT NULL,[begin_loc] nvarchar(50) NULL,  [end_loc] nvarchar(50) NOT NULL) "
					+ "CREATE INDEX [index_vhcid] ON [dbo].[dificiencyloc] ([vhcid] ASC, [begin_time] ASC, [end_time] ASC) ALTER TABLE [dbo].[dificiencyloc] ADD PRIMARY KEY ([id])";
			toolDao.doSql(doSql);
		}
		String maxIdSql="SELECT MAX(static_date) as sdate FROM dificiencyloc";
		listMax = toolDao.findSQL(maxIdSql);
		if(null!=listMax && listMax.get(0)!=null){
			MAX_DATE = Integer.parseInt(listMax.get(0).toString());
		}
		//设置执行时间
		Timer time = new Timer();
		timer = time;
		TimerTask task = new TimerTask() {
			public void run() {
				try {
					deifcLocData(toolDao);
				} catch (Exception e) {
					e.printStackTrace();
				}
				System.out.println("执行---------------------");
			}
		};
		// First pass runs after 5 seconds, then every 24 hours from then; exceptions are caught
		// inside the task, so a failed pass does not stop the Timer thread.
		time.schedule(task, 5000, 24 * 60 * 60 * 1000);
	}
	
	//获取缺失位置数据
	private void deifcLocData(ToolDao toolDao){
		List<Object[]> listData = null;
		List<Object[]> listVhc =null;
		List<Object[]> listQs =new ArrayList();
		
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat formatT = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		Calendar calendar = Calendar.getInstance(); 
		calendar.setTime(date); 
		calendar.add(Calendar.DATE, -1); 
		date = calendar.getTime();
		String static_date = format.format(date);
		// Start of yesterday; only rows received from this time onward are read from that day's
		// gps_ table.
		String bt = formatT.format(date)+" 00:00:00";
		String gsData = static_date.substring(0, 6);
		//先拿到车辆
		String reSql ="SELECT id,车牌号码 FROM vehicle where del=0 AND isenable=1";
		listVhc =toolDao.findObjectSQLIn(reSql, new Object[0]);
		
		if(listVhc!=null && listVhc.size()>0){
			for(int i=0;i<listVhc.size();i++){
				List listMap = new ArrayList();
				System.out.println(listVhc.get(i)[0]);
				String sql= "select id,vehicleid,gpstime,lng,lat,veo,direct,alt,drifting,distance,totaldistance,posinfo from gserver_"
						+gsData
						+".dbo.gps_"
						+static_date
						+" WHERE vehicleid="
						+listVhc.get(i)[0]
						+" and recvtime>='"
						+bt
						+"' order by vehicleid,recvtime";
				listData=toolDao.findObjectSQLIn(sql, new Object[0]);	
				Object[] obj = null,obj2 = null;
				// chaDis is the increase in totaldistance (column 10) between a row and the row
				// before it; dInt counts consecutive moderate jumps.
				float chaDis =0;
				int dInt=0;
				if(listData!=null && listData.size()>0){
					for(int j=0;j<listData.size();j++){
						Map map =new HashMap();
						obj = listData.get(j);
						if(j==0){	
						}else {
							obj2 = listData.get(j-1); 
							// A null totaldistance throws here, and the task's catch ends the pass
							// for all remaining vehicles.
							chaDis = Float.parseFloat(obj[10].toString())-Float.parseFloat(obj2[10].toString()); 
							if(obj[1].equals(obj2[1])) {
								// A negative drop is clamped to 0 and so treated as continuous,
								// which also clears dInt.
								if(chaDis<0){ chaDis=0; }
								if(chaDis<2){ //连续
									if(dInt>0){ //如果dInt有值，就重新置0
										dInt=0;
									}
								}else if(chaDis>2 && chaDis<=10){ //出现断点
									// A jump above 2 and up to 10 is counted, and the sixth in a
									// row (dInt > 5) records a gap for just the last pair and
									// resets the count. For example, six steps of 3.5 in a row
									// yield one row. A difference of exactly 2 matches no branch
									// and leaves dInt unchanged.
									dInt=dInt+1; //断点再次出现计数
									if(dInt>5){ //断点累计超过5次才保留
										map.put("vhcid", obj[1]);	map.put("staticDate", static_date); map.put("createtime", df.format(new Date()));
										map.put("btime", obj2[2]);	map.put("etime", obj[2]);
										System.out.println(obj2[11]+"=-=**==-"+dInt);
										map.put("bloc", obj2[11]); map.put("eloc", obj[11]);	listMap.add(map);
										dInt=0;	
									}
								}else if(chaDis > 10){
									//一般情况   都保留
									map.put("vhcid", obj[1]); map.put("staticDate", static_date); map.put("createtime", df.format(new Date()));
									// A jump above 10, e.g. 100 to 115, is recorded at once,
									// spanning the previous and current rows.
									map.put("btime", obj2[2]); map.put("etime", obj[2]); map.put("bloc", obj2[11]); map.put("eloc", obj[11]);	listMap.add(map);
									dInt=0;	
								}
							}
						}
					}
					//将数据逐条插入表：dificiencyloc
					String insertSqlData ="";
					// The gap list is built for every vehicle but written only when yesterday is
					// after MAX_DATE.
					if(MAX_DATE<Integer.parseInt(static_date)) {//只处理尚未统计过的日期
						for(int k=0;k<listMap.size();k++){
							// The round trip through fastjson turns the map into a JSONObject; the
							// gpstime values come back as epoch milliseconds, which the next lines
							// turn back into Dates.
							JSONObject jsob = JSONObject.parseObject(JSON.toJSONString(listMap.get(k)));
							Date bdateDf = new Date(Long.parseLong(jsob.get("btime").toString()));
							Date edateDf = new Date(Long.parseLong(jsob.get("etime").toString()));
							insertSqlData = "insert into dificiencyloc(vhcid,static_date,createtime,begin_time,end_time,begin_loc,end_loc) values ("
									+ jsob.get("vhcid")+","+jsob.get("staticDate") 
									+ ",GETDATE(),'"+ df.format(bdateDf) +"','"+df.format(edateDf)+"','"+ String.valueOf(jsob.get("bloc")).replace("'", "''")
									+ "','"+ String.valueOf(jsob.get("eloc")).replace("'", "''") +"')";
							toolDao.doSql(insertSqlData);
						}
					}
				}
			}
		}
	}

}
