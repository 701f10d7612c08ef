/*
 * Writes one sheet of an .xlsx to out using POI's streaming workbook. Optional column widths are
 * applied first. Row 0 holds the title strings and each inner list of list becomes one row from
 * row 1 on, with every value written as text and null written as an empty string. fileName, params
 * and msg are not read.
 */
package cn.lantaria.exstatic.util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class StatExcelHelper {

	@SuppressWarnings({ "rawtypes", "deprecation", "unused" })
	public static void createExls(OutputStream out, String fileName, String[] title, Integer[] columnWidth, List<List> list,String params,String msg) {
		System.out.println("=-=-=02");
		// The streaming workbook keeps only the last 100 rows in memory and flushes older ones to
		// temporary files.
		SXSSFWorkbook wb = new SXSSFWorkbook(100); //缓存
		System.out.println("=-=-=-1");
		SXSSFSheet sheet = wb.createSheet();
		if (columnWidth != null) {
			for (int i = 0; i < columnWidth.length; i++) {
				// POI widths are in 1/256 of a character, so a width of 20 becomes 5120.
				sheet.setColumnWidth(i,  columnWidth[i] * 256);
			}
		}
		 SXSSFRow row= sheet.createRow(0);
		
		System.out.println(title.length + "*****");
		for (int i = 0; i < title.length; i++) {

			SXSSFCell cell = row.createCell(i);
			cell.setCellValue(title[i]);

		}
		
		for (int j = 0; j < list.size(); j++) {
			 row = sheet.createRow(j + 1);
			List listAll = list.get(j);

			for (int y = 0; y < listAll.size(); y++) {
				System.out.println("=-=-=" + listAll.get(y));

				SXSSFCell cell = row.createCell(y);
				cell.setCellValue(listAll.get(y) == null ? "" : listAll.get(y)
						.toString());
			}

		}

		try {
			System.out.println("==================");
			wb.write(out);

			
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing runs in the finally block even when write fails; the caller's stream out
				// is not closed here.
				wb.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
