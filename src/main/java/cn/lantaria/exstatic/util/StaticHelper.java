/*
 * Static helpers for a Struts2 web layer. They turn minute, second and millisecond counts into
 * duration labels, mostly Chinese and one with English units, and compare or reformat "yyyy-MM-dd
 * HH:mm:ss" strings. Other helpers read resource-bundle entries with fixed fallbacks, POST
 * form-encoded text over HTTP and return the response, and write JSON to the current servlet
 * response. A geodesy group converts latitude/longitude to Gauss plane coordinates: BLToGauss
 * calls BToX for the meridian arc and BLToN for the prime-vertical radius. Apart from the public
 * static fields, no state is shared, and each method builds its own SimpleDateFormat.
 */
package cn.lantaria.exstatic.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

public class StaticHelper {
	/**
	 * Public and non-final, so any caller can reassign it for every user of the class.
	 */
	public static String MASTORURL = "www.gps-service.example:80";
	/**
	 * 角度获取方向
	 */
	public static String getdirect(int d){
		// Each cardinal direction owns a ±5° band and each diagonal takes the gap between bands,
		// e.g. 3 and 357 give 正北, 90 gives 正东, 120 gives 东南.
		if((d>=0&&d<=5)||(d>=355&&d<=360)){
			return "正北";
		}else if(d>5&&d<85){
			return "东北"	;
		}else if(d>=85&&d<=95){
			return "正东";
		}else if(d>95&&d<175){
			return "东南";
		}else if(d>=175&&d<=185){
			return "正南";
		}else if(d>185&&d<265){
			return "西南";	
		}else if(d>=265&&d<=275){
			return "正西";	
		}else if(d>275&&d<355){
			return "西北";	
		}
		// Headings below 0 or above 360 match no branch and yield an empty string.
		return "";
	}
	/**
	 * 配置文件读取
	 */
	public static String getConfigureStr(String name1,String name2){
		ResourceBundle rBundle = null;
		String str = "";
		try {
			 rBundle = ResourceBundle.getBundle(name1, Locale.getDefault());
			 str=rBundle.getString(name2);
		} catch (Exception e) {
			str = "127.0.0.1";
		}
		return str;
	}
	/**
	 * Same body as getConfigureInt: a missing bundle, a missing key or a non-numeric value
	 * (NumberFormatException) all return 6565.
	 */
	public static Integer getConfigureInt2(String name1,String name2){
		ResourceBundle rBundle = null;
		Integer inte=0;
		try {
			 rBundle = ResourceBundle.getBundle(name1, Locale.getDefault());
			 inte=Integer.valueOf(rBundle.getString(name2));
		} catch (Exception e) {
			inte = 6565;
		}
		return inte;
	}
	public static Integer getConfigureInt(String name1,String name2){
		ResourceBundle rBundle = null;
		Integer inte=0;
		try {
			 rBundle = ResourceBundle.getBundle(name1, Locale.getDefault());
			 inte=Integer.valueOf(rBundle.getString(name2));
		} catch (Exception e) {
			inte = 6565;
		}
		return inte;
	}
	/**
	 * 不带秒时时间转化
	 * @param d
	 * @return
	 */
	public static String getHMS(int d){
		// Minutes to an hours-and-minutes label, e.g. 135 gives "2小时15分" and 120 gives "2小时".
		if(d>=0&&d<60){
			return d+"分";
		}else if(d%60!=0){
			return d/60+"小时"+d%60+"分";
		}else{
			return d/60+"小时";
		}
	}
	/**
	 * 不带秒时时间转化    00:54
	 * @param d
	 * @return
	 */
	public static String getHMSNew(int d){
		// Fields are not zero padded: 5 gives "00:5", 65 gives "1:5", 120 gives "2:00".
		if(d>=0&&d<60){
			return "00:"+d;
		}else if(d%60!=0){
			return d/60+":"+d%60;
		}else{
			return d/60+":00";
		}
	}
	/**
	 * 不带秒时时间转化
	 * @param d
	 */
	public static String getHMSUS(int d){
		// Same split as getHMS with English unit markers, e.g. 135 gives "2(H)15(Min)".
		if(d>=0&&d<60){
			return d+"(Min)";
		}else if(d%60!=0){
			return d/60+"(H)"+d%60+"(Min)";
		}else{
			return d/60+"(H)";
		}
	}
	/**
	 * 不带秒时时间转化    xx天xx小时xx分
	 * @param d
	 * @return
	 */
	public static String getHMSDay(int d){
		if(d>=0&&d<60){
			return d+"分";
		}else if(d%60!=0){
			// Days come from 1440-minute blocks, e.g. 1505 gives 1 day, 65 % 60 leaves 5 minutes
			// after 1 hour, so "1天1小时5分". Whole-hour values take the last branch and print hours
			// only, e.g. 2880 gives "48小时".
			return d/1440+"天"+(d%1440)/60+"小时"+((d%1440)%60)+"分";
		}else{
			return d/60+"小时";
		}
	}
	/**
	 * 自动转换时间
	 * @param d
	 * @return
	 */
	  public static Float getFloatHMS(int d){
		  // The value goes through its decimal text into a Float, so it narrows to float
		  // precision, e.g. 90 gives 1.5 and 100 gives about 1.6666666.
		  return Float.valueOf(new StringBuilder(String.valueOf(d/60.0)).toString());
	 }
	 
