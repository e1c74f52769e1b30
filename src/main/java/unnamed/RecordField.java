/*
 * Type-8, code-7 request whose body is the record written as a marshallable; the record is set and
 * read back through its setter and getter.
 */
package unnamed;

public final class RecordField extends Request2 {
  private IntStringMap record;

  @Override
  public final byte type() {
    return 8;
  }

  @Override
  public final byte code() {
    return 7;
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

  public final void setRecord(IntStringMap record) {
    this.record = record;
  }
}
