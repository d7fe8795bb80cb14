/*
 * Null-tolerant conversions for display: null becomes an empty string, a fixed default label, or
 * zero, while non-null values are cast, so an object of another type throws ClassCastException.
 */
package com.ixdevia.personal.engine.common.utils;

public class StringUtil {
	public static String NullToKong(Object result) {
		if (result == null) {
			return "";
		} else {
			return (String) result;
		}
	}

	public static String NullToMr(Object result) {
		if (result == null) {
			return "内燃机";
		} else {
			return (String) result;
		}
	}

	public static boolean NullOrKong(String result) {
		if (result == null || result.equals("")) {
			return true;
		}
		return false;
	}

	public static int StringToInt(Object res) {
		if (res == null) {
			return 0;
		} else {
			return (Integer) res;
		}
	}

	public static String getPhoneNum(String num) {
		// Masks an 11-character value as its first three characters, four stars and last four, so
		// 12345678901 becomes 123****8901; null or any other length gives ten stars.
		if (num != null && num.length() == 11) {
			return num.substring(0, 3) + "****" + num.substring(7, 11);
		}
		return "**********";
	}

	public static String doubleTrans1(double d) {
		// Whole values lose the decimal part: 3.0 gives "3" while 3.5 gives "3.5".
		if (d % 1.0 == 0.0) {
			return String.valueOf((long) d);
		}
		return String.valueOf(d);
	}

	public static String stringToKong(String str) {
		if (str == null) {
			return "";
		}
		return str;
	}
}
