package com.caldelia.location.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.BackendApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start (README): boots the app under Robolectric with the stand-in servers running, opens the
 * launcher, an activity (-Dapp.start="com.x.SomeActivity key=value ...") or a fragment
 * (-Dapp.start="fragment:com.x.SomeFragment key=value ..."), then plays -Dapp.steps, separated by ';':
 * tap ID|TEXT, type ID TEXT ("$sms:PHONE" types the code last sent to that phone), row ID INDEX, back,
 * open CLASS key=value... (another activity, as another app would start it), wait MILLIS, png FILE. After each step it prints what the
 * screen shows. Not part of the test run (surefire excludes it); run it with -Dtest=AppStart.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        // This machine's media player learns a track's length from the file itself (a WAV from the server).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(wavMillis(source), 0));
        String start = System.getProperty("app.start", "").trim();
        if (start.isEmpty()) {
            host.launch();
        } else {
            List<String> words = new ArrayList<>(Arrays.asList(start.split("\\s+")));
            String name = words.remove(0);
            String[] extras = words.toArray(new String[0]);
            if (name.startsWith("fragment:")) host.startFragment(name.substring(9), extras);
            else host.startActivity(name, extras);
        }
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
                    String text = a.length > 1 ? a[1] : "";
                    // "$sms:PHONE" types the code that the SMS gateway stand-in last sent to that phone.
                    if (text.startsWith("$sms:")) text = BackendApi.lastSms(text.substring(5));
                    host.type(a[0], text);
                    break;
                }
                case "row": {
                    String[] a = arg.split("\\s+");
                    host.row(a[0], Integer.parseInt(a[1]));
                    break;
                }
                case "open": {
                    String[] a = arg.split("\\s+");
                    host.startActivity(a[0], Arrays.copyOfRange(a, 1, a.length));
                    break;
                }
                case "back": host.back(); break;
                case "wait": host.waitFor(Long.parseLong(arg)); break;
                case "png": host.png(arg); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("== " + step + "\n" + host.describe());
        }
    }

    /** The length of the WAV file at a data source's URL: its data size over its byte rate (canonical 44-byte header). */
    private static int wavMillis(DataSource source) {
        try {
            java.lang.reflect.Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            try (java.io.InputStream in = new java.net.URL((String) f.get(source)).openStream()) {
                java.nio.ByteBuffer header = java.nio.ByteBuffer.wrap(in.readNBytes(44)).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                return (int) (header.getInt(40) * 1000L / header.getInt(28));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("no media at " + source, e);
        }
    }
}
