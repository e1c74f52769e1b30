/*
 * Schedules and cancels alarm broadcasts to AlarmNote and works out when a repeating alarm fires
 * next. setAlarm stores the bean as JSON in the intent and registers an RTC_WAKEUP alarm at the
 * bean's time. getNextTime turns an hour, a minute and a comma-separated weekday list into epoch
 * milliseconds.
 */
package com.caldelia.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.caldelia.location.bean.AlarmClockBean;
import com.google.gson.Gson;

import java.util.Calendar;

public class AlarmUtils {

    public static void setAlarm(Context context, AlarmClockBean alarmClockBean){
        Intent alarmIntent = new Intent();
        alarmIntent.setClass(context, AlarmNote.class);
        alarmIntent.putExtra("alarmClockBean",new Gson().toJson(alarmClockBean));
        // Request code 0 with FLAG_UPDATE_CURRENT means all alarms share one PendingIntent, so
        // each call replaces the extras and any alarm already set through it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,0,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Log.e("alarmTime","time:"+System.currentTimeMillis()+" alarmTime；"+alarmClockBean.getTime());
        //设置闹钟
        alarmManager.set(AlarmManager.RTC_WAKEUP,alarmClockBean.getTime(),pendingIntent);
    }

    public static void cancel(Context context, AlarmClockBean alarmClockBean){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent();
        alarmIntent.setClass(context, AlarmNote.class);
        alarmIntent.putExtra("alarmClockBean",alarmClockBean);
        // FLAG_NO_CREATE yields null when no matching PendingIntent exists, so nothing is
        // cancelled then; intent matching ignores extras, so the shared request-code-0 alarm is
        // cancelled whatever bean is passed.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_NO_CREATE);
        if (sender != null) {
            alarmManager.cancel(sender);
        }
    }

    /**
     * Starts from today at hours:minuter with seconds and milliseconds zeroed; isAfter is true
     * when that moment has already passed.
     */
    public static long getNextTime(String repetition, int hours,int minuter){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY,hours);
        calendar.set(Calendar.SECOND,0);//清零秒数 毫秒数
        calendar.set(Calendar.MILLISECOND,0);
        calendar.set(Calendar.MINUTE,minuter);
        boolean isAfter = calendar.getTimeInMillis() < System.currentTimeMillis();
        if (!TextUtils.isEmpty(repetition)){
            // This maps Calendar's Sunday=1..Saturday=7 onto 0..6, so repetition days are read in
            // that range. They should be ascending, because the loop takes the first day not
            // before today. An entry that fails to parse stays 0.
            int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            String[] repeatDays = repetition.split(",");
            int[] days = new int[repeatDays.length];
            for (int i=0;i<repeatDays.length;i++){
                try {
                    days[i] = Integer.valueOf(repeatDays[i]);
                }catch (Exception e){
                    continue;
                }
            }
            //       本日>=重复                  本日<重复                  本日=重复 但是小于设置时间
            int num = 0;int default_day = -1;
            // On Wednesday (weekDay 3) at 10:00, with an alarm at 08:00 (isAfter true) and
            // repetition "1,3,5", day 1 is skipped and day 3 is today but has passed. Day 5 sets
            // num to 1, so the date moves 5-3=2 days to Friday 08:00.
            for (int i=0;i<days.length;i++){
                if (weekDay > days[i])continue;//轮询到重复大于本日结束
                //计算出闹钟是否能立马执行，否则轮询到下一个周日期
                if (weekDay != days[i] || !isAfter){
                    num++;
                }
                //取第一个可用的日期
                if (num == 1){
                    default_day = days[i];
                    break;
                }
            }
            // When no listed day remains this week, the first listed day of next week is used:
            // repetition "1,3" on Friday (5) moves 7-5+1=3 days to Monday.
            if (num == 1)
                calendar.add(Calendar.DAY_OF_YEAR,default_day - weekDay); //加上日期差值 得当月+差值天数
            else{
                //否则 已经轮询完1周没找到 就设置为第二周开始
                if (days.length>0)
                    calendar.add(Calendar.DAY_OF_YEAR,7-weekDay+days[0]);
                else
                    if (isAfter)
                        calendar.add(Calendar.DAY_OF_YEAR,1);//暂时没想到 不重复的设置
            }
        }
        else{
            //明日的此刻时间
            if (isAfter)
                calendar.add(Calendar.DAY_OF_YEAR,1);
        }
        // For an empty repetition the result is today's time, or tomorrow's if it has already
        // passed.
        return calendar.getTimeInMillis();
    }
}
