package unnamed;

import java.util.Base64;

/**
 * MIME-style Base64 encoder: lines of 76 characters ended by "\n", the newlines the MQTT password
 * code strips.
 */
public class Base64Encoder {
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data);
    }
}
