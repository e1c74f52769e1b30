/*
 * Packs one settable string with writeLongString as its entire payload; the layout matches
 * TextOnlyElement and differs only in category 12.
 */
package unnamed;

public final class TextArrayElement extends Request2 {
    private String text;

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeLongString(this.text);
        return packer;
    }

    public final void setText(String text) {
        this.text = text;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }

    @Override
    public final byte getCategory() {
        return (byte) 12;
    }
}
