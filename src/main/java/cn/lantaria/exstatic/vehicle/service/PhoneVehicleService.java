package cn.lantaria.exstatic.vehicle.service;

import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.Boil;
import cn.lantaria.exstatic.bean.DailyReportP;
import cn.lantaria.exstatic.bean.DailyReport_oil;
import cn.lantaria.exstatic.bean.DailyReport_oilBg;
import cn.lantaria.exstatic.bean.RefuelRecord;
import cn.lantaria.exstatic.bean.TimeOildvForm;
import cn.lantaria.exstatic.bean.oilDvp;
import cn.lantaria.exstatic.bean.oil_Daily;

import java.util.List;

/**
 * 
 * @Title: PhoneVehicleService.java
 * @Package cn.lantaria.exstatic.vehicle.service
 */
public interface PhoneVehicleService {
	
	/**
	 * The argument order is start, uid, end, vcode, so uid separates the two dates. A call with
	 * start and end swapped still compiles.
	 */
	List<oilDvp> getOilDv(String start, int uid, String end, String vcode);
    
	/**
	 * page and rows are primitive ints, so callers must always supply them. Each row comes back as
	 * an untyped Object[].
	 */
	List<Object[]> getDailyReport(String start, String end, String vcode, int utype, int page, int rows);
	int getnewSQLCount(String vcode);
	int getDrCount(String start, String end, String vcode);
	/**
	 * Takes page but no rows.
	 */
	List<DailyReportP> getDetailDR(String start, String end, String vcode, int page);
		 
	int getDDrCount(String start, String end, String vcode);
	/**
	 * Hour bounds arrive as startHour and endHour Strings, placed after vcode.
	 */
	List<oil_Daily> oil_DailyByVid(String start, String end, String vcode, String startHour, String endHour);
	List<oil_Daily> oil_DailyByVidAllDay(String start, String end, String vcode);
	
	 /**
	  * 手机告警接口
	  * @param distanceMin
	  * @param distanceMax
	 * @param vcode
	 * @return
	 */
	List<AccReport> loadAccDate(String distanceMin, String distanceMax, String vcode);
	
	/**
	 * 查询加油历史的络名称
	 * @param vcode 车牌号
	 * @return
	 */
	List<Object[]> getVname(String vcode);

	/**
	 * 保存加油记录
	 * @param r
	 * @return
	 */
	boolean save(RefuelRecord r);
	/**
	 * 加油历史
	 * @param start
	 * @param jzrq
	 * @param vcode
	 * @return
	 */
	List<DailyReport_oil> dailyReport_oil(String start, String jzrq, String vcode);

	/**
	 * 
	 * @param szDayStartTime
	 * @param szDayEndTime
	 * @param vcode
	 * @param user
	 * @param industry
	 * @param industryValue
	 * @param rows
	 * @return
	 */
	List<AccOilForm> getCurrentOrder(String szDayStartTime, String szDayEndTime, String vcode,
			Integer user, Boolean industry, String industryValue, Integer rows);

	/**
	 * 查询加油记录
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	List<RefuelRecord> refuelSearch(String start, String end, String vcode);
	
	
	/**
	 * veh and vtid are Strings, and pc is a boxed Integer that may be null. jzrq takes the place
	 * of end, as in dailyReport_oil.
	 */
	List<DailyReport_oilBg> dailyReport_oil2(String start, String jzrq, String veh, String vtid, Integer pc);
	
	
	
	/**
	 * 削峰填谷车辆信息
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	List<TimeOildvForm> loadOilDv(String start, String end, String vcode);

	/**
	 * 
	 * @param szDayStartTime
	 * @param szDayEndTime
	 * @param vcode
	 * @return
	 */
	List<DailyReport_oil> loadOilDv_info(String szDayStartTime, String szDayEndTime, String vcode);

	/**
	 * 
	 * @param szDayStartTime
	 * @param szDayEndTime
	 * @param vcode
	 * @return
	 */
	List<Boil> boilTongJi(String szDayStartTime, String szDayEndTime, String vcode);

	/**
	 * 删除分时价格
	 * @param value
	 * @return
	 */
	boolean delete(String value);

	/**
	 * 保存价格
	 * @param json
	 * @return
	 */
	 boolean saveOrUpdate(String json);

	/**
	 * 查询当日加油
	 * @param r
	 * @return
	 */
	AccOilForm daily(RefuelRecord r);

	/**
	 * This method and the three below it return their results as Strings.
	 */
	String allAlarmData(String start,String end,String vcode);
	
	String aloneAlarmData(String start,String end,String vcode, String alType);
	
	String stopTimeData(String start,String end,String vcode);
	
	String accTimeData(String start,String end,String vcode);
	/**
	 * 手机告警总数
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	String allAlarmPhoneData(String start, String end, String vcode);
	
}
