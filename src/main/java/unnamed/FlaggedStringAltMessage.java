/*
 * Decodes a UTF-8 string followed by a boolean; the string is read first, and reversing the two
 * reads would misparse the body.
 */
package unnamed;

@Command(
        group = 3,
        codes = {"105"}
)
public class FlaggedStringAltMessage extends BaseResponse {
    private String text;
    private boolean enabled;

    @Override
    public final PackReader decode(PackReader reader) {
        text = reader.readString("utf-8");
        enabled = reader.readBoolean();
        return null;
    }

    public final String getText() {
        return text;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
