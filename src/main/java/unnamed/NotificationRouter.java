package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The activity a tapped message notification opens: the app's launcher activity.
 */
public final class NotificationRouter {
    public static ComponentName getComponent() {
        Context context = AccountInfo.getContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return launch != null ? launch.getComponent() : null;
    }
}
