/*
 * Builds a request of type 6, command 19, whose payload is an IntStringMap. Tag 1 always holds s1;
 * tags 2, 4 and 3 hold s, the encoded hashmap and s2 when each is non-empty.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class SubmitEventRequest extends Request2
{

    public SubmitEventRequest(String s, String s1, HashMap<String, Object> hashmap, String s2)
    {
        payload = new IntStringMap();
        payload.putString(1, s1);
        if(!TextUtils.isEmpty(s))
            payload.putString(2, s);
        // s is reused for the encoded map, so tag 2 must be written before this line.
        s = MapEncoder.encode(hashmap);
        if(!TextUtils.isEmpty(s))
            payload.putString(4, s);
        if(!TextUtils.isEmpty(s2))
            payload.putString(3, s2);
    }

    @Override
    public final PackWriter toPacket()
    {
        PackWriter writer = new PackWriter();
        writer.writeMarshallable(payload);
        return writer;
    }

    @Override
    public final byte getType()
    {
        return 6;
    }

    @Override
    public final byte getCommand()
    {
        return 19;
    }

    private IntStringMap payload;
}
