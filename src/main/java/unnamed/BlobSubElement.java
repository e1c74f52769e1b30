/*
 * Reuses BlobElement's body packing unchanged and overrides only the type id and category bytes.
 */
package unnamed;

public final class BlobSubElement extends BlobElement {
    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }

    @Override
    public final byte getCategory() {
        return (byte) 2;
    }
}
