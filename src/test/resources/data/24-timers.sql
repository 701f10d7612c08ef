-- The start-up and timer jobs J97-J105. A user of their own (24001, login j24 / demo123) with a group
-- (24001) of two vehicles (24001, 24002). The rows on yesterday and today that the daily timers read are put in by
-- the tests themselves (util/TimerJobsTest, util/OutsideJobsTest), as the jobs take their day from the clock.
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (24001, N'j24', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j24@localhost', 1, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (24001, N'定时车队', 24001, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable, loginenable, loginpass) VALUES (24001, 1, '24001', '24001', '13924000001', N'津C24001', 1, 1, N'蓝色', 1, 24001, '2024-11-01 00:00:00', '2024-11-01 00:00:00', '2030-01-01 00:00:00', 0, 1, 0, NULL);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable, loginenable, loginpass) VALUES (24002, 1, '24002', '24002', '13924000002', N'津C24002', 2, 1, N'黄色', 1, 24001, '2024-11-01 00:00:00', '2024-11-01 00:00:00', '2030-01-01 00:00:00', 0, 1, 0, NULL);
-- 24003: of no group, and its last position old (J97)
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable, loginenable, loginpass) VALUES (24003, 1, '24003', '24003', '13924000003', N'津C24003', NULL, 1, N'蓝色', 1, 24001, '2024-11-01 00:00:00', '2024-11-01 00:00:00', '2030-01-01 00:00:00', 0, 1, 0, NULL);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (24001, 24001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (24002, 24001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (24001, 24001);
INSERT INTO UserVehicle (userId, vhcId) VALUES (24001, 24001);
INSERT INTO UserVehicle (userId, vhcId) VALUES (24001, 24002);
-- J100: expected uploads 86400 / continuetime
SET IDENTITY_INSERT VhcSettings ON;
INSERT INTO VhcSettings (id, vhcid, continuetime, oil, highveo) VALUES (24001, 24001, 30, 9, 80);
INSERT INTO VhcSettings (id, vhcid, continuetime, oil, highveo) VALUES (24002, 24002, 60, 12, 80);
SET IDENTITY_INSERT VhcSettings OFF;
-- J98 (sub.properties btime 20241101, etime 20241130): per vehicle and day MAX(lastdaydistance); the day-to-day
-- difference goes to the earlier day's daily_report.distancecot
SET IDENTITY_INSERT vhcOnline ON;
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (24001, 24001, 20241104, 1, 1000);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (24002, 24001, 20241105, 1, 1050);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (24003, 24001, 20241105, 1, 1080);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (24004, 24001, 20241106, 1, 1200);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (24005, 24002, 20241104, 1, 500);
INSERT INTO vhcOnline (id, vhcid, g_day, online, lastdaydistance) VALUES (24006, 24002, 20241105, 1, 450);
SET IDENTITY_INSERT vhcOnline OFF;
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, static_date, createtime, distancecot) VALUES (24001, 24001, 20241104, '2024-11-04 23:00:00', 7);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, distancecot) VALUES (24002, 24001, 20241105, '2024-11-05 23:00:00', 7);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, distancecot) VALUES (24003, 24001, 20241106, '2024-11-06 23:00:00', 7);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, distancecot) VALUES (24004, 24002, 20241104, '2024-11-04 23:00:00', 7);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, distancecot) VALUES (24005, 24002, 20241105, '2024-11-05 23:00:00', 7);
SET IDENTITY_INSERT daily_report OFF;
-- J103: a violation of 24001, for which the violation server has none: it stays
SET IDENTITY_INSERT HSWZ_VHC ON;
INSERT INTO HSWZ_VHC (id, vhcid, serverId, wzdate, hpzl, area, act, code, fen, money, handled, del) VALUES (24001, 24001, '1', '2024-11-08 10:00:00', '02', N'天津市河西区友谊路', N'机动车违反规定停放的', '1039', '0', '150', '0', '0');
SET IDENTITY_INSERT HSWZ_VHC OFF;
