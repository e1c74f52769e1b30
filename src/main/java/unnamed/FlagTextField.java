/*
 * Type-3, code-3 request whose body is text then flag, the reverse of the constructor's argument
 * order; getters return both values. It matches FlagTextAltField apart from its code.
 */
package unnamed;

public final class FlagTextField extends Request2 {
  private boolean flag;
  private String text;

  public FlagTextField(boolean flag, String text) {
    this.flag = flag;
    this.text = text;
  }

  @Override
  public final byte type() {
    return 3;
  }

  @Override
  public final byte code() {
    return 3;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeString(this.text);
    writer.writeBoolean(this.flag);
    return writer;
  }

  public final boolean getFlag() {
    return this.flag;
  }

  public final String getText() {
    return this.text;
  }
}
