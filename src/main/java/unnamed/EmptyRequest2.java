/*
 * Outgoing request of packet type 1, subtype 2 with an empty body; encode returns a fresh writer
 * with nothing written.
 */
package unnamed;

public final class EmptyRequest2 extends Request2 {

    @Override
    public final PackWriter encode() {
        PackWriter writer = new PackWriter();
        return writer;
    }

    @Override
    public final byte getPacketType() {
        return 1;
    }

    @Override
    public final byte getSubType() {
        return 2;
    }
}
