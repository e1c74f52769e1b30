/*
 * Outgoing request of packet type 2, subtype 2 whose body is one marshalled record map.
 */
package unnamed;

public final class RecordRequest extends Request2 {

    private IntStringMap record;

    @Override
    public final PackWriter encode() {
        PackWriter writer = new PackWriter();
        writer.writeMarshallable(record);
        return writer;
    }

    /**
     * Call before encode; encode writes whichever record is set at that moment.
     */
    public final void setRecord(IntStringMap record) {
        this.record = record;
    }

    @Override
    public final byte getPacketType() {
        return 2;
    }

    @Override
    public final byte getSubType() {
        return 2;
    }
}
