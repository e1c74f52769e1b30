/*
 * Stand-in for the app's backend server (not available here): one small HTTP server on a loopback port
 * with in-memory state, built only from what the app sends. Every reply is the envelope the app reads:
 * {"status":"1"|"0"|"2","msg":...,"result":...}. Uploaded files are kept and served back under /files/.
 * Its SMS gateway is a plain stand-in: it prints the code it "sends".
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {
    /** A request as the handlers see it: the fields from query, form or multipart, and the token. */
    public static class Req {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, String> files = new HashMap<>();
        public String token;
        /** The verb, the raw body and the headers, for the speaker cloud's calls (BackendSpeaker). */
        public String method, body;
        public com.sun.net.httpserver.Headers headers;

        public String get(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A JSON part or field, as a tree. */
        public JsonElement json(String name) {
            return JsonParser.parseString(get(name));
        }
    }

    /** A failed call: status "0" (or "2" to force a new login) with the message shown to the user. */
    public static class Fail extends RuntimeException {
        final String status;

        public Fail(String status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A reply sent as it is, without the envelope: other services' formats, redirects. */
    public static class Raw {
        final int code;
        final String body, location;

        public Raw(int code, String body, String location) {
            this.code = code;
            this.body = body;
            this.location = location;
        }
    }

    public interface Handler {
        Object handle(Req req);
    }

    private static BackendServer instance;
    /** False while the device's network is off: the app's connections to the servers fail. */
    static volatile boolean reachable = true;
    private final HttpServer http;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    public final Gson gson = new GsonBuilder().serializeNulls().create();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        BackendApi.register(this);
    }

    /** Starts the server once per process; later calls return the running one. */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /**
     * The device's network (the start's step): while it is off, the app's calls are dropped unanswered and its
     * broker connections closed, so they fail as on a phone without a network.
     */
    public static void reachable(boolean on) {
        reachable = on;
        if (!on && BackendSpeaker.broker != null) BackendSpeaker.broker.dropAll();
    }

    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** Keeps an uploaded file and gives the URL it is served under. */
    public String store(String name, byte[] data) {
        String key = stored.size() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        stored.put(key, data);
        return baseUrl() + "files/" + key;
    }

    private void serve(HttpExchange ex) throws IOException {
        if (!reachable) {
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("files/") && stored.containsKey(path.substring(6))) {
            out = stored.get(path.substring(6));
            type = "application/octet-stream";
        } else {
            Map<String, Object> reply = new HashMap<>();
            // the full path first (the speaker cloud's paths), then the last segment (ApiStores names)
            Handler handler = handlers.getOrDefault(path, handlers.get(path.substring(path.lastIndexOf('/') + 1)));
            try {
                if (handler == null) throw new Fail("0", "unknown call: " + path);
                Req req = read(ex);
                Object result;
                synchronized (this) {
                    result = handler.handle(req);
                }
                if (result instanceof Raw) {
                    sendRaw(ex, (Raw) result);
                    return;
                }
                reply.put("status", "1");
                reply.put("msg", "ok");
                reply.put("result", result == null ? "" : result);
            } catch (Fail f) {
                reply.put("status", f.status);
                reply.put("msg", f.getMessage());
                reply.put("result", null);
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void sendRaw(HttpExchange ex, Raw raw) throws IOException {
        byte[] out = raw.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
        ex.sendResponseHeaders(raw.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.token = ex.getRequestHeaders().getFirst("token");
        req.method = ex.getRequestMethod();
        req.headers = ex.getRequestHeaders();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, req.fields);
        byte[] body = readAll(ex.getRequestBody());
        req.body = new String(body, StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), req.fields);
        } else if (body.length > 0 && body[0] == '{') {
            JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()
                    .forEach(e -> req.fields.put(e.getKey(), e.getValue().isJsonPrimitive()
                            ? e.getValue().getAsString() : e.getValue().toString()));
        }
        return req;
    }

    private static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts become fields, file parts are stored and given as URLs. */
    private void multipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(head, "name");
            String file = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) req.files.put(name, store(file, bytes));
            else if (name != null) req.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) return null;
        i += key.length() + 3;
        return head.substring(i, head.indexOf('"', i));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
