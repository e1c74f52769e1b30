package unnamed;

import android.os.Build;

/**
 * Platform version checks.
 */
public class VersionUtils {
    /**
     * The "android.hardware.audio.output" feature is declared from Android 5.0 (API 21) on, so it
     * is worth asking the package manager only there.
     */
    public static boolean requiresFeatureCheck() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
