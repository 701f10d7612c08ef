package cn.lantaria.exstatic.vehicle.action;

import cn.lantaria.exstatic.bean.MovePath;
import cn.lantaria.exstatic.bean.Single;
import cn.lantaria.exstatic.bean.SumBattery;
import cn.lantaria.exstatic.bean.Synth;
import cn.lantaria.exstatic.vehicle.service.DetailedVehicleService;
import com.opensymphony.xwork2.ActionSupport;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;

public class DetailedVehicleAction extends ActionSupport{


	//时间
	private String btime;
	private String etime;
	
	//用车辆id查数据
    private String carids;

	@Resource
	private DetailedVehicleService dvhcSer;

	public void single(){
		HttpServletResponse response=ServletActionContext.getResponse();
		try {

			List<Single> siList=dvhcSer.getSingle(carids,btime,etime);

	        if (siList!=null&&siList.size()!=0) {
	        	 JSONObject jos = new JSONObject();//最外层JSON对象
 		        JSONArray ja = new JSONArray();         	
	        	for (int i = 0; i < siList.size(); i++) {
					Single sig = siList.get(i);
					String date=sig.getCreatetime();
					date=date.substring(0, 19);
					JSONObject jo1 = new JSONObject();
					jo1.put("dname", sig.getDname());
					jo1.put("vname", sig.getVname());
					jo1.put("createtime", date);
					jo1.put("boxno", sig.getBoxno());
					String vot=sig.getVoltage();
					String[] s=vot.split(",");
					for(int j=0;j<s.length;j++){
						int n=s[j].indexOf(":");
						s[j]=s[j].substring(n+1);
				        if(s.length<=1)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", "");
				        	jo1.put("vo2", "");
				        	jo1.put("vo3", "");
				        	jo1.put("vo4", "");
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=2)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", "");
				        	jo1.put("vo3", "");
				        	jo1.put("vo4", "");
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=3)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", "");
				        	jo1.put("vo4", "");
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=4)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", "");
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=5)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", "");
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=6)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", "");
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=7)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", "");
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=8)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", "");
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=9)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", "");
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=10)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", "");
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=11)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", "");
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=12)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", s[11]);
				        	jo1.put("vo12", "");
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=13)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", s[11]);
				        	jo1.put("vo12", s[12]);
				        	jo1.put("vo13", "");
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=14)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", s[11]);
				        	jo1.put("vo12", s[12]);
				        	jo1.put("vo13", s[13]);
				        	jo1.put("vo14", "");
				        }
				        else if(s.length<=15)
				        {
				        	jo1.put("vo0", s[0]);
				        	jo1.put("vo1", s[1]);
				        	jo1.put("vo2", s[2]);
				        	jo1.put("vo3", s[3]);
				        	jo1.put("vo4", s[4]);
				        	jo1.put("vo5", s[5]);
				        	jo1.put("vo6", s[6]);
				        	jo1.put("vo7", s[7]);
				        	jo1.put("vo8", s[8]);
				        	jo1.put("vo9", s[9]);
				        	jo1.put("vo10", s[10]);
				        	jo1.put("vo11", s[11]);
				        	jo1.put("vo12", s[12]);
				        	jo1.put("vo13", s[13]);
				        	jo1.put("vo14", s[14]);
				        }
					}
					ja.add(jo1);
				}
	        	jos.put("batList", ja);
	 	        jos.put("pageAllCount", siList.size());
	 	        response.setContentType("text/json");
	 	        response.setCharacterEncoding("UTF-8");
	 	        response.getWriter().println(jos.toString());
	        }
	        else{
	        	JSONObject jos = new JSONObject();//最外层JSON对象
	        	jos.put("batList", "");
		 	    jos.put("pageAllCount", 0);
		 	    response.setContentType("text/json");
			    response.setCharacterEncoding("UTF-8");
			    response.getWriter().println(jos.toString());
	        }
				
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	public void sumBattery(){
		HttpServletResponse response = ServletActionContext.getResponse();
		try 
		{	
			List<SumBattery> sbList=dvhcSer.getSumBattery(carids,btime,etime);
			if(sbList!=null && sbList.size()!=0)
			{
				JSONObject jos = new JSONObject();// 最外层JSON对象
				JSONArray ja = new JSONArray();
				for (int i = 0; i < sbList.size(); i++)
				{
					 SumBattery sb = sbList.get(i);
					JSONObject jo1 = new JSONObject();
					 jo1.put("creaTime", sb.getCreatetime().substring(0, 19));
					 jo1.put("dname", sb.getDname());
					 jo1.put("vname", sb.getVname());
					 jo1.put("sim", sb.getSim());
					 jo1.put("higNo", sb.getHigNo());
					 jo1.put("higVol", sb.getHigVol());
					 jo1.put("lowNo", sb.getLowNo());
					 jo1.put("lowVol", sb.getLowVol());
					 jo1.put("higTempNo", sb.getHigTempNo());
					 jo1.put("higVolTemp", sb.getHigVolTemp());
					 jo1.put("lowTempNo", sb.getLowTempNo());
					 jo1.put("lowVolTemp", sb.getLowVolTemp());
					 jo1.put("higBox", sb.getHigBox());
					 jo1.put("lowBox", sb.getLowBox());
					 jo1.put("higTempBox", sb.getHigTempBox());
					 jo1.put("lowTempBox", sb.getLowTempBox());
					 jo1.put("hig", sb.getHig());
					 jo1.put("low", sb.getLow());
					 ja.add(jo1); 
				 }  
				 jos.put("batList", ja);
				 jos.put("pageAllCount", sbList.size());
				 response.setContentType("text/json");
				 response.setCharacterEncoding("UTF-8");
				 response.getWriter().println(jos.toString());
		     }
			  else 
			 {
				  JSONObject jos = new JSONObject();//最外层JSON对象
				  jos.put("batList", "");
				  jos.put("pageAllCount", 0);
				  response.setContentType("text/json");
				  response.setCharacterEncoding("UTF-8");
				  response.getWriter().println(jos.toString());
			 }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	
	public void synth(){
		HttpServletResponse response=ServletActionContext.getResponse();	
		try {
			
			
				List<Synth> synList=dvhcSer.getSynth(carids,btime,etime);
				DecimalFormat dcf=new DecimalFormat("##0.00");
			    
				if (synList!=null&&synList.size()!=0) {
					JSONObject jos = new JSONObject();// 最外层JSON对象
					JSONArray ja = new JSONArray();
					for (int i = 0; i < synList.size(); i++) {
						Synth syn = synList.get(i);
						JSONObject jo1 = new JSONObject();
						String date = syn.getCreatetime();
						date = date.substring(0, 19);
						jo1.put("createTime", date);
						jo1.put("dname", syn.getDname());
						jo1.put("vname", syn.getVname());
						jo1.put("sim", syn.getSim());
						jo1.put("bms", syn.getBms());
						jo1.put("totVol", dcf.format(syn.getTotVol()));
						jo1.put("soc", dcf.format(syn.getSoc()));
						jo1.put("bmsSm", syn.getBmsSm());
						jo1.put("alarm", syn.getAlarm());
						jo1.put("other", syn.getOther());
						jo1.put("totCar", syn.getTotCar());
						jo1.put("higNo", syn.getHigNo());
						jo1.put("higBox", syn.getHigBox());
						jo1.put("higVol", syn.getHigVol());
						jo1.put("lowNo", syn.getLowNo());
						jo1.put("lowBox", syn.getLowBox());
						jo1.put("lowVol", syn.getLowVol());
						jo1.put("higTempNo", syn.getHigTempNo());
						jo1.put("higVolTemp", syn.getHigVolTemp());
						jo1.put("lowTempNo", syn.getLowTempNo());
						jo1.put("lowVolTemp", syn.getLowVolTemp());
						ja.add(jo1);
					}
					jos.put("batList", ja);
					jos.put("pageAllCount", synList.size());
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				} else {
					JSONObject jos = new JSONObject();// 最外层JSON对象
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	 
		
	}
	
	public void movepath(){
		   new SimpleDateFormat("yyyy-MM-dd");
			HttpServletResponse response=ServletActionContext.getResponse();
            String dbName = "";
			String tableName = "";
			try {
				List<MovePath> mpList=dvhcSer.getMovePath(carids,dbName,tableName,btime,etime);
			    
				if (mpList!=null&&mpList.size()!=0) {
					JSONObject jos = new JSONObject();// 最外层JSON对象
					JSONArray ja = new JSONArray();
					for (int i = 0; i < mpList.size(); i++) {
						MovePath mp = mpList.get(i);
						JSONObject jo1 = new JSONObject();
						String date = mp.getRecvtime();
						date = date.substring(0, 19);
						
						jo1.put("vid", mp.getVid());
						jo1.put("dname", mp.getDname());
						jo1.put("vname", mp.getVname());
						jo1.put("lng", String.format("%.2f", mp.getLng()));
						jo1.put("lat", String.format("%.2f", mp.getLat()));
						jo1.put("alt", String.format("%.2f",mp.getAlt()));
						jo1.put("veo", String.format("%.2f",mp.getVeo()));
						jo1.put("direct", mp.getDirect());
						
						jo1.put("dis", String.format("%.2f",mp.getDis()));
						jo1.put("totdis", String.format("%.2f",mp.getTotdis()));
						jo1.put("recvtime", date);
						jo1.put("av", mp.getAv());
						jo1.put("speed", mp.getSpeed());
						jo1.put("posinfo", mp.getPosinfo());
						ja.add(jo1);
					}
					jos.put("batList", ja);
					jos.put("pageAllCount", mpList.size());
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				} else {
					JSONObject jos = new JSONObject();// 最外层JSON对象
					jos.put("batList", "");
					jos.put("pageAllCount", 0);
					response.setContentType("text/json");
					response.setCharacterEncoding("UTF-8");
					response.getWriter().println(jos.toString());
				}			
			} catch (Exception e) {
				e.printStackTrace();
			}
		 
		
		
	}
	
	

	
}
