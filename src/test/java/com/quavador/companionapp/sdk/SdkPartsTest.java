package com.quavador.companionapp.sdk;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldelia.adapter.BleDeviceListAdapter;
import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.quavador.companionapp.sdk.db.DeviceTypeDao;
import com.quavador.companionapp.sdk.db.DeviceTypeDb;
import com.quavador.companionapp.sdk.entity.device.DeviceNetState;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.companionapp.sdk.netconfig.NetworkConfigClient;
import com.quavador.companionapp.sdk.netconfig.link.ble.BleLinkManager;
import com.quavador.companionapp.sdk.netconfig.scan.DeviceScanner;
import com.quavador.companionapp.sdk.netconfig.scan.ScanCallback;
import com.quavador.companionapp.sdk.netconfig.scan.ScanResult;
import com.quavador.companionapp.sdk.record.AudioRecorder;
import com.quavador.companionapp.sdk.widget.float_view.FloatWindowView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubserver.BackendSpeaker;
import unnamed.FloatViewListener;
import unnamed.FloatWindowParams;
import unnamed.PcmFileUtils;
import unnamed.RecordCallback;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Parts of the companion SDK that no screen calls, used as a caller of the SDK would. */
@RunWith(HostRunner.class)
public class SdkPartsTest {
    private final Host host = new Host();

