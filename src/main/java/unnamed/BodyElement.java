package unnamed;

public final class BodyElement extends Request2 {
    private PropertyMap body;

    @Override
    public final Packer toProto() {
        Packer packer = new Packer();
        packer.writeMarshallable(this.body);
        return packer;
    }

    /**
     * toProto writes whatever map is set at that moment, so set it beforehand.
     */
    public final void setBody(PropertyMap body) {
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
