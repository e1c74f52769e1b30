/*
 * Decodes a reply whose body is read only when the HTTP status is OK or 810: first a sparse
 * record, then, when the sub-status is 1, a string list after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 8,
        codes = {"1", "101"}
)
public class ConditionalMessage extends BaseResponse {

    private IntStringMap record;
    private List<String> strings;

    @Override
    public final PackReader decode(PackReader reader) {
        // For any other status nothing is read, and both getters return null.
        if (isHttpOk() || getHttpStatus() == 810) {
            record = MarshalUtils.readSparseArray(reader);
            if (getSubStatus() == 1) {
                strings = MarshalUtils.readStringList(reader);
            }
        }
        return null;
    }

    public final IntStringMap getRecord() {
        return record;
    }

    // Returns a copy, so changes to the returned list don't reach the stored one; null when no
    // list was read.
    public final ArrayList<String> getStrings() {
        if (strings == null) return null;
        return new ArrayList<>(strings);
    }

    @Override
    protected final boolean isRetryable() {
        return true;
    }

}
