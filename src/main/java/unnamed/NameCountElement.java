/*
 * Packs only the name string with writeString; count is read through getCount and plays no part in
 * the payload.
 */
package unnamed;

public final class NameCountElement extends Request2 {
    private int count;
    private String name;

    @Override
    public final PackWriter toProto() {
        return new PackWriter().writeString(this.name);
    }

    public final int getCount() {
        return this.count;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 6;
    }

    @Override
    public final byte getCategory() {
        return (byte) 15;
    }
}
