/*
 * Wraps Bluetooth LE scanning through the Nordic compat scanner, turns each batch of
 * advertisements into this package's ScanResult objects and hands them to one caller-supplied
 * ScanCallback. startScan stores the callback, stops any running scan, then starts a new one;
 * stopScan ends it. The mIsScanning flag keeps start and stop paired. Each start replaces the
 * stored callback, so results go only to the most recent caller. If the adapter is off, failure is
 * reported at once instead of starting a scan.
 */
package com.quavador.companionapp.sdk.netconfig.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class DeviceScanner {

    private final static String TAG = DeviceScanner.class.getSimpleName();

    /**
     * Set only after the scanner accepts a start, so stopScan calls into the scanner only while a
     * scan is registered.
     */
    private boolean mIsScanning;
    private BluetoothAdapter mBluetoothAdapter;
    private Context mContext;
    private ScanCallback mScanCallback;


    /**
     * Prefix compared against each named device's name in onBatchScanResults; set it before
     * scanning.
     */
    private String bleName;

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public DeviceScanner(Context context) {
        mContext = context;
        // The adapter is looked up once here, but its enabled state is checked again on every
        // startScan.
        mBluetoothAdapter = ((BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public void startScan(ScanCallback scanCallback) {
        mScanCallback = scanCallback;

        // Stopping first keeps the single mBleScanCallback instance from being registered twice
        // with the scanner.
        if (mIsScanning) {
            stopScan();
        }

        Log.i(TAG, "startScan");

        if (mBluetoothAdapter.isEnabled()) {
            BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();

            // A report delay of 1000 ms makes the scanner deliver results in batches about once a
            // second through onBatchScanResults. With hardware batching off, the library does the
            // batching in software.
            ScanSettings SCAN_SETTINGS = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .setReportDelay(1000)
                    .setUseHardwareBatchingIfSupported(false)
                    .build();

            List<ScanFilter> filterList = new ArrayList<>();

            filterList.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("00001111-0000-1000-8000-00805f9b34fb")).build());


            // No filters are passed here, so every advertising device nearby is reported, and only
            // the name check below narrows the list.
            scanner.startScan(null, SCAN_SETTINGS, mBleScanCallback);
            mIsScanning = true;
        } else {
            // The caller gets the library's internal-error code right away, and mIsScanning stays
            // false, so a later stopScan does nothing.
            mScanCallback.onScanFailed(no.nordicsemi.android.support.v18.scanner.ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        }
    }

    public void stopScan() {
        if (!mIsScanning) {
            return;
        }

        Log.i(TAG, "stopScan");
        // The stop call must receive the same callback instance that was used to start.
        BluetoothLeScannerCompat.getScanner().stopScan(mBleScanCallback);
        mIsScanning = false;
    }

    /**
     * Bridges library callbacks to mScanCallback; per-result delivery is left empty because a
     * non-zero report delay routes results through onBatchScanResults.
     */
    private no.nordicsemi.android.support.v18.scanner.ScanCallback mBleScanCallback = new no.nordicsemi.android.support.v18.scanner.ScanCallback() {
        @Override
        public void onScanResult(int callbackType, no.nordicsemi.android.support.v18.scanner.ScanResult result) {
        }

        @Override
        public void onBatchScanResults(List<no.nordicsemi.android.support.v18.scanner.ScanResult> results) {

            List<com.quavador.companionapp.sdk.netconfig.scan.ScanResult> scanResults = new ArrayList<>();

            for (no.nordicsemi.android.support.v18.scanner.ScanResult result : results) {

                // Entries with no device or no device name are dropped, so each delivered list
                // holds only named devices.
                if (result != null && result.getDevice() != null && result.getDevice().getName() != null) {
                    Log.e(TAG, "onScanResult:" + result.getDevice().getName());


                    if (result.getDevice().getName().startsWith(bleName) || result.getDevice().getName().startsWith("quavador_")) {
                    } else if (result.getDevice().getName().startsWith("蜂巢音箱_")) {
                    }

                    // This add runs whatever the prefix checks above find, so every named device
                    // reaches the callback.
                    scanResults.add(new com.quavador.companionapp.sdk.netconfig.scan.ScanResult(result));
                }
            }

            // Called once per batch, even when every entry was dropped and the list is empty.
            mScanCallback.onScanResults(scanResults);
        }

        @Override
        public void onScanFailed(int errorCode) {
            mScanCallback.onScanFailed(errorCode);
        }
    };
}
