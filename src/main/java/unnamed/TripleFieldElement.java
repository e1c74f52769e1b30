/*
 * Stores an int kind and two strings in an IntStringMap at keys 1, 2 and 3 during construction and
 * packs that map unchanged in toProto.
 */
package unnamed;

public final class TripleFieldElement extends Request2 {
    private IntStringMap body = new IntStringMap();

    public TripleFieldElement(int kind, String text, String extra) {
        this.body.putInt(1, kind);
        // Both strings are put unconditionally, unlike the empty checks ChatMessageElement makes
        // before adding its optional keys.
        this.body.putString(2, text);
        this.body.putString(3, extra);
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeMarshallable(this.body);
        return packer;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 6;
    }

    @Override
    public final byte getCategory() {
        return (byte) 17;
    }
}
