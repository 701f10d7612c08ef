/*
 * Declares the reporting queries of the vehicle statistics layer. They cover alarm details and
 * counts, daily mileage, fleet and single-vehicle online status, traffic, ACC, OBD, dispatch,
 * taxi, battery, temperature and oil data. Many methods take a vehicle id string and a begin and
 * end time string, and return a list of a form bean. Some return HashMap<String, Float> or a plain
 * String. Variants pick vehicles another way, by group id, a single int vid, or a user name.
 * Others add a second pair of time strings or paging arguments.
 */
package cn.lantaria.exstatic.vehicle.service;

import cn.lantaria.exstatic.bean.AccDateReport;
import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.Battery;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.Diaoxian;
import cn.lantaria.exstatic.bean.DisInfoForm;
import cn.lantaria.exstatic.bean.DriverBForm;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.IdLingForm;
import cn.lantaria.exstatic.bean.IotForm;
import cn.lantaria.exstatic.bean.Lxsj;
import cn.lantaria.exstatic.bean.Mark;
import cn.lantaria.exstatic.bean.MovePath;
import cn.lantaria.exstatic.bean.NewAccInfo;
import cn.lantaria.exstatic.bean.NewAccTongJi;
import cn.lantaria.exstatic.bean.NewDuanDian;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.NewStopOrStartInfo;
import cn.lantaria.exstatic.bean.ObdForm;
import cn.lantaria.exstatic.bean.ObdTjForm;
import cn.lantaria.exstatic.bean.SignForm;
import cn.lantaria.exstatic.bean.SignTjForm;
import cn.lantaria.exstatic.bean.Single;
import cn.lantaria.exstatic.bean.SumBattery;
import cn.lantaria.exstatic.bean.Synth;
import cn.lantaria.exstatic.bean.TaxiDayForm;
import cn.lantaria.exstatic.bean.TaxiMonthForm;
import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.bean.TrafficForm2;
import cn.lantaria.exstatic.bean.TrafficTjForm;
import cn.lantaria.exstatic.bean.VhcOnlineMonth;
import cn.lantaria.exstatic.bean.XlForm;
import cn.lantaria.exstatic.bean.ZfzCountForm;
import cn.lantaria.exstatic.bean.tempGraph;
import cn.lantaria.exstatic.bean.tempTraffForm;
import cn.lantaria.exstatic.bean.vnameFloat;

import java.util.HashMap;
import java.util.List;

/**
 * Any change to a signature here must be matched by every class that implements this interface.
 */
public interface DetailedVehicleService {

    /*
     * 报警详细信息
     */
    //车辆大表的统计和合计(报警、GPS和ACC报警)
    public List<DailyReport> allReportDay(String vids, String btime, String etime);

    //车辆大表的统计(其它报警)
    public List<AccForm> getDetailAlarmCount(String vids, String btime, String etime, String atype, String astype);


    /**
     * Takes the same five arguments as getDetailAlarmCount above, so counted rows and detail rows
     * can be fetched with one set of filters.
     */
    public List<DetailAlarm> getDetailAlarm(String vids, String btime, String etime, String atype, String astype);

    //首页数据需求统计
    public List<DetailAlarm> getDetailAlarmByGid(String gid, String btime, String etime);

    /**
     * Selects one vehicle by int vid and also takes a group id string, unlike the vids-based
     * forms.
     */
    public List<DetailAlarm> getDetailAlarmByVid(String gid, int vid, String btime, String etime);

    public List<DetailAlarm> getDetailAarmEnd(String vids, String btime, String etime);

    /**
     * Single-vehicle form of getDetailAarmEnd. It takes an int vid in place of the vids string, so
     * a caller with one id needs no id string.
     */
    public List<DetailAlarm> getDetailAarmEndById(int vid, String btime, String etime);


    /*
    日报表数据
     */
    public List<DailyReport> getDailyReport(String vids, String btime, String etime);

    public List<DailyReport> getDailyReportByGid(String gid, String btime, String etime);

    /**
     * Takes an int vid where getDailyReportByGid takes a group id string. Both keep the same time
     * range arguments.
     */
    public List<DailyReport> getDailyReportByVid(int vid, String btime, String etime);

    /*
    车队在线情况
     */
    public List<GvhcOnline> getGroupVhcOnline(String vids, String btime, String etime);

    public List<GvhcOnline> getGroupVhcOnlineByGid(String gid, String btime, String etime);

    //单车在线情况获得车辆流量信息
    public List<Traffic> getTraffic(String vids, String btime, String etime);

    /**
     * Single int vid form of getTraffic, with the same time range.
     */
    public List<Traffic> getTrafficByVid(int vid, String btime, String etime);


