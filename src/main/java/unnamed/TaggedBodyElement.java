/*
 * Packs a settable IntStringMap body, then a string tag list, then a label string, all supplied
 * through setters. getTags returns the same list reference that was set.
 */
package unnamed;

import java.util.List;

public final class TaggedBodyElement extends Request2 {
    private IntStringMap body;
    private List<String> tags;
    private String label;

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        // Write order is body, tags, label; changing it changes the wire layout.
        packer.writeMarshallable(this.body);
        MarshalUtils.writeStringList(packer, this.tags);
        packer.writeString(this.label);
        return packer;
    }

    public final void setBody(IntStringMap body) {
        this.body = body;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }

    @Override
    public final byte getCategory() {
        return (byte) 1;
    }
}
