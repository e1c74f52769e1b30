package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;

import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;
import com.netease.nimlib.q.a;
import com.netease.nimlib.r.f;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The bundled messaging SDK's internals, driven as its own callers drive them. */
@RunWith(HostRunner.class)
public class MessagingSdkTest {
    private final Host host = new Host();
    private final Context ctx = host.app();

    // ---- 1. protocol packing

    @Test
    public void packedValuesUnpackByTheWireRules() {
        IntStringMap tags = new IntStringMap();
        tags.putInt(1, 7);
        tags.putString(2, "héllo");
        tags.putLong(300, 1234567890123L);
        PackWriter w = new PackWriter().writeByte((byte) -3).writeShort((short) 513).writeInt(-70000)
                .writeLong(1L << 40).writeBoolean(true).writeVarint(300).writeString("矿井")
                .writeString("").writeString(null).writeLongString("9007199254740993").writeMarshallable(tags);
        PackReader r = new PackReader(w.toBuffer());
        assertEquals(-3, r.readByte());
        assertEquals(513, r.readShort());
        assertEquals(-70000, r.readInt());
        assertEquals(1L << 40, r.readLong());
        assertTrue(r.readBoolean());
        assertEquals(300, r.readVarint());
        assertEquals("矿井", r.readString("utf-8"));
        assertEquals("", r.readString("utf-8"));
        assertEquals("", r.readString("utf-8")); // null goes out as length 0 too
        assertEquals("9007199254740993", r.readLongAsString());
        IntStringMap back = (IntStringMap) r.readMarshallable(new IntStringMap());
        assertEquals(7, back.getInt(1));
        assertEquals("héllo", back.getString(2));
        assertEquals(1234567890123L, back.getLong(300));
        assertEquals(0, r.remaining());

        // A request's body, decoded by the response registered for the same (service, command).
        Request2 request = new StringListElement("team-7");
        Command registered = StringListMessage.class.getAnnotation(Command.class);
        assertEquals(registered.group(), request.getType());
        assertEquals(registered.codes()[0], String.valueOf(request.getCommand()));
        StringListMessage response = new StringListMessage();
        response.decode(new PackReader(request.toPacket().toBuffer()));
        assertEquals(Collections.singletonList("team-7"), response.getStrings());
    }

    @Test
    public void varintEdgesAndShortPackets() {
        for (int v : new int[]{0, 127, 128, 16383, 16384, 1 << 28, 1 << 30, Integer.MAX_VALUE, -1, Integer.MIN_VALUE}) {
            assertEquals(v, new PackReader(new PackWriter().writeVarint(v).toBuffer()).readVarint());
        }
        assertEquals(1, MarshalUtils.encodeVarint(127).length);
        assertEquals(5, MarshalUtils.encodeVarint(-1).length);
        try {
            new PackReader(new PackWriter().writeShort((short) 1).toBuffer()).readInt();
            fail("a short packet must be refused");
        } catch (com.netease.nimlib.o.d.c.g expected) {
        }
        try {
            Zlib.inflate(new PackReader(new PackWriter().writeInt(-5).toBuffer()));
            fail("a negative length must be refused");
        } catch (com.netease.nimlib.o.d.c.g expected) {
            assertEquals("invalid uncompress len:-5", expected.getMessage());
        }
    }

    // ---- 2. per-user databases

    /** Hands every call to a PlainDatabase and keeps the table configs the database was opened with. */
    static final class Recording extends CacheDatabase {
        final PlainDatabase db = new PlainDatabase();
        TableConfig[] configs;

        @Override public boolean open(Context c, String n, String k, TableConfig[] t, int v) { configs = t; return db.open(c, n, k, t, v); }
        @Override public boolean isOpen() { return db.isOpen(); }
        @Override public void execSQL(String sql) { db.execSQL(sql); }
        @Override public Cursor query(String sql) { return db.query(sql); }
        @Override public long insert(String t, String h, ContentValues v) { return db.insert(t, h, v); }
        @Override public long replace(String t, String h, ContentValues v) { return db.replace(t, h, v); }
        @Override public void close() { db.close(); }
        @Override public void beginTransaction() { db.beginTransaction(); }
        @Override public void setTransactionSuccessful() { db.setTransactionSuccessful(); }
        @Override public void endTransaction() { db.endTransaction(); }
    }

    private static List<String> column(CacheDatabase db, String sql, int col) {
        List<String> out = new ArrayList<>();
        try (Cursor c = db.query(sql)) {
            while (c.moveToNext()) out.add(c.getString(col));
        }
        return out;
    }

