/*
 * Declares the vehicle data service contract, with no implementation in this file. Most methods
 * take a vehicle, user, group or company id plus start and end times as plain Strings, so the
 * types check no id or date format, and return a list of a bean type. Several queries come as
 * pairs: one variant adds an int page, and a count method takes matching arguments so a caller can
 * fetch rows and a total with the same inputs. A smaller set writes data and reports the outcome
 * as a boolean or a String.
 */
package cn.lantaria.exstatic.vehicle.service;

import cn.lantaria.exstatic.bean.AccForm;
import cn.lantaria.exstatic.bean.AskMsgForm;
import cn.lantaria.exstatic.bean.Client;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.DailyReportP;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.DeviceManager;
import cn.lantaria.exstatic.bean.DriverForm;
import cn.lantaria.exstatic.bean.EngineWork;
import cn.lantaria.exstatic.bean.EngineWorkMx;
import cn.lantaria.exstatic.bean.FatigueForm;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.MarkForm;
import cn.lantaria.exstatic.bean.MarkForm2;
import cn.lantaria.exstatic.bean.Note;
import cn.lantaria.exstatic.bean.OBD2;
import cn.lantaria.exstatic.bean.OilTol;
import cn.lantaria.exstatic.bean.RubCollect;
import cn.lantaria.exstatic.bean.UpLoadAlarmForm;
import cn.lantaria.exstatic.bean.UpLoadStart;
import cn.lantaria.exstatic.bean.UserMarker;
import cn.lantaria.exstatic.bean.Vehicle;
import cn.lantaria.exstatic.bean.VhcAlarm;
import cn.lantaria.exstatic.bean.Violation;
import cn.lantaria.exstatic.bean.WeiYun;
import cn.lantaria.exstatic.bean.WlObd;
import cn.lantaria.exstatic.bean.hyBean;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.patrolForm;
import cn.lantaria.exstatic.bean.patrolInfoForm;
import cn.lantaria.exstatic.bean.vhcAlarmInfoForm;

import java.util.List;

public interface vehicleService {
    List<Vehicle> getVehicleByUserId(Integer userId);

    List<GroupVehicle> getVehicleByUserId2(Integer userId, String vhcname);

    List<VhcAlarm> accByids(String vehicleIds, String starttime, String endtime,int type);

    List<DetailAlarm> accByidsP(String vehicleIds, String starttime, String endtime,int type,int page);

    /**
     * accByids, accByidsP and accByidspe share the id, time and type arguments; the last two add
     * an int page, and accByidspe returns untyped Object[] rows whose column order callers must
     * know.
     */
    List<Object[]> accByidspe(String vehicleIds, String starttime, String endtime,int type,int page);

    List<VhcAlarm> accByVidspe(int vehicleId, String starttime, String endtime);

    /**
     * Takes exactly the arguments of accByVidspe, so a caller can count what that list call covers
     * by passing the same values.
     */
    int accByVidspeCount(int vehicleId, String starttime, String endtime);

    /**
     * Unlike accByidspe, this count takes no type or page argument.
     */
    int accByidspeCount(String vehicleIds, String starttime, String endtime);

    /**
     * Same arguments as reportDay plus an int page.
     */
    List<DailyReport> reportDaype(String vehicleIds, String starttime, String endtime,int type,int page);

    List<DailyReport> reportDay(String vehicleIds, String starttime, String endtime,int type);

    List<VhcAlarm> feifadate(String vehicleIds, String starttime, String endTime,int type);

    /**
     * Takes a page but no type, while VehicleonlineDatep takes both.
     */
    List<GvhcOnline> VehicleonlineDate(String vehicleIds, String starttime, String endTime,int page);

    List<GvhcOnline> VehicleonlineDatep(String vehicleIds, String starttime, String endTime,int type,int page);

    /**
     * Returns a raw List, so elements are unchecked and callers must cast them.
     */
    List getVehicleName(Integer companyId, Integer userId,Integer groupId);

    /**
     * This overload returns nothing, so its effect can reach a caller only through the passed
     * List<Group> or through state outside the call.
     */
    void getVehicleName(List<Group> s,Integer companyId, Integer userId, Integer groupId);
    /**
     * Accepts a typed List<Group> but returns a raw List, so the element type is lost to callers.
     */
    List removeDuplicateWithOrderGroup(List<Group> list);

    List getGroupName(Integer companyId, Integer userId, Integer groupId,Integer parentId);

    /**
     * Takes complete SQL text rather than separate parameters, as findSQL does.
     */
    int getnewSQLCount(String sql);

    List findSQL(String sql);

    List<MarkForm> userMark(String userId);

    /**
     * userMark takes the user id as a String, while this variant takes Integer company and user
     * ids.
     */
    List<MarkForm> userMark2(Integer companyId, Integer userId);

    List<Client> getClient(String companyId);

