/*
 * Receiver that DeviceScanner calls with each converted batch of scan results or with a scanner
 * error code.
 */
package com.quavador.companionapp.sdk.netconfig.scan;

import java.util.List;

public interface ScanCallback {

    void onScanResults(List<ScanResult> scanResults);

    void onScanFailed(int errorCode);
}
