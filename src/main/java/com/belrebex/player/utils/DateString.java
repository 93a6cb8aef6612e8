/*
 * Static helpers that format Calendar values as Chinese month, day and weekday text, read year,
 * month and day out of a Calendar, and convert between H:M:S strings and second counts.
 */
package com.belrebex.player.utils;

import java.util.Calendar;
import java.util.TimeZone;

public class DateString {
	
	public static String StringDate(Calendar calendar) {
		
		// Sets the zone on the caller's Calendar, so the caller's object is changed and its later
		// reads also use GMT+8.
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
	    StringBuffer sb = new StringBuffer();  
	    String strMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
	    String strDay = String.valueOf(calendar.get(Calendar.DATE));
	    
	    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the chain below maps each of those
	    // numbers to its weekday character.
	    String strWeek = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
	    
		if ("1".equals(strWeek)) {
			strWeek = "天";
		} else if ("2".equals(strWeek)) {
			strWeek = "一";
		} else if ("3".equals(strWeek)) {
			strWeek = "二";
		} else if ("4".equals(strWeek)) {
			strWeek = "三";
		} else if ("5".equals(strWeek)) {
			strWeek = "四";
		} else if ("6".equals(strWeek)) {
			strWeek = "五";
		} else if ("7".equals(strWeek)) {
			strWeek = "六";
		}
	    
	    sb.append(strMonth + "月" + strDay + "日 星期" + strWeek);
		return sb.toString();
	}

	/*获取星期*/
public static String StringWeek(Calendar calendar) {
		
		calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
	    
	    String strWeek = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
	    
		if ("1".equals(strWeek)) {
			strWeek = "天";
		} else if ("2".equals(strWeek)) {
			strWeek = "一";
		} else if ("3".equals(strWeek)) {
			strWeek = "二";
		} else if ("4".equals(strWeek)) {
			strWeek = "三";
		} else if ("5".equals(strWeek)) {
			strWeek = "四";
		} else if ("6".equals(strWeek)) {
			strWeek = "五";
		} else if ("7".equals(strWeek)) {
			strWeek = "六";
		}
	    
	    return "星期"+strWeek;
	}
	/*
	 * 日期选择格式
	 */
	public static String getPickerStr(Calendar calendar) {
		
	    String strYear = String.valueOf(calendar.get(Calendar.YEAR));
	    // Calendar months start at 0, hence the +1; no part is zero-padded, so month index 2 with
	    // day 5 gives year-3-5.
	    String strMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
	    String strDay = String.valueOf(calendar.get(Calendar.DATE));
	    
	    return strYear+"-"+strMonth+"-"+strDay;
	}
	//获得年
		public static int getYear(Calendar calendar){
			return calendar.get(Calendar.YEAR);
		}
		
		//获得月
		public static int getMonth(Calendar calendar){
			return calendar.get(Calendar.MONTH) + 1;
		}
		
		//获得日
		public static int getDay(Calendar calendar){
			return calendar.get(Calendar.DATE);
		}
		
		//获得Week（周一为0，周日为6）
		public static int getDayOfWeek() {
			// Uses the default zone, not GMT+8; Monday (2) gives 0 and Sunday (1) gives -1, which
			// is then moved to 6.
			int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 2;
			if(weekday==-1)weekday = 6;
			return weekday;
		}
		
		//时间转换常数
		public static int date2Int(String date){
			int ret = 0;
			try{
				// Expects at least three colon-separated parts; "01:02:05" gives 3600+120+5 =
				// 3725, and any parse or index failure is printed and 0 is returned.
				String[] strTimes = date.split(":");
				int h = Integer.parseInt(strTimes[0]);
				int min = Integer.parseInt(strTimes[1]);
				int s = Integer.parseInt(strTimes[2]);
				ret = h*60*60+min*60+s;
			}catch(Exception e){
				e.printStackTrace();
			}
			return ret;
		}
		
		//常数转换时间
		public static String int2Date(int s){
			StringBuffer sb = new StringBuffer();
			// Zero and negative counts both give 00:00:00; 3725 gives h=1, min=2, s=5 and so
			// "01:02:05", and hours over 99 keep all their digits.
			if(s > 0){
				try{
					int h = s/3600;
					int min = s%3600/60;
					s = s%3600%60;
					if(h < 10){
						sb.append("0");
					}
					sb.append(h);
					sb.append(":");
					if(min < 10){
						sb.append("0");
					}
					sb.append(min);
					sb.append(":");
					if(s < 10){
						sb.append("0");
					}
					sb.append(s);
				}catch(Exception e){
					e.printStackTrace();
				}
			}else{
				sb.append("00:00:00");
			}
			return sb.toString();
		}
}
