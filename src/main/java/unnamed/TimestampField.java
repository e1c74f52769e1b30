/*
 * Type-3, code-16 request whose body is the constructor's timestamp written as a single long.
 */
package unnamed;

public final class TimestampField extends Request2 {
  private long timestamp;

  public TimestampField(long timestamp) {
    this.timestamp = timestamp;
  }

  @Override
  public final byte type() {
    return 3;
  }

  @Override
  public final byte code() {
    return 16;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeLong(this.timestamp);
    return writer;
  }
}
