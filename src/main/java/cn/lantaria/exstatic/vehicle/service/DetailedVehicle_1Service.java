/*
 * Declares the operations of a vehicle reporting service with no implementation. Most methods take
 * a start and end string range plus either a vcode string or an int vid, and return a list of a
 * bean type. A few methods save, update or delete, and report the outcome as a Boolean or boolean.
 * Many methods come in pairs: one takes a vcode and the other a vid, or one adds a daily window
 * (szDayStartTime, szDayEndTime) and the other does not. No shared state or call order is fixed
 * here.
 */
package cn.lantaria.exstatic.vehicle.service;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AccOilForm;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.Boil;
import cn.lantaria.exstatic.bean.ByInfraredRay;
import cn.lantaria.exstatic.bean.CmdForm;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DayReport;
import cn.lantaria.exstatic.bean.DayWl;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DistanceForm;
import cn.lantaria.exstatic.bean.DzwlForm;
import cn.lantaria.exstatic.bean.EngineOil;
import cn.lantaria.exstatic.bean.EquShowForm;
import cn.lantaria.exstatic.bean.EquipmentInfoForm;
import cn.lantaria.exstatic.bean.Hira;
import cn.lantaria.exstatic.bean.JkVhcAlarm;
import cn.lantaria.exstatic.bean.Mark;
import cn.lantaria.exstatic.bean.MonDisReport;
import cn.lantaria.exstatic.bean.MonReport;
import cn.lantaria.exstatic.bean.NewAddOrLeakOil;
import cn.lantaria.exstatic.bean.NewAddOrLeakOilInfo;
import cn.lantaria.exstatic.bean.NewDzwlFr;
import cn.lantaria.exstatic.bean.NewOverSpeedone;
import cn.lantaria.exstatic.bean.NewOverSpeedtwo;
import cn.lantaria.exstatic.bean.NewPosition;
import cn.lantaria.exstatic.bean.NewStopOrStart;
import cn.lantaria.exstatic.bean.NewStopOrStartInfo;
import cn.lantaria.exstatic.bean.ObdysForm;
import cn.lantaria.exstatic.bean.Operation;
import cn.lantaria.exstatic.bean.OperatstatisForm;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.PhbbForm;
import cn.lantaria.exstatic.bean.PositionForm;
import cn.lantaria.exstatic.bean.QuyubjForm;
import cn.lantaria.exstatic.bean.SpeedWearForm;
import cn.lantaria.exstatic.bean.SweeperForm;
import cn.lantaria.exstatic.bean.TaskForm;
import cn.lantaria.exstatic.bean.TiJianForm;
import cn.lantaria.exstatic.bean.TkbbForm;
import cn.lantaria.exstatic.bean.TshuForm;
import cn.lantaria.exstatic.bean.VehicleInfo;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.VhcOutLineForm;
import cn.lantaria.exstatic.bean.VhcTask;
import cn.lantaria.exstatic.bean.YcForm;
import cn.lantaria.exstatic.bean.YlcstjForm;
import cn.lantaria.exstatic.bean.ZfzCountForm;
import cn.lantaria.exstatic.bean.ZfzForm;
import cn.lantaria.exstatic.bean.dayOil;
import cn.lantaria.exstatic.bean.gpsBean;
import cn.lantaria.exstatic.bean.history;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.mailForm;
import cn.lantaria.exstatic.bean.oilDv;
import cn.lantaria.exstatic.bean.oilDvb;
import cn.lantaria.exstatic.bean.oil_Daily;
import cn.lantaria.exstatic.bean.opendoor;
import cn.lantaria.exstatic.bean.overdue;
import cn.lantaria.exstatic.bean.overspeed;
import cn.lantaria.exstatic.bean.vhcOnline;
import cn.lantaria.exstatic.bean.vnameFloat;

import java.util.List;

/**
 * service接口类
 *
 * @Title: DetailedVehicle_1Service.java
 * @Package cn.lantaria.exstatic.vehicle.service
 */
public interface DetailedVehicle_1Service {
    /**
     * Returns oilDv rows, whereas the getoilall pair returns oilDvb, so the two results are not
     * interchangeable.
     */
    List<oilDv> getoil(String start, String end, String vcode, int vtype);

    /**
     * Takes both a vcode string and an int vid, unlike its pair, which takes only the vid.
     */
    List<oilDvb> getoilall(String start, String end, String vcode, int vid);

    /**
     * Puts vid first and vtype last, both int, so swapping them would still compile.
     */
    List<oilDvb> getoilallByVid(int vid, String start, String end, int vtype);

