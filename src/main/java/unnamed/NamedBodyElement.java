/*
 * Fills its IntStringMap in the constructor and packs it as one marshallable, keeping the name
 * separately for getName.
 */
package unnamed;

public final class NamedBodyElement extends Request2 {
    private IntStringMap body = new IntStringMap();
    private String name;

    public NamedBodyElement(String name, long timestamp) {
        this.body.putString(1, name);
        // Key 3 is written only for positive timestamps; 0 or a negative value leaves it out of
        // the map.
        if (timestamp > 0) {
            this.body.putLong(3, timestamp);
        }
        this.name = name;
    }

    @Override
    public final PackWriter toProto() {
        return new PackWriter().writeMarshallable(this.body);
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 6;
    }

    @Override
    public final byte getCategory() {
        return (byte) 18;
    }
}
