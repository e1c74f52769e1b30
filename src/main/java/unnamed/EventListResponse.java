/*
 * Decodes a code 14, key 9 reply made of a varint count followed by that many sparse-array
 * records, each passed to the constructor of the list's element type.
 */
package unnamed;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.List;

@Command(
    code = 14,
    keys = {"9"}
)
public class EventListResponse extends BaseResponse {
  private List<com.netease.nimlib.h.a> events;

  @Override
  public final PackReader decode(PackReader buf) {
    // An empty body, or a count of zero or less, leaves events null rather than empty, and
    // getEvents then returns null too.
    if (buf.remaining() > 0) {
      int count = buf.readVarint();
      if (count > 0) {
        this.events = new ArrayList<>(count);

        for(int i = 0; i < count; ++i) {
          IntStringMap record = MarshalUtils.readSparseArray(buf);
          events.add(new com.netease.nimlib.h.a(record));
        }
      }
    }
    return null;
  }

  // Builds a new list on each call, so a caller can add or remove items without changing the
  // decoded list.
  public final ArrayList<Event> getEvents() {
    if (this.events == null) {
      return null;
    } else {
      ArrayList<Event> events = new ArrayList<>(this.events.size());
      for(com.netease.nimlib.h.a e : this.events) {
        events.add(e);
      }
      return events;
    }
  }
}
