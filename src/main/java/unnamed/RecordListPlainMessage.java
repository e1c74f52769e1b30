/*
 * Decodes a varint-prefixed sequence of sparse records into a list, in the order read.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 3,
        codes = {"16"}
)
public class RecordListPlainMessage extends BaseResponse {

    private List<IntStringMap> records;

    @Override
    public final PackReader decode(PackReader reader) {
        int count = reader.readVarint();
        // Created before the loop, so a zero count still leaves an empty list, and getRecords
        // returns null only if decode never ran.
        records = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            records.add(MarshalUtils.readSparseArray(reader));
        }
        return null;
    }

    public final List<IntStringMap> getRecords() {
        return records;
    }

}
