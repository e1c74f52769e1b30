/*
 * Outgoing request of packet type 1, subtype 1 that carries a command number and a byte payload,
 * both stored as passed to the constructor.
 */
package unnamed;

public final class CommandPayloadRequest extends Request2 {

    private int command;

    private byte[] payload;

    public CommandPayloadRequest(int cmd, byte[] data) {
        command = cmd;
        payload = data;
    }

    @Override
    public final PackWriter encode() {
        PackWriter writer = new PackWriter();
        // The reader expects this order: the int command first, then the payload bytes.
        writer.writeInt(command);
        writer.writeBytes(payload);
        return writer;
    }

    @Override
    public final byte getPacketType() {
        return 1;
    }

    @Override
    public final byte getSubType() {
        return 1;
    }
}
