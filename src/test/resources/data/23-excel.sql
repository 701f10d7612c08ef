-- J90-J96 (the Excel exports of excelOutAction_DetailAlarmForm).
-- Rows of October 2024 only, ids 23000-23999. User j23 (password demo123) sees only its group 23001 二三车队
-- with vehicles 23001 京E23001 (driver 张三), 23002 京E23002 (driver 李四) and 23003 京E23003 (driver 张三).
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (23000, N'j23', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j23@localhost', 1, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (23001, N'二三车队', 23000, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT VehicleType ON;
INSERT INTO VehicleType (ID, 用途) VALUES (23001, N'冷藏车');
SET IDENTITY_INSERT VehicleType OFF;
SET IDENTITY_INSERT Color ON;
INSERT INTO Color (ID, 颜色) VALUES (23001, N'黄色');
SET IDENTITY_INSERT Color OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, VehicleTypeID, ColorID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (23001, 1, '23001', '23001', '13923000001', N'京E23001', 1, 23001, 23001, 1, 1, 23000, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, VehicleTypeID, ColorID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (23002, 1, '23002', '23002', '13923000002', N'京E23002', 2, 23001, 23001, 1, 1, 23000, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, VehicleTypeID, ColorID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (23003, 1, '23003', '23003', '13923000003', N'京E23003', 1, 23001, 23001, 1, 1, 23000, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (23001, 23001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (23002, 23001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (23003, 23001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (23000, 23001);
-- J90 trips: 京E23001 ten of 60 minutes (2, 4, ... 20 km, 1.0 l each), 京E23002 one of 90 minutes (45 km, 4.5 l)
SET IDENTITY_INSERT traffic ON;
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23001, 23001, N'京E23001', 20241001, '2024-10-01 23:00:00', '2024-10-01 08:00:00', '2024-10-01 09:00:00', N'北京 朝阳', N'北京 海淀', 2, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23002, 23001, N'京E23001', 20241002, '2024-10-02 23:00:00', '2024-10-02 08:00:00', '2024-10-02 09:00:00', N'北京 朝阳', N'北京 海淀', 4, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23003, 23001, N'京E23001', 20241003, '2024-10-03 23:00:00', '2024-10-03 08:00:00', '2024-10-03 09:00:00', N'北京 朝阳', N'北京 海淀', 6, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23004, 23001, N'京E23001', 20241004, '2024-10-04 23:00:00', '2024-10-04 08:00:00', '2024-10-04 09:00:00', N'北京 朝阳', N'北京 海淀', 8, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23005, 23001, N'京E23001', 20241005, '2024-10-05 23:00:00', '2024-10-05 08:00:00', '2024-10-05 09:00:00', N'北京 朝阳', N'北京 海淀', 10, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23006, 23001, N'京E23001', 20241006, '2024-10-06 23:00:00', '2024-10-06 08:00:00', '2024-10-06 09:00:00', N'北京 朝阳', N'北京 海淀', 12, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23007, 23001, N'京E23001', 20241007, '2024-10-07 23:00:00', '2024-10-07 08:00:00', '2024-10-07 09:00:00', N'北京 朝阳', N'北京 海淀', 14, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23008, 23001, N'京E23001', 20241008, '2024-10-08 23:00:00', '2024-10-08 08:00:00', '2024-10-08 09:00:00', N'北京 朝阳', N'北京 海淀', 16, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23009, 23001, N'京E23001', 20241009, '2024-10-09 23:00:00', '2024-10-09 08:00:00', '2024-10-09 09:00:00', N'北京 朝阳', N'北京 海淀', 18, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23010, 23001, N'京E23001', 20241010, '2024-10-10 23:00:00', '2024-10-10 08:00:00', '2024-10-10 09:00:00', N'北京 朝阳', N'北京 海淀', 20, 40, 1.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (23011, 23002, N'京E23002', 20241005, '2024-10-05 23:00:00', '2024-10-05 10:00:00', '2024-10-05 11:30:00', N'天津 河西', N'天津 南开', 45, 60, 4.5);
SET IDENTITY_INSERT traffic OFF;
-- J91 night driving: 京E23001 two counted (the third is handled, doAlarmStatus 3), 京E23002 one; a day alarm is not counted
SET IDENTITY_INSERT VhcAlarm ON;
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, driver, doAlarmStatus) VALUES (23001, 23001, '2024-10-12 23:10:00', 50, N'夜间禁行报警', N'北京 通州', N'张三', NULL);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, driver, doAlarmStatus) VALUES (23002, 23001, '2024-10-13 01:20:00', 62, N'夜间禁行报警', N'北京 通州', N'张三', 1);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, driver, doAlarmStatus) VALUES (23003, 23001, '2024-10-14 02:00:00', 99, N'夜间禁行报警', N'北京 顺义', N'张三', 3);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, driver, doAlarmStatus) VALUES (23004, 23001, '2024-10-14 12:00:00', 98, N'超速报警', N'北京 顺义', N'张三', NULL);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, driver, doAlarmStatus) VALUES (23005, 23002, '2024-10-12 22:30:00', 40, N'夜间禁行报警', N'天津 河西', N'李四', 2);
SET IDENTITY_INSERT VhcAlarm OFF;
-- J92 latest positions: two in Beijing, one in Tianjin
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (23001, '2024-10-20 09:00:00', '2024-10-20 09:00:05', 116.456, 39.912, 0, '1', N'ACC开', N'北京市 朝阳区');
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (23002, '2024-10-20 08:00:00', '2024-10-20 08:00:05', 117.201, 39.085, 0, '1', N'ACC关', N'天津市 河西区');
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (23003, '2024-10-20 07:00:00', '2024-10-20 07:00:05', 116.301, 39.981, 0, '0', N'ACC关', N'北京市 海淀区');
-- J93 one-key report: fence exits, overspeeds (the one under its limit is not one), stops, daily mileage
SET IDENTITY_INSERT FenceName ON;
INSERT INTO FenceName (id, name) VALUES (23001, N'二三围栏');
SET IDENTITY_INSERT FenceName OFF;
SET IDENTITY_INSERT VhcOutLine ON;
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intostates) VALUES (23001, 23001, 23001, '2024-10-16 07:00:00', '2024-10-16 08:00:00', N'出围栏');
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intostates) VALUES (23002, 23002, 23001, '2024-10-16 09:00:00', '2024-10-16 10:00:00', N'出围栏');
SET IDENTITY_INSERT VhcOutLine OFF;
SET IDENTITY_INSERT overspeed_info ON;
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited) VALUES (23001, 23001, 20241016, '2024-10-16 11:00:00', '2024-10-16 11:03:00', 88.5, 70, 80, 4, N'京通快速路', 60);
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited) VALUES (23002, 23002, 20241016, '2024-10-16 12:00:00', '2024-10-16 12:02:00', 55, 50, 52, 2, N'京津高速', 60);
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited) VALUES (23003, 23002, 20241017, '2024-10-17 12:00:00', '2024-10-17 12:05:00', 96, 70, 85, 7, N'京津高速', 80);
SET IDENTITY_INSERT overspeed_info OFF;
SET IDENTITY_INSERT carstop_info ON;
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (23001, 23001, 20241016, '2024-10-16 13:00:00', '2024-10-16 14:30:00', 90, N'北京 通州停车场', 116.65, 39.90);
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (23002, 23002, 20241016, '2024-10-16 15:00:00', '2024-10-16 15:45:00', 45, N'天津 河西停车场', 117.20, 39.08);
SET IDENTITY_INSERT carstop_info OFF;
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, distancecot) VALUES (23001, 23001, 20241016, '2024-10-16 23:59:00', 1000, 1120.5, 120.5);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, distancecot) VALUES (23002, 23002, 20241016, '2024-10-16 23:59:00', 500, 580, 80);
SET IDENTITY_INSERT daily_report OFF;
-- J94 violations: two of 京E23001, one of 京E23002
SET IDENTITY_INSERT HSWZ_VHC ON;
INSERT INTO HSWZ_VHC (id, vhcid, vhcName, wzdate, area, act, code, fen, money, handled) VALUES (23001, 23001, N'京E23001', '2024-10-08 10:00:00', N'北京 长安街', N'闯红灯', '1625', '6', '200', '0');
INSERT INTO HSWZ_VHC (id, vhcid, vhcName, wzdate, area, act, code, fen, money, handled) VALUES (23002, 23001, N'京E23001', '2024-10-09 11:00:00', N'北京 三环', N'超速', '1352', '3', '100', '1');
INSERT INTO HSWZ_VHC (id, vhcid, vhcName, wzdate, area, act, code, fen, money, handled) VALUES (23003, 23002, N'京E23002', '2024-10-10 12:00:00', N'天津 友谊路', N'违停', '1039', '0', '150', '0');
SET IDENTITY_INSERT HSWZ_VHC OFF;
-- J95 work (ignition) periods: 京E23001 two on the 15th (08:00 to 15:30 in all), 京E23002 one
SET IDENTITY_INSERT acc_state ON;
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (23001, 23001, 20241015, '2024-10-15 08:00:00', '2024-10-15 09:00:00', 60, 2, 30, N'ACC开', N'北京 朝阳', N'北京 海淀');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (23002, 23001, 20241015, '2024-10-15 14:00:00', '2024-10-15 15:30:00', 90, 3, 40, N'ACC开', N'北京 海淀', N'北京 朝阳');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (23003, 23002, 20241015, '2024-10-15 09:00:00', '2024-10-15 10:00:00', 60, 2, 25, N'ACC开', N'天津 河西', N'天津 南开');
SET IDENTITY_INSERT acc_state OFF;
-- J96 Weili OBD records: two of 京E23001, one of 京E23002; an all-zero record is left out
SET IDENTITY_INSERT vhcwlobd ON;
INSERT INTO vhcwlobd (id, vhcid, recvtime, distance, totalDistance, instantOil, BGLOil, avOil, sOil, totalOil, totalTime, totalLLTime, avHVTime, trafficTime, veo, avVeo, maxVeo, Speed, maxSpeed, waterTemp, coolantTemp, engineNous, throttleDegree, accTimes, impactWarn, vhcFaultCode, batteryVoltage) VALUES (23001, 23001, '2024-10-18 08:00:00', 12.5, 15000.4, 3.2, 8.6, 8.1, 1.1, 900.5, 320, 15, 3, 40, 45.5, 38.2, 88.8, 1800, 3200, 85.5, 90.2, 35, 20, 1200, 0, 0, 12.6);
INSERT INTO vhcwlobd (id, vhcid, recvtime, distance, totalDistance, instantOil, BGLOil, avOil, sOil, totalOil, totalTime, totalLLTime, avHVTime, trafficTime, veo, avVeo, maxVeo, Speed, maxSpeed, waterTemp, coolantTemp, engineNous, throttleDegree, accTimes, impactWarn, vhcFaultCode, batteryVoltage) VALUES (23002, 23001, '2024-10-18 09:00:00', 20, 15020.4, 2.8, 8.2, 8.0, 1.6, 902.1, 321, 16, 3, 41, 50, 39, 90, 1900, 3300, 88, 91, 36, 22, 1201, 0, 0, 12.5);
INSERT INTO vhcwlobd (id, vhcid, recvtime, distance, totalDistance, instantOil, BGLOil, avOil, sOil, totalOil, totalTime, totalLLTime, avHVTime, trafficTime, veo, avVeo, maxVeo, Speed, maxSpeed, waterTemp, coolantTemp, engineNous, throttleDegree, accTimes, impactWarn, vhcFaultCode, batteryVoltage) VALUES (23003, 23002, '2024-10-18 10:00:00', 7, 8000, 2, 9, 8.5, 0.6, 400, 100, 5, 2, 12, 30, 28, 60, 1500, 2800, 80, 85, 30, 18, 500, 1, 0, 12.2);
INSERT INTO vhcwlobd (id, vhcid, recvtime, distance, totalDistance, instantOil, BGLOil, avOil, sOil, totalOil, totalTime, totalLLTime, avHVTime, trafficTime, veo, avVeo, maxVeo, Speed, maxSpeed, waterTemp, coolantTemp, engineNous, throttleDegree, accTimes, impactWarn, vhcFaultCode, batteryVoltage) VALUES (23004, 23002, '2024-10-18 11:00:00', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
SET IDENTITY_INSERT vhcwlobd OFF;
