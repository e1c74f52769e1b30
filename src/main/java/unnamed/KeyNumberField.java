/*
 * Type-8, code-32 request whose body is key as a long string followed by number as an int; both
 * are fixed at construction.
 */
package unnamed;

public final class KeyNumberField extends Request2 {
  private String key;
  private int number;

  public KeyNumberField(String key, int number) {
    this.key = key;
    this.number = number;
  }

  @Override
  public final byte type() {
    return 8;
  }

  @Override
  public final byte code() {
    return 32;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeLongString(this.key);
    writer.writeInt(this.number);
    return writer;
  }
}
