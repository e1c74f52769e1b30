/*
 * Shows a ringing alarm. It rebuilds an AlarmClockBean from the "alarmClockBean" JSON extra and
 * plays either the ringtone whose title matches the bean's play path or the default alarm sound.
 * It then opens a dialog with a close button, plus a snooze button unless the bean is already a
 * remind-later one. Every dismissal, whether from a button or from the one-minute timeout
 * runnable, runs one listener. That listener either ends this ring and saves the bean, or
 * reschedules it five minutes later, then stops the sound, posts an AlarmClockEvent and finishes
 * the activity.
 */
package com.caldelia.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.caldelia.location.bean.AlarmClockBean;
import com.caldelia.location.bean.AlarmClockEvent;
import com.caldelia.makeng.storage.db.greendao.DBManager;
import com.google.gson.Gson;
import com.prirario.cn.R;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

public class AlarmAlert extends Activity {

    private AlertDialog alertDialog;
    private Handler handler = new Handler();
    private Ringtone ringtone;
    private AlarmClockBean alarmClockBean;
    private boolean close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String alarmClockBeanJson = getIntent().getStringExtra("alarmClockBean");
        alarmClockBean = new Gson().fromJson(alarmClockBeanJson, AlarmClockBean.class);

        //默认铃声
        if (!TextUtils.isEmpty(alarmClockBean.getPlayPath())&&!alarmClockBean.getPlayPath().contains("默认铃声")) {
            RingtoneManager manager = new RingtoneManager(this);
            int count = manager.getCursor().getCount();
            for (int i = 0; i < count; i++) {
                // The loop does not break, so the last ringtone whose title equals the play path
                // wins; if none matches, ringtone stays null and nothing plays.
                if (alarmClockBean.getPlayPath().equals(manager.getRingtone(i).getTitle(this))){
                    ringtone = manager.getRingtone(i);
                }
            }
        }else {
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            ringtone.play();
        }
        if (ringtone != null) {
            ringtone.play();
            if (Build.VERSION.SDK_INT >= 28)
                ringtone.setLooping(true);
                // 9.0之前通过反射设置
            else setRingtoneRepeat(ringtone);
        }
        //1分钟未关闭则自动关闭，推迟5分钟
        handler.postDelayed(runnable,60*1000);
        AlertDialog.Builder builder = new AlertDialog.Builder(AlarmAlert.this);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("闹钟响了!!");
        builder.setMessage(alarmClockBean.getType());
        // close is set before dismissing because the shared dismiss listener reads it to tell this
        // button apart from snooze, back or the timeout.
        builder.setPositiveButton("关掉它", (dialog, which) -> {
            close = true;
            dialog.dismiss();
        });
        if (!alarmClockBean.isRemindLater()){
            builder.setNegativeButton("稍后提醒", (dialog, which) -> {
                dialog.dismiss();
            });
        }
        //消失时 更新闹钟
        builder.setOnDismissListener(dialog -> {
            // Removing the runnable stops the timeout from dismissing a second time after a manual
            // dismissal.
            handler.removeCallbacks(runnable);
            // A closed alarm, or any dismissal more than 18 minutes (1,080,000 ms) after
            // startTime, ends this ring. A bean with no repetition is switched off; a repeating
            // one gets its next slot from getNextTime. Either way it is saved, and only an open
            // bean is scheduled again. Other dismissals snooze for 300,000 ms from now and do not
            // save.
            if (close || System.currentTimeMillis()-alarmClockBean.getStartTime()>18 * 60 * 1000){
                //是否重复
                if (TextUtils.isEmpty(alarmClockBean.getRepetition())){
                    //不重复
                    alarmClockBean.setOpen(false);
                }else{
                    alarmClockBean.setTime(AlarmUtils.getNextTime(alarmClockBean.getRepetition(),alarmClockBean.getHours(),alarmClockBean.getMinuter()));
                    alarmClockBean.setStartTime(alarmClockBean.getTime());
                }
                //保存闹钟状态
                DBManager.get().getAlarmClockBeanDao().update(alarmClockBean);
                if (alarmClockBean.isOpen())
                    AlarmUtils.setAlarm(AlarmAlert.this,alarmClockBean);
            }else{
                //稍后提醒 推迟5分钟
                alarmClockBean.setTime(System.currentTimeMillis()+5*60*1000);
                AlarmUtils.setAlarm(AlarmAlert.this,alarmClockBean);
            }
            if (ringtone!=null)
                ringtone.stop();
            EventBus.getDefault().post(new AlarmClockEvent());
            finish();
        });
        alertDialog = builder.create();
        alertDialog.show();

    }

    // 通过反射让铃声的播放器循环播放
    private void setRingtoneRepeat(Ringtone ringtone) {
        // Looks for the ringtone's MediaPlayer in the private field mLocalPlayer and, if that is
        // null, in mAudio. A missing field or an access error is printed, and looping is then left
        // off.
        try {
            Field field = Ringtone.class.getDeclaredField("mLocalPlayer");
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) field.get(ringtone);
            if (mediaPlayer != null)
                mediaPlayer.setLooping(true);
            if (mediaPlayer == null) {
                Field field2 = Ringtone.class.getDeclaredField("mAudio");
                field2.setAccessible(true);
                MediaPlayer mediaPlayer2 = (MediaPlayer) field2.get(ringtone);
                if (mediaPlayer2 != null)
                    mediaPlayer2.setLooping(true);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismissing here fires the same listener with close still false, so an unanswered alarm
     * snoozes unless it is over 18 minutes past startTime.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            alertDialog.dismiss();
        }
    };
}
