/*
 * Receives Wi-Fi state and connectivity broadcasts. Wi-Fi state changes are only logged. A
 * connectivity change that reports a connected and available Wi-Fi or mobile network posts the
 * empty event 7906 through RxEventManager. Any other connectivity state is logged as a disconnect.
 */
package com.quavador.companionapp.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import unnamed.RxEventManager;

public class NetWorkChangReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Falls back to 0 when the broadcast has no state extra; the raw value is only logged.
            int extra = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("NetWorkChangReceiver", "wifiState:" + extra);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Network info taken from the broadcast extra; when it is absent, the connectivity
            // broadcast has no effect.
            NetworkInfo netinfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (netinfo != null) {
                // The event is sent only when the state is CONNECTED and the network is available.
                // Every other state, of any network type, takes the disconnect branch.
                if (NetworkInfo.State.CONNECTED == netinfo.getState() && netinfo.isAvailable()) {
                    if (netinfo.getType() == ConnectivityManager.TYPE_WIFI || netinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("NetWorkChangReceiver", getNetworkName(netinfo.getType()) + "连上");
                        RxEventManager.getDefault().sendEmptyRxEvent(7906);
                    }
                } else {
                    Log.i("NetWorkChangReceiver", getNetworkName(netinfo.getType()) + "断开");
                }
            }
        }
    }

    /**
     * Builds the log label; types other than mobile and Wi-Fi get an empty string.
     */
    private String getNetworkName(int type) {
        String name = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            name = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            name = "WIFI网络";
        }
        return name;
    }
}
