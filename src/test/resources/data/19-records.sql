-- Operation logs, checks and regulatory records (J47-J58), on dates of June 2024 only.
-- A user of their own, hzwl (19001, login hzwl / demo123), sees group 19001 杭州队 with vehicles 19001, 19002
-- (19003 deleted); szyl (19002) is a second company account of the spot checks. J47-J52 use the base vehicles 1-3.
-- The listeners create data_rate, tra_integrity, dificiencyloc, recordTime and custom_mail at start; here nothing
-- does, so they are made with the listeners' DDL (without their indexes).
CREATE TABLE [dbo].[data_rate] ( [id] int IDENTITY(10000, 1) NOT NULL,[vhcid] int NOT NULL,[static_date] nvarchar(50) NOT NULL,[createtime] datetime NULL, [time_rate] float(53) NOT NULL,[lng_rate] float(53) NOT NULL,[lat_rate] float(53) NOT NULL,[height_rate] float(53) NOT NULL,[veo_rate] float(53) NOT NULL,[all_rate] float(53) NOT NULL);
CREATE TABLE [dbo].[tra_integrity] ( [id] int IDENTITY(10000, 1) NOT NULL,[vhcid] int NOT NULL,[static_date] nvarchar(50) NOT NULL,[continuetime] int NOT NULL,[actual_upload] int NOT NULL,[createtime] datetime NULL, [rate] float(53) NOT NULL,[should_upload] int NOT NULL,[qudata] int NOT NULL,[locdrift] int NOT NULL,[driftrate] float(53) NOT NULL);
CREATE TABLE [dbo].[dificiencyloc] ( [id] int IDENTITY(10000, 1) NOT NULL,[vhcid] int NOT NULL,[static_date] nvarchar(50) NOT NULL,[createtime] datetime NOT NULL,[begin_time] datetime NOT NULL,[end_time] datetime NOT NULL,[begin_loc] nvarchar(50) NULL, [end_loc] nvarchar(50) NOT NULL);
CREATE TABLE [dbo].[recordTime] ( [id] int IDENTITY(10000, 1) NOT NULL ,[vhcid] int NOT NULL ,[createtime] datetime NULL ,[time0] int NOT NULL DEFAULT ((0)) ,[time1] int NOT NULL DEFAULT ((0)) ,[time2] int NOT NULL DEFAULT ((0)) ,[time3] int NOT NULL DEFAULT ((0)) ,[time4] int NOT NULL DEFAULT ((0)) ,[time5] int NOT NULL DEFAULT ((0)) ,[time6] int NOT NULL DEFAULT ((0)) ,[time7] int NOT NULL DEFAULT ((0)) ,[time8] int NOT NULL DEFAULT ((0)) ,[time9] int NOT NULL DEFAULT ((0)) ,[time10] int NOT NULL DEFAULT ((0)) ,[time11] int NOT NULL DEFAULT ((0)) ,[time12] int NOT NULL DEFAULT ((0)) ,[time13] int NOT NULL DEFAULT ((0)) ,[time14] int NOT NULL DEFAULT ((0)) ,[time15] int NOT NULL DEFAULT ((0)) ,[time16] int NOT NULL DEFAULT ((0)) ,[time17] int NOT NULL DEFAULT ((0)) ,[time18] int NOT NULL DEFAULT ((0)) ,[time19] int NOT NULL DEFAULT ((0)) ,[time20] int NOT NULL DEFAULT ((0)) ,[time21] int NOT NULL DEFAULT ((0)) ,[time22] int NOT NULL DEFAULT ((0)) ,[time23] int NOT NULL DEFAULT ((0)));
CREATE TABLE [dbo].[custom_mail]( [id] int NOT NULL IDENTITY(1,1), [userid] int NOT NULL, [pageid] int NOT NULL , [createTime] datetime NOT NULL , [mail] nvarchar(50) NOT NULL , [mailtotime] datetime NULL , [del] int NOT NULL , [pageName] nvarchar(100) NOT NULL , [userType] int NOT NULL , [serverid] int NOT NULL , [times] int NOT NULL , [type] int NOT NULL );
-- J47: demo's log of 3 June: login, a failed vehicle change, logout
SET IDENTITY_INSERT history ON;
INSERT INTO history (id, userid, vehicleid, loginuser, operation, content, result, createtime) VALUES (19001, 1, 0, N'demo', N'系统登录', 'login', '1', '2024-06-03 08:00:00');
INSERT INTO history (id, userid, vehicleid, loginuser, operation, content, result, createtime) VALUES (19002, 1, 1, N'demo', N'修改车辆京A00001', 'update', '0', '2024-06-03 09:30:00');
INSERT INTO history (id, userid, vehicleid, loginuser, operation, content, result, createtime) VALUES (19003, 1, 0, N'demo', N'系统退出', 'logout', '1', '2024-06-03 17:30:00');
SET IDENTITY_INSERT history OFF;
-- J48: two spot-check batches (5 and 12 June) to the companies hzwl and szyl
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, clientID, creater, overduetime, activetime, state, isenable, del) VALUES (19001, N'hzwl', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 1, 1, '2030-01-01 00:00:00', '2024-06-05 09:00:00', 1, 1, 0);
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, clientID, creater, overduetime, activetime, state, isenable, del) VALUES (19002, N'szyl', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 1, 1, '2030-01-01 00:00:00', '2024-06-05 09:00:00', 0, 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT askmsg ON;
INSERT INTO askmsg (id, userid, company, companyid, timeorder, createtime, checktime, checkcontent, replytime, replycontent, account, state) VALUES (19001, 19001, N'杭州物流', 'hzwl', '20240605100000', '2024-06-05 10:00:00', '2024-06-05 10:00:00', N'请回复', '2024-06-05 10:03:00', N'在岗', N'小王', N'发送成功');
INSERT INTO askmsg (id, userid, company, companyid, timeorder, createtime, checktime, checkcontent, replytime, replycontent, account, state) VALUES (19002, 19002, N'苏州运力', 'szyl', '20240605100000', '2024-06-05 10:00:00', '2024-06-05 10:00:00', N'请回复', NULL, NULL, NULL, N'发送失败');
INSERT INTO askmsg (id, userid, company, companyid, timeorder, createtime, checktime, checkcontent, replytime, replycontent, account, state) VALUES (19003, 19001, N'杭州物流', 'hzwl', '20240612150000', '2024-06-12 15:00:00', '2024-06-12 15:00:00', N'请回复', '2024-06-12 15:10:00', N'收到', N'小李', N'发送成功');
SET IDENTITY_INSERT askmsg OFF;
-- J49: dispatch commands 7512 and 7020 (8001 is no dispatch)
SET IDENTITY_INSERT Cmd ON;
INSERT INTO Cmd (ID, VehicleID, UserID, 指令, 时间, content, recvtime, result) VALUES (19001, 1, 1, '7512', '2024-06-07 09:00:00', N'前往 仓库A', 'Jun  7 2024  9:01:30:000AM', N'成功');
INSERT INTO Cmd (ID, VehicleID, UserID, 指令, 时间, content, recvtime, result) VALUES (19002, 2, 1, '7020', '2024-06-08 14:00:00', N'返回 车场', 'Jun  8 2024  2:05:00:000PM', N'失败');
INSERT INTO Cmd (ID, VehicleID, UserID, 指令, 时间, content, recvtime, result) VALUES (19003, 1, 1, '8001', '2024-06-08 15:00:00', N'拍照', NULL, N'成功');
SET IDENTITY_INSERT Cmd OFF;
-- J50
SET IDENTITY_INSERT VHC_OBD_KEY_GHT ON;
INSERT INTO VHC_OBD_KEY_GHT (id, vhcid, OBDkey, obdvalue, obdtype, cmdType, creattime) VALUES (19001, 1, 'RPM', '1800', N'发动机转速', '1', '2024-06-10 08:00:00');
INSERT INTO VHC_OBD_KEY_GHT (id, vhcid, OBDkey, obdvalue, obdtype, cmdType, creattime) VALUES (19002, 3, 'VOLT', '12.6', N'电瓶电压', '2', '2024-06-11 08:00:00');
SET IDENTITY_INSERT VHC_OBD_KEY_GHT OFF;
-- J51: parking lot on 13 June; 13:00-14:00 arrivals are left out of the attendance
SET IDENTITY_INSERT VhcRegion ON;
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, recvtime, leaverecvtime, posinfo) VALUES (19001, 1, 0, N'停车场', N'进', '2024-06-13 08:30:00', '2024-06-13 11:50:00', N'停车场 东门');
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, recvtime, leaverecvtime, posinfo) VALUES (19002, 1, 0, N'停车场', N'进', '2024-06-13 14:10:00', '2024-06-13 17:00:00', N'停车场 东门');
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, recvtime, leaverecvtime, posinfo) VALUES (19003, 2, 0, N'停车场', N'进', '2024-06-13 09:20:00', '2024-06-13 11:45:00', N'停车场 西门');
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, recvtime, leaverecvtime, posinfo) VALUES (19004, 2, 0, N'停车场', N'进', '2024-06-13 13:40:00', '2024-06-13 17:45:00', N'停车场 西门');
SET IDENTITY_INSERT VhcRegion OFF;
-- J52: patrol marks A, B, C of vehicle 1 (A of vehicle 2), visited on 14 June
SET IDENTITY_INSERT UserMarker ON;
INSERT INTO UserMarker (id, createtime, creater, title, [text], mark_type, lat2, lng2, groupid) VALUES (19001, '2024-06-01 00:00:00', 19001, N'巡逻点A', N'东门', 1, 30.1, 120.1, 0);
INSERT INTO UserMarker (id, createtime, creater, title, [text], mark_type, lat2, lng2, groupid) VALUES (19002, '2024-06-01 00:00:00', 19001, N'巡逻点B', N'南门', 1, 30.2, 120.2, 0);
INSERT INTO UserMarker (id, createtime, creater, title, [text], mark_type, lat2, lng2, groupid) VALUES (19003, '2024-06-01 00:00:00', 19001, N'巡逻点C', N'北门', 1, 30.3, 120.3, 0);
SET IDENTITY_INSERT UserMarker OFF;
SET IDENTITY_INSERT UserMarker_Vehicle ON;
INSERT INTO UserMarker_Vehicle (id, markId, vhcId) VALUES (19001, 19001, 1);
INSERT INTO UserMarker_Vehicle (id, markId, vhcId) VALUES (19002, 19002, 1);
INSERT INTO UserMarker_Vehicle (id, markId, vhcId) VALUES (19003, 19003, 1);
INSERT INTO UserMarker_Vehicle (id, markId, vhcId) VALUES (19004, 19001, 2);
SET IDENTITY_INSERT UserMarker_Vehicle OFF;
SET IDENTITY_INSERT VhcRegion ON;
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, recvtime, leaverecvtime, totaldistance, leavetotaldistance, posinfo) VALUES (19011, 1, 19001, N'巡逻点A', N'进', '2024-06-14 09:00:00', '2024-06-14 09:20:00', 100, 110.5, N'东门');
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, recvtime, leaverecvtime, totaldistance, leavetotaldistance, posinfo) VALUES (19012, 1, 19002, N'巡逻点B', N'进', '2024-06-14 10:00:00', '2024-06-14 10:30:00', 120, 125, N'南门');
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, recvtime, leaverecvtime, totaldistance, leavetotaldistance, posinfo) VALUES (19013, 2, 19001, N'巡逻点A', N'进', '2024-06-14 11:00:00', '2024-06-14 11:15:00', 300, 302, N'东门');
SET IDENTITY_INSERT VhcRegion OFF;
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, distancecot) VALUES (19001, 1, 20240614, '2024-06-14 23:00:00', 90, 210.5, 120.5);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, distancecot) VALUES (19002, 2, 20240614, '2024-06-14 23:00:00', 280, 360, 80);
SET IDENTITY_INSERT daily_report OFF;
-- J53: group 杭州队 on 10 June
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (19001, N'杭州队', 19001, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT MobileType ON;
INSERT INTO MobileType (ID, 类型, name) VALUES (19001, 'JT808', 'JT808');
SET IDENTITY_INSERT MobileType OFF;
SET IDENTITY_INSERT PredictCmd ON;
INSERT INTO PredictCmd (id, MobileID, 掩码, 名称) VALUES (19001, 19001, '7512', N'调度信息');
SET IDENTITY_INSERT PredictCmd OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (19001, 19001, '19001', '19001', '13919000001', N'浙A19001', 1, 1, 1, 19001, '2024-06-03 00:00:00', '2024-06-03 00:00:00', '2030-01-01 00:00:00', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (19002, 19001, '19002', '19002', '13919000002', N'浙A19002', 2, 1, 1, 19001, '2023-06-01 00:00:00', '2023-06-01 00:00:00', '2030-01-01 00:00:00', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (19003, 19001, '19003', '19003', '13919000003', N'浙A19003', NULL, 1, 1, 19001, '2024-06-20 00:00:00', '2024-06-20 00:00:00', '2030-01-01 00:00:00', 1, 1);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (19001, 19001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (19002, 19001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (19003, 19001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (19001, 19001);
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (19001, '2024-06-28 18:00:00', '2024-06-28 18:00:00', 120.15, 30.28, 35.5, 'A', N'ACC开,超速报警', N'杭州市西湖区');
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (19002, '2024-06-25 08:00:00', '2024-06-25 08:00:00', 120.20, 30.30, 0, 'A', N'ACC关,疲劳驾驶', N'杭州市拱墅区');
SET IDENTITY_INSERT vhcOnline ON;
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (19001, 19001, 20240610, 1, 500);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (19002, 19001, 20240611, 1, 560);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (19003, 19002, 20240610, 0, 800);
SET IDENTITY_INSERT vhcOnline OFF;
SET IDENTITY_INSERT VhcAlarm ON;
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, cstate, posinfo) VALUES (19001, 19001, '2024-06-10 09:05:00', '2024-06-10 09:05:00', 95, 90, N'超速报警', N'杭州市西湖区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, cstate, posinfo) VALUES (19002, 19001, '2024-06-10 10:30:00', '2024-06-10 10:30:00', 60, 90, N'疲劳驾驶', N'杭州市余杭区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, cstate, posinfo) VALUES (19003, 19002, '2024-06-10 11:45:00', '2024-06-10 11:45:00', 0, 0, N'紧急报警', N'杭州市拱墅区');
SET IDENTITY_INSERT VhcAlarm OFF;
SET IDENTITY_INSERT Cmd ON;
INSERT INTO Cmd (ID, VehicleID, UserID, 指令, 时间, content, recvtime, result) VALUES (19011, 19001, 19001, '7512', '2024-06-10 12:00:00', N'前往 仓库B', NULL, N'成功');
SET IDENTITY_INSERT Cmd OFF;
SET IDENTITY_INSERT recordTime ON;
INSERT INTO recordTime (id, vhcid, createtime, time8, time9) VALUES (19001, 19001, '2024-06-10 00:00:00', 1, 1);
INSERT INTO recordTime (id, vhcid, createtime, time23) VALUES (19002, 19002, '2024-06-10 00:00:00', 1);
SET IDENTITY_INSERT recordTime OFF;
-- J54: the quality figures of 15 June and that day's GPS rows (three not qualified)
SET IDENTITY_INSERT data_rate ON;
INSERT INTO data_rate (id, vhcid, static_date, createtime, time_rate, lng_rate, lat_rate, height_rate, veo_rate, all_rate) VALUES (19001, 19001, '20240615', '2024-06-16 01:00:00', 100, 100, 100, 100, 90, 98);
INSERT INTO data_rate (id, vhcid, static_date, createtime, time_rate, lng_rate, lat_rate, height_rate, veo_rate, all_rate) VALUES (19002, 19002, '20240615', '2024-06-16 01:00:00', 95, 90, 90, 85, 90, 90);
SET IDENTITY_INSERT data_rate OFF;
SET IDENTITY_INSERT tra_integrity ON;
INSERT INTO tra_integrity (id, vhcid, static_date, continuetime, actual_upload, createtime, rate, should_upload, qudata, locdrift, driftrate) VALUES (19001, 19001, '20240615', 30, 2700, '2024-06-16 01:00:00', 93.75, 2880, 2700, 2, 0.07);
INSERT INTO tra_integrity (id, vhcid, static_date, continuetime, actual_upload, createtime, rate, should_upload, qudata, locdrift, driftrate) VALUES (19002, 19002, '20240615', 30, 3000, '2024-06-16 01:00:00', 104.17, 2880, 3000, 0, 0);
SET IDENTITY_INSERT tra_integrity OFF;
SET IDENTITY_INSERT dificiencyloc ON;
INSERT INTO dificiencyloc (id, vhcid, static_date, createtime, begin_time, end_time, begin_loc, end_loc) VALUES (19001, 19001, '20240615', '2024-06-16 01:00:00', '2024-06-15 12:00:00', '2024-06-15 12:40:00', '120.1,30.2', '120.3,30.4');
INSERT INTO dificiencyloc (id, vhcid, static_date, createtime, begin_time, end_time, begin_loc, end_loc) VALUES (19002, 19002, '20240615', '2024-06-16 01:00:00', '2024-06-15 15:00:00', '2024-06-15 15:30:00', '120.2,30.3', '120.2,30.5');
SET IDENTITY_INSERT dificiencyloc OFF;
INSERT INTO gserver_202406.dbo.gps_20240615 (vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt) VALUES (19001, '2024-06-15 08:00:00', '2024-06-15 08:00:00', 120.1, 30.2, 40, 90, 10);
INSERT INTO gserver_202406.dbo.gps_20240615 (vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt) VALUES (19001, '2024-06-15 09:00:00', '2024-06-15 09:00:00', 120.2, 30.2, 180, 180, 12);
INSERT INTO gserver_202406.dbo.gps_20240615 (vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt) VALUES (19002, '2024-06-14 23:50:00', '2024-06-15 00:10:00', 120.2, 30.3, 20, 0, 8);
INSERT INTO gserver_202406.dbo.gps_20240615 (vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt) VALUES (19002, '2024-06-15 10:00:00', '2024-06-15 10:00:00', 0, 0, 0, 270, 0);
-- J57: a subscription of hzwl
SET IDENTITY_INSERT custom_mail ON;
INSERT INTO custom_mail (id, userid, pageid, createTime, mail, mailtotime, del, pageName, userType, serverid, times, type) VALUES (19001, 19001, 604400, '2024-06-01 08:00:00', 'hzwl@localhost', '2024-06-01 08:00:00', 0, N'里程报表', 1, 1, 8, 0);
SET IDENTITY_INSERT custom_mail OFF;
