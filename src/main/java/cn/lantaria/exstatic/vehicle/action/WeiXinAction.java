/*
 * Serves vehicle report queries to a WeiXin client through Struts 2. The request parameters pids,
 * btime, etime and type are bound onto the action's fields. Each public void method writes its
 * reply to the response itself and returns no result name. WeiXinAccInterFace builds its JSON from
 * vehicleService daily report rows, grouped per requested vehicle id, and uses pdfList as a
 * working buffer. The other four methods pass the same three parameters to a weixinService call,
 * hand the returned string to StaticHelper.backJson and print how long the call took.
 */
package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.DailyReportP;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.PDailyForm;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.vehicleService;
import cn.lantaria.exstatic.vehicle.service.weixinService;

import com.opensymphony.xwork2.ActionSupport;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

/**
 * 为client提供的接口
 */
public class WeiXinAction extends ActionSupport {
    private static final long serialVersionUID = 1L;
    @Resource
    private vehicleService vhcSer;
    @Resource
    private weixinService wexinSer;
    //日报表
    private List<PDailyForm> pdfList = new ArrayList<PDailyForm>();
    /**
     * btime and etime start as null, and "".equals(null) is false, so a missing time passes the
     * non-empty check in WeiXinAccInterFace and reaches the service call as null.
     */
    private String btime;
    private String etime;
    /**
     * pids defaults to an empty string, so a request without it fails the non-empty check and gets
     * the flag=false reply.
     */
    private String pids = "";
    //报警
    private Integer type = 0;
    /**
     * Passed unchanged as the last argument of getDetailDR.
     */
    private Integer order = 1;

