/*
 * Decodes a long timestamp first and then a varint-counted list of sparse records, the reverse of
 * RecordsWithTimestampMessage's layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 8,
        codes = {"109"}
)
public class TimestampFirstRecordsMessage extends BaseResponse {

    private List<IntStringMap> records;
    private long timestamp;

    @Override
    public final PackReader decode(PackReader reader) {
        // Must come before the count read, because the varint count starts only after this long.
        timestamp = reader.readLong();
        int count = reader.readVarint();
        records = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            records.add(MarshalUtils.readSparseArray(reader));
        }
        return null;
    }

    public final List<IntStringMap> getRecords() {
        return records;
    }

    public final long getTimestamp() {
        return timestamp;
    }

}
