/*
 * Reply tagged code 12 for keys 1, 2 and 3 with no body; decode reads nothing and returns null.
 */
package unnamed;

@Command(
    code = 12,
    keys = {"1", "2", "3"}
)
public class ServiceMarkerResponse extends BaseResponse {
  @Override
  public final PackReader decode(PackReader buf) {
    return null;
  }
}
