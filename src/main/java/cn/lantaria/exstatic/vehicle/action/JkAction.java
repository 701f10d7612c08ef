/*
 * Serves JSON reports for a vehicle monitoring system as a Struts2 action: overall status
 * statistics, alarm details and counts, operation history, expiring service, alarm review, marks
 * and door events. Struts binds request parameters into the fields through the setters. Each
 * handler reads the session attribute "user", and most first send a UDP log record. Handlers turn
 * the user's group and vehicle lists from vehicleService.getGroupName into a parenthesized id list
 * such as "(3,5,7)" through getids, getids1, getidsgs or ownIds, query DetailedVehicle_1Service,
 * and print one JSON object to the response. Helpers such as dr, drList and getvids write back
 * into fields (etimenew, vcid, grid), so calls made during one request share that state.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.Client;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.JkVhcAlarm;
import cn.lantaria.exstatic.bean.Mark;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.history;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.opendoor;
import cn.lantaria.exstatic.bean.overdue;
import cn.lantaria.exstatic.bean.vhcOnline;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.util.UdpClientUtil;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.annotations.JSON;

// 报表统计
public class JkAction extends ActionSupport 
{
	private String btime;			//开始时间
	private String etime;			//结束时间
	/**
	 * vcid and grid pick the vehicle scope in getvids: both null or both -1 is the default, both 0
	 * means all vehicles, grid above 0 with vcid 0 means one group, and both above 0 means one
	 * vehicle.
	 */
	private Integer vcid;			//车辆id
	private Integer grid;			//组id
	/**
	 * A day cursor that dr and drList overwrite as they step through per-day tables, so after a
	 * call it holds the last day visited.
	 */
	private String etimenew;
	private String bjType;			//报警类型
	private String tids;			//报警ids
	private String vname;			//车牌号
	private Integer vhcAlarmid;		//报警id
	/**
	 * Used in two ways: getOverDue treats it as a day count, and getidsgs compares it with client
	 * ids, where -1 or 0 returns every vehicle the user can see.
	 */
	private Integer cls;
	private String uname;			//操作人
	private String carname;			//车牌号
	private Integer uid;			//时间偏移量	
	private String carids;			//车辆ids
	/**
	 * In getOverDue the text "YES" selects the look-back window; the alarm queries receive it
	 * unchanged.
	 */
	private String glType;
	
	@Resource
	private vehicleService vhcSer;
	@Resource
	private DetailedVehicle_1Service dvhcSer1;
	@Resource
	private DetailedVehicleService dvhcSer;
	
	//综合统计
	public void getzonghe()
	{
		// 写入统计日志（UDP方式存入缓存表）
		loginUser loginUser = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		// Sends a '#'-framed, comma-separated record carrying the user id and server id through
		// UdpClientUtil before any report work is done.
		UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",REPORT,620100,综合统计,0,"+loginUser.getServerId()+"#");
		
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();				
		String vids = "";
		// grid and vcid are unboxed here, and getidsgs returns a list such as "(3,5,3)" in which a
		// vehicle that sits in several groups is repeated.
		vids=getidsgs(grid,vcid);	//得到用户权限车辆id
		System.out.println("--------+" + vids);
		// Strips the outer parentheses and splits, so "(3,5,3)" becomes ["3","5","3"].
		String[] vidArray= vids.substring(1, vids.length()-1).split(",");
		// 去重
		vids = ""; 
    	for (int i=0; i<vidArray.length; i++) {  
           // Wrapping both sides in commas makes the search match whole ids only: with vids "3,5",
           // ",3," is found in ",3,5,", so the second "3" is skipped, while "35" would not match
           // ",3,".
           if ((","+vids+",").indexOf(","+vidArray[i]+",") <= -1) { 
        	   if (vids.equals("")) 
        		   vids += vidArray[i];
        	   else
        		   vids += "," + vidArray[i];
           }  	       
	    }
    	// The rebuilt list, for example "(3,5)", is what the queries and the total count below
    	// use.
    	vids = "(" + vids + ")";    	
	    //获取设置时间
	    java.text.SimpleDateFormat sf=new java.text.SimpleDateFormat("yyyy-MM-dd");
	    java.text.SimpleDateFormat beendtime=new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    String day="";
		try 
		{
			//UID为时间偏差量
			java.util.Calendar calendar=java.util.Calendar.getInstance();
			// Moves the current time back by uid hours; Calendar is lenient, so at 02:00 with uid
			// 3 the time rolls back to 23:00 of the previous day. The result replaces the btime
			// request value for this report.
			calendar.set(java.util.Calendar.HOUR_OF_DAY, calendar.get(java.util.Calendar.HOUR_OF_DAY)-uid);
			btime=beendtime.format(calendar.getTime());
			// Parsing with the date-only pattern reads just the yyyy-MM-dd prefix, and the dashes
			// are removed to give a yyyyMMdd day string.
			day=sf.format(sf.parse(btime)).replaceAll("-", "");
		} 
		catch (ParseException e)
		{
			e.printStackTrace();
		}	
		
		// Statistics and the response are produced only for a session user with a non-zero id;
		// otherwise nothing is written.
		if(u != null && u.getId()!=0)	//判断是否存在登录用户
		{
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			JSONArray ja1=new JSONArray();
			JSONArray ja2=new JSONArray();
			// zs is the vehicle total; zxl, dwl and tyl are percentages that are formatted to one
			// decimal at the end.
			int zs=0;		
        	Float zxl=0.0f;
        	Float dwl=0.0f;
        	Float tyl=0.0f;
			
			// All three queries receive the deduplicated id list with the adjusted btime and the
			// request etime; dwList and bdwList hold vehicles with and without a position fix.
			List<vhcOnline> vos=dvhcSer1.getVhcOnlineByPoslast(vids,btime,etime);		//车辆状态(总数)
			List<vhcOnline> dwList=dvhcSer1.getdingwei(vids,btime,etime);				//车辆定位状态
			List<vhcOnline> bdwList=dvhcSer1.getbudingwei(vids,btime,etime);			//车辆不定位状态			
			List<vhcOnline> zxList= new ArrayList<vhcOnline>();
			List<vhcOnline> lxList= new ArrayList<vhcOnline>();
			List<vhcOnline> tyList= new ArrayList<vhcOnline>();
			int ty=0;
			
			if(vos!=null&&vos.size()>0)
			{
				for(vhcOnline vo:vos)
				{		
					// Rows with isenable 3 go into the stopped list and are kept out of both the
					// online and offline lists below.
					if(vo.getIsenable()==3){
						tyList.add(vo);
						ty++;
					}
				}
				// The total comes from the deduplicated id list, not from the rows returned:
				// "(3,5)" splits into 2 even if only one row came back.
				zs=vids.split(",").length;		//车辆总数
				int mk=0;
				for(vhcOnline vhcOnline:vos)
				{
					String now = beendtime.format(new Date()); //当前时间
					String  lastTime = vhcOnline.getG_day();		//数据上传时间
					// The gap in hours between the last upload time and now decides the online
					// flag, which becomes 1 only when the gap is at most one hour.
					long  hour   =   StaticHelper.getHour(lastTime,now);
					if(hour>1){
						vhcOnline.setOnline(0);
					}else{
						vhcOnline.setOnline(1);
					}		
					// A second test compares the same gap with uid. With uid 2, a gap of 1 puts
					// the vehicle in the online list, and a gap of 5 puts it in the offline list.
					// A gap exactly equal to uid meets the first test and counts as online. Only
					// stopped vehicles reach mk.
					if(hour<=uid && vhcOnline.getIsenable()!=3){		//在线车辆
						zxList.add(vhcOnline);
					}else if(hour>=uid && vhcOnline.getIsenable()!=3){			//离线车辆
						lxList.add(vhcOnline);
						
					}else{
						mk++;
					}		
				}
				// Caps the positioned count at the online count: 7 positioned with 5 online gives
				// 5.
				int dwsize=dwList.size()>zxList.size()?zxList.size():dwList.size();
            	// Online and positioned rates leave stopped vehicles out of the denominator, so zs
            	// 10, ty 2 and 6 online give 75.0. The stopped rate uses the full total: 2 of 10
            	// gives 20.0. Because this is float division, a zero denominator gives NaN or
            	// Infinity instead of an exception.
            	zxl=(float)(100*zxList.size())/(zs-ty);		//在线率
            	dwl=(float)(100*dwsize)/(zs-ty);			//定位率
            	tyl=(float)(100*ty)/zs;						//停用率
            	
           	 	vhcOnline vo=null;	
           	 	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");		
				//获取信息	
				if(vos!=null&&vos.size()>0)
				{
					// Builds voList entries. An exception while filling an entry is printed, and
					// the partly filled object is still added to the array.
					for (int i = 0; i < vos.size(); i++) 
					{
						vo=vos.get(i);
						JSONObject jo=new JSONObject();
						try
						{
							jo.put("vid", vo.getVid());
							jo.put("vname", vo.getVname().trim());
							jo.put("gid", vo.getGid());
							jo.put("gname", vo.getGname().trim());
							jo.put("zdh", vo.getZdh());
							jo.put("zdxh", vo.getZdxh());
							jo.put("lastTime", vo.getG_day());							
							int dingwei=0;
							// dingwei is 1 only when the same vid also appears in dwList, found by
							// a linear scan of that list for each vehicle.
							for(vhcOnline vhcOnline:dwList){
								if(vo.getVid()==vhcOnline.getVid()){
									dingwei=1;
									break;
								}
							} 
							jo.put("dingwei", dingwei);
							// Every space is removed from the status text in this list, while the
							// dwList and bdwList entries below keep it as returned.
							jo.put("lastCaste",vo.getLastCaste().replace(" ",""));
							jo.put("g_day",vo.getG_day());
							jo.put("online", vo.getOnline());
							jo.put("getIsenable", vo.getIsenable());
							jo.put("lastdaydistance",vo.getLastdaydistance());
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						ja.add(jo);
					}
				}
				//定位成功信息
				if(dwList!=null&&dwList.size()>0)
				{
					System.out.println("dingwei");
					for (int i = 0; i < dwList.size(); i++) 
					{
						vo=dwList.get(i);
						JSONObject jo=new JSONObject();
						try
						{
							jo.put("vid", vo.getVid());
							jo.put("vname", vo.getVname().trim());
							jo.put("gid", vo.getGid());
							jo.put("gname", vo.getGname().trim());
							jo.put("zdh", vo.getZdh());
							jo.put("zdxh", vo.getZdxh());
							jo.put("lastTime", vo.getG_day());
							jo.put("lastCaste", vo.getLastCaste());
							jo.put("g_day",vo.getG_day());
							jo.put("online", vo.getOnline());
							jo.put("lastdaydistance", vo.getLastdaydistance());
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						ja1.add(jo);
					}
				}
				//定位失败信息
				if(bdwList!=null&&bdwList.size()>0)
				{
					System.out.println("budingwei");
					for (int i = 0; i < bdwList.size(); i++) 
					{
						vo=bdwList.get(i);
						JSONObject jo=new JSONObject();
						try
						{
							jo.put("vid", vo.getVid());
							jo.put("vname", vo.getVname().trim());
							jo.put("gid", vo.getGid());
							jo.put("gname", vo.getGname().trim());
							jo.put("zdh", vo.getZdh());
							jo.put("zdxh", vo.getZdxh());
							jo.put("lastTime", vo.getG_day());
							jo.put("lastCaste", vo.getLastCaste());
							jo.put("g_day",vo.getG_day());
							jo.put("online", vo.getOnline());
							jo.put("lastdaydistance", vo.getLastdaydistance());
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						ja2.add(jo);
					}
				}
			}
			int budingw=0;
			// Unpositioned equals online minus the capped positioned count: 5 online and 3
			// positioned give 2, and 5 online with 7 positioned gives 0. With no status rows the
			// online list is empty and this is 0.
			budingw=zxList.size()-(dwList==null?0:(dwList.size()>zxList.size())?zxList.size():dwList.size());		//不定位数
			// flag is always the text "false" in this response.
			jos.put("flag", "false");
			jos.put("voList", ja);
			jos.put("dwList", ja1);
			jos.put("bdwList", ja2);
			jos.put("dw", (dwList==null?0:(dwList.size()>zxList.size())?zxList.size():dwList.size()));			//定位
			jos.put("bdw",budingw );		//不定位
			jos.put("zs",zs);					//总数
			jos.put("zx", zxList.size());		//在线
			jos.put("lx", lxList.size());		//离线
			// These three are raw bean lists, so net.sf.json converts each element through its
			// getters instead of the hand-built field sets used above.
			jos.put("zxList", zxList);			//在线
			jos.put("lxList", lxList);			//离线
			jos.put("tyList", tyList);			//停用
			jos.put("zxl", String.format("%.1f", zxl));		//在线率
			jos.put("dwl", String.format("%.1f", dwl));		//定位率
			// The unpositioned and offline rates are the complements of the positioned and online
			// rates, so each pair always adds up to 100.
			jos.put("bdwl", String.format("%.1f", 100-dwl));		//不定位率
			jos.put("lxl", String.format("%.1f", 100-zxl));		//离线率
			jos.put("ty", ty);						//停用
			jos.put("tyl", String.format("%.1f", tyl));		//停用率
			//将json对象传回客户端
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try
			{
				response.getWriter().println(jos.toString());
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	//综合统计
	public void getzongheBF()
	{
		// 写入统计日志（UDP方式存入缓存表）
		loginUser loginUser = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		// Sends the same UDP log record as getzonghe; this variant then builds the report from the
		// request btime and from daily report data.
		UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",REPORT,620100,综合统计,0,"+loginUser.getServerId()+"#");
		
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();				
		String vids = "";
		vids=getidsgs(grid,vcid);	//得到用户权限车辆id
		System.out.println("--------+" + vids);
		// Removes duplicate vehicle ids exactly as getzonghe does, so a list such as "(3,5,3)"
		// becomes "(3,5)".
		String[] vidArray= vids.substring(1, vids.length()-1).split(",");
		// 去重
		vids = ""; 
    	for (int i=0; i<vidArray.length; i++) {  
           if ((","+vids+",").indexOf(","+vidArray[i]+",") <= -1) { 
        	   if (vids.equals("")) 
        		   vids += vidArray[i];
        	   else
        		   vids += "," + vidArray[i];
           }  	       
	    }
    	vids = "(" + vids + ")";    	
	    //获取设置时间
	    java.text.SimpleDateFormat sf=new java.text.SimpleDateFormat("yyyy-MM-dd");
	    String day="";
		try 
		{
			// Turns the request btime into a yyyyMMdd day. Unlike getzonghe, btime itself is left
			// as sent.
			day=sf.format(sf.parse(btime)).replaceAll("-", "");
		} 
		catch (ParseException e)
		{
			e.printStackTrace();
		}	
		
		if(u != null && u.getId()!=0)	//判断是否存在登录用户
		{
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			JSONArray ja1=new JSONArray();
			JSONArray ja2=new JSONArray();
			int zs=0;		
        	Float zxl=0.0f;
        	Float dwl=0.0f;
        	Float tyl=0.0f;
			
			// The status rows come from getVhcOnline with that day as both bounds, while the two
			// position queries still use btime and etime.
			List<vhcOnline> vos=dvhcSer1.getVhcOnline(vids,day,day);					//车辆状态(总数)
			List<vhcOnline> dwList=dvhcSer1.getdingwei(vids,btime,etime);				//车辆定位状态
			List<vhcOnline> bdwList=dvhcSer1.getbudingwei(vids,btime,etime);			//车辆不定位状态			
			List<vhcOnline> zxList= new ArrayList<vhcOnline>();
			List<vhcOnline> lxList= new ArrayList<vhcOnline>();
			List<vhcOnline> tyList= new ArrayList<vhcOnline>();
			// dr walks back from etime to the latest day whose daily table has data for these
			// vehicles, and the rows found are matched to vehicles below.
			List<DailyReportNew> drn = dr(vids);
			int ty=0;
			
			if(vos!=null&&vos.size()>0)
			{
				for(vhcOnline vo:vos)
				{
					//最新数据时间
					int y=0;
					for(DailyReportNew dr:drn)
					{
						// Vehicles are matched to daily rows by trimmed vehicle name; the first
						// match supplies the last receive time and status.
						if(vo.getVname().trim().equals(dr.getVname().trim()))
						{
							vo.setLastTime(dr.getRecvtime());			//最新数据时间
							vo.setLastCaste(dr.getCstate());			//状态
							y++;
							break;
						}	
					}
					// A vehicle with no daily row gets the single-space literal for both fields,
					// and the checks further down test for it.
					if(y==0)
					{
						vo.setLastTime(" ");
						vo.setLastCaste(" ");
					}
					
					
					if(vo.getIsenable()==3){
						tyList.add(vo);
						ty++;
					}
				}
				zs=vids.split(",").length;		//车辆总数
				int mk=0;
				for(vhcOnline vhcOnline:vos)
				{
					// Here the online flag returned by the query decides online versus offline,
					// instead of the hour gap used in getzonghe.
					if(vhcOnline.getOnline()==1&&vhcOnline.getIsenable()!=3){		//在线车辆
						zxList.add(vhcOnline);
					}else if(vhcOnline.getOnline()==0 && vhcOnline.getIsenable()!=3){		//离线车辆
						lxList.add(vhcOnline);
					}else{
						mk++;
					}		
				}
				int dwsize=dwList.size()>zxList.size()?zxList.size():dwList.size();
            	zxl=(float)(100*zxList.size())/(zs-ty);		//在线率
            	dwl=(float)(100*dwsize)/(zs-ty);			//定位率
            	tyl=(float)(100*ty)/zs;						//停用率
            	
            	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            	 	
           	 	vhcOnline vo=null;	
           	 	
				//获取信息	
				if(vos!=null&&vos.size()>0)
				{
					for (int i = 0; i < vos.size(); i++) 
					{
						vo=vos.get(i);
						JSONObject jo=new JSONObject();
						try
						{
							jo.put("vid", vo.getVid());
							jo.put("vname", vo.getVname().trim());
							jo.put("gid", vo.getGid());
							jo.put("gname", vo.getGname().trim());
							jo.put("zdh", vo.getZdh());
							jo.put("zdxh", vo.getZdxh());
							String date = " ";
							// Rows that had no daily match hold the same " " literal set above, so
							// they keep " ". Any other value is parsed and re-formatted to
							// yyyy-MM-dd HH:mm:ss, and a parse failure ends filling this entry at
							// the catch below.
							if(vo.getLastTime()!=" ")
								date=sdf.format(sdf.parse(vo.getLastTime()));
							jo.put("lastTime", date);							
							int dingwei=0;
							for(vhcOnline vhcOnline:dwList){
								if(vo.getVid()==vhcOnline.getVid()){
									dingwei=1;
									break;
								}
							} 
							jo.put("dingwei", dingwei);
							jo.put("lastCaste",vo.getLastCaste().replace(" ",""));
							jo.put("g_day",vo.getG_day());
							jo.put("online", vo.getOnline());
							jo.put("getIsenable", vo.getIsenable());
							jo.put("lastdaydistance",vo.getLastdaydistance());
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						ja.add(jo);
					}
				}
				//定位成功信息
				if(dwList!=null&&dwList.size()>0)
				{
					System.out.println("dingwei");
					for (int i = 0; i < dwList.size(); i++) 
					{
						vo=dwList.get(i);
						JSONObject jo=new JSONObject();
						try
						{
							jo.put("vid", vo.getVid());
							jo.put("vname", vo.getVname().trim());
							jo.put("gid", vo.getGid());
							jo.put("gname", vo.getGname().trim());
							jo.put("zdh", vo.getZdh());
							jo.put("zdxh", vo.getZdxh());
							String date = " ";
							// For positioned and unpositioned rows the shown time is re-formatted
							// from g_day, while the test still looks at that row's lastTime.
							if(vo.getLastTime()!=" ")
								date=sdf.format(sdf.parse(vo.getG_day()));
							jo.put("lastTime", date);
							jo.put("lastCaste", vo.getLastCaste());
							jo.put("g_day",vo.getG_day());
							jo.put("online", vo.getOnline());
							jo.put("lastdaydistance", vo.getLastdaydistance());
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						ja1.add(jo);
					}
				}
				//定位失败信息
				if(bdwList!=null&&bdwList.size()>0)
				{
					System.out.println("budingwei");
					for (int i = 0; i < bdwList.size(); i++) 
					{
						vo=bdwList.get(i);
						JSONObject jo=new JSONObject();
						try
						{
							jo.put("vid", vo.getVid());
							jo.put("vname", vo.getVname().trim());
							jo.put("gid", vo.getGid());
							jo.put("gname", vo.getGname().trim());
							jo.put("zdh", vo.getZdh());
							jo.put("zdxh", vo.getZdxh());
							String date = " ";
							if(vo.getLastTime()!=" ")
								date=sdf.format(sdf.parse(vo.getG_day()));
							jo.put("lastTime", date);
							jo.put("lastCaste", vo.getLastCaste());
							jo.put("g_day",vo.getG_day());
							jo.put("online", vo.getOnline());
							jo.put("lastdaydistance", vo.getLastdaydistance());
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
						ja2.add(jo);
					}
				}
			}
			int budingw=0;
			// The unpositioned count and the rates use the same capping and complements as
			// getzonghe.
			budingw=zxList.size()-(dwList==null?0:(dwList.size()>zxList.size())?zxList.size():dwList.size());		//不定位数
			jos.put("flag", "false");
			jos.put("voList", ja);
			jos.put("dwList", ja1);
			jos.put("bdwList", ja2);
			jos.put("dw", (dwList==null?0:(dwList.size()>zxList.size())?zxList.size():dwList.size()));			//定位
			jos.put("bdw",budingw );		//不定位
			jos.put("zs",zs);					//总数
			jos.put("zx", zxList.size());		//在线
			jos.put("lx", lxList.size());		//离线
			jos.put("zxList", zxList);			//在线
			jos.put("lxList", lxList);			//离线
			jos.put("tyList", tyList);			//停用
			jos.put("zxl", String.format("%.1f", zxl));		//在线率
			jos.put("dwl", String.format("%.1f", dwl));		//定位率
			jos.put("bdwl", String.format("%.1f", 100-dwl));		//不定位率
			jos.put("lxl", String.format("%.1f", 100-zxl));		//离线率
			jos.put("ty", ty);						//停用
			jos.put("tyl", String.format("%.1f", tyl));		//停用率
			//将json对象传回客户端
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			try
			{
				response.getWriter().println(jos.toString());
			}
			catch (IOException e) 
			{
				e.printStackTrace();
			}	
		}
	}
	
	//报警详情
	public void VhcAlarm()
	{
		// Returns alarm rows for the alarm ids in tids within btime to etime, filtered by alarm
		// type and glType; nothing is written without a logged-in user.
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		List<JkVhcAlarm> jvaList = new ArrayList<JkVhcAlarm>();
	    if(u != null && u.getId()!=0)
	    {
	    	// The overspeed type uses its own query, and every space is removed from each row's
	    	// status and position text before output.
	    	if(bjType.equals("超速报警"))
	    	{
	    		int i=0;
	    		jvaList=dvhcSer1.getJkVhcAlarmCs(tids, btime, etime, bjType, glType);
	    		
	    		for(JkVhcAlarm jkVhcAlarm:jvaList)
	    		{
	    			jkVhcAlarm.setCstate(jkVhcAlarm.getCstate().replaceAll(" ", ""));
	    			jkVhcAlarm.setPosinfo(jkVhcAlarm.getPosinfo().replaceAll(" ", ""));
	    		}
	    		
	    		JSONObject jos=new JSONObject();
	    		jos.put("jvaList", jvaList);
	    		response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try
				{
					response.getWriter().println(jos.toString());
				}
				catch (IOException e) {
					// In this branch an IOException ends the method silently, while the other
					// branch prints the trace.
					return;
				}	
	    	}
	    	else
	    	{
	    		// Every other alarm type goes through getJkVhcAlarm, and its rows are sent without
	    		// the space stripping.
	    		jvaList=dvhcSer1.getJkVhcAlarm(tids, btime, etime, bjType, glType);
	    		
	    		JSONObject jos=new JSONObject();
	    		jos.put("jvaList", jvaList);
	    		response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try
				{
					response.getWriter().println(jos.toString());
				}
				catch (IOException e) {
					e.printStackTrace();
				}	
	    	}
	    }
	}
	
	//=====================================日志报表===========================
	public void getHistory()
	{
	    //写入统计日志（UDP方式存入缓存表）
	    loginUser loginUser = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
	    // Sends the UDP log record, then returns the operation history for the vehicle ids in
	    // carids, filtered by operator name uname and by the time range.
	    UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",REPORT,620300,日志报表,0,"+loginUser.getServerId()+"#");
		
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		
		List<history> htList = new ArrayList<history>();
	    // carids goes to the query as sent, without the ownership filter that ownIds applies in
	    // other handlers.
	    String ids = carids;
	    if(u != null && u.getId()!=0)
	    {
    		htList = dvhcSer1.gethistoryAll(btime,etime, ids ,uname);
    		for(history history:htList)
    		{
    			// A result of "1" is rewritten to the success text and any other value to the
    			// failure text before output.
    			if(history.getResult().equals("1"))
    			{
    				history.setResult("成功");
    			}
    			else
    			{
    				history.setResult("失败");
    			}
    		}
    		if(htList != null)
    		{
    			JSONObject jos=new JSONObject();
	    		jos.put("htList", htList);
	    		response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try
				{
					response.getWriter().println(jos.toString());
				}
				catch (IOException e) {
					e.printStackTrace();
				}	
    		}
	    }
	}
	
	//=====================================服务到期===========================
	public void getOverDue()
	{
	    //写入统计日志（UDP方式存入缓存表）
	    loginUser loginUser = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
	    // Lists vehicles whose service is expiring or has expired across all of the user's
	    // vehicles, with one row per vehicle.
	    UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",REPORT,611000,过期车辆,0,"+loginUser.getServerId()+"#");
		
		HttpServletResponse response = ServletActionContext.getResponse();
		
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String ids = getids();
		
		List<overdue> htList = new ArrayList<overdue>();
		
		// With "YES", the window runs from midnight cls days ago up to now, and the query gets
		// flag 1. Field 5 is Calendar.DATE, so cls 7 steps back seven days.
		if(glType.equals("YES"))
		{
			Calendar eCalendar=Calendar.getInstance();
			Date date=new Date();
			eCalendar.setTime(date);
			eCalendar.add(5, -cls);
			eCalendar.set(Calendar.HOUR_OF_DAY,0);
			eCalendar.set(Calendar.MINUTE,0);
			eCalendar.set(Calendar.SECOND,00);
			String beforetime=sdf.format(eCalendar.getTime()).toString();
			
			htList = dvhcSer1.getoverdue(ids,beforetime,sdf.format(new Date()),1);
		}
		else
		{
			// Otherwise, the query gets midnight cls days ahead as both bounds and flag 0, so cls
			// 7 asks about one instant seven days from today.
			Calendar eCalendar=Calendar.getInstance();
			Date date=new Date();
			eCalendar.setTime(date);								//设置基准时间 
			eCalendar.add(5,cls);               					//设置天数
			eCalendar.set(Calendar.HOUR_OF_DAY,0);
			eCalendar.set(Calendar.MINUTE, 0);
			eCalendar.set(Calendar.SECOND, 00);						
			String btimenew=sdf.format(eCalendar.getTime()).toString();		//设置开始时间
			
			
			htList = dvhcSer1.getoverdue(ids, btimenew, btimenew, 0);
		}
		
			if(htList != null)
			{
				// 按车辆id去重
				String idstr="";
				overdue over=null;
				for (int i = 0; i < htList.size(); i++) 
				{
					over=htList.get(i);
					// idstr collects ids as "3,5,", and putting a comma in front makes whole-id
					// matching work: ",3,5," contains ",5,". A later row for the same vid is
					// removed, and i is stepped back so the next element is not skipped, which
					// keeps the first row of each vehicle.
					if((","+idstr).indexOf(","+over.getVid()+",")>-1){
						htList.remove(i);
						i--;
					}else{
						idstr+=over.getVid()+",";
					}
				}
				
				JSONObject jos=new JSONObject();
	    		jos.put("htList", htList);
	    		response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try
				{
					response.getWriter().println(jos.toString());
				}
				catch (IOException e) {
					e.printStackTrace();
				}	
			}
	}
	
	//=================报警审核==================
	public void vhcAlarmsh()
	{
		// Marks one alarm as reviewed and replies with {"istrue": ...}; any exception from the
		// service leaves istrue false.
		HttpServletResponse response = ServletActionContext.getResponse();
		
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		
		//时间的截取(取出本次查询的日期)		
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		String dataBaseName="gserver_";		//数据库名
        String tableName="gps_";			//数据表名
        String btableName="";				//构成表名的开始时间：格式为yyyyMMdd
        try 
        {
        	// The database and table names come from the btime day: the database gets the yyyyMM
        	// part and the table gets the full yyyyMMdd.
        	Date dt=sdf.parse(btime);
			btableName = sdf.format(dt).toString().replaceAll("-", "");
		}
        catch (ParseException e1) 
        {
			e1.printStackTrace();
		}
        dataBaseName +=btableName.substring(0, 6);   
        tableName += btableName;
		
		Boolean istrue = false;
		try
		{
			System.out.println(vhcAlarmid+"=-=-="+u);
			// shenhe receives the alarm id, both derived names and the session user. What it
			// updates depends on the service.
			istrue = dvhcSer1.shenhe(vhcAlarmid,dataBaseName,tableName,u);
			System.out.println(istrue);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		JSONObject jos=new JSONObject();
		jos.put("istrue", istrue);
		response.setContentType("text/json");
		response.setCharacterEncoding("UTF-8");
		try
		{
			response.getWriter().println(jos.toString());
		}
		catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	//=====================================报警统计===========================
	public void VhcAlarmCount()
	{
        //写入统计日志（UDP方式存入缓存表）
        loginUser loginUser = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
        // Sends the UDP log record, then counts alarms of type bjType for each vehicle over btime
        // to etime.
        UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",REPORT,620200,报警统计,0,"+loginUser.getServerId()+"#");
		
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		// ownIds keeps only the requested ids the user owns, and an empty request means all of the
		// user's vehicles.
		String ids = ownIds(carids);	//获取车辆参数
		//获取用户车辆
		List<AccForm> afList =  new ArrayList<AccForm>();
		AccForm af = null;
	    if(u != null && u.getId()!=0)
	    {
	    	// Overspeed and night overspeed types are counted here. The next branch runs the same
	    	// query and output for other types, guarded by != tests against two device-fault type
	    	// names.
	    	if(bjType.equals("超速报警") || bjType.equals("夜间超速"))
	    	{
	    		afList = dvhcSer1.getJkVhcAlarmCount(ids, btime, etime ,bjType,glType);
	    		if(afList != null)
		    	{
		 	    	JSONObject jos=new JSONObject();
		 	    	JSONArray ja=new JSONArray();
		 	    	
		 	    	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			    	for (int i = 0; i < afList.size(); i++) 
			 		{
			    		af = new AccForm();
			    		af = afList.get(i);
			    		JSONObject jo = new JSONObject();
			    		// Each entry gives the count as obj, the trimmed vehicle code as vname and
			    		// the id as vid.
			    		jo.put("obj", af.getAcccount());
			    		jo.put("vname", af.getVhccode().trim());
			    		jo.put("vid", af.getId());
			    		ja.add(jo);
			 		}
			    	jos.put("afList", ja);
			    	response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					try
					{
						response.getWriter().println(jos.toString());
					}
					catch (IOException e) 
					{
						e.printStackTrace();
					}	
		 	    	
		    	}
	    	}
	    	else if(bjType != "摄像头故障" && bjType != "SD卡、硬盘故障")
	    	{
	    		afList = dvhcSer1.getJkVhcAlarmCount(ids, btime, etime ,bjType,glType);
	    		
	    		if(afList != null)
		    	{
		 	    	JSONObject jos=new JSONObject();
		 	    	JSONArray ja=new JSONArray();
		 	    	
		 	    	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			    	for (int i = 0; i < afList.size(); i++) 
			 		{
			    		af = new AccForm();
			    		af = afList.get(i);
			    		JSONObject jo = new JSONObject();
			    		jo.put("obj", af.getAcccount());
			    		jo.put("vname", af.getVhccode().trim());
			    		jo.put("vid", af.getId());
			    		ja.add(jo);
			 		}
			    	jos.put("afList", ja);
			    	response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					try
					{
						response.getWriter().println(jos.toString());
					}
					catch (IOException e) 
					{
						e.printStackTrace();
					}	
		 	    	
		    	}
	    	}
	    }
	}
	
	//=====================================标注===========================
	public void getMark()
	{
        //写入统计日志（UDP方式存入缓存表）
        loginUser loginUser = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
        // Sends the UDP log record, then lists marks filtered by vehicle name, operator name, uid
        // and the session user's type, without a login check.
        UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",REPORT,604960,标注报表,0,"+loginUser.getServerId()+"#");
		
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	    	List<Mark> markList = dvhcSer1.getMark(vname,this.uname,this.uid,loginUser.getUserType());
	    	for(Mark mark:markList)
	    	{
	    		try
	    		{
	    			// The name is trimmed first, so a time that fails to parse leaves only the
	    			// time unchanged for that mark.
	    			mark.setUsername(mark.getUsername().trim());
	    			mark.setCreatetime(sdf.format(sdf.parse(mark.getCreatetime())));
	    		}
	    		catch (ParseException e) {
					e.printStackTrace();
				}
	    	}
	    	if(markList != null)
	    	{
	    		JSONObject jos=new JSONObject();
	    		jos.put("htList", markList);
	    		response.setContentType("text/json");
				response.setCharacterEncoding("UTF-8");
				try
				{
					response.getWriter().println(jos.toString());
				}
				catch (IOException e) 
				{
					e.printStackTrace();
				}	
	    	}
	}
	//车门开关
	public void opendoor()
	{
        //写入统计日志（UDP方式存入缓存表）
        loginUser loginUser = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
        // Sends the UDP log record, then lists door open and close events for one named vehicle or
        // for the vehicles in carids.
        UdpClientUtil.sendMsg("#EXSTATIC,"+loginUser.getId()+",REPORT,602016,车门开关报表,0,"+loginUser.getServerId()+"#");
		// Forcing both to 0 makes the getvids call below take its all-vehicles branch.
		grid=0;
		vcid=0;
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		List<opendoor> afList =  new ArrayList<opendoor>();
		AccForm af = null;
	    GroupVehicle gv=null;
	    if(u != null && u.getId()!=0)
	    {
	    	// Any carname other than the text "null" is looked up by exact trimmed vehicle code
	    	// among the user's vehicles. The first match gives "(vid)" and no match gives "(0)". A
	    	// carname missing entirely arrives as null, its trim throws inside the try, and the
	    	// catch leaves the empty list.
	    	if(!"null".equals(carname))
	    	{
		    	this.getvids();
		    	List<GroupVehicle>gVhc=getGvhc();
		    	
		    	
		    	try
				{
			    	String id="(";
			    	int j=0;
			    	for(int i=0;i<gVhc.size();i++){
			    		gv=gVhc.get(i);
			    		if(carname.trim().equals(gv.getVhcCode().trim())){
			    			id+=gv.getVid();
			    			j++;
			    			break;
			    		}else{
			    			continue;
			    		}
		    		}
			    	if(j==0){
			    		id+="0)";
			    	}else{
			    		id+=")";
			    	}
		    		afList = dvhcSer1.getopendoor(id, btime, etime);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
	    	}
	    	else
	    	{
	    		// Without a chosen vehicle name, the requested ids are first reduced to the ones
	    		// the user owns.
	    		afList = dvhcSer1.getopendoor(ownIds(carids), btime, etime);
	    	}
	    	JSONObject jos=new JSONObject();
		    
		    jos.put("odList", afList);
	        response.setContentType("text/json");
	        response.setCharacterEncoding("UTF-8");
	         try
	         {
	                response.getWriter().println(jos.toString());
	         }
	         catch (IOException e) {
	            e.printStackTrace();
	         }
	    }
	}
	/////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * 从结束时间起逐日向前查找，返回第一份非空的日统计数据
	 */
	public List<DailyReportNew> dr(String ids)
	{	
		// Each pass sets this to the latest query result, and the loop ends as soon as it is
		// non-empty.
		List<DailyReportNew> tfListend=new ArrayList<DailyReportNew>();       						//结束时间集合
		List<DailyReportNew>tfListAll=new ArrayList<DailyReportNew>(); 	  						//始末数据集合
		String dataBaseName="";							//数据库名
        String tableName="";							//数据表名
        String btableName="";							//构成表名的开始时间：格式为yyyyMMdd
        int i=0;
        String[] sids = null;							//车辆集合
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        
        while(tfListend.size()==0)						//过滤掉为空的集合
        {
        	dataBaseName="gserver_";
        	tableName="gps_";
        	btableName="";
        	// The first pass uses the etime day itself. Each later pass moves to 23:59:59 of the
        	// previous day through getDate and takes the table name from its first 10 characters.
        	if(i==0)
        	{
        		etimenew=etime;
		        try 
		        {
		        	Date dt=sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				}
		        catch (ParseException e1) 
		        {
					e1.printStackTrace();
				}
        	}
        	else
        	{
	   			etimenew=getDate(1,etimenew);  	//结束时间前一天
	   			try 
	   			{
	   				btableName=etimenew.substring(0,10).replaceAll("-", "");  //表名
				} catch (Exception e) {
					e.printStackTrace();
				}
        	}
        	
	       	dataBaseName +=btableName.substring(0, 6);   
	       	tableName += btableName;
	       	try 
	       	{
	       		// DateFormat.parse reads only the leading yyyy-MM-dd, so this compares whole days.
	       		// Once the cursor is before the btime day, the last, empty result is returned
	       		// without another query.
	       		if(sdf.parse(etimenew).getTime()<sdf.parse(btime).getTime())		//已早于开始时间
	       		{
	       			return tfListend;
	       		}
	       	} catch (ParseException e1) {
				e1.printStackTrace();
			}
	       	tfListend=dvhcSer.getDailyReportEnd(dataBaseName, tableName, ids);		//当前日期结束时间的集合
	        sids=ids.substring(1, ids.length()-1).split(",");     
		    	
	       	try 
	       	{
	       		// When btime and etime are the same day, only one table is ever read. Example with
	       		// btime on day D-1 and etime on day D: day D is read, then D-1, and if both are
	       		// empty the next pass reaches D-2, which is before the start, and returns empty.
	       		if(sdf.parse(btime).toString().equals(sdf.parse(etime).toString())
	       				|| sdf.parse(etimenew).getTime()<sdf.parse(btime).getTime())		//同一天或已早于开始时间
	        	{
	        		return tfListend;
	        	}
			} catch (ParseException e) {
				e.printStackTrace();
			}
	       	++i;
        }
        return tfListend;
	}
	/**
	 * 根据开始和结束时间，逐日查询并汇总日统计数据
	 * @param ids
	 * @param bt
	 * @param et
	 * @return
	 */
	public List<DailyReportNew> drList(String ids,String bt,String et)
	{
		List<DailyReportNew> tfListend=new ArrayList<DailyReportNew>();       						//结束时间集合
		List<DailyReportNew>tfListAll=new ArrayList<DailyReportNew>(); 	  						//始末数据集合
		String dataBaseName="";							//数据库名
        String tableName="";							//数据表名
        String btableName="";							//构成表名的开始时间：格式为yyyyMMdd
        String[] sids = null;							//车辆集合
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfHH=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try 
	   	{
        	// btime is parsed date-only and etime as a full timestamp, so the multi-day branch
        	// runs unless etime is exactly midnight of the btime day. An etime without a time part
        	// makes the parse throw, and the outer catch returns the empty list.
        	if(!sdf.parse(btime).toString().equals(sdfHH.parse(etime).toString()))
        	{
        		int i=0;
        		if(i==0)
        		{
        			// The cursor starts at btime and must include a time part, because it is
        			// advanced with the full pattern below.
        			etimenew = btime;
        		}
        		// Loops while the cursor's day is before the etime timestamp, and appends one
        		// day's rows on each pass.
        		while(sdf.parse(etimenew).getTime()<sdfHH.parse(etime).getTime())
		        {
   					dataBaseName="gserver_";
    				tableName="gps_";
    				btableName="";
	        		if(i==0)
		        	{
		        		try 
		        		{
		        			Date dt=sdf.parse(btime);
							btableName = sdf.format(dt).toString().replaceAll("-", "");
						}
		        		catch (ParseException e1) 
		        		{
							e1.printStackTrace();
						}
		        				        	
			        	dataBaseName +=btableName.substring(0, 6);   
			        	tableName += btableName;
		        	
			       	Date sdt=sdf.parse(btime);
			        String time = sdf.format(sdt).toString()+" 23:59:59";
			        tfListend=dvhcSer.getDailyReportEnd(dataBaseName, tableName, ids);
			        tfListAll.addAll(tfListend);
		        	}
		        	else
		        	{
		        		// When the cursor reaches the etime day, that day's table is read and
		        		// everything collected is returned. For btime D 00:00:00 and etime D+2
		        		// 10:00:00, days D, D+1 and D+2 are read in that order.
		        		if(sdf.parse(etimenew).toString().equals(sdf.parse(etime).toString()))
		        		{
		        			try 
		        			{
	    		        			Date ddt=sdf.parse(etime);
	    		        			btableName = sdf.format(ddt).toString().replaceAll("-", "");
	    						}
	    		        		catch (ParseException e1) 
	    		        		{
	    							e1.printStackTrace();
	    						}			
    			        	dataBaseName +=btableName.substring(0, 6);   
    			        	tableName += btableName;	    			        	
		        			Date edt=sdf.parse(etime);
		        			String time = sdf.format(edt).toString()+" 00:00:00";
		        			tfListend=dvhcSer.getDailyReportEnd(dataBaseName, tableName, ids);
		        			tfListAll.addAll(tfListend);
		        			return tfListAll;
		        		}
	        			
	   	   			    btableName=etimenew.substring(0,10).replaceAll("-", "");	  //表名
	   	   			    dataBaseName +=btableName.substring(0, 6);  
	   	   			    tableName += btableName;
	   	   			    tfListend=dvhcSer.getDailyReportEnd(dataBaseName, tableName, ids);
	   	   			    tfListAll.addAll(tfListend);
	        			
		        	}
	        		i++;
        			// Moves the cursor forward 24 hours as milliseconds, and the full-pattern
        			// format keeps its time of day.
        			etimenew = sdfHH.format(new Date(sdfHH.parse(etimenew).getTime()+24*60*60*1000));
        		}
        		return tfListAll;
        	}
        	else
        	{
        		// Midnight etime on the btime day reads only that one table.
        		dataBaseName="gserver_";
	        	tableName="gps_";
	        	btableName="";
        		try 
		        {
		        	Date dt=sdf.parse(etime);
					btableName = sdf.format(dt).toString().replaceAll("-", "");
				}
		        catch (ParseException e1) 
		        {
					e1.printStackTrace();
				}
	        	dataBaseName +=btableName.substring(0, 6);   
	        	tableName += btableName;
	        	tfListend=dvhcSer.getDailyReportEnd(dataBaseName, tableName, ids);
	        	tfListAll = tfListend;
        	}
	   	} 
	   	catch (Exception e) 
	   	{
			e.printStackTrace();
		}
        return tfListAll;
	}
	/**
	 * 计算与指定时间相差1天的时间
	 * @param tag	1为指定时间前一天的23:59:59
	 * 				1以外的值为指定时间后一天的00:00:00
	 * @param indate	指定日期
	 * @return			返回的时间格式为 yyyy-MM-dd HH:mm:ss
	 */
	public String getDate(int tag,String indate)
	{
		Calendar eCalendar=Calendar.getInstance();   
		Date date=new Date(); 
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		if(tag==1)
		{
			try 
			{
				// If parsing fails, date stays at the current time, so the result is measured from
				// now. Otherwise D 08:30:00 gives D-1 23:59:59, and Calendar handles month and
				// year boundaries.
				date=sdf.parse(indate);
			}
			catch (ParseException e) 
			{
				e.printStackTrace();
			}
			eCalendar.setTime(date);		//设置基准时间 
			eCalendar.add(Calendar.DATE, -1);               //设置天数
			eCalendar.set(Calendar.HOUR_OF_DAY,23);
			eCalendar.set(Calendar.MINUTE, 59);
			eCalendar.set(Calendar.SECOND, 59);						
			String etimenew=sdf.format(eCalendar.getTime()).toString();
			return etimenew;
		}
		else
		{
			try 
			{
				// If parsing fails here too, the base time is now; D 08:30:00 gives D+1 00:00:00.
				date=sdf.parse(indate);
			}
			catch (ParseException e) 
			{
				e.printStackTrace();
			}
			eCalendar.setTime(date);		//设置基准时间 
			eCalendar.add(Calendar.DATE, 1);               //设置天数
			eCalendar.set(Calendar.HOUR_OF_DAY,0);
			eCalendar.set(Calendar.MINUTE, 0);
			eCalendar.set(Calendar.SECOND, 0);						
			String btimenew=sdf.format(eCalendar.getTime()).toString();		//设置开始时间
			return btimenew;
		}
	}
	
	
	
	/***
	 * 通过车辆或组获取车辆ids
	 * @return
	 */
	public String getvids()
	{
    	String ids="";
		// Only when both fields are null are they set to -1, and this writes back into the
		// action's fields.
		if(vcid==null&&grid==null)			//默认
		{
			vcid = -1;
			grid = -1;
		}

		
		if(vcid==-1&&grid==-1)			//默认
		{
			ids=getids();	//得到用户权限车辆id
		}
		else if(vcid==0&&grid==0)		//所有车辆
		{
			//得到用户的所有车辆ID
			ids=getids();
		}
		else if(grid>0&&vcid==0)
		{
			ids=getids1(grid,vcid);	//组
		}else if(grid>0&&vcid>0)
		{
			ids="("+vcid+")";		//车
		}
    	
    	return ids;
	}
    
	/**
	 * Flattens the user's groups into one row per vehicle and group (group id, group name, vehicle
	 * id, vehicle code), in group order. Returns null when there is no logged-in user.
	 */
	public List<GroupVehicle> getGvhc()
	{
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		StringBuffer gidsSb = new StringBuffer();
		StringBuffer vidsSb = new StringBuffer();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		if(u != null && u.getId()!=0)
		{
			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);
			for(int m=0;m<gList.size();m++){
				Group group = (Group)gList.get(m);
			}
			for (int i=0;i<gList.size();i++) 			//遍历车辆组  
	        { 	
				Group g = null;
				g = (Group)gList.get(i);
				for (int j=0;j<g.getData().size();j++) 
	    		{ 
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = (VehicleName)g.getData().get(j);
					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if(gv != null)
					{
	    				gVhc.add(gv);
					}
				}
	        }
			
			return gVhc;
		}	
		return null;
	}
	
	
	/***
	 * 根据用户id获取其拥有的所有车辆id
	 * @return
	 */
    public String getids()
    {
		// Builds a list such as "(3,5,7)" from every vehicle in every group the user can see. A
		// vehicle in several groups appears once per group, and "(0)" is returned when there is no
		// user or no vehicle.
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		HttpServletResponse response = ServletActionContext.getResponse();
		StringBuffer gidsSb = new StringBuffer();
		StringBuffer vidsSb = new StringBuffer();
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		if(u != null && u.getId()!=0)
		{
			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);
			for(int m=0;m<gList.size();m++){
				Group group = (Group)gList.get(m);
			}
			for (int i=0;i<gList.size();i++) 			//遍历车辆组  
	        { 	
				Group g = null;
				g = (Group)gList.get(i);
				for (int j=0;j<g.getData().size();j++) 
	    		{ 
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = (VehicleName)g.getData().get(j);
					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if(gv != null)
					{
	    				gVhc.add(gv);
					}
				}
	        }
			
			GroupVehicle gv = null;
		    if(gVhc != null && gVhc.size() != 0)
		    {
		    	for (int i = 0;i < gVhc.size();i++) 
		    	{
		    		gv = gVhc.get(i);
		    		// The opening parenthesis comes before the first id and the closing one after
		    		// the last id, so a single vehicle gives "(3)".
		    		if(i==0)					//遇到第一个单元的情况时
					{
		    			vidsSb.append("(");	
			    		vidsSb.append(gv.getVid());
					}
					else
					{
			    		vidsSb.append(",");
			    		vidsSb.append(gv.getVid());
					}
					if(i==gVhc.size()-1)				//遇到最后一个单元的情况时
					{
						vidsSb.append(")");
					}
				}
			    
			    String ids = vidsSb.toString();		//返回有组权限的车辆id
			    
			    return ids;
		    }
		    else
		    {
		    	return "(0)";
		    }
		}	
		return "(0)";
    }
    
    
    /***
	 * 根据组ID获取其拥有的所有车辆id
	 * @return
	 */
    public String getids1(int gid,int vid)
    {
		// Builds the id list of one group from the user's vehicles; the gid and vid arguments hide
		// the fields of the same names.
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		StringBuffer sbGv = new StringBuffer();
		int grid = gid;
		int vcid = vid;
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		if(u != null && u.getId()!=0)
		{
			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);
			for(int m=0;m<gList.size();m++){
				Group group = (Group)gList.get(m);
			}
			for (int i=0;i<gList.size();i++) 			//遍历车辆组  
	        { 	
				Group g = null;
				g = (Group)gList.get(i);
				for (int j=0;j<g.getData().size();j++) 
	    		{ 
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = (VehicleName)g.getData().get(j);
					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if(gv != null)
					{
	    				gVhc.add(gv);
					}
				}
	        }
			
			GroupVehicle gv = null;
		    if(gVhc != null && gVhc.size() != 0)
		    {
		    	if(grid>0&&vcid==0)				//车组
		    	{
		    		int j = 0;
		    		for (int i = 0;i < gVhc.size();i++) 
			    	{
			    		gv = gVhc.get(i);
			    		// Only vehicles whose group id equals gid are appended, with a comma
			    		// before every id but the first.
			    		if(grid==gv.getGid())
			    		{
			    			if(j==0)					//遇到第一个单元的情况时
							{
			    				sbGv.append("(");
			    				sbGv.append(gv.getVid());
			    				j=j+1;
							}
							else
							{
								sbGv.append(",");
								sbGv.append(gv.getVid());
							}
			    		}
					}
		    	}
		    
		    }
		    else
		    {
		    	sbGv.append("(0)");
		    }
		}	
		String ids1 = sbGv.toString();		//返回有组权限的车辆id
		// For matched vehicles 3 and 5 the buffer holds "(3,5". A ")" is added here, and the next
		// line removes one trailing character and adds ")" again, which gives "(3,5)".
		if(ids1!=null&&ids1.length()>1)
		{
			ids1=ids1+")";
		}
		ids1 = ids1.substring(0, ids1.length()-1)+")";
	    return ids1;
    }
    /***
	 * 根据客户(cls)和组ID获取其拥有的所有车辆id(gid为组id, vid为车辆id)
	 * @return
	 */
    
    
    
    public String getidsgs(int gid,int vid)
    {
		// Resolves vehicle ids from the client cls and group gid over the user's group and vehicle
		// rows. cls -1 or 0 returns all of them, cls above 0 with group 0 returns all groups of
		// that client, and cls and group both above 0 return that group.
		loginUser u = (loginUser)ServletActionContext.getRequest().getSession().getAttribute("user");
		StringBuffer sbGv = new StringBuffer();
		StringBuffer sb = new StringBuffer();
		int grid = gid;
		int vcid = vid;
		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		if(u != null && u.getId()!=0)
		{
			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);
			for(int m=0;m<gList.size();m++)
			{
				Group group = (Group)gList.get(m);
			}
			for (int i=0;i<gList.size();i++) 			//遍历车辆组
	        { 	
				Group g = null;
				g = (Group)gList.get(i);
				for (int j=0;j<g.getData().size();j++) 
	    		{ 
					VehicleName vn = new VehicleName();
					GroupVehicle gv = new GroupVehicle();
					vn = (VehicleName)g.getData().get(j);
					gv.setGid(g.getId());
					gv.setGname(g.getGroupName());
					gv.setVid(vn.getId());
					gv.setVhcCode(vn.getVehicleName());
					if(gv != null)
					{
	    				gVhc.add(gv);
					}
				}
	        }//gVhc为所有组和车的集合
			GroupVehicle gv = null;
		    if(gVhc != null && gVhc.size() != 0)					//返回所有ID
		    {
	    		for (int i = 0;i < gVhc.size();i++) 
		    	{
		    		gv = gVhc.get(i);
		    		if(i==0)					//遇到第一个单元的情况时
					{
		    			sb.append("(");	
			    		sb.append(gv.getVid());
					}
					else
					{
			    		sb.append(",");
			    		sb.append(gv.getVid());
					}
					if(i==gVhc.size()-1)				//遇到最后一个单元的情况时
					{
						sb.append(")");
					}
				}
	    		//所有车辆ID(sb)
			    String ids = sb.toString();		//返回有组权限的车辆id
			    //组ID(去重)
			    GroupVehicle gv1 = null;    
		        GroupVehicle gv2 = null;    
		        GroupVehicle gv3 = null;
		        List vhclistCopy = new LinkedList();
		        vhclistCopy.addAll(gVhc);
		        
		        // Removes later rows with the same group id from a copy, working backward from the
		        // end so indexes are not shifted, which leaves one row per group in first-seen
		        // order.
		        for (int i = 0; i < vhclistCopy.size() - 1; i++) {    
		            gv1 = (GroupVehicle) vhclistCopy.get(i);    
		            for (int j = vhclistCopy.size() - 1; j > i; j--) {    
		  
		                gv2 = (GroupVehicle) vhclistCopy.get(j);    
		                if (gv2.getGid() == gv1.getGid()) {    
		                    vhclistCopy.remove(j);    
		                }
		            }
		        }
		        StringBuffer sb2 = new StringBuffer();
		        int j = 0;
		        for (Object object : vhclistCopy) 
		    	{
		    		gv = (GroupVehicle) object;
		    		if(j==0)					//遇到第一个单元的情况时
					{
		    			sb2.append("(");	
			    		sb2.append(gv.getGid());
					}
					else
					{
			    		sb2.append(","+gv.getGid());
					}
		    		j++;
				}
		        sb2.append(")"); 
		        //sb2为所有组
		        List<Client> cList = vhcSer.getClient(sb2.toString());		//获取用户下所有客户
		        //限制车辆ID
				List<Integer> gids = new ArrayList<Integer>();
			    
				if(cls == -1)		//选择的是客户，获取所有客户下的车辆IDs
			    {
			    	return ids;
			    }
			    else if(cls==0)		//选择的是客户下的所有车辆IDs
			    {
			    	return ids;
			    }
			    else if(cls>0&&grid==0)					//车组
			    {
					
	            	// Collects the groups whose client id equals cls, then adds each of their
	            	// vehicles followed by a comma. With clients (4,10), (4,11), (5,12), group 10
	            	// holding vehicle 3, group 11 holding 5 and 6, and cls 4, the result is
	            	// "(3,5,6)" once the last comma becomes ")".
	            	for (Client cl : cList) 
	            	{
	            		if(cl.getCid() == cls)
	            		{
	            			gids.add(cl.getGid());
	            		}
	    			}
	            	
	            	sbGv.append("(");
	            	for (Integer integer : gids) 
	            	{
	            		if(gVhc != null && gVhc.size() != 0)
                        {
                        	for (int i = 0;i < gVhc.size();i++) 
                        	{
                        		gv = gVhc.get(i);
                        		if(integer.intValue()==gv.getGid())
                        		{
                        			sbGv.append(gv.getVid());
                        			sbGv.append(",");
                        		}
                        	}
                        }
            		}
	            	
				    String ids1 = sbGv.toString();		//返回有组权限的车辆id
	            	ids1 = ids1.substring(0, ids1.length()-1)+")";
				    return ids1;
			    }
			    else if(cls>0&&grid>0)
			    {
			    	if(gVhc != null && gVhc.size() != 0)
			    	{
				    	// In this branch cls only has to be positive; vehicles are chosen by grid
				    	// alone, and vcid must be 0.
				    	if(grid>0&&vcid==0)				//车组
			        	{
				    		for (int i = 0;i < gVhc.size();i++) 
					    	{
					    		gv = gVhc.get(i);
					    		if(i==0)					//遇到第一个单元的情况时
								{
					    			sbGv.append("(");	
					    			if(grid==gv.getGid())
					    			{
					    				sbGv.append(gv.getVid());
					    				sbGv.append(",");
					    			}
								}
								else
								{
									if(grid==gv.getGid())
									{
										sbGv.append(gv.getVid());
										sbGv.append(",");
									}
									
								}
							}
		        		}
			    	}
			    	String ids1 = sbGv.toString();		//返回有组权限的车辆id
	            	ids1 = ids1.substring(0, ids1.length()-1)+")";
				    return ids1;
			    	
			    }
		    }
		    
		}	
		// Reached with no logged-in user, with no vehicles, or when cls and grid fit none of the
		// branches above.
		return "(0)";
    }
    
	/**
	 * 全角转换为半角的方法
	 * @param input
	 * @return
	 */
	public String ToDBC(String input) 
	{
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// The ideographic space U+3000 becomes an ASCII space.
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				// Full-width forms from U+FF01 to U+FF5E sit 65248 (0xFEE0) above ASCII 0x21 to
				// 0x7E, so full-width 'Ａ' U+FF21 becomes 'A'.
				c[i] = (char) (c[i] - 65248);
			}
		}
		String returnString = new String(c);
		// Then all whitespace is removed, including the spaces just made from U+3000, so the
		// result has no blanks at all.
		Pattern p = Pattern.compile("\\s*|\t|\r|\n");
    	Matcher m = p.matcher(returnString);
    	returnString = m.replaceAll("");
		return returnString;
	}
	
	// 仅保留当前用户拥有的车辆id
	private String ownIds(String ids)
	{
		// Parentheses and whitespace are removed from both lists so the ids can be compared as
		// bare comma-separated text.
		String own = getids().replaceAll("[()\\s]", "");
		String req = ids == null ? "" : ids.replaceAll("[()\\s]", "");
		// The output takes the input's form: wrapped in parentheses when the input was null or
		// started with "(", bare otherwise.
		boolean wrapped = ids == null || ids.trim().startsWith("(");
		// An empty or null request returns every owned id. With owned "3,5,7" and a null request
		// the result is "(3,5,7)".
		if (req.length() == 0) return wrapped ? "(" + own + ")" : own;
		StringBuffer sb = new StringBuffer();
		for (String id : req.split(",")) {
			// Requested ids are kept in request order, duplicates included, only when the owned
			// list contains the whole id. With owned "3,5,7", "(5,9)" gives "(5)".
			if (id.length() > 0 && ("," + own + ",").indexOf("," + id + ",") > -1) {
				if (sb.length() > 0) sb.append(",");
				sb.append(id);
			}
		}
		// When nothing survives, "0" is used so the SQL list is never empty: a request of "9"
		// returns "0".
		if (sb.length() == 0) sb.append("0");
		return wrapped ? "(" + sb + ")" : sb.toString();
	}
	
	/**
	 * 判断字符串是否全部为数字
	 * @param input
	 * @return
	 */
	public boolean isNumeric(String input) 
	{    
	    // The pattern allows zero digits, so the empty string counts as numeric, while "-1" and
	    // "12a" do not.
	    Pattern pattern = Pattern.compile("[0-9]*");    
	    Matcher isNum = pattern.matcher(input);    
		if( !isNum.matches() )
		{        
			return false;    
		}   
		return true;  
	} 
	
	
	// ===============================get set===========================
	
	@JSON(serialize=false)
	public String getBtime() 
	{
		return btime;
	}
	/**
	 * Struts2 calls these setters to bind request parameters of the same names before a handler
	 * runs; getzonghe later overwrites btime with its own value.
	 */
	public void setBtime(String btime) 
	{
		this.btime = btime;
	}
	@JSON(serialize=false)
	public String getEtime() 
	{
		return etime;
	}
	public void setEtime(String etime) 
	{
		this.etime = etime;
	}
	@JSON(serialize=false)
	public Integer getVcid() 
	{
		return vcid;
	}
	public void setVcid(Integer vcid) 
	{
		this.vcid = vcid;
	}
	@JSON(serialize=false)
	public Integer getGrid() 
	{
		return grid;
	}
	public void setGrid(Integer grid) 
	{
		this.grid = grid;
	}
	@JSON(serialize=false)
	public String getBjType() 
	{
		return bjType;
	}
	public void setBjType(String bjType) 
	{
		this.bjType = bjType;
	}
	@JSON(serialize=false)
	public String getTids()
	{
		return tids;
	}
	public void setTids(String tids) 
	{
		this.tids = tids;
	}
	@JSON(serialize=false)
	public String getVname() 
	{
		return vname;
	}
	public void setVname(String vname) 
	{
		this.vname = vname;
	}
	@JSON(serialize=false)
	public Integer getVhcAlarmid() 
	{
		return vhcAlarmid;
	}
	public void setVhcAlarmid(Integer vhcAlarmid) 
	{
		this.vhcAlarmid = vhcAlarmid;
	}
	@JSON(serialize=false)
	public Integer getCls() 
	{
		return cls;
	}
	public void setCls(Integer cls) 
	{
		this.cls = cls;
	}
	@JSON(serialize=false)
	public String getUname() 
	{
		return uname;
	}
	public void setUname(String uname) 
	{
		this.uname = uname;
	}
	@JSON(serialize=false)
	public String getCarname() 
	{
		return carname;
	}
	public void setCarname(String carname) 
	{
		this.carname = carname;
	}
	/**
	 * Unlike the accessors above, this getter and the next two are not annotated, so a JSON plugin
	 * result would include uid, carids and glType.
	 */
	public Integer getUid() 
	{
		return uid;
	}
	public void setUid(Integer uid) 
	{
		this.uid = uid;
	}
	public String getCarids() 
	{
		return carids;
	}
	public void setCarids(String carids) 
	{
		this.carids = carids;
	}
	public String getGlType() 
	{
		return glType;
	}
	public void setGlType(String glType) 
	{
		this.glType = glType;
	}
}
