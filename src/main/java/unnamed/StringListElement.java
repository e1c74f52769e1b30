/*
 * Wraps one string in a single-element list at construction and packs it through
 * MarshalUtils.writeStringList, so the payload has list form even for one value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StringListElement extends Request2 {
    List<String> values = new ArrayList<>(1);

    public StringListElement(String value) {
        this.values.add(value);
    }

    @Override
    public final PackWriter toProto() {
        PackWriter packer = new PackWriter();
        MarshalUtils.writeStringList(packer, this.values);
        return packer;
    }

    @Override
    public final byte getTypeId() {
        return (byte) 2;
    }

    @Override
    public final byte getCategory() {
        return (byte) 8;
    }
}
