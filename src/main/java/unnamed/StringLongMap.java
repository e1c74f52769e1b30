/*
 * Maps string keys to long values and serializes them as a varint count followed by
 * length-prefixed UTF-8 keys and eight-byte little-endian values, written in HashMap iteration
 * order.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StringLongMap implements Marshallable {
    public Map<String, Long> entries = new HashMap<>();

    public StringLongMap() {
    }

    @Override
    public final void marshal(PackWriter writer) {
        writer.writeVarint(this.entries.size());
        Iterator<String> iterator = this.entries.keySet().iterator();

        while (iterator.hasNext()) {
            String k = iterator.next();
            // A null or empty key writes a zero-length string, so it reads back as the empty
            // string.
            writer.writeString(k);
            Long v = this.entries.get(k);
            // A null value is written as 0.
            writer.writeLong(v == null ? 0L : v);
        }

    }

    @Override
    public final void unmarshal(PackReader reader) {
        int n = reader.readVarint();

        for (int i = 0; i < n; ++i) {
            String k = reader.readString("utf-8");
            Long v = reader.readLong();
            // A repeated key in the input keeps the last value read.
            this.entries.put(k, v == null ? 0L : v);
        }

    }
}
