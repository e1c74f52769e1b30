/*
 * Decodes a code 14, key 1 reply whose whole body is one sparse array read by
 * MarshalUtils.readSparseArray and returned as is by getPayload.
 */
package unnamed;

@Command(
    code = 14,
    keys = {"1"}
)
public class ConfigPayloadResponse extends BaseResponse {
  private IntStringMap payload;

  @Override
  public final PackReader decode(PackReader buf) {
    payload = MarshalUtils.readSparseArray(buf);
    return null;
  }

  public final IntStringMap getPayload() {
    return payload;
  }
}