    List<DriverForm> driverList(String vehicleId);

    List<MarkForm2> vehicleMark(String userId);

    List<MarkForm2> ReachMark(String companyId,String startTime, String endTime);

    List<patrolForm> vhcInfo(String userId,String startTime, String endTime);

    List<patrolInfoForm> vhcPatrolInfo(String groupId, String startTime, String endTime);

    List<AccForm> vhcAlarmInfoCount(String vehicleIds, String startTime, String endTime);

    List<vhcAlarmInfoForm> vhcAlarmInfo(String vehicleIds, String startTime, String endTime);

    List<FatigueForm> fatigue(String vehicleIds, String startTime, String endTime);

    List<hyBean> fatigueCount(String vehicleIds, String startTime, String endTime);

    loginUser loginApp(Integer userId);

    boolean vhcAlarmUpdate(String vehicleId, String id, String time);

    List<loginUser> getUserByCreater(loginUser vehicle);

    List<AskMsgForm> getDateByCreater(String userId,String startTime, String endTime, String vhc);

    /**
     * Returns one UpLoadStart object rather than a list.
     */
    UpLoadStart vhcAlarmUpLoadStart(String vehicleIds, String startTime);

    boolean vhcAlarmLoadUpdate(String vehicleId);

    UpLoadAlarmForm getUpLoadAlarm(String vehicleIds, String startTime, String endTime);

    List<DailyReportP> getDetailDR(String vhcId1, String starttime, String endTime, Integer idx);

    /**
     * Same arguments as getDetailDR without idx, pairing a count with that indexed query.
     */
    int getDDrCount(String vhcId1, String starttime, String endTime);

    /**
     * Rows come back as Object[] arrays keyed only by position.
     */
    List<Object[]> getVname(String groupId);

    List<Client> getClientByuserid(String userId);

    /**
     * The index arrives as a String, like every other argument here.
     */
    List<Note> loadNoteDate(String vehicleId, String startTime, String endTime, String path,String type, String index);

    List<OilTol> loadOilTol(String vehicleId, String startTime, String endTime);

    List<EngineWork> loadEngineWork(String vehicleId, String startTime, String endTime);

    List<EngineWorkMx> loadEngineWorkMx(String vehicleId, String startTime, String endTime);

    /**
     * Takes only a start time and an int page, with no end time.
     */
    List<OBD2> obd2(String vehicleId, String startTime,int page);

    List<DeviceManager> deviceManager(String userId);

    boolean deviceManagerDel(String deviceId);

    boolean deviceManagerUdp(String deviceId,String name,String remark);

    /**
     * Adding takes a whole DeviceManager, while update and delete take the id as a String.
     */
    boolean deviceManagerAdd(DeviceManager devicemanager);

    /**
     * Takes one DeviceManager as the search input and returns a single match.
     */
    DeviceManager deviceManagerSearch(DeviceManager devicemanager1);

    List<RubCollect> rubcollect(String vehicleId, String startTime, String endTime);

    List<WeiYun> weiyun(String vehicleId, String date);

    List<WlObd> wlobd(String vehicleId, String startTime, String endTime);

    List<AccForm>  onlineDate(String vehicleId, String startTime);

    List<Violation> loadViolation(String vehicleId, String path, String path2);

    List<AccForm> getAllVehicle();

    boolean userMarkSearch(String vehicleId);

    boolean save(UserMarker userMarker);

    /**
     * Returns one String rather than beans, so callers must interpret the text themselves;
     * monthMingxi has the same shape.
     */
    String dailyMingxi(String vehicleId, String cleanTime, String endTime);

    List<loginUser> getUserByCreaterChaGang(loginUser u);

    String monthMingxi(String vehicleId, String cleanTime, String endTime);

    List<DetailAlarm> nightRun(String vehicleId, String startTime, String endTime);

    List<Note> getLogOutTime(String vehicleId, String person1, String person2);

    String uploadSetting(String vehicleId, String startTime, String endTime,String typeId);

    String getVhcInfo(String vehicleId);

    /**
     * All nine parameters are Strings, so swapping two of them still compiles; callers must keep
     * this exact order.
     */
    String upLoadAlarm(String vehicleId, String startTime, String endTime, String url, String upLoadTime, String vehicleCompany, String vehicleNo, String vehicleTypeName, String description);

    String npcData(String vehicleId, String date1, String date2);

    String exoutDz(String state, String address, String latlon);

    /**
     * Mixes String state and json with Integer timeType, today and day.
     */
    String weekAlarmData(String vehicleId, String state, String json, Integer timeType, Integer today, Integer day);

    /**
     * Takes the same three Integer ids as getVehicleName and likewise returns a raw List.
     */
    List getGroupDataName(Integer companyId, Integer userId, Integer groupId);

    List getVehicleDataName(Integer companyId, Integer userId, Integer groupId);
}
