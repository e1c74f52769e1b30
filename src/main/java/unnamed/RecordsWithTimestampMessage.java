/*
 * Decodes a varint-counted list of sparse records and then a long timestamp, in that order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 8,
        codes = {"126"}
)
public class RecordsWithTimestampMessage extends BaseResponse {

    private List<IntStringMap> records;
    private long timestamp;

    @Override
    public final PackReader decode(PackReader reader) {
        int count = reader.readVarint();
        records = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            records.add(MarshalUtils.readSparseArray(reader));
        }
        // Read only after all records, since the timestamp follows the list; with a count of zero
        // it directly follows the count.
        timestamp = reader.readLong();
        return null;
    }

    public final List<IntStringMap> getRecords() {
        return records;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
