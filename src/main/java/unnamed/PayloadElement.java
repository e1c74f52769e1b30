package unnamed;

/**
 * Stores the caller's map by reference, so changes made to it before toProto are sent.
 */
public final class PayloadElement extends Request2 {
    private PropertyMap payload;

    public PayloadElement(PropertyMap payload) {
        this.payload = payload;
    }

    @Override
    public final Packer toProto() {
        Packer packer = new Packer();
        packer.writeMarshallable(this.payload);
        return packer;
    }

    public final PropertyMap getPayload() {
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
