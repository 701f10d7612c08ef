-- exstatic: the tables the code reads or writes, with the columns its SQL names (T-SQL; SQL Server and the H2 stand-in take it).
-- One statement per ';' at a line end. Run on a new database (gserver_synth), schema dbo.
-- Left out on purpose, because the program's own listeners create them: rp_url (UrlSync), Report_class, Report_forms,
-- Report_industry, Report_ralation (UpdateReportListener), custom_mail (ColumnThread),
-- data_rate, tra_integrity (TrajectoryIntegrityRateListenter, DataRateListenter), dificiencyloc (DeficiencyLocationListenter),
-- recordTime (RecordTimeListerner).
-- Made by another system in production: the per-day GPS tables gserver_<yyyyMM>.dbo.gps_<yyyyMMdd> take their columns
-- from gps_template below, and the per-day fuel tables vhcOil_TTKJ_<yyyyMMdd> take theirs from vhcOil_TTKJ.
-- Column order matters where the code reads "SELECT *" by position (Vehicle, adsalarm, carstop_longtime, FenceRoute,
-- sendAlarm, JZCOBD_*).

-- Users, vehicles, groups and the rights between them

CREATE TABLE [dbo].[User] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[监控员名称] nvarchar(50) NULL,
	[监控员密码] nvarchar(50) NULL,
	[user_type] int NULL,
	[serverid] int NULL,
	[email] nvarchar(100) NULL,
	[clientID] int NULL,
	[creater] int NULL,
	[overduetime] datetime NULL,
	[activetime] datetime NULL,
	[state] int NULL,
	[isenable] int NULL DEFAULT 1,
	[del] int NULL DEFAULT 0
);

CREATE TABLE [dbo].[Client] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[Compyname] nvarchar(100) NULL,
	[creater] int NULL,
	[del] int NULL DEFAULT 0
);

CREATE TABLE [dbo].[ClientGroup] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[clientId] int NULL,
	[groupId] int NULL
);

CREATE TABLE [dbo].[Group] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[组名] nvarchar(50) NULL,
	[creater] int NULL,
	[serverId] int NULL,
	[seeNext] int NULL DEFAULT 0,
	[del] int NULL DEFAULT 0
);

CREATE TABLE [dbo].[Vehicle] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[MobileID] int NULL,
	[数据号码] nvarchar(50) NULL,
	[车机号码] nvarchar(50) NULL,
	[GPRS号码] nvarchar(50) NULL,
	[车牌号码] nvarchar(50) NULL,
	[Aliases] nvarchar(50) NULL,
	[DriverID] int NULL,
	[VehicleTypeID] int NULL,
	[ColorID] int NULL,
	[ClientId] int NULL,
	[cpys] nvarchar(20) NULL,
	[icon] int NULL,
	[serverId] int NULL,
	[creater] int NULL,
	[createtime] datetime NULL,
	[installtime] datetime NULL,
	[overduetime] datetime NULL,
	[remark] nvarchar(200) NULL,
	[del] int NULL DEFAULT 0,
	[isenable] int NULL DEFAULT 1,
	[loginenable] int NULL DEFAULT 0,
	[loginpass] nvarchar(50) NULL
);

CREATE TABLE [dbo].[VehicleGroup] (
	[VehicleID] int NOT NULL,
	[GroupID] int NOT NULL
);

CREATE TABLE [dbo].[UserGroup] (
	[UserID] int NOT NULL,
	[GroupID] int NOT NULL
);

CREATE TABLE [dbo].[UserVehicle] (
	[userId] int NOT NULL,
	[vhcId] int NOT NULL
);

CREATE TABLE [dbo].[UserRole] (
	[userId] int NOT NULL,
	[roleId] int NOT NULL
);

CREATE TABLE [dbo].[RoleVehicle] (
	[roleId] int NOT NULL,
	[vhcId] int NOT NULL
);

CREATE TABLE [dbo].[Driver] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[姓名] nvarchar(50) NULL,
	[手机号码] nvarchar(50) NULL
);

