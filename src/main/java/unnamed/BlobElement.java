package unnamed;

public class BlobElement extends Request2 {
    private PropertyMap body;

    @Override
    public final Packer toProto() {
        return new Packer().writeMarshallable(this.body);
    }

    public final PropertyMap getBody() {
        return this.body;
    }

    public final void setBody(PropertyMap body) {
        this.body = body;
    }

    /**
     * Unlike the final overrides elsewhere, these can be overridden, and BlobSubElement does.
     */
    @Override
    public byte getTypeId() {
        return (byte) 7;
    }

    @Override
    public byte getCategory() {
        return (byte) 1;
    }
}
