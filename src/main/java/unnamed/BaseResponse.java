/*
 * Common base for decoded replies: the header is stored with setResponse while each subclass's
 * decode fills its own fields from the body. The status getters read through the stored header and
 * fall back to fixed defaults when it is null.
 */
package unnamed;

public abstract class BaseResponse {
  protected PacketHeader response;
  protected int errorCode;

  public abstract PackReader decode(PackReader buf);

  public final PacketHeader getResponse() {
    return this.response;
  }

  public final void setResponse(PacketHeader response) {
    this.response = response;
  }

  /**
   * Subclasses may override this to return true, which makes isSuccess pass whatever the header
   * holds.
   */
  protected boolean isRetryable() {
    return false;
  }

  /**
   * True when isRetryable says so or the header's HTTP status is exactly 200; with no override and
   * a null header the result is false.
   */
  public final boolean isSuccess() {
    return this.isRetryable() || this.isHttpOk();
  }

  public final void setErrorCode(int errorCode) {
    this.errorCode = errorCode;
  }

  public final int getErrorCode() {
    return this.errorCode;
  }

  public final boolean isHttpOk() {
    return this.response != null && this.response.getHttpStatus() == 200;
  }

  public final boolean hasZeroStatus() {
    return this.response != null && this.response.getStatus() == 0;
  }

  public final short getStatus() {
    return this.response != null ? this.response.getStatus() : 0;
  }

  public final byte getSubStatus() {
    return this.response != null ? this.response.getSubStatus() : 0;
  }

  /**
   * With no header this gives 500, while getStatus and getSubStatus give 0, so a missing header
   * never reads as HTTP 200.
   */
  public final short getHttpStatus() {
    return this.response != null ? this.response.getHttpStatus() : 500;
  }

  public static final class Envelope {
    public PacketHeader response;
    public PackReader body;
    public int size;

    /**
     * Builds an envelope around response.copy() rather than the argument, then sets that copy's
     * status to code; body and size stay unset, and a null header gives null.
     */
    public static Envelope copyWithCode(PacketHeader response, short code) {
      if (response != null) {
        Envelope envelope = new Envelope();
        envelope.response = response.copy();
        envelope.response.setStatus(code);
        return envelope;
      } else {
        return null;
      }
    }
  }
}
