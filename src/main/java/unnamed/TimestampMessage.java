package unnamed;

/**
 * Payload is a single long; nothing else is read.
 */
@Command(
        group = 8,
        codes = {"25"}
)
public class TimestampMessage extends BaseResponse {

    private long value;

    @Override
    public final PackReader decode(PackReader reader) {
        value = reader.readLong();
        return null;
    }

    public final long getValue() {
        return value;
    }
}
