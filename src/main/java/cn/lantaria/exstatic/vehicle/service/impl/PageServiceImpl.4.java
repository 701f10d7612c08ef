package cn.lantaria.exstatic.vehicle.service.impl;

import cn.lantaria.exstatic.bean.MarkRecord;
import cn.lantaria.exstatic.bean.OverSpeedAlarm;
import cn.lantaria.exstatic.bean.SpeedWearForm;
import cn.lantaria.exstatic.dao.ToolDao;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.PageService;
import java.util.List;

import javax.annotation.Resource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Vehicle report service methods that build JSON results from database
 * queries for over-speed, violation and region-entry data.
 */
public class PageServiceImpl implements PageService{

    @Resource
    private ToolDao toolDao;

    //超速违规统计
    @Override
    public String carWeiGui(String changeDate, String type, String vhcids, String btime, String etime) {

        List listbe = choice(changeDate, type, vhcids, btime, etime);

        btime = (String) listbe.get(0);
        etime = (String) listbe.get(1);

        String tmp[] = vhcids.split(",");
        Integer arr[] = new Integer[tmp.length];
        for(int i = 0;i<tmp.length;i++){
            try{
                arr[i] = Integer.valueOf(tmp[i]);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        List<SpeedWearForm> list = null;

        String sql = "SELECT aa.id as id,aa.vhcid as vhcid,aa.overcount as speedWear,bb.vhcCode as vhcCode,0 as motorid,'' as groupName,'' as recvTime,0 as currentOil,0 as totalOil,0 as liquidLevel FROM (SELECT  MAX(id) as id,vhcid,COUNT(vhcid) as overcount from overspeed_info WHERE vhcid in (:param0) and begin_time>=:param1 AND end_time<=:param2  AND minoversp>veolimited GROUP BY vhcid) aa LEFT JOIN (select MAX(v.id) as vid,max(v.[车牌号码]) as vhcCode FROM  Vehicle v  WHERE v.id in(:param3) GROUP BY v.id ) bb ON aa.vhcid=bb.vid";
        try{
            list = toolDao.findObject(sql,new Object[]{arr,btime,etime,arr},new SpeedWearForm());
        }catch (Exception e){
            e.printStackTrace();
        }


        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        SpeedWearForm wg = null;
        Integer count = 0;

        if(list != null && list.size()>0 ){
            count = list.size();
            for(int i = 0;i<list.size();i++){
                wg = list.get(i);

                JSONObject json = new JSONObject();
                try{

                    json.put("vhcid",wg.getVhcid());
                    json.put("vname",wg.getVhcCode());
                    json.put("overCount",wg.getSpeedWear());
                    json.put("weiGui",wg.getMotorid());

                    ja.add(json);
                }catch (Exception e){

                }
            }
            jos.put("count",count);
            jos.put("success",true);
            jos.put("data",ja);
        }else {
            jos.put("count",count);
            jos.put("success",true);
            jos.put("data",ja);
        }
        return jos.toString();
    }

    //区域到时
    @Override
    public String getMarkRecord(String vhcids, String btime, String etime) {
        String tmp[] = vhcids.split(",");
        Integer arr[] = new Integer[tmp.length];
        for(int i = 0;i<tmp.length;i++){
            try{
                arr[i] = Integer.valueOf(tmp[i]);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        List<MarkRecord> list = null;

        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        Integer count = 0;
        Boolean flag = true;

        int iType = 0; //坐标转换类型
        int Degree = 3; //投影带宽（度）

        double lat = 0;
        double lon = 0;

        List listXY = null;

        String sql = "SELECT vr.id,vr.vehicleid as vhcid,veh.[车牌号码] as vhcCode,gg.[组名] as groupName,um.title as markName,um.lat2 as markLng,um.lng2 as markLat,vr.recvtime as intotime,vr.lng,vr.lat,vr.posinfo,ISNULL(DATEDIFF(MINUTE, vr.recvtime, (SELECT TOP 1 recvtime FROM VhcRegion a WHERE a.id>vr.id  and vehicleid in (:param0) AND a.recvtime>=:param1  AND a.recvtime<=:param2   and cstate like '%进区域%' ORDER BY recvtime)),0) as duration,0 as lat_x,0 as lng_y FROM VhcRegion vr LEFT JOIN UserMarker um ON vr.markid = um.id LEFT JOIN vehicle veh ON vr.vehicleid = veh.id LEFT JOIN (select max(a.GroupID) as groupid ,a.VehicleID,max(b.[组名]) as 组名 FROM VehicleGroup a INNER JOIN [Group] b ON a.GroupID = b.ID GROUP BY a.vehicleid) gg ON vr.vehicleid = gg.vehicleid WHERE vr.vehicleid in (:param3)  AND vr.recvtime>=:param4 AND vr.recvtime<=:param5 AND vr.cstate like '%进区域%' ORDER BY gpstime";


        try{
            list = toolDao.findObject(sql,new Object[]{arr,btime,etime,arr,btime,etime},new MarkRecord());
            if(list != null && list.size()>0){
                count = list.size();
                for(int i = 0;i<list.size();i++){

                    listXY = StaticHelper.BLToGauss(list.get(i).getLat().floatValue(),list.get(i).getLng().floatValue(),iType,Degree);

                    JSONObject json = new JSONObject();

                    json.put("id",list.get(i).getId());
                    json.put("vhcCode",list.get(i).getVhcCode().trim());
                    json.put("groupName",list.get(i).getGroupName()==null?"":list.get(i).getGroupName().trim());
                    json.put("markName",list.get(i).getMarkName()==null?"":list.get(i).getMarkName().trim());
                    json.put("markLng",list.get(i).getMarkLng() == null?"":String.format("%.5f",list.get(i).getMarkLng()));
                    json.put("markLat",list.get(i).getMarkLat() == null?"":String.format("%.5f",list.get(i).getMarkLat()));
                    json.put("intotime",list.get(i).getIntoTime());
                    json.put("duration",list.get(i).getDuration()==null?"":StaticHelper.getHMS(list.get(i).getDuration().intValue()));
                    json.put("lng",list.get(i).getLng() == null?"":String.format("%.5f",list.get(i).getLng()));
                    json.put("lat",list.get(i).getLat()== null?"":String.format("%.5f",list.get(i).getLat()));
                    json.put("lat_x",listXY.get(0) == null?"":String.format("%.7f",Double.parseDouble(listXY.get(0).toString())));
                    json.put("lng_y",listXY.get(1) == null?"":String.format("%.7f",Double.parseDouble(listXY.get(1).toString())));
                    json.put("psoinfo",list.get(i).getPosinfo()==null?"":list.get(i).getPosinfo());

                    ja.add(json);
                }
            }

            jos.put("success",flag);
            jos.put("count",count);
            jos.put("data",ja);
        }catch (Exception e){
            flag = false;
            e.printStackTrace();
        }
        return jos.toString();
    }

    //区域超速
    @Override
    public String getQuyuOverSpeedVhcalarm(String vhcids, String btime, String etime, String mparam) {
        vhcids.split(",");
        Integer[] iint = StaticHelper.backIntArr(vhcids);
        Object[] obj = null;
        List<OverSpeedAlarm> list = null;
        List<Object[]> list1 = null;
        Boolean flag = true;
        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        Integer count = 0;

        String where = "";
        Object[] params = new Object[]{iint,btime,etime};
        if(!mparam.equals("")){//如果区域名称不等于空，那么进行区域名称查找
            where = "and a.cstate like :param3";
            params = new Object[]{iint,btime,etime,"%" + mparam + "%"};
        }


        String sql = "select DISTINCT a.id as id,b.车牌号码 as vname,gr.[组名]  as groupName,d.[姓名] as driver," +
                "d.[手机号码] as phoneNum,CONVERT(varchar(20),a.recvtime,120) as recvtime,veo as veo,direct as direct," +
                "(CASE WHEN ISNUMERIC(AV) =0  THEN 1 ELSE AV  END) as av ,cstate as cstate," +
                "posinfo as posinfo,a.veolimited as veolimit,b.remark as remark,'' as lng,'' as lat," +
                "'' as type,'' as col from VhcAlarm a,Vehicle b, driver d," +
                "VehicleGroup vg,[Group] gr where a.vehicleid = b.id and  b.DriverID = d.ID and b.id=vg.vehicleID and gr.id=vg.groupID and a.VehicleID in(:param0)  " +
                "and (a.cstate like '%在区域超速报警%' OR a.cstate like '%在区域%' ) and a.cstate like '%超速报警%' and a.recvtime >=:param1  and a.recvtime <=:param2  " + where + " Order by recvtime ";

        try{
            list1 = toolDao.findObjectSQLIn(sql, params);
            if(list1 != null && list1.size()>0){
                count = list1.size();
                for(int i = 0 ;i<list1.size();i++){
                    JSONObject json = new JSONObject();
                    obj = list1.get(i);

                    json.put("id",obj[0]);
                    json.put("vhcCode",obj[1]);
                    json.put("groupName",obj[2]);
                    json.put("driverName",obj[3]);
                    json.put("phoneNum",obj[4]);
                    json.put("recvtime",obj[5]);
                    json.put("veo",obj[6]);
                    json.put("veolimited",obj[11]);
                    json.put("cstate",obj[9]);
                    json.put("remark",obj[12]);
                    json.put("spoinfo",obj[10]);

                    ja.add(json);
                }
            }
            jos.put("success",flag);
            jos.put("count",count);
            jos.put("data",ja);
        }catch (Exception e){
            flag = false;

            e.printStackTrace();
        }
        return jos.toString();
    }

    //超速统计
    @Override
    public String roxioverspeed(String vhcids,String btime,String etime,String duration, String veolimited, String veo) {
        Integer []iint = StaticHelper.backIntArr(vhcids);
        System.out.println(vhcids);


        String sql = "select oif.id,bb.[组名] as groupName,oif.vhcid,vl.[车牌号码],oif.veolimited,oif.roadlevel," + "case when oif.veolimited=0 then 0 else (oif.maxoversp/oif.veolimited) end  as overs," +
                "CONVERT(VARCHAR(20),oif.begin_time,120) as btime," +
                "CONVERT(VARCHAR(20),oif.end_time,120) as etime,DATEDIFF(SECOND,oif.begin_time,oif.end_time) as duration," +
                "oif.overspEvDis as distance,oif.maxoversp,oif.av_sp,oif.posinfo  from  overspeed_info  oif left join vehicle vl on oif.vhcid = vl.id " +
                "LEFT JOIN (select max(c.GroupID) as GroupID,c.VehicleID ,max(d.[组名]) as '组名' FROM VehicleGroup c  INNER JOIN [Group] d ON c.GroupID = d.ID group by c.VehicleID) as bb on oif.vhcid = bb.vehicleid  where oif.maxoversp > oif.veolimited and oif.vhcid in (:param0) and oif.begin_time>=:param1 and oif.end_time<=:param2 " +
                "and DATEDIFF(SECOND,oif.begin_time,oif.end_time) >=:param3 and oif.veolimited >=:param4 and oif.maxoversp >=:param5";


        List<Object[]> list = null;
        Boolean flag = true;
        JSONObject jos = new JSONObject();
        JSONArray ja = new JSONArray();
        Integer count = 0;

        Integer durations = 0;
        Integer veolimiteds = 0;
        Integer veos = 0;

        try{
            durations = Integer.valueOf(duration);
        }catch (Exception e){}

        try{
            veolimiteds = Integer.valueOf(veolimited);
        }catch (Exception e){}

        try{
            veos = Integer.valueOf(veo);
        }catch (Exception e){}


        try{
            list = toolDao.findObjectSQLIn(sql,new Object[]{iint,btime,etime,durations,veolimiteds,veos});
        }catch (Exception e){
            e.printStackTrace();
        }

        if(list != null && list.size()>0){
            count = list.size();
            for(Object obj[]:list){
                JSONObject json = new JSONObject();
                //id,vhcCode,GroupName,VehicleLimit,RoadLevel,OverCount,BTime,ETime,Timelong,Distance,MaxVeo,AvVeo,Location;
                json.put("id",obj[0]);
                json.put("groupName",obj[1]==null?"":obj[1].toString().trim());
                json.put("vhcCode",obj[3]==null?"":obj[3].toString().trim());
                json.put("veolimited",obj[4]);
                json.put("roadlevel",obj[5]);
                json.put("overs",String.format("%.1f",Float.valueOf(obj[6].toString())*100)+"%");
                json.put("btime",obj[7]);
                json.put("etime",obj[8]);
                json.put("duration",StaticHelper.getHMSBySecond(Integer.valueOf(obj[9]==null?"0":obj[9].toString())));
                json.put("distance",String.format("%.1f",Float.valueOf(obj[10].toString())));
                json.put("maxveo",String.format("%.0f",Float.valueOf(obj[11].toString())));
                json.put("avveo",String.format("%.0f",Float.valueOf(obj[12].toString())));
                json.put("posinfo",obj[13]);

                ja.add(json);

            }
        }
        jos.put("success",flag);
        jos.put("count",count);
        jos.put("data",ja);

        return jos.toString();
    }

}
