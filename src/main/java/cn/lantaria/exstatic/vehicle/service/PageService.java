package cn.lantaria.exstatic.vehicle.service;

/**
 * 
 * @Title: PageService.java
 * @Package cn.lantaria.exstatic.vehicle.service
 */
public interface PageService {
	
	
	
	/**
	 * 流量统计
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String traffic(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);
	
	/**
	 * 补传统计
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String accTongji(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);
	/**
	 * 补传明细
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String accMingxi(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);
	/**
	 * 历程报表
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @return
	 */
	public String licheng(String start, String end, String vcode, Integer page, Integer rows);
	/**
	 * 停车明细
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String CarStopMingxi(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);
	/**
	 * 里程统计
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String sOilTongji(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);

	/**
	 * 加油明细
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String sOilMingxi(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);
	
	/**
	 * 停车统计
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String stopCar(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);
	
	/**
	 * 流量明细
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String trafficMingxi(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);
	
	/**
	 * 综合统计(里程统计/加油统计/尖锐拐点统计)
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sord
	 * @return
	 */
	public String zongHeTongji(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sord);
	/**
	 * 历史油耗
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sort
	 * @return
	 */
	public String oil(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sort);
	/**
	 * 加油（吐模中）
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param sidx
	 * @param sort
	 * @return
	 */
	String addOil(String start, String end, String vcode, Integer page, Integer rows, String sidx, String sort);
	
	/**
	 * szDayStartTime and szDayEndTime sit between end and vcode, so vcode moves two places later
	 * than in traffic. Every argument before page is a String.
	 */
	public String zhbb(String start, String end, String szDayStartTime, String szDayEndTime, String vcode, Integer page, Integer rows, String sidx, String sord);
	/**
	 * 查询新增地点数量
	 * @param id
	 * @param name
	 * @return
	 */
	public String newPlace(String id, String name);
	/**
	 * 出入报表
	 * @param start
	 * @param end
	 * @param startHour
	 * @param endHour
	 * @param vcode
	 * @param type 1-出，2-入，3出入
	 * @return
	 */
	public String outInto(String start, String end, String startHour, String endHour, String vcode, Integer page, Integer rows, String sidx, String sord, Integer type);
	
	/**
	 * 车辆违规报表
	 * @param start
	 * @param end
	 * @param startHour
	 * @param endHour
	 * @param vid
	 * @return
	 */
	public String carWeiGui(String start, String end, String startHour, String endHour, String vid);
	
	/**
	 * 查询疑点数量
	 * @return
	 */
	public String getMarkRecord(String suid, String ids, String uid);
	
	
	/**
	 * 查询区域超速
	 * @param start
	 * @param end
	 * @param vcode
	 * @param qyid
	 * @return
	 */
	public String getQuyuOverSpeedVhcalarm(String start, String end, String vcode, String qyid);
	
	/**
	 * 查询公共超速
	 * @param start
	 * @param end
	 * @param vcode
	 * @param startHour
	 * @param endHour
	 * @param speed
	 * @return
	 */
	public String roxioverspeed(String start, String end, String vcode, String startHour, String endHour, String speed);
	
	/**
	 * 查询车队中报警终端数量
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String userTer(String start, String end, String vcode);
	
	/**
	 * 获取开始位置信息
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public Object[] getStartObj(String start, String end, String vcode);
	/**
	 * 获取结束位置信息
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public Object[] getEndObj(String start, String end, String vcode);
	
	/**
	 * 温度报警
	 * @param start
	 * @param end
	 * @param vcode
	 * @param length
	 * @return
	 */
	public String tempAlarm(String start, String end, String vcode, String length);
	
	/**
	 * 首页报警、离线
	 * @param vcode
	 * @return
	 */
	public String homeBarDis(String vcode);
	
	/**
	 * Takes only a date range, with no vcode.
	 */
	public String alarmMingXi(String start, String end);
	
	/**
	 * 首页油耗
	 * @param start
	 * @param end
	 * @return
	 */
	public String homeBarOil(String start, String end);
	
	/**
	 * 长时间行驶(疲劳驾驶)
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String longtimeCarData(String start, String end, String vcode);
	
	/**
	 * 长时间点火多次停车预警
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String stopAccAlarmrData(String start, String end, String vcode);
	
	/**
	 * 夜间点火、夜间报警(12:00~6:00)
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String longtimeCountData(String start, String end, String vcode);
	
	/**
	 *轨迹异常
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String traJectoryData(String start, String end, String vcode);
	
	/**
	 *  油耗异常
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String dutyOilData(String start, String end, String vcode);
	
	/**
	 * Takes only a date range. piciMingXiData instead selects by a single batchid.
	 */
	public String piciTongJiData(String start, String end);
	
	/**
	 * batchid is passed as a String.
	 */
	public String piciMingXiData(String batchid);
	
