/*
 * Type-3, code-13 request that turns the session into a record at construction: entry 1 is 2 when
 * session.f() is true and 1 otherwise, entry 2 is 1 when isOpen() is true and 2 otherwise, and
 * entries 3 to 6 hold b() through e(). The values are read once, so later changes to the session
 * are not sent.
 */
package unnamed;

import com.netease.nimlib.auth.a_2;

public final class SessionRecordField extends Request2 {
  private a_2 session;
  private IntStringMap record;

  public SessionRecordField(a_2 session) {
    this.session = session;
    this.record = new IntStringMap();
    this.record.putInt(1, session.f() ? 2 : 1);
    this.record.putInt(2, session.isOpen() ? 1 : 2);
    this.record.putInt(3, session.b());
    this.record.putInt(4, session.c());
    this.record.putInt(5, session.d());
    this.record.putInt(6, session.e());
  }

  @Override
  public final byte type() {
    return 3;
  }

  @Override
  public final byte code() {
    return 13;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeMarshallable(this.record);
    return writer;
  }

  public final a_2 getSession() {
    return this.session;
  }
}
