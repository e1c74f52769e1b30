/*
 * Wraps an IntStringMap fixed at construction, packs it as one marshallable and hands the same map
 * back through getPayload, so changes made to it show up in later toProto calls.
 */
package unnamed;

public final class PayloadElement extends Request2 {
    private IntStringMap payload;

    public PayloadElement(IntStringMap payload) {
        this.payload = payload;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeMarshallable(this.payload);
        return packer;
    }

    public final IntStringMap getPayload() {
        return this.payload;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 12;
    }

    @Override
    public final byte getCategory() {
        return (byte) 3;
    }
}
