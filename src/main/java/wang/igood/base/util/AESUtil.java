/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, and passes ciphertext around
 * as Base64 strings. Each public method turns the key string into UTF-8 bytes and passes it
 * through a private byte-level wrapper to cipherOperation. cipherOperation uses that same key
 * string as both the secret key and the IV. No state is kept between calls, so text encrypted here
 * decrypts with the same key string.
 */
package wang.igood.base.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import wang.igood.base.common.Base64;

public class AESUtil {
    private static final String charset = "UTF-8";

    public static String aesEncryptString(String content, String key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // The plain text is encoded as UTF-8 before encryption, and the raw cipher bytes are then
        // Base64-encoded so the result is a printable string.
        byte[] bytes = aesEncryptBytes(content.getBytes(charset), key.getBytes(charset), key);
        String str = Base64.encode(bytes);
        return str;
    }

    public static String aesDecryptString(String content, String key)
            throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // Undoes aesEncryptString step by step: Base64-decode, decrypt, then read the bytes back
        // as UTF-8; a wrong key usually fails here with BadPaddingException.
        byte[] bytes = aesDecryptBytes(Base64.decode(content), key.getBytes(charset), key);
        String str = new String(bytes, charset);
        return str;
    }




    private static byte[] aesEncryptBytes(byte[] contentBytes, byte[] keyBytes, String key)
            throws NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException,
            IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return cipherOperation(contentBytes, keyBytes, Cipher.ENCRYPT_MODE,key);
    }

    private static byte[] aesDecryptBytes(byte[] contentBytes, byte[] keyBytes, String key)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return cipherOperation(contentBytes, keyBytes, Cipher.DECRYPT_MODE,key);
    }


    private static byte[] cipherOperation(byte[] contentBytes, byte[] keyBytes,
                                          int mode,String ivStr) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        // the key string doubles as the IV
        byte[] iv = ivStr.getBytes(charset);
        // Because the same bytes serve as key and IV, and an AES CBC IV must be 16 bytes, the key
        // string must encode to exactly 16 UTF-8 bytes; a 24- or 32-byte key is accepted by
        // SecretKeySpec, but init then rejects the IV with InvalidAlgorithmParameterException.
        IvParameterSpec ivspec = new IvParameterSpec(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, key, ivspec);

        // doFinal handles the whole input in one call; it pads on encrypt, so a 5-byte input
        // becomes one 16-byte block, and it strips the padding on decrypt.
        return cipher.doFinal(contentBytes);
    }
}