CREATE TABLE [dbo].[Driver_Itemize] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[Veh] nvarchar(50) NULL,
	[Name] nvarchar(50) NULL,
	[Telhpone] nvarchar(50) NULL
);

CREATE TABLE [dbo].[VehicleType] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[用途] nvarchar(50) NULL
);

CREATE TABLE [dbo].[Color] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[颜色] nvarchar(20) NULL
);

CREATE TABLE [dbo].[MobileType] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[类型] nvarchar(50) NULL,
	[name] nvarchar(50) NULL
);

CREATE TABLE [dbo].[VhcSettings] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[continuetime] int NULL DEFAULT 0,
	[oil] float NULL,
	[highveo] float NULL
);

CREATE TABLE [dbo].[Vehicle_Last] (
	[vhcid] int NOT NULL PRIMARY KEY,
	[tireddrivehour] int NULL,
	[tiredrestmin] int NULL
);

CREATE TABLE [dbo].[history] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[userid] int NULL,
	[vehicleid] int NULL DEFAULT 0,
	[loginuser] nvarchar(50) NULL,
	[operation] nvarchar(200) NULL,
	[content] nvarchar(200) NULL,
	[result] nvarchar(200) NULL,
	[createtime] datetime NULL
);

-- Report menu (the Report_* tables come from the listeners)

CREATE TABLE [dbo].[ModuleListCU] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[name] nvarchar(50) NULL,
	[mask] int NULL,
	[pmask] int NULL,
	[moduleOrder] int NULL,
	[isenable] int NULL DEFAULT 1
);

-- Positions

CREATE TABLE [dbo].[gps_template] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vehicleid] int NULL,
	[gpstime] datetime NULL,
	[recvtime] datetime NULL,
	[lng] float NULL,
	[lat] float NULL,
	[veo] float NULL,
	[direct] int NULL,
	[alt] float NULL,
	[av] nvarchar(50) NULL,
	[cstate] nvarchar(200) NULL,
	[posinfo] nvarchar(200) NULL,
	[drifting] int NULL DEFAULT 0,
	[distance] float NULL,
	[totaldistance] float NULL,
	[oil] float NULL,
	[val1] float NULL,
	[val2] float NULL,
	[temperature] float NULL,
	[temp1] float NULL,
	[temp2] float NULL,
	[temp3] float NULL,
	[temp4] float NULL
);

CREATE TABLE [dbo].[Position_Last] (
	[VehicleID] int NOT NULL PRIMARY KEY,
	[GPS时间] datetime NULL,
	[接收时间] datetime NULL,
	[经度] float NULL,
	[纬度] float NULL,
	[速度] float NULL,
	[有效性] nvarchar(10) NULL,
	[状态2] nvarchar(200) NULL,
	[memo] nvarchar(200) NULL,
	[lastruntime] datetime NULL,
	[totaldistance] float NULL,
	[elecpower] int NULL
);

CREATE TABLE [dbo].[vhcOnline] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[g_day] int NULL,
	[online] int NULL DEFAULT 0,
	[lastdaydistance] float NULL
);

-- Trips, stops, ignition, mileage, fuel

CREATE TABLE [dbo].[daily_report] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vehicleid] int NULL,
	[static_date] int NULL,
	[createtime] datetime NULL,
	[begin_dis] float NULL,
	[end_dis] float NULL,
	[begin_oil] float NULL,
	[end_oil] float NULL,
	[addoil] float NULL DEFAULT 0,
	[leakoil] float NULL DEFAULT 0,
	[distancecot] float NULL DEFAULT 0,
	[cotgas] float NULL DEFAULT 0,
	[overcot] int NULL DEFAULT 0,
	[stopcot] int NULL DEFAULT 0
);

CREATE TABLE [dbo].[traffic] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vid] int NULL,
	[车牌号码] nvarchar(50) NULL,
	[static_date] int NULL,
	[createtime] datetime NULL,
	[begin_time] datetime NULL,
	[end_time] datetime NULL,
	[begin_addr] nvarchar(200) NULL,
	[end_addr] nvarchar(200) NULL,
	[distance] float NULL,
	[maveo] float NULL,
	[s_oil] float NULL
);

