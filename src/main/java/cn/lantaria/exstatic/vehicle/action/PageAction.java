/*
 * Struts2 action for vehicle reports: each public void handler reads request parameters from this
 * action's own fields, passes them to PageService and writes the returned JSON string with
 * StaticHelper.backJson. The framework fills the fields through the setters at the bottom, so a
 * handler only sees values bound before it is invoked. Many handlers cut btime and etime to their
 * date part and widen them to a whole-day range before the service call; others pass them through
 * unchanged. Only accTongji and licheng check parameters first with yzcs and catch exceptions;
 * every other handler lets a failure propagate out.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;

import com.opensymphony.xwork2.ActionSupport;

import javax.annotation.Resource;

import org.apache.struts2.ServletActionContext;

/**报表类的Action类
 */
public class PageAction extends ActionSupport{

    /**
     * Fixed serialization id, returned by the static getSerialversionuid below.
     */
    private static final long serialVersionUID = -5308411539064746558L;
    /**
     * Injected by the container; setPageSer can replace it, and every handler dereferences it
     * without a null check.
     */
    @Resource
    private PageService pageSer;
    /**
     * Start and end of the query range as request strings, expected in the form 'yyyy-MM-dd
     * HH:mm:ss' by handlers that split on the space.
     */
    private String btime;
    private String etime;
    private String vhcids;
    private Integer vhcid;
    private Integer page;
    private Integer rows;
    private String mparam;
    private Integer min;
    /**
     * pageIs and countIs are handed untouched to the paged report queries, which decide how to
     * read them.
     */
    private String pageIs;
    private String countIs;
    private String changeDate;
    private String type;
    /**
     * Package-private and never reset here, so once yzcs sets it to true it stays true for the
     * life of this instance.
     */
    boolean flag = false;
    /**
     * Passed to outInto, mxDataDiv and turnMxData as an extra selector for the service.
     */
    private Integer outInto;
    /**
     * Kept as a string; sbxzlData and sbxzMxData parse it as an integer, while the average reports
     * and roxioverspeed pass it as text.
     */
    private String duration;
    private String veolimited;
    private String veo;
    
