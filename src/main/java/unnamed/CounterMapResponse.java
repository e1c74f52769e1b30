/*
 * Decodes a code 4, key 14 reply laid out as a string-to-long map, a long-to-long map and a
 * trailing long, read in that order. The second map's keys are turned into decimal strings so both
 * maps are exposed with the same key type.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Command(
    code = 4,
    keys = {"14"}
)
public class CounterMapResponse extends BaseResponse {
  private Map<String, Long> values;
  private Map<String, Long> counters;
  private long timestamp;

  @Override
  public final PackReader decode(PackReader buf) {
    StringLongMap dict = new StringLongMap();
    buf.readMarshallable(dict);
    this.values = dict.entries;
    LongLongMap keyed = new LongLongMap();
    buf.readMarshallable(keyed);
    // counters arrive keyed by number and are exposed keyed by string
    Map<String, Long> map = new HashMap<>(keyed.entries.size());
    Iterator<Long> iterator = keyed.keyIterator();
    while (iterator.hasNext()) {
      Long key = iterator.next();
      Long value = keyed.getValue(key);
      map.put(String.valueOf(key), value);
    }
    this.counters = map;
    // The timestamp comes after both maps in the body, so it has to be read last to stay aligned.
    this.timestamp = buf.readLong();
    return null;
  }

  public final Map<String, Long> getValues() {
    return this.values;
  }

  public final Map<String, Long> getCounters() {
    return this.counters;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }
}
