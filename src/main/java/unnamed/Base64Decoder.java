package unnamed;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64 decoder that accepts line breaks; malformed text is reported as an IOException.
 */
public class Base64Decoder {
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
