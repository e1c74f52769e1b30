/*
 * Packs a version int of 30 followed by an IntStringMap holding the name at key 8 and, when
 * positive, the timestamp at key 7.
 */
package unnamed;

public final class VersionedNamedElement extends Request2 {
    private int version = 30;
    private String name;
    private long timestamp;

    public VersionedNamedElement(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        IntStringMap property = new IntStringMap();
        long time = this.timestamp;
        // Example: timestamp 0 leaves key 7 out, so the map carries only the name; the map is
        // rebuilt on each toProto call.
        if (time > 0) {
            property.putLong(7, time);
        }
        property.putString(8, this.name);
        // The version int is written before the map even though the map is built first.
        packer.writeInt(this.version);
        packer.writeMarshallable(property);
        return packer;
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
        return (byte) 1;
    }
}
