/*
 * Carries no payload: decode consumes nothing, tagged group 7, code 9.
 */
package unnamed;

@Command(
        group = 7,
        codes = {"9"}
)
public class EmptyMessageB extends BaseResponse {
    @Override
    public final PackReader decode(PackReader reader) {
        return null;
    }
}
