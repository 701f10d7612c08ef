-- OBD, CAN, batteries and fuel (J59-J69), on dates of July 2024 only.
-- A user of their own, j20 (20001, login j20 / demo123), sees group 20001 二十车队 with vehicles 20001 京J20001
-- and 20002 京J20002.
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (20001, N'j20', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j20@localhost', 1, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (20001, N'二十车队', 20001, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
SET IDENTITY_INSERT VehicleType ON;
INSERT INTO VehicleType (ID, 用途) VALUES (20001, N'货车');
SET IDENTITY_INSERT VehicleType OFF;
SET IDENTITY_INSERT Vehicle ON;
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable, loginenable, VehicleTypeID) VALUES (20001, 1, '20001', '20001', '13920000001', N'京J20001', 1, 1, N'蓝色', 1, 20001, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1, 0, 20001);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable, loginenable, VehicleTypeID) VALUES (20002, 1, '20002', '20002', '13920000002', N'京J20002', 2, 1, N'黄色', 1, 20001, '2024-01-01 00:00:00', '2024-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1, 0, 20001);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (20001, 20001);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (20002, 20001);
INSERT INTO UserGroup (UserID, GroupID) VALUES (20001, 20001);
-- J59: GHT trips, OBD report 2, Weili OBD, remote check-up keys
SET IDENTITY_INSERT VHC_OBD_GHT ON;
INSERT INTO VHC_OBD_GHT (id, vhcID, starttime, endtime, totaldis, totalfuel, moveFuel, fastAddtimes, fastreduceTimes, AverageSpeed, MaxSpeed, OverTimes, OverMaxDurime, TiredDrive, MaxTemp, MaxRpm, dtcs) VALUES (20001, 20001, '2024-07-01 08:00:00', '2024-07-01 09:00:00', 50.5, 6.2, 5.8, 2, 1, 50.5, 90, 1, 30, 0, 92, 3200, 'P0101');
INSERT INTO VHC_OBD_GHT (id, vhcID, starttime, endtime, totaldis, totalfuel, moveFuel, fastAddtimes, fastreduceTimes, AverageSpeed, MaxSpeed, OverTimes, OverMaxDurime, TiredDrive, MaxTemp, MaxRpm, dtcs) VALUES (20002, 20001, '2024-07-02 10:00:00', '2024-07-02 10:30:00', 20, 2.5, 2.1, 0, 3, 40, 70, 0, 0, 0, 88, 2800, '');
INSERT INTO VHC_OBD_GHT (id, vhcID, starttime, endtime, totaldis, totalfuel, moveFuel, fastAddtimes, fastreduceTimes, AverageSpeed, MaxSpeed, OverTimes, OverMaxDurime, TiredDrive, MaxTemp, MaxRpm, dtcs) VALUES (20003, 20002, '2024-07-01 14:00:00', '2024-07-01 16:00:00', 120, 14, 13, 1, 1, 60, 110, 3, 120, 10, 95, 3600, 'P0300');
SET IDENTITY_INSERT VHC_OBD_GHT OFF;
SET IDENTITY_INSERT VhcObd ON;
INSERT INTO VhcObd (id, vehicleid, createtime, distanct, currentOil, avOil, driveTime, vhcveo, loadvalue, enginetemp, site, enginecount, batteryvoltage, faultCode) VALUES (20001, 20001, '2024-07-03 08:00:00', 12.34, 30.5, 8.25, 3725, 60, 35, 90, 20, 2100, 12.6, 'P0101');
INSERT INTO VhcObd (id, vehicleid, createtime, distanct, currentOil, avOil, driveTime, vhcveo, loadvalue, enginetemp, site, enginecount, batteryvoltage, faultCode) VALUES (20002, 20001, '2024-07-03 09:00:00', 25, 28, 7.5, 7200, 45, 30, 88, 18, 1900, 12.4, '');
SET IDENTITY_INSERT VhcObd OFF;
SET IDENTITY_INSERT vhcwlobd ON;
INSERT INTO vhcwlobd (id, vhcid, recvtime, distance, totalDistance, instantOil, BGLOil, avOil, sOil, totalOil, totalTime, totalLLTime, avHVTime, trafficTime, veo, avVeo, maxVeo, Speed, maxSpeed, waterTemp, coolantTemp, engineNous, throttleDegree, accTimes, impactWarn, vhcFaultCode, batteryVoltage) VALUES (20001, 20001, '2024-07-04 08:00:00', 15.25, 1500, 7.5, 8.2, 8, 1.2, 120, 3600, 600, 30, 3000, 45, 40, 80, 2000, 3000, 85, 86, 1, 20, 2, 0, 0, 12.5);
INSERT INTO vhcwlobd (id, vhcid, recvtime, distance, totalDistance, instantOil, BGLOil, avOil, sOil, totalOil, totalTime, totalLLTime, avHVTime, trafficTime, veo, avVeo, maxVeo, Speed, maxSpeed, waterTemp, coolantTemp, engineNous, throttleDegree, accTimes, impactWarn, vhcFaultCode, batteryVoltage) VALUES (20002, 20002, '2024-07-04 09:00:00', 30, 2600, 9, 9.5, 9.1, 2.7, 240, 7200, 900, 35, 6000, 50, 45, 95, 2200, 3300, 90, 91, 1, 25, 3, 1, 0, 12.1);
INSERT INTO vhcwlobd (id, vhcid, recvtime, distance, totalDistance, instantOil, BGLOil, avOil, sOil, totalOil, totalTime, totalLLTime, avHVTime, trafficTime, veo, avVeo, maxVeo, Speed, maxSpeed, waterTemp, coolantTemp, engineNous, throttleDegree, accTimes, impactWarn, vhcFaultCode, batteryVoltage) VALUES (20003, 20002, '2024-07-04 10:00:00', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
SET IDENTITY_INSERT vhcwlobd OFF;
SET IDENTITY_INSERT VHC_OBD_KEY_GHT ON;
INSERT INTO VHC_OBD_KEY_GHT (id, vhcid, OBDkey, obdvalue, obdtype, cmdType, creattime) VALUES (20001, 20001, '010D', '60', N'车速', '1', '2024-07-05 08:00:00');
INSERT INTO VHC_OBD_KEY_GHT (id, vhcid, OBDkey, obdvalue, obdtype, cmdType, creattime) VALUES (20002, 20001, '010C', '2100', N'发动机转速', '1', '2024-07-05 08:00:00');
INSERT INTO VHC_OBD_KEY_GHT (id, vhcid, OBDkey, obdvalue, obdtype, cmdType, creattime) VALUES (20003, 20001, '010B', '101', N'进气压力', '1', '2024-07-05 08:00:00');
INSERT INTO VHC_OBD_KEY_GHT (id, vhcid, OBDkey, obdvalue, obdtype, cmdType, creattime) VALUES (20004, 20002, '010D', '40', N'车速', '1', '2024-07-05 09:00:00');
SET IDENTITY_INSERT VHC_OBD_KEY_GHT OFF;
-- J60: CAN frames, failure codes and harsh-driving events of the find-car boxes
SET IDENTITY_INSERT JZCOBD_CAN ON;
INSERT INTO JZCOBD_CAN (id, VhcState, DoorState, WindowState, LockState, FaultLamp, FaultCount, OBDType, BatteryVoltage, EngineSpeed, Speed, IntakeTemp, WaterTemp, AmbientTemp, IntakePressure, FuelPressure, AtmosPressure, AirFlow, ThrottlePos, PedalPos, RunTime, FaultMileage, RemainOil, EngineLoad, FuelTrim, IgnitionAngle, DashMileage, TirePressureLF, TirePressureRF, TirePressureLR, TirePressureRR, MileageType, Mileage, TotalFuel, OBDTime, VhcID) VALUES (20001, N'行驶', N'关', N'关', N'锁', N'灭', '0', 'CAN', '12.6V', '2000rpm', '60km/h', '30', '90', '28', '100', '300', '101', '20', '15', '10', '3600', '0', '40L', '35', '2', '10', '15000Km', '2.3', '2.3', '2.4', '2.4', N'仪表', '200Km', '16L', '2024-07-06 08:00:00', 20001);
INSERT INTO JZCOBD_CAN (id, VhcState, DoorState, WindowState, LockState, FaultLamp, FaultCount, OBDType, BatteryVoltage, EngineSpeed, Speed, IntakeTemp, WaterTemp, AmbientTemp, IntakePressure, FuelPressure, AtmosPressure, AirFlow, ThrottlePos, PedalPos, RunTime, FaultMileage, RemainOil, EngineLoad, FuelTrim, IgnitionAngle, DashMileage, TirePressureLF, TirePressureRF, TirePressureLR, TirePressureRR, MileageType, Mileage, TotalFuel, OBDTime, VhcID) VALUES (20002, N'停车', N'开', N'关', N'未锁', N'亮', '1', 'CAN', '12.2V', '0rpm', '0km/h', '28', '60', '27', '100', '300', '101', '0', '0', '0', '3700', '5', '38L', '0', '0', '0', '15050Km', '2.3', '2.2', '2.4', '2.4', N'仪表', '250Km', '20L', '2024-07-06 10:00:00', 20001);
INSERT INTO JZCOBD_CAN (id, VhcState, DoorState, WindowState, LockState, FaultLamp, FaultCount, OBDType, BatteryVoltage, EngineSpeed, Speed, IntakeTemp, WaterTemp, AmbientTemp, IntakePressure, FuelPressure, AtmosPressure, AirFlow, ThrottlePos, PedalPos, RunTime, FaultMileage, RemainOil, EngineLoad, FuelTrim, IgnitionAngle, DashMileage, TirePressureLF, TirePressureRF, TirePressureLR, TirePressureRR, MileageType, Mileage, TotalFuel, OBDTime, VhcID) VALUES (20003, N'行驶', N'关', N'关', N'锁', N'灭', '0', 'CAN', '12.8V', '1800rpm', '50km/h', '31', '88', '29', '100', '300', '101', '18', '12', '9', '1200', '0', '50L', '30', '1', '8', '8000Km', '2.5', '2.5', '2.5', '2.5', N'仪表', '100Km', '9L', '2024-07-06 09:00:00', 20002);
SET IDENTITY_INSERT JZCOBD_CAN OFF;
SET IDENTITY_INSERT JZCOBD_FAILCODE ON;
INSERT INTO JZCOBD_FAILCODE (id, FailTime, FailCode, FailNum, VhcID) VALUES (20001, '2024-07-06 08:30:00', 'P0101', 1, 20001);
INSERT INTO JZCOBD_FAILCODE (id, FailTime, FailCode, FailNum, VhcID) VALUES (20002, '2024-07-06 09:30:00', 'P0300,P0171', 2, 20002);
SET IDENTITY_INSERT JZCOBD_FAILCODE OFF;
SET IDENTITY_INSERT JZCOBD_ACCELERATE ON;
INSERT INTO JZCOBD_ACCELERATE (id, timePre, lat, lng, height, veo, dir, duration, PreSpeed, FinalSpeed, PreRpm, FinalRpm, XData, YData, ZData, vhcID) VALUES (20001, '2024-07-07 08:00:00', 39.9, 116.3, 50, 40, 90, 3, 20, 40, 1500, 2500, 0.5, 0.1, 1, 20001);
INSERT INTO JZCOBD_ACCELERATE (id, timePre, lat, lng, height, veo, dir, duration, PreSpeed, FinalSpeed, PreRpm, FinalRpm, XData, YData, ZData, vhcID) VALUES (20002, '2024-07-07 09:00:00', 39.91, 116.31, 50, 50, 180, 2, 30, 50, 1600, 2600, 0.6, 0.1, 1, 20001);
INSERT INTO JZCOBD_ACCELERATE (id, timePre, lat, lng, height, veo, dir, duration, PreSpeed, FinalSpeed, PreRpm, FinalRpm, XData, YData, ZData, vhcID) VALUES (20003, '2024-07-07 10:00:00', 39.92, 116.32, 50, 45, 0, 2, 25, 45, 1500, 2400, 0.5, 0.2, 1, 20002);
SET IDENTITY_INSERT JZCOBD_ACCELERATE OFF;
SET IDENTITY_INSERT JZCOBD_DECELERATE ON;
INSERT INTO JZCOBD_DECELERATE (id, timePre, lat, lng, height, veo, dir, duration, PreSpeed, FinalSpeed, PreRpm, FinalRpm, XData, YData, ZData, vhcID) VALUES (20001, '2024-07-07 08:30:00', 39.9, 116.3, 50, 20, 270, 2, 50, 20, 2500, 1200, -0.6, 0.1, 1, 20001);
SET IDENTITY_INSERT JZCOBD_DECELERATE OFF;
SET IDENTITY_INSERT JZCOBD_SHAROTURN ON;
INSERT INTO JZCOBD_SHAROTURN (id, timePre, lat, lng, height, veo, dir, duration, dirRange, lowSpeed, XData, YData, ZData, vhcID) VALUES (20001, '2024-07-07 11:00:00', 39.93, 116.33, 50, 30, 90, 65, 90, 25, 0.1, 0.7, 1, 20001);
SET IDENTITY_INSERT JZCOBD_SHAROTURN OFF;
-- J61: ADAS alarms of the boxes 20001 and 20002 (the vehicles' 数据号码)
SET IDENTITY_INSERT adsalarm ON;
INSERT INTO adsalarm (id, createtime, device_id, begin_time, end_time, alarm_type, warning_type, alarmdesc, speed, lat, lng, gps_type, img_url, video_url, state) VALUES (20001, '2024-07-08 08:00:00', '20001', '2024-07-08 07:59:50', '2024-07-08 08:00:00', '1', '1', N'前向碰撞预警', 60, 39.9, 116.3, 'wgs84', 'a.jpg', 'a.mp4', 0);
INSERT INTO adsalarm (id, createtime, device_id, begin_time, end_time, alarm_type, warning_type, alarmdesc, speed, lat, lng, gps_type, img_url, video_url, state) VALUES (20002, '2024-07-08 09:00:00', '20001', '2024-07-08 08:59:50', '2024-07-08 09:00:00', '1', '2', N'车道偏离预警', 70, 39.91, 116.31, 'wgs84', 'b.jpg', 'b.mp4', 0);
INSERT INTO adsalarm (id, createtime, device_id, begin_time, end_time, alarm_type, warning_type, alarmdesc, speed, lat, lng, gps_type, img_url, video_url, state) VALUES (20003, '2024-07-08 10:00:00', '20002', '2024-07-08 09:59:50', '2024-07-08 10:00:00', '1', '1', N'前向碰撞预警', 50, 39.92, 116.32, 'wgs84', 'c.jpg', 'c.mp4', 0);
SET IDENTITY_INSERT adsalarm OFF;
-- J62: door events among the alarms (the overspeed is no door event)
SET IDENTITY_INSERT VhcAlarm ON;
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (20001, 20001, '2024-07-09 08:00:00', 0, N'开门', N'北京市海淀区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (20002, 20001, '2024-07-09 08:05:00', 0, N'关门', N'北京市海淀区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (20003, 20002, '2024-07-09 09:00:00', 5, N'开门', N'北京市朝阳区');
INSERT INTO VhcAlarm (id, VehicleID, recvtime, veo, cstate, posinfo) VALUES (20004, 20002, '2024-07-09 09:30:00', 95, N'超速报警', N'北京市朝阳区');
SET IDENTITY_INSERT VhcAlarm OFF;
-- J63: BMS states, cell boxes and CAN alarms of the electric vehicles
SET IDENTITY_INSERT BSJ_CANSTATE ON;
INSERT INTO BSJ_CANSTATE (id, VhcId, CreateTime, TotalVol, SOC, HighestNo, HighestVol, LowestNo, LowestVol, HighestBox, LowestBox, HighestTempBox, LowestTempBox, HighestTemp, LowestTemp, TotalCapacity, ChargingTotalCapacity) VALUES (20001, 20001, '2024-07-10 08:00:00', 540.5, 80, 12, 3.45, 3, 3.21, 2, 1, 2, 4, 35, 22, 200, 10.5);
INSERT INTO BSJ_CANSTATE (id, VhcId, CreateTime, TotalVol, SOC, HighestNo, HighestVol, LowestNo, LowestVol, HighestBox, LowestBox, HighestTempBox, LowestTempBox, HighestTemp, LowestTemp, TotalCapacity, ChargingTotalCapacity) VALUES (20002, 20001, '2024-07-10 09:00:00', 530, 75.5, 11, 3.4, 4, 3.2, 2, 3, 1, 4, 36, 23, 200, 12.25);
INSERT INTO BSJ_CANSTATE (id, VhcId, CreateTime, TotalVol, SOC, HighestNo, HighestVol, LowestNo, LowestVol, HighestBox, LowestBox, HighestTempBox, LowestTempBox, HighestTemp, LowestTemp, TotalCapacity, ChargingTotalCapacity) VALUES (20003, 20002, '2024-07-10 10:00:00', 600, 90, 5, 3.5, 6, 3.3, 1, 1, 1, 2, 30, 20, 300, 20);
SET IDENTITY_INSERT BSJ_CANSTATE OFF;
SET IDENTITY_INSERT BSJ_SINGLEBOX ON;
INSERT INTO BSJ_SINGLEBOX (id, VhcId, CreateTime, boxNo, voltage, HighestTemp, HighestTempNo, LowTemp, LowTempNo) VALUES (20001, 20001, '2024-07-10 08:00:00', 1, '1:3.21,2:3.30,3:3.45', 34, 2, 22, 1);
INSERT INTO BSJ_SINGLEBOX (id, VhcId, CreateTime, boxNo, voltage, HighestTemp, HighestTempNo, LowTemp, LowTempNo) VALUES (20002, 20001, '2024-07-10 09:00:00', 2, '1:3.20,2:3.40', 36, 3, 23, 4);
SET IDENTITY_INSERT BSJ_SINGLEBOX OFF;
SET IDENTITY_INSERT BSJ_CANALARM ON;
INSERT INTO BSJ_CANALARM (id, VhcId, CreateTime, BMS) VALUES (20001, 20001, '2024-07-10 08:30:00', N'单体过压');
SET IDENTITY_INSERT BSJ_CANALARM OFF;
-- J64/J65: refuels (type 0) and a leak (type 1); 20005 is the leak that J65 deletes, 20006 the refuel it corrects
SET IDENTITY_INSERT oil_vhc_dv ON;
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, totaldistance, cstate, posinfo, lng, lat, money, payer, distance, veo, boil) VALUES (20001, 20001, '2024-07-11 08:00:00', 0, 40.5, 60, 1000, N'ACC开', N'加油站A', 116.3, 39.9, 300, 'zhang', 0, 0, 8);
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, totaldistance, cstate, posinfo, lng, lat, money, payer, distance, veo, boil) VALUES (20002, 20001, '2024-07-12 08:00:00', 0, 30, 55, 1250, N'ACC开', N'加油站B', 116.4, 39.8, 220, 'zhang', 250, 0, 8.5);
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, totaldistance, cstate, posinfo, lng, lat, money, payer, distance, veo, boil) VALUES (20003, 20002, '2024-07-11 09:00:00', 0, 50, 80, 3000, N'ACC开', N'加油站C', 116.5, 39.7, 380, 'li', 0, 0, 9);
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, totaldistance, cstate, posinfo, lng, lat, money, payer, distance, veo, boil) VALUES (20004, 20002, '2024-07-13 02:00:00', 1, 12, 40, 3100, N'ACC关', N'停车场', 116.5, 39.7, 0, ' ', 100, 0, 0);
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, totaldistance, cstate, posinfo, lng, lat, money, payer, distance, veo, boil) VALUES (20005, 20001, '2024-07-20 02:00:00', 1, 5, 30, 1400, N'ACC关', N'停车场', 116.3, 39.9, 0, ' ', 0, 0, 0);
INSERT INTO oil_vhc_dv (id, vhcid, createtime, type, oildv, oil, totaldistance, cstate, posinfo, lng, lat, money, payer, distance, veo, boil) VALUES (20006, 20002, '2024-07-20 08:00:00', 0, 10, 50, 3200, N'ACC开', N'加油站C', 116.5, 39.7, 70, 'li', 0, 0, 9);
SET IDENTITY_INSERT oil_vhc_dv OFF;
-- J65/J66/J67: daily reports (update_addoil of J65 sets 20004)
SET IDENTITY_INSERT daily_report ON;
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas) VALUES (20001, 20001, 20240721, '2024-07-21 00:00:00', 1400, 1500, 60, 50, 0, 0, 100, 10);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas) VALUES (20002, 20001, 20240722, '2024-07-22 00:00:00', 1500, 1650, 50, 68, 30, 0, 150, 12);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas) VALUES (20003, 20002, 20240721, '2024-07-21 00:00:00', 3200, 3280, 50, 42, 0, 0, 80, 0);
INSERT INTO daily_report (id, vehicleid, static_date, createtime, begin_dis, end_dis, begin_oil, end_oil, addoil, leakoil, distancecot, cotgas) VALUES (20004, 20002, 20240730, '2024-07-30 00:00:00', 3300, 3300, 40, 40, 0, 0, 0, 0);
SET IDENTITY_INSERT daily_report OFF;
-- J66: the fuel-level track of 京J20001 on 16 July (refuel of 30 l at 10:00, leak of 4 l at 12:00), its trip,
-- its set consumption (9 l/100 km) and two shifts; one point of 京J20002 that day
INSERT INTO gserver_202407.dbo.gps_20240716 (VehicleID, recvtime, veo, totaldistance, oil, val1, val2, cstate, posinfo) VALUES (20001, '2024-07-16 08:00:00', 0, 1300, 60, 30, 30, N'ACC点火', N'车场');
INSERT INTO gserver_202407.dbo.gps_20240716 (VehicleID, recvtime, veo, totaldistance, oil, val1, val2, cstate, posinfo) VALUES (20001, '2024-07-16 09:00:00', 60, 1340, 55, 27.5, 27.5, N'ACC点火', N'国道');
INSERT INTO gserver_202407.dbo.gps_20240716 (VehicleID, recvtime, veo, totaldistance, oil, val1, val2, cstate, posinfo) VALUES (20001, '2024-07-16 10:00:00', 0, 1380, 80, 40, 40, N'ACC点火,加油约30升', N'加油站');
INSERT INTO gserver_202407.dbo.gps_20240716 (VehicleID, recvtime, veo, totaldistance, oil, val1, val2, cstate, posinfo) VALUES (20001, '2024-07-16 11:00:00', 70, 1420, 74, 37, 37, N'ACC点火', N'国道');
INSERT INTO gserver_202407.dbo.gps_20240716 (VehicleID, recvtime, veo, totaldistance, oil, val1, val2, cstate, posinfo) VALUES (20001, '2024-07-16 12:00:00', 0, 1420, 70, 35, 35, N'ACC熄火,漏油约4升', N'工地');
INSERT INTO gserver_202407.dbo.gps_20240716 (VehicleID, recvtime, veo, totaldistance, oil, val1, val2, cstate, posinfo) VALUES (20002, '2024-07-16 09:30:00', 50, 60000, 40, 20, 20, N'ACC点火', N'国道');
SET IDENTITY_INSERT traffic ON;
INSERT INTO traffic (id, vid, 车牌号码, begin_time, end_time, distance, s_oil) VALUES (20001, 20001, N'京J20001', '2024-07-16 08:00:00', '2024-07-16 12:00:00', 120, 16);
SET IDENTITY_INSERT traffic OFF;
SET IDENTITY_INSERT VhcSettings ON;
INSERT INTO VhcSettings (id, vhcid, oil) VALUES (20001, 20001, 9);
SET IDENTITY_INSERT VhcSettings OFF;
SET IDENTITY_INSERT duty_oil ON;
INSERT INTO duty_oil (id, vhcid, btime, etime, oil, day_night) VALUES (20001, 20001, '2024-07-17 08:00:00', '2024-07-17 20:00:00', -12.5, 0);
INSERT INTO duty_oil (id, vhcid, btime, etime, oil, day_night) VALUES (20002, 20001, '2024-07-17 20:00:00', '2024-07-18 08:00:00', 8, 1);
INSERT INTO duty_oil (id, vhcid, btime, etime, oil, day_night) VALUES (20003, 20002, '2024-07-17 08:00:00', '2024-07-17 20:00:00', 10, 0);
SET IDENTITY_INSERT duty_oil OFF;
-- J67: trips of 5/6 July, the fuel-level track of 21/22 July, an idle period on 21 July (J67) and the working
-- periods of 23 July (J68); J69: infrared passenger counts of 24/25 July
SET IDENTITY_INSERT traffic ON;
INSERT INTO traffic (id, vid, 车牌号码, begin_time, end_time, distance, s_oil) VALUES (20002, 20001, N'京J20001', '2024-07-05 08:00:00', '2024-07-05 09:00:00', 50, 5);
INSERT INTO traffic (id, vid, 车牌号码, begin_time, end_time, distance, s_oil) VALUES (20003, 20001, N'京J20001', '2024-07-06 08:00:00', '2024-07-06 10:00:00', 100, 9);
INSERT INTO traffic (id, vid, 车牌号码, begin_time, end_time, distance, s_oil) VALUES (20004, 20002, N'京J20002', '2024-07-05 10:00:00', '2024-07-05 11:00:00', 80, 10);
SET IDENTITY_INSERT traffic OFF;
INSERT INTO gserver_202407.dbo.gps_20240721 (VehicleID, recvtime, totaldistance, oil, cstate, posinfo) VALUES (20001, '2024-07-21 08:00:00', 1400, 60, N'ACC点火', N'车场');
INSERT INTO gserver_202407.dbo.gps_20240721 (VehicleID, recvtime, totaldistance, oil, cstate, posinfo) VALUES (20001, '2024-07-21 18:00:00', 1500, 50, N'ACC熄火', N'工地');
INSERT INTO gserver_202407.dbo.gps_20240722 (VehicleID, recvtime, totaldistance, oil, cstate, posinfo) VALUES (20001, '2024-07-22 08:00:00', 1500, 50, N'ACC点火', N'工地');
INSERT INTO gserver_202407.dbo.gps_20240722 (VehicleID, recvtime, totaldistance, oil, cstate, posinfo) VALUES (20001, '2024-07-22 18:00:00', 1650, 38, N'ACC熄火', N'车场');
SET IDENTITY_INSERT acc_state ON;
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (20001, 20001, 20240721, '2024-07-21 10:00:00', '2024-07-21 10:30:00', 30, -1.5, 0, N'怠速', N'工地', N'工地');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (20002, 20001, 20240723, '2024-07-23 08:00:00', '2024-07-23 10:00:00', 120, 6, 20, N'作业中', N'车场', N'工地');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (20003, 20001, 20240723, '2024-07-23 14:00:00', '2024-07-23 15:30:00', 90, 4, 10, N'作业中', N'工地', N'车场');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (20004, 20002, 20240723, '2024-07-23 09:00:00', '2024-07-23 10:00:00', 60, 3, 5, N'作业中', N'车场', N'码头');
INSERT INTO acc_state (id, VehicleID, static_date, begin_time, end_time, minutes, s_oil, distance, cstate, begin_posinfo, end_posinfo) VALUES (20005, 20002, 20240723, '2024-07-23 11:00:00', '2024-07-23 11:20:00', 20, 1, 0, N'怠速', N'码头', N'码头');
SET IDENTITY_INSERT acc_state OFF;
SET IDENTITY_INSERT vhc_infrared ON;
INSERT INTO vhc_infrared (id, vehicleid, recvtime, addper, cutper, stayper) VALUES (20001, 20001, '2024-07-24 08:00:00', 5, 0, 5);
INSERT INTO vhc_infrared (id, vehicleid, recvtime, addper, cutper, stayper) VALUES (20002, 20001, '2024-07-24 09:00:00', 3, 4, 4);
INSERT INTO vhc_infrared (id, vehicleid, recvtime, addper, cutper, stayper) VALUES (20003, 20001, '2024-07-25 08:00:00', 2, 1, 1);
INSERT INTO vhc_infrared (id, vehicleid, recvtime, addper, cutper, stayper) VALUES (20004, 20002, '2024-07-24 10:00:00', 6, 6, 0);
SET IDENTITY_INSERT vhc_infrared OFF;
