/*
 * Outgoing request of packet type 5, subtype 1 whose body is the single record map set through
 * setRecord before encode.
 */
package unnamed;

public final class SingleRecordRequest extends Request2 {

    private IntStringMap record;

    @Override
    public final PackWriter encode() {
        return new PackWriter()
                .writeMarshallable(record);
    }

    public final void setRecord(IntStringMap record) {
        this.record = record;
    }

    @Override
    public final byte getPacketType() {
        return 5;
    }

    @Override
    public final byte getSubType() {
        return 1;
    }
}
