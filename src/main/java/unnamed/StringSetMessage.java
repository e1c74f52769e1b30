/*
 * Decodes a varint count of sparse records and collects the string under key 1 of each into a
 * HashSet.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

@Command(
        group = 8,
        codes = {"28"}
)
public class StringSetMessage extends BaseResponse {

    private Set<String> values;

    @Override
    public final PackReader decode(PackReader reader) {
        int count = reader.readVarint();
        values = new HashSet<>();
        for (int i = 0; i < count; i++) {
            IntStringMap properties = MarshalUtils.readSparseArray(reader);
            // Duplicates collapse, so the set can hold fewer values than the count, and its
            // iteration order is not the order read.
            values.add(properties.getString(1));
        }
        return null;
    }

    public final Set<String> getValues() {
        return values;
    }

}
