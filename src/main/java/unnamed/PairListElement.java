/*
 * Converts string-long pairs into IntStringMaps keyed 0 and 1 and packs them as a counted
 * sequence, under category 28.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class PairListElement extends Request2 {
    private List<IntStringMap> entries;

    public PairListElement(List<Pair<String, Long>> list) {
        // A null list leaves entries null, and toProto then writes nothing at all rather than a
        // zero count; an empty list writes a count of 0.
        if (list != null) {
            this.entries = new ArrayList<>(list.size());
            for (Pair<String, Long> pair : list) {
                IntStringMap property = new IntStringMap();
                property.putString(0, pair.first);
                // Unboxing here means a pair whose second is null throws at construction.
                property.putLong(1, pair.second.longValue());
                this.entries.add(property);
            }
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
        return (byte) 28;
    }
}
