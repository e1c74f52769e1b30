/*
 * Builds one platform RemoteInput per element of the source array through RemoteInput.Builder,
 * copying result key, label, choices, the free-form flag and extras; a null array gives null.
 */
package unnamed;

import android.app.RemoteInput;

/**
 * Converts {@link RemoteInputCompat.RemoteInputBase} objects into platform {@link RemoteInput}s.
 */
final class RemoteInputConverter {
    static RemoteInput[] toRemoteInputs(RemoteInputCompat.RemoteInputBase[] src) {
        if (src == null) {
            return null;
        }
        // The output keeps input order and length, so an empty source gives an empty array, and a
        // null element would throw when its getters are called.
        RemoteInput[] results = new RemoteInput[src.length];
        for (int i = 0 ; i < src.length; i++) {
            RemoteInputCompat.RemoteInputBase remoteInput = src[i];
            results[i] = new RemoteInput.Builder(remoteInput.getResultKey())
                    .setLabel(remoteInput.getLabel())
                    .setChoices(remoteInput.getChoices())
                    .setAllowFreeFormInput(remoteInput.getAllowFreeFormInput())
                    .addExtras(remoteInput.getExtras())
                    .build();
        }
        return results;
    }
}
