/*
 * Type-8, code-18 request whose body is key as a long string, label as a string and flag as a
 * boolean, in that order; all three are fixed at construction.
 */
package unnamed;

public final class KeyLabelFlagField extends Request2 {
  private String key;
  private String label;
  private boolean flag;

  public KeyLabelFlagField(String key, String label, boolean flag) {
    this.key = key;
    this.label = label;
    this.flag = flag;
  }

  @Override
  public final byte type() {
    return 8;
  }

  @Override
  public final byte code() {
    return 18;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeLongString(this.key);
    writer.writeString(this.label);
    writer.writeBoolean(this.flag);
    return writer;
  }
}
