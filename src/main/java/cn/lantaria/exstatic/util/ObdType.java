/*
 * Turns an OBD key string into a Chinese display label through one long chain of exact string
 * comparisons. When no branch matches, it returns the key itself. The method keeps no state, so
 * one instance can serve any number of calls.
 */
package cn.lantaria.exstatic.util;

public class ObdType {
	/**
	 * A null Key throws NullPointerException at the first equals call. Matching is case-sensitive,
	 * so "010c" misses "010C" and is returned unchanged.
	 */
	public String getType(String Key) {
		String str = "";

		/**
		 * OBD数据
		 */
		if (Key.equals("0100")) {
			str = "01-20间支持指令";
		} else if (Key.equals("0101")) {
			str = "故障码清除之后的监测状态";
		} else if (Key.equals("0102")) {
			str = "对应所存储的冻结桢的故障码";
		} else if (Key.equals("0103")) {
			str = "燃油系统状态";
		} else if (Key.equals("0104")) {
			str = "计算负荷";
		} else if (Key.equals("0105")) {
			str = "冷却液温度";
		} else if (Key.equals("0106")) {
			str = "短时燃油校正(气缸2和4)";
		} else if (Key.equals("0107")) {
			str = "长时燃油校正(气缸2和4)";
		} else if (Key.equals("0108")) {
			str = "短时燃油校正(气缸1和3)";
		} else if (Key.equals("0109")) {
			str = "长时燃油校正(气缸1和3)";
		} else if (Key.equals("010A")) {
			str = "燃油压力计量";
		} else if (Key.equals("010B")) {
			str = "进气绝对压力";
		} else if (Key.equals("010C")) {
			str = "发动机转速";
		} else if (Key.equals("010D")) {
			str = "时速";
		} else if (Key.equals("010E")) {
			str = "点火提前角";
		} else if (Key.equals("010F")) {
			str = "进气温度";
		} else if (Key.equals("0110")) {
			str = "进气流量";
		} else if (Key.equals("0111")) {
			str = "节气门绝对位置";
		} else if (Key.equals("0112")) {
			str = "辅助空气状态";
		} else if (Key.equals("0113")) {
			str = "氧传感器位置";
		} else if (Key.equals("0114")) {
			str = "氧传感器B1S1电压";
		} else if (Key.equals("0115")) {
			str = "氧传感器B1S2电压";
		} else if (Key.equals("0116")) {
			// Keys 0116 through 011B all share one generic label, so a label cannot be mapped back
			// to a single key.
			str = "氧传感器";
		} else if (Key.equals("0117")) {
			str = "氧传感器";
		} else if (Key.equals("0118")) {
			str = "氧传感器";
		} else if (Key.equals("0119")) {
			str = "氧传感器";
		} else if (Key.equals("011A")) {
			str = "氧传感器";
		} else if (Key.equals("011B")) {
			str = "氧传感器";
		} else if (Key.equals("011C")) {
			// This key's label is a code rather than Chinese text.
			str = "LKOM2525";
		} else if (Key.equals("011D")) {
			str = "氧传感器位置";
		} else if (Key.equals("011E")) {
			str = "辅助输入状态";
		} else if (Key.equals("011F")) {
			str = "发动机运行时间";
		} else if (Key.equals("0120")) {
			str = "21-40间支持指令";
		} else if (Key.equals("0121")) {
			str = "故障灯亮后里程";
		} else if (Key.equals("0122")) {
			str = "相对歧管燃油压力";
		} else if (Key.equals("0123")) {
			str = "燃油压力计量";
		} else if (Key.equals("0124")) {
			// No branch covers 0125 to 012B, so those keys fall through to the final else and come
			// back as the raw key.
			str = "氧传感器电压";
		} else if (Key.equals("012C")) {
			str = "EGR";
		} else if (Key.equals("012D")) {
			str = "EGR误差";
		} else if (Key.equals("012E")) {
			str = "蒸发清除开度";
		} else if (Key.equals("012F")) {
			str = "燃油量";
		} else if (Key.equals("0130")) {
			str = "DTC复位后热机次数";
		} else if (Key.equals("0131")) {
			str = "DTC复位后里程";
		} else if (Key.equals("0132")) {
			str = "蒸汽压力";
		} else if (Key.equals("0133")) {
			str = "大气压力";
		} else if (Key.equals("0134")) {
			// Keys 0134 through 013B share one label, as do 014F and 0150 further down.
			str = "氧传感器当量电压";
		} else if (Key.equals("0135")) {
			str = "氧传感器当量电压";
		} else if (Key.equals("0136")) {
			str = "氧传感器当量电压";
		} else if (Key.equals("0137")) {
			str = "氧传感器当量电压";
		} else if (Key.equals("0138")) {
			str = "氧传感器当量电压";
		} else if (Key.equals("0139")) {
			str = "氧传感器当量电压";
		} else if (Key.equals("013A")) {
			str = "氧传感器当量电压";
		} else if (Key.equals("013B")) {
			str = "氧传感器当量电压";
		} else if (Key.equals("013C")) {
			str = "三元催化器B1SI温度";
		} else if (Key.equals("013D")) {
			str = "三元催化器B2SI温度";
		} else if (Key.equals("013E")) {
			str = "三元催化器B3SI温度";
		} else if (Key.equals("013F")) {
			str = "三元催化器B4SI温度";
		} else if (Key.equals("0140")) {
			str = "41-60间支持指令";
		} else if (Key.equals("0141")) {
			str = "周期状态";
		} else if (Key.equals("0142")) {
			str = "控制模块电压";
		} else if (Key.equals("0143")) {
			str = "绝对负荷";
		} else if (Key.equals("0144")) {
			str = "空燃比系数";
		} else if (Key.equals("0145")) {
			str = "节气门相对位置";
		} else if (Key.equals("0146")) {
			str = "环境温度";
		} else if (Key.equals("0147")) {
			str = "节气门B绝对位置";
		} else if (Key.equals("0148")) {
			str = "节气门C绝对位置";
		} else if (Key.equals("0149")) {
			str = "加速踏板D位置";
		} else if (Key.equals("014A")) {
			str = "加速踏板E位置";
		} else if (Key.equals("014B")) {
			str = "加速踏板F位置";
		} else if (Key.equals("014C")) {
			str = "节气门传动器控制";
		} else if (Key.equals("014D")) {
			str = "带故障运行时间";
		} else if (Key.equals("014E")) {
			str = "故障复位后时间";
		} else if (Key.equals("014F")) {
			str = "参数上限";
		} else if (Key.equals("0150")) {
			str = "参数上限";
		} else if (Key.equals("0151")) {
			str = "燃料类型";
		} else if (Key.equals("0152")) {
			str = "酒精比例";
		} else if (Key.equals("0153")) {
			str = "蒸汽绝对压力";
		} else if (Key.equals("0154")) {
			str = "蒸汽压力";
		} else if (Key.equals("0155")) {
			// Keys 0155 to 0158 alternate between short-term and long-term correction labels, and
			// no bank is named in the text.
			str = "短时燃油校正";
		} else if (Key.equals("0156")) {
			str = "长时燃油校正";
		} else if (Key.equals("0157")) {
			str = "短时燃油校正";
		} else if (Key.equals("0158")) {
			str = "长时燃油校正";
		} else if (Key.equals("0159")) {
			str = "绝对燃油压力";
		} else if (Key.equals("015A")) {
			str = "相对加速踏板位置";
		} else {
			str = Key;
		}
		// The result is either one of the labels above or the unchanged input key.
		return str;
	}

}
