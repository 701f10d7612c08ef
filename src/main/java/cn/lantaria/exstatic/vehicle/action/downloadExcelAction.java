package cn.lantaria.exstatic.vehicle.action;
import cn.lantaria.exstatic.bean.Client;
import cn.lantaria.exstatic.bean.DailyReportNew;
import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.GroupVehicle;
import cn.lantaria.exstatic.bean.TshuForm;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.bean.YlcstjForm;
import cn.lantaria.exstatic.bean.history;
import cn.lantaria.exstatic.bean.loginUser;
import cn.lantaria.exstatic.bean.vhcOnline;
import cn.lantaria.exstatic.util.MySortList;
import cn.lantaria.exstatic.util.StaticHelper;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicle_1Service;
import cn.lantaria.exstatic.vehicle.service.vehicleService;

import com.opensymphony.xwork2.ActionSupport;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.struts2.ServletActionContext;

public class downloadExcelAction extends ActionSupport {

	
	private String etimenew;

	@Resource
	private vehicleService vhcSer;// Vehicle 业务层
	
	@Resource
	private DetailedVehicleService dvhcSer;// Vehicle 业务层
	
	@Resource
	private DetailedVehicle_1Service dvhcSer1;// Vehicle 业务层
	
	public static String toUtf8String(String s){  
		     StringBuffer sb = new StringBuffer();  
		     for (int i=0;i<s.length();i++){  
		         char c = s.charAt(i);  
		         if (c >= 0 && c <= 255){sb.append(c);}  
		         else{  
		             byte[] b;  
		             try { b = Character.toString(c).getBytes("utf-8");}  
		             catch (Exception ex) {  
		                 System.out.println(ex);  
		                 b = new byte[0];  
		             }  
		             for (int j = 0; j < b.length; j++) {  
		                 int k = b[j];  
		                 if (k < 0) k += 256;  
		                 sb.append("%" + Integer.toHexString(k).toUpperCase());  
		             }  
		         }  
		     }  
		     return sb.toString();  
		 }
	//车辆状况统计
	public List<vhcOnline> getzonghe(String btime,String etime,int vcid,int grid,int cls,int timeValue){
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");

		ServletActionContext.getResponse();
		
		String ids = this.getidsgs(grid,vcid,cls);//组装车辆ids
		
		  SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		  SimpleDateFormat beendtime= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		  String day = "";
		  try {
				Calendar calendar = Calendar.getInstance();
				calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - timeValue);
				btime = beendtime.format(calendar.getTime());
				day = sf.format(sf.parse(btime)).replaceAll("-", "");
			} catch (ParseException e) {
				e.printStackTrace();
			}
		if (u == null || u.getId() == 0) {
			return null;
		}else{
			List<vhcOnline> vos = dvhcSer1.getVhcOnlineByPoslast(ids,btime, etime);
			List<vhcOnline> dwList = dvhcSer1.getdingwei(ids,btime, etime);
			List<vhcOnline> budwList = dvhcSer1.getbudingwei(ids,btime, etime);
			List<vhcOnline> zxList = new ArrayList<vhcOnline>();
			List<vhcOnline> lxList = new ArrayList<vhcOnline>();
			List<vhcOnline> tyList = new ArrayList<vhcOnline>();
			int ty = 0;
			for (vhcOnline vo : vos) {
				String now0 = beendtime.format(new Date()).toString();
				String g_day0 = vo.getG_day();
				long hour0 = StaticHelper.getHour(g_day0, now0);
				if (hour0 > 1) {
					vo.setOnline(0);
				}else{
					vo.setOnline(1);
				}
				if (vo.getIsenable() == 3) {//停运车
					tyList.add(vo);
					ty++;
				}
			}
			int zs = vos.size();
			for (vhcOnline vo : vos) {
				
				String now = beendtime.format(new Date()).toString();
				String g_day = vo.getG_day();
				long hour = StaticHelper.getHour(g_day, now);
				if (hour > 1) {
					vo.setOnline(0);
				}else{
					vo.setOnline(1);
				}
				if (hour <= timeValue) {
					zxList.add(vo);
				} else if (hour >= timeValue) {
					lxList.add(vo);
				}
			}
			int zxl = (zxList == null || zs == 0 ? 0 : zxList.size()*100/zs);
			int dwl = (dwList == null || zs == 0 ? 0 : dwList.size()*100/zs);
			int tyl = (zs == 0 ? 0 : ty*100/zs);

			vhcOnline vo = null;
			if (vos != null) {
				try {
					for (int i = 0;i < vos.size();i++) {
						vo = vos.get(i);
						String dingwei = "不定位";
						if (dwList != null) {
							for (vhcOnline vhcOnline : dwList) {
								if (vo.getVid() == vhcOnline.getVid()) {
									dingwei = "定位";
									break;
								}
							}
						}
						vo.setDingwei(dingwei);
					
					}
					return vos;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return vos;
		}
		
	}
	
	//组装车辆id
	public String getidsgs(int grid,int vcid,int cls){
	  	loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");
	  	StringBuffer sbGv = new StringBuffer();
	    StringBuffer sb = new StringBuffer();
	  	int grid_ = grid;
	  	int vcid_ = vcid;
	  	List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
	  
		if (u == null || u.getId() == 0) {
			return "(0)";
		}else{

			

			List gList = vhcSer.getGroupName(u.getId(),u.getUserType(),u.getServerId(),1);
			for (int m = 0;m<gList.size();m++) {
				Group group = (Group)gList.get(m);
			}

			for (int i = 0;i<gList.size();i++) {
					Group g = null;
					g = (Group) gList.get(i);
					for (int j = 0;j<g.getData().size();j++) {
						VehicleName vn = new VehicleName();
						GroupVehicle gv = new GroupVehicle();
						vn = (VehicleName) g.getData().get(j);
						gv.setGid(g.getId());
						gv.setGname(g.getGroupName());
						gv.setVid(vn.getId());
						gv.setVhcCode(vn.getVehicleName());
						
						if (gv != null) {
							gVhc.add(gv);
						}
						
					}
			}
			
			GroupVehicle gv = null;
			if (gVhc != null && gVhc.size() != 0) {
				for (int i = 0;i<gVhc.size();i++){
					gv = gVhc.get(i);
					if (i == 0) {
						sb.append("(");
						sb.append(gv.getVid());
					} else {
						sb.append(",");
						sb.append(gv.getVid());
					}
					if (i == gVhc.size()-1) {
						sb.append(")");
					}
				}
				String ids = sb.toString();

				GroupVehicle gv1 = null;
				GroupVehicle gv2 = null;
				GroupVehicle gv3 = null;
				List<GroupVehicle> vhclistCopy = new LinkedList<GroupVehicle>();

				vhclistCopy.addAll(gVhc);
				for (int i = 0; i < vhclistCopy.size() - 1; i++) {

					gv1 = vhclistCopy.get(i);
					for (int j = vhclistCopy.size() - 1; j > i; j--) {

						gv2 = vhclistCopy.get(j);
						if (gv2.getGid() == gv1.getGid()) {
							vhclistCopy.remove(j);
						}
					}
				}
				StringBuffer sb2 = new StringBuffer();
				int j = 0;
				for (GroupVehicle groupVehicle : vhclistCopy) {
					if (j == 0) {
						sb2.append("(");
						sb2.append(groupVehicle.getGid());
					} else {
						sb2.append(new StringBuilder(",").append(
								groupVehicle.getGid()));
					}
					j++;
				}
				sb2.append(")");
				List<Client> cList = vhcSer.getClient(sb2.toString());
				List<Integer> gids = new ArrayList<Integer>();
				if (cls == -1) {//全部

					return  ids;
				} else if (cls == 0 && grid == 0) {

					return ids;
				} else if (cls > 0 && grid == 0) {

					for (Client cl : cList) {
						if (cl.getCid() == cls) {
							gids.add(cl.getGid());
						}
					}
					sbGv.append("(");
					for (Integer integer : gids) {
						if (gVhc != null && gVhc.size() != 0) {
							for (int i = 0;i<gVhc.size();i++){
								gv = gVhc.get(i);
								if (integer.intValue() == gv.getGid()) {
										sbGv.append(gv.getVid());
										sbGv.append(",");
								}
							}
						}
					}

					String ids2 = sbGv.toString();
					ids2 = ids2.substring(0, ids2.length() - 1);
					ids2 =ids2 + ")";
					return  ids2;

				} else if (cls > 0 && grid > 0) {//车组 车
					if (gVhc != null && gVhc.size() != 0) {
						if (grid > 0 && vcid == 0) {
							for (int i = 0;i<gVhc.size();i++){
								gv = gVhc.get(i);
								if (i == 0) {
									sbGv.append("(");
									if (grid == gv.getGid()) {
										sbGv.append(gv.getVid());
										sbGv.append(",");
									}
								}else{
									if (grid == gv.getGid()) {
										sbGv.append(gv.getVid());
										sbGv.append(",");
									}
								}
								
							}

						
						}
					} 
					String ids2 = sbGv.toString();
					ids2 = ids2.substring(0, ids2.length() - 1);
					ids2 =ids2 + ")";
					return ids2;

				} else {
					return  "(0)";
				}
				
			}else{
				return "(0)";
			}
			
		}
		
	}
	
	public List<DailyReportNew> dr(String ids, String btime, String etime) {
		List<DailyReportNew> tfListend = new ArrayList<DailyReportNew>();
		List<DailyReportNew> tfListAll = new ArrayList<DailyReportNew>();
		String[] sids = null;
		int i = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		while (tfListend.size() == 0) {// 结果为空时逐日向前查表
			String dataBaseName = "gserver_";
			String tableName = "gps_";
			String btableName = "";
			if (i == 0) {
				etimenew = etime;
				try {
					Date dt = sdf.parse(etime);
					btableName = sdf.format(dt).toString()
							.replaceAll("-", "");
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				etimenew = getDate(1, etimenew);
				try {
					btableName = etimenew.substring(0, 10).replaceAll("-", "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			dataBaseName = dataBaseName + btableName.substring(0, 6);
			tableName = tableName + btableName;
			try {
				if (sdf.parse(etimenew).getTime() < sdf.parse(btime)
						.getTime())
					break;
			} catch (ParseException e2) {
				e2.printStackTrace();
			}
			tfListend = dvhcSer.getDailyReportEnd(dataBaseName,
					tableName, ids);
	
			sids = ids.substring(1, ids.length() - 1).split(",");
	
			for(String s : sids){
		
			}
			try {
				if (sdf.parse(btime).toString().equals(
						sdf.parse(etime).toString())) {// 开始与结束为同一天
					break;
				} else if (sdf.parse(etimenew).getTime() < sdf.parse(
						btime).getTime()) {// 已查到开始日期之前
					break;
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			i++;
		}
		String Vname = "";
		String Gname = "";
		String Cname = "";
		String Recvtime = "";
		String Cstate = "";
		String Posinfo = "";
		//tfListend  为之前查找的结果集
		
		for (String string : sids) {
			Vname = "";
			Gname = "";
			Cname = "";
			Recvtime = "";
			Cstate = "";
			Posinfo = "";
			for (DailyReportNew drn : tfListend) {
				if(string.equals(drn.getVid().toString())){
					Vname = drn.getVname();
					Gname = drn.getGname();
					Cname = drn.getCname();
					Recvtime = drn.getRecvtime();
					Cstate = drn.getCstate();
					Posinfo = drn.getPosinfo();
					break;
				}
			}
			if (Recvtime.equals("")) {
				//+++++++++++++++++  查表
				DailyReportNew dr = null;
				Date dt;
				String onedate = "";
				List<DailyReportNew> tfListendone = new ArrayList<DailyReportNew>();
				int k = 0;
				while(tfListendone.size() == 0){
					String dataBaseName = "gserver_";
					String tableName = "gps_";
					String btableName = "";
					if (k == 0) {
						onedate = etime;
						try {
							dt = sdf.parse(etime);
							btableName = sdf.format(dt).toString().replaceAll("-", "");
						} catch (ParseException e2) {
							e2.printStackTrace();
						}
					}else{
						onedate = getDate(1, onedate);
						btableName = onedate.substring(0, 10).replaceAll("-", "");
					}
					dataBaseName = dataBaseName + btableName.substring(0, 6);
					tableName = tableName + btableName;
					try {
						if (sdf.parse(onedate).getTime() < sdf.parse(btime).getTime())
							break;
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					String ids2 = "("+string+")";
					tfListendone = dvhcSer.getDailyReportEnd(dataBaseName, tableName ,ids2);
					try {
						if (sdf.parse(btime).toString().equals(sdf.parse(etime).toString())) {		//开始与结束为同一天
							break;
						}else if(sdf.parse(onedate).getTime() < sdf.parse(btime).getTime()){		//已查到开始日期之前
							break;
						}
					} catch (ParseException e) {
						e.printStackTrace();
					}
					k++;
				}
				if (tfListendone.size()>0) {
					DailyReportNew drn = tfListendone.get(0);
					Vname = drn.getVname();
					Gname = drn.getGname();
					Cname = drn.getCname();
					Recvtime = drn.getRecvtime();
					Cstate = drn.getCstate();
					Posinfo = drn.getPosinfo();
				}
				//+++++++++++++++++  查表
			}
				DailyReportNew dr = new DailyReportNew();
				dr.setVname(Vname);
				dr.setGname(Gname);
				dr.setCname(Cname);
				dr.setRecvtime(Recvtime);
				dr.setCstate(Cstate);
				dr.setPosinfo(Posinfo);
				if (dr != null)
					tfListAll.add(dr);
		}

		
		 
		return tfListAll;
		
	}
	public List<history> getHistory(String btime,String etime,String uname,String ids){
		loginUser u = (loginUser) ServletActionContext.getRequest().getSession().getAttribute("user");

		ServletActionContext.getResponse();
		List<history> htList = new ArrayList<history>();
		if (u == null || u.getId() == 0) {
			return htList;
		}else{
			htList = dvhcSer1.gethistoryAll(btime, etime, ids, uname);
		
			for (history history : htList) {
				if (history.getResult().equals("1")) {
					history.setResult("成功");
				} else {
					history.setResult("失败");
				}
			}
			return htList;
		}
		
	}
	
	public List<TshuForm> tsReport(String tids,String btime,String etime,String mysort,Integer vcid
			,Integer grid,String sadd,String eadd){
		MySortList<TshuForm> msList = new MySortList<TshuForm>();


		List<TshuForm> drList = null;
 
		drList = dvhcSer1.loadTsReport(tids, btime, etime,sadd,eadd,"");
		//排序
		if (drList != null && !"normal".equals(mysort)) {
			String objName = mysort
					.substring(0, mysort.length() - 1);
			int aa = Integer.valueOf(mysort.substring(mysort.length() - 1));
			Boolean isTrue = false;
			if (aa == 0) {
				isTrue = true;
			} else if (aa == 1) {
				isTrue = false;
			}

			msList.sortByMethod(drList, objName, isTrue);
		}

		return drList;
	
	}
	
	public List<YlcstjForm> getYlcs(String ids,String btime,String etime,String mysort,Integer vcid
			,Integer grid){

		ServletActionContext.getResponse();
		loginUser u = (loginUser) ServletActionContext.getRequest()
				.getSession().getAttribute("user");
		StringBuffer sb = new StringBuffer();
		StringBuffer sbGv = new StringBuffer();

		List<GroupVehicle> gVhc = new ArrayList<GroupVehicle>();
		
		List<YlcstjForm> drList = null;
		List<vhcOnline> list = new ArrayList<vhcOnline>();
		
		Boolean flag = false;
		if (u == null || u.getId() == 0) {
			
		} else {
			flag = true;

			ServletActionContext.getRequest()
					.getSession();

		
			List gList = vhcSer.getGroupName(u.getId(),1,u.getServerId(),1);

			for (int i = 0;i<gList.size();i++) {
					Group g = null;
					g = (Group) gList.get(i);
					for (int j = 0;j<g.getData().size();j++) {
						VehicleName vn = new VehicleName();
						GroupVehicle gv = new GroupVehicle();
						vn = (VehicleName) g.getData().get(j);
						gv.setGid(g.getId());
						gv.setGname(g.getGroupName());
						gv.setVid(vn.getId());
						gv.setVhcCode(vn.getVehicleName());
						
						if (gv != null) {
							gVhc.add(gv);
						}
						
					}
			}
			
			GroupVehicle gv = null;
			if (gVhc != null && gVhc.size() != 0) {
				for (int i = 0;i<gVhc.size();i++){
					gv = gVhc.get(i);
					if (i == 0) {
						sb.append("(");
						sb.append(gv.getVid());
					} else {
						sb.append(",");
						sb.append(gv.getVid());
					}
					if (i == gVhc.size()-1) {
						sb.append(")");
					}
				}
				
				if (grid != null && vcid !=null && grid > 0 && vcid == 0) {
					int j = 0;
					for (int i = 0;i<gVhc.size();i++){
						gv = gVhc.get(i);
						if (grid.intValue() == gv.getGid()) {
							if (j == 0) {
								sbGv.append("(");
								sbGv.append(gv.getVid());
								j++;
							} else {
								sbGv.append(",");
								sbGv.append(gv.getVid());
							}
						}
					}
					sbGv.append(")");
				}

			} else {
				sb.append("(0)");
				sbGv.append("(0)");
			}
			
		}
		drList = dvhcSer1.loadYlcsReport(ids, btime, etime);
			
		return drList;
	
	}
}
