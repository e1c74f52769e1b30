/*
 * Stand-in for the speaker cloud's MQTT broker (not available here): MQTT 3.1.1 over TLS on a loopback port,
 * enough for the SDK's client (connect with any credentials, subscribe, unsubscribe, publish QoS 0/1, ping)
 * and for the speaker stand-ins, which publish their events through it. Its key pair is made when it starts
 * (keytool, self-signed for 127.0.0.1); the JVM's default trust store is pointed at that certificate, as the
 * SDK's client trusts the default store.
 */
package stubserver;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class MqttBroker {
    private final ServerSocket server;
    /** Topic → the connections subscribed to it. */
    private final Map<String, Set<OutputStream>> subscribers = new ConcurrentHashMap<>();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();

    MqttBroker() throws Exception {
        Path dir = Files.createTempDirectory("mqtt-broker");
        dir.toFile().deleteOnExit();
        String pass = UUID.randomUUID().toString();
        Path keys = dir.resolve("broker.p12"), trust = dir.resolve("trust.p12");
        Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "broker", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", keys.toString(), "-storepass", pass, "-keypass", pass).inheritIO().start();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys.toFile())) {
            ks.load(in, pass.toCharArray());
        }
        KeyStore ts = KeyStore.getInstance("PKCS12");
        ts.load(null, null);
        ts.setCertificateEntry("broker", ks.getCertificate("broker"));
        try (OutputStream out = new FileOutputStream(trust.toFile())) {
            ts.store(out, pass.toCharArray());
        }
        keys.toFile().deleteOnExit();
        trust.toFile().deleteOnExit();
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", pass);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = tls.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::accept, "mqtt-broker");
    }

    String uri() {
        return "ssl://127.0.0.1:" + server.getLocalPort();
    }

    boolean subscribed(String topic) {
        return !subscribers.getOrDefault(topic, Set.of()).isEmpty();
    }

    /** Sends a QoS 0 message to every connection subscribed to the topic. */
    void publish(String topic, String payload) {
        byte[] t = topic.getBytes(StandardCharsets.UTF_8), p = payload.getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[2 + t.length + p.length];
        body[0] = (byte) (t.length >> 8);
        body[1] = (byte) t.length;
        System.arraycopy(t, 0, body, 2, t.length);
        System.arraycopy(p, 0, body, 2 + t.length, p.length);
        for (OutputStream out : subscribers.getOrDefault(topic, Set.of())) send(out, 0x30, body);
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (true) {
            try {
                Socket s = server.accept();
                if (!BackendServer.reachable) s.close(); // the device has no network
                else daemon(() -> serve(s), "mqtt-client");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        OutputStream out = null;
        clients.add(socket);
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            out = s.getOutputStream();
            while (true) {
                int type = in.readUnsignedByte();
                int length = 0;
                for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) {
                    b = in.readUnsignedByte();
                    length |= (b & 0x7f) << shift;
                }
                byte[] body = new byte[length];
                in.readFully(body);
                switch (type >> 4) {
                    case 1: // CONNECT: any client id and credentials
                        send(out, 0x20, new byte[]{0, 0});
                        break;
                    case 3: { // PUBLISH
                        int topicLength = ((body[0] & 0xff) << 8) | (body[1] & 0xff);
                        String topic = new String(body, 2, topicLength, StandardCharsets.UTF_8);
                        int at = 2 + topicLength;
                        if ((type & 0x06) != 0) { // QoS 1: acknowledge
                            send(out, 0x40, new byte[]{body[at], body[at + 1]});
                            at += 2;
                        }
                        publish(topic, new String(body, at, body.length - at, StandardCharsets.UTF_8));
                        break;
                    }
                    case 8: // SUBSCRIBE
                    case 10: { // UNSUBSCRIBE
                        boolean subscribe = type >> 4 == 8;
                        int at = 2, granted = 0;
                        while (at < body.length) {
                            int n = ((body[at] & 0xff) << 8) | (body[at + 1] & 0xff);
                            String topic = new String(body, at + 2, n, StandardCharsets.UTF_8);
                            at += 2 + n;
                            if (subscribe) {
                                subscribers.computeIfAbsent(topic, k -> ConcurrentHashMap.newKeySet()).add(out);
                                granted++; // QoS 0 granted
                                at++;
                            } else {
                                subscribers.getOrDefault(topic, Set.of()).remove(out);
                            }
                        }
                        byte[] reply = new byte[2 + granted];
                        reply[0] = body[0];
                        reply[1] = body[1];
                        send(out, subscribe ? 0x90 : 0xb0, reply);
                        break;
                    }
                    case 12: // PINGREQ
                        send(out, 0xd0, new byte[0]);
                        break;
                    case 14: // DISCONNECT
                        return;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            clients.remove(socket);
            if (out != null) for (Set<OutputStream> set : subscribers.values()) set.remove(out);
        }
    }

    /** Closes every client's connection (the device lost its network). */
    void dropAll() {
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private static void send(OutputStream out, int header, byte[] body) {
        synchronized (out) {
            try {
                out.write(header);
                int n = body.length;
                do {
                    int b = n & 0x7f;
                    n >>= 7;
                    out.write(n > 0 ? b | 0x80 : b);
                } while (n > 0);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                // a closed connection: its reader cleans up
            }
        }
    }
}
