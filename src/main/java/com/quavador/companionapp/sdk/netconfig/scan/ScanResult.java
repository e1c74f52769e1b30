/*
 * Carries a name, an address, a signal strength and an optional BluetoothDevice, built from either
 * a Wi-Fi scan result or a BLE scan result, so one type serves both kinds of scan. The Wi-Fi
 * constructor upper-cases the BSSID and leaves the device null. The BLE constructor takes the name
 * from the advertisement record. Both use "N/A" when the source field is missing. matches compares
 * names only, and sortByRssi orders a list strongest signal first.
 */
package com.quavador.companionapp.sdk.netconfig.scan;

import android.bluetooth.BluetoothDevice;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 此类是 android.net.wifi.ScanResult 和 ble ScanResult的组合，目前有4个参数：
 * <p>
 * 名称----SSID（wifi）/Name（ble）
 * 地址----BSSID（wifi）/Address（ble）
 * 信号----RSSI
 * 蓝牙----BluetoothDevice
 */
public class ScanResult implements Serializable {

    private String mName;
    private String mAddress;
    private int mRssi;
    private BluetoothDevice mBluetoothDevice;

    public ScanResult(android.net.wifi.ScanResult wifiScanResult) {
        mName = wifiScanResult.SSID;
        // Hex letters in the BSSID are upper-cased so Wi-Fi addresses have one case; a null BSSID
        // becomes "N/A".
        mAddress = wifiScanResult.BSSID != null ? wifiScanResult.BSSID.toUpperCase() : "N/A";
        mRssi = wifiScanResult.level;
        mBluetoothDevice = null;
    }

    public ScanResult(no.nordicsemi.android.support.v18.scanner.ScanResult result) {
        // The name comes from the advertisement record, not from BluetoothDevice.getName(), which
        // is what DeviceScanner checks.
        mName = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : "N/A";
        mAddress = result.getDevice() != null ? result.getDevice().getAddress() : "N/A";
        mRssi = result.getRssi();
        mBluetoothDevice = result.getDevice();
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public int getRssi() {
        return mRssi;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        mBluetoothDevice = bluetoothDevice;
    }

    /**
     * Address and RSSI are ignored. A result whose own name is null never matches, and target must
     * not be null.
     */
    public boolean matches(ScanResult target) {
        if (mName != null) {
            return mName.equals(target.getName());
        }
        return false;
    }

    @Override
    public String toString() {
        return "Name: " + mName + ", Address: " + mAddress + ", RSSI: " + mRssi + ", BluetoothDevice: " + mBluetoothDevice;
    }

    public static void sortByRssi(List<ScanResult> list) {
        if (list == null) return;

        Collections.sort(list, new Comparator<ScanResult>() {
            public int compare(ScanResult r1, ScanResult r2) {
                // Descending order, for example r1 = -80 and r2 = -50 gives -50 - (-80) = 30,
                // which is positive, so r2, the stronger signal, sorts first. A null list is
                // ignored.
                return (r2.getRssi() - r1.getRssi());
            }
        });
    }
}
