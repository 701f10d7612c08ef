package cn.lantaria.exstatic.vehicle;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import jxl.Sheet;
import jxl.Workbook;

import cn.lantaria.exstatic.ExstaticTestCase;

/**
 * J90-J96: the Excel exports of excelOutAction_DetailAlarmForm, one tag a job, read back as a workbook (row 0 the
 * name, 1 the dates, 2 the titles, 3 on the data); rows of data/23-excel.sql.
 */
public class ExcelExportTest extends ExstaticTestCase {

	private static final String URL = "/excelOutAction_DetailAlarmForm.action", B = "2024-10-01 00:00:00",
			E = "2024-10-31 23:59:59";

	@Override
	protected void setUp() throws Exception {
		super.setUp();
		assertTrue(json("/loginAction_login.action", "userName", "j23", "userPass", "demo123").getBoolean("flag"));
	}

	/** The workbook the export sends for these parameters. */
	private Workbook export(String... params) throws Exception {
		call(URL, params);
		assertTrue(response.getHeader("Content-Disposition").startsWith("attachment;fileName="));
		return Workbook.getWorkbook(new ByteArrayInputStream(response.getContentAsByteArray()));
	}

	private static String[] row(Sheet s, int r) {
		String[] out = new String[s.getColumns()];
		for (int c = 0; c < out.length; c++) out[c] = s.getCell(c, r).getContents();
		return out;
	}

	/** The data row whose column c holds v (rows without an ORDER BY come in no set order). */
	private static String[] find(Sheet s, int c, String v) {
		for (int r = 3; r < s.getRows(); r++) if (s.getCell(c, r).getContents().equals(v)) return row(s, r);
		throw new AssertionError(v + " not in column " + c);
	}

	/** J90: trips per vehicle summed, and the detail unpaged (eleven trips, not a page of ten). */
	public void testDrivingExport() throws Exception {
		Sheet s = export("tag", "traffic", "loadTime", B, "unLoadTime", E, "ids", "23001,23002").getSheet(0);
		assertEquals("行驶统计", s.getName());
		assertEquals("起始日期:  " + B + "  结束日期:  " + E, s.getCell(0, 1).getContents());
		assertEquals("行驶次数", s.getCell(10, 2).getContents());
		assertEquals(5, s.getRows());
		assertEquals("[京E23001, 二三车队, 张三, 10小时, 110.0, 10.0, 11.0, 黄色, 冷藏车, 10]",
				Arrays.toString(Arrays.copyOfRange(find(s, 1, "京E23001"), 1, 11)));
		assertEquals("[京E23002, 二三车队, 李四, 1小时30分, 45.0, 4.5, 30.0, 黄色, 冷藏车, 1]",
				Arrays.toString(Arrays.copyOfRange(find(s, 1, "京E23002"), 1, 11)));

		s = export("tag", "trafficMingxi", "loadTime", B, "unLoadTime", E, "ids", "23001,23002").getSheet(0);
		assertEquals(3 + 11, s.getRows());
		double sum = 0;
		for (int r = 3; r < s.getRows(); r++) sum += Double.parseDouble(s.getCell(8, r).getContents());
		assertEquals(155.0, sum, 0.001);
		assertEquals("11", s.getCell(0, 13).getContents());
	}

	/** J91: night driving alarms, one row a vehicle with its latest alarm and top speed; handled and day alarms left out. */
	public void testNightDrivingExport() throws Exception {
		Sheet s = export("tag", "night", "loadTime", "2024-10-01", "unLoadTime", "2024-10-31", "ids", "(23001,23002)")
				.getSheet(0);
		assertEquals("非法夜间行驶报表", s.getName());
		assertEquals(5, s.getRows());
		assertEquals("[1, 京E23001, 张三, 2024-10-13 01:20:00, 62.00, 夜间禁行报警, 北京 通州]", Arrays.toString(row(s, 3)));
		assertEquals("[2, 京E23002, 李四, 2024-10-12 22:30:00, 40.00, 夜间禁行报警, 天津 河西]", Arrays.toString(row(s, 4)));
	}

	/** J92: latest positions whose place holds changeDate, in receiving order, with English titles for en-US. */
	public void testLatestPositionExportInEnglish() throws Exception {
		Sheet s = export("tag", "newPlace", "ids", "23001,23002,23003", "changeDate", "北京", "isCnOrUs", "en-US")
				.getSheet(0);
		assertTrue(response.getHeader("Content-Disposition").contains("The Latest Location Report"));
		assertEquals("Number plate", s.getCell(1, 2).getContents());
		assertEquals(5, s.getRows());
		assertEquals("[1, 京E23003, 2024-10-20 07:00:05, 2024-10-20 07:00:00, 13923000003, 23003, 116.30, 39.98, 无效, ACC关, 北京市 海淀区]",
				Arrays.toString(row(s, 3)));
		assertEquals("京E23001", s.getCell(1, 4).getContents());
		assertEquals("有效", s.getCell(8, 4).getContents());
	}

