/*
 * Reply tagged code 14, key 5 with no body; decode reads nothing and returns null.
 */
package unnamed;

@Command(
    code = 14,
    keys = {"5"}
)
public class EmptyResponse extends BaseResponse {
  @Override
  public final PackReader decode(PackReader buf) {
    return null;
  }
}
