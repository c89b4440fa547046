/*
 * Parses a timestamp and compares it with the current time, both by elapsed minutes and by local
 * calendar days, then picks the shortest label that fits.
 */
package com.cynonex.zhanggui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 把"yyyy-MM-dd HH:mm:ss"时间显示成友好的形式:
 * 刚刚 / N分钟前 / N小时前(今天) / 昨天 HH:mm / 前天 HH:mm / MM-dd HH:mm(今年) / yyyy-MM-dd HH:mm
 */
public class DateFriendly {

	public static String getFriendlyDate(String dateTime) {
		Date date;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime);
		} catch (ParseException e) {
			// 不是预期格式时原样显示
			return dateTime;
		}
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTime(date);

		long minutes = (now.getTimeInMillis() - then.getTimeInMillis()) / 60000;
		// Counts calendar days, not 24-hour spans: 23:50 yesterday seen at 00:10 is only 20
		// minutes back but gives days 1, so the result is "昨天 23:50".
		int days = dayNumber(now) - dayNumber(then);
		String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
		// A future time today fails minutes >= 0 and falls through to the date formats; 85 minutes
		// ago gives 85 / 60 = 1 hour.
		if (days == 0 && minutes >= 0) {
			if (minutes < 1) {
				return "刚刚";
			} else if (minutes < 60) {
				return minutes + "分钟前";
			}
			return (minutes / 60) + "小时前";
		} else if (days == 1) {
			return "昨天 " + time;
		} else if (days == 2) {
			return "前天 " + time;
		} else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
	}

	// 本地日期的序号(天), 用来比较相差几天
	private static int dayNumber(Calendar c) {
		return (int) ((c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)) / 86400000L);
	}
}
