/*
 * Decodes a varint-counted list of sparse records into Entity objects, in the order they appear in
 * the body.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
        group = 8,
        codes = {"29"}
)
public class EntityListMessage extends BaseResponse {

    private List<Entity> entities;

    @Override
    public final PackReader decode(PackReader reader) {
        int count = reader.readVarint();
        entities = new ArrayList<>();
        for (int c = 0; c < count; c++) {
            IntStringMap data = MarshalUtils.readSparseArray(reader);
            // The long under key 0 becomes the string id, for example 7 gives "7"; key 102 is read
            // as a string and keys 100 and 101 as ints.
            Entity entity = new Entity(String.valueOf(data.getLong(0)), data.getString(102), data.getInt(100), data.getInt(101));
            entities.add(entity);
        }
        return null;
    }

    public final List<Entity> getEntities() {
        return entities;
    }

}
