package cn.lantaria.exstatic.util;

/*
 * Base64 解码（报表服务器返回的 Base64 文本，可含换行）。
 */
public class Base64 {

	public static byte[] decode(String s) {
		return java.util.Base64.getMimeDecoder().decode(s);
	}
}
