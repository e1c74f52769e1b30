/*
 * Packs a name then a long count, both set through setters, under type id 8 and category 11.
 */
package unnamed;

public final class NameCountPairElement extends Request2 {
    private String name;
    private long count;

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        // Name is written before count, so a reader has to consume them in that order.
        packer.writeLongString(this.name);
        packer.writeLong(this.count);
        return packer;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setCount(long count) {
        this.count = count;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }

    @Override
    public final byte getCategory() {
        return (byte) 11;
    }
}
