/*
 * Decodes a service 13, command 1 reply into a list of strings; decode replaces any list set
 * earlier through setNames.
 */
package unnamed;

import java.util.List;

@Command(service = 13, commands = "1")
public class StringListResponse extends BaseResponse {

    private List<String> names;

    public final List<String> getNames() {
        return names;
    }

    public final void setNames(List<String> list) {
        this.names = list;
    }

    @Override
    public final PackReader decode(PackReader reader) {
        this.names = MarshalUtils.readStringList(reader);
        return null;
    }
}
