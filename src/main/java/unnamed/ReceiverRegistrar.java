package unnamed;

import android.content.Context;

/**
 * Registers the SDK's receivers. This build has no server link to watch, so none is registered.
 */
public final class ReceiverRegistrar {
    public static void register(Context context) {
        Logger.info("no IM receivers to register");
    }
}
