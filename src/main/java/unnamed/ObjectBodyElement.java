/*
 * Packs a settable IntStringMap body as one marshallable, matching BodyElement's layout but with
 * type id 7 and category 7.
 */
package unnamed;

public final class ObjectBodyElement extends Request2 {
    private IntStringMap body;

    @Override
    public final PackWriter toProto() {
        return new PackWriter().writeMarshallable(this.body);
    }

    public final void setBody(IntStringMap body) {
        this.body = body;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 7;
    }

    @Override
    public final byte getCategory() {
        return (byte) 7;
    }
}
