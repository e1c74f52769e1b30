/*
 * Packs a settable IntStringMap body as a single marshallable; unlike BlobElement it has no
 * getter, so the body can be set but not read back.
 */
package unnamed;

public final class BodyElement extends Request2 {
    private IntStringMap body;

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeMarshallable(this.body);
        return packer;
    }

    public final void setBody(IntStringMap body) {
        this.body = body;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 6;
    }

    @Override
    public final byte getCategory() {
        return (byte) 5;
    }
}
