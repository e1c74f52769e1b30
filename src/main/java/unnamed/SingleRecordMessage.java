/*
 * Decodes the body as one sparse record; the field is package-private, so classes in this package
 * can also read it directly.
 */
package unnamed;

@Command(
        group = 7,
        codes = {"14"}
)
public class SingleRecordMessage extends BaseResponse {

    IntStringMap record;

    @Override
    public final PackReader decode(PackReader reader) {
        record = MarshalUtils.readSparseArray(reader);
        return null;
    }

    public final IntStringMap getRecord() {
        return record;
    }

}
