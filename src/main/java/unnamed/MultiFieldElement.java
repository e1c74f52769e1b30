/*
 * Packs four settable fields in a fixed order: id, tag list, title, content. The order of the
 * writes here is the wire order, so reordering the calls changes the payload layout.
 */
package unnamed;

import java.util.List;

public final class MultiFieldElement extends Request2 {
    private String id;
    private List<String> tags;
    private String title;
    private String content;

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        // The id goes through writeLongString while title and content use writeString, so the
        // three strings are not written by the same call.
        packer.writeLongString(this.id);
        MarshalUtils.writeStringList(packer, this.tags);
        packer.writeString(this.title);
        packer.writeString(this.content);
        return packer;
    }

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }

    @Override
    public final byte getCategory() {
        return (byte) 5;
    }
}
