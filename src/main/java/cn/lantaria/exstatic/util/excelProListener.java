package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.MonDisReport;
import cn.lantaria.exstatic.bean.MonReport;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.PositionForm;
import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.bean.TrafficForm;
import cn.lantaria.exstatic.bean.TshuForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.dayOil;
import cn.lantaria.exstatic.bean.mailForm;
import cn.lantaria.exstatic.bean.oilDv;
import cn.lantaria.exstatic.bean.overspeed;
import cn.lantaria.exstatic.bean.vnameFloat;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * When driven by the timer, every report method runs one after another on the Timer's single
 * background thread. That thread is the only user of the shared styles, date formats and the
 * workbook field.
 */
public class excelProListener implements ServletContextListener{
	/**
	 * All four services are fetched by bean name in contextInitialized and are null before that.
	 * The report methods call them without null checks, so they depend on initialization having
	 * run first.
	 */
	private ToolDao toolDao = null;
	private vehicleService vhcSer = null;
	private DetailedVehicle_1Service dvhcSer = null;
	private DetailedVehicleService dvhcSer0 = null;	
	/**
	 * Reassigned by every loadExcelFile call, so the field only holds the workbook of the file
	 * being written at that moment.
	 */
	private WritableWorkbook workbook = null; 
	private WritableCellFormat cf = null;    //设置表格内容字体样式
	private WritableFont titlefont = null;   //设置标题字体样式
	private WritableFont exclenamefont = null; //设置Excel标题字体样式
	private WritableFont font = null;
	private WritableCellFormat titlecf = null;
	private WritableCellFormat exclenamecf = null;
	/**
	 * Vehicle-to-group rows (group id, group name, vehicle id, vehicle code) for the user most
	 * recently resolved by getIds. xsData uses it to attach vehicle and group names, and
	 * groupVhcOnline uses it to count vehicles per group.
	 */
	private List<GroupVehicle> gv = new ArrayList<GroupVehicle>();
	/**
	 * The pattern keeps at least one integer digit and exactly two decimals: 7.5 prints as "7.50"
	 * and 0.1234 as "0.12". Several methods parse its output back with Float.valueOf to round
	 * stored values.
	 */
	private DecimalFormat dcf = new DecimalFormat("##0.00");

	/**
	 * Day cursors for DailyReport's two search loops. etimenew steps backward one day at a time
	 * from the end of the window; btimenew steps forward from its start.
	 */
	private String btimenew ;
	private String etimenew ;
	/**
	 * Never reassigned and so always empty. Reports that build no summary pass it to
	 * loadExcelFile, whose length check then skips the summary row.
	 */
	private String msg = "";
	private Timer timer = null;
	/**
	 * Cancels the hourly task when the context shuts down. The null check covers an initialization
	 * that failed before the timer field was assigned.
	 */
	public void contextDestroyed(ServletContextEvent arg0) {
		if(timer != null){
			timer.cancel();
		}

	}

