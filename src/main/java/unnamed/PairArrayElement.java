/*
 * Turns a list of string-long pairs into one IntStringMap per pair, with the string at key 0 and
 * the long at key 1, then packs a count followed by each map.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class PairArrayElement extends Request2 {
    private List<IntStringMap> entries;

    public PairArrayElement(List<Pair<String, Long>> list) {
        // The list must be non-null, since size() is called on it directly; each pair's second
        // must be non-null because it is unboxed.
        this.entries = new ArrayList<>(list.size());
        for (Pair<String, Long> pair : list) {
            IntStringMap property = new IntStringMap();
            property.putString(0, pair.first);
            property.putLong(1, pair.second.longValue());
            this.entries.add(property);
        }
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        if (this.entries != null) {
            packer.writeVarint(this.entries.size());
            for (IntStringMap entry : this.entries) {
                packer.writeMarshallable(entry);
            }
        }
        return packer;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }

    @Override
    public final byte getCategory() {
        return (byte) 29;
    }
}
