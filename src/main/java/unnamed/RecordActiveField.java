/*
 * Type-8 request whose code is 19 when active and 20 otherwise; the body is only the record, which
 * setRecord supplies after construction and encode writes as a marshallable.
 */
package unnamed;

public final class RecordActiveField extends Request2 {
  private IntStringMap record;
  private boolean active;

  public RecordActiveField(boolean active) {
    this.active = active;
  }

  @Override
  public final byte type() {
    return 8;
  }

  @Override
  public final byte code() {
    return active ? (byte) 19 : (byte) 20;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeMarshallable(this.record);
    return writer;
  }

  public final void setRecord(IntStringMap record) {
    this.record = record;
  }
}
