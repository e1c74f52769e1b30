/*
 * Decodes a code 6, key 22 reply as a sparse array and keeps only its entry 1 as text.
 */
package unnamed;

@Command(
    code = 6,
    keys = {"22"}
)
public class TextResponse extends BaseResponse {
  private String text;

  @Override
  public final PackReader decode(PackReader buf) {
    text = MarshalUtils.readSparseArray(buf).getString(1);
    return null;
  }

  public final String getText() {
    return text;
  }
}
