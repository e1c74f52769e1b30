/*
 * Decodes a varint-counted list of sparse records and sorts it ascending by the long under key 7;
 * SortedRecordSubMessage reuses this decoding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Command(
        group = 4,
        codes = {"4", "9"}
)
public class SortedRecordMessage extends BaseResponse {

    private List<IntStringMap> records;

    @Override
    public final PackReader decode(PackReader reader) {
        int count = reader.readVarint();
        records = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            records.add(MarshalUtils.readSparseArray(reader));
        }
        // Collections.sort is stable, so records with equal key-7 values keep the order in which
        // they were read.
        Collections.sort(records, new Comparator<IntStringMap>() {
            @Override
            public int compare(IntStringMap o1, IntStringMap o2) {
                // For example, values 5 and 9 give -4, so the comparator returns -1 and the record
                // with 5 comes first.
                long sortValue = o1.getLong(7) - o2.getLong(7);
                if (sortValue == 0) {
                    return 0;
                }
                return sortValue > 0 ? 1 : -1;
            }
        });
        return null;
    }

    public final List<IntStringMap> getRecords() {
        return records;
    }

}
