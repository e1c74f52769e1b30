package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 消息通知的四个渠道: 响铃加振动, 只响铃, 只振动, 静音。 Channels exist from Android 8.0 on; before
 * that the ids are only carried along.
 */
public final class NotificationChannels {
    private static final String SOUND_AND_VIBRATE = "nim_message_channel_sound_vibrate";
    private static final String SOUND = "nim_message_channel_sound";
    private static final String VIBRATE = "nim_message_channel_vibrate";
    private static final String SILENT = "nim_message_channel_silent";

    public static void createChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel(SOUND_AND_VIBRATE, "消息提醒", true, true));
        manager.createNotificationChannel(channel(SOUND, "消息提醒(仅响铃)", true, false));
        manager.createNotificationChannel(channel(VIBRATE, "消息提醒(仅振动)", false, true));
        manager.createNotificationChannel(channel(SILENT, "消息提醒(静音)", false, false));
    }

    private static NotificationChannel channel(String id, String name, boolean sound, boolean vibrate) {
        NotificationChannel channel = new NotificationChannel(id, name,
                sound || vibrate ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_LOW);
        if (!sound) {
            channel.setSound(null, null);
        }
        channel.enableVibration(vibrate);
        return channel;
    }

    public static String channelWithSoundAndVibrate(Context context) {
        return SOUND_AND_VIBRATE;
    }

    public static String channelWithSound(Context context) {
        return SOUND;
    }

    public static String channelWithVibrate(Context context) {
        return VIBRATE;
    }

    public static String silentChannel(Context context) {
        return SILENT;
    }
}
