/*
 * Decodes a long version and, only when the sub-status is 5, a string list after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 8,
        codes = {"5", "6"}
)
public class VersionedStringsMessage extends BaseResponse {

    private long version;
    private List<String> strings;

    @Override
    public final PackReader decode(PackReader reader) {
        version = reader.readLong();
        if (getSubStatus() == 5) {
            strings = MarshalUtils.readStringList(reader);
        }
        return null;
    }

    public final long getVersion() {
        return version;
    }

    // Returns a copy, or null when the sub-status was not 5 and no list was read.
    public final ArrayList<String> getStrings() {
        if (strings == null) return null;
        return new ArrayList<>(strings);
    }

    @Override
    protected final boolean isRetryable() {
        // Retry is reported only for sub-status 5 together with HTTP status 813.
        return getSubStatus() == 5 && getHttpStatus() == 813;
    }

}
