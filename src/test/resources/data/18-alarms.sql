-- J33-J42 (speeding and alarms): rows in May 2024, ids 18000-18999.
-- Overspeed periods: vehicle 1 two (one under its road limit), vehicle 2 two.
SET IDENTITY_INSERT overspeed_info ON;
INSERT INTO overspeed_info (id, vhcid, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited, roadlevel) VALUES (18001, 1, '2024-05-10 08:00:00', '2024-05-10 08:02:00', 95, 65, 80, 3.5, N'北京市朝阳区 建国路', 60, N'国道');
INSERT INTO overspeed_info (id, vhcid, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited, roadlevel) VALUES (18002, 1, '2024-05-10 10:00:00', '2024-05-10 10:00:30', 70, 62, 66, 0.5, N'北京市朝阳区', 80, N'高速');
INSERT INTO overspeed_info (id, vhcid, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited, roadlevel) VALUES (18003, 2, '2024-05-10 09:00:00', '2024-05-10 09:05:00', 100, 85, 90, 7.5, N'北京市海淀区', 80, N'高速');
INSERT INTO overspeed_info (id, vhcid, begin_time, end_time, maxoversp, minoversp, av_sp, overspEvDis, posinfo, veolimited, roadlevel) VALUES (18004, 2, '2024-05-11 14:00:00', '2024-05-11 14:01:00', 90, 82, 86, 1.4, N'北京市海淀区', 80, N'高速');
SET IDENTITY_INSERT overspeed_info OFF;
SET IDENTITY_INSERT VhcSettings ON;
INSERT INTO VhcSettings (id, vhcid, highveo) VALUES (18001, 1, 70);
SET IDENTITY_INSERT VhcSettings OFF;
-- Alarms
SET IDENTITY_INSERT VhcAlarm ON;
-- overspeed alarms (10 May): vehicle 1 twice three minutes apart, vehicle 2 once (processed)
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, driver, lng, lat, totaldistance, veolimited, doAlarmResult) VALUES (18001, 1, '2024-05-10 08:00:00', '2024-05-10 08:00:00', 85, 90, '1', N'ACC开,超速报警', N'北京市朝阳区', N'张三', 116.4, 39.9, 1000, 60, ' ');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, driver, lng, lat, totaldistance, veolimited, doAlarmResult) VALUES (18002, 1, '2024-05-10 08:03:00', '2024-05-10 08:03:00', 90, 180, '1', N'ACC开,超速报警', N'北京市朝阳区', N'张三', 116.41, 39.91, 1004, 60, ' ');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, driver, lng, lat, totaldistance, veolimited, doAlarmResult) VALUES (18003, 2, '2024-05-10 09:00:00', '2024-05-10 09:00:00', 75, 270, '1', N'ACC开,超速报警', N'北京市海淀区', N'李四', 116.3, 39.95, 500, 60, N'已处理');
-- robbery, power-cut and removal alarms (11-12 May)
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18004, 1, '2024-05-11 10:00:00', 0, 0, '1', N'紧急报警', N'北京市朝阳区', N'张三');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18005, 2, '2024-05-11 11:00:00', 20, 0, '1', N'防劫报警', N'北京市海淀区', N'李四');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18006, 1, '2024-05-12 12:00:00', 0, 0, '1', N'断电报警', N'北京市朝阳区', N'张三');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18007, 1, '2024-05-12 13:00:00', 0, 0, '1', N'主电源掉电', N'北京市朝阳区', N'张三');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18008, 3, '2024-05-12 14:00:00', 0, 0, '1', N'非法拆除报警', N'北京市东城区', N'');
-- fatigue (13 May), illegal driving (14 May), night driving (15 May)
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18009, 1, '2024-05-13 10:00:00', 60, 0, '1', N'疲劳驾驶报警', N'北京市朝阳区', N'张三');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18010, 1, '2024-05-13 14:00:00', 60, 0, '1', N'疲劳驾驶报警', N'北京市朝阳区', N'张三');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18011, 2, '2024-05-13 15:00:00', 50, 0, '1', N'疲劳驾驶报警', N'北京市海淀区', N'李四');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18012, 2, '2024-05-14 02:00:00', 40, 0, '1', N'非法行驶', N'北京市海淀区', N'李四');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18013, 2, '2024-05-14 03:00:00', 45, 0, '1', N'非法行驶', N'北京市海淀区', N'李四');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver) VALUES (18014, 1, '2024-05-14 04:00:00', 30, 0, '1', N'非法行驶', N'北京市朝阳区', N'张三');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver, doAlarmStatus) VALUES (18015, 1, '2024-05-15 23:00:00', 40, 0, '1', N'夜间禁行', N'北京市朝阳区', N'张三', NULL);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver, doAlarmStatus) VALUES (18016, 1, '2024-05-15 23:30:00', 50, 0, '1', N'夜间禁行', N'北京市朝阳区', N'张三', 1);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, direct, av, cstate, posinfo, driver, doAlarmStatus) VALUES (18017, 3, '2024-05-15 01:00:00', 35, 0, '1', N'夜间禁行', N'北京市东城区', N'', 0);
-- temperature (16 May), stop with ignition on (17 May), disconnection (18 May)
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, temperature, doAlarmPeople, doAlarmWay) VALUES (18018, 1, '2024-05-16 10:00:00', 0, N'高温报警', N'北京市朝阳区', 40, N'demo', N'电话');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, temperature, doAlarmPeople, doAlarmWay) VALUES (18019, 2, '2024-05-16 11:00:00', 0, N'低温报警', N'北京市海淀区', -5, ' ', ' ');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, oil) VALUES (18020, 1, '2024-05-17 10:00:00', 0, N'停车点火报警', N'北京市朝阳区', 50);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo, oil) VALUES (18021, 2, '2024-05-17 11:00:00', 0, N'停车点火报警', N'北京市海淀区', 30);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (18022, 2, '2024-05-18 10:00:00', 0, N'终端掉线报警', N'北京市海淀区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (18023, 3, '2024-05-18 11:00:00', 0, N'终端掉线报警', N'北京市东城区');
-- area and right-turn overspeed alarms (19 May) for the weekly alarm report
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (18033, 1, '2024-05-19 10:00:00', 30, N'区域报警 (多边形:拱野1)', N'北京市朝阳区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (18034, 1, '2024-05-19 11:00:00', 30, N'右转向超速报警', N'北京市朝阳区');
-- alarms that the handling and upload tests change (20 May)
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, totaldistance, veolimited, uploadStatus) VALUES (18024, 1, '2024-05-20 08:00:00', '2024-05-20 08:00:00', 88, 90, '1', N'ACC开,超速报警', N'北京市朝阳区', 116.4, 39.9, 2000, 60, 0);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, totaldistance, veolimited, uploadStatus) VALUES (18025, 1, '2024-05-20 09:00:00', '2024-05-20 09:00:00', 88, 90, '1', N'ACC开,超速报警', N'北京市朝阳区', 116.4, 39.9, 2010, 60, 1);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, totaldistance, veolimited, uploadStatus) VALUES (18026, 1, '2024-05-20 10:00:00', '2024-05-20 10:00:00', 50, 90, '1', N'ACC开,疲劳驾驶报警', N'北京市朝阳区', 116.4, 39.9, 2020, 60, 0);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, totaldistance, veolimited, uploadStatus) VALUES (18027, 2, '2024-05-20 08:00:00', '2024-05-20 08:00:00', 92, 90, '1', N'ACC开,超速报警', N'北京市海淀区', 116.3, 39.95, 3000, 60, 0);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, totaldistance, veolimited, uploadStatus) VALUES (18028, 1, '2024-05-20 08:00:30', '2024-05-20 08:00:30', 86, 90, '1', N'ACC开,超速报警', N'北京市朝阳区', 116.4, 39.9, 2030, 60, 0);
INSERT INTO VhcAlarm (id, VehicleID, recvtime, gpstime, veo, direct, av, cstate, posinfo, lng, lat, totaldistance, veolimited, uploadStatus) VALUES (18029, 1, '2024-05-20 12:00:00', '2024-05-20 12:00:00', 86, 90, '1', N'超速报警,ACC开', N'北京市朝阳区', 116.4, 39.9, 2030, 60, 0);
-- alarms that are reviewed (21 May: vehicle 1 has a GPS record at the alarm moment, vehicle 2 not) and confirmed processed
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (18030, 1, '2024-05-21 08:00:00', 0, N'紧急报警', N'北京市朝阳区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (18031, 2, '2024-05-21 09:00:00', 0, N'紧急报警', N'北京市海淀区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (18032, 2, '2024-05-21 10:00:00', 0, N'紧急报警', N'北京市海淀区');
SET IDENTITY_INSERT VhcAlarm OFF;
-- GPS records: the alarm 18030 moment of vehicle 1 (review), an overspeed run of vehicle 1 on 20 May (upload window)
INSERT INTO gserver_202405.dbo.gps_20240521 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (1, '2024-05-21 08:00:00', '2024-05-21 08:00:00', 116.4, 39.9, 0, N'紧急报警', N'北京市朝阳区');
INSERT INTO gserver_202405.dbo.gps_20240520 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (1, '2024-05-20 08:00:00', '2024-05-20 08:00:00', 116.4, 39.9, 88, N'ACC开,超速报警', N'北京市朝阳区');
INSERT INTO gserver_202405.dbo.gps_20240520 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (1, '2024-05-20 08:00:30', '2024-05-20 08:00:30', 116.4, 39.9, 90, N'ACC开,超速报警', N'北京市朝阳区');
INSERT INTO gserver_202405.dbo.gps_20240520 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (1, '2024-05-20 08:01:00', '2024-05-20 08:01:00', 116.4, 39.9, 86, N'ACC开,超速报警', N'北京市朝阳区');
INSERT INTO gserver_202405.dbo.gps_20240520 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (1, '2024-05-20 08:01:30', '2024-05-20 08:01:30', 116.4, 39.9, 55, N'ACC开', N'北京市朝阳区');
INSERT INTO gserver_202405.dbo.gps_20240520 (vehicleid, gpstime, recvtime, lng, lat, veo, cstate, posinfo) VALUES (1, '2024-05-20 08:02:00', '2024-05-20 08:02:00', 116.4, 39.9, 88, N'ACC开,超速报警', N'北京市朝阳区');
-- Upload quota: vehicle 2 has used up this month's CQS uploads; the upload setting
SET IDENTITY_INSERT sendAlarm ON;
INSERT INTO sendAlarm (id, vhcCode, monthCount, dayCount, monthSetting, daySetting, alarmType, currentdate) VALUES (18001, N'京A00002', 10, 2, 10, 2, 'CQS', '202405');
SET IDENTITY_INSERT sendAlarm OFF;
SET IDENTITY_INSERT AlarmUploadSetting ON;
INSERT INTO AlarmUploadSetting (id, mothsetting, daysetting) VALUES (18001, 100, 5);
SET IDENTITY_INSERT AlarmUploadSetting OFF;
