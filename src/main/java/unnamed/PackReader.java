/*
 * Reads the little-endian pack format from a byte array or an array-backed ByteBuffer. It handles
 * fixed-width integers, base-128 varints, and varint-length-prefixed byte arrays and strings. Each
 * read advances the one shared buffer position, so fields must be read in exactly the order
 * PackWriter wrote them. Reading past the end turns BufferUnderflowException into the exception
 * constructed in each catch.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PackReader {
    /**
     * This stays null with the no-argument constructor, so any read on such a reader throws
     * NullPointerException until buffer is assigned.
     */
    protected ByteBuffer buffer = null;

    public final int remaining() {
        return this.buffer.limit() - this.buffer.position();
    }

    /**
     * ByteBuffer.wrap sets position to offset and limit to offset + length, but the backing array
     * and capacity still cover the whole array.
     */
    private PackReader(byte[] bytes, int offset, int length) {
        this.buffer = ByteBuffer.wrap(bytes, offset, length);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    public PackReader(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }

    /**
     * Takes the region between position and limit without moving the source buffer's position. The
     * source needs an accessible backing array, or array() throws.
     */
    public PackReader(ByteBuffer byteBuffer) {
        this(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit() - byteBuffer.position());
    }

    public PackReader() {
    }

    /**
     * The duplicate shares content and starts at the current position, so Zlib.inflate can see the
     * unread bytes without consuming them.
     */
    public final ByteBuffer duplicateBuffer() {
        return this.buffer.duplicate();
    }

    /**
     * The array is allocated before the read. A negative length from a varint prefix therefore
     * fails with NegativeArraySizeException rather than an underflow.
     */
    private byte[] readBytes(int len) {
        try {
            byte[] b = new byte[len];
            this.buffer.get(b);
            return b;
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.o.d.c.g();
        }
    }

    public final byte readByte() {
        try {
            return this.buffer.get();
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.o.d.c.g();
        }
    }

    public final byte[] readLengthPrefixedBytes() {
        int len = this.readVarint();
        return this.readBytes(len);
    }

    /**
     * An unknown charset name is turned into the same exception type used for underflow.
     */
    public final String readString(String charsetName) {
        try {
            byte[] b = this.readLengthPrefixedBytes();
            return new String(b, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new com.netease.nimlib.o.d.c.g();
        }
    }

    public final int readInt() {
        try {
            return this.buffer.getInt();
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.o.d.c.g();
        }
    }

    public final long readLong() {
        try {
            return this.buffer.getLong();
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.o.d.c.g();
        }
    }

    public final String readLongAsString() {
        try {
            long v = this.buffer.getLong();
            return String.valueOf(v);
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.o.d.c.g();
        }
    }

    public final short readShort() {
        try {
            return this.buffer.getShort();
        } catch (BufferUnderflowException e) {
            throw new com.netease.nimlib.o.d.c.g();
        }
    }

    public final Marshallable readMarshallable(Marshallable marshallable) {
        marshallable.unmarshal(this);
        return marshallable;
    }

    /**
     * A byte is signed, so only values 1 to 127 read as true. 0 reads as false, and so does any
     * byte with the high bit set, for example 0xFF, which is -1.
     */
    public final boolean readBoolean() {
        return this.readByte() > 0;
    }

    @Override
    public final String toString() {
        return this.buffer.toString();
    }

    /**
     * Decodes encodeVarint's format: each byte adds its low seven bits times 128 raised to the
     * byte's position. Example: 0xAC, 0x02 gives 44 + 2 * 128 = 300. For -1, four 0xFF bytes and
     * then 0x0F sum to 2^32 - 1, which wraps to -1. After the fifth byte, base has shifted out to
     * 0, so later bytes are consumed but add nothing.
     */
    public final int readVarint() {
        int value = 0;
        int base = 1;

        while (true) {
            byte t = this.readByte();
            value += (t & 127) * base;
            base = base << 7;
            if ((t & 128) == 0) {
                return value;
            }
        }
    }
}
