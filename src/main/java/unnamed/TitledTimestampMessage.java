/*
 * Decodes one sparse record and keeps three of its keys: 2 as the title, 11 as the subtitle and 7
 * as the timestamp.
 */
package unnamed;

@Command(
        group = 7,
        codes = {"12"}
)
public class TitledTimestampMessage extends BaseResponse {

    private String title;
    private String subtitle;
    private long timestamp;

    @Override
    public final PackReader decode(PackReader reader) {
        // Other keys in the record are dropped once decode returns, since only these three values
        // are kept.
        IntStringMap data = MarshalUtils.readSparseArray(reader);
        title = data.getString(2);
        subtitle = data.getString(11);
        timestamp = data.getLong(7);
        return null;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final long getTimestamp() {
        return timestamp;
    }
}
