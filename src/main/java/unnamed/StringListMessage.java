/*
 * Decodes the body as a single string list via MarshalUtils, and getStrings returns that same list
 * object.
 */
package unnamed;

import java.util.List;

@Command(
        group = 2,
        codes = {"8"}
)
public class StringListMessage extends BaseResponse {

    private List<String> strings;

    @Override
    public final PackReader decode(PackReader reader) {
        strings = MarshalUtils.readStringList(reader);
        return null;
    }

    public final List<String> getStrings() {
        return strings;
    }

}
