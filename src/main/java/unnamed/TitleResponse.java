/*
 * Decodes a code 6, key 5 reply whose body is one UTF-8 string, kept as title.
 */
package unnamed;

@Command(
    code = 6,
    keys = {"5"}
)
public class TitleResponse extends BaseResponse {
  String title;

  @Override
  public final PackReader decode(PackReader buf) {
    title = buf.readString("utf-8");
    return null;
  }

  public final String getTitle() {
    return title;
  }
}
