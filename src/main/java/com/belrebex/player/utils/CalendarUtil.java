package com.belrebex.player.utils;

import java.util.Calendar;

public class CalendarUtil {
    /**
     * @param startTs 开始时间戳
     * @param field 要添加的字段，如Calendar.MINUTE
     * @param count 要添加的时间量
     * @return 添加后的时间戳
     */
    public static long getCalendarTs(long startTs, int field, int count){
        // Adds in the default time zone, so adding 1 MONTH to the 31st lands on the month's last
        // day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTs);
        calendar.add(field, count);
        return calendar.getTimeInMillis();
    }
}
