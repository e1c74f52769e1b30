/*
 * Type-3, code-7 request whose body is the constructor's string list written by
 * MarshalUtils.writeStringList.
 */
package unnamed;

import java.util.List;

public final class ValuesField extends Request2 {
  private List<String> values;

  public ValuesField(List<String> values) {
    this.values = values;
  }

  @Override
  public final byte type() {
    return 3;
  }

  @Override
  public final byte code() {
    return 7;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    MarshalUtils.writeStringList(writer, this.values);
    return writer;
  }
}
