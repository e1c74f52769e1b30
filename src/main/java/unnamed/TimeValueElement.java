/*
 * Packs a long time first and then any Marshallable value, both set through setters; the value's
 * own packing decides the rest of the layout.
 */
package unnamed;

public final class TimeValueElement extends Request2 {
    private long time;
    private Marshallable value;

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeLong(this.time);
        // The value is written after the time, so a reader takes the long before the value.
        packer.writeMarshallable(this.value);
        return packer;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setValue(Marshallable value) {
        this.value = value;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 4;
    }

    @Override
    public final byte getCategory() {
        return (byte) 3;
    }
}
