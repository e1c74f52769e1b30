/*
 * Sends no payload; toProto returns an empty PackWriter, leaving only the type id and category.
 */
package unnamed;

public final class EmptyElement extends Request2 {
    @Override
    public final PackWriter toProto() {
        return new PackWriter();
    }

    @Override
    public final byte getTypeId() {
        return (byte) 6;
    }

    @Override
    public final byte getCategory() {
        return (byte) 14;
    }
}
