/*
 * Packs a key followed by a string list; the boolean chosen at construction never enters the
 * payload and only selects the category byte.
 */
package unnamed;

import java.util.List;

public final class KeyListFlagElement extends Request2 {
    private String key;
    private List<String> values;
    private boolean flag;

    public KeyListFlagElement(String key, List<String> values, boolean flag) {
        this.key = key;
        this.values = values;
        this.flag = flag;
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        packer.writeLongString(this.key);
        MarshalUtils.writeStringList(packer, this.values);
        return packer;
    }

    @Override
    public final byte getCategory() {
        // Example: flag true gives category 16 and false gives 17; the type id stays 8 either way.
        return this.flag ? (byte) 16 : (byte) 17;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 8;
    }
}
