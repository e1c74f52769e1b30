/*
 * Receives the broadcast scheduled by AlarmUtils.setAlarm and starts AlarmAlert with the same
 * "alarmClockBean" JSON extra; FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is
 * not an activity.
 */
package com.caldelia.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmNote extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String alarmClockBeanJson = intent.getStringExtra("alarmClockBean");

        Intent intent1 = new Intent();
        intent1.setClass(context,AlarmAlert.class);
        intent1.putExtra("alarmClockBean",alarmClockBeanJson);
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);

    }
}