    //collect
    private String vhcCode;//车辆列表
    private String groupName;//终端型号
    private String userName;//使用人

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    //报警
    public  void traffic(){
        // split(" ")[0] keeps the date of 'yyyy-MM-dd HH:mm:ss', so a btime of 'yyyy-MM-dd
        // 08:30:00' becomes 'yyyy-MM-dd 00:00:00' and etime ends at 23:59:59 of its day; a value
        // without a space is used whole, and a null btime or etime throws NullPointerException
        // before the service runs.
        String json = pageSer.traffic(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    };
    //交通违法明细表
    public void trafficMingxi(){
        String json = pageSer.trafficMingxi(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    };
    public  void accTongji()
    {
        try
        {
            // Only when vhcids, btime and etime have been present does the report run; otherwise a
            // fixed error JSON is sent instead.
            if(this.yzcs()){
                ServletActionContext.getResponse();
                String acc = pageSer.accTongji(vhcids, btime.split(" ")[0] + " 00:00:00", etime.split(" ")[0] + " 23:59:59", page, rows, pageIs, countIs);
                StaticHelper.backJson(acc);
            }else
            {
                // Hand-built JSON with flag false and a message saying a parameter is empty, so
                // clients can tell it apart from report data.
                StaticHelper.backJson("{\"flag\":false,\"msg\":\"参数为空!\"}");
            }
        }catch (Exception e)
        {
            // Any exception from the split or the service is only printed, and this method writes
            // nothing further.
            e.printStackTrace();
        }
    }
    //行驶里程统计表
    public  void licheng()
    {
        try
        {
            if(this.yzcs()){
                ServletActionContext.getResponse();
                // Unlike accTongji, the mileage report takes only the range and paging, not pageIs
                // or countIs.
                String acc = pageSer.licheng(vhcids, btime.split(" ")[0] + " 00:00:00", etime.split(" ")[0] + " 23:59:59", page, rows);
                StaticHelper.backJson(acc);
            }else
            {
                StaticHelper.backJson("{\"flag\":false,\"msg\":\"参数为空!\"}");
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // once all parameters have been present, the flag stays set
    public boolean yzcs(){
        // The single & still evaluates both sides, and the result is true only when all three
        // values are non-null.
        if(vhcids != null && btime != null & etime != null){
            flag = true;
        }
        // Returns the stored flag, not the test just made, so a later call with missing values
        // still returns true if an earlier call succeeded.
        return flag;
    }
    public  void accMingxi(){
        String json = pageSer.accMingxi(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    };
    /**燃油统计
     */
    public  void sOilTongji(){
        String json = pageSer.sOilTongji(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    };
    /**燃油明细
     */
    public  void sOilMingxi(){
        String json = pageSer.sOilMingxi(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    };
    /**综合统计表
     */
    public  void zongHeTongji(){
        String json = pageSer.zongHeTongji(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    };
    /**停车统计
     */
    public  void stopCar(){
        String json = pageSer.stopCar(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    };
    /**停车明细
     */
    public  void stopCarMingxi(){
        // The handler name and service method name differ; the service call is CarStopMingxi.
        String json = pageSer.CarStopMingxi(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    };
    /**加减油明细
     */
    public  void oil(){
        String json = pageSer.oil(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    }
    public void addOil(){
        String json = pageSer.addOil(vhcids,btime.split(" ")[0]+" 00:00:00",etime.split(" ")[0]+" 23:59:59",page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    }
    //转弯
    public  void zhbb(){
        // btime and etime go through as sent, without the whole-day widening used by the reports
        // above.
        String json = pageSer.zhbb(changeDate,type,vhcids,btime,etime,page,rows,pageIs,countIs);
        StaticHelper.backJson(json);
    }
    //出入
    public  void outInto(){
        // Same parameters as zhbb plus the outInto field as the last argument.
        String json = pageSer.outInto(changeDate,type,vhcids,btime,etime,page,rows,pageIs,countIs,outInto);
        StaticHelper.backJson(json);
    }
    //归属地
    public  void newplace(){
        // Needs only vhcids and changeDate, and the time range is ignored.
        String json = pageSer.newPlace(vhcids,changeDate);
        StaticHelper.backJson(json);
    }
    //车辆违规查询
    public  void carWeiGui(){
        String json = pageSer.carWeiGui(changeDate,type,vhcids,btime,etime);
        StaticHelper.backJson(json);
    }

    //报警查询
    public  void markRecord(){
        // Wall-clock time around the service call alone, so the JSON write is not counted.
        long beg = System.currentTimeMillis();
        String json = pageSer.getMarkRecord(vhcids,btime,etime);
        long end = System.currentTimeMillis();
        StaticHelper.backJson(json);
        // Milliseconds divided by 1000.0 print as seconds with a fraction, for example 1500 ms
        // prints as 1.5.
        System.out.println("本次查询耗时:" + (end - beg) / 1000.0 + "秒");
    }

    public  void quyuOverSpeedVhcalarm(){
        long beg = System.currentTimeMillis();
        // mparam is forwarded as an extra query parameter with no parsing here.
        String json = pageSer.getQuyuOverSpeedVhcalarm(vhcids, btime, etime, mparam);
        long end = System.currentTimeMillis();
        StaticHelper.backJson(json);
        System.out.println("本次查询耗时:" + (end - beg) / 1000.0 + "秒");
    }
    //画格功能
    public void roxioverspeed(){
        long beg = System.currentTimeMillis();
        // duration, veolimited and veo go to the service as strings, and any conversion happens
        // there.
        String json = pageSer.roxioverspeed(vhcids, btime, etime, duration, veolimited, veo);
        long end = System.currentTimeMillis();
        StaticHelper.backJson(json);
        System.out.println("本次查询耗时:" + (end - beg) / 1000.0 + "秒");
    }
    
    
    
    public void userTer() {
        long beg = System.currentTimeMillis();
        // Looks up by vehicle code, user name and terminal group, and uses no time range.
        String json = pageSer.userTer(vhcCode, userName, groupName);
        long end = System.currentTimeMillis();
        StaticHelper.backJson(json);
        System.out.println("本次查询耗时:" + (end - beg) / 1000.0 + "秒");
    }

    public void tempAlarm() {
        //温感报警
        String json = pageSer.tempAlarm(vhcids, btime, etime, type);
        StaticHelper.backJson(json);
    }

    public void homeBarDis() {
        String json = pageSer.homeBarDis(vhcids);
        StaticHelper.backJson(json);
    }

    public void homeBarCotgas() {
        // Only the start time is sent, not etime.
        String json = pageSer.homeBarOil(vhcids, btime);//home页油气走势
        StaticHelper.backJson(json);
    }

    //报警详细
    public void alarmMingXi() {
        // A fixed ' 00:00:00' is appended to the raw btime, so this report expects btime to hold a
        // date only.
        String json = pageSer.alarmMingXi(vhcids, btime + " 00:00:00");
        StaticHelper.backJson(json);
    }

    //停车熄火报警
    public void stopAccAlarm() {
        String json = pageSer.stopAccAlarmrData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    //长时间未行车数据获取
    public void longtimeCar() {
        String json = pageSer.longtimeCarData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void longtimeCount() {
        String json = pageSer.longtimeCountData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    //运行轨迹打印
    public void traJectory() {
        String json = pageSer.traJectoryData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void dutyOil() {
        String json = pageSer.dutyOilData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void piciTongJi() {
        // Batch statistics use only the time range, with no vehicle filter.
        String json = pageSer.piciTongJiData(btime, etime);
        StaticHelper.backJson(json);
    }

    public void piciMingXi() {
        // The batch detail uses btime alone as its key.
        String json = pageSer.piciMingXiData(btime);
        StaticHelper.backJson(json);
    }

    public void userTongJi() {
        String json = pageSer.userTongJiData(btime, etime, vhcids);
        StaticHelper.backJson(json);
    }

    public void quaData() {
        String json = pageSer.qualifiedData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void noQuaData() {
        String json = pageSer.noQualifiedData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void updateHomePark() {
        // Sends vhcids and type to a service method named as an update rather than a query.
        String json = pageSer.updateHomeParkData(vhcids, type);
        StaticHelper.backJson(json);
    }

    public void reportItem() {
        // Calls the reportItemDataNew variant of the service.
        String json = pageSer.reportItemDataNew(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void reportItemPosition() {
        String json = pageSer.reportItemPosition(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void tangshuTj() {
        String json = pageSer.tangshuTjData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void jiaojieban() {
        String json = pageSer.jiaojiebanData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void weizhang() {
        // The violation, handling, monthly and patrol reports below take btime alone, with no end
        // time.
        String json = pageSer.weizhangData(vhcids, btime);
        StaticHelper.backJson(json);
    }

    public void chuzhi() {
        String json = pageSer.chuzhiData(vhcids, btime);
        StaticHelper.backJson(json);
    }

    public void choucha() {
        // Only vhcids is sent, with no time filter.
        String json = pageSer.chouchaData(vhcids);
        StaticHelper.backJson(json);
    }

    public void yuebaobiao() {
        String json = pageSer.yuebaobiaoData(vhcids, btime);
        StaticHelper.backJson(json);
    }

    public void xuncha() {
        String json = pageSer.xunchaData(vhcids, btime);
        StaticHelper.backJson(json);
    }

    public void workTimes() {
        String json = pageSer.workTimesData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void workTimesMxData() {
        String json = pageSer.workTimesDataMx(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void workDisData() {
        String json = pageSer.workDisData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void deficLocData() {
        String json = pageSer.deficLocData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void findCarOBD() {
        // A paged OBD query; page and rows pass as Integers and may be null if the request omits
        // them.
        String json = pageSer.findCarOBDData(vhcids, btime, etime, page, rows, type);
        StaticHelper.backJson(json);
    }

    public void sbxzlData() {
        // Integer.parseInt throws NumberFormatException when duration is null or not a decimal
        // integer, so that exception ends the request before the service runs.
        String json = pageSer.findSbxzlData(vhcids, btime, etime, Integer.parseInt(duration), type);
        StaticHelper.backJson(json);
    }

    public void sbxzMxData() {
        String json = pageSer.findSbxzMxData(vhcids, btime, etime, Integer.parseInt(duration), type);
        StaticHelper.backJson(json);
    }

    public void aveTraDis() {
        // This group of average reports passes type and duration as raw strings, unlike sbxzlData.
        String json = pageSer.findaveTraDisData(vhcids, btime, etime, type, duration);
        StaticHelper.backJson(json);
    }

    public void aveTraDisMx() {
        String json = pageSer.findaveTraDisMxData(vhcids, btime, etime, type, duration);
        StaticHelper.backJson(json);
    }

    public void aveOilByDis() {
        String json = pageSer.aveOilByDisData(vhcids, btime, etime, type, duration);
        StaticHelper.backJson(json);
    }

    public void aveOilByDisMx() {
        String json = pageSer.aveOilByDisMxData(vhcids, btime, etime, type, duration);
        StaticHelper.backJson(json);
    }

    public void aveOilByWork() {
        String json = pageSer.aveOilByWorkData(vhcids, btime, etime, type, duration);
        StaticHelper.backJson(json);
    }

    public void mobileTypeData() {
        // The argument order differs from most calls here: type comes before vhcids.
        String json = pageSer.mobileTypeData(type, vhcids);
        StaticHelper.backJson(json);
    }

    public void findOBDFail() {
        String json = pageSer.findOBDFailData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void findOBDDriv() {
        String json = pageSer.findOBDDrivData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    public void mxDataDiv() {
        // Paged change detail that also carries type and the outInto selector.
        String json = pageSer.findChangeData(vhcids, btime, etime, type, page, rows, outInto);
        StaticHelper.backJson(json);
    }

    public void turnMxData() {
        // Like mxDataDiv without type.
        String json = pageSer.findturnMxData(vhcids, btime, etime, page, rows, outInto);
        StaticHelper.backJson(json);
    }

    public void adasDriv() {
        String json = pageSer.adasDrivData(vhcids, btime, etime, type);
        StaticHelper.backJson(json);
    }

    public void adasAlarmType() {

        String json = pageSer.adasAlarmTypeCount(vhcids, btime, etime, type);
        StaticHelper.backJson(json);
    }

    public void adsAlarmMx() {
        // A paged ADAS alarm detail; mparam is passed last as an extra filter.
        String json = pageSer.adsAlarmMxData(vhcids, btime, etime, type, page, rows, mparam);
        StaticHelper.backJson(json);
    }

    public void carTraAll() {
        // Sends only vehicles and range for the full trajectory, with no paging.
        String json = pageSer.carTraAllData(vhcids, btime, etime);
        StaticHelper.backJson(json);
    }

    /**
     * The accessors below let the framework bind request parameters to the fields that the
     * handlers read.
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

    public String getVhcids() {
        return vhcids;
    }

    public void setVhcids(String vhcids) {
        this.vhcids = vhcids;
    }

    public PageService getPageSer() {
        return pageSer;
    }

    public void setPageSer(PageService pageSer) {
        this.pageSer = pageSer;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public Integer getVhcid() {
        return vhcid;
    }

    public void setVhcid(Integer vhcid) {
        this.vhcid = vhcid;
    }

    public String getMparam() {
        return mparam;
    }

    public void setMparam(String mparam) {
        this.mparam = mparam;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public String getPageIs() {
        return pageIs;
    }

    public void setPageIs(String pageIs) {
        this.pageIs = pageIs;
    }

    public String getCountIs() {
        return countIs;
    }

    public void setCountIs(String countIs) {
        this.countIs = countIs;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getOutInto() {
        return outInto;
    }

    public void setOutInto(Integer outInto) {
        this.outInto = outInto;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        // Accepts any text; only the handlers that parse it require digits.
        this.duration = duration;
    }

    public String getVeolimited() {
        return veolimited;
    }

    public void setVeolimited(String veolimited) {
        this.veolimited = veolimited;
    }

    public String getVeo() {
        return veo;
    }

    public void setVeo(String veo) {
        this.veo = veo;
    }

    public String getVhcCode() {
        return vhcCode;
    }

    public void setVhcCode(String vhcCode) {
        this.vhcCode = vhcCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
