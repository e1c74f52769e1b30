/*
 * Decodes a varint count followed by that many sparse arrays, building one item from each with
 * string tags 1 to 4 and int tags 5 and 6.
 */
package unnamed;

import java.util.ArrayList;

@Command(service=6, command="20")
public class SessionListResponse extends BaseResponse
{

    public SessionListResponse()
    {
        items = new ArrayList<>();
    }

    @Override
    public final PackReader decode(PackReader reader)
    {
        int count = reader.readVarint();
        for(int i = 0; i < count; i++)
        {
            IntStringMap properties = MarshalUtils.readSparseArray(reader);
            com.netease.nimlib.l.a.a item = new com.netease.nimlib.l.a.a(properties.getString(1), properties.getString(2), properties.getString(3), properties.getString(4), properties.getInt(5), properties.getInt(6));
            items.add(item);
        }

        // decode always returns null; items grows across calls, since the list is created only in
        // the constructor.
        return null;
    }

    public final ArrayList<Object> getItems()
    {
        return items;
    }

    private ArrayList<Object> items;
}
