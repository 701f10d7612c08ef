-- J31 areas/fences, J32 area/route alarms, J43-J45 online rates, offline vehicles, J46 expired service: April 2024, ids 17000-17999.
-- User j17 (password demo123) sees only its own groups 17001, 17002 (group ids of 5 digits, as the online-rate report
-- by group expects) and vehicles 17001, 17002 (group 17001), 17003 (group 17002); their service ran out on
-- 2024-04-10 and 2024-04-20 (J46), and runs to 2030 for 17003.
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (17000, N'j17', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j17@localhost', 1, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (17001, N'三车队', 17000, 1, 0);
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (17002, N'四车队', 17000, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT MobileType ON;
INSERT INTO MobileType (ID, 类型, name) VALUES (17001, N'GPS', N'JT808');
SET IDENTITY_INSERT MobileType OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, remark, del, isenable) VALUES (17001, 17001, '17001', '17001', '13917000001', N'沪B17001', 1, 1, 1, 17000, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2024-04-10 00:00:00', N'冷链', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, remark, del, isenable) VALUES (17002, 17001, '17002', '17002', '13917000002', N'沪B17002', 2, 1, 1, 17000, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2024-04-20 12:00:00', N'', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, remark, del, isenable) VALUES (17003, 17001, '17003', '17003', '13917000003', N'沪B17003', NULL, 1, 1, 17000, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-01-01 00:00:00', N'', 0, 1);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (17001, 17001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (17002, 17001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (17003, 17002);
INSERT INTO UserGroup (UserID, GroupID) VALUES (17000, 17001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (17000, 17002);
-- J31 areas: entries into / exits from marked areas
SET IDENTITY_INSERT VhcRegion ON;
INSERT INTO VhcRegion (id, VehicleID, regionname, recvtime, leaverecvtime) VALUES (17001, 17001, N'仓库A', '2024-04-02 08:00:00', '2024-04-02 09:30:00');
INSERT INTO VhcRegion (id, VehicleID, regionname, recvtime, leaverecvtime) VALUES (17002, 17001, N'码头B', '2024-04-02 14:00:00', '2024-04-02 14:45:00');
INSERT INTO VhcRegion (id, VehicleID, regionname, recvtime, leaverecvtime) VALUES (17003, 17002, N'仓库A', '2024-04-03 10:00:00', '1900-01-01 00:00:00');
SET IDENTITY_INSERT VhcRegion OFF;
-- J31 electronic fences: each row is one stay outside a fence (out, then back in), with the odometer at both ends
SET IDENTITY_INSERT FenceName ON;
INSERT INTO FenceName (id, name) VALUES (17001, N'厂区围栏');
INSERT INTO FenceName (id, name) VALUES (17002, N'市区围栏');
SET IDENTITY_INSERT FenceName OFF;
SET IDENTITY_INSERT VhcOutLine ON;
INSERT INTO VhcOutLine (id, vhcid, fencieid, outtime, intotime, outTotalDistance, intoTotalDistance, outstates, intostates, outposinfo, intoposinfo) VALUES (17001, 17001, 17001, '2024-04-05 08:00:00', '2024-04-05 10:00:00', 1000, 1085.5, N'出围栏', N'进围栏(多边形:厂区围栏)', N'东门', N'北门');
INSERT INTO VhcOutLine (id, vhcid, fencieid, outtime, intotime, outTotalDistance, intoTotalDistance, outstates, intostates, outposinfo, intoposinfo) VALUES (17002, 17001, 17001, '2024-04-06 09:00:00', '2024-04-06 09:30:00', 1100, 1112, N'出围栏', N'进围栏(多边形:厂区围栏)', N'东门', N'东门');
INSERT INTO VhcOutLine (id, vhcid, fencieid, outtime, intotime, outTotalDistance, intoTotalDistance, outstates, intostates, outposinfo, intoposinfo) VALUES (17003, 17002, 17002, '2024-04-05 12:00:00', '2024-04-05 13:00:00', 500, 520, N'出围栏', N'进围栏(多边形:市区围栏)', N'南站', N'西站');
SET IDENTITY_INSERT VhcOutLine OFF;
-- J32 alarms: area alarms (04-08/09), route deviation (04-10), overspeed inside an area (04-11)
SET IDENTITY_INSERT VhcAlarm ON;
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, veolimited) VALUES (17001, 17001, '2024-04-08 09:00:00', 30, 90, '1', N'进区域报警(仓库A)', N'上海市 浦东', 60);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, veolimited) VALUES (17002, 17001, '2024-04-08 11:00:00', 20, 180, '0', N'出区域报警(仓库A)', N'上海市 浦东', 60);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, veolimited) VALUES (17003, 17002, '2024-04-09 10:00:00', 15, 0, '1', N'进区域报警(码头B)', N'上海市 宝山', 60);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, veolimited) VALUES (17004, 17001, '2024-04-10 10:00:00', 55.5, 90, '1', N'偏移路线报警', N'上海市 闵行', 60);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, veolimited) VALUES (17005, 17003, '2024-04-10 12:00:00', 40, 270, '1', N'偏航报警', N'上海市 嘉定', 60);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, veolimited) VALUES (17006, 17001, '2024-04-11 08:00:00', 80, 90, '1', N'在区域超速报警(仓库A)', N'上海市 浦东', 60);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, veolimited) VALUES (17007, 17002, '2024-04-11 09:00:00', 75, 90, '1', N'在区域超速报警(码头B)', N'上海市 宝山', 50);
SET IDENTITY_INSERT VhcAlarm OFF;
-- J43/J44 online days: 17001 online on 04-01, 04-02, 04-15; 17002 on 04-01 (rows but offline on 04-02, 04-15); 17003 on 04-15
SET IDENTITY_INSERT vhcOnline ON;
INSERT INTO vhcOnline (id, vhcid, g_day, online) VALUES (17001, 17001, 20240401, 1);
INSERT INTO vhcOnline (id, vhcid, g_day, online) VALUES (17002, 17001, 20240402, 1);
INSERT INTO vhcOnline (id, vhcid, g_day, online) VALUES (17003, 17001, 20240415, 1);
INSERT INTO vhcOnline (id, vhcid, g_day, online) VALUES (17004, 17002, 20240401, 1);
INSERT INTO vhcOnline (id, vhcid, g_day, online) VALUES (17005, 17002, 20240402, 0);
INSERT INTO vhcOnline (id, vhcid, g_day, online) VALUES (17006, 17002, 20240415, 0);
INSERT INTO vhcOnline (id, vhcid, g_day, online) VALUES (17007, 17003, 20240415, 1);
SET IDENTITY_INSERT vhcOnline OFF;
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, createtime, distancecot) VALUES (17001, 17001, '2024-04-01 00:00:00', 120.5);
INSERT INTO daily_report (id, vehicleid, createtime, distancecot) VALUES (17002, 17001, '2024-04-02 00:00:00', 80);
SET IDENTITY_INSERT daily_report OFF;
-- J45 last positions (vehicle 17003 has none)
INSERT INTO Position_Last (VehicleID, 接收时间, memo) VALUES (17001, '2024-04-20 08:00:00', N'上海市 浦东');
INSERT INTO Position_Last (VehicleID, 接收时间, memo) VALUES (17002, '2024-04-25 18:30:00', N'上海市 宝山');
SET IDENTITY_INSERT Driver_Itemize ON;
INSERT INTO Driver_Itemize (id, Veh, Name, Telhpone) VALUES (17001, N'沪B17001', N'王五', '13817000001');
SET IDENTITY_INSERT Driver_Itemize OFF;
