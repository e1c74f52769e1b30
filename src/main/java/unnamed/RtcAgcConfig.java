package unnamed;

/**
 * All fields are boxed, so null means the value is not set. toString prints "null" for those
 * fields.
 */
public class RtcAgcConfig {
  /**
   * Parameter Type: Integer
   * The Automatic Gain Control (AGC) mode of operation.
   */
  public Integer mode;

  /**
   * Parameter Type: Integer
   * The maximum gain applied, in dB.
   */
  public Integer compressionGainDb;

  /**
   * Parameter Type: Integer
   * The target peak level, relative to full-scale, in dBFS.
   */
  public Integer targetLevelDbfs;

  /**
   * Parameter Type: Boolean
   * Whether the limiter is enabled.
   */
  public Boolean limiterEnabled;

  @Override
  public String toString() {
    return "RtcAgcConfig{" +
            "mode=" + mode +
            ", compressionGainDb=" + compressionGainDb +
            ", targetLevelDbfs=" + targetLevelDbfs +
            ", limiterEnabled=" + limiterEnabled +
            '}';
  }
}
