/*
 * Decodes two consecutive ints from the body; the first one read is returned by getFirst and the
 * second by getSecond.
 */
package unnamed;

@Command(
        group = 2,
        codes = {"5"}
)
public class IntPairMessage extends BaseResponse {

    private int first;
    private int second;

    @Override
    public final PackReader decode(PackReader reader) {
        first = reader.readInt();
        second = reader.readInt();
        return null;
    }

    public final int getSecond() {
        return second;
    }

    public final int getFirst() {
        return first;
    }

}
