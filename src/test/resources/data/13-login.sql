-- J1-J5: a second user, j13 / demo123 (valid to 2030), whom the report-server stand-in does not know
-- (its permission list is empty and its auto-login refused), and the module list the report menu falls back to.
SET IDENTITY_INSERT [User] ON;
INSERT INTO [User] (ID, 监控员名称, 监控员密码, user_type, serverid, email, clientID, overduetime, isenable, del) VALUES (13001, N'j13', '62cc2d8b4bf2d8728120d052163a77df', 1, 1, 'j13@localhost', 0, '2030-01-01 00:00:00', 1, 0);
SET IDENTITY_INSERT [User] OFF;
-- 行驶报表 (604000) under 600000, with 行驶报表 604100 and 停车报表 604500 enabled, 超速报表 604200 disabled
SET IDENTITY_INSERT ModuleListCU ON;
INSERT INTO ModuleListCU (id, name, mask, pmask, moduleOrder, isenable) VALUES (13001, N'行驶报表', 604000, 600000, 1, 1);
INSERT INTO ModuleListCU (id, name, mask, pmask, moduleOrder, isenable) VALUES (13002, N'行驶报表', 604100, 604000, 1, 1);
INSERT INTO ModuleListCU (id, name, mask, pmask, moduleOrder, isenable) VALUES (13003, N'停车报表', 604500, 604000, 2, 1);
INSERT INTO ModuleListCU (id, name, mask, pmask, moduleOrder, isenable) VALUES (13004, N'超速报表', 604200, 604000, 3, 0);
SET IDENTITY_INSERT ModuleListCU OFF;
