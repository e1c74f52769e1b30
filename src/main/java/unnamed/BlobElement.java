/*
 * Carries an IntStringMap body that toProto packs as one marshallable; getBody returns that same
 * body, so callers can change it before the element is packed.
 */
package unnamed;

public class BlobElement extends Request2 {
    private IntStringMap body;

    @Override
    public final PackWriter toProto() {
        return new PackWriter().writeMarshallable(this.body);
    }

    public final IntStringMap getBody() {
        return this.body;
    }

    public final void setBody(IntStringMap body) {
        this.body = body;
    }

    @Override
    public byte getTypeId() {
        return (byte) 7;
    }

    @Override
    public byte getCategory() {
        return (byte) 1;
    }
}
