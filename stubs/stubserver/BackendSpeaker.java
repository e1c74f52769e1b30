/*
 * Stand-in for the companion speaker's cloud (not available): the mobile-app API (envelope
 * {"errcode","errmsg","data"}), the DCA device-binding API ({"errId","result"}, token in "Authorization"),
 * the voice-platform account gateway (account link, token refresh) and its OAuth code host, all from
 * in-memory state. The speakers are plain devices behind it: asked to play, pause, resume, seek or change
 * volume, a speaker changes its state and publishes the event the app listens for on "app_<deviceId>"
 * through the MQTT stand-in (MqttBroker). A speaker joins the cloud when its owner switches it on after
 * Wi-Fi provisioning (powerOn: the BLE device stand-in or a test calls it, as the owner would).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.BackendServer.Fail;
import stubserver.BackendServer.Raw;
import stubserver.BackendServer.Req;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

import static stubserver.BackendApi.m;

public final class BackendSpeaker {

    /** A speaker on the owner's Wi-Fi: what it plays, its volume, and the reminders and messages it keeps. */
    static final class Speaker {
        final String id, productId, uid;
        boolean online = true, bluetooth;
        int volume = 50, position;
        String state = "free", title, url;
        final List<Map<String, Object>> reminders = new ArrayList<>(), messages = new ArrayList<>();

        Speaker(String id, String productId, String uid) {
            this.id = id;
            this.productId = productId;
            this.uid = uid;
        }

        void publish(String action, Map<String, Object> data) {
            broker.publish("app_" + id, server.gson.toJson(m("do", action, "data", data)));
        }
    }

    /** A voice-platform account, linked to one app user; it keeps the devices bound to it. */
    static final class Account {
        final long userId = 2000 + BackendApi.id();
        String token, rmemAuth;
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
    }

    static BackendServer server;
    static MqttBroker broker;
    static final Map<String, Speaker> speakers = new ConcurrentHashMap<>();
    static final Map<Integer, Account> byAppUser = new ConcurrentHashMap<>();
    static final Map<String, Account> byToken = new ConcurrentHashMap<>(), byRmem = new ConcurrentHashMap<>();
    /** OAuth codes: code → {code challenge, open id}. */
    static final Map<String, String[]> codes = new ConcurrentHashMap<>();

    /** The owner switches on a speaker provisioned with this uid: it joins the cloud, online. */
    public static void powerOn(String deviceId, String productId, String uid) {
        speakers.put(deviceId, new Speaker(deviceId, productId, uid));
    }

    /** The speaker loses (or regains) its network; it tells the app as it goes. */
    public static void setOnline(String deviceId, boolean online) {
        Speaker sp = speakers.get(deviceId);
        sp.online = online;
        sp.publish(online ? "app_online" : "app_offline", m());
    }

    /** What a speaker plays now: state ("free", "play", "pause"), title, position (ms). */
    public static String playing(String deviceId) {
        Speaker sp = speakers.get(deviceId);
        return sp.state + " " + sp.title + " " + sp.position;
    }

    /** The reminders (alarms and schedules) a speaker keeps. */
    public static List<Map<String, Object>> reminders(String deviceId) {
        return speakers.get(deviceId).reminders;
    }

    /**
     * The current access token of an account runs out, as time would make it; unless {@code remembered},
     * its remember-me token is revoked too (as a sign-out elsewhere would), so it cannot be refreshed.
     */
    public static void expireToken(long userId, boolean remembered) {
        byToken.values().removeIf(a -> a.userId == userId);
        if (!remembered) byRmem.values().removeIf(a -> a.userId == userId);
    }

    /** Whether an app listens to the speaker's events (is subscribed to "app_<deviceId>"). */
    public static boolean appListening(String deviceId) {
        return broker.subscribed("app_" + deviceId);
    }

    public static String mqttUri() {
        return broker.uri();
    }

    static void register(BackendServer s) {
        server = s;
        try {
            broker = new MqttBroker();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        mobileApp();
        dca();
        account();
    }

    // ---------------------------------------------------------------- mobile-app API

    private static void app(String path, Function<Req, Object> fn) {
        server.on("mobile-app/api/" + path, r -> {
            try {
                return json(m("errcode", 0, "errmsg", "", "data", fn.apply(r)));
            } catch (Fail f) {
                return json(m("errcode", Integer.parseInt(f.status), "errmsg", f.getMessage(), "data", null));
            }
        });
    }

    private static Raw json(Object o) {
        return new Raw(200, server.gson.toJson(o), null);
    }

    private static Speaker speaker(Req r) {
        Speaker sp = speakers.get(r.get("device_id"));
        if (sp == null) throw new Fail("1", "设备不存在");
        return sp;
    }

    /** A speaker that must be on the network to take the command. */
    private static Speaker online(Req r) {
        Speaker sp = speaker(r);
        if (!sp.online) throw new Fail("2", "设备不在线");
        return sp;
    }

    private static JsonElement body(Req r) {
        return JsonParser.parseString(r.body.isEmpty() ? "{}" : r.body);
    }

    private static Map<String, Object> stateData(Speaker sp) {
        return m("state", sp.state, "wifiSsid", "", "musicTitle", sp.title);
    }

    private static void mobileApp() {
        app("device/network/v2", r -> {
            String owner = r.get("uid").split("_")[0];
            Speaker sp = speakers.values().stream().filter(x -> x.uid.split("_")[0].equals(owner)).reduce((a, b) -> b)
                    .orElseThrow(() -> new Fail("1", "设备未联网"));
            return m("deviceId", sp.id, "productId", sp.productId, "clientId", "client-" + sp.id, "networkConnected", sp.online);
        });
        // the speaker answers a state request with its state, over MQTT
        app("device/box/deviceState", r -> {
            Speaker sp = speaker(r);
            if (sp.online) sp.publish("app_state", stateData(sp));
            return null;
        });
        app("device/basicInfo", r -> m("wifiState", speaker(r).online));
        app("device/openBluetooth", r -> {
            Speaker sp = online(r);
            sp.bluetooth = body(r).getAsJsonObject().get("model").getAsBoolean();
            sp.publish("app_bluetooth", m("state", sp.bluetooth ? 0 : 1));
            return null;
        });
        app("musicPlayer/play", r -> {
            Speaker sp = online(r);
            sp.url = body(r).getAsJsonObject().get("play_url").getAsString();
            sp.title = sp.url.substring(sp.url.lastIndexOf('/') + 1);
            sp.state = "play";
            sp.position = 0;
            sp.publish("app_play", m("musicTitle", sp.title, "play_url", sp.url));
            return null;
        });
        app("musicPlayer/suspend", r -> {
            Speaker sp = inState(r, "play");
            sp.state = "pause";
            sp.publish("app_suspend", m());
            return null;
        });
        app("musicPlayer/continue/play", r -> {
            Speaker sp = inState(r, "pause");
            sp.state = "play";
            sp.publish("app_continue_play", m());
            return null;
        });
        app("musicPlayer/dragPlay", r -> {
            Speaker sp = online(r);
            if (sp.url == null) throw new Fail("3", "当前没有播放内容");
            sp.position = r.getInt("duration", 0);
            return null;
        });
        app("musicPlayer/getVolume", r -> m("volume", online(r).volume));
        app("musicPlayer/setVolume", r -> {
            Speaker sp = online(r);
            sp.volume = body(r).getAsJsonObject().get("volume").getAsInt();
            sp.publish("app_sound", m("volume", sp.volume));
            return null;
        });
        app("dui_remind/list", r -> BackendApi.filter(speaker(r).reminders, x -> x.get("object").equals(r.get("object"))));
        app("dui_remind/save", r -> {
            Speaker sp = online(r);
            JsonObject o = body(r).getAsJsonObject();
            Map<String, Object> remind = m("id", BackendApi.id(), "deviceId", sp.id);
            for (String k : new String[]{"object", "date", "time", "repeat", "event"})
                remind.put(k, o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null);
            sp.reminders.add(remind);
            return null;
        });
        app("dui_remind/del", r -> {
            Speaker sp = online(r);
            List<Integer> ids = new ArrayList<>();
            body(r).getAsJsonArray().forEach(e -> ids.add(e.getAsInt()));
            if (!sp.reminders.removeIf(x -> ids.contains(x.get("id")))) throw new Fail("4", "提醒不存在");
            return null;
        });
        app("device/message/list", r -> m("list", BackendApi.page(speaker(r).messages, r.getInt("page", 1), r.getInt("count", 20))));
        app("device/message/save", r -> {
            String url = r.files.get("file");
            if (url == null) throw new Fail("5", "请选择留言");
            speaker(r).messages.add(m("id", BackendApi.id(), "url", url, "read", false));
            return null;
        });
        app("device/message/read", r -> {
            for (Map<String, Object> msg : speaker(r).messages)
                if (List.of(r.get("chat_id").split(",")).contains(String.valueOf(msg.get("id")))) msg.put("read", true);
            return null;
        });
        // the speaker gets the user's grant: the code from the OAuth host and the verifier it was made from
        app("dca/deviceAuth", r -> {
            JsonObject o = body(r).getAsJsonObject();
            String[] code = codes.remove(o.get("authcode").getAsString());
            if (code == null || !code[0].equals(challenge(o.get("codeVerifier").getAsString())))
                throw new Fail("6", "授权码无效");
            speaker(r);
            return null;
        });
    }

    private static Speaker inState(Req r, String state) {
        Speaker sp = online(r);
        if (!state.equals(sp.state)) throw new Fail("3", "当前没有播放内容");
        return sp;
    }

    private static String challenge(String verifier) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- DCA (device binding)

    private static void dcaCall(String path, BiFunction<Account, Req, Object> fn) {
        server.on(path, r -> {
            Account a = byToken.get(String.valueOf(r.headers.getFirst("Authorization")));
            if (a == null) return json(m("code", 4011, "errId", 4011, "errMsg", "token已失效"));
            try {
                if (!String.valueOf(a.userId).equals(r.get("userId"))) throw new Fail("403", "无权访问该用户");
                return json(m("errId", 0, "result", fn.apply(a, r)));
            } catch (Fail f) {
                return json(m("errId", Integer.parseInt(f.status), "errMsg", f.getMessage()));
            }
        });
    }

    private static void dca() {
        dcaCall("dcas/v1/boundDevices", (a, r) -> m("devices", new ArrayList<>(a.devices.values())));
        dcaCall("dcas/v1/deviceBinding", (a, r) -> {
            if ("DELETE".equals(r.method)) {
                if (a.devices.remove(r.get("deviceName")) == null) throw new Fail("1", "设备未绑定");
            } else {
                JsonObject d = body(r).getAsJsonObject();
                if (a.devices.containsKey(d.get("deviceName").getAsString()) && !"1".equals(r.get("force")))
                    throw new Fail("2", "设备已绑定");
                a.devices.put(d.get("deviceName").getAsString(), d);
            }
            return null;
        });
        // no dialogue is held through the app: the record list is what the speaker keeps, empty here
        dcaCall("dcas/v1/dialogueRecords", (a, r) -> {
            if (!speakers.containsKey(r.get("deviceName"))) throw new Fail("1", "设备不存在");
            return m("records", new ArrayList<>(), "count", r.getInt("count", 0));
        });
    }

    // ---------------------------------------------------------------- account gateway, OAuth code host

    private static void newToken(Account a) {
        byToken.values().remove(a);
        a.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(a.token, a);
    }

    private static void account() {
        // links the app's logged-in user (its id and login token at the app backend) to a platform account
        server.on("dcas/v1/IDVerify", r -> {
            BackendApi.User u = BackendApi.byToken.get(r.get("token"));
            if (u == null || !String.valueOf(u.id).equals(r.get("uid")) || r.get("secret").isEmpty())
                return json(m("errId", "1", "errMsg", "账号校验失败"));
            Account a = byAppUser.computeIfAbsent(u.id, k -> new Account());
            newToken(a);
            if (a.rmemAuth == null) {
                a.rmemAuth = UUID.randomUUID().toString();
                byRmem.put(a.rmemAuth, a);
            }
            return json(m("errId", "0", "result", m("TOKEN", m("value", a.token), "userId", a.userId, "Rmem-auth", m("value", a.rmemAuth))));
        });
        server.on("internal/external/rememToken/refresh", r -> {
            Account a = byRmem.get(r.get("rememToken"));
            if (a == null) return json(m("code", "103602", "message", "rememToken无效"));
            newToken(a);
            return json(m("code", "0", "data", m("TOKEN", m("value", a.token))));
        });
        server.on("oauth/code", r -> {
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, new String[]{r.get("code_challenge"), String.valueOf(r.headers.getFirst("openID"))});
            return new Raw(302, "", r.get("redirect_uri") + "?code=" + code + "&state=" + r.get("state"));
        });
    }

    private BackendSpeaker() {
    }
}
