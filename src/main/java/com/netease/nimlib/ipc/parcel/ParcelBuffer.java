/*
 * Carries a request or response across a Parcel between processes, splitting payloads over 128KB
 * into chunks that share one session id. A constructor marshals the header and takes the payload.
 * split() then sets totalSize and returns the chunks, each written through ParcelCodec.writeTo. On
 * receipt, readFrom returns a chunk at once if it holds the whole payload; otherwise it keeps the
 * first chunk in a static pending map and appends later chunks until the declared size is reached.
 */
package com.netease.nimlib.ipc.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BaseResponse;
import unnamed.PacketHeader;
import unnamed.PackReader;
import unnamed.PackWriter;
import unnamed.Request2;

public final class ParcelBuffer implements Parcelable {

    public static final Creator<ParcelBuffer> CREATOR = new Creator() {

        @Override
        public final Object[] newArray(int size) {

            return new ParcelBuffer[size];
        }

        @Override
        public final Object createFromParcel(Parcel source) {

            ParcelBuffer buffer = ParcelCodec.readFrom(source);
            // A complete payload leaves readFrom with its position at the end of the data; flip
            // moves the limit there and the position to 0, so getPayload reads it from the start.
            // Null means more chunks are expected or the chunk was rejected.
            if (buffer != null) {
                ((Buffer) buffer.payload).flip();
            }
            return buffer;
        }
    };

    /**
     * Holds the same value on every chunk from one split, and readFrom uses it as the key for
     * reassembly.
     */
    public int sessionId;

    private ByteBuffer header;
    private ByteBuffer payload;

    /**
     * Set only by split and only on the first chunk; later chunks keep 0, which readFrom takes as
     * the mark of a continuation.
     */
    private int totalSize;
    private int option;

    private ParcelBuffer() { }

    public ParcelBuffer(Request2 request) {

        sessionId = IdGenerator.nextId();

        PackWriter w = new PackWriter();
        request.getHeader().marshal(w);
        header = w.toBuffer();

        PackWriter capsule = request.toPacket();
        payload = capsule != null ? capsule.toBuffer() : ByteBuffer.allocate(0);

        option = request.getOption();
    }

    public ParcelBuffer(BaseResponse.Envelope envelope) {

        sessionId = IdGenerator.nextId();

        PackWriter w = new PackWriter();
        envelope.response.marshal(w);
        header = w.toBuffer();

        payload = envelope.body != null ? envelope.body.duplicateBuffer() : ByteBuffer.allocate(0);

        option = envelope.size;
    }

