/*
 * Decodes one sparse record followed by two string lists, builds an Entity from them, and keeps
 * the record's key 104 as a separate label.
 */
package unnamed;

import java.util.List;

@Command(
        group = 8,
        codes = {"30"}
)
public class EntityWithLabelMessage extends BaseResponse {

    private String label;
    private Entity entity;

    @Override
    public final PackReader decode(PackReader reader) {
        IntStringMap data = MarshalUtils.readSparseArray(reader);
        label = data.getString(104);
        // The two lists are read in this order right after the record; swapping these reads would
        // hand each list's contents to the other constructor argument.
        final List<String> strings = MarshalUtils.readStringList(reader);
        final List<String> picture = MarshalUtils.readStringList(reader);
        entity = new Entity(String.valueOf(data.getLong(0)), data.getString(102), strings, picture);
        return null;
    }

    public final String getLabel() {
        return label;
    }

    public final Entity getEntity() {
        return entity;
    }

}
