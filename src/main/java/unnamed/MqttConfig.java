package unnamed;

/**
 * MQTT broker address (ssl://host:port) and the URL whose Date header gives the server time for
 * the MQTT password. Both are settings, read from the system properties "quavador.mqtt.server_uri"
 * and "quavador.mqtt.time_url"; no host is fixed here.
 */
public class MqttConfig {
    public static String SERVER_URI = System.getProperty("quavador.mqtt.server_uri");
    public static String TIME_URL = System.getProperty("quavador.mqtt.time_url");
}
