/*
 * Keeps one shared MQTT connection to MqttConfig.SERVER_URI, subscribes a scene topic and a user
 * topic, and turns incoming JSON commands into calls on registered listeners. initMqtt must run
 * first to build the connect options and the client. connectAndSubscribe or
 * connectAndSubscribeUserTopic then store a topic and, when offline, start reconnect, which sets
 * fresh credentials on a worker thread and posts MSG_CONNECT to the handler that calls connect. On
 * connect success both stored topics are subscribed; on failure a retry runs after 3 seconds, and
 * a lost connection retries at once. Messages on the user chat topic go to chat listeners, all
 * others to MqttListener instances.
 */
package com.quavador.companionapp.sdk.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.quavador.companionapp.sdk.AppSdk;
import com.quavador.companionapp.sdk.entity.child.MusicBean;
import com.quavador.companionapp.sdk.entity.device.BluetoothState;
import com.quavador.companionapp.sdk.entity.device.DeviceInfo;
import com.quavador.companionapp.sdk.entity.device.MqttBean;
import com.quavador.companionapp.sdk.entity.device.MqttPlayMode;
import com.quavador.companionapp.sdk.entity.music.Volume;
import com.quavador.companionapp.sdk.global.GlobalInfo;
import com.quavador.companionapp.sdk.http.Callback;
import com.quavador.dui.account.AccountManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;

import unnamed.CryptoUtils;
import unnamed.LogUtil;
import unnamed.MessageListener;
import unnamed.MqttConfig;

/**
 * <p>
 * 1 把所有主题消息统一在这里处理，连接与订阅将在这处理，你们只需要订阅与取消订阅就好了
 * 2 还有，现在只需要一个MqttManager监听所有主题就好，而不是每个主题都需要一个MqttManager
 * 3 连接断开或失败时自动重连
 */

public class MqttManager {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built object.
     */
    private static volatile MqttManager instance = null;
    private Context context;
    /**
     * Static, so the options and client are shared by every caller; both stay null until initMqtt
     * runs, and the handler, reconnect and the publish methods rely on them.
     */
    private static MqttConnectOptions connectOptions;
    private static MqttAndroidClient client;
    private final int MSG_CONNECT = 1;
    private Handler handler;
    /**
     * Copy-on-write lists let listeners register or unregister while messageArrived iterates over
     * them without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<MqttListener> listeners = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<MessageListener> chatListeners = new CopyOnWriteArrayList<>();

    /**
     * Both topics are remembered so connectListener can subscribe them again after every
     * successful connect; an empty string means no topic is set.
     */
    private String topic = "";//场景能力 topic

    private String userTopic = "";//用户能力 topic

