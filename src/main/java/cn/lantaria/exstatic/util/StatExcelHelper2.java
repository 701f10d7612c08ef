/*
 * Writes an .xls to os with JExcelApi, one sheet per map entry. The map keys must run from 0 to
 * size-1, and sheetName and titleRows need an entry for each key. With data, row 0 holds the sheet
 * name, row 1 holds params, row 2 holds the comma-split headers, and data starts at row 3. Without
 * data, row 1 holds the headers and row 2 holds a fixed message. Column widths depend on the row
 * length and, for 7-column rows, on marker text in the sheet name. The formats and fonts live in
 * static fields that the style methods overwrite, and createExls is synchronized on the class so
 * two exports do not overlap on them.
 */
package cn.lantaria.exstatic.util;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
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
 * 以sheet分页导出
 */
public class StatExcelHelper2 {

	/**
	 * Workbook and sheet of the export in progress, reassigned on each call and each sheet.
	 */
	private static WritableWorkbook book;
	private static WritableSheet sheet;
	private static WritableFont font;
	private static WritableFont titlefont;
	/**
	 * Body format built by setBodyStyle; it is also read by the no-data message before the first
	 * sheet's body format is built.
	 */
	private static WritableCellFormat cf;
	private static WritableCellFormat titlecf;
	
