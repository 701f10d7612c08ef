package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.Battery;
import cn.lantaria.exstatic.bean.Mark;
import cn.lantaria.exstatic.bean.MovePath;
import cn.lantaria.exstatic.bean.Single;
import cn.lantaria.exstatic.bean.SumBattery;
import cn.lantaria.exstatic.bean.Synth;
import cn.lantaria.exstatic.bean.Vehicle;
import cn.lantaria.exstatic.bean.tempGraph;
import cn.lantaria.exstatic.bean.tempTraForm;
import cn.lantaria.exstatic.bean.tempTraffForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

public class DetailedVehicleServiceImpl implements DetailedVehicleService {
    @Resource
    private ToolDao toolDao;

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public List<Mark> getMark(Integer order, Integer userid, Integer userType) {
        List<Mark> list = new ArrayList<Mark>();
        List<Mark> slist = null;
        String sql = "";

        if (-1 == userType.intValue()) {
            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng from UserMarker um ,[User] u  where um.creater = u.creater and um.mark_Type=1 and um.share_Type=0 and u.id = ")
                    .append(userid).append(" and um.mark_attr=").append(order).append(") bb LEFT JOIN UserMarker_Group umg on bb.groupid = umg.id")
                    .toString();
            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
            }
            if (slist != null) {
                list.addAll(slist);
            }
            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng  from UserMarker um,[User] u where um.creater = u.id and um.mark_Type=1 and u.id = ")
                    .append(userid).append(" and um.mark_attr=").append(order).append(") bb LEFT JOIN UserMarker_Group umg on bb.groupid = umg.id ")
                    .toString();
            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
            }
            list.addAll(slist);
            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng  from UserMarker um ,[User] u where  um.creater = u.id and um.mark_Type!=-1 and um.share_Type=0  and um.mark_attr=")
                    .append(order)
                    .append(" and u.id in( SELECT userid from UserGroup where groupid in (SELECT groupid from userGroup where userid = ").append(userid)
                    .append("))"+" and u.id!= ").append(userid).append(") bb LEFT JOIN UserMarker_Group umg on bb.groupid = umg.id ").toString();
            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
            }
            list.addAll(slist);
        } else if (1 == userType.intValue() || 2 == userType.intValue()) {


            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (select um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng from UserMarker um ,[User] u   where um.creater = u.id and u.id = ")
                    .append(userid).append(" and um.mark_attr=").append(order).append(") bb left JOIN UserMarker_Group umg on bb.groupid = umg.id ").toString();

            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
                e.printStackTrace();

            }
            list.addAll(slist);
            sql = new StringBuilder(
                    "SELECT bb.*,umg.groupName from (SELECT um.id,um.title,um.[text],u.监控员名称 as username,groupid,um.createtime,um.memo,um.lat2 as lat,um.lng2 as lng from UserMarker um,[User] u  where  um.creater = u.id  and um.creater in (SELECT top 30 id from [user] where creater = ")
                    .append(userid).append(" and um.mark_attr=").append(order).append(") and share_Type=0 and mark_Type=1) bb left JOIN UserMarker_Group umg on bb.groupid = umg.id ").toString();
            try {
                slist = toolDao.findSQL(sql, new Mark());
            } catch (Exception e) {
                e.printStackTrace();
            }

            list.addAll(slist);
        }

        return list;
    }

    @Override
    public List<tempTraffForm> loadTempTra(Integer vcid, Integer grid, String btime, String etime, String carids) {

        List<tempTraffForm> dataList = new ArrayList<tempTraffForm>();

        try {

            String sql = new StringBuilder(
                    "SELECT vr.id,vr.vehicleid as vhcid,vhl.[车牌号码] as vhcCode,um.title,um.mark_attr as type,vr.markid,CONVERT(varchar(20),vr.recvtime,120) as recvtime,vr.totaldistance as totalDis from VhcRegion vr LEFT JOIN UserMarker um on vr.markid = um.id LEFT JOIN vehicle vhl on vr.VehicleID=vhl.id  where um.title!='' and vr.markid in (").append(vcid)
                    .append(",").append(grid).append(") and vr.vehicleid in ").append(carids).append(" and recvtime >=").append("'").append(escapeSql(btime)).append("'").append(" and recvtime<=").append("'").append(escapeSql(etime))
                    .append("'"+" ORDER BY vehicleid,recvtime").toString();
            List<tempTraForm> list = toolDao.findSQL(sql, new tempTraForm());

            if (list != null && list.size() > 0) {
                tempTraForm mark = null;
                tempTraffForm trm = null;
                //辆车进出记录
                for (tempTraForm temp : list) {
                    if (temp.getType() == 0) {//出发点
                        mark = temp;
                    } else {
                        if (mark != null) {
                            if (mark.getVhcid() - temp.getVhcid() == 0) {
                                if (temp.getType() == 1) {//到达点
                                    trm = new tempTraffForm();
                                    trm.setId(temp.getId());
                                    trm.setVhcid(temp.getVhcid());
                                    trm.setVhcCode(temp.getVhcCode());
                                    trm.setFaMarkName(mark.getTitle());
                                    trm.setFaTime(mark.getRecvtime());

                                    trm.setShouMarkName(temp.getTitle());
                                    trm.setShouTime(temp.getRecvtime());

                                    trm.setDuration(StaticHelper.getHMSBySecond(StaticHelper.getSecond(mark.getRecvtime(), temp.getRecvtime())));
                                    trm.setDistance(String.format("%.2f", (temp.getTotalDis() - mark.getTotalDis() < 0 ? 0 : temp.getTotalDis() - mark.getTotalDis())));

                                    if (trm != null) {
                                        dataList.add(trm);
                                    }
                                }
                            }

                        }
                    }
                }

            }
        } catch (Exception e) {
            dataList = null;
        }
        return dataList;
    }

    @Override
    public List<tempGraph> loadtempGraph(Integer vcid, String btime, int maxVal, int minVal) {

        //时间格式化
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:dd");

        List<tempGraph> dataList = new ArrayList<tempGraph>();

        //首先找出第一条用户设定时间点的前一条车辆出发的时间
        String sql = new StringBuilder(
                "SELECT  top 1 vr.id,vr.vehicleid as vhcid,vhl.[车牌号码] as vhcCode,um.title,um.mark_attr as type,vr.markid,CONVERT(varchar(20),vr.recvtime,120) as recvtime,vr.totaldistance as totalDis from VhcRegion vr LEFT JOIN UserMarker um on vr.markid = um.id LEFT JOIN vehicle vhl on vr.VehicleID=vhl.id  where um.title!='' and vr.vehicleid =").append(vcid)
                .append(" and recvtime <=").append("'").append(escapeSql(btime)).append("'"+"and um.mark_attr = 0 ORDER BY  vr.recvtime desc").toString();
        List<tempTraForm> list = toolDao.findSQL(sql, new tempTraForm());


        if (list != null && !list.isEmpty()) {
            //如果图表超过31天,终止
            if (StaticHelper.getDay(list.get(0).getRecvtime(), btime) > 31) {
                return null;
            }
            loadGpsData(vcid, list.get(0).getRecvtime(), btime, 100, 0, list.get(0).getVhcCode(), dataList);

        } else {
            return null;
        }
        return dataList;
    }

    /**
     * 从gps表中找出DataList条温度数据
     *
     * @param vcid     车id
     * @param btime    开始时间
     * @param etime    结束时间
     * @param maxVal   最大值
     * @param minVal   最小值
     * @param vhcCode  车牌号码
     * @param dataList 结果列表
     * @return DataList
     */
    public List<tempGraph> loadGpsData(Integer vcid, String btime, String etime, int maxVal, int minVal, String vhcCode, List<tempGraph> dataList) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int i;


        String dbName = "";
        String midTime = "";

        int interval = (StaticHelper.getDay(btime, etime) == 0) ? 1 : StaticHelper.getDay(btime, etime) + 1;

        if (interval >= 10) {
            interval = 10;
        }
        try {

            if (!btime.split(" ")[0].equals(etime.split(" ")[0])) {
                i = 0;
                midTime = btime;

                //查询从当前时间到结束时间
                boolean flag = true;
                while (flag) {

                    dbName = new StringBuilder("gserver_")
                            .append(midTime.split(" ")[0].replaceAll("-", "").substring(0, 6))
                            .append(".dbo.gps_")
                            .append(midTime.split(" ")[0].replaceAll("-", ""))
                            .toString();

                    List<tempGraph> list = loadGpsData2(dbName, vcid, btime, etime, maxVal, minVal, interval, vhcCode);
                    if (list != null) {
                        dataList.addAll(list);
                    }
                    //到达结束时间
                    if (midTime.split(" ")[0].equals(etime.split(" ")[0])) {
                        flag = false;
                    }
                    //下一天的当前时间,将midTime加载到下一天
                    midTime = sdf.format(new Date(sdf.parse(midTime).getTime() + 86400000)) + " 23:59:59";
                    i++;
                }
            } else {
                //查询同一天的
                dbName = new StringBuilder("gserver_")
                        .append(btime.split(" ")[0].replaceAll("-", "").substring(0, 6))
                        .append(".dbo.gps_")
                        .append(btime.split(" ")[0].replaceAll("-", ""))
                        .toString();
                List<tempGraph> list = loadGpsData2(dbName, vcid, btime, etime, maxVal, minVal, interval, vhcCode);
                if (list != null) {
                    dataList.addAll(list);
                }
            }
        } catch (Exception e) {

        }

        return dataList;
    }

    /**
     * 从服务商gps表中获取温度数据
     *
     * @param dbName   数据库名称
     * @param vcid     车id
     * @param btime    开始时间
     * @param etime    结束时间
     * @param maxVal   最大值
     * @param minVal   最小值
     * @param interval 间隔
     * @param vhcCode  车牌号码
     * @return List<tempGraph>
     */
    public List<tempGraph> loadGpsData2(String dbName, Integer vcid, String btime, String etime, int maxVal, int minVal, int interval, String vhcCode) {

        String sql = new StringBuilder(
                "SELECT ROW_NUMBER() over(order by id) as id,vehicleid as vhcid,'")
                .append(escapeSql(vhcCode))
                .append("' as vhcCode,CONVERT(varchar(100),recvtime,120) as recvtime,temperature as temp from  ")
                .append(dbName)
                .append(" where vehicleid =").append(vcid)
                .append(" and ").append(" recvtime >").append("'").append(escapeSql(btime)).append("'").append(" and recvtime <").append("'").append(escapeSql(etime)).append("'")
                .append(" and (id%").append(interval).append("=0 or temperature>").append(maxVal).append(" or temperature<").append(minVal)
                .append(") and temperature!=0")
                .toString();

        List<tempGraph> list = null;
        try {
            list = toolDao.findSQL(sql, new tempGraph());
        } catch (Exception e) {
        }
        return list;
    }

    @Override
    public List<Battery> getBattery(String vid, String btime, String etime) {
        List<Battery> batList = null;
        try {
            String sql = new StringBuilder("select sta.id as id,v.ID as vid,v.[车牌号码] as vname,sta.CreateTime as createtime,sta.HighestTemp as higTemp,sta.LowestTemp as lowTemp,sta.HighestTempBox as higTempBox,sta.LowestTempBox as lowTempBox,sta.TotalCapacity as totCapacity,sta.ChargingTotalCapacity as chaTotCapacity from BSJ_CANSTATE sta LEFT JOIN Vehicle v on sta.VhcId = v.ID where sta.VhcId in ").append(vid).append(" AND sta.CreateTime >=").append("'").append(escapeSql(btime)).append("'").append(" and sta.CreateTime<=").append("'").append(escapeSql(etime)).append("'").toString();
            batList = toolDao.findSQL(sql, new Battery());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return batList;
    }

    @Override
    public List<Battery> getExcleBattery(String vid, String btime, String etime) {

        List<Battery> batList = null;
        try {
            String sql = new StringBuilder(
                    "select max(sta.id) as id,max(v.ID) as vid,max(v.[车牌号码]) as vname,max(sta.CreateTime) as createtime,sum(sta.ChargingTotalCapacity) as chaTotCapacity,0 as higTemp,0 as lowTemp,0 as higTempBox,0 as lowTempBox,0 as totCapacity from BSJ_CANSTATE sta LEFT JOIN Vehicle v on sta.VhcId = v.ID where sta.VhcId in ")
                    .append(vid).append(" AND sta.CreateTime >=").append("'").append(escapeSql(btime)).append("'")
                    .append(" and sta.CreateTime<=").append("'").append(escapeSql(etime)).append("'")
                    .append(" GROUP BY v.id").toString();

            batList = toolDao.findSQL(sql, new Battery());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return batList;
    }

    @Override
    public List<Single> getSingle(String vid, String btime, String etime) {

        String sql = new StringBuilder(
                "SELECT sig.id,vv.vname,vv.dname,sig.CreateTime as createtime,sig.boxNo,sig.voltage from (select id,VhcId,boxNo,voltage,CreateTime  from BSJ_SINGLEBOX where VhcId in ").append(vid)
                .append(" and CreateTime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND CreateTime<=").append("'").append(escapeSql(etime)).append("') sig ")
                .append("LEFT JOIN ")
                .append("(select v.id,v.[车牌号码] AS vname,d.[姓名] as dname from Vehicle v LEFT JOIN Driver d ON v.DriverId=d.id  where v.id in ")
                .append(vid).append(") vv ")
                .append("on sig.VhcId = vv.id  ORDER BY sig.CreateTime")
                .toString();
        List<Single> siList = toolDao.findSQL(sql, new Single());

        return siList;
    }

    @Override
    public List<SumBattery> getSumBattery(String vid, String btime, String etime) {

        String sql = new StringBuilder(
                "SELECT aa.id as id,aa.createtime as createtime,cc.vname as vname,cc.dname as dname,cc.sim as sim,aa.higNo as higNo,aa.higVol as higVol,aa.lowNo as lowNo,aa.lowVol as lowVol,bb.higTempNo as higTempNo,bb.lowTempNo as lowTempNo,aa.higBox as higBox,aa.lowBox as lowBox,aa.higTempBox as higTempBox,aa.lowTempBox as lowTempBox,aa.higVolTemp as higVolTemp,aa.lowVolTemp as lowVolTemp,bb.hig as hig,bb.low as low ")
                .append("FROM (SELECT sta.id as id,sta.CreateTime as createtime,sta.VhcId as vid,sta.HighestNo as higNo,sta.HighestVol as higVol,sta.LowestNo as lowNo,sta.LowestVol as lowVol,sta.HighestBox as higBox,sta.LowestBox as lowBox,sta.HighestTempBox as higTempBox,sta.LowestTempBox as lowTempBox,sta.HighestTemp as higVolTemp,sta.LowestTemp as lowVolTemp ")
                .append("from BSJ_CANSTATE sta where sta.VhcId in ").append(vid).append(" and sta.CreateTime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND sta.CreateTime<=").append("'").append(escapeSql(etime)).append("') aa ")
                .append("LEFT JOIN ")
                .append("(SELECT max(sig.VhcId) as vid,max(sig.HighestTempNo) as higTempNo,max(sig.LowTempNo) as lowTempNo,max(sig.HighestTemp) as hig,max(sig.LowTemp) as low ")
                .append("from BSJ_SINGLEBOX sig where sig.VhcId in ").append(vid)
                .append(" and sig.createtime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND sig.createtime<=").append("'").append(escapeSql(etime)).append("'")
                .append(" GROUP BY sig.VhcId) bb ")
                .append("ON aa.vid=bb.vid LEFT JOIN ")
                .append("(select v.id,v.[车牌号码] AS vname,v.[车机号码] as sim,d.[姓名] as dname from Vehicle v LEFT JOIN Driver d ON v.DriverId=d.id  where v.id in ").append(vid).append(") cc ")
                .append("ON cc.id=aa.vid")
                .toString();
        List<SumBattery> sbList = toolDao.findSQL(sql, new SumBattery());

        return sbList;
    }

    @Override
    public List<Synth> getSynth(String vid, String btime, String etime) {

        String sql = new StringBuilder(
                "SELECT max(ss.id) as id ,max(ss.createtime) as createtime ,max(cc.vname) as vname,max(cc.sim) as sim ,max(cc.dname) as dname,max(alarm.bms) as bms,max(ss.totVol) as totVol,max(ss.soc) as soc,'' as bmsSm,'' as alarm,'' as other,'' as totCar,max(ss.higNo) as higNo,max(ss.higBox) as higBox,max(ss.higVol) as higVol,max(ss.lowNo) as lowNo,max(ss.lowBox) as lowBox,max(ss.lowVol) as lowVol,max(ss.higTempNo) as higTempNo,max(ss.higVolTemp) as higVolTemp,max(ss.lowTempNo) as lowTempNo,max(ss.lowVolTemp) as lowVolTemp ")
                .append("from (select sta.id as id,sta.CreateTime as createtime,sta.VhcId as vid,sta.TotalVol as totVol,sta.SOC as soc,sta.HighestNo as higNo,sta.HighestBox as higBox,sta.HighestVol as higVol,sta.LowestNo as lowNo,sta.LowestBox as lowBox,sta.LowestVol as lowVol,sta.HighestTempBox as higTempNo,sta.HighestTemp as higVolTemp,sta.LowestTempBox as lowTempNo,sta.LowestTemp as lowVolTemp from BSJ_CANSTATE sta where sta.VhcId in ").append(vid).append(" and sta.CreateTime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND sta.CreateTime<=").append("'").append(escapeSql(etime)).append("'")
                .append(") ss ")
                .append("LEFT JOIN ")
                .append("(select ala.VhcId as vid , ala.BMS as bms FROM BSJ_CANALARM ala where ala.VhcId in ").append(vid)
                .append(" and  ala.CreateTime>=").append("'").append(escapeSql(btime)).append("'")
                .append(" AND ala.CreateTime<=").append("'").append(escapeSql(etime)).append("'")
                .append(") alarm ")
                .append("ON ss.vid = alarm.vid ")
                .append("LEFT JOIN ")
                .append("(select v.id,v.[车牌号码] AS vname,v.[车机号码] as sim,d.[姓名] as dname from Vehicle v LEFT JOIN Driver d ON v.DriverId=d.id  where v.id in ").append(vid).append(") cc ")
                .append("ON ss.vid=cc.id Group by ss.id")
                .toString();
        List<Synth> synList = toolDao.findSQL(sql, new Synth());

        return synList;
    }

    @Override
    public List<MovePath> getMovePath(String vid, String dbName, String tableName, String btime, String etime) {
        //车牌号和司机名字
        String vSql = new StringBuilder(
                "select v.id as id,d.[姓名] as driverName,v.[车牌号码] as vhcCode,0 as driverId,0 as vehicleTypeId,0 as creater,overduetime from Vehicle v LEFT JOIN  Driver d ON v.DriverId=d.id where  v.id=")
                .append(vid).toString();
        List<Vehicle> vList = toolDao.findSQL(vSql, new Vehicle());
        String vhcCode = "";
        String driverName = "";
        if (vList != null && vList.size() != 0) {
            for (int i = 0; i < vList.size(); i++) {
                Vehicle v = vList.get(i);
                vhcCode = v.getVhcCode();
                driverName = v.getDriverName();
            }
        }


        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            dbName = "gserver_";
            tableName = "gps_";
            String betTime = "";
            Date dt = sdf.parse(etime);
            betTime = sdf.format(dt).toString().replaceAll("-", "");
            dbName += betTime.substring(0, 6);
            tableName += betTime;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String sql = new StringBuilder(
                "select db.id as id,db.VehicleID as vid,'")
                .append(escapeSql(vhcCode))
                .append("' as vname,'").append(escapeSql(driverName))
                .append("' as dname,db.recvtime as recvtime,db.av as av,db.cstate as cstate,CHARINDEX('超速报警',db.cstate) as speed,db.lng as lng,db.lat as lat,db.alt as alt, ")
                .append("db.veo as veo ,db.direct as direct,db.posinfo as posinfo,db.distance as dis,db.totaldistance as totdis ")
                .append("from ").append(dbName).append(".dbo.").append(tableName).append(" db ")
                .append("where db.VehicleID =").append(vid).append(" and db.recvtime>").append("'").append(escapeSql(btime)).append("' and db.recvtime<").append("'").append(escapeSql(etime)).append("' order by db.recvtime")
                .toString();

        List<MovePath> mpList = toolDao.findSQL(sql, new MovePath());
        MovePath mp = new MovePath();

        if (mpList != null && mpList.size() != 0) {

            for (int i = 0; i < mpList.size(); i++) {

                mp = mpList.get(i);

                if (!mp.getSpeed().equals("0")) {
                    mp.setSpeed("超速报警");
                } else {
                    mp.setSpeed("");
                }
                if (mp.getAv().equals("1")) {

                    mp.setAv("");

                } else if (mp.getAv().equals("0")) {

                    String cstate = mp.getCstate();
                    String bfsj = "补发数据";
                    int a = cstate.indexOf(bfsj);
                    if (a > -1) {
                        mp.setAv(mp.getCstate());
                    } else {
                        mp.setAv("无效定位");
                    }

                }
            }
        } else {
            return mpList;
        }


        return mpList;

    }

}
