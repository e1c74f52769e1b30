package unnamed;

import android.content.Context;

/**
 * Starts the SDK's background link. This build has no server link, so there is nothing to start.
 */
public final class ServiceStarter {
    public static void start(Context context) {
        Logger.info("no IM link to start");
    }
}