CREATE TABLE [dbo].[acc_state] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[VehicleID] int NULL,
	[static_date] int NULL,
	[begin_time] datetime NULL,
	[end_time] datetime NULL,
	[minutes] int NULL,
	[s_oil] float NULL,
	[distance] float NULL,
	[cstate] nvarchar(100) NULL,
	[begin_posinfo] nvarchar(200) NULL,
	[end_posinfo] nvarchar(200) NULL
);

CREATE TABLE [dbo].[acc_stop] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[createtime] datetime NULL,
	[begin_time] datetime NULL,
	[end_time] datetime NULL,
	[minutes] int NULL,
	[states] nvarchar(100) NULL,
	[posinfo] nvarchar(200) NULL
);

CREATE TABLE [dbo].[carstop_info] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[static_date] int NULL,
	[begin_time] datetime NULL,
	[end_time] datetime NULL,
	[minutes] int NULL,
	[posinfo] nvarchar(200) NULL,
	[lng] float NULL,
	[lat] float NULL
);

CREATE TABLE [dbo].[carstop_longtime] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[createtime] datetime NULL,
	[vhcid] int NULL,
	[posinfo] nvarchar(200) NULL,
	[lng] float NULL,
	[lat] float NULL,
	[ishome] int NULL DEFAULT 1,
	[minutes] int NULL,
	[begin_time] datetime NULL,
	[end_time] datetime NULL
);

CREATE TABLE [dbo].[overspeed_info] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[static_date] int NULL,
	[begin_time] datetime NULL,
	[end_time] datetime NULL,
	[maxoversp] float NULL,
	[minoversp] float NULL,
	[av_sp] float NULL,
	[overspEvDis] float NULL,
	[posinfo] nvarchar(200) NULL,
	[veolimited] int NULL DEFAULT 60,
	[roadlevel] varchar(20) NULL DEFAULT ' '
);

CREATE TABLE [dbo].[oil_vhc_dv] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[createtime] datetime NULL,
	[type] int NULL,
	[oildv] float NULL,
	[oil] float NULL,
	[totaldistance] float NULL,
	[cstate] nvarchar(100) NULL,
	[posinfo] nvarchar(200) NULL,
	[lng] float NULL,
	[lat] float NULL,
	[money] float NULL DEFAULT 0,
	[payer] varchar(100) NULL DEFAULT ' ',
	[distance] float NULL,
	[veo] float NULL,
	[boil] float NULL
);

CREATE TABLE [dbo].[duty_oil] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[btime] datetime NULL,
	[etime] datetime NULL,
	[oil] float NULL,
	[day_night] int NULL
);

CREATE TABLE [dbo].[manualrecord] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[userid] int NULL,
	[oildv] float NULL,
	[money] float NULL,
	[price] float NULL,
	[distance] float NULL,
	[address] nvarchar(200) NULL,
	[remark] nvarchar(200) NULL,
	[oilKind] nvarchar(50) NULL,
	[addname] nvarchar(50) NULL,
	[photo] nvarchar(200) NULL,
	[static_date] varchar(20) NULL,
	[createtime] datetime NULL,
	[updateTime] datetime NULL
);

CREATE TABLE [dbo].[vhcOil_TTKJ] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcID] int NULL,
	[createtime] datetime NULL,
	[currentOil] float NULL,
	[totalOil] float NULL,
	[totalDis] float NULL,
	[worktime] float NULL
);

CREATE TABLE [dbo].[ICCardInfo] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[code] nvarchar(50) NULL,
	[driver] nvarchar(50) NULL,
	[driverCode] nvarchar(50) NULL,
	[starttime] datetime NULL,
	[endtime] datetime NULL,
	[startdis] float NULL,
	[enddis] float NULL,
	[worktime] int NULL,
	[startPosInfo] nvarchar(200) NULL,
	[endPosInfo] nvarchar(200) NULL
);

