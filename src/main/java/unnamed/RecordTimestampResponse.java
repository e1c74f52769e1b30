/*
 * Decodes code 12 replies for keys 5 and 6: a varint count, that many sparse arrays kept in order,
 * and then a trailing long read as timestamp, which must come after the last record.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
    code = 12,
    keys = {"5", "6"}
)
public class RecordTimestampResponse extends BaseResponse {
  private List<IntStringMap> records;
  private long timestamp;

  @Override
  public final PackReader decode(PackReader buf) {
    int count = buf.readVarint();
    records = new ArrayList<>(count);
    for(int i = 0; i < count; ++i) {
      records.add(MarshalUtils.readSparseArray(buf));
    }
    timestamp = buf.readLong();
    return null;
  }

  public final List<IntStringMap> getRecords() {
    return records;
  }

  public final long getTimestamp() {
    return timestamp;
  }
}
