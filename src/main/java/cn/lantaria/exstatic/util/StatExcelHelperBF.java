/*
 * Builds a one-sheet Excel workbook with the jxl library and writes it to a caller's OutputStream.
 * The layout is a title row, a query-conditions row, a header row, one row per inner data list,
 * and an optional message row at the end. createExls drives the whole export, and the set...Style
 * helpers each build a new cell format for one kind of cell: title, conditions or message, header,
 * or body. Each column's width is picked per cell from the row's length and from marker substrings
 * in the sheet name, through a long if/else chain. The workbook, the sheet and the formats live in
 * static fields, which is why createExls is synchronized, and its exceptions are printed rather
 * than thrown.
 */
package cn.lantaria.exstatic.util;

import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import jxl.Workbook;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Excel操作工具类
 */
public class StatExcelHelperBF {
	/**
	 * Workbook being built by the current createExls call. It is static and replaced on every
	 * call, so it only stays consistent because createExls is synchronized.
	 */
	private static WritableWorkbook book;
	/**
	 * The only sheet of book, created at index 0 and named after exlName. Every label, merge, row
	 * height and column width in createExls goes through this field.
	 */
	private static WritableSheet sheet;
	/**
	 * Last font built by setExcelNameStyle, setBottomStyle or setBodyStyle. Each of them assigns a
	 * new WritableFont here, so reassigning the field does not change formats built earlier, which
	 * keep their own font object.
	 */
	private static WritableFont font;
	/**
	 * Font of the header format, assigned only by setTitleStyle.
	 */
	private static WritableFont titlefont;
	/**
	 * Body format for ordinary data cells. setBodyStyle sets it once per createExls call, just
	 * before the data loop, and every non-total data cell uses it.
	 */
	private static WritableCellFormat cf;
	/**
	 * Header format, used in three places: the column headers, the 没有数据! placeholder, and the
	 * cells of seven-, ten- and eleven-column rows whose first value is 合计.
	 */
	private static WritableCellFormat titlecf;

