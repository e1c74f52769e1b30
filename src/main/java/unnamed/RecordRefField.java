/*
 * Type-3, code-15 request whose body is the constructor's record written as a marshallable; the
 * field is package-visible and also exposed by getRecord.
 */
package unnamed;

public final class RecordRefField extends Request2 {
  IntStringMap record;

  public RecordRefField(IntStringMap record) {
    this.record = record;
  }

  @Override
  public final byte type() {
    return 3;
  }

  @Override
  public final byte code() {
    return 15;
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
