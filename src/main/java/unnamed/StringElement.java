/*
 * Packs a single string fixed at construction with writeString as the whole payload, under type id
 * 6 and category 4.
 */
package unnamed;

public final class StringElement extends Request2 {
    private String text;

    public StringElement(String text) {
        this.text = text;
    }

    @Override
    public final PackWriter toProto() {
        return new PackWriter().writeString(this.text);
    }

    @Override
    public final byte getTypeId() {
        return (byte) 6;
    }

    @Override
    public final byte getCategory() {
        return (byte) 4;
    }
}
