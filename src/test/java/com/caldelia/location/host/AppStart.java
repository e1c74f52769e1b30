package com.caldelia.location.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.quavador.dui.account.AccountManager;

import stubserver.BackendApi;
import stubserver.BackendSpeaker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start (README): boots the app under Robolectric with the stand-in servers running, opens the
 * launcher, an activity (-Dapp.start="com.x.SomeActivity key=value ...") or a fragment
 * (-Dapp.start="fragment:com.x.SomeFragment key=value ..."), then plays -Dapp.steps, separated by ';' (README lists
 * them: the user's taps and gestures, the device's state, the other apps and people around the app). After each
 * step it prints what the screen shows. Not part of the test run (surefire excludes it); run it with -Dtest=AppStart.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        // This machine's media player learns a track's length from the file itself (a WAV from the server);
        // the device's own sounds (the default alarm sound) play for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(wavMillis(source), 0));
        String start = System.getProperty("app.start", "").trim();
        if (start.isEmpty()) host.launch();
        else open(host, start);
        System.out.println("== start " + (start.isEmpty() ? "(launcher)" : start) + "\n" + host.describe());
        for (String step : System.getProperty("app.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            String[] w = step.split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            switch (w[0]) {
                case "tap": host.tap(arg); break;
                case "type": {
                    String[] a = arg.split("\\s+", 2);
                    host.type(a[0], expand(a.length > 1 ? a[1] : ""));
                    break;
                }
                case "row": {
                    String[] a = arg.split("\\s+", 3);
                    host.row(a[0], Integer.parseInt(a[1]), a.length > 2 ? a[2] : null);
                    break;
                }
                case "open": open(host, arg); break;
                case "back": host.back(); break;
                case "longpress": host.longPress(arg); break;
                case "swipe": host.swipe(arg.split("\\s+")[0], Integer.parseInt(arg.split("\\s+")[1])); break;
                case "action": host.action(arg); break;
                case "end": host.scrollToEnd(arg); break;
                case "pull": host.pull(arg); break;
                case "network": host.network("on".equals(arg)); break;
                case "bluetooth": host.bluetooth("on".equals(arg)); break;
                case "location": host.location(Double.parseDouble(arg.split("\\s+")[0]), Double.parseDouble(arg.split("\\s+")[1])); break;
                case "clock": host.clock(Long.parseLong(arg)); break;
                case "allow": host.allow(); break;
                case "gallery": host.gallery(new File(arg)); break;
                case "pick": host.pick(new File(arg)); break;
                case "shoot": host.shoot(new File(arg)); break;
                case "scan": // a customer's voucher QR code holds the code as the app's scan screen reads it
                    host.scan(arg.startsWith("$voucher:") ? "{\"sensorId\":\"\",\"cardId\":\"" + expand(arg) + "\"}" : expand(arg));
                    break;
                case "usertype": BackendApi.setUserType(arg.split("\\s+")[0], arg.split("\\s+")[1]); break;
                case "release": BackendApi.publishRelease(arg.split("\\s+", 2)[0], arg.split("\\s+", 2)[1]); break;
                case "expire": BackendSpeaker.expireToken(AccountManager.getInstance().getUserId(), true); break;
                case "speaker": { // a speaker provisioned for the account signed in to the speaker's cloud is switched on
                    long user = AccountManager.getInstance().getUserId();
                    BackendSpeaker.powerOn("speaker-" + user, "prod-1", user + "_provisioned");
                    break;
                }
                case "wait": host.waitFor(Long.parseLong(arg)); break;
                case "png": host.png(arg); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("== " + step + "\n" + host.describe());
        }
    }

    /**
     * "$sms:PHONE" is the code that the SMS gateway stand-in last sent to that phone; "$voucher:PHONE" an unused
     * voucher code that a customer of that phone's store holds; other text stays as it is.
     */
    private static String expand(String text) {
        if (text.startsWith("$sms:")) return BackendApi.lastSms(text.substring(5));
        if (text.startsWith("$voucher:")) return BackendApi.voucherCodes(text.substring(9)).get(0);
        return text;
    }

    /** Opens an activity (CLASS key=value...) or a fragment (fragment:CLASS key=value...), as another app would. */
    private static void open(Host host, String what) {
        List<String> words = new ArrayList<>(Arrays.asList(what.split("\\s+")));
        String name = words.remove(0);
        String[] extras = words.toArray(new String[0]);
        if (name.startsWith("fragment:")) host.startFragment(name.substring(9), extras);
        else host.startActivity(name, extras);
    }

    /** The length of the WAV file at a data source's URL: its data size over its byte rate (canonical 44-byte header). */
    private static int wavMillis(DataSource source) {
        try {
            java.lang.reflect.Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            if (!((String) f.get(source)).startsWith("http")) return 3000;
            try (java.io.InputStream in = new java.net.URL((String) f.get(source)).openStream()) {
                java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(in.readNBytes(44)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                return (int) (header.getInt(40) * 1000L / header.getInt(28));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("no media at " + source, e);
        }
    }
}
