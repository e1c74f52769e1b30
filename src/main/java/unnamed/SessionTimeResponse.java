/*
 * Decodes a code 4, key 7 reply: a sparse array unpacked into a new a_2, then a trailing long
 * timestamp. Entry 1 equal to 2 and entry 2 equal to 1 become true flags, the same numbering
 * SessionRecordField writes; entries 3 to 6 are passed to a, b, c and d in turn.
 */
package unnamed;

import com.netease.nimlib.auth.a_2;

@Command(
    code = 4,
    keys = {"7"}
)
public class SessionTimeResponse extends BaseResponse {
  private a_2 session;
  private long timestamp;

  @Override
  public final PackReader decode(PackReader buf) {
    session = new a_2();
    IntStringMap record = MarshalUtils.readSparseArray(buf);
    session.b(record.getInt(1) == 2);
    session.setOpen(record.getInt(2) == 1);
    session.a(record.getInt(3));
    session.b(record.getInt(4));
    session.c(record.getInt(5));
    session.d(record.getInt(6));
    timestamp = buf.readLong();
    return null;
  }

  public final a_2 getSession() {
    return session;
  }

  public final long getTimestamp() {
    return timestamp;
  }
}
