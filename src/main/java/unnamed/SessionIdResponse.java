/*
 * Decodes a code 12, key 102 reply whose body is one UTF-8 string, kept as sessionId.
 */
package unnamed;

@Command(
    code = 12,
    keys = {"102"}
)
public class SessionIdResponse extends BaseResponse {
  private String sessionId;

  @Override
  public final PackReader decode(PackReader buf) {
    sessionId = buf.readString("utf-8");
    return null;
  }

  public final String getSessionId() {
    return sessionId;
  }
}
