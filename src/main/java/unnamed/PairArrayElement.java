package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class PairArrayElement extends Request2 {
    private List<PropertyMap> entries;

    /**
     * Unlike PairListElement, a null list throws here on size(), so entries is never null once
     * constructed.
     */
    public PairArrayElement(List<Pair<String, Long>> list) {
        this.entries = new ArrayList<>(list.size());
        for (Pair<String, Long> pair : list) {
            PropertyMap property = new PropertyMap();
            property.putString(0, pair.first);
            // A null second value throws on unboxing.
            property.putLong(1, pair.second.longValue());
            this.entries.add(property);
        }
    }

    @Override
    public final Packer toProto() {
        Packer packer = new Packer();
        if (this.entries != null) {
            packer.writeVarint(this.entries.size());
            for (PropertyMap entry : this.entries) {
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
