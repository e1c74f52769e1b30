/*
 * Decodes code 14 replies for keys 3 and 4 into a list of strings read by
 * MarshalUtils.readStringList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@Command(
    code = 14,
    keys = {"3", "4"}
)
public class NameListResponse extends BaseResponse {
  private List<String> names;

  @Override
  public final PackReader decode(PackReader buf) {
    this.names = MarshalUtils.readStringList(buf);
    return null;
  }

  // Copies into a new ArrayList on each call; returns null when decode produced no list.
  public final ArrayList<String> getNames() {
    if (this.names == null) {
      return null;
    } else {
      ArrayList<String> list = new ArrayList<>(this.names.size());
      list.addAll(this.names);
      return list;
    }
  }
}
