/*
 * Carries no payload: decode reads nothing, tagged group 7, code 16.
 */
package unnamed;

@Command(
        group = 7,
        codes = {"16"}
)
public class EmptyMessageA extends BaseResponse {
    @Override
    public final PackReader decode(PackReader reader) {
        return null;
    }
}
