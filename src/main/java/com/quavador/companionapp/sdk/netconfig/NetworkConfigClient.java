/*
 * Runs a one-shot Wi-Fi provisioning exchange with a remote device over a LinkManager on a
 * background thread, and reports the outcome through a NetworkConfigListener.
 * configNetworkForRemoteDevice hands the link, device, credentials and extra data to a
 * HandlerThread runnable. Its run method connects, performs the exchange, and disconnects in a
 * finally block. On a BleLinkManager link, strings carry a 4-byte big-endian length prefix, except
 * the fixed handshake and goodbye markers, which go out raw. Any other link gets a single unframed
 * JSON write. Outcomes use the integer codes declared here, which resultCodeToString turns into
 * text.
 */
package com.quavador.companionapp.sdk.netconfig;

import android.text.TextUtils;
import android.util.Log;

import com.quavador.companionapp.sdk.netconfig.link.LinkManager;
import com.quavador.companionapp.sdk.netconfig.link.ble.BleLinkManager;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class NetworkConfigClient {
    private static final String LOG_TAG = NetworkConfigClient.class.getSimpleName();

    /**
     * Receives a result code and text. On success the text is the device's reply (BLE links) or an
     * empty string (other links); on failure it is null.
     */
    public interface NetworkConfigListener {
        void onNetworkConfigResult(int result_code, String json_data);
    }

    public static final int MSG_CONFIG_NETWORK_FOR_REMOTE_DEVICE = 0;
    public static final int MSG_CONFIG_NETWORK_COMPLETED = 1;

    /**
     * These codes are passed as result_code to the listener; resultCodeToString returns "Unknown"
     * for any other value.
     */
    public static final int CONFIGURATION_SUCCESS = 0;
    public static final int UNABLE_TO_CONNECT_REMOTE_DEVICE = -1;
    public static final int UNABLE_TO_MATCH_DEVICE = -2;

    /**
     * Returns at once because each call starts its own thread, so the listener runs on that worker
     * thread and never on the caller's. A null listener just means no callback is made.
     */
    public void configNetworkForRemoteDevice(LinkManager manager,
                                             Object device,
                                             String ssid,
                                             String psk,
                                             String jsonPrivData,
                                             NetworkConfigListener listener) {
        new Thread(new HandlerThread(manager, device, ssid, psk, jsonPrivData, listener)).start();
    }

    public static String resultCodeToString(int result) {
        switch (result) {
            case CONFIGURATION_SUCCESS:
                return "configuration success";
            case UNABLE_TO_CONNECT_REMOTE_DEVICE:
                return "Unable to connect remote device";
            case UNABLE_TO_MATCH_DEVICE:
                return "Unable to match device";
            default:
                return "Unknown";
        }
    }

    /**
     * Holds one exchange's inputs, which the constructor sets once, and runs the exchange in run.
     * Reads and writes block on the link, so every step happens strictly in sequence.
     */
    static class HandlerThread implements Runnable {
        /**
         * Fixed markers of the BLE exchange. HANDSHAKE and GOODBY_ACK are written without a length
         * prefix, and HANDSHAKE_ACK is matched as the start of the device's framed reply. GOODBY's
         * byte length (4) sets how many raw bytes step 5 reads.
         */
        private static final String HANDSHAKE = "QUAVADOR";
        private static final String GOODBY = "DONE";
        private static final String GOODBY_ACK = "DONE-ACK";
        private static final String HANDSHAKE_ACK = "QUAVADOR-ACK";

        private LinkManager mLinkManager;
        private Object mDevice;
        private String mSsid;
        private String mPsk;
        private String mJsonPrivData;
        private NetworkConfigListener mListener;

        public HandlerThread(LinkManager linkManager,
                             Object device,
                             String ssid,
                             String psk,
                             String json_priv_data,
                             NetworkConfigListener listener) {
            mLinkManager = linkManager;
            mDevice = device;
            mSsid = ssid;
            mPsk = psk;
            mJsonPrivData = json_priv_data;
            mListener = listener;
            // The PSK and private data are masked in the log; only the SSID is printed.
            Log.d(LOG_TAG, "HandlerThread {ssid=" + ssid + ", psk=***,json=***}");

        }

        /**
         * Encodes the int big-endian, most significant byte first, to match readInt. For example,
         * 300 (0x12C) becomes 00 00 01 2C.
         */
        private byte[] intToBytes(int value) {
            byte[] bytes = new byte[4];
            bytes[0] = (byte) ((value & 0xFF000000) >> 24);
            bytes[1] = (byte) ((value & 0x00FF0000) >> 16);
            bytes[2] = (byte) ((value & 0x0000FF00) >> 8);
            bytes[3] = (byte) ((value & 0x000000FF) >> 0);
            return bytes;
        }

        /**
         * Returns -1 when the link read fails, and readString() then rejects it as an invalid
         * length.
         */
        private final int readInt() {
            byte[] buffer = new byte[4];
            if (!mLinkManager.read(buffer)) {
                return -1;
            }

            int value = 0x00;
            // Java sign-extends each byte when shifting, so the masks keep only its 8 bits. For
            // example, buffer[3] = (byte) 0xC8 is -56, which becomes 0xFFFFFFC8, and the mask
            // leaves 0xC8; bytes 00 00 01 2C give 300.
            value |= (buffer[0] << 24) & 0xFF000000;
            value |= (buffer[1] << 16) & 0x00FF0000;
            value |= (buffer[2] << 8) & 0x0000FF00;
            value |= (buffer[3] << 0) & 0x000000FF;

            return value;
        }

        /**
         * Reads exactly length bytes, blocking until the link supplies them, and decodes them as
         * UTF-8; returns null if the read fails.
         */
        private final String readString(int length) {
            byte[] buffer = new byte[length];
            if (!mLinkManager.read(buffer)) {
                return null;
            }
            try {
                return new String(buffer, 0, length, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Reads a length-prefixed string. A length outside 1..1024 yields null, which covers the
         * -1 from a failed readInt, a zero length, and the negative value produced when the first
         * byte has its high bit set.
         */
        private final String readString() {
            try {
                int size = readInt();
                if (size <= 0 || size > 1024) {
                    return null;
                }

                return readString(size);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Sends the UTF-8 bytes with no length prefix, so the peer must already know how many
         * bytes to expect.
         */
        private boolean writeStringWithoutLength(String value) {
            try {
                byte[] buffer = value.getBytes("UTF-8");
                return mLinkManager.write(buffer);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Writes the 4-byte UTF-8 byte length, then the bytes; a null value goes out as length 0
         * with no body. The length counts bytes rather than chars, so multibyte characters are
         * framed correctly.
         */
        private boolean writeString(String value) {
            if (value == null) {
                return mLinkManager.write(intToBytes(0));
            }

            try {
                byte[] buffer = value.getBytes("UTF-8");
                int length = buffer.length;

                if (!mLinkManager.write(intToBytes(length))) {
                    return false;
                }

                return mLinkManager.write(buffer);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        public void run() {
            try {
                // A failed connect still passes through the finally block, so disconnect runs here
                // too.
                if (!mLinkManager.connect(mDevice)) {
                    if (mListener != null) {
                        mListener.onNetworkConfigResult(UNABLE_TO_CONNECT_REMOTE_DEVICE, null);
                    }

                    return;
                }
                // The BLE order is: raw HANDSHAKE, framed reply, framed SSID/PSK JSON, framed
                // reply, framed private data, 4 raw bytes, raw GOODBY_ACK. The device must follow
                // the same sequence step for step.
                if (mLinkManager instanceof BleLinkManager) { //BLE wifi config

                    Log.i(LOG_TAG, "Step 0: send handshake");
                    if (!writeStringWithoutLength(HANDSHAKE)) {
                        throw new IllegalStateException("Failed to send ingenic identify!");
                    }

                    Log.i(LOG_TAG, "Step 1: read sdk platform");
                    String handShake = readString();
                    // A read failure, an empty reply, or a reply not starting with HANDSHAKE_ACK
                    // aborts the exchange, which is then reported as UNABLE_TO_MATCH_DEVICE.
                    if (TextUtils.isEmpty(handShake) || !handShake.startsWith(HANDSHAKE_ACK)) {
                        throw new IllegalStateException("Can not read ack!");
                    }
                    Log.i(LOG_TAG, "sdk platform: " + handShake);

                    Log.i(LOG_TAG, "Step 2: send ssid & psk");
                    JSONObject netJobj = new JSONObject();
                    netJobj.put("SSID", mSsid);
                    netJobj.put("PSK", mPsk);
                    String netString = netJobj.toString();
                    // JSONObject.toString escapes quotes inside values as a backslash followed by
                    // a quote. This turns each such pair back into a bare quote before the JSON is
                    // framed and sent.
                    netString = netString.replace("\\\"", "\"");
                    Log.i(LOG_TAG, "netString length: " + netString.length());
                    if (!writeString(netString)) {
                        throw new IllegalStateException("Failed to send ssid & psk!");
                    }

                    Log.i(LOG_TAG, "Step 3: read json private data form server:");
                    String tokenId = readString();
                    String json_from_server = "";
                    // Only a reply starting with "00000" is kept and reported to the listener. Any
                    // other reply is just logged, and success is later reported with an empty
                    // string.
                    if (tokenId.startsWith("00000")) {
                        json_from_server = tokenId;
                    } else {
                        Log.i(LOG_TAG, "Step 33: deviceId is error:");
                    }
                    Log.i(LOG_TAG, "json_from_server: " + json_from_server);

                    Log.i(LOG_TAG, "Step 4: send token");
                    if (!writeString(mJsonPrivData)) {
                        throw new IllegalStateException("Failed to send token!");
                    }

                    Log.i(LOG_TAG, "Step 5: read GOODBY");
                    // Reads 4 raw bytes with no length prefix; only emptiness is checked, not
                    // whether the bytes spell GOODBY.
                    String result = readString(GOODBY.getBytes().length);
                    if (TextUtils.isEmpty(result)) {
                        throw new IllegalStateException("Can not read inegnic identify!");
                    }
                    Log.i(LOG_TAG, "identify: " + result);

                    Log.i(LOG_TAG, "Step 6: send GOODBY_ACK(notify server exit)");
                    if (!writeStringWithoutLength(GOODBY_ACK)) {
                        throw new IllegalStateException("Failed to send ingenic identify!");
                    }

                    // Success is reported only after GOODBY_ACK was written, so every earlier step
                    // must have succeeded.
                    if (mListener != null) {
                        mListener.onNetworkConfigResult(CONFIGURATION_SUCCESS, json_from_server);
                    }
                } else { //non-BLE wifi config
                    // A non-BLE link gets one unframed JSON object with lowercase keys, a "wifi"
                    // tag, and the private data under "uid". No reply is read, so success only
                    // means the write returned true.
                    JSONObject object = new JSONObject();
                    object.put("ssid", mSsid);
                    object.put("psk", mPsk);
                    object.put("tag", "wifi");
                    object.put("uid", mJsonPrivData);
                    String network = object.toString();

                    Log.i(LOG_TAG, "Step 1: send");
                    boolean b = writeStringWithoutLength(network);
                    Log.i(LOG_TAG, " b : " + b);
                    if (!b) {
                        throw new IllegalStateException("Failed to send ssid and password!");
                    }

                    if (mListener != null) {
                        mListener.onNetworkConfigResult(CONFIGURATION_SUCCESS, "");
                    }

                }

            } catch (Exception e) {
                // Every failed step throws, and JSON errors land here too; all of them are
                // reported as UNABLE_TO_MATCH_DEVICE rather than as connect failures.
                e.printStackTrace();
                Log.d(LOG_TAG, "run: " + e.toString());
                if (mListener != null) {
                    mListener.onNetworkConfigResult(UNABLE_TO_MATCH_DEVICE, null);
                }
            } finally {
                // Runs on every path, including the early return after a failed connect.
                mLinkManager.disconnect();
            }
        }

    }


}
