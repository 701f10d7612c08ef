/*
 * Runs a weekly background job that copies traffic-violation records for every vehicle from a
 * remote HTTP service into the local database. When the web application starts, the listener takes
 * the DAO and vehicle service beans from Spring and schedules the job on a Timer. Each run first
 * checks the "violation" switch in the "url" resource bundle. For each vehicle it then fetches a
 * JSON list and replaces that vehicle's stored rows with the list. Shutdown cancels the timer.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.Violation;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.TimerTask;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class WzDataLoad implements ServletContextListener{

	private ToolDao toolDao=null;	
	private vehicleService vhcSer=null;
	private String dateStr="";
	/**
	 * Created in contextInitialized and cancelled in contextDestroyed, so only the listener's own
	 * start/stop pair manages it.
	 */
	private Timer t=null;
	@Override
	public void contextDestroyed(ServletContextEvent arg0) {
		if(t!=null){
			// Cancelling stops any further weekly runs once the application is undeployed.
			t.cancel();
		}
	}
	@Override
	public void contextInitialized(ServletContextEvent arg0) {
		// Seven days in milliseconds: 86,400,000 × 7 = 604,800,000. This still fits in an int, so
		// the product does not overflow before it is widened to long.
		long daySpan = 24 * 60 * 60 * 1000*7;  
		// Throws IllegalStateException if no root Spring context has been set up, so the Spring
		// context must be initialised before this listener.
		WebApplicationContext wac = WebApplicationContextUtils.getRequiredWebApplicationContext(arg0.getServletContext());
		toolDao =(ToolDao)wac.getBean("toolDao");
		vhcSer=(vehicleService)wac.getBean("vehicleService");
		t = new Timer();
		TimerTask task=new TimerTask() {
			@Override
			public void run() {
				String violation="";
				String backJson="",wzStr="";
				try {
					Date da1=new Date();
					ResourceBundle rBundle= java.util.ResourceBundle.getBundle("url",Locale.getDefault()); 
					// getString throws when the key is absent, and the outer catch logs it. Any
					// value other than "open" makes the run do nothing.
					violation=rBundle.getString("violation");
					if(violation.equals("open")){
						SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						System.out.println(sdf.format(new Date())+"   |    违章信息同步中....");
						List<AccForm> vhclist=vhcSer.getAllVehicle();
						for (int i = 0; i < vhclist.size(); i++) {
							// The try is per vehicle, so a failed request or a bad reply only
							// skips that vehicle and the loop moves on.
							try {
							wzStr="wz.vhcid="+vhclist.get(i).getId()+"&wz.serverId="+vhclist.get(i).getAcccount();
							// "violationUrl" in the bundle overrides the built-in endpoint. The
							// form-encoded query sends the vehicle id and account.
							backJson=StaticHelper.httpQuery(rBundle.containsKey("violationUrl") ? rBundle.getString("violationUrl") : "http://203.0.113.10:8888/synthReports/mobile_to_synth/weiZhangAction_wzlist.action", wzStr,"utf-8");
							JSONObject json=JSONObject.fromObject(backJson);
							JSONArray jsonArr=json.getJSONArray("data");
							// An empty "data" array leaves the vehicle's existing rows untouched;
							// rows are replaced only when the service returns at least one record.
							if(jsonArr.size()!=0){
								List<Violation> vls=new ArrayList<Violation>();
								for (int j= 0; j < jsonArr.size(); j++) {
									// Rewrites ISO timestamps such as yyyy-MM-ddTHH:mm into
									// yyyy-MM-dd HH:mm by swapping the T for a space, so Gson can
									// map them into Violation.
									Violation vl=new Gson().fromJson(jsonArr.get(j).toString().replaceAll("(\\d{4}-\\d{2}-\\d{2})T(\\d{2}:)", "$1 $2"), Violation.class);
									// The remote record's id is cleared, so only its other fields
									// come from the feed.
									vl.setId(null);
									vls.add(vl);
								}
								// The delete runs only after every record has been parsed, so a
								// parse failure above leaves the old rows in place.
								String sql="DELETE from  HSWZ_VHC where vhcid = "+vhclist.get(i).getId();
								toolDao.doSql(sql);
								for (Violation vl : vls) {
									toolDao.save(vl);
								}
							}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						Date da2=new Date();
						// Whole minutes through integer division, so a run of 150,000 ms prints 2.
						System.out.println("本次访问共执行:"+(da2.getTime()-da1.getTime())/(1000*60)+"分钟");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

		}; 
		// The first run starts at once, then repeats at a fixed rate every seven days on the
		// Timer's single background thread.
		t.scheduleAtFixedRate(task, new Date(), daySpan);
	}

}
