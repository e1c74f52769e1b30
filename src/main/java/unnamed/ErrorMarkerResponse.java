/*
 * Reply tagged code 6, key 15 with no body; decode reads nothing and returns null.
 */
package unnamed;

@Command(
    code = 6,
    keys = {"15"}
)
public class ErrorMarkerResponse extends BaseResponse {
  @Override
  public final PackReader decode(PackReader buf) {
    return null;
  }
}
