/*
 * Turns an asynchronous Android GATT connection into LinkManager's blocking connect, read and
 * write. The caller's thread waits on mLock while GATT callbacks and main-looper Handler runnables
 * update shared flags and the receive buffer, then call notifyAll. Connecting is a chain of steps:
 * the connected state schedules service discovery after 500 ms, and discovery schedules the
 * characteristic lookup after another 500 ms. A successful write of the notification descriptor
 * marks the link connected. Writes go out in 20-byte chunks, each awaited via
 * onCharacteristicWrite. Notifications fill a ring buffer that read drains, and a 5-second read
 * timeout forces a disconnect.
 */
package com.quavador.companionapp.sdk.netconfig.link.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.quavador.companionapp.sdk.netconfig.link.LinkManager;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public class BleLinkManager implements LinkManager {
    private final static String LOG_TAG = BleLinkManager.class.getSimpleName();

    /**
     * The service holding the one characteristic used for both writes and notifications. 2902 is
     * the standard client characteristic configuration descriptor, which enables notifications.
     */
    public static final String SERVICE_UUID = "00001111-0000-1000-8000-00805f9b34fb";
    private static final String CLIENT_CHRC_CFG_UUID = "00002902-0000-1000-8000-00805f9b34fb";
    private static final String CHRC_UUID = "00002222-0000-1000-8000-00805f9b34fb";   // write characteristic

    private Context mContext;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothGattCharacteristic mCharacteristic;
    /**
     * The single shared instance; it keeps the context from the first getInstance call for its
     * whole life.
     */
    private static BleLinkManager sInstance;

    /**
     * Guards the flags and receive buffer below. Blocking calls wait on it, and callbacks call
     * notifyAll on it.
     */
    private final Object mLock = new Object();
    /**
     * Holds notified bytes until read takes them. It is created with capacity 1024 and cleared
     * whenever the link is marked disconnected.
     */
    private ReceiveRingBuffer mReceivedBuffer;
    /**
     * Set true only by a successful descriptor write. Set false on disconnect, on a FIN packet,
     * and at the start of connect.
     */
    private boolean mIsConnected = false;
    /**
     * Set by any connect step that fails or times out; connect reads it to stop waiting.
     */
    private boolean mIsConnectFail = false;
    /**
     * Per-chunk completion signal passed from onCharacteristicWrite to the write loop, along with
     * mIsWritingSuccess.
     */
    private boolean mIsWritingFinished = false;
    private boolean mIsWritingSuccess = false;

    /**
     * Bound to the main looper, so every runnable posted below, including the timeouts, runs on
     * the main thread.
     */
    private Handler mHandler;

    /**
     * Posted by read before each wait. disconnect leads to the disconnected-state callback, which
     * wakes the blocked read with mIsConnected false.
     */
    private Runnable mReadTimeoutCallback = new Runnable() {
        @Override
        public void run() {
            Log.e(LOG_TAG, "Force reset connection by read timeout.");
            disconnect();
        }
    };

    /**
     * Second step of the connect chain, posted 500 ms after the connected state. It starts a
     * 5-second timeout that onServicesDiscovered cancels. If discoverServices returns false,
     * failure is flagged immediately.
     */
    private Runnable mDiscoverServiceRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBluetoothGatt == null) {
                notifyConnectFail();
                return;
            }

            Log.i(LOG_TAG, "Connected to remote device and begin to discoverServices.");
            if (!mBluetoothGatt.discoverServices()) {
                notifyConnectFail();
            }

            setTimeoutChecker();
        }
    };

    private Runnable mConnectTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            notifyConnectFail();
        }
    };

    /**
     * Third step, posted 500 ms after discovery. It looks up the service and enables
     * notifications, and it starts a 5-second timeout that onDescriptorWrite cancels.
     */
    private Runnable mEnableNotificationRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBluetoothGatt == null) {
                notifyConnectFail();
                return;
            }
            BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(SERVICE_UUID));
            if (service == null) {
                Log.e(LOG_TAG, "No service found");
                notifyConnectFail();
                return;
            }

            if (!getCharacteristic(mBluetoothGatt, service)) {
                notifyConnectFail();
            }

            setTimeoutChecker();
        }
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // A successful status with the disconnected state closes the gatt and wakes any waiting
        // read or write. Any other successful state is treated as connected and starts discovery.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.d(LOG_TAG, "onConnectionStateChange  status: " + status + " newState: " + newState);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    Log.i(LOG_TAG, "Disconnected from remote device.");
                    refreshServices(gatt);
                    gatt.close();
                    notifyLinkConnected(false);
                } else {
                    mHandler.postDelayed(mDiscoverServiceRunnable, 500);
                }
            } else {
                // These two statuses, or a gatt that is no longer the current one, also refresh and
                // close the gatt; other failures leave it open for connect to close.
                if (status == 62 || status == 133 || gatt != mBluetoothGatt) {
                    refreshServices(gatt);
                    gatt.close();
                }

                // Cancels pending chain steps so they cannot act on a failed connection.
                mHandler.removeCallbacks(mConnectTimeoutRunnable);
                mHandler.removeCallbacks(mDiscoverServiceRunnable);
                mHandler.removeCallbacks(mEnableNotificationRunnable);

                notifyLinkConnected(false);
                notifyConnectFail();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Cancels the discovery timeout and schedules the characteristic step. That step's
            // service lookup decides whether discovery found what is needed.
            mHandler.removeCallbacks(mConnectTimeoutRunnable);
            mHandler.postDelayed(mEnableNotificationRunnable, 500);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.d(LOG_TAG, "onDescriptorWrite: " + status);
            mHandler.removeCallbacks(mConnectTimeoutRunnable);

            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.e(LOG_TAG, "Failed to write descriptor(" + descriptor.getUuid() + "), status: " + status);
                notifyConnectFail();
            } else {
                // This is the only place the link becomes connected, which releases the wait in
                // connect.
                notifyLinkConnected(true);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            boolean b = status == BluetoothGatt.GATT_SUCCESS;
            if (!b) {
                Log.e(LOG_TAG, "onCharacteristicWrite, status: " + status);
            }
            // Wakes the write loop that is waiting on the current chunk.
            notifyWriteCompleted(b);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            Log.i(LOG_TAG, "onCharacteristicChanged, value: " + toHexString(value) + " length: " + value.length);

            processAndNotifyPackageReceived(value);
        }
    };

    /**
     * Private, so instances come only from getInstance; the Handler uses the context's main
     * looper.
     */
    private BleLinkManager(Context context) {
        this.mContext = context;
        mReceivedBuffer = new ReceiveRingBuffer(1024);
        mHandler = new Handler(mContext.getMainLooper());
    }

    public static synchronized BleLinkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BleLinkManager(context);
        }

        return sInstance;
    }

    /**
     * Blocks the calling thread until the chain ends connected or failed. It therefore must not be
     * called on the main thread, where the chain's runnables execute.
     */
    @Override
    public boolean connect(Object device) {
        synchronized (mLock) {
            // Anything that is not a BluetoothDevice, including null, fails at once.
            if (device == null || !(device instanceof BluetoothDevice)) {
                return false;
            }
            Log.i(LOG_TAG, "Do connect device " + device);

            // Any previous gatt is closed first, so only one connection is tracked.
            if (mBluetoothGatt != null) {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
                mBluetoothGatt = null;
            }

            BluetoothDevice bluetoothDevice = (BluetoothDevice) device;
            // From Android M on, the LE transport is requested explicitly; older versions also
            // refresh the service cache through refreshServices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBluetoothGatt = bluetoothDevice.connectGatt(mContext,
                        false,
                        mGattCallback,
                        BluetoothDevice.TRANSPORT_LE);
            } else {
                mBluetoothGatt = bluetoothDevice.connectGatt(mContext, false, mGattCallback);
                refreshServices(mBluetoothGatt);
            }

            if (mBluetoothGatt == null) {
                Log.e(LOG_TAG, "mBluetoothGatt is null, return");
                return false;
            }

            // Both flags are reset before waiting, so a result left from an earlier connection
            // cannot end this wait. wait releases mLock, which lets callbacks update the flags.
            mIsConnected = false;
            mIsConnectFail = false;
            while (!mIsConnected) {
                try {
                    mLock.wait();
                } catch (InterruptedException e) {
                    // An interrupt stays set on the thread and is handled as a failed connect.
                    Thread.currentThread().interrupt();
                    mIsConnectFail = true;
                }

                if (mIsConnectFail) {
                    mHandler.removeCallbacks(mConnectTimeoutRunnable);
                    mHandler.removeCallbacks(mDiscoverServiceRunnable);
                    mHandler.removeCallbacks(mEnableNotificationRunnable);
                    // On failure the chain is cancelled and the gatt closed, leaving the manager
                    // ready for another connect.
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.disconnect();
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Only asks the gatt to disconnect and drops the reference. Closing and marking the link
     * disconnected happen in the disconnected-state callback.
     */
    @Override
    public void disconnect() {
        synchronized (mLock) {
            Log.i(LOG_TAG, "Do disconnect.");
            if (mBluetoothGatt == null) {
                Log.e(LOG_TAG, "mBluetoothGatt == null");
                return;
            }
            mBluetoothGatt.disconnect();
            mBluetoothGatt = null;
        }
    }

    /**
     * Hands one chunk to the platform. True only means the write was queued; completion arrives
     * later in onCharacteristicWrite.
     */
    private boolean writeCharacteristic(byte[] bytes) {
        if (mBluetoothGatt == null) {
            Log.e(LOG_TAG, "BluetoothGatt is null");
            return false;
        }

        if (mCharacteristic == null) {
            Log.e(LOG_TAG, "Characteristic " + CHRC_UUID + " not found");
            return false;
        }
        boolean setValueStatus = mCharacteristic.setValue(bytes);
        if (!setValueStatus) {
            Log.e(LOG_TAG, "Error occurred when setting data to characteristic.");
            return false;
        }

        return mBluetoothGatt.writeCharacteristic(mCharacteristic);
    }

    /**
     * Sends bytes in 20-byte chunks, waiting for each chunk to complete before sending the next.
     * For 45 bytes, remainder is 5 and divider is 3, giving chunks of 20, 20 and 5. An empty array
     * makes divider 0, so nothing is sent and false is returned.
     */
    @Override
    public boolean write(byte[] bytes) {
        synchronized (mLock) {
            if (!mIsConnected) {
                return false;
            }

            if (mCharacteristic == null) {
                Log.e(LOG_TAG, "No characteristic found on remote device");
                return false;
            }

            final int PAYLOAD = 20;

            int size = bytes.length;
            int remainder = size % PAYLOAD;
            int divider = size / PAYLOAD + (remainder == 0 ? 0 : 1);
            boolean isSuccess = false;
            int thisOffset = 0;
            int thisSize = PAYLOAD;
            byte[] thisValue;

            for (int idx = 0; idx < divider; ++idx) {
                if (idx == (divider - 1) && remainder != 0) {
                    thisSize = remainder;
                }
                thisValue = Arrays.copyOfRange(bytes, thisOffset, thisOffset + thisSize);
                Log.i(LOG_TAG, " thisOffset " + thisOffset + " thisSize " + thisSize + " this value: " + toHexString(thisValue));

                mIsWritingFinished = false;
                if (!writeCharacteristic(thisValue)) {
                    Log.e(LOG_TAG, "failed to write");
                    return false;
                }

                // The wait also ends on disconnect. In that case notifyWriteCompleted was ignored,
                // mIsWritingSuccess stays false, and the write fails.
                while (!mIsWritingFinished && mIsConnected) {
                    try {
                        mLock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return false;
                    }
                }

                thisOffset += thisSize;
                isSuccess = mIsWritingSuccess;
                // Reset so the next chunk's result cannot be taken from this one.
                mIsWritingSuccess = false;
                if (!isSuccess) {
                    Log.e(LOG_TAG, "on write error");
                    return false;
                }
            }

            return isSuccess;
        }
    }

    /**
     * Blocks until the ring buffer holds at least buff.length bytes, then fills buff from it. A
     * disconnect, an interrupt or the 5-second timeout ends the wait with false. Each received
     * packet cancels the timeout and each wait re-posts it, so the 5 seconds count from the last
     * packet.
     */
    @Override
    public boolean read(byte[] buff) {
        synchronized (mLock) {
            if (!mIsConnected) {
                return false;
            }

            int toReadSize = buff.length;
            Log.d(LOG_TAG, "To read size: " + toReadSize);

            while (mReceivedBuffer.size() < toReadSize) {
                mHandler.postDelayed(mReadTimeoutCallback, 5 * 1000);
                try {
                    mLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    mHandler.removeCallbacks(mReadTimeoutCallback);
                    return false;
                }

                if (!mIsConnected) {
                    Log.e(LOG_TAG, "Failed to read because connection disconnected");
                    mHandler.removeCallbacks(mReadTimeoutCallback);
                    return false;
                }
            }

            // The count returned by get is only logged.
            int actuallyReadSize = mReceivedBuffer.get(buff, toReadSize);
            Log.i(LOG_TAG, "Read actually size: " + actuallyReadSize);
            return true;
        }
    }

    /**
     * Signals are dropped while disconnected; in that case the write loop leaves its wait because
     * of the disconnect instead.
     */
    private void notifyWriteCompleted(boolean isSuccess) {
        synchronized (mLock) {
            if (!mIsConnected) {
                Log.w(LOG_TAG, "Ble isn't connected, ignore the written signal.");
                return;
            }

            mIsWritingFinished = true;
            mIsWritingSuccess = isSuccess;
            mLock.notifyAll();
        }
    }

    /**
     * A packet whose bytes decode, in the default charset, to exactly "FIN" means the remote side
     * is ending the link.
     */
    private boolean remoteRequestDisconnect(byte[] buff) {
        return new String(buff).equals("FIN");
    }

    /**
     * Runs for each notification. It cancels the read timeout, then either marks the link
     * disconnected on FIN, or appends the bytes and wakes read.
     */
    private void processAndNotifyPackageReceived(byte[] buff) {
        synchronized (mLock) {
            mHandler.removeCallbacks(mReadTimeoutCallback);

            if (remoteRequestDisconnect(buff)) {
                notifyLinkConnectedNoLock(false);
                return;
            }

            mReceivedBuffer.put(buff);

            mLock.notifyAll();
        }
    }

    private void notifyLinkConnected(boolean isConnected) {
        synchronized (mLock) {
            notifyLinkConnectedNoLock(isConnected);
        }
    }

    /**
     * The caller must hold mLock. Repeated reports of the same state are ignored, and
     * disconnecting clears buffered bytes so they cannot feed a later read.
     */
    private void notifyLinkConnectedNoLock(boolean isConnected) {
        if (mIsConnected == isConnected) {
            return;
        }

        if (!isConnected) {
            mReceivedBuffer.clear();
        }

        mIsConnected = isConnected;
        mLock.notifyAll();
    }


    /**
     * Only connect checks this flag, and it is reset at the start of each connect.
     */
    private void notifyConnectFail() {
        synchronized (mLock) {
            mIsConnectFail = true;
            mLock.notifyAll();
        }
    }

    /**
     * Finds the write characteristic, enables notifications locally, and writes
     * ENABLE_NOTIFICATION_VALUE to its 2902 descriptor. The link counts as connected only when
     * onDescriptorWrite reports success. If the descriptor write is rejected, failure is signalled
     * through notifyConnectFail while this method still returns true.
     */
    private boolean getCharacteristic(BluetoothGatt gatt, BluetoothGattService service) {
        mCharacteristic = service
                .getCharacteristic(UUID.fromString(CHRC_UUID));
        if (mCharacteristic == null) {
            Log.e(LOG_TAG, "Characteristic " + CHRC_UUID + " not found");
            return false;
        }

        if (!gatt.setCharacteristicNotification(mCharacteristic, true)) {
            Log.e(LOG_TAG, "Setting notification for " + CHRC_UUID + " failed");
            return false;
        }
        BluetoothGattDescriptor GattDescriptor = mCharacteristic
                .getDescriptor(UUID.fromString(CLIENT_CHRC_CFG_UUID));
        if (GattDescriptor == null) {
            Log.e(LOG_TAG, "Descriptor " + CLIENT_CHRC_CFG_UUID + " not found");
            return false;
        }

        GattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!mBluetoothGatt.writeDescriptor(GattDescriptor)) {
            Log.e(LOG_TAG, "Failed to enable notification to descriptor(2902)");
            notifyConnectFail();
        }

        Log.d(LOG_TAG, "Wait for " + "2902" + " enable notification complete...");

        return true;
    }

    /**
     * onServicesDiscovered, onDescriptorWrite or a failed state change cancels this timeout; if it
     * fires first, connect fails.
     */
    private void setTimeoutChecker() {
        final long TIMEOUT_MS = 5000;
        mHandler.postDelayed(mConnectTimeoutRunnable, TIMEOUT_MS);
    }

    /**
     * Produces two uppercase hex digits per byte with a space after every fourth byte; for
     * example, bytes 0A FF 10 01 02 give "0AFF1001 02". Null or empty input returns null.
     */
    private static String toHexString(byte[] byteArray) {
        if (byteArray == null || byteArray.length < 1) {
            Log.e(LOG_TAG, "this bytes must not be null or empty");
            return null;
        }

        int length = byteArray.length;
        final StringBuilder hexBuilder = new StringBuilder();
        int tempDataInt;
        for (int i = 0; i < length; i++) {
            tempDataInt = byteArray[i] & 0XFF;
            if (tempDataInt < 16) {
                hexBuilder.append("0");
            }
            hexBuilder.append(Integer.toHexString(tempDataInt));

            if (((i % 4) == 3)) {
                hexBuilder.append(" ");
            }
        }

        return hexBuilder.toString().toUpperCase(Locale.ENGLISH);
    }

    /**
     * Calls the gatt's no-argument method named refresh through reflection. Returns false for a
     * null gatt, and if the lookup or the call throws, it logs and returns false.
     */
    public boolean refreshServices(BluetoothGatt gatt) {
        if (gatt == null) {
            return false;
        }
        try {
            Method refresh = gatt.getClass().getMethod("refresh",
                    new Class[0]);
            if (refresh != null) {
                return ((Boolean) refresh.invoke(gatt,
                        new Object[0])).booleanValue();
            }
        } catch (Exception e) {
            Log.e("refreshServices()", "An exception occured while refreshing device");
        }

        return false;
    }
}
