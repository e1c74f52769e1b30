/*
 * Decodes one sparse record unconditionally; AltRecordMessage and ExtendedRecordMessage inherit
 * this decoding under other group and code tags.
 */
package unnamed;

@Command(
        group = 7,
        codes = {"2", "101"}
)
public class RecordMessage extends BaseResponse {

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
