/*
 * Packs a map as a count followed by key-value pairs, each key written with writeLongString and
 * each value with writeLong.
 */
package unnamed;

import java.util.Map;

public final class StringLongMapElement extends Request2 {
    private Map<String, Long> values;

    public StringLongMapElement(Map<String, Long> values) {
        this.values = values;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeVarint(this.values.size());
        // Pair order follows the map's entry iteration, so a HashMap gives no fixed order; a null
        // value throws on unboxing.
        for (Map.Entry<String, Long> entry : this.values.entrySet()) {
            packer.writeLongString(entry.getKey());
            packer.writeLong(entry.getValue().longValue());
        }
        return packer;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 5;
    }

    @Override
    public final byte getCategory() {
        return (byte) 2;
    }
}
