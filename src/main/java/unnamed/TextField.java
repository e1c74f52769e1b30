/*
 * Type-8, code-8 request whose body is just text as a long string; text comes only through
 * setText, so set it before encode.
 */
package unnamed;

public final class TextField extends Request2 {
  private String text;

  @Override
  public final byte type() {
    return 8;
  }

  @Override
  public final byte code() {
    return 8;
  }

  @Override
  public final PackWriter encode() {
    return new PackWriter().writeLongString(this.text);
  }

  public final void setText(String text) {
    this.text = text;
  }
}
