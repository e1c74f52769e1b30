/*
 * Decompresses a zlib payload that follows a four-byte little-endian uncompressed length in a
 * PackReader, and returns a buffer flipped for reading. Apart from that length, the reader's
 * position does not move past the compressed bytes, because inflation works on a duplicate.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public final class Zlib {
    public Zlib() {
    }

    public static ByteBuffer inflate(PackReader reader) {
        int uncompressLen = reader.readInt();
        // Lengths outside 0 to 10485759 are rejected before any allocation.
        if (uncompressLen >= 0 && uncompressLen < 10485760) {
            try {
                ByteBuffer destBuffer = ByteBuffer.allocate(uncompressLen);
                Inflater decompresser = new Inflater();
                try {
                    ByteBuffer sourceBuffer = reader.duplicateBuffer();
                    // Uses backing-array indices, which match buffer positions when the array
                    // offset is 0, as with the arrays PackReader wraps.
                    decompresser.setInput(sourceBuffer.array(), sourceBuffer.position(), sourceBuffer.limit() - sourceBuffer.position());
                    // Inflation stops when destBuffer is full or the input runs out. The count
                    // inflated becomes the position, so flip yields exactly that many bytes, which
                    // may be fewer than uncompressLen.
                    int inflated = decompresser.inflate(destBuffer.array());
                    ((Buffer) destBuffer).position(inflated);
                } finally {
                    // end frees the Inflater's native memory even when inflate throws.
                    decompresser.end();
                }
                ((Buffer) destBuffer).flip();
                return destBuffer;
            } catch (Exception e) {
                throw new com.netease.nimlib.o.d.c.g("uncompress error");
            }
        } else {
            throw new com.netease.nimlib.o.d.c.g("invalid uncompress len:" + uncompressLen);
        }
    }
}
