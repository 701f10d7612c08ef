package cn.lantaria.exstatic.vehicle.service.impl;
import cn.lantaria.exstatic.bean.DailyReport;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.DetailAlarm;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.GvhcOnline;
import cn.lantaria.exstatic.bean.GvhcOnlineForm;
import cn.lantaria.exstatic.bean.NewDuanDian;
import cn.lantaria.exstatic.bean.ObdForm;
import cn.lantaria.exstatic.bean.Traffic;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class DetailedVehicleServiceImpl implements DetailedVehicleService {

    @Resource
    private ToolDao toolDao;

    @Override
    public List<NewDuanDian> getFeiFaChaiChuAlarm(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append(" a.id as id ,");
        buf.append("a.VehicleID as vehicleID,driver.[姓名] as driver,a.recvtime as recvtime,a.veo as veo,");
        buf.append("a.direct as direct,a.av as av,");
        buf.append("a.cstate as cstate,a.posinfo as posinfo ,B.车牌号码 as vname,");
        buf.append("bb.[组名] as groupName,");
        buf.append("CONVERT(varchar(100),b.installtime,120) as installTime,b.remark as  reMark ");
        buf.append("FROM ");
        buf.append("VhcAlarm a  ");
        buf.append("left join Vehicle b  on a.VehicleID=b.ID ");
        buf.append("LEFT JOIN Driver driver on b.driverid = driver.id,");
        buf.append("(select max(c.GroupID) as GroupID,max(c.VehicleID) as VehicleID,");
        buf.append("max(d.[组名]) as [组名] ");
        buf.append("FROM VehicleGroup c  ");
        buf.append("INNER JOIN [Group] d ON c.GroupID = d.ID ");
        buf.append("GROUP BY VehicleID) bb ");
        buf.append("where a.vehicleid=bb.VehicleID and a.recvtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and a.recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and a.cstate like '%非法拆除%' ");
        buf.append(" and a.vehicleid in ");
        buf.append(ids);
        buf.append("Order by CharIndex(Rtrim(cast(a.VehicleID as nvarchar(30))),'");
        buf.append(ids);
        buf.append("'),a.recvtime");
        String sql = buf.toString();
        List<NewDuanDian> list = null;
        try {
            list = toolDao.findSQL(sql, new NewDuanDian());
        } catch (Exception e) {

        }
        return list;
    }

    @Override
    public List<ObdForm> getObdData(String tids, String btime, String etime) {
        List<ObdForm> list = null;
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append("vo.id as id,");
        buf.append("vo.vhcid as vhcid,");
        buf.append("b.车牌号码 as vhccode,");
        buf.append("CONVERT(VARCHAR(100),vo.starttime,120) as startTime,");
        buf.append("CONVERT(VARCHAR(100),vo.endtime,120) as endTime,");
        buf.append("vo.totaldis as distance,");
        buf.append("vo.totalfuel as oil,");
        buf.append("vo.moveFuel as vp_oil, ");//耗油
        buf.append("vo.fastAddtimes as jiansuCount,");
        buf.append("vo.fastreduceTimes as jiasuCount,");
        buf.append("AverageSpeed as vp_veo,");//平均速度
        buf.append("MaxSpeed as max_veo,");//最大速度
        buf.append("OverTimes as overTimes,");//超速次数
        buf.append("OverMaxDurime as overMaxTime,");//最长超速时间
        buf.append("TiredDrive as driverTime,");//疲劳驾驶时间
        buf.append("MaxTemp as max_Temperature,");//最高温度
        buf.append("MaxRpm as max_count,");//最高转速
        buf.append("dtcs as falutUn ");
        buf.append("from VHC_OBD_GHT vo inner join Vehicle b  on vo.vhcID=b.ID ");
        buf.append(" where  starttime >'");
        buf.append(btime);
        buf.append("' and endtime <'");
        buf.append(etime);
        buf.append("' and vhcid in ");
        buf.append(tids);
        buf.append(" Order by CharIndex(Rtrim(cast(vo.vhcid as nvarchar(30))),'");
        buf.append(tids);
        buf.append("')");
        String sql = buf.toString();
        try {
            list = toolDao.findSQL(sql, new ObdForm());
        } catch (Exception e) {
            return null;
        }
        return list;
    }

    @Override
    public List<DetailAlarm> getDetailAlarmByGid(String ids1, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append(" a.id as id ,");
        buf.append("VehicleID as vehicleID,driver as driver,recvtime as recvtime,veo as veo,");
        buf.append("direct as direct,av as av,");
        buf.append("cstate as cstate,posinfo as posinfo ,B.车牌号码 as vname ");
        buf.append("FROM ");
        buf.append("VhcAlarm a  ");
        buf.append("inner join Vehicle b  on a.VehicleID=b.ID ");
        buf.append("where recvtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid in ");
        buf.append(ids1);
        buf.append("ORDER BY recvtime DESC");
        String sql = buf.toString();
        List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
        return list;
    }

    @Override
    public List<DetailAlarm> getDetailAlarmByVid(String ids, int vid, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append(" a.id as id ,");
        buf.append("VehicleID as vehicleID,driver as driver,recvtime as recvtime,veo as veo,");
        buf.append("direct as direct,av as av,");
        buf.append("cstate as cstate,posinfo as posinfo ,B.车牌号码 as vname ");
        buf.append("FROM ");
        buf.append("VhcAlarm a  ");
        buf.append("inner join Vehicle b  on a.VehicleID=b.ID ");
        buf.append("where recvtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid = ");
        buf.append(vid);
        buf.append("ORDER BY recvtime DESC");
        String sql = buf.toString();
        List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
        return list;
    }

    @Override
    public List<DetailAlarm> getDetailAarmEnd(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append("a.id as id ,");
        buf.append("VehicleID as vehicleID,posinfo as posinfo,");
        buf.append("driver as driver,recvtime as recvtime,veo as veo,direct as direct,av as av,");
        buf.append("cstate as cstate,c.车牌号码 as vname ");
        buf.append("FROM ");
        buf.append("VhcAlarm a ");
        buf.append("INNER JOIN ");
        buf.append("(SELECT MAX(recvtime) rtime,VehicleID vid ");
        buf.append("FROM VhcAlarm ");
        buf.append("WHERE VehicleID in ");
        buf.append(ids);
        buf.append("AND  recvtime>'");
        buf.append(begTime);
        buf.append("' and recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" GROUP BY VehicleID )b ");
        buf.append("ON a.VehicleID=b.vid ");
        buf.append("AND a.recvtime =b.rtime ");
        buf.append("inner join Vehicle c  on VehicleID=c.ID ");
        buf.append("ORDER BY VehicleID DESC");
        String sql = buf.toString();
        List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
        return list;
    }

    @Override
    public List<DetailAlarm> getDetailAarmEndById(int vid, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT ");
        buf.append("a.id as id ,");
        buf.append("VehicleID as vehicleID,posinfo as posinfo,");
        buf.append("driver as driver,recvtime as recvtime,veo as veo,direct as direct,av as av,");
        buf.append("cstate as cstate,c.车牌号码 as vname ");
        buf.append("FROM ");
        buf.append("VhcAlarm a ");
        buf.append("INNER JOIN ");
        buf.append("(SELECT MAX(recvtime) rtime,VehicleID vid ");
        buf.append("FROM VhcAlarm ");
        buf.append("WHERE VehicleID = ");
        buf.append(vid);
        buf.append("AND  recvtime>'");
        buf.append(begTime);
        buf.append("' and recvtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" GROUP BY VehicleID )b ");
        buf.append("ON a.VehicleID=b.vid ");
        buf.append("AND a.recvtime =b.rtime ");
        buf.append("inner join Vehicle c  on VehicleID=c.ID ");
        buf.append("ORDER BY VehicleID DESC");
        String sql = buf.toString();
        List<DetailAlarm> list = toolDao.findSQL(sql, new DetailAlarm());
        return list;
    }

    @Override
    public List<DailyReport> getDailyReport(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        List<DailyReport> list = null;
        buf.append("select max(a.id) as id,vehicleid as vhcid, sum(addoil) ");
        buf.append("as addoil,sum(leakoil) as leakoil,");
        buf.append("sum(begin_oil) as begin_oil,");
        buf.append("sum(end_oil) as end_oil,");
        buf.append("sum(begin_dis) as begin_dis,");
        buf.append("sum(end_dis) as end_dis,");
        buf.append("max(a.createtime) as createtime,");
        buf.append("b.车牌号码 as vname ");
        buf.append("from daily_report a inner join  Vehicle b on a.vehicleid=b.ID ");
        buf.append("where a.createtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and a.createtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid in ");
        buf.append(ids);
        buf.append(" group by vehicleid,b.车牌号码  ");
        buf.append("ORDER BY (sum(end_dis)-sum(begin_dis)) DESC");
        String sql = buf.toString();
        try {
            list = toolDao.findSQL(sql, new DailyReport());
        } catch (Exception e) {
            return null;
        }
        return list;
    }

    @Override
    public List<DailyReport> getDailyReportByGid(String ids1, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();

        buf.append("select max(a.id) as id,vehicleid as vhcid, sum(addoil) ");
        buf.append("as addoil,sum(leakoil) as leakoil,");
        buf.append("sum(begin_oil) as begin_oil,");
        buf.append("sum(end_oil) as end_oil,");
        buf.append("sum(begin_dis) as begin_dis,");
        buf.append("sum(end_dis) as end_dis,");
        buf.append("max(a.createtime) as createtime,");
        buf.append("b.车牌号码 as vname ");
        buf.append("from daily_report a inner join  Vehicle b on a.vehicleid=b.ID ");
        buf.append("where a.createtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and a.createtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid in ");
        buf.append(ids1);
        buf.append(" group by vehicleid,b.车牌号码  ");
        buf.append("ORDER BY vhcid");
        String sql = buf.toString();
        List<DailyReport> list = toolDao.findSQL(sql, new DailyReport());
        return list;
    }

    @Override
    public List<DailyReport> getDailyReportByVid(int vid, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("select max(a.id) as id,vehicleid as vhcid, sum(addoil) ");
        buf.append("as addoil,sum(leakoil) as leakoil,");
        buf.append("sum(begin_oil) as begin_oil,");
        buf.append("sum(end_oil) as end_oil,");
        buf.append("sum(begin_dis) as begin_dis,");
        buf.append("sum(end_dis) as end_dis,");
        buf.append("max(a.createtime) as createtime,");
        buf.append("b.车牌号码 as vname ");
        buf.append("from daily_report a inner join  Vehicle b on a.vehicleid=b.ID ");
        buf.append("where a.createtime>'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and a.createtime<'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and vehicleid = ");
        buf.append(vid);
        buf.append(" group by vehicleid,b.车牌号码  ");
        buf.append("ORDER BY vhcid");
        String sql = buf.toString();
        List<DailyReport> list = toolDao.findSQL(sql, new DailyReport());
        return list;
    }

    @Override
    public List<GvhcOnline> getGroupVhcOnline(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("select ");
        buf.append(" count(aa.vhcid) as OnlineCount,");
        buf.append("bb.GroupID as GroupID ");
        buf.append("FROM ");
        buf.append("vhcOnline aa ");
        buf.append("INNER JOIN ");
        buf.append("(select a.GroupID ,a.VehicleID ,b.[组名] ");
        buf.append("FROM VehicleGroup a  INNER JOIN [Group] b ");
        buf.append("ON a.GroupID = b.ID) bb ");
        buf.append("ON aa.vhcid=bb.VehicleID ");
        buf.append("WHERE ");
        buf.append("aa.g_day = '");
        buf.append(begTime);
        buf.append("' and aa.online = 1 ");
        buf.append("AND aa.vhcid IN");
        buf.append(ids);
        buf.append(" GROUP BY bb.GroupID ,bb.[组名] ");
        buf.append("ORDER BY onlineCount DESC");
        String sql = buf.toString();
        List<GvhcOnline> list = toolDao.findSQL(sql, new GvhcOnline());
        return list;
    }

    // 车辆在线统计
    @Override
    public String getVhcOnlineTwo(String carids, String begTime, String endTime, List<GroupVehicle> gVhc) {
        begTime = begTime.replace("-", "");
        DecimalFormat df = new DecimalFormat("##0.00");
        List<GvhcOnline> voList = new ArrayList<GvhcOnline>();
        //组id -> 组内车辆数
        HashMap<String, Integer> hash1 = new HashMap<String, Integer>();
        //根据传过来的组id查询json里对应的车辆id
        String[] gids = carids.substring(1, (carids.length()) - 1).split(",");
        int j = 0; //组内车辆数
        int count = 0;
        String str = (String) ServletActionContext.getRequest().getSession().getAttribute("vhcList");
        JSONObject jsonPre = JSONObject.fromObject(str);
        JSONArray jsonArrPre = jsonPre.getJSONArray("children");
        String ids = "";
        if (jsonArrPre != null && jsonArrPre.size() > 0) {
            for (int w = 0; w < gids.length; w++) {
                if (gids[w].length() < 5) {
                    continue;
                }
                j = 0;
                for (int i = 0; i < jsonArrPre.size(); i++) {
                    JSONObject jsonob = jsonArrPre.getJSONObject(i);
                    if (jsonob.getString("id").equals(gids[w])) { //找到匹配的组
                        JSONArray jsonArr = jsonob.getJSONArray("children");
                        for (int h = 0; h < jsonArr.size(); h++) {
                            if (ids == "") {
                                ids = jsonArr.getJSONObject(h).get("id").toString();
                            } else {
                                ids += "," + jsonArr.getJSONObject(h).get("id").toString();
                            }
                            ++j;
                        }
                    }
                }
                hash1.put(gids[w].toString(), j);
            }
        }
        ids = "(" + ids + ")";
        StringBuilder buf = new StringBuilder();
        buf.append("select ");
        buf.append(" count(aa.vhcid) as OnlineCount,");
        buf.append("bb.GroupID as GroupID ");
        buf.append("FROM ");
        buf.append("vhcOnline aa ");
        buf.append("INNER JOIN ");
        buf.append("(select " + " MAX(a.GroupID) as GroupID ," + "MAX(a.VehicleID) as VehicleID ," + "MAX(b.[组名]) as [组名] ");
        buf.append("FROM VehicleGroup a  INNER JOIN [Group] b ");
        buf.append("ON a.GroupID = b.ID GROUP BY a.vehicleID)" + " bb ");
        buf.append("ON aa.vhcid=bb.VehicleID ");
        buf.append("WHERE ");
        buf.append("aa.g_day = '");
        buf.append(begTime);
        buf.append("' and aa.online = 1 ");
        buf.append("AND aa.vhcid IN");
        buf.append(ids);
        buf.append(" GROUP BY bb.GroupID ,bb.[组名] ");
        buf.append("ORDER BY onlineCount DESC");

        String sql = buf.toString();
        voList = toolDao.findSQL(sql, new GvhcOnline());

        GvhcOnlineForm gvf = null;
        GvhcOnline vo = null;
        List<GvhcOnlineForm> gvfList = new ArrayList<GvhcOnlineForm>();
        DecimalFormat dcf = new DecimalFormat("##0.00");
        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        for (String key : hash1.keySet()) {
            gvf = new GvhcOnlineForm();
            gvf.setG_day(endTime);
            gvf.setGroupID(Integer.valueOf(key));
            gvf.setAllCount(hash1.get(key));
            if (!voList.isEmpty()) {
                for (int i = 0; i < voList.size(); i++) {
                    vo = voList.get(i);
                    if (key.trim().equals(vo.getGroupID().toString().trim())) {
                        gvf.setOnlineCount(vo.getOnlineCount());
                    }
                }
            }
            for (GroupVehicle gv : gVhc) {
                if (String.valueOf(gv.getGid()).equals(String.valueOf(gvf.getGroupID()))) {
                    gvf.setGroupName(gv.getGname());
                }
            }
            if (gvf.getOnlineCount() == null) {
                gvf.setOnlineCount(0);
            }
            try {
                Float OnlineCount = gvf.getOnlineCount().intValue() * 100F;
                Float AllCount = gvf.getAllCount().intValue() * 100F;
                Float onlinerate = (OnlineCount / AllCount) * 100F;
                Float ionlinerate = new Float(dcf.format(onlinerate));
                gvf.setOnlinerate(ionlinerate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (gvf != null) {
                count = count + 1;
                gvfList.add(gvf);
            }
        }
        try {
            if (gvfList.size() > 0 && gvfList != null) {
                for (int i = 0; i < gvfList.size(); i++) {
                    gvf = gvfList.get(i);
                    JSONObject jo1 = new JSONObject();
                    jo1.put("vid", gvf.getId());
                    jo1.put("groupName", gvf.getGroupName());
                    jo1.put("g_day", gvf.getG_day());
                    jo1.put("onlineCount", gvf.getOnlineCount());
                    jo1.put("allCount", gvf.getAllCount());
                    jo1.put("onlinerate", df.format(gvf.getOnlinerate()));
                    ja.add(jo1);
                }
                jos.put("batList", ja);
                jos.put("pageAllCount", gvfList.size());
            } else {
                jos.put("batList", "");
                jos.put("pageAllCount", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jos.toString();
    }

    @Override
    public List<GvhcOnline> getGroupVhcOnlineByGid(String ids1, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("select ");
        buf.append(" count(aa.vhcid) as OnlineCount ,");
        buf.append("bb.GroupID as GroupID ");
        buf.append("FROM ");
        buf.append("vhcOnline aa ");
        buf.append("INNER JOIN ");
        buf.append("(select a.GroupID ,a.VehicleID ,b.[组名]");
        buf.append("FROM VehicleGroup a  INNER JOIN [Group] b ");
        buf.append("ON a.GroupID = b.ID) bb ");
        buf.append("ON aa.vhcid=bb.VehicleID ");
        buf.append("WHERE ");
        buf.append("aa.g_day = '");
        buf.append(begTime);
        buf.append("' and aa.online = 1 ");
        buf.append("AND aa.vhcid IN");
        buf.append(ids1);
        buf.append(" GROUP BY bb.GroupID ,bb.[组名] ");
        buf.append("ORDER BY onlineCount DESC");
        String sql = buf.toString();
        List<GvhcOnline> list = toolDao.findSQL(sql, new GvhcOnline());
        return list;
    }

    @Override
    public List<Traffic> getTraffic(String ids, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT aa.id AS id,vid AS vid,begin_time AS btime ,end_time AS etime,");
        buf.append("distance AS distance ,maveo AS maveo,begin_addr AS baddr,end_addr AS eaddr,");
        buf.append("bb.[姓名] AS dname ");
        buf.append("FROM traffic aa ");
        buf.append("INNER JOIN ");
        buf.append("(SELECT a.ID,b.[姓名] FROM Vehicle a INNER JOIN  Driver b ");
        buf.append("ON b.ID=a.DriverID)bb ON aa.vid=bb.ID ");
        buf.append("WHERE aa.begin_time >'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and aa.end_time <'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and aa.vid in ");
        buf.append(ids);
        buf.append("  ");
        buf.append("Order by CharIndex(Rtrim(cast(vid as nvarchar(30))),'");
        buf.append(ids);
        buf.append("'),btime ");
        String sql = buf.toString();
        List<Traffic> list = toolDao.findSQL(sql, new Traffic());
        return list;
    }

    @Override
    public List<Traffic> getTrafficByVid(int vid, String begTime, String endTime) {
        StringBuilder buf = new StringBuilder();
        buf.append("SELECT aa.id AS id,vid AS vid,begin_time AS btime ,end_time AS etime,");
        buf.append("distance AS distance ,maveo AS maveo,begin_addr AS baddr,end_addr AS eaddr,");
        buf.append("bb.[姓名] AS dname ");
        buf.append("FROM traffic aa ");
        buf.append("INNER JOIN ");
        buf.append("(SELECT a.ID,b.[姓名] FROM Vehicle a INNER JOIN  Driver b ");
        buf.append("ON b.ID=a.DriverID)bb ON aa.vid=bb.ID ");
        buf.append("WHERE aa.begin_time >'");
        buf.append(begTime);
        buf.append("'");
        buf.append(" and aa.end_time <'");
        buf.append(endTime);
        buf.append("' ");
        buf.append(" and aa.vid = ");
        buf.append(vid);
        buf.append("  ");
        buf.append("ORDER BY  aa.begin_time DESC ");
        String sql = buf.toString();
        List<Traffic> list = toolDao.findSQL(sql, new Traffic());
        return list;
    }

    @Override
    public HashMap<String, Float> getTrafficDisBeginById(String dbName, String tableName, int vid, String btime, String etime) {
        HashMap<String, Float> tfMap = new HashMap<String, Float>();
        StringBuilder sb = new StringBuilder("");
        sb.append("select a.id as id ,a.vehicleId as vid,");
        sb.append("totaldistance as totaldistance, vname as vname,");
        sb.append("oil as oil,recvtime as recvtime, ");
        sb.append("cstate as cstate ,posinfo as posinfo ,");
        sb.append("cname as cname,gname as gname ");
        sb.append("from");
        sb.append("(select a.id as id ,a.vehicleId,totaldistance,");
        sb.append("b.车牌号码 as vname,oil as oil ,");
        sb.append("a.recvtime as recvtime,");
        sb.append("a.cstate as cstate,a.posinfo as posinfo,");
        sb.append("c.姓名 as cname,e.组名 as gname,");
        sb.append("row_number() over(partition by a.VehicleID order by recvtime ASC)");
        sb.append(" as cn ");
        sb.append(" from ").append(dbName).append(".dbo.").append(tableName);
        sb.append(" a INNER JOIN gserver_synth.dbo.Vehicle  b on ");
        sb.append("a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on ");
        sb.append("a.VehicleID = d.VehicleID inner join [Group] e on d.GroupID= e.ID ");
        sb.append("where a.VehicleID = ").append(vid).append(" ");
        sb.append("AND a.recvtime>'").append(btime).append("' ");
        sb.append("AND a.recvtime<'").append(etime).append("' )  as a where a.cn =1 order by totaldistance DESC");
        String sql = sb.toString();
        List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
        for (DailyReportNew dailyReportNew : list) {
            tfMap.put(String.valueOf(dailyReportNew.getVid()), dailyReportNew.getTotaldistance());
        }
        return tfMap;
    }

    @Override
    public HashMap<String, Float> getTrafficDisMax(String dbName, String tableName, int vid, String btime, String etime) {
        HashMap<String, Float> tfMap = new HashMap<String, Float>();
        StringBuilder sb = new StringBuilder("");
        sb.append("select ");
        sb.append("MAX(a.id) as id ,MAX(a.vehicleId) as vid,");
        sb.append("MAX(totaldistance) AS totaldistance ," + "MAX(b.车牌号码) as vname," + "MAX(oil) as oil ,");
        sb.append("MAX(a.recvtime) as recvtime," + "MAX(a.cstate) as cstate," + "MAX(a.posinfo) as posinfo," + "MAX(c.姓名) as cname," + "MAX(e.组名) as gname ");
        sb.append(" from ").append(dbName).append(".dbo.").append(tableName);
        sb.append(" a INNER JOIN gserver_synth.dbo.Vehicle  b on ");
        sb.append("a.vehicleid=b.ID inner join Driver c on b.DriverID = c.ID inner join VehicleGroup d on ");
        sb.append("a.VehicleID = d.VehicleID inner join [Group] e on d.GroupID= e.ID ");
        sb.append("where a.VehicleID =  ").append(vid).append(" ");
        sb.append("AND a.recvtime>'").append(btime).append("' ");
        sb.append("AND a.recvtime<'").append(etime).append("' ");
        String sql = sb.toString();
        List<DailyReportNew> list = toolDao.findSQL(sql, new DailyReportNew());
        for (DailyReportNew dailyReportNew : list) {
            tfMap.put(String.valueOf(dailyReportNew.getVid()), dailyReportNew.getTotaldistance());
        }
        return tfMap;
    }

}