    List<VhcAlarm> getfeifa(String start, String end, String vcode);

    /**
     * Returns the same VhcAlarm type as getfeifa, so callers can handle both results the same way.
     */
    List<VhcAlarm> getfeifaByVid(int vid, String start, String end);

    List<DetailAlarm> getdfeifa(String start, String end, String vcode);

    List<DetailAlarm> getdfeifaByVid(int vid, String start, String end);

    /**
     * Takes a vcode string, not a vid, despite its name; the daily window comes after the vcode
     * and before vtype.
     */
    List<oil_Daily> getoil_DailyByVid(String start, String end, String vcode, String szDayStartTime,
            String szDayEndTime, int vtype);

    /**
     * Same as the windowed variant without the two daily-window strings.
     */
    List<oil_Daily> getoil_DailyByVidAllDay(String start, String end, String vcode, int vtype);

    /**
     * Mixes String and int parameters whose names share the str prefix; vid, strTempSet,
     * strTempsOn and vtype are all int, so argument order is not checked by the compiler beyond
     * type.
     */
    List<gpsBean> getTempByVid(int vid, String start, String end, String strTempOn, String strTempOff, int strTempSet,
            int strTempsOn, int vtype, String s);

    /**
     * Drops strTempOn, strTempOff, vtype and the trailing s of the fuller variant.
     */
    List<gpsBean> getTempByVidAllDay(int vid, String start, String end, int strTempSet, int strTempsOn);

    List<overspeed> getoverspeed(String start, String end, String vcode, int overs, int vtype);

    List<overspeed> getoverspeedByVid(int vid, String start, String end, int overs);

    /**
     * Returns NewOverSpeedone rows, while the vid variant below returns vnameFloat, so the two
     * shapes differ.
     */
    List<NewOverSpeedone> getoverspeedDis(String start, String end, String vcode, int overs, int vtype);

    List<vnameFloat> getoverspeedDisByVid(int vid, String start, String end, int overs);

    /**
     * Shares its parameter list with getoverspeedAlarm; only the row type differs.
     */
    List<AccForm> getoverspeedCount(String start, String end, String vcode, String szDayStartTime,
            String szDayEndTime);

    List<OverSpeedAlarm> getoverspeedAlarm(String start, String end, String vcode, String szDayStartTime,
            String szDayEndTime);

    /**
     * Uses boxed Integer for vid and vtype, so a null compiles here, unlike the int vid used
     * elsewhere.
     */
    List<PositionForm> getPositionByVid(Integer vid, String start, String end, String szDayStartTime,
            String szDayEndTime, Integer vtype, String s);

    List<dayOil> getDayOil(String start, String end, String vcode);

    List<dayOil> getDayOilCo(String start, String end, String vcode);

    List<DayReport> getDayReport(String start, String end, String vcode);

    List<vnameFloat> getdiyveo(String vcode);

    List<MonReport> loadMonReport(String start, String end, String vcode);

    List<MonDisReport> loadMonDisReport(String start, String end, String vcode);

    List<TshuForm> loadTsReport(String start, String end, String vcode, String szDayStartTime, String szDayEndTime,
            String s);

    List<YlcstjForm> loadYlcsReport(String start, String end, String vcode);

    /**
     * Returns a Boolean wrapper; unboxing a null result would throw NullPointerException.
     */
    Boolean savemail(mailForm mailForm);

    /**
     * Returns a primitive int for a single vid and string s.
     */
    int getdz(int vid, String s);

    Boolean updatemail(mailForm mailForm);

    /**
     * Here s comes before vtype, the reverse of getPositionByVid.
     */
    List<PositionForm> getPosition(String start, String end, String szDayStartTime, String szDayEndTime, String s,
            Integer vtype);

    /**
     * Shares its first eight parameters with loadystjReport, which adds an Integer vtype and
     * returns TaskForm instead of VhcTask.
     */
    List<VhcTask> loadysmxReport(String start, String end, String szDayStartTime, String szDayEndTime, String s,
            String s2, String s3, String task_status);

    List<TaskForm> loadystjReport(String start, String end, String szDayStartTime, String szDayEndTime, String s,
            String s2, String s3, String task_status, Integer vtype);

    /**
     * getVhcOnline, getdingwei and getbudingwei have identical signatures and return type.
     */
    List<vhcOnline> getVhcOnline(String start, String end, String vcode);

    List<vhcOnline> getdingwei(String start, String end, String vcode);

