/*
 * Static helpers that RSA-encrypt bytes with a built-in public key and return Base64 text, read a
 * server's clock from the Date header of a URL connection, and build random lowercase-alphanumeric
 * strings. encryptDataByPublicKey relies on getPublicKey to turn the embedded Base64 key text into
 * a key object; the other two methods stand alone. No state is shared between calls. Failures are
 * printed or logged and reported through a null or 0 result rather than thrown.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;
import java.util.Random;

import javax.crypto.Cipher;

public class CryptoUtils {
    public static String encryptDataByPublicKey(byte[] data) {
        byte[] output;
        try {
            // With PKCS#1 v1.5 padding, the input can be at most the key's byte length minus 11.
            // Longer data makes doFinal throw, which lands in the catch.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, getPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC5DK6Gz/KhcfcHUND5rxBqtbhkPaDgOGuACeWfDVM7nscTElVcB2acuHX2rBOjuWsjn1/ytILhV7amQ0KmkeH73994q89M/uXn83P3LN7gnYUwEJgI3FcxhHUIdvFrJVoo4QkTJV9lGzgWZUMpp4/l1Ur0WAJ+9lJhTRigRpM0nQIDAQAB"));
            output = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure returns null instead of an encoded result.
            return null;
        }
        return new Base64Encoder().encode(output);
    }

    /**
     * Decodes the Base64 text into X.509 SubjectPublicKeyInfo bytes and builds an RSA key from
     * them. The three checked exceptions are printed and fall through to null; runtime exceptions
     * propagate.
     */
    public static PublicKey getPublicKey(String key) {
        try {
            byte[] keyBytes;
            keyBytes = (new Base64Decoder()).decodeBuffer(key);

            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            return publicKey;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the remote Date header in whole seconds, or 0 when the URL is malformed or an
     * IOException occurs.
     */
    public static long getWebsiteDatetime(String webUrl) {
        URLConnection uc = null;
        try {
            Log.d("dca", "getWebsiteDatetime : " + webUrl);
            URL url = new URL(webUrl);// 取得资源对象

            uc = url.openConnection();// 生成连接对象

            uc.setConnectTimeout(2000);
            uc.setReadTimeout(5000);
            Log.d("dca", "getWebsiteDatetime connect before : " + webUrl);
            uc.connect();// 发出连接

            Log.d("dca", "getWebsiteDatetime connect end : " + webUrl);
            long ld = uc.getDate();// 读取网站日期时间

            Date date = new Date(ld);// 转换为标准时间对象
            Log.d("dca", "getWebsiteDatetime getTime before : ");
            long ss = date.getTime() / 1000;
            Log.d("dca", "getWebsiteDatetime getTime end : " + ss);

            // getDate yields 0 when no Date header is present, and any value below 1000 ms also
            // truncates to 0. For example, 999 gives 0 and falls back to the local clock, while
            // 5500 gives 5.
            if (ss == 0) {
                ss = System.currentTimeMillis() / 1000;
            }

            Log.d("dca", "getWebsiteDatetime getTime return : " + date.getTime());
            return ss;// 返回日期和时间
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Log.e("dca", e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("dca", e.getMessage());
        } finally {
            // Only HTTP connections are disconnected. uc stays null if openConnection was never
            // reached.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }

        Log.e("dca", "getWebsiteDatetime return 0");
        return 0l;
    }

    /**
     * Each character is drawn independently from 36 symbols, and nextInt(36) covers every index
     * 0..35. A length of 0 yields an empty string, and a negative length makes the array
     * allocation throw.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = "abcdefghijklmnopqrstuvwxyz1234567890".charAt(random.nextInt(36));
        }
        return new String(chars);
    }
}