	@SuppressWarnings({ "rawtypes", "unchecked"})
	public static synchronized void createExls(OutputStream os, String exlName,String[] sheetName,String[] titleRows,Map<Integer,List<List>> map,String params) {
		try {
			book=Workbook.createWorkbook(os);

			for (int m=0;m<map.size();m++) {
				List<List> list=map.get(m);
				// titleRows[m] is one comma-separated string, e.g. "No,Name,Time" gives three
				// header cells.
				String[] title=titleRows[m].split(",");
				sheet=book.createSheet(sheetName[m], m);
				titlecf=setTitleStyle();
				WritableCellFormat excelname=setExcelNameStyle();
				WritableCellFormat createdate=setBottomStyle();
				
				Label label=new Label(0,0,sheetName[m],excelname);
				sheet.addCell(label);
				
				if(list!=null&&list.size()>0){
					// The name cell is merged across as many columns as the first data row has,
					// e.g. columns 0 to 5 for six values.
					sheet.mergeCells(0, 0, list.get(0).size()-1,0);
					sheet.setRowView(0, 400);
					label=new Label(0,1,params,createdate);
					sheet.addCell(label);
					sheet.mergeCells(0, 1, list.get(0).size()-1,0);
					
					for(int i=0;i<title.length;i++){
						label=new Label(i,2,title[i],titlecf);
						sheet.addCell(label);
						
					}
				}else{
					// With no data, the header count decides the width of the merged name cell
					// instead.
					sheet.mergeCells(0, 0, title.length-1, 0);
					for(int i=0;i<title.length;i++){
						label=new Label(i,1,title[i],titlecf);
						sheet.addCell(label);
					}
					label=new Label(0,2,"没有数据!",cf);
					sheet.addCell(label);
				}
				
				sheet.setRowView(1, 400);
				sheet.setRowView(2, 400);
				
				cf=setBodyStyle();
	
				// A failure while writing the body is printed and the loop moves on to the next
				// sheet, so earlier sheets are still written.
				try {
					for(int i=0;i<list.size();i++){
						sheet.setRowView(i+3, 350);
						
						for(int j=0;j<list.get(i).size();j++){
							// The width set depends on the column index; setColumnView widths are
							// in characters. For 6 values, column 0 is 6, columns 1, 2 and 4 are
							// 16, column 3 is 20 and column 5 is 80.
							if(list.get(i).size()==6){
								label = new Label(j,i+3,cellText(list.get(i).get(j)),cf);
								sheet.addCell(label);
								if(j==0){
									sheet.setColumnView(j, 6);
								}else if(j==1||j==2||j==4){
									sheet.setColumnView(j, 16);
								}else if(j==3){
									sheet.setColumnView(j, 20);
								}else{
									sheet.setColumnView(j, 80);
								}
							}else if(list.get(i).size()==5){
								label = new Label(j,i+3,cellText(list.get(i).get(j)),cf);
								sheet.addCell(label);
								if(j==0){
									sheet.setColumnView(j, 6);
								}else if(j==1||j==2||j==3){
									sheet.setColumnView(j, 20);
								}else{
									sheet.setColumnView(j, 80);
								}
							}else if(list.get(i).size()==7){
								//里程数据输出
								if(sheetName[m].indexOf("里程数据")>-1){
									label = new Label(j,i+3,cellText(list.get(i).get(j)),cf);
									sheet.addCell(label);
									if(j==0){
										sheet.setColumnView(j, 6);
									}else if(j==1||j==2||j==3){
										sheet.setColumnView(j, 20);
									}else{
										sheet.setColumnView(j, 20);
									}
								//越界数据输出
								}else if(sheetName[m].indexOf("越界数据")>-1){
									label = new Label(j,i+3,cellText(list.get(i).get(j)),cf);
									sheet.addCell(label);
									if(j==0){
										sheet.setColumnView(j, 6);
									}else if(j==1||j==2||j==4){
										sheet.setColumnView(j, 16);
									}else if(j==3){
										sheet.setColumnView(j, 20);
									}else{
										sheet.setColumnView(j, 80);
									}
								//停车时长输出
								}else if(sheetName[m].indexOf("停车时长")>-1){
									label = new Label(j,i+3,cellText(list.get(i).get(j)),cf);
									sheet.addCell(label);
									if(j==0){
										sheet.setColumnView(j, 6);
									}else if(j==1||j==2){
										sheet.setColumnView(j, 16);
									}else if(j==3||j==5||j==4){
										sheet.setColumnView(j, 20);
									}else{
										sheet.setColumnView(j, 80);
									}	
								}
							}else if(list.get(i).size()==3){
								label = new Label(j,i+3,cellText(list.get(i).get(j)),cf);
								sheet.addCell(label);
								if(j==0){
									sheet.setColumnView(j, 6);
								}else if(j==1){
									sheet.setColumnView(j, 20);
								}else{
									sheet.setColumnView(j, 20);
								}
							}
							
						}
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// JExcelApi produces the file only on write, which must come before close.
			book.write();
			book.close();
			os.close();
	
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

	//单元格文本
	private static String cellText(Object value){
		return value==null?"":value.toString();
	}

	//标题样式
	public static WritableCellFormat setTitleStyle(){
		WritableCellFormat title=null;
		try {
			
			titlefont=new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD,
					false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			title=new WritableCellFormat(titlefont);
			title.setBorder(Border.ALL, BorderLineStyle.THIN,
					Colour.BLACK);
			title.setVerticalAlignment(VerticalAlignment.CENTRE);
			title.setAlignment(Alignment.CENTRE);
			title.setBackground(Colour.ICE_BLUE);
			title.setWrap(true);
		
		} catch (Exception e) {
			return null;
		}
		return title;
	}




	//表名样式
	public static WritableCellFormat setExcelNameStyle(){
		WritableCellFormat name=null;
		try {
			
			font=new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.BOLD,
					false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			name=new WritableCellFormat(font);
			name.setBorder(Border.ALL, BorderLineStyle.THIN,
					Colour.BLACK);
			name.setVerticalAlignment(VerticalAlignment.CENTRE);
			name.setAlignment(Alignment.CENTRE);
			name.setBackground(Colour.WHITE);			
			
		} catch (Exception e) {
			return null;
		}
		return name;
	}

	
	//date表底样式
	public static WritableCellFormat setBottomStyle(){
		WritableCellFormat person=null;
		try {
			
			font=new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD,
					false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			person=new WritableCellFormat(font);
			person.setBorder(Border.ALL, BorderLineStyle.THIN,
					Colour.BLACK);
			person.setVerticalAlignment(VerticalAlignment.CENTRE);//保持垂直居中		
			person.setAlignment(Alignment.LEFT);//左对齐
			person.setBackground(Colour.ICE_BLUE);
		} catch (Exception e) {
			return null;
		}
		return person;
	}
	
	//表格样式
	public static WritableCellFormat setBodyStyle(){
		WritableCellFormat title=null;
		try {
			
			font=new WritableFont(WritableFont.ARIAL, 8, WritableFont.NO_BOLD,
					false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
			title=new WritableCellFormat(font);
			title.setBorder(Border.ALL, BorderLineStyle.THIN,
					Colour.BLACK);
			title.setVerticalAlignment(VerticalAlignment.CENTRE);
			title.setAlignment(Alignment.CENTRE); 
			title.setBackground(Colour.WHITE);
			
		} catch (Exception e) {
			return null;
		}
		return title;
	}
	//cell样式
	public static WritableCellFormat setDateStyle(){
		WritableCellFormat date=null;
		try {
			
			date=new WritableCellFormat();
			date.setBorder(Border.ALL, BorderLineStyle.THIN,
					Colour.BLACK);
			date.setVerticalAlignment(VerticalAlignment.CENTRE);
			date.setAlignment(Alignment.CENTRE); 
			date.setBackground(Colour.WHITE);
		} catch (Exception e) {
			return null;
		}
		return date;
	}
}