    List<vhcOnline> getbudingwei(String start, String end, String vcode);

    /**
     * getJkVhcAlarm and getJkVhcAlarmCs share a signature; getJkVhcAlarmCount takes the same
     * arguments but returns AccForm rows.
     */
    List<JkVhcAlarm> getJkVhcAlarm(String start, String end, String vcode, String szDayStartTime, String szDayEndTime);

    List<JkVhcAlarm> getJkVhcAlarmCs(String start, String end, String vcode, String szDayStartTime, String szDayEndTime);

    List<AccForm> getJkVhcAlarmCount(String start, String end, String vcode, String szDayStartTime, String szDayEndTime);

    List<history> gethistoryAll(String start, String end, String vcode, String flag);

    /**
     * Takes the acting loginUser along with the id and range, and returns a primitive boolean.
     */
    boolean shenhe(int id, String start, String end, loginUser loginUser);

    List<overdue> getoverdue(String start, String end, String vcode, int vtype);

    List<opendoor> getopendoor(String start, String end, String vcode);

    List<AccForm> getTcbbData(String start, String end, String vcode);

    List<AccReport> getTcData(String start, String end, String vcode, Integer vtype);

    List<TiJianForm> getTiJianData(String start, String end, String vcode);

    List<ObdysForm> getObdysData(String start, String end, String vcode);

    List<CmdForm> getCmdData(String start, String end, String vcode);

    /**
     * Takes vtype as a String, unlike the int or Integer vtype of other methods.
     */
    List<EquipmentInfoForm> getEquipmentInfo(String start, String end, String vcode, String vtype);

    List<AccForm> getAreaCount(String start, String end, String vcode);

    List<AreaForm> getAreaData(String start, String end, String vcode);

    List<ZfzCountForm> getZfzCount(String start, String end, String vcode);

    List<ZfzForm> getZfzData(String start, String end, String vcode);

    List<SweeperForm> getSweeperData(String start, String end, String vcode);

    List<YcForm> getYc(String start, String end, String vcode, String szDayStartTime, String szDayEndTime, String s);

    List<AccForm> getquyubjCount(String start, String end, String vcode, String areacode);

    List<QuyubjForm> getQuyubjData(String start, String end, String vcode, String areacode);

    List<vnameFloat> getHigh_veo(String vcode);

    /**
     * getDzwlCount and getDzwlData take the same five strings and return NewDzwlFr and DzwlForm
     * rows respectively.
     */
    List<NewDzwlFr> getDzwlCount(String start, String end, String vcode, String areacode, String type);

    List<DzwlForm> getDzwlData(String start, String end, String vcode, String areacode, String type);

    List<PhbbForm> getPhData(String start, String end, String vcode);

    List<TkbbForm> getTkData(String start, String end, String vcode);

    /**
     * Selects by an int uid rather than a vcode.
     */
    List<Mark> getMark(String start, String end, int uid, Integer vtype);

    /**
     * dele and delete both take an Integer id and return boolean.
     */
    boolean dele(Integer id);

    /**
     * getOnlineCount and getOnline take only the range, with no vcode.
     */
    List<AccForm> getOnlineCount(String start, String end);

    List<EquShowForm> getOnline(String start, String end);

    boolean delete(Integer id);

    List<TkbbForm> getTkData2(String vcode);

    List<TkbbForm> getTkData3(String vcode);

    /**
     * insertoil takes an oilDv bean.
     */
    Boolean insertoil(oilDv oilDv);

    /**
     * updateoil takes a String parameter named oilDv rather than the bean.
     */
    Boolean updateoil(String oilDv);

    List<overdue> getinstall(String start, String end, String vcode);

    /**
     * Takes two extra Integer arguments, ac and acc, after the vcode.
     */
    List<AccForm> getTimesCount(String start, String end, String vcode, Integer ac, Integer acc);

    /**
     * Takes both vcodes and an int vid, and a trailing String l.
     */
    List<PositionForm> VhcsPositiondate(String start, String end, String szDayStartTime, String szDayEndTime,
            String vcodes, int vid, String l);

    List<NewOverSpeedtwo> getNewOverspeed(String start, String end, String vcode, Integer overs, int vtype);

    List<NewAddOrLeakOil> newAddOrLeak(String start, String end, String vcode, String flag);

    List<NewAddOrLeakOilInfo> newAddOrLeakInfo(String start, String end, String vcode, String flag);

    List<NewStopOrStart> newStopCar(String start, String end, String vcode, Integer vtype);

