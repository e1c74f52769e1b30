/*
 * Maps Long keys to Long values in a HashMap and serializes them as a varint entry count followed
 * by pairs of eight-byte little-endian key and value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LongLongMap implements Marshallable {
    public Map<Long, Long> entries = new HashMap<>();

    public LongLongMap() {
    }

    @Override
    public final void marshal(PackWriter writer) {
        writer.writeVarint(this.entries.size());
        // Pairs are written in HashMap iteration order, so two maps with the same contents need
        // not encode to the same bytes.
        Iterator<Long> iterator = this.keyIterator();

        while (iterator.hasNext()) {
            Long k = iterator.next();
            writer.writeLong(k);
            writer.writeLong(this.getValue(k));
        }

    }

    @Override
    public final void unmarshal(PackReader reader) {
        int n = reader.readVarint();

        for (int i = 0; i < n; ++i) {
            Long k = reader.readLong();
            Long v = reader.readLong();
            // A repeated key in the input overwrites the earlier value.
            this.entries.put(k, v == null ? 0L : v);
        }

    }

    public final Iterator<Long> keyIterator() {
        return this.entries.keySet().iterator();
    }

    /**
     * An absent key reads as 0, not null.
     */
    public final long getValue(Long k) {
        Long v = this.entries.get(k);
        return v == null ? 0L : v;
    }
}
