/*
 * Packs a single settable string with writeLongString and returns the writer from that call
 * directly; type id 8, category 9.
 */
package unnamed;

public final class TextOnlyElement extends Request2 {
    private String text;

    @Override
    public final PackWriter toProto() {
        return new PackWriter().writeLongString(this.text);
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
        return (byte) 9;
    }
}
