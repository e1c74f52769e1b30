/*
 * Reply tagged code 3, key 1 with no body; decode reads nothing and returns null.
 */
package unnamed;

@Command(
    code = 3,
    keys = {"1"}
)
public class PingResponse extends BaseResponse {
  @Override
  public final PackReader decode(PackReader buf) {
    return null;
  }
}
