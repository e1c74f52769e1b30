/*
 * Forwards Wi-Fi scan-completed broadcasts to a ScanListener. register and unregister must be
 * paired on the same context, and nothing is delivered before register or after unregister.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public final class WifiScanMonitor {

    private Context context;

    private ScanListener listener;

    public WifiScanMonitor(Context context, ScanListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reacts only to SCAN_RESULTS_AVAILABLE_ACTION. The listener receives no payload, so it must
     * read the scan results from WifiManager itself.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                    if (listener != null) {
                        listener.onScanResults();
                    }
                }
            }
        }
    };

    public final void register() {
        if (context != null) {
            context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        }
    }

    /**
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so calling this without a prior register, or twice, throws.
     */
    public final void unregister() {
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public interface ScanListener {
        void onScanResults();
    }
}