CREATE TABLE [dbo].[Taxi_HXK] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[carCode] nvarchar(50) NULL,
	[createtime] datetime NULL,
	[begin_time] datetime NULL,
	[end_time] datetime NULL,
	[waittime] int NULL,
	[kong_distance] float NULL,
	[zai_distance] float NULL,
	[money] float NULL
);

CREATE TABLE [dbo].[rubCollect] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[recvtime] datetime NULL,
	[rubNum] nvarchar(50) NULL,
	[posinfo] nvarchar(200) NULL,
	[count] int NULL,
	[company] nvarchar(100) NULL
);

-- Alarms, areas, fences, markers

CREATE TABLE [dbo].[VhcAlarm] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[VehicleID] int NULL,
	[recvtime] datetime NULL,
	[gpstime] datetime NULL,
	[veo] float NULL,
	[direct] int NULL,
	[av] nvarchar(50) NULL,
	[cstate] nvarchar(200) NULL,
	[posinfo] nvarchar(200) NULL,
	[driver] nvarchar(50) NULL,
	[oil] float NULL,
	[distance] float NULL,
	[totaldistance] float NULL,
	[lng] float NULL,
	[lat] float NULL,
	[lng2] float NULL,
	[lat2] float NULL,
	[temperature] float NULL,
	[veolimited] int NULL DEFAULT 60,
	[roadlevel] varchar(20) NULL DEFAULT ' ',
	[doAlarmPeople] varchar(20) NULL DEFAULT ' ',
	[doAlarmTime] datetime NULL,
	[doAlarmWay] varchar(50) NULL DEFAULT ' ',
	[AlarmContent] varchar(150) NULL DEFAULT ' ',
	[doAlarmResult] varchar(50) NULL DEFAULT ' ',
	[doAlarmStatus] int NULL,
	[doalarmstatus2] varchar(50) NULL,
	[remark] varchar(150) NULL DEFAULT ' ',
	[uploadStatus] int NULL DEFAULT 0
);

CREATE TABLE [dbo].[VhcRegion] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[VehicleID] int NULL,
	[markid] int NULL,
	[regionname] nvarchar(100) NULL,
	[cstate] nvarchar(100) NULL,
	[gpstime] datetime NULL,
	[recvtime] datetime NULL,
	[leaverecvtime] datetime NULL,
	[totaldistance] float NULL,
	[leavetotaldistance] float NULL,
	[posinfo] nvarchar(200) NULL,
	[lng] float NULL,
	[lat] float NULL
);

CREATE TABLE [dbo].[FenceName] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[name] nvarchar(100) NULL
);

CREATE TABLE [dbo].[FenceRoute] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[fenceId] int NULL,
	[orderNum] int NULL,
	[lat] float NULL,
	[lng] float NULL
);

CREATE TABLE [dbo].[VhcOutLine] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[fencieid] int NULL,
	[intotime] datetime NULL,
	[outtime] datetime NULL,
	[intostates] nvarchar(100) NULL,
	[intoTotalDistance] float NULL,
	[outTotalDistance] float NULL,
	[outstates] nvarchar(50) NULL,
	[outposinfo] nvarchar(200) NULL,
	[intoposinfo] nvarchar(200) NULL
);

CREATE TABLE [dbo].[UserMarker] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[createtime] datetime NULL,
	[updatetime] datetime NULL,
	[overduetime] datetime NULL,
	[creater] int NULL,
	[gserverid] nvarchar(50) NULL,
	[text] nvarchar(500) NULL,
	[title] nvarchar(100) NULL,
	[icon] nvarchar(100) NULL,
	[mark_type] int NULL,
	[share_type] int NULL,
	[state] int NULL,
	[visit_counter] int NULL,
	[lat1] float NULL,
	[lng1] float NULL,
	[lat2] float NULL,
	[lng2] float NULL,
	[parentid] int NULL,
	[memo] nvarchar(200) NULL,
	[markcode] nvarchar(50) NULL,
	[mark_attr] int NULL,
	[entcode] int NULL,
	[groupid] int NULL
);

CREATE TABLE [dbo].[UserMarker_Group] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[groupName] nvarchar(100) NULL
);

CREATE TABLE [dbo].[UserMarker_Vehicle] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[markId] int NULL,
	[vhcId] int NULL
);

