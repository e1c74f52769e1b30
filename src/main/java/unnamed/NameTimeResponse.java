/*
 * Decodes a code 6, key 18 reply from one sparse array, taking name from entry 2 and time from
 * entry 4; the other entries are not kept.
 */
package unnamed;

@Command(
    code = 6,
    keys = {"18"}
)
public class NameTimeResponse extends BaseResponse {
  private String name;
  private long time;

  @Override
  public final PackReader decode(PackReader buf) {
    IntStringMap payload = MarshalUtils.readSparseArray(buf);
    name = payload.getString(2);
    time = payload.getLong(4);
    return null;
  }

  public final String getName() {
    return name;
  }

  public final long getTime() {
    return time;
  }
}
