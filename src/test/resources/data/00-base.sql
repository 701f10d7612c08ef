-- Rows shared by all tests: users, clients, groups, vehicles, drivers and the rights between them.
-- Each group of jobs' rows stand in a file of their own beside this one (NN-name.sql), on dates of their own.
SET IDENTITY_INSERT [User] ON;
-- passwords are MD5: demo123, fleet2pw
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (1, N'demo', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'demo@localhost', 1, '2030-01-01 00:00:00', 1, 0);
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (2, N'expired', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'old@localhost', 1, '2020-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
SET IDENTITY_INSERT Client ON;
INSERT INTO Client (id, Compyname, creater, del) VALUES (1, N'示范物流', 1, 0);
SET IDENTITY_INSERT Client OFF;
SET IDENTITY_INSERT [Group] ON;
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (1, N'一车队', 1, 1, 0);
INSERT INTO [Group] (ID, 组名, creater, serverId, del) VALUES (2, N'二车队', 1, 1, 0);
SET IDENTITY_INSERT [Group] OFF;
INSERT INTO ClientGroup (clientId, groupId) VALUES (1, 1);
INSERT INTO ClientGroup (clientId, groupId) VALUES (1, 2);
SET IDENTITY_INSERT Driver ON;
INSERT INTO Driver (ID, 姓名, 手机号码) VALUES (1, N'张三', '13800000001');
INSERT INTO Driver (ID, 姓名, 手机号码) VALUES (2, N'李四', '13800000002');
SET IDENTITY_INSERT Driver OFF;
SET IDENTITY_INSERT Vehicle ON;
-- vehicle login: 京A00001 / demo123
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable, loginenable, loginpass) VALUES (1, 1, '1001', '1001', '13900000001', N'京A00001', 1, 1, N'蓝色', 1, 1, '2023-01-01 00:00:00', '2023-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1, 1, '62cc2d8b4bf2d8728120d052163a77df');
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable, loginenable, loginpass) VALUES (2, 1, '1002', '1002', '13900000002', N'京A00002', 2, 1, N'黄色', 1, 1, '2023-01-01 00:00:00', '2023-01-01 00:00:00', '2030-01-01 00:00:00', 0, 1, 0, NULL);
INSERT INTO Vehicle (ID, MobileID, 数据号码, 车机号码, GPRS号码, 车牌号码, DriverID, ClientId, cpys, serverId, creater, createtime, installtime, overduetime, del, isenable, loginenable, loginpass) VALUES (3, 1, '1003', '1003', '13900000003', N'京A00003', NULL, 1, N'蓝色', 1, 1, '2023-01-01 00:00:00', '2023-01-01 00:00:00', '2024-01-01 00:00:00', 0, 1, 0, NULL);
SET IDENTITY_INSERT Vehicle OFF;
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (1, 1);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (2, 1);
INSERT INTO VehicleGroup (VehicleID, GroupID) VALUES (3, 2);
INSERT INTO UserGroup (UserID, GroupID) VALUES (1, 1);
INSERT INTO UserGroup (UserID, GroupID) VALUES (1, 2);
INSERT INTO UserVehicle (userId, vhcId) VALUES (1, 1);
INSERT INTO UserVehicle (userId, vhcId) VALUES (1, 2);
INSERT INTO UserVehicle (userId, vhcId) VALUES (1, 3);