    /**
     * 流量信息(车队)
     */
    /*
     * 车辆大表的流量信息
     */
    public HashMap<String, Float> getTrafficDisBegin(String vids, String btime, String etime, String stime, String etime1);
    /**
     * The ById variant replaces the end time with an int iotid and takes one vid string. The plain
     * form takes vids plus two further time strings.
     */
    public HashMap<String, Float> getTrafficDisBeginById(String vid, String btime, int iotid, String stime, String etime);

    /*
     * 车辆大表的流量信息
     * 终端
     */
    public HashMap<String, Float> getTrafficDisMax(String vids, String btime, int iotid, String stime, String etime);

    /**
     * Same argument pattern as getTrafficDisBegin, so begin and end values can be requested with
     * identical arguments.
     */
    public HashMap<String, Float> getTrafficDisEnd(String vids, String btime,String etime, String stime, String etime1);
    /**
     * Takes one vid string and an int iotid, matching getTrafficDisBeginById.
     */
    public HashMap<String, Float> getTrafficDisEndById(String vid,String btime, int iotid, String stime, String etime);

    /*
     * 单日里程
     */

    public List<vnameFloat> getdrDis(String vids, String btime, String etime);

    /**
     * The End and Begin variants share one signature and return type.
     */
    public List<DailyReportNew> getDailyReportEnd(String vids, String btime, String etime);
    public List<DailyReportNew> getDailyReportBegin(String vids, String btime, String etime);


    /*
     * 车辆在线月统计
     * type=0为有效在线，不过去掉运营中30分钟后
     * 现在的
     */
    public List<VhcOnlineMonth> getvhcOnlineMonth(String vid, String month);

    /**
     * acc
     * 从全部报警表中获取acc开和acc关的次数
     */
    public List<AccForm> AccTimes(String vid, String btime, String etime, String atype);

    /**
     * alarmType narrows the rows; it is a String, like the other type filters here.
     */
    public List<AccReport> loadAccDate(String vids, String btime, String etime, String alarmType);

    public List<ObdTjForm> getObdCount(String vids, String beginTime, String endTime);

    public List<ObdForm> getObdData(String vids, String beginTime, String endTime);

    public List<DisInfoForm> getDispatchInfo(String vids, String beginTime, String endTime);

    public List<IotForm> getIotData(String vids, String beginTime, String endTime);

    public List<SignForm> getSignData(String vids, String beginTime, String endTime);

    public List<AccForm> WorkTimes(String vids, String beginTime, String endTime);

    /**
     * Takes four String filters after the time range: alarmName, alarmType, blurryType and status.
     */
    public List<SignTjForm> getSignTjData(String vids, String beginTime, String endTime, String alarmName, String alarmType, String blurryType, String status);

    public List<XlForm> getXl(String vids, String btime, String etime);

    /**
     * Overload of getDailyReport with two extra time strings. It returns DailyReportNew rather
     * than DailyReport, so the argument count decides which bean list comes back.
     */
    public List<DailyReportNew> getDailyReport(String vids, String btime, String etime, String stime, String etime1);

    /**
     * Same five arguments and return type as the overload of getDailyReport above.
     */
    public List<DailyReportNew> getTopDaily(String vids, String btime, String etime, String stime, String etime1);

    /**
     * Takes only vids, with no time range.
     */
    public List<DailyReportNew> getDailyReportCar(String vids);

    public List<ZfzCountForm> getTaxiDay(String vids, String btime, String etime);

    public List<TaxiDayForm> getTaxiDayData(String vids, String btime, String etime);

    /**
     * The monthly taxi queries take a single btime string rather than a begin and end pair.
     */
    public List<ZfzCountForm> getTaxiMonth(String vids, String btime);

    public List<TaxiMonthForm> getTaxiMonthData(String vids, String btime);
    //查询在线
    public List<Diaoxian> getOutLineData(String vids,String beginTime2,Integer pageIndex,int pageSize);

    /**
     * disType is a primitive int, so callers must always supply a value. atype is a String filter.
     */
    public List<NewStopOrStart> getDaisuCount(String vids, String btime, String etime, int disType, String atype);

    /**
     * Uses the five-string time pattern: vids, btime, etime, then stime and etime1.
     */
    public List<IdLingForm> getDaisuData(String vids, String btime, String etime, String stime, String etime1);

    public List<AccForm> getDriverWorkCount(String vids, String btime, String etime, String alarmName);


    /**
     * strategyid is passed as a String, as in getDriverDataSecond below.
     */
    public List<DriverBForm> getDriverData(String vids, String btime, String etime, String strategyid);

    public List<TrafficTjForm> trafficCount(String vids, String btime, String etime);
    /**
     * trafficCount and trafficData share arguments. One returns summary forms and the other detail
     * forms.
     */
    public List<TrafficForm2> trafficData(String vids, String btime, String etime);

    /**
     * @param vids
     * @param btime
     * @param etime
     * @return 加油
     */
    public List<AccOilForm> AccOil(String vids, String btime, String etime);

