package unnamed;

import android.os.Bundle;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * PKCE helpers for the OAuth code request (code verifier and its S256 challenge) and a parser for
 * the query part of the redirect URL.
 */
public class OAuthUtils {
    private static final int URL_SAFE_FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    /**
     * 32 random bytes as unpadded base64url: 43 characters.
     */
    public static String genCodeVerifier() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, URL_SAFE_FLAGS);
    }

    /**
     * base64url(SHA-256(codeVerifier)) without padding, as the S256 method asks.
     */
    public static String genCodeChallenge(String codeVerifier) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes("US-ASCII"));
            return Base64.encodeToString(digest, URL_SAFE_FLAGS);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * "code=abc&state=xyz" gives a Bundle with code and state; values are URL-decoded.
     */
    public static Bundle decodeUrl(String query) {
        Bundle params = new Bundle();
        if (query == null) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                params.putString(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return params;
    }
}
