/*
 * Builds pack-format messages in a growable little-endian heap buffer and is the write side of
 * PackReader. Each write first calls ensureCapacity, which swaps in a larger copy of the buffer
 * when needed, up to a one-megabyte cap. Every write method returns this, so calls can be chained.
 * Growth past the cap and encoding failures are rethrown as the exception constructed in each
 * catch. toBuffer exposes what has been written so far without disturbing later writes.
 */
package unnamed;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PackWriter {
    /**
     * A hard cap of 1048576 bytes; ensureCapacity refuses to grow the buffer beyond it.
     */
    private int maxSize = 1048576;
    /**
     * Starts at 1024 bytes, and its position always equals the number of bytes written;
     * ensureCapacity may replace it with a larger buffer.
     */
    private ByteBuffer buffer = ByteBufferPool.allocate();

    public PackWriter() {
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public final int position() {
        return this.buffer.position();
    }

    /**
     * The duplicate shares content but has its own position and limit. Flipping it gives a view
     * from 0 to the written length while this writer keeps its position for further appends.
     */
    public final ByteBuffer toBuffer() {
        ByteBuffer readOnlyBuffer = this.buffer.duplicate();
        ((Buffer) readOnlyBuffer).flip();
        return readOnlyBuffer;
    }

    public final PackWriter writeBytes(byte[] bytes) {
        try {
            this.ensureCapacity(bytes.length);
            this.buffer.put(bytes);
            return this;
        } catch (BufferOverflowException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    public final PackWriter writeByte(byte b) {
        try {
            this.ensureCapacity(1);
            this.buffer.put(b);
            return this;
        } catch (BufferOverflowException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    /**
     * Null and empty strings both write a single zero varint, so a reader gets back an empty
     * string, never null.
     */
    public final PackWriter writeString(String s) {
        try {
            byte[] b;
            if (TextUtils.isEmpty(s)) {
                b = null;
            } else {
                b = s.getBytes("utf-8");
            }

            return this.writeLengthPrefixedBytes(b);
        } catch (UnsupportedEncodingException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    public final PackWriter writeInt(int i) {
        try {
            this.ensureCapacity(4);
            this.buffer.putInt(i);
            return this;
        } catch (BufferOverflowException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    /**
     * A negative value takes five bytes, because encodeVarint shifts unsigned.
     */
    public final PackWriter writeVarint(int i) {
        return this.writeBytes(MarshalUtils.encodeVarint(i));
    }

    public final PackWriter writeBoolean(boolean b) {
        try {
            this.ensureCapacity(1);
            this.buffer.put((byte) (b ? 1 : 0));
            return this;
        } catch (BufferOverflowException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    public final PackWriter writeLong(long v) {
        try {
            this.ensureCapacity(8);
            this.buffer.putLong(v);
            return this;
        } catch (BufferOverflowException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    /**
     * Parses v as a decimal long and writes eight bytes. Null or non-numeric text makes
     * Long.valueOf throw, and that failure surfaces as the same exception as a capacity failure.
     */
    public final PackWriter writeLongString(String v) {
        try {
            long longValue = Long.valueOf(v);
            this.writeLong(longValue);
            return this;
        } catch (Exception e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    public final PackWriter writeShort(short v) {
        try {
            this.ensureCapacity(2);
            this.buffer.putShort(v);
            return this;
        } catch (BufferOverflowException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    public final PackWriter writeLengthPrefixedBytes(byte[] bytes) {
        try {
            if (bytes == null) {
                this.writeVarint(0);
            } else {
                if (bytes.length > 2147483645) {
                    throw new com.netease.nimlib.o.d.c.c();
                }

                // Reserves room for the prefix and the payload in one step, so both are written
                // without a reallocation between them.
                this.ensureCapacity(MarshalUtils.varintLength(bytes.length) + bytes.length);
                this.buffer.put(MarshalUtils.encodeVarint(bytes.length));
                this.buffer.put(bytes);
            }

            return this;
        } catch (BufferOverflowException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    public final PackWriter writeMarshallable(Marshallable marshallable) {
        marshallable.marshal(this);
        return this;
    }

    /**
     * Copies the source's remaining bytes and advances the source's position to its limit.
     */
    public final PackWriter writeByteBuffer(ByteBuffer buffer) {
        try {
            this.ensureCapacity(buffer.remaining());
            this.buffer.put(buffer);
            return this;
        } catch (BufferOverflowException e) {
            throw new com.netease.nimlib.o.d.c.c();
        }
    }

    /**
     * Grows only when fewer than n bytes remain. newlength works out to position + n, the exact
     * size needed. The new capacity is the larger of newlength and double the old capacity,
     * clipped to maxSize. Example: capacity 1024 with 1000 bytes written and n = 100 gives
     * newlength 1100, so the buffer becomes 2048 bytes. Flipping the old buffer before put copies
     * exactly the bytes written, leaving the new buffer's position just after them.
     */
    private void ensureCapacity(int n) {
        if (this.buffer.remaining() < n) {
            int newlength = this.buffer.capacity() + n - this.buffer.remaining();
            if (newlength > this.maxSize) {
                // Every write method catches this BufferOverflowException and converts it.
                throw new BufferOverflowException();
            }

            ByteBuffer nbf = ByteBuffer.allocate(Math.min(Math.max(newlength, this.buffer.capacity() << 1), this.maxSize));
            nbf.order(this.buffer.order());
            ((Buffer) this.buffer).flip();
            nbf.put(this.buffer);
            this.buffer = nbf;
        }

    }

    @Override
    public final String toString() {
        // Size is the current position, which is the number of bytes written.
        return this.buffer.toString() + " Size " + this.buffer.position();
    }
}