    private static void assertSchema(CacheDatabase db, TableConfig[] configs) {
        for (TableConfig config : configs) {
            List<String> columns = column(db, "PRAGMA table_info(" + config.getTableName() + ")", 1);
            List<String> indexes = column(db, "select name from sqlite_master where type='index' and tbl_name='" + config.getTableName() + "'", 0);
            for (TableConfig.IndexSpec spec : config.getItems()) {
                assertTrue(config.getTableName() + " lacks " + Arrays.toString(spec.getColumns()), columns.containsAll(Arrays.asList(spec.getColumns())));
                assertTrue(indexes.containsAll(Arrays.asList(spec.getIndexNames())));
            }
        }
    }

    @Test
    public void userDatabasesHaveTheirTablesAndKeepRows() {
        Recording cache = new Recording();
        NimCacheDatabase nim = new NimCacheDatabase(ctx, "u1", null, cache);
        assertTrue(nim.isOpen() && new File(ctx.getApplicationInfo().dataDir, "u1/nim_cache.db").exists());
        assertEquals(6, cache.configs.length);
        assertSchema(nim, cache.configs);
        ContentValues user = new ContentValues();
        user.put("account", "alice");
        user.put("name", "王工");
        user.put("updatetime", 1700000000000L);
        assertTrue(nim.insert("uinfo", null, user) > 0);
        assertEquals(Collections.singletonList("王工"), column(nim, "select name from uinfo where account='alice'", 0));

        Recording msg = new Recording();
        MessageDatabase messages = new MessageDatabase(ctx, "u1", "secret", msg);
        assertEquals(10, msg.configs.length);
        assertSchema(messages, msg.configs);
        messages.execSQL("insert into msghistory (uuid, content, time) values ('m-1', '风机已启动', 5)");
        assertEquals(Collections.singletonList("风机已启动"), column(messages, "select content from msghistory where uuid='m-1'", 0));
        nim.close();
        messages.close();
    }

    // ---- 3. notifications

    private static a message(String team, String from, String text, long serverId) {
        IntStringMap rec = new IntStringMap();
        rec.putLong(0, 1700000000000L);
        rec.putInt(1, 8);
        rec.putString(2, team);
        rec.putString(3, from);
        rec.putString(4, text);
        rec.putString(10, "uuid-" + serverId);
        rec.putLong(11, serverId);
        return ParamConverter.toMessage(rec, false);
    }

    private static void member(String team, String account, int type, int bits) {
        IntStringMap rec = new IntStringMap();
        rec.putString(1, team);
        rec.putString(3, account);
        rec.putInt(4, type);
        rec.putInt(13, bits);
        TeamCache.saveMembers(Collections.singletonList(f.a(rec)));
    }

