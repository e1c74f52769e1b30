/*
 * Decodes a code 6, key 1 reply: a varint count, then that many sparse arrays. The list exists
 * before the count is read, so a count of 0 or less leaves it empty, not null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
    code = 6,
    keys = {"1"}
)
public class RecordListResponse extends BaseResponse {
  private List<IntStringMap> records;

  @Override
  public final PackReader decode(PackReader buf) {
    records = new ArrayList<>();
    for(int i = 0, count = buf.readVarint(); i < count; ++i) {
      records.add(MarshalUtils.readSparseArray(buf));
    }
    return null;
  }

  public final List<IntStringMap> getRecords() {
    return records;
  }
}
