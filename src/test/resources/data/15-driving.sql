-- J16-J23 (trips, starts, mileage, day/month reports, positions, track, stops, idling).
-- Rows of February 2024 only, ids 15000-15999. User j15 (password demo123) sees only its group 15001 十五车队
-- with vehicles 15001 京B15001 (driver 张三) and 15002 京B15002 (driver 李四).
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (15000, N'j15', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j15@localhost', 1, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (15001, N'十五车队', 15000, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT VehicleType ON;
INSERT INTO VehicleType (ID, 用途) VALUES (15001, N'货车');
SET IDENTITY_INSERT VehicleType OFF;
SET IDENTITY_INSERT Color ON;
INSERT INTO Color (ID, 颜色) VALUES (15001, N'白色');
SET IDENTITY_INSERT Color OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, VehicleTypeID, ColorID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (15001, 1, '15001', '15001', '13915000001', N'京B15001', 1, 15001, 15001, 1, 1, 15000, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, VehicleTypeID, ColorID, ClientId, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (15002, 1, '15002', '15002', '13915000002', N'京B15002', 2, 15001, 15001, 1, 1, 15000, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (15001, 15001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (15002, 15001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (15000, 15001);
INSERT INTO UserVehicle (userId, vhcId) VALUES (15000, 15001);
INSERT INTO UserVehicle (userId, vhcId) VALUES (15000, 15002);
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (15001, '2024-02-05 10:30:00', '2024-02-05 10:30:05', 116.30, 39.98, 0, '1', N'ACC关', N'北京市 海淀区');
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (15002, '2024-02-05 11:00:00', '2024-02-05 11:00:05', 117.20, 39.10, 0, '0', N'ACC关', N'天津市 河西区');
-- trips: 京B15001 two on the 5th and one on the 6th, 京B15002 one on the 5th
SET IDENTITY_INSERT traffic ON;
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (15001, 15001, N'京B15001', 20240205, '2024-02-05 23:00:00', '2024-02-05 08:00:00', '2024-02-05 09:00:00', N'北京 东城', N'北京 西城', 30.5, 60, 3.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (15002, 15001, N'京B15001', 20240205, '2024-02-05 23:00:00', '2024-02-05 10:00:00', '2024-02-05 10:30:00', N'北京 西城', N'北京 海淀', 12.5, 50, 1.5);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (15003, 15002, N'京B15002', 20240205, '2024-02-05 23:00:00', '2024-02-05 09:00:00', '2024-02-05 11:00:00', N'北京 朝阳', N'天津 河西', 80, 70, 8.0);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (15004, 15001, N'京B15001', 20240206, '2024-02-06 23:00:00', '2024-02-06 08:00:00', '2024-02-06 09:00:00', N'北京 海淀', N'北京 昌平', 20, 55, 2.0);
SET IDENTITY_INSERT traffic OFF;
-- day reports
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas, overcot, stopcot) VALUES (15001, 15001, 20240205, '2024-02-05 23:30:00', 1000, 1043, 60, 55.5, 0, 0, 43, 4.5, 1, 2);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas, overcot, stopcot) VALUES (15002, 15001, 20240206, '2024-02-06 23:30:00', 1043, 1063, 55.5, 63.5, 10, 0, 20, 2, 0, 1);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas, overcot, stopcot) VALUES (15003, 15002, 20240205, '2024-02-05 23:30:00', 5000, 5080, 100, 89, 0, 3, 80, 0, 2, 0);
SET IDENTITY_INSERT daily_report OFF;
SET IDENTITY_INSERT acc_state ON;
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (15001, 15001, 20240205, '2024-02-05 07:55:00', '2024-02-05 10:35:00', 160, 4.5, 43, N'ACC开', N'北京 东城', N'北京 海淀');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (15002, 15002, 20240205, '2024-02-05 08:40:00', '2024-02-05 11:00:00', 140, 8, 80, N'ACC开', N'北京 朝阳', N'天津 河西');
SET IDENTITY_INSERT acc_state OFF;
-- the newer day reports, one table a month (daily_report<yyyyMM>), made by the statistics service in production
CREATE TABLE daily_report202402 (id int NOT NULL PRIMARY KEY, vehicleid int NULL, static_date int NULL, createtime datetime NULL, distancecot float NULL, cotgas float NULL);
INSERT INTO daily_report202402 (id, vehicleid, static_date, createtime, distancecot, cotgas) VALUES (15001, 15001, 20240205, '2024-02-05 23:30:00', 43.2, 4.4);
INSERT INTO daily_report202402 (id, vehicleid, static_date, createtime, distancecot, cotgas) VALUES (15002, 15002, 20240205, '2024-02-05 23:30:00', 80.6, 8.1);
-- refuel of 京B15001 on the 6th
SET IDENTITY_INSERT oil_vhc_dv ON;
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, totaldistance, cstate, posinfo, distance, veo) VALUES (15001, 15001, '2024-02-06 12:00:00', 0, 10, 63.5, 1063, N'ACC关', N'北京 昌平', 0, 0);
SET IDENTITY_INSERT oil_vhc_dv OFF;
-- GPS points: 京B15001 four on the 5th (the last one not positioned), two on the 6th; 京B15002 two on the 5th
INSERT INTO gserver_202402.dbo.gps_20240205 (id, vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, av, cstate, posinfo, distance, totaldistance, oil, temperature) VALUES (15001, 15001, '2024-02-05 07:55:00', '2024-02-05 07:55:00', 116.41, 39.91, 0, 0, 50, '1', N'ACC关', N'北京 东城', 0, 1000, 60, 5);
INSERT INTO gserver_202402.dbo.gps_20240205 (id, vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, av, cstate, posinfo, distance, totaldistance, oil, temperature) VALUES (15002, 15001, '2024-02-05 08:30:00', '2024-02-05 08:30:00', 116.37, 39.91, 55, 90, 52, '1', N'ACC开,超速报警', N'北京 西城', 15, 1015, 58.5, 6);
INSERT INTO gserver_202402.dbo.gps_20240205 (id, vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, av, cstate, posinfo, distance, totaldistance, oil, temperature) VALUES (15003, 15001, '2024-02-05 09:00:00', '2024-02-05 09:00:00', 116.36, 39.92, 0, 180, 51, '1', N'ACC开', N'北京 西城', 15.5, 1030.5, 57, 7);
INSERT INTO gserver_202402.dbo.gps_20240205 (id, vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, av, cstate, posinfo, distance, totaldistance, oil, temperature) VALUES (15004, 15001, '2024-02-05 10:30:00', '2024-02-05 10:30:00', 116.30, 39.98, 0, 270, 53, '0', N'ACC关', N'北京 海淀', 12.5, 1043, 55.5, 8);
INSERT INTO gserver_202402.dbo.gps_20240205 (id, vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, av, cstate, posinfo, distance, totaldistance, oil, temperature) VALUES (15005, 15002, '2024-02-05 09:00:00', '2024-02-05 09:00:00', 116.48, 39.92, 0, 0, 40, '1', N'ACC开', N'北京 朝阳', 0, 5000, 100, 4);
INSERT INTO gserver_202402.dbo.gps_20240205 (id, vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, av, cstate, posinfo, distance, totaldistance, oil, temperature) VALUES (15006, 15002, '2024-02-05 11:00:00', '2024-02-05 11:00:00', 117.20, 39.10, 0, 135, 10, '1', N'ACC关', N'天津 河西', 80, 5080, 92, 9);
INSERT INTO gserver_202402.dbo.gps_20240206 (id, vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, av, cstate, posinfo, distance, totaldistance, oil, temperature) VALUES (15007, 15001, '2024-02-06 08:00:00', '2024-02-06 08:00:00', 116.30, 39.98, 0, 0, 53, '1', N'ACC开', N'北京 海淀', 0, 1043, 55.5, 3);
INSERT INTO gserver_202402.dbo.gps_20240206 (id, vehicleid, gpstime, recvtime, lng, lat, veo, direct, alt, av, cstate, posinfo, distance, totaldistance, oil, temperature) VALUES (15008, 15001, '2024-02-06 18:00:00', '2024-02-06 18:00:00', 116.23, 40.22, 0, 0, 60, '1', N'ACC关', N'北京 昌平', 20, 1063, 63.5, 4);
-- stops (two of 30 min of 15002 on the 8th), long stops (15002's ends when 15001's first does) and idling
SET IDENTITY_INSERT carstop_info ON;
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (15001, 15001, 20240205, '2024-02-05 09:00:00', '2024-02-05 10:00:00', 60, N'北京 西城', 116.36, 39.92);
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (15002, 15001, 20240205, '2024-02-05 10:30:00', '2024-02-05 12:00:00', 90, N'北京 海淀', 116.30, 39.98);
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (15003, 15002, 20240205, '2024-02-05 11:00:00', '2024-02-05 11:20:00', 20, N'天津 河西', 117.20, 39.10);
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (15004, 15002, 20240208, '2024-02-08 09:00:00', '2024-02-08 09:30:00', 30, N'天津 河西', 117.20, 39.10);
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (15005, 15002, 20240208, '2024-02-08 10:00:00', '2024-02-08 10:30:00', 30, N'天津 河西', 117.20, 39.10);
SET IDENTITY_INSERT carstop_info OFF;
SET IDENTITY_INSERT carstop_longtime ON;
INSERT INTO carstop_longtime (id, createtime, vhcid, posinfo, lng, lat, ishome, minutes, begin_time, end_time) VALUES (15001, '2024-02-06 04:00:00', 15001, N'北京 海淀', 116.30, 39.98, 1, 600, '2024-02-05 18:00:00', '2024-02-06 04:00:00');
INSERT INTO carstop_longtime (id, createtime, vhcid, posinfo, lng, lat, ishome, minutes, begin_time, end_time) VALUES (15002, '2024-02-07 04:00:00', 15001, N'北京 昌平', 116.23, 40.22, 1, 480, '2024-02-06 20:00:00', '2024-02-07 04:00:00');
INSERT INTO carstop_longtime (id, createtime, vhcid, posinfo, lng, lat, ishome, minutes, begin_time, end_time) VALUES (15003, '2024-02-06 04:00:00', 15002, N'天津 河西', 117.20, 39.10, 1, 720, '2024-02-05 16:00:00', '2024-02-06 04:00:00');
SET IDENTITY_INSERT carstop_longtime OFF;
SET IDENTITY_INSERT acc_stop ON;
INSERT INTO acc_stop (id, vhcid, createtime, begin_time, end_time, minutes, states, posinfo) VALUES (15001, 15001, '2024-02-05 08:10:00', '2024-02-05 07:55:00', '2024-02-05 08:10:00', 15, N'ACC开', N'北京 东城');
INSERT INTO acc_stop (id, vhcid, createtime, begin_time, end_time, minutes, states, posinfo) VALUES (15002, 15001, '2024-02-05 10:35:00', '2024-02-05 10:30:00', '2024-02-05 10:35:00', 5, N'ACC开', N'北京 海淀');
INSERT INTO acc_stop (id, vhcid, createtime, begin_time, end_time, minutes, states, posinfo) VALUES (15003, 15002, '2024-02-05 09:00:00', '2024-02-05 08:35:00', '2024-02-05 09:00:00', 25, N'ACC开', N'北京 朝阳');
INSERT INTO acc_stop (id, vhcid, createtime, begin_time, end_time, minutes, states, posinfo) VALUES (15004, 15002, '2024-02-05 12:00:00', '2024-02-05 11:30:00', '2024-02-05 12:00:00', 30, N'ACC开,无效定位', N'天津 河西');
SET IDENTITY_INSERT acc_stop OFF;