    /**
     * 微信单车接口
     */
    public void WeiXinAccInterFace() {
        try {
            HttpServletResponse response = ServletActionContext.getResponse();
            List drList = null;
            List ddrList = null;
            GroupVehicle vhc = null;
            DailyReportP dr = null;
            PDailyForm pdf = null;
            List vhclist = null;
            int drcount = 0;

            //判断是否正确的参数
            if (!"".equals(pids) && !"".equals(btime) && !"".equals(etime)) {
                //查询微信日报表
                ddrList = vhcSer.getDetailDR(pids, btime, etime, order);
                drcount = vhcSer.getDDrCount(pids, btime, etime);


                // When getDetailDR returns null, nothing is written to the response, not even the
                // flag=false reply.
                if (ddrList != null) {
                    for (int i = 0; i < ddrList.size(); i++) {
                        dr = (DailyReportP) ddrList.get(i);
                        pdf = new PDailyForm();

                        pdf.setVid(dr.getVhcid());
                        pdf.setVname(dr.getVname().trim());

                        // intValue truncates toward zero, so 12.8 becomes 12, and every later sum
                        // and format works on whole numbers.
                        Float daydis = dr.getDistance();
                        Integer dis = daydis.intValue();
                        pdf.setDaydis(dis);
                        // Parsing and re-formatting with yyyy-MM-dd keeps only the date. parse
                        // reads a leading date and ignores any time text after it.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date d = sdf.parse(dr.getCreatetime());
                            pdf.setCreatetime(sdf.format(d));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (pdf != null)
                            pdfList.add(pdf);
                    }

                    // The pieces are not trimmed. With "5, 7" the second id is " 7", which matches
                    // no vid, so that vehicle falls to the name-lookup branch.
                    String[] id = pids.split(",");

                    JSONObject jo = new JSONObject();
                    JSONArray ja = new JSONArray();
                    for (int i = 0; i < id.length; i++) {
                        JSONObject jo1 = new JSONObject();
                        List<PDailyForm> pdfListbyone = new ArrayList<PDailyForm>();
                        float totaldis = 0;
                        int count = 0;
                        for (PDailyForm pf : pdfList) {
                            // The match compares id text with vid.toString(), so "07" never
                            // matches vid 7.
                            if (id[i].equals(pf.getVid().toString())) {
                                pdfListbyone.add(pf);
                                // Example: daily values 12 and 7 give totaldis 19 and count 2, and
                                // totaldis is written below as "19.0".
                                totaldis += pf.getDaydis().intValue();
                                count++;
                            }
                        }
                        if (pdfListbyone != null && pdfListbyone.size() > 0) {
                            jo1.put("vid", pdfListbyone.get(0).getVid());
                            jo1.put("vname", pdfListbyone.get(0).getVname().trim());
                            jo1.put("drCount", count);
                            jo1.put("totaldis", String.format("%.1f", totaldis));//里程
                            JSONArray ja1 = new JSONArray();
                            for (PDailyForm pd1 : pdfListbyone) {
                                JSONObject jo2 = new JSONObject();
                                // Each whole-number daily distance becomes a two-decimal string,
                                // so 12 becomes "12.00".
                                jo2.put("daydis", String.format("%.2f", Float.valueOf(pd1.getDaydis().intValue())));//单日里程
                                jo2.put("date", pd1.getCreatetime());
                                ja1.add(jo2);
                            }
                            jo1.put("drList", ja1);
                        } else {
                            // A requested vehicle with no report rows still gets an entry. Its
                            // name is the first column of the first row getVname returns, or empty
                            // if there is none.
                            jo1.put("vid", id[i]);
                            List vnames = vhcSer.getVname(id[i]);
                            if (vnames != null && vnames.size() > 0) {
                                Object[] obj = (Object[]) vnames.get(0);
                                jo1.put("vname", obj[0].toString().trim());
                            } else {
                                jo1.put("vname", "");
                            }
                            jo1.put("drList", "[]");
                            jo1.put("drCount", 0);
                            jo1.put("totaldis", 0);

                        }
                        ja.add(jo1);
                    }
                    // The reply is {flag:true, drListAll:[...]}, with one object per id in pids
                    // order, duplicates included.
                    jo.put("flag", true);
                    jo.put("drListAll", ja);
                    response.setContentType("text/json");
                    response.setCharacterEncoding("UTF-8");
                    try {
                        response.getWriter().println(jo.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                JSONObject jo = new JSONObject();
                jo.put("flag", false);
                jo.put("vid", 0);
                jo.put("vname", "");
                jo.put("drList", "[]");
                jo.put("drCount", 0);
                jo.put("totaldis", 0);
                jo.put("msg", "参数不正确");
                response.setContentType("text/json");
                response.setCharacterEncoding("UTF-8");
                try {
                    response.getWriter().println(jo.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信车辆报警
     */
    public void WeiXinVhcAlarm() {
        long beg = System.currentTimeMillis();
        String json = wexinSer.weixinVhcAlarm(pids, btime, etime);
        StaticHelper.backJson(json);
        long end = System.currentTimeMillis();
        // Elapsed milliseconds divided by 1000.0 give seconds with a fraction, e.g. 1534 ms prints
        // as 1.534.
        System.out.println("微信报警数据查询耗时:" + ((end - beg) / 1000.0) + "秒");
    }

    /**
     * 微信加，漏油数据查询
     */
    public void WeiXinAddOrLeakOil() {
        long beg = System.currentTimeMillis();
        String json = wexinSer.weixinAddOrLeakOil(pids, btime, etime, type);//type=0查询加油报警，type=1漏油
        StaticHelper.backJson(json);
        long end = System.currentTimeMillis();
        System.out.println("微信加，漏油数据查询耗时:" + ((end - beg) / 1000.0) + "秒");
    }

    /**
     * 微信获得车两天里程
     */
    public void WeiXinDistance() {
        long beg = System.currentTimeMillis();
        String json = wexinSer.weixinDistance(pids, btime, etime);
        StaticHelper.backJson(json);
        long end = System.currentTimeMillis();
        System.out.println("微信加，漏油数据查询耗时:" + ((end - beg) / 1000.0) + "秒");
    }

    /**
     * 微信acc开关检测时间
     */
    public void WeiXinAcc() {
        long beg = System.currentTimeMillis();
        String json = wexinSer.weixinAcc(pids, btime, etime);
        StaticHelper.backJson(json);
        long end = System.currentTimeMillis();
        System.out.println("微信加，漏油数据查询耗时:" + ((end - beg) / 1000.0) + "秒");
    }


    /**
     * Struts 2 fills these fields from request parameters through the setters before the action
     * method runs.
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

    public String getPids() {
        return pids;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


}
