/*
 * Decodes, in order, a title read by readLongAsString, a varint-counted list of sparse records, a
 * long timestamp and a boolean finished flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 8,
        codes = {"11", "111"}
)
public class TitledRecordsMessage extends BaseResponse {

    private List<IntStringMap> records;
    private String title;
    private long timestamp;
    // Stays false until decode reads the trailing boolean.
    private boolean finished = false;

    @Override
    public final PackReader decode(PackReader reader) {
        title = reader.readLongAsString();
        int count = reader.readVarint();
        records = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            records.add(MarshalUtils.readSparseArray(reader));
        }
        // Both trailing fields come after the whole list, so they can be read only once every
        // record is consumed.
        timestamp = reader.readLong();
        finished = reader.readBoolean();
        return null;
    }

    public final String getTitle() {
        return title;
    }

    public final List<IntStringMap> getRecords() {
        return records;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isFinished() {
        return finished;
    }
}