CREATE TABLE [dbo].[Vhc_Reversing] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vehicleid] int NULL,
	[vhccode] nvarchar(50) NULL,
	[createtime] datetime NULL,
	[type_] nvarchar(50) NULL,
	[driver] nvarchar(50) NULL,
	[groupName] nvarchar(50) NULL,
	[clientName] nvarchar(100) NULL,
	[states] nvarchar(100) NULL,
	[posinfo] nvarchar(200) NULL
);

CREATE TABLE [dbo].[adsalarm] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[createtime] datetime NULL,
	[device_id] nvarchar(50) NULL,
	[begin_time] datetime NULL,
	[end_time] datetime NULL,
	[alarm_type] nvarchar(50) NULL,
	[warning_type] nvarchar(50) NULL,
	[alarmdesc] nvarchar(200) NULL,
	[speed] float NULL,
	[lat] float NULL,
	[lng] float NULL,
	[gps_type] nvarchar(20) NULL,
	[img_url] nvarchar(200) NULL,
	[video_url] nvarchar(200) NULL,
	[state] int NULL
);

CREATE TABLE [dbo].[askmsg] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[userid] int NULL,
	[company] nvarchar(100) NULL,
	[companyid] nvarchar(50) NULL,
	[timeorder] nvarchar(50) NULL,
	[createtime] datetime NULL,
	[checktime] datetime NULL,
	[checkcontent] nvarchar(200) NULL,
	[replytime] datetime NULL,
	[replycontent] nvarchar(200) NULL,
	[account] nvarchar(50) NULL,
	[state] nvarchar(50) NULL
);

-- Alarm upload (JT809)

CREATE TABLE [dbo].[AlarmUploadSetting] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[mothsetting] bigint NULL,
	[daysetting] bigint NULL
);

CREATE TABLE [dbo].[sendAlarm] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcCode] nvarchar(50) NULL,
	[monthCount] int NULL DEFAULT 0,
	[dayCount] int NULL DEFAULT 0,
	[monthSetting] int NULL DEFAULT 0,
	[daySetting] int NULL DEFAULT 0,
	[alarmType] nvarchar(20) NULL,
	[currentdate] nvarchar(20) NULL
);

-- Commands to the terminals

CREATE TABLE [dbo].[Cmd] (
	[ID] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[VehicleID] int NULL,
	[UserID] int NULL,
	[指令] nvarchar(20) NULL,
	[时间] datetime NULL,
	[content] nvarchar(200) NULL,
	[recvtime] varchar(50) NULL,
	[result] nvarchar(200) NULL
);

CREATE TABLE [dbo].[PredictCmd] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[MobileID] int NULL,
	[掩码] nvarchar(20) NULL,
	[名称] nvarchar(50) NULL
);

CREATE TABLE [dbo].[devicemanager] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[serverid] nvarchar(50) NULL,
	[eid] nvarchar(50) NULL
);

-- OBD, CAN, batteries

CREATE TABLE [dbo].[VhcObd] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vehicleid] int NULL,
	[createtime] datetime NULL,
	[distanct] float NULL,
	[currentOil] float NULL,
	[avOil] float NULL,
	[driveTime] float NULL,
	[vhcveo] float NULL,
	[loadvalue] float NULL,
	[enginetemp] float NULL,
	[site] float NULL,
	[enginecount] float NULL,
	[batteryvoltage] float NULL,
	[faultCode] nvarchar(200) NULL
);

CREATE TABLE [dbo].[vhcwlobd] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[recvtime] datetime NULL,
	[distance] float NULL,
	[totalDistance] float NULL,
	[instantOil] float NULL,
	[BGLOil] float NULL,
	[avOil] float NULL,
	[sOil] float NULL,
	[totalOil] float NULL,
	[totalTime] float NULL,
	[totalLLTime] float NULL,
	[avHVTime] float NULL,
	[trafficTime] float NULL,
	[veo] float NULL,
	[avVeo] float NULL,
	[maxVeo] float NULL,
	[Speed] float NULL,
	[maxSpeed] float NULL,
	[waterTemp] float NULL,
	[coolantTemp] float NULL,
	[engineNous] float NULL,
	[throttleDegree] float NULL,
	[accTimes] float NULL,
	[impactWarn] float NULL,
	[vhcFaultCode] float NULL,
	[batteryVoltage] float NULL
);

