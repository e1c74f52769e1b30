/*
 * Decodes the whole body as one sparse record, read whatever the HTTP status, and exposes it
 * unchanged through getRecord.
 */
package unnamed;

@Command(
        group = 7,
        codes = {"17"}
)
public class OptionalRecordMessage extends BaseResponse {
    private IntStringMap record;

    @Override
    public final PackReader decode(PackReader reader) {
        record = MarshalUtils.readSparseArray(reader);
        return null;
    }

    public final IntStringMap getRecord() {
        return record;
    }
}
