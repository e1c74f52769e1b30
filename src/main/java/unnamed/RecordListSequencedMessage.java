/*
 * Decodes a varint count of sparse records followed by a trailing long sequence value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 3,
        codes = {"8"}
)
public class RecordListSequencedMessage extends BaseResponse {

    private List<IntStringMap> records;
    private long sequence;

    @Override
    public final PackReader decode(PackReader reader) {
        int count = reader.readVarint();
        records = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            records.add(MarshalUtils.readSparseArray(reader));
        }
        // The long comes after the last record, so it can be read only once the loop has consumed
        // exactly count records.
        sequence = reader.readLong();
        return null;
    }

    public final List<IntStringMap> getRecords() {
        return records;
    }

    public final long getSequence() {
        return sequence;
    }

}
