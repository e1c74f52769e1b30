/*
 * Decodes a code 14, key 2 reply whose whole body is one sparse array, returned as is by
 * getPayload.
 */
package unnamed;

@Command(
    code = 14,
    keys = {"2"}
)
public class StatusPayloadResponse extends BaseResponse {
  private IntStringMap payload;

  @Override
  public final PackReader decode(PackReader buf) {
    this.payload = MarshalUtils.readSparseArray(buf);
    return null;
  }

  public final IntStringMap getPayload() {
    return this.payload;
  }
}
