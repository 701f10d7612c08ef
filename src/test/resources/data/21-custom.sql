-- J70-J81 (customer reports, device manager, page reports, taxi, driver work): August 2024 only,
-- ids 21000-21999. User j21 (password demo123) sees only its group 21001 二一车队 with vehicles
-- 21001 京C21001 (driver 张三, yellow plate) and 21002 京C21002 (no driver, blue plate, disabled), both of
-- type 21001 搅拌车 with terminals of type 21001 BSJ-A21.
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (21000, N'j21', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j21@localhost', 1, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (21001, N'二一车队', 21000, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT VehicleType ON;
INSERT INTO VehicleType (ID, 用途) VALUES (21001, N'搅拌车');
SET IDENTITY_INSERT VehicleType OFF;
SET IDENTITY_INSERT MobileType ON;
INSERT INTO MobileType (ID, 类型, name) VALUES (21001, N'GPS', N'BSJ-A21');
SET IDENTITY_INSERT MobileType OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, VehicleTypeID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (21001, 21001, '21001', '21001', '13921000001', N'京C21001', 1, 21001, 1, '1', 1, 21000, '2024-01-01 00:00:00', '2024-01-02 00:00:00', '2030-01-01 00:00:00', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, VehicleTypeID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable) VALUES (21002, 21001, '21002', '21002', '13921000002', N'京C21002', NULL, 21001, 1, '0', 1, 21000, '2024-01-01 00:00:00', '2024-01-03 00:00:00', '2030-01-01 00:00:00', 0, 0);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (21001, 21001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (21002, 21001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (21000, 21001);
INSERT INTO UserVehicle (userId, vhcId) VALUES (21000, 21001);
INSERT INTO UserVehicle (userId, vhcId) VALUES (21000, 21002);
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (21001, '2024-08-20 10:00:00', '2024-08-20 10:00:05', 116.30, 39.98, 0, '1', N'ACC关', N'北京市 海淀区');
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo) VALUES (21002, '2024-08-01 09:00:00', '2024-08-01 09:00:05', 117.20, 39.10, 0, '0', N'ACC关', N'天津市 河西区');
-- J70 violations: two of 京C21001, none of 京C21002
SET IDENTITY_INSERT HSWZ_VHC ON;
INSERT INTO HSWZ_VHC (id, vhcid, vhcName, serverId, createtime, wzdate, hpzl, engineno, classno, registno, area, act, code, fen, money, handled, PayNo, longitude, latitude, del) VALUES (21001, 21001, N'京C21001', '1', '2024-08-12 00:00:00', '2024-08-10 08:30:00', '02', 'E21001', 'C21001', 'R1', N'北京 长安街', N'闯红灯', '1625', '6', '200', '0', 'P1', '116.4', '39.9', '0');
INSERT INTO HSWZ_VHC (id, vhcid, vhcName, serverId, createtime, wzdate, hpzl, engineno, classno, registno, area, act, code, fen, money, handled, PayNo, longitude, latitude, del) VALUES (21002, 21001, N'京C21001', '1', '2024-08-12 00:00:00', '2024-08-11 17:00:00', '02', 'E21001', 'C21001', 'R1', N'北京 三环', N'超速', '1352', '3', '100', '1', 'P2', '116.5', '39.8', '0');
SET IDENTITY_INSERT HSWZ_VHC OFF;
-- J72 e-lock operations
SET IDENTITY_INSERT EventType ON;
INSERT INTO EventType (id, name) VALUES (21001, N'开锁');
INSERT INTO EventType (id, name) VALUES (21002, N'关锁');
SET IDENTITY_INSERT EventType OFF;
SET IDENTITY_INSERT OperationNote ON;
INSERT INTO OperationNote (id, vhcid, eid, eventtypeid, addcode, czm, huonum, eventtime, voltage, einfo) VALUES (21001, 21001, 'L1', 21001, 'A1', '1234', 'H1', '2024-08-05 08:00:00', 12.5, N'油库开锁');
INSERT INTO OperationNote (id, vhcid, eid, eventtypeid, addcode, czm, huonum, eventtime, voltage, einfo) VALUES (21002, 21001, 'L1', 21002, 'A1', '1234', 'H1', '2024-08-05 09:00:00', 12.4, N'油库关锁');
INSERT INTO OperationNote (id, vhcid, eid, eventtypeid, addcode, czm, huonum, eventtime, voltage, einfo) VALUES (21003, 21002, 'L2', 21001, 'A2', '5678', 'H2', '2024-08-06 10:00:00', 12.0, N'加油站开锁');
SET IDENTITY_INSERT OperationNote OFF;
-- J73 hazard assessment: alarms of August; operation statistics and monthly monitoring: trips, daily reports, overspeeds
-- (the rows of the 5th and 6th serve J77-J79 too)
SET IDENTITY_INSERT VhcAlarm ON;
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, cstate, posinfo) VALUES (21001, 21001, '2024-08-05 08:10:00', '2024-08-05 08:10:00', 95, N'超速报警', N'北京 东城');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, cstate, posinfo) VALUES (21002, 21001, '2024-08-05 12:00:00', '2024-08-05 12:00:00', 60, N'疲劳驾驶', N'北京 西城');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, cstate, posinfo) VALUES (21003, 21001, '2024-08-06 09:00:00', '2024-08-06 09:00:00', 90, N'超速报警', N'北京 海淀');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, cstate, posinfo) VALUES (21004, 21002, '2024-08-05 10:00:00', '2024-08-05 10:00:00', 0, N'出区域报警', N'天津 河西');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, cstate, posinfo) VALUES (21005, 21002, '2024-08-05 11:00:00', '2024-08-05 11:00:00', 0, N'紧急报警', N'天津 河西');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, cstate, posinfo) VALUES (21006, 21001, '2024-08-06 12:00:00', '2024-08-06 12:00:00', 0, N'停车超时报警', N'北京 海淀');
SET IDENTITY_INSERT VhcAlarm OFF;
SET IDENTITY_INSERT traffic ON;
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (21001, 21001, N'京C21001', 20240805, '2024-08-05 23:00:00', '2024-08-05 07:00:00', '2024-08-05 08:00:00', N'搅拌站', N'工地', 30.5, 80, 3);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (21002, 21001, N'京C21001', 20240805, '2024-08-05 23:00:00', '2024-08-05 09:00:00', '2024-08-05 10:30:00', N'工地', N'搅拌站', 29.5, 95, 3);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (21003, 21001, N'京C21001', 20240806, '2024-08-06 23:00:00', '2024-08-06 08:00:00', '2024-08-06 08:30:00', N'搅拌站', N'料场', 12, 60, 1);
INSERT INTO traffic (id, vid, 车牌号码, static_date, createtime, begin_time, end_time, begin_addr, end_addr, distance, maveo, s_oil) VALUES (21004, 21002, N'京C21002', 20240805, '2024-08-05 23:00:00', '2024-08-05 13:00:00', '2024-08-05 14:00:00', N'天津', N'塘沽', 45, 70, 4);
SET IDENTITY_INSERT traffic OFF;
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, distancecot, cotgas, overcot, addoil) VALUES (21001, 21001, 20240805, '2024-08-05 23:59:00', 1000, 1060, 60, 6, 2, 20);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, distancecot, cotgas, overcot) VALUES (21002, 21001, 20240806, '2024-08-06 23:59:00', 1060, 1072, 12, 1, 0);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, distancecot, cotgas, overcot) VALUES (21003, 21002, 20240805, '2024-08-05 23:59:00', 500, 545, 45, 4, 0);
SET IDENTITY_INSERT daily_report OFF;
SET IDENTITY_INSERT overspeed_info ON;
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo) VALUES (21001, 21001, 20240805, '2024-08-05 07:30:00', '2024-08-05 07:32:00', 80, 65, 70, 2.5, N'京承高速');
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo) VALUES (21002, 21001, 20240805, '2024-08-05 09:10:00', '2024-08-05 09:15:30', 95, 65, 80, 7.5, N'京藏高速');
INSERT INTO overspeed_info (id, vhcid, static_date, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo) VALUES (21003, 21002, 20240806, '2024-08-06 09:00:00', '2024-08-06 09:01:00', 85, 65, 75, 1.5, N'京开高速');
SET IDENTITY_INSERT overspeed_info OFF;
-- J74 NPC machine states in the GPS tables of the 5th and 6th, rubbish collections
INSERT INTO gserver_202408.dbo.gps_20240805 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (21001, '2024-08-05 08:00:00', '2024-08-05 08:00:00', 116.1, 39.1, 0, N'开模 成品12个', N'注塑车间');
INSERT INTO gserver_202408.dbo.gps_20240805 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (21002, '2024-08-05 09:00:00', '2024-08-05 09:00:00', 116.2, 39.2, 0, N'停机', N'仓库');
INSERT INTO gserver_202408.dbo.gps_20240806 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (21001, '2024-08-06 08:00:00', '2024-08-06 08:00:00', 116.1, 39.1, 0, N'合模 成品30个', N'注塑车间');
SET IDENTITY_INSERT rubCollect ON;
INSERT INTO rubCollect (id, vhcid, recvtime, rubNum, posinfo, [count], company) VALUES (21001, 21001, '2024-08-07 08:00:00', 'T001', N'朝阳 小区', 3, N'环卫一所');
INSERT INTO rubCollect (id, vhcid, recvtime, rubNum, posinfo, [count], company) VALUES (21002, 21002, '2024-08-07 09:30:00', 'T002', N'海淀 学校', 5, N'环卫二所');
SET IDENTITY_INSERT rubCollect OFF;
-- J75 device manager pairs (server id, terminal id)
SET IDENTITY_INSERT devicemanager ON;
INSERT INTO devicemanager (id, serverid, eid) VALUES (21001, '21', '2100001');
INSERT INTO devicemanager (id, serverid, eid) VALUES (21002, '21', '2100002');
SET IDENTITY_INSERT devicemanager OFF;
-- J77-J79 ignition periods, stops, idle stops and fence passes of the 5th and 6th
SET IDENTITY_INSERT acc_state ON;
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (21001, 21001, 20240805, '2024-08-05 07:00:00', '2024-08-05 08:00:00', 60, 5, 30, N'作业中', N'搅拌站', N'工地');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (21002, 21001, 20240805, '2024-08-05 09:00:00', '2024-08-05 10:40:00', 100, 6, 29.5, N'作业中', N'工地', N'搅拌站');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (21003, 21001, 20240806, '2024-08-06 08:00:00', '2024-08-06 08:20:00', 20, 0, 0, N'怠速', N'搅拌站', N'搅拌站');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (21004, 21002, 20240805, '2024-08-05 13:00:00', '2024-08-05 14:30:00', 90, 4.5, 45, N'作业中', N'天津', N'塘沽');
SET IDENTITY_INSERT acc_state OFF;
SET IDENTITY_INSERT carstop_info ON;
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (21001, 21001, 20240805, '2024-08-05 08:00:00', '2024-08-05 08:40:00', 40, N'工地', 116.31, 39.91);
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (21002, 21001, 20240805, '2024-08-05 10:40:00', '2024-08-05 11:00:00', 20, N'搅拌站', 116.32, 39.92);
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (21003, 21002, 20240805, '2024-08-05 14:30:00', '2024-08-05 15:30:00', 60, N'塘沽', 117.6, 39.0);
SET IDENTITY_INSERT carstop_info OFF;
SET IDENTITY_INSERT acc_stop ON;
INSERT INTO acc_stop (id, vhcid, createtime, begin_time, end_time, minutes, states, posinfo) VALUES (21001, 21001, '2024-08-05 08:05:00', '2024-08-05 08:05:00', '2024-08-05 08:15:00', 10, N'ACC开 定位', N'工地');
INSERT INTO acc_stop (id, vhcid, createtime, begin_time, end_time, minutes, states, posinfo) VALUES (21002, 21001, '2024-08-05 10:45:00', '2024-08-05 10:45:00', '2024-08-05 10:50:00', 5, N'ACC开 无效定位', N'搅拌站');
SET IDENTITY_INSERT acc_stop OFF;
SET IDENTITY_INSERT VhcOutLine ON;
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime) VALUES (21001, 21001, 0, '2024-08-05 06:00:00', '2024-08-05 07:00:00');
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime) VALUES (21002, 21001, 0, '2024-08-05 10:30:00', '2024-08-05 10:35:00');
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime) VALUES (21003, 21002, 0, '2024-08-05 12:00:00', '2024-08-05 13:00:00');
SET IDENTITY_INSERT VhcOutLine OFF;
-- J76 marker visits on the 8th (21014 is a leaving, not a visit); J78 a trip on the 9th: out of the plant 21003
-- (mark_attr 0), into the site 21004 where the drum turns, after a stop of 40 minutes on the way
SET IDENTITY_INSERT UserMarker ON;
INSERT INTO UserMarker (id, createtime, creater, title, mark_type, share_type, mark_attr, lat2, lng2) VALUES (21001, '2024-08-01 00:00:00', 21000, N'训练场A', 1, 0, 1, 39.9, 116.3);
INSERT INTO UserMarker (id, createtime, creater, title, mark_type, share_type, mark_attr, lat2, lng2) VALUES (21002, '2024-08-01 00:00:00', 21000, N'训练场B', 1, 0, 1, 39.95, 116.35);
INSERT INTO UserMarker (id, createtime, creater, title, mark_type, share_type, mark_attr) VALUES (21003, '2024-08-01 00:00:00', 21000, N'搅拌站', 1, 0, 0);
INSERT INTO UserMarker (id, createtime, creater, title, mark_type, share_type, mark_attr) VALUES (21004, '2024-08-01 00:00:00', 21000, N'工地', 1, 0, 1);
SET IDENTITY_INSERT UserMarker OFF;
SET IDENTITY_INSERT VhcRegion ON;
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, gpstime, recvtime, leaverecvtime, posinfo, lng, lat) VALUES (21011, 21001, 21001, N'训练场A', N'进区域', '2024-08-08 08:00:00', '2024-08-08 08:00:00', '2024-08-08 08:40:00', N'训练场A门口', 116.3, 39.9);
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, gpstime, recvtime, leaverecvtime, posinfo, lng, lat) VALUES (21012, 21001, 21002, N'训练场B', N'进区域', '2024-08-08 09:30:00', '2024-08-08 09:30:00', '2024-08-08 09:50:00', N'训练场B门口', 116.35, 39.95);
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, gpstime, recvtime, leaverecvtime, posinfo, lng, lat) VALUES (21013, 21002, 21001, N'训练场A', N'进区域', '2024-08-08 10:00:00', '2024-08-08 10:00:00', '2024-08-08 10:30:00', N'训练场A门口', 116.3, 39.9);
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, gpstime, recvtime, leaverecvtime, posinfo, lng, lat) VALUES (21014, 21001, 21001, N'训练场A', N'出区域', '2024-08-08 08:40:00', '2024-08-08 08:40:00', '2024-08-08 08:40:00', N'训练场A门口', 116.3, 39.9);
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, gpstime, recvtime, leaverecvtime, posinfo, lng, lat) VALUES (21021, 21001, 21003, N'搅拌站', N'出区域', '2024-08-09 07:00:00', '2024-08-09 07:00:00', '2024-08-09 07:10:00', N'搅拌站', 116.1, 39.1);
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, cstate, gpstime, recvtime, leaverecvtime, posinfo, lng, lat) VALUES (21022, 21001, 21004, N'工地', N'进区域', '2024-08-09 08:00:00', '2024-08-09 08:00:00', '2024-08-09 09:00:00', N'工地', 116.2, 39.2);
SET IDENTITY_INSERT VhcRegion OFF;
SET IDENTITY_INSERT Vhc_Reversing ON;
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, states, posinfo) VALUES (21001, 21001, N'京C21001', '2024-08-09 08:30:00', N'反转', N'反转卸料', N'工地');
SET IDENTITY_INSERT Vhc_Reversing OFF;
SET IDENTITY_INSERT carstop_info ON;
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (21004, 21001, 20240809, '2024-08-09 07:15:00', '2024-08-09 07:55:00', 40, N'加油站', 116.15, 39.15);
INSERT INTO carstop_info (id, vhcid, static_date, begin_time, end_time, minutes, posinfo, lng, lat) VALUES (21005, 21001, 20240809, '2024-08-09 09:10:00', '2024-08-09 09:20:00', 10, N'路口', 116.25, 39.25);
SET IDENTITY_INSERT carstop_info OFF;
-- J80 taxi meter rides on the 12th
SET IDENTITY_INSERT Taxi_HXK ON;
INSERT INTO Taxi_HXK (id, vhcid, carCode, createtime, begin_time, end_time, waittime, kong_distance, zai_distance, money) VALUES (21001, 21001, 'T21001', '2024-08-12 08:30:00', '2024-08-12 08:00:00', '2024-08-12 08:30:00', 5, 2.5, 10, 30);
INSERT INTO Taxi_HXK (id, vhcid, carCode, createtime, begin_time, end_time, waittime, kong_distance, zai_distance, money) VALUES (21002, 21001, 'T21001', '2024-08-12 11:15:00', '2024-08-12 10:00:00', '2024-08-12 11:15:00', 70, 3, 20, 55.5);
INSERT INTO Taxi_HXK (id, vhcid, carCode, createtime, begin_time, end_time, waittime, kong_distance, zai_distance, money) VALUES (21003, 21002, 'T21002', '2024-08-12 12:20:00', '2024-08-12 12:00:00', '2024-08-12 12:20:00', 0, 1, 5, 15);
SET IDENTITY_INSERT Taxi_HXK OFF;
-- J81 IC-card shifts on the 13th, with a refuelling and a fuel leak in 张三's second shift
SET IDENTITY_INSERT ICCardInfo ON;
INSERT INTO ICCardInfo (id, vhcid, code, driver, driverCode, starttime, endtime, startdis, enddis, worktime, startPosInfo, endPosInfo) VALUES (21001, 21001, N'京C21001', N'张三', 'D21001', '2024-08-13 07:00:00', '2024-08-13 11:00:00', 1000, 1080, 240, N'搅拌站', N'工地');
INSERT INTO ICCardInfo (id, vhcid, code, driver, driverCode, starttime, endtime, startdis, enddis, worktime, startPosInfo, endPosInfo) VALUES (21002, 21001, N'京C21001', N'张三', 'D21001', '2024-08-13 13:00:00', '2024-08-13 15:30:00', 1080, 1120, 150, N'工地', N'搅拌站');
INSERT INTO ICCardInfo (id, vhcid, code, driver, driverCode, starttime, endtime, startdis, enddis, worktime, startPosInfo, endPosInfo) VALUES (21003, 21002, N'京C21002', N'李四', 'D21002', '2024-08-13 08:00:00', '2024-08-13 09:00:00', 500, 530, 60, N'天津', N'塘沽');
SET IDENTITY_INSERT ICCardInfo OFF;
SET IDENTITY_INSERT oil_vhc_dv ON;
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil) VALUES (21001, 21001, '2024-08-13 14:00:00', 0, 40, 90);
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil) VALUES (21002, 21001, '2024-08-13 14:30:00', 1, 8, 82);
SET IDENTITY_INSERT oil_vhc_dv OFF;
