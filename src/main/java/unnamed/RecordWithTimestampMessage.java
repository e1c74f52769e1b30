/*
 * Decodes a sparse record followed by a long timestamp; the record must be read first because the
 * long sits after it in the body.
 */
package unnamed;

@Command(
        group = 3,
        codes = {"109"}
)
public class RecordWithTimestampMessage extends BaseResponse {

    private IntStringMap record;
    private long timestamp;

    @Override
    public final PackReader decode(PackReader reader) {
        record = MarshalUtils.readSparseArray(reader);
        timestamp = reader.readLong();
        return null;
    }

    public final IntStringMap getRecord() {
        return record;
    }

    public final long getTimestamp() {
        return timestamp;
    }

}
