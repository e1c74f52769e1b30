/*
 * Decodes a varint-counted list of sparse records, then a long sequence value, and finally a
 * single byte flag, in that fixed order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 7,
        codes = {"15"}
)
public class SequencedListMessage extends BaseResponse {

    private List<IntStringMap> items;
    private long sequence;
    private byte flag;

    @Override
    public final PackReader decode(PackReader reader) {
        int count = reader.readVarint();
        items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(MarshalUtils.readSparseArray(reader));
        }
        sequence = reader.readLong();
        // The flag is the last field; reading it before the long would take the long's first byte
        // instead.
        flag = reader.readByte();
        return null;
    }

    public final long getSequence() {
        return sequence;
    }

    public final List<IntStringMap> getItems() {
        return items;
    }

    public final byte getFlag() {
        return flag;
    }
}