    private MqttManager() {
        // All connecting goes through this handler; the isConnected check drops MSG_CONNECT
        // messages that arrive once the client is already connected.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_CONNECT && !client.isConnected()) {
                    try {
                        Log.i("MqttManager", "connect");
                        // Shares the class lock with the credential writes in reconnect, so
                        // connect never reads a user name without its matching password.
                        synchronized (MqttManager.class) {
                            client.connect(connectOptions, null, connectListener);
                        }
                    } catch (MqttException e) {
                        e.printStackTrace();
                    }
                }
                super.handleMessage(msg);
            }
        };
    }

    public static MqttManager getInstance() {
        if (instance == null) {
            synchronized (MqttManager.class) {
                if (instance == null) {
                    instance = new MqttManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取设备状态
     */
    private void requestDeviceState() {
        LogUtil.i("MqttManager", "getDeviceState");
        AppSdk.get().getDeviceApiClient().getDeviceState(new Callback() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }


    /**
     * Must run before any connect, since reconnect and the handler use the options built here. The
     * client is created only when none exists, so later calls keep the first client and its id but
     * replace connectOptions, which reconnect refills with credentials before each connect.
     */
    public void initMqtt(Context context) {
        this.context = context;
        connectOptions = new MqttConnectOptions();
        connectOptions.setCleanSession(false); // false 是以原有的身份连接,true 是以全新的身份连接
        // Both values are in seconds: a connect attempt gives up after 10 s, and pings are
        // exchanged after 20 s without traffic.
        connectOptions.setConnectionTimeout(10);
        connectOptions.setKeepAliveInterval(20);

        SSLContext sslContext = null;

        try {
            sslContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Passing nulls makes the context use the platform default key managers, trust
            // managers and random source.
            sslContext.init(null, null, null);
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        connectOptions.setSocketFactory(socketFactory);

        // UUID.toString gives 36 characters with four dashes; removing them leaves a 32-character
        // hex id.
        String clientId = UUID.randomUUID().toString().replaceAll("-", "");

        LogUtil.i("MqttManager", "clientId is " + clientId);
        if (client == null) {
            client = new MqttAndroidClient(context, MqttConfig.SERVER_URI, clientId);
            // The callback is attached together with the client, so lost connections and incoming
            // messages reach mqttCallback for as long as this client is used.
            client.setCallback(mqttCallback);
        }

    }

    /**
     * 重连
     */
    private void reconnect() {
        // Runs on a new thread so the time lookup and encryption stay off the caller's thread; the
        // connect itself is handed back to the handler.
        new Thread() {
            @Override
            public void run() {
                // Skipped when initMqtt has not yet created a client or the client is already
                // connected.
                if (client != null && !client.isConnected()) {
                    String server_time = "" + CryptoUtils.getWebsiteDatetime(MqttConfig.TIME_URL);
                    LogUtil.d("MqttManager", "time is " + server_time);

                    String randomString = CryptoUtils.getRandomString(6);
                    // Example: random string k3Fq9z and time value T give k3Fq9z###T; the same
                    // random part is used as the user name below.
                    String clearText = randomString + "###" + server_time;

                    // 对钥匙加密进行公钥加密
                    String encryptedText = CryptoUtils.encryptDataByPublicKey(clearText.getBytes());
                    // When encryption yields null the thread ends without posting MSG_CONNECT, so
                    // no connect happens until something calls reconnect again.
                    if (encryptedText == null) {
                        return;
                    }

                    // 去掉密文中的换行符
                    String mac = encryptedText.replace("\n", "");

                    // 设置用户名，密码
                    synchronized (MqttManager.class) {
                        connectOptions.setUserName(randomString);
                        connectOptions.setPassword(mac.toCharArray());
                    }

                    // The handler rechecks isConnected before calling connect.
                    handler.sendEmptyMessage(MSG_CONNECT);
                }
            }
        }.start();
    }

    /**
     * mqtt调用连接
     */
    private IMqttActionListener connectListener = new IMqttActionListener() {
        // Subscribes both stored topics at QoS 0 after every successful connect, which is how a
        // topic set while offline takes effect; each subscribe has its own try, so an exception on
        // one does not skip the other.
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            LogUtil.i("MqttManager", "连接成功");

            //连接成功，订阅主题
            if (!TextUtils.isEmpty(topic)) {
                try {
                    client.subscribe(topic, 0);
                    LogUtil.w("MqttManager", "订阅主题 " + topic);

                    // Requested only when the scene topic subscribe call did not throw.
                    requestDeviceState();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }

            //连接成功，订阅主题
            if (!TextUtils.isEmpty(userTopic)) {
                try {
                    client.subscribe(userTopic, 0);
                    LogUtil.w("MqttManager", "订阅主题 " + userTopic);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }

        // Retries after 3000 ms through the handler; a server that keeps refusing leads to an
        // attempt about every 3 s plus the time spent building credentials.
        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            exception.printStackTrace();
            LogUtil.i("MqttManager", "连接失败");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reconnect();
                }
            }, 3000);
        }
    };

    /**
     * mqtt回调，订阅的消息从这里收取
     */
    private MqttCallback mqttCallback = new MqttCallback() {
        // Called when an established connection drops; retries at once, without the 3 s delay used
        // after a failed connect.
        @Override
        public void connectionLost(Throwable throwable) {
            LogUtil.i("MqttManager", "连接断开，尝试重新连接");
            reconnect();
        }

        // The payload must be a JSON object whose do field names the action; text that is not
        // valid JSON makes the JSONObject constructor throw out of this method, and a missing do
        // gives an empty action that matches no case.
        @Override
        public void messageArrived(String receivedTopic, final MqttMessage message) throws Exception {
            String payload = message.toString();
            LogUtil.i("MqttManager", " receivetopic : " + receivedTopic + " message : " + message);
            JSONObject jsonObject;
            String action = "";
            jsonObject = new JSONObject(payload);
            action = jsonObject.optString("do", "");
            LogUtil.d("MqttManager", "action : " + action);
            // The chat topic is app_ plus the account's user id, for example user 42 gives app_42;
            // messages there reach only chat listeners and never MqttListener instances.
            if (receivedTopic.equals("app_" + AccountManager.getInstance().getUserId())) {
                for (MessageListener l : chatListeners) {
                    switch (action) {
                        case "app_chat_message_in":
                            l.onMsgIn();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }

            // The payload is parsed again for each listener, so every listener receives its own
            // bean instances.
            for (MqttListener l : listeners) {
                Gson gson = new Gson();
                switch (action) {
                    case "app_state":
                        // The data field is read twice with different types: first as DeviceInfo,
                        // which is stored globally and decides the state, then as MusicBean for
                        // the current track.
                        MqttBean<DeviceInfo> deviceMqttBean = gson.fromJson(payload, new TypeToken<MqttBean<DeviceInfo>>() {
                        }.getType());
                        LogUtil.i("MqttManager", "app state");
                        LogUtil.i("MqttManager", "sisd : " + deviceMqttBean.getData().getWifiSsid());
                        DeviceInfo deviceInfo = deviceMqttBean.getData();
                        GlobalInfo.setDeviceInfo(deviceInfo);
                        // In the free state listeners get a null MusicBean; in any other state the
                        // call is skipped when the track has no title.
                        if (deviceInfo.getState().equals("free")) {
                            l.onDeviceInfo(deviceInfo, null);
                        } else {
                            MqttBean<MusicBean> mqttBean = gson.fromJson(payload, new TypeToken<MqttBean<MusicBean>>() {
                            }.getType());
                            MusicBean musicBean = mqttBean.getData();
                            LogUtil.i("MqttManager", "title : " + musicBean.getMusicTitle());
                            if (musicBean.getMusicTitle() != null) {
                                l.onDeviceInfo(deviceInfo, mqttBean.getData());
                            }
                        }
                        break;
                    case "app_play":
                        MqttBean<MusicBean> musicPlay = gson.fromJson(payload, new TypeToken<MqttBean<MusicBean>>() {
                        }.getType());
                        MusicBean musicPlayBean = musicPlay.getData();
                        LogUtil.i("MqttManager", "play");
                        LogUtil.i("MqttManager", "title : " + musicPlayBean.getMusicTitle());
                        // Play events whose track has no title are not passed on.
                        if (musicPlayBean.getMusicTitle() != null) {
                            l.onPlayerPlay(musicPlay.getData());
                        }
                        break;
                    case "app_suspend":
                        MqttBean<MusicBean> musicSuspend = gson.fromJson(payload, new TypeToken<MqttBean<MusicBean>>() {
                        }.getType());
                        LogUtil.i("MqttManager", "pause");
                        l.onPlayerPause();
                        LogUtil.i("MqttManager", "onPlayerPause end");
                        break;
                    case "app_continue_play":
                        MqttBean<MusicBean> musicContinue = gson.fromJson(payload, new TypeToken<MqttBean<MusicBean>>() {
                        }.getType());
                        LogUtil.i("MqttManager", "continue play");
                        l.onPlayerResume();
                        break;
                    case "app_next":
                        MqttBean<MusicBean> musicNext = gson.fromJson(payload, new TypeToken<MqttBean<MusicBean>>() {
                        }.getType());
                        LogUtil.i("MqttManager", "next");
                        l.onPlayerNext(musicNext.getData());
                        break;
                    case "app_prev":
                        MqttBean<MusicBean> musicPrev = gson.fromJson(payload, new TypeToken<MqttBean<MusicBean>>() {
                        }.getType());
                        l.onPlayerPre(musicPrev.getData());
                        break;
                    case "app_sound":
                        MqttBean<Volume> musicVolume = gson.fromJson(payload, new TypeToken<MqttBean<Volume>>() {
                        }.getType());
                        Volume volume = musicVolume.getData();
                        LogUtil.i("MqttManager", "volume :" + volume.getVolume());
                        l.onVolume(volume.getVolume());
                        break;
                    case "app_play_mode"://播放模式回调
                        MqttBean<MqttPlayMode> mqttPlayMode = gson.fromJson(payload, new TypeToken<MqttBean<MqttPlayMode>>() {
                        }.getType());
                        l.onPlayerMode(mqttPlayMode.getData().getMode());
                        break;
                    case "app_bluetooth": // 蓝牙
                        MqttBean<BluetoothState> bluetoothState = gson.fromJson(payload, new TypeToken<MqttBean<BluetoothState>>() {
                        }.getType());
                        BluetoothState bs = bluetoothState.getData();
                        GlobalInfo.setBluetoothState(bs);
                        // State 0 is reported as connected (true); any other value as false.
                        l.onBlueToothState(bs.getState() == 0);
                        break;
                    case "app_online":
                        l.onAppOnline();
                        break;
                    case "app_offline":
                        l.onAppOffline();
                        break;
                    case "app_unbind":
                        l.onUnbind();
                        break;
                    case "app_bluetooth_prev":
                        break;
                    case "app_bluetooth_next":
                        break;
                    case "app_bluetooth_continue":
                        break;
                    case "app_bluetooth_suspend":
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

        }
    };

    /**
     * 连接并且订阅topic的消息
     *
     * @param iotId
     */
    public void connectAndSubscribe(String iotId) {
        {
            // When connected and the id differs, the old topic is unsubscribed before the new one
            // is subscribed at QoS 0, and the field is updated even if either call threw. When not
            // connected only the field changes here, and connectListener subscribes it once
            // reconnect succeeds.
            LogUtil.i("MqttManager", "connectAndSubscribe " + iotId);
            if (client != null && client.isConnected()) {
                if (!iotId.equals(topic)) {
                    try {
                        LogUtil.i("MqttManager", "unsubscribe mTopic : " + topic);
                        client.unsubscribe(topic);
                        LogUtil.i("MqttManager", "subscribe mTopic : " + iotId);
                        client.subscribe(iotId, 0);
                    } catch (MqttException e) {
                        LogUtil.e("MqttManager", "unsubscribe mTopic failed");
                        e.printStackTrace();
                    }
                }
                topic = iotId;
            } else {
                topic = iotId;
                reconnect();
            }
        }
    }

    /**
     * 连接并且订阅topic的消息
     *
     * @param iotId
     */
    public void connectAndSubscribeUserTopic(String iotId) {
        // Same flow as connectAndSubscribe, applied to userTopic.
        LogUtil.i("MqttManager", "connectAndSubscribeUserTopic " + iotId);
        if (client != null && client.isConnected()) {
            if (!iotId.equals(userTopic)) {
                try {
                    LogUtil.i("MqttManager", "unsubscribe mUserTopic : " + userTopic);
                    client.unsubscribe(userTopic);
                    LogUtil.i("MqttManager", "subscribe mUserTopic : " + iotId);
                    client.subscribe(iotId, 0);
                } catch (MqttException e) {
                    LogUtil.e("MqttManager", "unsubscribe mUserTopic failed");
                    e.printStackTrace();
                }
            }
            userTopic = iotId;
        } else {
            userTopic = iotId;
            reconnect();
        }
    }

    /**
     * 解绑用户topic
     */
    public void unSubscribeUserTopic() {
        // Nothing to do when no user topic is stored.
        if (TextUtils.isEmpty(userTopic)) {
            return;
        }
        LogUtil.i("MqttManager", "unSubscribeUserTopic" + userTopic);
        try {
            if (client != null && client.isConnected()) {
                client.unsubscribe(userTopic);
            } else {
                LogUtil.i("MqttManager", "mMqttAndroidClient is null or mMqttAndroidClient is not connected");
            }
        } catch (MqttException e) {
            LogUtil.i("MqttManager", "unSubscribeUserTopic exception");
            e.printStackTrace();
        }
        // Cleared whether or not the unsubscribe was sent, so the next successful connect will not
        // subscribe it again.
        userTopic = "";
    }

    /**
     * 解绑topic
     *
     * @param iotId
     */
    public void unSubscribe(String iotId) {
        // Unlike unSubscribeUserTopic this leaves topic unchanged, so if iotId is the stored scene
        // topic it is subscribed again on the next successful connect.
        LogUtil.i("MqttManager", "解绑主题" + iotId);
        try {
            if (client != null && client.isConnected()) {
                client.unsubscribe(iotId);
            } else {
                LogUtil.i("MqttManager", "mMqttAndroidClient is null or mMqttAndroidClient is not connected");
            }
        } catch (MqttException e) {
            LogUtil.i("MqttManager", "解绑主题异常");
            e.printStackTrace();
        }
    }

    /**
     * 注册监听，接收消息
     *
     * @param listener
     */
    public void registerListener(MqttListener listener) {
        // Null is ignored; the same listener can be added more than once and is then called once
        // per entry.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * 取消注册监听，不再接收消息
     */
    public void unRegisterListener(MqttListener listener) {
        if (listener != null) {
            // Removes one entry, so a listener registered twice stays registered once.
            listeners.remove(listener);
        }
    }

    /**
     * Chat listeners receive only messages on the app_ user topic.
     */
    public void registerChatListener(MessageListener listener) {
        if (listener != null) {
            chatListeners.add(listener);
        }
    }

    public void unRegisterChatListener(MessageListener listener) {
        if (listener != null) {
            chatListeners.remove(listener);
        }
    }

    public void unbind(String iotId) {
        // Publishing is posted to the handler, so it runs on the handler thread in order with
        // pending connect messages.
        handler.post(() -> {
            publishUnbind(iotId);
        });
    }

    private static void publishUnbind(String iotId) {
        Log.i("MqttManager", "unbind: app主动解绑，需要发送retain消息给设备端");
        // The bean has only its action set to unbind before Gson serializes it, and Gson leaves
        // null fields out by default.
        MqttMessage mqttMessage = new MqttMessage();

        MqttBean baseMqttBean = new MqttBean();
        baseMqttBean.setAction("unbind");
        mqttMessage.setPayload(new Gson().toJson(baseMqttBean).getBytes());

        mqttMessage.setQos(1); //至少送达一次
        mqttMessage.setRetained(true); //需要retain，这样设备端接收消息后会自动解绑设备
        try {
            // Needs the client from initMqtt; an MqttException is only logged and the publish is
            // not retried.
            client.publish(iotId, mqttMessage);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the string's bytes with the default QoS and retain settings of a new MqttMessage;
     * errors are only logged.
     */
    public void publishMessage(String topic, String msg) {
        try {
            MqttMessage mqttMessage = new MqttMessage();
            mqttMessage.setPayload(msg.getBytes());
            Log.d("MqttManager", "publishMessage topic = " + topic + " , message = " + mqttMessage);
            client.publish(topic, mqttMessage);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
