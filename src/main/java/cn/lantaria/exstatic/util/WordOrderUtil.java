/*
 * Builds a docx in memory with Apache POI: a bold 16-point title run, then one table whose rows
 * are first collected as lists of strings from the parsed JSON. It then writes the file and closes
 * the stream and the document.
 */
package cn.lantaria.exstatic.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.sf.json.JSON;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JSONSerializer;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

/*
 * 生成 Word 文件：把表单 JSON 写成 d://static//<orderName>.docx，标题为 wordName，对象写成“名称|值”表，数组写成以键为表头、每个元素一行的表。
 */
public class WordOrderUtil {

	public static void orderWordUtil(String formJSON, String wordName, String orderName) {
		XWPFDocument doc = new XWPFDocument();
		XWPFParagraph title = doc.createParagraph();
		XWPFRun run = title.createRun();
		run.setBold(true);
		run.setFontSize(16);
		run.setText(wordName);

		List<List<String>> rows = new ArrayList<List<String>>();
		JSON json = JSONSerializer.toJSON(formJSON);
		if (json instanceof JSONObject) {
			JSONObject obj = (JSONObject) json;
			for (Iterator<?> it = obj.keys(); it.hasNext();) {
				String key = (String) it.next();
				List<String> row = new ArrayList<String>();
				row.add(key);
				row.add(obj.getString(key));
				rows.add(row);
			}
		} else {
			// Anything that is not an object is cast to an array. The header comes from the first
			// element's keys only. For example, [{a:1,b:2},{a:3,c:4}] gives header a|b, then rows
			// 1|2 and 3|"", because optString returns "" for a missing key and c is dropped.
			JSONArray arr = (JSONArray) json;
			List<String> head = new ArrayList<String>();
			for (int i = 0; i < arr.size(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				if (i == 0) {
					for (Iterator<?> it = obj.keys(); it.hasNext();) {
						head.add((String) it.next());
					}
					rows.add(head);
				}
				List<String> row = new ArrayList<String>();
				for (String key : head) {
					row.add(obj.optString(key));
				}
				rows.add(row);
			}
		}
		// An empty object or array yields no rows, so no table is made and the document holds only
		// the title.
		if (!rows.isEmpty()) {
			// The column count comes from the first row. Array rows all have the header's width,
			// and object rows always have two cells.
			XWPFTable table = doc.createTable(rows.size(), rows.get(0).size());
			for (int i = 0; i < rows.size(); i++) {
				XWPFTableRow tr = table.getRow(i);
				for (int j = 0; j < rows.get(i).size(); j++) {
					tr.getCell(j).setText(rows.get(i).get(j));
				}
			}
		}

		// mkdirs runs before the stream opens, so the first run creates the folder. If the folder
		// cannot be made, FileOutputStream throws an IOException that is caught below.
		File dir = new File("d://static//");
		dir.mkdirs();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(dir, orderName + ".docx"));
			doc.write(out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				// The document is closed after the stream, even when writing failed.
				doc.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