CREATE TABLE [dbo].[VHC_OBD_GHT] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcID] int NULL,
	[starttime] datetime NULL,
	[endtime] datetime NULL,
	[totaldis] float NULL,
	[totalfuel] float NULL,
	[moveFuel] float NULL,
	[fastAddtimes] int NULL,
	[fastreduceTimes] int NULL,
	[AverageSpeed] float NULL,
	[MaxSpeed] float NULL,
	[OverTimes] int NULL,
	[OverMaxDurime] int NULL,
	[TiredDrive] int NULL,
	[MaxTemp] float NULL,
	[MaxRpm] float NULL,
	[dtcs] nvarchar(200) NULL
);

CREATE TABLE [dbo].[VHC_OBD_KEY_GHT] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[OBDkey] nvarchar(50) NULL,
	[obdvalue] nvarchar(100) NULL,
	[obdtype] nvarchar(50) NULL,
	[cmdType] nvarchar(50) NULL,
	[creattime] datetime NULL
);

CREATE TABLE [dbo].[JZCOBD_CAN] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[VhcState] nvarchar(50) NULL,
	[DoorState] nvarchar(50) NULL,
	[WindowState] nvarchar(50) NULL,
	[LockState] nvarchar(50) NULL,
	[FaultLamp] nvarchar(50) NULL,
	[FaultCount] nvarchar(50) NULL,
	[OBDType] nvarchar(50) NULL,
	[BatteryVoltage] nvarchar(50) NULL,
	[EngineSpeed] nvarchar(50) NULL,
	[Speed] nvarchar(50) NULL,
	[IntakeTemp] nvarchar(50) NULL,
	[WaterTemp] nvarchar(50) NULL,
	[AmbientTemp] nvarchar(50) NULL,
	[IntakePressure] nvarchar(50) NULL,
	[FuelPressure] nvarchar(50) NULL,
	[AtmosPressure] nvarchar(50) NULL,
	[AirFlow] nvarchar(50) NULL,
	[ThrottlePos] nvarchar(50) NULL,
	[PedalPos] nvarchar(50) NULL,
	[RunTime] nvarchar(50) NULL,
	[FaultMileage] nvarchar(50) NULL,
	[RemainOil] nvarchar(50) NULL,
	[EngineLoad] nvarchar(50) NULL,
	[FuelTrim] nvarchar(50) NULL,
	[IgnitionAngle] nvarchar(50) NULL,
	[DashMileage] nvarchar(50) NULL,
	[TirePressureLF] nvarchar(50) NULL,
	[TirePressureRF] nvarchar(50) NULL,
	[TirePressureLR] nvarchar(50) NULL,
	[TirePressureRR] nvarchar(50) NULL,
	[MileageType] nvarchar(50) NULL,
	[Mileage] nvarchar(50) NULL,
	[TotalFuel] nvarchar(50) NULL,
	[OBDTime] datetime NULL,
	[VhcID] int NULL
);

CREATE TABLE [dbo].[JZCOBD_FAILCODE] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[FailTime] datetime NULL,
	[FailCode] nvarchar(200) NULL,
	[FailNum] int NULL,
	[VhcID] int NULL
);

CREATE TABLE [dbo].[JZCOBD_ACCELERATE] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[timePre] datetime NULL,
	[lat] float NULL,
	[lng] float NULL,
	[height] float NULL,
	[veo] float NULL,
	[dir] int NULL,
	[duration] int NULL,
	[PreSpeed] float NULL,
	[FinalSpeed] float NULL,
	[PreRpm] float NULL,
	[FinalRpm] float NULL,
	[XData] float NULL,
	[YData] float NULL,
	[ZData] float NULL,
	[vhcID] int NULL
);

