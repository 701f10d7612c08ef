/*
 * Works out which vehicle groups and vehicles a user may see by building SQL Server query text and
 * running it through the injected ToolDao via findSQL. getGroupName picks a query by user type and
 * role membership and maps the rows to Group objects. When asked, it passes that list to the
 * list-filling getVehicleName, which attaches VehicleName entries to each group. The id-only
 * getVehicleName applies the same visibility rules without grouping. getnewSQLCount supplies the
 * count checks that choose between query variants.
 */
package cn.lantaria.exstatic.util;

import cn.lantaria.exstatic.bean.Group;
import cn.lantaria.exstatic.bean.VehicleName;
import cn.lantaria.exstatic.dao.ToolDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

/**
 * Extends Spring's HibernateDaoSupport so get can use the session factory's HibernateTemplate,
 * while raw SQL goes through toolDao; both need container wiring before any call.
 */
public class UserRights extends HibernateDaoSupport {

	@Resource
	private ToolDao toolDao;

	/**
	 * User-type codes; getGroupName and both getVehicleName methods compare userType against
	 * literal numbers, unboxing it, so a null userType throws a NullPointerException.
	 */
	public static final Integer ADMIN_TYPE = 0;
	public static final Integer YJ_TYPE = 1;
	public static final Integer EJ_TYPE = 2;
	public static final Integer PT_TYPE = -1;
	public static final Integer YS_TYPE = 10;

	/**
	 * Loads an entity of the given mapped class by primary key through HibernateTemplate, which
	 * returns null when no row has that key.
	 */
	public Object get(Class classz, Serializable pk) {
		return getHibernateTemplate().get(classz, pk);
	}

	public List findSQL(String querySqLString) {
		return toolDao.findSQL(querySqLString);
	}

