/*
 * Decodes a group list reply: a one-byte type, a varint count, then that many record maps, each
 * converted into an item.
 */
package unnamed;

import java.util.ArrayList;

@Command(service = 2, commands = "7")
public class GroupListResponse extends BaseResponse {

    private byte type;

    private ArrayList<com.netease.nimlib.d.b> items;

    @Override
    public final PackReader decode(PackReader reader) {
        this.type = reader.readByte();
        int count = reader.readVarint();
        // The list is created before the loop, so a count of zero yields an empty list rather than
        // null, unlike ContactListResponse.
        items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            IntStringMap map = MarshalUtils.readSparseArray(reader);
            com.netease.nimlib.d.b item = com.netease.nimlib.d.b.a(map);
            items.add(item);
        }
        return null;
    }

    public final byte getType() {
        return type;
    }

    public final ArrayList<com.netease.nimlib.d.b> getItems() {
        return items;
    }
}
