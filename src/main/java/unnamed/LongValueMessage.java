/*
 * Decodes one sparse record and keeps only the long stored under key 7; every other key is
 * dropped.
 */
package unnamed;

@Command(
        group = 7,
        codes = {"11"}
)
public class LongValueMessage extends BaseResponse {

    private long value;

    @Override
    public final PackReader decode(PackReader reader) {
        IntStringMap data = MarshalUtils.readSparseArray(reader);
        value = data.getLong(7);
        return null;
    }

    public final long getValue() {
        return value;
    }
}
