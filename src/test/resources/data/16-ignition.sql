-- J24 ignition, J25 trip counts, J26 temperature, J27 roller passes, J28 concrete trucks, J29 terminal
-- administration, J30 sweepers: March 2024, ids 16000-16999, on the shared vehicles 1 京A00001 and 2 京A00002.
-- Vehicles 16001, 16002 (installed in March 2024, with last positions and commands) are for the terminal reports.
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (16001, N'设备组', 1, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT MobileType ON;
INSERT INTO MobileType (ID, 类型, name) VALUES (16001, N'GPS', N'JT808');
SET IDENTITY_INSERT MobileType OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, remark, del, isenable) VALUES (16001, 16001, '16001', '16001', '13916000001', N'京B16001', 1, 1, 1, 1, '2024-03-02 00:00:00', '2024-03-02 10:00:00', '2025-03-02 00:00:00', N'新装', 0, 1);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, serverId, creater, createtime, installtime, overduetime, remark, del, isenable) VALUES (16002, 16001, '16002', '16002', '13916000002', N'京B16002', NULL, 1, 1, 1, '2024-03-03 00:00:00', '2024-03-03 11:00:00', '2024-03-20 00:00:00', N'', 0, 1);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (16001, 16001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (16002, 16001);
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo, totaldistance, elecpower) VALUES (16001, '2024-03-20 09:00:00', '2024-03-20 09:00:05', 116.4, 39.9, 35.5, '1', N'ACC开 定位', N'北京市 东城区', 1234.5, 12);
INSERT INTO Position_Last (VehicleID, GPS时间, 接收时间, 经度, 纬度, 速度, 有效性, 状态2, memo, totaldistance, elecpower) VALUES (16002, '2024-03-21 10:00:00', '2024-03-21 10:00:05', 116.5, 39.8, 0, '0', N'ACC关', N'北京市 西城区', 88, 11);
SET IDENTITY_INSERT PredictCmd ON;
INSERT INTO PredictCmd (id, MobileID, 掩码, 名称) VALUES (16001, 16001, '8103', N'设置参数');
INSERT INTO PredictCmd (id, MobileID, 掩码, 名称) VALUES (16002, 16001, '8201', N'位置查询');
SET IDENTITY_INSERT PredictCmd OFF;
SET IDENTITY_INSERT Cmd ON;
INSERT INTO Cmd (ID, VehicleID, UserID, 指令, 时间, content, result) VALUES (16001, 16001, 1, '8103', '2024-03-20 08:00:00', '<8103> 心跳30秒', N'成功');
INSERT INTO Cmd (ID, VehicleID, UserID, 指令, 时间, content, result) VALUES (16002, 16001, 1, '8201', '2024-03-20 09:00:00', '', N'超时');
SET IDENTITY_INSERT Cmd OFF;
-- J24 ignition periods (acc_state) of vehicles 1 and 2; J30 counts those marked 作业中 as sweeping work
SET IDENTITY_INSERT acc_state ON;
INSERT INTO acc_state (id, VehicleID, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (16001, 1, '2024-03-05 08:00:00', '2024-03-05 09:30:00', 90, 5.5, 40, N'作业中', N'北京 起点', N'北京 终点');
INSERT INTO acc_state (id, VehicleID, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (16002, 1, '2024-03-05 14:00:00', '2024-03-05 14:45:00', 45, 2.5, 20, N'空驶', N'A', N'B');
INSERT INTO acc_state (id, VehicleID, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (16003, 2, '2024-03-06 10:00:00', '2024-03-06 12:00:00', 120, 8, 60, N'作业中', N'C', N'D');
-- a fuel level that rose (s_oil < 0): the 30 L refuelled meanwhile are added back, 10 L used
INSERT INTO acc_state (id, VehicleID, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (16004, 2, '2024-03-07 08:00:00', '2024-03-07 10:00:00', 120, -20, 50, N'空驶', N'E', N'F');
SET IDENTITY_INSERT acc_state OFF;
SET IDENTITY_INSERT oil_vhc_dv ON;
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil) VALUES (16001, 2, '2024-03-07 09:00:00', 0, 30, 80);
SET IDENTITY_INSERT oil_vhc_dv OFF;
-- J24 region work time, J26 temperature trips: marker 16001 is a departure (mark_attr 0), 16002 an arrival
SET IDENTITY_INSERT UserMarker ON;
INSERT INTO UserMarker (id, createtime, creater, title, mark_type, share_type, mark_attr) VALUES (16001, '2024-03-01 00:00:00', 1, N'冷库', 1, 0, 0);
INSERT INTO UserMarker (id, createtime, creater, title, mark_type, share_type, mark_attr) VALUES (16002, '2024-03-01 00:00:00', 1, N'门店', 1, 0, 1);
SET IDENTITY_INSERT UserMarker OFF;
SET IDENTITY_INSERT VhcRegion ON;
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, recvtime, leaverecvtime, totaldistance) VALUES (16001, 1, 16001, N'冷库', '2024-03-10 07:50:00', '2024-03-10 08:00:00', 500);
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, recvtime, leaverecvtime, totaldistance) VALUES (16002, 1, 16002, N'门店', '2024-03-10 09:30:00', '2024-03-10 10:15:00', 530.5);
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, recvtime, leaverecvtime, totaldistance) VALUES (16003, 2, 16001, N'冷库', '2024-03-10 11:00:00', '2024-03-10 11:20:00', 800);
INSERT INTO VhcRegion (id, VehicleID, markid, regionname, recvtime, leaverecvtime, totaldistance) VALUES (16004, 2, 16002, N'门店', '2024-03-10 23:00:00', '2024-03-11 01:00:00', 880);
SET IDENTITY_INSERT VhcRegion OFF;
-- J26 temperatures of vehicle 1 on 10 and 11 March
INSERT INTO gserver_202403.dbo.gps_20240310 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo, totaldistance, oil, temperature, temp1, temp2, temp3, temp4) VALUES (1, '2024-03-10 08:00:00', '2024-03-10 08:00:00', 116.1, 39.1, 30, N'制冷机开', N'冷库 门口', 500, 50, 4.5, 3, 127, 127, 127);
INSERT INTO gserver_202403.dbo.gps_20240310 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo, totaldistance, oil, temperature, temp1, temp2, temp3, temp4) VALUES (1, '2024-03-10 08:30:00', '2024-03-10 08:30:00', 116.2, 39.2, 40, N'车门打开', N'路上', 510, 49, 6.5, 5, 127, 127, 127);
INSERT INTO gserver_202403.dbo.gps_20240310 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo, totaldistance, oil, temperature, temp1, temp2, temp3, temp4) VALUES (1, '2024-03-10 09:00:00', '2024-03-10 09:00:00', 116.3, 39.3, 20, N'', N'门店', 525, 48, 8, 7, 127, 127, 127);
INSERT INTO gserver_202403.dbo.gps_20240311 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo, totaldistance, oil, temperature, temp1, temp2, temp3, temp4) VALUES (1, '2024-03-11 07:00:00', '2024-03-11 07:00:00', 116.4, 39.4, 0, N'', N'门店', 530, 47, 2, 1, 127, 127, 127);
-- J25 fence passes: 16001 搅拌站 (start), 16002 工地 (end)
SET IDENTITY_INSERT FenceName ON;
INSERT INTO FenceName (id, name) VALUES (16001, N'搅拌站');
INSERT INTO FenceName (id, name) VALUES (16002, N'工地');
SET IDENTITY_INSERT FenceName OFF;
SET IDENTITY_INSERT VhcOutLine ON;
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intoTotalDistance, outTotalDistance) VALUES (16001, 1, 16001, '2024-03-08 07:00:00', '2024-03-08 07:30:00', 1000, 1001);
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intoTotalDistance, outTotalDistance) VALUES (16002, 1, 16002, '2024-03-08 08:30:00', '2024-03-08 09:00:00', 1030, 1031);
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intoTotalDistance, outTotalDistance) VALUES (16003, 1, 16001, '2024-03-08 10:00:00', '2024-03-08 10:20:00', 1060, 1061);
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intoTotalDistance, outTotalDistance) VALUES (16004, 1, 16002, '2024-03-08 11:00:00', '2024-03-08 11:30:00', 1081, 1082);
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intoTotalDistance, outTotalDistance) VALUES (16005, 2, 16001, '2024-03-09 08:00:00', '2024-03-09 08:15:00', 300, 300.5);
INSERT INTO VhcOutLine (id, vhcid, fencieid, intotime, outtime, intoTotalDistance, outTotalDistance) VALUES (16006, 2, 16002, '2024-03-09 09:00:00', '2024-03-09 09:20:00', 315.5, 316);
SET IDENTITY_INSERT VhcOutLine OFF;
-- J27, J28 drum rotation (type_ 0 forward, 1 reverse, 2 stopped) and daily mileage
SET IDENTITY_INSERT Vhc_Reversing ON;
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, driver, groupName, clientName, states, posinfo) VALUES (16001, 1, N'京A00001', '2024-03-12 08:00:00', '0', N'张三', N'一车队', N'示范物流', N'正转', N'搅拌站');
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, driver, groupName, clientName, states, posinfo) VALUES (16002, 1, N'京A00001', '2024-03-12 08:30:00', '1', N'张三', N'一车队', N'示范物流', N'反转', N'工地 A');
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, driver, groupName, clientName, states, posinfo) VALUES (16003, 1, N'京A00001', '2024-03-12 08:40:00', '2', N'张三', N'一车队', N'示范物流', N'停转', N'工地 A');
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, driver, groupName, clientName, states, posinfo) VALUES (16004, 1, N'京A00001', '2024-03-13 09:00:00', '0', N'张三', N'一车队', N'示范物流', N'正转', N'搅拌站');
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, driver, groupName, clientName, states, posinfo) VALUES (16005, 1, N'京A00001', '2024-03-13 09:20:00', '1', N'张三', N'一车队', N'示范物流', N'反转', N'工地 B');
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, driver, groupName, clientName, states, posinfo) VALUES (16006, 2, N'京A00002', '2024-03-12 10:00:00', '0', N'李四', N'一车队', N'示范物流', N'正转', N'搅拌站');
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, driver, groupName, clientName, states, posinfo) VALUES (16007, 2, N'京A00002', '2024-03-12 10:45:00', '1', N'李四', N'一车队', N'示范物流', N'反转', N'工地 A');
INSERT INTO Vhc_Reversing (ID, vehicleid, vhccode, createtime, type_, driver, groupName, clientName, states, posinfo) VALUES (16008, 2, N'京A00002', '2024-03-12 11:00:00', '2', N'李四', N'一车队', N'示范物流', N'停转', N'工地 A');
SET IDENTITY_INSERT Vhc_Reversing OFF;
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, createtime, begin_dis, end_dis, distancecot) VALUES (16001, 1, '2024-03-12 00:00:00', 2000, 2012.5, 12.5);
INSERT INTO daily_report (id, vehicleid, createtime, begin_dis, end_dis, distancecot) VALUES (16002, 1, '2024-03-13 00:00:00', 2012.5, 2020.5, 8);
INSERT INTO daily_report (id, vehicleid, createtime, begin_dis, end_dis, distancecot) VALUES (16003, 2, '2024-03-12 00:00:00', 300, 305, 5);
SET IDENTITY_INSERT daily_report OFF;
-- J28 concrete tasks of user 1, the trucks' runs for them, abnormal events
SET IDENTITY_INSERT Task_Concrete_diaodu ON;
INSERT INTO Task_Concrete_diaodu (rw_num, bianhao, PID, creatertime, gc_name, jz_site, gd_id, trs_type, fangliang, distance, flag) VALUES (16001, N'C30-1', 1, '2024-03-14 06:00:00', N'地铁工程', N'一号墩', 16002, N'泵送', 30, 12.5, 1);
INSERT INTO Task_Concrete_diaodu (rw_num, bianhao, PID, creatertime, gc_name, jz_site, gd_id, trs_type, fangliang, distance, flag) VALUES (16002, N'C40-2', 1, '2024-03-15 06:00:00', N'桥梁工程', N'二号墩', 16002, N'自卸', 20, 8, 0);
SET IDENTITY_INSERT Task_Concrete_diaodu OFF;
SET IDENTITY_INSERT vehicle_Schedule ON;
INSERT INTO vehicle_Schedule (id, PID, cq_name, gd_name, vhcid, rw_num, fangliang, createtime, outFacTime, intoBulTime, outBulTime, backFacTime, waitTime) VALUES (16001, 1, N'一区', N'门店', 1, '16001', 10, '2024-03-14 07:00:00', '2024-03-14 07:00:00', '2024-03-14 07:40:00', '2024-03-14 08:10:00', '2024-03-14 08:45:00', 15);
INSERT INTO vehicle_Schedule (id, PID, cq_name, gd_name, vhcid, rw_num, fangliang, createtime, outFacTime, intoBulTime, outBulTime, backFacTime, waitTime) VALUES (16002, 1, N'一区', N'门店', 2, '16001', 8, '2024-03-14 09:00:00', '2024-03-14 09:00:00', '2024-03-14 09:30:00', '2024-03-14 09:50:00', '2024-03-14 10:20:00', 5);
INSERT INTO vehicle_Schedule (id, PID, cq_name, gd_name, vhcid, rw_num, fangliang, createtime, outFacTime, intoBulTime, outBulTime, backFacTime, waitTime) VALUES (16003, 1, N'二区', N'门店', 1, '16002', 9.5, '2024-03-15 07:00:00', '2024-03-15 07:00:00', NULL, NULL, NULL, NULL);
SET IDENTITY_INSERT vehicle_Schedule OFF;
SET IDENTITY_INSERT Vhc_Abnormal ON;
INSERT INTO Vhc_Abnormal (id, vehicleid, createtime, type_, flag, rwd_bh, ysd_bh, fac_name, bul_name, veo, posinfo) VALUES (16001, 1, '2024-03-14 07:20:00', N'异常卸料', 0, N'C30-1', N'Y001', N'一号站', N'地铁工程', 15, N'京 路上');
INSERT INTO Vhc_Abnormal (id, vehicleid, createtime, type_, flag, rwd_bh, ysd_bh, fac_name, bul_name, veo, posinfo) VALUES (16002, 2, '2024-03-14 09:10:00', N'超时停车', 1, N'C30-1', N'Y002', N'二号站', N'地铁工程', 0, N'工地');
SET IDENTITY_INSERT Vhc_Abnormal OFF;