    public final List<ParcelBuffer> split() {

        return ParcelCodec.splitChunks(this);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {

        ParcelCodec.writeTo(dest, this);
    }

    @Override
    public final int describeContents() {

        return 0;
    }

    public final PacketHeader toPacket() {

        if (header != null) {
            PacketHeader packet = new PacketHeader();
            packet.unmarshal(new PackReader(header));
            return packet;
        }

        return null;
    }

    public final ByteBuffer getPayload() {

        return payload;
    }

    public final int getOption() {

        return option;
    }

    static final class IdGenerator {

        private static AtomicInteger counter = new AtomicInteger(0);

        public static int nextId() {

            return counter.incrementAndGet();
        }
    }

    static final class ParcelCodec {

        // 按照128KB分包
        private static final int PACKET_SIZE_LIMIT = 128 * 1024;

        private static SparseArray<ParcelBuffer> pending = new SparseArray<>();

        static List<ParcelBuffer> splitChunks(ParcelBuffer buffer) {

            buffer.totalSize = buffer.payload.remaining();

            // split chunks
            final int count = (buffer.totalSize - 1) / PACKET_SIZE_LIMIT + 1;
            // Ceiling division: 307200 bytes gives 307199 / 131072 + 1 = 3 chunks, and an empty
            // payload gives -1 / 131072 + 1 = 1, because integer division truncates toward zero.
            List<ParcelBuffer> chunks = new ArrayList<>(count);

            // first chunk has packet header
            chunks.add(buffer);

            for (int i=1; i<count; i++) {
                ParcelBuffer chunk = new ParcelBuffer();
                chunk.sessionId = buffer.sessionId;
                chunk.option = buffer.option;
                // The duplicate shares the bytes but has its own position, so moving it to offset
                // i * 128KB leaves the original alone; its limit stays at the payload end, and
                // writeTo caps each write.
                chunk.payload = buffer.payload.duplicate();
                ((Buffer) chunk.payload).position(buffer.payload.position() + i * PACKET_SIZE_LIMIT);
                chunks.add(chunk);
            }

            return chunks;
        }

        static ParcelBuffer readFrom(Parcel in) {

            // session id
            ParcelBuffer packet = new ParcelBuffer();
            packet.sessionId = in.readInt();

            // option
            packet.option = in.readInt();

            // packet header
            int length = in.readInt();
            if (length > 0) {
                byte[] headerBytes = in.createByteArray();
                if (headerBytes == null) {
                    return null;
                }
                packet.header = ByteBuffer.wrap(headerBytes);
            }

            // data size and data
            packet.totalSize = in.readInt();
            int size = in.readInt();
            if (size > 0) {
                byte[] data = in.createByteArray();
                if (data == null || data.length != size) {
                    return null;
                }
                // For a first chunk that is the whole payload, the data is wrapped with its
                // position at the end, which makes it complete. Otherwise a buffer of totalSize is
                // allocated and this chunk fills its start.
                if (packet.totalSize > 0) {
                    if (size > packet.totalSize) {
                        return null;
                    }
                    if (packet.totalSize == size) {
                        packet.payload = ByteBuffer.wrap(data);
                        ((Buffer) packet.payload).position(size);
                    } else {
                        packet.payload = ByteBuffer.allocate(packet.totalSize);
                        packet.payload.put(data);
                    }
                } else {
                    // totalSize 0 with data marks a continuation chunk. It is read from position 0
                    // so it can be appended to the pending first chunk.
                    packet.payload = ByteBuffer.wrap(data, 0, size);
                }
            } else {
                packet.payload = ByteBuffer.allocate(0);
            }

            // check packet integrity
            if (isComplete(packet)) {
                return packet;
            }

            // An incomplete first chunk waits in pending under its session id; a continuation with
            // no pending entry is dropped.
            if (packet.totalSize > 0) {
                pending.put(packet.sessionId, packet);
            } else {
                ParcelBuffer aggregated = pending.get(packet.sessionId);
                if (aggregated != null) {
                    // A chunk larger than the space left would overflow put, so the whole session
                    // is discarded instead.
                    if (packet.payload.remaining() > aggregated.payload.remaining()) {
                        pending.remove(aggregated.sessionId);
                        return null;
                    }
                    aggregated.payload.put(packet.payload);
                    if (isComplete(aggregated)) {
                        pending.remove(aggregated.sessionId);
                        return aggregated;
                    }
                }
            }

            return null;
        }

        /**
         * Writes fields in the order readFrom reads them; writeByteArray adds its own length
         * prefix after each explicit int.
         */
        static void writeTo(Parcel out, ParcelBuffer packet) {

            // session id
            out.writeInt(packet.sessionId);

            // option
            out.writeInt(packet.option);

            // packet header
            if (packet.header != null && packet.header.remaining() > 0) {
                out.writeInt(packet.header.limit());
                out.writeByteArray(packet.header.array(), 0, packet.header.limit());
            } else {
                out.writeInt(0);
            }

            // data size and data
            out.writeInt(packet.totalSize);
            if (packet.payload.remaining() > 0) {
                int size = Math.min(packet.payload.remaining(), PACKET_SIZE_LIMIT);
                out.writeInt(size);
                // Reads the backing array from the current position without moving it, so the
                // payload must be array-backed.
                out.writeByteArray(packet.payload.array(), packet.payload.position(), size);
            } else {
                out.writeInt(0);
            }
        }

        private static boolean isComplete(ParcelBuffer packet) {

            // An empty payload counts as complete; otherwise the buffer must be filled exactly to
            // totalSize, which a lone continuation chunk with totalSize 0 never is.
            return packet.payload.capacity() == 0 || (packet.totalSize > 0 && packet.payload.position() == packet.totalSize);
        }
    }
}
