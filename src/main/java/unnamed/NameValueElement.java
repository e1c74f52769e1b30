/*
 * Packs a name and a value fixed at construction, name first with writeLongString and value second
 * with writeString.
 */
package unnamed;

public final class NameValueElement extends Request2 {
    private String name;
    private String value;

    /**
     * No setters exist, so sending different values needs a new element.
     */
    public NameValueElement(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeLongString(this.name);
        packer.writeString(this.value);
        return packer;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }

    @Override
    public final byte getCategory() {
        return (byte) 13;
    }
}