	/** J93: the one-key report's four sheets; TOP-10 takes the session user's vehicles in the current month. */
	public void testOneKeyReportSheets() throws Exception {
		Workbook w = export("tag", "yijian", "loadTime", B, "unLoadTime", E, "ids", "(23001,23002)");
		assertEquals("[越界数据, 超速数据, 停车时长, 里程数据]", Arrays.toString(w.getSheetNames()));
		assertEquals("[1, 京E23001, 二三车队, 2024-10-16 08:00:00, 二三围栏, 出围栏, ]", Arrays.toString(row(w.getSheet(0), 3)));
		Sheet over = w.getSheet(1); // 55 km/h under its limit of 60 is no overspeed
		assertEquals(5, over.getRows());
		assertEquals("[2, 京E23002, 二三车队, 2024-10-17 12:00:00, 96.0, 京津高速]", Arrays.toString(row(over, 4)));
		assertEquals("二三车队", w.getSheet(2).getCell(2, 3).getContents());
		assertEquals("1小时30分", w.getSheet(2).getCell(5, 3).getContents());
		assertEquals("45分", w.getSheet(2).getCell(5, 4).getContents());
		assertEquals("[1, 京E23001, 二三车队, 2024-10-16, 120.5, 1000.0, 1120.5]", Arrays.toString(row(w.getSheet(3), 3)));

		w = export("tag", "yijiantop");
		assertEquals("[越界次数, 超速次数, 停车次数, 里程数据]", Arrays.toString(w.getSheetNames()));
		assertEquals("没有数据!", w.getSheet(0).getCell(0, 2).getContents()); // no rows of this month
	}

	/** J94: violations of the vehicles, newest vehicle id first; a vehicle without one still has its line. */
	public void testViolationExport() throws Exception {
		Sheet s = export("tag", "weizhang", "loadTime", B, "unLoadTime", E, "ids", "(23001,23002,23003)").getSheet(0);
		assertEquals(7, s.getRows());
		assertEquals("[1, 京E23002, 2024-10-10 12:00:00, 天津 友谊路, 违停, 1039, 0, 150, 0]", Arrays.toString(row(s, 3)));
		assertEquals("[京E23001, 2024-10-08 10:00:00, 北京 长安街, 闯红灯, 1625, 6, 200, 0]",
				Arrays.toString(Arrays.copyOfRange(find(s, 5, "1625"), 1, 9)));
		assertEquals("1", find(s, 5, "1352")[8]);
		assertEquals("[4, 京E23003, , , , , , , ]", Arrays.toString(row(s, 6)));
	}

	/** J95: work periods counted per vehicle, the work time from the first start to the last end. */
	public void testWorkCountExport() throws Exception {
		Sheet s = export("tag", "workCount", "loadTime", B, "unLoadTime", E, "ids", "23001,23002").getSheet(0);
		assertEquals("作业统计", s.getName());
		assertEquals(5, s.getRows());
		assertEquals("[1, 京E23001, 二三车队, 7小时30分, 2]", Arrays.toString(row(s, 3)));
		assertEquals("[2, 京E23002, 二三车队, 1小时, 1]", Arrays.toString(row(s, 4)));
	}

	/** J96: Weili OBD records, the all-zero one left out. */
	public void testObdExport() throws Exception {
		Sheet s = export("tag", "wlobd", "loadTime", B, "unLoadTime", E, "ids", "(23001,23002)").getSheet(0);
		assertEquals("纬力OBD报表", s.getName());
		assertEquals(6, s.getRows());
		assertEquals("[京E23001, 2024-10-18 08:00:00, 12.5, 15000.4, 3.2, 8.6, 8.1, 1.1, 900.5, 320, 15, 3, 40, 45.5, 38.2, "
				+ "88.8, 1800, 3200, 85.5, 90.2, 35.0, 20.0, 1200, 0, 0, 12.6]",
				Arrays.toString(Arrays.copyOfRange(find(s, 2, "2024-10-18 08:00:00"), 1, 27)));
		assertEquals("京E23002", find(s, 2, "2024-10-18 10:00:00")[1]);
		assertEquals("1", find(s, 2, "2024-10-18 10:00:00")[24]);
	}

	/**
	 * The export's own rules: ids staged by getIdToAjax stand in for a missing ids; userName/groupName/vhcCode come
	 * as the container's ISO-8859-1 reading of UTF-8; a non-numeric serverid writes nothing; an unknown tag gives an
	 * attachment without a workbook.
	 */
	public void testExportRules() throws Exception {
		assertTrue(json("/excelOutAction_getIdToAjax.action", "ids", "23002").getBoolean("boo"));
		Sheet s = export("tag", "workCount", "loadTime", B, "unLoadTime", E).getSheet(0);
		assertEquals(4, s.getRows());
		assertEquals("京E23002", s.getCell(1, 3).getContents());

		s = export("tag", "userter", "groupName", new String("二三车队".getBytes("UTF-8"), "ISO-8859-1")).getSheet(0);
		assertEquals(6, s.getRows());
		assertEquals("[1, 京E23001, 二三车队, j23, 2030-01-01 00:00:00.0]", Arrays.toString(row(s, 3)));

		call(URL, "tag", "workCount", "loadTime", B, "unLoadTime", E, "ids", "23001", "serverid", "x");
		assertNull(response.getHeader("Content-Disposition"));
		assertEquals(0, response.getContentAsByteArray().length);

		call(URL, "tag", "nosuch", "ids", "23001");
		assertTrue(response.getHeader("Content-Disposition").matches("attachment;fileName=\\d{12}\\.xls"));
		assertEquals(0, response.getContentAsByteArray().length);
	}
}