	/**
	 * 主要作用是解析成系统所需要的时间格式
	 * @param text
	 * @return
	 * @throws ParseException
	 */
	public static String parseDate(String text) throws ParseException{  
	    // The pattern must match or ParseException propagates. The result has the form "MM/dd 周X
	    // HH:mm:ss", with every numeric field padded to two digits.
	    SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
	    Calendar cal=Calendar.getInstance();  
	    cal.setTime(sdf.parse(text)); 
	    String month;
	    String day;
	    String hour;
	    String mint;
	    String soc;
	    // Calendar.MONTH is zero-based, hence the +1 before padding.
	    if((cal.get(Calendar.MONTH)+1)<10){
	    	month="0"+(cal.get(Calendar.MONTH)+1);
	    }else{
	    	month=String.valueOf(cal.get(Calendar.MONTH)+1);      
	    }
	    if(cal.get(Calendar.DAY_OF_MONTH)<10){
	    	day="0"+cal.get(Calendar.DAY_OF_MONTH);
	    }else{
	    	day=String.valueOf(cal.get(Calendar.DAY_OF_MONTH));      
	    }
	  
	   if(cal.get(Calendar.HOUR_OF_DAY)<10){
	    	hour="0"+cal.get(Calendar.HOUR_OF_DAY);
	    }else{
	    	hour=String.valueOf(cal.get(Calendar.HOUR_OF_DAY));      
	    }
	   if(cal.get(Calendar.MINUTE)<10){
	    	mint="0"+cal.get(Calendar.MINUTE);
	    }else{
	    	mint=String.valueOf(cal.get(Calendar.MINUTE));      
	    }
	   if(cal.get(Calendar.SECOND)<10){
	    	soc="0"+cal.get(Calendar.SECOND);
	    }else{
	    	soc=String.valueOf(cal.get(Calendar.SECOND));      
	    }
	    String week = returnWeek(cal.get(Calendar.DAY_OF_WEEK));      
        String retval = month +"/"+ day +" "+ week +" "+  hour +":"+ mint +":"+ soc;       
        return retval;  
	}  
	/**-- 
     * 获得星期几 
     * @param week 
     * @return String 
     */  
    public static String returnWeek(int week){      
        // Calendar weekday constants run from SUNDAY (1) to SATURDAY (7), and Sunday is labelled
        // 周天.
        switch(week){      
          case Calendar.SUNDAY:       
             return "周天";       
          case Calendar.MONDAY:       
             return "周一"                                                                                                                           ;       
          case Calendar.TUESDAY:       
             return "周二";      
          case Calendar.WEDNESDAY:       
               return "周三";      
          case Calendar.THURSDAY:       
               return "周四";      
          case Calendar.FRIDAY:       
               return "周五";      
          case Calendar.SATURDAY:       
               return "周六";      
        }      
        // Reached only for values outside 1–7.
        return "周末";      
    } 
    
