/*
 * Decodes a code 6, key 14 reply whose body is one UTF-8 string, kept as message.
 */
package unnamed;

@Command(
    code = 6,
    keys = {"14"}
)
public class MessageResponse extends BaseResponse {
  private String message;

  @Override
  public final PackReader decode(PackReader buf) {
    message = buf.readString("utf-8");
    return null;
  }

  public final String getMessage() {
    return message;
  }
}
