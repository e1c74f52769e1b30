/*
 * Reply tagged code 6, key 3 whose body is empty, so decode reads nothing and returns null.
 */
package unnamed;

@Command(
    code = 6,
    keys = {"3"}
)
public class AckResponse extends BaseResponse {
  @Override
  public final PackReader decode(PackReader buf) {
    return null;
  }
}
