/*
 * Decodes a code 4, key 6 reply: a varint count followed by that many sparse arrays, kept in
 * order; a count of 0 gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
    code = 4,
    keys = {"6"}
)
public class RecordSummaryResponse extends BaseResponse {
  private List<IntStringMap> records;

  @Override
  public final PackReader decode(PackReader buf) {
    int count = buf.readVarint();
    records = new ArrayList<>(count);
    for(int i = 0; i < count; ++i) {
      records.add(MarshalUtils.readSparseArray(buf));
    }
    return null;
  }

  public final List<IntStringMap> getRecords() {
    return records;
  }
}
