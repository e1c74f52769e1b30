/*
 * Decodes code 14 replies for keys 6 and 7: a varint count, then that many sparse-array records,
 * each wrapped in a TlvMessage and stored as an Item.
 */
package unnamed;

import java.util.ArrayList;

@Command(
    code = 14,
    keys = {"6", "7"}
)
public class ItemListResponse extends BaseResponse {
  private ArrayList<Item> items;

  @Override
  public final PackReader decode(PackReader buf) {
    // An empty body or a count of zero or less leaves items null, not empty.
    if (buf.remaining() > 0) {
      int count = buf.readVarint();
      if (count > 0) {
        this.items = new ArrayList<>(count);

        for(int i = 0; i < count; ++i) {
          IntStringMap record = MarshalUtils.readSparseArray(buf);
          Item item = new TlvMessage(record);
          this.items.add(item);
        }
      }
    }
    return null;
  }

  public final ArrayList<Item> getItems() {
    return this.items;
  }
}