CREATE TABLE [dbo].[JZCOBD_DECELERATE] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[timePre] datetime NULL,
	[lat] float NULL,
	[lng] float NULL,
	[height] float NULL,
	[veo] float NULL,
	[dir] int NULL,
	[duration] int NULL,
	[PreSpeed] float NULL,
	[FinalSpeed] float NULL,
	[PreRpm] float NULL,
	[FinalRpm] float NULL,
	[XData] float NULL,
	[YData] float NULL,
	[ZData] float NULL,
	[vhcID] int NULL
);

CREATE TABLE [dbo].[JZCOBD_CARBREAK] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[timePre] datetime NULL,
	[lat] float NULL,
	[lng] float NULL,
	[height] float NULL,
	[veo] float NULL,
	[dir] int NULL,
	[duration] int NULL,
	[PreSpeed] float NULL,
	[FinalSpeed] float NULL,
	[PreRpm] float NULL,
	[FinalRpm] float NULL,
	[XData] float NULL,
	[YData] float NULL,
	[ZData] float NULL,
	[vhcID] int NULL
);

CREATE TABLE [dbo].[JZCOBD_COLLISION] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[timePre] datetime NULL,
	[lat] float NULL,
	[lng] float NULL,
	[height] float NULL,
	[veo] float NULL,
	[dir] int NULL,
	[duration] int NULL,
	[PreSpeed] float NULL,
	[FinalSpeed] float NULL,
	[PreRpm] float NULL,
	[FinalRpm] float NULL,
	[XData] float NULL,
	[YData] float NULL,
	[ZData] float NULL,
	[vhcID] int NULL
);

CREATE TABLE [dbo].[JZCOBD_SHAROTURN] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[timePre] datetime NULL,
	[lat] float NULL,
	[lng] float NULL,
	[height] float NULL,
	[veo] float NULL,
	[dir] int NULL,
	[duration] int NULL,
	[dirRange] int NULL,
	[lowSpeed] float NULL,
	[XData] float NULL,
	[YData] float NULL,
	[ZData] float NULL,
	[vhcID] int NULL
);

CREATE TABLE [dbo].[BSJ_CANSTATE] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[VhcId] int NULL,
	[CreateTime] datetime NULL,
	[TotalVol] float NULL,
	[SOC] float NULL,
	[HighestNo] int NULL,
	[HighestVol] float NULL,
	[LowestNo] int NULL,
	[LowestVol] float NULL,
	[HighestBox] int NULL,
	[LowestBox] int NULL,
	[HighestTempBox] int NULL,
	[LowestTempBox] int NULL,
	[HighestTemp] float NULL,
	[LowestTemp] float NULL,
	[TotalCapacity] float NULL,
	[ChargingTotalCapacity] float NULL
);

CREATE TABLE [dbo].[BSJ_CANALARM] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[VhcId] int NULL,
	[CreateTime] datetime NULL,
	[BMS] nvarchar(200) NULL
);

CREATE TABLE [dbo].[BSJ_SINGLEBOX] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[VhcId] int NULL,
	[CreateTime] datetime NULL,
	[boxNo] int NULL,
	[voltage] nvarchar(500) NULL,
	[HighestTemp] float NULL,
	[HighestTempNo] int NULL,
	[LowTemp] float NULL,
	[LowTempNo] int NULL
);

-- Traffic violations (written by WzDataLoad from the Violation JSON)

CREATE TABLE [dbo].[HSWZ_VHC] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[vhcName] nvarchar(50) NULL,
	[serverId] nvarchar(50) NULL,
	[createtime] nvarchar(30) NULL,
	[wzdate] nvarchar(30) NULL,
	[hpzl] nvarchar(50) NULL,
	[engineno] nvarchar(50) NULL,
	[classno] nvarchar(50) NULL,
	[registno] nvarchar(50) NULL,
	[area] nvarchar(200) NULL,
	[act] nvarchar(500) NULL,
	[code] nvarchar(50) NULL,
	[fen] nvarchar(20) NULL,
	[money] nvarchar(20) NULL,
	[handled] nvarchar(20) NULL,
	[PayNo] nvarchar(50) NULL,
	[longitude] nvarchar(30) NULL,
	[latitude] nvarchar(30) NULL,
	[del] nvarchar(10) NULL
);

