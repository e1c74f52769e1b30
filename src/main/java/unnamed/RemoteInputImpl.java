/*
 * Holds the remote-input values behind final getters that override RemoteInputBase, so
 * RemoteInputConverter can read them as a RemoteInputBase. A static initializer picks one
 * CompatHelper from the running platform level when the class loads.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputImpl extends RemoteInputCompat.RemoteInputBase {
    private static CompatHelper helper;

    static {
        // Levels are tested from highest down, so the first match wins: SDK 22 gets Api20Helper,
        // SDK 18 gets Api16Helper, SDK 15 gets LegacyHelper.
        if (Build.VERSION.SDK_INT >= 20) {
            helper = new Api20Helper();
        } else if (Build.VERSION.SDK_INT >= 16) {
            helper = new Api16Helper();
        } else {
            helper = new LegacyHelper();
        }
    }

    /**
     * One shared anonymous Marker instance, created once when the class loads and reachable
     * without any RemoteInputImpl object.
     */
    public static final RemoteInputCompat.RemoteInputBase.Marker placeholder = new Marker() {};
    private String resultKey;
    private CharSequence label;
    private CharSequence[] choices;
    private boolean allowFreeFormInput;
    private Bundle extras;
    private Set<String> allowedDataTypes;

    @Override
    public final String getResultKey() {
        return resultKey;
    }

    @Override
    public final CharSequence getLabel() {
        return label;
    }

    @Override
    public final CharSequence[] getChoices() {
        return choices;
    }

    @Override
    public final Set<String> getAllowedDataTypes() {
        return allowedDataTypes;
    }

    @Override
    public final boolean getAllowFreeFormInput() {
        return allowFreeFormInput;
    }

    @Override
    public final Bundle getExtras() {
        return extras;
    }

    interface CompatHelper {
    }

    static final class LegacyHelper implements CompatHelper {
    }

    static final class Api16Helper implements CompatHelper {
    }

    static final class Api20Helper implements CompatHelper {

    }
}
