/*
 * Puts the constructor string into a fresh IntStringMap at key 0 on each toProto call and packs
 * that map, so the text travels as a keyed property rather than a bare string.
 */
package unnamed;

public final class TextElement extends Request2 {
    private String text;

    public TextElement(String text) {
        this.text = text;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        IntStringMap property = new IntStringMap();
        property.putString(0, this.text);
        packer.writeMarshallable(property);
        return packer;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 6;
    }

    @Override
    public final byte getCategory() {
        return (byte) 22;
    }
}
