/*
 * Struts2 action that serves vehicle report, device-entry and import requests. Request parameters
 * are bound through the setters into per-request fields, and the action methods then read those
 * fields. Most methods query vhcSer or dvhcSer, turn each returned row into a JSONObject and send
 * {"list":[...]} through StaticHelper.backJson. The chart methods first turn the session user's
 * visible vehicles into an id list through getids. The two import methods read the first sheet of
 * an .xls workbook whose path is in excelName, add entries that do not exist yet and report how
 * many were added and how many were repeats.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DeviceManager;
import cn.lantaria.exstatic.bean.DistanceForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.Hira;
import cn.lantaria.exstatic.bean.NewStopOrStartInfo;
import cn.lantaria.exstatic.bean.OBD2;
import cn.lantaria.exstatic.bean.OperatstatisForm;
import cn.lantaria.exstatic.bean.RubCollect;
import cn.lantaria.exstatic.bean.UserMarker;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.VhcOutLineForm;
import cn.lantaria.exstatic.bean.WeiYun;
import cn.lantaria.exstatic.bean.WlObd;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.overspeed;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.struts2.ServletActionContext;

public class ObdAction extends ActionSupport{
	private static final long serialVersionUID = 238755384420789288L;
	
	@Resource
	private DetailedVehicle_1Service dvhcSer;
	@Resource
	private vehicleService vhcSer;
	@Resource
	private ToolDao toolDao;
	/**
	 * btime, etime and carids carry different meanings per method: a time range and vehicle ids
	 * for the reports, but managerUdp and managerAdd read btime as the server id and etime as the
	 * eid.
	 */
	private String btime;
	private String etime;
	private String carids;
	private File excelFile;
	/**
	 * Opened as a workbook file path by excelUpload and markEXUpload, and read as the time type by
	 * operatstatis.
	 */
	private String excelName;
	/**
	 * addOil and rid feed update_addoil; rid, uid and serverid are also passed to weekAlarmData.
	 */
	private Float addOil;
	private Integer rid;
	private Integer uid;
	private Integer serverid;
	
	/**
	 * Reduces carids to a single numeric vehicle id, then asks vhcSer.obd2 for that vehicle's OBD
	 * rows between btime and etime.
	 */
	public void obd2(){
		int vcid=0;
		try{
			// With no carids, vcid stays 0 and the query still runs with id 0.
			if(carids!=null){
				String[] str=this.carids.split(",");
				// With several entries, only the first entry of at least 7 characters is used and
				// the loop stops there. For "(1111333,2222444)" the first entry is "(1111333", and
				// substring(1,8) yields 1111333. A trailing "4444666)" would go through
				// substring(0,7) instead. Shorter entries are skipped.
				if(str.length>1){
					for(int i=0;i<str.length;i++){
						if(str[i].length()>=7){
							if(str[i].indexOf("(")!=-1){
								vcid=Integer.parseInt(str[i].substring(1,8));
								break;
							}else if(str[i].indexOf(")")!=-1){
								vcid=Integer.parseInt(str[i].substring(0,7));
								break;
							}else{
								vcid=Integer.parseInt(str[i]);
								break;	
							}
						}
					}
				}else{
					// With a single entry, both parentheses are stripped, so "(1234567)" parses to
					// 1234567.
					vcid=Integer.parseInt(carids.replace("(", "").replace(")", ""));
				}
				//(1111333,2222444,3333555,4444666)
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		List<OBD2> list=vhcSer.obd2(btime,etime,vcid);
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		OBD2 ob=null;
		for(int i=0;i<list.size();i++){
			ob=list.get(i);
			JSONObject jo=new JSONObject();
			try {
				jo.put("vhcCode", ob.getVhcCode().trim());
				jo.put("recvtime",ob.getRecvtime());
				// "%.1f" sends the value as text with one decimal, so 12.36 becomes "12.4".
				jo.put("distance",String.format("%.1f", ob.getDistance()));
				jo.put("oildv", String.format("%.1f", ob.getOildv()));
				jo.put("avOil",String.format("%.1f", ob.getAvOil()));
				jo.put("times", ob.getTimes());
				// Same times value as above, also sent converted by StaticHelper.getHMS.
				jo.put("timeStr",StaticHelper.getHMS(ob.getTimes()));
				jo.put("veo",ob.getVeo());
				jo.put("dongLiFuHe",ob.getDongLiFuHe());
				jo.put("waterTemp", ob.getWaterTemp());
				jo.put("jieQiMenKaiDu", ob.getJieQiMenKaiDu());
				jo.put("enginecount", ob.getEngineVeo());
				jo.put("batVoltage", String.format("%.1f", ob.getBatVoltage()));
				jo.put("faultCode",ob.getFaultCode());				
			} catch (Exception e) {
			}
			ja.add(jo);
		}
		jos.put("list", ja);
		StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * Unlike obd2, carids is handed to the service unparsed.
	 */
	public void wlObd(){
		List<WlObd> list=vhcSer.wlobd(btime,etime,carids);
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		WlObd ob=null;
		for(int i=0;i<list.size();i++){
			ob=list.get(i);
			JSONObject jo=new JSONObject();
			try {
				jo.put("vhcCode", ob.getVhcCode().trim());
				jo.put("recvtime",ob.getRecvtime());
				jo.put("distance",String.format("%.1f", ob.getDistance()));
				jo.put("totalDistance", String.format("%.1f", ob.getTotalDistance()));
				jo.put("instantOil", String.format("%.1f", ob.getInstantOil()));
				jo.put("BGLOil",String.format("%.1f", ob.getBGLOil()));
				jo.put("avOil", String.format("%.1f",ob.getAvOil()));
				jo.put("sOil", String.format("%.1f",ob.getsOil()));
				jo.put("totalOil", String.format("%.1f",ob.getTotalOil()));
				jo.put("totalTime", ob.getTotalTime());
				jo.put("totalLLTime",ob.getTotalLLTime());
				jo.put("avHVTime", ob.getAvHVTime());
				jo.put("trafficTime", ob.getTrafficTime());
				jo.put("veo", String.format("%.1f",ob.getVeo()));
				jo.put("avVeo", String.format("%.1f",ob.getAvVeo()));
				jo.put("maxVeo",ob.getMaxVeo());
				jo.put("speed",ob.getSpeed());	
				jo.put("maxSpeed",ob.getMaxSpeed());
				jo.put("waterTemp", ob.getWaterTemp());
				jo.put("coolantTemp",ob.getCoolantTemp());
				jo.put("engineNous", ob.getEngineNous());
				jo.put("throttleDegree",ob.getThrottleDegree());
				jo.put("accTimes",ob.getAccTimes());
				jo.put("impactWarn",ob.getImpactWarn());
				jo.put("vhcFaultCode", ob.getVhcFaultCode());
				jo.put("batteryVoltage",ob.getBatteryVoltage());
			} catch (Exception e) {
				// The error is printed, and the partly filled row is still added below.
				e.printStackTrace();
			}
			ja.add(jo);
		}
		jos.put("list", ja);
		StaticHelper.backJson(jos.toString());
	}
	
	//设备管理维护
	public void manager(){
		List<DeviceManager> list=vhcSer.deviceManager(carids);
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		DeviceManager ob=null;
		for(int i=0;i<list.size();i++){
			ob=list.get(i);
			JSONObject jo=new JSONObject();
			try {
				jo.put("id", ob.getId());
				jo.put("serverid", ob.getServerid());
				jo.put("eid", ob.getEid());
			} catch (Exception e) {
			}
			ja.add(jo);
		}
		jos.put("list", ja);
		StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * Deletes the entries named in carids; the message is sent only when the service reports
	 * false.
	 */
	public void managerDel(){
		boolean suc=vhcSer.deviceManagerDel(carids);
		JSONObject jos=new JSONObject();
		if(suc){
			jos.put("success", "true");
		}else{
			jos.put("success", "false");
			jos.put("msg", "删除失败,联系管理员!");
		}
	    StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * Here btime is the new server id and etime the new eid. The update on carids runs only when
	 * no entry with that pair exists yet.
	 */
	public void managerUdp(){
		DeviceManager dm=null;
		boolean suc=false;
        dm=new DeviceManager();
        dm.setServerid(btime);
        dm.setEid(etime);
        DeviceManager seach =vhcSer.deviceManagerSearch(dm);//添加前检查是否存在
        if(seach==null){
    	   suc=vhcSer.deviceManagerUdp(carids,btime,etime);
        }
		JSONObject jos=new JSONObject();
		// A found duplicate and a false update result both produce the same "already exists"
		// message.
		if(suc){
			jos.put("success", "true");
		}else{
			jos.put("success", "false");
			jos.put("msg", "已存在!");
		}
	    StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * Builds the entry from btime and etime and adds it only when the search finds no entry with
	 * the same server id and eid.
	 */
	public void managerAdd(){
		DeviceManager dm=null;
        dm=new DeviceManager();
        dm.setServerid(btime);
        dm.setEid(etime);
        DeviceManager seach =vhcSer.deviceManagerSearch(dm);//添加前检查是否存在
        boolean suc=false;
        if(seach==null){
           suc=vhcSer.deviceManagerAdd(dm);
        }
		JSONObject jos=new JSONObject();
		if(suc){
			jos.put("success", "true");
			// Returns whatever id dm holds after deviceManagerAdd.
			jos.put("id", dm.getId());
		}else{
			jos.put("success", "false");
			jos.put("msg", "已存在!");
		}
	    StaticHelper.backJson(jos.toString());
	}
	
	public void excelUpload(){
		JSONObject jos=new JSONObject();
		try {    
	        HSSFWorkbook book=new HSSFWorkbook(new FileInputStream(excelName));
	        HSSFSheet FristSheet = book.getSheetAt(0);
	        DeviceManager dm=null;
	        int suc=0;int fail=0;
	        // Rows 0 and 1 are skipped as headers. getLastRowNum is the zero-based index of the
	        // last row, so +1 includes it: a last index of 10 reads rows 2 to 10.
	        for(int i=2;i<FristSheet.getLastRowNum()+1;i++){
	        	dm=new DeviceManager();
		        // A missing row or cell throws here. The outer catch then fails the whole import,
		        // while rows added before it stay added.
		        HSSFRow fristRow=FristSheet.getRow(i);	
		        String serverid="";
		        String eid="";
		        //1: 字符串单元格
		        if(fristRow.getCell((short)0).getCellType()==1){
		        	serverid=fristRow.getCell((short)0).getStringCellValue();
				}else{
					// Numeric cells go through BigDecimal so that 12345.0 becomes "12345", not
					// "12345.0".
					serverid=new BigDecimal(fristRow.getCell((short)0).getNumericCellValue())+"";
				}
		        if(fristRow.getCell((short)1).getCellType()==1){
		        	eid=fristRow.getCell((short)1).getStringCellValue()+"";
				}else{
					eid=new BigDecimal(fristRow.getCell((short)1).getNumericCellValue())+"";
				}
		        dm.setServerid(serverid.trim());
		        dm.setEid(eid.trim());
		        DeviceManager seach =vhcSer.deviceManagerSearch(dm);//添加前检查是否存在
		        if(seach==null){
		        	// The count goes up before the add, and the add's return value is not checked,
		        	// so suc counts attempted adds.
		        	suc++;
		        	vhcSer.deviceManagerAdd(dm);
		        }else{
		        	fail++;
		        }
	        }
	        jos.put("success", "true");
			jos.put("msg", "本次导入成功 "+suc+"个,重复 "+fail+"个");
	       } catch (Exception e) {
	    	   // On any failure the counts are discarded and only the generic failure message is
	    	   // sent.
	    	   jos.put("success", "false");
				jos.put("msg", "导入失败,请联系技术支持!");
	    	   e.printStackTrace();
	       }
	       StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * Imports map markers from the sheet, one per data row, keyed by title in column 1, with the
	 * creator set to the session user's id.
	 */
	public void markEXUpload(){
		loginUser loginUser = (loginUser)ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		int copy = 0;
		int suc = 0;
		boolean ok = true;
		try {
			HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(excelName));
			HSSFSheet FristSheet = book.getSheetAt(0);
			UserMarker um =null;
			SimpleDateFormat format  = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
			boolean flag =false ;
			// Same row range as excelUpload: from index 2 through the last row.
			for (int i = 2; i < FristSheet.getLastRowNum() + 1; i++) {
				HSSFRow Row = FristSheet.getRow(i);
				// Column 0 must read as an integer or a float, or the row is skipped. A numeric
				// cell prints as e.g. "1.0", which fails Integer.valueOf but passes Float.valueOf.
				// A null row also ends here, because both attempts throw and the row is skipped.
				try {
					Integer.valueOf(Row.getCell((short)0).toString());
				} catch (Exception e) {
					try {
						Float.valueOf(Row.getCell((short)0).toString());
					} catch (Exception e2) {
						continue;
					}
				}
				um = new UserMarker();
				// Rows without a title are skipped without being counted.
				if(Row.getCell((short)1)==null||Row.getCell((short)1).toString().equals("")){
					continue ;
				}
				// A false result means no marker with this title was found, so a new one is saved;
				// true counts the row as a repeat.
				flag = vhcSer.userMarkSearch(Row.getCell((short)1).toString());
				if(flag == false){
					// Formatting and re-parsing drops the milliseconds, so the three timestamps
					// are the current time to the second.
					um.setCreatetime(format.parse(format.format(new Date())));
					um.setUpdatetime(format.parse(format.format(new Date())));
					um.setOverduetime(format.parse(format.format(new Date())));
					// If no user is in the session this throws, and the outer catch reports the
					// import as failed.
					um.setCreater(loginUser.getId());
					um.setGserverid("");
					um.setText(Row.getCell((short)2)==null?"":(Row.getCell((short)2).toString()));
					um.setTitle(Row.getCell((short)1).toString());
					um.setIcon("http://maps.example/mi/p/f/1/red.gif");
					um.setMark_type(1);
					um.setShare_type(1);
					um.setState(0);
					um.setVisit_counter(0);
					// lat1 and lng1 are zeroed. lat2 is read from column 5 and lng2 from column 4.
					// A non-numeric value there throws and fails the rest of the import.
					um.setLat1(0.0f);um.setLng1(0.0f);
					um.setLat2(Row.getCell((short)5)==null?0.0f:Float.valueOf(Row.getCell((short)5).toString()));//lat
					um.setLng2(Row.getCell((short)4)==null?0.0f:Float.valueOf(Row.getCell((short)4).toString()));//lng
					um.setParentid(0);
					um.setMemo(Row.getCell((short)3)==null?"":Row.getCell((short)3).toString());
					um.setMarkcode("");
					um.setMark_attr(0);
					um.setEntcode(0);
					um.setGroupid(0);
					vhcSer.save(um);
					suc++ ;
				}else{
					copy ++ ;
				}
			}
		} catch (Exception e) {
			// Rows saved before the failure stay saved, but the reply carries only the failure
			// message.
			ok = false;
			e.printStackTrace();
		}
		JSONObject jos=new JSONObject();
		jos.put("success", ok?"true":"false");
		jos.put("msg", ok?("本次导入成功 "+suc+"个,重复 "+copy+"个"):"导入失败,请联系技术支持!");
	    StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * Returns the rows from vhcSer.rubcollect for carids between btime and etime.
	 */
	public void rubcollect(){
		List<RubCollect> list=vhcSer.rubcollect(btime,etime,carids);
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		RubCollect rc=null;
		for(int i=0;i<list.size();i++){
			rc=list.get(i);
			JSONObject jo=new JSONObject();
			try {
				jo.put("vhcCode", rc.getVhcCode().trim());
				// The key is spelled "comany" as the client receives it.
				jo.put("comany",rc.getCompany().trim());
				jo.put("recvtime",rc.getRecvtime());
				jo.put("eqNum", rc.getEqNum());
				jo.put("count", rc.getCount());
				jo.put("posinfo", rc.getPsoinfo());
			} catch (Exception e) {
			}
			ja.add(jo);
		}
		jos.put("list", ja);
		StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * Computes each row's average speed before mapping it, from total distance over total time.
	 */
	public void weiyun(){
		List<WeiYun> list=vhcSer.weiyun(btime, carids);
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		WeiYun rc=null;
		for(int i=0;i<list.size();i++){
			rc=list.get(i);
			// A null or zero distance or time gives an average of 0, which also avoids dividing by
			// zero.
			if(rc.getTotalDistance()==null||rc.getTotalDistance()==0||rc.getTotalTimes()==null||rc.getTotalTimes()==0){
				rc.setAvVeo(0f);
			}else{
				// totaltimes is shown with a minutes suffix below, so multiplying the per-minute
				// rate by 60 gives a per-hour figure.
				rc.setAvVeo((rc.getTotalDistance()/rc.getTotalTimes())*60);
			}
			JSONObject jo=new JSONObject();
			try {
				jo.put("vhcCode", rc.getVhcCode().trim());
				jo.put("totaltimes",(rc.getTotalTimes()==null?0:rc.getTotalTimes())+"分");
				jo.put("totaldistance",String.format("%.1f", rc.getTotalDistance()==null?0f:rc.getTotalDistance()));
				jo.put("maxveo",String.format("%.0f", rc.getMaxVeo()==null?0f:rc.getMaxVeo()));
				jo.put("avveo", String.format("%.1f", rc.getAvVeo()==null?0f:rc.getAvVeo()));
				jo.put("overcount", rc.getOverCount()==null?0:rc.getOverCount());
				jo.put("overdistance", String.format("%.1f", rc.getOverDistance()==null?0f:rc.getOverDistance()));
				jo.put("overtime", rc.getOverTime()==null?0:rc.getOverTime());
				// The longest overspeed time is formatted with getHMSBySecond, so it is held in
				// seconds.
				jo.put("maxovertime", StaticHelper.getHMSBySecond(rc.getMaxOverTime()==null?0:rc.getMaxOverTime()));
				jo.put("maxoverdistance",String.format("%.1f", rc.getMaxOverDistance()==null?0f:rc.getMaxOverDistance()));
			} catch (Exception e) {
			}
			ja.add(jo);
		}
		jos.put("list", ja);
		StaticHelper.backJson(jos.toString());
	}
	
	/**
	 * Sends the rows from vhcSer.onlineDate for btime and carids; the "vhcid" key carries
	 * getDatetype.
	 */
	public void unlineDate(){
		List<AccForm> list=vhcSer.onlineDate(btime, carids);
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		AccForm af=null;
		for(int i=0;i<list.size();i++){
			af=list.get(i);
			JSONObject jo=new JSONObject();
			try {
					jo.put("id", af.getId());
					jo.put("vhcid", af.getDatetype());
					jo.put("acccount", af.getAcccount());
			} catch (Exception e) {
			}
			ja.add(jo);
		}
		jos.put("list", ja);
		StaticHelper.backJson(jos.toString());
	}
	
	/*********** 在线离线图 *************/
		public void vhcOutLine(){
			String ids=getids();
			List<AccForm> list=dvhcSer.getOutLineChart(ids);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			AccForm af=null;
			for(int i=0;i<list.size();i++){
				af=list.get(i);
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", af.getId());
					jo.put("vhcid", af.getDatetype());
					jo.put("vhcCode", af.getVhccode().trim());
					jo.put("acccount", af.getAcccount());
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
	
	/*********** 离线明细 *************/
	public void vhcOutLine2(){
		List<VhcOutLineForm> list=dvhcSer.getOutLine(carids,btime,etime);
		JSONObject jos=new JSONObject();
		JSONArray ja=new JSONArray();
		VhcOutLineForm af=null;
		for(int i=0;i<list.size();i++){
			af=list.get(i);
			JSONObject jo=new JSONObject();
			try {
				jo.put("id", af.getId());
				jo.put("vhcid", af.getVhcid());
				jo.put("vhcCode", af.getVhcCode().trim());
				jo.put("groupName", af.getGroupName().trim());
				jo.put("outtime", af.getOutTime());
				jo.put("fenceName", af.getFenceName()==null?"":af.getFenceName().trim());
				jo.put("address", af.getAddress()==null?"":af.getAddress().trim());
				ja.add(jo);
			} catch (Exception e) {
			}
		}
		jos.put("list", ja);
		StaticHelper.backJson(jos.toString());
		}
		
		/*********** 超速统计 *************/
		public void vhcOverSpeed(){
			String ids=getids();
			List<AccForm> list=dvhcSer.getOverSpeedChart(ids);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			AccForm af=null;
			for(int i=0;i<list.size();i++){
				af=list.get(i);
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", af.getId());
					jo.put("vhcid", af.getDatetype());
					jo.put("vhcCode", af.getVhccode().trim());
					jo.put("acccount", af.getAcccount());
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
		
		
		/*********** 超速明细 *************/
		public void vhcOverSpeed2(){
			List<overspeed> list=dvhcSer.getOverSpeed(carids,btime,etime);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			overspeed af=null;
			for(int i=0;i<list.size();i++){
				af=list.get(i);
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", af.getId());
					jo.put("vhcCode", af.getVname().trim());
					jo.put("groupName", af.getGroupName().trim());
					jo.put("btime", af.getBtime());
					jo.put("posinfo", af.getPosinfo()==null?"":af.getPosinfo().trim());
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
		
		/*********** 停车次数 *************/
		public void vhcStopTimes(){
			String ids=getids();
			List<AccForm> list=dvhcSer.getStopTimesChart(ids);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			AccForm af=null;
			for(int i=0;i<list.size();i++){
				af=list.get(i);
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", af.getId());
					jo.put("vhcid", af.getDatetype());
					jo.put("vhcCode", af.getVhccode().trim());
					jo.put("acccount", af.getAcccount());
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
		
		/*********** 停车信息 *************/
		public void vhcStopTimesInfo(){
			List<NewStopOrStartInfo> list=dvhcSer.getStopTimes(carids,btime, etime);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			NewStopOrStartInfo af=null;
			for(int i=0;i<list.size();i++){
				af=list.get(i);
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", af.getId());
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("groupName", af.getEpsoinfo().trim());
					jo.put("times", StaticHelper.getHMS(af.getStartTime()));
					jo.put("address", af.getBpsoinfo());
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
		
		/*********** 统计日里程 *************/
		public void vhcDailyDistance(){
			String ids=getids();
			List<AccOilForm> list=dvhcSer.getDistanceChart(ids);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			AccOilForm af=null;
			for(int i=0;i<list.size();i++){
				af=list.get(i);
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", af.getId());
					jo.put("vhcid", af.getDatetype());
					jo.put("vhcCode", af.getVhccode().trim());
					jo.put("acccount", String.format("%.1f",af.getOil()));
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
		
		/**
		 * A null or empty service result still produces an empty "list" array.
		 */
		public void hira(){
			List<Hira> list=dvhcSer.HiraList(btime,etime,carids);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			Hira hi=null;
			if(list!=null&&list.size()>0){
				for(int i=0;i<list.size();i++){
					hi=list.get(i);
					JSONObject jo=new JSONObject();
					try {
						jo.put("id", hi.getId());
						jo.put("vhcCode", hi.getVhcCode().trim());
						jo.put("csCounts", hi.getCsCounts());
						jo.put("cstcCounts", hi.getCstcCounts());
						jo.put("clcCounts", hi.getClcCounts());
						jo.put("cqyCounts", hi.getCqyCounts());
						jo.put("ffxsCounts", hi.getFfxsCounts());
						jo.put("plCounts", hi.getPlCounts());
						jo.put("sumValue", hi.getSumValue());
						ja.add(jo);
					} catch (Exception e) {
					}
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
		
		/*********** 日里程明细 *************/
		public void vhcDailyDistanceInfo(){
			List<DistanceForm> list=dvhcSer.getDistance(carids,btime, etime);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			DistanceForm af=null;
			for(int i=0;i<list.size();i++){
				af=list.get(i);
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", af.getId());
					jo.put("vhcCode", af.getVhcCode().trim());
					jo.put("groupName", af.getGroupName().trim());
					jo.put("date", af.getDate());
					jo.put("distance", String.format("%.1f",af.getDistance()));
					jo.put("beg_dis", String.format("%.1f",af.getBeg_dis()));
					jo.put("end_dis",String.format("%.1f", af.getEnd_dis()));
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
		
		/*********** 营运统计报表 *************/
		public void operatstatis(){
			// excelName is reused here as the time type for the query.
			String time=excelName;//时间类型
			List<OperatstatisForm> list=dvhcSer.operatstatis(btime, etime, carids, time);
			JSONObject jos=new JSONObject();
			JSONArray ja=new JSONArray();
			OperatstatisForm of=null;
			String add="";
			for(int i=0;i<list.size();i++){
				of=list.get(i);
				// Commas in the address are replaced with "——". This line runs outside the per-row
				// try, so an exception here ends the whole request rather than skipping one row.
				add=of.getBeAddress().replaceAll(",", "——");
				JSONObject jo=new JSONObject();
				try {
					jo.put("id", of.getId());
					jo.put("vhcCode", of.getVhcCode().trim());
					jo.put("date", of.getDate());
					jo.put("btime", of.getBtime());
					jo.put("etime", of.getEtime());
					jo.put("zone", of.getZone());
					jo.put("beAddress", add);
					// Distance is sent with two decimals, unlike the one decimal used elsewhere.
					jo.put("distance", String.format("%.2f",of.getDistance()));
					ja.add(jo);
				} catch (Exception e) {
				}
			}
			jos.put("list", ja);
			StaticHelper.backJson(jos.toString());
		}
		
		/*********************** 自定义日报 ***********************/
		public void daily_Mingxi_custom(){
			System.currentTimeMillis();
			// The service already returns JSON text, which is passed straight to the response.
			String json=vhcSer.dailyMingxi(btime,etime,carids);
			StaticHelper.backJson(json.toString());
			System.currentTimeMillis();
		}
		
		/********************** 自定义月报 ******************************/
		public void month_Mingxi_custom(){
			System.currentTimeMillis();
			String json=vhcSer.monthMingxi(btime,etime,carids);
			StaticHelper.backJson(json.toString());
			System.currentTimeMillis();
		}
		
		/************************ 周报 ***************************/
		public void weekAlarm(){
			// Passes uid, serverid and rid together with the time range and carids.
			String json=vhcSer.weekAlarmData(btime,etime,carids,uid,serverid,rid);
			StaticHelper.backJson(json.toString());
		}
		
		public void npc(){
			// Passes the service's JSON text through unchanged.
			String json=vhcSer.npcData(btime,etime,carids);
			StaticHelper.backJson(json.toString());
		}
		
		/**
		 * Sets addOil on the daily_report row whose id is rid, and writes no response. A null
		 * addOil or rid appears in the statement as the word null.
		 */
		public void update_addoil(){
			String sql="update daily_report set addOil = "+addOil+" where id in ("+rid+")";
			toolDao.doSql(sql);
		}
		
		/**
		 * Night-run alarm rows for carids between btime and etime, sent under the key "NigList"
		 * instead of "list"; an empty or null result gives an empty array.
		 */
		public void night(){
			List<DetailAlarm> list=null;
			 list=vhcSer.nightRun(carids,btime,etime);
			JSONObject jos=new JSONObject();
			  JSONArray ja=new JSONArray();
			  DetailAlarm da=null;
			if(list==null||list.size()==0){
				
			}else{
				   for(int i=0;i<list.size();i++){
					   da=list.get(i);
					   JSONObject jo=new JSONObject();
						 try {
							jo.put("id",da.getId());
							jo.put("vname",da.getVname());
							jo.put("driver",da.getDriver());
							// The "gname" key is filled from getAv.
							jo.put("gname",da.getAv());
							// Keeps the first 19 characters, the length of "yyyy-MM-dd HH:mm:ss",
							// which drops any fractional seconds. A shorter string throws, and the
							// row is added with only the keys put before it.
							jo.put("recvtime", da.getRecvtime().substring(0,19));
							jo.put("veo",String.format("%.2f", da.getVeo()));
							jo.put("cstate", da.getCstate());
							jo.put("add", da.getPosinfo());
						} catch (Exception e) {
							e.printStackTrace();
						}
					  ja.add(jo);
				   }
			}
			 jos.put("NigList",ja);
			 StaticHelper.backJson(jos.toString());
		}
	
		/**
		 * Builds the "(id1,id2,...)" vehicle list used by the chart queries from the groups
		 * visible to the session user. Returns "(0)" when there is no user, the user id is 0, or
		 * no vehicles are found.
		 */
		public String getids(){
			loginUser u=(loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
			StringBuffer sb=new StringBuffer();
			List<GroupVehicle> gVhc=new ArrayList<GroupVehicle>();
			if(u!=null&&u.getId()!=0){
				List gList=vhcSer.getGroupName(u.getId(), u.getUserType(), u.getServerId(),1);
				Group group=null;
				for(int m=0;m<gList.size();m++){
					group=(Group) gList.get(m);
				}
				for(int i=0;i<gList.size();i++){
					Group g=null;
					g=(Group) gList.get(i);
					// Each entry of a group's data is cast to VehicleName. A vehicle listed in two
					// groups is collected, and later written, twice.
					for(int j=0;j<g.getData().size();j++){
						VehicleName vn=new VehicleName();
						GroupVehicle gv=new GroupVehicle();
						vn=(VehicleName) g.getData().get(j);
						gv.setGid(g.getId());
						gv.setGname(g.getGroupName());
						gv.setVid(vn.getId());
						gv.setVhcCode(vn.getVehicleName());
						if(gv!=null){
							gVhc.add(gv);
						}
					}
				}
				GroupVehicle gv=null;
				if(gVhc!=null&&gVhc.size()!=0){
					for(int i=0;i<gVhc.size();i++){
						gv=gVhc.get(i);
						// The first id opens the parenthesis and the last one closes it: ids 5 and
						// 9 give "(5,9)", and a single id 5 gives "(5)".
						if(i==0){
							sb.append("(");
							sb.append(gv.getVid());
						}else{
							sb.append(",");
							sb.append(gv.getVid());
						}
						if(i==gVhc.size()-1){
							sb.append(")");
						}
					}
					String ids=sb.toString();
					return ids;
				}else{
					return "(0)";
				}
			}
			return "(0)";
		}
		
	/**
	 * Struts fills the fields through these setters from request parameters of the same names
	 * before the action method runs.
	 */
	public String getBtime() {
			return btime;
		}
		public void setBtime(String btime) {
			this.btime = btime;
		}
		public String getEtime() {
			return etime;
		}
		public void setEtime(String etime) {
			this.etime = etime;
		}
		public String getCarids() {
			return carids;
		}
		public void setCarids(String carids) {
			this.carids = carids;
		}
		public File getExcelFile() {
			return excelFile;
		}
		public void setExcelFile(File excelFile) {
			this.excelFile = excelFile;
		}
		public String getExcelName() {
			return excelName;
		}
		public void setExcelName(String excelName) {
			this.excelName = excelName;
		}
		public Float getAddOil() {
			return addOil;
		}
		public void setAddOil(Float addOil) {
			this.addOil = addOil;
		}
		public Integer getRid() {
			return rid;
		}
		public void setRid(Integer rid) {
			this.rid = rid;
		}
		public Integer getUid() {
			return uid;
		}
		public void setUid(Integer uid) {
			this.uid = uid;
		}
		public Integer getServerid() {
			return serverid;
		}
		public void setServerid(Integer serverid) {
			this.serverid = serverid;
		}
}
