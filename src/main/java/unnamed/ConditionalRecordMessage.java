/*
 * Decodes one sparse record, but only when the HTTP status is OK or 808; for any other status
 * getRecord returns null. isRetryable always reports true.
 */
package unnamed;

@Command(
        group = 8,
        codes = {"13"}
)
public class ConditionalRecordMessage extends BaseResponse {

    private IntStringMap record;

    @Override
    public final PackReader decode(PackReader reader) {
        if (getHttpStatus() == 808 || isHttpOk()) {
            record = MarshalUtils.readSparseArray(reader);
        }
        return null;
    }

    public final IntStringMap getRecord() {
        return record;
    }

    @Override
    protected final boolean isRetryable() {
        return true;
    }

}