	/**
	 * 当日在线车辆、装卸时长
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String userTongJiData(String start, String end, String vcode);
	
	/**
	 * 车辆合格率
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String qualifiedData(String start, String end, String vcode);
	
	/**
	 * 车辆不合格数量
	 * @param start
	 * @param end
	 * @param vcode
	 * @return
	 */
	public String noQualifiedData(String start, String end, String vcode);
	
	/**
	 * Takes endTime and then vcode, with no start argument.
	 */
	public String updateHomeParkData(String endTime, String vcode);
	
	/**
	 * The three methods from here share the same argument order: start, end, vcode.
	 */
	public String reportItemDataBF(String start, String end, String vcode);
	public String tangshuTjData(String start, String end, String vcode);
	public String jiaojiebanData(String start, String end, String vcode);
	
	/**
	 * Like chuzhiData, this takes only start and end, with no vcode.
	 */
	public String weizhangData(String start, String end);
	
	public String chuzhiData(String start, String end);
	
	/**
	 * Takes a single start argument and no end.
	 */
	public String chouchaData(String start);
	/**
	 * Like xunchaData, this takes only a date range.
	 */
	public String yuebaobiaoData(String start, String end);
	public String xunchaData(String start, String end);
	
	/**
	 * The methods from here down to deficLocData all take start, end, vcode in that order.
	 */
	public String reportItemDataNew(String start, String end, String vcode);
	public String reportItemPosition(String start, String end, String vcode);
	public String workTimesData(String start, String end, String vcode);
	public String workTimesDataMx(String start, String end, String vcode);
	public String workDisData(String start, String end, String vcode);
	public String deficLocData(String start, String end, String vcode);
	/**
	 * page and rows are boxed Integers and may be null. There is no sord argument, so only sidx
	 * reaches the implementation.
	 */
	public String findCarOBDData(String start, String end, String vcode,Integer page, Integer rows, String sidx);
	
	/**
	 * 设备信号
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param sidx
	 * @return
	 */
	public String findSbxzlData(String start, String end, String vcode,int page, String sidx);
	/**
	 * 设备信号明细
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param sidx
	 * @return
	 */
	public String findSbxzMxData(String start, String end, String vcode,int page, String sidx);
	/**
	 * 平均里程统计
	 * @param start
	 * @param end
	 * @param vcode
	 * @param sTime
	 * @param eTime
	 * @return
	 */
	public String findaveTraDisData(String start, String end, String vcode,String sTime,String eTime);
	/**
	 * 平均里程明细数据
	 * @param start
	 * @param end
	 * @param vcode
	 * @param sTime
	 * @param eTime
	 * @return
	 */
	public String findaveTraDisMxData(String start, String end, String vcode,String sTime,String eTime);
	/**
	 * 平均油耗(根据里程)统计
	 * @param start
	 * @param end
	 * @param vcode
	 * @param sTime
	 * @param eTime
	 * @return
	 */
	public String aveOilByDisData(String start, String end, String vcode,String sTime,String eTime);
	/**
	 * 平均油耗(根据里程)明细
	 * @param start
	 * @param end
	 * @param vcode
	 * @param sTime
	 * @param eTime
	 * @return
	 */
	public String aveOilByDisMxData(String start, String end, String vcode,String sTime,String eTime);
	/**
	 * 平均油耗(根据工时)统计
	 * @param start
	 * @param end
	 * @param vcode
	 * @param sTime
	 * @param eTime
	 * @return
	 */
	public String aveOilByWorkData(String start, String end, String vcode,String sTime,String eTime);
	/**
	 * 手机类型统计
	 * @param start
	 * @param end
	 * @return
	 */
	public String mobileTypeData(String start, String end);
	
	/**
	 * Like findOBDDrivData, this takes start, end, vcode with no paging.
	 */
	public String findOBDFailData(String start, String end, String vcode);
	
	public String findOBDDrivData(String start, String end, String vcode);
	/**
	 * tzlx is a String that comes right after vcode. page, rows and type are boxed and may be
	 * null.
	 */
	public String findChangeData(String start, String end, String vcode,String tzlx,  Integer page,  Integer rows, Integer type);
	/**
	 * 转弯明细
	 * @param start
	 * @param end
	 * @param vcode
	 * @param page
	 * @param rows
	 * @param type
	 * @return
	 */
	public String findturnMxData(String start, String end, String vcode, Integer page, Integer rows, Integer type);
	/**
	 * adasType is a String, while findChangeData and findturnMxData pass their type as an Integer.
	 */
	public String adasDrivData(String start, String end, String vcode, String adasType);
	public String carTraAllData(String start, String end, String vcode);
	/**
	 * Takes vid where adasDrivData takes vcode, and vid is a String here.
	 */
	public String adasAlarmTypeCount(String start, String end, String vid, String adasType);
	/**
	 * type2 comes before page and rows. sord comes last, and there is no sidx.
	 */
	public String adsAlarmMxData(String start, String end, String vid, String type2, Integer page, Integer rows,String sord);
}
