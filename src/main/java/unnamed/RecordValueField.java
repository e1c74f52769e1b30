/*
 * Type-3, code-10 request whose body is the constructor's record written as a marshallable;
 * getRecord returns that same record.
 */
package unnamed;

public final class RecordValueField extends Request2 {
  private IntStringMap record;

  public RecordValueField(IntStringMap record) {
    this.record = record;
  }

  @Override
  public final byte type() {
    return 3;
  }

  @Override
  public final byte code() {
    return 10;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeMarshallable(this.record);
    return writer;
  }

  public final IntStringMap getRecord() {
    return this.record;
  }
}
