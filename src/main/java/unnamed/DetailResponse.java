/*
 * Decodes a code 12, key 103 reply whose whole body is one sparse array, kept as detail.
 */
package unnamed;

@Command(
    code = 12,
    keys = {"103"}
)
public class DetailResponse extends BaseResponse {
  private IntStringMap detail;

  @Override
  public final PackReader decode(PackReader buf) {
    detail = MarshalUtils.readSparseArray(buf);
    return null;
  }

  public final IntStringMap getDetail() {
    return detail;
  }
}
