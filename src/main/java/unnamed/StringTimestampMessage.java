/*
 * Decodes a label read by readLongAsString followed by a long timestamp, in that order; the label
 * is exposed through getLabel.
 */
package unnamed;

@Command(
        group = 8,
        codes = {"7"}
)
public class StringTimestampMessage extends BaseResponse {

    private String label;
    private long timestamp;

    @Override
    public final PackReader decode(PackReader reader) {
        label = reader.readLongAsString();
        timestamp = reader.readLong();
        return null;
    }

    public final String getLabel() {
        return label;
    }

}
