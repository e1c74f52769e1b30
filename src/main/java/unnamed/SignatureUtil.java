package unnamed;

import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Request signing: the sorted parameters joined as "k1=v1&k2=v2" and signed with HMAC-SHA256
 * under the secret, as lower-case hex.
 */
public class SignatureUtil {

    public static String sig(TreeMap<String, String> params, String secret) {
        StringBuilder src = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (src.length() > 0) {
                src.append('&');
            }
            src.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sha256_HMAC(src.toString(), secret);
    }

    public static String sha256_HMAC(String message, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes("UTF-8"), "HmacSHA256"));
            byte[] hash = mac.doFinal(message.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
