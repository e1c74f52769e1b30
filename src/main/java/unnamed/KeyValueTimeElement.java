/*
 * Packs key and value into a fresh IntStringMap under keys 1 and 11 on each toProto call. The
 * timestamp is held only for getTimestamp and is not written to the payload.
 */
package unnamed;

public final class KeyValueTimeElement extends Request2 {
    private String key;
    private String value;
    private long timestamp;

    public KeyValueTimeElement(String key, String value, long timestamp) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }

    @Override
    public final PackWriter toProto() {
        // A new map per call means repeated toProto calls produce independent packers from the
        // same fields.
        IntStringMap property = new IntStringMap();
        property.putString(1, this.key);
        property.putString(11, this.value);
        return new PackWriter().writeMarshallable(property);
    }

    public final String getKey() {
        return this.key;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 7;
    }

    @Override
    public final byte getCategory() {
        return (byte) 11;
    }
}
