/*
 * Wraps Context receiver calls: registering checks its inputs first, and unregistering ignores
 * every failure.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ReceiverUtils {
    public static Intent registerReceiverChecked(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        Preconditions.checkNotNull(context, "register receiver error: context is null");
        Preconditions.checkNotNull(filter, "register receiver error: filter is null");
        // The receiver may be null. The return value is the latest matching sticky broadcast, or
        // null if there is none.
        return context.registerReceiver(receiver, filter);
    }

    public static void unregisterReceiverQuietly(Context context, BroadcastReceiver receiver) {
        try {
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(receiver);
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which the catch swallows with any other Exception.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            // ignore
        }
    }
}