	/**
	 * getRequiredWebApplicationContext throws if no root Spring context exists. In that case no
	 * services are set and no timer starts.
	 */
	public void contextInitialized(ServletContextEvent event) {
		long daySpan = 60*60*1000L;  //间隔时间,每小时执行一次
		WebApplicationContext wac = WebApplicationContextUtils
		.getRequiredWebApplicationContext(event.getServletContext());
		toolDao = (ToolDao) wac.getBean("toolDao");
		vhcSer = (vehicleService) wac.getBean("vehicleService");
		dvhcSer = (DetailedVehicle_1Service) wac.getBean("detailedVehicle_1Service");
		dvhcSer0 = (DetailedVehicleService) wac.getBean("detailedVehicleService");
		new File("d://static//").mkdirs();//the report methods only mkdir d://static//, which fails where there is no d: to make it in
		// The Timer is stored in the field so contextDestroyed can cancel it. Its thread is not a
		// daemon, so without the cancel it would keep running after the context closes.
		Timer t = new Timer();//创建一个定时器对象
		timer = t;
		TimerTask task = new TimerTask(){ 
			public void run(){//执行的时间所执行的方法
				// On each hourly run, the current hour of day (0 to 23) is compared with the
				// proTime value read from the url resource bundle.
				Calendar cal = Calendar.getInstance();//获取当前时间对象
				int h = cal.get(Calendar.HOUR_OF_DAY);//获取每天小时
				int hour = 0;
				String proTime = "";
				String pan = "";
				try{
					// A missing bundle, a missing key or a non-numeric proTime all fall into the
					// catch and give hour 0. Reports then run on the tick that lands between
					// midnight and one o'clock.
					ResourceBundle rBundle = ResourceBundle.getBundle("url", Locale.getDefault());
					proTime = rBundle.getString("proTime");
					pan = rBundle.getString("add");
					hour = Integer.parseInt(proTime);
				}catch(Exception e){
					hour = 0;
				}

				// Ticks come one hour apart, so normally exactly one tick falls inside the
				// matching clock hour each day. Each subscription therefore produces one set of
				// files per day; off-hour ticks only print a divider line.
				if(h == hour){
					try {
						List<mailForm> list = mailList();//所有报表邮箱列表
						mailForm mf = null;
						String ids = "";
						int userid = 0;
						Integer pageid = 0;
						// Rows arrive sorted by userid, so consecutive subscriptions of the same
						// user reuse ids and gv from a single getIds call. userid starts at 0, so
						// the first row triggers the lookup unless its user id is itself 0.
						for(int i=0;i<list.size();i++){
							mf = list.get(i);
							// This inner catch keeps one failing report from stopping the
							// remaining subscriptions. The outer catch only covers failures in
							// loading the list itself.
							try {
							if(userid != mf.getUserid()){//userid不相等时，就查询此用户的车辆id
								ids =getIds(mf.getUserid(), mf.getUserType(), mf.getServerid());
								userid = mf.getUserid();
							} 
							pageid = mf.getPageid();						
							// Each pageid selects one report method and passes the user's id list
							// and the subscription's times value. The daily methods act on times 1
							// and the monthly ones on times 2. A pageid with no case does nothing.
							switch (pageid) {
							case 601200 : 
								addOil(ids, mf.getTimes(),userid);break;
							case 601300 : 
								leakOil(ids, mf.getTimes(),userid);break;
							case 601500 : 
								dayOil(ids, mf.getTimes(),userid);break;
							case 603500 : 
								feifa(ids, mf.getTimes(),userid);break;
							case 603300 : 
								overspeedAlarm(ids, mf.getTimes(),userid);break;
							case 603100 : 
								allAlarm(ids, mf.getTimes(),userid);break;
							case 604400 : 
								DailyReport(ids, mf.getTimes(),userid);break;
							case 604200 : 
								overspeed(ids, mf.getTimes(),userid);break;
							case 604600 : 
								acc(ids, mf.getTimes(),userid);break;
							case 604100 : 
								xsData(ids, mf.getTimes(),userid);break;
							case 604110 : 
								ts(ids, mf.getTimes(),userid);break; 
							case 604300 : 
								location(ids, mf.getTimes(),userid);break;
							case 607400 : 
								dayReport(ids, mf.getTimes(),userid);break;
							case 607200 : 
								monReport(ids, mf.getTimes(),userid);break;
							case 607300 : 
								MonDisReport(ids, mf.getTimes(),userid);break;
							case 606100 : 
								groupVhcOnline(ids, mf.getTimes(),userid);break;
							case 606200 : 
								vhcOnlineMonth(ids, mf.getTimes(),userid);break;
							default :
							}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {						
						e.printStackTrace();
					}				
				}else{
					System.out.println("____________________________________");
				}
			}			
		};
		// The first run starts immediately, then repeats every daySpan milliseconds. Fixed-rate
		// scheduling means that if a run is delayed, the missed runs follow in quick succession to
		// catch up.
		t.scheduleAtFixedRate(task,new Date(),daySpan);//具体使用定时作用的
	}	
	//所有报表的封装
	@SuppressWarnings("unchecked")
	private List<mailForm> mailList(){	
		// Loads every subscription whose del flag is 0. The ORDER BY userid is what lets the timer
		// task call getIds only once per user.
		String sql="SELECT id,userid,pageid,createTime as createTime,mail,userType,type,del,serverid,times,mailtotime,pageName from custom_mail where del=0 order by userid";
		List<mailForm> list = toolDao.findSQL(sql, new mailForm());
		return list;
	}
	//根据用户id和userType获车辆，封装id
	private String getIds(Integer userid,Integer userType,Integer serverid){
		// Flattens each group returned by getGroupName into one GroupVehicle per vehicle, then
		// builds a bracketed, comma-separated id list. Example: vehicle ids 5, 9 and 12 give
		// "(5,9,12)", a single vehicle 7 gives "(7)", and no vehicles give "(0)". Callers
		// therefore never receive an empty string and can strip the brackets to split the ids.
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		StringBuffer sb = new StringBuffer();
		List gList = vhcSer.getGroupName(userid, userType, serverid, 1);
		for(int i=0;i<gList.size();i++){
			Group g = null;
			g = (Group)gList.get(i);
			for(int j=0;j<g.getData().size();j++){
				VehicleName vn = new VehicleName();
				GroupVehicle gv = new GroupVehicle();
				vn = (VehicleName)g.getData().get(j);
				gv.setGid(g.getId());
				gv.setGname(g.getGroupName());
				gv.setVid(vn.getId());
				gv.setVhcCode(vn.getVehicleName());
				if(gv != null ){
					gVhc.add(gv);
				}
			}
		}
		// Replaces the shared list even when it is empty. A user without vehicles leaves gv empty
		// rather than still holding the previous user's rows.
		this.gv = gVhc;
		GroupVehicle gv = null;
		if(gVhc != null && gVhc.size() != 0){
			if(gVhc.size() != 1){
				for(int i=0;i<gVhc.size();i++){
					gv = gVhc.get(i);
					if(i == 0){
						sb.append("(");
						sb.append(gv.getVid());
					}else{
						sb.append(",");
						sb.append(gv.getVid());
					}
					if(i == gVhc.size()-1){
						sb.append(")");
					}
				}
			}else{
				// With one vehicle the loop above would also produce "(id)". This branch builds
				// the same text directly.
				sb.append("("+gVhc.get(0).getVid()+")");				
			}
		}else{
			sb.append("(0)");
		}
		return sb.toString();
	}
	/**
	 * The literal time parts make these formats print fixed day bounds. sdf gives the date
	 * followed by 00:00:00, and df the same date followed by 23:59:59, whatever the clock time of
	 * the Date passed in.
	 */
	SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd 00:00:00");
	SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd 23:59:59");
	/**
	 * d reads or prints the date only. When parsing a full timestamp it stops after the day, so
	 * the result is that day's midnight. mydf reads and writes full timestamps.
	 */
	SimpleDateFormat d= new SimpleDateFormat("yyyy-MM-dd");              
	SimpleDateFormat mydf=new  SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
	/**
	 * Builds the per-vehicle daily totals for yesterday (distance, fuel, speeding and long-stop
	 * counts, oil added and lost) with layout code 1 and no summary line.
	 */
	private void dayReport(String ids,Integer time,Integer userid){
		Integer tp=1;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		// 24*3600*1000 is 86,400,000 ms, which fits in an int. Subtracting it from now gives the
		// same clock time one day earlier, and that date goes into the file name.
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","日报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","所属分组","车主","总里程","总油耗","超速次数","超时停车次数","加油量","漏油量"};
		// Only times 1 sets the window. Any other value leaves both bounds as empty strings for
		// the query and for dateModify.
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<DayReport> list1 = (ArrayList<DayReport>) dvhcSer.getDayReport(ids, bTime, eTime);
		for (DayReport dayReport : list1) {
			// A fuel total the service returns as null is replaced with 0.0, so the cell reads
			// "0.0" instead of "null".
			if(dayReport.getCotgas()==null){
				dayReport.setCotgas(0.0f);	
			}	
		} 
		if(list1!=null && list1.size()!=0){
			for(int i=0;i<list1.size();i++){
				Object obj = list1.get(i);
				oblist.add(obj);
			}
		}
		// array holds exactly one date string, so loadExcelFile creates exactly one sheet for this
		// report.
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	/**
	 * Lists every alarm of yesterday with layout code 2. The summary line gives the vehicle count
	 * and the alarm count. The same query runs twice: one result fills the rows and the other
	 * drives the summary.
	 */
	public void allAlarm(String ids,Integer time,Integer userid){
		Integer tp=2;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","全部报警"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","当班司机","速度","有效性","报警时间","报警状态","报警地点"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<DetailAlarm> list = (ArrayList<DetailAlarm>) dvhcSer0.getDetailAlarm(ids,bTime,eTime,"all","");
		List<DetailAlarm> osaList = dvhcSer0.getDetailAlarm(ids, bTime, eTime, "all", "");	
		String vname="";
		int j=0;
		// j counts runs of consecutive rows with the same trimmed vehicle name. Names A, A, B, A
		// give 3. This equals the number of vehicles only when the service returns rows grouped by
		// vehicle.
		for(DetailAlarm da : osaList){
			if(j==0){
				vname = da.getVname();
				j++;
			}else{
				if(vname.trim().equals(da.getVname().trim())){
				}else{
					j++;
					vname = da.getVname();
				}
			}
		}
		String msg ="车辆总数(辆): "+j+" 报警总数(次): "+osaList.size();
		if(list!=null && list.size()!=0){
			for(int i=0;i<list.size();i++){
				Object obj = list.get(i);
				oblist.add(obj);
			}
		}
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	/**
	 * Builds yesterday's trip list with layout code 3. Each Traffic row becomes a TrafficForm with
	 * a rounded distance, space-free addresses, a duration in minutes, and the vehicle and group
	 * names taken from gv.
	 */
	private void xsData(String ids,Integer time,int userid){
		Integer tp=3;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","行驶报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","所属分组","车主","起始时间","结束时间","时长(分钟)","行驶里程(公里)","最大速度","起始位置","结束位置"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<Traffic> list = (ArrayList<Traffic>) dvhcSer0.getTraffic(ids,bTime,eTime);
		List<TrafficForm> tffList = new ArrayList<TrafficForm>();
		Traffic tf = null;
		TrafficForm tff = null;
		for(int i=0;i<list.size();i++){
			tf = list.get(i);
			tff = new TrafficForm();
			tff.setVid(tf.getVid());
			tff.setDname(tf.getDname());
			tff.setBtime(tf.getBtime());
			tff.setEtime(tf.getEtime());
			// Rounds distance to two decimals by formatting and parsing it back. For example, 12.3
			// becomes 12.30 as text and 12.3 again as a float.
			tff.setDistance(Float.valueOf(dcf.format(tf.getDistance())));
			tff.setMaveo(tf.getMaveo());
			// Removes every space from the start and end addresses, including spaces inside the
			// text, not only at the ends.
			tff.setBaddr(tf.getBaddr().replace(" ", ""));
			tff.setEaddr(tf.getEaddr().replace(" ", ""));
			Date d1 = null;
			Date d2 = null;
			try {
				d1 = mydf.parse(tf.getBtime());
				d2 = mydf.parse(tf.getEtime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// Integer division turns the millisecond gap into whole minutes. A trip of 1 h 30 m 45
			// s is 5,445,000 ms, and 5,445,000 / 60,000 = 90. The variable name days holds
			// minutes.
			long diff = d2.getTime() - d1.getTime();
			long days = diff / (1000 * 60);
			tff.setTimeTaken((float)days);
			// Fills the names from the shared gv list by vehicle id. If several entries match, the
			// last one wins. If none matches, the name and group stay unset, and the vehicle-count
			// loop below then calls equals on a null name.
			for(GroupVehicle gv : this.gv){
				if(tf.getVid().intValue() == gv.getVid()){
					tff.setVname(gv.getVhcCode());
					tff.setGname(gv.getGname());
				}
			}
			if(tff != null){
				tffList.add(tff);
			}
		}
		int k=0;
		Float dis = 0.0f ;
		int times = 0 ;
		String vname="";
		Float veo = 0.0f;
		// Tracks the highest max speed over all trips, the run-based vehicle count k, the total
		// distance and the total minutes. Each duration is already a whole number of minutes, so
		// the int cast loses nothing.
		for(TrafficForm t : tffList){
			if(k==0){
				vname = t.getVname();
				veo = t.getMaveo();
				k++;
			}else{
				if(t.getMaveo()>veo){
					veo = t.getMaveo();
				}
				if(!vname.equals(t.getVname())){
					k++;
					vname = t.getVname();
				}
			}
			dis = dis + t.getDistance();
			times = (int) (times+t.getTimeTaken());
		}
		String msg ="车辆总数(辆): "+k+"  总里程(公里):"+dcf.format(dis)+"  总时长(分):"+times+"  最大速度(公里/时):"+dcf.format(veo);
		// The guard tests list but copies tffList. The two lists always have the same size because
		// each Traffic produces exactly one TrafficForm.
		if(list!=null && list.size()!=0){
			for(int i=0;i<tffList.size();i++){
				Object obj = tffList.get(i);
				oblist.add(obj);
			}
		}
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}	
	/**
	 * Passes yesterday's ignition records from loadAccDate straight to layout code 4, with no
	 * summary line.
	 */
	public void acc(String ids,Integer time,Integer userid){
		Integer tp=4;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","点火报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","起始时间","结束时间","时长","小时油耗","里程(公里)","状态","开始位置","结束位置"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<AccReport> list = (ArrayList<AccReport>) dvhcSer0.loadAccDate(ids, bTime, eTime,"");
		if(list!=null && list.size()!=0){
			for(int i=0;i<list.size();i++){
				Object obj = list.get(i);
				oblist.add(obj);
			}
		}
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	/**
	 * Collects yesterday's position points vehicle by vehicle and writes them with layout code 5.
	 * Points are read from per-day storage named after yesterday's date.
	 */
	public void location(String ids,Integer time,Integer userid){
		Integer tp=5;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","位置报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","所属分组","车主名称","时间","经度","纬度","速度","方向","有效性","状态","位置"};
		List<PositionForm> list =new ArrayList<PositionForm>();
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		// The storage names come from yesterday's date with its dashes removed (yyyyMMdd). The
		// database name takes the first six digits (year and month) and the table name takes all
		// eight.
		String dataBaseName = "gserver_";//建立数据库后缀
		String tableName = "gps_";//建立表后缀
		String btableName="";//建立时间后缀
		try {
			btableName= d.format(new Date(new Date().getTime()-24*3600*1000)).toString().replaceAll("-", "");
		}catch(Exception e){
			e.printStackTrace();
		}
		dataBaseName += btableName.substring(0,6);
		tableName += btableName;
		int vid = 0;
		List<PositionForm> pfList = null;
		// Strips the outer brackets and splits on commas, so "(5,9)" gives "5" and "9". The "(0)"
		// that getIds returns for a user without vehicles gives a single query for vehicle 0.
		String[] sids = ids.substring(1, ids.length()-1).split(",");
		for(String string : sids){
			vid = Integer.valueOf(string);
			pfList = (ArrayList<PositionForm>) dvhcSer.getPositionByVid(vid, bTime, eTime, dataBaseName, tableName,60,"");
			if(pfList!=null){
				list.addAll(pfList);
			}
		}
		// Rounds longitude and latitude to two decimals, for example 113.2649 to 113.26, before
		// they are written as text.
		for(PositionForm pf : list){
			pf.setLng(Float.valueOf(dcf.format(pf.getLng())));
			pf.setLat(Float.valueOf(dcf.format(pf.getLat())));
		}
		if(list!=null && list.size()!=0){
			for(int i=0;i<list.size();i++){
				Object obj = list.get(i);
				oblist.add(obj);
			}
		} 
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	/**
	 * Builds yesterday's speeding segments with layout code 6. Each row is enriched with an id
	 * from getHigh_veo and a per-vehicle segment total from getTimesCount. The summary gives total
	 * distance, total minutes, the highest speed and the lowest speed.
	 */
	public void overspeed(String ids,Integer time,Integer userid){
		Integer tp=6;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","超速报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","车队","起始时间","结束时间","时长","超速里程","最大速度","最小速度","超速阀值","道路等级","轮次/总系数","超速路段"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<overspeed> list = (ArrayList<overspeed>) dvhcSer.getoverspeed(ids,bTime,eTime,20,0);
		List<vnameFloat> vfList = dvhcSer.getHigh_veo(ids);
		List<AccForm> cList = dvhcSer.getTimesCount(ids, bTime,eTime , 20, 0);
		Float allDis = 0f;
		String msg = "";
		int times = 0;
		Float maxveo = 0f;
		Float minveo = 0f;
		int j=0;
		int n = 0;
		AccForm af = null;
		// The first row seeds both the maximum and the minimum. Later rows only widen the range.
		// When the list is empty, msg stays empty and no summary row is written.
		if(list!=null && list.size()!=0){
			for(overspeed os : list){
				if(j==0){
					maxveo = os.getMaxoversp();
					minveo = os.getMinoversp();
				}else{
					if(os.getMaxoversp()>maxveo){
						maxveo = os.getMaxoversp();
					}
					if(os.getMinoversp()<minveo){
						minveo = os.getMinoversp();
					}
				}
				// Takes the value from the first getHigh_veo entry whose trimmed name matches and
				// stores it as the row id. Rows without a match keep the id set by the service.
				for(vnameFloat vf : vfList){
					if(os.getVname().trim().equals(vf.getVname().trim())){
						os.setId(vf.getObj().intValue());
						break;
					}
				}
				// Stores the matching vehicle's acccount from getTimesCount in av_sp. Layout 6
				// prints it as the denominator of the m/total column. If several entries match,
				// the last one wins.
				for(int i=0;i<cList.size();i++){
					af = cList.get(i);
					if(os.getVname().trim().equals(af.getVhccode().trim())){
						os.setAv_sp((float)(af.getAcccount()));
					}
				}
				times = times + os.getMinutes();
				allDis = allDis + os.getDistance();
				j++;
			}
			msg = "总里程(公里):"+dcf.format(allDis)+"  总时间(分):"+times+"  最大速度(公里/时):"+dcf.format(maxveo)
			+"  最大速度(公里/时):"+dcf.format(minveo);
			for(int i=0;i<list.size();i++){
				Object obj = list.get(i);
				oblist.add(obj);
			}
		}
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}	
	/**
	 * Lists yesterday's speeding alarms with layout code 7. The summary counts vehicles as runs of
	 * consecutive equal names (see allAlarm) and counts alarms as the size of the second,
	 * identical query.
	 */
	public void overspeedAlarm(String ids,Integer time,Integer userid){
		Integer tp=7;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","超速报警"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","车队","当班司机","联系电话","时间","速度","状态","超速路段"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<OverSpeedAlarm> list = (ArrayList<OverSpeedAlarm>) dvhcSer.getoverspeedAlarm(ids, bTime, eTime, "", "");
		List<OverSpeedAlarm> osaList = dvhcSer.getoverspeedAlarm(ids, bTime, eTime, "", "");
		String vname="";
		int j = 0;
		for(OverSpeedAlarm da : osaList){
			if(j==0){
				vname = da.getVname();
				j++;
			}else{
				if(vname.trim().equals(da.getVname().trim())){
				}else{
					j++;
					vname = da.getVname();
				}
			}
		}
		String msg ="车辆总数(辆): "+j+" 报警总数(次): "+osaList.size();
		if(list!=null && list.size()!=0){
			for(int i=0;i<list.size();i++){
				Object obj = list.get(i);
				oblist.add(obj);
			}
		}
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	/**
	 * Computes yesterday's distance and fuel per vehicle from odometer and fuel readings at the
	 * start and end of the window, with layout code 9. First, two shared lookups find the last
	 * readings of the window (walking backward by day) and the first readings (walking forward by
	 * day). Each vehicle without a shared hit then gets its own search. Distance is end minus
	 * start and fuel is start minus end, each clamped at zero; only vehicles with positive
	 * distance are listed.
	 */
	public void DailyReport(String ids,Integer time,Integer userid){
		Integer tp=9;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","里程报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","所属分组","里程","油耗","最后时间","最后状态","最后位置"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = this.df.format(new Date(new Date().getTime()-24*3600*1000));
		}		
		List<DailyReportNew> tfListbegin = new ArrayList<DailyReportNew>();//每天起始车辆数据
		List<DailyReportNew> tfListend = new ArrayList<DailyReportNew>();//每天结束车辆数据
		List<DailyReportNew> tfListAll = new ArrayList<DailyReportNew>();//正确数据
		DailyReportNew dr = null;//数据
		String dataBaseName = "gserver_";//建立数据库后缀
		String tableName = "gps_";//建立表后缀
		String btableName="";//建立时间后缀
		int i = 0;
		int j = 0;
		String[] sids = null;
		// Queries the end-of-day table for all vehicles. If nothing comes back, getDate(1) steps
		// the cursor to the previous day, 23:59:59. The loop stops on a hit or when the cursor
		// falls before the start of the window.
		while(true){//loop--1
			if(tfListend.size()!=0){				
				break;//loop--1
			}else{
				btableName="";
				if(i == 0){
					etimenew = eTime;
					try {
						Date dt = d.parse(eTime);
						btableName= d.format(dt).toString().replaceAll("-", "");
					}catch(ParseException e){
						e.printStackTrace();
					}
				}else{
					etimenew = getDate(1,etimenew);
					try {
						btableName=etimenew.substring(0, 10).replaceAll("-", "");
					}catch (Exception e) {
						e.printStackTrace();
					}					
				}	
				dataBaseName = "gserver_";//建立数据库后缀
				tableName = "gps_";//建立表后缀
				dataBaseName += btableName.substring(0,6);
				tableName += btableName;
				try {
					// Both sides are parsed with the date-only format, so the comparison uses
					// whole days. Searching never reaches a day before bTime.
					if(d.parse(etimenew).getTime() < d.parse(bTime).getTime()){
						System.out.println("时间溢出跳出");
						break;
					}
				}catch (ParseException e) {
					e.printStackTrace();
				}
				tfListend = dvhcSer0.getDailyReportEnd(dataBaseName,tableName,ids);
				sids = ids.substring(1, ids.length()-1).split(",");
				try {
					// For a one-day window, bTime (00:00:00) and eTime (23:59:59) both parse under
					// d to the same midnight. Their toString values are then equal, so the loop
					// performs exactly one query whether or not it found data.
					if(d.parse(bTime).toString().equals(d.parse(eTime).toString())){
						System.out.println("跳出");
						break;
					}else{
						if(d.parse(etimenew).getTime() < d.parse(bTime).getTime()){
							System.out.println("时间溢出跳出");
							break;
						}
					}
				}catch (ParseException e) {
					e.printStackTrace();
				}
				i++;
			}//else--1
		}//loop--1

		// The mirror of the first loop. It queries start-of-day data and moves forward with
		// getDate(2), which gives the next day at 00:00:00, never passing eTime. For a one-day
		// window it also performs only one query.
		while(true){//loop--2
			if(tfListbegin.size()!=0){
				break;				
			}else{	
				System.out.println("进入2");
				btableName="";
				if(j == 0){
					btimenew = bTime;
					try {
						Date dt = d.parse(bTime);
						btableName= d.format(dt).toString().replaceAll("-", "");
					}catch(ParseException e){
						e.printStackTrace();
					}
				}else{
					btimenew = getDate(2,btimenew);
					btableName=btimenew.substring(0, 10).replaceAll("-", "");	
				}	
				dataBaseName = "gserver_";//建立数据库后缀
				tableName = "gps_";//建立表后缀
				dataBaseName += btableName.substring(0,6);
				tableName += btableName;
				try {
					if(d.parse(btimenew).getTime() > d.parse(eTime).getTime()){
						System.out.println("时间溢出跳出");
						break;
					}
				}catch (ParseException e) {
					e.printStackTrace();
				}
				tfListbegin = dvhcSer0.getDailyReportBegin(dataBaseName,tableName,ids);
				try {
					if(d.parse(bTime).toString().equals(d.parse(eTime).toString())){
						System.out.println("跳出");
						break;
					}else{
						if(d.parse(btimenew).getTime() > d.parse(eTime).getTime()){
							System.out.println("时间溢出跳出");
							break;
						}
					}
				}catch (ParseException e) {
					e.printStackTrace();
					break;
				}
				j++;
			}
		}//loop--2
		float begindis;    
		float beginoil;
		float enddis;
		float endoil;
		String Vname ;
		String Gname ;
		String Cname ;
		String Recvtime ;
		String Cstate ;
		String Posinfo ;
		DecimalFormat df = new DecimalFormat("##0.00");
		// sids is set in the first loop, and that loop queries at least once for a one-day window.
		// Each id string is matched against the text of each record's vid.
		for(String string : sids){
			begindis = 0f;     
			beginoil = 0f;
			enddis = 0f;
			endoil = 0f;
			Vname ="";
			Gname ="";
			Cname ="";
			Recvtime ="";
			Cstate ="";
			Posinfo ="";
			for(DailyReportNew drn :tfListend){//查出当前车辆结束
				if(string.equals(drn.getVid().toString())){
					System.out.println("有数据");
					enddis = drn.getTotaldistance();
					endoil = drn.getOil();
					Vname = drn.getVname();
					Gname = drn.getGname();
					Cname = drn.getCname();
					Recvtime = drn.getRecvtime(); 
					Cstate = drn.getCstate();
					Posinfo = drn.getPosinfo();
					break;
				}
			}

			// An end distance of 0 means the shared end query had no reading for this vehicle. The
			// same day walk then runs for this vehicle alone with the id list "(vid)". Names,
			// state and position come from the first record found.
			if(enddis == 0){
				System.out.println("无数据");
				//如果结束表无数据逐日向前查询
				String ids2 = "";
				dr = null;
				String onedate = "";
				List<DailyReportNew> tfListendone = new ArrayList<DailyReportNew>();
				int k = 0 ;
				while(true){
					if(tfListendone.size()!=0){
						break;				
					}else{				
						System.out.println("进入");
						btableName="";
						if(k == 0){
							onedate = eTime;
							try {
								Date dt = d.parse(eTime);
								btableName= d.format(dt).toString().replaceAll("-", "");
							}catch(ParseException e){
								e.printStackTrace();
							}
						}else{
							onedate = getDate(1,onedate);
							btableName=onedate.substring(0, 10).replaceAll("-", "");
						}	
						dataBaseName = "gserver_";//建立数据库后缀
						tableName = "gps_";//建立表后缀
						dataBaseName += btableName.substring(0,6);
						tableName += btableName;
						try {
							if(d.parse(onedate).getTime() < d.parse(bTime).getTime()){
								System.out.println("时间溢出跳出");
								break;
							}
						}catch (ParseException e) {
							e.printStackTrace();
						}
						ids2 = "("+string+")";
						tfListendone = dvhcSer0.getDailyReportEnd(dataBaseName,tableName,ids2);
						try {
							if(d.parse(bTime).toString().equals(d.parse(eTime).toString())){
								System.out.println("跳出");
								break;
							}else{
								if(d.parse(onedate).getTime() < d.parse(bTime).getTime()){
									System.out.println("时间溢出跳出");
									break;
								}
							}
						}catch (ParseException e) {
							e.printStackTrace();
						}
						k++;
					}
				}
				if(tfListendone.size()>0){
					dr = tfListendone.get(0); 
					enddis = dr.getTotaldistance();
					endoil = dr.getOil();  //设置油量
					Vname = dr.getVname();
					Gname = dr.getGname();
					Cname = dr.getCname();
					Recvtime = dr.getRecvtime(); 
					Cstate = dr.getCstate();
					Posinfo = dr.getPosinfo();
				}
			}
			for(DailyReportNew drn :tfListbegin){//查出当前车辆开始
				if(string.equals(drn.getVid().toString())){
					begindis = drn.getTotaldistance();
					beginoil = drn.getOil();  //设置油量
					break;
				}
			}	
			// Begin-side fallback. A start distance of 0 triggers a single-vehicle forward search
			// from bTime, which takes the first record's odometer and fuel readings.
			if(begindis == 0){
				dr = null;
				String onedate = "";
				List<DailyReportNew> tfListbeginone = new ArrayList<DailyReportNew>();
				int g = 0 ;
				while(true){
					if(tfListbeginone.size()!=0){
						break;				
					}else{		
						System.out.println("进入2");
						btableName="";
						if(g == 0){
							onedate = bTime;
							try {
								Date dt = d.parse(bTime);
								btableName= d.format(dt).toString().replaceAll("-", "");
							}catch(ParseException e){
								e.printStackTrace();
							}
						}else{
							onedate = getDate(2,onedate);
							btableName=onedate.substring(0, 10).replaceAll("-", "");
						}	
						dataBaseName = "gserver_";//建立数据库后缀
						tableName = "gps_";//建立表后缀
						dataBaseName += btableName.substring(0,6);
						tableName += btableName;
						try {
							if(d.parse(onedate).getTime() > d.parse(eTime).getTime()){
								System.out.println("时间溢出跳出");
								break;
							}
						}catch (ParseException e) {
							e.printStackTrace();
						}
						String ids2 = "("+string+")";
						tfListbeginone = dvhcSer0.getDailyReportBegin(dataBaseName,tableName,ids2);
						try {
							if(d.parse(bTime).toString().equals(d.parse(eTime).toString())){
								System.out.println("跳出");
								break;
							}else{
								if(d.parse(onedate).getTime() > d.parse(eTime).getTime()){
									System.out.println("时间溢出跳出");
									break;
								}
							}
						}catch (ParseException e) {
							e.printStackTrace();
							break;
						}
						g++;
					}
				}
				if(tfListbeginone.size()>0){
					begindis = tfListbeginone.get(0).getTotaldistance();
					beginoil = tfListbeginone.get(0).getOil();  //设置油量
				}
			}
			//处理数据空放入值----------------------------------------------------------------------
			dr = new DailyReportNew();
			// Both differences are rounded to two decimals, and negative results become 0.
			// Example: odometer 1200.50 at the start and 1350.75 at the end gives 150.25. Fuel
			// 80.0 at the start and 65.5 at the end gives 14.50 consumed.
			String oil = df.format(beginoil-endoil);  
			dr.setOil(Float.valueOf(oil)>0?Float.valueOf(oil):0f);
			String totaldistance = df.format(enddis-begindis);
			dr.setTotaldistance(Float.valueOf(totaldistance)>0?Float.valueOf(totaldistance):0f);
			dr.setVname(Vname);
			dr.setGname(Gname);
			dr.setCname(Cname);
			dr.setRecvtime(Recvtime);
			dr.setCstate(Cstate);
			dr.setPosinfo(Posinfo);
			// Vehicles with no positive distance (parked, or no readings) are dropped. The report
			// therefore lists only vehicles that moved.
			if(dr!=null && dr.getTotaldistance()>0){
				tfListAll.add(dr);
			}
		}

		if(tfListAll!=null && tfListAll.size()!=0){
			for(int K=0;K<tfListAll.size();K++){
				Object obj = tfListAll.get(K);
				oblist.add(obj);
			}
		}else{
			System.out.println("空。。。。。。。。");
		}  
		// The first row seeds the distance and fuel totals, then continue skips the additions so
		// it is not counted twice. Later rows add to the totals, and k counts runs of equal
		// vehicle names.
		int k=0;
		Float dis = 0f;
		Float oil = 0f;
		String vname="";
		for(DailyReportNew d : tfListAll){
			if(k==0){
				vname = d.getVname();
				dis = d.getTotaldistance();
				oil = d.getOil();
				k++;
				continue;
			}else{
				if(!vname.equals(d.getVname())){
					vname = d.getVname();
					k++;
				}
			}
			dis = dis + d.getTotaldistance();
			oil = oil + d.getOil();
		}
		String msg ="车辆总数(辆): "+k+" 总里程(公里): "+df.format(dis)+" 总油耗(升): "+df.format(oil);
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	//日行油耗
	public void dayOil(String ids ,Integer time,int userid){
		// Builds yesterday's per-vehicle fuel report with layout code 8. Missing or non-positive
		// fuel is estimated from distance and a per-vehicle consumption rate per 100 km. The id
		// field is reused to hold the consumption per 100 km shown in the last column.
		int tp =8;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","日行油耗报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","日期","行驶里程(公里)","油耗","超速次数","超时停车次数","加油量","漏油量","百公里油耗"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<dayOil> dayOilList = (ArrayList<dayOil>) dvhcSer.getDayOilCo(ids, bTime, eTime);
		List<vnameFloat> vfList = dvhcSer.getdiyveo(ids);
		// The rate defaults to 10 and is replaced by the first getdiyveo entry with the same
		// trimmed vehicle name.
		for(dayOil dayOil : dayOilList){  
			Float boil = 10f;
			for(vnameFloat vf : vfList){
				if(dayOil.getVname().trim().equals(vf.getVname().trim())){
					boil = vf.getObj();
					break;
				}
			}
			// A null fuel value becomes 0. A fuel value of 0 or below with a non-negative distance
			// is estimated only when getdiyveo returned entries. Example: 250 km at a rate of 8
			// gives 250 / 100 × 8 = 20 L.
			if(dayOil.getOil()!=null){
				if(dayOil.getOil() <=0 && dayOil.getDistance()>=0){
					if(vfList!=null&&vfList.size()>0){
						dayOil.setOil(dayOil.getDistance()/100f*boil);
					}else{
						dayOil.setOil(0f);
					}
				}
			}else{
				dayOil.setOil(0f);
			}
			// With both fuel and distance positive, the column shows the truncated fuel per 100
			// km: 20 L over 250 km gives 20 / 250 × 100 = 8. Otherwise it falls back to the
			// vehicle's rate.
			if(dayOil.getOil()>0 && (dayOil.getDistance())>0){
				dayOil.setId((int)((dayOil.getOil()) / (dayOil.getDistance())*100));
			}else{
				dayOil.setId(boil.intValue());
			}
		}
		if(dayOilList!=null && dayOilList.size()!=0){
			for(int i=0;i<dayOilList.size();i++){
				Object obj = dayOilList.get(i);
				oblist.add(obj);
			}
		}
		String vname ="";
		Float dis = 0f;
		Float oil =0f;
		int oscount = 0;
		int tccount = 0;
		Float addoil = 0f;
		Float leakoil = 0f;
		int k = 0;
		// Adds up distance, fuel, speeding count, long-stop count, oil added and oil lost for the
		// summary. The vehicle count k is run-based, as in the other reports.
		for(dayOil doil : dayOilList){
			if(k == 0){
				vname = doil.getVname();
				k++;
			}else if(!vname.equals(doil.getVname())){
				vname = doil.getVname();
				k++;
			}
			dis = dis + doil.getDistance();
			oil =  oil + doil.getOil();
			oscount = oscount + doil.getOvercot();
			tccount = tccount + doil.getStopcot();
			addoil  = addoil + doil.getAddoil();
			leakoil = leakoil +doil.getLeakoil();
		}
		String msg ="车辆总数(辆): "+k+" 总里程(km): "+dcf.format(dis)+" 总油耗(升): "+dcf.format(oil)+" 超速次数: "+oscount+" 停车超时次数: "+tccount+" 加油量: "+dcf.format(addoil)
		+" 漏油量: "+dcf.format(leakoil);
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	
	/**
	 * Runs only when the timer fires on the 17th day of the month. On other days it returns
	 * without writing anything. With times 2 it reports the whole previous month using layout code
	 * 10.
	 */
	public void monReport(String ids,Integer time,int userid){
		Calendar calendar = Calendar.getInstance();   //取得一个日历对象 
		int day=calendar.get(Calendar.DATE);
		if(day==17){      
			int tp=10;
			String bTime = "",eTime = "";
			File f = new File("d://static//");
			if(f.mkdir()){
				f.mkdirs();
			}
			String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
			File file = new File("d://static//","月报表"+userid+"_"+dateStr+".xls");
			ArrayList<String> array = new ArrayList<String>();
			ArrayList<Object> oblist = new ArrayList<Object>();
			String[] title = {"编号","车牌号码","所属分组","车主","总里程","总油耗","超速次数","超时停车次数","加油量","漏油量","百公里油耗"};
			if(time==2){
				// Calendar.add rolls over the year, so a run in January covers December of the
				// year before. Setting the day to 1 and then to getActualMaximum gives the first
				// and last day of that month, for example day 29 for February in a leap year.
				calendar.add(Calendar.MONTH, -1);
				calendar.set(Calendar.DATE, 1);
				bTime = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime());
				calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
				eTime = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime());
			}
			ArrayList<MonReport> list = (ArrayList<MonReport>) dvhcSer.loadMonReport(ids, bTime, eTime);
			if(list!=null && list.size()!=0){
				for(int i=0;i<list.size();i++){
					Object obj = list.get(i);
					oblist.add(obj);
				}
			}
			// bTime carries the first day of the previous month. The sheet heading dates, however,
			// come from the file name, which uses yesterday's date.
			array.add(dateModify(bTime,0));
			loadExcelFile(file,oblist,array,title,tp,msg);
		}
	}
	/**
	 * Builds yesterday's online rate per group with layout code 11. Group sizes come from counting
	 * gv entries per group id, and online counts come from getGroupVhcOnline.
	 */
	public void groupVhcOnline(String ids,Integer time,int userid){
		int tp=11;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","车队日在线率"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车队名称","时间","在线数量/总数量","在线率"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<String> list = new ArrayList<String>();
		for(int i=0;i<gv.size();i++){
			list.add(String.valueOf(gv.get(i).getGid()));
		}
		HashMap<String, Integer> hash = new HashMap<String, Integer>();
		// Counts vehicles per group id. gv entries with group ids 3, 3, 8 give {3:2, 8:1}. Both
		// branches of the isEmpty check perform the same counting.
		for(int i=0;i<list.size();i++){
			try{
				if(!hash.isEmpty()){ 
					if(hash.containsKey(list.get(i)))
						hash.put(list.get(i).toString(), hash.get(list.get(i))+1);
					else 
						hash.put(list.get(i).toString(), 1);
				}else{
					hash.put(list.get(i).toString(), 1);
				}
			}catch(Exception e){}
		}
		// Removes the dashes from yesterday's date to give yyyyMMdd, which is passed as both the
		// start and the end of the query.
		String Time = dateStr.replaceAll("-", "");
		List<GvhcOnline> voList = new ArrayList<GvhcOnline>();
		HashMap<String, Integer> hash1 = new HashMap<String, Integer>();
		voList = dvhcSer0.getGroupVhcOnline(ids, Time, Time);
		hash1.putAll(hash);
		GvhcOnlineForm gvf = null;
		GvhcOnline vo = null;
		List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
		// HashMap iteration order is unspecified, so the order of group rows in the sheet can
		// differ between runs.
		for(String key : hash1.keySet()){
			gvf = new GvhcOnlineForm();
			gvf.setG_day(dateStr);
			gvf.setGroupID(Integer.valueOf(key));
			gvf.setAllCount(hash.get(key));
			if(!voList.isEmpty()){
				for(int i=0;i<voList.size();i++){
					vo = voList.get(i);
					// If several service rows share a group id, the last one sets the online
					// count. Groups with no row keep null, which is turned into 0 below.
					if(key.equals(vo.getGroupID().toString())){
						gvf.setOnlineCount(vo.getOnlineCount());
					}
				}
			}
			//根据车队id循环车队名称
			for(GroupVehicle gv : gv){
				if(String.valueOf(gv.getGid()).equals(String.valueOf(gvf.getGroupID()))){
					gvf.setGroupName(gv.getGname());
				}
			}  
			if(gvf.getOnlineCount() == null){
				gvf.setOnlineCount(0);
			}						
			//计算在线率
			Float OnlineCount = gvf.getOnlineCount()*100f;
			Float AllCount = gvf.getAllCount()*100f;
			Float onlinerate = (OnlineCount/AllCount)*100f;				
			Float ionlinerate = new Float(dcf.format(onlinerate));							
			gvf.setOnlinerate(ionlinerate);
			if(gvf != null){
				gvfList.add(gvf);
			}
		}
		if(gvfList!=null && gvfList.size()!=0){
			for(int i=0;i<gvfList.size();i++){
				Object obj = gvfList.get(i);
				oblist.add(obj);
			}
		}
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}

	/**
	 * Runs only on the 17th day of the month and, with times 2, lists each vehicle's online days
	 * in the previous month using layout code 13.
	 */
	public void vhcOnlineMonth(String ids,Integer time,int userid){	
		Calendar calendar = Calendar.getInstance();   //取得一个日历对象
		int day=calendar.get(Calendar.DATE);
		if(day==17){
			int tp=13;
			String bTime = "",eTime = "";
			String btime ="";
			int month = 0,m=0;
			File f = new File("d://static//");
			if(f.mkdir()){
				f.mkdirs();
			}
			String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
			File file = new File("d://static//","车辆月在线率"+userid+"_"+dateStr+".xls");
			ArrayList<String> array = new ArrayList<String>();
			ArrayList<Object> oblist = new ArrayList<Object>();
			String[] title = {"编号","车牌号码","车队名称","时间","在线天数/月份总天数","在线率"};
			if(time==2){
				bTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				eTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				calendar.add(Calendar.MONTH, -1);
				// month is the 1-based previous month and m the 0-based index that Calendar
				// expects. mt pads single digits, so month 3 gives "03" and m = 2. btime becomes
				// the four-digit year followed by mt.
				month = calendar.get(Calendar.MONTH)+1;
				m=month-1;
				String mt=""+month;
				if(month<10){
					mt = "0"+month;
				}
				btime = calendar.get(Calendar.YEAR)+mt;
			}
			List<VhcOnlineMonth> voList = new ArrayList<VhcOnlineMonth>();
			voList = dvhcSer0.getvhcOnlineMonth(ids, btime);
			GvhcOnlineForm gvf = null;
			GvhcOnline vo = null;
			VhcOnlineMonth vom = null;
			List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
			for(int i=0;i<voList.size();i++){
				vom = new VhcOnlineMonth();
				vom = voList.get(i);
				// Rebuilds a calendar for the target year and month only, to find the number of
				// days. getActualMaximum gives 30 for a 30-day month and 29 for a leap-year
				// February.
				Calendar cal = Calendar.getInstance();
				cal.clear();
				int year =Integer.valueOf(btime.substring(0, 4));
				cal.set(Calendar.YEAR, year);
				cal.set(Calendar.MONTH, m);
				int MaxDay=cal.getActualMaximum(Calendar.DAY_OF_MONTH);
				DecimalFormat dcf = new DecimalFormat("##0.00");
				gvf = new GvhcOnlineForm();
				gvf.setAllCount(MaxDay);
				int onlinecount = vom.getOnlineCount();
				// Caps online days at the month's length, so the rate never exceeds 100. For
				// example, 15 of 30 days gives 50.00.
				if(onlinecount > MaxDay){
					onlinecount = MaxDay;
				}
				gvf.setOnlineCount(onlinecount);

				gvf.setGroupName(vom.getGname());
				gvf.setGroupID(vom.getGroupID());
				gvf.setG_day(btime);
				//计算在线率
				Float OnlineCount = gvf.getOnlineCount()*100f;
				Float AllCount = gvf.getAllCount()*100f;
				Float onlinerate = (OnlineCount/AllCount)*100f;				
				Float ionlinerate = new Float(dcf.format(onlinerate));							
				gvf.setOnlinerate(ionlinerate);
				gvf.setVname(vom.getVname());
				if(gvf != null){
					gvfList.add(gvf);
				}
			}
			if(gvfList!=null && gvfList.size()!=0){
				for(int i=0;i<gvfList.size();i++){
					Object obj = gvfList.get(i);
					oblist.add(obj);
				}
			}
			// Here bTime is today's date rather than the start of the reported month. Only the
			// sheet count depends on array, and it stays at one.
			array.add(dateModify(bTime,0));
			loadExcelFile(file,oblist,array,title,tp,msg);
		}

	}

	/**
	 * Lists yesterday's refuelling events (getoil with flag 0) with layout code 14. The summary
	 * gives the vehicle count, total distance and total oil added.
	 */
	public void addOil(String ids,Integer time,int userid){
		int tp=14;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","加油报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","时间","油量","加油量","行驶里程","油耗(百公里)","速度","总里程","状态","位置"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		List<oilDv> odList = dvhcSer.getoil(ids, bTime, eTime, 0);
		if(odList!=null && odList.size()!=0){
			for(int i=0;i<odList.size();i++){
				Object obj = odList.get(i);
				oblist.add(obj);
			}
		}
		String vname = "";
		Float dis = 0f;
		Float oil = 0f;
		int k = 0;
		// The vehicle count uses runs of equal names, so it depends on the service returning rows
		// grouped by vehicle.
		for(oilDv oilDv : odList){
			if(k==0){
				vname = oilDv.getVname();
				k++;
			}else{
				if(!vname.equals(oilDv.getVname())){
					k++;
					vname = oilDv.getVname();
				}
			}
			dis = dis + oilDv.getDistance();
			oil = oil + oilDv.getOildv();
		}
		String msg ="车辆总数(辆): "+k+" 行驶总里程(公里): "+dcf.format(dis)+" 加油量(升): "+dcf.format(oil);
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	/**
	 * The same as addOil but calls getoil with flag 1. It writes with layout code 15, and its
	 * summary labels the oil total as oil lost.
	 */
	public void leakOil(String ids,Integer time,int userid){
		int tp=15;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","漏油报表"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","时间","油量","加油量","行驶里程","油耗(百公里)","速度","总里程","状态","位置"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		List<oilDv> odList = dvhcSer.getoil(ids, bTime, eTime, 1);
		if(odList!=null && odList.size()!=0){
			for(int i=0;i<odList.size();i++){
				Object obj = odList.get(i);
				oblist.add(obj);
			}
		}
		String vname = "";
		Float dis = 0f;
		Float oil = 0f;
		int k = 0;
		for(oilDv oilDv : odList){
			if(k==0){
				vname = oilDv.getVname();
				k++;
			}else{
				if(!vname.equals(oilDv.getVname())){
					k++;
					vname = oilDv.getVname();
				}
			}
			dis = dis + oilDv.getDistance();
			oil = oil + oilDv.getOildv();
		}
		String msg ="车辆总数(辆): "+k+" 行驶总里程(公里): "+dcf.format(dis)+" 漏油量(升): "+dcf.format(oil);
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	/**
	 * Runs only on the 17th day of the month. With times 2 it lays out the previous month as one
	 * row per vehicle, with one column per day and a final total (layout code 12).
	 */
	public void MonDisReport(String ids,Integer time,int userid) throws ParseException{				
		Calendar calendar = Calendar.getInstance();   //取得一个日历对象 
		int day=calendar.get(Calendar.DATE);
		if(day==17){
			int tp=12;
			String bTime = "",eTime = "";
			File f = new File("d://static//");
			if(f.mkdir()){
				f.mkdirs();
			}
			String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
			File file = new File("d://static//","月里程报表"+userid+"_"+dateStr+".xls");
			ArrayList<String> array = new ArrayList<String>();
			ArrayList<Object> oblist = new ArrayList<Object>();
			
			if(time==2){
				calendar.add(Calendar.MONTH, -1);
				calendar.set(Calendar.DATE, 1);
				bTime = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(calendar.getTime());
				calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
				eTime = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(calendar.getTime());
			}
			ArrayList<MonDisReport> list = (ArrayList<MonDisReport>) dvhcSer.loadMonDisReport(ids, bTime, eTime);
			int days = 0;
			try {
				// End minus start is the month length minus one second. Integer division drops the
				// partial day, and +1 restores it. For a 30-day month: 29 days + 86,399 s, divided
				// by 86,400,000 ms, gives 29, plus 1 gives 30.
				days = (int)((mydf.parse(eTime).getTime()-mydf.parse(bTime).getTime())/(1000*60*60*24)+1);
			} catch (ParseException e) {

			}
			// Four fixed columns, one column per day and one total column. That is days + 5
			// entries, so a 30-day month gives 35 headers.
			String[] title = new String[days+5];
			title[0] = "序号";
			title[1] = "车牌号码";
			title[2] = "所属分组";
			title[3] = "车主名称";
			int j = 4;
			// The day headers count up from the first day's day-of-month, giving "1" to "30" for a
			// 30-day month. A ParseException here propagates out of the method to the timer's
			// per-row catch.
			calendar .setTime(mydf.parse(bTime));
			int day1 = calendar.get(Calendar.DAY_OF_MONTH);
			for(int i=0;i<days;i++){
				title[j] = String.valueOf((day1++));
				j++;
			}
			title[j] = "总里程";
			if(list!=null && list.size()!=0){
				for(int i=0;i<list.size();i++){
					Object obj = list.get(i);
					oblist.add(obj);
				}
			}
			array.add(dateModify(bTime,0));
			loadExcelFile(file,oblist,array,title,tp,msg);
		}
	}
	//非法行驶
	public void feifa(String ids,Integer time,int userid){
		// Lists yesterday's records from getdfeifa with layout code 16. It uses the same column
		// titles as allAlarm and writes no summary line.
		int tp=16;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","非法行驶"+userid+"_"+dateStr+".xls");
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		String[] title = {"编号","车牌号码","当班司机","速度","有效性","报警时间","报警状态","报警地点"};
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		List<DetailAlarm> daList = dvhcSer.getdfeifa(ids, bTime, eTime);
		if(daList!=null && daList.size()!=0){
			for(int i=0;i<daList.size();i++){
				Object obj = daList.get(i);
				oblist.add(obj);
			}
		}
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	public void ts(String ids,Integer time,Integer userid){
		// Lists yesterday's trip counts from loadTsReport with layout code 17 and no summary line.
		int tp=17;
		String bTime = "",eTime = "";
		File f = new File("d://static//");
		if(f.mkdir()){
			f.mkdirs();
		}
		String dateStr= d.format(new Date(new Date().getTime()-24*3600*1000));
		File file = new File("d://static//","趟数报表"+userid+"_"+dateStr+".xls");
		String[] title = {"编号","车牌号码","起始时间","到达时间","趟数","行驶里程(公里)","位置(发货区→卸货区)"};
		ArrayList<String> array = new ArrayList<String>();
		ArrayList<Object> oblist = new ArrayList<Object>();
		if(time==1){
			bTime = sdf.format(new Date(new Date().getTime()-24*3600*1000));
			eTime = df.format(new Date(new Date().getTime()-24*3600*1000));
		}
		ArrayList<TshuForm> list = (ArrayList<TshuForm>) dvhcSer.loadTsReport(ids, bTime, eTime,"","","dz");
		if(list!=null && list.size()!=0){
			for(int i=0;i<list.size();i++){
				Object obj = list.get(i);
				oblist.add(obj);
			}
		}
		array.add(dateModify(bTime,0));
		loadExcelFile(file,oblist,array,title,tp,msg);
	}
	//生成excel核心方法
	public void loadExcelFile(File file ,ArrayList<Object> maplist,ArrayList<String> lists,String[] title,Integer tp,String msg){   
		// Writes one .xls file. Row 0 holds a merged heading, row 1 the date range, row 2 the
		// column titles, data starts at row 3, and an optional summary row follows the data. tp
		// selects how each object in maplist is cast and spread across cells. maplist must
		// therefore hold only the type that matches tp, otherwise the cast fails. IOException,
		// WriteException and ParseException are printed, and the workbook is then not written.
		try{   
			// Deletes an older file with the same name, so running again on the same day replaces
			// the earlier output.
			if(file.exists()){
				file.delete();
			}
			cf = setBodyStyle();
			titlecf = setTitleStyle();
			exclenamecf = setExcelNameStyle();			
			WorkbookSettings wbs = new WorkbookSettings(); 
			// A zh_CN locale is set on the workbook settings used to create the workbook.
			wbs.setLocale(new Locale("zh", "CN"));  
			workbook = Workbook.createWorkbook(file,wbs);
			String fname = file.getName();
			char[] ch = fname.toCharArray();
			StringBuffer sb = new StringBuffer();
			// Keeps only characters whose encoding in the platform default charset is exactly two
			// bytes. In a two-byte charset such as GBK, the CJK report name stays and the userid,
			// underscore, date and ".xls" are dropped, so the heading depends on the server's
			// default charset.
			for(char c : ch){
				if(String.valueOf(c).getBytes().length ==2){
					sb.append(c);
				}
			}
			// Takes the text between the first underscore and the first dot. For
			// "name12_yyyy-MM-dd.xls" that is the date part, because the report names contain
			// neither character.
			String time = fname.substring(fname.indexOf("_")+1, fname.indexOf("."));
			int vehrow = 3; 
			int cl = 1;
			// Creates one sheet per entry of lists, inserting each at index 0. Walking backward
			// therefore leaves the sheets in list order. Every caller passes one entry, and the
			// sheet is named with yesterday's date.
			for(int i=lists.size()-1;i>=0;i--){
				String ss = d.format(new Date(new Date().getTime()-24*3600*1000));
				WritableSheet sheet = workbook.createSheet(ss, 0);
				sheet.setRowView(0, 400);//表格第一行高度
				// Remaps the palette entry for BLUE to pure red in this workbook only. The formats
				// built here use black, white and ice blue.
				workbook.setColourRGB(Colour.BLUE,255,0,0);
				Label lb = null;
				Label label1 = new Label(0, 0,sb.toString(), exclenamecf);
				sheet.addCell(label1);
				// Merges the heading across as many columns as there are titles, so the heading
				// spans the full table width.
				sheet.mergeCells(0, 0, title.length-1, 0);
				sheet.setRowView(0, 400);
				if(maplist!=null && maplist.size()!=0){
					Label label2 = new Label(0, 1, "起始日期:"+time+" 00:00:00 结束日期:"+time+" 23:59:59", titlecf);
					sheet.addCell(label2);
					sheet.mergeCells(0, 1, title.length-1, 1);
					sheet.setRowView(0, 400);
					// Chooses a column width from the title text. Titles matching no branch,
					// including MonDisReport's day numbers, get width 6. Where a title appears in
					// more than one branch, the first matching branch decides.
					for(int c=0;c<title.length;c++){   
						if(title[c].equals("编号")||title[c].equals("时长")||title[c].equals("趟数")){ 
							sheet.setColumnView(c, 6);
						}else if(title[c].equals("车牌号码")||title[c].equals("车主名称")){
							sheet.setColumnView(c, 15);
						}else if(title[c].equals("所属分组")||title[c].equals("车队名称")||title[c].equals("日期")||title[c].equals("车队")){
							sheet.setColumnView(c, 15);
						}else if(title[c].equals("车主")||title[c].equals("有效性")||title[c].equals("经度")||title[c].equals("纬度")||title[c].equals("速度")||title[c].equals("方向")){
							sheet.setColumnView(c, 8);
						}else if(title[c].equals("总里程")||title[c].equals("行驶里程")||title[c].equals("总油耗")||title[c].equals("油耗(百公里)")||title[c].equals("加油量")
								||title[c].equals("漏油量")||title[c].equals("油耗")||title[c].equals("油量")){
							sheet.setColumnView(c, 10);
						}else if(title[c].equals("超速次数")||title[c].equals("最大速度")||title[c].equals("速度")||title[c].equals("最小速度")||title[c].equals("超速比%")
								||title[c].equals("超速值")||title[c].equals("平均速度")||title[c].equals("当班司机")||title[c].equals("超速阀值")||title[c].equals("道路等级")){
							sheet.setColumnView(c, 10);
						}else if(title[c].equals("超时停车次数")||title[c].equals("行驶里程")||title[c].equals("百公里油耗")||title[c].equals("联系电话")||title[c].equals("轮次/总次数")){
							sheet.setColumnView(c, 16);
						}else if(title[c].equals("小时油耗")||title[c].equals("里程(公里)")){
							sheet.setColumnView(c, 10);
						}else if(title[c].equals("报警时间")||title[c].equals("起始时间")||title[c].equals("结束时间")||title[c].equals("时间")||title[c].equals("最后时间")
								||title[c].equals("在线数量/总数量")||title[c].equals("在线率")||title[c].equals("到达时间")){
							sheet.setColumnView(c, 20);
						}else if(title[c].equals("在线天数/月份总天数")){
							sheet.setColumnView(c, 20);
						}else if(title[c].equals("报警状态")||title[c].equals("状态")||title[c].equals("最后状态")){
							sheet.setColumnView(c, 45);
						}else if(title[c].equals("报警地点")||title[c].equals("起始位置")||title[c].equals("结束位置")||title[c].equals("位置")||title[c].equals("最后位置")
								||title[c].equals("开始位置")||title[c].equals("超速路段")){
							sheet.setColumnView(c, 80);
						}else if(title[c].equals("位置(发货区→卸货区)")){
							sheet.setColumnView(c, 100);
						}else{
							sheet.setColumnView(c, 6);
						}   
						// Column titles go into row 2, directly above the first data row at vehrow
						// 3.
						lb = new Label(c, 2, title[c] , titlecf);   
						sheet.addCell(lb);
						sheet.setRowView(1, 350);  		
					}
					int vid =0;
					int num = 0;
					int num0 = 5;
					int m = 0 ;
					Float sum = 0f;
					String carname = "";
					// The row number is vehrow, which advances once per object, except in layout
					// 12, where several objects share one row. The sequence number in column 0 is
					// r + 1.
					for(int r = 0;r <maplist.size();r++){
						if(tp ==1){
							cl = 10;
							DayReport dr = (DayReport)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, dr.getVname(), cf));
							sheet.addCell(new Label(2,vehrow, dr.getGname()==null?"":dr.getGname().toString().trim(), cf));
							sheet.addCell(new Label(3,vehrow, dr.getCname()==null?"":dr.getCname().toString().trim(), cf));
							sheet.addCell(new Label(4,vehrow, dr.getDistancecot()+"", cf));
							sheet.addCell(new Label(5,vehrow, dr.getCotgas()+"", cf));
							sheet.addCell(new Label(6,vehrow, dr.getOvercot()+"", cf));
							sheet.addCell(new Label(7,vehrow, dr.getStopcot()+"", cf));
							sheet.addCell(new Label(8,vehrow, dr.getAddoil()+"", cf));
							sheet.addCell(new Label(9,vehrow, dr.getLeakoil()+"", cf)); 
						}else if(tp == 2){
							cl=8;
							DetailAlarm af =(DetailAlarm)maplist.get(r);  
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, af.getVname(), cf));
							sheet.addCell(new Label(2,vehrow, af.getDriver(), cf));
							sheet.addCell(new Label(3,vehrow, af.getVeo()+"", cf));
							// An av value of "0" prints as invalid and any other value as valid.
							// The time is parsed and reformatted so that it always has the
							// yyyy-MM-dd HH:mm:ss shape.
							if(af.getAv().equals("0")){
								sheet.addCell(new Label(4,vehrow,"无效", cf));
							}else{
								sheet.addCell(new Label(4,vehrow,"有效", cf));
							}
							try {
								sheet.addCell(new Label(5,vehrow,mydf.format(mydf.parse(af.getRecvtime())), cf));
							} catch (ParseException e) {
								e.printStackTrace();
							}
							sheet.addCell(new Label(6,vehrow,af.getCstate(), cf));
							sheet.addCell(new Label(7,vehrow,af.getPosinfo(), cf));
						}else if(tp == 3){ 
							cl=10;
							TrafficForm  tf = (TrafficForm)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow,tf.getVname(), cf));
							sheet.addCell(new Label(2,vehrow,tf.getGname(), cf));
							sheet.addCell(new Label(3,vehrow,tf.getDname(), cf));
							// An unparsable trip time throws out of the row loop into the outer
							// catch. That abandons the whole file rather than just the row.
							sheet.addCell(new Label(4,vehrow,mydf.format(mydf.parse(tf.getBtime())), cf));
							sheet.addCell(new Label(5,vehrow,mydf.format(mydf.parse(tf.getEtime())), cf));
							sheet.addCell(new Label(6,vehrow,tf.getTimeTaken().toString(), cf));
							sheet.addCell(new Label(7,vehrow,tf.getDistance().toString(), cf));
							sheet.addCell(new Label(8,vehrow,tf.getMaveo().toString(), cf));
							sheet.addCell(new Label(9,vehrow,tf.getBaddr(), cf));
							sheet.addCell(new Label(10,vehrow,tf.getEaddr(), cf));
						}else if(tp == 4){
							cl=10;
							AccReport  af = (AccReport)maplist.get(r);  
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, af.getVhcCode(), cf));
							sheet.addCell(new Label(2,vehrow, af.getBeginTime(), cf));
							sheet.addCell(new Label(3,vehrow,af.getEndTime()+"", cf));
							sheet.addCell(new Label(4,vehrow,af.getTimes()+"", cf));
							sheet.addCell(new Label(5,vehrow,af.getHourOil()+"", cf));
							sheet.addCell(new Label(6,vehrow,af.getDistance()+"", cf));
							sheet.addCell(new Label(7,vehrow,af.getCstate(), cf));
							sheet.addCell(new Label(8,vehrow,af.getBeginPso(), cf));  
							sheet.addCell(new Label(9,vehrow,af.getEndPso(), cf));
						}else if(tp == 5){
							cl=12;
							PositionForm  pf = (PositionForm)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, pf.getVhccode().trim(), cf));
							sheet.addCell(new Label(2,vehrow, pf.getGname(), cf));
							sheet.addCell(new Label(3,vehrow, pf.getDriverName().trim(), cf));
							sheet.addCell(new Label(4,vehrow, pf.getRecvtime(), cf));
							sheet.addCell(new Label(5,vehrow, pf.getLng().toString(), cf));
							sheet.addCell(new Label(6,vehrow, pf.getLat().toString(), cf));
							sheet.addCell(new Label(7,vehrow, pf.getVeo().toString(), cf));
							// The heading in degrees is turned into one of eight compass labels by
							// getdirect.
							int direct = pf.getDriect();
							sheet.addCell(new Label(8,vehrow, getdirect(direct), cf));
							String av = "";
							if(pf.getVsible().equals("0")){ 
								av = "无效";
							}else{
								av = "有效";
							}
							sheet.addCell(new Label(9,vehrow, av, cf)); 
							sheet.addCell(new Label(10,vehrow, pf.getState(), cf));  
							sheet.addCell(new Label(11,vehrow, pf.getPosinfo(), cf));
						}else if(tp == 6){   
							cl=12;
							overspeed  ov = (overspeed)maplist.get(r);
							// m is the 1-based position of the segment within the current run of
							// one vehicle's rows. Rows for A, A, B print 1/…, 2/…, 1/…, with the
							// denominator taken from av_sp.
							if(!carname.equals(ov.getVname().trim())){
								carname = ov.getVname().trim();
								m=0;
								m++;
							}else{
								m++;
							}
							sheet.addCell(new Label(0,vehrow, r+1+""    , cf));
							sheet.addCell(new Label(1,vehrow, ov.getVname(), cf));
							sheet.addCell(new Label(2,vehrow, ov.getGroupName(), cf));
							sheet.addCell(new Label(3,vehrow, ov.getBtime(), cf));
							sheet.addCell(new Label(4,vehrow, ov.getEtime(), cf));
							sheet.addCell(new Label(5,vehrow,ov.getMinutes().toString(), cf));
							sheet.addCell(new Label(6,vehrow, dcf.format(ov.getDistance())+"", cf));
							sheet.addCell(new Label(7,vehrow, dcf.format(ov.getMaxoversp())+"", cf));
							sheet.addCell(new Label(8,vehrow, dcf.format(ov.getMinoversp())+"", cf));
							sheet.addCell(new Label(9,vehrow, ov.getVeolimited().toString(), cf));
							sheet.addCell(new Label(10,vehrow, ov.getRoadlevel().toString(), cf));
							sheet.addCell(new Label(11,vehrow, m+"/"+ov.getAv_sp().intValue(), cf)); 
							sheet.addCell(new Label(12,vehrow, ov.getPosinfo(), cf));
						}else if(tp == 7){   
							cl=9;
							System.out.println("超速报警超速报警----------------------------------------------");
							OverSpeedAlarm ov = (OverSpeedAlarm)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, ov.getVname().trim(), cf));
							sheet.addCell(new Label(2,vehrow, ov.getGroupName().trim(), cf));
							sheet.addCell(new Label(3,vehrow, ov.getDriver().trim(), cf));
							sheet.addCell(new Label(4,vehrow, ov.getPhoneNum(), cf));
							try {
								sheet.addCell(new Label(5,vehrow, mydf.format(mydf.parse(ov.getRecvtime())), cf));
							} catch (ParseException e) {
								e.printStackTrace();
							}
							sheet.addCell(new Label(6,vehrow, dcf.format(ov.getVeo()), cf));
							sheet.addCell(new Label(7,vehrow, ov.getCstate(), cf));
							sheet.addCell(new Label(8,vehrow, ov.getPosinfo(), cf));
						}else if(tp == 8){     
							cl = 10;
							dayOil dy = (dayOil)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, dy.getVname(), cf));
							sheet.addCell(new Label(2,vehrow, dy.getRecvtime(), cf));
							sheet.addCell(new Label(3,vehrow, dy.getDistance()+"", cf));  
							sheet.addCell(new Label(4,vehrow, dy.getOil()+"", cf));
							sheet.addCell(new Label(5,vehrow, dy.getOvercot()+"", cf));
							sheet.addCell(new Label(6,vehrow, dy.getStopcot()+"", cf));
							sheet.addCell(new Label(7,vehrow, dy.getAddoil()+"", cf));
							sheet.addCell(new Label(8,vehrow, dy.getLeakoil()+"", cf)); 
							sheet.addCell(new Label(9,vehrow, dy.getId()+"", cf));
						}else if(tp == 9){  
							cl = 8;
							DailyReportNew drn = (DailyReportNew)maplist.get(r);  
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, drn.getVname(), cf));
							sheet.addCell(new Label(2,vehrow, drn.getGname(), cf));
							sheet.addCell(new Label(3,vehrow, dcf.format(drn.getTotaldistance())+"", cf));
							sheet.addCell(new Label(4,vehrow, dcf.format(drn.getOil())+"", cf));
							try {
								sheet.addCell(new Label(5,vehrow, mydf.format(mydf.parse(drn.getRecvtime())), cf));
							} catch (ParseException e) {
								e.printStackTrace();
							}
							sheet.addCell(new Label(6,vehrow, drn.getCstate(), cf));
							sheet.addCell(new Label(7,vehrow, drn.getPosinfo(), cf));
						}else if(tp == 10){  
							cl=11;
							MonReport mr = (MonReport)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, mr.getVname(), cf));
							sheet.addCell(new Label(2,vehrow, mr.getGname(), cf));
							sheet.addCell(new Label(3,vehrow, mr.getCname().toString().trim(), cf));
							sheet.addCell(new Label(4,vehrow, mr.getDistancecot()+"", cf));
							sheet.addCell(new Label(5,vehrow, mr.getCotgas()+"", cf));
							sheet.addCell(new Label(6,vehrow, mr.getOvercot()+"", cf));
							sheet.addCell(new Label(7,vehrow, mr.getStopcot()+"", cf));
							sheet.addCell(new Label(8,vehrow, mr.getAddoil()+"", cf));
							sheet.addCell(new Label(9,vehrow, mr.getLeakoil()+"", cf)); 
							sheet.addCell(new Label(10,vehrow, mr.getBgYouHao()+"", cf));
						}else if(tp == 11){ 
							cl=5;
							GvhcOnlineForm gof = (GvhcOnlineForm)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, gof.getGroupName(), cf));
							sheet.addCell(new Label(2,vehrow, gof.getG_day(), cf));
							sheet.addCell(new Label(3,vehrow, gof.getOnlineCount()+"/"+gof.getAllCount(), cf));
							sheet.addCell(new Label(4,vehrow, gof.getOnlinerate()+"%", cf));
						}else if(tp == 13){   
							GvhcOnlineForm gof = (GvhcOnlineForm)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, gof.getVname(), cf));
							sheet.addCell(new Label(2,vehrow, gof.getGroupName(), cf));
							sheet.addCell(new Label(3,vehrow, gof.getG_day(), cf));
							sheet.addCell(new Label(4,vehrow, gof.getOnlineCount()+"/"+gof.getAllCount(), cf));
							sheet.addCell(new Label(5,vehrow, gof.getOnlinerate()+"%", cf));
						}else if(tp == 14){    
							oilDv od = (oilDv)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+""    , cf));
							sheet.addCell(new Label(1,vehrow, od.getVname().trim(),cf));
							sheet.addCell(new Label(2,vehrow, mydf.format(mydf.parse(od.getCreatetime())), cf));
							sheet.addCell(new Label(3,vehrow, dcf.format(od.getOil())+"", cf));
							sheet.addCell(new Label(4,vehrow, dcf.format(od.getOildv())+"", cf));
							// Column 5 shows the odometer increase since the previous row only
							// when both rows belong to the same vehicle and r + 1 is not 1, 11, 21
							// and so on. Otherwise it shows 0.00. For example, r = 10 gives 11 %
							// 10 = 1, so 0.00.
							if(r-1>=0 && (od.getVid()-((oilDv)maplist.get(r-1)).getVid())==0 && (r+1)%10!=1){
								sheet.addCell(new Label(5,vehrow, dcf.format(od.getTotaldistance()-((oilDv)maplist.get(r-1)).getTotaldistance())+"", cf));
							}else{
								sheet.addCell(new Label(5,vehrow, "0.00", cf));
							}
							sheet.addCell(new Label(6,vehrow, dcf.format(od.getBoil())+"", cf));
							sheet.addCell(new Label(7,vehrow, dcf.format(od.getVeo())+"", cf));
							sheet.addCell(new Label(8,vehrow, dcf.format(od.getTotaldistance())+"", cf));
							sheet.addCell(new Label(9,vehrow, od.getCstate(), cf));
							sheet.addCell(new Label(10,vehrow, od.getPosinfo(), cf));
						}else if(tp == 15){ 
							oilDv od = (oilDv)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+""    , cf));
							sheet.addCell(new Label(1,vehrow, od.getVname().trim(),cf));
							sheet.addCell(new Label(2,vehrow, mydf.format(mydf.parse(od.getCreatetime())), cf));
							sheet.addCell(new Label(3,vehrow, dcf.format(od.getOil())+"", cf));
							sheet.addCell(new Label(4,vehrow, dcf.format(od.getOildv())+"", cf));
							if(r-1>=0 && (od.getVid()-((oilDv)maplist.get(r-1)).getVid())==0 && (r+1)%10!=1){
								sheet.addCell(new Label(5,vehrow, dcf.format(od.getTotaldistance()-((oilDv)maplist.get(r-1)).getTotaldistance())+"", cf));
							}else{
								sheet.addCell(new Label(5,vehrow, "0.00", cf));
							}
							sheet.addCell(new Label(6,vehrow, dcf.format(od.getBoil())+"", cf));
							sheet.addCell(new Label(7,vehrow, dcf.format(od.getVeo())+"", cf));
							sheet.addCell(new Label(8,vehrow, dcf.format(od.getTotaldistance())+"", cf));
							sheet.addCell(new Label(9,vehrow, od.getCstate(), cf));
							sheet.addCell(new Label(10,vehrow, od.getPosinfo(), cf));
						}else if(tp == 12){ 
							// Layout 12 spreads each vehicle's daily rows along one sheet row. The
							// first row of a vehicle fills columns 0 to 4, and continue keeps
							// vehrow in place. Each further row fills the next day column from 5
							// onward. When the following object belongs to another vehicle, or
							// this is the last object, the running sum goes in the next column and
							// the row is allowed to advance.
							MonDisReport md = (MonDisReport)maplist.get(r);
							if(vid!=md.getVehicleid()){
								sheet.addCell(new Label(0,vehrow, num+1+""    , cf));
								sheet.addCell(new Label(1,vehrow, md.getVhcCode(), cf));
								sheet.addCell(new Label(2,vehrow, md.getGroupName(), cf));
								sheet.addCell(new Label(3,vehrow, md.getDriverName(), cf));
								sheet.addCell(new Label(4,vehrow, String.format("%.0f",md.getDistance()), cf));
								num++;
								sum = md.getDistance();
								vid = md.getVehicleid();
								continue;
							}else{   
								sheet.addCell(new Label(num0,vehrow, String.format("%.0f",md.getDistance()), cf));
								sum+= md.getDistance();
								num0++;
								if(maplist.size()>r+1 && vid!=((MonDisReport)maplist.get(r+1)).getVehicleid()){
									sheet.addCell(new Label(num0,vehrow, String.format("%.0f",sum), cf));
									num0=5;
									sum=0f;
								}else{
									if(maplist.size()-1==r){
										sheet.addCell(new Label(num0,vehrow, String.format("%.0f",sum), cf));
										sum=0f;
									}
									//同一车辆的数据留在当前行
									continue;
								}
							}
						}	else if(tp == 16){ 
							DetailAlarm da = (DetailAlarm)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, da.getVname().trim(), cf));
							sheet.addCell(new Label(2,vehrow, da.getDriver().trim(), cf));
							sheet.addCell(new Label(3,vehrow, dcf.format(da.getVeo()), cf));
							String av = "";
							if("0".equals(da.getAv())){
								av = "无效";
							}else{
								av = "有效";
							}
							sheet.addCell(new Label(4,vehrow, av, cf));
							sheet.addCell(new Label(5,vehrow, da.getRecvtime(), cf));
							sheet.addCell(new Label(6,vehrow, da.getCstate(), cf));
							sheet.addCell(new Label(7,vehrow, da.getPosinfo(), cf));
						}else if(tp == 17){ 
							TshuForm tf = (TshuForm)maplist.get(r);
							sheet.addCell(new Label(0,vehrow, r+1+"" , cf));
							sheet.addCell(new Label(1,vehrow, tf.getVhcCode().trim(), cf));
							sheet.addCell(new Label(4,vehrow, tf.getTs().trim(), cf));
							sheet.addCell(new Label(5,vehrow, tf.getDis().toString(), cf));
							sheet.addCell(new Label(6,vehrow, tf.getPosinfo(), cf));
						}vehrow++;
					}
					// The summary text is merged across the full table width in the row just after
					// the last data row.
					if(msg!=null && msg.length()>0){
						Label label = new Label(0, vehrow,msg, titlecf);
						sheet.addCell(label);
						sheet.mergeCells(0, vehrow, title.length-1, vehrow);  
						sheet.setRowView(vehrow, 400);
					}
					vehrow = 1;
				}else{
					// With no data, only the heading and a "no data" cell in row 1 are written,
					// and column 0 is widened so the text fits.
					sheet.setColumnView(0, 230);
					Label label = new Label(0, 1, "没有数据!", titlecf);
					sheet.addCell(label);	 
				} 	
			}	
			workbook.write();   
			workbook.close();   
		}catch(IOException e){
			e.printStackTrace();
		}catch(RowsExceededException e){
			e.printStackTrace();
		}catch(WriteException e){
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		}   
	}
	public static String dateModify(String baseDate,int amount){ 
		// Parses the leading yyyy-MM-dd of baseDate, ignoring any time that follows, and shifts it
		// by amount days. For example, a start-of-day timestamp with amount 0 returns just its
		// date, and amount 1 returns the next day.
		StringBuffer sb =new StringBuffer(); 
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd"); 
		Date dt=sdf.parse(baseDate,new ParsePosition(0)); 
		Calendar c=Calendar.getInstance(); 
		c.setTime(dt); 
		c.add(Calendar.DATE,amount); 
		Date dt1=c.getTime(); 
		sb=sdf.format(dt1,sb,new FieldPosition(0)); 
		return sb.toString(); 
	} 
	// 单元格的格式设置 字体大小...   
	public WritableCellFormat setBodyStyle(){
		// Builds the data-cell format: Arial 8, thin black border, centred both ways, white
		// background. It also stores the font in the field. On a format error it prints the error
		// and returns null.
		try{
			font = new WritableFont(WritableFont.ARIAL , 8, WritableFont.NO_BOLD,false, 
					UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
			WritableCellFormat title=new WritableCellFormat(font);
			title.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);// 设置边框   
			title.setVerticalAlignment(VerticalAlignment.CENTRE);//设置垂直居中   
			title.setAlignment(Alignment.CENTRE);//设置水平居中
			title.setBackground(Colour.WHITE);//设置单元格的背景颜色
			return title;
		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	//tag为1时得到前一天最后一秒,否则得到后一天零点
	public String getDate(int tag,String indate){
		// Needs indate in yyyy-MM-dd HH:mm:ss form. tag 1 gives 23:59:59 of the previous day, and
		// any other tag gives 00:00:00 of the next day. An unparsable input leaves date as the
		// current time, so the step is taken from now.
		String btimenew = "";
		Calendar bCalendar = Calendar.getInstance();	
		String etimenew = "";
		Calendar eCalendar = Calendar.getInstance();
		Date date = new Date();

		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if(tag==1){
			try {
				date = sdf.parse(indate);
			}catch(ParseException e){
				e.printStackTrace();
			}
			eCalendar.setTime(date);
			eCalendar.add(Calendar.DAY_OF_MONTH, -1);
			eCalendar.set(Calendar.HOUR_OF_DAY, 23);
			eCalendar.set(Calendar.MINUTE, 59);
			eCalendar.set(Calendar.SECOND, 59);				
			etimenew = sdf.format(eCalendar.getTime()).toString();
			System.out.println(etimenew);
			return etimenew;
		}else{
			try {
				date = sdf.parse(indate);
			}catch(ParseException e){
				e.printStackTrace();
			}
			bCalendar.setTime(date);
			bCalendar.add(Calendar.DAY_OF_MONTH, 1);
			bCalendar.set(Calendar.HOUR_OF_DAY, 0);
			bCalendar.set(Calendar.MINUTE, 0);
			bCalendar.set(Calendar.SECOND, 0);
			btimenew = sdf.format(bCalendar.getTime()).toString();
			System.out.println(btimenew);
			return btimenew;
		}
	}
	//格式化方向
	public String getdirect(int d){
		// Maps a heading in degrees to a compass label. Due directions cover ±5 degrees: 0 to 5
		// and 355 to 360 are north, 85 to 95 are east, and so on. The diagonals fill the gaps, so
		// 100 gives southeast. Values below 0 or above 360 return an empty string.
		if((d>=0 && d<=5) || (d>=355 && d<=360)){
			return "正北";
		}else if((d>5 && d<85)){
			return "东北";
		}else if((d>=85 && d<=95)){
			return "正东";
		}else if((d>95 && d<175)){
			return "东南";
		}else if((d>=175 && d<=185)){
			return "正南";
		}else if((d>185 && d<265)){
			return "西南";
		}else if((d>=265 && d<=275)){
			return "正西";
		}else if((d>275 && d<355)){
			return "西北";
		}
		return "";
	}
	//表头的格式设置 
	public WritableCellFormat setTitleStyle(){ 
		// Builds the title and date-row format: Arial 10, thin border, centred, ice-blue
		// background, with wrapping so long titles such as the route column break onto several
		// lines instead of being cut off.
		try {
			titlefont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
			WritableCellFormat title=new WritableCellFormat(titlefont); 
			title.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);// 设置边框   
			title.setVerticalAlignment(VerticalAlignment.CENTRE);//设置垂直居中   
			title.setAlignment(Alignment.CENTRE);//设置水平居中   
			title.setBackground(Colour.ICE_BLUE);//设置单元格的背景颜色
			title.setWrap(true);//自动换行
			return title; 
		}catch(Exception e){ 
			e.printStackTrace();
		} 
		return null;
	} 
	//excel名称的格式设置 
	public WritableCellFormat setExcelNameStyle(){ 
		// Builds the format for the merged heading in row 0, using a bold font named 宋体 at size 10
		// on white. Any failure returns null, and the heading label is then created with that null
		// format.
		try {
			exclenamefont = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.BOLD,false,UnderlineStyle.NO_UNDERLINE, Colour.BLACK); 
			WritableCellFormat name=new WritableCellFormat(exclenamefont); 
			name.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);// 设置边框   
			name.setVerticalAlignment(VerticalAlignment.CENTRE);//设置垂直居中   
			name.setAlignment(Alignment.CENTRE);//设置水平居中   
			name.setBackground(Colour.WHITE);//设置单元格的背景颜色
			return name; 
		}catch(Exception e){ 
			return null;
		} 
	} 
}
