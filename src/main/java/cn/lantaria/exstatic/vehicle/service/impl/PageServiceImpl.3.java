package cn.lantaria.exstatic.vehicle.service.impl;
import cn.lantaria.exstatic.bean.AccReport;
import cn.lantaria.exstatic.bean.AreaForm;
import cn.lantaria.exstatic.bean.NewPlace;
import cn.lantaria.exstatic.bean.Zhbb;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class PageServiceImpl implements PageService {
    @Resource
    private ToolDao toolDao;

    @Override
    public String addOil(String vhcids, String btime, String etime, Integer page, Integer rows, String isPage, String isCount) {
        String[] str = vhcids.split(",");
        Integer[] arr = new Integer[str.length];
        for (int i = 0; i < str.length; i++) {
            try {
                arr[i] = Integer.valueOf(str[i]);
            } catch (Exception e) {
            }
        }
        String sql = "SELECT aa.id as id,aa.vhcid as vhcid,bb.车牌号码  as vhcCode,aa.createtime as beginTime,'' as endTime,0 as times,'' as cstate,0 as distance,aa.oildv as hourOil,bb.[用途] as beginPso,cc.groupName as endPso FROM (SELECT ovd.id,ovd.vhcid,ovd.createtime,ovd.oildv from oil_vhc_dv ovd WHERE ovd.vhcid in (:param0) AND ovd.createtime>=:param1 and ovd.createtime<=:param2 AND type=0) aa LEFT JOIN (SELECT v.id,v.车牌号码,vt.用途 FROM vehicle v LEFT JOIN VehicleType vt ON  v.VehicleTypeID=vt.id  WHERE v.id in(:param3)) bb ON aa.vhcid = bb.id LEFT JOIN (SELECT vg.VehicleID,g.[组名] as groupName from  VehicleGroup vg LEFT JOIN [Group] g ON vg.GroupID = g.id where vg.VehicleID in (:param4)) cc ON aa.vhcid=cc.vehicleID";
        JSONObject js = new JSONObject();
        JSONArray jsonarr = new JSONArray();
        Integer count = Integer.valueOf(0);
        List<AccReport> list = null;
        JSONObject json;
        boolean isPa = false;
        boolean isCo = false;
        if ((isPage != null) && (isCount != null)) {
            isPa = isPage.equals("true");
            isCo = isCount.equals("true");
        }
        try {
            if (isPa) {
                list = this.toolDao.findIn(sql, new Object[]{arr, btime, etime, arr, arr}, page, rows,
                        new AccReport());
            } else {
                list = this.toolDao.findObject(sql, new Object[]{arr, btime, etime, arr, arr},
                        new AccReport());
            }
            if ((list == null) || (list.size() <= 0)) {
                js.put("success", Boolean.valueOf(true));
                js.put("count", Integer.valueOf(0));
                js.put("data", jsonarr);
            } else {
                if (isPa) {
                    if (isCo) {
                        count = this.toolDao.getCountIn(sql, new Object[]{arr, btime, etime, arr, arr});
                    }
                } else {
                    count = Integer.valueOf(list.size());
                }
                for (int i = 0; i < list.size(); i++) {
                    json = new JSONObject();
                    json.put("id", list.get(i).getId());
                    json.put("vhcid", list.get(i).getVhcid());
                    json.put("vhcCode", list.get(i).getVhcCode());
                    json.put("cretime", list.get(i).getBeginTime());
                    json.put("oildv", String.format("%.2f", new Object[]{
                            Float.valueOf(list.get(i).getHourOil() == null
                                    ? 0.0F
                                    : list.get(i).getHourOil().floatValue())}));
                    json.put("type", list.get(i).getBeginPso().trim());
                    json.put("groupName", list.get(i).getEndPso().trim());
                    jsonarr.add(json);
                }
                js.put("success", Boolean.valueOf(true));
                js.put("count", count);
                js.put("data", jsonarr);
            }
        } catch (Exception e) {
            js.put("success", Boolean.valueOf(false));
            js.put("count", Integer.valueOf(0));
            js.put("data", jsonarr);
            e.printStackTrace();
        }

        return js.toString();
    }

    @Override
    public String zhbb(String changeDate, String type, String vhcids, String btime, String etime,
                       Integer page, Integer rows, String isPage, String isCount) {
        List listbe = choice(changeDate, type, vhcids, btime, etime);
        btime = (String) listbe.get(0);
        etime = (String) listbe.get(1);
        String sss = "vhcids: " + vhcids + "=-=-=" + btime + "=-=-=+" + etime;
        System.out.println(sss);
        String[] str = vhcids.split(",");
        Integer[] arr = new Integer[str.length];
        for (int i = 0; i < str.length; i++) {
            try {
                arr[i] = Integer.valueOf(str[i]);
            } catch (Exception e) {
            }
        }
        String sql = "SELECT aa.id,aa.vhcid,bb.vhcCode,bb.dname,bb.type,ISNULL(dd.distance,0) as distance,ISNULL(ee.workdis,0) as workdis,ISNULL(ee.worktime,0) as worktime,ISNULL(ee.workoil,0) as workoil,ISNULL(aa.out,0) as out,ISNULL(gg.intime,0) as intime,ISNULL(cc.stopcount,0) as stopcount,dd.cotgas,dd.addoil,dd.boil,ISNULL(ff.times,0) as times FROM (select max(id) as id,max(vhcid) as vhcid,min(outtime) as out FROM VhcOutLine v WHERE v.vhcid in (:param0) AND (v.outtime>=:param1 and v.outtime<=:param2 or v.intotime>=:param3 and v.intotime<=:param4) and outtime>'1990-01-01' group by vhcid) aa LEFT JOIN (select MAX(v.id) as vid,max(v.[车牌号码]) as vhcCode,max(d.[姓名]) as dname,MAX(vct.[用途]) as type FROM  Vehicle v LEFT JOIN Driver d ON v.DriverID = d.id LEFT JOIN VehicleType vct on  v.VehicleTypeID = vct.id WHERE v.id in(:param5) GROUP BY v.id) bb ON aa.vhcid = bb.vid LEFT JOIN (select va.VehicleID as id, count(va.vehicleid) as stopcount from VhcAlarm va where va.vehicleid in (:param6) AND recvtime >=:param7 and recvtime <=:param8 AND cstate LIKE '%停车超时%' GROUP BY va.vehicleid) cc ON aa.vhcid = cc.id LEFT JOIN (SELECT MAX(dr.vehicleid) as vid,SUM(dr.cotgas) as cotgas,SUM(dr.addoil) as addoil,SUM(dr.distancecot) as distance,SUM(CASE WHEN dr.distancecot=0 then 0 WHEN dr.cotgas=0 then 0 else dr.cotgas/dr.distancecot*100 END) as boil FROM daily_report dr WHERE dr.vehicleid in (:param9)  AND dr.createtime>=:param10 AND dr.createtime<=:param11 GROUP BY dr.vehicleid) dd ON aa.vhcid=dd.vid LEFT JOIN (SELECT MAX(acc.vehicleid) as vid,SUM(acc.distance) as workdis,SUM(acc.s_oil) as workoil,SUM(acc.minutes) as worktime FROM acc_state acc WHERE acc.vehicleid in (:param12) AND acc.begin_time>=:param13 AND acc.end_time<=:param14  GROUP BY acc.vehicleid) ee ON aa.vhcid=ee.vid LEFT JOIN (SELECT MAX(ov.vhcid) as vid ,ISNULL(SUM(DATEDIFF(MINUTE,ov.begin_time, ov.end_time)),0) as times FROM overspeed_info ov WHERE ov.vhcid in (:param15) AND ov.begin_time>=:param16 AND ov.end_time<=:param17 GROUP BY ov.vhcid) as ff ON aa.vhcid=ff.vid LEFT JOIN (select max(vhcid) as vid,max(intotime) as intime from VhcOutLine v where v.vhcid in (:param18) AND(v.outtime>=:param19 and v.outtime<=:param20 or v.intotime>=:param21  and v.intotime<=:param22 ) and intotime>'1990-01-01' group by vhcid) gg on aa.vhcid=gg.vid";

        JSONObject js = new JSONObject();
        JSONArray jsonarr = new JSONArray();
        Integer count = Integer.valueOf(0);
        List<Zhbb> list = null;
        JSONObject json;
        boolean isPa = false;
        boolean isCo = false;
        if ((isPage != null) && (isCount != null)) {
            isPa = isPage.equals("true");
            isCo = isCount.equals("true");
        }
        try {
            if (isPa) {
                list = this.toolDao.findIn(sql, new Object[]{arr, btime, etime, btime, etime, arr,
                                arr, btime, etime, arr, btime, etime, arr, btime, etime, arr, btime,
                                etime, arr
                                , btime, etime, btime, etime}, page, rows,
                        new Zhbb());
            } else {
                list = this.toolDao.findObject(sql, new Object[]{arr, btime, etime, btime, etime,
                        arr, arr, btime, etime, arr, btime, etime, arr, btime, etime, arr, btime,
                        etime, arr, btime
                        , etime, btime, etime}, new Zhbb());
            }
            if ((list == null) || (list.size() <= 0)) {
                js.put("success", Boolean.valueOf(true));
                js.put("count", Integer.valueOf(0));
                js.put("data", jsonarr);
            } else {
                if (isPa) {
                    if (isCo) {
                        count = this.toolDao.getCountIn(sql,
                                new Object[]{arr, btime, etime, btime, etime, arr, arr, btime,
                                        etime, arr, btime, etime, arr, btime, etime, arr,
                                        btime, etime, arr, btime, etime, btime, etime});
                    }
                } else {
                    count = Integer.valueOf(list.size());
                }
                for (int i = 0; i < list.size(); i++) {
                    json = new JSONObject();
                    json.put("id", list.get(i).getId());
                    json.put("vhcid", list.get(i).getVhcid());
                    json.put("vhcCode", list.get(i).getVhcCode());
                    json.put("dname", list.get(i).getDname());
                    json.put("type", list.get(i).getType());
                    if (list.get(i).getOut().substring(0, 19).equals("1900-01-01 00:00:00")) {
                        json.put("outTime", " ");
                    } else {
                        json.put("outTime", list.get(i).getOut().substring(0, 19));
                    }
                    if (list.get(i).getIntime().substring(0, 19).equals("1900-01-01 00:00:00")) {
                        json.put("inTime", " ");
                    } else {
                        json.put("inTime", list.get(i).getIntime().substring(0, 19));
                    }
                    json.put("dis", String.format("%.2f", new Object[]{list.get(i).getDistance()}));
                    json.put("workDis", String.format("%.2f", new Object[]{list.get(i).getWorkdis()}));
                    json.put("workTime", StaticHelper.getHMS(list.get(i).getWorktime()));
                    json.put("workOil", String.format("%.2f", new Object[]{list.get(i).getWorkoil()}));
                    json.put("cotgas", String.format("%.2f", new Object[]{list.get(i).getCotgas()}));
                    json.put("boil", String.format("%.2f", new Object[]{list.get(i).getBoil()}));
                    json.put("addOil", String.format("%.2f", new Object[]{list.get(i).getAddoil()}));
                    json.put("oveTime", StaticHelper.getHMS(list.get(i).getTimes()));
                    json.put("stopCount", list.get(i).getStopcount());
                    json.put("oilQue", "0");
                    json.put("addWater", "0");
                    json.put("syxs", "0");
                    json.put("qxcs", "0");
                    jsonarr.add(json);
                }
                js.put("success", Boolean.valueOf(true));
                js.put("count", count);
                js.put("data", jsonarr);
            }
        } catch (Exception e) {
            js.put("success", Boolean.valueOf(false));
            js.put("count", Integer.valueOf(0));
            js.put("data", jsonarr);
            e.printStackTrace();
        }

        return js.toString();
    }

    // Expands short date inputs into full start/end timestamps for the chosen period (day, week, month or range).
    public List choice(String changeDate, String type, String vhcids, String btime, String etime) {
        if ((btime.length() < 19) && (etime.length() < 19)) {
            if (changeDate.equals("day")) {
                etime = btime + " 23:59:59";
                btime = btime + " 00:00:00";
            } else if (changeDate.equals("week")) {
                etime = btime + " 23:59:59";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                Date now = null;
                try {
                    now = sdf.parse(btime);
                    Calendar c = Calendar.getInstance();
                    c.setTime(now);

                    c.add(5, -7);
                    Date before = c.getTime();
                    btime = sdf.format(before);
                    btime = btime + " 00:00:00";
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (changeDate.equals("month")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                Date now = new Date();
                Date month = null;
                if (btime.equals(sdf.format(now))) {
                    btime = btime + "-01 00:00:00";
                    etime = sdf1.format(now) + " 23:59:59";
                } else {
                    btime = btime + "-01 00:00:00";
                    try {
                        month = sdf.parse(btime);
                        Calendar c = Calendar.getInstance();
                        c.setTime(month);
                        int lastDay = c.getActualMaximum(5);
                        c.set(5, lastDay);

                        etime = sdf1.format(c.getTime()) + " 23:59:59";
                    } catch (ParseException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                btime = btime + " 00:00:00";
                etime = etime + " 23:59:59";
            }
        }
        List li = new ArrayList();
        li.add(btime);
        li.add(etime);
        return li;
    }

    @Override
    public String outInto(String changeDate, String type, String vhcids, String btime, String etime,
                          Integer page, Integer rows, String isPage, String isCount, Integer outInto) {
        List listbe = choice(changeDate, type, vhcids, btime, etime);
        btime = (String) listbe.get(0);
        etime = (String) listbe.get(1);

        String[] str = vhcids.split(",");
        Integer[] arr = new Integer[str.length];
        for (int i = 0; i < str.length; i++) {
            try {
                arr[i] = Integer.valueOf(str[i]);
            } catch (Exception e) {
            }
        }
        String sql = "";
        if (outInto.intValue() == 0) {
            sql = "select Row_Number() over (order by veh.[车牌号码]) as id,veh.[车牌号码] as vhcCode,v.outtime as outTime,'' as intoTime,0 as times, v.intostates as areaName from VhcOutLine v left join vehicle veh on v.vhcid=veh.id where v.vhcid in (:param0) AND(v.outtime>=:param1 and v.outtime<=:param2 or v.intotime>=:param3 and v.intotime<=:param4 ) and v.outtime>'1990-01-01'";
        } else {
            sql = "select Row_Number() over (order by veh.[车牌号码]) as id,veh.[车牌号码] as vhcCode,v.intotime as intoTime,'' as outTime,0 as times, v.intostates as areaName from VhcOutLine v left join vehicle veh on v.vhcid=veh.id where v.vhcid in (:param0) AND(v.outtime>=:param1 and v.outtime<=:param2 or v.intotime>=:param3 and v.intotime<=:param4 ) and v.intotime>'1990-01-01'";
        }
        JSONObject js = new JSONObject();
        JSONArray jsonarr = new JSONArray();
        Integer count = Integer.valueOf(0);
        List<AreaForm> list = null;
        JSONObject json;
        boolean isPa = false;
        boolean isCo = false;
        if ((isPage != null) && (isCount != null)) {
            isPa = isPage.equals("true");
            isCo = isCount.equals("true");
        }
        try {
            if (isPa) {
                list = this.toolDao.findIn(sql, new Object[]{arr, btime, etime, btime, etime}, page, rows,
                        new AreaForm());
            } else {
                list = this.toolDao.findObject(sql, new Object[]{arr, btime, etime, btime, etime},
                        new AreaForm());
            }
            if ((list == null) || (list.size() <= 0)) {
                js.put("success", Boolean.valueOf(true));
                js.put("count", Integer.valueOf(0));
                js.put("data", jsonarr);
            } else {
                if (isPa) {
                    if (isCo) {
                        count = this.toolDao.getCountIn(sql, new Object[]{arr, btime, etime, btime, etime});
                    }
                } else {
                    count = Integer.valueOf(list.size());
                }
                for (int i = 0; i < list.size(); i++) {
                    json = new JSONObject();
                    String pass = "";
                    json.put("id", list.get(i).getId());
                    json.put("vname", list.get(i).getVhcCode());
                    json.put("outTime", list.get(i).getOutTime());
                    json.put("intoTime", list.get(i).getIntoTime());
                    if (list.get(i).getAreaName().length() != 0) {
                        pass = list.get(i).getAreaName().substring(
                                list.get(i).getAreaName().lastIndexOf("多边形:") + 4,
                                list.get(i).getAreaName().lastIndexOf(")"));
                    } else {
                        pass = "";
                    }
                    json.put("pass", pass);

                    jsonarr.add(json);
                }
                js.put("success", Boolean.valueOf(true));
                js.put("count", count);
                js.put("data", jsonarr);
            }
        } catch (Exception e) {
            js.put("success", Boolean.valueOf(false));
            js.put("count", Integer.valueOf(0));
            js.put("data", jsonarr);
            e.printStackTrace();
        }

        return js.toString();
    }

    @Override
    public String newPlace(String vhcids, String place) {
        String[] str = vhcids.split(",");
        Integer[] arr = new Integer[str.length];
        for (int i = 0; i < str.length; i++) {
            try {
                arr[i] = Integer.valueOf(str[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        List<NewPlace> list = null;
        String sql = "SELECT Row_Number() over (order by pl.[接收时间]) as id,v.id as vid,v.[车牌号码] as vname,pl.[接收时间] as recvtime,pl.GPS时间 as gpsTime,v.GPRS号码 as sbid,v.[车机号码] as SIM,pl.[经度] as jd,pl.[纬度] as wd,pl.[有效性] as yxx,pl.[状态2] as cstate,pl.memo  as place  FROM Position_Last pl LEFT JOIN Vehicle v ON pl.vehicleid=v.id WHERE v.id in (:param0) and pl.memo like :param1 ORDER BY pl.[接收时间]";

        try {
            list = this.toolDao.findObject(sql, new Object[]{arr, "%" + place + "%"}, new NewPlace());
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        JSONObject json = null;
        NewPlace np = null;
        Integer count = Integer.valueOf(0);
        if ((list != null) && (list.size() > 0)) {
            count = Integer.valueOf(list.size());
            for (int i = 0; i < list.size(); i++) {
                np = list.get(i);
                json = new JSONObject();
                String isYx = "有效";
                try {
                    if (np.getYxx().intValue() == 0) {
                        isYx = "无效";
                    }
                    json.put("id", np.getId());
                    json.put("vhcid", np.getVid());
                    json.put("vhcCode", np.getVname());
                    json.put("recvtime", np.getRecvtime().substring(0, 19));
                    json.put("gpstime", np.getGpsTime().substring(0, 19));
                    json.put("sbid", np.getSbid());
                    json.put("sim", np.getSIM());
                    json.put("jd", String.format("%.2f", new Object[]{np.getJd()}));
                    json.put("wd", String.format("%.2f", new Object[]{np.getWd()}));
                    json.put("isYx", isYx);
                    json.put("cstate", np.getCstate());
                    json.put("place", np.getPlace());
                    ja.add(json);
                } catch (Exception e) {
                }
            }
            jos.put("count", count);
            jos.put("success", Boolean.valueOf(true));
            jos.put("data", ja);
        } else {
            jos.put("count", count);
            jos.put("success", Boolean.valueOf(true));
            jos.put("data", ja);
        }
        return jos.toString();
    }

}
