/*
 * Callers create an instance and call md5String, and a null argument fails on getBytes with
 * NullPointerException.
 */
package cn.lantaria.exstatic.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * MD5 摘要：字符串（UTF-8）的 32 位小写十六进制 MD5，用于登录密码比对。
 */
public class Md5 {

	public String md5String(String s) {
		try {
			byte[] b = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < b.length; i++) {
				// The & 0xf after the shift drops the sign bits. Byte 0xAB is -85, -85 >> 4 is -6,
				// and -6 & 0xf is 10, so this writes 'a' and the next line writes 'b'.
				sb.append(Character.forDigit((b[i] >> 4) & 0xf, 16));
				sb.append(Character.forDigit(b[i] & 0xf, 16));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Both checked failures are wrapped unchecked, since Java requires every platform to
			// provide MD5 and UTF-8.
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