	/**
	 * 将统计列表导出到excel,列宽根据每行列数和表名决定
	 * 
	 * @param os
	 *              输出流文件
	 * @param exlName
	 *              Excel表头名称
	 * @param title
	 *              Excel列数据头信息
	 * @param list
	 *              导出数据列表
	 * @param params
	 *              输入的查询条件
	 * @param msg
	 *              数据下方的附加信息
	 */
	public static synchronized void createExls(OutputStream os, String exlName, String[] title, List<List> list, String params, String msg) {
		// All of the export runs inside this try; any exception is printed and swallowed, so the
		// caller cannot tell a finished workbook from a failed one. Sheet layout: row 0 holds
		// exlName, row 1 holds params, row 2 the headers, data starts at row 3, and msg, if given,
		// goes on the row after the last data row.
		try {
			// The workbook is bound to os here, but nothing reaches the stream until book.write()
			// runs near the end of this method.
			book = Workbook.createWorkbook(os);
			sheet = book.createSheet(exlName, 0);
			// Built before the headers because titlecf also styles the no-data label and the 合计
			// total rows later in this same call.
			titlecf = setTitleStyle();
			WritableCellFormat excelname = setExcelNameStyle();// 表头名称单元格设置
			// The format from setBottomStyle is left-aligned with an ice-blue fill. It styles the
			// params cell in row 1 and the trailing msg cell.
			WritableCellFormat createdate = setBottomStyle();
			// 创建单元格
			Label label = null;
			// The sheet name always goes into cell (0,0). The empty-list branch below may then
			// overwrite this same cell with the no-data label.
			label = new Label(0, 0, exlName, excelname);
			sheet.addCell(label);
			// When data is present, the title merge takes its width from the first data row, not
			// from title. For example, rows of 8 values merge columns 0 to 7 even if title holds a
			// different number of headers.
			if (list != null && list.size() > 0) {
				sheet.mergeCells(0, 0, list.get(0).size() - 1, 0);// 合并列
				// jxl row heights are in twentieths of a point, so 400 gives the title row a
				// height of 20 points.
				sheet.setRowView(0, 400);
				// The query conditions go into row 1 as one text cell with the bottom style.
				label = new Label(0, 1, params, createdate);
				sheet.addCell(label);
				sheet.mergeCells(0, 1, list.get(0).size() - 1, 0);// 合并列
				// Headers fill row 2 from column 0, one per title entry, so title must not be
				// null. Headers placed beyond the data width simply have no data under them.
				for (int i = 0; i < title.length; i++) {
					label = new Label(i, 2, title[i], titlecf);
					sheet.addCell(label);
				}
			} else {
				// A null or empty list gives a blank template when the name contains 设备管理模板, or
				// 标注导入模板 or Annotated; any other name gives a one-cell no-data sheet. Matching is
				// by substring, so any name that contains a marker takes that template path.
				if (exlName.indexOf("设备管理模板") > -1) {
					// This template merges only two title columns, whatever the length of title.
					sheet.mergeCells(0, 0, 1, 0);// 合并列
					// 600 twentieths of a point is a 30-point title row, taller than the 20-point
					// title row used when data exists.
					sheet.setRowView(0, 600);
					// Unlike the other layouts, this template has no params row. Headers go
					// straight into row 1, and each column is set to 30 characters wide.
					for (int i = 0; i < title.length; i++) {
						label = new Label(i, 1, title[i], titlecf);
						sheet.addCell(label);
						sheet.setColumnView(i, 30);
					}
				} else if (exlName.indexOf("标注导入模板") > -1 || exlName.indexOf("Annotated") > -1) {
					sheet.mergeCells(0, 0, 5, 0);// 合并列
					sheet.setRowView(0, 600);
					label = new Label(0, 1, params, createdate);
					sheet.addCell(label);
					sheet.mergeCells(0, 1, 5, 0);// 合并列
					for (int i = 0; i < title.length; i++) {
						label = new Label(i, 2, title[i], titlecf);
						sheet.addCell(label);
						sheet.setColumnView(i, 30);
					}
				} else {
					// Writing to (0,0) again replaces the exlName cell written above, so a
					// non-template empty export shows only 没有数据! in header style.
					label = new Label(0, 0, "没有数据!", titlecf);
					sheet.addCell(label);
				}
			}
			// Rows 1 and 2 get 20-point heights in every case, including the templates, where
			// these rows hold the headers or params.
			sheet.setRowView(1, 400);
			sheet.setRowView(2, 400);
			// cf has to be built before the loop, because every data cell that is not a total is
			// labelled with it.
			cf = setBodyStyle();

			// This inner try covers only the data rows. An exception in one cell stops the
			// remaining rows, but control still reaches the msg row and book.write(), so a partly
			// filled sheet is still produced.
			try {
				// Data row i goes to sheet row i + 3, below the three heading rows. For example,
				// list.get(0) fills row 3 and list.get(4) fills row 7.
				for (int i = 0; i < list.size(); i++) {
					// Each data row is set to 350 twentieths of a point (17.5 points), a little
					// lower than the heading rows.
					sheet.setRowView(i + 3, 350);
					// Nulls in the row are replaced in place by empty strings, which changes the
					// caller's list. This lets toString() and equals("合计") run on every cell
					// below, but it needs a row list that supports set() whenever the row contains
					// a null.
					Collections.replaceAll(list.get(i), null, "");
					// Every branch below writes the cell and also sets its column width. Widths
					// are therefore reapplied for every row, and when rows differ, the last row
					// processed decides each column's final width.
					for (int j = 0; j < list.get(i).size(); j++) {
						// This length test stands on its own rather than starting the chain below.
						// A three-column row is therefore also run through that chain's name-based
						// branches and its final default.
						if (list.get(i).size() == 3) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (j == 0) {
								sheet.setColumnView(j, 10);
							} else if (j == 1) {
								sheet.setColumnView(j, 30);
							} else if (j == 2) {
								sheet.setColumnView(j, 50);
							}
						}
						// One if/else-if chain starts here. It tests row lengths 4, 5, 6, 8, 7, 9
						// to 16 and 19, then exlName substrings, then length 22, then more names,
						// then a default. Within each length, names are tested in order and the
						// first indexOf hit wins, so a more specific name must come before any
						// shorter name it contains.
						if (list.get(i).size() == 4) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							// Four-column rows ignore exlName: the first column is 10 characters
							// wide and the other three are 20 each.
							if (j == 0) {
								sheet.setColumnView(j, 10);
							} else {
								sheet.setColumnView(j, 20);
							}
						} else if (list.get(i).size() == 5) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (j == 0) {
								sheet.setColumnView(j, 10);
							} else if (j == 1) {
								sheet.setColumnView(j, 20);
							} else if (j == 2) {
								sheet.setColumnView(j, 20);
							} else {
								sheet.setColumnView(j, 20);
							}
						} else if (list.get(i).size() == 6) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							// For 单体信息 the sixth column (j == 5) is 100 characters wide, far wider
							// than the 5 to 25 used for the first five columns.
							if (exlName.indexOf("单体信息") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 10);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 25);
								} else if (j == 4) {
									sheet.setColumnView(j, 10);
								} else {
									sheet.setColumnView(j, 100);
								}
							} else if (exlName.indexOf("加油统计") > -1) {
								// 加油统计 uses a 5-character first column and 20 for every other
								// column.
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else {
									sheet.setColumnView(j, 20);
								}
							}
						} else if (list.get(i).size() == 8) {
							// Eight-column rows always write the cell first, then take the width
							// set of the first exlName marker found below. The final else covers
							// names that match no marker.
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							// Three report names share one width set. Because indexOf > -1 finds
							// the marker anywhere in exlName, text before or after it does not
							// matter.
							if (exlName.indexOf("报警统计明细") > -1 || exlName.indexOf("非法行驶统计明细") > -1  || exlName.indexOf("防劫统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 10);
								} else if (j == 3) {
									sheet.setColumnView(j, 10);
								} else if (j == 4) {
									sheet.setColumnView(j, 10);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 30);
								} else {
									sheet.setColumnView(j, 80);
								}
							} else if(exlName.indexOf("里程统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 14);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 30);
								} else {
									sheet.setColumnView(j, 80);
								}
							} else if(exlName.indexOf("里程油耗统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 30);
								} else {
									sheet.setColumnView(j, 80);
								}
							} else if(exlName.indexOf("卸料报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 7);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 20);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else {
									sheet.setColumnView(j, 50);
								}
							} else if(exlName.indexOf("IOT报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 7);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 13);
								} else if (j == 5) {
									sheet.setColumnView(j, 13);
								} else if (j == 6) {
									sheet.setColumnView(j, 13);
								} else {
									sheet.setColumnView(j, 30);
								}
							} else if(exlName.indexOf("OBD原始数据") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 15);
								}
							} else if(exlName.indexOf("偏航报警") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 18);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 10);
								} else if (j == 4) {
									sheet.setColumnView(j, 18);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else {
									sheet.setColumnView(j, 80);
								}
							} else if(exlName.indexOf("掉线报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 22);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 22);
								} else {
									sheet.setColumnView(j, 40);
								}
							} else if(exlName.indexOf("围栏日报表") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 20);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 20);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 20);
								} else if (j == 7) {
									sheet.setColumnView(j, 65);
								} else {
									sheet.setColumnView(j, 30);
								}
							} else if(exlName.indexOf("巡逻数据") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 18);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 60);
								} else if (j == 5) {
									sheet.setColumnView(j, 60);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else {
									sheet.setColumnView(j, 10);
								}
							}else if(exlName.indexOf("停车报表") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 10);
								} else if (j == 1) {
									sheet.setColumnView(j, 14);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 13);
								} else if (j == 5) {
									sheet.setColumnView(j, 13);
								} else if (j == 6) {
									sheet.setColumnView(j, 13);
								} else if (j == 7) {
									sheet.setColumnView(j, 80);
								}
							}else if(exlName.indexOf("发动机工作明细导出") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 6);
								} else if (j == 1) {
									sheet.setColumnView(j, 14);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 10);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 60);
								}else if (j == 7) {
									sheet.setColumnView(j, 60);
								}
							
							} else if(exlName.indexOf("车辆运行统计报表导出") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 6);
								} else if (j == 1) {
									sheet.setColumnView(j, 14);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 18);
								} else if (j == 5) {
									sheet.setColumnView(j, 30);
								} else if (j == 6) {
									sheet.setColumnView(j, 60);
								}else if (j == 7) {
									sheet.setColumnView(j, 12);
								}
							
							} else if(exlName.indexOf("躺数统计导出") > -1) {
								// 躺数统计导出 uses 8 for the index column, 18 for the next five columns
								// and 15 for the last two.
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 18);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 18);
								} else if (j == 5) {
									sheet.setColumnView(j, 18);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 15);
								}
							}else {
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 18);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 20);
								}
							}
						} else if (list.get(i).size() == 7) {
							// get(0) is never null here, because nulls were replaced by empty
							// strings above, so equals can be called on it directly.
							if(list.get(i).get(0).equals("合计")) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), titlecf);
							} else {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							}
							sheet.addCell(label);
							// 开车报表明细 sets widths for all seven columns, with 80 for the last two.
							// The same name at other row lengths is handled further down in the
							// name-based branches.
							if (exlName.indexOf("开车报表明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 14);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 13);
								} else if (j == 5) {
									sheet.setColumnView(j, 80);
								} else if (j == 6) {
									sheet.setColumnView(j, 80);
								}

							} else if (exlName.indexOf("疲劳驾驶") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 14);
								} else if (j == 2) {
									sheet.setColumnView(j, 14);
								} else if (j == 3) {
									sheet.setColumnView(j, 12);
								} else if (j == 4) {
									sheet.setColumnView(j, 18);
								} else if (j == 5) {
									sheet.setColumnView(j, 40);
								} else if (j == 6) {
									sheet.setColumnView(j, 100);
								}
							} else if (exlName.indexOf("司机工作明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 20);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 20);
								}
							} else if (exlName.indexOf("怠速报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 20);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 40);
								} else if (j == 6) {
									sheet.setColumnView(j, 80);
								}
							} else if (exlName.indexOf("资源回收报表") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 10);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 16);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 12);
								} else if (j == 6) {
									sheet.setColumnView(j, 40);
								}
							} else {
								// Default seven-column widths: 8, then 20 for columns 1 to 3, 15
								// for columns 4 and 5, and 40 for column 6.
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 20);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 40);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								}
							}
						} else if (list.get(i).size() == 9) {
							// Nine-column rows write every cell with cf; no 合计 styling applies at
							// this length.
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (exlName.indexOf("日行油耗统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 15);
								}
							} else if (exlName.indexOf("日报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 7);
								} else if (j == 1) {
									sheet.setColumnView(j, 18);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 15);
								}
							} else if (exlName.indexOf("月报表") > -1 || exlName.indexOf("年报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 9);
								} else if (j == 1) {
									sheet.setColumnView(j, 18);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 15);
								}
							}else if(exlName.indexOf("巡逻明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 9);
								} else if (j == 1) {
									sheet.setColumnView(j, 18);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 18);
								} else if (j == 5) {
									sheet.setColumnView(j, 18);
								} else if (j == 6) {
									sheet.setColumnView(j, 18);
								} else if (j == 7) {
									sheet.setColumnView(j, 18);
								} else {
									sheet.setColumnView(j, 18);
								}
							}else if(exlName.indexOf("报警信息") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 7);
								} else if (j == 1) {
									sheet.setColumnView(j, 10);
								} else if (j == 2) {
									sheet.setColumnView(j, 16);
								} else if (j == 3) {
									sheet.setColumnView(j, 16);
								} else if (j == 4) {
									sheet.setColumnView(j, 16);
								} else if (j == 5) {
									sheet.setColumnView(j, 16);
								} else if (j == 6) {
									sheet.setColumnView(j, 16);
								} else if (j == 7) {
									sheet.setColumnView(j, 40);
								} else {
									sheet.setColumnView(j, 70);
								}
							}else if(exlName.indexOf("查岗报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 7);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 50);
								} else if (j == 5) {
									sheet.setColumnView(j, 18);
								} else if (j == 6) {
									sheet.setColumnView(j, 20);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 20);
								}
							}else if(exlName.indexOf("电子锁操作") > -1){
								if (j == 0) {
									sheet.setColumnView(j, 10);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 20);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 20);
								} else if (j == 7){
									sheet.setColumnView(j, 30);
								} else {
									sheet.setColumnView(j, 20);
								}
							} else if(exlName.indexOf("时间油耗统计明细") > -1){
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 45);
								}
							} else if(exlName.indexOf("油耗汇总导出") > -1){
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 18);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 45);
								}
							} else if(exlName.indexOf("过期车辆") > -1){
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 20);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 20);
								} else {
									sheet.setColumnView(j, 20);
								}
							} else if(exlName.indexOf("点火明细") > -1){
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1 || j ==2 || j==3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4 || j ==5 || j==6) {
									sheet.setColumnView(j, 14);
								} else {
									sheet.setColumnView(j, 70);
								}
							} else if(exlName.indexOf("加油明细") > -1){
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1 || j ==2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3 || j ==4 || j==5 || j==6) {
									sheet.setColumnView(j, 14);
								} else if (j == 7){
									sheet.setColumnView(j, 30);
								}else {
									sheet.setColumnView(j, 90);
								}
							}else {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 20);
								} else if (j == 2) {
									sheet.setColumnView(j, 14);
								} else if (j == 3) {
									sheet.setColumnView(j, 14);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 11);
								} else {
									sheet.setColumnView(j, 13);
								}
							}
						} else if (list.get(i).size() == 10) {
							if(list.get(i).get(0).equals("合计")) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), titlecf);
							} else {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							}
							sheet.addCell(label);
							// 震动报表统计明细 gives the last two columns (j == 8 and j == 9) 80
							// characters each.
							if (exlName.indexOf("震动报表统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 14);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 10);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 40);
								} else if (j == 7) {
									sheet.setColumnView(j, 10);
								} else if (j == 8) {
									sheet.setColumnView(j, 80);
								} else {
									sheet.setColumnView(j, 80);
								}

							} else if (exlName.indexOf("日报表统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								} else if (j == 8) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 15);
								}
							} else if (exlName.indexOf("安装报表") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 14);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 14);
								} else if (j == 4) {
									sheet.setColumnView(j, 14);
								} else if (j == 5) {
									sheet.setColumnView(j, 18);
								} else if (j == 6) {
									sheet.setColumnView(j, 18);
								} else if (j == 7) {
									sheet.setColumnView(j, 18);
								} else {
									sheet.setColumnView(j, 30);
								}
							}else if(exlName.indexOf("调度信息") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 14);
								} else if (j == 5) {
									sheet.setColumnView(j, 30);
								} else if (j == 6) {
									sheet.setColumnView(j, 18);
								} else if (j == 7) {
									sheet.setColumnView(j, 18);
								} else if (j == 8){
									sheet.setColumnView(j, 8);
								} else {
									sheet.setColumnView(j, 15);
								}
							}else if(exlName.indexOf("车辆信息明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								} else if (j == 8){
									sheet.setColumnView(j, 20);
								} else {
									sheet.setColumnView(j, 80);
								}
							}else if(exlName.indexOf("正反转报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 8);
								} else if (j == 5) {
									sheet.setColumnView(j, 8);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 18);
								} else if (j == 8) {
									sheet.setColumnView(j, 18);
								} else {
									sheet.setColumnView(j, 80);
								}
							}else if(exlName.indexOf("区域报警") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 12);
								} else if (j == 2) {
									sheet.setColumnView(j, 10);
								} else if (j == 3) {
									sheet.setColumnView(j, 10);
								} else if (j == 4) {
									sheet.setColumnView(j, 18);
								} else if (j == 5) {
									sheet.setColumnView(j, 8);
								} else if (j == 6) {
									sheet.setColumnView(j, 8);
								} else if (j == 7){
									sheet.setColumnView(j, 8);
								} else if (j == 8){
									sheet.setColumnView(j, 60);
								} else {
									sheet.setColumnView(j, 70);
								}
							}else if(exlName.indexOf("区域超速报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1 || j ==2 || j == 5) {
									sheet.setColumnView(j, 18);
								} else if (j == 3 ||j == 4  || j == 6 || j == 8) {
									sheet.setColumnView(j, 10);
								} else {
									sheet.setColumnView(j, 70);
								}
							}else if(exlName.indexOf("设备信息报表") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 10);
								} else if (j == 1) {
									sheet.setColumnView(j, 20);
								} else if (j == 2) {
									sheet.setColumnView(j, 16);
								} else if (j == 3) {
									sheet.setColumnView(j, 16);
								} else if (j == 4 || j ==5 || j == 6){
									sheet.setColumnView(j, 12);
								} else if (j == 7) {
									sheet.setColumnView(j, 18);
								} else if (j == 8) {
									sheet.setColumnView(j, 40);
								} else {
									sheet.setColumnView(j, 80);
								}
							} 
							else {
								// Ten-column default for names that match no marker above.
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 10);
								} else if (j == 2) {
									sheet.setColumnView(j, 14);
								} else if (j == 3) {
									sheet.setColumnView(j, 14);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 11);
								} else {
									sheet.setColumnView(j, 13);
								}
							}
						} else if (list.get(i).size() == 11) {
							if(list.get(i).get(0).equals("合计")) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), titlecf);
							} else {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							}
							sheet.addCell(label);
							if (exlName.indexOf("超速统计") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 10);
								} else if (j == 2) {
									sheet.setColumnView(j, 14);
								} else if (j == 3) {
									sheet.setColumnView(j, 14);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 11);
								} else {
									sheet.setColumnView(j, 13);
								}
							}  else if (exlName.indexOf("超速报警统计明细") > -1) {
								// 超速报警统计明细 names every index from 0 to 10 explicitly, so all
								// eleven columns get a width.
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 14);
								} else if (j == 2 || j ==3 || j ==4 || j ==6 || j ==7 || j ==9) {
									sheet.setColumnView(j, 10);
								} else if (j == 5) {
									sheet.setColumnView(j, 18);
								} else if (j == 8) {
									sheet.setColumnView(j, 40);
								} else if (j == 10) {
									sheet.setColumnView(j, 70);
								} 
							}else if (exlName.indexOf("行驶报表统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1){
									sheet.setColumnView(j, 14);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 10);
								} else if (j == 4) {
									sheet.setColumnView(j, 20);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 10);
								} else if (j == 8) {
									sheet.setColumnView(j, 10);
								} else if (j == 9) {
									sheet.setColumnView(j, 80);
								} else {
									sheet.setColumnView(j, 80);
								}
							} else if (exlName.indexOf("行驶报表统计") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 10);
								} else if (j == 2) {
									sheet.setColumnView(j, 14);
								} else if (j == 3) {
									sheet.setColumnView(j, 14);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 20);
								} else {
									sheet.setColumnView(j, 13);
								}
							} else if (exlName.indexOf("电子围栏") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 12);
								} else if (j == 2) {
									sheet.setColumnView(j, 10);
								} else if (j == 3) {
									sheet.setColumnView(j, 12);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 18);
								} else if (j == 6) {
									sheet.setColumnView(j, 35);
								} else if (j == 7) {
									sheet.setColumnView(j, 50);
								} else if (j == 8) {
									sheet.setColumnView(j, 18);
								} else if (j == 9) {
									sheet.setColumnView(j, 35);
								} else {
									sheet.setColumnView(j, 50);
								}
							}else if (exlName.indexOf("000") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 16);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 11);
								} else if (j == 8) {
									sheet.setColumnView(j, 11);
								} else if (j == 9) {
									sheet.setColumnView(j, 11);
								} else if (j == 10) {
									sheet.setColumnView(j, 11);
								} else {
									sheet.setColumnView(j, 80);
								}
							}else if (exlName.indexOf("漏油报表统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 10);
								} else if (j == 4) {
									sheet.setColumnView(j, 10);
								} else if (j == 5) {
									sheet.setColumnView(j, 12);
								} else if (j == 6) {
									sheet.setColumnView(j, 12);
								} else if (j == 7) {
									sheet.setColumnView(j, 11);
								} else if (j == 8) {
									sheet.setColumnView(j, 11);
								} else if (j == 9) {
									sheet.setColumnView(j, 30);
								} else if (j == 10) {
									sheet.setColumnView(j, 80);
								}else {
									sheet.setColumnView(j, 50);
								}
							}else if (exlName.indexOf("月报表统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 16);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 11);
								} else if (j == 8) {
									sheet.setColumnView(j, 11);
								} else if (j == 9) {
									sheet.setColumnView(j, 11);
								} else if (j == 10) {
									sheet.setColumnView(j, 11);
								} else {
									sheet.setColumnView(j, 50);
								}
							}else if (exlName.indexOf("断电统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 7);
								} else if (j == 1) {
									sheet.setColumnView(j, 12);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 10);
								} else if (j == 4) {
									sheet.setColumnView(j, 10);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 18);
								} else if (j == 7) {
									sheet.setColumnView(j, 18);
								} else if (j == 8) {
									sheet.setColumnView(j, 30);
								} else {
									sheet.setColumnView(j, 70);
								}
							}else if (exlName.indexOf("点火报表统计明细") > -1) {
								if(list.get(i).get(0).equals("合计")) {
									label = new Label(j, i + 3, list.get(i).get(j).toString(), titlecf);
								} else {
									label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								}
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 18);
								} else if (j == 4) {
									sheet.setColumnView(j, 10);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 25);
								} else if (j == 8) {
									sheet.setColumnView(j, 10);
								} else if (j == 9) {
									sheet.setColumnView(j, 45);
								} else if (j == 10) {
									sheet.setColumnView(j, 45);
								} else {
									sheet.setColumnView(j, 50);
								}
							}else if (exlName.indexOf("车辆GPS监控数据月报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j==4||j==5||j==7||j==8||j==9||j==10) {
									sheet.setColumnView(j, 22);
								}else {
									sheet.setColumnView(j, 16);
								}
							}else if (exlName.indexOf("基础资料") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								}else if (j == 5){
									sheet.setColumnView(j, 18);
								}else if (j == 10){
									sheet.setColumnView(j, 70);
								} else {
									sheet.setColumnView(j, 14);
								}
							} else {
								// Eleven-column default for names that match no marker above.
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 10);
								} else if (j == 2) {
									sheet.setColumnView(j, 14);
								} else if (j == 3) {
									sheet.setColumnView(j, 14);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 11);
								} else {
									sheet.setColumnView(j, 13);
								}
							}
						} else if (list.get(i).size() == 12) {
							// Twelve-column rows write every cell with cf before choosing widths.
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (exlName.indexOf("超速报表统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 10);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 20);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 20);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 11);
								} else if (j == 8) {
									sheet.setColumnView(j, 11);
								} else if (j == 9) {
									sheet.setColumnView(j, 11);
								} else if (j == 10) {
									sheet.setColumnView(j, 11);
								} else if (j == 11) {
									sheet.setColumnView(j, 80);
								}
							}else if (exlName.indexOf("位置") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 20);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 10);
								} else if (j == 4) {
									sheet.setColumnView(j, 20);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 10);
								} else if (j == 7) {
									sheet.setColumnView(j, 8);
								} else if (j == 8) {
									sheet.setColumnView(j, 8);
								} else if (j == 9) {
									sheet.setColumnView(j, 8);
								} else if (j == 10) {
									sheet.setColumnView(j, 30);
								} else {
									sheet.setColumnView(j, 60);
								}
							} else if (exlName.indexOf("异常报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 10);
								} else if (j == 2) {
									sheet.setColumnView(j, 10);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 15);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								} else if (j == 8) {
									sheet.setColumnView(j, 10);
								} else if (j == 9) {
									sheet.setColumnView(j, 20);
								} else if (j == 10) {
									sheet.setColumnView(j, 8);
								} else {
									sheet.setColumnView(j, 80);
								}
							}else if (exlName.indexOf("运输统计") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 12);
								} else if (j == 1) {
									sheet.setColumnView(j, 18);
								} else if (j == 2) {
									sheet.setColumnView(j, 40);
								} else if (j == 3) {
									sheet.setColumnView(j, 20);
								} else if (j == 4) {
									sheet.setColumnView(j, 20);
								} else if (j == 5) {
									sheet.setColumnView(j, 10);
								} else if (j == 6) {
									sheet.setColumnView(j, 30);
								} else if (j == 7) {
									sheet.setColumnView(j, 10);
								} else if (j == 8) {
									sheet.setColumnView(j, 10);
								} else if (j == 9) {
									sheet.setColumnView(j, 10);
								} else if (j == 10) {
									sheet.setColumnView(j, 10);
								} else {
									sheet.setColumnView(j, 10);
								}

							}else if (exlName.indexOf("趟数报表") > -1) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
								sheet.addCell(label);
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2	|| j == 3 || j == 4) {
									sheet.setColumnView(j, 14);
								} else if (j == 5	|| j == 6) {
									sheet.setColumnView(j, 18);
								}else if (j == 7) {
									sheet.setColumnView(j, 14);
								}else if (j == 8	|| j == 9) {
									sheet.setColumnView(j, 18);
								}else if (j == 10) {
									sheet.setColumnView(j, 14);
								} else {
									sheet.setColumnView(j, 40);
								}
							}else if (exlName.indexOf("加油报表统计明细") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 10);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 12);
								} else if (j == 7) {
									sheet.setColumnView(j, 15);
								} else if (j == 8) {
									sheet.setColumnView(j, 11);
								} else if (j == 9) {
									sheet.setColumnView(j, 11);
								} else if (j == 10) {
									sheet.setColumnView(j, 30);
								} else {
									sheet.setColumnView(j, 60);
								}
							} else {
								// Twelve-column default for names that match none of the markers
								// above.
								if (j == 0) {
									sheet.setColumnView(j, 10);
								} else if (j == 1) {
									sheet.setColumnView(j, 10);
								} else if (j == 2) {
									sheet.setColumnView(j, 14);
								} else if (j == 3) {
									sheet.setColumnView(j, 14);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 16);
								} else if (j == 6) {
									sheet.setColumnView(j, 16);
								} else if (j == 7) {
									sheet.setColumnView(j, 13);
								} else {
									sheet.setColumnView(j, 23);
								}
							}
							// This test is separate from the chain above, so it runs after one of
							// those branches and overwrites its widths. For example, a
							// twelve-column 温度报表 export first gets the widths of whichever branch
							// above matched (the default if none), and then these.
							if(exlName.indexOf("温度报表") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 18);
								} else if (j == 3) {
									sheet.setColumnView(j, 8);
								} else if (j == 4) {
									sheet.setColumnView(j, 8);
								} else if (j == 5) {
									sheet.setColumnView(j, 8);
								} else if (j == 6) {
									sheet.setColumnView(j, 8);
								} else if (j == 7) {
									sheet.setColumnView(j, 10);
								}else if (j == 8) {
									sheet.setColumnView(j, 8);
								}else if (j == 9) {
									sheet.setColumnView(j, 8);
								} else if (j == 10) {
									sheet.setColumnView(j, 40);
								}else {
									sheet.setColumnView(j, 40);
								}
							}
						} else if (list.get(i).size() == 13) {
							// Thirteen-column rows write all cells with cf and choose widths by
							// name.
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							// 发动机油耗报表 uses 7 for the index column, 20 for columns 1 to 4 and 15
							// for the rest.
							if(exlName.indexOf("发动机油耗报表") > -1) {
								if(j == 0) {
				                  sheet.setColumnView(j, 7);
				                } else if(j == 1) {
				                  sheet.setColumnView(j, 20);
				                } else if(j == 2) {
				                  sheet.setColumnView(j, 20);
				                } else if(j == 3) {
				                  sheet.setColumnView(j, 20);
				                } else if(j == 4) {
				                  sheet.setColumnView(j, 20);
				                } else  if(j==5) {
				                  sheet.setColumnView(j, 15);
				                }else {
					                  sheet.setColumnView(j, 15);
					            }
							} else if(exlName.indexOf("训练信息统计") > -1) {
				                if(j == 0) {
				                  sheet.setColumnView(j, 5);
				                }else if(j<12) {
					                  sheet.setColumnView(j, 17);
					            }else {
					                  sheet.setColumnView(j, 60);
					            }
				            }else if(exlName.indexOf("道路限速超速报表") > -1) {
				                if(j == 0) {
				                  sheet.setColumnView(j, 7);
				                } else if(j == 1 || j == 2 || j==6 || j==7) {
				                  sheet.setColumnView(j, 20);
				                }else if(j==12) {
					                  sheet.setColumnView(j, 80);
					            } else {
					                  sheet.setColumnView(j, 10);
					            }

				            }else if(exlName.indexOf("掉线报表") > -1) {
				                if(j == 0) {
				                  sheet.setColumnView(j, 5);
				                }else if(j < 12) {
					                  sheet.setColumnView(j, 60);
					            }else {
					                  sheet.setColumnView(j, 15);
					            }
				            }else {
								// Thirteen-column default: column 7 is 80 wide and most others are
								// 15.
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 20);
								} else if (j == 6) {
									sheet.setColumnView(j, 30);
								} else if (j == 7) {
									sheet.setColumnView(j, 80);
								}  else if (j == 8) {
									sheet.setColumnView(j, 15);
								} else if (j == 9) {
									sheet.setColumnView(j, 15);
								} else if (j == 10) {
									sheet.setColumnView(j, 15);
								} else if (j == 11) {
									sheet.setColumnView(j, 15);
								} else if (j == 12) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 80);
								}								
				            }
						} else if (list.get(i).size() == 14) {
							// Fourteen-column rows write cells with cf and choose widths by name.
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (exlName.indexOf("OBD报表2") > -1) {
								if (j == 0) {
									sheet.setColumnView(j, 8);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 17);
								} else {
									sheet.setColumnView(j, 15);
								}
							} else if(exlName.indexOf("运行轨迹") > -1) {
								if(j == 0) {
								  sheet.setColumnView(j, 5);
								}else if(j == 1) {
								  sheet.setColumnView(j, 10);
								}else if(j == 2) {
								  sheet.setColumnView(j, 20);
								}else if(j == 3) {
								  sheet.setColumnView(j, 10);
								}else if(j == 4) {
								  sheet.setColumnView(j, 10);
								}else if(j == 5) {
								  sheet.setColumnView(j, 10);
								}else if(j == 6) {
								  sheet.setColumnView(j, 10);
								}else if(j == 7) {
								  sheet.setColumnView(j, 10);
								}else if(j == 8) {
								  sheet.setColumnView(j, 10);
								}else if(j == 9) {
								  sheet.setColumnView(j, 10);
								}else if(j == 10) {
								  sheet.setColumnView(j, 20);
								}else if(j == 11) {
								  sheet.setColumnView(j, 10);
								}else if(j == 12) {
								  sheet.setColumnView(j, 10);
								}else if(j == 13) {
								  sheet.setColumnView(j, 80);
								}

							}else if(exlName.indexOf("日报表统计明细") > -1) {
					            if(j == 0) {
					              sheet.setColumnView(j, 5);
					            } else if(j == 1 || j == 2 || j == 4 || j == 5) {
					              sheet.setColumnView(j, 19);
					            } else {
					              sheet.setColumnView(j, 14);
					            }
					        }else if(exlName.indexOf("超速报表统计明细") > -1) {
				                if(j == 0) {
				                  sheet.setColumnView(j, 5);
				                } else if(j == 1 || j == 2  || j == 11 || j == 12) {
				                  sheet.setColumnView(j, 15);
				                }else if(j == 3) {
					                  sheet.setColumnView(j, 18);
					            }else if(j == 4) {
					                  sheet.setColumnView(j, 18);
					            }else if(j==13) {
					                  sheet.setColumnView(j, 80);
					            }else {
									sheet.setColumnView(j, 10);
								}
							} else {
								if (j == 0) {
									sheet.setColumnView(j, 5);
								} else if (j == 1) {
									sheet.setColumnView(j, 15);
								} else if (j == 2) {
									sheet.setColumnView(j, 15);
								} else if (j == 3) {
									sheet.setColumnView(j, 15);
								} else if (j == 4) {
									sheet.setColumnView(j, 15);
								} else if (j == 5) {
									sheet.setColumnView(j, 15);
								} else if (j == 6) {
									sheet.setColumnView(j, 20);
								} else if (j == 7) {
									sheet.setColumnView(j, 30);
								} else if (j == 8) {
									sheet.setColumnView(j, 80);
								} else if (j == 9) {
									sheet.setColumnView(j, 15);
								} else if (j == 10) {
									sheet.setColumnView(j, 15);
								} else if (j == 11) {
									sheet.setColumnView(j, 15);
								} else if (j == 12) {
									sheet.setColumnView(j, 15);
								} else if (j == 13) {
									sheet.setColumnView(j, 15);
								} else {
									sheet.setColumnView(j, 80);
								}
							}
						} else if (list.get(i).size() == 15) {
							// Fifteen-column rows ignore exlName and always use one fixed width
							// set.
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (j == 0) {
								sheet.setColumnView(j, 5);
							} else if (j == 1) {
								sheet.setColumnView(j, 15);
							} else if (j == 2) {
								sheet.setColumnView(j, 15);
							} else if (j == 3) {
								sheet.setColumnView(j, 15);
							} else if (j == 4) {
								sheet.setColumnView(j, 15);
							} else if (j == 5) {
								sheet.setColumnView(j, 15);
							} else if (j == 6) {
								sheet.setColumnView(j, 20);
							} else if (j == 7) {
								sheet.setColumnView(j, 30);
							} else if (j == 8) {
								sheet.setColumnView(j, 80);
							} else if (j == 9) {
								sheet.setColumnView(j, 15);
							} else if (j == 10) {
								sheet.setColumnView(j, 15);
							} else if (j == 11) {
								sheet.setColumnView(j, 15);
							} else if (j == 12) {
								sheet.setColumnView(j, 15);
							} else if (j == 13) {
								sheet.setColumnView(j, 15);
							} else {
								sheet.setColumnView(j, 80);
							}
						} else if (list.get(i).size() == 16) {
							// Sixteen-column rows also ignore exlName, and every index from 0 to
							// 15 has an explicit width.
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (j == 0) {
								sheet.setColumnView(j, 5);
							} else if (j == 1) {
								sheet.setColumnView(j, 15);
							} else if (j == 2) {
								sheet.setColumnView(j, 15);
							} else if (j == 3) {
								sheet.setColumnView(j, 15);
							} else if (j == 4) {
								sheet.setColumnView(j, 15);
							} else if (j == 5) {
								sheet.setColumnView(j, 15);
							} else if (j == 6) {
								sheet.setColumnView(j, 15);
							} else if (j == 7) {
								sheet.setColumnView(j, 15);
							} else if (j == 8) {
								sheet.setColumnView(j, 20);
							} else if (j == 9) {
								sheet.setColumnView(j, 30);
							} else if (j == 10) {
								sheet.setColumnView(j, 80);
							} else if (j == 11) {
								sheet.setColumnView(j, 15);
							} else if (j == 12) {
								sheet.setColumnView(j, 15);
							} else if (j == 13) {
								sheet.setColumnView(j, 15);
							} else if (j == 14) {
								sheet.setColumnView(j, 15);
							} else if (j == 15) {
								sheet.setColumnView(j, 15);
							}
						} else if (list.get(i).size() == 19) {
							// Nineteen-column rows use one fixed width set whatever the name.
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (j == 0) {
								sheet.setColumnView(j, 5);
							} else if (j == 1) {
								sheet.setColumnView(j, 15);
							} else if (j == 2) {
								sheet.setColumnView(j, 15);
							} else if (j == 3) {
								sheet.setColumnView(j, 25);
							} else if (j == 4) {
								sheet.setColumnView(j, 15);
							} else if (j == 5) {
								sheet.setColumnView(j, 18);
							} else if (j == 6) {
								sheet.setColumnView(j, 15);
							} else if (j == 7) {
								sheet.setColumnView(j, 18);
							} else if (j == 8) {
								sheet.setColumnView(j, 20);
							} else if (j == 9) {
								sheet.setColumnView(j, 30);
							} else if (j == 10) {
								sheet.setColumnView(j, 15);
							} else if (j == 11) {
								sheet.setColumnView(j, 18);
							} else if (j == 12) {
								sheet.setColumnView(j, 15);
							} else if (j == 13) {
								sheet.setColumnView(j, 15);
							} else if (j == 14) {
								sheet.setColumnView(j, 15);
							} else if (j == 15) {
								sheet.setColumnView(j, 15);
							} else if (j == 16) {
								sheet.setColumnView(j, 15);
							} else if (j == 17) {
								sheet.setColumnView(j, 15);
							} else {
								sheet.setColumnView(j, 15);
							}
						} else if(exlName.indexOf("单体信息") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (j == 0) {
								sheet.setColumnView(j, 5);
							} else if (j == 1) {
								sheet.setColumnView(j, 15);
							} else if (j == 2) {
								sheet.setColumnView(j, 15);
							} else if (j == 3) {
								sheet.setColumnView(j, 25);
							} else if (j == 4) {
								sheet.setColumnView(j, 15);
							} else if (j == 5) {
								sheet.setColumnView(j, 15);
							} else if (j == 6) {
								sheet.setColumnView(j, 15);
							} else if (j == 7) {
								sheet.setColumnView(j, 15);
							} else if (j == 8) {
								sheet.setColumnView(j, 15);
							} else if (j == 9) {
								sheet.setColumnView(j, 15);
							} else if (j == 10) {
								sheet.setColumnView(j, 15);
							} else if (j == 11) {
								sheet.setColumnView(j, 15);
							} else if (j == 12) {
								sheet.setColumnView(j, 15);
							} else if (j == 13) {
								sheet.setColumnView(j, 15);
							} else if (j == 14) {
								sheet.setColumnView(j, 15);
							} else if (j == 15) {
								sheet.setColumnView(j, 15);
							} else if (j == 16) {
								sheet.setColumnView(j, 15);
							} else if (j == 17) {
								sheet.setColumnView(j, 15);
							} else if (j == 18) {
								sheet.setColumnView(j, 15);
							} else {
								sheet.setColumnView(j, 15);
							}
						} else if (list.get(i).size() == 22) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (j == 0) {
								sheet.setColumnView(j, 5);
							} else if (j == 1) {
								sheet.setColumnView(j, 25);
							} else if (j == 2) {
								sheet.setColumnView(j, 13);
							} else if (j == 3) {
								sheet.setColumnView(j, 25);
							} else if (j == 4) {
								sheet.setColumnView(j, 15);
							} else if (j == 5) {
								sheet.setColumnView(j, 10);
							} else if (j == 6) {
								sheet.setColumnView(j, 10);
							}  else if (j == 7) {
								sheet.setColumnView(j, 18);
							} else if (j == 8) {
								sheet.setColumnView(j, 18);
							} else if (j == 9) {
								sheet.setColumnView(j, 18);
							} else if (j == 10) {
								sheet.setColumnView(j, 18);
							} else if (j == 11) {
								sheet.setColumnView(j, 18);
							} else if (j == 12) {
								sheet.setColumnView(j, 18);
							} else if (j == 13) {
								sheet.setColumnView(j, 18);
							} else if (j == 14) {
								sheet.setColumnView(j, 18);
							} else if (j == 15) {
								sheet.setColumnView(j, 18);
							} else if (j == 16) {
								sheet.setColumnView(j, 18);
							} else if (j == 17) {
								sheet.setColumnView(j, 18);
							} else if (j == 18) {
								sheet.setColumnView(j, 18);
							} else if (j == 19) {
								sheet.setColumnView(j, 18);
							} else if (j == 20) {
								sheet.setColumnView(j, 18);
							} else if (j == 21) {
								sheet.setColumnView(j, 18);
							}
						} else if(exlName.indexOf("车队日在线率统计明细") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 10);
							}else if(j == 1) {
							  sheet.setColumnView(j, 14);
							}else if(j == 2) {
							  sheet.setColumnView(j, 16);
							}else if(j == 3) {
							  sheet.setColumnView(j, 12);
							}else if(j == 4) {
							  sheet.setColumnView(j, 30);
							}
						} else if(exlName.indexOf("车队月在线率统计明细") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 10);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 15);
							}else if(j == 3) {
							  sheet.setColumnView(j, 18);
							}else if(j == 4) {
							  sheet.setColumnView(j, 18);
							}else if(j == 5) {
							  sheet.setColumnView(j, 30);
							}
						} else if(exlName.indexOf("围栏统计导出") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 10);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 15);
							}else if(j == 3) {
							  sheet.setColumnView(j, 18);
							}else if(j == 4) {
							  sheet.setColumnView(j, 18);
							}else if(j == 5) {
							  sheet.setColumnView(j, 30);
							}
						} else if(exlName.indexOf("压路机次数统计") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 12);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 18);
							}else if(j == 3) {
							  sheet.setColumnView(j, 18);
							}else if(j == 4) {
							  sheet.setColumnView(j, 18);
							}else if(j == 5) {
							  sheet.setColumnView(j, 18);
							}else if(j == 6) {
							  sheet.setColumnView(j, 30);
							}
						} else if(exlName.indexOf("月里程统计明细") > -1) {
							// Building this label has its own try, so a failure here is printed
							// and execution continues with addCell and the width setting, instead
							// of leaving the data loop through the inner catch.
							try {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							} catch (Exception e) {
								e.printStackTrace();
							}
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 5);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 15);
							}else if(j == 3) {
							  sheet.setColumnView(j, 15);
							}else{
							  sheet.setColumnView(j, 10);
							}
	                    }else if(exlName.indexOf("开车报表明细") > -1) {
							if(list.get(i).get(0).equals("合计")) {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), titlecf);
							} else {
								label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							}							
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 5);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 20);
							}else if(j == 3) {
							  sheet.setColumnView(j, 20);
							}else if(j == 4) {
							  sheet.setColumnView(j, 10);
							}else {
							  sheet.setColumnView(j, 50);
							}
						} else if(exlName.indexOf("调度信息") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 5);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 20);
							}else if(j == 3) {
							  sheet.setColumnView(j, 20);
							}else if(j == 4) {
							  sheet.setColumnView(j, 10);
							}else {
							  sheet.setColumnView(j, 50);
							}
						} else if(exlName.indexOf("进出停车场明细") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 8);
							}else if(j == 1) {
							  sheet.setColumnView(j, 16);
							}else if(j == 2) {
							  sheet.setColumnView(j, 18);
							}else if(j == 3) {
							  sheet.setColumnView(j, 18);
							}else if(j == 4) {
							  sheet.setColumnView(j, 16);
							}else {
							  sheet.setColumnView(j, 50);
							}
						} else if(exlName.indexOf("日志明细") > -1 | exlName.indexOf("日志导出") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 10);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 18);
							}else if(j == 3) {
							  sheet.setColumnView(j, 80);
							}else if(j == 4){
							  sheet.setColumnView(j, 10);
							}
						} else if(exlName.indexOf("GHT行程统计报表") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 7);
							}else if(j == 1) {
							  sheet.setColumnView(j, 12);
							}else if(j == 2) {
							  sheet.setColumnView(j, 16);
							}else if(j == 3) {
							  sheet.setColumnView(j, 16);
							}else {
							  sheet.setColumnView(j, 10);
							}
						} else if(exlName.indexOf("远程体检报表") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 7);
							}else if(j == 1) {
							  sheet.setColumnView(j, 12);
							}else if(j == 2) {
							  sheet.setColumnView(j, 16);
							}else if(j == 3) {
							  sheet.setColumnView(j, 16);
							}else if(j == 4) {
							  sheet.setColumnView(j, 30);
							}else {
							  sheet.setColumnView(j, 30);
							}
						} else if(exlName.indexOf("红外线读取人数报表") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 5);
							}else if(j == 1) {
							  sheet.setColumnView(j, 10);
							}else if(j == 2) {
							  sheet.setColumnView(j, 10);
							}else if(j == 3) {
							  sheet.setColumnView(j, 10);
							}else if(j == 4) {
							  sheet.setColumnView(j, 10);
							}else if(j == 5) {
							  sheet.setColumnView(j, 10);
							}
						} else if(exlName.indexOf("命令报表") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 10);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 20);
							}else if(j == 3) {
							  sheet.setColumnView(j, 20);
							}else if(j == 4) {
							  sheet.setColumnView(j, 20);
							}else if(j == 5) {
							  sheet.setColumnView(j, 20);
							}
						} else if(exlName.indexOf("区域报表") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 10);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 30);
							}else if(j == 3) {
							  sheet.setColumnView(j, 20);
							}else if(j == 4) {
							  sheet.setColumnView(j, 20);
							}else if(j == 5) {
							  sheet.setColumnView(j, 20);
							}
						} else if(exlName.indexOf("机扫车作业明细表") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 5);
							}else if(j == 1) {
							  sheet.setColumnView(j, 14);
							}else if(j == 2) {
							  sheet.setColumnView(j, 32);
							}else if(j == 3) {
							  sheet.setColumnView(j, 10);
							}else if(j == 4) {
							  sheet.setColumnView(j, 18);
							}else if(j == 5) {
							  sheet.setColumnView(j, 18);
							}else  {
							  sheet.setColumnView(j, 11);
							}
						} else if(exlName.indexOf("标注明细表") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 5);
							}else if(j == 1) {
							  sheet.setColumnView(j, 10);
							}else if(j == 2) {
							  sheet.setColumnView(j, 15);
							}else if(j == 3) {
							  sheet.setColumnView(j, 10);
							}else if(j == 4) {
							  sheet.setColumnView(j, 15);
							}else if(j == 5) {
							  sheet.setColumnView(j, 10);
							}else if(j == 6) {
							  sheet.setColumnView(j, 40);
							}else if(j == 7) {
							  sheet.setColumnView(j, 20);
							}else if(j == 8) {
							  sheet.setColumnView(j, 20);
							}
						} else if(exlName.indexOf("发动机工作统计导出") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 8);
							}else if(j == 1) {
							  sheet.setColumnView(j, 20);
							}else if(j == 2) {
							  sheet.setColumnView(j, 20);
							}else if(j == 3) {
							  sheet.setColumnView(j, 20);
							}else if(j == 4) {
							  sheet.setColumnView(j, 20);
							}else if(j == 5) {
							  sheet.setColumnView(j, 20);
							}
						} else if(exlName.indexOf("超速报警") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 5);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 15);
							}else if(j == 3) {
							  sheet.setColumnView(j, 15);
							}else if(j == 4) {
							  sheet.setColumnView(j, 15);
							}else if(j == 5) {
							  sheet.setColumnView(j, 10);
							}else if(j == 6) {
							  sheet.setColumnView(j, 10);
							}else if(j == 7) {
							  sheet.setColumnView(j, 10);
							}else if(j == 8) {
							  sheet.setColumnView(j, 10);
							}else if(j == 9) {
							  sheet.setColumnView(j, 18);
							}else if(j == 10) {
							  sheet.setColumnView(j, 30);
							}else if(j == 11) {
							  sheet.setColumnView(j, 40);
							}else if(j == 12) {
							  sheet.setColumnView(j, 10);
							}else if(j == 13) {
							  sheet.setColumnView(j, 20);
							}else if(j == 14) {
							  sheet.setColumnView(j, 20);
							}else if(j == 15) {
							  sheet.setColumnView(j, 20);
							}
						} else if(exlName.indexOf("运输明细") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 15);
							}else if(j == 1) {
							  sheet.setColumnView(j, 15);
							}else if(j == 2) {
							  sheet.setColumnView(j, 10);
							}else if(j == 3) {
							  sheet.setColumnView(j, 10);
							}else if(j == 4) {
							  sheet.setColumnView(j, 8);
							}else if(j == 5) {
							  sheet.setColumnView(j, 20);
							}else if(j == 6) {
							  sheet.setColumnView(j, 20);
							}else if(j == 7) {
							  sheet.setColumnView(j, 13);
							}else if(j == 8) {
							  sheet.setColumnView(j, 15);
							}else if(j == 9) {
							  sheet.setColumnView(j, 10);
							}else if(j == 10) {
							  sheet.setColumnView(j, 18);
							}else if(j == 11) {
							  sheet.setColumnView(j, 10);
							}else if(j == 12) {
							  sheet.setColumnView(j, 10);
							}else if(j == 13) {
							  sheet.setColumnView(j, 10);
							}else if(j == 14) {
							  sheet.setColumnView(j, 10);
							}else if (j == 15) {
							  sheet.setColumnView(j, 18);
							}else {
							  sheet.setColumnView(j, 18);
							}
						} else if(exlName.indexOf("纬力OBD报表") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0 || j==19 || j ==14) {
							  sheet.setColumnView(j, 6);
							}else if(j == 2 || j ==1) {
							  sheet.setColumnView(j, 16);
							}else if(j == 6 || j ==20 || j ==21 || j ==22 || j ==23  || j ==25 || j ==17) {
							  sheet.setColumnView(j, 11);
							}else if(j == 10 || j ==11 || j ==12) {
							  sheet.setColumnView(j, 13);
							}else {
							  sheet.setColumnView(j, 9);
							}
						} else if(exlName.indexOf("电子围栏2") > -1) {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if(j == 0) {
							  sheet.setColumnView(j, 6);
							}else{
							  sheet.setColumnView(j, 20);
							}
						}else {
							label = new Label(j, i + 3, list.get(i).get(j).toString(), cf);
							sheet.addCell(label);
							if (j == 0) {
								sheet.setColumnView(j, 6);
							} else {
								sheet.setColumnView(j, 20);
							}
						}
					}
				}
			} catch (Exception e) {
				// Only the data loop stops here. The stack trace is printed, and the method still
				// adds msg and writes the workbook with the rows completed so far.
				e.printStackTrace();
			}
			// msg is optional; when it is null or empty, the trailing row is skipped entirely.
			if (msg != null && msg.length() > 0) {
				// msg goes directly below the last data row. For example, with five data rows on
				// sheet rows 3 to 7, it lands on row 8.
				label = new Label(0, list.size()+3, msg, createdate);
				sheet.addCell(label);
				// The merge and the 20-point height are applied only when data rows exist, and
				// list.get(0) supplies the column count for the merge.
				if (list != null && list.size() != 0) {
					sheet.mergeCells(0, list.size()+3, list.get(0).size() - 1, 0);// 合并列
					sheet.setRowView(list.size()+3, 400);
				}
			}
			// 写入数据
			book.write();
			// close() after write() finishes the workbook, and os is then closed here too. On
			// success the caller gets back a closed stream.
			book.close();
			os.close();
		} catch (Exception e) {
			// Outer catch: errors in setup, the headers, msg or writing are only printed. In that
			// case book is not closed and os is left open.
			e.printStackTrace();
		}
	}

	/**
	 * 设置单元格标题样式
	 * 
	 * @return 单元格样式
	 */
	public static WritableCellFormat setTitleStyle() {
		// Header format: Arial 10, not bold, black, centred both ways, thin black border on all
		// sides, ice-blue fill and text wrapping. A new font and format are built on each call.
		try {
			titlefont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
					jxl.format.Colour.BLACK);
			WritableCellFormat title = new WritableCellFormat(titlefont);
			title.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
			title.setVerticalAlignment(VerticalAlignment.CENTRE);
			title.setAlignment(jxl.format.Alignment.CENTRE);
			title.setBackground(Colour.ICE_BLUE);
			// Wrapping lets long header text break onto several lines inside the widths chosen for
			// the data columns.
			title.setWrap(true);
			return title;
		} catch (Exception e) {
			// A jxl exception while setting up the format returns null instead of throwing, so the
			// caller gets no format object.
			return null;
		}
	}

	/**
	 * 设置表头名称单元格样式
	 * 
	 * @return 单元格样式
	 */
	public static WritableCellFormat setExcelNameStyle() {
		// Sheet-name format: the 宋体 font, bold, 10 point, centred, with a thin border and a white
		// fill.
		try {
			// Assigns the shared static font field; formats built earlier keep their own font
			// object.
			font = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,
					jxl.format.Colour.BLACK);
			WritableCellFormat name = new WritableCellFormat(font);
			name.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
			name.setVerticalAlignment(VerticalAlignment.CENTRE);
			name.setAlignment(jxl.format.Alignment.CENTRE);
			name.setBackground(Colour.WHITE);
			return name;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 设置最底部单元格样式
	 */
	public static WritableCellFormat setBottomStyle() {
		// Format for the params and msg rows: Arial 10, left-aligned so long condition text reads
		// from the start, ice-blue fill and thin border.
		try {
			font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
					jxl.format.Colour.BLACK);
			WritableCellFormat person = new WritableCellFormat(font);
			person.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
			person.setVerticalAlignment(VerticalAlignment.CENTRE);
			person.setAlignment(jxl.format.Alignment.LEFT);
			person.setBackground(Colour.ICE_BLUE);
			return person;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 设置表格内容单元格样式
	 * 
	 * @return 单元格样式
	 */
	public static WritableCellFormat setBodyStyle() {
		// Body format: Arial 8, smaller than the 10-point heading fonts, centred with a white fill
		// and thin border.
		try {
			font = new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,
					jxl.format.Colour.BLACK);
			WritableCellFormat title = new WritableCellFormat(font);
			title.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
			title.setVerticalAlignment(VerticalAlignment.CENTRE);
			title.setAlignment(jxl.format.Alignment.CENTRE);
			title.setBackground(Colour.WHITE);
			return title;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 设置新增日期样式
	 * 
	 * @return 单元格样式
	 */
	public static WritableCellFormat setDateStyle() {
		// Format with the default font: thin black border, centred both ways and a white fill. No
		// font is set here, so the static font field is left unchanged.
		try {
			WritableCellFormat date = new WritableCellFormat();
			date.setBorder(Border.ALL, BorderLineStyle.THIN, Colour.BLACK);
			date.setVerticalAlignment(VerticalAlignment.CENTRE);
			date.setAlignment(jxl.format.Alignment.CENTRE);
			date.setBackground(Colour.WHITE);
			return date;
		} catch (Exception e) {
			return null;
		}
	}
}
