/*
 * Serializes two single bytes followed by a counted list of longs, all set through setters before
 * toProto runs.
 */
package unnamed;

import java.util.List;

public final class ByteListElement extends Request2 {
    private byte kind;
    private byte flags;
    private List<Long> ids;

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeByte(this.kind);
        packer.writeByte(this.flags);
        // The count goes ahead of the elements so a reader knows how many longs follow; setIds
        // must be called first, since ids starts null and size() is called on it.
        packer.writeVarint(this.ids.size());
        for (Long id : this.ids) {
            packer.writeLong(id.longValue());
        }
        return packer;
    }

    public final void setKind(byte kind) {
        this.kind = kind;
    }

    public final void setFlags(byte flags) {
        this.flags = flags;
    }

    public final void setIds(List<Long> ids) {
        this.ids = ids;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 4;
    }

    @Override
    public final byte getCategory() {
        return (byte) 5;
    }
}
