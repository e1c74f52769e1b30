/*
 * Type-3, code-2 request whose body is flag as a boolean then index as an int; index is always 0,
 * since only the constructor sets it.
 */
package unnamed;

public final class FlagIndexField extends Request2 {
  private boolean flag;
  private int index;

  public FlagIndexField(boolean flag) {
    this.flag = flag;
    this.index = 0;
  }

  @Override
  public final byte type() {
    return 3;
  }

  @Override
  public final byte code() {
    return 2;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeBoolean(this.flag);
    writer.writeInt(this.index);
    return writer;
  }
}
