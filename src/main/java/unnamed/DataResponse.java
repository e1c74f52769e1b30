/*
 * Decodes a code 6, key 17 reply whose whole body is one sparse array, kept as data.
 */
package unnamed;

@Command(
    code = 6,
    keys = {"17"}
)
public class DataResponse extends BaseResponse {
  private IntStringMap data;

  @Override
  public final PackReader decode(PackReader buf) {
    data = MarshalUtils.readSparseArray(buf);
    return null;
  }

  public final IntStringMap getData() {
    return data;
  }
}
