/*
 * Wraps one int fixed at construction and packs it with writeInt as the entire payload, under type
 * id 3 and category 14.
 */
package unnamed;

public final class IntElement extends Request2 {
    private int value;

    public IntElement(int value) {
        this.value = value;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeInt(this.value);
        return packer;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 3;
    }

    @Override
    public final byte getCategory() {
        return (byte) 14;
    }
}
