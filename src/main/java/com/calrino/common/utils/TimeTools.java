/*
 * Converts between formatted date strings and epoch milliseconds in the default locale. It also
 * measures signed millisecond gaps between a given time and now or a fixed reference.
 */
package com.calrino.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeTools {

	public static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

	/**
	 * @param time    时间 String 类型
	 * @param pattern yyyy-MM-dd HH:mm:ss
	 * @return
	 */
	public static long strTOlong(String time, String pattern) {
		SimpleDateFormat d = new SimpleDateFormat(pattern, Locale.getDefault());
		try {
			return d.parse(time).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			// A parse failure returns 0 instead of throwing.
			return 0;
		}

	}

	/**
	 * 获取时间差  还剩多少时间
	 * @return
	 */
	public static long timeSurplus(long serverTime){
		// The result is positive while serverTime is still ahead of the clock and negative once it
		// has passed.
		return serverTime - System.currentTimeMillis();
	}

	/**
	 * 获取时间差  还剩多少时间
	 * @return
	 */
	public static long timeSurplus(long serverTime,long fixedTime){

		// A fixedTime of zero or below means the current clock is used. For example, serverTime
		// 5000 with fixedTime 2000 gives 3000.
		return serverTime - ((fixedTime <=0 ) ? System.currentTimeMillis(): fixedTime);
	}

	/**
	 * 获取已经过去的时间
	 * @return
	 */
	public static long timePassed(long serverTime){
		return System.currentTimeMillis() - serverTime;
	}

	/**
	 * 时间转日期
	 * @param time
	 * @return
	 */
	public static String dateFormart(long time) {
		return new SimpleDateFormat(YMD_HMS, Locale.getDefault()).format(new Date(time));
	}

}
