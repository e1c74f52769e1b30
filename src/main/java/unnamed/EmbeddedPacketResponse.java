/*
 * Decodes a service 4 reply that wraps another packet: a long timestamp, then an embedded header,
 * then that packet's body. It returns a new reader over the re-marshalled header (with its flag
 * set) followed by the remaining bytes, so the inner packet can be decoded next.
 */
package unnamed;

@Command(service = 4, commands = {"1", "2", "10", "11"})
public class EmbeddedPacketResponse extends BaseResponse {

    private long timestamp;

    private PacketHeader packet;

    @Override
    public final PackReader decode(PackReader reader) {
        timestamp = reader.readLong();

        packet = new PacketHeader();
        packet.unmarshal(reader);

        // A command id of 2 sets flag 0; any other command id sets flag 1.
        if (response.getCommandId() == 2) {
            packet.setFlag((short) 0);
        } else {
            packet.setFlag((short) 1);
        }

        if (packet.getServiceId() == 13) {
            AppLog.debug("embedded packet: " + packet);
        } else {
            AppLog.info("embedded packet: " + packet);
        }

        // re-pack the embedded header together with the remaining bytes
        PackWriter writer = new PackWriter();
        writer.writeMarshallable(packet);
        writer.writeByteBuffer(reader.duplicateBuffer());

        reader = new PackReader(writer.toBuffer());
        return reader;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final PacketHeader getPacket() {
        return packet;
    }
}
