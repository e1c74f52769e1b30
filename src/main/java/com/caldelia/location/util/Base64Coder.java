package com.caldelia.location.util;

import android.util.Base64;

/**
 * Base64 encoding of whole files for upload.
 */
public class Base64Coder {

    /**
     * Encodes in lines of 76 characters, each ended by a line feed.
     */
    public static String encodeLines(byte[] in) {
        return Base64.encodeToString(in, Base64.DEFAULT);
    }
}