    @Test
    public void teamMessageNotifiesFoldedThenUnfolded() {
        SdkOptions o = new SdkOptions();
        o.statusBarConfig = new StatusBarNotificationConfig();
        AccountInfo.init(ctx, "me", o);
        DatabaseManager.getInstance().open(ctx, "me");
        ContentValues team = new ContentValues();
        team.put("id", "t-notify");
        team.put("name", "掘进一队");
        DatabaseManager.getInstance().getDatabase().insert("team", null, team);

        a msg = message("t-notify", "alice", "风速超限", 42);
        assertFalse(NotifyFilter.shouldSkipNotify(msg));
        Map<String, a> byUser = new LinkedHashMap<>();
        byUser.put("alice", msg);
        NotificationHelper helper = new NotificationHelper();
        SystemClock.sleep(2000);
        helper.showNotification(msg, byUser, null, 3, false);
        ShadowNotificationManager shown = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification folded = shown.getNotification("nim_message", 0x10000);
        assertEquals("掘进一队", folded.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("alice: 风速超限", folded.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("掘进一队发来一条消息", folded.tickerText.toString());
        assertEquals(3, folded.number);
        assertEquals("nim_message_channel_sound_vibrate", folded.getChannelId());

        helper.updateStyle(false);
        assertEquals(0, shown.size());
        helper.showNotification(msg, byUser, null, 1, false);
        Notification unfolded = shown.getNotification("nim_message", 42);
        assertEquals("alice: 风速超限", unfolded.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("nim_message_channel_silent", unfolded.getChannelId()); // within 1.5 s of the last one
    }

    @Test
    public void mutedTeamsSkipNotifying() {
        AccountInfo.init(ctx, "me", new SdkOptions());
        member("t-mute", "me", 0, 1);
        assertTrue(NotifyFilter.shouldSkipNotify(message("t-mute", "bob", "x", 1)));
        member("t-managers", "me", 0, 2);
        member("t-managers", "boss", 1, 0); // 1 = TeamMemberType.Owner
        assertTrue(NotifyFilter.shouldSkipNotify(message("t-managers", "bob", "x", 2)));
        assertFalse(NotifyFilter.shouldSkipNotify(message("t-managers", "boss", "x", 3)));
    }

    // ---- 4. crypto, zlib, file merging

    @Test
    public void cryptoRoundTrips() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        KeyPair keys = gen.generateKeyPair();
        byte[] data = new byte[300];
        new Random(7).nextBytes(data);
        byte[] sealed = RsaEncryptor.encrypt(keys.getPublic(), data, 100, 150);
        assertEquals(256, sealed.length);
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        ByteArrayOutputStream opened = new ByteArrayOutputStream();
        for (int block = 0; block < sealed.length; block += 128) opened.write(rsa.doFinal(sealed, block, 128));
        assertArrayEquals(Arrays.copyOfRange(data, 100, 250), opened.toByteArray());

        byte[] key = "nim-rc4-key".getBytes(StandardCharsets.UTF_8);
        byte[] plain = "传感器读数 12.5 m/s".getBytes(StandardCharsets.UTF_8);
        byte[] buf = plain.clone();
        new Rc4Cipher(key).transform(buf, 0, buf.length);
        Cipher arc4 = Cipher.getInstance("ARCFOUR");
        arc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ARCFOUR"));
        assertArrayEquals(arc4.doFinal(plain), buf);
        new Rc4Cipher(key).transform(buf, 0, buf.length);
        assertArrayEquals(plain, buf);

        byte[] body = "{\"1\":\"t1\",\"3\":\"掘进一队\"}".getBytes(StandardCharsets.UTF_8);
        Deflater deflater = new Deflater();
        deflater.setInput(body);
        deflater.finish();
        byte[] packed = new byte[256];
        int n = deflater.deflate(packed);
        ByteBuffer inflated = Zlib.inflate(new PackReader(new PackWriter().writeInt(body.length).writeBytes(Arrays.copyOf(packed, n)).toBuffer()));
        byte[] out = new byte[inflated.remaining()];
        inflated.get(out);
        assertArrayEquals(body, out);
    }

    private static String logLines(int... millis) {
        StringBuilder sb = new StringBuilder();
        for (int ms : millis) sb.append(String.format("05-01 12:00:00.%03d %-40s\n", ms, "I/nim: line " + ms));
        return sb.toString();
    }

    private String merge(String first, String second) throws Exception {
        File dir = ctx.getCacheDir();
        File a = new File(dir, "a.log"), b = new File(dir, "b.log"), out = new File(dir, "out.log");
        Files.write(a.toPath(), first.getBytes(StandardCharsets.UTF_8));
        Files.write(b.toPath(), second.getBytes(StandardCharsets.UTF_8));
        FileMerger.mergeFiles(a.getPath(), b.getPath(), out.getPath());
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void logFilesMergeInTimeOrder() throws Exception {
        assertEquals(logLines(1, 2, 3, 4, 5), merge(logLines(1, 3, 5), logLines(2, 4)));
        assertEquals(logLines(1, 3), merge(logLines(1, 3), ""));
        assertEquals(logLines(2, 4), merge("", logLines(2, 4)));
    }

    // ---- 5. HTTP through HttpManager

    @Test
    public void httpResultComesBackOnTheMainThread() throws Exception {
        String phone = "19907100001";
        Object[] got = new Object[3];
        HttpManager.getInstance().init(ctx);
        HttpManager.getInstance().enqueue(System.getProperty("caldelia.api.baseUrl") + "getVerificationCode", new HashMap<>(),
                "{\"phone\":\"" + phone + "\",\"codeType\":\"merchantLogin\"}", (response, status, error) -> {
                    got[0] = response;
                    got[1] = status;
                    got[2] = Looper.myLooper() == Looper.getMainLooper();
                });
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(got[0]), String.valueOf(got[0]).contains("\"status\":\"1\""));
        assertEquals(200, got[1]);
        assertEquals(true, got[2]);
        assertNotNull(stubserver.BackendApi.lastSms(phone));
    }
}