-- Third-party tasks and dispatch

CREATE TABLE [dbo].[tasktable] (
	[vehicle_id] nvarchar(50) NULL,
	[vehicle_name] nvarchar(50) NULL,
	[task_id] nvarchar(50) NULL,
	[task_name] nvarchar(100) NULL,
	[child_task_id] nvarchar(50) NULL,
	[child_name] nvarchar(100) NULL,
	[btime] datetime NULL,
	[etime] datetime NULL,
	[isover] nvarchar(10) NULL,
	[gps_terminal_id] nvarchar(50) NULL,
	[gps_terminal_code] nvarchar(50) NULL,
	[sim] nvarchar(50) NULL,
	[createtime] nvarchar(30) NULL,
	[updatetime] nvarchar(30) NULL
);

CREATE TABLE [dbo].[Contract_diaodu] (
	[gc_num] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[ht_name] nvarchar(100) NULL,
	[pid] int NULL,
	[gd_id] int NULL
);

CREATE TABLE [dbo].[Task_Concrete_diaodu] (
	[rw_num] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[bianhao] nvarchar(100) NULL,
	[PID] int NULL,
	[creatertime] datetime NULL,
	[gc_name] nvarchar(100) NULL,
	[jz_site] nvarchar(100) NULL,
	[gd_id] int NULL,
	[trs_type] nvarchar(50) NULL,
	[fangliang] float NULL,
	[distance] float NULL,
	[flag] int NULL
);

CREATE TABLE [dbo].[vehicle_Schedule] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[PID] int NULL,
	[cq_name] nvarchar(100) NULL,
	[gd_name] nvarchar(100) NULL,
	[sjName] nvarchar(100) NULL,
	[vhcid] int NULL,
	[rw_num] nvarchar(50) NULL,
	[fangliang] float NULL,
	[createtime] datetime NULL,
	[outFacTime] datetime NULL,
	[intoBulTime] datetime NULL,
	[outBulTime] datetime NULL,
	[backFacTime] datetime NULL,
	[waitTime] int NULL
);

-- the user's chosen industry of the report menu (loginServiceImpl); nothing at start creates it
CREATE TABLE [dbo].[Report_userRelation] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[userid] int NOT NULL DEFAULT ((0)),
	[industid] int NOT NULL
);

-- tables only DetailedVehicle_1ServiceImpl names
CREATE TABLE [dbo].[VhcPhoto] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vehicleid] int NULL,
	[recvtime] datetime NULL,
	[path] nvarchar(200) NULL,
	[cstate] nvarchar(200) NULL,
	[posinfo] nvarchar(200) NULL
);

CREATE TABLE [dbo].[Vhc_Abnormal] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vehicleid] int NULL,
	[createtime] datetime NULL,
	[type_] nvarchar(50) NULL,
	[flag] int NULL,
	[rwd_bh] nvarchar(50) NULL,
	[ysd_bh] nvarchar(50) NULL,
	[fac_name] nvarchar(100) NULL,
	[bul_name] nvarchar(100) NULL,
	[veo] float NULL,
	[posinfo] nvarchar(200) NULL
);

CREATE TABLE [dbo].[EventType] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[name] nvarchar(50) NULL
);

CREATE TABLE [dbo].[OperationNote] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vhcid] int NULL,
	[eid] nvarchar(50) NULL,
	[eventtypeid] int NULL,
	[addcode] nvarchar(50) NULL,
	[czm] nvarchar(50) NULL,
	[huonum] nvarchar(50) NULL,
	[eventtime] datetime NULL,
	[voltage] float NULL,
	[einfo] nvarchar(200) NULL
);

CREATE TABLE [dbo].[vhc_infrared] (
	[id] int IDENTITY(1,1) NOT NULL PRIMARY KEY,
	[vehicleid] int NULL,
	[recvtime] datetime NULL,
	[addper] int NULL,
	[cutper] int NULL,
	[stayper] int NULL
);