	/**
	 * Reads a single numeric value from the first row. Returns 0 for a null or empty result, and
	 * also when that value is not an Integer or is null, because the failed cast or unboxing is
	 * caught. For example, a count query whose row holds 3 yields 3.
	 */
	public int getnewSQLCount(String sql) {
		List list = this.findSQL(sql);
		if (list == null || list.isEmpty()) {
			return 0;
		}
		try {
			Object obj = list.get(0);
			return (Integer) obj;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * @param userId
	 *            当前用户
	 * @param userType
	 *            当前用户类型
	 * @param serverId       服务提供id
	 * @param dataType
	 *            数据类型
	 */
	@SuppressWarnings("unchecked")
	protected List getGroupName(Integer userId, Integer userType,
			Integer serverId, Integer dataType) {
		System.out.println("uu");
		// The result depends on userType. Types 0, 1 and 2 get only the visibility query's groups.
		// Types -1 and -10 get their userGroup memberships followed by that query's groups,
		// deduplicated by id. Any other type gets an empty list and getVehicleName is not called.
		String groupSql = "";
		try {
			groupSql = "  select distinct [group].id as id " + ",convert(varchar(50),组名) as name"
					+ ",u.id  as pid"
					+ " , case when cg.clientId is null then 0 else cg.clientId end as level"
					+ ",'' as cparam "
					+ "  from [group] with(nolock) "
					+ "   inner join  "
					+ "  VehicleGroup  with(nolock)  on [group].id =VehicleGroup.GroupId "
					+ "   join [User] u with(nolock)  "
					+ "  on [group].creater=u.id  "
					+ " left join client c with(nolock)  "
					+ "on c.id=u.clientID  "
					+ "  and [group].serverId="
					+ serverId
					+ " and [group].del=0 "
					+ "  left join ClientGroup cg with(nolock)  on [group].id=cg.groupId "
					+ " where "
					+ "("
					+ " [group].seeNext=1 "
					+ " and [group].creater in "
					+ "(select id from [User] with(nolock)  where creater ="
					+ userId
					+ ")"
					+ ") "
					+ "or "
					+ " VehicleGroup.VehicleID "
					+ "  in ( select vhcId from UserVehicle with(nolock)  where userId="
					+ userId
					+ ") "
					+ "  or VehicleGroup.VehicleID in (select id from Vehicle with(nolock)  where   Vehicle.del=0 and creater="
					+ userId + " and Vehicle.serverId=" + userId + ")";
			// Selects groups with del=0 and at least one VehicleGroup row. A group is visible when
			// seeNext is 1 and its creator is a user this user created, or when it holds a vehicle
			// assigned to the user in UserVehicle, or one the user created on serverId. pid and
			// level are constant 0, and only the first two columns are read below.
			groupSql = "  select distinct [group].id as id " + ",convert(varchar(50),组名) as name"
					+ ",0 as pid"
					+ ", "
					+ " 0 "
					+ " as level"
					+ " ,'' as cparam "
					+ "  from [group] with(nolock) "
					+ "   inner join  "
					+ "  VehicleGroup  with(nolock)  on [group].id =VehicleGroup.GroupId and [group].del=0  "
					+ " where "
					+ " ([group].seeNext=1 "
					+ " and [group].creater in "
					+ "(select id from [User] with(nolock)  where creater ="
					+ userId
					+ ")"
					+ ") "
					+ "or "
					+ " VehicleGroup.VehicleID "
					+ "  in ( select vhcId from UserVehicle with(nolock)  where userId="
					+ userId
					+ ") "
					+ "  or VehicleGroup.VehicleID in "
					+ "(select id from Vehicle with(nolock)  where   Vehicle.del=0 and creater="
					+ userId + " and Vehicle.serverId=" + serverId + ")";

		} catch (Exception e) {
			e.printStackTrace();
		}
		List lv_ = null;
		List lv = null;

		System.out.println("测试");
		try {
			System.out.println(this
					.getnewSQLCount("select count(roleId)  from UserRole where userId="
							+ userId));
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// A user holding any role in UserRole gets the same query with one more alternative:
		// groups holding a vehicle that RoleVehicle lists for one of those roles.
		if (this
				.getnewSQLCount("select count(roleId)  from UserRole where userId="
						+ userId) > 0) {
			groupSql = "  select distinct [group].id as id " + ",convert(varchar(50),组名) as name"
					+ ",0 as pid"
					+ ", "
					+ " 0 "
					+ " as level"
					+ " ,'' as cparam "
					+ "  from [group] with(nolock) "
					+ "   inner join  "
					+ "  VehicleGroup  with(nolock)  on [group].id =VehicleGroup.GroupId and [group].del=0  "
					+ " where "
					+ " ([group].seeNext=1 "
					+ " and [group].creater in "
					+ "(select id from [User] with(nolock)  where creater ="
					+ userId
					+ ")"
					+ ") "
					+ "or "
					+ " VehicleGroup.VehicleID "
					+ "  in ( select vhcId from UserVehicle with(nolock)  where userId="
					+ userId
					+ ") "
					+ "  or VehicleGroup.VehicleID "
					+ "  in (select id from Vehicle with(nolock)  "
					+ " where   "
					+ "Vehicle.del=0 and creater="
					+ userId
					+ " and Vehicle.serverId="
					+ serverId
					+ ")"
					+ " or VehicleGroup.VehicleID in (select vhcId from RoleVehicle where roleId in(select roleId from UserRole where userId ="
					+ userId + "))";
		}
		System.out.println("1111");
		// Types 0, 1 and 2 only run the visibility query here; its rows are turned into Group
		// objects after this if-chain.
		if (userType == 0 || userType == 1 || userType == 2) {
			System.out.println("2222");

			lv_ = this.findSQL(groupSql);
			System.out.println("3333");
		} else if (userType == -1 || userType == -10) {
			// Types -1 and -10 start from their own userGroup memberships. Each Object[] row (id,
			// name) is replaced in place by a Group with the trimmed name, so a null name column
			// would throw.
			String hql = "select  g.id , convert(varchar(50),g.组名) as name "
					+ " from [Group] g, userGroup u where g.id = u.groupid and u.userid = "
					+ userId + "";
			lv = this.findSQL(hql);
			for (int i = 0; i < lv.size(); i++) {
				Object[] t = (Object[]) lv.get(i);
				Group g_ = new Group();
				g_.setId((Integer) t[0]);
				g_.setGroupName(((String) t[1]).trim());
				lv.set(i, g_);
			}
			// The visibility query's groups are appended after the memberships, so when both
			// produce the same id, the dedupe below keeps the membership entry.
			lv_ = this.findSQL(groupSql);
			for (int i = 0; i < lv_.size(); i++) {
				Object[] t = (Object[]) lv_.get(i);
				Group g_ = new Group();
				g_.setId((Integer) t[0]);
				g_.setGroupName(((String) t[1]).trim());
				lv.add(g_);
			}

			lv = removeDuplicateWithOrderGroup(lv);
			// Vehicles are attached only when dataType is null or equals 1; any other value
			// returns the groups without calling getVehicleName.
			if (dataType == null || dataType - 1 == 0) {
				this.getVehicleName(lv, userId, userType, serverId);
			}
			return lv;
		} else {
			return new LinkedList();
		}
		// Reached only by types 0, 1 and 2: builds a fresh LinkedList of Group objects from the
		// query rows, in result order.
		lv = new LinkedList();
		for (int i = 0; i < lv_.size(); i++) {
			Object[] t = (Object[]) lv_.get(i);
			Group g_ = new Group();
			g_.setId((Integer) t[0]);
			g_.setGroupName(((String) t[1]).trim());
			lv.add(g_);
		}
		if (dataType == null || dataType - 1 == 0) {
			this.getVehicleName(lv, userId, userType, serverId);
		}
		return lv;
	}

	/*
	 * 去除distinct **
	 */
	public static List removeDuplicateWithOrderGroup(List<Group> arlList) {
		// Keeps the first Group seen for each id and drops later ones, preserving order. The
		// caller's list is cleared and refilled, so the returned reference is the argument itself.
		// For ids 5, 3, 5, 7 the list becomes 5, 3, 7.
		Set set = new HashSet();
		List newList = new ArrayList();
		Iterator iter = arlList.iterator();
		while (iter.hasNext()) {
			Object element = iter.next();
			if (set.add(((Group) element).getId()))
				newList.add(element);
		}
		arlList.clear();
		arlList.addAll(newList);
		return arlList;
	}

	/**
	 * 
	 * @param lg
	 *            组集合
	 * @param userId
	 *            管理员ID
	 * @param serverId 
	 */
	@SuppressWarnings("unchecked")
	public void getVehicleName(List<Group> lg, Integer userId, Integer userType, Integer serverId) {

		// Nothing to fill for a null or empty group list, so gids below always holds at least one
		// id taken from lg.
		if (lg == null || lg.isEmpty())
			return;
		// Builds the SQL IN list; seeding it with 0 lets every id be appended with a leading
		// comma, so groups 5 and 7 give 0,5,7.
		String gids = "0";
		for (int i = 0; i < lg.size(); i++) {
			gids += "," + lg.get(i).getId();
		}

		List lv_ = null;
		LinkedHashSet lhs = new LinkedHashSet();
		// Types -1 and -10 that belong through userGroup to at least one of these groups read
		// every vehicle linked to the groups, with no serverId or del filter. Aliases comes back
		// as an empty string and groupId sits at column 2.
		if ((userType == -1 || userType == -10)
				&& this
						.getnewSQLCount("select count(ug.groupid) from userGroup ug where ug.userid="
								+ userId + " and ug.groupid in(" + gids + ") ") > 0) {
			String hql = "select  distinct v.id ,"
					+ "convert(varchar(50),v.车牌号码) as vehicleName,vg.groupId,'' as Aliases,"
					+ "convert(varchar(50),v.车机号码) as simCode ,convert(varchar(50), v.gprs号码) as gprs, v.icon,v.mobileId,v.vehicleTypeId from Vehicle v ,vehicleGroup vg where v.id = vg.vehicleid and vg.groupid  in("
					+ gids + ") ";
			System.out.println(hql);
			List lv = this.findSQL(hql);
			// Each row goes to the first group in lg whose id matches its groupId, and the inner
			// loop stops there. A vehicle linked to two listed groups comes back as two distinct
			// rows and so lands in both. Each Group's getData() must return a modifiable list.
			for (int i = 0; i < lv.size(); i++) {
				for (int j = 0; j < lg.size(); j++) {
					Object[] obj = (Object[]) lv.get(i);
					Integer gid = (Integer) obj[2];
					if (gid - lg.get(j).getId() == 0) {
						VehicleName vn = new VehicleName();
						Integer vid = (Integer) obj[0];
						String vname = (String) obj[1];
						vn.setId(vid);
						vn.setVehicleName(vname);
						vn.setAliases((String) obj[3]);
						vn.setSimCode((String) obj[4]);
						vn.setGprsCode((String) obj[5]);
						vn.setIcon((Integer) obj[6]);
						vn.setMobileId((Integer) obj[7]);
						vn.setVehicleTypeId((Integer) obj[8]);
						lg.get(j).getData().add(vn);
						lhs.add(vid);
						break;
					}
				}
			}
		}
		// Runs for types 0, 1 and 2, and for any other type with no userGroup membership among
		// these groups. Because this count test is the negation of the one above, a -1 or -10 user
		// takes exactly one of the two branches, given the same count both times.
		if (userType == 0
				|| userType == 1
				|| userType == 2
				|| this
						.getnewSQLCount("select count(ug.groupid) from userGroup ug where ug.userid="
								+ userId + " and ug.groupid in(" + gids + ") ") < 1) {
			// Selects vehicles on serverId with del=0 that are linked to one of the listed groups.
			// A vehicle is kept when the user created it, when its group is in the list with
			// seeNext=1 and was created by a user this user created, or when UserVehicle assigns
			// it to the user. Here groupId is at column 3 and Aliases at column 2, unlike the
			// query above.
			String vhcSql = " select distinct  Vehicle.id as id, "
					+ "convert(varchar(50),Vehicle.车牌号码),"
					+ "convert(varchar(50),Vehicle.Aliases) as Aliases,"
					+ "VehicleGroup.GroupID," +
					"convert(varchar(50),Vehicle.车机号码) as sim ," +
					"convert(varchar(50),Vehicle.GPRS号码) as gprs," +
					"Vehicle.icon as icon," +
					"Vehicle.mobileId," +
					"Vehicle.vehicleTypeId" +
					" from Vehicle with(nolock)  " +
					" join VehicleGroup " +
					"with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and " +
					"Vehicle.serverId="+serverId+" and Vehicle.del=0  " +
					"and VehicleGroup.GroupID in("+gids+")  "
					+ " where Vehicle.creater="
					+ userId
					+ " or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id  in("
					+ gids
					+ ") "
					+ " and del=0  and  creater in(select id from [User] with(nolock)  where creater ="
					+ userId
					+ "))  "
					+ "  or Vehicle.id in (select vhcId from UserVehicle uro with(nolock)  where uro.userId="
					+ userId + ")";

			// Users with any UserRole entry also see vehicles that RoleVehicle lists for their
			// roles, with the same column layout.
			if (this
					.getnewSQLCount("select count(roleId)  from UserRole where userId="
							+ userId) > 0) {
				vhcSql = " select distinct  Vehicle.id as id, "
						+ "convert(varchar(50),Vehicle.车牌号码),"
						+ "convert(varchar(50),Vehicle.Aliases) as Aliases,"
						+ "VehicleGroup.GroupID ," +
						"convert(varchar(50),Vehicle.车机号码) as sim ," +
						"convert(varchar(50),Vehicle.GPRS号码) as gprs," +
						"Vehicle.icon as icon," +
						"Vehicle.mobileId," +
						"Vehicle.vehicleTypeId" +
						" from Vehicle with(nolock)  " +
						" join VehicleGroup" +
						" with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and " +
						"Vehicle.serverId="+serverId+" and Vehicle.del=0  " +
						"and VehicleGroup.GroupID in("+gids+") "
						+ " where Vehicle.creater="
						+ userId
						+ " or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1 and id in("
						+ gids
						+ ") "
						+ " and del=0  and  creater in(select id from [User] with(nolock)  where creater ="
						+ userId
						+ "))  "
						+ "  or Vehicle.id in (select vhcId from UserVehicle uro with(nolock)  where uro.userId="
						+ userId
						+ ")"
						+ " or Vehicle.id in (select vhcId from RoleVehicle where roleId in(select roleId from UserRole where userId ="
						+ userId + "))";
			}
			System.out.println(vhcSql);
			lv_ = this.findSQL(vhcSql);
			// Same matching as the branch above: the first group whose id equals column 3 receives
			// the vehicle, and a null groupId would throw when unboxed.
			for (int i = 0; i < lv_.size(); i++) {
				Object[] t = (Object[]) lv_.get(i);
				// 分组内车辆
				for (int j = 0; j < lg.size(); j++) {
					Integer gid = (Integer) t[3];
					if (gid - lg.get(j).getId() == 0) {
						VehicleName g_ = new VehicleName();
						g_.setId((Integer) t[0]);
						g_.setVehicleName((String) t[1]);
						g_.setAliases((String) t[2]);
						g_.setSimCode((String) t[4]);
						g_.setGprsCode((String) t[5]);
						g_.setIcon((Integer) t[6]);
						g_.setMobileId((Integer) t[7]);
						g_.setVehicleTypeId((Integer) t[8]);
						lg.get(j).getData().add(g_);
						lhs.add(g_.getId());
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns a LinkedList of vehicle ids (Integer) only, not VehicleName objects, across all of
	 * the user's groups rather than a given list. For -1 and -10 with any userGroup row, a vehicle
	 * in two of those groups appears twice, because the distinct covers the group column.
	 */
	public List getVehicleName(Integer userId, Integer userType, Integer serverId) {

		List lhs = new LinkedList();

		if ((userType == -1 || userType == -10)
				&& this
						.getnewSQLCount("select count(ug.groupid) from userGroup ug where ug.userid="
								+ userId) > 0) {
			String hql = "select  distinct v.id ,convert(varchar(50),v.车牌号码) as vehicleName,"
					+ "vg.groupId,'' as Aliases,convert(varchar(50),v.车机号码) as simCode ,"
					+ "convert(varchar(50), v.gprs号码) as gprs, v.icon,v.mobileId,v.vehicleTypeId from Vehicle v ,vehicleGroup vg where v.id = vg.vehicleid"
					+ " and vg.groupid in (select ug.groupid from userGroup ug where ug.userid="
					+ userId + ")";
			System.out.println(hql);
			List lv = this.findSQL(hql);
			for (int i = 0; i < lv.size(); i++) {
				Object[] obj = (Object[]) lv.get(i);
				Integer gid = (Integer) obj[2];
				VehicleName vn = new VehicleName();
				Integer vid = (Integer) obj[0];
				String vname = (String) obj[1];
				vn.setId(vid);
				vn.setVehicleName(vname);
				vn.setAliases((String) obj[3]);
				vn.setSimCode((String) obj[4]);
				vn.setGprsCode((String) obj[5]);
				vn.setIcon((Integer) obj[6]);
				vn.setMobileId((Integer) obj[7]);
				vn.setVehicleTypeId((Integer) obj[8]);
				lhs.add(vid);
			}
		}
		// Types 0, 1 and 2, and any user without userGroup rows, use the visibility rules of the
		// list-filling overload without a group filter. The constant 0 gid lets distinct collapse
		// a vehicle in several groups to one row. The inner join drops vehicles with no
		// VehicleGroup row, and ids follow the 车牌号码 ordering.
		if (userType == 0
				|| userType == 1
				|| userType == 2
				|| this
						.getnewSQLCount("select count(ug.groupid) from userGroup ug where ug.userid="
								+ userId + " ") < 1) {
			String vhcSql = " select distinct  Vehicle.id as id, "
					+ "convert(varchar(50),Vehicle.车牌号码),"
					+ "convert(varchar(50),Vehicle.Aliases) as Aliases," +
					"0 " +
					" as gid," +
					"convert(varchar(50),Vehicle.车机号码) as sim ," +
					"convert(varchar(50),Vehicle.GPRS号码) as gprs," +
					"Vehicle.icon as icon," +
					"Vehicle.mobileId," +
					"Vehicle.vehicleTypeId" +
					" from Vehicle with(nolock)  " +
					" join VehicleGroup " +
					"with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and " +
					"Vehicle.serverId="+serverId+" and Vehicle.del=0  " +
					"  "
					+ " where Vehicle.creater="
					+ userId
					+ " or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="
					+ userId
					+ "))  "
					+ "  or Vehicle.id in (select vhcId from UserVehicle uro with(nolock)  where uro.userId="
					+ userId + ") order by Vehicle.车牌号码";

			// Adds the RoleVehicle alternative for users with any UserRole entry, keeping the same
			// columns and ordering.
			if (this
					.getnewSQLCount("select count(roleId)  from UserRole where userId="
							+ userId) > 0) {
				vhcSql = " select distinct  Vehicle.id as id, "
						+ "convert(varchar(50),Vehicle.车牌号码),"
						+ "convert(varchar(50),Vehicle.Aliases) as Aliases," +
						" 0 as gid ," +
						"convert(varchar(50),Vehicle.车机号码) as sim ," +
						"convert(varchar(50),Vehicle.GPRS号码) as gprs," +
						"Vehicle.icon as icon," +
						"Vehicle.mobileId," +
						"Vehicle.vehicleTypeId" +
						" from Vehicle with(nolock)  " +
						" join VehicleGroup" +
						" with(nolock)  on VehicleGroup.VehicleID=Vehicle.ID  and " +
						"Vehicle.serverId="+serverId+" and Vehicle.del=0 " +
						""
						+ " where Vehicle.creater="
						+ userId
						+ " or VehicleGroup.groupId in(select id from [Group] with(nolock)  where seeNext=1  and del=0  and  creater in(select id from [User] with(nolock)  where creater ="
						+ userId
						+ "))  "
						+ "  or Vehicle.id in (select vhcId from UserVehicle uro with(nolock)  where uro.userId="
						+ userId
						+ ")"
						+ " or Vehicle.id in (select vhcId from RoleVehicle where roleId in(select roleId from UserRole where userId ="
						+ userId
						+ ")) "
						+ " order by Vehicle.车牌号码";
			}
			System.out.println(vhcSql);
			List lv_ = this.findSQL(vhcSql);
			// Only each row's id is added to the result; the VehicleName built here does not leave
			// the method.
			for (int i = 0; i < lv_.size(); i++) {
				Object[] t = (Object[]) lv_.get(i);
				VehicleName g_ = new VehicleName();
				g_.setId((Integer) t[0]);
				g_.setVehicleName((String) t[1]);
				g_.setAliases((String) t[2]);
				g_.setSimCode((String) t[4]);
				g_.setGprsCode((String) t[5]);
				g_.setIcon((Integer) t[6]);
				g_.setMobileId((Integer) t[7]);
				g_.setVehicleTypeId((Integer) t[8]);
				lhs.add(g_.getId());
			}
			return lhs;
		}
		return lhs;
	}
}
