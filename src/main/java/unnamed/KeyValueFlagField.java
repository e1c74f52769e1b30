/*
 * Type-8, code-25 request whose body is key as a long string, value as a string and then flag;
 * getters return the constructor's values.
 */
package unnamed;

public final class KeyValueFlagField extends Request2 {
  private String key;
  private String value;
  private boolean flag;

  public KeyValueFlagField(String key, String value, boolean flag) {
    this.key = key;
    this.value = value;
    this.flag = flag;
  }

  @Override
  public final byte type() {
    return 8;
  }

  @Override
  public final byte code() {
    return 25;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeLongString(this.key);
    writer.writeString(this.value);
    // The flag goes out as an int, 1 for true and 0 for false, rather than through writeBoolean.
    writer.writeInt(this.flag ? 1 : 0);
    return writer;
  }

  public final String getKey() {
    return this.key;
  }

  public final String getValue() {
    return this.value;
  }

  public final boolean isFlag() {
    return this.flag;
  }
}
