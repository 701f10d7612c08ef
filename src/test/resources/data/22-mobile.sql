-- J82-J89 (mobile app / WeChat / third-party task interfaces): September 2024 only, ids 22000-22999.
-- User j22 (password demo123) sees only its group 22001 二二车队 with vehicles 22001 京D22001 (driver 张三),
-- 22002 京D22002 (driver 李四) and 22003 京D22003 (no rows at all).
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (22000, N'j22', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j22@localhost', 1, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (22001, N'二二车队', 22000, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (22001, 1, '22001', '22001', '13922000001', N'京D22001', 1, 1, 1, 22000, '2024-01-01 00:00:00', '2024-01-02 00:00:00', '2030-01-01 00:00:00', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (22002, 1, '22002', '22002', '13922000002', N'京D22002', 2, 1, 1, 22000, '2024-01-01 00:00:00', '2024-01-02 00:00:00', '2030-01-01 00:00:00', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (22003, 1, '22003', '22003', '13922000003', N'京D22003', NULL, 1, 1, 22000, '2024-01-01 00:00:00', '2024-01-02 00:00:00', '2030-01-01 00:00:00', 0, 1);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (22001, 22001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (22002, 22001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (22003, 22001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (22000, 22001);
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (22001, '2024-09-05 10:00:00', '2024-09-05 10:00:05', 116.3, 39.9, 0, '1', N'ACC关', N'北京 朝阳');
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (22002, '2024-09-05 18:00:00', '2024-09-05 18:00:05', 116.5, 39.7, 0, '1', N'ACC关', N'北京 大兴');
-- J82, J83 boil, J87: daily mileage; 22001 drove 120.4 km on 2 Sep, 80 km on 3 Sep and 50 on 4 Sep, 22002 50 km on 3 Sep
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas) VALUES (22001, 22001, 20240902, '2024-09-02 12:00:00', 1000, 1120, 90, 78, 0, 0, 120.4, 12);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas) VALUES (22002, 22001, 20240903, '2024-09-03 12:00:00', 1120, 1200, 78, 118, 50, 0, 80, 10);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas) VALUES (22004, 22001, 20240904, '2024-09-04 12:00:00', 1200, 1250, 118, 90, 30.5, 0, 50, 6);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas) VALUES (22003, 22002, 20240903, '2024-09-03 12:00:00', 500, 550, 60, 55, 0, 5, 50, 0);
SET IDENTITY_INSERT daily_report OFF;
SET IDENTITY_INSERT VhcSettings ON;
INSERT INTO VhcSettings (id, vhcid, continuetime, oil, highveo) VALUES (22001, 22002, 0, 8, 80);
SET IDENTITY_INSERT VhcSettings OFF;
-- J83, J87: refuels (type 0) of 22001, a leak (type 1) of 22002
SET IDENTITY_INSERT oil_vhc_dv ON;
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, cstate, posinfo) VALUES (22001, 22001, '2024-09-03 10:00:00', 0, 50, 110, N'ACC关 定位', N'北京 朝阳 加油站');
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, cstate, posinfo) VALUES (22002, 22001, '2024-09-04 09:00:00', 0, 30.5, 100, N'ACC关', N'北京 海淀');
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, cstate, posinfo) VALUES (22003, 22002, '2024-09-03 15:00:00', 1, 5, 55, N'ACC关', N'北京 大兴');
SET IDENTITY_INSERT oil_vhc_dv OFF;
-- J83 dailyReport_oil, instant_fuel, time_oildv: fuel sensor of 22001 on 3 and 4 Sep
INSERT INTO vhcOil_TTKJ_20240903 (vhcID, createtime, currentOil, totalOil, totalDis, worktime) VALUES (22001, '2024-09-03 08:00:00', 80, 100, 1120, 10);
INSERT INTO vhcOil_TTKJ_20240903 (vhcID, createtime, currentOil, totalOil, totalDis, worktime) VALUES (22001, '2024-09-03 12:00:00', 60, 120, 1160, 12);
INSERT INTO vhcOil_TTKJ_20240903 (vhcID, createtime, currentOil, totalOil, totalDis, worktime) VALUES (22001, '2024-09-03 18:00:00', 110, 130, 1200, 14);
INSERT INTO vhcOil_TTKJ_20240904 (vhcID, createtime, currentOil, totalOil, totalDis, worktime) VALUES (22001, '2024-09-04 08:00:00', 100, 140, 1200, 14);
INSERT INTO vhcOil_TTKJ_20240904 (vhcID, createtime, currentOil, totalOil, totalDis, worktime) VALUES (22001, '2024-09-04 17:00:00', 90, 150, 1250, 16);
-- J83 oildv_info, J89 trips: 22001 drove 90 minutes on 3 Sep; 22002 twice in the task window of 5 Sep
SET IDENTITY_INSERT traffic ON;
INSERT INTO traffic (id, vid, static_date, createtime, begin_time, end_time, distance, maveo, s_oil) VALUES (22001, 22001, 20240903, '2024-09-03 09:00:00', '2024-09-03 08:00:00', '2024-09-03 09:00:00', 40, 70, 4);
INSERT INTO traffic (id, vid, static_date, createtime, begin_time, end_time, distance, maveo, s_oil) VALUES (22002, 22001, 20240903, '2024-09-03 14:30:00', '2024-09-03 14:00:00', '2024-09-03 14:30:00', 10, 50, 1);
INSERT INTO traffic (id, vid, static_date, createtime, begin_time, end_time, distance, maveo, s_oil) VALUES (22003, 22002, 20240905, '2024-09-05 10:00:00', '2024-09-05 09:00:00', '2024-09-05 10:00:00', 30, 60, 3);
INSERT INTO traffic (id, vid, static_date, createtime, begin_time, end_time, distance, maveo, s_oil) VALUES (22004, 22002, 20240905, '2024-09-05 15:00:00', '2024-09-05 14:00:00', '2024-09-05 15:00:00', 45, 80, 4.5);
SET IDENTITY_INSERT traffic OFF;
-- J84, J87: ignition periods
SET IDENTITY_INSERT acc_state ON;
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (22001, 22001, 20240903, '2024-09-03 08:00:00', '2024-09-03 09:30:00', 90, 6, 40, N'行驶', N'北京 朝阳', N'北京 海淀');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (22002, 22001, 20240903, '2024-09-03 14:00:00', '2024-09-03 14:30:00', 30, 2, 10, N'行驶', N'北京 海淀', N'北京 朝阳');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (22003, 22002, 20240904, '2024-09-04 10:00:00', '2024-09-04 12:00:00', 120, 10, 60, N'行驶', N'北京 大兴', N'北京 丰台');
SET IDENTITY_INSERT acc_state OFF;
-- J84 stop times, J89 stops: 22001 stopped 90 minutes on 3 Sep and 20 on 4 Sep; 22002 twice in the task window
SET IDENTITY_INSERT carstop_info ON;
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo) VALUES (22001, 22001, 20240903, '2024-09-03 09:30:00', '2024-09-03 10:30:00', 60, N'北京 海淀');
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo) VALUES (22002, 22001, 20240903, '2024-09-03 14:30:00', '2024-09-03 15:00:00', 30, N'北京 朝阳');
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo) VALUES (22003, 22001, 20240904, '2024-09-04 08:00:00', '2024-09-04 08:20:00', 20, N'北京 朝阳');
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo) VALUES (22004, 22002, 20240905, '2024-09-05 10:00:00', '2024-09-05 14:00:00', 240, N'北京 大兴');
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo) VALUES (22005, 22002, 20240905, '2024-09-05 15:00:00', '2024-09-05 15:25:00', 25, N'北京 丰台');
SET IDENTITY_INSERT carstop_info OFF;
-- J85: refuel records entered from the app (the third by another user)
SET IDENTITY_INSERT manualrecord ON;
INSERT INTO manualrecord (id, vhcid, userid, oildv, money, price, distance, address, remark, oilKind, addname, photo, static_date, createtime) VALUES (22001, 22001, 22000, 50, 350, 7, 1200, N'中石化 朝阳站', N'满箱', '92', N'张三', '20240903100000.jpg', '2024-09-03', '2024-09-03 10:00:00');
INSERT INTO manualrecord (id, vhcid, userid, oildv, money, price, distance, address, remark, oilKind, addname, photo, static_date, createtime) VALUES (22002, 22001, 22000, 30, 213, 7.1, 1250, N'中石油 海淀站', NULL, '92', N'张三', NULL, '2024-09-04', '2024-09-04 09:00:00');
INSERT INTO manualrecord (id, vhcid, userid, oildv, money, price, distance, address, remark, oilKind, addname, photo, static_date, createtime) VALUES (22003, 22002, 1, 20, 140, 7, 550, N'中石化 大兴站', NULL, '0', N'李四', NULL, '2024-09-04', '2024-09-04 11:00:00');
SET IDENTITY_INSERT manualrecord OFF;
-- J86, J87: alarms
SET IDENTITY_INSERT VhcAlarm ON;
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, distance, totaldistance, AlarmContent, doAlarmResult) VALUES (22001, 22001, '2024-09-03 08:10:00', '2024-09-03 08:10:00', 95, 90, '1', N'超速报警', N'北京 朝阳', 116.3, 39.9, 5, 1125, 'checked', N'已处理');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, distance, totaldistance, AlarmContent, doAlarmResult) VALUES (22002, 22001, '2024-09-03 09:00:00', '2024-09-03 09:00:00', 60, 180, '1', N'疲劳驾驶', N'北京 海淀', 116.2, 39.95, 30, 1150, ' ', ' ');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, distance, totaldistance, AlarmContent, doAlarmResult) VALUES (22003, 22001, '2024-09-04 10:00:00', '2024-09-04 10:00:00', 0, 0, '1', N'断电报警', N'北京 朝阳', 116.3, 39.9, 0, 1230, ' ', ' ');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, distance, totaldistance, AlarmContent, doAlarmResult) VALUES (22004, 22002, '2024-09-04 11:00:00', '2024-09-04 11:00:00', 88, 270, '1', N'超速报警', N'北京 大兴', 116.5, 39.7, 10, 560, ' ', ' ');
SET IDENTITY_INSERT VhcAlarm OFF;
-- J88, J89: tasks of the outside system: child task 二二送货 of 京D22002 (terminal 13922000002) on 5 Sep 08:00-18:00,
-- 二二取货 of 京D22001 in the same window
INSERT INTO tasktable (vehicle_id, vehicle_name, task_id, task_name, child_task_id, child_name, btime, etime, isover, gps_terminal_id, gps_terminal_code, sim, createtime, updatetime) VALUES ('22002', N'京D22002', 'T22001', N'二二配送', 'C22001', N'二二送货', '2024-09-05 08:00:00', '2024-09-05 18:00:00', '0', '13922000002', 'GT22002', '13922000002', '2024-09-01 09:00:00', '2024-09-01 09:00:00');
INSERT INTO tasktable (vehicle_id, vehicle_name, task_id, task_name, child_task_id, child_name, btime, etime, isover, gps_terminal_id, gps_terminal_code, sim, createtime, updatetime) VALUES ('22001', N'京D22001', 'T22002', N'二二配送', 'C22002', N'二二取货', '2024-09-05 08:00:00', '2024-09-05 18:00:00', '0', '13922000001', 'GT22001', '13922000001', '2024-09-01 09:00:00', '2024-09-01 09:00:00');
-- J89 positions of 京D22002 on 5 Sep (the last one after the task window), one of 京D22001
INSERT INTO gserver_202409.dbo.gps_20240905 (vehicleid, gpstime, recvtime, lng, lat, veo, direct, av, cstate, posinfo, totaldistance, temperature) VALUES (22002, '2024-09-05 09:00:00', '2024-09-05 09:00:00', 116.5, 39.7, 0, 0, '1', N'ACC开 定位', N'北京 大兴', 500, 20);
INSERT INTO gserver_202409.dbo.gps_20240905 (vehicleid, gpstime, recvtime, lng, lat, veo, direct, av, cstate, posinfo, totaldistance, temperature) VALUES (22001, '2024-09-05 10:00:00', '2024-09-05 10:00:00', 116.3, 39.9, 0, 0, '1', N'ACC开 定位', N'北京 朝阳', 1300, 20);
INSERT INTO gserver_202409.dbo.gps_20240905 (vehicleid, gpstime, recvtime, lng, lat, veo, direct, av, cstate, posinfo, totaldistance, temperature) VALUES (22002, '2024-09-05 09:30:00', '2024-09-05 09:30:00', 116.45, 39.75, 60, 90, '1', N'ACC开 定位', N'北京 亦庄', 515, 21);
INSERT INTO gserver_202409.dbo.gps_20240905 (vehicleid, gpstime, recvtime, lng, lat, veo, direct, av, cstate, posinfo, totaldistance, temperature) VALUES (22002, '2024-09-05 19:00:00', '2024-09-05 19:00:00', 116.4, 39.8, 0, 0, '0', N'ACC关', N'北京 丰台', 575, 20);