    /** 
     * 毫秒转分 
     * @param duration 
     * @return 
    */  
    public static long weScondChange(long  duration) { 
    	// Integer division truncates, e.g. 119999 ms gives 1 minute.
    	long minutes = duration/(60 * 1000);
        return minutes;  
    }
    /**
     * 返回s的时间
     * @param s
     * @return
     */
    public static String getMS(int s){
    	// Seconds are never rolled into hours, e.g. 125 gives "2分5秒", 120 gives "2分" and 3725
    	// gives "62分5秒".
    	if(s >=0 && s < 60){
    		return  s+"秒";
    	}else if(s % 60!= 0){
    		return s/60+"分"+s%60+"秒";
    	}else{
    		return s/60+"分";
    	}
    }
    /**
     * 根据单位为秒的时间转化为小时分钟秒
     * @param s
     * @return
     */
    public static String getHMSBySecond(int s){
    	// Every lower unit is always printed, e.g. 3725 gives 1 hour, 125 / 60 = 2 minutes and 5
    	// seconds, so "1小时2分5秒", while 3600 gives "1小时0分0秒".
    	if(s >=0 && s < 60){
    		return  s+"秒";
    	}else if(s >=(60)&&s <(3600)){
    		return s/60+"分"+s%60+"秒";
    	}else{
    		return s/3600+"小时"+(s%3600)/60+"分"+((s%3600)%60)+"秒";
    	}
    }
    /**
     * 返回秒单位
     * @param s
     * @return
     */
    public static String getHMS2(int s){
    	// The hour branch is tested first, so inputs of 3600 or more include hours. Below that the
    	// output matches getMS.
    	if(s>=3600){
    		return s/3600+"小时"+(s%3600)/60+"分"+((s%3600)%60)+"秒";
    	}else if(s >=0 && s < 60){
    		return  s+"秒";
    	}else if(s % 60!= 0){
    		return s/60+"分"+s%60+"秒";
    	}else{
    		return s/60+"分";
    	}
    }
    /**
	 * 讲数据库返回中间有,分割的字符串装化称整型数组
	 * @param ids
	 * @return
	 */
	public static Integer[] backIntArr(String ids){
		try {
			// Null ids throws inside the outer try, so the method returns null. String.split drops
			// trailing empty pieces, so "1,2," gives two elements.
			String [] str=ids.split(",");
			Integer[] arr=new Integer[str.length];
			for(int i=0;i<str.length;i++){
				try {
					// A piece that does not parse is logged and left null, e.g. "1,a,3" gives [1,
					// null, 3], and "" gives [null].
					arr[i]=Integer.valueOf(str[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return arr;
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * 毫秒发化成天小时分秒
	 * @param ms
	 * @return
	 */
	public static String  getMing(int ms){
		
		// Unit sizes in milliseconds. Each field subtracts the larger units already taken, e.g.
		// 90061000 gives 1 day, 1 hour, 1 minute and 1 second, so "01天01小时01分01秒".
		int ss = 1000;
		int mi = ss * 60;
		int hh = mi * 60;
		int dd = hh * 24;
		int day = ms / dd;
		int hour = (ms - day * dd) / hh;
		int minute = (ms - day * dd - hour * hh) / mi;
		int second = (ms - day * dd - hour * hh - minute * mi) / ss;
		String strDay = day < 10 ? "0" + day : "" + day;
		String strHour = hour < 10 ? "0" + hour : "" + hour;
		String strMinute = minute < 10 ? "0" + minute : "" + minute;
		String strSecond = second < 10 ? "0" + second : "" + second;
		return strDay + "天" +strHour+"小时" +strMinute+"分"+strSecond+"秒";
	}
	/**
	 * 返回json格式字符串给前台
	 * @param jsonString
	 */
	public static void backJson(String jsonString) {
		// The response comes from the Struts2 action context, so this only works on the thread
		// handling the current action request.
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("text/json");
		// The charset must be set before getWriter is called, or the writer does not use UTF-8.
		// println also appends a line separator.
		response.setCharacterEncoding("UTF-8");
		try {
			response.getWriter().println(jsonString);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 返回时间区间的秒数
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static int getSecond(String time1,String time2) {
		int s=0;
		try {
			SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// The result is time2 minus time1 in whole seconds, negative when time2 is earlier.
			// Any parse failure, including null input, returns 0, the same value as equal times.
			s = (int) ((sdff.parse(time2).getTime() - sdff.parse(time1).getTime())/ 1000);
		} catch (Exception e) {
			return 0;
		}
		
		 return s;
	}
	/**
	 * 返回时间区间内的天数
	 * @param btime
	 * @param etime
	 * @return
	 */
	public static int getDay(String btime,String etime) {
		int between_days= 0;     
	    // DateFormat.parse stops after the date part, so full "yyyy-MM-dd HH:mm:ss" strings are
	    // accepted and their time is ignored.
	    SimpleDateFormat sdf = new   SimpleDateFormat("yyyy-MM-dd"); 
	     try {   
	      Calendar cal = Calendar.getInstance();   
	      cal.setTime(sdf.parse(btime));    
	      long time1 = cal.getTimeInMillis();                 
	      cal.setTime(sdf.parse(etime));    
	      long time2 = cal.getTimeInMillis();         
	      // The millisecond difference is divided by 86400000 and truncated. A parse failure is
	      // printed and leaves the result at 0.
	      between_days=(int) ((time2 - time1) / (1000 * 3600 * 24));    
	     } catch (ParseException e) {   
	      e.printStackTrace();   
	     }
		return Integer.parseInt(String.valueOf(between_days));
	}
	
	/**
	 * 将时间区间转为 xx天xx小时xx分 格式
	 * @param time1
	 * @param time2
	 * @return
	 */
	public static String getTimes(String time1,String time2) {
		SimpleDateFormat sdff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long sc2=0;
		long sc1=0;
		 int mintes=0;
		 String str="";
		try {
			 // Each instant is converted to epoch minutes separately, so seconds are dropped
			 // before subtracting. A parse failure is swallowed and leaves that value at 0.
			 sc2 = (sdff.parse(time2).getTime())/1000/60;
			 sc1= (sdff.parse(time1).getTime())/1000/60;
		} catch (Exception e) {
		}
		mintes=(int) (sc2-sc1);
		// Only differences strictly above 1440 show days, e.g. 1505 gives "1天1小时5分". Exactly 1440
		// gives "24小时0分", and exactly 60 gives "60分".
		if(mintes > 1440){
			 str=Integer.parseInt(mintes/1440+"")+"天"+
				(mintes%1440 >=60? Integer.parseInt((mintes%1440/60)+"")+"小时"+(mintes%1440%60)+"分":(mintes%1440)+"分");
		}else {
			 str=mintes > 60 ? Integer.parseInt((mintes/60)+"")+"小时"+(mintes % 60)+"分":mintes+"分";
		}
        return str;
	}
	
	/**
	 * 向配置的msgUrl服务器提交意见数据
	 * @param result  提交的数据
	 * @return back 提交后服务器返回数据
	 */
	public static String collMsg(String result) {
		String back="";
		try {
			// The target host comes from the msgUrl key of the "url" bundle and is joined to a
			// fixed action path.
			ResourceBundle rBundle = ResourceBundle.getBundle("url",Locale.getDefault());
			String msgUrl = rBundle.getString("msgUrl");
			String urlstr = "http://"+msgUrl+"/manager/suggestionAction_saveSuggestion.action";
			URL url = new URL(urlstr);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// Output must be enabled before getOutputStream, which opens the connection itself, so
			// the later connect() call has no further effect.
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
			osw.write(result);
			osw.flush();
			osw.close();
			connection.connect();
			// For an HTTP error status, getInputStream throws, which lands in the catch and yields
			// the failure JSON.
			InputStream inputStream = connection.getInputStream();
			Reader reader = new InputStreamReader(inputStream, "utf-8");
			BufferedReader bufferedReader = new BufferedReader(reader);
			String str = null;
			StringBuffer sb = new StringBuffer();
			while ((str = bufferedReader.readLine()) != null) {
				// Lines are joined without separators, so newlines in the response body are lost.
				sb.append(str);
			}
			reader.close();
			connection.disconnect();
			if (sb != null && !"".equals(sb)) {
				back = sb.toString();
			}
		} catch (Exception e) {
			// Every failure (bundle lookup, network or I/O) collapses to this fixed JSON failure
			// message.
			back="{\"result\":\"failed\",\"text\":\"系统错误,请联系技术支持.\"}";
		}
		
		return back;
	}
	/**
	 * 请求其他服务器url不加密
	 * @param urlAdd
	 * @param result
	 * @return
	 */
	public static String backFollow(String urlAdd,String result) {
		String back="";
		try {
			URL url = new URL(urlAdd);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
			// Connect attempts give up after 2000 ms. Reading keeps the connection's default
			// timeout.
			connection.setConnectTimeout(2000);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
			osw.write(result);
			osw.flush();
			osw.close();
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			// The request body is written as UTF-8, but the response is decoded as GBK.
			Reader reader = new InputStreamReader(inputStream, "GBK");
			BufferedReader bufferedReader = new BufferedReader(reader);
			String str = null;
			StringBuffer sb = new StringBuffer();
			while ((str = bufferedReader.readLine()) != null) {
				sb.append(str);
			}
			reader.close();
			connection.disconnect();
			if (sb != null && !"".equals(sb)) {
				back = sb.toString();
			}
		} catch (Exception e) {
			back="{\"result\":\"failed\",\"text\":\"系统错误,请联系技术支持.\"}";
		}
		return back;
	}
	/**
	 * 请求其他服务器url不加密
	 * @param urlAdd
	 * @param param
	 * @param code  编码方式
	 * @return
	 */
	public static String httpQuery(String urlAdd,String param,String code) {
		String back="";
		try {
			URL url = new URL(urlAdd);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setDoOutput(true);
		    connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
			OutputStreamWriter osw = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
			osw.write(param);
			osw.flush();
			osw.close();
			connection.connect();
			InputStream inputStream = connection.getInputStream();
			// The caller chooses the response charset. An unknown charset name throws and falls
			// into the failure JSON.
			Reader reader = new InputStreamReader(inputStream, code);
			BufferedReader bufferedReader = new BufferedReader(reader);
			String str = null;
			StringBuffer sb = new StringBuffer();
			while ((str = bufferedReader.readLine()) != null) {
				sb.append(str);
			}
			reader.close();
			connection.disconnect();
			if (sb != null && !"".equals(sb)) {
				back = sb.toString();
			}
		} catch (Exception e) {
			back="{\"result\":\"failed\",\"text\":\"系统错误,请联系技术支持.\"}";
		}
		return back;
	}
	
	/**
	 * 返回一个以你设置的日期开始的哪天（一天格式：yyyy-MM-dd HH:mm:ss）
	 * @param date
	 * @param day
	 * @return
	 */
	public static Date addCurrdateDay(Date date,int day) {
		Date currdate=null;
		SimpleDateFormat sdff= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Calendar cd=Calendar.getInstance();
			// A null date throws here, is swallowed, and returns null.
			cd.setTime(date);
			// Calendar.add rolls months and years as needed, and a negative day count moves
			// backwards.
			cd.add(cd.DAY_OF_MONTH, day);
			currdate=cd.getTime();
		} catch (Exception e) {
		}
		return currdate;
	}
	
	public static double PI = 3.141592653589793;
	public static double P = 206264.80624709636;
	// lat 纬度 lon 经度 type 参考椭球  degree 带型
	public static List BLToGauss(double lat ,double lon ,int iType,int degree){
		// Returns [northing x as Double, easting y as a plain String]. An unsupported iType
		// returns [0.0, 0.0] as Doubles.
		List list = new ArrayList();
		double a = 0.0;
		double b = 0.0;
		double x = 0.0;
		double y = 0.0;
		int N0 = 0;
		double e1 = 0.0;
		double t = 0.0;
		double u2 = 0.0;
		double L1 = 0.0;
		// Degrees to radians.
		double L = lon/180*PI;
		double B = lat/180*PI;
		double l = 0.0;
		
		// iType picks the ellipsoid's semi-major axis a and semi-minor axis b.
		if(iType == 0){
			a = 6378245.000;
			b = 6356863.019;
		}else if(iType == 1){
			a = 6378140.00;
			b = 6356755.288157528;
		}else if(iType == 2){
			a = 6378137.000;
			b = 6356752.31400000;
		}else {
			lat = 0.0;
			lon = 0.0;
			list.add(lat);
			list.add(lon);
			return list;
		}
		
		// Zone number and central meridian, e.g. lon 116.4: a 3° zone gives N0 = (int)(38.8 + 0.5)
		// = 39 with L1 = 117°, and a 6° zone gives N0 = (int)(19.9 + 0.5) = 20 with L1 = 117°. Any
		// other degree leaves N0 = 0 and L1 = 0.
		if(degree == 3){
			N0 = (int) (lon/3.0+0.5);
			L1 = ((N0*3)/180.0)*PI;
		}else if(degree == 6){
			N0 = (int) ((lon+3)/6.0+0.5);
			L1=((N0*6-3)/180.0)*PI;
		}
		l = L-L1;
		// e1 is the second eccentricity, t = tan B, and u2 = e1²cos²B.
		e1 = Math.sqrt(a*a-b*b)/b;
		t =Math.tan(B);
		u2 = e1*e1*Math.cos(B)*Math.cos(B);
		double X,N;
	    X = StaticHelper.BToX(a,b,B);
	    N = StaticHelper.BLToN(a,b,B);
	    // Northing is the meridian arc plus even powers of the longitude offset l up to l⁶.
	    x = X + N / 2.0 * t * Math.cos(B) * Math.cos(B) * l * l + N / 24.0 * t *(5.0 - t*t + 9.0 * u2 + 4.0 * Math.pow (u2,2.0)) * Math.pow(Math.cos(B), 4.0) *Math.pow(l, 4.0) + N / 720.0 * t * (61.0 - 58.0 * t * t + Math.pow(t, 4.0)) * (Math.pow(Math.cos(B), 6.0)) * Math.pow(l, 6.0);

	    y = N * Math.cos(B) * l + N / 6.0 * (1.0 - t * t + u2) * Math.pow(Math.cos(B), 3.0) * Math.pow(l,3.0) + N / 120.0 * (5.0 - 18.0 * t * t + Math.pow(t, 4.0) + 14.0 * u2 - 58.0 * u2 * t * t) * Math.pow(Math.cos(B), 5.0) *Math.pow(l, 5.0);

	    // Adds a 500000 m false easting and puts the zone number in the millions, e.g. zone 20
	    // adds 20500000.
	    y = y + 500000.0 + N0 * 1000000; 
	    BigDecimal bd = new BigDecimal(y);
	    // toPlainString avoids the exponent form Double.toString uses from 1e7 upward (such as
	    // 2.05E7).
	    String str = bd.toPlainString();
	    list.add(x);
	    list.add(str);
	    return list;
	}
	
	public static double BToX(double a,double b,double B){
		// e is the first eccentricity. The m terms are recursive series coefficients, each built
		// from the previous one times e².
		double e = Math.sqrt((a * a - b * b)) / a;
		double m0Up, m0;
		m0Up = a * (1.0 - e * e);
		m0 = m0Up;

		double m2;
		m2 = 3.0 / 2.0 * e * e * m0;

		double m4;
		m4 = 5.0 / 4.0 * e * e * m2;

		double m6;
		m6 = 7.0 / 6.0 * e * e * m4;

		double m8;
		m8 = 9.0 / 8.0 * e * e * m6;

		double a0, a2, a4, a6, a8;
		a0 = m0 + m2 / 2.0 + 3.0 / 8.0 * m4 + 5.0 / 16.0 * m6 + 35.0 / 128.0 * m8;
		a2 = m2 / 2.0 + m4 / 2.0 + 15.0 / 32.0 * m6 + 7.0 / 16.0 * m8;
		a4 = m4 / 8.0 + 3.0 / 16.0 * m6 + 7.0 / 32.0 * m8;
		a6 = m6 / 32.0 + m8 / 16.0;
		a8 = m8 / 128.0;
		double X;
		// The meridian arc length from the equator to latitude B uses a linear term and sine terms
		// of 2B through 8B.
		X = a0 * B - a2 / 2.0 * Math.sin(2.0 * B) + a4 / 4.0 * Math.sin(4.0 * B) - a6 / 6.0 * Math.sin(6.0 * B) + a8 / 8.0 * Math.sin(8.0 * B);
		return X;
	}
	public static double BLToN(double a,double b,double B){
		// The n terms are the binomial series of a / sqrt(1 − e²sin²B): 1/2, 3/8, 5/16 and 35/128
		// times a·e^(2k).
		double e = Math.sqrt((a * a - b * b)) / a;
		double n0, n2, n4, n6, n8;
		n0 = a;
		n2  = 1.0 / 2.0 * e * e * n0;
		n4 = 3.0 / 4.0 * e * e * n2;
		n6 = 5.0 / 6.0 * e * e * n4;
		n8 = 7.0 / 8.0 * e * e * n6;
		double N, sin2B, sin4B, sin6B, sin8B;
		// These hold powers of sin B, not sines of multiples of B.
		sin2B = Math.pow(Math.sin(B), 2.0);
		sin4B = Math.pow(Math.sin(B), 4.0);
		sin6B = Math.pow(Math.sin(B), 6.0);
		sin8B = Math.pow(Math.sin(B), 8.0);

		N = n0 + n2 * sin2B + n4 * sin4B + n6 * sin6B + n8 * sin8B;
		return N;
	}
	public static long getHour(String btime,String etime){
	    long hour = 0;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    try {
			Date d1 = df.parse(btime);
			Date d2 = df.parse(etime);
			long diff = d2.getTime() - d1.getTime();
			// Whole hours, truncated toward zero, e.g. 90 minutes gives 1. A parse failure is
			// printed and returns 0.
			hour = diff/(1000*60*60);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    } 
	    return hour;
	}
}
