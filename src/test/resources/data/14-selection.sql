-- J6-J15 (vehicle selection, reference data, dashboards): a user j14 of its own (demo123) with two
-- sub-users, two groups and three vehicles (鄂A14003 disabled), and their rows in January 2024.
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, creater, overduetime, isenable, del) VALUES (14001, N'j14', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j14@localhost', 14001, 0, '2030-01-01 00:00:00', 1, 0);
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, creater, overduetime, isenable, del) VALUES (14002, N'j14sub', '62cc2d8b4bf2d8728120d052163a77df', 2, 1, 'j14sub@localhost', 14001, 14001, '2030-01-01 00:00:00', 1, 0);
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, creater, overduetime, isenable, del) VALUES (14003, N'j14third', '62cc2d8b4bf2d8728120d052163a77df', 3, 1, 'j14third@localhost', 14001, 14002, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT Client ON;
INSERT INTO Client (id, Compyname, creater, del) VALUES (14001, N'十四物流', 14001, 0);
INSERT INTO Client (id, Compyname, creater, del) VALUES (14002, N'十四运输', 14001, 0);
SET IDENTITY_INSERT Client OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (14001, N'甲队', 14001, 1, 0);
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (14002, N'乙队', 14001, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT ClientGroup ON;
INSERT INTO ClientGroup (id, clientId, groupId) VALUES (14001, 14001, 14001);
INSERT INTO ClientGroup (id, clientId, groupId) VALUES (14002, 14002, 14002);
SET IDENTITY_INSERT ClientGroup OFF;
SET IDENTITY_INSERT MobileType ON;
INSERT INTO MobileType (ID, 类型, name) VALUES (14001, N'GT06', N'北斗终端');
SET IDENTITY_INSERT MobileType OFF;
SET IDENTITY_INSERT Driver ON;
INSERT INTO Driver (ID, 姓名, 手机号码) VALUES (14001, N'王五', '13800014001');
INSERT INTO Driver (ID, 姓名, 手机号码) VALUES (14002, N'赵六', '13800014002');
SET IDENTITY_INSERT Driver OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, overduetime, remark, del, isenable) VALUES (14001, 14001, '14001', '14001', '13914000001', N'鄂A14001', 14001, 14001, 1, 14001, '2024-01-01 00:00:00', '2030-01-01 00:00:00', N'甲一', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, overduetime, remark, del, isenable) VALUES (14002, 14001, '14002', '14002', '13914000002', N'鄂A14002', 14002, 14001, 1, 14001, '2024-01-01 00:00:00', '2030-01-01 00:00:00', N'甲二', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, overduetime, remark, del, isenable) VALUES (14003, 14001, '14003', '14003', '13914000003', N'鄂A14003', NULL, 14002, 1, 14001, '2024-01-01 00:00:00', '2030-01-01 00:00:00', N'乙一', 0, 3);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (14001, 14001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (14002, 14001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (14003, 14002);
INSERT INTO UserGroup (UserID, GroupID) VALUES (14001, 14001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (14001, 14002);
-- J7 IC-card drivers: 王五 twice, 赵六 once, one '未插卡' left out
SET IDENTITY_INSERT ICCardInfo ON;
INSERT INTO ICCardInfo (id, vhcid, code, driver, starttime) VALUES (14001, 14001, N'鄂A14001', N'王五', '2024-01-02 08:00:00');
INSERT INTO ICCardInfo (id, vhcid, code, driver, starttime) VALUES (14002, 14002, N'鄂A14002', N'赵六', '2024-01-02 09:00:00');
INSERT INTO ICCardInfo (id, vhcid, code, driver, starttime) VALUES (14003, 14001, N'鄂A14001', N'王五', '2024-01-03 08:00:00');
INSERT INTO ICCardInfo (id, vhcid, code, driver, starttime) VALUES (14004, 14003, N'鄂A14003', N'未插卡', '2024-01-03 08:00:00');
SET IDENTITY_INSERT ICCardInfo OFF;
-- J8 markers: 仓库 of j14 on vehicles 14001/14002, 工地 of j14sub on 14003, 码头 of j14 on no vehicle
SET IDENTITY_INSERT UserMarker ON;
INSERT INTO UserMarker (id, createtime, creater, title, text, memo, mark_type, share_type, mark_attr, lat2, lng2, groupid) VALUES (14001, '2024-01-05 10:00:00', 14001, N'十四仓库', N'仓', N'备注1', 1, 1, 0, 30.5, 114.3, 0);
INSERT INTO UserMarker (id, createtime, creater, title, text, memo, mark_type, share_type, mark_attr, lat2, lng2, groupid) VALUES (14002, '2024-01-06 10:00:00', 14002, N'十四工地', N'工', N'备注2', 1, 1, 0, 30.6, 114.4, 0);
INSERT INTO UserMarker (id, createtime, creater, title, text, memo, mark_type, share_type, mark_attr, lat2, lng2, groupid) VALUES (14003, '2024-01-07 10:00:00', 14001, N'十四码头', N'码', N'备注3', 1, 1, 1, 30.7, 114.5, 0);
SET IDENTITY_INSERT UserMarker OFF;
SET IDENTITY_INSERT UserMarker_Vehicle ON;
INSERT INTO UserMarker_Vehicle (id, markId, vhcId) VALUES (14001, 14001, 14001);
INSERT INTO UserMarker_Vehicle (id, markId, vhcId) VALUES (14002, 14001, 14002);
INSERT INTO UserMarker_Vehicle (id, markId, vhcId) VALUES (14003, 14002, 14003);
SET IDENTITY_INSERT UserMarker_Vehicle OFF;
SET IDENTITY_INSERT vehicle_Schedule ON;
INSERT INTO vehicle_Schedule (id, PID, cq_name, gd_name, sjName, vhcid, createtime) VALUES (14001, 14001, N'东区', N'一号工点', N'总调', 14001, '2024-01-08 08:00:00');
INSERT INTO vehicle_Schedule (id, PID, cq_name, gd_name, sjName, vhcid, createtime) VALUES (14002, 14001, N'西区', N'一号工点', N'总调', 14002, '2024-01-08 09:00:00');
INSERT INTO vehicle_Schedule (id, PID, cq_name, gd_name, sjName, vhcid, createtime) VALUES (14003, 14001, N'东区', N'二号工点', N'总调', 14002, '2024-01-08 10:00:00');
SET IDENTITY_INSERT vehicle_Schedule OFF;
-- J9 photos: two of 14001 and one of 14002 in 2024-01-10..12; 14003's two are for the delete calls
SET IDENTITY_INSERT VhcPhoto ON;
INSERT INTO VhcPhoto (id, vehicleid, recvtime, path, cstate, posinfo) VALUES (14001, 14001, '2024-01-10 08:00:00', '14001\a.jpg', N'ACC开', N'武汉 洪山');
INSERT INTO VhcPhoto (id, vehicleid, recvtime, path, cstate, posinfo) VALUES (14002, 14001, '2024-01-11 08:00:00', '14001\b.jpg', N'ACC关', N'武汉 江夏');
INSERT INTO VhcPhoto (id, vehicleid, recvtime, path, cstate, posinfo) VALUES (14003, 14002, '2024-01-12 08:00:00', '14002\c.jpg', N'ACC开', N'武汉 汉阳');
INSERT INTO VhcPhoto (id, vehicleid, recvtime, path, cstate, posinfo) VALUES (14004, 14003, '2024-01-13 08:00:00', '14003\d.jpg', N'ACC开', N'武汉');
INSERT INTO VhcPhoto (id, vehicleid, recvtime, path, cstate, posinfo) VALUES (14005, 14003, '2024-01-13 09:00:00', '14003\e.jpg', N'ACC开', N'武汉');
SET IDENTITY_INSERT VhcPhoto OFF;
-- J10 event types
SET IDENTITY_INSERT EventType ON;
INSERT INTO EventType (id, name) VALUES (14001, N'施封');
INSERT INTO EventType (id, name) VALUES (14002, N'解封');
SET IDENTITY_INSERT EventType OFF;
-- J12/J15 alarms: 14001 two (one handled, doAlarmStatus 0), 14002 one
SET IDENTITY_INSERT VhcAlarm ON;
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver, doAlarmStatus) VALUES (14001, 14001, '2024-01-15 08:00:00', 80, 90, '1', N'超速报警', N'武汉 洪山', N'王五', 1);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver, doAlarmStatus) VALUES (14002, 14001, '2024-01-15 09:00:00', 0, 0, '1', N'非法行驶报警', N'武汉 江夏', N'王五', 0);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver, doAlarmStatus) VALUES (14003, 14002, '2024-01-16 10:00:00', 30, 180, '1', N'紧急报警', N'武汉 汉阳', N'赵六', NULL);
SET IDENTITY_INSERT VhcAlarm OFF;
-- J12/J14 daily mileage: 14001 120+80, 14002 50
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, distancecot, cotgas) VALUES (14001, 14001, 20240115, '2024-01-15 00:00:00', 1000, 1120, 60, 40, 0, 120, 20);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, distancecot, cotgas) VALUES (14002, 14001, 20240116, '2024-01-16 00:00:00', 1120, 1200, 40, 50, 20, 80, 10);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, distancecot, cotgas) VALUES (14003, 14002, 20240115, '2024-01-15 00:00:00', 500, 550, 30, 25, 0, 50, 5);
SET IDENTITY_INSERT daily_report OFF;
-- J14 fence exits
SET IDENTITY_INSERT FenceName ON;
INSERT INTO FenceName (id, name) VALUES (14001, N'十四围栏');
SET IDENTITY_INSERT FenceName OFF;
SET IDENTITY_INSERT VhcOutLine ON;
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intostates, outposinfo) VALUES (14001, 14001, 14001, '2024-01-15 07:00:00', '2024-01-15 08:00:00', N'ACC开', N'武汉 江汉');
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intostates, outposinfo) VALUES (14002, 14002, 14001, '2024-01-16 07:00:00', '2024-01-16 08:30:00', N'ACC开', N'武汉 洪山');
SET IDENTITY_INSERT VhcOutLine OFF;
-- J14/J15 overspeed: 14001 two above the limit, 14002 one below it
SET IDENTITY_INSERT overspeed_info ON;
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited) VALUES (14001, 14001, 20240115, '2024-01-15 10:00:00', '2024-01-15 10:05:00', 95, 65, 80, 6.5, N'京港澳高速', 60);
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited) VALUES (14002, 14001, 20240116, '2024-01-16 10:00:00', '2024-01-16 10:02:00', 88, 70, 75, 2.5, N'沪渝高速', 60);
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited) VALUES (14003, 14002, 20240116, '2024-01-16 11:00:00', '2024-01-16 11:01:00', 55, 50, 52, 1.0, N'二环', 60);
SET IDENTITY_INSERT overspeed_info OFF;
-- J14/J15 stops: 14001 30 + 45 min, 14002 150 h (the long stop of spe)
SET IDENTITY_INSERT carstop_info ON;
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo) VALUES (14001, 14001, 20240115, '2024-01-15 12:00:00', '2024-01-15 12:30:00', 30, N'洪山停车场');
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo) VALUES (14002, 14001, 20240116, '2024-01-16 12:00:00', '2024-01-16 12:45:00', 45, N'江夏停车场');
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo) VALUES (14003, 14002, 20240117, '2024-01-17 00:00:00', '2024-01-23 06:00:00', 9000, N'汉阳停车场');
SET IDENTITY_INSERT carstop_info OFF;
-- J15 trips: 14001 two (40 + 60 km), 14002 one (25 km)
SET IDENTITY_INSERT traffic ON;
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (14001, 14001, N'鄂A14001', 20240115, '2024-01-15 00:00:00', '2024-01-15 08:00:00', '2024-01-15 09:00:00', N'洪山', N'江夏', 40, 90, 4);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (14002, 14001, N'鄂A14001', 20240116, '2024-01-16 00:00:00', '2024-01-16 08:00:00', '2024-01-16 09:30:00', N'江夏', N'汉阳', 60, 100, 6);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (14003, 14002, N'鄂A14002', 20240115, '2024-01-15 00:00:00', '2024-01-15 10:00:00', '2024-01-15 10:30:00', N'汉阳', N'武昌', 25, 70, 2.5);
SET IDENTITY_INSERT traffic OFF;
-- J13/J15 last positions: 14001 valid, 14002 not valid, 14003 (disabled) valid; what J15 compares with the clock
-- (GPS time of spe: 72-240 h ago, lastruntime of lxsj: within a year) is set from GETDATE()
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo, lastruntime) VALUES (14001, DATEADD(HOUR, -100, GETDATE()), '2024-01-20 08:00:00', 114.3, 30.5, 40, '1', N'ACC开', N'武汉 洪山', DATEADD(DAY, -3, GETDATE()));
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo, lastruntime) VALUES (14002, '2024-01-21 08:00:00', '2024-01-21 08:00:00', 114.4, 30.6, 0, '0', N'ACC关', N'武汉 汉阳', DATEADD(YEAR, -3, GETDATE()));
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo, lastruntime) VALUES (14003, '2024-01-22 08:00:00', '2024-01-22 08:00:00', 114.5, 30.7, 0, '1', N'ACC关', N'武汉', '2024-01-22 08:00:00');
-- J13 day online (2024-01-15) and that day's positions
SET IDENTITY_INSERT vhcOnline ON;
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (14001, 14001, 20240115, 1, 118);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (14002, 14002, 20240115, 0, 0);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (14003, 14003, 20240115, 1, 0);
SET IDENTITY_INSERT vhcOnline OFF;
INSERT INTO gserver_202401.dbo.gps_20240115 (VehicleID, recvtime, totaldistance, oil, cstate, posinfo) VALUES (14001, '2024-01-15 08:00:00', 1000, 60, N'ACC开', N'洪山');
INSERT INTO gserver_202401.dbo.gps_20240115 (VehicleID, recvtime, totaldistance, oil, cstate, posinfo) VALUES (14001, '2024-01-15 18:00:00', 1120, 40, N'ACC关', N'江夏');
INSERT INTO gserver_202401.dbo.gps_20240115 (VehicleID, recvtime, totaldistance, oil, cstate, posinfo) VALUES (14002, '2024-01-15 12:00:00', 550, 25, N'ACC关', N'汉阳');
