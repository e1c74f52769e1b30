package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

/**
 * 通知构建。 The caller may set raw fields (flags, when, defaults, sound, lights) on
 * Builder.notification; build() keeps them on the notification it returns.
 */
public final class Notifications {

    public static final class Builder {
        public Notification notification = new Notification();
        public Bitmap largeIcon;
        private final NotificationCompat.Builder compat;

        public Builder(Context context, String channelId) {
            compat = new NotificationCompat.Builder(context, channelId);
        }

        public final Builder setContentTitle(CharSequence title) {
            compat.setContentTitle(title);
            return this;
        }

        public final Builder setContentText(CharSequence text) {
            compat.setContentText(text);
            return this;
        }

        public final Builder setContentIntent(PendingIntent intent) {
            compat.setContentIntent(intent);
            return this;
        }

        public final Builder setTicker(CharSequence ticker) {
            compat.setTicker(ticker);
            return this;
        }

        public final Builder setSmallIcon(int icon) {
            compat.setSmallIcon(icon);
            return this;
        }

        public final Builder setColor(int color) {
            compat.setColor(color);
            return this;
        }

        public final Notification build() {
            compat.setLargeIcon(largeIcon);
            compat.setWhen(notification.when);
            Notification built = compat.build();
            built.flags |= notification.flags;
            built.defaults = notification.defaults;
            built.sound = notification.sound;
            built.audioStreamType = notification.audioStreamType;
            built.ledARGB = notification.ledARGB;
            built.ledOnMS = notification.ledOnMS;
            built.ledOffMS = notification.ledOffMS;
            return built;
        }
    }
}
