/*
 * Prints StaticHelper.getSecond's result for two timestamp strings one second apart.
 */
package cn.lantaria.exstatic.util;

public class test {

	public static void main(String[] args) {
		System.out.println(StaticHelper.getSecond("2015-07-17 06:57:33.000", "2015-07-17 06:57:34.000"));
	}
}
