/*
 * Builds its IntStringMap in the constructor: username at key 0, the value at key 1, and key 2 set
 * to 1 only when rewrite is false.
 */
package unnamed;

public final class LongValueElement extends Request2 {
    private IntStringMap body = new IntStringMap();

    public LongValueElement(String username, Long value, boolean rewrite) {
        this.body.putString(0, username);
        // The Long is unboxed here, so a null value throws NullPointerException at construction.
        this.body.putLong(1, value.longValue());
        if (!rewrite) {
            this.body.putInt(2, 1);
        }
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeMarshallable(this.body);
        return packer;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }

    @Override
    public final byte getCategory() {
        return (byte) 30;
    }
}
