/*
 * Hands out a fresh 1024-byte heap buffer on each call; buffers are never reused or returned.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferPool {
    static ByteBufferPool instance = new ByteBufferPool();

    public ByteBufferPool() {
    }

    public static ByteBuffer allocate() {
        return ByteBuffer.allocate(1024);
    }
}
