/*
 * Adds getters and setters over ModeConfig's public mode and extra fields; each constructor only
 * forwards to ModeConfig's matching one.
 */
package unnamed;

public class ModeConfigAccessors extends ModeConfig {

  public ModeConfigAccessors(int mode, String extra) {
    super(mode, extra);
  }

  public ModeConfigAccessors(int mode) {
    super(mode);
  }

  public ModeConfigAccessors() {
  }

  public int getMode() {
    return mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public String getExtraInfo() {
    return extra;
  }

  public void setExtraInfo(String extra) {
    this.extra = extra;
  }

  @Override
  public String toString() {
    // Same output as ModeConfig: "null" for an empty extra, otherwise the word layout.
    return "mode:"+mode+", extra:" + (StringUtils.isEmpty(extra)?"null":"layout");
  }
}
