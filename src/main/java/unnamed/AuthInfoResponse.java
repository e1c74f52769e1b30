/*
 * Decodes a code 12, key 101 reply whose body is a UTF-8 string, a single byte and another UTF-8
 * string, read into accountId, level and token in that order.
 */
package unnamed;

@Command(
    code = 12,
    keys = {"101"}
)
public class AuthInfoResponse extends BaseResponse {
  private String accountId;
  private byte level;
  private String token;

  @Override
  public final PackReader decode(PackReader buf) {
    accountId = buf.readString("utf-8");
    level = buf.readByte();
    token = buf.readString("utf-8");
    return null;
  }

  public final String getAccountId() {
    return accountId;
  }

  public final byte getLevel() {
    return level;
  }
}