    List<NewPosition> NewPosition(int vid, String start, String end, String szDayStartTime, String szDayEndTime,
            Integer vtype, String s);

    List<PositionForm> getLastPosition(String start, String end, String szDayStartTime, String szDayEndTime, String s,
            String s2);

    /**
     * Takes no arguments.
     */
    List<AccForm> loadEventType();

    List<Operation> loadOperation(String start, String end, String vcode, String szDayStartTime, String szDayEndTime,
            String s);

    /**
     * Filters only by range and daily window, with no vcode.
     */
    List<EngineOil> loadEventOil(String start, String end, String szDayStartTime, String szDayEndTime);

    /**
     * Overloaded by loadSpeedWear below; the three-string form returns a list and the seven-string
     * form returns a String.
     */
    List<SpeedWearForm> loadSpeedWear(String start, String end, String vcode);

    List<DayWl> loadDayWl(String start, String end, String vcode);

    List<DailyReportNew> loadNewLicheng(String start, String end, String vcode);

    /**
     * Returns a single String rather than a list.
     */
    String getNewDailyReport(String start, String end, String vcode);

    /**
     * Takes the oil amount as a boxed Float.
     */
    boolean updateAddOildv(String vcode, Float oil);

    /**
     * The four chart methods take only a vcode, while their detail counterparts below also take a
     * range.
     */
    List<AccForm> getOutLineChart(String vcode);

    List<AccForm> getOverSpeedChart(String vcode);

    List<AccForm> getStopTimesChart(String vcode);

    /**
     * Returns AccOilForm rows, unlike the other three chart methods, which return AccForm.
     */
    List<AccOilForm> getDistanceChart(String vcode);

    List<VhcOutLineForm>  getOutLine(String start, String end, String vcode);

    List<overspeed> getOverSpeed(String start, String end, String vcode);

    List<NewStopOrStartInfo> getStopTimes(String start, String end, String vcode);

    List<DistanceForm> getDistance(String start, String end, String vcode);

    /**
     * Takes only a day start time, with no matching end time.
     */
    List<Hira> HiraList(String start, String end, String szDayStartTime);

    List<VehicleInfo> loadVehicleInfo(String start, String end, String vcode);

    List<AccOilForm> loadonlineRate(String start, String end, String vcode);

    List<OperatstatisForm> operatstatis(String start, String end, String vcode, String s);

    List<ByInfraredRay> getByInfrared(String start, String end, String startTime, String endTime, String vcode);

    /**
     * Accepts a List<ByInfraredRay>, the type getByInfrared returns, so that result can be passed
     * in; it returns the same element type.
     */
    List<ByInfraredRay> getByInfraredPer(String start, String end, String vcode, List<ByInfraredRay> infraredRays);

    /**
     * Takes a boxed Integer position and a boxed Boolean flag after the time window.
     */
    List<PositionForm> getPositionByVid1(String start, String end, String startTime, String endTime, String vcode, Integer position, String s,
            Boolean flag);

    String getDayReportMingxi(String start, String end, String vcode);

    List<AccForm> getAlarmVhcode(String vcode);

    String outconnalarm(String start, String end, String vcode);

    Boolean oilLeakDel(Integer vhcid);

    /**
     * Returns a primitive float.
     */
    float getVhcSetBoil(String vcode);

    /**
     * Takes vhcId as a String, unlike the int vid elsewhere.
     */
    List<Boil> disOrOil(String start, String end, String vcode, String vhcId);

    /**
     * Returns List<Object>, so callers must cast each element.
     */
    List<Object> disOrOilL(String start, String end, String vcode, String vhcId);

    /**
     * Its seven String parameters make the call resolve to this overload rather than the
     * three-argument one.
     */
    String loadSpeedWear(String start, String end, String szDayStartTime, String szDayEndTime, String vcode, String s, String text);

    /**
     * Returns a boxed Float, which may be null.
     */
    Float onlineCount(String vcode);

    /**
     * getPositionUrl and getPositionUrlByVid have identical parameter lists, including the Integer
     * length.
     */
    List<PositionForm> getPositionUrl(String start, String end, String szDayStartTime, String szDayEndTime, String vcodes, Integer length, String s);

    List<PositionForm> getPositionUrlByVid(String start, String end, String szDayStartTime, String szDayEndTime,
                                           String vcodes, Integer length, String s);

    /**
     * Same signature and return type as getVhcOnline.
     */
    List<vhcOnline> getVhcOnlineByPoslast(String start, String end, String vcodes);
}