    /**
     * @param vids
     * @param btime
     * @param etime
     * @return 日报表
     */
    public List<AccDateReport> loadAccDateReport(String vids, String btime, String etime);

    /**
     * 停车和驾离
     */
    public List<NewStopOrStart> newStartCar(String vids, String btime, String etime);

    public List<NewStopOrStartInfo> newStartCarInfo(String vids, String btime, String etime);

    //开关机
    public List<NewAccTongJi> newAccTongji(String vids, String btime, String etime, String aTypes);

    /**
     * Same four arguments as newAccTongji, with aTypes as the alarm type filter string.
     */
    public List<NewAccInfo> newAccInfo(String vids, String btime, String etime, String aTypes);

    /**
     * Same signature and return type as trafficData.
     */
    public List<TrafficForm2> trafficDataExcel(String vids, String btime, String etime);

    /**
     * Takes two time pairs: beginTime and endTime, then startDate and endDate.
     */
    public List<NewDuanDian> getDuanDianAlarm(String vids, String beginTime, String endTime, String startDate, String endDate);

    /**
     * All three arguments are Integer, so null compiles for each. How null is treated depends on
     * the implementation.
     */
    public List<Mark> getMark(Integer type,Integer id,Integer markType);

    //导出温度
    public List<tempTraffForm> loadTempTra(Integer iot,Integer checks,String beginTime,String endTime,String startDate);

    /**
     * Paged by the int arguments page and row. vid is an Integer, and the day is passed as the
     * string data.
     */
    public List<tempGraph> loadtempGraph(Integer vid,String data,int page,int row);

    //客车二代
    public List<DriverBForm> getDriverDataSecond(String vids, String btime, String etime, String strategyid);
    //燃油报表

    public List<AreaForm> oilDailySC(String vids,String beginTime,String endTime);

    public List<Battery> getBattery(String vids, String btime, String etime);

    /**
     * Uses the same five-string time pattern as getDaisuData.
     */
    public List<MovePath> getMovePath(String vids,String beginTime,String endTime,String stime,String etime);


    public List<SumBattery> getSumBattery(String vids, String btime, String etime);
    public List<Single> getSingle(String vids, String btime, String etime);
    public List<Synth> getSynth(String vids, String btime, String etime);
    /**
     * Same signature and return type as getBattery.
     */
    public List<Battery> getExcleBattery(String vids, String btime, String etime);


    /**
     * From here on, several queries pick vehicles by userName instead of a vids string.
     */
    public List<DetailAlarm> getNewList(String userName);

    //数据维护中的在线情况
    public List<DetailAlarm> getLx(String userName);
    /**
     * lxsj through tcsj share the arguments userName, startTime and endTime. They differ in the
     * bean list returned.
     */
    public List<Lxsj> lxsj(String userName, String startTime, String endTime);
    public List<TrafficTjForm> xcsj(String userName, String startTime, String endTime);
    public List<DailyReportNew>  lcsj(String userName, String startTime, String endTime);
    public List<DailyReportNew>  bjsj(String userName, String startTime, String endTime);
    public List<NewOverSpeedone> cssj(String userName, String startTime, String endTime);
    /**
     * Takes two time ranges, startTime/endTime and stTime/endTimeEnd, plus an aTypes filter
     * string.
     */
    public List<DetailAlarm> getDc(String userName, String startTime, String endTime, String stTime, String endTimeEnd,String aTypes);
    public List<NewStopOrStart> tcsj(String userName, String startTime, String endTime);
    /**
     * Returns a String, and its paging arguments are Integer, so null compiles.
     */
    public String firm(String vid, String client, String btime, Integer pageIndex, Integer pageSize);
    /**
     * Takes a pageIndex but no page size. typeId is an Integer.
     */
    public String getGroupAlarm(String vids, String beginTime, Integer typeId,Integer pageIndex,String aTypes);
    /*
     * 车辆在线月统计
     * type=0为有效在线，不过去掉运营中30分钟后
     * 现在的，new
     */
    public String getVhcOnlineTwo(String stime,String btime,String etime,List<GroupVehicle> vhcids);
    /**
     * Takes the vids string alone and returns a single String.
     */
    public String vhcName(String vids);
    public List<NewDuanDian> getFeiFaChaiChuAlarm(String vids, String beginTime, String endTime);

    //加油统计表
    public String groupAddOilData(String vids, String btime, String etime, Integer groupId, Integer pageIndex, String aTypes);
    /**
     * The detail variant adds pageSize and modifyTypes, and has no groupId or aTypes.
     */
    public String groupAddOilDataMx(String vids, String btime, String etime, Integer pageIndex, Integer pageSize, String modifyTypes);
    //流量导出
    public String trafficDataExcelCount(String vids, String btime, String etime);
}
