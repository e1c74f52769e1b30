/*
 * Outgoing request of packet type 2, subtype 6 that sends no body; encode returns an empty writer.
 */
package unnamed;

public final class PingRequest extends Request2 {

    @Override
    public final PackWriter encode() {
        PackWriter writer = new PackWriter();
        return writer;
    }

    @Override
    public final byte getPacketType() {
        return 2;
    }

    @Override
    public final byte getSubType() {
        return 6;
    }
}
