/*
 * Decodes a varint-counted list of sparse records into TimedEntry objects, followed by a long
 * total.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 4,
        codes = {"12"}
)
public class TimedEntriesMessage extends BaseResponse {

    private List<TimedEntry> entries;
    private long total;

    @Override
    public final PackReader decode(PackReader reader) {
        int count = reader.readVarint();
        entries = new ArrayList<>();
        for (int c = 0; c < count; c++) {
            IntStringMap data = MarshalUtils.readSparseArray(reader);
            String key = data.getString(2);
            long elapsed = data.getLong(7);
            // Each entry takes key 2 as its string and key 7 as its long; the middle constructor
            // argument is always 0.
            TimedEntry t = new TimedEntry(key, 0L, elapsed);
            entries.add(t);
        }
        // The total sits after all entries in the body, so it is read only once the loop finishes.
        total = reader.readLong();
        return null;
    }

    public final List<TimedEntry> getEntries() {
        return entries;
    }

    public final long getTotal() {
        return total;
    }

}