    private void until(BooleanSupplier done) {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) host.waitFor(50);
        assertTrue(done.getAsBoolean());
    }

    /**
     * A speaker waiting for its Wi-Fi settings over Bluetooth LE: it advertises its name, offers the GATT
     * service the SDK looks for and plays its side of the exchange; once told the network it joins the cloud.
     */
    static class BleSpeaker {
        final BluetoothDevice device;
        final String id;
        final ByteArrayOutputStream in = new ByteArrayOutputStream();
        final BluetoothGattCharacteristic chr = new BluetoothGattCharacteristic(UUID.fromString("00002222-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        int step;
        String network, uid;

        BleSpeaker(BluetoothAdapter adapter, String address, String name, String id, boolean answers) {
            this.id = id;
            device = adapter.getRemoteDevice(address);
            shadowOf(device).setName(name);
            BluetoothGattService service = new BluetoothGattService(UUID.fromString(BleLinkManager.SERVICE_UUID), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            chr.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(chr);
            shadowOf(device).setGattConnectionInterceptor(gatt -> {
                ShadowBluetoothGatt g = shadowOf(gatt);
                if (!answers) { // the radio reports the failed connection a moment later
                    new Handler(Looper.getMainLooper()).post(() -> g.getGattCallback().onConnectionStateChange(gatt, 133, BluetoothGatt.STATE_DISCONNECTED));
                    return;
                }
                g.addDiscoverableService(service);
                g.allowCharacteristicNotification(chr);
                BluetoothGattCallback app = g.getGattCallback();
                g.setGattCallback(new BluetoothGattCallback() {
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int state) {
                        app.onConnectionStateChange(gatt, status, state);
                    }

                    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                        app.onServicesDiscovered(gatt, status);
                    }

                    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor d, int status) {
                        app.onDescriptorWrite(gatt, d, status);
                    }

                    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
                        byte[] got = c.getValue();
                        app.onCharacteristicWrite(gatt, c, status);
                        received(got, reply -> {
                            c.setValue(reply);
                            app.onCharacteristicChanged(gatt, c);
                        });
                    }
                });
                g.notifyConnection(address);
            });
        }

        /** The advertisement a scan sees: the speaker's name in its scan record. */
        android.bluetooth.le.ScanResult advertisement() throws Exception {
            byte[] name = device.getName().getBytes(StandardCharsets.UTF_8);
            byte[] record = ByteBuffer.allocate(name.length + 2).put((byte) (name.length + 1)).put((byte) 0x09).put(name).array();
            ScanRecord scanRecord = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, record);
            return new android.bluetooth.le.ScanResult(device, scanRecord, -48, SystemClock.elapsedRealtimeNanos());
        }

        private static byte[] withLength(String s) {
            byte[] b = s.getBytes(StandardCharsets.UTF_8);
            return ByteBuffer.allocate(4 + b.length).putInt(b.length).put(b).array();
        }

        /** The length-prefixed text at the start of what came in, or null while it is incomplete. */
        private String lengthPrefixed() {
            byte[] all = in.toByteArray();
            if (all.length < 4 || all.length < 4 + ByteBuffer.wrap(all).getInt()) return null;
            in.reset();
            return new String(all, 4, all.length - 4, StandardCharsets.UTF_8);
        }

        void received(byte[] bytes, java.util.function.Consumer<byte[]> send) {
            in.write(bytes, 0, bytes.length);
            if (step == 0 && in.toString().equals("QUAVADOR")) {
                in.reset();
                step++;
                send.accept(withLength("QUAVADOR-ACK speaker"));
            } else if (step == 1 && (network = lengthPrefixed()) != null) {
                step++;
                send.accept(withLength(id));
            } else if (step == 2 && (uid = lengthPrefixed()) != null) {
                step++;
                send.accept("DONE".getBytes(StandardCharsets.UTF_8));
            } else if (step == 3 && in.toString().equals("DONE-ACK")) {
                // on the home network now: the speaker reports to the cloud with the uid it was given
                BackendSpeaker.powerOn(id, "prod-1", uid);
            }
        }
    }

    private BluetoothAdapter bluetoothOn() throws Exception {
        shadowOf(host.app()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) host.app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        java.lang.reflect.Field f = BleLinkManager.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
        return adapter;
    }

    /** Runs a provisioning exchange with the device and gives its result code and data. */
    private Object[] provision(BluetoothDevice device, String uid) {
        AtomicReference<Object[]> result = new AtomicReference<>();
        new NetworkConfigClient().configNetworkForRemoteDevice(BleLinkManager.getInstance(host.app()), device, "home-wifi", "secret-psk",
                uid, (code, data) -> result.set(new Object[]{code, data}));
        until(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void scanForASpeakerAndProvisionItsWifi() throws Exception {
        BluetoothAdapter adapter = bluetoothOn();
        BleSpeaker speaker = new BleSpeaker(adapter, "11:22:33:44:55:66", "quavador_5566", "0000000010022018112000a1b2c3d4e5", true);
        // scan, as a set-up screen would, showing what it finds in the SDK's device list
        BleDeviceListAdapter list = new BleDeviceListAdapter(host.app());
        List<BluetoothDevice> picked = new ArrayList<>();
        list.setOnItemClickListener(picked::add);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(speaker.advertisement()); // the speaker advertises
        DeviceScanner scanner = new DeviceScanner(host.app());
        scanner.setBleName("quavador_");
        List<ScanResult> found = new ArrayList<>();
        scanner.startScan(new ScanCallback() {
            public void onScanResults(List<ScanResult> results) {
                found.addAll(results);
                list.update(results);
            }

            public void onScanFailed(int errorCode) {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("quavador_5566", found.get(0).getName());
        scanner.stopScan();
        RecyclerView rows = new RecyclerView(host.app());
        rows.setLayoutManager(new LinearLayoutManager(host.app()));
        rows.setAdapter(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        assertEquals("quavador_5566", ((TextView) rows.getChildAt(0).findViewById(com.prirario.cn.R.id.seond_recyclerView_item)).getText().toString());
        ((BleDeviceListAdapter.ViewHolder) rows.findViewHolderForAdapterPosition(0)).item_ble.performClick();

        Object[] result = provision(picked.get(0), "parts-owner_1");
        assertEquals(NetworkConfigClient.CONFIGURATION_SUCCESS, result[0]);
        assertEquals(speaker.id, result[1]);
        assertEquals("home-wifi", new JSONObject(speaker.network).getString("SSID"));
        // the provisioned speaker is now on the cloud for that uid
        AtomicReference<DeviceNetState> state = new AtomicReference<>();
        AppSdk.get().getDeviceApiClient().getDeviceNetWork("parts-owner_2", new Callback<DeviceNetState>() {
            public void onSuccess(DeviceNetState s) {
                state.set(s);
            }

            public void onFailure(int code, String msg) {
            }
        });
        until(() -> state.get() != null);
        assertEquals(speaker.id, state.get().getDeviceId());
        assertTrue(state.get().isNetworkConnected());
    }

    @Test
    public void provisioningReportsASpeakerThatWillNotConnect() throws Exception {
        BleSpeaker speaker = new BleSpeaker(bluetoothOn(), "11:22:33:44:55:77", "quavador_5577", "0000000010022018112000a1b2c3d4e6", false);
        assertEquals(NetworkConfigClient.UNABLE_TO_CONNECT_REMOTE_DEVICE, provision(speaker.device, "parts-owner_3")[0]);
    }

    @Test
    public void recordTheMicrophoneToWav() throws Exception {
        shadowOf(host.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the microphone hears a steady 0x07 0x01 pattern
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++) data[i] = (byte) (i % 2 == 0 ? 7 : 1);
                return size;
            }
        });
        AudioRecorder recorder = AudioRecorder.getInstance();
        recorder.createDefaultAudio("memo");
        List<byte[]> heard = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        RecordCallback callback = new RecordCallback() {
            public void recordError(String error) {
                errors.add(error);
            }

            public void recordOfByte(byte[] data, int begin, int end) {
                if (heard.size() < 6) heard.add(Arrays.copyOfRange(data, begin, end));
            }
        };
        recorder.startRecord(callback);
        until(() -> heard.size() >= 3);
        // paused a while, then resumed: recording goes on into the same memo
        recorder.pauseRecord();
        Thread.sleep(300);
        recorder.startRecord(callback);
        until(() -> heard.size() >= 6 || !errors.isEmpty());
        assertEquals(List.of(), errors);
        recorder.stopRecord(null);
        File wav = new File(PcmFileUtils.getWavFileAbsolutePath("memo"));
        until(() -> wav.length() > 48);
        byte[] bytes = Files.readAllBytes(wav.toPath());
        assertEquals("RIFF", new String(bytes, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(bytes, 8, 4, StandardCharsets.US_ASCII));
        assertArrayEquals(new byte[]{7, 1, 7, 1}, Arrays.copyOfRange(bytes, 44, 48));
        assertEquals(AudioRecorder.Status.STATUS_NO_READY, recorder.getStatus());
    }

    @Test
    public void floatingWindowTapsDragsAndCloses() {
        FloatWindowParams params = new FloatWindowParams();
        params.x = 40;
        params.y = 300;
        params.contentWidth = params.width = 300;
        params.minWidth = 200;
        params.maxWidth = 600;
        params.margin = 20;
        params.ratio = 0.56f;
        params.screenWidth = 1080;
        params.screenHeight = 1920;
        params.statusBarHeight = 60;
        WindowManager.LayoutParams window = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        window.x = params.x;
        window.y = params.y;
        FloatWindowView view = new FloatWindowView(host.app(), params, window);
        List<String> heard = new ArrayList<>();
        view.setFloatViewListener((FloatViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FloatViewListener.class}, (proxy, method, args) -> heard.add(method.getName())));
        ((WindowManager) host.app().getSystemService(Context.WINDOW_SERVICE)).addView(view, window);
        host.settle();
        View content = view.findViewById(com.prirario.cn.R.id.content_wrap);
        touch(content, MotionEvent.ACTION_DOWN, 50, 50);
        touch(content, MotionEvent.ACTION_UP, 50, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        touch(content, MotionEvent.ACTION_DOWN, 50, 50);
        touch(content, MotionEvent.ACTION_MOVE, 150, 250);
        touch(content, MotionEvent.ACTION_MOVE, 250, 450);
        touch(content, MotionEvent.ACTION_UP, 250, 450);
        host.settle();
        view.findViewById(com.prirario.cn.R.id.iv_close_window).performClick();
        assertEquals(List.of("onClick", "onMoved", "onClose"), heard);
        // the window followed the finger: where it went, less where the finger held it
        assertEquals(200, window.x);
        assertEquals(400, window.y);
    }

    private static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setLocation(x, y);
        v.dispatchTouchEvent(e);
    }

    @Test
    public void networkChangesAreReported() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi));
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED);
        host.app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobile));
        host.settle();
        List<String> said = new ArrayList<>();
        ShadowLog.getLogsForTag("NetWorkChangReceiver").forEach(l -> said.add(l.msg));
        assertEquals(List.of("WIFI网络连上", "3G网络数据断开"), said);
    }

    @Test
    public void deviceTypesAreCached() {
        DeviceTypeDao dao = new DeviceTypeDao(host.app());
        dao.insert(new DeviceTypeDb());
        dao.insert(new DeviceTypeDb());
        assertEquals(2, dao.selectAll().size());
        dao.delete(dao.selectAll().get(0));
        assertEquals(1, dao.selectAll().size());
        dao.deleteAll();
        assertEquals(0, dao.selectAll().size());
    }
}
